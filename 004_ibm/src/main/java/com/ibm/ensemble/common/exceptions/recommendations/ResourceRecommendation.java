/*
 * Turns a failed placement into a set of per-VE removal recommendations, and the constructor does
 * all of the work. It gathers VEs from four sources in a fixed order: placement violations,
 * advice-element violations, host capacity violations, then residual-resource advice left over for
 * hosts that had no capacity violation. Each source is merged into veRecommendations, keyed by VE
 * id. The advice pass parks residual-resource advice per host in residualAdvices. The capacity
 * pass then adds that advice to the host's overload and removes the host, so the final pass sees
 * only the hosts that remain.
 */
package com.ibm.ensemble.common.exceptions.recommendations;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.advice.impl.standalone.SAResource;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.FrozenPhysicalEntityAdviceElement;
import com.ibm.vrps.ae.iface.MayNotCollocateAdviceElement;
import com.ibm.vrps.ae.iface.MayNotLocateAdviceElement;
import com.ibm.vrps.ae.iface.MayOnlyLocateAdviceElement;
import com.ibm.vrps.ae.iface.MinimumResourceDemandAdviceElement;
import com.ibm.vrps.ae.iface.ResidualResourceAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.Resource;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.util.AdviceUtil;
import com.ibm.vrps.util.EnvUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Generates resources recommendations from an InvalidPlacementException and advice repository 
 * 
 *
 */
public class ResourceRecommendation {
    /**
     * Keyed by VE id so a VE named by several violations is recommended once; a later putAll for
     * the same id replaces the earlier entry.
     */
    HashMap<VirtualEntityID, IVEResourceRecommendation> veRecommendations = new HashMap<VirtualEntityID, IVEResourceRecommendation>();
    
    Placement placement;
    AdviceRepository adviceRep;
    Environment env;
    /**
     * Per-host residual-resource advice taken from advice violations; it is written by the advice
     * pass, drained per host by the capacity pass, and the rest is handled at the end of the
     * constructor.
     */
    HashMap<PhysicalEntityID,Set<ResidualResourceAdviceElement>> residualAdvices;
    
    public ResourceRecommendation(InvalidPlacementException placementExp, AdviceRepository adviceRepository, Environment environment) {
        this.placement = placementExp.getPlacement();
        this.adviceRep = adviceRepository;
        this.env = environment;
        // Must exist before the advice-violation pass below, which stores residual advice in it.
        residualAdvices = new HashMap<PhysicalEntityID, Set<ResidualResourceAdviceElement>>();
        //Handling violations from placement exception:
        if (EnvUtil.getPlacementViolationSize(placementExp) > 0) {
            // Every VE named in any placement violation is recommended, with no resource
            // arithmetic.
            veRecommendations.putAll(getAllVERecommendationsFromViolation(EnvUtil.getPlacementViolations(placementExp)));
        }
        Set<AdviceElementViolation> adviceViolations = placementExp.getAEViolations();
        if ((adviceViolations != null) && (adviceViolations.size() > 0)) {
            veRecommendations.putAll(getRecommendationsFromAdviceViolation(adviceViolations));
        }
        // This pass must follow the advice pass, so that residual demands already parked for a
        // violating host can be added to its overload.
        Set<AdviceElementViolation> hostViolations = AdviceUtil.getHostCapacityViolations(placementExp);
        if ((hostViolations != null) && (hostViolations.size() > 0)) {
            veRecommendations.putAll(getRecommendationsFromHostCapacityViolation(hostViolations));
        }
        // Hosts still present had residual advice but no capacity violation, so the free amount is
        // computed against the host's spare capacity instead.
        if ((residualAdvices != null) && (residualAdvices.size() > 0)) {
            for (PhysicalEntityID phId : residualAdvices.keySet()) {
                veRecommendations.putAll(getRecommendationsFromResidualAdviceViolation(phId, residualAdvices.get(phId)));
            }
        }
        
    }

