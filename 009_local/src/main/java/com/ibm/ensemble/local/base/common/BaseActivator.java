/*
 * Starts and stops this bundle under OSGi, keeping the bundle context and a stopping flag in
 * static fields for other code to read. start records the context, tries to load the CPLEX native
 * library on AIX, and then opens services through BaseOSGiServices. stop raises the stopping flag
 * and runs seven cleanup steps, each guarded so that a failure is logged and the next step still
 * runs. It clears the context last.
 */
package com.ibm.ensemble.local.base.common;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.base.startup.BaseStartup;
import com.ibm.ensemble.local.energy.EnsembleEnergyControllerImpl;
import com.ibm.ensemble.local.events.advise.AdviseManager;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class BaseActivator implements BundleActivator {
	
    private final static String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Systems\n" +
        "Program License Number: L-LHIH-7RRKU8\n" +
        "(C) Copyright Acme Systems 2009, 2013. All Rights Reserved.\n" +           
        "US Government Users Restricted Rights - Use, duplication or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";
      
   private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
   private static final String CLASS = BaseActivator.class.getName();

   // The shared instance
   private static BaseActivator plugin = null;
 
   // Bundle Context
   private static BundleContext context = null;
   
   /**
    * Set true by stop and cleared only through setIsStopping, so isStopping keeps returning true
    * after the bundle has stopped until some caller resets it.
    */
   private static boolean stopping = false;

   /**
    * The constructor
    */
   public BaseActivator() {
      if (LOGGER.isLoggable(Level.FINER))
         LOGGER.entering(CLASS, "BaseActivator()");
      // Publishes this instance through getDefault, which returns null until the framework has
      // constructed the activator. A second construction replaces the stored instance.
      plugin = this;
      if (LOGGER.isLoggable(Level.FINER))
         LOGGER.exiting(CLASS, "BaseActivator()");
   }
   
   /**
    * Returns the shared instance.
    */
   public static BaseActivator getDefault() {
      
      return plugin;
   }

   /**
    * Returns the bundle context.
    */
   public static BundleContext getBundleContext() {
   
      return context;
   }   
   
   /* (non-JavaDoc)
    * Method declared in BundleActivator
    */
   @Override
   public void start(BundleContext bundleContext) throws Exception {
      if (LOGGER.isLoggable(Level.FINER))
         LOGGER.entering(CLASS, "start()",
                         new Object[] { "\n" + " bundleContext:      " + bundleContext });

      // Stored before anything else so that getBundleContext returns it for the rest of start,
      // including while services are opened.
      context = bundleContext;

      String osName = System.getProperty("os.name");
      String osArch = System.getProperty("os.arch");
      
      // os.name must be exactly "AIX" or "aix", and on any other system no library is loaded here.
      // Catching Throwable also covers UnsatisfiedLinkError, so a missing library is logged as
      // severe and start still goes on to open services.
      try {
          // CPLEX is loaded explicitly only on AIX
          if ("AIX".equals(osName) || "aix".equals(osName)) 
          {
        	  System.loadLibrary("cplex125");
              ErrorLog.logWarningMessage("Cplex loaded OK for AIX.   " +
                      "os.name: " + osName + "  " +
                      "os.arch: " + osArch, null, LOGGER);
          } 
	  } 
    catch (Throwable t) 
    {
        if (LOGGER.isLoggable(Level.SEVERE))
            ErrorLog.logSevereMessage("Cplex NOT loaded OK for AIX.   " + 
                                 "os.name: " + osName + "  " +
                                 "os.arch: " + osArch + "  " +
                                 " Throwable:          ".trim() + "  " + t, t, LOGGER);
	  } // try
   
	  // Open Services
      BaseOSGiServices.getInstance().openServices(context);
      
      if (LOGGER.isLoggable(Level.FINER))
         LOGGER.exiting(CLASS, "start()");
   }
    
   /* (non-JavaDoc)
    * Method declared in BundleActivator
    */
   @Override
   public void stop(BundleContext bundleContext) throws Exception {
      if (LOGGER.isLoggable(Level.FINER))
         LOGGER.entering(CLASS, "stop()");
      
      // Raised before any cleanup step, so code that checks isStopping sees the shutdown while the
      // steps below run.
      stopping = true;
 
      /**
       * Unregister the Base listeners first.
       */
      try 
      {
          BaseInitialization.deactivateListeners();   	  
      } 
      catch (Exception exception) 
      {
          // Each step has its own try/catch, so a failing step is logged, only when SEVERE is
          // loggable, and does not prevent the remaining steps.
          if (LOGGER.isLoggable(Level.SEVERE))
              ErrorLog.logSevereMessage(" Exception occurred while closing the IEvent listener. ".trim() + "  " +
                      " exception:          ".trim() + exception, exception, LOGGER);
      }
           
      /**
       * Publisher/subscriber cleanup
       */
      try 
      {
          BaseInitialization.cleanUp();
      } 
      catch (Exception exception) 
      {
          if (LOGGER.isLoggable(Level.SEVERE))
              ErrorLog.logSevereMessage(" Exception occurred while cleaning up JMS subscriptions. ".trim() + "  " +
                      " exception:          ".trim() + exception, exception, LOGGER);
      }

      /**
       * Close connection with other plugins
       */
      try 
      {
          // Closing services uses the context passed to stop, not the stored field, though both
          // normally refer to the same context.
          BaseOSGiServices.getInstance().closeServices(bundleContext);   	  
      } 
      catch (Exception exception) 
      {
          if (LOGGER.isLoggable(Level.SEVERE))
              ErrorLog.logSevereMessage(" Exception occurred while closing use of other plugin services. ".trim() + "  " +
                      " exception:          ".trim() + exception, exception, LOGGER);
      }

      /**
       * Clear out job container structure, if necessary
       */
      try 
      {
          JobServiceImpl.getInstance().cleanUp();
      } 
      catch (Exception exception) 
      {
          if (LOGGER.isLoggable(Level.SEVERE))
              ErrorLog.logSevereMessage(" Exception occurred while cleaning up job structure. ".trim() + "  " +
                      " exception:          ".trim() + exception, exception, LOGGER);
      }

      /**
       * Clean up advise manager
       */
      try 
      {
          AdviseManager.cleanUp();
      } 
      catch (Exception exception) 
      {
          if (LOGGER.isLoggable(Level.SEVERE))
              ErrorLog.logSevereMessage(" Exception occurred while cleaning up advise manager. ".trim() + "  " +
                      " exception:          ".trim() + exception, exception, LOGGER);
      }

      /**
       * Clean up energy management
       */
      try 
      {
    	  EnsembleEnergyControllerImpl.cleanUp();
      } 
      catch (Exception exception) 
      {
          if (LOGGER.isLoggable(Level.SEVERE))
              ErrorLog.logSevereMessage(" Exception occurred while cleaning up energy management. ".trim() + "  " +
                      " exception:          ".trim() + exception, exception, LOGGER);
      }

      // Set the completion flag to false
      try 
      {
          // Runs after all other cleanup and marks base completion false even when earlier steps
          // failed. The stored context is cleared only after this, so getBundleContext still
          // returns it throughout cleanup.
          BaseStartup.setBaseCompletion(false);
      } 
      catch (Exception exception) 
      {
          if (LOGGER.isLoggable(Level.SEVERE))
              ErrorLog.logSevereMessage(" exception:          ".trim() + exception, exception, LOGGER);
      }
      
      // Clear the bundle context
      context = null;
      
      if (LOGGER.isLoggable(Level.FINER))
         LOGGER.exiting(CLASS, "stop()");
   }
   
   /**
    * Replaces the stored context outside the start and stop cycle. Passing null makes
    * getBundleContext return null until start runs again.
    */
   public static void setBundleContext (BundleContext bundleContext) {
      
      context = bundleContext;
   }

   public static boolean isStopping() {
      
      return stopping;
   }
   
   /**
    * Stop sets the flag but never clears it, so a restart that should not be treated as stopping
    * depends on a caller resetting it here.
    */
   public static void setIsStopping(boolean value) {
      
      stopping = value;
   }
}
