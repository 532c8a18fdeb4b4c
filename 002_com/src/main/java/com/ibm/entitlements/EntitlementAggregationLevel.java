package com.ibm.entitlements;

/**
 * Over what a bucket adds up the entitlements its clients use.
 */
public enum EntitlementAggregationLevel {
	/** Per physical machine: what the clients on one machine use together. */
	PM;

	/** Whether what is used can be added up BLCI by BLCI (a BLCI is a physical machine). */
	public boolean canAggregateAtBLCILevel() {
		return this == PM;
	}
}
