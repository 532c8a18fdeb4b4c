package com.ibm.ensemble.local.base.common;

/**
 * Holds log and message texts, plus keys that name some of them. Each field is a static final
 * String set from literals, so it is a compile-time constant and javac copies its value into every
 * class that uses it. After editing a value, recompile those classes or they keep the old text.
 * Most texts start and end with a space, so several can be joined with + without words running
 * together. For example, BASE_HOST_NOT_FOUND_TEXT + BASE_NO_MEMBER_TEXT gives " Host not found.
 * No member found. ".
 */
public class BaseConstantsText {

	public static final String   BASE_GOT_NULL_ENSEMBLE = " Got a null system server pool from the query. ";
	public static final String   BASE_HOST_NOT_AVAILABLE_TO_USE_TEXT = " Host is unavailable to use. ";
	public static final String   BASE_HOST_ID_IS_NULL_TEXT = " Host ID is null. ";
	public static final String   BASE_HASHMAP_ADD_ERROR_TEXT = " HashMap add error. ";
	public static final String   BASE_HOSTS_THAT_REQUIRE_EVAC = " Hosts that require evacuation.";
	public static final String   BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_TEXT = " Hosts on different System Pools. ";
	/**
	 * A _KEY constant holds the name of its _TEXT field as a plain string. The compiler does not
	 * tie the two together, so renaming the field leaves this value unchanged and the two must be
	 * kept in step by hand. The same pattern is used for every _KEY below.
	 */
	public static final String   BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY = "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_TEXT";
	public static final String   BASE_HOST_CREATE_EVENT_HANDLED_AS_NOOP_TEXT = " Host created event being handled, with NOOP. ";
	public static final String   BASE_HOST_ID_CANNOT_BE_NULL_TEXT = " Host ID cannot be null for virtual system update. ";
	public static final String   BASE_HOST_NOT_FOUND_TEXT = " Host not found. ";
	public static final String   BASE_HANDLING_HOST_PROPERTY_CHANGE_EVENT_TEXT = " Handling Host property change event. ";
	public static final String   BASE_HANDLING_SP_PROPERTY_CHANGE_EVENT_TEXT = " Handling server system Pool property change event. ";
	public static final String   BASE_HANDLING_VS_PROPERTY_CHANGE_EVENT_TEXT = " Handling virtual server property change event. ";
	public static final String   BASE_HANDLING_VSC_PROPERTY_CHANGE_EVENT_TEXT = " Handling workload (VSC) property change event. ";
	public static final String   BASE_HIDDEN_1_TEXT = " Member is hidden and thereby virtual server is hidden. ";
	/**
	 * Starts with " - " rather than a capital letter, so it reads as a reason added after another
	 * message. The same applies to BASE_HIDDEN_3_TEXT.
	 */
	public static final String   BASE_HIDDEN_2_TEXT = " - Hidden because member is on way out due to remove host. ";
	public static final String   BASE_HIDDEN_3_TEXT = " - Hidden because member not fully built in createMember processing or possible host on way out. ";
			
