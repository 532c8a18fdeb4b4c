package com.ibm.ensemble.local.base.common;

/**
 * Text constants used for messages and logs of the base component, covering missing data, placement,
 * optimization timers, trace log headers and the various exception texts.
 */
public class BaseConstantsText {

	/** Text for VirtualServer MEP Not Found. */
	public final static String BASE_NO_VS_MEP_FOUND_ASSOCIATED_TO_OID_TEXT = " No virtual server MEP found associated to OID."; //$NON-NLS-1$
	
	/** Text for no VS OID. */
	public final static String BASE_NO_VIRTUAL_SERVER_OID_TEXT = " No virtual server OID. "; //$NON-NLS-1$
	
	/** Text for no host children. */
	public final static String BASE_NO_HOST_CHILDREN_TEXT = " No host children. "; //$NON-NLS-1$

	/** Text for no operating system resource instance found. */
	public final static String BASE_NO_OS_RI_FOUND_TEXT = " No operating system resource instance found. "; //$NON-NLS-1$
	
	/** Text for no returned property list. */
	public final static String BASE_NO_PROPERTY_LIST_RETURNED_TEXT = " No property list returned. "; //$NON-NLS-1$

	/** Text for no transaction deleted as none exist. */
	public final static String BASE_NO_TRANSACTION_DELETED_NONE_EXISTS_TEXT = " No transaction deleted since none existed. "; //$NON-NLS-1$
	
	/** Text for no virtual server found for OID. */
	public final static String BASE_NO_VS_FOUND_ASSOCIATED_TO_OID_TEXT = " No virtual server found associated to OID. "; //$NON-NLS-1$

	/** Text for no capabilities object found. */
	public final static String BASE_NO_CAPABILITIES_OBJECT_TEXT = " No capabilities object. "; //$NON-NLS-1$

	/** Text for no resiliency service. */
	public final static String BASE_NO_RESILIENCY_SERVICE_TEXT = " No resiliency service. "; //$NON-NLS-1$

	/** Text for no encapsulated processing performed. */
	public final static String BASE_NO_ENCAPSULATED_PROCESSING_TEXT = " No encapsulated processing performed. "; //$NON-NLS-1$

	/** Text for no like host found. */
	public final static String BASE_NO_LIKE_HOST_FOUND_TEXT = " No like host found. "; //$NON-NLS-1$

	/** Text to indicate that no optimization timer has been found. */
	public final static String BASE_NO_OPTIMIZATION_TIMER_FOUND_TEXT = " No optimization timer found, setting new one. ";	 //$NON-NLS-1$
	
	/** Text to indicate that no pending jobs were found.  */
	public final static String BASE_NO_PENDING_JOB_FOUND_TEXT = " No pending job found. "; //$NON-NLS-1$
	
	/** Text for not having a property name. */
	public final static String BASE_NO_PROPERTY_NAME_TEXT = " No property name. "; //$NON-NLS-1$
	
	/** Text for no property found. */
	public final static String BASE_NO_PROPERTY_FOUND_TEXT = " No property found. "; //$NON-NLS-1$
	
	/** Text for no resource instance provided. */
	public final static String BASE_NO_RI_PROVIDED_TEXT = " No resource instance provided. "; //$NON-NLS-1$
	
	/** Text for not a power system pool for a virtual server. */
	public final static String BASE_NOT_POWER_SP_FOR_VS_TEXT = " Not a power system pool for virtual server. "; //$NON-NLS-1$
		
	/** Text for when a nice level value is not found. */
	public final static String BASE_NICE_LEVEL_NOT_FOUND_TEXT = " Nice level was not found. "; //$NON-NLS-1$

	/** Text that indicates a nice level could not be set. */
	public final static String BASE_NICE_LEVEL_COULD_NOT_BE_SET_TEXT = " Nice level could not be set. "; //$NON-NLS-1$

	/** Text for no command result. */
	public static final String BASE_NO_COMMAND_RESULT_TEXT = " No command result. "; //$NON-NLS-1$
	
	/** Number of operations in plan. */
	public static final String BASE_NUMBER_OF_OP_IN_PLAN_TEXT = " Number of operations in plan: "; //$NON-NLS-1$
	
	/** Text for no target list. */
	public final static String BASE_NO_TARGET_LIST_FOUND_TEXT = " No target list found. "; //$NON-NLS-1$
	
	/** Text for no advice built for request. */
	public final static String BASE_NO_ADVICE_BUILT_TEXT = " No advice built. "; //$NON-NLS-1$

	/** Text for no processor feature was found. */
	public final static String BASE_NO_PROCESSOR_FEATURE_FOUND_TEXT = " No processor feature found. "; //$NON-NLS-1$

