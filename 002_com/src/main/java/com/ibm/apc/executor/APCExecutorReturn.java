package com.ibm.apc.executor;

import com.ibm.apc.change.simple.APCSimpleChange;

import java.util.Collection;

/**
 * The outcome of each change an executor was given.
 */
public interface APCExecutorReturn {

	public boolean anyChangesAttempted();

	/** Whether any change had this outcome. */
	public boolean any(APCSimpleChangeRet ret);

	/** The change's outcome, or null for a change not recorded. */
	public APCSimpleChangeRet getChangeRet(APCSimpleChange change);

	public Collection<APCSimpleChange> getChangesRecorded();
}
