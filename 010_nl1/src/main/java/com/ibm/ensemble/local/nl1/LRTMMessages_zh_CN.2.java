package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * Looked up by ResourceBundle.getBundle through the base name plus the "_zh_CN" locale suffix, so
 * renaming or moving this class stops it from being found for that locale. Lookups then fall back
 * along the usual candidate chain.
 */
public class LRTMMessages_zh_CN extends ListResourceBundle {

	/**
	 * Every constant's value is exactly its own field name. Callers pass the constant as the key,
	 * so the string, not the field name, is what a lookup matches. These are compile-time
	 * constants and get inlined into calling classes, so changing a value takes effect there only
	 * after those classes are recompiled.
	 */
	public static final String MEM_LIMIT_SIZE_3  = "MEM_LIMIT_SIZE_3";
	public static final String MEM_LIMIT_SIZE_4  = "MEM_LIMIT_SIZE_4";
	public static final String MEM_RES_SIZE_1 = "MEM_RES_SIZE_1";
	public static final String MEM_RES_SIZE_2 = "MEM_RES_SIZE_2";
	public static final String MEM_RES_SIZE_3 = "MEM_RES_SIZE_3";
	public static final String MEM_RES_SIZE_4 = "MEM_RES_SIZE_4";
	
	/**
	 * Keys are matched as exact, case-sensitive strings. Adding spaces or changing case in a value
	 * yields a different key even though the field name is unchanged.
	 */
	public static final String HYP_VER_1 = "HYP_VER_1";
	public static final String HYP_VER_2 = "HYP_VER_2";
	public static final String HYPERVISOR = "HYPERVISOR";

	public static final String PAGE_SIZE = "PAGE_SIZE";
	public static final String MEM_RES = "MEM_RES";
	public static final String MEM_LIM = "MEM_LIM";
	public static final String VS_MPIO = "VS_MPIO";
	public static final String RELOCATION_1 = "RELOCATION_1";
	public static final String RELOCATION_2 = "RELOCATION_2";
	public static final String PAGE_SIZE_1 = "PAGE_SIZE_1";
	public static final String PAGE_SIZE_2 = "PAGE_SIZE_2";
	public static final String PAGE_SIZE_3 = "PAGE_SIZE_3";
	public static final String PAGE_SIZE_4 = "PAGE_SIZE_4";
	public static final String MPIO_ISSUES_1 = "MPIO_ISSUES_1";
	public static final String MPIO_ISSUES_2 = "MPIO_ISSUES_2";

	public static final String TIME = "TIME";
	public static final String JOB_ID = "JOB_ID";
	public static final String ACTION = "ACTION";
	public static final String JOBS_RESERVING_RESOURCES = "JOBS_RESERVING_RESOURCES";
	public static final String RESERVED_RESOURCES = "RESERVED_RESOURCES";
	public static final String RESERVATIONS_1 = "RESERVATIONS_1";
	public static final String RESERVATIONS_2 = "RESERVATIONS_2";
	public static final String RESERVATIONS_3 = "RESERVATIONS_3";
	public static final String RESERVATIONS_TASK_1 = "RESERVATIONS_TASK_1";
	public static final String RESERVATIONS_TASK_2 = "RESERVATIONS_TASK_2";
	public static final String RESERVATIONS_TASK_3 = "RESERVATIONS_TASK_3";
	public static final String RESERVATIONS_TASK_4 = "RESERVATIONS_TASK_4";
	public static final String RESERVATIONS_TASK_5 = "RESERVATIONS_TASK_5";
	public static final String RESERVATIONS_TASK_6 = "RESERVATIONS_TASK_6";
	public static final String RESERVATIONS_TASK_7 = "RESERVATIONS_TASK_7";
	public static final String RESERVATIONS_5 = "RESERVATIONS_5";
	public static final String RESERVATIONS_6 = "RESERVATIONS_6";
	public static final String RESERVATIONS_7 = "RESERVATIONS_7";

	
	public static final String COMP_US = "COMP_US";


