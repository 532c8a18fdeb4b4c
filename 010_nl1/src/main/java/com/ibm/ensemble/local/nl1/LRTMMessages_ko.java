/*
 * Supplies Korean message texts for a set of string keys through java.util.ListResourceBundle. The
 * public constants name the keys, and the private CONTENTS table pairs each key with its text.
 * ResourceBundle calls getContents when the bundle is first queried, copies the pairs into a
 * lookup map, and answers getString and getObject from that map. A key missing from the table is
 * passed to a parent bundle, or MissingResourceException is thrown. The texts cover job and plan
 * status, placement and relocation failures with remedies, and command-line help for property
 * settings; placeholders such as {0} come back unfilled for the caller to replace.
 */
package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * Korean resource bundle for LRTM messages; the constants below are its message keys.
 */

public class LRTMMessages_ko extends ListResourceBundle {

	public static final String COPYRIGHT = "Licensed Materials - Property of ExampleCo " +
			"(C) COPYRIGHT 2009, 2012 All Rights Reserved." +
			" US Government Users restricted Rights - Use, Duplication or Disclosure " +
			"restricted by GSA ADP Schedule Contract with ExampleCo.";
	
	public static final String CLASS_NAME = "com.ibm.ensemble.local.nl1.LRTMMessages_ko";
	
	/**
	 * From here on, each key constant holds a string equal to its own field name, and that string
	 * is the first element of a row in CONTENTS. Lookup goes through a map keyed by String.equals,
	 * which is exact and case-sensitive. The field name, its value and the CONTENTS key must
	 * therefore stay identical character for character. These five return untranslated labels
	 * ending in a colon, so a caller appends the value after the label.
	 */
	public static final String ADVICE_ELMENT_ID = "ADVICE_ELMENT_ID";
	public static final String ADVICE_ELMENT_PEIDS = "ADVICE_ELMENT_PEIDS";
	public static final String ADVICE_ELMENT_RIGOR = "ADVICE_ELMENT_RIGOR";
	public static final String ADVICE_ELMENT_TYPE = "ADVICE_ELMENT_TYPE";
	public static final String ADVICE_ELMENT_VEIDS = "ADVICE_ELMENT_VEIDS";
	
	/**
	 * Its text is a single sentence reporting that availability-management advice was built; it
	 * has no placeholder, so it is returned exactly as stored.
	 */
	public static final String AM_ADVICE_BUILT = "AM_ADVICE_BUILT";
	
	/**
	 * Three outcome keys for a finished job. COMPLETED_SOFT_FAILED is the middle case: its text
	 * says the job completed but some soft advice was left unprocessed. COMPLETED_FAILED says it
	 * completed and failed. A caller mapping job results to text must pick exactly one of the
	 * three.
	 */
	public static final String COMPLETED_FAILED = "COMPLETED_FAILED";
	public static final String COMPLETED_OK = "COMPLETED_OK";
	public static final String COMPLETED_SOFT_FAILED = "COMPLETED_SOFT_FAILED";
	/**
	 * The text reports that the local job could not be found. It carries no placeholder, so the
	 * missing job's identifier has to be shown by the caller in a separate message if needed.
	 */
	public static final String COULD_NOT_FIND_LRTM_JOB_TEXT = "COULD_NOT_FIND_LRTM_JOB_TEXT";
	/**
	 * Completion texts come in HAS_COMPLETED / HAS_NOT_COMPLETED pairs, one pair per prefix here
	 * and below. A caller choosing by outcome needs both keys of its pair present in CONTENTS. A
	 * missing one is not caught by the compiler and shows up only at lookup as
	 * MissingResourceException.
	 */
	public static final String DP_PROCESSING_HAS_COMPLETED = "DP_PROCESSING_HAS_COMPLETED";
	public static final String DP_PROCESSING_HAS_NOT_COMPLETED = "DP_PROCESSING_HAS_NOT_COMPLETED";
	
	/**
	 * Same pair pattern. The NOT_COMPLETED text for the EX prefix below adds the word for
	 * "successfully", so the two pairs are not word-for-word parallel.
	 */
	public static final String EM_PROCESSING_HAS_COMPLETED = "EM_PROCESSING_HAS_COMPLETED";
	public static final String EM_PROCESSING_HAS_NOT_COMPLETED = "EM_PROCESSING_HAS_NOT_COMPLETED";
	
	public static final String EX_PROCESSING_HAS_COMPLETED = "EX_PROCESSING_HAS_COMPLETED";
	public static final String EX_PROCESSING_HAS_NOT_COMPLETED = "EX_PROCESSING_HAS_NOT_COMPLETED";
	
	/**
	 * The plain OPT pair reports completion or non-completion of optimization processing. The
	 * three OPT keys that follow cover the cases where no plan is needed or a job is already
	 * running.
	 */
	public static final String OPT_PROCESSING_HAS_COMPLETED = "OPT_PROCESSING_HAS_COMPLETED";
	public static final String OPT_PROCESSING_HAS_NOT_COMPLETED = "OPT_PROCESSING_HAS_NOT_COMPLETED";
	
	/**
	 * Its text says the server system pool already runs optimally. This separates "finished with
	 * nothing to change" from the ordinary completion text above, and the caller chooses between
	 * them.
	 */
	public static final String OPT_PROCESSING_HAS_COMPLETED_NO_PLAN = "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN";
	public static final String OPT_PROCESSING_CURRENTLY_ACTIVE = "OPT_PROCESSING_CURRENTLY_ACTIVE";
	/**
	 * Takes one argument, {0}, placed where the start time of the running optimization job
	 * belongs. The bundle returns the braces unfilled, so the caller must substitute a formatted
	 * time before display.
	 */
	public static final String OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME = "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";
	
	/**
	 * The long text asks the user to relocate virtual servers or restart the action by hand after
	 * an availability-management failure. It contains no placeholder, so which servers are
	 * affected must come from other output.
	 */
	public static final String ENCOUNTERED_FAILURE_TEXT = "ENCOUNTERED_FAILURE_TEXT";
	/**
	 * ENQUEUED, EXECUTING, INITIALIZED, INTERRUPTED and REJECTED hold short state sentences. Their
	 * texts add detail: ENQUEUED is still waiting to run, INITIALIZED is still processing,
	 * INTERRUPTED was cut off by another risky task, and REJECTED because a plan is already in
	 * progress.
	 */
	public static final String ENQUEUED = "ENQUEUED";
	public static final String EXCEPTION_ENCOUNTERED = "EXCEPTION_ENCOUNTERED";
	public static final String EXECUTING = "EXECUTING";
	public static final String INITIALIZED = "INITIALIZED";
	/**
	 * The text reports that recovery was started for some virtual servers, not all. It does not
	 * give a count; the NUMNER_ keys further down hold labels for counts.
	 */
	public static final String INITIATED_SOME_RECOVERY_TEXT = "INITIATED_SOME_RECOVERY_TEXT";
	public static final String INTERRUPTED = "INTERRUPTED";
	/**
	 * These two texts name the job's stage: the placement-plan-result stage and the stage before
	 * the placement plan. A caller picks one according to where the job stopped.
	 */
	public static final String JOB_AT_PLACE_PLAN_RESULT_TEXT = "JOB_AT_PLACE_PLAN_RESULT_TEXT";
	public static final String JOB_AT_PRE_PLACEMENT_TEXT = "JOB_AT_PRE_PLACEMENT_TEXT";
	/**
	 * The text states that the job still has virtual servers. It has no placeholder for how many
	 * or which ones.
	 */
	public static final String JOB_STILL_HAS_VS = "JOB_STILL_HAS_VS";
	/**
	 * The unprefixed pair, whose text refers to availability-management processing rather than a
	 * particular operation.
	 */
	public static final String PROCESSING_HAS_COMPLETED = "PROCESSING_HAS_COMPLETED";
	public static final String PROCESSING_HAS_NOT_COMPLETED = "PROCESSING_HAS_NOT_COMPLETED";
	/**
	 * See the state keys above; here the text gives the reason for rejection, which is a plan
	 * already in progress.
	 */
	public static final String REJECTED = "REJECTED";
	
	/**
	 * Same HAS_COMPLETED / HAS_NOT_COMPLETED pair pattern; the texts concern relocation
	 * processing.
	 */
	public static final String RL_PROCESSING_HAS_COMPLETED = "RL_PROCESSING_HAS_COMPLETED";
	public static final String RL_PROCESSING_HAS_NOT_COMPLETED = "RL_PROCESSING_HAS_NOT_COMPLETED";
	
	/**
	 * Same pair pattern; the texts concern host-removal processing.
	 */
	public static final String RM_PROCESSING_HAS_COMPLETED = "RM_PROCESSING_HAS_COMPLETED";
	public static final String RM_PROCESSING_HAS_NOT_COMPLETED = "RM_PROCESSING_HAS_NOT_COMPLETED";
	/**
	 * A label ending in a colon, so the caller appends the status value itself with no extra
	 * separator.
	 */
	public static final String STATUS = "STATUS";
	/**
	 * The text says availability management is still evacuating virtual servers. The key string
	 * must be used exactly as spelled, because lookup matches character for character.
	 */
	public static final String STILL_EVACUTING_TEXT = "STILL_EVACUTING_TEXT";
	/**
	 * The four ADVISE_PROCESS keys after this one track a pending action through its states:
	 * waiting for confirmation, approved, rejected, and timed out while waiting. A caller reports
	 * exactly one of the last three once the wait ends.
	 */
	public static final String STILL_OUTSTANDING_ADVISE_TEXT = "STILL_OUTSTANDING_ADVISE_TEXT";
	public static final String ADVISE_PROCESS_BEGIN_TEXT = "ADVISE_PROCESS_BEGIN_TEXT";
	public static final String ADVISE_PROCESS_APPROVAL_TEXT = "ADVISE_PROCESS_APPROVAL_TEXT";
	public static final String ADVISE_PROCESS_REJECTION_TEXT = "ADVISE_PROCESS_REJECTION_TEXT";
	public static final String ADVISE_PROCESS_TIMED_OUT_TEXT = "ADVISE_PROCESS_TIMED_OUT_TEXT";
	
	/**
	 * Same pair pattern; the texts concern removal processing.
	 */
	public static final String UDP_PROCESSING_HAS_COMPLETED = "UDP_PROCESSING_HAS_COMPLETED";
	public static final String UDP_PROCESSING_HAS_NOT_COMPLETED = "UDP_PROCESSING_HAS_NOT_COMPLETED";
	/**
	 * Generic fallbacks. UNKNOWN is a bare "unknown" and UNKNOWN_ERROR says an unknown error
	 * occurred; neither takes an argument.
	 */
	public static final String UNKNOWN = "UNKNOWN";
	public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
	
	/**
	 * PLACEMENT_OPERATION and PLACEMENT_STATUS end in colons and expect the failed operation or
	 * status appended after them. PLACEMENT_EXPLANATION2 says the environment names virtual
	 * servers by VE ID and hosts by PE ID. Those are the same identifiers the ADVICE_ELMENT_VEIDS
	 * and ADVICE_ELMENT_PEIDS labels introduce.
	 */
	public static final String PLACEMENT_ERROR = "PLACEMENT_ERROR";
	public static final String PLACEMENT_OPERATION = "PLACEMENT_OPERATION";
	public static final String PLACEMENT_STATUS = "PLACEMENT_STATUS";
	public static final String PLACEMENT_EXPLANATION1 = "PLACEMENT_EXPLANATION1";
	public static final String PLACEMENT_EXPLANATION2 = "PLACEMENT_EXPLANATION2";
	
	/**
	 * Two rejection reasons share one remedy. TASK_REJECTED covers a placement blocked by another
	 * placement, and TASK_REJECTED2 a host removal blocked by another operation.
	 * TASK_REJECTED_SOLUTION tells the user to check the active pool job's log, wait for it to
	 * finish, and retry.
	 */
	public static final String TASK_REJECTED = "TASK_REJECTED";
	public static final String TASK_REJECTED2 = "TASK_REJECTED2";
	public static final String TASK_REJECTED_SOLUTION = "TASK_REJECTED_SOLUTION";
	
	/**
	 * Four parallel texts, each saying placement is currently running for one kind of job:
	 * relocation, host removal, entering maintenance mode, or recovery.
	 */
	public static final String JOB_MESSAGE_RELOCATION = "JOB_MESSAGE_RELOCATION";
	public static final String JOB_MESSAGE_REMOVE_HOST = "JOB_MESSAGE_REMOVE_HOST";
	public static final String JOB_MESSAGE_ENTER_MAINTENANCE_MODE = "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
	public static final String JOB_MESSAGE_RECOVERY = "JOB_MESSAGE_RECOVERY";
	/**
	 * Short result sentences about virtual servers, with no name placeholder: cannot relocate,
	 * cannot recover, recovered. NOT_ENOUGH_RESOURCES states that the server system pool lacks
	 * available resources.
	 */
	public static final String UNABLE_TO_RELOCATE = "UNABLE_TO_RELOCATE";
	public static final String UNABLE_TO_RECOVER = "UNABLE_TO_RECOVER";
	public static final String SUCCESSFULLY_RECOVER = "SUCCESSFULLY_RECOVER";
	public static final String NOT_ENOUGH_RESOURCES = "NOT_ENOUGH_RESOURCES";
	/**
	 * Joins a relocation failure and the not-enough-resources sentence into one text. {0} comes
	 * first and marks the virtual server. For example, a caller passing the server name vs1 gets
	 * that name at the head of the message, followed by both sentences.
	 */
	public static final String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
	
	/**
	 * Short labels, not sentences: availability-management recovery, relocation, and pool
	 * placement optimization. They suit a list where the user picks a description.
	 */
	public static final String RECOVERY_DESC_CHOOSER_TEXT = "RECOVERY_DESC_CHOOSER_TEXT";
	public static final String RELOCATION_DESC_CHOOSER_TEXT = "RELOCATION_DESC_CHOOSER_TEXT";
	public static final String OPTIMIZATION_DESC_CHOOSER_TEXT = "OPTIMIZATION_DESC_CHOOSER_TEXT";
	
	/**
	 * Two labels naming the availability-management and optimization-management functions.
	 */
	public static final String AM_MANAGEMENT = "AM_MANAGEMENT";
	public static final String OM_MANAGEMENT = "OM_MANAGEMENT";
	
	/**
	 * The two intro lines open a recommendation report after an invalid-placement exception.
	 * EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION tells the reader the report is incomplete
	 * because building the recommendation failed.
	 */
	public static final String IPE_INTRO_1 = "IPE_INTRO_1";
	public static final String IPE_INTRO_2 = "IPE_INTRO_2";
	public static final String EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION = "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
	public static final String RECOMMENDATION = "RECOMMENDATION";
	/**
	 * Both labels end in colons, and the caller appends a host count. The second one asks for the
	 * minimum needed to stay resilient rather than the plain minimum.
	 */
	public static final String MINIMUM_REQUIRED_HOSTS = "MINIMUM_REQUIRED_HOSTS";
	public static final String MINIMUM_REQUIRED_HOSTS_FOR_HA = "MINIMUM_REQUIRED_HOSTS_FOR_HA";
	/**
	 * Column headers for a table of hosts with free resources. The unit sits inside the label
	 * text, MB for memory and MHz for CPU frequency. Values must be given in those units: a host
	 * with 4 GB free is shown as 4096 under AVAILABLE_MEMORY_IN_MB.
	 */
	public static final String HOSTS_WITH_AVAILABLE_RESOURCES = "HOSTS_WITH_AVAILABLE_RESOURCES";
	public static final String HOST_NAME = "HOST_NAME";
	public static final String AVAILABLE_MEMORY_IN_MB = "AVAILABLE_MEMORY_IN_MB";
	public static final String AVAILABLE_CPU_FREQUENCY_IN_MHZ = "AVAILABLE_CPU_FREQUENCY_IN_MHZ";
	public static final String AVAILABLE_PHYSICAL_CPU = "AVAILABLE_PHYSICAL_CPU";
	/**
	 * Headers for the table of virtual servers that violate placement. The REQUIRED_ headers
	 * repeat the MB and MHz units of the host table, so required and available values can be
	 * compared column by column.
	 */
	public static final String VIRTUAL_SERVER_VIOLATION = "VIRTUAL_SERVER_VIOLATION";
	public static final String POSSIBLE_SOLUTION = "POSSIBLE_SOLUTION";
	public static final String VIRTUAL_SERVER_NAME = "VIRTUAL_SERVER_NAME";
	public static final String REQUIRED_MEMORY_IN_MB = "REQUIRED_MEMORY_IN_MB";
	public static final String REQUIRED_CPU_FREQUENCY_IN_MHZ = "REQUIRED_CPU_FREQUENCY_IN_MHZ";
	public static final String REQUIRED_PHYSICAL_CPU = "REQUIRED_PHYSICAL_CPU";
	/**
	 * Each yes/no pair gives the sentence for when hosts must be modified or added, and the
	 * sentence for when none are needed. A report section shows one sentence from each pair.
	 */
	public static final String MODIFIED_HOST_RESOURCES = "MODIFIED_HOST_RESOURCES";
	public static final String NO_MODIFIED_HOST_RESOURCES = "NO_MODIFIED_HOST_RESOURCES";
	public static final String NEW_HOST_RESOURCES = "NEW_HOST_RESOURCES";
	public static final String NO_NEW_HOST_RESOURCES = "NO_NEW_HOST_RESOURCES";
	/**
	 * Its text is the same as AVAILABLE_MEMORY_IN_MB, and CPU_FREQUENCY_IN_MHZ's text is the same
	 * as AVAILABLE_CPU_FREQUENCY_IN_MHZ. They are separate rows, so a translation change to one
	 * does not change the other.
	 */
	public static final String MEMORY_IN_MB = "MEMORY_IN_MB";
	public static final String CPU_FREQUENCY_IN_MHZ = "CPU_FREQUENCY_IN_MHZ";
	/**
	 * Per-core frequency and core count are separate headers. The table shows the two figures side
	 * by side rather than one total.
	 */
	public static final String CPU_FREQUENCY_IN_MHZ_PER_CORE = "CPU_FREQUENCY_IN_MHZ_PER_CORE";
	public static final String NUMBER_OF_CPU_CORES = "NUMBER_OF_CPU_CORES";
	/**
	 * The text says a new host must be of the same type as the host named alongside it. It has no
	 * placeholder, so the caller prints the host name separately.
	 */
	public static final String NEW_HOST_LIKE_HOST_NAME = "NEW_HOST_LIKE_HOST_NAME";
	/**
	 * The text keeps the word PENDING in Latin letters inside the Korean sentence; only the
	 * surrounding words are translated.
	 */
	public static final String JOB_PUT_IN_PENDING_STATE = "JOB_PUT_IN_PENDING_STATE";
	public static final String MODIFIED_HOST_RESOURCES_IN_DETAILS = "MODIFIED_HOST_RESOURCES_IN_DETAILS";
	public static final String ADDITIONAL_HOSTS = "ADDITIONAL_HOSTS";
	
