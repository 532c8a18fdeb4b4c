/*
 * Extends a placement computation with resiliency. When advice marks VEs as resilient and the
 * resiliency goal is requested, the environment and advice are copied and given shadow VEs that
 * stand for the evacuation capacity of those VEs. The inner adapter then places everything, and
 * the hosts it picks for the shadows become the new evacuation targets. Resilient VEs paired with
 * a reserved VE take that VE's host instead. Any host still holding a resilient VE without a
 * target gets a rerun of the inner adapter in which that host is forbidden and every other VE is
 * locked.
 */
package com.ibm.vrps.placement.adapter.impl.meta;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.SAPEEvacuationPlan;
import com.ibm.hcup.util.TimeMesurement;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.advice.impl.standalone.SAAdviceRepository;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.MayNotLocateAdviceElement;
import com.ibm.vrps.ae.iface.MustPlaceVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.VEContextAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementAdapter;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ReservedVirtualEntity;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.model.impl.standalone.SAEnvironment;
import com.ibm.vrps.model.impl.standalone.SAPhysicalConfiguration;
import com.ibm.vrps.model.impl.standalone.SAPlacementElement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;
import com.ibm.vrps.model.impl.standalone.SAVirtualConfiguration;
import com.ibm.vrps.placement.ha.iface.SimpleShadowVE;
import com.ibm.vrps.placement.ha.impl.SimpleShadowImpl;
import com.ibm.vrps.standalone.util.SAAdviceUtil;
import com.ibm.vrps.util.EnvUtil;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This class implements the meta adapter handling resiliency: it computes evacuation plans for resilient VEs
 * by placing shadow VEs through the inner adapter.
 */
public class ResiliencyMetaAdapter extends BaseMetaAdapter implements PlacementAdapter
{
    static final Class<ResiliencyMetaAdapter> sCLASS = ResiliencyMetaAdapter.class;
    static final String CLASSNAME = sCLASS.getName();
    /**
     * Shared logger for statistics and traces; the job-supplied logger is used only for entry and
     * exit messages.
     */
    static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    
    /**
     * Advisor identity passed to every advice element this class builds through the factory.
     */
    private static final AdvisorID RESILIENCY_ADVISOR_ID = new SAAdvisorID("RESILIENCY_META_ADAPTER");
       
    /**
     * Suffix added to the reason of a user advice element when it is rebuilt with shadows added to
     * its VE scope.
     */
    final private static String RESILIENCY_ADDED_REASON = " plus resiliency related stuff";
    /**
     * Reason for the hard anti-collocation between a shadow and each VE it stands for.
     */
    final private static String AC_RESILIENCY_SHADOW_REASON = " Shadow VE has to be anti-collocated with all its shadowed VEs";
    final private static String RESILIENCY_NEW_SHADOW_PLACEMENT_REASON = " Existing Shadow VEs to be placed";
    final private static String RESILIENCY_EXISTING_SHADOW_PLACEMENT_REASON = " New Shadow VEs to be placed";
    /**
     * Reasons for the minimum-demand and residual-capacity elements built for each shadow.
     */
    final private static String SHADOW_RESERVATION_REASON = "SHADOW RESERVATION";
    final private static String SHADOW_RESIDUAL_REASON = "SHADOW RESIDUAL";
    /**
     * Reason for the anti-location and lock elements added in a per-host rerun; the next one marks
     * pins rebuilt in that rerun.
     */
    final private static String SPECIAL_EVAC_RECOMPUTATION_REASON = "Added for the sake of a specific evac computation for builing a missing evac plan";
    final private static String SPECIAL_EVAC_RECOMPUTATION_REASON2 = "Added following a modification to an pinnning AE";
    
    
    /**
     * Factory that builds every new advice element; it is fetched once per instance.
     */
    protected IAdviceElementFactoryService _aefs = ServicesFactory.getAdviceElementFactory();
    
    /**
     * The inner adapter does the actual placement; this class only reshapes its input and output
     * around it.
     */
    public ResiliencyMetaAdapter(PlacementAdapter innerAdapter) {
        super(innerAdapter);
    }
    /**
     * Compute a placement for the environment sata considering the provided advice
     * @param jobContext
     * @param planContext
     * @param ar
     * @param env
     * @return a new placement 
     */
    @Override
    public Placement computePlacement(IJobContext jobContext, Context planContext, AdviceRepository ar, Environment env, 
            Set<IPlacementService.OptimizationGoal> optimizationGoals)
    {
        final String METHOD = "computePlacement"; 
        
        Logger essentialLogger = jobContext.getLogger();
        essentialLogger.finer("Resiliency " + METHOD + " entry");
        Placement targetPlacement;
            
        // Union of VE IDs named by any resilient-VE advice element; an empty set means resiliency
        // plays no part. The set is freshly built, so later removals from it leave the advice
        // untouched.
        Set<VirtualEntityID> resilientVEIDs = getAETypedVEIDs(ar, AdviceElementType.RESILIENT_VE_AE);
               
        if (resilientVEIDs.size() == 0) { // resiliency advice element doesn't exist
            // The cast below requires the inner adapter to return an SAResilientPlacement, or a
            // ClassCastException is thrown.
            targetPlacement = _innerAdapter.computePlacement(jobContext, planContext, ar, env, optimizationGoals);
            // No resilient VEs: attach an empty evacuation plan
            ((SAResilientPlacement)targetPlacement).setEvacuationPlan(new SAPEEvacuationPlan(env.getEnvironmentName()));
        } else {
            // Shadow-based recomputation runs only when the caller asks for the resiliency goal,
            // and it requires ar to be an SAAdviceRepository because of the cast.
            boolean improveEvacPlan = optimizationGoals.contains(IPlacementService.RESILIENCY_GOAL);
            if (improveEvacPlan) {
                targetPlacement = computeResilientPlacement(jobContext, planContext, (SAAdviceRepository) ar, env, optimizationGoals, resilientVEIDs);
            } else {
                targetPlacement = _innerAdapter.computePlacement(jobContext, planContext, ar, env, optimizationGoals);
                // Keep the existing evacuation plan
                ((SAResilientPlacement)targetPlacement).setEvacuationPlan(env.getPlacement().getEvacuationPlan());
            }
        }
        
        essentialLogger.finer("Resiliency " + METHOD + " exit");
    
        return targetPlacement;
    }
    
