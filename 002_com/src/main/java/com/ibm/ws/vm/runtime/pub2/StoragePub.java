/*
 * Wraps a shim's StorageData as a Storage model object. The constructor and each later update
 * replace the stored data, the ContainerId and the endpoint id, and restamp the time. update
 * reports whether anything a listener cares about changed.
 */
package com.ibm.ws.vm.runtime.pub2;

import com.ibm.venture.vm.StorageData;
import com.ibm.venture.vmshimactivitypublisher.messaging.ManagementEndPointId;
import com.ibm.ws.vm.runtime.ContainerId;
import com.ibm.ws.vm.runtime.Storage;

/**
 * A datastore as published by the shims.
 */
public class StoragePub extends Storage {

	/**
	 * These three fields are all null until the constructor's update call fills them.
	 */
	private ContainerId fId = null;
	private StorageData fData = null;
	private ManagementEndPointId fEndPointId = null;

	public StoragePub(StorageData sd) {
		update(sd);
	}

	/**
	 * Takes a copy of the new data; true when the capacity, free space or name changed.
	 */
	public synchronized boolean update(StorageData sd) {
		// The first update always counts as a change. Later, free space going from 100.0 to 90.0
		// counts, but an identical capacity, free space and name returns false even though the
		// data and time stamp are still refreshed.
		boolean rc = fData == null || !same(fData.getCapacity(), sd.getCapacity()) || !same(fData.getFreeSpace(), sd.getFreeSpace())
				|| !same(fData.getDisplayName(), sd.getDisplayName());
		fData = sd.deepCopy();
		// The id is rebuilt on every update, so a renamed datastore keeps its id with the new
		// display name.
		fId = new ContainerId(sd.getId(), sd.getDisplayName(), Storage.fsType);
		fEndPointId = new ManagementEndPointId(sd.getManagementEndpointId());
		setTimeStamp();
		return rc;
	}

	/**
	 * This is a null-safe equality check, so two missing values count as the same.
	 */
	private static boolean same(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public synchronized ContainerId getId() {
		return fId;
	}

	@Override
	public synchronized float getCapacity() {
		// A null capacity reads as 0.
		Float f = fData.getCapacity();
		return f == null ? 0 : f;
	}

	@Override
	public synchronized float getFreeSpace() {
		Float f = fData.getFreeSpace();
		return f == null ? 0 : f;
	}

	public synchronized ManagementEndPointId getEndPointId() {
		return fEndPointId;
	}

	/**
	 * Compares with equals on the stored endpoint id, which is never null after construction.
	 */
	public synchronized boolean isEndPointId(ManagementEndPointId epId) {
		return fEndPointId.equals(epId);
	}

	@Override
	public synchronized String toString() {
		return fId + "(capacity=" + getCapacity() + ", free=" + getFreeSpace() + ", endpoint=" + fEndPointId.getId() + ")";
	}
}
