/*
 * Runs one operation of a parallel plan on a pool thread. The constructor builds a command object
 * for the operation and starts a timer. While holding the scheduler's tail read lock, call() skips
 * removed operations, or marks the operation in progress and attaches fresh step info. It then
 * runs the pre-placement handlers, executes the command through the task and, on success, runs the
 * post-placement handlers and notifies the task. Failures are recorded in the step info and the
 * operation status, then reported to the task; a PlanExecutionException from the task is rethrown
 * only when the task aborts on first failure.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.commands.iface.Commands;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.ParallelPlan;
import com.ibm.avsm.planning.iface.Plan;
import com.ibm.avsm.util.PlanUtil;
import com.ibm.ensemble.common.exceptions.HandlerException;
import com.ibm.ensemble.common.exceptions.HandlerSoftwareException;
import com.ibm.ensemble.common.exceptions.PivotException;
import com.ibm.ensemble.common.exceptions.PivotExecutionException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.PlanExecutionException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.handler.SAStepInfo;
import com.ibm.ensemble.common.handler.StepStatus;
import com.ibm.ensemble.placementorchestrator.platform.CommandsAdaptersFactory;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.hcup.util.TimeMesurement;

import java.util.List;
import java.util.Vector;
import java.util.logging.Logger;

/**
 * Runnable wrapper for a single operation; each instance holds its own command object and timer,
 * so one instance serves one operation.
 */
public class OperationRunnable implements Runnable {
    static final Class<OperationRunnable> sCLASS = OperationRunnable.class;
    /**
     * Prefix used in every log message of this class.
     */
    static final String CLASSNAME = sCLASS.getSimpleName() + "@#@";
    static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");

    /**
     * Handler lists are fetched once from the containing plan in the constructor; the pre and post
     * lists drive the handler loops in call().
     */
    protected final List<RegisteredHandler> preOrderHandlersList;
    protected final List<RegisteredHandler> postOrderHandlersList;
    protected final List<RegisteredHandler> inversePreOrderHandlersList;

    private final Operation theOp;
    private final Plan      thePlan;
    private final PlanExecutionTask theTask;
    private final Commands ensembleCommand; // one command object per operation/runnable

    private final OperationScheduler associatedOpScheduler;
    /**
     * Started in the constructor, so the first reading in run() shows how long the runnable waited
     * before a thread picked it up.
     */
    private final TimeMesurement timeMeasurement = new TimeMesurement();

    public OperationRunnable(Operation theOp, PlanExecutionTask associatedTask,
                             OperationScheduler associatedOpScheduler) {
        this.theOp = theOp;
        theTask = associatedTask;
        // The plan comes from the operation, so the operation must already belong to a plan before
        // this runnable is built.
        thePlan = theOp.getContainingPlan();
        this.associatedOpScheduler = associatedOpScheduler;
        preOrderHandlersList = thePlan.getPreOrderedHandlers();
        postOrderHandlersList = thePlan.getPostOrderedHandlers();
        inversePreOrderHandlersList = thePlan.getInversePreOrderedHandlers();
        // Built from the task's job context, ensemble id and providers, then passed to
        // executeCommand in call().
        ensembleCommand =
            CommandsAdaptersFactory.getPlatformBasedCommands(
                    theTask.getJobContext(),
                    theTask.getEnsembleId(),
                    theTask.dataModelProvider,
                    theTask.southBoundServiceProvider,
                    theTask.getTaskResult());
        timeMeasurement.startMeasurement();
        sLOGGER.info(CLASSNAME + ".constructor for operation " + theOp  + " task=" + associatedTask.getTaskId());
    }

    /** Default implementation of Runnable.run()
     */
    public void run() {
        // The thread name is included so that log lines from operations running in parallel can be
        // told apart.
        String METHOD = CLASSNAME + ".run " + Thread.currentThread().getName() + " ";
        try {
            sLOGGER.info(METHOD + " starts run() " + timeMeasurement.measureTime() + " ms after being requested to run by ThreadPoolExecutor");
            // Any Throwable from call(), including a rethrown PlanExecutionException, is caught
            // below and only logged, so the executor sees a normal completion.
            call();
        }
        catch (Throwable th){
            sLOGGER.info(METHOD + " throws " + th);
        }
    }

