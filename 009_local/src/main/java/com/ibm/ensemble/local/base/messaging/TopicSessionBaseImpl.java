package com.ibm.ensemble.local.base.messaging;

/**
 * Provide all TopicSession methods plus generic error logic. This class is partial implementation and is extended by
 * TopicSessionImpl, which implements all JMS TopicSession methods with code called when the method is used in a client.
 * Any method that is not implemented in TopicSessionImpl will call the code in this class, which generates a
 * JMSException to simulate normal JMS behavior.
 * 
 */
public class TopicSessionBaseImpl implements javax.jms.TopicSession
{

    // constructor ======================================================================================================

    /**
     * TopicSessionBaseImpl constructor.
     */
    public TopicSessionBaseImpl()
    {
        // The class holds no state, so there is nothing to set up. Every supported operation lives
        // in a subclass.
        super();
    }

    // ------------------------------------------------------------------------------------------------------------------
    // These methods are not supported
    // ------------------------------------------------------------------------------------------------------------------

    /**
     * Method not supported
     * 
     * @param topic
     * @return TopicPublisher
     * @exception javax.jms.JMSException
     */
    public javax.jms.TopicPublisher createPublisher(javax.jms.Topic topic)
            throws javax.jms.JMSException
    {
        // Each unsupported method throws a checked JMSException with the same text instead of
        // returning null. A client that reaches an unimplemented call fails at that call, not
        // later on a null result. TopicSessionImpl overrides this one.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param topic
     * @return TopicSubscriber
     * @exception javax.jms.JMSException
     */
    public javax.jms.TopicSubscriber createSubscriber(javax.jms.Topic topic)
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param topic
     * @param messageSelector
     * @param noLocal
     * @return TopicSubscriber
     * @exception javax.jms.JMSException
     */
    public javax.jms.TopicSubscriber createSubscriber(javax.jms.Topic topic, String messageSelector, boolean noLocal)
            throws javax.jms.JMSException
    {
        // Each overload is a separate method. Overriding the one-argument form does not cover this
        // three-argument form, so a subclass must replace each overload on its own.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param topicName The name of the topic.
     * @return Topic
     * @exception javax.jms.JMSException
     */
    public javax.jms.Topic createTopic(String topicName)
            throws javax.jms.JMSException
    {
        // TopicSessionImpl replaces this with a purely local implementation that never contacts
        // the server.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @exception javax.jms.JMSException
     */
    public void close()
            throws javax.jms.JMSException
    {
        // TopicSessionImpl does not override close, so closing one of its sessions reaches this
        // line and throws. Code that closes sessions during cleanup must expect the JMSException.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return ObjectMessage
     * @exception javax.jms.JMSException
     */
    public javax.jms.ObjectMessage createObjectMessage()
            throws javax.jms.JMSException
    {
        // TopicSessionImpl overrides both createObjectMessage overloads. It does not override the
        // other message factories below, so createMessage, createTextMessage, createBytesMessage,
        // createMapMessage and createStreamMessage all throw for a TopicSessionImpl.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param object
     *            The object to be serialized into a message
     * @return ObjectMessage
     * @exception javax.jms.JMSException
     */
    public javax.jms.ObjectMessage createObjectMessage(java.io.Serializable object)
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return Message
     * @exception javax.jms.JMSException
     */
    public javax.jms.Message createMessage()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param topic
     * @param name
     * @return TopicSubscriber
     * @exception javax.jms.JMSException
     */
    public javax.jms.TopicSubscriber createDurableSubscriber(javax.jms.Topic topic, String name)
            throws javax.jms.JMSException
    {
        // Neither durable subscriber form nor unsubscribe is overridden in TopicSessionImpl, so
        // durable subscriptions always end in this exception.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param topic
     * @param name
     * @param messageSelector
     * @param noLocal
     * @return TopicSubscriber
     * @exception javax.jms.JMSException
     */
    public javax.jms.TopicSubscriber createDurableSubscriber(javax.jms.Topic topic, String name,
            String messageSelector, boolean noLocal)
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return TemporaryTopic
     * @exception javax.jms.JMSException
     */
    public javax.jms.TemporaryTopic createTemporaryTopic()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param name
     * @exception javax.jms.JMSException
     */
    public void unsubscribe(String name)
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @exception javax.jms.JMSException
     */
    public void commit()
            throws javax.jms.JMSException
    {
        // commit, rollback, recover, getTransacted and getAcknowledgeMode all throw, so no
        // transaction or acknowledgement setting can be used or even read.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param queue
     * @return QueueBrowser
     * @exception javax.jms.JMSException
     */
    public javax.jms.QueueBrowser createBrowser(javax.jms.Queue queue)
            throws javax.jms.JMSException
    {
        // The queue methods come from the generic Session interface that TopicSession extends.
        // None of them is overridden for topic sessions.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param queue
     * @param messageSelector
     * @return QueueBrowser
     * @exception javax.jms.JMSException
     */
    public javax.jms.QueueBrowser createBrowser(javax.jms.Queue queue, String messageSelector)
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return BytesMessage
     * @exception javax.jms.JMSException
     */
    public javax.jms.BytesMessage createBytesMessage()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param dest
     * @return MessageConsumer
     * @exception javax.jms.JMSException
     */
    public javax.jms.MessageConsumer createConsumer(javax.jms.Destination dest)
            throws javax.jms.JMSException
    {
        // The generic createConsumer and createProducer forms are not routed to the topic-specific
        // createSubscriber or createPublisher overrides. They throw even when the destination is a
        // Topic.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param dest
     * @param messageSelector
     * @return MessageConsumer
     * @exception javax.jms.JMSException
     */
    public javax.jms.MessageConsumer createConsumer(javax.jms.Destination dest, String messageSelector)
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param dest
     * @param messageSelector
     * @param noLocal
     * @return MessageConsumer
     * @exception javax.jms.JMSException
     */
    public javax.jms.MessageConsumer createConsumer(javax.jms.Destination dest, String messageSelector, boolean noLocal)
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return javax.jms.MapMessage
     * @exception javax.jms.JMSException
     */
    public javax.jms.MapMessage createMapMessage()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param dest
     * @return MessageProducer
     * @exception javax.jms.JMSException
     */
    public javax.jms.MessageProducer createProducer(javax.jms.Destination dest)
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param queueName
     * @return Queue
     * @exception javax.jms.JMSException
     */
    public javax.jms.Queue createQueue(String queueName)
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return StreamMessage
     * @exception javax.jms.JMSException
     */
    public javax.jms.StreamMessage createStreamMessage()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return TemporaryQueue
     * @exception javax.jms.JMSException
     */
    public javax.jms.TemporaryQueue createTemporaryQueue()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return TextMessage
     * @exception javax.jms.JMSException
     */
    public javax.jms.TextMessage createTextMessage()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @param data
     * @return TextMessage
     * @exception javax.jms.JMSException
     */
    public javax.jms.TextMessage createTextMessage(String data)
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return int
     * @exception javax.jms.JMSException
     */
    public int getAcknowledgeMode()
            throws javax.jms.JMSException
    {
        // Throwing here means no default acknowledge mode is ever reported, even to a caller that
        // only reads it.
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return MessageListener
     * @exception javax.jms.JMSException
     */
    public javax.jms.MessageListener getMessageListener()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @return boolean
     * @exception javax.jms.JMSException
     */
    public boolean getTransacted()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @exception javax.jms.JMSException
     */
    public void recover()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Method not supported
     * 
     * @exception javax.jms.JMSException
     */
    public void rollback()
            throws javax.jms.JMSException
    {
        throw new javax.jms.JMSException("Method not supported.");
    }

    /**
     * Not supported; does nothing.
     */
    public void run()
    {
    }

    /**
     * Method not supported
     * 
     * @param listener
     * @exception javax.jms.JMSException
     */
    public void setMessageListener(javax.jms.MessageListener listener)
            throws javax.jms.JMSException
    {
        // This method throws, but run above has an empty body instead. run comes from Runnable
        // through Session and declares no checked exception, so it cannot throw JMSException.
        throw new javax.jms.JMSException("Method not supported.");
    }

} // end
