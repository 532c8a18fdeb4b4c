/*
 * Holds the process-wide environment in one static field that any thread may set or read.
 */
package com.ibm.apc.environment;

/**
 * The process's environment of the placement controller.
 */
public class APCEnvironmentHolder {

	/**
	 * Volatile, so other threads see each new value; null until first set.
	 */
	private static volatile APCEnvironment environment = null;

	private APCEnvironmentHolder() {
	}

	public static APCEnvironment getEnvironment() {
		return environment;
	}

	public static void setEnvironment(APCEnvironment newEnvironment) {
		environment = newEnvironment;
	}
}
