package com.ibm.vespa.util.concurrent;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

/**
 * A lock for one entity: work handed to it runs while the lock is held.
 */
public interface VSPLockForEntity {

	/**
	 * Runs callable under the lock and returns its result; an exception from the callable comes
	 * back wrapped in an ExecutionException. Waiting for the lock may be interrupted.
	 */
	public <T> T executeUnderLock(Callable<T> callable) throws ExecutionException, InterruptedException;
}
