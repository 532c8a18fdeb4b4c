/*
 * Stand-in for the resource model's filter on resources (type, id, internal ids, query, relationships).
 */
package com.ibm.sysmgmt.resource.collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourceFilter {

	private final String resourceType;
	private final String resourceId;
	private String filterString;
	private final List<Long> internalIds = new ArrayList<Long>();
	private final List<RelationshipFilterClause> clauses = new ArrayList<RelationshipFilterClause>();

	public ResourceFilter(String resourceType) {
		this(resourceType, null, null);
	}

	public ResourceFilter(String resourceId, String resourceType) {
		this(resourceType, resourceId, null);
	}

	public ResourceFilter(String resourceType, String resourceId, String filterString) {
		this.resourceType = resourceType;
		this.resourceId = resourceId;
		this.filterString = filterString;
	}

	public void setFilterString(String filterString) {
		this.filterString = filterString;
	}

	public void addInternalId(Long id) {
		internalIds.add(id);
	}

	public void setInternalIds(Long[] ids) {
		internalIds.clear();
		internalIds.addAll(Arrays.asList(ids));
	}

	public void addRelationshipFilterClause(RelationshipFilterClause clause) {
		clauses.add(clause);
	}

	public void setRelationshipFilterClauses(RelationshipFilterClause[] newClauses) {
		clauses.clear();
		clauses.addAll(Arrays.asList(newClauses));
	}

	public String getResourceType() {
		return resourceType;
	}

	public String getResourceId() {
		return resourceId;
	}

	public String getFilterString() {
		return filterString;
	}

	public List<Long> getInternalIds() {
		return internalIds;
	}

	public List<RelationshipFilterClause> getRelationshipFilterClauses() {
		return clauses;
	}
}
