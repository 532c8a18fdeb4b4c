package com.ibm.ensemble.local.base.common;

/**
 * Text and key constants for placement exceptions, service removal, relocation,
 * storage device handling, database checks and similar status messages.
 */
public class BaseConstantsText {
	
	/**
	 * Each _KEY constant holds the name of a text constant as a plain string, not the message
	 * itself. Other code sees only the string, so renaming a Java field leaves its key unchanged,
	 * while editing a key string changes it for every caller. All values here are compile-time
	 * constants and are copied into the classes that use them, so an edit takes effect there only
	 * after those classes are recompiled.
	 */
	public static final String BASE_PLACEMENT_EXCEPTION_EV_KEY =
			"BASE_PLACEMENT_EXCEPTION_EV_TEXT";
	
	/**
	 * The placement exception texts have a trailing space but no leading one. Keep that padding if
	 * they are edited, so concatenated messages keep their word breaks.
	 */
	public static final String BASE_PLACEMENT_EXCEPTION_RET_URG_EVAC_TEXT =
			"Placement encountered an exception while retrieving urgent evacuation plan. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_RET_URG_EVAC_KEY =
			"BASE_PLACEMENT_EXCEPTION_RURG_EVAC_TEXT";
	
	public static final String BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_TEXT =
			"Placement encountered an exception while executing urgent evacuation plan. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_KEY =
			"BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_TEXT";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CRE_COMP_TEXT =
			"Placement encountered an exception while creating a compliance event. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CRE_COMP_KEY =
			"BASE_PLACEMENT_EXCEPTION_CRE_COMP_TEXT";
	
	public static final String BASE_PLACEMENT_EXCEPTION_REM_MEM_TEXT =
			"Placement encountered an exception when telling VSI about member being removed. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_REM_MEM_KEY =
			"BASE_PLACEMENT_EXCEPTION_REM_MEM_TEXT";
	
	/**
	 * From here on most texts start and end with a space, so they can be joined to neighbouring
	 * fragments without adding separators.
	 */
	public static final String BASE_PLACEMENT_EXCEPTION_CDP_TEXT =
			" Placement encountered an exception while computing a deploy plan. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CDP_KEY =
			"BASE_PLACEMENT_EXCEPTION_CDP_TEXT";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CRP_TEXT =
			" Placement encountered an exception while computing remove plan. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CRP_KEY =
			"BASE_PLACEMENT_EXCEPTION_CRP_TEXT";
	
	/**
	 * The pieces joined with + still form one compile-time constant. Each piece ends with a space
	 * so words do not run together, and the first sentence ends with two spaces.
	 */
	public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT =
			" The target host for the deploy is no longer available.  "
			+ "The target host is either down, entering maintenance mode, being removed "
			+ "from the server system pool, or processing a HWPFA event.";
	
	public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_KEY =
			"BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT";

	public static final String BASE_RELOC_FAIL_NOT_ENOUGH_HOSTS_TEXT =
			" Relocation cannot performed because there is only one host in the serve system pool. ";
	
	public static final String BASE_RELOC_FAIL_NOT_ENOUGH_HOSTS_KEY =
			"BASE_RELOC_FAIL_NOT_ENOUG_HOSTS_TEXT";
	
	public static final String BASE_PARTIAL_STACK_TRACE_FOR_CALLER_TEXT =
			" Partial stack trace to determine caller. ";
	
	public static final String BASE_PROCESSING_HAS_COMPLETED =
			" Availability management processing has completed. ";
	
	public static final String BASE_PROCESSING_ELEMENT_PROPERTY_CHANGE_TEXT =
			" Processing Managed Element Property change. ";
	
	public static final String BASE_POLLING_VS_METRICS_TEXT =
			" Polling virtual server metrics. ";
	
	public static final String BASE_POLLING_HOST_METRICS_TEXT =
			" Polling host metrics. ";
	
	public static final String BASE_PLATFORM_MANAGER_IS_HMC_TEXT =
			" Platform manager of this endpoint is HMC. ";
	
	public static final String BASE_PRIOR_TO_OBTAINING_AMS_MEMORY_TEXT =
			" Prior to obtaining AMS memory. ";
	
	public static final String BASE_PRIOR_TO_CONVERTING_SP_TEXT =
			" Prior to converting a System Pool. ";
	
	public static final String BASE_PRIOR_TO_CONVERTING_MEMBER_TEXT =
			" Prior to converting a member. ";
	
