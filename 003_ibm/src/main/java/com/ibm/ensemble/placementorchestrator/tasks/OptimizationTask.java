package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.util.RunID;
import com.ibm.ensemble.common.exceptions.CompositeHandlerException;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.PlanExecutionException;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.logging.LogUtilities;
import com.ibm.ensemble.common.metrics.Predictor;
import com.ibm.ensemble.common.placementoptimizer.pubint.IPlacementOptimizerService;
import com.ibm.ensemble.common.placementorchestrator.pubint.IPlacementOrchestratorService;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.common.southbound.pubint.ISouthBoundService;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;
import com.ibm.ensemble.northboundbroker.result.FlowResult;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.ensemble.northboundbroker.result.TaskFlowReporter;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.TimeMesurement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Logger;

/** 
 * Base class for all the tasks managed by the orchestrator
 *  Tasks should implement the abstract callBody() method and will be executed in threads belonging to a Threadpool
 */

public abstract class OptimizationTask implements Comparable<OptimizationTask>, Runnable {

    /*************************************************************************************
     * Static Constants
     ************************************************************************************
     */
    public static final String  COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    static final Class<OptimizationTask> sCLASS = OptimizationTask.class;
    static final String CLASSNAME = sCLASS.getSimpleName();
    static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");

    /**
     * Shared by every task in this JVM, so first-phase ids stay distinct even when tasks are built
     * on several threads at once.
     */
    private static final AtomicLong globalTaskCounter = new AtomicLong(0);
    
    /***************************************************************************
     * Instance variables
     **************************************************************************/
    protected IDataModelService dataModelProvider;
    protected IPlacementOptimizerService placementOptimizer;
    protected ISouthBoundService southBoundServiceProvider;
    protected IPlacementOrchestratorService orchestrator; 

    private final List<RegisteredHandler> preOrderHandlersList;
    private final List<RegisteredHandler> postOrderHandlersList;
    private final List<RegisteredHandler> inversePreOrderHandlersList;
    
    public static final String VSC_NOT_APPLICABLE = "N/A";
    
    private final String taskId;
    /** Ensemble id of the job being optimized */
    private final String ensembleId;
    protected final IJobContext jobContext;
    /** id of the virtual server container, or VSC_NOT_APPLICABLE if none was given */
    private final String vscId;
    
    /** 
     * whether a re-optimization of the plan is required
     */
    private final boolean reoptimizationRequired;
    /** 
     * whether the caller of the constructor should block on this opti task 
     * On creation the semaphore is acquired; unblock() releases it
     */
    private final boolean invokerShouldBlock;
    
    protected final FlowResult taskResult;
    protected final TaskUrgency urgency;
    
    protected final TaskFlowReporter flowReporter;

    /** concurrent access semaphore for the blocking method used by the invoker of the constructor*/
    private final Semaphore synchronousCallerSemaphore = new Semaphore(1);

    /**
     * Started when the task is enqueued and read when the scheduler takes it and when run()
     * starts, so the log shows time spent waiting.
     */
    final TimeMesurement timeMeasurement = new TimeMesurement();

    /**
     * Guarded by this object's monitor, like concurrentTaskGroup and operationsScheduler; read and
     * write it only through the synchronized accessors.
     */
    private boolean interruptRequested = false;

    private ConcurrentTasksGroup concurrentTaskGroup = null;
    private OperationScheduler operationsScheduler = null;
    /*******************************************************************************************
     * Constructor
     ******************************************************************************************
     */
    
    /**
     * @return the ensemble id extracted from the job context
     */
    public String getEnsembleId() {
        return ensembleId;
    }

    public IJobContext getJobContext() {
        return jobContext;
    }
    
