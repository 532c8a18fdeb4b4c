package com.ibm.apc.amp.change.simple;

import com.ibm.apc.change.simple.APCSimpleChange;

/**
 * A change to a machine's power.
 */
public interface APCAMPSimpleChange extends APCSimpleChange {

	public APCAMPChangeType getChangeType();

	/** The machine changed. */
	public String getVictim();
}