	/** Text to indicate that the EDL is unavailable. */
	public static final String BASE_NO_EDL_TEXT = " Ensemble data layer service is unavailable. "; // $NON-NLS-1$

	/** Text to indicate not implemented.  */
	public static final String BASE_NOT_IMPLEMENTED_TEXT = " Not implemented. "; //$NON-NLS-1$
	
	/** Text to indicate that a not perform a host add.  */
	public static final String BASE_NOT_PERFORM_ADD_HOST_TEXT = " Could not complete add host for member: "; //$NON-NLS-1$

	/** Text to indicate that a not perform a host remove.  */
	public static final String BASE_NOT_PERFORM_REM_HOST_TEXT = " Could not complete host remove for member: "; //$NON-NLS-1$

	/** Text to indicate no function ID exists.  */
	public static final String BASE_NO_FUNCTION_ID_TEXT = " No function ID. "; //$NON-NLS-1$
	/**
	 * Key paired with BASE_NO_FUNCTION_ID_TEXT. Its value is the name of that text constant,
	 * written out as a string literal rather than taken from the field. Renaming the text constant
	 * therefore leaves this key unchanged, so the two must be edited together by hand. Like every
	 * static final String literal here, this is a compile-time constant and is inlined into the
	 * classes that use it. A changed value only takes effect there once those classes are
	 * recompiled. Only some texts in this class have a matching key.
	 */
	public final static String BASE_NO_FUNCTION_ID_KEY = "BASE_NO_FUNCTION_ID_TEXT"; //$NON-NLS-1$

	/** Text to indicate no objbect name ID exists.  */
	public static final String BASE_NO_OBJECT_NAME_ID_TEXT = " No object name ID. "; //$NON-NLS-1$

	/** Text to indicate no AMRecoveryAction found.  */
	public static final String BASE_NO_AM_RECOVERY_ACTION_TEXT = " No AMRecoveryAction found. "; //$NON-NLS-1$
	/**
	 * Key paired with BASE_NO_AM_RECOVERY_ACTION_TEXT. Its value is a string literal typed
	 * separately from the field name, so it is compared and copied exactly as written here,
	 * character for character. A rename of the text constant does not carry over to this value.
	 */
	public final static String BASE_NO_AM_RECOVERY_ACTION_KEY = "BASE_NO_AM_RECOVERY_ACTION_TEXT "; //$NON-NLS-1$

	/** Text that indicates Availability Management has not initialized properly. */
	public static final String BASE_NOT_INITIALIZED_PROPERLY_TEXT = " Availability Management has not initialized properly."; //$NON-NLS-1$

	/** Text that indicates Optimization Management has not initialized properly. */
	public static final String BASE_OM_NOT_INITIALIZED_PROPERLY_TEXT = " Optimization Management has not initialized properly."; //$NON-NLS-1$
	
	/** Text that indicates no properties found. */
	public static final String BASE_NO_PROPERTIES_FOUND_TEXT = " No properties found. "; //$NON-NLS-1$
	
	/** Text that indicates no connections exist. */
	public static final String BASE_NO_CONNECTIONS_EXIST_TEXT = " No connections exist. "; //$NON-NLS-1$
	
	/** Text that indicates no virtual servers for this member. */
	public static final String BASE_NO_VS_FOR_MEMBER_TEXT = " No virtual servers for this member. "; //$NON-NLS-1$
	
	/** Text that indicates the OID monitor has not initialized properly. */
	public static final String BASE_NOT_INIT_MONITOR_TEXT = " OID monitor has not initialized properly. "; //$NON-NLS-1$
	
	/** Text that indicates no message object exists. */
	public static final String BASE_NO_OBJECT_MESSAGE_TEXT = " No object message exists. "; //$NON-NLS-1$
	
	/** Text that indicates no architecture value to define the address width. */
	public static final String BASE_NO_ARCH_VALUE = " No architecture value to define the address width. "; //$NON-NLS-1$
	
	/** Text that indicates no operating system resource instance found. */
	public static final String BASE_NO_OS_RI_FOUND = " No operating system resource instance found. "; //$NON-NLS-1$

	/** Text that indicates no server resource instance found. */
	public static final String BASE_NO_SERVER_RI_FOUND = " No server resource instance found. "; //$NON-NLS-1$

	/**  Text when no source OID can be found. */
	public final static String BASE_NO_SOURCE_OID = " No source OID. "; //$NON-NLS-1$
	
	/** Text to indicate that no recovery action was performed. */
	public final static String BASE_NO_RECOVERY_PERFORMED_TEXT = " No recovery performed. "; //$NON-NLS-1$
	
	/** Text to indicate that no virtual system collections exist. */
	public static final String BASE_NO_VSCS_EXIST_TEXT = " No virtual system collections exist. "; //$NON-NLS-1$
	
