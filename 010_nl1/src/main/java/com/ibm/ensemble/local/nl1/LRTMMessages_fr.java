package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only method this class must supply; the
 * base class builds its key lookup from that table the first time a key is asked for and answers
 * later requests from it. The _fr suffix is the part ResourceBundle.getBundle matches against a
 * French locale, so renaming the class or moving its package cuts it off from lookups under that
 * base name. A key missing here is looked up in the parent bundle chain, and
 * MissingResourceException is thrown if no bundle holds it.
 */
public class LRTMMessages_fr extends ListResourceBundle
{
  public static final String COPYRIGHT =
    "El\u00E9ments sous licence - Propri\u00E9t\u00E9 d'IBM " +
    "(C) COPYRIGHT 2009, 2012 All Rights Reserved. US Government Users restricted Rights - " +
    "Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  /**
   * Plain literal that matches the package and class declared in this file; moving or renaming the
   * class leaves it stale until it is edited by hand to match.
   */
  public static final String CLASS_NAME    =
    "com.ibm.ensemble.local.nl1.LRTMMessages_fr";

  /**
   * The five ADVICE_ELMENT keys map to short camelCase labels that end in a colon and carry no
   * placeholders, so a caller prints its own value after the label. Each key here is a
   * compile-time constant, so classes that use it copy the string into their own bytecode;
   * changing a key's value means recompiling those classes as well as editing the CONTENTS row.
   */
  public static final String ADVICE_ELMENT_ID = "ADVICE_ELMENT_ID";
  public static final String ADVICE_ELMENT_PEIDS = "ADVICE_ELMENT_PEIDS";
  public static final String ADVICE_ELMENT_RIGOR = "ADVICE_ELMENT_RIGOR";
  public static final String ADVICE_ELMENT_TYPE = "ADVICE_ELMENT_TYPE";
  public static final String ADVICE_ELMENT_VEIDS = "ADVICE_ELMENT_VEIDS";
  public static final String AM_ADVICE_BUILT = "AM_ADVICE_BUILT";
  /**
   * The three COMPLETED keys give three final outcomes with no placeholders: failure, success, and
   * success that still contained a suggestion that was not followed.
   */
  public static final String COMPLETED_FAILED = "COMPLETED_FAILED";
  public static final String COMPLETED_OK = "COMPLETED_OK";
  public static final String COMPLETED_SOFT_FAILED =
    "COMPLETED_SOFT_FAILED";
  /**
   * Single short sentence saying the local job could not be found; it takes no argument, so the
   * caller cannot name the missing job inside it.
   */
  public static final String COULD_NOT_FIND_LRTM_JOB_TEXT =
    "COULD_NOT_FIND_LRTM_JOB_TEXT";
  /**
   * The keys ending in _PROCESSING_HAS_COMPLETED and _PROCESSING_HAS_NOT_COMPLETED come in pairs,
   * one pair per operation prefix (DP, EM, EX, OPT, RL, RM, UDP, or no prefix), each giving a
   * success sentence and a failure sentence. Adding an operation in this pattern takes two
   * constants and two CONTENTS rows.
   */
  public static final String DP_PROCESSING_HAS_COMPLETED =
    "DP_PROCESSING_HAS_COMPLETED";
  public static final String DP_PROCESSING_HAS_NOT_COMPLETED =
    "DP_PROCESSING_HAS_NOT_COMPLETED";
  /**
   * The EM pair's text speaks of entering maintenance mode, and the EX pair below speaks of
   * leaving it; the two prefixes are easy to swap by mistake.
   */
  public static final String EM_PROCESSING_HAS_COMPLETED =
    "EM_PROCESSING_HAS_COMPLETED";
  public static final String EM_PROCESSING_HAS_NOT_COMPLETED =
    "EM_PROCESSING_HAS_NOT_COMPLETED";
  public static final String EX_PROCESSING_HAS_COMPLETED =
    "EX_PROCESSING_HAS_COMPLETED";
  public static final String EX_PROCESSING_HAS_NOT_COMPLETED =
    "EX_PROCESSING_HAS_NOT_COMPLETED";
  /**
   * The OPT pair gets two more outcomes below, a run that produced no plan and a run still in
   * progress, so optimization has four possible status sentences rather than two.
   */
  public static final String OPT_PROCESSING_HAS_COMPLETED =
    "OPT_PROCESSING_HAS_COMPLETED";
  public static final String OPT_PROCESSING_HAS_NOT_COMPLETED =
    "OPT_PROCESSING_HAS_NOT_COMPLETED";
  /**
   * Third optimization outcome: the text says the server system pool already runs optimally, which
   * is a success with nothing to carry out.
   */
  public static final String OPT_PROCESSING_HAS_COMPLETED_NO_PLAN =
    "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN";
  /**
   * Status line for an optimization job that is still running; it takes no argument, and the
   * start-time detail lives in the next key.
   */
  public static final String OPT_PROCESSING_CURRENTLY_ACTIVE =
    "OPT_PROCESSING_CURRENTLY_ACTIVE";
  /**
   * One placeholder, so the apostrophe in d''optimisation is doubled. Formatting with the argument
   * X through MessageFormat gives "Le travail d'optimisation actuellement actif a été interrompu
   * vers la valeur X."; printed without formatting, both quote marks and the {0} would show.
   */
  public static final String OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME =
      "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";
  /**
   * Long sentence with no placeholder, so its single apostrophes are printed as written; the text
   * tells the user to relocate the virtual server or restart the actions by hand.
   */
  public static final String ENCOUNTERED_FAILURE_TEXT =
    "ENCOUNTERED_FAILURE_TEXT";
  /**
   * ENQUEUED, EXECUTING, INITIALIZED, INTERRUPTED, REJECTED and UNKNOWN are short job-state words
   * or sentences, each ending with a period, none taking an argument.
   */
  public static final String ENQUEUED = "ENQUEUED";
  /**
   * Ends in " :" with the space French typography puts before a colon; the caller appends the
   * exception detail after it.
   */
  public static final String EXCEPTION_ENCOUNTERED =
    "EXCEPTION_ENCOUNTERED";
  public static final String EXECUTING = "EXECUTING";
  public static final String INITIALIZED = "INITIALIZED";
  /**
   * Availability management progress message stating that recovery of some virtual servers has
   * begun; no argument, so it does not say which ones.
   */
  public static final String INITIATED_SOME_RECOVERY_TEXT =
    "INITIATED_SOME_RECOVERY_TEXT";
  public static final String INTERRUPTED = "INTERRUPTED";
  /**
   * These two keys name two stages of the placement plan, the result stage and the preliminary
   * stage, as whole sentences.
   */
  public static final String JOB_AT_PLACE_PLAN_RESULT_TEXT =
    "JOB_AT_PLACE_PLAN_RESULT_TEXT";
  public static final String JOB_AT_PRE_PLACEMENT_TEXT =
    "JOB_AT_PRE_PLACEMENT_TEXT";
  /**
   * Sentence stating that the job still holds virtual servers; no count or names are inserted.
   */
  public static final String JOB_STILL_HAS_VS = "JOB_STILL_HAS_VS";
  /**
   * The unprefixed pair refers, by its text, to availability management processing rather than to
   * any single operation.
   */
  public static final String PROCESSING_HAS_COMPLETED =
    "PROCESSING_HAS_COMPLETED";
  public static final String PROCESSING_HAS_NOT_COMPLETED =
    "PROCESSING_HAS_NOT_COMPLETED";
  /**
   * The text pairs the rejection with its reason: a plan is already in progress.
   */
  public static final String REJECTED = "REJECTED";
  public static final String RL_PROCESSING_HAS_COMPLETED =
    "RL_PROCESSING_HAS_COMPLETED";
  public static final String RL_PROCESSING_HAS_NOT_COMPLETED =
    "RL_PROCESSING_HAS_NOT_COMPLETED";
  public static final String RM_PROCESSING_HAS_COMPLETED =
    "RM_PROCESSING_HAS_COMPLETED";
  public static final String RM_PROCESSING_HAS_NOT_COMPLETED =
    "RM_PROCESSING_HAS_NOT_COMPLETED";
  /**
   * Label "Etat :" written with an unaccented capital E and the French space before the colon; a
   * status value follows it.
   */
  public static final String STATUS = "STATUS";
  /**
   * Sentence stating that availability management is still evacuating virtual servers; no
   * argument.
   */
  public static final String STILL_EVACUTING_TEXT =
    "STILL_EVACUTING_TEXT";
  /**
   * Message for an advice request that is still open and waiting on a user reply.
   */
  public static final String STILL_OUTSTANDING_ADVISE_TEXT =
    "STILL_OUTSTANDING_ADVISE_TEXT";
  /**
   * The four ADVISE_PROCESS keys cover the life of an action needing user confirmation: it begins,
   * then ends in approval, rejection, or time-out while waiting.
   */
  public static final String ADVISE_PROCESS_BEGIN_TEXT =
    "ADVISE_PROCESS_BEGIN_TEXT";
  public static final String ADVISE_PROCESS_APPROVAL_TEXT =
    "ADVISE_PROCESS_APPROVAL_TEXT";
  public static final String ADVISE_PROCESS_REJECTION_TEXT =
    "ADVISE_PROCESS_REJECTION_TEXT";
  public static final String ADVISE_PROCESS_TIMED_OUT_TEXT =
    "ADVISE_PROCESS_TIMED_OUT_TEXT";
  public static final String UDP_PROCESSING_HAS_COMPLETED =
    "UDP_PROCESSING_HAS_COMPLETED";
  public static final String UDP_PROCESSING_HAS_NOT_COMPLETED =
    "UDP_PROCESSING_HAS_NOT_COMPLETED";
  /**
   * UNKNOWN is a one-word state, while UNKNOWN_ERROR is a full sentence saying an unknown error
   * occurred; they are not interchangeable.
   */
  public static final String UNKNOWN = "UNKNOWN";
  public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
  /**
   * PLACEMENT_ERROR through PLACEMENT_EXPLANATION2 read as one block: a heading, two labels ending
   * in a colon (failed operation, its status), then two explanatory sentences about the
   * environment listing that follows.
   */
  public static final String PLACEMENT_ERROR = "PLACEMENT_ERROR";
  public static final String PLACEMENT_OPERATION = "PLACEMENT_OPERATION";
  public static final String PLACEMENT_STATUS = "PLACEMENT_STATUS";
  public static final String PLACEMENT_EXPLANATION1 = "PLACEMENT_EXPLANATION1";
  public static final String PLACEMENT_EXPLANATION2 = "PLACEMENT_EXPLANATION2";
  /**
   * TASK_REJECTED covers a placement operation and TASK_REJECTED2 a host removal; both give the
   * same reason, another one already in progress.
   */
  public static final String TASK_REJECTED = "TASK_REJECTED";
  public static final String TASK_REJECTED2 = "TASK_REJECTED2";
  /**
   * Three-step remedy in one string: search the job log for active pool jobs, wait for them to
   * finish, rerun the task.
   */
  public static final String TASK_REJECTED_SOLUTION = "TASK_REJECTED_SOLUTION";
  /**
   * The four JOB_MESSAGE keys say which kind of job placement is working for: relocation, host
   * removal, entering maintenance mode, or recovery.
   */
  public static final String JOB_MESSAGE_RELOCATION = "JOB_MESSAGE_RELOCATION";
  public static final String JOB_MESSAGE_REMOVE_HOST = "JOB_MESSAGE_REMOVE_HOST";
  public static final String JOB_MESSAGE_ENTER_MAINTENANCE_MODE = "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
  public static final String JOB_MESSAGE_RECOVERY = "JOB_MESSAGE_RECOVERY";
  /**
   * These three sentences end in a colon so a virtual server name can be appended; they take no
   * placeholder.
   */
  public static final String UNABLE_TO_RELOCATE = "UNABLE_TO_RELOCATE";
  public static final String UNABLE_TO_RECOVER = "UNABLE_TO_RECOVER";
  public static final String SUCCESSFULLY_RECOVER = "SUCCESSFULLY_RECOVER";
  /**
   * Plain sentence with no server name; the next key is the same idea with the server's name
   * inserted.
   */
  public static final String NOT_ENOUGH_RESOURCES = "NOT_ENOUGH_RESOURCES";
  /**
   * One placeholder and no apostrophe. Formatting with "vs1" gives "Impossible de transférer le
   * serveur virtuel vs1. Les ressources disponibles ne sont pas suffisantes dans le pool système
   * de serveurs."
   */
  public static final String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
  /**
   * The three CHOOSER_TEXT keys supply short titles for recovery, relocation and optimization; of
   * the three, only the relocation title is French.
   */
  public static final String RECOVERY_DESC_CHOOSER_TEXT = "RECOVERY_DESC_CHOOSER_TEXT";
  public static final String RELOCATION_DESC_CHOOSER_TEXT = "RELOCATION_DESC_CHOOSER_TEXT";
  public static final String OPTIMIZATION_DESC_CHOOSER_TEXT = "OPTIMIZATION_DESC_CHOOSER_TEXT";
  /**
   * Short area titles; both values are English words, same as the chooser titles above.
   */
  public static final String AM_MANAGEMENT = "AM_MANAGEMENT";
  public static final String OM_MANAGEMENT = "OM_MANAGEMENT";
  /**
   * Two-sentence introduction to the recommendation report for an invalid placement exception.
   */
  public static final String IPE_INTRO_1 = "IPE_INTRO_1";
  public static final String IPE_INTRO_2 = "IPE_INTRO_2";
  /**
   * Sentence stating that building the recommendation hit an exception and the report is
   * incomplete.
   */
  public static final String EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION =
      "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
  public static final String RECOMMENDATION = "RECOMMENDATION";
  /**
   * Both labels end in a colon; the second is the minimum host count when resilience is required,
   * per its text.
   */
  public static final String MINIMUM_REQUIRED_HOSTS = "MINIMUM_REQUIRED_HOSTS";
  public static final String MINIMUM_REQUIRED_HOSTS_FOR_HA = "MINIMUM_REQUIRED_HOSTS_FOR_HA";
  /**
   * HOSTS_WITH_AVAILABLE_RESOURCES is a table heading and the next four keys its column headings;
   * the units (Mo, MHz) live in the headings, so the values printed under them must already be in
   * megabytes and megahertz.
   */
  public static final String HOSTS_WITH_AVAILABLE_RESOURCES = "HOSTS_WITH_AVAILABLE_RESOURCES";
  public static final String HOST_NAME = "HOST_NAME";
  public static final String AVAILABLE_MEMORY_IN_MB = "AVAILABLE_MEMORY_IN_MB";
  public static final String AVAILABLE_CPU_FREQUENCY_IN_MHZ = "AVAILABLE_CPU_FREQUENCY_IN_MHZ";
  public static final String AVAILABLE_PHYSICAL_CPU = "AVAILABLE_PHYSICAL_CPU";
  /**
   * VIRTUAL_SERVER_VIOLATION and POSSIBLE_SOLUTION are headings; the following keys are column
   * headings for a server's requirements, again with units carried in the heading text.
   */
  public static final String VIRTUAL_SERVER_VIOLATION = "VIRTUAL_SERVER_VIOLATION";
  public static final String POSSIBLE_SOLUTION = "POSSIBLE_SOLUTION";
  public static final String VIRTUAL_SERVER_NAME = "VIRTUAL_SERVER_NAME";
  public static final String REQUIRED_MEMORY_IN_MB = "REQUIRED_MEMORY_IN_MB";
  public static final String REQUIRED_CPU_FREQUENCY_IN_MHZ = "REQUIRED_CPU_FREQUENCY_IN_MHZ";
  public static final String REQUIRED_PHYSICAL_CPU = "REQUIRED_PHYSICAL_CPU";
  /**
   * Two pairs, each a sentence for when changes or new hosts are needed and a sentence for when
   * none are.
   */
  public static final String MODIFIED_HOST_RESOURCES = "MODIFIED_HOST_RESOURCES";
  public static final String NO_MODIFIED_HOST_RESOURCES = "NO_MODIFIED_HOST_RESOURCES";
  public static final String NEW_HOST_RESOURCES = "NEW_HOST_RESOURCES";
  public static final String NO_NEW_HOST_RESOURCES = "NO_NEW_HOST_RESOURCES";
  /**
   * MEMORY_IN_MB and CPU_FREQUENCY_IN_MHZ map to the same French wording as AVAILABLE_MEMORY_IN_MB
   * and AVAILABLE_CPU_FREQUENCY_IN_MHZ, so the displayed headings match whichever key is used.
   */
  public static final String MEMORY_IN_MB = "MEMORY_IN_MB";
  public static final String CPU_FREQUENCY_IN_MHZ = "CPU_FREQUENCY_IN_MHZ";
  /**
   * Per-core frequency heading; it sits beside NUMBER_OF_CPU_CORES, the required core count.
   */
  public static final String CPU_FREQUENCY_IN_MHZ_PER_CORE =
    "CPU_FREQUENCY_IN_MHZ_PER_CORE";
  public static final String NUMBER_OF_CPU_CORES = "NUMBER_OF_CPU_CORES";
  /**
   * Sentence saying the new host should be the same type as the one named next to it.
   */
  public static final String NEW_HOST_LIKE_HOST_NAME = "NEW_HOST_LIKE_HOST_NAME";
  /**
   * The French text keeps the English state word PENDING and adds its French equivalent in
   * parentheses.
   */
  public static final String JOB_PUT_IN_PENDING_STATE =
    "JOB_PUT_IN_PENDING_STATE";
  /**
   * MODIFIED_HOST_RESOURCES_IN_DETAILS and ADDITIONAL_HOSTS are headings for the per-host change
   * detail.
   */
  public static final String MODIFIED_HOST_RESOURCES_IN_DETAILS =
    "MODIFIED_HOST_RESOURCES_IN_DETAILS";
  public static final String ADDITIONAL_HOSTS = "ADDITIONAL_HOSTS";
  /**
   * Column headings for operation, property name and property value, with no colons.
   */
  public static final String OPERATION_NAME = "OPERATION_NAME";
  public static final String PROPERTY_NAME = "PROPERTY_NAME";
  public static final String PROPERTY_VALUE = "PROPERTY_VALUE";
  /**
   * Messages for empty results: no host found, no virtual server found.
   */
  public static final String NO_HOST_FOUND = "NO_HOST_FOUND";
  public static final String NO_VS_FOUND = "NO_VS_FOUND";
  /**
   * Single-heading entry for location group.
   */
  public static final String LOCATION_GROUP = "LOCATION_GROUP";
  /**
   * HOST_OID is the bare heading for a table column, HOST_OID_WITH_COLON the inline label form,
   * and HOST_OID_LIST labels a list; VS_OID_SHORT and VS_OID_SHORT_WITH_COLON follow the same
   * split for virtual servers.
   */
  public static final String HOST_OID = "HOST_OID";
  public static final String HOST_OID_WITH_COLON = "HOST_OID_WITH_COLON";
  public static final String HOST_OID_LIST = "HOST_OID_LIST";
  public static final String VS_OID_SHORT = "VS_OID_SHORT";
  public static final String VS_OID_SHORT_WITH_COLON = "VS_OID_SHORT_WITH_COLON";
  public static final String VS_OID = "VS_OID";
  /**
   * States the plan cannot run because one or more hosts are unavailable; no host names are
   * inserted.
   */
  public static final String HOST_UNAVAILABLE_TO_USE = "HOST_UNAVAILABLE_TO_USE";
  /**
   * Sentence saying the plan was generated but has compliance issues; the plan is still produced.
   */
  public static final String COMPLIANCE_ISSUE = "COMPLIANCE_ISSUE";
  /**
   * Two placeholders: {0} is the largest LMB size, {1} the host. Formatting with 256 and "h2"
   * gives "... La taille LMB la plus élevée est de 256. Hôte : h2." The next two keys give the
   * steps to follow.
   */
  public static final String LMB_SIZE_ERROR_SOLUTION_1 = "LMB_SIZE_ERROR_SOLUTION_1";
  public static final String LMB_SIZE_ERROR_SOLUTION_2 = "LMB_SIZE_ERROR_SOLUTION_2";
  public static final String LMB_SIZE_ERROR_SOLUTION_3 = "LMB_SIZE_ERROR_SOLUTION_3";
  /**
   * NPIV_ERROR_SOLUTION_1 describes the problem with a size and host; _2 says to run one of the
   * following, and _3 to _5 carry the numbers 1. to 3. inside their text, so they must be shown in
   * suffix order.
   */
  public static final String NPIV_ERROR_SOLUTION_1 = "NPIV_ERROR_SOLUTION_1";
  /**
   * Takes the same {0} size and {1} host as NPIV_ERROR_SOLUTION_1, and its French text is word for
   * word the same.
   */
  public static final String NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 = "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
  public static final String NPIV_ERROR_SOLUTION_2 = "NPIV_ERROR_SOLUTION_2";
  public static final String NPIV_ERROR_SOLUTION_3 = "NPIV_ERROR_SOLUTION_3";
  public static final String NPIV_ERROR_SOLUTION_4 = "NPIV_ERROR_SOLUTION_4";
  public static final String NPIV_ERROR_SOLUTION_5 = "NPIV_ERROR_SOLUTION_5";
  /**
   * Same layout as the NPIV block: _1 states the size and host, _2 introduces the options, _3 and
   * _4 carry the numbers 1. and 2.; the ON_SET_OF_HOSTS variant reports the highest size.
   */
  public static final String MPIO_ERROR_SOLUTION_1 = "MPIO_ERROR_SOLUTION_1";
  public static final String MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 = "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
  public static final String MPIO_ERROR_SOLUTION_2 = "MPIO_ERROR_SOLUTION_2";
  public static final String MPIO_ERROR_SOLUTION_3 = "MPIO_ERROR_SOLUTION_3";
  public static final String MPIO_ERROR_SOLUTION_4 = "MPIO_ERROR_SOLUTION_4";
  /**
   * _1 to _3 form a paragraph about a two-host pool where the host entering maintenance holds
   * servers that require availability; _4 is a rule line of dashes used as a separator.
   */
  public static final String MAINTENANCE_MODE_2_HOST_AM_ON_1 = "MAINTENANCE_MODE_2_HOST_AM_ON_1";
  public static final String MAINTENANCE_MODE_2_HOST_AM_ON_2 = "MAINTENANCE_MODE_2_HOST_AM_ON_2";
  public static final String MAINTENANCE_MODE_2_HOST_AM_ON_3 = "MAINTENANCE_MODE_2_HOST_AM_ON_3";
  public static final String MAINTENANCE_MODE_2_HOST_AM_ON_4 = "MAINTENANCE_MODE_2_HOST_AM_ON_4";
  /**
   * Three sentences: maintenance mode relocates managed servers, hosts enter the mode once the
   * task ends, and the listed unmanaged servers must be stopped by hand.
   */
  public static final String MAINTENANCE_MODE_ERROR_SOL_1 = "MAINTENANCE_MODE_ERROR_SOL_1";
  public static final String MAINTENANCE_MODE_ERROR_SOL_2 = "MAINTENANCE_MODE_ERROR_SOL_2";
  public static final String MAINTENANCE_MODE_ERROR_SOL_3 = "MAINTENANCE_MODE_ERROR_SOL_3";
  /**
   * Three sentences for a pool that is not resilient: no relocation will happen, and regaining it
   * means rebuilding with resilience.
   */
  public static final String MAINTENANCE_MODE_RESILIENCY_SOL_1 = "MAINTENANCE_MODE_RESILIENCY_SOL_1";
  public static final String MAINTENANCE_MODE_RESILIENCY_SOL_2 = "MAINTENANCE_MODE_RESILIENCY_SOL_2";
  public static final String MAINTENANCE_MODE_RESILIENCY_SOL_3 = "MAINTENANCE_MODE_RESILIENCY_SOL_3";
  /**
   * _1 states the problem, _2 the remedy, _3 where to change it; _3 quotes the tab, panel and
   * setting names in English inside French text.
   */
  public static final String PINNED_VS_ERROR_SOL_1 = "PINNED_VS_ERROR_SOL_1";
  public static final String PINNED_VS_ERROR_SOL_2 = "PINNED_VS_ERROR_SOL_2";
  public static final String PINNED_VS_ERROR_SOL_3 = "PINNED_VS_ERROR_SOL_3";
  /**
   * Sentence stating that suspended virtual servers cannot move to another host.
   */
  public static final String SUSPENDED_VS_ERROR_SOL_1 = "SUSPENDED_VS_ERROR_SOL_1";
  /**
   * _1 introduces the host list, and _2 and _3 give two alternative reasons, the second starting
   * with "Ou", for suspend and resume.
   */
  public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1";
  public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2";
  public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3";
  /**
   * Same three-part layout as the suspend block, this time for remote restart.
   */
  public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_1 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_1";
  public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_2 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_2";
  public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_3 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_3";
  /**
   * One placeholder with a doubled apostrophe: formatting "h1" gives "Nom d'hôte : h1".
   */
  public static final String HOST_NAME1 = "HOST_NAME1";
  /**
   * Same form as HOST_NAME1 for a host that is unavailable.
   */
  public static final String UNAVAILABLE_HOST_NAME1 = "UNAVAILABLE_HOST_NAME1";
  /**
   * VIRTUAL_SERVER and HOST each take one {0} and contain no apostrophe, so formatting only
   * replaces the name.
   */
  public static final String VIRTUAL_SERVER = "VIRTUAL_SERVER";
  public static final String HOST = "HOST";
  /**
   * _1 explains why no plan was generated (no managed virtual servers); _2 introduces the list of
   * unmanaged servers the request does not touch.
   */
  public static final String EMPTY_PLAN_DETAILS1 = "EMPTY_PLAN_DETAILS1";
  public static final String EMPTY_PLAN_DETAILS2 = "EMPTY_PLAN_DETAILS2";
  /**
   * Plain pointer to the ffdc log for details.
   */
  public static final String CHECK_FFDC_LOG = "CHECK_FFDC_LOG";
  /**
   * Heading for compatibility information.
   */
  public static final String COMPAT_ISSUE = "COMPAT_ISSUE";
  /**
   * The rule is that the memory limit must be a whole multiple of the page size; the texts work it
   * through: 1024 = 4 × 256 is valid, while 999 leaves a remainder of 231 after 3 × 256 = 768, so
   * it is not.
   */
  public static final String MEM_LIMIT_SIZE_1 = "MEM_LIMIT_SIZE_1";
  public static final String MEM_LIMIT_SIZE_2 = "MEM_LIMIT_SIZE_2";
  public static final String MEM_LIMIT_SIZE_3 = "MEM_LIMIT_SIZE_3";
  public static final String MEM_LIMIT_SIZE_4 = "MEM_LIMIT_SIZE_4";
  /**
   * Same multiple rule for memory reservation: 512 = 2 × 256 is valid, and 515 leaves 3 after 512,
   * so it is not.
   */
  public static final String MEM_RES_SIZE_1 = "MEM_RES_SIZE_1";
  public static final String MEM_RES_SIZE_2 = "MEM_RES_SIZE_2";
  public static final String MEM_RES_SIZE_3 = "MEM_RES_SIZE_3";
  public static final String MEM_RES_SIZE_4 = "MEM_RES_SIZE_4";
  /**
   * Heading plus the rule that hosts involved in relocation must share the same hypervisor
   * version.
   */
  public static final String HYP_VER_1 = "HYP_VER_1";
  public static final String HYP_VER_2 = "HYP_VER_2";
  /**
   * HYPERVISOR, PAGE_SIZE, MEM_RES, MEM_LIM and VS_MPIO are each a label followed by one {0}
   * value, with no apostrophe to double.
   */
  public static final String HYPERVISOR = "HYPERVISOR";
  public static final String PAGE_SIZE = "PAGE_SIZE";
  public static final String MEM_RES = "MEM_RES";
  public static final String MEM_LIM = "MEM_LIM";
  public static final String VS_MPIO = "VS_MPIO";
  /**
   * Heading and introduction for hosts that support neither active nor static mobility.
   */
  public static final String RELOCATION_1 = "RELOCATION_1";
  public static final String RELOCATION_2 = "RELOCATION_2";
  /**
   * _1 heading, _2 the equal-size rule, _3 where the size comes from, _4 the meaning of the host
   * ID list printed under the label HOST_OID_LIST.
   */
  public static final String PAGE_SIZE_1 = "PAGE_SIZE_1";
  public static final String PAGE_SIZE_2 = "PAGE_SIZE_2";
  public static final String PAGE_SIZE_3 = "PAGE_SIZE_3";
  public static final String PAGE_SIZE_4 = "PAGE_SIZE_4";
  /**
   * By the text, another host must offer an MPIO count strictly greater than the server's request,
   * so a host offering exactly the requested count does not meet it.
   */
  public static final String MPIO_ISSUES_1 = "MPIO_ISSUES_1";
  public static final String MPIO_ISSUES_2 = "MPIO_ISSUES_2";
  /**
   * Column headings for the reservation table: time, job identifier, action.
   */
  public static final String TIME = "TIME";
  public static final String JOB_ID = "JOB_ID";
  public static final String ACTION = "ACTION";
  /**
   * Headings for the jobs holding reservations and for the resources they hold.
   */
  public static final String JOBS_RESERVING_RESOURCES = "JOBS_RESERVING_RESOURCES";
  public static final String RESERVED_RESOURCES = "RESERVED_RESOURCES";
  /**
   * Three-sentence explanation: these tasks hold reservations, reservations are made when a plan
   * is built, and they last a while even if the plan is not run.
   */
  public static final String RESERVATIONS_1 = "RESERVATIONS_1";
  public static final String RESERVATIONS_2 = "RESERVATIONS_2";
  public static final String RESERVATIONS_3 = "RESERVATIONS_3";
  /**
   * _1 to _3 take two placeholders, host {0} and reservation {1}, and double the apostrophe in
   * l''hôte. Formatting _1 with "h1" and "T" gives "Tâche de réadressage pour l'hôte h1 réservée
   * sur T".
   */
  public static final String RESERVATIONS_TASK_1 = "RESERVATIONS_TASK_1";
  public static final String RESERVATIONS_TASK_2 = "RESERVATIONS_TASK_2";
  public static final String RESERVATIONS_TASK_3 = "RESERVATIONS_TASK_3";
  /**
   * _4 to _7 take only {0}; _7 still doubles its apostrophe because any entry passed through
   * MessageFormat needs it.
   */
  public static final String RESERVATIONS_TASK_4 = "RESERVATIONS_TASK_4";
  public static final String RESERVATIONS_TASK_5 = "RESERVATIONS_TASK_5";
  public static final String RESERVATIONS_TASK_6 = "RESERVATIONS_TASK_6";
  public static final String RESERVATIONS_TASK_7 = "RESERVATIONS_TASK_7";
  /**
   * Sentence saying no action is required.
   */
  public static final String RESERVATIONS_5 = "RESERVATIONS_5";
  /**
   * Two placeholders with no apostrophe: formatting 30 and "T" gives "Les réservations de
   * ressources seront libérées 30 minutes après T."
   */
  public static final String RESERVATIONS_6 = "RESERVATIONS_6";
  /**
   * Closing sentence: once resources are freed, the task can be run again.
   */
  public static final String RESERVATIONS_7 = "RESERVATIONS_7";
  /**
   * A rule line of dashes with no words, used as a separator.
   */
  public static final String COMP_US = "COMP_US";
  /**
   * Option help comes in pairs: the base key holds a syntax line "letter | property [argument]"
   * and the _D key its description. The letter is only display text; this bundle does not map
   * letters to options, and the same letter can head entries in different groups.
   */
  public static final String DIAG_REPORT_PATH = "DIAG_REPORT_PATH";
  public static final String DIAG_REPORT_PATH_D = "DIAG_REPORT_PATH_D";
  /**
   * The description names lrtm.diagnostic.report.path, the property shown in DIAG_REPORT_PATH;
   * renaming that property means editing both strings.
   */
  public static final String DIAG_REPORT_NUMBER = "DIAG_REPORT_NUMBER";
  public static final String DIAG_REPORT_NUMBER_D = "DIAG_REPORT_NUMBER_D";
  /**
   * Maximum report size option; the text asks for a number.
   */
  public static final String DIAG_REPORT_LIMIT = "DIAG_REPORT_LIMIT";
  public static final String DIAG_REPORT_LIMIT_D = "DIAG_REPORT_LIMIT_D";
  /**
   * Option naming the formatters that should not run; the text points to the control information
   * section for values.
   */
  public static final String DIAG_REPORT_NOFORMAT = "DIAG_REPORT_NOFORMAT";
  public static final String DIAG_REPORT_NOFORMAT_D = "DIAG_REPORT_NOFORMAT_D";
  /**
   * The braces are literal text, so this line must be printed as is: MessageFormat would read "{"
   * as the start of an argument and reject "true | false" as an index.
   */
  public static final String MONITOR_PERF = "MONITOR_PERF";
  public static final String MONITOR_PERF_D = "MONITOR_PERF_D";
  /**
   * Raw performance-data display switch, taking true or false.
   */
  public static final String PERF_SHOW_DATA = "PERF_SHOW_DATA";
  public static final String PERF_SHOW_DATA_D ="PERF_SHOW_DATA_D";
  /**
   * Size of the performance monitoring table; the text asks for a number.
   */
  public static final String PERF_SIZE = "PERF_SIZE";
  public static final String PERF_SIZE_D ="PERF_SIZE_D";
  /**
   * Interval option whose argument is given in minutes.
   */
  public static final String PERF_INTERVAL = "PERF_INTERVAL";
  public static final String PERF_INTERVAL_D ="PERF_INTERVAL_D";
  /**
   * DR_MAX_TIME_ALLOWED_D quotes this property with "=true", so both strings must change together.
   */
  public static final String TRACE_VIEWS = "TRACE_VIEWS";
  public static final String TRACE_VIEWS_D = "TRACE_VIEWS_D";
  /**
   * Toggles tracing of the diagnostic classes, per its description.
   */
  public static final String DIAG_TRACE = "DIAG_TRACE";
  public static final String DIAG_TRACE_D = "DIAG_TRACE_D";
  /**
   * Lower-case m here and upper-case M in MONITOR_PERF are different letters; the case is what
   * tells the two syntax lines apart.
   */
  public static final String DB_MONITOR = "DB_MONITOR";
  public static final String DB_MONITOR_D = "DB_MONITOR_D";
  /**
   * Data monitoring trace table size, with lower-case s against PERF_SIZE's upper-case S.
   */
  public static final String DB_MONITOR_SIZE = "DB_MONITOR_SIZE";
  public static final String DB_MONITOR_SIZE_D = "DB_MONITOR_SIZE_D";
  /**
   * Lower-case w pairs with PERF_SHOW_DATA's upper-case W the same way.
   */
  public static final String DB_MONITOR_SHOW_DATA =
      "DB_MONITOR_SHOW_DATA";
  public static final String DB_MONITOR_SHOW_DATA_D =
      "DB_MONITOR_SHOW_DATA_D";
  /**
   * Lower-case d here against upper-case D in DISPATCH_HISTORY_SIZE; LRTM_JOB_DELETE_TIME also
   * opens with lower-case d.
   */
  public static final String DATA_SYNC_HISTORY_SIZE =
      "DATA_SYNC_HISTORY_SIZE";
  public static final String DATA_SYNC_HISTORY_SIZE_D =
      "DATA_SYNC_HISTORY_SIZE_D";
  public static final String DISPATCH_HISTORY_SIZE =
      "DISPATCH_HISTORY_SIZE";
  public static final String DISPATCH_HISTORY_SIZE_D =
      "DISPATCH_HISTORY_SIZE_D";
  /**
   * Error log sizes use e, g and i, task log t, and job history j; each description asks for a
   * number.
   */
  public static final String LRTM_ERROR_LOG_SIZE =
      "LRTM_ERROR_LOG_SIZE";
  public static final String LRTM_ERROR_LOG_SIZE_D =
      "LRTM_ERROR_LOG_SIZE_D";
  public static final String GRTM_ERROR_LOG_SIZE =
      "GRTM_ERROR_LOG_SIZE";
  public static final String GRTM_ERROR_LOG_SIZE_D =
      "GRTM_ERROR_LOG_SIZE_D";
  public static final String IM_ERROR_LOG_SIZE =
      "IM_ERROR_LOG_SIZE";
  public static final String IM_ERROR_LOG_SIZE_D =
      "IM_ERROR_LOG_SIZE_D";
  public static final String TASK_LOG_SIZE =
      "TASK_LOG_SIZE";
  public static final String TASK_LOG_SIZE_D =
      "TASK_LOG_SIZE_D";
  public static final String LRTM_JOB_HISTORY_SIZE =
      "LRTM_JOB_HISTORY_SIZE";
  public static final String LRTM_JOB_HISTORY_SIZE_D =
      "LRTM_JOB_HISTORY_SIZE_D";
  /**
   * DR_MIN_TIME_ALLOWED uses o and DR_MAX_TIME_ALLOWED uses O; both arguments are in minutes per
   * their descriptions, though the syntax line says [taille].
   */
  public static final String DR_MIN_TIME_ALLOWED =
      "DR_MIN_TIME_ALLOWED";
  public static final String DR_MIN_TIME_ALLOWED_D =
      "DR_MIN_TIME_ALLOWED_D";
  public static final String DR_MAX_TIME_ALLOWED =
      "DR_MAX_TIME_ALLOWED";
  public static final String DR_MAX_TIME_ALLOWED_D =
      "DR_MAX_TIME_ALLOWED_D";
  /**
   * Choice between asynchronous and synchronous generation of the diagnostic report.
   */
  public static final String CREATE_DIAG_REP_ASYNCH = "CREATE_DIAG_REP_ASYNCH";
  public static final String CREATE_DIAG_REP_ASYNCH_D = "CREATE_DIAG_REP_ASYNCH_D";
  /**
   * The description states the default is false.
   */
  public static final String CREATE_DIAG_ENABLE_PIVOT_FFDC = "CREATE_DIAG_ENABLE_PIVOT_FFDC";
  public static final String CREATE_DIAG_ENABLE_PIVOT_FFDC_D = "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";
  /**
   * The listed levels FINE, FINER and FINEST are java.util.logging level names; the description
   * states FINE as the default.
   */
  public static final String PIVOT_FFDC_LOG_LEVEL = "PIVOT_FFDC_LOG_LEVEL";
  public static final String PIVOT_FFDC_LOG_LEVEL_D = "PIVOT_FFDC_LOG_LEVEL_D";
  /**
   * Switch for removing unneeded data from performance reports.
   */
  public static final String PERF_OPTIMIZE = "PERF_OPTIMIZE";
  public static final String PERF_OPTIMIZE_D = "PERF_OPTIMIZE_D";
  /**
   * The description states the default is TRUE, written in capitals.
   */
  public static final String SAVE_DIAG_JOB = "SAVE_DIAG_JOB";
  public static final String SAVE_DIAG_JOB_D = "SAVE_DIAG_JOB_D";
  /**
   * HELP1 names the command and HELP2 states its purpose; SYNOPSIS sits between HELP2 and HELP3 in
   * the CONTENTS table.
   */
  public static final String GET_DIAG_HELP1 = "GET_DIAG_HELP1";
  public static final String GET_DIAG_HELP2 = "GET_DIAG_HELP2";
  /**
   * Heading word printed before the HELP3 and HELP4 syntax lines.
   */
  public static final String SYNOPSIS = "SYNOPSIS";
  /**
   * Square brackets in these syntax lines mark optional arguments; HELP3 shows the help switches
   * and HELP4 the usual options.
   */
  public static final String GET_DIAG_HELP3 = "GET_DIAG_HELP3";
  public static final String GET_DIAG_HELP4 = "GET_DIAG_HELP4";
  /**
   * From HELP5 to HELP22 the odd-numbered keys hold a syntax line and the next even-numbered key
   * its description, so 5/6, 7/8 and so on up to 21/22 must stay paired.
   */
  public static final String GET_DIAG_HELP5 = "GET_DIAG_HELP5";
  public static final String GET_DIAG_HELP6 = "GET_DIAG_HELP6";
  public static final String GET_DIAG_HELP7 = "GET_DIAG_HELP7";
  public static final String GET_DIAG_HELP8 = "GET_DIAG_HELP8";
  public static final String GET_DIAG_HELP9 = "GET_DIAG_HELP9";
  public static final String GET_DIAG_HELP10 = "GET_DIAG_HELP10";
  public static final String GET_DIAG_HELP11 = "GET_DIAG_HELP11";
  public static final String GET_DIAG_HELP12 = "GET_DIAG_HELP12";
  public static final String GET_DIAG_HELP13 = "GET_DIAG_HELP13";
  public static final String GET_DIAG_HELP14 = "GET_DIAG_HELP14";
  /**
   * HELP20's text says -s, -c, -j and -K do not apply when this "all" option is used, so it refers
   * back to earlier syntax lines in the same listing.
   */
  public static final String GET_DIAG_HELP15 = "GET_DIAG_HELP15";
  public static final String GET_DIAG_HELP16 = "GET_DIAG_HELP16";
  public static final String GET_DIAG_HELP17 = "GET_DIAG_HELP17";
  public static final String GET_DIAG_HELP18 = "GET_DIAG_HELP18";
  public static final String GET_DIAG_HELP19 = "GET_DIAG_HELP19";
  /**
   * Upper-case J here and lower-case j in HELP7 both carry the word job; HELP22 says passing -1
   * lists the possible job numbers.
   */
  public static final String GET_DIAG_HELP20 = "GET_DIAG_HELP20";
  public static final String GET_DIAG_HELP21 = "GET_DIAG_HELP21";
  public static final String GET_DIAG_HELP22 = "GET_DIAG_HELP22";
  /**
   * Despite the 0 suffix, this holds a usage example and is declared after HELP22; declaration
   * order does not affect lookup.
   */
  public static final String GET_DIAG_HELP0 = "GET_DIAG_HELP0";
  /**
   * HELP1 gives the purpose, HELP2 to HELP4 the syntax pieces, HELP5 to HELP7 examples; HELP7
   * shows the long property-name form with "=value".
   */
  public static final String SET_PROP_HELP1 = "SET_PROP_HELP1";
  public static final String SET_PROP_HELP2 = "SET_PROP_HELP2";
  public static final String SET_PROP_HELP3 = "SET_PROP_HELP3";
  public static final String SET_PROP_HELP4 = "SET_PROP_HELP4";
  public static final String SET_PROP_HELP5 = "SET_PROP_HELP5";
  public static final String SET_PROP_HELP6 = "SET_PROP_HELP6";
  public static final String SET_PROP_HELP7 = "SET_PROP_HELP7";
  /**
   * HELP1 notes that properties are named without values when resetting to defaults, which the
   * HELP4 example follows.
   */
  public static final String SET_DIAG_DEFAULT_HELP1 = "SET_DIAG_DEFAULT_HELP1";
  public static final String SET_DIAG_DEFAULT_HELP2 = "SET_DIAG_DEFAULT_HELP2";
  public static final String SET_DIAG_DEFAULT_HELP3 = "SET_DIAG_DEFAULT_HELP3";
  public static final String SET_DIAG_DEFAULT_HELP4 = "SET_DIAG_DEFAULT_HELP4";
  /**
   * Heading and introduction for the list of return codes.
   */
  public static final String EXIT_STATUS = "EXIT_STATUS";
  public static final String EXIT_STATUS_D ="EXIT_STATUS_D";
  /**
   * Each value starts with "* " as a bullet, and the number in the key name matches the code in
   * the text: 0, 1, 27 and 125.
   */
  public static final String RETURN_CODE_0 = "RETURN_CODE_0";
  public static final String RETURN_CODE_1 = "RETURN_CODE_1";
  public static final String RETURN_CODE_27 = "RETURN_CODE_27";
  public static final String RETURN_CODE_125 = "RETURN_CODE_125";
  /**
   * Generic failure message pointing to the error log.
   */
  public static final String CLI_ERROR = "CLI_ERROR";
  /**
   * CLI_JOB_NOT_FOUND_ERROR says diagnostics still proceed through a generic diagnostic job; _2
   * only says the job could not be found.
   */
  public static final String CLI_JOB_NOT_FOUND_ERROR = "CLI_JOB_NOT_FOUND_ERROR";
  public static final String CLI_JOB_NOT_FOUND_ERROR_2 = "CLI_JOB_NOT_FOUND_ERROR_2";
  /**
   * Message for an exception while resolving the -j job; the text says diagnostics continue
   * through a generic job.
   */
  public static final String CLI_JOB_DETERMINATION_ERROR = "CLI_JOB_DETERMINATION_ERROR";
  /**
   * Four empty-result messages: no active jobs, no history jobs, no LRTM job messages, no Director
   * job messages.
   */
  public static final String CLI_NO_ACTIVE_JOBS = "CLI_NO_ACTIVE_JOBS";
  public static final String CLI_NO_HISTORY_JOBS = "CLI_NO_HISTORY_JOBS";
  public static final String CLI_NO_LRTM_MESSAGES = "CLI_NO_LRTM_MESSAGES";
  public static final String CLI_NO_DIRECTOR_MESSAGES = "CLI_NO_DIRECTOR_MESSAGES";
  /**
   * CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR is followed by
   * CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED, which heads a list of usable pool IDs.
   */
  public static final String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR = "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
  public static final String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED = "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";
  /**
   * Begin and end markers for optimization plan execution; the end forms tag the result as
   * (REUSSITE) or (ECHEC), in capitals without accents.
   */
  public static final String OPT_BEGIN_PLAN_EXECUTION ="OPT_BEGIN_PLAN_EXECUTION";
  public static final String OPT_END_PLAN_EXECUTION_SUCCESS ="OPT_END_PLAN_EXECUTION_SUCCESS";
  public static final String OPT_END_PLAN_EXECUTION_FAILURE ="OPT_END_PLAN_EXECUTION_FAILURE";
  /**
   * Label ending in a colon, after which the plan is printed.
   */
  public static final String OPT_PLAN_EXECUTION = "OPT_PLAN_EXECUTION";
  /**
   * _IPE adds that an InvalidPlacementException was caught; the base key reports plain completion.
   */
  public static final String OPT_COMPUTE_COMPLETE = "OPT_COMPUTE_COMPLETE";
  public static final String OPT_COMPUTE_COMPLETE_IPE = "OPT_COMPUTE_COMPLETE_IPE";
  /**
   * Job-level completion messages; the failure form ends with (ECHEC).
   */
  public static final String OPT_COMPUTE_COMPLETE_SUCCESS_JOB = "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
  public static final String OPT_COMPUTE_COMPLETE_FAILURE_JOB = "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
  /**
   * Text says advice was requested for the optimization job and ends with (ECHEC).
   */
  public static final String OPT_ADVISE_REQUESTED = "OPT_ADVISE_REQUESTED" ;
  /**
   * Two sentences: the virtual server was created outside the pool, and its host is not currently
   * in the pool.
   */
  public static final String VS_CREATED_HOST_NOT_IN_SSP = "VS_CREATED_HOST_NOT_IN_SSP";
  /**
   * Three refusals to enter maintenance mode, for three reasons: a recovery action, another task
   * using the host, or another task on its virtual servers.
   */
  public static final String ENTER_MAINT_MODE_EXCEPTION = "ENTER_MAINT_MODE_EXCEPTION";
  public static final String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION = "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION";
  public static final String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION = "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION";
  /**
   * The relocation refusals repeat the same three reasons as the maintenance mode ones.
   */
  public static final String RELOCATION_EXCEPTION = "RELOCATION_EXCEPTION";
  public static final String RELOCATION_HOST_EXCEPTION = "RELOCATION_HOST_EXCEPTION";
  public static final String RELOCATION_VS_EXCEPTION = "RELOCATION_VS_EXCEPTION";
  /**
   * Deployment refusal covers only the recovery-action reason.
   */
  public static final String DEPLOY_EXCEPTION = "DEPLOY_EXCEPTION";
  /**
   * One {0}, the largest LMB size; unlike LMB_SIZE_ERROR_SOLUTION_1 it names no host.
   */
  public static final String LMB_SIZE_EXCEPTION = "LMB_SIZE_EXCEPTION";
  /**
   * _1 takes the host object ID as {0} and doubles l''hôte; _2 has no placeholder and keeps a
   * single apostrophe.
   */
  public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1";
  public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";
  /**
   * _1 is a plain headline; _2 to _6 carry placeholders, so their apostrophes are doubled.
   */
  public static final String THRESOLD_LIMIT_1 = "THRESOLD_LIMIT_1";
  /**
   * Two placeholders: formatting "85" and "E1" gives "85 pour cent de la capacité de l'ensemble
   * ont été utilisés. L'ID d'ensemble est E1".
   */
  public static final String THRESOLD_LIMIT_2 = "THRESOLD_LIMIT_2";
  public static final String THRESOLD_LIMIT_3 = "THRESOLD_LIMIT_3";
  /**
   * _3 to _6 each take three values, host ID {0}, used {1} and remaining {2}, for memory,
   * processor, virtual adapters and virtual server slots.
   */
  public static final String THRESOLD_LIMIT_4 = "THRESOLD_LIMIT_4";
  public static final String THRESOLD_LIMIT_5 = "THRESOLD_LIMIT_5";
  public static final String THRESOLD_LIMIT_6 = "THRESOLD_LIMIT_6";
  /**
   * Reservation timeout option whose argument is in minutes.
   */
  public static final String RESOURCE_RESERVE_TO = "RESOURCE_RESERVE_TO";
  public static final String RESOURCE_RESERVE_TO_D = "RESOURCE_RESERVE_TO_D";
  /**
   * Job deletion time is given in hours ([heures]), while the interval on the next key is in
   * minutes.
   */
  public static final String LRTM_JOB_DELETE_TIME = "LRTM_JOB_DELETE_TIME";
  public static final String LRTM_JOB_DELETE_TIME_D = "LRTM_JOB_DELETE_TIME_D";
  public static final String LRTM_JOB_INTERVAL_TIME = "LRTM_JOB_INTERVAL_TIME";
  public static final String LRTM_JOB_INTERVAL_TIME_D = "LRTM_JOB_INTERVAL_TIME_D";
  /**
   * Metric timer interval and idle duration are both in milliseconds; the idle syntax line names
   * its property rtm.metric.idle.duration, without the lrtm prefix.
   */
  public static final String METRIC_INTERVAL = "METRIC_INTERVAL";
  public static final String METRIC_INTERVAL_D = "METRIC_INTERVAL_D";
  public static final String METRIC_IDLE_DURATION ="METRIC_IDLE_DURATION";
  public static final String METRIC_IDLE_DURATION_D = "METRIC_IDLE_DURATION_D";
  /**
   * Relocation timeout option in minutes, using upper-case R.
   */
  public static final String RELOCATION_TIME_OUT_INTERVAL ="RELOCATION_TIME_OUT_INTERVAL"; 
  public static final String RELOCATION_TIME_OUT_INTERVAL_D ="RELOCATION_TIME_OUT_INTERVAL_D"; 
  /**
   * Boolean switch allowing relocation during deployment.
   */
  public static final String DEPLOYS_RELOCATION_ALLOWED ="DEPLOYS_RELOCATION_ALLOWED";
  public static final String DEPLOYS_RELOCATION_ALLOWED_D ="DEPLOYS_RELOCATION_ALLOWED_D";
  /**
   * Boolean switch turning on diagnosis of the server system pool.
   */
  public static final String LRTM_DIAG_ENSEMBLE ="LRTM_DIAG_ENSEMBLE";
  public static final String LRTM_DIAG_ENSEMBLE_D ="LRTM_DIAG_ENSEMBLE_D";
  /**
   * The syntax line states the accepted range, 1 to 100; nothing here checks it.
   */
  public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK="LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";
  public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D="LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D";
  /**
   * The argument is a host object ID; the description limits the option to internal use.
   */
  public static final String VMC_ENTER_MAINT_MODE_NORELOC ="VMC_ENTER_MAINT_MODE_NORELOC";
  public static final String VMC_ENTER_MAINT_MODE_NORELOC_D="VMC_ENTER_MAINT_MODE_NORELOC_D";
  /**
   * Its property name, lrtm.max.lpars.per.viosng, is also quoted in VIOS_NG_DEPLOY_FAIL_2, so the
   * two strings must stay in step.
   */
  public static final String BASE_MAX_LPARS_PERS_VIOSNG = "BASE_MAX_LPARS_PERS_VIOSNG";
  public static final String BASE_MAX_LPARS_PERS_VIOSNG_D = "BASE_MAX_LPARS_PERS_VIOSNG_D";
  /**
   * In the concurrency keys the suffixes line up with the property names in the text: _R_T
   * relocation.total, _D_N deploy.network, _D_C deploy.copy, _R_A relocation.active, _R_I
   * relocation.inactive. The KVM group has three (letters A to C); the IVM and HMC groups have
   * five each.
   */
  public static final String BASE_LRTM_CONCURRENCY_KVM_R_T = "BASE_LRTM_CONCURRENCY_KVM_R_T";
  public static final String BASE_LRTM_CONCURRENCY_KVM_R_T_D = "BASE_LRTM_CONCURRENCY_KVM_R_T_D";
  public static final String BASE_LRTM_CONCURRENCY_KVM_D_N = "BASE_LRTM_CONCURRENCY_KVM_D_N";
  public static final String BASE_LRTM_CONCURRENCY_KVM_D_N_D = "BASE_LRTM_CONCURRENCY_KVM_D_N_D";
  public static final String BASE_LRTM_CONCURRENCY_KVM_D_C = "BASE_LRTM_CONCURRENCY_KVM_D_C";
  public static final String BASE_LRTM_CONCURRENCY_KVM_D_C_D = "BASE_LRTM_CONCURRENCY_KVM_D_C_D";
  /**
   * The IVM group uses letters G to K.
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
  /**
   * Declared apart from BASE_LRTM_CONCURRENCY_IVM_D_C; the pairing works through the keys, not
   * declaration order.
   */
  public static final String BASE_LRTM_CONCURRENCY_IVM_D_C_D = "BASE_LRTM_CONCURRENCY_IVM_D_C_D";
  /**
   * The HMC group uses letters M to Q.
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
   * Failure-check options use V to Z; _NUMBER_D and _AUTO_EXIT_D quote the names of the interval
   * properties, so renaming those means editing these descriptions too.
   */
  public static final String BASE_LRTM_FAILURE_CHECKING = "BASE_LRTM_FAILURE_CHECKING";
  public static final String BASE_LRTM_FAILURE_CHECKING_D = "BASE_LRTM_FAILURE_CHECKING_D";
  public static final String BASE_LRTM_FAILURE_NUMBER = "BASE_LRTM_FAILURE_NUMBER";
  public static final String BASE_LRTM_FAILURE_NUMBER_D = "BASE_LRTM_FAILURE_NUMBER_D";
  /**
   * The description states this is the time between failure checks, in minutes.
   */
  public static final String BASE_LRTM_FAILURE_INTERVAL = "BASE_LRTM_FAILURE_INTERVAL";
  public static final String BASE_LRTM_FAILURE_INTERVAL_D = "BASE_LRTM_FAILURE_INTERVAL_D";
  /**
   * Per the description: past the failure threshold the host enters maintenance, and it leaves
   * again once lrtm.failure.auto.exit.interval has passed.
   */
  public static final String BASE_LRTM_FAILURE_AUTO_EXIT = "BASE_LRTM_FAILURE_AUTO_EXIT";
  public static final String BASE_LRTM_FAILURE_AUTO_EXIT_D = "BASE_LRTM_FAILURE_AUTO_EXIT_D";
  public static final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL";
  public static final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D";
  /**
   * These two use lower-case z and y; the level line offers the same FINE, FINER and FINEST names
   * as PIVOT_FFDC_LOG_LEVEL.
   */
  public static final String BASE_VSI_CPLEX_WRITE_TO_FILE = "BASE_VSI_CPLEX_WRITE_TO_FILE";
  public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_D";
  public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL";
  public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D";
  /**
   * HELP1 gives the purpose, HELP2 to HELP4 the syntax, HELP5 and HELP6 examples, the same layout
   * as the SET_PROP_HELP keys.
   */
  public static final String SET_VMC_PROP_HELP1 = "SET_VMC_PROP_HELP1";
  public static final String SET_VMC_PROP_HELP2 = "SET_VMC_PROP_HELP2";
  public static final String SET_VMC_PROP_HELP3 = "SET_VMC_PROP_HELP3";
  public static final String SET_VMC_PROP_HELP4 = "SET_VMC_PROP_HELP4";
  public static final String SET_VMC_PROP_HELP5 = "SET_VMC_PROP_HELP5";
  public static final String SET_VMC_PROP_HELP6 = "SET_VMC_PROP_HELP6";
  /**
   * Same layout as SET_DIAG_DEFAULT_HELP: purpose, syntax, then an example naming options without
   * values.
   */
  public static final String SET_VMC_DEFAULT_HELP1 = "SET_VMC_DEFAULT_HELP1";
  public static final String SET_VMC_DEFAULT_HELP2 = "SET_VMC_DEFAULT_HELP2";
  public static final String SET_VMC_DEFAULT_HELP3 = "SET_VMC_DEFAULT_HELP3";
  public static final String SET_VMC_DEFAULT_HELP4 = "SET_VMC_DEFAULT_HELP4";
  /**
   * Mixed-case keys; lookup matches keys exactly, so they must be used with this capitalisation.
   */
  public static final String Relocate_IBMi_HA_VS_1 = "Relocate_IBMi_HA_VS_1";
  public static final String Relocate_IBMi_HA_VS_2 = "Relocate_IBMi_HA_VS_2";
  /**
   * The ten METRICS_NULL lines read as one procedure: _1 problem, _2 details, then recovery steps
   * numbered inside _3, _5 and _8, each followed by lines with a platform tag in parentheses.
   */
  public static final String METRICS_NULL_1 = "METRICS_NULL_1";
  public static final String METRICS_NULL_2 = "METRICS_NULL_2";
  public static final String METRICS_NULL_3 = "METRICS_NULL_3";
  /**
   * _4 ties the retry advice to the 15-minute collection cycle mentioned at the end of _3.
   */
  public static final String METRICS_NULL_4 = "METRICS_NULL_4";
  public static final String METRICS_NULL_5 = "METRICS_NULL_5";
  public static final String METRICS_NULL_6 = "METRICS_NULL_6";
  /**
   * _6 and _9 quote command names in single quotes with no placeholder; printed as written, the
   * quotes stay, while MessageFormat would strip them.
   */
  public static final String METRICS_NULL_7 = "METRICS_NULL_7";
  public static final String METRICS_NULL_8 = "METRICS_NULL_8";
  public static final String METRICS_NULL_9 = "METRICS_NULL_9";
  public static final String METRICS_NULL_10 = "METRICS_NULL_10";
  /**
   * _1 says the target host is gone; _2 lists the three reasons: entering maintenance, being
   * removed, or handling a disk-failure event.
   */
  public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1
      = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1";
  public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2
      = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2";
  /**
   * _1 requires two hosts with the feature; _2 names the single one found as {0} and doubles
   * l''expansion.
   */
  public static final String AME_HOST_RELOC_FAIL_1
      = "AME_HOST_RELOC_FAIL_1";
  public static final String AME_HOST_RELOC_FAIL_2
      = "AME_HOST_RELOC_FAIL_2";
  /**
   * Same two-part layout as the AME messages; _2 has no apostrophe, so only {0} changes.
   */
  public static final String NPIV_HOST_RELOC_FAIL_1
      = "NPIV_HOST_RELOC_FAIL_1";
  public static final String NPIV_HOST_RELOC_FAIL_2
      = "NPIV_HOST_RELOC_FAIL_2";
  /**
   * Deployment needs one host with the feature, compared with two for relocation.
   */
  public static final String AME_HOST_DEPLOY_FAIL
      = "AME_HOST_DEPLOY_FAIL";
  /**
   * The ".05" processing-unit figure is literal text in both messages, not a placeholder.
   */
  public static final String POWER_POINT_05_DEPLOY_FAIL
      = "POWER_POINT_05_DEPLOY_FAIL";
  public static final String POWER_POINT_05_RELOCATE_FAIL
      = "POWER_POINT_05_RELOCATE_FAIL";
  /**
   * States the failure and the fix: add a host whose virtual I/O server supports NPIV.
   */
  public static final String NPIV_HOST_DEPLOY_FAIL
      = "NPIV_HOST_DEPLOY_FAIL";
  /**
   * Short category headings; PU05_RELATED_ERROR and DEPLOY_POWER_POINT_05_ERROR map to the same
   * French text.
   */
  public static final String AME_RELATED_ERROR
      = "AME_RELATED_ERROR";
  public static final String PU05_RELATED_ERROR
      = "PU05_RELATED_ERROR";
  public static final String VIOS_RELATED_ERROR
      = "VIOS_RELATED_ERROR";
  public static final String NPIV_RELATED_ERROR
      = "NPIV_RELATED_ERROR";
  /**
   * Further category headings: overcommit, not enough memory, zoned virtual I/O server, virtual
   * adapters.
   */
  public static final String OVER_COMMIT_ERROR
      = "OVER_COMMIT_ERROR";
  public static final String NOT_ENOUGH_MEMORY_ERROR
      = "NOT_ENOUGH_MEMORY_ERROR";
  public static final String NO_ZONED_VIOS_ERROR
      = "NO_ZONED_VIOS_ERROR";
  public static final String VIRTUAL_ADAPTER_ERROR
      = "VIRTUAL_ADAPTER_ERROR";
  public static final String DEPLOY_POWER_POINT_05_ERROR
      = "DEPLOY_POWER_POINT_05_ERROR";
  /**
   * The text defines the capacity as memory plus swap space; with 16 GB of memory and 4 GB of swap
   * a host offers 20 GB, and deployment fails once use reaches or passes that.
   */
  public static final String OVER_COMMIT_DEPLOY_FAIL_1
      = "OVER_COMMIT_DEPLOY_FAIL_1";
  public static final String OVER_COMMIT_DEPLOY_FAIL_2
      = "OVER_COMMIT_DEPLOY_FAIL_2";
  public static final String OVER_COMMIT_DEPLOY_FAIL_3
      = "OVER_COMMIT_DEPLOY_FAIL_3";
  /**
   * _1 to _3 state the failure, the same memory-plus-swap rule and the fix; _4 adds the requested
   * memory as {0}.
   */
  public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1
      = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1";
  public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2
      = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2";
  public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3
      = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3";
  public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4
      = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4";
  /**
   * Heading followed by the explanation and a request to collect inventory on the hosts listed
   * after _2.
   */
  public static final String VIOS_NOT_NPVS_ERROR
      = "VIOS_NOT_NPVS_ERROR";
  public static final String VIOS_NOT_NPVS_ERROR_1
      = "VIOS_NOT_NPVS_ERROR_1";
  public static final String VIOS_NOT_NPVS_ERROR_2
      = "VIOS_NOT_NPVS_ERROR_2";
  /**
   * _2 names the property from BASE_MAX_LPARS_PERS_VIOSNG that raises the limit.
   */
  public static final String VIOS_NG_DEPLOY_FAIL_1 =
          "VIOS_NG_DEPLOY_FAIL_1";
  public static final String VIOS_NG_DEPLOY_FAIL_2 =
          "VIOS_NG_DEPLOY_FAIL_2";
  /**
   * IBMI_RELATED_ERROR and IBMi_DEPLOY_FAIL_1 differ in the case of the final letter; keys are
   * case-sensitive, so each must be used as spelled.
   */
  public static final String IBMI_RELATED_ERROR
      = "IBMI_RELATED_ERROR";
  /**
   * _1 and _2 give two deployment failures and _3 the shared fix, adding a host with the mobility
   * feature.
   */
  public static final String IBMi_DEPLOY_FAIL_1
      = "IBMi_DEPLOY_FAIL_1";
  public static final String IBMi_DEPLOY_FAIL_2
      = "IBMi_DEPLOY_FAIL_2";
  public static final String IBMi_DEPLOY_FAIL_3
      = "IBMi_DEPLOY_FAIL_3";
  /**
   * _1 gives the report directory; _2 takes the report key as {0} and doubles the apostrophe in
   * l''aide.
   */
  public static final String FFDC_REPORT_1 =
          "FFDC_REPORT_1";
  public static final String FFDC_REPORT_2 =
          "FFDC_REPORT_2";

