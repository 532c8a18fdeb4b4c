/*
 * Receives JMS messages whose object payload is a job context, keeps only optimization advise
 * requests and hands each such job to OMAdviseProcessing.handleAdviseRequest. onMessage is the
 * listener entry point: it checks system-pool entitlement and only then calls handleEvent.
 * handleEvent unpacks the ObjectMessage, passes the job to JobServiceImpl, reads the function and
 * action ids and rechecks entitlement before dispatching. Each method wraps its work in a catch of
 * Exception, so failures are written as severe entries through ErrorLog rather than thrown back to
 * the messaging provider.
 */
package com.ibm.ensemble.local.om.advise;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.jobs.JobUtils;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import static java.util.logging.Level.INFO;
import static java.util.logging.Level.SEVERE;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * Handle a job to perform optimization processing.
 */
public class OMAdviseOnMessage implements MessageListener {

    // *****************************************************************************
    // *  CONSTANTS
    // *****************************************************************************
    /** Copyright statement. */
    private static final String COPYRIGHT = 
        "\n\nLicensed Materials - Property of IBM\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

 
    // *****************************************************************************
    // *****************************************************************************
    // *  MEMBER METHODS
    // *****************************************************************************
    // *****************************************************************************


    // *****************************************************************************
    // *****************************************************************************
    // *  Interface -- MessageListener
    // *****************************************************************************
    // *****************************************************************************

    /**
     * onMessage
     * Handle a new message.
     * This is the interface 'javax.jms.MessageListener' for the method onMessage.
     *
     * See the javadoc for javax.jms.MessageListener for information about JMSException.
     *
     * @param  message        object with message
     */
     @Override
     public void onMessage(Message message) {
        // *****************************************************************************
        // * tracing and logging
        // *****************************************************************************
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "onMessage()", 
                new Object [] { 
                    "\n message:            " + message.toString() });

       // Anything thrown by the entitlement check or escaping handleEvent is caught below and
       // logged, so a failure does not propagate out of the listener call.
       try {

           // *****************************************************************************
           // * if the product is licensed, handle the event
           // *****************************************************************************
           if (! LicenseInfo.isEntitledToSystemPools(true) ) {
                // When entitlement fails, the message is dropped after an INFO note and
                // handleEvent is never reached, so nothing here completes or answers the job.
                if (LOGGER.isLoggable(INFO))
                    LOGGER.log(INFO, CLASS + "." + "onMessage()" + "\n" +
                               " License has expired");
           }
           else {
               // handleEvent is public and does its own casting, null checks and logging, and it
               // repeats the entitlement check for callers that reach it directly.
               handleEvent(message);
           }

       } catch (Exception e) {
           // The logged text is the trimmed label followed by the exception's toString, with the
           // exception passed alongside; nothing is logged when SEVERE is disabled on this logger.
           if (LOGGER.isLoggable(SEVERE))
               ErrorLog.logSevereMessage(
                   " exception:          ".trim() + e, e, LOGGER);
       }

