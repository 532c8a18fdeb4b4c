/*
 * Holds event attributes in a string-keyed map that starts out with a timestamp and an empty
 * child-event list, and reads and writes it through map-style methods. A child event put under a
 * list-valued key is stored as its own data map, so events nest as plain maps and lists. toString
 * and postEvent turn the map into JSON. postEvent wraps that JSON string in an OSGi Event on the
 * topic com/ibm/ensemble/local/events and hands it to the service from LocalEventActivator,
 * logging failures instead of throwing them.
 */
package com.ibm.ensemble.local.events.impl;

import com.ibm.ensemble.local.base.diagnostic.ErrorLog;
import com.ibm.ensemble.local.events.EnsembleEvent;
import com.ibm.ensemble.local.events.EnsembleEventService;
import com.ibm.ensemble.local.events.LocalEventActivator;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.wink.json4j.JSONObject;
import org.osgi.service.event.Event;

public class EnsembleEventImpl implements EnsembleEvent {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of IBM\n" +
			"Program License Number: L-LHIH-7RRKU8\n" +
			"(C) Copyright IBM Corp. 2009, 2013. All Rights Reserved.\n" +
			"US Government Users Restricted Rights - Use, duplication or\n" +
			"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.\n\n";

	protected static final String CLASSNAME = EnsembleEventImpl.class.getName();
	protected static final Logger LOGGER = Logger.getLogger("com.ibm.ensemble.local.events");

	/**
	 * Backs every map method here; entrySet, keySet and values are live views of it, and
	 * getEventHashMap hands out this same map, so changes through any of them show in the event.
	 */
	protected HashMap<String, Object> eventDataMap = null;

	public EnsembleEventImpl() {
		this.eventDataMap = new HashMap<String, Object>();
		// Add the timestamp attribute automatically.
		eventDataMap.put("timestamp", (new Date()).toString());
		// Seeding "childEventData" with an empty list lets put() append child events under that
		// key. A child event put under any key that holds no list is not stored.
		eventDataMap.put("childEventData", new ArrayList<HashMap<String, Object>>());
	}

	@Override
	public EnsembleEvent createEventStructure() {
		// The new event is unrelated to this one: it gets its own timestamp and its own empty
		// child list.
		return new EnsembleEventImpl();
	}

	@Override
	public void clear() {
		// This also removes "timestamp" and "childEventData", so later child-event puts under
		// "childEventData" store nothing.
		eventDataMap.clear();
	}

	@Override
	public boolean containsKey(Object key) {
		return eventDataMap.containsKey(key);
	}

	@Override
	public boolean containsValue(Object value) {
		return eventDataMap.containsValue(value);
	}

	@Override
	public Set<Map.Entry<String, Object>> entrySet() {
		return eventDataMap.entrySet();
	}

	@Override
	public Object get(Object key) {
		return eventDataMap.get(key);
	}

	@Override
	public boolean isEmpty() {
		return eventDataMap.isEmpty();
	}

	@Override
	public Set<String> keySet() {
		return eventDataMap.keySet();
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object put(String key, Object value) {

		// NOTE: A child event value is handled specially: the event's internal
		//       data map is appended to the list already stored under the key,
		//       rather than storing the event object itself.
		if (value instanceof EnsembleEventImpl) {
			// A child put under a key that holds a non-list value, such as "timestamp", fails here
			// with a ClassCastException from this cast.
			ArrayList<HashMap<String, Object>> childArrayList = (ArrayList<HashMap<String, Object>>) eventDataMap.get(key);
			if (null != childArrayList) {
				// The child's own map is added, not a copy, so keys put on the child afterwards
				// also show up inside this event's list.
				childArrayList.add(((EnsembleEventImpl) value).getEventHashMap());
				// This stores the same list reference again, so the map is left as it was.
				eventDataMap.put(key, childArrayList);
			}

		} else {
			eventDataMap.put(key, value);

		}
		// Returns the whole live data map, not the previous value under the key.
		return eventDataMap;
	}

	@Override
	public void putAll(Map<? extends String, ? extends Object> t) {
		eventDataMap.putAll(t);
	}

	@Override
	public Object remove(Object key) {
		return eventDataMap.remove(key);
	}

	@Override
	public int size() {
		return eventDataMap.size();
	}

	@Override
	public Collection<Object> values() {
		return eventDataMap.values();
	}

	@Override
	public String toString() {
		JSONObject jsonObj = new JSONObject(eventDataMap);
		if (LOGGER.isLoggable(Level.FINEST)) {
			ErrorLog.logMessage(" jsonObject:         ".trim() + jsonObj.toString(), Level.FINEST);
		}
		return jsonObj.toString();
	}

	public HashMap<String, Object> getEventHashMap() {
		return eventDataMap;
	}

	@Override
	public void postEvent(EnsembleEvent event) {
		String methodName = "postEvent()";
		// Starts as an empty object, so an event that is not an EnsembleEventImpl, or whose
		// conversion fails, is posted as an empty JSON object.
		JSONObject jsonObj = new JSONObject();
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.entering(CLASSNAME, methodName, new Object[]{
					"\n" + " systemPoolEvent:    " + event.toString()});
		}
		try {
			// The data comes from the event argument, not from this instance, so any event object
			// can post any other.
			if (event instanceof EnsembleEventImpl){
				jsonObj = new JSONObject(((EnsembleEventImpl)event).getEventHashMap());
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.log(Level.FINEST, CLASSNAME + "." + methodName + "\n" +
							" jsonObject:         " + jsonObj.toString());
				}
			} else {
				if (LOGGER.isLoggable(Level.FINER)) {
					LOGGER.log(Level.FINEST, CLASSNAME + "." + methodName + "\n" +
							" Not an EnsembleEventImpl. ");
				}
			}
		} catch (Exception e) {
			if (LOGGER.isLoggable(Level.SEVERE)) {
				ErrorLog.logSevereMessage(
						" exception:          ".trim() + e, e, LOGGER);
			}
		}

		@SuppressWarnings({"rawtypes", "unchecked"})
		Dictionary eventBody = new Hashtable();
		// Subscribers receive the JSON as a single string under the key "event", not as separate
		// properties.
		eventBody.put("event", jsonObj.toString());
		EnsembleEventService eventAdmin = LocalEventActivator.getEnsembleEventService();
		Event osgiEvent =
				new Event("com/ibm/ensemble/local/events", eventBody);

		try {
			// Without the service the event is dropped after the severe log. Nothing queues it or
			// retries.
			if (null == eventAdmin){
				ErrorLog.logSevereMessage(
						" Ensemble Event Service is not available. ".trim(), null, LOGGER);

			} else {

				// send the Event
				eventAdmin.postEvent(osgiEvent);
			}
		} catch (Exception e) {
			ErrorLog.logSevereMessage(
					" Event namespace: com/ibm/ensemble/local/events ".trim() + "  " +
					" exception:          ".trim() +
					e, e, LOGGER);
		}
		if (LOGGER.isLoggable(Level.FINER)) {
			LOGGER.exiting(CLASSNAME, methodName);
		}
	}

}
