/*
 * Stand-in for the virtualization manager's first-failure data record.
 */
package com.ibm.director.vsm.services.logging;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class DataObject {

	/** The platform components that report first-failure data. */
	public enum CallingComponent { IMCr, IMCommon, Power, KVM, REST, GUI, CLI, Storage }

	private final Map<String, Object> properties = new LinkedHashMap<String, Object>();
	private CallingComponent callingComponent;

	public CallingComponent getCallingComponent() {
		return callingComponent;
	}

	public Set<String> getProperties() {
		return properties.keySet();
	}

	public Object getProperty(String name) {
		return properties.get(name);
	}
}
