/*
 * Wraps an inner placement adapter and, when enough VEs are hard-locked, shrinks the problem
 * before handing it on. On each PE, locked VEs that share an evacuation target, or that have none
 * and are not resilient, are merged into one coalescing VE. That VE's allocation, reservations,
 * demands and resiliency are the sums or unions of its members. A rewritten advice repository
 * replaces the members with the coalescing VE in lock, placement, location, collocation, demand,
 * mobility and context advice. The inner adapter then solves the smaller environment. The result
 * is expanded again: coalescing elements are swapped back for the members' original placement
 * elements, and the coalescing VE's evacuation target is copied to each member. The set of removed
 * VE IDs is the state that links the compression step to the expansion step.
 */
package com.ibm.vrps.placement.adapter.impl.meta;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.SAPEEvacuationPlan;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.hcup.util.TimeMesurement;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.advice.impl.standalone.SAAdviceRepository;
import com.ibm.vrps.advice.impl.standalone.SAResiliencyAdviceElement;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.ae.iface.MaxCollocateContextAdviceElement;
import com.ibm.vrps.ae.iface.MayNotLocateAdviceElement;
import com.ibm.vrps.ae.iface.MobilityCostAdviceElement;
import com.ibm.vrps.ae.iface.PhysicalEntityEnergyUtilsAdviceElement;
import com.ibm.vrps.ae.iface.ResilientVirtualEntityAdviceElement;
import com.ibm.vrps.ae.iface.ResourceDemandAdviceElement;
import com.ibm.vrps.ae.iface.VEContextAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.GeneralID;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementAdapter;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ReservedVirtualEntity;
import com.ibm.vrps.iface.ResiliencyLevel;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.model.impl.standalone.SACoalescingVirtualEntity;
import com.ibm.vrps.model.impl.standalone.SACoalescingVirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAEnvironment;
import com.ibm.vrps.model.impl.standalone.SAPhysicalConfiguration;
import com.ibm.vrps.model.impl.standalone.SAPlacementElement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;
import com.ibm.vrps.model.impl.standalone.SAVirtualConfiguration;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;
import com.ibm.vrps.standalone.util.SAAdviceUtil;
import com.ibm.vrps.util.AdviceUtil;
import com.ibm.vrps.util.EnvUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;
import java.util.logging.Logger;

/**
 * Modifies the environment by compressing all locked VEs of a single PE to one virtual machine. Apply the underneath adapter on the
 * compressed environment, and updates the result with the compressed VEs.
 */
public class LockCompressMetaAdapter extends BaseMetaAdapter implements PlacementAdapter {
    static final java.lang.Class<LockCompressMetaAdapter> sCLASS = LockCompressMetaAdapter.class;

    /**
     * Class name used as a prefix in log messages and as the label of the time measurement.
     */
    static final String CLASSNAME = sCLASS.getName();

    /**
     * Logger looked up by a fixed name rather than by class; it receives info-level traces of the
     * groups found and the timing, while entry and exit tracing goes to the job's own logger.
     */
    static final java.util.logging.Logger sLOGGER = java.util.logging.Logger.getLogger("vsilogger.debug");

    /**
     * Percentage threshold: compression runs only when the hard-locked VEs make up at least this
     * share of all VEs in the virtual configuration.
     */
    static final int LOCK_COMPRESS_MINIMUM_PERCENTAGE = 10;

    /**
     * Reason strings for the aggregated reservation, residual and expected-demand AEs, which
     * MetaAdaptersUtil.computeCoalescedSet builds for each coalescing VE.
     */
    private static final String COALESCE_RESERVATION_REASON = "COALESCED_RESERVATION";

    private static final String COALESCE_RESIDUAL_REASON = "COALESCED_RESIDUALS";

    private static final String EXPECTED_RESIDUAL_REASON = "COALESCED_EXPECTED_DEMAND";

    /**
     * Advisor identity stamped on every AE this adapter creates or reissues.
     */
    private static final AdvisorID COMPRESS_ADVISOR_ID = new SAAdvisorID("COMPRESS_META_ADAPTER");

    /**
     * Suffix appended to the original AE's reason whenever an AE is reissued with a reduced or
     * substituted VE set.
     */
    private static final String COALESCED_VE_SET_MODIFIED_REASON =
            " + modification of the associated VE set by the compress Meta adapter";

    /**
     * Reason for the one REQUIRE lock AE that covers all coalescing VEs, which handleLockAEs
     * installs.
     */
    private static final String REPLACING_VE_SET_LOCK_REASON = " All new VEs which replace locked VEs should themselves be locked"; 

    /**
     * Reason for the WANT resiliency AE given to a coalescing VE when any of its members carried a
     * resiliency AE.
     */
    private static final String REPLACING_VE_SET_RESILIENCY_REASON =
            "This VE which replaces locked VEs has resiliency requirements";

    /**
     * Passed to handleContextAEs as its REMOVED_REASON argument.
     */
    private static final String REMOVED_VE_SET_CONTEXT_REASON = " out of which compressed VEs were removed";

    /**
     * Passed to handleContextAEs as its ADDED_REASON argument.
     */
    private static final String REPLACING_VE_SET_CONTEXT_REASON = " AE created for VE which compresses a set of locked VEs";

    /**
     * Factory for every AE this adapter creates. It is filled from ServicesFactory when the
     * instance is built and is protected and non-final, so a subclass can assign another factory.
     */
    protected IAdviceElementFactoryService _aefs = ServicesFactory.getAdviceElementFactory();

    /**
     * BaseMetaAdapter keeps the wrapped adapter as _innerAdapter, which receives either the
     * untouched problem or the compressed one.
     */
    public LockCompressMetaAdapter(PlacementAdapter innerAdapter) {
        super(innerAdapter);
    }

    /**
     * Chooses between delegating as is and compressing, based on how many VEs are hard-locked, and
     * logs entry and exit on the job logger.
     */
    @Override
    public Placement computePlacement(IJobContext jobContext, Context planContext, AdviceRepository ar, Environment env,
                                      Set<IPlacementService.OptimizationGoal> optimizationGoals) {
        String METHOD = "computePlacement";
        java.util.logging.Logger essentialLogger = jobContext.getLogger();
        essentialLogger.finer("LockCompress " + METHOD + " entry");

        Placement placement;
        Set<VirtualEntityID> hardLockedVEIDs = getHardLockedVEIDs(ar);
        // The test multiplies instead of dividing, so no rounding occurs. With 200 VEs and 19
        // hard-locked, 1900 < 2000 and the inner adapter runs directly. With 20 hard-locked, 2000
        // < 2000 is false and compression runs. An empty configuration with no locks gives 0 < 0,
        // which is false, so that case also takes the compression path.
        if ((hardLockedVEIDs.size() * 100) < (LOCK_COMPRESS_MINIMUM_PERCENTAGE * env.getVirtualConfiguration().getAllVEs().size())) {
            placement = _innerAdapter.computePlacement(jobContext, planContext, ar, env, optimizationGoals);
        } else {
            // On this path the repository must be an SAAdviceRepository, or the cast throws
            // ClassCastException.
            placement =
                    computePlacementWithCompression(jobContext, planContext, (SAAdviceRepository) ar, env, optimizationGoals,
                                                    hardLockedVEIDs);
        }
        essentialLogger.finer("LockCompress " + METHOD + " exit");
        return placement;
    }

