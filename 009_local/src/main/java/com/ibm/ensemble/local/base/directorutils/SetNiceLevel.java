/*
 * Queues and then handles a request to adjust the nice level of one virtual server. dispatch
 * builds a new SetNiceLevel listener and an ObjectMessageImpl, puts the server id into the "VS"
 * string property, wraps both in an Element and an ElementProcessor, and hands that to the
 * Dispatcher singleton. onMessage reads "VS" back and loads the VirtualServer. It then finds the
 * Ensemble of the server's member, creates a job context and calls
 * DirectorRunCommand.checkSetNiceLevel, and its finally block deletes that job and closes the
 * server. The class keeps only static fields, so each message is handled on its own.
 */
package com.ibm.ensemble.local.base.directorutils;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.VirtualServer;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

/**
 * This message-listener class shall be stateless
 */
public class SetNiceLevel
    implements MessageListener
{

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n" + "Program License Number: L-LHIH-7RRKU8\n"
            + "(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * Logs under the shared members logger name rather than this class's name, so levels and
     * handlers for this output are configured on that logger.
     */
    private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.members");

    /**
     * Used as the source class in entering/exiting traces and in the INFO message about the
     * licence.
     */
    private static final String CLASS = SetNiceLevel.class.getName();

    /**
     * Dispatch a message to set the nice level for the specified virtual server
     * 
     * @param vsId
     */
    public static void dispatch(
        final String vsId)
    {
        // The level check skips building the argument array and concatenated string when FINER
        // tracing is off.
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "dispatch()", new Object[] { "\n virtualServerID:    " + vsId });
        }

        try
        {
            // A fresh listener per dispatch costs nothing extra, because the class has no instance
            // state to share or reset.
            final SetNiceLevel eventListener = new SetNiceLevel();
            final ObjectMessageImpl objectMessage = new ObjectMessageImpl();
            final Element element = new Element(eventListener, objectMessage);

            // Tags the message with its origin; onMessage never reads this property.
            objectMessage.setStringProperty("DISPATCHING_METHOD", "SeteNiceLevel.dispatch()");
            // The key "VS" must match the one read in onMessage. The id travels as text and is
            // parsed only there, so a non-numeric id fails at processing time, not here.
            objectMessage.setStringProperty("VS", vsId);

            final ElementProcessor processor = new ElementProcessor(element, LOGGER);
            // Any exception from building or queuing the element is caught below and logged, so
            // callers of dispatch never receive it.
            Dispatcher.getInstance().dispatcher(4, processor);
        }
        catch (final Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                // trim drops the leading spaces and nothing separates the label from the
                // exception, giving text such as "exception:java.lang.ClassCastException".
                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "dispatch()");
        }
    }

    /**
     * Process a nice level message. The message contains a virtual server identifier property which indicates which virtual server requires its nice
     * level to be adjusted.
     * 
     * @param message
     *            message carrying the virtual server identifier
     */
    @Override
    public void onMessage(
        final Message message)
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "onMessage()", new Object[] { "\n message:            ", message });
        }

        // Both are declared outside the try so the finally block can release them; null means
        // there is nothing to release.
        IJobContext jobContext = null;
        VirtualServer vs = null;
        try
        {
            // When this check is false, only an INFO line is logged and no server is loaded.
            if (LicenseInfo.isEntitledToSystemPools(true))
            {
                // The cast assumes an ObjectMessage; any other Message type throws
                // ClassCastException, which the catch below logs as severe.
                final ObjectMessage objectMessage = (ObjectMessage) message;
                final String vsId = objectMessage.getStringProperty("VS");
                if (vsId != null)
                {
                    // Long.valueOf throws NumberFormatException for an id such as "abc", which
                    // ends in the severe log in the catch block.
                    vs = VirtualServer.get(Long.valueOf(vsId));

                    // Both the server and its member must exist. If only the member is missing,
                    // the log still says "No virtual server found".
                    if (vs != null && vs.getMember() != null)
                    {
                        Ensemble ensemble = vs.getMember().getEnsemble();
                        if (ensemble != null)
                        {
                            // The job is created only on this path, once an ensemble exists, so it
                            // is the only path where finally deletes a job.
                            jobContext = JobServiceImpl.getInstance().createJob(null, "InternalGenericJob", "createJob()");
                            DirectorRunCommand.checkSetNiceLevel(ensemble, vs, jobContext);
                        }
                        else
                        {
                            if (LOGGER.isLoggable(Level.SEVERE))
                            {
                                // For id 42 this yields "virtualServerID:42   No System Pool
                                // found. ", with three spaces after the id because the two-space
                                // separator joins the text's leading space.
                                ErrorLog.logSevereMessage(new StringBuilder().append(" virtualServerID:    ".trim()).append(vsId).append("  ")
                                        .append(" No System Pool found. ").toString(), null, LOGGER);
                            }
                        }
                    }
                    else
                    {
                        if (LOGGER.isLoggable(Level.SEVERE))
                        {
                            ErrorLog.logSevereMessage(new StringBuilder().append(" virtualServerID:    ".trim()).append(vsId).append("  ")
                                    .append(" No virtual server found. ").toString(), null, LOGGER);
                        }
                    }
                }
                else
                {
                    if (LOGGER.isLoggable(Level.SEVERE))
                    {
                        // vsId is null in this branch, and StringBuilder.append writes a null
                        // String as "null", so the message reads "virtualServerID:null  ...".
                        ErrorLog.logSevereMessage(new StringBuilder().append(" virtualServerID:    ".trim()).append(vsId).append("  ")
                                .append(" No virtual server found. ").toString(), null, LOGGER);
                    }
                }
            }
            else
            {
                if (LOGGER.isLoggable(Level.INFO))
                {
                    LOGGER.log(Level.INFO, new StringBuilder().append(CLASS).append(".").append("onMessage()").append("\n")
                            .append(" License has expired").toString());
                }
            }
        }
        catch (final Exception e)
        {
            if (LOGGER.isLoggable(Level.SEVERE))
            {
                ErrorLog.logSevereMessage(" exception:          ".trim() + e, e, LOGGER);
            }
        }
        finally
        {
            if (jobContext != null)
            {
                JobServiceImpl.getInstance().deleteJob(jobContext);
            }
            // Runs on every path, so vs can still be null here when the licence check failed, the
            // id was missing or the lookup found nothing.
            EnsembleDataLayerImpl.close(vs);
        }

        // The exit trace is written after the finally block, so it appears even when an exception
        // was caught.
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "onMessage()");
        }
    }
}
