package com.ibm.ensemble.local.base.messaging;

/**
 * Provide all TopicSubscriber methods plus generic error logic. This class is partial implementation and is extended by
 * TopicSubscriberImpl, which implements all JMS TopicSubscriber methods with code called when the method is used in a
 * client. Any method that is not implemented in TopicSubscriberImpl will call the code in this class, which generates a
 * JMSException to simulate normal JMS behavior.
 * 
 */
public class TopicSubscriberBaseImpl implements javax.jms.TopicSubscriber {

    /**
     * TopicSubscriberBaseImpl constructor.
     */
    public TopicSubscriberBaseImpl() {
        // The class holds no state, so there is nothing to set up.
        super();
    }

    /**
     * Get Topic
     * 
     * @exception javax.jms.JMSException
     */
    public javax.jms.Topic getTopic()
            throws javax.jms.JMSException {
        // TopicSubscriberImpl overrides getTopic but not getNoLocal. For that subclass, getNoLocal
        // always throws, even though createSubscriber accepts a noLocal flag.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Set Topic
     * 
     * @param topic
     * @exception javax.jms.JMSException
     */
    public void setTopic(javax.jms.Topic topic)
            throws javax.jms.JMSException {
        // setTopic and setMessageSelector carry no @Override because they are not part of the JMS
        // interfaces. They exist here so the subclass setters have something to override, and this
        // class rejects them.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Get NoLocal
     * 
     * @return boolean
     * @exception javax.jms.JMSException
     */
    public boolean getNoLocal() throws javax.jms.JMSException {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /*
     * ----------------------------------------------------------------------------------------- Methods from the
     * MessageConsumer interface
     * -----------------------------------------------------------------------------------------
     */

    /**
     * close
     * 
     * @exception javax.jms.JMSException
     */
    @Override
    public void close()
            throws javax.jms.JMSException {
        // TopicSubscriberImpl does not override close, so closing one of its subscribers throws
        // here.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Get Message Listener. Method not supported.
     * 
     * @exception javax.jms.JMSException
     */
    @Override
    public javax.jms.MessageListener getMessageListener()
            throws javax.jms.JMSException {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Set Message Listener
     * 
     * @param messageListener The message listener.
     * @exception javax.jms.JMSException
     */
    @Override
    public void setMessageListener(javax.jms.MessageListener messageListener)
            throws javax.jms.JMSException {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Get Message Selector
     * 
     * @return messageSelector as a String value.
     * @exception javax.jms.JMSException
     */
    public String getMessageSelector()
            throws javax.jms.JMSException {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * setMessageSelector
     * 
     * @param name The message selector.
     * @exception javax.jms.JMSException
     */
    public void setMessageSelector(String name)
            throws javax.jms.JMSException {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Receive Message. Method not supported.
     * 
     * @exception javax.jms.JMSException
     */
    @Override
    public javax.jms.Message receive()
            throws javax.jms.JMSException {
        // TopicSubscriberImpl overrides none of the three receive forms, so synchronous receipt is
        // never available from it.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Receive Message with time out. Method not supported.
     * 
     * @exception javax.jms.JMSException
     */
    @Override
    public javax.jms.Message receive(long timeOut)
            throws javax.jms.JMSException {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Receive Message with no wait. Method not supported.
     * 
     * @exception javax.jms.JMSException
     */
    @Override
    public javax.jms.Message receiveNoWait()
            throws javax.jms.JMSException {
        throw new javax.jms.JMSException("Method not supported.");
    }

} // end
