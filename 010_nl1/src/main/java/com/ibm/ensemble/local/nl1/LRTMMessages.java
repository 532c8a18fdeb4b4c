/*
 * Maps string keys to user-facing texts through Java's ListResourceBundle: job status lines,
 * placement and relocation error explanations, suggested fixes, command-line help and property
 * descriptions. Each public key constant holds a string equal to its own name, and the private
 * CONTENTS table pairs those keys with their texts. The inherited ResourceBundle code calls
 * getContents on the first lookup, builds its own key-to-text map from the rows and answers
 * getString from that map afterwards. Texts that contain {0}-style placeholders come back
 * unformatted, so the caller substitutes the arguments. The class holds no mutable state of its
 * own, so rewording a message means editing a single CONTENTS row.
 */
package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so getContents is the only method it has to supply; getString,
 * getObject, getKeys and containsKey are inherited and all read the rows that method returns.
 * Adding a message takes both a key constant and a matching CONTENTS row. A key with no row is not
 * caught at compile time: getString on it throws MissingResourceException once any parent bundle
 * also lacks the key.
 */
public class LRTMMessages extends ListResourceBundle{
	/*
	 * LRTMMessages - class which holds the LRTM message texts.
	 */
	public   static final String COPYRIGHT = "Licensed Materials - Property of Example Corp (C) COPYRIGHT 2009, 2012 All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	/**
	 * Holds the fully qualified class name as a plain literal, which suits use as the base name
	 * for ResourceBundle.getBundle. The string is not derived from the class itself, so moving or
	 * renaming the class without editing this literal makes a getBundle call that uses it throw
	 * MissingResourceException.
	 */
	public static final String CLASS_NAME = "com.ibm.ensemble.local.nl1.LRTMMessages";
	
