package com.ibm.ensemble.local.am.recovery;

import com.ibm.ensemble.local.base.directoreventing.DirectorIEventListener;
import com.ibm.ensemble.local.base.directoreventing.IDirectorEventFilter;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Registers the AvailabilityManager filter for Director IEvents.
 */
public class AMRegisterRecovery {

	//
	// Indication of whether recovery is registered or not
	//
	private static boolean currentlyRegistered = false;

	private static final Logger LOGGER 		= Logger.getLogger("com.ibm.ensemble.local.am");
	private static final String CLASS 		= AMRegisterRecovery.class.getName();
	
	/**
	 * Create an event filter to intercept Director IEvents
	 */
	public static void eventFilter() {
		
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "eventFilter()");
	
		//
		// Define Director Event Filter
		//
		IDirectorEventFilter idef = new DirectorEventFilterImpl();
		
		//
		// Register Director Event Filter so that subscriptions will work
		//
		DirectorIEventListener.registerFilter("AvailabilityManager", idef);
		
		// Set only after registerFilter returns; if registration throws, the flag stays false.
		// Each call registers a new filter instance under the same name.
		currentlyRegistered = true;
		
		// Not guarded; Logger.log drops the record itself below FINEST.
		LOGGER.log(Level.FINEST, new StringBuilder(CLASS).append(".").append("eventFilter()").append("\n")
							.append(" Pre-register IEvent filter. ").toString());
		
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "eventFilter()");
		
		return;
	}
	
}