	public static final String   BASE_IMAGE_SERVICE_NOT_AVAILABLE_TEXT = " Image service is not available. ";
	public static final String   BASE_IGNORING_CREATE_VS_TEXT = " Ignoring the create virtual server event. ";
	public static final String   BASE_IVMCRELOCATIONSERVICE_NOT_AVAILABLE_TEXT = " IVmcRelocationService is not available. ";
	public static final String   BASE_INVALID_TOPIC_TEXT = " Invalid topic used in subscriber creation. ";
	public static final String   BASE_INVALID_TOPIC_IN_SUB_TEXT = " Invalid topic in subscriber. ";
	public static final String   BASE_INVALID_TOPIC_IN_MSG_TEXT = " Invalid topic in messsage. ";
	public static final String   BASE_INVALID_PLACEMENT_EXP_TEXT = " Invalid placement exception. ";
	public static final String   BASE_INVALID_ENSEMBLE_ID_TEXT = " Invalid System Pool ID. ";
	public static final String   BASE_INIT_SUCCESS_TEXT = " Base initialization completed. ";
	public static final String   BASE_INIT_FAILURE_TEXT = " Base initialization failure. ";
	public static final String   BASE_IEVENT_NOT_INTERESTING_TEXT = " This IEvent is of no interest to AM. ";
	public static final String   BASE_IEVENT_DOES_NO_MATCH_FILTER_TEXT = " IEvent does not match any filter. ";
	public static final String   BASE_IEVENT_MATCHES_FILTER_TEXT = " IEvent matches a filter. ";
	public static final String   BASE_INITIATED_SOME_RECOVERY_TEXT = " Availability management has initiated recovery for some virtual severs. ";
	public static final String   BASE_IGNORING_OPERATING_STATE_TEXT = " Ignoring the Operating State property Change when the member is IN_SERVICE. ";
	public static final String   BASE_IGNORING_THIS_RECOVERY_ACTION = " Ignoring this recovery action. ";
	/**
	 * Has the same text as BASE_INVALID_PLACEMENT_EXP_TEXT. Because both literals are equal, the
	 * JVM interns them to one String object. They are still separate constants, so editing one
	 * leaves the other as it is.
	 */
	public static final String   BASE_INVALID_PLACEMENT_EXCEPTION_TEXT = " Invalid placement exception. ";
	public static final String   BASE_IVIRTUALIZATIONSERVICE_NOT_FOUND_TEXT = " IVirtualizationServivce not found. ";
	public static final String   BASE_IGNORING_UNKNOWN_EVENT_TYPE_TEXT = " Ignoring Unknown event type. ";
	/**
	 * The $NON-NLS-1$ marker tells Eclipse externalization tooling to skip this literal for
	 * translation. Unlike the messages, the value is a qualified-name style string with no padding
	 * spaces.
	 */
	public static final String   BASE_PURE_ENERGY_GOAL_TEXT                        = "IPlacementService.PURE_ENERGY_GOAL"; //$NON-NLS-1$
	public static final String   BASE_PURE_PERFORMANCE_GOAL_TEXT                   = "IPlacementService.PURE_PERFORMANCE_GOAL"; //$NON-NLS-1$
	public static final String   BASE_ISSUING_IVS_COMMAND_TEXT = " Issuing IVirtualizationService.runCommand(). ";
	public static final String   BASE_IMES_HAS_ALREADY_BEEN_UNREGISTERED_TEXT = " IManageableEndpointService has already been unRegistered. " ;
	public static final String   BASE_INCORRECT_CONFIRMATION_TEXT = " Incorrect confirmation value. ";
	public static final String   BASE_INCORRECT_CONFIRMATION_KEY = "BASE_INCORRECT_CONFIRMATION_TEXT";
	/**
	 * Has no leading space, so when appended after other text it joins the previous word directly.
	 * The caller must add its own separator. This also holds for the other unpadded texts here,
	 * such as BASE_NO_DATA and BASE_NO_EXTRA_DATA_FOR_TEXT.
	 */
	public static final String   BASE_INVALID_SYMBOL_IN_STRING_TEXT = "Invalid symbol in selector string. ";
    /**
     * The three literals are folded into one constant at compile time, and the spaces at each
     * boundary stay in the value. " Job " + " that" yields two spaces between "Job" and "that".
     */
    public static final String   BASE_IGNORING_DELETE_VS_EVENT_TEXT  = " Ignoring the delete virtual server event. Job " +
                                                                      " that is DEPLOY, RELOCATE, ENTER MAINTENENCE MODE " + 
    		                                                          "or REMOVE HOST is found. ";

	public static final String   BASE_INVALID_POLICY_TEXT = " Invalid policy. ";
	public static final String   BASE_IPE_HARD_VIOLATIONS_TEXT = " Error occured while going through hard violations Invalid Placement Exception. ";
	public static final String   BASE_INVALID_AVAILABLE_STORAGE = " Available storage is invalid. ";
	
	public static final String   BASE_JOB_IS_NOT_DIRECTOR_BACKED_TEXT = " Job is not director backed. ";
	public static final String   BASE_JOB_TIME_OUT_TEXT = " Job time out. ";
	public static final String   BASE_JOB_REJECTED = " Job rejected. ";
	/**
	 * The key repeats this field's name exactly, "BASE_JOB_REJECTED", which has no _TEXT suffix
	 * like most keys here.
	 */
	public static final String   BASE_JOB_REJECTED_KEY = "BASE_JOB_REJECTED";
	public static final String   BASE_JMS_PUBLISHING_NOT_EXIST_TEXT = " The LRTM base JMS publishing does not exist. ";
	public static final String   BASE_JOB_AT_PRE_PLACMENT_TEXT = " Job at preplacement plan step. ";
	public static final String   BASE_JOB_AT_PLACE_PLAN_RESULT_TEXT = " Job at placement plan result step. ";
	public static final String   BASE_JOB_FOUND_TEXT = " Job found. ";
	public static final String   BASE_JMS_EXCEPTION_OCCURED_TEXT = " JMS publishing exception occured. "; 
	public static final String   BASE_JOBS_TIMER_PROBLEM_TEXT = " Jobs timer problem. ";
	public static final String   BASE_JOBS_TIMER_SETUP_TEXT = " Jobs timer being set up again. ";
	public static final String   BASE_JOB_NO_LONGER_VALID_TEXT = " Job no longer valid to process. ";
	/**
	 * The leading space is part of the value, so any comparison must use this constant. For
	 * example, "JobNotFoundRC".equals(BASE_JOB_NOT_FOUND_RC) is false. The same rule applies to
	 * BASE_JOB_NO_LONGER_EXISTS_RC.
	 */
	public static final String   BASE_JOB_NOT_FOUND_RC = " JobNotFoundRC";
	public static final String   BASE_JOB_NO_LONGER_EXISTS_RC = " JobNoLongerExistsRC";
	
