package com.ibm.vespa.util.task;

import java.util.concurrent.Future;

/**
 * The future of a submitted task, which also tells the task's data.
 */
public interface VSPTaskHandle<V> extends Future<V> {

	/** A copy of the task's data as it is now. */
	public VSPTaskData getTaskData();
}
