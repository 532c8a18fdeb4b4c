package com.ibm.ensemble.local.base.common;

import com.ibm.director.vsm.services.IVirtualizationService;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.data.EnsembleDataLayerActivator;
import com.ibm.ensemble.local.data.impl.EnsembleDataLayerImpl;
import com.ibm.ensemble.local.energy.EnsembleEnergyController;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.usmi.services.events.IEventRouterService;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointService;
import com.ibm.usmi.services.scheduler.IJobService;
import com.ibm.usmi.services.task.ITaskService;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;
import org.osgi.util.tracker.ServiceTracker;
import org.osgi.util.tracker.ServiceTrackerCustomizer;

/**
 * BaseOSGiServices is resposible for tracker the availability
 * of a group of services required by Base. If any service is
 * unavailable, Base cannot complete its initialization.
 *
 * Once Base understands all services
 * are available, it can start its main processing loop.
 *
 *
 * Thread Safety:  (See underlying objects for details.)
 *
 * Each ElementProcessorImpl status is not applicable to the
 * BaseOSGiServices object. Each new ElementProcessor drives
 * a completely independent Initialization method.
 *
 */
public class BaseOSGiServices implements ServiceTrackerCustomizer {
	/** Copyright statement.                 */
	private static final String COPYRIGHT
		= "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-XXXX-XXXXXX\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

   /** Logger.                                */
	private static final Logger LOGGER =
		Logger.getLogger("com.ibm.ensemble.local.base");

	/** Class name.                           */
	private static final String CLASS = BaseOSGiServices.class.getName();

	/** Bundle context.                       */
	private static BundleContext theBundleContext = null;

	/**
	 *  Only one instance of this object.
	 */
	private static BaseOSGiServices osgiProcessor = null;

	/** Shared EnsembleDataLayer.             */
	private static EnsembleDataLayer  ensembleDataLayerService = null;

	/** Configuration Properties ready only. */
	private static ConfigurationProperties cr = null;

	/** External services.                    */
	private static BaseExternalServices baseExtServ = new BaseExternalServices();

	/** Shared EnsembleEnergyController.      */
	private static EnsembleEnergyController ensembleEnergyContl = null;

	/** All services that this object tracks. */
	private static int servicesAvailable = 0;

	/** Placement Services (Simulation Only.  */
	private static IPlacementService simulationPlacementServices = null;

	/** Simulation Mode.                      */
	private static boolean simulation = false;

	/**----------------------------------------------------------*/
	/** IJobService                            */
	/**---------------------------------------------------------*/

	/** New Job Service for BaseOSGiServices. */
	private static IJobService jobService = null;

	/** Bitwise variable job service.         */
	private static final int JOB_SERVICE_AVAILABLE = 0x01;

	/** Job Service Tracker.                  */
	private transient ServiceTracker jobServiceTracker = null;

	/**----------------------------------------------------------*/
	/** IEventRouterService                    */
	/**---------------------------------------------------------*/

	/** New Event Router Service.             */
	private static IEventRouterService eventRouterService = null;

	/** Event Router Service Tracker.         */
	private transient ServiceTracker eventRouterServiceTracker = null;

	/** Bitwise variable for event router service. */
	private static final int EVENT_ROUTER_SERVICE_AVAILABLE = 0x02;

	/**----------------------------------------------------------*/
	/** IManageableElementService              */
	/**----------------------------------------------------------*/

	/** Director Resource Element Service tracker object. */
	private ServiceTracker resourceIManageableElementServiceTracker = null;

	/** IManageableElementService Service. */
	private static IManageableElementService manageableElementService = null;

	/** Bitwise variable for manageable element service. */
	private static final int MANAGEABLE_ELEMENT_SERVICE_AVAILABLE = 0x04;

	/**----------------------------------------------------------*/
	/** ResourceCachingService                 */
	/**----------------------------------------------------------*/

	/** Director Resource Caching Service tracker object. */
	private ServiceTracker resourceCachingServiceTracker = null;

	/** ResourceCachingService Service.      */
	private static ResourceCachingService resourceCachingService = null;

	/** Resource Caching Service bitwise variable. */
	private static final int RESOURCE_CACHING_SERVICE_AVAILABLE = 0x08;

	/**----------------------------------------------------------*/
	/** IManageableEndpointService             */
	/**----------------------------------------------------------*/

	/** Director Resource Manageable Endpoint Service
	 * tracker object.                        */
	private ServiceTracker resourceIManageableEndpointServiceTracker = null;

