package com.ibm.ensemble.local.base.messaging;

import com.ibm.ensemble.local.base.common.BaseUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provide the methods TopicSubscriberImpl of the Java Messaging System.
 * 
 */
public class TopicSubscriberImpl extends TopicSubscriberBaseImpl {

  /*-----------------------------------------*/
  /* Fields */
  /*-----------------------------------------*/

  private final static String CLASS = TopicSubscriberImpl.class.getName();
  /**
   * This is the same package-named logger as in TopicSessionImpl, so one level setting traces both
   * classes.
   */
  private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

  /**
   * All three fields start as null, and the getters return that null rather than throwing as the
   * base class does.
   */
  private transient javax.jms.Topic topic = null;
  private transient javax.jms.MessageListener messageListener = null;
  private transient String messageSelector = null;

  /**
   * TopicSubscriberImpl constructor.
   */
  public TopicSubscriberImpl() {
    super();

  }

  /**
   * getTopic.
   * 
   * @exception javax.jms.JMSException
   */
  @Override
  public javax.jms.Topic getTopic()
          throws javax.jms.JMSException {
    // Unlike the listener and selector accessors, this getter does no tracing.
    return topic;
  } // end getTopic()

  /**
   * Set Topic
   * 
   * @param topic
   * @exception javax.jms.JMSException
   */
  @Override
  public void setTopic(javax.jms.Topic topic)
          throws javax.jms.JMSException {
    // Null is accepted and clears the topic. Nothing checks that the new value matches the topic
    // the subscriber was created for.
    this.topic = topic;
  } // end setTopic

  /*
   * ----------------------------------------------------------------------------------------- Methods from the
   * MessageConsumer interface
   * -----------------------------------------------------------------------------------------
   */

  /**
   * Get Message Listener. This operation returns the MessageListener set by setMessageListener.
   * 
   * @return MessageListener The stored message listener.
   * @exception javax.jms.JMSException
   */
  @Override
  public javax.jms.MessageListener getMessageListener()
          throws javax.jms.JMSException {

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "getMessageListener()");
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "getMessageListener()", " messageListener:    " + messageListener);
    }
    return messageListener;
  }

  /**
   * Set Message Listener. Stores the given message listener.
   * 
   * @param ml The message listener.
   * @exception javax.jms.JMSException
   */
  @Override
  public void setMessageListener(javax.jms.MessageListener ml)
          throws javax.jms.JMSException {
    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "setMessageListener()", new Object[] { "\n messageListener:    " + ml });
    }

    // The listener is only stored; nothing in this class invokes it. A later call replaces it, and
    // null clears it.
    messageListener = ml;

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "setMessageListener()");
    }

  }

  /**
   * Get Message Selector. This operation returns the stored message selector, or null if none was set.
   * 
   * @return messageSelector as a String value.
   * @exception javax.jms.JMSException
   */
  @Override
  public String getMessageSelector()
          throws javax.jms.JMSException {

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "getMessageSelector()");
    }

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "getMessageSelector()", " messageSelector:    " + messageSelector);
    }
    return messageSelector;
  }

  /**
   * setMessageSelector.
   * 
   * @param name The message selector.
   * @exception javax.jms.JMSException
   */
  @Override
  public void setMessageSelector(String name)
          throws javax.jms.JMSException {

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.entering(CLASS, "setMessageSelector()");
    }

    // The selector is stored as given and is not parsed or checked here. The selector passed to
    // createSubscriber goes to the server session and appears in this field only if that side
    // calls this setter.
    messageSelector = name; // store

    if (LOGGER.isLoggable(Level.FINER)) {
      LOGGER.exiting(CLASS, "setMessageSelector()", " messageSelector:    " + messageSelector);
    }

  }

  /**
   * Debug
   */
  @Override
  public String toString() {
    // 200 is only the starting capacity, and each label is padded to width 30 to match
    // TopicSessionImpl.
    StringBuffer buff = new StringBuffer(200);
    buff.append("\n>>> start TopicSubscriberImpl");
    buff.append("\n" + BaseUtils.padRight(" topic:              ", 30) + topic);
    buff.append("\n" + BaseUtils.padRight(" messageSelector:    ", 30) + messageSelector);
    buff.append("\n" + BaseUtils.padRight(" messageListener:    ", 30) + messageListener);
    buff.append("\n<<< end TopicSubscriberImpl");
    buff.append("\n");
    return buff.toString();
  } // end toString

} // end
