/*
 * Stand-in for the management server platform's status set: one kind of status, of one severity,
 * with an entry for each element that has it.
 */
package com.ibm.usmi.services.status;

import java.util.List;

public interface IStatusSet {

	String getStatusSetID();

	/** The lower the number, the more severe. */
	int getSeverity();

	List<IStatusEntry> getEntriesById(long objectId);
}
