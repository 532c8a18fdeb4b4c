/*
 * Timer callback that takes a host back out of maintenance mode after the auto-exit delay set up
 * by FailureManager. onMessage parses the host id from fhost and fetches the member. Only if the
 * member is still in maintenance state does it exit maintenance and record the exit time for the
 * diagnostic report. Whatever happens, the finally block cancels fhost's timer task after this
 * run, and the method returns true on both the normal and the error path.
 */
package com.ibm.ensemble.local.base.failures;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.basegenerictimer.ITimerToRun;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.members.impl.MaintenanceModeImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

public class FailureTimer implements ITimerToRun {

	private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Example\nProgram License Number: L-LHIH-7RRKU8"	
			+ "\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."	
			+ "\nUS Government Users Restricted Rights - Use, duplication or"	
			+ "\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp."	
			+ "\n\n";	
	
	private static final Class<FailureTimer> utCLASS = FailureTimer.class;
	private static final Logger LOGGER = Logger.getLogger(utCLASS.getPackage().getName());
	private static final String CLASS = FailureTimer.class.getName();
	
	/** Host whose maintenance mode is exited by this timer. */
	public transient FailuresByHost fhost = null;
	

	/**
	 * This Timer verifies the member is in Maintenance 
	 * and activates the member to exit Maintenance Mode.
	 */
	@Override
	public boolean onMessage() {
		if(LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "onMessage()");
		}
		try {
			if(fhost!=null) {
				String hostId = fhost.getHostId();
				// The host id string is the same host OID that FailureManager stored; a
				// non-numeric value throws here and is logged by the catch below.
				Long lhostId = Long.valueOf(hostId);
				Member member = Member.get(lhostId);
				// If the member no longer exists, nothing is changed and no exit time is recorded.
				if(member!=null) {
					// Get state attribute from AVSM member.
					Integer currentMemberState = member.getState();
					// 2 is Maintenance Member State
					if(currentMemberState.equals(2)) {
						// A member in any other state is left alone, and actionExitMaintenanceTime
						// stays 0, which the report shows as a blank exit column.
						MaintenanceModeImpl.exitMaintenanceMode(lhostId, null);
						fhost.actionExitMaintenanceTime = System.currentTimeMillis();
					}
				}
			}
			else {
				if(LOGGER.isLoggable(Level.SEVERE)) {
					String msg = "Not host to process.";
					ErrorLog.logSevereMessage(msg, null, LOGGER);
				}
			}
		}
		catch(Throwable t) {
			if(LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" Throwable:          " + t, t, LOGGER);
			}
			return true;	// no retry on timer failure.
		}
		// prevent second invocation.
		finally {
			if(LOGGER.isLoggable(Level.FINER)){
				LOGGER.exiting(CLASS, "onMessage()");
			}
			if(fhost!=null) {
				// autoTimerTask is assigned by FailureManager before the task is dispatched, so it
				// is set by the time this runs.
				fhost.autoTimerTask.cancelTimer();
			}
		}
		return true;
	}

}