	/**
	 * Each key from here on comes in a pair: the plain key and the same name with a "_D" suffix.
	 * Adding or renaming one side without the other leaves the pair uneven.
	 */
	public final static String DIAG_REPORT_PATH = "DIAG_REPORT_PATH";

	public final static String DIAG_REPORT_PATH_D = "DIAG_REPORT_PATH_D";

	public final static String DIAG_REPORT_NUMBER = "DIAG_REPORT_NUMBER";

	public final static String DIAG_REPORT_NUMBER_D = "DIAG_REPORT_NUMBER_D";

	public final static String DIAG_REPORT_LIMIT = "DIAG_REPORT_LIMIT";

	public final static String DIAG_REPORT_LIMIT_D = "DIAG_REPORT_LIMIT_D";

	public final static String DIAG_REPORT_NOFORMAT = "DIAG_REPORT_NOFORMAT";

	public final static String DIAG_REPORT_NOFORMAT_D = "DIAG_REPORT_NOFORMAT_D";

	/**
	 * Same pairing as above. The "_D" suffix is part of the key string itself, so both members of
	 * a pair are independent lookups.
	 */
	public final static String MONITOR_PERF = "MONITOR_PERF";
	public final static String MONITOR_PERF_D = "MONITOR_PERF_D";

	public final static String PERF_SHOW_DATA = "PERF_SHOW_DATA";
	public final static String PERF_SHOW_DATA_D = "PERF_SHOW_DATA_D";

	public final static String PERF_SIZE = "PERF_SIZE";
	public final static String PERF_SIZE_D = "PERF_SIZE_D";

	public final static String PERF_INTERVAL = "PERF_INTERVAL";
	public final static String PERF_INTERVAL_D = "PERF_INTERVAL_D";

	public final static String TRACE_VIEWS = "TRACE_VIEWS";
	public final static String TRACE_VIEWS_D = "TRACE_VIEWS_D";

	public final static String DIAG_TRACE = "DIAG_TRACE";
	public final static String DIAG_TRACE_D = "DIAG_TRACE_D";

	public final static String DB_MONITOR = "DB_MONITOR";
	public final static String DB_MONITOR_D = "DB_MONITOR_D";

	public final static String DB_MONITOR_SIZE = "DB_MONITOR_SIZE";
	public final static String DB_MONITOR_SIZE_D = "DB_MONITOR_SIZE_D";

	public final static String DB_MONITOR_SHOW_DATA = "DB_MONITOR_SHOW_DATA";
	public final static String DB_MONITOR_SHOW_DATA_D = "DB_MONITOR_SHOW_DATA_D";

	public final static String DATA_SYNC_HISTORY_SIZE = "DATA_SYNC_HISTORY_SIZE";
	public final static String DATA_SYNC_HISTORY_SIZE_D = "DATA_SYNC_HISTORY_SIZE_D";

	public final static String DISPATCH_HISTORY_SIZE = "DISPATCH_HISTORY_SIZE";
	public final static String DISPATCH_HISTORY_SIZE_D = "DISPATCH_HISTORY_SIZE_D";

	public final static String LRTM_ERROR_LOG_SIZE = "LRTM_ERROR_LOG_SIZE";
	public final static String LRTM_ERROR_LOG_SIZE_D = "LRTM_ERROR_LOG_SIZE_D";

	public final static String GRTM_ERROR_LOG_SIZE = "GRTM_ERROR_LOG_SIZE";
	public final static String GRTM_ERROR_LOG_SIZE_D = "GRTM_ERROR_LOG_SIZE_D";

	public final static String IM_ERROR_LOG_SIZE = "IM_ERROR_LOG_SIZE";
	public final static String IM_ERROR_LOG_SIZE_D = "IM_ERROR_LOG_SIZE_D";

	public final static String TASK_LOG_SIZE = "TASK_LOG_SIZE";
	public final static String TASK_LOG_SIZE_D = "TASK_LOG_SIZE_D";

	public final static String LRTM_JOB_HISTORY_SIZE = "LRTM_JOB_HISTORY_SIZE";
	public final static String LRTM_JOB_HISTORY_SIZE_D = "LRTM_JOB_HISTORY_SIZE_D";

