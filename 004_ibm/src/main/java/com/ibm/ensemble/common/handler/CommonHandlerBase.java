/*
 * Adapts the generic RegisteredHandler callbacks into one abstract hook per kind of plan and per
 * kind of operation. Each plan callback reads the plan's Context, tests its type with instanceof
 * in a fixed order, pulls out an id (and, before a state change, the assumed and target states)
 * and forwards to the matching abstract method. Each step callback does the same on the
 * Operation's concrete type, unpacking environment, virtual entity, target physical entity and
 * allocation where that operation has them. All eight dispatchers are synchronized on the
 * instance, so calls made through them into one handler's hooks run one at a time. An unknown
 * context or operation raises HandlerException from the callbacks that declare it and
 * RuntimeException from the two result callbacks.
 */
package com.ibm.ensemble.common.handler;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.planning.operation.common.iface.CreateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RelocateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoteRestartVEOperation;
import com.ibm.avsm.planning.operation.common.iface.RemoveVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnEncapsulateVEOperation;
import com.ibm.avsm.planning.operation.common.iface.UnplaceVEOperation;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.context.EvacuationContext;
import com.ibm.ensemble.common.context.OptimizationContext;
import com.ibm.ensemble.common.context.RemoveContext;
import com.ibm.ensemble.common.context.StateChangeContext;
import com.ibm.ensemble.common.context.TargetedRelocationContext;
import com.ibm.ensemble.common.context.UrgentEvacuationContext;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Holds no instance state of its own; a subclass supplies getHandlerId, getHandlerApplicability
 * and every abstract hook below, and the synchronized dispatchers lock on that subclass instance.
 */
public abstract class CommonHandlerBase implements RegisteredHandler
{
    static final Class<CommonHandlerBase> sCLASS = CommonHandlerBase.class;
    static final String               CLASSNAME = sCLASS.getSimpleName();
    /**
     * Static and not final, so the logger is shared by every handler instance and can be
     * reassigned; it is looked up by the category name "vsilogger.debug".
     */
    static Logger                     sLOGGER   = Logger.getLogger("vsilogger.debug");

    @Override
    public synchronized void prePlacementPlan(final Plan thePlan) throws HandlerException
    {
        // The same context-type routing is repeated in postPlacementPlan, planRecover and
        // planResult, so a new context kind has to be added to all four to reach its hooks in
        // every phase.
        final Context ctx = thePlan.getContext();
        // Urgent evacuation is tested first, so a context that is also an instance of one of the
        // optimization-group types still goes to the urgent hooks; moving this branch lower would
        // change that routing.
        if (ctx instanceof UrgentEvacuationContext)
        {
            preUrgentEvacPlan(thePlan);
        }
        else if ((ctx instanceof OptimizationContext) || (ctx instanceof EvacuationContext)
                || (ctx instanceof TargetedRelocationContext))
        {
            // Optimization, evacuation and targeted relocation share one set of hooks that receive
            // only the plan, so any ids those hooks need must be read from the plan itself.
            preOptimizationPlan(thePlan);
        }
        else if (ctx instanceof DeployContext)
        {
            final DeployContext depCtx = (DeployContext) ctx;
            // Deploy hooks are keyed by the VSG id taken from the deploy context.
            preDeployPlan(depCtx.getVsgId(), thePlan);
        }
        else if (ctx instanceof RemoveContext)
        {
            final RemoveContext remCtx = (RemoveContext) ctx;
            // Remove hooks are keyed by the id of the context's VSC info; getVscInfo() is
            // dereferenced directly, so the context must carry that info.
            preRemovePlan(remCtx.getVscInfo().getId(), thePlan);
        }
        else if (ctx instanceof StateChangeContext)
        {
            final StateChangeContext stateChangeCtx = (StateChangeContext) ctx;

            // Only the pre-plan state change hook receives the assumed current and target states;
            // the post, recover and result hooks get just the VSG id.
            preStateChangePlan(stateChangeCtx.getVsgId(), stateChangeCtx.getAssumedCurrentState(),
                    stateChangeCtx.getTargetState(), thePlan);
        }
        else
        {
            // A null context fails every instanceof test and also lands here, with "null" in the
            // message; the pre-plan phase reports FAILED_SAFE, while the post-plan and recover
            // phases report FAILED_UNSAFE for the same case.
            throw new HandlerException(
                    getHandlerId(),
                    PivotException.ExecutionPoint.PRE_PLAN,
                    StepStatus.FAILED_SAFE,
                    "Unknown plan context: " + ctx);
        }
    }

