/*
 * Publishes a change notice for one object on a JMS topic. The caller's job context becomes the
 * body of an ObjectMessageImpl. The function, object name, object ID and ensemble become string
 * properties on the message. The topic publisher and session come from the JMSRegisteredRequest
 * held by BaseInitialization, so that setup must already exist for a message to be sent; otherwise
 * the call only logs and returns.
 */
package com.ibm.ensemble.local.base.object;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.JMSRegisteredRequest;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

public class BaseObjectPublisher {

    private static final String COPYRIGHT = 
            "\n\nLicensed Materials - Property of Example Vendor\n" +
            "Program License Number: L-LHIH-7RRKU8\n" +
            "(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n" +
            "US Government Users Restricted Rights - Use, duplication or\n" +
            "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n" ;
    /**
     * Uses the same logger name as BaseObjectUtils and OVFBean, so one level setting controls
     * tracing for all three.
     */
    private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" ) ;
    private static final String CLASS = BaseObjectPublisher.class.getName() ;

    public static void publishObjectTopic( String functionId, String affectedObject, String affectedObjectId , String ensembleId, String propertyName, IJobContext jobContext) throws LocalEnsembleException
    {

        // Arguments are traced only at FINER, and ensembleId is not part of the entry trace.
        if ( LOGGER.isLoggable( Level.FINER ) ) LOGGER.entering( CLASS, "publishObjectTopic()", new Object[] { "\n functionId:         " + functionId,
                                                                                                            "\n affectedObject:     " + affectedObject,
                                                                                                            "\n affectedObjectID:   " + affectedObjectId,
                                                                                                            "\n property:           " + propertyName  } );

        if ( LOGGER.isLoggable( Level.FINEST ) && ( jobContext != null ) ) JobUtils.traceJobContext( jobContext, CLASS + "." + "publishObjectTopic()" ) ;

        // The job context travels as the message body, so at run time it must implement
        // Serializable or this cast throws ClassCastException; a null context passes the cast.
        ObjectMessage objectMessage =  new ObjectMessageImpl( (Serializable)jobContext ) ;

        try
        {
            objectMessage.setStringProperty( "FUNCTION_ID", functionId );
            objectMessage.setStringProperty( "OBJECT_NAME_ID", affectedObject ) ;
            objectMessage.setStringProperty( "OBJECT_ID",  affectedObjectId ) ;
            objectMessage.setStringProperty( "ENSEMBLE",  ensembleId ) ;
            
            // When no property name is given, PROPERTY_ID is left off the message rather than set
            // to null.
            if ( propertyName != null ) objectMessage.setStringProperty( "PROPERTY_ID", propertyName ) ;
        }
        catch (JMSException e)
        {

            // A failure while setting a property is reported through BaseUtils.errorOccured under
            // the BASE_EXCEPTION_PUB_OBJTOPIC_TEXT key, together with the job context.
            BaseUtils.errorOccured( LOGGER, CLASS + "." + "publishObjectTopic()", Level.SEVERE, new LocalEnsembleException( e.toString() ), " Exception occured while tring to publish to the object topic. ", "BASE_EXCEPTION_PUB_OBJTOPIC_TEXT", jobContext ) ;

        }

       // A null request means the base JMS publishing was never set up, so nothing is sent; the
       // INFO line below is written only when a job context was given.
       JMSRegisteredRequest jrr  = BaseInitialization.getObjectPublisherJRR() ;
            
       if ( jrr == null  )
       {
          
           if ( LOGGER.isLoggable( Level.INFO ) && ( jobContext != null ) )
             LOGGER.log( Level.INFO,  CLASS + "." + "publishObjectTopic()" + " The LRTM base JMS publishing does not exist. " ) ;
         
       }
       else
       {
           
           TopicPublisher topicPublisher = jrr.getTopicPublisher() ;
           TopicSession  topicSession    = jrr.getTopicSession() ;

           // Both the publisher and the session must be present; if either is null, the message is
           // dropped without any log entry.
           if ( ( topicPublisher != null ) && ( topicSession != null ) )
           {
               try
               {
                
                   if ( LOGGER.isLoggable( Level.INFO ) )
                   {
                       LOGGER.log( Level.INFO, CLASS + "." + "publishObjectTopic()" +
                                               "\n" +  " Publishing message. " +
                                               "\n" + " objectMessage:      " +  objectMessage ) ;
                  
                   }
               
                   // The publisher's own topic and its default delivery mode, priority and time to
                   // live are used.
                   topicPublisher.publish( objectMessage);
               }
               catch (JMSException e)
               {
               
                   // Unlike the earlier catch, this one keeps the JMSException as the cause, so
                   // its stack trace survives in the reported LocalEnsembleException.
                   BaseUtils.errorOccured( LOGGER, CLASS + "." + "publishObjectTopic()", Level.SEVERE, new LocalEnsembleException( " The LRTM base JMS publishing does not exist.  exception:          " + e.toString(), e ), " Exception occured while tring to publish to the object topic. ", "BASE_EXCEPTION_PUB_OBJTOPIC_TEXT", jobContext ) ;
        
               }

           }

       } 
       
       if ( LOGGER.isLoggable( Level.FINER ) ) LOGGER.exiting( CLASS, "publishObjectTopic()" ) ;

    }

}