    /**
     * Construct a new optimization task
     * 
     * @param jobContext
     * @param vscId
     * @param callingThreadShouldBlock
     * @param urgency
     * @param requiresReoptimization
     * @param orchestratorTaskId  String global task id of the first phase task. null if this is the first phase
     * @throws InvalidEnsembleIdException 
     * @throws PlacementServiceException 
     */
    public OptimizationTask(   IJobContext jobContext, String vscId, 
            boolean callingThreadShouldBlock, TaskUrgency urgency, 
            boolean requiresReoptimization, String orchestratorTaskId
    ) throws InvalidEnsembleIdException,PlacementServiceException 
    {
        // Runs before any other field is set, so a context without an ensemble id stops
        // construction before the semaphore is touched.
        ensembleId = JobUtilities.extractEnsembleId(jobContext,true); // require a jobContext which specifies a ensemble id
        this.jobContext = jobContext;
        this.vscId = vscId != null ? vscId : VSC_NOT_APPLICABLE;
        invokerShouldBlock = callingThreadShouldBlock;
        this.urgency = urgency;
        reoptimizationRequired = requiresReoptimization;
        // Must come before the handler lists are read. A missing provider throws the unchecked
        // ServiceNotAvailableException out of the constructor. An override here runs before any
        // subclass field initializers.
        initMyHandlers();  // init all the components needed by this task

        preOrderHandlersList = ServicesFactory.getPreOrderRegisteredHandlers();
        postOrderHandlersList = ServicesFactory.getPostOrderRegisteredHandlers();
        // Built once, at construction. Later changes to the registered pre-order handlers are not
        // reflected in this task's inverse list.
        inversePreOrderHandlersList = reverseOrder(preOrderHandlersList);

        // A first phase gets prefix + run id + "-" + counter, so the 7th task of a run ends in
        // "-7". A second phase reuses the first phase's id plus a suffix, so both phases share the
        // same stem.
        if ( orchestratorTaskId == null )
            taskId = getTaskTypePrefix() + RunID.getRunid() + "-" + globalTaskCounter.incrementAndGet();
        else
            taskId = orchestratorTaskId + getSecondPhaseSuffix();
        LogUtilities.addLogEntry("TaskId", taskId);
        
        // The semaphore starts with one permit, so this acquire does not wait. It leaves the
        // permit held, so a later blockCaller() from the invoker waits until call() releases it
        // through unblock().
        if (invokerShouldBlock) blockCaller(); // acquire the semaphore; it is released by unblock() when the task ends

        taskResult = initTaskResult(jobContext, taskId, vscId);
        flowReporter = taskResult.getFlowReporter();

    }
    /**
     * @return the suffix added to the global task id to produce the task id of a second phase task for the same request
     */
    protected abstract String getSecondPhaseSuffix();

    /**
     * @return the type of this task
     */
    abstract TaskType getTaskType();

    /**
     * @return the prefix used when building the id of a first phase task
     */
    abstract String getTaskTypePrefix();


    /**
     * Create the FlowResult used to report progress and status for this task.
     * @param jobContext
     * @param taskId
     * @param vscId
     * @return
     * @throws PlacementServiceException
     * @throws InvalidEnsembleIdException
     */
    protected abstract FlowResult initTaskResult(IJobContext jobContext,
            String taskId, String vscId) throws PlacementServiceException,
            InvalidEnsembleIdException;

    /**
     * @return whether the caller of this task should or not block until unblockCaller is invoked
     */
    public boolean shouldBlock(){
        return invokerShouldBlock;
    }
    @Override
    public String toString(){
        // Reads the status through taskResult, so this must not run before the constructor has set
        // taskResult.
        return new StringBuilder()
                .append(getClass().getSimpleName()).append(" ")
                .append(taskId).append(isInterruptable()?" ":" NON ")
                .append(" interruptable")
                .append(" status=").append(this.getStatus())
                .append(" reoptimizationRequired=").append(reoptimizationRequired)
                .append(" urgency=").append(urgency)
                .append(" ")
                .toString();
    }

    /**
     * Unblocks the caller waiting on this task to finish by releasing the semaphore.
     */
    private synchronized void unblockCaller(){
        String METHOD = CLASSNAME + ".unblockCaller " + Thread.currentThread().getName();
        sLOGGER.info(METHOD+" for "+getTaskId());
        // Adds the permit taken in the constructor back, which lets the one waiting blockCaller()
        // return.
        synchronousCallerSemaphore.release();
    }
    
    /**
     * Block a caller waiting for the completion of the task
     * @throws PlacementServiceException
     */
    public void blockCaller() throws PlacementServiceException{
        String METHOD = CLASSNAME + ".blockCaller " + Thread.currentThread().getName();
        try {
            sLOGGER.info(METHOD+" trying to acquire for "+getTaskId());
            // Waits while the permit is held, that is, from construction until the task's call()
            // has finished.
            synchronousCallerSemaphore.acquire();
            sLOGGER.info(METHOD+" semaphore acquired for "+getTaskId());
        }
        catch (InterruptedException e) {
            // An interrupt while waiting is reported as a placement failure for this task instead
            // of being returned as InterruptedException.
            throw new  PlacementServiceException(PivotException.ExecutionPoint.TASK_EXECUTION, toString(), e);
        }
    }
    
    /**
     * @return true if the task allows interruption, false otherwise
     */
    public abstract boolean isInterruptable();
    /**
     * @return true if the task should be aborted on the first failure, false if we should continue, at best effort
     */
    public abstract boolean abortOnFirstFailure();
    

