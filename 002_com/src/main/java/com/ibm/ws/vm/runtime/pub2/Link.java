package com.ibm.ws.vm.runtime.pub2;

import com.ibm.ws.vm.runtime.ContainerId;
import com.ibm.ws.vm.runtime.PM;
import com.ibm.ws.vm.runtime.VM;

/**
 * Ties a node to the machine that carries one of its MAC addresses: the VM with that MAC, or else
 * the real machine the node runs on.
 */
public class Link {

	private final String fMac;
	private final VM fVM;
	private final PM fPM;

	public Link(String mac, VM vm, PM pm) {
		fMac = mac;
		fVM = vm;
		fPM = pm;
	}

	public String getMac() {
		return fMac;
	}

	public VM getMostRecentVM() {
		return fVM;
	}

	public PM getMostRecentRealMachine() {
		return fPM;
	}

	/** The id of the VM, or of the real machine, the node runs on. */
	public ContainerId getNodeHostId() {
		if (fVM != null) return fVM.getMyID();
		return fPM != null ? fPM.getMyID() : null;
	}

	@Override
	public String toString() {
		return "Link(" + fMac + " -> " + getNodeHostId() + ")";
	}
}
