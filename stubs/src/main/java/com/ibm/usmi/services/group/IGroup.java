/*
 * Stand-in for the management server platform's group of manageable elements.
 */
package com.ibm.usmi.services.group;

import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;

public interface IGroup {

	/** The query that selects the group's members. */
	ResourceCollectionCriteria getCriteria();

	IGroupMemberIterator getGroupMemberIterator();
}
