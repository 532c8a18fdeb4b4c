/*
 * A dedicated thread drains a priority queue of optimization tasks, most urgent first, and hands
 * each one to a ThreadPoolManager. That manager either starts the task at once through testAndRun
 * or, when that returns false, through runAsANewGroup, which may wait. Tasks enter through
 * handleNewTask, which attaches the shared OperationScheduler and then lets enqueueTask mark them
 * ENQUEUED and start their wait timer. cleanUp is the shutdown path: it sets the volatile dying
 * flag, interrupts the thread, clears the queue and the pool under the manager's lock, stops the
 * operation scheduler and joins the thread.
 */
package com.ibm.ensemble.placementorchestrator.tasks;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.exceptions.StalePlanException;
import com.ibm.ensemble.northboundbroker.result.TaskStatus;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.logging.Logger;

/**
 * Implements the central dispatcher: takes queued optimization tasks in urgency order
 * and hands them to the thread pool manager for execution
 */

public class OptimizationTasksScheduler extends Thread {
	
	/*************************************************************************************
	 * Static Constants
	 ************************************************************************************/
	public final static String COPYRIGHT = "Licensed Materials - Property of Example Corp, (C) COPYRIGHT 2009 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	private final static String OPTIMIZATION_SCHEDULER_THREAD_NAME = "OptimizationSchedulerThread";

	static final Class<OptimizationTasksScheduler> sCLASS = OptimizationTasksScheduler.class;
	static final String CLASSNAME = sCLASS.getSimpleName()+"@#@";
	static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");

    private static final String MAX_OPERATION_THREADS_PROP_NAME = "vsi.placementoptimizer.operation.max.worker.threads";
    private static final String MAX_TASK_THREADS_PROP_NAME = "vsi.placementoptimizer.task.max.worker.threads";
    
	/*************************************************************************************
	 * Instance Variables
	 ************************************************************************************/
	/** tasks waiting to run, ordered by urgency */
	private final PriorityBlockingQueue<OptimizationTask> taskQueue = new PriorityBlockingQueue<OptimizationTask>(); 
	private final ThreadPoolManager tpm;
	private final OperationScheduler operationsScheduler;
	private final String ensembleId;
	private volatile boolean thisSchedulerShouldDie = false;


	/*********************************************************************************
	 * Constructor
	 * @param ensembleId id of the ensemble this scheduler serves
	 ********************************************************************************/
	public OptimizationTasksScheduler(String ensembleId){
		// The thread name is the fixed prefix followed by the ensemble id, so an ensemble "e1"
		// gets the thread "OptimizationSchedulerThreade1".
		super(OPTIMIZATION_SCHEDULER_THREAD_NAME+ensembleId);
		this.ensembleId = ensembleId;
		Properties props = null;
		props = Configuration.getInstance().getServiceConfigProperties();
        // Both thread limits come from the service configuration; a missing or non-numeric
        // property makes new Integer throw NumberFormatException, and the constructor fails.
        int maxOperationThreads = (new Integer(props.getProperty(MAX_OPERATION_THREADS_PROP_NAME))).intValue();
        int maxTaskThreads = (new Integer(props.getProperty(MAX_TASK_THREADS_PROP_NAME))).intValue();
        sLOGGER.info(CLASSNAME + " constructor:  maxOperationThreads="+maxOperationThreads+" maxTaskThreads="+maxTaskThreads);
		// The pool manager and the operation scheduler both keep a reference back to this
		// scheduler.
		this.tpm = new ThreadPoolManager(this, ensembleId, maxTaskThreads);
		this.operationsScheduler = new OperationScheduler(ensembleId, maxOperationThreads, this);
	}
	
    @Override
	public void run(){
		String METHOD = CLASSNAME+"-"+ensembleId+".run";
		// The operation scheduler is started on this thread before the first task is taken, so it
		// is already running when tasks begin to hand it work.
		operationsScheduler.start();
		try {
			// used runTask as a placeholder for popping tasks from the queue
			OptimizationTask runTask; 
			while (!thisSchedulerShouldDie) {
				
				try {
					sLOGGER.info(METHOD + " prior to q.take()" + "task ");
					// Blocks while the queue is empty and returns the task that compares lowest,
					// meaning the most urgent task.
					runTask=taskQueue.take();
					Logger essentialLogger = runTask.getJobContext().getLogger();
					essentialLogger.finer(METHOD + " q.take() returned task " + runTask + runTask.timeMeasurement.measureTime() + " ms after having been enqueued!");
				}
				catch (InterruptedException ie) {
					sLOGGER.info(METHOD + " interruptedException caught for q.take() " + ie);
					// An interrupt here normally comes from cleanUp. The flag is set, the thread's
					// interrupt status is restored and run returns, which ends the loop.
					thisSchedulerShouldDie = true;
					Thread.currentThread().interrupt();
					return;
				}
				
				sLOGGER.info(METHOD + " " + runTask);

				// we got the highest priority task to run
				if( tpm.testAndRun(runTask) ) {
					// Task has been run
				}
				else{
					try {
						tpm.runAsANewGroup(runTask);
					} catch (InterruptedException ie) {
						sLOGGER.info(METHOD + " interruptedException caught while waiting to run a a new group " );
						// The task has left the queue but was never started, so it is marked
						// INTERRUPTED here; clearing the queue in cleanUp would not reach it.
						runTask.setStatus(TaskStatus.INTERRUPTED);
						return;
					}
				}
				runTask=null;
			}
		} finally {
			sLOGGER.info(METHOD+" out of while loop... dying, ensemble: " + ensembleId);
		}
	}
  
