package com.ibm.apc.vv.mapper.monitor.constants;

public class APCVVMapConstants {
	/** The loggers' resource bundle: none, the messages are logged as written. */
	public static final String RESOURCE_BUNDLE_NAME = null;
}
