package com.ibm.ensemble.local.base.messaging;

import com.ibm.ensemble.local.base.common.BaseUtils;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Provide the methods TopicSessionImpl of the Java Messaging System.
 * 
 */
public class TopicSessionImpl extends TopicSessionBaseImpl
{

    /*-----------------------------------------*/
    /* Fields                                  */
    /*-----------------------------------------*/

    private final static String CLASS = TopicSessionImpl.class.getName();
    /**
     * One logger, named after the package "com.ibm.ensemble.local.base", is shared with
     * TopicSubscriberImpl, so a single level setting controls tracing for both. CLASS is passed as
     * the source class of every entry and exit record.
     */
    private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

    /**
     * This field stays null until setServerSession runs. Until then, every call that delegates to
     * it throws NullPointerException: createPublisher, both createSubscriber forms, the
     * no-argument createObjectMessage and publish.
     */
    private ServerTopicSession serverTopicSession = null;

    // constructor ======================================================================================================

    /**
     * TopicSessionImpl constructor.
     */
    public TopicSessionImpl()
    {
        super();
    }

    /**
     * Creates a publisher for the specified topic.
     * 
     * This method simulates the Java Messaging System implementation of TopicSession. The only setting supported is
     * creating a TopicPublisher for the Topic.
     * 
     * @param topic The topic that a publish message will be sent to.
     * @return TopicPublisher A new instance of a TopicPublisher class.
     * @exception javax.jms.JMSException
     */
    @Override
    public javax.jms.TopicPublisher createPublisher( javax.jms.Topic topic )
            throws javax.jms.JMSException
    {
        // The level check skips building the trace strings when FINER is off. With FINER on, a
        // null topic fails here in toString before the server is contacted. With it off, the null
        // is passed on to the server session.
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASS, "createPublisher())", new Object[] { "\n topic:              " + topic.toString() });
        }

        // Tell the server to do the create. It will return a
        // TopicPublisher instance.

        javax.jms.TopicPublisher topicPublisher = serverTopicSession.createPublisher(topic);

        // Set the TopicSession instance.
        ( (TopicPublisherImpl) topicPublisher ).setSession(this);

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASS, "createPublisher())", " topic:              " + topic.toString());
        }
        // By this point the publisher has been cast to TopicPublisherImpl and linked back to this
        // client-side session. A server result of any other type fails with ClassCastException
        // before the return.
        return topicPublisher;

    } // end createPublisher()

    /**
     * Creates a subscriber for the specified topic.
     * 
     * This method simulates the Java Messaging System implementation of TopicSession. The only setting supported is
     * creating a TopicSubscriber for the Topic.
     * 
     * @param topic The topic that will be subscribed to.
     * @return TopicSubscriber A new TopicSubscriber instance.
     * @exception javax.jms.JMSException
     */
    @Override
    public javax.jms.TopicSubscriber createSubscriber( javax.jms.Topic topic )
            throws javax.jms.JMSException
    {
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASS, "createSubscriber()",
                    new Object[] { "\n topic:              " + topic.toString() });
        }

        // Tell the server to do the create. It will return a
        // TopicSubscriber instance.
        javax.jms.TopicSubscriber topicSubscriber = serverTopicSession.createSubscriber(topic);

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASS, "createSubscriber()", "\n topic:              " + topic.toString());
        }
        // Unlike createPublisher, this method returns the subscriber without linking it back to
        // this session.
        return topicSubscriber;

    } // end createSubscriber()

    /**
     * Creates a subscriber for the specified topic.
     * 
     * This method simulates the Java Messaging System implementation of TopicSession. The message selector and
     * noLocal flag are passed on to the server session.
     * 
     * @param topic The topic that will be subscribed to.
     * @param messageSelector The message selector.
     * @param noLocal The noLocal flag.
     * @return TopicSubscriber A new TopicSubscriber instance.
     * @exception javax.jms.JMSException
     */
    @Override
    public javax.jms.TopicSubscriber createSubscriber( javax.jms.Topic topic, String messageSelector, boolean noLocal )
            throws javax.jms.JMSException
    {
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            // The selector is traced here, but noLocal is not, although both are passed to the
            // server session.
            LOGGER.entering(CLASS, "createSubscriber()",
                    new Object[] { "\n topic:              " + topic.toString(), "\n messageSelector:    " + messageSelector });
        }

        // Tell the server to do the create. It will return a
        // TopicSubscriber instance.
        javax.jms.TopicSubscriber topicSubscriber = serverTopicSession.createSubscriber(topic, messageSelector, noLocal);

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASS, "createSubscriber()", " topic:              " + topic.toString());
        }
        return topicSubscriber;

    } // end createSubscriber()

    /**
     * Creates a topic identity given a topicName argument.
     * 
     * This method simulates the Java Messaging System implementation of TopicSession. It does not contact the server
     * and just returns an instance of TopicImpl.
     * 
     * @param topicName The identity of a topic
     * @return Topic A Topic instance.
     * @exception javax.jms.JMSException
     */
    @Override
    public javax.jms.Topic createTopic( String topicName )
            throws javax.jms.JMSException
    {
        // No server call is made, so this works even before setServerSession. The name is stored
        // as given, with no check made here.
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASS, "createTopic()", new Object[] { "\n topicName:          " + topicName });
        }

        // Just make a local instance of TopicImpl so the topic name is stored.
        javax.jms.Topic topic = new TopicImpl();
        ( (TopicImpl) topic ).setTopicName(topicName); // store

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASS, "createTopic()", "\n topic:              " + topic.toString());
        }
        return topic;

    } // end createTopic()

    /**
     * Creates an ObjectMessage through the server session.
     * 
     * @return ObjectMessage A new ObjectMessage instance.
     * @exception javax.jms.JMSException
     */
    @Override
    public javax.jms.ObjectMessage createObjectMessage()
            throws javax.jms.JMSException
    {
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASS, "createObjectMessage()");
        }

        // Tell the server to do the create. It will return an
        // ObjectMessage instance to us.
        javax.jms.ObjectMessage objectMessage = serverTopicSession.createObjectMessage();

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASS, "createObjectMessage()");
        }
        return objectMessage;

    } // end createObjectMessage

    /**
     * Creates an ObjectMessage holding the given object.
     * 
     * @param object The object to be placed in the message.
     * @return ObjectMessage A new ObjectMessage instance.
     * @exception javax.jms.JMSException
     */
    @Override
    public javax.jms.ObjectMessage createObjectMessage(java.io.Serializable object)
            throws javax.jms.JMSException
    {
        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.entering(CLASS, "createObjectMessage()");
        }

        // ServerTopicSession is named as a class here, so this is a static call. Unlike the
        // no-argument form, it does not go through serverTopicSession and works even when no
        // server session is set.
        javax.jms.ObjectMessage objectMessage = ServerTopicSession.createObjectMessage(object);

        if ( LOGGER.isLoggable(Level.FINER) )
        {
            LOGGER.exiting(CLASS, "createObjectMessage()");
        }

        return objectMessage;

    }

    /**
     * Sets the server session.
     * 
     * @param sessionImpl A reference to the ServerTopicSession instance.
     */
    public void setServerSession( ServerTopicSession sessionImpl )
    {
        // This replaces any earlier session. Passing null returns the object to the state in which
        // every delegating call throws NullPointerException.
        serverTopicSession = sessionImpl;
    } // end setServerSession()

    /**
     * Helper to get a server session.
     */
    public ServerTopicSession getServerSession()
    {
        return serverTopicSession;
    } // end getServerSession()

    /**
     * Publishes a message by calling sendMessage() on the server session.
     */
    public void publish( javax.jms.Message message )
            throws javax.jms.JMSException
    {

        // The message goes straight to the server session with no tracing and no null check here.
        // This method supplies no topic of its own.
        serverTopicSession.sendMessage(message);

    } // end publish()

    /**
     * Debug
     */
    @Override
    public String toString()
    {
        // 200 is only the starting capacity; the buffer grows if the server session's text is
        // longer.
        StringBuffer buff = new StringBuffer(200);
        buff.append("\n>>> start TopicSessionImpl");
        // The label is padded to width 30, the same width TopicSubscriberImpl uses, so the dumps
        // of both classes line up.
        buff.append("\n" + BaseUtils.padRight(" serverTopicSession: ", 30) + serverTopicSession);
        buff.append("\n<<< end TopicSessionImpl");
        buff.append("\n");
        return buff.toString();
    } // end toString

} // end
