/*
 * Supplies German message texts to Java's ResourceBundle lookup. The public String constants are
 * the lookup keys, and nearly all of them hold their own field name as their value. The private
 * CONTENTS table pairs each key with its German text, and getContents hands that table to
 * ListResourceBundle, which builds its key-to-text map from it on first use. A caller asks for a
 * text with getString and one of the key constants. Texts containing {0}, {1} or {2} are patterns
 * that a caller must fill, for example with java.text.MessageFormat, before showing them.
 */
package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only member the library requires is getContents.
 * ResourceBundle.getBundle reads the "_de" suffix of the class name as the German locale and picks
 * this class for German locales. It creates the bundle through the implicit public no-argument
 * constructor, so adding a constructor that takes arguments would stop getBundle from loading the
 * class. When a key has no entry here, getObject and getString go on to the parent bundle, if
 * getBundle linked one; if no bundle in the chain has the key, they throw
 * MissingResourceException.
 */
public class LRTMMessages_de extends ListResourceBundle
{
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM "
                                           + "(C) COPYRIGHT 2009, 2012 "
                                           + "All Rights Reserved. "
                                           + "US Government Users restricted Rights - Use, Duplication or Disclosure "
                                           + "restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Holds the fully qualified name of this class as a plain literal. Nothing in the language
     * ties it to the real package or class name, so renaming or moving the class leaves this value
     * unchanged until it is edited by hand. It is also not a key in CONTENTS.
     */
    public static final String CLASS_NAME = "com.ibm.ensemble.local.nl1.LRTMMessages_de";

    /**
     * The five ADVICE_ELMENT_* texts are untranslated camel-case labels that end in a colon, so a
     * value printed after one of them reads as "label: value". Lookup matches the string value,
     * not the Java field name. Renaming a field therefore only affects Java references to it,
     * while changing the quoted string changes the key that CONTENTS and any caller use.
     */
    public static final String ADVICE_ELMENT_ID = "ADVICE_ELMENT_ID";
    public static final String ADVICE_ELMENT_PEIDS = "ADVICE_ELMENT_PEIDS";
    public static final String ADVICE_ELMENT_RIGOR = "ADVICE_ELMENT_RIGOR";
    public static final String ADVICE_ELMENT_TYPE = "ADVICE_ELMENT_TYPE";
    public static final String ADVICE_ELMENT_VEIDS = "ADVICE_ELMENT_VEIDS";
    /**
     * The German text says that an advice from availability management has been built.
     */
    public static final String AM_ADVICE_BUILT = "AM_ADVICE_BUILT";
    /**
     * The three COMPLETED_* texts describe three outcomes of a run: finished with errors, finished
     * without errors, and finished but with a recommendation that was not followed, which is the
     * SOFT_FAILED case.
     */
    public static final String COMPLETED_FAILED = "COMPLETED_FAILED";
    public static final String COMPLETED_OK = "COMPLETED_OK";
    public static final String COMPLETED_SOFT_FAILED = "COMPLETED_SOFT_FAILED";
    /**
     * The text says that the local job could not be found.
     */
    public static final String COULD_NOT_FIND_LRTM_JOB_TEXT = "COULD_NOT_FIND_LRTM_JOB_TEXT";
    /**
     * Each operation below has a pair of texts, one for success and one for an unsuccessful end.
     * Going by the German wording, DP is deployment, EM is entering maintenance mode, EX is
     * leaving maintenance mode, OPT is optimization, RL is relocation, RM is host removal and UDP
     * is removal. The unprefixed PROCESSING pair is about availability management.
     */
    public static final String DP_PROCESSING_HAS_COMPLETED = "DP_PROCESSING_HAS_COMPLETED";
    public static final String DP_PROCESSING_HAS_NOT_COMPLETED = "DP_PROCESSING_HAS_NOT_COMPLETED";
    public static final String EM_PROCESSING_HAS_COMPLETED = "EM_PROCESSING_HAS_COMPLETED";
    public static final String EM_PROCESSING_HAS_NOT_COMPLETED = "EM_PROCESSING_HAS_NOT_COMPLETED";
    public static final String EX_PROCESSING_HAS_COMPLETED = "EX_PROCESSING_HAS_COMPLETED";
    public static final String EX_PROCESSING_HAS_NOT_COMPLETED = "EX_PROCESSING_HAS_NOT_COMPLETED";
    public static final String OPT_PROCESSING_HAS_COMPLETED = "OPT_PROCESSING_HAS_COMPLETED";
    public static final String OPT_PROCESSING_HAS_NOT_COMPLETED = "OPT_PROCESSING_HAS_NOT_COMPLETED";
    /**
     * Unlike OPT_PROCESSING_HAS_COMPLETED, this text says that the pool's performance is already
     * optimal.
     */
    public static final String OPT_PROCESSING_HAS_COMPLETED_NO_PLAN = "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN";
    /**
     * This text says that an optimization job is currently running, and
     * OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME below adds when it started.
     */
    public static final String OPT_PROCESSING_CURRENTLY_ACTIVE = "OPT_PROCESSING_CURRENTLY_ACTIVE";
    /**
     * The text has one slot, {0}, for the start time of the active optimization job. If the text
     * is formatted with no argument, MessageFormat leaves "{0}" in the output literally. If the
     * text is returned through getString without formatting, the braces also stay as they are.
     */
    public static final String OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME = "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";
    /**
     * The value of this key is two literals joined with +, which the language folds into one
     * constant string. The trailing space at the end of the first part is what separates the two
     * German sentences; without it they would run together with no gap.
     */
    public static final String ENCOUNTERED_FAILURE_TEXT = "ENCOUNTERED_FAILURE_TEXT";
    /**
     * ENQUEUED, EXECUTING, INITIALIZED, INTERRUPTED and REJECTED map to short German status
     * phrases: queued and still waiting, running, initialized but still processing, interrupted by
     * another critical task, and rejected because the plan is already running.
     */
    public static final String ENQUEUED = "ENQUEUED";
    public static final String EXCEPTION_ENCOUNTERED = "EXCEPTION_ENCOUNTERED";
    public static final String EXECUTING = "EXECUTING";
    public static final String INITIALIZED = "INITIALIZED";
    /**
     * The text says that availability management has started recovery for some virtual servers.
     */
    public static final String INITIATED_SOME_RECOVERY_TEXT = "INITIATED_SOME_RECOVERY_TEXT";
    public static final String INTERRUPTED = "INTERRUPTED";
    /**
     * The two JOB_AT_* texts name the step of the placement plan a job is at: the result step or
     * the pre-placement step.
     */
    public static final String JOB_AT_PLACE_PLAN_RESULT_TEXT = "JOB_AT_PLACE_PLAN_RESULT_TEXT";
    public static final String JOB_AT_PRE_PLACEMENT_TEXT = "JOB_AT_PRE_PLACEMENT_TEXT";
    /**
     * The text says that the job still has virtual servers.
     */
    public static final String JOB_STILL_HAS_VS = "JOB_STILL_HAS_VS";
    public static final String PROCESSING_HAS_COMPLETED = "PROCESSING_HAS_COMPLETED";
    public static final String PROCESSING_HAS_NOT_COMPLETED = "PROCESSING_HAS_NOT_COMPLETED";
    public static final String REJECTED = "REJECTED";
    public static final String RL_PROCESSING_HAS_COMPLETED = "RL_PROCESSING_HAS_COMPLETED";
    public static final String RL_PROCESSING_HAS_NOT_COMPLETED = "RL_PROCESSING_HAS_NOT_COMPLETED";
    public static final String RM_PROCESSING_HAS_COMPLETED = "RM_PROCESSING_HAS_COMPLETED";
    public static final String RM_PROCESSING_HAS_NOT_COMPLETED = "RM_PROCESSING_HAS_NOT_COMPLETED";
    /**
     * "Status:" keeps its colon inside the value, so a caller appends the status text after it.
     */
    public static final String STATUS = "STATUS";
    /**
     * The text says that availability management is still moving virtual servers off. The
     * misspelling in the key must be used exactly as written, because it is the literal the lookup
     * matches.
     */
    public static final String STILL_EVACUTING_TEXT = "STILL_EVACUTING_TEXT";
    /**
     * The text says that an advice request is still outstanding and that the job is waiting for
     * user action.
     */
    public static final String STILL_OUTSTANDING_ADVISE_TEXT = "STILL_OUTSTANDING_ADVISE_TEXT";
    /**
     * The four ADVISE_PROCESS_* texts follow one pending action through its stages: waiting for
     * user confirmation, approved by the user, rejected by the user, and timed out while waiting
     * for confirmation.
     */
    public static final String ADVISE_PROCESS_BEGIN_TEXT = "ADVISE_PROCESS_BEGIN_TEXT";
    public static final String ADVISE_PROCESS_APPROVAL_TEXT = "ADVISE_PROCESS_APPROVAL_TEXT";
    public static final String ADVISE_PROCESS_REJECTION_TEXT = "ADVISE_PROCESS_REJECTION_TEXT";
    public static final String ADVISE_PROCESS_TIMED_OUT_TEXT = "ADVISE_PROCESS_TIMED_OUT_TEXT";
    public static final String UDP_PROCESSING_HAS_COMPLETED = "UDP_PROCESSING_HAS_COMPLETED";
    public static final String UDP_PROCESSING_HAS_NOT_COMPLETED = "UDP_PROCESSING_HAS_NOT_COMPLETED";
    /**
     * UNKNOWN is the bare word "Unbekannt." while UNKNOWN_ERROR is a full sentence saying that an
     * unknown error occurred.
     */
    public static final String UNKNOWN = "UNKNOWN";
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
    /**
     * The five PLACEMENT_* texts form a report: an intro that a placement error occurred, a label
     * for the failed operation, a label for its status, and two explanation lines. The explanation
     * lines say that the exception that follows describes the environment through virtual servers
     * (VE-ID), hosts (PE-ID) and CPU or memory allocations. These are the same ID kinds that the
     * PEIDS and VEIDS advice labels name.
     */
    public static final String PLACEMENT_ERROR = "PLACEMENT_ERROR";
    public static final String PLACEMENT_OPERATION = "PLACEMENT_OPERATION";
    public static final String PLACEMENT_STATUS = "PLACEMENT_STATUS";
    public static final String PLACEMENT_EXPLANATION1 = "PLACEMENT_EXPLANATION1";
    public static final String PLACEMENT_EXPLANATION2 = "PLACEMENT_EXPLANATION2";
    /**
     * TASK_REJECTED covers a placement operation and TASK_REJECTED2 covers a host-removal
     * operation; both are blocked because another operation is in progress. TASK_REJECTED_SOLUTION
     * is two joined literals, with a trailing space keeping the sentences apart, and tells the
     * user to check the active pool job's log and then retry.
     */
    public static final String TASK_REJECTED = "TASK_REJECTED";
    public static final String TASK_REJECTED2 = "TASK_REJECTED2";
    public static final String TASK_REJECTED_SOLUTION = "TASK_REJECTED_SOLUTION";
    /**
     * The four JOB_MESSAGE_* texts say which kind of job placement is currently working for:
     * relocation, host removal, entering maintenance mode, or recovery.
     */
    public static final String JOB_MESSAGE_RELOCATION = "JOB_MESSAGE_RELOCATION";
    public static final String JOB_MESSAGE_REMOVE_HOST = "JOB_MESSAGE_REMOVE_HOST";
    public static final String JOB_MESSAGE_ENTER_MAINTENANCE_MODE = "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
    public static final String JOB_MESSAGE_RECOVERY = "JOB_MESSAGE_RECOVERY";
    /**
     * UNABLE_TO_RELOCATE, UNABLE_TO_RECOVER and SUCCESSFULLY_RECOVER end in a colon, so a server
     * name is expected after them.
     */
    public static final String UNABLE_TO_RELOCATE = "UNABLE_TO_RELOCATE";
    public static final String UNABLE_TO_RECOVER = "UNABLE_TO_RECOVER";
    public static final String SUCCESSFULLY_RECOVER = "SUCCESSFULLY_RECOVER";
    public static final String NOT_ENOUGH_RESOURCES = "NOT_ENOUGH_RESOURCES";
    /**
     * This key merges UNABLE_TO_RELOCATE and NOT_ENOUGH_RESOURCES into one text, with the server
     * name carried in the {0} slot. For example, formatting it with "vs1" gives "Der virtuelle
     * Server vs1 kann nicht verlagert werden." followed by the resource sentence.
     */
    public static final String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
    /**
     * The three *_DESC_CHOOSER_TEXT values are short titles: recovery by availability management,
     * relocation, and optimization of pool placement.
     */
    public static final String RECOVERY_DESC_CHOOSER_TEXT = "RECOVERY_DESC_CHOOSER_TEXT";
    public static final String RELOCATION_DESC_CHOOSER_TEXT = "RELOCATION_DESC_CHOOSER_TEXT";
    public static final String OPTIMIZATION_DESC_CHOOSER_TEXT = "OPTIMIZATION_DESC_CHOOSER_TEXT";
    /**
     * AM_MANAGEMENT and OM_MANAGEMENT translate to the names availability management and
     * optimization management.
     */
    public static final String AM_MANAGEMENT = "AM_MANAGEMENT";
    public static final String OM_MANAGEMENT = "OM_MANAGEMENT";

    /**
     * IPE_INTRO_1 says that an exception for an invalid placement occurred, and IPE_INTRO_2 says
     * that the recommendations after it help correct that exception, so the two read in that
     * order.
     */
    public static final String IPE_INTRO_1 = "IPE_INTRO_1";
    public static final String IPE_INTRO_2 = "IPE_INTRO_2";
    /**
     * The text warns that an exception occurred while the recommendation was built, so the report
     * is incomplete.
     */
    public static final String EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION = "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
    public static final String RECOMMENDATION = "RECOMMENDATION";
    /**
     * The next texts are report labels and column headings: minimum required hosts, the same for
     * high availability, and a table of hosts with free resources whose columns are host name,
     * free memory in MB, free CPU frequency in MHz and free physical CPU.
     */
    public static final String MINIMUM_REQUIRED_HOSTS = "MINIMUM_REQUIRED_HOSTS";
    public static final String MINIMUM_REQUIRED_HOSTS_FOR_HA = "MINIMUM_REQUIRED_HOSTS_FOR_HA";
    public static final String HOSTS_WITH_AVAILABLE_RESOURCES = "HOSTS_WITH_AVAILABLE_RESOURCES";
    public static final String HOST_NAME = "HOST_NAME";
    public static final String AVAILABLE_MEMORY_IN_MB = "AVAILABLE_MEMORY_IN_MB";
    public static final String AVAILABLE_CPU_FREQUENCY_IN_MHZ = "AVAILABLE_CPU_FREQUENCY_IN_MHZ";
    public static final String AVAILABLE_PHYSICAL_CPU = "AVAILABLE_PHYSICAL_CPU";
    /**
     * The headings from here to REQUIRED_PHYSICAL_CPU describe a virtual-server violation, a
     * possible solution, and the server's required memory, CPU frequency and physical CPU.
     */
    public static final String VIRTUAL_SERVER_VIOLATION = "VIRTUAL_SERVER_VIOLATION";
    public static final String POSSIBLE_SOLUTION = "POSSIBLE_SOLUTION";
    public static final String VIRTUAL_SERVER_NAME = "VIRTUAL_SERVER_NAME";
    public static final String REQUIRED_MEMORY_IN_MB = "REQUIRED_MEMORY_IN_MB";
    public static final String REQUIRED_CPU_FREQUENCY_IN_MHZ = "REQUIRED_CPU_FREQUENCY_IN_MHZ";
    public static final String REQUIRED_PHYSICAL_CPU = "REQUIRED_PHYSICAL_CPU";
    /**
     * MODIFIED_HOST_RESOURCES and NEW_HOST_RESOURCES each pair with a NO_* text, so a caller can
     * show one text or the other depending on whether any host needs changing or adding.
     */
    public static final String MODIFIED_HOST_RESOURCES = "MODIFIED_HOST_RESOURCES";
    public static final String NO_MODIFIED_HOST_RESOURCES = "NO_MODIFIED_HOST_RESOURCES";
    public static final String NEW_HOST_RESOURCES = "NEW_HOST_RESOURCES";
    public static final String NO_NEW_HOST_RESOURCES = "NO_NEW_HOST_RESOURCES";
    /**
     * In German, MEMORY_IN_MB has the same text as AVAILABLE_MEMORY_IN_MB, and
     * CPU_FREQUENCY_IN_MHZ has the same text as AVAILABLE_CPU_FREQUENCY_IN_MHZ, even though the
     * keys are different.
     */
    public static final String MEMORY_IN_MB = "MEMORY_IN_MB";
    public static final String CPU_FREQUENCY_IN_MHZ = "CPU_FREQUENCY_IN_MHZ";
    public static final String CPU_FREQUENCY_IN_MHZ_PER_CORE = "CPU_FREQUENCY_IN_MHZ_PER_CORE";
    /**
     * Despite its key, this text reads "required number of CPU cores".
     */
    public static final String NUMBER_OF_CPU_CORES = "NUMBER_OF_CPU_CORES";
    /**
     * The text says that a new host must be of the same type as the named host.
     */
    public static final String NEW_HOST_LIKE_HOST_NAME = "NEW_HOST_LIKE_HOST_NAME";
    /**
     * The text says that this job is put into the waiting state.
     */
    public static final String JOB_PUT_IN_PENDING_STATE = "JOB_PUT_IN_PENDING_STATE";
    public static final String MODIFIED_HOST_RESOURCES_IN_DETAILS = "MODIFIED_HOST_RESOURCES_IN_DETAILS";
    /**
     * The text says that the host needs additional resources.
     */
    public static final String ADDITIONAL_HOSTS = "ADDITIONAL_HOSTS";
    /**
     * These are three plain column labels for an operation name, a property name and a property
     * value.
     */
    public static final String OPERATION_NAME = "OPERATION_NAME";
    public static final String PROPERTY_NAME = "PROPERTY_NAME";
    public static final String PROPERTY_VALUE = "PROPERTY_VALUE";
    /**
     * NO_HOST_FOUND and NO_VS_FOUND are short "nothing found" labels for hosts and virtual
     * servers.
     */
    public static final String NO_HOST_FOUND = "NO_HOST_FOUND";
    public static final String NO_VS_FOUND = "NO_VS_FOUND";
    /**
     * The OID labels come in variants with and without a trailing colon, so a caller picks the
     * variant that fits its layout instead of adding punctuation itself. VS_OID_SHORT keeps the
     * abbreviation, while VS_OID spells the name out.
     */
    public static final String LOCATION_GROUP = "LOCATION_GROUP";
    public static final String HOST_OID = "HOST_OID";
    public static final String HOST_OID_WITH_COLON = "HOST_OID_WITH_COLON";
    public static final String HOST_OID_LIST = "HOST_OID_LIST";
    public static final String VS_OID_SHORT = "VS_OID_SHORT";
    public static final String VS_OID_SHORT_WITH_COLON = "VS_OID_SHORT_WITH_COLON";
    public static final String VS_OID = "VS_OID";
    /**
     * The text says that the plan cannot run because at least one host is unavailable.
     */
    public static final String HOST_UNAVAILABLE_TO_USE = "HOST_UNAVAILABLE_TO_USE";

