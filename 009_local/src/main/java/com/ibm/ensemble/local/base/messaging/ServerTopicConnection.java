package com.ibm.ensemble.local.base.messaging;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.TopicConnection;
import javax.jms.TopicSession;

/**
 * Server half of each client TopicConnectionImpl. A static table maps every client connection to
 * its server connection, and each server connection maps its client sessions to their
 * ServerTopicSession. All lookups go through Hashtable.get, so entries are found by the keys'
 * equals and hashCode.
 */
public class ServerTopicConnection {

   private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp\n" +
   "Program License Number: L-LHIH-7RRKU8\n" +
   "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n" +
   "US Government Users Restricted Rights - Use, duplication or\n" +
   "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" +
   "\n"; 
   
   
   // ***************************************************************************
   //Class Constants
   // ***************************************************************************
   private static final String CLASS = ServerTopicConnection.class.getName();
   private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

   
   // ***************************************************************************
   // Instance variables
   // ***************************************************************************
   
   //Hashtables used for ServerTopicSession storage
   private static Hashtable<TopicConnectionImpl, ServerTopicConnection> connectionHashtable = new Hashtable<TopicConnectionImpl, ServerTopicConnection>(5);

   
   //Instance variables
   private transient TopicConnectionImpl tcl = null;
   private transient boolean startStatus = false;

   //Session table
   private transient Hashtable<TopicSessionImpl, ServerTopicSession> sessionHashtable = new Hashtable<TopicSessionImpl, ServerTopicSession>(5);
   
   // ***************************************************************************
   //Constructors
   // ***************************************************************************
   /** 
    * Creates a server topic connection for the client.
    * 
    *  
    */
   public ServerTopicConnection(TopicConnectionImpl tcl) {
      // The constructor does not register this object in connectionHashtable. Only
      // createTopicConnection does, so the static methods cannot find a connection built directly.
      this.tcl = tcl;
   }
   
   
   // ***************************************************************************
   // Connection methods
   // ***************************************************************************
   
   
   /** 
    * Creates a server connection and a client connection. The client connection
    * is returned.
    * 
    *  
    */
   public static TopicConnection createTopicConnection() throws JMSException {
      // The client connection is created and registered here. It is not started; startStatus stays
      // false until start() is called.
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "createTopicConnection()");

      //Create the connection on the client side
      TopicConnectionImpl topicConnection = new TopicConnectionImpl();

      //Create the matching connection on the server side
      ServerTopicConnection serverTopicConnection = new ServerTopicConnection(topicConnection);

