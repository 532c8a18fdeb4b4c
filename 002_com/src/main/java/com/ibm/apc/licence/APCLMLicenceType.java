package com.ibm.apc.licence;

/**
 * How a licence is counted, as the buckets of entitlements count it.
 */
public enum APCLMLicenceType {
	/** By processor value units of the machines the users run on. */
	PVU,
	/** By the servers the users run on. */
	PER_SERVER
}
