/*
 * Holds the server-side record of one topic publisher: the client publisher it serves, the owning
 * server session and the topic it publishes to, all set by the full constructor. An identifier can
 * be attached later through setPublisherId and read back with getPublisherId. Of the stored
 * values, only the topic and the ID can be read back.
 */
package com.ibm.ensemble.local.base.messaging;

import java.util.UUID;

import javax.jms.JMSException;
import javax.jms.Topic;
import javax.jms.TopicPublisher;

public class ServerTopicPublisher {

   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n" +
   "Program License Number: L-LHIH-7RRKU8\n" +
   "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
   "US Government Users Restricted Rights - Use, duplication or\n" +
   "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" +
   "\n"; 
   
   
	// ***************************************************************************
	// Instance variables
	// ***************************************************************************
	private transient TopicPublisher clientTopicPublisher = null;
	private transient ServerTopicSession serverSession = null;
	private transient  Topic	topic = null;
	/**
	 * Holds the publisher ID. It stays null until setPublisherId is called, since
	 * no constructor assigns it.
	 */
	private  transient UUID publisherId; // ID for the publisher
	
	


	// ***************************************************************************
	// Constructors
	// ***************************************************************************
	public ServerTopicPublisher() {}
	

	/**
	 * Creates a server topic publisher
	 */
	public ServerTopicPublisher(TopicPublisher client, ServerTopicSession session, Topic topic)  throws JMSException {
		clientTopicPublisher = client;
		serverSession = session;
		this.topic = topic;
   }


	//Accessor methods
	public Topic getTopic() {
		// Returns the topic given to the constructor; the no-argument constructor leaves it null.
		return topic;
	}


	/**
	 * Replaces any earlier ID, and passing null clears it.
	 */
	public void setPublisherId(UUID id) {
		this.publisherId = id;
	}
	
	public UUID getPublisherId( ) {
		return publisherId ;
	}
	

}
