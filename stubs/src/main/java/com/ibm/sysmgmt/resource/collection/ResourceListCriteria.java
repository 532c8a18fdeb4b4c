/*
 * Stand-in for the resource model's criteria for a list of resources.
 */
package com.ibm.sysmgmt.resource.collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourceListCriteria {

	private final String resourceType;
	private String queryString;
	private final List<ResourceFilter> filters = new ArrayList<ResourceFilter>();

	public ResourceListCriteria() {
		this(null);
	}

	public ResourceListCriteria(String resourceType) {
		this.resourceType = resourceType;
	}

	public ResourceListCriteria(String resourceType, String resourceName, String queryString) {
		this.resourceType = resourceType;
		this.queryString = queryString;
	}

	public void setQueryString(String queryString) {
		this.queryString = queryString;
	}

	public void addResourceFilter(ResourceFilter filter) {
		filters.add(filter);
	}

	public void setResourceFilters(ResourceFilter[] newFilters) {
		filters.clear();
		filters.addAll(Arrays.asList(newFilters));
	}

	public String getResourceType() {
		return resourceType;
	}

	public String getQueryString() {
		return queryString;
	}

	public List<ResourceFilter> getResourceFilters() {
		return filters;
	}
}
