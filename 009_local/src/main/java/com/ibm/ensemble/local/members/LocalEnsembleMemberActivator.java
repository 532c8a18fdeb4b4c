package com.ibm.ensemble.local.members;

import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.local.members.impl.EnsembleMemberControllerImpl;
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
 * This class is responsible for registering the member services
 *
 */
public class LocalEnsembleMemberActivator
	implements BundleActivator, ServiceTrackerCustomizer {

	private static final String COPYRIGHT = //
		"\n\n" + //
		"Licensed Materials - Property of Acme\n" + //
		"Program License Number: L-LHIH-7RRKU8\n" + //
		"(C) Copyright Acme Corp. 2009, 2013. All Rights Reserved.\n" + //
		"US Government Users Restricted Rights - Use, duplication or\n" + //
		"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n" + //
		"\n\n";

	/**
	 * CLASS prints as "class " followed by the name in the INFO messages, while CLASS_NAME is the
	 * bare name used for entering and exiting traces.
	 */
	private static final Class<LocalEnsembleMemberActivator> CLASS = LocalEnsembleMemberActivator.class;

	public static final String PLUGIN_ID = //
		"com.ibm.ensemble.local.data.impl.members.LocalEnsembleMemberActivator";

	private static final String CLASS_NAME = //
		LocalEnsembleMemberActivator.class.getName();

	private static Logger logger = Logger.getLogger("com.ibm.ensemble.local.members");

	private transient BundleContext context = null;

	/**
	 * This is non-null only while the EnsembleMemberController is registered. removedService
	 * unregisters it and resets it to null.
	 */
	private transient ServiceRegistration registration = null;

	/**
	 * All three trackers use this object as their customizer, so addingService and removedService
	 * tell the services apart only by instanceof on the service object.
	 */
	private transient ServiceTracker dataLayerTracker = null;
	private transient ServiceTracker ensembleServiceTracker = null;
	private transient ServiceTracker resourceIManageableEndpointServiceTracker = null;

	/**
	 * These are static, so every activator instance shares them, and they are read through the
	 * static getters. Each is set when its service is added and cleared when it is removed, and it
	 * is null in between.
	 */
	private static EnsembleDataLayer ensembleDataLayerService = null;
	private static EnsembleController ensembleControllerService = null;
	private static IManageableEndpointService manageableEndpointService = null;


	/** {@inheritDoc} */
	public void start( //
		BundleContext context //
	) // start()
	{
		// trace utility for method entry
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASS_NAME, "start()", context);

		// save off the context
		this.context = context;

		//We need to wait for the DataLayer to complete intialization before
		//we publish the EnsembleMemberController service to subsequent bundles
		dataLayerTracker = new ServiceTracker( //
			context, //
			EnsembleDataLayer.class.getName(), //
			this //
		);

		// wait for OSGi services
		dataLayerTracker.open();

		if (logger.isLoggable(Level.INFO))
			logger.log( //
				Level.INFO, //
				new StringBuilder() //
					.append(CLASS) //
					.append(".") //
					.append("openServices()") //
					.append(" ServiceTracker opened for EnsembleDataLayer. ") //
					.toString() //
				);

		//We need to wait for the EnsembleController to initialize
		ensembleServiceTracker = new ServiceTracker( //
			context, //
			EnsembleController.class.getName(), //
			this //
		);

		// wait for OSGi services
		ensembleServiceTracker.open();

		if (logger.isLoggable(Level.INFO))
			logger.log( //
				Level.INFO, //
				new StringBuilder() //
					.append(CLASS) //
					.append(".") //
					.append("openServices()") //
					.append(" ServiceTracker opened for  EnsembleController. ") //
					.toString() //
				);

		//We need to wait for the Manageable Endpoint Service to initialize
		resourceIManageableEndpointServiceTracker = new ServiceTracker( //
			context, //
			IManageableEndpointService.class.getName(), //
			this //
		);

		// wait for OSGi services
		resourceIManageableEndpointServiceTracker.open();

		if (logger.isLoggable(Level.INFO))
			logger.log( //
				Level.INFO, //
				new StringBuilder() //
					.append(CLASS) //
					.append(".") //
					.append("openServices()") //
					.append(" ServiceTracker opened for IManageableEndpointService.") //
					.toString() //
				);

		// trace utility for method exit
		if (logger.isLoggable(Level.FINER))
			logger.exiting(CLASS_NAME, "start()");
	} // start()


	/** {@inheritDoc} */
	public void stop( //
		BundleContext context //
	) // stop()
	{
		// trace utility for method entry
		if (logger.isLoggable(Level.FINER))
			logger.entering(CLASS_NAME, "stop()", context);

		// close down the trackers
		if (dataLayerTracker != null) {
			// Closing a tracker calls removedService for each service it tracks, which unregisters
			// the member controller and clears the static reference. The null checks cover stop()
			// being called without a completed start().
			dataLayerTracker.close();
		}

		if (ensembleServiceTracker != null) {
			ensembleServiceTracker.close();
		}

		if (resourceIManageableEndpointServiceTracker != null) {
			resourceIManageableEndpointServiceTracker.close();
		}

		// trace utility for method exit
		if (logger.isLoggable(Level.FINER))
			logger.exiting( //
				CLASS_NAME, //
				"stop()" //
			);
	} // stop()


	/** {@inheritDoc} */
	public synchronized Object addingService( //
		ServiceReference servRef //
	) // addingService()
	{
		// trace utility for method entry
		if (logger.isLoggable(Level.FINER))
			logger.entering( //
				CLASS_NAME, //
				"addingService()", //
				servRef.toString() //
			);

		// A tracker's open() calls this for services that are already registered, so start() must
		// save context before opening any tracker. If neither start() nor setContext() has run,
		// this line throws NullPointerException.
		Object service = context.getService(servRef);

		//Check which of the tracked services has become available
		if (service instanceof EnsembleDataLayer) {

			logger.log(Level.INFO, //
				new StringBuilder() //
					.append(CLASS_NAME) //
					.append(".") //
					.append("addingService()") //
					.append(" Adding service for EnsembleDataLayer. ") //
					.toString() //
				);

			// grab the EnsembleDataLayerService service
			ensembleDataLayerService = (EnsembleDataLayer)service;
		}

		else if (service instanceof EnsembleController) {

			// trace message
			logger.log(Level.INFO, //
				new StringBuilder() //
					.append(CLASS_NAME) //
					.append(".") //
					.append("addingService()") //
					.append(" Adding service for EnsembleController. ") //
					.toString() //
				);

			// grab the EnsembleController service
			ensembleControllerService = (EnsembleController)service;
		}

		else if (service instanceof IManageableEndpointService) {

			// trace message
			logger.log(Level.INFO, //
				new StringBuilder() //
					.append(CLASS_NAME) //
					.append(".") //
					.append("addingService()") //
					.append(" Adding service for IManageableEndpointService. ") //
					.toString() //
				);

			// grab the IManageableEndpoint service
			manageableEndpointService = (IManageableEndpointService)service;
		}

		// see if we have  all the services that we need before registering the memberController
		if (allServicesAvailable() && this.registration == null) {
			// register the EnsembleMemberController
			EnsembleMemberController emc = new EnsembleMemberControllerImpl();
			// Registration happens on whichever addingService call completes the set of three, and
			// it is registered with no service properties.
			Properties props = new Properties();

			this.registration = this.context.registerService( //
				EnsembleMemberController.class.getName(), //
				emc, (java.util.Dictionary) //
				props//
			);

			// relies on services being available and being registered.
			try {
				// wire up the listener for baseInitialization
				MemberInitialization elementListener = new MemberInitialization();

				// create a message of the appropriate type
				ObjectMessageImpl objectMessage = new ObjectMessageImpl( //
					null //
				);

				// build an element so that the base services can be initialized
				Element element = new Element( //
					elementListener, //
					objectMessage //
					);

				// This only labels where the dispatch came from; the message itself carries a null
				// object.
				objectMessage.setStringProperty( //
					"DISPATCHING_METHOD", //
					"LocalEnsembleMemberActivator.checkAllServices()" //
					);

				// build an element processor for the element
				ElementProcessor processor = new ElementProcessor( //
					element, //
					logger //
					);

				// get the dispatcher to handle the load processing
				Dispatcher.getInstance().dispatcher( //
					4, //
					processor //
					);
			} // try

			catch (Exception e) {

				// log the exception
				if (logger.isLoggable(Level.SEVERE)) {
					// compose the message
					String message = //
						" Availability Management has not initialized properly. ".trim() + "  " //
							+ " exception:          ".trim() + e;

					// issue the log message with the message
					ErrorLog.logSevereMessage( //
						message, //
						e, //
						logger//
					);
				} // Exception

			} // catch


		} // if (allServicesAvailable())

		// trace utility for method exit
		if (logger.isLoggable(Level.FINER))
			logger.exiting( //
				CLASS_NAME, //
				"addingService()" //
			);

		// Returning the non-null service keeps it tracked. The tracker passes this same object
		// back to removedService, and the instanceof checks there look at it.
		return service;
	}

	/**
	 * This is true only when all three static references are set, and it logs at INFO on every
	 * true result.
	 */
	public boolean allServicesAvailable( //
		) // allServicesAvailable()
	{
		//We have all three services and are able to continue
		if ((ensembleDataLayerService != null) //
			&& (ensembleControllerService != null) //
			&& (manageableEndpointService != null) //
		) {

			// trace message
			if (logger.isLoggable(Level.INFO))
				logger.log( //
					Level.INFO, //
					new StringBuilder() //
						.append(CLASS) //
						.append(".") //
						.append("allServicesAvailable()") //
						.append(" LRTM Ensemble Member Services completed waiting for OSGi services. ") //
						.toString() //
					);
			return true;
		}

		//We don't have all services, so return false.
		return false;
	} // allServicesAvailable()


	/** {@inheritDoc} */
	public synchronized void removedService( //
		ServiceReference servRef, //
		Object service //
	) // removedService()
	{
		// trace utility for method entry
		if (logger.isLoggable(Level.FINER))
			logger.entering( //
				CLASS_NAME, //
				"removedService()", //
				service.toString() //
			);

		//if we remove  a service, then unregister myself
		if (service instanceof EnsembleDataLayer) {
			// Losing any one of the three services withdraws the member controller. Once all three
			// are present again, addingService registers it anew. If unregister throws
			// IllegalStateException, the exception is only logged and registration keeps its old
			// value.
			try {
				if (registration != null) {
					this.registration.unregister();

					// re-initialize registration
					registration = null;
				} // if

				if (logger.isLoggable(Level.FINEST))
					logger.logp( //
						Level.FINEST, //
						CLASS_NAME, //
						"removedService()", //
						" Unregistered EnsembleMemberController Service. " //
					);
			}

			catch (IllegalStateException illegalState) {
				// sanity check
				if (logger.isLoggable(Level.FINEST))
					logger.logp( //
						Level.FINEST, //
						CLASS_NAME, //
						"removedService()", //
						" EnsembleMemberControler has already been unRegistered. " //
					);
			}

			// This is cleared whether or not unregister succeeded, so allServicesAvailable() stays
			// false until a data layer is added again.
			ensembleDataLayerService = null;
		} // if

		else if (service instanceof EnsembleController) {
			// This is handled the same way as the data layer case.
			try {
				if (registration != null) {
					this.registration.unregister();

					// re-initialize registration
					registration = null;
				} // if

				if (logger.isLoggable(Level.FINER))
					logger.logp( //
						Level.FINEST, //
						CLASS_NAME, //
						"removedService()", //
						" Unregistered EnsembleController Service. " //
					);
			}

			catch (IllegalStateException illegalState) {
				// sanity check
				if (logger.isLoggable(Level.FINER))
					logger.logp( //
						Level.FINEST, //
						CLASS_NAME, //
						"removedService()", //
						" EnsembleControler has already been unRegistered. " //
					);
			}

			ensembleControllerService = null;
		} // if

		else if (service instanceof IManageableEndpointService) {

			// This is handled the same way as the data layer case.
			try {
				if (registration != null) {
					this.registration.unregister();

					// re-initialize registration
					registration = null;
				} // if

				if (logger.isLoggable(Level.FINER))
					logger.logp( //
						Level.FINEST, //
						CLASS_NAME, //
						"removedService()", //
						" Unregistered IManageableEndpointService Service. " //
					);
			}

			catch (IllegalStateException illegalState) {
				// sanity check
				if (logger.isLoggable(Level.FINER))
					logger.logp( //
						Level.FINEST, //
						CLASS_NAME, //
						"removedService()", //
						" IManageableEndpointService has already been unRegistered. " //
					);
			}

			manageableEndpointService = null;
		} // else if

		context.ungetService(servRef);

		// trace utility for method exit
		if (logger.isLoggable(Level.FINER))
			logger.exiting( //
				CLASS_NAME, //
				"removedService()" //
			);
	}


	/** {@inheritDoc} */
	public void modifiedService( //
		ServiceReference servRef, //
		Object service) //
	{}

	/**
	 * This method will provide an available instance of the Ensemble DataLayer.
	 *
	 * @return ensembleDataLayerService - an instance of the EnsembleDataLayer
	 */
	public static EnsembleDataLayer getEnsembleDataLayerService() {
		// This is null before the data layer is added and after it is removed, so callers must
		// check for null.
		return ensembleDataLayerService;
	}

	/**
	 * This method will provide an available instance of the Ensemble Controller.
	 *
	 * @return ensembleControllerService - an instance of the EnsembleController
	 */
	public static EnsembleController getEnsembleControllerService() {
		// This is null before the controller is added and after it is removed, so callers must
		// check for null.
		return ensembleControllerService;
	}

	/**
	 * Sets the EnsembleDataLayer instance.
	 *
	 * @param edl - ensembleDataLayerService to be set.
	 */
	public static void setEnsembleDataLayerService(EnsembleDataLayer edl) {
		// This only sets the reference. It neither registers nor unregisters the member
		// controller, and a later tracker add or remove overwrites it.
		ensembleDataLayerService = edl;
	}

	/**
	 * Sets the bundle context.
	 */
	public void setContext(BundleContext context) {
		// addingService dereferences context, so it must be set before any tracked service is
		// added whenever start() is not used.
		this.context = context;
	}

} // class