    /**
     * For each positive resource in each residual demand, the amount to free is the demand minus
     * the spare capacity (total minus placed). Example: demand 4, capacity 16, placed 14 gives 4 -
     * (16 - 14) = 2. When spare capacity already covers the demand, the amount is zero or less and
     * no VE is picked.
     */
    private HashMap<VirtualEntityID, IVEResourceRecommendation> getRecommendationsFromResidualAdviceViolation(PhysicalEntityID phId, Set<ResidualResourceAdviceElement> residualViolations) {
        HashMap<VirtualEntityID, IVEResourceRecommendation> returnRecommendations = new HashMap<VirtualEntityID, IVEResourceRecommendation>();
        Resource resourceToFree = null;
        for (ResidualResourceAdviceElement residualViolation : residualViolations) {
            for (Resource resource: residualViolation.getResourceDemand().getPositiveResources()) {
                resourceToFree = new SAResource(
                        resource.getType(),resource.getUnitType(), 
                        resource.getValue() -  
                        (env.getPhysicalConfiguration().getPE(phId).getTotalCapacity().getValue(resource.getType()) -
                        calcPlacedResources(phId).getValue(resource.getType()))
                        );
                // The candidates are the VEs currently placed on this host, looked up through the
                // residual advice's physical entity ids.
                returnRecommendations.putAll(getSubViolatingVEsOnHost(phId, getVEsByHostRecommendationsFromAdvice(residualViolation).get(phId), resourceToFree));
            }
        }
        return returnRecommendations;
    }

    /**
     * Returns a new set, so callers cannot change the internal map; recommendations equal by id,
     * cpu, mem and vCPUs collapse into one.
     */
    public Set<IVEResourceRecommendation> getRecommendations() {
        return new HashSet<IVEResourceRecommendation>(veRecommendations.values());
    }

/**
 * Finds the virtual entities that are the cause for the capacity violations
 *    
 * @param hostHardViolations  Set of all the violations on hosts
 * 
 * @return Map of virtual entities that their removal may fix the current violations 
 */
    private HashMap<VirtualEntityID, IVEResourceRecommendation> getRecommendationsFromHostCapacityViolation(Set<AdviceElementViolation> hostHardViolations) {
        HashMap<VirtualEntityID,IVEResourceRecommendation> returnRecommendations = new HashMap<VirtualEntityID,IVEResourceRecommendation>();
        PhysicalEntityID phId = null;
        
        for (AdviceElementViolation violation : hostHardViolations) {
            // Only the first physical entity id of the violation is considered.
            phId = violation.getPhysicalEntityIDs().iterator().next();
            // Placed allocations minus total capacity; a positive component is the overload for
            // that resource.
            ResourceValues exceed = findExceededResources(violation);
            Set<ResidualResourceAdviceElement> advices = residualAdvices.get(phId);
            if (advices != null) {
                for (ResidualResourceAdviceElement advice : advices) {
                    // Residual demands on this host raise the amount to free. Example: CPU placed
                    // 20 and capacity 16 give 4; with a residual demand of 2 the target becomes 6.
                    exceed = exceed.add(advice.getResourceDemand());
                }
            }
            // Drops the host so the residual pass at the end of the constructor does not process
            // it a second time.
            residualAdvices.remove(phId);
            // The CPU unit type comes from VsiDefaults for the environment type; this cast
            // requires env to be an EnsembleInfo, otherwise a ClassCastException is thrown.
            Resource cpuResource = new SAResource(ResourceType.CPU, VsiDefaults.getDefaultResourceUnitType(((EnsembleInfo)env).getType(), ResourceType.CPU), exceed.getValue(ResourceType.CPU));
            // CPU and memory pick VEs independently, and both selections are merged; a resource
            // with no overload adds nothing.
            if (cpuResource.getValue() > 0) {
                returnRecommendations.putAll(getSubViolatingVEsOnHost(phId,violation.getVirtualEntityIDs(), cpuResource));
            }
            // The memory resource is built with a null unit type; only its type and value are read
            // later.
            Resource memResource = new SAResource(ResourceType.MEMORY, null, exceed.getValue(ResourceType.MEMORY));
            if (memResource.getValue() > 0) {
                returnRecommendations.putAll(getSubViolatingVEsOnHost(phId,violation.getVirtualEntityIDs(),memResource));
            }
        }

        return returnRecommendations;
    }

