package com.ibm.apc.placemap.impl;

/**
 * Makes the structure cache of a map.
 */
public class PlaceMapStructureCacheFactory {

	private PlaceMapStructureCacheFactory() {
	}

	public static PlaceMapStructureCache createStructureCache() {
		return new PlaceMapStructureCacheImpl();
	}
}
