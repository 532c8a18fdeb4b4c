package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.ensemble.northboundbroker.result.TaskStatus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

/**
 * This class manages the groups of tasks run in the ensemble's thread pool; only one
 * group holds the group semaphore at any one time.
 */
public class ThreadPoolManager {
  static final Class<ThreadPoolManager> sCLASS = com.ibm.ensemble.placementorchestrator.tasks.ThreadPoolManager.class;
  static final String CLASSNAME = sCLASS.getSimpleName();
  static final Logger sLOGGER = Logger.getLogger("vsilogger.debug"); // NOI18N

  private final String ensembleId;
  /**
   * The single permit is held by the current group and handed to each new ConcurrentTasksGroup.
   */
  private final Semaphore groupSemaphore = new Semaphore(1); // one group at a time per ensemble
  private final OptimizationTasksScheduler myScheduler;
  private final ThreadPoolExecutor taskThreadPool;
  private ConcurrentTasksGroup currentGroup = null;
  
  private static final long WORKER_TASK_THREAD_KEEP_ALIVE_TIME = 60; // one minute  CONSTANT

  private static final TimeUnit WORKER_TASK_THREAD_KEEP_ALIVE_TIME_UNIT = TimeUnit.SECONDS; // CONSTANT
  ThreadPoolManager(OptimizationTasksScheduler optimizationTasksScheduler,
      String ensembleId, int maximumThreadPoolSize) {
    myScheduler = optimizationTasksScheduler;
    this.ensembleId = ensembleId;
    
    // Core size equals maximum size, so the pool never grows past maximumThreadPoolSize.
    taskThreadPool = new GlobalTaskExecutor(ensembleId,
        maximumThreadPoolSize /*corePoolSize*/,
        maximumThreadPoolSize, /*maximumThreadPoolSize*/
        WORKER_TASK_THREAD_KEEP_ALIVE_TIME /*keepAliveTime*/,
        WORKER_TASK_THREAD_KEEP_ALIVE_TIME_UNIT,
        Executors.defaultThreadFactory());
    // With this set, even core threads exit after 60 idle seconds.
    taskThreadPool.allowCoreThreadTimeOut(true);
  } // ctor

  /**
   * Add Task to a new group for immediate execution or decline the request if
   * another group currently holds the group semaphore.
   * @return true if we were able to accept the task for
   * immediate execution, false if we declined it because there is
   * already a task executing asynchronously
   */
  synchronized boolean immediateGroupCreation(OptimizationTask theTask) {
    final String METHOD = new StringBuilder()
      .append(CLASSNAME).append(".immediateGroupCreation")
      .append("-").append(this.ensembleId)
      .append(" ").append(Thread.currentThread().getName())
      .toString(); // NOI18N
    sLOGGER.info( METHOD+" try to acquire group semaphore "+
        "thread="+Thread.currentThread() + " for "+theTask.getTaskId());
    // This does not block. If another group holds the permit, the task is declined and the caller
    // decides what to do next.
    if (groupSemaphore.tryAcquire()) {
      sLOGGER.info( METHOD+" groupSemaphore acquired for "+theTask.getTaskId());
      currentGroup =
        new ConcurrentTasksGroup(ensembleId, groupSemaphore, taskThreadPool);
      addTaskToCurrentGroup(theTask);
      return true;
    } else {
      sLOGGER.info( METHOD+" groupSemaphore NOT acquired for "+theTask.getTaskId()+" current task group is "+printExecutingTasks());
      return false;
    }
  }