    /**
     * Runs the three phases in order: build the compressed environment and repository, let the
     * inner adapter place them, then expand the result against the input environment. It returns
     * the expanded placement and logs the elapsed time.
     */
    private ResilientPlacement computePlacementWithCompression(IJobContext jobContext, Context planContext,
                                                               SAAdviceRepository currentAr, Environment inputEnv,
                                                               Set<IPlacementService.OptimizationGoal> optimizationGoals,
                                                               Set<VirtualEntityID> hardLockedVEIDs) {
        final String METHOD = "computePlacementWithCompression";
        java.util.logging.Logger essentialLogger = jobContext.getLogger();
        TimeMesurement timeMeasurement = new TimeMesurement(CLASSNAME + " " + METHOD);

        // The new repository is built from the current one. All advice rewriting installs and
        // uninstalls on compressedAr, while grouping and aggregation read currentAr, so each group
        // is computed from the original advice.
        final SAAdviceRepository compressedAr = new SAAdviceRepository(currentAr);
        Environment compressedEnv = null;
        // This set is filled by the compression step with every VE folded into a coalescing VE.
        // The expansion step reads it to restore those VEs' original placement elements.
        Set<VirtualEntityID> removedVEIdSet = new HashSet<VirtualEntityID>();
        compressedEnv = compressEnvironmentAndRepository(inputEnv, hardLockedVEIDs, currentAr, compressedAr, removedVEIdSet);

        essentialLogger.finest(METHOD + " compressed VC has " + compressedEnv.getVirtualConfiguration().getAllVEs().size()
                               + " VEs instead of " + inputEnv.getVirtualConfiguration().getAllVEs().size());
        essentialLogger.finest(METHOD + " compressed AR has " + compressedAr.getAdviceElements(null, null, null, null, null).size()
                               + " AEs instead of " + currentAr.getAdviceElements(null, null, null, null).size());

        // The inner result is cast to ResilientPlacement because the expansion step needs its
        // evacuation plan.
        final ResilientPlacement compressedTargetPlacement =
                (ResilientPlacement) _innerAdapter.computePlacement(jobContext, planContext, compressedAr, compressedEnv,
                                                                    optimizationGoals);

        // Expansion needs both environments: compressedEnv to look up each coalescing VE's
        // members, and inputEnv for the original placement elements and the environment name.
        ResilientPlacement returnPlacement =
                decompressPlacement(compressedTargetPlacement, inputEnv, compressedEnv, removedVEIdSet);
        sLOGGER.info(timeMeasurement.getMesureString());

        return returnPlacement;
    }

    /**
     * Turns the inner adapter's placement over the compressed environment into one over the input
     * environment. The elements of non-coalescing VEs are kept, each coalescing element is
     * replaced by its members' elements from the input placement, and a new evacuation plan is
     * built where each member inherits its coalescing VE's target.
     */
    private ResilientPlacement decompressPlacement(ResilientPlacement compressedTargetPlacement, Environment inputEnv,
                                                   Environment compressedEnv, Set<VirtualEntityID> removedVEIdSet) {
        final String METHOD = "decompressPlacement";
        final VirtualConfiguration compressedVC = compressedEnv.getVirtualConfiguration();
        final SAResilientPlacement inputPlacement = (SAResilientPlacement) inputEnv.getPlacement();
        // Work starts from the inner result but carries the input environment's name, so
        // coalescing elements are present until removeSet is applied.
        final SAResilientPlacement decompressedPl =
                new SAResilientPlacement(compressedTargetPlacement, inputEnv.getEnvironmentName());

        Set<PlacementElement> removeSet = new HashSet<PlacementElement>();
        Set<PlacementElement> addSet = new HashSet<PlacementElement>();
        // The evacuation plan is rebuilt from scratch instead of edited, so no entry keyed by a
        // coalescing ID survives.
        final SAPEEvacuationPlan newEvacPlan = new SAPEEvacuationPlan(inputEnv.getEnvironmentName());
        final PEEvacuationPlan compressedEvacPlan = compressedTargetPlacement.getEvacuationPlan();
        Set<PlacementElement> allPels = decompressedPl.getPlacementElements();

        // Each element only records work here: coalescing elements go into removeSet, and
        // evacuation targets are written into newEvacPlan. The placement itself is changed after
        // the loop, so the set being iterated is not modified during the iteration.
        for (PlacementElement nextTargetPel : allPels) {
            VirtualEntityID nextVeId = nextTargetPel.getVEID();
            PhysicalEntityID nextEvacTarget = compressedEvacPlan.getRelocationTarget(nextVeId);
            // Only VEs created by the compression step carry an SACoalescingVirtualEntityID, so
            // this type test separates them from ordinary VEs.
            if (nextVeId instanceof SACoalescingVirtualEntityID) {
                removeSet.add(nextTargetPel);
                // The coalescing VE exists only in the compressed configuration, so its member
                // list must be read from compressedVC.
                SACoalescingVirtualEntity theVe = (SACoalescingVirtualEntity) compressedVC.getVE(nextVeId);
                for (VirtualEntityID nextCoalescedVeId : theVe.getRepresentedVEIDs()) {
                    if (nextEvacTarget != null) {
                        newEvacPlan.setRelocationTarget(nextCoalescedVeId, nextEvacTarget);
                    } else {
                        // When the coalescing VE has no target, this line runs once per member and
                        // each time logs the coalescing ID, not the member's ID.
                        sLOGGER.info(CLASSNAME + " " + METHOD + " following VEID has no evac target: " + nextVeId);
                    }
                }
            } else {
                if (nextEvacTarget != null) {
                    newEvacPlan.setRelocationTarget(nextVeId, nextEvacTarget);
                } else {
                    sLOGGER.info(CLASSNAME + " " + METHOD + " following VEID has no evac target: " + nextVeId);
                }
            }
        }

        // Restore the original placement elements of the compressed VEs
        for (VirtualEntityID nextRemovedVeId : removedVEIdSet) {
            // Each restored element is taken from the input placement, not from the inner result,
            // so the member comes back with the host and allocation it had before compression.
            addSet.add(inputPlacement.getVEPlacementElement(nextRemovedVeId));
        }
        // Coalescing elements are removed before the restored member elements are added.
        decompressedPl.removePlacementElements(removeSet);
        decompressedPl.addPlacementElements(addSet);
        decompressedPl.setEvacuationPlan(newEvacPlan);
        return decompressedPl;
    }

