package com.ibm.apc.placement.impl.supermap;

/**
 * Constants of super maps.
 */
public class SuperMapConstants {

	/** The logging resource bundle: none, messages are logged as written. */
	public static final String RESOURCE_BUNDLE_NAME = null;

	private SuperMapConstants() {
	}
}
