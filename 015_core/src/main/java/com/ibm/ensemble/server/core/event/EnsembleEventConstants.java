/*
 * Holds only string constants for ensemble events: the attribute names under which event fields
 * are stored, detail keys, and the allowed values for the type, severity, mode and condition
 * attributes, plus message keys. There are no methods and no state. Code that writes an event and
 * code that reads it agree on its shape only by using the same constant. Changing a value
 * therefore changes the string that every user of that constant writes or compares.
 */
package com.ibm.ensemble.server.core.event;

public class EnsembleEventConstants {

	/**
	 * These are attribute names for the common event fields, and each value is the key string
	 * itself. No two attribute-name constants in this class share a value, so each key is
	 * unambiguous.
	 */
	public static final String ATTRIBUTE_NAME_ENSEMBLE_ID 			= "ensembleId";
	public static final String ATTRIBUTE_NAME_HOST_ID 				= "hostId";
	public static final String ATTRIBUTE_NAME_VSC_ID 				= "vscId";
	public static final String ATTRIBUTE_NAME_HANDLER_ID			= "handlerId";
	public static final String ATTRIBUTE_NAME_OPERATION_ID 			= "operationId";
	public static final String ATTRIBUTE_NAME_TYPE 					= "type";	// activity, audit, alert	
	public static final String ATTRIBUTE_NAME_SEVERITY 				= "severity";
	public static final String ATTRIBUTE_NAME_CATEGORY 				= "category";
	public static final String ATTRIBUTE_NAME_MESSAGE 				= "message";
	/**
	 * The stored key is the short form msgid. It is distinct from the message key above, which
	 * holds the text.
	 */
	public static final String ATTRIBUTE_NAME_MESSAGE_ID 			= "msgid";
	public static final String ATTRIBUTE_NAME_PARMS 				= "parms";
	public static final String ATTRIBUTE_NAME_TIMESTAMP 			= "timestamp";
	public static final String ATTRIBUTE_NAME_DETAILS 				= "details";
	public static final String ATTRIBUTE_NAME_CHILD_EVENTS 			= "childEvents";	
	
	public static final String ATTRIBUTE_NAME_MODE 					= "mode";		// alert/resolution
	public static final String ATTRIBUTE_NAME_ME_OID 				= "meId";		// ManagedElement ObjectID
	/**
	 * From here on the keys start with a capital letter, unlike the group above. Code that spells
	 * a key out by hand must copy this exact capitalisation, because Java string comparison is
	 * case-sensitive.
	 */
	public static final String ATTRIBUTE_NAME_MONITOR_RESOURCE	 	= "MonitorResource";
	public static final String ATTRIBUTE_NAME_THRESHOLD_ID		 	= "ThresholdID";
	public static final String ATTRIBUTE_NAME_THRESHOLD_PATH	 	= "ThresholdProgramPath";
	public static final String ATTRIBUTE_NAME_THRESHOLD_VALUE	 	= "ThresholdValue";
	public static final String ATTRIBUTE_NAME_CURRENT_VALUE		 	= "CurrentValue";
	public static final String ATTRIBUTE_NAME_COMPONENT_TYPE	 	= "ComponentType";
	/**
	 * These two are attribute names. The CONDITION_VALUE_* constants further down are the values
	 * stored under such an attribute, not keys.
	 */
	public static final String ATTRIBUTE_NAME_CONDITION_TYPE	 	= "ConditionType";
	public static final String ATTRIBUTE_NAME_CONDITION_VALUE	 	= "ConditionValue";