  /**
   * Four compliance messages, each naming the missing host capability and asking to add a host
   * that has it.
   */
  public static final String HA_NOT_IN_COMPLIANCE
      = "HA_NOT_IN_COMPLIANCE";
  public static final String NPIV_NOT_IN_COMPLIANCE
      = "NPIV_NOT_IN_COMPLIANCE";
  public static final String AME_NOT_IN_COMPLIANCE
      = "AME_NOT_IN_COMPLIANCE";
  public static final String I5_RELOCATION_NOT_IN_COMPLIANCE
      = "I5_RELOCATION_NOT_IN_COMPLIANCE";
  /**
   * _1 to _3 form one paragraph saying plan issues did not block execution; _4 and _5 are two
   * other introductions for compatibility issues.
   */
  public static final String PLAN_DETAILS_HEADER_1
      = "PLAN_DETAILS_HEADER_1";
  public static final String PLAN_DETAILS_HEADER_2
      = "PLAN_DETAILS_HEADER_2";
  public static final String PLAN_DETAILS_HEADER_3
      = "PLAN_DETAILS_HEADER_3";
  public static final String PLAN_DETAILS_HEADER_4
      = "PLAN_DETAILS_HEADER_4";
  public static final String PLAN_DETAILS_HEADER_5
      = "PLAN_DETAILS_HEADER_5";

