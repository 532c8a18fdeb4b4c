/*
 * Stand-in for the resource model's collection of changed resources, by type.
 */
package com.ibm.sysmgmt.resource.collection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResourceCollection {

	private final Map<String, List<ResourceInstance>> resources = new LinkedHashMap<String, List<ResourceInstance>>();

	public void addResourceInstance(String resourceType, ResourceInstance resource) {
		List<ResourceInstance> list = resources.get(resourceType);
		if (list == null) {
			list = new ArrayList<ResourceInstance>();
			resources.put(resourceType, list);
		}
		list.add(resource);
	}

	public boolean isEmpty() {
		return resources.isEmpty();
	}

	public List<ResourceInstance> getResourceInstances() {
		List<ResourceInstance> all = new ArrayList<ResourceInstance>();
		for (List<ResourceInstance> list : resources.values()) {
			all.addAll(list);
		}
		return all;
	}
}