    /**
     * Builds the compressed environment and rewrites compressedAr in step with it. For each PE it
     * finds the groups, removes their members' placement elements, VEs, evacuation entries and
     * reservation, demand and resiliency AEs, and adds one coalescing VE with summed allocation
     * and advice. It then runs the AE handlers that substitute or drop the removed VEs.
     * removedVEIds is an output parameter that collects the members of every group.
     */
    private Environment compressEnvironmentAndRepository(Environment inputEnv, Set<VirtualEntityID> hardLockedVEIDs,
                                                         SAAdviceRepository currentAr, SAAdviceRepository compressedAr,
                                                         Set<VirtualEntityID> removedVEIds) {
        final String METHOD = "compressEnvironmentAndRepository";
        Set<PhysicalEntityID> allPEIds = EnvUtil.allPEIDs(inputEnv.getPhysicalConfiguration());
        final ResilientPlacement currentPlacement = inputEnv.getPlacement();
        final PEEvacuationPlan currentEvacPlan = currentPlacement.getEvacuationPlan();
        // The compressed configurations and placement are new objects built from the input ones.
        // Only they are changed below, and the input environment is read again later for the
        // original placements.
        final SAPhysicalConfiguration compressedPc = new SAPhysicalConfiguration(inputEnv.getPhysicalConfiguration(), false, false);
        final SAVirtualConfiguration compressedVc =
                new SAVirtualConfiguration(inputEnv.getVirtualConfiguration(), false, false, false);
        final SAResilientPlacement compressedPlacement =
                new SAResilientPlacement(inputEnv.getPlacement(), inputEnv.getEnvironmentName());
        // The cast requires the evacuation plan of the new placement to be an SAPEEvacuationPlan,
        // because entries are removed and set on it directly.
        final SAPEEvacuationPlan compressedEvacPlan = (SAPEEvacuationPlan) compressedPlacement.getEvacuationPlan();
        // Maps each PE to a coalescing VE created on it. Because put overwrites, a PE that yields
        // several groups keeps only the last one.
        final Map<PhysicalEntityID, SACoalescingVirtualEntityID> replacingPEMap =
                new HashMap<PhysicalEntityID, SACoalescingVirtualEntityID>();
        // Maps every removed member VE to its coalescing VE. The AE handlers use it to put the
        // coalescing ID in place of a member's ID.
        final Map<VirtualEntityID, SACoalescingVirtualEntityID> replacingVEMap =
                new HashMap<VirtualEntityID, SACoalescingVirtualEntityID>();
        // Group ID shared by all coalescing VEs
        final VirtualEntityID coalescedGroupID = new SAVirtualEntityID("COALESCED-" + System.currentTimeMillis());
        // VEs named in any resiliency AE. A locked VE in this set with no evacuation target is
        // never grouped.
        Set<VirtualEntityID> resilientVESet = getAllResilientVEs(currentAr);
        // VEs that are resilient or belong to a max-collocate context. This set is what the
        // may-only-locate and may-not-collocate handlers use to decide which member IDs get their
        // coalescing ID added.
        Set<VirtualEntityID> notCompressableVESet = new HashSet<VirtualEntityID>(resilientVESet);
        notCompressableVESet.addAll(getAllMaxCollocatedVEs(currentAr));
        // Reserved VEs are collected once and excluded from every group.
        final Set<VirtualEntityID> allReservedVEs = getAllReservedVEs(inputEnv.getVirtualConfiguration().getAllVEs());
        for (PhysicalEntityID nextPeId : allPEIds) {
            // Elements are read from compressedPlacement while it is being changed. Each iteration
            // removes and adds elements only on the PE it is handling, so other PEs' sets are not
            // affected by earlier iterations.
            Set<PlacementElement> nextPelSet = compressedPlacement.getPlacementElementsByPE(nextPeId);
            Set<SortedSet<SAVirtualEntityID>> homogenousVESets =
                    computeHomogenousCompressionGroups(nextPeId, nextPelSet, currentAr, hardLockedVEIDs, currentEvacPlan,
                                                       resilientVESet, allReservedVEs);

            // This first pass over the groups only logs them, with a running index and each
            // group's size.
            int index = 0;
            StringBuffer sb = new StringBuffer();
            for (Iterator<SortedSet<SAVirtualEntityID>> homogenousIterator = homogenousVESets.iterator(); homogenousIterator.hasNext();) {
                Set<SAVirtualEntityID> nextSet = homogenousIterator.next();
                sLOGGER.info(new StringBuilder().append(CLASSNAME).append(" ").append(METHOD).append(" PEID=").append(nextPeId).append(" homogenous set #").append(index++).append(" ").append(SetUtil.stringify(nextSet, " ")).toString());
                sb.append(" nextSize=" + nextSet.size());
            }
            sLOGGER.info(new StringBuilder().append(CLASSNAME).append(METHOD).append(" homogenous Sets sizes: ").append(sb.toString()).toString());

            for (Iterator<SortedSet<SAVirtualEntityID>> iterator = homogenousVESets.iterator(); iterator.hasNext();) {
                SortedSet<SAVirtualEntityID> nextHomogenousVESet = iterator.next();
                final SortedSet<VirtualEntityID> homogenousVeIdSet = toVEISSet(nextHomogenousVESet);
                // The target of the first sorted member stands for the whole group. Groups from
                // the evacuation map all share the same target, and the non-resilient group
                // contains only VEs without a target, so this value is exact in both cases: a PE
                // for the first kind, null for the second.
                PhysicalEntityID commonEvacTarget =
                        currentPlacement.getEvacuationPlan().getRelocationTarget(homogenousVeIdSet.iterator().next()); // take 1st

                // We keep the evacuation policy only on the coalesced resources if all share the same evacuation target.
                Set<PlacementElement> homogenousPelSet = EnvUtil.getPELsOfVEIDs(compressedPlacement, homogenousVeIdSet);
                // The allocation must be summed before the elements are removed from
                // compressedPlacement on the next line.
                ResourceValues aggregatedPelsAllocations = computeAggregatedAllocation(compressedPlacement, homogenousPelSet);
                compressedPlacement.removePlacementElements(homogenousPelSet);

                // Begin: Aggregate reservation, expected demand and residual AEs
                Set<AdviceElement> reservationsAEs = new HashSet<AdviceElement>();
                Set<AdviceElement> expectedDemandAEs = new HashSet<AdviceElement>();
                Set<AdviceElement> residualDemandAEs = new HashSet<AdviceElement>();
                // The three empty sets collect the AEs whose values are summed. They are then
                // uninstalled from compressedAr, which drops the members' own reservation,
                // expected-demand and residual advice.
                ResourceValues reservationsLockedOnHost =
                        SAAdviceUtil.buildTotalVEReservations(homogenousVeIdSet, currentAr, reservationsAEs);
                ResourceValues expectedDemandLockedOnHost =
                        SAAdviceUtil.getTotalExpectedDemand(homogenousVeIdSet, currentAr, expectedDemandAEs);
                final ResourceValues residualLockedOnHost =
                        SAAdviceUtil.getTotalResidualCapacity(homogenousVeIdSet, currentAr, residualDemandAEs);
                // End: Aggregate reservation, expected demand and residual AEs

                // Create coalesced VE
                final SACoalescingVirtualEntityID coalescingVeId = new SACoalescingVirtualEntityID(nextHomogenousVESet);
                // Extra data for the coalescing VE, holding the summed CPU shares of its members.
                final Map<String, String> coalescedMap = computeCoalescedMap(inputEnv, homogenousVeIdSet);
                final SACoalescingVirtualEntity coalescingVe =
                        new SACoalescingVirtualEntity(coalescingVeId, homogenousVeIdSet, coalescedGroupID, 1, coalescedMap);

                // Keep coalesced VEs map
                for (VirtualEntityID nextCoalescedVeId : homogenousVeIdSet) {
                    replacingVEMap.put(nextCoalescedVeId, coalescingVeId);
                }

                // Create the replacing AE set
                Set<AdviceElement> replacingAESet =
                        MetaAdaptersUtil.computeCoalescedSet(_aefs, COMPRESS_ADVISOR_ID, COALESCE_RESERVATION_REASON,
                                                             COALESCE_RESIDUAL_REASON, EXPECTED_RESIDUAL_REASON,
                                                             coalescingVeId, reservationsLockedOnHost,
                                                             expectedDemandLockedOnHost, residualLockedOnHost);

                // computeCoalescedResilientAEs uninstalls the members' resiliency AEs from
                // compressedAr itself and returns their replacements, which join the aggregated
                // AEs.
                replacingAESet.addAll(computeCoalescedResilientAEs(coalescingVe, homogenousVeIdSet, compressedAr));
                // Trash old Advice Elements
                compressedAr.uninstallAll(reservationsAEs);
                compressedAr.uninstallAll(residualDemandAEs);
                compressedAr.uninstallAll(expectedDemandAEs);

                // Install new Advice Elements
                compressedAr.installAll(replacingAESet);

                // Mark replacing PE set
                replacingPEMap.put(nextPeId, coalescingVeId);

                // Update compressed VC
                compressedVc.addVE(coalescingVe);
                // The coalescing VE is placed on the same PE as its members, using their summed
                // allocation.
                compressedPlacement.addPlacementElement(false, new SAPlacementElement(coalescingVeId, nextPeId,
                                                                                      aggregatedPelsAllocations));

                // Update compressed VC and EvacPlan
                for (Iterator<SAVirtualEntityID> removedIterator = nextHomogenousVESet.iterator(); removedIterator.hasNext();) {
                    // Members leave both the compressed configuration and its evacuation plan, so
                    // the inner adapter never sees them.
                    VirtualEntityID nextRemovedVe = removedIterator.next();
                    compressedVc.removeVE((GeneralID) nextRemovedVe);
                    compressedEvacPlan.removeRelocationTarget(nextRemovedVe);
                }
                // This set accumulates across all PEs and later drives both the AE handlers and
                // the expansion step.
                removedVEIds.addAll(nextHomogenousVESet);
                // A group without a common target leaves the coalescing VE without an evacuation
                // entry.
                if (commonEvacTarget != null) {
                    compressedEvacPlan.setRelocationTarget(coalescingVeId, commonEvacTarget);
                }
            }
        }

        // Update Advice
        if (replacingVEMap.keySet().size() > 0) {
            // Process removed VEs in the AEs
            handleLockAEs(compressedAr, removedVEIds, new HashSet<VirtualEntityID>(replacingVEMap.values()));
            handleAntiLocationsAEs(compressedAr, removedVEIds, resilientVESet, replacingVEMap);
            handlePlacementAEs(compressedAr, removedVEIds, replacingVEMap);
            handleUnplaceAEs(compressedAr, removedVEIds);
            handleMaxDemandAEs(compressedAr, removedVEIds);
            handleMayOnlyLocateAEs(compressedAr, notCompressableVESet, removedVEIds, replacingVEMap, inputEnv.getPlacement());
            handleAntiCollocationsAEs(compressedAr, notCompressableVESet, replacingPEMap, replacingVEMap, inputEnv.getPlacement());
            // Mobility-cost and other OTHER_AE advice is filtered by all hard-locked VEs, not only
            // the removed ones.
            handleOtherAEs(compressedAr, hardLockedVEIDs);
            handleContextAEs(REMOVED_VE_SET_CONTEXT_REASON, REPLACING_VE_SET_CONTEXT_REASON, compressedAr, replacingPEMap, replacingVEMap,
                             inputEnv.getPlacement());
        }
        // The environment keeps the input name, so the inner adapter sees the same environment
        // identity with fewer VEs.
        return new SAEnvironment(inputEnv.getEnvironmentName(), compressedVc, compressedPc, compressedPlacement);
    }

