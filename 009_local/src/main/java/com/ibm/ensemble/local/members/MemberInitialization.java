package com.ibm.ensemble.local.members;

import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * The activator dispatches this message listener once the member controller is registered.
 * onMessage ignores the message content and only makes sure base initialization is finished.
 */
public class MemberInitialization implements MessageListener {

	private static final String COPYRIGHT = //
		"\n\n" + //
		"Licensed Materials - Property of Acme\n" + //
		"Program License Number: L-LHIH-7RRKU8\n" + //
		"(C) Copyright Acme Corp. 2009, 2013. All Rights Reserved.\n" + //
		"US Government Users Restricted Rights - Use, duplication or\n" + //
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n" + //
		"\n\n";

	// cache off the Logger for unit trace and error logging
	private static final Logger LOGGER = Logger.getLogger( //
		"com.ibm.ensemble.local.events" //
		);

	// cache off the class information for the unit trace entry and exit
	private static final String CLASS = //
		MemberInitialization.class.getName();

	/**
	 * This holds the activator's class, not this class.
	 */
	public static final Class<LocalEnsembleMemberActivator> CLASS_JUNIT = //
		LocalEnsembleMemberActivator.class;

	// define a simulation indicator field to determine if logic should run in
	// simulation mode
	private static boolean simulation = false;


	// override the onMessage method for the MessageListener interface
	@Override
	public void onMessage( //
		Message message //
	) // onMessage()
	{
		// trace utility for method entry
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.entering(CLASS, "onMessage()", new Object[]
			{
			  "\n message:            ", message
			});

		try {
			// The check runs only while base initialization is incomplete. An exception from it is
			// logged at SEVERE and not rethrown, so if SEVERE logging is off the failure leaves no
			// record.
			if (BaseInitialization.isBaseInitializationComplete() == false) {
				// check for the completion of the base services init and tell
				// the dispatch server that this dispatcher is initialized
				BaseUtils.checkBaseInitializationDone( //
					CLASS, //
					12 //
				);
			}
		}

		catch (Exception e) {

			// log the exception
			if (LOGGER.isLoggable(Level.SEVERE)) {
				// compose the message
				String message2 = //
					" Member service has not initialized properly. ".trim() + "  " //
						+ " exception:          ".trim() + e;

				// issue the log message with the message
				ErrorLog.logSevereMessage( //
					message2, //
					e, //
					LOGGER//
				);
			} // Exception

		} // catch

		// trace utility for method exit
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting( //
				CLASS, //
				"onMessage()" //
			);
	} // onMessage()


	// set the simulation mode indicator
	public static void setSimulationMode( //
		boolean value //
	) // setSimulationMode()
	{
		// trace method utility for entry
		if (LOGGER.isLoggable(Level.INFO))
			LOGGER.log(
				Level.INFO, //
				new StringBuilder() //
					.append(CLASS).append(".") //
					.append("setSimulationMode") //
					.append("\n") //
					.append(" value:              ").append(value) //
					.toString() //
				);

		// cache off the indicator flag for later use
		simulation = value;
	} // setSimulationMode()


} // class MemberInitialization
