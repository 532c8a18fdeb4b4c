/*
 * Stand-in for the management server platform's iterator over the members of a group.
 */
package com.ibm.usmi.services.group;

import com.ibm.usmi.services.manageableelement.IManageableElement;

public interface IGroupMemberIterator {

	boolean hasNext();

	IManageableElement next();
}
