/*
 * Records the subscribers created through one session and registers each with the server topic
 * named by its topic, creating that topic on first use. Close closes each recorded subscriber and
 * then forgets them all.
 */
package com.ibm.ensemble.local.base.messaging;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.jms.JMSException;

/**
 * The subscribers made through one server topic session. Adding one binds it to its server topic;
 * closing the collection unbinds them all.
 */
public class ServerTopicSubscriberCollection
{
    /**
     * Used only in toString.
     */
    private final ServerTopicSession session;
    private final List<ServerTopicSubscriber> subscribers = new CopyOnWriteArrayList<ServerTopicSubscriber>();

    public ServerTopicSubscriberCollection( ServerTopicSession session )
    {
        this.session = session;
    }

    public void addSubscriber( ServerTopicSubscriber subscriber ) throws JMSException
    {
        // Registration comes first, so if getting the topic or its name throws, the subscriber is
        // not recorded here.
        ServerTopicCollection.getOrCreateServerTopic(subscriber.getTopic().getTopicName()).addSubscriber(subscriber);
        subscribers.add(subscriber);
    }

    public void close() throws JMSException
    {
        for (ServerTopicSubscriber subscriber : subscribers)
        {
            subscriber.close();
        }
        subscribers.clear();
    }

    @Override
    public String toString()
    {
        return "ServerTopicSubscriberCollection[" + subscribers.size() + " subscribers of " + session + "]";
    }
}
