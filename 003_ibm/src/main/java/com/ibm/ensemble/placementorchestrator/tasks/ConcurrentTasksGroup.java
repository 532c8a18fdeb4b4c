package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.avsm.planning.iface.Plan;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;
import com.ibm.hcup.util.collections.SetUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;

/**
 * Represents a group of optimization tasks executing concurrently.
 * Holds the thread-pool executor to which the tasks are submitted, and the semaphore
 * that is released once the last task of the group completes.
 */
public class ConcurrentTasksGroup 
{
    static final Class<ConcurrentTasksGroup> sCLASS = ConcurrentTasksGroup.class;
    static final String CLASSNAME = sCLASS.getSimpleName()+"@@@2";
    static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    private final Semaphore groupSemaphore;
    private final ExecutorService threadPoolExecutor;
    private final int groupNumber;
    
    /**
     * Shared by every group in the process, so group numbers are unique across ensembles and start
     * at 1.
     */
    private static final AtomicInteger globalGroupCounter = new AtomicInteger(0);
    // This Hashtable contains futures for all tracked tasks
    private final Hashtable<OptimizationTask,Future<?>> taskSet;
    
    ConcurrentTasksGroup(final String ensembleId, final Semaphore aSemaphore, final ExecutorService pool)
    {
        // The caller supplies the semaphore. This group takes permits without waiting and gives
        // one back when its last task completes.
        groupSemaphore = aSemaphore;       
        groupNumber = generateNextGroupNumber();
        sLOGGER.info("ConcurrentTasksGroup constructor groupNumber="+groupNumber);
        taskSet = new Hashtable<OptimizationTask, Future<?>>();
        this.threadPoolExecutor = pool;
    }

    public int getGroupNumber()
    {
        return groupNumber;
    }

    /**
     * Always returns true for now, so every task is accepted into the group.
     */
    public boolean isCompatible(OptimizationTask theTask)
    {
        final String METHOD = "isCompatible";
        sLOGGER.info(METHOD+" invoked for "+theTask);
        boolean result = true;
        
        //TODO: determine compatibility at the level of operations, return true if some of the new task's operations are compatible with
        // the set of operations of current tasks in this group
        
        sLOGGER.info(METHOD+" returns "+result+" for "+theTask);
        return result;
    }

    public synchronized void addTask(OptimizationTask theTask)
    {
        final String METHOD = "addTask";
        final Logger essentialLogger = theTask.getJobContext().getLogger();
        essentialLogger.finer(METHOD+" theTask="+theTask+" thread="+Thread.currentThread());
        // The group is set before the task is submitted, because a pool thread may start the task
        // and call back into the group at once.
        theTask.setTaskGroup(this);                
       
        // The result is ignored: the task is submitted whether or not a permit was free.
        groupSemaphore.tryAcquire(); // never blocks
        // Started before submit, so the measured time includes any wait in the executor queue.
        theTask.timeMeasurement.startMeasurement();

        Future<?> fut = threadPoolExecutor.submit(theTask);
        
        Configuration.logAllProperties();
        
        // addTask and taskCompleted lock the same group, so a task that finishes on another thread
        // before this put waits until addTask returns. Its entry is then in place to be removed.
        // Adding the same task again replaces its future.
        taskSet.put(theTask, fut);
        
        Set<OptimizationTask> keys = taskSet.keySet();
        sLOGGER.info(METHOD+" current task group has "+keys.size()+" waiting tasks: "+SetUtil.stringify(keys, " @ "));
    }
    
    private static int generateNextGroupNumber()
    {
        return globalGroupCounter.incrementAndGet();
    }
    
    /**
     * Will be called when a task completes on a thread
     * @param optimizationTask
     */
    public synchronized void taskCompleted(OptimizationTask optimizationTask)
    {
        final String METHOD = CLASSNAME+".taskCompleted"+" thread="+Thread.currentThread().getName();
        
        sLOGGER.info(" theTask="+optimizationTask.getTaskId()+" thread="+Thread.currentThread()+ " runningTasks was "+taskSet.size());
        taskSet.remove(optimizationTask);
        // The permit goes back only when this removal leaves the group empty. Removing a task that
        // is not in the group changes nothing.
        if (taskSet.size() == 0)
        {
            // last task of the group: release the group semaphore
            sLOGGER.info(METHOD+" theTask="+optimizationTask.getTaskId()+" about to release groupSemaphore");
            groupSemaphore.release();
        }
    }