	/**
	 * Headers for an operation and its property name/value pairs.
	 */
	public static final String OPERATION_NAME = "OPERATION_NAME";
	public static final String PROPERTY_NAME = "PROPERTY_NAME";
	public static final String PROPERTY_VALUE = "PROPERTY_VALUE";
	/**
	 * Two "not found" sentences without an identifier. VS_NOT_FOUND and HOST_NOT_FOUND at the end
	 * of the list take the OID as {0}.
	 */
	public static final String NO_HOST_FOUND= "NO_HOST_FOUND";
	public static final String NO_VS_FOUND= "NO_VS_FOUND";
	public static final String LOCATION_GROUP= "LOCATION_GROUP";
	
	/**
	 * Several spellings of one label. The _WITH_COLON and _LIST forms already end in a colon, so a
	 * caller must not add another. VS_OID_SHORT keeps the abbreviation, while VS_OID spells out
	 * "virtual server".
	 */
	public static final String HOST_OID= "HOST_OID"; 
	public static final String HOST_OID_WITH_COLON= "HOST_OID_WITH_COLON"; 
	public static final String HOST_OID_LIST= "HOST_OID_LIST"; 
	public static final String VS_OID_SHORT= "VS_OID_SHORT"; 
	public static final String VS_OID_SHORT_WITH_COLON= "VS_OID_SHORT_WITH_COLON"; 
	public static final String VS_OID= "VS_OID"; 
	/**
	 * The text says the plan cannot run because at least one host is unavailable. COMPLIANCE_ISSUE
	 * is the softer case: a plan was made but compliance problems remain.
	 */
	public static final String HOST_UNAVAILABLE_TO_USE= "HOST_UNAVAILABLE_TO_USE"; 
	public static final String COMPLIANCE_ISSUE="COMPLIANCE_ISSUE"; 
	
	/**
	 * _1 takes {0} for the highest logical memory block size and {1} for the host. For example,
	 * arguments 256 and hostA read as "highest size is 256, host is hostA". _2 and _3 follow with
	 * the settings change and the restart it needs.
	 */
	public static final String LMB_SIZE_ERROR_SOLUTION_1="LMB_SIZE_ERROR_SOLUTION_1";
	public static final String LMB_SIZE_ERROR_SOLUTION_2="LMB_SIZE_ERROR_SOLUTION_2";
	public static final String LMB_SIZE_ERROR_SOLUTION_3="LMB_SIZE_ERROR_SOLUTION_3";
	
	/**
	 * The single-host _1 and the ON_SET_OF_HOSTS variant both take {0} as the size and {1} as the
	 * host text. The set variant calls {0} the highest size. _2 introduces a choice, and _3 to _5
	 * are that choice's steps numbered 1 to 3 inside the text. Showing them out of order breaks
	 * the numbering.
	 */
	public static final String NPIV_ERROR_SOLUTION_1="NPIV_ERROR_SOLUTION_1";
	public static final String NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1="NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
	public static final String NPIV_ERROR_SOLUTION_2="NPIV_ERROR_SOLUTION_2";
	public static final String NPIV_ERROR_SOLUTION_3="NPIV_ERROR_SOLUTION_3";
	public static final String NPIV_ERROR_SOLUTION_4="NPIV_ERROR_SOLUTION_4";
	public static final String NPIV_ERROR_SOLUTION_5="NPIV_ERROR_SOLUTION_5";
	
	/**
	 * Same layout as the NPIV group with two numbered remedies, _3 and _4. MPIO_ERROR_SOLUTION_2's
	 * text is the same as NPIV_ERROR_SOLUTION_2's, but they are separate rows.
	 */
	public static final String MPIO_ERROR_SOLUTION_1="MPIO_ERROR_SOLUTION_1";
	public static final String MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1="MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
	public static final String MPIO_ERROR_SOLUTION_2="MPIO_ERROR_SOLUTION_2";
	public static final String MPIO_ERROR_SOLUTION_3="MPIO_ERROR_SOLUTION_3";
	public static final String MPIO_ERROR_SOLUTION_4="MPIO_ERROR_SOLUTION_4";
	
	/**
	 * The first three texts warn that in a two-host pool, putting one host into maintenance leaves
	 * availability-requiring servers with nowhere to fail over. _4 is only a dashed separator
	 * line, and it is still looked up as a message.
	 */
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_1="MAINTENANCE_MODE_2_HOST_AM_ON_1";
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_2="MAINTENANCE_MODE_2_HOST_AM_ON_2";
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_3="MAINTENANCE_MODE_2_HOST_AM_ON_3";
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_4="MAINTENANCE_MODE_2_HOST_AM_ON_4";
	/**
	 * These explain what entering maintenance mode does. _3 introduces a list of unmanaged virtual
	 * servers the user must stop by hand, so the caller follows it with those names.
	 */
	public static final String MAINTENANCE_MODE_ERROR_SOL_1="MAINTENANCE_MODE_ERROR_SOL_1";
	public static final String MAINTENANCE_MODE_ERROR_SOL_2="MAINTENANCE_MODE_ERROR_SOL_2";
	public static final String MAINTENANCE_MODE_ERROR_SOL_3="MAINTENANCE_MODE_ERROR_SOL_3";
	/**
	 * The three texts explain that a pool built without resiliency will not relocate servers when
	 * a host enters maintenance. The last one says the pool must be recreated with resiliency
	 * first.
	 */
	public static final String MAINTENANCE_MODE_RESILIENCY_SOL_1="MAINTENANCE_MODE_RESILIENCY_SOL_1";
	public static final String MAINTENANCE_MODE_RESILIENCY_SOL_2="MAINTENANCE_MODE_RESILIENCY_SOL_2";
	public static final String MAINTENANCE_MODE_RESILIENCY_SOL_3="MAINTENANCE_MODE_RESILIENCY_SOL_3";
	
	/**
	 * The pinned-server remedy runs over three texts: what is blocked, that the workload must be
	 * edited, and where in the editor the setting is removed.
	 */
	public static final String PINNED_VS_ERROR_SOL_1="PINNED_VS_ERROR_SOL_1";
	public static final String PINNED_VS_ERROR_SOL_2="PINNED_VS_ERROR_SOL_2";
	public static final String PINNED_VS_ERROR_SOL_3="PINNED_VS_ERROR_SOL_3"; 
	
	/**
	 * A single text covering suspended virtual servers, which cannot be relocated; it has no
	 * follow-up keys.
	 */
	public static final String SUSPENDED_VS_ERROR_SOL_1="SUSPENDED_VS_ERROR_SOL_1";
	
	/**
	 * Two parallel three-line groups. Both _1 texts are identical, and only _2 and _3 differ,
	 * naming the suspend/resume task or the remote-restart task and its per-host server limit.
	 */
	public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1="MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1";
	public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2="MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2"; 
	public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3="MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3";
	public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_1="MAX_RR_CAPABLE_LPARS_ERROR_SOL_1";
	public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_2="MAX_RR_CAPABLE_LPARS_ERROR_SOL_2"; 
	public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_3="MAX_RR_CAPABLE_LPARS_ERROR_SOL_3";
	
	/**
	 * HOST_NAME1, VIRTUAL_SERVER and HOST each take the name as {0}. UNAVAILABLE_HOST_NAME1 has no
	 * placeholder and ends in a colon, so its value is appended rather than substituted.
	 */
	public static final String HOST_NAME1="HOST_NAME1";
	public static final String UNAVAILABLE_HOST_NAME1="UNAVAILABLE_HOST_NAME1";
	public static final String VIRTUAL_SERVER="VIRTUAL_SERVER";
	public static final String HOST="HOST";
	/**
	 * _1 says no plan was made because the pool manages no virtual servers. _2 introduces a list
	 * of unmanaged servers the request does not touch.
	 */
	public static final String EMPTY_PLAN_DETAILS1="EMPTY_PLAN_DETAILS1";
	public static final String EMPTY_PLAN_DETAILS2="EMPTY_PLAN_DETAILS2";	
	/**
	 * COMPAT_ISSUE is a heading for the compatibility section, and CHECK_FFDC_LOG points the
	 * reader to the ffdc log.
	 */
	public static final String CHECK_FFDC_LOG="CHECK_FFDC_LOG";
	public static final String COMPAT_ISSUE="COMPAT_ISSUE";	
	/**
	 * The texts state that the memory limit must be a multiple of the page size. Limit 1024 with
	 * page size 256 is valid because 1024 = 4 × 256. Limit 999 is not, because 999 = 3 × 256 + 231
	 * leaves a remainder.
	 */
	public static final String MEM_LIMIT_SIZE_1="MEM_LIMIT_SIZE_1";
	public static final String MEM_LIMIT_SIZE_2="MEM_LIMIT_SIZE_2";


	/**
	 * _3 and _4 hold the valid and invalid example sentences with their numbers typed into the
	 * text. If the rule's figures change, these two texts must be edited to match.
	 */
	public final static String MEM_LIMIT_SIZE_3     = "MEM_LIMIT_SIZE_3";
	public final static String MEM_LIMIT_SIZE_4     = "MEM_LIMIT_SIZE_4";

	/**
	 * Same rule for memory reservation: 512 with page size 256 is valid because 512 = 2 × 256. 515
	 * is not, because 515 = 2 × 256 + 3 leaves a remainder of 3.
	 */
	public final static String MEM_RES_SIZE_1		= "MEM_RES_SIZE_1";
	public final static String MEM_RES_SIZE_2		= "MEM_RES_SIZE_2";
	public final static String MEM_RES_SIZE_3		= "MEM_RES_SIZE_3";
	public final static String MEM_RES_SIZE_4		= "MEM_RES_SIZE_4";
	
	/**
	 * The heading and rule for hypervisor mismatch: hosts taking part in a relocation must run the
	 * same hypervisor version.
	 */
	public final static String HYP_VER_1			= "HYP_VER_1";
	public final static String HYP_VER_2			= "HYP_VER_2";
	
	/**
	 * Label lines that each take one value as {0}. RELOCATION_1 is a heading, and RELOCATION_2
	 * introduces the hosts that support neither live nor static moves.
	 */
	public final static String HYPERVISOR       	= "HYPERVISOR";
	public final static String PAGE_SIZE        	= "PAGE_SIZE";
	public final static String MEM_RES         		= "MEM_RES";
	public final static String MEM_LIM         		= "MEM_LIM";
	public final static String VS_MPIO          	= "VS_MPIO";
	public final static String RELOCATION_1    		= "RELOCATION_1";
	public final static String RELOCATION_2    		= "RELOCATION_2";
	
	/**
	 * The page-size section: heading, rule that hosts must match, the note that page size means
	 * the logical memory block size, and a lead-in to the host OID list.
	 */
	public final static String PAGE_SIZE_1			= "PAGE_SIZE_1";
	public final static String PAGE_SIZE_2			= "PAGE_SIZE_2";
	public final static String PAGE_SIZE_3			= "PAGE_SIZE_3";
	public final static String PAGE_SIZE_4			= "PAGE_SIZE_4";
	
	/**
	 * The text says the target host must offer an MPIO count greater than the server's MPIO
	 * demand. Read strictly, a server with demand 4 needs a host offering at least 5; 4 is not
	 * enough.
	 */
	public final static String MPIO_ISSUES_1		= "MPIO_ISSUES_1";
	public final static String MPIO_ISSUES_2		= "MPIO_ISSUES_2";
	
	/**
	 * Column headers for a job-message table: time, job identifier, action.
	 */
	public final static String TIME 				= "TIME";
	public final static String JOB_ID 				= "JOB_ID";
	public final static String ACTION 				= "ACTION";
	
	/**
	 * The two headers and RESERVATIONS_1 to _3 open the reservation report. The texts explain that
	 * resources are held from plan creation so the plan can run later, and stay held for a while
	 * even if the plan is not run or is cancelled.
	 */
	public final static String JOBS_RESERVING_RESOURCES = "JOBS_RESERVING_RESOURCES";
	public final static String RESERVED_RESOURCES   = "RESERVED_RESOURCES";
	public final static String RESERVATIONS_1   = "RESERVATIONS_1";
	public final static String RESERVATIONS_2   = "RESERVATIONS_2";
	public final static String RESERVATIONS_3   = "RESERVATIONS_3";
	/**
	 * _1 to _3 take two arguments, {0} for the host and {1} for the time of the reservation. _4 to
	 * _7 have no host and take only the time, as {0}. A caller switching between the two forms
	 * must shift the time from index 1 to index 0.
	 */
	public final static String RESERVATIONS_TASK_1   = "RESERVATIONS_TASK_1";
	public final static String RESERVATIONS_TASK_2   = "RESERVATIONS_TASK_2";
	public final static String RESERVATIONS_TASK_3   = "RESERVATIONS_TASK_3";
	public final static String RESERVATIONS_TASK_4   = "RESERVATIONS_TASK_4";
	public final static String RESERVATIONS_TASK_5   = "RESERVATIONS_TASK_5";
	public final static String RESERVATIONS_TASK_6   = "RESERVATIONS_TASK_6";
	public final static String RESERVATIONS_TASK_7   = "RESERVATIONS_TASK_7";
	/**
	 * In _6 the marker {1} comes before {0} in the Korean word order. Index, not position, picks
	 * the argument: {0} is the minutes and {1} the start time. Arguments 30 and 10:00 read as
	 * "released 30 minutes after 10:00".
	 */
	public final static String RESERVATIONS_5   = "RESERVATIONS_5";
	public final static String RESERVATIONS_6   = "RESERVATIONS_6";
	public final static String RESERVATIONS_7   = "RESERVATIONS_7";
	
	/**
	 * A separator line of dashes stored as a message.
	 */
	public final static String COMP_US				= "COMP_US";

	/**
	 * Command-help text begins here. Each option key holds "letter | property [value hint]", and
	 * the same key with _D holds its description. The two are looked up separately and printed as
	 * a pair. Within this group each letter appears once, with upper and lower case counting as
	 * different letters.
	 */
	public final static String DIAG_REPORT_PATH            	= "DIAG_REPORT_PATH";
	public final static String DIAG_REPORT_PATH_D			= "DIAG_REPORT_PATH_D";
	public final static String DIAG_REPORT_NUMBER          	= "DIAG_REPORT_NUMBER";
	public final static String DIAG_REPORT_NUMBER_D			= "DIAG_REPORT_NUMBER_D";
	public final static String DIAG_REPORT_LIMIT           	= "DIAG_REPORT_LIMIT";
	public final static String DIAG_REPORT_LIMIT_D			= "DIAG_REPORT_LIMIT_D";
	public final static String DIAG_REPORT_NOFORMAT        	= "DIAG_REPORT_NOFORMAT";
	public final static String DIAG_REPORT_NOFORMAT_D		= "DIAG_REPORT_NOFORMAT_D";
	
