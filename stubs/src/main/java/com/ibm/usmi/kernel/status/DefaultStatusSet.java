/*
 * Stand-in for the management server platform's base status set: it holds one entry for each
 * element given this status, and tells its category's listeners of each change.
 */
package com.ibm.usmi.kernel.status;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;
import com.ibm.usmi.services.status.IStatusCategory;
import com.ibm.usmi.services.status.IStatusEntry;
import com.ibm.usmi.services.status.IStatusSet;

import hoststandin.CoreHostServices;

public class DefaultStatusSet implements IStatusSet {

	private final int severity;
	private final String statusSetId;
	private final String statusCategoryId;
	private final String descriptionKey;
	private final Object[] descriptionParams;
	private final List<IStatusEntry> entries = new CopyOnWriteArrayList<IStatusEntry>();
	private DefaultStatusCategory category;

	public DefaultStatusSet(int severity, int sortWeight, String statusSetId, String statusCategoryId,
			String taskId, String descriptionKey, String nameKey, Object[] descriptionParams, Object[] nameParams) {
		this.severity = severity;
		this.statusSetId = statusSetId;
		this.statusCategoryId = statusCategoryId;
		this.descriptionKey = descriptionKey;
		this.descriptionParams = descriptionParams;
	}

	void setCategory(DefaultStatusCategory category) {
		this.category = category;
	}

	public String getStatusSetID() {
		return statusSetId;
	}

	public int getSeverity() {
		return severity;
	}

	public List<IStatusEntry> getEntriesById(long objectId) {
		List<IStatusEntry> result = new ArrayList<IStatusEntry>();
		for (IStatusEntry entry : entries) {
			if (entry.getID() == objectId) {
				result.add(entry);
			}
		}
		return result;
	}

	/** Gives the element this status, unless it has it already. */
	public void setStatus(long objectId, boolean fromEvent, boolean persist) {
		if (getEntriesById(objectId).isEmpty()) {
			addEntry(new Entry(objectId), true);
		}
	}

	public void clearStatus(IStatusEntry entry) {
		if (entries.remove(entry) && category != null) {
			category.fire(entry, false);
		}
	}

	protected void addEntry(IStatusEntry entry, boolean addToDataModel) {
		entries.add(entry);
		if (category != null) {
			category.fire(entry, true);
		}
	}

	public String toString() {
		return statusCategoryId + "/" + statusSetId + " (severity " + severity + ", " + entries.size() + " entries)";
	}

	/** One element's entry in this set. */
	private class Entry implements IStatusEntry {

		private final long objectId;

		Entry(long objectId) {
			this.objectId = objectId;
		}

		public String getEntryId() {
			return statusCategoryId + "/" + statusSetId + "/" + objectId;
		}

		public long getID() {
			return objectId;
		}

		public IManageableElement getManageableElement() {
			IManageableElementService service = CoreHostServices.service(IManageableElementService.class);
			List<IManageableElement> found = service == null ? null : service.getByID(Collections.singletonList(objectId));
			return found == null || found.isEmpty() ? null : found.get(0);
		}

		public IManageableEndpoint getManageableEndPoint() {
			IManageableElement element = getManageableElement();
			return element instanceof IManageableEndpoint ? (IManageableEndpoint) element : null;
		}

		public IStatusSet getStatusSet() {
			return DefaultStatusSet.this;
		}

		public IStatusCategory getStatusCategory() {
			return category;
		}

		public String getDetailsKey() {
			return descriptionKey == null ? statusSetId : descriptionKey;
		}

		public String getDetails(Locale locale) {
			String text = getDetailsKey();
			return descriptionParams == null ? text : MessageFormat.format(text, descriptionParams);
		}
	}
}
