/*
 * Stores platform settings in a ConcurrentHashMap keyed by PlatformConfigParam, with untyped
 * Object values.
 */
package com.ibm.ensemble.common.southbound.pubint;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class PlatformConfigParameters {

	public enum RelocationOrder {
		RELOCATE_FIRST,
		ADJAST_FIRST,
		RELOCATE_ONLY,
	}
	
	private ConcurrentHashMap<PlatformConfigParam, Object> _params;

	/**
	 * Copies the entry map, so later sets on either object don't affect the other.
	 */
	public PlatformConfigParameters(PlatformConfigParameters source) {
		_params = new ConcurrentHashMap<>(source._params);
	}
	
	public PlatformConfigParameters() {
		_params = new ConcurrentHashMap<>();
	}
	
	public Object get(PlatformConfigParam key) {
		return this._params.get(key);
	}
	
	/**
	 * ConcurrentHashMap rejects nulls, so a null key or value throws NullPointerException.
	 */
	public void set(PlatformConfigParam key, Object value) {
		this._params.put(key, value);
	}
	
	public Set<PlatformConfigParam> getAllPlatformConfigParams() {
		return _params.keySet();
	}
}
