package com.ibm.apc.execer.preceder;

import com.ibm.apc.execer.APCExecerChange;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

/**
 * Tracks the changes that must precede this one. A preceder sits in the pending set until its
 * permission is decided, then is moved to either the denied set or the permitted set. All three
 * sets are guarded by the lock on preceders.
 */
public abstract class APCPrecedingImpl implements APCPreceding {

	private final Collection<APCExecerChange> preceders = VSPGenericsHelpers
			.newHashSet();

	private final Collection<APCExecerChange> deniedPreceders = VSPGenericsHelpers
			.newHashSet();
	private final Collection<APCExecerChange> permittedPreceders = VSPGenericsHelpers
			.newHashSet();

	/**
	 * Constructor does nothing directly.
	 */
	protected APCPrecedingImpl() {
	}

	@Override
	public Collection<APCExecerChange> getPrecederListForTracing() {
		synchronized (this.preceders) {
			// This is a read-only copy taken under the lock. It does not reflect later additions
			// and removals, so iterating it outside the lock is safe.
			return Collections.unmodifiableCollection(new ArrayList<APCExecerChange>(this.preceders));
		}
	}

	@Override
	public boolean addToMustBePrecededBy(final APCExecerChange newPreceder) {
		boolean retVal = false;

		synchronized (this.preceders) {
			// Returns false if the change is already listed, because the collection is a set.
			retVal = this.preceders.add(newPreceder);
		}
		return retVal;
	}

	@Override
	public void emptyPrecededByList() {
		synchronized (this.preceders) {
			this.preceders.clear();
		}
	}

	@Override
	public boolean removeFromMustBePrecededBy(
			final APCExecerChange removePreceder) {
		boolean retVal = false;
		synchronized (this.preceders) {
			retVal = this.preceders.remove(removePreceder);
		}
		return retVal;
	}

	/**
	 * Returns the number of unverified preceders for this change.
	 * @return the number of unverified preceders
	 */
	@Override
	public int getMustBePrecededBySize() {
		// Counting has a side effect: decided preceders are moved out of the pending set. Example:
		// three preceders, one granted and one denied, returns 1 and leaves only the waiting one
		// pending. An expired preceder is neither granted nor denied, so it still counts as
		// waiting.
		synchronized (this.preceders) {
			int retVal = 0;

			// safely separate into three types.
			Collection<APCExecerChange> changesToMoveToPermitted = VSPGenericsHelpers
					.newHashSet();
			Collection<APCExecerChange> changesToMoveToDenied = VSPGenericsHelpers
					.newHashSet();

			for (APCExecerChange p : this.preceders) {

				if (p.getPermissionHelper().isPermissionGranted()) {
					changesToMoveToPermitted.add(p);
				} else if (p.getPermissionHelper().isPermissionDenied()) {
					changesToMoveToDenied.add(p);
				} else {
					// this is a waiting change
					retVal++;
				}
			}

			// loop these separately in case the shift causes the set to be
			// altered (i.e. Concurrent Modification Exception)
			for (APCExecerChange p : changesToMoveToPermitted) {
				// a preceder that has been granted permission no longer blocks
				moveFromMustBePrecededByToPermitted(p);

			}

			// loop these separately in case the shift causes the set to be
			// altered (i.e. Concurrent Modification Exception)
			for (APCExecerChange p : changesToMoveToDenied) {
				// The move methods lock preceders again; Java monitors are reentrant, so this
				// thread does not block on itself.
				moveFromMustBePrecededByToDenied(p);
			}

			// so here we return only those waiting tasks.
			return retVal;
		}
	}

	@Override
	public boolean moveFromMustBePrecededByToDenied(
			final APCExecerChange possiblePreceder) {
		boolean retVal = false;
		synchronized (this.preceders) {
			retVal = this.preceders.remove(possiblePreceder);
			// A change absent from the pending set is not added to the denied or permitted sets.
			if (retVal) {
				this.deniedPreceders.add(possiblePreceder);
			}
		}
		return retVal;
	}

	@Override
	public boolean moveFromMustBePrecededByToPermitted(
			final APCExecerChange possiblePreceder) {
		boolean retVal = false;
		synchronized (this.preceders) {
			retVal = this.preceders.remove(possiblePreceder);
			if (retVal) {
				this.permittedPreceders.add(possiblePreceder);
			}
		}
		return retVal;
	}

}
