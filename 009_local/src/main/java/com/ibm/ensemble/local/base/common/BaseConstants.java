package com.ibm.ensemble.local.base.common;

import java.util.Locale;

/**
 * Constants used across the base module: logger names, job and processing names,
 * diagnostic and monitoring property keys, boolean flags, path identifiers, and numeric limits.
 */
public class BaseConstants {
	
	private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Corp.\nProgram License Number: L-LHIH-7RRKU8\n(C) Copyright Example Corp. 2009, 2013. All Rights Reserved.\nUS Government Users Restricted Rights - Use, duplication or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";
	
	/**
	 * The Logging Constants
	 */
	public static final String BASE_LOGGER = "com.ibm.ensemble.local.base";
	public static final String AM_LOGGER = "com.ibm.ensemble.local.am";
	public static final String OM_LOGGER = "com.ibm.ensemble.local.om";
	public static final String VIRT_LOGGER = "com.ibm.ensemble.local.virt";
	public static final String MEMBER_LOGGER = "com.ibm.ensemble.local.members";
	/**
	 * This name is the dotted prefix of every other logger name above, so in a dotted-name logger
	 * hierarchy its level and handlers reach those loggers too.
	 */
	public static final String ENSEMBLE_LOGGER = "com.ibm.ensemble.local";
	public static final String EVENTS_LOGGER = "com.ibm.ensemble.local.events";
	public static final String DATA_LOGGER = "com.ibm.ensemble.local.data";

	public static final String CLI_LOGGER = "com.ibm.ensemble.local.cli";
	/**
	 * Same logger name as BASE_LOGGER, so test output and base-module output share one logger and
	 * its settings.
	 */
	public static final String JUNIT_LOGGER = "com.ibm.ensemble.local.base";
	
	/**
	 * Availability Handler constants
	 */
	public static final String AH_HANDLER = "AvailabilityHandler";
	public static final String AH_GLOBAL_ADVISOR = "AVAILABILITY_HANDLER";
	public static final String AH_COMPONENT_REQUESTING = "AH";
	
	/**
	 * Data Model Constants
	 */
	public static final String DATA_MODEL_HANDLER_ID = "DataModelHandler";
	
	/**
	 * Locale constants
	 */
	public static final Locale BASE_LOCALE = new Locale("en", "US", "");
	
	/** 
	 * Base configuration Constants 
	 */
	public static final String BASE_CONFIG_FILE_NAME = "SystemPool.properties";
	
	public static final String JMS_FACTORY = "JMS_FACTORY";
	
	public static final String METHOD_NOT_SUPPORTED = "Method not supported.";

	/**
	 * Keep equal to DEFAULT_KVM_CPU_STRENGTH_LONG. This is a boxed Integer above 127, so another
	 * Integer holding 2990 need not be the same object. Compare with equals or intValue, not ==.
	 */
	public static final Integer DEFAULT_KVM_CPU_STRENGTH = 2990;
	public static final Long DEFAULT_KVM_CPU_STRENGTH_LONG = 2990L;
	
	public static final boolean ALLOW_HOUSEKEEPING = true;
	
	/**
	 * A null Exception result stands for success. Because this constant is null, test a result
	 * with == null and never call a method on it.
	 */
	public static final Exception NO_EXCEPTION_RETURN_SUCCESS = null;

	/**
	 * Not final, so any class can reassign it and every later reader sees the new value. The final
	 * int, long, boolean and String constants in this class are copied into each class that reads
	 * them at compile time, so changing one of them means recompiling its readers. This field is
	 * read from here at run time.
	 */
	public static Integer DEFAULT_VCPU_ADJUSTMENT = 10;
	
	/**
	 * Declared long so products keep full width: 4 * KB * KB * KB is 4294967296, which would
	 * overflow an int.
	 */
	public static final long KB = 1024L;
	
	public static final String MEMBER_TYPE_NAME = "Member";
	public static final String VS_TYPE_NAME = "VirtualServer";
	public static final String VSC_TYPE_NAME = "VirtualSystemCollection";
	public static final String VSP_TYPE_NAME = "Ensemble";

