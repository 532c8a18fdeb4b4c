package com.ibm.ensemble.local.base.jobs;

/**
 *
 * This is an interface that is used on the activation calls.
 *
 */
public interface IActivationContext {

    static final String COPYRIGHT = "\n\n(C) Copyright Example Corp. 2009, 2013.\n\n";

    /**
     * ActivationContextImpl passes these codes unchanged to the director context. The completion
     * states are negative, the waiting states are 5 and 6, and 3 and 4 are not defined.
     */
    static final int EXEC_STATUS_STARTING  = 0;

    static final int EXEC_STATUS_ACTIVE = 1;

    static final int EXEC_STATUS_ACTIVE_WITH_ERRORS = 2;

    static final int EXEC_STATUS_WAITING = 5;

    static final int EXEC_STATUS_WAITING_WITH_ERRORS = 6;

    static final int EXEC_STATUS_COMPLETE = -1;

    static final int EXEC_STATUS_COMPLETE_WITH_ERRORS = -2;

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
    public void setStatusForExecution(int status);

    /**
     *
     * Log a message to the job log.
     *
     * @param message Message to add to job log file
     * @param level Message level
     */
    public void logMessage(java.lang.String message, int level);


}
