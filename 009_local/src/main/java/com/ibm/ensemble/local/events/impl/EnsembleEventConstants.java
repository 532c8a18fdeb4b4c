/*
 * Holds the shared string vocabulary for ensemble events: attribute names, detail and status
 * message keys, the allowed values for the type, severity, mode and condition attributes,
 * threshold levels, and event message keys. The only behaviour is convertKey, which turns a subset
 * of the message keys into short English text and passes every other string through unchanged.
 * Code that builds or reads events should refer to these constants instead of retyping the
 * literals, because the values are matched by exact string equality.
 */
package com.ibm.ensemble.local.events.impl;

/**
 * Every member is static, so callers use the class name directly and never need an instance.
 */
public class EnsembleEventConstants
{
    
	/**
	 * Carries a notice string; nothing in this class reads it.
	 */
	public final static String COPYRIGHT = "\n\n(C) Copyright Example Corp. 2009, 2013.\n\n";

    // The following constants define the names of all of the event attributes.
    public static final String ATTRIBUTE_NAME_ENSEMBLE_ID              = "ensembleId";
    /**
     * Most attribute names are lower camel case, but the monitor, threshold, component and
     * condition names further down begin with a capital letter, so a retyped literal with the
     * wrong case would not match.
     */
    public static final String ATTRIBUTE_NAME_HOST_ID                  = "hostId";
    public static final String ATTRIBUTE_NAME_VSC_ID                   = "vscId";
    public static final String ATTRIBUTE_NAME_HANDLER_ID               = "handlerId";
    public static final String ATTRIBUTE_NAME_OPERATION_ID             = "operationId";
    public static final String ATTRIBUTE_NAME_TYPE                     = "type";
    public static final String ATTRIBUTE_NAME_SEVERITY                 = "severity";
    public static final String ATTRIBUTE_NAME_CATEGORY                 = "category";
    public static final String ATTRIBUTE_NAME_MESSAGE                  = "message";
    /**
     * The stored value is "msgid", not a spelling that follows the constant name, which is one
     * more reason to use the constant.
     */
    public static final String ATTRIBUTE_NAME_MESSAGE_ID               = "msgid";
    public static final String ATTRIBUTE_NAME_PARMS                    = "parms";
    public static final String ATTRIBUTE_NAME_TIMESTAMP                = "timestamp";
    public static final String ATTRIBUTE_NAME_DETAILS                  = "details";
    public static final String ATTRIBUTE_NAME_CHILD_EVENTS             = "childEvents";
    public static final String ATTRIBUTE_NAME_MODE                     = "mode";
    /**
     * The constant is named ME_OID but the stored string is "meId".
     */
    public static final String ATTRIBUTE_NAME_ME_OID                   = "meId";
    public static final String ATTRIBUTE_NAME_CONFIRMATION             = "confirmation";
    public static final String ATTRIBUTE_NAME_MONITOR_RESOURCE         = "MonitorResource";
    public static final String ATTRIBUTE_NAME_THRESHOLD_ID             = "ThresholdID";
    public static final String ATTRIBUTE_NAME_THRESHOLD_PATH           = "ThresholdProgramPath";
    public static final String ATTRIBUTE_NAME_THRESHOLD_VALUE          = "ThresholdValue";
    public static final String ATTRIBUTE_NAME_CURRENT_VALUE            = "CurrentValue";
    public static final String ATTRIBUTE_NAME_COMPONENT_TYPE           = "ComponentType";
    public static final String ATTRIBUTE_NAME_CONDITION_TYPE           = "ConditionType";
    public static final String ATTRIBUTE_NAME_CONDITION_VALUE          = "ConditionValue";

