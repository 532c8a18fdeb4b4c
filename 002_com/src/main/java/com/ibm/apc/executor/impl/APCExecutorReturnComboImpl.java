package com.ibm.apc.executor.impl;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.executor.APCExecutorReturn;
import com.ibm.apc.executor.APCSimpleChangeRet;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Map;

/**
 * a trivial implementation of the return from executing changes
 */
public class APCExecutorReturnComboImpl implements APCExecutorReturn {
	public APCExecutorReturnComboImpl() {
	}

	/**
	 * Maps each change to the sub-return that reported it. If a change is added again, the later
	 * sub-return replaces the earlier one.
	 */
	private final Map<APCSimpleChange, APCExecutorReturn> subs = VSPGenericsHelpers.newHashMap();

	public void addNewInfo(Collection<APCSimpleChange> changes, APCExecutorReturn r) {
		for (APCSimpleChange change : changes) {
			subs.put(change, r);
		}
	}

	// do we have any records of changes having been attempted?
	@Override
	public boolean anyChangesAttempted() {
		if (subs.size() > 0) {
			return true;
		}
		return false;
	}

	// did any of the changes that were attempted COME BACK with the given value?
	@Override
	public boolean any(APCSimpleChangeRet ret) {
		// A sub-return covering several changes is asked once per change it covers. The answer
		// stays the same, only slower.
		for (APCExecutorReturn i : subs.values()) {
			if (i.any(ret)) {
				return true;
			}
		}
		return false;
	}

	// did this given change result in a given status?
	@Override
	public APCSimpleChangeRet getChangeRet(APCSimpleChange change) {
		APCExecutorReturn r = subs.get(change);
		// A change never added gives null without asking any sub-return.
		return (r != null) ? r.getChangeRet(change) : null;
	}

	// return an announcement of what changes are intended based on the program calls,
	// or the changes that are actually being attempted
	@Override
	public Collection<APCSimpleChange> getChangesRecorded() {
		// Live key view, so changes added later also show up in it.
		return subs.keySet();
	}
};
