/*
 * Stand-in for the resource model's named list of resources.
 */
package com.ibm.sysmgmt.resource.collection;

import java.io.Serializable;

public class ResourceList implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String name;
	private ResourceInstance[] resources = new ResourceInstance[0];

	public ResourceList(String name) {
		this.name = name;
	}

	public void setResources(ResourceInstance[] resources) {
		this.resources = resources;
	}

	public ResourceInstance[] getResources() {
		return resources;
	}

	public String toString() {
		return name + java.util.Arrays.toString(resources);
	}
}
