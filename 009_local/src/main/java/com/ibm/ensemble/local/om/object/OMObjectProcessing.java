/*
 * Reacts to ensemble property changes by starting, replacing or stopping the optimization timer
 * kept per ensemble ID. propertyChanged takes the ensemble ID from the message, or from the job
 * when the message has none. It splits the PROPERTY_ID list, and for each OPTIMIZATION_POLICY or
 * OPTIMIZATION_INTERVAL entry it loads the ensemble from the data layer and reads its policy and
 * interval. It then acts on the OMOptimizationTimer found through getTimer. The static simulation
 * flag, set through setSimulationMode, is shared by all callers and turns every entry into a log
 * line only. Exceptions are logged and not rethrown.
 */
package com.ibm.ensemble.local.om.object;

import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.messaging.JMSUtils;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.om.common.OMOptimizationTimer;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.ObjectMessage;

/**
 * The OMObjectProcessing class handles property changes of ensembles that
 * affect the optimization timer.
 */

public class OMObjectProcessing {

    private static final String COPYRIGHT = "\n\n"
            + "Licensed Materials - Property of Example Corp\n"
            + "Program License Number: L-LHIH-7RRKU8\n"
            + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n"
            + "\n";

    /** Logging-related variables. */
    private static final Logger LOGGER = Logger
            .getLogger("com.ibm.ensemble.local.am");

    /**
     * The name of this class, saved for performance.
     */
    private static final String CLASS = OMObjectProcessing.class.getName();

    /** True while simulation mode is on. */
    private static boolean simulation = false;

    /**
     * Handles a property change of an ensemble. Changes of the optimization
     * policy or interval set up, replace or stop the optimization timer.
     * 
     * @param jobContext
     *            the job context of the event; its ensemble ID is used when the
     *            message carries none
     * 
     * @param objectMessage
     *            the event changed data points information
     */
    public static void propertyChanged(ObjectMessage objectMessage,
            IJobContext jobContext) {
        final String methodName = "propertyChanged()";
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.entering(CLASS, methodName);
        }