      //Add the connections to the hashtable
      connectionHashtable.put(topicConnection, serverTopicConnection);
    
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "createTopicConnection()");

      //Return the client connection
      return topicConnection;
   }

   
   /** 
    * This method creates a TopicSession implementation class.
    * 
    * @param transacted Not supported.
    * @param acknowledgeMode Not supported.
    * @return TopicSession implementation class.
    */
    
   public static TopicSession createTopicSession(TopicConnectionImpl topicConnection, 
   		boolean transacted, int acknowledgeMode)  throws JMSException {

	      // transacted and acknowledgeMode are ignored. If errorOccured returns rather than
	      // throws, the client session is still returned but is not registered under any
	      // connection.
	      if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "createTopicSession()");
	
	      TopicSessionImpl topicSession = new TopicSessionImpl();

	      //Create the matching session on the server side
	      ServerTopicSession serverTopicSession = new ServerTopicSession(topicSession);

	      // The client session is linked to its server session before being registered, so it is
	      // complete even when registration below fails.
	      topicSession.setServerSession(serverTopicSession);
	      
	      //Mark the topic session as active
	      serverTopicSession.setOpenStatus(true);

	      //Save the client session with the ServerTopicConnection
	      ServerTopicConnection stc = connectionHashtable.get(topicConnection);
	      // Found only for connections made by createTopicConnection and not yet closed.
	      if(stc !=null) {
	    	  //Add a session for each topic session
	    	  ServerTopicSession sts = stc.sessionHashtable.get(topicSession);
	    	  // On a duplicate key the existing mapping is kept and the new server session is not
	    	  // stored.
	    	  if(sts == null) {
	    		  stc.sessionHashtable.put(topicSession, serverTopicSession);
	    	  }else {
	    		  //Then the server side hashtable is compromised
	    		  JMSUtils.errorOccured(CLASS+"."+"createTopicSession()", Level.SEVERE, 
	    				  					   new JMSException(
	    				 					   " Server side SeverTopicSession already existed. Logic problem. "));

		      }
	      }else {
	    	  //Then the server side hashtable is compromised
	    	  JMSUtils.errorOccured(CLASS+"."+"createTopicSession()", Level.SEVERE, 
	    			  					   new JMSException(
	    			 					   " Server side SeverTopicConnection could not be located. "));
	      }
		
	      if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "createTopicSession()");
		
	      //Return the client side topic session
	      return topicSession;
   }
   
   
   /** 
    * This method is used to close a connection.  The method looks for a server connection.  
    * If a server connection is found, the server sessions are closed as well the connection.
    * 
    * @throws JMSException
    */
   public static void close(TopicConnectionImpl topicConnection) throws JMSException {
       // Closes every server session of the connection, then unregisters it.
       if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "close()", new Object[] {
    		   "\n" + " topicConnection:    "+topicConnection});
       ServerTopicConnection stc = connectionHashtable.get(topicConnection);
		
       if(stc !=null) {
		//Close all the connection sessions
    	   Enumeration<?> keysSession = stc.sessionHashtable.keys();
    	   while(keysSession.hasMoreElements()) {
    		   TopicSessionImpl topicSession = (TopicSessionImpl) keysSession.nextElement();
    		   // The session is looked up across all connections rather than in stc alone. It is
    		   // non-null here because stc holds this key and a Hashtable stores no null values.
    		   ServerTopicSession serverTopicSession = getServerTopicSession(topicSession);
    		   // Closing a session nulls its subscriber collection. Entries stay in
    		   // stc.sessionHashtable, but stc itself is dropped just below.
    		   serverTopicSession.close();
    	   }
    	   // This is reached only after every session closed. A JMSException from one close leaves
    	   // the connection registered, and sessions enumerated before it are already closed.
    	   connectionHashtable.remove(topicConnection);	
       }else {
    	  // Closing an unknown or already closed connection only logs a warning, so a repeated
    	  // close does nothing else.
    	  if (LOGGER.isLoggable(Level.WARNING)) ErrorLog.logWarningMessage(
    		" Server side SeverTopicConnection could not be located. ".trim(), null, LOGGER);
      }
      
      if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "close()");
   }
   
   
   /** 
    * Marks the server connection as started.
    * 
    * @param topicConnection
    * @throws JMSException
    */
   public static void start(TopicConnectionImpl topicConnection) throws JMSException {
       // start and stop only flip the flag; no message flow is changed here.
       if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "start()");
       ServerTopicConnection stc = connectionHashtable.get(topicConnection);
       if(stc != null) {
          stc.setStartStatus(true);
       }else {
    	   //Then the server side hashtable is compromised
    	   JMSUtils.errorOccured(CLASS+"."+"start()", Level.SEVERE, 
    			   					   new JMSException(
    	    						   " Server side SeverTopicConnection could not be located. "));
       }
       
       if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "start()");
   }

   
   /** 
    * Marks the server connection as stopped.
    * 
    * @param topicConnection
    * @throws JMSException
    */
   public static void stop(TopicConnectionImpl topicConnection) throws JMSException {
       if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "stop()", new Object[] {
    		   "\n" + " topicConnection:    "+topicConnection});
       ServerTopicConnection stc = connectionHashtable.get(topicConnection);
       if(stc != null) {
          stc.setStartStatus(false);
       }else {
     	   //Then the server side hashtable is compromised
    	   JMSUtils.errorOccured(CLASS+"."+"stop()", Level.SEVERE, 
    			   					   new JMSException(
    	    						   " Server side SeverTopicConnection could not be located. "));

       }
       
       if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "stop()");
   }

   /**
    * Query method to obtain the startStatus of a topic connection.
    * @return  boolean Value indicating whether connection has been started or stopped.
    */
   
   public boolean isStartStatus() {
      return startStatus;
   }

   
   /** 
    * Mutator method to set the startStatus of a topic connection.  
    * If the startStatus is the same as current value, a message is logged.
    * @param b The boolean value to be saved for the startStatus.
    */
   public void setStartStatus(boolean b) {
      // A call with the current value logs at INFO but is otherwise harmless.
      if(startStatus == b) {
    	  if (LOGGER.isLoggable(Level.INFO)) LOGGER.log(Level.INFO, 
    			  CLASS + "."+"setStartStatus()" + "\n" +
    			  " Start status already exists in specified state. ");
      }
      startStatus = b;
   }

   /** 
    * This method searches the server connections for the specified topic connection.
    * If located, the server connection is returned.  The calling method must decide
    * if the return value is null or not.
    * 
    * @param topicConnection
    * @return ServerTopicConnection
    * @throws JMSException 
    */
   public static ServerTopicConnection getServerTopicConnection(TopicConnectionImpl topicConnection) throws JMSException {
	   // Returns null for an unregistered connection if errorOccured returns instead of throwing.
	   if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "getServerTopicConnection()", new Object[] {
	    		   "\n" + " topicConnection:    "+topicConnection});
	      ServerTopicConnection stc = connectionHashtable.get(topicConnection);
	      if(stc == null) {
	    	  //Then the server side hashtable is compromised
	    	  JMSUtils.errorOccured(CLASS+"."+"getServerTopicConnection()", Level.SEVERE, 
	    			  					   new JMSException(
	    			 					   " Server side SeverTopicConnection could not be located. "));
	      }
	      
	      if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "getServerTopicConnection()" +
	    		  "\n" + " serverTopicConnection: "+stc);
	      return stc;
   }
   

   
   /** 
    * This method searches the server connections for the specified topic session.
    * If located, the server session is returned. The calling method must decide
    * if the return value is null or not.
    * 
    * @param inputTopicSession
    * @return ServerTopicSession
    * @throws JMSException
    */
   public static ServerTopicSession getServerTopicSession(TopicSessionImpl inputTopicSession) throws JMSException {
	   if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "getServerTopicSession()", new Object[] {
	    		   "\n" + " topicSession:       "+inputTopicSession});
  
	   // There is no early return here. With an empty table and errorOccured returning, the loop
	   // runs zero times and null is returned.
	   if (connectionHashtable.isEmpty()) {
		   JMSUtils.errorOccured(CLASS+"."+"getServerTopicSession()", Level.SEVERE, 
				   					   new JMSException(
				    				   " No connections exist. "));
	   }
  
	   boolean found = false;
	   TopicConnectionImpl 		topicConnection = null;
	   TopicSessionImpl   			topicSession = null;
	   ServerTopicSession			serverTopicSession = null;
	   ServerTopicConnection		stc = null;
  
	   Enumeration<?>	keysConnection = connectionHashtable.keys();
	   while(keysConnection.hasMoreElements()) {
           topicConnection = (TopicConnectionImpl)keysConnection.nextElement();
			
           stc = connectionHashtable.get(topicConnection);
           // Never null: values come straight from the table being enumerated, and a Hashtable
           // holds no null values.
           Enumeration<?> keysSession = stc.sessionHashtable.keys();
           while(keysSession.hasMoreElements()) {
              topicSession = (TopicSessionImpl)keysSession.nextElement();
              // equals is called on the stored key. By the equals contract a null input matches
              // nothing, and the result is null.
              if(topicSession.equals(inputTopicSession)) {
					serverTopicSession = stc.sessionHashtable.get(topicSession);
					found = true;
					// This break leaves only the inner loop; found stops the outer one.
					break;
			  }
           }
           if(found) break;
	   }

       if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "getServerTopicSession()" +
       		"\n" + " topicSession:       "+serverTopicSession);

       // Null when no registered connection holds the session.
       return serverTopicSession;
       
   }
     
   
   /** 
    * This method searches the server connections for the connection holding the
    * specified topic session.  If none holds it, null is
    * returned.  The calling method must decide if the return value is null or not.
    * 
    * @param inputTopicSession
    * @return ServerTopicConnection
    * @throws JMSException
    */
   public static ServerTopicConnection getServerConnectionForTopicSession(TopicSessionImpl inputTopicSession) throws JMSException {
	
	   if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "getServerConnectionForTopicSession()", new Object[] {
				"\n" + " topicSession:       "+inputTopicSession});
	   // Same reporting as in getServerTopicSession. An empty table or a session that no connection
	   // holds makes this method return null.
	   if (connectionHashtable.isEmpty()) { 
    	   JMSUtils.errorOccured(CLASS+"."+"getServerConnectionForTopicSession()", Level.SEVERE, 
    			   				 new JMSException( " No connections exist. "));
	   }
		
	   boolean found = false;
	   TopicConnectionImpl		topicConnection = null;
	   TopicSessionImpl   		topicSession = null;
	   ServerTopicConnection 	serverTopicConnection = null;

	   Enumeration<?>	keysConnection = connectionHashtable.keys();
	   while(keysConnection.hasMoreElements()) {
           topicConnection = (TopicConnectionImpl)keysConnection.nextElement();
			
           // This is assigned on every outer pass. Without a match it is reset to null after the
           // loop, so a non-null result means the session was found.
           serverTopicConnection = connectionHashtable.get(topicConnection);
			
           Enumeration<?> keysSession = serverTopicConnection.sessionHashtable.keys();
           while(keysSession.hasMoreElements()) {
              topicSession = (TopicSessionImpl)keysSession.nextElement();
              if(topicSession !=null && topicSession.equals(inputTopicSession)) {		   
            	  found = true;
		          break;
              }
           }
           if(found) break;
	   }

	   if(!found) serverTopicConnection = null;

	   if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "getServerConnectionForTopicSession()",
			   "\n" + " serverTopicConnection: "+serverTopicConnection);


	   return serverTopicConnection;
   }


   /** 
    * Indicates if the connection hashtable is empty, i.e., there are no
    * server side connections.
    * 
    * @return boolean
    */
   public static boolean isEmpty() {
   	   return connectionHashtable.isEmpty();
   }
 
   
   /** 
    * Closes and removes all the server side connection objects from storage.
    */
   public static void makeEmpty() {
	   // close() removes entries while keys() is being enumerated. Hashtable key enumerations are
	   // not fail-fast, so this does not throw ConcurrentModificationException.
	   TopicConnectionImpl topicConnection = null;

	   Enumeration<?>	keysConnection = connectionHashtable.keys();
	   while(keysConnection.hasMoreElements()) {
		   topicConnection = (TopicConnectionImpl)keysConnection.nextElement();
		   
           try {
           	    close(topicConnection);
           } catch (JMSException e) {
        	   // A failing close is logged and the loop continues, so one bad connection does not
        	   // stop the others.
        	   if (LOGGER.isLoggable(Level.SEVERE)) ErrorLog.logSevereMessage(
        		" exception:          ".trim() + e, e, LOGGER);
           }
	   }
       // The table is replaced rather than trusted to be empty, so entries left by a failed close
       // are dropped too.
       connectionHashtable = new Hashtable<TopicConnectionImpl, ServerTopicConnection>(5);
   }

}
