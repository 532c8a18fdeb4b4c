package com.ibm.apc.mapper;

import com.ibm.vespa.util.access.VSPLocker;
import com.ibm.vespa.util.singleton.VSPSingleton;

/**
 * Keeps a map up to date and hands it out, under its lock, with or without the map visitors
 * applied.
 */
public interface APCMapManager<M extends APCMap> extends VSPLocker, VSPSingleton {

	public Class<M> getMapType();

	public int getOriginID();

	/** The map with the visitors that change its structure only. */
	public M applyMapStructureOnlyVisitors();

	/** The map with all its visitors applied. */
	public M applyMapVisitors();

	/** The map as it stands. */
	public M applyNoVisitors();
}
