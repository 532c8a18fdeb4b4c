/*
 * Subscribes this component to two JMS topics and starts ensemble checks when any message reaches
 * onMessage. onMessage first makes sure base initialization has finished. It then calls
 * initializeAdviseSubscription and initializeObjectObservation, and last
 * OMOptimizationUtils.checkEnsembles; any exception along the way is logged as severe and not
 * passed on. Each subscription method opens its own topic connection from the "JMS_FACTORY"
 * factory, attaches a static listener, and keeps the connection, session and subscriber in a
 * static JMSRegisteredRequest before starting delivery. cleanUp closes both stored connections,
 * clears the fields so a later onMessage subscribes again, and then calls cleanUpEnsembles.
 */
package com.ibm.ensemble.local.om.common;

import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.messaging.JMSManager;
import com.ibm.ensemble.local.base.messaging.JMSRegisteredRequest;
import com.ibm.ensemble.local.base.messaging.TopicNames;
import com.ibm.ensemble.local.om.advise.OMAdviseOnMessage;
import com.ibm.ensemble.local.om.object.OMObjectOnMessage;
import com.ibm.ensemble.local.om.optimization.OMOptimizationUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

/**
 * Instances hold no state; the subscriptions live in static fields, so every instance and every
 * static call works on the same pair.
 */
public class OMInitialization implements MessageListener {

	private static final String	COPYRIGHT						= "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-XXXX-XXXXXX\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	private static final Logger	LOGGER							= Logger.getLogger("com.ibm.ensemble.local.om");
	@SuppressWarnings("all") private static final String	CLASS	= OMInitialization.class.getName();

	/**
	 * One listener object per topic, created at class load and handed to each new subscriber, so a
	 * resubscription after cleanUp reuses the same listener.
	 */
	private static final OMObjectOnMessage				omoom	= new OMObjectOnMessage();
	private static final OMAdviseOnMessage				oaom	= new OMAdviseOnMessage();

	/**
	 * A non-null value marks a live subscription and makes the matching initialize method return
	 * at once; it is reset to null by cleanUp or when subscribing fails.
	 */
	private static transient JMSRegisteredRequest		objectJRR	= null;
	private static transient JMSRegisteredRequest		adviseJRR	= null;

	private static boolean	simulation	= false;

	/** Default constructor */
	public OMInitialization() {
		super();
	}

