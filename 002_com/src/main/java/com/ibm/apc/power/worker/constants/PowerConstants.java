package com.ibm.apc.power.worker.constants;

/**
 * Constants of power placement.
 */
public class PowerConstants {

	/** The logging resource bundle: none, messages are logged as written. */
	public static final String RESOURCE_BUNDLE_NAME = null;

	private PowerConstants() {
	}
}