  /**
   * Deployment needs at least one VIOS tied to the storage pool for each host, per the text.
   */
  public static final String NO_ZONED_VIO_DEPLOY_FAIL =
          "NO_ZONED_VIO_DEPLOY_FAIL";
  /**
   * The same shortage of virtual adapters is reported for deployment here and for relocation in
   * NOT_ENOUGH_VAS_RELOC_FAIL.
   */
  public static final String NOT_ENOUGH_VAS_FAIL =
          "NOT_ENOUGH_VAS_FAIL";
  /**
   * Relocation failure for too few active hosts; the text asks to add hosts and retry.
   */
  public static final String NOT_ENOUGH_ACTIVE_HOSTS_FAIL =
          "NOT_ENOUGH_ACTIVE_HOSTS_FAIL";
  public static final String NOT_ENOUGH_VAS_RELOC_FAIL =
          "NOT_ENOUGH_VAS_RELOC_FAIL";
  /**
   * AVAILABILITY is the English word; AVAILABILITY_REASON warns that the listed servers will lose
   * their failover host.
   */
  public static final String AVAILABILITY =
          "AVAILABILITY";
  public static final String AVAILABILITY_REASON =
          "AVAILABILITY_REASON";
  /**
   * Label ending in a colon; the host is printed after it.
   */
  public static final String SOURCE_HOST =
          "SOURCE_HOST";
  /**
   * Counters that end in a colon, followed by the number of servers to recover, recovered, and not
   * recovered.
   */
  public static final String NUMNER_OF_VS_TO_RECOVER =
          "NUMNER_OF_VS_TO_RECOVER";
  /**
   * Sentence stating that suspended or stopped servers cannot be moved.
   */
  public static final String SUSPEND_HALTED_NOT_MOVED =
          "SUSPEND_HALTED_NOT_MOVED";
  public static final String NUMNER_OF_SUCCESSFUL_RECOVER =
          "NUMNER_OF_SUCCESSFUL_RECOVER";
  public static final String NUMNER_OF_FAILED_RECOVER =
          "NUMNER_OF_FAILED_RECOVER";
  /**
   * Problem, likely cause (extended discovery not finished), and remedy (collect inventory,
   * rerun).
   */
  public static final String VIRTUALIZATION_PROPS_NOT_FOUND_1 =
          "VIRTUALIZATION_PROPS_NOT_FOUND_1";
  public static final String VIRTUALIZATION_PROPS_NOT_FOUND_2 =
          "VIRTUALIZATION_PROPS_NOT_FOUND_2";
  public static final String VIRTUALIZATION_PROPS_NOT_FOUND_3 =
          "VIRTUALIZATION_PROPS_NOT_FOUND_3";
  /**
   * Three separate metric conditions: no data at all, empty server data, incomplete values.
   */
  public static final String METRIC_OPTIMIATION_DETAILS_1 =
          "METRIC_OPTIMIATION_DETAILS_1";
  public static final String METRIC_OPTIMIATION_DETAILS_2 =
          "METRIC_OPTIMIATION_DETAILS_2";
  public static final String METRIC_OPTIMIATION_DETAILS_3 =
          "METRIC_OPTIMIATION_DETAILS_3";
  /**
   * OVF_MEMORYRESERVATION_ERROR and OVF_CPURESERVATION_ERROR cite OVF types 4 and 3 and suggest
   * adding capacity or lowering the reservation.
   */
  public static final String OVF_MEMORYRESERVATION_ERROR =
      "OVF_MEMORYRESERVATION_ERROR";
  public static final String OVF_CPURESERVATION_ERROR =
      "OVF_CPURESERVATION_ERROR";
  /**
   * Statement only; _2 supplies the server name and amount.
   */
  public static final String NOT_ENOUGH_CPU_RELOC_ERROR =
      "NOT_ENOUGH_CPU_RELOC_ERROR";
  /**
   * Two placeholders: formatting "vs1" and the Double 0.5 under a French locale gives "Le serveur
   * virtuel vs1 demande 0,5 unités de traitement.", with a comma as the decimal mark.
   */
  public static final String NOT_ENOUGH_CPU_RELOC_ERROR_2 =
          "NOT_ENOUGH_CPU_RELOC_ERROR_2";
  /**
   * Memory form of the CPU pair above: statement first, then _2 with the server {0} and amount
   * {1}.
   */
  public static final String NOT_ENOUGH_MEM_RELOC_ERROR =
          "NOT_ENOUGH_MEM_RELOC_ERROR";
  /**
   * If {1} is passed as a number, MessageFormat applies locale grouping; passing a preformatted
   * string keeps the amount exactly as given.
   */
  public static final String NOT_ENOUGH_MEM_RELOC_ERROR_2 =
          "NOT_ENOUGH_MEM_RELOC_ERROR_2";
  /**
   * One {0} server name; l''inventaire is doubled for MessageFormat.
   */
  public static final String NO_VSS =
          "NO_VSS";
  /**
   * Standalone messages with no placeholder: image service unavailable, timeout waiting for a
   * process to stop.
   */
  public static final String IMAGE_SERVICE_NOT_AVAILABLE =
          "IMAGE_SERVICE_NOT_AVAILABLE";
  public static final String PROCESS_TIME_OUT =
          "PROCESS_TIME_OUT";
  /**
   * One {0} for the managed endpoint, with no apostrophe in the sentence.
   */
  public static final String MEP_NOT_FOUND =
          "MEP_NOT_FOUND";
  /**
   * Sentence stating that the host object ID is null.
   */
  public static final String HOSTID_NULL =
          "HOSTID_NULL";
  /**
   * Three failure sentences: cannot create the server, cannot get the remote session service,
   * cannot get resource allocations.
   */
  public static final String CREATE_VS_EXP =
          "CREATE_VS_EXP";
  public static final String SSH_EXP =
          "SSH_EXP";
  public static final String RA_EXP =
          "RA_EXP";
  /**
   * If the {0} ID is passed as an Integer, MessageFormat groups digits, so 1206 prints with a
   * grouping space under a French locale; passing a String keeps 1206 intact.
   */
  public static final String VS_NOT_FOUND =
          "VS_NOT_FOUND";
  /**
   * Two doubled apostrophes, in l''hôte and l''ID; formatting "1206" as a String gives "L'hôte
   * avec l'ID objet 1206 est introuvable."
   */
  public static final String HOST_NOT_FOUND =
          "HOST_NOT_FOUND";

