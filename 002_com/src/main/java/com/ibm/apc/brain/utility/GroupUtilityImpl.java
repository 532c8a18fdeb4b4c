package com.ibm.apc.brain.utility;

/**
 * Group utilities compared as system utilities are: worst first, the first that differ decides.
 */
public class GroupUtilityImpl extends SystemUtility implements GroupUtility {

	public int compareTo(final GroupUtility that) {
		return (int) Math.signum(getDistance((SystemUtility) that, getDelta()));
	}

	public boolean isBetterThan(final GroupUtility that) {
		return compareTo(that) > 0;
	}

	/** How far apart two utilities may be and still count as the same. */
	public float getDelta() {
		return 0f;
	}
}