	/**
	 * Toggle properties use the {true | false} hint and sizing properties use a size hint. The
	 * matching _D texts ask for a numeric value where a size is expected.
	 */
	public final static String MONITOR_PERF                 = "MONITOR_PERF";
	public final static String MONITOR_PERF_D				= "MONITOR_PERF_D";
	public final static String PERF_SHOW_DATA               = "PERF_SHOW_DATA";
	public final static String PERF_SHOW_DATA_D				= "PERF_SHOW_DATA_D";
	public final static String PERF_SIZE                    = "PERF_SIZE";
	public final static String PERF_SIZE_D					= "PERF_SIZE_D";
	public final static String PERF_INTERVAL                = "PERF_INTERVAL";
	public final static String PERF_INTERVAL_D				= "PERF_INTERVAL_D";
	/**
	 * T turns on enhanced trace views. DR_MAX_TIME_ALLOWED_D below names the same property, so
	 * renaming the property means editing both texts.
	 */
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
	/**
	 * History and log size options. Each _D text asks for a numeric value.
	 */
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
	/**
	 * Both reporter time limits are in minutes according to their _D texts. The max limit applies
	 * when lrtm.diagnostic.enhanced.trace.views=true is set.
	 */
	public final static String DR_MIN_TIME_ALLOWED       	= "DR_MIN_TIME_ALLOWED";
	public final static String DR_MIN_TIME_ALLOWED_D		= "DR_MIN_TIME_ALLOWED_D";
	public final static String DR_MAX_TIME_ALLOWED       	= "DR_MAX_TIME_ALLOWED";
	public final static String DR_MAX_TIME_ALLOWED_D		= "DR_MAX_TIME_ALLOWED_D";
	/**
	 * The _D texts state defaults inside the text: the PIVOT FFDC switch defaults to false, and
	 * its log level to FINE. The level choices are FINE, FINER and FINEST, the java.util.logging
	 * level names.
	 */
	public final static String CREATE_DIAG_REP_ASYNCH		= "CREATE_DIAG_REP_ASYNCH";
	public final static String CREATE_DIAG_REP_ASYNCH_D		= "CREATE_DIAG_REP_ASYNCH_D";
	public final static String CREATE_DIAG_ENABLE_PIVOT_FFDC	= "CREATE_DIAG_ENABLE_PIVOT_FFDC";
	public final static String CREATE_DIAG_ENABLE_PIVOT_FFDC_D	= "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";
	public final static String PIVOT_FFDC_LOG_LEVEL				= "PIVOT_FFDC_LOG_LEVEL";
	public final static String PIVOT_FFDC_LOG_LEVEL_D			= "PIVOT_FFDC_LOG_LEVEL_D";
	/**
	 * SAVE_DIAG_JOB_D states a default of true, unlike the PIVOT switch above, whose default is
	 * false.
	 */
	public final static String PERF_OPTIMIZE                = "PERF_OPTIMIZE";
	public final static String PERF_OPTIMIZE_D				= "PERF_OPTIMIZE_D";
	public final static String SAVE_DIAG_JOB                = "SAVE_DIAG_JOB";
	public final static String SAVE_DIAG_JOB_D				= "SAVE_DIAG_JOB_D";
	/**
	 * The numbers in GET_DIAG_HELP keys do not follow display order. SYNOPSIS is a heading between
	 * 2 and 3, and GET_DIAG_HELP0, the example, is declared last. From 5 to 22 the odd key is an
	 * option line and the next even key is its description.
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
	/**
	 * The text of 20 says that with -A (all pools) the -s, -c, -j and -K options do not apply.
	 * According to 22, passing -1 to J lists the job numbers that can be used.
	 */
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
	public final static String GET_DIAG_HELP0 				= "GET_DIAG_HELP0";
	/**
	 * The usage text continues from one key to the next. 4 is only "[-n number]", continuing the
	 * synopsis in 3. Only 5 begins with the word for example, and 6 and 7 continue that example
	 * list; 7 shows the long property=value form.
	 */
	public final static String SET_PROP_HELP1				= "SET_PROP_HELP1";
	public final static String SET_PROP_HELP2				= "SET_PROP_HELP2";
	public final static String SET_PROP_HELP3				= "SET_PROP_HELP3";
	public final static String SET_PROP_HELP4 				= "SET_PROP_HELP4";
	public final static String SET_PROP_HELP5 				= "SET_PROP_HELP5";
	public final static String SET_PROP_HELP6 				= "SET_PROP_HELP6";
	public final static String SET_PROP_HELP7 				= "SET_PROP_HELP7";
	/**
	 * Help for resetting properties to defaults. 1 says properties are given without values, and 3
	 * and 4 show bare flags accordingly.
	 */
	public final static String SET_DIAG_DEFAULT_HELP1 		= "SET_DIAG_DEFAULT_HELP1";
	public final static String SET_DIAG_DEFAULT_HELP2 		= "SET_DIAG_DEFAULT_HELP2";
	public final static String SET_DIAG_DEFAULT_HELP3 		= "SET_DIAG_DEFAULT_HELP3";
	public final static String SET_DIAG_DEFAULT_HELP4 		= "SET_DIAG_DEFAULT_HELP4";

	/**
	 * The exit-status section. Each RETURN_CODE text has its number typed into the text as "* n:",
	 * not as a placeholder. The meanings are 0 done, 1 usage error, 27 invalid attribute, 125
	 * command ended.
	 */
	public final static String EXIT_STATUS				= "EXIT_STATUS";
	public final static String EXIT_STATUS_D			= "EXIT_STATUS_D";
	public final static String RETURN_CODE_0			= "RETURN_CODE_0";
	public final static String RETURN_CODE_1			= "RETURN_CODE_1";
	public final static String RETURN_CODE_27			= "RETURN_CODE_27";
	public final static String RETURN_CODE_125			= "RETURN_CODE_125";

	/**
	 * CLI_JOB_NOT_FOUND_ERROR and CLI_JOB_DETERMINATION_ERROR both add that diagnostics fall back
	 * to the general diagnostic job. _2 is the bare "job not found" without that note.
	 */
	public final static String CLI_ERROR 		= "CLI_ERROR";
	public final static String CLI_JOB_NOT_FOUND_ERROR 		= "CLI_JOB_NOT_FOUND_ERROR";
	public final static String CLI_JOB_NOT_FOUND_ERROR_2 	= "CLI_JOB_NOT_FOUND_ERROR_2";
	public final static String CLI_JOB_DETERMINATION_ERROR 	= "CLI_JOB_DETERMINATION_ERROR";
	/**
	 * Empty-result texts for the active queue, the history queue, and the two kinds of job
	 * messages. Each is shown in place of an empty list.
	 */
	public final static String CLI_NO_ACTIVE_JOBS	 		= "CLI_NO_ACTIVE_JOBS";
	public final static String CLI_NO_HISTORY_JOBS	 		= "CLI_NO_HISTORY_JOBS";
	public final static String CLI_NO_LRTM_MESSAGES	 		= "CLI_NO_LRTM_MESSAGES";
	public final static String CLI_NO_DIRECTOR_MESSAGES 	= "CLI_NO_DIRECTOR_MESSAGES";
	/**
	 * The pool-not-found error and the heading for a list of usable pool OIDs. The list itself
	 * comes from the caller.
	 */
	public final static String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR = "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
	public final static String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED = "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";

	/**
	 * Begin/end markers for executing an optimization plan, with success and failure variants of
	 * the end. OPT_PLAN_EXECUTION introduces the plan steps that follow.
	 */
	public final static String OPT_BEGIN_PLAN_EXECUTION 		= "OPT_BEGIN_PLAN_EXECUTION";
	public final static String OPT_END_PLAN_EXECUTION_SUCCESS 	= "OPT_END_PLAN_EXECUTION_SUCCESS";
	public final static String OPT_END_PLAN_EXECUTION_FAILURE 	= "OPT_END_PLAN_EXECUTION_FAILURE";
	public final static String OPT_PLAN_EXECUTION				= "OPT_PLAN_EXECUTION";
	/**
	 * Compute-phase results. The _IPE variant names an exception type verbatim in the text. The
	 * _JOB pair gives job-level success and failure, and OPT_ADVISE_REQUESTED also ends with the
	 * failure marker.
	 */
	public final static String OPT_COMPUTE_COMPLETE				= "OPT_COMPUTE_COMPLETE";
	public final static String OPT_COMPUTE_COMPLETE_IPE			= "OPT_COMPUTE_COMPLETE_IPE";
	public final static String OPT_COMPUTE_COMPLETE_SUCCESS_JOB = "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
	public final static String OPT_COMPUTE_COMPLETE_FAILURE_JOB = "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
	public final static String OPT_ADVISE_REQUESTED				= "OPT_ADVISE_REQUESTED";

	/**
	 * The text explains that the virtual server was created on a host that is not in the server
	 * system pool.
	 */
	public final static String VS_CREATED_HOST_NOT_IN_SSP 		= "VS_CREATED_HOST_NOT_IN_SSP";
	/**
	 * Three reasons maintenance mode cannot start: the host is part of a recovery action, another
	 * job is using the host, or another job affects its virtual servers. Each text ends by telling
	 * the user to wait and retry.
	 */
	public final static String ENTER_MAINT_MODE_EXCEPTION 		= "ENTER_MAINT_MODE_EXCEPTION";
	public final static String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION = "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION";
	public final static String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION = "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION";
	/**
	 * The same three reasons, phrased for relocation. The last applies to relocating a virtual
	 * server rather than a host.
	 */
	public final static String RELOCATION_EXCEPTION 			= "RELOCATION_EXCEPTION";
	public final static String RELOCATION_HOST_EXCEPTION 		= "RELOCATION_HOST_EXCEPTION";
	public final static String RELOCATION_VS_EXCEPTION 			= "RELOCATION_VS_EXCEPTION";
	/**
	 * The same recovery-action reason, phrased for a deploy operation on the host.
	 */
	public final static String DEPLOY_EXCEPTION 				= "DEPLOY_EXCEPTION";
	/**
	 * Takes the highest logical memory block size as {0}. Unlike LMB_SIZE_ERROR_SOLUTION_1, it
	 * names no host.
	 */
	public final static String LMB_SIZE_EXCEPTION 				= "LMB_SIZE_EXCEPTION";
	/**
	 * _1 takes the OID of the host moved into maintenance after too many deploy failures, as {0}.
	 * _2 tells the user to fix the failures and exit maintenance to bring the host back. The
	 * BASE_LRTM_FAILURE_ keys below hold the help for that threshold.
	 */
	public final static String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1";
	public final static String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";

	/**
	 * _2 takes {0} as the percent of capacity used and {1} as the id. _3 to _6 each take three
	 * arguments in the same order: host id, amount used, amount remaining. They cover memory, CPU,
	 * virtual adapters and virtual-server slots.
	 */
	public final static String THRESOLD_LIMIT_1 		= "THRESOLD_LIMIT_1";
	public final static String THRESOLD_LIMIT_2 		= "THRESOLD_LIMIT_2";
	public final static String THRESOLD_LIMIT_3 		= "THRESOLD_LIMIT_3";
	public final static String THRESOLD_LIMIT_4 		= "THRESOLD_LIMIT_4";
	public final static String THRESOLD_LIMIT_5 		= "THRESOLD_LIMIT_5";
	public final static String THRESOLD_LIMIT_6 		= "THRESOLD_LIMIT_6";

	/**
	 * A second help group with the same "letter | property [hint]" and _D layout. Letters are
	 * unique within it, but several, such as d, j, m, i, e, a, w, n and v, also appear in the
	 * diagnostic group above. A letter alone does not say which property is meant across groups.
	 */
	public final static String RESOURCE_RESERVE_TO				= "RESOURCE_RESERVE_TO";
	public final static String RESOURCE_RESERVE_TO_D			= "RESOURCE_RESERVE_TO_D";
	public final static String LRTM_JOB_DELETE_TIME     		= "LRTM_JOB_DELETE_TIME";
	public final static String LRTM_JOB_DELETE_TIME_D			= "LRTM_JOB_DELETE_TIME_D";
	public final static String LRTM_JOB_INTERVAL_TIME     		= "LRTM_JOB_INTERVAL_TIME";
	public final static String LRTM_JOB_INTERVAL_TIME_D			= "LRTM_JOB_INTERVAL_TIME_D";
	/**
	 * By their hints, both metric timings are in milliseconds, while the relocation timeout below
	 * is in minutes.
	 */
	public final static String METRIC_INTERVAL					= "METRIC_INTERVAL";
	public final static String METRIC_INTERVAL_D				= "METRIC_INTERVAL_D";
	public final static String METRIC_IDLE_DURATION				= "METRIC_IDLE_DURATION";
	public final static String METRIC_IDLE_DURATION_D			= "METRIC_IDLE_DURATION_D";
	public final static String RELOCATION_TIME_OUT_INTERVAL		= "RELOCATION_TIME_OUT_INTERVAL";
	public final static String RELOCATION_TIME_OUT_INTERVAL_D	= "RELOCATION_TIME_OUT_INTERVAL_D";
	public final static String DEPLOYS_RELOCATION_ALLOWED		= "DEPLOYS_RELOCATION_ALLOWED";
	public final static String DEPLOYS_RELOCATION_ALLOWED_D		= "DEPLOYS_RELOCATION_ALLOWED_D";
	/**
	 * The hint for the high-water mark gives its range as 1 to 100, and its _D text describes it
	 * as the threshold for showing a warning.
	 */
	public final static String LRTM_DIAG_ENSEMBLE				= "LRTM_DIAG_ENSEMBLE";
	public final static String LRTM_DIAG_ENSEMBLE_D				= "LRTM_DIAG_ENSEMBLE_D";
	public final static String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK	= "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";



	public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D="LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D";
	
	/**
	 * Takes host OIDs, per its hint. The description says those hosts enter maintenance without
	 * relocating their virtual servers.
	 */
	public static final String VMC_ENTER_MAINT_MODE_NORELOC="VMC_ENTER_MAINT_MODE_NORELOC";
    public static final String VMC_ENTER_MAINT_MODE_NORELOC_D="VMC_ENTER_MAINT_MODE_NORELOC_D";
    
    /**
     * VIOS_NG_DEPLOY_FAIL_2 tells users to change the property named in this hint,
     * lrtm.max.lpars.per.viosng. The two texts must change together.
     */
    public static final String BASE_MAX_LPARS_PERS_VIOSNG="BASE_MAX_LPARS_PERS_VIOSNG";
    public static final String BASE_MAX_LPARS_PERS_VIOSNG_D="BASE_MAX_LPARS_PERS_VIOSNG_D";

	/**
	 * Concurrency limit options come in three groups. The first has three properties (R_T, D_N,
	 * D_C), and the next two have five each (adding R_A and R_I). The _D texts spell out the
	 * pattern as total relocation, deploy by network, deploy by copy, active relocation and
	 * inactive relocation.
	 */
	public static final String BASE_LRTM_CONCURRENCY_KVM_R_T ="BASE_LRTM_CONCURRENCY_KVM_R_T";
	public static final String BASE_LRTM_CONCURRENCY_KVM_R_T_D ="BASE_LRTM_CONCURRENCY_KVM_R_T_D";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_N ="BASE_LRTM_CONCURRENCY_KVM_D_N";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_N_D ="BASE_LRTM_CONCURRENCY_KVM_D_N_D";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_C ="BASE_LRTM_CONCURRENCY_KVM_D_C";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_C_D ="BASE_LRTM_CONCURRENCY_KVM_D_C_D";
	
	/**
	 * The _D key for D_C in this group is declared after R_I_D rather than next to D_C. Lookup is
	 * by key, not position, so the order in the list has no effect.
	 */
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_T ="BASE_LRTM_CONCURRENCY_IVM_R_T";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_T_D ="BASE_LRTM_CONCURRENCY_IVM_R_T_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_N ="BASE_LRTM_CONCURRENCY_IVM_D_N";
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_N_D ="BASE_LRTM_CONCURRENCY_IVM_D_N_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_C ="BASE_LRTM_CONCURRENCY_IVM_D_C";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_A ="BASE_LRTM_CONCURRENCY_IVM_R_A";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_A_D ="BASE_LRTM_CONCURRENCY_IVM_R_A_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_I ="BASE_LRTM_CONCURRENCY_IVM_R_I";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_I_D ="BASE_LRTM_CONCURRENCY_IVM_R_I_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_C_D ="BASE_LRTM_CONCURRENCY_IVM_D_C_D";

