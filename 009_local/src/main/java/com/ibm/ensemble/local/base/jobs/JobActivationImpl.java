/*
 * Adapts a director scheduler job activation to the local IJobActivation interface. The delegate
 * is stored by the constructor. getStatus converts the delegate's integer status into an
 * IJob.StatusProperty, and getActivationID returns the delegate's id unchanged. Both methods trace
 * entry and result at FINER. Neither method catches exceptions, so failures from the delegate
 * reach the caller, unlike the activation context wrapper.
 */
package com.ibm.ensemble.local.base.jobs;

import com.ibm.avsm.planning.iface.IJob;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 *
 * This class implements an interface so that the details of the implementation can be hidden from the
 * classes that physically manage the job and job instructions.
 *
 */
public class JobActivationImpl implements IJobActivation
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-0000-000000\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    private static final String CLASS = JobActivationImpl.class.getName();

    private transient Logger LOGGER    = Logger.getLogger("com.ibm.ensemble.local.base");

    /**
     * All status and id queries read through this delegate; nothing is cached, so each call asks
     * it again.
     */
    private com.ibm.usmi.services.scheduler.IJobActivation directorJobActivation = null;

    /**
     *
     * Constructor
     *
     */
    public JobActivationImpl(com.ibm.usmi.services.scheduler.IJobActivation directorJobActivation)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "JobActivationImpl()"
                            ,  new java.lang.Object[] {
                                "\n " +  "directorJobActivation: " +  directorJobActivation
                            }
                           );
        }

        this.directorJobActivation = directorJobActivation;

        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "JobActivationImpl()");
    }

    /**
     *
     * Retrieves the status of the job
     *
     * @return  Status enum
     */
    public IJob.StatusProperty getStatus()
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "getStatus()"
                           );
        }

        // The raw integer from the scheduler is mapped to the enum by
        // IJob.StatusProperty.convertStatus.
        int value =  directorJobActivation.getStatus();
        IJob.StatusProperty status = IJob.StatusProperty.convertStatus(value);

        if (LOGGER.isLoggable(Level.FINER))
        {
            // The exit trace records the converted enum rather than the raw integer.
            LOGGER.exiting(CLASS, "getStatus()"
                           ,  " " +  "status:             " +  status
                          );
        }

        return status;
    }

    /**
     *
     * Get the activation ID.
     *
     * @return ID value
     */
    public long getActivationID()
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "getActivationID()"
                           );
        }

        // The activation id is returned as given, with no conversion or check.
        long  value =  directorJobActivation.getActivationID();

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "getActivationID()"
                           ,  " " +  "activationId:       " +  value
                          );
        }

        return value;
    }



}