	public static final String BASE_PRIOR_TO_CONVERTING_VSC_TEXT =
			" Prior to converting a Virtual System Collection. ";
	
	public static final String BASE_PRIOR_TO_CONVERTING_VS_TEXT =
			" Prior to converting a virtual server. ";
	
	public static final String BASE_PRIOR_TO_CALLING_VSMSERVICE_TEXT =
			" Prior to calling VSM service. ";
	
	/**
	 * The text ends with a colon and a space, so it reads as a label for a value appended after
	 * it.
	 */
	public static final String BASE_PROCESSING_SOURCE_PROPERTY_ID_TEXT =
			" Processing Source Property Id: ";
	
	public static final String BASE_POWER_MPIO_SKIPPED_TEXT =
			" Power MPIO processing skipped. ";

	public static final String BASE_PROBLEM_RUNNING_PHASE_2_METRICS_TEXT =
			" Problem running phase 2 metrics. ";

	/**
	 * This text has a leading space but no trailing one, as do the two texts after it.
	 */
	public static final String BASE_PROBLEM_RUN_COMMAND_GET_RSD =
			" Problem getting reserved storage device using run command";

	public static final String BASE_PROBLEM_RUN_COMMAND_MOVE_RSD =
			" Problem moving reserved storage device using run command";

	public static final String BASE_PROBLEM_REMOTE_RESTART_INFO =
			" Problem getting remote restart related information";

	public static final String BASE_PLAN_EXECUTION_RESULT_NULL_TEXT =
			" Plan execution returned a null result ";

	public static final String BASE_PLAN_EXECUTION_RESULT_NULL_KEY =
			"BASE_PLAN_EXECUTION_RESULT_NULL_TEXT";
	
	/**
	 * The text ends with a colon and a space so the virtual server named after it stays separated.
	 */
	public static final String BASE_PLAN_COVERS_VS_TEXT =
			" Plan covers VS: ";
	
	/**
	 * This is the negative counterpart of the text above and has the same trailing label form.
	 */
	public static final String BASE_PLAN_DOES_NOT_COVER_VS_TEXT =
			" Plan does not cover VS: ";

	public static final String BASE_PID_LEVEL_NOT_FOUND_TEXT =
			" PID level not found. ";
	
	public static final String BASE_PLATFORM_NOT_VALID_TEXT =
			" Platform value not valid. ";
	
	public static final String BASE_PUBLISHING_MESSAGE_TEXT =
			" Publishing message. ";
	
	public static final String BASE_PRE_REGISTER_IEVENT_FILTER_TEXT =
			" Pre-register IEvent filter. ";
	
	public static final String BASE_PROCESSING_ME_CREATE_EVENT_TEXT =
			" Processing managed element created event. ";
	
	public static final String BASE_PLATFORM_TYPE_SET_TEXT =
			" Platform type set. ";
	
	/**
	 * This has the same text as BASE_POWER_MPIO_SKIPPED_TEXT. The two are separate constants, so
	 * editing one leaves the other as it is.
	 */
	public static final String BASE_POWER_MPIO_PROCESSING_SKIPPED_TEXT =
			" Power MPIO processing skipped. ";
	
	public static final String BASE_PARTIAL_MEMBER_UPDATE_TEXT =
			" Partial update to member made. Transaction being closed via save. ";	
	
	public static final String BASE_PROCESSING_HAS_NOT_COMPLETED =
			" Availability management processing has not successfully completed. ";
	
	public static final String BASE_PROB_ENCOUNTERED_UPDATING_VS_TO_UNENCAP_TEXT =
			" Problem encountered updating virtual server to unencapsulated. ";
	
	public static final String BASE_PROBLEM_CHECKING_VS_OPERATING_STATE_FOR_KVM_TEXT =
			" Problem checking virtual server operating state for KVM. ";
	
	public static final String BASE_PREV_METRIC_INFO_DEOS_NOT_EXIST_TEXT =
			" Previously specified metric information does not exist. ";
	
	public static final String BASE_PARTIAL_VS_UPDATE_CLOSING_TEXT =
			" Partial update to virtal server  made. Transaction being closed via save. ";
	
	public static final String BASE_PARTIAL_VS_UPDATE_TEXT =
			" Partial update to virtual server made. Transaction being closed via save. ";
	
	public static final String BASE_PROP_FETCHED_FROM_EXTENDED_PROP_TEXT =
			" Prop Value will be fetched via the extended property because it is not AMS partition. ";
	