	/** Text to indicate that no virtual system collection exist. */
	public static final String BASE_NO_VSC_EXIST_TEXT = " No virtual system collection exists. "; //$NON-NLS-1$
	
	/** Text to indicate that there is no confirmation. */
	public static final String BASE_NO_COMFIRMATION_TEXT = " No confirmation value."; //$NON-NLS-1$
	
	/** Text to indicate that there are no properties sepecified. */
	public static final String BASE_NO_PROPERTIES_TEXT = " No properties sepecified."; //$NON-NLS-1$
	/**
	 * Key paired with BASE_NO_PROPERTIES_TEXT, the " No properties sepecified." text. It is not
	 * paired with BASE_NO_PROPERTIES_FOUND_TEXT, whose name is similar but whose text is
	 * different. The value is a plain literal, so renaming either constant leaves it as written.
	 */
	public static final String BASE_NO_PROPERTIES_KEY = "BASE_NO_PROPERTIES_TEXT"; //$NON-NLS-1$
	
	/** Text to indicate that there are no virtual servers found on the advise list. */
	public static final String BASE_NO_VS_FOUND_ON_ADVISE_LIST_TEXT = " No virtual servers found on Advise list. "; //$NON-NLS-1$

	/** Text to indicate that there are no virtual servers found on the suspend/halted list. */
	public static final String BASE_NO_VS_FOUND_ON_SUS_HALT_LIST_TEXT = " No virtual servers found on suspend/halted list. "; //$NON-NLS-1$

	/** Text to indicate that there is no input IEvent details. */
	public static final String BASE_NO_INPUT_IEVENT_TEXT = " No input IEvent details exists.  IEvent details null."; //$NON-NLS-1$

	/** Text to indicate that there is no message listener dispatched as there is none. */
	public static final String BASE_NO_DISPATCH_NO_MSGLIST_TEXT = " Message listener is not dispathed because there is none."; //$NON-NLS-1$

	/** Text to indicate that there is no jobs state value. */
	public final static String BASE_NO_JOB_STATE_TEXT = " No job state. "; //$NON-NLS-1$
	/**
	 * Key paired with BASE_NO_JOB_STATE_TEXT. The value repeats that constant's name as a literal,
	 * so both names have to be kept in step when either one is renamed.
	 */
	public final static String BASE_NO_JOB_STATE_KEY = "BASE_NO_JOB_STATE_TEXT"; //$NON-NLS-1$
	
	/** Text to indicate that there is no recovery ID. */
	public final static String BASE_NO_RECOVERY_ID_TEXT = " No recovery ID. "; //$NON-NLS-1$
	/**
	 * Key paired with BASE_NO_RECOVERY_ID_TEXT. It is not paired with
	 * BASE_NO_RECOVERY_PERFORMED_TEXT or the AM recovery action text. The value repeats the
	 * constant's name as a literal and does not follow a rename.
	 */
	public final static String BASE_NO_RECOVERY_ID_KEY = "BASE_NO_RECOVERY_ID_TEXT"; //$NON-NLS-1$
	
	/** Text to indicate that there is no provided context. */
	public final static String BASE_NO_CONTEXT_TEXT = " No context provided. "; //$NON-NLS-1$

	/** Text to indicate that there is no plan has been provided. */
	public final static String BASE_NO_PLACEMENT_PLAN_TEXT = " No placement plan provided."; //$NON-NLS-1$
	
	/** Text to indicate that there no PlanExecutionResult found. */
	public final static String BASE_NO_PLAN_EXECUTION_RESULT_TEXT = " No PlanExecutionResult found. "; //$NON-NLS-1$
	
	/** Text to indicate that there no job exists. */
	public final static String BASE_NO_JOB_EXISTS_TEXT = " No job exists. "; //$NON-NLS-1$
	/**
	 * Key paired with BASE_NO_JOB_EXISTS_TEXT. This is distinct from the job state and job context
	 * texts, which either have their own key or none at all. The value is a literal copy of the
	 * constant's name.
	 */
	public final static String BASE_NO_JOB_EXISTS_KEY = "BASE_NO_JOB_EXISTS_TEXT"; //$NON-NLS-1$
	
	/** Text to indicate that we are not interested in this placement plan. */
	public final static String BASE_NOT_PMT_INTERESTED_IN_TEXT = " Not a placement plan we are interested in. "; //$NON-NLS-1$

	/** Text to indicate that base is not initialized properly. */
	public static final String BASE_NOT_INIT_PROPERLY_TEXT = " Base has not initialized properly. ";

	/** Text to indicate no resource criteria list. */
	public static final String BASE_NO_RESOURCE_CRITERIA_LIST_TEXT = " No resource criteria list. ";