	/** IManageableEndpointService Service.   */
	private static IManageableEndpointService manageableEndpointService = null;

	/** IManageable Endpoint Service bitwise variable. */
	private static final int IMANAGEABLE_ENDPOINT_SERVICE_AVAILABLE = 0x10;

	/**----------------------------------------------------------*/
	/** ITaskService                           */
	/**----------------------------------------------------------*/
	/** Task Service.                         */
	private static ITaskService taskService = null;

	/** Task Service bitwise variable.        */
	private static final int TASK_SERVICE_AVAILABLE = 0x20;

	/** Task Service Tracker.                 */
	private transient ServiceTracker taskServiceTracker = null;

	/**----------------------------------------------------------*/
	/** IVirtualizationService                 */
	/**----------------------------------------------------------*/
	/** IV Service.                           */
	private static IVirtualizationService ivService = null;

	/** IV Service bitwise variable.          */
	private static final int IV_SERVICE_AVAILABLE = 0x40;

	/** IV Service Tracker.                   */
	private transient ServiceTracker ivServiceTracker = null;

	/** Each service that must be available before
	 * Ensemble Base can be initialized correctly.  */
	public static final int ALL_SERVICES_AVAILABLE =
			JOB_SERVICE_AVAILABLE
			+ EVENT_ROUTER_SERVICE_AVAILABLE
			+ MANAGEABLE_ELEMENT_SERVICE_AVAILABLE
			+ RESOURCE_CACHING_SERVICE_AVAILABLE
			+ IMANAGEABLE_ENDPOINT_SERVICE_AVAILABLE
			+ TASK_SERVICE_AVAILABLE
			+ IV_SERVICE_AVAILABLE;

	/**
   * Only one instance of this object.
   *
   * @return the OSGi APIs processor
   */
	public static BaseOSGiServices getInstance() {
		// No lock guards this check. Creating the instance runs the constructor, which replaces
		// the shared data layer and configuration reader, so anything set earlier through
		// setEnsembleDataLayer is discarded.
		if (osgiProcessor == null) {
			/** Singleton.                               */
			osgiProcessor = new BaseOSGiServices();

		}
		return osgiProcessor;
	}

	/**
	 * Constructor.
	 */
	public BaseOSGiServices() {
		// Instantiate constants and default variables.

		/** Interface to the database.               */
		ensembleDataLayerService = new EnsembleDataLayerImpl();

		/** Interface to the configuration properties and
		 * file.                                                    */
		cr = new ConfigurationProperties();
	}