    /**
     * The text says that a plan was generated but there is a compliance problem.
     */
    public static final String COMPLIANCE_ISSUE = "COMPLIANCE_ISSUE";

    /**
     * The three LMB_SIZE_ERROR_SOLUTION_* texts read as one block. The first one takes {0} for the
     * highest LMB size and {1} for the host. For example, formatting it with "256" and "h1" ends
     * the text with "beträgt 256. Host ist h1." The other two point to a firmware menu and a
     * restart, and they have no slots.
     */
    public static final String LMB_SIZE_ERROR_SOLUTION_1= "LMB_SIZE_ERROR_SOLUTION_1";
    public static final String LMB_SIZE_ERROR_SOLUTION_2= "LMB_SIZE_ERROR_SOLUTION_2";
    public static final String LMB_SIZE_ERROR_SOLUTION_3= "LMB_SIZE_ERROR_SOLUTION_3";
    
    // Compatibility
    public static final String NPIV_ERROR_SOLUTION_1= "NPIV_ERROR_SOLUTION_1";
    /**
     * This text differs from NPIV_ERROR_SOLUTION_1 only in saying "highest" size, for the case
     * that covers a set of hosts. Both texts take {0} for the size and {1} for the host.
     */
    public static final String NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1= "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
    /**
     * NPIV_ERROR_SOLUTION_2 introduces a choice, and NPIV_ERROR_SOLUTION_3 to _5 carry the numbers
     * "1.", "2." and "3." inside their texts. Inserting or removing a step therefore means
     * renumbering the later texts by hand. Step 1 quotes a command in single quotes, and step 2
     * refers back to the size shown "above".
     */
    public static final String NPIV_ERROR_SOLUTION_2= "NPIV_ERROR_SOLUTION_2";
    public static final String NPIV_ERROR_SOLUTION_3= "NPIV_ERROR_SOLUTION_3";
    public static final String NPIV_ERROR_SOLUTION_4= "NPIV_ERROR_SOLUTION_4";
    public static final String NPIV_ERROR_SOLUTION_5= "NPIV_ERROR_SOLUTION_5";
    /**
     * The MPIO block follows the NPIV layout with two numbered steps, "1." and "2.".
     * MPIO_ERROR_SOLUTION_1 and its set-of-hosts variant take the size in {0} and the host in {1}.
     */
    public static final String MPIO_ERROR_SOLUTION_1= "MPIO_ERROR_SOLUTION_1";
    public static final String MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1= "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
    public static final String MPIO_ERROR_SOLUTION_2= "MPIO_ERROR_SOLUTION_2";
    public static final String MPIO_ERROR_SOLUTION_3= "MPIO_ERROR_SOLUTION_3";
    public static final String MPIO_ERROR_SOLUTION_4= "MPIO_ERROR_SOLUTION_4";
    /**
     * The first three texts warn that the pool has two hosts and that the host entering
     * maintenance mode holds servers that need availability. The warning explains that those
     * servers then have no failover target and cannot be recovered.
     * MAINTENANCE_MODE_2_HOST_AM_ON_4 is only a row of dashes used as a separator.
     */
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_1= "MAINTENANCE_MODE_2_HOST_AM_ON_1";
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_2= "MAINTENANCE_MODE_2_HOST_AM_ON_2";
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_3= "MAINTENANCE_MODE_2_HOST_AM_ON_3";
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_4= "MAINTENANCE_MODE_2_HOST_AM_ON_4";
    /**
     * The three texts explain that entering maintenance mode relocates the pool-managed servers on
     * the host, that the host enters the mode when the task ends, and that the listed unmanaged
     * servers must be stopped by hand.
     */
    public static final String MAINTENANCE_MODE_ERROR_SOL_1= "MAINTENANCE_MODE_ERROR_SOL_1";
    public static final String MAINTENANCE_MODE_ERROR_SOL_2= "MAINTENANCE_MODE_ERROR_SOL_2";
    public static final String MAINTENANCE_MODE_ERROR_SOL_3= "MAINTENANCE_MODE_ERROR_SOL_3";
    /**
     * The three texts say that the pool was created as not resilient, that servers are therefore
     * not relocated on entering maintenance mode, and that the pool must be recreated with
     * resiliency if relocation is wanted.
     */
    public static final String MAINTENANCE_MODE_RESILIENCY_SOL_1= "MAINTENANCE_MODE_RESILIENCY_SOL_1";
    public static final String MAINTENANCE_MODE_RESILIENCY_SOL_2= "MAINTENANCE_MODE_RESILIENCY_SOL_2";
    public static final String MAINTENANCE_MODE_RESILIENCY_SOL_3= "MAINTENANCE_MODE_RESILIENCY_SOL_3";
    /**
     * The three PINNED_VS_ERROR_SOL_* texts say that relocation is blocked for at least one server
     * and point to the workload setting that lifts the block. The setting names in the third text
     * are quoted with single quotes.
     */
    public static final String PINNED_VS_ERROR_SOL_1= "PINNED_VS_ERROR_SOL_1";
    public static final String PINNED_VS_ERROR_SOL_2= "PINNED_VS_ERROR_SOL_2";
    public static final String PINNED_VS_ERROR_SOL_3= "PINNED_VS_ERROR_SOL_3";
    /**
     * The text says that at least one server cannot be relocated because it is suspended.
     */
    public static final String SUSPENDED_VS_ERROR_SOL_1= "SUSPENDED_VS_ERROR_SOL_1";
    /**
     * MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1 and MAX_RR_CAPABLE_LPARS_ERROR_SOL_1 have the same
     * German text. The second and third texts of each group give the reason: the host is not
     * enabled for suspend/resume or remote restart, or it has reached its per-host limit of
     * servers with that capability enabled.
     */
    public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1= "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1";
    public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2= "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2";
    public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3= "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3";
    public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_1= "MAX_RR_CAPABLE_LPARS_ERROR_SOL_1";
    public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_2= "MAX_RR_CAPABLE_LPARS_ERROR_SOL_2";
    public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_3= "MAX_RR_CAPABLE_LPARS_ERROR_SOL_3";

    /**
     * These four labels each take one value in {0}. The HOST text has a space before its colon
     * ("Host : {0}"), while the others do not, so output lines built from them do not align
     * exactly.
     */
    public static final String HOST_NAME1 = "HOST_NAME1";
    public static final String UNAVAILABLE_HOST_NAME1 = "UNAVAILABLE_HOST_NAME1";
    public static final String VIRTUAL_SERVER = "VIRTUAL_SERVER";
    public static final String HOST = "HOST";
    /**
     * EMPTY_PLAN_DETAILS1 says that no plan was generated because no pool-managed servers exist,
     * and EMPTY_PLAN_DETAILS2 introduces the list of unmanaged servers that the request does not
     * affect.
     */
    public static final String EMPTY_PLAN_DETAILS1="EMPTY_PLAN_DETAILS1";
    public static final String EMPTY_PLAN_DETAILS2="EMPTY_PLAN_DETAILS2";
    /**
     * The text points the user to the FFDC log for details.
     */
    public static final String CHECK_FFDC_LOG = "CHECK_FFDC_LOG";
    public static final String COMPAT_ISSUE = "COMPAT_ISSUE";
    /**
     * The four MEM_LIMIT_SIZE_* texts state that the memory limit must be a whole multiple of the
     * page size, with numbers built into the text. 1024 / 256 = 4 with no remainder, so it is
     * valid. 999 / 256 = 3 with remainder 231, so it is invalid.
     */
    public static final String MEM_LIMIT_SIZE_1 = "MEM_LIMIT_SIZE_1";
    public static final String MEM_LIMIT_SIZE_2 = "MEM_LIMIT_SIZE_2";
    public static final String MEM_LIMIT_SIZE_3 = "MEM_LIMIT_SIZE_3";
    public static final String MEM_LIMIT_SIZE_4 = "MEM_LIMIT_SIZE_4";
    /**
     * The MEM_RES_SIZE_* texts apply the same rule to the memory reservation. 512 / 256 = 2 with
     * no remainder, so it is valid. 515 / 256 = 2 with remainder 3, so it is invalid.
     */
    public static final String MEM_RES_SIZE_1 = "MEM_RES_SIZE_1";
    public static final String MEM_RES_SIZE_2 = "MEM_RES_SIZE_2";
    public static final String MEM_RES_SIZE_3 = "MEM_RES_SIZE_3";
    public static final String MEM_RES_SIZE_4 = "MEM_RES_SIZE_4";
    /**
     * The two HYP_VER_* texts say that there is a hypervisor version problem and that the
     * hypervisor must be the same on the hosts involved in a relocation.
     */
    public static final String HYP_VER_1 = "HYP_VER_1";
    public static final String HYP_VER_2 = "HYP_VER_2";
    /**
     * HYPERVISOR, PAGE_SIZE, MEM_RES, MEM_LIM and VS_MPIO are "label: {0}" lines that show one
     * value each.
     */
    public static final String HYPERVISOR = "HYPERVISOR";
    public static final String PAGE_SIZE = "PAGE_SIZE";
    public static final String MEM_RES = "MEM_RES";
    public static final String MEM_LIM = "MEM_LIM";
    public static final String VS_MPIO = "VS_MPIO";
    /**
     * RELOCATION_1, PAGE_SIZE_1 and MPIO_ISSUES_1 are headings, and the texts that follow each
     * heading explain it. PAGE_SIZE_4 links the page-size problem to the host OID list label.
     */
    public static final String RELOCATION_1 = "RELOCATION_1";
    public static final String RELOCATION_2 = "RELOCATION_2";
    public static final String PAGE_SIZE_1 = "PAGE_SIZE_1";
    public static final String PAGE_SIZE_2 = "PAGE_SIZE_2";
    public static final String PAGE_SIZE_3 = "PAGE_SIZE_3";
    public static final String PAGE_SIZE_4 = "PAGE_SIZE_4";
    public static final String MPIO_ISSUES_1 = "MPIO_ISSUES_1";
    /**
     * The text states that another host needs an MPIO count greater than the server's MPIO demand
     * before the server can be relocated.
     */
    public static final String MPIO_ISSUES_2 = "MPIO_ISSUES_2";
    /**
     * TIME, JOB_ID and ACTION are short column headings.
     */
    public static final String TIME = "TIME";
    public static final String JOB_ID = "JOB_ID";
    public static final String ACTION = "ACTION";
    /**
     * These are headings for the list of jobs that hold resource reservations.
     */
    public static final String JOBS_RESERVING_RESOURCES = "JOBS_RESERVING_RESOURCES";
    public static final String RESERVED_RESOURCES = "RESERVED_RESOURCES";
    /**
     * RESERVATIONS_1 to _3 explain that resources are reserved when a plan is built and stay
     * reserved for a while, even if the plan is never run.
     */
    public static final String RESERVATIONS_1 = "RESERVATIONS_1";
    public static final String RESERVATIONS_2 = "RESERVATIONS_2";
    public static final String RESERVATIONS_3 = "RESERVATIONS_3";
    /**
     * RESERVATIONS_TASK_1 to _3 take {0} for the host and {1} for the reservation time, while _4
     * to _7 take only the time in {0}. A caller must therefore pass one or two arguments to match
     * the key it picks.
     */
    public static final String RESERVATIONS_TASK_1 = "RESERVATIONS_TASK_1";
    public static final String RESERVATIONS_TASK_2 = "RESERVATIONS_TASK_2";
    public static final String RESERVATIONS_TASK_3 = "RESERVATIONS_TASK_3";
    public static final String RESERVATIONS_TASK_4 = "RESERVATIONS_TASK_4";
    public static final String RESERVATIONS_TASK_5 = "RESERVATIONS_TASK_5";
    public static final String RESERVATIONS_TASK_6 = "RESERVATIONS_TASK_6";
    public static final String RESERVATIONS_TASK_7 = "RESERVATIONS_TASK_7";
    /**
     * RESERVATIONS_6 takes {0} for a number of minutes and {1} for the reference time. For
     * example, formatting it with "30" and "t" gives "Ressourcenreservierungen werden 30 Minuten
     * nach t freigegeben."
     */
    public static final String RESERVATIONS_5 = "RESERVATIONS_5";
    public static final String RESERVATIONS_6 = "RESERVATIONS_6";
    public static final String RESERVATIONS_7 = "RESERVATIONS_7";
    /**
     * The value is only a row of dashes used as a separator line.
     */
    public static final String COMP_US = "COMP_US";

    /**
     * Each option here is a pair of keys. The plain key holds the syntax line "letter |
     * property.name [argument]", and the _D key holds the German description. The diagnostic
     * report options use p, n, l and N; letters are case-sensitive, so N and n are different
     * options.
     */
    public static final String DIAG_REPORT_PATH = "DIAG_REPORT_PATH";
    public static final String DIAG_REPORT_PATH_D = "DIAG_REPORT_PATH_D";
    public static final String DIAG_REPORT_NUMBER = "DIAG_REPORT_NUMBER";
    public static final String DIAG_REPORT_NUMBER_D = "DIAG_REPORT_NUMBER_D";
    public static final String DIAG_REPORT_LIMIT = "DIAG_REPORT_LIMIT";
    public static final String DIAG_REPORT_LIMIT_D = "DIAG_REPORT_LIMIT_D";
    public static final String DIAG_REPORT_NOFORMAT = "DIAG_REPORT_NOFORMAT";
    public static final String DIAG_REPORT_NOFORMAT_D = "DIAG_REPORT_NOFORMAT_D";

    /**
     * The performance monitoring options use the upper-case letters M, W, S and I. The database
     * monitoring options further down use the lower-case m, w and s for the same roles.
     */
    public static final String MONITOR_PERF = "MONITOR_PERF";
    public static final String MONITOR_PERF_D = "MONITOR_PERF_D";
    public static final String PERF_SHOW_DATA = "PERF_SHOW_DATA";
    public static final String PERF_SHOW_DATA_D = "PERF_SHOW_DATA_D";
    public static final String PERF_SIZE = "PERF_SIZE";
    public static final String PERF_SIZE_D = "PERF_SIZE_D";
    public static final String PERF_INTERVAL = "PERF_INTERVAL";
    public static final String PERF_INTERVAL_D = "PERF_INTERVAL_D";

    /**
     * T turns on enhanced trace views and L turns on tracing of the diagnostic classes.
     * DR_MAX_TIME_ALLOWED_D refers back to the T property by name.
     */
    public static final String TRACE_VIEWS = "TRACE_VIEWS";
    public static final String TRACE_VIEWS_D = "TRACE_VIEWS_D";
    public static final String DIAG_TRACE = "DIAG_TRACE";
    public static final String DIAG_TRACE_D = "DIAG_TRACE_D";

    /**
     * These are the lower-case counterparts of the performance options: m switches database
     * monitoring, s sets its table size and w shows its raw data.
     */
    public static final String DB_MONITOR = "DB_MONITOR";
    public static final String DB_MONITOR_D = "DB_MONITOR_D";
    public static final String DB_MONITOR_SIZE = "DB_MONITOR_SIZE";
    public static final String DB_MONITOR_SIZE_D = "DB_MONITOR_SIZE_D";
    public static final String DB_MONITOR_SHOW_DATA = "DB_MONITOR_SHOW_DATA";
    public static final String DB_MONITOR_SHOW_DATA_D = "DB_MONITOR_SHOW_DATA_D";