    /**
     * Requests interruption of every running plan execution task in the group
     * that is interruptable and not of critical urgency.
     */
    public synchronized void requestInterrupt()
    {
        String METHOD = "requestInterrupt";
        sLOGGER.info(METHOD+" invoked");
        
        // Holding the group lock keeps addTask and taskCompleted from changing the map while it is
        // iterated. Only live PlanExecutionTasks are touched.
        for (OptimizationTask theTask : taskSet.keySet())
        {
            Future<?> nextFut = taskSet.get(theTask);
            if (nextFut.isDone()  || nextFut.isCancelled())
            {
                // nothing to interrupt
            }
            else
            {
                if (theTask instanceof PlanExecutionTask) 
                {
                    if (theTask.getUrgency() != TaskUrgency.CRITICAL && theTask.isInterruptable())
                    {
                        sLOGGER.info(METHOD+" about to invoke requestInterrupt for "+theTask.getTaskId());
                        theTask.requestInterrupt();
                    }
                    else
                        sLOGGER.info(METHOD+" task "+theTask.getTaskId()+" is not interruptable or critical NOP");
                }
            }
        }
    }

    /**
     * Marks every task that is neither done nor cancelled as interrupted, unblocks it
     * and cancels its future.
     */
    synchronized void cleanup()
    {
        String METHOD = "cleanup";
        sLOGGER.info(METHOD+" invoked ");
        
        for (OptimizationTask theTask : taskSet.keySet())
        {
            Future<?> nextFut = taskSet.get(theTask);
            if (nextFut.isDone()  || nextFut.isCancelled())
            {
                sLOGGER.info(METHOD+" task "+theTask.getTaskId()+" is already done or cancelled setting its status");
            }
            else
            {
                sLOGGER.info(METHOD+" task "+theTask.getTaskId()+" is neither done nor cancelled"
                    +" setting its status...");
                // The status is set before unblocking and cancelling, so the task already reads
                // INTERRUPTED when it wakes up or its thread is interrupted.
                theTask.taskResult.setStatus(TaskStatus.INTERRUPTED);
                // unblock any blocked task
                theTask.unblock();
                // cancel(true) interrupts a running thread. A task that has not started yet will
                // never run.
                nextFut.cancel(true);
            }
        }
    }

    /**
     * Invoked from a task to obtain the set of all currently executing plans, 
     * excluding the plan of the given task.
     */
    public synchronized Set<Plan> getExecutedPlans(OptimizationTask excludeMe)
    {
        final String METHOD = "getExecutedPlans";
        sLOGGER.info(METHOD+" invoked ");
        Set<Plan> executedPlans = new HashSet<Plan>();
        for (OptimizationTask theTask : taskSet.keySet())
        {
            Future<?> nextFut = taskSet.get(theTask);
            if (nextFut.isDone()  || nextFut.isCancelled())
            {
                // already finished, not executing
            }
            else
            if (theTask instanceof PlanExecutionTask)
            {
                // Compared by reference. Passing null excludes nothing.
                if (theTask != excludeMe)
                {
                    PlanExecutionTask planExecTask = (PlanExecutionTask)theTask;
                    Plan completedPlan = planExecTask.getRealExecutionPlan();
                    // Plans are collected in a HashSet, so equal plans from several tasks appear
                    // only once.
                    executedPlans.add(completedPlan);
                }
            }
        }
        sLOGGER.info(METHOD+" returns "+SetUtil.stringify(executedPlans));
        return executedPlans;
    }
   
    /**
     * Returns all plan execution tasks in the group; though not all may have begun execution
     */
    public synchronized List<PlanExecutionTask> getRunningPlanExecutionTasks()
    {
        final String METHOD = CLASSNAME+".getRunningPlanExecutionTasks";
        sLOGGER.info(METHOD+" invoked ");
        // Futures are not checked here, so finished or cancelled tasks are included until
        // taskCompleted removes them.
        List<PlanExecutionTask> executedPlans = new ArrayList<PlanExecutionTask>();
        for (OptimizationTask theTask : taskSet.keySet())
        {
            if (theTask instanceof PlanExecutionTask)
            {
                PlanExecutionTask planExecTask = (PlanExecutionTask)theTask;
                executedPlans.add(planExecTask);
            }
        }
        return executedPlans;
    }

    /**
     * Returns the highest urgency among the tasks in the group that are neither done nor cancelled.
     */
    synchronized TaskUrgency getHighestTaskUrgency()
    {
        String METHOD = "getHighestTaskUrgency"; 
        sLOGGER.info(METHOD+" invoked ");
        // An empty group, or one where every future is done or cancelled, reports getLowest(). An
        // urgency counts as higher when compareTo ranks it greater.
        TaskUrgency highestPriority = TaskUrgency.getLowest();
        for (OptimizationTask theTask : taskSet.keySet())
        {
            Future<?> nextFut = taskSet.get(theTask);
            if (nextFut.isDone() || nextFut.isCancelled())
            {
                // finished tasks do not count
            }
            else
            if (highestPriority.compareTo(theTask.getUrgency()) < 0)
                highestPriority = theTask.getUrgency();
        }
        sLOGGER.info(METHOD+" returned highest priority for group "+getGroupNumber()+" is "+highestPriority);
        return highestPriority;
    }
    
}
