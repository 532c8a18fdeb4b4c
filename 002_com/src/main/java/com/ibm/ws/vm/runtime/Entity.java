package com.ibm.ws.vm.runtime;

/**
 * Base of the model objects (nodes, VMs, PMs, storage, management endpoints): the time each was
 * last created or changed.
 */
public abstract class Entity {

	private long fTimeStamp = 0;

	/** Stamps the entity with the current time. */
	public synchronized void setTimeStamp() {
		fTimeStamp = System.currentTimeMillis();
	}

	/** The time of the last setTimeStamp, or 0 before the first. */
	public synchronized long getTimeStamp() {
		return fTimeStamp;
	}
}