  /**
   * Waits for the group semaphore and runs the task as a new group, unless the
   * scheduler is dying, in which case the task is marked interrupted.
   */
  void runAsANewGroup(OptimizationTask theTask) throws InterruptedException {
    final String METHOD = new StringBuilder()
      .append(CLASSNAME).append(".runAsANewGroup")
      .append("-").append(this.ensembleId)
      .append(" ").append(Thread.currentThread().getName())
      .toString(); // NOI18N
    sLOGGER.info( METHOD+" theTask= " + theTask.getTaskId());
    // The dying check runs both before and after the wait, because the scheduler can start dying
    // while this thread waits for the permit.
    if (!myScheduler.dying()) {
      sLOGGER.info( METHOD+" theTask= " + theTask.getTaskId() + " waiting to acquire groupSemaphore...");
      // Waiting here holds no monitor, so the other synchronized methods can still run
      // until the permit is obtained.
      groupSemaphore.acquire();
      sLOGGER.info( METHOD+" theTask= " + theTask.getTaskId() + " ... groupSemaphore acquired");
      printStackTrace(theTask);
      if (!myScheduler.dying()) {
        sLOGGER.info( METHOD+" theTask= " + theTask.getTaskId()
            + " acquired groupSemaphore thread not interrupted");
        synchronized (this) {
          currentGroup = new ConcurrentTasksGroup(ensembleId, groupSemaphore, taskThreadPool);
          addTaskToCurrentGroup(theTask);
        }
      } else {
        sLOGGER.info( METHOD+" theTask= " + theTask.getTaskId()
        + " acquired groupSemaphore thread IS INTERRUPTED");
        printStackTrace(theTask);
        theTask.setStatus(TaskStatus.INTERRUPTED);
        sLOGGER.info( METHOD+" theTask= " + theTask.getTaskId() + " releasing groupSemaphore");
        // No group was created to take over the permit, so it is given back here. Otherwise no
        // later group could ever start.
        groupSemaphore.release(); // we release the groupSemaphore not yielded when interruped at this point
        // Unblocking lets anyone waiting on the task see the INTERRUPTED status.
        theTask.unblock();
      }
    } else {
      sLOGGER.info( METHOD+" theTask= " + theTask.getTaskId() + " thread IS INTERRUPTED");
      theTask.taskResult.setStatus(TaskStatus.INTERRUPTED);
      theTask.unblock();
    }
  }
  
  /**
   * Starts a new group if the group semaphore is free, then tries to add the task
   * to the current group.
   * @return  true if task was added to the current group, false otherwise.
   */
  synchronized boolean testAndRun(OptimizationTask theTask) {
    final String METHOD = CLASSNAME+".testAndRun"+"-"+ensembleId+" "+Thread.currentThread().getName(); // NOI18N
    sLOGGER.info( METHOD+" theTask= "+ theTask.getTaskId() + " try to acquire group semaphore");
    // If the permit is already held, no new group is made and the task joins the existing
    // currentGroup.
    if (groupSemaphore.tryAcquire()) {
      sLOGGER.info(METHOD+" groupSemaphore tryAcquire success "+theTask.getTaskId()+" "+theTask.getClass().getSimpleName());
      currentGroup = new ConcurrentTasksGroup(ensembleId, groupSemaphore, taskThreadPool);
    }
    // Refusal happens only when the task's urgency is below the group's highest.
    return addTaskToCurrentGroup(theTask);
  }

  /**
   * Yield impl
   * @param span
   */
  static void delay( long span ) {
    // An interrupt ends the sleep early. It is only printed and not rethrown.
    try { Thread.sleep(span); } catch (InterruptedException e) {e.printStackTrace();}
  }

  /**
   * Wait uninterruptibly for the semaphore
   */
  void acquireLock() {
    final String METHOD = new StringBuilder().append(CLASSNAME).append(".acquireLock")
      .append("-").append(this.ensembleId)
      .append(" ").append(Thread.currentThread().getName())
      .toString(); // NOI18N
    sLOGGER.info( METHOD+" thread="+Thread.currentThread()
      + " waiting to acquire the groupSemaphore...");
    // This is not synchronized, so the wait holds no monitor. Each call must be matched by one
    // releaseLock.
    groupSemaphore.acquireUninterruptibly();
    sLOGGER.info( METHOD+" thread="+Thread.currentThread()
      + " groupSemaphore acquired");
  }

  /**
   * Release the lock
   */
  void releaseLock() {
    final String METHOD = new StringBuilder().append(CLASSNAME).append(".releaseLock")
    .append("-").append(this.ensembleId)
    .append(" ").append(Thread.currentThread().getName())
    .toString();
    // Release is unconditional. Only the holder may call this, or the semaphore ends up with more
    // than one permit.
    groupSemaphore.release(); // we released the groupSemaphore
    sLOGGER.info( METHOD+" thread="+Thread.currentThread()
      + " groupSemaphore released");
  }