	/**
	 * The + joins are resolved at compile time, and the word break depends on the leading space in
	 * the second piece.
	 */
	public static final String BASE_PROPERTY_NOT_STATE = " Property in question is not the STATE"
			+ " property, resuming the normal property changes. ";
	/**
	 * Each continuation piece begins or ends with a space so that the joined text keeps its word
	 * breaks.
	 */
	public static final String BASE_PROPERTY_STATE_NOT_IN_SERVICE = " Property in question is the "
			+ "STATE property, But the Member is NOT IN_SERVICE state, resuming the normal property"
			+ " changes. ";
	
	public static final String BASE_PM_NOT_ACTIVE_TEXT =
			"Performance Monitoring not active. ";
	
	/**
	 * The text is lowercase and has no padding or period, unlike its neighbours, so callers
	 * receive exactly these two words.
	 */
	public static final String BASE_PM_NO_TIME_TEXT = "no time";

	public static final String BASE_PIVOT_JOURNAL_NOT_BUILT_TEXT =
			" PIVOT journal class for FFDC is not built. ";
	
	public static final String BASE_PIVOT_JOURNAL_NOT_CLOSED_TEXT =
			" PIVOT journal class not closed. ";
	/**
	 * Recovery constants.
	 */
	public static final String BASE_RECOVERY = "RECOVERY";
	
	public static final String BASE_RESOURCE_NOT_FOUND_TEXT =
			"Resource not found.";
	
	public static final String BASE_RESOURCE_FOUND_TO_SUPPORT_OID_TEXT =
			"No resource found to support OID.";
	
	public static final String BASE_REMOVING_IMENS_TEXT =
			" Removing service for IManageableEndpointService. ";
	
	public static final String BASE_REMOVING_IMELS_TEXT =
			" Removing service for IManageableElementService. ";
	
	public static final String BASE_REMOVING_IERS_TEXT =
			" Removing service for IEventRouterService. ";
	
	public static final String BASE_REMOVING_EC_TEXT =
			" Removing service for EnsembleController. ";
	
	public static final String BASE_REMOVING_EMC_TEXT =
			" Removing service for EnsembleMemberController. ";
	
	public static final String BASE_REMOVING_EDL_TEXT =
			" Removing service for EnsembleDataLayer. ";
	
	public static final String BASE_REMOVING_IJ_TEXT =
			" Removing service for IJobService. ";
	
	public static final String BASE_REMOVING_RCS_TEXT =
			" Removing service for ResourceCachingService. ";
	
	public static final String BASE_REMOVING_IT_TEXT =
			" Removing service for ITaskService. ";
	
	public static final String BASE_REMOVING_IV_TEXT =
			" Removing service for IVirtualizationService. ";
	
	public static final String BASE_REMOVING_OBJECT_ERROR_TEXT =
			" Removing object to hash map resulted in error. ";
	
	public static final String BASE_REMOVING_IRS_TEXT =
			" Removing service for IResiliencyService. ";
	/**
	 * The text ends with "= " so the ensemble ID appended to it follows directly.
	 */
	public static final String BASE_REMOVING_REMOTE_RESTART_ENSEMBLE_INFO =
			" Removing Remote Restart Ensemble Info. Ensemble ID = ";	
	public static final String BASE_RELOCATION_FAILED_TEXT =
			" Relocation failed. ";
	
	public static final String BASE_RELOCATION_SUCCESS_TEXT =
			" Relocation completed successfully. ";

	/**
	 * This is only a closing parenthesis with a trailing space. It ends a bracketed fragment and
	 * separates whatever text follows it.
	 */
	public static final String BASE_RIGHT_PAREN =
			") ";
	
	public static final String BASE_RLOCATION_SERVICE_CALLED_TEXT =
			" Relocate service called. ";

	public static final String BASE_RETURN_CODE_SUCCESSFUL_TEXT =
			" Return code successful. ";
	
	public static final String BASE_RETURN_CODE_NOT_SUCCESSFUL_TEXT =
			" Return code not successful. ";
	
	public static final String BASE_RESOURCE_COLLECTION_EXCEPTION_TEXT =
			" Resource collection exception. ";
	
	public static final String BASE_REG_FILTER_FAILED_TEXT =
			" Attempted to register filter class and failed. ";
	
	/**
	 * This has the same text as BASE_RESOURCE_COLLECTION_EXCEPTION_TEXT. Each constant must be
	 * edited separately.
	 */
	public static final String BASE_RESOURCE_COLLECTION_EXP_TEXT =
			" Resource collection exception. ";
	
	public static final String BASE_RESOURCE_CACHING_EXP_TEXT =
			" Resource caching exception. ";
	
