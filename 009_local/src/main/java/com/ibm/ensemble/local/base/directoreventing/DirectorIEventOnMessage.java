package com.ibm.ensemble.local.base.directoreventing;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.data.Member;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.usmi.services.events.IEvent;

import java.util.Enumeration;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Event delivery thread to handle director events subscribed to.
 * 
 *
 */
public class DirectorIEventOnMessage implements MessageListener {
		
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8\n" +
    		"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure " +
    		"restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
	
    /** Logger object for this class. */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	
	/** Qualified class name for messages and logging. */
	private static final String CLASS = DirectorIEventOnMessage.class.getName();

	
    /**
     * Process the message.
     *        
     * @param message the received javax.jms.Message.
     * 
     */
  	public void onMessage(final Message message) {
  	  	final String METHOD_NAME = "onMessage()";
  	  	boolean logEntryExit = LOGGER.isLoggable(Level.FINER);
  	  	if ( logEntryExit ) {
  	  		LOGGER.entering(CLASS, METHOD_NAME);
  	  	}
  	  	try {
  	  		// All exceptions from handling stop here, so a failing event never escapes the
  	  		// dispatcher thread.
  	  		handleEvent(message, logEntryExit);
  	  	} catch (Exception e) {
  	  		if ( LOGGER.isLoggable(Level.SEVERE) ) {
  	  			ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, LOGGER);
  	  		}
  	  	}
  	  	if ( logEntryExit ) {
  	  		LOGGER.exiting(CLASS, METHOD_NAME);
  	  	}
  	}	

  	
    /**
     * A message was received as a result of registering subscribers.
     * Responds to the invocation and distributes the event to the appropriate subscriber(s).
     * 
     * @param message - The message carrying the IEvent from the Director Core.   
     * 
     */
  	public void handleEvent(Message message, boolean logEventExit) {
  	  	if (logEventExit) {
  	  		LOGGER.entering(CLASS, "handleEvent()");
  	  	}
  	  
  	    // Mechanism for receiving the message. 
  	  	IEvent 			ievent 		= null;
  	  	long			sourceOID 	= 0;
  	  	ObjectMessage 	objectMessage = (ObjectMessage)message;
  	  	
	  	// Check if object message exists.
  	  	if (null == objectMessage) {
  	  		if ( LOGGER.isLoggable(Level.SEVERE) ) {
	  			ErrorLog.logSevereMessage( " No object message exists. " 
  	  					.trim(), null, LOGGER);
  	  		}
  	  		if ( LOGGER.isLoggable(Level.FINER) ) {
  	  			LOGGER.exiting(CLASS, "handleEvent()");
  	  		}
  	  		return;
  	  	} 

  	  	// Extract notification info from object message.  
  	  	try {
  			ievent 		= (IEvent)objectMessage.getObject();  
			if (null != ievent) {
	  	  		sourceOID 	= ievent.getMEID();
  	  		}
  	  	} catch (JMSException e) {
  	  		if ( LOGGER.isLoggable(Level.SEVERE) ) {
  	  			ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, LOGGER);
  	  		}
  	  	}
	  
	  	// Get member profile if possible.
	  	Member member 	= null;
			// Member lookup happens only for a positive MEID. Otherwise member stays null and
			// member-only filters skip the event.
			if (sourceOID > 0 ) {
								
			member 		= Member.get( Long.valueOf(sourceOID), false);
		} else {
			if ( logEventExit ) {
				LOGGER.log(Level.FINER, CLASS + "." + "handleEvent()" + "\n" + " No source OID. ");
			}
		}
	    
	  	if ( ievent != null ) {               
	  		if (logEventExit) {
	  			LOGGER.log(Level.FINER, CLASS + "." + "handleEvent()" + 
	  					"\n" + " ievent:             " + ievent.toString());
	  		}        

	  		Enumeration<?> keys = DirectorIEventListener.getFilterSubscribers().keys();
			IDirectorEventFilter filter = null;
			while( keys.hasMoreElements() ) {
				String key = (String)keys.nextElement();
				if ( logEventExit ) {
					LOGGER.log(Level.FINER, " Using filter: " + key);
				}
				filter = DirectorIEventListener.getFilterSubscribers().get(key);
				try {
					if (logEventExit) {
						LOGGER.log(Level.FINER, CLASS + "." + "handleEvent()" 
							+ "\n" + " Calling "+filter+" to handle the event. "+"\n");
					}
					// handleAllEvents takes precedence. A filter returning false from both methods
					// never receives events.
					if (filter.handleAllEvents()) {
						filter.handleEvent(ievent,logEventExit);
					} else {
						if (filter.handleOnlyMembersWeKnow()) {
							if(member!=null){
							filter.handleEvent(ievent,logEventExit);
							}
						}
					}			
				} catch ( Exception e ) {
					if ( LOGGER.isLoggable(Level.SEVERE) ) {
					    ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, LOGGER );
					}
				}
			}
	  	}
	    
	    // Must always close member profiles after use.
		EnsembleDataLayerImpl.close( member );
			if ( logEventExit ) {
	  			LOGGER.exiting(CLASS, "handleEvent()");
	  	}
	}

	
	/**
     * Echo information about a specific object instance.
     *        
     * @return String of attributes for this IBM Director Event Dispatcher instance.
     * 
     */
	public String toString() {
		StringBuffer buff = new StringBuffer(200);
		buff.append("\n>>> start DirectorIEventOnMessage");
	  	buff.append("\n DirectorIEventOnMessage handles IBM Director Event asynchronously from " 
	  			+ "the IBM Director IEvent receiveEvent method. ");
	  	buff.append("\n<<< end DirectorIEventOnMessage");
	  	buff.append("\n");
		return buff.toString();
	}
	
}
