/*
 * Supplies the Simplified Chinese (zh_CN) texts for the LRTMMessages resource bundle in this
 * package. ResourceBundle.getBundle finds this class by appending the locale suffix to the base
 * name, and the rows are loaded on the first lookup through getContents. Each public String
 * constant holds its own name, so callers pass a constant as the lookup key. A mistyped constant
 * name fails to compile, but a key string that differs from its CONTENTS row only fails at run
 * time. Texts with {0}-style slots come back unformatted, and the caller fills them.
 */
package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
The actual messages for the LRTM resource bundle are stored here.
*/
public class LRTMMessages_zh_CN extends ListResourceBundle
{

    /**
     * Notice text kept only as a constant. It has no row in CONTENTS, so getString cannot return
     * it, and as a compile-time constant it is copied into any class that reads it.
     */
    public static final String COPYRIGHT =
        "Licensed Materials - Property of Northwind " +
        "\u00A9 COPYRIGHT 2009, 2012 All Rights Reserved. " +
        "US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";

/**
 * Fully qualified name of this class, written as a plain literal rather than taken from
 * getClass(), so moving or renaming the class leaves this string stale. The class must keep the
 * _zh_CN suffix, because ResourceBundle.getBundle finds locale variants by appending that suffix
 * to the base name.
 */
public static final String CLASS_NAME = "com.ibm.ensemble.local.nl1.LRTMMessages_zh_CN";

/**
 * Each key constant must equal the first element of a CONTENTS row, and lookup is case-sensitive.
 * A value that differs by one letter from its row throws MissingResourceException once any parent
 * bundles also lack the key. The ADVICE_ELMENT texts are untranslated field labels ending in a
 * full-width colon, so callers append the value directly after them.
 */
public static final String ADVICE_ELMENT_ID = "ADVICE_ELMENT_ID";
public static final String ADVICE_ELMENT_PEIDS = "ADVICE_ELMENT_PEIDS";
public static final String ADVICE_ELMENT_RIGOR = "ADVICE_ELMENT_RIGOR";
public static final String ADVICE_ELMENT_TYPE = "ADVICE_ELMENT_TYPE";
public static final String ADVICE_ELMENT_VEIDS = "ADVICE_ELMENT_VEIDS";
/**
 * Sentence announcing that availability management advice has been built. It has no slot to fill.
 */
public static final String AM_ADVICE_BUILT = "AM_ADVICE_BUILT";

/**
 * Three job outcome texts: finished but failed, finished normally, and finished with soft advice
 * that was not adopted. The caller picks one per job result, so a new outcome needs both a
 * constant and a row.
 */
public static final String COMPLETED_FAILED = "COMPLETED_FAILED";
public static final String COMPLETED_OK = "COMPLETED_OK";
public static final String COMPLETED_SOFT_FAILED = "COMPLETED_SOFT_FAILED";
/**
 * Sentence saying the local job could not be found. It takes no arguments and names no job.
 */
public static final String COULD_NOT_FIND_LRTM_JOB_TEXT = "COULD_NOT_FIND_LRTM_JOB_TEXT";

/**
 * The completion pairs share one shape: the HAS_COMPLETED key gives the success sentence, and the
 * HAS_NOT_COMPLETED key says processing did not finish successfully. This pair's texts speak of
 * deployment processing.
 */
public static final String DP_PROCESSING_HAS_COMPLETED = "DP_PROCESSING_HAS_COMPLETED";
public static final String DP_PROCESSING_HAS_NOT_COMPLETED = "DP_PROCESSING_HAS_NOT_COMPLETED";

/**
 * Same success/failure pair, with texts about enter-maintenance-mode processing.
 */
public static final String EM_PROCESSING_HAS_COMPLETED = "EM_PROCESSING_HAS_COMPLETED";
public static final String EM_PROCESSING_HAS_NOT_COMPLETED = "EM_PROCESSING_HAS_NOT_COMPLETED";

/**
 * Pair for exit-maintenance-mode processing. The failure text says processing has not yet
 * completed successfully.
 */
public static final String EX_PROCESSING_HAS_COMPLETED = "EX_PROCESSING_HAS_COMPLETED";
public static final String EX_PROCESSING_HAS_NOT_COMPLETED = "EX_PROCESSING_HAS_NOT_COMPLETED";

/**
 * Pair for optimization processing. The no-plan case and the still-running case below use their
 * own keys rather than these.
 */
public static final String OPT_PROCESSING_HAS_COMPLETED = "OPT_PROCESSING_HAS_COMPLETED";
public static final String OPT_PROCESSING_HAS_NOT_COMPLETED = "OPT_PROCESSING_HAS_NOT_COMPLETED";

/**
 * Used when optimization ends without a plan. The text says the server system pool is already
 * performing optimally, so it reads as a success message.
 */
public static final String OPT_PROCESSING_HAS_COMPLETED_NO_PLAN = "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN";

/**
 * Sentence stating that an optimization job is currently running. The start-time text below adds
 * when it began.
 */
public static final String OPT_PROCESSING_CURRENTLY_ACTIVE = "OPT_PROCESSING_CURRENTLY_ACTIVE";

/**
 * Holds one slot, {0}, for the approximate start time of the active optimization job. The bundle
 * returns the raw pattern, so printing it unformatted shows the literal {0}.
 */
public static final String OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME = "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";

/**
 * Tells the user that availability management hit a failure while trying to recover, and that a
 * manual virtual server relocation or restart is needed.
 */
public static final String ENCOUNTERED_FAILURE_TEXT = "ENCOUNTERED_FAILURE_TEXT";
/**
 * ENQUEUED, EXECUTING, INITIALIZED and INTERRUPTED give short job-state sentences.
 * EXCEPTION_ENCOUNTERED is a label ending in a full-width colon, meant to precede exception
 * detail.
 */
public static final String ENQUEUED = "ENQUEUED";
public static final String EXCEPTION_ENCOUNTERED = "EXCEPTION_ENCOUNTERED";
public static final String EXECUTING = "EXECUTING";
public static final String INITIALIZED = "INITIALIZED";
/**
 * Says recovery was started for some virtual servers, not all of them.
 */
public static final String INITIATED_SOME_RECOVERY_TEXT = "INITIATED_SOME_RECOVERY_TEXT";
public static final String INTERRUPTED = "INTERRUPTED";

/**
 * Two texts naming the placement step a job is at: the place-plan-result step and the
 * pre-placement plan step.
 */
public static final String JOB_AT_PLACE_PLAN_RESULT_TEXT = "JOB_AT_PLACE_PLAN_RESULT_TEXT";
public static final String JOB_AT_PRE_PLACEMENT_TEXT = "JOB_AT_PRE_PLACEMENT_TEXT";
/**
 * Sentence stating that the job still has virtual servers.
 */
public static final String JOB_STILL_HAS_VS = "JOB_STILL_HAS_VS";

/**
 * Unprefixed pair whose texts speak of availability management processing specifically, not of
 * processing in general, despite the generic key names.
 */
public static final String PROCESSING_HAS_COMPLETED = "PROCESSING_HAS_COMPLETED";
public static final String PROCESSING_HAS_NOT_COMPLETED = "PROCESSING_HAS_NOT_COMPLETED";

/**
 * Rejection text explaining that a plan is already in progress. TASK_REJECTED below is worded for
 * placement operations instead.
 */
public static final String REJECTED = "REJECTED";
/**
 * Pair for relocation processing, with the same success/failure shape as the pairs above.
 */
public static final String RL_PROCESSING_HAS_COMPLETED = "RL_PROCESSING_HAS_COMPLETED";
public static final String RL_PROCESSING_HAS_NOT_COMPLETED = "RL_PROCESSING_HAS_NOT_COMPLETED";

/**
 * Pair for remove-host processing.
 */
public static final String RM_PROCESSING_HAS_COMPLETED = "RM_PROCESSING_HAS_COMPLETED";
public static final String RM_PROCESSING_HAS_NOT_COMPLETED = "RM_PROCESSING_HAS_NOT_COMPLETED";

/**
 * Label ending in a full-width colon. The caller appends the status value after it.
 */
public static final String STATUS = "STATUS";
/**
 * Two in-progress texts. One says availability management is still clearing virtual servers; the
 * other says an advice request is outstanding and waiting for the user's response.
 */
public static final String STILL_EVACUTING_TEXT = "STILL_EVACUTING_TEXT";
public static final String STILL_OUTSTANDING_ADVISE_TEXT = "STILL_OUTSTANDING_ADVISE_TEXT";

/**
 * Four texts following one pending operation: waiting for user confirmation, approved by the user,
 * rejected by the user, and timed out while waiting. The last three are alternative endings after
 * the first.
 */
public static final String ADVISE_PROCESS_BEGIN_TEXT = "ADVISE_PROCESS_BEGIN_TEXT";
public static final String ADVISE_PROCESS_APPROVAL_TEXT = "ADVISE_PROCESS_APPROVAL_TEXT";
public static final String ADVISE_PROCESS_REJECTION_TEXT = "ADVISE_PROCESS_REJECTION_TEXT";
public static final String ADVISE_PROCESS_TIMED_OUT_TEXT = "ADVISE_PROCESS_TIMED_OUT_TEXT";

/**
 * Pair for removal processing. Its texts say removal, distinct from the remove-host pair above.
 */
public static final String UDP_PROCESSING_HAS_COMPLETED = "UDP_PROCESSING_HAS_COMPLETED";
public static final String UDP_PROCESSING_HAS_NOT_COMPLETED = "UDP_PROCESSING_HAS_NOT_COMPLETED";

/**
 * UNKNOWN is the bare word for an unknown state, while UNKNOWN_ERROR is a full sentence saying an
 * unknown error occurred. Choose by whether a state or an error is being shown.
 */
public static final String UNKNOWN = "UNKNOWN";

public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";

/**
 * Placement failure report pieces. A heading sentence comes first, then OPERATION and STATUS
 * labels that end in full-width colons and expect the failing operation and its status appended.
 */
public static final String PLACEMENT_ERROR = "PLACEMENT_ERROR";
public static final String PLACEMENT_OPERATION = "PLACEMENT_OPERATION";
public static final String PLACEMENT_STATUS = "PLACEMENT_STATUS";
/**
 * The first explanation introduces the exception detail that follows. The second says what the
 * environment specifies: virtual servers, hosts and CPU/memory allocations.
 */
public static final String PLACEMENT_EXPLANATION1 = "PLACEMENT_EXPLANATION1";
public static final String PLACEMENT_EXPLANATION2 = "PLACEMENT_EXPLANATION2";
/**
 * TASK_REJECTED covers a placement blocked by another placement, and TASK_REJECTED2 a remove-host
 * operation blocked by another operation. TASK_REJECTED_SOLUTION is the shared advice: check
 * active pool job logs, let those jobs finish, then retry.
 */
public static final String TASK_REJECTED = "TASK_REJECTED";
public static final String TASK_REJECTED2 = "TASK_REJECTED2";
public static final String TASK_REJECTED_SOLUTION = "TASK_REJECTED_SOLUTION";
/**
 * Four texts telling which kind of job the running placement operation is working for: relocation,
 * remove host, enter maintenance mode or recovery. Pick the one that matches the blocking job.
 */
public static final String JOB_MESSAGE_RELOCATION = "JOB_MESSAGE_RELOCATION";
public static final String JOB_MESSAGE_REMOVE_HOST = "JOB_MESSAGE_REMOVE_HOST";
public static final String JOB_MESSAGE_ENTER_MAINTENANCE_MODE = "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
public static final String JOB_MESSAGE_RECOVERY = "JOB_MESSAGE_RECOVERY";
/**
 * Labels ending in a full-width colon, followed by the virtual server name that the caller
 * supplies. The success label sits beside the two failure labels.
 */
public static final String UNABLE_TO_RELOCATE = "UNABLE_TO_RELOCATE";
public static final String UNABLE_TO_RECOVER = "UNABLE_TO_RECOVER";
public static final String SUCCESSFULLY_RECOVER = "SUCCESSFULLY_RECOVER";
/**
 * The plain text says the pool lacks enough resources. The relocation variant puts that same
 * sentence after a {0} slot for the virtual server name, so one formatted call yields both parts.
 */
public static final String NOT_ENOUGH_RESOURCES = "NOT_ENOUGH_RESOURCES";
public static final String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
/**
 * Short titles naming the task kind: availability management recovery, relocation, and pool
 * placement optimization.
 */
public static final String RECOVERY_DESC_CHOOSER_TEXT = "RECOVERY_DESC_CHOOSER_TEXT";
public static final String RELOCATION_DESC_CHOOSER_TEXT = "RELOCATION_DESC_CHOOSER_TEXT";
public static final String OPTIMIZATION_DESC_CHOOSER_TEXT = "OPTIMIZATION_DESC_CHOOSER_TEXT";
/**
 * Short names of the availability and optimization management functions, with no slots.
 */
public static final String AM_MANAGEMENT = "AM_MANAGEMENT";
public static final String OM_MANAGEMENT = "OM_MANAGEMENT";

/**
 * Opening two lines of the invalid-placement report. The first says an invalid placement exception
 * occurred; the second introduces the advice that follows.
 */
public static final String IPE_INTRO_1 = "IPE_INTRO_1";
public static final String IPE_INTRO_2 = "IPE_INTRO_2";

/**
 * The exception text warns that the report is incomplete, so it belongs where building advice
 * failed part way. RECOMMENDATION is a bare heading word.
 */
public static final String EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION = "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
public static final String RECOMMENDATION = "RECOMMENDATION";
/**
 * Labels ending in full-width colons for the minimum host count overall and the minimum needed for
 * resiliency. The caller appends the count.
 */
public static final String MINIMUM_REQUIRED_HOSTS = "MINIMUM_REQUIRED_HOSTS";
public static final String MINIMUM_REQUIRED_HOSTS_FOR_HA = "MINIMUM_REQUIRED_HOSTS_FOR_HA";

/**
 * Heading and column titles for the table of hosts with free resources. The units MB and MHz are
 * part of the titles, so the values must be given in those units.
 */
public static final String HOSTS_WITH_AVAILABLE_RESOURCES = "HOSTS_WITH_AVAILABLE_RESOURCES";
public static final String HOST_NAME = "HOST_NAME";
public static final String AVAILABLE_MEMORY_IN_MB = "AVAILABLE_MEMORY_IN_MB";
public static final String AVAILABLE_CPU_FREQUENCY_IN_MHZ = "AVAILABLE_CPU_FREQUENCY_IN_MHZ";
public static final String AVAILABLE_PHYSICAL_CPU = "AVAILABLE_PHYSICAL_CPU";

/**
 * Heading, solution heading and column titles for the virtual server violation table. They show
 * required rather than available memory, CPU frequency and physical CPU.
 */
public static final String VIRTUAL_SERVER_VIOLATION = "VIRTUAL_SERVER_VIOLATION";
public static final String POSSIBLE_SOLUTION = "POSSIBLE_SOLUTION";
public static final String VIRTUAL_SERVER_NAME = "VIRTUAL_SERVER_NAME";
public static final String REQUIRED_MEMORY_IN_MB = "REQUIRED_MEMORY_IN_MB";
public static final String REQUIRED_CPU_FREQUENCY_IN_MHZ = "REQUIRED_CPU_FREQUENCY_IN_MHZ";
public static final String REQUIRED_PHYSICAL_CPU = "REQUIRED_PHYSICAL_CPU";

/**
 * Each section has a heading for when it has entries and a NO_ sentence for when it has none. A
 * caller shows the NO_ text instead of an empty table when its host list is empty.
 */
public static final String MODIFIED_HOST_RESOURCES = "MODIFIED_HOST_RESOURCES";
public static final String NO_MODIFIED_HOST_RESOURCES = "NO_MODIFIED_HOST_RESOURCES";
public static final String NEW_HOST_RESOURCES = "NEW_HOST_RESOURCES";
public static final String NO_NEW_HOST_RESOURCES = "NO_NEW_HOST_RESOURCES";
/**
 * MEMORY_IN_MB and CPU_FREQUENCY_IN_MHZ hold the same texts as AVAILABLE_MEMORY_IN_MB and
 * AVAILABLE_CPU_FREQUENCY_IN_MHZ. They are separate rows, so editing one does not change the
 * other.
 */
public static final String MEMORY_IN_MB = "MEMORY_IN_MB";
public static final String CPU_FREQUENCY_IN_MHZ = "CPU_FREQUENCY_IN_MHZ";
/**
 * Column titles for CPU frequency per core in MHz and for the required number of CPU cores.
 */
public static final String CPU_FREQUENCY_IN_MHZ_PER_CORE = "CPU_FREQUENCY_IN_MHZ_PER_CORE";
public static final String NUMBER_OF_CPU_CORES = "NUMBER_OF_CPU_CORES";

/**
 * The new host should be of the same type as a named host. JOB_PUT_IN_PENDING_STATE keeps the
 * state name PENDING in Latin letters inside the Chinese text.
 */
public static final String NEW_HOST_LIKE_HOST_NAME = "NEW_HOST_LIKE_HOST_NAME";
public static final String JOB_PUT_IN_PENDING_STATE = "JOB_PUT_IN_PENDING_STATE";
/**
 * Detail-view headings: hosts that need changes to have the resources, and hosts that need
 * additional resources.
 */
public static final String MODIFIED_HOST_RESOURCES_IN_DETAILS = "MODIFIED_HOST_RESOURCES_IN_DETAILS";
public static final String ADDITIONAL_HOSTS = "ADDITIONAL_HOSTS";
/**
 * Column titles for a table of operation name, property name and property value.
 */
public static final String OPERATION_NAME = "OPERATION_NAME";
public static final String PROPERTY_NAME = "PROPERTY_NAME";
public static final String PROPERTY_VALUE = "PROPERTY_VALUE";

/**
 * Short notices that no host or no virtual server was found. Neither has a slot for an identifier.
 */
public static final String NO_HOST_FOUND = "NO_HOST_FOUND";
public static final String NO_VS_FOUND = "NO_VS_FOUND";
/**
 * Location group title and three host OID forms: bare title, label with a full-width colon, and
 * list label. A separate row exists for each form, so callers never add punctuation themselves.
 */
public static final String LOCATION_GROUP = "LOCATION_GROUP";
public static final String HOST_OID = "HOST_OID";
public static final String HOST_OID_WITH_COLON = "HOST_OID_WITH_COLON";
public static final String HOST_OID_LIST = "HOST_OID_LIST";

/**
 * Virtual server OID forms: short bare title, short label with a full-width colon, and the long
 * spelled-out title.
 */
public static final String VS_OID_SHORT = "VS_OID_SHORT";
public static final String VS_OID_SHORT_WITH_COLON = "VS_OID_SHORT_WITH_COLON";
public static final String VS_OID = "VS_OID";
/**
 * Says the plan cannot run because one or more hosts are unusable.
 */
public static final String HOST_UNAVAILABLE_TO_USE = "HOST_UNAVAILABLE_TO_USE";

/**
 * Says a plan was produced but has compliance issues, so it accompanies a plan rather than
 * replacing it.
 */
public static final String COMPLIANCE_ISSUE = "COMPLIANCE_ISSUE";
/**
 * Three-step advice on memory block size, shown in order. SOLUTION_1 holds {0} for the highest
 * size and {1} for the host, SOLUTION_2 points to the performance settings menu, and SOLUTION_3
 * says to restart after the change.
 */
public static final String LMB_SIZE_ERROR_SOLUTION_1 = "LMB_SIZE_ERROR_SOLUTION_1";
public static final String LMB_SIZE_ERROR_SOLUTION_2 = "LMB_SIZE_ERROR_SOLUTION_2";
public static final String LMB_SIZE_ERROR_SOLUTION_3 = "LMB_SIZE_ERROR_SOLUTION_3";

/**
 * SOLUTION_1 gives one host's NPIV MPIO size in {0} and the host in {1}. The ON_SET_OF_HOSTS form
 * fills the same slots with the highest size across hosts. SOLUTION_2 introduces a choice among
 * the lines that follow.
 */
public static final String NPIV_ERROR_SOLUTION_1 = "NPIV_ERROR_SOLUTION_1";
public static final String NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 = "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
public static final String NPIV_ERROR_SOLUTION_2 = "NPIV_ERROR_SOLUTION_2";
/**
 * Solutions 3 to 5 carry the printed numbers 1. to 3. inside their texts, so showing them out of
 * key order misnumbers the choices.
 */
public static final String NPIV_ERROR_SOLUTION_3 = "NPIV_ERROR_SOLUTION_3";
public static final String NPIV_ERROR_SOLUTION_4 = "NPIV_ERROR_SOLUTION_4";
public static final String NPIV_ERROR_SOLUTION_5 = "NPIV_ERROR_SOLUTION_5";

/**
 * The VSCSI MPIO advice mirrors the NPIV set with one fewer choice. SOLUTION_2 is the same
 * introduction as the NPIV one, and solutions 3 and 4 carry the printed numbers 1. and 2.
 */
public static final String MPIO_ERROR_SOLUTION_1 = "MPIO_ERROR_SOLUTION_1";
public static final String MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 = "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
public static final String MPIO_ERROR_SOLUTION_2 = "MPIO_ERROR_SOLUTION_2";
public static final String MPIO_ERROR_SOLUTION_3 = "MPIO_ERROR_SOLUTION_3";
public static final String MPIO_ERROR_SOLUTION_4 = "MPIO_ERROR_SOLUTION_4";

/**
 * Four-line warning for a two-host pool with availability on. The host going into maintenance
 * holds virtual servers that need availability, failover needs another host, and continuing leaves
 * them unrecoverable. ON_4 is a line of dashes that closes the block.
 */
public static final String MAINTENANCE_MODE_2_HOST_AM_ON_1 = "MAINTENANCE_MODE_2_HOST_AM_ON_1";
public static final String MAINTENANCE_MODE_2_HOST_AM_ON_2 = "MAINTENANCE_MODE_2_HOST_AM_ON_2";
public static final String MAINTENANCE_MODE_2_HOST_AM_ON_3 = "MAINTENANCE_MODE_2_HOST_AM_ON_3";
public static final String MAINTENANCE_MODE_2_HOST_AM_ON_4 = "MAINTENANCE_MODE_2_HOST_AM_ON_4";
/**
 * Three-line note. Managed virtual servers on the host are relocated, and the host enters
 * maintenance when the task ends. Unmanaged servers listed after SOL_3 must be stopped by hand.
 */
public static final String MAINTENANCE_MODE_ERROR_SOL_1 = "MAINTENANCE_MODE_ERROR_SOL_1";
public static final String MAINTENANCE_MODE_ERROR_SOL_2 = "MAINTENANCE_MODE_ERROR_SOL_2";
public static final String MAINTENANCE_MODE_ERROR_SOL_3 = "MAINTENANCE_MODE_ERROR_SOL_3";
/**
 * Three lines for a non-resilient pool. Virtual servers are not relocated when the host enters
 * maintenance, and relocation needs the pool rebuilt as resilient.
 */
public static final String MAINTENANCE_MODE_RESILIENCY_SOL_1 = "MAINTENANCE_MODE_RESILIENCY_SOL_1";
public static final String MAINTENANCE_MODE_RESILIENCY_SOL_2 = "MAINTENANCE_MODE_RESILIENCY_SOL_2";
public static final String MAINTENANCE_MODE_RESILIENCY_SOL_3 = "MAINTENANCE_MODE_RESILIENCY_SOL_3";

/**
 * Advice for virtual servers set to prevent relocation. SOL_1 states the block, SOL_2 says to edit
 * the workload, and SOL_3 says where in the edit panel the setting is removed.
 */
public static final String PINNED_VS_ERROR_SOL_1 = "PINNED_VS_ERROR_SOL_1";
public static final String PINNED_VS_ERROR_SOL_2 = "PINNED_VS_ERROR_SOL_2";

public static final String PINNED_VS_ERROR_SOL_3 = "PINNED_VS_ERROR_SOL_3";
/**
 * Says suspended virtual servers cannot be relocated to another host.
 */
public static final String SUSPENDED_VS_ERROR_SOL_1 = "SUSPENDED_VS_ERROR_SOL_1";

/**
 * Lines introducing hosts that cannot be relocation targets for suspend-and-resume reasons. Either
 * the host is not enabled for it, or it has reached the maximum number of such virtual servers.
 */
public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1";
public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2";
public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3";
/**
 * Remote-restart version of the same three lines. SOL_1 holds the same text as the suspend SOL_1,
 * but in a separate row.
 */
public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_1 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_1";
public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_2 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_2";
public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_3 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_3";

/**
 * One-slot labels, each with {0} for a host name, an unavailable host name, a virtual server or a
 * host. HOST_NAME, by contrast, is a column title with no slot.
 */
public static final String HOST_NAME1 = "HOST_NAME1";
public static final String UNAVAILABLE_HOST_NAME1 = "UNAVAILABLE_HOST_NAME1";
public static final String VIRTUAL_SERVER = "VIRTUAL_SERVER";
public static final String HOST = "HOST";

/**
 * Empty-plan explanation: no plan was made because the pool manages no virtual servers. The second
 * line is a heading for the unmanaged ones listed after it.
 */
public static final String EMPTY_PLAN_DETAILS1 = "EMPTY_PLAN_DETAILS1";
public static final String EMPTY_PLAN_DETAILS2 = "EMPTY_PLAN_DETAILS2";

/**
 * CHECK_FFDC_LOG refers the user to the ffdc log for more detail. COMPAT_ISSUE is a short
 * compatibility heading.
 */
public static final String CHECK_FFDC_LOG = "CHECK_FFDC_LOG";
public static final String COMPAT_ISSUE = "COMPAT_ISSUE";
/**
 * Memory limit guidance: a heading, the rule that the limit must be a multiple of the page size,
 * then two examples. With page size 256, 1024 is valid since 1024 = 4 × 256, while 999 = 3 × 256 +
 * 231 leaves a remainder.
 */
public static final String MEM_LIMIT_SIZE_1 = "MEM_LIMIT_SIZE_1";
public static final String MEM_LIMIT_SIZE_2 = "MEM_LIMIT_SIZE_2";



