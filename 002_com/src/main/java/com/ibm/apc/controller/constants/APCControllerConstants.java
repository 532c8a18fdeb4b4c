package com.ibm.apc.controller.constants;

public class APCControllerConstants {
	/** The loggers' resource bundle: none, the messages are logged as written. */
	public static final String RESOURCE_BUNDLE_NAME = null;
}
