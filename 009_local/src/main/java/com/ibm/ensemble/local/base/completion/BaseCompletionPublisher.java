/*
 * Wraps a job context and its plan execution result into one ObjectMessage and publishes it on the
 * completion topic registered in BaseInitialization. The context becomes the message body and the
 * result rides as the "PLAN_EXECUTION_RESULT" object property, the same name
 * BaseCompletionOnMessage.handleEvent reads back. Failures setting the property or publishing are
 * reported through BaseUtils.errorOccured at SEVERE, carrying the job context and the
 * "BASE_EXCEPTION_PUB_COMPLETION_TEXT" message key.
 */
package com.ibm.ensemble.local.base.completion;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.JMSRegisteredRequest;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.ObjectMessage;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;

/**
 *  Publishes job completions on the completion topic.
**/
public class BaseCompletionPublisher
{          
  private static final String COPYRIGHT = 
    "\n\nLicensed Materials - Property of Examplesoft" +
    "\nProgram License Number: L-LHIH-7RRKU8" +
    "\n(C) Copyright Examplesoft Inc. 2009, 2013. All Rights Reserved." +
    "\nUS Government Users Restricted Rights - Use, duplication or" +
    "\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n"; 
    
  private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" );
  private static final String CLASS = BaseCompletionPublisher.class.getName();

  
  /**
   *  This method is used to publish job completion to the JMS container.<p>
   * @param jobContext 
   * @param result 
   * @throws com.ibm.ensemble.local.base.common.LocalEnsembleException 
  **/
  public static void publishCompletion(IJobContext jobContext, PlanExecutionResult result)
    throws LocalEnsembleException
  {    
    final String METHOD = "publishCompletion()";
    if( LOGGER.isLoggable(Level.FINER))                      
      LOGGER.entering(CLASS, METHOD);
    
    // Tracing the job context is only done at FINEST and only when a context was passed in.
    if( LOGGER.isLoggable(Level.FINEST))
    {
      if (jobContext != null)
      {
        JobUtils.traceJobContext(jobContext, CLASS + "." + METHOD);
      }
    }
    
    // The context is cast to Serializable so it can be the object body; the listener side casts
    // the body back to IJobContext and takes the job from it.
    ObjectMessage objectMessage = new ObjectMessageImpl((Serializable) jobContext);
    
    try
    {
      // This property name must match the one the listener reads; a message without it makes the
      // listener build a failure result in its place.
      objectMessage.setObjectProperty("PLAN_EXECUTION_RESULT", result);
    }
    catch (JMSException e)
    {
      BaseUtils.errorOccured( LOGGER, CLASS + "." + METHOD,
                              Level.SEVERE, new LocalEnsembleException(e.toString()),
                              " Exception occured while trying to publish completion. ",
                              "BASE_EXCEPTION_PUB_COMPLETION_TEXT", jobContext);
    }
    
    // publish the object message to the container
    JMSRegisteredRequest jrr = BaseInitialization.getCompletionPublisherJRR();
    // A missing registration is reported as a severe error under the same message key as the other
    // publishing failures.
    if( jrr == null )
    {
      BaseUtils.errorOccured( LOGGER, CLASS + "." + METHOD,
                              Level.SEVERE, new LocalEnsembleException(" The LRTM base JMS publishing does not exist. "),
                              " Exception occured while trying to publish completion. ",
                              "BASE_EXCEPTION_PUB_COMPLETION_TEXT", jobContext);
    }
    TopicPublisher topicPublisher = jrr.getTopicPublisher();
    TopicSession topicSession = jrr.getTopicSession();
    
    // Publishing is skipped with no report when either the publisher or the session is absent; the
    // session is only checked here, not used to publish.
    if( topicPublisher != null && topicSession != null )
    {      
      try
      {                    
        if( LOGGER.isLoggable(Level.INFO))              
          LOGGER.log( Level.INFO, CLASS + "." + METHOD + "\n" +
                      " Publishing message. " + "\n" +
                      " objectMessage:      " + objectMessage );      
                
        topicPublisher.publish(objectMessage);
          
      }// end try().
      catch (JMSException e)
      {      
        // The JMS failure is wrapped with its cause kept, so the original stack is available to
        // the error report.
        BaseUtils.errorOccured( LOGGER, CLASS + "." + METHOD,
                                Level.SEVERE, new LocalEnsembleException(" The LRTM base JMS publishing does not exist. " + " exception:          " + e.toString(),e),
                                " Exception occured while trying to publish completion. ",
                                "BASE_EXCEPTION_PUB_COMPLETION_TEXT", jobContext);
      }                                
    }// end if( topicPublisher )
    
    if( LOGGER.isLoggable(Level.FINER))             
      LOGGER.exiting( CLASS, METHOD );
  }// end publishCompletion().

  
}// end class BaseCompletionPublisher.