	/**
	 * Each key constant below holds its own name as its value, and CONTENTS refers to the
	 * constants rather than to literals, so changing a value here still matches inside this class.
	 * Any caller or other bundle that spells the key as a literal would then stop matching. These
	 * five ADVICE_ELMENT keys map to short labels ending in a colon, such as "adviceElementID:",
	 * with the actual value written after the label.
	 */
	public static final String ADVICE_ELMENT_ID = "ADVICE_ELMENT_ID";
	public static final String ADVICE_ELMENT_PEIDS = "ADVICE_ELMENT_PEIDS";
	public static final String ADVICE_ELMENT_RIGOR = "ADVICE_ELMENT_RIGOR";
	public static final String ADVICE_ELMENT_TYPE = "ADVICE_ELMENT_TYPE";
	public static final String ADVICE_ELMENT_VEIDS = "ADVICE_ELMENT_VEIDS";
	/**
	 * Maps to a one-line notice that availability management advice has been built, with no
	 * placeholder, so the text reads the same for every job.
	 */
	public static final String AM_ADVICE_BUILT  = "AM_ADVICE_BUILT";
	/**
	 * The three COMPLETED keys are alternative outcome texts for a finished job: plain success,
	 * failure, and a soft failure in which advice was given but not honored. A caller picks
	 * exactly one of them, because none of the texts refers to the others.
	 */
	public static final String COMPLETED_FAILED = "COMPLETED_FAILED";
	public static final String COMPLETED_OK  = "COMPLETED_OK";
	public static final String COMPLETED_SOFT_FAILED  = "COMPLETED_SOFT_FAILED";	
	/**
	 * Its text is a fixed sentence with no job identifier, so a caller that wants to name the
	 * missing job has to print the identifier separately.
	 */
	public static final String COULD_NOT_FIND_LRTM_JOB_TEXT = "COULD_NOT_FIND_LRTM_JOB_TEXT";	
	/**
	 * The _PROCESSING_HAS_COMPLETED and _PROCESSING_HAS_NOT_COMPLETED keys that follow come in
	 * pairs, one pair for each operation prefix. The operation is named inside each text, for
	 * example "Deploy processing has completed.", so the caller picks the key by operation and
	 * outcome instead of formatting an operation name into a shared pattern.
	 */
	public static final String DP_PROCESSING_HAS_COMPLETED  = "DP_PROCESSING_HAS_COMPLETED";
	public static final String DP_PROCESSING_HAS_NOT_COMPLETED  = "DP_PROCESSING_HAS_NOT_COMPLETED";	
	public static final String EM_PROCESSING_HAS_COMPLETED  = "EM_PROCESSING_HAS_COMPLETED";
	public static final String EM_PROCESSING_HAS_NOT_COMPLETED  = "EM_PROCESSING_HAS_NOT_COMPLETED";
	public static final String EX_PROCESSING_HAS_COMPLETED  = "EX_PROCESSING_HAS_COMPLETED";
	public static final String EX_PROCESSING_HAS_NOT_COMPLETED  = "EX_PROCESSING_HAS_NOT_COMPLETED";
	public static final String OPT_PROCESSING_HAS_COMPLETED  = "OPT_PROCESSING_HAS_COMPLETED";
	public static final String OPT_PROCESSING_HAS_NOT_COMPLETED  = "OPT_PROCESSING_HAS_NOT_COMPLETED";
	/**
	 * A third optimization outcome beside the completed and not-completed pair: its text says the
	 * pool is already performing optimally, which fits a run that finished without producing a
	 * plan.
	 */
	public static final String OPT_PROCESSING_HAS_COMPLETED_NO_PLAN = "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN";
	/**
	 * This key and the next one describe an optimization job that is already running. The first is
	 * a fixed sentence; the second adds the job's start time through a {0} placeholder.
	 */
	public static final String OPT_PROCESSING_CURRENTLY_ACTIVE  = "OPT_PROCESSING_CURRENTLY_ACTIVE";
	/**
	 * Its text is a MessageFormat-style pattern with one argument. For example,
	 * MessageFormat.format(pattern, "10:42") yields "...was stared around 10:42.". If a
	 * java.util.Date is passed instead, MessageFormat formats it with the locale's short date and
	 * time style.
	 */
	public static final String OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME  = "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";
	/**
	 * Its text tells the user to relocate or restart virtual servers by hand after availability
	 * management fails. It has no placeholders, so the affected servers have to be listed
	 * separately.
	 */
	public static final String ENCOUNTERED_FAILURE_TEXT = "ENCOUNTERED_FAILURE_TEXT";
	/**
	 * ENQUEUED, EXECUTING, INITIALIZED and INTERRUPTED map to short job-state phrases, each ending
	 * in a period. They are ready to print after a label such as the STATUS text "Status:".
	 */
	public static final String ENQUEUED = "ENQUEUED";	
	public static final String EXCEPTION_ENCOUNTERED  = "EXCEPTION_ENCOUNTERED";
	public static final String EXECUTING = "EXECUTING";	
	public static final String INITIALIZED = "INITIALIZED";	
	/**
	 * Its text says recovery was started for some virtual servers, not all of them. It is a
	 * partial-success message, distinct from the failure text under ENCOUNTERED_FAILURE_TEXT.
	 */
	public static final String INITIATED_SOME_RECOVERY_TEXT = "INITIATED_SOME_RECOVERY_TEXT";	
	public static final String INTERRUPTED = "INTERRUPTED";	
	/**
	 * The texts for this key and the next name the step a job is at, one at the placement plan
	 * result step and one at the pre-placement plan step, so a caller can report how far a job
	 * progressed.
	 */
	public static final String JOB_AT_PLACE_PLAN_RESULT_TEXT = "JOB_AT_PLACE_PLAN_RESULT_TEXT";	
	public static final String JOB_AT_PRE_PLACEMENT_TEXT = "JOB_AT_PRE_PLACEMENT_TEXT";	
	public static final String JOB_STILL_HAS_VS = "JOB_STILL_HAS_VS";	
	/**
	 * This unprefixed pair carries availability management wording in its texts, unlike the
	 * prefixed deploy, relocation and remove pairs around it.
	 */
	public static final String PROCESSING_HAS_COMPLETED  = "PROCESSING_HAS_COMPLETED";	
	public static final String PROCESSING_HAS_NOT_COMPLETED  = "PROCESSING_HAS_NOT_COMPLETED";
	/**
	 * Its text gives the reason as well as the state ("Plan already in progress"), so it should
	 * not be reused for rejections that have other causes.
	 */
	public static final String REJECTED = "REJECTED";	
	public static final String RL_PROCESSING_HAS_COMPLETED  = "RL_PROCESSING_HAS_COMPLETED";
	public static final String RL_PROCESSING_HAS_NOT_COMPLETED  = "RL_PROCESSING_HAS_NOT_COMPLETED";
	public static final String RM_PROCESSING_HAS_COMPLETED  = "RM_PROCESSING_HAS_COMPLETED";
	public static final String RM_PROCESSING_HAS_NOT_COMPLETED  = "RM_PROCESSING_HAS_NOT_COMPLETED";
	/**
	 * A label ending in a colon; the status value is printed after it by the caller, since the
	 * text has no placeholder.
	 */
	public static final String STATUS = "STATUS";	
	/**
	 * The texts for this key and the next both describe waiting states. One covers servers still
	 * being evacuated; the other covers an advice request waiting for the user's answer.
	 */
	public static final String STILL_EVACUTING_TEXT = "STILL_EVACUTING_TEXT";	
	public static final String STILL_OUTSTANDING_ADVISE_TEXT = "STILL_OUTSTANDING_ADVISE_TEXT";	
	/**
	 * The four ADVISE_PROCESS keys cover the life of a pending action: it begins waiting, then is
	 * approved, rejected or timed out. The begin and timed-out texts contain a lone apostrophe in
	 * "user's". MessageFormat treats a single quote as a quoting character, so formatting those
	 * texts through it would drop the apostrophe; print them with getString directly.
	 */
	public static final String ADVISE_PROCESS_BEGIN_TEXT = "ADVISE_PROCESS_BEGIN_TEXT";	
	public static final String ADVISE_PROCESS_APPROVAL_TEXT = "ADVISE_PROCESS_APPROVAL_TEXT";	
	public static final String ADVISE_PROCESS_REJECTION_TEXT = "ADVISE_PROCESS_REJECTION_TEXT";		
	public static final String ADVISE_PROCESS_TIMED_OUT_TEXT = "ADVISE_PROCESS_TIMED_OUT_TEXT";		
	/**
	 * The UDP pair says "Remove processing" in its texts, while the RM pair above says "Remove
	 * host processing", so the two pairs are not interchangeable.
	 */
	public static final String UDP_PROCESSING_HAS_COMPLETED  = "UDP_PROCESSING_HAS_COMPLETED";
	public static final String UDP_PROCESSING_HAS_NOT_COMPLETED  = "UDP_PROCESSING_HAS_NOT_COMPLETED";
	/**
	 * UNKNOWN maps to the single word "Unknown.", suited to an unknown state; UNKNOWN_ERROR maps
	 * to a full sentence saying an error occurred. Choose by whether an error is being reported.
	 */
	public static final String UNKNOWN = "UNKNOWN";	
	public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";	
	/**
	 * These five keys form a placement error report read in order: an intro line, two labels
	 * ending in a colon for the failed operation and its status, and two explanation lines. The
	 * second explanation describes how the environment identifies virtual servers, hosts and
	 * allocations.
	 */
	public static final String PLACEMENT_ERROR = "PLACEMENT_ERROR";	
	public static final String PLACEMENT_OPERATION = "PLACEMENT_OPERATION";	
	public static final String PLACEMENT_STATUS = "PLACEMENT_STATUS";	
	public static final String PLACEMENT_EXPLANATION1 = "PLACEMENT_EXPLANATION1";
	public static final String PLACEMENT_EXPLANATION2 = "PLACEMENT_EXPLANATION2";
	/**
	 * TASK_REJECTED covers a placement operation and TASK_REJECTED2 covers a remove host
	 * operation, each blocked by another operation in progress. TASK_REJECTED_SOLUTION is the
	 * shared follow-up advice and is meant to be printed after either one.
	 */
	public static final String TASK_REJECTED = "TASK_REJECTED";
	public static final String TASK_REJECTED2 = "TASK_REJECTED2";
	public static final String TASK_REJECTED_SOLUTION = "TASK_REJECTED_SOLUTION";
	/**
	 * The four JOB_MESSAGE keys name the kind of job placement is busy with: relocation, remove
	 * host, enter maintenance mode and recovery. A caller picks the one that matches the active
	 * job.
	 */
	public static final String JOB_MESSAGE_RELOCATION = "JOB_MESSAGE_RELOCATION";
	public static final String JOB_MESSAGE_REMOVE_HOST = "JOB_MESSAGE_REMOVE_HOST";
	public static final String JOB_MESSAGE_ENTER_MAINTENANCE_MODE = "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
	public static final String JOB_MESSAGE_RECOVERY = "JOB_MESSAGE_RECOVERY";
	/**
	 * These three texts end in a colon with no placeholder, so the caller appends the virtual
	 * server name; compare UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES below, which embeds the name
	 * through {0}.
	 */
	public static final String UNABLE_TO_RELOCATE = "UNABLE_TO_RELOCATE";
	public static final String UNABLE_TO_RECOVER = "UNABLE_TO_RECOVER";
	public static final String SUCCESSFULLY_RECOVER = "SUCCESSFULLY_RECOVER";
	public static final String NOT_ENOUGH_RESOURCES = "NOT_ENOUGH_RESOURCES";
	/**
	 * Pattern with one argument, the virtual server. For example, MessageFormat.format(pattern,
	 * "vs01") gives "Unable to relocate virtual server vs01. There are not enough resources
	 * available in the server system pool.". The second sentence is the same as the
	 * NOT_ENOUGH_RESOURCES text.
	 */
	public static final String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
	/**
	 * The three _DESC_CHOOSER_TEXT keys map to short titles (recovery, relocation, optimization)
	 * with no trailing punctuation, which suits list or menu entries rather than full sentences.
	 */
	public static final String RECOVERY_DESC_CHOOSER_TEXT = "RECOVERY_DESC_CHOOSER_TEXT";
	public static final String RELOCATION_DESC_CHOOSER_TEXT = "RELOCATION_DESC_CHOOSER_TEXT";
	public static final String OPTIMIZATION_DESC_CHOOSER_TEXT = "OPTIMIZATION_DESC_CHOOSER_TEXT";
	/**
	 * These map to bare headings for the availability and optimization management areas and have
	 * no trailing period, unlike the status texts above.
	 */
	public static final String AM_MANAGEMENT = "AM_MANAGEMENT";
	public static final String OM_MANAGEMENT = "OM_MANAGEMENT";
	/**
	 * IPE_INTRO_1 and IPE_INTRO_2 open a recommendation report for an invalid placement exception.
	 * EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION warns that the report is incomplete when
	 * building it failed, and RECOMMENDATION is its section heading.
	 */
	public static final String IPE_INTRO_1 = "IPE_INTRO_1";
	public static final String IPE_INTRO_2 = "IPE_INTRO_2";
	public static final String EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION = "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
	public static final String RECOMMENDATION = "RECOMMENDATION";
	/**
	 * Both texts end in a colon and take the count from the caller. The _FOR_HA variant counts
	 * hosts needed for resiliency rather than the plain minimum.
	 */
	public static final String MINIMUM_REQUIRED_HOSTS = "MINIMUM_REQUIRED_HOSTS";
	public static final String MINIMUM_REQUIRED_HOSTS_FOR_HA = "MINIMUM_REQUIRED_HOSTS_FOR_HA";
	/**
	 * This key and the ones after it up to REQUIRED_PHYSICAL_CPU are table headings for host and
	 * virtual server resources. The memory headings say "in MB" and the frequency headings say "in
	 * MHz", so the numbers printed beneath them must already be in those units.
	 */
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
	/**
	 * Two pairs of alternatives: MODIFIED_HOST_RESOURCES or NO_MODIFIED_HOST_RESOURCES, and
	 * NEW_HOST_RESOURCES or NO_NEW_HOST_RESOURCES. A caller prints the NO_ text when its list of
	 * hosts is empty and the other text otherwise.
	 */
	public static final String MODIFIED_HOST_RESOURCES = "MODIFIED_HOST_RESOURCES";
	public static final String NO_MODIFIED_HOST_RESOURCES = "NO_MODIFIED_HOST_RESOURCES";
	public static final String NEW_HOST_RESOURCES = "NEW_HOST_RESOURCES";
	public static final String NO_NEW_HOST_RESOURCES = "NO_NEW_HOST_RESOURCES";
	/**
	 * This key maps to the same text as AVAILABLE_MEMORY_IN_MB, and CPU_FREQUENCY_IN_MHZ matches
	 * AVAILABLE_CPU_FREQUENCY_IN_MHZ. The keys stay separate, so rewording one row leaves the
	 * other unchanged.
	 */
	public static final String MEMORY_IN_MB = "MEMORY_IN_MB";
	public static final String CPU_FREQUENCY_IN_MHZ = "CPU_FREQUENCY_IN_MHZ";
	/**
	 * Per-core frequency and the required core count are separate headings, so a total frequency
	 * would be shown as two values rather than as one product.
	 */
	public static final String CPU_FREQUENCY_IN_MHZ_PER_CORE  = "CPU_FREQUENCY_IN_MHZ_PER_CORE";
	public static final String NUMBER_OF_CPU_CORES  = "NUMBER_OF_CPU_CORES";
	/**
	 * NEW_HOST_LIKE_HOST_NAME, JOB_PUT_IN_PENDING_STATE, MODIFIED_HOST_RESOURCES_IN_DETAILS and
	 * ADDITIONAL_HOSTS are single lines without placeholders. The host they refer to is printed by
	 * the caller next to the text.
	 */
	public static final String NEW_HOST_LIKE_HOST_NAME = "NEW_HOST_LIKE_HOST_NAME";
	public static final String JOB_PUT_IN_PENDING_STATE = "JOB_PUT_IN_PENDING_STATE";
	public static final String MODIFIED_HOST_RESOURCES_IN_DETAILS = "MODIFIED_HOST_RESOURCES_IN_DETAILS";
	public static final String ADDITIONAL_HOSTS = "ADDITIONAL_HOSTS";
	/**
	 * Column headings for operation and property listings, without a trailing colon, suited to
	 * table headers.
	 */
	public static final String OPERATION_NAME = "OPERATION_NAME";
	public static final String PROPERTY_NAME = "PROPERTY_NAME";
	public static final String PROPERTY_VALUE = "PROPERTY_VALUE";	
	/**
	 * Fallback texts for a lookup that found no host or no virtual server; neither names what was
	 * searched for.
	 */
	public static final String NO_HOST_FOUND = "NO_HOST_FOUND";
	public static final String NO_VS_FOUND = "NO_VS_FOUND";
	/**
	 * The OID labels come in two forms: HOST_OID and VS_OID_SHORT without a colon for table
	 * headings, and their _WITH_COLON variants for inline "label: value" lines. HOST_OID_LIST also
	 * ends in a colon, and VS_OID spells out the long form.
	 */
	public static final String LOCATION_GROUP = "LOCATION_GROUP";	
	public static final String HOST_OID = "HOST_OID";	
	public static final String HOST_OID_WITH_COLON = "HOST_OID_WITH_COLON";	
	public static final String HOST_OID_LIST = "HOST_OID_LIST";	
	public static final String VS_OID_SHORT = "VS_OID_SHORT";	
	public static final String VS_OID_SHORT_WITH_COLON = "VS_OID_SHORT_WITH_COLON";	
	public static final String VS_OID = "VS_OID";	
	/**
	 * Plan-level verdicts. With HOST_UNAVAILABLE_TO_USE the plan cannot be executed; with
	 * COMPLIANCE_ISSUE the plan exists but compliance issues remain.
	 */
	public static final String HOST_UNAVAILABLE_TO_USE = "HOST_UNAVAILABLE_TO_USE";
	public static final String COMPLIANCE_ISSUE = "COMPLIANCE_ISSUE";
	public static final String LMB_SIZE_ERROR_SOLUTION_1 = "LMB_SIZE_ERROR_SOLUTION_1";
	public static final String LMB_SIZE_ERROR_SOLUTION_2 = "LMB_SIZE_ERROR_SOLUTION_2";
	public static final String LMB_SIZE_ERROR_SOLUTION_3 = "LMB_SIZE_ERROR_SOLUTION_3";
	public static final String NPIV_ERROR_SOLUTION_1 = "NPIV_ERROR_SOLUTION_1";
	public static final String NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 = "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
	public static final String NPIV_ERROR_SOLUTION_2 = "NPIV_ERROR_SOLUTION_2";
	/**
	 * The option texts for solutions 3 to 5 carry their own list numbers "1.", "2." and "3." in
	 * the strings, so printing them in another order or removing one leaves the numbering wrong
	 * unless the texts are edited too. The first option's text is built from two literals joined
	 * with +, which the compiler folds into one constant.
	 */
	public static final String NPIV_ERROR_SOLUTION_3 = "NPIV_ERROR_SOLUTION_3";
	public static final String NPIV_ERROR_SOLUTION_4 = "NPIV_ERROR_SOLUTION_4";
	public static final String NPIV_ERROR_SOLUTION_5 = "NPIV_ERROR_SOLUTION_5";
	/**
	 * The MPIO keys mirror the NPIV group: a per-host or highest-in-set line with {0} as the size
	 * and {1} as the host, a shared "Perform one of the following solutions." line with the same
	 * text as NPIV_ERROR_SOLUTION_2, and two self-numbered options.
	 */
	public static final String MPIO_ERROR_SOLUTION_1 = "MPIO_ERROR_SOLUTION_1";
	public static final String MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 = "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
	public static final String MPIO_ERROR_SOLUTION_2 = "MPIO_ERROR_SOLUTION_2";
	public static final String MPIO_ERROR_SOLUTION_3 = "MPIO_ERROR_SOLUTION_3";
	public static final String MPIO_ERROR_SOLUTION_4 = "MPIO_ERROR_SOLUTION_4";
	/**
	 * A three-sentence warning for putting one of two hosts into maintenance mode while some of
	 * its virtual servers require availability. The fourth key maps to a row of dashes used as a
	 * separator after the warning.
	 */
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_1= "MAINTENANCE_MODE_2_HOST_AM_ON_1";
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_2= "MAINTENANCE_MODE_2_HOST_AM_ON_2";
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_3= "MAINTENANCE_MODE_2_HOST_AM_ON_3";	
	public static final String MAINTENANCE_MODE_2_HOST_AM_ON_4= "MAINTENANCE_MODE_2_HOST_AM_ON_4";	
	/**
	 * The three MAINTENANCE_MODE_ERROR_SOL lines explain relocation on entering maintenance mode.
	 * The third ends by introducing a list of unmanaged virtual servers, so the caller prints that
	 * list after it.
	 */
	public static final String MAINTENANCE_MODE_ERROR_SOL_1= "MAINTENANCE_MODE_ERROR_SOL_1";
	public static final String MAINTENANCE_MODE_ERROR_SOL_2= "MAINTENANCE_MODE_ERROR_SOL_2";	
	public static final String MAINTENANCE_MODE_ERROR_SOL_3= "MAINTENANCE_MODE_ERROR_SOL_3";	
	/**
	 * The three RESILIENCY_SOL lines explain that a non-resilient pool cannot relocate virtual
	 * servers and that relocation needs the pool to be rebuilt with resiliency.
	 */
	public static final String MAINTENANCE_MODE_RESILIENCY_SOL_1= "MAINTENANCE_MODE_RESILIENCY_SOL_1";	
	public static final String MAINTENANCE_MODE_RESILIENCY_SOL_2= "MAINTENANCE_MODE_RESILIENCY_SOL_2";	
	public static final String MAINTENANCE_MODE_RESILIENCY_SOL_3= "MAINTENANCE_MODE_RESILIENCY_SOL_3";
	/**
	 * Three lines for virtual servers set to prevent relocation: the cause, the advice, and where
	 * the setting is changed.
	 */
	public static final String PINNED_VS_ERROR_SOL_1= "PINNED_VS_ERROR_SOL_1";
	public static final String PINNED_VS_ERROR_SOL_2= "PINNED_VS_ERROR_SOL_2";	
	public static final String PINNED_VS_ERROR_SOL_3= "PINNED_VS_ERROR_SOL_3";	
	/**
	 * A single line for suspended virtual servers; its text limits the case to Power systems.
	 */
	public static final String SUSPENDED_VS_ERROR_SOL_1= "SUSPENDED_VS_ERROR_SOL_1";
	public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1= "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1";
	public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2= "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2";
	public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3= "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3";
	public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_1= "MAX_RR_CAPABLE_LPARS_ERROR_SOL_1";
	public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_2= "MAX_RR_CAPABLE_LPARS_ERROR_SOL_2";
	public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_3= "MAX_RR_CAPABLE_LPARS_ERROR_SOL_3";
	/**
	 * The "Name : {0}" patterns for HOST_NAME1, UNAVAILABLE_HOST_NAME1, VIRTUAL_SERVER and HOST
	 * each take one argument. Example: format(pattern, "hostA") gives "Host Name : hostA".
	 */
	public static final String HOST_NAME1 = "HOST_NAME1";
	public static final String UNAVAILABLE_HOST_NAME1 = "UNAVAILABLE_HOST_NAME1";
	public static final String VIRTUAL_SERVER = "VIRTUAL_SERVER";
	public static final String HOST = "HOST";
	/**
	 * EMPTY_PLAN_DETAILS1 explains why no plan was generated; EMPTY_PLAN_DETAILS2 introduces the
	 * list of unmanaged virtual servers that follows it.
	 */
	public static final String EMPTY_PLAN_DETAILS1 = "EMPTY_PLAN_DETAILS1";
	public static final String EMPTY_PLAN_DETAILS2 = "EMPTY_PLAN_DETAILS2";
	/**
	 * CHECK_FFDC_LOG points the reader to a log, and COMPAT_ISSUE is the heading for the
	 * compatibility section that the page size, memory, hypervisor and MPIO groups below fill in.
	 */
	public static final String CHECK_FFDC_LOG = "CHECK_FFDC_LOG";
	public static final String COMPAT_ISSUE = "COMPAT_ISSUE";
	/**
	 * A heading, a rule and two worked examples. The limit must be a whole multiple of the page
	 * size: 1024 = 4 × 256 is valid, while 999 = 3 × 256 + 231 leaves a remainder and is invalid.
	 */
	public static final String MEM_LIMIT_SIZE_1= "MEM_LIMIT_SIZE_1";
	public static final String MEM_LIMIT_SIZE_2= "MEM_LIMIT_SIZE_2";
	public static final String MEM_LIMIT_SIZE_3= "MEM_LIMIT_SIZE_3";
	public static final String MEM_LIMIT_SIZE_4= "MEM_LIMIT_SIZE_4";
	/**
	 * The same rule applied to memory reservation: 512 = 2 × 256 is valid, while 515 = 2 × 256 + 3
	 * leaves a remainder of 3 and is invalid.
	 */
	public static final String MEM_RES_SIZE_1= "MEM_RES_SIZE_1";
	public static final String MEM_RES_SIZE_2= "MEM_RES_SIZE_2";
	public static final String MEM_RES_SIZE_3= "MEM_RES_SIZE_3";
	public static final String MEM_RES_SIZE_4= "MEM_RES_SIZE_4";
	/**
	 * HYP_VER_1 is the heading and HYP_VER_2 the rule that hosts must share a hypervisor for
	 * relocation. The HYPERVISOR pattern then shows each host's value through {0}.
	 */
	public static final String HYP_VER_1= "HYP_VER_1";
	public static final String HYP_VER_2= "HYP_VER_2";
	public static final String HYPERVISOR = "HYPERVISOR";
	/**
	 * PAGE_SIZE, MEM_RES, MEM_LIM and VS_MPIO are "label: {0}" patterns. Example: format(MEM_LIM
	 * text, 1024) gives "Memory Limit: 1,024" in an English locale, because MessageFormat groups
	 * the digits of numeric arguments; pass a String to avoid the separator.
	 */
	public static final String PAGE_SIZE = "PAGE_SIZE";
	public static final String MEM_RES = "MEM_RES";
	public static final String MEM_LIM = "MEM_LIM";
	public static final String VS_MPIO = "VS_MPIO";
	/**
	 * RELOCATION_1 is a heading and RELOCATION_2 introduces a host list. PAGE_SIZE_1 to
	 * PAGE_SIZE_4 then give a heading, a rule and two notes, the last of which refers to the
	 * HOST_OID_LIST label.
	 */
	public static final String RELOCATION_1 = "RELOCATION_1";
	public static final String RELOCATION_2 = "RELOCATION_2";
	public static final String PAGE_SIZE_1= "PAGE_SIZE_1";
	public static final String PAGE_SIZE_2= "PAGE_SIZE_2";
	public static final String PAGE_SIZE_3= "PAGE_SIZE_3";
	public static final String PAGE_SIZE_4= "PAGE_SIZE_4";
	/**
	 * The MPIO rule text requires the other host's MPIO count to be greater than the virtual
	 * server's demand, which is the value printed through the VS_MPIO pattern.
	 */
	public static final String MPIO_ISSUES_1 = "MPIO_ISSUES_1";
	public static final String MPIO_ISSUES_2 = "MPIO_ISSUES_2";
	/**
	 * TIME, JOB_ID and ACTION are column headings for a job listing, and the two keys after them
	 * are headings for the reservation section.
	 */
	public static final String TIME = "TIME";
	public static final String JOB_ID = "JOB_ID";
	public static final String ACTION = "ACTION";
	public static final String JOBS_RESERVING_RESOURCES = "JOBS_RESERVING_RESOURCES";
	public static final String RESERVED_RESOURCES = "RESERVED_RESOURCES";
	/**
	 * The three RESERVATIONS lines explain that resources are reserved when a plan is created and
	 * stay reserved for a while even if the plan is not executed; the task lines below follow
	 * them.
	 */
	public static final String RESERVATIONS_1 = "RESERVATIONS_1";
	public static final String RESERVATIONS_2 = "RESERVATIONS_2";	
	public static final String RESERVATIONS_3 = "RESERVATIONS_3";		
	/**
	 * Task reservation patterns. RESERVATIONS_TASK_1 to _3 take {0} as the host and {1} as the
	 * time; _4 to _7 take the time alone as {0}. Example: format(TASK_2 text, "hostA", "10:42")
	 * gives "Enter maintenance mode task for host hostA reserved at 10:42".
	 */
	public static final String RESERVATIONS_TASK_1 = "RESERVATIONS_TASK_1";
	public static final String RESERVATIONS_TASK_2 = "RESERVATIONS_TASK_2";	
	public static final String RESERVATIONS_TASK_3 = "RESERVATIONS_TASK_3";
	public static final String RESERVATIONS_TASK_4 = "RESERVATIONS_TASK_4";
	public static final String RESERVATIONS_TASK_5 = "RESERVATIONS_TASK_5";
	public static final String RESERVATIONS_TASK_6 = "RESERVATIONS_TASK_6";
	public static final String RESERVATIONS_TASK_7 = "RESERVATIONS_TASK_7";
	/**
	 * RESERVATIONS_6 takes {0} as the minute count and {1} as the start point. Example:
	 * format(pattern, 30, "10:42") gives "Resource reservations will be released 30 minutes after
	 * 10:42.". RESERVATIONS_5 and _7 are fixed follow-up lines.
	 */
	public static final String RESERVATIONS_5 = "RESERVATIONS_5";
	public static final String RESERVATIONS_6 = "RESERVATIONS_6";
	public static final String RESERVATIONS_7 = "RESERVATIONS_7";
	/**
	 * Maps to a row of dashes used as a separator line; it carries no words, so it can be shared
	 * by any report section.
	 */
	public static final String COMP_US = "COMP_US";	
	/**
	 * Diagnostic property help comes in pairs: the key holds "flag | property.name [argument]" and
	 * the _D key holds its description. Several texts contain braces, such as "{true | false}",
	 * that are not placeholders; passing them to MessageFormat throws IllegalArgumentException, so
	 * print these with getString alone.
	 */
	public static final String DIAG_REPORT_PATH = "DIAG_REPORT_PATH";
	public static final String DIAG_REPORT_PATH_D = "DIAG_REPORT_PATH_D";
	public static final String DIAG_REPORT_NUMBER = "DIAG_REPORT_NUMBER";
	public static final String DIAG_REPORT_NUMBER_D = "DIAG_REPORT_NUMBER_D";
	public static final String DIAG_REPORT_LIMIT = "DIAG_REPORT_LIMIT";
	public static final String DIAG_REPORT_LIMIT_D = "DIAG_REPORT_LIMIT_D";	
	/**
	 * The NOFORMAT description points to a Control Information section for the allowed values; the
	 * allowed values are not listed in this text.
	 */
	public static final String DIAG_REPORT_NOFORMAT = "DIAG_REPORT_NOFORMAT";
	public static final String DIAG_REPORT_NOFORMAT_D = "DIAG_REPORT_NOFORMAT_D";
	/**
	 * The monitoring options pair a capital-letter flag and a lower-case flag for parallel
	 * settings: M and m for performance and database monitoring, W and w for raw data, S and s for
	 * table size. The flag letter is case-sensitive.
	 */
	public static final String MONITOR_PERF = "MONITOR_PERF";
	public static final String MONITOR_PERF_D = "MONITOR_PERF_D";
	public static final String PERF_SHOW_DATA = "PERF_SHOW_DATA";
	public static final String PERF_SHOW_DATA_D = "PERF_SHOW_DATA_D";
	public static final String PERF_SIZE = "PERF_SIZE";
	public static final String PERF_SIZE_D = "PERF_SIZE_D";	
	public static final String PERF_INTERVAL = "PERF_INTERVAL";
	public static final String PERF_INTERVAL_D = "PERF_INTERVAL_D";	
	public static final String TRACE_VIEWS = "TRACE_VIEWS";
	public static final String TRACE_VIEWS_D = "TRACE_VIEWS_D";
	public static final String DIAG_TRACE = "DIAG_TRACE";
	public static final String DIAG_TRACE_D = "DIAG_TRACE_D";
	public static final String DB_MONITOR = "DB_MONITOR";
	public static final String DB_MONITOR_D = "DB_MONITOR_D";
	public static final String DB_MONITOR_SIZE = "DB_MONITOR_SIZE";
	public static final String DB_MONITOR_SIZE_D = "DB_MONITOR_SIZE_D";
	public static final String DB_MONITOR_SHOW_DATA = "DB_MONITOR_SHOW_DATA";
	public static final String DB_MONITOR_SHOW_DATA_D = "DB_MONITOR_SHOW_DATA_D";	
	/**
	 * The size options from here to LRTM_JOB_HISTORY_SIZE each take "[size]" and their
	 * descriptions ask for a number value. Each one sizes a different history or log.
	 */
	public static final String DATA_SYNC_HISTORY_SIZE = "DATA_SYNC_HISTORY_SIZE";
	public static final String DATA_SYNC_HISTORY_SIZE_D = "DATA_SYNC_HISTORY_SIZE_D";
	public static final String DISPATCH_HISTORY_SIZE = "DISPATCH_HISTORY_SIZE";
	public static final String DISPATCH_HISTORY_SIZE_D = "DISPATCH_HISTORY_SIZE_D";	
	public static final String LRTM_ERROR_LOG_SIZE = "LRTM_ERROR_LOG_SIZE";
	public static final String LRTM_ERROR_LOG_SIZE_D = "LRTM_ERROR_LOG_SIZE_D";	
	public static final String GRTM_ERROR_LOG_SIZE = "GRTM_ERROR_LOG_SIZE";
	public static final String GRTM_ERROR_LOG_SIZE_D = "GRTM_ERROR_LOG_SIZE_D";
	public static final String IM_ERROR_LOG_SIZE = "IM_ERROR_LOG_SIZE";
	public static final String IM_ERROR_LOG_SIZE_D = "IM_ERROR_LOG_SIZE_D";
	public static final String TASK_LOG_SIZE = "TASK_LOG_SIZE";
	public static final String TASK_LOG_SIZE_D = "TASK_LOG_SIZE_D";
	public static final String LRTM_JOB_HISTORY_SIZE = "LRTM_JOB_HISTORY_SIZE";
	public static final String LRTM_JOB_HISTORY_SIZE_D = "LRTM_JOB_HISTORY_SIZE_D";	
	/**
	 * The min and max time options share the unit of minutes. The max description applies only
	 * when lrtm.diagnostic.enhanced.trace.views is true, the property shown under TRACE_VIEWS.
	 */
	public static final String DR_MIN_TIME_ALLOWED = "DR_MIN_TIME_ALLOWED";
	public static final String DR_MIN_TIME_ALLOWED_D = "DR_MIN_TIME_ALLOWED_D";	
	public static final String DR_MAX_TIME_ALLOWED = "DR_MAX_TIME_ALLOWED";
	public static final String DR_MAX_TIME_ALLOWED_D = "DR_MAX_TIME_ALLOWED_D";
	public static final String CREATE_DIAG_REP_ASYNCH = "CREATE_DIAG_REP_ASYNCH";
	public static final String CREATE_DIAG_REP_ASYNCH_D = "CREATE_DIAG_REP_ASYNCH_D";
	/**
	 * The pivot FFDC pair: v switches the tracing on or off, with a default of false in its text,
	 * and V picks the logger level from FINE, FINER and FINEST, with a default of FINE.
	 */
	public static final String CREATE_DIAG_ENABLE_PIVOT_FFDC = "CREATE_DIAG_ENABLE_PIVOT_FFDC";
	public static final String CREATE_DIAG_ENABLE_PIVOT_FFDC_D = "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";	
	public static final String PIVOT_FFDC_LOG_LEVEL = "PIVOT_FFDC_LOG_LEVEL";
	public static final String PIVOT_FFDC_LOG_LEVEL_D = "PIVOT_FFDC_LOG_LEVEL_D";	
	/**
	 * PERF_OPTIMIZE uses the flag q; SAVE_DIAG_JOB uses J and states a default of true in its
	 * description.
	 */
	public static final String PERF_OPTIMIZE = "PERF_OPTIMIZE";
	public static final String PERF_OPTIMIZE_D = "PERF_OPTIMIZE_D";
	public static final String SAVE_DIAG_JOB = "SAVE_DIAG_JOB";
	public static final String SAVE_DIAG_JOB_D = "SAVE_DIAG_JOB_D";	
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
	 * The path example in the GET_DIAG_HELP12 text differs from the one in the DIAG_REPORT_PATH_D
	 * text, because the two keys belong to different commands.
	 */
	public static final String GET_DIAG_HELP10 = "GET_DIAG_HELP10";	
	public static final String GET_DIAG_HELP11 = "GET_DIAG_HELP11";	
	public static final String GET_DIAG_HELP12 = "GET_DIAG_HELP12";	
	public static final String GET_DIAG_HELP13 = "GET_DIAG_HELP13";
	public static final String GET_DIAG_HELP14 = "GET_DIAG_HELP14";
	public static final String GET_DIAG_HELP15 = "GET_DIAG_HELP15";
	public static final String GET_DIAG_HELP16 = "GET_DIAG_HELP16";
	public static final String GET_DIAG_HELP17 = "GET_DIAG_HELP17";	
	public static final String GET_DIAG_HELP18 = "GET_DIAG_HELP18";	
	public static final String GET_DIAG_HELP19 = "GET_DIAG_HELP19";	
	/**
	 * GET_DIAG_HELP21 and GET_DIAG_HELP7 both describe a "job [number]" option, under flags J and
	 * j; the HELP22 description adds that -1 lists the possible job numbers.
	 */
	public static final String GET_DIAG_HELP20 = "GET_DIAG_HELP20";
	public static final String GET_DIAG_HELP21 = "GET_DIAG_HELP21";
	public static final String GET_DIAG_HELP22 = "GET_DIAG_HELP22";
	public static final String GET_DIAG_HELP0 = "GET_DIAG_HELP0";	
	/**
	 * Help for setDiagProperty, with usage lines followed by three examples: a short flag with a
	 * value, a flag with a boolean, and a full property name joined to its value by "=".
	 */
	public static final String SET_PROP_HELP1 = "SET_PROP_HELP1";
	public static final String SET_PROP_HELP2 = "SET_PROP_HELP2";	
	public static final String SET_PROP_HELP3 = "SET_PROP_HELP3";
	public static final String SET_PROP_HELP4 = "SET_PROP_HELP4";	
	public static final String SET_PROP_HELP5 = "SET_PROP_HELP5";
	public static final String SET_PROP_HELP6 = "SET_PROP_HELP6";
	public static final String SET_PROP_HELP7 = "SET_PROP_HELP7";	
	/**
	 * Help for setDiagDefault: the properties are given as flags without values, as in the example
	 * "-m -N -P".
	 */
	public static final String SET_DIAG_DEFAULT_HELP1 = "SET_DIAG_DEFAULT_HELP1";
	public static final String SET_DIAG_DEFAULT_HELP2 = "SET_DIAG_DEFAULT_HELP2";	
	public static final String SET_DIAG_DEFAULT_HELP3 = "SET_DIAG_DEFAULT_HELP3";
	public static final String SET_DIAG_DEFAULT_HELP4 = "SET_DIAG_DEFAULT_HELP4";	
	/**
	 * Exit status section: a heading, an intro line, and one line for each return code whose text
	 * carries both the code number and its meaning, so the numbers live only in the strings.
	 */
	public static final String EXIT_STATUS = "EXIT_STATUS";
	public static final String EXIT_STATUS_D = "EXIT_STATUS_D";	
	public static final String RETURN_CODE_0 = "RETURN_CODE_0";
	public static final String RETURN_CODE_1 = "RETURN_CODE_1";
	public static final String RETURN_CODE_27 = "RETURN_CODE_27";	
	public static final String RETURN_CODE_125 = "RETURN_CODE_125";	
	/**
	 * Command-line error texts. The two JOB_NOT_FOUND variants differ in whether diagnostics
	 * continue through a generic job; the NO_ keys report empty queues and message lists.
	 */
	public static final String CLI_ERROR = "CLI_ERROR";
	public static final String CLI_JOB_NOT_FOUND_ERROR = "CLI_JOB_NOT_FOUND_ERROR";
	public static final String CLI_JOB_NOT_FOUND_ERROR_2 = "CLI_JOB_NOT_FOUND_ERROR_2";
	public static final String CLI_JOB_DETERMINATION_ERROR = "CLI_JOB_DETERMINATION_ERROR";
	public static final String CLI_NO_ACTIVE_JOBS = "CLI_NO_ACTIVE_JOBS";
	public static final String CLI_NO_HISTORY_JOBS = "CLI_NO_HISTORY_JOBS";
	public static final String CLI_NO_LRTM_MESSAGES = "CLI_NO_LRTM_MESSAGES";
	public static final String CLI_NO_DIRECTOR_MESSAGES = "CLI_NO_DIRECTOR_MESSAGES";
	/**
	 * The first text reports a missing pool; the second introduces a list of usable pool OIDs that
	 * the caller prints after it.
	 */
	public static final String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR = "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
	public static final String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED = "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";
	/**
	 * The optimization execution sequence: begin, then a plan introduced by "Plan as follows:",
	 * then an end line that reports SUCCESS or FAILURE in the text itself.
	 */
	public static final String  OPT_BEGIN_PLAN_EXECUTION = "OPT_BEGIN_PLAN_EXECUTION";
	public static final String  OPT_END_PLAN_EXECUTION_SUCCESS = "OPT_END_PLAN_EXECUTION_SUCCESS";
	public static final String  OPT_END_PLAN_EXECUTION_FAILURE = "OPT_END_PLAN_EXECUTION_FAILURE";
	public static final String  OPT_PLAN_EXECUTION = "OPT_PLAN_EXECUTION";
	/**
	 * Compute results: plain completion, completion with an InvalidPlacementException, and
	 * job-level success or failure lines. OPT_ADVISE_REQUESTED also carries "(FAILURE)" in its
	 * text.
	 */
	public static final String  OPT_COMPUTE_COMPLETE = "OPT_COMPUTE_COMPLETE";
	public static final String  OPT_COMPUTE_COMPLETE_IPE = "OPT_COMPUTE_COMPLETE_IPE";
	public static final String  OPT_COMPUTE_COMPLETE_SUCCESS_JOB = "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
	public static final String  OPT_COMPUTE_COMPLETE_FAILURE_JOB = "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
	public static final String  OPT_ADVISE_REQUESTED = "OPT_ADVISE_REQUESTED";
	/**
	 * Fixed text for a virtual server whose host is outside the server system pool; the server and
	 * host are not named.
	 */
	public static final String VS_CREATED_HOST_NOT_IN_SSP = "VS_CREATED_HOST_NOT_IN_SSP";
	/**
	 * The maintenance mode refusal texts come in three forms: the host is in a recovery action,
	 * the host is used by another job, or another job affects its virtual servers. The first text
	 * is built from three joined literals.
	 */
	public static final String ENTER_MAINT_MODE_EXCEPTION = "ENTER_MAINT_MODE_EXCEPTION";
	public static final String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION = "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION";
	public static final String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION = "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION";
	/**
	 * The relocation refusals use the same three-way split as the maintenance mode ones, and
	 * DEPLOY_EXCEPTION covers the recovery case for deploys.
	 */
	public static final String RELOCATION_EXCEPTION = "RELOCATION_EXCEPTION";
	public static final String RELOCATION_HOST_EXCEPTION = "RELOCATION_HOST_EXCEPTION";
	public static final String RELOCATION_VS_EXCEPTION = "RELOCATION_VS_EXCEPTION";
	public static final String DEPLOY_EXCEPTION = "DEPLOY_EXCEPTION";
	/**
	 * Pool-wide variant of the LMB message with a single placeholder: {0} is the highest LMB size
	 * and no host is named.
	 */
	public static final String LMB_SIZE_EXCEPTION = "LMB_SIZE_EXCEPTION";
	public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1";
	public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";
	public static final String THRESOLD_LIMIT_1 = "THRESOLD_LIMIT_1";
	public static final String THRESOLD_LIMIT_2 = "THRESOLD_LIMIT_2";
	public static final String THRESOLD_LIMIT_3 = "THRESOLD_LIMIT_3";	
	public static final String THRESOLD_LIMIT_4 = "THRESOLD_LIMIT_4";
	public static final String THRESOLD_LIMIT_5 = "THRESOLD_LIMIT_5";
	public static final String THRESOLD_LIMIT_6 = "THRESOLD_LIMIT_6";	
	/**
	 * Property help for the second property command, again in pairs where the key gives the flag,
	 * property and argument and the _D key the description. The flag letters repeat those of the
	 * diagnostic options; "d", for instance, is also the flag of DATA_SYNC_HISTORY_SIZE, so a
	 * letter only identifies an option within one command's help.
	 */
	public static final String RESOURCE_RESERVE_TO = "RESOURCE_RESERVE_TO";	
	public static final String RESOURCE_RESERVE_TO_D = "RESOURCE_RESERVE_TO_D";	
	public static final String LRTM_JOB_DELETE_TIME = "LRTM_JOB_DELETE_TIME";
	public static final String LRTM_JOB_DELETE_TIME_D = "LRTM_JOB_DELETE_TIME_D";
	public static final String LRTM_JOB_INTERVAL_TIME = "LRTM_JOB_INTERVAL_TIME";
	public static final String LRTM_JOB_INTERVAL_TIME_D = "LRTM_JOB_INTERVAL_TIME_D";	
	/**
	 * The metric interval and idle duration are given in milliseconds, unlike the minute and hour
	 * units of the options around them; the unit appears only in the bracketed argument text.
	 */
	public static final String METRIC_INTERVAL = "METRIC_INTERVAL";
	public static final String METRIC_INTERVAL_D = "METRIC_INTERVAL_D";
	public static final String METRIC_IDLE_DURATION = "METRIC_IDLE_DURATION";
	public static final String METRIC_IDLE_DURATION_D = "METRIC_IDLE_DURATION_D";
	public static final String RELOCATION_TIME_OUT_INTERVAL = "RELOCATION_TIME_OUT_INTERVAL";
	public static final String RELOCATION_TIME_OUT_INTERVAL_D = "RELOCATION_TIME_OUT_INTERVAL_D";
	/**
	 * The LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK text states a range of 1 to 100 for the threshold.
	 * That range lives only in the help string.
	 */
	public static final String DEPLOYS_RELOCATION_ALLOWED  = "DEPLOYS_RELOCATION_ALLOWED";
	public static final String DEPLOYS_RELOCATION_ALLOWED_D  = "DEPLOYS_RELOCATION_ALLOWED_D";
	public static final String LRTM_DIAG_ENSEMBLE  = "LRTM_DIAG_ENSEMBLE";
	public static final String LRTM_DIAG_ENSEMBLE_D  = "LRTM_DIAG_ENSEMBLE_D";
	public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK  = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";	
	public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D  = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D";
	/**
	 * The noreloc option takes a host OID rather than a boolean.
	 */
	public static final String VMC_ENTER_MAINT_MODE_NORELOC = "VMC_ENTER_MAINT_MODE_NORELOC";
	public static final String VMC_ENTER_MAINT_MODE_NORELOC_D = "VMC_ENTER_MAINT_MODE_NORELOC_D";
	/**
	 * Pair for the per-VIOSNG limit on LPARs, which takes a number under the flag v.
	 */
	public static final String BASE_MAX_LPARS_PERS_VIOSNG = "BASE_MAX_LPARS_PERS_VIOSNG";
	public static final String BASE_MAX_LPARS_PERS_VIOSNG_D = "BASE_MAX_LPARS_PERS_VIOSNG_D";
	/**
	 * The concurrency limits share one key layout, BASE_LRTM_CONCURRENCY_<platform>_<kind>, with a
	 * _D description for each. The KVM group covers total relocation, network deploy and copy
	 * deploy, under flags A to C.
	 */
	public static final String BASE_LRTM_CONCURRENCY_KVM_R_T = "BASE_LRTM_CONCURRENCY_KVM_R_T";
	public static final String BASE_LRTM_CONCURRENCY_KVM_R_T_D = "BASE_LRTM_CONCURRENCY_KVM_R_T_D";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_N = "BASE_LRTM_CONCURRENCY_KVM_D_N";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_N_D = "BASE_LRTM_CONCURRENCY_KVM_D_N_D";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_C = "BASE_LRTM_CONCURRENCY_KVM_D_C";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_C_D = "BASE_LRTM_CONCURRENCY_KVM_D_C_D";
	/**
	 * The IVM group adds active and inactive relocation to the three KVM kinds. The rows use the
	 * keys declared here in a different order, which is harmless because lookup goes by key, not
	 * by row position.
	 */
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_T = "BASE_LRTM_CONCURRENCY_IVM_R_T";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_T_D = "BASE_LRTM_CONCURRENCY_IVM_R_T_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_N = "BASE_LRTM_CONCURRENCY_IVM_D_N";
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_N_D = "BASE_LRTM_CONCURRENCY_IVM_D_N_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_C = "BASE_LRTM_CONCURRENCY_IVM_D_C";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_A = "BASE_LRTM_CONCURRENCY_IVM_R_A";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_A_D = "BASE_LRTM_CONCURRENCY_IVM_R_A_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_I = "BASE_LRTM_CONCURRENCY_IVM_R_I";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_I_D = "BASE_LRTM_CONCURRENCY_IVM_R_I_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_C_D = "BASE_LRTM_CONCURRENCY_IVM_D_C_D";
	/**
	 * The HMC group covers the same five kinds as IVM, under the flags M to Q.
	 */
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_T = "BASE_LRTM_CONCURRENCY_HMC_R_T";
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_T_D = "BASE_LRTM_CONCURRENCY_HMC_R_T_D";
	public static final String BASE_LRTM_CONCURRENCY_HMC_D_N = "BASE_LRTM_CONCURRENCY_HMC_D_N";
	public static final String BASE_LRTM_CONCURRENCY_HMC_D_N_D = "BASE_LRTM_CONCURRENCY_HMC_D_N_D";
	public static final String BASE_LRTM_CONCURRENCY_HMC_D_C = "BASE_LRTM_CONCURRENCY_HMC_D_C";
	public static final String BASE_LRTM_CONCURRENCY_HMC_D_C_D = "BASE_LRTM_CONCURRENCY_HMC_D_C_D";
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_A = "BASE_LRTM_CONCURRENCY_HMC_R_A";
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_A_D = "BASE_LRTM_CONCURRENCY_HMC_R_A_D";
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_I = "BASE_LRTM_CONCURRENCY_HMC_R_I";
	public static final String BASE_LRTM_CONCURRENCY_HMC_R_I_D = "BASE_LRTM_CONCURRENCY_HMC_R_I_D";
	/**
	 * The failure-checking options: V switches counting on, W sets the tolerated count, X sets the
	 * interval in minutes, Y enables automatic exit, and Z sets how long a host stays in
	 * maintenance mode before that exit.
	 */
	public static final String BASE_LRTM_FAILURE_CHECKING = "BASE_LRTM_FAILURE_CHECKING";
	public static final String BASE_LRTM_FAILURE_CHECKING_D = "BASE_LRTM_FAILURE_CHECKING_D";
	public static final String BASE_LRTM_FAILURE_NUMBER = "BASE_LRTM_FAILURE_NUMBER";
	public static final String BASE_LRTM_FAILURE_NUMBER_D = "BASE_LRTM_FAILURE_NUMBER_D";
	public static final String BASE_LRTM_FAILURE_INTERVAL = "BASE_LRTM_FAILURE_INTERVAL";
	public static final String BASE_LRTM_FAILURE_INTERVAL_D = "BASE_LRTM_FAILURE_INTERVAL_D";
	public static final String BASE_LRTM_FAILURE_AUTO_EXIT = "BASE_LRTM_FAILURE_AUTO_EXIT";
	public static final String BASE_LRTM_FAILURE_AUTO_EXIT_D = "BASE_LRTM_FAILURE_AUTO_EXIT_D";
	public static final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL";
	public static final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D";
	/**
	 * The solver debug options: z turns writing to a file on or off and y picks the logging level.
	 * The _D text names the output directory for each operating system.
	 */
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE = "BASE_VSI_CPLEX_WRITE_TO_FILE";
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_D";
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL";
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D";
	/**
	 * Help for setVmcProperty and setVmcDefault, laid out like the diagnostic command help, with
	 * usage lines first and example lines after.
	 */
	public static final String SET_VMC_PROP_HELP1 = "SET_VMC_PROP_HELP1";
	public static final String SET_VMC_PROP_HELP2= "SET_VMC_PROP_HELP2";	
	public static final String SET_VMC_PROP_HELP3= "SET_VMC_PROP_HELP3";
	public static final String SET_VMC_PROP_HELP4= "SET_VMC_PROP_HELP4";	
	public static final String SET_VMC_PROP_HELP5= "SET_VMC_PROP_HELP5";
	public static final String SET_VMC_PROP_HELP6= "SET_VMC_PROP_HELP6";
	public static final String SET_VMC_DEFAULT_HELP1= "SET_VMC_DEFAULT_HELP1";
	public static final String SET_VMC_DEFAULT_HELP2= "SET_VMC_DEFAULT_HELP2";	
	public static final String SET_VMC_DEFAULT_HELP3= "SET_VMC_DEFAULT_HELP3";
	public static final String SET_VMC_DEFAULT_HELP4= "SET_VMC_DEFAULT_HELP4";	
	/**
	 * Two lines for a resilient IBM i virtual server that cannot be relocated; the second gives
	 * the reason that no host in the pool can migrate it.
	 */
	public static final String Relocate_IBMi_HA_VS_1 = "Relocate_IBMi_HA_VS_1";
	public static final String Relocate_IBMi_HA_VS_2 = "Relocate_IBMi_HA_VS_2";
	/**
	 * A ten-line recovery guide read in order under Problem, Details and Recovery headings; its
	 * numbered steps 1 to 3 are written into the strings. METRICS_NULL_6 and _9 quote commands in
	 * single quotes, which MessageFormat would strip, so print them with getString alone. _7 and
	 * _10 map to identical texts.
	 */
	public static final String METRICS_NULL_1 = "METRICS_NULL_1";
	public static final String METRICS_NULL_2 = "METRICS_NULL_2";
	public static final String METRICS_NULL_3 = "METRICS_NULL_3";	
	public static final String METRICS_NULL_4 = "METRICS_NULL_4";	
	public static final String METRICS_NULL_5 = "METRICS_NULL_5";	
	public static final String METRICS_NULL_6 = "METRICS_NULL_6";	
	public static final String METRICS_NULL_7 = "METRICS_NULL_7";	
	public static final String METRICS_NULL_8 = "METRICS_NULL_8";	
	public static final String METRICS_NULL_9 = "METRICS_NULL_9";	
	public static final String METRICS_NULL_10 = "METRICS_NULL_10";	
	/**
	 * The first line says the deploy target is gone; the second lists the three possible reasons.
	 */
	public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1= "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1";	
	public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2= "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2";	
	/**
	 * The relocation failures for this key and the NPIV_HOST_RELOC_FAIL pair each state a minimum
	 * of two hosts with a feature. The second line of each pair takes the one host that has it as
	 * {0}.
	 */
	public static final String AME_HOST_RELOC_FAIL_1= "AME_HOST_RELOC_FAIL_1";
	public static final String AME_HOST_RELOC_FAIL_2= "AME_HOST_RELOC_FAIL_2";	
	public static final String NPIV_HOST_RELOC_FAIL_1= "NPIV_HOST_RELOC_FAIL_1";	
	public static final String NPIV_HOST_RELOC_FAIL_2= "NPIV_HOST_RELOC_FAIL_2";	
	/**
	 * Single-line deploy and relocate failures for missing host features. The POWER_POINT_05 texts
	 * refer to .05 processing units as a minimum.
	 */
	public static final String AME_HOST_DEPLOY_FAIL = "AME_HOST_DEPLOY_FAIL";	
	public static final String POWER_POINT_05_DEPLOY_FAIL = "POWER_POINT_05_DEPLOY_FAIL";	
	public static final String POWER_POINT_05_RELOCATE_FAIL = "POWER_POINT_05_RELOCATE_FAIL";	
	public static final String NPIV_HOST_DEPLOY_FAIL = "NPIV_HOST_DEPLOY_FAIL";			
	/**
	 * Short category headings used ahead of the detailed texts. PU05_RELATED_ERROR and
	 * DEPLOY_POWER_POINT_05_ERROR map to the same words, "Processing units error.".
	 */
	public static final String AME_RELATED_ERROR = "AME_RELATED_ERROR";	
	public static final String PU05_RELATED_ERROR = "PU05_RELATED_ERROR";
	public static final String VIOS_RELATED_ERROR = "VIOS_RELATED_ERROR";
	public static final String NPIV_RELATED_ERROR = "NPIV_RELATED_ERROR";
	public static final String OVER_COMMIT_ERROR = "OVER_COMMIT_ERROR";
	public static final String NOT_ENOUGH_MEMORY_ERROR = "NOT_ENOUGH_MEMORY_ERROR";
	public static final String NO_ZONED_VIOS_ERROR = "NO_ZONED_VIOS_ERROR";
	public static final String VIRTUAL_ADAPTER_ERROR = "VIRTUAL_ADAPTER_ERROR";
	public static final String DEPLOY_POWER_POINT_05_ERROR = "DEPLOY_POWER_POINT_05_ERROR";
	/**
	 * The over-commit lines explain that memory capacity counts both memory and swap space, then
	 * suggest adding swap files.
	 */
	public static final String OVER_COMMIT_DEPLOY_FAIL_1= "OVER_COMMIT_DEPLOY_FAIL_1";
	public static final String OVER_COMMIT_DEPLOY_FAIL_2= "OVER_COMMIT_DEPLOY_FAIL_2";
	public static final String OVER_COMMIT_DEPLOY_FAIL_3= "OVER_COMMIT_DEPLOY_FAIL_3";
	public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1";
	public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2";
	public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3";
	public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4";
	public static final String VIOS_NOT_NPVS_ERROR = "VIOS_NOT_NPVS_ERROR";
	public static final String VIOS_NOT_NPVS_ERROR_1 = "VIOS_NOT_NPVS_ERROR_1";
	public static final String VIOS_NOT_NPVS_ERROR_2 = "VIOS_NOT_NPVS_ERROR_2";
	public static final String VIOS_NG_DEPLOY_FAIL_1 = "VIOS_NG_DEPLOY_FAIL_1";
	public static final String VIOS_NG_DEPLOY_FAIL_2 = "VIOS_NG_DEPLOY_FAIL_2";
	public static final String IBMI_RELATED_ERROR = "IBMI_RELATED_ERROR";	
	public static final String IBMi_DEPLOY_FAIL_1 = "IBMi_DEPLOY_FAIL_1";
	public static final String IBMi_DEPLOY_FAIL_2 = "IBMi_DEPLOY_FAIL_2";
	public static final String IBMi_DEPLOY_FAIL_3 = "IBMi_DEPLOY_FAIL_3";
	/**
	 * The first FFDC line gives the report directory; the second takes the report key as {0}.
	 */
	public static final String FFDC_REPORT_1 = "FFDC_REPORT_1";
	public static final String FFDC_REPORT_2 = "FFDC_REPORT_2";
	/**
	 * Compliance texts, one for each feature (HA, NPIV, AME, IBM i relocation). Each ends with
	 * advice to add a host with that capability.
	 */
	public static final String HA_NOT_IN_COMPLIANCE = "HA_NOT_IN_COMPLIANCE";
	public static final String NPIV_NOT_IN_COMPLIANCE = "NPIV_NOT_IN_COMPLIANCE";
	public static final String AME_NOT_IN_COMPLIANCE = "AME_NOT_IN_COMPLIANCE";
	public static final String I5_RELOCATION_NOT_IN_COMPLIANCE = "I5_RELOCATION_NOT_IN_COMPLIANCE";
	public static final String PLAN_DETAILS_HEADER_1 = "PLAN_DETAILS_HEADER_1";
	public static final String PLAN_DETAILS_HEADER_2 = "PLAN_DETAILS_HEADER_2";
	public static final String PLAN_DETAILS_HEADER_3 = "PLAN_DETAILS_HEADER_3";
	public static final String PLAN_DETAILS_HEADER_4 = "PLAN_DETAILS_HEADER_4";
	public static final String PLAN_DETAILS_HEADER_5 = "PLAN_DETAILS_HEADER_5";
	/**
	 * Capacity failures for zoned VIOS, virtual adapters and active hosts; the virtual adapter
	 * case has separate deploy and relocation keys.
	 */
	public static final String NO_ZONED_VIO_DEPLOY_FAIL = "NO_ZONED_VIO_DEPLOY_FAIL";
	public static final String NOT_ENOUGH_VAS_FAIL = "NOT_ENOUGH_VAS_FAIL";
	public static final String NOT_ENOUGH_ACTIVE_HOSTS_FAIL = "NOT_ENOUGH_ACTIVE_HOSTS_FAIL";
	public static final String NOT_ENOUGH_VAS_RELOC_FAIL = "NOT_ENOUGH_VAS_RELOC_FAIL" ;
	/**
	 * AVAILABILITY is a heading and AVAILABILITY_REASON introduces a list of virtual servers that
	 * would lose their fail-over host.
	 */
	public static final String AVAILABILITY = "AVAILABILITY";
	public static final String AVAILABILITY_REASON = "AVAILABILITY_REASON";
	/**
	 * The recovery summary labels end in a colon and take their host name or count from the
	 * caller; SUSPEND_HALTED_NOT_MOVED is a full sentence with no value.
	 */
	public static final String SOURCE_HOST = "SOURCE_HOST";
	public static final String NUMNER_OF_VS_TO_RECOVER = "NUMNER_OF_VS_TO_RECOVER";
	public static final String SUSPEND_HALTED_NOT_MOVED = "SUSPEND_HALTED_NOT_MOVED";
	public static final String NUMNER_OF_SUCCESSFUL_RECOVER = "NUMNER_OF_SUCCESSFUL_RECOVER";
	public static final String NUMNER_OF_FAILED_RECOVER = "NUMNER_OF_FAILED_RECOVER";
	/**
	 * Three lines: the missing properties, a likely cause, and the inventory step to retry.
	 */
	public static final String VIRTUALIZATION_PROPS_NOT_FOUND_1 = "VIRTUALIZATION_PROPS_NOT_FOUND_1";
	public static final String VIRTUALIZATION_PROPS_NOT_FOUND_2 = "VIRTUALIZATION_PROPS_NOT_FOUND_2";
	public static final String VIRTUALIZATION_PROPS_NOT_FOUND_3 = "VIRTUALIZATION_PROPS_NOT_FOUND_3";
	/**
	 * Alternatives for missing metrics data: none at all, empty for the virtual servers, or
	 * incomplete values. A caller picks one by which case it found.
	 */
	public static final String METRIC_OPTIMIATION_DETAILS_1 = "METRIC_OPTIMIATION_DETAILS_1";
	public static final String METRIC_OPTIMIATION_DETAILS_2 = "METRIC_OPTIMIATION_DETAILS_2";
	public static final String METRIC_OPTIMIATION_DETAILS_3 = "METRIC_OPTIMIATION_DETAILS_3";
	/**
	 * The OVF reservation errors name the OVF resource type in their texts (type 4 for memory,
	 * type 3 for CPU) and give the same two-way advice.
	 */
	public static final String OVF_MEMORYRESERVATION_ERROR = "OVF_MEMORYRESERVATION_ERROR";
	public static final String OVF_CPURESERVATION_ERROR = "OVF_CPURESERVATION_ERROR";		
	public static final String NOT_ENOUGH_CPU_RELOC_ERROR = "NOT_ENOUGH_CPU_RELOC_ERROR";	
	public static final String NOT_ENOUGH_CPU_RELOC_ERROR_2 = "NOT_ENOUGH_CPU_RELOC_ERROR_2";
	public static final String NOT_ENOUGH_MEM_RELOC_ERROR = "NOT_ENOUGH_MEM_RELOC_ERROR";
	public static final String NOT_ENOUGH_MEM_RELOC_ERROR_2 = "NOT_ENOUGH_MEM_RELOC_ERROR_2";
	/**
	 * Single-line errors; NO_VSS, MEP_NOT_FOUND, VS_NOT_FOUND and HOST_NOT_FOUND take the missing
	 * item as {0}. Example: format(VS_NOT_FOUND text, "1234") gives "Unable to find the virtual
	 * server with OID: 1234", while a numeric argument would print as "1,234".
	 */
	public static final String NO_VSS = "NO_VSS";
	public static final String IMAGE_SERVICE_NOT_AVAILABLE = "IMAGE_SERVICE_NOT_AVAILABLE";
	public static final String PROCESS_TIME_OUT = "PROCESS_TIME_OUT";
	public static final String MEP_NOT_FOUND = "MEP_NOT_FOUND";
	public static final String HOSTID_NULL = "HOSTID_NULL";
	public static final String CREATE_VS_EXP = "CREATE_VS_EXP";
	public static final String SSH_EXP = "SSH_EXP";
	public static final String RA_EXP = "RA_EXP";
	public static final String VS_NOT_FOUND = "VS_NOT_FOUND";
	public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND";
	/**
	 * Unlike the other texts, this one starts with its own message identifier, so the identifier
	 * appears wherever the text is shown.
	 */
	public static final String UnexpectedErrorGotoErrorLog = "UnexpectedErrorGotoErrorLog";

	
	
	
    /**
     * ListResourceBundle calls this on the first lookup or key listing and copies the rows into a
     * HashMap. A null key or value then throws NullPointerException, and a key that is not a
     * String fails its cast. The map is unordered, so getKeys does not follow row order.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared array itself, not a copy; the superclass reads it once to build its
        // lookup map, so a change made to the rows after that first read is not seen by later
        // lookups.
        return CONTENTS;
    }

    /**
     * Each row is {key, text}. Duplicate keys are not rejected: the later row overwrites the
     * earlier one in the lookup map. The keys are compile-time constant strings, so the compiler
     * inlines them here. Row order has no effect on lookup, but callers that print numbered help
     * or step sequences rely on the key names, not on this order.
     */
    private static final Object[][] CONTENTS = {
    	
    	{ADVICE_ELMENT_ID, "adviceElementID:"},	
    	{ADVICE_ELMENT_PEIDS, "adviceElementPEIds:"},	
    	{ADVICE_ELMENT_RIGOR, "adviceElementRigor:"},	
    	{ADVICE_ELMENT_TYPE, "adviceElementType:"},	
    	{ADVICE_ELMENT_VEIDS, "adviceElementVEIds:"},	
    	{AM_ADVICE_BUILT, "Availability Management Advice built."},
    	{COMPLETED_FAILED, "Completed but failed."},	
    	{COMPLETED_OK, "Completed OK."},
    	{COMPLETED_SOFT_FAILED, "Completed but had soft advice which was not honored."},
    	{COULD_NOT_FIND_LRTM_JOB_TEXT, "Could not find local job."},	
    	{DP_PROCESSING_HAS_COMPLETED, "Deploy processing has completed."},	
    	{DP_PROCESSING_HAS_NOT_COMPLETED, "Deploy processing has not completed successfully."},	
    	{EM_PROCESSING_HAS_COMPLETED, "Enter maintenance mode processing has completed."},	
    	{EM_PROCESSING_HAS_NOT_COMPLETED, "Enter maintenance mode processing has not completed successfully."},	
    	{EX_PROCESSING_HAS_COMPLETED, "Exit maintenance mode processing has completed."},	
    	{EX_PROCESSING_HAS_NOT_COMPLETED, "Exit maintenance mode processing has not completed successfully."},	
    	{OPT_PROCESSING_HAS_COMPLETED, "Optimization processing has completed."},	
    	{OPT_PROCESSING_HAS_NOT_COMPLETED, "Optimization processing has not completed successfully."},	
    	{OPT_PROCESSING_HAS_COMPLETED_NO_PLAN, "The server system pool is already performing optimally."},
    	{OPT_PROCESSING_CURRENTLY_ACTIVE, "A currently active optimization job is running."},
    	{OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME, "The currently active optimization job was stared around {0}."},
    	{ENCOUNTERED_FAILURE_TEXT, "Availability management encountered failure trying to recover an error. User needs to perform virtual server relocation or restart actions manually."},	
    	{ENQUEUED, "Enqueued. Still waiting for execution."},
    	{EXCEPTION_ENCOUNTERED, "Exception encountered:"},
    	{EXECUTING, "Executing."},	
    	{INITIALIZED, "Initialized. Still processing."},
    	{INITIATED_SOME_RECOVERY_TEXT, "Availability management has initiated recovery for some virtual severs."},
    	{INTERRUPTED, "Interrupted by another critical task."},    	
    	{JOB_AT_PLACE_PLAN_RESULT_TEXT, "Job at placement plan result step."},    	
    	{JOB_AT_PRE_PLACEMENT_TEXT, "Job at pre placement plan step."},  
    	{JOB_STILL_HAS_VS, "Job still has virtual servers."},     	
    	{PROCESSING_HAS_COMPLETED, "Availability management processing has completed."},
    	{PROCESSING_HAS_NOT_COMPLETED, "Availability management processing has not completed successfully."},
    	{REJECTED, "Rejected. Plan already in progress."},	    	
   	 	{RL_PROCESSING_HAS_COMPLETED, "Relocation processing has completed."},
	 	{RL_PROCESSING_HAS_NOT_COMPLETED, "Relocation processing has not completed successfully."},
	 	{RM_PROCESSING_HAS_COMPLETED, "Remove host processing has completed."},
	 	{RM_PROCESSING_HAS_NOT_COMPLETED, "Remove host processing has not completed successfully."},
     	{STATUS,"Status:"},
     	{STILL_EVACUTING_TEXT, "Availability management still evacuating virtual servers."},	
     	{STILL_OUTSTANDING_ADVISE_TEXT, "Outstanding advice request exists. Waiting for user response."},	  
     	{ADVISE_PROCESS_BEGIN_TEXT, "A pending action is waiting for user's confirmation."},	
     	{ADVISE_PROCESS_APPROVAL_TEXT, "A pending action has been approved by user."},	
    	{ADVISE_PROCESS_REJECTION_TEXT, "A pending action has been rejected by user."},	
    	{ADVISE_PROCESS_TIMED_OUT_TEXT, "A pending action timed out waiting for user's confirmation."}, 		
	 	{UDP_PROCESSING_HAS_COMPLETED, "Remove processing has completed."},
	 	{UDP_PROCESSING_HAS_NOT_COMPLETED, "Remove processing has not completed successfully."},
     	{UNKNOWN,"Unknown."},	
     	{UNKNOWN_ERROR,"An unknown error has occurred."},		
     	{PLACEMENT_ERROR,"Placement processing has encountered an error."},	    	
     	{PLACEMENT_OPERATION,"The failed placement operation is:"},	
     	{PLACEMENT_STATUS,"The failed placement operation status is:"},	   
     	{PLACEMENT_EXPLANATION1,"The following exception provides more information on the environment."},
     	{PLACEMENT_EXPLANATION2,"The environment specifies the virtual servers (VE ID), hosts (PE ID) and resource allocations (CPU/Memory)."},
		{TASK_REJECTED, "The placement operation cannot be performed because another placement operation is in progress."},
		{TASK_REJECTED2, "The remove host operation cannot be finished because another operation is in progress."},
		{TASK_REJECTED_SOLUTION, "Check the job log for currently active server system pool job for more details. Insure those jobs are complete. Retry the task again."},
		{JOB_MESSAGE_RELOCATION, "Placement is currently performing work for a relocation job."},
		{JOB_MESSAGE_REMOVE_HOST, "Placement is currently performing work for a remove host job."},
		{JOB_MESSAGE_ENTER_MAINTENANCE_MODE,"Placement is currently performing work for an enter maintenance mode job."},
		{JOB_MESSAGE_RECOVERY,"Placement is currently performing work for a recovery job."},
		{UNABLE_TO_RELOCATE, "Unable to relocate virtual server:"},
		{UNABLE_TO_RECOVER, "Unable to recover virtual server:"},
		{SUCCESSFULLY_RECOVER, "Successfully recover virtual server:"},
		{NOT_ENOUGH_RESOURCES, "There are not enough resources available in the server system pool."},
		{UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES, "Unable to relocate virtual server {0}. There are not enough resources available in the server system pool."},
		{RECOVERY_DESC_CHOOSER_TEXT, "Availability Management Recovery"},
		{RELOCATION_DESC_CHOOSER_TEXT, "Relocation"},
		{OPTIMIZATION_DESC_CHOOSER_TEXT, "System Server Pool Placement Optimization"},		
		{AM_MANAGEMENT, "Availability Management"},
		{OM_MANAGEMENT, "Optimization Management"},
		{IPE_INTRO_1, "Placement encountered invalid placement exception."},
		{IPE_INTRO_2, "The following recommendation information is provided to help fix the placement exception."},
		{EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION,"Exception encountered creating recommendation. Report is incomplete."},
		{RECOMMENDATION, "Recommendation"},
		{MINIMUM_REQUIRED_HOSTS,"Minimum number of required Hosts:"},
		{MINIMUM_REQUIRED_HOSTS_FOR_HA,"Minimum number of required Hosts for resiliency:"},
		{HOSTS_WITH_AVAILABLE_RESOURCES,"Hosts with available resources"},
 		{HOST_NAME,"Host name"},
 		{AVAILABLE_MEMORY_IN_MB,"Available memory in MB"},
 		{AVAILABLE_CPU_FREQUENCY_IN_MHZ,"Available CPU frequency in MHz"},	
	 	{AVAILABLE_PHYSICAL_CPU,"Available physical CPU"},
		{VIRTUAL_SERVER_VIOLATION,"Virtual server violation"},
 		{POSSIBLE_SOLUTION,"Possible solution"},	
 		{VIRTUAL_SERVER_NAME,"Virtual server name"},	
 		{REQUIRED_MEMORY_IN_MB,"Required memory in MB"},	
 		{REQUIRED_CPU_FREQUENCY_IN_MHZ,"Required CPU frequency in MHz"},
 		{REQUIRED_PHYSICAL_CPU,"Required physical CPU"},
 		{MODIFIED_HOST_RESOURCES,"The following host needs modifications to possess free resources as specified"},
 		{NO_MODIFIED_HOST_RESOURCES,"No hosts need modifications."},
 		{NEW_HOST_RESOURCES,"A new host with free resources as specified should be added to system pool"},
 		{NO_NEW_HOST_RESOURCES,"No new hosts needed."},
 		{MEMORY_IN_MB,"Available memory in MB"},
 		{CPU_FREQUENCY_IN_MHZ,"Available CPU frequency in MHz"},	
 		{CPU_FREQUENCY_IN_MHZ_PER_CORE,"CPU frequency per core in MHz"},	
 		{NUMBER_OF_CPU_CORES,"Required number of CPU cores"},
  		{NEW_HOST_LIKE_HOST_NAME,"New host should be of the same type as this host"},
 		{JOB_PUT_IN_PENDING_STATE,"This job is being put in PENDING state"},
 		{MODIFIED_HOST_RESOURCES_IN_DETAILS,"Host needs modifications to possess resources"},
 		{ADDITIONAL_HOSTS,"Additional resources needed for host"},
 		{OPERATION_NAME,"Operation Name"},	
 		{PROPERTY_NAME,"Property Name"},	
 		{PROPERTY_VALUE,"Property Value"},	
 		{NO_HOST_FOUND,"No host found"},	
 		{NO_VS_FOUND,"No virtual server found"},	
 		{LOCATION_GROUP,"Location Group"},
 		{HOST_OID,"Host OID"},
 		{HOST_OID_WITH_COLON,"Host OID:"},
 		{HOST_OID_LIST,"Host OID list:"},
 		{VS_OID_SHORT,"VS OID"},
 		{VS_OID_SHORT_WITH_COLON,"VS OID:"},
 		{VS_OID,"Virtual server OID"},
 		{HOST_UNAVAILABLE_TO_USE,"Plan cannot be executed because one or more hosts are unavailable to use."},
 		{COMPLIANCE_ISSUE,"Plan has been generated but compliance issues exists."},
 		{LMB_SIZE_ERROR_SOLUTION_1,"Logical memory block (LMB) size needs to be the same on all hosts. Highest LMB size is {0}. Host is {1}."},	
 		{LMB_SIZE_ERROR_SOLUTION_2,"Use the Performance Setup menu of the Advanced System Management Interface (ASMI) to make changes."},	
 		{LMB_SIZE_ERROR_SOLUTION_3,"Restart the CEC after making changes."},
 		{NPIV_ERROR_SOLUTION_1,"NPIV MPIO compatibility problem. NPIV MPIO size is {0}. Host is {1}."},	 		
 		{NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1,"NPIV MPIO compatibility problem. Highest NPIV MPIO size is {0}. Host is {1}."},	 		
 		{NPIV_ERROR_SOLUTION_2,"Perform one of the following solutions."},	
 		{NPIV_ERROR_SOLUTION_3,"1. Check the inventory for the hosts to insure the MPIO values are correct. You can use the smcli dumpstcfg -v command to get the storage/switch information."
 			+ " From this command you can identify the storage and switch devices for the server system pool and affected host. Then collect inventory on the storage subsystem and switches."
 		},
 		{NPIV_ERROR_SOLUTION_4,"2. Adjust the NPIV MPIO value for another host to be equal to the above NPIV MPIO size."},	
 		{NPIV_ERROR_SOLUTION_5,"3. Add another host to the server system pool that has a NPIV MPIO value equal to the NPIV MPIO size."},	
 		{MPIO_ERROR_SOLUTION_1,"VSCSI MPIO compatibility problem. VSCSI MPIO size is {0}. Host is {1}."},	
 		{MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1,"VSCSI MPIO compatibility problem. Highest VSCSI MPIO size is {0}. Host is {1}."},	
 		{MPIO_ERROR_SOLUTION_2,"Perform one of the following solutions."},	
 		{MPIO_ERROR_SOLUTION_3,"1. Adjust the VSCSI MPIO value for another host to be equal to the above VSCSI MPIO size."},
 		{MPIO_ERROR_SOLUTION_4,"2. Add another host to the server system pool that has a VSCSI MPIO value equal to the VSCSI MPIO size."},	 			
 		{MAINTENANCE_MODE_2_HOST_AM_ON_1,"The server system pool currently contains 2 hosts. The host being put into maintenance mode contains virtual servers that require availability."},	 			
 		{MAINTENANCE_MODE_2_HOST_AM_ON_2,"Virtual servers that require availability need another host for possible fail over from a HWPFA or failed host problem."},
 		{MAINTENANCE_MODE_2_HOST_AM_ON_3,"If you continue with the enter maintenance mode those virtual servers that require availability do not have the capability to recover from a HWPFA or failed host problem."},
 		{MAINTENANCE_MODE_2_HOST_AM_ON_4,"--------------------"},		 			
 		{MAINTENANCE_MODE_ERROR_SOL_1,"When a host is placed into maintenance mode, the server system pool relocates any virtual servers that are associated with the host and managed by the server system pool."},	 			
 		{MAINTENANCE_MODE_ERROR_SOL_2,"After the enter maintenance mode task completes, the hosts are put into maintenance mode."},	
 		{MAINTENANCE_MODE_ERROR_SOL_3,"The following virtual servers are not managed by the server system pool and will not be relocated. You must manually stop these virtual servers."},	
 		{MAINTENANCE_MODE_RESILIENCY_SOL_1,"The current server system pool was built non resilient."},	 			
 		{MAINTENANCE_MODE_RESILIENCY_SOL_2,"After we place the host in maintenance mode, virtual servers will not relocated."},	 			
 		{MAINTENANCE_MODE_RESILIENCY_SOL_3,"When a server system pool is non-resilient, virtual servers cannot be relocated. If you desire relocation capabilities, you must rebuild the server system with resiliency."},
 		{PINNED_VS_ERROR_SOL_1,"One or more virtual servers cannot be relocated to another host because they are set to prevent relocation."},	 			
 		{PINNED_VS_ERROR_SOL_2,"If the virtual server or servers should be relocated, edit the workload to allow relocation of the virtual servers."},	 			
 		{PINNED_VS_ERROR_SOL_3,"On the Advanced Relocation tab of the Edit Workload panel you can remove the Prevent Relocation setting from the virtual servers that you want to relocate."},
 		{SUSPENDED_VS_ERROR_SOL_1,"One or more virtual servers cannot be relocated to another host because they are suspended (Power systems only)."},	 			 			
 		{MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1,"The following hosts cannot participate as target hosts for relocation."},	 	
 		{MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2,"The hosts are not enabled for the suspend and resume tasks."},	 			
 		{MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3,"Or the hosts have reached the maximum number of virtual servers enabled with the suspend and resume capability that are allowed on a host."},
 		{MAX_RR_CAPABLE_LPARS_ERROR_SOL_1,"The following hosts cannot participate as target hosts for relocation."},	 			 			
 		{MAX_RR_CAPABLE_LPARS_ERROR_SOL_2,"The hosts are not enabled for the remote restart tasks."},	 			
 		{MAX_RR_CAPABLE_LPARS_ERROR_SOL_3,"Or the hosts have reached the maximum number of virtual servers enabled with the remote restart capability that are allowed on a host."},
 		{HOST_NAME1,"Host Name : {0}"},		
 		{UNAVAILABLE_HOST_NAME1,"Unavailable Host Name : {0}"},
 		{VIRTUAL_SERVER,"Virtual Server : {0}"},
 		{HOST,"Host : {0}"},
 		{EMPTY_PLAN_DETAILS1,"No plan has been generated because there are no virtual servers managed by the server system pool."},
 		{EMPTY_PLAN_DETAILS2,"The following are unmanaged virtual servers that are not affected by this request."},
  		{CHECK_FFDC_LOG,"Check the ffdc log to get more details."},
   		{COMPAT_ISSUE,"Compatibility Information."},
 		
   		{MEM_LIMIT_SIZE_1, "Memory Limit To Page Size Issues."},
   		{MEM_LIMIT_SIZE_2, "Memory limit must be a multiple of page size."},
   		{MEM_LIMIT_SIZE_3, "For example, memory limit of 1024, page size of 256 is valid."},
   		{MEM_LIMIT_SIZE_4, "For example, memory limit of 999, page size of 256 is invalid."},
   		{MEM_RES_SIZE_1, "Memory Reservation To Page Size Issues."},
   		{MEM_RES_SIZE_2, "Memory reservation must be a multiple of page size."},
   		{MEM_RES_SIZE_3, "For example, memory reservation of 512, page size of 256 is valid."},
   		{MEM_RES_SIZE_4, "For example, memory reservation of 515, page size of 256 is invalid."},
   		{HYP_VER_1, "Hypervisor Version Issues."},
   		{HYP_VER_2, "Hypervisor must be the same for hosts to be relocated."},   		   	
   		{HYPERVISOR, "Hypervisor: {0}"},   				
   		{PAGE_SIZE, "Page size: {0}"},   		
   		{MEM_RES, "Memory Reservation: {0}"},
   		{MEM_LIM, "Memory Limit: {0}"},
   		{VS_MPIO, "VS MPIO demand: {0}"},
   		{RELOCATION_1, "Relocation Issues"},
   		{RELOCATION_2, "The following identifies hosts that do not support live or static mobility for relocation."},
   		{PAGE_SIZE_1, "Page Size Issues"},
   		{PAGE_SIZE_2, "Page size must be the same for hosts to be relocated."},
   		{PAGE_SIZE_3, "Page size refers to the LMB (Logical Memory Block Size) in HMC."},
   		{PAGE_SIZE_4, "The Host OID list identifies which hosts have that page size."},
   		{MPIO_ISSUES_1, "MPIO Issues"},
   		{MPIO_ISSUES_2, "To relocate a virtual server another host must provide an MPIO count greater than the virtual server MPIO demand."}, 		
   		{TIME, "Time"},
   		{JOB_ID, "Job Identifier"},
   		{ACTION, "Action"},
   		{JOBS_RESERVING_RESOURCES, "Jobs reserving resources information"},
   		{RESERVED_RESOURCES, "Reserved resources"},
   		{RESERVATIONS_1, "The following tasks have reserved resources."},
   		{RESERVATIONS_2, "Resources are reserved when a plan is created so that resources are available when the plan is executed later."},
   		{RESERVATIONS_3, "Resources remain reserved for a period of time, even if the user does not execute the plan or cancels out of the plan view."},
   		{RESERVATIONS_TASK_1, "Relocation task for host {0} reserved at {1}"},
   		{RESERVATIONS_TASK_2, "Enter maintenance mode task for host {0} reserved at {1}"},
   		{RESERVATIONS_TASK_3, "Remove host task for host {0} reserved at {1}"},
   		{RESERVATIONS_TASK_4, "Deploy virtual server task reserved at {0}"},
   		{RESERVATIONS_TASK_5, "Relocation task reserved at {0}"},
   		{RESERVATIONS_TASK_6, "Enter maintenance mode task reserved at {0}"},
   		{RESERVATIONS_TASK_7, "Remove host task reserved at {0}"},
   		{RESERVATIONS_5, "No action is required."},
   		{RESERVATIONS_6, "Resource reservations will be released {0} minutes after {1}."},
   		{RESERVATIONS_7, "After the resources are released, you can try the task again."},
   		{COMP_US, "-------------------------"},   		
  		{DIAG_REPORT_PATH, "p | lrtm.diagnostic.report.path [relativepath]"},
  		{DIAG_REPORT_PATH_D, "Diagnostic report path. Example: /opt/tmp/LRTMReports/."},
  		{DIAG_REPORT_NUMBER, "n | lrtm.diagnostic.report.number [size]"},
  		{DIAG_REPORT_NUMBER_D, "Number of diagnostic report files created in lrtm.diagnostic.report.path. Specify number value."},
  		{DIAG_REPORT_LIMIT, "l | lrtm.diagnostic.report.limit [size]"},
  		{DIAG_REPORT_LIMIT_D, "Limit size of the diagnostic report. Specify number value."},
  		{DIAG_REPORT_NOFORMAT, "N | lrtm.diagnostic.report.noformat [option]"},
  		{DIAG_REPORT_NOFORMAT_D, "Specifies which formatters are not to format. See Control Information section for options."},
  		{MONITOR_PERF, "M | lrtm.monitor.performance {true | false}"},
  		{MONITOR_PERF_D, "Monitor performance."},
  		{PERF_SHOW_DATA, "W | lrtm.monitor.performance.show.raw.data {true | false}"},
  		{PERF_SHOW_DATA_D, "Show performance monitoring raw data."},
  		{PERF_SIZE, "S | lrtm.monitor.performance.size [size]"},
  		{PERF_SIZE_D, "Size of performance monitoring table. Specify number value."},		  		
  		{PERF_INTERVAL, "I | lrtm.monitor.performance.interval [minutes]"},
  		{PERF_INTERVAL_D, "Monitoring interval for when report is built. Specify time in minutes."},		  		
  		{TRACE_VIEWS, "T | lrtm.diagnostic.enhanced.trace.views {true | false}"},
  		{TRACE_VIEWS_D, "Provide enhanced tracing into the diagnostic integrated trace view."},
  		{DIAG_TRACE, "L | lrtm.diagnostic.trace {true | false}"},
  		{DIAG_TRACE_D, "Enable/disable LRTM log tracing of diagnostic classes."},
  		{DB_MONITOR, "m | lrtm.database.monitoring {true | false}"},
  		{DB_MONITOR_D, "Monitor LRTM data processing."},
  		{DB_MONITOR_SIZE, "s | lrtm.database.monitoring.size [size]"},
  		{DB_MONITOR_SIZE_D, "Size of data monitoring trace table. Specify number value."},	  		
  		{DB_MONITOR_SHOW_DATA, "w | lrtm.database.monitoring.show.raw.data {true | false}"},
  		{DB_MONITOR_SHOW_DATA_D, "Show data monitoring raw data."},
  		{DATA_SYNC_HISTORY_SIZE, "d | lrtm.datasync.history.size [size]"},
  		{DATA_SYNC_HISTORY_SIZE_D, "Size of data sync history. Specify number value."},
  		{DISPATCH_HISTORY_SIZE, "D | lrtm.dispatch.history.size [size]"},
  		{DISPATCH_HISTORY_SIZE_D, "Size of dispatch history. Specify number value."},
  		{LRTM_ERROR_LOG_SIZE, "e | lrtm.error.log.size [size]"},
  		{LRTM_ERROR_LOG_SIZE_D, "Size of LRTM error log. Specify number value."},  		
  		{GRTM_ERROR_LOG_SIZE, "g | grtm.error.log.size [size]"},
  		{GRTM_ERROR_LOG_SIZE_D, "Size of GRTM error log. Specify number value."},
  		{IM_ERROR_LOG_SIZE, "i | im.error.log.size [size]"},
  		{IM_ERROR_LOG_SIZE_D, "Size of IM error log. Specify number value."},
  		{TASK_LOG_SIZE, "t | task.log.size [size]"},
  		{TASK_LOG_SIZE_D, "Size of task log. Specify number value."},
  		{LRTM_JOB_HISTORY_SIZE, "j | lrtm.job.history.size [size]"},
  		{LRTM_JOB_HISTORY_SIZE_D, "Size of job history log. Specify number value."},  		
  		{DR_MIN_TIME_ALLOWED, "o | lrtm.diagnostic.min.time.allowed [size]"},
  		{DR_MIN_TIME_ALLOWED_D, "Identifies how long a reporter can run before it times out. Specify number value identifying minutes."},
  		{DR_MAX_TIME_ALLOWED, "O | lrtm.diagnostic.max.time.allowed [size]"},
  		{DR_MAX_TIME_ALLOWED_D, "When lrtm.diagnostic.enhanced.trace.views=true set identifies how long a reporter can run before it times out. Specify number value identifying minutes."},  		
  		{CREATE_DIAG_REP_ASYNCH, "a | lrtm.diag.report.asynch {true | false}"},
  		{CREATE_DIAG_REP_ASYNCH_D, "Tells whether the diagnostic report is built asynchronously or not."},
  		{CREATE_DIAG_ENABLE_PIVOT_FFDC, "v | lrtm.enable.pivot.ffdc {true | false}"},
  		{CREATE_DIAG_ENABLE_PIVOT_FFDC_D, "Enable PIVOT (placement) FFDC tracing. Specify true or false. Default is false."},  		
  		{PIVOT_FFDC_LOG_LEVEL, "V | lrtm.pivot.ffdc.log.level {FINE | FINER | FINEST}"},
  		{PIVOT_FFDC_LOG_LEVEL_D, "PIVOT logger level for FFDC flight recorder. Default is FINE."},  		
 		{PERF_OPTIMIZE, "q | lrtm.monitor.performance.optimize {true | false}"},
 		{PERF_OPTIMIZE_D, "When creating diagnostic reports for performance remove unnecessary data. Specify true or false."},
 		{SAVE_DIAG_JOB, "J | lrtm.job.diag.report {true | false}"},
 		{SAVE_DIAG_JOB_D, "Save the diagnostic report in the job structure. Specify true or false. Default is true."},
		{GET_DIAG_HELP1,"getDiagReport command"},	
		{GET_DIAG_HELP2,"generates diagnostic reports on demand."},
		{SYNOPSIS,"Synopsis"},
		{GET_DIAG_HELP3,"smcli getDiagReport [-h | -? | --help]"},
		{GET_DIAG_HELP4,"smcli getDiagReport [-s syspoolid] [-j job] [-c clean] [-p path] [-T enhanced]"},
		{GET_DIAG_HELP5,"s | syspoolid [number]"},
		{GET_DIAG_HELP6,"specifies the server system pool OID."},
		{GET_DIAG_HELP7,"j | job [number]"},
		{GET_DIAG_HELP8,"specifies an existing LRTM job to be used when building the diagnostic report."},
		{GET_DIAG_HELP9,"c | clean [true | false]"},
		{GET_DIAG_HELP10,"specifies if the diagnostic processing should clean areas. Use this option with caution."},
		{GET_DIAG_HELP11,"p | path [relativepath]"},
		{GET_DIAG_HELP12,"Diagnostic report path. Example: /opt/ibm/director/lwi/logs/"},
		{GET_DIAG_HELP13,"T | enhanced [true | false]"},
		{GET_DIAG_HELP14,"specifies if the diagnostic processing should run ALL formatters. Try to get all data."},
		{GET_DIAG_HELP15,"K | summary [true | false]"},
		{GET_DIAG_HELP16,"specifies if a diagnostic report summary section should be shown to console."},
		{GET_DIAG_HELP17,"q | performance [true | false]"},
		{GET_DIAG_HELP18,"specifies only performance data should be written."},
		{GET_DIAG_HELP19,"A | all [true | false]"},
		{GET_DIAG_HELP20,"specifies if a diagnostic report is built for all server system pools. When using this option -s, -c, -j and -K are not applicable."},
		{GET_DIAG_HELP21,"J | job [number]"},
		{GET_DIAG_HELP22,"specifies an existing LRTM job to be used to obtain job messages. Specify -1 for list of possible job numbers."},
		{GET_DIAG_HELP0,"Example : smcli getDiagReport -s 1206"},
		{SET_PROP_HELP1,"setDiagProperty is used to set the diagnostic properties."},
		{SET_PROP_HELP2,"smcli setDiagProperty [-h | -? | --help]"},	
		{SET_PROP_HELP3,"smcli setDiagProperty [-p pathname]"},
		{SET_PROP_HELP4,"[-n number]"},	
		{SET_PROP_HELP5,"Example : smcli setDiagProperty -l 10"},
		{SET_PROP_HELP6,"smcli setDiagProperty -m true"},
		{SET_PROP_HELP7,"smcli setDiagProperty -lrtm.diagnostic.report.number=999"},	
		{SET_DIAG_DEFAULT_HELP1,"setDiagDefault is used to set the diag property to its default value. Properties are specified without any value."},
		{SET_DIAG_DEFAULT_HELP2,"smcli setDiagDefault [-h | -? | --help]"},	
		{SET_DIAG_DEFAULT_HELP3,"smcli setDiagDefault [-p | -m ]"},
		{SET_DIAG_DEFAULT_HELP4,"Example : smcli setDiagDefault -m -N -P"},	
		{EXIT_STATUS,"Exit Status"},	
		{EXIT_STATUS_D,"The following codes returned for this command."},	
		{RETURN_CODE_0,"* 0: The operation completed successfully."},
		{RETURN_CODE_1,"* 1: A usage error occurred."},
		{RETURN_CODE_27,"* 27: A specified attribute is not valid."},
		{RETURN_CODE_125,"* 125: The command terminated."},
		{CLI_ERROR,"Exception occurred, check error log for details"},
		{CLI_JOB_NOT_FOUND_ERROR,"Job not found. Still getting diagnostics via a generic diagnostic job."},
		{CLI_JOB_NOT_FOUND_ERROR_2,"Unable to find the job"},
		{CLI_JOB_DETERMINATION_ERROR,"Exception encountered when finding job for -j option. Still getting diagnostics via a generic diagnostic job."},
		{CLI_NO_ACTIVE_JOBS,"There are no jobs in the active queue."},
		{CLI_NO_HISTORY_JOBS,"There are no jobs in history queue."},
		{CLI_NO_LRTM_MESSAGES,"There are no LRTM job messages."},
		{CLI_NO_DIRECTOR_MESSAGES,"There are no Director job messages."},
		{CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR,"Could not find the server system pool."},
		{CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED,"List of server system pool OIDs that can be used."},		
		{OPT_BEGIN_PLAN_EXECUTION,"Begin optimization plan execution."},
		{OPT_END_PLAN_EXECUTION_SUCCESS,"End optimization plan execution. (SUCCESS)"},
		{OPT_END_PLAN_EXECUTION_FAILURE,"End optimization plan execution. (FAILURE)"},	
		{OPT_PLAN_EXECUTION,"Plan as follows:"},	
		{OPT_COMPUTE_COMPLETE,"Compute optimization is complete."},
		{OPT_COMPUTE_COMPLETE_IPE,"Compute optimization is complete. InvalidPlacementException encountered."},	
		{OPT_COMPUTE_COMPLETE_SUCCESS_JOB,"Compute optimization complete job."},		
		{OPT_COMPUTE_COMPLETE_FAILURE_JOB,"Compute optimization complete job. (FAILURE)"},		
		{OPT_ADVISE_REQUESTED,"Advise requested for optimization job. (FAILURE)"},	
		{VS_CREATED_HOST_NOT_IN_SSP,"The virtual server has been created by director. The host it resides on is not currently included in the server system pool."},	
		{ENTER_MAINT_MODE_EXCEPTION,"You cannot set the host to maintenance mode now because the host is a part of a recovery action."
			+ " The recovery action is either in progress or is waiting for your confirmation to proceed."
			+ " Wait for the recovery action to complete, and then try to set the host into maintenance mode again."
		},	
		{ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION,"You cannot set the host to maintenance mode now because another job is utilizing the host. Wait for the current job to complete, and then try the operation again."},
		{ENTER_MAINT_MODE_RELOC_VS_EXCEPTION,"You cannot set the host to maintenance mode now because another job that impacts the virtual servers is running. Wait for the current job to complete,and then try the operation again."},
		{RELOCATION_EXCEPTION,"You cannot relocate the host now because the host is a part of a recovery action."
			+ " The recovery action is either in progress or is waiting for your confirmation to proceed."
			+ " Wait for the recovery action to complete, and then try to relocate the host again."
		},	
		{RELOCATION_HOST_EXCEPTION,"You cannot relocate the host because another job is utilizing the host. Wait for the current job to complete, and then try to relocate the host again."},
		{RELOCATION_VS_EXCEPTION,"You cannot relocate the virtual server because another job that impacts the virtual servers is running. Wait for the current job to complete, and then try to relocate the virtual server again."},
		{DEPLOY_EXCEPTION,"You cannot perform the deploy operation on this host now because the host is a part of a recovery action. The recovery action is either in progress or is waiting for your confirmation to proceed. Wait for the recovery action to complete, and then try the deploy operation on the host again."},
		{LMB_SIZE_EXCEPTION,"Logical memory block (LMB) size needs to be the same on all hosts in the system pool. Highest LMB size is {0}."},
		{HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1,"Too many deploy failures have occurred. Therefore, the host with OID : {0}, has been moved to maintenance mode."},		
		{HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2,"Identify and fix the deploy failures. After fixing the failures, exit maintenance mode to make the host available again."},		
		{THRESOLD_LIMIT_1,"You are reaching your resource limit."},
		{THRESOLD_LIMIT_2,"{0} percent of the ensemble capacity has been utilized. EnsembleId is {1}"},
		{THRESOLD_LIMIT_3,"Host Id {0}. Memory Utilized {1}. Memory remaining {2}."},
		{THRESOLD_LIMIT_4,"Host Id {0}. CPU Utilized {1}. CPU remaining {2}."},
		{THRESOLD_LIMIT_5,"Host Id {0}. Virtual Adapters Utilized {1}. Virtual Adapters remaining {2}."},		
		{THRESOLD_LIMIT_6,"Host Id {0}. Current number of virtual servers {1}. Number of virtual servers slots remaining {2}."},
		{RESOURCE_RESERVE_TO,"r | lrtm.reserve.resources.on.compute.timeout [minutes]"},
		{RESOURCE_RESERVE_TO_D,"Indicates how long LRTM/PIVOT should maintain the forward reservation."},		
		{LRTM_JOB_DELETE_TIME,"d | lrtm.job.delete.time [hours]"},
		{LRTM_JOB_DELETE_TIME_D,"How long job can stay on the LRTM job queue before it is deleted.."},
		{LRTM_JOB_INTERVAL_TIME,"j | lrtm.job.interval.time.minutes [minutes]"},
		{LRTM_JOB_INTERVAL_TIME_D,"The time interval that the LRTM job timer is dispatched on."},
		{METRIC_INTERVAL,"m | lrtm.metric.interval [millisecs]"},
		{METRIC_INTERVAL_D,"How frequent the metric timer activated."},
		{METRIC_IDLE_DURATION,"i | rtm.metric.idle.duration [millisecs]"},
		{METRIC_IDLE_DURATION_D,"How long metrics timer stays active."},		
		{RELOCATION_TIME_OUT_INTERVAL,"R | lrtm.relocation.time.out.interval [minutes]"},
		{RELOCATION_TIME_OUT_INTERVAL_D,"Power systems relocation time out interval."},		
		{DEPLOYS_RELOCATION_ALLOWED,"a | lrtm.deploys.relocation.allowed {true | false}"},
		{DEPLOYS_RELOCATION_ALLOWED_D,"Indicates relocations allowed on deploy."},	
		{LRTM_DIAG_ENSEMBLE,"e | lrtm.diag.ensemble {true | false}"},
		{LRTM_DIAG_ENSEMBLE_D,"Diagnose the server system pool."},
		{LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK,"w | lrtm.diag.ensemble.hwm [number between 1-100]"},		
		{LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D,"Threshold limit when warnings need to be displayed."},
		{VMC_ENTER_MAINT_MODE_NORELOC,"n | vmc.enter.maint.mode.noreloc [Specify the host oid]"},
		{VMC_ENTER_MAINT_MODE_NORELOC_D,"Indicates which host to put in maintenance mode without relocation any virtual servers. This is for Example Corp internal use only."},			
		{BASE_MAX_LPARS_PERS_VIOSNG,"v | lrtm.max.lpars.per.viosng [number]"},
		{BASE_MAX_LPARS_PERS_VIOSNG_D,"Identifies the maximum number of LPARs for shared storage server system pool."},			
		{BASE_LRTM_CONCURRENCY_KVM_R_T,"A | lrtm.kvm.relocation.total.concurrency [number]"},
		{BASE_LRTM_CONCURRENCY_KVM_R_T_D,"KVM concurrency limit for total relocation."},		
		{BASE_LRTM_CONCURRENCY_KVM_D_N,"B | lrtm.kvm.deploy.network.concurrency [number]"},
		{BASE_LRTM_CONCURRENCY_KVM_D_N_D,"KVM concurrency limit for deploy using network (NFS)."},		
		{BASE_LRTM_CONCURRENCY_KVM_D_C,"C | lrtm.kvm.deploy.copy.concurrency [number]"},
		{BASE_LRTM_CONCURRENCY_KVM_D_C_D,"KVM concurrency limit for deploy using copy (SAN)."},		
		{BASE_LRTM_CONCURRENCY_IVM_R_T,"G | lrtm.ivm.relocation.total.concurrency [number]"},
		{BASE_LRTM_CONCURRENCY_IVM_R_T_D,"IVM concurrency limit for total relocation."},		
		{BASE_LRTM_CONCURRENCY_IVM_D_N,"H | lrtm.ivm.deploy.network.concurrency [number]"},
		{BASE_LRTM_CONCURRENCY_IVM_D_N_D,"IVM concurrency limit for deploy using network (NIM)."},		
		{BASE_LRTM_CONCURRENCY_IVM_D_C,"I | lrtm.ivm.deploy.copy.concurrency [number]"},
		{BASE_LRTM_CONCURRENCY_IVM_R_A,"J | lrtm.ivm.relocation.active.concurrency [number]"},		
		{BASE_LRTM_CONCURRENCY_IVM_R_A_D,"IVM concurrency limit for active relocation."},
		{BASE_LRTM_CONCURRENCY_IVM_R_I,"K | lrtm.ivm.relocation.inactive.concurrency [number]"},		
		{BASE_LRTM_CONCURRENCY_IVM_R_I_D,"IVM concurrency limit for inactive relocation."},				
		{BASE_LRTM_CONCURRENCY_IVM_D_C_D,"IVM concurrency limit for deploy using copy (SAN)."},	
	    { BASE_LRTM_CONCURRENCY_HMC_R_T,"M | lrtm.hmc.relocation.total.concurrency [number]" },
	    { BASE_LRTM_CONCURRENCY_HMC_R_T_D,"HMC concurrency limit for total relocation." },
	    { BASE_LRTM_CONCURRENCY_HMC_D_N,"N | lrtm.hmc.deploy.network.concurrency [number]" },
	    { BASE_LRTM_CONCURRENCY_HMC_D_N_D,"HMC concurrency limit for deploy using network (NIM)." },
	    { BASE_LRTM_CONCURRENCY_HMC_D_C,"O | lrtm.hmc.deploy.copy.concurrency [number]" },
	    { BASE_LRTM_CONCURRENCY_HMC_D_C_D,"HMC concurrency limit for deploy using copy (SAN)." },	
	    { BASE_LRTM_CONCURRENCY_HMC_R_A,"P | lrtm.hmc.relocation.active.concurrency [number]"},	    
	    { BASE_LRTM_CONCURRENCY_HMC_R_A_D,"HMC concurrency limit for active relocation."},
	    { BASE_LRTM_CONCURRENCY_HMC_R_I,"Q | lrtm.hmc.relocation.inactive.concurrency [number]"},		
	    { BASE_LRTM_CONCURRENCY_HMC_R_I_D,"HMC concurrency limit for inactive relocation."},	
		{BASE_LRTM_FAILURE_CHECKING,"V | lrtm.failure.checking {true | false}"},
		{BASE_LRTM_FAILURE_CHECKING_D,"Failure checking. If the property is set to true and the number of deploy failures exceeds the threshold, then the host will be put into maintenance mode."},
		{BASE_LRTM_FAILURE_NUMBER,"W | lrtm.failure.number [number]"},
		{BASE_LRTM_FAILURE_NUMBER_D,"Specifies the number of failures that can be tolerated within the lrtm.failure.interval."},		
		{BASE_LRTM_FAILURE_INTERVAL,"X | lrtm.failure.interval [minutes]"},
		{BASE_LRTM_FAILURE_INTERVAL_D,"Specifies the time interval to check for failures."},
		{BASE_LRTM_FAILURE_AUTO_EXIT,"Y | lrtm.failure.auto.exit {true | false}"},
		{BASE_LRTM_FAILURE_AUTO_EXIT_D,"Automatic enter/exit maintenance mode checking. If the property is set to true and the number of deploy failures exceeds the threshold, then the host will be put into maintenance mode. After the interval of time specified in the lrtm.failure.auto.exit.interval property has passed, the host will be removed from maintenance mode."},
		{BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL,"Z | lrtm.failure.auto.exit.interval [minutes]"},		
		{BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D,"Specifies the time interval to expire before host exits maintenance mode."},
		{BASE_VSI_CPLEX_WRITE_TO_FILE,"z | vsi.config.cplex.writeCplexInputToFile {true | false}"},		
		{BASE_VSI_CPLEX_WRITE_TO_FILE_D,"Specifies if CPLEX debug information is to be written to a file. For windows C:/cplex/ is used and linux or aix /tmp/cplex/ directories are used."},
		{BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL,"y | vsi.config.cplex.writeCplexInputLogging.level {FINE | FINER | FINEST}"},
		{BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D,"Specifies what logging level to use when CPLEX debug information is written to a file."},
		{SET_VMC_PROP_HELP1,"setVmcProperty is used to set the VMControl properties."},
		{SET_VMC_PROP_HELP2,"smcli setVmcProperty [-h | -? | --help]"},	
		{SET_VMC_PROP_HELP3,"smcli setVmcProperty [-r 20]"},
		{SET_VMC_PROP_HELP4,"[-m 10]"},	
		{SET_VMC_PROP_HELP5,"Example : smcli setVmcProperty -l 10"},
		{SET_VMC_PROP_HELP6,"smcli setVmcProperty -e true"},
		{SET_VMC_DEFAULT_HELP1,"setVmcDefault is used to set the Vmc property to its default value. Properties are specified without any value."},
		{SET_VMC_DEFAULT_HELP2,"smcli setVmcDefault [-h | -? | --help]"},	
		{SET_VMC_DEFAULT_HELP3,"smcli setVmcDefault [-r | -m ]"},
		{SET_VMC_DEFAULT_HELP4,"Example : smcli setVmcDefault -d -j -h"},
		{Relocate_IBMi_HA_VS_1,"Cannot relocate this IBM i virtual server(s) which requires resiliency."},
		{Relocate_IBMi_HA_VS_2,"There is no host in the server system pool that is capable of migrating IBM i lpar."},
		{METRICS_NULL_1,"Problem: Incomplete utilization data retrieved. Null value received."},
		{METRICS_NULL_2,"Details: Utilization data is need for LRTM operations."},
		{METRICS_NULL_3,"Recovery: 1. It is possible utilization data collection operation has not yet run to collect and persist utilization data."},
		{METRICS_NULL_4,"This happens on a 15 minute time interval. Rerun request again in 15 minutes."},
		{METRICS_NULL_5,"2. If problems persists, first verify that the platform manager has utilization data collection enabled for the host."},
		{METRICS_NULL_6,"(HMC/IVM) Log into the platform manager. Run 'lslparutil -r config' to verify host utilization data collection settings."},
		{METRICS_NULL_7,"(FSM) From the FSM UI, right-click on a host. Select Operations->Utilization Data->Change Sampling Rate."},
		{METRICS_NULL_8,"3. If required, change(enable) host utilization data collection."},
		{METRICS_NULL_9,"(HMC/IVM) Log into the platform manager. Run 'chlparutil' to change(enable) host utilization data collection."},
		{METRICS_NULL_10,"(FSM) From the FSM UI, right-click on a host. Select Operations->Utilization Data->Change Sampling Rate."},

		{BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1,"The target host for the deploy is no longer available."},
		{BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2,"The target host is either entering maintenance mode, being removed from the server system pool or processing a HWPFA event."},
		{AME_HOST_RELOC_FAIL_1,"Relocation cannot be performed. Need a minimum of two hosts with AME (Active Memory Expansion) enabled."},
		{AME_HOST_RELOC_FAIL_2,"Currently only host with AME enabled : {0}."},
		{NPIV_HOST_RELOC_FAIL_1,"Relocation cannot be performed. Need a minimum of two hosts with NPIV enabled."},
		{NPIV_HOST_RELOC_FAIL_2,"Currently only host with NPIV enabled : {0}."},
		{AME_HOST_DEPLOY_FAIL,"Deploy cannot be performed. Need a host with AME (Active Memory Expansion) enabled to deploy a virtual server capable of AME."},
		{POWER_POINT_05_DEPLOY_FAIL,"Deploy cannot be performed. The OVF specifies processing units of .05 and no host in the server system pool supports this minimum."},
		{POWER_POINT_05_RELOCATE_FAIL,"Relocation cannot be performed. One or more virtual servers require .05 processing units and no other hosts supports this processing unit minimum in the server system pool."},
		{NPIV_HOST_DEPLOY_FAIL,"Deploy cannot be performed. No hosts have VIOS with NPIV support. Add a host with VIOS that have NPIV support."},
		{AME_RELATED_ERROR,"Active Memory Expansion related error."},	
		{PU05_RELATED_ERROR,"Processing units error."},
		{VIOS_RELATED_ERROR,"VIOS related error."},
		{NPIV_RELATED_ERROR,"NPIV related error."},
		{OVER_COMMIT_ERROR,"KVM over commit related error."},
		{NOT_ENOUGH_MEMORY_ERROR,"KVM not enough memory error."},
		{NO_ZONED_VIOS_ERROR,"Zoned VIOS error."},
		{VIRTUAL_ADAPTER_ERROR,"Virtual adapters error."},
		{DEPLOY_POWER_POINT_05_ERROR,"Processing units error."},
		{OVER_COMMIT_DEPLOY_FAIL_1,"The deploy operation cannot be completed. The memory used by the virtual servers on the hosts equals or exceeds the memory available."},
		{OVER_COMMIT_DEPLOY_FAIL_2,"The amount of memory is determined by the total of the memory and swap space."},
		{OVER_COMMIT_DEPLOY_FAIL_3,"All hosts in the server system pool are over committed. Use swapon -s on the managed resources to add additional swap files."},
		{NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1,"The deploy operation cannot be completed. The memory requested by the virtual appliance exceeds available memory on any of the hosts."},
		{NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2,"The amount of memory for a host is determined by the total of the memory and swap space."},
		{NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3,"Increase the memory on a host or use swapon -s on the managed resources to add additional swap files."},
		{NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4,"The OVF specifies the following memory: {0}"},
		{VIOS_NOT_NPVS_ERROR,"Vios related error."},
		{VIOS_NOT_NPVS_ERROR_1,"The deploy operation cannot be completed. A host must have a VIOS that is capable of virtual SCSI or N-Port ID Virtualization."},
		{VIOS_NOT_NPVS_ERROR_2,"Collect inventory on the following hosts and try again."},
		{VIOS_NG_DEPLOY_FAIL_1,"Deploy cannot be performed. The server system pool has the maximum allowed virtual servers."},
		{VIOS_NG_DEPLOY_FAIL_2,"If the maximum limit can be increased use property lrtm.max.lpars.per.viosng to change the maximum number of allowed virtual servers."},
		{IBMI_RELATED_ERROR,"IBM i related error."},
		{IBMi_DEPLOY_FAIL_1,"Deploy cannot be performed. Need a host which is IBM i capable in the server system pool."},
		{IBMi_DEPLOY_FAIL_2,"Deploy cannot be performed. To deploy a virtual server with resiliency, you need a host which is capable of relocating IBM i lpar."},
		{IBMi_DEPLOY_FAIL_3,"Add a host with IBM i mobility and try deploy again."},	
		{FFDC_REPORT_1,"A FFDC diagnostic report has been written to director_root/log/ffdc/logs."},
		{FFDC_REPORT_2,"The FFDC diagnostic report can be found using the following report key: {0}"},	
		{HA_NOT_IN_COMPLIANCE,"Virtual servers that require resiliency (availability) have no available failover host. Adding hosts provides additional failover capacity."},
		{NPIV_NOT_IN_COMPLIANCE,"For relocation to work virtual servers that utilize the VIOS NPIV capability require another host with VIOS NPIV capability. Add a host with VIOS NPIV capability."},
		{AME_NOT_IN_COMPLIANCE,"For relocation to work virtual servers that utilize the AME (Active Memory Expansion) capability require another host with AME capability. Add a host with AME capability."},
		{I5_RELOCATION_NOT_IN_COMPLIANCE,"For relocation to work virtual servers that have an IBM i image that can relocate requires another host with IBM i relocation capability. Add a host with IBM i relocation capability."},		
		{PLAN_DETAILS_HEADER_1,"The following details were identified when plan was computed."},
		{PLAN_DETAILS_HEADER_2,"They are shown here to remind you of the issues that existed when the plan was computed."},
		{PLAN_DETAILS_HEADER_3,"These issues did not prevent the plan from executing."},
		{PLAN_DETAILS_HEADER_4,"The following reminds you of compatibility issues that exist after the host was added to the server system pool."},
		{PLAN_DETAILS_HEADER_5,"The following reminds you of compatibility issues."},		
		{NO_ZONED_VIO_DEPLOY_FAIL,"Deploy cannot be performed. Need at least one zoned VIOS associated with the storage pool per host."},
		{NOT_ENOUGH_VAS_FAIL,"Deploy cannot be performed. There are not enough virtual adapters. Please increase the amount of virtual adapter for the VIOSs and try the operation."},	
		{NOT_ENOUGH_ACTIVE_HOSTS_FAIL,"Relocation cannot be performed. There are not enough active hosts in the server system pool. Please add additional hosts and try the operation."},	
		{NOT_ENOUGH_VAS_RELOC_FAIL,"Relocation cannot be performed. There are not enough virtual adapters. Please increase the amount of virtual adapter for the VIOSs and try the operation."},	
		{AVAILABILITY,"Availability"},
		{AVAILABILITY_REASON,"If you perform the operation, the following virtual servers will not have a fail over host for recovery actions such as HWPFA or Remote restart."},	
		{SOURCE_HOST,"This task will take recovery actions for virtual servers on host:"},	
		{NUMNER_OF_VS_TO_RECOVER,"Number of virtual servers to be recovered:"},	
	    {SUSPEND_HALTED_NOT_MOVED ,"Unable to move the virtual servers that are suspended or halted"},
		{NUMNER_OF_SUCCESSFUL_RECOVER,"Number of virtual servers successfully recovered:"},
		{NUMNER_OF_FAILED_RECOVER,"Number of virtual servers failed to be recovered:"},
		{VIRTUALIZATION_PROPS_NOT_FOUND_1,"One or more virtual servers does not have the required virtualization properties."},
		{VIRTUALIZATION_PROPS_NOT_FOUND_2,"This can occur because extended discovery is not complete."},
		{VIRTUALIZATION_PROPS_NOT_FOUND_3,"Collect inventory on the host and all of the virtual servers. Then, try the operation again."},
		{METRIC_OPTIMIATION_DETAILS_1,"To optimize a server system pool metrics data is required. No metrics data is available. Possibly metrics collection has not be enabled."},
		{METRIC_OPTIMIATION_DETAILS_2,"To optimize a server system pool metrics data is required. Metrics for the virtual servers are empty."},
		{METRIC_OPTIMIATION_DETAILS_3,"To optimize a server system pool metrics data is required and needs to be complete.. Metric values for the virtual server utilization are incomplete."},
		{OVF_MEMORYRESERVATION_ERROR,"The reserved OVF memory (OVF type 4 VirtualQuantity) is greater than the available memory on any host in the server system pool. Add more memory to one or more hosts in the server system pool or reduce the reserved OVF memory."},
		{OVF_CPURESERVATION_ERROR,"The reserved OVF CPU (OVF type 3 VirtualQuantity) is greater than the available processing units on any host in the server system pool. Add more processing units to one or more hosts in the server system pool or reduce the reserved OVF CPU."},
		{NOT_ENOUGH_CPU_RELOC_ERROR,"Unable to relocate since one or more virtual servers in the requested set have greater processing requirements than what any one host can provide."},		
		{NOT_ENOUGH_CPU_RELOC_ERROR_2,"Virtual server {0} requires {1} processing units."},
		{NOT_ENOUGH_MEM_RELOC_ERROR,"Unable to relocate since one or more virtual servers in the requested set have greater memory requirements than what any one host can provide."},
		{NOT_ENOUGH_MEM_RELOC_ERROR_2,"Virtual server {0} requires {1} memory."},
		{NO_VSS,"The virtual server: {0} does not have the virtual system settings. Collect inventory on the virtual servers."},
		{IMAGE_SERVICE_NOT_AVAILABLE,"The image service is unavailable."},
		{PROCESS_TIME_OUT,"Time out occurred while waiting for the process to exit."},
		{MEP_NOT_FOUND,"Unable to find the managed end point: {0}."},
		{HOSTID_NULL,"The host OID is null."},
		{CREATE_VS_EXP,"Unable to create the virtual server."},
		{SSH_EXP,"Unable to get the remote session service."},
		{RA_EXP,"Unable to get resource allocations for the virtual server."},
		{VS_NOT_FOUND,"Unable to find the virtual server with OID: {0}"},
		{HOST_NOT_FOUND,"Unable to find the host with OID: {0}"},
		{UnexpectedErrorGotoErrorLog,"DNZELM700E An unexpected error has occurred. See the error log for more information."},
	};
			
}
