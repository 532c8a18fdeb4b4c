/*
 * Receives JMS object messages that carry a job context and passes availability-management advise
 * requests on to AMAdviseProcessing. onMessage first checks system-pool entitlement and drops the
 * message with an INFO log when it is missing. handleEvent then unpacks the job, binds it to the
 * current thread and filters by action and function id. Both methods catch every exception and log
 * it, so nothing is thrown back to the messaging provider.
 */
package com.ibm.ensemble.local.am.advise;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * AMAdviseOnMessage is used to implement the MessageListener interface to handle advise processing for availability.
 * 
 */
public class AMAdviseOnMessage implements MessageListener {

	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\nProgram License Number: L-XXXX-XXXXXX\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

	/**
	 * Named after the package rather than the class, so this class's output shares one log level
	 * setting with the rest of that package.
	 */
	private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.am" );
	private static final String CLASS = AMAdviseOnMessage.class.getName();

	/**
	 * Implement AMAdviseOnMessage.onMessage() from the MessageListener interface. Performs the advise processing for
	 * Availability Management.
	 * 
	 * @param message
	 *            a <code>Message</code>
	 * @see MessageListener#onMessage(Message)
	 */
	public void onMessage( Message message ) {
		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering( CLASS, "onMessage()", new Object[] { "\n" + " message:            " + message.toString() } );
		}
		try {
			// The message is handled only while the entitlement check passes; otherwise it is
			// logged and discarded, with no retry or reply.
			if ( LicenseInfo.isEntitledToSystemPools( true ) )
				handleEvent( message );
			else {
				if ( LOGGER.isLoggable( Level.INFO ) ) {
					LOGGER.log( Level.INFO, new StringBuilder().append( CLASS ).append( "." ).append( "onMessage()" ).append( "\n" )
							.append( " License has expired" ).toString() );
				}
			}
		}
		catch ( Exception e ) {
			// Since handleEvent catches its own exceptions, this mostly sees failures from the
			// entitlement check. If SEVERE is not loggable, the exception is dropped without a
			// trace.
			if ( LOGGER.isLoggable( Level.SEVERE ) ) {
				ErrorLog.logSevereMessage( ( "exception:          " ).trim() + e, e, LOGGER );
			}
		}
		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting( CLASS, "onMessage()" + "\n" + " message:            " + message.toString() );
		}
	}

	/**
	 * Handle the advise request event.
	 * 
	 * @param message
	 *            the message event that drove this callback.
	 */
	public void handleEvent( Message message ) {
		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.entering( CLASS, "handleEvent()", new Object[] { "\n" + " message:            " + message.toString() } );
		}
		try {
			// A message that is not an ObjectMessage fails this cast, and the exception is caught
			// and logged below.
			ObjectMessage objectMessage = (ObjectMessage) message;
			if ( LOGGER.isLoggable( Level.INFO ) ) {
				LOGGER.log( Level.INFO, new StringBuilder().append( CLASS ).append( "." ).append( "onMessage()" ).append( "\n" )
						.append( " objectMessage:      " ).append( ( (ObjectMessageImpl) objectMessage ).propertiesToString() ).toString() );
			}
			IJobContext jobContext = (IJobContext) objectMessage.getObject();
			if ( jobContext != null ) {
				IJob job = jobContext.getJob();
				// Runs before the action filter, so the thread is bound to the job even when the
				// request is ignored below.
				JobServiceImpl.getInstance().setThreadInJob( jobContext.getJob() );
				String functionId = (String) job.getProperty( IJob.Property.FUNCTION_ID );
				String actionID = (String) job.getProperty( IJob.Property.ACTION_ID );
				// Only EVACUATE and EVACUATE_REMOTE_RESTART actions go further. A null action or
				// any other action, for example one used for placement, is logged and skipped. A
				// matching action whose function id is not "ADVISE_REQUEST" falls through with no
				// log at all.
				if ( actionID == null || !( ( actionID.equals( IJob.ACTIONIdProperty.EVACUATE.toString() ) ) || ( actionID.equals( IJob.ACTIONIdProperty.EVACUATE_REMOTE_RESTART.toString() ) ) ) ) {
					if ( LOGGER.isLoggable( Level.INFO ) ) {
						LOGGER.log( Level.INFO, new StringBuilder().append( CLASS ).append( "." ).append( "onMessage()" ).append( "\n" )
								.append( " Advise request is not for Availability Management. " ).append( "\n" ).append( " actionId:           " ).append( actionID ).toString() );
					}
				}
				else if ( functionId != null && functionId.equals( "ADVISE_REQUEST" ) ) {
					if ( LOGGER.isLoggable( Level.INFO ) && jobContext != null ) {
						JobUtils.traceJobContext( jobContext, new StringBuilder().append( CLASS ).append( "." ).append( "onMessage()" ).toString() );
					}
					AMAdviseProcessing.handleAdviseRequest( job );
				}

			}
			else {
				// An object message whose payload is null is reported as severe with no exception
				// attached, and nothing is processed.
				if ( LOGGER.isLoggable( Level.SEVERE ) ) {
					ErrorLog.logSevereMessage( " No job context provided. ".trim(), null, LOGGER );
				}
			}
		}
		catch ( Exception e ) {
			if ( LOGGER.isLoggable( Level.SEVERE ) ) {
				ErrorLog.logSevereMessage( ( "exception:          " ).trim() + e, e, LOGGER );
			}
		}
		if ( LOGGER.isLoggable( Level.FINER ) ) {
			LOGGER.exiting( CLASS, "handleEvent()" );
		}
	}

	/**
	 * Returns a fixed description between start and end markers; it does not depend on instance
	 * state.
	 */
	public String toString() {
		StringBuffer buff = new StringBuffer( 500 );
		buff.append( "\n" );
		buff.append( ">>> start " );
		buff.append( "AMAdviseOnMessage" );
		buff.append( "\n" );
		buff.append( " AMAdviseOnMessage is used to implement the MessageListener interface to handle advise processing for availability." );
		buff.append( "\n" );
		buff.append( "<<< end " );
		buff.append( "AMAdviseOnMessage" );
		buff.append( "\n" );
		return buff.toString();
	}
}
