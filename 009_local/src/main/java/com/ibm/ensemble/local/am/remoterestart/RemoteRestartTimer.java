package com.ibm.ensemble.local.am.remoterestart;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.basegenerictimer.ITimerToRun;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * RemoteRestartTimer is used to trigger the discovery of remote restart
 * related resources in all the ensembles.
 * see com.ibm.ensemble.local.basegenerictimer.ITimerToRun
 */
public class RemoteRestartTimer implements ITimerToRun {

	private static final String COPYRIGHT = "\n\n" +
	"Licensed Materials - Property of IBM\n" +
	"Program License Number: L-LHIH-7RRKU8\n" +
	"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
	"US Government Users Restricted Rights - Use, duplication or\n" +
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
	private static final Class<RemoteRestartTimer> utCLASS = RemoteRestartTimer.class;
	private static final Logger LOGGER = Logger.getLogger(utCLASS.getPackage().getName());
	private static final String CLASS = RemoteRestartTimer.class.getName();
	
	/* (non-Javadoc)
	 * @see com.ibm.ensemble.local.basegenerictimer.ITimerToRun#onMessage()
	 */
	@Override
	public boolean onMessage() {		
		
		if (LOGGER.isLoggable(Level.FINER)){
			LOGGER.entering(CLASS, "onMessage()");
		}
		
		// Catches Throwable, so any error, including an Error, is logged here rather than
		// propagated to the caller of the timer.
		try{
			/*
			 * fire off a task processor element to do the actual work
			 */
			ReservedStorageDeviceUpdate elementListener = new ReservedStorageDeviceUpdate();
			// The message carries only FUNCTION_ID. "getDevicesFromAll()" selects the branch in
			// ReservedStorageDeviceUpdate that needs neither MEMBER nor ENSEMBLE, so neither
			// property is set here.
			ObjectMessageImpl message = new ObjectMessageImpl(null);
			Element element = new Element(elementListener, message);
			message.setStringProperty("DISPATCHING_METHOD", "RemoteRestartTimer.onMessage()");
			message.setStringProperty("FUNCTION_ID", "getDevicesFromAll()");  //aim of this function is to look into all ensembles
			ElementProcessor processor = new ElementProcessor(element,LOGGER);
			// The discovery work runs in ReservedStorageDeviceUpdate.onMessage through the
			// dispatcher, not in this method.
			Dispatcher.getInstance().dispatcher(4, processor);
		}
		catch(Throwable t){
			if (LOGGER.isLoggable(Level.SEVERE)){
				//creates error in vsisamon.log
				ErrorLog.logSevereMessage(CLASS + " " + 
						" Throwable:          " + t, t, LOGGER);
			}
			// Returns true just as the normal path does, so the result never reflects a dispatch
			// failure.
			return true;
		}
		finally{
			if (LOGGER.isLoggable(Level.FINER)){
				LOGGER.exiting(CLASS, "onMessage()");
			}
		}
		return true;
	}

}