       // The exit trace runs after the licensed branch, the unlicensed branch and a caught
       // exception alike.
       if (LOGGER.isLoggable(Level.FINER))
           LOGGER.exiting(CLASS, "onMessage()", 
               "\n message:            " + message.toString());
    }

   
    /**
     * handleEvent
     * Called by onMessage to handle the new message.
     *
     * @param  message      object with message 
     */
    public void handleEvent(Message message) {
        // *****************************************************************************
        // * tracing and logging
        // *****************************************************************************
        if (LOGGER.isLoggable(Level.FINER))
            LOGGER.entering(CLASS, "handleEvent()", 
                new Object [] { 
                    "\n message:            " + message.toString() });

       // A ClassCastException from the casts below, or anything thrown by the job service or the
       // advise processing, lands in the catch at the end of this method.
       try {
           ObjectMessage objectMessage = (ObjectMessage) message;
            // The properties dump casts to the package's ObjectMessageImpl, so at INFO level a
            // message from another ObjectMessage implementation fails here even though the cast
            // above succeeded.
            if (LOGGER.isLoggable(INFO))
                LOGGER.log(INFO, CLASS + "." + "onMessage()" + "\n" +
                           " objectMessage:      " + 
                           ((ObjectMessageImpl) objectMessage).propertiesToString() );
           // The carried object must be an IJobContext; a null object takes the severe branch at
           // the end instead of throwing.
           IJobContext jobContext = (IJobContext) objectMessage.getObject();
           if (jobContext != null) {
               IJob job = jobContext.getJob();
               if (job != null) {
                  
                   // This runs for every job that has a context, including jobs filtered out below
                   // as not being optimization requests.
                   JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
                  
                   // *****************************************************************************
                   // * check if the function id and action id are the ones that optimization is 
                   // * interested in and handle the message 
                   // *****************************************************************************  
                   String functionId = (String)
                       job.getProperty(IJob.Property.FUNCTION_ID);
                   // Both ids are job properties cast to String; a property of another type throws
                   // ClassCastException, which the catch at the end logs.
                   String actionId = (String)
                       job.getProperty(IJob.Property.ACTION_ID);
                                        
                   // Only functionId ADVISE_REQUEST together with actionId OPTIMIZATION is
                   // handled; for example ADVISE_REQUEST with any other action falls to the INFO
                   // note below. The null checks come first so a missing id never reaches equals.
                   if ((functionId != null) && (actionId != null) &&
                       (functionId.equals("ADVISE_REQUEST"))
                       && 
                       (actionId.equals("OPTIMIZATION"))) {
                       // *****************************************************************************
                       // * trace the job context 
                       // *****************************************************************************
                       if ((LOGGER.isLoggable(INFO)) && (jobContext != null)) 
                           JobUtils.traceJobContext(
                               jobContext, 
                               CLASS + "." + "onMessage()");
                      
                       // *****************************************************************************
                       // * if the product is licensed, handle the event
                       // *****************************************************************************
                       if (! LicenseInfo.isEntitledToSystemPools(true) ) {
                            // This log is not guarded by isLoggable, and the return leaves before
                            // the FINER exit trace at the end of the method.
                            LOGGER.log(INFO, CLASS + "." + "onMessage()" + "\n" +
                                       " License has expired");
                            return;
                       }
                      
                       // *****************************************************************************
                       // * handle the advise request for optimization 
                       // *****************************************************************************
                       OMAdviseProcessing.handleAdviseRequest(job);
                   }
                   else {
                       // Requests for other functions or actions are only noted at INFO, with both
                       // ids, and are not treated as errors.
                       if (LOGGER.isLoggable(INFO))
                           LOGGER.log(INFO, CLASS + "." + "onMessage()" + "\n" +
                                      " Advise request is not for Optimization Management. " + "\n" +
                                      " functionId:         " + functionId + "\n" +
                                      " actionId:           " + actionId);
                   } 
               }
               else {
                   // A context without a job is logged as severe and otherwise ignored.
                   if (LOGGER.isLoggable(SEVERE))
                       ErrorLog.logSevereMessage(
                           " No job exists. ".trim(), null, LOGGER);                   
               }      
           }
           else {
               if (LOGGER.isLoggable(SEVERE))
                   ErrorLog.logSevereMessage(
                       " No job context provided. ".trim(), null, LOGGER);                   
           }
      
       } catch (Exception e) {
           // LocalEnsembleException from the advise processing, and runtime exceptions it does not
           // catch itself, end here, so the job's state then depends on how far that processing
           // got before throwing.
           if (LOGGER.isLoggable(SEVERE))
               ErrorLog.logSevereMessage(
                   " exception:          ".trim() + e, e, LOGGER);
       }

       if (LOGGER.isLoggable(Level.FINER))
           LOGGER.exiting(CLASS, "handleEvent()");
     }

   
    // *****************************************************************************
    // *****************************************************************************
    // *  Interface -- Object
    // *****************************************************************************
    // *****************************************************************************

    /**
     * toString
     * Return a representation of as a string.
     * This is the interface 'java.lang.Object' for the method toString.
     *
     * @return  string with OMAdviseOnMessage 
     */
    @Override
    public String toString ( ) {
 
        // The text is fixed because the class holds no instance state; 200 is only the initial
        // buffer capacity.
        StringBuffer buff = new StringBuffer(200);

        buff.append("\n>>> start " + "OMAdviseOnMessage" );
        buff.append("\n OMAdviseOnMessage is used to implement the MessageListener interface" +
                    " to handle advise processing for optimization.");
        buff.append("\n<<< end "   + "OMAdviseOnMessage" );
        buff.append("\n");

        return buff.toString();
    }



   // *****************************************************************************
   // *****************************************************************************
   // * PRIVATE FIELDS
   // *****************************************************************************
   // *****************************************************************************
    private static final Logger LOGGER = 
        Logger.getLogger("com.ibm.ensemble.local.om");
    /**
     * CLASS is the fully qualified class name, used as the source class in entering and exiting
     * traces and as the prefix of INFO messages. LOGGER above is looked up under the same name as
     * in OMAdviseProcessing, so one level setting governs tracing in both.
     */
    private static final String CLASS  = OMAdviseOnMessage.class.getName();
    

}