	/**
	 * Open OSGi services.
	 *
	 *  In the openServices() method BundleContext is never null.
	 *  Unknown how this might happen, but check in to be sure.
	 *  Trace. Note the totalServices as a constant.
	 *
	 * @param bundleContext  my bundle context
	 */
	@SuppressWarnings({
	  "unchecked",
	  "rawtypes"
	  })
	public void openServices(BundleContext bundleContext) {
		//	Verify that input information is a valid bundleContext.
		if (bundleContext == null) {
			// A null context returns before any tracker is created, so servicesAvailable and the
			// tracker fields keep whatever values they already had.
			if (LOGGER.isLoggable(Level.FINER)) {
				String result = " bundleContext:       "
					+ "NULL ";
				LOGGER.exiting(CLASS, "openServices()" + result);
			}
			return;
		} // end if bundleContext is null

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "openServices()", new Object[]{"\n"
				+ " bundleContext:      " + bundleContext.toString()
					});
		}

		//	Instantiate
		theBundleContext = bundleContext;

		/**
		 * Now work on the open of the service tracker. Note initial
		 * service available counts.
		 */
		servicesAvailable = 0;

		/**
		 * 		Create a new service tracker.
		 * 		Open the tracker.							
		 */
		this.jobServiceTracker = new ServiceTracker(bundleContext, IJobService.class.getName(),
			this);

		// open() calls addingService at once for every matching service already registered. That
		// is why theBundleContext and the zeroed mask are set above, before the first tracker
		// opens; addingService reads both.
		this.jobServiceTracker.open();

		// The "count" printed is this tracker's bit value (0x01 here), not a number of services;
		// the same holds for the logs after each later open().
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
				.append(".").append("openServices()")
				.append("\n").append(" ServiceTracker opened for IJobService. ")
				.append("\n").append(" count:              ")
				.append(JOB_SERVICE_AVAILABLE)
				.toString());
		}


		/**
		 * 		Create a new service tracker.
		 * 		Open the tracker.							
		 */
		this.eventRouterServiceTracker = new ServiceTracker(bundleContext,
			IEventRouterService.class.getName(),
			this);

		this.eventRouterServiceTracker.open();

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
				.append(".").append("openServices()")
				.append("\n").append(" ServiceTracker opened for IEventRouterService. ")
				.append("\n").append(" count:              ")
				.append(EVENT_ROUTER_SERVICE_AVAILABLE)
				.toString());
		}

		/**
		 * 	Create a new service tracker.
		 * 		Open the tracker.							
		 *
		 */

		this.resourceIManageableElementServiceTracker = new ServiceTracker(
			bundleContext, IManageableElementService.class.getName(),
			this);

		this.resourceIManageableElementServiceTracker.open();

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
				.append(".").append("openServices()")
				.append("\n").append(" ServiceTracker opened for IManageableElementService. ")
				.append("\n").append(" count:              ")
				.append(MANAGEABLE_ELEMENT_SERVICE_AVAILABLE)
				.toString());
		}


		/**
		 * 		Create a new service tracker.
		 * 		Open the tracker.							
		 */
		this.resourceCachingServiceTracker = new ServiceTracker(bundleContext,
			ResourceCachingService.class.getName(), this);

		this.resourceCachingServiceTracker.open();

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
				.append(".").append("openServices()")
				.append("\n").append(" ServiceTracker opened for ResourceCachingService. ")
				.append("\n").append(" count:              ")
				.append(RESOURCE_CACHING_SERVICE_AVAILABLE)
				.toString());
		}

		/**
		 * 		Create a new service tracker.
		 * 		Open the tracker.							
		 */
		this.resourceIManageableEndpointServiceTracker =
			new ServiceTracker(bundleContext,
				IManageableEndpointService.class.getName(), this);

		this.resourceIManageableEndpointServiceTracker.open();

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
				.append(".").append("openServices()")
				.append("\n").append(" ServiceTracker opened for IManageableEndpointService.")
				.append("\n").append(" count:              ")
				.append(IMANAGEABLE_ENDPOINT_SERVICE_AVAILABLE)
				.toString());
		}


		/**
		 * 		Create a new service tracker.
		 * 		Open the tracker.							
		 */
		this.taskServiceTracker = new ServiceTracker(bundleContext,
			ITaskService.class.getName(),
			this);

		this.taskServiceTracker.open();

		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
				.append(".").append("openServices()")
				.append("\n").append(" ServiceTracker opened for ITaskService. ")
				.append("\n").append(" count:              ")
				.append(TASK_SERVICE_AVAILABLE)
				.toString());
		}

		/**
		 * 		Create a new service tracker.
		 * 		Open the tracker.							
		 */
		this.ivServiceTracker = new ServiceTracker(bundleContext,
				IVirtualizationService.class.getName(), this);
		// Opening this last tracker can complete the mask itself, so checkAllServices may dispatch
		// initialization before openServices returns.
		this.ivServiceTracker.open();
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
			.append(".").append("openServices()")
			.append("\n").append(" ServiceTracker opened for IVirtualizationService. ")
			.append("\n").append(" count:              ")
			.append(IV_SERVICE_AVAILABLE)
			.toString());
		}

		// totalServicesCount shows the mask ALL_SERVICES_AVAILABLE, which is 127 (0x7F), not the
		// seven services it stands for.
		if (LOGGER.isLoggable(Level.FINER)) {
			String result = new StringBuilder().append(" bundleContext:      ")
				.append(theBundleContext).append(" totalServicesCount: ")
				.append(ALL_SERVICES_AVAILABLE).toString();
			LOGGER.exiting(CLASS, "openServices()\n" + result);
		}
	} // end openServices


	/**
	 * Add service.
	 *
	 * This method is called upon request by the Framework to
	 * include a new service into the services object.
	 *
	 *
	 * A check is also automatically made whether
	 * all correct and required services are available.
	 *
	 * returns new service object
	 *
	 */
	public Object addingService(ServiceReference servRef) {
		// get tracked service using the supplied
		// bundle context and reference
		Object service = theBundleContext.getService(servRef);

		//****************************
		//**** IJOB SERVICE        ****
		//****************************
		// if tracked service is IJobService, then
		// record this service
		if (service instanceof IJobService) {

			// Only the first matching branch runs, because each branch returns. A service object
			// implementing several of these interfaces sets just one bit here. A second
			// IJobService replaces the stored one, and the mask does not change because its bit is
			// already set.
			jobService = (IJobService) service;

			// OR makes repeated additions harmless. No bit is ever cleared here or in
			// removedService; only openServices and setServicesAvailable reset the mask.
			markServiceAvailable(JOB_SERVICE_AVAILABLE);

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
					.append(".").append("addingService()")
					.append("\n").append(" Adding service for IJobService. ")
					.append("\n").append(" servicesAvailable:  ")
					.append(servicesAvailable)
					.toString());
			}

			// This runs after every addition. Once all seven bits are set, every later addition,
			// including a re-registration after a removal, reaches the dispatch again.
			checkAllServices();

			// The tracker keeps this returned object and later passes it to removedService as its
			// service argument.
			return jobService;
		}

		//****************************
		//**** IEVENTROUTER SERVICE ****
		//****************************
		// if tracked service is IEventRouterService, then
		// record this service
		if (service instanceof IEventRouterService) {

			eventRouterService = (IEventRouterService) service;

			markServiceAvailable(EVENT_ROUTER_SERVICE_AVAILABLE);

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
					.append(".").append("addingService()")
					.append("\n").append(" Adding service for IEventRouterService Service ")
					.append("\n").append(" servicesAvailable:  ")
					.append(servicesAvailable)
					.toString());
			}

			checkAllServices();

			return eventRouterService;
		}

		//*****************************************
		//**** IMANAGEABLERESOURCE HANDLING       ****
		//**** MANAGABLE ELEMENT SERVICE         ****
		//*****************************************
		// if tracked service is ManagableElementService, then
		// record this service
		if (service instanceof IManageableElementService) {

			manageableElementService = (IManageableElementService) service;

			markServiceAvailable(MANAGEABLE_ELEMENT_SERVICE_AVAILABLE);

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
					new StringBuilder().append(CLASS)
					.append(".").append("addingService()")
					.append("\n").append(" Adding service for IManageableElementService ")
					.append("\n").append(" servicesAvailable:  ")
					.append(servicesAvailable)
					.toString());
			}

			checkAllServices();

			return manageableElementService;
		}

		//*****************************************
		//**** IMANAGABLERESOURCE HANDLING        ****
		//**** RESOURCE CACHING SERVICE          ****
		//*****************************************
		// if tracked service is ResourceCachingService, then
		// record this service
		if (service instanceof ResourceCachingService) {

			resourceCachingService = (ResourceCachingService) service;

			markServiceAvailable(RESOURCE_CACHING_SERVICE_AVAILABLE);

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
					new StringBuilder().append(CLASS)
					.append(".").append("addingService()")
					.append("\n").append(" Adding service for ResourceCachingService ")
					.append("\n").append(" servicesAvailable:  ")
					.append(servicesAvailable)
					.toString());
			}

			checkAllServices();

			return resourceCachingService;
		}

		//*****************************************
		//**** IMANAGABLERESOURCE HANDLING        ****
		//**** IMANAGABLE ENDPOINT SERVICE       ****
		//*****************************************
		// if tracked service is IManageableEndpointService
		if (service instanceof IManageableEndpointService) {

			manageableEndpointService = (IManageableEndpointService) service;

			markServiceAvailable(IMANAGEABLE_ENDPOINT_SERVICE_AVAILABLE);

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
					new StringBuilder().append(CLASS)
					.append(".").append("addingService()")
					.append("\n").append(" Adding service for IManageableEndpointService. ")
					.append("\n").append(" servicesAvailable:  ")
					.append(servicesAvailable)
					.toString());
			}

			checkAllServices();

			return manageableEndpointService;
		}


		//****************************
		//**** ITASK SERVICE      ****
		//****************************
		// if tracked service is ITaskService, then
		// record this service
		if (service instanceof ITaskService) {

			taskService = (ITaskService) service;

			markServiceAvailable(TASK_SERVICE_AVAILABLE);

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
					new StringBuilder().append(CLASS)
					.append(".").append("addingService()")
					.append("\n").append(" Adding service for ITaskService. ")
					.append("\n").append(" servicesAvailable:  ")
					.append(servicesAvailable)
					.toString());
			}

			checkAllServices();

			return taskService;
		}

		//****************************
		//**** IVIRTUALIZATION SERVICE ****
		//****************************
		// if tracked service is IVirtualizationService, then
		// record this service
		if (service instanceof IVirtualizationService) {
			ivService = (IVirtualizationService) service;
			markServiceAvailable(IV_SERVICE_AVAILABLE);
			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
				new StringBuilder().append(CLASS)
				.append(".").append("addingService()")
				.append("\n").append(" Adding service for IVirtualizationService. ")
				.append("\n").append(" servicesAvailable:  ")
				.append(servicesAvailable)
				.toString());
			}
			checkAllServices();
			return ivService;
		}

		// Returning null tells the ServiceTracker not to track this reference, so removedService
		// is never called for it. This is also the result when getService returned null because
		// the service went away before it was fetched.
		return null;
	}

	/**
	 * Set one bit in servicesAvailable under a lock.
	 *
	 * @param serviceBit bit of the service that became available
	 */
	private static synchronized void markServiceAvailable(int serviceBit) {
		servicesAvailable = servicesAvailable | serviceBit;
	}

	/**
	 * checkAllServices.
	 * <p>
	 * While this method is inefficient since it executes
	 * every time a service addition is made, it is guarenteed
	 * to execute reliable.  There is no correct way to
	 * determine completion!</p>
	 */
	public static void checkAllServices() {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
				.append(".").append("checkAllServices()")
				.append("\n").append(" servicesAvailable:  ")
				.append(servicesAvailable)
				.toString());
		}

		// The bits are distinct, so the sum is the same as an OR:
		// 0x01+0x02+0x04+0x08+0x10+0x20+0x40 = 0x7F = 127. This is an equality test, not a subset
		// test, so any extra bit set through setServicesAvailable keeps it false.
		if (servicesAvailable == ALL_SERVICES_AVAILABLE) {
			try {
				if (LOGGER.isLoggable(Level.INFO)) {
					LOGGER.log(Level.INFO,
						new StringBuilder().append(CLASS)
						.append(".").append("checkAllServices()")
						.append("\n").append(" Base completed waiting for OSGi services. ")
						.toString());
				}


				// Invoke the initialization method.
				BaseInitialization eventListener = BaseInitialization.getInstance();

				// The message carries only the DISPATCHING_METHOD property naming this caller. The
				// work itself is done by the BaseInitialization singleton wrapped in the Element.
				ObjectMessageImpl objectMessage = new ObjectMessageImpl();
				Element element = new Element(eventListener, objectMessage);
				objectMessage.setStringProperty("DISPATCHING_METHOD",
					"BaseOSGiServices.checkAllServices()");
				ElementProcessor processor = new ElementProcessor(element, LOGGER);

				// Initialization will help set up the data
				// and begin the main thread processing.
				Dispatcher.getInstance().dispatcher(
					4, processor);

			} catch (Exception e) {
				// A failure is only logged, and only when SEVERE is loggable. The bits stay set,
				// so the next addingService call tries the dispatch again.
				if (LOGGER.isLoggable(Level.SEVERE)) {
					// Extract string messages.
					final String MESSAGE_PREFIX =
						"Base has not initialized properly. ".trim();
					final String exCODE	  = "  ";
					final String exMESSAGE = "exception:          ";
					final String exLABEL   = exMESSAGE.trim();

					// trim() drops the prefix's trailing space, and no space follows the label,
					// giving for example "Base has not initialized properly.
					// exception:java.lang.IllegalStateException: ...".
					String errorMsg = MESSAGE_PREFIX  + exCODE
						+ exLABEL + e;

					// Write a message to the log, plus the
					// message associated with the exception.
					ErrorLog.logSevereMessage(errorMsg,
						e, LOGGER);
				}
			} // end try  Base invoke initialization.
		} else {  // not all services available
			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
					.append(".").append("checkAllServices()")
					.append("\n").append(" Base still waiting for services to be available. ")
					.toString());
			}
		} // end else not all services are available.
	} // end checkAllServices

	/**
	 * Modify Service.
	 * <p>
	 * When a service is changed (unregistered and re-registared),
	 * it becomes a 'Modified Service' as distinct from
	 * service unregister and register events.
	 *
	 * @param  servRef service reference number
	 * @param service any kind of service
	 */
	public void modifiedService(ServiceReference servRef, Object service) {
	} // end modifiedService.

	/**
	 * Remove service.
	 *
	 * This method is called upon request by the Framework to
	 * remove a service from the services object.
	 *
	 * @param servRef service reference number
	 * @param service any kind of service
	 */
	public void removedService(ServiceReference servRef, Object service) {
		// if tracked service is IJobService

		//*****************************
		// Job Service
		//*****************************
		if (service instanceof IJobService) {

			// Invalidate registered service, or switch to another tracked one
			if (jobService == service) {
				jobService = (this.jobServiceTracker == null) ? null
					: (IJobService) this.jobServiceTracker.getService();
			}

			// Each test in this method is a separate if, so a service implementing several
			// interfaces updates every matching field. A field changes only when the removed
			// instance is the one stored; it then takes another tracked service, or null when none
			// is left. The bit in servicesAvailable stays set.
			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
					.append(".").append("removedService()")
					.append("\n").append(" Removing service for IJobService. ")
					.toString());
			}
		}

		//*****************************
		// Event Router Service
		//*****************************
		// if tracked service is IEventRouterService
		if (service instanceof IEventRouterService) {

			// Invalidate registered service, or switch to another tracked one
			if (eventRouterService == service) {
				eventRouterService = (this.eventRouterServiceTracker == null) ? null
					: (IEventRouterService) this.eventRouterServiceTracker.getService();
			}

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
					.append(".").append("removedService()")
					.append("\n").append(" Removing service for IEventRouterService. ")
					.toString());
			}
		}

		//*****************************************
		//**** IMANAGABLERESOURCE HANDLING        ****
		//**** MANAGABLE ELEMENT SERVICE         ****
		//*****************************************
		// if tracked service is ManagableElementService
		if (service instanceof IManageableElementService) {

			// Invalidate registered service, or switch to another tracked one
			if (manageableElementService == service) {
				manageableElementService = (this.resourceIManageableElementServiceTracker == null) ? null
					: (IManageableElementService) this.resourceIManageableElementServiceTracker.getService();
			}

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
					new StringBuilder().append(CLASS)
					.append(".").append("removedService()")
					.append("\n").append(" Removing service for IManageableElementService. ")
					.toString());
			}
		}

		//*****************************************
		//**** IMANAGABLERESOURCE HANDLING        ****
		//**** RESOURCE CACHING SERVICE          ****
		//*****************************************
		// if tracked service is ResourceCachingService
		if (service instanceof ResourceCachingService) {

			// Invalidate registered service, or switch to another tracked one
			if (resourceCachingService == service) {
				resourceCachingService = (this.resourceCachingServiceTracker == null) ? null
					: (ResourceCachingService) this.resourceCachingServiceTracker.getService();
			}

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
					new StringBuilder().append(CLASS)
					.append(".").append("removedService()")
					.append("\n").append(" Removing service for ResourceCachingService. ")
					.toString());
			}
		}

		//*****************************************
		//**** IMANAGABLERESOURCE HANDLING        ****
		//**** IMANAGABLE ENDPOINT SERVICE       ****
		//*****************************************
		// if tracked service is ManagableEndpointService
		if (service instanceof IManageableEndpointService) {

			// Invalidate registered service, or switch to another tracked one
			if (manageableEndpointService == service) {
				manageableEndpointService = (this.resourceIManageableEndpointServiceTracker == null) ? null
					: (IManageableEndpointService) this.resourceIManageableEndpointServiceTracker.getService();
			}

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
					new StringBuilder().append(CLASS)
					.append(".").append("removedService()")
					.append("\n").append(" Removing service for IManageableEndpointService. ")
					.toString());
			}
		}

		//*****************************
		// Task Service.
		//*****************************
		// if tracked service is ITaskService
		if (service instanceof ITaskService) {

			// Invalidate registered service, or switch to another tracked one
			if (taskService == service) {
				taskService = (this.taskServiceTracker == null) ? null
					: (ITaskService) this.taskServiceTracker.getService();
			}

			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
					new StringBuilder().append(CLASS)
					.append(".").append("removedService()")
					.append("\n").append(" Removing service for ITaskService. ")
					.toString());
			}
		}

		//*****************************
		// IV Service.
		//*****************************
		// if tracked service is IVirtualizationService
		if (service instanceof IVirtualizationService) {
			// Invalidate registered service, or switch to another tracked one
			if (ivService == service) {
				ivService = (this.ivServiceTracker == null) ? null
					: (IVirtualizationService) this.ivServiceTracker.getService();
			}
			if (LOGGER.isLoggable(Level.INFO)) {
				LOGGER.log(Level.INFO,
				new StringBuilder().append(CLASS)
				.append(".").append("removedService()")
				.append("\n").append(" Removing service for IVirtualizationService. ")
				.toString());
			}
		}

		theBundleContext.ungetService(servRef);

	} // end removedService

	/**
	 * Close  services.
	 * <p>
	 * Closes and releases every service tracker that is open.
	 * </p>
	 * @param bundleContext bundle information
	 */
	public void closeServices(BundleContext bundleContext) {
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "closeServices()");
		}

		// The context is used only for this check. When it is null, every tracker stays open.
		if (bundleContext == null) {
			if (LOGGER.isLoggable(Level.FINER)) {
				String result = " bundleContext:       "
					+ "NULL ";
				LOGGER.exiting(CLASS, "closeServices()" + result);
			}
			return;
		} // end if bundleContext is null

		// For a new tracker object, just close it and null it out.

		if (this.jobServiceTracker != null) {
			// ServiceTracker.close() calls removedService for each service it tracks, and
			// removedService nulls the matching static field. servicesAvailable is left unchanged
			// here; openServices zeroes it on the next open.
			this.jobServiceTracker.close();
			this.jobServiceTracker = null;
		}

		if (this.eventRouterServiceTracker != null) {
			this.eventRouterServiceTracker.close();
			this.eventRouterServiceTracker = null;
		}

		if (this.resourceIManageableElementServiceTracker != null) {
			this.resourceIManageableElementServiceTracker.close();
			this.resourceIManageableElementServiceTracker = null;
		}

		if (this.resourceCachingServiceTracker != null) {
			this.resourceCachingServiceTracker.close();
			this.resourceCachingServiceTracker = null;
		}

		if (this.resourceIManageableEndpointServiceTracker != null) {
			this.resourceIManageableEndpointServiceTracker.close();
			this.resourceIManageableEndpointServiceTracker = null;
			manageableEndpointService = null;
		}

		if (this.taskServiceTracker != null) {
			this.taskServiceTracker.close();
			this.taskServiceTracker = null;
		}

		if (this.ivServiceTracker != null) {
			this.ivServiceTracker.close();
			this.ivServiceTracker = null;
		}

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASS, "closeServices()");
		}

	} // end closeServices()

	/**
	 * getManageableElementService Resource Handling service
	 * that provides methods used to browse resources
	 * related to another resource.
	 *
	 * @return the manageableElementService
	 */
	public static IManageableElementService getManageableElementService() {
		// The getters return null before the service arrives or after it is removed. None of them
		// checks servicesAvailable.
		return manageableElementService;
	}

	/**
	 * getIEventRouterService.
	 *
	 * @return service request router service
	 */
	public static IEventRouterService getIEventRouterService() {
		return eventRouterService;

	}

	/**
	 * getResourceCachingService.
	 *
	 * @return the resourceCachingService
	 */
	public static ResourceCachingService getResourceCachingService() {
		return resourceCachingService;
	}

	/**
	 * getJobService.
	 * <p>
	 * see: com.ibm.usmi.services.scheduler.IJobService;
	 *
	 *
	 * @return the jobService
	 */
	public static IJobService getJobService() {
		return jobService;
	}

	/**
	 * getTaskService.
	 *
	 * @return taskService
	 */
	public static ITaskService getTaskService() {
		return taskService;
	}

	/**
	 * getEnsembleDataLayer.
	 * 
	 * @return the ensemble data layer service.
	 */
	public static EnsembleDataLayer getEnsembleDataLayer() {
		return ensembleDataLayerService;
	}

	/**
	 * getEnsembleEnergyController.
	 * 
	 * @return the ensemble energy controller service.
	 */
	public static EnsembleEnergyController getEnsembleEnergyController() {
		return ensembleEnergyContl;
	}

	/**
	 * Get placement service for Ensemble's V Servers for
	 * either real or simulated resources.
	 *
	 * @return placement service object.
	 */
	public static IPlacementService getVsiPlacementService() {
		// Obtain the placement services from the data layer, or the
		// ones set for simulation.
		IPlacementService placementServices = null;

		// In simulation mode this returns whatever setVsiPlacementService stored, which is null if
		// it was never called. The real path ignores that field.
		if (simulation == false) { // real
			placementServices
				= EnsembleDataLayerActivator.getVsiPlacementService();
		} else { // simulate

			placementServices = simulationPlacementServices;
		}

		return placementServices;
	}

	/**
	 * getIManageableEndpointService.
	 * 
	 * @return managable endpoint service.
	 */
	public static IManageableEndpointService getIManageableEndpointService() {

		return manageableEndpointService;
	}
	
	/**
	 * Get IV Service.
	 * 
	 * @return IV Service. 
	 */
	public static IVirtualizationService getVirtualizationService() {
		return ivService;
	}

	/**
	 * getConfigurationProperties.
	 *
	 * @return configuration properties reader
	 *
	 */
	public static ConfigurationProperties getConfigurationProperties() {
		// This is the reader built by the last constructor call. It is replaced whenever a new
		// BaseOSGiServices is created.
		return cr;
	}

	/**
	 * setEnsembleDataLayerService.
	 *
	 * @param inputEnsembleDataLayerService
	 *            the edls to set
	 */
	public static void setEnsembleDataLayer(
		EnsembleDataLayer inputEnsembleDataLayerService) {
		// Set value, then trace entry with parameters.

		ensembleDataLayerService = inputEnsembleDataLayerService;

		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASS, "setEnsembleDataLayer()"
				+ "\n edl:                "
				+ inputEnsembleDataLayerService
				);
		}

		ensembleDataLayerService = inputEnsembleDataLayerService;

		if (LOGGER.isLoggable(Level.FINER)) {

			LOGGER.entering(CLASS, "setEnsembleDataLayer()");
		}

	}

	/**
	 * setEnsembleEnergyControllerService.
	 *
	 * @param inputEnsembleenergyController
	 *            the energy controller to set
	 */
	public static void setEnsembleEnergyController(
		EnsembleEnergyController inputEnsembleenergyController) {
		// This field is set only here, never by a tracker, and it has no bit in servicesAvailable.
		ensembleEnergyContl = inputEnsembleenergyController;
	}

	/**
	 * Set new job service.
	 * <p>
	 * see: com.ibm.usmi.services.scheduler.IJobService;
	 *
	 * @param inputJobService the jobService to set
	 */
	public static void setJobService(IJobService inputJobService) {
		// These setters replace a static field only. They leave servicesAvailable unchanged and do
		// not call checkAllServices, so they never start initialization.
		BaseOSGiServices.jobService = inputJobService;
	}

	/**
	 * setManageableElementService Resource Handling service
	 * that provides methods used to browse for resources
	 * related to another resource.
	 *
	 * @param inputManageableElementService
	 *            the new service manageableElementService to set
	 */
	public static void setManageableElementService(
		IManageableElementService inputManageableElementService) {
		manageableElementService = inputManageableElementService;
	}

	/**
	 * setResourceCachingService.
	 *
	 * @param inputResourceCachingService
	 *            the resourceCachingService to set
	 */
	public static void setResourceCachingService(
		ResourceCachingService inputResourceCachingService) {
		resourceCachingService = inputResourceCachingService;
	}

	/**
	 * setVsiPlacementService simulation placement services.
	 *
	 * @param placementService vsi placement serivces
	 */
	public static void setVsiPlacementService(
		IPlacementService placementService) {

		// This stores a value only for simulation mode; getVsiPlacementService reads it only while
		// simulation is true.
		simulationPlacementServices = placementService;

	}

	/**
	 * setIEventRouterService.
	 *
	 * @param inputEventRouterService
	 *            eventRouterService to set
	 */
	public static void setIEventRouterService(
		IEventRouterService inputEventRouterService) {
		eventRouterService = inputEventRouterService;
	}

	/**
	 * setTaskService in response to an OSGi call.
	 *
	 * @param inputTaskService
	 *            the taskService to set
	 */
	public static void setTaskService(ITaskService inputTaskService) {
		taskService = inputTaskService;
	}
	
	/**
	 * Set a new Virtualization Service in response
	 * to an OSGi call.
	 * 
	 * @param inputivService new IV service. 
	 */
	public static void setVirtualizationService(
			IVirtualizationService inputivService) {
		ivService = inputivService;
	}

	/**
	 * Set the servicesAvailable.
	 *
	 * @param inputServicesAvailable bit mask of available services
	 */
	public static void setServicesAvailable(int inputServicesAvailable) {
		// This overwrites the whole mask and does not call checkAllServices. Setting 127 marks
		// every service present, but the dispatch happens only on the next checkAllServices call,
		// made directly or through addingService.
		servicesAvailable = inputServicesAvailable;

	}

	/**
	 * Set Bundle Context.
	 *
	 * @param context new context.
	 */
	public void setContext(BundleContext context) {
		// addingService calls getService on this field, so a tracker opened while it is null fails
		// on the first service it reports.
		theBundleContext = context;
	}

	/**
	 * Set simulation mode.
	 * 
	 * @param value
	 *            boolean value.
	 */
	public static void setSimulationMode(boolean value) {
		if (LOGGER.isLoggable(Level.INFO)) {
			LOGGER.log(Level.INFO, new StringBuilder().append(CLASS)
				.append(".").append("setSimulationMode")
				.append("\n").append(" value:              ")
				.append(value)
				.toString());
		}

		// getVsiPlacementService reads this flag on every call, so a switch takes effect on the
		// next call without reopening anything.
		simulation = value;
	}

} // end BaseOSGiServices
