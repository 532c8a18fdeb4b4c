/*
 * Stand-in for the resource model's filter on a relationship.
 */
package com.ibm.sysmgmt.resource.collection;

public class RelationshipFilter {

	private final String relationshipType;
	private ResourceFilter sourceFilter;
	private ResourceFilter targetFilter;

	public RelationshipFilter(String relationshipType) {
		this.relationshipType = relationshipType;
	}

	/** A filter on the resource at the other end, whichever end that is. */
	public void setResourceFilter(ResourceFilter filter) {
		this.sourceFilter = filter;
		this.targetFilter = filter;
	}

	public void setSourceResourceFilter(ResourceFilter filter) {
		this.sourceFilter = filter;
	}

	public void setTargetResourceFilter(ResourceFilter filter) {
		this.targetFilter = filter;
	}

	public String getRelationshipType() {
		return relationshipType;
	}

	public ResourceFilter getSourceResourceFilter() {
		return sourceFilter;
	}

	public ResourceFilter getTargetResourceFilter() {
		return targetFilter;
	}
}