	public static final String BASE_LRTM_CONCURRENCY_HMC_R_T ="BASE_LRTM_CONCURRENCY_HMC_R_T";
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_T_D ="BASE_LRTM_CONCURRENCY_HMC_R_T_D";
	public static final String BASE_LRTM_CONCURRENCY_HMC_D_N ="BASE_LRTM_CONCURRENCY_HMC_D_N";
	public static final String BASE_LRTM_CONCURRENCY_HMC_D_N_D ="BASE_LRTM_CONCURRENCY_HMC_D_N_D";
	public static final String BASE_LRTM_CONCURRENCY_HMC_D_C ="BASE_LRTM_CONCURRENCY_HMC_D_C";
	public static final String BASE_LRTM_CONCURRENCY_HMC_D_C_D ="BASE_LRTM_CONCURRENCY_HMC_D_C_D";
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_A ="BASE_LRTM_CONCURRENCY_HMC_R_A";
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_A_D ="BASE_LRTM_CONCURRENCY_HMC_R_A_D";
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_I ="BASE_LRTM_CONCURRENCY_HMC_R_I";
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_I_D ="BASE_LRTM_CONCURRENCY_HMC_R_I_D";
	
	/**
	 * The failure-check options work together according to their texts. With checking set to true,
	 * a host whose deploy failures exceed the allowed number within the interval in minutes is put
	 * into maintenance. For example, with number 3 and interval 60, a fourth failure within 60
	 * minutes goes past the limit.
	 */
	public static final String BASE_LRTM_FAILURE_CHECKING="BASE_LRTM_FAILURE_CHECKING";
	public static final String BASE_LRTM_FAILURE_CHECKING_D="BASE_LRTM_FAILURE_CHECKING_D";
	public static final String BASE_LRTM_FAILURE_NUMBER="BASE_LRTM_FAILURE_NUMBER";
	public static final String BASE_LRTM_FAILURE_NUMBER_D="BASE_LRTM_FAILURE_NUMBER_D";
	public static final String BASE_LRTM_FAILURE_INTERVAL="BASE_LRTM_FAILURE_INTERVAL";
	public static final String BASE_LRTM_FAILURE_INTERVAL_D="BASE_LRTM_FAILURE_INTERVAL_D";
	/**
	 * With auto exit set to true, the host leaves maintenance on its own after the auto-exit
	 * interval, given in minutes.
	 */
	public static final String BASE_LRTM_FAILURE_AUTO_EXIT="BASE_LRTM_FAILURE_AUTO_EXIT";
	public static final String BASE_LRTM_FAILURE_AUTO_EXIT_D="BASE_LRTM_FAILURE_AUTO_EXIT_D";
	public static final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL="BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL";
	public static final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D="BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D";

	/**
	 * The first description names fixed output directories per operating system. The level option
	 * takes the same FINE, FINER and FINEST names as the PIVOT log level.
	 */
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE="BASE_VSI_CPLEX_WRITE_TO_FILE";
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_D="BASE_VSI_CPLEX_WRITE_TO_FILE_D";
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL="BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL";
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D="BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D";
	
	/**
	 * Help for setting this second group of properties, laid out like SET_PROP_HELP: a
	 * description, usage lines with 4 continuing 3, then examples where only 5 carries the word
	 * for example.
	 */
	public static final String SET_VMC_PROP_HELP1="SET_VMC_PROP_HELP1";
	public static final String SET_VMC_PROP_HELP2="SET_VMC_PROP_HELP2";
	public static final String SET_VMC_PROP_HELP3="SET_VMC_PROP_HELP3";
	public static final String SET_VMC_PROP_HELP4="SET_VMC_PROP_HELP4";
	public static final String SET_VMC_PROP_HELP5="SET_VMC_PROP_HELP5";
	public static final String SET_VMC_PROP_HELP6="SET_VMC_PROP_HELP6";
	
	
	/**
	 * Help for resetting the second group to defaults; properties are given without values, as in
	 * SET_DIAG_DEFAULT_HELP.
	 */
	public static final String SET_VMC_DEFAULT_HELP1="SET_VMC_DEFAULT_HELP1";
	public static final String SET_VMC_DEFAULT_HELP2="SET_VMC_DEFAULT_HELP2";
	public static final String SET_VMC_DEFAULT_HELP3="SET_VMC_DEFAULT_HELP3";
	public static final String SET_VMC_DEFAULT_HELP4="SET_VMC_DEFAULT_HELP4";
	
	/**
	 * These two mixed-case keys must be written with exactly this case when looked up. The texts
	 * say the resilient server cannot be relocated and no host in the pool can take it.
	 */
	public static final String Relocate_IBMi_HA_VS_1 = "Relocate_IBMi_HA_VS_1";
	public static final String Relocate_IBMi_HA_VS_2 = "Relocate_IBMi_HA_VS_2";
	
	
	
	/**
	 * A problem / details / recovery sequence whose steps are numbered 1 to 3 inside _3, _5 and
	 * _8, so the keys must be shown in order. _4 says collection runs every 15 minutes and to
	 * retry after 15 minutes. _7 and _10 have identical text.
	 */
	public static final String METRICS_NULL_1="METRICS_NULL_1";
	public static final String METRICS_NULL_2="METRICS_NULL_2";
	public static final String METRICS_NULL_3="METRICS_NULL_3";
	public static final String METRICS_NULL_4="METRICS_NULL_4";
	public static final String METRICS_NULL_5="METRICS_NULL_5";
	public static final String METRICS_NULL_6="METRICS_NULL_6";
	public static final String METRICS_NULL_7="METRICS_NULL_7";
	public static final String METRICS_NULL_8="METRICS_NULL_8";
	public static final String METRICS_NULL_9="METRICS_NULL_9";
	public static final String METRICS_NULL_10="METRICS_NULL_10";
	
	/**
	 * The reason for an unavailable deploy target: it is entering maintenance, being removed from
	 * the pool, or handling a hardware failure event.
	 */
	public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1="BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1";
	public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2="BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2";

	/**
	 * _1 says relocation needs at least two hosts with the feature. _2 lists the current ones as
	 * {0}. With one such host there is no second host to move to, which is the case _1 describes.
	 */
	public static final String AME_HOST_RELOC_FAIL_1 = "AME_HOST_RELOC_FAIL_1";
	public static final String AME_HOST_RELOC_FAIL_2="AME_HOST_RELOC_FAIL_2";
	
	/**
	 * The same two-line pattern as AME_HOST_RELOC_FAIL for the NPIV feature.
	 */
	public static final String NPIV_HOST_RELOC_FAIL_1 ="NPIV_HOST_RELOC_FAIL_1";
	public static final String NPIV_HOST_RELOC_FAIL_2 ="NPIV_HOST_RELOC_FAIL_2";
	
	/**
	 * Deploy and relocation failures tied to specific host features. The POWER_POINT_05 texts
	 * concern a minimum of .05 processing units that no host in the pool supports.
	 */
	public static final String AME_HOST_DEPLOY_FAIL = "AME_HOST_DEPLOY_FAIL";
	public static final String POWER_POINT_05_DEPLOY_FAIL = "POWER_POINT_05_DEPLOY_FAIL";
	public static final String POWER_POINT_05_RELOCATE_FAIL ="POWER_POINT_05_RELOCATE_FAIL";
	public static final String NPIV_HOST_DEPLOY_FAIL = "NPIV_HOST_DEPLOY_FAIL";
	
	/**
	 * Short category headings for the failure details above and below. PU05_RELATED_ERROR and
	 * DEPLOY_POWER_POINT_05_ERROR have identical text but remain separate rows.
	 */
	public static final String AME_RELATED_ERROR = "AME_RELATED_ERROR";
	public static final String PU05_RELATED_ERROR = "PU05_RELATED_ERROR";



	public static final String VIOS_RELATED_ERROR = "VIOS_RELATED_ERROR";
	public static final String NPIV_RELATED_ERROR = "NPIV_RELATED_ERROR";

	public static final String OVER_COMMIT_ERROR = "OVER_COMMIT_ERROR";
	public static final String NOT_ENOUGH_MEMORY_ERROR = "NOT_ENOUGH_MEMORY_ERROR";

	public static final String NO_ZONED_VIOS_ERROR = "NO_ZONED_VIOS_ERROR";
	public static final String VIRTUAL_ADAPTER_ERROR = "VIRTUAL_ADAPTER_ERROR";
	public static final String DEPLOY_POWER_POINT_05_ERROR= "DEPLOY_POWER_POINT_05_ERROR";
	
	
	
	
	/**
	 * _1 says deploy fails when memory used is greater than or equal to available memory. _2 says
	 * that memory size is memory plus swap, so 16384 MB of RAM and 4096 MB of swap count as 20480
	 * MB. _3 suggests adding swap.
	 */
	public static final String OVER_COMMIT_DEPLOY_FAIL_1 ="OVER_COMMIT_DEPLOY_FAIL_1";
	public static final String OVER_COMMIT_DEPLOY_FAIL_2 ="OVER_COMMIT_DEPLOY_FAIL_2";
	public static final String OVER_COMMIT_DEPLOY_FAIL_3 ="OVER_COMMIT_DEPLOY_FAIL_3";

	/**
	 * Same memory-plus-swap rule for one request that is too large. _4 takes the memory the OVF
	 * specifies as {0}.
	 */
	public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1";
	public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2";
	public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3";
	public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4";;
	
	/**
	 * A heading and two lines: the host needs a VIOS capable of virtual SCSI or N_Port ID
	 * virtualization, and the caller lists hosts whose inventory must be collected after _2.
	 */
	public static final String VIOS_NOT_NPVS_ERROR = "VIOS_NOT_NPVS_ERROR";
	public static final String VIOS_NOT_NPVS_ERROR_1 = "VIOS_NOT_NPVS_ERROR_1";
	public static final String VIOS_NOT_NPVS_ERROR_2 = "VIOS_NOT_NPVS_ERROR_2";
	
	/**
	 * The pool has hit its maximum of virtual servers. _2 points to the property described under
	 * BASE_MAX_LPARS_PERS_VIOSNG_D.
	 */
	public static final String VIOS_NG_DEPLOY_FAIL_1 = "VIOS_NG_DEPLOY_FAIL_1";
	public static final String VIOS_NG_DEPLOY_FAIL_2 ="VIOS_NG_DEPLOY_FAIL_2";
	
	/**
	 * A heading for the three deploy failures below: no host that can run the image, no host that
	 * can relocate a resilient one, and a retry after adding such a host.
	 */
	public static final String IBMI_RELATED_ERROR = "IBMI_RELATED_ERROR";
	
	public static final String IBMi_DEPLOY_FAIL_1 ="IBMi_DEPLOY_FAIL_1";
	public static final String IBMi_DEPLOY_FAIL_2 ="IBMi_DEPLOY_FAIL_2";
	public static final String IBMi_DEPLOY_FAIL_3 ="IBMi_DEPLOY_FAIL_3";
	
	/**
	 * _1 gives a fixed log directory in the text. _2 takes the report key as {0}.
	 */
	public static final String FFDC_REPORT_1="FFDC_REPORT_1";
	public static final String FFDC_REPORT_2="FFDC_REPORT_2";
	
	
	
	
	
	/**
	 * Four compliance warnings, each telling the user to add a host with the named capability so
	 * virtual servers that rely on it can still be relocated.
	 */
	public static final String HA_NOT_IN_COMPLIANCE = "HA_NOT_IN_COMPLIANCE";
	public static final String NPIV_NOT_IN_COMPLIANCE = "NPIV_NOT_IN_COMPLIANCE";
	public static final String AME_NOT_IN_COMPLIANCE = "AME_NOT_IN_COMPLIANCE";
	public static final String I5_RELOCATION_NOT_IN_COMPLIANCE = "I5_RELOCATION_NOT_IN_COMPLIANCE";
	
	/**
	 * Headers for the plan-details report. _3 states the plan was not run because of the issues,
	 * and _4 and _5 introduce compatibility issues after a host is added or in general.
	 */
	public static final String PLAN_DETAILS_HEADER_1 = "PLAN_DETAILS_HEADER_1";
	
	public static final String PLAN_DETAILS_HEADER_2 = "PLAN_DETAILS_HEADER_2";
	public static final String PLAN_DETAILS_HEADER_3 = "PLAN_DETAILS_HEADER_3";
	public static final String PLAN_DETAILS_HEADER_4 ="PLAN_DETAILS_HEADER_4";
	public static final String PLAN_DETAILS_HEADER_5="PLAN_DETAILS_HEADER_5";
	
	/**
	 * Deploy and relocation failures for missing zoned VIOS or too few virtual adapters.
	 * NOT_ENOUGH_VAS_FAIL and NOT_ENOUGH_VAS_RELOC_FAIL differ only in naming deploy versus
	 * relocation.
	 */
	public static final String NO_ZONED_VIO_DEPLOY_FAIL="NO_ZONED_VIO_DEPLOY_FAIL";	
	public static final String NOT_ENOUGH_VAS_FAIL = "NOT_ENOUGH_VAS_FAIL";
	
	/**
	 * The text tells the user to add another host before retrying relocation.
	 */
	public static final String NOT_ENOUGH_ACTIVE_HOSTS_FAIL = "NOT_ENOUGH_ACTIVE_HOSTS_FAIL";
	public static final String NOT_ENOUGH_VAS_RELOC_FAIL = "NOT_ENOUGH_VAS_RELOC_FAIL";
	
	/**
	 * AVAILABILITY_REASON introduces servers that would lose their failover host if the operation
	 * goes ahead, so the caller follows it with their names.
	 */
	public static final String AVAILABILITY ="AVAILABILITY";
	public static final String AVAILABILITY_REASON="AVAILABILITY_REASON";
	public static final String SOURCE_HOST="SOURCE_HOST"; 
	/**
	 * The NUMNER_ labels end in colons and expect a count appended. SUSPEND_HALTED_NOT_MOVED
	 * explains why suspended or stopped servers are not in the moved count.
	 */
	public static final String NUMNER_OF_VS_TO_RECOVER="NUMNER_OF_VS_TO_RECOVER";
	public static final String SUSPEND_HALTED_NOT_MOVED="SUSPEND_HALTED_NOT_MOVED";
	public static final String NUMNER_OF_SUCCESSFUL_RECOVER="NUMNER_OF_SUCCESSFUL_RECOVER"; 
	public static final String NUMNER_OF_FAILED_RECOVER="NUMNER_OF_FAILED_RECOVER";

	/**
	 * Problem, likely cause (extended discovery not finished), and remedy (collect inventory, then
	 * retry) for missing virtualization properties.
	 */
	public static final String VIRTUALIZATION_PROPS_NOT_FOUND_1="VIRTUALIZATION_PROPS_NOT_FOUND_1";
	public static final String VIRTUALIZATION_PROPS_NOT_FOUND_2="VIRTUALIZATION_PROPS_NOT_FOUND_2";
	public static final String VIRTUALIZATION_PROPS_NOT_FOUND_3="VIRTUALIZATION_PROPS_NOT_FOUND_3";
	
	/**
	 * Three distinct metric failures: no metric data at all, empty metrics for a virtual server,
	 * and incomplete metric values. A caller picks the one matching what it found.
	 */
	public static final String METRIC_OPTIMIATION_DETAILS_1 = "METRIC_OPTIMIATION_DETAILS_1";
	public static final String METRIC_OPTIMIATION_DETAILS_2 = "METRIC_OPTIMIATION_DETAILS_2";
	public static final String METRIC_OPTIMIATION_DETAILS_3="METRIC_OPTIMIATION_DETAILS_3";
	
	/**
	 * The OVF type numbers inside these texts are literal text, not placeholders. The memory text
	 * and the CPU text each say the reserved amount exceeds what any pool host can supply.
	 */
	public static final String OVF_MEMORYRESERVATION_ERROR="OVF_MEMORYRESERVATION_ERROR";
	public static final String OVF_CPURESERVATION_ERROR="OVF_CPURESERVATION_ERROR";
	
	/**
	 * _2 takes {0} for the virtual server and {1} for the processing units it needs.
	 */
	public static final String NOT_ENOUGH_CPU_RELOC_ERROR ="NOT_ENOUGH_CPU_RELOC_ERROR";
	public static final String NOT_ENOUGH_CPU_RELOC_ERROR_2 ="NOT_ENOUGH_CPU_RELOC_ERROR_2";
	
	
	
	/**
	 * Same layout for memory: {0} is the virtual server and {1} its required memory.
	 */
	public static final String NOT_ENOUGH_MEM_RELOC_ERROR ="NOT_ENOUGH_MEM_RELOC_ERROR";
	public static final String NOT_ENOUGH_MEM_RELOC_ERROR_2 ="NOT_ENOUGH_MEM_RELOC_ERROR_2";
	/**
	 * Takes the virtual server as {0} and asks the user to collect its inventory.
	 */
	public static final String NO_VSS ="NO_VSS";
	public static final String  IMAGE_SERVICE_NOT_AVAILABLE="IMAGE_SERVICE_NOT_AVAILABLE";
	
