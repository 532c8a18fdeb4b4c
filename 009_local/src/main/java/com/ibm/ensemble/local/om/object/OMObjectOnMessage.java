/*
 * Handles JMS messages that report changes to a system pool and passes the relevant ones to
 * OMObjectProcessing. onMessage first checks system-pool entitlement and only then calls
 * handleEvent. handleEvent expects an ObjectMessage whose payload is an IJobContext, binds the
 * current thread to that job, and reads the FUNCTION_ID and OBJECT_NAME_ID string properties. Only
 * a PROPERTY_CHANGED event on an ENSEMBLE is forwarded to OMObjectProcessing.propertyChanged.
 * Every other message, and every failure, ends in a log entry, and no exception is rethrown to the
 * JMS provider.
 */
package com.ibm.ensemble.local.om.object;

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

public class OMObjectOnMessage implements MessageListener {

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
    private static final String CLASS = OMObjectOnMessage.class.getName();

    /**
     * Handles a message that arrives on the input destination, provided the
     * system pool license is valid.
     * 
     * @param message
     *            - the message that was sent to the onMessage method.
     */
    @Override
    public void onMessage(Message message) {

        String methodName = "onMessage()";
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER
                    .entering(CLASS, methodName, new Object[] { "\n message:            "
                            + message.toString() });
        }

        // The entitlement check is called with true; if it fails, the message is dropped with only
        // an INFO log, so nothing is processed while the license is not valid.
        try {
            // If the application is entitled then it can handle the event.
            if (LicenseInfo.isEntitledToSystemPools(true)) {
                // handleEvent catches Exceptions raised inside its own try block, so this catch
                // covers the entitlement check and handleEvent's entry trace.
                handleEvent(message);
            } else {
                if (LOGGER.isLoggable(Level.INFO)) {
                    LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
                            .append(".").append(methodName).append("\n")
                            .append(" License has expired").toString());
                }
            }
        } catch (Exception e) {
            // A failure is written only when SEVERE is loggable and is never rethrown, so an
            // Exception never leaves onMessage.
            if (LOGGER.isLoggable(Level.SEVERE)) {
                String message_str = " exception:          ".trim() + e;
                ErrorLog.logSevereMessage(message_str, e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, methodName);
        }
    }

    /**
     * Reads the job context and properties from the message and dispatches
     * property changes of an ensemble.
     * 
     * @param message
     *            - the message that was sent to the onMessage method.
     */
    public void handleEvent(Message message) {

        String methodName = "handleEvent()";
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER
                    .entering(CLASS, methodName, new Object[] { "\n message:            "
                            + message.toString() });
        }

        IJobContext jobContext = null;

        try {
            // A message that is not an ObjectMessage throws ClassCastException here. So does a
            // message that is not an ObjectMessageImpl while INFO is loggable. Both cases end in
            // the outer catch, which calls performActions.
            ObjectMessage objectMessage = (ObjectMessage) message;

            if (LOGGER.isLoggable(Level.INFO)) {
                LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
                        .append(".").append(methodName).append("\n").append(
                                " objectMessage:      "
                                        + ((ObjectMessageImpl) objectMessage)
                                                .propertiesToString()).toString());
            }

            try {
                // The payload must be an IJobContext, and the thread is bound to its job before
                // any property is read. A JMSException while reading the payload is only logged,
                // and handling ends without the outer catch's performActions call.
                jobContext = (IJobContext) objectMessage.getObject();
                JobServiceImpl.getInstance().setThreadInJob(jobContext.getJob());
            } catch (JMSException e) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    String message_str = " exception:          ".trim() + e;
                    ErrorLog.logSevereMessage(message_str, e, LOGGER);
                }

                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.exiting(CLASS, methodName);
                }
                // The exit trace is written here because this early return skips the trace at the
                // end of the method.
                return;
            }

            String functionId = objectMessage
                    .getStringProperty("FUNCTION_ID");
            // A missing FUNCTION_ID, and likewise a missing OBJECT_NAME_ID below, ends handling
            // with a SEVERE log and no exception, so performActions is not called.
            if (functionId == null) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    String message_str = " No function ID. ".trim();
                    ErrorLog.logSevereMessage(message_str, null, LOGGER);
                }

                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.exiting(CLASS, methodName);
                }

                return;
            }

            String objectNameId = objectMessage
                    .getStringProperty("OBJECT_NAME_ID");
            if (objectNameId == null) {
                if (LOGGER.isLoggable(Level.SEVERE)) {
                    String message_str = " No object name ID. ".trim();
                    ErrorLog.logSevereMessage(message_str, null, LOGGER);
                }

                if (LOGGER.isLoggable(Level.FINER)) {
                    LOGGER.exiting(CLASS, methodName);
                }

                return;
            }

            // Both values are known to be non-null here. Only the pair PROPERTY_CHANGED and
            // ENSEMBLE is dispatched; any other pair falls through and the method returns without
            // action.
            if (functionId.equals("PROPERTY_CHANGED")
                    && objectNameId.equals("ENSEMBLE")) {
                OMObjectProcessing.propertyChanged(objectMessage, jobContext);
            }

        } catch (Exception e) {

            // jobContext is still null if the failure happened before the payload was read, for
            // example on a ClassCastException, so performActions may receive null here.
            BaseUtils.performActions(false, false, false, true, false,
                    jobContext, null, Level.INFO, CLASS, methodName);

            if (LOGGER.isLoggable(Level.SEVERE)) {
                String message_str = " exception:          ".trim() + e;
                ErrorLog.logSevereMessage(message_str, e, LOGGER);
            }
        }
        if (LOGGER.isLoggable(Level.FINER)) {
            LOGGER.exiting(CLASS, methodName);
        }
    }
}
