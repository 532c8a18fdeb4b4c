/*
 * Hands out one shared topic connection factory, created on the first call and returned unchanged
 * on every later call whatever factory name is passed; entry and exit are logged at FINER.
 */
package com.ibm.ensemble.local.base.messaging;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.TopicConnectionFactory;

public class JMSManager {
  private static final String COPYRIGHT =
      "\n"
          + "\n"
          + "Licensed Materials - Property of Example Corp."
          + "\n"
          + "Program License Number: L-LHIH-7RRKU8"
          + "\n"
          + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved."
          + "\n"
          + "US Government Users Restricted Rights - Use, duplication or"
          + "\n"
          + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."
          + "\n" + "\n";

  private static final String CLASS = JMSManager.class.getName();

  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");

  // Created on first use and shared by all callers
  private static TopicConnectionFactoryImpl connectionFactory = null;

  /**
   * The method is synchronized so that two first calls racing each other cannot both see null and
   * build two factories; factoryName only appears in the log text.
   */
  public static synchronized TopicConnectionFactory createTopicConnectionFactory(String factoryName) {
    // Log the entry.
    if (LOGGER.isLoggable(Level.FINER)) {
      // The isLoggable guard keeps the entry string from being built when FINER is off.
      LOGGER.entering(CLASS, "createTopicConnectionFactory()",
          new Object[] {"\n factoryName:        " + factoryName});
    } // end if

    if (connectionFactory == null) {
      connectionFactory = new TopicConnectionFactoryImpl();
    } // end if

    // Log the exit.
    if (LOGGER.isLoggable(Level.FINER)) {
      String result =
          "\n factoryName:        " + factoryName + "\n"
              + " connectionFactory:  " + connectionFactory;
      LOGGER.exiting(CLASS, "createTopicConnectionFactory()", "\n" + result);
    } // end if

    return connectionFactory;
  }

} // end class JMSManager
