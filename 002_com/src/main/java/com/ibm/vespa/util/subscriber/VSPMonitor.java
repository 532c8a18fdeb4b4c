package com.ibm.vespa.util.subscriber;

import com.ibm.vespa.util.singleton.VSPSingleton;

import java.util.Map;

/**
 * Keeps the things of one kind by full name.
 */
public interface VSPMonitor<T> extends VSPSingleton {

	/** The things kept, by full name: the monitor's own map, not a copy. */
	public Map<String, T> getAllNoCopy();
}
