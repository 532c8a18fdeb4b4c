package com.ibm.ensemble.local.am.common;

import com.ibm.ensemble.local.am.advise.AMAdviseOnMessage;
import com.ibm.ensemble.local.am.definitions.AMIEventDefinitionUtils;
import com.ibm.ensemble.local.am.object.AMObjectOnMessage;
import com.ibm.ensemble.local.am.recovery.AMRegisterRecovery;
import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.JMSManager;
import com.ibm.ensemble.local.base.messaging.JMSRegisteredRequest;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.base.messaging.TopicNames;
import com.ibm.ensemble.local.data.impl.EnsembleImplUtils;
import com.ibm.ensemble.local.om.common.OMInitialization;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;

/**
 * This class when used with JMS subscribes the Availability Manager to the
 * Object_Topic and the Advise_Topic, and queues the initialization of the
 * managers on the dispatcher.
 */
public
class AMInitialization implements MessageListener 
{
  /***********************************************************************************************
  * This is the copyright string.
  **********************************************************************************************/
  private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Vendor\n" +
       "Program License Number: L-LHIH-7RRKU8\n" +
       "(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n" +
       "US Government Users Restricted Rights - Use, duplication or\n" +
       "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."+
       "\n\n";

  
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");
  private static final String CLASS  = AMInitialization.class.getName();

  /**
   * The listener for messages received on the Object_Topic.
   **/
  private static final AMObjectOnMessage amlcmli = new AMObjectOnMessage();
  /**
   * The listener for messages received on the Advise_Topic.
   **/
  private static final AMAdviseOnMessage amal = new AMAdviseOnMessage();
  
  /**
   *  The JMS registered request for the Object Topic
   **/
  private static transient
  JMSRegisteredRequest objectJRR = null;
  
  /**
   *  The JMS registered request for the Advise Topic
   **/
  private static transient
  JMSRegisteredRequest adviseJRR = null;
  
  /**
   * When true, initializeManagers still builds the dispatch element but never queues it.
   */
  private static boolean simulation = false;
  
  public
  AMInitialization()
  {
    super();
    
  } // end public AMInitialization()
  
