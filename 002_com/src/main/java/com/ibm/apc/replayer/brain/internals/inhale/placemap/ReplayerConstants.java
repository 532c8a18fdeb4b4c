package com.ibm.apc.replayer.brain.internals.inhale.placemap;

/**
 * Constants used by the replayer.
 */
public class ReplayerConstants {
	/**
	 * One shared String instance, typed as Object.
	 */
	final public static Object FAKE_BLIND_OBJECT = "FAKE_FROM_REPLAYER";
	
	private ReplayerConstants() {
	}
}
