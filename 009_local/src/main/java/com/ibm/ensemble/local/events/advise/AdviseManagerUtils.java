/*
 * Publishes advise requests for jobs over JMS and sets up the publisher those requests go through.
 * establishPublisher builds a connection, session and publisher and stores them in AdviseManager's
 * registered-request table under the default advise topic key. publishRequest later looks up an
 * entry in that table, wraps a new job context for the job in an ObjectMessage and publishes it.
 * Each publishing problem is passed to BaseUtils.errorOccured with the job context, which is still
 * null if the failure comes before the context is created. convertToString turns a numeric return
 * code into a label.
 */
package com.ibm.ensemble.local.events.advise;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.jobs.JobContextImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.JMSManager;
import com.ibm.ensemble.local.base.messaging.JMSRegisteredRequest;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.messaging.TopicNames;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

public class AdviseManagerUtils {

	private static final String CLASS = AdviseManagerUtils.class.getName();
	private static final Logger LOGGER = Logger
			.getLogger("com.ibm.ensemble.local.events");

	public static void publishRequest(IJob job, String topic)
			throws LocalEnsembleException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "publishRequest()", new Object[] {
					"\n job:                " + job.toString()
					+ "\n" + " topic:              " + topic });
		}

		// The job must pass the advise-request check before its state is changed or any publisher
		// is looked up.
		JobUtils.verifyJob(job, "ADVISE_REQUEST");

		JMSRegisteredRequest jrr = null;
		IJobContext jobContext = null;
		// The state is set to DISPATCHED_BACK before the lookup, so it stays changed even when no
		// publisher is found and the method only reports the error.
		job.setProperty(IJob.Property.JOB_STATE_ID,
				IJob.JobStateProperty.DISPATCHED_BACK.toString());

		if (topic != null)
		{
			jrr = AdviseManager.getRegisteredRequest()
					.get(topic);
		}
		// fall back to the default advise topic
		if (topic == null || jrr == null)
		{
			jrr = AdviseManager.getRegisteredRequest()
					.get(TopicNames.Advise_Topic.toString());
		}
		// A null topic, or a topic with no entry, ends up on the default key; establishPublisher
		// registers only under that key, so that is the entry it creates.
		if (jrr != null) {
			TopicPublisher topicPublisher = jrr.getTopicPublisher();
			TopicSession topicSession = jrr.getTopicSession();
			if (topicPublisher != null && topicSession != null) {
				// publish
				try {
					// This topic object only feeds the log message below; publish(mo) sends to the
					// destination the publisher was created with.
					Topic theTopic = topicSession.createTopic(TopicNames.Advise_Topic.toString());
					if (LOGGER.isLoggable(Level.INFO)) {
						LOGGER.log(Level.INFO, CLASS + "." + "publishRequest()"
								+ "\n" + " Publishing message. " + "\n"
								+ " topic:              " + theTopic.toString());
					}

					// A new context is created from the job id on each publish and cast to
					// JobContextImpl, the type ObjectMessageImpl takes.
					jobContext = JobServiceImpl.getInstance()
							.createJobContext(job.getId());

					ObjectMessage mo = new ObjectMessageImpl(
							(JobContextImpl) jobContext);

					topicPublisher.publish(mo);

				} catch (LocalEnsembleException e) {
					BaseUtils
							.errorOccured(
									LOGGER,
									CLASS + "." + "publishRequest()",
									Level.SEVERE,
									e,
									" Exception occured while publishing advice request to listeners. ",
									" BASE_EXCEPTION_PUBREQ_TEXT",
									jobContext);
				} catch (JMSException e) {
					// The JMS failure is wrapped in a LocalEnsembleException so it reaches
					// errorOccured in the same form as the other failure paths.
					LocalEnsembleException le = new LocalEnsembleException(
							" JMS publishing exception occured.  exception:          "
									+ e, e);
					BaseUtils
							.errorOccured(
									LOGGER,
									CLASS + "." + "publishRequest()",
									Level.SEVERE,
									le,
									" Exception occured while publishing advice request to listeners. ",
									" BASE_EXCEPTION_PUBREQ_TEXT",
									jobContext);
				}
			} else {
				LocalEnsembleException le = new LocalEnsembleException(
						" Request exists but no topic publisher exists for the request.");
				BaseUtils
						.errorOccured(
								LOGGER,
								CLASS + "." + "publishRequest()",
								Level.SEVERE,
								le,
								" Exception occured while publishing advice request to listeners. ",
								" BASE_EXCEPTION_PUBREQ_TEXT",
								jobContext);
			}
		} else {
			LocalEnsembleException le = new LocalEnsembleException(
					" Could not publish request, no publishers registered. ");
			BaseUtils
					.errorOccured(
							LOGGER,
							CLASS + "." + "publishRequest()",
							Level.SEVERE,
							le,
							" Exception occured while publishing advice request to listeners. ",
							" BASE_EXCEPTION_PUBREQ_TEXT", jobContext);
		}
		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "publishRequest()");
	}

	public static void establishPublisher(String topic) throws JMSException {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "establishPublisher()", new Object[] { "\n"
					+ " topic:              " + topic });
		}
		JMSRegisteredRequest jrr = null;
		TopicConnectionFactory tcf = null;
		TopicConnection tc = null;
		TopicSession ts = null;
		Topic destination = null;
		TopicPublisher publisher = null;

		tcf = JMSManager
				.createTopicConnectionFactory("JMS_FACTORY");
		tc = tcf.createTopicConnection();
		// The session is non-transacted with automatic acknowledgement, so each publish goes out
		// on its own without a commit.
		ts = tc.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
		destination = ts.createTopic(topic);
		publisher = ts.createPublisher(destination);
		jrr = new JMSRegisteredRequest(tc, ts, publisher);
		// The connection is started before the entry becomes visible in the registered-request
		// table.
		tc.start();

		// The entry is stored under the default advise key whatever topic was given, which is the
		// key publishRequest falls back to.
		AdviseManager.getRegisteredRequest().put(
				TopicNames.Advise_Topic.toString(), jrr);

		if (LOGGER.isLoggable(Level.FINER))
			LOGGER.exiting(CLASS, "establishPublisher()" + "\n"
					+ " topic:              " + topic);
	}
	
	/**
	 * Maps a return code to a label: 0 gives "Successful", 8 gives " JobNotFoundRC" and 4 gives "
	 * JobNoLongerExistsRC" (the two error labels start with a space); any other value, for example
	 * 12, gives "Unknown".
	 */
	public static String convertToString(long rc) {

		if (rc == 0) {
			return "Successful";
		}
		if (rc == 8) {
			return " JobNotFoundRC";
		}
		if (rc == 4) {
			return " JobNoLongerExistsRC";
		}

		return "Unknown";
	}

}