    /**
     * Runs the post-plan hooks with the same context order as prePlacementPlan; for example, a
     * DeployContext with VSG id "g1" ends in postDeployPlan("g1", thePlan).
     */
    @Override
    public synchronized void postPlacementPlan(final Plan thePlan) throws HandlerException
    {
        final Context ctx = thePlan.getContext();
        if (ctx instanceof UrgentEvacuationContext)
        {
            postUrgentEvacPlan(thePlan);
        }
        else if ((ctx instanceof OptimizationContext) || (ctx instanceof EvacuationContext)
                || (ctx instanceof TargetedRelocationContext))
        {
            postOptimizationPlan(thePlan);
        }
        else if (ctx instanceof DeployContext)
        {
            final DeployContext depCtx = (DeployContext) ctx;
            postDeployPlan(depCtx.getVsgId(), thePlan);
        }
        else if (ctx instanceof RemoveContext)
        {
            final RemoveContext remCtx = (RemoveContext) ctx;
            postRemovePlan(remCtx.getVscInfo().getId(), thePlan);
        }
        else if (ctx instanceof StateChangeContext)
        {
            final StateChangeContext chgCtx = (StateChangeContext) ctx;
            postStateChangePlan(chgCtx.getVsgId(), thePlan);
        }
        else
        {
            // Marked with the POST_PLAN execution point and FAILED_UNSAFE, unlike the FAILED_SAFE
            // status used before the plan.
            throw new HandlerException(
                    getHandlerId(),
                    PivotException.ExecutionPoint.POST_PLAN,
                    StepStatus.FAILED_UNSAFE,
                    "Unknown plan context: " + ctx);
        }
    }

    /**
     * Routes a plan being recovered to its recover hook; any HandlerException from the hook
     * propagates to the caller unchanged.
     */
    @Override
    public synchronized void planRecover(final Plan thePlan) throws HandlerException
    {
        final Context ctx = thePlan.getContext();
        if (ctx instanceof UrgentEvacuationContext)
        {
            recoverUrgentEvacPlan(thePlan);
        }
        else if ((ctx instanceof OptimizationContext) || (ctx instanceof EvacuationContext)
                || (ctx instanceof TargetedRelocationContext))
        {
            recoverOptimizationPlan(thePlan);
        }
        else if (ctx instanceof DeployContext)
        {
            final DeployContext depCtx = (DeployContext) ctx;
            recoverDeployPlan(depCtx.getVsgId(), thePlan);
        }
        else if (ctx instanceof RemoveContext)
        {
            final RemoveContext remCtx = (RemoveContext) ctx;
            recoverRemovePlan(remCtx.getVscInfo().getId(), thePlan);
        }
        else if (ctx instanceof StateChangeContext)
        {
            final StateChangeContext chgCtx = (StateChangeContext) ctx;
            recoverStateChangePlan(chgCtx.getVsgId(), thePlan);
        }
        else
        {
            // Same failure shape as postPlacementPlan, but tagged with the RECOVER_PLAN execution
            // point.
            throw new HandlerException(
                    getHandlerId(),
                    PivotException.ExecutionPoint.RECOVER_PLAN,
                    StepStatus.FAILED_UNSAFE,
                    "Unknown plan context: " + ctx);
        }
    }

