/*
 * Holds shared string keys for outbound ensemble events: the event topic, the component type and
 * categories, the lifecycle condition type, and the keys under which builders store event details.
 */
package com.ibm.ensemble.server.core.event;

public class OutboundEventConstants {
	public static final String EVENT_TOPIC_LEM_EVENTS = "com/ibm/ensemble/local/events";
	public static final String COMPONENT_TYPE_ENSEMBLE = "System Pool";
	/*	Component Category for Ensemble Admin Domain
	 */
	static final String[] COMPONENT_CATEGORY_ENSEMBLE =  {
		"ManagedElement", 
		"ManagedSystemElement",
		"LogicalElement",
		"System",
		"AdminDomain"
	}; 
		
	/* Condition types/paths
	 */
	public static final String CONDITION_TYPE_LIFECYCLE = "lifecycle";
	
	/* Event detail constants
	 */
	public static final String EVENT_DETAIL_ENSEMBLE_ID="ensembleIdEventDetail";
	/**
	 * Paired with the ensemble id detail; the builders add it only when the ensemble id is
	 * non-zero.
	 */
	public static final String EVENT_DETAIL_ENSEMBLE_NAME="ensembleNameEventDetail";
	public static final String EVENT_DETAIL_HOST_ID="hostIdEventDetail";
	public static final String EVENT_DETAIL_HOST_NAME="hostNameEventDetail";
	public static final String EVENT_DETAIL_EVENT_TIMESTAMP="timestampEventDetail";
	public static final String EVENT_DETAIL_EVENT_DETAILS="eventDetailEventDetail";
	public static final String EVENT_DETAIL_EVENT_PARENT="eventParentEventDetail";
	/**
	 * Used, together with the operation id key below, by the placement builder.
	 */
	public static final String EVENT_DETAIL_HANDLER_ID = "handlerIdEventDetail";
	public static final String EVENT_DETAIL_OPERATION_ID = "operationIdEventDetailMsgKey";
	
}
