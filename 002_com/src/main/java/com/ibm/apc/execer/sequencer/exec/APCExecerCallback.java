package com.ibm.apc.execer.sequencer.exec;

import com.ibm.apc.execer.APCExecerChange;
import com.ibm.apc.executor.APCSimpleChangeRet;

/**
 * Told when the task carrying a change out is done.
 */
public interface APCExecerCallback {

	public void execerComplete(APCExecerChange change, APCSimpleChangeRet retVal);
}