	public static final String BASE_RET_PLACEMENT_NOT_OK_KEY =
			"BASE_RET_PLACEMENT_NOT_OK_TEXT";
	
	/**
	 * This key string is the field name BASE_RET_PLACEMENT_EMPTY_PLAN, which has no _TEXT suffix,
	 * and that constant holds the matching message.
	 */
	public static final String BASE_RET_PLACEMENT_EMPTY_PLAN_KEY =
			"BASE_RET_PLACEMENT_EMPTY_PLAN";
	
	public static final String BASE_EXECUTE_PLACEMENT_NOT_OK_TEXT =
			" executeUrgentEvacuationPlan return status is not ok. ";
	
	public static final String BASE_REC_ACTION_NOT_VALID_TEXT =
			" Recovery action value not valid. ";
	
	public static final String BASE_RECOVERY_DESC_CHOOSER_TEXT =
			"Availability Management Recovery";
	
	/**
	 * This has the same text as BASE_RECOVERY_DESC_CHOOSER_TEXT, and both lack the space padding
	 * of the log texts. Changing one does not change the other.
	 */
	public static final String BASE_RECOVERY_TITLE_TEXT =
			"Availability Management Recovery";

	
	public static final String BASE_REG_MEMBER_LISTENER =
			" Registering DirectorMEPMemberListener. ";
	
	public static final String BASE_RESERVED_STORAGE_DEVICE_UPDATE_TEXT =
			" ReservedStorageDeviceUpdate is used to retrieve reserved storage device information from end point";

	/**
	 * The return reason texts carry their own parentheses and padding, so they can be appended
	 * directly to another message.
	 */
	public static final String BASE_RETURN_REASON_EMPTY_PLAN =
			" (Empty plan.) ";
	
	public static final String BASE_RETURN_REASON_OP_EXIST_IN_PLAN =
			" (Operations exist in plan.) ";
	
	public static final String BASE_RETURN_REASON_UNKNOWN_RC =
			" (Unknown return code.) ";

	public static final String BASE_RETRIEVING_METRICS_DATA_TEXT =
			" Retrieving metrics data from director. ";

	public static final String BASE_RESTART_ON_VS_INVOKED_TEXT =
			" restartVSOnHost method invoked. ";

	public static final String BASE_REMOVING_CD_ROM_TEXT =
			" Removing cd rom. ";

	public static final String BASE_REJECT_SYNC_COMPLETE =
			" Task is rejected because some other task is already doing the sync";
	
	public static final String BASE_REMOTE_SESSION_NOT_AVAIL_TEXT =
			" Remote session is not available. Can not communicate to end point. ";
	
	public static final String BASE_REJECTED_IS_HIDDEN_TEXT =
			" Member is rejected because member is marked isHidden. ";
	
	public static final String BASE_REQ_EXISTS_NO_TOPIC_PUB_TEXT =
			" Request exists but no topic publisher exists for the request.";
	
	public static final String BASE_RET_PLACEMENT_EMPTY_PLAN =
			" retrieveUrgentEvacuationPlan return an empty plan with no operations. ";
	
	public static final String BASE_RET_PLACEMENT_NOT_OK_TEXT =
			" retrieveUrgentEvacuationPlan return status is not ok. ";
	
	public static final String BASE_RECOVERY_NOT_INITIATED_TEXT =
			" Recovery not initiated since recovery already in progress. ";
	
	/**
	 * The text ends with a colon and a space so the host OID appended to it stays separated.
	 */
	public static final String BASE_RECOVERY_NOT_INITIATED_DUP_EVENT_TEXT =
			" Recovery not initiated since this is a duplicated error IEvent for host OID: ";
	
	public static final String BASE_REMOVE_FILTER_NOT_REG_TEXT =
			" Attempted to remove a registered filter but not registered.  ";
	
	public static final String BASE_REMOVING_EVSC_TEXT =
			" Removing service for EnsembleVirtualSystemController. ";
	
	public static final String BASE_RESERVED_RESOURCES_ADVICE_TEXT =
			" Reserved resources advice: ";
	
	public static final String BASE_RELOCATION_FAIL = " Relocation failed. " +
			"See IBM Director event log that contains failed event information.";

	public static final String BASE_RESEVED_STORAGE_DEVICE_LIST = " Reserved storage device list";

	public static final String BASE_RESEVED_STORAGE_DEVICE_LIST_EMPTY =
			" Reserved storage device list is empty";