	/**
	 * The default number for deployment.
	 */
	public static final int DEFAULT_DEPLOY_NUMBER = 1;
	
	/**
	 * Constants for Boolean flags.
	 */
	public static final boolean ASYNC_TRUE = true;
	/**
	 * These named pairs show what a boolean argument means at the call site. Each name carries
	 * only its plain true or false, so swapping one name for its partner flips the argument.
	 */
	public static final boolean ASYNC_FALSE = false;
	public static final boolean AUTOSTART_TRUE = true;
	public static final boolean AUTOSTART_FALSE = false;
	public static final boolean REJECT_CONCURRENT_TRUE = true;
	public static final boolean REJECT_CONCURRENT_FALSE = false;
	public static final boolean CHECK_ENSEMBLE_INFO_TRUE = true;
	public static final boolean CHECK_ENSEMBLE_INFO_FALSE = false;
	public static final boolean NO_RELOCATION_TRUE = true;
	public static final boolean NO_RELOCATION_FALSE = false;
	public static final boolean ALLOW_TO_REMAIN_ON_HOST_TRUE = true;
	public static final boolean ALLOW_TO_REMAIN_ON_HOST_FALSE = false;
	public static final boolean REJECT_IF_CONCURRENT_TRUE = true;
	public static final boolean REJECT_IF_CONCURRENT_FALSE = false;
	public static final boolean MEMBER_EVAC_TRUE = true;
	public static final boolean MEMBER_EVAC_FALSE = false;
	public static final boolean DIAG_LOG_TRUE = true;
	public static final boolean DIAG_LOG_FALSE = false;
	public static final boolean CANCEL_ALL_TRUE = true;
	public static final boolean CANCEL_ALL_FALSE = false;
	public static final boolean IMPROVE_EVAC_PLAN_TRUE = true;
	public static final boolean DUMP_JOB_STRUCTURE_TRUE = true;
	public static final boolean DUMP_JOB_STRUCTURE_FALSE = false;
	public static final boolean DUMP_OBJECTS_TRUE = true;
	public static final boolean DUMP_OBJECTS_FALSE = false;
	public static final boolean DUMP_DELETE_JOB_TRUE = true;
	public static final boolean DUMP_DELETE_JOB_FALSE = false;
	public static final boolean DUMP_VSI_ADVICE_TRUE = true;
	public static final boolean DUMP_VSI_ADVICE_FALSE = false;
	public static final boolean DUMP_CREATE_DIAG_REPORT_FALSE = false;
	public static final boolean DUMP_CREATE_DIAG_REPORT_TRUE = true;
	public static final boolean ALL_DATA_TRUE = true;
	public static final boolean ALL_DATA_FALSE = false;
	
	public static final boolean COLLECT_INFO_TRUE = true;
	public static final boolean COLLECT_INFO_FALSE = false;
	public static final boolean ONLY_AGE_TRUE = true;
	public static final boolean ONLY_AGE_FALSE = false;
	public static final boolean LOG_TO_DIRECTOR_TRUE = true;
	public static final boolean LOG_TO_DIRECTOR_FALSE = false;
	public static final boolean TRACE_TRUE = true;
	public static final boolean TRACE_FALSE = false;
	public static final boolean RELOCATION_PATH_TRUE = true;
	public static final boolean RELOCATION_PATH_FALSE = false;
	public static final boolean CREATE_VS_ALLOWED_TRUE = true;
	public static final boolean CREATE_VS_ALLOWED_FALSE = false;
	public static final boolean ALLOW_HOUSEKEEPING_TRUE = true;
	public static final boolean ALLOW_HOUSEKEEPING_FALSE = false;
	public static final boolean CLEAN_TRUE = true;
	public static final boolean CLEAN_FALSE = false;
	