    /**
     * Declares no checked exception, so the result hooks cannot throw HandlerException and an
     * unknown context can only be reported as an unchecked exception.
     */
    @Override
    public synchronized void planResult(final Plan thePlan)
    {
        final Context ctx = thePlan.getContext();
        if (ctx instanceof UrgentEvacuationContext)
        {
            resultUrgentEvacPlan(thePlan);
        }
        else if ((ctx instanceof OptimizationContext) || (ctx instanceof EvacuationContext)
                || (ctx instanceof TargetedRelocationContext))
        {
            resultOptimizationPlan(thePlan);
        }
        else if (ctx instanceof DeployContext)
        {
            final DeployContext depCtx = (DeployContext) ctx;
            resultDeployPlan(depCtx.getVsgId(), thePlan);
        }
        else if (ctx instanceof RemoveContext)
        {
            final RemoveContext remCtx = (RemoveContext) ctx;
            resultRemovePlan(remCtx.getVscInfo().getId(), thePlan);
        }
        else if (ctx instanceof StateChangeContext)
        {
            final StateChangeContext chgCtx = (StateChangeContext) ctx;
            resultStateChangePlan(chgCtx.getVsgId(), thePlan);
        }
        else
        {
            throw new RuntimeException("Unknown plan context: " + ctx);
        }
    }

    /**
     * Create, relocate and remote restart pass target physical entity and allocation; unplace and
     * unencapsulate pass only environment and virtual entity id.
     */
    @Override
    public synchronized void prePlacementStep(final Operation nextOp) throws HandlerException
    {
        if (nextOp instanceof CreateVEOperation)
        {
            final CreateVEOperation op = (CreateVEOperation) nextOp;
            preCreateStep(
                    op.getEnvironment(),
                    op.getVEID(),
                    op.getTargetPEID(),
                    op.getAllocation(),
                    op);
        }
        else if (nextOp instanceof RelocateVEOperation)
        {
            final RelocateVEOperation op = (RelocateVEOperation) nextOp;
            preRelocateStep(
                    op.getEnvironment(),
                    op.getVEID(),
                    op.getTargetPEID(),
                    op.getAllocation(),
                    op);
        }
        else if (nextOp instanceof UnplaceVEOperation)
        {
            final UnplaceVEOperation op = (UnplaceVEOperation) nextOp;
            preRemoveStep(op.getEnvironment(), op.getVEID(), op);
        }
        else if (nextOp instanceof UnEncapsulateVEOperation)
        {
            final UnEncapsulateVEOperation op = (UnEncapsulateVEOperation) nextOp;
            preUnEncapsulateStep(op.getEnvironment(), op.getVEID(), op);
        }
        else if (nextOp instanceof RemoteRestartVEOperation)
        {
            final RemoteRestartVEOperation op = (RemoteRestartVEOperation) nextOp;
            preRemoteRestartStep(
                    op.getEnvironment(),
                    op.getVEID(),
                    op.getTargetPEID(),
                    op.getAllocation(),
                    op);

        }
        else
        {
            // A null operation fails every instanceof test and ends here; the pre-step phase
            // reports FAILED_SAFE, whereas post-step and recover-step report FAILED_UNSAFE.
            throw new HandlerException(
                    getHandlerId(),
                    PivotException.ExecutionPoint.PRE_STEP,
                    StepStatus.FAILED_SAFE,
                    "Unknown operation class: " + nextOp);
        }
    }

