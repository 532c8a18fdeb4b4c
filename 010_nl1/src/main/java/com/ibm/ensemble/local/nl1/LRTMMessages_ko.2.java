package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * Korean-locale variant of the LRTMMessages bundle. ResourceBundle.getBundle picks this class by
 * its "_ko" suffix when the requested locale is Korean, so renaming the class or moving the
 * package stops it from being found.
 */
public class LRTMMessages_ko extends ListResourceBundle {
	/**
	 * Each field holds its own name as its value and serves as a lookup key. Lookups match the
	 * string value, not the field name, and the match is exact and case-sensitive. These are
	 * compile-time constants, so other classes get the literal copied in when they compile.
	 * Changing a value means recompiling every class that reads it.
	 */
	public final static String MEM_LIMIT_SIZE_3     = "MEM_LIMIT_SIZE_3";
	public final static String MEM_LIMIT_SIZE_4     = "MEM_LIMIT_SIZE_4";

	public final static String MEM_RES_SIZE_1		= "MEM_RES_SIZE_1";
	public final static String MEM_RES_SIZE_2		= "MEM_RES_SIZE_2";
	public final static String MEM_RES_SIZE_3		= "MEM_RES_SIZE_3";
	public final static String MEM_RES_SIZE_4		= "MEM_RES_SIZE_4";
	
	public final static String HYP_VER_1			= "HYP_VER_1";
	public final static String HYP_VER_2			= "HYP_VER_2";
	
	public final static String HYPERVISOR       	= "HYPERVISOR";
	public final static String PAGE_SIZE        	= "PAGE_SIZE";
	public final static String MEM_RES         		= "MEM_RES";
	public final static String MEM_LIM         		= "MEM_LIM";
	public final static String VS_MPIO          	= "VS_MPIO";
	public final static String RELOCATION_1    		= "RELOCATION_1";
	public final static String RELOCATION_2    		= "RELOCATION_2";
	
	/**
	 * PAGE_SIZE and PAGE_SIZE_1 are separate keys. Lookup does no prefix matching, so a numbered
	 * key never falls back to its unnumbered form.
	 */
	public final static String PAGE_SIZE_1			= "PAGE_SIZE_1";
	public final static String PAGE_SIZE_2			= "PAGE_SIZE_2";
	public final static String PAGE_SIZE_3			= "PAGE_SIZE_3";
	public final static String PAGE_SIZE_4			= "PAGE_SIZE_4";
	
	public final static String MPIO_ISSUES_1		= "MPIO_ISSUES_1";
	public final static String MPIO_ISSUES_2		= "MPIO_ISSUES_2";
	
	public final static String TIME 				= "TIME";
	public final static String JOB_ID 				= "JOB_ID";
	public final static String ACTION 				= "ACTION";
	
	/**
	 * No RESERVATIONS_4 key is declared here. A key built from a counter, such as "RESERVATIONS_"
	 * + 4, would find no entry in this class.
	 */
	public final static String JOBS_RESERVING_RESOURCES = "JOBS_RESERVING_RESOURCES";
	public final static String RESERVED_RESOURCES   = "RESERVED_RESOURCES";
	public final static String RESERVATIONS_1   = "RESERVATIONS_1";
	public final static String RESERVATIONS_2   = "RESERVATIONS_2";
	public final static String RESERVATIONS_3   = "RESERVATIONS_3";
	public final static String RESERVATIONS_TASK_1   = "RESERVATIONS_TASK_1";
	public final static String RESERVATIONS_TASK_2   = "RESERVATIONS_TASK_2";
	public final static String RESERVATIONS_TASK_3   = "RESERVATIONS_TASK_3";
	public final static String RESERVATIONS_TASK_4   = "RESERVATIONS_TASK_4";
	public final static String RESERVATIONS_TASK_5   = "RESERVATIONS_TASK_5";
	public final static String RESERVATIONS_TASK_6   = "RESERVATIONS_TASK_6";
	public final static String RESERVATIONS_TASK_7   = "RESERVATIONS_TASK_7";
	public final static String RESERVATIONS_5   = "RESERVATIONS_5";
	public final static String RESERVATIONS_6   = "RESERVATIONS_6";
	public final static String RESERVATIONS_7   = "RESERVATIONS_7";
	