	public static final String BASE_NO_RESEVED_STORAGE_DEVICE =
			" There are no reserved storage devices in server system pool. Retrieving information." ;


	/**
	 * This text has a leading space but no trailing one, so anything appended to it needs its own
	 * separator.
	 */
	public static final String BASE_RESEVED_STORAGE_DEVICE_SELECTION_ERROR =
			" In reserved storage device candidate table, more than one devices are selected.";

	public static final String BASE_REMOTE_RESTART_TIMER_CREATED = " Remote restart timer created. ";
	/**
	 * There is no trailing space or period, so this text is meant to end a message or to be
	 * followed by a separator the caller supplies.
	 */
	public static final String BASE_REMOTE_RESTART_TIMER_EXIST = " Remote restart timer already created. Not creating new one";

	public static final String BASE_RR_VS_ON_MANUAL_RELOCATE_IN_RR_JOB_TEXT =
			" Virtual server is being used in another job that reserves it. ";

	public static final String BASE_RR_VS_ON_MANUAL_RELOCATE_IN_RR_JOB_KEY =
			"BASE_RR_VS_ON_MANUAL_RELOCATE_IN_RR_JOB_TEXT";


	public static final String BASE_STARTUP_TEXT =
			" Performing startup processing. ";

	public static final String BASE_SSP_TIMER_CREATED = " Ensemble housekeeping timer created. ";
	/**
	 * Like the remote restart pair above, the "already created" text has no trailing space, while
	 * the "created" text has one.
	 */
	public static final String BASE_SSP_TIMER_EXIST = " Ensemble housekeeping timer already created. Not creating new one";

	public static final String BASE_SKIPPING_CONVERTING_VS_TEXT =
			" Skpping converting a virtual server since member ID does not exist. ";
	
	public static final String BASE_SB_VS_CREATE_BEGIN_TEXT =
			"Begin create virtual server. ";
		
	public static final String BASE_SB_VS_CREATE_END_TEXT =
			"End create virtual server. (SUCCESS) ";

	public static final String BASE_SB_VS_CREATE_END_FAILED_TEXT =
			"End create virtual server. (FAILED) ";

	public static final String BASE_SB_VS_RELOCATE_BEGIN_TEXT =
			"Begin relocate virtual server. ";
	
	public static final String BASE_SB_VS_RELOCATE_END_TEXT =
			"End relocate virtual server. (SUCCESS) ";

	public static final String BASE_SB_VS_RELOCATE_END_FAILED_TEXT =
			"End relocate virtual server. (FAILED) ";

	public static final String BASE_SB_VS_RESTART_BEGIN_TEXT =
			"Begin restart virtual server. ";

	public static final String BASE_SB_VS_RESTART_END_TEXT =
			"End restart virtual server. (SUCCESS) ";

	public static final String BASE_SB_VS_RESTART_END_FAILED_TEXT =
			"End restart virtual server. (FAILED) ";

	/**
	 * Unlike most texts here, there is no leading space, and the text ends with a colon and a
	 * space for the OID that follows.
	 */
	public static final String BASE_SB_SET_WL_STATE =
			"Set workload instance operating state to IN_ERROR. Workload instance OID: ";

	public static final String BASE_SERVICE_LISTENER_REGISTERED_TEXT =
			" Server Listener registered. ";

	public static final String BASE_STANDARD_ERROR_TEXT =
			" Standard Error: ";

	public static final String BASE_ST_OPENED_FOR_RCS_TEXT =
			" ServiceTracker opened for ResourceCachingService. ";

	public static final String BASE_ST_OPENED_FOR_EDL_TEXT =
			" ServiceTracker opened for EnsembleDataLayer. ";

	public static final String BASE_ST_OPENED_FOR_EES_TEXT =
			" ServiceTracker opened for EnsembleEventService. ";

	public static final String BASE_ST_OPENED_FOR_EMC_TEXT =
			" ServiceTracker opened for  EnsembleMemberController. ";

	public static final String BASE_ST_OPENED_FOR_EC_TEXT =
			" ServiceTracker opened for  EnsembleController. ";

	public static final String BASE_ST_OPENED_FOR_RESILIENCY_TEST =
			" ServiceTracker opened for Resiliency Service. ";
	
	public static final String BASE_ST_OPENED_FOR_ITASK_TEXT =
			" ServiceTracker opened for ITaskService. ";
	
	public static final String BASE_ST_OPENED_FOR_IMAGE_SERVICE_TEXT =
			" ServiceTracker opened for ImageService. ";

