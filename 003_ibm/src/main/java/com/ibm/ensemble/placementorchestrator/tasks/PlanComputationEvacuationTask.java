/*
 * Computes an evacuation placement plan as a task driven by the base PlanComputationTask. The
 * constructor stores the evacuation set and the migration flags. The base callBody later calls
 * getThePlan, which sets the task to EXECUTING, reads all operations the operations scheduler
 * already holds, and hands everything with the optimization goals to the placement optimizer's
 * evacuation call. The optimizer may also fill evacPlanRef, which callBody copies onto the task
 * result next to the returned plan.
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

import java.util.Set;
import java.util.logging.Logger;

public class PlanComputationEvacuationTask extends
        PlanComputationTask {

    static final Class<PlanComputationEvacuationTask> sCLASS = PlanComputationEvacuationTask.class;
    static final String CLASSNAME = sCLASS.getSimpleName();
    private static final String TASK_PREFIX = "PlanComputationEvacuationTask-"; //$NON-NLS-1$

    /**
     * The set is handed as is to getEvacuationPlan; the task keeps the caller's reference rather
     * than a copy.
     */
    private final Set<String> evacSet;
    private final IPlacementService.MigrationMethod method;
    /**
     * These three flags are only forwarded to the optimizer, in the constructor's order; this
     * class does not read them itself.
     */
    private final boolean hostEvacuation;
    private final boolean allowToRemainOnHost;
    private final boolean noRelocation;

    public PlanComputationEvacuationTask(final IJobContext jobContext,
            final boolean blockingTask, Set<String> evacSet,
            final IPlacementService.MigrationMethod method, final boolean hostEvacuation,
            final boolean allowToRemainOnHost, final boolean noRelocation,
            final Set<IPlacementService.OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException {
        // No VSC id is taken. The base receives the fixed string "N/A", the blocking flag from the
        // caller, and interruptable and reshuffle both true.
        super(jobContext, "N/A", blockingTask, true, true,
                TaskUrgency.USER_WAITING, optimizationGoals);
        this.evacSet = evacSet;
        this.method = method;
        this.hostEvacuation = hostEvacuation;
        this.allowToRemainOnHost = allowToRemainOnHost;
        this.noRelocation = noRelocation;
    }

    @Override
    String getTaskTypePrefix() {
        return TASK_PREFIX;
    }

    @Override
    public Plan getThePlan( final String vscId, SimpleReference<PEEvacuationPlan> evacPlanRef)
            throws InvalidPlacementException, DataModelException,
            PlacementServiceException, AdvisorException,
            InvalidEnsembleIdException, InvalidInputSetException {
        final String METHOD = "getThePlan";
        Logger essentialLogger = jobContext.getLogger();
        essentialLogger.fine( CLASSNAME + " " + METHOD
                + "@@@ invoked for " + this.getTaskId() + " with argument "
                + vscId + " jobContext=" + getJobContext()
                + " now computing the evacuation plan...");
        setStatus(TaskStatus.EXECUTING);

        Set<Operation> scheduledOperations = getOperationsScheduler().getAllOperations(getJobContext());

        // The vscId argument is only logged; the evacuation is driven by evacSet and the flags
        // instead.
        Plan thePlan = placementOptimizer.getEvacuationPlan( getJobContext(),
                evacPlanRef,
                evacSet, method, hostEvacuation, allowToRemainOnHost,
                noRelocation, scheduledOperations, this.getOptimizationGoals());
        // The header gains the step count, for example "... it has 2 steps" for a plan of two
        // operations.
        flowReporter.appendToMessageHeader("New evacuation Placement plan computed"
                + " it has " + thePlan.getOperations().size() + " steps \n");
        return thePlan;
    }
}