	public void cleanUp() {
		String METHOD = CLASSNAME+"-"+ensembleId+".cleanUp";
		sLOGGER.info(METHOD + printAllTasks());
		setDyingState();
		// The dying flag is set before this interrupt, so the loop stops either when take is woken
		// or at its next check of the flag.
		interrupt(); // wake up scheduler thread if it is waiting on the empty queue
		// The manager's lock is held while the queue is cleared and the pool is cleaned up, and is
		// released before the operation scheduler is cleaned up.
		tpm.acquireLock();
		sLOGGER.info(METHOD+" About to remove "+taskQueue.size()+" tasks from queue (Ensemble id: "+ensembleId+")");
		taskQueue.clear();
		tpm.cleanup(); 
		tpm.releaseLock();
		operationsScheduler.cleanUp();
		try {
			// join returns once run has finished. If the calling thread is interrupted while
			// waiting, it returns early with its interrupt status restored.
			join(); // wait for the scheduler thread to end
		} catch (InterruptedException e) {
			// restore the interrupt status; the scheduler thread may still be running
			Thread.currentThread().interrupt();
			sLOGGER.info(METHOD+" interrupted before join completed! ensembleId=" + ensembleId);
			return;
		}
		sLOGGER.info(METHOD+" after join! ensembleId=" + ensembleId);
	}

	private void setDyingState() {
		thisSchedulerShouldDie = true;
	}

	boolean dying() {
		return thisSchedulerShouldDie;
	}

	/**
	 * Builds a dump of the executing tasks followed by the queued ones. Each element is caught
	 * separately, so one failing entry only adds a note and the rest are still listed.
	 */
	private synchronized String printAllTasks() {
		StringBuffer sb = new StringBuffer(tpm.printExecutingTasks());
		try	{
			Iterator<OptimizationTask> iter = taskQueue.iterator();
			sb.append("Currently enqueued tasks are:\n");
			while(iter.hasNext()) {
				try{
					OptimizationTask optimizationTask = iter.next();
					sb.append("EnsembleId: " + optimizationTask.getEnsembleId() + 
							  " taskId" + optimizationTask.getTaskId() + "\n");
				}
				catch(ConcurrentModificationException cme){
					sb.append("A ConcurrentModificationException occurred.  Part of the tasks may be missing!\n");
				}
				catch(Exception e){
					sb.append("An exception occurred." + e + " Part of the tasks may be missing!\n");
				}
			}
		}
		catch(ConcurrentModificationException cme){
			sb.append("A ConcurrentModificationException occurred.  Some tasks may be missing!\n");
		}
		catch(Exception e){
			sb.append("An exception occurred." + e + " Part of the tasks may be missing!\n");
		}

		return sb.toString();
	}

	/**
	 * setOperationScheduler throws RuntimeException when a scheduler is already set, so the same
	 * task cannot be handed in twice.
	 */
	public synchronized void handleNewTask(OptimizationTask newTask, boolean interruptionRequested)
			throws StalePlanException, PlacementServiceException {
		String METHOD = CLASSNAME+"-"+ensembleId+".addNewTask";
		Logger essentialLogger = newTask.getJobContext().getLogger();
		essentialLogger.fine(METHOD + "Adding new task "+newTask.toString());

		newTask.setOperationScheduler(operationsScheduler);
		enqueueTask(newTask, interruptionRequested);
	}

	/**
	 * Enqueues the task scheduling it for the next available cycle
	 * @param newTask
	 * @param interruptionRequested
	 */
	private synchronized void enqueueTask(OptimizationTask newTask, boolean interruptionRequested) {
		String METHOD = CLASSNAME+"-"+ensembleId+".enqueueTask";
		Logger essentialLogger = newTask.getJobContext().getLogger();
		essentialLogger.finer(METHOD + " Adding new task " + newTask.toString() + " interruptionRequested=" + interruptionRequested);

		// The status is set and the timer started before the add, so the task is ENQUEUED as soon
		// as take can return it. run logs the elapsed time after take. interruptionRequested is
		// only logged.
		newTask.setStatus(TaskStatus.ENQUEUED);
		newTask.timeMeasurement.startMeasurement();
		taskQueue.add(newTask); // add task to queue 
	}

	public OperationScheduler getOperationsScheduler() {
		return operationsScheduler;
	}
	
	/**
	 * Delegates to the pool manager, which tracks the running tasks.
	 */
	List<PlanExecutionTask> getRunningPlanExecutionTasks() {
		return tpm.getRunningPlanExecutionTasks();
	}
}
