/*
 * Supplies Brazilian Portuguese text for the local task-manager messages as a
 * java.util.ListResourceBundle. Each key constant holds its own identifier as its value, and the
 * private CONTENTS table pairs those keys with translated text. ResourceBundle.getBundle picks
 * this class by its _pt_BR suffix. The base class calls getContents once to build a key map, and
 * getString(key) is then answered from that map, or from a parent bundle if one is attached.
 * Values come back as raw text: those holding {0}, {1} are patterns the caller fills in, and the
 * rest are used as they stand or have text appended by the caller.
 */
package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

// Portuguese (Brazil) resource bundle for the LRTM messages.
public class LRTMMessages_pt_BR extends ListResourceBundle {

    public static final String COPYRIGHT = "Licensed Materials - Property of IBM "
        + "(C) COPYRIGHT 2009, 2012 Todos os Direitos Reservados. Direitos "
        + "Restritos para Usu\u00E1rios do Governo dos Estados Unidos - Uso, "
        + "duplica\u00E7\u00E3o ou divulga\u00E7\u00E3o restritos pelo documento GSA"
        + " ADP Schedule Contract com a IBM Corp.";
    /**
     * Holds the fully qualified name of this class as a literal, not one taken from getClass().
     * Moving or renaming the class leaves this string stale without any compile error.
     */
    public static final String CLASS_NAME = "com.ibm.ensemble.local.nl1.LRTMMessages_pt_BR";