	/** Text to indicate that it is not worth checking as no virtual servers exist. */
	public static final String BASE_NOT_WORTH_CHECKING_TEXT = " Not worth checking, no virtual servers exist. ";

	/** Text to indicate no plan.  */
	public final static String BASE_NO_PLAN_TEXT = " No plan. "; //$NON-NLS-1$
	/**
	 * Key paired with BASE_NO_PLAN_TEXT (" No plan. "). The placement plan, plan computation and
	 * InvalidPlacementException plan texts each have a different name and no key of their own. The
	 * value is a literal copy of the constant's name and is not updated by a rename.
	 */
	public static final String BASE_NO_PLAN_KEY = "BASE_NO_PLAN_TEXT"; //$NON-NLS-1$

	/** Text to indicate no plan computation.  */
	public final static String BASE_NO_PLAN_COMPUTATION_TEXT = " No plan computation. "; //$NON-NLS-1$

	/** Text to indicate no virtual server UUID found.  */
	public static final String BASE_NO_VS_UUID_TEXT = " No virtual server UUID found. "; //$NON-NLS-1$

	/** Text to indicate no virtual server OID found.  */
	public static final String BASE_NO_VS_OID_TEXT = " No virtual server OID found. "; //$NON-NLS-1$

	/** Text to indicate no member evacuation definition in the job.  */
	public static final String BASE_NO_MEMBER_EVAC_TEXT = " No member evac definition in job. "; //$NON-NLS-1$

	/** Text to indicate no need to get a reserved storage device.  */
	public static final String BASE_NO_NEED_TO_GET_RSD = " No need to get reserved storage device. "; //$NON-NLS-1$

	/** Text to indicate no source OID definition in the job.  */
	public static final String BASE_NO_SOURCE_OID_TEXT = " No source OID definition in job. "; //$NON-NLS-1$
	/**
	 * Key paired with BASE_NO_SOURCE_OID_TEXT, the " No source OID definition in job. " text. It
	 * is not paired with BASE_NO_SOURCE_OID, a separate constant declared earlier whose text is "
	 * No source OID. ". The value is a literal, so it keeps naming the job-definition text even if
	 * either field is renamed.
	 */
	public static final String BASE_NO_SOURCE_OID_KEY = "BASE_NO_SOURCE_OID_TEXT"; //$NON-NLS-1$

	/** Text to indicate no target placement.  */
	public static final String BASE_NO_PLACEMENT_TEXT = " No placement. "; //$NON-NLS-1$

	/** Text to indicate no target placement elementse.  */
	public static final String BASE_NO_PLACEMENT_ELEMENT_TEXT = " No placement elements. "; //$NON-NLS-1$
	
	/** Text to indicate no virtual server found with matching previous host.  */
	public static final String BASE_NO_VS_WITH_MATCHING_PREVIOUSHOST_TEXT = " No virtual server with matching PreviousHost. ";
	
	/** Text to indicate no job context has been found  */
	public static final String BASE_NO_JOB_CONTEXT_TEXT = " No job context found. ";
	
	/** Text to indicate new unencapsulated virtual server is created in the system at DCM level  */
	public static final String BASE_NEW_UNENCAP_VS_CREATED_TEXT = " New unencapsulated virtual server is created in DCM. ";
	
	/** Text to indicate no jobs have been recently delete.  */
	public static final String BASE_NO_RECENTLY_DELETE_JOBS = " No recently deleted jobs. ";
	
	/** Text to indicate that there is no OVF that has been provided  */
	public static final String BASE_NO_OVF_PROVIDED_TEXT = " No OVF provided. ";
	
	/** Text to indicate that there is no performance monitoring data.  */
	public static final String BASE_NO_PERF_MONITORING_DATA_TEXT = " No performance monitoring data. ";
	
	/** Text to indicate that there is no database monitoring data.  */
	public static final String BASE_NO_DB_MONITORING_DATA_TEXT = " No database monitoring data. ";
	
	/** Text to indicate that there are no operations in the Stale Plan Exception  */
	public static final String BASE_NO_OPERATIONS_IN_SPE_TEXT = " No operations in the Stale Plan Exception. ";
	
	/** Text to indicate that there is no data mapping found.  */
	public static final String BASE_NO_MAPPING_TEXT = " No data mapping found. ";
	
	/** Text to indicate that it is not power.  */
	public static final String BASE_NOT_POWER = " Not Power. ";
	
	/** Text to indicate that there is no ACTION  */
	public static final String BASE_NO_ACTION = "No Action";
	
	/** Text to indicate that the number of virtual servers to deploy was not found in the Capabilties.  */
	public static final String BASE_NUMBER_VS_NOT_FOUND_CAPA_TEXT = " Number of VS to deploy not found in Capability. Setting it to 1";
	
