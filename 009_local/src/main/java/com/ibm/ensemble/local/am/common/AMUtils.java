package com.ibm.ensemble.local.am.common;

import com.ibm.avsm.planning.iface.IJob;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Static helpers that turn numeric or text codes into the strings used elsewhere, with FINER entry
 * and exit tracing.
 */
public class AMUtils 
 {
	private static final String COPYRIGHT =
			"\n\nLicensed Materials - Property of Example Corp\n"
		  + "Program License Number: L-LHIH-7RRKU8\n"
		  + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
		  + "US Government Users Restricted Rights - Use, duplication or\n"
		  + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."
		  + "\n\n";

	/** Availability management log. */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");

	/** This class name for logging and tracing. */
	private static final String CLASS = AMUtils.class.getName();

	/**
	 * This method obtains the String state, when an Integer state is given.
	 * @param state
	 * @return String 
	 */
	public static String obtainMemberState (final Integer state )
	 {
		
		if (LOGGER.isLoggable(Level.FINER))
		 {
			String method_info = "\n state:              " + state ;
			LOGGER.entering(CLASS, "obtainMemberState()", new Object[] {method_info});
		 }

		// A single space is returned for any state other than 2, 5 or 6, so obtainMemberState(3)
		// yields " ". A null state throws NullPointerException at intValue().
		String value = " ";

		// Member states: 2 is in service, 6 is aborted, 5 is stopped.
		if (state.intValue()== 2)
		 {
		   value = "in_service";
		 }
		else if (state.intValue() == 6)
		 {
		   value = "aborted";
		 }
		else if (state.intValue() == 5)
		 {
		   value = "stopped";
		 }
		
		if (LOGGER.isLoggable(Level.FINER))
		 {
		    // Set the result.
		    String result = " result:             " + value;
		    
		    // Exiting the method.
			LOGGER.exiting(CLASS,"obtainMemberState()" + result);
		 }
		
		return value;
		
	 }
	
	/**
	 * This method converts an action string to the corresponding job action id.
	 * "remoteRestart" maps to EVACUATE_REMOTE_RESTART, anything else to EVACUATE.
	 * @param actionString the String of the Action that needs to be converted
	 * @return String
	 */
	public static String convertAction(final String actionString)
	 { 		
		if (LOGGER.isLoggable(Level.FINER))
		 {
			String method_info = "\n actionId:           " + actionString;
			LOGGER.entering(CLASS, "convertAction()", new Object[] {method_info});
		 }

		// EVACUATE is the default. Only the exact, case-sensitive "remoteRestart" changes it, so
		// "RemoteRestart" still yields EVACUATE. A null actionString throws NullPointerException.
		String value = IJob.ACTIONIdProperty.EVACUATE.toString();

		// Convert remoteRestart to EVACUATE_REMOTE_RESTART
		if (actionString.equals("remoteRestart"))
	     {
			value = IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString();
	     }
		
		
		if (LOGGER.isLoggable(Level.FINER))
		 {
		    // Set the result.
		    String result = "\n actionId:           " + value;
		    
		    // Exiting the method.
			LOGGER.exiting( CLASS,"convertAction()" + result);
		 }
		
		return value;
	 	
	 }
 }
