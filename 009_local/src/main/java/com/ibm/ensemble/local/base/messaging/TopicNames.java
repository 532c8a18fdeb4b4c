package com.ibm.ensemble.local.base.messaging;

/**
 * The in-house JMS topics. The completion topic tells that base start-up has finished, the object
 * topic carries changes to pools, hosts and virtual servers, and the advise topic carries advice.
 */
public enum TopicNames
{
    Completion_Topic,
    Object_Topic,
    Advise_Topic
}