    private ResilientPlacement computeResilientPlacement(IJobContext jobContext, Context planContext, SAAdviceRepository ar, 
            Environment env, Set<IPlacementService.OptimizationGoal> optimizationGoals, Set<VirtualEntityID> resilientVEIDs) {
        
        final String METHOD = "computeResilientPlacement";
        Logger essentialLogger = jobContext.getLogger();
        TimeMesurement timeMeasurement = new TimeMesurement(CLASSNAME + " " + METHOD);
        // Repository built from ar that receives all shadow-related installs and removals, while
        // ar stays the base for the later per-host reruns.
        SAAdviceRepository shadowAr = new SAAdviceRepository(ar);
        // Filled by augmentEnvironmentAndRepositoryWithShadows with every shadow it creates, and
        // later used to read back the hosts the shadows got.
        Set<SimpleShadowVE> allShadows = new HashSet<SimpleShadowVE>(); 
        
        // At the end of the computation, resilient VEs that had reservations alongside them need to get back their 
        // Evac relocation target. We are going to remember that in the following map
        Map<VirtualEntityID, PhysicalEntityID> resReserveAssociationMap = 
                buildResilientReservationAssociations(env, resilientVEIDs);
        
        // We create shadow VEs for all the resilient VEs. This is based on the results of the evacuation plan
        Environment shadowEnv = augmentEnvironmentAndRepositoryWithShadows(env, resilientVEIDs, ar, shadowAr, allShadows);
        essentialLogger.finest(METHOD + " has added " + allShadows.size() + " Shadow VEs" + " while original number of VEs was " + env.getVirtualConfiguration().getAllVEs().size());
        essentialLogger.finest(METHOD + " compressed AR has " + shadowAr.getAdviceElements(null, null, null, null, null).size() + " AEs instead of " + ar.getAdviceElements(null, null, null, null).size());
        // From here on, resilientVEIDs no longer holds VEs with a reserved counterpart, because
        // buildResilientReservationAssociations removed them. No shadows exist for them, and the
        // missing-plan step skips them. The placement returned below also places the shadows;
        // their hosts are turned into targets and their elements stripped.
        SAResilientPlacement resilientTargetPlacement = 
                (SAResilientPlacement) _innerAdapter.computePlacement(jobContext, planContext, 
                        shadowAr, shadowEnv, optimizationGoals);
        
        // Given the placement result we reconstruct an evacuation plan for the resilient VEs, we also remove the shadows from the placement
        buildNewEvacPlanAndRemoveShadows(resilientTargetPlacement, shadowEnv, allShadows, resReserveAssociationMap);
        
        // Resilient VEs still lacking an evacuation target
        buildMissingEvacPlans(jobContext, planContext, optimizationGoals, resilientTargetPlacement, ar, env, resilientVEIDs);
        
        sLOGGER.info(timeMeasurement.getMesureString());
        
        // Returns the inner adapter's placement without shadows, carrying the rebuilt evacuation
        // plan.
        return resilientTargetPlacement;
    }
    
    /*
     * Building a map between original VEIDs and the PEID where the corresponding reserved VE is placed.
     * Note this map contains only a subset of the resilient VEs those that had reservations alongside them. Other resilient VEs
     * will get their evacuation target later
     */
    private Map<VirtualEntityID, PhysicalEntityID> buildResilientReservationAssociations(
                                                                    Environment env, Set<VirtualEntityID> resilientVEIDs) {
        final String METHOD = "buildResilientReservationAssociations";
        // Besides returning the map, this removes its keys from the caller's resilientVEIDs, so
        // that set shrinks as a side effect. Example: resilient {A,B,C} with reserved R of A
        // placed on P3 gives {A→P3}, and resilientVEIDs becomes {B,C}.
        Map<VirtualEntityID, PhysicalEntityID> theMap = new HashMap<VirtualEntityID, PhysicalEntityID>();
        VirtualConfiguration vc = env.getVirtualConfiguration();
        Placement pl = env.getPlacement();
        
        // Only reserved VEs whose original VE is resilient contribute; all other VEs are skipped.
        for (VirtualEntity nextVe : vc.getAllVEs()) {
            if (nextVe instanceof ReservedVirtualEntity) {
                VirtualEntityID correspondingVeId = (VirtualEntityID) ((ReservedVirtualEntity) nextVe).getOriginalVE().getID();
                if (resilientVEIDs.contains(correspondingVeId)) {
                    // The reserved VE is expected to be placed in the input placement; a null
                    // element here would make the next line throw.
                    PlacementElement thePel = pl.getVEPlacementElement((VirtualEntityID) nextVe.getID());
                    PhysicalEntityID thePeId = thePel.getPEID();
                    // If several reserved VEs share one original VE, the last one scanned sets the
                    // target.
                    theMap.put(correspondingVeId, thePeId);
                }
            }
        }
        // Resilient VEs that come with a Reservation are no longer handled here, only the other VEs still need
        // their evacuation targets
        resilientVEIDs.removeAll(theMap.keySet());
        
        if (theMap.keySet().size() > 0) {
            sLOGGER.info(METHOD + " map associates the following VEIDs: " + SetUtil.stringify(theMap.keySet()));
        }
        
        return theMap;
    }
    
