/*
 * Records one dispatching history entry in one of two forms. The first is a snapshot of a JMS
 * object message, taken by a named listener at a given time. The second is a described event with
 * an id, type, resource type and property text. The message form fills the properties map and
 * leaves the event fields at their defaults, while the event form does the reverse. Callers read
 * the public fields directly.
 */
package com.ibm.ensemble.local.base.dispatching;

import com.ibm.ensemble.local.base.jobs.JobContextImpl;
import com.ibm.ensemble.local.base.jobs.JobImpl;

import java.util.HashMap;

import javax.jms.Message;
import javax.jms.ObjectMessage;

public class HistoryElement {
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme\n"+
			"Program License Number: L-LHIH-7RRKU8\n"+
			"(C) Copyright Acme Corp. 2009, 2013. All Rights Reserved.\n"+
			"US Government Users Restricted Rights - Use, duplication or\n"+
			"disclosure restricted by GSA ADP Schedule Contract with Acme Corp.\n\n";

	///////////////////////////////////////////////////////////////////
	//  Instance variables
	///////////////////////////////////////////////////////////////////
	transient public String messageListener = null;
	
	/**
	 * Filled only by the message constructor: one key for each of the seven header names present
	 * on the message, plus JOB_ID. An absent property gets no key rather than a null value.
	 */
	public HashMap<String, Object> properties = new HashMap<String, Object>();
	transient public long time = 0;
	/**
	 * The "unknown" defaults remain on message-based entries, since only the event constructor
	 * assigns these.
	 */
	transient public String eventId = "unknown";
	transient public String eventType = "unknown";
	transient public String resourceType = "unknown";
	transient public String propertyInfo = null;

	//  History elements can contain different types of information/virtual messages
	public HistoryElement (	String inputMessageListener, 
							ObjectMessage objectMessage, 
							long time) throws Exception{

		messageListener = inputMessageListener;
		this.time = time;
		String value = null;
		Message message = objectMessage;
		// A null message leaves the map empty, so the entry records just the listener and the
		// time.
		if (message != null) {
			// Each property is read twice, once to test for null and once to fetch it. Because of
			// the String cast, a present property of another type throws ClassCastException out of
			// the constructor.
			if(message.getObjectProperty("DISPATCHING_METHOD") != null){
				value = (String) message.getObjectProperty("DISPATCHING_METHOD");
				properties.put("DISPATCHING_METHOD", value);
			}
			if(message.getObjectProperty("ENSEMBLE") != null){
				value = (String) message.getObjectProperty("ENSEMBLE");
				properties.put("ENSEMBLE", value);
			}
			if(message.getObjectProperty("FUNCTION_ID") != null){
				value = (String) message.getObjectProperty("FUNCTION_ID");
				properties.put("FUNCTION_ID", value);
			}
			if(message.getObjectProperty("OBJECT_NAME_ID") != null){
				value = (String) message.getObjectProperty("OBJECT_NAME_ID");
				properties.put("OBJECT_NAME_ID", value);
			}
			if(message.getObjectProperty("PROPERTY_ID") != null){
				value = (String) message.getObjectProperty("PROPERTY_ID");
				properties.put("PROPERTY_ID", value);
			}
			if(message.getObjectProperty("RESOURCETYPE_ID") != null){
				value = (String) message.getObjectProperty("RESOURCETYPE_ID");
				properties.put("RESOURCETYPE_ID", value);
			}
			if(message.getObjectProperty("OBJECT_ID") != null){
				value = (String) message.getObjectProperty("OBJECT_ID");
				properties.put("OBJECT_ID", value);
			}
			Object object = objectMessage.getObject();
			if(object != null){
				// Only a job context payload adds anything, and any other payload is ignored. The
				// id is stored as decimal text, so id 42 becomes "42".
				if(object instanceof JobContextImpl){
					JobContextImpl jobContext = null;
					jobContext = (JobContextImpl) object;
					JobImpl impl = (JobImpl) jobContext.getJob();
					Long longValue = impl.getId();
					properties.put("JOB_ID", longValue.toString());
				}
			}
		}
	}

	//  History elements can contain different types of information/virtual messages
	public HistoryElement (	String eventId, 
							String eventType, 
							String resourceType, 
							long time,
							String propertyInfo) throws Exception{

		// This form sets no properties and leaves messageListener null.
		this.eventId = eventId;
		this.eventType = eventType;
		this.resourceType = resourceType;
		this.time = time;
		this.propertyInfo = propertyInfo;
	}
}