	public static final String AM_FAILED_OS = "FailedOs";
	public static final String AM_DEPLOYMENT = "Deployment";
	public static final String AM_SERVER = "Server";
	public static final String AM_PARSING_ACTION = "<action>";
	/**
	 * Each closing marker pairs with the opening marker on the line before it; change both of a
	 * pair together.
	 */
	public static final String AM_PARSING_ACTION_END = "</action>";
	public static final String AM_PARSING_PLATFORM = "<platform>";
	public static final String AM_PARSING_PLATFORM_END = "</platform>";
	
	/*
	 * Data type names
	 */
	public static final String POWER_STATE_DATA_TYPE = "PowerState";
	public static final String AVAILABILITY_POLICY_DATA_TYPE = "AVAILABILITY_POLICY_TO_STRING";
	public static final String AUTOMATION_POLICY_DATA_TYPE = "AUTOMATION_POLICY_TO_STRING";
	public static final String WORKLOAD_PRIORITY_DATA_TYPE = "WORKLOAD_PRIORITY_TO_STRING";
	public static final String BOOLEAN_TO_01STRING_DATA_TYPE = "BOOLEAN_TO_01STRING";
	public static final String UNSIGNED_SHORT_TO_STRING_TYPE = "UNSIGNED_SHORT_TO_STRING";
	public static final String REMOTE_RESTART_CAPABLE_STRING_TYPE = "REMOTE_RESTART_CAPABLE_STRING";
	
	public final static boolean SYNC_ALL_PROPERTIES = true;
	/**
	 * SYNC_BUT_NOT_TO_ENDPOINT is the false value of the same flag whose true value is
	 * SYNC_ALL_PROPERTIES.
	 */
	public final static boolean SYNC_BUT_NOT_TO_ENDPOINT = false;
	public final static boolean CLEAN_VS = true;
	/**
	 * NO_CLEAN_VS is the false value of the same flag whose true value is CLEAN_VS.
	 */
	public final static boolean NO_CLEAN_VS = false;
	public static final boolean CHECK_PLAN_COVEREAGE_TRUE = true;
	public static final boolean CHECK_PLAN_COVEREAGE_FALSE = false;
	
	/*
	 * KVM constants
	 */
	public static final String PROCESSOR_SPEED_FAMILY_LINUX_CMD = "cat /proc/cpuinfo";
	/**
	 * Field labels as they begin lines of /proc/cpuinfo, the output of
	 * PROCESSOR_SPEED_FAMILY_LINUX_CMD; one output line appears per processor.
	 */
	public static final String PROCESSOR_SPEED = "cpu MHz";
	public static final String PROCESSOR_FLAGS = "flags";
	public static final String PROCESSOR_VENDOR_ID = "vendor_id";
	public static final String KVM_OS_VERSION = "5.5";

	/*
	 * VIOS constants
	 */
	/** Returns LMB for sys level */
	public static final String LMB_MEM_VIO_CMD = "lshwres -r mem --level sys -F mem_region_size";

	/** Returns number of sys level VPs */
	public static final String PROCESSORS_NUMBER_VIO_CMD = "lshwres -r proc --level sys -F configurable_sys_proc_units";

	/** Processor speed and family */
	public static final String PROCESSOR_SPEED_FAMILY_VIO_CMD = "echo prtconf | ioscli oem_setup_env";

	public static final Integer DEFAULT_TOTAL_MEMORY_SIZE = 32768;
	/**
	 * Label of the clock-speed line printed by prtconf, which PROCESSOR_SPEED_FAMILY_VIO_CMD runs.
	 */
	public static final String POWER_PROCESSOR_SPEED = "Processor Clock Speed";

	/* LRTM specific constants */
	public static final int DEFAULT_ERROR_LOG_SIZE = 300;

	public static final int DEFAULT_MONITOR_PERFORMANCE_SIZE = 400;
	public static final int DEFAULT_EVAC_PLAN_SIZE = 20;
	public static final int DEFAULT_RESERVE_RESOURCES_SIZE = 50;
	
