package com.ibm.ensemble.local.events;

import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;

//*************************************************************************************************************************
/**                                             INITIALIZE SYSTEM EVENTS                                                  **/
//*************************************************************************************************************************
 /**
 * Message listener that makes sure base initialization has completed when it is dispatched.
 */
public class EnsembleEventInitialization implements MessageListener
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n"
    + "Program License Number: L-LHIH-7RRKU8\n"
    + "(C) Copyright Acme Corp. 2009, 2013. All Rights Reserved.\n"
    + "US Government Users Restricted Rights - Use, duplication or\n"
    + "disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.events");
  private static final String CLASS = EnsembleEventInitialization.class.getName();

  private static boolean simulation = false;

  /**
   * This refers to LocalEventActivator.class, not to this class.
   */
  public static final Class<LocalEventActivator> CLASS_JUNIT = LocalEventActivator.class;

//=======================================================================================================================
// METHOD: - M E S S A G E P R O C E S S O R
//=======================================================================================================================
/**
 * Processes the dispatched message by checking that base initialization is done.
 */

  public void onMessage(Message message)
  {
    // The message is only logged and its content is never read. Any message works, including the
    // empty ObjectMessageImpl that LocalEventActivator dispatches.
    if(LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS,"onMessage()", new Object [] {"\n message:            ", message});

    try
    {
      // BaseUtils.checkBaseInitializationDone is called only when base initialization is not yet
      // complete. The 12 is passed through as given.
      boolean baseInitDone = BaseInitialization.isBaseInitializationComplete();
      if (!baseInitDone)
        BaseUtils.checkBaseInitializationDone(CLASS, 12);
    }
    catch (Exception e)
    {
      // Every exception stops here, so onMessage always returns normally to the dispatcher. The
      // failure is logged only when SEVERE is loggable.
      if (LOGGER.isLoggable(Level.SEVERE))
      {
        // The trims drop the padding, so the text reads "System Pool event service has not
        // initialized properly.  exception: " followed by the exception.
        String baseErrorMsg =  " System Pool event service has not initialized properly. ".trim()  + "  " + " exception:          ".trim() + e;
        ErrorLog.logSevereMessage(baseErrorMsg, e, LOGGER);
      }
    }

    if(LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS,"onMessage()");
  }

  //=======================================================================================================================
// METHOD: - S E T S I M U L A T I O N M O D E
//=======================================================================================================================
/**
 *
 * Sets the simulation mode flag.
 *
 */
  public static void setSimulationMode(boolean value)
  {
    final String METHOD = "setSimulationMode";

    if (LOGGER.isLoggable(Level.INFO))
      LOGGER.log(Level.INFO, CLASS + "." + METHOD + "\n" + " value:              " + value);

    simulation = value;
  }

}
