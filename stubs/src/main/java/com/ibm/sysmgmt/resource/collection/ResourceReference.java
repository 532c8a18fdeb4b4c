/*
 * Stand-in for the resource model's reference to a resource (name, id, type).
 */
package com.ibm.sysmgmt.resource.collection;

import java.io.Serializable;

public class ResourceReference implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String resourceName;
	private final String resourceId;
	private final String resourceType;

	public ResourceReference(String resourceName, String resourceId, String resourceType) {
		this.resourceName = resourceName;
		this.resourceId = resourceId;
		this.resourceType = resourceType;
	}

	public String getResourceName() {
		return resourceName;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getResourceType() {
		return resourceType;
	}

	public boolean equals(Object other) {
		return other instanceof ResourceReference && String.valueOf(resourceId).equals(String.valueOf(((ResourceReference) other).resourceId));
	}

	public int hashCode() {
		return String.valueOf(resourceId).hashCode();
	}

	public String toString() {
		return resourceType + "[" + resourceId + (resourceName != null ? " " + resourceName : "") + "]";
	}
}