	/**
	 * General purpose method to handle a message.
	 *
	 * @param message the received message
	 */
	@Override
	public void onMessage(Message message) {

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "onMessage()",
					new Object[] { "\n message:            ", message } );
		}

		// Only Exception is caught here, so an Error still leaves onMessage. After a failed
		// attempt the failed subscription's field stays null and the next message tries it again,
		// while a subscription already made is kept.
		try {
			if (!BaseInitialization.isBaseInitializationComplete()) {
				// Reached only when the base layer reports it is not done; anything this throws
				// skips both subscriptions and the ensemble check.
				BaseUtils.checkBaseInitializationDone(CLASS, 12);
			}

			// subscribe to the advise and object topics
			initializeAdviseSubscription();
			// If the advise subscription throws, the object subscription and checkEnsembles are
			// not attempted in this call.
			initializeObjectObservation();

			OMOptimizationUtils.checkEnsembles();

		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(" Optimization Management has not initialized properly."
						.trim() + "  " + " exception:          ".trim() + e, e, LOGGER);
			}
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "onMessage()");
		}
	}

	// ******************************************************************************************************************
	// class methods go here
	// ******************************************************************************************************************

	public static void initializeAdviseSubscription()
			throws LocalEnsembleException {

		final String methodName = "initializeAdviseSubscription()"; //$NON-NLS-1$

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName);
		}

		// A call while adviseJRR is held keeps that subscription. cleanUp closes only the
		// connection stored there.
		if (adviseJRR != null) {
			return;
		}
		// Declared outside the try so the catch can close a connection that was opened before a
		// later step failed.
		TopicConnection topicConnection = null;
		try {
			TopicConnectionFactory topicConnectionFactory = JMSManager
					.createTopicConnectionFactory("JMS_FACTORY");

			topicConnection = topicConnectionFactory
					.createTopicConnection();
			TopicSession topicSession = topicConnection.createTopicSession(
					false, TopicSession.AUTO_ACKNOWLEDGE);
			Topic topic = topicSession.createTopic(TopicNames.Advise_Topic
					.toString());
			// A null selector delivers every message on the topic, and the false noLocal flag also
			// delivers messages published over this same connection.
			String messageSelector = null;
			TopicSubscriber topicSubscriber = topicSession
					.createSubscriber(topic, messageSelector, false);
			// JMS delivers nothing until the connection is started, so the listener is in place
			// before the first message can arrive.
			topicSubscriber.setMessageListener(oaom);
			// Stored before start(); if start() throws, the catch closes this connection and drops
			// the field again.
			adviseJRR = new JMSRegisteredRequest(topicConnection, topicSession,
					topicSubscriber);
			topicConnection.start();

		} catch (JMSException e) {
			// Closing the connection also closes the session and subscriber made from it, so
			// nothing from the failed attempt stays open.
			closeOnFailure(topicConnection, methodName);
			adviseJRR = null;

			BaseUtils.errorOccured(LOGGER, CLASS + "." + methodName,
					Level.SEVERE,
					new LocalEnsembleException(" exception:          " + e));
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			String result = "\n adviseJRR:          " + adviseJRR.toString();

			LOGGER.exiting(CLASS, methodName, result);
		}
	}

	public static void initializeObjectObservation()
			throws LocalEnsembleException {

		final String methodName = "initializeObjectObservation()"; //$NON-NLS-1$

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName);
		}

		// Same steps as the advise subscription, for the object topic with omoom as the listener.
		// A call while objectJRR is held keeps that subscription.
		if (objectJRR != null) {
			return;
		}
		TopicConnection topicConnection = null;
		try {
			TopicConnectionFactory topicConnectionFactory = JMSManager
					.createTopicConnectionFactory("JMS_FACTORY");

			topicConnection = topicConnectionFactory
					.createTopicConnection();
			TopicSession topicSession = topicConnection.createTopicSession(
					false, TopicSession.AUTO_ACKNOWLEDGE);
			Topic topic = topicSession.createTopic(TopicNames.Object_Topic
					.toString());
			String messageSelector = null;
			TopicSubscriber topicSubscriber = topicSession
					.createSubscriber(topic, messageSelector, false);
			topicSubscriber.setMessageListener(omoom);
			objectJRR = new JMSRegisteredRequest(topicConnection, topicSession,
					topicSubscriber);
			topicConnection.start();

		} catch (JMSException e) {
			closeOnFailure(topicConnection, methodName);
			objectJRR = null;

			BaseUtils.errorOccured(LOGGER, CLASS + "." + methodName,
					Level.SEVERE,
					new LocalEnsembleException(" exception:          " + e));
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			String result = "\n objectJRR:          "
					+ objectJRR.toString();

			LOGGER.exiting(CLASS, methodName, result);
		}
	}

	/**
	 * Closes the connection that a failed subscription opened, if any. A close failure is logged
	 * at INFO under the caller's method name.
	 */
	private static void closeOnFailure(TopicConnection topicConnection, String methodName) {
		if (topicConnection != null) {
			try {
				topicConnection.close();
			} catch (JMSException ce) {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO, CLASS + "." + methodName + "\n"
							+ " exception:          " + ce, ce);
				}
			}
		}
	}

	/**
	 * The two subscriptions are closed one after the other, each in its own try. A failed close of
	 * the advise connection is logged at INFO and does not stop the object connection from being
	 * closed.
	 */
	public static void cleanUp() {

		final String methodName = "cleanUp()"; //$NON-NLS-1$

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, methodName);
		}

		if (adviseJRR != null) {

			try {
				TopicConnection topicConnection = adviseJRR
						.getTopicConnection();
				if (topicConnection != null) {
					topicConnection.close();
				}
				topicConnection = null;

			} catch (JMSException e) {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
							CLASS + "." + methodName + "\n"
									+ " exception:          " + e, e);
				}
			}
			// Cleared even when close failed, so the next initialize call builds a fresh
			// subscription instead of returning early.
			adviseJRR = null;
		}

		if (objectJRR != null) {

			try {
				TopicConnection topicConnection = objectJRR
						.getTopicConnection();
				if (topicConnection != null) {
					topicConnection.close();
				}
				topicConnection = null;

			} catch (JMSException e) {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
							CLASS + "." + methodName + "\n"
									+ " exception:          " + e, e);
				}
			}
			objectJRR = null;
		}

		// Runs whether or not either close succeeded, and also when no subscription was held.
		OMOptimizationUtils.cleanUpEnsembles();

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.exiting(CLASS, methodName);
		}

	}

	public static void setSimulationMode(boolean value) {
		final String methodName = "setSimulationMode"; //$NON-NLS-1$

		if (LOGGER.isLoggable(Level.INFO)) {
			// @formatter:off
			LOGGER.log(Level.INFO, CLASS + "." + methodName		+ "\n"
								   + " value:              "	+ value);
			// @formatter:on
		}
		// The value is logged at INFO before it is stored.
		simulation = value;
	}

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer(200);

		buff.append("\n>>> start OMInitialization");

		buff.append("\n OMInitialization represents the Optimization Manager initialization class on plug-in start up. ");

		buff.append("\n<<< end OMInitialization");
		buff.append("\n");

		return buff.toString();
	}

}