    // Miscellaneous strings
    public static final String ADVICE_ELMENT_ID = "ADVICE_ELMENT_ID";
    /**
     * From ADVICE_ELMENT_ID onward, each constant's value is its own identifier, so the field name
     * and the lookup key always match. These are compile-time constants, so javac copies the value
     * into calling classes. If a value changes here and the callers are not recompiled, they ask
     * for the old key and getString throws MissingResourceException unless a parent bundle still
     * has that key.
     */
    public static final String ADVICE_ELMENT_PEIDS = "ADVICE_ELMENT_PEIDS";
    /**
     * The five advice-element keys map to camel-case labels that end in a colon and are left
     * untranslated. A caller that prints a value after one of them must add its own separating
     * space, because the label text ends right at the colon.
     */
    public static final String ADVICE_ELMENT_RIGOR = "ADVICE_ELMENT_RIGOR";
    public static final String ADVICE_ELMENT_TYPE = "ADVICE_ELMENT_TYPE";
    public static final String ADVICE_ELMENT_VEIDS = "ADVICE_ELMENT_VEIDS";
    /**
     * Maps to a single finished sentence with no placeholder. Nothing about the built
     * recommendation can be merged into it; any detail has to be printed as separate text.
     */
    public static final String AM_ADVICE_BUILT = "AM_ADVICE_BUILT";
    /**
     * Three outcome texts are kept as separate keys: plain success, failure, and completion in
     * which a soft recommendation was not respected. The bundle does not choose between them; the
     * caller picks the key that matches its outcome.
     */
    public static final String COMPLETED_FAILED = "COMPLETED_FAILED";
    public static final String COMPLETED_OK = "COMPLETED_OK";
    public static final String COMPLETED_SOFT_FAILED = "COMPLETED_SOFT_FAILED";
    /**
     * The value says a local task could not be located but has no placeholder. A caller that wants
     * to identify the job has to append the identifier itself.
     */
    public static final String COULD_NOT_FIND_LRTM_JOB_TEXT = "COULD_NOT_FIND_LRTM_JOB_TEXT";
    /**
     * Starts a run of paired keys, *_HAS_COMPLETED and *_HAS_NOT_COMPLETED, one pair per prefix:
     * DP, EM, EX, OPT, RL, RM and UDP, plus the unprefixed pair further down. Each pair shares a
     * prefix, and only the suffix selects success or failure wording. Adding an operation type
     * therefore means declaring two constants and two CONTENTS rows.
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
     * A third OPT outcome alongside the completed and not-completed pair. Its text says the pool
     * is already running optimally, so it stands in for a success message when no plan was
     * produced.
     */
    public static final String OPT_PROCESSING_HAS_COMPLETED_NO_PLAN = "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN";
    /**
     * Reports that an optimization task is already active. It comes in a pair with the next key,
     * which adds the task's start time.
     */
    public static final String OPT_PROCESSING_CURRENTLY_ACTIVE = "OPT_PROCESSING_CURRENTLY_ACTIVE";
    /**
     * {0} takes the start time. If a caller formats a java.util.Date through MessageFormat with
     * this bare {0}, the date is written with the locale's SHORT date and SHORT time style. A
     * String argument is inserted unchanged.
     */
    public static final String OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME = "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";
    /**
     * A two-sentence text: recovery failed, and the user must relocate or restart virtual servers
     * by hand. It has no placeholder, so the affected servers have to be listed separately.
     */
    public static final String ENCOUNTERED_FAILURE_TEXT = "ENCOUNTERED_FAILURE_TEXT";
    /**
     * ENQUEUED, EXECUTING, INITIALIZED, INTERRUPTED, REJECTED and UNKNOWN are short job-state
     * texts. Each is a full sentence ending in a period, so they read as stand-alone status values
     * rather than as fragments meant to be joined.
     */
    public static final String ENQUEUED = "ENQUEUED";
    /**
     * The text ends in a colon, so the caller is expected to append the exception detail after it
     * rather than substitute it through a placeholder.
     */
    public static final String EXCEPTION_ENCOUNTERED = "EXCEPTION_ENCOUNTERED";
    public static final String EXECUTING = "EXECUTING";
    public static final String INITIALIZED = "INITIALIZED";
    /**
     * Progress text for recovery that has started on some virtual servers. Like
     * STILL_EVACUTING_TEXT, it has no count or name in it.
     */
    public static final String INITIATED_SOME_RECOVERY_TEXT = "INITIATED_SOME_RECOVERY_TEXT";
    public static final String INTERRUPTED = "INTERRUPTED";
    /**
     * Two texts that name the placement step a job has reached: the placement-plan result step
     * here, and the pre-placement plan step on the next line.
     */
    public static final String JOB_AT_PLACE_PLAN_RESULT_TEXT = "JOB_AT_PLACE_PLAN_RESULT_TEXT";
    public static final String JOB_AT_PRE_PLACEMENT_TEXT = "JOB_AT_PRE_PLACEMENT_TEXT";
    /**
     * A plain sentence saying the task still holds virtual servers. No count or names are embedded
     * in it.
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
     * A bare label ending in a colon. The caller appends the actual status text after it, for
     * example one of the job-state values above.
     */
    public static final String STATUS = "STATUS";
    /**
     * Progress text saying evacuation of virtual servers is still going on. Its key spelling must
     * match exactly what callers use, since lookup compares the strings.
     */
    public static final String STILL_EVACUTING_TEXT = "STILL_EVACUTING_TEXT";
    /**
     * Signals a pending recommendation that is waiting for the user to respond. The
     * ADVISE_PROCESS_* keys that follow cover how that wait ends.
     */
    public static final String STILL_OUTSTANDING_ADVISE_TEXT = "STILL_OUTSTANDING_ADVISE_TEXT";
    /**
     * Four texts for a pending action that needs user confirmation: waiting, approved, rejected
     * and timed out. The space before = in these declarations has no effect on the value.
     */
    public static final String ADVISE_PROCESS_BEGIN_TEXT= "ADVISE_PROCESS_BEGIN_TEXT";
    public static final String ADVISE_PROCESS_APPROVAL_TEXT= "ADVISE_PROCESS_APPROVAL_TEXT";
    public static final String ADVISE_PROCESS_REJECTION_TEXT= "ADVISE_PROCESS_REJECTION_TEXT";
    public static final String ADVISE_PROCESS_TIMED_OUT_TEXT= "ADVISE_PROCESS_TIMED_OUT_TEXT";
    public static final String UDP_PROCESSING_HAS_COMPLETED = "UDP_PROCESSING_HAS_COMPLETED";
    public static final String UDP_PROCESSING_HAS_NOT_COMPLETED = "UDP_PROCESSING_HAS_NOT_COMPLETED";
    /**
     * UNKNOWN is a bare state word, while UNKNOWN_ERROR is a full sentence about an error. They
     * are distinct keys and cannot stand in for each other.
     */
    public static final String UNKNOWN = "UNKNOWN";
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
    /**
     * `final static` and `static final` mean the same in Java, so these constants behave exactly
     * like the ones declared in the other order.
     */
    public final static String PLACEMENT_ERROR = "PLACEMENT_ERROR";
    /**
     * PLACEMENT_OPERATION and PLACEMENT_STATUS end in a colon and expect the failing operation's
     * name or status appended after them.
     */
    public final static String PLACEMENT_OPERATION = "PLACEMENT_OPERATION";
    public final static String PLACEMENT_STATUS = "PLACEMENT_STATUS";
    /**
     * Two explanatory lines meant to introduce an exception dump. The second says the environment
     * lists virtual servers by VE ID, hosts by PE ID, and CPU and memory allocations.
     */
    public final static String PLACEMENT_EXPLANATION1 = "PLACEMENT_EXPLANATION1";
    public final static String PLACEMENT_EXPLANATION2 = "PLACEMENT_EXPLANATION2";
    /**
     * Two rejection texts for two different busy conditions, another placement in progress and
     * another operation blocking host removal. TASK_REJECTED_SOLUTION gives the follow-up advice
     * text.
     */
    public static final String TASK_REJECTED = "TASK_REJECTED";
    public static final String TASK_REJECTED2 = "TASK_REJECTED2";
    public static final String TASK_REJECTED_SOLUTION = "TASK_REJECTED_SOLUTION";
    /**
     * One text for each job kind the placement engine may be running: relocation, host removal,
     * maintenance-mode entry and recovery. The caller selects the key by job kind.
     */
    public static final String JOB_MESSAGE_RELOCATION = "JOB_MESSAGE_RELOCATION";
    public static final String JOB_MESSAGE_REMOVE_HOST = "JOB_MESSAGE_REMOVE_HOST";
    public static final String JOB_MESSAGE_ENTER_MAINTENANCE_MODE = "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
    public static final String JOB_MESSAGE_RECOVERY = "JOB_MESSAGE_RECOVERY";
    /**
     * UNABLE_TO_RELOCATE, UNABLE_TO_RECOVER and SUCCESSFULLY_RECOVER end in a colon with no
     * placeholder, so the virtual-server name is appended after them. Contrast
     * UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES, which embeds the name.
     */
    public static final String UNABLE_TO_RELOCATE = "UNABLE_TO_RELOCATE";
    public static final String UNABLE_TO_RECOVER = "UNABLE_TO_RECOVER";
    public static final String SUCCESSFULLY_RECOVER = "SUCCESSFULLY_RECOVER";
    /**
     * A general sentence about the pool lacking resources. The same sentence also appears as the
     * tail of the {0} pattern two lines down.
     */
    public static final String NOT_ENOUGH_RESOURCES = "NOT_ENOUGH_RESOURCES";
    /**
     * {0} is the virtual-server name. Formatting the pattern with the argument "vs01" puts vs01
     * inside the first sentence and leaves the shared resource sentence unchanged after it.
     */
    public static final String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
    /**
     * Short titles for the three kinds of job: recovery, relocation and pool optimization. They
     * carry no trailing period, so they fit as list or menu entries.
     */
    public static final String RECOVERY_DESC_CHOOSER_TEXT = "RECOVERY_DESC_CHOOSER_TEXT";
    public static final String RELOCATION_DESC_CHOOSER_TEXT = "RELOCATION_DESC_CHOOSER_TEXT";
    public static final String OPTIMIZATION_DESC_CHOOSER_TEXT = "OPTIMIZATION_DESC_CHOOSER_TEXT";
    /**
     * Two names for management areas, availability and optimization. They are short titles with no
     * punctuation.
     */
    public static final String AM_MANAGEMENT = "AM_MANAGEMENT";
    public static final String OM_MANAGEMENT = "OM_MANAGEMENT";
    /**
     * The two lines are meant to be read in order. The first announces an invalid-placement
     * exception and the second introduces the recommendation details that follow. The bundle keeps
     * no order of its own, so the caller must fetch them in sequence.
     */
    public static final String IPE_INTRO_1 = "IPE_INTRO_1";
    public static final String IPE_INTRO_2 = "IPE_INTRO_2";
    /**
     * Tells the reader the recommendation report is incomplete because building it hit an
     * exception.
     */
    public static final String EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION = "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
    public static final String RECOMMENDATION = "RECOMMENDATION";
    /**
     * These two labels end in a colon and expect the host count appended after them. The second
     * one concerns the count needed for resiliency.
     */
    public static final String MINIMUM_REQUIRED_HOSTS = "MINIMUM_REQUIRED_HOSTS";
    public static final String MINIMUM_REQUIRED_HOSTS_FOR_HA = "MINIMUM_REQUIRED_HOSTS_FOR_HA";
    /**
     * Heading and column labels for a table of hosts and their free memory, CPU frequency and
     * physical CPU. Units appear only in the label text, MB and MHz, so the numbers placed under
     * them must already be in those units.
     */
    public static final String HOSTS_WITH_AVAILABLE_RESOURCES = "HOSTS_WITH_AVAILABLE_RESOURCES";
    public static final String HOST_NAME = "HOST_NAME";
    public static final String AVAILABLE_MEMORY_IN_MB = "AVAILABLE_MEMORY_IN_MB";
    public static final String AVAILABLE_CPU_FREQUENCY_IN_MHZ = "AVAILABLE_CPU_FREQUENCY_IN_MHZ";
    public static final String AVAILABLE_PHYSICAL_CPU = "AVAILABLE_PHYSICAL_CPU";
    /**
     * Labels for the virtual-server side of the table: violation heading, possible solution, name,
     * and required memory, CPU frequency and physical CPU.
     */
    public static final String VIRTUAL_SERVER_VIOLATION = "VIRTUAL_SERVER_VIOLATION";
    public static final String POSSIBLE_SOLUTION = "POSSIBLE_SOLUTION";
    public static final String VIRTUAL_SERVER_NAME = "VIRTUAL_SERVER_NAME";
    public static final String REQUIRED_MEMORY_IN_MB = "REQUIRED_MEMORY_IN_MB";
    public static final String REQUIRED_CPU_FREQUENCY_IN_MHZ = "REQUIRED_CPU_FREQUENCY_IN_MHZ";
    public static final String REQUIRED_PHYSICAL_CPU = "REQUIRED_PHYSICAL_CPU";
    /**
     * Each outcome has a message for the case with content and one for the empty case: modified
     * hosts versus none, and new host versus none needed. The caller picks the "NO_" variant when
     * its list is empty.
     */
    public static final String MODIFIED_HOST_RESOURCES = "MODIFIED_HOST_RESOURCES";
    public static final String NO_MODIFIED_HOST_RESOURCES = "NO_MODIFIED_HOST_RESOURCES";
    public static final String NEW_HOST_RESOURCES = "NEW_HOST_RESOURCES";
    public static final String NO_NEW_HOST_RESOURCES = "NO_NEW_HOST_RESOURCES";
    /**
     * MEMORY_IN_MB and CPU_FREQUENCY_IN_MHZ carry the same text here as AVAILABLE_MEMORY_IN_MB and
     * AVAILABLE_CPU_FREQUENCY_IN_MHZ. They are still separate rows, so editing one leaves the
     * other unchanged.
     */
    public static final String MEMORY_IN_MB = "MEMORY_IN_MB";
    public static final String CPU_FREQUENCY_IN_MHZ = "CPU_FREQUENCY_IN_MHZ";
    /**
     * Per-core frequency and required core count are separate labels from the total-frequency
     * label above, so a report can show both figures.
     */
    public static final String CPU_FREQUENCY_IN_MHZ_PER_CORE = "CPU_FREQUENCY_IN_MHZ_PER_CORE";
    public static final String NUMBER_OF_CPU_CORES = "NUMBER_OF_CPU_CORES";
    /**
     * A sentence with no placeholder telling the reader a new host should match the type of a
     * named host. The host's name has to be printed next to it.
     */
    public static final String NEW_HOST_LIKE_HOST_NAME = "NEW_HOST_LIKE_HOST_NAME";
    /**
     * The text names the PENDING state in upper case inside the sentence. It is a statement, not a
     * status value.
     */
    public static final String JOB_PUT_IN_PENDING_STATE = "JOB_PUT_IN_PENDING_STATE";
    /**
     * MODIFIED_HOST_RESOURCES_IN_DETAILS is a shorter form of MODIFIED_HOST_RESOURCES, and
     * ADDITIONAL_HOSTS labels extra resources needed on a host.
     */
    public static final String MODIFIED_HOST_RESOURCES_IN_DETAILS = "MODIFIED_HOST_RESOURCES_IN_DETAILS";
    public static final String ADDITIONAL_HOSTS = "ADDITIONAL_HOSTS";
    /**
     * Column labels for operation, property name and property value.
     */
    public static final String OPERATION_NAME = "OPERATION_NAME";
    public static final String PROPERTY_NAME = "PROPERTY_NAME";
    public static final String PROPERTY_VALUE = "PROPERTY_VALUE";
    /**
     * Empty-result texts for host and virtual-server searches.
     */
    public static final String NO_HOST_FOUND = "NO_HOST_FOUND";
    public static final String NO_VS_FOUND = "NO_VS_FOUND";
    /**
     * The OID labels come with and without a trailing colon as separate keys. The colon is part of
     * the stored text, and callers choose the key that fits their layout instead of adding
     * punctuation.
     */
    public static final String LOCATION_GROUP = "LOCATION_GROUP";
    public static final String HOST_OID = "HOST_OID";
    public static final String HOST_OID_WITH_COLON = "HOST_OID_WITH_COLON";
    public static final String HOST_OID_LIST = "HOST_OID_LIST";
    public static final String VS_OID_SHORT = "VS_OID_SHORT";
    public static final String VS_OID_SHORT_WITH_COLON = "VS_OID_SHORT_WITH_COLON";
    public static final String VS_OID = "VS_OID";
    /**
     * Explains that a plan cannot run because one or more hosts are unavailable. COMPLIANCE_ISSUE,
     * on the next line, covers a plan that was generated with compliance problems.
     */
    public static final String HOST_UNAVAILABLE_TO_USE = "HOST_UNAVAILABLE_TO_USE";
    public static final String COMPLIANCE_ISSUE = "COMPLIANCE_ISSUE";
    /**
     * {0} is the largest block size and {1} the host. If numbers are passed through a
     * MessageFormat for this locale, grouping applies. For example, 12345 as {1} renders as
     * 12.345, so passing identifiers as Strings keeps them as typed.
     */
    public static final String LMB_SIZE_ERROR_SOLUTION_1 = "LMB_SIZE_ERROR_SOLUTION_1";
    /**
     * The second and third lines of the block-size advice. They have no placeholders and are meant
     * to follow SOLUTION_1 in order.
     */
    public static final String LMB_SIZE_ERROR_SOLUTION_2 = "LMB_SIZE_ERROR_SOLUTION_2";
    public static final String LMB_SIZE_ERROR_SOLUTION_3 = "LMB_SIZE_ERROR_SOLUTION_3";
    /**
     * {0} is a size and {1} the host, the same layout as the block-size message above.
     */
    public static final String NPIV_ERROR_SOLUTION_1 = "NPIV_ERROR_SOLUTION_1";
    /**
     * The variant for a set of hosts. Its text differs from NPIV_ERROR_SOLUTION_1 by calling {0}
     * the largest size, and its placeholders keep the same meaning.
     */
    public static final String NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 = "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
    /**
     * SOLUTION_2 introduces a list, and SOLUTION_3 to SOLUTION_5 carry their own "1.", "2.", "3."
     * prefixes inside the text. Inserting an item means renumbering those values by hand.
     */
    public static final String NPIV_ERROR_SOLUTION_2 = "NPIV_ERROR_SOLUTION_2";
    public static final String NPIV_ERROR_SOLUTION_3 = "NPIV_ERROR_SOLUTION_3";
    /**
     * The second list item suggests adjusting another host's value to match the size reported in
     * SOLUTION_1 or its set variant.
     */
    public static final String NPIV_ERROR_SOLUTION_4 = "NPIV_ERROR_SOLUTION_4";
    public static final String NPIV_ERROR_SOLUTION_5 = "NPIV_ERROR_SOLUTION_5";
    /**
     * The same layout as the NPIV block, with {0} as size and {1} as host, plus a set variant. It
     * has only two numbered solutions, carried in SOLUTION_3 and SOLUTION_4.
     */
    public static final String MPIO_ERROR_SOLUTION_1 = "MPIO_ERROR_SOLUTION_1";
    public static final String MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 = "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
    public static final String MPIO_ERROR_SOLUTION_2 = "MPIO_ERROR_SOLUTION_2";
    public static final String MPIO_ERROR_SOLUTION_3 = "MPIO_ERROR_SOLUTION_3";
    public static final String MPIO_ERROR_SOLUTION_4 = "MPIO_ERROR_SOLUTION_4";
    /**
     * Four lines read in order. The fourth is a row of dashes, used as a visual separator after
     * the three-sentence warning.
     */
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_1 = "MAINTENANCE_MODE_2_HOST_AM_ON_1";
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_2 = "MAINTENANCE_MODE_2_HOST_AM_ON_2";
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_3 = "MAINTENANCE_MODE_2_HOST_AM_ON_3";
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_4 = "MAINTENANCE_MODE_2_HOST_AM_ON_4";
    /**
     * Three explanatory lines about entering maintenance mode. The third introduces a list of
     * unmanaged virtual servers that the caller must print after it.
     */
    public static final String MAINTENANCE_MODE_ERROR_SOL_1 = "MAINTENANCE_MODE_ERROR_SOL_1";
    public static final String MAINTENANCE_MODE_ERROR_SOL_2 = "MAINTENANCE_MODE_ERROR_SOL_2";
    public static final String MAINTENANCE_MODE_ERROR_SOL_3 = "MAINTENANCE_MODE_ERROR_SOL_3";
    /**
     * Three lines for a non-resilient pool: servers will not be relocated, and the pool must be
     * rebuilt with resiliency to allow relocation.
     */
    public static final String MAINTENANCE_MODE_RESILIENCY_SOL_1 = "MAINTENANCE_MODE_RESILIENCY_SOL_1";
    public static final String MAINTENANCE_MODE_RESILIENCY_SOL_2 = "MAINTENANCE_MODE_RESILIENCY_SOL_2";
    public static final String MAINTENANCE_MODE_RESILIENCY_SOL_3 = "MAINTENANCE_MODE_RESILIENCY_SOL_3";
    /**
     * Three lines for virtual servers configured to avoid relocation. The third points at the
     * workload-editing setting that removes that restriction.
     */
    public static final String PINNED_VS_ERROR_SOL_1 = "PINNED_VS_ERROR_SOL_1";
    public static final String PINNED_VS_ERROR_SOL_2 = "PINNED_VS_ERROR_SOL_2";
    public static final String PINNED_VS_ERROR_SOL_3 = "PINNED_VS_ERROR_SOL_3";
    /**
     * A single line for suspended virtual servers that cannot be relocated. It has no list of
     * names built in.
     */
    public static final String SUSPENDED_VS_ERROR_SOL_1 = "SUSPENDED_VS_ERROR_SOL_1";
    /**
     * SOL_1 has the same text as MAX_RR_CAPABLE_LPARS_ERROR_SOL_1. SOL_2 and SOL_3 explain that
     * the hosts lack suspend and resume support or have reached the per-host limit.
     */
    public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1";
    public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2";
    public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3";
    /**
     * The parallel block for remote restart. Only SOL_2 and SOL_3 differ from the suspend block.
     */
    public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_1 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_1";
    public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_2 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_2";
    public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_3 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_3";
    /**
     * Single-placeholder labels. The HOST value places a space before its colon, and that spacing
     * is part of the text the caller receives.
     */
    public static final String HOST_NAME1 = "HOST_NAME1";
    public static final String UNAVAILABLE_HOST_NAME1 = "UNAVAILABLE_HOST_NAME1";
    public static final String VIRTUAL_SERVER = "VIRTUAL_SERVER";
    public static final String HOST = "HOST";
    /**
     * Two lines for the empty-plan case. The second introduces a list of unmanaged virtual servers
     * that the caller appends.
     */
    public static final String EMPTY_PLAN_DETAILS1 = "EMPTY_PLAN_DETAILS1";
    public static final String EMPTY_PLAN_DETAILS2 = "EMPTY_PLAN_DETAILS2";
    /**
     * Advice to consult the ffdc log for detail. It names no file or key; FFDC_REPORT_2 is the
     * variant that takes a report key.
     */
    public static final String CHECK_FFDC_LOG = "CHECK_FFDC_LOG";
    public static final String COMPAT_ISSUE = "COMPAT_ISSUE";
    /**
     * Four lines on memory limit and page size, where the limit must be a multiple of the page
     * size. The text's examples work out as 1024 = 4 × 256, which is valid, and 999 / 256 = 3
     * remainder 231, which is invalid. This is only text; nothing here checks the values.
     */
    public static final String MEM_LIMIT_SIZE_1 = "MEM_LIMIT_SIZE_1";
    public static final String MEM_LIMIT_SIZE_2 = "MEM_LIMIT_SIZE_2";
    public static final String MEM_LIMIT_SIZE_3 = "MEM_LIMIT_SIZE_3";
    public static final String MEM_LIMIT_SIZE_4 = "MEM_LIMIT_SIZE_4";
    /**
     * The same rule for memory reservation. In the examples, 512 = 2 × 256 is valid and 515 / 256
     * leaves remainder 3, which is invalid.
     */
    public static final String MEM_RES_SIZE_1 = "MEM_RES_SIZE_1";
    public static final String MEM_RES_SIZE_2 = "MEM_RES_SIZE_2";
    public static final String MEM_RES_SIZE_3 = "MEM_RES_SIZE_3";
    public static final String MEM_RES_SIZE_4 = "MEM_RES_SIZE_4";
    /**
     * Heading and one-line rule for hypervisor versions: hosts involved in relocation must share
     * the hypervisor.
     */
    public static final String HYP_VER_1 = "HYP_VER_1";
    public static final String HYP_VER_2 = "HYP_VER_2";
    /**
     * Value labels with {0}. Each one shows one attribute of a host or virtual server next to the
     * compatibility headings above.
     */
    public static final String HYPERVISOR = "HYPERVISOR";
    public static final String PAGE_SIZE = "PAGE_SIZE";
    public static final String MEM_RES = "MEM_RES";
    public static final String MEM_LIM = "MEM_LIM";
    public static final String VS_MPIO = "VS_MPIO";
    /**
     * Heading and explanation for hosts that support neither active nor static mobility. The host
     * list follows and is printed by the caller.
     */
    public static final String RELOCATION_1 = "RELOCATION_1";
    public static final String RELOCATION_2 = "RELOCATION_2";
    /**
     * Four lines on page size. The third equates page size with the logical memory block size, and
     * the fourth introduces the HOST_OID_LIST output.
     */
    public static final String PAGE_SIZE_1 = "PAGE_SIZE_1";
    public static final String PAGE_SIZE_2 = "PAGE_SIZE_2";
    public static final String PAGE_SIZE_3 = "PAGE_SIZE_3";
    public static final String PAGE_SIZE_4 = "PAGE_SIZE_4";
    /**
     * Heading plus the rule that a target host must offer more MPIO count than the virtual
     * server's demand, which is shown via VS_MPIO.
     */
    public static final String MPIO_ISSUES_1 = "MPIO_ISSUES_1";
    public static final String MPIO_ISSUES_2 = "MPIO_ISSUES_2";
    /**
     * Column headers for the table of jobs holding reserved resources: time, job identifier and
     * action.
     */
    public static final String TIME = "TIME";
    public static final String JOB_ID = "JOB_ID";
    public static final String ACTION = "ACTION";
    /**
     * Headings for the reservation report. RESERVATIONS_1 to RESERVATIONS_3 are read in order and
     * explain why resources are held.
     */
    public static final String JOBS_RESERVING_RESOURCES = "JOBS_RESERVING_RESOURCES";
    public static final String RESERVED_RESOURCES = "RESERVED_RESOURCES";
    public static final String RESERVATIONS_1 = "RESERVATIONS_1";
    public static final String RESERVATIONS_2 = "RESERVATIONS_2";
    public static final String RESERVATIONS_3 = "RESERVATIONS_3";
    /**
     * TASK_1 to TASK_3 take the host as {0} and the time as {1}. TASK_4 to TASK_7 take only the
     * time as {0}. Passing two arguments to a one-placeholder pattern is harmless under
     * MessageFormat, because the extra argument is ignored.
     */
    public static final String RESERVATIONS_TASK_1 = "RESERVATIONS_TASK_1";
    public static final String RESERVATIONS_TASK_2 = "RESERVATIONS_TASK_2";
    public static final String RESERVATIONS_TASK_3 = "RESERVATIONS_TASK_3";
    public static final String RESERVATIONS_TASK_4 = "RESERVATIONS_TASK_4";
    public static final String RESERVATIONS_TASK_5 = "RESERVATIONS_TASK_5";
    public static final String RESERVATIONS_TASK_6 = "RESERVATIONS_TASK_6";
    public static final String RESERVATIONS_TASK_7 = "RESERVATIONS_TASK_7";
    /**
     * RESERVATIONS_5 says no action is needed. RESERVATIONS_6 takes minutes as {0} and a start
     * time as {1}: a value of 30 and a time give "30 minutos após" followed by that time.
     * RESERVATIONS_7 closes the block.
     */
    public static final String RESERVATIONS_5 = "RESERVATIONS_5";
    public static final String RESERVATIONS_6 = "RESERVATIONS_6";
    public static final String RESERVATIONS_7 = "RESERVATIONS_7";
    /**
     * A row of dashes used as a separator. It has no words to translate.
     */
    public static final String COMP_US = "COMP_US";
    /**
     * Property help comes in pairs. The plain key holds a usage line, "letter | property.name
     * [argument]", and the _D key holds its description. The letter is display text only; this
     * bundle neither parses it nor checks it for uniqueness.
     */
    public static final String DIAG_REPORT_PATH = "DIAG_REPORT_PATH";
    public static final String DIAG_REPORT_PATH_D = "DIAG_REPORT_PATH_D";
    public static final String DIAG_REPORT_NUMBER = "DIAG_REPORT_NUMBER";
    public static final String DIAG_REPORT_NUMBER_D = "DIAG_REPORT_NUMBER_D";
    public static final String DIAG_REPORT_LIMIT = "DIAG_REPORT_LIMIT";
    public static final String DIAG_REPORT_LIMIT_D = "DIAG_REPORT_LIMIT_D";
    /**
     * The description refers to another help section for the allowed values. The options
     * themselves are not listed in this text.
     */
    public static final String DIAG_REPORT_NOFORMAT = "DIAG_REPORT_NOFORMAT";
    public static final String DIAG_REPORT_NOFORMAT_D = "DIAG_REPORT_NOFORMAT_D";
    /**
     * Values such as "{true | false}" contain braces that are not placeholders. Passing them
     * through MessageFormat would fail with IllegalArgumentException, because the brace content is
     * not an argument index. They must be printed raw.
     */
    public static final String MONITOR_PERF = "MONITOR_PERF";
    public static final String MONITOR_PERF_D = "MONITOR_PERF_D";
    public static final String PERF_SHOW_DATA = "PERF_SHOW_DATA";
    public static final String PERF_SHOW_DATA_D = "PERF_SHOW_DATA_D";
    /**
     * Size and interval usage lines. The description states the unit, a number or minutes, and the
     * bundle does not check it.
     */
    public static final String PERF_SIZE = "PERF_SIZE";
    public static final String PERF_SIZE_D = "PERF_SIZE_D";
    public static final String PERF_INTERVAL = "PERF_INTERVAL";
    public static final String PERF_INTERVAL_D = "PERF_INTERVAL_D";
    public static final String TRACE_VIEWS = "TRACE_VIEWS";
    public static final String TRACE_VIEWS_D = "TRACE_VIEWS_D";
    /**
     * Usage line and description for switching diagnostic-class log tracing on or off.
     */
    public static final String DIAG_TRACE = "DIAG_TRACE";
    public static final String DIAG_TRACE_D = "DIAG_TRACE_D";
    /**
     * Three related monitoring switches for database processing: on/off, table size and raw-data
     * display. Each follows the usage/description pair layout.
     */
    public static final String DB_MONITOR = "DB_MONITOR";
    public static final String DB_MONITOR_D = "DB_MONITOR_D";
    public static final String DB_MONITOR_SIZE = "DB_MONITOR_SIZE";
    public static final String DB_MONITOR_SIZE_D = "DB_MONITOR_SIZE_D";
    public static final String DB_MONITOR_SHOW_DATA = "DB_MONITOR_SHOW_DATA";
    public static final String DB_MONITOR_SHOW_DATA_D = "DB_MONITOR_SHOW_DATA_D";
    /**
     * Size settings for histories and error logs. The descriptions ask for a number and add
     * nothing beyond what the property name says.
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
     * The min and max entries both describe how long a reporter may run before timing out. The max
     * description applies only when enhanced trace views are set to true, as its text says.
     */
    public static final String DR_MIN_TIME_ALLOWED = "DR_MIN_TIME_ALLOWED";
    public static final String DR_MIN_TIME_ALLOWED_D = "DR_MIN_TIME_ALLOWED_D";
    public static final String DR_MAX_TIME_ALLOWED = "DR_MAX_TIME_ALLOWED";
    public static final String DR_MAX_TIME_ALLOWED_D = "DR_MAX_TIME_ALLOWED_D";
    /**
     * Asynchronous report switch. The usage line has braces and so must not go through
     * MessageFormat.
     */
    public static final String CREATE_DIAG_REP_ASYNCH = "CREATE_DIAG_REP_ASYNCH";
    public static final String CREATE_DIAG_REP_ASYNCH_D = "CREATE_DIAG_REP_ASYNCH_D";
    /**
     * The descriptions state the default values, false and FINE. Those defaults live only in this
     * text, so changing a real default elsewhere does not update them.
     */
    public static final String CREATE_DIAG_ENABLE_PIVOT_FFDC = "CREATE_DIAG_ENABLE_PIVOT_FFDC";
    public static final String CREATE_DIAG_ENABLE_PIVOT_FFDC_D = "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";
    public static final String PIVOT_FFDC_LOG_LEVEL = "PIVOT_FFDC_LOG_LEVEL";
    public static final String PIVOT_FFDC_LOG_LEVEL_D = "PIVOT_FFDC_LOG_LEVEL_D";
    /**
     * Optimize switch: its description asks the reader to strip unneeded data when building
     * performance reports.
     */
    public static final String PERF_OPTIMIZE = "PERF_OPTIMIZE";
    public static final String PERF_OPTIMIZE_D = "PERF_OPTIMIZE_D";
    /**
     * Its description gives the default as true. As with the entries above, that default is only
     * text.
     */
    public static final String SAVE_DIAG_JOB = "SAVE_DIAG_JOB";
    public static final String SAVE_DIAG_JOB_D = "SAVE_DIAG_JOB_D";
    /**
     * HELP1 is a heading and HELP2 continues it as a lower-case phrase. HELP3 and HELP4 are usage
     * lines. From HELP5 to HELP22, odd numbers hold an option line, "letter | name [argument]",
     * and even numbers hold that option's description.
     */
    public static final String GET_DIAG_HELP1 = "GET_DIAG_HELP1";
    public static final String GET_DIAG_HELP2 = "GET_DIAG_HELP2";
    /**
     * A single word used as the heading over the usage lines.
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
     * The text of this description warns the user to apply the clean option with care.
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
     * The description says the all-pools option makes -s, -c, -j and -K not applicable. That
     * restriction is stated only here and is not enforced by the bundle.
     */
    public static final String GET_DIAG_HELP20 = "GET_DIAG_HELP20";
    public static final String GET_DIAG_HELP21 = "GET_DIAG_HELP21";
    /**
     * The text tells the user to pass -1 to list job numbers. That value has meaning only to the
     * command that reads the option.
     */
    public static final String GET_DIAG_HELP22 = "GET_DIAG_HELP22";
    /**
     * Despite its 0 suffix, it holds an example invocation. The suffix does not say where a caller
     * prints it.
     */
    public static final String GET_DIAG_HELP0 = "GET_DIAG_HELP0";
    /**
     * HELP1 describes the command, HELP2 to HELP4 form its usage lines, and HELP5 to HELP7 are
     * examples. HELP4 holds only "[-n number]", as a continuation of HELP3.
     */
    public static final String SET_PROP_HELP1 = "SET_PROP_HELP1";
    public static final String SET_PROP_HELP2 = "SET_PROP_HELP2";
    public static final String SET_PROP_HELP3 = "SET_PROP_HELP3";
    public static final String SET_PROP_HELP4 = "SET_PROP_HELP4";
    public static final String SET_PROP_HELP5 = "SET_PROP_HELP5";
    public static final String SET_PROP_HELP6 = "SET_PROP_HELP6";
    public static final String SET_PROP_HELP7 = "SET_PROP_HELP7";
    /**
     * Help for resetting properties to defaults. HELP3 is the usage line and HELP4 an example with
     * several flags.
     */
    public static final String SET_DIAG_DEFAULT_HELP1 = "SET_DIAG_DEFAULT_HELP1";
    public static final String SET_DIAG_DEFAULT_HELP2 = "SET_DIAG_DEFAULT_HELP2";
    public static final String SET_DIAG_DEFAULT_HELP3 = "SET_DIAG_DEFAULT_HELP3";
    public static final String SET_DIAG_DEFAULT_HELP4 = "SET_DIAG_DEFAULT_HELP4";
    /**
     * Heading and introduction for the exit-code list that follows.
     */
    public static final String EXIT_STATUS = "EXIT_STATUS";
    public static final String EXIT_STATUS_D = "EXIT_STATUS_D";
    /**
     * Each value carries its own code at the start of the text, matching the key suffix: 0, 1, 27
     * and 125. The number is only text here; the process's real exit status is set elsewhere.
     */
    public static final String RETURN_CODE_0 = "RETURN_CODE_0";
    public static final String RETURN_CODE_1 = "RETURN_CODE_1";
    public static final String RETURN_CODE_27 = "RETURN_CODE_27";
    public static final String RETURN_CODE_125 = "RETURN_CODE_125";
    /**
     * A generic error line that refers the user to the error log.
     */
    public static final String CLI_ERROR = "CLI_ERROR";
    /**
     * Says the job was not found and diagnostics continue through a generic diagnostic task.
     * CLI_JOB_NOT_FOUND_ERROR_2 is a shorter form without that continuation.
     */
    public final static String CLI_JOB_NOT_FOUND_ERROR = "CLI_JOB_NOT_FOUND_ERROR";
    public static final String CLI_JOB_NOT_FOUND_ERROR_2 = "CLI_JOB_NOT_FOUND_ERROR_2";
    /**
     * Covers an exception while resolving the job given to -j, followed by the same fallback to a
     * generic task.
     */
    public final static String CLI_JOB_DETERMINATION_ERROR = "CLI_JOB_DETERMINATION_ERROR";
    /**
     * Empty-result texts for the active queue, the history queue and the two message sources.
     */
    public final static String CLI_NO_ACTIVE_JOBS = "CLI_NO_ACTIVE_JOBS";
    public final static String CLI_NO_HISTORY_JOBS = "CLI_NO_HISTORY_JOBS";
    public final static String CLI_NO_LRTM_MESSAGES = "CLI_NO_LRTM_MESSAGES";
    public final static String CLI_NO_DIRECTOR_MESSAGES = "CLI_NO_DIRECTOR_MESSAGES";
    /**
     * Pool-not-found text, followed by a heading for the list of usable pool OIDs.
     */
    public final static String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR = "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
    public final static String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED = "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";
    /**
     * Begin, end-success, end-failure and plan-listing texts for executing an optimization plan.
     * The outcome is written in upper case in parentheses inside the text.
     */
    public final static String OPT_BEGIN_PLAN_EXECUTION = "OPT_BEGIN_PLAN_EXECUTION";
    public final static String OPT_END_PLAN_EXECUTION_SUCCESS = "OPT_END_PLAN_EXECUTION_SUCCESS";
    public final static String OPT_END_PLAN_EXECUTION_FAILURE = "OPT_END_PLAN_EXECUTION_FAILURE";
    public final static String OPT_PLAN_EXECUTION = "OPT_PLAN_EXECUTION";
    /**
     * Completion texts for the compute step. The _IPE variant names InvalidPlacementException in
     * its text, and the job variants mark success or failure.
     */
    public final static String OPT_COMPUTE_COMPLETE = "OPT_COMPUTE_COMPLETE";
    public final static String OPT_COMPUTE_COMPLETE_IPE = "OPT_COMPUTE_COMPLETE_IPE";
    public final static String OPT_COMPUTE_COMPLETE_SUCCESS_JOB = "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
    public final static String OPT_COMPUTE_COMPLETE_FAILURE_JOB = "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
    /**
     * Its text marks an advice request on the optimization task with a failure tag.
     */
    public final static String OPT_ADVISE_REQUESTED = "OPT_ADVISE_REQUESTED";
    /**
     * Explains that a virtual server exists on a host that is not in the pool.
     */
    public final static String VS_CREATED_HOST_NOT_IN_SSP = "VS_CREATED_HOST_NOT_IN_SSP";
    /**
     * Three reasons maintenance mode cannot be entered: the host is in a recovery action, another
     * task is using the host, or another task affects the virtual servers. Each ends with retry
     * advice.
     */
    public static final String ENTER_MAINT_MODE_EXCEPTION = "ENTER_MAINT_MODE_EXCEPTION";
    public static final String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION = "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION";
    public static final String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION = "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION";
    /**
     * The same three reasons applied to relocation requests.
     */
    public static final String RELOCATION_EXCEPTION = "RELOCATION_EXCEPTION";
    public static final String RELOCATION_HOST_EXCEPTION = "RELOCATION_HOST_EXCEPTION";
    public static final String RELOCATION_VS_EXCEPTION = "RELOCATION_VS_EXCEPTION";
    /**
     * Deploy blocked because the host is part of a recovery action.
     */
    public static final String DEPLOY_EXCEPTION = "DEPLOY_EXCEPTION";
    /**
     * Carries {0} for the largest block size. It mirrors the first sentence of
     * LMB_SIZE_ERROR_SOLUTION_1 but without the host argument.
     */
    public static final String LMB_SIZE_EXCEPTION = "LMB_SIZE_EXCEPTION";
    /**
     * {0} is the host OID after " : ". As a Number under this locale's MessageFormat, 1206 would
     * render as 1.206, so a String keeps the identifier as typed. The _2 line gives follow-up
     * advice.
     */
    public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1";
    public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";
    /**
     * THRESOLD_LIMIT_1 is a heading. The lines after it report pool-wide and per-host use.
     */
    public static final String THRESOLD_LIMIT_1 = "THRESOLD_LIMIT_1";
    /**
     * {0} is the percentage and {1} the ensemble id. With 85 and "7", the text reads "85 por
     * cento" and ends with the id 7.
     */
    public static final String THRESOLD_LIMIT_2 = "THRESOLD_LIMIT_2";
    public static final String THRESOLD_LIMIT_3 = "THRESOLD_LIMIT_3";
    public static final String THRESOLD_LIMIT_4 = "THRESOLD_LIMIT_4";
    public static final String THRESOLD_LIMIT_5 = "THRESOLD_LIMIT_5";
    public static final String THRESOLD_LIMIT_6 = "THRESOLD_LIMIT_6";

