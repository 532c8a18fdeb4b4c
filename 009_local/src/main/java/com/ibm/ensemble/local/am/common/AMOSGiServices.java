package com.ibm.ensemble.local.am.common;

import com.ibm.director.vmc.resiliency.services.IResiliencyService;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.EnsembleDataLayerActivator;
import com.ibm.ensemble.local.members.EnsembleMemberController;
import com.ibm.ensemble.local.virt.EnsembleVirtualSystemController;
import com.ibm.usmi.services.events.IEventRouterService;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointService;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * This class manages the worker service objects that ensemble uses.
 */
public class AMOSGiServices
 implements ServiceTrackerCustomizer
  {
	private static final String                         COPYRIGHT =
			"\n\nLicensed Materials - Property of Example Corp\n"
		  + "Program License Number: L-LHIH-7RRKU8\n"
		  + "(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\n"
		  + "US Government Users Restricted Rights - Use, duplication or\n"
		  + "disclosure restricted by GSA ADP Schedule Contract with Example Corp."
		  + "\n\n";

	/** Availability management log. */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.am");

	/** This class name for logging and tracing. */
	private static final String CLASS = AMOSGiServices.class.getName();

	/** Saved active bundle context used to get and release services. */
	private static BundleContext theBundleContext = null;

	/**
	 * Created once by getInstance and passed to every tracker as the customizer. The trackers
	 * belong to this instance, while the service fields and the mask are static and shared.
	 */
	private static AMOSGiServices osgiProcessor = null;
	
	/** Indicates if the required service is available. */
	private static int servicesAvailable = 0x00;
	
	// Placement service used in simulation mode.
	private static IPlacementService simulationPlacementServices=null;
	//Indicates the simulation mode of availability management
	private static boolean simulation = false;
		
	/** Provides the Ensemble data layer service. */
	private static EnsembleDataLayer ensembleDataLayerService = null;
	
	/** Indicates the service is available. */
	private static final int ENSEMBLE_DATA_LAYER_AVAILABLE=0x01;

	/** Service tracker for the Ensemble data layer service. */
	private transient ServiceTracker ensembleDataLayerServiceTracker = null;

	/** Provides controller services for the Ensemble member. */
	private static EnsembleMemberController ensembleMemberControllerService = null;
	
	/** Indicates the service is available. */
	private static final int ENSEMBLE_MEMBER_CONTROLLER_AVAILABLE=0x02;

	/** Service tracker for the Ensemble member controller service. */
	private transient ServiceTracker ensembleMemberControllerTracker = null;
	
	/** Provides controller services for the Ensemble  instance. */
	private static EnsembleController  ensembleControllerService = null;
	
	/** Indicates the service is available. */
	private static final int ENSEMBLE_CONTROLLER_AVAILABLE=0x04;

	/** Service tracker for the Ensemble controller service. */
	private transient ServiceTracker ensembleControllerTracker = null;

	/** Service tracker for the event router service. */
	private ServiceTracker eventRouterServiceTracker = null;

	/** Indicates the service is available. */
	private static final int IEVENT_ROUTER_SERVICE_AVAILABLE=0x08;

    /** The IEventRouterService. */
    private static IEventRouterService eventRouterService = null;

	/** Service tracker for the manageable element service. */
	private ServiceTracker IManageableElementServiceTracker = null;

	/** Indicates the service is available. */
    private static final int IMANAGEABLE_ELEMENT_SERVICE_AVAILABLE=0x10;
   
    /** The IManageableElementService. */	
    private static IManageableElementService manageableElementService = null;
	
	/** Service tracker for the manageable endpoint service. */
	private ServiceTracker resourceIManageableEndpointServiceTracker = null; 
	
	/** The IManageableEndpointService. */
	private static IManageableEndpointService manageableEndpointService = null;
	
	/** Indicates the service is available. */
	private static final int IMANAGEABLE_ENDPOINT_SERVICE_AVAILABLE=0x20;	

	/** Provides controller services for the Ensemble Virtual System Controller . */
	private static EnsembleVirtualSystemController  ensembleVirtualSystemControllerService = null;
	
	/** Indicates the service is available. */
	private static final int ENSEMBLE_VIRTUAL_SYSTEM_CONTROLLER_AVAILABLE=0x40;

	/** Service tracker for the Ensemble virtual system controller service. */
	private transient ServiceTracker ensembleVirtualSystemControllerTracker = null;
	
	/** Resiliency service. */
	private static IResiliencyService resiliencyService=null;
	
	/** Indicates the service is available. */
	private static final int RESILIENCY_SERVICE_AVAILABLE=0x80;

	/** Service tracker for the Resiliency service. */
	private transient ServiceTracker resiliencyServiceTracker = null;

	/** Indicates if all the required services are available */
	private static final int ALL_SERVICES_AVAILABLE = ENSEMBLE_CONTROLLER_AVAILABLE
       | ENSEMBLE_DATA_LAYER_AVAILABLE 
       | ENSEMBLE_MEMBER_CONTROLLER_AVAILABLE
       | IEVENT_ROUTER_SERVICE_AVAILABLE
       | IMANAGEABLE_ELEMENT_SERVICE_AVAILABLE
       | IMANAGEABLE_ENDPOINT_SERVICE_AVAILABLE
       | ENSEMBLE_VIRTUAL_SYSTEM_CONTROLLER_AVAILABLE
       | RESILIENCY_SERVICE_AVAILABLE ;

	/**
	 * Returns the singleton instance, creating it if needed.
	 */
	public static AMOSGiServices getInstance()
	 {
		// Every caller should come through here so that the trackers and the static fields stay
		// tied to a single instance.
		if (osgiProcessor == null)
		 {
			osgiProcessor = new AMOSGiServices();
		 }
		return osgiProcessor;
	 }

	/**
	 * This method opens all the services that are required.
	 * 
	 * @param bundleContext The bundle context for the 
	 *                      calling bundle.
	 */
	public void openServices(final BundleContext bundleContext)
	 {
		if (LOGGER.isLoggable(Level.FINER))
		 {
			String method_info = "\n bundleContext:      " + bundleContext;
			LOGGER.entering(CLASS, "openServices()", new Object[] {method_info});
		 }

		// Return and do not operate if the bundle context used to get the services is null.
		// Operation will not succeed if there is no bundle context.
		if (bundleContext == null)
		 {
			// A null context leaves any earlier context, trackers and mask untouched.
			if (LOGGER.isLoggable(Level.FINER))
			 {
				LOGGER.exiting(CLASS, "openServices()");
			 }
			return;
		 }
		// Save the current Bundle context to use when getting and releasing other services.
		//Reset if it was not previously reset for some reason.
		theBundleContext = bundleContext;
		// Each tracked service owns one bit, and checkAllServices waits for all eight: 0x01 | 0x02
		// | 0x04 | 0x08 | 0x10 | 0x20 | 0x40 | 0x80 = 0xFF, which is 255. Bits are set only by
		// addingService and cleared only here or by setServicesAvailable. removedService and
		// closeServices leave them as they are.
		servicesAvailable = 0x00;
		
		// Crate a new service tracker for the data layer and open it. 
		ensembleDataLayerServiceTracker = new ServiceTracker(bundleContext, EnsembleDataLayer.class.getName(), this);
		// ServiceTracker.open() reports services that are already registered by calling
		// addingService at once. theBundleContext and the cleared mask must both be in place
		// before this first open. If the last missing service is already present, initialization
		// is dispatched from inside this method.
		ensembleDataLayerServiceTracker.open();
		if (LOGGER.isLoggable(Level.INFO))
		 {
			// The "count" printed is this service's flag bit, 1 here, not a number of services.
			String message = new StringBuilder().append(CLASS).append(".").append("openServices()")
											              .append("\n")
											              .append(" ServiceTracker opened for EnsembleDataLayer. ")
				                                          .append(" count:              ").append(ENSEMBLE_DATA_LAYER_AVAILABLE)
				                                          .toString();
			
			LOGGER.log(Level.INFO, message);
		 }
		
		// Crate a new service tracker for the ensemble member controller service.
		ensembleMemberControllerTracker = new ServiceTracker(bundleContext, EnsembleMemberController.class.getName(), this);
		ensembleMemberControllerTracker.open();
		if (LOGGER.isLoggable(Level.INFO))
		 {
			String message = new StringBuilder().append(CLASS).append(".").append("openServices()")
											              .append("\n")
											              .append(" ServiceTracker opened for  EnsembleMemberController. ")
											              .append(" count:              ").append(ENSEMBLE_MEMBER_CONTROLLER_AVAILABLE)
											              .toString();					
			LOGGER.log(Level.INFO, message);
		 }
		
		// Crate a new service tracker for the ensemble controller service.
		ensembleControllerTracker = new ServiceTracker(bundleContext, EnsembleController.class.getName(), this);
		ensembleControllerTracker.open();
		if (LOGGER.isLoggable(Level.INFO))
		 {
			String message = new StringBuilder().append(CLASS).append(".").append("openServices()")
											              .append("\n")
											              .append(" ServiceTracker opened for  EnsembleController. ")		                             
											              .append(" count:              ").append(ENSEMBLE_CONTROLLER_AVAILABLE)
											              .toString();					

			LOGGER.log(Level.INFO, message);
		 }

		// Crate a new service tracker for IEventRouterService and open it.
		eventRouterServiceTracker = new ServiceTracker(bundleContext, IEventRouterService.class.getName(), this);
		eventRouterServiceTracker.open();
		if (LOGGER.isLoggable(Level.INFO))
		 {
			String message = new StringBuilder().append(CLASS).append(".").append("openServices()")
											              .append("\n")
											              .append(" ServiceTracker opened for IEventRouterService. ")
											              .toString();
			
			LOGGER.log(Level.INFO, message);
		 }
		IManageableElementServiceTracker = new ServiceTracker(bundleContext, IManageableElementService.class.getName(), this);
		IManageableElementServiceTracker.open();
		if (LOGGER.isLoggable(Level.INFO))
		 {
			String message = new StringBuilder().append(CLASS).append(".").append("openServices()")
											              .append("\n")
											              .append(" ServiceTracker opened for IManageableElementService. ")
											              .toString();
			
			LOGGER.log(Level.INFO, message);
		 }
		
		resourceIManageableEndpointServiceTracker = new ServiceTracker(bundleContext, IManageableEndpointService.class.getName(), this);
		resourceIManageableEndpointServiceTracker.open();
		if (LOGGER.isLoggable(Level.INFO))
		 {
			String message = new StringBuilder().append(CLASS).append(".").append("openServices()")
											              .append("\n")
											              .append(" ServiceTracker opened for IManageableEndpointService.")
											              .toString();
			
			LOGGER.log(Level.INFO, message);
		 }
		
		// Create a new service tracker for the ensemble virtual system  controller service.
		ensembleVirtualSystemControllerTracker = new ServiceTracker(bundleContext, EnsembleVirtualSystemController.class.getName(), this);
		ensembleVirtualSystemControllerTracker.open();
		if (LOGGER.isLoggable(Level.INFO))
		 {
			String message = new StringBuilder().append(CLASS).append(".").append("openServices()")
										                  .append("\n")
								                          .append(" ServiceTracker opened for  EnsembleVirtualSystemController. ")
								                          .append(" count:              ").append(ENSEMBLE_VIRTUAL_SYSTEM_CONTROLLER_AVAILABLE)
								                          .toString();					
			LOGGER.log(Level.INFO, message);
		 }
		
		
		// Create a new service tracker for the resiliency service.
		resiliencyServiceTracker = new ServiceTracker(bundleContext, IResiliencyService.class.getName(), this);
		resiliencyServiceTracker.open();
		if (LOGGER.isLoggable(Level.INFO))
		 {
			String message = new StringBuilder().append(CLASS).append(".").append("openServices()")
										                  .append("\n")
								                          .append(" ServiceTracker opened for Resiliency Service. ")
								                          .toString();					
			LOGGER.log(Level.INFO, message);
		 }
		
		// totalServicesCount is the full mask, always 255, not how many services have been found.
		if (LOGGER.isLoggable(Level.FINER))
		 {
		    // Set the result.
		    String result = "openServices() "
		                     + "bundleContext:      " + theBundleContext
		                     + " totalServicesCount: " + ALL_SERVICES_AVAILABLE;
		    
		    // Exiting the method.
			LOGGER.exiting(CLASS,"openServices()" + result);
		 }
	 }

	/**
	 * This method is a call back method for the Service tracker.
	 * It will be invoked after a service starts and has been added to the OSGi registry.
	 */
	public Object addingService(final ServiceReference servRef)
	 {
		// Get the service object for the service reference.
		Object service = theBundleContext.getService(servRef);
		
		// All eight trackers share this callback, so the type of the service object picks the
		// branch, not the tracker that asked. An object that implements more than one of these
		// interfaces is stored only in the first matching branch below. theBundleContext must
		// already be set, which openServices or setContext does.
		if (service instanceof EnsembleDataLayer)
		 {
			// Set the local EnsembleDataLayer object.
			ensembleDataLayerService = (EnsembleDataLayer)service;
			
			// Setting a bit that is already set changes nothing, and checkAllServices runs after
			// every add. Once the mask is full, any later add replaces the stored object and
			// dispatches initialization again. A second registration of one of these types is one
			// such add.
			synchronized (AMOSGiServices.class) { servicesAvailable |= ENSEMBLE_DATA_LAYER_AVAILABLE; }
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("addingService()")
				                                              .append("\n")
				                                              .append(" Adding service for EnsembleDataLayer. ")
				                                              .append(" servicesAvailable:  ").append(servicesAvailable)
				                                              .toString();
				
				LOGGER.log(Level.INFO, message);
			 }
			checkAllServices();
			
			// The returned object is what the tracker keeps and later passes to removedService.
			return ensembleDataLayerService;
		 }
		else if (service instanceof EnsembleMemberController)
		 {
			// Set the local EnsembleMemberController object.
			ensembleMemberControllerService = (EnsembleMemberController)service;
			
			synchronized (AMOSGiServices.class) { servicesAvailable |= ENSEMBLE_MEMBER_CONTROLLER_AVAILABLE; }
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("addingService()")
				                                              .append("\n")
				                                              .append(" Adding service for EnsembleMemberController. ")
				                                              .append(" servicesAvailable:  ").append(servicesAvailable)
				                                              .toString();
				
				LOGGER.log(Level.INFO, message);
			 }
			checkAllServices();
			
			return ensembleMemberControllerService;
		 }
		else if (service instanceof EnsembleController)
		 {
			// Set the local Ensemble Controller object.
			ensembleControllerService = (EnsembleController)service;
			
			synchronized (AMOSGiServices.class) { servicesAvailable |= ENSEMBLE_CONTROLLER_AVAILABLE; }
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("addingService()")
				                                              .append("\n")
						                                      .append(" Adding service for EnsembleController. ")
						                                      .append(" servicesAvailable:  ").append(servicesAvailable)
						                                      .toString();
				
				LOGGER.log(Level.INFO, message);
			 }
			checkAllServices();
			
			return ensembleControllerService;
		 }
		else if (service instanceof  IEventRouterService)
		 {
			// Set the local IEventRouterService object.
			eventRouterService = (IEventRouterService)service;
			synchronized (AMOSGiServices.class) { servicesAvailable |= IEVENT_ROUTER_SERVICE_AVAILABLE; }
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("addingService()")
				                                              .append("\n")
				                                              .append(" Adding service for IEventRouterService Service ")
				                                              .append(" servicesAvailable:  ").append(servicesAvailable)
				                                              .toString();
				LOGGER.log(Level.INFO, message);
			 }
			checkAllServices();
			
			return eventRouterService;
		 }
		else if (service instanceof  IManageableElementService)
		 {
			// Set the IManageableElementService service object.
			manageableElementService = (IManageableElementService)service;
			synchronized (AMOSGiServices.class) { servicesAvailable |= IMANAGEABLE_ELEMENT_SERVICE_AVAILABLE; }
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("addingService()")
				                                              .append("\n")
				                                              .append(" Adding service for IManageableElementService ")
				                                              .append(" servicesAvailable:  ").append(servicesAvailable)
				                                              .toString();			

				LOGGER.log(Level.INFO, message);
			 }
			checkAllServices();
			
			return manageableElementService;
		 }
		else if (service instanceof IManageableEndpointService)
	    { 
			manageableEndpointService = (IManageableEndpointService)service;
			synchronized (AMOSGiServices.class) { servicesAvailable |= IMANAGEABLE_ENDPOINT_SERVICE_AVAILABLE; }
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("addingService()")
				                                              .append("\n")
				                                              .append(" Adding service for IManageableEndpointService. ")
				                                              .append(" servicesAvailable:  ").append(servicesAvailable)
				                                              .toString();				

				LOGGER.log(Level.INFO, message);
			 }
			checkAllServices();
			
			return manageableEndpointService;
	    }
		else if (service instanceof EnsembleVirtualSystemController)
		 {
			// Set the local Ensemble Virtual System Controller object.
			ensembleVirtualSystemControllerService = (EnsembleVirtualSystemController)service;
			synchronized (AMOSGiServices.class) { servicesAvailable |= ENSEMBLE_VIRTUAL_SYSTEM_CONTROLLER_AVAILABLE; }
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("addingService()")
				                                              .append("\n")
						                                      .append(" Adding service for EnsembleVirtualSystemController. ")
						                                      .append(" servicesAvailable:  ").append(servicesAvailable)
						                                      .toString();
				LOGGER.log(Level.INFO, message);
			 }
			checkAllServices();
			
			return ensembleVirtualSystemControllerService;
		 }
		else if (service instanceof IResiliencyService)
		 {
			// Set the local Resiliency  service object.
			resiliencyService = (IResiliencyService)service;
			synchronized (AMOSGiServices.class) { servicesAvailable |= RESILIENCY_SERVICE_AVAILABLE; }
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("addingService()")
				                                              .append("\n")
				                                      		  .append(" Adding service for IResiliencyService. ")
				                                              .append("\n")
				                                              .append(" servicesAvailable:  ").append(servicesAvailable)
				                                              .toString();
				LOGGER.log(Level.INFO, message);
			 }
			checkAllServices();
			
			return resiliencyService;
		 }
		
		// A null return tells the tracker not to track this service, so removedService is never
		// called for it.
		return null;
	 
	 }
	
	/**
	 * Checks all the services to see if they are available.
	 * If they are available then the availability management initialization is dispatched.
	 */
	public void checkAllServices()
	 {
		
		if (LOGGER.isLoggable(Level.INFO))
		 {
			String methodInfo = new StringBuilder().append(CLASS).append("checkAllServices()")
                              			   .append("\n")
                              			   .append(" servicesAvailable:  ").append(servicesAvailable)
                              			   .toString();
			LOGGER.log(Level.INFO, methodInfo);
		 }

		// Only an exact match starts initialization. With seven of eight services added, for
		// example all but the resiliency service, the mask is 0x7F (127), not 0xFF (255), and the
		// method only logs that it is still waiting.
		if (servicesAvailable == ALL_SERVICES_AVAILABLE)
		 {
			// Any exception from building or dispatching the element is logged and not rethrown.
			// addingService still returns the service and tracking goes on. Initialization is
			// tried again only on a later checkAllServices call with a full mask.
			try
			 {
				if (LOGGER.isLoggable(Level.INFO))
				 {
					String methodInfo = new StringBuilder().append(CLASS).append(".").append("checkAllServices()")
					                              .append("\n")
					                              .append(" Availability Management completed waiting for OSGi services. ")
					                              .toString();					
					LOGGER.log(Level.INFO, methodInfo);
				 }

				AMInitialization elementListener = new AMInitialization();			
				ObjectMessageImpl objectMessage = new ObjectMessageImpl(null);
				Element element = new Element(elementListener,objectMessage);

				// The property names this method as the source of the dispatched element.
				objectMessage.setStringProperty("DISPATCHING_METHOD",
												  "AMOSGiServices.checkAllServices()");
				// In simulation mode the element is still built here but never handed to the
				// dispatcher.
				ElementProcessor processor = new ElementProcessor(element,LOGGER);			
				
				// The initialization is only dispatched outside of simulation mode.
				if (!simulation)
				Dispatcher.getInstance().dispatcher(4, processor);
			 }
			catch (Exception e)
			 {
				if (LOGGER.isLoggable(Level.SEVERE))
				 {
				   // trim() strips the padding from both literals. The result reads, for example,
				   // "Availability Management has not initialized properly.  exception:
				   // java.lang.IllegalStateException", with two spaces between the parts.
				   String methodInfo = " Availability Management has not initialized properly. ".trim() + "  "
				                     + " exception:          ".trim() + e;
				   ErrorLog.logSevereMessage(methodInfo, null, LOGGER);
				 }
			 }
			
		 }
		else
		 {
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String methodInfo = new StringBuilder()
								              .append(CLASS).append(".").append("checkAllServices()")
								              .append("\n")
								              .append(" Availability Management still waiting for services to be available.")
								              .toString();
				LOGGER.log(Level.INFO, methodInfo);
			 }
		 }
	 }

	/**
	 * This method is a call back method for the Service tracker.
	 * It will be invoked if a service is changed. 
	 */
	public void modifiedService(final ServiceReference servRef, final Object service)
	 {

	 }

	/**
	 * This method is a call back method for the Service tracker.
	 * It will be invoked if a service is removed. 
	 */
	public void removedService(final ServiceReference servRef, final Object service)
	 {
		theBundleContext.ungetService(servRef);

		// These are separate if statements, not an else-if chain, so an object that implements
		// several of the interfaces clears every matching field. addingService stored it in only
		// one. Each field is cleared whatever object it holds at the time, and the matching bit in
		// servicesAvailable stays set.
		if (service instanceof EnsembleDataLayer)
		 {
			// Clear the local EnsembleDataLayer object.
			ensembleDataLayerService = null;
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("removedService()")
				                                              .append("\n")
				                                              .append(" Removing service for EnsembleDataLayer. ")
				                                              .toString();				
				LOGGER.log(Level.INFO, message);
			 }
		 }
		   if (service instanceof EnsembleMemberController)
			 {
				// Clear the local EnsembleMemberController object.
			   ensembleMemberControllerService = null;
				if (LOGGER.isLoggable(Level.INFO))
				 {
					String message = new StringBuilder().append(CLASS).append(".").append("removedService()")
					                                              .append("\n")
					                                              .append(" Removing service for EnsembleMemberController. ")
					                                              .toString();					
					LOGGER.log(Level.INFO, message);
				 }
			 }
		   if (service instanceof EnsembleController)
			 {
				// Clear the local EnsembleController object.
			   ensembleControllerService = null;
				if (LOGGER.isLoggable(Level.INFO))
				 {
					String message = new StringBuilder().append(CLASS).append(".").append("removedService()")
					                                              .append("\n")
					                                              .append(" Removing service for EnsembleController. ")
					                                              .toString();				
					LOGGER.log(Level.INFO, message);
				 }
			 }
		   if (service instanceof IEventRouterService)
		    {
			// Clear the IEventRouterService object.
			eventRouterService = null;
			
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("removedService()")
				                                              .append("\n")
											                  .append(" Removing service for IEventRouterService. ")
											                  .toString();				
				LOGGER.log(Level.INFO, message);
			 }
		   }
		   if (service instanceof IManageableElementService)
		    {
			// Clear the IManageableElementService object.
			manageableElementService = null;
			
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("removedService()")
				                                              .append("\n")
											                  .append(" Removing service for IManageableElementService. ")
											                  .toString();				
			
				LOGGER.log(Level.INFO, message);
			 }
		   }
		   if (service instanceof IManageableEndpointService)
		    {
			 manageableEndpointService = null;
			
			if (LOGGER.isLoggable(Level.INFO))
			 {
				String message = new StringBuilder().append(CLASS).append(".").append("removedService()")
				                                              .append("\n")
											                  .append(" Removing service for IManageableEndpointService. ")
											                  .toString();				
				LOGGER.log(Level.INFO, message);
			 }
		   }
		   if (service instanceof EnsembleVirtualSystemController)
			 {
				// Clear the local EnsembleVirtualSystemController object.
			   ensembleVirtualSystemControllerService = null;
				if (LOGGER.isLoggable(Level.INFO))
				 {
					String message = new StringBuilder().append(CLASS).append(".").append("removedService()")
					                                              .append("\n")
					                                              .append(" Removing service for EnsembleVirtualSystemController. ")
					                                              .toString();				
					LOGGER.log(Level.INFO, message);
				 }
			 }
		  if (service instanceof IResiliencyService)
			 {
				// Clear the local IResiliencyService object.
			    resiliencyService = null;
				if (LOGGER.isLoggable(Level.INFO))
				 {
					String message = new StringBuilder().append(CLASS).append(".").append("removedService()")
					                                              .append("\n")
					                                              .append(" Removing service for IResiliencyService. ")
					                                              .toString();				
					LOGGER.log(Level.INFO, message);
				 }
			 }
	 }

	/**
	 * This method closes any services that have been opened.
	 * 
	 * @param bundleContext The bundle context for the 
	 *                      calling bundle.
	 */
	public void closeServices(final BundleContext bundleContext)
	 {
		// Method entry tracing and logging.
		if (LOGGER.isLoggable(Level.FINER))
		 {
			LOGGER.entering(CLASS, "closeServices()");
		 }

		// Return and do not operate if the bundle context used to get the services is null.
		// Operation will not succeed if there is no bundle context.
		if (bundleContext == null)
		 {
			// With a null context nothing is closed, and the trackers and stored services stay as
			// they are. Otherwise the argument is not used; closing goes through the trackers
			// alone. servicesAvailable and theBundleContext are left unchanged, so the mask is
			// only reset when openServices runs again.
			if (LOGGER.isLoggable(Level.FINER))
			 {
				// Set result information.
				String result = " bundleContext:       NULL ";
				
				// Exiting the method.
				LOGGER.exiting(CLASS, "closeServices()" + result);
			 }
			return;
		 }
		
		// Close out the service trackers for all required services. 
		if (ensembleDataLayerServiceTracker != null)
		 {
			// Closing a tracker calls removedService for each service it still tracks, which
			// already clears the field. The field is cleared again here in case the tracker held
			// nothing, which also drops an object stored by a simulation setter. Each tracker is
			// checked and then nulled, so a second call, or a call before openServices, only logs.
			ensembleDataLayerServiceTracker.close();
			ensembleDataLayerServiceTracker = null;
			ensembleDataLayerService = null;
		 }
		
		if (ensembleMemberControllerTracker != null)
		 {
			ensembleMemberControllerTracker.close();
			ensembleMemberControllerTracker = null;
			ensembleMemberControllerService = null;
		 }
		if (ensembleControllerTracker != null)
		 {
			ensembleControllerTracker.close();
			ensembleControllerTracker = null;
			ensembleControllerService = null;
		 }

		if (eventRouterServiceTracker != null)
		 {
			eventRouterServiceTracker.close();
			eventRouterServiceTracker = null;
			eventRouterService= null;
		 }
		if (IManageableElementServiceTracker != null)
		 {
			IManageableElementServiceTracker.close();
			IManageableElementServiceTracker = null;
			manageableElementService= null;
		 }
		
		if (resourceIManageableEndpointServiceTracker != null)
		 {
			resourceIManageableEndpointServiceTracker.close();
			resourceIManageableEndpointServiceTracker = null;
			manageableEndpointService= null;
		 }
		if (ensembleVirtualSystemControllerTracker != null)
		 {
			ensembleVirtualSystemControllerTracker.close();
			ensembleVirtualSystemControllerTracker = null;
			ensembleVirtualSystemControllerService = null;
		 }
		
		if (resiliencyServiceTracker != null)
		 {
			resiliencyServiceTracker.close();
			resiliencyServiceTracker = null;
			resiliencyService= null;
		 }
		
		// Method exit tracing and logging.
		if (LOGGER.isLoggable(Level.FINER))
		 {
			LOGGER.exiting(CLASS, "closeServices()");
		 }
	 }

	/**
	 * Provides access to the opened Ensemble data layer services.
	 * 
	 * @return The service object for the Ensemble data layer.
	 */
	public static EnsembleDataLayer getEnsembleDataLayer()
	 {

		// Null until the data layer is added by its tracker or stored by the setter, and null
		// again after its removal or closeServices. The other service getters follow the same
		// rule.
		return ensembleDataLayerService;
	 }

	/**
	 * Provides access to the opened Ensemble Member Controller services.
	 * 
	 * @return The ensemble member Controller service object for the Ensemble controller.
	 */
	public static EnsembleMemberController getEnsembleMemberController()
	 {
		return ensembleMemberControllerService;
	 }
	
	/**
	 * Provides access to the opened Ensemble Virtual System Controller services.
	 * 
	 * @return The ensemble virtual system controller service object.
	 */
	public static EnsembleVirtualSystemController getEnsembleVirtualSystemController()
	 {
		return ensembleVirtualSystemControllerService;
	 }
	
	/**
	 * Provides access to the opened Ensemble  services.
	 * 
	 * @return The ensemble  Controller service object .
	 */
	public static EnsembleController getEnsembleController()
	 {
		return ensembleControllerService;
	 }
	
	/**
	 * This method provides access to the instance of IEventRouterService.
	 * 
	 * @return The IEventRouterService.
	 */
	public static IEventRouterService getIEventRouterService()
	 {
		return eventRouterService;
	 }
	
	/**
	 * Provides access to the IManageableElementService .
	 * 
	 * @return The IManageableElementService.
	 */
	public static IManageableElementService getIManageableElementService()
	 {
		return manageableElementService;
	 }
	
	
	/**
	 * Provides access to the IManageableEndpointService .
	 * 
	 * @return The IManageableEndpointService.
	 */
	public static IManageableEndpointService getIManageableEndpointService()
	 {
		return manageableEndpointService;
	 }

	/**
	 * Provides the VSI Placement Service .
	 * 
	 * @return The IPlacementService.
	 */
	public static IPlacementService getVsiPlacementService()
	 {
		IPlacementService placementServices = null;
		// Outside simulation the placement service comes from the data layer activator, not from a
		// tracker here, so it has no bit in the mask. In simulation it is whatever
		// setVsiPlacementService last stored, or null if that was never called.
		if (!simulation)
		 {
			placementServices = EnsembleDataLayerActivator.getVsiPlacementService();
		 }
		else 
		 {
			placementServices= simulationPlacementServices;
		 }
		 
		return placementServices;
	 }
	/**
	 * Provides access to the IResiliencyService .
	 * 
	 * @return The IResiliencyService.
	 */
	public static IResiliencyService getResiliencyService()
	 {
		return resiliencyService;
	 }
	
	/**
	 * Sets the Ensemble data layer services for simulation.
	 * @param inputEnsembleDataLayerService
	 */
	public static void setEnsembleDataLayer(final EnsembleDataLayer inputEnsembleDataLayerService)
	 {
		// The simulation setters replace the stored object but leave servicesAvailable alone.
		// checkAllServices only sees the change through setServicesAvailable.
		ensembleDataLayerService = inputEnsembleDataLayerService;
	 }
	
	/**
	 * Sets the Ensemble Member Controller services for simulation.
	 * @param inputEnsembleMemberControllerService
	 */
	public static void setEnsembleMemberController(final EnsembleMemberController inputEnsembleMemberControllerService)
	 {
		ensembleMemberControllerService = inputEnsembleMemberControllerService;
	 }
	/**
	 * Sets the EnsembleVirtualSystemController service for simulation.
	 * @param inputEnsembleVirtualSystemControllerService
	 */
	public static void setEnsembleVirtualSystemControllerService(
			final EnsembleVirtualSystemController inputEnsembleVirtualSystemControllerService)
	 {
		ensembleVirtualSystemControllerService = inputEnsembleVirtualSystemControllerService;
	 }
	
	/**
	 * Set the VSI Placement Service for simulation.
	 * @param placementService
	 */
	public static void setVsiPlacementService(final IPlacementService placementService )
	 {
		simulationPlacementServices=placementService;
	 }
	
	/**
	 * Set the services indicator when used for simulation.
	 * @param inputServicesAvailable
	 */
	public static void setServicesAvailable(final int inputServicesAvailable)
	 {
		// Replaces the whole mask. Passing 0xFF (255) makes the next checkAllServices build the
		// initialization element. Any other value never matches, including one with bits above
		// 0x80.
		servicesAvailable= inputServicesAvailable;
	 }
	
	/**
	 * Set the bundle  context for simulation.
	 * @param context
	 */
	public void setContext(final BundleContext context)
	 {
		// Lets addingService call getService on this context without openServices having run.
		theBundleContext = context;
	 }
	
	/**
	 * This method sets the simulation mode of the availability management class
	 * @param value
	 */
	public static void setSimulationMode(final boolean value)
	 {
		if (LOGGER.isLoggable(Level.INFO))
		 {
			String message = new StringBuilder().append(CLASS).append(".").append("setSimulationMode")
                	                                    .append("\n")
                	                                    .append(" value:              ").append(value)
                	                                    .toString();					
			LOGGER.log(Level.INFO, message);
		 }
		// Read by checkAllServices and getVsiPlacementService on each call. Switching it does not
		// change services already stored.
		simulation = value ;
	 }

	/**
	 * Set the resiliency Service for simulation.
	 * @param irs
	 */
	public static void setResiliencyService(final IResiliencyService irs) 
	 {
		resiliencyService = irs;
		
	 }



	/**
	 * Sets the Ensemble services for simulation.
	 * @param inputEnsembleControllerService
	 */
	public static void setEnsembleController(
			final EnsembleController inputEnsembleControllerService)
	 {
		ensembleControllerService = inputEnsembleControllerService;
	 }


}