	public final static String COMP_US				= "COMP_US";

	/**
	 * Most settings below come as a pair: a plain key and a key with "_D" appended. Adding or
	 * renaming one side of a pair leaves the other unchanged, so both strings have to be kept in
	 * step by hand.
	 */
	public final static String DIAG_REPORT_PATH            	= "DIAG_REPORT_PATH";
	public final static String DIAG_REPORT_PATH_D			= "DIAG_REPORT_PATH_D";
	public final static String DIAG_REPORT_NUMBER          	= "DIAG_REPORT_NUMBER";
	public final static String DIAG_REPORT_NUMBER_D			= "DIAG_REPORT_NUMBER_D";
	public final static String DIAG_REPORT_LIMIT           	= "DIAG_REPORT_LIMIT";
	public final static String DIAG_REPORT_LIMIT_D			= "DIAG_REPORT_LIMIT_D";
	public final static String DIAG_REPORT_NOFORMAT        	= "DIAG_REPORT_NOFORMAT";
	public final static String DIAG_REPORT_NOFORMAT_D		= "DIAG_REPORT_NOFORMAT_D";
	
	public final static String MONITOR_PERF                 = "MONITOR_PERF";
	public final static String MONITOR_PERF_D				= "MONITOR_PERF_D";
	public final static String PERF_SHOW_DATA               = "PERF_SHOW_DATA";
	public final static String PERF_SHOW_DATA_D				= "PERF_SHOW_DATA_D";
	public final static String PERF_SIZE                    = "PERF_SIZE";
	public final static String PERF_SIZE_D					= "PERF_SIZE_D";
	public final static String PERF_INTERVAL                = "PERF_INTERVAL";
	public final static String PERF_INTERVAL_D				= "PERF_INTERVAL_D";
	public final static String TRACE_VIEWS              	= "TRACE_VIEWS";
	public final static String TRACE_VIEWS_D				= "TRACE_VIEWS_D";
	public final static String DIAG_TRACE     	            = "DIAG_TRACE";
	public final static String DIAG_TRACE_D					= "DIAG_TRACE_D";
	public final static String DB_MONITOR                   = "DB_MONITOR";
	public final static String DB_MONITOR_D					= "DB_MONITOR_D";
	public final static String DB_MONITOR_SIZE              = "DB_MONITOR_SIZE";
	public final static String DB_MONITOR_SIZE_D			= "DB_MONITOR_SIZE_D";
	public final static String DB_MONITOR_SHOW_DATA         = "DB_MONITOR_SHOW_DATA";
	public final static String DB_MONITOR_SHOW_DATA_D		= "DB_MONITOR_SHOW_DATA_D";
	public final static String DATA_SYNC_HISTORY_SIZE       = "DATA_SYNC_HISTORY_SIZE";
	public final static String DATA_SYNC_HISTORY_SIZE_D		= "DATA_SYNC_HISTORY_SIZE_D";
	public final static String DISPATCH_HISTORY_SIZE        = "DISPATCH_HISTORY_SIZE";
	public final static String DISPATCH_HISTORY_SIZE_D		= "DISPATCH_HISTORY_SIZE_D";
	public final static String LRTM_ERROR_LOG_SIZE          = "LRTM_ERROR_LOG_SIZE";
	public final static String LRTM_ERROR_LOG_SIZE_D		= "LRTM_ERROR_LOG_SIZE_D";
	public final static String GRTM_ERROR_LOG_SIZE          = "GRTM_ERROR_LOG_SIZE";
	public final static String GRTM_ERROR_LOG_SIZE_D		= "GRTM_ERROR_LOG_SIZE_D";
	public final static String IM_ERROR_LOG_SIZE            = "IM_ERROR_LOG_SIZE";
	public final static String IM_ERROR_LOG_SIZE_D 			= "IM_ERROR_LOG_SIZE_D";
	public final static String TASK_LOG_SIZE	          	= "TASK_LOG_SIZE";
	public final static String TASK_LOG_SIZE_D				= "TASK_LOG_SIZE_D";
	public final static String LRTM_JOB_HISTORY_SIZE        = "LRTM_JOB_HISTORY_SIZE";
	public final static String LRTM_JOB_HISTORY_SIZE_D		= "LRTM_JOB_HISTORY_SIZE_D";
	public final static String DR_MIN_TIME_ALLOWED       	= "DR_MIN_TIME_ALLOWED";
	public final static String DR_MIN_TIME_ALLOWED_D		= "DR_MIN_TIME_ALLOWED_D";
	public final static String DR_MAX_TIME_ALLOWED       	= "DR_MAX_TIME_ALLOWED";
	public final static String DR_MAX_TIME_ALLOWED_D		= "DR_MAX_TIME_ALLOWED_D";
	public final static String CREATE_DIAG_REP_ASYNCH		= "CREATE_DIAG_REP_ASYNCH";
	public final static String CREATE_DIAG_REP_ASYNCH_D		= "CREATE_DIAG_REP_ASYNCH_D";
	public final static String CREATE_DIAG_ENABLE_PIVOT_FFDC	= "CREATE_DIAG_ENABLE_PIVOT_FFDC";
	public final static String CREATE_DIAG_ENABLE_PIVOT_FFDC_D	= "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";
	public final static String PIVOT_FFDC_LOG_LEVEL				= "PIVOT_FFDC_LOG_LEVEL";
	public final static String PIVOT_FFDC_LOG_LEVEL_D			= "PIVOT_FFDC_LOG_LEVEL_D";
	public final static String PERF_OPTIMIZE                = "PERF_OPTIMIZE";
	public final static String PERF_OPTIMIZE_D				= "PERF_OPTIMIZE_D";
	public final static String SAVE_DIAG_JOB                = "SAVE_DIAG_JOB";
	public final static String SAVE_DIAG_JOB_D				= "SAVE_DIAG_JOB_D";
	/**
	 * Declaration order has no effect on lookup. SYNOPSIS sitting between GET_DIAG_HELP2 and
	 * GET_DIAG_HELP3 does not change which entry any key resolves to.
	 */
	public final static String GET_DIAG_HELP1				= "GET_DIAG_HELP1";
	public final static String GET_DIAG_HELP2				= "GET_DIAG_HELP2";
	public final static String SYNOPSIS 					= "SYNOPSIS";
	public final static String GET_DIAG_HELP3				= "GET_DIAG_HELP3";
	public final static String GET_DIAG_HELP4 				= "GET_DIAG_HELP4";
	public final static String GET_DIAG_HELP5 				= "GET_DIAG_HELP5";
	public final static String GET_DIAG_HELP6 				= "GET_DIAG_HELP6";
	public final static String GET_DIAG_HELP7 				= "GET_DIAG_HELP7";
	public final static String GET_DIAG_HELP8 				= "GET_DIAG_HELP8";
	public final static String GET_DIAG_HELP9 				= "GET_DIAG_HELP9";
	public final static String GET_DIAG_HELP10				= "GET_DIAG_HELP10";
	public final static String GET_DIAG_HELP11				= "GET_DIAG_HELP11";
	public final static String GET_DIAG_HELP12				= "GET_DIAG_HELP12";
	public final static String GET_DIAG_HELP13				= "GET_DIAG_HELP13";
	public final static String GET_DIAG_HELP14				= "GET_DIAG_HELP14";
	public final static String GET_DIAG_HELP15				= "GET_DIAG_HELP15";
	public final static String GET_DIAG_HELP16				= "GET_DIAG_HELP16";
	public final static String GET_DIAG_HELP17				= "GET_DIAG_HELP17";
	public final static String GET_DIAG_HELP18 				= "GET_DIAG_HELP18";
	public final static String GET_DIAG_HELP19 				= "GET_DIAG_HELP19";
	public final static String GET_DIAG_HELP20 				= "GET_DIAG_HELP20";
	public final static String GET_DIAG_HELP21 				= "GET_DIAG_HELP21";
	public final static String GET_DIAG_HELP22 				= "GET_DIAG_HELP22";
	/**
	 * GET_DIAG_HELP0 is declared after GET_DIAG_HELP22, but the order does not matter for lookup.
	 * Code that walks the help keys by number builds each key from its index, so 0 through 22
	 * gives 23 distinct keys.
	 */
	public final static String GET_DIAG_HELP0 				= "GET_DIAG_HELP0";
	public final static String SET_PROP_HELP1				= "SET_PROP_HELP1";
	public final static String SET_PROP_HELP2				= "SET_PROP_HELP2";
	public final static String SET_PROP_HELP3				= "SET_PROP_HELP3";
	public final static String SET_PROP_HELP4 				= "SET_PROP_HELP4";
	public final static String SET_PROP_HELP5 				= "SET_PROP_HELP5";
	public final static String SET_PROP_HELP6 				= "SET_PROP_HELP6";
	public final static String SET_PROP_HELP7 				= "SET_PROP_HELP7";
	public final static String SET_DIAG_DEFAULT_HELP1 		= "SET_DIAG_DEFAULT_HELP1";
	public final static String SET_DIAG_DEFAULT_HELP2 		= "SET_DIAG_DEFAULT_HELP2";
	public final static String SET_DIAG_DEFAULT_HELP3 		= "SET_DIAG_DEFAULT_HELP3";
	public final static String SET_DIAG_DEFAULT_HELP4 		= "SET_DIAG_DEFAULT_HELP4";

