package com.ibm.apc.execer.sequencer.exec;

import com.ibm.apc.executor.APCSimpleChangeRet;

import java.util.concurrent.Callable;

/**
 * The task that carries one change out; it tells its callback when done.
 */
public interface APCExecOne extends Callable<APCSimpleChangeRet> {

	public void setCallback(APCExecerCallback callback);
}
