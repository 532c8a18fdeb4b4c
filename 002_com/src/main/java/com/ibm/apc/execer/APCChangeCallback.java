package com.ibm.apc.execer;

import com.ibm.apc.executor.APCSimpleChangeRet;

/**
 * Told when a change starts and when it is done.
 */
public interface APCChangeCallback {

	public void changeUnderway(APCExecerChange change);

	public void changeComplete(APCExecerChange change, APCSimpleChangeRet result);
}