    /**
     * A second group of usage and description pairs. The unit appears in brackets, such as
     * minutes, hours or millisecs, and is only text to the reader. Some letters repeat from the
     * first group, for example d, j, m, i, w and e.
     */
    public static final String RESOURCE_RESERVE_TO = "RESOURCE_RESERVE_TO";
    public static final String RESOURCE_RESERVE_TO_D = "RESOURCE_RESERVE_TO_D";
    /**
     * The unit is hours, unlike the minutes used by the neighbouring job-interval entry.
     */
    public static final String LRTM_JOB_DELETE_TIME = "LRTM_JOB_DELETE_TIME";
    public static final String LRTM_JOB_DELETE_TIME_D = "LRTM_JOB_DELETE_TIME_D";
    public static final String LRTM_JOB_INTERVAL_TIME = "LRTM_JOB_INTERVAL_TIME";
    public static final String LRTM_JOB_INTERVAL_TIME_D = "LRTM_JOB_INTERVAL_TIME_D";
    /**
     * Both metric entries take milliseconds, as their usage lines state.
     */
    public static final String METRIC_INTERVAL = "METRIC_INTERVAL";
    public static final String METRIC_INTERVAL_D = "METRIC_INTERVAL_D";
    public static final String METRIC_IDLE_DURATION = "METRIC_IDLE_DURATION";
    public static final String METRIC_IDLE_DURATION_D = "METRIC_IDLE_DURATION_D";
    /**
     * Relocation time-out in minutes. Its description ties it to relocation on power systems.
     */
    public static final String RELOCATION_TIME_OUT_INTERVAL = "RELOCATION_TIME_OUT_INTERVAL";
    public static final String RELOCATION_TIME_OUT_INTERVAL_D = "RELOCATION_TIME_OUT_INTERVAL_D";
    /**
     * On/off switch whose description says it allows relocations during deployment.
     */
    public static final String DEPLOYS_RELOCATION_ALLOWED = "DEPLOYS_RELOCATION_ALLOWED";
    public static final String DEPLOYS_RELOCATION_ALLOWED_D = "DEPLOYS_RELOCATION_ALLOWED_D";
    /**
     * The high-water-mark entry states its range as 1 to 100 in the usage text. Nothing here
     * enforces that range.
     */
    public static final String LRTM_DIAG_ENSEMBLE = "LRTM_DIAG_ENSEMBLE";
    public static final String LRTM_DIAG_ENSEMBLE_D = "LRTM_DIAG_ENSEMBLE_D";
    public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";
    public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D";
    /**
     * The bracket in this usage line contains translated prose, not a type word. Its description
     * restricts the property to internal use.
     */
    public static final String VMC_ENTER_MAINT_MODE_NORELOC = "VMC_ENTER_MAINT_MODE_NORELOC";
    public static final String VMC_ENTER_MAINT_MODE_NORELOC_D = "VMC_ENTER_MAINT_MODE_NORELOC_D";
	/**
	 * Maximum LPAR count for the shared-storage pool. Its value is referenced by
	 * VIOS_NG_DEPLOY_FAIL_2 further down.
	 */
	public static final String BASE_MAX_LPARS_PERS_VIOSNG = "BASE_MAX_LPARS_PERS_VIOSNG";
	public static final String BASE_MAX_LPARS_PERS_VIOSNG_D = "BASE_MAX_LPARS_PERS_VIOSNG_D";
	/**
	 * Concurrency limits come in triples per platform group. R_T, D_N and D_C cover total
	 * relocation, network deploy and copy deploy, and the IVM and HMC groups add R_A and R_I for
	 * active and inactive relocation. Upper-case letters A to Q mark them in order.
	 */
	public static final String BASE_LRTM_CONCURRENCY_KVM_R_T = "BASE_LRTM_CONCURRENCY_KVM_R_T";
	public static final String BASE_LRTM_CONCURRENCY_KVM_R_T_D = "BASE_LRTM_CONCURRENCY_KVM_R_T_D";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_N = "BASE_LRTM_CONCURRENCY_KVM_D_N";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_N_D = "BASE_LRTM_CONCURRENCY_KVM_D_N_D";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_C = "BASE_LRTM_CONCURRENCY_KVM_D_C";
	public static final String BASE_LRTM_CONCURRENCY_KVM_D_C_D = "BASE_LRTM_CONCURRENCY_KVM_D_C_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_T = "BASE_LRTM_CONCURRENCY_IVM_R_T";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_T_D = "BASE_LRTM_CONCURRENCY_IVM_R_T_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_N = "BASE_LRTM_CONCURRENCY_IVM_D_N";
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_N_D = "BASE_LRTM_CONCURRENCY_IVM_D_N_D";	
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_C = "BASE_LRTM_CONCURRENCY_IVM_D_C";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_A = "BASE_LRTM_CONCURRENCY_IVM_R_A";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_A_D = "BASE_LRTM_CONCURRENCY_IVM_R_A_D";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_I = "BASE_LRTM_CONCURRENCY_IVM_R_I";
	public static final String BASE_LRTM_CONCURRENCY_IVM_R_I_D = "BASE_LRTM_CONCURRENCY_IVM_R_I_D";
	/**
	 * This description is declared and listed after R_I_D rather than beside its D_C key. Lookup
	 * goes by key, so its position has no effect.
	 */
	public static final String BASE_LRTM_CONCURRENCY_IVM_D_C_D = "BASE_LRTM_CONCURRENCY_IVM_D_C_D";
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
	 * The failure-checking descriptions tie four properties together: checking on, a number of
	 * failures tolerated within an interval, automatic exit, and how long before the host leaves
	 * maintenance mode. With number 3 and interval 60, the text describes more than 3 failures
	 * within 60 minutes as putting the host into maintenance mode.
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
	 * Solver-debug switches. The description names fixed output directories for each operating
	 * system, and the level entry accepts FINE, FINER or FINEST.
	 */
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE = "BASE_VSI_CPLEX_WRITE_TO_FILE";
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_D";	
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL";
	public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D";
    /**
     * Help for the VMControl property command. It has the same layout as SET_PROP_HELP:
     * description, usage lines split across HELP2 to HELP4, then examples.
     */
    public static final String SET_VMC_PROP_HELP1 = "SET_VMC_PROP_HELP1";
    public static final String SET_VMC_PROP_HELP2 = "SET_VMC_PROP_HELP2";
    public static final String SET_VMC_PROP_HELP3 = "SET_VMC_PROP_HELP3";
    public static final String SET_VMC_PROP_HELP4 = "SET_VMC_PROP_HELP4";
    public static final String SET_VMC_PROP_HELP5 = "SET_VMC_PROP_HELP5";
    public static final String SET_VMC_PROP_HELP6 = "SET_VMC_PROP_HELP6";    
    /**
     * Help for resetting those properties to defaults. HELP4 is an example with three flags.
     */
    public static final String SET_VMC_DEFAULT_HELP1 = "SET_VMC_DEFAULT_HELP1";
    public static final String SET_VMC_DEFAULT_HELP2 = "SET_VMC_DEFAULT_HELP2";
    public static final String SET_VMC_DEFAULT_HELP3 = "SET_VMC_DEFAULT_HELP3";
    public static final String SET_VMC_DEFAULT_HELP4 = "SET_VMC_DEFAULT_HELP4";
    /**
     * These keys keep mixed case in both the identifier and the value. The key string is
     * case-sensitive, so callers must use it exactly.
     */
    public static final String Relocate_IBMi_HA_VS_1 = "Relocate_IBMi_HA_VS_1";
    public static final String Relocate_IBMi_HA_VS_2 = "Relocate_IBMi_HA_VS_2";
    
    public static final String METRICS_NULL_1 = "METRICS_NULL_1";
    public static final String METRICS_NULL_2 = "METRICS_NULL_2";
    public static final String METRICS_NULL_3 = "METRICS_NULL_3";
    public static final String METRICS_NULL_4 = "METRICS_NULL_4";
    public static final String METRICS_NULL_5 = "METRICS_NULL_5";
    /**
     * This text quotes a command in single quotes. If it were run through MessageFormat, those
     * quotes would act as quoting characters and disappear from the output, so it should be
     * printed raw.
     */
    public static final String METRICS_NULL_6 = "METRICS_NULL_6";
    /**
     * Recovery step 3. Its sub-step in METRICS_NULL_9 quotes another command the same way.
     */
    public static final String METRICS_NULL_7 = "METRICS_NULL_7";
    public static final String METRICS_NULL_8 = "METRICS_NULL_8";
    public static final String METRICS_NULL_9 = "METRICS_NULL_9";
    public static final String METRICS_NULL_10 = "METRICS_NULL_10";
    
    /**
     * Two lines: the deploy target host is no longer available, and then the three reasons it may
     * have left.
     */
    public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1 = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1";
    public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2 = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2";
    
