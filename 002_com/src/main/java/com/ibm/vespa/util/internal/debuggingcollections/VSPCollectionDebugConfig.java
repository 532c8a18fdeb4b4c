package com.ibm.vespa.util.internal.debuggingcollections;

/**
 * Switches for the debugging collections that VSPGenericsHelpers hands out; both off by default.
 */
public class VSPCollectionDebugConfig {

	/** When true, VSPGenericsHelpers hands out the VSPDebugging* collections. */
	public static boolean doCollectionDebugAtAll = false;

	/** When true, each debugging collection records where it was allocated. */
	public static boolean captureAllocationStackTrace = false;

	private VSPCollectionDebugConfig() {
	}
}
