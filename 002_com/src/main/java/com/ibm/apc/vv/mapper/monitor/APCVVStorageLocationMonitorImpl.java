/*
 * Keys each datastore by the id inside its storage id and routes the sensor's Storage events into
 * the shared monitor logic. Add and change create or refresh an entry, update refreshes only a
 * known one, and remove drops it and tells the subscribers of the deletion.
 */
package com.ibm.apc.vv.mapper.monitor;

import com.ibm.apc.vv.mapper.APCVVStorageLocation;
import com.ibm.apc.vv.mapper.impl.APCVVStorageLocationImpl;
import com.ibm.vespa.util.subscriber.VSPSubscriber;
import com.ibm.ws.vm.runtime.Storage;

/**
 * The APC view of the datastores the VV state sensor reports.
 */
public class APCVVStorageLocationMonitorImpl extends APCVVMonitorAbstract<APCVVStorageLocation, APCVVStorageLocationImpl> {

	private APCVVStorageLocationMonitorImpl() {
		super(APCVVStorageLocationMonitorImpl.class.getSimpleName());
	}

	/** The monitor, with one more user who subscribes. */
	public static APCVVStorageLocationMonitorImpl getInstance(VSPSubscriber<APCVVStorageLocation> subscriber) {
		return instance(APCVVStorageLocationMonitorImpl.class, APCVVStorageLocationMonitorImpl::new, subscriber);
	}

	@Override
	public void add(Storage s) {
		change(s);
	}

	@Override
	public void change(Storage s) {
		seen(s.getId().getId(), () -> APCVVStorageLocationImpl.createFromStorage(originID, s), t -> t.changeFromStorage(s));
	}

	@Override
	public void update(Storage s) {
		// Update applies the same changeFromStorage as change but passes no maker, so an update
		// for an unknown datastore creates nothing.
		seen(s.getId().getId(), null, t -> t.changeFromStorage(s));
	}

	@Override
	public void remove(Storage s) {
		drop(s.getId().getId());
	}
}
