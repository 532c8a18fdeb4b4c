package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * Korean resource bundle for LRTM messages; the constants below are its message keys.
 */

public class LRTMMessages_ko extends ListResourceBundle {

	/**
	 * Every field here is a String literal compile-time constant, so classes that reference these
	 * fields copy the value in when they are compiled. Changing a value only reaches them after
	 * they are recompiled. The literal pieces of this string are joined at compile time into one
	 * constant.
	 */
	public static final String COPYRIGHT = "Licensed Materials - Property of ExampleCo " +
			"(C) COPYRIGHT 2009, 2012 All Rights Reserved." +
			" US Government Users restricted Rights - Use, Duplication or Disclosure " +
			"restricted by GSA ADP Schedule Contract with ExampleCo.";
	
	/**
	 * The "_ko" suffix is how ResourceBundle.getBundle picks this class for the Korean locale from
	 * the base name. This string has to stay equal to the real package plus class name if either
	 * is renamed.
	 */
	public static final String CLASS_NAME = "com.ibm.ensemble.local.nl1.LRTMMessages_ko";
	
	/**
	 * From here on, each constant's value is spelled exactly like its name. That keeps every key
	 * unique, because Java field names in one class cannot repeat. Keep that pattern when adding a
	 * key, or two constants could end up pointing at the same entry.
	 */
	public static final String ADVICE_ELMENT_ID = "ADVICE_ELMENT_ID";
	public static final String ADVICE_ELMENT_PEIDS = "ADVICE_ELMENT_PEIDS";
	public static final String ADVICE_ELMENT_RIGOR = "ADVICE_ELMENT_RIGOR";
	public static final String ADVICE_ELMENT_TYPE = "ADVICE_ELMENT_TYPE";
	public static final String ADVICE_ELMENT_VEIDS = "ADVICE_ELMENT_VEIDS";
	
	public static final String AM_ADVICE_BUILT = "AM_ADVICE_BUILT";
	
	public static final String COMPLETED_FAILED = "COMPLETED_FAILED";
	public static final String COMPLETED_OK = "COMPLETED_OK";
	public static final String COMPLETED_SOFT_FAILED = "COMPLETED_SOFT_FAILED";
	public static final String COULD_NOT_FIND_LRTM_JOB_TEXT = "COULD_NOT_FIND_LRTM_JOB_TEXT";
	public static final String DP_PROCESSING_HAS_COMPLETED = "DP_PROCESSING_HAS_COMPLETED";
	public static final String DP_PROCESSING_HAS_NOT_COMPLETED = "DP_PROCESSING_HAS_NOT_COMPLETED";
	
	public static final String EM_PROCESSING_HAS_COMPLETED = "EM_PROCESSING_HAS_COMPLETED";
	public static final String EM_PROCESSING_HAS_NOT_COMPLETED = "EM_PROCESSING_HAS_NOT_COMPLETED";
	
	public static final String EX_PROCESSING_HAS_COMPLETED = "EX_PROCESSING_HAS_COMPLETED";
	public static final String EX_PROCESSING_HAS_NOT_COMPLETED = "EX_PROCESSING_HAS_NOT_COMPLETED";
	
	public static final String OPT_PROCESSING_HAS_COMPLETED = "OPT_PROCESSING_HAS_COMPLETED";
	public static final String OPT_PROCESSING_HAS_NOT_COMPLETED = "OPT_PROCESSING_HAS_NOT_COMPLETED";
	
	/**
	 * This is a separate key with its own entry, not a modifier of OPT_PROCESSING_HAS_COMPLETED.
	 * Looking up one never falls back to the other.
	 */
	public static final String OPT_PROCESSING_HAS_COMPLETED_NO_PLAN = "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN";
	public static final String OPT_PROCESSING_CURRENTLY_ACTIVE = "OPT_PROCESSING_CURRENTLY_ACTIVE";
	public static final String OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME = "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";
	
	public static final String ENCOUNTERED_FAILURE_TEXT = "ENCOUNTERED_FAILURE_TEXT";
	public static final String ENQUEUED = "ENQUEUED";
	public static final String EXCEPTION_ENCOUNTERED = "EXCEPTION_ENCOUNTERED";
	public static final String EXECUTING = "EXECUTING";
	public static final String INITIALIZED = "INITIALIZED";
	public static final String INITIATED_SOME_RECOVERY_TEXT = "INITIATED_SOME_RECOVERY_TEXT";
	public static final String INTERRUPTED = "INTERRUPTED";
	public static final String JOB_AT_PLACE_PLAN_RESULT_TEXT = "JOB_AT_PLACE_PLAN_RESULT_TEXT";
	public static final String JOB_AT_PRE_PLACEMENT_TEXT = "JOB_AT_PRE_PLACEMENT_TEXT";
	public static final String JOB_STILL_HAS_VS = "JOB_STILL_HAS_VS";
	public static final String PROCESSING_HAS_COMPLETED = "PROCESSING_HAS_COMPLETED";
	public static final String PROCESSING_HAS_NOT_COMPLETED = "PROCESSING_HAS_NOT_COMPLETED";
	public static final String REJECTED = "REJECTED";
	
