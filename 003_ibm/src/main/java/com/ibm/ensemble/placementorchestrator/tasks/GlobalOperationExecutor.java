/*
 * Runs scheduled operations on a thread pool. After each operation finishes, the pool verifies
 * that it reached a terminal status, records the step as completed in its containing ParallelPlan,
 * and asks the associated OperationScheduler for the next ready set. The scheduler must be
 * attached with setAssociatedScheduler before any operation completes, because afterExecute calls
 * it unconditionally. Both hooks cast the Runnable they receive to OperationRunnable.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.iface.ParallelPlan;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * This executor maintains a thread pool for executing operations. After each operation
 * it checks that a completion status was set, notifies the containing plan of the completed
 * step and asks the associated OperationScheduler to schedule the new ready set.
 */
public class GlobalOperationExecutor extends ThreadPoolExecutor 
{
    static final Class<GlobalOperationExecutor> sCLASS = GlobalOperationExecutor.class;
    static final String CLASSNAME = sCLASS.getSimpleName();
    
    // This is for debugging
    static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    
    /**
     * Null until setAssociatedScheduler is called; it is not final, so afterExecute uses whichever
     * scheduler was set last.
     */
    private OperationScheduler associatedOperationScheduler;
    final String ensembleId;
    
    public GlobalOperationExecutor(final String ensembleId, final int corePoolSize, final int maximumPoolSize, 
            final long keepAliveTime, final TimeUnit unit, final ThreadFactory threadFactory) 
    {
        // The work queue is unbounded, so it never fills and the pool does not start threads
        // beyond corePoolSize.
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, 
                new LinkedBlockingQueue<Runnable>(), threadFactory, new ThreadPoolExecutor.CallerRunsPolicy()); 
        sLOGGER.info(CLASSNAME+ ".constructor"+" invoked with corePoolSize="+corePoolSize
                +" maximumPoolSize="+maximumPoolSize+" keepAliveTime="+keepAliveTime+" unit="+unit);
        this.ensembleId = ensembleId;
    }
    
    public void setAssociatedScheduler(final OperationScheduler theScheduler)
    {
        this.associatedOperationScheduler = theScheduler;
    }

    @Override
    protected void beforeExecute(Thread theThread, Runnable r) 
    {
        final String METHOD = CLASSNAME+"-"+ensembleId+".beforeExecute";
        // The cast throws ClassCastException for any Runnable that is not an OperationRunnable;
        // the logger comes from that operation's task's job context.
        OperationRunnable opRun = (OperationRunnable)r;
        final Logger essentialLogger = opRun.getTheTask().getJobContext().getLogger();
        essentialLogger.fine(METHOD+" for "+opRun.getTheOp()
                +" pertaining to task "+opRun.getTheTask()+" on thread "+theThread.getName()
                +getTime()+" largestPoolSize up to now is "+getLargestPoolSize());
        super.beforeExecute(theThread, opRun);
    }
    
    private String getTime()
    {
        return " at "+System.currentTimeMillis();
    }
    
    @Override
    protected void afterExecute(Runnable r, Throwable th) 
    {
        final String METHOD = CLASSNAME+"-"+ensembleId+".afterExecute";
        OperationRunnable opRun = (OperationRunnable)r;
        Operation theOp = opRun.getTheOp();

        final Logger essentialLogger = opRun.getTheTask().getJobContext().getLogger();
        essentialLogger.fine(METHOD+" for "+opRun.getTheOp()
                +" pertaining to task "+opRun.getTheTask()
                +(th != null ? (th.getMessage()) : ""));

        // The status check that follows runs whether or not th is set: any status other than
        // FAILED_SAFE, COMPLETE_OK, CANCELLED or FAILED_UNSAFE throws a RuntimeException, and then
        // neither stepCompleted nor scheduleNewReadySet is reached.
        super.afterExecute(opRun, th);
        // The operation must have a completion status by now
        if (!(theOp.getStatus() == Operation.OperationStatus.FAILED_SAFE
                || theOp.getStatus() == Operation.OperationStatus.COMPLETE_OK 
                || theOp.getStatus() == Operation.OperationStatus.CANCELLED
                || theOp.getStatus() == Operation.OperationStatus.FAILED_UNSAFE))
            throw new RuntimeException("Completion status was not set for operation: "+theOp+getTime());
        else
        {
            // The containing plan must be a ParallelPlan or the cast throws; stepCompleted runs
            // first, so the plan already records this step before the scheduler is asked for the
            // next ready set.
            ParallelPlan thePlan = (ParallelPlan)theOp.getContainingPlan();
            // mark the operation as completed in its containing plan
            thePlan.stepCompleted(theOp);
        }
        sLOGGER.info(METHOD+" largestPoolSize is "+getLargestPoolSize());
        // Reached after every operation that passed the status check, including failed and
        // cancelled ones, since all four terminal statuses lead here.
        associatedOperationScheduler.scheduleNewReadySet();
    }
    
}