    /**
     * Compute missing evacuation targets for resilient VEs that got dropped in the original evacuation plan computation
     * The basic algorithm is to iterate over all physical hosts that have got resilient VEs without an evacuation target
     * and compute for any such host a specific evac plan. The Evac plan for the specific host will specifically try to find
     * a target for all resilient VEs hosted by the given PE.
     */
    private void buildMissingEvacPlans(IJobContext jobContext, Context planContext, Set<IPlacementService.OptimizationGoal> optimizationGoals, 
            SAResilientPlacement resilientTargetPlacement, SAAdviceRepository inputAr, Environment inputEnv, Set<VirtualEntityID> resilientVEIDs) {
        
        // Each PE is a candidate for being the host of VEs with missing an evac target 
        Set<PhysicalEntity> hosts = inputEnv.getPhysicalConfiguration().getAllPEs();
        final String METHOD = "buildMissingEvacPlans";
        // Statistics
        int recomputedEvacPlansCounter = 0;
        int successPlanRecomputations = 0;
        // Hosts whose rerun did not give every local resilient VE a new location.
        Set<PhysicalEntityID> violationHostSet = new HashSet<PhysicalEntityID>();
        // The plan that buildNewEvacPlanAndRemoveShadows just attached; reruns update it in place,
        // so later hosts see earlier results.
        SAPEEvacuationPlan evacPlan = (SAPEEvacuationPlan)resilientTargetPlacement.getEvacuationPlan();
        // Copied again for each rerun at the call, because modifyAdviceElements removes the local
        // resilient VEs from the set it receives.
        Set<VirtualEntityID> allVEIDs = EnvUtil.allVEIDs(inputEnv.getVirtualConfiguration()); // helper variable
                
        for (PhysicalEntity nextHost : hosts) {  // Loop on all the providers
            Set<VirtualEntityID> localResilientVEs;
            // VEs that the new placement puts on this host, cut down to resilient ones on the next
            // line; VEs paired with a reservation are no longer in resilientVEIDs and never
            // trigger a rerun.
            localResilientVEs = EnvUtil.placedVEsOf(resilientTargetPlacement.getPlacementElementsByPE((PhysicalEntityID) nextHost.getID()));
            localResilientVEs.retainAll(resilientVEIDs); // Now restricted to resilient local VEs
            
            boolean allFine = true;
            // One VE without a target is enough to rerun for all resilient VEs of the host,
            // including those that already have targets.
            for (VirtualEntityID nextResVe : localResilientVEs) {
                if (evacPlan.getRelocationTarget(nextResVe) == null) {
                    allFine = false;
                    break;
                }
            }
            if (!allFine) {
                if (computeSpecificEvacPlan(jobContext, planContext, optimizationGoals, nextHost, localResilientVEs, 
                        evacPlan, inputEnv, inputAr, resilientTargetPlacement, new HashSet<VirtualEntityID>(allVEIDs))) {
                    successPlanRecomputations++;
                } else {
                    PhysicalEntityID violatingHost = (PhysicalEntityID) nextHost.getID();
                    violationHostSet.add(violatingHost);
                    sLOGGER.info(METHOD + " " + " recomputation of the evac plan was not fully successfull for host " + violatingHost);
                }
                // Counts every rerun, whether it succeeded or not.
                recomputedEvacPlansCounter++;
            } 
        }
        if (recomputedEvacPlansCounter > 0) {
            sLOGGER.info(METHOD + " number of recomputed evac plans is " + recomputedEvacPlansCounter + " out of them " + successPlanRecomputations + " were fully successfull ");
        }
        sLOGGER.info(METHOD + " number of resilient VEs with an evacuation target is now " + evacPlan.getProtectedVEs().size());
        
        if (violationHostSet.size() > 0) {  // Statistics output
            sLOGGER.info(METHOD + " ids of hosts containing VEs with resiliency violation " + ((((violationHostSet != null) && (violationHostSet.size() > 1))) ? "are " : "is ") + SetUtil.stringify(violationHostSet));
        }
    }
    
    /*
     * Compute a specific evacuation plan aiming at hosting specifically all the resilient VEs that currently are placed on
     * theHost. The steps are the following:
     * 1. Make copies of the environment (with the baseline plan) and the advice (due to modifications downstream)
     * 2. Forbid theHost for the local resilient VEs and lock all other VEs
     * 3. Invoke the placement service (sync)
     * 4. Merge results to the global evac plan
     */
    private boolean computeSpecificEvacPlan(IJobContext jobContext, Context planContext, 
            Set<IPlacementService.OptimizationGoal> optimizationGoals, PhysicalEntity theHost, Set<VirtualEntityID> localResilientVEs, 
            SAPEEvacuationPlan globalEvacPlan, Environment inputEnv, SAAdviceRepository inputAr, ResilientPlacement resilientInputTargetPlacement, Set<VirtualEntityID> allVEIDs) {
        final String METHOD = "computeSpecificEvacPlan";
        sLOGGER.info(METHOD + " invoked for host with id: " + theHost.getID());
        TimeMesurement timeMeasurement = new TimeMesurement(CLASSNAME + " " + METHOD); 
        
        // The rerun uses the input configurations with the new placement as its baseline (shadows
        // already removed), so it starts from the result just computed rather than from the input
        // placement.
        Environment modifiedEnv = new SAEnvironment(inputEnv.getEnvironmentName(), 
                new SAVirtualConfiguration(inputEnv.getVirtualConfiguration(), false, false, false), 
                new SAPhysicalConfiguration(inputEnv.getPhysicalConfiguration(), false, false), 
                new SAResilientPlacement(resilientInputTargetPlacement, inputEnv.getEnvironmentName()));
        AdviceRepository modifiedAr = modifyAdviceElements(theHost, inputAr, localResilientVEs, allVEIDs);
        
        // Invoke the inner placement service
        Placement evacuationTargetPlacement = null; 
        // Any Throwable, including errors, is logged and reported as failure, and the global plan
        // is left unchanged for this host.
        try {
            evacuationTargetPlacement = _innerAdapter.computePlacement(jobContext, planContext, modifiedAr, modifiedEnv, optimizationGoals);
        } catch (Throwable t) {
            sLOGGER.info(" an exception occurred while trying to compute a specific evacuation plan for " + theHost + " the exception is " + t);
            return false;
        }
        
        // Merge the results into the global evacuation plan
        boolean retVal = updateEvacPlan((PhysicalEntityID)theHost.getID(), globalEvacPlan, localResilientVEs, evacuationTargetPlacement);
        
        sLOGGER.info(timeMeasurement.getMesureString());
        
        return retVal;
    }
    
