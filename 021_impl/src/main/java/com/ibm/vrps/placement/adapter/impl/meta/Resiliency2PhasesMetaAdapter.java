/*
 * Wraps an inner placement adapter and adds a two-phase pass for virtual entities under a
 * WANT-rigor lock advice when the resiliency goal is requested. computePlacement chooses the path;
 * in phase one, attemptShadowFirstPhase turns those soft locks into one REQUIRE lock and runs the
 * inner adapter. getShadowTwoPhasesPlacement then validates that result. If shadow relocation is
 * not allowed, validateShadowsInPlacement strips shadow elements from hosts that break hard
 * constraints; otherwise a failed validation falls back to shadowSecondPhase, which reruns the
 * inner adapter with the original advice. The computation phase stored in the job context is
 * shared state: the phase methods overwrite it, and computePlacement puts back the value it saw on
 * entry.
 */
package com.ibm.vrps.placement.adapter.impl.meta;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.context.CancelPlanReservationContext;
import com.ibm.ensemble.common.context.CheckComplianceContext;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.advice.impl.standalone.SAAdviceRepository;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementAdapter;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.ValidationEngine;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;
import com.ibm.vrps.placement.ha.iface.SimpleShadowVE;
import com.ibm.vrps.util.AdviceUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * Resiliency placement adapter, deals with the resiliency specific advice. It
 * calls the inner placement adapter.
 */
public class Resiliency2PhasesMetaAdapter extends BaseMetaAdapter implements PlacementAdapter {

    static final Class<Resiliency2PhasesMetaAdapter> sCLASS = 
			Resiliency2PhasesMetaAdapter.class;
    
    static final String CLASSNAME = 
			Resiliency2PhasesMetaAdapter.sCLASS.getName(); 
    
    static final Logger sLOGGER = 
			Logger.getLogger("vsilogger.debug"); 
    
    /**
     * Advisor identity recorded on the REQUIRE lock advice element that phase one installs.
     */
    protected final AdvisorID _advisorId = new SAAdvisorID("RESILIENCY_2PHASES_META_ADAPTER");
    protected IAdviceElementFactoryService _aefs;
    protected ValidationEngine _valEng;
    /**
     * Reason text carried by the phase one REQUIRE lock advice element.
     */
    protected final String RESILIENCY_LOCK_FIRST_LOCK_REASON = "Resiliency first phase mandatory lock of soft locked shadows";
    /**
     * Both services are fetched from ServicesFactory once, here, and reused for every call on this
     * instance.
     */
    public Resiliency2PhasesMetaAdapter(PlacementAdapter innerAdapter) {
        super(innerAdapter);
        _aefs = ServicesFactory.getAdviceElementFactory();
        _valEng = ServicesFactory.getValidationEngine();
    }

    /**
     * Compute a placement taking into account resiliency advice. When the
     * resiliency goal is requested and soft-locked shadows exist, the two
     * phases shadow placement is attempted; otherwise the call is passed
     * unchanged to the inner adapter.
     */
    @Override
    public Placement computePlacement(IJobContext jobContext, Context planContext, AdviceRepository ar, Environment env,
            Set<IPlacementService.OptimizationGoal> optimizationGoals) {
        final String METHOD = "computePlacement";
        Logger essentialLogger = jobContext.getLogger();
        essentialLogger.finer("2PhasesResiliency " + METHOD + " entry");
        Placement targetPlacement = null;
        // Collects the IDs of virtual entities tied to a LOCKED_VE_AE advice element of WANT
        // rigor; these are the soft locks that phase one hardens.
        final Set<VirtualEntityID> softLockedShadowsVEIDs = AdviceUtil.getAERelatedVEIDs(ar,
                SetUtil.createSetContaining(AdviceElementType.LOCKED_VE_AE),
                SetUtil.createSetContaining(AdviceRigorType.WANT), true);
        // Read before any phase method changes it, so it can be written back after the two-phase
        // pass.
        final JobUtilities.TASK_PHASE initialPhase = JobUtilities.getComputationPhase(jobContext);
        // All four conditions must hold: resiliency goal requested, not already in phase two, a
        // non-empty soft-lock set, and not a cancel-reservation context. For example, a request
        // with the resiliency goal but no WANT lock advice goes straight to the inner adapter.
        if ((optimizationGoals.contains(IPlacementService.RESILIENCY_GOAL)
                && !initialPhase.equals(JobUtilities.TASK_PHASE.COMPUTATION_PHASE_TWO))
                && softLockedShadowsVEIDs != null && softLockedShadowsVEIDs.size() != 0
                && !(planContext instanceof CancelPlanReservationContext)) {

            // The phase methods leave the job context in COMPUTATION_PHASE_ONE_SHADOW1 or
            // COMPUTATION_PHASE_ONE_SHADOW2, hence the restore right after.
            targetPlacement = getShadowTwoPhasesPlacement(ar, softLockedShadowsVEIDs, jobContext, planContext, env,
                    optimizationGoals);
            // restore the phase changed by the shadow phases
            JobUtilities.setComputationPhase(jobContext, initialPhase);

        } else {
            targetPlacement = this._innerAdapter.computePlacement(jobContext, planContext, ar, env, optimizationGoals);
        }
        essentialLogger.finer("2PhasesResiliency " + METHOD + " exit");
        return targetPlacement;
    }

