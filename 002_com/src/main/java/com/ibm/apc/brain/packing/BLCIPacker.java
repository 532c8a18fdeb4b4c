package com.ibm.apc.brain.packing;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.artefacts.CntrInstance;

/**
 * How much more CPU can go on a BLCI.
 */
public class BLCIPacker {

	/**
	 * The CPU of the BLCI not yet given to what runs above it (0 when over-given).
	 */
	public float computeAvailableIncrementOnNode(final PlaceMapWrapper map, final CntrInstance blci) {
		return Math.max(0f, map.getFree(blci, map.getLDDemand()));
	}
}