        try {

            // get the object that has changed
            final String systemPoolId = objectMessage
                    .getStringProperty("ENSEMBLE");

            // The message's ENSEMBLE property wins. For example, a message without it uses the
            // job's ENSEMBLE_ID, so jobContext must be non-null in that case, or the resulting
            // exception ends in the catch below.
            String ensembleId = systemPoolId;
            if (ensembleId == null) {
                ensembleId = (String) jobContext.getJob().getProperty(
                        IJob.Property.ENSEMBLE_ID);
            }

            // get what property has been changed
            final String propertyChanged = objectMessage
                    .getStringProperty("PROPERTY_ID");

            // split the changed properties into a list
            final String[] properties = JMSUtils
                    .getPropertiesString(propertyChanged);

            // Each entry is handled on its own. If the list holds both OPTIMIZATION_POLICY and
            // OPTIMIZATION_INTERVAL, the ensemble is loaded and the timer logic runs twice, the
            // second time against whatever getTimer returns after the first pass. All other
            // property names are ignored.
            for (String property : properties) {
                // The flag is read for every entry, so a change through setSimulationMode during
                // the loop affects the remaining entries.
                if (!simulation) {
                        // If it is on the things that impact the optimization
                        // cycle...
                        if (property
                                .equals("OPTIMIZATION_POLICY")
                                || property
                                        .equals("OPTIMIZATION_INTERVAL")) {
                            // The data layer service is fetched again for each matching entry. A
                            // missing service, like a missing ensemble below, is reported through
                            // BaseUtils.errorOccured with a message key and the job context.
                            final EnsembleDataLayer edl = BaseOSGiServices
                                    .getEnsembleDataLayer();
                            if (edl == null) {
                                BaseUtils
                                        .errorOccured(
                                                LOGGER,
                                                new StringBuilder()
                                                        .append(CLASS)
                                                        .append(".")
                                                        .append(methodName)
                                                        .toString(),
                                                Level.SEVERE,
                                                new LocalEnsembleException(
                                                        " Ensemble data layer service is unavailable.  edl:                "
                                                                + edl,
                                                        "BASE_NO_EDL_TEXT"),
                                                " Exception occured when LRTM properties are changed and optimization needs to do something. ",
                                                "BASE_EXCEPTION_PROP_CHANG_TEXT",
                                                jobContext);
                            }

                            // ensembleId here is either the message's ENSEMBLE value or the job's
                            // ENSEMBLE_ID, as chosen above.
                            final Ensemble ensemble = edl.getEnsemble(ensembleId);

                            if (ensemble == null) {
                                BaseUtils
                                        .errorOccured(
                                                LOGGER,
                                                new StringBuilder()
                                                        .append(CLASS)
                                                        .append(".")
                                                        .append(methodName)
                                                        .toString(),
                                                Level.SEVERE,
                                                new LocalEnsembleException(
                                                        " No System Pool found.  systemPoolId:       "
                                                                + ensembleId),
                                                " Exception occured when LRTM properties are changed and optimization needs to do something. ",
                                                "BASE_EXCEPTION_PROP_CHANG_TEXT",
                                                jobContext);
                            }

                            // ensemble.toString is called with false for this INFO line.
                            if (LOGGER.isLoggable(Level.INFO)) {
                                LOGGER.log(Level.INFO,
                            			new StringBuilder().append(CLASS)
                                                .append(".").append(methodName)
                                                .append("\n").append(
                                                        " systemPool:         "
                                                                + ensemble.toString(false)).toString());
                            }

                            // The policy and interval are copied before the ensemble is closed in
                            // the next step, and everything after close works only from these
                            // copies.
                            final String optimizationPolicy = ensemble
                                    .getOptimizationPolicy();
                            final long optimizationInterval = ensemble
                                    .getOptimizationInterval();

                            EnsembleDataLayerImpl.close(ensemble);
                            /**
                             * Optimization management is on: make sure a timer
                             * with the current interval exists.
                             */
                            if (optimizationPolicy
                                    .equals(Ensemble.OPTIMIZATION_MANAGEMENT_ON)) {

                                /** If no timer found, setup a new one. */
                                OMOptimizationTimer oot = OMOptimizationTimer
                                        .getTimer(ensembleId);
                                // Timers are found by ensembleId. When the policy is ON and no
                                // timer exists, a new one is started with the ensemble's current
                                // interval.
                                if (oot == null) {
                                    if (LOGGER.isLoggable(Level.INFO)) {
                                        LOGGER.log(
                                                Level.INFO,
                                                new StringBuilder()
                                                        .append(CLASS)
                                                        .append(".")
                                                        .append(methodName)
                                                        .append("\n")
                                                        .append(
                                                                " No optimization timer found, setting new one. ")
                                                        .toString());
                                    }
                                    oot = new OMOptimizationTimer();
                                    oot.establishTimer(ensembleId,
                                            optimizationInterval);
                                } else {
                                    if (LOGGER.isLoggable(Level.INFO)) {
                                        LOGGER.log(
                                                Level.INFO,
                                                new StringBuilder()
                                                        .append(CLASS)
                                                        .append(".")
                                                        .append(methodName)
                                                        .append("\n")
                                                        .append(
                                                                " Optimization timer found, cancel it and establish a new one. ")
                                                        .toString());
                                    }

                                    // A timer is replaced only when the interval differs. For
                                    // example, a timer built with 300 and an ensemble interval of
                                    // 600 gives a new timer with 600. If both are 600, the
                                    // existing timer is kept and nothing is done.
                                    long timeInterval = oot
                                            .getTIME_OUT_INTERVAL();
                                    if (optimizationInterval != timeInterval) {

                                        // A timer that is not running is cancelled outright. A
                                        // running timer is instead given setTimerShouldEnd(true)
                                        // with a reason text.
                                        if (oot != null && !oot.isRunning()) {
                                            oot.cancelTimer();
                                        } else {
                                            oot.setTimerShouldEnd(true,
                                                    " Optimization management is changing the optimization interval. ");
                                        }

                                        // The replacement is established at once and does not wait
                                        // for a flagged timer to finish.
                                        oot = new OMOptimizationTimer();
                                        oot.establishTimer(ensembleId,
                                                optimizationInterval);
                                    }
                                }
                            } else {
                                // Any policy value other than OPTIMIZATION_MANAGEMENT_ON stops the
                                // ensemble's timer. If there is no timer, neither branch runs and
                                // nothing happens.
                                final OMOptimizationTimer oot = OMOptimizationTimer
                                        .getTimer(ensembleId);

                                /**
                                 * Cancel an idle timer; a running one is told
                                 * to end.
                                 */
                                if (oot != null && !oot.isRunning()) {
                                    oot.cancelTimer();
                                } else if (oot != null && oot.isRunning()) {
                                    oot.setTimerShouldEnd(true,
                                            " Optimization management is being turned off. ");
                                }
                            }
                        }
                } else {
                    // One INFO line is written per list entry while simulation is on, whatever the
                    // property name.
                    if (LOGGER.isLoggable(Level.INFO)) {
                        LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
                                .append(".").append(methodName).append("\n")
                                .append(" simulationMode ").toString());
                    }
                }
            }
        } catch (Exception e) {
            // An exception leaves the loop, so list entries after the failing one are not
            // processed.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                String message_str = " Exception occured while handling a property change request. "
                        .trim()
                        + "  " + " exception:          ".trim() + e;
                ErrorLog.logSevereMessage(message_str, e, LOGGER);
            }
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, methodName);
        }
    }

    /**
     * Turn on and off the simulation mode. Set to false by default.
     * 
     * @param value
     *            the new value
     */
    public static void setSimulationMode(boolean value) {
        // The flag is static, so the value set here applies to every later propertyChanged call in
        // the process. It starts as false.
        final String methodName = "setSimulationMode";

        if (LOGGER.isLoggable(Level.INFO)) {
            LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
                    .append(".").append(methodName).append("\n")
                    .append(" value:              ").append(value).toString());
        }

        // The value is logged before it is stored, so the INFO line appears even when the value
        // does not change.
        simulation = value;
    }

}