    // detail message string keys attribute strings for events details
    public static final String EVENT_DETAIL_ENSEMBLE_NAME = "ensembleNameEventDetail";
    /**
     * Every detail key ends in "EventDetail", which keeps it apart from the attribute names above;
     * note that the job key is spelled "jobIDEventDetail" while the plan key is
     * "planIdEventDetail".
     */
    public static final String EVENT_DETAIL_PLAN_ID  = "planIdEventDetail";
    public static final String EVENT_DETAIL_JOB_ID = "jobIDEventDetail";
    public static final String EVENT_DETAIL_HOST_ID = "hostIdEventDetail";
    public static final String EVENT_DETAIL_TASK_ID = "taskIdEventDetail";
    public static final String EVENT_DETAIL_VS_ID = "vsIdEventDetail";
    public static final String EVENT_DETAIL_PROBLEM_TEXT = "problemTextEventDetail";
    public static final String EVENT_DETAIL_MIN_HOST = "minHostEventDetail";
    public static final String EVENT_DETAIL_MIN_HA_HOST = "minHAHostEventDetail";
    public static final String EVENT_DETAIL_MOD_REQUIRED = "modificationReqdEventDetail";
    public static final String EVENT_DETAIL_NEW_HOST = "newHostEventDetail";
    public static final String EVENT_DETAIL_STATUS = "statusEventDetail";
    public static final String EVENT_DETAIL_SERVICE_REQUEST = "serviceRequestEventDetail";
    public static final String EVENT_DETAIL_PROBLEM = "problemEventDetail";
    public static final String EVENT_DETAIL_SERVICE_STATUS = "serviceStatusEventDetail";
    public static final String EVENT_DETAIL_LAST_UPDATED = "lastUpdatedEventDetail";
    public static final String EVENT_DETAIL_PROBLEM_NAME = "problemNameEventDetail";

    // keys for event problem status
    public static final String PROBLEM_STATUS_PENDING = "problemStatusPendingMsgKey";
    /**
     * The problem status keys end in "MsgKey", unlike the detail keys, so the two groups never
     * share a value.
     */
    public static final String PROBLEM_STATUS_CANCELED = "problemStatusCanceledMsgKey";
    public static final String PROBLEM_STATUS_CONFIRMED = "problemStatusConfirmedMsgKey";
    public static final String PROBLEM_STATUS_TIMEDOUT = "problemStatusTimedoutMsgKey";

    // keys for problem service status and problem name
    public static final String PROBLEM_SERVICE_STATUS_OPEN = "problemServiceStatusOpenMsgKey";
    public static final String PROBLEM_SERVICE_STATUS_CLOSE = "problemServiceStatusCloseMsgKey";
    /**
     * PROBLEM_NAME ("problemNameMsgKey") and EVENT_DETAIL_PROBLEM_NAME ("problemNameEventDetail")
     * are separate strings and cannot be used in each other's place.
     */
    public static final String PROBLEM_NAME = "problemNameMsgKey";

    // Constants for threshold type
    public static final String EVENT_THRESHOLD_HIGH_CRITICAL = "HighError";
    /**
     * Threshold levels are capitalized, and the critical constants hold "HighError" and
     * "LowError", so the word critical never appears in the value itself.
     */
    public static final String EVENT_THRESHOLD_HIGH_WARNING = "HighWarning";
    public static final String EVENT_THRESHOLD_NORMAL = "Normal";
    public static final String EVENT_THRESHOLD_LOW_CRITICAL = "LowError";
    public static final String EVENT_THRESHOLD_LOW_WARNING = "LowWarning";

    // The following constants define the values for the ATTRIBUTE_NAME_TYPE
    // attribute.
    public static final String TYPE_VALUE_AUDIT               = "audit";
    public static final String TYPE_VALUE_ACTIVITY            = "activity";
    /**
     * TYPE_VALUE_ALERT and EVENT_MODE_ALERT below both hold "alert", so the value alone does not
     * say which attribute it came from; check the attribute name as well.
     */
    public static final String TYPE_VALUE_ALERT               = "alert";

    // The following constants define the values for the ATTRIBUTE_NAME_SEVERITY
    // attribute.
    public static final String SEVERITY_VALUE_CRITICAL        = "critical";
    /**
     * Severity values are all lower case; a value such as "Critical" would not equal
     * SEVERITY_VALUE_CRITICAL.
     */
    public static final String SEVERITY_VALUE_FATAL           = "fatal";
    public static final String SEVERITY_VALUE_HARMLESS        = "harmless";
    public static final String SEVERITY_VALUE_MINOR           = "minor";
    /**
     * "unknown" is an ordinary severity value here, not a marker for a missing one.
     */
    public static final String SEVERITY_VALUE_UNKNOWN         = "unknown";
    public static final String SEVERITY_VALUE_WARNING         = "warning";

    // The following constants define the values for the ATTRIBUTE_NAME_MODE
    // attribute.
    public static final String EVENT_MODE_ALERT               = "alert";
    /**
     * Only two mode values are defined, "alert" and "resolution".
     */
    public static final String EVENT_MODE_RESOLUTION          = "resolution";

