package com.ibm.vespa.util.task;

/**
 * A named piece of work for a {@link VSPTaskManager}, with the number of work units it reports
 * progress in.
 */
public interface VSPTask<T> extends VSPCallableWithProgress<T> {

	/** The name of the task; may be null. */
	public String getName();

	/** The total number of work units of this task. */
	public int getProgressScale();
}
