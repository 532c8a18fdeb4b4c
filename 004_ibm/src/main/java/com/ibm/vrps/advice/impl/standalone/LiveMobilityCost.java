/*
 * Mobility cost whose value is fixed to the caller-supplied amount when constructed.
 */
package com.ibm.vrps.advice.impl.standalone;

public class LiveMobilityCost extends SimpleMobilityCost {
	private static final int PRE_TRANSFER_TIME = 50;
	private static final int POST_TRANSFER_TIME = 40;
	private static final int TRANSFER_RATE = 68;

	public LiveMobilityCost(float theCost) {
		super();
		// Assigned after super() so the given value replaces any cost the parent constructor left.
		cost = theCost;
	}
}
