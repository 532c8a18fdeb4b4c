/*
 * Stand-in for the management server platform's group service: named groups of manageable
 * elements.
 */
package com.ibm.usmi.services.group;

public interface IGroupService {

	/** The group with this id, or null when there is none. */
	IGroup getByGroupID(String groupId);
}
