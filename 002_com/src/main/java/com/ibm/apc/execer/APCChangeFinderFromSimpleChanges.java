package com.ibm.apc.execer;

import com.ibm.apc.change.simple.APCSimpleChange;
import com.ibm.apc.execer.permission.APCPermWaits;

import java.util.Collection;

/**
 * Turns the simple changes of one domain into the changes the execer carries out.
 */
public interface APCChangeFinderFromSimpleChanges {

	/** The domain's name; one finder a name. */
	public String getName();

	public void compute(Collection<APCSimpleChange> changes);

	public boolean anythingToDo();

	public Collection<APCExecerChange> getAllChanges();

	/** Asks permission for every change found. */
	public void sendOffForPermission(APCPermWaits permWaits);

	public void logChanges();
}