	public static final String MEM_LIMIT_SIZE_3  = "MEM_LIMIT_SIZE_3";
	public static final String MEM_LIMIT_SIZE_4  = "MEM_LIMIT_SIZE_4";
	/**
	 * Same rule for memory reservation: 512 = 2 × 256 is valid, and 515 = 2 × 256 + 3 is not. The
	 * example numbers live in the texts, so changing the rule means editing those rows too.
	 */
	public static final String MEM_RES_SIZE_1 = "MEM_RES_SIZE_1";
	public static final String MEM_RES_SIZE_2 = "MEM_RES_SIZE_2";
	public static final String MEM_RES_SIZE_3 = "MEM_RES_SIZE_3";
	public static final String MEM_RES_SIZE_4 = "MEM_RES_SIZE_4";
	
	/**
	 * Hypervisor version heading and the rule that hypervisors must match for relocation.
	 * HYPERVISOR has a {0} slot for the hypervisor value shown.
	 */
	public static final String HYP_VER_1 = "HYP_VER_1";
	public static final String HYP_VER_2 = "HYP_VER_2";
	public static final String HYPERVISOR = "HYPERVISOR";

	/**
	 * One-slot labels for page size, memory reservation, memory limit and the virtual server MPIO
	 * requirement, each filled through {0}.
	 */
	public static final String PAGE_SIZE = "PAGE_SIZE";
	public static final String MEM_RES = "MEM_RES";
	public static final String MEM_LIM = "MEM_LIM";
	public static final String VS_MPIO = "VS_MPIO";
	/**
	 * Relocation issue heading, and a line introducing hosts that do not support the live or
	 * static migration relocation needs.
	 */
	public static final String RELOCATION_1 = "RELOCATION_1";
	public static final String RELOCATION_2 = "RELOCATION_2";
	/**
	 * Page size issue heading and notes. Unlike PAGE_SIZE, which takes a {0} value, these four
	 * take no arguments.
	 */
	public static final String PAGE_SIZE_1 = "PAGE_SIZE_1";
	public static final String PAGE_SIZE_2 = "PAGE_SIZE_2";
	public static final String PAGE_SIZE_3 = "PAGE_SIZE_3";
	public static final String PAGE_SIZE_4 = "PAGE_SIZE_4";
	/**
	 * MPIO issue heading, and the rule that another host must offer an MPIO count greater than the
	 * virtual server's requirement.
	 */
	public static final String MPIO_ISSUES_1 = "MPIO_ISSUES_1";
	public static final String MPIO_ISSUES_2 = "MPIO_ISSUES_2";

