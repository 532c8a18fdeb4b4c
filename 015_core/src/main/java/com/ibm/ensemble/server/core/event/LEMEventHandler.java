/*
 * Forwards ensemble events as JSON strings to OutboundEventSender. The constructor registers this
 * object in the OSGi service registry under the EnsembleEventService name, with an event topic
 * property, so it must be given a live BundleContext. postEvent simply calls handleEvent.
 * handleEvent reads the event's event property as a String, logs it at INFO and passes it on.
 */
package com.ibm.ensemble.server.core.event;

import com.ibm.ensemble.local.events.EnsembleEventService;
import com.ibm.ensemble.server.core.activator.Activator;

import java.util.Hashtable;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;
import org.osgi.service.event.Event;
import org.osgi.service.event.EventConstants;

public class LEMEventHandler implements EnsembleEventService {

    private static Logger logger = Activator.getLogger();
    private static String className = LEMEventHandler.class.getCanonicalName();

    public LEMEventHandler(BundleContext bundleContext) {
	
	String methodName = "LEMEventHandler";
	String[] topics = new String[] { "com/ibm/ensemble/local/events" };
	Hashtable ht = new Hashtable();
	
	logger.entering(className, methodName);
	
	ht.put(EventConstants.EVENT_TOPIC, topics);
	
	// Services registered through a bundle context are removed by the framework when that bundle
	// stops.
	bundleContext.registerService(EnsembleEventService.class.getName(), this, ht);
	
	logger.exiting(className, methodName);
    }
    
    public void postEvent(Event event) {
	// Traces for this method appear under the name sendEvent.
	String methodName = "sendEvent";
	
	logger.entering(className, methodName);
	
	handleEvent(event);
	
	logger.exiting(className, methodName);
    }

    public void handleEvent(Event event) {
	String methodName = "handleEvent";
	
	logger.entering(className, methodName);
	// A non-String property makes this cast throw a ClassCastException. An absent property gives
	// null, which is logged and then passed to the sender as is.
	String jsonString = (String) event.getProperty("event");
	logger.log(Level.INFO, "Retrieved json string: " + jsonString);
	OutboundEventSender.sendEvent(jsonString);
	logger.exiting(className, methodName);
    }

}
