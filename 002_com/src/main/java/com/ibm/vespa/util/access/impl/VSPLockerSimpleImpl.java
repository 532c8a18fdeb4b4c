/*
 * Implements the locker over one ReentrantReadWriteLock: READ takes its shared read lock and WRITE
 * its exclusive write lock, both reentrant per thread. The static executeUnderLock is reused by
 * the stacked locker, so gain, run and give back live in one place.
 */
package com.ibm.vespa.util.access.impl;

import com.ibm.vespa.util.access.VSPLocker;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * A {@link VSPLocker} over one reentrant read-write lock.
 */
public class VSPLockerSimpleImpl implements VSPLocker {

	private final String mediatorName;
	private final ReentrantReadWriteLock rwLock = new ReentrantReadWriteLock();

	public VSPLockerSimpleImpl(String mediatorName) {
		this.mediatorName = mediatorName;
	}

	public String getMediatorName() {
		return mediatorName;
	}

	private Lock lockOf(VSPLockSubtype lockSubType) {
		return lockSubType == VSPLockSubtype.WRITE ? rwLock.writeLock() : rwLock.readLock();
	}

	public <R> ExecuteReturn<R> executeUnderLock(VSPLockSubtype lockSubType, Callable<R> callable) {
		return executeUnderLock(this, lockSubType, callable);
	}

	/** Runs callable on locker under lockSubType access, as {@link VSPLocker#executeUnderLock} says. */
	static <R> ExecuteReturn<R> executeUnderLock(VSPLocker locker, VSPLockSubtype lockSubType, Callable<R> callable) {
		ExecuteReturn<R> retVal = new ExecuteReturn<R>();
		if (locker.gainAccess(lockSubType)) {
			try {
				// Set before the call, so it stays true when the callable throws and the exception
				// goes to thrown.
				retVal.didRun = true;
				retVal.returnVal = callable.call();
			} catch (Exception e) {
				retVal.thrown = e;
			} finally {
				// Runs whether the callable returned or threw.
				locker.relinquishAccess(lockSubType);
			}
		}
		return retVal;
	}

	public boolean gainAccess(VSPLockSubtype lockSubType) {
		// lock() waits without limit and ignores interrupts, so this form always returns true.
		lockOf(lockSubType).lock();
		return true;
	}

	public boolean gainAccess(VSPLockSubtype lockSubType, long timeout, TimeUnit unit) {
		try {
			return lockOf(lockSubType).tryLock(timeout, unit);
		} catch (InterruptedException ie) {
			// Restores the interrupt flag the wait cleared, so callers still see it.
			Thread.currentThread().interrupt();
			return false;
		}
	}

	public boolean relinquishAccess(VSPLockSubtype lockSubType) {
		try {
			lockOf(lockSubType).unlock();
			return true;
		} catch (IllegalMonitorStateException imse) {
			return false;
		}
	}

	public boolean doesCurrentThreadHaveWriteAccess() {
		return rwLock.isWriteLockedByCurrentThread();
	}

	public boolean degradeWriteToReadLock() {
		if (!rwLock.isWriteLockedByCurrentThread()) {
			return false;
		}
		// A thread holding the write lock always gets the read lock at once.
		rwLock.readLock().lock();
		// The write lock goes only once the read lock is held, so no other writer can get in
		// between.
		rwLock.writeLock().unlock();
		return true;
	}

	public boolean degradeWriteToReadLock(long timeout, TimeUnit unit) {
		return degradeWriteToReadLock();
	}

	@Override
	public String toString() {
		return "{VSPLockerSimpleImpl name=" + mediatorName + ", lock=" + rwLock + "}";
	}
}
