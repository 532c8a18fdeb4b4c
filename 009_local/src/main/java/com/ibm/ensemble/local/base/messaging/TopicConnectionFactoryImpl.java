/*
 * Makes client topic connections through ServerTopicConnection. Each of the four creation methods
 * comes down to the same no-argument call, so generic and topic connections are the same kind of
 * object.
 */
package com.ibm.ensemble.local.base.messaging;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;

/**
 * Factory of in-process topic connections. User and password are not checked: every connection
 * is within this server.
 */
public class TopicConnectionFactoryImpl implements TopicConnectionFactory
{
    public TopicConnection createTopicConnection() throws JMSException
    {
        return ServerTopicConnection.createTopicConnection();
    }

    public TopicConnection createTopicConnection( String userName, String password ) throws JMSException
    {
        return createTopicConnection();
    }

    public Connection createConnection() throws JMSException
    {
        // A plain Connection request gets a TopicConnection.
        return createTopicConnection();
    }

    public Connection createConnection( String userName, String password ) throws JMSException
    {
        return createTopicConnection();
    }
}