	public static final String   BASE_JUNIT_SIMULATION_TEXT = "JUnit simulation mode.";

	public static final String   BASE_LICENSE_EXPIRED_GEN_PLAN_TEXT = " License has expired while generating plan. ";
	public static final String   BASE_LEAVING_METRICS_AS_IS_TEXT = " Leaving metrics as is. ";
	public static final String   BASE_LIST_VS_FOR_AUTOMATION_ADVISE = " List of virtual servers for AutomationPolicy=Advise ";
    public static final String   BASE_LIST_VS_FOR_SUS_HALTED_ADVISE = " List of virtual servers suspended/halted that are NOT being moved ";
	public static final String   BASE_LICENSE_EXPIRED_TEXT = " License has expired";
	/**
	 * Holds only a space and an opening parenthesis. The caller appends the detail and the closing
	 * parenthesis itself.
	 */
	public static final String   BASE_LEFT_PAREN = " (";
	/**
	 * Ends with ": " so a value can be appended right after it. For example,
	 * BASE_LRTM_PROPERTY_VALUE_IS_TEXT + "On" gives " LRTM Prop Value is: On".
	 */
	public static final String   BASE_LRTM_PROPERTY_VALUE_IS_TEXT = " LRTM Prop Value is: ";
	public static final String   BASE_LAST_RESORT_PROPERTY_SET_TEXT = " Last resort value set. ";
	public static final String   BASE_LIST_OF_VS_FOR_AUTOMATEPOLICY_TEXT = " List of virtual servers for AutomationPolicy=Automate";
	public static final String   BASE_LEV_INITIALIZED_PROPERLY_TEXT = " Local ensemble virtual service has not initialized properly. ";
	public static final String   BASE_LEV_COMPLETED_WAIT_TEXT = " LRTM Local ensemble virtual service completed waiting for OSGi services. ";
	public static final String   BASE_LIST_ENSEMBLE_OID_IS_NULL = " List of ensemble OIDs is null.";
	public static final String   BASE_LIST_MEMBER_OID_IS_NULL = " List of member OIDs is null.";
	
	
	public static final String   BASE_MSG_LISTENER_FOR_IN_EROR_STATE_TEXT = " InErrorOnMessage handles server transition to IN_ERROR state";
	/**
	 * Literals split across lines are still a single constant expression after compile-time
	 * folding. The joins rely on the space at the end of each piece, so removing one runs two
	 * words together.
	 */
	public static final String   BASE_MSG_LISTENER_FOR_DIRECTOR_IEVENT_TEXT = " DirectorIEventOnMessage handles IBM Director "+
			                                                               "Event asynchronously from the IBM Director IEvent receiveEvent method. ";
	public static final String   BASE_MSG_LISTENER_FOR_ADVISE_MANAGER_TEXT = " AdviseManagerListener is used as part of " +
			                                                                  "JUnit testing to define an implementation for advise listener. ";
	public static final String   BASE_MSG_LISTENER_FOR_AM_INIT_TEXT = " AMInitialization represents the Availability Manager initialization class on plug-in start up. ";
	/**
	 * The first piece ends in two spaces, so the folded value has two spaces before "Initializes".
	 */
	public static final String   BASE_MSG_LISTENER_FOR_BASE_INIT_TEXT = " BaseInitialization represents the basic LRTM functionality class on plug-in start up.  " +
			                                                             "Initializes listeners, subscribers and energy management. ";
	public static final String   BASE_MSG_LISTENER_FOR_AM_ON_MSG_TEXT = " AMObjectOnMessage is used to implement the MessageListener " +
			                                                              "interface to handle an changes in LRTM objects. The changes can be object create, " + 
			                                                              "object delete or object property change. Determination is made to see if any of changes " +
			                                                              "effect availability management processing. ";
	public static final String   BASE_MSG_LISTENER_FOR_BASE_COMPLETION_TEXT = " BaseCompletionOnMessage is used implement the MessageListener interface to handle job completion processing. ";
	public static final String   BASE_MSG_LISTENER_FOR_OM_ADVISE_TEXT = " OMAdviseOnMessage is used to implement the MessageListener interface to handle advise processing for optimization.";
	public static final String   BASE_MSG_LISTENER_FOR_REL_ADVISE_TEXT = " RelocationAdviseOnMessage is used to implement the MessageListener interface to handle relocation, " +
			                                                              "remove host, enter maintenance mode time out request because user did not response to the task soon enough. ";
	public static final String   BASE_MSG_LISTENER_FOR_MEM_HOUSEKEEP_TEXT = " MemberHousekeeping is used to implement the MessageListener interface to is used to double check a host and insure Director and LRTM are in sync. ";
	public static final String   BASE_MSG_LISTENER_FOR_OM_ON_MSG_TEXT = " OMObjectOnMessage is used to implement the MessageListener " +
			                                                              "interface to handle an changes in LRTM objects. The changes can be object create, " + 
			                                                              "object delete or object property change. Determination is made to see if any of changes " +
			                                                              "effect optimization processing. ";
	public static final String   BASE_MSG_LISTENER_FOR_OM_INIT_TEXT = " OMInitialization represents the Optimization Manager initialization class on plug-in start up. ";
	public static final String   BASE_MSG_LISTENER_FOR_AM_ADVISE_TEXT = " AMAdviseOnMessage is used to implement the MessageListener interface to handle advise processing for availability.";
	public static final String   BASE_MSG_LISTENER_FOR_METRIC_P2_TEXT = " AddHostPhase2Metrics represents phase 2 metric processing that can not be done under the initial createMember method. ";
	
	
	public static final String   BASE_MEMORY_METRIC_IS_NULL_TEXT = " Memory metric value is null. ";
	public static final String   BASE_MEMBER_IMPL_NOT_FOUND = " Member implementation could not be found. ";
	public static final String   BASE_MEMBER_COULD_NOT_BE_FND_TEXT = " Member could not be found. ";
	public static final String   BASE_MEMBER_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_COULD_NOT_BE_FND_TEXT";
	public static final String   BASE_MEMBER_OR_VS_COULD_NOT_BE_FND_TEXT = " Member or VS ID could not be found. ";
	public static final String   BASE_MEMBER_OR_VS_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_OR_VS_COULD_NOT_BE_FND_TEXT";
	public static final String   BASE_MEMBER_INITIALIZED_PROPERLY_TEXT  = " Member service has not initialized properly. ";
	/**
	 * Ends with ": " and no trailing space after the value slot, so the appended state or id
	 * follows the colon directly.
	 */
	public static final String   BASE_MEMBER_STATE_IN_SERVICE_TEXT  = " Member State property IN_SERVICE: ";
	public static final String   BASE_MOST_LIKELY_USER_INITIATED_TEXT = " Most likely user initiated delete virtual server. ";
	public static final String   BASE_MEMBER_HOUSEKEEPING_NOT_PERFORMED_TEXT = " Member housekeeping will not be performed. ";
	public static final String   BASE_MEMORY_RESERVATION_IS_NULL_TEXT = " Memory reservation is null. ";
	public static final String   BASE_MEMORY_LIMIT_IS_NULL_TEXT = " Memory limit is null. ";
	public static final String   BASE_MESSAGING_LOGGING_TEXT = " Messaging logging. ";
	public static final String   BASE_METRICS_DATA_WAS_NOT_RETRIEVED_TEXT = " Metrics data was not obtained. ";
	public static final String   BASE_METRICS_DATE_RETRIEVED_TEXT = " Metrics data retrieved from director. ";
	public static final String   BASE_METRIC_DATA_SET_IS_NULL_TEXT = " Metric Set data is null. ";
	public static final String   BASE_METRICS_RETURNED_WHAT_WE_CAN_TEXT = " Metrics data was retrieved and returned what we can.";
	public static final String   BASE_METRICS_DATA_DUMP_REPORT_TEXT = " Metrics Data Dump Report. ";
	public static final String   BASE_MAKING_SURE_SWITCHED_JOB_HAS_RIGHT_ID_TEXT = " Making sure the switched job as the right job ID.";
	public static final String   BASE_MAINTENANCE_EXCEPTION_DIR_TEXT = "Encountered an exception during create IBM Director event for maintenance mode. ";
	/**
	 * This is another key naming its _TEXT field. Its text, unlike most, starts with no space.
	 */
	public static final String   BASE_MAINTENANCE_EXCEPTION_DIR_KEY = "BASE_MAINTENANCE_EXCEPTION_DIR_TEXT";
	public static final String   BASE_MEMBER_VIRT_ACCESSABLE_TEXT = "OK, Virtualization properties accessable. ";
	public static final String   BASE_MEMBER_HOUSEKEEPING_TEXT = "Member housekeeping performed. ";
	/**
	 * A prefix for a status value. For example, + "done" gives "Member housekeeping clean up
	 * status: done", with no leading space before "Member".
	 */
	public static final String   BASE_MEMBER_HOUSEKEEPING_CLEANUP_TEXT = "Member housekeeping clean up status: ";
	public static final String   BASE_METRICS_CACHE_BEING_USED_TEXT = " Metric cache being used. ";
	public static final String   BASE_MPIO_PROBLEM_NO_MEM_VS_ID_TEXT = " When diagnosing MPIO problems, jobImpl didn't have Member or Virtual Server or memberId set.";
	public static final String   BASE_MEMBER_SET_EMPTY_TEXT = " Member set is empty. ";
	
	
	
	
	public static final String   BASE_NO_COMMAND_TEXT = " No command found. ";
	public static final String   BASE_NO_MEP_TEXT = " No managed endpoint found. ";
	public static final String   BASE_VIOS_NG_COUNT_EXISTS_TEXT = " VIOS NG count exists. ";
	public static final String   BASE_NO_DATA = "No data";
	public static final String   BASE_NO_VIOS_NG_COUNT_TEXT = " No VIOS NG count. ";
	public static final String   BASE_NO_RESULTS_FOUND_TEXT = " No results were found. ";
	public static final String   BASE_NO_POOLS_OR_MEM_POOLS_TEXT = " No pools or memory pools to process. ";
	public static final String   BASE_NO_MEMBER_TEXT = " No member found. ";
	public static final String   BASE_NO_MEMBER_KEY = "BASE_NO_MEMBER_TEXT";
	public static final String   BASE_NO_MEMBERS_TEXT = " No members found. ";
	public static final String   BASE_NO_HOST_TEXT = " No host found. ";
	public static final String   BASE_NO_RI_TEXT = " No resource instance. ";
	public static final String   BASE_NO_RR_TEXT = " No resource reference. ";
	public static final String   BASE_NO_ENSEMBLE_ID_TEXT = " No system pool ID. ";
	public static final String   BASE_NO_VSES_TEXT = " No virtual servers found. ";
	public static final String   BASE_NO_VS_TEXT = " No virtual server found. ";
	public static final String   BASE_NO_VSCES_TEXT = " No virtual system collection found. ";
	public static final String   BASE_NO_ACTIONID_TEXT = " No action ID found. ";
	public static final String   BASE_NO_ACTIONID_KEY = "BASE_NO_ACTIONID_TEXT";
	public static final String   BASE_NO_ENSEMBLE_TEXT = " No System Pool found. ";
	public static final String   BASE_NO_ENSEMBLE_KEY = "BASE_NO_ENSEMBLE_TEXT";
	public static final String   BASE_NO_STATE_TEXT = " No operating state found. ";
	public static final String   BASE_NO_ACTIVE_MOBILITY_TEXT = " No active mobility found. ";
	public static final String   BASE_NO_RECOMMENDATION_TEXT = " No recommendation found. ";
	/**
	 * A prefix for a class name. For example, + "Foo" gives "No extra data for class: Foo". There
	 * is no leading space, so any text before it needs its own separator.
	 */
	public static final String   BASE_NO_EXTRA_DATA_FOR_TEXT = "No extra data for class: ";
	public static final String   BASE_NO_CPU_LIMIT_DEFINED_TEXT = " No CPU limit defined. ";
	public static final String   BASE_NO_CPU_RESERVATION_DEFINED_TEXT = " No CPU reservation defined. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_PROPERTIES_TEXT = " No platform configuration properties. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_CPU_LIMIT_TEXT = " No platform configuration CPU limit. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_CPU_RES_TEXT = " No platform configuration CPU reservation. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_CPU_DESIRED_TEXT = " No platform configuration CPU desired. ";
	/**
	 * Names a CapabilityConstants field inside the text. Renaming that field does not update this
	 * string. The same holds for the next two texts.
	 */
	public static final String   BASE_NO_PLATFORM_CONFIG_NO_CAP_FOR_CPU_LIMIT_TEXT = " No CapabilityConstants.PARAM_PROCESSOR_SHARED_MAX_PROCESSORS. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_NO_CAP_FOR_CPU_RES_TEXT = " No CapabilityConstants.PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_NO_CAP_FOR_CPU_DESIRED_TEXT = " No CapabilityConstants.PARAM_PROCESSOR_SHARED_PROCESSING_UNITS. ";
	public static final String   BASE_NO_NEED_TO_CHECK_TEXT = " No need to check, no virtual server or not target STATE property. ";
	
