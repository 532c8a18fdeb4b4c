/*
 * Keys each physical machine by its PM id and routes the sensor's PM events into the shared
 * monitor logic. Add and change make a new entry or fully change a known one, update refreshes the
 * utilisation of a known one, and remove drops it. Other event kinds fall to the base class's
 * empty handlers.
 */
package com.ibm.apc.vv.mapper.monitor;

import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.impl.APCVVPhysicalMachineImpl;
import com.ibm.vespa.util.subscriber.VSPSubscriber;
import com.ibm.ws.vm.runtime.PM;

/**
 * The APC view of the physical machines the VV state sensor reports.
 */
public class APCVVPhysicalMachineMonitorImpl extends APCVVMonitorAbstract<APCVVPhysicalMachine, APCVVPhysicalMachineImpl> {

	private APCVVPhysicalMachineMonitorImpl() {
		super(APCVVPhysicalMachineMonitorImpl.class.getSimpleName());
	}

	/** The monitor, with one more user who subscribes. */
	public static APCVVPhysicalMachineMonitorImpl getInstance(VSPSubscriber<APCVVPhysicalMachine> subscriber) {
		return instance(APCVVPhysicalMachineMonitorImpl.class, APCVVPhysicalMachineMonitorImpl::new, subscriber);
	}

	@Override
	public void add(PM pm) {
		// Reusing change means a PM that is reported twice gets changed rather than made again.
		change(pm);
	}

	@Override
	public void change(PM pm) {
		seen(pm.getPMId(), () -> APCVVPhysicalMachineImpl.createFromPM(originID, pm), t -> t.changeFromPM(pm));
	}

	@Override
	public void update(PM pm) {
		// The null maker means a utilisation update for an unknown PM is ignored and does not
		// create it.
		seen(pm.getPMId(), null, t -> t.updateFromPM(pm));
	}

	@Override
	public void remove(PM pm) {
		drop(pm.getPMId());
	}
}