	/** Text to indicate that no entry in LRTM was found for this virtual server.  */
	public static final String BASE_NO_ENTRY_IN_LRTM_TEXT = " No corresponding entry in LRTM Data model found, So no sync is done. ";
	
	/** Text to indicate that power control is not set to false for a single Power host with power control.  */
	public static final String BASE_NOT_SETTING_FALSE_POWER_CONTROL_TEXT = " Not setting to false because Power, single host and that host is powerControl. ";
	
	/** Text to indicate that the EMC is unavailable. */
	public static final String BASE_NO_EMC_TEXT = " Ensemble member controller service is unavailable. ";
	
	/** Text to indicate that the EDL or EMC is unavailable. */
	public static final String BASE_NO_EDL_OR_EMC_TEXT = " Ensemble data layer or Ensemble member controller service is unavailable. ";
	
	/** Text to indicate that the EVSC is unavailable. */
	public static final String BASE_NO_EVSC_TEXT = " Ensemble virtual system controller service is unavilable. ";
	
	/** Text to indicate that it is not worth checking for a workload to be in compliance as there are no objects.  */
	public static final String BASE_NOT_WORTH_BECAUSE_NO_OBJECTS_TEXT = " Not worth calling checkCompliance because no objects. ";
	
	/** Text to indicate that it is not worth checking for a workload to be in compliance as there are no VSCs.  */
	public static final String BASE_NOT_WORTH_BECAUSE_NO_VSC_TEXT = " Not worth calling checkCompliance because no workloads. ";
	
	/** Text to indicate that it is not worth checking for a workload to be in compliance as the VSC is not found.  */
	public static final String BASE_NOT_WORTH_BECAUSE_VSC_NOT_FOUND_TEXT = " Not worth calling checkCompliance because VSC for in not found. ";

	/** Tetx to indicate that no plan can be found in the IPE.  */
	public static final String BASE_NO_PLAN_FOUND_IN_IPE_TEXT = " No plan found in the InvalidPlacementException. ";
	
	/** Tetx to indicate that no changes were made.  */
	public static final String BASE_NOT_WRITING_OUT_VS_UPDATES_TEXT = " Not writing out virtual server updates because no changes made. ";
	
	/** Tetx to indicate that no changes were made.  */
	public static final String BASE_NOT_WRITING_OUT_HOST_UPDATES_TEXT = " Not writing out Host updates because no changes made. ";
	
	/** Tetx to indicate that the negative number of virtual servers do not exist - something went wrong.  */
	public static final String BASE_NEGATIVE_NUMBER_VS_DO_NOT_EXIST_TEXT = " Negative number virtual servers do not exist.";
	
	/** Text to indicate that no check member was performed.  */
	public static final String BASE_NO_CHECK_MEMBER_PERFORMED_TEXT = " No check member performed, system pool is not type to check. ";
	
	/** Text to indicate that there are no jobs to create a reserve resources details for virtual server.  */
	public static final String BASE_NO_JOBS_ROUND_RR_DETAILS = " No jobs found to create a reserve resources detail. ";
	
	/** Text to indicate that new virtual server related host is not a part of the LRTM, ignore it.  */
	public static final String BASE_NEW_VS_RELATED_HOST_NOT_IN_LRTM_YET_TEXT = " New VS related Host Not a part of LRTM Yet, So Ignore it. ";
	
	/** Text to indicate that required values are NULL.  */
	public static final String BASE_NULL_VALUES = " One or more of the required parameters have null values. ";
	
	/** Text to indicate that you have no RSD Size.  */
	public static final String BASE_NO_RSD_SIZE = " Empirical reserved storage device size not found in capability object. ";
	
	/** Text to indicate that there are no total operations for the job.  */
	public static final String BASE_NO_TOTAL_OPERATIONS = " No total operations in the job. ";
	
	/** Text to indicate that there are no processed for the job.  */
	public static final String BASE_NO_NUMBER_PROCESSED_OPERATIONS = " No number processed operations in the job. ";
	
	/** Text to indicate that there is no activation context.  */
	public static final String BASE_NO_ACTIVATION_CONTEXT = " No activation context. ";
	
	/** Text to indicate that there is no virtual server in LRTM and that so no LRTM jobs are active.  */
	public static final String BASE_NO_VS_BEING_BUILT_IN_LRTM = "Virtual server no found in LRTM.  No active LRTM jobs exist. Adding virtual server. ";
	
	/** Text to indicate that optimization management is being turned off. */
	public static final String BASE_OPTIMIZATION_MGMT_BEING_TURNED_OFF_TEXT = " Optimization management is being turned off. ";
	