    /**
     * The size options d, D, e, g, i, t and j each take a number, and their descriptions each ask
     * for a numeric value.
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
     * The o option sets the minimum report runtime before the timeout and O sets the maximum. The
     * O description applies to the setting lrtm.diagnostic.enhanced.trace.views=true.
     */
    public static final String DR_MIN_TIME_ALLOWED = "DR_MIN_TIME_ALLOWED";
    public static final String DR_MIN_TIME_ALLOWED_D = "DR_MIN_TIME_ALLOWED_D";
    public static final String DR_MAX_TIME_ALLOWED = "DR_MAX_TIME_ALLOWED";
    public static final String DR_MAX_TIME_ALLOWED_D = "DR_MAX_TIME_ALLOWED_D";

    /**
     * The a option chooses whether the diagnostic report is built asynchronously.
     */
    public static final String CREATE_DIAG_REP_ASYNCH = "CREATE_DIAG_REP_ASYNCH";
    public static final String CREATE_DIAG_REP_ASYNCH_D = "CREATE_DIAG_REP_ASYNCH_D";

    /**
     * The v option enables PIVOT FFDC tracing, off by default according to its text. The V option
     * sets its log level to FINE, FINER or FINEST, with FINE as the default.
     */
    public static final String CREATE_DIAG_ENABLE_PIVOT_FFDC = "CREATE_DIAG_ENABLE_PIVOT_FFDC";
    public static final String CREATE_DIAG_ENABLE_PIVOT_FFDC_D = "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";
    public static final String PIVOT_FFDC_LOG_LEVEL = "PIVOT_FFDC_LOG_LEVEL";
    public static final String PIVOT_FFDC_LOG_LEVEL_D = "PIVOT_FFDC_LOG_LEVEL_D";

    /**
     * The q option removes unneeded data when performance reports are built.
     */
    public static final String PERF_OPTIMIZE = "PERF_OPTIMIZE";
    public static final String PERF_OPTIMIZE_D = "PERF_OPTIMIZE_D";

    /**
     * The J option stores the report in the job structure, on by default according to its text.
     */
    public static final String SAVE_DIAG_JOB = "SAVE_DIAG_JOB";
    public static final String SAVE_DIAG_JOB_D = "SAVE_DIAG_JOB_D";

    /**
     * The getDiagReport help is laid out in order: the title in HELP1, the description in HELP2,
     * the SYNOPSIS heading, the help form in HELP3, the usage line in HELP4, and then option and
     * description pairs from HELP5 to HELP22. HELP0 is the closing example, so the number in a key
     * does not give its place in the output.
     */
    public static final String GET_DIAG_HELP1 = "GET_DIAG_HELP1";
    public static final String GET_DIAG_HELP2 = "GET_DIAG_HELP2";
    /**
     * SYNOPSIS is a single heading word.
     */
    public static final String SYNOPSIS = "SYNOPSIS";
    public static final String GET_DIAG_HELP3 = "GET_DIAG_HELP3";
    public static final String GET_DIAG_HELP4 = "GET_DIAG_HELP4";
    public static final String GET_DIAG_HELP5 = "GET_DIAG_HELP5";
    public static final String GET_DIAG_HELP6 = "GET_DIAG_HELP6";
    public static final String GET_DIAG_HELP7 = "GET_DIAG_HELP7";
    public static final String GET_DIAG_HELP8 = "GET_DIAG_HELP8";
    public static final String GET_DIAG_HELP9 = "GET_DIAG_HELP9";
    /**
     * In the option pairs, the odd-numbered key holds the syntax and the next key holds the
     * description. The options are s, j, c, p, T, K, q, A and J.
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
    /**
     * The HELP20 text says that when A (all pools) is used, the options -s, -c, -j and -K do not
     * apply.
     */
    public static final String GET_DIAG_HELP19 = "GET_DIAG_HELP19";
    public static final String GET_DIAG_HELP20 = "GET_DIAG_HELP20";
    /**
     * HELP22 tells the user to pass -1 as the job number to list the possible job numbers.
     */
    public static final String GET_DIAG_HELP21 = "GET_DIAG_HELP21";
    public static final String GET_DIAG_HELP22 = "GET_DIAG_HELP22";
    /**
     * The example passes a pool OID with -s, which matches the option described by HELP5 and
     * HELP6.
     */
    public static final String GET_DIAG_HELP0 = "GET_DIAG_HELP0";

    /**
     * The setDiagProperty help uses HELP1 as the description, HELP2 as the help form, and HELP3
     * and HELP4 as a usage line split across two keys. HELP5 to HELP7 are examples: "-l 10" uses
     * the l option from DIAG_REPORT_LIMIT, "-m true" uses the m option from DB_MONITOR, and the
     * last example sets the full property name from DIAG_REPORT_NUMBER to 999.
     */
    public static final String SET_PROP_HELP1 = "SET_PROP_HELP1";
    public static final String SET_PROP_HELP2 = "SET_PROP_HELP2";
    public static final String SET_PROP_HELP3 = "SET_PROP_HELP3";
    public static final String SET_PROP_HELP4 = "SET_PROP_HELP4";
    public static final String SET_PROP_HELP5 = "SET_PROP_HELP5";
    public static final String SET_PROP_HELP6 = "SET_PROP_HELP6";
    public static final String SET_PROP_HELP7 = "SET_PROP_HELP7";

    /**
     * The setDiagDefault help says that properties are given without values. Its example "-m -N"
     * resets the m and N options listed above.
     */
    public static final String SET_DIAG_DEFAULT_HELP1 = "SET_DIAG_DEFAULT_HELP1";
    public static final String SET_DIAG_DEFAULT_HELP2 = "SET_DIAG_DEFAULT_HELP2";
    public static final String SET_DIAG_DEFAULT_HELP3 = "SET_DIAG_DEFAULT_HELP3";
    public static final String SET_DIAG_DEFAULT_HELP4 = "SET_DIAG_DEFAULT_HELP4";

    /**
     * EXIT_STATUS is a heading and EXIT_STATUS_D introduces the list. Each RETURN_CODE_* key is
     * named after the code its text documents: 0 for success, 1 for a syntax error, 27 for an
     * invalid attribute and 125 for a stopped command. Documenting another code needs a new key.
     */
    public static final String EXIT_STATUS = "EXIT_STATUS";
    public static final String EXIT_STATUS_D = "EXIT_STATUS_D";
    public static final String RETURN_CODE_0 = "RETURN_CODE_0";
    public static final String RETURN_CODE_1 = "RETURN_CODE_1";
    public static final String RETURN_CODE_27 = "RETURN_CODE_27";
    public static final String RETURN_CODE_125 = "RETURN_CODE_125";

    /**
     * The CLI_* texts cover command-line outcomes: a general error, a job that was not found, the
     * fallback to a generic diagnostic job, empty active or history queues, and no job messages of
     * either kind.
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
     * The first text says that the pool was not found, and the second introduces the list of pool
     * OIDs that can be used.
     */
    public static final String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR = "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
    public static final String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED = "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";

    /**
     * The plan execution texts mark the start and the end of an optimization plan run. The end
     * text comes with a success or a failure marker in capitals, and OPT_PLAN_EXECUTION is a label
     * with a colon.
     */
    public static final String OPT_BEGIN_PLAN_EXECUTION = "OPT_BEGIN_PLAN_EXECUTION";
    public static final String OPT_END_PLAN_EXECUTION_SUCCESS = "OPT_END_PLAN_EXECUTION_SUCCESS";
    public static final String OPT_END_PLAN_EXECUTION_FAILURE = "OPT_END_PLAN_EXECUTION_FAILURE";
    public static final String OPT_PLAN_EXECUTION = "OPT_PLAN_EXECUTION";

    /**
     * The OPT_COMPUTE_* texts report that the optimization computation has finished, with one
     * variant for an invalid placement exception and two job-level variants for success and
     * failure. OPT_ADVISE_REQUESTED also carries the failure marker.
     */
    public static final String OPT_COMPUTE_COMPLETE = "OPT_COMPUTE_COMPLETE";
    public static final String OPT_COMPUTE_COMPLETE_IPE = "OPT_COMPUTE_COMPLETE_IPE";
    public static final String OPT_COMPUTE_COMPLETE_SUCCESS_JOB = "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
    public static final String OPT_COMPUTE_COMPLETE_FAILURE_JOB = "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
    public static final String OPT_ADVISE_REQUESTED = "OPT_ADVISE_REQUESTED";

    /**
     * The text says that the server was created but its host is currently not in the pool.
     */
    public final static String VS_CREATED_HOST_NOT_IN_SSP = "VS_CREATED_HOST_NOT_IN_SSP";

    /**
     * Each of these exception texts is built from joined literals. The trailing space at the end
     * of each part except the last keeps the sentences or words apart. ENTER_MAINT_MODE_EXCEPTION
     * covers a host that is part of a recovery action; the two RELOC variants cover a host or
     * servers that another job is using.
     */
    public final static String ENTER_MAINT_MODE_EXCEPTION ="ENTER_MAINT_MODE_EXCEPTION";
    public final static String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION = "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION";
    public final static String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION = "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION";
    /**
     * The three RELOCATION_* texts mirror the maintenance-mode group for relocation: the host is
     * part of a recovery action, the host is in use by another job, or the servers are affected by
     * another job.
     */
    public final static String RELOCATION_EXCEPTION= "RELOCATION_EXCEPTION";
    public final static String RELOCATION_HOST_EXCEPTION = "RELOCATION_HOST_EXCEPTION";
    public final static String RELOCATION_VS_EXCEPTION = "RELOCATION_VS_EXCEPTION";
    /**
     * The text blocks deployment on a host that is part of a recovery action. Its four joined
     * literals each end in a space, except the last.
     */
    public final static String DEPLOY_EXCEPTION = "DEPLOY_EXCEPTION";
    /**
     * Unlike LMB_SIZE_ERROR_SOLUTION_1, this text has only the {0} slot for the highest LMB size
     * and names no host.
     */
    public final static String LMB_SIZE_EXCEPTION = "LMB_SIZE_EXCEPTION";

    /**
     * The first text takes the host OID in {0} and says that too many deployment failures put the
     * host into maintenance mode. The second text asks the user to fix the failures and leave
     * maintenance mode. This matches the behaviour that BASE_LRTM_FAILURE_CHECKING_D describes.
     */
    public final static String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1";
    public final static String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";

    /**
     * THRESOLD_LIMIT_2 takes a percentage in {0} and an ensemble ID in {1}. THRESOLD_LIMIT_3 to _6
     * each take a host ID, a used amount and a remaining amount in {0}, {1} and {2}. If numbers
     * are passed as Number objects to a German-locale MessageFormat, they are grouped for that
     * locale; for example 2048 prints as "2.048". Passing strings keeps the digits exactly as
     * given.
     */
    public final static String THRESOLD_LIMIT_1 =  "THRESOLD_LIMIT_1";
    public final static String THRESOLD_LIMIT_2 =  "THRESOLD_LIMIT_2";
    public final static String THRESOLD_LIMIT_3 =  "THRESOLD_LIMIT_3";
    public final static String THRESOLD_LIMIT_4 =  "THRESOLD_LIMIT_4";
    public final static String THRESOLD_LIMIT_5 =  "THRESOLD_LIMIT_5";
    public final static String THRESOLD_LIMIT_6 =  "THRESOLD_LIMIT_6";

    /**
     * This block of option and description pairs uses the letters r, d, j, m, i, R, a, e and w.
     * The setVmcProperty help examples below refer to r, m and e from this block.
     */
    public static final String RESOURCE_RESERVE_TO = "RESOURCE_RESERVE_TO";
    public static final String RESOURCE_RESERVE_TO_D = "RESOURCE_RESERVE_TO_D";
    public static final String LRTM_JOB_DELETE_TIME = "LRTM_JOB_DELETE_TIME";
    public static final String LRTM_JOB_DELETE_TIME_D = "LRTM_JOB_DELETE_TIME_D";
    public static final String LRTM_JOB_INTERVAL_TIME = "LRTM_JOB_INTERVAL_TIME";
    public static final String LRTM_JOB_INTERVAL_TIME_D = "LRTM_JOB_INTERVAL_TIME_D";
    /**
     * The METRIC_INTERVAL and METRIC_IDLE_DURATION options take milliseconds, while the other
     * options here take minutes or hours, as their syntax lines state.
     */
    public static final String METRIC_INTERVAL = "METRIC_INTERVAL";
    public static final String METRIC_INTERVAL_D = "METRIC_INTERVAL_D";
    public static final String METRIC_IDLE_DURATION = "METRIC_IDLE_DURATION";
    public static final String METRIC_IDLE_DURATION_D = "METRIC_IDLE_DURATION_D";
    public static final String RELOCATION_TIME_OUT_INTERVAL = "RELOCATION_TIME_OUT_INTERVAL";
    public static final String RELOCATION_TIME_OUT_INTERVAL_D = "RELOCATION_TIME_OUT_INTERVAL_D";
    public static final String DEPLOYS_RELOCATION_ALLOWED = "DEPLOYS_RELOCATION_ALLOWED";
    public static final String DEPLOYS_RELOCATION_ALLOWED_D = "DEPLOYS_RELOCATION_ALLOWED_D";
    public static final String LRTM_DIAG_ENSEMBLE = "LRTM_DIAG_ENSEMBLE";
    public static final String LRTM_DIAG_ENSEMBLE_D = "LRTM_DIAG_ENSEMBLE_D";
    /**
     * The text limits the w value to a number between 1 and 100, which is the threshold at which
     * warnings are shown.
     */
    public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";
    public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D";

    /**
     * The n option names a host OID that enters maintenance mode without its virtual servers being
     * relocated.
     */
    public static final String VMC_ENTER_MAINT_MODE_NORELOC = "VMC_ENTER_MAINT_MODE_NORELOC";
    public static final String VMC_ENTER_MAINT_MODE_NORELOC_D = "VMC_ENTER_MAINT_MODE_NORELOC_D";

    /**
     * The v option sets the maximum number of LPARs for a pool with shared storage.
     * VIOS_NG_DEPLOY_FAIL_2 names this property as the one to raise.
     */
    public static final String BASE_MAX_LPARS_PERS_VIOSNG = "BASE_MAX_LPARS_PERS_VIOSNG";
    public static final String BASE_MAX_LPARS_PERS_VIOSNG_D = "BASE_MAX_LPARS_PERS_VIOSNG_D";

    // Concurrency Settings
    // Relocation KVM
    public static final String BASE_LRTM_CONCURRENCY_KVM_R_T = "BASE_LRTM_CONCURRENCY_KVM_R_T";
    /**
     * Each concurrency option takes a number and has a _D description. The letters are A, B and C
     * for the KVM keys, G to K for the IVM keys and M to Q for the HMC keys.
     */
    public static final String BASE_LRTM_CONCURRENCY_KVM_R_T_D = "BASE_LRTM_CONCURRENCY_KVM_R_T_D";

    // deploy KVM network
    public static final String BASE_LRTM_CONCURRENCY_KVM_D_N = "BASE_LRTM_CONCURRENCY_KVM_D_N";
    public static final String BASE_LRTM_CONCURRENCY_KVM_D_N_D = "BASE_LRTM_CONCURRENCY_KVM_D_N_D";

    // deploy KVM copy
    public static final String BASE_LRTM_CONCURRENCY_KVM_D_C = "BASE_LRTM_CONCURRENCY_KVM_D_C";
    public static final String BASE_LRTM_CONCURRENCY_KVM_D_C_D = "BASE_LRTM_CONCURRENCY_KVM_D_C_D";

    // Relocation IVM
    public static final String BASE_LRTM_CONCURRENCY_IVM_R_T = "BASE_LRTM_CONCURRENCY_IVM_R_T";
    /**
     * The order of rows in CONTENTS has no effect on lookup, because the library matches by key.
     * This is why BASE_LRTM_CONCURRENCY_IVM_D_C_D can be declared away from its option key and
     * placed after the R_I pair in CONTENTS.
     */
    public static final String BASE_LRTM_CONCURRENCY_IVM_R_T_D = "BASE_LRTM_CONCURRENCY_IVM_R_T_D";

    // deploy IVM network
    public static final String BASE_LRTM_CONCURRENCY_IVM_D_N = "BASE_LRTM_CONCURRENCY_IVM_D_N";
    public static final String BASE_LRTM_CONCURRENCY_IVM_D_N_D = "BASE_LRTM_CONCURRENCY_IVM_D_N_D";

    // deploy IVM copy
    public static final String BASE_LRTM_CONCURRENCY_IVM_D_C = "BASE_LRTM_CONCURRENCY_IVM_D_C";

    // relocation IVM active
    public static final String BASE_LRTM_CONCURRENCY_IVM_R_A = "BASE_LRTM_CONCURRENCY_IVM_R_A";
    public static final String BASE_LRTM_CONCURRENCY_IVM_R_A_D = "BASE_LRTM_CONCURRENCY_IVM_R_A_D";

    // relocation IVM inactive
    public static final String BASE_LRTM_CONCURRENCY_IVM_R_I = "BASE_LRTM_CONCURRENCY_IVM_R_I";
    public static final String BASE_LRTM_CONCURRENCY_IVM_R_I_D = "BASE_LRTM_CONCURRENCY_IVM_R_I_D";


    // deploy IVM copy
    public static final String BASE_LRTM_CONCURRENCY_IVM_D_C_D = "BASE_LRTM_CONCURRENCY_IVM_D_C_D";

    // Relocation HMC
    public static final String BASE_LRTM_CONCURRENCY_HMC_R_T = "BASE_LRTM_CONCURRENCY_HMC_R_T";
    public static final String BASE_LRTM_CONCURRENCY_HMC_R_T_D = "BASE_LRTM_CONCURRENCY_HMC_R_T_D";

