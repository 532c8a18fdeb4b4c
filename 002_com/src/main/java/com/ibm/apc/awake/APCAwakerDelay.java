/*
 * Defers the wake-up of the no-delay awaker. The first wakeAll while no timer is pending starts a
 * daemon Timer that fires once after windowMS. Calls made during that window are absorbed. The
 * timer field, guarded by this object's lock, marks a pending wake and identifies the current
 * timer.
 */
package com.ibm.apc.awake;

import com.ibm.vespa.util.time.VSPTimeBridge;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Gathers awakes: the first awake wakes the awakees after the window, so a burst of changes
 * gives one wake-up.
 */
public class APCAwakerDelay extends APCAwakerNoDelay {

	private final long windowMS;
	private final VSPTimeBridge timeBridge;
	private Timer timer = null;

	public APCAwakerDelay(long windowMS, VSPTimeBridge timeBridge) {
		this.windowMS = windowMS;
		this.timeBridge = timeBridge;
	}

	@Override
	protected synchronized void wakeAll() {
		// A pending timer already covers this call. Example: with a 500 ms window, calls at 0, 100
		// and 400 ms give one wake at about 500 ms.
		if (timer != null) {
			return;
		}
		final Timer current = new Timer("APCAwakerDelay", true);
		timer = current;
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				synchronized (APCAwakerDelay.this) {
					// A task whose timer was cancelled or replaced finds a different value here
					// and does nothing.
					if (timer != current) {
						return;
					}
					current.cancel();
					timer = null;
				}
				// Runs outside the lock, so the awakees are woken without holding it, and an awake
				// arriving meanwhile opens a new window.
				APCAwakerDelay.super.wakeAll();
			}
		}, Math.max(0, windowMS));
	}

	@Override
	public synchronized void removeAllAwakees() {
		// Cancelling the pending timer drops the wake it was gathering.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		super.removeAllAwakees();
	}

	@Override
	public String toString() {
		return "{APCAwakerDelay window=" + windowMS + " at " + timeBridge.currentTimeMillis() + "}";
	}
}
