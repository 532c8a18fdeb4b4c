/*
 * Stand-in for the management server platform's listener on the entries of a status category.
 */
package com.ibm.usmi.services.status;

public interface IStatusMembershipListener {

	void memberAdded(StatusEvent event);

	void memberRemoved(StatusEvent event);
}