	/**
	 * The value planIdEventDetail differs from PLAN_ID_DETAIL's planIDEventDetail only in the case
	 * of the final d, so as Java strings the two are not equal and act as separate keys.
	 */
	public static final String DETAILS_NAME_PLAN_ID					= "planIdEventDetail";	// planId
	public static final String ENSEMBLE_NAME_DETAIL					= "ensembleNameEventDetail";
	public static final String PLAN_ID_DETAIL						= "planIDEventDetail";
	public static final String JOB_ID_DETAIL						= "jobIDEventDetail";
	/**
	 * Despite the member name, the key string stored here is hostIdEventDetail.
	 */
	public static final String MEMBER_OID_DETAIL					= "hostIdEventDetail";
	public static final String TASK_DETAIL							= "taskIdEventDetail";
	public static final String VIRTUAL_SERVER_OID_DETAIL			= "vsIdEventDetail";
	public static final String PROBLEM_TEXT_DETAIL					= "problemTextEventDetail";


	/**
	 * The critical constants carry the strings HighError and LowError. A threshold check must
	 * compare against these constants, not against the word critical, which is the separate
	 * SEVERITY_VALUE_CRITICAL.
	 */
	public static final String EVENT_THRESHOLD_HIGH_CRITICAL		= "HighError";
	public static final String EVENT_THRESHOLD_HIGH_WARNING			= "HighWarning";
	public static final String EVENT_THRESHOLD_NORMAL				= "Normal";
	public static final String EVENT_THRESHOLD_LOW_CRITICAL			= "LowError";
	public static final String EVENT_THRESHOLD_LOW_WARNING			= "LowWarning";
	
	// Values for the type attribute
	public static final String TYPE_VALUE_AUDIT						= "audit";
	public static final String TYPE_VALUE_ACTIVITY					= "activity";
	/**
	 * The string alert is also the value of EVENT_MODE_ALERT. The two mean different things only
	 * through the attribute, type or mode, they are stored under.
	 */
	public static final String TYPE_VALUE_ALERT						= "alert";
	
	// Values for the severity attribute
	public static final String SEVERITY_VALUE_CRITICAL				= "critical";
	/**
	 * The six severity strings are all lower case, and none of them equals a type or mode value.
	 */
	public static final String SEVERITY_VALUE_FATAL					= "fatal";
	public static final String SEVERITY_VALUE_HARMLESS				= "harmless";
	public static final String SEVERITY_VALUE_MINOR					= "minor";
	public static final String SEVERITY_VALUE_UNKNOWN				= "unknown";
	public static final String SEVERITY_VALUE_WARNING				= "warning";
	
	// Values for the mode attribute
	public static final String EVENT_MODE_ALERT						= "alert";
	public static final String EVENT_MODE_RESOLUTION				= "resolution";
	
	// Values for the condition attribute
	public static final String CONDITION_VALUE_ENSEMBLE_CREATED		= "createEnsemble";
	public static final String CONDITION_VALUE_ENSEMBLE_DELETED		= "deleteEnsemble";
	/**
	 * Although named for a system pool, these conditions are stored as activeEnsemble and
	 * inactiveEnsemble.
	 */
	public static final String CONDITION_VALUE_SYSTEM_POOL_ACTIVE		= "activeEnsemble";
	public static final String CONDITION_VALUE_SYSTEM_POOL_INACTIVE		= "inactiveEnsemble";
	public static final String CONDITION_VALUE_HOST_ADDED_TO_ENSEMBLE	= "addHost";
	public static final String CONDITION_VALUE_HOST_REMOVED_FROM_ENSEMBLE = "removeHost";
	public static final String CONDITION_VALUE_DEPLOY_VSC		= "deployVSC";
	public static final String CONDITION_VALUE_UNDEPLOY_VSC		= "undeployVSC";
	/**
	 * These five placement conditions are distinct strings. A check on the prefix placement
	 * matches four of them but not postPlacementPlan.
	 */
	public static final String CONDITION_VALUE_PLACEMENT				= "placement";
	public static final String CONDITION_VALUE_PLACEMENT_PLAN				= "placementPlan";
	public static final String CONDITION_VALUE_POST_PLACEMENT_PLAN			= "postPlacementPlan";
	public static final String CONDITION_VALUE_PLACEMENT_PLAN_VALIDATION	= "placementPlanValidation";
	public static final String CONDITION_VALUE_PLACEMENT_PLAN_OPERATION	= "placementPlanOperation";
	public static final String CONDITION_VALUE_CIM_INDICATION		= "cimIndication";
	public static final String CONDITION_VALUE_TEST_EVENT				= "testEvent";
	
