/*
 * Stand-in for the resource model's criteria for a list of relationships.
 */
package com.ibm.sysmgmt.resource.collection;

public class RelationshipListCriteria {

	private final String relationshipType;
	private final String sourceType;
	private final String targetType;

	public RelationshipListCriteria(String relationshipType, String sourceType, String targetType) {
		this.relationshipType = relationshipType;
		this.sourceType = sourceType;
		this.targetType = targetType;
	}

	public String toString() {
		return sourceType + " " + relationshipType + " " + targetType;
	}
}
