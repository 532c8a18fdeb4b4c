/*
 * Groups the JMS topic connection and session used for one registration with either a subscriber
 * or a publisher. The constructor chosen decides which: the subscriber form leaves topicPublisher
 * null, and the publisher form leaves topicSubscriber null. The getters return whatever was passed
 * in, and each constructor logs its arguments at INFO.
 */
package com.ibm.ensemble.local.base.messaging;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.TopicConnection;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

public class JMSRegisteredRequest {

  private static final String COPYRIGHT =
      "\n"
          + "\n"
          + "Licensed Materials - Property of Example Corp."
          + "\n"
          + "Program License Number: L-LHIH-7RRKU8"
          + "\n"
          + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
          + "\n"
          + "US Government Users Restricted Rights - Use, duplication or"
          + "\n"
          + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."
          + "\n" + "\n";

  private static final String CLASS = JMSRegisteredRequest.class.getName();

  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

  private transient String memberId = null;

  private transient TopicConnection topicConnection = null;

  private transient TopicSession topicSession = null;

  private transient TopicSubscriber topicSubscriber = null;

  private transient TopicPublisher topicPublisher = null;

  /**
   * Builds the receiving side; getTopicPublisher returns null for an object made this way.
   */
  public JMSRegisteredRequest(
                              TopicConnection topicConnection,
                              TopicSession topicSession, TopicSubscriber topicSubscriber) {
    this.topicConnection = topicConnection;
    this.topicSession = topicSession;
    this.topicSubscriber = topicSubscriber;
    // The guard skips building the log string when INFO is disabled.
    if (LOGGER.isLoggable(Level.INFO)) {
      LOGGER.log(Level.INFO, CLASS + "JMSRegisteredRequest()" + "\n"
          + " topicConnection:    " + topicConnection + "\n"
          + " topicSession:       " + topicSession + "\n"
          + " topicSubscriber:    " + topicSubscriber);
    } // end if
  }

  /**
   * Builds the sending side, and getTopicSubscriber returns null. A literal null as the third
   * argument does not compile because it matches both constructors, so it must be cast to the
   * wanted type.
   */
  public JMSRegisteredRequest(
                              TopicConnection topicConnection,
                              TopicSession topicSession, TopicPublisher topicPublisher) {
    this.topicConnection = topicConnection;
    this.topicSession = topicSession;
    this.topicPublisher = topicPublisher;
    if (LOGGER.isLoggable(Level.INFO)) {
      LOGGER.log(Level.INFO, CLASS + "JMSRegisteredRequest()" + "\n"
          + " topicConnection:    " + topicConnection + "\n"
          + " topicSession:       " + topicSession + "\n"
          + " topicPublisher:     " + topicPublisher);
    } // end if
  }

  public TopicConnection getTopicConnection() {
    return topicConnection;
  }

  public TopicSession getTopicSession() {
    return topicSession;
  }

  /**
   * Null when the object was built with a subscriber.
   */
  public TopicPublisher getTopicPublisher() {
    return topicPublisher;
  }

  /**
   * Null when the object was built with a publisher.
   */
  public TopicSubscriber getTopicSubscriber() {
    return topicSubscriber;
  }

  public String getMemberId() {
    return memberId;
  }

  /**
   * Prints every field; at least one of topicSubscriber and topicPublisher shows as null,
   * depending on the constructor used.
   */
  public String toString() {
    StringBuffer buff = new StringBuffer(500);

    buff.append("\n>>> start JMSRegisteredRequest");
    buff.append("\n memberId:           " + memberId);
    buff.append("\n topicConnection:    " + topicConnection);
    buff.append("\n topicSession:       " + topicSession);
    buff.append("\n topicSubscriber:    " + topicSubscriber);
    buff.append("\n topicPublisher:     " + topicPublisher);
    buff.append("\n<<< end JMSRegisteredRequest");
    return buff.toString();
  }

} // end class JMSRegisteredRequest