	public final static String DR_MIN_TIME_ALLOWED = "DR_MIN_TIME_ALLOWED";
	public final static String DR_MIN_TIME_ALLOWED_D = "DR_MIN_TIME_ALLOWED_D";

	public final static String DR_MAX_TIME_ALLOWED = "DR_MAX_TIME_ALLOWED";
	public final static String DR_MAX_TIME_ALLOWED_D = "DR_MAX_TIME_ALLOWED_D";

	public final static String CREATE_DIAG_REP_ASYNCH = "CREATE_DIAG_REP_ASYNCH";
	public final static String CREATE_DIAG_REP_ASYNCH_D = "CREATE_DIAG_REP_ASYNCH_D";

	public final static String CREATE_DIAG_ENABLE_PIVOT_FFDC = "CREATE_DIAG_ENABLE_PIVOT_FFDC";
	public final static String CREATE_DIAG_ENABLE_PIVOT_FFDC_D = "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";

	public final static String PIVOT_FFDC_LOG_LEVEL = "PIVOT_FFDC_LOG_LEVEL";
	public final static String PIVOT_FFDC_LOG_LEVEL_D = "PIVOT_FFDC_LOG_LEVEL_D";

	public final static String PERF_OPTIMIZE = "PERF_OPTIMIZE";
	public final static String PERF_OPTIMIZE_D = "PERF_OPTIMIZE_D";

	public final static String SAVE_DIAG_JOB = "SAVE_DIAG_JOB";
	public final static String SAVE_DIAG_JOB_D = "SAVE_DIAG_JOB_D";

	/**
	 * The numbers belong to the key text only. Declaration order, such as GET_DIAG_HELP0 coming
	 * after GET_DIAG_HELP22, has no effect on lookup.
	 */
	public static final String GET_DIAG_HELP1 = "GET_DIAG_HELP1";
	public static final String GET_DIAG_HELP2 = "GET_DIAG_HELP2";
	public static final String SYNOPSIS = "SYNOPSIS";
	public static final String GET_DIAG_HELP3 = "GET_DIAG_HELP3";
	public static final String GET_DIAG_HELP4 = "GET_DIAG_HELP4";
	public static final String GET_DIAG_HELP5 = "GET_DIAG_HELP5";

	public static final String GET_DIAG_HELP6 = "GET_DIAG_HELP6";
	public static final String GET_DIAG_HELP7 = "GET_DIAG_HELP7";
	public static final String GET_DIAG_HELP8 = "GET_DIAG_HELP8";
	public static final String GET_DIAG_HELP9 = "GET_DIAG_HELP9";
	/**
	 * No space before the "=" here, which is only formatting. The key is still exactly
	 * "GET_DIAG_HELP10".
	 */
	public static final String GET_DIAG_HELP10= "GET_DIAG_HELP10";
	
	public static final String GET_DIAG_HELP11 = "GET_DIAG_HELP11";
	public static final String GET_DIAG_HELP12 = "GET_DIAG_HELP12";
	public static final String GET_DIAG_HELP13 = "GET_DIAG_HELP13";
	public static final String GET_DIAG_HELP14 = "GET_DIAG_HELP14";
	public static final String GET_DIAG_HELP15 = "GET_DIAG_HELP15";

	public static final String GET_DIAG_HELP16 = "GET_DIAG_HELP16";
	public static final String GET_DIAG_HELP17 = "GET_DIAG_HELP17";
	public static final String GET_DIAG_HELP18 = "GET_DIAG_HELP18";
	public static final String GET_DIAG_HELP19 = "GET_DIAG_HELP19";
	public static final String GET_DIAG_HELP20 = "GET_DIAG_HELP20";

	public static final String GET_DIAG_HELP21 = "GET_DIAG_HELP21";
	public static final String GET_DIAG_HELP22 = "GET_DIAG_HELP22";
	public static final String GET_DIAG_HELP0 = "GET_DIAG_HELP0";