    /**
     * Get set of ve recommendations from the given advice violations 
     * @param adviceViolations
     * 
     * @return a collection for ve recommendations
     * 
     */
        private HashMap<VirtualEntityID,IVEResourceRecommendation> getRecommendationsFromAdviceViolation(Set<AdviceElementViolation> adviceViolations) {
            // Chooses VEs according to the kind of advice each violation breaks; advice of any
            // other kind adds nothing.
            HashMap<VirtualEntityID,IVEResourceRecommendation> returnRecommendations = new HashMap<VirtualEntityID,IVEResourceRecommendation>();
            AdviceElement adviceElement = null;
            for (AdviceElementViolation nextViolation : adviceViolations) {
                adviceElement = nextViolation.getViolatedAdviceElement();
                // May-not-locate: every VE in the violation is recommended.
                if (adviceElement  instanceof MayNotLocateAdviceElement) {
                    returnRecommendations.putAll(getAllVERecommendationsFromViolation(nextViolation));                    
                } else 
                    if (adviceElement instanceof MayNotCollocateAdviceElement) {
                    // May-not-collocate: removing one VE, whichever the id iterator yields first,
                    // is taken as enough to split the group.
                    IVEResourceRecommendation resourceRec = getOneVERecommendationsFromViolation(nextViolation);
                    returnRecommendations.put(resourceRec.getVeId(), resourceRec);
                }
                else 
                    if (adviceElement instanceof MayOnlyLocateAdviceElement) {
                    // Starts with all VEs placed on the violation's first host, then removes every
                    // VE that a may-only-locate advice on the violation's hosts allows there,
                    // leaving only the VEs that do not belong.
                    Set<VirtualEntityID> veSet = new HashSet<VirtualEntityID>(getVEsByHostRecommendationsFromAdvice(adviceElement).get(nextViolation.getPhysicalEntityIDs().iterator().next()));
                    Set<AdviceElementType> adviceSet = new HashSet<AdviceElementType>();
                    adviceSet.add(AdviceElementType.MAY_ONLY_LOCATE_AE);
                    Set<AdviceElement> locateAdvices = null;
                    locateAdvices = adviceRep.getAdviceElements(adviceSet,null,nextViolation.getPhysicalEntityIDs(),null);
                    for (AdviceElement advice : locateAdvices) {
                        veSet.removeAll(advice.getVirtualEntityIDs());
                    }
                    returnRecommendations.putAll(createRecommendationFromEntityID(veSet));
                }
                else
                    if (adviceElement instanceof MinimumResourceDemandAdviceElement) {
                    // Minimum resource demand: every VE in the violation is recommended.
                    returnRecommendations.putAll(getAllVERecommendationsFromViolation(nextViolation));
                } else
                    if (adviceElement instanceof FrozenPhysicalEntityAdviceElement) {
                    // Frozen host: every VE placed on each host of the advice is recommended.
                    HashMap<PhysicalEntityID, Collection<VirtualEntityID>> ves = getVEsByHostRecommendationsFromAdvice(adviceElement);
                    for (Collection<VirtualEntityID> nextVes : ves.values()) {
                        returnRecommendations.putAll(createRecommendationFromEntityID(nextVes));
                    }
                } else 
                    if (adviceElement instanceof ResidualResourceAdviceElement) {
                    // Residual advice gives no recommendation yet; it is stored per host for the
                    // capacity and residual passes that run later.
                    for (PhysicalEntityID phId: adviceElement.getPhysicalEntityIDs()) {
                        if (residualAdvices.containsKey(phId)) {
                            Set<ResidualResourceAdviceElement> violations = residualAdvices.get(phId);
                            ResidualResourceAdviceElement violatedAdvice = null;
                            // The first stored advice whose demand is not at least the new one is
                            // replaced by the new one. Example: stored CPU 2 versus new CPU 4
                            // means replace; stored CPU 6 keeps the old advice and drops the new
                            // one.
                            for (ResidualResourceAdviceElement violation : violations) {
                                if (!violation.getResourceDemand().noLowerThan(((ResidualResourceAdviceElement)adviceElement).getResourceDemand())) {
                                    violatedAdvice = violation;
                                    break;
                                }
                            }
                            if (violatedAdvice != null) {
                                violations.remove(violatedAdvice);
                                violations.add((ResidualResourceAdviceElement)adviceElement);
                            }
                        }
                        else {
                            residualAdvices.put(phId, SetUtil.setOf(ResidualResourceAdviceElement.class,(ResidualResourceAdviceElement)adviceElement));
                        }
                    }
                }
            }
            return returnRecommendations;
        }

/** 
 *Return a set of ves to remove with a sum of veList equal or larger than the given resource 
 * @param physical - the physical host
 * @param veList - collection of veids
 * @param resource - recommended amount of resource to free on that host
 * 
 * @return collection of veRecommendations
 */
    private HashMap<VirtualEntityID, IVEResourceRecommendation> getSubViolatingVEsOnHost(
            PhysicalEntityID physical, Collection<VirtualEntityID> veList, Resource resource) {
        // Greedy selection: takes VEs in the collection's iteration order until their allocations
        // of the resource type cover the requested amount.
        HashMap<VirtualEntityID, IVEResourceRecommendation> returnRecommendations = new HashMap<VirtualEntityID, IVEResourceRecommendation>();
        ResourceType type = resource.getType();
        long value = resource.getValue();
        Iterator<VirtualEntityID> veListIter = veList.iterator();
        VirtualEntityID currRec = null;
        // Stops when the amount is covered or the list runs out; the total may overshoot, and if
        // all VEs together fall short, every VE is returned.
        while ((value > 0 ) && (veListIter.hasNext())) {
            currRec = veListIter.next();
            returnRecommendations.put(currRec, createRecommendationFromEntityID(currRec));
            // Subtracts the VE's allocation from the placement. Example: need 6, allocations 4
            // then 3 gives 6 - 4 = 2, then 2 - 3 = -1, so two VEs are picked.
            value -= placement.getVEPlacementElement(currRec).getAllocation().getValue(type);
        }
        return returnRecommendations;
    }