    private void call() throws Throwable {
        String METHOD = CLASSNAME + ".call " + Thread.currentThread().getName() + " ";
        // The only way to have read access to the scheduler's chain is via locking the scheduler's tailReadWriteLock
        OptimizationTask relatedTask = null;
        SAStepInfo currentStepInfo;
        try {
            sLOGGER.info(METHOD + " invoked for " + theOp + " acquiring the lockTailReadLock...");
            // The cast requires the containing plan to be a ParallelPlan whose optimization task
            // is an OptimizationTask; the lock is keyed by that task's id.
            relatedTask = (OptimizationTask) ((ParallelPlan)theOp.getContainingPlan()).getPlanOptimizationTask();
            associatedOpScheduler.lockTailReadLock(relatedTask.getTaskId()); // acquire read lock
            // A removed operation is only logged; the return still passes through the finally
            // block, so the read lock is released.
            if (theOp.isRemoved()) {
                String msg = METHOD  + " Operation " + theOp.toString() + " has status " + theOp.getStatus() +
                        " and therefore is skipped " + "\n" +
                        " Step description: " + PlanUtil.toString(theOp) + "\n";
                sLOGGER.info(msg);
                return;
            }

            // Status and step info are set while the read lock is held, and before any handler
            // runs.
            theOp.setStatus(Operation.OperationStatus.IN_PROGRESS);
            // New step info starts as UNKNOWN with an empty vector; every later markProgress call
            // goes to this object through theOp.getStepInfo().
            currentStepInfo = new SAStepInfo(theOp, StepStatus.UNKNOWN, new Vector<>());
            String msg = METHOD  + " Operation " + theOp.toString() + " about to be started at " + System.currentTimeMillis() + "h "  +
                    "Step description: " + PlanUtil.toString(theOp) + "\n";
            theOp.setStepInfo(currentStepInfo);

            sLOGGER.info(msg);

        }
        finally {
            associatedOpScheduler.unlockTailReadLock(relatedTask.getTaskId(), false); // must unlock the read lock before the method throws
        }

        try {

            // Pre handlers run in the plan's pre-order. Each one is marked started (true) before
            // the call and finished (false) after it.
            for (RegisteredHandler rh:preOrderHandlersList) {
                String stepDetail = rh.getHandlerId();
                PivotException.ExecutionPoint exPoint = PivotException.ExecutionPoint.PRE_STEP;
                try {
                    theOp.getStepInfo().markProgress(exPoint, stepDetail, true);
                    rh.prePlacementStep(theOp);
                    theOp.getStepInfo().markProgress(exPoint, stepDetail, false);
                }
                catch (HandlerException hEx) {
                    // This rethrows only when the task aborts on first failure; otherwise the
                    // exception is swallowed and the cancelled operation is not executed.
                    handleAndReThrowPreStepHandlerException(hEx, rh, exPoint, theOp);
                    return;
                }
                catch (Exception ex) {
                    // Anything other than a HandlerException is wrapped as a FAILED_UNSAFE
                    // software exception, so it takes the same path; the return skips the
                    // remaining handlers and the command.
                    HandlerException hEx = new HandlerSoftwareException( rh.getHandlerId(), exPoint, StepStatus.FAILED_UNSAFE,
                            " Unexpected Runtime exception occurred! ", ex);
                    handleAndReThrowPreStepHandlerException(hEx, rh, exPoint, theOp);
                    return;
                }
            }

            // Filled by executeCommand and read only when a failure is returned; true marks the
            // failure as safe.
            SimpleReference<Boolean> safeFailureRef = new SimpleReference<Boolean>();
            theOp.getStepInfo().markProgress(PivotException.ExecutionPoint.OPERATION_EXECUTION, "", true);
            // executeCommand reports failure through its return value instead of throwing; null
            // means the command succeeded.
            PlacementServiceException executionFailure =
                theTask.executeCommand(ensembleCommand, theTask.getJobContext(), theOp, safeFailureRef);
            if (executionFailure == null) {
                theOp.setStatus(Operation.OperationStatus.COMPLETE_OK);
                theOp.getStepInfo().markProgress(PivotException.ExecutionPoint.OPERATION_EXECUTION, "", false);
            }
            else {
                if (safeFailureRef.getTarget()) {
                    theOp.setStatus(Operation.OperationStatus.FAILED_SAFE);
                }
                else {
                    theOp.setStatus(Operation.OperationStatus.FAILED_UNSAFE);
                }
                try {
                    // This call can rethrow a PlanExecutionException when the task aborts on first
                    // failure. Catching it here keeps it inside this method and marks the step
                    // FAILED_UNSAFE instead.
                    handleStepExecutionException(executionFailure, theOp);
                    sLOGGER.info(METHOD + " returning because an execution failure " + executionFailure);
                }
                catch (Throwable th) {
                    sLOGGER.info(METHOD + " returning because of " + th + " thrown within the " +
                            "handleStepExecutionException "  + " initial execution failure is " + executionFailure);
                    theOp.getStepInfo().markProgress(PivotException.ExecutionPoint.OPERATION_EXECUTION, " thrown from handleStepExecutionException ",
                            new PivotExecutionException(PivotException.ExecutionPoint.OPERATION_EXECUTION, th));
                    ((SAStepInfo)theOp.getStepInfo()).setStatus( StepStatus.FAILED_UNSAFE);
                }
                // After a failed execution the post handlers and handleSuccessfullStep are
                // skipped.
                return;
            }
            // At this point the operation has successfully executed on the south bound, invoke the post handlers
            for (RegisteredHandler rh:postOrderHandlersList) {
                String stepDetail = rh.getHandlerId();
                PivotException.ExecutionPoint exPoint = PivotException.ExecutionPoint.POST_STEP;
                try {
                    theOp.getStepInfo().markProgress(exPoint, stepDetail, true);
                    rh.postPlacementStep(theOp);
                    theOp.getStepInfo().markProgress(exPoint, stepDetail, false);
                }
                catch (HandlerException hEx) {
                    // Unlike the pre loop, a post-handler failure does not end the loop; later
                    // handlers still run and the task is still notified, unless the handling
                    // method rethrows.
                    handlePostStepHandlerException(hEx, rh, exPoint, theOp);
                }
                catch (Exception ex) {
                    HandlerException hEx = new HandlerSoftwareException( rh.getHandlerId(), exPoint, StepStatus.FAILED_UNSAFE,
                            " An unexpected Runtime exception occurred during the post-process of "+rh.getHandlerId(), ex);
                    handlePostStepHandlerException(hEx, rh, exPoint, theOp);
                }
            }
            // Notify the task for completed steps
            theTask.handleSuccessfullStep(thePlan, currentStepInfo);
        }
        catch (Throwable th) {
            // Any Throwable escaping this block, such as a PlanExecutionException rethrown on
            // abort, is recorded against the latest execution point, then rethrown to run().
            theOp.getStepInfo().markProgress(PivotException.ExecutionPoint.SAME_AS_LATEST, " BUG found: " + th,
                    new PivotExecutionException(PivotException.ExecutionPoint.SAME_AS_LATEST, th));
            sLOGGER.throwing(CLASSNAME, METHOD, th);
            throw th;
        }

    }

