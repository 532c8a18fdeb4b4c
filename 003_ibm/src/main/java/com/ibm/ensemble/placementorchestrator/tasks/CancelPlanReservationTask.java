/*
 * Computes a plan that cancels the reservations made for an earlier plan computation result. The
 * constructor stores that result and the improveEvacPlan flag and marks the job as being in
 * computation phase one. getThePlan then sets the task status to EXECUTING, fetches every
 * operation the scheduler holds for this job, and passes them, together with the stored result,
 * the flag and the optimization goals, to placementOptimizer.cancelPlanReservations. The overrides
 * fix the task as a control task that cannot be interrupted, does not abort on its first failure,
 * and carries its own id prefix and second-phase suffix.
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
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.vrps.iface.PEEvacuationPlan;

import java.util.Set;
import java.util.logging.Logger;

/**
 * Computes a Plan that cancels the reservations of a previously computed plan.
 *
 */
public class CancelPlanReservationTask extends PlanComputationTask {
	public static final String COPYRIGHT = "Licensed Materials - Property of Acme, (C) COPYRIGHT 2009 "
			+ "All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure "
			+ "restricted by GSA ADP Schedule Contract with Acme Corporation.";

	static final String TASK_PREFIX = "CancelPlanReservationTask-";

	private static final String MY_2D_PHASE_SUFFIX = "-CPRR";

	static final Class<CancelPlanReservationTask> sCLASS = CancelPlanReservationTask.class;
	static final String CLASSNAME = sCLASS.getSimpleName();

	private PlanComputationResult originalPCR;
	private boolean improveEvacPlan;

	
	/**
	 * Constructs a new instance of a CancelPlanReservationTask.
	 * 
	 * @param jobContext
	 * @param blockingTask
	 * @param isInterruptable
	 * @param pcr
	 * @param improveEvacPlan
	 * @param optimizationGoals
	 * @throws InvalidEnsembleIdException
	 * @throws PlacementServiceException
	 */
	public CancelPlanReservationTask(IJobContext jobContext,
			boolean blockingTask, boolean isInterruptable,
			PlanComputationResult pcr, 
			boolean improveEvacPlan,
			Set<IPlacementService.OptimizationGoal> optimizationGoals)
			throws InvalidEnsembleIdException, PlacementServiceException {

		// The urgency is fixed at USER_WAITING for every instance, and the constructor's
		// isInterruptable argument is not among the values passed on here.
		super(jobContext, "N/A", blockingTask, true, false,
				TaskUrgency.USER_WAITING, optimizationGoals);

		// Both fields are set only here and are read later by getThePlan; originalPCR is also
		// returned by getOriginalPCR.
		this.originalPCR = pcr;
		this.improveEvacPlan = improveEvacPlan;

		/*
		 * Set Computation Phase field in job
		 */
		JobUtilities.setComputationPhase(jobContext,
				JobUtilities.TASK_PHASE.COMPUTATION_PHASE_ONE);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.ensemble.placementorchestrator.tasks.PlanComputationTask#getTaskTypePrefix
	 * ()
	 */
	@Override
	String getTaskTypePrefix() {
		// The prefix returned here is the same TASK_PREFIX constant that the class declares for
		// its task ids.
		return TASK_PREFIX;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.ensemble.placementorchestrator.tasks.OptimizationTask#getTaskType
	 * ()
	 */
	@Override
	TaskType getTaskType() {
		return TaskType.CONTROL_TASK;
	}
	
	public PlanComputationResult getOriginalPCR() {
		return originalPCR;
	}

	@Override
    public boolean isInterruptable() {
		// Returns false whatever value was given for isInterruptable when the task was built.
		return false;
	}


	@Override
	protected String getSecondPhaseSuffix() {
		return MY_2D_PHASE_SUFFIX;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.ensemble.placementorchestrator.tasks.PlanComputationTask#abortOnFirstFailure
	 * ()
	 */
	@Override
	public boolean abortOnFirstFailure() {
		return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.ensemble.placementorchestrator.tasks.PlanComputationTask#getThePlan
	 * (java.lang.String, com.ibm.hcup.util.SimpleReference)
	 */
	@Override
	public Plan getThePlan(String vscId,
			SimpleReference<PEEvacuationPlan> evacPlanRef)
			throws InvalidPlacementException, DataModelException,
			PlacementServiceException, AdvisorException,
			InvalidEnsembleIdException, InvalidInputSetException {

		final String METHOD = "getThePlan";
		Logger essentialLogger = jobContext.getLogger();
		essentialLogger
				.fine(CLASSNAME + " " + METHOD + "@@@ invoked for "
						+ getTaskId() + " with argument " + vscId
						+ " jobContext=" + getJobContext()
						+ " now canceling plan reservation...");
		
		// The status is set before the scheduler and the optimizer are called, and this method
		// does not change it back if either call throws.
		setStatus(TaskStatus.EXECUTING);
		
		/* Invoke getThePlan applicable to this task type */
		Set<Operation> scheduledOperations  = getOperationsScheduler().getAllOperations(getJobContext());

		// The scheduled operations are read from the scheduler just before this call, so the
		// optimizer sees the job's operations as they stand at that moment; evacPlanRef is
		// forwarded unchanged for the optimizer to use.
		Plan thePlan = placementOptimizer.cancelPlanReservations(
				getJobContext(), evacPlanRef,
				scheduledOperations, originalPCR, improveEvacPlan, getOptimizationGoals());

		return thePlan;
	}
}
