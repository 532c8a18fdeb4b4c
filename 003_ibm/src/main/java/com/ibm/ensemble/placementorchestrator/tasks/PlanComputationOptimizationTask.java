/*
 * Computes an optimization placement plan that is not tied to one VSC, as a task run by the base
 * PlanComputationTask. When callBody invokes getThePlan, it sets the task to EXECUTING and
 * collects all operations the operations scheduler already holds. It passes them with the
 * optimization goals to the placement optimizer, which may also fill evacPlanRef. The step count
 * of the returned plan is appended to the flow report header.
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

public class PlanComputationOptimizationTask extends
        PlanComputationTask {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    static final String TASK_PREFIX = "PlanComputationOptimizationTask-"; //$NON-NLS-1$
    static final Class<PlanComputationOptimizationTask> sCLASS = PlanComputationOptimizationTask.class;
    static final String CLASSNAME = sCLASS.getSimpleName();

    public PlanComputationOptimizationTask( final IJobContext jobContext,
            final boolean blockingTask,
            final Set<IPlacementService.OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException {

        // Like the evacuation and relocation tasks, this passes "N/A" as the VSC id and sets
        // interruptable and reshuffle to true; only the blocking flag and the goals vary.
        super(jobContext, "N/A", blockingTask, true, true,
                TaskUrgency.USER_WAITING, optimizationGoals);
    }

    @Override
    final String getTaskTypePrefix() {
        return TASK_PREFIX;
    }

    @Override
    public Plan getThePlan( final String vscId, SimpleReference<PEEvacuationPlan> evacPlanRef)
            throws InvalidPlacementException, PlacementServiceException,
            DataModelException, AdvisorException, InvalidEnsembleIdException {

        final String METHOD = "getThePlan";
        Logger essentialLogger = jobContext.getLogger();
        essentialLogger.fine( CLASSNAME + " " + METHOD
                + "@@@ invoked for " + this.getTaskId() + " with argument "
                + vscId + " jobContext=" + getJobContext()
                + " now computing the plan...");
        setStatus(TaskStatus.EXECUTING);

        // Only the scheduled operations and the goals reach the optimizer here; vscId is used for
        // logging alone.
        Set<Operation> scheduledOperations = getOperationsScheduler().getAllOperations(getJobContext());

        Plan thePlan = placementOptimizer.getOptimizationPlan( getJobContext(),
                evacPlanRef, scheduledOperations,
                getOptimizationGoals());
        // For example, a plan with zero operations reports "it has 0 steps".
        flowReporter.appendToMessageHeader("New optimized Placement plan computed"
                + " it has " + thePlan.getOperations().size() + " steps \n");
        return thePlan;
    }
}
