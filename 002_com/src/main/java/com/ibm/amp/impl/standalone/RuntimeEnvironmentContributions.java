package com.ibm.amp.impl.standalone;

/**
 * Registers what a machine pool service running on its own, outside a management server,
 * contributes to the run-time environment. It needs no subcomponent beyond its platform's
 * sensor/effector, so nothing is registered; safe to call any number of times.
 */
public class RuntimeEnvironmentContributions {

	public static void registerAllContributions() {
	}
}
