/*
 * Stand-in for the management server platform's group of manageable elements.
 */
package com.ibm.usmi.services.group;

public interface IGroup {

	IGroupMemberIterator getGroupMemberIterator();
}
