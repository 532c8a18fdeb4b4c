package com.ibm.vespa.util.task;

/**
 * Told of the progress and the status changes of one task.
 */
public interface VSPTaskCallback<T> {

	public void progressChanged(VSPTaskData data);

	/**
	 * The task's status changed; result is set when it completed, error when it failed.
	 */
	public void statusChanged(VSPTaskData data, T result, Throwable error);
}
