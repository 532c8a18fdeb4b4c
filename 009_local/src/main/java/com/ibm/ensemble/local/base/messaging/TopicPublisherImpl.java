/*
 * Client publisher bound to one session and a default topic. Every publish and send overload ends
 * in the five-argument publish, which fills in the publisher's default topic, delivery mode,
 * priority and time to live where the caller gave none. That method writes these headers onto the
 * caller's own message and passes it to TopicSessionImpl.publish. Closing only drops the session.
 */
package com.ibm.ensemble.local.base.messaging;

import javax.jms.DeliveryMode;
import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.Topic;
import javax.jms.TopicPublisher;

/**
 * Client-side publisher: it stamps each message with its topic and hands it to its session,
 * whose server half delivers it to the topic's subscribers.
 */
public class TopicPublisherImpl implements TopicPublisher
{
    private transient TopicSessionImpl session = null;
    private transient Topic topic = null;
    /**
     * The defaults are non-persistent delivery, the JMS default priority and the JMS default time
     * to live; the setters below change them.
     */
    private int deliveryMode = DeliveryMode.NON_PERSISTENT;
    private int priority = Message.DEFAULT_PRIORITY;
    private long timeToLive = Message.DEFAULT_TIME_TO_LIVE;

    public void setSession( TopicSessionImpl session )
    {
        this.session = session;
    }

    public void setTopic( Topic topic )
    {
        this.topic = topic;
    }

    public Topic getTopic()
    {
        return topic;
    }

    public Destination getDestination()
    {
        return topic;
    }

    public void publish( Message message ) throws JMSException
    {
        publish(topic, message, deliveryMode, priority, timeToLive);
    }

    public void publish( Message message, int mode, int newPriority, long live ) throws JMSException
    {
        publish(topic, message, mode, newPriority, live);
    }

    public void publish( Topic toTopic, Message message ) throws JMSException
    {
        publish(toTopic, message, deliveryMode, priority, timeToLive);
    }

    public void publish( Topic toTopic, Message message, int mode, int newPriority, long live ) throws JMSException
    {
        // Without setSession, or after close, publishing fails here before the message is touched.
        if (session == null)
        {
            throw new JMSException("The publisher has no session.");
        }
        message.setJMSDestination(toTopic);
        message.setJMSDeliveryMode(mode);
        message.setJMSPriority(newPriority);
        // A time to live of 0 means no expiry and stays 0. Otherwise expiry is now plus the time
        // to live: 60000 ms at time 1,000,000 gives 1,060,000.
        message.setJMSExpiration(live == 0 ? 0 : System.currentTimeMillis() + live);
        session.publish(message);
    }

    public void send( Message message ) throws JMSException
    {
        publish(message);
    }

    public void send( Message message, int mode, int newPriority, long live ) throws JMSException
    {
        publish(message, mode, newPriority, live);
    }

    /**
     * The destination must be a Topic or the cast throws ClassCastException.
     */
    public void send( Destination destination, Message message ) throws JMSException
    {
        publish((Topic) destination, message);
    }

    public void send( Destination destination, Message message, int mode, int newPriority, long live ) throws JMSException
    {
        publish((Topic) destination, message, mode, newPriority, live);
    }

    /**
     * Requests to disable message IDs or timestamps are ignored, and the getters always report
     * false.
     */
    public void setDisableMessageID( boolean value ) { }
    public boolean getDisableMessageID() { return false; }
    public void setDisableMessageTimestamp( boolean value ) { }
    public boolean getDisableMessageTimestamp() { return false; }
    public void setDeliveryMode( int mode ) { deliveryMode = mode; }
    public int getDeliveryMode() { return deliveryMode; }
    public void setPriority( int newPriority ) { priority = newPriority; }
    public int getPriority() { return priority; }
    public void setTimeToLive( long live ) { timeToLive = live; }
    public long getTimeToLive() { return timeToLive; }

    public void close() throws JMSException
    {
        // The topic and settings are kept, so a later setSession makes the publisher usable again.
        session = null;
    }
}