    // Constants for the ATTRIBUTE_NAME_CONDITION_VALUE attribute.
    public static final String CONDITION_VALUE_ENSEMBLE_CREATED                 = "createEnsemble";
    public static final String CONDITION_VALUE_ENSEMBLE_DELETED                 = "deleteEnsemble";
    /**
     * The system pool constants hold "activeEnsemble" and "inactiveEnsemble", wording that does
     * not follow their constant names.
     */
    public static final String CONDITION_VALUE_SYSTEM_POOL_ACTIVE               = "activeEnsemble";
    public static final String CONDITION_VALUE_SYSTEM_POOL_INACTIVE             = "inactiveEnsemble";
    public static final String CONDITION_VALUE_HOST_ADDED_TO_ENSEMBLE           = "addHost";
    public static final String CONDITION_VALUE_HOST_REMOVED_FROM_ENSEMBLE       = "removeHost";
    /**
     * "placement" is a prefix of "placementPlan" and of the other placement values, so matching
     * must compare whole strings, not prefixes.
     */
    public static final String CONDITION_VALUE_PLACEMENT                         = "placement";
    public static final String CONDITION_VALUE_PLACEMENT_PLAN           = "placementPlan";
    public static final String CONDITION_VALUE_POST_PLACEMENT_PLAN      = "postPlacementPlan";
    public static final String CONDITION_VALUE_PLACEMENT_PLAN_VALIDATION = "placementPlanValidation";
    public static final String CONDITION_VALUE_PLACEMENT_PLAN_OPERATION = "placementPlanOperation";
    public static final String CONDITION_VALUE_CIM_INDICATION                    = "cimIndication";
    public static final String CONDITION_VALUE_TEST_EVENT                        = "testEvent";
    public static final String CONDITION_VALUE_THRESHOLD                         = "thresholdEvent";
    /**
     * The four confirmation condition values differ only in their last word, and each has a
     * matching message key among the MESSAGE_KEY_CONFIRMATION constants below.
     */
    public static final String CONDITION_VALUE_CONFIRMATION_TIMEDOUT             = "confirmationTimedout";
    public static final String CONDITION_VALUE_CONFIRMATION_PENDING             = "confirmationPending";
    public static final String CONDITION_VALUE_CONFIRMATION_ACCEPTED             = "confirmationAccepted";
    public static final String CONDITION_VALUE_CONFIRMATION_CANCELED             = "confirmationCanceled";
    public static final String CONDITION_VALUE_ENTER_MAINTENANCE                 = "enterMaintenanceMode";
    public static final String CONDITION_VALUE_EXIT_MAINTENANCE                  = "exitMaintenanceMode";
    public static final String CONDITION_VALUE_RECOVERY_STARTED                  = "recoveryStarted";
    public static final String CONDITION_VALUE_RECOVERY_COMPLETED                = "recoveryCompleted";
    public static final String CONDITION_VALUE_RECOVERY_FAILED                   = "recoveryFailed";
    public static final String CONDITION_VALUE_RELOCATION_STARTED                = "relocationStarted";
    public static final String CONDITION_VALUE_RELOCATION_COMPLETED              = "relocationCompleted";
    public static final String CONDITION_VALUE_RELOCATION_FAILED                 = "relocationFailed";
    /**
     * "notInCompliance" contains "InCompliance", so a substring or endsWith test would hit both
     * compliance values; only full equality keeps them apart.
     */
    public static final String CONDITION_VALUE_NOT_IN_COMPLIANCE                 = "notInCompliance";
    public static final String CONDITION_VALUE_IN_COMPLIANCE                     = "inCompliance";
    public static final String CONDITION_VALUE_SYSTEM_POOL_PROBLEM               = "systemPoolProblem";
    