	/**
	 * Numbered the same way as the GET_DIAG_HELP keys. Any ordering of these texts is left to
	 * whatever code requests them by number.
	 */
	public static final String SET_PROP_HELP1 = "SET_PROP_HELP1";
	public static final String SET_PROP_HELP2 = "SET_PROP_HELP2";
	public static final String SET_PROP_HELP3 = "SET_PROP_HELP3";

	public static final String SET_PROP_HELP4 = "SET_PROP_HELP4";
	public static final String SET_PROP_HELP5 = "SET_PROP_HELP5";
	public static final String SET_PROP_HELP6 = "SET_PROP_HELP6";
	public static final String SET_PROP_HELP7 = "SET_PROP_HELP7";

	public static final String SET_DIAG_DEFAULT_HELP1 = "SET_DIAG_DEFAULT_HELP1";
	public static final String SET_DIAG_DEFAULT_HELP2 = "SET_DIAG_DEFAULT_HELP2";
	public static final String SET_DIAG_DEFAULT_HELP3 = "SET_DIAG_DEFAULT_HELP3";
	public static final String SET_DIAG_DEFAULT_HELP4 = "SET_DIAG_DEFAULT_HELP4";

	public static final String EXIT_STATUS  = "EXIT_STATUS";
	public static final String EXIT_STATUS_D  = "EXIT_STATUS_D";

	/**
	 * The number in each key name is part of the key string. This class attaches no meaning to it
	 * and does no arithmetic on it.
	 */
	public static final String RETURN_CODE_0 = "RETURN_CODE_0";
	public static final String RETURN_CODE_1 = "RETURN_CODE_1";
	public static final String RETURN_CODE_27 = "RETURN_CODE_27";
	public static final String RETURN_CODE_125 = "RETURN_CODE_125";

	
	// cli messages
	public static final String CLI_ERROR = "CLI_ERROR";
	/**
	 * CLI_JOB_NOT_FOUND_ERROR and CLI_JOB_NOT_FOUND_ERROR_2 are separate keys. The "_2" variant is
	 * not derived from the first.
	 */
	public static final String CLI_JOB_NOT_FOUND_ERROR = "CLI_JOB_NOT_FOUND_ERROR";

	public static final String CLI_JOB_NOT_FOUND_ERROR_2 = "CLI_JOB_NOT_FOUND_ERROR_2";
	public static final String CLI_JOB_DETERMINATION_ERROR = "CLI_JOB_DETERMINATION_ERROR";

	public static final String CLI_NO_ACTIVE_JOBS = "CLI_NO_ACTIVE_JOBS";
	public static final String CLI_NO_HISTORY_JOBS = "CLI_NO_HISTORY_JOBS";
	public static final String CLI_NO_LRTM_MESSAGES = "CLI_NO_LRTM_MESSAGES";
	public static final String CLI_NO_DIRECTOR_MESSAGES = "CLI_NO_DIRECTOR_MESSAGES";
	public static final String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR = "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
	public static final String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED = "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";
	
	
	//OPT
	public static final String OPT_BEGIN_PLAN_EXECUTION	= "OPT_BEGIN_PLAN_EXECUTION";
	public static final String OPT_END_PLAN_EXECUTION_SUCCESS	= "OPT_END_PLAN_EXECUTION_SUCCESS";
	public static final String OPT_END_PLAN_EXECUTION_FAILURE	= "OPT_END_PLAN_EXECUTION_FAILURE";
	public static final String OPT_PLAN_EXECUTION	= "OPT_PLAN_EXECUTION";
	
	public static final String OPT_COMPUTE_COMPLETE	= "OPT_COMPUTE_COMPLETE";
	public static final String OPT_COMPUTE_COMPLETE_IPE	= "OPT_COMPUTE_COMPLETE_IPE";
	public static final String OPT_COMPUTE_COMPLETE_SUCCESS_JOB	= "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
	public static final String OPT_COMPUTE_COMPLETE_FAILURE_JOB	= "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
	
	public static final String OPT_ADVISE_REQUESTED	= "OPT_ADVISE_REQUESTED";

