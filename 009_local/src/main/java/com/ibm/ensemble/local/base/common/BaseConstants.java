/*
 * Holds the base module's shared constants and two static methods that turn numeric codes into
 * display text. Most members are compile-time constants: logger names, job and processing type
 * names, lrtm.* property keys, padded labels and dash rules for report text, method-name strings
 * for tracing, named boolean arguments, and numeric states and return codes. The state codes
 * UNKNOWN through DEFORMING are read back only through convertState, and the completion codes
 * through convertRC, so changing one of those numbers means changing the matching switch case too.
 * Every member is static, and the only one that can be reassigned is DEFAULT_VCPU_ADJUSTMENT.
 */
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
	/**
	 * Each component logger name here begins with the text of ENSEMBLE_LOGGER followed by a dot.
	 * In a logging framework that nests dotted names, these loggers sit beneath that prefix, so
	 * settings keyed on the prefix reach them all. Renaming one moves its output out from under
	 * any configuration keyed on the old name.
	 */
	public static final String AM_LOGGER = "com.ibm.ensemble.local.am";
	public static final String OM_LOGGER = "com.ibm.ensemble.local.om";
	public static final String VIRT_LOGGER = "com.ibm.ensemble.local.virt";
	public static final String MEMBER_LOGGER = "com.ibm.ensemble.local.members";
	public static final String ENSEMBLE_LOGGER = "com.ibm.ensemble.local";
	public static final String EVENTS_LOGGER = "com.ibm.ensemble.local.events";
	public static final String DATA_LOGGER = "com.ibm.ensemble.local.data";

	public static final String CLI_LOGGER = "com.ibm.ensemble.local.cli";
	/**
	 * JUNIT_LOGGER holds exactly the same text as BASE_LOGGER. Test output and base-module output
	 * therefore go to one logger of that name and cannot be told apart or configured separately by
	 * logger name alone.
	 */
	public static final String JUNIT_LOGGER = "com.ibm.ensemble.local.base";
	
	/**
	 * Availability Handler constants
	 */
	public static final String AH_HANDLER = "AvailabilityHandler";
	/**
	 * The handler name, the global advisor name and the requesting-component tag are three
	 * different strings. They are separate identifiers, not spellings of one value, so code
	 * comparing one of them against a received name must use the matching constant.
	 */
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
	
	/**
	 * The value is the constant's own name as text. Where it is used as a lookup key, both the
	 * writer and the reader must use this same constant for the lookup to hit.
	 */
	public static final String JMS_FACTORY = "JMS_FACTORY";
	
	/**
	 * Shared message text, so every place that reports an unsupported call produces the same
	 * wording and a log search for one string finds all of them.
	 */
	public static final String METHOD_NOT_SUPPORTED = "Method not supported.";

	/**
	 * This is a boxed Integer, so == between it and another boxed 2990 compares object identity.
	 * Integer.valueOf caches only -128 to 127, so two separately boxed 2990 values may be
	 * different objects. Compare with equals or unbox first. The Long twin on the next line has
	 * the same value for callers that work in long.
	 */
	public static final Integer DEFAULT_KVM_CPU_STRENGTH = 2990;
	public static final Long DEFAULT_KVM_CPU_STRENGTH_LONG = 2990L;
	
	/**
	 * Same value as ALLOW_HOUSEKEEPING_TRUE further down; code may test either name and get the
	 * same result.
	 */
	public static final boolean ALLOW_HOUSEKEEPING = true;
	
	/**
	 * Always null. Code that returns this from a method declared to return an Exception passes
	 * back no exception object, which the name ties to success. Callers must check for null before
	 * calling any method on the result.
	 */
	public static final Exception NO_EXCEPTION_RETURN_SUCCESS = null;

	/**
	 * Unlike its neighbours this field is not final, so any code can assign a new value and every
	 * later reader in the same class loader sees it. Because it is a boxed Integer, an assignment
	 * of null would make any unboxing read throw NullPointerException.
	 */
	public static Integer DEFAULT_VCPU_ADJUSTMENT = 10;
	
	/**
	 * Declared long so that a product such as size * KB is computed in 64-bit arithmetic. For
	 * example 4194304 * KB gives 4294967296, which would overflow if both operands were int and
	 * wrap to 0.
	 */
	public static final long KB = 1024L;
	
	/**
	 * Type name strings; comparisons against object type names must match these exactly, including
	 * case: "VirtualServer" and "virtualserver" differ. The last one carries the text "Ensemble"
	 * even though its name mentions VSP.
	 */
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
	 * These pairs give a readable name to each literal true or false passed as a boolean argument.
	 * Each pair's value is fixed by its suffix, so passing ASYNC_FALSE is exactly passing false;
	 * the names carry no further checks.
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
	/**
	 * Unlike the other flags this one has no FALSE partner in the class; a caller wanting false
	 * must pass the literal.
	 */
	public static final boolean IMPROVE_EVAC_PLAN_TRUE = true;
	public static final boolean DUMP_JOB_STRUCTURE_TRUE = true;
	public static final boolean DUMP_JOB_STRUCTURE_FALSE = false;
	public static final boolean DUMP_OBJECTS_TRUE = true;
	public static final boolean DUMP_OBJECTS_FALSE = false;
	public static final boolean DUMP_DELETE_JOB_TRUE = true;
	public static final boolean DUMP_DELETE_JOB_FALSE = false;
	public static final boolean DUMP_VSI_ADVICE_TRUE = true;
	public static final boolean DUMP_VSI_ADVICE_FALSE = false;
	/**
	 * This pair lists FALSE before TRUE, the reverse of its neighbours; the values still follow
	 * the suffix.
	 */
	public static final boolean DUMP_CREATE_DIAG_REPORT_FALSE = false;
	public static final boolean DUMP_CREATE_DIAG_REPORT_TRUE = true;
	public static final boolean ALL_DATA_TRUE = true;
	public static final boolean ALL_DATA_FALSE = false;
	
	/**
	 * More named boolean arguments, each TRUE equal to true and each FALSE equal to false.
	 * REJECT_CONCURRENT and REJECT_IF_CONCURRENT above, and ALLOW_HOUSEKEEPING_TRUE below,
	 * duplicate values already present.
	 */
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
	
	/**
	 * The three AM names are plain words, while the four tags that follow are literal XML-style
	 * markers. A parser can locate an action by finding the opening tag and then the matching
	 * closing tag and taking the text between them.
	 */
	public static final String AM_FAILED_OS = "FailedOs";
	public static final String AM_DEPLOYMENT = "Deployment";
	public static final String AM_SERVER = "Server";
	/**
	 * Opening and closing tags come in pairs. For input "<action>start</action>", indexOf of the
	 * open tag plus its length 8 gives the start of "start", and indexOf of the close tag gives
	 * its end.
	 */
	public static final String AM_PARSING_ACTION = "<action>";
	public static final String AM_PARSING_ACTION_END = "</action>";
	public static final String AM_PARSING_PLATFORM = "<platform>";
	public static final String AM_PARSING_PLATFORM_END = "</platform>";
	
	/*
	 * Data type names
	 */
	public static final String POWER_STATE_DATA_TYPE = "PowerState";
	/**
	 * The first entry is a plain word, while the rest are upper-case names ending in _TO_STRING or
	 * a similar suffix. Each is compared as an exact identifier text, so a new type must be added
	 * with the exact spelling its consumer expects.
	 */
	public static final String AVAILABILITY_POLICY_DATA_TYPE = "AVAILABILITY_POLICY_TO_STRING";
	public static final String AUTOMATION_POLICY_DATA_TYPE = "AUTOMATION_POLICY_TO_STRING";
	public static final String WORKLOAD_PRIORITY_DATA_TYPE = "WORKLOAD_PRIORITY_TO_STRING";
	public static final String BOOLEAN_TO_01STRING_DATA_TYPE = "BOOLEAN_TO_01STRING";
	public static final String UNSIGNED_SHORT_TO_STRING_TYPE = "UNSIGNED_SHORT_TO_STRING";
	public static final String REMOTE_RESTART_CAPABLE_STRING_TYPE = "REMOTE_RESTART_CAPABLE_STRING";
	
	/**
	 * Named boolean arguments for sync and clean choices: SYNC_ALL_PROPERTIES is true and
	 * SYNC_BUT_NOT_TO_ENDPOINT is false, so both names select the two settings of one parameter.
	 */
	public final static boolean SYNC_ALL_PROPERTIES = true;
	public final static boolean SYNC_BUT_NOT_TO_ENDPOINT = false;
	public final static boolean CLEAN_VS = true;
	public final static boolean NO_CLEAN_VS = false;
	/**
	 * Named true/false for a plan coverage check argument; the spelling of the constant names is
	 * kept as is, and callers must use it exactly.
	 */
	public static final boolean CHECK_PLAN_COVEREAGE_TRUE = true;
	public static final boolean CHECK_PLAN_COVEREAGE_FALSE = false;
	
	/*
	 * KVM constants
	 */
	public static final String PROCESSOR_SPEED_FAMILY_LINUX_CMD = "cat /proc/cpuinfo";
	/**
	 * "cat /proc/cpuinfo" prints lines of the form key, colon, value. The three key strings that
	 * follow are the labels to match in that output, for example a line starting with "cpu MHz"
	 * holds the clock speed. The text "cpu MHz" contains a space, so splitting each line on
	 * whitespace before matching would break it.
	 */
	public static final String PROCESSOR_SPEED = "cpu MHz";
	public static final String PROCESSOR_FLAGS = "flags";
	public static final String PROCESSOR_VENDOR_ID = "vendor_id";
	/**
	 * Held as text, so comparisons are string comparisons: "5.10" compared character by character
	 * with "5.5" is not ordered as version numbers.
	 */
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

	/**
	 * Boxed Integer like DEFAULT_KVM_CPU_STRENGTH; compare with equals or after unboxing, since
	 * 32768 is outside the Integer cache range.
	 */
	public static final Integer DEFAULT_TOTAL_MEMORY_SIZE = 32768;
	/**
	 * Label text to look for in processor configuration output. It contains spaces, so matching
	 * must use the whole phrase rather than single tokens.
	 */
	public static final String POWER_PROCESSOR_SPEED = "Processor Clock Speed";

	/* LRTM specific constants */
	public static final int DEFAULT_ERROR_LOG_SIZE = 300;

	/**
	 * Default entry counts as int values; DEFAULT_ERROR_LOG_SIZE above and these three give fixed
	 * sizes when no configured value is supplied.
	 */
	public static final int DEFAULT_MONITOR_PERFORMANCE_SIZE = 400;
	public static final int DEFAULT_EVAC_PLAN_SIZE = 20;
	public static final int DEFAULT_RESERVE_RESOURCES_SIZE = 50;
	
	/**
	 * These are strings, not booleans. Boolean.parseBoolean turns "true" into true and "false"
	 * into false, and any other text, including null, into false.
	 */
	public static final String IS_DATABASE_MONITORING_ON = "true";
	public static final String IS_DATABASE_MONITORING_OFF = "false";
	
	/**
	 * Same number as DEFAULT_MONITOR_PERFORMANCE_SIZE but kept as text, so it can be used where a
	 * String is required; Integer.parseInt turns it back into 400.
	 */
	public static final String DEFAULT_MONITOR_DATABASE_SIZE = "400";
	
	/**
	 * Text "false" rather than a boolean, matching the string style of the monitoring on/off
	 * constants above.
	 */
	public static final String DATABASE_MONITOR_SHOW_DATA = "false";
	/**
	 * The two flags have opposite values: false selects the summary output and true the detailed
	 * output for one boolean parameter.
	 */
	public static final boolean DUMP_SUMMARY_MEPS = false;
	public static final boolean DUMP_DETAILS_MEPS = true;

	/**
	 * The four capability indexes run from 0 up to 3, one below NUM_ENSEMBLE_CAPABILITIES, so each
	 * fits an array of that length. Used as bit positions they give masks 1 << 0 = 1 through 1 <<
	 * 3 = 8; adding a fifth capability needs a new index of 4 and the count raised to 5.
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
	/**
	 * Source identifiers run from 1 to 10, each distinct, so they can be used as switch case
	 * labels. No path has the value 0.
	 */
	public static final int PATH_OPTIMIZATION = 2; 
	public static final int PATH_ENTER_MAINTENANCE = 3; 
	public static final int PATH_RELOCATION = 4; 
	public static final int PATH_ENSEMBLE_HOUSEKEEPING = 5;
	public static final int PATH_DIAG_REPORT = 6; 
	public static final int PATH_MEMBER_HOUSEKEEPING = 7;
	public static final int PATH_ON_MESSAGE = 8;
	public static final int PATH_COMPUTE = 9;
	/**
	 * The value 10 is reserved for unit-test runs, per the trailing note.
	 */
	public static final int PATH_TEST = 10; // junit test
	
	/**
	 * Compared as text, so an ID must equal "999999" character for character; a numeric parse of
	 * "0999999" would equal it but the string does not.
	 */
	public static final String ORIGINATING_ID_SHOWS_DELETED = "999999";
	/*
	 * Time Constants
	 */
	public static final int MILLISECONDS_IN_SECOND = 1000;
	
	/**
	 * Counts of seconds, not milliseconds. Multiply by MILLISECONDS_IN_SECOND for a millisecond
	 * delay: SECONDS_30 * 1000 gives 30000.
	 */
	public static final int SECONDS_01 = 1;
	public static final int SECONDS_03 = 3;
	public static final int SECONDS_10 = 10;
	public static final int SECONDS_15 = 15;
	public static final int SECONDS_20 = 20;
	public static final int SECONDS_30 = 30;
	public static final int SECONDS_45 = 45;
	public static final int SECONDS_60 = 60;
	
	/**
	 * Counts of minutes. MINUTES_120 is the same span as HOURS_02. In milliseconds, MINUTES_10 *
	 * 60 * 1000 = 600000, well within int range.
	 */
	public static final int MINUTES_01 = 1;
	public static final int MINUTES_02 = 2;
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
	
	/**
	 * Counts of hours. HOURS_24 * 60 * 60 * 1000 = 86400000 still fits in an int, but the same
	 * product for about 597 hours would exceed Integer.MAX_VALUE and wrap; use long arithmetic for
	 * larger spans.
	 */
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
	/**
	 * Each constant's value equals the number in its name, so VALUE_7 is 7. The list has gaps, for
	 * example there is no VALUE_18 or VALUE_19.
	 */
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
	
	/**
	 * Larger literals with the same naming rule; all of them, up to VALUE_1000000, fit in an int.
	 */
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
	 * Three distinct codes 0, 1 and 2 for the VIOS kinds, usable as switch case labels.
	 */
	public static final int VIOS_NPIV_TYPE = 1;
	public static final int VIOS_NONE_TYPE = 2;
	
	/*
	 * User defined storage pool OID states
	 */
	public static final int STORAGE_POOL_OID_OK = 4;
	/**
	 * The four states step by 4: 4, 8, 12 and 16. None is 0, so a field left at Java's default int
	 * value of 0 matches none of them.
	 */
	public static final int STORAGE_POOL_OID_FIXED_OK = 8;
	public static final int STORAGE_POOL_OID_NOT_FIXED_NOT_OK = 12;
	public static final int STORAGE_POOL_OID_UNKNOWN = 16;

	/**
	 * These three strings match the standard java.util.logging level names, so Level.parse accepts
	 * each of them directly.
	 */
	public static final String SEVERE = "SEVERE";
	public static final String WARNING = "WARNING";
	public static final String INFO = "INFO";
	
	/**
	 * The two constants named in mixed case hold their own name as text. The three upper-case
	 * names hold words padded with one space on each side, so they can be concatenated into a
	 * message without adding spaces.
	 */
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
	/**
	 * Job type names. Code matches a job's type by exact string comparison with these, so renaming
	 * one text changes which jobs any check recognises.
	 */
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
	/**
	 * BASE_CHECK_COMPLIANCE_JOB and BASE_COMPLIANCE_JOB both hold "ComplianceJob", so a test
	 * against either one matches jobs created with either.
	 */
	public static final String BASE_CHECK_COMPLIANCE_JOB = "ComplianceJob";
	public static final String BASE_COMPLIANCE_JOB = "ComplianceJob";
	public static final String BASE_COMPLIANCE_PROBLEM_JOB = "ComplianceProblemJob";
	
	public static final String BASE_REMOVE_VSC_JOB = "RemoveVSCJob";
	public static final String BASE_DEPLOY_VSC_JOB = "DeployVSCJob";
	public static final String BASE_TEST_JOB = "TestJob";
	/**
	 * The only job name here written in upper case with an underscore; it matches nothing but that
	 * exact text.
	 */
	public static final String BASE_CREATEJOB = "CREATE_JOB";
	
	/*
	 * These are used to support the Ensemble Processing class
	 */
	public static final String BASE_AM_JOB_COMPLETION_PROCESSING = "AMCompletionProcessing";
	/**
	 * Processing type names, compared by exact string the same way as the job names above.
	 */
	public static final String BASE_ENTER_MAINTENANCE_PROCESSING = "EnterMaintenanceProcessing";
	public static final String BASE_EXIT_MAINTENANCE_PROCESSING = "ExitMaintenanceProcessing";
	public static final String BASE_ADD_HOST_PROCESSING = "AddHostProcessing";
	public static final String BASE_REMOVE_HOST_PROCESSING = "RemoveHostProcessing";
	public static final String BASE_AM_POLICY_CHANGE_PROCESSING = "AMPolicyChangeProcessing";
	public static final String BASE_MEMBER_STATE_CHANGE_PROCESSING = "MemberStateChangeProcessing";
	public static final String BASE_COMPLANCE_PROCESSING = "ComplianceProcessing";
	public static final String BASE_AM_INIT_PROCESSING = "AMInitializationProcessing";
	public static final String BASE_DEPLOY_JOB_COMPLETION_PROCESSING = "DeployCompletionProcessing";
	
	/**
	 * LRTM property keys
	 */
	public static final String BASE_DR_PATH = "lrtm.diagnostic.report.path";
	/**
	 * Property keys for the diagnostic report. Every key shares the "lrtm." prefix, so a
	 * configuration file must spell each key exactly, including the dots, for the value to be
	 * picked up.
	 */
	public static final String BASE_DR_NUMBER = "lrtm.diagnostic.report.number";
	public static final String BASE_DR_TYPE = "lrtm.diagnostic.report.type";
	public static final String BASE_DR_LIMIT = "lrtm.diagnostic.report.limit";
	public static final String BASE_DR_NO_FORMAT = "lrtm.diagnostic.report.noformat";
	
	public static final String BASE_DR_ENHANCED_TRACE_VIEWS = "lrtm.diagnostic.enhanced.trace.views";
	public static final String BASE_DR_MIN_TIME_ALLOWED = "lrtm.diagnostic.min.time.allowed";
	public static final String BASE_DR_MAX_TIME_ALLOWED = "lrtm.diagnostic.max.time.allowed";
	public static final String BASE_DR_TRACE = "lrtm.diagnostic.trace";
	
	/**
	 * Keys for performance monitoring; the .size and .interval keys pair with the base key, and
	 * DEFAULT_MONITOR_PERFORMANCE_SIZE gives 400 when no size is configured.
	 */
	public static final String BASE_PERF_MONITOR = "lrtm.monitor.performance";
	public static final String BASE_PERF_MONITOR_SIZE = "lrtm.monitor.performance.size";
	public static final String BASE_PERF_MONITOR_INTERVAL = "lrtm.monitor.performance.interval";
	public static final String BASE_PERF_MONITOR_SRD = "lrtm.monitor.performance.show.raw.data";
	public static final String BASE_PERF_MONITOR_OPTIMIZE = "lrtm.monitor.performance.optimize";
	public static final String BASE_TEMP_EVENT_EVAC = "lrtm.temperature.event.triggered.evacuation";
	
	/**
	 * Keys for the metric cache, resource reservation, auto suspend and resume, and per-VIOS
	 * limits; each is a full dotted key under the "lrtm." prefix.
	 */
	public static final String BASE_METRIC_SIZE_TO_CHECK = "lrtm.metric.cache.size.to.check";
	public static final String BASE_METRIC_AGE_TO_REMOVE = "lrtm.metric.cache.age.to.remove";
	public static final String BASE_METRIC_TIMER_INTERVAL = "lrtm.metric.cache.timer.interval";
	public static final String BASE_RESOURCE_RESERVE_TO = "lrtm.reserve.resources.on.compute.timeout";
	public static final String BASE_RESOURCE_RESERVE_HISTORY_SIZE = "lrtm.reserve.resources.history.size";
	public static final String BASE_AUTO_SUSPEND_ALLOWED = "lrtm.auto.suspend.allowed";
	public static final String BASE_AUTO_RESUME_ALLOWED = "lrtm.auto.resume.allowed";
	public static final String BASE_MAX_LPARS_PERS_VIOSNG = "lrtm.max.lpars.per.viosng";

	/**
	 * Keys for database monitoring. Their values pair with IS_DATABASE_MONITORING_ON and OFF and
	 * with DEFAULT_MONITOR_DATABASE_SIZE above.
	 */
	public static final String BASE_DB_MONITORING = "lrtm.database.monitoring";
	public static final String BASE_DB_MONITORING_SIZE = "lrtm.database.monitoring.size";
	public static final String BASE_DB_MONITORING_SRD = "lrtm.database.monitoring.show.raw.data";

	/**
	 * History size and timing keys. The interval key's own text ends in ".minutes", naming the
	 * unit expected for its value.
	 */
	public static final String BASE_LRTM_JOB_HISTORY_SIZE = "lrtm.job.history.size";
	public static final String BASE_LRTM_DATA_SYNC_HISTORY_SIZE = "lrtm.datasync.history.size";
	public static final String BASE_LRTM_DISPATCH_HISTORY_SIZE = "lrtm.dispatch.history.size";
	public static final String BASE_LRTM_JOB_INTERVAL_TIME = "lrtm.job.interval.time.minutes";
	public static final String BASE_LRTM_JOB_DELETE_TIME = "lrtm.job.delete.time";
	public static final String BASE_LRTM_ERROR_LOG_SIZE = "lrtm.error.log.size";


    /**
     * Report type values as plain lower-camel words; a type read from BASE_DR_TYPE is compared
     * with these exact strings, so "Summary" with a capital letter would not match.
     */
    public static final String BASE_DR_TYPE_SUMMMARY = "summary";

    public static final String BASE_DR_TYPE_DETAILS = "details";

    public static final String BASE_DR_TYPE_DETAILS_NO_MEP = "detailsNoMeps";

	/**
	 * Three dots as text, for appending to truncated output.
	 */
	public static final String BASE_DOT_DOT_DOT = "...";

    /**
     * A line of asterisks with one leading space, printed between sections of detailed output.
     */
    public static final String BASE_DETAILS_SEPERATOR = " ***************************************************************************************************";

    /**
     * Each report label is one leading space, a name and a colon, padded with spaces to 21
     * characters. For example " deleted:" is 9 characters plus 12 spaces. Values printed after
     * these labels therefore start in the same column, and a new label should keep that width.
     */
    public static final String BASE_DIAG_OBJECT = " diagObject:         ";

    public static final String BASE_DIRECTOR_ACT_CONTEXT = " directorActivationContext: ";

    public static final String BASE_DIRECTOR_JOB_ACT = " directorJobActivation: ";

    public static final String BASE_DIRECTOR_EVENT_FILTER = " IDirectorEventFilter: ";

    public static final String BASE_DOMAIN_DEFINED_STRING = " domainDefinedString: ";
    
    public static final String BASE_DELETED = " deleted:            ";

    public static final String BASE_DEEP = " deep:               ";
    
    public static final String BASE_DATA_MAPPING = " dataMapping:        ";
    
    public static final String BASE_DATA_MAPPING_MAP = " dataMappingMap:     ";
    
    public static final String BASE_DATA_SYNCHRONIZER = " dataSynchronizer:   ";
    
    public static final String BASE_DISPLAY = " display:            ";
    
    /**
     * Not a padded label: the word is wrapped in single spaces so it can be joined into a
     * sentence.
     */
    public static final String BASE_DEPLOY = " Deploy ";
    
    public static final String BASE_DEFAULT_VALUE = " defaultValue:       ";
    
    public static final String BASE_DIFFERENCE = " difference:         ";
    
    public static final String BASE_DATA = " data:               ";
    
    public static final String BASE_DATA_BASE_TYPE = " databaseType:       ";
    
    public static final String BASE_DESIRED_SP_ID = " desiredSystemPoolID: ";
    
    public static final String BASE_DATA_UC = " Data: ";

    /**
     * Each BASE_DASH_n is n dashes followed by one space, so its length is n + 1; BASE_DASH_5 is 6
     * characters. The series skips 23 and 25 to 29.
     */
    public static final String BASE_DASH_2 = "-- ";

    public static final String BASE_DASH_3 = "--- ";

    public static final String BASE_DASH_4 = "---- ";

    public static final String BASE_DASH_5 = "----- ";
    
    public static final String BASE_DASH_6 = "------ ";
    
    public static final String BASE_DASH_7 = "------- ";
    
    public static final String BASE_DASH_8 = "-------- ";

    public static final String BASE_DASH_9 = "--------- ";
    
    public static final String BASE_DASH_10 = "---------- ";
    
    public static final String BASE_DASH_11 = "----------- ";
    
    public static final String BASE_DASH_12 = "------------ ";

    public static final String BASE_DASH_13 = "------------- ";
    
    public static final String BASE_DASH_14 = "-------------- ";
    
    public static final String BASE_DASH_15 = "--------------- ";
    
    public static final String BASE_DASH_16 = "---------------- ";

    public static final String BASE_DASH_17 = "----------------- ";
    
    public static final String BASE_DASH_18 = "------------------ ";
    
    public static final String BASE_DASH_19 = "------------------- ";
    
    public static final String BASE_DASH_20 = "-------------------- ";

    public static final String BASE_DASH_21 = "--------------------- ";
    
    public static final String BASE_DASH_22 = "---------------------- ";
    
    public static final String BASE_DASH_24 = "------------------------ ";
    
    public static final String BASE_DASH_30 = "------------------------------ ";
    
    /**
     * Report section names. The lrtm.diagnostic.report.type property and report code pick sections
     * by these exact strings, some of which contain spaces, such as "LRTM Dispatcher".
     */
    public static final String BASE_DR_COMPATIBILITY = "Compatibility";

    public static final String BASE_DR_COMPLIANCE = "Compliance";

    public static final String BASE_DR_HOST_AVAILABLE = "HostAvailable";
    
    public static final String BASE_DR_JOB = "Job";

    public static final String BASE_DR_LRTM_DISPATCHER = "LRTM Dispatcher";

    public static final String BASE_DR_DATASYNC_DISPATCHER = "DataSync Dispatching";

    public static final String BASE_DR_DATASYNC_STATUS = "DataSync Communication Status";

    public static final String BASE_DR_BUILD = "Build";

    public static final String BASE_DR_PIVOT_FFDC_TRACE = "PIVOT_FFDC_TRACE";

    public static final String BASE_DR_CONFIGURATION = "Configuration";
    
    public static final String BASE_DR_GRTM_ERROR_LOG = "GRTMErrorLog";
    
    public static final String BASE_DR_ERROR_LOG = "ErrorLog";
    
    public static final String BASE_DR_METRICS_FR = "MetricsFlightRecorder";

    public static final String BASE_DR_POWER_FR = "PowerFlightRecorder";

    public static final String BASE_DR_KVM_FR = "KVMFlightRecorder";
	
	/**
	 * The constant names mix letter case here; the values are plain section words matched exactly.
	 */
	public static final String BASE_DR_TASk_LOG = "TaskLog";
    
	public static final String BASE_DR_DETAILS_JOBQ = "DetailsJobQ";

 	public static final String BASE_DR_DETAILS_LSSP = "DetailsLSSP";

	public static final String BASE_DR_DETAILS_PIVOT = "DetailsPIVOT";
	
	public static final String BASE_DR_DETAILS_MEPS = "DetailsMEPS";

    public static final String BASE_DR_DETAILS_NPIV = "DetailsNPIV";

    public static final String BASE_DR_DETAILS_RR = "DetailsRemoteRestart";

    public static final String BASE_DR_DETAILS_WLOAD = "DetailsWLoad";

    public static final String BASE_DR_DETAILS_VPROPS = "DetailsVProps";

    public static final String BASE_DR_DETAILS_RESPOOLS = "DetailsResPools";

    public static final String BASE_DR_RESERVE_RESERVATIONS = "ReserveReservations";

    public static final String BASE_DR_PERFORMANCE = "Performance";

    public static final String BASE_DR_HOST = "Host";

    public static final String BASE_DR_FAILURE_MANAGER = "FailureManager";

    public static final String BASE_DR_VS = "Virtual Server";

    public static final String BASE_DR_WORKLOAD = "Workload";

    public static final String BASE_DR_OPTIMIZATION = "Optimization";

    public static final String BASE_DR_TIMED_HASH_TABLE = "TimedHashTable";
    
    public static final String BASE_DR_RESERVE_RESOURCES = "ReserveResources";
    
    public static final String BASE_DR_JOBS_TIMER = "JobsTimer";

    public static final String BASE_DR_ADVISE_TIMER = "AdviseTimer";
    
    public static final String BASE_DR_METRICS_TIMER = "MetricsTimer";

    public static final String BASE_DR_RR_TIMER = "RemoteRestartTimer";

	/**
	 * The constant is named after SSP but its value names a housekeeping timer; the value is what
	 * appears in output and comparisons.
	 */
	public static final String BASE_DR_SSP_TIMER = "EnsemblerHousekeepingTimer";

    public static final String BASE_DR_AVAILABILITY = "Availability";
    
    public static final String BASE_DR_METRIC = "Metric";

    public static final String BASE_DR_PLAN_RESULT = "PlanResult";

    public static final String BASE_DR_PLAN_ENTRY = "PlanEntry";
    
    public static final String BASE_DR_RECOMMENDATION = "Recommendation";

    public static final String BASE_DR_ADVICE = "Advice";

    public static final String BASE_DR_CUSTOMIZATION = "Customization";
    
    public static final String BASE_DR_OVF = "OVF";
    
    public static final String BASE_DR_DIAGNOSTIC_REPORT = "Diagnostic Report";

    public static final String BASE_DR_VIRT_PROP = "VIRTPROP";

    public static final String BASE_DR_MEP = "MEP";

    public static final String BASE_DR_STORAGE = "Storage";

    public static final String BASE_DR_DATA_OBJECT = "DataObject";
	
    public static final String BASE_DR_JOB_DETAILS = "JobDetails";

    public static final String BASE_DR_SP_DETAILS = "SystemPoolDetails";

    public static final String BASE_DR_PIVOT_DETAILS = "PIVOTDetails";

    public static final String BASE_DR_WORKLOAD_DETAILS = "WorkloadDetails";

    public static final String BASE_DR_GENERAL = "General";

    public static final String BASE_DR_POLICY = "Policy";

    public static final String BASE_DR_INTERVAL = "Interval";

    public static final String BASE_DR_PIVOT_FFDC = "PIVOT_FFDC";

    public static final String BASE_DR_DB_MONITOR = "Database Monitoring";

    public static final String BASE_DR_DIAG_HISTORY = "DiagnosticHistory";

    /**
     * A fixed run of equals signs for separating report blocks.
     */
    public static final String BASE_DIVIDER = "=========================";
    
    public static final String BASE_EXHAUST_TEMP = "exhaustTemp";
    
    /**
     * More 21-character padded labels for report output, following the same width rule as the
     * labels above.
     */
    public static final String BASE_ENCAPSULATED_NEW_RI = " encapsulatedNewRI:  ";
    
    public static final String BASE_ENCAPSULATED_OLD_RI = " encapsulatedOldRI:  ";

    public static final String BASE_ENCAPSULATED_VS = " encapsulatedVS:     ";
    
    public static final String BASE_EXPRESSION = "Expression";
    
    public static final String BASE_EVENTS_ASM_FW_CODE = "event.asm.fw_code";

    public static final String BASE_EXTENDED_VALUE = " extendedValue:      ";

    public static final String BASE_EXCEPTION = " exception:          ";

    /**
     * Upper-case prefix ending in a colon and space, so the exception text can be appended
     * directly after it.
     */
    public static final String BASE_EXCEPTION_ENCOUNTERED = "EXCEPTION_ENCOUNTERED: ";

    public static final String BASE_EXCEPTION_EXTERNAL = " Exception: ";

    public static final String BASE_EVENT = " event:              ";

    public static final String BASE_ELEMENT_OBJECT = " elementObject:      ";

    public static final String BASE_EXPECTED_TYPE = " expectedType:       ";

    public static final String BASE_EXPECTED = " expected:           ";

    public static final String BASE_ENSEMBLE_EVENT = " systemPoolEvent:    ";

    public static final String BASE_ENVIRONMENT = " environment:        ";
    
    public static final String BASE_ENSEMBLE_NAME = " systemPoolName:     ";

    public static final String BASE_ENSEMBLE_LIST = " systemPoolList:     ";

    public static final String BASE_ENSEMBLE_INFO = " enesemleInfo:       ";

    public static final String BASE_ENSEMBLE_ID = " systemPoolId:       ";
    
    public static final String BASE_ENSEMBLE_OID = " systemPoolOid:      ";
    
    public static final String BASE_ENSEMBLE_TYPE = " systemPoolType:     ";
    
    public static final String BASE_ERROR_INITIALIZING = " errorInitializing:  ";
   
    public static final String BASE_EVENT_DETAILS_EXIST = " eventDetailsExist:  ";
     
    public static final String BASE_EMPTY_LIST = " Empty list.         ";

    public static final String BASE_EDL = " edl:                ";
    
    public static final String BASE_EVSC = " evsc:               ";

    public static final String BASE_EMPTY = " empty:              ";
    
    public static final String BASE_EMPTY_AUTOMATE = " emptyAutomate:      ";
    
    public static final String BASE_EMPTY_ADVISE = " emptyAdvise:        ";
    
    public static final String BASE_EMPTY_SUSPEND_HALTED = " emptySusHalt:       ";

    public static final String BASE_ELEMENT = " element:            ";

    public static final String BASE_ENSEMBLE_SIZE = " systemPoolSize:     ";

    public static final String BASE_ENTITY_TYPE = " entityType:         ";

    public static final String BASE_ENSEMBLE = " systemPool:         ";

    public static final String BASE_ENTITY = " entity:             ";

    public static final String BASE_ENCAPSULATED = " encapsulated:       ";

    public static final String BASE_PINNED = " pinned:             ";

    public static final String BASE_PINNED_LOCKED = " pinnedLocked:       ";

    /**
     * The parentheses around the literal do not change anything; each value is just the upper-case
     * policy name text.
     */
    public static final String BASE_ENSEMBLE_OPTIMIZATION_POLICY= ("OPTIMIZATION_POLICY");
 
    public static final String BASE_ENSEMBLE_OPTIMIZATION_INTERVAL  = ("OPTIMIZATION_INTERVAL");
 
    public static final String BASE_ENSEMBLE_ENERGY_POLICY = ("ENERGY_POLICY");

    /**
     * Opening marker for an end-of-section line; the section name is appended after the trailing
     * space.
     */
    public static final String BASE_END_OF = "<<< end ";

    public static final String BASE_EVACUATE = "evacuate"; 

    public static final String BASE_ENTRY_DATA = " entryData:          ";

    /**
     * Each entity type tag is exactly four characters: a space, two letters or "??", and a space,
     * so tags line up in columns.
     */
    public static final String BASE_ENTITY_TYPE_HS = " HS ";
    
    public static final String BASE_ENTITY_TYPE_VS = " VS ";
    
    public static final String BASE_ENTITY_TYPE_UNKNOWN = " ?? ";

    public static final String BASE_ENERGY_POLICY = " energyPolicy:       ";

    public static final String BASE_EVENT_DATA_ID = "EVENTDATAID"; 
    
    public static final String BASE_EVENT_DATA = " eventData:          ";

    public static final String BASE_EVENT_DETAIL = "EventDetail";

    public static final String BASE_ERROR = " error:              ";
    
    /**
     * Message keys for a map of logged entries. Each key holds its own constant name as text, and
     * writer and reader must use the same constant for a lookup to succeed.
     */
    public static final String BASE_MSG_TIMESTAMP_KEY = "MSG_TIMESTAMP_KEY";

    public static final String BASE_MSG_MESSAGE_KEY = "MSG_MESSAGE_KEY";

    public static final String BASE_MSG_CLASSNAME_KEY = "MSG_CLASSNAME_KEY"; 

    public static final String BASE_MSG_METHODNAME_KEY = "MSG_METHODNAME_KEY";

    public static final String BASE_MSG_LEVEL_KEY = "MSG_LEVEL_KEY";

    public static final String BASE_MSG_LINE_NUMBER_KEY = "MSG_LINE_NUMBER_KEY";

    public static final String BASE_MSG_THREAD_KEY = "MSG_THREAD_KEY";

    /**
     * Shorter key names without the MSG_ prefix; they are distinct strings from the MSG_ keys
     * above, so a map written with one set is not read by the other.
     */
    public static final String BASE_TIMESTAMP_KEY = "TIMESTAMP_KEY";

    public static final String BASE_LEVEL_KEY = "LEVEL_KEY";

    public static final String BASE_JOB_ID_KEY = "JOB_ID_KEY";

    public static final String BASE_FIRST = "First";
    
    public static final String BASE_FUTURE = " future:             ";

    public static final String BASE_FOUND_ONE = " foundOne:           ";

    public static final String BASE_FUNCTION_ID = " functionId:         ";

    public static final String BASE_FACTORY_NAME = " factoryName:        ";
    
    public static final String BASE_FOOTPRINT = " footprint:          ";
    
    /**
     * Two spellings: BASE_FALSE is upper case and BASE_FALSE_LC lower case. String.equals
     * distinguishes them, while equalsIgnoreCase treats them as equal.
     */
    public static final String BASE_FALSE = "FALSE";

    public static final String BASE_FALSE_LC = "false";
    
    public static final String BASE_FIRMWARE_MEM_RESERVED = " fwMemoryReserved:   ";
    
    public static final String BASE_FOUND = " found:              ";
    
	public static final String BASE_FC_PORTS = " fcPorts:            ";
    
    public static final String BASE_FILE_WRITTEN_TO = " fileWrittenTo:      ";
         
    public static final String BASE_GET_ALL_DATA = " getAllData:         ";

    public static final String BASE_GUID = " guid:               "; 
    
    public static final String BASE_GOAL_TYPE = " goalType:           ";
    
    public static final String BASE_HA_RELOCATE = " haRelocate:         ";

    public static final String BASE_HA_RESTART = " haRestart:          ";

    public static final String BASE_HOST_SET = " hostSet:            ";

    public static final String BASE_HIDDEN = " hidden:             ";

    public static final String BASE_HANDLER_ID = " handlerId:          ";
   
    public static final String BASE_HMC_VERSION = " hmcVersion:         ";
    
    public static final String BASE_HSID = " hsID:               ";
    
    public static final String BASE_HSINFO = " hsInfo:             ";

    public static final String BASE_HOST_OID = " hostOID:            ";
    
    public static final String BASE_HS_ID_SET = " hsIdSet:            ";

    public static final String BASE_HS_METRIC_ID_SET = " hsMetricIdSet:      ";

    public static final String BASE_HYPERVISOR_VERSION = " hypervisorVersion:  ";
    
    public static final String BASE_HOST_TEXT = "Host: ";

    public static final String BASE_HOST = "host";
    
    public static final String BASE_HOST_ID = " hostId:             ";

    public static final String BASE_IDLE_DURATION = "Idle Duration";

    public static final String BASE_INITIALIZED = " initialized.";

    public static final String BASE_INSTANCE_NUMBER = " instanceNumber:     ";

    public static final String BASE_IMAGES = " images:             ";

    public static final String BASE_INTERESTED = " interested:         ";

    public static final String BASE_IJOB = " job:                ";
    
    public static final String BASE_ID = " id:                 ";

    public static final String BASE_IEVENT = " ievent:             ";
    
    public static final String BASE_INTERNAL_ERROR = "INTERNAL_ERROR";
    
    public static final String BASE_IN_SERVICE = "in_service";
    
    public static final String BASE_INTERNAL = "INTERNAL";
    
    public static final String BASE_INIT_STATE = " initState:          ";
    
    public static final String BASE_INACTIVE_MOBILITY = " inActiveMobility:   ";
    
    public static final String BASE_INACTIVE_LPAR_MOBILITY = " inActiveLparMobility: ";
    
    public static final String BASE_IS_AMSPARTITION = " isAMSPartition:     ";
    
    public static final String BASE_IS_NOTIFY = " isNotify:           ";
    
    public static final String BASE_IS_KVM = " isKVM:              ";
    
    public static final String BASE_IS_POWER = " isPower:            ";
    
    public static final String BASE_IMAGE_ID = " imageId:            ";
    
    public static final String BASE_IP_ADDRESSES = " IPAddresses:        ";
    
    public static final String BASE_IP_ADDRESS = " IPAddress:          ";
    
    public static final String BASE_ISOLATION_POLICY = " isolationPolicy:    ";
    
    public static final String BASE_IVirtualizationService = "IVirtualizationService";
    
    public static final String BASE_IS_MEMBER_IN_SERVICE = " isMemberInService:  ";
    
	/**
	 * This label and some below fill all 21 characters with no trailing space, or run past 21, so
	 * the printed value starts directly after the colon or further right.
	 */
	public static final String BASE_IS_VIOS_NG_STORAGE_POOL = " isVIOSNGStoragePool:";

    public static final String BASE_IS_PLAN_VALID = " isPlanValid:        ";
    
    public static final String BASE_IS_DETAILS_EXIST = " isDetailsExist:     ";
    
    public static final String BASE_IS_SOFT_VIOLATION_ONLY = " isSoftViolationOnly:";
    
    public static final String BASE_INTERPRT_SOFT_VIOLATION = " interpretSoftAsValid:";

    public static final String BASE_INSTANCE_ID = " instanceid:         ";

    /**
     * Unlike the padded labels, this ends in " returns: " so a boolean result can be appended to
     * form a readable sentence.
     */
    public static final String BASE_IS_REMOTE_RESTART_CAP = " isRemoteRestartCapable() returns: ";

    public static final String BASE_IS_AME_CAPABLE = " isAMECapable:       ";
    
    public static final String BASE_INCLUDE_NOTE_AVAILABLE = " includeNotAvailable:";
    
    public static final String BASE_IS_ZONED = " isZoned:            ";  

    public static final String BASE_INDEX = " index:              ";  
    
    public static final String BASE_JOB_TYPE_FILTER = " jobTypeFilter:      ";
    
    public static final String BASE_JOB_LIST = " jobList:            ";
    
    public static final String BASE_JOB_CONTEXT = " jobContext:         ";
    
    public static final String BASE_JOB_NAME = " jobName:            ";  

    public static final String BASE_JOB_STATUS = " jobStatus:          ";  
    
    public static final String BASE_JOB_TYPE = " jobType:            ";
    
    public static final String BASE_JOB_DELETE_INFO = " jobDeleteInfo:      ";
    
    public static final String BASE_JOB_ID = " jobId:              ";
    
    public static final String BASE_JSON_OBJECT = " jsonObject:         ";
    
    /**
     * Identifier strings equal to their own constant names, used where the state or completion id
     * must be named by text.
     */
    public static final String BASE_JOBIMPL_STATE_ID = "JOBIMPL_STATE_ID";
    
    public static final String BASE_JOBIMPL_COMPLETE_ID = "JOBIMPL_COMPLETE_ID"; 
            
    public static final String BASE_JUNIT_STRING = " junitString:        ";
    
    public static final String BASE_JOB_BEING_PERFORMED = " jobBeingPerformed:  ";
    
    public static final String BASE_JOB_ID_TEXT = "JOB_ID";    
    
    public static final String BASE_JU_PERFORMANCE = "junit.performance";

    public static final String BASE_JOB_THRESHOLD = " jobThreshold:       ";

    public static final String BASE_JOBMSG_TIMESTAMP_KEY = "JOBMSG_TIMESTAMP_KEY";

    public static final String BASE_JOBMSG_MESSAGE_KEY = "JOBMSG_MESSAGE_KEY";
    
    public static final String BASE_KERNEL_VERSION = " kernelVersion:      ";
    
    /**
     * An opening and a closing key tag. Text placed between "<key>" and "</key>" can be located
     * again by searching for the two tags in turn.
     */
    public static final String BASE_KEY = "<key>";

    public static final String BASE_END_KEY = "</key>";
    
    public static final String BASE_KEY_VALUE = " keyValue:           ";

    public static final String BASE_KEY_NAME = " keyName:            ";  

    public static final String BASE_KEYS = " keys:               ";  
    
    public static final String BASE_KVM = "kvm";
    
    public static final String BASE_LIBRARY_LOCATION = " libraryLocation:    ";
    
    public static final String BASE_LOOKING_FOR = " lookingFor:         ";

    public static final String BASE_LAST_SUCCESSFUL_STEP = " lastSuccessfulStep: ";
	
	public static final String BASE_LEVEL = " level:              ";
    
    public static final String BASE_LOCATION = " location:           ";
    
    public static final String BASE_LISTENER_REGISTERED = " listenerRegistered: ";
    
    public static final String BASE_LIVE_MIGRATE = " liveMigrate:        ";
    
    public static final String BASE_LIMIT = " limit:              ";
    
    public static final String BASE_LIST_SIZE = " listSize:           ";
    
    public static final String BASE_LOOKUP_NAME = " lookupName:         ";
    
    /**
     * Each BASE_LINE_n has a space before and after n dashes, so its length is n + 2; BASE_LINE_8
     * is 10 characters.
     */
    public static final String BASE_LINE_7 = " ------- ";
    
    public static final String BASE_LINE_8 = " -------- ";

    public static final String BASE_LINE_19 = " ------------------- ";

    public static final String BASE_LINE_25 = " ------------------------- ";

    public static final String BASE_LV_THREAD = " Thread= ";

    public static final String BASE_LINE_NUMBER = " lineNumber:         ";    

    public static final String BASE_THREAD_NAME = " threadName:         ";

    public static final String BASE_LEFT_PAREN = "(";
    
    public static final String BASE_LOCALE_NAME = " locale:             ";
    
    public static final String BASE_LOCKED = "Locked";

	/**
	 * A fully qualified class name whose package is the VIRT_LOGGER name plus ".impl". Renaming or
	 * moving that class would leave this text pointing at a name that no longer exists.
	 */
	public static final String BASE_LRTM_RELOCATION_TASK = "com.ibm.ensemble.local.virt.impl.LRTMRelocationTask";

    public static final String BASE_MEP = " managedElement:     ";
    
    public static final String BASE_MAX_AVAILABLE_RSD_SIZE = " maxAvaiableRSDSize: ";
 
    public static final String BASE_MEMBERS = " Members: ";    

    public static final String BASE_MEMORY_RESERVATION = " memoryReservation:  ";   
    
    public static final String BASE_MEMORY_SHARES = " memoryShares:       ";    
    
    public static final String BASE_MEMORY_LIMIT = " memoryLimit:        ";
    
    public static final String BASE_MATCH = " match:              ";  

    /**
     * Prefix text; a message id is formed by appending to "MSG_".
     */
    public static final String BASE_MSG_ID_UNDERSCORE = "MSG_";
    
    public static final String BASE_ME = " ME:                 ";



    /* Messages */
    public final static String BASE_NO_EDL_TEXT = " Ensemble data layer service is unavailable. ";
    /**
     * Each *_TEXT is a message with a space at each end, and the matching *_KEY holds the *_TEXT
     * constant's own name, so BASE_NO_EDL_KEY is "BASE_NO_EDL_TEXT". A new message needs both
     * constants, with the key spelled as the text constant's name.
     */
    public final static String BASE_NO_EDL_KEY = "BASE_NO_EDL_TEXT";

    public final static String BASE_NO_ME_SERVICE_TEXT = " IManageableElementService service is unavailable. ";
    public final static String BASE_NO_ME_SERVICE_KEY = "BASE_NO_ME_SERVICE_TEXT";

    public final static String BASE_NO_JOBSERVICES_TEXT = " IJobService service is not available. ";
    /**
     * BASE_NO_JOBSERVICES_TEXT and BASE_NO_JOB_SERVICES_TEXT below hold the same wording but have
     * different keys, so a lookup by key tells them apart while the text does not.
     */
    public final static String BASE_NO_JOBSERVICES_KEY = "BASE_NO_JOBSERVICES_TEXT";

    public final static String BASE_NO_TASK_SERVICES_TEXT = " ITaskService service is not available. ";
    public final static String BASE_NO_TASK_SERVICES_KEY = "BASE_NO_TASK_SERVICES_TEXT";

    public final static String BASE_NO_JOB_SERVICES_TEXT = " IJobService service is not available. ";
    public final static String BASE_NO_JOB_SERVICES_KEY = "BASE_NO_JOB_SERVICES_TEXT";

    public final static String BASE_NO_TASK_TEXT = " Task not found. ";
    public final static String BASE_NO_TASK_KEY = "BASE_NO_TASK_TEXT";

    public final static String BASE_NO_EMC_TEXT = " Ensemble member controller service is unavailable. ";
    public final static String BASE_NO_EMC_KEY = "BASE_NO_EMC_TEXT";

    public final static String BASE_NO_JOB_CONTEXT_TEXT = " No job context provided. ";
    public final static String BASE_NO_JOB_CONTEXT_KEY = "BASE_NO_JOB_CONTEXT_TEXT";

    public final static String BASE_NO_PS_SERVICE_TEXT = " Placement services is unavailable. ";
    public final static String BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_TEXT";

    public final static String BASE_NO_INVALID_PLACEMENT_EXCEPTION_TEXT = " No InvalidPlacementException object exists.";
    public final static String BASE_NO_INVALID_PLACEMENT_EXCEPTION_KEY = "BASE_NO_INVALID_PLACEMENT_EXCEPTION_TEXT";

    public final static String BASE_NO_EDL_OR_EVSC_TEXT = " Ensemble data layer or Ensemble virtual system controller service is unavailable. ";
    public final static String BASE_NO_EDL_OR_EVSC_KEY = "BASE_NO_EDL_OR_EVSC_TEXT";

    public final static String BASE_NO_METRICS_TEXT = " Metrics are not available to perform optimization. ";
    public final static String BASE_NO_METRICS_KEY = "BASE_NO_METRICS_TEXT";

    /* Operation Names */
    public final static String BASE_AM_OSGISERVICES = "AMOSGiServices";
    /**
     * Operation names for tracing and logging. Most end in "()" so the text reads as a method
     * name; each is used as a fixed label, and nothing checks that it matches a real method.
     */
    public final static String BASE_AM_INITIALIZATION = "AMInitialization";
    public final static String BASE_ACTIVE_OPTIMIZATION = "activeOptimization()";
    public final static String BASE_ACTIVATE_LISTENERS = "activateListeners()";
    /**
     * BASE_ADD_ENVIRONMENT holds "checkEnvironment()", the same text as BASE_CHECK_ENVIRONMENT, so
     * trace output from the two cannot be told apart.
     */
    public final static String BASE_ADD_ENVIRONMENT = "checkEnvironment()";
    public final static String BASE_ADD_MEMBER = "addMember()";
    public final static String BASE_ADD_ENSEMBLE = "addEnsemble()";
    public final static String BASE_ACTIVATOR = "BaseActivator()";
    public final static String BASE_AM_ACTIVATOR = "AMActivator()";
    /**
     * BASE_ADDING_SERVICES and BASE_ADDING_SERVICE both hold "addingService()".
     */
    public final static String BASE_ADDING_SERVICES = "addingService()";
    public final static String BASE_ACTIVATION_CONTECT_IMPL = "ActivationContextImpl()";
    public final static String BASE_ADD_OIDS = "addOIDs()";
    public final static String BASE_ADD_AUTOMATE_VS = "addAutomateVirtualServer()";
    public final static String BASE_ADD_ADVISE_VS = "addAdviseVirtualServer()";
    public final static String BASE_ADD_SUSPEND_HALTED_VS = "addSuspendHaltedVirtualServer()";
    public final static String BASE_AM_HANDLER = "AvailabilityHandlerServiceImpl()";
    public final static String BASE_ADD_SUBSCRIBER = "addSubscriber()";
    public final static String BASE_APPLY_OPERATOR = "applyOperator()";
    public final static String BASE_ADVISE_SUBSCRIPTION = "initializeAdviseSubscription()";
    public final static String BASE_ANY_ACTIVE_JOBS = "anyActiveJobs()";
    public final static String BASE_ANY_ACTIVE_JOBS_FOR_REMOVE = "anyActiveJobsForRemoveHost()";
    public final static String BASE_ANY_JOBS_WITH_RESERVATIONS = "anyJobsWithReservations()";
    public final static String BASE_ASSOCIATE_VS = "associateVS()";
    public final static String BASE_ADVICE_REQUIRED = "adviceRequired()";
    public final static String BASE_ADDING_SERVICE = "addingService()";
    public final static String BASE_ADJUST_ALLOCS = "adjustProcAllocs()";
    public final static String BASE_ALL_SERVICES_AVAILABLE = "allServicesAvailable()";
    public final static String BASE_AM_ADVISE_ON_MESSAGE = "AMAdviseOnMessage";
    public final static String BASE_ADD_CONTROL_INFORMATION = "addControlInformation()";
    public final static String BASE_ADD_DIAG_HISTORY_INFORMATION = "addDiagHistoryInformation()";
    public final static String BASE_ADD_SOURCE_FILTER_TO_TARGET = "addSourceFilterToTarget()";
    public final static String BASE_AM_RECOVERY_ACTION = "AMRecoveryAction";
    public final static String BASE_ADD_ENTRY = "addEntry()";
    public final static String BASE_AMP_REGISTER_AMP = "registerAMP()";
    public final static String BASE_AMP_DEREGISTER_AMP = "deRegisterAMP()";
    public final static String BASE_AMP_IS_AMP_SERVICE_REGISTERED = "isAMPServiceRegistered()";
    public final static String BASE_ANY_AVAILABLE_METRICS_UPDATES = "anyAvailableMetricUpdate()";
    public final static String BASE_BUILD_EVENT = "buildEvent()";
    public final static String BASE_BINARY_OPERATION = "binaryOperation()";
    public final static String BASE_BUILD_PLAN_RESULT = "buildPlanResult()";
    public final static String BASE_BUILD_PLAN_EXEC_RESULT = "buildPlanExecutionResult()";
    public final static String BASE_BUILD_PLAN_EXEC_RESULT_FROM_OPERATIONS = "buildPlanExecResultFromOperations()";
    public final static String BASE_BUILD_PROPERTIES_STRING = "buildPropertyString()";
    public final static String BASE_BUILD_RECOMMENDATION = "buildRecommendation()";
    public final static String BASE_BASEOSGISERVICES = "BaseOSGiServices.";
    public final static String BASE_BUILD_DETAILS_MAINT_MODE = "buildDetailsMaintenanceMode()";
    public final static String BASE_BUILD_DETAILS_SSP_RESILM_MAINT_ODE = "buildSSPResiliencyDetails()";
    public final static String BASE_BUILD_DETAILS_EMPTY_PLAN = "buildDetailsEmptyPlan()";
    public final static String BASE_BUILD_DETAILS_RELOC_OS400_HA = "buildDetailsRelocateOS400HA()";
    public final static String BASE_BUILD_DETAILS_POWER_POINT_05 = "buildRecommendationRelocatePowerPoint05()";
    public final static String BASE_BUILD_DETAILS_PINNED_VS = "buildDetailsPinnedVs()";
    public final static String BASE_BUILD_DETAILS_SUSPENDED_VS = "buildDetailsSuspendedVs()";
    public final static String BASE_BUILD_DETAILS_MAX_SUSPEND_CAPABLE_LPARS = "buildDetailsMaxSuspendCapableLPARs()";
    public final static String BASE_BUILD_DETAILS_MAX_RR_CAPABLE_LPARS = "buildDetailsMaxRRCapableLPARs()";
    public final static String BASE_BUILD_RECOMM_MAX_RR_CAPABLE_LPARS = "buildRecommendationDeployMaxRRCapableLPARs()";
    public final static String BASE_BUILD_RECOMM_DEPLOY_POWER_POINT05 = "buildRecommendationDeployPowerPoint05()";
    public final static String BASE_BUILD_RECOMM_MAX_SUSPEND_CAPABLE_LPARS = "buildRecommendationDeployMaxSRCapableLPARs";
    public final static String BASE_BUILD_INTEGRATED_TRACE = "buildIntegratedTrace()";
    public final static String BASE_BUILD_RESERVE_RESOURCE_DETAILS = "buildReservedResourcesDetails()";
    public final static String BASE_BUILD_STATUS_TEXT = "buildStatusText()";
    public final static String BASE_BUILD_IPE = "buildIPE()";
    public final static String BASE_GENERATE_COMPUTE_PLAN_DETAILS = "generateComputePlanAdviceDetails()";
    /**
     * A few names such as this one, the OSGi service names and BASE_DIAGNOSTIC_OBJECT carry no
     * "()" suffix, so they print as class or area names rather than method names.
     */
    public final static String BASE_COMPLETION = "BaseCompletion";
    public final static String BASE_CONFIGURATION_PROPERTIES = "ConfigurationProperties()";
    public final static String BASE_CHECK_ENSEMBLES = "checkEnsembles()";
    public final static String BASE_CLEAN_UP_ENSEMBLES = "cleanUpEnsembles()";
    public final static String BASE_CREATE_DATA_SYNC = "createDataSynchronizer()";
    public final static String BASE_CREATE_EVENT = "createEvent()";
    public final static String BASE_CHECK_ALL_SERVICES = "checkAllServices()";
    public final static String BASE_CLOSE_SERVICES = "closeServices()";
    public final static String BASE_CHECK_EVENT_BUILT_CORRECT = "checkEventBuiltCorrectly()";
    public final static String BASE_CHECK_CLEANUP = "checkCleanUp()";
    public final static String BASE_CREATE_CHILD_JOB = "createChildJob()";
    public final static String BASE_CREATE_DIRECTOR_JOB = "createDirectorJob()";
    public final static String BASE_CREATE_JOB_CONTEXT = "createJobContext()";
    public final static String BASE_CANCEL_EVACUATION = "cancelEvacuation()";
    public final static String BASE_CREATE_RELOCATION_EVENT = "createRelocationEvent()";
    public final static String BASE_CREATE_RECOVERY_EVENT = "createRecoveryEvent()";
    public final static String BASE_CREATE_COMPLIANCE_EVENT = "createComplianceEvent()";
    public final static String BASE_CREATE_MAINTENANCE_EVENT = "createMaintenanceModeEvent()";
    public final static String BASE_CREATE_TIME_OUT_EVENT = "createTimeOutEvent()";
    public final static String BASE_CREATE_PROBLEM_EVENT = "createProblemEvent()";
    public final static String BASE_CREATE_TRANSACTION = "createTransaction()";
    public final static String BASE_CREATE_THRESHOLD_EVENT = "createResourcesThresoldReachedEvent()";
    public final static String BASE_COMPUTE_EVACUATION_PLAN = "computeEvacuationPlan()";
    public final static String BASE_COMPUTE_EVACUATION_PLAN_NO_RELOC = "computeEvacuationPlanNoReloc()";
    public final static String BASE_COMPUTE_DEPLOY_VSC_PLAN = "computeDeployVSCPlan()";
    public final static String BASE_COMPUTE_OPTIMIZATION_PLAN = "computeOptimizationPlan()";
    public final static String BASE_COMPUTE_REMOVE_VSC_PLAN = "computeRemoveVSCPlan()";
    public final static String BASE_COMPUTE_DEPLOY_PLAN = "computeDeployPlan()";
    public final static String BASE_COMPUTE_REMOVE_PLAN = "computeRemovePlan()";
    public final static String BASE_CREATE_DEPLOY_PLAN = "createDeployPlan()";
    public final static String BASE_CREATE_REMOVE_PLAN = "createRemovePlan()";
    public final static String BASE_CANCEL_PLAN = "cancelPlan()";
    public final static String BASE_CANCEL_PLAN_RESERVATIONS = "cancelPlanReservations()";
    public final static String BASE_CHECK_ENSEMBLE_VS = "checkEnsembleVirtualServers()";
    public final static String BASE_COMPLETION_SUBSCRIPTION = "initializeCompletionSubscription()";
    public final static String BASE_CREATE_TOPIC_CONN_FACTORY = "createTopicConnectionFactory()";
    public final static String BASE_CREATE_JOB = "createJob()";
    public final static String BASE_CREATE_ENSEMBLE = "createEnsemble()";
    public final static String BASE_CLOSE = "close()";
    public final static String BASE_CREATE_TOPIC = "createTopic()";
    public final static String BASE_CREATE_SUBSCRIBER = "createSubscriber()";
    public final static String BASE_COMPLETION_PUBLISHER = "initializeCompletionPublisher()";
    public final static String BASE_CLEAN_UP_ADVISE = "cleanUpAdvise()";
    public final static String BASE_CHECK_BASE_INIT_DONE = "checkBaseInitializationDone()";
    public final static String BASE_CREATE_FROZEN_PE_ADVICE = "createFrozenPEAdvice()";
    public final static String BASE_CREATE_RESILIENCY_ADVICE = "createResiliencyAdvice()";
    public final static String BASE_CREATE_LTRM_JOB = "createLRTMJob()";
    public final static String BASE_CREATE_TOPIC_CONNECTION = "createTopicConnection()";
    public final static String BASE_CREATE_TOPIC_SESSION = "createTopicSession()";
    public final static String BASE_CREATE_PUBLISHER = "createPublisher())";
    public final static String BASE_CREATE_OBJECT_MESSAGE = "createObjectMessage()";
    public final static String BASE_CHECK_COMPLIANCE = "checkCompliance()";
    public final static String BASE_CHECK_STORASGE_POOL = "checkStoragePool()";
    public final static String BASE_CREATE_MEMBER = "createMember()";
    public final static String BASE_CONVERT_STATUS = "convertStatus()";
    public final static String BASE_COMPLIANCE_AREADY_EXIST = "complianceAlreadyExist()";
    public final static String BASE_CONVERT_ACTION = "convertAction()";
    public final static String BASE_CONVERT_OIDS_TO_RESOURCES = "convertOidsToResources()";
    public final static String BASE_CLEANUP = "cleanUp()";
    public final static String BASE_CANCEL = "cancel()";
    public final static String BASE_CLEANUP_MANAGERS = "cleanUpManagers()";
    public final static String BASE_CONVERT_ENSEMBLE = "convertEnsemble()";
    public final static String BASE_CONVERT_MEMBER = "convertMember()";
    public final static String BASE_CREATE_JOB_TO_EXECUTE_OPTIMIZATION = "createJobToExecuteOptimization()";
    public final static String BASE_CONVERT_VS = "convertVS()";
    public final static String BASE_CONVERT_VS_COLLECT_VIOS_INFO = "convertVSCollectVIOSInfo()";
    public final static String BASE_CONVERT_VSC = "convertVSC()";
    public final static String BASE_CREATE_CONCURRENCY_LIMITATIONS = "createConcurrencyLimitations()";
    public final static String BASE_CREATE_VS = "createVS()";
    public final static String BASE_CREATE_EVENT_VS = "createEventVS()";
    public final static String BASE_CHECK_ENVIRONMENT = "checkEnvironment()";
    public final static String BASE_CHECK_EVENT_CACHE = "checkEventCache()";
    public final static String BASE_CHECK_MEMBER = "checkMember()";
    public final static String BASE_CHECK_MEMBER_POWER = "checkMemberPower()";
    public final static String BASE_CHECK_MEMBER_KVM = "checkMemberKVM()";
    public final static String BASE_COMPUTE_OPTIMIZATION = "computeOptimization()";
    public final static String BASE_CHECK_PENDING_JOB = "checkPendingJob()";
    public final static String BASE_CANCEL_TIMER = "cancelTimer()";
    public final static String BASE_CHECK_OPERATING_STATE = "checkOperatingState()";
    public final static String BASE_CHECK_SET_NICE_LEVEL = "checkSetNiceLevel()";
    public final static String BASE_CHECK_MEP_EXISTS = "checkMEPExists()";
    public final static String BASE_CHECK_MEP_EXISTS_VS_DELETE = "checkMEPExistsVSDelete()";
    public final static String BASE_CHECK_MEP_VIRTUAL_SERVERS = "checkMEPVirtualServers()";
    public final static String BASE_CONVERT_TARGET_TYPE = "convertToTargetType()";
    public final static String BASE_CHECK_OIDS = "checkOIDS()";
    public final static String BASE_COMPLETE_JOB = "completeJob()";
    public final static String BASE_CLOSE_FILES = "closeFiles()";
    public final static String BASE_CHECK_SP_EXISTS = "checkSPExists()";
    public final static String BASE_CHECK_HOSTS_SYCHRONIZED = "checkHostsSynchronized()";
    public final static String BASE_CHECK_HOUSEKEEPING = "checkHousekeeping()";
    public final static String BASE_CLEAN_PIVOT_ORIG_IDS = "cleanPIVOTOrignatingIDs()";
    public final static String BASE_CREATE_RUN_CONMMAND_JOB = "createRunCommandJob()";
    public final static String BASE_CREATE_DIAGNOSTIC_JOB = "createDiagnosticJob()";
    public final static String BASE_CHECK_FOR_DEPLOY_EXECUTE = "checkForDeployExecute()";
    public final static String BASE_COLLECT_VS_DATA = "collectVSData()";
    public final static String BASE_CHECK_HOSTS_SP_CHECKS = "checkHostsSynchronizedPowerChecks()";
    public final static String BASE_CONFIGURATION_A_H = "configurationAdvisorsHandlers()";
    public final static String BASE_CREATE_INTEGRATED_TRACE_OBJECT = "createIntegratedTraceObject()";
    public final static String BASE_CHECK_FOR_RESERVED_RESOURCES = "checkForReservedResources()";
    public final static String BASE_CHECK_FOR_RESERVED_RESOURCES_PROCESS_HOST = "checkForReservedResourcesProcesHost()";
    public final static String BASE_CLEAN_UP_MAINTENANCE_MODE = "cleanUpMaintenanceMode()";
    public final static String BASE_CHECK_WORKLAOD_STATES = "checkWorkloadStates()";
    public final static String BASE_CHECK_RESERVATIONS = "checkReservations()";
    public final static String BASE_CHECK_MEMBER_EXISTS = "checkMemberExists()";
    public final static String BASE_CHECK_NEW_HOST_LMB_SIZE = "checkNewHostLMBSize()";
    public final static String BASE_CONVERT_VS_MPIO = "convertVSMPIO()";
    public final static String BASE_CHECK_ENSEMBLE_CAPACITY = "checkEnsembleCapacity()";
    public final static String BASE_CHECK_ENSEMBLE_METRICS = "checkEnsembleMetrics()";
    public final static String BASE_CHECK_COMPLIANCE_TIMER = "checkComplianceTimer()";
    public final static String BASE_CAN_EXECUTE_DEPLOY = "canExecuteDeploy()";
    public final static String BASE_CHECK_VIOS_ZONED = "checkViosZoned()";
    public final static String BASE_CHECK_FAILURE = "checkFailure()";
    public final static String BASE_CHECK_NUMBER_FAIL_IN_INT = "checkNumberFailureInInterval()";
    public final static String BASE_CLOSE_LOGGER = "closeLogger()";
    public final static String BASE_CLEAR = "clear()";
    public final static String BASE_DETERMINE_PLAN_OPERTIONS = "derterminPlanOperations()";
    public final static String BASE_DIAGNOSTIC_OBJECT = "DiagnosticObject";
    public final static String BASE_DEACTIVATE_LISTENERS = "deactivateListeners()";
    public final static String BASE_DELETE_ENSEMBLE = "deleteEnsemble()";
    public final static String BASE_DELETE = "delete()";
    public final static String BASE_DELETE_MEMBER = "deleteMember()";
    public final static String BASE_CANCEL_REMOTE_RESTART_TIMER = "cancelRemoteRestartTimer()";
    public final static String BASE_DEREGISTER_EVENT_LISTENER = "deregisterEventListener()";
    public final static String BASE_DEREGISTER_FILTER = "deregisterFilter()";
    public final static String BASE_DELETE_JOB = "deleteJob()";
    public final static String BASE_DELETE_JOB_CLEANUP = "deleteJobCleanupProcessing()";
    public final static String BASE_DELETE_TRANSACTION = "deleteTransaction()";
    public final static String BASE_DEREGISTER_LISTENER = "deregisterListerer()";
    public final static String BASE_DEREGISTER_JOB_SERVICE = "deregisterJobService()";
    public final static String BASE_DEPLOY_VSC_COLLECTION = "deployVirtualSystemCollection()";
    public final static String BASE_DEBUG_PLAN_RESULT = "debugPlanResult()";
    public final static String BASE_DEBUG_MULTI_PLAN_RESULT = "debugMultiPlanResult()";
    public final static String BASE_DISPATCHER = "dispatcher()";
    public final static String BASE_DELETE_VS = "deleteVS()";
    public final static String BASE_DELETE_VSC = "deleteVSC()";
    public final static String BASE_DELETE_EVENT_VSC = "deleteEventVSC()";
    public final static String BASE_DELETE_EVENT_VSP = "deleteEventVSP()";
    public final static String BASE_DELETE_EVENT_VS = "deletedEventVS()";
    public final static String BASE_DELETE_EVENT_HOST = "deleteEventHost()";
    public final static String BASE_DEVICE_AVAILABLE = "deviceAvailable()";
    public final static String BASE_DUMP = "dump()";
    public final static String BASE_DUMP_TO_DIAGNOSTIC_REPORT = "dumpToDiagnosticReport()";
    public final static String BASE_DUMP_LRTM = "dumpLRTM()";



	// *****************************************************************************
	// Base serviceability Strings
	// *****************************************************************************
	public static final String BASE_PROCESS_VIRTUAL_SERVERS_ENCAPSULATED = "processVirtualServersEncapsulated()";
	/**
	 * Serviceability operation names, used the same way as the operation names above: fixed text
	 * printed to identify which routine wrote a trace entry.
	 */
	public static final String BASE_PROCESS_VIRTUAL_SERVERS_PINNED = "processVirtualServersPinned()";
	public static final String BASE_PROCESS_AM_COMPLETION = "processAMCompletion()";
	public static final String BASE_PLACEMENT_PLAN_RESULT = "planResult()";
	public static final String BASE_PROCESS_UNDEPLOY_COMPLETION = "processUnDeployCompletion()";
	public static final String BASE_PROCESS_ENTERMAIN_COMPLETION = "processEnterMaintenanceCompletion()";
	public static final String BASE_PROCESS_EXITMAIN_COMPLETION = "processExitMaintenanceCompletion()";
	public static final String BASE_PROCESS_REMOVE_MEMBER_COMPLETION = "processRemoveMemberCompletion()";
	public static final String BASE_PROCESS_OPTIMIZATION_COMPLETION = "processOptimizationCompletion()";
	public static final String BASE_PROCESS_FILTERING = "processFiltering()";
	public static final String BASE_POST_EVENT = "postEvent()";
	public static final String BASE_PUBLISH = "publish()";
	public static final String BASE_PERFORM_RECOVERY = "performRecovery()";
	public static final String BASE_PERFORM_OPTIMIZATION = "performOptimization()";
	public static final String BASE_PERFORM_ADVISE_RECOVERY = "performAdviseRecovery()";
	public static final String BASE_CHECK_PLAN_COVERAGE = "checkPlanCoverage()";
	public static final String BASE_PROPERTY_CHANGED = "propertyChanged()";
	public static final String BASE_PERFORM_UPDATE_RESILIENCY = "perforUpdateResiliency()";
	public static final String BASE_PROCEED_WITH_REMOTE_RESTART = "proceedWithRemoteRestart()";
	public static final String BASE_PROCESS_MEMBER = "processMember()";
	public static final String BASE_PROCESS_ENSEMBLE = "processEnsemble()";
	public static final String BASE_PROCESS_PLAN = "processPlan()";
	public static final String BASE_PARALLEL_WAIT_FOR_FINISH = "parallelWaitForFinish()";
	public static final String BASE_PROCESS_ACTIVE_JOBS = "processActiveJobs()";
	public static final String BASE_PROCESS = "process()";
	public static final String BASE_PERFORM_ACTIONS = "performActions()";
	public static final String BASE_PRINT_VS_TOTAL_RESOURCES = "printVSTotalResources()";
	public static final String BASE_PRINT_VS_TOTAL_CPU_UTILS = "printVSTotalCPUUtils()";
	public static final String BASE_PUT_VSI_ID_MAPPING = "putVSIDMapping()";
	public static final String BASE_PUT_WORKLOAD_ID_MAPPING = "putWorkloadIDMapping()";
	public static final String BASE_PUT_OBJECTS_IN_TABLE = "putObjectsIntoTable()";
	public static final String BASE_PROCESS_THREAD_CONTEXT = "processThreadContext()";
	public static final String BASE_QUERY_RESERVED_STORAGE_DEVICES_ON_HOST = "queryReservedStorageDevices()";
	/**
	 * Not an operation name: text with a space at each end, meant to be joined between an
	 * operation name and its result.
	 */
	public static final String BASE_RETURNS = " returns: ";
	public static final String BASE_REMOVE_RELATED_COMPUTE_JOB = "removeRelatedComputePlanJob()";
	public static final String BASE_RECALIBRATE_CORE_PERCENT = "recalibrateCorePercent()";
	public static final String BASE_RECOVERY_JOB = "recoveryJob()";
	public static final String BASE_REGISTER_EVENT_LISTENER = "registerEventListener()";
	public static final String BASE_RECEIVE_EVENT = "receiveEvent()";
	public static final String BASE_PROCESS_EVENT = "processEvent()";
	public static final String BASE_REGISTER_FILTER = "registerFilter()";
	public static final String BASE_REMOVE_ENSEMBLE_INFO = "removeEnsembleInfo()";
	public static final String BASE_REMOVE_MEMBER = "removeMember()";
	public static final String BASE_REMOVE_MEMBER_SET = "removeMemberSet()";
	public static final String BASE_REMOVE_MEMBER_VSI = "removeMemberVSI()";
	public static final String BASE_REGISTER_LISTENER = "registerListerer()";
	public static final String BASE_REMOVE_VSC_COLLECTION = "removeVirtualSystemCollection()";
	public static final String BASE_RETRIEVE_URGENT_EVAC_PLAN = "retrieveUrgentEvacuationPlan()";
	public static final String BASE_RETRIEVE_PLAN = "retrievePlan()";
	public static final String BASE_RUN = "run()";
	public static final String BASE_REMOVE_SERVICES = "removedService()";
	public static final String BASE_REMOVE_ADVISE_VS = "removeAdviseVirtualServer()";
	public static final String BASE_REMOVE_SUBSCRIBER = "removeSubscriber()";
	public static final String BASE_RELOCATION_TIMER = "initializeRelocationTimerSubscription()";
	public static final String BASE_RECONCILE_EXISTING_HOST = "reconcileExistingHost()";
	public static final String BASE_RECONCILE_KVM_HOST = "reconcileKvmHost()";
	public static final String BASE_RELOCATION_ALLOWED = "relocationAllowed()";
	public static final String BASE_REMOVE_VIRTUAL_SERVER = "removeVirtualServer()";
	public static final String BASE_REGISTER_VSC = "registerVSC()";
	public static final String BASE_RESULT_DEPLOY_PLAN = "resultDeployPlan()";
	public static final String BASE_RUN_MANAGEMENT_COMMAND = "runManagementCommand()";
	/**
	 * BASE_RESOURCES_CHANGED and BASE_RESOURCE_CHANGED below both hold "resourcesChanged()".
	 */
	public static final String BASE_RESOURCES_CHANGED = "resourcesChanged()";
	public static final String BASE_RECOMMENDATION_ENTRY = "RecommendationEntry(";
	public static final String BASE_RESTART_VS = "restartVS()";
	public static final String BASE_RELOCATE_VS = "relocateVS()";
	public static final String BASE_RESOURCE_CHANGED = "resourcesChanged()";
	public static final String BASE_REMOVE_ALL = "removeAll()";
	public static final String BASE_REMOVE_LISTENER = "removeListener()";
	public static final String BASE_REMOVE_RESERVED_STORAGE_DEVICES = "removeReservedStorageDevices()";
	public static final String BASE_READ_CONTROL = "readControl()";
	public static final String BASE_REMOVE = "remove()";
	public static final String BASE_REMOVE_FROM_JOB_TABLE = "removeFromJobTable()";
	public static final String BASE_RETRIEVE_VSC_INFO = "retrieveVscInfo()";
	public static final String BASE_RELOCATION_SOURCE_DATA = "RelocationSourceData";
	public static final String BASE_REGISTER_PROPERTY_C_L = "registerPropertyChangeListener()";
	public static final String BASE_REMOVE_TIMER_TASK = "removeTimerTask()";
	public static final String BASE_RETURN_LOGGER_NAME = "returnLoggerName()";
	public static final String BASE_REMOVE_HOST = "removeHost()";
	public static final String BASE_RESOURCE_ALLOC_RESOURCE_CHANGED = "ResourceAllocationResourceChanged()";
	/**
	 * The value uses a trailing dot instead of "()", so it prints differently from the other
	 * method-name strings.
	 */
	public static final String BASE_SET_NICE_LEVEL = "SeteNiceLevel.";
	public static final String BASE_SYNCHRONIZE_HOST = "synchronizeHost()";
	public static final String BASE_SET_VALUE = "setValue()";
	public static final String BASE_SAVE_PREVIOUS_HOST = "savePreviousHost()";
	public static final String BASE_SET_TOTAL_MEMORY_SIZE = "setTotalMemorySize()";
	public static final String BASE_SET_VCPUS = "setVCpus()";
	public static final String BASE_SET_JUNIT_MODE = "setJUnitMode()";
	public static final String BASE_SET_VS_STATE = "setVSState()";
	public static final String BASE_SET_ENSEMBLE_DATA_LAYER_SERVICE = "setEnsembleDataLayerService()";
	public static final String BASE_SET_STORAGE_SERVICE = "setStorageService()";
	public static final String BASE_SET_ENSEMBLE_DATA_LAYER = "setEnsembleDataLayer()";
	public static final String BASE_SET_JOB_TO_NOT_SUCCESSFUL = "setJobToNotSuccessful()";
	public static final String BASE_SET_FROM_OS_MEP = "setFromOperatingSystemMep()";
	public static final String BASE_SAVE = "save()";
	public static final String BASE_SET_STATE = "setState()";
	public static final String BASE_SET_CAPABILITIES = "setCapabilities()";
	public static final String BASE_SET_STATUS = "setStatus()";
	public static final String BASE_SEND_TO_DIRECTOR = "sendToDirector()";
	public static final String BASE_SET_HOST_MEMBER_STATE = "setHostMemberState()";
	public static final String BASE_SET_OPERATING_STATE = "setOperatingStateStatus()";
	public static final String BASE_SET_STATUS_FOR_EXECUTION = "setStatusForExecution()";
	public static final String BASE_SET_STATUS_FOR_TARGET = "setStatusForTarget()";
	public static final String BASE_SERIALELEVENTHANDLER = "SerialEventHandler()";
	public static final String BASE_SET_SIMULATION = "setSimulationMode";
	public static final String BASE_STRINGIFY = "stringify()";
	public static final String BASE_SWITCH_JOB = "switchJob()";
	public static final String BASE_START = "start()";
	public static final String BASE_STOP = "stop()";
	public static final String BASE_SUBSCRIBE = "subscribe()";
	public static final String BASE_SEND_MESSAGE = "sendMessage()";
	public static final String BASE_SET_START_STATUS = "setStartStatus()";
	public static final String BASE_SET_MESSAGE_LISTENER = "setMessageListener()";
	public static final String BASE_SET_MESSAGE_SELECTOR = "setMessageSelector()";
	public static final String BASE_SET_PROPERTY = "setProperty()";
	public static final String BASE_SET_DIAG_PROPERTY = "setDiagProperty()";
	public static final String BASE_SET_VMC_PROPERTY = "setVmcProperty()";
	public static final String BASE_SET_DIAG_DEFAULT = "setDiagDefault()";
	public static final String BASE_SET_VMC_DEFAULT = "setVmcDefault()";
	public static final String BASE_SET_DIAG_DEFAULT_VALUES = "setDiagDefaultValues()";
	public static final String BASE_SET_REMOTE_RESTART_TIMER = "setRemoteRestartTimer()";
	public static final String BASE_SYNC_ADDED_HOSTS = "synchronizeAddedHost()";
	public static final String BASE_SYNC_NEW_HOSTS = "synchronizeNewHost()";
	public static final String BASE_SYNC_ENSEMBLE = "synchronizeEnsemble()";
	public static final String BASE_SET_VS_METRICS = "setVSMetricsCapabilities()";
	public static final String BASE_SET_HOST_METRICS = "setHostMetrics()";
	public static final String BASE_SET_POWER_STATE = "setPowerState()";
	public static final String BASE_SET_ADDRESS_WIDTH = "setAddressWidth()";
	public static final String BASE_SET_PROPERTY_VALUE = "setPropertyValue()";
	public static final String BASE_START_UP = "startUp()";
	public static final String BASE_SET_TESTING_MODE = "setTestingMode()";
	public static final String BASE_SET_RPERF = "setRPerf()";
	public static final String BASE_SET_DCM_HOST_TO_INSERVICE_STATE = "setDCMHostToInServiceState()";
	public static final String BASE_SSH_COMMAND_ON_POWER = "sshCommandOnPower()";
	public static final String BASE_SET_POLICY = "setPolicy()";
	public static final String BASE_SET_TIMER_SHOULD_END = "setTimerShouldEnd()";
	public static final String BASE_SSH_COMMAND_ON_X86 = "sshCommandOnX86()";
	public static final String BASE_SET_PER_STATUS = "setPerStatus()";
	public static final String BASE_SET_ADJ_FW_MEMORY = "setHostAdjFirmwareMemory()";
	public static final String BASE_SET_HOST_NPIV_VSCSI_VALUE = "setHostNPIVVSCSIValue()";
	public static final String BASE_SET_VIOS = "setVIOS()";
	public static final String BASE_SET_MAX_VIRTUAL_ADAPTERS = "setMaximumVirtualAdapter()";
	public static final String BASE_SET_WORKLOAD_PROPERTIES = "setWorkloadProperties()";
	public static final String BASE_SET_NAME = "setName()";
	public static final String BASE_TEST = "test()";
	public static final String BASE_TIMED_HASH_TABLE_ELEMENT = "TimedHashTableElement()";
	public static final String BASE_TIMED_OUT_POST_PROCESSING = "timedOutPostProcessing()";
	public static final String BASE_TRANSLATE_RECOMMENDATION = "translateRecommendation()";
	public static final String BASE_TRANSLATE = "translate()";
	public static final String BASE_TESTING_GET_ENSEMBLE_INFO = "testingGetEnsembleInfo()";
	public static final String BASE_TOSTRING = "toString()";
	public static final String BASE_TOPOSTFIX = "toPostFix()";
	public static final String BASE_TOTAL_VS_RESOURCES = "totalVSResources()";
	public static final String BASE_TRANSLATE_ADVICE_TYPE = "translateAdviceType()";
	public static final String BASE_TRANSLATE_ADVICE_REASON = "translateAdviceReason()";
	public static final String BASE_UPDATE_VIOS_DATA = "updateVsViosData()";
	public static final String BASE_UPDATE = "update()";
	public static final String BASE_UNDEFINE_VS = "undefineVS()";
	public static final String BASE_UPDATE_ENSEMBLE = "updateEnsemble()";
	public static final String BASE_UNARY_OPERATION = "unaryOperation()";
	public static final String BASE_UPDATE_PROPERTY = "updateProperty()";
	public static final String BASE_UPDATE_PROPERTIES = "updateProperties()";
	public static final String BASE_UNSUBSCRIBE = "unsubscribe()";
	public static final String BASE_UNENCAPSULATE_VS = "unEncapsulateVS()";
	public static final String BASE_UPDATE_DATA = "updateData()";
	public static final String BASE_UPDATE_METRICS = "updateMetrics()";
	public static final String BASE_UPDATE_VS = "updateVS()";
	public static final String BASE_UPDATE_HS = "updateHS()";
	public static final String BASE_UPDATE_HOST_MPIO = "updateHostMPIO()";
	public static final String BASE_UPDATE_VS_MPIO = "updateVsMPIO()";
	public static final String BASE_UPDATE_MEMBER = "updateMember()";
	public static final String BASE_UPDATE_PINNED_PROPERTIES = "updatePinnedProeprties()";
	public static final String BASE_UPDATE_PROGRESS = "updateProgress()";
	public static final String BASE_UPDATE_COMPLETE = "updateComplete()";
	public static final String BASE_UPDATE_OPERATION_COMPLETE = "updateOperationComplete()";
	public static final String BASE_VIRTUAL_SERVER_IMPL = "VirtualServerImpl";
	public static final String BASE_VALIDATE_RELOCATION_PLAN = "validateRelocationPlan()";
	public static final String BASE_VIOLATION_ENTRY = "ViolationEntry()";
	public static final String BASE_VALIDATE_REQUEST = "validateRequest()";
	public static final String BASE_VERIFY_JOB = "verifyJob()";
	public static final String BASE_VERIFY_REMOTE_RESTART = "verifyRemoteRestart()";
	public static final String BASE_VALUES = "values()";
	public static final String BASE_VALIDATE = "validate()";
	public static final String BASE_VALIDATE_TABLE = "validateTable()";
	public static final String BASE_VALIDATE_TABLE_CLI = "validateTableCLI()";
	public static final String BASE_VALIDATE_VMC_CLI= "validateVMCCLIProperty";
	public static final String BASE_VALIDATE_CLI_PROPERTY = "validateCLIProperty()";
	public static final String BASE_VIRTUAL_SERVERS_EXIST = "virtualServersExist()";
	public static final String BASE_WAIT_FOR_COMPLETION_ON_RELOCATE_VS = "waitForCompletionOnRelocateVS()";
	public static final String BASE_WAIT_FOR_FINISH = "waitForFinish()";
	public static final String BASE_WORTH_CHECKING = "worthChecking()";
	public static final String BASE_WORTH_CHECKING_COMPLIANCE = "worthCheckingCompliance()";
	public static final String BASE_WRITE_OUT_TO_FILE = "writeOutToFile()";
	public static final String BASE_WRITE_DIAG_TO_JOBLOG = "writeDiagToJobLog()";

	/**
	 * Numeric operating states, 0 through 26 without gaps. convertState below maps 0 through 23 to
	 * display text, so a state value and its display text must be kept in step by hand.
	 */
	public static final int UNKNOWN 				= 0;
	public static final int NOT_AVAILABLE 			= 1;
	public static final int IN_SERVICE 				= 2;
	public static final int STARTING				= 3;
	public static final int STOPPING				= 4;
	public static final int STOPPED 				= 5;
	public static final int ABORTED 				= 6;
	public static final int DORMANT 				= 7;
	public static final int STARTED 				= 8;
	public static final int RELOCATING 				= 9;
	public static final int EMIGRATING 				= 10;
	public static final int IMMIGRATING 			= 11;
	public static final int SNAPSHOTTING 			= 12;
	public static final int SHUTTING_DOWN 			= 13;
	public static final int IN_TEST 				= 14;
	public static final int RESETTING 				= 15;
	public static final int SUSPENDING 				= 16;
	public static final int SUSPENDED 				= 17;
	public static final int WAITING_FOR_INPUT 		= 18;
	public static final int STANDBY 				= 19;
	public static final int ACTIVE 					= 20;
	public static final int INACTIVE 				= 21;
	public static final int INERROR 				= 22;
	public static final int DEPLOYING 				= 23;
	/**
	 * PARTIALLY_STARTED (24), PENDING (25) and RESUMING (26) have no case in convertState, so
	 * passing any of them returns "unknown".
	 */
	public static final int PARTIALLY_STARTED		= 24;
	public static final int PENDING 				= 25;
	public static final int RESUMING				= 26;

	/**
	 * Job association codes 0, 4 and 8. Their numbers equal those of other code sets in this
	 * class, so a bare int alone does not say which set it came from; convertRC, for example,
	 * would call 4 "Success".
	 */
	public static final int NO_JOB_ASSOCIATED = 0x00000000;
	public static final int JOB_ASSOCIATED = 0x00000004;
	public static final int JOB_ASSOCIATED_DEPLOY = 0x00000008;


	// two types of memory violations are distinguished:
	// 1. Violation of memory constraints on the host - host violation
	// 2. Violation of memory constraints for the request - request violation
	public static final int MEMORY_AVAILABLE = 0x00000000;
	/**
	 * Memory result codes 0, 4 and 8: 0 means memory is available, 4 a host violation and 8 a
	 * request violation, as the comment above describes.
	 */
	public static final int HOST_MEMORY_OVERCOMMITTED = 0x00000004;
	public static final int NOT_ENOUGH_MEMORY_FOR_REQUEST = 0x00000008;


	/**
	 * A fixed retry count of 12; a loop bounded by it makes at most 12 attempts.
	 */
	public static final int MAX_TRIES = 12;


	// *****************************************************************************
	// Completion return codes
	// *****************************************************************************
	public static final int SUCCESSFUL 			= 0x00000000;
	/**
	 * Here 0 means success. That is not the success value convertRC understands:
	 * convertRC(SUCCESSFUL) returns "unknown", and convertRC(JOB_NO_LONGER_EXISTS) returns
	 * "Success" because its value is 4.
	 */
	public static final int JOB_NO_LONGER_EXISTS= 0x00000004;
	public static final int JOB_NOT_FOUND 		= 0x00000008;

	/**
	 * Declared long, unlike the int codes around them; an int such as COMPLETION_SUCCESS widens to
	 * long when compared with these, so COMPLETION_SUCCESS == SUCESSFUL is true.
	 */
	public static final long SUCESSFUL			= 0x04;
	public static final long NOT_SUCESSFUL		= 0x08;

	/**
	 * The three completion codes 4, 8 and 12 (0x0C) are exactly the values convertRC recognises,
	 * giving "Success", "Failure" and "Failure: timed out".
	 */
	public static final int COMPLETION_SUCCESS 			    = 0x00000004;
	public static final int COMPLETION_FAILURE 				= 0x00000008;
	public static final int COMPLETION_FAILURE_TIMED_OUT 	= 0x0000000C;


	// **************************************************************************
	// Datamapping encoded additional info detail
	// **************************************************************************
	public static final String ADDITIONAL_INFO_DETAIL = "ADDITIONAL_INFO_DETAIL";

	// Data mapping file path
	public static final String XML_DATAMAPPING_FILE_PATH = "META-INF/DataMapping.xml";

	// **************************************************************************
	// Property names
	// **************************************************************************
	public static final String POWER_STATE_PROPERY_NAME = "POWER_STATE";
	/**
	 * Property and category names compared as exact upper-case text; the object type names that
	 * follow are mixed-case words and differ from the category names, for example "PROCESSOR" and
	 * "Processor".
	 */
	public static final String STATE_PROPERY_NAME = "STATE";
	public static final String PROCESSOR_VIRT_CATEGORY_NAME = "PROCESSOR";
	public static final String MEMORY_VIRT_CATEGORY_NAME = "MEMORY";
	public static final String OBJECT_TYPE_PROCESSOR = "Processor";
	public static final String OBJECT_TYPE_MEMORY = "PhysicalMemory";
	public static final String CORE_NUMBER = "CORE_NUMBER";

	/**
	 * Each internal name comes paired with the matching external property name: CPU_STRENGTH with
	 * "MaxClockSpeed", and ADDRESS_WIDTH below with "AddressWidth". A reader converting between
	 * the two needs both constants.
	 */
	public static final String CPU_STRENGTH = "CPU_STRENGTH";
	public static final String CPU_STRENGTH_DCM_PROP_NAME = "MaxClockSpeed";

	/**
	 * Same pairing as above: the internal upper-case key and the external mixed-case property
	 * name.
	 */
	public static final String ADDRESS_WIDTH = "ADDRESS_WIDTH";
	public static final String ADDRESS_WIDTH_DCM_PROP_NAME = "AddressWidth";

	public static final String TOTAL_MEMORY_SIZE = "TOTAL_MEMORY_SIZE";
	public static final String MEMORY_PAGE_SIZE = "PAGE_SIZE";

	/**
	 * Upper-case key text equal to its own constant name.
	 */
	public static final String MAX_SUSPEND_CAPABLE_LPARS = "MAX_SUSPEND_CAPABLE_LPARS";
	
	
	// metric ids
	public static final String AVAILABLE_PROCESSOR_METRIC_ID = "vsm.metric.available.processors";
	/**
	 * Both metric ids hold the same string, so reading either one reads the same metric.
	 */
	public static final String FREE_PROCESSOR_METRIC_ID = "vsm.metric.available.processors";



	// convert integer based value to string
	public static String convertState(int inputState) {
		// Starts as "unknown" so that, if no case assigns a value, the method still returns that
		// text rather than null.
		String state = "unknown";

		// Maps 0 through 23 to text by their literal numbers, not by the named constants above.
		// For example convertState(STATE_CODE) with IN_SERVICE = 2 returns "In service", and 24,
		// 25, 26, negative numbers or any value above 26 go to the default case.
		switch (inputState) {

	    	case 0 :
	    		state = "unknown";
	    		break;

	    	case 1 :
	    		state = "Not available";
	    		break;

	    	case 2:
	    		state = "In service";
	    		break;

	    	case 3:
	    		state = "Starting";
	    		break;

	    	case 4:
	    		state = "Stopping";
	    		break;

	    	// Code 5 is STOPPED, but the text returned is "Halted".
	    	case 5:
	    		state = "Halted";
	    		break;

	    	case 6:
	    		state = "Aborted";
	    		break;

	    	case 7:
	    		state = "Dormant";
	    		break;

	    	// Code 8 is STARTED, but the text returned is "Running".
	    	case 8:
	    		state = "Running";
	    		break;

	    	case 9:
	    		state = "Relocating";
	    		break;

	    	case 10:
	    		state = "Emigrating";
	    		break;

	    	case 11:
	    		state = "Immigrating";
	    		break;

	    	case 12:
	    		state = "Snapshotting";
	    		break;

	    	case 13:
	    		state = "Shutting down";
	    		break;

	    	case 14:
	    		state = "In test";
	    		break;

	    	case 15:
	    		state = "Resetting";
	    		break;

	    	case 16:
	    		state = "Suspending";
	    		break;

	    	case 17:
	    		state = "Suspended";
	    		break;

	    	case 18:
	    		state = "Waiting for input";
	    		break;

	    	case 19:
	    		state = "Standby";
	    		break;

	    	case 20:
	    		state = "Active";
	    		break;

	    	case 21:
	    		state = "Inactive";
	    		break;

	    	case 22:
	    		state = "In error";
	    		break;

	    	case 23:
	    		state = "Deploying";
	    		break;

	    	// Reached for any value without a case, such as 24, -1 or 100; the result is then
	    	// "unknown", the same text as for code 0, so callers cannot tell the two apart from
	    	// the returned string.
	    	default:
	    		state = "unknown";
		}
		// The method never returns null; every path leaves a non-null string in state.
		return state;
	}

	/**
	 * Maps a completion return code to text: 4 gives "Success", 8 "Failure" and 12 "Failure: timed
	 * out", matching COMPLETION_SUCCESS, COMPLETION_FAILURE and COMPLETION_FAILURE_TIMED_OUT. Any
	 * other value gives "unknown", including 0 (SUCCESSFUL).
	 */
	public static String convertRC(int rc) {
		String state = "unknown";

		switch (rc) {

	    	// Value 4 is shared by several code sets in this class, such as JOB_ASSOCIATED and
	    	// HOST_MEMORY_OVERCOMMITTED, so passing one of those also yields "Success".
	    	case 4 :
	    		state = "Success";
	    		break;

	    	case 8 :
	    		state = "Failure";
	    		break;

	    	// 12 is 0x0C, COMPLETION_FAILURE_TIMED_OUT; it is also
	    	// STORAGE_POOL_OID_NOT_FIXED_NOT_OK, which would likewise print as a time-out failure.
	    	case 12:
	    		state = "Failure: timed out";
	    		break;

	    	// Every value other than 4, 8 and 12 ends here and yields "unknown"; like
	    	// convertState, the method never returns null.
	    	default:
	    		state = "unknown";
		}
		return state;
	}
}