    /**
     * Same unpacking as prePlacementStep, except that removal is matched on RemoveVEOperation.
     */
    @Override
    public synchronized void postPlacementStep(final Operation nextOp) throws HandlerException
    {
        if (nextOp instanceof CreateVEOperation)
        {
            final CreateVEOperation op = (CreateVEOperation) nextOp;
            postCreateStep(
                    op.getEnvironment(),
                    op.getVEID(),
                    op.getTargetPEID(),
                    op.getAllocation(),
                    op);
        }
        else if (nextOp instanceof RelocateVEOperation)
        {
            final RelocateVEOperation op = (RelocateVEOperation) nextOp;
            postRelocateStep(
                    op.getEnvironment(),
                    op.getVEID(),
                    op.getTargetPEID(),
                    op.getAllocation(),
                    op);
        }
        else if (nextOp instanceof RemoveVEOperation)
        {
            final RemoveVEOperation op = (RemoveVEOperation) nextOp;
            postRemoveStep(op.getEnvironment(), op.getVEID(), op);
        }
        else if (nextOp instanceof UnEncapsulateVEOperation)
        {
            final UnEncapsulateVEOperation op = (UnEncapsulateVEOperation) nextOp;
            postUnEncapsulateStep(op.getEnvironment(), op.getVEID(), op);
        }
        else if (nextOp instanceof RemoteRestartVEOperation)
        {
            final RemoteRestartVEOperation op = (RemoteRestartVEOperation) nextOp;
            postRemoteRestartStep(
                    op.getEnvironment(),
                    op.getVEID(),
                    op.getTargetPEID(),
                    op.getAllocation(),
                    op);

        }
        else
        {
            throw new HandlerException(
                    getHandlerId(),
                    PivotException.ExecutionPoint.POST_STEP,
                    StepStatus.FAILED_UNSAFE,
                    "Unknown operation class: " + nextOp);
        }
    }

    /**
     * The causes vector is handed on unchanged to the recover hook; those hooks declare List,
     * which Vector implements, so the hook sees the caller's collection.
     */
    @Override
    public synchronized void stepRecover(
            final Operation nextOp,
            final Vector<PivotExecutionException> causes) throws HandlerException
    {
        if (nextOp instanceof CreateVEOperation)
        {
            final CreateVEOperation op = (CreateVEOperation) nextOp;
            recoverCreateStep(
                    op.getEnvironment(),
                    op.getVEID(),
                    op.getTargetPEID(),
                    op.getAllocation(),
                    op,
                    causes);
        }
        else if (nextOp instanceof RelocateVEOperation)
        {
            final RelocateVEOperation op = (RelocateVEOperation) nextOp;
            recoverRelocateStep(
                    op.getEnvironment(),
                    op.getVEID(),
                    op.getTargetPEID(),
                    op.getAllocation(),
                    op,
                    causes);
        }
        else if (nextOp instanceof RemoveVEOperation)
        {
            final RemoveVEOperation op = (RemoveVEOperation) nextOp;
            recoverRemoveStep(op.getEnvironment(), op.getVEID(), op, causes);
        }
        else if (nextOp instanceof UnEncapsulateVEOperation)
        {
            final UnEncapsulateVEOperation op = (UnEncapsulateVEOperation) nextOp;
            recoverUnEncapsulateStep(op.getEnvironment(), op.getVEID(), op, causes);
        }
        else if (nextOp instanceof RemoteRestartVEOperation)
        {
            final RemoteRestartVEOperation op = (RemoteRestartVEOperation) nextOp;
            recoverRemoteRestartStep(
                    op.getEnvironment(),
                    op.getVEID(),
                    op.getTargetPEID(),
                    op.getAllocation(),
                    op,
                    causes);

        }
        else
        {
            // Tagged with the RECOVER_STEP execution point and FAILED_UNSAFE.
            throw new HandlerException(
                    getHandlerId(),
                    PivotException.ExecutionPoint.RECOVER_STEP,
                    StepStatus.FAILED_UNSAFE,
                    "Unknown operation class: " + nextOp);
        }
    }