    // The following constants define the message keys for the LEM event
    // messages.
    public static final String MESSAGE_KEY_ENSEMBLE_CREATED                     = "MSG_2001";
    /**
     * The message keys are not declared in numeric order, for example MSG_2041 and MSG_2042 sit
     * between MSG_2002 and MSG_2003, so declaration order says nothing about the key values.
     */
    public static final String MESSAGE_KEY_ENSEMBLE_DELETED                     = "MSG_2002";
    public static final String MESSAGE_KEY_SYSTEM_POOL_ACTIVE                   = "MSG_2041";
    public static final String MESSAGE_KEY_SYSTEM_POOL_INACTIVE                 = "MSG_2042";
    public static final String MESSAGE_KEY_HOST_ADDED                           = "MSG_2003";
    public static final String MESSAGE_KEY_HOST_REMOVED                         = "MSG_2004";
    /**
     * The generic event key has no branch in convertKey, so that method returns it unchanged.
     */
    public static final String MESSAGE_KEY_GENERIC_EVENT                        = "MSG_2005";
    public static final String MESSAGE_KEY_PLACEMENT_PLAN                       = "MSG_2008";
    public static final String MESSAGE_KEY_TEST_EVENT                           = "MSG_2009";
    public static final String MESSAGE_KEY_POST_PLACEMENT                       = "MSG_2010";
    public static final String MESSAGE_KEY_PLACEMENT_OPERATION                  = "MSG_2011";
    public static final String MESSAGE_KEY_PLACEMENT_VALIDATION                 = "MSG_2012";
    public static final String MESSAGE_KEY_PLACEMENT                            = "MSG_2013";
    /**
     * None of the three threshold keys is translated by convertKey; each is returned as given.
     */
    public static final String MESSAGE_KEY_THRESHOLD_TRIGGERED                  = "MSG_2014";
    public static final String MESSAGE_KEY_THRESHOLD_CLEARED                    = "MSG_2015";
    public static final String MESSAGE_KEY_THRESHOLD_EVENT                      = "MSG_2016";
    public static final String MESSAGE_KEY_CONFIRMATION_TIMEDOUT                = "MSG_2017";
    public static final String MESSAGE_KEY_CONFIRMATION_PENDING                 = "MSG_2018";
    public static final String MESSAGE_KEY_CONFIRMATION_ACCEPTED                = "MSG_2019";
    public static final String MESSAGE_KEY_ENTER_MAINTENANCE                    = "MSG_2020";
    public static final String MESSAGE_KEY_EXIT_MAINTENANCE                     = "MSG_2021";
    public static final String MESSAGE_KEY_RECOVERY_STARTED                     = "MSG_2022";
    public static final String MESSAGE_KEY_RECOVERY_COMPLETED                   = "MSG_2023";
    public static final String MESSAGE_KEY_RECOVERY_FAILED                      = "MSG_2024";
    /**
     * These three keys are named only by their number and have no text in convertKey, so they also
     * pass through unchanged.
     */
    public static final String MESSAGE_KEY_MEG_2025                             = "MSG_2025";
    public static final String MESSAGE_KEY_MEG_2026                             = "MSG_2026";
    public static final String MESSAGE_KEY_MEG_2027                             = "MSG_2027";
    /**
     * The evacuation keys are translated by convertKey, for example MSG_2028 becomes "Evacuation
     * started. ".
     */
    public static final String MESSAGE_KEY_EVACUATION_STARTED                   = "MSG_2028";
    public static final String MESSAGE_KEY_EVACUATION_COMPLETED                 = "MSG_2029";
    public static final String MESSAGE_KEY_EVACUATION_FAILED                    = "MSG_2030";
    public static final String MESSAGE_KEY_NOT_IN_COMPLIANCE                    = "MSG_2031";
    public static final String MESSAGE_KEY_IN_COMPLIANCE                        = "MSG_2032";
    public static final String MESSAGE_KEY_SYSTEM_POOL_PROBLEM                  = "MSG_2033";
    /**
     * MSG_2034 is declared last in this group but is one of the confirmation keys convertKey
     * handles, returning "Confirmation cancelled. ".
     */
    public static final String MESSAGE_KEY_CONFIRMATION_CANCELED                = "MSG_2034";
    
    //The following constants define the message keys to be used for optimization events.
    public static final String MESSAGE_KEY_OPT_CONFIRMATION_TIMEDOUT  = "MSG_2063";
    /**
     * All seven optimization keys have a branch in convertKey; MSG_2064, for example, becomes
     * "Optimization pending. ".
     */
    public static final String MESSAGE_KEY_OPT_CONFIRMATION_PENDING   = "MSG_2064";
    public static final String MESSAGE_KEY_OPT_CONFIRMATION_ACCEPTED  = "MSG_2065";
    public static final String MESSAGE_KEY_OPT_CONFIRMATION_CANCELED  = "MSG_2066";
    /**
     * Started, completed and failed use MSG_2075 to MSG_2077, a separate range from the first four
     * optimization keys.
     */
    public static final String MESSAGE_KEY_OPT_CONFIRMATION_STARTED   = "MSG_2075";
    public static final String MESSAGE_KEY_OPT_CONFIRMATION_COMPLETED = "MSG_2076";
    public static final String MESSAGE_KEY_OPT_CONFIRMATION_FAILED    = "MSG_2077";
    
