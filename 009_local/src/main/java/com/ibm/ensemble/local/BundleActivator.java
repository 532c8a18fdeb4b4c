/*
 * Starts and stops the plugin's component activators as one OSGi bundle. On start, the bundle
 * context is saved in a static field, and a BundleInitialization element is handed to the shared
 * Dispatcher, so start returns without doing the setup itself. The static init method runs a
 * migration step and then starts seven activators in a fixed order, all with the saved context, so
 * the context must be set before init runs. Stop shuts the activators down in reverse order and
 * clears each reference once it has stopped.
 */
package com.ibm.ensemble.local;

import com.ibm.ensemble.local.am.common.AMActivator;
import com.ibm.ensemble.local.base.common.BaseActivator;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.EnsembleDataLayerActivator;
import com.ibm.ensemble.local.events.LocalEventActivator;
import com.ibm.ensemble.local.members.LocalEnsembleMemberActivator;
import com.ibm.ensemble.local.virt.LocalEnsembleVirtualActivator;
import com.syrerio.twg.libs.TWGEnvironment;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;

/**
 * plugin class of Local Resource Type Manager (LRTM). 
 */
public class BundleActivator implements org.osgi.framework.BundleActivator
{
    private static final String               COPYRIGHT                = "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

    // logger
    private static final Logger               LOGGER                   = Logger.getLogger("com.ibm.ensemble.local");

    // classes
    private static final String               CLASS                    = BundleActivator.class.getName();

    // plugin instance
    private static BaseActivator              baseActivator;
    /**
     * These activator references are static, so init and stop share them across instances, and
     * stop treats null as "never created or already stopped".
     */
    private static EnsembleDataLayerActivator dataActivator;
    private static LocalEnsembleActivator     ensemblesActivator;
    private static LocalEnsembleMemberActivator     membersActivator;
    private static LocalEnsembleVirtualActivator    virtActivator;
    private static LocalEventActivator        eventsActivator;
    private static AMActivator                amActivator;
    /**
     * Set only by start and read by init; stop receives its own context parameter and does not
     * clear this field.
     */
    private static BundleContext              context;
    /**
     * Built once when the class loads and always ends with the file separator, so a file name can
     * be appended directly.
     */
    public static String DATA_DIRECTORY = TWGEnvironment.getDataDirectory() + File.separator; 
    public static String CONFIG_FILE_NAME = "SystemPool.properties";  
    /**
     * Joined at class load; the fields are not final, so later changes to DATA_DIRECTORY or
     * CONFIG_FILE_NAME do not update this path.
     */
    public static String CONFIG_FILE_LOCATION = DATA_DIRECTORY + CONFIG_FILE_NAME;
    
    public BundleActivator()
    {
        super();
    }
    
    @Override
    public void start(BundleContext bundleContext) throws Exception
    {
        // Saved before dispatching because init reads this static field rather than taking a
        // parameter.
        context = bundleContext;
        // first we build the object to be dispatched
        BundleInitialization bundleInit = new BundleInitialization();
        ObjectMessageImpl objectMessage = new ObjectMessageImpl(null);
        Element element = new Element(bundleInit, objectMessage);
        // Tags the message with the entry point that queued it, so the dispatched element records
        // its origin.
        objectMessage.setStringProperty("DISPATCHING_METHOD", "BundleActivator.start()");
        // Then we dispatch
        ElementProcessor processor =
        new ElementProcessor(element, LOGGER);
        // Queues the processor and returns, so the bundle is reported as started before the queued
        // work has run.
        Dispatcher.getInstance().dispatcher(4, processor);
    }
    