	public static final String   BASE_NO_HOST_OID_FOUND_IN_PCR_TEXT = " No host OID was found in the deploy PlanComputationResult. ";
	public static final String   BASE_NOT_SETTING_NICE_LEVEL_HOST_NOT_KVM_TEXT = " Not setting Nice level since host is not KVM ";
	public static final String   BASE_NOT_SETTING_NICE_LEVEL_STATE_NOT_ON_TEXT = " Not setting Nice level since host powerState is not On. ";
	public static final String   BASE_NO_MEMBER_WAS_PASSED_TEXT = " No member was passed.";
	public static final String   BASE_NOT_ENSEMBLEEVENT_IMPL_TEXT = " Not an EnsembleEventImpl. ";
	public static final String   BASE_NO_TOTAL_MEMORY_TEXT = " No total memory. ";
	/**
	 * A prefix for an id. For example, + 7 gives " Next Default VSC ID being provided is: 7", with
	 * the number converted by string concatenation.
	 */
	public static final String   BASE_NEXT_DEFAULT_VSC_ID_IS_TEXT = " Next Default VSC ID being provided is: ";
	public static final String   BASE_NEXT_VSC_ID_PROVIDED_TEXT = " Next VSC ID being provided is: ";
	/**
	 * Works the same way as the VSC id prefixes. For example, + 42 gives " Next virtual server ID
	 * being provided is: 42".
	 */
	public static final String   BASE_NEXT_VS_ID_PROVIDED_TEXT = " Next virtual server ID being provided is: ";
	public static final String   BASE_NO_IPE_EXISTS_TEXT = " No InvalidPlacementException exists. ";
	public static final String   BASE_NO_PROPERTIES_ARRAY_TEXT = " No properties array. ";
	public static final String   BASE_NUMBER_FORMAT_EXCEPTION_TEXT = " Number format exception. ";
	public static final String   BASE_NO_PROCESSOR_SPEED_TEXT = " No proessor speed. ";
	public static final String   BASE_NO_SWAP_SIZE_TEXT = " No swap size. ";
	public static final String   BASE_NO_RESULT_YET_TEXT = " No result yet. ";
	public static final String   BASE_NOT_MATCHED_TEXT = " Not matched. ";
	public static final String   BASE_NO_VS_TO_CHECK_TEXT = " No virtual properties to check. ";
	public static final String   BASE_NOT_SETTING_MEMORY_RES_NOT_POWER_TEXT = " Not setting memory reservation, not power. ";
	public static final String   BASE_NO_DATA_MAPPING_FOUND_TEXT = " No data mapping has been found. ";
	public static final String   BASE_NO_MAPPING_EXISTS_FOR_SOURCE_PROPERTY_TEXT = " No mapping exists for source property. ";
	public static final String   BASE_NO_ACTIVE_JOB_FOUND_TEXT = " No active job found in job queue. ";
	public static final String   BASE_NOT_SUCCESSFUL_COMPLETION = " Not Successful completion. ";
	public static final String   BASE_NO_DATA_TYPE_CONVERSION_TEXT = " No Data Type conversion is available form. ";
	public static final String   BASE_NO_VS_ON_AUTOMATE_LIST_TEXT = " No virtual servers found on Automate list. ";
	public static final String   BASE_NOT_WORTH_PROCESSING_TEXT = " Not not worth processing. ";
	public static final String   BASE_NO_MEMBERS_RETURNED_TEXT = " No members returned from service., not worth processing.";
	/**
	 * Ends without a trailing space, so text appended after it needs its own leading separator.
	 */
	public static final String   BASE_NO_ACTION_FOR_EVACUATE_TEXT = " No action identified in the executeEvaucation request.";
	
}
