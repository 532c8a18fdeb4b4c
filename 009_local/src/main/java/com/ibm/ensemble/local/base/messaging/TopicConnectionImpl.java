/*
 * Client handle of a topic connection that keeps no state of its own: session creation, start,
 * stop and close pass this object to static methods of ServerTopicConnection, so what each of them
 * does is decided there. Client ID, metadata, the exception listener and connection consumers are
 * not available; each of those methods throws JMSException.
 */
package com.ibm.ensemble.local.base.messaging;

import javax.jms.ConnectionConsumer;
import javax.jms.ConnectionMetaData;
import javax.jms.Destination;
import javax.jms.ExceptionListener;
import javax.jms.JMSException;
import javax.jms.ServerSessionPool;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;

/**
 * Client half of an in-process topic connection; ServerTopicConnection keeps its server half.
 */
public class TopicConnectionImpl implements TopicConnection
{
    public TopicSession createTopicSession( boolean transacted, int acknowledgeMode ) throws JMSException
    {
        // The transacted flag and acknowledge mode are passed through unchanged, along with this
        // connection.
        return ServerTopicConnection.createTopicSession(this, transacted, acknowledgeMode);
    }

    public Session createSession( boolean transacted, int acknowledgeMode ) throws JMSException
    {
        // A generic session request returns a TopicSession by the same path.
        return createTopicSession(transacted, acknowledgeMode);
    }

    public void start() throws JMSException
    {
        // Start and stop are not tracked here; what happens on repeated or out-of-order calls is
        // left to ServerTopicConnection.
        ServerTopicConnection.start(this);
    }

    public void stop() throws JMSException
    {
        ServerTopicConnection.stop(this);
    }

    public void close() throws JMSException
    {
        ServerTopicConnection.close(this);
    }

    public String getClientID() throws JMSException
    {
        throw new JMSException("Method not supported.");
    }

    public void setClientID( String clientID ) throws JMSException
    {
        throw new JMSException("Method not supported.");
    }

    public ConnectionMetaData getMetaData() throws JMSException
    {
        throw new JMSException("Method not supported.");
    }

    public ExceptionListener getExceptionListener() throws JMSException
    {
        throw new JMSException("Method not supported.");
    }

    public void setExceptionListener( ExceptionListener listener ) throws JMSException
    {
        throw new JMSException("Method not supported.");
    }

    /**
     * Connection consumers are not offered: both plain forms and the durable one throw
     * JMSException.
     */
    public ConnectionConsumer createConnectionConsumer( Topic topic, String messageSelector, ServerSessionPool sessionPool,
            int maxMessages ) throws JMSException
    {
        throw new JMSException("Method not supported.");
    }

    public ConnectionConsumer createConnectionConsumer( Destination destination, String messageSelector,
            ServerSessionPool sessionPool, int maxMessages ) throws JMSException
    {
        throw new JMSException("Method not supported.");
    }

    public ConnectionConsumer createDurableConnectionConsumer( Topic topic, String subscriptionName, String messageSelector,
            ServerSessionPool sessionPool, int maxMessages ) throws JMSException
    {
        throw new JMSException("Method not supported.");
    }
}