    // deploy HMC network
    public static final String BASE_LRTM_CONCURRENCY_HMC_D_N = "BASE_LRTM_CONCURRENCY_HMC_D_N";
    public static final String BASE_LRTM_CONCURRENCY_HMC_D_N_D = "BASE_LRTM_CONCURRENCY_HMC_D_N_D";

    // deploy HMC copy
    public static final String BASE_LRTM_CONCURRENCY_HMC_D_C = "BASE_LRTM_CONCURRENCY_HMC_D_C";
    public static final String BASE_LRTM_CONCURRENCY_HMC_D_C_D = "BASE_LRTM_CONCURRENCY_HMC_D_C_D";

    // relocation HMC active
    public static final String BASE_LRTM_CONCURRENCY_HMC_R_A = "BASE_LRTM_CONCURRENCY_HMC_R_A";
    public static final String BASE_LRTM_CONCURRENCY_HMC_R_A_D = "BASE_LRTM_CONCURRENCY_HMC_R_A_D";

    // relocation HMC inactive
    public static final String BASE_LRTM_CONCURRENCY_HMC_R_I = "BASE_LRTM_CONCURRENCY_HMC_R_I";
    public static final String BASE_LRTM_CONCURRENCY_HMC_R_I_D = "BASE_LRTM_CONCURRENCY_HMC_R_I_D";


    // IF failure checking is enabled do we prevent deploys for a host with too many failed deploys?
    public static final String BASE_LRTM_FAILURE_CHECKING = "BASE_LRTM_FAILURE_CHECKING";
    /**
     * V switches the failure check on or off. W is the number of failures tolerated within the X
     * interval in minutes. Y turns on automatic exit from maintenance mode, which happens after
     * the Z interval in minutes. The descriptions tie these properties together by name.
     */
    public static final String BASE_LRTM_FAILURE_CHECKING_D = "BASE_LRTM_FAILURE_CHECKING_D";

    public static final String BASE_LRTM_FAILURE_NUMBER = "BASE_LRTM_FAILURE_NUMBER";
    public static final String BASE_LRTM_FAILURE_NUMBER_D = "BASE_LRTM_FAILURE_NUMBER_D";

    public static final String BASE_LRTM_FAILURE_INTERVAL = "BASE_LRTM_FAILURE_INTERVAL";
    public static final String BASE_LRTM_FAILURE_INTERVAL_D = "BASE_LRTM_FAILURE_INTERVAL_D";

    // IF we have auto entry into maintmode, should we use auto exit from maintmode
    public static final String BASE_LRTM_FAILURE_AUTO_EXIT = "BASE_LRTM_FAILURE_AUTO_EXIT";
    public static final String BASE_LRTM_FAILURE_AUTO_EXIT_D = "BASE_LRTM_FAILURE_AUTO_EXIT_D";

    public static final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL";
    public static final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D";

    // Write cplex input arrays to disk
    public static final String BASE_VSI_CPLEX_WRITE_TO_FILE    =  "BASE_VSI_CPLEX_WRITE_TO_FILE";
    /**
     * The z option writes CPLEX debug input to a file, in a directory that depends on the
     * operating system according to its text, and the y option sets the logging level for that
     * output.
     */
    public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_D  =  "BASE_VSI_CPLEX_WRITE_TO_FILE_D";

    public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL    =  "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL";
    public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D  =  "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D";

    /**
     * The setVmcProperty help follows the same layout as the setDiagProperty help. Its examples
     * "-r 20", "-m 10" and "-e true" use the reserve timeout, metric interval and pool diagnosis
     * options listed above.
     */
    public static final String SET_VMC_PROP_HELP1 = "SET_VMC_PROP_HELP1";
    public static final String SET_VMC_PROP_HELP2 = "SET_VMC_PROP_HELP2";
    public static final String SET_VMC_PROP_HELP3 = "SET_VMC_PROP_HELP3";
    public static final String SET_VMC_PROP_HELP4 = "SET_VMC_PROP_HELP4";
    public static final String SET_VMC_PROP_HELP5 = "SET_VMC_PROP_HELP5";
    public static final String SET_VMC_PROP_HELP6 = "SET_VMC_PROP_HELP6";

    /**
     * The setVmcDefault help resets options without values. Its example "-d -j" names the job
     * delete-time and job interval options from the VMC group.
     */
    public static final String SET_VMC_DEFAULT_HELP1 = "SET_VMC_DEFAULT_HELP1";
    public static final String SET_VMC_DEFAULT_HELP2 = "SET_VMC_DEFAULT_HELP2";
    public static final String SET_VMC_DEFAULT_HELP3 = "SET_VMC_DEFAULT_HELP3";
    public static final String SET_VMC_DEFAULT_HELP4 = "SET_VMC_DEFAULT_HELP4";

    /**
     * The first text says that these servers cannot be relocated because they need resiliency, and
     * the second says that no host in the pool supports the needed partition migration.
     */
    public static final String Relocate_IBMi_HA_VS_1 = "Relocate_IBMi_HA_VS_1";
    public static final String Relocate_IBMi_HA_VS_2 = "Relocate_IBMi_HA_VS_2";

    /**
     * The METRICS_NULL_* texts form one numbered recovery guide: the problem, details, step 1
     * (wait 15 minutes and retry), step 2 (check collection is enabled) and step 3 (enable it).
     * Each step gives platform-specific lines. METRICS_NULL_7 and METRICS_NULL_10 have the same
     * text.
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
     * The first text says that the deployment target host is no longer available, and the second
     * gives the reasons: it is entering maintenance mode, being removed from the pool, or handling
     * a hardware event.
     */
    public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1 = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1";
    public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2 = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2";

    /**
     * The *_HOST_RELOC_FAIL_1 texts require at least two hosts with the feature. The matching _2
     * text takes the one host that has it in {0}. For example, with "h1" the AME text ends "nur
     * auf einem Host aktiviert: h1."
     */
    public static final String AME_HOST_RELOC_FAIL_1 = "AME_HOST_RELOC_FAIL_1";
    public static final String AME_HOST_RELOC_FAIL_2 = "AME_HOST_RELOC_FAIL_2";
    public static final String NPIV_HOST_RELOC_FAIL_1 = "NPIV_HOST_RELOC_FAIL_1";
    public static final String NPIV_HOST_RELOC_FAIL_2 = "NPIV_HOST_RELOC_FAIL_2";
    /**
     * These are full failure texts for deployment and relocation. The POWER_POINT_05 texts say
     * that no host supports the minimum of .05 processing units.
     */
    public static final String AME_HOST_DEPLOY_FAIL = "AME_HOST_DEPLOY_FAIL";
    public static final String POWER_POINT_05_DEPLOY_FAIL = "POWER_POINT_05_DEPLOY_FAIL";
    public static final String POWER_POINT_05_RELOCATE_FAIL = "POWER_POINT_05_RELOCATE_FAIL";
    public static final String NPIV_HOST_DEPLOY_FAIL = "NPIV_HOST_DEPLOY_FAIL";
    /**
     * These are short category titles for errors. PU05_RELATED_ERROR and
     * DEPLOY_POWER_POINT_05_ERROR have the same German text.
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
    
    //Failed to deploy because of over commit
    public static final String OVER_COMMIT_DEPLOY_FAIL_1 = "OVER_COMMIT_DEPLOY_FAIL_1";
    public static final String OVER_COMMIT_DEPLOY_FAIL_2 = "OVER_COMMIT_DEPLOY_FAIL_2";
    public static final String OVER_COMMIT_DEPLOY_FAIL_3 = "OVER_COMMIT_DEPLOY_FAIL_3";
    
    //Failed to deploy because of memory constraints
    public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1";
    public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2";
    public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3";
    public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4"; 

    //Failed to deploy because of Virtual IO Server
    public static final String VIOS_NOT_NPVS_ERROR = "VIOS_NOT_NPVS_ERROR";
    public static final String VIOS_NOT_NPVS_ERROR_1 = "VIOS_NOT_NPVS_ERROR_1";
    public static final String VIOS_NOT_NPVS_ERROR_2 = "VIOS_NOT_NPVS_ERROR_2";
    public static final String VIOS_NG_DEPLOY_FAIL_1 = "VIOS_NG_DEPLOY_FAIL_1";
    public static final String VIOS_NG_DEPLOY_FAIL_2 = "VIOS_NG_DEPLOY_FAIL_2";
    
    //Failed to deploy because of IBMi
    public static final String IBMI_RELATED_ERROR = "IBMI_RELATED_ERROR";
    public static final String IBMi_DEPLOY_FAIL_1 = "IBMi_DEPLOY_FAIL_1";
    public static final String IBMi_DEPLOY_FAIL_2 = "IBMi_DEPLOY_FAIL_2";
    public static final String IBMi_DEPLOY_FAIL_3 = "IBMi_DEPLOY_FAIL_3";
    
    //FFDC report
    public static final String FFDC_REPORT_1 = "FFDC_REPORT_1";
    public static final String FFDC_REPORT_2 = "FFDC_REPORT_2";
    
        // Compliance issues
    public static final String HA_NOT_IN_COMPLIANCE = "HA_NOT_IN_COMPLIANCE";
    public static final String NPIV_NOT_IN_COMPLIANCE = "NPIV_NOT_IN_COMPLIANCE";
    public static final String AME_NOT_IN_COMPLIANCE = "AME_NOT_IN_COMPLIANCE";
    public static final String I5_RELOCATION_NOT_IN_COMPLIANCE = "I5_RELOCATION_NOT_IN_COMPLIANCE";  

    /**
     * PLAN_DETAILS_HEADER_1 to _3 read as a three-sentence intro, while _4 and _5 are two
     * alternative lead-ins for compatibility issues, one tied to adding a host.
     */
    public static final String PLAN_DETAILS_HEADER_1 = "PLAN_DETAILS_HEADER_1";
    public static final String PLAN_DETAILS_HEADER_2 = "PLAN_DETAILS_HEADER_2";
    public static final String PLAN_DETAILS_HEADER_3 = "PLAN_DETAILS_HEADER_3";
    public static final String PLAN_DETAILS_HEADER_4 = "PLAN_DETAILS_HEADER_4";
    public static final String PLAN_DETAILS_HEADER_5 = "PLAN_DETAILS_HEADER_5";   
    /**
     * Each of these four texts is a complete failure message with a suggested action: zoned VIOS
     * per host, virtual adapters for deployment, active hosts, and virtual adapters for
     * relocation.
     */
    public static final String NO_ZONED_VIO_DEPLOY_FAIL = "NO_ZONED_VIO_DEPLOY_FAIL";
    public static final String NOT_ENOUGH_VAS_FAIL = "NOT_ENOUGH_VAS_FAIL"; 
    public static final String NOT_ENOUGH_ACTIVE_HOSTS_FAIL = "NOT_ENOUGH_ACTIVE_HOSTS_FAIL";
    public static final String NOT_ENOUGH_VAS_RELOC_FAIL = "NOT_ENOUGH_VAS_RELOC_FAIL";   
    
    /**
     * AVAILABILITY is a heading and AVAILABILITY_REASON warns that the listed servers will lose
     * their failover host. The NUMNER_* labels end in a colon, so a count follows them. The
     * misspelt keys must be used exactly as written.
     */
    public static final String AVAILABILITY = "AVAILABILITY";
    public static final String AVAILABILITY_REASON = "AVAILABILITY_REASON";
    public static final String SOURCE_HOST = "SOURCE_HOST";
    public static final String NUMNER_OF_VS_TO_RECOVER = "NUMNER_OF_VS_TO_RECOVER";
    public static final String SUSPEND_HALTED_NOT_MOVED = "SUSPEND_HALTED_NOT_MOVED";
    public static final String NUMNER_OF_SUCCESSFUL_RECOVER = "NUMNER_OF_SUCCESSFUL_RECOVER";
    public static final String NUMNER_OF_FAILED_RECOVER = "NUMNER_OF_FAILED_RECOVER";
    
    /**
     * The three texts say that properties are missing, that unfinished discovery can cause this,
     * and that the user should collect inventory and retry.
     */
    public static final String VIRTUALIZATION_PROPS_NOT_FOUND_1 = "VIRTUALIZATION_PROPS_NOT_FOUND_1";
    public static final String VIRTUALIZATION_PROPS_NOT_FOUND_2 = "VIRTUALIZATION_PROPS_NOT_FOUND_2";
    public static final String VIRTUALIZATION_PROPS_NOT_FOUND_3 = "VIRTUALIZATION_PROPS_NOT_FOUND_3";
    
    /**
     * The three METRIC_OPTIMIATION_DETAILS_* texts are different reasons why optimization lacks
     * metric data: none exists, the server data is empty, or the usage values are incomplete.
     */
    public static final String METRIC_OPTIMIATION_DETAILS_1 = "METRIC_OPTIMIATION_DETAILS_1";
    public static final String METRIC_OPTIMIATION_DETAILS_2 = "METRIC_OPTIMIATION_DETAILS_2";
    public static final String METRIC_OPTIMIATION_DETAILS_3 = "METRIC_OPTIMIATION_DETAILS_3";
    
    /**
     * Going by their texts, the memory error refers to OVF type 4 VirtualQuantity and the CPU
     * error to OVF type 3 VirtualQuantity. Each compares the reservation with the free capacity on
     * every host.
     */
    public static final String OVF_MEMORYRESERVATION_ERROR = "OVF_MEMORYRESERVATION_ERROR";
    public static final String OVF_CPURESERVATION_ERROR = "OVF_CPURESERVATION_ERROR";
    
    /**
     * The _2 texts take the server in {0} and the amount it needs in {1}. For example, formatting
     * the CPU text with "vs1" and "2" gives "Virtueller Server vs1 erfordert 2
     * Verarbeitungseinheiten."
     */
    public static final String NOT_ENOUGH_CPU_RELOC_ERROR = "NOT_ENOUGH_CPU_RELOC_ERROR";
    public static final String NOT_ENOUGH_CPU_RELOC_ERROR_2 = "NOT_ENOUGH_CPU_RELOC_ERROR_2";
    public static final String NOT_ENOUGH_MEM_RELOC_ERROR = "NOT_ENOUGH_MEM_RELOC_ERROR";
    public static final String NOT_ENOUGH_MEM_RELOC_ERROR_2 = "NOT_ENOUGH_MEM_RELOC_ERROR_2";
    

    /**
     * NO_VSS, MEP_NOT_FOUND, VS_NOT_FOUND and HOST_NOT_FOUND each take a name or OID in {0}. The
     * other texts in this block have no slots.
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
     * The text starts with a message identifier token ahead of the sentence. Because the token is
     * part of the value, a caller gets it back along with the text.
     */
    public static final String UnexpectedErrorGotoErrorLog = "UnexpectedErrorGotoErrorLog";

