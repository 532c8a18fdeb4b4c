package com.ibm.apc.executor;

import com.ibm.apc.change.simple.APCSimpleChange;

import java.util.Collection;

/**
 * Enacts a set of simple changes.
 */
public interface APCExecutor {

	/**
	 * Does the executor have any changes to enact?
	 */
	public boolean anythingToDo();

	/**
	 * This is just for logging.
	 */
	public void logChanges();

	/**
	 * Provide to me changes, presumably the result of diffing a desired-state with an actual
	 * device-state.
	 * 
	 * @param changes
	 */
	public void prime(Collection<APCSimpleChange> changes);

	/**
	 * Tell me, everyone who cares, what changes do you think am I planning on trying to enact?
	 */
	public Collection<APCSimpleChange> showMeTheChanges();

	/**
	 * Do it, do all the changes, right here right now.
	 */
	public APCExecutorReturn enactChanges();

	/**
	 * Flush any mappings of a task progress tracker that may be associated with an executor
	 * implementation.
	 */
	public void flushTracker();

}
