package com.ibm.apc.executor;

/**
 * The outcome of one simple change.
 */
public enum APCSimpleChangeRet {
	SUCCEEDED,
	FAILED,
	/** An allower refused it. */
	DISALLOWED,
	/** Permission was denied. */
	NOTPERMITTED,
	/** Permission did not come in time. */
	TIMEOUT,
	INTERRUPTED
}
