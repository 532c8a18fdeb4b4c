/*
 * Stand-in for the resource model's relationship between two resources.
 */
package com.ibm.sysmgmt.resource.collection;

import java.io.Serializable;

public class RelationshipInstance implements Serializable {

	private static final long serialVersionUID = 1L;

	private final ResourceReference source;
	private final String relationshipType;
	private final ResourceReference target;

	public RelationshipInstance(ResourceReference source, String relationshipType, ResourceReference target) {
		this.source = source;
		this.relationshipType = relationshipType;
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
