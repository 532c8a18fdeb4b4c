/*
 * Adapts a director task activation context to the local IActivationContext, so callers see only
 * the local interface. The constructor stores the delegate, and both methods forward their
 * arguments to it unchanged. Each method traces entry and exit at FINER and catches any exception
 * from the delegate, logging a warning instead of rethrowing.
 */
package com.ibm.ensemble.local.base.jobs;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * This class implements an interface so that the details of the implementation can be hidden from the
 * classes that using the activation context.
 *
 */
public class ActivationContextImpl implements IActivationContext
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-0000-000000\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASS = ActivationContextImpl.class.getName();

    /**
     * The logger is an instance field looked up by the shared package logger name, so the level
     * set for that name controls all tracing here.
     */
    private transient Logger LOGGER    = Logger.getLogger("com.ibm.ensemble.local.base");

    /**
     * This delegate receives every call. The constructor does not check it for null; an exception
     * from a null delegate is caught like any other.
     */
    private com.ibm.usmi.services.task.IActivationContext directorActivationContext = null;

    /**
     *
     * Constructor
     *
     */
    public ActivationContextImpl(com.ibm.usmi.services.task.IActivationContext directorActivationContext)
    {
        // The guard avoids building the Object array and strings when FINER tracing is off.
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "ActivationContextImpl()"
                            ,  new java.lang.Object[] {
                                "\n " +  "directorActivationContext: " +  directorActivationContext
                            }
                           );
        }

        this.directorActivationContext = directorActivationContext;

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "ActivationContextImpl()");
    }


    /**
     *
     * Set status for execution.
     * <br>
     *   EXEC_STATUS_STARTING = 0;
     *   EXEC_STATUS_ACTIVE = 1;
     *   EXEC_STATUS_ACTIVE_WITH_ERRORS = 2;
     *   EXEC_STATUS_WAITING = 5;
     *   EXEC_STATUS_WAITING_WITH_ERRORS = 6;
     *   EXEC_STATUS_COMPLETE = -1;
     *   EXEC_STATUS_COMPLETE_WITH_ERRORS = -2;
     *
     * @param status
     */
    public  void setStatusForExecution(int status)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "setStatusForExecution()"
                            ,  new java.lang.Object[] {
                                "\n " +  "status:             " +  status
                            }
                           );
        }
        // The status is passed through unchanged, e.g. 1 for active or -2 for complete with
        // errors, per the constants listed above.
        try {
            directorActivationContext.setStatusForExecution(status);
        } catch (Exception e) {
            // A failure is only logged, so the caller cannot tell that the status was not
            // recorded.
            if (LOGGER.isLoggable(Level.WARNING))
            {
                ErrorLog.logWarningMessage( "Cound not log execution job status. ".trim() + "  " + "" + "exception:          ".trim() +  e, e, LOGGER);
            }
        }

        // Exit is traced even after a caught exception, because the catch branch does not return
        // early.
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "setStatusForExecution()");
    }

    /**
     *
     * Log a message to the job log.
     *
     * @param message Message to add to job log file
     * @param level Message level
     */
    public void logMessage(java.lang.String message, int level)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "logMessage()"
                            ,  new java.lang.Object[] {
                                "\n " +  "message:            " +  message
                                + "\n " +  "level:              " +  level
                            }
                           );
        }
        // As with the status update, a failed job-log write is swallowed and only logged as a
        // warning.
        try {
            directorActivationContext.logMessage(message, level);
        } catch (Exception e) {
            if (LOGGER.isLoggable(Level.WARNING))
            {
                ErrorLog.logWarningMessage( "Cound not log message to job log. ".trim() + "  " + "" + "exception:          ".trim() +  e, e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "logMessage()");

    }


}
