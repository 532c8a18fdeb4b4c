package com.ibm.ensemble.local.base.directoreventing;

import com.ibm.ensemble.local.base.common.BaseActivator;
import com.ibm.ensemble.local.base.common.BaseOSGiServices;
import com.ibm.ensemble.local.base.common.BaseUtils;
import com.ibm.ensemble.local.base.common.LicenseInfo;
import com.ibm.ensemble.local.base.common.LocalEnsembleException;
import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.base.dispatching.Dispatcher;
import com.ibm.ensemble.local.base.dispatching.Element;
import com.ibm.ensemble.local.base.dispatching.ElementProcessor;
import com.ibm.ensemble.local.base.messaging.ObjectMessageImpl;
import com.ibm.usmi.services.events.IEvent;
import com.ibm.usmi.services.events.IEventDetail;
import com.ibm.usmi.services.events.IEventListener;
import com.ibm.usmi.services.events.IEventRouterService;
import com.ibm.usmi.services.events.IEventType;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Class that registers to listen for receiving Director events from the IBM Director Core.
 * 
 */
public class DirectorIEventListener implements IEventListener {
	
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\nProgram License Number: L-LHIH-7RRKU8\n" +
    		"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure " +
    		"restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";
			
    /** Logger object for this class. */
	private static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.base");
	
	/** Qualified class name for messages and logging. */
	private static final String CLASS = DirectorIEventListener.class.getName();
	
	/** Indicates that an IEvent listener has been registered. */
	private static boolean listenerRegistered = false;
	
	/** The listener is singleton pattern. */
	private static DirectorIEventListener baseIeventListener = null;
	
	
	/** Director event filters. */
	private static Hashtable<String, IDirectorEventFilter> filterSubscribers = 
								new Hashtable<String, IDirectorEventFilter>();
		

