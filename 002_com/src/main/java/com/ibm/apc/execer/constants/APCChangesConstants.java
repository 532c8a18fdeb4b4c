package com.ibm.apc.execer.constants;

public class APCChangesConstants {
	/** The loggers' resource bundle: none, the messages are logged as written. */
	public static final String RESOURCE_BUNDLE_NAME = null;
}