  /************************************************************************************************
   * Initializes the event definitions, the topic subscriptions, the recovery event
   * filter and the managers when the activation message arrives.
   ***********************************************************************************************/
	@Override
  public void onMessage(Message message) {

    if(LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.entering(
          CLASS,"onMessage()",new Object[]{
              "\n message:            ",message});
    }
    // The steps run in a fixed order: event definitions, the two subscriptions, the recovery
    // filter, compliance, then the managers. An exception in any step except compliance skips the
    // rest, including initializeManagers, and is logged as severe instead of being thrown to the
    // JMS provider.
    try
    {
      if(! BaseInitialization.isBaseInitializationComplete() ) 
      {
        // Only called while base initialization is not yet complete.
        BaseUtils.checkBaseInitializationDone(CLASS,12);
      }
      
      AMIEventDefinitionUtils.getInstance().initialize();
  
      initializeObjectObservation();
  
      initializeAdviseSubscription();   
      
      AMRegisterRecovery.eventFilter();     
      
      //---------------------------------------------
      // For each known event, check for compliance.
      //---------------------------------------------
      
      try
      {
        // A compliance failure is logged at FINEST only and does not stop the managers from being
        // initialized.
        EnsembleImplUtils.checkCompliance(null);
      }catch(Exception e) 
      {
        if(LOGGER.isLoggable(Level.FINEST))LOGGER.log(Level.FINEST,
          CLASS+"."+"onMessage()"+"\n"+
          " exception:          "+e,e);
      }
  
      initializeManagers();    
    }catch(Exception e)
    {
      if(LOGGER.isLoggable(Level.SEVERE)) 
      {
        ErrorLog.logSevereMessage(
          (" Availability Management has not initialized properly.".trim() + "  "+ 
          " exception:          ".trim()+e),e,LOGGER);   
      }
    }
    
    if(LOGGER.isLoggable(Level.FINER))
    {
      LOGGER.exiting(CLASS,"onMessage()");
    }
  } // end onMessage()
	

  
  /**
   * This method subscribes the object listener to the Object_Topic and
   * starts the delivery of its messages.
   * @throws LocalEnsembleException 
   */
  public static void initializeObjectObservation()
  throws LocalEnsembleException
  {
   
    if(LOGGER.isLoggable(Level.FINER))LOGGER.entering(
        CLASS,"initializeObjectObservation()");
     
    // A call while objectJRR is held keeps that subscription.
    if (objectJRR != null)
    {
      return;
    }
    TopicConnection topicConnection = null;
    try
    {
      TopicConnectionFactory topicConnectionFactory = null;
      TopicSession topicSession = null;
      Topic topic = null;
      String messageSelector = null;
      TopicSubscriber topicSubscriber = null;
      
      // Each subscription opens its own connection and a non-transacted, auto-acknowledge session,
      // so the two topics can be closed independently in cleanUp.
      topicConnectionFactory = JMSManager.createTopicConnectionFactory("JMS_FACTORY");
      topicConnection = topicConnectionFactory.createTopicConnection();
      topicSession = topicConnection.
          createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
      
      topic=topicSession.createTopic(TopicNames.Object_Topic.toString());
      
      // A null selector delivers every message on the topic, and noLocal false also delivers
      // messages published on this same connection.
      topicSubscriber=topicSession.createSubscriber(topic,messageSelector,false);
  
      // The listener and the registration are in place before start, since JMS delivers nothing to
      // the subscriber until the connection is started.
      topicSubscriber.setMessageListener(amlcmli);
      
      // The registration keeps the connection so that cleanUp can close it later.
      objectJRR = new JMSRegisteredRequest(topicConnection,topicSession,topicSubscriber);
  
      // start delivery of messages for our subscriber object
      topicConnection.start();
  
    } // end of try 
    
    catch (JMSException e) 
    {
      closeOnFailure(topicConnection, "initializeObjectObservation()");
      objectJRR = null;
      // JMS failures are wrapped in a LocalEnsembleException and passed to errorOccured with
      // SEVERE level. In that case objectJRR is left null.
      BaseUtils.errorOccured(LOGGER, 
        CLASS+"."+"initializeObjectObservation()",
        Level.SEVERE,new LocalEnsembleException(" exception:          "+e));    
      
    }

    if(LOGGER.isLoggable(Level.FINER))
    {
      String result = "\n objectJRR:          "+objectJRR.toString();
      LOGGER.exiting(CLASS,"initializeObjectObservation()",result);
    }
    
  } // end public void initializeObjectObservation()
  
  
  /**
   * This method subscribes the advise listener to the Advise_Topic and
   * starts the delivery of its messages.
   * @throws LocalEnsembleException 
   */
  public static void initializeAdviseSubscription()
  throws LocalEnsembleException
  {
   
    if(LOGGER.isLoggable(Level.FINER))LOGGER.entering(
        CLASS,"initializeAdviseSubscription()");
     
    // A call while adviseJRR is held keeps that subscription.
    if (adviseJRR != null)
    {
      return;
    }
    TopicConnection topicConnection = null;
    try
    {
      TopicConnectionFactory topicConnectionFactory = null;
      TopicSession topicSession = null;
      Topic topic = null;
      String messageSelector = null;
      TopicSubscriber topicSubscriber = null;
      
      // This uses the same pattern as initializeObjectObservation but with its own connection, the
      // Advise_Topic and the advise listener.
      topicConnectionFactory = JMSManager.createTopicConnectionFactory("JMS_FACTORY");
      topicConnection = topicConnectionFactory.createTopicConnection();
      topicSession = topicConnection.
          createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
      
      topic=topicSession.createTopic(TopicNames.Advise_Topic.toString());
      
      topicSubscriber=topicSession.createSubscriber(topic,messageSelector,false);
  
      topicSubscriber.setMessageListener(amal);
      
      adviseJRR = new JMSRegisteredRequest(topicConnection,topicSession,topicSubscriber);
  
      // start delivery of messages for our subscriber object
      topicConnection.start();
  
    } // end of try 
    
    catch (JMSException e) 
    {
      closeOnFailure(topicConnection, "initializeAdviseSubscription()");
      adviseJRR = null;
      BaseUtils.errorOccured(LOGGER, 
        CLASS+"."+"initializeAdviseSubscription()",
        Level.SEVERE,new LocalEnsembleException(" exception:          "+e));    
      
    }

    if(LOGGER.isLoggable(Level.FINER))
    {
      String result = "\n adviseJRR:          "+adviseJRR.toString();
      LOGGER.exiting(CLASS,"initializeAdviseSubscription()"+result);
    }
  } // end public void initializeAdviseSubscription()
  
  /**************************************************************************************
   * This method queues the initialization of the managers (checkAllServices) on
   * the dispatcher, unless running in simulation mode.
   * @throws LocalEnsembleException 
   **************************************************************************************/