	public static final String BASE_ST_OPENED_FOR_IVIRT_SERVICE_TEXT =
			" ServiceTracker opened for IVirtualizationService. ";
	
	public static final String BASE_START_STATUS_ALREADY_EXISTS_TEXT =
			" Start status already exists in specified state. ";

	public static final String BASE_SYNCING_COMMUNICATIONS_STATE_TEXT =
			" Syncing CommunicationState. ";
	
	public static final String BASE_SYNCING_UP_LRTM_DB_TEXT =
			" Synching up the LRTM data base. ";
	
	public static final String BASE_STATUS_LOGGING_TEXT =
			" Status logging.  ";

	public static final String BASE_SAVING_PREVIOUS_HOST_TEXT =
			" Saving previous host information. ";

	public static final String BASE_STILL_WAITING_TEXT =
			" Base still waiting for services to be available. ";

	public static final String BASE_SCHEDULING_TIMER_TEXT =
			" Scheduling job timer. ";

	public static final String BASE_SCHEDULING_RR_TIMER_TEXT =
			" Scheduling resource reservation timer. ";

	public static final String BASE_SUCCESSFUL_COMPLETION =
			" Successful completion. ";

	public static final String BASE_STATE_INVALID_TEXT =
			" State invalid, state is null. ";

	public static final String BASE_SYSTEM_IS_UNAVAIL_TEXT =
			" System is unavailable. ";
	
	public static final String BASE_SYSTEM_REQUIRES_HA_TEXT =
			" Virtual server requires availability. ";

	/**
	 * This is a bare uppercase word with no padding, unlike the message texts. Any change to it
	 * changes the value wherever it is used.
	 */
	public static final String BASE_SIMULATION = "SIMULATION";
	
	public static final String BASE_SEND_REQUEST_TO_DIRECTOR_FAILED =
			" Send request to Director failed. ";
	
	/**
	 * This key string is the field name of the text just above it, which also has no _TEXT suffix.
	 */
	public static final String BASE_SEND_REQUEST_TO_DIRECTOR_FAILED_KEY =
			"BASE_SEND_REQUEST_TO_DIRECTOR_FAILED";
	
	public static final String BASE_SETTING_RECOVERY_ACTION_PENDING =
			" Setting this recovery action as pending. ";
	
	public static final String BASE_SAVE_VS =
			" Save virtual server being done. ";
	
	public static final String BASE_SAVE_VSC_TEXT =
			" Save virtual system collection being done. ";
	
	/**
	 * This has the same text as BASE_SEND_REQUEST_TO_DIRECTOR_FAILED. Each constant must be edited
	 * separately.
	 */
	public static final String BASE_SEND_TO_DIRECTOR_FAILED_TEXT =
			" Send request to Director failed. ";
	
	public static final String BASE_SUBSCRIBER_NOT_FOUND_TEXT =
			" Subscriber not found. ";
	
	public static final String BASE_SQL_EXCEPTION_DURING_CLOSE_TEXT =
			" SQL Exception while close() connection. ";
	
	public static final String BASE_SQL_GETTING_CONNECTION_TEXT =
			" Getting connection. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_VS_TABLE_TEXT =
			" Checking LRTM_VS table.";
	
	public static final String BASE_SQL_CHECKING_LRTM_HOST_TABLE_TEXT =
			" Checking LRTM_HOST table. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_POOL_TABLE_TEXT =
			" Checking LRTM_POOL table. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_VSC_TABLE_TEXT =
			" Checking LRTM_VSC table. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_ALLOC_TABLE_TEXT =
			" Checking LRTM_ALLOC table. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_NIC_TABLE_TEXT =
			" Checking LRTM_NIC table. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_IMG_TABLE_TEXT =
			" Checking LRTM_IMG table. ";
	
	public static final String BASE_SQL_TABLE_DOES_NOT_EXIST =
			" Table does not exist. ";
	
	public static final String BASE_SQL_ADDING_COLUMN_TEXT =
			" Adding column to table. ";

	public static final String BASE_SQL_RESULT_SET_EXISTS_TEXT =
			" Result set exists. ";
	public static final String BASE_SQL_RESULT_SET_DOES_NOT_EXIST_TEXT =
			" Result set does not exist. ";	
	public static final String BASE_SQL_NO_NEED_TO_ADD_COLUMN_TEXT =
			" No need to add column to table. ";
	
	public static final String BASE_SETTING_ENCAPSULATED_TO_TRUE_TEXT =
			" Setting Encapsulated = true. ";

}
