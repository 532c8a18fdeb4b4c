/*
 * Computes a placement plan that removes one VSC, as a task run by the base PlanComputationTask.
 * The VSC id given to the constructor goes to the base. When callBody calls getThePlan with an id,
 * that id, all operations the operations scheduler holds and the optimization goals are passed to
 * the placement optimizer's removal call. The plan's step count is appended to the flow report
 * header before the plan is returned.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.Set;
import java.util.logging.Logger;

public class PlanComputationRemoveTask extends
        PlanComputationTask {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    static final String TASK_PREFIX = "PlanComputationRemoveTask-"; //$NON-NLS-1$
    static final Class<PlanComputationRemoveTask> sCLASS = PlanComputationRemoveTask.class;
    static final String CLASSNAME = sCLASS.getSimpleName();

    public PlanComputationRemoveTask( final IJobContext jobContext,
            final String vscId, final boolean blockingTask,
            final boolean isInterruptable,
            final Set<IPlacementService.OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException {
        // Reshuffle is always false for removal, urgency is USER_WAITING, and the blocking and
        // interruptable flags come from the caller.
        super(jobContext, vscId, blockingTask, isInterruptable,
                false, TaskUrgency.USER_WAITING, optimizationGoals);
    }

    @Override
    public Plan getThePlan( final String vscId, SimpleReference<PEEvacuationPlan> evacPlanRef)
            throws PlacementServiceException, InvalidPlacementException,
            DataModelException, InvalidEnsembleIdException, AdvisorException {

        final String METHOD = "getThePlan";
        Logger essentialLogger = jobContext.getLogger();
        essentialLogger.fine( CLASSNAME + " " + METHOD
                + "@@@ invoked for " + this.getTaskId() + " with argument "
                + vscId + " jobContext=" + getJobContext());
        // Status moves to EXECUTING before the scheduler and optimizer are queried, so it is
        // already set if either of them throws.
        setStatus(TaskStatus.EXECUTING);

        Set<Operation> scheduledOperations = getOperationsScheduler().getAllOperations(getJobContext());

        // Unlike the evacuation, relocation and optimization tasks, this one forwards its vscId
        // argument to the optimizer.
        Plan thePlan = placementOptimizer.getRemovalPlan( getJobContext(),
                evacPlanRef,
                vscId, scheduledOperations,
                getOptimizationGoals());
        flowReporter.appendToMessageHeader("New optimized Placement plan computed"
                + " it has " + thePlan.getOperations().size() + " steps \n");
        return thePlan;
    }

    @Override
    String getTaskTypePrefix() {
        return TASK_PREFIX;
    }
        
}