  private boolean addTaskToCurrentGroup(OptimizationTask theTask) {
    final String METHOD = CLASSNAME + ".addTaskToCurrentGroup"+"-"+ensembleId+" "+Thread.currentThread().getName(); // NOI18N
    // Compares by enum order. For example, a ROUTINE task offered to a group whose highest urgency
    // is CRITICAL gives a negative value and is refused.
    if (theTask.getUrgency().compareTo(currentGroup.getHighestTaskUrgency()) < 0) {
      sLOGGER.info(METHOD + " currentGroup has tasks with "+
          "higher priorities than theTask we therefore refuse to r "+theTask.getTaskId());
      return false;
    }
    // Every known type is accepted. A TaskType not listed here falls through to the
    // RuntimeException, so new types must be added to this switch.
    switch (theTask.getTaskType()) {
    case CONTROL_TASK:
      sLOGGER.info( METHOD+" Control tasks can be run concurrently with any other tasks "+theTask.getTaskId());
      currentGroup.addTask(theTask);
      return true;
    case CHECK_COMPLIANCE:
      sLOGGER.info( METHOD+" Check compliance tasks can be run concurrently with any other tasks "+theTask.getTaskId());
      currentGroup.addTask(theTask);
      return true;
    case COMPUTE_PLAN:
      sLOGGER.info( METHOD+" Compute plan tasks can be run concurrently with any other tasks "+theTask.getTaskId());
      currentGroup.addTask(theTask);
      return true;
    case EXECUTE_NORMAL_PLAN:
      sLOGGER.info( METHOD+" Execute plan task to be validated... "+ theTask.getTaskId());
      currentGroup.addTask(theTask);
      return true;
    case RETRIEVE_EVAC_PLAN:
    case EXECUTE_URGENT_PLAN:
      sLOGGER.info(METHOD+" task is CRITICAL request interrupt for "+theTask.getTaskId());
      currentGroup.addTask(theTask);
      return true;
    } // switch (theTask.getTaskType())
    throw new RuntimeException(" unknown tasktype! "+theTask.getTaskType());
  }
  
  public synchronized void terminateCurrentGroup() {
    final String METHOD = new StringBuilder().append(CLASSNAME).append(".terminateCurrentGroup")
      .append("-").append(this.ensembleId)
      .append(" ").append(Thread.currentThread().getName())
      .toString(); // NOI18N
    sLOGGER.info( METHOD+"");
    if ( this.currentGroup != null ) {
      currentGroup.cleanup(); // from the thread pool
    }
    // shutdownNow leaves the pool unable to accept work, so no group can run afterwards.
    taskThreadPool.shutdownNow();
  }  // public void terminateCurrentGroup()

  synchronized List<PlanExecutionTask> getRunningPlanExecutionTasks() {
    if (this.currentGroup != null) {
      return this.currentGroup.getRunningPlanExecutionTasks();
    } else {
      // Returns a fresh empty list when there is no group, never null.
      return new ArrayList<PlanExecutionTask>();
    }
  }

  synchronized String printExecutingTasks() {
    final String METHOD = new StringBuilder().append(CLASSNAME).append(".printExecutingTasks")
    .append("-").append(this.ensembleId)
    .append(" ").append(Thread.currentThread().getName())
    .toString(); // NOI18N
    List<PlanExecutionTask> tasks = getRunningPlanExecutionTasks();
    Iterator<PlanExecutionTask> it = tasks.iterator();
    StringBuffer sb = new StringBuffer();
    sb.append("Currently executed tasks are:\n");
    while (it.hasNext()) {
        OptimizationTask optimizationTask = (OptimizationTask) it.next();
        sb.append("EnsembleId: "+optimizationTask.getEnsembleId()+" taskId"+optimizationTask.getTaskId()+"\n");
    }
    sLOGGER.info( METHOD + " returns "+sb.toString());
    return sb.toString();
  }
  
  /**
   * Deliberately a no-op; callers remain as trace points.
   */
  static void printStackTrace(OptimizationTask task) {
    // intentionally does nothing
  } // static void printStackTrace(OptimizationTask task)
  
  void cleanup() {
    final String METHOD = CLASSNAME + ".cleanup";
    sLOGGER.info(METHOD);
    // Shuts down the pool without calling cleanup on the current group.
    this.taskThreadPool.shutdownNow();
  }
  
}