    /**
     * Like planResult, declares no checked exception, so an unknown operation leads to the
     * RuntimeException below.
     */
    @Override
    public synchronized void stepResult(final Operation nextOp)
    {
        if (nextOp instanceof CreateVEOperation)
        {
            final CreateVEOperation op = (CreateVEOperation) nextOp;
            resultCreateStep(op.getEnvironment(), op.getVEID(), op.getTargetPEID(), op
                    .getAllocation(), op);
        }
        else if (nextOp instanceof RelocateVEOperation)
        {
            final RelocateVEOperation op = (RelocateVEOperation) nextOp;
            resultRelocateStep(op.getEnvironment(), op.getVEID(), op.getTargetPEID(), op
                    .getAllocation(), op);
        }
        else if (nextOp instanceof RemoveVEOperation)
        {
            final RemoveVEOperation op = (RemoveVEOperation) nextOp;
            resultRemoveStep(op.getEnvironment(), op.getVEID(), op);
        }
        else if (nextOp instanceof UnEncapsulateVEOperation)
        {
            final UnEncapsulateVEOperation op = (UnEncapsulateVEOperation) nextOp;
            resultUnEncapsulateStep(op.getEnvironment(), op.getVEID(), op);
        }
        else if (nextOp instanceof RemoteRestartVEOperation)
        {
            final RemoteRestartVEOperation op = (RemoteRestartVEOperation) nextOp;
            resultRemoteRestartStep(op.getEnvironment(), op.getVEID(), op.getTargetPEID(), op
                    .getAllocation(), op);

        }
        else
        {
            throw new RuntimeException("Unknown operation class: " + nextOp);
        }
    }

    /**
     * Receives the VSC id from RemoveContext, whereas the deploy and state change hooks receive a
     * VSG id.
     */
    public abstract void preRemovePlan(String vscid,
            Plan thePlan) throws HandlerException;

    public abstract void preDeployPlan(String vsgid,
            Plan thePlan) throws HandlerException;

    /**
     * The two states are passed through as read from StateChangeContext, without comparison or
     * checks here.
     */
    public abstract void preStateChangePlan(String vsgid,
            IPlacementService.VsOperationalState assumedCurrentState,
            IPlacementService.VsOperationalState targetState, Plan thePlan) throws HandlerException;

    /**
     * Called for optimization, evacuation and targeted relocation contexts alike.
     */
    public abstract void preOptimizationPlan(Plan thePlan) throws HandlerException;

    /**
     * Called only for UrgentEvacuationContext, which is tested before the optimization group.
     */
    public abstract void preUrgentEvacPlan(Plan thePlan) throws HandlerException;

    public abstract void postDeployPlan(String vsId,
            Plan thePlan) throws HandlerException;

    public abstract void postRemovePlan(String vsId,
            Plan thePlan) throws HandlerException;

    public abstract void postStateChangePlan(String vsId,
            Plan thePlan) throws HandlerException;

    public abstract void postOptimizationPlan(Plan thePlan) throws HandlerException;

    public abstract void postUrgentEvacPlan(Plan thePlan) throws HandlerException;

    public abstract void recoverDeployPlan(String vsId,
            Plan thePlan) throws HandlerException;

    public abstract void recoverRemovePlan(String vsId,
            Plan thePlan) throws HandlerException;

    public abstract void recoverStateChangePlan(String vsId,
            Plan thePlan) throws HandlerException;

    public abstract void recoverOptimizationPlan(Plan thePlan) throws HandlerException;

    public abstract void recoverUrgentEvacPlan(Plan thePlan) throws HandlerException;

    /**
     * Result hooks declare no checked exceptions, matching planResult and stepResult.
     */
    public abstract void resultDeployPlan(String vsId,
            Plan thePlan);

    public abstract void resultRemovePlan(String vsId,
            Plan thePlan);

    public abstract void resultStateChangePlan(String vsId,
            Plan thePlan);

    public abstract void resultOptimizationPlan(Plan thePlan);

    public abstract void resultUrgentEvacPlan(Plan thePlan);

    /**
     * Receives the target physical entity and allocation as read from the CreateVEOperation, with
     * the operation itself for any other data.
     */
    public abstract void preCreateStep(Environment env,
            VirtualEntityID veId, PhysicalEntityID peId,
            ResourceValues allocation,
            CreateVEOperation op) throws HandlerException;

    /**
     * Takes UnplaceVEOperation, not RemoveVEOperation, because prePlacementStep matches removal on
     * that type.
     */
    public abstract void preRemoveStep(Environment env,
            VirtualEntityID veId,
            UnplaceVEOperation op) throws HandlerException;

