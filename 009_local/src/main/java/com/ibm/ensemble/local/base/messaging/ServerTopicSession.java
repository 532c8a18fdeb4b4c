package com.ibm.ensemble.local.base.messaging;

import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.ParallelElementHandler;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Topic;
import javax.jms.TopicPublisher;
import javax.jms.TopicSubscriber;

/**
 * Server half of a client TopicSessionImpl. It owns the subscribers created through it and routes
 * published messages to server topics.
 */
public class ServerTopicSession  {

   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n" +
   "Program License Number: L-LHIH-7RRKU8\n" +
   "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
   "US Government Users Restricted Rights - Use, duplication or\n" +
   "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" +
   "\n"; 
   
   
   // ***************************************************************************
   //Class Constants
   // ***************************************************************************
   private static final String CLASS = ServerTopicSession.class.getName();
   private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
    
    
   // ***************************************************************************
   // Instance variables
   // ***************************************************************************
   //Instance variables
   private transient boolean openStatus = false;
   private transient TopicSessionImpl tsl = null;

   //This field is used to store the subscribers of this session
   private transient ServerTopicSubscriberCollection subscriberCollection;
   //This field is used to store the current set of topics
   private transient ServerTopicCollection topicCollection;
   
   /**
    * Resolved once at class load from the Dispatcher singleton and shared by every session for
    * message delivery.
    */
   private  final static ParallelElementHandler parallelElementHandler = Dispatcher.getInstance().getParallelElementHandler();
   
   
   // ***************************************************************************
   //Constructors
   // ***************************************************************************
   /** 
    * Creates a server-side session  for the client-side session.
    * 
    *  
    * @param tsl client-side topic session
    */
   public ServerTopicSession(TopicSessionImpl tsl) {
      this.tsl = tsl;
      // The subscriber collection exists from construction until close(), which nulls it.
      subscriberCollection = new ServerTopicSubscriberCollection(this);
   }



   /** 
    * On the client side, this method creates a topic publisher to send messages to
    * the specified topic.
    * 
    * On the server side, the method creates a publisher bound to the specified topic.
    *
    * @param topic JMS topic
    *  
    */

   public TopicPublisher createPublisher(Topic topic) throws JMSException {
	      if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "createPublisher())",new Object[]{
      			"\n" + " topic:              "+topic.toString() } );
    
      TopicPublisherImpl topicPublisher = new TopicPublisherImpl();
      //save the topic name on client side
      topicPublisher.setTopic(topic);
      
