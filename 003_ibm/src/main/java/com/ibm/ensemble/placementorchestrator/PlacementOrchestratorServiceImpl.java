/*
 * Turns each placement request into a task object and runs it on a scheduler kept per ensemble.
 * Every request method gets its scheduler through getScheduler, builds the task and submits it
 * with handleNewTask. It then hands the task to getTaskResult, which waits when the task blocks
 * and turns failed, stale or interrupted outcomes into thrown exceptions. Schedulers live in one
 * shared Hashtable keyed by the ensemble id taken from the job context. Most methods create and
 * start a scheduler on first use; the cancel methods require one to exist already. cleanUp empties
 * the table, so the next request creates a fresh scheduler.
 */
package com.ibm.ensemble.placementorchestrator;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJob.InvocationQualifier;
import com.ibm.avsm.planning.iface.IJob.Property;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.context.UrgentEvacuationContext;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidInputSetException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.InvalidTaskIdException;
import com.ibm.ensemble.common.exceptions.PivotCompositeException;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PivotSoftwareErrorException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.MigrationMethod;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.OptimizationGoal;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.VsOperationalState;
import com.ibm.ensemble.common.placementorchestrator.pubint.IPlacementOrchestratorService;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.northboundbroker.result.FlowResult;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.ensemble.placementorchestrator.tasks.CancelPlanReservationTask;
import com.ibm.ensemble.placementorchestrator.tasks.CheckComplianceTask;
import com.ibm.ensemble.placementorchestrator.tasks.OptimizationTask;
import com.ibm.ensemble.placementorchestrator.tasks.OptimizationTasksScheduler;
import com.ibm.ensemble.placementorchestrator.tasks.PlanComputationDeployTask;
import com.ibm.ensemble.placementorchestrator.tasks.PlanComputationEvacuationTask;
import com.ibm.ensemble.placementorchestrator.tasks.PlanComputationOptimizationTask;
import com.ibm.ensemble.placementorchestrator.tasks.PlanComputationRelocationTask;
import com.ibm.ensemble.placementorchestrator.tasks.PlanComputationRemoveTask;
import com.ibm.ensemble.placementorchestrator.tasks.PlanComputationStartTask;
import com.ibm.ensemble.placementorchestrator.tasks.PlanComputationTask;
import com.ibm.ensemble.placementorchestrator.tasks.PlanExecutionTask;
import com.ibm.ensemble.placementorchestrator.tasks.PlanUrgentExecutionTask;
import com.ibm.ensemble.placementorchestrator.tasks.RetrieveEvacuationPlanTask;
import com.ibm.ensemble.placementorchestrator.tasks.TaskInterruptedException;
import com.ibm.ensemble.placementorchestrator.tasks.TaskUrgency;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds no per-request state; the data model handle and the scheduler table are shared by all
 * callers of one instance.
 */
public class PlacementOrchestratorServiceImpl implements IPlacementOrchestratorService {

    /** Common copyright statement. */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM, "
            + "(C) COPYRIGHT 2009 All Rights Reserved. US Government Users "
            + "restricted Rights - Use, Duplication or Disclosure restricted "
            + "by GSA ADP Schedule Contract with IBM Corporation.";

    /** static definition of the class */
    static final Class<PlacementOrchestratorServiceImpl> sCLASS = PlacementOrchestratorServiceImpl.class;
    /** name of the class as a string */
    static final String CLASSNAME = sCLASS.getSimpleName();
    /** The logger. */
    static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

    /** the local data model */
    private IDataModelService dataModelProvider;

    /** schedulers */
    private Hashtable<String, OptimizationTasksScheduler> schedulers = new Hashtable<String, OptimizationTasksScheduler>();

    public PlacementOrchestratorServiceImpl() {
        // The guard checks FINER, but the message is written at INFO, so it appears only when
        // FINER logging is enabled.
        if (sLOGGER.isLoggable(Level.FINER)) {
            sLOGGER.info(" " + CLASSNAME + " constructor invoked for ensembleId=");
        }
        // Runs during construction, so an instance is never built without the data model service;
        // an unavailable service aborts the constructor with ServiceNotAvailableException.
        getAndInitHandlers();
    }

