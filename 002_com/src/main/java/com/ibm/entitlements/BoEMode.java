package com.ibm.entitlements;

/**
 * Whether the brain keeps a bucket of entitlements' count as a limit.
 */
public enum BoEMode {
	/** The count is a limit placements must keep to. */
	ENFORCE,
	/** The bucket is only reported on. */
	IGNORE;

	/** Whether the brain keeps to the bucket's count. */
	public boolean takeActionsBasedOnBoE() {
		return this == ENFORCE;
	}
}
