package com.ibm.apc.brain.mapping;

import com.ibm.apc.placemap.PlaceMap;

/**
 * Gives the brain's working view of a placemap.
 */
public class PlaceMapUpconverter {

	private PlaceMapUpconverter() {
	}

	public static PlaceMapWrapper getMapWrapper(final PlaceMap map) {
		return new PlaceMapWrapper(map);
	}
}