	public static final String RL_PROCESSING_HAS_COMPLETED = "RL_PROCESSING_HAS_COMPLETED";
	public static final String RL_PROCESSING_HAS_NOT_COMPLETED = "RL_PROCESSING_HAS_NOT_COMPLETED";
	
	public static final String RM_PROCESSING_HAS_COMPLETED = "RM_PROCESSING_HAS_COMPLETED";
	public static final String RM_PROCESSING_HAS_NOT_COMPLETED = "RM_PROCESSING_HAS_NOT_COMPLETED";
	public static final String STATUS = "STATUS";
	/**
	 * "EVACUTING" is part of the key string as written. Renaming the constant's value changes
	 * which entry it finds.
	 */
	public static final String STILL_EVACUTING_TEXT = "STILL_EVACUTING_TEXT";
	public static final String STILL_OUTSTANDING_ADVISE_TEXT = "STILL_OUTSTANDING_ADVISE_TEXT";
	public static final String ADVISE_PROCESS_BEGIN_TEXT = "ADVISE_PROCESS_BEGIN_TEXT";
	public static final String ADVISE_PROCESS_APPROVAL_TEXT = "ADVISE_PROCESS_APPROVAL_TEXT";
	public static final String ADVISE_PROCESS_REJECTION_TEXT = "ADVISE_PROCESS_REJECTION_TEXT";
	public static final String ADVISE_PROCESS_TIMED_OUT_TEXT = "ADVISE_PROCESS_TIMED_OUT_TEXT";
	
	public static final String UDP_PROCESSING_HAS_COMPLETED = "UDP_PROCESSING_HAS_COMPLETED";
	public static final String UDP_PROCESSING_HAS_NOT_COMPLETED = "UDP_PROCESSING_HAS_NOT_COMPLETED";
	public static final String UNKNOWN = "UNKNOWN";
	public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
	
	public static final String PLACEMENT_ERROR = "PLACEMENT_ERROR";
	public static final String PLACEMENT_OPERATION = "PLACEMENT_OPERATION";
	public static final String PLACEMENT_STATUS = "PLACEMENT_STATUS";
	public static final String PLACEMENT_EXPLANATION1 = "PLACEMENT_EXPLANATION1";
	public static final String PLACEMENT_EXPLANATION2 = "PLACEMENT_EXPLANATION2";
	
	public static final String TASK_REJECTED = "TASK_REJECTED";
	public static final String TASK_REJECTED2 = "TASK_REJECTED2";
	public static final String TASK_REJECTED_SOLUTION = "TASK_REJECTED_SOLUTION";
	
	public static final String JOB_MESSAGE_RELOCATION = "JOB_MESSAGE_RELOCATION";
	public static final String JOB_MESSAGE_REMOVE_HOST = "JOB_MESSAGE_REMOVE_HOST";
	public static final String JOB_MESSAGE_ENTER_MAINTENANCE_MODE = "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
	public static final String JOB_MESSAGE_RECOVERY = "JOB_MESSAGE_RECOVERY";
	public static final String UNABLE_TO_RELOCATE = "UNABLE_TO_RELOCATE";
	public static final String UNABLE_TO_RECOVER = "UNABLE_TO_RECOVER";
	public static final String SUCCESSFULLY_RECOVER = "SUCCESSFULLY_RECOVER";
	public static final String NOT_ENOUGH_RESOURCES = "NOT_ENOUGH_RESOURCES";
	public static final String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
	
	public static final String RECOVERY_DESC_CHOOSER_TEXT = "RECOVERY_DESC_CHOOSER_TEXT";
	public static final String RELOCATION_DESC_CHOOSER_TEXT = "RELOCATION_DESC_CHOOSER_TEXT";
	public static final String OPTIMIZATION_DESC_CHOOSER_TEXT = "OPTIMIZATION_DESC_CHOOSER_TEXT";
	
	public static final String AM_MANAGEMENT = "AM_MANAGEMENT";
	public static final String OM_MANAGEMENT = "OM_MANAGEMENT";
	
