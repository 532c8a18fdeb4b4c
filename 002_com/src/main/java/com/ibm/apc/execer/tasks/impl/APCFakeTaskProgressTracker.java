package com.ibm.apc.execer.tasks.impl;

import com.ibm.apc.execer.APCExecerChange;
import com.ibm.apc.execer.APCTaskID;
import com.ibm.apc.execer.tasks.APCTaskProgressInfo;
import com.ibm.apc.execer.tasks.APCTaskProgressTracker;
import com.ibm.apc.executor.APCSimpleChangeRet;

/**
 * A task progress tracker that records nothing and reports no progress info.
 */
public class APCFakeTaskProgressTracker implements APCTaskProgressTracker {
	private static APCFakeTaskProgressTracker instance = null;

	/**
	 * Created lazily on first call. The method is synchronized so that concurrent first calls
	 * still share a single instance.
	 */
	public synchronized static APCFakeTaskProgressTracker getAPCFakeTaskProgressTracker() {
		if (instance == null) {
			instance = new APCFakeTaskProgressTracker();
		}
		return instance;
	}

	/**
	 * All mapping and notification callbacks discard their arguments, so this tracker holds no
	 * state between calls.
	 */
	public void addTaskChangeMapping(APCTaskID taskID, APCExecerChange change) {
	}

	public void addTaskTokenMapping(long realID, long token) {
	}

	public void changeComplete(APCExecerChange change, APCSimpleChangeRet result) {
	}

	public void changeUnderway(APCExecerChange change) {
	}

	public void permissionDenied(long realTaskID) {
	}

	@Override
	public void flushTracker() {
	}

	/**
	 * No progress info is available from this tracker.
	 * 
	 * @return - always null.
	 */
	@Override
	public APCTaskProgressInfo getAPCTaskProgressInfo() {
		return null;
	}

}