    /**
     * Copies each local resilient VE's host in the rerun placement into the global plan. A VE
     * moved elsewhere gets that host as its target. A VE left on theHost keeps whatever target it
     * had and does not count as a failure. A VE missing from the rerun placement loses its target
     * and makes the result false. Example: host P1 holds A and B, and the rerun puts A on P2 and
     * drops B; A→P2 is set, B's target is removed and false is returned.
     */
    private boolean updateEvacPlan(PhysicalEntityID theHostId, SAPEEvacuationPlan globalEvacPlan, Set<VirtualEntityID> localResilientVEs, 
            Placement evacuationTargetPlacement) {
        
        boolean allOk = true;
        
        for (VirtualEntityID nextResilientVe : localResilientVEs) {
            PlacementElement thePel = evacuationTargetPlacement.getVEPlacementElement(nextResilientVe);
            if (thePel != null) {
                PhysicalEntityID newLocation = thePel.getPEID();
                if (!theHostId.equals(newLocation)) {
                    globalEvacPlan.setRelocationTarget(nextResilientVe, newLocation);
                } else { // A big shame, an evacuation plan left a resilient VE on the given host
                    sLOGGER.info(" evacuation placement left the resilient VE: " + nextResilientVe + " at same host " + theHostId);
                }
            } else { // A big shame, a resilient VE which was originally placed could not be even relocated in this 
                    // non evacuation context
                globalEvacPlan.removeRelocationTarget(nextResilientVe);
                allOk = false;
            }
        }
        return allOk;
    }
    
