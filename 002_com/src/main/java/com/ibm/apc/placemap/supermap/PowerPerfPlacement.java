package com.ibm.apc.placemap.supermap;

import com.ibm.apc.placemap.InAndOutPlaceMaps;

/**
 * Places a super map, weighing the value of performance against the cost of power.
 */
public interface PowerPerfPlacement {

	InAndOutPlaceMaps place(SuperMap superMap);
}