	public final static String EXIT_STATUS				= "EXIT_STATUS";
	public final static String EXIT_STATUS_D			= "EXIT_STATUS_D";
	/**
	 * The number is part of the key string, not a separate value. For example, return code 27 is
	 * looked up as the text "RETURN_CODE_27". Only 0, 1, 27 and 125 have keys in this class.
	 */
	public final static String RETURN_CODE_0			= "RETURN_CODE_0";
	public final static String RETURN_CODE_1			= "RETURN_CODE_1";
	public final static String RETURN_CODE_27			= "RETURN_CODE_27";
	public final static String RETURN_CODE_125			= "RETURN_CODE_125";

	/**
	 * Every key in this group starts with "CLI_". The value still matches the field name exactly,
	 * so a search by prefix finds all of them.
	 */
	public final static String CLI_ERROR 		= "CLI_ERROR";
	public final static String CLI_JOB_NOT_FOUND_ERROR 		= "CLI_JOB_NOT_FOUND_ERROR";
	public final static String CLI_JOB_NOT_FOUND_ERROR_2 	= "CLI_JOB_NOT_FOUND_ERROR_2";
	public final static String CLI_JOB_DETERMINATION_ERROR 	= "CLI_JOB_DETERMINATION_ERROR";
	public final static String CLI_NO_ACTIVE_JOBS	 		= "CLI_NO_ACTIVE_JOBS";
	public final static String CLI_NO_HISTORY_JOBS	 		= "CLI_NO_HISTORY_JOBS";
	public final static String CLI_NO_LRTM_MESSAGES	 		= "CLI_NO_LRTM_MESSAGES";
	public final static String CLI_NO_DIRECTOR_MESSAGES 	= "CLI_NO_DIRECTOR_MESSAGES";
	public final static String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR = "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
	public final static String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED = "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";

