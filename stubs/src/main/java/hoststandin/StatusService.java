/*
 * Stand-in for the management server platform's status service: the registry of status
 * categories, searched for the entries of an element.
 */
package hoststandin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ibm.usmi.services.status.IStatusCategory;
import com.ibm.usmi.services.status.IStatusEntry;
import com.ibm.usmi.services.status.IStatusService;
import com.ibm.usmi.services.status.IStatusSet;

/**
 * Categories live in memory by category ID, so a second category with one ID replaces the first;
 * entries come from any set holding the object.
 */
class StatusService implements IStatusService {

	private final Map<String, IStatusCategory> categories = new ConcurrentHashMap<String, IStatusCategory>();

	public List<IStatusCategory> getAllStatusCategories() {
		return new ArrayList<IStatusCategory>(categories.values());
	}

	public IStatusCategory getStatusCategory(String categoryId) {
		return categories.get(categoryId);
	}

	public void registerStatusCategory(IStatusCategory category) {
		categories.put(category.getCategoryID(), category);
	}

	public void unregisterStatusCategory(IStatusCategory category) {
		categories.remove(category.getCategoryID());
	}

	public List<IStatusEntry> getStatusEntriesForID(long objectId) {
		List<IStatusEntry> result = new ArrayList<IStatusEntry>();
		for (IStatusSet set : getStatusSetsForObjectId(objectId)) {
			result.addAll(set.getEntriesById(objectId));
		}
		return result;
	}

	public List<IStatusSet> getStatusSetsForObjectId(long objectId) {
		List<IStatusSet> result = new ArrayList<IStatusSet>();
		for (IStatusCategory category : categories.values()) {
			for (IStatusSet set : category.getStatusSets()) {
				if (!set.getEntriesById(objectId).isEmpty()) {
					result.add(set);
				}
			}
		}
		return result;
	}
}
