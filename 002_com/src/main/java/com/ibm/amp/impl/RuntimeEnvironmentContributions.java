package com.ibm.amp.impl;

/**
 * Registers the machine pool service's own contributions to the run-time environment. The
 * service core has no subcomponent of its own to put in the shared registries (its sensor/effectors
 * come from the platform packages), so there is nothing to register; callers may call this any
 * number of times.
 */
public class RuntimeEnvironmentContributions {

	public static void registerAllContributions() {
	}
}