    public abstract void preRelocateStep(Environment env,
            VirtualEntityID veId,
            PhysicalEntityID peId, ResourceValues allocation,
            RelocateVEOperation op) throws HandlerException;

    /**
     * Declares no HandlerException, so an implementation can only report failure here with an
     * unchecked exception.
     */
    public abstract void preUnEncapsulateStep(Environment env,
            VirtualEntityID veId,
            UnEncapsulateVEOperation op);

    /**
     * Gets the same four values as create and relocate, read from the RemoteRestartVEOperation.
     */
    public abstract void preRemoteRestartStep(Environment env,
            VirtualEntityID veId, PhysicalEntityID peId,
            ResourceValues allocation, RemoteRestartVEOperation op)
            throws HandlerException;

    // postXYZStep
    public abstract void postCreateStep(Environment env,
            VirtualEntityID veId,
            PhysicalEntityID peId, ResourceValues allocation,
            CreateVEOperation op) throws HandlerException;

    /**
     * Takes RemoveVEOperation, matching the type postPlacementStep tests for.
     */
    public abstract void postRemoveStep(Environment env,
            VirtualEntityID veId,
            RemoveVEOperation op) throws HandlerException;

    public abstract void postRelocateStep(Environment env,
            VirtualEntityID veId,
            PhysicalEntityID peId, ResourceValues allocation,
            RelocateVEOperation op) throws HandlerException;

    /**
     * Like preUnEncapsulateStep, declares no checked exception.
     */
    public abstract void postUnEncapsulateStep(Environment env,
            VirtualEntityID veId,
            UnEncapsulateVEOperation op);

    public abstract void postRemoteRestartStep(Environment env,
            VirtualEntityID veId,
            PhysicalEntityID peId, ResourceValues allocation,
            RemoteRestartVEOperation op) throws HandlerException;

    // recoverXYZStep
    public abstract void recoverCreateStep(Environment env,
            VirtualEntityID veId, PhysicalEntityID peId,
            ResourceValues allocation,
            CreateVEOperation op, List<PivotExecutionException> causes)
            throws HandlerException;

    /**
     * causes holds the PivotExecutionExceptions passed to stepRecover for this step.
     */
    public abstract void recoverRelocateStep(Environment env,
            VirtualEntityID veId, PhysicalEntityID peId,
            ResourceValues allocation,
            RelocateVEOperation op, List<PivotExecutionException> causes)
            throws HandlerException;

    public abstract void recoverRemoveStep(Environment env,
            VirtualEntityID veId,
            RemoveVEOperation op, List<PivotExecutionException> causes)
            throws HandlerException;

    /**
     * Declares no HandlerException, unlike the other recover-step hooks.
     */
    public abstract void recoverUnEncapsulateStep(Environment env,
            VirtualEntityID veId, UnEncapsulateVEOperation op,
            List<PivotExecutionException> causes);

    public abstract void recoverRemoteRestartStep(Environment env,
            VirtualEntityID veId,
            PhysicalEntityID peId, ResourceValues allocation,
            RemoteRestartVEOperation op, List<PivotExecutionException> causes)
            throws HandlerException;

    // resultXYZStep
    public abstract void resultRemoveStep(Environment env,
            VirtualEntityID veId,
            RemoveVEOperation op);

    public abstract void resultRelocateStep(Environment env,
            VirtualEntityID veId,
            PhysicalEntityID peId, ResourceValues allocation,
            RelocateVEOperation op);

    public abstract void resultCreateStep(Environment env,
            VirtualEntityID veId,
            PhysicalEntityID peId, ResourceValues allocation,
            CreateVEOperation op);

    /**
     * Result hooks for steps return nothing and throw no checked exceptions, so they cannot change
     * the step's outcome through this interface.
     */
    public abstract void resultUnEncapsulateStep(Environment env,
            VirtualEntityID veId, UnEncapsulateVEOperation op);

    public abstract void resultRemoteRestartStep(Environment env,
            VirtualEntityID veId,
            PhysicalEntityID peId, ResourceValues allocation,
            RemoteRestartVEOperation op);
}
