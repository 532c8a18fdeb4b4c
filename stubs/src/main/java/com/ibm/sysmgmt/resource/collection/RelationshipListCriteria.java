/*
 * Stand-in for the resource model's criteria for a list of relationships.
 */
package com.ibm.sysmgmt.resource.collection;

public class RelationshipListCriteria {

	private String relationshipType;
	private String sourceType;
	private String targetType;
	private final java.util.List<RelationshipFilter> filters = new java.util.ArrayList<RelationshipFilter>();

	public RelationshipListCriteria() {
	}

	public RelationshipListCriteria(String relationshipType, String sourceType, String targetType) {
		this.relationshipType = relationshipType;
		this.sourceType = sourceType;
		this.targetType = targetType;
	}

	public String toString() {
		return sourceType + " " + relationshipType + " " + targetType;
	}

	public void addRelationshipFilter(RelationshipFilter filter) {
		filters.add(filter);
	}

	public java.util.List<RelationshipFilter> getRelationshipFilters() {
		return filters;
	}
}
