package com.ibm.ensemble.local.am.recovery;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.basegenerictimer.ITimerToRun;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Timer that removes the key of an event from the deferred
 * cache of the Director event filter.
 */
public class DirectorEventCacheTimer implements ITimerToRun {

	private static final Class<DirectorEventCacheTimer>	utCLASS	= DirectorEventCacheTimer.class;
	private static final Logger							LOGGER	= Logger.getLogger(utCLASS.getPackage().getName());
	private static final String 						CLASS 	= DirectorEventCacheTimer.class.getName();
	
	// OID_ACTION pair key for this event.
	private String hostOIDAction = null;	
	private DirectorEventFilterImpl eventFilter = null;					    
	
	public DirectorEventCacheTimer(String oidAction, DirectorEventFilterImpl filter) {
		// This key must equal the one the filter cached, or removeFromCache will not find the
		// entry.
		hostOIDAction = oidAction;  
		eventFilter = filter;
			if ( LOGGER.isLoggable(Level.FINEST) )
			LOGGER.log(Level.FINEST, CLASS + ". OID Atcion = " + hostOIDAction + ". DirectorEventFilterImpl = " + filter);
	}
	
   /**
	* Entrypoint for processing timer event
	*/
   @Override
   public boolean onMessage() {
	   if (LOGGER.isLoggable(Level.FINER))
		   LOGGER.entering(CLASS, "onMessage() " + hostOIDAction);
	
		// Throwable is caught so that no removal failure, including errors, reaches the timer
		// caller.
		try {
		   //Let the DirectorEventFilter remove the OID from the deferred 
		   //list
		   eventFilter.removeFromCache(hostOIDAction);
	   } catch( Throwable t ) {
		   if ( LOGGER.isLoggable(Level.SEVERE) ) {
			StringBuilder msg = new StringBuilder(CLASS).append(" ");
			msg.append(" Throwable:          ").append(t);
			ErrorLog.logSevereMessage(msg.toString(), t, LOGGER) ;
		   }
		   return false;
	   } finally {
		   if (LOGGER.isLoggable(Level.FINER)) {
			   LOGGER.exiting(CLASS, "onMessage()");
		   }
	   }
	   // Returns false on both paths, whether or not removal succeeded.
	   return false;
   }	
}