	/**
	 * Get instance of class.
	 * 
	 * @return the single DirectorIEventListener instance.
	 */
	public static DirectorIEventListener getInstance() { 
		
		// The instance is created lazily on first call, with no synchronization.
		if ( baseIeventListener == null ) {
			baseIeventListener = new DirectorIEventListener();
		}
		return baseIeventListener;
	}
	
	
    /**
     * Register the event listener to handle IEvent receipt.
     * 
     * @return void
     * 
     */
	public void registerEventListener() throws LocalEnsembleException {		
		final String METHOD_NAME = "registerEventListener()";
			if ( LOGGER.isLoggable(Level.FINER) ) {
				LOGGER.entering(CLASS, METHOD_NAME);
			}
		// Must use OSGi framework to obtain service. 
		IEventRouterService eventRouterService = BaseOSGiServices.getIEventRouterService();
		if (eventRouterService == null) {
			BaseUtils.errorOccured(LOGGER, CLASS + "." + METHOD_NAME, Level.SEVERE, 
					new LocalEnsembleException(" Could not establish Event Listener " +
							"because the event service was unavailable. "));
		}	
		// The flag is set only after addListener returns. deregisterEventListener skips removal
		// while it is false.
		eventRouterService.addListener(this);			
		DirectorIEventListener.listenerRegistered = true;	
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASS, METHOD_NAME);
		}	
	}

	
    /**
     * Deregister the event listener from receiving IEvents.
     * 
     * @return void
     * 
     */
	public void deregisterEventListener() throws LocalEnsembleException {
		final String METHOD_NAME = "deregisterEventListener()";
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering(CLASS, METHOD_NAME + 
					"\n listenerRegistered: " + DirectorIEventListener.listenerRegistered);
		}
		if ( DirectorIEventListener.listenerRegistered ) {
			IEventRouterService eventRouterService = BaseOSGiServices.getIEventRouterService();
			if (eventRouterService == null) {	
				// While the bundle is stopping, a missing event service is only logged at INFO
				// instead of being reported as an error.
				if ( BaseActivator.isStopping() ) {
					if ( LOGGER.isLoggable(Level.INFO) ) {
						LOGGER.log(Level.INFO, CLASS + "." + METHOD_NAME + "\n" + " Could not remove Event Listener " +
								"because the event service was unavailable. ");
					}
				} else {
					BaseUtils.errorOccured(LOGGER, CLASS + "." + METHOD_NAME, Level.SEVERE,
							new LocalEnsembleException(" Could not remove Event Listener " +
								"because the event service was unavailable. "));
				}
			} else {
				eventRouterService.removeListener(this);
			}			
		}	
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASS, METHOD_NAME);
		}
	}

	
    /**
     * Receive Director Events from the IBM Director Core.
     * 
     * @param IEvent from IBM Director Core.
     * @return void 
     * 
     */
	public void receiveEvent(IEvent ievent) {
		final String METHOD_NAME = "receiveEvent()";
			if ( LOGGER.isLoggable(Level.FINER) ) {
				LOGGER.entering(CLASS, METHOD_NAME);
			}
		// Work is handed off by processEvent, so the router's callback thread only builds and
		// dispatches an element.
		processEvent( ievent );
		
		 if ( LOGGER.isLoggable(Level.FINER) ) {
			 LOGGER.exiting(CLASS, METHOD_NAME);
		 }
	}

	
    /**
     * Process the Director Event by handling subscribers.
     * 
     * @param IEvent from IBM Director Core.
     * @return Future of the dispatched element, or null if nothing was dispatched.
     * 
     */
	public Future<?> processEvent( IEvent ievent ) {
		final String METHOD_NAME = "processEvent()";
			if ( LOGGER.isLoggable(Level.FINER) ) {
				LOGGER.entering(CLASS, METHOD_NAME);
			}
		
		Future<?> future = null;
		// With no filters registered, the event is dropped and null is returned without a license
		// check.
		if ( !DirectorIEventListener.filterSubscribers.isEmpty() ) {
			future = processFiltering( ievent );
		}	
		
    	if ( LOGGER.isLoggable(Level.FINER) ) {
    		LOGGER.exiting(CLASS, METHOD_NAME, future);
    	}
    	return future;
	}
	
    /**
     * Creates an element and dispatch it.
     * 
     * @param IEvent from IBM Director Core.
     * @return Future
     * 
     */
	public Future<?> processFiltering( IEvent ievent ) {
		final String METHOD_NAME = "processFiltering()";
			if ( LOGGER.isLoggable(Level.FINER) ) {
				LOGGER.entering(CLASS, METHOD_NAME);
			}
		
		Future<?> future = null;
		try {
			// Unlicensed events are logged and dropped, returning null.
			if (LicenseInfo.isEntitledToSystemPools(true)) {
				if ( LOGGER.isLoggable(Level.FINEST) ) {
					LOGGER.log(Level.FINEST, CLASS + "." + METHOD_NAME + 
						" ievent:             " + ievent.toString());
					// Event details are gathered only when FINEST logging is on, so this loop
					// costs nothing otherwise.
					List<IEventDetail> eventDetails = ievent.getDetails();
					StringBuffer outputBuffer = new StringBuffer();
					outputBuffer.append("Event Details:");
					for(IEventDetail ied : eventDetails) {
						Object obj		= ied.getData();
						int    type		= ied.getDataType();
						String ID		= ied.getID();
						String label	= ied.getLabel();
						String data		= null;
						if(null != obj)
							data = obj.toString();
						outputBuffer.append( "\n  ID: " + ID + ". Label: " + label + ". Value: " + data + ". Type: " + type);
					}
					if ( LOGGER.isLoggable(Level.FINEST) ) {
						LOGGER.log(Level.FINEST, outputBuffer.toString()); 
					}
				}	
				DirectorIEventOnMessage elementListener = 
										new DirectorIEventOnMessage();		
				// The event must be Serializable. A failed cast lands in the catch below, and null
				// is returned.
				ObjectMessageImpl objectMessage = new ObjectMessageImpl( 
															(Serializable)ievent );
				Element element = new Element( elementListener, objectMessage );  
				// Records which method dispatched the element, for tracing.
				objectMessage.setStringProperty( "DISPATCHING_METHOD", "DirectorIEventListener." + METHOD_NAME );
				ElementProcessor processor = new ElementProcessor(element, LOGGER);
				// The future covers asynchronous handling by DirectorIEventOnMessage. That handler
				// reads the filter table when it runs, not when the event is dispatched here.
				future = Dispatcher.getInstance().dispatcher(4, processor);
			} else {				
				if ( LOGGER.isLoggable(Level.INFO) ) {
					LOGGER.log(Level.INFO, CLASS + "." + "onMessage()" + "\n" + " License has expired");
				}
			} 
		} catch (Exception e) {
			if ( LOGGER.isLoggable(Level.SEVERE) ) {
				ErrorLog.logSevereMessage( " exception:          ".trim() + e, e, LOGGER);
			}
		}
		
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASS, METHOD_NAME, future);
		}
		return future;
	}
	
	
    /**
     * Not implemented.
     * 
     * @param IEventType
     * 
     */
	public void receivePublishEventType(IEventType ievent) { }	
	public void receivePublishList(Vector vec) { }	
	public void receiveUnpublishEventType(IEventType ievent) { }

	
    /**
     * Register a filter to handle Director Event subscribing.
     * 
     *@param  String - The filter name.
     *@param  IDirectorEventFilter - The filter instance to process the event.
     *@return  void  
     * 
     */
	public static synchronized void registerFilter(String name, IDirectorEventFilter filter) {
		final String METHOD_NAME = "registerFilter()";
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering(CLASS, METHOD_NAME + "\n name:               " + name);
		}
		
		try {
			// Hashtable.contains tests values. A filter instance already registered under any name
			// is not added again. A different filter under an existing name replaces the old one.
			if (!DirectorIEventListener.filterSubscribers.contains(filter)) {
				DirectorIEventListener.filterSubscribers.put(name, filter);
			}
		} catch (Exception e) {
			if ( LOGGER.isLoggable(Level.SEVERE) ) {
				ErrorLog.logSevereMessage( " Attempted to register filter class and failed. ".trim()
						+ "  "
						+ " exception:          ".trim() + e,
					e, LOGGER );
			}
		}
		
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASS, METHOD_NAME);
		}
	}
	
	
    /**
     * Deregister a filter from further handling Director Events.
     * 
     *@param  String - the name of the filter registered with.
     *@param  IDirectorEventFilter - The filter instance to process the event.
     *@return  void 
     * 
     */
	public static synchronized void deregisterFilter(String name, IDirectorEventFilter filter) {
		final String METHOD_NAME = "deregisterFilter()";
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.entering(CLASS, METHOD_NAME + 
						"\n name:               " + name);
		}
		
		try {
			// Removal is by name only. The filter argument appears only in the warning text.
			if (DirectorIEventListener.filterSubscribers.get(name) != null) {
				DirectorIEventListener.filterSubscribers.remove(name);
			} else {
				if ( LOGGER.isLoggable(Level.WARNING) ) {
					ErrorLog.logWarningMessage( " name:               ".trim() + name + "  "
							+ " Attempted to remove a registered filter but not registered.  ".trim()
							+ "  "
							+ " IDirectorEventFilter: ".trim() + filter, null, LOGGER );
				}
			}
		} catch (Exception e) {
			if ( LOGGER.isLoggable(Level.WARNING) ) {
				ErrorLog.logWarningMessage( " Attempted to deregister filter class and failed. ".trim()
						+ "  "
						+ " exception:          ".trim() + e, e, LOGGER );
			}
		}
		
		if ( LOGGER.isLoggable(Level.FINER) ) {
			LOGGER.exiting(CLASS, METHOD_NAME);
		}
	}
	
	
	/**
     * Return the filter subscriber list.
     * 
     * @return subscriber list.
     * 
     */
	public static Hashtable<String, IDirectorEventFilter> getFilterSubscribers() {
		// Returns the live table. Callers iterating it see later registrations and removals.
		return filterSubscribers;
	}
}