	public final static String OPT_BEGIN_PLAN_EXECUTION 		= "OPT_BEGIN_PLAN_EXECUTION";
	public final static String OPT_END_PLAN_EXECUTION_SUCCESS 	= "OPT_END_PLAN_EXECUTION_SUCCESS";
	public final static String OPT_END_PLAN_EXECUTION_FAILURE 	= "OPT_END_PLAN_EXECUTION_FAILURE";
	public final static String OPT_PLAN_EXECUTION				= "OPT_PLAN_EXECUTION";
	public final static String OPT_COMPUTE_COMPLETE				= "OPT_COMPUTE_COMPLETE";
	public final static String OPT_COMPUTE_COMPLETE_IPE			= "OPT_COMPUTE_COMPLETE_IPE";
	public final static String OPT_COMPUTE_COMPLETE_SUCCESS_JOB = "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
	public final static String OPT_COMPUTE_COMPLETE_FAILURE_JOB = "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
	public final static String OPT_ADVISE_REQUESTED				= "OPT_ADVISE_REQUESTED";

	public final static String VS_CREATED_HOST_NOT_IN_SSP 		= "VS_CREATED_HOST_NOT_IN_SSP";
	public final static String ENTER_MAINT_MODE_EXCEPTION 		= "ENTER_MAINT_MODE_EXCEPTION";
	public final static String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION = "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION";
	public final static String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION = "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION";
	public final static String RELOCATION_EXCEPTION 			= "RELOCATION_EXCEPTION";
	public final static String RELOCATION_HOST_EXCEPTION 		= "RELOCATION_HOST_EXCEPTION";
	public final static String RELOCATION_VS_EXCEPTION 			= "RELOCATION_VS_EXCEPTION";
	public final static String DEPLOY_EXCEPTION 				= "DEPLOY_EXCEPTION";
	public final static String LMB_SIZE_EXCEPTION 				= "LMB_SIZE_EXCEPTION";
	/**
	 * Lookups match this exact spelling. Any caller or table entry has to use "MAINTENACE" as
	 * written here to reach this key.
	 */
	public final static String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1";
	public final static String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";

