/*
 * Computes a relocation placement plan from a caller-supplied map of string pairs and a migration
 * method, and the constructor keeps both. When the base callBody calls getThePlan, the task is set
 * to EXECUTING and all operations held by the operations scheduler are read. The map, the method,
 * the scheduled operations and the goals then go to the placement optimizer's relocation call. The
 * optimizer may fill evacPlanRef, which callBody stores on the result beside the returned plan.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.HashMap;
import java.util.Set;
import java.util.logging.Logger;

/*
 * This class implements the PlanComputationTask, so that the computation of a
 * relocation plan can be executed as a blocking or non-blocking task with the
 * corresponding results available via the results repository
 */

public class PlanComputationRelocationTask extends PlanComputationTask {

    /*
     * Initialize attributes to avoid computation for every message
     */
    static final Class<PlanComputationRelocationTask> sCLASS = PlanComputationRelocationTask.class;
    static final String CLASSNAME = sCLASS.getSimpleName();
    private static final String TASK_PREFIX = "PlanComputationRelocationTask-";
    /**
     * The caller's map is kept by reference, so changes the caller makes before getThePlan runs
     * reach the optimizer.
     */
    private final HashMap<String, String> relocationMap;
    /**
     * Forwarded to getRelocationPlan unchanged.
     */
    private final IPlacementService.MigrationMethod method;

    public PlanComputationRelocationTask(
            final IJobContext jobContext,
            final boolean blockingTask,
            final HashMap<String, String> relocationMap,
            final IPlacementService.MigrationMethod method,
            final Set<IPlacementService.OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException {
        // The base gets "N/A" in place of a VSC id, with interruptable and reshuffle both true and
        // urgency USER_WAITING.
        super(jobContext, "N/A", blockingTask, true, true,
                TaskUrgency.USER_WAITING, optimizationGoals);
        this.relocationMap = relocationMap;
        this.method = method;
    }

    @Override
    String getTaskTypePrefix() {
        return TASK_PREFIX;
    }

    @Override
    public Plan getThePlan(final String vscId, SimpleReference<PEEvacuationPlan> evacPlanRef)
            throws InvalidPlacementException, DataModelException,
            PlacementServiceException, AdvisorException,
            InvalidEnsembleIdException, InvalidInputSetException {
        final String METHOD = "getThePlan";
        Logger essentialLogger = jobContext.getLogger();
        essentialLogger.fine( CLASSNAME + " " + METHOD
                + "@@@ invoked for " + this.getTaskId() + " with argument "
                + vscId + " jobContext=" + getJobContext()
                + " now computing the relocation plan...");
        setStatus(TaskStatus.EXECUTING);

        // The optimizer sees every already-scheduled operation together with the relocation
        // request.
        Set<Operation> scheduledOperations = getOperationsScheduler().getAllOperations(getJobContext());

        // vscId is not passed on; it appears only in the log message above.
        Plan thePlan = placementOptimizer.getRelocationPlan( getJobContext(),
                evacPlanRef, relocationMap, method,
                scheduledOperations, getOptimizationGoals());
        // A plan of three operations appends "New Relocation Placement plan computed it has 3
        // steps" plus a newline.
        flowReporter.appendToMessageHeader(
                "New Relocation Placement plan computed" + " it has " + thePlan.getOperations().size() + " steps \n");
        return thePlan;
    }
}
