/*
 * Stand-in for the resource model's union or intersection of relationship filters.
 */
package com.ibm.sysmgmt.resource.collection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RelationshipFilterClause {

	/** Any of the clause's relationship filters may hold. */
	public static final String UNION = "union";
	/** All of the clause's relationship filters must hold. */
	public static final String INTERSECTION = "intersection";

	private final String clauseType;
	private final List<RelationshipFilter> filters = new ArrayList<RelationshipFilter>();

	public RelationshipFilterClause(String clauseType) {
		this.clauseType = clauseType;
	}

	public void addRelationshipFilter(RelationshipFilter filter) {
		filters.add(filter);
	}

	public void setRelationshipFilters(RelationshipFilter[] newFilters) {
		filters.clear();
		filters.addAll(Arrays.asList(newFilters));
	}

	public boolean isUnion() {
		return UNION.equalsIgnoreCase(clauseType);
	}

	public List<RelationshipFilter> getRelationshipFilters() {
		return filters;
	}
}
