package com.ibm.apc.power.worker.aggregates.impl;

import com.ibm.apc.placemap.supermap.SuperMap;

/**
 * Makes the power cost chooser of a super map.
 */
public class PowerCostCombinedFactory {

	private PowerCostCombinedFactory() {
	}

	public static PowerCostCombinedImpl getPowerCostCombined(final SuperMap superMap) {
		return new PowerCostCombinedImpl(superMap);
	}
}
