/*
 * Keeps one result per change in a map filled by put and putAll, and answers every query of the
 * executor return from that map alone. Storing the same change again replaces its earlier result,
 * so the last result put for a change is the one reported.
 */
package com.ibm.apc.executor.splitting;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.executor.APCExecutorReturn;
import com.ibm.apc.executor.APCSimpleChangeRet;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.Map;

public class APCExecutorReturnImpl implements APCExecutorReturn {
	private final static String fullClassName = APCExecutorReturnImpl.class.getName();
	private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	private final Map<APCSimpleChange, APCSimpleChangeRet> allResults = VSPGenericsHelpers.newConcurrentHashMap();

	/**
	 * A null change is skipped, so callers may pass one without checking first.
	 */
	public void put(APCSimpleChange change, APCSimpleChangeRet result) {
		if (change != null)
			allResults.put(change, result);
	}

	/**
	 * Gives every change in the collection the same result; a null collection records nothing.
	 */
	public void putAll(Collection<APCSimpleChange> changes, APCSimpleChangeRet result) {
		if (changes != null) {
			for (APCSimpleChange sChange : changes) {
				put(sChange, result);
			}
		}
	}

	@Override
	public Collection<APCSimpleChange> getChangesRecorded() {
		return allResults.keySet();
	}

	@Override
	public synchronized boolean anyChangesAttempted() {
		return !allResults.isEmpty();
	}

	@Override
	public boolean any(APCSimpleChangeRet ret) {
		// True only if at least one recorded change has a result equal to ret.
		return allResults.containsValue(ret);
	}

	@Override
	public APCSimpleChangeRet getChangeRet(APCSimpleChange change) {
		return allResults.get(change);
	}

	@Override
	public String toString() {
		return new StringBuilder("{").append(shortClassName).append(" ").append(allResults.toString()).append("}").toString();
	}
}
