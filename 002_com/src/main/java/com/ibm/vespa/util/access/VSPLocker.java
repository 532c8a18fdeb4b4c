package com.ibm.vespa.util.access;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Read and write access to something shared: many readers at once, or one writer.
 */
public interface VSPLocker {

	/** The kinds of access. */
	public enum VSPLockSubtype {
		READ, WRITE
	}

	/** What executeUnderLock did: whether the work ran, what it returned and what it threw. */
	public static class ExecuteReturn<R> {
		public boolean didRun = false;
		public R returnVal = null;
		public Exception thrown = null;
	}

	/** The name of what this locker guards. */
	public String getMediatorName();

	/**
	 * Runs callable while holding access of lockSubType. An exception from the callable is kept
	 * in the result, not thrown.
	 */
	public <R> ExecuteReturn<R> executeUnderLock(VSPLockSubtype lockSubType, Callable<R> callable);

	/** Waits for access; true when gained. */
	public boolean gainAccess(VSPLockSubtype lockSubType);

	/** Waits at most timeout for access; true when gained. */
	public boolean gainAccess(VSPLockSubtype lockSubType, long timeout, TimeUnit unit);

	/** Gives back access gained before; true when it was held. */
	public boolean relinquishAccess(VSPLockSubtype lockSubType);

	public boolean doesCurrentThreadHaveWriteAccess();

	/** Turns the write access of this thread into read access; true when done. */
	public boolean degradeWriteToReadLock();

	/** As degradeWriteToReadLock(), waiting at most timeout. */
	public boolean degradeWriteToReadLock(long timeout, TimeUnit unit);
}