	/**
	 * These are text forms, not booleans, so compare them with equals. Boolean.parseBoolean reads
	 * "true" as true, ignoring case, and any other text, null included, as false.
	 */
	public static final String IS_DATABASE_MONITORING_ON = "true";
	/**
	 * Text counterpart of IS_DATABASE_MONITORING_ON; Boolean.parseBoolean reads it as false.
	 */
	public static final String IS_DATABASE_MONITORING_OFF = "false";
	
	/**
	 * Held as text; Integer.parseInt turns it into 400, the same number as
	 * DEFAULT_MONITOR_PERFORMANCE_SIZE.
	 */
	public static final String DEFAULT_MONITOR_DATABASE_SIZE = "400";
	
	public static final String DATABASE_MONITOR_SHOW_DATA = "false";
	/**
	 * Two names for the two values of one flag: DUMP_SUMMARY_MEPS is false and DUMP_DETAILS_MEPS
	 * is true.
	 */
	public static final boolean DUMP_SUMMARY_MEPS = false;
	public static final boolean DUMP_DETAILS_MEPS = true;

	/**
	 * Capability positions run from 0 to 3, one per constant below. A new capability needs the
	 * next free position, and this count must be raised to stay one more than the highest
	 * position.
	 */
	public static final int NUM_ENSEMBLE_CAPABILITIES = 4;
	public static final int ENSEMBLE_NPIV_CAPABLE_BIT = 0;
	public static final int ENSEMBLE_REMOTE_RESTART_CAPABLE_BIT = 1;
	public static final int ENSEMBLE_SR_CAPABLE_BIT = 2;
	public static final int ENSEMBLE_SR_CAPACITY_BIT = 3;
	
	/*
	 *  Path constants, these are used to denote which source was being processes,
	 *  the start up recovery handler, ensemble creation, an optimization management
	 *  request, an inbound message, etc..., for when more information is needed 
	 *  within a functional area
	 */
	public static final int PATH_START_UP = 1; 
	public static final int PATH_OPTIMIZATION = 2; 
	public static final int PATH_ENTER_MAINTENANCE = 3; 
	public static final int PATH_RELOCATION = 4; 
	public static final int PATH_ENSEMBLE_HOUSEKEEPING = 5;
	public static final int PATH_DIAG_REPORT = 6; 
	public static final int PATH_MEMBER_HOUSEKEEPING = 7;
	public static final int PATH_ON_MESSAGE = 8;
	public static final int PATH_COMPUTE = 9;
	/**
	 * Path values run from 1 through 10, one per path, and none uses 0. A new path needs a value
	 * no other path uses.
	 */
	public static final int PATH_TEST = 10; // junit test
	
	/**
	 * A String, so compare with equals; the number 999999 or a padded form such as "0999999" will
	 * not match it.
	 */
	public static final String ORIGINATING_ID_SHOWS_DELETED = "999999";
	/*
	 * Time Constants
	 */
	public static final int MILLISECONDS_IN_SECOND = 1000;
	
	/**
	 * Products of these time units are plain int arithmetic. HOURS_24 * SECONDS_60 * SECONDS_60 *
	 * MILLISECONDS_IN_SECOND is 86400000, well under Integer.MAX_VALUE (2147483647). Twenty-five
	 * days in milliseconds (2160000000) would overflow, so widen to long for longer spans.
	 */
	public static final int SECONDS_01 = 1;
	public static final int SECONDS_03 = 3;
	public static final int SECONDS_10 = 10;
	public static final int SECONDS_15 = 15;
	public static final int SECONDS_20 = 20;
	public static final int SECONDS_30 = 30;
	public static final int SECONDS_45 = 45;
	public static final int SECONDS_60 = 60;
	
