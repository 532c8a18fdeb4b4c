package com.ibm.apc.execer;

import com.ibm.apc.executor.splitting.APCExecutorReturnImpl;

import java.util.concurrent.Callable;

/**
 * Asks permission for the changes found and then carries them out.
 */
public interface APCChangeCallable extends Callable<APCExecutorReturnImpl> {
}