    private void handleAndReThrowPreStepHandlerException(HandlerException hEx, RegisteredHandler rh, PivotException.ExecutionPoint exPoint,
             Operation failedOp) {
        String METHOD = "handleAndReThrowPreStepHandlerException";
        sLOGGER.info(METHOD +" rh = " + rh.getHandlerId() + " exception caught=" + hEx + " which occurred at " + PlanExecutionTask.printStackTraceUtil(hEx));
        // The rethrow decision uses this value, read before the task is called.
        boolean abortPlan = theTask.abortOnFirstFailure();
        // Records the exception at the pre-step point for this handler before the operation is
        // cancelled.
        failedOp.getStepInfo().markProgress(exPoint, rh.getHandlerId(), hEx);
        String problem = " prePlacementStep of  " + rh.getHandlerId() + " threw exception " + hEx + " for theOp="+failedOp;
        sLOGGER.info(METHOD +problem);
        failedOp.setStatus(Operation.OperationStatus.CANCELLED);
        try {
            // Pre-step failures always pass true as the first argument.
            theTask.handleFailedHandlerAction( true, theTask.abortOnFirstFailure(),
                    rh.getHandlerId(), hEx, failedOp.getStepInfo(), thePlan);
        }
        catch(PlanExecutionException pee) {
            // Without abort-on-first-failure the exception is only logged, and call() returns
            // without executing the cancelled operation.
            if (abortPlan){
                sLOGGER.info(METHOD +" handleFailedStep throwing "+pee);
                throw pee;
            }
            sLOGGER.info(METHOD +" handleFailedStep does not throw "+pee);
        }
    }

