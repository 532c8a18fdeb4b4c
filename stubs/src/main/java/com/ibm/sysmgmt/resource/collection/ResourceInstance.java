/*
 * Stand-in for the resource model's resource with its properties.
 */
package com.ibm.sysmgmt.resource.collection;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;

public class ResourceInstance implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ResourceReference reference;
	private final Map<String, Property> properties = new LinkedHashMap<String, Property>();

	public ResourceInstance(ResourceReference reference) {
		this.reference = reference;
	}

	public ResourceReference getResourceReference() {
		return reference;
	}

	public String getResourceId() {
		return reference.getResourceId();
	}

	public String getResourceName() {
		return reference.getResourceName();
	}

	public String getResourceType() {
		return reference.getResourceType();
	}

	public Property getProperty(String name) {
		return properties.get(name);
	}

	public void setProperty(Property property) {
		properties.put(property.getName(), property);
	}

	public void removeProperty(String name) {
		properties.remove(name);
	}

	public String toString() {
		return reference + " " + properties.values();
	}
}
