package com.ibm.apc.controller.gate;

import com.ibm.vespa.util.time.VSPTimeBridge;

/**
 * This controller's gate: open while it may change the environment.
 */
public class APCGateServer implements APCGateInteractor {

	private final String name;
	private final VSPTimeBridge timeBridge;
	private boolean open = false;
	private long openedAtMS = -1;

	/**
	 * @param endpoint where other controllers reach this gate, or null for a gate only this
	 *            controller uses
	 */
	public APCGateServer(Object endpoint, String name, VSPTimeBridge timeBridge) {
		this.name = name;
		this.timeBridge = timeBridge;
	}

	public synchronized void openGate() {
		open = true;
		openedAtMS = timeBridge.currentTimeMillis();
	}

	public synchronized void closeGate() {
		open = false;
	}

	/** Closes the gate for good. */
	public synchronized void dismantleGate() {
		open = false;
	}

	public synchronized boolean isOpen() {
		return open;
	}

	@Override
	public synchronized String toString() {
		return "{APCGateServer " + name + " open=" + open + " since=" + openedAtMS + "}";
	}
}
