package com.ibm.vespa.util.blindobject;

import java.io.Serializable;
import java.util.Map;

/**
 * Carries objects that the code in between does not look at: one primary object and others by
 * key.
 */
public interface VSPBlindObjectWrapper extends Serializable {

	public void setBlindObject(Object blindObject);

	/** The primary object, or null. */
	public Object getBlindObject();

	public void setKeyedBlind(String key, Object o);

	/** The object under key, or null. */
	public Object getKeyedBlind(String key);

	/** A read-only view of all objects by key; never null. */
	public Map<String, Object> getAllKeyedBlinds();
}
