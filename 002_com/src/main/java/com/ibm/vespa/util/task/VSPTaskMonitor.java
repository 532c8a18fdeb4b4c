package com.ibm.vespa.util.task;

/**
 * Follows one task through its life and keeps its data, its result and its error.
 */
public interface VSPTaskMonitor<T> extends VSPProgressMonitor {

	public VSPTaskData getTaskData();

	public T getResult();

	public Throwable getError();

	public void started(long timeStamp);

	public void completed(T result, long timeStamp);

	public void failed(Throwable error, long timeStamp);

	public void cancelled(long timeStamp);
}