	/**
	 * Column titles for the reservation table: time, job id and action.
	 */
	public static final String TIME = "TIME";
	public static final String JOB_ID = "JOB_ID";
	public static final String ACTION = "ACTION";
	/**
	 * Heading and title for jobs holding reserved resources, then three explanatory lines.
	 * Resources are reserved when a plan is created and stay reserved for a while even if the plan
	 * is not run.
	 */
	public static final String JOBS_RESERVING_RESOURCES = "JOBS_RESERVING_RESOURCES";
	public static final String RESERVED_RESOURCES = "RESERVED_RESOURCES";
	public static final String RESERVATIONS_1 = "RESERVATIONS_1";
	public static final String RESERVATIONS_2 = "RESERVATIONS_2";
	public static final String RESERVATIONS_3 = "RESERVATIONS_3";
	/**
	 * TASK_1 to TASK_3 take {0} for the host and {1} for the reservation time. TASK_4 to TASK_7
	 * cover task kinds without a host and take only {0} for the time, so passing a host first
	 * would print it as the time.
	 */
	public static final String RESERVATIONS_TASK_1 = "RESERVATIONS_TASK_1";
	public static final String RESERVATIONS_TASK_2 = "RESERVATIONS_TASK_2";
	public static final String RESERVATIONS_TASK_3 = "RESERVATIONS_TASK_3";
	public static final String RESERVATIONS_TASK_4 = "RESERVATIONS_TASK_4";
	public static final String RESERVATIONS_TASK_5 = "RESERVATIONS_TASK_5";
	public static final String RESERVATIONS_TASK_6 = "RESERVATIONS_TASK_6";
	public static final String RESERVATIONS_TASK_7 = "RESERVATIONS_TASK_7";
	/**
	 * Closing lines: no action is needed, then RESERVATIONS_6 with {0} for minutes and {1} for the
	 * release time, then a hint to retry after release. For a 15-minute hold the caller passes 15
	 * and then the release time, in that order.
	 */
	public static final String RESERVATIONS_5 = "RESERVATIONS_5";
	public static final String RESERVATIONS_6 = "RESERVATIONS_6";
	public static final String RESERVATIONS_7 = "RESERVATIONS_7";

	
	/**
	 * A separator line made only of dashes, with no slots.
	 */
	public static final String COMP_US = "COMP_US";


	/**
	 * From here on, option help comes in pairs. The plain key's text is a usage line (option
	 * letter, a bar, the property name and its argument), and the _D key's text describes it. A
	 * missing _D row throws MissingResourceException on lookup.
	 */
	public final static String DIAG_REPORT_PATH = "DIAG_REPORT_PATH";

	public final static String DIAG_REPORT_PATH_D = "DIAG_REPORT_PATH_D";

	/**
	 * Number of report files created under the report path. The argument is a count.
	 */
	public final static String DIAG_REPORT_NUMBER = "DIAG_REPORT_NUMBER";

	public final static String DIAG_REPORT_NUMBER_D = "DIAG_REPORT_NUMBER_D";

	/**
	 * Size limit for a diagnostic report. The argument is numeric.
	 */
	public final static String DIAG_REPORT_LIMIT = "DIAG_REPORT_LIMIT";

	public final static String DIAG_REPORT_LIMIT_D = "DIAG_REPORT_LIMIT_D";

	/**
	 * Option naming which formatters to leave unformatted. Its description points to the control
	 * information section for the choices.
	 */
	public final static String DIAG_REPORT_NOFORMAT = "DIAG_REPORT_NOFORMAT";

	public final static String DIAG_REPORT_NOFORMAT_D = "DIAG_REPORT_NOFORMAT_D";

	/**
	 * Usage texts like this contain {true | false} in braces. Passed through
	 * java.text.MessageFormat they throw IllegalArgumentException, because the brace content is
	 * not an argument number, so they must be printed as returned.
	 */
	public final static String MONITOR_PERF = "MONITOR_PERF";
	public final static String MONITOR_PERF_D = "MONITOR_PERF_D";

	/**
	 * Switch for showing raw performance monitoring data, then the size of the performance
	 * monitoring table as a count.
	 */
	public final static String PERF_SHOW_DATA = "PERF_SHOW_DATA";
	public final static String PERF_SHOW_DATA_D = "PERF_SHOW_DATA_D";

	public final static String PERF_SIZE = "PERF_SIZE";
	public final static String PERF_SIZE_D = "PERF_SIZE_D";

	/**
	 * Interval, in minutes, at which monitoring builds a report.
	 */
	public final static String PERF_INTERVAL = "PERF_INTERVAL";
	public final static String PERF_INTERVAL_D = "PERF_INTERVAL_D";

	/**
	 * Enhanced trace views switch. The DR_MAX_TIME_ALLOWED description refers to this property
	 * being true.
	 */
	public final static String TRACE_VIEWS = "TRACE_VIEWS";
	public final static String TRACE_VIEWS_D = "TRACE_VIEWS_D";

	/**
	 * Switch enabling or disabling log tracing of the diagnostic classes.
	 */
	public final static String DIAG_TRACE = "DIAG_TRACE";
	public final static String DIAG_TRACE_D = "DIAG_TRACE_D";

	/**
	 * Database monitoring group: the switch, the trace table size as a count, and raw data
	 * display.
	 */
	public final static String DB_MONITOR = "DB_MONITOR";
	public final static String DB_MONITOR_D = "DB_MONITOR_D";

	public final static String DB_MONITOR_SIZE = "DB_MONITOR_SIZE";
	public final static String DB_MONITOR_SIZE_D = "DB_MONITOR_SIZE_D";

	public final static String DB_MONITOR_SHOW_DATA = "DB_MONITOR_SHOW_DATA";
	public final static String DB_MONITOR_SHOW_DATA_D = "DB_MONITOR_SHOW_DATA_D";

	/**
	 * Sizes, as counts, of the data sync history and the dispatch history.
	 */
	public final static String DATA_SYNC_HISTORY_SIZE = "DATA_SYNC_HISTORY_SIZE";
	public final static String DATA_SYNC_HISTORY_SIZE_D = "DATA_SYNC_HISTORY_SIZE_D";

	public final static String DISPATCH_HISTORY_SIZE = "DISPATCH_HISTORY_SIZE";
	public final static String DISPATCH_HISTORY_SIZE_D = "DISPATCH_HISTORY_SIZE_D";

	/**
	 * Sizes, as counts, of three error logs, under option letters e, g and i.
	 */
	public final static String LRTM_ERROR_LOG_SIZE = "LRTM_ERROR_LOG_SIZE";
	public final static String LRTM_ERROR_LOG_SIZE_D = "LRTM_ERROR_LOG_SIZE_D";

	public final static String GRTM_ERROR_LOG_SIZE = "GRTM_ERROR_LOG_SIZE";
	public final static String GRTM_ERROR_LOG_SIZE_D = "GRTM_ERROR_LOG_SIZE_D";

	public final static String IM_ERROR_LOG_SIZE = "IM_ERROR_LOG_SIZE";
	public final static String IM_ERROR_LOG_SIZE_D = "IM_ERROR_LOG_SIZE_D";

	/**
	 * Task log size, given as a count.
	 */
	public final static String TASK_LOG_SIZE = "TASK_LOG_SIZE";
	public final static String TASK_LOG_SIZE_D = "TASK_LOG_SIZE_D";

	/**
	 * Job history log size, given as a count.
	 */
	public final static String LRTM_JOB_HISTORY_SIZE = "LRTM_JOB_HISTORY_SIZE";
	public final static String LRTM_JOB_HISTORY_SIZE_D = "LRTM_JOB_HISTORY_SIZE_D";

	/**
	 * Run-time limits, in minutes, before the report program times out. The max description ties
	 * that limit to lrtm.diagnostic.enhanced.trace.views=true.
	 */
	public final static String DR_MIN_TIME_ALLOWED = "DR_MIN_TIME_ALLOWED";
	public final static String DR_MIN_TIME_ALLOWED_D = "DR_MIN_TIME_ALLOWED_D";

	public final static String DR_MAX_TIME_ALLOWED = "DR_MAX_TIME_ALLOWED";
	public final static String DR_MAX_TIME_ALLOWED_D = "DR_MAX_TIME_ALLOWED_D";

	/**
	 * Switch for whether diagnostic reports are built asynchronously.
	 */
	public final static String CREATE_DIAG_REP_ASYNCH = "CREATE_DIAG_REP_ASYNCH";
	public final static String CREATE_DIAG_REP_ASYNCH_D = "CREATE_DIAG_REP_ASYNCH_D";

	/**
	 * Switch for placement FFDC tracing. Its description gives false as the default.
	 */
	public final static String CREATE_DIAG_ENABLE_PIVOT_FFDC = "CREATE_DIAG_ENABLE_PIVOT_FFDC";
	public final static String CREATE_DIAG_ENABLE_PIVOT_FFDC_D = "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";

	/**
	 * Logger level option limited to FINE, FINER and FINEST, the java.util.logging level names. It
	 * carries braces, so the MessageFormat rule above applies.
	 */
	public final static String PIVOT_FFDC_LOG_LEVEL = "PIVOT_FFDC_LOG_LEVEL";
	public final static String PIVOT_FFDC_LOG_LEVEL_D = "PIVOT_FFDC_LOG_LEVEL_D";

	/**
	 * Switch that removes unneeded data when building the performance diagnostic report.
	 */
	public final static String PERF_OPTIMIZE = "PERF_OPTIMIZE";
	public final static String PERF_OPTIMIZE_D = "PERF_OPTIMIZE_D";

	/**
	 * Switch for saving the diagnostic report in the job structure. Its description gives true as
	 * the default.
	 */
	public final static String SAVE_DIAG_JOB = "SAVE_DIAG_JOB";
	public final static String SAVE_DIAG_JOB_D = "SAVE_DIAG_JOB_D";

	/**
	 * getDiagReport help page. HELP1 is the command title, HELP2 its summary, SYNOPSIS a heading,
	 * and HELP3 and HELP4 the usage lines. From HELP5 to HELP22, odd numbers hold an option's
	 * usage and even numbers its description.
	 */
	public static final String GET_DIAG_HELP1 = "GET_DIAG_HELP1";
	public static final String GET_DIAG_HELP2 = "GET_DIAG_HELP2";
	public static final String SYNOPSIS = "SYNOPSIS";
	public static final String GET_DIAG_HELP3 = "GET_DIAG_HELP3";
	public static final String GET_DIAG_HELP4 = "GET_DIAG_HELP4";
	public static final String GET_DIAG_HELP5 = "GET_DIAG_HELP5";

	/**
	 * HELP6 describes the pool OID option, HELP8 the existing job to use, and HELP10 warns to use
	 * the clean option with care.
	 */
	public static final String GET_DIAG_HELP6 = "GET_DIAG_HELP6";
	public static final String GET_DIAG_HELP7 = "GET_DIAG_HELP7";
	public static final String GET_DIAG_HELP8 = "GET_DIAG_HELP8";
	public static final String GET_DIAG_HELP9 = "GET_DIAG_HELP9";
	public static final String GET_DIAG_HELP10= "GET_DIAG_HELP10";
	
	/**
	 * Path, enhanced and summary options. HELP14 says the enhanced option runs every formatter.
	 */
	public static final String GET_DIAG_HELP11 = "GET_DIAG_HELP11";
	public static final String GET_DIAG_HELP12 = "GET_DIAG_HELP12";
	public static final String GET_DIAG_HELP13 = "GET_DIAG_HELP13";
	public static final String GET_DIAG_HELP14 = "GET_DIAG_HELP14";
	public static final String GET_DIAG_HELP15 = "GET_DIAG_HELP15";

	/**
	 * Performance and all options. HELP20 says -s, -c, -j and -K do not apply when the all option
	 * is used.
	 */
	public static final String GET_DIAG_HELP16 = "GET_DIAG_HELP16";
	public static final String GET_DIAG_HELP17 = "GET_DIAG_HELP17";
	public static final String GET_DIAG_HELP18 = "GET_DIAG_HELP18";
	public static final String GET_DIAG_HELP19 = "GET_DIAG_HELP19";
	public static final String GET_DIAG_HELP20 = "GET_DIAG_HELP20";

	/**
	 * HELP22 says -1 lists the possible job numbers instead of naming one job. HELP0 is the
	 * example line, placed last despite its number.
	 */
	public static final String GET_DIAG_HELP21 = "GET_DIAG_HELP21";
	public static final String GET_DIAG_HELP22 = "GET_DIAG_HELP22";
	public static final String GET_DIAG_HELP0 = "GET_DIAG_HELP0";

	/**
	 * setDiagProperty help: HELP1 is the summary and HELP2 and HELP3 are usage lines. HELP4
	 * continues the usage line, and HELP5 to HELP7 are example invocations, including the long
	 * property=value form.
	 */
	public static final String SET_PROP_HELP1 = "SET_PROP_HELP1";
	public static final String SET_PROP_HELP2 = "SET_PROP_HELP2";
	public static final String SET_PROP_HELP3 = "SET_PROP_HELP3";