    /**
     * @return the Id associated to this Task
     */
    public String getTaskId(){
        return taskId;
    }

    /**
     * @return the accumulated result of the task
     */
    public abstract FlowResult getTaskResult();

    /**
     * Sets the task status; clears the predictor cached metrics when the status is final
     * @param status
     */
    protected void setStatus(TaskStatus status){
        String METHOD = "setStatus";
        // The status is stored first. A missing predictor is only logged, and the new status stays
        // in place.
        taskResult.setStatus(status);
        if ( status.isFinal() ){
            try {
                Predictor predictor = ServicesFactory.getPredictor();
                predictor.clearCachedMetrics(this.getJobContext());
            }
            catch (ServiceNotAvailableException e) {
                sLOGGER.throwing(CLASSNAME, METHOD, e);
            }
        }
    }
    
    /**
     * @param ex
     */
    protected void setExceptionCaught(StalePlanException ex){
        taskResult.addException(ex);
    }

    /**
     * @return the current status of the task result
     */
    public TaskStatus getStatus(){
        return taskResult.getStatus();
    }

    @Override
    public void run(){
        String METHOD = CLASSNAME + ".run " + Thread.currentThread().getName() + " ";
        try {
            sLOGGER.info(METHOD + " starts run() " + timeMeasurement.measureTime() + " ms after being requested to run by ThreadPoolExecutor");
            // call() already catches every Throwable from callBody, so this catch only sees
            // failures from call()'s finally block, such as an unset task group. Those failures
            // must not kill the pool thread.
            call();
        } catch (Throwable ignored){
            // shield the executor thread from exceptions
            sLOGGER.info(METHOD + " should not have caught any exception! " + ignored);
        }
    }
    /**
     * Actual task code, invoked by the ThreadPoolExecutor.
     * Marks end of task when completed, also takes care of unblocking any thread which was waiting for this task to end. 
     */
    public Object call() throws PivotException{
        String METHOD = "call";
        LogUtilities.addLogEntry("EnsembleId", getEnsembleId());
        LogUtilities.addLogEntry("TaskId", getTaskId());
        Logger essentialLogger = jobContext.getLogger();
        essentialLogger.fine(" Execution starts for "+this+" at "+ Calendar.getInstance().getTime() +
                " on thread "+Thread.currentThread().getName() );
        try {
            // vscId here is never null; a null argument was replaced by VSC_NOT_APPLICABLE in the
            // constructor.
            callBody(vscId); // delegate actual processing to the subclass

            //completed normally
            if ( getStatus() != TaskStatus.STALE ) {
                setStatus(TaskStatus.COMPLETED_OK);
            }
        } catch (PivotException pe) {
            // The early return still runs the finally block, so the group is notified and the
            // caller unblocked on every outcome.
            handlePivotException(pe);
            return null;
        } catch (Throwable t) {
            handleNonPivotException(t);
            return null;
        } finally {
            try {
                // The group reference is guarded by this monitor. setTaskGroup must have been called
                // before the task runs, otherwise this line throws.
                synchronized(this) {
                    concurrentTaskGroup.taskCompleted(this);  // notify the group that this task completed
                }
                cleanupTaskState();
                essentialLogger.fine(" Execution end for "+this+" at "+ Calendar.getInstance().getTime() +
                        " on thread "+Thread.currentThread().getName() );
            } finally {
                // Comes last, so a released caller sees the final status and the optimizer cleanup
                // already done.
                unblock(); //if some caller was waiting for this task, unblock it (also in case of exception)
            }
        }
        return null;
    }

    /**
     * Called once per run, whatever the outcome, from call()'s finally block.
     */
    void cleanupTaskState() {
        // let the optimizer release what it holds for this job
        placementOptimizer.afterJobCleanup(this.getJobContext());
    }