	/** Text to indicate that optimization management is changing the optimization interval. */
	public static final String BASE_OPTIMIZATION_MGMT_CHANGING_OPT_INTERVAL_TEXT = " Optimization management is changing the optimization interval. ";
	
	/** Text to indicate that the optimization timer is going away because it is marked to end. */
	public static final String BASE_OPTIMIZATION_TIMER_GOING_AWAY_DUE_TO_TERM_TEXT = " Optimization timer is going away because it is marked to end. ";

	/** Text to indicate that the optimization timer is active but needs to terminate when possible. */
	public static final String BASE_OPTIMIZATION_TIMER_SHOULD_TERMINATE_TEXT = " Optimization timer is currently active but needs to terminate when possible. ";

	/** Text to indicate that the optimization interval was recalibrated to milliseconds. */
	public static final String BASE_OPTIMIZATION_INTERVAL_RECALIBRATED = " Optimization interval recalibrated to milliseconds. ";

	/** Text to indicate that the optimization interval is in milliseconds. */
	public static final String BASE_OPTIMIZATION_INTERVAL_IN_MILLISECONDS_TEXT = " (Optimization interval is in milliseconds.) ";

	/** Text to indicate that the optimization timer was found and will be replaced by a new one. */
	public static final String BASE_OPTIMIZATION_TIMER_FOUND_TEXT = " Optimization timer found, cancel it and establish a new one. ";
	
	/** Text to indicate that the operating system resource insance has been found. */
	public static final String BASE_OS_RI_FOUND_TEXT = " Operating system resource instance found. ";

	/** Text to indicate that only one member wass foundin an ensemble and so not worth processing. */
	public static final String BASE_ONLY_ONE_MEMBER_TEXT = " Only 1 member, not worth processing. ";

	/** Text to indicate that the OID has been set. */
	public static final String BASE_OID_SET_TEXT = " OID is set. ";

	/** Text to indicate that an outstanding advise request was lost. */
	public static final String BASE_OUT_ADVISE_REQUEST_LOST_TEXT = " Outstanding advise request lost. ";
	
	/** Text to indicate that the operating state was not found. */
	public static final String BASE_OPERATING_STATE_NOT_FOUND_TEXT = " Operating State not found. ";

	/** Text to indicate that the operating state has been set. */
	public static final String BASE_OPERATING_STATE_SET_TEXT = " Operating state set. ";
	
	/** Text to indicate that the advise request was not for OM. */
	public static final String BASE_OM_ADVISE_NOT_FOR_OM_TEXT = " Advise request is not for Optimization Management. ";
	
	/** Text to indicate that Optimization management did not find any operations to perform. */
	public static final String BASE_OM_DID_NOT_FIND_OP_TEXT = " Opitimization management did not find any operations to execute. ";

	/** Text to indicate that task was rejected since a placement plan is in progress. */
	public static final String BASE_OM_TASK_REJECTED_TEXT = " Task was rejected because another placement request was in progress. ";
	
	/** Text to indicate that optimization management will process the IEvent from the Director. */
	public static final String BASE_OM_WILL_PROCESS_EVENT_TEXT = " Optimization management will process Director IEvent. ";

	/** Text to indicate that there is no optimization timer. */
	public static final String BASE_OM_NO_OPTIMIZATION_TIMER_TEXT = " No optimiziation timer was found. ";

	/** Text to indicate that there is no ensemble ID to remove from optimization timer hash table. */
	public static final String BASE_ON_NO_ENSEMBLE_ID_FOR_REMOVE_TEXT = " No ensemble ID found to remove from optimization timer hash table. ";

	/** Text to indicate that there is no ensemble ID found. */
	public static final String BASE_ON_NO_ENSEMBLE_ID_TEXT = " No ensemble ID found ";

	/** Text to indicate that there is no optimization job to run. */
	public static final String BASE_OM_NO_OPTIMIATION_TO_RUN_TEXT = " No optimization job needs to be run. ";

	/** Text to indicate that the server system pool was not found. */
	public static final String BASE_ON_NO_SERVER_SYSTEM_POOL_FOUND_TEXT = " Server System Pool not found. ";

	/** Text to indicate that the optimization timer should be cancelled. */
	public static final String BASE_OM_CANCEL_OPTIMIZATION_TIMER_TEXT = " Cancel optimization timer. ";

	/** Text to indicate that we could not check all server system pools to reestablish possible optimization timers. */
	public static final String BASE_OM_CHECK_ENSEMBLES_EXCEPTION_TEXT = " Could not check all server system pools to reestablish possible optimization timers.";

	/** Text to indicate that an optimization timer already exists. */
	public static final String BASE_OM_TIMER_EXISTS_TEXT = " Optimization timer already exists. ";

