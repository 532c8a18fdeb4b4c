package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;

/**
 * This interface is used to support the job activation instance that may be returned
 * by certain calls.
 *
 */
public interface IJobActivation {

    /**
     * The status is returned as IJob.StatusProperty. JobActivationImpl converts the director's
     * numeric status to build it.
     */
    static final String COPYRIGHT = "\n\n(C) Copyright Example Corp. 2009, 2013.\n\n";

    /**
     *
     * Retrieves the status of the job
     *
     * @return  Status enum
     */
    public IJob.StatusProperty getStatus();

    /**
     *
     * Get the activation ID.
     *
     * @return ID value
     */
    public long getActivationID();

}
