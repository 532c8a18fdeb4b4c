package com.ibm.apc.vv.change.simple;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.vv.mapper.APCVVType;

/**
 * A change to a VM: start, stop or move it.
 */
public interface APCVVSimpleChange extends APCSimpleChange {

	public APCVVChangeType getChangeType();

	/** The VM changed. */
	public String getVictim();

	/** Where a moved VM goes, or null. */
	public String getNewHost();

	public APCVVType getNewHostType();

	/** Why the brain asked for it. */
	public String getPretextReason();
}
