/*
 * Combines several lockers into one: access is taken on each in constructor order and given back
 * in reverse order. A failed gain gives back whatever was already gained, so the caller is left
 * holding nothing. Write access and downgrades are asked of every locker in turn.
 */
package com.ibm.vespa.util.access.impl;

import com.ibm.vespa.util.access.VSPLocker;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * A {@link VSPLocker} over several lockers: access is gained on each in the order given and given
 * back in the reverse order.
 */
public class VSPLockerStackedImpl implements VSPLocker {

	private final String mediatorName;
	private final List<VSPLocker> lockers;

	public VSPLockerStackedImpl(String mediatorName, VSPLocker... lockers) {
		this.mediatorName = mediatorName;
		this.lockers = Arrays.asList(lockers);
	}

	public String getMediatorName() {
		return mediatorName;
	}

	public <R> ExecuteReturn<R> executeUnderLock(VSPLockSubtype lockSubType, Callable<R> callable) {
		return VSPLockerSimpleImpl.executeUnderLock(this, lockSubType, callable);
	}

	public boolean gainAccess(VSPLockSubtype lockSubType) {
		// The -1 timeout selects the untimed gain on every locker.
		return gainAccess(lockSubType, -1, null);
	}

	/** A negative timeout waits without limit. When one locker refuses, those gained are given back. */
	public boolean gainAccess(VSPLockSubtype lockSubType, long timeout, TimeUnit unit) {
		for (int i = 0; i < lockers.size(); i++) {
			VSPLocker l = lockers.get(i);
			// Each locker gets the full timeout, so with three lockers and 2 seconds each the
			// whole call can wait up to 6 seconds.
			boolean got = timeout < 0 ? l.gainAccess(lockSubType) : l.gainAccess(lockSubType, timeout, unit);
			if (!got) {
				// Gives back only lockers before i, newest first; locker i refused and holds
				// nothing.
				for (int j = i - 1; j >= 0; j--) {
					lockers.get(j).relinquishAccess(lockSubType);
				}
				return false;
			}
		}
		return true;
	}

	public boolean relinquishAccess(VSPLockSubtype lockSubType) {
		boolean retVal = true;
		for (int i = lockers.size() - 1; i >= 0; i--) {
			// The &= keeps going after a false, so every locker is still given back.
			retVal &= lockers.get(i).relinquishAccess(lockSubType);
		}
		return retVal;
	}

	public boolean doesCurrentThreadHaveWriteAccess() {
		for (VSPLocker l : lockers) {
			if (!l.doesCurrentThreadHaveWriteAccess()) {
				return false;
			}
		}
		return true;
	}

	public boolean degradeWriteToReadLock() {
		boolean retVal = true;
		for (VSPLocker l : lockers) {
			retVal &= l.degradeWriteToReadLock();
		}
		return retVal;
	}

	public boolean degradeWriteToReadLock(long timeout, TimeUnit unit) {
		boolean retVal = true;
		for (VSPLocker l : lockers) {
			retVal &= l.degradeWriteToReadLock(timeout, unit);
		}
		return retVal;
	}
}
