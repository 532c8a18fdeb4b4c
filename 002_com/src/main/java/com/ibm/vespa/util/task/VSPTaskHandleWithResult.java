package com.ibm.vespa.util.task;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;

/**
 * This task handle is intended to be used when there is no 
 * asynchronous task whose result that we are providing,
 * but we wish to implement an API using the task
 * framework that specifies that we have to provide a task handle. 
 * 
 * @param <V> the data type of the result value of the task
 */
public class VSPTaskHandleWithResult<V> implements VSPTaskHandle<V>
{

	
	private VSPMutableTaskData fTD = null;
	private V fResult = null;
	private Throwable fError = null;
	private static AtomicLong fsCounter = new AtomicLong();
	
	/**
	 * Creates a failed task object
	 * @param name the task name
	 * @param callback the callback that we want called
	 */
	public VSPTaskHandleWithResult(String name, VSPTaskCallback<? super V> callback) {
		// The cast selects the Throwable overload, because a bare null would match both
		// three-argument constructors. With a null error, get() returns null without throwing even
		// though the status is FAILED.
		this(name, callback, (Throwable) null);
	}
	/**
	 * Creates a failed task object 
	 * @param name the task name
	 * @param callback the callback that we want called
	 * @param t the error to pass to {@link VSPTaskCallback#statusChanged(VSPTaskData, Object, Throwable)}
	 */
	public VSPTaskHandleWithResult(String name, VSPTaskCallback<? super V> callback, Throwable t) {
		// A scale of 1 with progress 1 reports the task as fully done from the start.
		fTD = new VSPMutableTaskData(getId(), name, 1);
		fTD.setProgress(1);
		fTD.setStatus(VSPTaskStatus.FAILED, System.currentTimeMillis());
		fError = t;
		// The callback runs on the constructing thread before the constructor returns. A null
		// callback is skipped.
		if (callback != null) {
			callback.statusChanged(fTD, null, fError);
		}
	}
	/**
	 * Creates a completed task object
	 * @param name the task name
	 * @param callback the callback that we want called
	 * @param result the result value of the task that we are providing to the
	 * 	{@link VSPTaskCallback#statusChanged(VSPTaskData, Object, Throwable)}
	 */
	public VSPTaskHandleWithResult(String name, VSPTaskCallback<? super V> callback, V result) {
		fTD = new VSPMutableTaskData(getId(), name, 1);
		fTD.setProgress(1);
		fTD.setStatus(VSPTaskStatus.COMPLETED, System.currentTimeMillis());
		fResult = result;
		if (callback != null) {
			callback.statusChanged(fTD, fResult, null);
		}
		
	}

	private static String getId() {
		// AtomicLong keeps ids unique across threads, for example THWR_1, then THWR_2.
		return "THWR_"+fsCounter.incrementAndGet();
	}
	public VSPTaskData getTaskData() {
		return fTD;
	}
	public boolean cancel(boolean mayInterruptIfRunning) {
		return false; // can not cancel 
	}
	public V get() throws InterruptedException, ExecutionException {
		if (fError != null) {
			// get throws only when an error was given, wrapping it as Future.get does.
			throw new ExecutionException(fError);
		}
		return fResult;
	}
	public V get(long timeout, TimeUnit unit) throws InterruptedException, 
		ExecutionException, TimeoutException 
	{
		// The result is always ready, so the timeout is never used.
		return get();
	}
	public boolean isCancelled() {
		return false;
	}
	public boolean isDone() {
		return true;
	}


}