	public static final int MINUTES_01 = 1;
	public static final int MINUTES_02 = 2;
	/**
	 * MINUTES_05 * SECONDS_60 * MILLISECONDS_IN_SECOND gives 300000, the same number as
	 * VALUE_300000.
	 */
	public static final int MINUTES_05 = 5;
	public static final int MINUTES_10 = 10;
	public static final int MINUTES_15 = 15;
	public static final int MINUTES_20 = 20;
	public static final int MINUTES_30 = 30;
	public static final int MINUTES_40 = 40;
	public static final int MINUTES_45 = 45;
	public static final int MINUTES_50 = 50;
	public static final int MINUTES_60 = 60;
	public static final int MINUTES_120 = 120;
	
	public static final int HOURS_01 = 1;
	public static final int HOURS_02 = 2;
	public static final int HOURS_03 = 3;
	public static final int HOURS_04 = 4;
	public static final int HOURS_05 = 5;
	public static final int HOURS_06 = 6;
	public static final int HOURS_10 = 10;
	public static final int HOURS_12 = 12;
	public static final int HOURS_23 = 23;
	public static final int HOURS_24 = 24;
	
	/*
	 *  Numeric value constants
	 */
	public static final int VALUE_0 = 0;
	public static final int VALUE_1 = 1;
	public static final int VALUE_2 = 2;
	public static final int VALUE_3 = 3;
	public static final int VALUE_4 = 4;
	public static final int VALUE_5 = 5;
	public static final int VALUE_6 = 6;
	public static final int VALUE_7 = 7;
	public static final int VALUE_8 = 8;
	public static final int VALUE_9 = 9;
	
	public static final int VALUE_10 = 10;
	public static final int VALUE_11 = 11;
	public static final int VALUE_12 = 12;
	public static final int VALUE_13 = 13;
	public static final int VALUE_14 = 14;
	public static final int VALUE_15 = 15;
	public static final int VALUE_16 = 16;
	public static final int VALUE_17 = 17;
	
	public static final int VALUE_20 = 20;
	public static final int VALUE_22 = 22;
	public static final int VALUE_25 = 25;
	public static final int VALUE_30 = 30;
	public static final int VALUE_33 = 33;
	public static final int VALUE_35 = 35;
	public static final int VALUE_40 = 40;
	public static final int VALUE_50 = 50;
	public static final int VALUE_60 = 60;
	public static final int VALUE_70 = 70;
	public static final int VALUE_80 = 80;
	
	public static final int VALUE_100 = 100;
	public static final int VALUE_128 = 128;
	public static final int VALUE_3600 = 3600;
	public static final int VALUE_5000 = 5000;
	public static final int VALUE_9999 = 9999;
	public static final int VALUE_100000 = 100000;
	public static final int VALUE_200000 = 200000;
	public static final int VALUE_300000 = 300000;
	public static final int VALUE_400000 = 400000;
	public static final int VALUE_500000 = 500000;
	public static final int VALUE_1000000 = 1000000;

	// VIOS types
	public static final int VIOS_VSCSI_TYPE = 0;
	/**
	 * VIOS type values 0, 1 and 2 are all distinct; a new type needs a value none of these uses.
	 */
	public static final int VIOS_NPIV_TYPE = 1;
	public static final int VIOS_NONE_TYPE = 2;
	
	/*
	 * User defined storage pool OID states
	 */
	public static final int STORAGE_POOL_OID_OK = 4;
	public static final int STORAGE_POOL_OID_FIXED_OK = 8;
	public static final int STORAGE_POOL_OID_NOT_FIXED_NOT_OK = 12;
	/**
	 * Storage pool states step by 4 from 4 to 16, none is 0, and no two share a value.
	 */
	public static final int STORAGE_POOL_OID_UNKNOWN = 16;

	public static final String SEVERE = "SEVERE";
	public static final String WARNING = "WARNING";
	public static final String INFO = "INFO";
	
	public static final String AvailabilityManager = "AvailabilityManager";
	public static final String AVAILABILITY_MANAGEMENT = " Availability Management ";
	public static final String OPTIMIZATION_MANAGEMENT = " Optimization Management ";
	public static final String LOCAL_ENSEMBLE_ACTIVATOR = " Local Ensemble Activator ";
	public static final String SouthBoundService = "SouthBoundService";

