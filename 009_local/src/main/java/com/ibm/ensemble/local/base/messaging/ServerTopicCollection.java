package com.ibm.ensemble.local.base.messaging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The server topics of this server, by topic name. A topic is made when its first subscriber
 * comes; a message sent to a topic that nobody has subscribed to finds no server topic.
 */
public class ServerTopicCollection
{
    private static final Map<String, ServerTopic> topics = new ConcurrentHashMap<String, ServerTopic>();

    /** The server topic of this name, or null when nobody has subscribed to it. */
    public static ServerTopic getServerTopic( String topicName )
    {
        return topicName == null ? null : topics.get(topicName);
    }

    /** The server topic of this name, made if it is not there yet. */
    public static ServerTopic getOrCreateServerTopic( String topicName )
    {
        ServerTopic topic = topics.get(topicName);
        if (topic == null)
        {
            topics.putIfAbsent(topicName, new ServerTopic(topicName));
            topic = topics.get(topicName);
        }
        return topic;
    }
}
