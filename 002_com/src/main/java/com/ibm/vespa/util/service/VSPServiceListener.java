package com.ibm.vespa.util.service;

/**
 * Told when a {@link VSPService} moves from one run state to another.
 */
public interface VSPServiceListener {

	public void runStateChanged(String serviceID, VSPServiceRunState oldState, VSPServiceRunState newState);
}