	public static final String VS_CREATED_HOST_NOT_IN_SSP	= "VS_CREATED_HOST_NOT_IN_SSP";
	
	public static final String ENTER_MAINT_MODE_EXCEPTION	= "ENTER_MAINT_MODE_EXCEPTION";
	
	
	public static final String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION	= "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION";
	public static final String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION	= "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION";
	public static final String RELOCATION_EXCEPTION = "RELOCATION_EXCEPTION";
	
	public static final String RELOCATION_HOST_EXCEPTION	= "RELOCATION_HOST_EXCEPTION";
	public static final String RELOCATION_VS_EXCEPTION	= "RELOCATION_VS_EXCEPTION";
	
	
	public static final String DEPLOY_EXCEPTION	= "DEPLOY_EXCEPTION";
	
	
	
	public static final String LMB_SIZE_EXCEPTION ="LMB_SIZE_EXCEPTION";
    
	/**
	 * Key text is kept exactly as spelled here. Altering the spelling in the value changes which
	 * entry is looked up.
	 */
	public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 ="HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1";
       
	public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 ="HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";

	
	/**
	 * Same rule as above: the value must stay character-for-character identical to the key used
	 * for lookup.
	 */
	public static final String THRESOLD_LIMIT_1 ="THRESOLD_LIMIT_1";
	public static final String THRESOLD_LIMIT_2 ="THRESOLD_LIMIT_2";
	public static final String THRESOLD_LIMIT_3 ="THRESOLD_LIMIT_3";
	public static final String THRESOLD_LIMIT_4 ="THRESOLD_LIMIT_4";
	public static final String THRESOLD_LIMIT_5 ="THRESOLD_LIMIT_5";
	public static final String THRESOLD_LIMIT_6 ="THRESOLD_LIMIT_6";
	
	
	
	/**
	 * Paired with a "_D" key like the earlier groups. Both must be present for the pair to resolve
	 * as a whole.
	 */
	public static final String RESOURCE_RESERVE_TO = "RESOURCE_RESERVE_TO";
	public static final String RESOURCE_RESERVE_TO_D = "RESOURCE_RESERVE_TO_D";

	             
	public static final String LRTM_JOB_DELETE_TIME = "LRTM_JOB_DELETE_TIME";
	public static final String LRTM_JOB_DELETE_TIME_D = "LRTM_JOB_DELETE_TIME_D";
	public static final String LRTM_JOB_INTERVAL_TIME  = "LRTM_JOB_INTERVAL_TIME";
	public static final String LRTM_JOB_INTERVAL_TIME_D = "LRTM_JOB_INTERVAL_TIME_D";
	public static final String METRIC_INTERVAL = "METRIC_INTERVAL";
	public static final String METRIC_INTERVAL_D = "METRIC_INTERVAL_D";
	
	
	
	public static final String METRIC_IDLE_DURATION = "METRIC_IDLE_DURATION";
	public static final String METRIC_IDLE_DURATION_D = "METRIC_IDLE_DURATION_D";
	
	
	
	 
	/**
	 * Key values carry no unit. Any unit for intervals or times belongs to the message text or the
	 * caller, not to this constant.
	 */
	public static final String RELOCATION_TIME_OUT_INTERVAL = "RELOCATION_TIME_OUT_INTERVAL";
	 
	public static final String RELOCATION_TIME_OUT_INTERVAL_D = "RELOCATION_TIME_OUT_INTERVAL_D";
	  
	public static final String DEPLOYS_RELOCATION_ALLOWED = "DEPLOYS_RELOCATION_ALLOWED";
	 
	public static final String DEPLOYS_RELOCATION_ALLOWED_D = "DEPLOYS_RELOCATION_ALLOWED_D";
	
	public static final String LRTM_DIAG_ENSEMBLE = "LRTM_DIAG_ENSEMBLE";
	
	public static final String LRTM_DIAG_ENSEMBLE_D  = "LRTM_DIAG_ENSEMBLE_D";
	
	/**
	 * Unlike the neighbouring keys, this one is declared without a "_D" partner.
	 */
	public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK  = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";

}
