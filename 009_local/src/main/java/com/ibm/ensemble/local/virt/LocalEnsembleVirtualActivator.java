package com.ibm.ensemble.local.virt;

import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.virt.impl.EnsembleVirtualSystemControllerImpl;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointService;

import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.ServiceRegistration;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * Class that initializes the activator for the LRTM Local ensemble code.
 *
 */
public class LocalEnsembleVirtualActivator
           implements BundleActivator,
                      ServiceTrackerCustomizer
{
    private static final String COPYRIGHT =
       "\n\nLicensed Materials - Property of Sample Vendor\n" +
         "Program License Number: L-LHIH-7RRKU8\n" +
         "(C) Copyright Sample Vendor 2009, 2013. All Rights Reserved.\n" +
         "US Government Users Restricted Rights - Use, duplication or\n" +
         "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

   // Use the name of the class for logging purposes:
   private static final Class<LocalEnsembleVirtualActivator> CLASS =
      LocalEnsembleVirtualActivator.class;

   /**
    * Public identifier string for this activator, equal to its fully qualified class name.
    */
   public static final String PLUGIN_ID =
           "com.ibm.ensemble.local.virt.LocalEnsembleVirtualActivator";

   private static final String CLASS_NAME =
      LocalEnsembleVirtualActivator.CLASS.getName();

   // Get a logger instance:
   private static Logger logger = Logger.getLogger( "com.ibm.ensemble.local.virt" );

   // Class members:
   // The BundleContext object:
   private transient BundleContext context = null;

   // The registration of the EnsembleVirtualSystemController service:
   private transient ServiceRegistration registration;

   /** The EnsembleDataLayer ServiceTracker object */
   private transient ServiceTracker dataLayerTracker;
   /** The EnsembleController ServiceTracker object */
   private transient ServiceTracker ensembleServiceTracker = null;
   /**
    * Trackers for the remaining two dependencies. All four trackers use this object as their
    * customizer.
    */
   private transient ServiceTracker memberServiceTracker = null;
   private transient ServiceTracker resourceIManageableEndpointServiceTracker = null;
   
   /** The EnsembleDataLayerinstance */
   private static EnsembleDataLayer ensembleDataLayerService = null;
   /** The EnsembleController instance */
   private static EnsembleController ensembleControllerService = null;
   private static EnsembleMemberController memberControllerService = null;
   private static IManageableEndpointService manageableEndpointService = null;

   /**
    * Method to start the ensemble Bundle Activator.
    *
    * @param bundleContext - The bundle context.
    */
   public void start(
                  BundleContext bundleContext)
   {

      // Start only opens the four trackers. The EnsembleVirtualSystemController is registered
      // later, in addingService, once all four services have arrived.
      if (logger.isLoggable(Level.FINER))
         logger.entering(CLASS_NAME, "start()");

      this.context = bundleContext;

      // Open the ServiceTracker for the EnsembleDataLayer Service:
      this.dataLayerTracker =
         new ServiceTracker(bundleContext, EnsembleDataLayer.class.getName(), this);
       // Opening the tracker calls addingService for each matching service that is already
       // registered. A service that is already up is therefore picked up here, not only on a later
       // event.
       this.dataLayerTracker.open();
       if (logger.isLoggable(Level.INFO)) {
          logger.log(Level.INFO,
             new StringBuilder().
                append(CLASS).append(".").append("openServices()").append("\n").
                    append(" ServiceTracker opened for EnsembleDataLayer. ").toString());
       }

      // Open the ServiceTracker for the EnsembleController Service:
       this.ensembleServiceTracker =
         new ServiceTracker(bundleContext, EnsembleController.class.getName(), this);
       this.ensembleServiceTracker.open();
       if (logger.isLoggable(Level.INFO)) {
          logger.log(Level.INFO,
             new StringBuilder().
                append(CLASS).append(".").append("openServices()").append("\n").
                    append(" ServiceTracker opened for  EnsembleController. ").toString());
       }
       
       // Open the ServiceTracker for the EnsembleMemberController Service:
       this.memberServiceTracker =
         new ServiceTracker(bundleContext, EnsembleMemberController.class.getName(), this);
       this.memberServiceTracker.open();
       if (logger.isLoggable(Level.INFO)) {
          logger.log(Level.INFO,
             new StringBuilder().
                append(CLASS).append(".").append("openServices()").append("\n").
                    append(" ServiceTracker opened for  EnsembleMemberController. ").toString());
       }
       
       // Open the ServiceTracker for the IManageableEndpointService Service:
       this.resourceIManageableEndpointServiceTracker =
         new ServiceTracker(bundleContext, IManageableEndpointService.class.getName(), this);
       this.resourceIManageableEndpointServiceTracker.open();
       if (logger.isLoggable(Level.INFO)) {
          logger.log(Level.INFO,
             new StringBuilder().
                append(CLASS).append(".").append("openServices()").append("\n").
                    append(" ServiceTracker opened for IManageableElementService. ").toString());
       }
       
       if (logger.isLoggable(Level.FINER))
          logger.exiting(CLASS_NAME, "start()");

   } // End of start() method

   /**
    * Method to stop the ensemble Bundle Activator and unregister the OSGi services.
    *
    * @param bundleContext - the bundle context
    */
   public void stop(
              BundleContext bundleContext)
   {
      if (logger.isLoggable(Level.FINER)) {
         logger.entering(CLASS_NAME,"stop()",
           new Object[] {
             "\n bundleContext:      " + bundleContext });
      }

      // Unregister the EnsembleVirtualSystemController service:
      try {
         // Registration is null if the four services never all arrived. OSGi unregister throws
         // IllegalStateException when the registration is no longer valid, which is why only that
         // exception is caught here.
         if (this.registration != null) {
            this.registration.unregister();
            this.registration = null;
         }
      } catch (IllegalStateException e) {
         if (logger.isLoggable(Level.SEVERE))
            ErrorLog.logSevereMessage(
               (new StringBuilder().
                 append(" Exception during unregister processing. ").toString()).trim() + "  " +
                 (" exception:          ").trim() + e, e, logger);
      }

      // Each tracker is closed in its own try block so that a failure closing one does not leave
      // the others open. Closing a tracker calls removedService for every service it still tracks.
      try {
           if (this.dataLayerTracker != null) {
              this.dataLayerTracker.close();
        }
      } catch (Exception e) {
         if (logger.isLoggable(Level.SEVERE))
            ErrorLog.logSevereMessage(
               (new StringBuilder().
                 append(" Exception during close processing. ").toString()).trim() + "  " +
                 (" exception:          ").trim() + e, e, logger);
      }

      try {
           if (this.ensembleServiceTracker != null) {
              this.ensembleServiceTracker.close();
        }
      } catch (Exception e) {
         if (logger.isLoggable(Level.SEVERE))
            ErrorLog.logSevereMessage(
               (new StringBuilder().
                 append(" Exception during close processing. ").toString()).trim() + "  " +
                 (" exception:          ").trim() + e, e, logger);
      }

      try {
            if (this.memberServiceTracker != null) {
               this.memberServiceTracker.close();
         }
       } catch (Exception e) {
          if (logger.isLoggable(Level.SEVERE))
             ErrorLog.logSevereMessage(
                (new StringBuilder().
                  append(" Exception during close processing. ").toString()).trim() + "  " +
                  (" exception:          ").trim() + e, e, logger);
       }

      try {
            if (this.resourceIManageableEndpointServiceTracker != null) {
               this.resourceIManageableEndpointServiceTracker.close();
         }
       } catch (Exception e) {
          if (logger.isLoggable(Level.SEVERE))
             ErrorLog.logSevereMessage(
                (new StringBuilder().
                  append(" Exception during close processing. ").toString()).trim() + "  " +
                  (" exception:          ").trim() + e, e, logger);
       }

      if (logger.isLoggable(Level.FINER)) {
         logger.exiting(CLASS_NAME,"stop()");
      }

   } // End of stop() method

   @Override
   public synchronized Object addingService(
                            ServiceReference servRef)
   {
      if (logger.isLoggable(Level.FINER)) {
         logger.entering(CLASS_NAME,"addingService()",
            new Object[] {
               "\n servRef:            " + servRef.toString() });
      }

      // Get the service instance for the service reference:
      Object service = this.context.getService(servRef);
      // The object returned by this method becomes the tracked object handed back to
      // removedService. Only the four known service types set a field here; any other object is
      // returned unchanged.
      if (service instanceof EnsembleDataLayer) {
         // Again, if we've gotten here, it should be non-NULL:
         this.ensembleDataLayerService = (EnsembleDataLayer) service;
         logger.log(Level.INFO,
             new StringBuilder().
                append(CLASS_NAME).append(".").append("addingService()").
                    append(" Adding service for EnsembleDataLayer. ").toString());
      } else
      if (service instanceof EnsembleController) {
         // Again, if we've gotten here, it should be non-NULL:
         ensembleControllerService = (EnsembleController) service;
         logger.log(Level.INFO,
             new StringBuilder().
                append(CLASS_NAME).append(".").append("addingService()").
                    append(" Adding service for EnsembleController. ").toString());
      } else
      if (service instanceof EnsembleMemberController) {
         // Again, if we've gotten here, it should be non-NULL:
         memberControllerService = (EnsembleMemberController) service;
         logger.log(Level.INFO,
             new StringBuilder().
                append(CLASS_NAME).append(".").append("addingService()").
                    append(" Adding service for EnsembleMemberController. ").toString());
      } else
      if (service instanceof IManageableEndpointService) {
         // Again, if we've gotten here, it should be non-NULL:
         manageableEndpointService = (IManageableEndpointService) service;
         logger.log(Level.INFO,
             new StringBuilder().
                append(CLASS_NAME).append(".").append("addingService()").
                    append(" Adding service for IManageableEndpointService. ").toString());
      }
    	  
      // If all four services are available to the bundle tracker, then create and
      // register the EnsembleVirtualSystemController service:
      if (allServicesAvailable() && this.registration == null) {
         // Instantiate an implementation object for the service:
         EnsembleVirtualSystemController evc = 
               new EnsembleVirtualSystemControllerImpl(ensembleDataLayerService);
         // Register the 'EnsembleVirtualSystemController' service with the bundle context:
         Properties props = new Properties();
         // This check runs on every addingService call, so registration happens on whichever
         // arrival completes the set of four. It happens again if a removed service comes back
         // later. The implementation receives only the data layer; the other services are reached
         // through the static getters.
         this.registration =
              this.context.registerService(EnsembleVirtualSystemController.class.getName(), evc, (java.util.Dictionary) props);

         // Complete the JMS Messaging initialization processing asynchronously:
         try {
            // Remaining initialization is handed to LocalEnsembleVirtualInitialization on a
            // dispatcher thread, so addingService returns without waiting for base initialization.
            LocalEnsembleVirtualInitialization elementListener =
               new LocalEnsembleVirtualInitialization();
            // The message carries no object payload. The listener ignores its contents.
            ObjectMessageImpl objectMessage =
               new ObjectMessageImpl(null);
            Element element =
               new Element(elementListener, objectMessage);
            // The DISPATCHING_METHOD property labels the dispatched work.
            objectMessage.setStringProperty("DISPATCHING_METHOD",
                "LocalEnsembleVirtualActivator.checkAllServices()");
            ElementProcessor processor =
               new ElementProcessor(element, logger);
            Dispatcher.getInstance().dispatcher(4,processor);
         } // try()
         catch (Exception e) {
            // A dispatch failure is only logged. The service registered above stays registered.
            if (logger.isLoggable(Level.SEVERE))
               ErrorLog.logSevereMessage(
                  (new StringBuilder().
                     append(" Availability Management has not initialized properly. ").toString()).trim() + "  " +
                     (" exception:          ").trim() + e, e, logger);
         } // catch (Exception e)

      }

      if (logger.isLoggable(Level.FINER)) {
         logger.exiting(CLASS_NAME,"addingService()");
      }
      // Returning the service object, never null, keeps the tracker tracking it.
      return service;

    } // End of addingService() method
   
   /**
    * True only when all four static service fields are non-null. Logs at INFO each time it returns
    * true.
    */
   public boolean allServicesAvailable() {
      if ((LocalEnsembleVirtualActivator.ensembleDataLayerService  != null) &&
    	  (LocalEnsembleVirtualActivator.ensembleControllerService != null) &&
    	  (LocalEnsembleVirtualActivator.memberControllerService   != null) &&
    	  (LocalEnsembleVirtualActivator.manageableEndpointService != null)) {
         if (logger.isLoggable(Level.INFO)) {
            logger.log(
               Level.INFO,
                new StringBuilder()
                   .append(LocalEnsembleVirtualActivator.CLASS)
                   .append(".")
                   .append("allServicesAvailable()")
                   .append(" LRTM Local ensemble virtual service completed waiting for OSGi services. ")
                   .toString());
         }
         return true;
      }
      return false;
   }

   /**
    * Method called when a service instance is removed.
    *
    * @param servRef    A handle to the service reference.
    * @param service    The object representing the service.
    */
   public synchronized void removedService(
                              ServiceReference servRef,
                              Object           service)
   {

      logger.entering(CLASS_NAME,"removedService()",
                 new Object[] {
                    "\n servRef:            " + servRef.toString(),
                    "\n service:            " + service.toString() });

      // The service object is the one the tracker hands in:
      Object serviceRef = service;
      // First, check if its the service instance for the EnsembleDataLayer service:
      if (serviceRef instanceof EnsembleDataLayer) {
         // If we get here, the EnsembleDataLayer service object isno longer valid:
         try {
            // Unregister the EnsembleVirutalSystemController:
            if (this.registration != null) {
               this.registration.unregister();
               this.registration = null;
            }
            if (logger.isLoggable(Level.INFO)) {
              logger.log(Level.INFO,
                 new StringBuilder().
                    append(CLASS_NAME).append(".").append("removedService()").
                        append(" Unregistered EnsembleVirtualSystemController Service. ").toString());
            }
         }
         catch (IllegalStateException illegalState) {
            if (logger.isLoggable(Level.SEVERE))
               ErrorLog.logSevereMessage(
                  (new StringBuilder().
                    append(" EnsembleVirtualSystemControler has already been unRegistered. ").toString()).trim() + "  " +
                     (" exception:          ").trim() + illegalState, illegalState, logger);
         }
         finally {
            // The field is cleared in finally so it is reset even if unregister throws.
            // allServicesAvailable then stays false until the service is added again.
            ensembleDataLayerService = null;
         }

      } else
      // If we get here, then we are removing the EnsembleController service:
      if (service instanceof EnsembleController) {
         try {
            if (registration != null) {
               registration.unregister();
               registration = null;
            }
            if (logger.isLoggable(Level.INFO)) {
              logger.log(Level.INFO,
                 new StringBuilder().
                   append(CLASS_NAME).append(".").append("removedService()").append("\n").
                      append(" Unregistered EnsembleController Service. ").toString());
            }
         }
         catch (IllegalStateException illegalState) {
            if (logger.isLoggable(Level.SEVERE))
               ErrorLog.logSevereMessage(
                  (new StringBuilder().
                    append(" EnsembleControler has already been unRegistered. ").toString()).trim() + "  " +
                     (" exception:          ").trim() + illegalState, illegalState, logger);
         }
         finally {
            // Cleared in finally, as for the data layer, so a failed unregister still marks the
            // controller as gone.
            ensembleControllerService = null;
         } 
      } else
      // If we get here, then we are removing the EnsembleMemberController service:
      if (service instanceof EnsembleMemberController) {
         try {
            if (registration != null) {
               registration.unregister();
               registration = null;
            }
            if (logger.isLoggable(Level.INFO)) {
              logger.log(Level.INFO,
                 new StringBuilder().
                    append(CLASS_NAME).append(".").append("removedService()").append("\n").
                       append(" Unregistered EnsembleMemberController Service. ").toString());
            }
         }
         catch (IllegalStateException illegalState) {
            if (logger.isLoggable(Level.SEVERE))
               ErrorLog.logSevereMessage(
                  (new StringBuilder().
                    append(" EnsembleMemberControler has already been unRegistered. ").toString()).trim() + "  " +
                     (" exception:          ").trim() + illegalState, illegalState, logger);
         }
         finally {
            // Cleared in finally, so the next addingService for this type must arrive before
            // re-registration.
            memberControllerService = null;
         }       
      } else
      // If we get here, then we are removing the IManageableEndpointService service:
      if (service instanceof IManageableEndpointService) {
         try {
            if (registration != null) {
               registration.unregister();
               registration = null;
            }
            if (logger.isLoggable(Level.INFO)) {
               logger.log(Level.INFO,
                  new StringBuilder().
                     append(CLASS_NAME).append(".").append("removedService()").append("\n").
                        append(" Unregistered IManageableEndpointService Service. ").toString());
            }
         }
         catch (IllegalStateException illegalState) {
            if (logger.isLoggable(Level.SEVERE))
               ErrorLog.logSevereMessage(
               (new StringBuilder().
                  append(" IManageableEndpointService has already been unRegistered. ").toString()).trim() + "  " +
                     (" exception:          ").trim() + illegalState, illegalState, logger);
         }
         finally {
        	 // Cleared in finally. The shown getters do not expose this service.
        	 manageableEndpointService = null;
         }
      }
       
      this.context.ungetService(servRef);

      if (logger.isLoggable(Level.FINER)) {
         logger.exiting(CLASS_NAME,"removedService()");
      }

   } // End of removedService() method

   /**
    * Method called when a service instance is modified. Currently, its a no-op.
    *
    * @param servRef    - The service reference.
    * @param service    - The object representing the service.
    */
    public void modifiedService(
                              ServiceReference servRef,
                              Object           service)
    {
    }

    /**
     * Get a reference to the EnsembleDataLayer instance.
     *
     * @return A handle to the EnsembleDataLayer instance.
     */
    public static EnsembleDataLayer getEnsembleDataLayerService()
    {
       // May be null before the data layer arrives or after it is removed, so callers must check.
       return ensembleDataLayerService;
    } // End of  getEnsembleDataLayerService() method
    
    /**
     * Get a reference to the EnsembleController instance.
     *
     * @return A handle to the EnsembleController instance.
     */
    public static EnsembleController getEnsembleControllerService()
    {
       // Null while the EnsembleController service is absent.
       return ensembleControllerService;
    } // End of  getEnsembleControllerService() method
    
    /**
     * Get a reference to the EnsembleMemberController instance.
     *
     * @return A handle to the EnsembleMemberController instance.
     */
    public static EnsembleMemberController getEnsembleMemberControllerService()
    {
       // Null while the EnsembleMemberController service is absent.
       return memberControllerService;
    } // End of  getEnsembleMemberControllerService() method
    
    /**
     * Lets the context be set without start(). addingService and removedService both call
     * getService and registerService on this context, so it must be set before the trackers
     * deliver services.
     */
    public void setContext(BundleContext context) {
       this.context = context;
    }
 
} // End of LocalEnsembleVirtualActivator class
