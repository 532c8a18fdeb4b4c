package com.ibm.vespa.util.task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A {@link VSPTaskCallback} intended to be used with the 
 * {@link VSPProgressJoin} class.
 * 
 * <p>This class is a vehicle that can be used 
 * to get the progress updates from a sub-task to be added back to the overall
 * progress of tasks in the set managed by {@link VSPProgressJoin}.
 * 
 * @param <T> the result type of the task
 */
public class VSPTaskForProgressJoin<T> implements VSPTaskCallback<T> {
	
	
	private VSPTask<T> fTask = null;
	private VSPTaskHandle<T> fTaskHandle; 
	private VSPProgressJoin  fProgressJoin = null;
	private boolean fForwardMessage = true;
	
	/**
	 * This constructor leaves fTask null. setTaskHandle must supply the handle, and submit throws
	 * on an object built this way.
	 */
	public VSPTaskForProgressJoin(VSPProgressJoin pj, int weight, int mainMax) {
		fProgressJoin = pj;
		// The task is registered with the join when the object is constructed, not when it is
		// submitted.
		fProgressJoin.addTask(this, weight, mainMax);
	}
	
	
	/**
	 * Sets the task handle for this task.
	 * <p>Allows handling cases where the task gets invoked via some other
	 * means that provides a task handle.
	 * <p>This object can not have been constructed with {@link #VSPTaskForProgressJoin(VSPTask, VSPProgressJoin, int, int)}
	 * 
	 * @param handle the task handle for this task
	 * @throws IllegalStateException if used with the wrong constructor
	 */
	public void setTaskHandle( VSPTaskHandle<T> handle) throws IllegalStateException {
		// Only an object built without a task may take a handle from outside. Calling this again
		// replaces the handle.
		if ( fTask != null ) {
			throw new IllegalStateException("Used wrong constructor to create " +
										VSPTaskForProgressJoin.class+ 
									   " object");
		}

		fTaskHandle = handle ;
	}
	/**
	 * @param task the task we will be running
	 * @param pj the overall progress join object that we will be part of
	 * @param weight indicates how this task
	 * 	should weight against the other tasks in the list of tasks
	 * @param mainMax indicates how much progress
	 *  this task accounts for once it is done with its task
	 */
	public VSPTaskForProgressJoin(VSPTask<T> task, VSPProgressJoin pj, int weight, int mainMax) {
		fTask = task;
		fProgressJoin = pj;
		// fTask is assigned before this object is handed to the join.
		fProgressJoin.addTask(this, weight, mainMax);
	}



	public boolean isFowardMessage() {
		return fForwardMessage;
	}



	public void setFowardMessage(boolean forwardMessage) {
		fForwardMessage = forwardMessage;
	}


	/**
	 * Submits this task
	 * @param manager needed to run the task
	 * @throws IllegalStateException if used with the wrong constructor
	 */
	public void submit( VSPTaskManager manager ) throws IllegalStateException {
		if ( fTask == null ) {
			throw new IllegalStateException("Used wrong constructor to create " +
										VSPTaskForProgressJoin.class+ 
									   " object");
		}

		// This handle backs get, isDone and getTaskData. Until submit or setTaskHandle has run,
		// those calls throw NullPointerException.
		fTaskHandle = manager.submit( fTask, this );
	}

	public T get() throws InterruptedException, ExecutionException {
		return fTaskHandle.get();
	}

	public T get(long timeout, TimeUnit unit) throws InterruptedException, 
												ExecutionException, 
												TimeoutException 
	{
		return fTaskHandle.get(timeout, unit);
	}


	public VSPTaskData getTaskData() {
		return fTaskHandle.getTaskData();
	}


	public boolean isDone() {
		return fTaskHandle.isDone();
	}


	/**
	 * {@inheritDoc}
	 */
	public void progressChanged(VSPTaskData data) {
		int current = data.getProgress();
		int scale = data.getProgressScale();
		String msg = null;
		// With forwarding off, null goes to the join in place of the sub-task's message.
		if ( fForwardMessage ) {
			msg = data.getMessage();
		}
		// Raw progress and scale are passed on. Weighing them against weight and mainMax is left
		// to the join.
		fProgressJoin.updateProgress(this, current, scale, msg);
	}

	/**
	 * {@inheritDoc}
	 */
	public void statusChanged(VSPTaskData data, T result, Throwable error) {
	}

}
