package com.ibm.apc.utility.impl;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class UtilityFunctionClosedLoopTest {

	/** A demand of zero leaves the think time usable, so a later demand is tracked again. */
	@Test
	public void aDemandAfterZeroDemandIsTracked() {
		final UtilityFunctionClosedLoop ut = new UtilityFunctionClosedLoop(10f, 1.6f, 2f, 2f, 0.8f);
		ut.adjustSettings(0f);
		ut.adjustSettings(7.5f);
		assertEquals(8f, ut.getDemandFactor(), 0f);
		assertEquals(7.5f, ut.getMaxAllocation(), 0.001f);
	}
}