    /**
     * Returns the proposal object itself when it passes hard-constraint validation; otherwise
     * returns a new placement from which shadow elements on offending hosts are removed.
     */
    private ResilientPlacement validateShadowsInPlacement(IJobContext jobContext, Context planContext, Environment env,
            ResilientPlacement proposedTargetPlacement, AdviceRepository ar) {
        Logger essentialLogger = jobContext.getLogger();
        try {
            _valEng.validatePlacement (null,
                                        planContext,
                                        proposedTargetPlacement,
                                        env.getPlacement(),
                                        new HashSet<>(),
                                        env,
                                        ar,
                                        true, // hard constraint validation only
                                        false, // exclude software concurrency                                        
                                        false);
            essentialLogger.finer("Proposed two phases target placement validated !"+proposedTargetPlacement);
            return proposedTargetPlacement;
        } catch (InvalidPlacementException ipe) {
            // Unions the physical entities named by every hard violation, skipping violations
            // whose entity set is null.
            Set<PhysicalEntityID> badHostSet = new HashSet<PhysicalEntityID>();
            for (AdviceElementViolation nextViolation : ipe.getAEHardViolations()) {
                Set<PhysicalEntityID> nextSet = nextViolation.getPhysicalEntityIDs();
                if (nextSet != null) {
                    badHostSet.addAll(nextSet);
                }
            }
            // All removals go to this new SAResilientPlacement built from the proposal and the
            // environment name, and this object is what the method returns.
            SAResilientPlacement modifiedPlacement = new SAResilientPlacement(proposedTargetPlacement, env.getEnvironmentName());
            // Elements on offending hosts are gathered into a separate set before any removal is
            // made.
            Set<PlacementElement> inBadHosts = new HashSet<PlacementElement>();
            for (PhysicalEntityID nextBadHost : badHostSet) {
                inBadHosts.addAll(modifiedPlacement.getPlacementElementsByPE(nextBadHost));
            }
            VirtualConfiguration vc = env.getVirtualConfiguration();
            for (PlacementElement nextPel : inBadHosts) {
                VirtualEntity nextVe = vc.getVE(nextPel.getVEID());
                // Only SimpleShadowVE elements are removed. If host H1 violates and holds shadow S
                // and ordinary entity V, S is dropped and V stays on H1.
                if (nextVe instanceof SimpleShadowVE) {
                    try {
                        modifiedPlacement.removePlacementElement(nextPel, false);
                    } catch (ProjectableEnvironment.ElementDoesNotExistException dnee) {
                        // SHOULD NEVER HAPPEN
                    }
                }
            }
            essentialLogger.finer("Proposed two phases target placement not validated !"+proposedTargetPlacement
                    +" list of bad hosts "+SetUtil.stringify(badHostSet)+" returned placement = "+modifiedPlacement);
            return modifiedPlacement;
        }
    }