      ServerTopicPublisher serverTopicPublisher = new ServerTopicPublisher(topicPublisher, this, topic);
      
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "createPublisher())" ,
      		"\n" + " topic:              "+topic.toString() ) ;
 
      return topicPublisher;
   }


   /** 
    * This method establishes a binding relationship between the topic subscriber and
    * the specified topic.
    * 
    * @param topic JMS topic
    * @return TopicSubscriber The client-side subscriber.
    * 
    */
    
   public TopicSubscriber createSubscriber(Topic topic) throws JMSException {
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "createSubscriber()",
      		new Object[] { "\n" + " topic:              "+topic.toString()} );
    
      // The single-argument form means no selector and noLocal false.
      TopicSubscriber topicSubscriber = createSubscriber	(topic, null, false);
      
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "createSubscriber()",
      		"\n" + " topic:              "+topic.toString());
 
      return topicSubscriber;
   }


   /** 
    * This method establishes a binding relationship between the topic subscriber and
    * the specified topic.
    * 
    * @param topic JMS topic
    * @param messageSelector String.
    * @param noLocal boolean.
    * @return TopicSubscriber The client-side subscriber.
    * 
    */
   
   public TopicSubscriber createSubscriber(Topic topic, String messageSelector, boolean noLocal) throws JMSException {
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "createSubscriber()",
      		new Object[] { "\n" + " topic:              "+topic
      		, "\n" + " messageSelector:    "+messageSelector});
        
      if(topic == null) {
    	  JMSUtils.errorOccured(CLASS+"."+"createSubscriber()", Level.SEVERE,
    			  							new JMSException(" Invalid topic used in subscriber creation. "));
      }
      
      // The client subscriber records topic and selector before the server side is built, so both
      // halves agree.
      TopicSubscriberImpl topicSubscriber	= new TopicSubscriberImpl();
      topicSubscriber.setTopic(topic);
      topicSubscriber.setMessageSelector(messageSelector);
      
      //Create the server side subscriber, pass the return value to the invoker
      ServerTopicSubscriber serverTopicSubscriber = new ServerTopicSubscriber(topicSubscriber, this, topic, messageSelector, noLocal);
      // Registration lets close() reach this subscriber. This must not be called after close(),
      // which leaves subscriberCollection null.
      subscriberCollection.addSubscriber(serverTopicSubscriber);
        
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "createSubscriber()",
      		"\n" + " topic:              "+topic.toString());
 
      return topicSubscriber;
   }


   /** 
    * This method creates a topic object on the client side and returns it
    * to the calling program.
	*
	* @param topicName 	Name of the topic.
    * @return Topic The topic object.
    */
    
   public Topic createTopic(String topicName) throws JMSException {
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "createTopic()",
      		new Object[]{"\n" + " topicName:          "+topicName   });
    
      TopicImpl topic = new TopicImpl();
      topic.setTopicName(topicName);
      
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "createTopic()",
      		"\n" + " topic:              "+topic.toString());
 
      return topic;
   }


   /** 
    * Close all the subscribers of this session.
    * 
    */
   public void close() throws JMSException {
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "close()");

      //Close all the subscribers of this session
      subscriberCollection.close();
      // After this, a second close() or createSubscriber throws NullPointerException.
      subscriberCollection = null;
      
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "close()");
   }


   /** 
 * This method creates a serializable object used for messaging.
 */
   public ObjectMessage createObjectMessage() throws JMSException {
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "createObjectMessage()");

      ObjectMessageImpl omi = new ObjectMessageImpl();
    
      if(LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "createObjectMessage()");
         
      return omi;

   }

   /** 
 * This method accepts a serializable object and creates a messaging object.
 *  
 */
   public static ObjectMessage createObjectMessage(Serializable object) throws JMSException {
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "createObjectMessage()");

      ObjectMessageImpl omi = new ObjectMessageImpl(object);
    
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "createObjectMessage()");
         
      return omi;

   }

   /**
* Query method for the state of the topic session.
* @return boolean true is the session is active.
*/
   public boolean isOpenStatus() {
      return openStatus;
   }


   /**
    * Mutator method for the state of the topic session.
    * @param b The boolean value indicating if the session is active.
*/
   public void setOpenStatus(boolean b) {
      // Set true by ServerTopicConnection.createTopicSession. close() leaves it unchanged.
      openStatus = b;
   }


   //Query method
   public ServerTopicCollection getServerTopicCollection() {
      return topicCollection;
   }
 
 
   public void sendMessage(Message message) throws JMSException {

      Topic topic = null;
      ServerTopic serverTopic = null;
       
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "sendMessage()");
        
      //Obtain the ServerTopic to use
		try {
			// The destination must be a Topic. Any other destination type fails the cast and is
			// reported through errorOccured.
			topic = (Topic)message.getJMSDestination();
		} catch (Exception e) {
			JMSUtils.errorOccured(CLASS+"."+"sendMessage()", Level.SEVERE,
									new JMSException( " Failed to retrieve topic from message.  "
									+ " exception:          " + e.getMessage()));
		}
		
		// The lookup is static and by topic name, so delivery reaches the named topic regardless
		// of which session publishes.
		serverTopic = ServerTopicCollection.getServerTopic(topic.getTopicName());
       
		// Null when no ServerTopic exists under that name yet. The message is dropped, and the
		// warning is written only at FINER.
		if(serverTopic == null) {
			  if (LOGGER.isLoggable(Level.FINER)) ErrorLog.logWarningMessage(
					  " Invalid topic in messsage. ".trim() + "  " +
					  " Most likely no topic listeners are setup yet. ".trim(), null, LOGGER);

		} else {
			  //Send the message
			  serverTopic.sendMessage(parallelElementHandler, message);
		}
       
       if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "sendMessage()");

      
   }

	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer(200);
		buff.append("\n>>> start ServerTopicSession"); 
		
		buff.append( "\n" + BaseUtils.padRight
			(" opendStatus:        ", 30) + openStatus);
		
		buff.append("\n<<< end ServerTopicSession" ); 
		buff.append("\n");
		
		return buff.toString();
	}
}