	/**
	 * As with the keys above, lookups match "THRESOLD" exactly as spelled here. Numbered 1 through
	 * 6.
	 */
	public final static String THRESOLD_LIMIT_1 		= "THRESOLD_LIMIT_1";
	public final static String THRESOLD_LIMIT_2 		= "THRESOLD_LIMIT_2";
	public final static String THRESOLD_LIMIT_3 		= "THRESOLD_LIMIT_3";
	public final static String THRESOLD_LIMIT_4 		= "THRESOLD_LIMIT_4";
	public final static String THRESOLD_LIMIT_5 		= "THRESOLD_LIMIT_5";
	public final static String THRESOLD_LIMIT_6 		= "THRESOLD_LIMIT_6";

	/**
	 * Most timing and interval settings from here on also come in plain and "_D" pairs. Changing
	 * one string of a pair does not touch the other.
	 */
	public final static String RESOURCE_RESERVE_TO				= "RESOURCE_RESERVE_TO";
	public final static String RESOURCE_RESERVE_TO_D			= "RESOURCE_RESERVE_TO_D";
	public final static String LRTM_JOB_DELETE_TIME     		= "LRTM_JOB_DELETE_TIME";
	public final static String LRTM_JOB_DELETE_TIME_D			= "LRTM_JOB_DELETE_TIME_D";
	public final static String LRTM_JOB_INTERVAL_TIME     		= "LRTM_JOB_INTERVAL_TIME";
	public final static String LRTM_JOB_INTERVAL_TIME_D			= "LRTM_JOB_INTERVAL_TIME_D";
	public final static String METRIC_INTERVAL					= "METRIC_INTERVAL";
	public final static String METRIC_INTERVAL_D				= "METRIC_INTERVAL_D";
	public final static String METRIC_IDLE_DURATION				= "METRIC_IDLE_DURATION";
	public final static String METRIC_IDLE_DURATION_D			= "METRIC_IDLE_DURATION_D";
	public final static String RELOCATION_TIME_OUT_INTERVAL		= "RELOCATION_TIME_OUT_INTERVAL";
	public final static String RELOCATION_TIME_OUT_INTERVAL_D	= "RELOCATION_TIME_OUT_INTERVAL_D";
	public final static String DEPLOYS_RELOCATION_ALLOWED		= "DEPLOYS_RELOCATION_ALLOWED";
	public final static String DEPLOYS_RELOCATION_ALLOWED_D		= "DEPLOYS_RELOCATION_ALLOWED_D";
	public final static String LRTM_DIAG_ENSEMBLE				= "LRTM_DIAG_ENSEMBLE";
	public final static String LRTM_DIAG_ENSEMBLE_D				= "LRTM_DIAG_ENSEMBLE_D";
	/**
	 * This key has no "_D" partner declared beside it, unlike the keys above it.
	 */
	public final static String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK	= "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";
	
}
