/*
 * Stand-in for the management server platform's status service: the registry of status
 * categories, and the status entries that they hold for manageable elements.
 */
package com.ibm.usmi.services.status;

import java.util.List;

public interface IStatusService {

	List<IStatusCategory> getAllStatusCategories();

	IStatusCategory getStatusCategory(String categoryId);

	void registerStatusCategory(IStatusCategory category);

	void unregisterStatusCategory(IStatusCategory category);

	/** Every status entry, of any category, raised for the element with this object id. */
	List<IStatusEntry> getStatusEntriesForID(long objectId);

	/** The status sets that hold an entry for the element with this object id. */
	List<IStatusSet> getStatusSetsForObjectId(long objectId);
}
