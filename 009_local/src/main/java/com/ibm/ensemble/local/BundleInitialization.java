package com.ibm.ensemble.local;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;

/**
 * The work item that BundleActivator.start() dispatches: it runs BundleActivator.init() (the
 * database migration and the seven sub-activators) on a dispatcher thread, so that the OSGi
 * framework's start is not held up.
 */
public class BundleInitialization implements MessageListener
{
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local");

    private static final String CLASS = BundleInitialization.class.getName();

    @Override
    public void onMessage( Message message )
    {
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.entering(CLASS, "onMessage()");
        try
        {
            BundleActivator.init();
        }
        catch (Throwable t)
        {
            ErrorLog.logSevereMessage(" Throwable:          ".trim() + t, t, LOGGER);
        }
        if (LOGGER.isLoggable(Level.FINER)) LOGGER.exiting(CLASS, "onMessage()");
    }
}