	/**
	 * Short failure texts. MEP_NOT_FOUND takes {0} for the endpoint, and HOSTID_NULL reports a
	 * null host OID.
	 */
	public static final String  PROCESS_TIME_OUT="PROCESS_TIME_OUT";
	public static final String MEP_NOT_FOUND="MEP_NOT_FOUND";
	public static final String HOSTID_NULL="HOSTID_NULL";
	/**
	 * Three "could not" texts: create the virtual server, obtain the remote session service, and
	 * obtain its resource allocation.
	 */
	public static final String CREATE_VS_EXP = "CREATE_VS_EXP";
	public static final String SSH_EXP = "SSH_EXP";
	public static final String RA_EXP = "RA_EXP";
	
	/**
	 * Takes the virtual server OID as {0}, unlike NO_VS_FOUND, which names none.
	 */
	public static final String VS_NOT_FOUND = "VS_NOT_FOUND";
	
	/**
	 * Takes the host OID as {0}, unlike NO_HOST_FOUND.
	 */
	public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND";
	
	/**
	 * The text begins with a fixed identifier token before the sentence. That token is kept
	 * exactly as it stands in this and any other locale's version.
	 */
	public static final String UnexpectedErrorGotoErrorLog = "UnexpectedErrorGotoErrorLog";

