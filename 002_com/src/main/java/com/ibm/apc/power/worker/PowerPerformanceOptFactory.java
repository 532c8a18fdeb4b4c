package com.ibm.apc.power.worker;

import com.ibm.apc.placemap.supermap.PowerPerfPlacement;
import com.ibm.apc.placemap.supermap.PowerPerfPlacementFactory;

/**
 * Makes the power-performance brains that power BLCIs off while it pays.
 */
public class PowerPerformanceOptFactory implements PowerPerfPlacementFactory {

	private static final PowerPerformanceOptFactory INSTANCE = new PowerPerformanceOptFactory();

	private PowerPerformanceOptFactory() {
	}

	public static PowerPerformanceOptFactory getInstance() {
		return INSTANCE;
	}

	public PowerPerfPlacement createInstance() {
		return new PowerPerformanceOpt();
	}

	@Override
	public String toString() {
		return "{PowerPerformanceOptFactory}";
	}
}
