/*
 * Stand-in for the management server platform's base status category: it builds its status sets
 * on init and tells its listeners of every entry added to or removed from them.
 */
package com.ibm.usmi.kernel.status;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ibm.usmi.services.status.IStatusCategory;
import com.ibm.usmi.services.status.IStatusEntry;
import com.ibm.usmi.services.status.IStatusMembershipListener;
import com.ibm.usmi.services.status.IStatusSet;
import com.ibm.usmi.services.status.StatusEvent;

public abstract class DefaultStatusCategory implements IStatusCategory {

	private final List<IStatusMembershipListener> listeners = new CopyOnWriteArrayList<IStatusMembershipListener>();
	private List<IStatusSet> statusSets = new ArrayList<IStatusSet>();

	public abstract String getCategoryID();

	protected abstract List<IStatusSet> createStatusSets();

	/** The bundle that translates the category's labels; none by default. */
	protected ResourceBundle getBundle(Locale locale) {
		return null;
	}

	public int getSortWeight() {
		return 0;
	}

	public void init() {
		statusSets = createStatusSets();
		for (IStatusSet set : statusSets) {
			if (set instanceof DefaultStatusSet) {
				((DefaultStatusSet) set).setCategory(this);
			}
		}
	}

	public List<IStatusSet> getStatusSets() {
		return statusSets;
	}

	public void addListener(IStatusMembershipListener listener) {
		listeners.add(listener);
	}

	void fire(IStatusEntry entry, boolean added) {
		StatusEvent event = new StatusEvent(entry);
		for (IStatusMembershipListener listener : listeners) {
			if (added) {
				listener.memberAdded(event);
			} else {
				listener.memberRemoved(event);
			}
		}
	}
}