    /**
     * Collects the IDs of VEs whose object is a ReservedVirtualEntity; the type test alone
     * decides.
     */
    private Set<VirtualEntityID> getAllReservedVEs(Set<VirtualEntity> allVes) {
        Set<VirtualEntityID> retSet = new HashSet<VirtualEntityID>();
        for (VirtualEntity nextVe : allVes) {
            if (nextVe instanceof ReservedVirtualEntity) {
                retSet.add((VirtualEntityID) nextVe.getID());
            }
        }
        return retSet;
    }

    /**
     * Adds up getCpuShares over the members that are VSInfo instances, and ignores other kinds of
     * VE. For example, members with 512 and 1024 shares give "1536" under the COALESCED SHARES
     * key. If no member is VSInfo, the value stored is "0".
     */
    private Map<String, String> computeCoalescedMap(Environment inputEnv, SortedSet<VirtualEntityID> homogenousVeIdSet) {
        Map<String, String> coalescedMap = new HashMap<String, String>();
        Integer coalescedShares = 0;
        for (VirtualEntity nextVE : EnvUtil.getVEsByIDs(inputEnv, homogenousVeIdSet)) {
            if (nextVE instanceof VSInfo) {
                coalescedShares = coalescedShares + ((VSInfo) nextVE).getCpuShares();
            }
        }
        if (coalescedShares != null) {
            coalescedMap.put("COALESCED SHARES", coalescedShares.toString());
        }
        return coalescedMap;
    }

