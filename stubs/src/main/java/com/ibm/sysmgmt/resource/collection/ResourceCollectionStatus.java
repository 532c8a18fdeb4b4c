/*
 * Stand-in for the resource model's status of a collection run: its state, how far it got and
 * when.
 */
package com.ibm.sysmgmt.resource.collection;

import java.util.Date;

public class ResourceCollectionStatus {

	private final int state;
	private final int percentComplete;
	private final Date time;

	public ResourceCollectionStatus(int state, int percentComplete, Date time) {
		this.state = state;
		this.percentComplete = percentComplete;
		this.time = time;
	}

	public String toString() {
		return "state " + state + ", " + percentComplete + "% at " + time;
	}
}