  /**
   * Mixed-case key, so it must be used exactly as written. Its text opens with a fixed message
   * identifier, and the \' is a plain Java escape that gives the same apostrophe as an unescaped
   * one.
   */
  public static final String UnexpectedErrorGotoErrorLog = "UnexpectedErrorGotoErrorLog";

  /**
   * ListResourceBundle calls this to build its lookup; every row must hold a non-null String key
   * and a non-null value, or the base class throws NullPointerException while loading. If two rows
   * share a key, the later one overwrites the earlier in that lookup.
   */
  @Override
  public Object[][] getContents()
  {
    // Hands back the one static array itself rather than a copy, so every call sees the same rows.
    return CONTENTS;
  }

  /**
    * All strings for translation.
    */
  private static final Object[][] CONTENTS = {
    { ADVICE_ELMENT_ID, "adviceElementID:" },
    { ADVICE_ELMENT_PEIDS, "adviceElementPEIds:" },
    { ADVICE_ELMENT_RIGOR, "adviceElementRigor:" },
    { ADVICE_ELMENT_TYPE, "adviceElementType:" },
    { ADVICE_ELMENT_VEIDS, "adviceElementVEIds:" },
    { AM_ADVICE_BUILT, "Conseil de gestion de la disponibilité créé." },
    { COMPLETED_FAILED, "Terminé avec un échec." },
    { COMPLETED_OK, "Terminé avec succès." },
    { COMPLETED_SOFT_FAILED, "Terminé mais contenait une suggestion qui n'a pas été respectée." },
    { COULD_NOT_FIND_LRTM_JOB_TEXT, "Travail local introuvable." },
    { DP_PROCESSING_HAS_COMPLETED, "Le traitement du déploiement a abouti." },
    { DP_PROCESSING_HAS_NOT_COMPLETED, "Le traitement du déploiement n'a pas abouti." },
    { EM_PROCESSING_HAS_COMPLETED, "Le traitement de l'activation du mode de maintenance a abouti." },
    { EM_PROCESSING_HAS_NOT_COMPLETED, "Le traitement de l'activation du mode de maintenance n'a pas abouti." },
    { EX_PROCESSING_HAS_COMPLETED, "La désactivation du mode de maintenance a abouti." },
    { EX_PROCESSING_HAS_NOT_COMPLETED, "La sortie du mode de maintenance n'a pas abouti." },
    { OPT_PROCESSING_HAS_COMPLETED, "Le traitement de l'optimisation a abouti." },
    { OPT_PROCESSING_HAS_NOT_COMPLETED, "Le traitement d'optimisation n'a pas abouti." },
    { OPT_PROCESSING_HAS_COMPLETED_NO_PLAN, "Le pool de systèmes de serveurs fonctionne déjà de manière optimale." },
    { OPT_PROCESSING_CURRENTLY_ACTIVE, "Un travail d'optimisation actuellement actif est en cours." },
    { OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME, "Le travail d''optimisation actuellement actif a été interrompu vers la valeur {0}." },
    { ENCOUNTERED_FAILURE_TEXT, "La gestion de la disponibilité a enregistré une erreur lors de la tentative de reprise après incident. L'utilisateur doit procéder au réadressage du serveur virtuel ou redémarrer les actions manuellement." },
    { ENQUEUED, "Ajouté à la file d'attente. Toujours en attente d'exécution." },
    { EXCEPTION_ENCOUNTERED, "Exception rencontrée :" },
    { EXECUTING, "Exécution." },
    { INITIALIZED, "Initialisé. Toujours en cours." },
    { INITIATED_SOME_RECOVERY_TEXT, "La gestion de la disponibilité a initié la récupération de certains serveurs virtuels." },
    { INTERRUPTED, "Interrompu par une autre tâche critique." },
    { JOB_AT_PLACE_PLAN_RESULT_TEXT, "Travail à l'étape de résultat du plan de placement." },
    { JOB_AT_PRE_PLACEMENT_TEXT, "Travail à l'étape préliminaire du plan de placement." },
    { JOB_STILL_HAS_VS, "Le travail comporte toujours des serveurs virtuels." },
    { PROCESSING_HAS_COMPLETED, "Le traitement de la gestion de la disponibilité a abouti." },
    { PROCESSING_HAS_NOT_COMPLETED, "Le traitement de la gestion de la disponibilité n'a pas abouti." },
    { REJECTED, "Rejeté. Plan déjà en cours." },
    { RL_PROCESSING_HAS_COMPLETED, "Le traitement de réadressage a abouti." },
    { RL_PROCESSING_HAS_NOT_COMPLETED, "Le traitement de réadressage n'a pas abouti." },
    { RM_PROCESSING_HAS_COMPLETED, "Le traitement de la suppression de l'hôte a abouti." },
    { RM_PROCESSING_HAS_NOT_COMPLETED, "Le traitement de la suppression de l'hôte n'a pas abouti." },
    { STATUS, "Etat :" },
    { STILL_EVACUTING_TEXT, "La gestion de la disponibilité évacue toujours les serveurs virtuels." },
    { STILL_OUTSTANDING_ADVISE_TEXT, "Une demande de conseil est en suspens. En attente d'une réponse de l'utilisateur." },
    { ADVISE_PROCESS_BEGIN_TEXT, "Une action en attente requiert la confirmation de l'utilisateur." },
    { ADVISE_PROCESS_APPROVAL_TEXT, "Une action en attente a été approuvée par l'utilisateur." },
    { ADVISE_PROCESS_REJECTION_TEXT, "Une action en attente a été rejetée par l'utilisateur." },
    { ADVISE_PROCESS_TIMED_OUT_TEXT, "Une action en attente a expiré alors qu'elle attendait la confirmation de l'utilisateur." },
    { UDP_PROCESSING_HAS_COMPLETED, "Le traitement de la suppression a abouti." },
    { UDP_PROCESSING_HAS_NOT_COMPLETED, "Le traitement de la suppression n'a pas abouti." },
    { UNKNOWN, "Inconnu." },
    { UNKNOWN_ERROR, "Une erreur inconnue s'est produite." },
    { PLACEMENT_ERROR, "L'opération de placement a rencontré une erreur." },
    { PLACEMENT_OPERATION, "L'opération de placement qui a échoué est :" },
    { PLACEMENT_STATUS, "Le statut de l'opération de placement en échec est :" },
    { PLACEMENT_EXPLANATION1, "L'exception suivante fournit davantage d'informations sur l'environnement." },
    { PLACEMENT_EXPLANATION2, "L'environnement spécifie les serveurs virtuels (ID VE), les hôtes (ID PE) et les allocations de ressources (unité centrale/mémoire)." },
    { TASK_REJECTED, "L'opération de placement ne peut pas s'effectuer car une autre est en cours." },
    { TASK_REJECTED2, "L'opération de suppression d'hôte ne peut pas s'effectuer car une autre est en cours." },
    { TASK_REJECTED_SOLUTION, "Pour plus d'informations, recherchez dans le journal de travail les travaux du pool système de serveurs qui sont actifs. Assurez-vous que ces travaux sont terminés. Relancez la tâche." },
    { JOB_MESSAGE_RELOCATION, "L'opération de placement effectue un travail pour un travail de réadressage." },
    { JOB_MESSAGE_REMOVE_HOST, "Le placement effectue un travail pour un travail de suppression d'hôte." },
    { JOB_MESSAGE_ENTER_MAINTENANCE_MODE, "Le placement effectue un travail pour un travail d'activation du mode de maintenance." },
    { JOB_MESSAGE_RECOVERY, "Le placement effectue un travail pour un travail de reprise." },
    { UNABLE_TO_RELOCATE, "Impossible de transférer le serveur virtuel :" },
    { UNABLE_TO_RECOVER, "Impossible de récupérer le serveur virtuel :" },
    { SUCCESSFULLY_RECOVER, "La récupération du serveur virtuel a abouti :" },
    { NOT_ENOUGH_RESOURCES, "Les ressources disponibles ne sont pas suffisantes dans le pool système de serveurs." },
    { UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES, "Impossible de transférer le serveur virtuel {0}. Les ressources disponibles ne sont pas suffisantes dans le pool système de serveurs." },
    { RECOVERY_DESC_CHOOSER_TEXT, "Availability Management Recovery" },    
    { RELOCATION_DESC_CHOOSER_TEXT, "Réadressage" },    
    { OPTIMIZATION_DESC_CHOOSER_TEXT, "System Server Pool Placement Optimization" },
    { AM_MANAGEMENT, "Availability Management" },
    { OM_MANAGEMENT, "Optimization Management" },
    { IPE_INTRO_1, "Le placement a rencontré une exception de placement non valide." },
    { IPE_INTRO_2, "Les informations de recommandations suivantes sont fournies pour vous aider à résoudre l'exception du placement." },
    { EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION, "Exception rencontrée lors de la création de la recommandation. Le rapport est incomplet." },
    { RECOMMENDATION, "Recommandation" },
    { MINIMUM_REQUIRED_HOSTS, "Nombre minimal d'hôtes requis :" },
    { MINIMUM_REQUIRED_HOSTS_FOR_HA, "Nombre minimal d'hôtes requis pour la résilience :" },
    { HOSTS_WITH_AVAILABLE_RESOURCES, "Hôtes avec des ressources disponibles" },
    { HOST_NAME, "Nom d'hôte" },
    { AVAILABLE_MEMORY_IN_MB, "Mémoire disponible en Mo" },
    { AVAILABLE_CPU_FREQUENCY_IN_MHZ, "Fréquence de l'UC disponible en MHz" },
    { AVAILABLE_PHYSICAL_CPU, "UC physique disponible" },
    { VIRTUAL_SERVER_VIOLATION, "Violation du serveur virtuel" },
    { POSSIBLE_SOLUTION, "Solution possible" },
    { VIRTUAL_SERVER_NAME, "Nom du serveur virtuel" },
    { REQUIRED_MEMORY_IN_MB, "Mémoire requise en Mo" },
    { REQUIRED_CPU_FREQUENCY_IN_MHZ, "Fréquence de l'UC requise en MHz" },
    { REQUIRED_PHYSICAL_CPU, "UC physique requise" },
    { MODIFIED_HOST_RESOURCES, "L'hôte suivant doit subir des modifications pour posséder des ressources disponibles comme spécifié" },
    { NO_MODIFIED_HOST_RESOURCES, "Aucun hôte ne doit subir de modifications." },
    { NEW_HOST_RESOURCES, "Un nouvel hôte contenant des ressources disponibles comme spécifié doit être ajouté au pool système" },
    { NO_NEW_HOST_RESOURCES, "Aucun nouvel hôte nécessaire." },
    { MEMORY_IN_MB, "Mémoire disponible en Mo" },
    { CPU_FREQUENCY_IN_MHZ, "Fréquence de l'UC disponible en MHz" },
    { CPU_FREQUENCY_IN_MHZ_PER_CORE, "Fréquence de l'UC par mémoire système en MHz" },
    { NUMBER_OF_CPU_CORES, "Nombre requis de mémoires système d'UC" },
    { NEW_HOST_LIKE_HOST_NAME, "Le nouvel hôte doit être du même type que cet hôte" },
    { JOB_PUT_IN_PENDING_STATE, "Ce travail est en train de passer à l'état PENDING (EN ATTENTE)" },
    { MODIFIED_HOST_RESOURCES_IN_DETAILS, "L'hôte doit subir des modifications pour traiter les ressources" },
    { ADDITIONAL_HOSTS, "Ressources supplémentaires nécessaires pour l'hôte" },
    { OPERATION_NAME, "Nom de l'opération" },
    { PROPERTY_NAME, "Nom de propriété" },
    { PROPERTY_VALUE, "Valeur de propriété" },
    { NO_HOST_FOUND, "Aucun hôte trouvé." },
    { NO_VS_FOUND, "Aucun serveur virtuel trouvé." },
    { LOCATION_GROUP, "Groupe d'emplacements" },
    { HOST_OID, "OID de l'hôte" },
    { HOST_OID_WITH_COLON, "ID objet hôte :" },
    { HOST_OID_LIST, "Liste d'ID objet hôte :" },
    { VS_OID_SHORT, "ID objet VS" },
    { VS_OID_SHORT_WITH_COLON, "ID objet VS :" },
    { VS_OID, "OID du serveur virtuel" },
    { HOST_UNAVAILABLE_TO_USE, "Le plan ne peut pas être exécuté, car un ou plusieurs hôtes ne sont pas disponibles." },
    { COMPLIANCE_ISSUE, "Le plan a été généré mais il existe des problèmes de conformité." },
    { LMB_SIZE_ERROR_SOLUTION_1, "La taille du bloc de mémoire logique (LMB) doit être la même sur tous les hôtes. La taille LMB la plus élevée est de {0}. Hôte : {1}." },
    { LMB_SIZE_ERROR_SOLUTION_2, "Utilisez le menu de configuration des performances de l'interface ASMI (Advanced System Management Interface) pour apporter des modifications." },
    { LMB_SIZE_ERROR_SOLUTION_3, "Redémarrez le CEC après avoir apporté les modifications." },
    { NPIV_ERROR_SOLUTION_1, "Problème de compatibilité MPIO NPIV. La taille MPIO NPIV est {0}. Hôte : {1}." },
    { NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1, "Problème de compatibilité MPIO NPIV. La taille MPIO NPIV est {0}. Hôte : {1}." },
    { NPIV_ERROR_SOLUTION_2, "Exécutez l'une des solutions suivantes." },
    { NPIV_ERROR_SOLUTION_3, "1. Vérifiez l'inventaire pour les hôtes afin de vous assurer que les valeurs MPIO sont correctes. Vous pouvez utiliser la commande smcli dumpstcfg -v pour obtenir des informations de stockage/commutateur. A partir de cette commande, vous pouvez identifier les unités de stockage et de commutateur pour le pool système de serveurs et l'hôte affecté. Collectez ensuite l'inventaire sur le sous-système de stockage et les commutateurs." },
    { NPIV_ERROR_SOLUTION_4, "2. Ajustez la valeur MPIO NPIV d'un autre hôte de sorte qu'elle soit égale à la taille MPIO NPIV mentionnée précédemment." },
    { NPIV_ERROR_SOLUTION_5, "3. Ajoutez un autre hôte au pool système de serveurs dont la valeur MPIO NPIV est égale à la taille MPIO NPIV." },    
    { MPIO_ERROR_SOLUTION_1, "Problème de compatibilité MPIO VSCSI. La taille MPIO VSCSI est {0}. Hôte : {1}." },
    { MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1, "Problème de compatibilité MPIO VSCSI. La taille MPIO VSCSI la plus élevée est {0}. Hôte : {1}." },
    { MPIO_ERROR_SOLUTION_2, "Exécutez l'une des solutions suivantes." },
    { MPIO_ERROR_SOLUTION_3, "1. Ajustez la valeur MPIO VSCSI d'un autre hôte de sorte qu'elle soit égale à la taille MPIO VSCSI mentionnée précédemment." },
    { MPIO_ERROR_SOLUTION_4, "2. Ajoutez un autre hôte au pool système de serveurs dont la valeur MPIO VSCSI est égale à la taille MPIO VSCSI." },
    { MAINTENANCE_MODE_2_HOST_AM_ON_1, "Actuellement, le pool système de serveurs contient deux hôtes. L'hôte passé en mode maintenance contient des serveurs virtuels requérant la disponibilité." },
    { MAINTENANCE_MODE_2_HOST_AM_ON_2, "Les serveurs virtuels requérant la disponibilité nécessitent un autre hôte pour une reprise éventuelle suite à l'analyse de l'anticipation des pannes disque ou en raison d'un hôte défaillant." },
    { MAINTENANCE_MODE_2_HOST_AM_ON_3, "Si vous passez en mode maintenance, la reprise de ces serveurs virtuels requérant la disponibilité ne sera pas possible suite à l'analyse de l'anticipation des pannes disque ou en raison d'un hôte défaillant." },
    { MAINTENANCE_MODE_2_HOST_AM_ON_4, "--------------------" },
    { MAINTENANCE_MODE_ERROR_SOL_1,"Lorsqu'un hôte est placé en mode de maintenance, le pool système de serveurs transfère tous les serveurs virtuels associés à l'hôte et gérés par le pool système de serveurs." }, 
    { MAINTENANCE_MODE_ERROR_SOL_2,"Une fois la tâche d'entrée en mode maintenance terminée, les hôtes sont placés en mode maintenance." },
    { MAINTENANCE_MODE_ERROR_SOL_3,"Les serveurs virtuels suivants ne sont pas gérés par le pool système de serveurs et ne seront pas transférés. Vous devez les arrêter manuellement." },
    { MAINTENANCE_MODE_RESILIENCY_SOL_1,"Le pool système de serveurs actuel n'est pas résilient." },
    { MAINTENANCE_MODE_RESILIENCY_SOL_2,"Une fois l'hôte en mode maintenance, les serveurs virtuels ne seront pas réadressés." },
    { MAINTENANCE_MODE_RESILIENCY_SOL_3,"Lorsqu'un pool système de serveurs n'est pas résilient, les serveurs virtuels ne peuvent pas être réadressés. Pour disposer de fonctions de réadressage, vous devez régénérer le système de serveurs avec la résilience." },
    { PINNED_VS_ERROR_SOL_1,"Un ou plusieurs serveurs virtuels ne peuvent pas être réalloués à un autre hôte car ils sont définis pour empêcher le réadressage." },
    { PINNED_VS_ERROR_SOL_2,"Si des serveurs virtuels doivent être réalloués, modifiez la charge de travail pour autoriser le réadressage des serveurs virtuels." },
    { PINNED_VS_ERROR_SOL_3,"Dans l'onglet Advanced Relocation du panneau Edit Workload, vous pouvez supprimer le paramètre Prevent Relocation des serveurs virtuels à déplacer." },
    { SUSPENDED_VS_ERROR_SOL_1,"Un ou plusieurs serveurs virtuels ne peuvent pas être déplacés vers un autre hôte car ils sont suspendus (systèmes Power uniquement)." },
    { MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1,"Les hôtes suivants ne peuvent pas participer en tant qu'hôtes cible pour le réadressage." },
    { MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2,"Les hôtes ne sont pas activés pour les tâches de suspension et de reprise." },
    { MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3,"Ou les hôtes ont atteint le nombre maximal autorisé sur un hôte de serveurs virtuels activés avec la fonction de suspension et de reprise." },
    { MAX_RR_CAPABLE_LPARS_ERROR_SOL_1,"Les hôtes suivants ne peuvent pas participer en tant qu'hôtes cible pour le réadressage." },
    { MAX_RR_CAPABLE_LPARS_ERROR_SOL_2,"Les hôtes ne sont pas activés pour les tâches de redémarrage distant." },
    { MAX_RR_CAPABLE_LPARS_ERROR_SOL_3,"Ou les hôtes ont atteint le nombre maximal autorisé sur un hôte de serveurs virtuels activés avec la fonction de redémarrage distant." },
    { HOST_NAME1, "Nom d''hôte : {0}" },
    { UNAVAILABLE_HOST_NAME1, "Nom d''hôte non disponible : {0}" },
    { VIRTUAL_SERVER, "Serveur virtuel : {0}" },
    { HOST, "Hôte : {0}" },
    { EMPTY_PLAN_DETAILS1, "Aucun plan n'a été généré, car il n'existe aucun serveur virtuel géré par le pool système de serveurs." },
    { EMPTY_PLAN_DETAILS2, "Les serveurs virtuels suivants sont des serveurs non gérés qui ne sont pas affectés par cette requête." },
    { CHECK_FFDC_LOG, "Pour plus de détails, reportez-vous au journal ffdc." },
    { COMPAT_ISSUE, "Information de compatibilité." },
    { MEM_LIMIT_SIZE_1, "Problèmes de limite mémoire et de taille de page." },
    { MEM_LIMIT_SIZE_2, "La limite mémoire doit être un multiple de la taille de page." },
    { MEM_LIMIT_SIZE_3, "Par exemple, une limite mémoire de 1024, avec une taille de page de 256, est valide." },
    { MEM_LIMIT_SIZE_4, "Par exemple, une limite mémoire de 999, avec une taille de page de 256, n'est pas valide." },
    { MEM_RES_SIZE_1, "Problèmes de réservation de mémoire et de taille de page." },
    { MEM_RES_SIZE_2, "la réservation de mémoire doit être un multiple de la taille de page." },
    { MEM_RES_SIZE_3, "Par exemple, une réservation de mémoire de 512, avec une taille de page de 256, est valide." },
    { MEM_RES_SIZE_4, "Par exemple, une réservation de mémoire de 515, avec une taille de page de 256, n'est pas valide." },
    { HYP_VER_1, "Problèmes de version Hypervisor." },
    { HYP_VER_2, "La version Hypervisor doit être la même pour les hôtes à réadresser." },
    { HYPERVISOR, "Hypervisor : {0}" },
    { PAGE_SIZE, "Taille de page : {0}" },
    { MEM_RES, "Réservation de mémoire : {0}" },
    { MEM_LIM, "Limite mémoire : {0}" },
    { VS_MPIO, "Demande VS MPIO : {0}" },
    { RELOCATION_1, "Problèmes lors de la réallocation" },
    { RELOCATION_2, "Les hôtes ne prenant pas en charge la mobilité active ou statique pour la réallocation sont identifiés ci-dessous." },     
    { PAGE_SIZE_1, "Problèmes de taille de page" },
    { PAGE_SIZE_2, "La taille de page doit être la même pour les hôtes à réadresser." },
    { PAGE_SIZE_3, "La taille de page se réfère à la taille du bloc de mémoire logique (LMB) dans la console HMC." },
    { PAGE_SIZE_4, "La liste des ID objet hôte identifient les hôtes avec cette taille de page." },
    { MPIO_ISSUES_1, "Problèmes MPIO" },
    { MPIO_ISSUES_2, "Pour réadresser un serveur virtuel, un autre hôte doit fournir un nombre MPIO supérieur à la demande MPIO du serveur virtuel." },
    { TIME, "Heure" },
    { JOB_ID, "Identificateur de travail" },
    { ACTION, "Action" },
    { JOBS_RESERVING_RESOURCES, "Travaux réservant des informations sur les ressources" },
    { RESERVED_RESOURCES, "Ressources réservées" },
    { RESERVATIONS_1, "Les tâches ci-après possèdent des ressources réservées." },
    { RESERVATIONS_2, "Les ressources sont réservées lorsqu'un plan est créé pour que des ressources soient disponibles lorsque le plan est exécuté ultérieurement." },
    { RESERVATIONS_3, "Les ressources restent réservées pendant un certain temps, même si l'utilisateur n'exécute pas le plan ou n'annule pas la vue du plan." },
    { RESERVATIONS_TASK_1, "Tâche de réadressage pour l''hôte {0} réservée sur {1}" },
    { RESERVATIONS_TASK_2, "Tâche de passage en mode maintenance pour l''hôte {0} réservée sur {1}" },    
    { RESERVATIONS_TASK_3, "Tâche de suppression de l''hôte pour l''hôte {0} réservée sur {1}" },    
    { RESERVATIONS_TASK_4, "Déployer la tâche de serveur virtuel réservée sur {0}" },
    { RESERVATIONS_TASK_5, "Tâche de réallocation réservée sur {0}" },    
    { RESERVATIONS_TASK_6, "Entrer la tâche du mode maintenance réservée sur {0}" },
    { RESERVATIONS_TASK_7, "Tâche de suppression de l''hôte réservée sur {0}" },
    { RESERVATIONS_5, "Aucune action n'est requise." },
    { RESERVATIONS_6, "Les réservations de ressources seront libérées {0} minutes après {1}." },
    { RESERVATIONS_7, "Une fois que les ressources ont été libérées, vous pouvez recommencer la tâche." },   
    { COMP_US, "-------------------------" },
    { DIAG_REPORT_PATH, "p | lrtm.diagnostic.report.path [cheminrelatif]" },
    { DIAG_REPORT_PATH_D, "Chemin d'accès au rapport de diagnostic. Exemple : /opt/tmp/LRTMReports/." },
    { DIAG_REPORT_NUMBER, "n | lrtm.diagnostic.report.number [taille]" },
    { DIAG_REPORT_NUMBER_D, "Nombre de fichiers de rapport de diagnostic créés dans lrtm.diagnostic.report.path. Spécifiez un nombre." },
    { DIAG_REPORT_LIMIT, "l | lrtm.diagnostic.report.limit [taille]" },
    { DIAG_REPORT_LIMIT_D, "Taille maximale du rapport de diagnostic. Spécifiez un nombre." },
    { DIAG_REPORT_NOFORMAT, "N | lrtm.diagnostic.report.noformat [option]" },
    { DIAG_REPORT_NOFORMAT_D, "Spécifie quels sont les outils de formatage à ne pas formater. Consultez la section sur les informations de contrôle pour plus d'options." },
    { MONITOR_PERF, "M | lrtm.monitor.performance {true | false}" },
    { MONITOR_PERF_D, "Surveillez les performances." },
    { PERF_SHOW_DATA, "W | lrtm.monitor.performance.show.raw.data {true | false}" },
    { PERF_SHOW_DATA_D, "Affichez les données brutes de surveillance des performances." },
    { PERF_SIZE, "S | lrtm.monitor.performance.size [taille]" },
    { PERF_SIZE_D, "Taille de la table de surveillance des performances. Spécifiez un nombre." },
    { PERF_INTERVAL, "I | lrtm.monitor.performance.interval [minutes]" },
    { PERF_INTERVAL_D, "Intervalle de surveillance lors de la génération du rapport. Spécifiez-le en minutes." },
    { TRACE_VIEWS, "T | lrtm.diagnostic.enhanced.trace.views {true | false}" },
    { TRACE_VIEWS_D, "Traçage amélioré dans la vue de trace intégrée du diagnostic." },
    { DIAG_TRACE, "L | lrtm.diagnostic.trace {true | false}" },
    { DIAG_TRACE_D, "Activez/désactivez le traçage des journaux LRTM des classes de diagnostic." },
    { DB_MONITOR, "m | lrtm.database.monitoring {true | false}" },
    { DB_MONITOR_D, "Surveillez le traitement des données LRTM." },
    { DB_MONITOR_SIZE, "s | lrtm.database.monitoring.size [taille]" },
    { DB_MONITOR_SIZE_D, "Taille de la table de trace de surveillance des données. Spécifiez un nombre." },
    { DB_MONITOR_SHOW_DATA, "w | lrtm.database.monitoring.show.raw.data {true | false}" },
    { DB_MONITOR_SHOW_DATA_D, "Affichez les données brutes de surveillance des données." },
    { DATA_SYNC_HISTORY_SIZE, "d | lrtm.datasync.history.size [taille]" },
    { DATA_SYNC_HISTORY_SIZE_D, "Taille de l'historique de synchronisation des données. Spécifiez un nombre." },
    { DISPATCH_HISTORY_SIZE, "D | lrtm.dispatch.history.size [taille]" },
    { DISPATCH_HISTORY_SIZE_D, "Taille de l'historique de répartition. Spécifiez un nombre." },
    { LRTM_ERROR_LOG_SIZE, "e | lrtm.error.log.size [taille]" },
    { LRTM_ERROR_LOG_SIZE_D, "Taille du journal des erreurs LRTM. Spécifiez un nombre." },
    { GRTM_ERROR_LOG_SIZE, "g | grtm.error.log.size [taille]" },
    { GRTM_ERROR_LOG_SIZE_D, "Taille du journal des erreurs GRTM. Spécifiez un nombre." },
     { IM_ERROR_LOG_SIZE, "i | im.error.log.size [taille]" },
    { IM_ERROR_LOG_SIZE_D, "Taille du journal des erreurs IM. Spécifiez un nombre." },
    { TASK_LOG_SIZE, "t | task.log.size [taille]" },
    { TASK_LOG_SIZE_D, "Taille du journal des tâches. Spécifiez un nombre." },
    { LRTM_JOB_HISTORY_SIZE, "j | lrtm.job.history.size [taille]" },
    { LRTM_JOB_HISTORY_SIZE_D, "Taille du journal de l'historique des travaux. Spécifiez un nombre." },
    { DR_MIN_TIME_ALLOWED, "o | lrtm.diagnostic.min.time.allowed [taille]" },
    { DR_MIN_TIME_ALLOWED_D, "Identifie la durée possible d'exécution d'un outil de rapport avant son expiration. Spécifiez un nombre de minutes." },
    { DR_MAX_TIME_ALLOWED, "O | lrtm.diagnostic.max.time.allowed [taille]" },
    { DR_MAX_TIME_ALLOWED_D, "Si lrtm.diagnostic.enhanced.trace.views=true est défini, identifie la durée possible d'exécution d'un outil de rapport avant son expiration. Spécifiez un nombre de minutes." },
    { CREATE_DIAG_REP_ASYNCH, "a | lrtm.diag.report.asynch {true | false}" },
    { CREATE_DIAG_REP_ASYNCH_D, "Indique si le rapport de diagnostic est généré de manière asynchrone ou non." },
    { CREATE_DIAG_ENABLE_PIVOT_FFDC, "v | lrtm.enable.pivot.ffdc {true | false}" },
    { CREATE_DIAG_ENABLE_PIVOT_FFDC_D, "Activez le traçage de l'outil de diagnostic de premier niveau (placement) PIVOT. Spécifiez true ou false. La valeur par défaut est false." },
    { PIVOT_FFDC_LOG_LEVEL, "V | lrtm.pivot.ffdc.log.level {FINE | FINER | FINEST}" },
    { PIVOT_FFDC_LOG_LEVEL_D, "Niveau de consignateur PIVOT pour l'historique des événements FFDC. La valeur par défaut est FINE." },
    { PERF_OPTIMIZE, "q | lrtm.monitor.performance.optimize {true | false}" },
    { PERF_OPTIMIZE_D, "Lors de la création de rapports de diagnostic pour les performances, supprimez les données inutiles. Spécifiez true ou false." },
    { SAVE_DIAG_JOB, "J | lrtm.job.diag.report {true | false}" },
    { SAVE_DIAG_JOB_D, "Sauvegardez le rapport de diagnostic dans la structure du travail. Spécifiez true ou false. La valeur par défaut est TRUE." },
    { GET_DIAG_HELP1, "Commande getDiagReport" },
    { GET_DIAG_HELP2, "Génère des rapports de diagnostic à la demande." },
    { SYNOPSIS, "Synopsis" },
    { GET_DIAG_HELP3, "smcli getDiagReport [-h | -? | --help]" },
    { GET_DIAG_HELP4, "smcli getDiagReport [-s syspoolid] [-j job] [-c clean] [-p path] [-T enhanced]" },
    { GET_DIAG_HELP5, "s | syspoolid [nombre]" },
    { GET_DIAG_HELP6, "Spécifie l'ID objet du pool système de serveurs." },		
    { GET_DIAG_HELP7, "j | job [nombre]" },
    { GET_DIAG_HELP8, "Spécifie un travail LRTM existant à utiliser lors de la génération du rapport de diagnostic." },
    { GET_DIAG_HELP9, "c | clean [true | false]" },
    { GET_DIAG_HELP10, "Indique si le traitement du diagnostic doit nettoyer les zones. Utilisez cette option avec précaution." },
    { GET_DIAG_HELP11, "p | path [cheminrelatif]" },
    { GET_DIAG_HELP12, "Chemin d'accès au rapport de diagnostic. Exemple : /opt/ibm/director/lwi/logs/" },
    { GET_DIAG_HELP13, "T | enhanced [true | false]" },
    { GET_DIAG_HELP14, "Indique si le traitement du diagnostic doit exécuter TOUS les formateurs. Tentez d'obtenir toutes les données." },
    { GET_DIAG_HELP15, "K | summary [true | false]" },
    { GET_DIAG_HELP16, "Indique si une section récapitulative de rapport de diagnostic doit être affichée sur la console." },
    { GET_DIAG_HELP17, "q | performance [true | false]" },
    { GET_DIAG_HELP18, "Indique que seules les données de performance doivent être enregistrées." },
    { GET_DIAG_HELP19, "A | all [true | false]" },
    { GET_DIAG_HELP20, "Indique si un rapport de diagnostic est généré pour tous les pools système de serveurs. Lorsque vous utilisez cette option, -s, -c, -j et -K ne sont pas applicables." },
    { GET_DIAG_HELP21, "J | job [number]" },
    { GET_DIAG_HELP22, "Indique un travail LRTM existant à utiliser pour obtenir des messages sur le travail. Spécifiez -1 pour obtenir une liste des numéros de travail possibles." },
    { GET_DIAG_HELP0, "Exemple : smcli getDiagReport -s 1206" },
    { SET_PROP_HELP1, "setDiagProperty est utilisé pour définir les propriétés de diagnostic." },
    { SET_PROP_HELP2, "smcli setDiagProperty [-h | -? | --help]" },
    { SET_PROP_HELP3, "smcli setDiagProperty [-p nomchemin]" },
    { SET_PROP_HELP4, "[-n number]" },
    { SET_PROP_HELP5, "Exemple : smcli setDiagProperty -l 10" },
    { SET_PROP_HELP6, "smcli setDiagProperty -m true" },
    { SET_PROP_HELP7, "smcli setDiagProperty -lrtm.diagnostic.report.number=999" }, 
    { SET_DIAG_DEFAULT_HELP1, "setDiagDefault est utilisé pour associer la propriété de diagnostic à sa valeur par défaut. Les propriétés sont spécifiées sans valeur." },
    { SET_DIAG_DEFAULT_HELP2, "smcli setDiagDefault [-h | -? | --help]" },
    { SET_DIAG_DEFAULT_HELP3, "smcli setDiagDefault [-p | -m ]" },
    { SET_DIAG_DEFAULT_HELP4, "Exemple : smcli setDiagDefault -m -N -P" }, 
    { EXIT_STATUS, "Etat de sortie" },
    { EXIT_STATUS_D, "Les codes suivants peuvent être renvoyés pour cette commande :" },
    { RETURN_CODE_0, "* 0 : L'opération a abouti." },
    { RETURN_CODE_1, "* 1 : Erreur de syntaxe." },
    { RETURN_CODE_27, "* 27 : Un attribut spécifié n'est pas valide." },
    { RETURN_CODE_125, "* 125 : La commande a pris fin." },    
    { CLI_ERROR, "Une exception est survenue ; consultez le journal des erreurs pour des détails." },
    { CLI_JOB_NOT_FOUND_ERROR, "Travail introuvable. Des diagnostics sont encore obtenus via un travail de diagnostic générique." },
    { CLI_JOB_NOT_FOUND_ERROR_2, "Impossible de trouver le travail" },
    { CLI_JOB_DETERMINATION_ERROR, "Exception interceptée lors de la recherche d'un travail pour l'option -j. Des diagnostics sont encore obtenus via un travail de diagnostic générique." },
    { CLI_NO_ACTIVE_JOBS, "Aucun travail dans la file d'attente active." },
    { CLI_NO_HISTORY_JOBS, "Aucun travail dans la file d'attente d'historique." },
    { CLI_NO_LRTM_MESSAGES, "Aucun message de travail LRTM." }, 
    { CLI_NO_DIRECTOR_MESSAGES, "Aucun message de travail Director." },
    { CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR, "Pool système de serveurs introuvable." },
    { CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED, "Liste des ID objet de pool système de serveurs pouvant être utilisés." },
    { OPT_BEGIN_PLAN_EXECUTION,"Début de l'exécution du plan d'optimisation." },
    { OPT_END_PLAN_EXECUTION_SUCCESS,"Fin de l'exécution du plan d'optimisation. (REUSSITE)" },
    { OPT_END_PLAN_EXECUTION_FAILURE,"Fin de l'exécution du plan d'optimisation. (ECHEC)" },
    { OPT_PLAN_EXECUTION, "Le plan est le suivant :" },
    { OPT_COMPUTE_COMPLETE, "L'optimisation du calcul est terminée." },
    { OPT_COMPUTE_COMPLETE_IPE, "L'optimisation du calcul est terminée. Exception de type InvalidPlacementException interceptée." },
    { OPT_COMPUTE_COMPLETE_SUCCESS_JOB, "Travail d'optimisation du calcul terminé." },
    { OPT_COMPUTE_COMPLETE_FAILURE_JOB, "Travail d'optimisation du calcul terminé. (ECHEC)" },
    { OPT_ADVISE_REQUESTED, "Conseil demandé pour le travail d'optimisation. (ECHEC)" },
    { VS_CREATED_HOST_NOT_IN_SSP, "Le serveur virtuel a été créé par Director. L'hôte sur lequel il se trouve n'est pas inclus actuellement dans le pool système de serveurs." },
    { ENTER_MAINT_MODE_EXCEPTION, "Vous ne pouvez pas définir l'hôte en mode maintenance maintenant car il est impliqué dans une action de reprise. L'action de reprise est en cours ou en attente de confirmation de votre part pour continuer. Attendez la fin de l'action de reprise puis tentez de définir à nouveau l'hôte en mode maintenance." },
    { ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION, "Vous ne pouvez pas définir le système hôte en mode de maintenance maintenant car une autre tâche utilise ce système hôte. Attendez la fin du travail en cours puis recommencez l'opération." },
    { ENTER_MAINT_MODE_RELOC_VS_EXCEPTION, "Vous ne pouvez pas définir le système hôte en mode de maintenance maintenant car une autre tâche impliquant les serveurs virtuels est en cours d'exécution. Attendez la fin du travail en cours puis recommencez l'opération." },
    { RELOCATION_EXCEPTION, "Vous ne pouvez pas réadresser le système hôte maintenant car il est impliqué dans une action de reprise. L'action de reprise est en cours ou en attente d'une confirmation de votre part pour continuer. Attendez la fin de l'action de reprise puis tentez de réadresser à nouveau l'hôte." },
    { RELOCATION_HOST_EXCEPTION, "Vous ne pouvez pas réadresser le système hôte car une autre tâche utilise ce système hôte. Attendez la fin de la tâche en cours puis tentez de réadresser le système hôte à nouveau." },
    { RELOCATION_VS_EXCEPTION, "Vous ne pouvez pas réadresser le serveur virtuel car une autre tâche impliquant les serveurs virtuels est en cours d'exécution. Attendez la fin de la tâche en cours puis essayez à nouveau de réadresser le serveur virtuel." },
    { DEPLOY_EXCEPTION, "Vous ne pouvez pas exécuter le déploiement sur ce système hôte car il est impliqué dans une action de reprise. L'action de reprise est en cours d'exécution ou dans l'attente de votre confirmation pour se poursuivre. Attendez la fin de l'action de reprise puis relancez le déploiement sur le système hôte." },
    { LMB_SIZE_EXCEPTION, "La taille du bloc de mémoire logique (LMB) doit être la même sur tous les hôtes du pool système. La taille LMB la plus élevée est de {0}." },
    { HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1, "Un trop grand nombre de défaillances de déploiement se sont produites. L''hôte avec ID objet {0} a donc été mis en mode maintenance." },
    { HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2, "Identifiez et corrigez les défaillances de déploiement. Quittez ensuite le mode maintenance pour remettre l'hôte à disposition." },
    { THRESOLD_LIMIT_1, "Vous atteignez la limite de ressource." },
    { THRESOLD_LIMIT_2, "{0} pour cent de la capacité de l''ensemble ont été utilisés. L''ID d''ensemble est {1}" },
    { THRESOLD_LIMIT_3, "ID hôte : {0}. Mémoire utilisée ; {1}. Mémoire restante : {2}." },
    { THRESOLD_LIMIT_4, "ID hôte : {0}. Unité centrale utilisée : {1}. Unité centrale restante : {2}." },
    { THRESOLD_LIMIT_5, "ID hôte : {0}. Adaptateurs virtuels utilisés : {1}. Adaptateurs virtuels restants : {2}." },
    { THRESOLD_LIMIT_6, "ID hôte : {0}. Nombre actuel de serveurs virtuels : {1}. Nombre d''emplacements de serveur virtuel restants : {2}." },
    { RESOURCE_RESERVE_TO,"r | lrtm.reserve.resources.on.compute.timeout [minutes]" },
    { RESOURCE_RESERVE_TO_D,"Indique la durée pendant laquelle LRTM/PIVOT doit conserver la réservation en aval." },
    { LRTM_JOB_DELETE_TIME, "d | lrtm.job.delete.time [heures]" },
    { LRTM_JOB_DELETE_TIME_D, "Durée pendant laquelle un travail peut rester dans la file d'attente des travaux LRTM avant d'être supprimé." },
    { LRTM_JOB_INTERVAL_TIME, "j | lrtm.job.interval.time.minutes [minutes]" },
    { LRTM_JOB_INTERVAL_TIME_D, "Intervalle au cours duquel le temporisateur des travaux LRTM est réparti." },
    { METRIC_INTERVAL, "m | lrtm.metric.interval [millisecondes]" },
    { METRIC_INTERVAL_D, "Fréquence d'activation du temporisateur de métriques." },
    { METRIC_IDLE_DURATION, "i | rtm.metric.idle.duration [millisecondes]" },
    { METRIC_IDLE_DURATION_D, "Durée pendant laquelle le temporisateur de métriques reste actif." },
    { RELOCATION_TIME_OUT_INTERVAL, "R | lrtm.relocation.time.out.interval [minutes]" },
    { RELOCATION_TIME_OUT_INTERVAL_D, "Intervalle de délai d'attente de réallocation des systèmes Power." },
    { DEPLOYS_RELOCATION_ALLOWED, "a | lrtm.deploys.relocation.allowed {true | false}" },
    { DEPLOYS_RELOCATION_ALLOWED_D, "Indique que les réadressages sont autorisés au cours du déploiement." },    
    { LRTM_DIAG_ENSEMBLE, "e | lrtm.diag.ensemble {true | false}" },
    { LRTM_DIAG_ENSEMBLE_D, "Diagnostiquez le pool système de serveurs." },
    { LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK, "w | lrtm.diag.ensemble.hwm [nombre entre 1 et 100]" },
    { LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D, "Seuil entraînant l'affichage d'avertissements." },    
    { VMC_ENTER_MAINT_MODE_NORELOC, "n | vmc.enter.maint.mode.noreloc [indiquer l'id objet de l'hôte]" },
    { VMC_ENTER_MAINT_MODE_NORELOC_D,"Indique quel hôte placer en mode maintenance sans réadressage de serveur virtuel. Réservé à l'usage interne d'IBM." },
    { BASE_MAX_LPARS_PERS_VIOSNG, "v | lrtm.max.lpars.per.viosng [number]" },
    { BASE_MAX_LPARS_PERS_VIOSNG_D, "Identifie le nombre maximal de partitions logiques pour le pool système de serveurs de stockage partagés." },
    { BASE_LRTM_CONCURRENCY_KVM_R_T, "A | lrtm.kvm.relocation.total.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_KVM_R_T_D, "Limite des accès concurrents KVM pour un réadressage total." },
    { BASE_LRTM_CONCURRENCY_KVM_D_N, "B | lrtm.kvm.deploy.network.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_KVM_D_N_D, "Limite des accès concurrents KVM pour un déploiement à l'aide du réseau (NFS)." },
    { BASE_LRTM_CONCURRENCY_KVM_D_C, "C | lrtm.kvm.deploy.copy.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_KVM_D_C_D, "Limite des accès concurrents KVM pour un déploiement à l'aide de la copie (SAN)." },
    { BASE_LRTM_CONCURRENCY_IVM_R_T, "G | lrtm.ivm.relocation.total.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_IVM_R_T_D, "Limite des accès concurrents IVM pour un réadressage total." },
    { BASE_LRTM_CONCURRENCY_IVM_D_N, "H | lrtm.ivm.deploy.network.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_IVM_D_N_D, "Limite des accès concurrents IVM pour un déploiement à l'aide du réseau (NIM)." },
    { BASE_LRTM_CONCURRENCY_IVM_D_C, "I | lrtm.ivm.deploy.copy.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_IVM_R_A, "J | lrtm.ivm.relocation.active.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_IVM_R_A_D, "Limite des accès concurrents IVM pour un réadressage actif." },
    { BASE_LRTM_CONCURRENCY_IVM_R_I, "K | lrtm.ivm.relocation.inactive.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_IVM_R_I_D, "Limite des accès concurrents IVM pour un réadressage inactif." },
    { BASE_LRTM_CONCURRENCY_IVM_D_C_D, "Limite des accès concurrents IVM pour un déploiement à l'aide de la copie (SAN)." },
    { BASE_LRTM_CONCURRENCY_HMC_R_T, "M | lrtm.hmc.relocation.total.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_HMC_R_T_D, "Limite des accès concurrents HMC pour un réadressage total." },
    { BASE_LRTM_CONCURRENCY_HMC_D_N, "N | lrtm.hmc.deploy.network.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_HMC_D_N_D, "Limite des accès concurrents HMC pour un déploiement à l'aide du réseau (NIM)." },
    { BASE_LRTM_CONCURRENCY_HMC_D_C, "O | lrtm.hmc.deploy.copy.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_HMC_D_C_D, "Limite des accès concurrents HMC pour un déploiement à l'aide de la copie (SAN)." },
    { BASE_LRTM_CONCURRENCY_HMC_R_A, "P | lrtm.hmc.relocation.active.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_HMC_R_A_D, "Limite des accès concurrents HMC pour un réadressage actif." },
    { BASE_LRTM_CONCURRENCY_HMC_R_I, "Q | lrtm.hmc.relocation.inactive.concurrency [number]" },
    { BASE_LRTM_CONCURRENCY_HMC_R_I_D, "Limite des accès concurrents HMC pour un réadressage inactif." },
    { BASE_LRTM_FAILURE_CHECKING, "V | lrtm.failure.checking {true | false}" },
    { BASE_LRTM_FAILURE_CHECKING_D, "Vérification de défaillances. Si la propriété est définie sur true et que le nombre de défaillances de déploiement dépasse le seuil, l'hôte est mis en mode maintenance." },
    { BASE_LRTM_FAILURE_NUMBER, "W | lrtm.failure.number [number]" },
    { BASE_LRTM_FAILURE_NUMBER_D, "Indique le nombre de défaillances pouvant être tolérées dans l'intervalle lrtm.failure.interval." },
    { BASE_LRTM_FAILURE_INTERVAL, "X | lrtm.failure.interval [minutes]" },
    { BASE_LRTM_FAILURE_INTERVAL_D, "Indique l'intervalle de temps entre chaque vérification d'échec." },
    { BASE_LRTM_FAILURE_AUTO_EXIT, "Y | lrtm.failure.auto.exit {true | false}" },
    { BASE_LRTM_FAILURE_AUTO_EXIT_D, "Entrée/sortie automatique de la vérification du mode maintenance. Si la propriété est définie sur true et que le nombre de défaillances de déploiement dépasse le seuil, l'hôte est mis en mode maintenance. Lorsque l'intervalle de temps spécifié dans la propriété lrtm.failure.auto.exit.interval est écoulé, l'hôte quitte le mode maintenance." },
    { BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL, "Z | lrtm.failure.auto.exit.interval [minutes]" },
    { BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D, "Indique l'intervalle de temps avant que l'hôte quitte le mode maintenance." },
    { BASE_VSI_CPLEX_WRITE_TO_FILE, "z | vsi.config.cplex.writeCplexInputToFile {true | false}" },
    { BASE_VSI_CPLEX_WRITE_TO_FILE_D, "Indique si les informations de débogage CPLEX doivent être écrites dans un fichier. Pour Windows C:/cplex/ est utilisé et les répertoires /tmp/cplex/ Linux ou Aix sont utilisés." },
    { BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL, "y | vsi.config.cplex.writeCplexInputLogging.level {FINE | FINER | FINEST}" },
    { BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D, "Indique le niveau de consignation à utiliser lorsque les informations de débogage CPLEX sont écrites dans un fichier." },
    { SET_VMC_PROP_HELP1, "setVmcProperty est utilisé pour définir les propriétés VMControl." },
    { SET_VMC_PROP_HELP2, "smcli setVmcProperty [-h | -? | --help]" },
    { SET_VMC_PROP_HELP3, "smcli setVmcProperty [-r 20]" },
    { SET_VMC_PROP_HELP4, "[-m 10]" },
    { SET_VMC_PROP_HELP5, "Exemple : smcli setVmcProperty -l 10" },
    { SET_VMC_PROP_HELP6, "smcli setVmcProperty -e true" },
    { SET_VMC_DEFAULT_HELP1, "setVmcDefault est utilisé pour associer la propriété Vmc à sa valeur par défaut. Les propriétés sont spécifiées sans valeur." },
    { SET_VMC_DEFAULT_HELP2, "smcli setVmcDefault [-h | -? | --help]" },
    { SET_VMC_DEFAULT_HELP3, "smcli setVmcDefault [-r | -m ]" },
    { SET_VMC_DEFAULT_HELP4, "Exemple : smcli setVmcDefault -d -j -h" }, 
    { Relocate_IBMi_HA_VS_1, "Impossible de réadresser ces serveurs virtuels IBM i qui requièrent la résilience."}, 
    { Relocate_IBMi_HA_VS_2, "Aucun hôte du pool système de serveurs n'est capable de migrer la partition logique IBM i."},
    { METRICS_NULL_1, "Problème : données d'utilisation incomplètes extraites. Valeur null reçue."}, 
    { METRICS_NULL_2, "Détails : les données d'utilisation sont requises pour les opérations LRTM."},
    { METRICS_NULL_3, "Reprise : 1. Il se peut que l'opération de collecte et de conservation des données d'utilisation n'ait pas encore été exécutée"},
    { METRICS_NULL_4, "Cette situation survient toutes les 15 minutes. Exécutez à nouveau la demande dans 15 minutes."}, 
    { METRICS_NULL_5, "2. Si les problèmes persistent, vérifiez d'abord que la collecte des données d'utilisation est activée sur le gestionnaire de plateforme pour l'hôte."},
    { METRICS_NULL_6, "(HMC/IVM) Connectez-vous au gestionnaire de plateforme. Exécutez 'lslparutil -r config' pour vérifier les paramètres de collecte des données d'utilisation de l'hôte."}, 
    { METRICS_NULL_7, "(FSM) A partir de l'interface utilisateur FSM, cliquez avec le bouton droit de la souris sur un hôte. Sélectionnez Opérations->Données d'utilisation->Modifier la fréquence d'échantillonnage."}, 
    { METRICS_NULL_8, "3. Si nécessaire, modifiez (activez) la collecte des données d'utilisation de l'hôte."}, 
    { METRICS_NULL_9, "(HMC/IVM) Connectez-vous au gestionnaire de plateforme. Exécutez 'chlparutil' pour modifier (activer) la collecte des données d'utilisation de l'hôte."},
    { METRICS_NULL_10, "(FSM) A partir de l'interface utilisateur FSM, cliquez avec le bouton droit de la souris sur un hôte. Sélectionnez Opérations->Données d'utilisation->Modifier la fréquence d'échantillonnage."},

    { BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1, "L'hôte cible pour le déploiement n'est plus disponible." }, 
    { BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2, "L'hôte cible passe en mode maintenance, est en cours de suppression du pool système de serveurs ou traite un événement d'analyse de l'anticipation des pannes disque (HWPFA)." }, 
    { AME_HOST_RELOC_FAIL_1, "Le réadressage ne peut pas être effectué. Deux hôtes sur lesquels l'expansion de mémoire active (AME) est activée sont requis." }, 
    { AME_HOST_RELOC_FAIL_2, "Le seul hôte pour lequel l''expansion de mémoire active (AME) est activée actuellement est {0}." }, 
    { NPIV_HOST_RELOC_FAIL_1, "Le réadressage ne peut pas être effectué. Deux hôtes sur lesquels NPIV est activé sont requis." }, 
    { NPIV_HOST_RELOC_FAIL_2, "Le seul hôte pour lequel NPIV est activé actuellement est {0}." }, 
    { AME_HOST_DEPLOY_FAIL, "Le déploiement ne peut pas avoir lieu. Un hôte sur lequel l'expansion de mémoire active (AME) est activée est requis pour le déploiement d'un serveur virtuel pouvant étendre la mémoire active." }, 
    { POWER_POINT_05_DEPLOY_FAIL, "Le déploiement ne peut pas avoir lieu. OVF spécifie .05 unités de traitement et aucun hôte sur le pool système de serveurs ne prend en charge ce nombre minimum." }, 
    { POWER_POINT_05_RELOCATE_FAIL, "Le réadressage ne peut pas être effectué. Un ou plusieurs serveurs virtuels requièrent .05 unités de traitement et aucun autre hôte ne prend en charge ce nombre minimum d'unités de traitement dans le pool système de serveurs." }, 
    { NPIV_HOST_DEPLOY_FAIL, "Le déploiement ne peut pas avoir lieu. Aucun hôte ne possède de serveur virtuel d'entrée-sortie prenant en charge NPIV. Ajoutez un hôte possédant un serveur virtuel d'entrée-sortie prenant en charge NPIV." }, 
    { AME_RELATED_ERROR, "Erreur liée à l'expansion de mémoire active (AME)." },     
    { PU05_RELATED_ERROR, "Erreur liée aux unités de traitement." },         
    { VIOS_RELATED_ERROR, "Erreur liée au serveur virtuel d'entrée-sortie." },     
    { NPIV_RELATED_ERROR, "Erreur liée à NPIV." },    
    { OVER_COMMIT_ERROR, "Erreur liée à KVM sur validation." },     
    { NOT_ENOUGH_MEMORY_ERROR, "Erreur de mémoire KVM insuffisante." },
    { NO_ZONED_VIOS_ERROR, "Erreur liée au serveur virtuel d'entrée-sortie segmenté dans une zone." },
    { VIRTUAL_ADAPTER_ERROR, "Erreur liée aux adaptateurs virtuels." },
    { DEPLOY_POWER_POINT_05_ERROR, "Erreur liée aux unités de traitement." },
    { OVER_COMMIT_DEPLOY_FAIL_1, "L'opération de déploiement ne peut pas être terminée. La mémoire utilisée par les serveurs virtuels sur les hôtes atteint ou dépasse la mémoire disponible." },
    { OVER_COMMIT_DEPLOY_FAIL_2, "La quantité de mémoire est déterminée par le total de la mémoire et de l'espace de permutation." },
    { OVER_COMMIT_DEPLOY_FAIL_3, "Tous les hôtes du pool système de serveurs sont sollicités de manière excessive. Utilisez swapon -s sur les ressources gérées pour ajouter des fichiers de permutation supplémentaires." },     
    { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1, "L'opération de déploiement ne peut pas être terminée. La mémoire demandée par le dispositif virtuel dépasse la mémoire disponible de l'un des hôtes." },
    { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2, "Le volume de mémoire d'un hôte est déterminé par le total de la mémoire et de l'espace de permutation." },
    { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3, "Augmentez la taille de la mémoire sur un hôte ou utilisez swapon -s sur les ressources gérées pour ajouter des fichiers de permutation supplémentaires." },
    { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4, "OVF spécifie la mémoire suivante : {0}" },
    { VIOS_NOT_NPVS_ERROR, "Erreur liée à Vios." },     
    { VIOS_NOT_NPVS_ERROR_1, "L'opération de déploiement ne peut pas être terminée. Un hôte doit comporter un serveur d'E-S virtuel (VIOS) capable de prendre en charge l'interface SCSI virtuelle ou NPIV (N-Port ID Virtualization)." },     
    { VIOS_NOT_NPVS_ERROR_2, "Collectez l'inventaire sur les hôtes suivants puis essayez de nouveau." },
    { VIOS_NG_DEPLOY_FAIL_1, "Le déploiement ne peut pas avoir lieu. Le nombre maximal autorisé de serveurs virtuels a été affecté au pool système de serveurs." },
    { VIOS_NG_DEPLOY_FAIL_2, "Si la limite maximale peut être augmentée, utilisez la propriété lrtm.max.lpars.per.viosng pour changer le nombre maximal de serveurs virtuels autorisés." },
    { IBMI_RELATED_ERROR, "Erreur liée à IBM i." },     
    { IBMi_DEPLOY_FAIL_1, "Le déploiement ne peut pas avoir lieu. Un hôte prenant en charge IBM i dans le pool système de serveurs est requis." },       
    { IBMi_DEPLOY_FAIL_2, "Le déploiement ne peut pas avoir lieu. Pour déployer un serveur virtuel avec la résilience, un hôte capable de réallouer la partition logique IBM i est requis." },
    { IBMi_DEPLOY_FAIL_3, "Ajoutez un hôte avec la mobilité IBM i et faites une nouvelle tentative de déploiement." },
    { FFDC_REPORT_1, "Un rapport de diagnostic FFDC a été écrit dans director_root/log/ffdc/logs." },
    { FFDC_REPORT_2, "Le rapport de diagnostic FFDC peut être trouvé à l''aide de la clé de rapport suivante : {0}" },    
    { HA_NOT_IN_COMPLIANCE, "Les serveurs virtuels qui requièrent la résilience (disponibilité) ne disposent d'aucun hôte de reprise disponible. L'ajout d'hôte fournit une capacité de reprise complémentaire." },
    { NPIV_NOT_IN_COMPLIANCE, "Pour que le réadressage fonctionne, les serveurs virtuels qui utilisent la fonction VIOS NPIV requièrent un autre hôte ayant une fonction VIOS NPIV. Ajoutez un hôte ayant la fonction VIOS NPIV." },
    { AME_NOT_IN_COMPLIANCE, "Pour que le réadressage fonctionne, les serveurs virtuels qui utilisent la fonction AME (Active Memory Expansion) requièrent un autre hôte ayant une fonction AME. Ajoutez un hôte ayant la fonction AME." },
    { I5_RELOCATION_NOT_IN_COMPLIANCE, "Pour que le réadressage fonctionne, les serveurs virtuels qui comportent une image IBM i pouvant effectuer un réadressage requièrent un hôte ayant une fonction de réadressage IBM i. Ajoutez un hôte ayant une fonction de réadressage IBM i." },
    { PLAN_DETAILS_HEADER_1, "Les détails suivants ont été identifiés lors du calcul du plan." }, 
    { PLAN_DETAILS_HEADER_2, "Ils sont présentés ici pour vous rappeler les problèmes qui sont survenus lors du calcul du plan." },           
    { PLAN_DETAILS_HEADER_3, "Ces problèmes n'ont pas empêché l'exécution du plan." },           
    { PLAN_DETAILS_HEADER_4, "Les éléments suivants vous rappellent les problèmes de compatibilité qui sont survenus lors de l'ajout de l'hôte au pool système de serveurs." },     
    { PLAN_DETAILS_HEADER_5, "Les éléments suivants vous rappellent les problèmes de compatibilité." },        
    { NO_ZONED_VIO_DEPLOY_FAIL, "Le déploiement ne peut pas avoir lieu. Au moins un serveur VIOS doit être associé au pool de stockage par hôte." },
    { NOT_ENOUGH_VAS_FAIL, "Le déploiement ne peut pas avoir lieu. Le nombre d'adaptateurs virtuels est insuffisant. Veuillez augmenter le nombre d'adaptateurs virtuels pour les serveurs VIOS et retentez l'opération." },
    { NOT_ENOUGH_ACTIVE_HOSTS_FAIL, "Le réadressage ne peut pas être effectué. Les hôtes actifs ne sont pas suffisants dans le pool système de serveurs. Veuillez ajouter des hôtes et retentez l'opération." },       
    { NOT_ENOUGH_VAS_RELOC_FAIL, "Le réadressage ne peut pas être effectué. Le nombre d'adaptateurs virtuels est insuffisant. Veuillez augmenter le nombre d'adaptateurs virtuels pour les serveurs VIOS et retentez l'opération." },   
    { AVAILABILITY, "Availability" },
    { AVAILABILITY_REASON, "Si vous effectuez l'opération, les serveurs virtuels suivants n'auront pas d'hôte de basculement pour les actions de récupération telles que HWPFA ou le redémarrage à distance." },
    { SOURCE_HOST, "Cette tâche prend des mesures de récupération pour des serveurs virtuels sur l'hôte :" },
    { NUMNER_OF_VS_TO_RECOVER, "Nombre de serveurs virtuels à récupérer :" },
    { SUSPEND_HALTED_NOT_MOVED, "Impossible de déplacer les serveurs virtuels suspendus ou interrompus." },
    { NUMNER_OF_SUCCESSFUL_RECOVER, "Nombre de serveurs virtuels récupérés :" },
    { NUMNER_OF_FAILED_RECOVER, "Nombre de serveurs virtuels qui n'ont pas été récupérés :" },    
    { VIRTUALIZATION_PROPS_NOT_FOUND_1, "Un ou plusieurs serveurs virtuels ne disposent pas des propriétés de virtualisation requises." },     
    { VIRTUALIZATION_PROPS_NOT_FOUND_2, "Cela peut se produire car la reconnaissance étendue n'est pas terminée." },
    { VIRTUALIZATION_PROPS_NOT_FOUND_3, "Collectez l'inventaire sur l'hôte et tous les serveurs virtuels. Exécutez ensuite à nouveau l'opération." },
    { METRIC_OPTIMIATION_DETAILS_1, "Pour optimiser un pool système de serveurs, des données de mesure sont nécessaires. Il n'existe pas de données de mesure disponibles. Il se peut que la collecte des données de mesure n'ait pas été activée." },
    { METRIC_OPTIMIATION_DETAILS_2, "Pour optimiser un pool système de serveurs, des données de mesure sont nécessaires. Les données de mesure des serveurs virtuels sont vides." },
    { METRIC_OPTIMIATION_DETAILS_3, "Pour optimiser un pool système de serveurs, des données de mesure complètes sont nécessaires. Les valeurs de mesure de l'utilisation des serveurs virtuels sont incomplètes." },
    { OVF_MEMORYRESERVATION_ERROR, "La valeur de mémoire OVF réservée (OVF type 4 VirtualQuantity) est supérieure au volume de mémoire disponible sur chaque hôte du pool système de serveurs. Ajoutez de la mémoire à un ou plusieurs hôtes du pool système de serveurs ou réduisez la mémoire OVF réservée." },        
    { OVF_CPURESERVATION_ERROR, "La valeur d'UC OVF réservée (OVF type 3 VirtualQuantity) est supérieure au nombre d'unités de traitement disponibles sur chaque hôte du pool système de serveurs. Ajoutez des unités de traitement à un ou plusieurs hôtes du pool système de serveurs ou réduisez le volume d'UC OVF réservé." },   
    { NOT_ENOUGH_CPU_RELOC_ERROR, "Le réadressage ne peut aboutir car un ou plusieurs serveurs virtuels de l'ensemble demandé ont des exigences de traitement supérieures à celles que peut fournir l'un des hôtes." },         
    { NOT_ENOUGH_CPU_RELOC_ERROR_2, "Le serveur virtuel {0} demande {1} unités de traitement." },       
    { NOT_ENOUGH_MEM_RELOC_ERROR, "Le réadressage ne peut aboutir car un ou plusieurs serveurs virtuels de l'ensemble demandé ont des exigences de mémoire supérieures à celles que peut fournir l'un des hôtes." },       
    { NOT_ENOUGH_MEM_RELOC_ERROR_2, "Le serveur virtuel {0} demande une quantité de mémoire de {1}." }, 
    { NO_VSS, "Le serveur virtuel {0} ne dispose pas des paramètres de système virtuel. Collectez l''inventaire sur les serveurs virtuels." },
    { IMAGE_SERVICE_NOT_AVAILABLE, "Le service d'image n'est pas disponible." },
    { PROCESS_TIME_OUT, "Un dépassement du délai d'attente s'est produit lors de l'attente de l'arrêt du processus." },
    { MEP_NOT_FOUND, "Le point final géré {0} est introuvable." },
    { HOSTID_NULL, "L'ID objet hôte a la valeur Null." },
    { CREATE_VS_EXP, "Impossible de créer le serveur virtuel." },
    { SSH_EXP, "Impossible d'obtenir le service de session à distance." },
    { RA_EXP, "Impossible d'obtenir des allocations de ressource pour le serveur virtuel." },
    { VS_NOT_FOUND, "Le serveur virtuel avec l''ID objet {0} est introuvable." },
    { HOST_NOT_FOUND, "L''hôte avec l''ID objet {0} est introuvable." },
    { UnexpectedErrorGotoErrorLog, "DNZELM700E Une erreur inattendue est survenue. Pour plus d\'informations, consultez les fichiers journaux."}


  };
}