	/**
	 * These are used to support the Action Manager Job class. 
	 * They are used from many classes to denote the type of job 
	 */
	public static final String BASE_CREATE_ENSEMBLE_JOB = "CreateSystemPoolJob";
	public static final String BASE_CREATE_MEMBER_JOB = "CreateMemberJob";
	public static final String BASE_DELETE_ENSEMBLE_JOB = "DeleteSystemPoolJob";
	public static final String BASE_UPDATE_ENSEMBLE_JOB = "UpdateSystemPoolJob";
	public static final String BASE_COMPUTE_DEPLOY_JOB = "ComputeDeployJob";
	public static final String BASE_DUMP_JOB = "DumpJob";
	public static final String BASE_OPTIMIZATION_JOB = "OptimizationJob";
	public static final String BASE_EXECUTE_OPTIMIZATION_JOB = "ExecuteOptimizationJob";
	public static final String BASE_COMPUTE_OPTIMIZATION_JOB = "ComputeOptimizationJob";
	public static final String BASE_COMPUTE_REMOVE_JOB = "ComputeRemoveJob";
	public static final String BASE_EXECUTE_JOB = "ExecuteJob";
	public static final String BASE_RELOCATION_JOB = "RelocationJob";
	public static final String BASE_EXECUTE_RELOCATION_JOB = "ExecuteRelocationJob";
	public static final String BASE_ADD_HOST_JOB = "AddHostJob";
	public static final String BASE_ADD_HOST_PHASE2_JOB = "AddHostPhase2Job";
	public static final String BASE_REMOVE_HOST_JOB = "RemoveHostJob";
	public static final String BASE_ENTER_MAINTENANCE_MODE_JOB = "EnterMaintenanceModeJob";
	public static final String BASE_EXIT_MAINTENANCE_MODE_JOB = "ExitMaintenanceModeJob";
	public static final String BASE_OBJECT_CHANGE_JOB = "ObjectChangeJob";
	public static final String BASE_RUN_COMMAND_JOB = "RunCommandJob";
	public static final String BASE_DIAGNOSTIC_JOB = "DiagnosticJob";
	public static final String BASE_INTERNAL_GENERIC_JOB = "InternalGenericJob";
	public static final String BASE_REMOTE_RESTART_UPDATE_JOB = "RemoteRestartUpdateJob";
	public static final String BASE_TRACE_JOB = "TraceJob";
	public static final String BASE_METRICS_JOB = "MetricsJob";
	public static final String BASE_CHECK_COMPLIANCE_JOB = "ComplianceJob";
	public static final String BASE_COMPLIANCE_JOB = "ComplianceJob";
	public static final String BASE_COMPLIANCE_PROBLEM_JOB = "ComplianceProblemJob";
	
	public static final String BASE_REMOVE_VSC_JOB = "RemoveVSCJob";
	public static final String BASE_DEPLOY_VSC_JOB = "DeployVSCJob";
	public static final String BASE_TEST_JOB = "TestJob";
	public static final String BASE_CREATEJOB = "CREATE_JOB";
	
	/*
	 * These are used to support the Ensemble Processing class
	 */
	public static final String BASE_AM_JOB_COMPLETION_PROCESSING = "AMCompletionProcessing";
	public static final String BASE_ENTER_MAINTENANCE_PROCESSING = "EnterMaintenanceProcessing";
	public static final String BASE_EXIT_MAINTENANCE_PROCESSING = "ExitMaintenanceProcessing";
	public static final String BASE_ADD_HOST_PROCESSING = "AddHostProcessing";
	public static final String BASE_REMOVE_HOST_PROCESSING = "RemoveHostProcessing";
	public static final String BASE_AM_POLICY_CHANGE_PROCESSING = "AMPolicyChangeProcessing";
	public static final String BASE_MEMBER_STATE_CHANGE_PROCESSING = "MemberStateChangeProcessing";
	public static final String BASE_COMPLANCE_PROCESSING = "AddHostProcessing";
	public static final String BASE_AM_INIT_PROCESSING = "AMInitializationProcessing";
	public static final String BASE_DEPLOY_JOB_COMPLETION_PROCESSING = "DeployCompletionProcessing";
	
