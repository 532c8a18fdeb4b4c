/*
 * Stand-in for the management server platform's status event: an entry added or removed.
 */
package com.ibm.usmi.services.status;

public class StatusEvent {

	private final IStatusEntry entry;

	public StatusEvent(IStatusEntry entry) {
		this.entry = entry;
	}

	public IStatusEntry getEntry() {
		return entry;
	}
}
