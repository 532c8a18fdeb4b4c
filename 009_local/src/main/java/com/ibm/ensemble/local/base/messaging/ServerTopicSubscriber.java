/*
 * Keeps the server-side state of one topic subscriber, which ServerTopicSession.createSubscriber
 * builds and adds to that session's subscriber collection. The constructor stores the client
 * subscriber, session, topic, selector and noLocal flag, and draws a fresh random ID. The server
 * topic it is linked to arrives later through setServerTopic. close hands this object to that
 * topic's removeSubscriber, so the link must be set before close is called.
 */
package com.ibm.ensemble.local.base.messaging;

import java.util.UUID;

import javax.jms.JMSException;
import javax.jms.Topic;
import javax.jms.TopicSubscriber;

public class ServerTopicSubscriber {
	
	   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n" +
	   "Program License Number: L-LHIH-7RRKU8\n" +
	   "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
	   "US Government Users Restricted Rights - Use, duplication or\n" +
	   "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" +
	   "\n";


	// ***************************************************************************
	// Instance variables
	// ***************************************************************************

	//Client side subscriber saved
	private  TopicSubscriber clientTopicSubscriber = null;
	private transient ServerTopicSession serverSession = null;
	private transient  Topic	topic = null;
	private transient  ServerTopic				serverTopic;
	/**
	 * Stays null when the subscriber was made through the one-argument createSubscriber(topic),
	 * which passes a null selector.
	 */
	private transient  String messageSelector = null;
	private transient  boolean noLocal = false;


	//Subscriber ID, a random UUID assigned when the subscriber is created
	private 	transient UUID			subscriberId = new UUID(0L,0L);

	// ***************************************************************************
	// Constructors
	// ***************************************************************************
	public ServerTopicSubscriber() {}

	/**
	 * Creates a server topic subscriber
	 */
	public ServerTopicSubscriber(TopicSubscriber client, ServerTopicSession session, Topic topic,
										String selector, boolean noLocal)  throws JMSException {
		clientTopicSubscriber = client;
		serverSession = session;
		this.topic = topic;
		this.messageSelector = selector;
		this.noLocal      = noLocal;
		// A new random UUID for each instance gives every subscriber its own ID, even when two
		// subscribe to the same topic with the same selector.
		this.subscriberId = UUID.randomUUID();
	}

	//Accessor methods
	public Topic getTopic() {
		return topic;
	}

	public UUID getSubscriberId() {
		return subscriberId;
	}

	public TopicSubscriber getClient() {
		return clientTopicSubscriber;
	}

	  public void setServerTopic(ServerTopic topic) {
		  serverTopic = topic;
	  }


      public void close() throws JMSException {
    		serverTopic.removeSubscriber(this);
      }

	  public String getSelector() {
		  return messageSelector;
	  }
}