	public static final String IPE_INTRO_1 = "IPE_INTRO_1";
	public static final String IPE_INTRO_2 = "IPE_INTRO_2";
	public static final String EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION = "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
	public static final String RECOMMENDATION = "RECOMMENDATION";
	public static final String MINIMUM_REQUIRED_HOSTS = "MINIMUM_REQUIRED_HOSTS";
	public static final String MINIMUM_REQUIRED_HOSTS_FOR_HA = "MINIMUM_REQUIRED_HOSTS_FOR_HA";
	public static final String HOSTS_WITH_AVAILABLE_RESOURCES = "HOSTS_WITH_AVAILABLE_RESOURCES";
	public static final String HOST_NAME = "HOST_NAME";
	public static final String AVAILABLE_MEMORY_IN_MB = "AVAILABLE_MEMORY_IN_MB";
	public static final String AVAILABLE_CPU_FREQUENCY_IN_MHZ = "AVAILABLE_CPU_FREQUENCY_IN_MHZ";
	public static final String AVAILABLE_PHYSICAL_CPU = "AVAILABLE_PHYSICAL_CPU";
	public static final String VIRTUAL_SERVER_VIOLATION = "VIRTUAL_SERVER_VIOLATION";
	public static final String POSSIBLE_SOLUTION = "POSSIBLE_SOLUTION";
	public static final String VIRTUAL_SERVER_NAME = "VIRTUAL_SERVER_NAME";
	public static final String REQUIRED_MEMORY_IN_MB = "REQUIRED_MEMORY_IN_MB";
	public static final String REQUIRED_CPU_FREQUENCY_IN_MHZ = "REQUIRED_CPU_FREQUENCY_IN_MHZ";
	public static final String REQUIRED_PHYSICAL_CPU = "REQUIRED_PHYSICAL_CPU";
	public static final String MODIFIED_HOST_RESOURCES = "MODIFIED_HOST_RESOURCES";
	public static final String NO_MODIFIED_HOST_RESOURCES = "NO_MODIFIED_HOST_RESOURCES";
	public static final String NEW_HOST_RESOURCES = "NEW_HOST_RESOURCES";
	public static final String NO_NEW_HOST_RESOURCES = "NO_NEW_HOST_RESOURCES";
	public static final String MEMORY_IN_MB = "MEMORY_IN_MB";
	public static final String CPU_FREQUENCY_IN_MHZ = "CPU_FREQUENCY_IN_MHZ";
	public static final String CPU_FREQUENCY_IN_MHZ_PER_CORE = "CPU_FREQUENCY_IN_MHZ_PER_CORE";
	public static final String NUMBER_OF_CPU_CORES = "NUMBER_OF_CPU_CORES";
	public static final String NEW_HOST_LIKE_HOST_NAME = "NEW_HOST_LIKE_HOST_NAME";
	public static final String JOB_PUT_IN_PENDING_STATE = "JOB_PUT_IN_PENDING_STATE";
	public static final String MODIFIED_HOST_RESOURCES_IN_DETAILS = "MODIFIED_HOST_RESOURCES_IN_DETAILS";
	public static final String ADDITIONAL_HOSTS = "ADDITIONAL_HOSTS";
	
	public static final String OPERATION_NAME = "OPERATION_NAME";
	public static final String PROPERTY_NAME = "PROPERTY_NAME";
	public static final String PROPERTY_VALUE = "PROPERTY_VALUE";
	/**
	 * The spacing before "=" has no effect on the value. The key is still exactly "NO_HOST_FOUND".
	 */
	public static final String NO_HOST_FOUND= "NO_HOST_FOUND";
	public static final String NO_VS_FOUND= "NO_VS_FOUND";
	public static final String LOCATION_GROUP= "LOCATION_GROUP";
	
	public static final String HOST_OID= "HOST_OID"; 
	/**
	 * HOST_OID and HOST_OID_WITH_COLON are independent keys. Editing the entry for one does not
	 * change the other.
	 */
	public static final String HOST_OID_WITH_COLON= "HOST_OID_WITH_COLON"; 
	public static final String HOST_OID_LIST= "HOST_OID_LIST"; 
	public static final String VS_OID_SHORT= "VS_OID_SHORT"; 
	public static final String VS_OID_SHORT_WITH_COLON= "VS_OID_SHORT_WITH_COLON"; 
	public static final String VS_OID= "VS_OID"; 
	public static final String HOST_UNAVAILABLE_TO_USE= "HOST_UNAVAILABLE_TO_USE"; 
	public static final String COMPLIANCE_ISSUE="COMPLIANCE_ISSUE"; 
	