    /**
     * Helper method to create reccomendation from entity ids 
     * @param entityIds
     * @return map of recommendations by ve id
     */
    private HashMap<VirtualEntityID, IVEResourceRecommendation> createRecommendationFromEntityID(Collection<VirtualEntityID> entityIds) {
            // Ids that appear more than once collapse into one map entry.
            HashMap<VirtualEntityID, IVEResourceRecommendation> returnSet = new HashMap<VirtualEntityID, IVEResourceRecommendation>();
            for (VirtualEntityID ve : entityIds) {
                returnSet.put(ve, createRecommendationFromEntityID(ve));
            }
            return returnSet;
        }

    /** 
     * Helper method to create a recommendation from an entity id
     * @param entityId - single virtual entity id
     * 
     * @return entity recommendation 
     */
    private IVEResourceRecommendation createRecommendationFromEntityID(VirtualEntityID entityId) {
        // Requires the environment's VE to be a VSInfo, since the reservations and vCPU count are
        // read from it.
        VSInfo veInfo = (VSInfo)env.getVirtualConfiguration().getVE(entityId);
        
        // The constructor order is memory reservation, CPU reservation, then vCPU count.
        return new VEResourceRecommendation(entityId, veInfo.getMemoryReservation(), veInfo.getCpuReservation(), veInfo.getVCPUs());
    }

