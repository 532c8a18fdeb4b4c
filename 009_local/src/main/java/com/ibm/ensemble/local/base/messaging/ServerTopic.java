/*
 * Keeps the subscriber list of one topic and fans each sent message out to those subscribers'
 * listeners. Each listener and message pair is wrapped in an ElementProcessor and handed to the
 * given handler. Subscribers are bound back to the topic when added. A subscriber that has no
 * listener at send time is skipped and gets nothing for that message.
 */
package com.ibm.ensemble.local.base.messaging;

import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.dispatching.ParallelElementHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Server side of one topic: its subscribers, to whose listeners each message sent to the topic is
 * handed, each delivery a work item of the parallel element handler.
 */
public class ServerTopic
{
    private static final String CLASS = ServerTopic.class.getName();
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    private final String topicName;
    /**
     * Copy-on-write, so sendMessage walks a snapshot: subscribers added or removed during a send
     * do not change that send.
     */
    private final List<ServerTopicSubscriber> subscribers = new CopyOnWriteArrayList<ServerTopicSubscriber>();

    public ServerTopic( String topicName )
    {
        this.topicName = topicName;
    }

    public void addSubscriber( ServerTopicSubscriber subscriber )
    {
        subscribers.add(subscriber);
        // Gives the subscriber its back-reference to this topic after it has been listed.
        subscriber.setServerTopic(this);
    }

    public void removeSubscriber( ServerTopicSubscriber subscriber )
    {
        subscribers.remove(subscriber);
    }

    /** Hands the message to each subscriber that has a listener. */
    public void sendMessage( ParallelElementHandler handler, Message message ) throws JMSException
    {
        for (ServerTopicSubscriber subscriber : subscribers)
        {
            MessageListener listener = subscriber.getClient().getMessageListener();
            if (listener == null)
            {
                if (LOGGER.isLoggable(Level.FINE)) LOGGER.log(Level.FINE, CLASS + ".sendMessage()" +
                        "\n A subscriber of " + topicName + " has no listener yet. ");
                continue;
            }
            // The message must be an ObjectMessage or the cast throws ClassCastException; every
            // subscriber gets the same message object.
            handler.processElement(new ElementProcessor(new Element(listener, (ObjectMessage) message), LOGGER));
        }
    }

    @Override
    public String toString()
    {
        return "ServerTopic[" + topicName + ", " + subscribers.size() + " subscribers]";
    }
}