    private Placement getShadowTwoPhasesPlacement(AdviceRepository ar, Set<VirtualEntityID> softLockedShadowsVEIDs,
            IJobContext jobContext, Context planContext, Environment env,
            Set<IPlacementService.OptimizationGoal> optimizationGoals) {
        final String METHOD = "getShadowTwoPhasesPlacement";
        Logger essentialLogger = jobContext.getLogger();
        essentialLogger.finer("Shadow LockFirst" + " PHASE I attempted ");
        // Runs phase one: soft locks become one REQUIRE lock before the inner adapter computes.
        Placement targetPlacement = attemptShadowFirstPhase(jobContext, planContext,
                softLockedShadowsVEIDs, env, ar, optimizationGoals);
        boolean fullValidation;
        // When shadow relocation is not authorised there is no second phase. The phase one result
        // is only hard-validated and trimmed of shadows on violating hosts.
        if (!JobUtilities.isShadowPhaseTwoAllowed(jobContext)) {
            essentialLogger.finer("LockFirst OVERRIDE - shadow relocations are not authorized,"
                    + " return the PHASE I placement after checking that the shadow placement is authorized");
            // The cast cannot fail here, since attemptShadowFirstPhase already returns a
            // ResilientPlacement.
            return validateShadowsInPlacement(jobContext, planContext, env,
                    (ResilientPlacement) targetPlacement, ar);
        }
        // Validate placement result - first phase
        try {
            // True only for check-compliance or cancel-reservation contexts, and passed as the
            // ninth validation argument.
            fullValidation = planContext instanceof CheckComplianceContext
                    || planContext instanceof CancelPlanReservationContext;
            // Perform a full validation in the case of the check compliance context
            // or of the cancel plan reservation context, otherwise Perform partial validation
            _valEng.validatePlacement (null,
                                        planContext,
                                        (ResilientPlacement) targetPlacement,
                                        env.getPlacement(),
                                        new HashSet<>(),
                                        env,
                                        ar,
                                        false, // hard constraint validation only
                                        fullValidation, // exclude software concurrency
                                        false);
            // On success the phase one placement is returned as is, with the job still marked
            // COMPUTATION_PHASE_ONE_SHADOW1 until computePlacement restores the entry phase.
            essentialLogger.finer("Shadow LockFirst PHASE I_Shadow1 - Validated");
            return targetPlacement;
        } catch (InvalidPlacementException ipe) {
            // Any validation failure discards the phase one placement entirely rather than
            // repairing it.
            essentialLogger.finer("Shadow LockFirst PHASE I_Shadow1 - Validation failure - "
                    + " second resiliency phase attempted ");
            // The caught exception is not inspected; the second phase recomputes from scratch.
            return shadowSecondPhase(jobContext, planContext,
                    softLockedShadowsVEIDs, env, ar, optimizationGoals);
        }

    }

    /**
     * The Lockfirst Shadow second phase handling  precondition: the first phase
     * has been attempted unsuccessfully
     */
    private Placement shadowSecondPhase(IJobContext jobContext, Context planContext,
            Set<VirtualEntityID> softLockedShadowsVEIDs,
            Environment env, AdviceRepository ar,
            Set<IPlacementService.OptimizationGoal> optimizationGoals) {
        Logger essentialLogger = jobContext.getLogger();
        essentialLogger.finer("Shadow LockFirst PHASE II - back to initial soft locking the shadow VEs");
        // Setting COMPUTATION_PHASE_ONE_SHADOW2 in the job context before the call lets the inner
        // adapter read which phase it is in.
        JobUtilities.setComputationPhase(jobContext,
                JobUtilities.TASK_PHASE.COMPUTATION_PHASE_ONE_SHADOW2);
        // Passes the caller's original repository, not the phase one repository, so the WANT locks
        // apply again exactly as first requested.
        return this._innerAdapter.computePlacement(jobContext, planContext, ar, env, optimizationGoals);
    }

    /**
     * The Lockfirst Shadow first phase attempt:  - install the required shadow
     * VE locks - trigger a placement computation with the inner adapter
     */
    private ResilientPlacement attemptShadowFirstPhase(IJobContext jobContext, Context planContext,
            Set<VirtualEntityID> softLockedShadowsVEIDs, Environment env,
            AdviceRepository ar, Set<IPlacementService.OptimizationGoal> optimizationGoals) {
        Logger essentialLogger = jobContext.getLogger();
        essentialLogger.finer("Shadow LockFirst PHASE I - Hard locking all soft-locked shadow VEs");
        // Stored in the job context before the inner call so the inner adapter sees
        // COMPUTATION_PHASE_ONE_SHADOW1.
        JobUtilities.setComputationPhase(jobContext,
                JobUtilities.TASK_PHASE.COMPUTATION_PHASE_ONE_SHADOW1);
        // The lock changes are made through saar only; the second phase later uses the original
        // ar, not saar.
        SAAdviceRepository saar = new SAAdviceRepository(ar);
        // One REQUIRE lock advice element covers every soft-locked entity ID, tagged with this
        // adapter's advisor ID and reason text.
        saar.install(_aefs.getLockedVirtualEntityAE(AdviceRigorType.REQUIRE, this._advisorId,
                softLockedShadowsVEIDs,
                RESILIENCY_LOCK_FIRST_LOCK_REASON));
        // Uninstalls the WANT LOCKED_VE_AE elements taken from the original repository. This
        // leaves the new REQUIRE element as the lock advice for those entities in saar.
        saar.uninstallAll(ar.getAdviceElements(
                                              SetUtil.createSetContaining(AdviceElementType.LOCKED_VE_AE),
                                              null, null, null, SetUtil.createSetContaining(AdviceRigorType.WANT)));
        // The inner adapter's result is cast to ResilientPlacement; any other Placement type would
        // raise ClassCastException here.
        return (ResilientPlacement) this._innerAdapter.computePlacement(
                jobContext, planContext,
                saar, env, optimizationGoals);
    }
}
