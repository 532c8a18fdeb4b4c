/*
 * Stand-in for the resource model's criteria for several resource lists.
 */
package com.ibm.sysmgmt.resource.collection;

import java.util.ArrayList;
import java.util.List;

public class ResourceCollectionCriteria {

	private final List<ResourceListCriteria> lists = new ArrayList<ResourceListCriteria>();

	public void addResourceListCriteria(ResourceListCriteria criteria) {
		lists.add(criteria);
	}

	public List<ResourceListCriteria> getResourceListCriteria() {
		return lists;
	}
}
