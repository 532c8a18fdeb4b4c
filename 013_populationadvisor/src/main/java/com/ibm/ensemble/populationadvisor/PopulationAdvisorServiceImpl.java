package com.ibm.ensemble.populationadvisor;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.populationadvisor.pubint.IPopulationAdvisorService;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.LockedVirtualEntityAdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ProjectableReservedEnvironment;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.ReservedVirtualEntity;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAbstactRegisteredAdvisor;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;
import com.ibm.vrps.util.EnvUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

public class PopulationAdvisorServiceImpl
        extends SAAbstactRegisteredAdvisor
        implements IPopulationAdvisorService {
    static final Class<PopulationAdvisorServiceImpl> CLASS = PopulationAdvisorServiceImpl.class;
    static final String CLASSNAME = CLASS.getName();
    static Logger sLOGGER = Logger.getLogger("vsilogger");
    protected IAdviceElementFactoryService _aeFactory = null;
    public static final AdvisorDomainType ADVISOR_DOMAIN_TYPE = AdvisorDomainType.CONTROL_DOMAIN;
    
    // reason attached to the evacuation anti-location advice
    private static final String EVAC_REASON = "Needed to evacuate VS";

    public PopulationAdvisorServiceImpl() {
        super(IPopulationAdvisorService.ADVISOR_ID,
                PopulationAdvisorServiceImpl.ADVISOR_DOMAIN_TYPE);
        String METHOD = "Constructor";
        // A missing advice element factory fails construction. The exception is rethrown after
        // logging, so _aeFactory is never null on a built instance, and the exception must be
        // unchecked since the constructor declares none.
        try {
            _aeFactory = ServicesFactory.getAdviceElementFactory();
        } catch (ServiceNotAvailableException e) {
            sLOGGER.throwing(CLASSNAME, METHOD, e);
            throw e;
        }
    }

    @Override
    public Set<AdviceElement> getOptimizedPlacementAdvice(IJobContext jobContext, Environment env)
            throws AdvisorException {
        String METHOD = "getOptimizedPlacementAdvice";
        sLOGGER.entering(CLASSNAME, METHOD);
        Set<VirtualEntityID> placedVEs = new HashSet<VirtualEntityID>();
        Set<VirtualEntityID> unplacedVEs = new HashSet<VirtualEntityID>();
        // With no change sets, placedVEs is exactly the VEs in the current placement and
        // unplacedVEs is the rest of the configuration.
        sortVEs(env, placedVEs, unplacedVEs, null, null);
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, env, placedVEs,
                unplacedVEs);
        sLOGGER.exiting(CLASSNAME, METHOD);
        return advice;
    }

    @Override
    public Set<AdviceElement> getVEPlacementAdvice(IJobContext jobContext, Environment env,
            Set<VirtualEntityID> toBePlacedVEs) throws AdvisorException {
        String METHOD = "getVEPlacementAdvice";
        sLOGGER.entering(CLASSNAME, METHOD);
        Set<VirtualEntityID> placedVEs = new HashSet<VirtualEntityID>();
        Set<VirtualEntityID> unplacedVEs = new HashSet<VirtualEntityID>();
        sortVEs(env, placedVEs, unplacedVEs, toBePlacedVEs, null);
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, env, placedVEs,
                unplacedVEs);
        // VEs to be placed are excluded from the soft lock; other encapsulated VEs are only asked
        // to stay put.
        advice.addAll(softLockEncapsulatedVSs(env, toBePlacedVEs));
        sLOGGER.exiting(CLASSNAME, METHOD);
        return advice;
    }

    @Override
    public Set<AdviceElement> getEvacPEPlacementAdvice(IJobContext jobContext, Environment env,
            Set<PhysicalEntityID> peSet) throws AdvisorException {
        String METHOD = "getEvacPEPlacementAdvice";
        sLOGGER.entering(CLASSNAME, METHOD);
        @SuppressWarnings("unchecked")
        HashSet<IJob.InvocationQualifier> qualifiers = (HashSet<IJob.InvocationQualifier>) jobContext
                .getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS);
        // NO_RELOCATION returns empty advice before any set is computed, so no locks or
        // anti-locations are issued either.
        boolean noRelocation = qualifiers != null
                && qualifiers.contains(IJob.InvocationQualifier.NO_RELOCATION);
        boolean allowEncapsulation = qualifiers != null
                && qualifiers.contains(IJob.InvocationQualifier.ALLOW_ENCAPSULATION);
        if (noRelocation) {
            return new HashSet<AdviceElement>();
        }
        Set<VirtualEntityID> placedVEs = new HashSet<VirtualEntityID>();
        Set<VirtualEntityID> unplacedVEs = new HashSet<VirtualEntityID>();
        // The VEs to evacuate are derived from the given PEs and then treated as to-be-placed, so
        // they must stay placed, just not on their current PE.
        Set<VirtualEntityID> toBeEvacuatedVEs = this.getAllRealPlacedUncapsulatedVEs(env, peSet);
        sortVEs(env, placedVEs, unplacedVEs, toBeEvacuatedVEs, null);
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, env, placedVEs,
                unplacedVEs);
        // The evacuated VEs are left out of the soft lock so they can move, and the anti-location
        // advice then pushes them off the evacuated PEs and keeps the other VEs off them.
        advice.addAll(softLockEncapsulatedVSs(env, toBeEvacuatedVEs));
        advice.addAll(generateEvacAntiLocations(env, toBeEvacuatedVEs, peSet, allowEncapsulation));
        sLOGGER.exiting(CLASSNAME, METHOD);
        return advice;
    }

    @Override
    public Set<AdviceElement> getEvacVEPlacementAdvice(IJobContext jobContext, Environment env,
            Set<VirtualEntityID> toBeEvacuatedVEs) throws AdvisorException {
        String METHOD = "getEvacVEPlacementAdvice";
        sLOGGER.entering(CLASSNAME, METHOD);

        boolean noRelocation = false;
        boolean allowEncapsulation = false;
        @SuppressWarnings("unchecked")
		HashSet<IJob.InvocationQualifier> qualifiers = (HashSet<IJob.InvocationQualifier>) jobContext
                .getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS);
        // Without a qualifier set, relocation is allowed and encapsulation is not, so the
        // anti-location advice is required.
        if (qualifiers != null) {
			noRelocation = qualifiers.contains(IJob.InvocationQualifier.NO_RELOCATION);
			allowEncapsulation = qualifiers.contains(IJob.InvocationQualifier.ALLOW_ENCAPSULATION);
		}
        if (noRelocation) {
            return new HashSet<AdviceElement>();
        }
        Set<VirtualEntityID> placedVEs = new HashSet<VirtualEntityID>();
        Set<VirtualEntityID> unplacedVEs = new HashSet<VirtualEntityID>();
        sortVEs(env, placedVEs, unplacedVEs, toBeEvacuatedVEs, null);
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, env, placedVEs,
                unplacedVEs);
        advice.addAll(softLockEncapsulatedVSs(env, toBeEvacuatedVEs));
        advice.addAll(generateEvacAntiLocations(env, toBeEvacuatedVEs, null, allowEncapsulation));
        sLOGGER.exiting(CLASSNAME, METHOD);
        return advice;
    }

    @Override
    public Set<AdviceElement> getVERemovalAdvice(IJobContext jobContext, Environment env,
            Set<VirtualEntityID> toBeRemovedVEs) throws AdvisorException {
        // end env minus toBeRemoved are either PLACED, toBePlaced, or unplaced
        // we compute which sets we want to place and which to unPlace then specify both actions
        // as must actions.
        String METHOD = "getVERemovalAdvice";
        sLOGGER.entering(CLASSNAME, METHOD);
        Set<VirtualEntityID> placedVEs = new HashSet<VirtualEntityID>();
        Set<VirtualEntityID> unplacedVEs = new HashSet<VirtualEntityID>();
        // The removed VEs go in as to-be-unplaced, so they get a must-unplace element, and every
        // VE still in the placement gets a must-place element.
        sortVEs(env, placedVEs, unplacedVEs, null, toBeRemovedVEs);
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, env, placedVEs,
                unplacedVEs);
        // Removed VEs are excluded from the soft lock so they stay free to be unplaced.
        advice.addAll(softLockEncapsulatedVSs(env, toBeRemovedVEs));
        sLOGGER.exiting(CLASSNAME, METHOD);
        return advice;
    }

    @Override
    public Set<AdviceElement> getUrgentEvacVEPlacementAdvice(IJobContext jobContext,
            Environment env, Set<VirtualEntityID> evacVeSet) throws AdvisorException {
        // Urgent evacuation has no handling of its own and gives the same advice as a normal VE
        // evacuation.
        return getEvacVEPlacementAdvice(jobContext, env, evacVeSet);
    }

    @Override
    public Set<AdviceElement> getCheckCompliancePlacementAdvice(IJobContext jobContext, Environment env)
            throws AdvisorException {
        String METHOD = "getCheckCompliancePlacementAdvice";
        sLOGGER.entering(CLASSNAME, METHOD);
        Set<VirtualEntityID> placedVEs = new HashSet<VirtualEntityID>();
        Set<VirtualEntityID> unplacedVEs = new HashSet<VirtualEntityID>();
        // Same computation as optimized placement: the current placement is enforced as it stands.
        sortVEs(env, placedVEs, unplacedVEs, null, null);
        Set<AdviceElement> advice = internalGetPlacementAdvice(jobContext, env, placedVEs,
                unplacedVEs);
        sLOGGER.exiting(CLASSNAME, METHOD);
        return advice;
    }

    @Override
    public RegisteredAdvisor asAdvisor() {
        return this;
    }

    @Override
    public RegisteredHandler asHandler() {
        // This service acts only as an advisor and provides no handler.
        return null;
    }

    @Override
    public RegisteredOperationFilter asOperationFilter() {
        // No operation filter is provided.
        return null;
    }

    public RegisteredDomainApplicability getAdvisorApplicability(IJobContext context) {
        // The advisor applies to every job context.
        return RegisteredDomainApplicability.IS_APPLICABLE;
    }

    private Set<AdviceElement> internalGetPlacementAdvice(IJobContext jobContext, Environment env,
            Set<VirtualEntityID> placedVEs, Set<VirtualEntityID> unplacedVEs) {
        Set<AdviceElement> aeSet = new HashSet<AdviceElement>();
        // No must-place or must-unplace element is issued for an empty or null set.
        if (placedVEs != null && placedVEs.size() > 0) {
            aeSet.add(_aeFactory.getMustPlaceVirtualEntityAdviceElement(AdviceRigorType.REQUIRE,
                    IPopulationAdvisorService.ADVISOR_ID, placedVEs,
                    " Population Advisor enforces placing of VEs to be deployed"));
        }
        if (unplacedVEs != null && unplacedVEs.size() > 0) {
            aeSet.add(_aeFactory.getMustUnplaceVirtualEntityAdviceElement(AdviceRigorType.REQUIRE,
                    IPopulationAdvisorService.ADVISOR_ID, unplacedVEs,
                    " Population Advisor enforces unplacing of VEs to be removed"));
        }
        // The three lock passes add to the same set after the must-place and must-unplace
        // elements. Each pass adds nothing when it finds no matching VE.
        lockRealVEsInvolvedInReservedPlans(jobContext, aeSet, env);
        lockUnencapsulatedVSs(aeSet, env);
        lockReservedVSs(aeSet, env);

        return aeSet;
    }

    /**
     * Issue a lock for all VEs (part of ProjectableReservedEnvironments) that represent resource
     * reservations vs.
     * 
     * @param aeSet that serves as a bucket for the returned aes
     * @param env should be of type ProjectableReservedEnvironment
     */
    private void lockReservedVSs(Set<AdviceElement> aeSet, Environment env) {
        String METHOD = "lockReservedVSs";
        // Reserved VEs are locked only when the environment carries reservations; for any other
        // environment type this only logs and adds nothing.
        if (env instanceof ProjectableReservedEnvironment) {
            Set<VirtualEntityID> reservedToBeFrozen = new HashSet<VirtualEntityID>();
            Set<ReservedVirtualEntity> reservedVeSet = ((ProjectableReservedEnvironment) env).getReservedVEs();
            for (ReservedVirtualEntity rve : reservedVeSet) {
                reservedToBeFrozen.add((VirtualEntityID) rve.getID());
            }
            if (!reservedToBeFrozen.isEmpty()) {
                sLOGGER.info(METHOD + " generates a LOCK ae for " + SetUtil.stringify(reservedToBeFrozen));
                aeSet.addAll(getLockAE(reservedToBeFrozen,
                        " Population Advisor enforces locking of dummy VEs protecting resource reservations"));
            }
        } else {
            sLOGGER.info(METHOD + " Warning passed env is not an instance of ProjectableReservedEnvironment! " + env);
        }

    }

    /**
     * Issue a lock on the set of VEs that are not encapsulated
     * 
     * @param aeSet - result set to hold all advice elements issued
     * @param env - environment to search for unencapsulated VEs
     */
    private void lockUnencapsulatedVSs(Set<AdviceElement> aeSet, Environment env) {
        Set<VirtualEntityID> lockedVEIdSet = new HashSet<VirtualEntityID>();
        Set<VirtualEntity> allVeIdSet = env.getVirtualConfiguration().getAllVEs();
        VSInfo vsInfo = null;
        for (VirtualEntity nextVe : allVeIdSet) {
            vsInfo = (VSInfo) nextVe;
            // Every VE in the configuration is cast to VSInfo, so the configuration is expected to
            // hold only VSInfo entities. Unencapsulated VEs get a REQUIRE lock and are never moved
            // by this advice.
            if (!vsInfo.getIsEncapsulated()) {
                lockedVEIdSet.add(new SAVirtualEntityID(vsInfo.getVsId()));
            }
        }
        if (!lockedVEIdSet.isEmpty()) {
            aeSet.addAll(getLockAE(lockedVEIdSet,
                    " Population Advisor enforces locking of unencapsulated VEs"));
        }
    }

    /**
     * Issue a lock on the VEs listed in the job's reserved VE ids property that are still
     * present in the virtual configuration of the environment
     * 
     * @param jobContext - context of the job holding the reserved VE ids
     * @param aeSet - result list
     * @param env - environment
     */
    private void lockRealVEsInvolvedInReservedPlans(IJobContext jobContext,
            Set<AdviceElement> aeSet, Environment env) {
        String METHOD = "lockRealVEsInvolvedInReservedPlans";
        @SuppressWarnings("unchecked")
		Set<VirtualEntityID> toBeLockedRealVES = (Set<VirtualEntityID>) jobContext.getJob()
                .getProperty(IJob.Property.RESERVED_VE_IDS);
        sLOGGER.severe(METHOD
                + " retrieved toBeLockedRealVES="
                + (toBeLockedRealVES == null ? "null" : SetUtil.stringify(toBeLockedRealVES,
                        ", ")));
        VirtualConfiguration vc = env.getVirtualConfiguration();
        Set<VirtualEntityID> allVEIds = EnvUtil.allVEIDs(vc);
        if (toBeLockedRealVES != null && !toBeLockedRealVES.isEmpty()) {
            /*
             * Retain all real VEs that currently present in the virtual Configuration
             */
            toBeLockedRealVES.retainAll(allVEIds);

            if (!toBeLockedRealVES.isEmpty()) {
                aeSet.addAll(getLockAE(toBeLockedRealVES,
                        " Population Advisor enforces locking of VEs involved in prior resource reserved plans"));
            }
        }
    }

    /**
     * Creates a required lock AE for the given VEs; returns an empty set when there are none.
     */
    private Set<LockedVirtualEntityAdviceElement> getLockAE(Set<VirtualEntityID> lockSet,
            String reason) {
        Set<LockedVirtualEntityAdviceElement> aeSet = new HashSet<LockedVirtualEntityAdviceElement>();
        // Returns an empty set for an empty lockSet, so callers can add the result
        // unconditionally.
        if (!lockSet.isEmpty()) {
            aeSet.add(_aeFactory.getLockedVirtualEntityAE(
                    AdviceRigorType.REQUIRE,
                    IPopulationAdvisorService.ADVISOR_ID,
                    lockSet,
                    reason));
        }
        return aeSet;
    }

    /**
     * Soft-locks VEs by generating a wanted lock for virtual entities that are encapsulated
     * servers, other than the ones in the given change set.
     * 
     * @param env environment to search for encapsulated VSs
     * @param veChangeSet set of changed VEIds that are left out from soft locking
     * @return set holding the soft lock advice element, empty if no VE qualifies
     */
    private Set<AdviceElement> softLockEncapsulatedVSs(Environment env,
            Set<VirtualEntityID> veChangeSet) {
        Set<AdviceElement> softLockAESet = new HashSet<AdviceElement>();
        Set<VirtualEntityID> softLockedVEIdSet = new HashSet<VirtualEntityID>();
        Set<VirtualEntity> allVeIdSet = env.getVirtualConfiguration().getAllVEs();
        VSInfo vsInfo = null;
        for (VirtualEntity nextVe : allVeIdSet) {
            vsInfo = (VSInfo) nextVe;
            VirtualEntityID nextVeId = (VirtualEntityID) nextVe.getID();
            // Encapsulated VEs outside the change set get only a WANT lock, so the planner may
            // still move them when needed, while the VEs being changed stay free.
            if (vsInfo.getIsEncapsulated() && !veChangeSet.contains(nextVeId)) {
                softLockedVEIdSet.add(new SAVirtualEntityID(vsInfo.getVsId()));
            }
        }
        if (!softLockedVEIdSet.isEmpty()) {
            softLockAESet.add(_aeFactory.getLockedVirtualEntityAE(
                    AdviceRigorType.WANT,
                    IPopulationAdvisorService.ADVISOR_ID,
                    softLockedVEIdSet,
                    "Soft lock encapsulated non changed VSs"));
        }
        return softLockAESet;
    }

    /***
     * Compute the placed and unplaced sets given the environment and the sets of VEs to be
     * placed or unplaced
     * 
     * @param env - current environment from which the placed VEs set is to be computed
     * @param placedVEs - result set of placed VEs (includes toBePlacedOrEvacuatedVEs plus previous
     *            env placed VEs)
     * @param unplacedVEs - result set of the remaining VEs in the environment
     * @param toBePlacedOrEvacuatedVEs - VEs to be placed, may be null
     * @param toBeUnplacedVEs - VEs to be unplaced, may be null
     */
    private void sortVEs(Environment env, Set<VirtualEntityID> placedVEs,
            Set<VirtualEntityID> unplacedVEs, Set<VirtualEntityID> toBePlacedOrEvacuatedVEs,
            Set<VirtualEntityID> toBeUnplacedVEs) {
        if (toBePlacedOrEvacuatedVEs == null) {
            toBePlacedOrEvacuatedVEs = new HashSet<VirtualEntityID>();
        } else {
            placedVEs.addAll(toBePlacedOrEvacuatedVEs);
        }
        if (toBeUnplacedVEs == null) {
            toBeUnplacedVEs = new HashSet<VirtualEntityID>();
        } else {
            unplacedVEs.addAll(toBeUnplacedVEs);
        }
        Placement pl = env.getPlacement();
        VirtualConfiguration vc = env.getVirtualConfiguration();
        // populate all VEs appearing in placement to placedVEs set by default
        for (PlacementElement nextPel : pl.getPlacementElements()) {
            VirtualEntityID nextVeId = nextPel.getVEID();
            // VEs asked to be unplaced are kept out of placedVEs even if the current placement
            // still hosts them, so removal wins over the existing placement.
            if (!toBeUnplacedVEs.contains(nextVeId)) {
                placedVEs.add(nextVeId);
            }
        }
        // populate all VEs NOT appearing in placement to unplacedVEs set by default
        for (VirtualEntity nextVe : vc.getAllVEs()) {
            VirtualEntityID nextVeId = (VirtualEntityID) nextVe.getID();
            if (!placedVEs.contains(nextVeId)) {
                unplacedVEs.add(nextVeId);
            }
        }
        // safety check
        if (placedVEs.removeAll(unplacedVEs)) {
            throw new RuntimeException(" invalid placed unplaced set computation! placedVEs = "
                    + SetUtil.stringify(placedVEs, "-P-") + " \n unplacedVEs = "
                    + SetUtil.stringify(unplacedVEs, "-U-"));
        }
    }

    // when allowEncapsulation is true the anti-location advice is only wanted, otherwise required;
    // evacPEs (null for a VE evacuation) are forbidden to the evacuated VEs and to all the others
    private Set<AdviceElement> generateEvacAntiLocations(Environment env,
            Set<VirtualEntityID> mustEvacuateVEIDs, Set<PhysicalEntityID> evacPEs, boolean allowEncapsulation) {
        String METHOD = "generateEvacAntiLocations";
        Set<AdviceElement> returnSet = new HashSet<AdviceElement>();
        if (mustEvacuateVEIDs != null && mustEvacuateVEIDs.size() > 0) {
            Placement pl = env.getPlacement();
            Map<PhysicalEntityID, Set<VirtualEntityID>> map = new HashMap<PhysicalEntityID, Set<VirtualEntityID>>();
            // Groups the VEs to evacuate by the PE currently hosting them. Every VE in the set is
            // expected to have a placement element here. For example, A and B on P1 and C on P2
            // give the map P1 -> {A, B}, P2 -> {C}.
            for (VirtualEntityID nextVeId : mustEvacuateVEIDs) {
                PhysicalEntityID nextPeId = pl.getVEPlacementElement(nextVeId).getPEID();
                if (map.get(nextPeId) == null) {
                    HashSet<VirtualEntityID> aSet = new HashSet<VirtualEntityID>();
                    aSet.add(nextVeId);
                    map.put(nextPeId, aSet);
                } else {
                    map.get(nextPeId).add(nextVeId);
                }
            }
            // populated map now for each PEID to evacuate all associated VEIDs

            for (PhysicalEntityID nextPeId : map.keySet()) {
                Set<VirtualEntityID> veSet = map.get(nextPeId);
                if (veSet != null && veSet.size() != 0) {
                    Set<PhysicalEntityID> peIdSet = new HashSet<PhysicalEntityID>();
                    peIdSet.add(nextPeId);
                    if (evacPEs != null) {
                        peIdSet.addAll(evacPEs);
                    }
                    returnSet.add(ServicesFactory.getAdviceElementFactory()
                            .getMayNotLocateEvacAE(allowEncapsulation ? AdviceRigorType.WANT
                                    : AdviceRigorType.REQUIRE,
                                    IPopulationAdvisorService.ADVISOR_ID,
                                    peIdSet, veSet, EVAC_REASON));
                } else {
                    throw new RuntimeException(METHOD
                            + " null or empty associated VE set for peid = " + nextPeId);
                }
            }
        }
        if (evacPEs != null) {
            Set<VirtualEntityID> otherVEIDs = new HashSet<VirtualEntityID>();
            for (PlacementElement nextPel : env.getPlacement().getPlacementElements()) {
                if (!evacPEs.contains(nextPel.getPEID())) {
                    otherVEIDs.add(nextPel.getVEID());
                }
            }
            if (otherVEIDs.size() > 0) {
                returnSet.add(ServicesFactory.getAdviceElementFactory().getMayNotLocateNonEvacAE(
                        allowEncapsulation ? AdviceRigorType.WANT : AdviceRigorType.REQUIRE,
                        IPopulationAdvisorService.ADVISOR_ID, evacPEs, otherVEIDs, EVAC_REASON));
            }
        }
        return returnSet;
    }

    /**
     * Get a pe set and return the set of all encapsulated, non-reserved VirtualEntity IDs that
     * are running on this PE set
     *
     * @param env Environment
     * @param peSet Set of PEID for the physical entities to be evacuated.
     * @return Set of VirtualEntityID for all VEs that will be evacuated.
     */
    private Set<VirtualEntityID> getAllRealPlacedUncapsulatedVEs(Environment env, Set<PhysicalEntityID> peSet) {
        Set<VirtualEntityID> hostedVEs = new HashSet<VirtualEntityID>();
        Set<VirtualEntityID> placedEncapsulatedVESet = new HashSet<VirtualEntityID>();
        Placement placement = env.getPlacement();
        VirtualConfiguration vc = env.getVirtualConfiguration();
        for (PhysicalEntityID nextPeId : peSet) {
            Set<PlacementElement> pelSet = placement.getPlacementElementsByPE(nextPeId);
            for (PlacementElement nextPel : pelSet) {
                hostedVEs.add(nextPel.getVEID());
            }
        }
        // Only encapsulated VEs that are not ReservedVirtualEntity instances are returned, so
        // reservation placeholders and unencapsulated VEs on the given PEs are never evacuated by
        // this path.
        for (VirtualEntityID nextVeId : hostedVEs) {
            VirtualEntity ve = vc.getVE(nextVeId);
            if (ve.getIsEncapsulated() && !(ve instanceof ReservedVirtualEntity)) {
                placedEncapsulatedVESet.add(nextVeId);
            }
        }
        return placedEncapsulatedVESet;
    }
}
