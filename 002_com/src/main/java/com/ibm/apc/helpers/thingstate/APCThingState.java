package com.ibm.apc.helpers.thingstate;

/**
 * The state of a managed thing (a machine, a server, a node).
 */
public enum APCThingState {
	STARTED,
	STOPPED,
	PAUSED,
	SUSPENDED,
	UNKNOWN;

	/** True for a thing that does not run: stopped or suspended. */
	public boolean isDown() {
		return this == STOPPED || this == SUSPENDED;
	}
}