	/**
	 * LRTM property keys
	 */
	public static final String BASE_DR_PATH = "lrtm.diagnostic.report.path";
	/**
	 * Property keys match by exact text, so case, dots and spelling must agree with the key as
	 * written where the value is set.
	 */
	public static final String BASE_DR_NUMBER = "lrtm.diagnostic.report.number";
	public static final String BASE_DR_TYPE = "lrtm.diagnostic.report.type";
	public static final String BASE_DR_LIMIT = "lrtm.diagnostic.report.limit";
	public static final String BASE_DR_NO_FORMAT = "lrtm.diagnostic.report.noformat";
	
	public static final String BASE_DR_ENHANCED_TRACE_VIEWS = "lrtm.diagnostic.enhanced.trace.views";
	public static final String BASE_DR_MIN_TIME_ALLOWED = "lrtm.diagnostic.min.time.allowed";
	public static final String BASE_DR_MAX_TIME_ALLOWED = "lrtm.diagnostic.max.time.allowed";
	public static final String BASE_DR_TRACE = "lrtm.diagnostic.trace";
	
	public static final String BASE_PERF_MONITOR = "lrtm.monitor.performance";
	public static final String BASE_PERF_MONITOR_SIZE = "lrtm.monitor.performance.size";
	public static final String BASE_PERF_MONITOR_INTERVAL = "lrtm.monitor.performance.interval";
	public static final String BASE_PERF_MONITOR_SRD = "lrtm.monitor.performance.show.raw.data";
	public static final String BASE_PERF_MONITOR_OPTIMIZE = "lrtm.monitor.performance.optimize";
	public static final String BASE_TEMP_EVENT_EVAC = "lrtm.temperature.event.triggered.evacuation";
	
	public static final String BASE_METRIC_SIZE_TO_CHECK = "lrtm.metric.cache.size.to.check";
	public static final String BASE_METRIC_AGE_TO_REMOVE = "lrtm.metric.cache.age.to.remove";
	public static final String BASE_METRIC_TIMER_INTERVAL = "lrtm.metric.cache.timer.interval";
	public static final String BASE_RESOURCE_RESERVE_TO = "lrtm.reserve.resources.on.compute.timeout";
	public static final String BASE_RESOURCE_RESERVE_HISTORY_SIZE = "lrtm.reserve.resources.history.size";
	public static final String BASE_AUTO_SUSPEND_ALLOWED = "lrtm.auto.suspend.allowed";
	public static final String BASE_AUTO_RESUME_ALLOWED = "lrtm.auto.resume.allowed";
	public static final String BASE_MAX_LPARS_PERS_VIOSNG = "lrtm.max.lpars.per.viosng";

	public static final String BASE_DB_MONITORING = "lrtm.database.monitoring";
	public static final String BASE_DB_MONITORING_SIZE = "lrtm.database.monitoring.size";
	public static final String BASE_DB_MONITORING_SRD = "lrtm.database.monitoring.show.raw.data";

	public static final String BASE_LRTM_JOB_HISTORY_SIZE = "lrtm.job.history.size";
	public static final String BASE_LRTM_DATA_SYNC_HISTORY_SIZE = "lrtm.datasync.history.size";
	public static final String BASE_LRTM_DISPATCH_HISTORY_SIZE = "lrtm.dispatch.history.size";
	/**
	 * The key text itself carries the minutes unit; a value set under this key is meant in
	 * minutes.
	 */
	public static final String BASE_LRTM_JOB_INTERVAL_TIME = "lrtm.job.interval.time.minutes";
	public static final String BASE_LRTM_JOB_DELETE_TIME = "lrtm.job.delete.time";
	public static final String BASE_LRTM_ERROR_LOG_SIZE = "lrtm.error.log.size";
}