	/**
	 * ListResourceBundle calls this when the bundle is first queried. It reads each row as key and
	 * value into a map, so the order of rows does not affect lookup. A key that appears twice
	 * keeps only the later row's text, and a null key or value makes that first load throw
	 * NullPointerException.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the static table itself. It is already initialized because class initialization
		// completes before any instance can call this method.
		return CONTENTS;
	}



    /**
     * Each row is a two-element array: a String key matching one of the constants above, then its
     * text. A new message needs a row here. A constant alone does not make the text findable.
     */
    private static final Object[][] CONTENTS =
    {
            { "ADVICE_ELMENT_ID", "adviceElementID:" },
            { "ADVICE_ELMENT_PEIDS", "adviceElementPEIds:" },
            { "ADVICE_ELMENT_RIGOR", "adviceElementRigor:" },
            { "ADVICE_ELMENT_TYPE", "adviceElementType:" },
            { "ADVICE_ELMENT_VEIDS", "adviceElementVEIds:" },
            { "AM_ADVICE_BUILT", "가용성 관리 어드바이스를 빌드했습니다." },
            { "COMPLETED_FAILED", "완료되었으나 실패했습니다." },
            { "COMPLETED_OK", "성공적으로 완료되었습니다." },
            { "COMPLETED_SOFT_FAILED", "완료되었으나 처리되지 않는 소프트 어드바이스가 있습니다." },
            { "COULD_NOT_FIND_LRTM_JOB_TEXT", "로컬 작업을 찾을 수 없습니다." },
            { "DP_PROCESSING_HAS_COMPLETED", "전개 처리가 완료되었습니다." },
            { "DP_PROCESSING_HAS_NOT_COMPLETED", "전개 처리가 완료되지 않았습니다." },
            { "EM_PROCESSING_HAS_COMPLETED", "유지보수 모드 진입 처리가 완료되었습니다." },
            { "EM_PROCESSING_HAS_NOT_COMPLETED", "유지보수 모드 진입 처리가 완료되지 않았습니다." },
            { "EX_PROCESSING_HAS_COMPLETED", "유지보수 모드 종료 처리가 완료되었습니다." },
            { "EX_PROCESSING_HAS_NOT_COMPLETED", "유지보수 모드 종료 처리가 성공적으로 완료되지 않았습니다." },
            { "OPT_PROCESSING_HAS_COMPLETED", "최적화 처리가 완료되었습니다." },
            { "OPT_PROCESSING_HAS_NOT_COMPLETED", "최적화 처리가 완료되지 않았습니다." },
            { "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN", "서버 시스템 풀이 이미 최적으로 수행되고 있습니다." },
            { "OPT_PROCESSING_CURRENTLY_ACTIVE", "현재 활성 최적화 작업이 실행 중입니다." },
            { "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME", "현재 활성 최적화 작업이 {0}에서 시작되었습니다." },
            { "ENCOUNTERED_FAILURE_TEXT", "가용성 관리에서 장애가 발생하여 오류 복구를 시도하는 중입니다. 사용자가 가상 서버 재배치를 수행하거나 조치를 수동으로 재시작해야 합니다." },
            { "ENQUEUED", "큐에 넣었습니다. 아직 실행 대기 중입니다." },
            { "EXCEPTION_ENCOUNTERED", "예외가 발생했습니다." },
            { "EXECUTING", "실행 중입니다." },
            { "INITIALIZED", "초기화되었습니다. 아직 처리 중입니다." },
            { "INITIATED_SOME_RECOVERY_TEXT", "가용성 관리에서 일부 가상 서버에 대한 복구를 시작했습니다." },
            { "INTERRUPTED", "다른 위험 태스크로 인해 인터럽트되었습니다." },
            { "JOB_AT_PLACE_PLAN_RESULT_TEXT", "배치 계획 결과 단계의 작업입니다." },
            { "JOB_AT_PRE_PLACEMENT_TEXT", "이전 배치 계획 단계의 작업입니다." },
            { "JOB_STILL_HAS_VS", "작업에 아직 가상 서버가 있습니다." },
            { "PROCESSING_HAS_COMPLETED", "가용성 관리 처리가 완료되었습니다." },
            { "PROCESSING_HAS_NOT_COMPLETED", "가용성 관리 처리가 완료되지 않았습니다." },
            { "REJECTED", "거부되었습니다. 계획이 이미 진행 중입니다." },
            { "RL_PROCESSING_HAS_COMPLETED", "재배치 처리가 완료되었습니다." },
            { "RL_PROCESSING_HAS_NOT_COMPLETED", "재배치 처리가 완료되지 않았습니다." },
            { "RM_PROCESSING_HAS_COMPLETED", "호스트 제거 처리가 완료되었습니다." },
            { "RM_PROCESSING_HAS_NOT_COMPLETED", "호스트 제거 처리가 완료되지 않았습니다." },
            { "STATUS", "상태:" },
            { "STILL_EVACUTING_TEXT", "가용성 관리가 아직 가상 서버를 비우는 중입니다." },
            { "STILL_OUTSTANDING_ADVISE_TEXT", "미해결 어드바이스 요청이 있습니다. 사용자 응답을 기다리는 중입니다." },
            { "ADVISE_PROCESS_BEGIN_TEXT", "보류 조치가 사용자 확인을 대기 중입니다." },
            { "ADVISE_PROCESS_APPROVAL_TEXT", "보류 조치가 사용자에 의해 승인되었습니다." },
            { "ADVISE_PROCESS_REJECTION_TEXT", "보류 조치가 사용자에 의해 거부되었습니다." },
            { "ADVISE_PROCESS_TIMED_OUT_TEXT", "보류 조치가 사용자 확인 대기 중에 시간종료되었습니다." },
            { "UDP_PROCESSING_HAS_COMPLETED", "제거 처리가 완료되었습니다." },
            { "UDP_PROCESSING_HAS_NOT_COMPLETED", "제거 처리가 완료되지 않았습니다." },
            { "UNKNOWN", "알 수 없습니다." },
            { "UNKNOWN_ERROR", "알 수 없는 오류가 발생했습니다." },
            { "PLACEMENT_ERROR", "배치 처리에서 오류가 발생했습니다." },
            { "PLACEMENT_OPERATION", "실패한 배치 조작:" },
            { "PLACEMENT_STATUS", "실패한 배치 조작 상태:" },
            { "PLACEMENT_EXPLANATION1", "다음 예외가 환경에 대한 추가 정보를 제공합니다." },
            { "PLACEMENT_EXPLANATION2", "환경은 가상 서버(VE ID), 호스트(PE ID) 및 자원 할당(CPU/메모리)을 지정합니다." },
            { "TASK_REJECTED", "다른 배치 조작이 진행 중이므로 배치 조작을 수행할 수 없습니다." },
            { "TASK_REJECTED2", "다른 조작이 처리 중이므로 호스트 제거 조작을 완료할 수 없습니다." },
            { "TASK_REJECTED_SOLUTION", "자세한 내용은 현재 활성 서버 시스템 풀 작업에 대한 작업 로그를 확인하십시오. 해당 작업이 완료되었는지 확인합니다. 태스크를 다시 시도하십시오." },
            { "JOB_MESSAGE_RELOCATION", "재배치 작업에 대한 배치가 현재 수행되고 있습니다." },
            { "JOB_MESSAGE_REMOVE_HOST", "호스트 제거 작업에 대한 배치가 현재 수행되고 있습니다." },
            { "JOB_MESSAGE_ENTER_MAINTENANCE_MODE", "유지보수 모드 전환 작업에 대한 배치가 현재 수행되고 있습니다." },
            { "JOB_MESSAGE_RECOVERY", "복구 작업에 대한 배치가 현재 수행되고 있습니다." },
            { "UNABLE_TO_RELOCATE", "가상 서버를 재배치할 수 없습니다." },
            { "UNABLE_TO_RECOVER", "가상 서버를 복구할 수 없습니다." },
            { "SUCCESSFULLY_RECOVER", "가상 서버를 복구했습니다." },
            { "NOT_ENOUGH_RESOURCES", "서버 시스템 풀에서 사용 가능한 자원이 충분하지 않습니다." },
            { "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES", "{0} 가상 서버를 재할당할 수 없습니다. 서버 시스템 풀에서 사용 가능한 자원이 충분하지 않습니다." },
            { "RECOVERY_DESC_CHOOSER_TEXT", "가용성 관리 복구" },
            { "RELOCATION_DESC_CHOOSER_TEXT", "재배치" },
            { "OPTIMIZATION_DESC_CHOOSER_TEXT", "시스템 서버 풀 배치 최적화" },
            { "AM_MANAGEMENT", "가용성 관리" },
            { "OM_MANAGEMENT", "최적화 관리" },
            { "IPE_INTRO_1", "배치 중 올바르지 않은 배치 예외가 발생했습니다." },
            { "IPE_INTRO_2", "배치 예외를 수정할 수 있도록 다음 권장사항 정보가 제공됩니다." },
            { "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION", "권장사항 작성 중 예외가 발생했습니다. 보고서가 완성되지 않았습니다." },
            { "RECOMMENDATION", "권장사항" },
            { "MINIMUM_REQUIRED_HOSTS", "필요한 최소 호스트 수:" },
            { "MINIMUM_REQUIRED_HOSTS_FOR_HA", "복원하는 데 필요한 최소 호스트 수:" },
            { "HOSTS_WITH_AVAILABLE_RESOURCES", "사용 가능한 자원이 있는 호스트" },
            { "HOST_NAME", "호스트 이름" },
            { "AVAILABLE_MEMORY_IN_MB", "사용 가능한 메모리(MB)" },
            { "AVAILABLE_CPU_FREQUENCY_IN_MHZ", "사용 가능한 CPU 주파수(MHz)" },
            { "AVAILABLE_PHYSICAL_CPU", "사용 가능한 실제 CPU" },
            { "VIRTUAL_SERVER_VIOLATION", "가상 서버 위반" },
            { "POSSIBLE_SOLUTION", "가능한 해결 방법" },
            { "VIRTUAL_SERVER_NAME", "가상 서버 이름" },
            { "REQUIRED_MEMORY_IN_MB", "필요한 메모리(MB)" },
            { "REQUIRED_CPU_FREQUENCY_IN_MHZ", "필요한 CPU 주파수(MHz)" },
            { "REQUIRED_PHYSICAL_CPU", "필요한 실제 CPU" },
            { "MODIFIED_HOST_RESOURCES", "사용 가능한 자원을 지정된 대로 처리하려면 다음 호스트를 수정해야 합니다." },
            { "NO_MODIFIED_HOST_RESOURCES", "호스트를 수정할 필요가 없습니다." },
            { "NEW_HOST_RESOURCES", "지정한 사용 가능한 자원이 있는 새 호스트를 시스템 풀에 추가해야 합니다." },
            { "NO_NEW_HOST_RESOURCES", "새 호스트를 추가할 필요가 없습니다." },
            { "MEMORY_IN_MB", "사용 가능한 메모리(MB)" },
            { "CPU_FREQUENCY_IN_MHZ", "사용 가능한 CPU 주파수(MHz)" },
            { "CPU_FREQUENCY_IN_MHZ_PER_CORE", "코어당 CPU 주파수(MHz)" },
            { "NUMBER_OF_CPU_CORES", "필요한 CPU 코어 수" },
            { "NEW_HOST_LIKE_HOST_NAME", "새 호스트는 이 호스트와 유형이 동일해야 합니다." },
            { "JOB_PUT_IN_PENDING_STATE", "이 작업은 PENDING 상태입니다." },
            { "MODIFIED_HOST_RESOURCES_IN_DETAILS", "자원을 처리하려면 호스트를 수정해야 합니다." },
            { "ADDITIONAL_HOSTS", "호스트에 대해 추가 자원이 필요합니다." },
            { "OPERATION_NAME", "조작 이름" },
            { "PROPERTY_NAME", "특성 이름" },
            { "PROPERTY_VALUE", "특성 값" },
            { "NO_HOST_FOUND", "호스트를 찾을 수 없습니다." },
            { "NO_VS_FOUND", "가상 서버를 찾을 수 없습니다." },
            { "LOCATION_GROUP", "위치 그룹" },
            { "HOST_OID", "호스트 OID" },
            { "HOST_OID_WITH_COLON", "호스트 OID:" },
            { "HOST_OID_LIST", "호스트 OID 목록:" },
            { "VS_OID_SHORT", "VS OID" },
            { "VS_OID_SHORT_WITH_COLON", "VS OID:" },
            { "VS_OID", "가상 서버 OID" },
            { "HOST_UNAVAILABLE_TO_USE", "하나 이상의 호스트를 사용할 수 없으므로 계획을 실행할 수 없습니다." },
            { "COMPLIANCE_ISSUE", "계획이 작성되었지만 준수 문제가 존재합니다." },
            { "LMB_SIZE_ERROR_SOLUTION_1", "논리 메모리 블록(LMB) 크기는 모든 호스트에서 동일해야 합니다. 최고 LMB 크기는 {0}입니다. 호스트는 {1}입니다." },
            { "LMB_SIZE_ERROR_SOLUTION_2", "변경을 작성하려면 고급 시스템 관리 인터페이스(ASMI)의 성능 설정 메뉴를 사용하십시오." },
            { "LMB_SIZE_ERROR_SOLUTION_3", "변경을 작성한 후 CEC를 재시작하십시오." },
            { "NPIV_ERROR_SOLUTION_1", "NPIV MPIO 호환성 문제입니다. NPIV MPIO 크기는 {0}입니다. 호스트는 {1}입니다." },
            { "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1", "NPIV MPIO 호환성 문제입니다. 최고 NPIV MPIO 크기는 {0}입니다. 호스트는 {1}입니다." },
            { "NPIV_ERROR_SOLUTION_2", "다음 해결책 중 하나를 수행하십시오." },
            { "NPIV_ERROR_SOLUTION_3", "1. MPIO 값이 올바른지 확인하려면 호스트의 자원 명세를 확인합니다. smcli dumpstcfg -v 명령을 사용하여 storage/switch 정보를 가져올 수 있습니다. 이 명령을 통해 서버 시스템 풀 및 영향을 받는 호스트에 대한 스토리지 및 스위치 장치를 식별할 수 있습니다. 그런 다음 스토리지 서브시스템 및 스위치에서 자원 명세를 수집하십시오." },
            { "NPIV_ERROR_SOLUTION_4", "2. 위의 NPIV MPIO 크기와 동일하도록 다른 호스트의 NPIV MPIO 값을 조정합니다." },
            { "NPIV_ERROR_SOLUTION_5", "3. NPIV MPIO 크기와 동일한 NPIV MPIO 값을 가진 서버 시스템 풀에 다른 호스트를 추가합니다." },
            { "MPIO_ERROR_SOLUTION_1", "VSCSI MPIO 호환성 문제입니다. VSCSI MPIO 크기는 {0}입니다. 호스트는 {1}입니다." },
            { "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1", "VSCSI MPIO 호환성 문제입니다. 최고 VSCSI MPIO 크기는 {0}입니다. 호스트는 {1}입니다." },
            { "MPIO_ERROR_SOLUTION_2", "다음 해결책 중 하나를 수행하십시오." },
            { "MPIO_ERROR_SOLUTION_3", "1. 위의 VSCSI MPIO 크기와 동일하도록 다른 호스트의 VSCSI MPIO 값을 조정합니다." },
            { "MPIO_ERROR_SOLUTION_4", "2. VSCSI MPIO 크기와 동일한 VSCSI MPIO 값을 갖는 서버 시스템 풀에 다른 호스트를 추가합니다." },
            { "MAINTENANCE_MODE_2_HOST_AM_ON_1", "서버 시스템 풀에 현재 두 개의 호스트가 포함되어 있습니다. 유지보수 모드로 진입하는 호스트에는 가용성이 필요한 가상 서버가 포함되어 있습니다." },
            { "MAINTENANCE_MODE_2_HOST_AM_ON_2", "가용성을 필요로 하는 가상 서버에는 HWPFA 또는 실패한 호스트 문제의 장애 복구를 위해 다른 호스트가 필요합니다" },
            { "MAINTENANCE_MODE_2_HOST_AM_ON_3", "유지보수 모드 진입을 계속하면, 가용성을 필요로 하는 가상 서버가 HWPFA 또는 실패한 호스트 문제에서 복구할 수 없습니다." },
            { "MAINTENANCE_MODE_2_HOST_AM_ON_4", "--------------------" },
            { "MAINTENANCE_MODE_ERROR_SOL_1", "호스트가 유지보수 모드에 있을 때 서버 시스템 풀은 해당 호스트와 관련되고 서버 시스템 풀에서 관리하는 가상 서버를 재배치합니다." },
            { "MAINTENANCE_MODE_ERROR_SOL_2", "유지보수 모드 진입 태스트가 완료된 후 호스트는 유지보수 모드가 됩니다." },
            { "MAINTENANCE_MODE_ERROR_SOL_3", "다음 가상 서버는 서버 시스템 풀에서 관리하지 않으므로 재배치되지 않습니다. 이들 가상 서버를 수동으로 정지해야 합니다." },
            { "MAINTENANCE_MODE_RESILIENCY_SOL_1", "현재 서버 시스템 풀이 복원 불가능하게 빌드되었습니다." },
            { "MAINTENANCE_MODE_RESILIENCY_SOL_2", "호스트를 유지보수 모드에서 배치한 후에는 가상 서버가 재배치되지 않습니다." },
            { "MAINTENANCE_MODE_RESILIENCY_SOL_3", "서버 시스템 풀이 복원 불가능하면 가상 서버를 재배치할 수 없습니다. 재배치할 수 있으려면 복원을 통해 서버 시스템을 재작성해야 합니다." },
            { "PINNED_VS_ERROR_SOL_1", "하나 이상의 가상 서버를 재배치하지 못하도록 설정되었기 때문에 이들 가상 서버를 다른 호스트로 재배치할 수 없습니다." },
            { "PINNED_VS_ERROR_SOL_2", "하나 이상의 가상 서버를 재배치해야 하는 경우 워크로드를 편집하여 가상 서버를 재배치할 수 있도록 하십시오." },
            { "PINNED_VS_ERROR_SOL_3", "워크로드 편집 패널의 고급 재배치 탭에서 재배치할 가상 서버로부터 재배치 금지 설정을 제거할 수 있습니다." },
            { "SUSPENDED_VS_ERROR_SOL_1", "하나 이상의 가상 서버가 일시정지되었기 때문에 이들 가상 서버를 다른 호스트로 재배치할 수 없습니다(Power 시스템 전용)." },
            { "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1", "다음 호스트는 재배치의 대상 호스트로 참여할 수 없습니다." },
            { "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2", "해당 호스트에 일시정지 및 재개 태스크를 사용할 수 없습니다." },
            { "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3", "또는 해당 호스트가 호스트에 허용된 일시정지 및 재개 기능을 사용할 수 있는 최대 가상 서버 수에 도달했습니다." },
            { "MAX_RR_CAPABLE_LPARS_ERROR_SOL_1", "다음 호스트는 재배치의 대상 호스트로 참여할 수 없습니다." },
            { "MAX_RR_CAPABLE_LPARS_ERROR_SOL_2", "해당 호스트에 원격 재시작 태스크를 사용할 수 없습니다." },
            { "MAX_RR_CAPABLE_LPARS_ERROR_SOL_3", "또는 해당 호스트가 호스트에 허용된 원격 재시작 기능을 사용할 수 있는 최대 가상 서버 수에 도달했습니다." },
            { "HOST_NAME1", "호스트 이름: {0}" },
            { "UNAVAILABLE_HOST_NAME1", "사용 불가능한 호스트 이름:" },
            { "VIRTUAL_SERVER", "가상 서버: {0}" },
            { "HOST", "호스트 : {0}" },
            { "EMPTY_PLAN_DETAILS1", "서버 시스템 풀에서 관리하는 가상 서버가 없으므로 계획을 작성할 수 없습니다." },
            { "EMPTY_PLAN_DETAILS2", "다음은 관리되지 않는 가상 서버이므로 이 요청의 영향을 받지 않습니다." },
            { "CHECK_FFDC_LOG", "자세한 내용은 ffdc 로그를 확인하십시오." },
            { "COMPAT_ISSUE", "호환성 정보." },
            { "MEM_LIMIT_SIZE_1", "페이지 크기로 메모리 한계 문제." },
            { "MEM_LIMIT_SIZE_2", "메모리 한계는 페이지 크기의 배수여야 합니다." },
            { "MEM_LIMIT_SIZE_3", "예를 들어 1024의 메모리 한계, 256의 페이지 크기는 유효합니다." },
            { "MEM_LIMIT_SIZE_4", "예를 들어 999의 메모리 한계, 256의 페이지 크기는 올바르지 않습니다." },
            { "MEM_RES_SIZE_1", "페이지 크기로 메모리 예약 문제." },
            { "MEM_RES_SIZE_2", "메모리 예약은 페이지 크기의 배수여야 합니다." },
            { "MEM_RES_SIZE_3", "예를 들어 512의 메모리 예약, 256의 페이지 크기는 유효합니다." },
            { "MEM_RES_SIZE_4", "예를 들어 515의 메모리 예약, 256의 페이지 크기는 올바르지 않습니다." },
            { "HYP_VER_1", "하이퍼바이저 버전 문제." },
            { "HYP_VER_2", "하이퍼바이저는 재배치될 호스트에 대해 동일해야 합니다." },
            { "HYPERVISOR", "하이퍼바이저: {0}" },
            { "PAGE_SIZE", "페이지 크기: {0}" },
            { "MEM_RES", "메모리 예약: {0}" },
            { "MEM_LIM", "메모리 한계: {0}" },
            { "VS_MPIO", "VS MPIO 수요: {0}" },
            { "RELOCATION_1", "재배치 문제" },
            { "RELOCATION_2", "다음은 재배치에 대한 라이브 또는 정적 이동을 지원하지 않는 호스트를 식별합니다." },
            { "PAGE_SIZE_1", "페이지 크기 문제" },
            { "PAGE_SIZE_2", "페이지 크기는 재배치될 호스트에 대해 동일해야 합니다." },
            { "PAGE_SIZE_3", "페이지 크기는 HMC의 LMB(논리적 메모리 블록 크기)를 가리킵니다." },
            { "PAGE_SIZE_4", "호스트 OID 목록은 해당 페이지 크기를 가진 호스트를 식별합니다." },
            { "MPIO_ISSUES_1", "MPIO 문제" },
            { "MPIO_ISSUES_2", "가상 호스트를 재배치하려면 다른 호스트가 가상 서버 MPIO 수요보다 큰 MPIO 수를 제공해야 합니다." },
            { "TIME", "시간" },
            { "JOB_ID", "작업 식별자" },
            { "ACTION", "조치" },
            { "JOBS_RESERVING_RESOURCES", "자원 정보를 예약하는 작업" },
            { "RESERVED_RESOURCES", "예약된 자원" },
            { "RESERVATIONS_1", "다음 태스크에 예약된 자원이 있습니다." },
            { "RESERVATIONS_2", "계획이 작성될 때 자원이 예약하여 나중에 계획이 실행될 때 자원을 사용할 수 있도록 합니다." },
            { "RESERVATIONS_3", "사용자가 계획을 실행하지 않거나 계획 보기에서 취소되는 경우에도 자원은 일정 기간 동안 예약되어 있습니다." },
            { "RESERVATIONS_TASK_1", "{0} 호스트에 대한 재배치 태스크가 {1}에 예약됨" },
            { "RESERVATIONS_TASK_2", "{0} 호스트에 대한 유지보수 모드 진입 태스크가 {1}에 예약됨" },
            { "RESERVATIONS_TASK_3", "{0} 호스트에 대한 호스트 제거 태스크가 {1}에 예약됨" },
            { "RESERVATIONS_TASK_4", "가상 서버 배치 태스크가 {0}에 예약됨" },
            { "RESERVATIONS_TASK_5", "재배치 태스크가 {0}에 예약됨" },
            { "RESERVATIONS_TASK_6", "유지보수 모드 진입 태스크가 {0}에 예약됨" },
            { "RESERVATIONS_TASK_7", "호스트 제거 태스크가 {0}에 예약됨" },
            { "RESERVATIONS_5", "조치가 필요하지 않습니다." },
            { "RESERVATIONS_6", "자원 예약이 {1} 이후 {0}분 해제됩니다." },
            { "RESERVATIONS_7", "자원이 해제된 후 태스크를 다시 시도할 수 있습니다." },
            { "COMP_US", "-------------------------" },
            { "DIAG_REPORT_PATH", "p | lrtm.diagnostic.report.path [relativepath]" },
            { "DIAG_REPORT_PATH_D", "진단 보고서 경로. 예: /opt/tmp/LRTMReports/" },
            { "DIAG_REPORT_NUMBER", "n | lrtm.diagnostic.report.number [크기]" },
            { "DIAG_REPORT_NUMBER_D", "lrtm.diagnostic.report.path에서 작성된 진단 보고서 파일 수. 숫자 값을 지정하십시오." },
            { "DIAG_REPORT_LIMIT", "l | lrtm.diagnostic.report.limit [크기]" },
            { "DIAG_REPORT_LIMIT_D", "진단 보고서의 한계 크기. 숫자 값을 지정하십시오." },
            { "DIAG_REPORT_NOFORMAT", "N | lrtm.diagnostic.report.noformat [옵션]" },
            { "DIAG_REPORT_NOFORMAT_D", "형식화하지 않을 포맷터를 지정합니다. 옵션에 대한 제어 정보 섹션을 참조하십시오." },
            { "MONITOR_PERF", "M | lrtm.monitor.performance {true | false}" },
            { "MONITOR_PERF_D", "성능을 모니터합니다." },
            { "PERF_SHOW_DATA", "W | lrtm.monitor.performance.show.raw.data {true | false}" },
            { "PERF_SHOW_DATA_D", "성능 모니터링 원시 데이터를 표시합니다." },
            { "PERF_SIZE", "S | lrtm.monitor.performance.size [크기]" },
            { "PERF_SIZE_D", "성능 모니터링 테이블의 크기. 숫자 값을 지정하십시오." },
            { "PERF_INTERVAL", "I | lrtm.monitor.performance.interval [분]" },
            { "PERF_INTERVAL_D", "보고서가 빌드되는 시점의 모니터링 간격. 시간(분)을 지정하십시오." },
            { "TRACE_VIEWS", "T | lrtm.diagnostic.enhanced.trace.views {true | false}" },
            { "TRACE_VIEWS_D", "진단 통합 추적 보기에 향상된 추적을 제공합니다." },
            { "DIAG_TRACE", "L | lrtm.diagnostic.trace {true | false}" },
            { "DIAG_TRACE_D", "진단 클래스의 LRTM 로그 추적 사용/사용 안함" },
            { "DB_MONITOR", "m | lrtm.database.monitoring {true | false}" },
            { "DB_MONITOR_D", "LRTM 데이터 처리를 모니터합니다." },
            { "DB_MONITOR_SIZE", "s | lrtm.database.monitoring.size [크기]" },
            { "DB_MONITOR_SIZE_D", "데이터 모니터링 추적 테이블의 크기. 숫자 값을 지정하십시오." },
            { "DB_MONITOR_SHOW_DATA", "w | lrtm.database.monitoring.show.raw.data {true | false}" },
            { "DB_MONITOR_SHOW_DATA_D", "데이터 모니터링 원시 데이터를 표시합니다." },
            { "DATA_SYNC_HISTORY_SIZE", "d | lrtm.datasync.history.size [크기]" },
            { "DATA_SYNC_HISTORY_SIZE_D", "데이터 동기화 히스토리의 크기. 숫자 값을 지정하십시오." },
            { "DISPATCH_HISTORY_SIZE", "D | lrtm.dispatch.history.size [크기]" },
            { "DISPATCH_HISTORY_SIZE_D", "디스패치 히스토리의 크기. 숫자 값을 지정하십시오." },
            { "LRTM_ERROR_LOG_SIZE", "e | lrtm.error.log.size [크기]" },
            { "LRTM_ERROR_LOG_SIZE_D", "LRTM 오류 로그의 크기. 숫자 값을 지정하십시오." },
            { "GRTM_ERROR_LOG_SIZE", "g | grtm.error.log.size [크기]" },
            { "GRTM_ERROR_LOG_SIZE_D", "GRTM 오류 로그의 크기. 숫자 값을 지정하십시오." },
            { "IM_ERROR_LOG_SIZE", "i | im.error.log.size [크기]" },
            { "IM_ERROR_LOG_SIZE_D", "IM 오류 로그의 크기. 숫자 값을 지정하십시오." },
            { "TASK_LOG_SIZE", "t | task.log.size [크기]" },
            { "TASK_LOG_SIZE_D", "태스크 로그의 크기. 숫자 값을 지정하십시오." },
            { "LRTM_JOB_HISTORY_SIZE", "j | lrtm.job.history.size [크기]" },
            { "LRTM_JOB_HISTORY_SIZE_D", "작업 히스토리 로그의 크기. 숫자 값을 지정하십시오." },
            { "DR_MIN_TIME_ALLOWED", "o | lrtm.diagnostic.min.time.allowed [크기]" },
            { "DR_MIN_TIME_ALLOWED_D", "리포터가 시간종료되기 전에 얼마 동안 실행할 수 있는지 식별합니다. 시간(분)을 식별하는 숫자 값을 지정하십시오." },
            { "DR_MAX_TIME_ALLOWED", "O | lrtm.diagnostic.max.time.allowed [크기]" },
            { "DR_MAX_TIME_ALLOWED_D", "lrtm.diagnostic.enhanced.trace.views=true가 설정되면 리포터가 시간종료되기 전에 얼마 동안 실행할 수 있는지 식별합니다. 시간(분)을 식별하는 숫자 값을 지정하십시오." },
            { "CREATE_DIAG_REP_ASYNCH", "a | lrtm.diag.report.asynch {true | false}" },
            { "CREATE_DIAG_REP_ASYNCH_D", "진단 보고서가 비동기적으로 빌드되었는지 여부를 알려줍니다." },
            { "CREATE_DIAG_ENABLE_PIVOT_FFDC", "v | lrtm.enable.pivot.ffdc {true | false}" },
            { "CREATE_DIAG_ENABLE_PIVOT_FFDC_D", "PIVOT(배치) FFDC 추적 사용. true 또는 false를 지정하십시오. 기본값은 false입니다." },
            { "PIVOT_FFDC_LOG_LEVEL", "V | lrtm.pivot.ffdc.log.level {FINE | FINER | FINEST}" },
            { "PIVOT_FFDC_LOG_LEVEL_D", "FFDC 플라이트 레코더에 대한 PIVOT 로그 프로그램 레벨입니다. 기본값은 FINE입니다." },
            { "PERF_OPTIMIZE", "q | lrtm.monitor.performance.optimize {true | false}" },
            { "PERF_OPTIMIZE_D", "성능 진단 보고서 작성 시 불필요한 데이터를 제거하십시오. true 또는 false를 지정하십시오." },
            { "SAVE_DIAG_JOB", "J | lrtm.job.diag.report {true | false}" },
            { "SAVE_DIAG_JOB_D", "진단 보고서를 작업 구조로 저장합니다. true 또는 false를 지정하십시오. 기본값은 true입니다." },
            { "GET_DIAG_HELP1", "getDiagReport 명령" },
            { "GET_DIAG_HELP2", "요청 시 진단 보고서를 생성합니다." },
            { "SYNOPSIS", "개요" },
            { "GET_DIAG_HELP3", "smcli getDiagReport [-h | -? | --help]" },
            { "GET_DIAG_HELP4", "smcli getDiagReport [-s syspoolid] [-j job] [-c clean] [-p path] [-T enhanced]" },
            { "GET_DIAG_HELP5", "s | syspoolid [숫자]" },
            { "GET_DIAG_HELP6", "서버 시스템 풀 OID를 지정합니다." },
            { "GET_DIAG_HELP7", "j | job [숫자]" },
            { "GET_DIAG_HELP8", "진단 보고서를 빌드할 때 사용되는 기존 LRTM 작업을 지정합니다." },
            { "GET_DIAG_HELP9", "c | clean [true | false]" },
            { "GET_DIAG_HELP10", "진단 처리 시 영역을 정리해야 할지 여부를 지정합니다. 이 옵션은 주의해서 사용해야 합니다." },
            { "GET_DIAG_HELP11", "p | path [relativepath]" },
            { "GET_DIAG_HELP12", "진단 보고서 경로. 예: /opt/ibm/director/lwi/logs/" },
            { "GET_DIAG_HELP13", "T | enhanced [true | false]" },
            { "GET_DIAG_HELP14", "진단 처리 시 모든 포맷터를 실행해야 할지 여부를 지정합니다. 모든 데이터를 가져와 보십시오." },
            { "GET_DIAG_HELP15", "K | summary [true | false]" },
            { "GET_DIAG_HELP16", "진단 보고서 요약 섹션이 콘솔에 표시되어야 하는지 지정합니다." },
            { "GET_DIAG_HELP17", "q | performance [true | false]" },
            { "GET_DIAG_HELP18", "성능 데이터만 쓸 수 있음을 지정합니다." },
            { "GET_DIAG_HELP19", "A | all [true | false]" },
            { "GET_DIAG_HELP20", "진단 보고서가 모든 서버 시스템 풀용으로 빌드되었는지 지정합니다. 이 옵션을 사용하는 경우 -s, -c, -j 및 -K는 적용할 수 없습니다." },
            { "GET_DIAG_HELP21", "J | job [숫자]" },
            { "GET_DIAG_HELP22", "작업 메시지를 가져오는 데 사용할 기존 LRTM 작업을 지정합니다. 가능한 작업 번호 목록에 대해 -1을 지정하십시오." },
            { "GET_DIAG_HELP0", "예: smcli getDiagReport -s 1206" },
            { "SET_PROP_HELP1", "setDiagProperty는 진단 특성을 설정하는 데 사용됩니다." },
            { "SET_PROP_HELP2", "smcli setDiagProperty [-h | -? | --help]" },
            { "SET_PROP_HELP3", "smcli setDiagProperty [-p pathname]" },
            { "SET_PROP_HELP4", "[-n number]" },
            { "SET_PROP_HELP5", "예: smcli setDiagProperty -l 10" },
            { "SET_PROP_HELP6", "smcli setDiagProperty -m true" },
            { "SET_PROP_HELP7", "smcli setDiagProperty -lrtm.diagnostic.report.number=999" },
            { "SET_DIAG_DEFAULT_HELP1", "setDiagDefault는 diag 특성을 해당 기본값으로 설정하는 데 사용됩니다. 특성은 값이 없는 상태로 지정됩니다." },
            { "SET_DIAG_DEFAULT_HELP2", "smcli setDiagDefault [-h | -? | --help]" },
            { "SET_DIAG_DEFAULT_HELP3", "smcli setDiagDefault [-p | -m ]" },
            { "SET_DIAG_DEFAULT_HELP4", "예: smcli setDiagDefault -m -N -P" },
            { "EXIT_STATUS", "종료 상태" },
            { "EXIT_STATUS_D", "이 명령으로 다음 코드가 리턴됩니다." },
            { "RETURN_CODE_0", "* 0: 조작이 완료되었습니다." },
            { "RETURN_CODE_1", "* 1: 사용법 오류가 발생했습니다." },
            { "RETURN_CODE_27", "* 27: 지정된 속성이 유효하지 않습니다." },
            { "RETURN_CODE_125", "* 125: 명령이 종료되었습니다." },
            { "CLI_ERROR", "예외가 발생했습니다. 세부사항은 오류 로그를 확인하십시오." },
            { "CLI_JOB_NOT_FOUND_ERROR", "작업을 찾을 수 없습니다. 일반 진단 작업을 통해 진단을 가져오는 중입니다." },
            { "CLI_JOB_NOT_FOUND_ERROR_2", "작업을 찾을 수 없음" },
            { "CLI_JOB_DETERMINATION_ERROR", "-j 옵션에 대한 작업을 찾는 중에 예외가 발생했습니다. 일반 진단 작업을 통해 진단을 가져오는 중입니다." },
            { "CLI_NO_ACTIVE_JOBS", "활성 큐에 작업이 없습니다." },
            { "CLI_NO_HISTORY_JOBS", "히스토리 큐에 작업이 없습니다." },
            { "CLI_NO_LRTM_MESSAGES", "LRTM 작업 메시지가 없습니다." },
            { "CLI_NO_DIRECTOR_MESSAGES", "Director 작업 메시지가 없습니다." },
            { "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR", "서버 시스템 풀을 찾을 수 없습니다." },
            { "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED", "사용할 수 있는 서버 시스템 풀 OID의 목록" },
            { "OPT_BEGIN_PLAN_EXECUTION", "최적화 계획 실행을 시작합니다." },
            { "OPT_END_PLAN_EXECUTION_SUCCESS", "최적화 계획 실행을 종료합니다. (성공)" },
            { "OPT_END_PLAN_EXECUTION_FAILURE", "최적화 계획 실행을 종료합니다. (실패)" },
            { "OPT_PLAN_EXECUTION", "다음과 같이 계획하십시오." },
            { "OPT_COMPUTE_COMPLETE", "계산 최적화가 완료되었습니다." },
            { "OPT_COMPUTE_COMPLETE_IPE", "계산 최적화가 완료되었습니다. InvalidPlacementException이 발생했습니다." },
            { "OPT_COMPUTE_COMPLETE_SUCCESS_JOB", "계산 최적화 작업 완료." },
            { "OPT_COMPUTE_COMPLETE_FAILURE_JOB", "계산 최적화 작업 완료. (실패)" },
            { "OPT_ADVISE_REQUESTED", "최적화 작업에 대한 조언이 요청되었습니다. (실패)" },
            { "VS_CREATED_HOST_NOT_IN_SSP", "가상 서버가 Director에 의해 작성되었습니다. 가상 서버가 상주하는 호스트는 현재 서버 시스템 풀에 포함되어 있지 않습니다." },
            { "ENTER_MAINT_MODE_EXCEPTION", "호스트가 복구 조치의 일부이므로 호스트를 유지보수 모드로 설정할 수 없습니다. 복구 조치가 진행 중이거나 확인이 진행될 때까지 대기하고 있습니다. 복구 조치가 완료될 때까지 대기한 후 호스트를 유지보수 모드로 설정해 보십시오." },
            { "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION", "다른 작업에서 호스트를 사용하고 있으므로 호스트를 유지보수 모드로 설정할 수 없습니다. 현재 작업이 완료될 때까지 대기한 후 조작을 다시 시도하십시오." },
            { "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION", "가상 서버에 영향을 주는 또다른 작업이 실행 중이므로 호스트를 지금 유지보수 모드로 설정할 수 없습니다. 현재 작업이 완료될 때까지 대기한 후 조작을 다시 시도하십시오." },
            { "RELOCATION_EXCEPTION", "호스트가 복구 조치의 일부이므로 호스트를 재배치할 수 없습니다. 복구 조치가 진행 중이거나 확인이 진행될 때까지 대기하고 있습니다. 복구 조치가 완료될 때까지 대기한 후 호스트 재배치를 다시 시도하십시오." },
            { "RELOCATION_HOST_EXCEPTION", "다른 작업에서 호스트를 사용하고 있으므로 호스트를 재배치할 수 없습니다. 현재 작업이 완료될 때까지 대기한 후 호스트 재배치를 다시 시도하십시오." },
            { "RELOCATION_VS_EXCEPTION", "가상 서버에 영향을 주는 다른 작업이 실행 중이므로 가상 서버를 재배치할 수 없습니다. 현재 작업이 완료될 때까지 대기한 후 가상 서버 재배치를 다시 시도하십시오." },
            { "DEPLOY_EXCEPTION", "호스트가 복구 조치의 일부이므로 호스트에서 지금 배치 조작을 수행할 수 없습니다. 복구 조치가 진행 중이거나 진행을 위해 사용자의 확인을 대기 중입니다. 복구 조치가 완료될 때까지 대기한 후 호스트에서 배치 조작을 다시 시도하십시오." },
            { "LMB_SIZE_EXCEPTION", "논리 메모리 블록(LMB) 크기는 시스템 풀의 모든 호스트에서 동일해야 합니다. 최고 LMB 크기는 {0}입니다." },
            { "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1", "너무 많은 배치 실패가 발생했습니다. 따라서 OID가 {0}인 호스트가 유지보수 모드로 이동되었습니다." },
            { "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2", "배치 실패를 식별하고 수정하십시오. 실패를 수정한 후 유지보수를 종료하여 호스트를 다시 사용 가능하게 설정하십시오." },
            { "THRESOLD_LIMIT_1", "자원 한계에 다다르고 있습니다." },
            { "THRESOLD_LIMIT_2", "앙상블 용량의 {0}퍼센트가 사용되었습니다. EnsembleId는 {1}입니다." },
            { "THRESOLD_LIMIT_3", "호스트 ID: {0}. 사용된 메모리: {1}. 남아 있는 메모리: {2}" },
            { "THRESOLD_LIMIT_4", "호스트 ID: {0}. 사용된 CPU: {1}. 남아 있는 CPU: {2}" },
            { "THRESOLD_LIMIT_5", "호스트 ID: {0}. 사용된 가상 어댑터 수: {1}. 남아 있는 가상 어댑터 수: {2}" },
            { "THRESOLD_LIMIT_6", "호스트 ID: {0}. 현재 가상 서버 수: {1}. 남아 있는 가상 서버 슬롯 수: {2}" },
            { "RESOURCE_RESERVE_TO", "r | lrtm.reserve.resources.on.compute.timeout [분]" },
            { "RESOURCE_RESERVE_TO_D", "LRTM/PIVOT이 다음 예약을 얼마 동안 유지보수해야 하는지를 표시합니다." },
            { "LRTM_JOB_DELETE_TIME", "d | lrtm.job.delete.time [시간]" },
            { "LRTM_JOB_DELETE_TIME_D", "작업이 삭제되기 전에 LRTM 작업 큐에 계속 남아 있을 수 있는 기간.." },
            { "LRTM_JOB_INTERVAL_TIME", "j | lrtm.job.interval.time.minutes [minutes]" },
            { "LRTM_JOB_INTERVAL_TIME_D", "LRTM 작업 타이머가 디스패치되는 시간 간격." },
            { "METRIC_INTERVAL", "m | lrtm.metric.interval [밀리초]" },
            { "METRIC_INTERVAL_D", "메트릭 타이머가 활성화되는 빈도입니다." },
            { "METRIC_IDLE_DURATION", "i | rtm.metric.idle.duration [밀리초]" },
            { "METRIC_IDLE_DURATION_D", "메트릭 타이머가 활성 상태에 있는 기간" },
            { "RELOCATION_TIME_OUT_INTERVAL", "R | lrtm.relocation.time.out.interval [분]" },
            { "RELOCATION_TIME_OUT_INTERVAL_D", "Power 시스템 재배치 시간종료 간격입니다." },
            { "DEPLOYS_RELOCATION_ALLOWED", "a | lrtm.deploys.relocation.allowed {true | false}" },
            { "DEPLOYS_RELOCATION_ALLOWED_D", "배치에서 허용되는 재배치를 표시합니다." },
            { "LRTM_DIAG_ENSEMBLE", "e | lrtm.diag.ensemble {true | false}" },
            { "LRTM_DIAG_ENSEMBLE_D", "서버 시스템 풀을 진단합니다." },
            { "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK", "w | lrtm.diag.ensemble.hwm [1-100 사이의 숫자]" },
            { "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D", "경고를 표시해야 할 경우 임계값 한계" },
            { "VMC_ENTER_MAINT_MODE_NORELOC", "n | vmc.enter.maint.mode.noreloc [호스트 oid 지정]" },
            { "VMC_ENTER_MAINT_MODE_NORELOC_D", "가상 서버를 재배치하지 않고 유지보수 모드로 전환할 호스트를 표시합니다. 이는 IBM 내부에서만 사용됩니다." },
            { "BASE_MAX_LPARS_PERS_VIOSNG", "v | lrtm.max.lpars.per.viosng [number]" },
            { "BASE_MAX_LPARS_PERS_VIOSNG_D", "공유 스토리지 서버 시스템 풀에 대해 최대 LPAR 수를 식별합니다." },
            { "BASE_LRTM_CONCURRENCY_KVM_R_T", "A | lrtm.kvm.relocation.total.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_KVM_R_T_D", "전체 재배치에 대한 KVM 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_KVM_D_N", "B | lrtm.kvm.deploy.network.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_KVM_D_N_D", "네트워크(NFS)를 사용하는 배치에 대한 KVM 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_KVM_D_C", "C | lrtm.kvm.deploy.copy.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_KVM_D_C_D", "복사(SAN)를 사용하는 배치에 대한 KVM 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_IVM_R_T", "G | lrtm.ivm.relocation.total.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_IVM_R_T_D", "전체 재배치에 대한 IVM 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_IVM_D_N", "H | lrtm.ivm.deploy.network.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_IVM_D_N_D", "네트워크(NIM)를 사용하는 배치에 대한 IVM 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_IVM_D_C", "I | lrtm.ivm.deploy.copy.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_IVM_R_A", "J | lrtm.ivm.relocation.active.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_IVM_R_A_D", "활성 재배치에 대한 IVM 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_IVM_R_I", "K | lrtm.ivm.relocation.inactive.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_IVM_R_I_D", "비활성 재배치에 대한 IVM 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_IVM_D_C_D", "복사(SAN)를 사용하는 배치에 대한 IVM 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_HMC_R_T", "M | lrtm.hmc.relocation.total.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_HMC_R_T_D", "전체 재배치에 대한 HMC 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_HMC_D_N", "N | lrtm.hmc.deploy.network.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_HMC_D_N_D", "네트워크(NIM)를 사용하는 배치에 대한 HMC 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_HMC_D_C", "O | lrtm.hmc.deploy.copy.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_HMC_D_C_D", "복사(SAN)를 사용하는 배치에 대한 HMC 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_HMC_R_A", "P | lrtm.hmc.relocation.active.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_HMC_R_A_D", "활성 재배치에 대한 HMC 동시성 한계입니다." },
            { "BASE_LRTM_CONCURRENCY_HMC_R_I", "Q | lrtm.hmc.relocation.inactive.concurrency [number]" },
            { "BASE_LRTM_CONCURRENCY_HMC_R_I_D", "비활성 재배치에 대한 HMC 동시성 한계입니다." },
            { "BASE_LRTM_FAILURE_CHECKING", "V | lrtm.failure.checking {true | false}" },
            { "BASE_LRTM_FAILURE_CHECKING_D", "실패를 확인하는 중입니다. 특성이 true로 설정되고 배치 실패 수가 임계값을 초과하면 호스트가 유지보수 모드로 전환됩니다." },
            { "BASE_LRTM_FAILURE_NUMBER", "W | lrtm.failure.number [number]" },
            { "BASE_LRTM_FAILURE_NUMBER_D", "rtm.failure.interval 내에 허용할 수 있는 실패 횟수를 지정합니다." },
            { "BASE_LRTM_FAILURE_INTERVAL", "X | lrtm.failure.interval [minutes]" },
            { "BASE_LRTM_FAILURE_INTERVAL_D", "실패를 확인할 시간 간격을 지정합니다." },
            { "BASE_LRTM_FAILURE_AUTO_EXIT", "Y | lrtm.failure.auto.exit {true | false}" },
            { "BASE_LRTM_FAILURE_AUTO_EXIT_D", "자동 유지보수 모드 진입/종료를 확인하는 중입니다. 특성이 true로 설정되고 배치 실패 수가 임계값을 초과하면 호스트가 유지보수 모드로 전환됩니다. lrtm.failure.auto.exit.interval 특성에 지정된 시간 간격이 지난 후 호스트가 유지보수 모드에서 제거됩니다." },
            { "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL", "Z | lrtm.failure.auto.exit.interval [minutes]" },
            { "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D", "호스트가 유지보수 모드를 종료하기 전에 만료될 시간 간격을 지정합니다." },
            { "BASE_VSI_CPLEX_WRITE_TO_FILE", "z | vsi.config.cplex.writeCplexInputToFile {true | false}" },
            { "BASE_VSI_CPLEX_WRITE_TO_FILE_D", "CPLEX 디버그 정보를 파일에 쓸지 여부를 지정합니다. Windows에는 C:/cplex/가 사용되고, Linux 또는 Aix에는 /tmp/cplex/ 디렉토리가 사용됩니다." },
            { "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL", "y | vsi.config.cplex.writeCplexInputLogging.level {FINE | FINER | FINEST}" },
            { "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D", "CPLEX 디버그 정보를 파일에 쓸 때 사용할 로깅 레벨을 지정합니다." },
            { "SET_VMC_PROP_HELP1", "setVmcProperty는 VMControl 특성을 설정하는 데 사용됩니다." },
            { "SET_VMC_PROP_HELP2", "smcli setVmcProperty [-h | -? | --help]" },
            { "SET_VMC_PROP_HELP3", "smcli setVmcProperty [-r 20]" },
            { "SET_VMC_PROP_HELP4", "[-m 10]" },
            { "SET_VMC_PROP_HELP5", "예: smcli setVmcProperty -l 10" },
            { "SET_VMC_PROP_HELP6", "smcli setVmcProperty -e true" },
            { "SET_VMC_DEFAULT_HELP1", "setVmcDefault는 Vmc 특성을 해당 기본값으로 설정하는 데 사용됩니다. 특성은 값이 없는 상태로 지정됩니다." },
            { "SET_VMC_DEFAULT_HELP2", "smcli setVmcDefault [-h | -? | --help]" },
            { "SET_VMC_DEFAULT_HELP3", "smcli setVmcDefault [-r | -m ]" },
            { "SET_VMC_DEFAULT_HELP4", "예: smcli setVmcDefault -d -j -h" },
            { "Relocate_IBMi_HA_VS_1", "복원할 필요가 있는 해당 IBM i 가상 서버를 재배치할 수 없습니다." },
            { "Relocate_IBMi_HA_VS_2", "서버 시스템 풀에 IBM i Lpar을 마이그레이션할 수 있는 호스트가 없습니다." },
            { "METRICS_NULL_1", "문제: 완료되지 않은 활용도 데이터가 검색되었습니다. 널값이 수신되었습니다." },
            { "METRICS_NULL_2", "세부사항: 활용도 데이터는 LRTM 조작에 필요합니다." },
            { "METRICS_NULL_3", "복구: 1. 활용도 데이터를 수집하고 지속하는 활용도 데이터 콜렉션 조작이 아직 실행되지 않았을 수 있습니다." },
            { "METRICS_NULL_4", "이 작업은 15분 시간 간격으로 발생합니다. 15분 후에 요청을 다시 재실행하십시오." },
            { "METRICS_NULL_5", "2. 문제가 지속되면 먼저 플랫폼 관리자에서 호스트에 대한 활용도 데이터 콜렉션이 사용으로 설정되어 있는지 확인하십시오." },
            { "METRICS_NULL_6", "(HMC/IVM) 플랫폼 관리자에 로그인하십시오. 'lslparutil -r config'를 실행하여 호스트 활용도 데이터 콜렉션 설정을 확인하십시오." },
            { "METRICS_NULL_7", "(FSM) FSM UI에서 호스트를 마우스 오른쪽 단추로 누르십시오. 조작->활용도 데이터->샘플링 비율 변경을 선택하십시오." },
            { "METRICS_NULL_8", "3. 필요한 경우 호스트 활용도 데이터 콜렉션을 변경(사용)하십시오." },
            { "METRICS_NULL_9", "(HMC/IVM) 플랫폼 관리자에 로그인하십시오. 'chlparutil'을 실행하여 호스트 활용도 데이터 콜렉션을 변경(사용)하십시오." },
            { "METRICS_NULL_10", "(FSM) FSM UI에서 호스트를 마우스 오른쪽 단추로 누르십시오. 조작->활용도 데이터->샘플링 비율 변경을 선택하십시오." },
            { "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1", "더 이상 배치 대상 호스트를 사용할 수 없습니다." },
            { "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2", "대상 호스트가 유지보수 모드로 진입 중이거나 서버 시스템 풀에서 제거 중이거나 HWPFA 이벤트를 처리 중입니다." },
            { "AME_HOST_RELOC_FAIL_1", "재배치를 수행할 수 없습니다. AME(Active Memory Expansion) 사용 호스트가 최소한 두 개는 있어야 합니다." },
            { "AME_HOST_RELOC_FAIL_2", "현재 AME 사용 호스트만: {0}" },
            { "NPIV_HOST_RELOC_FAIL_1", "재배치를 수행할 수 없습니다. NPIV 사용 호스트가 최소한 두 개는 있어야 합니다." },
            { "NPIV_HOST_RELOC_FAIL_2", "현재 NPIV 사용 호스트만: {0}" },
            { "AME_HOST_DEPLOY_FAIL", "배치를 수행할 수 없습니다. AME(Active Memory Expansion) 기능이 있는 가상 서버를 배치하려면 AME 사용 호스트가 필요합니다." },
            { "POWER_POINT_05_DEPLOY_FAIL", "배치를 수행할 수 없습니다. OVF가 .05의 처리 유닛을 지정하지만 서버 시스템 풀에 이 최소값을 지원하는 호스트가 없습니다." },
            { "POWER_POINT_05_RELOCATE_FAIL", "재배치를 수행할 수 없습니다. 하나 이상의 가상 서버에 .05 처리 유닛이 필요하지만 서버 시스템 풀의 다른 호스트에서 이 처리 유닛 최소값을 지원하지 않습니다." },
            { "NPIV_HOST_DEPLOY_FAIL", "배치를 수행할 수 없습니다. VIOS에 NPIV 지원이 포함된 호스트가 없습니다. VIOS에 NPIV 지원이 포함되어 있는 호스트를 추가하십시오." },
            { "AME_RELATED_ERROR", "AME(Active Memory Expansion) 관련 오류" },
            { "PU05_RELATED_ERROR", "처리 유닛 오류입니다." },
            { "VIOS_RELATED_ERROR", "VIOS 관련 오류" },
            { "NPIV_RELATED_ERROR", "NPIV 관련 오류" },
            { "OVER_COMMIT_ERROR", "KVM 오버커밋 관련 오류입니다." },
            { "NOT_ENOUGH_MEMORY_ERROR", "KVM 메모리 부족 오류입니다." },
            { "NO_ZONED_VIOS_ERROR", "구역 지정된 VIOS 오류입니다." },
            { "VIRTUAL_ADAPTER_ERROR", "가상 어댑터 오류입니다." },
            { "DEPLOY_POWER_POINT_05_ERROR", "처리 유닛 오류입니다." },
            { "OVER_COMMIT_DEPLOY_FAIL_1", "배치 조작을 완료할 수 없습니다. 호스트의 가상 서버에 사용된 메모리가 사용 가능한 메모리보다 크거나 같습니다." },
            { "OVER_COMMIT_DEPLOY_FAIL_2", "메모리 크기는 메모리와 스왑 공간의 총계로 결정됩니다." },
            { "OVER_COMMIT_DEPLOY_FAIL_3", "서버 시스템 풀의 모든 호스트가 오버커밋되었습니다. 관리 자원에서 swapon -s를 사용하여 추가 스왑 파일을 추가하십시오." },
            { "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1", "배치 조작을 완료할 수 없습니다. 가상 어플라이언스에서 요청한 메모리가 호스트에서 사용 가능한 메모리를 초과했습니다." },
            { "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2", "호스트에 대한 메모리 크기는 메모리와 스왑 공간의 총계로 결정됩니다." },
            { "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3", "호스트의 메모리를 늘리거나 관리 자원의 swapon -s를 사용하여 스왑 파일을 더 추가하십시오." },
            { "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4", "OVF에서 다음 메모리를 지정합니다. {0}" },
            { "VIOS_NOT_NPVS_ERROR", "Vios 관련 오류입니다." },
            { "VIOS_NOT_NPVS_ERROR_1", "배치 조작을 완료할 수 없습니다. 호스트는 가상 SCSI나 N-포트 ID 가상화가 가능한 VIOS를 가져야 합니다." },
            { "VIOS_NOT_NPVS_ERROR_2", "다음 호스트에서 자원 명세를 수집하고 다시 시도하십시오." },
            { "VIOS_NG_DEPLOY_FAIL_1", "배치를 수행할 수 없습니다. 서버 시스템 풀에 최대 허용 가상 서버가 있습니다." },
            { "VIOS_NG_DEPLOY_FAIL_2", "최대 한계를 늘릴 수 있는 경우 lrtm.max.lpars.per.viosng 특성을 사용하여 최대 허용 가상 서버 수를 변경하십시오." },
            { "IBMI_RELATED_ERROR", "IBM i 관련 오류입니다." },
            { "IBMi_DEPLOY_FAIL_1", "배치를 수행할 수 없습니다. 서버 시스템 풀에 IBM i가 작동 가능한 호스트가 필요합니다." },
            { "IBMi_DEPLOY_FAIL_2", "배치를 수행할 수 없습니다. 복원력이 있는 가상 서버를 배치하려면 IBM i lpar을 재배치할 수 있는 호스트가 필요합니다." },
            { "IBMi_DEPLOY_FAIL_3", "IBM i 이동성이 있는 호스트를 추가한 후 배치를 다시 시도하십시오." },
            { "FFDC_REPORT_1", "FFDC 진단 보고서가 director_root/log/ffdc/logs에 작성되었습니다." },
            { "FFDC_REPORT_2", "FFDC 진단 보고서는 다음 보고서 키를 사용하여 찾을 수 있습니다: {0}." },
            { "HA_NOT_IN_COMPLIANCE", "복원(가용성)이 필요한 가상 서버에 사용 가능한 Failover 호스트가 없습니다. 호스트를 추가하면 추가 Failover 용량이 제공됩니다." },
            { "NPIV_NOT_IN_COMPLIANCE", "재배치를 위해 VIOS NPIV 기능을 이용하는 가상 서버를 작동하려면 VIOS NPIV 기능이 있는 다른 호스트가 필요합니다. VIOS NPIV 기능이 있는 호스트를 추가하십시오." },
            { "AME_NOT_IN_COMPLIANCE", "재배치를 위해 AME(Active Memory Expansion) 기능을 이용하는 가상 서버를 작동하려면 AME 기능이 있는 다른 호스트가 필요합니다. AME 기능이 있는 호스트를 추가하십시오." },
            { "I5_RELOCATION_NOT_IN_COMPLIANCE", "재배치를 위해 재배치할 수 있는 IBM i 이미지가 있는 가상 서버를 작동하려면 IBM i 재배치 기능이 있는 다른 호스트가 필요합니다. IBM i 재배치 기능이 있는 호스트를 추가하십시오." },
            { "PLAN_DETAILS_HEADER_1", "계획 계산 시 다음 세부사항이 식별되었습니다." },
            { "PLAN_DETAILS_HEADER_2", "계획 계산 시 존재한 문제를 알리기 위해 여기에 표시됩니다." },
            { "PLAN_DETAILS_HEADER_3", "이 문제로 인해 계획이 실행되지 않았습니다." },
            { "PLAN_DETAILS_HEADER_4", "다음은 호스트가 서버 시스템 풀에 추가된 후 존재하는 호환성 문제입니다." },
            { "PLAN_DETAILS_HEADER_5", "다음은 호환성 문제입니다." },
            { "NO_ZONED_VIO_DEPLOY_FAIL", "배치를 수행할 수 없습니다. 호스트당 스토리지 풀과 연결된 하나 이상의 영역 지정된 VIOS가 필요합니다." },
            { "NOT_ENOUGH_VAS_FAIL", "배치를 수행할 수 없습니다. 가상 어댑터가 부족합니다. VIOS를 위한 가상 어댑터의 수량을 늘리고 조작을 시도하십시오." },
            { "NOT_ENOUGH_ACTIVE_HOSTS_FAIL", "재배치를 수행할 수 없습니다. 서버 시스템 풀에 활성 호스트가 충분하지 않습니다. 다른 호스트를 추가하고 조작을 시도하십시오." },
            { "NOT_ENOUGH_VAS_RELOC_FAIL", "재배치를 수행할 수 없습니다. 가상 어댑터가 부족합니다. VIOS를 위한 가상 어댑터의 수량을 늘리고 조작을 시도하십시오." },
            { "AVAILABILITY", "가용성" },
            { "AVAILABILITY_REASON", "조작을 수행하는 경우 다음 가상 서버는 복구 조치(예: HWPFA 또는 원격 재시작)에 대한 Failover 호스트를 갖지 않습니다." },
            { "SOURCE_HOST", "이 태스크는 호스트에서 가상 서버에 대한 복구 조치를 수행합니다." },
            { "NUMNER_OF_VS_TO_RECOVER", "복구할 가상 서버 수:" },
            { "SUSPEND_HALTED_NOT_MOVED", "일시정지되었거나 정지된 가상 서버는 이동할 수 없습니다."},
            { "NUMNER_OF_SUCCESSFUL_RECOVER", "성공적으로 복구된 가상 서버 수:" },
            { "NUMNER_OF_FAILED_RECOVER", "복구에 실패한 가상 서버 수:" },
            { "VIRTUALIZATION_PROPS_NOT_FOUND_1", "하나 이상의 가상 서버에 필수 가상화 특성이 없습니다." },
            { "VIRTUALIZATION_PROPS_NOT_FOUND_2", "이 문제는 확장된 검색이 완료되지 않았기 때문에 발생할 수 있습니다." },
            { "VIRTUALIZATION_PROPS_NOT_FOUND_3", "호스트 및 모든 가상 서버에서 자원 명세를 수집하십시오. 그런 다음 조작을 다시 시도하십시오." },
            { "METRIC_OPTIMIATION_DETAILS_1", "서버 시스템 풀을 최적화하려면 메트릭 데이터가 필요합니다. 사용 가능한 메트릭 데이터가 없습니다. 메트릭 콜렉션이 사용 가능하지 않을 수 있습니다." },
            { "METRIC_OPTIMIATION_DETAILS_2", "서버 시스템 풀을 최적화하려면 메트릭 데이터가 필요합니다. 가상 서버에 대한 메트릭이 비어 있습니다." },
            { "METRIC_OPTIMIATION_DETAILS_3", "서버 시스템 풀을 최적화하려면 메트릭 데이터가 필요하며 완료되어야 합니다. 가상 서버 가상화를 위한 메트릭 값이 완전하지 않습니다." },
            { "OVF_MEMORYRESERVATION_ERROR", "예약된 OVF 메모리(OVF 유형 4 VirtualQuantity)가 서버 시스템 풀의 호스트에 있는 가용 메모리보다 큽니다. 서버 시스템 풀에서 하나 이상의 호스트에 더 많은 메모리를 추가하거나 예약된 OVF 메모리를 줄이십시오." },
            { "OVF_CPURESERVATION_ERROR", "예약된 OVF CPU(OVF 유형 3 VirtualQuantity)가 서버 시스템 풀의 호스트에서 사용 가능한 처리 유닛보다 큽니다. 서버 시스템 풀에서 하나 이상의 호스트에 더 많은 처리 유닛을 추가하거나 예약된 OVF CPU를 줄이십시오." },
            { "NOT_ENOUGH_CPU_RELOC_ERROR", "요청 세트에서 하나 이상의 가상 서버가 하나의 호스트에서 제공할 수 있는 것보다 더 큰 처리 요구사항을 포함하고 있으므로 재배치를 완료할 수 없습니다." },
            { "NOT_ENOUGH_CPU_RELOC_ERROR_2", "가상 서버 {0}에 {1}개의 처리 장치가 필요합니다." },
            { "NOT_ENOUGH_MEM_RELOC_ERROR", "요청 세트에서 하나 이상의 가상 서버가 하나의 호스트에서 제공할 수 있는 것보다 더 큰 메모리 요구사항을 포함하고 있으므로 재배치를 완료할 수 없습니다." },
            { "NOT_ENOUGH_MEM_RELOC_ERROR_2", "가상 서버 {0}에 {1} 메모리가 필요합니다." },
            { "NO_VSS", "가상 서버 {0}에 가상 시스템 설정이 없습니다. 가상 서버의 자원 명세를 수집하십시오." },
            { "IMAGE_SERVICE_NOT_AVAILABLE", "이미지 서비스를 사용할 수 없습니다." },
            { "PROCESS_TIME_OUT", "프로세스가 종료될 때까지 기다리는 동안 시간종료가 발생했습니다." },
            { "MEP_NOT_FOUND", "{0} 관리 엔드포인트를 찾을 수 없습니다." },
            { "HOSTID_NULL", "호스트 OID가 널입니다." },
            { "CREATE_VS_EXP", "가상 서버를 작성할 수 없습니다." },
            { "SSH_EXP", "원격 세션 서비스를 가져올 수 없습니다." },
            { "RA_EXP", "가상 서버에 대한 자원 할당을 가져올 수 없습니다." },
            { "VS_NOT_FOUND", "OID가 {0}인 가상 서버를 찾을 수 없습니다." },
            { "HOST_NOT_FOUND", "OID가 {0}인 호스트를 찾을 수 없습니다." },
            { "UnexpectedErrorGotoErrorLog", "DNZELM700E 예기치 않은 오류가 발생했습니다. 자세한 정보는 오류 로그를 참조하십시오." }
    };
}
