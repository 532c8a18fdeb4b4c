/*
 * Runs the execution phase of a placement plan as a task. The constructor takes the plan from an
 * earlier phase, puts the job context into the execution phase and rebinds the plan's context to
 * this job. callBody goes through commonBody into the synchronized startConcurrentPlanExecution,
 * which has the operations scheduler validate and launch operations, then blocks until the real
 * plan's steps finish. planComplete then derives a task status from the step statuses, runs
 * handler post-plan and plan-result callbacks, untracks the plan, and throws a
 * PlanExecutionException unless the status is COMPLETED_OK. theRealPlan stays null until
 * setRealExecutionPlan supplies it, and planComplete treats a null real plan as a stale plan.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.commands.iface.Commands;
import com.ibm.avsm.commands.iface.OperationException;
import com.ibm.avsm.commands.iface.PreconditionException;
import com.ibm.avsm.commands.iface.UnknownOperationException;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.ParallelPlan;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.exceptions.CompositeHandlerException;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.HandlerSoftwareException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;
import com.ibm.ensemble.common.exceptions.PivotHandlerSoftwareErrorException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.PlanExecutionException;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.handler.SAStepInfo;
import com.ibm.ensemble.common.handler.StepInfo;
import com.ibm.ensemble.common.handler.StepStatus;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.SouthBoundException;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.ResultsRepository;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.hcup.util.collections.SetUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Logger;

public class PlanExecutionTask extends OptimizationTask
{
	public static final String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Prefix returned by getTaskTypePrefix for tasks of this type.
	 */
	final static String TASK_PREFIX = "PlanExecution-";
	final static Class<PlanExecutionTask> sCLASS = PlanExecutionTask.class;
	final static String CLASSNAME = sCLASS.getSimpleName();
	/**
	 * Suffix returned by getSecondPhaseSuffix.
	 */
	private final static String MY_2D_PHASE_SUFFIX = "-EX";
	/**
	 * Plan given at construction; it supplies the plan id for logging, seeds the task result and
	 * is the fallback plan in planComplete when no real plan was set.
	 */
	private final Plan theDummyPlan;
	/**
	 * Null until setRealExecutionPlan is called; startConcurrentPlanExecution casts it to
	 * ParallelPlan, so by then it must be set and of that type.
	 */
	private Plan theRealPlan;
	/**
	 * Forwarded to the placement optimizer by validateComputePlan.
	 */
	private final boolean softDontCare;
	/**
	 * Copied once from the plan at construction and reported by abortOnFirstFailure().
	 */
	private boolean abortOnFirstFailure;

	/**
	 * Copy constructor specific for starting second phase task out of first phase one.
	 * 
	 * @param runTask
	 * @throws InvalidEnsembleIdException
	 * @throws PlacementServiceException
	 */
	public PlanExecutionTask(PlanExecutionTask runTask) throws InvalidEnsembleIdException, PlacementServiceException
	{

		// Rebuilds a task from a first-phase task, passing that task's id as firstPhaseTaskId, so
		// the new task is linked to it and the constructor re-applies the execution-phase setup to
		// the shared job context.
		this(runTask.getJobContext(), runTask.getVscId(),
			runTask.shouldBlock(), runTask.getDummyExecutionPlan(), runTask.getTaskId(), runTask.getUrgency(), runTask.getSoftDontCare());
	}


	protected boolean getSoftDontCare()
	{
		return softDontCare;
	}

	/**
	 * The plan argument must be non-null because its abort flag and context are read right away.
	 */
	public PlanExecutionTask(IJobContext jobContext, String vscId, boolean blockingTask, Plan dummyPlan, String firstPhaseTaskId, TaskUrgency urgency,
			boolean softDontCare) throws InvalidEnsembleIdException, PlacementServiceException
	{
		super(jobContext, vscId, blockingTask, urgency, false, firstPhaseTaskId);
		theDummyPlan = dummyPlan;
		abortOnFirstFailure = theDummyPlan.abortPlanOnFirstFailure();
		theRealPlan = null;
		this.softDontCare = softDontCare;

		// Qualifiers are copied onto the job only when present, so setProperty is never called
		// with null.
		Object invQualifiers = dummyPlan.getContext().getComputationJobQualifiers();
		if (invQualifiers != null)
		{
			jobContext.getJob().setProperty(IJob.Property.INVOCATION_QUALIFIERS, invQualifiers);
		}

		// Marks the job as being in execution phase and points the plan's context at this job
		// context, so later work through the plan context sees this job.
		JobUtilities.setComputationPhase(jobContext, JobUtilities.TASK_PHASE.EXECUTION_PHASE);
		dummyPlan.getContext().changeJobContext(jobContext);

	}

	/**
	 * Builds the INITIALIZED result around the plan given at construction, with two empty vectors;
	 * only non-blocking tasks register it in ResultsRepository.
	 */
	@Override
	protected PlanExecutionResult initTaskResult(IJobContext jobContext, String taskId, String vscId) throws PlacementServiceException,
			InvalidEnsembleIdException
	{
		PlanExecutionResult taskResult = new PlanExecutionResult(jobContext, taskId, TaskStatus.INITIALIZED, theDummyPlan, new Vector<>(),
				new Vector<>(), null, false, null);
		if (!shouldBlock())
		{
			ResultsRepository.registerResult(taskResult);
		}

		return taskResult;
	}

	/**
	 * vscId is used here only for logging; the work is done by commonBody.
	 */
	@Override
	protected void callBody(String vscId) throws InvalidPlacementException, InvalidEnsembleIdException, DataModelException,
			PlacementServiceException, HandlerException, TaskInterruptedException
	{
		/**
		 * This is ensemble broker thread
		 */
		final String METHOD = CLASSNAME + ".callBody";

		final String dummyPlanId = getDummyExecutionPlan().getPlanId();

		Logger essentialLogger = jobContext.getLogger();
		essentialLogger.fine(METHOD + " invoked for " + getTaskId() + " with argument " + vscId + " plan " + dummyPlanId + " jobContext=" + getJobContext());

		commonBody();

	}

	/**
	 * Called for all executions (normal and critical). Validates and launches the plan operations, then waits for all steps to complete.
	 */
	private synchronized void startConcurrentPlanExecution() throws StalePlanException, PlacementServiceException, ServiceNotAvailableException, DataModelException,
			InvalidEnsembleIdException
	{
		/**
		 * Synchronized to prevent concurrent executions on this task.
		 */
		final String dummyPlanId = getDummyExecutionPlan().getPlanId();

		final String METHOD = "startConcurrentPlanExecution";
		Logger essentialLogger = jobContext.getLogger();

		sLOGGER.info(METHOD + " for plan " + dummyPlanId + " on " + Thread.currentThread().getName() + " at " + System.currentTimeMillis());

		// The scheduler receives this task so it can call back into validation and the step
		// handlers of this class.
		getOperationsScheduler().validateAndLaunchOperations(this, true);

		sLOGGER.info(METHOD + " for plan " + dummyPlanId + " on " + Thread.currentThread().getName() + " at " + System.currentTimeMillis()
				+ " validated and launched. Waiting for step completions....");

		// Local variable shadows the field; if setRealExecutionPlan was not called, the getPlanId
		// call a few lines below fails, and a plan of another class fails this cast.
		ParallelPlan theRealPlan = (ParallelPlan)getRealExecutionPlan();
		sLOGGER.info(METHOD + " execution task=" + this + " with plan=" + theRealPlan);

		try
		{

			// wait for all steps to be completed. Some may be step stale notified....
			essentialLogger.finer(METHOD + " about to wait for all steps with plan=" + theRealPlan.getPlanId());
			// waitForAllSteps returns true when some steps were marked stale; the STALE status set
			// here can still be replaced by computePlanStatus inside planComplete.
			if (theRealPlan.waitForAllSteps())
			{

				// indicates that some steps were stale notified...
				setStatus(TaskStatus.STALE);
			}

			essentialLogger.finer(METHOD + " AFTER wait for all steps with plan=" + theRealPlan.getPlanId());
		}
		catch (InterruptedException t)
		{
			// On interruption planComplete is skipped, so no handler callbacks run and the plan is
			// not untracked here.
			throw new PlacementServiceException(t);
		}

		// if we get here, either all steps completed or some timed out and were stale.
		planComplete();
	}


	/**
	 * Stale detection occurred at validation time. Nothing has executed at that point, so the stale state is handled at the plan level.
	 * 
	 * @throws StalePlanException
	 */
	void handleValidationStalePlanException(StalePlanException spe) throws StalePlanException
	{
		// Invoked when validation reports the plan stale before anything ran; it records the
		// outcome, releases the waiter and rethrows the original exception.
		final String METHOD = CLASSNAME + ".handleValidationStalePlanException";
		sLOGGER.info(METHOD + " handling " + spe + " for " + this);
		// Status and exception are recorded before planComplete so handler callbacks and the
		// result see the stale state.
		setStatus(TaskStatus.STALE);
		setExceptionCaught(spe);
		
		// create a plan Execution exception
		try
		{
			// planComplete normally throws here; the exception is only logged so cleanup and
			// unblock still run.
			planComplete();
		}
		catch (Exception e)
		{
			sLOGGER.info(METHOD + " planComplete outcome " + e + " for " + this);
		}

		// Cleanup happens before unblock, so the waiting thread wakes only after task state is
		// cleared.
		cleanupTaskState();
		// alert waiting thread we are done
		// and now needs to unblock the thread
		unblock();

		// throw exception that will handled by caller
		throw (spe);
	}

	/**
	 * Renders a throwable's full stack trace into a String through a StringWriter.
	 */
	static public String printStackTraceUtil(Throwable th)
	{
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		th.printStackTrace(pw);
		pw.flush();
		return sw.toString();
	}

	/**
	 * Call placement service to validate the plan and updated corresponding operatons.
	 * 
	 * @param scheduledOperations
	 * @param testOnly
	 *            indicates that operation is locked for test purpose only. Do not need to track stale!
	 * @throws StalePlanException
	 * @throws PlacementServiceException
	 * @throws ServiceNotAvailableException
	 * @throws DataModelException
	 * @return the Plan object
	 */
	ParallelPlan validateComputePlan(Set<Operation> scheduledOperations, boolean testOnly, ParallelPlan dummyPlan, boolean finalPlan)
			throws DataModelException, PlacementServiceException
	{
		// Calls the placement optimizer to turn the plan and the scheduled operations into a
		// validated ParallelPlan, moving the task status from VALIDATING to VALIDATED_EXECUTING.
		final String METHOD = CLASSNAME + ".validatePlan";
		sLOGGER.info(METHOD + " executionTask=" + this + " testOnly=" + testOnly + " scheduledOperations=" + SetUtil.stringify(scheduledOperations, " | "));
		// If validation throws, the status stays VALIDATING because the later setStatus is
		// skipped.
		setStatus(TaskStatus.VALIDATING);

		try
		{
			// Stale marking is requested only for real (non-test) runs of the urgent subclass;
			// every other case passes false.
			boolean markStale = (!testOnly && this instanceof PlanUrgentExecutionTask) ? true : false;
			long startTime = System.currentTimeMillis();
			ParallelPlan parallelPlan = ServicesFactory.getPlacementOptimizer().validateComputePlan(getJobContext(), dummyPlan,
					scheduledOperations, markStale, getSoftDontCare(), finalPlan);

			sLOGGER.info(METHOD + " validation completed ok after " + (System.currentTimeMillis() - startTime) + " ms");

			setStatus(TaskStatus.VALIDATED_EXECUTING);

			return parallelPlan;

		}
		catch (ServiceNotAvailableException e)
		{

			// These catches rethrow unchanged; since only DataModelException and
			// PlacementServiceException are declared, the separately caught types reach callers as
			// one of those or as unchecked exceptions.
			throw e;
		}
		catch (StalePlanException e)
		{

			throw e;
		}
		catch (DataModelException e)
		{

			throw e;
		}
		catch (PlacementServiceException e)
		{

			// would indicate a software error...
			throw e;
		}
		catch (InvalidEnsembleIdException e)
		{

			// should never happen
			throw new ValidationRuntimeException(e);
		}

	}

	/**
	 * Final, so subclasses cannot change that execution goes through the synchronized
	 * startConcurrentPlanExecution.
	 */
	protected final void commonBody() throws InvalidEnsembleIdException, HandlerException, TaskInterruptedException, DataModelException,
			PlacementServiceException
	{

		/**
		 * Do overall step execution and validation
		 */
		startConcurrentPlanExecution();
	}

	/**
	 * this method is invoked at the end of a plan execution. It decides whether all operations were successful of not and what is the resulting task
	 * status. It also invokes handler post actions.
	 * 
	 * @throws PlacementServiceException
	 */

	private void planComplete() throws PlacementServiceException
	{

		final String METHOD = CLASSNAME + ".planComplete";
		sLOGGER.info(METHOD);

		// No real plan means the plan went stale before one was built: plan-result handlers still
		// run on the plan given at construction, their failures are added, and the exception is
		// always thrown without post-plan calls or untracking.
		if (theRealPlan == null)
		{
			// STALE exception....
			TaskStatus taskStatus = TaskStatus.STALE;
			Vector<PivotExecutionException> allExceptions = new Vector<PivotExecutionException>();
			PlanExecutionException pee = new PlanExecutionException(theDummyPlan, taskStatus, allExceptions);

			Vector<PivotExecutionException> unexpected = invokePlanResult(theDummyPlan);
			for (PivotExecutionException nextPee : unexpected)
			{
				pee.addException(nextPee);
			}
			throw pee;
		}
		// computePlanStatus also stores most statuses on the task; it can throw if an operation
		// has no step info, which makes getExceptions below able to rely on step info being
		// present.
		TaskStatus taskStatus = computePlanStatus(theRealPlan);

		Vector<PivotExecutionException> allExceptions = getExceptions(theRealPlan);

		PlanExecutionException pee = new PlanExecutionException(theRealPlan, taskStatus, allExceptions);

		// The switch only adds a summary line to the flow report; it does not change taskStatus.
		switch (taskStatus)
		{
			case INTERRUPTED:
				flowReporter.appendToMessageHeader("Placement plan was interupted to let a more urgent task proceed... \n");
				break;

			case COMPLETED_OK:
				flowReporter.appendToMessageHeader("Placement plan executed ok...\n");

				break;

			case COMPLETED_FAILED_SAFE:
				flowReporter.appendToMessageHeader("Placement plan executed. Some operations completed with errors and were rollbacked...\n");
				break;

			case COMPLETED_FAILED_UNSAFE:
				flowReporter
						.appendToMessageHeader("Placement plan executed. Some operations completed with errors and were not rollbacked...\n");
				break;

			case COMPLETED_PARTIAL_SAFE:
				flowReporter.appendToMessageHeader("Placement plan partially executed.\n");
				break;

			case COMPLETED_PARTIAL_UNSAFE:
				flowReporter.appendToMessageHeader("Placement plan partially executed. No rollback possible \n");
				break;

			case COMPLETED_SOFT_FAILED:

				flowReporter.appendToMessageHeader("Placement plan completed. Soft violations occured... \n");
				break;

			case REJECTED:
				flowReporter.appendToMessageHeader("Placement plan was rejected... \n");
				break;

			case STALE:
				flowReporter.appendToMessageHeader("Placement plan is stale! \n");
				break;

			default:
				flowReporter.appendToMessageHeader("Software error task completes with invalid status " + taskStatus + " \n");
				break;
		}

		try
		{
			// Post-plan failures downgrade COMPLETED_OK to COMPLETED_FAILED_SAFE and add the
			// handler causes; any other status is kept as computed.
			invokePostPlan(theRealPlan);
		}
		catch (CompositeHandlerException che)
		{
			sLOGGER.info(METHOD + " che=" + che);
			if (taskStatus == TaskStatus.COMPLETED_OK)
			{
				// sanity rule
				taskStatus = TaskStatus.COMPLETED_FAILED_SAFE;
				pee.setTaskStatus(taskStatus);
			}

			for (PivotExecutionException nextPee : che.getCauses())
			{
				pee.addException(nextPee);
			}

		}

		// Plan-result handlers run after post-plan ones whatever the status; their failures are
		// added to the exception but never change taskStatus, so with COMPLETED_OK they are not
		// thrown.
		Vector<PivotExecutionException> unexpected = invokePlanResult(theRealPlan);
		for (PivotExecutionException nextPee : unexpected)
		{
			pee.addException(nextPee);
		}

		// untrack the plan
		getOperationsScheduler().untrackPlan(theRealPlan);
		// final check
		if (taskStatus == TaskStatus.COMPLETED_OK)
		{
			// if plan was ok, don't throw exceptions
			return;
		}

		// throw exception that will be returned to caller
		throw pee;
	}

	/**
	 * Concatenates the exceptions of every operation's step info, in the plan's operation order.
	 */
	private Vector<PivotExecutionException> getExceptions(Plan thePlan)
	{
		Vector<PivotExecutionException> allExceptions = new Vector<PivotExecutionException>();
		for (Operation nextOp : thePlan.getOperations())
		{
			allExceptions.addAll(nextOp.getStepInfo().getExceptions());
		}
		return allExceptions;
	}

	/**
	 * Calls prePlacementPlan on each pre-ordered handler; a HandlerException triggers plan
	 * recovery, while any other throwable is wrapped as a FAILED_SAFE handler software exception
	 * and handled without recovery, and either way the loop goes on to the next handler.
	 */
	void prePlanInvocations(Plan thePlan) throws PivotExecutionException
	{
		final String METHOD = CLASSNAME + "prePlanInvocations";
		sLOGGER.info(METHOD + " handers#=" + getPreOrderHandlersList().size());
		sLOGGER.info(METHOD + " thePlan=" + thePlan);
		for (RegisteredHandler rh : getPreOrderHandlersList())
		{
			try
			{
				rh.prePlacementPlan(thePlan);
			}
			catch (HandlerException hex)
			{
				Vector<PivotExecutionException> allHes = new Vector<PivotExecutionException>();
				allHes.add(hex);
				handlePlanRecoveryAndResult(true, thePlan, rh.getHandlerId(), allHes);
			}
			catch (Throwable ex)
			{
				String description = "Unexpected failure of prePlacementPlan step for handler " + rh;
				Vector<PivotExecutionException> allHes = new Vector<PivotExecutionException>();
				allHes.add(new HandlerSoftwareException(rh.getHandlerId(), PivotException.ExecutionPoint.PRE_PLAN,
						StepStatus.FAILED_SAFE, description, ex));

				handlePlanRecoveryAndResult(false, thePlan, rh.getHandlerId(), allHes);
			}
		}
	}

	/**
	 * Invoke plan result on all handlers and collect the unexpected failures.
	 */
	private Vector<PivotExecutionException> invokePlanResult(Plan thePlan)
	{
		// Every post-ordered handler gets planResult even after an earlier one fails; each
		// throwable is wrapped as a FAILED_UNSAFE exception at PLAN_RESULT and returned, never
		// thrown.
		final String METHOD = "invokePlanResult";
		Vector<PivotExecutionException> exceptions = new Vector<PivotExecutionException>();
		sLOGGER.info(METHOD + " thePlan=" + thePlan);

		for (RegisteredHandler rh : thePlan.getPostOrderedHandlers())
		{
			try
			{
				rh.planResult(thePlan);
			}
			catch (Throwable unexpected)
			{
				sLOGGER.info(CLASSNAME + " " + METHOD + " unexpected exception caught: " + unexpected);
				exceptions.add(new HandlerSoftwareException(rh.getHandlerId(), PivotException.ExecutionPoint.PLAN_RESULT, StepStatus.FAILED_UNSAFE, METHOD,
						unexpected));

			}
		}
		flowReporter.appendToMessageHeader("Plan result completed...\n");

		return exceptions;
	}

	/**
	 * Execute post plan action on all handlers.
	 * 
	 * @throws CompositeHandlerException
	 */
	private void invokePostPlan(Plan thePlan) throws CompositeHandlerException
	{
		final String METHOD = CLASSNAME + ".invokePostPlan";
		sLOGGER.info(METHOD + " handers#=" + thePlan.getPostOrderedHandlers().size());
		// Starts at COMPLETED_OK and ends as the status from the last failing handler's recovery,
		// which is what the composite exception carries.
		TaskStatus taskStatus = TaskStatus.COMPLETED_OK;

		// One vector is shared across all handlers and handed to handlePlanRecoveryAndResult,
		// which appends recovery and plan-result failures to it; two failing handlers therefore
		// leave both failures plus any added ones in it.
		Vector<PivotExecutionException> vect = new Vector<PivotExecutionException>();

		for (RegisteredHandler rh : thePlan.getPostOrderedHandlers())
		{
			try
			{
				rh.postPlacementPlan(thePlan);
			}
			catch (HandlerException hex)
			{
				vect.add(hex);
				taskStatus = handlePlanRecoveryAndResult(true, thePlan, rh.getHandlerId(), vect);
			}
			catch (Throwable unexpectedEx)
			{
				vect.add(new HandlerSoftwareException(rh.getHandlerId(), PivotException.ExecutionPoint.POST_PLAN, null, " ", unexpectedEx));

				taskStatus = handlePlanRecoveryAndResult(false, thePlan, rh.getHandlerId(), vect);
			}

		}
		flowReporter.appendToMessageHeader("Post placement plan actions completed...\n");

		// Throws only when at least one handler failed; an empty vector means post-plan succeeded
		// for all handlers.
		if (!vect.isEmpty())
		{
			throw new CompositeHandlerException(taskStatus, vect);
		}

	}

	/**
	 * compute the status based on the way the steps results are. What we want is to know how the plan progressed.
	 * 
	 * @param plan
	 */
	TaskStatus computePlanStatus(Plan plan)
	{
		// A set of distinct step statuses, so size() counts kinds of outcome, not operations; for
		// example three OK steps and one FAILED_SAFE step give size 2.
		Set<StepStatus> allStatuses = new HashSet<StepStatus>();
		final String METHOD = CLASSNAME + ".computePlanStatus";
		sLOGGER.info(METHOD + " plan=" + plan);

		// see if all ops have been completed...
		for (Operation nextOp : plan.getOperations())
		{
			StepInfo stepInfo = nextOp.getStepInfo();
			if (stepInfo != null)
			{
				allStatuses.add(stepInfo.getStatus());
			}
			else
			{

				// A missing step info aborts status computation; this method declares no
				// exceptions, so the exception type must be unchecked.
				throw new PivotExecutionException(PivotException.ExecutionPoint.PLAN_EXECUTION, "stepInfo for" + nextOp + " is null!");
			}
		}

		// For a completed plan the precedence is FAILED_UNSAFE, then FAILED_SAFE, then STALE, and
		// a second kind of status makes it partial: {OK, FAILED_UNSAFE} gives
		// COMPLETED_PARTIAL_UNSAFE, {FAILED_SAFE} gives COMPLETED_FAILED_SAFE, {OK, STALE} gives
		// COMPLETED_PARTIAL_SAFE. COMPLETED_OK is returned without setStatus, and a plan with no
		// operations gets it too.
		if (plan.wasCompleted())
		{

			// if there is any failure need to see if all ops are in fail
			if (allStatuses.contains(StepStatus.FAILED_UNSAFE))
			{
				if (allStatuses.size() > 1)
				{
					TaskStatus tStatus = TaskStatus.COMPLETED_PARTIAL_UNSAFE;
					setStatus(tStatus);
					return tStatus;
				}
				else
				{
					TaskStatus tStatus = TaskStatus.COMPLETED_FAILED_UNSAFE;
					setStatus(tStatus);
					return tStatus;
				}
			}

			if (allStatuses.contains(StepStatus.FAILED_SAFE))
			{
				if (allStatuses.size() > 1)
				{
					TaskStatus tStatus = TaskStatus.COMPLETED_PARTIAL_SAFE;
					setStatus(tStatus);
					return tStatus;
				}
				else
				{
					TaskStatus tStatus = TaskStatus.COMPLETED_FAILED_SAFE;
					setStatus(tStatus);
					return tStatus;
				}
			}
			if (allStatuses.contains(StepStatus.STALE))
			{
				// again, a full stale is full stale here, else partial stale
				if (allStatuses.size() > 1)
				{

					if (allStatuses.contains(StepStatus.FAILED_UNSAFE))
					{

						TaskStatus tStatus = TaskStatus.COMPLETED_PARTIAL_UNSAFE;
						setStatus(tStatus);
						return tStatus;
					}

					TaskStatus tStatus = TaskStatus.COMPLETED_PARTIAL_SAFE;
					setStatus(tStatus);
					return tStatus;
				}
				else
				{
					TaskStatus tStatus = TaskStatus.STALE;
					setStatus(tStatus);
					return tStatus;
				}
			}

			// else ok!
			return TaskStatus.COMPLETED_OK;

		}

		// it was interrupted. What happened to us?

		if (allStatuses.contains(StepStatus.FAILED_UNSAFE))
		{
			// An unfinished plan has no partial outcome: the first status found in the order
			// FAILED_UNSAFE, FAILED_SAFE, STALE decides, and a plan with none of them, including
			// one with no operations, throws.
			TaskStatus tStatus = TaskStatus.COMPLETED_FAILED_UNSAFE;
			setStatus(tStatus);
			return tStatus;

		}

		if (allStatuses.contains(StepStatus.FAILED_SAFE))
		{
			TaskStatus tStatus = TaskStatus.COMPLETED_FAILED_SAFE;
			setStatus(tStatus);
			return tStatus;
		}

		if (allStatuses.contains(StepStatus.STALE))
		{
			TaskStatus tStatus = TaskStatus.STALE;
			setStatus(tStatus);
			return tStatus;
		}

		// not complete, no error and no stale??
		throw new RuntimeException("Interrupted plan without error and stale operations!" + plan);

	}

	/**
	 * Runs one command and returns the failure instead of throwing it; success returns null and
	 * leaves safeFailureRef untouched.
	 */
	PlacementServiceException executeCommand(Commands ensembleCommand, IJobContext jobContext, Operation theOp, SimpleReference<Boolean> safeFailureRef)
			throws DataModelException
	{
		// PreCondition & OperationException are turned into PlacementServiceException

		final String METHOD = "executeCommand theOp=" + theOp + " on " + Thread.currentThread().getName();
		sLOGGER.info(METHOD);

		PlacementServiceException executionFailure = null;

		try
		{
			sLOGGER.info(METHOD + " prior execution");
			ensembleCommand.execute(getJobContext(), theOp);
			sLOGGER.info(METHOD + " after execution");
		}
		catch (UnknownOperationException e)
		{
			// should not happen
			executionFailure = new PlacementServiceException(e);
			// must be marked per the interface specs
			safeFailureRef.setTarget(Boolean.FALSE);
		}
		catch (OperationException e)
		{

			executionFailure = new PlacementServiceException(e);
			// must be marked per the interface specs
			safeFailureRef.setTarget(Boolean.FALSE);
		}
		catch (PreconditionException e)
		{

			// A PreconditionException is the only case that sets the reference to TRUE; every
			// other caught failure sets it to FALSE.
			executionFailure = new PlacementServiceException(e);
			// must be marked per the interface specs
			safeFailureRef.setTarget(Boolean.TRUE);

		}
		catch (SouthBoundException e)
		{

			executionFailure = new PlacementServiceException(e);
			// must be marked per the interface specs
			safeFailureRef.setTarget(Boolean.FALSE);

		}

		catch (Throwable t)
		{

			// Let not pass unchecked exceptions here.
			executionFailure = new PlacementServiceException(t);
			// must be marked per the interface specs
			safeFailureRef.setTarget(Boolean.FALSE);

		}

		sLOGGER.info(METHOD + " exit" + ((executionFailure != null) ? " executionFailure=" + executionFailure : ""));
		return executionFailure;

	}

	/**
	 * For each pre-ordered handler it marks STEP_RESULT progress as started, calls stepResult,
	 * then marks it finished; a throwing handler is marked with the error and recorded, and the
	 * remaining handlers are still called.
	 */
	void handleSuccessfullStep(Plan plan, SAStepInfo stepInfo) throws CompositeHandlerException
	{

		final String METHOD = CLASSNAME + ".handleSuccessfullStep";
		Vector<PivotExecutionException> allHes = new Vector<PivotExecutionException>();

		sLOGGER.info(METHOD + " stepInfo=" + stepInfo);
		for (RegisteredHandler rh : plan.getPreOrderedHandlers())
		{
			try
			{
				stepInfo.markProgress(PivotException.ExecutionPoint.STEP_RESULT, rh.getHandlerId(), true);
				rh.stepResult(stepInfo.getOperation());
				stepInfo.markProgress(PivotException.ExecutionPoint.STEP_RESULT, rh.getHandlerId(), false);
			}
			catch (Throwable nonExpected)
			{
				stepInfo.markProgress(PivotException.ExecutionPoint.STEP_RESULT, rh.getHandlerId(), new PivotExecutionException(
						PivotException.ExecutionPoint.STEP_RESULT, new PivotHandlerSoftwareErrorException(nonExpected)));

				sLOGGER.info(METHOD + " " + nonExpected);
				allHes.add(new HandlerException(rh.getHandlerId(), PivotException.ExecutionPoint.STEP_RESULT, StepStatus.FAILED_UNSAFE,
						"Unexpected failure occured in step result for " + rh, nonExpected));
			}
		}

		// Any handler failure makes the step FAILED_UNSAFE and throws a composite with
		// COMPLETED_FAILED_UNSAFE; the step becomes OK only when all handlers succeeded.
		if (allHes.size() > 0)
		{
			stepInfo.setStatus(StepStatus.FAILED_UNSAFE);
			CompositeHandlerException che = new CompositeHandlerException(TaskStatus.COMPLETED_FAILED_UNSAFE, allHes);
			sLOGGER.throwing(CLASSNAME, METHOD, che);
			throw che;
		}

		stepInfo.setStatus(StepStatus.OK);

	}

	/**
	 * Always ends by throwing a PlanExecutionException; stepInfo must be an SAStepInfo, since it
	 * is cast to one, and failingHandlerId must be non-null when recovery is attempted.
	 */
	void handleFailedHandlerAction(boolean tryToRecover, boolean abortPlan, String failingHandlerId, HandlerException hEx, StepInfo stepInfo, Plan thePlan)
			throws PlanExecutionException
	{

		final String METHOD = "handleFailedHandlerAction";
		Vector<PivotExecutionException> allHes = new Vector<PivotExecutionException>();
		allHes.add(hEx);

		sLOGGER.info(METHOD + " invoked for plan " + thePlan + " tryToRecover=" + tryToRecover + " failingHandler=" + failingHandlerId + " hEx="
				+ hEx + " stepInfo=" + stepInfo);

		StepStatus status;
		TaskStatus taskStatus;
		if (tryToRecover)
		{
			status = StepStatus.FAILED_SAFE;
			taskStatus = TaskStatus.COMPLETED_PARTIAL_SAFE;

			((SAStepInfo)stepInfo).setStatus(status);

			boolean recoverHandler = false;

			// Walks handlers in inverse pre-order; recovery starts at the failing handler and
			// continues with every handler after it in that order, while handlers before it are
			// skipped. For example, with inverse order A, B, C and failing handler B, only B and C
			// recover.
			for (RegisteredHandler rh : thePlan.getInversePreOrderedHandlers())
			{
				try
				{
					if (recoverHandler || failingHandlerId.equals(rh.getHandlerId()))
					{
						recoverHandler = true;
						rh.stepRecover(stepInfo.getOperation(), allHes);
					}

				}
				catch (HandlerException recoverEx)
				{
					status = StepStatus.FAILED_UNSAFE;
					allHes.add(recoverEx);

				}
				catch (Throwable recoverEx)
				{
					status = StepStatus.FAILED_UNSAFE;
					allHes.add(new HandlerSoftwareException(rh.getHandlerId(), PivotException.ExecutionPoint.RECOVER_STEP, status, " failure while trying to recover",
							recoverEx));
				}

				// Set on every iteration, including skipped and successful ones, so with at least
				// one handler the thrown status is COMPLETED_PARTIAL_UNSAFE;
				// COMPLETED_PARTIAL_SAFE remains only when the handler list is empty.
				taskStatus = TaskStatus.COMPLETED_PARTIAL_UNSAFE;
			}
		}
		else
		{
			status = StepStatus.FAILED_UNSAFE;
			taskStatus = TaskStatus.COMPLETED_PARTIAL_UNSAFE;

		}
		((SAStepInfo)stepInfo).setStatus(status);

		// now check all owner handler step result
		for (RegisteredHandler rh : thePlan.getPreOrderedHandlers())
		{
			// Every pre-ordered handler gets stepResult after recovery, so it sees the final step
			// status; its failures are collected rather than stopping the loop.
			try
			{
				rh.stepResult(stepInfo.getOperation());
			}
			catch (Throwable nonExpected)
			{
				sLOGGER.info(CLASSNAME + " " + METHOD + " " + nonExpected);

				allHes.add(new HandlerSoftwareException(rh.getHandlerId(), PivotException.ExecutionPoint.STEP_RESULT, StepStatus.FAILED_UNSAFE, "Unexpected failure occured in step result for " + rh, nonExpected));

			}
		}

		// ok time to add all that to the Handler protocol
		for (PivotExecutionException hex : allHes)
		{
			((SAStepInfo)stepInfo).addAnotherException(hex);
		}

		// Each collected exception was added to the step info first, so the step keeps the full
		// failure record even though the exception is also thrown.
		PlanExecutionException pee = new PlanExecutionException(thePlan, taskStatus, allHes);
		sLOGGER.throwing(CLASSNAME, METHOD, pee);
		throw pee;
	}

	/**
	 * This method is invoked when the plan generation action fails on a step for which there is no handler notification. This ia indeed a software error
	 * and we should take it account accordingly with Hander software error type exception
	 * 
	 * @param tryToRecover
	 * @throws PlanExecutionException
	 */
	void handleExecutionFailedStep(boolean tryToRecover, PivotExecutionException hEx, StepInfo stepInfo) throws PlanExecutionException
	{

		// Like handleFailedHandlerAction, but with no failing handler: when recovering, every
		// inverse pre-ordered handler gets stepRecover, and the plan comes from the step's
		// operation.
		final String METHOD = CLASSNAME + ".internalHandleExecutionFailedStep";

		Plan thePlan = stepInfo.getOperation().getContainingPlan();
		sLOGGER.info(METHOD + " invoked for plan " + thePlan + " tryToRecover=" + tryToRecover + " hEx=" + hEx + " stepInfo=" + stepInfo);

		Vector<PivotExecutionException> allPees = new Vector<PivotExecutionException>();
		allPees.add(hEx);

		StepStatus status;
		TaskStatus taskStatus;
		if (tryToRecover)
		{
			status = StepStatus.FAILED_SAFE;
			taskStatus = TaskStatus.COMPLETED_PARTIAL_SAFE;

			((SAStepInfo)stepInfo).setStatus(status);

			// As in the handler variant, taskStatus becomes COMPLETED_PARTIAL_UNSAFE after the
			// first handler, and the step status is re-stored after each handler, so a single
			// recovery failure leaves it FAILED_UNSAFE.
			for (RegisteredHandler rh : thePlan.getInversePreOrderedHandlers())
			{
				try
				{
					rh.stepRecover(stepInfo.getOperation(), allPees);
				}
				catch (HandlerException recoverEx)
				{
					status = StepStatus.FAILED_UNSAFE;
					allPees.add(recoverEx);
				}
				catch (Throwable recoverEx)
				{
					status = StepStatus.FAILED_UNSAFE;
					allPees.add(new HandlerSoftwareException(rh.getHandlerId(), PivotException.ExecutionPoint.RECOVER_STEP, status, " failure while trying to recover",
							recoverEx));
				}

				taskStatus = TaskStatus.COMPLETED_PARTIAL_UNSAFE;
				((SAStepInfo)stepInfo).setStatus(status);
			}
		}
		else
		{
			// Without recovery the outcome is COMPLETED_FAILED_UNSAFE, where the handler variant
			// reports COMPLETED_PARTIAL_UNSAFE.
			status = StepStatus.FAILED_UNSAFE;
			taskStatus = TaskStatus.COMPLETED_FAILED_UNSAFE;

			((SAStepInfo)stepInfo).setStatus(status);
		}
		((SAStepInfo)stepInfo).setStatus(status);

		// now check all owner handler step result
		for (RegisteredHandler rh : stepInfo.getOperation().getContainingPlan().getPreOrderedHandlers())
		{
			try
			{
				rh.stepResult(stepInfo.getOperation());
			}
			catch (Throwable nonExpected)
			{
				sLOGGER.info(CLASSNAME + " " + METHOD + " " + nonExpected);

				allPees.add(new HandlerSoftwareException(rh.getHandlerId(), PivotException.ExecutionPoint.STEP_RESULT, StepStatus.FAILED_UNSAFE, "Unexpected failure occured in step result for " + rh, nonExpected));
			
			}
		}

		// ok time to add all that to the Handler protocol
		for (PivotExecutionException hex : allPees)
		{
			((SAStepInfo)stepInfo).addAnotherException(hex);
		}

		// Always thrown, after all exceptions were attached to the step info.
		PlanExecutionException che = new PlanExecutionException(thePlan, taskStatus, allPees);
		sLOGGER.throwing(CLASSNAME, METHOD, che);
		throw che;
	}

	/**
	 * Called to take the plan specific handler decision on recover/result with sequencing.
	 */
	TaskStatus handlePlanRecoveryAndResult(boolean tryToRecover, Plan plan, String failingHandlerId, Vector<PivotExecutionException> allHes)
			throws PlanExecutionException
	{

		// Returns a status rather than throwing; recovery and plan-result failures are appended to
		// the caller's allHes vector.
		final String METHOD = CLASSNAME + ".handlePlanRecoveryAndResult";

		Vector<PivotExecutionException> recoverExceptions = new Vector<PivotExecutionException>();

		sLOGGER.info(METHOD + " invoked for plan " + plan + " failingHandlerId=" + failingHandlerId + " allHes.size()=" + allHes.size());
		TaskStatus taskStatus;

		if (tryToRecover)
		{
			boolean recover = false;

			taskStatus = TaskStatus.COMPLETED_PARTIAL_SAFE;

			// Recovery starts at the handler whose id matches and continues through the rest of
			// the inverse order; if no id matches, no handler is recovered.
			for (RegisteredHandler rh : plan.getInversePreOrderedHandlers())
			{
				try
				{
					// recover the failing handler and all handlers after it
					if (rh.getHandlerId().equals(failingHandlerId) || recover)
					{
						recover = true;
						rh.planRecover(plan);
					}
				}
				catch (HandlerException he)
				{
					sLOGGER.info(METHOD + " rh=" + rh + " he=" + he);
					// Any recovery failure lowers the status to COMPLETED_PARTIAL_UNSAFE; only
					// Exception is caught, so an Error propagates to the caller.
					taskStatus = TaskStatus.COMPLETED_PARTIAL_UNSAFE;
					recoverExceptions.add(he);

				}
				catch (Exception t)
				{
					sLOGGER.info(METHOD + " rh2=" + rh + " t=" + t);
					taskStatus = TaskStatus.COMPLETED_PARTIAL_UNSAFE;
					recoverExceptions.add(new HandlerException(rh.getHandlerId(), PivotException.ExecutionPoint.RECOVER_PLAN, StepStatus.FAILED_UNSAFE, "",
							t));
				}
			}

		}
		else
		{
			taskStatus = TaskStatus.COMPLETED_PARTIAL_SAFE;
		}

		// Plan results run on every path; with no recovery or result failures the status becomes
		// COMPLETED_OK even when recovery was skipped, and otherwise the recovery status is kept
		// (for example, one failing planRecover gives COMPLETED_PARTIAL_UNSAFE).
		Vector<PivotExecutionException> resultExceptions = invokePlanResult(plan);
		if (!recoverExceptions.isEmpty() || !resultExceptions.isEmpty())
		{
			allHes.addAll(recoverExceptions);
			allHes.addAll(resultExceptions);
			
		}
		else
		{
			taskStatus = TaskStatus.COMPLETED_OK;
		}

		return taskStatus;

	}

	Plan getDummyExecutionPlan()
	{
		return theDummyPlan;
	}

	/**
	 * Returns null until setRealExecutionPlan has been called.
	 */
	public Plan getRealExecutionPlan()
	{
		return theRealPlan;
	}

	/**
	 * Must be called with a ParallelPlan before startConcurrentPlanExecution reads the plan back.
	 */
	void setRealExecutionPlan(Plan realOne)
	{
		theRealPlan = realOne;
	}

	@Override
	String getTaskTypePrefix()
	{
		return TASK_PREFIX;
	}


	@Override
	public final PlanExecutionResult getTaskResult()
	{
		// Casts the stored result to the type initTaskResult builds.
		return (PlanExecutionResult)taskResult;
	}

	@Override
	TaskType getTaskType()
	{
		return TaskType.EXECUTE_NORMAL_PLAN;
	}

	@Override
	public boolean isInterruptable()
	{

		// Tasks of this type always report themselves as interruptable.
		return true;
	}

	@Override
	protected String getSecondPhaseSuffix()
	{
		return MY_2D_PHASE_SUFFIX;
	}

	@Override
	public boolean abortOnFirstFailure()
	{

		// Reflects the plan's abort setting captured at construction; later changes to the plan
		// are not seen.
		return this.abortOnFirstFailure;

	}
}
