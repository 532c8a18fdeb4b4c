package com.ibm.ensemble.local.am.common;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

/**
 * This plugin class controls the availability management plugin's life 
 * cycle. 
 */

public class AMActivator implements BundleActivator
{
  /***********************************************************************************************
  * This is the copyright string.
  **********************************************************************************************/
  private static final String COPYRIGHT =
      "\n\nLicensed Materials - Property of Example Vendor\n" +
       "Program License Number: L-LHIH-7RRKU8\n" +
       "(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n" +
       "US Government Users Restricted Rights - Use, duplication or\n" +
       "disclosure restricted by GSA ADP Schedule Contract with Example Vendor."+
       "\n\n";


  /**
   * This activator logs under the base logger name, so its trace output follows that logger's
   * level, not the am logger's.
   */
  private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
  private static final String CLASS = AMActivator.class.getName();

  // The shared instance
  private static AMActivator plugin = null;
  /**
   * This method returns the shared instance
	 * @return the singleton activator instance
   */
	public static AMActivator getDefault() {
		return plugin;
	}
	/**
   * This class controls the AM plugin life cycle
   */
	public AMActivator() {
	  if(LOGGER.isLoggable(Level.FINER))LOGGER.entering(
        CLASS,"AMActivator()");
	  // The shared instance is set when the framework constructs the activator, so getDefault
	  // returns null until then, and a later construction replaces it.
	  plugin = this;
	  
    if(LOGGER.isLoggable(Level.FINER))LOGGER.exiting(
        CLASS,"AMActivator()");
	}
	/**
	 * The bundle context.
	 */
	private static BundleContext context = null;

	/**
	 * This method returns the bundle context
	 * @return BundleContext
	 */
	public static BundleContext getBundleContext() {
		return context;
	}
	/**
	 * Starts the Availability Management plugin.
	 * 
	 * Stores the bundle context and opens the services of the other plugins.
	 */
	public void start(BundleContext bundleContext) throws Exception {
	  if(LOGGER.isLoggable(Level.FINER))LOGGER.entering(
        CLASS,"start()",new Object[]{
		      "\n Availability Management  plugin started."});

		  // get the plug-in bundle context.
		  context = bundleContext;
		  
		  // The context is stored before the services are opened, so getBundleContext already
		  // returns it while openServices runs.
		  AMOSGiServices.getInstance().openServices(context);

	  if(LOGGER.isLoggable(Level.FINER))LOGGER.exiting(
        CLASS,"start()");
	}
	/**
	 * Stops the Availability Management plugin.
	 * 
	 * This plugin has special logic needed to stop: 
	 * it cleans up the managers and the JMS subscriptions,
	 * then frees up the OSGiServices.
	 */
	public void stop(BundleContext bundleContext) throws Exception {
		
	  if(LOGGER.isLoggable(Level.FINER))LOGGER.entering(
        CLASS,"stop()",new Object[]{
		      "\n Availability Management  plugin stopping."});
		  
		// Each cleanup step has its own try block, so a failure in manager or JMS cleanup still
		// lets closeServices run. Exceptions are only logged, so stop always finishes and clears
		// the context.
		try
		{
		  // cleanup all managers under AMInitialization
		  AMInitialization.cleanUpManagers();
		  // close the topic connections
		  AMInitialization.cleanUp();
		}catch(Exception e)
		{ 
		  if(LOGGER.isLoggable(Level.SEVERE)) 
		  {
		    ErrorLog.logSevereMessage(
		          (" Exception occurred while cleaning up JMS subscriptions. ".trim() + "  "+ 
		              " exception:          ".trim()+e),e,LOGGER);	 
		  }		
		} // end AMInitialization cleanup
		
		try
		{
		  // close the other plugin services
		  AMOSGiServices.getInstance().closeServices(
		        bundleContext);
			
		}catch(Exception e)
		{ 
		  if(LOGGER.isLoggable(Level.SEVERE)) 
      {
        ErrorLog.logSevereMessage(
              (" Exception occurred while closing use of other plugin services. ".trim() + "  "+ 
                  " exception:          ".trim()+e),e,LOGGER);   
      }   
		} // end closeServices()

		// The context is cleared only after the services are closed, and getBundleContext returns
		// null from here on. The shared instance is left as it is.
		context = null;
				
		if(LOGGER.isLoggable(Level.FINER))
		{
		  String result = " Availability Management  plugin stopped.";
      LOGGER.exiting(CLASS,"stop()" +
      "\n"+result);  
		}
	}

} // end public class AMActivator implements BundleActivator
