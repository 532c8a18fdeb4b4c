package com.ibm.apc.placemap.supermap;

/**
 * Makes brains that weigh power against performance.
 */
public interface PowerPerfPlacementFactory {

	PowerPerfPlacement createInstance();
}
