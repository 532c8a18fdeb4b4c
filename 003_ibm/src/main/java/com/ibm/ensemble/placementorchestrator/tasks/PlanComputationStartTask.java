/*
 * Defines a plan computation task that computes nothing: getThePlan only moves the task status to
 * EXECUTING and returns null. The base callBody stores a plan only when one is returned. A run of
 * this task therefore leaves the task result without a plan or an evacuation plan.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.Set;

public class  PlanComputationStartTask extends PlanComputationTask {
    public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    static final Class<PlanComputationStartTask> sCLASS = PlanComputationStartTask.class;

    static final String CLASSNAME = sCLASS.getSimpleName();

    static final String TASK_PREFIX = "PlanComputationStartTask-"; //$NON-NLS-1$

    public PlanComputationStartTask(final IJobContext jobContext,
            final boolean async, final String vscId,
            Set<IPlacementService.OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException {
        // The async flag is inverted into the base's blocking flag. Async true therefore means a
        // non-blocking task, whose result the base registers in the results repository. Reshuffle
        // is false.
        super(jobContext, vscId, !async, true, false, TaskUrgency.USER_WAITING,
                optimizationGoals);
    }

    /**
     * Execute for the Plan computation start task. The only thing this does is
     * update the status to EXECUTING, so it's available that you are ready.
     * 
     * @see com.ibm.ensemble.placementorchestrator.tasks.PlanComputationTask#getThePlan(java.lang.String, com.ibm.hcup.util.SimpleReference)
     */
    @Override
    public Plan getThePlan( final String vscId, SimpleReference<PEEvacuationPlan> evacPlanRef) {
        // no work to do!
        setStatus(TaskStatus.EXECUTING);
        // Null is the value callBody checks before calling setPlan and setEvacuationPlan, so
        // neither is called.
        return null;

    }

    /**
     * Gives the base this class's own prefix constant.
     */
    @Override
    String getTaskTypePrefix() {
        return TASK_PREFIX;
    }
}