	/**
	 * ResourceBundle does no prefix or pattern matching, so each numbered key needs its own
	 * constant and its own entry. Adding a fourth solution means adding LMB_SIZE_ERROR_SOLUTION_4
	 * both here and wherever the entries are defined.
	 */
	public static final String LMB_SIZE_ERROR_SOLUTION_1="LMB_SIZE_ERROR_SOLUTION_1";
	public static final String LMB_SIZE_ERROR_SOLUTION_2="LMB_SIZE_ERROR_SOLUTION_2";
	public static final String LMB_SIZE_ERROR_SOLUTION_3="LMB_SIZE_ERROR_SOLUTION_3";
	
	public static final String NPIV_ERROR_SOLUTION_1="NPIV_ERROR_SOLUTION_1";
	/**
	 * This is a key distinct from NPIV_ERROR_SOLUTION_1 even though the two sit side by side in
	 * the numbered series. Each one is looked up on its own.
	 */
	public static final String NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1="NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
	public static final String NPIV_ERROR_SOLUTION_2="NPIV_ERROR_SOLUTION_2";
	public static final String NPIV_ERROR_SOLUTION_3="NPIV_ERROR_SOLUTION_3";
	public static final String NPIV_ERROR_SOLUTION_4="NPIV_ERROR_SOLUTION_4";
	public static final String NPIV_ERROR_SOLUTION_5="NPIV_ERROR_SOLUTION_5";
	
	public static final String MPIO_ERROR_SOLUTION_1="MPIO_ERROR_SOLUTION_1";
	public static final String MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1="MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
	public static final String MPIO_ERROR_SOLUTION_2="MPIO_ERROR_SOLUTION_2";
	public static final String MPIO_ERROR_SOLUTION_3="MPIO_ERROR_SOLUTION_3";
	public static final String MPIO_ERROR_SOLUTION_4="MPIO_ERROR_SOLUTION_4";
	
	/**
	 * The numeric suffixes are part of the key text only. Nothing in this class ties them to a
	 * count or an order, so any ordering comes from the code that asks for them.
	 */
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_1="MAINTENANCE_MODE_2_HOST_AM_ON_1";
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_2="MAINTENANCE_MODE_2_HOST_AM_ON_2";
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_3="MAINTENANCE_MODE_2_HOST_AM_ON_3";
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_4="MAINTENANCE_MODE_2_HOST_AM_ON_4";
	public static final String MAINTENANCE_MODE_ERROR_SOL_1="MAINTENANCE_MODE_ERROR_SOL_1";
	public static final String MAINTENANCE_MODE_ERROR_SOL_2="MAINTENANCE_MODE_ERROR_SOL_2";
	public static final String MAINTENANCE_MODE_ERROR_SOL_3="MAINTENANCE_MODE_ERROR_SOL_3";
	public static final String MAINTENANCE_MODE_RESILIENCY_SOL_1="MAINTENANCE_MODE_RESILIENCY_SOL_1";
	public static final String MAINTENANCE_MODE_RESILIENCY_SOL_2="MAINTENANCE_MODE_RESILIENCY_SOL_2";
	public static final String MAINTENANCE_MODE_RESILIENCY_SOL_3="MAINTENANCE_MODE_RESILIENCY_SOL_3";
	
	public static final String PINNED_VS_ERROR_SOL_1="PINNED_VS_ERROR_SOL_1";
	public static final String PINNED_VS_ERROR_SOL_2="PINNED_VS_ERROR_SOL_2";
	public static final String PINNED_VS_ERROR_SOL_3="PINNED_VS_ERROR_SOL_3"; 
	
	public static final String SUSPENDED_VS_ERROR_SOL_1="SUSPENDED_VS_ERROR_SOL_1";
	
	public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1="MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1";
	public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2="MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2"; 
	public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3="MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3";
	public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_1="MAX_RR_CAPABLE_LPARS_ERROR_SOL_1";
	public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_2="MAX_RR_CAPABLE_LPARS_ERROR_SOL_2"; 
	public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_3="MAX_RR_CAPABLE_LPARS_ERROR_SOL_3";
	
	public static final String HOST_NAME1="HOST_NAME1";
	public static final String UNAVAILABLE_HOST_NAME1="UNAVAILABLE_HOST_NAME1";
	public static final String VIRTUAL_SERVER="VIRTUAL_SERVER";
	public static final String HOST="HOST";
	public static final String EMPTY_PLAN_DETAILS1="EMPTY_PLAN_DETAILS1";
	public static final String EMPTY_PLAN_DETAILS2="EMPTY_PLAN_DETAILS2";	
	public static final String CHECK_FFDC_LOG="CHECK_FFDC_LOG";
	public static final String COMPAT_ISSUE="COMPAT_ISSUE";	
	public static final String MEM_LIMIT_SIZE_1="MEM_LIMIT_SIZE_1";
	public static final String MEM_LIMIT_SIZE_2="MEM_LIMIT_SIZE_2";
	
}
