package com.ibm.ensemble.local.base.completion;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.plan.BasePlanUtils;
import com.ibm.ensemble.northboundbroker.result.PlanExecutionResult;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 *  This class implements the MessageListener interface and handles processing 
 *  of job completions.<p>
 * 
**/
public class BaseCompletionOnMessage implements MessageListener
{           
/**
 * Not read anywhere in this class; it only keeps the notice text in the class.
 */
private static final String COPYRIGHT = 
  "\n\nLicensed Materials - Property of Examplesoft" +
  "\nProgram License Number: L-LHIH-7RRKU8" +
  "\n(C) Copyright Examplesoft Inc. 2009, 2013. All Rights Reserved." +
  "\nUS Government Users Restricted Rights - Use, duplication or" +
  "\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc.\n\n"; 
  
  private static final Logger LOGGER = Logger.getLogger( "com.ibm.ensemble.local.base" );
  private static final String CLASS = BaseCompletionOnMessage.class.getName();

  
  /**
   *  onMessage() is the JMS callback for a job completion message. It passes
   *  the message on to handleEvent() and logs any exception.<p>
   *  
   *  The input to this call is:<br>
   *  Message message - Contains the job's properties and the Base Job 
   *  Management service IJob Context that contains the IJob.<p>
   *  
   *  @see javax.jms.MessageListener#onMessage(javax.jms.Message)
   *  
   * @param message - A JMS Message.
  **/
  @Override
  public void onMessage(Message message)
  {
    final String METHOD = "onMessage()";
    // The trace text, including message.toString(), is built only when FINER is on.
    if( LOGGER.isLoggable(Level.FINER))                           
      LOGGER.entering( CLASS, METHOD, new Object[]{ "\n message:            " + message.toString() } );       

    // handleEvent() catches its own exceptions inside its try block. This guard catches whatever
    // still escapes, so nothing is thrown out of the JMS onMessage() callback.
    try
    {
      handleEvent( message );
    }
    catch(Exception e)
    {                  
      if( LOGGER.isLoggable(Level.SEVERE) )
        ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, LOGGER);
    }

    if( LOGGER.isLoggable(Level.FINER))                           
      LOGGER.exiting( CLASS, METHOD );
  }// end onMessage().


  /**
   *  handleEvent() processes the completion of the job carried in the message.
   *  If the message holds no PlanExecutionResult, one is built from an
   *  exception and processed instead.<p>
   *  
   *  The input to this call is:<br>
   *  Message message - Contains the job's properties and the Base Job 
   *  Management service IJob Context that contains the IJob.<p>
   *  
   * @param message - A JMS Message.
  **/
  public void handleEvent(Message message)
  {
    final String METHOD = "handleEvent()";
    if( LOGGER.isLoggable(Level.FINER))              
      LOGGER.entering( CLASS, METHOD, new Object[]{ "\n message:            " + message.toString() } );       

    try
    {
      // The job is supplied via a context object in the message.
      ObjectMessage objectMessage = (ObjectMessage) message;
      
      // The cast to ObjectMessageImpl applies only when INFO is loggable. Any other ObjectMessage
      // then throws ClassCastException here, which the catch below logs, and no completion is
      // processed.
      if( LOGGER.isLoggable(Level.INFO))              
        LOGGER.log( Level.INFO, CLASS + "." + METHOD + "\n" +
                    " objectMessage:      " + ((ObjectMessageImpl)objectMessage).propertiesToString() );      
        
      // The body must be the IJobContext that BaseCompletionPublisher places in the message.
      IJobContext jobContext = (IJobContext) objectMessage.getObject();        
      IJob job = jobContext.getJob();
      
    	// associate the current thread with the job
      JobServiceImpl.getInstance().setThreadInJob( job );
      
      // The property name must match the one set in BaseCompletionPublisher. Otherwise every
      // message takes the failure branch below.
      PlanExecutionResult per = (PlanExecutionResult) objectMessage.getObjectProperty("PLAN_EXECUTION_RESULT");      
      if (per != null)
      {
        String actionId = (String) job.getProperty( IJob.Property.ACTION_ID );
        BaseCompletion.processCompletion(job, per, actionId);
      }
      else
      {
        // A missing result still completes the job. The result is built from this exception, so
        // every message whose context could be read gets a completion.
        LocalEnsembleException lee = new LocalEnsembleException(" No PlanExecutionResult found. " );
        per = BasePlanUtils.buildPlanExecutionResult( jobContext, lee );
        String actionId = (String) job.getProperty( IJob.Property.ACTION_ID );
        BaseCompletion.processCompletion(job, per, actionId);
        
        // This is logged only after processCompletion() returns. If processing throws, this log is
        // skipped and the catch below logs that exception instead.
        if( LOGGER.isLoggable(Level.SEVERE) )
          ErrorLog.logSevereMessage( " exception:          ".trim() + lee, lee, LOGGER);
      }      
    }
    catch(Exception e)
    {                  
      // This covers a wrong message type, a missing job or context, and failures in
      // processCompletion(). All are logged and none is rethrown.
      if( LOGGER.isLoggable(Level.SEVERE) )
        ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, LOGGER);
    }

    if( LOGGER.isLoggable(Level.FINER))           
      LOGGER.exiting( CLASS, METHOD );
  }// end handleEvent().

  
  /**
   * toString() method is provided for this class in order to dump the content of the object <p>
   * <br>
   * The BaseCompletionOnMessage toString method is provided for this class in order to dump <br>
   * the content of the object.<br>
   * 
   */
  @Override
  public String toString()
  {
    // Fixed text only; the listener has no state to dump.
    StringBuffer buff = new StringBuffer(200);
    
    buff.append( "\n>>> start BaseCompletionOnMessage" );
    
    buff.append( "\n BaseCompletionOnMessage is used implement the MessageListener interface to handle job completion processing. " );
    
    buff.append( "\n<<< end BaseCompletionOnMessage" );
    buff.append( "\n" );
    
    return buff.toString();
  }// end toString().
  
  
}// end class BaseCompletionOnMessage.