	// Threshold related values
	public static final String CONDITION_VALUE_THRESHOLD			= "thresholdEvent";
	
	// Message keys
	public static final String MESSAGE_KEY_ENSEMBLE_CREATED			= "MSG_2001";
	public static final String MESSAGE_KEY_ENSEMBLE_DELETED			= "MSG_2002";
	public static final String MESSAGE_KEY_SYSTEM_POOL_ACTIVE			= "MSG_2041";
	public static final String MESSAGE_KEY_SYSTEM_POOL_INACTIVE			= "MSG_2042";
	public static final String MESSAGE_KEY_HOST_ADDED				= "MSG_2003";
	public static final String MESSAGE_KEY_HOST_REMOVED				= "MSG_2004";
	public static final String MESSAGE_KEY_GENERIC_EVENT			= "MSG_2005";
	public static final String MESSAGE_KEY_VSC_DEPLOYED				= "MSG_2006";
	public static final String MESSAGE_KEY_VSC_UNDEPLOYED			= "MSG_2007";
	public static final String MESSAGE_KEY_PLACEMENT_PLAN					= "MSG_2008";
	public static final String MESSAGE_KEY_TEST_EVENT					= "MSG_2009";
	public static final String MESSAGE_KEY_POST_PLACEMENT				= "MSG_2010";
	public static final String MESSAGE_KEY_PLACEMENT_OPERATION				= "MSG_2011";
	public static final String MESSAGE_KEY_PLACEMENT_VALIDATION				= "MSG_2012";
	public static final String MESSAGE_KEY_PLACEMENT					= "MSG_2013";
	public static final String MESSAGE_KEY_THRESHOLD_TRIGGERED			= "MSG_2014";
	public static final String MESSAGE_KEY_THRESHOLD_CLEARED			= "MSG_2015";
	public static final String MESSAGE_KEY_GENERIC_THRESHOLD			= "MSG_2016";
	
	
	// LEM event detail strings.
	public static final  String IEVENT_LEM_DETAIL_ID				= "IEVENT_LEM_DETAIL_ID";
	public static final  String IEVENT_LEM_DETAIL_JOB_STATUS		= "IEVENT_LEM_DETAIL_JOB_STATUS";
	
	// LEM status event condition values
	public static final String STATUS_SET_IN_COMPLIANCE_CONDITION = "inCompliance";
	public static final String STATUS_SET_NOT_IN_COMPLIANCE_CONDITION = "notInCompliance";
	public static final String STATUS_SET_RECOVERY_STARTED_CONDITION = "recoveryStarted";
	public static final String STATUS_SET_RECOVERY_COMPLETED_CONDITION = "recoverCompleted";
	public static final String STATUS_SET_RECOVERY_FAILED_CONDITION = "recoveryFailed";
	public static final String STATUS_SET_PLAN_CONFIRM_PENDING_CONDITION = "confirmationPending";
	public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_CONDITION = "confirmationTimedout";
	public static final String STATUS_SET_PLAN_CONFIRM_ACCEPTED_CONDITION = "confirmationAccepted";
	public static final String STATUS_SET_PLAN_CONFIRM_CANCELED_CONDITION = "confirmationCanceled";
	public static final String STATUS_SET_RELOCATION_STARTED_CONDITION = "relocationStarted";
	public static final String STATUS_SET_RELOCATION_COMPLETED_CONDITION = "relocationCompleted";
	public static final String STATUS_SET_RELOCATION_FAILED_CONDITION = "relocationFailed";
	
	// Event detail keys relevant to LEM status events
	public static final String STATUS_EVENT_DETAIL_KEY_ADDHOST = "DNZEMC203I";
}
