package com.ibm.ensemble.local.base.directoreventing;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.usmi.services.events.IEvent;
import com.ibm.usmi.services.events.IEventDetail;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * DirectorEventUtils provides utility methods for Director events. 
 * 
 */
public class DirectorIEventUtils {
	
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8\n" +
    		"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure " +
    		"restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
    /** Logger object for this class. */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	
	/** Qualified class name for messages and logging. */
	private static final String CLASS = DirectorIEventUtils.class.getName();
	
	
    /**
     * Does the event detail exists.
     * 
     * @param	IEvent from IBM Director Core.
     * @return boolean 
     * 
     */
	public static boolean isEventDetailsExist( IEvent ievent ) {   	
    	final String METHOD_NAME = "isEventDetailsExist()";
    		if ( LOGGER.isLoggable(Level.FINER) ) {
    			LOGGER.entering(CLASS, METHOD_NAME);
    		}
        
        boolean eventDetailsExist = true;
        // The event must be non-null. A null or empty detail list both yield false.
        List<IEventDetail> ieventdetails = ievent.getDetails(); // Warning: getDetails doesn't return a Vector
        if(ieventdetails == null || ieventdetails.isEmpty()) {
        	eventDetailsExist = false;
        }

        if ( LOGGER.isLoggable(Level.FINER) ) {
        	LOGGER.exiting(CLASS, METHOD_NAME + 
  					"\n eventDetailsExist:  " + eventDetailsExist);
        }
	    return eventDetailsExist;
	}	

	
    /**
     * Wrapper method to return a property either null or not. If null an exception is thrown.
     * 
     * @param ieventdetails IEvent details from IBM Director Core.
     * @param inputProperty property to match for value.
     * @return String value match for the property from the IBM Director event.
     * 
     */
	public static String getProperty(List<IEventDetail> ieventdetails, String inputProperty) throws LocalEnsembleException {
        // checkNull is true here, so a missing property is reported through errorOccured.
        return getProperty(ieventdetails, inputProperty, true);
	}
	
	
    /**
     * Returns the IBM Director event property that a match exists.
     * 
     * @param ieventdetails - IEvent details from IBM Director Core.
     * @param inputProperty - property to match for value.
     * @param checkNull - check that the result is not null - throw an exception if so.
     * @return String - value match for the property from the IBM Director event.
     * 
     */
	public static String getProperty(List<IEventDetail> ieventdetails, String inputProperty, boolean checkNull) throws LocalEnsembleException {
		final String METHOD_NAME = "getProperty()";
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering(CLASS, METHOD_NAME, 
						new Object[]{"\n" + " property:           " + inputProperty});
		}
	
		String propertyValue = null;
		if (ieventdetails == null) {       
			BaseUtils.errorOccured(LOGGER, CLASS + "." + METHOD_NAME, Level.SEVERE, 
					new LocalEnsembleException(" No input IEvent details exists.  IEvent details null."));            
		}
					
		// The loop has no break, so with duplicate IDs the last match wins.
		for (int i = 0; i < ieventdetails.size(); i++) {							
			IEventDetail ide = ieventdetails.get(i);							
			// The match is on the detail's ID, not its label.
			String label = ide.getID();							
			if(label != null && inputProperty.equals(label)) {								
				// The data must be a String. Any other type throws ClassCastException to the
				// caller.
				propertyValue = (String)ide.getData();							
			}						
		}
		
		// With checkNull false, a missing property simply returns null.
		if ((propertyValue == null) && checkNull) {
			BaseUtils.errorOccured(LOGGER, CLASS + "." + METHOD_NAME, Level.SEVERE,
					new LocalEnsembleException(" property:            was not found.  Property value is null. "));            
		}
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASS, METHOD_NAME 
						+ "\n" + " property:           " + propertyValue);
		}
		return propertyValue;
	} 
}