   /**
    * Each row must be a two-element array with a String key first and the text second. The library
    * casts the first element to String, so a non-String key throws ClassCastException, and a null
    * key or value throws NullPointerException when the map is built. If two rows share a key, the
    * later row replaces the earlier one. The comma after the last row before the closing brace is
    * allowed in Java array initializers.
    */
   private static final Object[][] CONTENTS = {
        {ADVICE_ELMENT_ID, "adviceElementID:"},
        {ADVICE_ELMENT_PEIDS, "adviceElementPEIds:"},
        {ADVICE_ELMENT_RIGOR, "adviceElementRigor:"},
        {ADVICE_ELMENT_TYPE, "adviceElementType:"},
        {ADVICE_ELMENT_VEIDS, "adviceElementVEIds:"},
        {AM_ADVICE_BUILT, "Hinweis zum Verfügbarkeitsmanagement erstellt."},
        {COMPLETED_FAILED,  "Mit Fehler ausgeführt."},
        {COMPLETED_OK,  "Ohne Fehler ausgeführt."},
        {COMPLETED_SOFT_FAILED,  "Ausgeführt, aber mit Empfehlung, die nicht berücksichtigt wurde."},
        {COULD_NOT_FIND_LRTM_JOB_TEXT,  "Der lokale Job konnte nicht gefunden werden."},
        {DP_PROCESSING_HAS_COMPLETED,  "Bereitstellungsverarbeitung abgeschlossen."},
        {DP_PROCESSING_HAS_NOT_COMPLETED, "Die Bereitstellungsverarbeitung wurde nicht erfolgreich abgeschlossen."},
        {EM_PROCESSING_HAS_COMPLETED,  "Das Versetzen in den Wartungsmodus wurde abgeschlossen."},
        {EM_PROCESSING_HAS_NOT_COMPLETED, "Das Versetzen in den Wartungsmodus wurde nicht erfolgreich abgeschlossen."},
        {EX_PROCESSING_HAS_COMPLETED,  "Das Beenden des Wartungsmodus wurde abgeschlossen."},
        {EX_PROCESSING_HAS_NOT_COMPLETED, "Das Beenden des Wartungsmodus wurde nicht erfolgreich abgeschlossen."},
        {OPT_PROCESSING_HAS_COMPLETED, "Die Optimierung ist abgeschlossen."},
        {OPT_PROCESSING_HAS_NOT_COMPLETED, "Die Optimierung wurde nicht erfolgreich abgeschlossen."},
        {OPT_PROCESSING_HAS_COMPLETED_NO_PLAN, "Die Leistung des Serversystempools ist bereits optimal."},
        {OPT_PROCESSING_CURRENTLY_ACTIVE, "Ein momentan aktiver Optimierungsjob wird ausgeführt."},
        {OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME, "Der momentan aktive Optimierungsjob wurde ungefähr um {0} gestartet."},
        {ENCOUNTERED_FAILURE_TEXT,  "Das Verfügbarkeitsmanagement war beim Zurückschreiben eines Fehlers nicht erfolgreich. "
                                    + "Der Benutzer muss die Verlagerung oder den Neustart des virtuellen Servers manuell ausführen."},
        {ENQUEUED,  "Eingereiht. Wartet noch auf Ausführung."},
        {EXCEPTION_ENCOUNTERED,  "Eine Ausnahmebedingung ist aufgetreten:"},
        {EXECUTING,  "Ausführung läuft."},
        {INITIALIZED,  "Initialisiert. Verarbeitung läuft noch."},
        {INITIATED_SOME_RECOVERY_TEXT,  "Das Verfügbarkeitsmanagement hat die Fehlerbehebung für einige virtuelle Server eingeleitet."},
        {INTERRUPTED,  "Ausführung durch eine andere kritische Task unterbrochen."},
        {JOB_AT_PLACE_PLAN_RESULT_TEXT,  "Job am Ergebnisschritt des Platzierungsplans."},
        {JOB_AT_PRE_PLACEMENT_TEXT,  "Job am Vorplatzierungsschritt des Platzierungsplans."},
        {JOB_STILL_HAS_VS,  "Der Job hat noch virtuelle Server."},
        {PROCESSING_HAS_COMPLETED, "Die Verarbeitung durch das Verfügbarkeitsmanagement wurde abgeschlossen."},
        {PROCESSING_HAS_NOT_COMPLETED, "Die Verarbeitung durch das Verfügbarkeitsmanagement wurde nicht erfolgreich abgeschlossen."},
        {REJECTED,  "Abgelehnt. Der Plan wird bereits ausgeführt."},
        {RL_PROCESSING_HAS_COMPLETED,  "Die Verlagerung wurde abgeschlossen."},
        {RL_PROCESSING_HAS_NOT_COMPLETED,  "Die Verlagerung wurde nicht erfolgreich abgeschlossen."},
        {RM_PROCESSING_HAS_COMPLETED, "Die Hostentfernung wurde abgeschlossen."},
        {RM_PROCESSING_HAS_NOT_COMPLETED, "Die Hostentfernung wurde nicht erfolgreich abgeschlossen."},
        {STATUS,  "Status:"},
        {STILL_EVACUTING_TEXT,  "Das Verfügbarkeitsmanagement lagert noch virtuelle Server aus."},
        {STILL_OUTSTANDING_ADVISE_TEXT,  "Es steht noch eine Empfehlungsanforderung aus. Warte auf Benutzeraktion."},
        {ADVISE_PROCESS_BEGIN_TEXT, "Eine anstehende Aktion wartet auf Bestätigung des Benutzers."},
        {ADVISE_PROCESS_APPROVAL_TEXT, "Eine anstehende Aktion wurde vom Benutzer genehmigt."},
        {ADVISE_PROCESS_REJECTION_TEXT, "Eine anstehende Aktion wurde vom Benutzer abgelehnt."},
        {ADVISE_PROCESS_TIMED_OUT_TEXT, "Eine anstehende Aktion hat beim Warten auf Bestätigung des Benutzers das Zeitlimit überschritten."},
        {UDP_PROCESSING_HAS_COMPLETED, "Die Entfernung ist abgeschlossen."},
        {UDP_PROCESSING_HAS_NOT_COMPLETED, "Die Entfernung wurde nicht erfolgreich abgeschlossen."},
        {UNKNOWN,  "Unbekannt."},
        {UNKNOWN_ERROR,  "Ein unbekannter Fehler ist aufgetreten."},
        {PLACEMENT_ERROR, "Bei der Platzierungsverarbeitung wurde ein Fehler festgestellt."},
        {PLACEMENT_OPERATION, "Folgende Platzierungsoperation ist fehlgeschlagen:"},
        {PLACEMENT_STATUS,  "Die fehlgeschlagene Platzierungsoperation hat folgenden Status:"},
        {PLACEMENT_EXPLANATION1,  "Die folgende Ausnahme stellt weitere Informationen zur Umgebung bereit."},
        {PLACEMENT_EXPLANATION2,  "Die Umgebung gibt die virtuellen Server (VE-ID), Hosts (PE-ID) und Ressourcenzuordnungen (CPU/Arbeitsspeicher) an."},
        {TASK_REJECTED,  "Die Platzierungsoperation kann nicht ausgeführt werden, weil eine andere Platzierungsoperation in Bearbeitung ist."},
        {TASK_REJECTED2,  "Die Operation zum Entfernen des Hosts kann nicht fertiggestellt werden, da eine andere Operation in Bearbeitung ist."},
        {TASK_REJECTED_SOLUTION, "Weitere Details finden Sie im Jobprotokoll für den derzeit aktiven Serversystempool-Job. "
                                 + "Stellen Sie sicher, dass diese Jobs abgeschlossen wurden. Führen Sie die Task erneut aus."},
        {JOB_MESSAGE_RELOCATION,  "Im Rahmen der Platzierung werden derzeit Arbeiten für einen Verlagerungsjob durchgeführt."},
        {JOB_MESSAGE_REMOVE_HOST,  "Im Rahmen der Platzierung werden derzeit Arbeiten für einen Hostentfernungsjob durchgeführt."},
        {JOB_MESSAGE_ENTER_MAINTENANCE_MODE, "Im Rahmen der Platzierung werden derzeit Arbeiten für einen Job zum Eintritt in den Wartungsmodus durchgeführt."},
        {JOB_MESSAGE_RECOVERY,  "Im Rahmen der Platzierung werden derzeit Arbeiten für einen Wiederherstellungsjob durchgeführt."},
        {UNABLE_TO_RELOCATE, "Der folgende virtuelle Server kann nicht verlagert werden:"},
        {UNABLE_TO_RECOVER, "Der folgende virtuelle Server kann nicht wiederhergestellt werden:"},
        {SUCCESSFULLY_RECOVER, "Stellen Sie erfolgreich den folgenden virtuellen Server wieder her:"},
        {NOT_ENOUGH_RESOURCES, "Im Serversystempool sind nicht genügend Ressourcen verfügbar."},
        {UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES, "Der virtuelle Server {0} kann nicht verlagert werden. Im Serversystempool sind nicht genügend Ressourcen verfügbar."},
        {RECOVERY_DESC_CHOOSER_TEXT, "Fehlerbehebung durch Verfügbarkeitsmanagement"},
        {RELOCATION_DESC_CHOOSER_TEXT, "Verlagerung"},
        {OPTIMIZATION_DESC_CHOOSER_TEXT, "Optimierung der System-Server-Pool-Platzierung"},
        {AM_MANAGEMENT, "Verfügbarkeitsmanagement"},
        {OM_MANAGEMENT, "Optimierungsmanagement"},
        {IPE_INTRO_1, "Beim Platzieren ist eine Ausnahmebedingung aufgrund einer ungültigen Platzierung aufgetreten."},
        {IPE_INTRO_2, "Die folgenden Empfehlungen sollen bei der Korrektur der Platzierungsausnahme helfen."},
        {EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION, "Beim Erstellen der Empfehlung ist eine Ausnahmebedingung aufgetreten. Der Bericht ist unvollständig."},
        {RECOMMENDATION, "Empfehlung"},
        {MINIMUM_REQUIRED_HOSTS, "Minimale Anzahl erforderlicher Hosts:"},
        {MINIMUM_REQUIRED_HOSTS_FOR_HA, "Minimale Anzahl erforderlicher Hosts, um Hochverfügbarkeit zu unterstützen:"},
        {HOSTS_WITH_AVAILABLE_RESOURCES, "Hosts mit verfügbaren Ressourcen"},
        {HOST_NAME, "Hostname"},
        {AVAILABLE_MEMORY_IN_MB, "Verfügbarer Hauptspeicher in MB"},
        {AVAILABLE_CPU_FREQUENCY_IN_MHZ, "Verfügbare CPU-Frequenz in MHz"},
        {AVAILABLE_PHYSICAL_CPU, "Verfügbare physische CPU"},
        {VIRTUAL_SERVER_VIOLATION, "Virtueller Serverversto\u00DF"},
        {POSSIBLE_SOLUTION, "Mögliche Lösung"},
        {VIRTUAL_SERVER_NAME, "Name des virtuellen Servers"},
        {REQUIRED_MEMORY_IN_MB, "Erforderlicher Hauptspeicher in MB"},
        {REQUIRED_CPU_FREQUENCY_IN_MHZ, "Erforderliche CPU-Frequenz in MHz"},
        {REQUIRED_PHYSICAL_CPU, "Erforderliche physische CPU"},
        {MODIFIED_HOST_RESOURCES, "Der folgende Host erfordert \u00C4nderungen, um freie Ressourcen gemäß Spezifikation aufzuweisen"},
        {NO_MODIFIED_HOST_RESOURCES, "Keine Hosts erfordern \u00C4nderungen."},
        {NEW_HOST_RESOURCES, "F\u00FCgen Sie dem Systempool einen neuen Host mit freien Ressourcen gemäß Spezifikation hinzu"},
        {NO_NEW_HOST_RESOURCES, "Es sind keine neuen Hosts erforderlich."},
        {MEMORY_IN_MB, "Verfügbarer Hauptspeicher in MB"},
        {CPU_FREQUENCY_IN_MHZ, "Verfügbare CPU-Frequenz in MHz"},
        {CPU_FREQUENCY_IN_MHZ_PER_CORE, "CPU-Frequenz pro Kern in MHz"},
        {NUMBER_OF_CPU_CORES, "Erforderliche Anzahl von CPU-Kernen"},
        {NEW_HOST_LIKE_HOST_NAME, "Der neue Host muss zum selben Typ wie dieser Host gehören"},
        {JOB_PUT_IN_PENDING_STATE, "Dieser Job wird in den Wartestatus versetzt"},
        {MODIFIED_HOST_RESOURCES_IN_DETAILS, "Der Host erfordert Änderungen, um Ressourcen aufzuweisen"},
        {ADDITIONAL_HOSTS, "Der Host erfordert zusätzliche Ressourcen"},
        {OPERATION_NAME, "Operationsname"},
        {PROPERTY_NAME, "Eigenschaftsname"},
        {PROPERTY_VALUE, "Eigenschaftswert"},
        {NO_HOST_FOUND, "Kein Host gefunden"},
        {NO_VS_FOUND, "Kein virtueller Server gefunden"},
        {LOCATION_GROUP, "Standortgruppe"},
        {HOST_OID, "Hostobjektkennung"},
        {HOST_OID_WITH_COLON, "Hostobjektkennung:"},
        {HOST_OID_LIST, "Liste der Hostobjektkennungen:"},
        {VS_OID_SHORT, "VS-OID"},
        {VS_OID_SHORT_WITH_COLON, "VS-OID:"},
        {VS_OID, "Objektkennung des virtuellen Servers"},    
        {HOST_UNAVAILABLE_TO_USE, "Der Plan kann nicht ausgeführt werden, da mindestens ein Host nicht verfügbar ist."},
        {COMPLIANCE_ISSUE, "Der Plan wurde generiert. Es liegt aber ein Konformitätsproblem vor."},
        {LMB_SIZE_ERROR_SOLUTION_1, "Die Größe der logischen Hauptspeicherblöcke (Logical Memory Blocks, LMB) muss auf allen Hosts identisch sein. Der Höchstwert für die LMB-Größe beträgt {0}. Host ist {1}."},
        {LMB_SIZE_ERROR_SOLUTION_2, "Nehmen Sie Änderungen über das Menü für die Leistungskonfiguration von Advanced System Management Interface (ASMI) vor."},
        {LMB_SIZE_ERROR_SOLUTION_3, "Starten Sie nach Änderungen die zentrale Elektronik (CEC) erneut."},
       
        {NPIV_ERROR_SOLUTION_1, "Kompatibilitätsproblem bei NPIV-MPIO. NPIV-MPIO-Größe beträgt {0}. Host ist {1}."},
        {NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1, "Kompatibilitätsproblem bei NPIV-MPIO. Die höchste NPIV-MPIO-Größe beträgt {0}. Host ist {1}."},
        {NPIV_ERROR_SOLUTION_2, "Verwenden Sie eine der folgenden Lösungen."},
        {NPIV_ERROR_SOLUTION_3, "1. Prüfen Sie den Bestand für die Hosts auf Korrektheit der MPIO-Werte. Die Informationen zu Speichern und Switches können mit dem Befehl 'smcli dumpstcfg -v' abgerufen werden. Über diesen Befehl können Sie die Speicher- und Verbindungseinheiten für den Serversystempool und den beteiligten Host ermitteln. Erfassen Sie anschließend den Bestand auf dem Speichersubsystem und den Switches."},
        {NPIV_ERROR_SOLUTION_4, "2. Passen Sie den NPIV-MPIO-Wert für einen anderen Host so an, dass er mit der oben angegebenen NPIV-MPIO-Größe identisch ist."},
        {NPIV_ERROR_SOLUTION_5, "3. Fügen Sie dem Serversystempool einen weiteren Host hinzu, dessen NPIV-MPIO-Wert mit der NPIV-MPIO-Größe identisch ist."},          
        {MPIO_ERROR_SOLUTION_1, "Kompatibilitätsproblem bei VSCSI-MPIO. Die VSCSI-MPIO-Größe beträgt {0}. Host ist {1}."},
        {MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1, "Kompatibilitätsproblem bei VSCSI-MPIO. Die höchste VSCSI-MPIO-Größe beträgt {0}. Host ist {1}."},
        {MPIO_ERROR_SOLUTION_2, "Verwenden Sie eine der folgenden Lösungen."},
        {MPIO_ERROR_SOLUTION_3, "1. Passen Sie den VSCSI-MPIO-Wert für einen anderen Host so an, dass er mit der oben angegebenen VSCSI-MPIO-Größe identisch ist."},
        {MPIO_ERROR_SOLUTION_4, "2. Fügen Sie dem Serversystempool einen weiteren Host hinzu, dessen VSCSI-MPIO-Wert mit der VSCSI-MPIO-Größe identisch ist."},
        {MAINTENANCE_MODE_2_HOST_AM_ON_1, "Der Serversystempool enthält gegenwärtig 2 Hosts. Der Host, der in den Wartungsmodus versetzt werden soll, enthält virtuelle Server, die Verfügbarkeit erfordern."},
        {MAINTENANCE_MODE_2_HOST_AM_ON_2, "Virtuelle Server, die Verfügbarkeit erfordern, benötigen einen anderen Host für eine eventuelle Funktionsübernahme bei einem vorhersehbaren Hardwarefehler (HWPFA) oder einem ausgefallenen Host."},
        {MAINTENANCE_MODE_2_HOST_AM_ON_3, "Wenn Sie den Aufruf des Wartungsmodus fortsetzen, können diejenigen virtuellen Server, die Verfügbarkeit erfordern, bei einem vorhersehbaren Hardwarefehler (HWPFA) oder einem ausgefallenen Host nicht wiederhergestellt werden."},
        {MAINTENANCE_MODE_2_HOST_AM_ON_4, "--------------------"},
        {MAINTENANCE_MODE_ERROR_SOL_1, "Wenn ein Host in den Wartungsmodus versetzt wird, verlagert der Serversystempool alle virtuellen Server, die dem Host zugeordnet sind und durch den Serversystempool verwaltet werden."},
        {MAINTENANCE_MODE_ERROR_SOL_2, "Wenn die Task zum Aktivieren des Wartungsmodus abgeschlossen ist, werden die Hosts in den Wartungsmodus versetzt."},
        {MAINTENANCE_MODE_ERROR_SOL_3, "Die folgenden virtuellen Server werden nicht vom Serversystempool verwaltet und werden nicht verlagert. Diese virtuellen Server müssen Sie manuell stoppen."},
        {MAINTENANCE_MODE_RESILIENCY_SOL_1, "Der aktuelle Serversystempool wurde als nicht ausfallsicher erstellt."},
        {MAINTENANCE_MODE_RESILIENCY_SOL_2, "Nachdem der Host in den Wartungsmodus versetzt worden ist, werden virtuelle Server nicht verlagert."},
        {MAINTENANCE_MODE_RESILIENCY_SOL_3, "Wenn ein Serversystempool nicht ausfallsicher ist, können virtuelle Server nicht verlagert werden. Wenn Sie Verlagerungsfunktionen benötigen, müssen Sie das Serversystem mit Ausfallsicherheit erneut erstellen."},
        {PINNED_VS_ERROR_SOL_1, "Mindestens ein virtueller Server kann nicht auf einen anderen Host verlagert werden, da die Verlagerung unterbunden ist."},
        {PINNED_VS_ERROR_SOL_2, "Wenn der virtuelle Server verlagert werden soll, bearbeiten Sie die Workload, um die Verlagerung virtueller Server zuzulassen."},
        {PINNED_VS_ERROR_SOL_3, "Auf der Registerkarte 'Erweiterte Verlagerung' des Fensters 'Workload bearbeiten' können Sie die Einstellung 'Verlagerung verhindern' für die virtuellen Server entfernen, die verlagert werden sollen."},
        {SUSPENDED_VS_ERROR_SOL_1, "Mindestens ein virtueller Server kann nicht auf einen anderen Host verlagert werden, da er ausgesetzt ist (nur Power-Systeme)."},
        {MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1, "Die folgenden Hosts kommen nicht als Zielhosts für die Verlagerung infrage."},
        {MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2, "Die Hosts sind nicht für die Tasks zum Aussetzen und Wiederaufnehmen aktiviert."},
        {MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3, "Oder die Hosts haben die maximale Anzahl der virtuellen Server, bei denen die Aussetzungs- und Wiederaufnahmefähigkeit aktiviert ist, erreicht, die auf einem Host zulässig ist."},  
        {MAX_RR_CAPABLE_LPARS_ERROR_SOL_1, "Die folgenden Hosts kommen nicht als Zielhosts für die Verlagerung infrage."},
        {MAX_RR_CAPABLE_LPARS_ERROR_SOL_2, "Die Hosts sind nicht für die Tasks zum Neustart über Fernzugriff aktiviert."},
        {MAX_RR_CAPABLE_LPARS_ERROR_SOL_3, "Oder die Hosts haben die maximale Anzahl der virtuellen Server, bei denen die Fähigkeit zum Neustart über Fernzugriff aktiviert ist, erreicht, die auf einem Host zulässig ist."},         
        
        {HOST_NAME1,  "Hostname: {0}"},
        {UNAVAILABLE_HOST_NAME1, "Nicht verfügbarer Hostname: {0}"},
        {VIRTUAL_SERVER, "Virtueller Server: {0}"},
        {HOST, "Host : {0}"},
        {EMPTY_PLAN_DETAILS1, "Es wurde kein Plan generiert, da keine virtuellen Server vorhanden sind, die vom Serversystempool verwaltet werden."},
        {EMPTY_PLAN_DETAILS2, "Die folgenden Server sind nicht verwaltete virtuelle Server, die von dieser Anforderung nicht betroffen sind."},
        {CHECK_FFDC_LOG, "Weitere Informationen finden Sie im FFDC-Protokoll."},
        {COMPAT_ISSUE, "Kompatibilitätsinformationen."},
        {MEM_LIMIT_SIZE_1, "Problem beim Verhältnis der Speicherbegrenzung zur Seitengröße."},
        {MEM_LIMIT_SIZE_2, "Die Speicherbegrenzung muss ein Vielfaches der Seitengröße sein."},
        {MEM_LIMIT_SIZE_3, "Zum Beispiel ist das Verhältnis der Speicherbegrenzung 1024 zur Seitengröße 256 gültig."},
        {MEM_LIMIT_SIZE_4, "Zum Beispiel ist das Verhältnis der Speicherbegrenzung 999 zur Seitengröße 256 ungültig."},
        {MEM_RES_SIZE_1, "Problem beim Verhältnis der Speicherreservierung zur Seitengröße."},
        {MEM_RES_SIZE_2, "Die Speicherreservierung muss ein Vielfaches der Seitengröße sein."},
        {MEM_RES_SIZE_3, "Zum Beispiel ist das Verhältnis der Speicherreservierung 512 zur Seitengröße 256 gültig."},
        {MEM_RES_SIZE_4, "Zum Beispiel ist das Verhältnis der Speicherreservierung 515 zur Seitengröße 256 ungültig."},
        {HYP_VER_1, "Problem bei der Hypervisor-Version."},
        {HYP_VER_2, "Der Hypervisor muss auf den Hosts, die verlagert werden sollen, identisch sein."},
        {HYPERVISOR, "Hypervisor: {0}"},
        {PAGE_SIZE, "Seitengröße: {0}"},
        {MEM_RES, "Speicherreservierung: {0}"},
        {MEM_LIM, "Speicherbegrenzung: {0}"},
        {VS_MPIO, "VS-MPIO-Bedarf: {0}"},
        {RELOCATION_1, "Problem bei Verlagerung"},
        {RELOCATION_2, "Die folgenden Hosts unterstützen bei der Verlagerung keine dynamische oder statische Mobilität."},
        {PAGE_SIZE_1, "Problem bei Seitengröße"},
        {PAGE_SIZE_2, "Die Seitengröße muss bei den Hosts, die verlagert werden sollen, identisch sein."},
        {PAGE_SIZE_3, "Die Seitengröße bezieht sich auf die Größe der logischen Hauptspeicherblöcke in HMC."},
        {PAGE_SIZE_4, "Die Liste der Hostobjektkennungen gibt an, welche Hosts die betreffende Seitengröße aufweisen."},
        {MPIO_ISSUES_1, "Problem bei Multipath I/O (MPIO)"},
        {MPIO_ISSUES_2, "Um einen virtuellen Server verlagern zu können, muss ein anderer Host eine MPIO-Anzahl aufweisen, die größer als der MPIO-Bedarf des virtuellen Servers ist."},
        {TIME, "Zeit"},
        {JOB_ID, "Jobkennung"},
        {ACTION, "Aktion"},
        {JOBS_RESERVING_RESOURCES, "Jobs zum Reservieren von Ressourceninformationen"},
        {RESERVED_RESOURCES, "Reservierte Ressourcen"},
        {RESERVATIONS_1, "Die folgenden Tasks weisen reservierte Ressourcen auf."},
        {RESERVATIONS_2, "Ressourcen sind reserviert, wenn ein Plan erstellt wird, damit Ressourcen verfügbar sind, wenn der Plan später ausgeführt wird."},
        {RESERVATIONS_3, "Ressourcen bleiben eine Zeitlang reserviert, auch wenn der Benutzer den Plan nicht ausführt oder die Planansicht schließt."},
        {RESERVATIONS_TASK_1, "Verlagerungstask für Host {0}, reserviert unter {1}"},
        {RESERVATIONS_TASK_2, "Task zum Aufrufen des Wartungsmodus für Host {0}, reserviert unter {1}"},
        {RESERVATIONS_TASK_3, "Task zum Entfernen des Hosts für Host {0}, reserviert unter {1}"},
        {RESERVATIONS_TASK_4, "Task zum Bereitstellen des virtuellen Servers, reserviert unter {0}"},
        {RESERVATIONS_TASK_5, "Verlagerungstask, reserviert unter {0}"},
        {RESERVATIONS_TASK_6, "Task zum Aufrufen des Wartungsmodus, reserviert unter {0}"},
        {RESERVATIONS_TASK_7, "Task zum Entfernen des Hosts, reserviert unter {0}"},
        {RESERVATIONS_5, "Es ist keine Aktion erforderlich."},
        {RESERVATIONS_6, "Ressourcenreservierungen werden {0} Minuten nach {1} freigegeben."},
        {RESERVATIONS_7, "Nach dem Freigeben der Ressourcen können Sie die Task wiederholen."},
        {COMP_US, "-------------------------"},  
        {DIAG_REPORT_PATH, "p | lrtm.diagnostic.report.path [relativer_Pfad]"},
        {DIAG_REPORT_PATH_D, "Diagnoseberichtspfad. Beispiel: /opt/tmp/LRTMReports/."},
        {DIAG_REPORT_NUMBER, "n | lrtm.diagnostic.report.number [Anzahl]"},
        {DIAG_REPORT_NUMBER_D, "Anzahl der in lrtm.diagnostic.report.path erstellten Diagnoseberichtsdateien. Geben Sie einen Zahlenwert an."},
        {DIAG_REPORT_LIMIT, "l | lrtm.diagnostic.report.limit [Größe]"},
        {DIAG_REPORT_LIMIT_D, "Größenbegrenzung des Diagnoseberichts. Geben Sie einen Zahlenwert an."},
        {DIAG_REPORT_NOFORMAT, "N | lrtm.diagnostic.report.noformat [Option]"},
        {DIAG_REPORT_NOFORMAT_D, "Gibt an, welche Formatierungselemente nicht formatiert werden sollen. Die Optionen sind im Abschnitt über die Steuerinformationen beschrieben."},
        {MONITOR_PERF, "M | lrtm.monitor.performance {true | false}"},
        {MONITOR_PERF_D, "Leistung überwachen."},
        {PERF_SHOW_DATA, "W | lrtm.monitor.performance.show.raw.data {true | false}"},
        {PERF_SHOW_DATA_D, "Rohdaten der Leistungsüberwachung anzeigen."},
        {PERF_SIZE, "S | lrtm.monitor.performance.size [Größe]"},
        {PERF_SIZE_D, "Größe der Leistungsüberwachungstabelle. Geben Sie einen Zahlenwert an."},
        {PERF_INTERVAL, "I | lrtm.monitor.performance.interval [Minuten]"},
        {PERF_INTERVAL_D, "Überwachungsintervall für Erstellungszeit des Berichts. Geben Sie die Zeit in Minuten an."},  
        {TRACE_VIEWS, "T | lrtm.diagnostic.enhanced.trace.views {true | false}"},
        {TRACE_VIEWS_D, "Erweitertes Tracing in die integrierte Diagnosetraceansicht."},
        {DIAG_TRACE, "L | lrtm.diagnostic.trace {true | false}"},
        {DIAG_TRACE_D, "Tracing von Diagnoseklassen im LRTM-Protokoll aktivieren/inaktivieren."},
        
        {DB_MONITOR, "m | lrtm.database.monitoring {true | false}"},
        {DB_MONITOR_D, "Verarbeitung von LRTM-Daten überwachen."},
        {DB_MONITOR_SIZE, "s | lrtm.database.monitoring.size [Größe]"},
        {DB_MONITOR_SIZE_D, "Größe der Tracetabelle für die Datenüberwachung. Geben Sie einen Zahlenwert an."},
        {DB_MONITOR_SHOW_DATA, "w | lrtm.database.monitoring.show.raw.data {true | false}"},
        {DB_MONITOR_SHOW_DATA_D, "Rohdaten der Datenüberwachung anzeigen."},
        {DATA_SYNC_HISTORY_SIZE, "d | lrtm.datasync.history.size [Größe]"},
        {DATA_SYNC_HISTORY_SIZE_D, "Größe des Datensynchronisationsprotokolls. Geben Sie einen Zahlenwert an."},
        {DISPATCH_HISTORY_SIZE, "D | lrtm.dispatch.history.size [Größe]"},
        {DISPATCH_HISTORY_SIZE_D, "Größe des Zuteilungsprotokolls. Geben Sie einen Zahlenwert an."},
        {LRTM_ERROR_LOG_SIZE, "e | lrtm.error.log.size [Größe]"},
        {LRTM_ERROR_LOG_SIZE_D, "Größe des LRTM-Fehlerprotokolls. Geben Sie einen Zahlenwert an."},
        {GRTM_ERROR_LOG_SIZE, "g | grtm.error.log.size [Größe]"},
        {GRTM_ERROR_LOG_SIZE_D, "Größe des GRTM-Fehlerprotokolls. Geben Sie einen Zahlenwert an."},
        {IM_ERROR_LOG_SIZE, "i | im.error.log.size [Größe]"},
        {IM_ERROR_LOG_SIZE_D, "Größe des IM-Fehlerprotokolls. Geben Sie einen Zahlenwert an."},
        {TASK_LOG_SIZE, "t | task.log.size [Größe]"},
        {TASK_LOG_SIZE_D, "Größe des Taskprotokolls. Geben Sie einen Zahlenwert an."},
        {LRTM_JOB_HISTORY_SIZE, "j | lrtm.job.history.size [Größe]"},
        {LRTM_JOB_HISTORY_SIZE_D, "Größe des Jobverlaufsprotokolls. Geben Sie einen Zahlenwert an."},
        {DR_MIN_TIME_ALLOWED, "o | lrtm.diagnostic.min.time.allowed [Größe]"},
        {DR_MIN_TIME_ALLOWED_D, "Gibt an, wie lange ein Berichtsprogramm ausgeführt werden kann, bevor das Zeitlimit überschritten wird. Geben Sie einen Zahlenwert für die Minuten an."},
        {DR_MAX_TIME_ALLOWED, "O | lrtm.diagnostic.max.time.allowed [Größe]"},
        {DR_MAX_TIME_ALLOWED_D, "Gibt bei der Einstellung 'lrtm.diagnostic.enhanced.trace.views=true' an, wie lange ein Berichtsprogramm ausgeführt werden kann, bevor das Zeitlimit überschritten wird. Geben Sie einen Zahlenwert für die Minuten an."},
        {CREATE_DIAG_REP_ASYNCH, "a | lrtm.diag.report.asynch {true | false}"},
        {CREATE_DIAG_REP_ASYNCH_D, "Gibt an, ob der Diagnosebericht asynchron erstellt wird."},        
        {CREATE_DIAG_ENABLE_PIVOT_FFDC, "v | lrtm.enable.pivot.ffdc {true | false}"},
        {CREATE_DIAG_ENABLE_PIVOT_FFDC_D, "FFDC-Tracing mit PIVOT (Platzierung) aktivieren. Geben Sie 'true' oder 'false' an. Der Standardwert ist 'false'."},
        {PIVOT_FFDC_LOG_LEVEL, "V | lrtm.pivot.ffdc.log.level {FINE | FINER | FINEST}"},
        {PIVOT_FFDC_LOG_LEVEL_D, "PIVOT-Protokollierungsstufe für FFDC-Leistungsprotokoll. Die Standardeinstellung ist FINE."},        
        {PERF_OPTIMIZE, "q | lrtm.monitor.performance.optimize {true | false}"},
        {PERF_OPTIMIZE_D, "Beim Erstellen von Leistungsdiagnoseberichten unnötige Daten entfernen. Geben Sie 'true' oder 'false' an."},        
        {SAVE_DIAG_JOB, "J | lrtm.job.diag.report {true | false}"},
        {SAVE_DIAG_JOB_D, "Den Diagnosebericht in der Jobstruktur speichern. Geben Sie 'true' oder 'false' an. Der Standardwert ist 'true'."},        
        {GET_DIAG_HELP1, "Befehl getDiagReport"},
        {GET_DIAG_HELP2, "Generiert Diagnoseberichte on demand."},
        {SYNOPSIS, "Übersicht"},
        {GET_DIAG_HELP3, "smcli getDiagReport [-h | -? | --help]"},
        {GET_DIAG_HELP4, "smcli getDiagReport [-s syspoolid] [-j job] [-c clean] [-p path] [-T enhanced]"},
        {GET_DIAG_HELP5, "s | syspoolid [Zahl]"},
        {GET_DIAG_HELP6, "Gibt die Serversystempool-OID an."},
        {GET_DIAG_HELP7, "j | job [Zahl]"},
        {GET_DIAG_HELP8, "Gibt einen vorhandenen LRTM-Job an, der beim Erstellen des Diagnoseberichts verwendet werden soll."},
        {GET_DIAG_HELP9, "c | clean [true | false]"},
        {GET_DIAG_HELP10, "Gibt an, ob die Diagnoseverarbeitung Bereiche bereinigen soll. Verwenden Sie diese Option mit Vorsicht."},
        {GET_DIAG_HELP11, "p | path [relativer_Pfad]"},
        {GET_DIAG_HELP12, "Diagnoseberichtspfad. Beispiel: /opt/ibm/director/lwi/logs/"},
        {GET_DIAG_HELP13, "T | enhanced [true | false]"},
        {GET_DIAG_HELP14, "Gibt an, ob die Diagnoseverarbeitung ALLE Formatierungsprogramme ausführen soll. Versuchen Sie, alle Daten abzurufen."},
        {GET_DIAG_HELP15, "K | summary [true | false]"},
        {GET_DIAG_HELP16, "Gibt an, ob auf der Konsole eine Diagnoseberichtszusammenfassung angezeigt werden soll."},
        {GET_DIAG_HELP17, "q | performance [true | false]"},
        {GET_DIAG_HELP18, "Gibt an, das nur Leistungsdaten geschrieben werden sollen."},
        {GET_DIAG_HELP19, "A | all [true | false]"},
        {GET_DIAG_HELP20, "Gibt an, ob ein Diagnosebericht für alle Serversystempools erstellt wird. Wird diese Option verwendet, sind -s, -c, -j und -K nicht anwendbar."},
        {GET_DIAG_HELP21, "J | job [number]"},
        {GET_DIAG_HELP22, "Gibt einen vorhandenen LRTM-Job an, der zum Anfordern von Jobnachrichten verwendet werden soll. Geben Sie -1 an, um eine Liste möglicher Jobnummern anzuzeigen."},
        {GET_DIAG_HELP0, "Beispiel: smcli getDiagReport -s 1206"},
        
        {SET_PROP_HELP1, "setDiagProperty dient zur Festlegung der Diagnoseeigenschaften."},
        {SET_PROP_HELP2, "smcli setDiagProperty [-h | -? | --help]"},
        {SET_PROP_HELP3, "smcli setDiagProperty [-p pathname]"},
        {SET_PROP_HELP4, "[-n number]"},
        {SET_PROP_HELP5, "Beispiel: smcli setDiagProperty -l 10"},
        {SET_PROP_HELP6, "smcli setDiagProperty -m true"},
        {SET_PROP_HELP7, "smcli setDiagProperty -lrtm.diagnostic.report.number=999"},
        
        
        {SET_DIAG_DEFAULT_HELP1, "setDiagDefault dient dazu, die Diagnoseeigenschaften auf den Standardwert zu setzen. Die Eigenschaften werden ohne Wert angegeben."},
        {SET_DIAG_DEFAULT_HELP2, "smcli setDiagDefault [-h | -? | --help]"},
        {SET_DIAG_DEFAULT_HELP3, "smcli setDiagDefault [-p | -m ]"},
        {SET_DIAG_DEFAULT_HELP4, "Beispiel: smcli setDiagDefault -m -N -P"},
        
        
        {EXIT_STATUS, "Exitstatus"},
        {EXIT_STATUS_D, "Von diesem Befehl werden die folgenden Codes zurückgegeben."},
        {RETURN_CODE_0, "* 0: Die Operation wurde erfolgreich abgeschlossen."},
        {RETURN_CODE_1, "* 1: Ein Syntaxfehler ist aufgetreten."},
        {RETURN_CODE_27, "* 27: Ein angegebenes Attribut ist ungültig."},
        {RETURN_CODE_125, "* 125: Der Befehl wurde beendet."},        
        
        {CLI_ERROR, "Eine Ausnahmebedingung ist aufgetreten. Nähere Angaben finden Sie im Fehlerprotokoll."},
        {CLI_JOB_NOT_FOUND_ERROR, "Job nicht gefunden. Diagnosen werden weiterhin über einen generischen Diagnosejob abgerufen."},
        {CLI_JOB_NOT_FOUND_ERROR_2, "Der Job konnte nicht gefunden werden"},
        {CLI_JOB_DETERMINATION_ERROR, "Beim Suchen eines Jobs für die Option -j ist eine Ausnahmebedingung aufgetreten. Diagnosen werden weiterhin über einen generischen Diagnosejob abgerufen."},
        {CLI_NO_ACTIVE_JOBS, "Die aktive Warteschlange enthält keine Jobs."},
        {CLI_NO_HISTORY_JOBS, "Die Verlaufswarteschlage enthält keine Jobs."},
        {CLI_NO_LRTM_MESSAGES, "Es sind keine LRTM-Jobnachrichten vorhanden."},
        {CLI_NO_DIRECTOR_MESSAGES, "Es sind keine Director-Jobnachrichten vorhanden."},
        {CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR, "Der Serversystempool wurde nicht gefunden."},
        {CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED, "Liste der verfügbaren Serversystempool-OIDs."},
        {OPT_BEGIN_PLAN_EXECUTION, "Ausführung des Optimierungsplans beginnt."},
        {OPT_END_PLAN_EXECUTION_SUCCESS, "Ausführung des Optimierungsplans endet. (ERFOLG)"},
        {OPT_END_PLAN_EXECUTION_FAILURE, "Ausführung des Optimierungsplans endet. (FEHLER)"},
        {OPT_PLAN_EXECUTION, "Ausführung des Plans:"},
        {OPT_COMPUTE_COMPLETE, "Die Berechnung der Optimierung ist abgeschlossen."},
        {OPT_COMPUTE_COMPLETE_IPE, "Die Berechnung der Optimierung ist abgeschlossen. Eine Ausnahmebedingung (ungültige Platzierung) ist aufgetreten."},
        {OPT_COMPUTE_COMPLETE_SUCCESS_JOB, "Der Job zur Berechnung der Optimierung ist abgeschlossen."},
        {OPT_COMPUTE_COMPLETE_FAILURE_JOB, "Der Job zur Berechnung der Optimierung ist abgeschlossen. (FEHLER)"},
        {OPT_ADVISE_REQUESTED, "Hilfe für Optimierungsjob angefordert. (FEHLER)"},          
        
        {VS_CREATED_HOST_NOT_IN_SSP, "Der virtuelle Server ist von Director erstellt worden. Der Host, auf dem er sich befindet, ist gegenwärtig nicht im Serversystempool enthalten."},
        {ENTER_MAINT_MODE_EXCEPTION, "Sie können den Host jetzt nicht in den Wartungsmodus versetzen, weil der Host ein Teil einer Wiederherstellungsaktion ist. "
                                     + "Die Wiederherstellungsaktion ist entweder in Bearbeitung oder wartet auf Ihre Bestätigung, um fortzufahren. "
                                     + "Warten Sie, bis die Wiederherstellungsaktion abgeschlossen ist, und versuchen Sie dann erneut, den Host in den Wartungsmodus zu versetzen."},
        {ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION,"Sie können den Host jetzt nicht in den Wartungsmodus versetzen, weil ein anderer Job den Host verwendet. "
                                               + "Warten Sie, bis der aktuelle Job abgeschlossen ist, und wiederholen Sie dann die Operation."},
        {ENTER_MAINT_MODE_RELOC_VS_EXCEPTION,"Sie können den Host jetzt nicht in den Wartungsmodus versetzen, weil ein anderer Job ausgeführt wird, "
                                             + "der sich auf die virtuellen Server auswirkt. Warten Sie, bis der aktuelle Job abgeschlossen ist, "
                                             + "und wiederholen Sie dann die Operation."},     
        {RELOCATION_EXCEPTION, "Sie können den Host jetzt nicht verlagern, weil der Host ein Teil einer Wiederherstellungsaktion ist. "
                               + "Die Wiederherstellungsaktion ist entweder in Bearbeitung oder wartet auf Ihre Bestätigung, um fortzufahren. "
                               + "Warten Sie, bis die Wiederherstellungsaktion abgeschlossen ist, und versuchen Sie dann erneut, den Host zu verlagern."},
        {RELOCATION_HOST_EXCEPTION, "Sie können den Host nicht verlagern, weil ein anderer Job den Host verwendet. Warten Sie, "
                                    + "bis der aktuelle Job abgeschlossen ist, und versuchen Sie dann erneut, den Host zu verlagern."},
        {RELOCATION_VS_EXCEPTION, "Sie können den virtuellen Server nicht verlagern, weil ein anderer Job ausgeführt wird, der sich auf die virtuellen "
                                  + "Server auswirkt. Warten Sie, bis der aktuelle Job abgeschlossen ist, und versuchen Sie dann erneut, den virtuellen Server zu verlagern."},
        
        {DEPLOY_EXCEPTION, "Sie können die Bereitstellungsoperation jetzt nicht auf diesem Host durchführen, weil der Host ein Teil einer "
                           + "Wiederherstellungsaktion ist. Die Wiederherstellungsaktion ist entweder in Bearbeitung oder wartet auf Ihre "
                           + "Bestätigung, um fortzufahren. Warten Sie, bis die Wiederherstellungsaktion abgeschlossen ist, und wiederholen "
                           + "Sie dann die Bereitstellungsaktion auf dem Host."},
        
        {LMB_SIZE_EXCEPTION, "Die Größe der logischen Hauptspeicherblöcke (Logical Memory Blocks, LMB) muss auf allen Hosts im Systempool identisch sein. Der Höchstwert für die LMB-Größe beträgt {0}."},              
        
        {HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1,"Es sind zu viele Implementierungsfehler aufgetreten. Deshalb wurde der Host mit der OID {0} in den Wartungsmodus versetzt."},
        {HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2,"Identifizieren und korrigieren Sie die Implementierungsfehler. Nachdem die Fehler korrigiert wurden, beenden Sie den Wartungsmodus, damit der Host wieder verfügbar ist."},
        
        {THRESOLD_LIMIT_1, "Sie erreichen den Ressourcengrenzwert."},
        {THRESOLD_LIMIT_2, "{0} Prozent der Ensemblekapazität sind belegt worden. Die Ensemble-ID ist {1}."},
        {THRESOLD_LIMIT_3, "Host-ID: {0}. Belegter Hauptspeicher: {1}. Verbleibender Hauptspeicher: {2}."},
        {THRESOLD_LIMIT_4, "Host-ID: {0}. Belegte CPU-Kapazität: {1}. Verbleibende CPU-Kapazität: {2}."},
        {THRESOLD_LIMIT_5, "Host-ID: {0}. Belegte virtuelle Adapter: {1}. Verbleibende virtuelle Adapter: {2}."},
        {THRESOLD_LIMIT_6, "Host-ID: {0}. Aktuelle Anzahl der virtuellen Server: {1}. Verbleibende Slots für virtuelle Server: {2}."},
        {RESOURCE_RESERVE_TO, "r | lrtm.reserve.resources.on.compute.timeout [Minuten]"},
        {RESOURCE_RESERVE_TO_D, "Gibt an, wie lange LRTM/PIVOT die Vorwärtsreservierung beibehalten soll."},
        {LRTM_JOB_DELETE_TIME, "d | lrtm.job.delete.time [Stunden]"},
        {LRTM_JOB_DELETE_TIME_D, "Verweildauer des Jobs in der LRTM-Jobwarteschlange, bevor er gelöscht wird."},
        {LRTM_JOB_INTERVAL_TIME, "j | lrtm.job.interval.time.minutes [Minuten]"},
        {LRTM_JOB_INTERVAL_TIME_D, "Das Zeitintervall für die Zuteilung des LRTM-Jobzeitgebers."},
        {METRIC_INTERVAL, "m | lrtm.metric.interval [Millisekunden]"},
        {METRIC_INTERVAL_D, "Frequenz der Aktivierung des Metrikzeitgebers."},
        {METRIC_IDLE_DURATION, "i | rtm.metric.idle.duration [Millisekunden]"},
        {METRIC_IDLE_DURATION_D, "Aktivierungszeit des Metrikzeitgebers."},
        {RELOCATION_TIME_OUT_INTERVAL, "R | lrtm.relocation.time.out.interval [Minuten]"},
        {RELOCATION_TIME_OUT_INTERVAL_D, "Zeitlimitintervall für Verlagerung der Stromversorgungssysteme."},
        {DEPLOYS_RELOCATION_ALLOWED, "a | lrtm.deploys.relocation.allowed {true | false}"},
        {DEPLOYS_RELOCATION_ALLOWED_D, "Gibt an, ob bei der Bereitstellung Verlagerungen zulässig sind."},
        {LRTM_DIAG_ENSEMBLE, "e | lrtm.diag.ensemble {true | false}"},
        {LRTM_DIAG_ENSEMBLE_D, "Diagnose des Serversystempools."},
        {LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK, "w | lrtm.diag.ensemble.hwm [Zahl zwischen 1 und 100]"},
        {LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D, "Schwellenwert, wann Warnungen angezeigt werden sollen."},
        {VMC_ENTER_MAINT_MODE_NORELOC, "n | vmc.enter.maint.mode.noreloc [geben Sie die Host-OID an]"},
        {VMC_ENTER_MAINT_MODE_NORELOC_D, "Gibt an, welcher Host ohne Verlagerung virtueller Server in den Wartungsmodus versetzt werden soll (nur zur internen Verwendung durch IBM)."},
        {BASE_MAX_LPARS_PERS_VIOSNG, "v | lrtm.max.lpars.per.viosng [Zahl]"},
        {BASE_MAX_LPARS_PERS_VIOSNG_D, "Gibt die maximale Anzahl an LPARs für den Serversystempool mit gemeinsam genutztem Speicher an."},      
        
        {BASE_LRTM_CONCURRENCY_KVM_R_T, "A | lrtm.kvm.relocation.total.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_KVM_R_T_D, "KVM-Grenzwert für gemeinsamen Zugriff für die gesamte Verlagerung"},
        {BASE_LRTM_CONCURRENCY_KVM_D_N, "B | lrtm.kvm.deploy.network.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_KVM_D_N_D, "KVM-Grenzwert für gemeinsamen Zugriff für die Bereitstellung mithilfe des Netzwerks (NFS)."},
        {BASE_LRTM_CONCURRENCY_KVM_D_C, "C | lrtm.kvm.deploy.copy.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_KVM_D_C_D, "KVM-Grenzwert für gemeinsamen Zugriff für das Bereitstellen mithilfe des Kopiervorgangs (SAN)."},
        {BASE_LRTM_CONCURRENCY_IVM_R_T, "G | lrtm.ivm.relocation.total.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_IVM_R_T_D, "IVM-Grenzwert für gemeinsamen Zugriff für die gesamte Verlagerung."},
        {BASE_LRTM_CONCURRENCY_IVM_D_N, "H | lrtm.ivm.deploy.network.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_IVM_D_N_D, "IVM-Grenzwert für gemeinsamen Zugriff für die Bereitstellung mithilfe des Netzwerks (NIM)."},
        {BASE_LRTM_CONCURRENCY_IVM_D_C, "I | lrtm.ivm.deploy.copy.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_IVM_R_A, "J | lrtm.ivm.relocation.active.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_IVM_R_A_D, "IVM-Grenzwert für gemeinsamen Zugriff für die aktive Verlagerung."},
        {BASE_LRTM_CONCURRENCY_IVM_R_I, "K | lrtm.ivm.relocation.inactive.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_IVM_R_I_D, "IVM-Grenzwert für gemeinsamen Zugriff für die inaktive Verlagerung."},
        {BASE_LRTM_CONCURRENCY_IVM_D_C_D, "IVM-Grenzwert für gemeinsamen Zugriff für das Bereitstellen mithilfe des Kopiervorgangs (SAN)."},
        {BASE_LRTM_CONCURRENCY_HMC_R_T, "M | lrtm.hmc.relocation.total.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_HMC_R_T_D, "HMC-Grenzwert für gemeinsamen Zugriff für die gesamte Verlagerung"},
        {BASE_LRTM_CONCURRENCY_HMC_D_N, "N | lrtm.hmc.deploy.network.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_HMC_D_N_D, "HMC-Grenzwert für gemeinsamen Zugriff für die Bereitstellung mithilfe des Netzwerks (NIM)."},
        {BASE_LRTM_CONCURRENCY_HMC_D_C, "O | lrtm.hmc.deploy.copy.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_HMC_D_C_D, "HMC-Grenzwert für gemeinsamen Zugriff für das Bereitstellen mithilfe des Kopiervorgangs (SAN)."},
        {BASE_LRTM_CONCURRENCY_HMC_R_A, "P | lrtm.hmc.relocation.active.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_HMC_R_A_D, "HMC-Grenzwert für gemeinsamen Zugriff für die aktive Verlagerung"},
        {BASE_LRTM_CONCURRENCY_HMC_R_I, "Q | lrtm.hmc.relocation.inactive.concurrency [Zahl]"},
        {BASE_LRTM_CONCURRENCY_HMC_R_I_D, "HMC-Grenzwert für gemeinsamen Zugriff für die inaktive Verlagerung."},
        {BASE_LRTM_FAILURE_CHECKING, "V | lrtm.failure.checking {true | false}"},
        {BASE_LRTM_FAILURE_CHECKING_D, "Überprüfung auf Fehler. Wenn die Eigenschaft auf 'true' festgelegt wurde und die Anzahl der Implementierungsfehler den Schwellenwert überschreitet, wird der Host in den Wartungsmodus versetzt."},
        {BASE_LRTM_FAILURE_NUMBER, "W | lrtm.failure.number [Zahl]"},
        {BASE_LRTM_FAILURE_NUMBER_D, "Gibt die Anzahl von Fehlern an, die innerhalb von 'lrtm.failure.interval' toleriert werden kann."},
        {BASE_LRTM_FAILURE_INTERVAL, "X | lrtm.failure.interval [Minuten]"},
        {BASE_LRTM_FAILURE_INTERVAL_D, "Gibt das Zeitintervall an, nach dem eine Prüfung auf Fehler stattfindet."},
        {BASE_LRTM_FAILURE_AUTO_EXIT, "Y | lrtm.failure.auto.exit {true | false}"},
        {BASE_LRTM_FAILURE_AUTO_EXIT_D, "Überprüfung auf automatischen Wartungsmodus starten/beenden. Wenn die Eigenschaft auf 'true' festgelegt wurde und die Anzahl der Implementierungsfehler den Schwellenwert überschreitet, wird der Host in den Wartungsmodus versetzt. Nach Ablauf des Zeitintervalls, das in der Eigenschaft lrtm.failure.auto.exit.interval angegeben wurde, wird der Wartungsmodus des Hosts beendet."},
        {BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL, "Z | lrtm.failure.auto.exit.interval [Minuten]"},
        {BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D, "Gibt das Zeitintervall an, das abgelaufen sein muss, bevor der Host den Wartungsmodus beendet."},
        
        {BASE_VSI_CPLEX_WRITE_TO_FILE, "z | vsi.config.cplex.writeCplexInputToFile {true | false}"},
        {BASE_VSI_CPLEX_WRITE_TO_FILE_D, "Gibt an, ob CPLEX-Debuginformationen in eine Datei geschrieben werden sollen. Unter Windows wird das Verzeichnis 'C:/cplex/' verwendet und unter Linux oder Aix das Verzeichnis '/tmp/cplex/'."},
        {BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL, "y | vsi.config.cplex.writeCplexInputLogging.level {FINE | FINER | FINEST}"},
        {BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D, "Gibt an, welche Protokollierungsstufe beim Schreiben von CPLEX-Debuginformationen in eine Datei verwendet werden soll."},

        {SET_VMC_PROP_HELP1, "setVmcProperty dient zur Festlegung der VMControl-Eigenschaften."},
        {SET_VMC_PROP_HELP2, "smcli setVmcProperty [-h | -? | --help]"},
        {SET_VMC_PROP_HELP3, "smcli setVmcProperty [-r 20]"},
        {SET_VMC_PROP_HELP4, "[-m 10]"},
        {SET_VMC_PROP_HELP5, "Beispiel: smcli setVmcProperty -l 10"},
        {SET_VMC_PROP_HELP6, "smcli setVmcProperty -e true"},
        {SET_VMC_DEFAULT_HELP1, "setVmcDefault dient dazu, die VMControl-Eigenschaften auf den Standardwert zu setzen. Die Eigenschaften werden ohne Wert angegeben."},
        {SET_VMC_DEFAULT_HELP2, "smcli setVmcDefault [-h | -? | --help]"},
        {SET_VMC_DEFAULT_HELP3, "smcli setVmcDefault [-r | -m ]"},
        {SET_VMC_DEFAULT_HELP4, "Beispiel: smcli setVmcDefault -d -j -h"},
        {Relocate_IBMi_HA_VS_1, "Diese virtuellen Server mit IBM i können nicht verlagert werden; dies erfordert Ausfallsicherheit."},
        {Relocate_IBMi_HA_VS_2, "Der Serversystempool enthält keinen Host, der die Migration einer logischen Partition mit IBM i unterstützt."},
        {METRICS_NULL_1, "Problem: Unvollständige Nutzungsdaten abgerufen. Nullwert empfangen."},
        {METRICS_NULL_2, "Details: Nutzungsdaten werden für LRTM-Operationen benötigt."},
        {METRICS_NULL_3, "Wiederherstellung: 1. Möglicherweise ist die Operation zur Erfassung und Speicherung der Nutzungsdaten noch nicht ausgeführt worden."},
        {METRICS_NULL_4, "Dies erfolgt in einem 15-minütigen Zeitintervall. Führen Sie die Anforderung in 15 Minuten erneut aus."},
        {METRICS_NULL_5, "2. Besteht das Problem weiterhin, so vergewissern Sie sich zuerst, dass auf dem Plattformmanager die Erfassung der Nutzungsdaten für den Host aktiviert ist."},
        {METRICS_NULL_6, "(HMC/IVM) Melden Sie sich beim Plattformmanager an. Führen Sie den Befehl 'lslparutil -r config' aus, um die Einstellungen für die Erfassung der Nutzungsdaten des Hosts zu überprüfen."},
        {METRICS_NULL_7, "(FSM) Klicken Sie in der FSM-Benutzeroberfläche mit der rechten Maustaste auf einen Host. Wählen Sie 'Operationen->Nutzungsdaten->Stichprobenrate ändern' aus."},
        {METRICS_NULL_8, "3. Ändern (aktivieren) Sie gegebenenfalls die Erfassung der Nutzungsdaten des Hosts."},
        {METRICS_NULL_9, "(HMC/IVM) Melden Sie sich beim Plattformmanager an. Führen Sie den Befehl 'chlparutil' aus, um die Erfassung der Nutzungsdaten des Hosts zu ändern (zu aktivieren)."},
        {METRICS_NULL_10, "(FSM) Klicken Sie in der FSM-Benutzeroberfläche mit der rechten Maustaste auf einen Host. Wählen Sie 'Operationen->Nutzungsdaten->Stichprobenrate ändern' aus."},     
        {BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1, "Der Zielhost für die Bereitstellung ist nicht mehr verfügbar."},
        {BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2, "Der Zielhost wird in den Wartungsmodus versetzt, wird aus dem Serversystempool entfernt oder verarbeitet ein HWPFA-Ereignis."},
        
        
        {AME_HOST_RELOC_FAIL_1, "Die Verlagerung kann nicht ausgeführt werden. Auf mindestens zwei Hosts muss AME (Active Memory Expansion) aktiviert sein."},
        {AME_HOST_RELOC_FAIL_2, "Zurzeit ist AME nur auf einem Host aktiviert: {0}."},
        {NPIV_HOST_RELOC_FAIL_1, "Die Verlagerung kann nicht ausgeführt werden. Auf mindestens zwei Hosts muss NPIV aktiviert sein."},
        {NPIV_HOST_RELOC_FAIL_2, "Zurzeit ist NPIV nur auf einem Host aktiviert: {0}."},
        
        {AME_HOST_DEPLOY_FAIL, "Die Bereitstellung kann nicht ausgeführt werden. Auf einem Host muss AME (Active Memory Expansion) aktiviert sein, um einen AME-fähigen virtuellen Server bereitstellen zu können."},
        {POWER_POINT_05_DEPLOY_FAIL, "Die Bereitstellung kann nicht ausgeführt werden. Die OVC gibt Verarbeitungseinheiten von .05 an und kein Host im Serversystempool unterstützt dieses Minimum."},
        {POWER_POINT_05_RELOCATE_FAIL, "Die Verlagerung kann nicht ausgeführt werden. Mindestens ein Server erfordert .05 Verarbeitungseinheiten und kein anderer Host im Serversystempool unterstützt dieses Verarbeitungseinheitenminimum."},
        {NPIV_HOST_DEPLOY_FAIL, "Die Bereitstellung kann nicht ausgeführt werden. Kein Host enthält einen virtuellen E/A-Server mit NPIV-Unterstützung. Fügen Sie einen Host mit virtuellen E/A-Servern hinzu, die NPIV unterstützen."},
        
        {AME_RELATED_ERROR, "Fehler bei AME (Active Memory Expansion)."},
        {PU05_RELATED_ERROR, "Verarbeitungseinheitenfehler."},
        {VIOS_RELATED_ERROR, "Fehler bei virtuellem E/A-Server."},
        {NPIV_RELATED_ERROR, "Fehler bei NPIV."},
        {OVER_COMMIT_ERROR, "KVM-Überbelegungsfehler."},
        {NOT_ENOUGH_MEMORY_ERROR, "KVM-Fehler 'Nicht genügend Speicher'."},
        {NO_ZONED_VIOS_ERROR, "Fehler bei gezontem VIOS."},
        {VIRTUAL_ADAPTER_ERROR, "Fehler bei virtuellen Adaptern."},
        {DEPLOY_POWER_POINT_05_ERROR, "Verarbeitungseinheitenfehler."},
        
        {OVER_COMMIT_DEPLOY_FAIL_1, "Die Bereitstellungsoperation kann nicht ausgeführt werden. Der Speicher, der durch die virtuellen Server auf den Hosts belegt wird, ist mindestens gleich dem verfügbaren Speicher."},
        {OVER_COMMIT_DEPLOY_FAIL_2, "Die Speicherkapazität entspricht der Summe aus Arbeitsspeicher und Auslagerungsspeicher."},
        {OVER_COMMIT_DEPLOY_FAIL_3, "Alle Hosts im Serversystempool sind überbelegt. Verwenden Sie swapon -s auf den verwalteten Ressourcen, um zusätzliche Auslagerungsdateien hinzuzufügen."},
        
        {NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1, "Die Bereitstellungsoperation kann nicht ausgeführt werden. Der von der virtuellen Einheit angeforderte Speicher überschreitet den verfügbaren Speicher auf jedem der Host."},
        {NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2, "Die Speicherkapazität für einen Host entspricht der Summe aus Arbeitsspeicher und Auslagerungsspeicher."},
        {NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3, "Vergrößern Sie den Speicher auf einem Host oder verwenden Sie swapon -s auf den verwalteten Ressourcen, um zusätzliche Auslagerungsdateien hinzuzufügen."},
        {NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4, "Das OVF gibt den folgenden Speicher an: {0}"},
        
        {VIOS_NOT_NPVS_ERROR, "Fehler beim virtuellen E/A-Server."},
        {VIOS_NOT_NPVS_ERROR_1, "Die Bereitstellungsoperation kann nicht ausgeführt werden. Ein Host muss einen virtuellen E/A-Server haben, der virtuelles SCSI oder N-Port ID Virtualization unterstützt."},
        {VIOS_NOT_NPVS_ERROR_2, "Erfassen Sie den Bestand folgender Hosts und wiederholen Sie die Operation."},
                                
        {VIOS_NG_DEPLOY_FAIL_1, "Die Bereitstellung kann nicht ausgeführt werden. Der Serversystempool enthält die maximal zulässigen virtuellen Server."},
        {VIOS_NG_DEPLOY_FAIL_2, "Falls der Maximalwert erhöht werden kann, ändern Sie über die Eigenschaft 'lrtm.max.lpars.per.viosng' die maximale Anzahl der zulässigen virtuellen Server."},
        
        {IBMI_RELATED_ERROR, "Fehler bei IBM i."},
        {IBMi_DEPLOY_FAIL_1, "Die Bereitstellung kann nicht ausgeführt werden. Der Serversystempool muss einen Host enthalten, der IBM i unterstützt."},
        {IBMi_DEPLOY_FAIL_2, "Die Bereitstellung kann nicht ausgeführt werden. Um einen virtuellen Server mit Ausfallsicherheit bereitstellen zu können, wird ein Host benötigt, der die Verlagerung einer logischen Partition mit IBM i unterstützt."},
        {IBMi_DEPLOY_FAIL_3, "Fügen Sie einen Host mit IBM i-Mobilität hinzu und wiederholen Sie die Bereitstellung."},
        
        {FFDC_REPORT_1, "Ein FFDC-Diagnosebericht wurde in das Verzeichnis director_root/log/ffdc/logs geschrieben."},
        {FFDC_REPORT_2, "Der FFDC-Diagnosebericht ist unter dem folgenden Berichtsschlüssel zu finden: {0}"},
        
        {HA_NOT_IN_COMPLIANCE, "Für virtuelle Server, die Ausfallsicherheit (hohe Verfügbarkeit) erfordern, ist kein Failover-Host verfügbar. Durch Hinzufügen von Hosts kann zusätzliche Failover-Kapazität geschaffen werden."},
        {NPIV_NOT_IN_COMPLIANCE, "Damit die Verlagerung funktionsfähig ist, benötigen virtuelle Server, die die VIOS-NPIV-Funktionalität nutzen, einen weiteren Host mit der VIOS-NPIV-Funktionalität. Fügen Sie einen Host mit VIOS-NPIV-Funktionalität hinzu."},
        {AME_NOT_IN_COMPLIANCE, "Damit die Verlagerung funktionsfähig ist, benötigen virtuelle Server, die Active Memory Expansion (AME) nutzen, einen weiteren Host mit AME. Fügen Sie einen Host mit AME hinzu."},
        {I5_RELOCATION_NOT_IN_COMPLIANCE, "Damit die Verlagerung funktionsfähig ist, benötigen virtuelle Server, die ein verlagerbares IBM i-Image aufweisen, einen weiteren Host mit der Fähigkeit zur IBM i-Verlagerung. Fügen Sie einen Host mit der Fähigkeit zur IBM i-Verlagerung hinzu."},
        
        {PLAN_DETAILS_HEADER_1, "Bei Berechnung des Plans wurden die folgenden Details ermittelt."},
        {PLAN_DETAILS_HEADER_2, "Sie werden hier angezeigt, um Sie an die Probleme zu erinnern, die bei Berechnung des Plans vorlagen."},
        {PLAN_DETAILS_HEADER_3, "Diese Probleme haben die Ausführung des Plans nicht verhindert."},
        {PLAN_DETAILS_HEADER_4, "Die folgenden Angaben weisen auf Kompatibilitätsprobleme hin, die seit dem Hinzufügen des Hosts zum Serversystempool vorliegen."},
        {PLAN_DETAILS_HEADER_5, "Die folgenden Angaben weisen auf Kompatibilitätsprobleme hin."},
        
        {NO_ZONED_VIO_DEPLOY_FAIL, "Die Bereitstellung kann nicht ausgeführt werden. Pro Host muss mindestens ein gezonter VIOS dem Speicherpool zugeordnet sein."},
        {NOT_ENOUGH_VAS_FAIL, "Die Bereitstellung kann nicht ausgeführt werden. Die Anzahl der virtuellen Adapter reicht nicht aus. Erhöhen Sie die Anzahl virtueller Adapter des VIOSs und führen Sie die Operation aus."},
        {NOT_ENOUGH_ACTIVE_HOSTS_FAIL, "Die Verlagerung kann nicht ausgeführt werden. Im Serversystempool sind nicht genügend aktive Hosts verfügbar. Fügen Sie zusätzliche Hosts hinzu und führen Sie die Operation aus."},
        {NOT_ENOUGH_VAS_RELOC_FAIL, "Die Verlagerung kann nicht ausgeführt werden. Die Anzahl der virtuellen Adapter reicht nicht aus. Erhöhen Sie die Anzahl virtueller Adapter des VIOSs und führen Sie die Operation aus."},
        
        {AVAILABILITY, "Verfügbarkeit"},
        {AVAILABILITY_REASON, "Falls Sie die Operation durchführen, wird den folgenden virtuellen Servern ein Host für die Funktionsübernahme bei Wiederherstellungsaktionen wie HWPFA oder einen Neustart über Fernzugriff fehlen."},
        {SOURCE_HOST, "Diese Task wird auf dem nachfolgenden Host Wiederherstellungsaktionen für virtuelle Server übernehmen:"},
        {NUMNER_OF_VS_TO_RECOVER, "Anzahl der wiederherzustellenden virtuellen Server:"},
        {SUSPEND_HALTED_NOT_MOVED, "Die virtuellen Server, die angehalten sind oder in einer Endlosschleife laufen, können nicht verschoben werden"},
        {NUMNER_OF_SUCCESSFUL_RECOVER, "Anzahl der erfolgreich wiederhergestellten virtuellen Server:"},
        {NUMNER_OF_FAILED_RECOVER, "Anzahl der virtuelle Server, die nicht wiederhergestellt werden konnten:"},
        
        {VIRTUALIZATION_PROPS_NOT_FOUND_1, "Mindestens ein virtueller Server besitzt nicht die erforderlichen Virtualisierungseigenschaften."},
        {VIRTUALIZATION_PROPS_NOT_FOUND_2, "Dies kann auftreten, wenn eine erweiterte Erkennung nicht abgeschlossen wurde."},
        {VIRTUALIZATION_PROPS_NOT_FOUND_3, "Erfassen Sie den Bestand auf dem Host und allen virtuellen Servern. Wiederholen Sie anschließend die Operation."},
                
        {METRIC_OPTIMIATION_DETAILS_1, "Um einen Serversystempool zu optimieren, sind Metrikdaten erforderlich. Es sind keine Metrikdaten vorhanden. Die Erfassung der Metrikdaten wurde möglicherweise nicht aktiviert."},
        {METRIC_OPTIMIATION_DETAILS_2, "Um einen Serversystempool zu optimieren, sind Metrikdaten erforderlich. Die Metrikdaten für die virtuellen Server sind leer."},
        {METRIC_OPTIMIATION_DETAILS_3, "Um einen Serversystempool zu optimieren, sind Metrikdaten erforderlich und müssen vollständig sein. Die Metrikwerte für die Auslastung der virtuellen Server sind unvollständig."},
        
        {OVF_MEMORYRESERVATION_ERROR, "Der reservierte OVF-Speicher (OVF-Typ 4 VirtualQuantity) ist größer als der verfügbare Speicher auf jedem Host im Serversystempool. Fügen Sie mindestens einem Host im Serversystempool mehr Speicher hinzu oder verringern Sie den reservierten OVF-Speicher."},
        {OVF_CPURESERVATION_ERROR, "Die reservierte OVF-CPU (OVF-Typ 3 VirtualQuantity) ist größer als die verfügbaren Verarbeitungseinheiten auf jedem Host im Serversystempool. Fügen Sie mindestens einem Host im Serversystempool mehr Verarbeitungseinheiten hinzu oder verringern Sie die reservierte OVF-CPU."},
        
        {NOT_ENOUGH_CPU_RELOC_ERROR, "Verlagerung nicht möglich, da mindestens ein virtueller Server in der angeforderten Gruppe größere Verarbeitungsanforderungen hat als das, was jeder einzelne Host bereitstellen kann."},
        {NOT_ENOUGH_CPU_RELOC_ERROR_2, "Virtueller Server {0} erfordert {1} Verarbeitungseinheiten."},
        {NOT_ENOUGH_MEM_RELOC_ERROR, "Verlagerung nicht möglich, da mindestens ein virtueller Server in der angeforderten Gruppe größere Speicheranforderungen hat als das, was jeder einzelne Host bereitstellen kann."},
        {NOT_ENOUGH_MEM_RELOC_ERROR_2, "Virtueller Server {0} erfordert {1} Speicher."},
        {NO_VSS, "Der virtuelle Server {0} hat keine virtuellen Systemeinstellungen. Erfassen Sie den Bestand auf den virtuellen Servern."},
        {IMAGE_SERVICE_NOT_AVAILABLE, "Der Imageservice ist nicht verfügbar."},
        {PROCESS_TIME_OUT, "Zeitlimitüberschreitung beim Warten auf die Beendigung des Prozesses."},
        {MEP_NOT_FOUND, "Der verwaltete Endpunkt {0} kann nicht gefunden werden."},
        {HOSTID_NULL, "Die Host-OID ist null."},
        {CREATE_VS_EXP, "Der virtuelle Server kann nicht erstellt werden."},
        {SSH_EXP, "Der Service der fernen Sitzung kann nicht abgerufen werden."},
        {RA_EXP, "Ressourcenzuordnungen für den virtuellen Server können nicht abgerufen werden."},
        {VS_NOT_FOUND, "Der virtuelle Server mit OID {0} kann nicht gefunden werden"},
        {HOST_NOT_FOUND, "Der Host mit OID {0} kann nicht gefunden werden"},
        {UnexpectedErrorGotoErrorLog, "DNZELM700E Ein unerwarteter Fehler ist aufgetreten. Weitere Informationen finden Sie im Fehlerprotokoll."},  };


    /* (non-Javadoc)
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself. ListResourceBundle calls this once per bundle
        // instance, on the first lookup, and copies the rows into its own map. Changing the array
        // afterwards therefore does not change texts that the bundle already loaded.
        return CONTENTS;
    }

}
