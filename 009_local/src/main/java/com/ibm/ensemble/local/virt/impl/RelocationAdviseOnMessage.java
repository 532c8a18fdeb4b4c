/*
 * Listens for JMS messages that carry a job context and cancels the evacuation tied to
 * relocation-request jobs. onMessage forwards to handleEvent only when the system-pool license
 * entitlement check passes; otherwise it logs the expired license at INFO level. handleEvent
 * unwraps the ObjectMessage and binds the current thread to the job. It then takes a source OID
 * from the job's member or virtual-server ID and passes it, with the job's stored plan result, to
 * RelocationServicesCancelEvac. Both methods log exceptions rather than rethrowing them.
 */
package com.ibm.ensemble.local.virt.impl;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobImpl;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.PlanResult;

import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * MessageListener that receives relocation request jobs and cancels the
 * related evacuation.
 */
public class RelocationAdviseOnMessage implements MessageListener{
  
  private static final String COPYRIGHT =
    "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8" +
    "\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted " +
    "Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
  
  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");
  private static final String CLASS  = RelocationAdviseOnMessage.class.getName();
  
  /**
   * Main entry point into RelocationAdviseOnMessage. The message is handled only
   * when the license entitles system pools.
   */
  @Override
  public void onMessage(Message message) {
    final String METHOD="onMessage()";    
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.entering( CLASS, METHOD, new Object[]{"\n message:            "+message.toString()}); }
    
    try {
      // Without entitlement the message is dropped after logging, and no cancellation happens.
      if(LicenseInfo.isEntitledToSystemPools(true)){
        handleEvent(message);
      }else{
        if(LOGGER.isLoggable(Level.INFO)) { LOGGER.log(Level.INFO, CLASS+"."+METHOD+"\n"+
            " License has expired" );
        }
      }
    }catch(Exception e) {
      // Exceptions from the license check or from handleEvent are logged with their stack trace
      // and not rethrown, so the listener returns normally.
      if(LOGGER.isLoggable(Level.SEVERE)){ 
        String stackTrace = BaseUtils.getStackTrace(e, 0);
        ErrorLog.logSevereMessage(" exception:          ".trim()+e+"  "+
            " stackTrace:         ".trim()+stackTrace, e, LOGGER); }
    }
    
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.exiting( CLASS, METHOD, " message:            "+message.toString()); }
  }//close onMessage()
  /**
   * Cancels the evacuation of a relocation request carried in the message's job context.
   * 
   * @param message ObjectMessage holding the job context of the request.
   */
  public void handleEvent(Message message){
    final String METHOD="handleEvent()";
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.entering( CLASS, METHOD, new Object[]{"\n message:            "+message.toString()}); }
    try{
      // A message that is not an ObjectMessage fails this cast. The ClassCastException is caught
      // below and logged, and no cancellation happens.
      ObjectMessage objectMessage = (ObjectMessage)message;
      if(LOGGER.isLoggable(Level.INFO)) { 
        LOGGER.log(Level.INFO, CLASS+"."+"onMessage()"+"\n"+
          " objectMessage:      "+((ObjectMessageImpl)objectMessage).propertiesToString() );
      }
      IJobContext jobContext = (IJobContext)objectMessage.getObject();
      if(jobContext!=null){
        IJob job = jobContext.getJob();
        // Associates the current thread with the job before the cancellation is run.
        JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
        String functionId = (String) job.getProperty(IJob.Property.FUNCTION_ID);
        // Jobs with any other function ID, or with none, are ignored without logging.
        if(functionId!=null && functionId.equals( "RELOCATION_REQUEST" )){
          String memberId = (String)job.getProperty( IJob.Property.MEMBER_ID );
          // Source OID precedence is MEMBER_ID, then VS_ID. For example, a MEMBER_ID of "1234"
          // gives 1234 whatever VS_ID holds. If both are null, the OID stays 0.
          long sourceOID=0L;
          if(memberId!=null){
            // A non-numeric ID makes Long.valueOf throw NumberFormatException; the catch below
            // logs it, and the cancellation is skipped.
            Long longMemberId = Long.valueOf(memberId);
            sourceOID = longMemberId;
          }else{
            String vsId = (String)job.getProperty( IJob.Property.VS_ID );
            if(vsId!=null){
              Long longVsId = Long.valueOf(vsId);
              sourceOID=longVsId;
            }else{
              // The host set is only logged here; on this path cancelEvacuation is called with
              // sourceOID still 0.
              Set<String> hostSet = (Set<String>)((JobImpl)job).getProperty(IJob.Property.MEMBER_ID_SET);
              if(LOGGER.isLoggable(Level.FINEST)){LOGGER.log(Level.FINEST, CLASS+"."+"onMessage()"+"\n"+
                  " hostSet:            "+hostSet );
              }
            }
          }
          
          // The plan result stored on the job under PLAN_COMPUTATION_RESULT_ID is passed to the
          // cancellation as it is.
          PlanResult planResult = (PlanResult)job.getProperty(IJob.Property.PLAN_COMPUTATION_RESULT_ID);
          
          RelocationServicesCancelEvac.cancelEvacuation(sourceOID, planResult);
        }
      }else{
        if(LOGGER.isLoggable(Level.SEVERE)){ ErrorLog.logSevereMessage(" No job context provided. ".trim(),
            null, LOGGER);  }
      }
    }catch( Exception e ){
      if(LOGGER.isLoggable(Level.SEVERE)){ ErrorLog.logSevereMessage(
        " exception:          ".trim()+e, e, LOGGER); }
    }
    if(LOGGER.isLoggable(Level.FINER)){ LOGGER.exiting( CLASS, METHOD ); }
  }//close handleEvent()
  
  /*
   * Provides a descriptive string representation of this object.
   * @return String containing a description of this object.
   */
  @Override
  public String toString(){
    // Returns a fixed description and reads no instance state.
    StringBuffer buff = new StringBuffer(200);
    buff.append("\n>>> start RelocationAdviseOnMessage");
    buff.append("\n RelocationAdviseOnMessage is used to implement the MessageListener ")
      .append("interface to handle relocation, remove host, enter maintenance mode time out request because ")
      .append("user did not response to the task soon enough. ");
    buff.append("\n<<< end RelocationAdviseOnMessage");    
    
    buff.append("\n");    
    return buff.toString();
  }
}
