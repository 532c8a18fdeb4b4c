/*
 * Declares a tracker that links task IDs to execer changes and real task IDs to tokens; as a
 * change callback it also hears when changes start and finish.
 */
package com.ibm.apc.execer.tasks;

import com.ibm.apc.execer.APCChangeCallback;
import com.ibm.apc.execer.APCExecerChange;
import com.ibm.apc.execer.APCTaskID;

/**
 * Follows the tasks that carry changes out.
 */
public interface APCTaskProgressTracker extends APCChangeCallback {

	public void addTaskChangeMapping(APCTaskID taskID, APCExecerChange change);

	public void addTaskTokenMapping(long realID, long token);

	/**
	 * Takes a real task ID, not a change as APCPermCallback does.
	 */
	public void permissionDenied(long realTaskID);

	/** Forgets every task. */
	public void flushTracker();

	public APCTaskProgressInfo getAPCTaskProgressInfo();
}