    private void handlePivotException(PivotException cause) {
        String METHOD = "handlePivotException";
        Logger essentialLogger = jobContext.getLogger();
        // A null cause leaves the status and the exception list unchanged.
        if ( cause == null ) {
            return;
        }
        
        // The types are tested in this order and only the first match is handled.
        if ( cause instanceof InvalidPlacementException ) {
            InvalidPlacementException ipe = (InvalidPlacementException) cause;
            essentialLogger.fine(" task " + getTaskId() + " got PlacementServiceException " + ipe + " while processing task "+this.toString());
            
            // Was this a failing Plan Computation?
            Plan computedPlan = ipe.getPlan();
            // A failure that carries a plan is a soft failure only for a plan computation task;
            // every other case is an unsafe failure.
            if ( computedPlan != null ) {
                if ( (this instanceof PlanComputationTask)  )
                {
                    try {
                        //Ok, so, we got a plan from a PlanComputationTask
                        ipe.setTaskId(getTaskId());
                        ipe.setVscId(getVscId());
                        //adds ipe to taskResult
                        addException(ipe);
                        setStatus(TaskStatus.COMPLETED_SOFT_FAILED);
                    }
                    catch (Exception e){
                        sLOGGER.throwing(CLASSNAME, METHOD, e);
                        addException(e);
                        setStatus(TaskStatus.COMPLETED_FAILED_UNSAFE);
                    }               
                } // Failed making a plan but the task wasn't computing one...
                else {
                    addException(ipe);
                    setStatus(TaskStatus.COMPLETED_FAILED_UNSAFE);
                }
            }
            // no plan, can't execute.
            else {
                addException(ipe);
                setStatus(TaskStatus.COMPLETED_FAILED_UNSAFE);
            }
        }
        else if ( cause instanceof PlanExecutionException ) {
            PlanExecutionException e = (PlanExecutionException) cause;
            sLOGGER.info(" task "+getTaskId()+" failed part of its steps "+e.getCauses());
            addException(e);
            // The exception decides the final status, since only some of the plan steps failed.
            setStatus(e.getTaskStatus());
        }
        else if ( cause instanceof CompositeHandlerException ) {
            CompositeHandlerException e = (CompositeHandlerException) cause;
            sLOGGER.info(" task "+getTaskId()+" had critical failure(s) "+e.getCauses());
            addException(e);
            setStatus(e.getStatus());
        }
        else if ( cause instanceof StalePlanException ) {
            StalePlanException spe = (StalePlanException) cause;
            essentialLogger.fine(CLASSNAME+"."+METHOD+" task " + getTaskId() + " got Stale Plan Exception " + spe + " while processing task "+this.toString());
            addException(spe);
            // STALE can also be reached without an exception, through callBody setting it
            // directly.
            setStatus(TaskStatus.STALE);
        }
        else if ( cause instanceof Exception ) {
            Exception e = cause;
            essentialLogger.fine(CLASSNAME+"."+METHOD+" task " + getTaskId() + " got exception " + e + " while processing task "+this.toString());
            addException(e);
            setStatus(TaskStatus.COMPLETED_FAILED_UNSAFE);
        }
    }

    private void handleNonPivotException(Throwable cause){
        String METHOD = "handleNonPivotException";
        Logger essentialLogger = jobContext.getLogger();
        // TaskInterruptedException is not a PivotException, so it arrives here and maps to
        // INTERRUPTED. Any other unexpected Throwable, including Errors, maps to
        // COMPLETED_PARTIAL_UNSAFE.
        if ( cause instanceof TaskInterruptedException ) {
            essentialLogger.fine(CLASSNAME+"."+METHOD+" task " + getTaskId() + " caught a task interrupted non PivotException " + cause + " while processing task "+this.toString());
            addException( (TaskInterruptedException) cause );
            setStatus(TaskStatus.INTERRUPTED);
        }
        else {
            essentialLogger.fine(CLASSNAME+"."+METHOD+" task " + getTaskId() + " caught a non PivotException " + cause + " while processing task "+this.toString());
            addException(cause);
            setStatus(TaskStatus.COMPLETED_PARTIAL_UNSAFE);
        }
    } 
    /**
     * Actual task to be performed for the given request.
     * @param vscId
     * @throws PivotException
     * @throws TaskInterruptedException
     */
    abstract void callBody(String vscId) throws PivotException,TaskInterruptedException;

    /**
     * Unblock the caller thread blocked on the synchronousCallerSemaphore if invokerShouldBlock is true
     */
    public void unblock(){
        sLOGGER.info("invoked");
        // Releases only when the constructor took the permit, so non-blocking tasks never gain an
        // extra permit.
        if ( shouldBlock() ){
            sLOGGER.info(" task "+getTaskId()+" about to invoke unblockCaller ");
            unblockCaller();
        }
    }
    protected void initMyHandlers() { 
        String METHOD = "initMyHandlers";
        // Every provider is tried before failing, so the log names each one that is missing. For
        // example, two absent services give "2 providers are missing!".
        int missingProviders = 0;
        try {
                placementOptimizer = ServicesFactory.getPlacementOptimizer();
        } catch (ServiceNotAvailableException e) {
            missingProviders++;
            sLOGGER.throwing(CLASSNAME, METHOD, e);
        }
        try {
            dataModelProvider = ServicesFactory.getDataModelService();
        } catch (ServiceNotAvailableException e) {
            missingProviders++;
            sLOGGER.throwing(CLASSNAME, METHOD, e);
        }
        try {
            orchestrator = ServicesFactory.getPlacementOrchestratorService();
        } catch (ServiceNotAvailableException e) {
            missingProviders++;
            sLOGGER.throwing(CLASSNAME, METHOD, e);
        }
        try {
            southBoundServiceProvider = ServicesFactory.getSouthBoundService();
        } catch (ServiceNotAvailableException e) {
            missingProviders++;
            sLOGGER.throwing(CLASSNAME, METHOD, e);
        }
        if ( missingProviders > 0 ) {
            sLOGGER.info(missingProviders + " providers are missing!" );
            throw new ServiceNotAvailableException(missingProviders + " providers are missing!");
        }
    }

