/*
 * Stand-in for the resource model's relationship between two resources.
 */
package com.ibm.sysmgmt.resource.collection;

import java.io.Serializable;

public class RelationshipInstance implements Serializable {

	private static final long serialVersionUID = 1L;

	private String relationshipId;
	private ResourceReference source;
	private final String relationshipType;
	private ResourceReference target;

	/** A relationship whose ends are set afterwards; without an id it is given a new unique one. */
	public RelationshipInstance(String relationshipId, String relationshipType, boolean add) {
		this.relationshipId = relationshipId != null ? relationshipId : java.util.UUID.randomUUID().toString();
		this.relationshipType = relationshipType;
	}

	public RelationshipInstance(ResourceReference source, String relationshipType, ResourceReference target) {
		this.relationshipId = java.util.UUID.randomUUID().toString();
		this.source = source;
		this.relationshipType = relationshipType;
		this.target = target;
	}

	public String getRelationshipId() {
		return relationshipId;
	}

	public void setSourceReference(ResourceReference source) {
		this.source = source;
	}

	public void setTargetReference(ResourceReference target) {
		this.target = target;
	}

	public ResourceReference getSource() {
		return source;
	}

	public String getRelationshipType() {
		return relationshipType;
	}

	public ResourceReference getTarget() {
		return target;
	}

	public String toString() {
		return source + " " + relationshipType + " " + target;
	}
}
