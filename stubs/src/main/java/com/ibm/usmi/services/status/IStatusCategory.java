/*
 * Stand-in for the management server platform's status category: a named group of status sets.
 */
package com.ibm.usmi.services.status;

import java.util.List;

public interface IStatusCategory {

	String getCategoryID();

	/** Creates the category's status sets; called once it is registered. */
	void init();

	List<IStatusSet> getStatusSets();

	/** Tells the listener of every entry added to or removed from this category's sets. */
	void addListener(IStatusMembershipListener listener);
}