    /**
     * Returns a new list and leaves the input unchanged: [A, B, C] gives [C, B, A], and an empty
     * list gives an empty list.
     */
    static List<RegisteredHandler> reverseOrder(List<RegisteredHandler> list) {
        Stack<RegisteredHandler> stack = new Stack<RegisteredHandler>();
        List<RegisteredHandler> retList = new ArrayList<RegisteredHandler>();
        for (RegisteredHandler h: list) {
            stack.push(h);
        }
        while (!stack.empty()) {
            retList.add(stack.pop());
        }
        return retList;
    }
    
 
    public String getVscId() {
        return vscId;
    }

    public TaskUrgency getUrgency() {
        return urgency;
    }

    /**
     * @param th
     */
    public void addException(Throwable th){
        String METHOD="addException";
        sLOGGER.info(METHOD + " adding for " + taskId + " the throwable " + th);
        // Goes through the abstract getTaskResult(), while setExceptionCaught writes to the
        // taskResult field directly.
        getTaskResult().addException(th);
    }

    protected synchronized boolean isInterruptRequested(){
        return interruptRequested;
    }
  
    /**
     * Request that the task is interrupted
     */
    protected synchronized void requestInterrupt(){
        String METHOD = "requestInterrupt";
        sLOGGER.info("Interrupt requested");
        // Only sets the flag. Nothing here stops a running callBody; the flag has effect only
        // where isInterruptRequested() is checked.
        interruptRequested = true;
    }

    /**
     * @return the reoptimizationRequired
     */
    public boolean isReoptimizationRequired() {
        return reoptimizationRequired;
    }
  
    /**
     * @return the group this task belongs to, or null if none was set
     */
    synchronized ConcurrentTasksGroup getTaskGroup() {
        return concurrentTaskGroup;
    }
    
    /**
     * @param group
     */
    public synchronized void setTaskGroup( ConcurrentTasksGroup group){
        // Set-once: a second call throws even with the same group. A null passed first leaves the
        // field unset, so a later call is still accepted.
        if ( concurrentTaskGroup != null ) {
            throw new RuntimeException(" setTaskGroup invoked twice for " + this );
        }
        this.concurrentTaskGroup = group;
    }

    /**
     * @return the preOrderHandlersList
     */
    public List<RegisteredHandler> getPreOrderHandlersList() {
        return preOrderHandlersList;
    }
    /**
     * @return the postOrderHandlersList
     */
    public List<RegisteredHandler> getPostOrderHandlersList() {
        return postOrderHandlersList;
    }

    /**
     * @return the inversePreOrderHandlersList
     */
    public List<RegisteredHandler> getInversePreOrderHandlersList() {
        return inversePreOrderHandlersList;
    }

    /**
     * @param operationsScheduler
     */
    public synchronized void setOperationScheduler(OperationScheduler operationsScheduler){
        // Set-once. The scheduler sets this on every submission, so handing the same task to
        // handleNewTask twice throws.
        if ( this.operationsScheduler != null ) {
            throw new RuntimeException(" setOperationScheduler invoked twice for " + this );
        }
        this.operationsScheduler = operationsScheduler;
    }

    /**
     * @return the operation scheduler assigned to this task
     */
    public synchronized OperationScheduler getOperationsScheduler(){
        return operationsScheduler;
    }

    enum TaskType {
        CONTROL_TASK,
        CHECK_COMPLIANCE,
        COMPUTE_PLAN,
        EXECUTE_NORMAL_PLAN,
        EXECUTE_URGENT_PLAN,
        RETRIEVE_EVAC_PLAN,
    }

    public int compareTo(OptimizationTask that){
        // Tasks are ordered only by urgency, most urgent first; tasks of equal urgency have no
        // guaranteed order.
        return that.getUrgency().compareTo(this.getUrgency());
    }
}
