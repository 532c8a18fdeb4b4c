/*
 * Tests the package's own JMS implementation through the standard javax.jms interfaces. Each
 * session comes from a new connection that JMSManager builds for the JMS_FACTORY name, and each
 * connection is started before use. Subscribers deliver through one listener into a blocking
 * queue. The tests wait on that queue with timeouts, so delivery is asynchronous and a missing
 * message shows up as a poll that returns null. Property conversions are checked directly on
 * ObjectMessageImpl, without a session.
 */
package com.ibm.ensemble.local.base.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageFormatException;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

import org.junit.Test;

/** The in-house JMS topics: publish, subscribe, unsubscribe, message properties. */
public class TopicMessagingTest {

	/**
	 * JUnit creates a new instance for each test method, so each test gets its own queue and
	 * messages do not leak between tests.
	 */
	private final BlockingQueue<Message> received = new LinkedBlockingQueue<Message>();

	private final MessageListener listener = new MessageListener() {
		public void onMessage(Message message) {
			received.add(message);
		}
	};

	private static TopicSession session() throws JMSException {
		TopicConnection connection = JMSManager.createTopicConnectionFactory("JMS_FACTORY").createTopicConnection();
		TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
		// A JMS connection delivers messages to listeners only after start is called.
		connection.start();
		return session;
	}

	private static void publish(String topicName, String function) throws JMSException {
		// The publisher gets its own session and connection, separate from the subscriber's.
		TopicSession session = session();
		TopicPublisher publisher = session.createPublisher(session.createTopic(topicName));
		ObjectMessage message = new ObjectMessageImpl("body");
		message.setStringProperty("FUNCTION_ID", function);
		publisher.publish(message);
	}

	@Test
	public void aSubscriberGetsWhatIsPublishedToItsTopicOnly() throws Exception {
		TopicSession session = session();
		Topic topic = session.createTopic("Test_Topic");
		session.createSubscriber(topic, null, false).setMessageListener(listener);

		// Publishing to another topic first shows that the subscriber receives only its own
		// topic's message.
		publish("Other_Test_Topic", "other topic");
		publish("Test_Topic", "advice");

		// Waits up to 5 seconds; if nothing arrives, the null message makes the next line throw
		// instead of failing an assertion.
		ObjectMessage message = (ObjectMessage) received.poll(5, TimeUnit.SECONDS);
		assertEquals("advice", message.getStringProperty("FUNCTION_ID"));
		assertEquals("body", message.getObject());
		assertEquals(topic, message.getJMSDestination());
		// A short second poll shows that nothing else arrived, including the other topic's
		// message.
		assertNull(received.poll(200, TimeUnit.MILLISECONDS));
	}

	@Test
	public void aClosedSessionsSubscribersGetNothing() throws Exception {
		TopicSession session = session();
		TopicSubscriber subscriber = session.createSubscriber(session.createTopic("Closed_Test_Topic"), null, false);
		subscriber.setMessageListener(listener);
		// The server-side session behind the client session is looked up and closed, while the
		// subscriber object stays in place.
		ServerTopicConnection.getServerTopicSession((TopicSessionImpl) session).close();

		publish("Closed_Test_Topic", "after close");
		assertNull(received.poll(300, TimeUnit.MILLISECONDS));
	}

	@Test
	public void propertiesConvertAsJmsSays() throws Exception {
		MessageImpl message = new ObjectMessageImpl();
		// A string read as an int is parsed, giving 12, and a boolean read as a string gives
		// "true", following the JMS conversion table.
		message.setStringProperty("COUNT", "12");
		message.setBooleanProperty("FLAG", true);
		assertEquals(12, message.getIntProperty("COUNT"));
		assertEquals("true", message.getStringProperty("FLAG"));
		assertTrue(message.propertiesToString().contains("COUNT=12"));
		try {
			// JMS allows no conversion from boolean to int, so MessageFormatException is required
			// here.
			message.getIntProperty("FLAG");
			fail("a boolean is not a number");
		} catch (MessageFormatException expected) {
		}
		try {
			// Only primitive wrappers and String are accepted as object properties, so a list is
			// rejected.
			message.setObjectProperty("LIST", new java.util.ArrayList<String>());
			fail("only strings, numbers and booleans are properties");
		} catch (MessageFormatException expected) {
		}
	}
}
