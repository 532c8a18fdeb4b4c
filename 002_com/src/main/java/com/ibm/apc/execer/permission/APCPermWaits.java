package com.ibm.apc.execer.permission;

import com.ibm.apc.execer.APCExecerChange;
import com.ibm.apc.execer.APCTaskID;

import java.util.Collection;

public interface APCPermWaits {

	/**
	 * Each acquireSendLock needs one matching releaseSendLock on the same thread; while it is
	 * held, grants, denials and expiries wait.
	 */
	void acquireSendLock();

	void releaseSendLock();

	void addTask(APCTaskID taskID, APCExecerChange change);
	/**
	 * @param apcXDTaskID
	 * @return the collection of APCExecerChanges that correspond to the apcXDTaskID that is passed in.
	 */
	Collection<APCExecerChange> permissionGranted(APCTaskID apcXDTaskID);
	/**
	 * @param apcXDTaskID
	 * @return the collection of APCExecerChanges that correspond to the apcXDTaskID that is passed in.
	 */
	Collection<APCExecerChange> permissionDenied(APCTaskID apcXDTaskID);

}