	/** Text to indicate that an optimization timer is not required. */
	public static final String BASE_OM_TIMER_NOT_REQUIRED_TEXT = " Optimization timer is not required. ";

	/** Text to indicate that an optimization timer is established. */
	public static final String BASE_OM_TIMER_ESTABLISHED_TEXT = " Optimization timer established. ";

	/** Text to indicate that an optimization timer is being stopped due to shutdown. */
	public static final String BASE_OM_TIMER_STOPPED_ON_CLEANUP_TEXT = " Optimization timer being stopped on LRTM shutdown. ";

	/** Text to indicate that an optimization timer is not found. */
	public static final String BASE_OM_TIMER_DOES_NOT_EXIST_TEXT = " Optimization timer does not exist. ";

	/** Text to indicate an operation has completed */
	public static final String BASE_OPERATION_COMPLETE_OK = " Operation completed successfully for veId: ";
	
	/** Text to indicate that an operation has failed */
	public static final String BASE_OPERATION_FAILED = " Operation failed for veId: ";
	
	/** Text that indicates a property list was returned. */
	public static final String BASE_PROPERTY_LIST_RETURNED_TEXT = " Property list returned. ";
	
	/** Performance information text. */
	public static final String BASE_PERF_INFORMATION_TEXT = " Performance Trace Information "; //$NON-NLS-1$
	
	/** Performance information text underline. */
	public static final String BASE_PERF_INFORMATION_UL_TEXT  = " ----------------------------- "; //$NON-NLS-1$

	/** Evacuation Plan information text. */
	public static final String BASE_EP_INFORMATION_TEXT = " Evacuation Plan History Information "; //$NON-NLS-1$
	
	/** Evacuation Plan  information text underline. */
	public static final String BASE_EP_INFORMATION_UL_TEXT  = " ----------------------------------- "; //$NON-NLS-1$
	
	/** Trace Log information text. */
	public static final String BASE_TRACELOG_INFORMATION_TEXT = " Trace Log "; //$NON-NLS-1$
	
	/** Trace Log information text underline. */
	public static final String BASE_TRACELOG_INFORMATION_UL_TEXT  = " --------- "; //$NON-NLS-1$

	/** Timed hash tables information text. */
	public static final String BASE_TIMED_HASH_TABLES_TEXT = " Timed hash tables "; //$NON-NLS-1$
	
	/** Timed hash tables information text underline. */
	public static final String BASE_TIMED_HASH_TABLES_UL_TEXT  = " ----------------- "; //$NON-NLS-1$

	/** Timed hash table information text. */
	public static final String BASE_TIMED_HASH_TABLE_NUMBER_TEXT = " Timed hash table "; //$NON-NLS-1$
	
	/** log information text 1. */
	public static final String BASE_NAMESPACE_OF_INFORMATION_1_TEXT =  "This log represents traces for name space: "; //$NON-NLS-1$

	/** Error Log information text 1. */
	public static final String BASE_ERRORLOG_INFORMATION_1_TEXT =  "This log represents traces where LRTM issued at log message at Level.SEVERE and Level.WARNING. "; //$NON-NLS-1$
	
	/** Error Log information text 2. */
	public static final String BASE_ERRORLOG_INFORMATION_2_TEXT =  "If WARNING* or SEVERE* show up under level this indicates that the message was issued as a WARNING or SEVERE under a Level.INFO/FINEST/DEBUG."; //$NON-NLS-1$
	
	/** Text to indicate that we are going to verify compliance. */
	public static final String BASE_PERFORM_CHECK_COMPLIANCE_TEXT = " Perform a check compliance for ";
	
	/** Text that indicates the object ID for a provides/services relationship. */
	public static final String BASE_PROVIDES_SERVICES_MC_OID_TEXT = " Provides/Service mc OID: ";
	
	/** Text to display the CPU_RESERVATION value. */
	public static final String BASE_PP_CPU_RESERVATION_TEXT = "PPlatformConfigParameters.CPU_RESERVATION:           "; //$NON-NLS-1$

	/** Text to display the CPU_LIMIT value. */
	public static final String BASE_PP_CPU_LIMIT_TEXT = "PPlatformConfigParameters.CPU_LIMIT:                 "; //$NON-NLS-1$

	/** Text to display the CPU_DESIRED value. */
	public static final String BASE_PP_CPU_DESIRED_TEXT = "PPlatformConfigParameters.CPU_DESIRED:               "; //$NON-NLS-1$
	
	/** Text that indicates service not available. */
	public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_TEXT = " Service was not available. ";
	
	/** Key for Service Not Available */
	public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY = "BASE_PSIC_SERVICE_NOT_AVAILABLE_TEXT";
	