    /**
     * Relocation needs at least two hosts with the feature enabled. The _2 line names, through
     * {0}, the only host that has it.
     */
    public final static String AME_HOST_RELOC_FAIL_1 = "AME_HOST_RELOC_FAIL_1";
    public final static String AME_HOST_RELOC_FAIL_2 = "AME_HOST_RELOC_FAIL_2";
    public final static String NPIV_HOST_RELOC_FAIL_1 = "NPIV_HOST_RELOC_FAIL_1";
    public final static String NPIV_HOST_RELOC_FAIL_2 = "NPIV_HOST_RELOC_FAIL_2";
    /**
     * Single-sentence deploy failures, one per missing capability. They have no placeholders.
     */
    public final static String AME_HOST_DEPLOY_FAIL = "AME_HOST_DEPLOY_FAIL";
    /**
     * The deploy and relocate variants both speak of .05 processing units. That figure is literal
     * text here and is not read from any setting.
     */
    public final static String POWER_POINT_05_DEPLOY_FAIL = "POWER_POINT_05_DEPLOY_FAIL";
    public final static String POWER_POINT_05_RELOCATE_FAIL = "POWER_POINT_05_RELOCATE_FAIL";
    public final static String NPIV_HOST_DEPLOY_FAIL = "NPIV_HOST_DEPLOY_FAIL";
    /**
     * Short category headings. PU05_RELATED_ERROR and DEPLOY_POWER_POINT_05_ERROR carry the same
     * text but are separate rows.
     */
    public final static String AME_RELATED_ERROR = "AME_RELATED_ERROR";
    public final static String PU05_RELATED_ERROR = "PU05_RELATED_ERROR";
    public final static String VIOS_RELATED_ERROR = "VIOS_RELATED_ERROR";
    public final static String NPIV_RELATED_ERROR = "NPIV_RELATED_ERROR";
    /**
     * Three lines read in order. The third suggests adding swap files with swapon -s.
     */
    public final static String OVER_COMMIT_ERROR = "OVER_COMMIT_ERROR";
    public final static String NOT_ENOUGH_MEMORY_ERROR = "NOT_ENOUGH_MEMORY_ERROR";
    public final static String NO_ZONED_VIOS_ERROR = "NO_ZONED_VIOS_ERROR";
    public final static String VIRTUAL_ADAPTER_ERROR = "VIRTUAL_ADAPTER_ERROR";
    public final static String DEPLOY_POWER_POINT_05_ERROR = "DEPLOY_POWER_POINT_05_ERROR";
    public final static String OVER_COMMIT_DEPLOY_FAIL_1 = "OVER_COMMIT_DEPLOY_FAIL_1";
    public final static String OVER_COMMIT_DEPLOY_FAIL_2 = "OVER_COMMIT_DEPLOY_FAIL_2";
    public final static String OVER_COMMIT_DEPLOY_FAIL_3 = "OVER_COMMIT_DEPLOY_FAIL_3";
    /**
     * Four lines. Only the fourth has a placeholder, {0}, which holds the memory the OVF
     * specifies.
     */
    public final static String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1";
    public final static String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2";
    public final static String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3";
    public final static String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4";
    /**
     * Heading and two lines. The second introduces a host list the caller appends.
     */
    public final static String VIOS_NOT_NPVS_ERROR = "VIOS_NOT_NPVS_ERROR";
    public final static String VIOS_NOT_NPVS_ERROR_1 = "VIOS_NOT_NPVS_ERROR_1";
    public final static String VIOS_NOT_NPVS_ERROR_2 = "VIOS_NOT_NPVS_ERROR_2";
    /**
     * The _2 line refers the reader to the lrtm.max.lpars.per.viosng property from
     * BASE_MAX_LPARS_PERS_VIOSNG.
     */
    public final static String VIOS_NG_DEPLOY_FAIL_1 = "VIOS_NG_DEPLOY_FAIL_1";
    public final static String VIOS_NG_DEPLOY_FAIL_2 = "VIOS_NG_DEPLOY_FAIL_2";
    /**
     * Heading plus three deploy-failure lines. The second covers the resilient case, and the third
     * gives the action to take.
     */
    public final static String IBMI_RELATED_ERROR = "IBMI_RELATED_ERROR";
    public final static String IBMi_DEPLOY_FAIL_1 = "IBMi_DEPLOY_FAIL_1";
    public final static String IBMi_DEPLOY_FAIL_2 = "IBMi_DEPLOY_FAIL_2";
    public final static String IBMi_DEPLOY_FAIL_3 = "IBMi_DEPLOY_FAIL_3";
    /**
     * The first line gives a fixed directory for FFDC reports. The second takes the report key as
     * {0}.
     */
    public final static String FFDC_REPORT_1 = "FFDC_REPORT_1";
    public final static String FFDC_REPORT_2 = "FFDC_REPORT_2";
    /**
     * One line per capability whose absence leaves a workload out of compliance: failover host,
     * NPIV, AME and relocation of that image type.
     */
    public final static String HA_NOT_IN_COMPLIANCE = "HA_NOT_IN_COMPLIANCE";
    public final static String NPIV_NOT_IN_COMPLIANCE = "NPIV_NOT_IN_COMPLIANCE";
    public final static String AME_NOT_IN_COMPLIANCE = "AME_NOT_IN_COMPLIANCE";
    public final static String I5_RELOCATION_NOT_IN_COMPLIANCE = "I5_RELOCATION_NOT_IN_COMPLIANCE";
    /**
     * Headers 1 to 3 form one block read in order. Headers 4 and 5 are alternative single-line
     * introductions for compatibility reminders.
     */
    public final static String PLAN_DETAILS_HEADER_1 = "PLAN_DETAILS_HEADER_1";
    public final static String PLAN_DETAILS_HEADER_2 = "PLAN_DETAILS_HEADER_2";
    public final static String PLAN_DETAILS_HEADER_3 = "PLAN_DETAILS_HEADER_3";
    public final static String PLAN_DETAILS_HEADER_4 = "PLAN_DETAILS_HEADER_4";
    public final static String PLAN_DETAILS_HEADER_5 = "PLAN_DETAILS_HEADER_5";
    
    /**
     * Deploy and relocation failures for unzoned VIOS, too few virtual adapters and too few active
     * hosts. Each ends with advice to retry.
     */
    public final static String NO_ZONED_VIO_DEPLOY_FAIL = "NO_ZONED_VIO_DEPLOY_FAIL";
    public final static String NOT_ENOUGH_VAS_FAIL = "NOT_ENOUGH_VAS_FAIL";
    public final static String NOT_ENOUGH_ACTIVE_HOSTS_FAIL = "NOT_ENOUGH_ACTIVE_HOSTS_FAIL";
    public final static String NOT_ENOUGH_VAS_RELOC_FAIL = "NOT_ENOUGH_VAS_RELOC_FAIL";
    /**
     * AVAILABILITY is a heading and AVAILABILITY_REASON explains the failover benefit of running
     * the operation.
     */
    public final static String AVAILABILITY = "AVAILABILITY";
    public final static String AVAILABILITY_REASON = "AVAILABILITY_REASON";
    /**
     * These four labels end in a colon and expect a host name or a count appended.
     * SUSPEND_HALTED_NOT_MOVED is the one complete sentence among them.
     */
    public final static String SOURCE_HOST = "SOURCE_HOST";
    public final static String NUMNER_OF_VS_TO_RECOVER = "NUMNER_OF_VS_TO_RECOVER";
    public final static String SUSPEND_HALTED_NOT_MOVED = "SUSPEND_HALTED_NOT_MOVED";
    public final static String NUMNER_OF_SUCCESSFUL_RECOVER = "NUMNER_OF_SUCCESSFUL_RECOVER";
    public final static String NUMNER_OF_FAILED_RECOVER = "NUMNER_OF_FAILED_RECOVER";
    
    /**
     * Three lines read in order: missing virtualization properties, a possible cause, and advice
     * to collect inventory and retry.
     */
    public final static String VIRTUALIZATION_PROPS_NOT_FOUND_1 = "VIRTUALIZATION_PROPS_NOT_FOUND_1";
    public final static String VIRTUALIZATION_PROPS_NOT_FOUND_2 = "VIRTUALIZATION_PROPS_NOT_FOUND_2";
    public final static String VIRTUALIZATION_PROPS_NOT_FOUND_3 = "VIRTUALIZATION_PROPS_NOT_FOUND_3";
    /**
     * Three alternative explanations for missing metric data when optimizing: none at all, empty,
     * or incomplete. The caller picks one.
     */
    public final static String METRIC_OPTIMIATION_DETAILS_1 = "METRIC_OPTIMIATION_DETAILS_1";
    public final static String METRIC_OPTIMIATION_DETAILS_2 = "METRIC_OPTIMIATION_DETAILS_2";
    public final static String METRIC_OPTIMIATION_DETAILS_3 = "METRIC_OPTIMIATION_DETAILS_3";
    /**
     * The two OVF reservation errors name the OVF resource type in their text, type 4 for memory
     * and type 3 for CPU, and suggest adding capacity or reducing the reservation.
     */
    public static final String OVF_MEMORYRESERVATION_ERROR = "OVF_MEMORYRESERVATION_ERROR";
    public static final String OVF_CPURESERVATION_ERROR = "OVF_CPURESERVATION_ERROR";
    /**
     * The first line of each pair states the failure. The _2 line names the virtual server as {0}
     * and its requirement as {1}.
     */
    public final static String NOT_ENOUGH_CPU_RELOC_ERROR = "NOT_ENOUGH_CPU_RELOC_ERROR";
    /**
     * Formatting with "vs01" and 0.5 under this locale's MessageFormat gives 0,5 processing units,
     * because pt_BR uses a comma as the decimal separator.
     */
    public final static String NOT_ENOUGH_CPU_RELOC_ERROR_2 = "NOT_ENOUGH_CPU_RELOC_ERROR_2";
    public final static String NOT_ENOUGH_MEM_RELOC_ERROR = "NOT_ENOUGH_MEM_RELOC_ERROR";
    public final static String NOT_ENOUGH_MEM_RELOC_ERROR_2 = "NOT_ENOUGH_MEM_RELOC_ERROR_2";
    
    
    /**
     * {0} is the virtual server. The value asks the user to collect inventory.
     */
    public static final String NO_VSS = "NO_VSS";
	/**
	 * Plain one-sentence errors for an unavailable image service and a process-exit time-out.
	 */
	public static final String IMAGE_SERVICE_NOT_AVAILABLE = "IMAGE_SERVICE_NOT_AVAILABLE";
	public static final String PROCESS_TIME_OUT = "PROCESS_TIME_OUT";
	/**
	 * {0} names the managed endpoint that could not be found.
	 */
	public static final String MEP_NOT_FOUND = "MEP_NOT_FOUND";
	/**
	 * Plain error sentences for a null host OID and for failures creating a server, reaching the
	 * remote-session service and getting allocations.
	 */
	public static final String HOSTID_NULL = "HOSTID_NULL";
	public static final String CREATE_VS_EXP = "CREATE_VS_EXP";
	public static final String SSH_EXP = "SSH_EXP";
	public static final String RA_EXP = "RA_EXP";
	/**
	 * Both take the OID as {0}. A Number argument is grouped under this locale, so 1206 appears as
	 * 1.206, while a String is inserted as typed.
	 */
	public static final String VS_NOT_FOUND = "VS_NOT_FOUND";
	public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND";
	/**
	 * The identifier is mixed case and must be used exactly. The value begins with a message
	 * identifier token before the sentence, and that token is part of the returned text, not added
	 * by the bundle.
	 */
	public static final String UnexpectedErrorGotoErrorLog = "UnexpectedErrorGotoErrorLog"; 

    /**
     * Implements the abstract method of ListResourceBundle. The annotation makes the compiler
     * reject a signature that would not override it.
     */
    @Override
    public Object[][] getContents() {
        // Returns the shared static array itself, not a copy. ListResourceBundle reads it once to
        // build its key map, so changes made to the rows after that first lookup do not affect
        // later getString calls.
        return CONTENTS;
    }
    
