package com.ibm.ensemble.local;

import com.ibm.director.services.storage.virtualization.StorageVirtualizerServices;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.impl.EnsembleControllerImpl;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
* The class for the plugin containing the operations to register the Ensemble commands.
*/
public class LocalEnsembleActivator implements org.osgi.framework.BundleActivator,
                                               ServiceTrackerCustomizer
{
   /**
    * The copyright statement for this source file.
    */
   private static final String    COPYRIGHT =
                                                  "\n\nLicensed Materials - Property of IBM\n"
                                                  + "Program License Number: L-LHIH-7RRKU8\n"
                                                  + "(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n"
                                                  + "US Government Users Restricted Rights - Use, duplication or\n"
                                                  + "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

   /**
    * The current class.
    */
   public static final Class < LocalEnsembleActivator > CLASS          =
                                                                              LocalEnsembleActivator.class;
   /**
    * A literal equal to this class's fully qualified name. It does not follow a rename of the
    * class.
    */
   public static final String           PLUGIN_ID      = "com.ibm.ensemble.local.LocalEnsembleActivator";

   /**
    * The working class name.
    */
   private static final String          CLASS_NAME     = CLASS.getName();

   /**
    * The logger.
    */
   private static final Logger          logger         =
                                                             Logger.getLogger("com.ibm.ensemble.local");

   // where we store the registration
   private transient ServiceRegistration                                   registration;
   // where we store the service tracker
   private transient ServiceTracker dataLayerTracker;
   // where we store the service tracker
   private transient ServiceTracker storageServiceTracker;

   // where we store the context
   private BundleContext                context        = null;

   /**
    * Static, so callers reach it through getEnsembleDataLayerService without an activator
    * instance. It is null until the tracker reports an EnsembleDataLayer, and it is cleared again
    * when that service is removed.
    */
   private static EnsembleDataLayer     ensembleDataLayerService = null;

   
   /**  the storage service tracker  **/
   private static StorageVirtualizerServices  s_storageService = null;


   /**
    * This method is called upon plug-in activation
    * 
    * @param context - The bundle context for this plugin.
    */
   public void start(BundleContext context)
   {

      if (logger.isLoggable(Level.FINER))
      {
         logger.entering(CLASS_NAME, "start()",
               new Object[] { "\n Local Ensemble Activator  plugin started." });
      }
      // Must be set before the trackers open. ServiceTracker.open can call addingService at once
      // for services already registered, and addingService uses this context.
      this.context = context;

      // Both trackers use this object as customizer. addingService and removedService therefore
      // receive both service types and tell them apart with instanceof.
      dataLayerTracker = new ServiceTracker(context, EnsembleDataLayer.class.getName(), this);
      dataLayerTracker.open();

      // Add a service tracker looking for the Storage Services
   
      storageServiceTracker = new ServiceTracker(context, 
		  StorageVirtualizerServices.class.getName(), this);
      storageServiceTracker.open();

      if (logger.isLoggable(Level.FINER))
      {
         logger.exiting(CLASS_NAME, "start()");
      }
   }

   /**
    * This method is called when the plug-in stops
    * @param context The bundle context for this plugin.
    */
   public void stop(BundleContext context)
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.entering(CLASS_NAME, "stop()",
               new Object[] { "\n Local Ensemble Activator  plugin stopping." });
      }

      if (dataLayerTracker != null)
      {
         dataLayerTracker.close();
      }

      // Closing a tracker calls removedService for each service it tracks. Closing
      // dataLayerTracker therefore unregisters the EnsembleController.
      dataLayerTracker = null;

      if (storageServiceTracker != null)
      {
         storageServiceTracker.close();
      }

      s_storageService = null;

      if (logger.isLoggable(Level.FINER))
      {
         logger.exiting(CLASS_NAME, "stop()");
      }
   }

   @Override
   public Object addingService(ServiceReference servRef)
   {

      if (logger.isLoggable(Level.FINER))
      {
         logger.entering(CLASS_NAME, "addingService()", new Object[] { "\n servRef:            " });
      }
      
      // The object returned at the end is what the tracker keeps. Returning null would make the
      // tracker ignore this reference.
      Object service = context.getService(servRef);

      // look for the Ensemble Data Layer service
      if (service instanceof EnsembleDataLayer)
      {
         ensembleDataLayerService = (EnsembleDataLayer) service;
         
         // A controller is created and registered when the first data layer service is added.
         if (registration == null)
         {
         EnsembleController ensembleController = new EnsembleControllerImpl();
         
         // register the Ensemble service       
         Properties props = new Properties();
         // Registered under the EnsembleController interface name with empty properties.
         registration = context.registerService(EnsembleController.class.getName(),
               ensembleController, (java.util.Dictionary) props);
         
         if (logger.isLoggable(Level.INFO))
         {
            logger.log(Level.INFO, CLASS_NAME + "." + "addingService()" + "\n"
                  + " EnsembleController service has been registered. ");
         }
         }

      }
      
      // look for the Storage Virtualization Services
      if (service instanceof StorageVirtualizerServices) {
    	  s_storageService = (StorageVirtualizerServices) service;
      }

      if (logger.isLoggable(Level.FINER))
      {
         logger.exiting(CLASS_NAME, "addingService()");
      }
      return service;
   }

   @Override
   public void removedService(ServiceReference servRef, Object service)
   {
      if (logger.isLoggable(Level.FINER))
      {
         logger.entering(CLASS_NAME, "removedService()");
      }
      
      // The type is decided from the service argument.
      Object serviceRef = service;

      if (serviceRef instanceof EnsembleDataLayer) 
      {
         Object remaining = dataLayerTracker != null ? dataLayerTracker.getService() : null;
         if (remaining instanceof EnsembleDataLayer)
         {
            ensembleDataLayerService = (EnsembleDataLayer) remaining;
         }
         // only interested in the registered EnsembleDataLayer service
         // look our registration for EnsembleController
         else if (registration != null) 
         {
         
            // close on the current instance
            if (registration != null)
            {
               registration.unregister();
               registration = null;
            }

            if (logger.isLoggable(Level.INFO))
            {
               logger.log(Level.INFO, CLASS + "." + "removedService()" + "\n"
                     + " Removing service for EnsembleController. ");
            }

            ensembleDataLayerService = null;
         }  
      }
      
      // Only a removal of the storage service clears the storage service reference.
      if (serviceRef instanceof StorageVirtualizerServices) {
         s_storageService = null;
      }

      context.ungetService(servRef);

      if (logger.isLoggable(Level.FINER))
      {
         logger.exiting(CLASS_NAME, "removedService()");
      }

   }

   /**
    * Property changes of a tracked service are ignored. The existing controller registration and
    * storage reference stay as they are.
    */
   @Override
   public void modifiedService(ServiceReference servRef, Object service)
   {
   }

   public static EnsembleDataLayer getEnsembleDataLayerService()
   {
      return ensembleDataLayerService;
   }
   
   public static StorageVirtualizerServices getStorageService()
   {
      return s_storageService;
   }

   /**
    * Replaces the tracked value directly. A later addingService or removedService overwrites it
    * again.
    */
   public static void setEnsembleDataLayerService(EnsembleDataLayer edl)
   {
      
      if (logger.isLoggable(Level.FINER))
      {
         logger.entering(CLASS_NAME, "setEnsembleDataLayerService()" + "\n edl:                " + edl);
      }    

      ensembleDataLayerService = edl;
      
      if (logger.isLoggable(Level.FINER))
      {
         logger.exiting(CLASS_NAME, "setEnsembleDataLayerService()");
      }
      
   } // end setEnsembleDataLayerService()

   /**
    * Replaces the tracked storage service. A later addingService or removedService overwrites it
    * again.
    */
   public static void setStorageService(StorageVirtualizerServices svs)
   {
      
      if (logger.isLoggable(Level.FINER))
      {
         logger.entering(CLASS_NAME, "setStorageService()" + "\n edl:                " + svs);
      }    

      s_storageService = svs;
      
      if (logger.isLoggable(Level.FINER))
      {
         logger.exiting(CLASS_NAME, "setStorageService()");
      }
      
   } // end setStorageService()


   /**
    * addingService and removedService use this context. It must be set if the trackers are driven
    * without start().
    */
   public void setContext(BundleContext context ) {
      this.context = context;
   }
   
}
