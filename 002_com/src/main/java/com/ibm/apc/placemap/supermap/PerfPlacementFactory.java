package com.ibm.apc.placemap.supermap;

/**
 * Makes brains that place for performance.
 */
public interface PerfPlacementFactory {

	PerfPlacement createInstance();
}