    /**
     * Builds the rerun advice: theHost is forbidden to its resilient VEs, every other VE is
     * locked, and conflicting locks, evac anti-locations and pins are taken out. The input
     * repository is only queried; all changes go to the repository built from it.
     */
    private AdviceRepository modifyAdviceElements(PhysicalEntity theHost, SAAdviceRepository inputAr, 
                                                    Set<VirtualEntityID> localResilientVEs, Set<VirtualEntityID> allVEIDs) {
        final SAAdviceRepository augmentedAr = new SAAdviceRepository(inputAr);
        
        Set<AdviceElement> addedAEs = new HashSet<AdviceElement>();
        // Every existing lock element is dropped, so the only lock in the rerun is the one added
        // below.
        Set<AdviceElement> removedAEs = inputAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class, 
                    AdviceElementType.LOCKED_VE_AE), null, null, null, null);
        Set<AdviceElement> antiLocations = inputAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class, 
                AdviceElementType.MAY_NOT_LOCATE_AE), localResilientVEs, null, null, null);
        // Evac anti-locations of the local resilient VEs are dropped; a fresh one for theHost
        // replaces them below.
        for (AdviceElement nextALAE : antiLocations) {
            if (((MayNotLocateAdviceElement)nextALAE).isEvac()) {
                removedAEs.add(nextALAE);
            }
        }
        Set<AdviceElement> pinningAes = inputAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class, 
                                AdviceElementType.MAY_ONLY_LOCATE_AE), localResilientVEs, null, null, null);
        // A pin whose scope loses local resilient VEs is removed. If other VEs remain in its
        // scope, a REQUIRE pin for them is built on theHost, marked with the pinning-modification
        // reason.
        for (AdviceElement nextALAE : pinningAes) {
            Set<VirtualEntityID> theVes = nextALAE.getVirtualEntityIDs();
            if (theVes.removeAll(localResilientVEs)) {
                removedAEs.add(nextALAE);
                if (theVes.size() > 0) {
                    addedAEs.add(_aefs.getMayOnlyLocateAE(AdviceRigorType.REQUIRE, 
                            RESILIENCY_ADVISOR_ID, (PhysicalEntityID)theHost.getID(), theVes, SPECIAL_EVAC_RECOMPUTATION_REASON2));
                }
            }
        }
        
        // Hard anti-location keeping the local resilient VEs off theHost for this rerun.
        addedAEs.add(_aefs.getMayNotLocateAE(AdviceRigorType.REQUIRE, 
                RESILIENCY_ADVISOR_ID, SetUtil.setOf(PhysicalEntityID.class, (PhysicalEntityID)theHost.getID()), localResilientVEs, SPECIAL_EVAC_RECOMPUTATION_REASON, true));
        // allVEIDs is the caller's per-rerun copy, so this removal does not affect other hosts.
        // Every remaining VE is then locked by one REQUIRE element.
        allVEIDs.removeAll(localResilientVEs);
        addedAEs.add(_aefs.getLockedVirtualEntityAE(AdviceRigorType.REQUIRE, 
                RESILIENCY_ADVISOR_ID, allVEIDs, SPECIAL_EVAC_RECOMPUTATION_REASON));
        // Removals are applied before the additions.
        augmentedAr.uninstallAll(removedAEs);
        augmentedAr.installAll(addedAEs);
        
        return augmentedAr;
    }
    
    /**
     * Builds the shadow environment from copies of the input configurations and placement. Merged
     * shadows are pre-placed on the current evacuation targets, and lone shadows are left
     * unplaced. The shadow repository receives resource advice, widened user advice, shadow
     * anti-collocations and must-place elements, and loses its resilient markers.
     */
    private Environment augmentEnvironmentAndRepositoryWithShadows(Environment inputEnv, Set<VirtualEntityID> resilientVEIDs,
            SAAdviceRepository inputAr, SAAdviceRepository resilientAr, Set<SimpleShadowVE> allShadows) {
        final String METHOD = "augmentEnvironmentAndRepositoryWithShadows";
        
        sLOGGER.info(METHOD);
        // Host → merged shadow standing for all resilient VEs whose current evacuation target is
        // that host.
        Map<PhysicalEntityID, SimpleShadowVE> mergedPlacedShadowMap = new HashMap<PhysicalEntityID, SimpleShadowVE>();
        // Resilient VE → its own shadow, for resilient VEs with no current target.
        Map<VirtualEntityID, SimpleShadowVE> nonPlacedInverseShadowMap = new HashMap<VirtualEntityID, SimpleShadowVE>();
        // First we create an Environment containing shadow VEs
        SAPhysicalConfiguration shadowPc = new SAPhysicalConfiguration(inputEnv.getPhysicalConfiguration(), false, false);
        SAVirtualConfiguration shadowVc = new SAVirtualConfiguration(inputEnv.getVirtualConfiguration(), false, false, false);
        // Copies of the current placement; the shadow one is modified by addPlacementElement
        SAResilientPlacement currentPlacement = new SAResilientPlacement(inputEnv.getPlacement(), inputEnv.getEnvironmentName());
        // Only this copy gets the pre-placed shadows; the other copy is kept just to read the
        // current evacuation plan.
        SAResilientPlacement shadowPlacement = new SAResilientPlacement(inputEnv.getPlacement(), inputEnv.getEnvironmentName());
        PEEvacuationPlan currentEvacPlans = currentPlacement.getEvacuationPlan();
        
        Set<SimpleShadowVE> nonPlacedShadows = buildShadows(currentEvacPlans, resilientVEIDs, mergedPlacedShadowMap,
                nonPlacedInverseShadowMap);
        allShadows.addAll(new HashSet<SimpleShadowVE>(nonPlacedShadows));
        allShadows.addAll(mergedPlacedShadowMap.values());
        Set<VirtualEntityID> allShadowsIds = EnvUtil.IDsOf(new VirtualEntityID[0], allShadows);
        
        // Configuring virtual configurations
        for (SimpleShadowVE nextShadow : nonPlacedShadows) {
            // Lone shadows join the virtual configuration without any placement, so the inner
            // adapter must find them a host.
            shadowVc.addVE(nextShadow);
        }
        // Each merged shadow starts on the host its shadowed VEs evacuate to, with an allocation
        // equal to the total reservations of those VEs as computed by SAAdviceUtil.
        for (PhysicalEntityID nextHost : mergedPlacedShadowMap.keySet()) {
            SimpleShadowVE nextShadow = mergedPlacedShadowMap.get(nextHost);
            shadowVc.addVE(nextShadow);
            ResourceValues totalAllocation = computeTotalProtectedAllocations(nextShadow, inputAr);
            PlacementElement nextPel = new SAPlacementElement((VirtualEntityID) nextShadow.getID(), nextHost, totalAllocation);
            shadowPlacement.addPlacementElement(false, nextPel);
        }
        // Configuring advice -> ReservationAE, ResidualAE, Anti-locations and Anti-collocations
        // Build new AdviceRepository
        for (SimpleShadowVE nextShadow : allShadows) {
            // Every shadow, placed or not, gets minimum-demand and residual advice derived from
            // the VEs it stands for.
            Set<AdviceElement> addedAdviceSet = buildResourceAESet(nextShadow, inputAr);
            resilientAr.installAll(addedAdviceSet);
        }
        // Augmenting current AR
        Set<AdviceElementType> aeTypeSet = new HashSet<AdviceElementType>();
        // Only anti-location, anti-collocation and context advice touching resilient VEs is
        // widened with shadows.
        aeTypeSet.add(AdviceElementType.MAY_NOT_LOCATE_AE);
        aeTypeSet.add(AdviceElementType.MAY_NOT_COLLOCATE_AE); 
        aeTypeSet.add(AdviceElementType.VE_CONTEXT_AE); 
        
        augmentResilientRelevantVESetsWithShadows(aeTypeSet, currentEvacPlans, allShadowsIds, 
                resilientAr, resilientVEIDs, mergedPlacedShadowMap, nonPlacedInverseShadowMap);
        // Adding shadow shadowed anti-collocations
        addShadowShadowedVEsAntiCollocations(allShadows, resilientAr);
        // Resilient markers are removed from the shadow repository, so the inner adapter receives
        // none.
        removeResilientAEs(resilientAr);
        
        // Adding the placement AEs for the placed and non-placed shadows
        if (mergedPlacedShadowMap.values().size() > 0) {
            // Guarded because getPlacementAEForShadows returns null for an empty collection.
            // Pre-placed shadows get the false flag and lone ones the true flag, which only
            // selects the reason.
            resilientAr.install(getPlacementAEForShadows(mergedPlacedShadowMap.values(), false));
        }
        if (nonPlacedInverseShadowMap.values().size() > 0) {
            resilientAr.install(getPlacementAEForShadows(nonPlacedInverseShadowMap.values(), true));
        }
        
        Environment resilientEnv = new SAEnvironment(inputEnv.getEnvironmentName(), shadowVc, shadowPc, shadowPlacement);
        sLOGGER.info(METHOD + " resilient env = " + resilientEnv);
        
        return resilientEnv;
    }
    
    /**
     * Builds one soft (WANT) must-place element covering all the given shadows, or returns null
     * when the collection is empty.
     */
    private MustPlaceVirtualEntityAdviceElement getPlacementAEForShadows(
            Collection<SimpleShadowVE> shadowSet, boolean unplacedShadows) {
        Set<VirtualEntityID> assocVEs = new HashSet<VirtualEntityID>(); 
        if (shadowSet.size() > 0) {
            for (SimpleShadowVE nextShadowVe : shadowSet) {
                assocVEs.add((VirtualEntityID) nextShadowVe.getID());
            }
            return _aefs.getMustPlaceVirtualEntityAdviceElement(AdviceRigorType.WANT, RESILIENCY_ADVISOR_ID, 
                             assocVEs, unplacedShadows ? RESILIENCY_NEW_SHADOW_PLACEMENT_REASON : RESILIENCY_EXISTING_SHADOW_PLACEMENT_REASON);
        }
        
        return null;
    }
    
    /**
     * Uninstalls every resilient-VE element from the given repository.
     */
    private void removeResilientAEs(SAAdviceRepository resilientAr) {
        Set<AdviceElement> resilientAEs 
                = resilientAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class, 
                    AdviceElementType.RESILIENT_VE_AE), null, null, null);
        resilientAr.uninstallAll(resilientAEs);
    }
    
    /**
     * Adds one REQUIRE anti-collocation per shadow and shadowed-VE pair, not one per shadow. This
     * keeps each shadow apart from every VE it stands for while leaving those VEs free to share
     * hosts. Example: shadow S of A and B yields {S,A} and {S,B}.
     */
    private void addShadowShadowedVEsAntiCollocations(Set<SimpleShadowVE> allShadows, SAAdviceRepository resilientAr) {
        Set<AdviceElement> addedAEs = new HashSet<AdviceElement>();
        
        for (SimpleShadowVE nextShadow : allShadows) {
            Set<VirtualEntityID> shadowedVEs = nextShadow.getShadowedVEs();
            for (VirtualEntityID nextShadowedVe : shadowedVEs) {
                Set<VirtualEntityID> aeVESetScope = new HashSet<VirtualEntityID>();
                aeVESetScope.add((VirtualEntityID) nextShadow.getID());
                aeVESetScope.add(nextShadowedVe);
                addedAEs.add(_aefs.getMayNotCollocateAE(AdviceRigorType.REQUIRE, RESILIENCY_ADVISOR_ID, 
                            aeVESetScope, AC_RESILIENCY_SHADOW_REASON));
            }
        }
        
        resilientAr.installAll(addedAEs);
    }
    
    @SuppressWarnings("unchecked")
    private void augmentResilientRelevantVESetsWithShadows(Set<AdviceElementType> aeTypeSet, 
            PEEvacuationPlan currentEvacPlans, Set<VirtualEntityID> allShadowsIds, SAAdviceRepository resilientAr, 
            Set<VirtualEntityID> resilientVEIDs, Map<PhysicalEntityID, SimpleShadowVE> mergedPlacedShadowMap, Map<VirtualEntityID, SimpleShadowVE> nonPlacedInverseShadowMap) {
        
        // Advice of the selected types whose scope touches any resilient VE.
        Set<AdviceElement> initialAEs = resilientAr.getAdviceElements(aeTypeSet, resilientVEIDs, null, null);
        Set<AdviceElement> modifiedAEs = new HashSet<AdviceElement>(initialAEs);
        Set<AdviceElement> addedAEs = new HashSet<AdviceElement>();
        
        for (AdviceElement nextAe : initialAEs) {
            // Evac anti-locations stay installed as they are: they are taken out of the set to
            // uninstall and are not widened with shadows.
            if (nextAe instanceof MayNotLocateAdviceElement) {
                if (((MayNotLocateAdviceElement) nextAe).isEvac()) {
                    modifiedAEs.remove(nextAe);  
                    continue;
                }
            }
            AdviceElement newAE = null;
            AdviceElementType nextType = nextAe.getAdviceElementType();
            // The scope is widened with the shadows that stand for the resilient VEs in it.
            Set<VirtualEntityID> aeVESetScope = nextAe.getVirtualEntityIDs();
            aeVESetScope.addAll(getRelatedShadows(nextAe, currentEvacPlans, resilientVEIDs, 
                    mergedPlacedShadowMap, nonPlacedInverseShadowMap));
            // Each rebuilt element keeps the original rigor, hosts and context, adds the suffix to
            // the reason, and carries the resiliency advisor ID. The may-only-locate copy uses
            // only the first host of the original; a type outside these four throws.
            if (nextType.equals(AdviceElementType.MAY_NOT_COLLOCATE_AE)) {
                newAE = _aefs.getMayNotCollocateAE(nextAe.getAdviceRigor(), RESILIENCY_ADVISOR_ID, 
                        aeVESetScope, nextAe.getReason()+ RESILIENCY_ADDED_REASON);
            } else if (nextType.equals(AdviceElementType.MAY_ONLY_LOCATE_AE)) {
                newAE = _aefs.getMayOnlyLocateAE(nextAe.getAdviceRigor(), RESILIENCY_ADVISOR_ID, 
                        nextAe.getPhysicalEntityIDs().iterator().next(), aeVESetScope, nextAe.getReason()+ RESILIENCY_ADDED_REASON);
            } else if (nextType.equals(AdviceElementType.MAY_NOT_LOCATE_AE)) {
                newAE = _aefs.getMayNotLocateAE(nextAe.getAdviceRigor(), RESILIENCY_ADVISOR_ID, 
                        nextAe.getPhysicalEntityIDs(), aeVESetScope, nextAe.getReason() + RESILIENCY_ADDED_REASON, false);
            } else if (nextType.equals(AdviceElementType.VE_CONTEXT_AE)) {
                newAE = _aefs.getVEContextAE(nextAe.getAdviceRigor(), RESILIENCY_ADVISOR_ID, 
                        aeVESetScope, nextAe.getReason() + RESILIENCY_ADDED_REASON, 
                        ((VEContextAdviceElement)nextAe).getContext(), ((VEContextAdviceElement)nextAe).getContextWeight());
            } else {
                throw new RuntimeException("Unexpected AdviceElement type!" + nextType);
            }
            addedAEs.add(newAE);
        }
        
        // Copies are installed and then their originals uninstalled, so each widened element
        // replaces the one it came from.
        resilientAr.installAll(addedAEs);
        resilientAr.uninstallAll(modifiedAEs);
    }
    
    /**
     * For each resilient VE in the element's scope, picks its own shadow if it has no current
     * target, or else the merged shadow of its target host. Several VEs evacuating to one host
     * give a single shadow ID. Both map lookups find an entry because buildShadows filled the maps
     * from the same plan and resilient set.
     */
    private Set<VirtualEntityID> getRelatedShadows(AdviceElement theAe, PEEvacuationPlan currentEvacPlans, 
            Set<VirtualEntityID> resilientVEIDs, Map<PhysicalEntityID, SimpleShadowVE> mergedPlacedShadowMap, 
            Map<VirtualEntityID, SimpleShadowVE> nonPlacedInverseShadowMap) {
        Set<VirtualEntityID> relevantShadows = new HashSet<VirtualEntityID>();
        Set<VirtualEntityID> relatedResilientVEs = theAe.getVirtualEntityIDs();
        relatedResilientVEs.retainAll(resilientVEIDs);
        for (VirtualEntityID nextRelated : relatedResilientVEs) {
            PhysicalEntityID evacTarget = currentEvacPlans.getRelocationTarget(nextRelated);
            if (evacTarget == null) {
                SimpleShadowVE nextRelatedShadow = nonPlacedInverseShadowMap.get(nextRelated);
                relevantShadows.add((VirtualEntityID) nextRelatedShadow.getID());
            } else {
                SimpleShadowVE nextRelatedShadow = mergedPlacedShadowMap.get(evacTarget);
                relevantShadows.add((VirtualEntityID) nextRelatedShadow.getID());
            }
        }
        return relevantShadows;
    }
    
    /**
     * Returns at most two elements for the shadow: a minimum demand from the shadowed VEs'
     * dominating reservations and a residual capacity from their dominating residuals.
     */
    private Set<AdviceElement> buildResourceAESet(SimpleShadowVE theShadow, SAAdviceRepository inputAr) {
        Set<AdviceElement> addedAESet = new HashSet<AdviceElement>();
        Set<VirtualEntityID> shadowedVEs = theShadow.getShadowedVEs();
        // The theShadow reservation will be the max among all domnating reservation of shadowed VEs
        ResourceValues dominatingReservations = SAAdviceUtil.buildVEDominatingReservations(shadowedVEs, inputAr);
        Set<VirtualEntityID> assocVEs = new HashSet<VirtualEntityID>(); 
        assocVEs.add((VirtualEntityID)theShadow.getID());
        Set<AdviceElement> reservationsSet = createAEs(assocVEs, AdviceElementType.MIN_DEMAND_AE, dominatingReservations);
        addedAESet.addAll(reservationsSet);
        // The theShadow residual will be the min among all domnating residual of shadowed VEs
        ResourceValues dominatingResiduals = SAAdviceUtil.buildVEDominatingResiduals(shadowedVEs, inputAr);
        Set<VirtualEntityID> assocVEs1 = new HashSet<VirtualEntityID>(); 
        assocVEs1.add((VirtualEntityID)theShadow.getID());
        Set<AdviceElement> residualSet = createAEs(assocVEs1, AdviceElementType.RESIDUAL_CAPACITY_AE, dominatingResiduals);
        addedAESet.addAll(residualSet);
        
        return addedAESet;
    }
    
    private Set<AdviceElement> createAEs(Set<VirtualEntityID> assocVEs, 
            AdviceElementType aeType, ResourceValues resValues) {
        Set<AdviceElement> aeSet = new HashSet<AdviceElement>();
        
        switch (aeType) {
            case MIN_DEMAND_AE :
                // A zero value set produces no element, so a shadow of VEs without reservations
                // gets no minimum demand and one without residuals gets no residual advice.
                if (resValues.isNotZero()) {
                    aeSet.add(_aefs.getMinResourceDemandAE(AdviceRigorType.REQUIRE, RESILIENCY_ADVISOR_ID, assocVEs, SHADOW_RESERVATION_REASON, resValues));
                }
                break;
            case RESIDUAL_CAPACITY_AE :
                if (resValues.isNotZero()) {
                    aeSet.add(_aefs.getVirtualEntityResidualCapacityAE(AdviceRigorType.REQUIRE, RESILIENCY_ADVISOR_ID, assocVEs, SHADOW_RESIDUAL_REASON, resValues));
                }
                break;
            default: 
                // Only the two types above are handled; any other type throws.
                throw new RuntimeException(" createAEs invoked with unexpected AE type " + aeType);
        }
        return aeSet;
    }
    
    private ResourceValues computeTotalProtectedAllocations(SimpleShadowVE nextShadow, SAAdviceRepository inputAr) {
        Set<AdviceElement> reservationsAEs = new HashSet<AdviceElement>(); 
        Set<VirtualEntityID> shadowedVEs = nextShadow.getShadowedVEs();
        return SAAdviceUtil.buildTotalVEReservations(shadowedVEs, inputAr, reservationsAEs);
    }
    
    /**
     * Groups resilient VEs by current evacuation target. All VEs evacuating to one host share one
     * merged shadow keyed by that host, and each VE without a target gets its own shadow. Example:
     * A→P2, B→P2 and C with no target give a merged shadow {A,B} for P2 plus a lone shadow for C;
     * only C's shadow is returned.
     */
    private Set<SimpleShadowVE> buildShadows(PEEvacuationPlan currentEvacPlans, Set<VirtualEntityID> resilientVEIDs, 
            Map<PhysicalEntityID, SimpleShadowVE> mergedPlacedShadowMap, Map<VirtualEntityID, SimpleShadowVE> nonPlacedInverseShadowMap) {
        Map<PhysicalEntityID, Set<VirtualEntityID>> placedShadowMap = new HashMap<PhysicalEntityID, Set<VirtualEntityID>>();
        Set<SimpleShadowVE> nonPlacedShadowSet = new HashSet<SimpleShadowVE>();
        
        for (VirtualEntityID nextResilientVeId : resilientVEIDs) {
            PhysicalEntityID evacTarget = currentEvacPlans.getRelocationTarget(nextResilientVeId);
            if (evacTarget == null) {
                SimpleShadowImpl impl = new SimpleShadowImpl(nextResilientVeId);
                nonPlacedShadowSet.add(impl);
                nonPlacedInverseShadowMap.put(nextResilientVeId, impl);
            } else {
                Set<VirtualEntityID> currentShadowSet = placedShadowMap.get(evacTarget);
                if (currentShadowSet == null) {
                    currentShadowSet = new HashSet<VirtualEntityID>();
                    placedShadowMap.put(evacTarget, currentShadowSet);
                }
                currentShadowSet.add(nextResilientVeId);
            }
        }
        for (PhysicalEntityID nextPeId : placedShadowMap.keySet()) {
            Set<VirtualEntityID> currentShadowedSet = placedShadowMap.get(nextPeId);
            mergedPlacedShadowMap.put(nextPeId, new SimpleShadowImpl(currentShadowedSet));
        }
        
        return nonPlacedShadowSet;
    }
    
    /**
     * Replaces the placement's evacuation plan with a fresh one. Reservation pairs are written
     * first, then each placed shadow's host becomes the target of the VEs it stands for, and all
     * shadow elements are removed from the placement.
     */
    private void buildNewEvacPlanAndRemoveShadows(SAResilientPlacement resilientTargetPlacement, Environment shadowEnv, 
            Set<SimpleShadowVE> allShadows, Map<VirtualEntityID, PhysicalEntityID> resReserveAssociationMap) {
        final String METHOD = "buildNewEvacPlanAndRemoveShadows";
        
        SAPEEvacuationPlan evacPlan = new SAPEEvacuationPlan(shadowEnv.getEnvironmentName());
        Set<PlacementElement> shadowPels = new HashSet<PlacementElement>();
        int resiliencyCounter = 0;
        int conflictCounter = 0;
        
        // Reserved counterparts give targets first; a shadow entry for the same VE would overwrite
        // it, though such VEs got no shadows.
        for (VirtualEntityID nextResilientVe : resReserveAssociationMap.keySet()) {
            PhysicalEntityID targetPeId = resReserveAssociationMap.get(nextResilientVe);
            evacPlan.setRelocationTarget(nextResilientVe, targetPeId);
        }
        
        for (SimpleShadowVE nextShadow : allShadows) {
            PhysicalEntityID targetEvacPeId = null;
            // A shadow the inner adapter left unplaced gives no targets, so its VEs are left for
            // buildMissingEvacPlans.
            PlacementElement shadowPel = resilientTargetPlacement.getVEPlacementElement((VirtualEntityID) nextShadow.getID());
            if (shadowPel != null) {
                shadowPels.add(shadowPel);
                Set<VirtualEntityID> conflictSet = checkConflictingShadowedVEs(nextShadow, resilientTargetPlacement);
                targetEvacPeId = shadowPel.getPEID();
                Set<VirtualEntityID> shadowedVEs = nextShadow.getShadowedVEs();
                // Shadowed VEs that now share a host with another of the same shadow get no target
                // here; only the first one met on each host keeps it.
                if (conflictSet != null && !conflictSet.isEmpty()) {
                    sLOGGER.info(METHOD + " conflictSet for " + nextShadow.getID() + " is not empty! " + SetUtil.stringify(conflictSet));
                    shadowedVEs.removeAll(conflictSet);
                    conflictCounter += conflictSet.size();
                }
                sLOGGER.info(METHOD + " shadowedVEs comprises " + shadowedVEs.size() + " VEs: " + SetUtil.stringify(shadowedVEs));
                for (VirtualEntityID nextShadowedVe : shadowedVEs) {
                    evacPlan.setRelocationTarget(nextShadowedVe, targetEvacPeId);
                    resiliencyCounter++;
                }
            }
        }
        sLOGGER.info(METHOD + " Number of resilient VEs with an evacuation target " + resiliencyCounter + ", the conflict number was " + conflictCounter);
        
        // Removing the shadow elements leaves only the real VEs in the returned placement.
        resilientTargetPlacement.setEvacuationPlan(evacPlan);
        // Shadows are no longer needed
        resilientTargetPlacement.removePlacementElements(shadowPels);
    }
    
    /**
     * Returns every shadowed VE whose host was already seen for an earlier shadowed VE, in
     * EnvUtil's iteration order. Example: A and B on P1 and C on P4 return one of A or B; an empty
     * set means no two shadowed VEs share a host.
     */
    private Set<VirtualEntityID> checkConflictingShadowedVEs(SimpleShadowVE nextShadow, SAResilientPlacement resilientTargetPlacement) {
        Set<VirtualEntityID> conflictSet = new HashSet<VirtualEntityID>();
        Set<VirtualEntityID> shadowedVEs = nextShadow.getShadowedVEs();
        Set<PhysicalEntityID> usedHosts = new HashSet<PhysicalEntityID>();
        for (PlacementElement nextPel : EnvUtil.getPELsOfVEIDs(resilientTargetPlacement, shadowedVEs)) {
            PhysicalEntityID nextPEID =  nextPel.getPEID();
            if (usedHosts.contains(nextPEID)) {
                conflictSet.add(nextPel.getVEID());
            } else {
                usedHosts.add(nextPEID);
            }
        }
        
        return conflictSet;
    }
    
    /**
     * Returns the set of VirtualEntities referenced by the AEs of the given type
     * @param ar - AdviceRepository
     * @param aeType
     * @return 
     */
    protected Set<VirtualEntityID> getAETypedVEIDs(AdviceRepository ar, AdviceElementType aeType) {
        // The result is a new set, so callers may change it without touching the advice elements.
        Set<VirtualEntityID> retVEIDs = new HashSet<VirtualEntityID>();
        Set<AdviceElement> relevantAEs = ar.getAdviceElements(SetUtil.setOf(AdviceElementType.class, aeType), null, null, null, null);
        for (AdviceElement ae : relevantAEs) {
            retVEIDs.addAll(ae.getVirtualEntityIDs());
        }
        
        return retVEIDs;
    }
}