	public static final String SET_PROP_HELP4 = "SET_PROP_HELP4";
	public static final String SET_PROP_HELP5 = "SET_PROP_HELP5";
	public static final String SET_PROP_HELP6 = "SET_PROP_HELP6";
	public static final String SET_PROP_HELP7 = "SET_PROP_HELP7";

	/**
	 * setDiagDefault help: a summary saying to give properties without values, usage lines, and an
	 * example resetting several options at once.
	 */
	public static final String SET_DIAG_DEFAULT_HELP1 = "SET_DIAG_DEFAULT_HELP1";
	public static final String SET_DIAG_DEFAULT_HELP2 = "SET_DIAG_DEFAULT_HELP2";
	public static final String SET_DIAG_DEFAULT_HELP3 = "SET_DIAG_DEFAULT_HELP3";
	public static final String SET_DIAG_DEFAULT_HELP4 = "SET_DIAG_DEFAULT_HELP4";

	/**
	 * Exit status heading and the lead-in line for the return code list below.
	 */
	public static final String EXIT_STATUS  = "EXIT_STATUS";
	public static final String EXIT_STATUS_D  = "EXIT_STATUS_D";

	/**
	 * Each constant name carries an exit code, and its text repeats it: 0 success, 1 usage error,
	 * 27 invalid property, 125 command terminated. A new code needs its number in both the key and
	 * the text.
	 */
	public static final String RETURN_CODE_0 = "RETURN_CODE_0";
	public static final String RETURN_CODE_1 = "RETURN_CODE_1";
	public static final String RETURN_CODE_27 = "RETURN_CODE_27";
	public static final String RETURN_CODE_125 = "RETURN_CODE_125";

	
	// cli messages
	public static final String CLI_ERROR = "CLI_ERROR";
	/**
	 * Two job-not-found texts. The first adds that diagnostics are still available through the
	 * general diagnostic job; the second is the bare notice.
	 */
	public static final String CLI_JOB_NOT_FOUND_ERROR = "CLI_JOB_NOT_FOUND_ERROR";

	public static final String CLI_JOB_NOT_FOUND_ERROR_2 = "CLI_JOB_NOT_FOUND_ERROR_2";
	/**
	 * Text for an exception while finding the job for the -j option. It also says general
	 * diagnostics remain available.
	 */
	public static final String CLI_JOB_DETERMINATION_ERROR = "CLI_JOB_DETERMINATION_ERROR";

	/**
	 * Empty-result notices for the active queue, the history queue and both kinds of job messages.
	 * They are shown instead of an empty listing.
	 */
	public static final String CLI_NO_ACTIVE_JOBS = "CLI_NO_ACTIVE_JOBS";
	public static final String CLI_NO_HISTORY_JOBS = "CLI_NO_HISTORY_JOBS";
	public static final String CLI_NO_LRTM_MESSAGES = "CLI_NO_LRTM_MESSAGES";
	public static final String CLI_NO_DIRECTOR_MESSAGES = "CLI_NO_DIRECTOR_MESSAGES";
	/**
	 * Pool-not-found text, and the heading for the list of usable pool OIDs shown after it.
	 */
	public static final String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR = "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
	public static final String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED = "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";
	
	
	//OPT
	public static final String OPT_BEGIN_PLAN_EXECUTION	= "OPT_BEGIN_PLAN_EXECUTION";
	/**
	 * Plan execution bracketing: a begin line, then either the success or the failure end line,
	 * each with the outcome in parentheses.
	 */
	public static final String OPT_END_PLAN_EXECUTION_SUCCESS	= "OPT_END_PLAN_EXECUTION_SUCCESS";
	public static final String OPT_END_PLAN_EXECUTION_FAILURE	= "OPT_END_PLAN_EXECUTION_FAILURE";
	/**
	 * Heading that introduces the plan listing.
	 */
	public static final String OPT_PLAN_EXECUTION	= "OPT_PLAN_EXECUTION";
	
	/**
	 * Optimization compute completion texts: plain, with an invalid placement exception, for a
	 * successful job, and for a failed job.
	 */
	public static final String OPT_COMPUTE_COMPLETE	= "OPT_COMPUTE_COMPLETE";
	public static final String OPT_COMPUTE_COMPLETE_IPE	= "OPT_COMPUTE_COMPLETE_IPE";
	public static final String OPT_COMPUTE_COMPLETE_SUCCESS_JOB	= "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
	public static final String OPT_COMPUTE_COMPLETE_FAILURE_JOB	= "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
	
	/**
	 * Text for an advise request on an optimization job. Its text ends with a failure marker in
	 * parentheses.
	 */
	public static final String OPT_ADVISE_REQUESTED	= "OPT_ADVISE_REQUESTED";

	/**
	 * Says a virtual server was created on a host that is not currently in the server system pool.
	 */
	public static final String VS_CREATED_HOST_NOT_IN_SSP	= "VS_CREATED_HOST_NOT_IN_SSP";
	
	/**
	 * Maintenance mode is refused because the host is under recovery, either in progress or
	 * awaiting confirmation. The text tells the user to wait and retry.
	 */
	public static final String ENTER_MAINT_MODE_EXCEPTION	= "ENTER_MAINT_MODE_EXCEPTION";
	
	
	/**
	 * Maintenance mode is refused because another job is using the host, or because another job
	 * affecting virtual servers is running.
	 */
	public static final String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION	= "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION";
	public static final String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION	= "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION";
	/**
	 * Host relocation is refused during recovery, worded like the maintenance-mode case above.
	 */
	public static final String RELOCATION_EXCEPTION = "RELOCATION_EXCEPTION";
	
	/**
	 * Relocation is refused because another job uses the host, or because a job affecting the
	 * virtual server is running.
	 */
	public static final String RELOCATION_HOST_EXCEPTION	= "RELOCATION_HOST_EXCEPTION";
	public static final String RELOCATION_VS_EXCEPTION	= "RELOCATION_VS_EXCEPTION";
	
	
	/**
	 * Deployment is refused on a host under recovery, with the same wording pattern.
	 */
	public static final String DEPLOY_EXCEPTION	= "DEPLOY_EXCEPTION";
	
	
	
	/**
	 * Single-slot form with {0} for the highest memory block size. Unlike
	 * LMB_SIZE_ERROR_SOLUTION_1, it names no host.
	 */
	public static final String LMB_SIZE_EXCEPTION ="LMB_SIZE_EXCEPTION";
    
	/**
	 * Two-line notice. Too many deployment failures put the host with OID {0} into maintenance
	 * mode; the second line says to fix the failures and then exit maintenance mode.
	 */
	public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 ="HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1";
       
	public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 ="HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";

	
	/**
	 * Threshold warning block: a heading, then a pool line with {0} as a percent and {1} as the
	 * pool id, so 85 and 12 give 85% of pool 12's capacity. Filled through MessageFormat, a number
	 * is grouped by locale, so id 1206 prints as 1,206 unless passed as a String.
	 */
	public static final String THRESOLD_LIMIT_1 ="THRESOLD_LIMIT_1";
	public static final String THRESOLD_LIMIT_2 ="THRESOLD_LIMIT_2";
	/**
	 * Each per-host line takes {0} for the host id, {1} for the amount used and {2} for the amount
	 * left. The four lines cover memory, CPU, virtual adapters and virtual server slots, and the
	 * argument order must be id, used, remaining.
	 */
	public static final String THRESOLD_LIMIT_3 ="THRESOLD_LIMIT_3";
	public static final String THRESOLD_LIMIT_4 ="THRESOLD_LIMIT_4";
	public static final String THRESOLD_LIMIT_5 ="THRESOLD_LIMIT_5";
	public static final String THRESOLD_LIMIT_6 ="THRESOLD_LIMIT_6";
	
	
	
	/**
	 * Minutes that forward reservations are kept after a compute timeout.
	 */
	public static final String RESOURCE_RESERVE_TO = "RESOURCE_RESERVE_TO";
	public static final String RESOURCE_RESERVE_TO_D = "RESOURCE_RESERVE_TO_D";

	             
	/**
	 * Hours a job may stay on the job queue before it is deleted.
	 */
	public static final String LRTM_JOB_DELETE_TIME = "LRTM_JOB_DELETE_TIME";
	public static final String LRTM_JOB_DELETE_TIME_D = "LRTM_JOB_DELETE_TIME_D";
	/**
	 * Minutes between job timer dispatches.
	 */
	public static final String LRTM_JOB_INTERVAL_TIME  = "LRTM_JOB_INTERVAL_TIME";
	public static final String LRTM_JOB_INTERVAL_TIME_D = "LRTM_JOB_INTERVAL_TIME_D";
	/**
	 * Milliseconds between metric timer activations. The unit differs from the minute-based
	 * options around it.
	 */
	public static final String METRIC_INTERVAL = "METRIC_INTERVAL";
	public static final String METRIC_INTERVAL_D = "METRIC_INTERVAL_D";
	
	
	
	/**
	 * Milliseconds that the metric timer stays active.
	 */
	public static final String METRIC_IDLE_DURATION = "METRIC_IDLE_DURATION";
	public static final String METRIC_IDLE_DURATION_D = "METRIC_IDLE_DURATION_D";
	
	
	
	 
	/**
	 * Relocation timeout interval, in minutes.
	 */
	public static final String RELOCATION_TIME_OUT_INTERVAL = "RELOCATION_TIME_OUT_INTERVAL";
	 
	public static final String RELOCATION_TIME_OUT_INTERVAL_D = "RELOCATION_TIME_OUT_INTERVAL_D";
	  
	/**
	 * Switch for whether relocation is allowed during deployment.
	 */
	public static final String DEPLOYS_RELOCATION_ALLOWED = "DEPLOYS_RELOCATION_ALLOWED";
	 
	public static final String DEPLOYS_RELOCATION_ALLOWED_D = "DEPLOYS_RELOCATION_ALLOWED_D";
	
	/**
	 * Switch for diagnosing the server system pool.
	 */
	public static final String LRTM_DIAG_ENSEMBLE = "LRTM_DIAG_ENSEMBLE";
	
	public static final String LRTM_DIAG_ENSEMBLE_D  = "LRTM_DIAG_ENSEMBLE_D";
	
	/**
	 * The usage text bounds the argument to a number from 1 to 100, and the matching _D row sets
	 * the warning threshold. That _D key and every later row in CONTENTS have no constant here, so
	 * lookups for them pass the key string literally.
	 */
	public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK  = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";


  /**
   * The method returns Contents.
   */
  public Object[][] getContents()
  {
    // Returns the shared static table itself, not a copy. ListResourceBundle reads it on the first
    // lookup and puts the rows into its own map in order, so a repeated key keeps its last text
    // and a null key or text throws NullPointerException. CONTENTS is set during class
    // initialization, before any instance exists, so this never sees it unset. Some later keys use
    // mixed case and must be matched exactly.
    return CONTENTS;
  }

  // The messages are stored as key/value pairs, in a Java 2D array called
  // "CONTENTS". Each row in the array is a pair of strings: the first element
  // of a pair is the key, and the second is the locale-specific message.
  //
  // When an application wants to fetch a message from a resource bundle, it
  // supplies a message key. This key must exist as the first element in one
  // of the pairs in the "CONTENTS" array, otherwise a MissingResourceException
  // will be thrown.