    public static void init() {
       // Migration runs before any activator starts, so the activators see the migrated state.
       LocalEnsembleMigration.migrate();

       try {
          // Each activator has its own try block and catches Throwable, so an Error or exception
          // in one start still lets the later activators start.
          baseActivator = new BaseActivator();
          baseActivator.start(context);
       } catch (Throwable e) {
          if (LOGGER.isLoggable(Level.SEVERE)) {
             // Trimming gives "Throwable:" followed directly by the exception's toString, for
             // example "Throwable:java.lang.IllegalStateException".
             ErrorLog.logSevereMessage(
                   " Throwable:          ".trim() + e + "", e, LOGGER);
          }
       }

       try {
          // The field is assigned before start is called, so if start throws, the field stays
          // non-null and stop will still call stop on it.
          dataActivator = new EnsembleDataLayerActivator();
          dataActivator.start(context);
       } catch (Throwable e) {
          // This block logs with no SEVERE level check, unlike its neighbours, so it passes to
          // ErrorLog whatever the logger level.
          ErrorLog.logSevereMessage(" Throwable:          ".trim()
                + e + "", e, LOGGER);
       }

       try {
          ensemblesActivator = new LocalEnsembleActivator();
          ensemblesActivator.start(context);
       } catch (Throwable e) {
          if (LOGGER.isLoggable(Level.SEVERE)) {
             ErrorLog.logSevereMessage(
                   " Throwable:          ".trim() + e + "", e,
                   LOGGER);
          }
       }

       try {
          membersActivator = new LocalEnsembleMemberActivator();
          membersActivator.start(context);
       } catch (Throwable e) {
          if (LOGGER.isLoggable(Level.SEVERE)) {
             ErrorLog.logSevereMessage(
                   " Throwable:          ".trim() + e + "", e,
                   LOGGER);
          }
       }

       try {
          virtActivator = new LocalEnsembleVirtualActivator();
          virtActivator.start(context);
       } catch (Throwable e) {
          if (LOGGER.isLoggable(Level.SEVERE)) {
             ErrorLog.logSevereMessage(
                   " Throwable:          ".trim() + e + "", e,
                   LOGGER);
          }
       }

       try {
          eventsActivator = new LocalEventActivator();
          eventsActivator.start(context);
       } catch (Throwable e) {
          if (LOGGER.isLoggable(Level.SEVERE)) {
             ErrorLog.logSevereMessage(
                   " Throwable:          ".trim() + e + "", e,
                   LOGGER);
          }
       }

       // Now we can start the Archive Manager
       try {
          // The archive manager starts last, after the base, data, ensemble, member, virtual and
          // event activators have been attempted.
          amActivator = new AMActivator();
          amActivator.start(context);
       } catch (Throwable e) {
          if (LOGGER.isLoggable(Level.SEVERE)) {
             ErrorLog.logSevereMessage(
                   " Throwable:          ".trim() + e + "", e,
                   LOGGER);
          }
       }
    }

    @Override
    public void stop(BundleContext context)
        throws Exception
    {
        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.entering(CLASS, "stop()");
        }

        if (LOGGER.isLoggable(Level.INFO))
        {
            // A null Throwable is cast so the call picks the overload that takes a Throwable.
            ErrorLog.logInfoMessage("LRTM plugin has been told to stop.", (Throwable) null, LOGGER);
        }

        // stop the activators in reverse order of their start
        try
        {
            // The null check skips an activator that was never created; the field is cleared only
            // after stop succeeds, so a failed stop leaves it set.
            if (amActivator != null)
            {
                amActivator.stop(context);
                amActivator = null;
            }
        }
        catch (Exception e)
        {
             // Only Exception is caught here, so an Error from any stop call leaves this method
             // and the activators after it are not stopped.
             if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage(" exception:          "
                    .trim()
                    + e + "", e, LOGGER);
             }
        }

        // Events stop after the archive manager, mirroring their start order in reverse.
        try
        {
            if (eventsActivator != null)
            {
                eventsActivator.stop(context);
                eventsActivator = null;
            }
        }
        catch (Exception e)
        {
             if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage(" exception:          "
                    .trim()
                    + e + "", e, LOGGER);
             }
        }
        try
        {
            if (virtActivator != null)
            {
                virtActivator.stop(context);
                virtActivator = null;
            }
        }
        catch (Exception e)
        {
             if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage(" exception:          "
                    .trim()
                    + e + "", e, LOGGER);
             }
        }

        // Members stop before ensembles, the reverse of the order init started them in.
        try
        {
            if (membersActivator != null)
            {
                membersActivator.stop(context);
                membersActivator = null;
            }
        }
        catch (Exception e)
        {
             if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage(" exception:          "
                    .trim()
                    + e + "", e, LOGGER);
             }
        }

        try
        {
            if (ensemblesActivator != null)
            {
                ensemblesActivator.stop(context);
                ensemblesActivator = null;
            }
        }
        catch (Exception e)
        {
             if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage(" exception:          "
                    .trim()
                    + e + "", e, LOGGER);
             }
        }

        // The data layer stops next to last, after every activator started after it has been shut
        // down.
        try
        {
            if (dataActivator != null)
            {
                dataActivator.stop(context);
                dataActivator = null;
            }
        }
        catch (Exception e)
        {
             if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage(" exception:          "
                    .trim()
                    + e + "", e, LOGGER);
             }
        }

        try
        {
            // The base activator started first, so it stops last, once every other component is
            // gone.
            if (baseActivator != null)
            {
                baseActivator.stop(context);
                baseActivator = null;
            }
        }
        catch (Exception e)
        {
             if (LOGGER.isLoggable(Level.SEVERE)) {

                ErrorLog.logSevereMessage(" exception:          "
                    .trim()
                    + e + "", e, LOGGER);
             }
        }

        if (LOGGER.isLoggable(Level.FINER))
        {
            LOGGER.exiting(CLASS, "stop()");
        }
    }

	/**
	 * Returns the value read at class load, ending in the file separator; for example a data
	 * directory "d" gives "d/" on a system whose separator is "/".
	 */
	public static String getDataDirectory() {
		return DATA_DIRECTORY;
	}
	
	
}
