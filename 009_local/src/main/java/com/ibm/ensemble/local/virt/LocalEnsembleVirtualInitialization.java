package com.ibm.ensemble.local.virt;

import com.ibm.ensemble.local.base.common.BaseInitialization;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * LocalEnsembleVirtualInitialization.java Class to perform initialization in an inner thread. Checks
 * that all bundle initialization is completed.
 *
 */
public class LocalEnsembleVirtualInitialization
                implements MessageListener
{
    private static final String COPYRIGHT =
       "\n\nLicensed Materials - Property of Sample Vendor\n" +
         "Program License Number: L-LHIH-7RRKU8\n" +
         "(C) Copyright Sample Vendor 2009, 2013. All Rights Reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or\n" +
         "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

   private static final Logger LOGGER =
      Logger.getLogger( "com.ibm.ensemble.local.events" );

   // Class name:
   private static final String CLASS =
           LocalEnsembleVirtualInitialization.class.getName();

   // Used by JUnits to pass Class:
   public static final Class<LocalEnsembleVirtualInitialization> CLASS_JUNIT =
           LocalEnsembleVirtualInitialization.class;

   // Flag used by JUnits to specify simulation processing:
   private static boolean simulation = false;

    /**
     * onMessage() method - called asychronously.
     * @param message - The JMS Message object (contains no actual data).
     * @see javax.jms.MessageListener#onMessage(javax.jms.Message)
     */
    @Override
    public void onMessage(Message message) {

        if (LOGGER.isLoggable(Level.FINER)) {
           LOGGER.entering(CLASS,"onMessage()",
               new Object[] {
                  "\n message:            ",
                  message});
        }
        
        // Runs on the dispatcher thread, so waiting here does not block the activator. Base
        // initialization is only waited for when it is not already complete.
        try {
            if (!BaseInitialization.isBaseInitializationComplete()) {
                // Wait for Base Initialization to complete:
                BaseUtils.checkBaseInitializationDone(CLASS, 12);
            }
        } catch (Exception e) {
            // Exceptions are logged and not rethrown. A failed wait ends this message's processing
            // without propagating to the dispatcher.
            if (LOGGER.isLoggable(Level.SEVERE))
                ErrorLog.logSevereMessage(
                        (new StringBuilder()
                                .append(" Local ensemble virtual service has not initialized properly. ")
                                .toString()).trim() + "  "
                                + (" exception:          ").trim() + e,
                        e, LOGGER);
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS,"onMessage()");
        }
    } // End of onMessage() method

    /**
     * setSimulationMode() method - Allows JUnits control simulation for the Ensemble Code.
     * @param value - Specifies whether we are running in simulation mode.
     */
    public static void setSimulationMode(boolean value) {
        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(
                Level.INFO,
               (new StringBuilder().append(LocalEnsembleVirtualInitialization.CLASS).append(".")
                       .append("setSimulationMode").append("\n")
                       .append(" value:              ").append(value).toString()));
        }
        // Static flag, so the setting applies to every instance in the class loader until changed
        // again.
        LocalEnsembleVirtualInitialization.simulation = value;
    } // End of setSimulationMode() method

} // End of LocalEnsembleVirtualInitialization class
