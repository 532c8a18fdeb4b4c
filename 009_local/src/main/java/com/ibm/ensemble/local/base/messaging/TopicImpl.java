/*
 * Names a topic for the client side; two instances are equal, and hash alike, exactly when their
 * names are equal.
 */
package com.ibm.ensemble.local.base.messaging;

import javax.jms.Topic;

/**
 * Client-side topic: only its name, which the server side uses to find the ServerTopic.
 */
public class TopicImpl implements Topic, java.io.Serializable
{
    private static final long serialVersionUID = 1L;

    private String topicName = null;

    public String getTopicName()
    {
        return topicName;
    }

    public void setTopicName( String topicName )
    {
        this.topicName = topicName;
    }

    @Override
    public boolean equals( Object other )
    {
        // String.valueOf turns a null name into "null", so two unnamed topics are equal, and so
        // are an unnamed topic and one named "null".
        return other instanceof TopicImpl && String.valueOf(topicName).equals(String.valueOf(((TopicImpl) other).topicName));
    }

    @Override
    public int hashCode()
    {
        return String.valueOf(topicName).hashCode();
    }

    @Override
    public String toString()
    {
        return "TopicImpl[" + topicName + "]";
    }
}