    /**
     * Submits a start task built from vscId and the goals, without preemption, creating the
     * ensemble's scheduler if this is its first request.
     */
    public PlanComputationResult computeChangeVSCStatePlan(IJobContext jobContext, boolean async, String vscId, VsOperationalState assumedCurrentState,
            VsOperationalState targetState, Set<OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException, PlacementServiceException,
            InvalidPlacementException {
        boolean preemptionRequested = false;
        OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
        PlanComputationStartTask task = new PlanComputationStartTask(jobContext, async, vscId, optimizationGoals);
        scheduler.handleNewTask(task, preemptionRequested);
        // The cast assumes the start task reports a PlanComputationResult; a failed outcome throws
        // from getTaskResult before the cast is reached.
        return (PlanComputationResult) getTaskResult(jobContext, task);
    }

    public PlanComputationResult computeDeployVSCPlan(IJobContext jobContext, VSCInfo vscInfo, boolean async, boolean start,
            Set<OptimizationGoal> optimizationGoals, int instanceNumber) throws InvalidEnsembleIdException, PlacementServiceException,
            InvalidPlacementException {
        // The deploy task is marked non-preemptable and as needing a reshuffle; these values go
        // straight to the task constructor.
        boolean isPreemptable = false;
        boolean requiresReshuffle = true;
        boolean preemptionRequested = false;

        // The job must carry INVOCATION_QUALIFIERS as a HashSet; a different type fails the cast,
        // and a missing property fails at the contains call below.
        HashSet<InvocationQualifier> qualifiers = (HashSet<IJob.InvocationQualifier>) jobContext.getJob().getProperty(Property.INVOCATION_QUALIFIERS);
        // Set the VS state depending on the qualifier set
        for (String vsId : vscInfo.getVSIds()) {
            // Every VS in the VSC gets its initial state before planning, so the planner sees the
            // intended state for each one.
            VSInfo vsInfo = vscInfo.getVS(vsId);
            // With AUTO_START among the qualifiers every VS is marked started; without it every VS
            // is marked stopped, whatever the start argument says.
            if (qualifiers.contains(InvocationQualifier.AUTO_START)) {
                vsInfo.setVsState(VsOperationalState.VSC_STATE_STARTED);
            } else {
                vsInfo.setVsState(VsOperationalState.VSC_STATE_STOPPED);
            }
        }

        OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
        // The negated async flag is passed, so a synchronous call gives true; instanceNumber is
        // forwarded unchanged.
        PlanComputationTask deployTask = new PlanComputationDeployTask(jobContext, vscInfo.getId(), vscInfo, !async, isPreemptable, requiresReshuffle,
                optimizationGoals, instanceNumber);

        scheduler.handleNewTask(deployTask, preemptionRequested);
        return (PlanComputationResult) getTaskResult(jobContext, deployTask);
    }

    /**
     * Builds an evacuation task from the evacuation set and the host and relocation flags, and
     * submits it without preemption.
     */
    public PlanComputationResult computeEvacuationPlan(IJobContext jobContext, boolean async, Set<String> evacSet, MigrationMethod method,
            boolean hostEvacuation, boolean allowToRemainOnHost, boolean noRelocation, Set<OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException,
            PlacementServiceException, InvalidPlacementException, InvalidInputSetException {
        boolean preemptionRequested = false;
        OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
        PlanComputationEvacuationTask evacTask = new PlanComputationEvacuationTask(jobContext, !async, evacSet,
                method, hostEvacuation, allowToRemainOnHost, noRelocation, optimizationGoals);
        scheduler.handleNewTask(evacTask, preemptionRequested);
        return (PlanComputationResult) getTaskResult(jobContext, evacTask);
    }

    /**
     * Requests a plan that optimizes the current placement for the given goals; it is submitted
     * without preemption.
     */
    public PlanComputationResult computeOptimizationPlan(IJobContext jobContext, boolean async, Set<OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException {
        boolean preemptionRequested = false;
        OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
        PlanComputationOptimizationTask optTask = new PlanComputationOptimizationTask(jobContext, !async, optimizationGoals);
        scheduler.handleNewTask(optTask, preemptionRequested);
        return (PlanComputationResult) getTaskResult(jobContext, optTask);
    }

    /**
     * Unlike the deploy task, the remove task is marked preemptable, so the scheduler may treat it
     * differently when other tasks arrive.
     */
    public PlanComputationResult computeRemoveVSCPlan(IJobContext jobContext, boolean async, String vscId, Set<OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException {
        boolean preemptionRequested = false;
        boolean isPreemptable = true;
        OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
        PlanComputationRemoveTask removeTask = new PlanComputationRemoveTask(jobContext, vscId, !async, isPreemptable, optimizationGoals);
        scheduler.handleNewTask(removeTask, preemptionRequested);
        return (PlanComputationResult) getTaskResult(jobContext, removeTask);
    }

    public PlanExecutionResult executePlan(IJobContext jobContext, boolean async, PlanComputationResult planResult, boolean softDontCare) throws InvalidTaskIdException,
            InvalidEnsembleIdException, PlacementServiceException {
        // A null result or a null plan is rejected as InvalidTaskIdException before any scheduler
        // is looked up or created.
        if (planResult == null) {
            throw new InvalidTaskIdException("plan result is null! ");
        }
        if (planResult.getPlan() == null) {
            throw new InvalidTaskIdException("plan is null! ");
        }
        // The second argument to extractEnsembleId is true in every call in this class.
        String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);
        // A plan computed for another ensemble is refused here, before getScheduler runs. For
        // example, context ensemble "E1" and a plan from "E2" throw at once, and no scheduler for
        // "E1" is created.
        if (!ensembleId.equals(planResult.getEnsembleId())) {
            throw new InvalidTaskIdException(" ensembleId " + ensembleId + " different from the plan result ensemble id! "
                    + planResult.getEnsembleId());
        }

        OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
        Plan thePlan = planResult.getPlan();

        // The execution task gets "N/A" in place of an id and carries the computing task's id from
        // planResult, USER_WAITING urgency and the softDontCare flag.
        PlanExecutionTask executionTask = new PlanExecutionTask(jobContext, "N/A", !async, thePlan, planResult.getTaskId(), TaskUrgency.USER_WAITING, softDontCare);
        // Normal execution never asks for preemption, unlike the urgent variant below.
        scheduler.handleNewTask(executionTask, false);

        // On success getTaskResult has already replaced the plan in this result with the task's
        // real execution plan.
        PlanExecutionResult per = (PlanExecutionResult) getTaskResult(jobContext, executionTask);

        return per;
    }

    /**
     * Unlike executePlan, there is no null check here: a null planResult fails at getEnsembleId,
     * and a null plan fails at getContext.
     */
    public PlanExecutionResult executeUrgentEvacuationPlan(IJobContext jobContext, boolean async, PlanComputationResult planResult, int maxConcurentRelocation)
            throws InvalidTaskIdException, PlacementServiceException, InvalidEnsembleIdException {
        String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);
        if (!ensembleId.equals(planResult.getEnsembleId())) {
            throw new InvalidTaskIdException(" ensembleId " + ensembleId + " different from the plan result ensemble id! "
                    + planResult.getEnsembleId());
        }
        OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
        Plan thePlan = planResult.getPlan();

        // Only a plan whose context is an UrgentEvacuationContext runs uninterruptible. Any other
        // context, including null (instanceof gives false), yields an interruptible task.
        boolean isInterruptible = !(thePlan.getContext() instanceof UrgentEvacuationContext);

        PlanExecutionTask executionTask = new PlanUrgentExecutionTask(jobContext, "N/A", !async, isInterruptible, thePlan, planResult.getTaskId());

        // Submit the task with preemption requested
        scheduler.handleNewTask(executionTask, true);

        // Result handling is the same as in executePlan, including the swap to the real execution
        // plan on success.
        return (PlanExecutionResult) getTaskResult(jobContext, executionTask);
    }

    /**
     * The compliance check is non-preemptable and is submitted without preemption; its outcome
     * comes back as a PlanComputationResult.
     */
    public PlanComputationResult checkCompliance(IJobContext jobContext, boolean async, Set<OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException {
        boolean isPreemptable = false;
        boolean preemptionRequested = false;
        OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
        CheckComplianceTask checkComplianceTask = new CheckComplianceTask(jobContext, !async, isPreemptable, optimizationGoals);
        scheduler.handleNewTask(checkComplianceTask, preemptionRequested);
        return (PlanComputationResult) getTaskResult(jobContext, checkComplianceTask);
    }

    /**
     * Retrieving an urgent evacuation plan for a set of VS ids is submitted with preemption
     * requested, like the urgent execution path.
     */
    public PlanComputationResult retrieveUrgentEvacuationPlan(IJobContext jobContext, boolean async, Set<String> vsEvacSet, MigrationMethod method,
            Set<OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException,
            InvalidInputSetException {
        OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
        PlanComputationTask retrieveTask = new RetrieveEvacuationPlanTask(jobContext, !async, vsEvacSet, method, optimizationGoals);
        scheduler.handleNewTask(retrieveTask, true);
        return (PlanComputationResult) getTaskResult(jobContext, retrieveTask);
    }

    /**
     * Asks for a caller-supplied relocation map to be checked through a relocation task; it is
     * submitted without preemption.
     */
    public PlanComputationResult validateRelocationPlan(IJobContext jobContext, boolean async, HashMap<String, String> relocationMap, MigrationMethod method, Set<OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException, PlacementServiceException,
			InvalidPlacementException, InvalidInputSetException {

		boolean preemptionRequested = false;
		OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
		PlanComputationRelocationTask relocTask = new PlanComputationRelocationTask(jobContext, !async, relocationMap, method, optimizationGoals);
		scheduler.handleNewTask(relocTask, preemptionRequested);
		return (PlanComputationResult) getTaskResult(jobContext, relocTask);
	}

    /**
     * Calls cleanUp on every known scheduler, then empties the table so later requests start from
     * new schedulers.
     */
    public void cleanUp() {
        for (String ensembleId : schedulers.keySet()) {
            OptimizationTasksScheduler scheduler = schedulers.get(ensembleId);
            scheduler.cleanUp();
        }
        schedulers.clear();
    }

    public PlanComputationResult cancelPlanReservations(IJobContext jobContext, boolean async, PlanComputationResult pcr, boolean improveEvacPlan, Set<OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException, InvalidInputSetException {
        // The scheduler must already exist for this ensemble
        OptimizationTasksScheduler scheduler = getScheduler(jobContext, false);
        // The third constructor argument is false for both cancel variants; preemption is
        // requested when the task is submitted.
        CancelPlanReservationTask retrieveTask = new CancelPlanReservationTask(jobContext, !async, false, pcr, improveEvacPlan, optimizationGoals);
        scheduler.handleNewTask(retrieveTask, true);
        return (PlanComputationResult) getTaskResult(jobContext, retrieveTask);
    }

    /**
     * Same flow as cancelPlanReservations, but instead of a specific result it passes a marker
     * result that stands for every reservation in the ensemble.
     */
    public PlanComputationResult cancelAllPlanReservations(IJobContext jobContext, boolean async, boolean improveEvacPlan, Set<OptimizationGoal> optimizationGoals)
            throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException, InvalidInputSetException {
        // The scheduler must already exist for this ensemble
        OptimizationTasksScheduler scheduler = getScheduler(jobContext, false);
        CancelPlanReservationTask retrieveTask = new CancelPlanReservationTask(jobContext, !async, false, PlanComputationResult.getCancelAllReservedResourcesPCRMarker(jobContext), improveEvacPlan, optimizationGoals);
        scheduler.handleNewTask(retrieveTask, true);
        return (PlanComputationResult) getTaskResult(jobContext, retrieveTask);
    }

    /**
     * Gives each ensemble exactly one scheduler. With createIfNeeded false, a missing entry is an
     * InvalidEnsembleIdException rather than a new scheduler.
     */
    public OptimizationTasksScheduler getScheduler(IJobContext jobContext, boolean createIfNeeded) throws InvalidEnsembleIdException, PlacementServiceException {
        String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);
        // Lookup, creation and insertion share one lock on the table, so two first requests for
        // the same ensemble cannot create two schedulers.
        synchronized (schedulers) {
            OptimizationTasksScheduler theScheduler = schedulers.get(ensembleId);
            if (theScheduler == null) {
                if (!createIfNeeded) {
                    throw new InvalidEnsembleIdException("No scheduler found for ensemble id=" + ensembleId);
                }
                theScheduler = new OptimizationTasksScheduler(ensembleId);
                schedulers.put(ensembleId, theScheduler);
                // The scheduler is started inside the lock before it is returned, so it can
                // receive handleNewTask straight away and is started only once.
                theScheduler.start();
            }
            return theScheduler;
        }
    }

    /**
     * Removes the ensemble's entry and interrupts its scheduler if it is still alive. Returns the
     * removed scheduler, or null when none existed and mustExist is false.
     */
    public OptimizationTasksScheduler deleteScheduler(IJobContext jobContext, boolean mustExist) throws InvalidEnsembleIdException, PlacementServiceException {
        String ensembleId = JobUtilities.extractEnsembleId(jobContext, true);
        // Hashtable.remove is itself synchronized, so this removal cannot interleave with the
        // locked block in getScheduler.
        OptimizationTasksScheduler theScheduler = schedulers.remove(ensembleId);
        if (theScheduler == null) {
            if (mustExist) {
                throw new InvalidEnsembleIdException("No scheduler found for ensemble id=" + ensembleId);
            }
        } else {
            // A scheduler that has already finished is returned without being interrupted.
            if (theScheduler.isAlive()) {
                theScheduler.interrupt();
            }
        }
        return theScheduler;
    }

    /**
     * Fills dataModelProvider only if it is still null, counts each provider that cannot be
     * obtained and names it in the failure message.
     */
    private void getAndInitHandlers() {
        final String METHOD = "getAndInitHandlers";

        int missingProviders = 0;
        StringBuffer missingNames = new StringBuffer();
        if (dataModelProvider == null) {
            try {
                // A ServiceNotAvailableException from the factory is caught, logged and counted,
                // so all missing names can be reported together.
                dataModelProvider = ServicesFactory.getDataModelService();
            } catch (ServiceNotAvailableException e) {
                ++missingProviders;
                missingNames.append(IDataModelService.SERVICE_NAME + " ");
                sLOGGER.throwing(getClass().getSimpleName(), METHOD, e);
            }
        }

        // With the single provider here, the count is 0 or 1; a count of 1 gives the message "1
        // providers are missing: " followed by the service name.
        if (missingProviders > 0) {
            sLOGGER.info(missingProviders + " providers are missing: " + missingNames.toString());
            // The method has no throws clause, so this exception is unchecked and reaches the
            // constructor's caller.
            throw new ServiceNotAvailableException(missingProviders + " providers are missing: " + missingNames.toString());
        }
    }

    /**
     * Helper method for getting task results. It blocks the current thread to wait for
     * the task completion if needed. It unpacks the exception thrown during the task cycle.
     */
    private FlowResult getTaskResult(IJobContext jobContext, OptimizationTask theTask) throws PlacementServiceException, InvalidEnsembleIdException,
            InvalidPlacementException, InvalidInputSetException {
        // Only these paths convert task failures into exceptions; every public request method
        // relies on it to either return a usable result or throw.
        final String METHOD = "getTaskResult";
        // When shouldBlock is false the result is read at once, without waiting.
        if (theTask.shouldBlock()) {
            // caller eventually waits for the task result
            sLOGGER.info(METHOD + " Invoker for " + theTask + " blocks...");
            theTask.blockCaller();
            sLOGGER.info(METHOD + " ...Invoker for " + theTask + " unblocks");
        }

        // Status is read from the task's own result, so the checks below apply equally to blocking
        // and non-blocking calls.
        FlowResult flowResult = theTask.getTaskResult();
        TaskStatus status = flowResult.getStatus();

        // The five failed or partial statuses are handled alike: a partial completion is still
        // reported to the caller as an exception.
        if (status == TaskStatus.COMPLETED_FAILED_UNSAFE || status == TaskStatus.COMPLETED_FAILED_SAFE || status == TaskStatus.COMPLETED_PARTIAL_SAFE
                || status == TaskStatus.COMPLETED_PARTIAL_UNSAFE || status == TaskStatus.COMPLETED_SOFT_FAILED) {
            PivotCompositeException ce = flowResult.getException();
            // unpack the exceptions and throw the embedded one ...
            if (ce != null) {
                // Unpacking rule: an empty list is a software error, one entry is rethrown by
                // type, several entries are wrapped together.
                if (ce.getExceptionList().size() == 0) {
                    throw new PivotSoftwareErrorException(" Unexpected missing exception  task = " + theTask);
                } else if (ce.getExceptionList().size() == 1) {
                    Throwable ex = (Throwable) ce.getExceptionList().get(0);
                    // The order of these instanceof tests decides which type is rethrown. A
                    // failure of any other type is wrapped in PlacementServiceException. For
                    // example, a single InvalidPlacementException reaches the caller unchanged,
                    // while two exceptions come back as one PlacementServiceException around the
                    // composite.
                    if (ex instanceof InvalidEnsembleIdException) {
                        throw (InvalidEnsembleIdException) ex;
                    } else if (ex instanceof InvalidPlacementException) {
                        throw (InvalidPlacementException) ex;
                    } else if (ex instanceof PlacementServiceException) {
                        throw (PlacementServiceException) ex;
                    } else if (ex instanceof InvalidInputSetException) {
                        throw (InvalidInputSetException) ex;
                    }
                    throw new PlacementServiceException(ex);
                } else {
                    throw new PlacementServiceException(ce);
                }
            }
            // A failed status that carries no composite exception is treated as a software error,
            // not as success.
            throw new PivotSoftwareErrorException(" Unexpected missing composite exception  task = " + theTask);
        } else if (status == TaskStatus.STALE) {
            // A stale outcome is always reported as a StalePlanException or a software error,
            // never returned.
            PivotCompositeException ce = flowResult.getException();
            // unpack the exceptions and throw the embedded one ...
            if (ce != null) {
                if (ce.getExceptionList().size() == 0) {
                    throw new PivotSoftwareErrorException(" Unexpected missing exception  task = " + theTask);
                } else if (ce.getExceptionList().size() == 1) {
                    Throwable ex = (Throwable) ce.getExceptionList().get(0);
                    if (ex instanceof StalePlanException) {
                        throw (StalePlanException) ex;
                    } else {
                        // Create a stale exception from the throwable ...
                        StalePlanException spe = StalePlanException.buildStalePlanException(jobContext, ((PlanExecutionTask) theTask).getRealExecutionPlan(),
                                ex, "", true);
                        throw spe;
                    }
                } else {
                    // Several causes are kept together by passing the whole composite to the stale
                    // plan exception.
                    StalePlanException spe = StalePlanException.buildStalePlanException(jobContext, ((PlanExecutionTask) theTask).getRealExecutionPlan(), ce,
                            " CompositeException with multiple exceptions ", true);
                    throw spe;
                }
            }
            throw new PivotSoftwareErrorException(" Unexpected missing composite exception  task = " + theTask);
        } else if (status == TaskStatus.INTERRUPTED) {
            PivotCompositeException ce = flowResult.getException();
            // unpack the exceptions and throw the embedded one ...
            if (ce != null) {
                // Interrupted tasks follow the same empty, single and multiple rule, but every
                // result is a PlacementServiceException tagged with the task execution point.
                if (ce.getExceptionList().size() == 0) {
                    throw new PivotSoftwareErrorException(" Unexpected missing exception  task = " + theTask);
                } else if (ce.getExceptionList().size() == 1) {
                    Throwable ex = (Throwable) ce.getExceptionList().get(0);
                    // Only a TaskInterruptedException gets the explicit "Task was interrupted!"
                    // message; other single causes are wrapped as they are.
                    if (ex instanceof TaskInterruptedException) {
                        throw new PlacementServiceException(PivotException.ExecutionPoint.TASK_EXECUTION, "Task was interrupted!", ex);
                    }
                    throw new PlacementServiceException(PivotException.ExecutionPoint.TASK_EXECUTION, ex);
                } else {
                    throw new PlacementServiceException(PivotException.ExecutionPoint.TASK_EXECUTION, ce);
                }
            }
            throw new PivotSoftwareErrorException(" Unexpected missing composite exception  task = " + theTask);
        } else {
            // Every status not tested above lands here and returns the result.
            if (theTask instanceof PlanExecutionTask) {
                // need to update the values in the result with those from the real plan
                Plan theRealPlan = ((PlanExecutionTask) theTask).getRealExecutionPlan();
                ((PlanExecutionResult) flowResult).setThePlan(theRealPlan);
            }
        }
        // Execution tasks reach this point with their result already carrying the real execution
        // plan rather than the submitted one.
        return flowResult;
    }

    /**
     * Overload that names a host instead of a set of VS ids; otherwise it behaves like the set
     * version, including the preemption request.
     */
    public PlanComputationResult retrieveUrgentEvacuationPlan(IJobContext jobContext, boolean async, String hostId, MigrationMethod method,
            Set<OptimizationGoal> optimizationGoals) throws InvalidEnsembleIdException, PlacementServiceException, InvalidPlacementException,
            InvalidInputSetException {
        OptimizationTasksScheduler scheduler = getScheduler(jobContext, true);
        // Only the host id differs from the other overload's task construction.
        PlanComputationTask retrieveTask = new RetrieveEvacuationPlanTask(jobContext, !async, hostId, method, optimizationGoals);
        scheduler.handleNewTask(retrieveTask, true);
        return (PlanComputationResult) getTaskResult(jobContext, retrieveTask);
    }
}