    /**
     * Moves resiliency from a group's members to its coalescing VE. Take an AE over {A,B,C} and a
     * group {A,B}. The union minus the group is {C}, so the AE is uninstalled and reissued over
     * {C}, and a WANT AE is added for the coalescing VE. If the AE covers only {A,B}, the
     * remainder is empty, so all such AEs are uninstalled and only the WANT AE is added.
     */
    private Set<AdviceElement> computeCoalescedResilientAEs(SACoalescingVirtualEntity coalescingVe,
                                                            Set<VirtualEntityID> homogenousLocalSet,
                                                            SAAdviceRepository compressedAr) {
        Set<AdviceElement> retNewResilientAESet = new HashSet<AdviceElement>();
        Set<AdviceElement> lockedLocalResilientAEs =
                compressedAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                             new AdviceElementType[] { AdviceElementType.RESILIENT_VE_AE }),
                                               homogenousLocalSet, null, null);

        Set<VirtualEntityID> aggregatedResilientSet = new HashSet<VirtualEntityID>();
        ResiliencyLevel coalescingResiliencyLevel = null;
        for (AdviceElement nextAe : lockedLocalResilientAEs) {
            aggregatedResilientSet.addAll(nextAe.getVirtualEntityIDs());
            // The level comes from the last AE in iteration order. When members carry AEs with
            // different levels, the coalescing VE gets whichever AE the set yields last.
            coalescingResiliencyLevel = ((ResilientVirtualEntityAdviceElement) nextAe).getRequiredResiliencyLevel();
        }
        // This is evaluated before removeAll shrinks the union; it records whether any member had
        // resiliency at all.
        boolean newResilientAENeeded = (aggregatedResilientSet.size() > 0);

        aggregatedResilientSet.removeAll(homogenousLocalSet);
        if (aggregatedResilientSet.size() == 0) {
            compressedAr.uninstallAll(lockedLocalResilientAEs);
        } else { // modifies or delete the resiliency AE
            // Each AE is uninstalled. Only those that still name VEs outside the group are
            // reissued with their original rigor, level and extended reason.
            for (AdviceElement nextAe : lockedLocalResilientAEs) {
                Set<VirtualEntityID> relatedAESet = nextAe.getVirtualEntityIDs();
                relatedAESet.removeAll(homogenousLocalSet);
                compressedAr.uninstall(nextAe);
                if (relatedAESet.size() > 0) {
                    retNewResilientAESet.add(new SAResiliencyAdviceElement(nextAe.getAdviceRigor(),
                                                                           COMPRESS_ADVISOR_ID, relatedAESet,
                                                                           nextAe.getReason()
                                                                                   + COALESCED_VE_SET_MODIFIED_REASON,
                                                                           ((ResilientVirtualEntityAdviceElement) nextAe).getRequiredResiliencyLevel()));
                }
            }
        }
        if (newResilientAENeeded) {
            Set<VirtualEntityID> replacingSet = new HashSet<VirtualEntityID>();
            replacingSet.add((VirtualEntityID) coalescingVe.getID());
            retNewResilientAESet.add(new SAResiliencyAdviceElement(AdviceRigorType.WANT, COMPRESS_ADVISOR_ID, replacingSet,
                                                                   REPLACING_VE_SET_RESILIENCY_REASON,
                                                                   coalescingResiliencyLevel));
        }
        return retNewResilientAESet;
    }

    /**
     * Adds up the allocations of the given elements, starting from an empty ResourceValues. The
     * result of add is reassigned on each step, and an empty input yields the empty starting
     * value.
     */
    private ResourceValues computeAggregatedAllocation(SAResilientPlacement compressedPlacement, Set<PlacementElement> lockedPels) {
        ResourceValues total = new ResourceValues();
        for (PlacementElement nextPel : lockedPels) {
            total = total.add(nextPel.getAllocation());
        }
        return total;
    }

    /**
     * Splits one PE's hard-locked, non-reserved VEs into groups that may be merged. There is one
     * group per shared evacuation target, plus one group of non-resilient VEs that have no target,
     * and groups of one are dropped. For example, if A and B target P1, C targets P2, D has no
     * target, and E has none but is resilient, the result is only {A,B}.
     */
    private Set<SortedSet<SAVirtualEntityID>> computeHomogenousCompressionGroups(PhysicalEntityID thePeId,
                                                                                 Set<PlacementElement> nextPEPelSet,
                                                                                 SAAdviceRepository currentAr,
                                                                                 Set<VirtualEntityID> hardLockedVEIDs,
                                                                                 PEEvacuationPlan currentEvacPlan,
                                                                                 Set<VirtualEntityID> allResilientVEs,
                                                                                 Set<VirtualEntityID> allReservedVEs) {
        Set<SortedSet<SAVirtualEntityID>> homogenousCompressionSets = new HashSet<SortedSet<SAVirtualEntityID>>();

        // build the target locked Set and lock Set reservation
        final Set<PlacementElement> lockedPELsonPE = getLockedPelOnly(nextPEPelSet, hardLockedVEIDs);

        // build the possible evacuation targets maps
        final SortedSet<SAVirtualEntityID> nonResilientVEs = new TreeSet<SAVirtualEntityID>();
        // nonResilientVEs is an output parameter that getEvacMapGroups fills with the group of VEs
        // that have no target.
        final Map<PhysicalEntityID, SortedSet<SAVirtualEntityID>> evacGroupMap =
                getEvacMapGroups(lockedPELsonPE, nonResilientVEs, currentEvacPlan, allResilientVEs, allReservedVEs);

        // build non resilient group
        if (nonResilientVEs.size() > 1) {
            homogenousCompressionSets.add(nonResilientVEs);
        }

        // build map groups
        for (SortedSet<SAVirtualEntityID> nextGroup : evacGroupMap.values()) {
            if (nextGroup.size() > 1) {
                homogenousCompressionSets.add(nextGroup);
            }
        }
        return homogenousCompressionSets;
    }

    /**
     * Groups the locked, non-reserved VEs of one PE by evacuation target and returns the map. VEs
     * without a target that are not resilient go into the caller's nonResilientVEs. Resilient VEs
     * that do have a target are still grouped by that target; only the VEs without a target are
     * filtered for resilience.
     */
    private Map<PhysicalEntityID, SortedSet<SAVirtualEntityID>> getEvacMapGroups(Set<PlacementElement> lockedPELsonPE,
                                                                                 SortedSet<SAVirtualEntityID> nonResilientVEs,
                                                                                 PEEvacuationPlan currentEvacPlan,
                                                                                 Set<VirtualEntityID> allResilientVESet,
                                                                                 Set<VirtualEntityID> allReservedVEs) {
        Map<PhysicalEntityID, SortedSet<SAVirtualEntityID>> theMap = new HashMap<PhysicalEntityID, SortedSet<SAVirtualEntityID>>();
        final Set<VirtualEntityID> theLockedVeIds = EnvUtil.placedVEsOf(lockedPELsonPE);
        // Removing from the set returned by placedVEsOf only affects this local grouping.
        theLockedVeIds.removeAll(allReservedVEs); // Reserved VEs are not compressed
        SortedSet<SAVirtualEntityID> noEvacTargetSet = new TreeSet<SAVirtualEntityID>();
        for (VirtualEntityID nextVeId : theLockedVeIds) {
            PhysicalEntityID nextEvacTarget = currentEvacPlan.getRelocationTarget(nextVeId);
            if (nextEvacTarget == null) {
                // The cast requires every locked VE ID to be an SAVirtualEntityID.
                noEvacTargetSet.add((SAVirtualEntityID) nextVeId);
            } else {
                // The group for a target is fetched or created and then stored again; the put
                // matters only when a new set was created.
                SortedSet<SAVirtualEntityID> shadowedSet = theMap.get(nextEvacTarget);
                if (shadowedSet == null) {
                    shadowedSet = new TreeSet<SAVirtualEntityID>();
                }
                shadowedSet.add((SAVirtualEntityID) nextVeId);
                theMap.put(nextEvacTarget, shadowedSet);
            }
        }
        // Resilient VEs without a target are dropped here, so they are never merged.
        noEvacTargetSet.removeAll(allResilientVESet);
        nonResilientVEs.addAll(noEvacTargetSet);
        return theMap;
    }

    /**
     * Finds VEs whose VE_CONTEXT_AE names a context listed by some MAX_COLLOCATE_CTX_AE. With no
     * such max AE, the context AEs are not read and the result is empty.
     */
    private Set<VirtualEntityID> getAllMaxCollocatedVEs(SAAdviceRepository currentAr) {
        Set<VirtualEntityID> VESet = new HashSet<VirtualEntityID>();
        // Max collocate context AEs
        Set<AdviceElement> AEMaxSet =
                currentAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                          new AdviceElementType[] { AdviceElementType.MAX_COLLOCATE_CTX_AE }),
                                            null, null, null);
        if ((AEMaxSet != null) && (AEMaxSet.size() > 0)) {
            // We are going to get all maxCollocated VEs
            Set<String> contextMaxSet = new HashSet<String>();
            for (AdviceElement nextMaxAe : AEMaxSet) {
                contextMaxSet.addAll(((MaxCollocateContextAdviceElement) nextMaxAe).getContexts());
            }
            // VEs involved in maxCollocated context
            Set<AdviceElement> AECtxSet =
                    currentAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                              new AdviceElementType[] { AdviceElementType.VE_CONTEXT_AE }), null,
                                                null, null);
            for (AdviceElement nextCtxAE : AECtxSet) {
                String ctxName = ((VEContextAdviceElement) nextCtxAE).getContext();
                if (contextMaxSet.contains(ctxName)) {
                    VESet.addAll(nextCtxAE.getVirtualEntityIDs());
                }
            }
        }
        return VESet;
    }

    /**
     * Returns the union of the VE IDs of all RESILIENT_VE_AE advice in the repository.
     */
    private Set<VirtualEntityID> getAllResilientVEs(SAAdviceRepository currentAr) {
        Set<AdviceElement> resilientAESet =
                currentAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                          new AdviceElementType[] { AdviceElementType.RESILIENT_VE_AE }), null,
                                            null, null);
        Set<VirtualEntityID> resilientVESet = new HashSet<VirtualEntityID>();
        for (AdviceElement nextResilientAE : resilientAESet) {
            resilientVESet.addAll(nextResilientAE.getVirtualEntityIDs());
        }
        return resilientVESet;
    }

    /**
     * Handles OTHER_AE advice that touches hard-locked VEs. Energy AEs are left as they are,
     * mobility-cost AEs lose their hard-locked VEs, and any other subtype is only logged.
     */
    private void handleOtherAEs(SAAdviceRepository compressedAr, Set<VirtualEntityID> hardLockedVEIDs) {
        final String METHOD = "handleOtherAEs";
        Set<AdviceElement> allTheseAEs =
                compressedAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                             new AdviceElementType[] { AdviceElementType.OTHER_AE }),
                                               hardLockedVEIDs, null, null);
        for (AdviceElement nextAe : allTheseAEs) {
            if (nextAe instanceof PhysicalEntityEnergyUtilsAdviceElement) {
                // Energy AE must not be chaged : PE ID do not change 
                // do nothing
            } else if (nextAe instanceof MobilityCostAdviceElement) {
                final MobilityCostAdviceElement theAe = (MobilityCostAdviceElement) nextAe;
                handleMobilityCostAE(theAe, compressedAr, hardLockedVEIDs);
            } else {
                sLOGGER.info(METHOD + " advice type not handled by COMPRESSE META ADATER" + nextAe.getClass());
            }
        }

    }

    /**
     * Drops every hard-locked VE from a mobility-cost AE. If any was present, the AE is
     * uninstalled and, when other VEs remain, reissued over them with the same rigor and cost. An
     * AE naming no hard-locked VE is left installed unchanged.
     */
    private void handleMobilityCostAE(MobilityCostAdviceElement theAe, SAAdviceRepository compressedAr,
                                      Set<VirtualEntityID> hardLockedVEIDs) {
        Set<AdviceElement> newAEs = new HashSet<AdviceElement>();
        Set<VirtualEntityID> veAESet = theAe.getVirtualEntityIDs();
        // removeAll returns true only when the set changed, which is the test for whether the AE
        // is affected.
        if (veAESet.removeAll(hardLockedVEIDs)) {
            compressedAr.uninstall(theAe);
            if (!veAESet.isEmpty()) {
                newAEs.add(_aefs.getMobilityCostAE(theAe.getAdviceRigor(), COMPRESS_ADVISOR_ID, veAESet, theAe.getReason()
                                                                                                         + COALESCED_VE_SET_MODIFIED_REASON,
                                                   theAe.getMobilityCost()));
            }
        }
        compressedAr.installAll(newAEs);
    }

    /**
     * Rewrites may-not-collocate AEs that name a compressed VE. For {A,X} with A merged into K,
     * the relevant set {A,X} loses A and becomes {X}. Then A's ID is looked up through the input
     * placement and mapped to K, which gives {X,K}. An AE whose VEs were all compressed ends up
     * empty and is dropped without replacement.
     */
    private void handleAntiCollocationsAEs(SAAdviceRepository compressedAr, Set<VirtualEntityID> resilientVEIDs,
                                           Map<PhysicalEntityID, SACoalescingVirtualEntityID> replacingPEMap,
                                           Map<VirtualEntityID, SACoalescingVirtualEntityID> replacingVEMap,
                                           Placement currentPlacement) {
        Set<AdviceElement> newAEs = new HashSet<AdviceElement>();
        // Here the compressed VEs are read from the map's keys, which match removedVEIds because
        // both are filled from the same groups.
        Set<VirtualEntityID> compressedVEs = replacingVEMap.keySet();
        Set<AdviceElement> allTheseAEs =
                compressedAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                             new AdviceElementType[] { AdviceElementType.MAY_NOT_COLLOCATE_AE }),
                                               compressedVEs, null, null);
        for (AdviceElement nextAe : allTheseAEs) {
            Set<VirtualEntityID> veAERelevantSet = getAeVeIdsAugmentedWithResiliency(nextAe, resilientVEIDs, replacingVEMap);
            if (veAERelevantSet.removeAll(compressedVEs)) {
                compressedAr.uninstall(nextAe);
                if (!veAERelevantSet.isEmpty()) {
                    Set<VirtualEntityID> origACVESet = nextAe.getVirtualEntityIDs();
                    origACVESet.retainAll(compressedVEs);
                    for (VirtualEntityID nextLockedACVEId : origACVESet) {
                        // Each compressed VE's ID is resolved through its placement element in the
                        // input placement before being mapped to its coalescing VE.
                        VirtualEntityID nextVe = currentPlacement.getVEPlacementElement(nextLockedACVEId).getVEID();
                        VirtualEntityID replacingVe = replacingVEMap.get(nextVe);
                        veAERelevantSet.add(replacingVe);
                    }
                    newAEs.add(_aefs.getMayNotCollocateAE(nextAe.getAdviceRigor(), COMPRESS_ADVISOR_ID, veAERelevantSet,
                                                          nextAe.getReason()
                                                                  + COALESCED_VE_SET_MODIFIED_REASON));
                }
            }
        }
        compressedAr.installAll(newAEs);
    }

    /**
     * Rewrites may-only-locate AEs that name a removed VE. The AE is first checked against the
     * current placement. Members that appear in the resilientVEIDs argument gain their coalescing
     * VE, and all removed VEs are then dropped. Only the AE's first PE is carried into the
     * reissued AE.
     */
    private void handleMayOnlyLocateAEs(SAAdviceRepository compressedAr, Set<VirtualEntityID> resilientVEIDs,
                                        Set<VirtualEntityID> removedVEIds,
                                        Map<VirtualEntityID, SACoalescingVirtualEntityID> replacingVEMap,
                                        Placement currentPlacement) {
        Set<AdviceElement> newAEs = new HashSet<AdviceElement>();
        Set<AdviceElement> allTheseAEs =
                compressedAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                             new AdviceElementType[] { AdviceElementType.MAY_ONLY_LOCATE_AE }),
                                               removedVEIds, null, null);
        for (AdviceElement nextAe : allTheseAEs) {
            // The check runs before any rewriting, so a contradiction aborts compression with an
            // exception.
            checkMayOnlyLocateAEValidity(nextAe, currentPlacement, removedVEIds);
            Set<VirtualEntityID> veAESet = getAeVeIdsAugmentedWithResiliency(nextAe, resilientVEIDs, replacingVEMap);
            if (veAESet.removeAll(removedVEIds)) {
                compressedAr.uninstall(nextAe);
                if (!veAESet.isEmpty()) {
                    newAEs.add(_aefs.getMayOnlyLocateAE(nextAe.getAdviceRigor(), COMPRESS_ADVISOR_ID,
                                                        nextAe.getPhysicalEntityIDs().iterator().next(), veAESet,
                                                        nextAe.getReason() + COALESCED_VE_SET_MODIFIED_REASON));
                }
            }
        }
        compressedAr.installAll(newAEs);
    }

    /**
     * Throws PlacementServiceException when a removed VE named by the AE is not placed at all, or
     * is placed on a PE other than the AE's first PE, because a locked VE cannot meet such a
     * constraint.
     */
    private void checkMayOnlyLocateAEValidity(AdviceElement nextAe, Placement currentPlacement,
                                              Set<VirtualEntityID> removedVEIDs) {
        PhysicalEntityID thePeId = nextAe.getPhysicalEntityIDs().iterator().next();
        for (VirtualEntityID nextRelevantId : nextAe.getVirtualEntityIDs()) {
            if (removedVEIDs.contains(nextRelevantId)) {
                PlacementElement relevantPel = currentPlacement.getVEPlacementElement(nextRelevantId);
                if (relevantPel == null) {
                    throw new PlacementServiceException(PivotException.ExecutionPoint.META_ADAPTER_LOCK_COMPRESS,
                                                        " VE with ID=" + nextRelevantId + " is locked but currently unplaced!");
                } else {
                    if (!relevantPel.getPEID().equals(thePeId)) {
                        throw new PlacementServiceException(PivotException.ExecutionPoint.META_ADAPTER_LOCK_COMPRESS,
                                                            "contradicting MayOnlyLocateAE and locked AEs. VE with ID= " + nextRelevantId
                                                                    + " is placed in PE with ID= " + relevantPel.getPEID()
                                                                    + " but should be placed at PE with ID=" + thePeId);
                    }
                }
            }
        }
    }

    /**
     * Strips removed VEs from max-demand AEs and reissues them with the same demand only when
     * other VEs remain. No coalescing VE is put in place of the removed ones.
     */
    private void handleMaxDemandAEs(SAAdviceRepository compressedAr, Set<VirtualEntityID> removedVEIds) {
        Set<AdviceElement> newAEs = new HashSet<AdviceElement>();
        Set<AdviceElement> allTheseAEs =
                compressedAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                             new AdviceElementType[] { AdviceElementType.MAX_DEMAND_AE }),
                                               removedVEIds, null, null);
        for (AdviceElement nextAe : allTheseAEs) {
            Set<VirtualEntityID> veAESet = nextAe.getVirtualEntityIDs();
            if (veAESet.removeAll(removedVEIds)) {
                compressedAr.uninstall(nextAe);
                if (!veAESet.isEmpty()) {
                    newAEs.add(_aefs.getMaxResourceDemandAE(nextAe.getAdviceRigor(), COMPRESS_ADVISOR_ID, veAESet,
                                                            nextAe.getReason() + COALESCED_VE_SET_MODIFIED_REASON,
                                                            ((ResourceDemandAdviceElement) nextAe).getResourceDemand()));
                }
            }
        }
        compressedAr.installAll(newAEs);
    }

    /**
     * Strips removed VEs from unplacement AEs and reissues them only when other VEs remain. No
     * coalescing VE is put in place of the removed ones.
     */
    private void handleUnplaceAEs(SAAdviceRepository compressedAr, Set<VirtualEntityID> removedVEIds) {
        Set<AdviceElement> newAEs = new HashSet<AdviceElement>();
        Set<AdviceElement> allTheseAEs =
                compressedAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                             new AdviceElementType[] { AdviceElementType.VE_UNPLACEMENT_AE }),
                                               removedVEIds, null, null);
        for (AdviceElement nextAe : allTheseAEs) {
            Set<VirtualEntityID> veAESet = nextAe.getVirtualEntityIDs();
            if (veAESet.removeAll(removedVEIds)) {
                compressedAr.uninstall(nextAe);
                if (!veAESet.isEmpty()) {
                    newAEs.add(_aefs.getMustUnplaceVirtualEntityAdviceElement(nextAe.getAdviceRigor(), COMPRESS_ADVISOR_ID, veAESet,
                                                                              nextAe.getReason()
                                                                                      + COALESCED_VE_SET_MODIFIED_REASON));
                }
            }
        }
        compressedAr.installAll(newAEs);
    }

    /**
     * Replaces removed VEs in every placement AE with their coalescing VE, and lets each VE appear
     * in only one reissued AE. Take AE1 = {A,B,X} and AE2 = {C,Y}, with A, B and C merged into K.
     * AE1 becomes {X,K}, and AE2 becomes {Y,K} minus the already handled {X,K}, which is {Y}. AEs
     * with no removed VE keep their original form and are not checked against this set.
     */
    private void handlePlacementAEs(SAAdviceRepository compressedAr, Set<VirtualEntityID> removedVEIds,
                                    Map<VirtualEntityID, SACoalescingVirtualEntityID> replacingVEMap) {
        Set<AdviceElement> newAEs = new HashSet<AdviceElement>();
        Set<AdviceElement> allTheseAEs =
                compressedAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                             new AdviceElementType[] { AdviceElementType.VE_PLACEMENT_AE }), null,
                                               null, null);
        // Keeps a VE from being added to more than one placement AE
        Set<VirtualEntityID> alreadyHandledVes = new HashSet<VirtualEntityID>();
        for (AdviceElement nextAe : allTheseAEs) {
            Set<VirtualEntityID> veAESet = nextAe.getVirtualEntityIDs();
            // The removed members are captured before removeAll, because they are needed
            // afterwards to find their coalescing IDs.
            Set<VirtualEntityID> removedSet = new HashSet<VirtualEntityID>(veAESet);
            removedSet.retainAll(removedVEIds);
            if (veAESet.removeAll(removedVEIds)) {
                compressedAr.uninstall(nextAe);
                for (VirtualEntityID nextRemoved : removedSet) {
                    VirtualEntityID replacingVeId = replacingVEMap.get(nextRemoved);
                    veAESet.add(replacingVeId);
                }
                veAESet.removeAll(alreadyHandledVes);
                if (veAESet.size() > 0) {
                    newAEs.add(_aefs.getMustPlaceVirtualEntityAdviceElement(nextAe.getAdviceRigor(), COMPRESS_ADVISOR_ID, veAESet,
                                                                            nextAe.getReason()
                                                                                    + COALESCED_VE_SET_MODIFIED_REASON));
                    alreadyHandledVes.addAll(veAESet);
                }
            }
        }
        compressedAr.installAll(newAEs);
    }

    /**
     * Strips removed VEs from lock AEs and reissues them when others remain. It then always adds
     * one REQUIRE lock covering every coalescing VE, so the inner adapter keeps them where they
     * are.
     */
    private void handleLockAEs(SAAdviceRepository compressedAr, Set<VirtualEntityID> removedVEIds,
                               Set<VirtualEntityID> replacingVEIds) {
        Set<AdviceElement> newAEs = new HashSet<AdviceElement>();
        Set<AdviceElement> allTheseAEs =
                compressedAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                             new AdviceElementType[] { AdviceElementType.LOCKED_VE_AE }),
                                               removedVEIds, null, null);
        for (AdviceElement nextAe : allTheseAEs) {
            Set<VirtualEntityID> veAESet = nextAe.getVirtualEntityIDs();
            if (veAESet.removeAll(removedVEIds)) {
                compressedAr.uninstall(nextAe);
                if (!veAESet.isEmpty()) {
                    newAEs.add(_aefs.getLockedVirtualEntityAE(nextAe.getAdviceRigor(), COMPRESS_ADVISOR_ID, veAESet,
                                                              nextAe.getReason() + COALESCED_VE_SET_MODIFIED_REASON));
                }
            }
        }
        newAEs.add(_aefs.getLockedVirtualEntityAE(AdviceRigorType.REQUIRE, COMPRESS_ADVISOR_ID, replacingVEIds,
                                                  REPLACING_VE_SET_LOCK_REASON));
        compressedAr.installAll(newAEs);
    }

    /**
     * Rewrites may-not-locate AEs that name a removed VE. The VE set is rewritten as in the
     * collocation handler, while the AE's PE set and evacuation flag are kept.
     */
    private void handleAntiLocationsAEs(SAAdviceRepository compressedAr, Set<VirtualEntityID> removedVEIds,
                                        Set<VirtualEntityID> resilientVEIDs,
                                        Map<VirtualEntityID, SACoalescingVirtualEntityID> replacingVEMap) {
        Set<AdviceElement> newAEs = new HashSet<AdviceElement>();
        Set<AdviceElement> allTheseAEs =
                compressedAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                             new AdviceElementType[] { AdviceElementType.MAY_NOT_LOCATE_AE }),
                                               removedVEIds, null, null);
        for (AdviceElement nextAe : allTheseAEs) {
            Set<VirtualEntityID> veAESet = getAeVeIdsAugmentedWithResiliency(nextAe, resilientVEIDs, replacingVEMap);
            if (veAESet.removeAll(removedVEIds)) {
                compressedAr.uninstall(nextAe);
                if (!veAESet.isEmpty()) {
                    newAEs.add(_aefs.getMayNotLocateAE(nextAe.getAdviceRigor(), COMPRESS_ADVISOR_ID, nextAe.getPhysicalEntityIDs(), veAESet,
                                                       nextAe.getReason() + COALESCED_VE_SET_MODIFIED_REASON,
                                                       (((MayNotLocateAdviceElement) nextAe).isEvac())));
                }
            }
        }
        compressedAr.installAll(newAEs);
    }

    /**
     * Returns the AE's VE set with the coalescing ID added for each member that is both in
     * resilientVEIDs and in the map. Callers then remove all removed VEs, so such a member is
     * swapped for its coalescing VE, while any other removed member is simply dropped.
     */
    private Set<VirtualEntityID> getAeVeIdsAugmentedWithResiliency(AdviceElement theAe, Set<VirtualEntityID> resilientVEIDs,
                                                                   Map<VirtualEntityID, SACoalescingVirtualEntityID> replacingVEMap) {
        Set<VirtualEntityID> veAERelevantSet = theAe.getVirtualEntityIDs();
        Set<VirtualEntityID> veAERelevantResilientSet = new HashSet<VirtualEntityID>(veAERelevantSet);
        veAERelevantResilientSet.retainAll(resilientVEIDs);
        for (VirtualEntityID nextResilientRelevantVeId : veAERelevantResilientSet) {
            VirtualEntityID coalescedVeId = replacingVEMap.get(nextResilientRelevantVeId);
            if (coalescedVeId != null) {
                veAERelevantSet.add(coalescedVeId);
            }
        }
        return veAERelevantSet;
    }

    /**
     * Copies the IDs into a TreeSet typed as VirtualEntityID, which keeps the natural ordering of
     * the IDs.
     */
    private SortedSet<VirtualEntityID> toVEISSet(Set<SAVirtualEntityID> lockedVes) {
        SortedSet<VirtualEntityID> retSet = new TreeSet<VirtualEntityID>();
        for (VirtualEntityID next : lockedVes) {
            retSet.add(next);
        }
        return retSet;
    }

    /**
     * Keeps the placement elements whose VE is hard-locked. The cast requires every element on the
     * PE to carry an SAVirtualEntityID.
     */
    private Set<PlacementElement> getLockedPelOnly(Set<PlacementElement> theLocalPelSet,
                                                   Set<VirtualEntityID> hardLockedVEIDs) {
        Set<PlacementElement> lockedPELs = new HashSet<PlacementElement>();
        for (PlacementElement nextPel : theLocalPelSet) {
            SAVirtualEntityID nextVe = (SAVirtualEntityID) nextPel.getVEID();
            if (hardLockedVEIDs.contains(nextVe)) {
                lockedPELs.add(nextPel);
            }
        }
        return lockedPELs;
    }

    /**
     * Collects the VEs named by lock AEs of REQUIRE rigor only; locks of other rigor do not count.
     * It returns a union, so a VE named by several lock AEs is counted once against the threshold.
     */
    protected Set<VirtualEntityID> getHardLockedVEIDs(AdviceRepository ar) {
        Set<VirtualEntityID> retVEIDs = new HashSet<VirtualEntityID>();
        Set<AdviceElement> softLockedAEs =
                ar.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                   new AdviceElementType[] { AdviceElementType.LOCKED_VE_AE }), null, null,
                                     null,
                                     SetUtil.setOf(AdviceRigorType.class,
                                                   new AdviceRigorType[] { AdviceRigorType.REQUIRE }));
        for (AdviceElement ae : softLockedAEs) {
            retVEIDs.addAll(ae.getVirtualEntityIDs());
        }
        return retVEIDs;
    }

    /**
     * Rebuilds context advice so each coalescing VE carries its members' summed weight. For
     * example, in context web with A 0.5, B 0.25 and X 1.0, and A and B merged into K, the result
     * is K 0.75 and X 1.0. Every context AE is uninstalled and regenerated from the merged maps,
     * including contexts that had no compressed VE.
     */
    private void handleContextAEs(String REMOVED_REASON, String ADDED_REASON, SAAdviceRepository compressedAr,
                                  Map<PhysicalEntityID, SACoalescingVirtualEntityID> replacingPEMap,
                                  Map<VirtualEntityID, SACoalescingVirtualEntityID> replacingVEMap, Placement currentPlacement) {
        // Rebuild all context AEs, replacing coalesced VEs by their coalescing VE
        final String METHOD = "handleContextAEs";
        Set<AdviceElement> contextAEs =
                compressedAr.getAdviceElements(SetUtil.setOf(AdviceElementType.class,
                                                             new AdviceElementType[] { AdviceElementType.VE_CONTEXT_AE }), null,
                                               null, null);
        Set<VEContextAdviceElement> ctxAes = new HashSet<VEContextAdviceElement>();
        for (AdviceElement nextCtxAe : contextAEs) {
            ctxAes.add((VEContextAdviceElement) nextCtxAe);
        }
        Set<VirtualEntityID> coalescedVeSet = replacingVEMap.keySet();
        // The context AEs are first folded into one map per context name, from VE to weight.
        Map<String, Map<VirtualEntityID, Float>> ctxAEMap = AdviceUtil.aggregateVeContextAEs(ctxAes, sLOGGER, METHOD);
        final Map<String, Map<VirtualEntityID, Float>> coalescedCtxAEMap =
                new HashMap<String, Map<VirtualEntityID, Float>>();
        for (String nextCtx : ctxAEMap.keySet()) {
            Map<VirtualEntityID, Float> currentMap = ctxAEMap.get(nextCtx);
            Set<VirtualEntityID> currentCtxVeSet = currentMap.keySet();
            final Set<VirtualEntityID> myCoalescedVes = new HashSet<VirtualEntityID>(currentCtxVeSet);
            myCoalescedVes.retainAll(coalescedVeSet);
            if (myCoalescedVes.size() > 0) {
                Map<VirtualEntityID, Float> replacingMap = new HashMap<VirtualEntityID, Float>();
                for (VirtualEntityID nextVeId : currentCtxVeSet) {
                    Float currentWeight = currentMap.get(nextVeId);
                    VirtualEntityID key;
                    if (coalescedVeSet.contains(nextVeId)) {
                        key = replacingVEMap.get(nextVeId);
                    } else {
                        key = nextVeId;
                    }
                    // When several members map to the same coalescing VE, their weights are added
                    // under that VE's key, starting from zero.
                    Float currentVal = replacingMap.get(key);
                    if (currentVal == null) {
                        currentVal = 0F;
                    }
                    replacingMap.put(key, currentVal + currentWeight);
                }
                coalescedCtxAEMap.put(nextCtx, replacingMap);
            } else {
                coalescedCtxAEMap.put(nextCtx, ctxAEMap.get(nextCtx));
            }
        }
        // The old context AEs are uninstalled before the regenerated ones are installed.
        compressedAr.uninstallAll(contextAEs);
        Set<AdviceElement> newCtxAeSet =
                AdviceUtil.generateCtxAEsfromMap(_aefs, COMPRESS_ADVISOR_ID, coalescedCtxAEMap, sLOGGER);
        compressedAr.installAll(newCtxAeSet);
    }
}