  public static void initializeManagers()
  throws LocalEnsembleException
  {
    
    if(LOGGER.isLoggable(Level.FINER))LOGGER.entering(
        CLASS,"initializeManagers()");
    
    try
    {
      OMInitialization elementListener = new OMInitialization();
      
      ObjectMessageImpl message = null;
      // The message carries no payload. Its only content is the DISPATCHING_METHOD string property
      // set below.
      message = new ObjectMessageImpl(null);
      
      Element element = new Element(elementListener,message);
      
      message.setStringProperty("DISPATCHING_METHOD",
          "AMInitialization.checkAllServices()");
      
      // The element and processor are built even in simulation mode. Only queuing them on the
      // dispatcher depends on the flag.
      ElementProcessor process = new ElementProcessor(element,LOGGER);
 
      // enter the element onto the dispatchers queue 
      if(! simulation )
      {
        Dispatcher.getInstance().dispatcher(4, process); // dispatcher of 4

      }

    } // end try
    catch (Exception e) 
    {
      BaseUtils.errorOccured(LOGGER, 
        CLASS+"."+"initializeManagers()",Level.SEVERE,new LocalEnsembleException(
            " exception:          "+e,e));

    }
    
    if(LOGGER.isLoggable(Level.FINER))LOGGER.exiting(
        CLASS,"initializeManagers()");
  } // end public void initializeManagers()
  
  
  /**
   * Closes the connection that a failed subscription opened, if any. A close failure is logged
   * at INFO under the caller's method name.
   */
  private static void closeOnFailure(TopicConnection topicConnection, String methodName)
  {
    if (topicConnection != null)
    {
      try
      {
        topicConnection.close();
      }
      catch (JMSException ce)
      {
        if(LOGGER.isLoggable(Level.INFO))LOGGER.log(Level.INFO, 
              CLASS+"."+methodName+"\n"+
              " exception:          "+ce,ce);
      }
    }
  }
  
	/**********************************************************************************************
	* This is a cleanup of necessary resources are cleaned up to be released
	* back to the heap, primarily the connections are closed, killing the
	* listeners.
	**********************************************************************************************/

	public static void cleanUp() 
	{
	  
	  if(LOGGER.isLoggable(Level.FINER))LOGGER.entering(
        CLASS, "cleanUp()");
	  
	  // The advise connection is closed before the object connection. Closing a JMS connection
	  // also closes its sessions and subscribers, which stops delivery to the listeners.
	  if (adviseJRR !=null)
	  {
	    // getting the advise topic connection
	    TopicConnection topicConnection = null;
	    try
	    {
	        topicConnection = adviseJRR.getTopicConnection();
	        if (topicConnection !=null)
	        {
	          topicConnection.close();
	        }
	        topicConnection = null;
	    } // end try
	    catch (javax.jms.JMSException e) 
	    {
	      // A close failure is logged at INFO only, and the registration is cleared anyway, so a
	      // later call skips it.
	      if(LOGGER.isLoggable(Level.INFO))LOGGER.log(Level.INFO, 
	            CLASS+"."+"cleanUp()"+"\n"+
	            " exception:          "+e,e);
	    }
	    adviseJRR = null;
	  }

	  // Null registrations are skipped, so cleanUp can be called again or before initialization.
	  if (objectJRR !=null)
    {
      // getting the object topic connection
      TopicConnection topicConnection = null;
      try
      {
        
          topicConnection = objectJRR.getTopicConnection();
          if (topicConnection !=null)
          {
            topicConnection.close();
          }
          topicConnection = null;
      } // end try
      catch (javax.jms.JMSException e) 
      {
        if(LOGGER.isLoggable(Level.INFO))LOGGER.log(Level.INFO, 
              CLASS+"."+"cleanUp()"+"\n"+
              " exception:          "+e,e);
      }
      objectJRR = null;
    }

	  if(LOGGER.isLoggable(Level.FINER))LOGGER.exiting(
        CLASS, "cleanUp()"); 	  

	} // end public void cleanUp()
	
	/** This cleans up the managers by cleaning up the OMInitialization.
	 */
	public static void cleanUpManagers()
	{
	  if(LOGGER.isLoggable(Level.FINER))LOGGER.entering(
	        CLASS, "cleanUpManagers()");
	  
	  // Manager cleanup is delegated entirely to OMInitialization.
	  OMInitialization.cleanUp();
    
    if(LOGGER.isLoggable(Level.FINER))LOGGER.exiting(
        CLASS, "cleanUpManagers()"); 
	} // end  public static void cleanUpManagers()

  public static JMSRegisteredRequest getObjectJRR() {
    return objectJRR;
  }

  /**
   * The flag is read only by initializeManagers, so it affects only later calls to it.
   */
  public static void setSimulationMode(boolean value) 
  {
    if(LOGGER.isLoggable(Level.INFO))LOGGER.log(Level.INFO, 
          CLASS+"."+"setSimulationMode"+"\n"+
          " value:              "+value);
    simulation = value;
  }
  

  /**************************************************************************************
   * Returns a description of this class
   * @return string
   **************************************************************************************/
  @Override
  public String toString()
  {
    StringBuffer buff = new StringBuffer(200);

    buff.append("\n>>> start AMInitialization");
    buff.append("\n AMInitialization represents the Availability Manager initialization class on plug-in start up. ");

    
    buff.append("\n<<< end AMInitialization");
    buff.append("\n");
    return(buff.toString());
    
  } // end public String toString()
  

} // end public class AMInitialization

// end - file