  private static final Object[][] CONTENTS = {
          {"ADVICE_ELMENT_ID",
                  "adviceElementID："},
          {"ADVICE_ELMENT_PEIDS",
                  "adviceElementPEIds："},
          {"ADVICE_ELMENT_RIGOR",
                  "adviceElementRigor："},
          {"ADVICE_ELMENT_TYPE",
                  "adviceElementType："},
          {"ADVICE_ELMENT_VEIDS",
                  "adviceElementVEIds："},
          {"AM_ADVICE_BUILT",
                  "已构建可用性管理建议。"},
          {"COMPLETED_FAILED",
                  "已完成，但失败。"},
          {"COMPLETED_OK",
                  "已正常完成。"},
          {"COMPLETED_SOFT_FAILED",
                  "已完成，但存在未被采纳的软建议。"},
          {"COULD_NOT_FIND_LRTM_JOB_TEXT",
                  "找不到本地作业。"},
          {"DP_PROCESSING_HAS_COMPLETED",
                  "部署处理已完成。"},
          {"DP_PROCESSING_HAS_NOT_COMPLETED",
                  "部署处理未能成功完成。"},
          {"EM_PROCESSING_HAS_COMPLETED",
                  "进入维护方式处理已完成。"},
          {"EM_PROCESSING_HAS_NOT_COMPLETED",
                  "进入维护方式处理未能成功完成。"},
          {"EX_PROCESSING_HAS_COMPLETED",
                  "已完成退出维护方式处理。"},
          {"EX_PROCESSING_HAS_NOT_COMPLETED",
                  "尚未成功完成退出维护方式处理。"},
          {"OPT_PROCESSING_HAS_COMPLETED",
                  "优化处理已完成。"},
          {"OPT_PROCESSING_HAS_NOT_COMPLETED",
                  "优化处理未能成功完成。"},
          {"OPT_PROCESSING_HAS_COMPLETED_NO_PLAN",
                  "服务器系统池已最佳地执行。"},
          {"OPT_PROCESSING_CURRENTLY_ACTIVE",
                  "当前活动的优化作业正在运行。"},
          {"OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME",
                  "当前活动的优化作业大约在 {0} 启动。"},
          {"ENCOUNTERED_FAILURE_TEXT",
                  "尝试恢复错误时，可用性管理遇到故障。用户需要执行虚拟服务器重定位或手动重新启动操作。"},
          {"ENQUEUED",
                  "已进行排队。仍在等待执行。"},
          {"EXCEPTION_ENCOUNTERED",
                  "遇到异常："},
          {"EXECUTING",
                  "正在执行。"},
          {"INITIALIZED",
                  "已初始化。仍在处理中。"},
          {"INITIATED_SOME_RECOVERY_TEXT",
                  "可用性管理已对某些虚拟服务器启动恢复操作。"},
          {"INTERRUPTED",
                  "被另一项紧急任务中断。"},
          {"JOB_AT_PLACE_PLAN_RESULT_TEXT",
                  "作业处于布置计划结果步骤。"},
          {"JOB_AT_PRE_PLACEMENT_TEXT",
                  "作业处于布置前计划步骤。"},
          {"JOB_STILL_HAS_VS",
                  "作业仍有虚拟服务器。"},
          {"PROCESSING_HAS_COMPLETED",
                  "可用性管理处理已完成。"},
          {"PROCESSING_HAS_NOT_COMPLETED",
                  "可用性管理处理未能成功完成。"},
          {"REJECTED",
                  "被拒绝。计划已在进行中。"},
          {"RL_PROCESSING_HAS_COMPLETED",
                  "重定位处理已完成。"},
          {"RL_PROCESSING_HAS_NOT_COMPLETED",
                  "重定位处理未能成功完成。"},
          {"RM_PROCESSING_HAS_COMPLETED",
                  "除去主机处理已完成。"},
          {"RM_PROCESSING_HAS_NOT_COMPLETED",
                  "除去主机处理未能成功完成。"},
          {"STATUS",
                  "状态："},
          {"STILL_EVACUTING_TEXT",
                  "可用性管理仍在清除虚拟服务器。"},
          {"STILL_OUTSTANDING_ADVISE_TEXT",
                  "存在未完成的建议请求。正在等待用户响应。"},
          {"ADVISE_PROCESS_BEGIN_TEXT",
                  "一个暂挂操作正在等待用户确认。"},
          {"ADVISE_PROCESS_APPROVAL_TEXT",
                  "一个暂挂操作已由用户核准。"},
          {"ADVISE_PROCESS_REJECTION_TEXT",
                  "一个暂挂操作已被用户拒绝。"},
          {"ADVISE_PROCESS_TIMED_OUT_TEXT",
                  "一个暂挂操作等待用户确认时超时。"},
          {"UDP_PROCESSING_HAS_COMPLETED",
                  "除去处理已完成。"},
          {"UDP_PROCESSING_HAS_NOT_COMPLETED",
                  "除去处理未能成功完成。"},
          {"UNKNOWN",
                  "未知。"},
          {"UNKNOWN_ERROR",
                  "发生了未知错误。"},
          {"PLACEMENT_ERROR",
                  "布置处理出错。"},
          {"PLACEMENT_OPERATION",
                  "失败的布置操作为："},
          {"PLACEMENT_STATUS",
                  "失败的布置操作的状态为："},
          {"PLACEMENT_EXPLANATION1",
                  "以下异常提供了有关该环境的更多信息。"},
          {"PLACEMENT_EXPLANATION2",
                  "该环境指定虚拟服务器（VE 标识）、主机（PE 标识）和资源分配（CPU/内存）。"},
          {"TASK_REJECTED",
                  "无法执行该布置操作，因为正在执行另一个布置操作。"},
          {"TASK_REJECTED2",
                  "由于另一操作正在进行中，因此除去主机操作无法完成。"},
          {"TASK_REJECTED_SOLUTION",
                  "请检查当前处于活动状态的服务器系统池作业的作业日志，以了解更多详细信息。请确保已完成这些作业。请重试该任务。"},
          {"JOB_MESSAGE_RELOCATION",
                  "布置操作当前正在为重定位作业执行工作。"},
          {"JOB_MESSAGE_REMOVE_HOST",
                  "布置操作当前正在为“除去主机”作业执行工作。"},
          {"JOB_MESSAGE_ENTER_MAINTENANCE_MODE",
                  "布置操作当前正在为“进入维护方式”作业执行工作。"},
          {"JOB_MESSAGE_RECOVERY",
                  "布置操作当前正在为恢复作业执行工作。"},
          {"UNABLE_TO_RELOCATE",
                  "无法重定位虚拟服务器："},
          {"UNABLE_TO_RECOVER",
                  "无法恢复虚拟服务器："},
          {"SUCCESSFULLY_RECOVER",
                  "成功恢复虚拟服务器："},
          {"NOT_ENOUGH_RESOURCES",
                  "服务器系统池中没有足够的资源可用。"},
          {"UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES",
                  "无法重定位虚拟服务器 {0}。服务器系统池中没有足够的资源可用。"},
          {"RECOVERY_DESC_CHOOSER_TEXT",
                  "可用性管理恢复"},
          {"RELOCATION_DESC_CHOOSER_TEXT",
                  "重定位"},
          {"OPTIMIZATION_DESC_CHOOSER_TEXT",
                  "系统服务器池布置优化"},
          {"AM_MANAGEMENT",
                  "可用性管理"},
          {"OM_MANAGEMENT",
                  "优化管理"},
          {"IPE_INTRO_1",
                  "布置遇到布置无效异常。"},
          {"IPE_INTRO_2",
                  "提供了以下建议信息来帮助解决布置异常。"},
          {"EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION",
                  "创建建议期间遇到异常。报告不完整。"},
          {"RECOMMENDATION",
                  "建议"},
          {"MINIMUM_REQUIRED_HOSTS",
                  "必需的主机的最小数目："},
          {"MINIMUM_REQUIRED_HOSTS_FOR_HA",
                  "弹性所需的主机的最小数目："},
          {"HOSTS_WITH_AVAILABLE_RESOURCES",
                  "具有可用资源的主机"},
          {"HOST_NAME",
                  "主机名"},
          {"AVAILABLE_MEMORY_IN_MB",
                  "可用内存量 (MB)"},
          {"AVAILABLE_CPU_FREQUENCY_IN_MHZ",
                  "可用 CPU 频率 (MHz)"},
          {"AVAILABLE_PHYSICAL_CPU",
                  "可用的物理 CPU"},
          {"VIRTUAL_SERVER_VIOLATION",
                  "虚拟服务器违例"},
          {"POSSIBLE_SOLUTION",
                  "可能的解决方案"},
          {"VIRTUAL_SERVER_NAME",
                  "虚拟服务器名称"},
          {"REQUIRED_MEMORY_IN_MB",
                  "所需内存量 (MB)"},
          {"REQUIRED_CPU_FREQUENCY_IN_MHZ",
                  "所需 CPU 频率 (MHz)"},
          {"REQUIRED_PHYSICAL_CPU",
                  "所需的物理 CPU"},
          {"MODIFIED_HOST_RESOURCES",
                  "以下主机需要进行修改才能拥有指定的可用资源"},
          {"NO_MODIFIED_HOST_RESOURCES",
                  "没有主机需要进行修改。"},
          {"NEW_HOST_RESOURCES",
                  "应该将具有指定的可用资源的新主机添加至系统池中"},
          {"NO_NEW_HOST_RESOURCES",
                  "不需要新主机。"},
          {"MEMORY_IN_MB",
                  "可用内存量 (MB)"},
          {"CPU_FREQUENCY_IN_MHZ",
                  "可用 CPU 频率 (MHz)"},
          {"CPU_FREQUENCY_IN_MHZ_PER_CORE",
                  "每个核心的 CPU 频率 (MHz)"},
          {"NUMBER_OF_CPU_CORES",
                  "所需的 CPU 核心数目"},
          {"NEW_HOST_LIKE_HOST_NAME",
                  "新主机的类型应该与此主机相同"},
          {"JOB_PUT_IN_PENDING_STATE",
                  "此作业正被置于 PENDING 状态"},
          {"MODIFIED_HOST_RESOURCES_IN_DETAILS",
                  "主机需要进行修改才能拥有资源"},
          {"ADDITIONAL_HOSTS",
                  "主机需要附加的资源"},
          {"OPERATION_NAME",
                  "操作名称"},
          {"PROPERTY_NAME",
                  "属性名称"},
          {"PROPERTY_VALUE",
                  "属性值"},
          {"NO_HOST_FOUND",
                  "找不到主机"},
          {"NO_VS_FOUND",
                  "找不到虚拟服务器"},
          {"LOCATION_GROUP",
                  "位置组"},
          {"HOST_OID",
                  "主机 OID"},
          {"HOST_OID_WITH_COLON",
                  "主机 OID："},
          {"HOST_OID_LIST",
                  "主机 OID 列表："},
          {"VS_OID_SHORT",
                  "VS OID"},
          {"VS_OID_SHORT_WITH_COLON",
                  "VS OID："},
          {"VS_OID",
                  "虚拟服务器 OID"},
          {"HOST_UNAVAILABLE_TO_USE",
                  "由于一个或多个主机无法使用，计划无法执行。"},
          {"COMPLIANCE_ISSUE",
                  "计划已生成，但存在一致性问题。"},
          {"LMB_SIZE_ERROR_SOLUTION_1",
                  "所有主机上的本地内存块 (LMB) 大小必须相同。最高 LMB 大小为 {0}。主机为 {1}。"},
          {"LMB_SIZE_ERROR_SOLUTION_2",
                  "使用高级系统管理界面 (ASMI) 的性能设置菜单来进行更改。"},
          {"LMB_SIZE_ERROR_SOLUTION_3",
                  "更改后，重新启动 CEC。"},
          {"NPIV_ERROR_SOLUTION_1",
                  "NPIV MPIO 兼容性问题。NPIV MPIO 大小为 {0}。主机为 {1}。"},
          {"NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1",
                  "NPIV MPIO 兼容性问题。最高的 NPIV MPIO 大小为 {0}。主机为 {1}。"},
          {"NPIV_ERROR_SOLUTION_2",
                  "执行下列其中一个解决方案。"},
          {"NPIV_ERROR_SOLUTION_3",
                  "1. 检查主机的库存以确保 MPIO 值正确。可以使用 smcli dumpstcfg -v 命令来获取存储/交换机信息。通过此命令，您可以标识服务器系统池和受影响主机的存储和交换机设备。然后在存储子系统和交换机上收集清单。"},
          {"NPIV_ERROR_SOLUTION_4",
                  "2. 调整另一个主机的 NPIV MPIO 值，使其与上述 NPIV MPIO 大小相等。"},
          {"NPIV_ERROR_SOLUTION_5",
                  "3. 将另一个主机添加至 NPIV MPIO 值与该 NPIV MPIO 大小相等的服务器系统池。"},
          {"MPIO_ERROR_SOLUTION_1",
                  "VSCSI MPIO 兼容性问题。VSCSI MPIO 大小为 {0}。主机为 {1}。"},
          {"MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1",
                  "VSCSI MPIO 兼容性问题。最高的 VSCSI MPIO 大小为 {0}。主机为 {1}。"},
          {"MPIO_ERROR_SOLUTION_2",
                  "执行下列其中一个解决方案。"},
          {"MPIO_ERROR_SOLUTION_3",
                  "1. 调整另一个主机的 VSCSI MPIO 值，使其与上述 VSCSI MPIO 大小相等。"},
          {"MPIO_ERROR_SOLUTION_4",
                  "2. 将另一个主机添加至 VSCSI MPIO 值与该 VSCSI MPIO 大小相等的服务器系统池。"},
          {"MAINTENANCE_MODE_2_HOST_AM_ON_1",
                  "该服务器系统池当前包含 2 个主机。置于维护方式的主机包含要求可用性的虚拟服务器。"},
          {"MAINTENANCE_MODE_2_HOST_AM_ON_2",
                  "要求可用性的虚拟服务器需要另一主机从 HWPFA 或失败的主机问题执行可能的故障转移。"},
          {"MAINTENANCE_MODE_2_HOST_AM_ON_3",
                  "如果以“进入维护方式”继续操作，那么需要可用性的那些虚拟服务器不能从 HWPFA 或失败的主机问题进行恢复。"},
          {"MAINTENANCE_MODE_2_HOST_AM_ON_4",
                  "--------------------"},
          {"MAINTENANCE_MODE_ERROR_SOL_1",
                  "将主机置于维护方式时，服务器系统池将重定位与该主机相关联并受该服务器系统池管理的任何虚拟服务器。"},
          {"MAINTENANCE_MODE_ERROR_SOL_2",
                  "“进入维护方式”任务完成后，主机将进入维护方式。"},
          {"MAINTENANCE_MODE_ERROR_SOL_3",
                  "下列虚拟服务器不受该服务器系统池管理，不会进行重定位。必须手动停止这些虚拟服务器。"},
          {"MAINTENANCE_MODE_RESILIENCY_SOL_1",
                  "当前服务器系统池以非弹性方式构建。"},
          {"MAINTENANCE_MODE_RESILIENCY_SOL_2",
                  "将主机置于维护方式后，将不会重定位虚拟服务器。"},
          {"MAINTENANCE_MODE_RESILIENCY_SOL_3",
                  "当服务器系统池为非弹性时，无法重定位虚拟服务器。如果您需要重定位功能，那么必须重新构建具有弹性的服务器系统。"},
          {"PINNED_VS_ERROR_SOL_1",
                  "因为一个或多个虚拟服务器被设置为防止重定位，所以它们无法重定位到另一台主机。"},
          {"PINNED_VS_ERROR_SOL_2",
                  "如果应该重定位一个或多个虚拟服务器，那么请编辑工作负载以允许虚拟服务器的重定位。"},
          {"PINNED_VS_ERROR_SOL_3",
                  "在“编辑工作负载”面板的“高级重定位”选项卡上，您可以从想要重定位的虚拟服务器上除去“防止重定位”设置。"},
          {"SUSPENDED_VS_ERROR_SOL_1",
                  "因为一个或多个虚拟服务器被暂挂（仅 Power Systems），所以它们无法重定位到另一台主机。"},
          {"MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1",
                  "以下主机无法作为目标主机进行重定位。"},
          {"MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2",
                  "未启用主机执行暂挂和恢复任务。"},
          {"MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3",
                  "或者，主机已达到一台主机上所允许的、启用了暂挂和恢复功能的虚拟服务器的最大数目。"},
          {"MAX_RR_CAPABLE_LPARS_ERROR_SOL_1",
                  "以下主机无法作为目标主机进行重定位。"},
          {"MAX_RR_CAPABLE_LPARS_ERROR_SOL_2",
                  "未启用主机执行远程重新启动任务。"},
          {"MAX_RR_CAPABLE_LPARS_ERROR_SOL_3",
                  "或者，主机已达到一台主机上所允许的、启用了远程重新启动功能的虚拟服务器的最大数目。"},
          {"HOST_NAME1",
                  "主机名：{0}"},
          {"UNAVAILABLE_HOST_NAME1",
                  "不可用主机名：{0}"},
          {"VIRTUAL_SERVER",
                  "虚拟服务器：{0}"},
          {"HOST",
                  "主机：{0}"},
          {"EMPTY_PLAN_DETAILS1",
                  "由于没有受该服务器系统池管理的虚拟服务器，因此未生成任何计划。"},
          {"EMPTY_PLAN_DETAILS2",
                  "下列是不受该请求影响的未受管虚拟服务器。"},
          {"CHECK_FFDC_LOG",
                  "请查看 ffdc 日志以获取更多详细信息。"},
          {"COMPAT_ISSUE",
                  "兼容性信息。"},
          {"MEM_LIMIT_SIZE_1",
                  "内存限制与页面大小问题。"},
          {"MEM_LIMIT_SIZE_2",
                  "内存限制必须是页面大小的倍数。"},
          {"MEM_LIMIT_SIZE_3",
                  "例如，内存限制为 1024，页面大小为 256，此设置有效。"},
          {"MEM_LIMIT_SIZE_4",
                  "例如，内存限制为 999，页面大小为 256，此设置无效。"},
          {"MEM_RES_SIZE_1",
                  "内存保留与页面大小问题。"},
          {"MEM_RES_SIZE_2",
                  "内存保留必须是页面大小的倍数。"},
          {"MEM_RES_SIZE_3",
                  "例如，内存保留为 512，页面大小为 256，此设置有效。"},
          {"MEM_RES_SIZE_4",
                  "例如，内存保留为 515，页面大小为 256，此设置无效。"},
          {"HYP_VER_1",
                  "管理程序版本问题。"},
          {"HYP_VER_2",
                  "管理程序必须相同，才能重定位主机。"},
          {"HYPERVISOR",
                  "管理程序：{0}"},
          {"PAGE_SIZE",
                  "页面大小：{0}"},
          {"MEM_RES",
                  "内存保留：{0}"},
          {"MEM_LIM",
                  "内存限制：{0}"},
          {"VS_MPIO",
                  "VS MPIO 需求：{0}"},
          {"RELOCATION_1",
                  "重定位问题"},
          {"RELOCATION_2",
                  "以下内容识别不支持重定位的实时或静态迁移的主机。"},
          {"PAGE_SIZE_1",
                  "页面大小问题"},
          {"PAGE_SIZE_2",
                  "页面大小必须相同，才能重定位主机。"},
          {"PAGE_SIZE_3",
                  "页面大小是指 HMC 中的 LMB（逻辑内存块大小）。"},
          {"PAGE_SIZE_4",
                  "主机 OID 列表识别哪些主机具有该页面大小。"},
          {"MPIO_ISSUES_1",
                  "MPIO 问题"},
          {"MPIO_ISSUES_2",
                  "要重定位虚拟服务器，另一个主机必须提供大于虚拟服务器 MPIO 需求的 MPIO 计数。"},
          {"TIME",
                  "时间"},
          {"JOB_ID",
                  "作业标识"},
          {"ACTION",
                  "操作"},
          {"JOBS_RESERVING_RESOURCES",
                  "保留资源信息的作业"},
          {"RESERVED_RESOURCES",
                  "保留的资源"},
          {"RESERVATIONS_1",
                  "以下任务具有保留的资源。"},
          {"RESERVATIONS_2",
                  "创建计划后将会保留资源，这样以后执行该计划时就可以使用这些资源。"},
          {"RESERVATIONS_3",
                  "即使用户不执行该计划或取消计划视图，资源也会保留一段时间。"},
          {"RESERVATIONS_TASK_1",
                  "主机 {0} 的“重定位”任务保留于 {1}"},
          {"RESERVATIONS_TASK_2",
                  "主机 {0} 的“进入维护方式”任务保留于 {1}"},
          {"RESERVATIONS_TASK_3",
                  "主机 {0} 的“除去主机”任务保留于 {1}"},
          {"RESERVATIONS_TASK_4",
                  "“部署虚拟服务器”任务保留于 {0}"},
          {"RESERVATIONS_TASK_5",
                  "“重定位”任务保留于 {0}"},
          {"RESERVATIONS_TASK_6",
                  "“进入维护方式”任务保留于 {0}"},
          {"RESERVATIONS_TASK_7",
                  "“除去主机”任务保留于 {0}"},
          {"RESERVATIONS_5",
                  "不需要执行任何操作。"},
          {"RESERVATIONS_6",
                  "将过 {0} 分钟（{1} 后）释放保留的资源。"},
          {"RESERVATIONS_7",
                  "资源释放后，您可以重试任务。"},
          {"COMP_US",
                  "-------------------------"},
          {"DIAG_REPORT_PATH",
                  "p | lrtm.diagnostic.report.path [relativepath]"},
          {"DIAG_REPORT_PATH_D",
                  "诊断报告路径。示例：/opt/tmp/LRTMReports/。"},
          {"DIAG_REPORT_NUMBER",
                  "n | lrtm.diagnostic.report.number [size]"},
          {"DIAG_REPORT_NUMBER_D",
                  "lrtm.diagnostic.report.path 中创建的诊断报告文件数。指定数量值。"},
          {"DIAG_REPORT_LIMIT",
                  "l | lrtm.diagnostic.report.limit [大小]"},
          {"DIAG_REPORT_LIMIT_D",
                  "限制诊断报告的大小。指定数量值。"},
          {"DIAG_REPORT_NOFORMAT",
                  "N | lrtm.diagnostic.report.noformat [option]"},
          {"DIAG_REPORT_NOFORMAT_D",
                  "指定不格式化哪些格式化程序。有关选项，请参阅“控制信息”部分。"},
          {"MONITOR_PERF",
                  "M | lrtm.monitor.performance {true | false}"},
          {"MONITOR_PERF_D",
                  "监视器性能。"},
          {"PERF_SHOW_DATA",
                  "W | lrtm.monitor.performance.show.raw.data {true | false}"},
          {"PERF_SHOW_DATA_D",
                  "显示性能监视原始数据。"},
          {"PERF_SIZE",
                  "S | lrtm.monitor.performance.size [大小]"},
          {"PERF_SIZE_D",
                  "性能监视表的大小。指定数量值。"},
          {"PERF_INTERVAL",
                  "| lrtm.monitor.performance.interval [minutes]"},
          {"PERF_INTERVAL_D",
                  "监视何时构建报告的时间间隔。指定时间（以分钟计）。"},
          {"TRACE_VIEWS",
                  "T | lrtm.diagnostic.enhanced.trace.views {true | false}"},
          {"TRACE_VIEWS_D",
                  "向“诊断集成的跟踪”视图中提供增强的跟踪功能。"},
          {"DIAG_TRACE",
                  "L | lrtm.diagnostic.trace {true | false}"},
          {"DIAG_TRACE_D",
                  "启用/禁用诊断类的 LRTM 日志跟踪功能。"},
          {"DB_MONITOR",
                  "m | lrtm.database.monitoring {true | false}"},
          {"DB_MONITOR_D",
                  "监视器 LRTM 数据处理。"},
          {"DB_MONITOR_SIZE",
                  "s | lrtm.database.monitoring.size [大小]"},
          {"DB_MONITOR_SIZE_D",
                  "数据监视跟踪表的大小。指定数量值。"},
          {"DB_MONITOR_SHOW_DATA",
                  "w | lrtm.database.monitoring.show.raw.data {true | false}"},
          {"DB_MONITOR_SHOW_DATA_D",
                  "显示数据监视原始数据。"},
          {"DATA_SYNC_HISTORY_SIZE",
                  "d | lrtm.datasync.history.size [大小]"},
          {"DATA_SYNC_HISTORY_SIZE_D",
                  "数据同步历史记录的大小。指定数量值。"},
          {"DISPATCH_HISTORY_SIZE",
                  "D | lrtm.dispatch.history.size [大小]"},
          {"DISPATCH_HISTORY_SIZE_D",
                  "分派历史记录的大小。指定数量值。"},
          {"LRTM_ERROR_LOG_SIZE",
                  "e | lrtm.error.log.size [大小]"},
          {"LRTM_ERROR_LOG_SIZE_D",
                  "LRTM 错误日志的大小。指定数量值。"},
          {"GRTM_ERROR_LOG_SIZE",
                  "g | grtm.error.log.size [大小]"},
          {"GRTM_ERROR_LOG_SIZE_D",
                  "GRTM 错误日志的大小。指定数量值。"},
          {"IM_ERROR_LOG_SIZE",
                  "i | im.error.log.size [大小]"},
          {"IM_ERROR_LOG_SIZE_D",
                  "IM 错误日志的大小。指定数量值。"},
          {"TASK_LOG_SIZE",
                  "t | task.log.size [大小]"},
          {"TASK_LOG_SIZE_D",
                  "任务日志的大小。指定数量值。"},
          {"LRTM_JOB_HISTORY_SIZE",
                  "j | lrtm.job.history.size [大小]"},
          {"LRTM_JOB_HISTORY_SIZE_D",
                  "作业历史记录日志的大小。指定数量值。"},
          {"DR_MIN_TIME_ALLOWED",
                  "o | lrtm.diagnostic.min.time.allowed [大小]"},
          {"DR_MIN_TIME_ALLOWED_D",
                  "标识报告程序超时之前可运行的时间长度。指定标识分钟的数量值。"},
          {"DR_MAX_TIME_ALLOWED",
                  "O | lrtm.diagnostic.max.time.allowed [大小]"},
          {"DR_MAX_TIME_ALLOWED_D",
                  "当 lrtm.diagnostic.enhanced.trace.views=true 时，该设置标识报告程序超时之前可运行的时间长度。指定标识分钟的数量值。"},
          {"CREATE_DIAG_REP_ASYNCH",
                  "a | lrtm.diag.report.asynch {true | false}"},
          {"CREATE_DIAG_REP_ASYNCH_D",
                  "指示诊断报告是否已异步构建。"},
          {"CREATE_DIAG_ENABLE_PIVOT_FFDC",
                  "v | lrtm.enable.pivot.ffdc {true | false}"},
          {"CREATE_DIAG_ENABLE_PIVOT_FFDC_D",
                  "启用 PIVOT（布置）FFDC 跟踪功能。指定 true 或 false。缺省值为 false。"},
          {"PIVOT_FFDC_LOG_LEVEL",
                  "V | lrtm.pivot.ffdc.log.level {FINE | FINER | FINEST}"},
          {"PIVOT_FFDC_LOG_LEVEL_D",
                  "FFDC 飞行记录器的 PIVOT 记录器级别。缺省值是“良好”。"},
          {"PERF_OPTIMIZE",
                  "q | lrtm.monitor.performance.optimize {true | false}"},
          {"PERF_OPTIMIZE_D",
                  "创建性能的诊断报告时，除去不必要的数据。指定 true 或 false。"},
          {"SAVE_DIAG_JOB",
                  "J | lrtm.job.diag.report {true | false}"},
          {"SAVE_DIAG_JOB_D",
                  "在作业结构中保存诊断报告。指定 true 或 false。缺省值是 true。"},
          {"GET_DIAG_HELP1",
                  "getDiagReport 命令"},
          {"GET_DIAG_HELP2",
                  "根据需要生成诊断报告。"},
          {"SYNOPSIS",
                  "主要用法"},
          {"GET_DIAG_HELP3",
                  "smcli getDiagReport [-h | -? | --help]"},
          {"GET_DIAG_HELP4",
                  "smcli getDiagReport [-s syspoolid] [-j job] [-c clean] [-p path] [-T enhanced]"},
          {"GET_DIAG_HELP5",
                  "s | syspoolid [number]"},
          {"GET_DIAG_HELP6",
                  "指定服务器系统池 OID。"},
          {"GET_DIAG_HELP7",
                  "j | job [number]"},
          {"GET_DIAG_HELP8",
                  "指定构建诊断报告时要使用的现有 LRTM 作业。"},
          {"GET_DIAG_HELP9",
                  "c | clean [true | false]"},
          {"GET_DIAG_HELP10",
                  "指定诊断处理是否应清理区域。使用此选项时要谨慎。"},
          {"GET_DIAG_HELP11",
                  "p | path [relativepath]"},
          {"GET_DIAG_HELP12",
                  "诊断报告路径。示例：/opt/ibm/director/lwi/logs/"},
          {"GET_DIAG_HELP13",
                  "T | enhanced [true | false]"},
          {"GET_DIAG_HELP14",
                  "指定诊断处理是否应运行所有格式化程序。请尝试获取所有数据。"},
          {"GET_DIAG_HELP15",
                  "K | summary [true | false]"},
          {"GET_DIAG_HELP16",
                  "指定是否应在控制台中显示诊断报告摘要部分。"},
          {"GET_DIAG_HELP17",
                  "q | performance [true | false]"},
          {"GET_DIAG_HELP18",
                  "指定仅应写入性能数据。"},
          {"GET_DIAG_HELP19",
                  "A | all [true | false]"},
          {"GET_DIAG_HELP20",
                  "指定是否为所有服务器系统池都构建诊断报告。使用此选项时，-s、-c、-j 和 -K 不适用。"},
          {"GET_DIAG_HELP21",
                  "J | job [number]"},
          {"GET_DIAG_HELP22",
                  "指定要用于获取作业消息的现有 LRTM 作业。对于可能作业号的列表，指定 -1。"},
          {"GET_DIAG_HELP0",
                  "示例：smcli getDiagReport -s 1206"},
          {"SET_PROP_HELP1",
                  "使用 setDiagProperty 可设置诊断属性。"},
          {"SET_PROP_HELP2",
                  "smcli setDiagProperty [-h | -? | --help]"},
          {"SET_PROP_HELP3",
                  "smcli setDiagProperty [-p pathname]"},
          {"SET_PROP_HELP4",
                  "[-n number]"},
          {"SET_PROP_HELP5",
                  "示例：smcli setDiagProperty -l 10"},
          {"SET_PROP_HELP6",
                  "smcli setDiagProperty -m true"},
          {"SET_PROP_HELP7",
                  "smcli setDiagProperty -lrtm.diagnostic.report.number=999"},
          {"SET_DIAG_DEFAULT_HELP1",
                  "使用 setDiagDefault 可将 diag 属性设置为其缺省值。指定不带任何值的属性。"},
          {"SET_DIAG_DEFAULT_HELP2",
                  "smcli setDiagDefault [-h | -? | --help]"},
          {"SET_DIAG_DEFAULT_HELP3",
                  "smcli setDiagDefault [-p | -m ]"},
          {"SET_DIAG_DEFAULT_HELP4",
                  "示例：smcli setDiagDefault -m -N -P"},
          {"EXIT_STATUS",
                  "退出状态"},
          {"EXIT_STATUS_D",
                  "为此命令返回的以下代码。"},
          {"RETURN_CODE_0",
                  "* 0：操作成功完成。"},
          {"RETURN_CODE_1",
                  "* 1：发生用法错误。"},
          {"RETURN_CODE_27",
                  "* 27：指定的属性无效。"},
          {"RETURN_CODE_125",
                  "* 125：命令已终止。"},
          {"CLI_ERROR",
                  "发生异常，请检查错误日志以了解详细信息"},
          {"CLI_JOB_NOT_FOUND_ERROR",
                  "找不到作业。仍可通过通用诊断作业获得诊断。"},
          {"CLI_JOB_NOT_FOUND_ERROR_2",
                  "找不到作业"},
          {"CLI_JOB_DETERMINATION_ERROR",
                  "查找 -j 选项的作业时遇到异常。仍可通过通用诊断作业获得诊断。"},
          {"CLI_NO_ACTIVE_JOBS",
                  "活动队列中没有任何作业。"},
          {"CLI_NO_HISTORY_JOBS",
                  "历史记录队列中没有任何作业。"},
          {"CLI_NO_LRTM_MESSAGES",
                  "没有任何 LRTM 作业消息。"},
          {"CLI_NO_DIRECTOR_MESSAGES",
                  "没有任何 Director 作业消息。"},
          {"CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR",
                  "无法找到服务器系统池。"},
          {"CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED",
                  "可以使用的服务器系统池 OID 的列表。"},
          {"OPT_BEGIN_PLAN_EXECUTION",
                  "开始优化计划执行。"},
          {"OPT_END_PLAN_EXECUTION_SUCCESS",
                  "结束优化计划执行。（成功）"},
          {"OPT_END_PLAN_EXECUTION_FAILURE",
                  "结束优化计划执行。（失败）"},
          {"OPT_PLAN_EXECUTION",
                  "计划如下："},
          {"OPT_COMPUTE_COMPLETE",
                  "计算优化完成。"},
          {"OPT_COMPUTE_COMPLETE_IPE",
                  "计算优化完成。遇到 InvalidPlacementException。"},
          {"OPT_COMPUTE_COMPLETE_SUCCESS_JOB",
                  "计算优化完成作业。"},
          {"OPT_COMPUTE_COMPLETE_FAILURE_JOB",
                  "计算优化完成作业。（失败）"},
          {"OPT_ADVISE_REQUESTED",
                  "请求优化作业的建议。（失败）"},
          {"VS_CREATED_HOST_NOT_IN_SSP",
                  "主管已创建虚拟服务器。它驻留所在的主机当前未包括在服务器系统池中。"},
          {"ENTER_MAINT_MODE_EXCEPTION",
                  "现在不能将主机设置为维护方式，因为主机处于恢复操作中。恢复操作正在进行中或者正在等待确认是否继续。请等待恢复操作完成，然后再次尝试将主机设置为维护方式。"},
          {"ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION",
                  "现在不能将主机设置为维护方式，因为另一作业正在使用该主机。 等待当前作业完成，然后重试该操作。"},
          {"ENTER_MAINT_MODE_RELOC_VS_EXCEPTION",
                  "现在不能将主机设置为维护方式，因为影响虚拟服务器的另一作业正在运行。等待当前作业完成，然后重试该操作。"},
          {"RELOCATION_EXCEPTION",
                  "现在不能重定位主机，因为主机处于恢复操作中。恢复操作正在进行中或者正在等待确认是否继续。请等待恢复操作完成，然后再次尝试重定位主机。"},
          {"RELOCATION_HOST_EXCEPTION",
                  "不能重定位主机，因为另一作业正在使用该主机。等待当前作业完成，然后再次尝试重定位该主机。"},
          {"RELOCATION_VS_EXCEPTION",
                  "不能重定位虚拟服务器，因为影响虚拟服务器的另一作业正在运行。 等待当前作业完成，然后重试虚拟服务器重定位。"},
          {"DEPLOY_EXCEPTION",
                  "现在不能在此主机上执行部署操作，因为主机处于恢复操作中。恢复操作正在进行，或者正在等待您确认以继续。 等待恢复操作完成，然后在主机上重试部署操作。"},
          {"LMB_SIZE_EXCEPTION",
                  "在系统池中的所有主机上，逻辑内存块 (LMB) 大小需要相同。最高 LMB 大小为 {0}。"},
          {"HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1",
                  "发生了太多的部署故障。因此，已使 OID 为 {0} 的主机进入维护方式。"},
          {"HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2",
                  "确定并解决部署故障。在解决故障后，请退出维护方式以使主机再次可用。"},
          {"THRESOLD_LIMIT_1",
                  "即将达到资源限制。"},
          {"THRESOLD_LIMIT_2",
                  "已利用 {0}% 的总体容量。总体标识为 {1}"},
          {"THRESOLD_LIMIT_3",
                  "主机标识 {0}。已利用内存 {1}。剩余内存 {2}。"},
          {"THRESOLD_LIMIT_4",
                  "主机标识 {0}。已利用 CPU {1}。剩余 CPU {2}。"},
          {"THRESOLD_LIMIT_5",
                  "主机标识 {0}。已利用虚拟适配器 {1}。剩余虚拟适配器 {2}。"},
          {"THRESOLD_LIMIT_6",
                  "主机标识 {0}。当前虚拟服务器数 {1}。剩余虚拟服务器插槽数 {2}。"},
          {"RESOURCE_RESERVE_TO",
                  "r | lrtm.reserve.resources.on.compute.timeout [minutes]"},
          {"RESOURCE_RESERVE_TO_D",
                  "指示 LRTM/PIVOT 应维持转发保留多长时间。"},
          {"LRTM_JOB_DELETE_TIME",
                  "d | lrtm.job.delete.time [hours]"},
          {"LRTM_JOB_DELETE_TIME_D",
                  "删除作业前其在 LRTM 作业队列上可停留多久。"},
          {"LRTM_JOB_INTERVAL_TIME",
                  "j | lrtm.job.interval.time.minutes [minutes]"},
          {"LRTM_JOB_INTERVAL_TIME_D",
                  "LRTM 作业计时器在其上分派的时间间隔。"},
          {"METRIC_INTERVAL",
                  "m | lrtm.metric.interval [millisecs]"},
          {"METRIC_INTERVAL_D",
                  "激活度量值计时器的频率。"},
          {"METRIC_IDLE_DURATION",
                  "i | rtm.metric.idle.duration [millisecs]"},
          {"METRIC_IDLE_DURATION_D",
                  "度量值计时器保持多长时间的活动状态。"},
          {"RELOCATION_TIME_OUT_INTERVAL",
                  "R | lrtm.relocation.time.out.interval [minutes]"},
          {"RELOCATION_TIME_OUT_INTERVAL_D",
                  "Power Systems 重定位超时时间间隔。"},
          {"DEPLOYS_RELOCATION_ALLOWED",
                  "a | lrtm.deploys.relocation.allowed {true | false}"},
          {"DEPLOYS_RELOCATION_ALLOWED_D",
                  "指示部署时允许的重定位。"},
          {"LRTM_DIAG_ENSEMBLE",
                  "e | lrtm.diag.ensemble {true | false}"},
          {"LRTM_DIAG_ENSEMBLE_D",
                  "诊断服务器系统池。"},
          {"LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK",
                  "w | lrtm.diag.ensemble.hwm [1-100 之间的数字]"},
          {"LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D",
                  "需要显示警告时的阈值限制。"},
          {"VMC_ENTER_MAINT_MODE_NORELOC",
                  "n | vmc.enter.maint.mode.noreloc [指定主机 oid]"},
          {"VMC_ENTER_MAINT_MODE_NORELOC_D",
                  "指示在没有重新定位任何虚拟服务器的情况下将哪个主机置于维护方式。这仅供 IBM 内部使用。"},
          {"BASE_MAX_LPARS_PERS_VIOSNG",
                  "v | lrtm.max.lpars.per.viosng [number]"},
          {"BASE_MAX_LPARS_PERS_VIOSNG_D",
                  "标识共享存储服务器系统池的最大 LPAR 数。"},
          {"BASE_LRTM_CONCURRENCY_KVM_R_T",
                  "A | lrtm.kvm.relocation.total.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_KVM_R_T_D",
                  "总重定位的 KVM 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_KVM_D_N",
                  "B | lrtm.kvm.deploy.network.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_KVM_D_N_D",
                  "使用网络 (NFS) 进行部署时的 KVM 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_KVM_D_C",
                  "C | lrtm.kvm.deploy.copy.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_KVM_D_C_D",
                  "使用复制 (SAN) 进行部署时的 KVM 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_IVM_R_T",
                  "G | lrtm.ivm.relocation.total.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_IVM_R_T_D",
                  "总重定位的 IVM 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_IVM_D_N",
                  "H | lrtm.ivm.deploy.network.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_IVM_D_N_D",
                  "使用网络 (NIM) 进行部署时的 IVM 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_IVM_D_C",
                  "I | lrtm.ivm.deploy.copy.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_IVM_R_A",
                  "J | lrtm.ivm.relocation.active.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_IVM_R_A_D",
                  "活动重定位的 IVM 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_IVM_R_I",
                  "K | lrtm.ivm.relocation.inactive.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_IVM_R_I_D",
                  "不活动重定位的 IVM 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_IVM_D_C_D",
                  "使用复制 (SAN) 进行部署时的 IVM 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_HMC_R_T",
                  "M | lrtm.hmc.relocation.total.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_HMC_R_T_D",
                  "总重定位的 HMC 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_HMC_D_N",
                  "N | lrtm.hmc.deploy.network.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_HMC_D_N_D",
                  "使用网络 (NIM) 进行部署时的 HMC 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_HMC_D_C",
                  "O | lrtm.hmc.deploy.copy.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_HMC_D_C_D",
                  "使用复制 (SAN) 进行部署时的 HMC 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_HMC_R_A",
                  "P | lrtm.hmc.relocation.active.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_HMC_R_A_D",
                  "活动重定位的 HMC 并行限制。"},
          {"BASE_LRTM_CONCURRENCY_HMC_R_I",
                  "Q | lrtm.hmc.relocation.inactive.concurrency [number]"},
          {"BASE_LRTM_CONCURRENCY_HMC_R_I_D",
                  "不活动重定位的 HMC 并行限制。"},
          {"BASE_LRTM_FAILURE_CHECKING",
                  "V | lrtm.failure.checking {true | false}"},
          {"BASE_LRTM_FAILURE_CHECKING_D",
                  "故障检查。如果该属性设置为 true 并且部署故障数超过阈值，那么将使主机进入维护方式。"},
          {"BASE_LRTM_FAILURE_NUMBER",
                  "W | lrtm.failure.number [number]"},
          {"BASE_LRTM_FAILURE_NUMBER_D",
                  "指定 lrtm.failure.interval 内可以容忍的故障数。"},
          {"BASE_LRTM_FAILURE_INTERVAL",
                  "X | lrtm.failure.interval [minutes]"},
          {"BASE_LRTM_FAILURE_INTERVAL_D",
                  "指定检查故障的时间间隔。"},
          {"BASE_LRTM_FAILURE_AUTO_EXIT",
                  "Y | lrtm.failure.auto.exit {true | false}"},
          {"BASE_LRTM_FAILURE_AUTO_EXIT_D",
                  "自动进入/退出维护方式检查。如果该属性设置为 true 并且部署故障数超过阈值，那么将使主机进入维护方式。在 lrtm.failure.auto.exit.interval 属性中指定的时间间隔已过去之后，将使主机退出维护方式。"},
          {"BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL",
                  "Z | lrtm.failure.auto.exit.interval [minutes]"},
          {"BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D",
                  "指定在主机退出维护方式之前到期的时间间隔。"},
          {"BASE_VSI_CPLEX_WRITE_TO_FILE",
                  "z | vsi.config.cplex.writeCplexInputToFile {true | false}"},
          {"BASE_VSI_CPLEX_WRITE_TO_FILE_D",
                  "指定是否要将 CPLEX 调试信息写入文件。对于 Windows，将使用 C:/cplex/，对于 linux 或 aix，将使用 /tmp/cplex/ 目录。"},
          {"BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL",
                  "y | vsi.config.cplex.writeCplexInputLogging.level {FINE | FINER | FINEST}"},
          {"BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D",
                  "指定将 CPLEX 调试信息写入文件时要使用的记录级别。"},
          {"SET_VMC_PROP_HELP1",
                  "setVmcProperty 用于设置 VMControl 属性。"},
          {"SET_VMC_PROP_HELP2",
                  "smcli setVmcProperty [-h | -? | --help]"},
          {"SET_VMC_PROP_HELP3",
                  "smcli setVmcProperty [-r 20]"},
          {"SET_VMC_PROP_HELP4",
                  "[-m 10]"},
          {"SET_VMC_PROP_HELP5",
                  "示例：smcli setVmcProperty -l 10"},
          {"SET_VMC_PROP_HELP6",
                  "smcli setVmcProperty -e true"},
          {"SET_VMC_DEFAULT_HELP1",
                  "使用 setVmcDefault 可将 Vmc 属性设置为其缺省值。指定不带任何值的属性。"},
          {"SET_VMC_DEFAULT_HELP2",
                  "smcli setVmcDefault [-h | -? | --help]"},
          {"SET_VMC_DEFAULT_HELP3",
                  "smcli setVmcDefault [-r | -m ]"},
          {"SET_VMC_DEFAULT_HELP4",
                  "示例：smcli setVmcDefault -d -j -h"},
          {"Relocate_IBMi_HA_VS_1",
                  "无法重定位这个需要弹性的 IBM i 虚拟服务器。"},
          {"Relocate_IBMi_HA_VS_2",
                  "在能够迁移 IBM i lpar 的服务器系统池中没有主机。"},
          {"METRICS_NULL_1",
                  "问题：检索到不完整的利用率数据。接收到空值。"},
          {"METRICS_NULL_2",
                  "详细信息：LRTM 操作需要利用率数据。"},
          {"METRICS_NULL_3",
                  "恢复：1. 利用率数据收集操作可能尚未运行，无法收集和保留利用率数据。"},
          {"METRICS_NULL_4",
                  "这以 15 分钟的时间间隔发生。15 分钟后再重新运行请求。"},
          {"METRICS_NULL_5",
                  "2. 如果问题仍然存在，请首先验证平台管理器是否已为主机启用利用率数据收集。"},
          {"METRICS_NULL_6",
                  "(HMC/IVM) 记录到平台管理器中。运行“lslparutil -r config”来验证主机利用率数据收集设置。"},
          {"METRICS_NULL_7",
                  "(FSM) 从 FSM UI 中，右键单击主机。选择“操作”->“利用率数据”->“更改采样率”。"},
          {"METRICS_NULL_8",
                  "3. 如果需要，请更改（启用）主机利用率数据收集。"},
          {"METRICS_NULL_9",
                  "(HMC/IVM) 记录到平台管理器中。运行“chlparutil”以更改（启用）主机利用率数据收集。"},
          {"METRICS_NULL_10",
                  "(FSM) 从 FSM UI 中，右键单击主机。选择“操作”->“利用率数据”->“更改采样率”。"},
          {"BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1",
                  "用于部署的目标主机已不再可用。"},
          {"BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2",
                  "目标主机进入维护方式，从服务器系统池中除去或处理 HWPFA 事件。"},
          {"AME_HOST_RELOC_FAIL_1",
                  "无法执行重定位。至少需要两台启用 AME（活动内存扩展）的主机。"},
          {"AME_HOST_RELOC_FAIL_2",
                  "当前启用 AME 的唯一主机：{0}。"},
          {"NPIV_HOST_RELOC_FAIL_1",
                  "无法执行重定位。至少需要两台启用 NPIV 的主机。"},
          {"NPIV_HOST_RELOC_FAIL_2",
                  "当前启用 NPIV 的唯一主机：{0}。"},
          {"AME_HOST_DEPLOY_FAIL",
                  "无法执行部署。需要启用 AME（活动内存扩展）的主机才能部署支持 AME 的虚拟服务器。"},
          {"POWER_POINT_05_DEPLOY_FAIL",
                  "无法执行部署。OVF 指定处理单元为 .05，而服务器系统池中的主机不支持此最小值。"},
          {"POWER_POINT_05_RELOCATE_FAIL",
                  "无法执行重定位。一个或多个虚拟服务器需要 .05 个处理单元，而服务器系统池中的其他主机不支持此处理单元最小值。"},
          {"NPIV_HOST_DEPLOY_FAIL",
                  "无法执行部署。没有其 VIOS 受 NPIV 支持的主机。添加其 VIOS 受 NPIV 支持的主机。"},
          {"AME_RELATED_ERROR",
                  "与活动内存扩展有关的错误。"},
          {"PU05_RELATED_ERROR",
                  "处理单元错误。"},
          {"VIOS_RELATED_ERROR",
                  "与 VIOS 有关的错误。"},
          {"NPIV_RELATED_ERROR",
                  "与 NPIV 有关的错误。"},
          {"OVER_COMMIT_ERROR",
                  "与 KVM 过度落实有关的错误。"},
          {"NOT_ENOUGH_MEMORY_ERROR",
                  "KVM 内存不足错误。"},
          {"NO_ZONED_VIOS_ERROR",
                  "分区 VIOS 错误。"},
          {"VIRTUAL_ADAPTER_ERROR",
                  "虚拟适配器错误。"},
          {"DEPLOY_POWER_POINT_05_ERROR",
                  "处理单元错误。"},
          {"OVER_COMMIT_DEPLOY_FAIL_1",
                  "无法完成部署操作。主机上的虚拟服务器使用的内存等于或超过可用内存。"},
          {"OVER_COMMIT_DEPLOY_FAIL_2",
                  "内存数量由内存总量和交换空间确定。"},
          {"OVER_COMMIT_DEPLOY_FAIL_3",
                  "服务器系统池中的所有主机都处于过度落实状态。请在受管资源上使用 swapon -s 以添加其他交换文件。"},
          {"NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1",
                  "无法完成部署操作。虚拟设备所请求的内存超过任何一个主机上的可用内存。"},
          {"NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2",
                  "主机的内存数量由内存总量和交换空间确定。"},
          {"NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3",
                  "请对主机增加内存或者对受管资源使用 swapon -s 以添加附加交换文件。"},
          {"NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4",
                  "OVF 指定以下内存：{0}"},
          {"VIOS_NOT_NPVS_ERROR",
                  "与 Vios 有关的错误。"},
          {"VIOS_NOT_NPVS_ERROR_1",
                  "无法完成部署操作。主机必须具有启用虚拟 SCSI 或 N 端口标识虚拟化的 VIOS。"},
          {"VIOS_NOT_NPVS_ERROR_2",
                  "请在以下主机收集库存，然后再试。"},
          {"VIOS_NG_DEPLOY_FAIL_1",
                  "无法执行部署。服务器系统池具有允许的最大虚拟服务器数。"},
          {"VIOS_NG_DEPLOY_FAIL_2",
                  "如果最大限制可以增加，请使用属性 lrtm.max.lpars.per.viosng 来更改允许的最大虚拟服务器数。"},
          {"IBMI_RELATED_ERROR",
                  "与 IBM i 相关的错误。"},
          {"IBMi_DEPLOY_FAIL_1",
                  "无法执行部署。服务器系统池中需要支持 IBM i 的主机。"},
          {"IBMi_DEPLOY_FAIL_2",
                  "无法执行部署。要部署具有弹性的虚拟服务器，您需要能够重定位 IBM i lpar 的主机。"},
          {"IBMi_DEPLOY_FAIL_3",
                  "添加具有 IBM i 可移动性的主机，并再次尝试部署。"},
          {"FFDC_REPORT_1",
                  "已将 FFDC 诊断报告写入 director_root/log/ffdc/logs。"},
          {"FFDC_REPORT_2",
                  "可使用以下报告关键字找到 FFDC 诊断报告：{0}"},
          {"HA_NOT_IN_COMPLIANCE",
                  "需要弹性（可用性）的虚拟服务器没有可用的故障转移主机。添加主机可提供其他故障转移功能。"},
          {"NPIV_NOT_IN_COMPLIANCE",
                  "要重新定位以使用利用 VIOS NPIV 功能的虚拟服务器，那么需要具有 VIOS NPIV 功能的另一主机。添加具有 VIOS NPIV 功能的主机。"},
          {"AME_NOT_IN_COMPLIANCE",
                  "要重新定位以使用利用 AME（Active Memory 扩展）功能的虚拟服务器，那么需要具有 AME 功能的另一主机。添加具有 AME 功能的主机。"},
          {"I5_RELOCATION_NOT_IN_COMPLIANCE",
                  "要重新定位以使用具有可重新定位的 IBM i 映像的虚拟服务器，那么需要具有 IBM i 重新定位功能的另一主机。添加具有 IBM i 重新定位功能的主机。"},
          {"PLAN_DETAILS_HEADER_1",
                  "当规划计划时标识下列详细信息。"},
          {"PLAN_DETAILS_HEADER_2",
                  "它们将显示在此处以提示您在规划计划时存在的问题。"},
          {"PLAN_DETAILS_HEADER_3",
                  "这些问题不会阻止计划的执行。"},
          {"PLAN_DETAILS_HEADER_4",
                  "以下内容提示您将主机添加到服务器系统池后存在的兼容性问题。"},
          {"PLAN_DETAILS_HEADER_5",
                  "以下内容提示您存在的兼容性问题。"},
          {"NO_ZONED_VIO_DEPLOY_FAIL",
                  "无法执行部署。每台主机至少需要一个与存储池相关联的已分区 VIOS。"},
          {"NOT_ENOUGH_VAS_FAIL",
                  "无法执行部署。没有足够的虚拟适配器。请增大 VIOS 的虚拟适配器数量，然后重试该操作。"},
          {"NOT_ENOUGH_ACTIVE_HOSTS_FAIL",
                  "无法执行重定位。服务器系统池中没有足够的活动主机。请添加其他主机，然后重试该操作。"},
          {"NOT_ENOUGH_VAS_RELOC_FAIL",
                  "无法执行重定位。没有足够的虚拟适配器。请增大 VIOS 的虚拟适配器数量，然后重试该操作。"},
          {"AVAILABILITY",
                  "可用性"},
          {"AVAILABILITY_REASON",
                  "如果您执行该操作，那么下列虚拟服务器将没有用于恢复操作（例如，HWPFA 或远程重新启动）的故障转移主机。"},
          {"SOURCE_HOST",
                  "此任务将对主机上的虚拟服务器执行恢复操作："},
          {"NUMNER_OF_VS_TO_RECOVER",
                  "要恢复的虚拟服务器数："},
          {"SUSPEND_HALTED_NOT_MOVED",
                  "无法移动已暂挂或暂停的虚拟服务器"},
          {"NUMNER_OF_SUCCESSFUL_RECOVER",
                  "已成功恢复的虚拟服务器数："},
          {"NUMNER_OF_FAILED_RECOVER",
                  "未能恢复的虚拟服务器数："},
          {"VIRTUALIZATION_PROPS_NOT_FOUND_1",
                  "一个或多个虚拟服务器没有必需的虚拟化属性。"},
          {"VIRTUALIZATION_PROPS_NOT_FOUND_2",
                  "发生此错误的原因可能是扩展发现不完整。"},
          {"VIRTUALIZATION_PROPS_NOT_FOUND_3",
                  "请在主机以及所有虚拟服务器上收集库存。然后重试操作。"},
          {"METRIC_OPTIMIATION_DETAILS_1",
                  "要优化服务器系统池，指标数据是必需的。未提供指标数据。可能未启用指标收集。"},
          {"METRIC_OPTIMIATION_DETAILS_2",
                  "要优化服务器系统池，指标数据是必需的。虚拟服务器的指标为空。"},
          {"METRIC_OPTIMIATION_DETAILS_3",
                  "要优化服务器系统池，需要完整的指标数据。虚拟服务器利用率的指标值不完整。"},
          {"OVF_MEMORYRESERVATION_ERROR",
                  "预留 OVF 内存（OVF 类型 4 VirtualQuantity）大于服务器系统池中任何主机上的可用内存。向服务器系统池中的一个或多个主机添加更多内存，或者减少预留 OVF 内存。"},
          {"OVF_CPURESERVATION_ERROR",
                  "预留 OVF CPU（OVF 类型 3 VirtualQuantity）大于服务器系统池中任何主机上的可用处理单元数。向服务器系统池中的一个或多个主机添加更多处理单元，或者减少预留 OVF CPU。"},
          {"NOT_ENOUGH_CPU_RELOC_ERROR",
                  "无法进行重定位，因为所请求集合中的一个或多个虚拟服务器的处理要求比任何一个主机可满足的处理要求高。"},
          {"NOT_ENOUGH_CPU_RELOC_ERROR_2",
                  "虚拟服务器 {0} 需要 {1} 个处理单元。"},
          {"NOT_ENOUGH_MEM_RELOC_ERROR",
                  "无法进行重定位，因为所请求集合中的一个或多个虚拟服务器的内存要求比任何一个主机可满足的内存要求高。"},
          {"NOT_ENOUGH_MEM_RELOC_ERROR_2",
                  "虚拟服务器 {0} 需要 {1} 内存。"},
          {"NO_VSS",
                  "虚拟服务器 {0} 未进行虚拟系统设置。请对虚拟服务器收集清单。"},
          {"IMAGE_SERVICE_NOT_AVAILABLE",
                  "映像服务不可用。"},
          {"PROCESS_TIME_OUT",
                  "等待处理退出时发生了超时。"},
          {"MEP_NOT_FOUND",
                  "找不到受管端点：{0}。"},
          {"HOSTID_NULL",
                  "主机 OID 为空。"},
          {"CREATE_VS_EXP",
                  "无法创建虚拟服务器。"},
          {"SSH_EXP",
                  "无法获取远程会话服务。"},
          {"RA_EXP",
                  "无法获取虚拟服务器的资源分配。"},
          {"VS_NOT_FOUND",
                  "找不到 OID 为 {0} 的虚拟服务器"},
          {"HOST_NOT_FOUND",
                  "找不到 OID 为 {0} 的主机"},
          {"UnexpectedErrorGotoErrorLog",
                  "DNZELM700E 发生了意外错误。请参阅错误日志以获取更多信息。"}
  };
}