    private void handlePostStepHandlerException(HandlerException hEx, RegisteredHandler rh, PivotException.ExecutionPoint exPoint,
            Operation failedOp) {
        String METHOD = "handlePostStepHandlerException";
        String problem = " prePlacementStep of  " + rh.getHandlerId() + " threw exception " + hEx + " for theOp="+failedOp;
        sLOGGER.info(METHOD +problem);
        // Read before the task is called and used below to decide whether to rethrow.
        boolean abortPlan = theTask.abortOnFirstFailure();
        failedOp.getStepInfo().markProgress(exPoint, rh.getHandlerId(), hEx);
        // The status becomes CANCELLED even though the command already executed successfully.
        failedOp.setStatus(Operation.OperationStatus.CANCELLED);
        try {
            // The first argument is false only for HandlerSoftwareException, which includes the
            // runtime exceptions wrapped in the post loop.
            theTask.handleFailedHandlerAction(
                    !(hEx instanceof HandlerSoftwareException), theTask.abortOnFirstFailure(),
                    rh.getHandlerId(), hEx, failedOp.getStepInfo(), thePlan);
        }
        catch(PlanExecutionException pee) {
            // A rethrown exception leaves the post loop and reaches the catch-all in call().
            if (abortPlan){
                sLOGGER.info(METHOD +" handleFailedStep throwing "+pee);
                throw pee;
            }
            sLOGGER.info(METHOD +" handleFailedStep does not throw "+pee);
        }
    }

    /**
     *
     * @param pse is the exception thrown by the execution step of a plan step
     */
    private void handleStepExecutionException(PlacementServiceException pse,
            Operation failedOp
    ){
        String METHOD = "handleStepExecutionException";
        // The exception is stored at the execution point before the task is told, so the step info
        // the task gets already holds it.
        failedOp.getStepInfo().markProgress(PivotException.ExecutionPoint.OPERATION_EXECUTION, "", pse);
        String problem  = " execution step for operation " +failedOp+ " throws exception " + pse;
        boolean abortPlan = theTask.abortOnFirstFailure();
        sLOGGER.info(METHOD + " abortPlan="+abortPlan + problem);
        try {
            // The operation status was already set to FAILED_SAFE or FAILED_UNSAFE by the caller;
            // this only reports the failure to the task.
            theTask.handleExecutionFailedStep(false, pse, failedOp.getStepInfo());
        }
        catch(PlanExecutionException pee) {
            // When aborting, the exception goes back to call(), which records it and sets the step
            // status to FAILED_UNSAFE.
            if (abortPlan){
                sLOGGER.info(METHOD +" handleFailedStep throwing "+pee);
                throw pee;
            }
            sLOGGER.info(METHOD +" handleFailedStep does not throw "+pee);
        }
    }


    /**
     * Returns the operation this runnable executes.
     */
    public Operation getTheOp() {
        return theOp;
    }

    /**
     * Returns the task that owns the plan, supplies the command context and receives failure
     * reports.
     */
    public PlanExecutionTask getTheTask() {
        return theTask;
    }

    @Override
    public String toString(){
        // Combines the operation and the task's own string forms, used wherever this runnable is
        // logged.
        StringBuffer sb = new StringBuffer();
        sb.append(" operation="+getTheOp()+ " associated task="+ getTheTask());
        return sb.toString();
    }
}