    /**
     * Each row is a {key, value} pair, with the key a String. ListResourceBundle stores rows in a
     * map, so row order has no effect on lookups and a repeated key keeps only the later row's
     * value. A null key or value makes the first lookup throw NullPointerException. The array is
     * built during class initialization, before any instance can call getContents, so it is never
     * null there.
     */
    private static final Object[][] CONTENTS = {
            // Text elements for list of Advice.
            {ADVICE_ELMENT_ID, "adviceElementID:"},
            {ADVICE_ELMENT_PEIDS, "adviceElementPEIds:"},
            {ADVICE_ELMENT_RIGOR, "adviceElementRigor:"},
            {ADVICE_ELMENT_TYPE, "adviceElementType:"},
            {ADVICE_ELMENT_VEIDS, "adviceElementVEIds:"},

            {AM_ADVICE_BUILT, "Constru\u00EDda Recomenda\u00E7\u00E3o de Gerenciamento da Disponibilidade."},
            {COMPLETED_FAILED, "Conclu\u00EDdo, mas com falha."},
            {COMPLETED_OK, "Conclu\u00EDdo OK."},
            {COMPLETED_SOFT_FAILED, "Conclu\u00EDdo, mas continha recomenda\u00E7\u00E3o soft que n\u00E3o foi respeitada."},
            {COULD_NOT_FIND_LRTM_JOB_TEXT, "N\u00E3o foi poss\u00EDvel localizar uma tarefa local."},
            {DP_PROCESSING_HAS_COMPLETED, "O processamento da implementa\u00E7\u00E3o foi conclu\u00EDdo."},
            {DP_PROCESSING_HAS_NOT_COMPLETED, "O processamento da implementa\u00E7\u00E3o n\u00E3o foi conclu\u00EDdo com \u00EAxito."},
            {EM_PROCESSING_HAS_COMPLETED, "A entrada no processamento do modo de manuten\u00E7\u00E3o foi conclu\u00EDda."},
            {EM_PROCESSING_HAS_NOT_COMPLETED, "A entrada no processamento do modo de manuten\u00E7\u00E3o n\u00E3o foi conclu\u00EDda com \u00EAxito."},
            {EX_PROCESSING_HAS_COMPLETED, "A sa\u00EDda do processamento do modo de manuten\u00E7\u00E3o foi conclu\u00EDda."},
            {EX_PROCESSING_HAS_NOT_COMPLETED, "A sa\u00EDda do processamento do modo de manuten\u00E7\u00E3o n\u00E3o foi conclu\u00EDda com \u00EAxito."},
            {OPT_PROCESSING_HAS_COMPLETED, "O processamento de otimiza\u00E7\u00E3o foi conclu\u00EDdo."},
            {OPT_PROCESSING_HAS_NOT_COMPLETED, "O processo de otimiza\u00E7\u00E3o n\u00E3o foi conclu\u00EDdo com \u00EAxito."},
            {OPT_PROCESSING_HAS_COMPLETED_NO_PLAN, "O conjunto de sistemas do servidor j\u00E1 est\u00E1 executando de maneira ideal."},
            {OPT_PROCESSING_CURRENTLY_ACTIVE, "Uma tarefa de otimiza\u00E7\u00E3o ativa atualmente est\u00E1 em execu\u00E7\u00E3o."},
            {OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME, "A tarefa de otimiza\u00E7\u00E3o ativa atualmente foi fixada perto de {0}."},
            {ENCOUNTERED_FAILURE_TEXT, "O gerenciamento da disponibilidade encontrou falha ao tentar recuperar um erro. O usu\u00E1rio precisa executar a reloca\u00E7\u00E3o do servidor virtual ou reiniciar as a\u00E7\u00F5es manualmente."},
            {ENQUEUED, "Enfileirado. Ainda aguardando para execu\u00E7\u00E3o."},
            {EXCEPTION_ENCOUNTERED, "Encontrada exce\u00E7\u00E3o:"},
            {EXECUTING, "Executando."},
            {INITIALIZED, "Inicializado. Ainda em processamento."},
            {INITIATED_SOME_RECOVERY_TEXT, "O gerenciamento da disponibilidade iniciou a recupera\u00E7\u00E3o de alguns servidores virtuais."},
            {INTERRUPTED, "Interrompido por outra tarefa cr\u00EDtica."},
            {JOB_AT_PLACE_PLAN_RESULT_TEXT, "Tarefa na etapa de resultado do plano de posicionamento."},
            {JOB_AT_PRE_PLACEMENT_TEXT, "Tarefa na etapa do plano de pr\u00E9-posicionamento."},
            {JOB_STILL_HAS_VS, "Tarefa ainda cont\u00E9m servidores virtuais."},
            {PROCESSING_HAS_COMPLETED, "O processamento do gerenciamento da disponibilidade foi conclu\u00EDdo."},
            {PROCESSING_HAS_NOT_COMPLETED, "O processamento do gerenciamento da disponibilidade n\u00E3o foi conclu\u00EDdo com \u00EAxito."},
            {REJECTED, "Rejeitado. Plano j\u00E1 em andamento."},
            {RL_PROCESSING_HAS_COMPLETED, "O processamento da reloca\u00E7\u00E3o foi conclu\u00EDdo."},
            {RL_PROCESSING_HAS_NOT_COMPLETED, "O processamento da reloca\u00E7\u00E3o n\u00E3o foi conclu\u00EDdo com \u00EAxito."},
            {RM_PROCESSING_HAS_COMPLETED, "A remo\u00E7\u00E3o do processamento de host foi conclu\u00EDda."},
            {RM_PROCESSING_HAS_NOT_COMPLETED, "A remo\u00E7\u00E3o do processamento de host n\u00E3o foi conclu\u00EDda com \u00EAxito."},
            {STATUS, "Status:"},
            {STILL_EVACUTING_TEXT, "O gerenciamento da disponibilidade continua a evacuar servidores virtuais."},
            {STILL_OUTSTANDING_ADVISE_TEXT, "Existe pedido de recomenda\u00E7\u00E3o pendente. Aguardando resposta do usu\u00E1rio."},
            {ADVISE_PROCESS_BEGIN_TEXT, "Uma a\u00E7\u00E3o pendente est\u00E1 aguardando a confirma\u00E7\u00E3o do usu\u00E1rio."},
            {ADVISE_PROCESS_APPROVAL_TEXT, "Uma a\u00E7\u00E3o pendente foi aprovada pelo usu\u00E1rio."},
            {ADVISE_PROCESS_REJECTION_TEXT, "Uma a\u00E7\u00E3o pendente foi rejeitada pelo usu\u00E1rio."},
            {ADVISE_PROCESS_TIMED_OUT_TEXT, "Uma a\u00E7\u00E3o pendente atingiu o tempo limite para a confirma\u00E7\u00E3o do usu\u00E1rio."},
            {UDP_PROCESSING_HAS_COMPLETED, "A remo\u00E7\u00E3o do processamento foi conclu\u00EDda."},
            {UDP_PROCESSING_HAS_NOT_COMPLETED, "A remo\u00E7\u00E3o do processamento n\u00E3o foi conclu\u00EDda com \u00EAxito."},

            {UNKNOWN, "Desconhecido."},
            {UNKNOWN_ERROR, "Ocorreu um erro desconhecido."},
            {PLACEMENT_ERROR, "O processamento do posicionamento encontrou um erro."},
            {PLACEMENT_OPERATION, "A opera\u00E7\u00E3o de posicionamento com falha \u00E9:"},
            {PLACEMENT_STATUS, "O status da opera\u00E7\u00E3o de posicionamento com falha \u00E9:"},
            {PLACEMENT_EXPLANATION1, "A seguinte exce\u00E7\u00E3o fornece mais informa\u00E7\u00F5es sobre o ambiente."},
            {PLACEMENT_EXPLANATION2, "O ambiente especifica os servidores virtuais (ID de VE), hosts (ID de PE) e aloca\u00E7\u00F5es de recursos (CPU/Mem\u00F3ria)."},
            {TASK_REJECTED, "A opera\u00E7\u00E3o de posicionamento n\u00E3o pode ser executada, pois outra opera\u00E7\u00E3o de posicionamento est\u00E1 em andamento."},
            {TASK_REJECTED2, "A opera\u00E7\u00E3o de remo\u00E7\u00E3o do host n\u00E3o pode ser conclu\u00EDda porque outra opera\u00E7\u00E3o est\u00E1 em andamento."},
            {TASK_REJECTED_SOLUTION, "Verifique o log da tarefa para tarefa atualmente ativa do conjunto de sistemas do servidor para obter mais detalhes. Certifique-se de essas tarefas estarem conclu\u00EDdas. Tente a tarefa novamente."},
            {JOB_MESSAGE_RELOCATION, "O posicionamento est\u00E1 atualmente executando um trabalho para uma tarefa de reloca\u00E7\u00E3o."},
            {JOB_MESSAGE_REMOVE_HOST, "O posicionamento est\u00E1 atualmente executando um trabalho para uma tarefa de remo\u00E7\u00E3o de host."},
            {JOB_MESSAGE_ENTER_MAINTENANCE_MODE, "O posicionamento est\u00E1 atualmente executando um trabalho para uma tarefa de entrada no modo de manuten\u00E7\u00E3o."},
            {JOB_MESSAGE_RECOVERY, "O posicionamento est\u00E1 atualmente executando um trabalho para uma tarefa de recupera\u00E7\u00E3o."},
            {UNABLE_TO_RELOCATE, "N\u00E3o \u00E9 poss\u00EDvel relocalizar o servidor virtual:"},
            {UNABLE_TO_RECOVER, "N\u00E3o foi poss\u00EDvel recuperar o servidor virtual:"},
            {SUCCESSFULLY_RECOVER, "Recupere com \u00EAxito o servidor virtual:"},
            {NOT_ENOUGH_RESOURCES, "N\u00E3o h\u00E1 recursos suficientes dispon\u00EDveis no conjunto de sistemas do servidor."},
            {UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES, "N\u00E3o \u00E9 poss\u00EDvel relocar o servidor virtual {0}. N\u00E3o h\u00E1 recursos suficientes dispon\u00EDveis no conjunto de sistemas do servidor."},
            {RECOVERY_DESC_CHOOSER_TEXT, "Recupera\u00E7\u00E3o do Gerenciamento da Disponibilidade"},
            {RELOCATION_DESC_CHOOSER_TEXT, "Relocaliza\u00E7\u00E3o"},
            {OPTIMIZATION_DESC_CHOOSER_TEXT, "Otimiza\u00E7\u00E3o do Posicionamento do Conjunto de Servidores do Sistema"},
            {AM_MANAGEMENT, "Gerenciamento da Disponibilidade"},
            {OM_MANAGEMENT, "Gerenciamento da Otimiza\u00E7\u00E3o"},
            {IPE_INTRO_1, "O posicionamento encontrou uma exce\u00E7\u00E3o de posicionamento inv\u00E1lida."},
            {IPE_INTRO_2, "As seguintes informa\u00E7\u00F5es de recomenda\u00E7\u00E3o s\u00E3o fornecidas para ajudar a corrigir a exce\u00E7\u00E3o de posicionamento."},
            {EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION, "Exce\u00E7\u00E3o encontrada durante a cria\u00E7\u00E3o da recomenda\u00E7\u00E3o. O relat\u00F3rio est\u00E1 incompleto."},
            {RECOMMENDATION, "Recomenda\u00E7\u00E3o"},
            {MINIMUM_REQUIRED_HOSTS, "N\u00FAmero m\u00EDnimo de Hosts necess\u00E1rios:"},
            {MINIMUM_REQUIRED_HOSTS_FOR_HA, "N\u00FAmero m\u00EDnimo de Hosts necess\u00E1rios para resili\u00EAncia:"},
            {HOSTS_WITH_AVAILABLE_RESOURCES, "Hosts com recursos dispon\u00EDveis"},
            {HOST_NAME, "Nome do host"},
            {AVAILABLE_MEMORY_IN_MB, "Mem\u00F3ria dispon\u00EDvel em MB"},
            {AVAILABLE_CPU_FREQUENCY_IN_MHZ, "Frequ\u00EAncia de CPU dispon\u00EDvel em MHz"},
            {AVAILABLE_PHYSICAL_CPU, "CPU f\u00EDsica dispon\u00EDvel"},
            {VIRTUAL_SERVER_VIOLATION, "Viola\u00E7\u00E3o do servidor virtual"},
            {POSSIBLE_SOLUTION, "Solu\u00E7\u00E3o poss\u00EDvel"},
            {VIRTUAL_SERVER_NAME, "Nome do servidor virtual"},
            {REQUIRED_MEMORY_IN_MB, "Mem\u00F3ria necess\u00E1ria em MB"},
            {REQUIRED_CPU_FREQUENCY_IN_MHZ, "Frequ\u00EAncia de CPU necess\u00E1ria em MHz"},
            {REQUIRED_PHYSICAL_CPU, "CPU f\u00EDsica necess\u00E1ria"},
            {MODIFIED_HOST_RESOURCES, "O host a seguir precisa de modifica\u00E7\u00F5es para possuir recursos gr\u00E1tis conforme especificado"},
            {NO_MODIFIED_HOST_RESOURCES, "Nenhum host precisa de modifica\u00E7\u00F5es."},
            {NEW_HOST_RESOURCES, "Um novo host com recursos gr\u00E1tis conforme especificado deve ser inclu\u00EDdo no conjunto de sistemas"},
            {NO_NEW_HOST_RESOURCES, "Nenhum host novo necess\u00E1rio."},
            {MEMORY_IN_MB, "Mem\u00F3ria dispon\u00EDvel em MB"},
            {CPU_FREQUENCY_IN_MHZ, "Frequ\u00EAncia de CPU dispon\u00EDvel em MHz"},
            {CPU_FREQUENCY_IN_MHZ_PER_CORE, "Frequ\u00EAncia de CPU por n\u00FAcleo em MHz"},
            {NUMBER_OF_CPU_CORES, "N\u00FAmero necess\u00E1rio de n\u00FAcleos de CPU"},
            {NEW_HOST_LIKE_HOST_NAME, "O novo host deve ser do mesmo tipo que este host"},
            {JOB_PUT_IN_PENDING_STATE, "Esta tarefa est\u00E1 sendo colocada no estado PENDENTE"},
            {MODIFIED_HOST_RESOURCES_IN_DETAILS, "O host precisa de modifica\u00E7\u00F5es para possuir recursos"},
            {ADDITIONAL_HOSTS, "Recursos adicionais necess\u00E1rios ao host"},
            {OPERATION_NAME, "Nome da Opera\u00E7\u00E3o"},
            {PROPERTY_NAME, "Nome da Propriedade"},
            {PROPERTY_VALUE, "Valor da Propriedade"},
            {NO_HOST_FOUND, "Nenhum host localizado"},
            {NO_VS_FOUND, "Nenhum servidor virtual localizado"},
            {LOCATION_GROUP, "Grupo de Locais"},
            {HOST_OID, "OID do Host"},
            {HOST_OID_WITH_COLON, "OID do Host:"},
            {HOST_OID_LIST, "Lista de OIDs do host:"},
            {VS_OID_SHORT, "OID VS"},
            {VS_OID_SHORT_WITH_COLON, "OID VS:"},
            {VS_OID, "OID do Servidor Virtual"},
            {HOST_UNAVAILABLE_TO_USE, "O plano n\u00E3o pode ser executado, porque um ou mais hosts est\u00E3o indispon\u00EDveis para uso."},
            {COMPLIANCE_ISSUE, "O plano foi gerado, mas existem problemas de conformidade."},
            {LMB_SIZE_ERROR_SOLUTION_1, "O tamanho do bloco de mem\u00F3ria l\u00F3gico (LMB) precisa ser o mesmo em todos os hosts. O maior tamanho do LMB \u00E9 {0}. O host \u00E9 {1}."},
            {LMB_SIZE_ERROR_SOLUTION_2, "Use o menu Configura\u00E7\u00E3o de Desempenho da ASMI (Advanced System Management Interface) para fazer as mudan\u00E7as."},
            {LMB_SIZE_ERROR_SOLUTION_3, "Reinicie o CEC depois de de fazer as mudan\u00E7as."},

            {NPIV_ERROR_SOLUTION_1, "Problema de compatibilidade do NPIV MPIO. O tamanho do NPIV MPIO \u00E9 {0}. O host \u00E9 {1}."},
            {NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1, "Problema de compatibilidade do NPIV MPIO. O maior tamanho do NPIV MPIO \u00E9 {0}. O host \u00E9 {1}."},
            {NPIV_ERROR_SOLUTION_2, "Execute uma das solu\u00E7\u00F5es a seguir."},
            {NPIV_ERROR_SOLUTION_3, "1. Verifique a exist\u00EAncia de hosts no invent\u00E1rio para assegurar que os valores de MPIO estejam corretos. \u00C9 poss\u00EDvel usar o comando smcli dumpstcfg -v para obter as informa\u00E7\u00F5es de comutador/armazenamento. Desse comando \u00E9 poss\u00EDvel identificar o armazenamento e os dispositivos do comutador para o conjunto do sistema de servidor e host afetado. Em seguida, colete o invent\u00E1rio no subsistema de armazenamento e comutadores."},
            {NPIV_ERROR_SOLUTION_4, "2. Ajuste o valor de NPIV MPIO para outro host, para que seja igual ao tamanho do NPIV MPIO acima."},
            {NPIV_ERROR_SOLUTION_5, "3. Inclua outro host no conjunto de sistemas do servidor que tenha um valor de NPIV MPIO igual ao tamanho do NPIV MPIO."},

            {MPIO_ERROR_SOLUTION_1, "Problema de compatibilidade do VSCSI MPIO. O tamanho do VSCSI MPIO \u00E9 {0}. O host \u00E9 {1}."},
            {MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1, "Problema de compatibilidade do VSCSI MPIO. O maior tamanho do VSCSI MPIO \u00E9 {0}. O host \u00E9 {1}."},
            {MPIO_ERROR_SOLUTION_2, "Execute uma das solu\u00E7\u00F5es a seguir."},
            {MPIO_ERROR_SOLUTION_3, "1. Ajuste o valor de VSCSI MPIO para outro host, para que seja igual ao tamanho do VSCSI MPIO acima."},
            {MPIO_ERROR_SOLUTION_4, "2. Inclua outro host no conjunto de sistemas do servidor que tenha um valor de VSCSI MPIO igual ao tamanho do VSCSI MPIO."},

            {MAINTENANCE_MODE_2_HOST_AM_ON_1, "O conjunto de sistemas do servidor atualmente cont\u00E9m 2 hosts. O host que est\u00E1 sendo colocado no modo de manuten\u00E7\u00E3o cont\u00E9m servidores virtuais que requerem disponibilidade."},
            {MAINTENANCE_MODE_2_HOST_AM_ON_2, "Servidores virtuais que requerem disponibilidade precisam de outro host para um poss\u00EDvel failover de um problema de HWPFA ou de host com falha."},
            {MAINTENANCE_MODE_2_HOST_AM_ON_3, "Se continuar com a entrada no modo de manuten\u00E7\u00E3o, esses servidores virtuais que requerem disponibilidade n\u00E3o t\u00EAm a capacidade de se recuperar de um problema de HWPFA ou de host com falha."},
            {MAINTENANCE_MODE_2_HOST_AM_ON_4, "--------------------"},
            {MAINTENANCE_MODE_ERROR_SOL_1, "Quando um host \u00E9 colocado no modo de manuten\u00E7\u00E3o, o conjunto de sistemas do servidor relocaliza quaisquer servidores virtuais associados ao host e gerenciados pelo conjunto de sistemas do servidor."},
            {MAINTENANCE_MODE_ERROR_SOL_2, "Ap\u00F3s a tarefa de entrada no modo de manuten\u00E7\u00E3o ser conclu\u00EDda, os hosts s\u00E3o colocados no modo de manuten\u00E7\u00E3o."},
            {MAINTENANCE_MODE_ERROR_SOL_3, "Os servidores virtuais a seguir n\u00E3o s\u00E3o gerenciados pelo conjunto de sistemas do servidor e n\u00E3o ser\u00E3o relocalizados. Voc\u00EA deve parar manualmente esses servidores virtuais."},
            {MAINTENANCE_MODE_RESILIENCY_SOL_1, "O conjunto de sistemas do servidor atual foi constru\u00EDdo como n\u00E3o resiliente."},
            {MAINTENANCE_MODE_RESILIENCY_SOL_2, "Depois de colocar o host no modo de manuten\u00E7\u00E3o, os servidores virtuais n\u00E3o ser\u00E3o relocalizados."},
            {MAINTENANCE_MODE_RESILIENCY_SOL_3, "Quando um conjunto de sistemas do servidor \u00E9 n\u00E3o resiliente, os servidores virtuais n\u00E3o podem ser relocalizados. Se desejar recursos de reloca\u00E7\u00E3o, voc\u00EA dever\u00E1 reconstruir o sistema do servidor com resili\u00EAncia."},
            {PINNED_VS_ERROR_SOL_1, "Um ou mais servidores virtuais n\u00E3o podem ser relocalizados a outro host por que foram configurados para evitar reloca\u00E7\u00E3o."},
            {PINNED_VS_ERROR_SOL_2, "Se os servidores virtuais devem ser relocalizados, edite a carga de trabalho para permitir a reloca\u00E7\u00E3o dos servidores virtuais."},
            {PINNED_VS_ERROR_SOL_3, "Na guia Reloca\u00E7\u00E3o Avan\u00E7ada do painel Editar Carga de Trabalho, \u00E9 poss\u00EDvel remover a configura\u00E7\u00E3o Evitar Reloca\u00E7\u00E3o dos servidores virtuais que deseja relocalizar."},
            {SUSPENDED_VS_ERROR_SOL_1, "Um ou mais servidores virtuais n\u00E3o podem ser relocalizados a outro host por que est\u00E3o suspensos (apenas nos sistemas de energia)."},

            {MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1, "Os hosts a seguir n\u00E3o podem participar como hosts de destino para reloca\u00E7\u00E3o."},      
            {MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2, "Os hosts n\u00E3o est\u00E3o ativados para as tarefas de suspens\u00E3o e continua\u00E7\u00E3o."},
            {MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3, "Ou, os hosts atingiram o n\u00FAmero m\u00E1ximo de servidores virtuais ativados com a capacidade de suspender e retomar que \u00E9 permitida em um host."},

            {MAX_RR_CAPABLE_LPARS_ERROR_SOL_1, "Os hosts a seguir n\u00E3o podem participar como hosts de destino para reloca\u00E7\u00E3o."},      
            {MAX_RR_CAPABLE_LPARS_ERROR_SOL_2, "Os hosts n\u00E3o est\u00E3o ativados para as tarefas de reinicializa\u00E7\u00E3o remota."},
            {MAX_RR_CAPABLE_LPARS_ERROR_SOL_3, "Ou, os hosts atingiram o n\u00FAmero m\u00E1ximo de servidores virtuais ativados com a capacidade de reinicializa\u00E7\u00E3o remota que \u00E9 permitida em um host."},

            {HOST_NAME1, "Nome do Host: {0}"},
            {UNAVAILABLE_HOST_NAME1, "Nome do Host N\u00E3o Dispon\u00EDvel: {0}"},
            {VIRTUAL_SERVER, "Servidor Virtual: {0}"},
            {HOST, "Host : {0}"},
            {EMPTY_PLAN_DETAILS1, "Nenhum plano foi gerado, pois n\u00E3o h\u00E1 nenhum servidor virtual gerenciado pelo conjunto de sistemas do servidor."},
            {EMPTY_PLAN_DETAILS2, "Os seguintes s\u00E3o servidores virtuais n\u00E3o gerenciados que n\u00E3o s\u00E3o afetados por essa solicita\u00E7\u00E3o."},
            {CHECK_FFDC_LOG, "Verifique o log ffdc para obter detalhes adicionais."},
            {COMPAT_ISSUE, "Informa\u00E7\u00F5es de Compatibilidade."},
            {MEM_LIMIT_SIZE_1, "Problemas de Limite de Mem\u00F3ria para Tamanho de P\u00E1gina."},
            {MEM_LIMIT_SIZE_2, "O limite de mem\u00F3ria deve ser um m\u00FAltiplo de tamanho de p\u00E1gina."},
            {MEM_LIMIT_SIZE_3, "Por exemplo, para o limite de mem\u00F3ria de 1024, o tamanho de p\u00E1gina de 256 \u00E9 v\u00E1lido."},
            {MEM_LIMIT_SIZE_4, "Por exemplo, para o limite de mem\u00F3ria de 999, o tamanho de p\u00E1gina de 256 \u00E9 inv\u00E1lido."},
            {MEM_RES_SIZE_1, "Problemas de Reserva de Mem\u00F3ria para Tamanho de P\u00E1gina."},
            {MEM_RES_SIZE_2, "A reserva de mem\u00F3ria deve ser um m\u00FAltiplo de tamanho de p\u00E1gina."},
            {MEM_RES_SIZE_3, "Por exemplo, para a reserva de mem\u00F3ria de 512, o tamanho de p\u00E1gina de 256 \u00E9 v\u00E1lido."},
            {MEM_RES_SIZE_4, "Por exemplo, para a reserva de mem\u00F3ria de 515, o tamanho de p\u00E1gina de 256 \u00E9 inv\u00E1lido."},
            {HYP_VER_1, "Problemas de Vers\u00E3o do Hypervisor."},
            {HYP_VER_2, "O hypervisor deve ser igual para hosts a serem relocalizados."},
            {HYPERVISOR, "Hypervisor: {0}"},
            {PAGE_SIZE, "Tamanho de p\u00E1gina: {0}"},
            {MEM_RES, "Reserva de Mem\u00F3ria: {0}"},
            {MEM_LIM, "Limite de Mem\u00F3ria: {0}"},
            {VS_MPIO, "Demanda de MPIO VS: {0}"},
            {RELOCATION_1, "Problemas de Reloca\u00E7\u00E3o"},
            {RELOCATION_2, "A seguir s\u00E3o identificados os hosts que n\u00E3o suportam mobilidade ativa ou est\u00E1tica para reloca\u00E7\u00E3o."},
            {PAGE_SIZE_1, "Problemas de Tamanho de P\u00E1gina"},
            {PAGE_SIZE_2, "O tamanho de p\u00E1gina deve ser igual para hosts a serem relocalizados."},
            {PAGE_SIZE_3, "O tamanho de p\u00E1gina refere-se ao LMB (Tamanho do Logical Memory Block) no HMC."},
            {PAGE_SIZE_4, "A lista de OIDs do Host identifica quais hosts possuem esse tamanho de p\u00E1gina."},
            {MPIO_ISSUES_1, "Problemas de MPIO"},
            {MPIO_ISSUES_2, "Para relocalizar um servidor virtual, outro host deve fornecer uma contagem de MPIOs maior que a demanda de MPIOs do servidor virtual."},
            {TIME, "Tempo"},
            {JOB_ID, "Identificador de Tarefa"},
            {ACTION, "A\u00E7\u00E3o"},
            {JOBS_RESERVING_RESOURCES, "Tarefas reservando informa\u00E7\u00F5es de recursos"},
            {RESERVED_RESOURCES, "Recursos reservados"},
            {RESERVATIONS_1, "As tarefas a seguir possuem recursos reservados."},
            {RESERVATIONS_2, "Os recursos s\u00E3o reservados quando um plano \u00E9 criado para que estejam dispon\u00EDveis quando o plano for executado posteriormente."},
            {RESERVATIONS_3, "Os recursos permanecem reservados por um per\u00EDodo de tempo, mesmo se o usu\u00E1rio n\u00E3o executar o plano ou cancelar a visualiza\u00E7\u00E3o do plano."},
            {RESERVATIONS_TASK_1, "Tarefa Reloca\u00E7\u00E3o para o host {0} reservada em {1}"},
            {RESERVATIONS_TASK_2, "Tarefa Inserir modo de manuten\u00E7\u00E3o para o host {0} reservada em {1}"},
            {RESERVATIONS_TASK_3, "Tarefa Remover host para o host {0} reservado em {1}"},
            {RESERVATIONS_TASK_4, "Tarefa Implementar servidor virtual reservada em {0}"},
            {RESERVATIONS_TASK_5, "Tarefa Reloca\u00E7\u00E3o reservada em {0}"},
            {RESERVATIONS_TASK_6, "Tarefa Entrar no modo de manuten\u00E7\u00E3o reservada em {0}"},
            {RESERVATIONS_TASK_7, "Tarefa Remover host em {0}"},
            {RESERVATIONS_5, "Nenhuma a\u00E7\u00E3o \u00E9 necess\u00E1ria."},
            {RESERVATIONS_6, "As reservas de recursos ser\u00E3o liberadas {0} minutos ap\u00F3s {1}."},
            {RESERVATIONS_7, "Ap\u00F3s os recursos serem liberados, \u00E9 poss\u00EDvel tentar a tarefa novamente."},
            {COMP_US, "-------------------------"},
            {DIAG_REPORT_PATH, "p | lrtm.diagnostic.report.path [relativepath]"},
            {DIAG_REPORT_PATH_D, "Caminho de diagn\u00F3stico do relat\u00F3rio. Exemplo: /opt/tmp/LRTMReports/."},
            {DIAG_REPORT_NUMBER, "n | lrtm.diagnostic.report.number [size]"}, 
            {DIAG_REPORT_NUMBER_D, "N\u00FAmero de arquivos de relat\u00F3rio de diagn\u00F3stico criado em lrtm.diagnostic.report.path. Especifique o valor do n\u00FAmero."}, 
            {DIAG_REPORT_LIMIT, "l | lrtm.diagnostic.report.limit [size]"}, 
            {DIAG_REPORT_LIMIT_D, "Tamanho limite do relat\u00F3rio de diagn\u00F3stico. Especifique o valor do n\u00FAmero."}, 
            {DIAG_REPORT_NOFORMAT, "N | lrtm.diagnostic.report.noformat [option]"},
            {DIAG_REPORT_NOFORMAT_D, "Especifica quais formatadores n\u00E3o devem ser formatados. Consulte a se\u00E7\u00E3o Informa\u00E7\u00F5es de Controle para obter as op\u00E7\u00F5es."},
            {MONITOR_PERF, "M | lrtm.monitor.performance {true | false}"}, 
            {MONITOR_PERF_D, "Desempenho do monitor."}, 
            {PERF_SHOW_DATA, "W | lrtm.monitor.performance.show.raw.data {true | false}"}, 
            {PERF_SHOW_DATA_D, "Mostrar os dados brutos de monitoramento do desempenho."}, 
            {PERF_SIZE, "S | lrtm.monitor.performance.size [size]"}, 
            {PERF_SIZE_D, "Tamanho da tabela de monitoramento de desempenho. Especifique o valor do n\u00FAmero."}, 
            {PERF_INTERVAL, "I | lrtm.monitor.performance.interval [minutes]"}, 
            {PERF_INTERVAL_D, "Intervalo de monitoramento para quando o relat\u00F3rio \u00E9 constru\u00EDdo. Especifique o tempo em minutos."}, 
            {TRACE_VIEWS, "T | lrtm.diagnostic.enhanced.trace.views {true | false}"},
            {TRACE_VIEWS_D, "Fornecer o rastreio aprimorado na visualiza\u00E7\u00E3o de rastreio integrado do diagn\u00F3stico."},
            {DIAG_TRACE, "L | lrtm.diagnostic.trace {true | false}"},
            {DIAG_TRACE_D, "Ativar/desativar o rastreio de log de LRTM de classes do diagn\u00F3stico."},
            {DB_MONITOR, "m | lrtm.database.monitoring {true | false}"}, 
            {DB_MONITOR_D, "Monitorar o processamento de dados do LRTM."}, 
            {DB_MONITOR_SIZE, "s | lrtm.database.monitoring.size [size]"}, 
            {DB_MONITOR_SIZE_D, "Tamanho da tabela de rastreamento de monitoramento de dados. Especifique o valor do n\u00FAmero."},
            {DB_MONITOR_SHOW_DATA, "w | lrtm.database.monitoring.show.raw.data {true | false}"}, 
            {DB_MONITOR_SHOW_DATA_D, "Mostrar dados brutos do monitoramento de dados."}, 
            {DATA_SYNC_HISTORY_SIZE, "d | lrtm.datasync.history.size [size]"}, 
            {DATA_SYNC_HISTORY_SIZE_D, "Tamanho do hist\u00F3rico de sincroniza\u00E7\u00E3o de dados. Especifique o valor do n\u00FAmero."},
            {DISPATCH_HISTORY_SIZE, "D | lrtm.dispatch.history.size [size]"}, 
            {DISPATCH_HISTORY_SIZE_D, "Tamanho do hist\u00F3rico de despacho. Especifique o valor do n\u00FAmero."},
            {LRTM_ERROR_LOG_SIZE, "e | lrtm.error.log.size [size]"}, 
            {LRTM_ERROR_LOG_SIZE_D, "Tamanho do log de erro de LRTM. Especifique o valor do n\u00FAmero."}, 
            {GRTM_ERROR_LOG_SIZE, "g | grtm.error.log.size [size]"}, 
            {GRTM_ERROR_LOG_SIZE_D, "Tamanho do log de erro de GRTM. Especifique o valor do n\u00FAmero."}, 
            {IM_ERROR_LOG_SIZE, "i | im.error.log.size [size]"}, 
            {IM_ERROR_LOG_SIZE_D, "Tamanho do log de erro do IM. Especifique o valor do n\u00FAmero."}, 
            {TASK_LOG_SIZE, "t | task.log.size [size]"}, 
            {TASK_LOG_SIZE_D, "Tamanho do log da tarefa. Especifique o valor do n\u00FAmero."}, 
            {LRTM_JOB_HISTORY_SIZE, "j | lrtm.job.history.size [size]"}, 
            {LRTM_JOB_HISTORY_SIZE_D, "Tamanho do log do hist\u00F3rico da tarefa. Especifique o valor do n\u00FAmero."}, 
            {DR_MIN_TIME_ALLOWED, "o | lrtm.diagnostic.min.time.allowed [size]"}, 
            {DR_MIN_TIME_ALLOWED_D, "Identifica quanto tempo um relator pode ser executado antes de atingir tempo limite. Especifique o valor do n\u00FAmero identificando os minutos."},
            {DR_MAX_TIME_ALLOWED, "O | lrtm.diagnostic.max.time.allowed [size]"}, 
            {DR_MAX_TIME_ALLOWED_D, "Quando lrtm.diagnostic.enhanced.trace.views=true est\u00E1 configurado, ele identifica o tempo que um relator pode ser executado antes de atingir tempo limite. Especifique o valor do n\u00FAmero identificando os minutos."}, 
            {CREATE_DIAG_REP_ASYNCH, "a | lrtm.diag.report.asynch {true | false}"},  
            {CREATE_DIAG_REP_ASYNCH_D, "Informa se o relat\u00F3rio de diagn\u00F3stico \u00E9 constru\u00EDdo de forma ass\u00EDncrona ou n\u00E3o."},
            {CREATE_DIAG_ENABLE_PIVOT_FFDC, "v | lrtm.enable.pivot.ffdc {true | false}"},  
            {CREATE_DIAG_ENABLE_PIVOT_FFDC_D, "Ativar o rastreio de FFDC do PIVOT (posicionamento). Especifique true ou false. O padr\u00E3o \u00E9 false."},
            {PIVOT_FFDC_LOG_LEVEL, "V | lrtm.pivot.ffdc.log.level {FINE | FINER | FINEST}"},  
            {PIVOT_FFDC_LOG_LEVEL_D, "N\u00EDvel de criador de logs PIVOT para o gravador de v\u00F4o FFDC. O padr\u00E3o \u00E9 FINE."},
            {PERF_OPTIMIZE, "q | lrtm.monitor.performance.optimize {true | false}"},  
            {PERF_OPTIMIZE_D, "Ao criar relat\u00F3rios de diagn\u00F3stico para o desempenho, remova os dados desnecess\u00E1rios. Especifique true ou false."},
            {SAVE_DIAG_JOB, "J | lrtm.job.diag.report {true | false}"},  
            {SAVE_DIAG_JOB_D, "Salve o relat\u00F3rio de diagn\u00F3stico na estrutura de tarefas. Especifique true ou false. O padr\u00E3o \u00E9 verdadeiro."},
            {GET_DIAG_HELP1, "Comando getDiagReport"}, 
            {GET_DIAG_HELP2, "gera relat\u00F3rios de diagn\u00F3stico sob demanda."},
            {SYNOPSIS, "Sinopse"},
            {GET_DIAG_HELP3, "smcli getDiagReport [-h | -? | --help]"},
            {GET_DIAG_HELP4, "smcli getDiagReport [-s syspoolid] [-j job] [-c clean] [-p path] [-T enhanced]"},
            {GET_DIAG_HELP5, "s | syspoolid [number]"},
            {GET_DIAG_HELP6, "especifica o OID do conjunto de sistemas do servidor."},
            {GET_DIAG_HELP7, "j | job [number]"},
            {GET_DIAG_HELP8, "especifica uma tarefa LRTM existente a ser usada ao construir o relat\u00F3rio de diagn\u00F3stico."},
            {GET_DIAG_HELP9, "c | clean [true | false]"},
            {GET_DIAG_HELP10, "especifica se o processamento do diagn\u00F3stico dever\u00E1 limpar \u00E1reas. Utilize essa op\u00E7\u00E3o com cuidado."},
            {GET_DIAG_HELP11, "p | path [relativepath]"},
            {GET_DIAG_HELP12, "Caminho de diagn\u00F3stico do relat\u00F3rio. Exemplo: /opt/ibm/director/lwi/logs/"}, 
            {GET_DIAG_HELP13, "T | enhanced [true | false]"},
            {GET_DIAG_HELP14, "especifica se o processamento de diagn\u00F3stico deve executar TODOS os formatadores. Tente obter todos os dados."}, 
            {GET_DIAG_HELP15, "K | summary [true | false]"},
            {GET_DIAG_HELP16, "especifica se uma se\u00E7\u00E3o de resumo de relat\u00F3rio de diagn\u00F3stico deve ser mostrada para o console."}, 
            {GET_DIAG_HELP17, "q | performance [true | false]"},
            {GET_DIAG_HELP18, "especifica apenas os dados de desempenho que devem ser gravados."},
            {GET_DIAG_HELP19, "A | all [true | false]"},
            {GET_DIAG_HELP20, "especifica se um relat\u00F3rio de diagn\u00F3stico \u00E9 constru\u00EDdo para todos os conjuntos do sistema do servidor. Ao usar essa op\u00E7\u00E3o, -s, -c, -j e -K n\u00E3o s\u00E3o aplic\u00E1veis."},
            {GET_DIAG_HELP21, "J | job [number]"},
            {GET_DIAG_HELP22, "especifica uma tarefa LRTM existente a ser usada para obter mensagens de tarefa. Especifique -1 para listar os poss\u00EDveis n\u00FAmeros da tarefa."},
            {GET_DIAG_HELP0, "Exemplo: smcli getDiagReport -s 1206"},
            {SET_PROP_HELP1, "setDiagProperty \u00E9 usado para configurar as propriedades de diagn\u00F3stico."},
            {SET_PROP_HELP2, "smcli setDiagProperty [-h | -? | --help]"},
            {SET_PROP_HELP3, "smcli setDiagProperty [-p pathname]"},
            {SET_PROP_HELP4, "[-n number]"},
            {SET_PROP_HELP5, "Exemplo: smcli setDiagProperty -l 10"},
            {SET_PROP_HELP6, "smcli setDiagProperty -m true"},
            {SET_PROP_HELP7, "smcli setDiagProperty -lrtm.diagnostic.report.number=999"},
            {SET_DIAG_DEFAULT_HELP1, "setDiagDefault \u00E9 usado para configurar a propriedade diag como seu valor padr\u00E3o. As propriedades s\u00E3o especificadas sem nenhum valor."},
            {SET_DIAG_DEFAULT_HELP2, "smcli setDiagDefault [-h | -? | --help]"},
            {SET_DIAG_DEFAULT_HELP3, "smcli setDiagDefault [-p | -m ]"},
            {SET_DIAG_DEFAULT_HELP4, "Exemplo: smcli setDiagDefault -m -N -P"},
            {EXIT_STATUS, "Status de Sa\u00EDda"},
            {EXIT_STATUS_D, "Os seguintes c\u00F3digos foram retornados para esse comando."},
            {RETURN_CODE_0, "* 0: A opera\u00E7\u00E3o foi conclu\u00EDda com \u00EAxito."},
            {RETURN_CODE_1, "* 1: Ocorreu um erro de uso."},
            {RETURN_CODE_27, "* 27: Um atributo especificado n\u00E3o \u00E9 v\u00E1lido."},
            {RETURN_CODE_125, "* 125: O comando foi finalizado."},
            {CLI_ERROR, "Ocorreu uma exce\u00E7\u00E3o; verifique o log de erro para obter detalhes"}, 
            {CLI_JOB_NOT_FOUND_ERROR, "Tarefa n\u00E3o localizada. A obten\u00E7\u00E3o de diagn\u00F3sticos continua por meio de uma tarefa diagn\u00F3stico gen\u00E9rica."}, 
            {CLI_JOB_NOT_FOUND_ERROR_2, "N\u00E3o \u00E9 poss\u00EDvel encontrar a tarefa"}, 
            {CLI_JOB_DETERMINATION_ERROR, "Exce\u00E7\u00E3o encontrada ao localizar a tarefa para a op\u00E7\u00E3o -j. A obten\u00E7\u00E3o de diagn\u00F3sticos continua por meio de uma tarefa diagn\u00F3stico gen\u00E9rica."}, 
            {CLI_NO_ACTIVE_JOBS, "N\u00E3o h\u00E1 tarefas na fila ativa."}, 
            {CLI_NO_HISTORY_JOBS, "N\u00E3o h\u00E1 tarefas na fila do hist\u00F3rico."}, 
            {CLI_NO_LRTM_MESSAGES, "N\u00E3o h\u00E1 mensagens de tarefa LRTM."}, 
            {CLI_NO_DIRECTOR_MESSAGES, "N\u00E3o h\u00E1 mensagens de tarefa Director."}, 
            {CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR, "N\u00E3o foi poss\u00EDvel localizar o conjunto de sistemas do servidor."},
            {CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED, "Lista de OIDs do conjunto de sistemas do servidor que podem ser usados."},
            {OPT_BEGIN_PLAN_EXECUTION, "Iniciar a execu\u00E7\u00E3o do plano de otimiza\u00E7\u00E3o."},
            {OPT_END_PLAN_EXECUTION_SUCCESS, "Terminar a execu\u00E7\u00E3o do plano de otimiza\u00E7\u00E3o. (\u00CAXITO)"},
            {OPT_END_PLAN_EXECUTION_FAILURE, "Terminar a execu\u00E7\u00E3o do plano de otimiza\u00E7\u00E3o. (FALHA)"},
            {OPT_PLAN_EXECUTION, "Planeje da seguinte forma:"},
            {OPT_COMPUTE_COMPLETE, "A otimiza\u00E7\u00E3o do c\u00E1lculo foi conclu\u00EDda."},
            {OPT_COMPUTE_COMPLETE_IPE, "A otimiza\u00E7\u00E3o do c\u00E1lculo foi conclu\u00EDda. Encontrado o InvalidPlacementException."},
            {OPT_COMPUTE_COMPLETE_SUCCESS_JOB, "Tarefa de otimiza\u00E7\u00E3o do c\u00E1lculo conclu\u00EDda."},
            {OPT_COMPUTE_COMPLETE_FAILURE_JOB, "Tarefa de otimiza\u00E7\u00E3o do c\u00E1lculo conclu\u00EDda. (FALHA)"},
            {OPT_ADVISE_REQUESTED, "Aviso solicitado para a tarefa de otimiza\u00E7\u00E3o. (FALHA)"},
            {VS_CREATED_HOST_NOT_IN_SSP, "O servidor virtual foi criado pelo diretor. O host no qual ele reside n\u00E3o est\u00E1 atualmente inclu\u00EDdo no conjunto de sistemas do servidor."},
            {ENTER_MAINT_MODE_EXCEPTION, "Agora n\u00E3o \u00E9 poss\u00EDvel configurar o host para o modo de manuten\u00E7\u00E3o, pois o host \u00E9 uma parte de uma a\u00E7\u00E3o de recupera\u00E7\u00E3o. A a\u00E7\u00E3o de recupera\u00E7\u00E3o est\u00E1 em andamento ou esperando sua confirma\u00E7\u00E3o para continuar. Espere a a\u00E7\u00E3o de recupera\u00E7\u00E3o ser conclu\u00EDda e, em seguida, tente configurar o host novamente no modo de manuten\u00E7\u00E3o."},
            {ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION, "Agora n\u00E3o \u00E9 poss\u00EDvel configurar o host para o modo de manuten\u00E7\u00E3o, pois outra tarefa est\u00E1 utilizando o host. Espere a tarefa atual ser conclu\u00EDda e, em seguida, tente a opera\u00E7\u00E3o novamente."},
            {ENTER_MAINT_MODE_RELOC_VS_EXCEPTION, "Agora n\u00E3o \u00E9 poss\u00EDvel configurar o host para o modo de manuten\u00E7\u00E3o, pois outra tarefa que causa impacto nos servidores virtuais est\u00E1 sendo executada. Espere a tarefa atual ser conclu\u00EDda e, em seguida, tente a opera\u00E7\u00E3o novamente."}, 
            {RELOCATION_EXCEPTION, "Agora n\u00E3o \u00E9 poss\u00EDvel realocar o host, pois o host \u00E9 uma parte de uma a\u00E7\u00E3o de recupera\u00E7\u00E3o. A a\u00E7\u00E3o de recupera\u00E7\u00E3o est\u00E1 em andamento ou esperando sua confirma\u00E7\u00E3o para continuar. Espere a a\u00E7\u00E3o de recupera\u00E7\u00E3o ser conclu\u00EDda e, em seguida, tente realocar o host novamente."}, 
            {RELOCATION_HOST_EXCEPTION, "N\u00E3o \u00E9 poss\u00EDvel realocar o host, pois outra tarefa est\u00E1 utilizando o host. Espere a tarefa atual ser conclu\u00EDda e, em seguida, tente realocar o host novamente."}, 
            {RELOCATION_VS_EXCEPTION, "N\u00E3o \u00E9 poss\u00EDvel realocar o servidor virtual, pois outra tarefa que causa impacto nos servidores virtuais est\u00E1 sendo executada. Espere a tarefa atual ser conclu\u00EDda e, em seguida, tente realocar o servidor virtual novamente."}, 
            {DEPLOY_EXCEPTION, "N\u00E3o \u00E9 poss\u00EDvel executar a opera\u00E7\u00E3o de implementa\u00E7\u00E3o neste host agora, pois o host \u00E9 parte de uma a\u00E7\u00E3o de recupera\u00E7\u00E3o. A a\u00E7\u00E3o de recupera\u00E7\u00E3o est\u00E1 em andamento ou esperando sua confirma\u00E7\u00E3o para continuar. Espere a a\u00E7\u00E3o de recupera\u00E7\u00E3o ser conclu\u00EDda e, em seguida, tente a opera\u00E7\u00E3o de implementa\u00E7\u00E3o no host novamente."}, 
            {LMB_SIZE_EXCEPTION, "O tamanho do LMB (logical memory block) precisa ser o mesmo em todos os hosts do conjunto do sistema. O maior tamanho do LMB \u00E9 {0}."},
            {HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1, "Ocorreram muitas falhas de implementa\u00E7\u00E3o. Portanto, o host com OID : {0} foi movido para o modo de manuten\u00E7\u00E3o."},
            {HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2, "Identifique e corrija falhas de implementa\u00E7\u00E3o. Ap\u00F3s corrigir as falhas, saia do modo de manuten\u00E7\u00E3o para tornar o host dispon\u00EDvel novamente."},
            {THRESOLD_LIMIT_1, "Voc\u00EA est\u00E1 atingindo o limite de recurso."},
            {THRESOLD_LIMIT_2, "{0} por cento da capacidade do conjunto foi utilizada. EnsembleId \u00E9 {1}"},
            {THRESOLD_LIMIT_3, "Id do Host {0}. Mem\u00F3ria Utilizada {1}. Mem\u00F3ria remanescente {2}."},
            {THRESOLD_LIMIT_4, "Id do Host {0}. CPU Utilizada {1}. CPU remanescente {2}."},
            {THRESOLD_LIMIT_5, "Id do Host {0}. Adaptadores Virtuais Utilizados {1}. Adaptadores Virtuais remanescentes {2}."},
            {THRESOLD_LIMIT_6, "Id do Host {0}. N\u00FAmero atual de servidores virtuais {1}. N\u00FAmero de slots de servidores virtuais remanescentes {2}."},
            {RESOURCE_RESERVE_TO, "r | lrtm.reserve.resources.on.compute.timeout [minutes]"},  
            {RESOURCE_RESERVE_TO_D, "Indica por quanto tempo LRTM/PIVOT deve manter a reserva de encaminhamento."},
            {LRTM_JOB_DELETE_TIME, "d | lrtm.job.delete.time [hours]"},  
            {LRTM_JOB_DELETE_TIME_D, "Quanto tempo a tarefa pode permanecer na fila de tarefas do LRTM, antes de ser exclu\u00EDda.."},
            {LRTM_JOB_INTERVAL_TIME, "j | lrtm.job.interval.time.minutes [minutes]"},  
            {LRTM_JOB_INTERVAL_TIME_D, "O intervalo de tempo no qual o cron\u00F4metro da tarefa do LRTM \u00E9 enviado."},
            {METRIC_INTERVAL, "m | lrtm.metric.interval [millisecs]"},  
            {METRIC_INTERVAL_D, "Com que frequ\u00EAncia o cron\u00F4metro m\u00E9trico \u00E9 ativado."},
            {METRIC_IDLE_DURATION, "i | rtm.metric.idle.duration [millisecs]"},  
            {METRIC_IDLE_DURATION_D, "Por quanto tempo o cron\u00F4metro da m\u00E9trica permanece ativo."},
            {RELOCATION_TIME_OUT_INTERVAL, "R | lrtm.relocation.time.out.interval [minutes]"},  
            {RELOCATION_TIME_OUT_INTERVAL_D, "Intervalo de tempo limite de reloca\u00E7\u00E3o de sistemas de energia."},
            {DEPLOYS_RELOCATION_ALLOWED, "a | lrtm.deploys.relocation.allowed {true | false}"},  
            {DEPLOYS_RELOCATION_ALLOWED_D, "Indica as reloca\u00E7\u00F5es permitidas na implementa\u00E7\u00E3o."},
            {LRTM_DIAG_ENSEMBLE, "e | lrtm.diag.ensemble {true | false}"},  
            {LRTM_DIAG_ENSEMBLE_D, "Diagnosticar o conjunto de sistemas do servidor."},
            {LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK, "w | lrtm.diag.ensemble.hwm [number between 1-100]"},  
            {LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D, "O limite em que os avisos precisam ser exibidos."},
            {VMC_ENTER_MAINT_MODE_NORELOC, "n | vmc.enter.maint.mode.noreloc [Especifique o oid do host]"},
            {VMC_ENTER_MAINT_MODE_NORELOC_D, "Indica qual host inserir no modo de manuten\u00E7\u00E3o sem a reloca\u00E7\u00E3o de qualquer servidor virtual. Apenas para uso interno da IBM."},
			{BASE_MAX_LPARS_PERS_VIOSNG, "v | lrtm.max.lpars.per.viosng [number]"},
			{BASE_MAX_LPARS_PERS_VIOSNG_D, "Identifica o n\u00FAmero m\u00E1ximo de LPARs para o conjunto do sistema de servidor de armazenamento compartilhado."},
			{BASE_LRTM_CONCURRENCY_KVM_R_T, "A | lrtm.kvm.relocation.total.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_KVM_R_T_D, "Limite de simultaneidade KVM para reloca\u00E7\u00E3o total."},
			{BASE_LRTM_CONCURRENCY_KVM_D_N, "B | lrtm.kvm.deploy.network.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_KVM_D_N_D, "Limite de simultaneidade KVM para implementa\u00E7\u00E3o usando a rede (NFS)."},
			{BASE_LRTM_CONCURRENCY_KVM_D_C, "C | lrtm.kvm.deploy.copy.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_KVM_D_C_D, "Limite de simultaneidade KVM para implementa\u00E7\u00E3o usando c\u00F3pia (SAN)."},
			{BASE_LRTM_CONCURRENCY_IVM_R_T, "G | lrtm.ivm.relocation.total.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_IVM_R_T_D, "Limite de simultaneidade IVM para reloca\u00E7\u00E3o total."},
			{BASE_LRTM_CONCURRENCY_IVM_D_N, "H | lrtm.ivm.deploy.network.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_IVM_D_N_D, "Limite de simultaneidade IVM para implementa\u00E7\u00E3o usando rede (NIM)."},		
			{BASE_LRTM_CONCURRENCY_IVM_D_C, "I | lrtm.ivm.deploy.copy.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_IVM_R_A, "J | lrtm.ivm.relocation.active.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_IVM_R_A_D, "Limite de simultaneidade IVM para reloca\u00E7\u00E3o ativa."},
			{BASE_LRTM_CONCURRENCY_IVM_R_I, "K | lrtm.ivm.relocation.inactive.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_IVM_R_I_D, "Limite de simultaneidade IVM para reloca\u00E7\u00E3o inativa."},
			{BASE_LRTM_CONCURRENCY_IVM_D_C_D, "Limite de simultaneidade IVM para implementa\u00E7\u00E3o usando c\u00F3pia (SAN)."},
			{BASE_LRTM_CONCURRENCY_HMC_R_T, "M | lrtm.hmc.relocation.total.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_HMC_R_T_D, "Limite de simultaneidade HMC para reloca\u00E7\u00E3o total."},
			{BASE_LRTM_CONCURRENCY_HMC_D_N, "N | lrtm.hmc.deploy.network.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_HMC_D_N_D, "Limite de simultaneidade HMC para implementa\u00E7\u00E3o usando rede (NIM)."},		
			{BASE_LRTM_CONCURRENCY_HMC_D_C, "O | lrtm.hmc.deploy.copy.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_HMC_D_C_D, "Limite de simultaneidade HMC para implementa\u00E7\u00E3o usando c\u00F3pia (SAN)."},
			{BASE_LRTM_CONCURRENCY_HMC_R_A, "P | lrtm.hmc.relocation.active.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_HMC_R_A_D, "Limite de simultaneidade HMC para reloca\u00E7\u00E3o ativa."},
			{BASE_LRTM_CONCURRENCY_HMC_R_I, "Q | lrtm.hmc.relocation.inactive.concurrency [number]"},
			{BASE_LRTM_CONCURRENCY_HMC_R_I_D, "Limite de simultaneidade HMC para reloca\u00E7\u00E3o inativa."},
			{BASE_LRTM_FAILURE_CHECKING, "V | lrtm.failure.checking {true | false}"},
			{BASE_LRTM_FAILURE_CHECKING_D, "Falha na verifica\u00E7\u00E3o. Caso a propriedade seja configurada como verdadeira e o n\u00FAmero de falhas de implementa\u00E7\u00E3o exceda o limite, o host ser\u00E1 colocado em modo de manuten\u00E7\u00E3o."},
			{BASE_LRTM_FAILURE_NUMBER, "W | lrtm.failure.number [number]"},
			{BASE_LRTM_FAILURE_NUMBER_D, "Especifica o n\u00FAmero de falhas que podem ser toleradas no lrtm.failure.interval."},
			{BASE_LRTM_FAILURE_INTERVAL, "X | lrtm.failure.interval [minutes]"},
			{BASE_LRTM_FAILURE_INTERVAL_D, "Especifica o intervalo de tempo para verificar as falhas."},
			{BASE_LRTM_FAILURE_AUTO_EXIT, "Y | lrtm.failure.auto.exit {true | false}"},
			{BASE_LRTM_FAILURE_AUTO_EXIT_D, "Verifica\u00E7\u00E3o do modo de manuten\u00E7\u00E3o autom\u00E1tico de entrada/sa\u00EDda. Caso a propriedade seja configurada como verdadeira e o n\u00FAmero de falhas de implementa\u00E7\u00E3o exceda o limite, o host ser\u00E1 colocado em modo de manuten\u00E7\u00E3o. Ap\u00F3s o intervalo de tempo especificado na propriedade lrtm.failure.auto.exit.interval ter passado, o host ser\u00E1 removido do modo de manuten\u00E7\u00E3o."},
			{BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL, "Z | lrtm.failure.auto.exit.interval [minutes]"},
			{BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D, "Especifica o intervalo de tempo a expirar antes que o host saia do modo de manuten\u00E7\u00E3o."},
			{BASE_VSI_CPLEX_WRITE_TO_FILE, "z | vsi.config.cplex.writeCplexInputToFile {true | false}"},
			{BASE_VSI_CPLEX_WRITE_TO_FILE_D, "Especifica se as informa\u00E7\u00F5es sobre depura\u00E7\u00E3o do CPLEX devem ser gravadas em um arquivo. Para windows, C:/cplex/ \u00E9 usado e para linux ou aix, os diret\u00F3rios /tmp/cplex/ s\u00E3o usados."},
			{BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL, "y | vsi.config.cplex.writeCplexInputLogging.level {FINE | FINER | FINEST}"},
			{BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D, "Especifica qual n\u00EDvel de cria\u00E7\u00E3o de log usar quando as informa\u00E7\u00F5es sobre depura\u00E7\u00E3o do CPLEX forem gravadas em um arquivo."},
            {SET_VMC_PROP_HELP1, "setVmcProperty \u00E9 usado para configurar as propriedades VMControl."},
            {SET_VMC_PROP_HELP2, "smcli setVmcProperty [-h | -? | --help]"},
            {SET_VMC_PROP_HELP3, "smcli setVmcProperty [-r 20]"},
            {SET_VMC_PROP_HELP4, "[-m 10]"},
            {SET_VMC_PROP_HELP5, "Exemplo: smcli setVmcProperty -l 10"},
            {SET_VMC_PROP_HELP6, "smcli setVmcProperty -e true"},
            {SET_VMC_DEFAULT_HELP1, "setVmcDefault \u00E9 usado para configurar a propriedade do Vmc no valor padr\u00E3o. As propriedades s\u00E3o especificadas sem nenhum valor."},	  
            {SET_VMC_DEFAULT_HELP2, "smcli setVmcDefault [-h | -? | --help]"},
            {SET_VMC_DEFAULT_HELP3, "smcli setVmcDefault [-r | -m ]"},
            {SET_VMC_DEFAULT_HELP4, "Exemplo: smcli setVmcDefault -d -j -h"},
            {Relocate_IBMi_HA_VS_1, "N\u00E3o \u00E9 poss\u00EDvel relocalizar o(s) servidor(es) virtual(is) IBM i que requer(em) resili\u00EAncia."},	  
            {Relocate_IBMi_HA_VS_2, "N\u00E3o h\u00E1 host no conjunto do sistema do servidor que seja capaz de migrar o lpar do IBM i."},
            
            {METRICS_NULL_1, "Problema: Recuperados dados para utiliza\u00E7\u00E3o incompletos. Recebido um valor nulo."},
            {METRICS_NULL_2, "Detalhes: S\u00E3o necess\u00E1rios dados para utiliza\u00E7\u00E3o para opera\u00E7\u00F5es do LRTM."},
            {METRICS_NULL_3, "Recupera\u00E7\u00E3o: 1. \u00C9 poss\u00EDvel que a opera\u00E7\u00E3o de coleta de dados para utiliza\u00E7\u00E3o ainda n\u00E3o tenha sido executada para coletar e persistir dados para utiliza\u00E7\u00E3o."},
            {METRICS_NULL_4, "Isso ocorre em um intervalo de tempo de 15 minutos. Execute a solicita\u00E7\u00E3o novamente em 15 minutos."},
            {METRICS_NULL_5, "2. Se o problema persistir, verifique primeiro se o gerenciador de plataforma tem dados para utiliza\u00E7\u00E3o ativados para o host."},
            {METRICS_NULL_6, "(HMC/IVM) Efetue login no gerenciador de plataforma. Execute 'lslparutil -r config' para verificar as configura\u00E7\u00F5es de coleta de dados para utiliza\u00E7\u00E3o."},
            {METRICS_NULL_7, "(FSM) A partir da Interface com o Usu\u00E1rio do FSM, clique com o bot\u00E3o direito do mouse em um host. Selecione Opera\u00E7\u00F5es->Dados para Utiliza\u00E7\u00E3o->Alterar Taxa de Amostragem."},
            {METRICS_NULL_8, "3. Se necess\u00E1rio, altere(ative) a coleta de dados para utiliza\u00E7\u00E3o do host."},
            {METRICS_NULL_9, "(HMC/IVM) Efetue login no gerenciador de plataforma. Execute 'chlparutil' para alterar(ativar) a coleta de dados para utiliza\u00E7\u00E3o do host."},
            {METRICS_NULL_10, "(FSM) A partir da Interface com o Usu\u00E1rio do FSM, clique com o bot\u00E3o direito do mouse em um host. Selecione Opera\u00E7\u00F5es->Dados para Utiliza\u00E7\u00E3o->Alterar Taxa de Amostragem."},
            
            {BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1, "O host de destino para implementa\u00E7\u00E3o n\u00E3o est\u00E1 mais dispon\u00EDvel."},	  
            {BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2, "O host de destino de destino est\u00E1 entrando no modo de manuten\u00E7\u00E3o, est\u00E1 sendo removido do conjunto de sistemas do servidor ou est\u00E1 processando um evento do HWPFA."},
            
            {AME_HOST_RELOC_FAIL_1, "A reloca\u00E7\u00E3o n\u00E3o pode ser executada. S\u00E3o necess\u00E1rios, no m\u00EDnimo, dois hosts com a AME (Active Memory Expansion) ativada."},
            {AME_HOST_RELOC_FAIL_2, "Atualmente somente o host com AME \u00E9 ativado: {0}."},
            {NPIV_HOST_RELOC_FAIL_1, "A reloca\u00E7\u00E3o n\u00E3o pode ser executada. S\u00E3o necess\u00E1rios, no m\u00EDnimo, dois hosts com o NPIV ativado."},
            {NPIV_HOST_RELOC_FAIL_2, "Atualmente somente o host com NPIV \u00E9 ativado : {0}."},
            {AME_HOST_DEPLOY_FAIL, "A implementa\u00E7\u00E3o n\u00E3o pode ser executada. \u00C9 necess\u00E1rio um host com a AME (Active Memory Expansion) ativada para implementar um servidor virtual com capacidade de AME."},
            {POWER_POINT_05_DEPLOY_FAIL, "A implementa\u00E7\u00E3o n\u00E3o pode ser executada. O OVF especifica as unidades de processamento de .05 e nenhum host no conjunto do sistema de servidor suporta esse m\u00EDnimo."},  
            {POWER_POINT_05_RELOCATE_FAIL, "A reloca\u00E7\u00E3o n\u00E3o pode ser executada. Um ou mais servidores virtuais requerem .05 unidades de processamento e nenhum outro host suporta esse m\u00EDnimo de unidade de processamento no conjunto do sistema de servidor."},  
            {NPIV_HOST_DEPLOY_FAIL, "A implementa\u00E7\u00E3o n\u00E3o pode ser executada. Nenhum host tem VIOS com suporte a NPIV. Inclua um host com VIOS que tenha suporte a NPIV."},
            {AME_RELATED_ERROR, "Erro relacionado a Active Memory Expansion."},
            {PU05_RELATED_ERROR, "Erro de unidades de processamento."},
            {VIOS_RELATED_ERROR, "Erro relacionado ao VIOS."},
            {NPIV_RELATED_ERROR, "Erro relacionado ao NPIV."},
            {OVER_COMMIT_ERROR, "Erro relacionado a KVM sobre confirma\u00E7\u00E3o."},
            {NOT_ENOUGH_MEMORY_ERROR, "Erro do KVM de mem\u00F3ria insuficiente."},
            {NO_ZONED_VIOS_ERROR, "Erro VIOS de zona."},
            {VIRTUAL_ADAPTER_ERROR, "Erro de adaptadores virtuais."},
            {DEPLOY_POWER_POINT_05_ERROR, "Erro de unidades de processamento."},
            {OVER_COMMIT_DEPLOY_FAIL_1, "A opera\u00E7\u00E3o de implementa\u00E7\u00E3o n\u00E3o pode ser conclu\u00EDda. A mem\u00F3ria usada pelos servidores virtuais nos hosts \u00E9 igual a ou excede a mem\u00F3ria dispon\u00EDvel."},
            {OVER_COMMIT_DEPLOY_FAIL_2, "A quantia de mem\u00F3ria \u00E9 determinada pelo total da mem\u00F3ria e o espa\u00E7o de troca."},
            {OVER_COMMIT_DEPLOY_FAIL_3, "Todos os hosts no conjunto do sistema de servidor est\u00E3o com excesso de compromissos. Use swapon -s nos recursos gerenciados para incluir arquivos de troca adicionais."},
            {NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1, "A opera\u00E7\u00E3o de implementa\u00E7\u00E3o n\u00E3o pode ser conclu\u00EDda. A mem\u00F3ria solicitada pelo dispositivo virtual excede a mem\u00F3ria dispon\u00EDvel em qualquer um dos hosts."},
            {NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2, "A quantia de mem\u00F3ria para um host \u00E9 determinada pelo total de espa\u00E7o de mem\u00F3ria e de troca."},
            {NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3, "Aumente a mem\u00F3ria em um host ou use o swapon -s nos recursos gerenciados para incluir arquivos de trocas adicionais."},
            {NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4, "O OVF especifica a mem\u00F3ria a seguir: {0}"},
            {VIOS_NOT_NPVS_ERROR, "Erro relacionado ao Vios."},
            {VIOS_NOT_NPVS_ERROR_1, "A opera\u00E7\u00E3o de implementa\u00E7\u00E3o n\u00E3o pode ser conclu\u00EDda. Um host deve ter um VIOS que seja capaz de uma Virtualiza\u00E7\u00E3o de SCSI virtual ou ID de N-Port."},
            {VIOS_NOT_NPVS_ERROR_2, "Colete o invent\u00E1rio nos hosts a seguir e tente novamente."},
            {VIOS_NG_DEPLOY_FAIL_1, "A implementa\u00E7\u00E3o n\u00E3o pode ser executada. O conjunto de sistemas do servidor tem o m\u00E1ximo de servidores virtuais permitidos."},            
            {VIOS_NG_DEPLOY_FAIL_2, "Se o limite m\u00E1ximo puder ser aumentado, seu a propriedade lrtm.max.lpars.per.viosng para alterar o n\u00FAmero m\u00E1ximo de servidores virtuais permitidos."},
            {IBMI_RELATED_ERROR, "Erro relacionado ao IBM i."},
            {IBMi_DEPLOY_FAIL_1, "A implementa\u00E7\u00E3o n\u00E3o pode ser executada. \u00C9 necess\u00E1rio um host capacitado ao IBM i no conjunto do sistema do servidor."},
            {IBMi_DEPLOY_FAIL_2, "A implementa\u00E7\u00E3o n\u00E3o pode ser executada. Para implementar um servidor virtual com resili\u00EAncia, voc\u00EA precisa de um host que \u00E9 capaz de relocaliza\u00E7\u00E3o de lpar do IBM i."},
            {IBMi_DEPLOY_FAIL_3, "Inclua um host com a mobilidade do IBM i e tente implementar novamente."},
            {FFDC_REPORT_1, "Um relat\u00F3rio de diagn\u00F3stico FFDC foi gravado para director_root/log/ffdc/logs."},
            {FFDC_REPORT_2, "O relat\u00F3rio de diagn\u00F3stico FFDC pode ser localizado utilizando a chave de relat\u00F3rio a seguir: {0}"},
            {HA_NOT_IN_COMPLIANCE, "Servidores virtuais que exigem resili\u00EAncia (disponibilidade) n\u00E3o t\u00EAm nenhum host de failover dispon\u00EDvel. A inclus\u00E3o de hosts fornece capacidade de failover adicional."},            
            {NPIV_NOT_IN_COMPLIANCE, "Para a reloca\u00E7\u00E3o para servidores virtuais de trabalho que utilizam a capacidade VIOS NPIV, \u00E9 necess\u00E1rio outro host com a capacidade VIOS NPIV. Inclua um host com a capacidade VIOS NPIV."},
            {AME_NOT_IN_COMPLIANCE, "Para a reloca\u00E7\u00E3o para servidores virtuais de trabalho que utilizam a capacidade AME (Active Memory Expansion), \u00E9 necess\u00E1rio outro host com a capacidade AME. Inclua um host com a capacidade AME."},
            {I5_RELOCATION_NOT_IN_COMPLIANCE, "Para a reloca\u00E7\u00E3o para servidores virtuais de trabalho que utilizam uma imagem IBM i, \u00E9 necess\u00E1rio outro host com a capacidade de reloca\u00E7\u00E3o do IBM i. Inclua um host com a capacidade de reloca\u00E7\u00E3o do IBM i."},
            {PLAN_DETAILS_HEADER_1, "Os seguintes detalhes foram identificados quando o plano foi calculado."},
            {PLAN_DETAILS_HEADER_2, "Eles s\u00E3o mostrados aqui para lembr\u00E1-lo dos problemas existentes quando o plano foi calculado."},
            {PLAN_DETAILS_HEADER_3, "Esses problemas n\u00E3o impediram a execu\u00E7\u00E3o do plano."},
            {PLAN_DETAILS_HEADER_4, "O seguinte o lembra dos problemas de compatibilidade existentes depois que o host \u00E9 inclu\u00EDdo no conjunto de sistemas do servidor."},
            {PLAN_DETAILS_HEADER_5, "O seguinte o lembra dos problemas de compatibilidade."},
            
            {NO_ZONED_VIO_DEPLOY_FAIL, "A implementa\u00E7\u00E3o n\u00E3o pode ser executada. \u00C9 necess\u00E1rio pelo menos um VIOS zoneado associado ao conjunto de armazenamentos por host."},
            {NOT_ENOUGH_VAS_FAIL, "A implementa\u00E7\u00E3o n\u00E3o pode ser executada. N\u00E3o existem adaptadores virtuais suficientes. Aumente a quantidade de adaptador virtual para VIOSs e tente a opera\u00E7\u00E3o."},
            {NOT_ENOUGH_ACTIVE_HOSTS_FAIL,  "A reloca\u00E7\u00E3o n\u00E3o pode ser executada. N\u00E3o existem hosts ativos suficientes no conjunto do sistema de servidores. Inclua hosts adicionais e tente a opera\u00E7\u00E3o."},
            {NOT_ENOUGH_VAS_RELOC_FAIL, "A reloca\u00E7\u00E3o n\u00E3o pode ser executada. N\u00E3o existem adaptadores virtuais suficientes. Aumente a quantidade de adaptador virtual para VIOSs e tente a opera\u00E7\u00E3o."},
            {AVAILABILITY, "Disponibilidade"},
            {AVAILABILITY_REASON, "Se voc\u00ea executar a opera\u00E7\u00E3o, os servidores virtuais a seguir ter\u00E3o um host de failover para as a\u00E7\u00F5es de recupera\u00E7\u00E3o, como HWPFA ou reinicializa\u00E7\u00E3o Remota."},
            {SOURCE_HOST, "Essa tarefa executar\u00E1 a\u00E7\u00F5es de recupera\u00E7\u00E3o para os servidores virtuais no host:"},
            {NUMNER_OF_VS_TO_RECOVER, "N\u00FAmero de servidores virtuais a serem recuperados:"},
            {SUSPEND_HALTED_NOT_MOVED, "N\u00E3o \u00E9 poss\u00EDvel mover os servidores virtuais que est\u00E3o suspensos ou parados"},
            {NUMNER_OF_SUCCESSFUL_RECOVER, "N\u00FAmero de servidores virtuais recuperados com \u00EAxito:"},
            {NUMNER_OF_FAILED_RECOVER, "N\u00FAmero de servidores virtuais que falharam ao serem recuperados:"},
            
            {VIRTUALIZATION_PROPS_NOT_FOUND_1, "Um ou mais servidores virtuais n\u00E3o possuem as propriedades de virtualiza\u00E7\u00E3o necess\u00E1rias."},
            {VIRTUALIZATION_PROPS_NOT_FOUND_2, "Isso pode ocorrer porque a descoberta estendida n\u00E3o foi conclu\u00EDda."},
            {VIRTUALIZATION_PROPS_NOT_FOUND_3, "Colete invent\u00E1rio sobre o host e todos os servidores virtuais. Em seguida, tente a opera\u00E7\u00E3o novamente."},
            {METRIC_OPTIMIATION_DETAILS_1, "Para otimizar um conjunto do sistema de servidor, s\u00E3o necess\u00E1rios dados de m\u00E9trica. Nenhum dado de m\u00E9trica est\u00E1 dispon\u00EDvel. Possivelmente, a cole\u00e7\u00E3o de m\u00E9tricas n\u00E3o foi ativada."},
            {METRIC_OPTIMIATION_DETAILS_2, "Para otimizar um conjunto do sistema de servidor, s\u00E3o necess\u00E1rios dados de m\u00E9trica. As m\u00E9tricas para os servidores virtuais est\u00E3o vazias."},
            {METRIC_OPTIMIATION_DETAILS_3, "Para otimizar um conjunto do sistema de servidor, dados de m\u00E9trica s\u00E3o necess\u00E1rios e precisam ser conclu\u00EDdos. Os valores da m\u00E9trica para a utiliza\u00E7\u00E3o do servidor virtual est\u00E3o incompletos."},
            {OVF_MEMORYRESERVATION_ERROR, "A mem\u00F3ria reservada de OVF (OVF do tipo 4 VirtualQuantity) \u00E9 maior do que a mem\u00F3ria dispon\u00EDvel em qualquer host no conjunto do sistema de servidor. Inclua mais mem\u00F3ria em um ou mais hosts no conjunto do sistema de servidor ou reduza a mem\u00F3ria reservada de OVF."},
            {OVF_CPURESERVATION_ERROR, "A CPU OVF reservada (OVF do tipo 3 VirtualQuantity) \u00E9 maior do que as unidades de processamento dispon\u00EDveis em qualquer host no conjunto do sistema de servidor. Inclua mais unidades de processamento em um ou mais hosts no conjunto do sistema de servidor ou reduza a CPU OVF reservada."},
            {NOT_ENOUGH_CPU_RELOC_ERROR, "N\u00E3o \u00E9 poss\u00EDvel realocar, pois um ou mais servidores virtuais no conjunto solicitado possuem mais requisitos de processamento do que qualquer host pode fornecer."},
            {NOT_ENOUGH_CPU_RELOC_ERROR_2, "O servidor virtual {0} requer {1} unidades de processamento."},
            {NOT_ENOUGH_MEM_RELOC_ERROR, "N\u00E3o \u00E9 poss\u00EDvel realocar, pois um ou mais servidores virtuais no conjunto solicitado possuem mais requisitos de mem\u00F3ria do que qualquer host pode fornecer."},
            {NOT_ENOUGH_MEM_RELOC_ERROR_2, "O servidor virtual {0} requer {1} de mem\u00F3ria."},
            
            {NO_VSS, "O servidor virtual: {0} n\u00E3o possui as configura\u00E7\u00F5es do sistema virtual. Coletar invent\u00E1rio nos servidores virtuais."},
            {IMAGE_SERVICE_NOT_AVAILABLE, "O servi\u00E7o de imagem est\u00E1 indispon\u00EDvel."},
            {PROCESS_TIME_OUT, "O tempo limite foi atingido ao esperar pelo processo sair."},	  
            {MEP_NOT_FOUND, "N\u00E3o \u00E9 poss\u00EDvel encontrar o terminal gerenciado: {0}."},
            {HOSTID_NULL, "O host OID \u00e9 nulo."},
            {CREATE_VS_EXP, "N\u00E3o \u00E9 poss\u00EDvel criar o servidor virtual."},
            {SSH_EXP, "N\u00E3o \u00E9 poss\u00EDvel obter o servi\u00e7o de sess\u00e3o remota."},
            {RA_EXP, "N\u00E3o \u00E9 poss\u00EDvel obter aloca\u00e7\u00f5es de recurso para o servidor virtual."},
            {VS_NOT_FOUND, "N\u00E3o \u00E9 poss\u00EDvel encontrar o servidor virtual com OID: {0}"},
            {HOST_NOT_FOUND, "N\u00E3o \u00E9 poss\u00EDvel encontrar o host com OID: {0}"},
            {UnexpectedErrorGotoErrorLog, "DNZELM700E Ocorreu um erro inesperado. Consulte o log de erros para obter informa\u00E7\u00F5es adicionais."},
    };
  }