    //the event key for ensemble resource threshold events
    public static final String MESSAGE_KEY_ENSEMBLE_RESOURCES_THRESHOLD_EVENT = "MSG_2081";
    
    /**
     * Both constants hold the same text as their own names.
     */
    public static final String IEVENT_LEM_DETAIL_ID = "IEVENT_LEM_DETAIL_ID";
    public static final String IEVENT_LEM_DETAIL_JOB_STATUS = "IEVENT_LEM_DETAIL_JOB_STATUS";
    
    
    /**
     * Compares the key against each handled message key in turn with equals and returns the text
     * for the one that matches; a key with no match comes back as it was given, so "MSG_2005"
     * yields "MSG_2005" while "MSG_2022" yields "Recovery started. ". A null key throws
     * NullPointerException at the first equals call. Every translated text ends in a space, so
     * callers can append more text directly.
     */
    public static String convertKey(String key)
    {
    			 String output = key;
    	
    	    	 // Each branch tests a different constant value, so at most one can match and the
    	    	 // order of the tests does not change the result.
    	    	 if (key.equals(MESSAGE_KEY_RECOVERY_COMPLETED))
    			 {
    				   output = "Recovery completed. ";
    			 }
    	    	 else if (key.equals(MESSAGE_KEY_RECOVERY_STARTED))
    			 {
    				   output = "Recovery started. ";
    			 }
    	    	 else if (key.equals(MESSAGE_KEY_RECOVERY_FAILED))
    			 {
    				   output = "Recovery failed. ";
    			 }
    	    	 else if (key.equals(MESSAGE_KEY_ENTER_MAINTENANCE))
    			 {
    				   output = "Entered mainteance mode. ";
    			 }
    	    	 else if (key.equals(MESSAGE_KEY_EXIT_MAINTENANCE))
    			 {
    				   output = "Exited maintenace mode. ";
    			 }
    	    	 else if (key.equals(MESSAGE_KEY_NOT_IN_COMPLIANCE))
    			 {
    				   output = "Server system pool NOT in compliance. ";
    			 }
    	    	 else if (key.equals(MESSAGE_KEY_IN_COMPLIANCE))
    			 {
    				   output = "Server system pool in compliance. ";
    			 }
    	    	 else if (key.equals(MESSAGE_KEY_EVACUATION_COMPLETED))
    			 {
    				   output = "Evacuation completed. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_EVACUATION_STARTED))
    			 {
    				   output = "Evacuation started. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_EVACUATION_FAILED))
    			 {
    				   output = "Evacuation failed. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_SYSTEM_POOL_PROBLEM))
    			 {
    				   output = "System pool problem. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_OPT_CONFIRMATION_TIMEDOUT))
    			 {
    				   output = "Optimization timed out. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_OPT_CONFIRMATION_PENDING))
    			 {
    				   output = "Optimization pending. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_OPT_CONFIRMATION_ACCEPTED))
    			 {
    				   output = "Optimization confirmation accepted. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_OPT_CONFIRMATION_CANCELED))
    			 {
    				   output = "Optimization confirmation cancelled. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_OPT_CONFIRMATION_STARTED))
    			 {
    				   output = "Optimization confirmation started. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_OPT_CONFIRMATION_COMPLETED))
    			 {
    				   output = "Optimization confirmation completed. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_OPT_CONFIRMATION_FAILED))
    			 {
    				   output = "Optimization confirmation failed. ";
    			 }  
    			 else if (key.equals(MESSAGE_KEY_CONFIRMATION_CANCELED))
    			 {
    				   output = "Confirmation cancelled. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_CONFIRMATION_TIMEDOUT))
    			 {
    				   output = "Confirmation timed out. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_CONFIRMATION_PENDING))
    			 {
    				   output = "Confirmation pending. ";
    			 }
    			 else if (key.equals(MESSAGE_KEY_CONFIRMATION_ACCEPTED))
    			 {
    				   output = "Confirmation accepted. ";
    			 }
    			 else
    			 {
    				 // Sets output to the key it already holds from its initialization, so an
    				 // unmatched key is returned as given.
    				 output = key;
    			 }
    			 
    	    	 return output;
    }


}