	/** Text that indicates an error executing a command. */
	public static final String BASE_PSIC_SB_EXCEPTION_TEXT = " Error encountered executing a command. ";
	
	/** Key for an error executing a command */
	public static final String BASE_PSIC_SB_EXCEPTION_KEY = "BASE_PSIC_SB_EXCEPTION_TEXT";
	
	/** Text that indicates data model error. */
	public static final String BASE_PSIC_DATA_MODEL_ERROR_TEXT = " Data model error occurred. ";
	
	/** Key for a data model error. */
	public static final String BASE_PSIC_DATA_MODEL_ERROR_KEY = "BASE_PSIC_DATA_MODEL_ERROR_TEXT";

	/** Text that indicates the specified command is not supported.  */
	public static final String BASE_PSIC_UNSUPPORTED_OPERATION_TEXT = " The command executed is not supported. ";
	
	/** Key for Indicates the specified command is not supported. */
	public static final String BASE_PSIC_UNSUPPORTED_OPERATION_KEY = "BASE_PSIC_UNSUPPORTED_OPERATION_TEXT";
	
	/** Text that indicates the command executed could not obtain it's information. */
	public static final String BASE_KSIC_COULD_NOT_OBTAIN_TEXT = " Could not obtain information for the executed command.";
	
	/** Key that indicates the command executed could not obtain it's information. */
	public static final String BASE_KSIC_COULD_NOT_OBTAIN_KEY = "BASE_KSIC_UNSUPPORTED_OPERATION_TEXT";
	
	/** Text that indicates a plcement exception for compute plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CEP_TEXT = " Placement encountered an exception while computing plan.";
	
	/** Key that indicates a placement exception for compute plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CEP_KEY = "BASE_PLACEMENT_EXCEPTION_CEP_TEXT";

	/** Text that indicates a plcement exception for execute plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_EP_TEXT = " Placement encountered an exception when executing plan.";
	
	/** Key that indicates a placement exception for execute plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_EP_KEY = "BASE_PLACEMENT_EXCEPTION_EP_TEXT";
	
	/** Text that indicates a plcement exception for stale operations. */
	public static final String BASE_PLACEMENT_EXCEPTION_SP_TEXT = " Placement encountered an exception because some operations cannot be executed. ";
	
	/** Key that indicates a placement exception for stale operations. */
	public static final String BASE_PLACEMENT_EXCEPTION_SP_KEY = "BASE_PLACEMENT_EXCEPTION_SP_TEXT";
	
	/** Text that indicates a plcement exception for cancel plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CP_TEXT = " Placement encountered an exception when canceling plan. ";
	
	/** Key that indicates a plcement exception for cancel plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CP_KEY = "BASE_PLACEMENT_EXCEPTION_CP_TEXT";
	
	/** Text that indicates a plcement exception for check compliance. */
	public static final String BASE_PLACEMENT_EXCEPTION_CC_TEXT = " Placement encountered an exception while checking for compliance. ";
	
	/** Key that indicates a plcement exception for check compliance. */
	public static final String BASE_PLACEMENT_EXCEPTION_CC_KEY = "BASE_PLACEMENT_EXCEPTION_CC_TEXT";
	
	/** Text that indicates a plcement exception for deleting a system pool. */
	public static final String BASE_PLACEMENT_EXCEPTION_DD_TEXT = " Placement encountered an exception while deleting a System Pool. ";
	
	/** Key that indicates a plcement exception for deleting a system pool. */
	public static final String BASE_PLACEMENT_EXCEPTION_DD_KEY = "BASE_PLACEMENT_EXCEPTION_DD_TEXT";
	
	/** Text that indicates a plcement exception for create VSC deploy plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CDVP_TEXT = " Placement encountered an exception while computing VSC deployment plan. ";
	
	/** Key that indicates a plcement exception for create VSC deploy plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CDVP_KEY = "BASE_PLACEMENT_EXCEPTION_CDVP_TEXT";
	
	/** Text that indicates a plcement exception for create an optimization plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_OPTP_TEXT = " Placement encountered an exception while computing optimization plan. ";
	
	/** Key that indicates a plcement exception for create an optimization plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_OPTP_KEY = "BASE_PLACEMENT_EXCEPTION_OPTP_TEXT";
	
	/** Text that indicates a plcement exception for create a VSC removal plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CRVP_TEXT = " Placement encountered an exception while computing VSC remove plan. ";
	
	/** Key that indicates a plcement exception for create a VSC removal plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CRVP_KEY = "BASE_PLACEMENT_EXCEPTION_CRVP_TEXT";
	
	/** Text that indicates a plcement exception for creating an evacuation plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_EV_TEXT = " Placement encountered an exception while computing an evacuation plan. ";


}
