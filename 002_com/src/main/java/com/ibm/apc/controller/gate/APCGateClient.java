package com.ibm.apc.controller.gate;

import com.ibm.vespa.util.time.VSPTimeBridge;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Opens and closes this controller's gate together with those of the other controllers.
 */
public class APCGateClient {

	/** getGateState: every gate closed. */
	public static final int ALL_CLOSED = 1;
	/** getGateState: the gates are open. */
	public static final int ALL_OPEN = 2;

	private final String name;
	private final Collection<APCGateInteractor> remotes = new ArrayList<APCGateInteractor>();
	private APCGateInteractor local = null;
	private int state = ALL_CLOSED;

	/**
	 * @param endpoint where the other controllers are reached, or null for none
	 */
	public APCGateClient(Object endpoint, String name, VSPTimeBridge timeBridge) {
		this.name = name;
	}

	public synchronized void replaceListOfRemoteGateEndpoints(Collection<APCGateInteractor> interactors) {
		remotes.clear();
		remotes.addAll(interactors);
	}

	public synchronized void openAllGates(APCGateInteractor localGate) {
		local = localGate;
		local.openGate();
		for (APCGateInteractor g : remotes) {
			g.openGate();
		}
		state = ALL_OPEN;
	}

	public synchronized void closeAllGates() {
		for (APCGateInteractor g : remotes) {
			g.closeGate();
		}
		if (local != null) {
			local.closeGate();
		}
		state = ALL_CLOSED;
	}

	public synchronized int getGateState() {
		return state;
	}

	@Override
	public synchronized String toString() {
		return "{APCGateClient " + name + " state=" + state + " remotes=" + remotes.size() + "}";
	}
}
