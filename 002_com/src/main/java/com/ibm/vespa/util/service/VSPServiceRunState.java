package com.ibm.vespa.util.service;

/**
 * The run states of a {@link VSPService}: NEW, STARTING, STARTED, STOPPING, STOPPED, or FAILED
 * when starting or stopping went wrong.
 */
public enum VSPServiceRunState {
	NEW, STARTING, STARTED, STOPPING, STOPPED, FAILED;

	/** True for the states from which a service may start: NEW and STOPPED. */
	public boolean isInactive() {
		return this == NEW || this == STOPPED;
	}
}
