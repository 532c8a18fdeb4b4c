/*
 * Computes a deployment placement plan for one VSC, as a task run by the base PlanComputationTask.
 * The constructor keeps the VSC description and instance number. The base callBody later calls
 * getThePlan, which marks the task EXECUTING, gathers all operations the operations scheduler
 * already holds, and hands them with the goals to the placement optimizer's deployment call. The
 * returned plan's step count is added to the flow report header before the plan goes back to
 * callBody to be stored on the task result.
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
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.Set;
import java.util.logging.Logger;

public class PlanComputationDeployTask extends
        PlanComputationTask {

    public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    static final String TASK_PREFIX = "PlanComputationDeployTask-"; //$NON-NLS-1$
    static final Class<PlanComputationDeployTask> sCLASS = PlanComputationDeployTask.class;
    static final String CLASSNAME = sCLASS.getSimpleName();
    /**
     * Description of the VSC to deploy, passed unchanged to the optimizer; nothing in this class
     * reassigns it after construction.
     */
    private VSCInfo vscInfo;
    /**
     * Forwarded as the last argument of getDeploymentPlan.
     */
    private final int instanceNumber;

    public PlanComputationDeployTask( final IJobContext jobContext,
            final String vscId, VSCInfo vscInfo, final boolean blockingTask,
            final boolean isInterruptable,
     final boolean requiresReshuffle,
           final Set<IPlacementService.OptimizationGoal> optimizationGoals,
            final int instanceNumber) throws InvalidEnsembleIdException,
            PlacementServiceException {

        // Urgency is fixed at USER_WAITING, while the blocking, interruptable and reshuffle flags
        // come from the caller.
        super(jobContext, vscId, blockingTask, isInterruptable,
                requiresReshuffle, TaskUrgency.USER_WAITING,
                optimizationGoals);

        this.vscInfo = vscInfo;
        this.instanceNumber = instanceNumber;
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

        // The optimizer receives every operation the scheduler already holds, alongside the new
        // deployment request.
        Set<Operation> scheduledOperations = getOperationsScheduler().getAllOperations(getJobContext());

        Plan thePlan = placementOptimizer.getDeploymentPlan( getJobContext(),
                evacPlanRef,
                vscInfo, scheduledOperations,
                getOptimizationGoals(), instanceNumber);
        // Example: a plan of 4 operations adds "New deploy Placement plan computed it has 4 steps"
        // and a newline to the header.
        flowReporter.appendToMessageHeader("New deploy Placement plan computed"
                + " it has " + thePlan.getOperations().size() + " steps \n");
        return thePlan;
    }

    @Override
    final String getTaskTypePrefix() {
        return TASK_PREFIX;
    }

    /**
     * @return the vscInfo
     */
    public VSCInfo getVscInfo() {
        return vscInfo;
    }

    public int getInstanceNumber() {
        return this.instanceNumber;
    }
}
