package com.ibm.ensemble.local.am.object;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * AMObjectOnMessage implements the MessageListener interface to handle an changes in LRTM objects.
 * The changes can be object create, object delete or object property change. 
 * Determination is made to see if any of changes affects availability management processing.
 */
public class AMObjectOnMessage implements MessageListener
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
                                           "Program License Number: L-LHIH-7RRKU8\n" +
                                           "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
                                           "US Government Users Restricted Rights - Use, duplication or\n" +
                                           "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

  // Logger for the log and trace messages.
  private final static Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");

  private final static String CLASS = AMObjectOnMessage.class.getName();


  /**
   * This method is part of the MessageListener interface.  
   * The MessageListener object implements this method. This class handles processing for message.
   *
   * @param message object change message
   */
  @Override
  public void onMessage(Message message)
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      // This call runs outside the try, so a null message throws here when FINER tracing is on.
      LOGGER.entering(CLASS, "onMessage()",
                     new Object[]{"\n message:            " + message.toString()});
    } // end if .

    try 
    {
      // Without entitlement the event is dropped, not deferred; only an INFO line records it.
      if (LicenseInfo.isEntitledToSystemPools(true))
      {
        handleEvent(message); // see if an availability management object change event
      }
      else if (LOGGER.isLoggable(Level.INFO))
      {
        LOGGER.log(Level.INFO, new StringBuilder()
        .append(CLASS).append(".").append("onMessage()")
          .append("\n").append(" License has expired").toString());          
      } // end if .
    }
    catch (Exception exception)
    {
      if (LOGGER.isLoggable(Level.SEVERE))
      {
        final String errMessage = (" exception:          ").trim() + exception;
        ErrorLog.logSevereMessage(errMessage, exception, LOGGER);
      } // end if .
    } // end try.
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASS, "onMessage()");
    } // end if .
  } // end onMessage()


  /**
   * Determines if object change is of interest to the availability management component.
   *
   * @param  message object change message.
   */
  public void handleEvent(Message message)
  {
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(CLASS, "handleEvent()",
                     new Object[]{"\n message:            " + message.toString()});
    } // end if .
      
    IJobContext jobContext = null;
    try
    {
      // A message that is not an ObjectMessage throws a ClassCastException, which reaches the
      // outer catch.
      ObjectMessage objectMessage = (ObjectMessage)message;
      
      if (LOGGER.isLoggable(Level.INFO))
      {
        LOGGER.log(Level.INFO, new StringBuilder()
        .append(CLASS).append(".").append("handleEvent()")
        .append("\n").append(" objectMessage:      ").append(((ObjectMessageImpl)objectMessage).propertiesToString()).toString());
      } // end if .
      
      try
      {
        // A null payload is accepted and jobContext stays null for the handlers. A payload that is
        // not an IJobContext throws a ClassCastException, which goes to the outer catch, not the
        // JMSException branch.
        jobContext = (IJobContext)objectMessage.getObject();
        if (jobContext != null)
        {
          JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob()); // track the job on this thread.
        }
      }
      catch (JMSException exception)
      {
        if (LOGGER.isLoggable(Level.SEVERE))
        {
          final String errMessage = (" exception:          ").trim() + exception;
          ErrorLog.logSevereMessage(errMessage, exception, LOGGER);
        } // end if .
        if (LOGGER.isLoggable(Level.FINER))
        {
          LOGGER.exiting(CLASS, "handleEvent()");
        } // end if .
        return;
      }

      // Both FUNCTION_ID and OBJECT_NAME_ID are required; if either is missing, the message is
      // dropped with a SEVERE log.
      String functionId = objectMessage.getStringProperty("FUNCTION_ID");
      if (functionId == null)
      {
        if (LOGGER.isLoggable(Level.SEVERE))
        {
          final String errMessage = (" No function ID. ").trim();
          ErrorLog.logSevereMessage(errMessage, null, LOGGER);
        } // end if .
        if (LOGGER.isLoggable(Level.FINER))
        {
          LOGGER.exiting(CLASS, "handleEvent()");
        } // end if .
        return;
      } // end if .
        
      String objectNameId = objectMessage.getStringProperty("OBJECT_NAME_ID");
      if (objectNameId == null)
      {
        if (LOGGER.isLoggable(Level.SEVERE))
        {
          final String errMessage = (" No object name ID. ").trim();
          ErrorLog.logSevereMessage(errMessage, null, LOGGER);
        } // end if .
        if (LOGGER.isLoggable(Level.FINER))
        {
          LOGGER.exiting(CLASS, "handleEvent()");
        } // end if .
        return;
      } // end if .

      // Exact, case-sensitive dispatch. CREATED and DELETED apply only to MEMBER, PROPERTY_CHANGED
      // applies to MEMBER or VSC, and any other combination is ignored without a log.
      if (functionId.equals("CREATED") && (objectNameId.equals("MEMBER")))
      {
        AMObjectProcessing.addMember(objectMessage, jobContext);
      }
      else if (functionId.equals("DELETED") && (objectNameId.equals("MEMBER")))
      {
        AMObjectProcessing.removeMember(objectMessage, jobContext);
      }
      else if (functionId.equals("PROPERTY_CHANGED"))
      {
        if (objectNameId.equals("MEMBER") || objectNameId.equals("VSC"))
        {
          AMObjectProcessing.propertyChanged(objectMessage, jobContext); 
        } // end if .
        
        // For a MEMBER property change, propertyChanged runs first, then destroyVSAfterRecovery on
        // the same message.
        if (objectNameId.equals("MEMBER"))
        {
          AMObjectProcessing.destroyVSAfterRecovery(objectMessage, jobContext);
        }
      }
    }
    catch (Exception exception)
    {
      // jobContext is null here if the failure happened before or while the payload was read, or
      // if the payload was null.
      BaseUtils.performActions (false, false, false, true, false,
                                                  jobContext, 
                                                  null, 
                                                  Level.SEVERE, CLASS, "handleEvent()");
      
      if (LOGGER.isLoggable(Level.SEVERE))
      {
        final String errMessage = (" exception:          ").trim() + exception;
        ErrorLog.logSevereMessage(errMessage, exception, LOGGER);
      } // end if .

    }
    if (LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASS, "handleEvent()");
    } // end if .
  } // end handleEvent()

    
  //===================================================================
  // methods inherited from java.lang.Object
  //===================================================================
  
  //-----
  /**
   * Returns a String that identifies the value of the object. 
   *
   * @return A string that describes this message listener, framed by start and end markers.
   */
  @Override
  public String toString()
  {
    StringBuffer buff;

    buff = new StringBuffer(200);
    buff.append("\n>>> start AMObjectOnMessage");
    buff.append("\n AMObjectOnMessage is used to implement the MessageListener interface to handle an changes in LRTM objects. The changes can be object create, object delete or object property change. " +
                "Determination is made to see if any of changes effect availability management processing. ");
    buff.append("\n<<< end AMObjectOnMessage");
    buff.append("\n");

    return buff.toString();

  } // end toString()

}

//
// end AMObjectOnMessage.java
//
