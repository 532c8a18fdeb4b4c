package com.ibm.apc.brain.mapping.constraints;

/**
 * How many more instances of a primitive may be started in one instance of a container, given
 * how many are there already.
 */
public class HowManyHelper {

	private final int startable;

	public HowManyHelper(final int startable) {
		this.startable = Math.max(0, startable);
	}

	/** How many more may be started (0 when none). */
	public int howManyStartable() {
		return startable;
	}
}