    /**
     * Extract the VE recommendations from an set of advice violations 
     * @param violations
     * 
     * @return collection of VEResourceRecommendations
     */
    private HashMap<VirtualEntityID, IVEResourceRecommendation> getAllVERecommendationsFromViolation(Set<? extends AdviceElementViolation> violations) {
        // Set overload, used for placement violations: unions the VEs of all the violations.
        HashMap<VirtualEntityID,IVEResourceRecommendation> returnRecommendations = new HashMap<VirtualEntityID,IVEResourceRecommendation>();
        for (AdviceElementViolation nextViolation : violations) {
            for (VirtualEntityID nextVeId : nextViolation.getVirtualEntityIDs()) {
                returnRecommendations.put(nextVeId, createRecommendationFromEntityID(nextVeId));
            }
        }
        return returnRecommendations;
    }

    /** 
     * Extract the VE recommendations from an advice violation 
     * @param violation
     * 
     * @return collection of VEResourceRecommendations
     */
    private HashMap<VirtualEntityID, IVEResourceRecommendation> getAllVERecommendationsFromViolation(AdviceElementViolation violation) {
        // Single-violation overload, used for may-not-locate and minimum-demand advice.
        HashMap<VirtualEntityID, IVEResourceRecommendation> returnRecommendations = new HashMap<VirtualEntityID, IVEResourceRecommendation>();
        for (VirtualEntityID nextVeId : violation.getVirtualEntityIDs()) {
            returnRecommendations.put(nextVeId, createRecommendationFromEntityID(nextVeId));
        }
        return returnRecommendations;
    }

    /**
     * Choose first violating VE and return it to be removed
     * @param violation
     * 
     * @return ve recommendation that can fix advice violation
     */
    private IVEResourceRecommendation getOneVERecommendationsFromViolation(AdviceElementViolation violation) {
        // Assumes the violation names at least one VE; an empty id collection makes next() throw.
        return createRecommendationFromEntityID(violation.getVirtualEntityIDs().iterator().next());
    }

    /**
     * Gets the VEs currently placed on each host of the given advice element.
     * 
     * @param violation  An advice element in jeopardy 
     * @return Map of all placed ves by host
     */
    private HashMap<PhysicalEntityID, Collection<VirtualEntityID>> getVEsByHostRecommendationsFromAdvice(AdviceElement violation) {
        // Maps each host named by the advice to the set of VE ids currently placed on it in the
        // failed placement.
        HashMap<PhysicalEntityID,Collection<VirtualEntityID>> returnRecommendations = new HashMap<PhysicalEntityID,Collection<VirtualEntityID>>();
        for ( PhysicalEntityID nextPhysicalId :  violation.getPhysicalEntityIDs()) {
            Collection<VirtualEntityID> recommendations = new HashSet<VirtualEntityID>();
            Set<PlacementElement> placedElements = placement.getPlacementElementsByPE(nextPhysicalId);
            for (PlacementElement nextElement : placedElements) {
                recommendations.add(nextElement.getVEID());
            }
            returnRecommendations.put(nextPhysicalId, recommendations);
        }
        return returnRecommendations;
    }

    /**
     * Calculates the amount of resources used that are above the limit
     * @param violation - AdviceElementViolation
     * 
     * @return the amount of resources left to free to not violate capacity issues 
     */
    private ResourceValues findExceededResources(AdviceElementViolation violation) {
        // Like the capacity pass, only the first physical entity id is used.
        PhysicalEntityID phId = violation.getPhysicalEntityIDs().iterator().next();
        // Placed minus capacity, so a negative component means spare room for that resource.
        return calcPlacedResources(phId).substract(env.getPhysicalConfiguration().getPE(phId).getTotalCapacity());
    }

    /**
     * Sums the allocations of all VEs placed on the host; a host with no VEs yields a fresh, empty
     * ResourceValues.
     */
    private ResourceValues calcPlacedResources(PhysicalEntityID phId) {
        Set<PlacementElement> VeElements = placement.getPlacementElementsByPE(phId);
        ResourceValues usedResources = new ResourceValues();
        for (PlacementElement nextVe : VeElements) {
            usedResources = usedResources.add(nextVe.getAllocation());
        }
        return usedResources;
    }

}
