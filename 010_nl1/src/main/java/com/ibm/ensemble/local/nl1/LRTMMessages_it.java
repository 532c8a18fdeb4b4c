/*
 * Supplies the Italian texts of the LRTM message catalog as a java.util.ListResourceBundle. Each
 * public String constant is a lookup key whose value equals its own identifier. The private
 * contents table pairs those keys with Italian strings, and getContents hands that table to the
 * ResourceBundle machinery, which builds its key lookup from it. A getString call with STATUS then
 * returns "Stato:". Texts that contain {0}, {1} or {2} are MessageFormat patterns, and in those
 * patterns every apostrophe is written twice. The constants and the table share one key space, so
 * a key renamed in one place must be renamed in the other.
 */
package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * Being a public ListResourceBundle subclass named with the _it suffix lets
 * ResourceBundle.getBundle choose it for an Italian locale. Keys missing from its table fall back
 * to the parent bundle for the same base name.
 */
public class LRTMMessages_it extends ListResourceBundle {

  /**
   * ResourceBundle.getBundle creates bundle classes reflectively, so this public constructor with
   * no arguments has to stay. It sets no state, because all the data lives in the static contents
   * table.
   */
  public LRTMMessages_it() {
  }

  /**
   * ListResourceBundle calls this the first time a key is looked up, copies the pairs into its own
   * map, and answers every later getString or getObject call from that map. Because of this,
   * changes to the returned array after the first lookup do not show in the bundle.
   */
  @Override
  public Object[][] getContents() {
    // Returns the shared static array itself, not a copy, so every instance of this class sees the
    // same pairs.
    return contents;
  }

  static final public String COPYRIGHT = "Materiale su licenza - Propriet\u00e0 di IBM "
    + "(C) COPYRIGHT 2009, 2012 Tutti i diritti riservati. "
    + "Limitazioni dei diritti per gli Utenti del Governo degli Stati Uniti - "
    + "L'uso, la duplicazione o la divulgazione sono limitati "
    + "dal GSA ADP Schedule Contract con IBM Corp.";
  /**
   * Holds this class's fully qualified name as a string. The name follows the baseName_language
   * pattern, so getBundle with base name com.ibm.ensemble.local.nl1.LRTMMessages and an Italian
   * locale resolves to this class.
   */
  static public final String CLASS_NAME = "com.ibm.ensemble.local.nl1.LRTMMessages_it";
  /**
   * The five ADVICE_ELMENT keys map to short labels that end in a colon, such as
   * "IDElementoAvviso:", so a value can follow on the same line. The keys keep the spelling
   * ELMENT; the lookup compares the strings exactly, so correcting the spelling here alone would
   * orphan the Italian entries.
   */
  static public final String ADVICE_ELMENT_ID = "ADVICE_ELMENT_ID";
  static public final String ADVICE_ELMENT_PEIDS = "ADVICE_ELMENT_PEIDS";
  static public final String ADVICE_ELMENT_RIGOR = "ADVICE_ELMENT_RIGOR";
  static public final String ADVICE_ELMENT_TYPE = "ADVICE_ELMENT_TYPE";
  static public final String ADVICE_ELMENT_VEIDS = "ADVICE_ELMENT_VEIDS";
  /**
   * Maps to a one-sentence notice that availability-management advice has been created. There is
   * no matching failure text for this key in the table.
   */
  static public final String AM_ADVICE_BUILT = "AM_ADVICE_BUILT";
  /**
   * COMPLETED_FAILED, COMPLETED_OK and COMPLETED_SOFT_FAILED are three mutually distinct end
   * states. The soft-failed text says the work finished but a simple advice was not taken into
   * account, which differs from an outright failure.
   */
  static public final String COMPLETED_FAILED = "COMPLETED_FAILED";
  static public final String COMPLETED_OK = "COMPLETED_OK";
  static public final String COMPLETED_SOFT_FAILED = "COMPLETED_SOFT_FAILED";
  /**
   * Italian text: the local job could not be found. It takes no arguments, so the apostrophe-free
   * sentence can be shown as it stands.
   */
  static public final String COULD_NOT_FIND_LRTM_JOB_TEXT = "COULD_NOT_FIND_LRTM_JOB_TEXT";
  /**
   * From here to RM_PROCESSING_HAS_NOT_COMPLETED, keys come in pairs per operation, one for
   * completed and one for not completed correctly: DP for deployment, EM for entering maintenance
   * mode, EX for exiting it, OPT for optimization, RL for relocation and RM for host removal. The
   * UDP pair further down and the unprefixed pair for availability management follow the same
   * pattern.
   */
  static public final String DP_PROCESSING_HAS_COMPLETED = "DP_PROCESSING_HAS_COMPLETED";
  static public final String DP_PROCESSING_HAS_NOT_COMPLETED = "DP_PROCESSING_HAS_NOT_COMPLETED";
  static public final String EM_PROCESSING_HAS_COMPLETED = "EM_PROCESSING_HAS_COMPLETED";
  static public final String EM_PROCESSING_HAS_NOT_COMPLETED = "EM_PROCESSING_HAS_NOT_COMPLETED";
  static public final String EX_PROCESSING_HAS_COMPLETED = "EX_PROCESSING_HAS_COMPLETED";
  static public final String EX_PROCESSING_HAS_NOT_COMPLETED = "EX_PROCESSING_HAS_NOT_COMPLETED";
  static public final String OPT_PROCESSING_HAS_COMPLETED = "OPT_PROCESSING_HAS_COMPLETED";
  static public final String OPT_PROCESSING_HAS_NOT_COMPLETED = "OPT_PROCESSING_HAS_NOT_COMPLETED";
  /**
   * Differs from OPT_PROCESSING_HAS_COMPLETED: its Italian text says the server system pool is
   * already running correctly, the case where optimization finishes without producing a plan.
   */
  static public final String OPT_PROCESSING_HAS_COMPLETED_NO_PLAN = "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN";
  /**
   * Maps to a notice that an optimization job is currently active.
   * OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME supplies the follow-up sentence with the start time.
   */
  static public final String OPT_PROCESSING_CURRENTLY_ACTIVE = "OPT_PROCESSING_CURRENTLY_ACTIVE";
  /**
   * The only argument, {0}, is the time the active optimization job started. The sentence reads
   * "...è stato avviato intorno alle {0}.", so the argument should be a time of day already
   * formatted as text. The sentence has no apostrophe, so nothing needs doubling.
   */
  static public final String OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME = "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";
  /**
   * The longest status text in this group. It tells the user that availability management failed
   * while recovering from an error and that restarting or relocating the virtual server must now
   * be done by hand.
   */
  static public final String ENCOUNTERED_FAILURE_TEXT = "ENCOUNTERED_FAILURE_TEXT";
  /**
   * ENQUEUED, EXECUTING, INITIALIZED and INTERRUPTED map to short job-state phrases. ENQUEUED and
   * INITIALIZED add that the job is still waiting or still processing, and INTERRUPTED names
   * another critical task as the cause.
   */
  static public final String ENQUEUED = "ENQUEUED";
  static public final String EXCEPTION_ENCOUNTERED = "EXCEPTION_ENCOUNTERED";
  static public final String EXECUTING = "EXECUTING";
  static public final String INITIALIZED = "INITIALIZED";
  static public final String INITIATED_SOME_RECOVERY_TEXT = "INITIATED_SOME_RECOVERY_TEXT";
  static public final String INTERRUPTED = "INTERRUPTED";
  /**
   * The two JOB_AT keys name the step a job has reached, one at the placement-plan result step and
   * one at the pre-placement plan step.
   */
  static public final String JOB_AT_PLACE_PLAN_RESULT_TEXT = "JOB_AT_PLACE_PLAN_RESULT_TEXT";
  static public final String JOB_AT_PRE_PLACEMENT_TEXT = "JOB_AT_PRE_PLACEMENT_TEXT";
  /**
   * Italian text: the job still has virtual servers. Like the keys around it, it has no
   * placeholder and names no server.
   */
  static public final String JOB_STILL_HAS_VS = "JOB_STILL_HAS_VS";
  /**
   * These two keys carry no operation prefix; their texts refer to availability-management
   * processing, as the counterpart to the prefixed pairs above.
   */
  static public final String PROCESSING_HAS_COMPLETED = "PROCESSING_HAS_COMPLETED";
  static public final String PROCESSING_HAS_NOT_COMPLETED = "PROCESSING_HAS_NOT_COMPLETED";
  /**
   * Italian text: rejected, a plan is already in progress. TASK_REJECTED further down gives the
   * longer form for placement operations.
   */
  static public final String REJECTED = "REJECTED";
  static public final String RL_PROCESSING_HAS_COMPLETED = "RL_PROCESSING_HAS_COMPLETED";
  static public final String RL_PROCESSING_HAS_NOT_COMPLETED = "RL_PROCESSING_HAS_NOT_COMPLETED";
  static public final String RM_PROCESSING_HAS_COMPLETED = "RM_PROCESSING_HAS_COMPLETED";
  static public final String RM_PROCESSING_HAS_NOT_COMPLETED = "RM_PROCESSING_HAS_NOT_COMPLETED";
  /**
   * Maps to the label "Stato:", which ends in a colon so a status value can follow.
   */
  static public final String STATUS = "STATUS";
  /**
   * The key keeps the spelling EVACUTING, and it must match the string used by lookups exactly.
   * The text says management processing is still evacuating the virtual servers.
   */
  static public final String STILL_EVACUTING_TEXT = "STILL_EVACUTING_TEXT";
  /**
   * Text: an advice request is still unanswered and the job is waiting for the user's reply.
   */
  static public final String STILL_OUTSTANDING_ADVISE_TEXT = "STILL_OUTSTANDING_ADVISE_TEXT";
  /**
   * The four ADVISE_PROCESS texts cover the life of a pending action waiting for user
   * confirmation: begun, approved, rejected, and timed out while waiting.
   */
  static public final String ADVISE_PROCESS_BEGIN_TEXT = "ADVISE_PROCESS_BEGIN_TEXT";
  static public final String ADVISE_PROCESS_APPROVAL_TEXT = "ADVISE_PROCESS_APPROVAL_TEXT";
  static public final String ADVISE_PROCESS_REJECTION_TEXT = "ADVISE_PROCESS_REJECTION_TEXT";
  static public final String ADVISE_PROCESS_TIMED_OUT_TEXT = "ADVISE_PROCESS_TIMED_OUT_TEXT";
  /**
   * Same completed / not completed pattern as the pairs above; the Italian texts speak of removal
   * processing.
   */
  static public final String UDP_PROCESSING_HAS_COMPLETED = "UDP_PROCESSING_HAS_COMPLETED";
  static public final String UDP_PROCESSING_HAS_NOT_COMPLETED = "UDP_PROCESSING_HAS_NOT_COMPLETED";
  /**
   * UNKNOWN is the single word "Sconosciuto." while UNKNOWN_ERROR is a full sentence saying an
   * unknown error occurred.
   */
  static public final String UNKNOWN = "UNKNOWN";
  static public final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
  /**
   * PLACEMENT_OPERATION and PLACEMENT_STATUS end with a colon, so the failed operation and its
   * status are appended as separate text after the label rather than through a {0} slot.
   */
  static public final String PLACEMENT_ERROR = "PLACEMENT_ERROR";
  static public final String PLACEMENT_OPERATION = "PLACEMENT_OPERATION";
  static public final String PLACEMENT_STATUS = "PLACEMENT_STATUS";
  /**
   * The two explanation texts are meant to be read in order. The first introduces the exception
   * that follows. The second says the environment lists virtual servers by VE ID, hosts by PE ID,
   * and CPU and memory allocations, the same VE and PE ids used by the ADVICE_ELMENT labels.
   */
  static public final String PLACEMENT_EXPLANATION1 = "PLACEMENT_EXPLANATION1";
  static public final String PLACEMENT_EXPLANATION2 = "PLACEMENT_EXPLANATION2";
  /**
   * TASK_REJECTED covers a placement operation blocked by another placement in progress, and
   * TASK_REJECTED2 a host removal blocked by another operation. TASK_REJECTED_SOLUTION gives the
   * shared remedy: check the job log of the active pool job, wait for jobs to complete, and retry.
   */
  static public final String TASK_REJECTED = "TASK_REJECTED";
  static public final String TASK_REJECTED2 = "TASK_REJECTED2";
  static public final String TASK_REJECTED_SOLUTION = "TASK_REJECTED_SOLUTION";
  /**
   * Each JOB_MESSAGE text says placement is running an operation for one kind of job: relocation,
   * host removal, entering maintenance mode or recovery. The relocation text has no closing
   * period, unlike the other three.
   */
  static public final String JOB_MESSAGE_RELOCATION = "JOB_MESSAGE_RELOCATION";
  static public final String JOB_MESSAGE_REMOVE_HOST = "JOB_MESSAGE_REMOVE_HOST";
  static public final String JOB_MESSAGE_ENTER_MAINTENANCE_MODE = "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
  static public final String JOB_MESSAGE_RECOVERY = "JOB_MESSAGE_RECOVERY";
  /**
   * These three labels end with a colon so the virtual server name can be appended after them.
   */
  static public final String UNABLE_TO_RELOCATE = "UNABLE_TO_RELOCATE";
  static public final String UNABLE_TO_RECOVER = "UNABLE_TO_RECOVER";
  static public final String SUCCESSFULLY_RECOVER = "SUCCESSFULLY_RECOVER";
  /**
   * General form with no argument. UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES repeats the same second
   * sentence but names the server through {0}.
   */
  static public final String NOT_ENOUGH_RESOURCES = "NOT_ENOUGH_RESOURCES";
  /**
   * Takes one argument, {0}, the name of the virtual server that could not be relocated. For
   * example, with "vs1" the text starts "Impossibile riposizionare il server virtuale vs1." The
   * pattern has no apostrophes, so none are doubled.
   */
  static public final String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
  /**
   * The three CHOOSER texts are short titles for availability-management recovery, relocation and
   * server system pool placement optimization, without trailing punctuation.
   */
  static public final String RECOVERY_DESC_CHOOSER_TEXT = "RECOVERY_DESC_CHOOSER_TEXT";
  static public final String RELOCATION_DESC_CHOOSER_TEXT = "RELOCATION_DESC_CHOOSER_TEXT";
  static public final String OPTIMIZATION_DESC_CHOOSER_TEXT = "OPTIMIZATION_DESC_CHOOSER_TEXT";
  /**
   * Short titles without punctuation: availability management and optimization management.
   */
  static public final String AM_MANAGEMENT = "AM_MANAGEMENT";
  static public final String OM_MANAGEMENT = "OM_MANAGEMENT";
  /**
   * IPE_INTRO_1 says placement hit an invalid-placement exception and IPE_INTRO_2 says the
   * recommendations that follow are meant to help correct it. They open the recommendation report
   * in that order.
   */
  static public final String IPE_INTRO_1 = "IPE_INTRO_1";
  static public final String IPE_INTRO_2 = "IPE_INTRO_2";
  /**
   * Text: an exception occurred while building the recommendation and the report is incomplete.
   */
  static public final String EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION = "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
  static public final String RECOMMENDATION = "RECOMMENDATION";
  /**
   * Both labels end with a colon so a host count can follow. The second gives the minimum number
   * of hosts needed for resiliency.
   */
  static public final String MINIMUM_REQUIRED_HOSTS = "MINIMUM_REQUIRED_HOSTS";
  static public final String MINIMUM_REQUIRED_HOSTS_FOR_HA = "MINIMUM_REQUIRED_HOSTS_FOR_HA";
  /**
   * HOSTS_WITH_AVAILABLE_RESOURCES titles a table. The four keys after it are column headings for
   * host name, available memory in MB, available CPU frequency in MHz and available physical CPU,
   * and have no trailing punctuation.
   */
  static public final String HOSTS_WITH_AVAILABLE_RESOURCES = "HOSTS_WITH_AVAILABLE_RESOURCES";
  static public final String HOST_NAME = "HOST_NAME";
  static public final String AVAILABLE_MEMORY_IN_MB = "AVAILABLE_MEMORY_IN_MB";
  static public final String AVAILABLE_CPU_FREQUENCY_IN_MHZ = "AVAILABLE_CPU_FREQUENCY_IN_MHZ";
  static public final String AVAILABLE_PHYSICAL_CPU = "AVAILABLE_PHYSICAL_CPU";
  /**
   * Headings for the virtual-server side of a recommendation: the violation, a possible solution,
   * then columns for server name and required memory in MB, CPU frequency in MHz and physical CPU.
   */
  static public final String VIRTUAL_SERVER_VIOLATION = "VIRTUAL_SERVER_VIOLATION";
  static public final String POSSIBLE_SOLUTION = "POSSIBLE_SOLUTION";
  static public final String VIRTUAL_SERVER_NAME = "VIRTUAL_SERVER_NAME";
  static public final String REQUIRED_MEMORY_IN_MB = "REQUIRED_MEMORY_IN_MB";
  static public final String REQUIRED_CPU_FREQUENCY_IN_MHZ = "REQUIRED_CPU_FREQUENCY_IN_MHZ";
  static public final String REQUIRED_PHYSICAL_CPU = "REQUIRED_PHYSICAL_CPU";
  /**
   * Each pair gives a heading and its empty case: a host that must be modified to offer the listed
   * free resources, or "Nessun host richiede modifiche."; a new host to add to the pool, or
   * "Nessun nuovo host richiesto."
   */
  static public final String MODIFIED_HOST_RESOURCES = "MODIFIED_HOST_RESOURCES";
  static public final String NO_MODIFIED_HOST_RESOURCES = "NO_MODIFIED_HOST_RESOURCES";
  static public final String NEW_HOST_RESOURCES = "NEW_HOST_RESOURCES";
  static public final String NO_NEW_HOST_RESOURCES = "NO_NEW_HOST_RESOURCES";
  /**
   * MEMORY_IN_MB and CPU_FREQUENCY_IN_MHZ map to the same Italian texts as AVAILABLE_MEMORY_IN_MB
   * and AVAILABLE_CPU_FREQUENCY_IN_MHZ. They stay separate keys, so each pair can be changed
   * independently.
   */
  static public final String MEMORY_IN_MB = "MEMORY_IN_MB";
  static public final String CPU_FREQUENCY_IN_MHZ = "CPU_FREQUENCY_IN_MHZ";
  /**
   * Headings for per-core CPU frequency in MHz and the number of CPU cores required.
   */
  static public final String CPU_FREQUENCY_IN_MHZ_PER_CORE = "CPU_FREQUENCY_IN_MHZ_PER_CORE";
  static public final String NUMBER_OF_CPU_CORES = "NUMBER_OF_CPU_CORES";
  /**
   * Text: the new host must be of the same type as this host. It is a heading, with no {0} slot
   * for the host name.
   */
  static public final String NEW_HOST_LIKE_HOST_NAME = "NEW_HOST_LIKE_HOST_NAME";
  /**
   * Text: the job will be put in the PENDING state. The state name is written in capitals in the
   * Italian text as well.
   */
  static public final String JOB_PUT_IN_PENDING_STATE = "JOB_PUT_IN_PENDING_STATE";
  /**
   * MODIFIED_HOST_RESOURCES_IN_DETAILS is a shorter form of MODIFIED_HOST_RESOURCES.
   * ADDITIONAL_HOSTS is a heading for extra resources required for the host.
   */
  static public final String MODIFIED_HOST_RESOURCES_IN_DETAILS = "MODIFIED_HOST_RESOURCES_IN_DETAILS";
  static public final String ADDITIONAL_HOSTS = "ADDITIONAL_HOSTS";
  /**
   * Column headings for an operation name and a property name and value, without trailing
   * punctuation.
   */
  static public final String OPERATION_NAME = "OPERATION_NAME";
  static public final String PROPERTY_NAME = "PROPERTY_NAME";
  static public final String PROPERTY_VALUE = "PROPERTY_VALUE";
  /**
   * Empty-result texts for host and virtual-server searches.
   */
  static public final String NO_HOST_FOUND = "NO_HOST_FOUND";
  static public final String NO_VS_FOUND = "NO_VS_FOUND";
  /**
   * The OID keys come in plain and "_WITH_COLON" forms, for example HOST_OID gives "OID host" and
   * HOST_OID_WITH_COLON gives "OID host:". This way a table heading and an inline label use
   * different keys instead of trimming the colon at run time.
   */
  static public final String LOCATION_GROUP = "LOCATION_GROUP";
  static public final String HOST_OID = "HOST_OID";
  static public final String HOST_OID_WITH_COLON = "HOST_OID_WITH_COLON";
  static public final String HOST_OID_LIST = "HOST_OID_LIST";
  static public final String VS_OID_SHORT = "VS_OID_SHORT";
  static public final String VS_OID_SHORT_WITH_COLON = "VS_OID_SHORT_WITH_COLON";
  static public final String VS_OID = "VS_OID";
  /**
   * Text: the plan cannot run because one or more hosts are not available for use.
   */
  static public final String HOST_UNAVAILABLE_TO_USE = "HOST_UNAVAILABLE_TO_USE";
  /**
   * Text: the plan was generated but compliance problems were found. PLAN_DETAILS_HEADER keys
   * further down introduce the details of such problems.
   */
  static public final String COMPLIANCE_ISSUE = "COMPLIANCE_ISSUE";
  /**
   * Takes two arguments: {0} is the largest LMB size and {1} the host. The Italian "L'host" is
   * written as L''host because MessageFormat turns two apostrophes into one and would treat a
   * single one as the start of quoted text. SOLUTION_2 and _3 have no arguments and keep single
   * apostrophes; they point to the ASMI performance menu and a CEC restart.
   */
  static public final String LMB_SIZE_ERROR_SOLUTION_1 = "LMB_SIZE_ERROR_SOLUTION_1";
  static public final String LMB_SIZE_ERROR_SOLUTION_2 = "LMB_SIZE_ERROR_SOLUTION_2";
  static public final String LMB_SIZE_ERROR_SOLUTION_3 = "LMB_SIZE_ERROR_SOLUTION_3";
  /**
   * Same two arguments as LMB_SIZE_ERROR_SOLUTION_1, {0} the NPIV MPIO size and {1} the host, with
   * the apostrophe in L''host doubled.
   */
  static public final String NPIV_ERROR_SOLUTION_1 = "NPIV_ERROR_SOLUTION_1";
  /**
   * Differs from NPIV_ERROR_SOLUTION_1 only by saying "maximum" size, for the case where a set of
   * hosts is compared. Arguments are the same: {0} size, {1} host.
   */
  static public final String NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1
    = "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
  /**
   * SOLUTION_2 introduces a numbered list, and SOLUTION_3 to _5 carry the items numbered 1. to 3.
   * inside the text itself. The numbers are part of the strings, so adding or removing an item
   * means renumbering the following entries by hand. Item 1 cites the smcli dumpstcfg -v command
   * for storage and switch details.
   */
  static public final String NPIV_ERROR_SOLUTION_2 = "NPIV_ERROR_SOLUTION_2";
  static public final String NPIV_ERROR_SOLUTION_3 = "NPIV_ERROR_SOLUTION_3";
  static public final String NPIV_ERROR_SOLUTION_4 = "NPIV_ERROR_SOLUTION_4";
  static public final String NPIV_ERROR_SOLUTION_5 = "NPIV_ERROR_SOLUTION_5";
  /**
   * Virtual SCSI counterparts of the NPIV keys, with the same {0} size and {1} host arguments and
   * doubled L''host. Here SOLUTION_2 introduces only two items, numbered 1. and 2. in SOLUTION_3
   * and _4.
   */
  static public final String MPIO_ERROR_SOLUTION_1 = "MPIO_ERROR_SOLUTION_1";
  static public final String MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1
    = "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
  static public final String MPIO_ERROR_SOLUTION_2 = "MPIO_ERROR_SOLUTION_2";
  static public final String MPIO_ERROR_SOLUTION_3 = "MPIO_ERROR_SOLUTION_3";
  static public final String MPIO_ERROR_SOLUTION_4 = "MPIO_ERROR_SOLUTION_4";
  /**
   * Four texts shown in order as a warning for a two-host pool: the host entering maintenance
   * holds servers that need availability, they need another host for failover, and continuing
   * leaves them unable to recover. The fourth is only a line of dashes that closes the block.
   */
  static public final String MAINTENANCE_MODE_2_HOST_AM_ON_1
    = "MAINTENANCE_MODE_2_HOST_AM_ON_1";
  static public final String MAINTENANCE_MODE_2_HOST_AM_ON_2
    = "MAINTENANCE_MODE_2_HOST_AM_ON_2";
  static public final String MAINTENANCE_MODE_2_HOST_AM_ON_3
    = "MAINTENANCE_MODE_2_HOST_AM_ON_3";
  static public final String MAINTENANCE_MODE_2_HOST_AM_ON_4
    = "MAINTENANCE_MODE_2_HOST_AM_ON_4";
  /**
   * Three texts explain that entering maintenance relocates the managed servers of the host, that
   * the host switches mode once the task finishes, and that the listed unmanaged servers will not
   * be moved and must be stopped by hand.
   */
  static public final String MAINTENANCE_MODE_ERROR_SOL_1
    = "MAINTENANCE_MODE_ERROR_SOL_1";
  static public final String MAINTENANCE_MODE_ERROR_SOL_2
    = "MAINTENANCE_MODE_ERROR_SOL_2";
  static public final String MAINTENANCE_MODE_ERROR_SOL_3
    = "MAINTENANCE_MODE_ERROR_SOL_3";
  /**
   * For a pool created without resiliency: its servers are not relocated when a host enters
   * maintenance, and the pool must be regenerated with resiliency to use relocation.
   */
  static public final String MAINTENANCE_MODE_RESILIENCY_SOL_1
    = "MAINTENANCE_MODE_RESILIENCY_SOL_1";
  static public final String MAINTENANCE_MODE_RESILIENCY_SOL_2
    = "MAINTENANCE_MODE_RESILIENCY_SOL_2";
  static public final String MAINTENANCE_MODE_RESILIENCY_SOL_3
    = "MAINTENANCE_MODE_RESILIENCY_SOL_3";
  /**
   * Three texts for servers set to block relocation. The third names the Advanced Relocation tab
   * of the Edit Workload panel, in its Italian labels, where the Prevent relocation setting can be
   * removed.
   */
  static public final String PINNED_VS_ERROR_SOL_1 = "PINNED_VS_ERROR_SOL_1";
  static public final String PINNED_VS_ERROR_SOL_2 = "PINNED_VS_ERROR_SOL_2";
  static public final String PINNED_VS_ERROR_SOL_3 = "PINNED_VS_ERROR_SOL_3";
  /**
   * Text: one or more servers cannot be relocated because they are suspended, noted as applying to
   * Power systems only.
   */
  static public final String SUSPENDED_VS_ERROR_SOL_1 = "SUSPENDED_VS_ERROR_SOL_1";
  /**
   * First text introduces the list of hosts that cannot be relocation targets; the second and
   * third give the two causes: suspend/resume not enabled, or the per-host limit of
   * suspend-capable servers reached.
   */
  static public final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1
    = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1";
  static public final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2
    = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2";
  static public final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3
    = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3";
  /**
   * Same structure as the MAX_SUSPEND keys, with remote restart in place of suspend and resume.
   */
  static public final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_1
    = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_1";
  static public final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_2
    = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_2";
  static public final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_3
    = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_3";
  /**
   * The four one-argument labels each put {0} after a colon, for example HOST_NAME1 with "hostA"
   * gives "Nome host: hostA". The texts have no apostrophes, so nothing is doubled.
   */
  static public final String HOST_NAME1 = "HOST_NAME1"; //{0}
  static public final String UNAVAILABLE_HOST_NAME1 = "UNAVAILABLE_HOST_NAME1"; //{0}
  static public final String VIRTUAL_SERVER = "VIRTUAL_SERVER"; //{0}
  static public final String HOST = "HOST"; //{0}
  /**
   * The first text says no plan was generated because no virtual server is managed by the pool.
   * The second introduces the list of unmanaged servers affected by the request.
   */
  static public final String EMPTY_PLAN_DETAILS1 = "EMPTY_PLAN_DETAILS1";
  static public final String EMPTY_PLAN_DETAILS2 = "EMPTY_PLAN_DETAILS2";
  /**
   * Text points the user to the FFDC log for details, with no report key. FFDC_REPORT_2 is the
   * form that carries one.
   */
  static public final String CHECK_FFDC_LOG = "CHECK_FFDC_LOG";
  /**
   * Heading for compatibility information. The groups of keys that follow each give one kind of
   * compatibility problem.
   */
  static public final String COMPAT_ISSUE = "COMPAT_ISSUE";
  /**
   * Four texts in order: a heading, the rule that the memory limit must be a multiple of the page
   * size, a valid case and an invalid one. Worked numbers from the texts: 1024 = 4 × 256, so page
   * size 256 fits; 999 lies between 768 = 3 × 256 and 1024, so it is not a multiple.
   */
  static public final String MEM_LIMIT_SIZE_1 = "MEM_LIMIT_SIZE_1";
  static public final String MEM_LIMIT_SIZE_2 = "MEM_LIMIT_SIZE_2";
  static public final String MEM_LIMIT_SIZE_3 = "MEM_LIMIT_SIZE_3";
  static public final String MEM_LIMIT_SIZE_4 = "MEM_LIMIT_SIZE_4";
  /**
   * Same shape as the MEM_LIMIT texts but for memory reservation. Worked numbers: 512 = 2 × 256 is
   * valid; 515 = 512 + 3 leaves a remainder of 3, so 256 is not valid.
   */
  static public final String MEM_RES_SIZE_1 = "MEM_RES_SIZE_1";
  static public final String MEM_RES_SIZE_2 = "MEM_RES_SIZE_2";
  static public final String MEM_RES_SIZE_3 = "MEM_RES_SIZE_3";
  static public final String MEM_RES_SIZE_4 = "MEM_RES_SIZE_4";
  /**
   * A heading and the rule that relocating hosts must run the same hypervisor. HYPERVISOR below
   * shows each host's value.
   */
  static public final String HYP_VER_1 = "HYP_VER_1";
  static public final String HYP_VER_2 = "HYP_VER_2";
  /**
   * Value labels for the compatibility report; each fills {0} with one value, such as a page size
   * or a memory limit. VS_MPIO gives a virtual server's MPIO demand.
   */
  static public final String HYPERVISOR = "HYPERVISOR"; //{0}
  static public final String PAGE_SIZE = "PAGE_SIZE"; //{0}
  static public final String MEM_RES = "MEM_RES"; //{0}
  static public final String MEM_LIM = "MEM_LIM"; //{0}
  static public final String VS_MPIO = "VS_MPIO"; //{0}
  /**
   * A heading and a sentence introducing the hosts that support neither live nor static mobility
   * for relocation.
   */
  static public final String RELOCATION_1 = "RELOCATION_1";
  static public final String RELOCATION_2 = "RELOCATION_2";
  /**
   * PAGE_SIZE_1 to _4 form one block: heading, rule that relocating hosts need the same page size,
   * that page size means the LMB size in HMC, and that the host OID list shows which hosts have
   * it.
   */
  static public final String PAGE_SIZE_1 = "PAGE_SIZE_1";
  static public final String PAGE_SIZE_2 = "PAGE_SIZE_2";
  static public final String PAGE_SIZE_3 = "PAGE_SIZE_3";
  static public final String PAGE_SIZE_4 = "PAGE_SIZE_4";
  /**
   * A heading and the rule that another host must offer more MPIO than the virtual server's MPIO
   * demand.
   */
  static public final String MPIO_ISSUES_1 = "MPIO_ISSUES_1";
  static public final String MPIO_ISSUES_2 = "MPIO_ISSUES_2";
  // CLI Messages
  static public final String TIME = "TIME";
  /**
   * With TIME and ACTION these are column headings for the reservation listing, mapping to
   * "Data/ora", "ID lavoro" and "Azione".
   */
  static public final String JOB_ID = "JOB_ID";
  static public final String ACTION = "ACTION";
  /**
   * Heading texts for the reservation report; no arguments.
   */
  static public final String JOBS_RESERVING_RESOURCES = "JOBS_RESERVING_RESOURCES";
  static public final String RESERVED_RESOURCES = "RESERVED_RESOURCES";
  /**
   * Three explanatory texts shown in order: which tasks hold reservations, why resources are
   * reserved when a plan is built, and that they stay reserved for a while even when the plan is
   * not run.
   */
  static public final String RESERVATIONS_1 = "RESERVATIONS_1";
  static public final String RESERVATIONS_2 = "RESERVATIONS_2";
  static public final String RESERVATIONS_3 = "RESERVATIONS_3";
  /**
   * TASK_1 to _3 take two arguments, {0} the host and {1} the time of the reservation, and write
   * l''host with a doubled apostrophe. TASK_4 to _7 take one argument, {0}, the time the
   * reservation was made, and need no doubling.
   */
  static public final String RESERVATIONS_TASK_1 = "RESERVATIONS_TASK_1";
  static public final String RESERVATIONS_TASK_2 = "RESERVATIONS_TASK_2";
  static public final String RESERVATIONS_TASK_3 = "RESERVATIONS_TASK_3";
  static public final String RESERVATIONS_TASK_4 = "RESERVATIONS_TASK_4";
  static public final String RESERVATIONS_TASK_5 = "RESERVATIONS_TASK_5";
  static public final String RESERVATIONS_TASK_6 = "RESERVATIONS_TASK_6";
  static public final String RESERVATIONS_TASK_7 = "RESERVATIONS_TASK_7";
  /**
   * RESERVATIONS_6 takes {0} a number of minutes and {1} a starting time, reading "released {0}
   * minutes after {1}"; with 30 and 10:00 the reservations are released 30 minutes after 10:00.
   * RESERVATIONS_5 and _7 have no arguments.
   */
  static public final String RESERVATIONS_5 = "RESERVATIONS_5";
  static public final String RESERVATIONS_6 = "RESERVATIONS_6";
  static public final String RESERVATIONS_7 = "RESERVATIONS_7";
  /**
   * A line of dashes used as a separator, like MAINTENANCE_MODE_2_HOST_AM_ON_4.
   */
  static public final String COMP_US = "COMP_US";
  /**
   * From here the keys come in pairs: the plain key holds a help line "letter | property name
   * [value]" and the _D key its description. SET_PROP_HELP5 and _7 show both forms in use, a short
   * letter (-l 10) and a full property name (-lrtm.diagnostic.report.number=999).
   */
  static public final String DIAG_REPORT_PATH = "DIAG_REPORT_PATH";
  static public final String DIAG_REPORT_PATH_D = "DIAG_REPORT_PATH_D";
  static public final String DIAG_REPORT_NUMBER = "DIAG_REPORT_NUMBER";
  static public final String DIAG_REPORT_NUMBER_D = "DIAG_REPORT_NUMBER_D";
  static public final String DIAG_REPORT_LIMIT = "DIAG_REPORT_LIMIT";
  static public final String DIAG_REPORT_LIMIT_D = "DIAG_REPORT_LIMIT_D";
  /**
   * The _D text refers the user to the control information section for the options; no option
   * names are listed in the text.
   */
  static public final String DIAG_REPORT_NOFORMAT = "DIAG_REPORT_NOFORMAT";
  static public final String DIAG_REPORT_NOFORMAT_D = "DIAG_REPORT_NOFORMAT_D";
  /**
   * In these help lines the braces list the allowed values, as in {true | false}, and are not
   * numbered argument slots like {0}. Square brackets show a value the user supplies, such as
   * [size] or [minutes].
   */
  static public final String MONITOR_PERF = "MONITOR_PERF";
  static public final String MONITOR_PERF_D = "MONITOR_PERF_D";
  static public final String PERF_SHOW_DATA = "PERF_SHOW_DATA";
  static public final String PERF_SHOW_DATA_D = "PERF_SHOW_DATA_D";
  static public final String PERF_SIZE = "PERF_SIZE";
  static public final String PERF_SIZE_D = "PERF_SIZE_D";
  /**
   * The interval is given in minutes, as shown by the [minutes] placeholder and the _D text.
   */
  static public final String PERF_INTERVAL = "PERF_INTERVAL";
  static public final String PERF_INTERVAL_D = "PERF_INTERVAL_D";
  /**
   * The help line shows option letter T; the _D text describes enhanced tracing in the diagnostic
   * integrated trace view.
   */
  static public final String TRACE_VIEWS = "TRACE_VIEWS";
  static public final String TRACE_VIEWS_D = "TRACE_VIEWS_D";
  static public final String DIAG_TRACE = "DIAG_TRACE";
  static public final String DIAG_TRACE_D = "DIAG_TRACE_D";
  /**
   * The database-monitoring keys use lower-case letters m, s and w, while the
   * performance-monitoring keys above use M, S and W, so each letter pair stays distinct.
   */
  static public final String DB_MONITOR = "DB_MONITOR";
  static public final String DB_MONITOR_D = "DB_MONITOR_D";
  static public final String DB_MONITOR_SIZE = "DB_MONITOR_SIZE";
  static public final String DB_MONITOR_SIZE_D = "DB_MONITOR_SIZE_D";
  static public final String DB_MONITOR_SHOW_DATA = "DB_MONITOR_SHOW_DATA";
  static public final String DB_MONITOR_SHOW_DATA_D = "DB_MONITOR_SHOW_DATA_D";
  /**
   * Each size key takes a number, as the _D text says, for the data-sync and dispatch history.
   */
  static public final String DATA_SYNC_HISTORY_SIZE = "DATA_SYNC_HISTORY_SIZE";
  static public final String DATA_SYNC_HISTORY_SIZE_D = "DATA_SYNC_HISTORY_SIZE_D";
  static public final String DISPATCH_HISTORY_SIZE = "DISPATCH_HISTORY_SIZE";
  static public final String DISPATCH_HISTORY_SIZE_D = "DISPATCH_HISTORY_SIZE_D";
  /**
   * Error-log size settings for LRTM, GRTM and IM, on letters e, g and i; each _D text asks for a
   * number.
   */
  static public final String LRTM_ERROR_LOG_SIZE = "LRTM_ERROR_LOG_SIZE";
  static public final String LRTM_ERROR_LOG_SIZE_D = "LRTM_ERROR_LOG_SIZE_D";
  static public final String GRTM_ERROR_LOG_SIZE = "GRTM_ERROR_LOG_SIZE";
  static public final String GRTM_ERROR_LOG_SIZE_D = "GRTM_ERROR_LOG_SIZE_D";
  static public final String IM_ERROR_LOG_SIZE = "IM_ERROR_LOG_SIZE";
  static public final String IM_ERROR_LOG_SIZE_D = "IM_ERROR_LOG_SIZE_D";
  static public final String TASK_LOG_SIZE = "TASK_LOG_SIZE";
  static public final String TASK_LOG_SIZE_D = "TASK_LOG_SIZE_D";
  static public final String LRTM_JOB_HISTORY_SIZE = "LRTM_JOB_HISTORY_SIZE";
  static public final String LRTM_JOB_HISTORY_SIZE_D = "LRTM_JOB_HISTORY_SIZE_D";
  /**
   * Both take a number of minutes. The MAX description applies only when
   * lrtm.diagnostic.enhanced.trace.views is true, the property behind the T option.
   */
  static public final String DR_MIN_TIME_ALLOWED = "DR_MIN_TIME_ALLOWED";
  static public final String DR_MIN_TIME_ALLOWED_D = "DR_MIN_TIME_ALLOWED_D";
  static public final String DR_MAX_TIME_ALLOWED = "DR_MAX_TIME_ALLOWED";
  static public final String DR_MAX_TIME_ALLOWED_D = "DR_MAX_TIME_ALLOWED_D";
  /**
   * The _D text says whether the diagnostic report is generated asynchronously.
   */
  static public final String CREATE_DIAG_REP_ASYNCH = "CREATE_DIAG_REP_ASYNCH";
  static public final String CREATE_DIAG_REP_ASYNCH_D = "CREATE_DIAG_REP_ASYNCH_D";
  /**
   * The _D text names false as the default.
   */
  static public final String CREATE_DIAG_ENABLE_PIVOT_FFDC = "CREATE_DIAG_ENABLE_PIVOT_FFDC";
  static public final String CREATE_DIAG_ENABLE_PIVOT_FFDC_D = "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";
  /**
   * Allowed levels are FINE, FINER and FINEST, listed in braces; the _D text names FINE as the
   * default.
   */
  static public final String PIVOT_FFDC_LOG_LEVEL = "PIVOT_FFDC_LOG_LEVEL";
  static public final String PIVOT_FFDC_LOG_LEVEL_D = "PIVOT_FFDC_LOG_LEVEL_D";
  /**
   * The _D text asks for true or false and says unneeded data is removed from performance reports.
   */
  static public final String PERF_OPTIMIZE = "PERF_OPTIMIZE";
  static public final String PERF_OPTIMIZE_D = "PERF_OPTIMIZE_D";
  /**
   * The _D text names true as the default, unlike the PIVOT FFDC switch whose default is false.
   */
  static public final String SAVE_DIAG_JOB = "SAVE_DIAG_JOB";
  static public final String SAVE_DIAG_JOB_D = "SAVE_DIAG_JOB_D";
  /**
   * HELP1 and HELP2 are two halves of one sentence, "Il comando getDiagReport" and "genera i
   * report diagnostici su richiesta.", so they must be shown one after the other.
   */
  static public final String GET_DIAG_HELP1 = "GET_DIAG_HELP1";
  static public final String GET_DIAG_HELP2 = "GET_DIAG_HELP2";
  /**
   * Heading "Sintassi" for the syntax lines of the command help.
   */
  static public final String SYNOPSIS = "SYNOPSIS";
  /**
   * HELP3 and HELP4 are syntax lines and are kept as written, in English command form. HELP4 lists
   * only -s, -j, -c, -p and -T, while HELP15 to HELP22 describe further options.
   */
  static public final String GET_DIAG_HELP3 = "GET_DIAG_HELP3";
  static public final String GET_DIAG_HELP4 = "GET_DIAG_HELP4";
  /**
   * The getDiagReport options come in pairs, an option line followed by its description:
   * s/syspoolid, j/job, c/clean, p/path, T/enhanced, K/summary, q/performance, A/all and J/job.
   * The descriptions start with a lower-case verb because they follow the option line.
   */
  static public final String GET_DIAG_HELP5 = "GET_DIAG_HELP5";
  static public final String GET_DIAG_HELP6 = "GET_DIAG_HELP6";
  static public final String GET_DIAG_HELP7 = "GET_DIAG_HELP7";
  static public final String GET_DIAG_HELP8 = "GET_DIAG_HELP8";
  static public final String GET_DIAG_HELP9 = "GET_DIAG_HELP9";
  static public final String GET_DIAG_HELP10 = "GET_DIAG_HELP10";
  static public final String GET_DIAG_HELP11 = "GET_DIAG_HELP11";
  static public final String GET_DIAG_HELP12 = "GET_DIAG_HELP12";
  static public final String GET_DIAG_HELP13 = "GET_DIAG_HELP13";
  static public final String GET_DIAG_HELP14 = "GET_DIAG_HELP14";
  static public final String GET_DIAG_HELP15 = "GET_DIAG_HELP15";
  static public final String GET_DIAG_HELP16 = "GET_DIAG_HELP16";
  /**
   * HELP20 says the A option cannot be combined with -s, -c, -j or -K. HELP22 says -1 given to J
   * lists possible job numbers, while the lower-case j option in HELP7 picks a job for the report.
   */
  static public final String GET_DIAG_HELP17 = "GET_DIAG_HELP17";
  static public final String GET_DIAG_HELP18 = "GET_DIAG_HELP18";
  static public final String GET_DIAG_HELP19 = "GET_DIAG_HELP19";
  static public final String GET_DIAG_HELP20 = "GET_DIAG_HELP20";
  static public final String GET_DIAG_HELP21 = "GET_DIAG_HELP21";
  static public final String GET_DIAG_HELP22 = "GET_DIAG_HELP22";
  /**
   * Example line "smcli getDiagReport -s 1206". The number is a sample pool OID for the -s option
   * from HELP5.
   */
  static public final String GET_DIAG_HELP0 = "GET_DIAG_HELP0";
  // setDiagProperty command
  static public final String SET_PROP_HELP1 = "SET_PROP_HELP1";
  /**
   * SET_PROP_HELP2 to _4 are syntax lines and _5 to _7 examples. _5 starts with "Esempio:" and _6
   * and _7 are continuation lines without that prefix, so the three must be printed in order.
   */
  static public final String SET_PROP_HELP2 = "SET_PROP_HELP2";
  static public final String SET_PROP_HELP3 = "SET_PROP_HELP3";
  static public final String SET_PROP_HELP4 = "SET_PROP_HELP4";
  static public final String SET_PROP_HELP5 = "SET_PROP_HELP5";
  static public final String SET_PROP_HELP6 = "SET_PROP_HELP6";
  static public final String SET_PROP_HELP7 = "SET_PROP_HELP7";
  // setDiagDefault command
  static public final String SET_DIAG_DEFAULT_HELP1 = "SET_DIAG_DEFAULT_HELP1";
  /**
   * HELP3 shows options given without a value, and HELP1 says so in words. HELP4 sets -m, -N and
   * -P back to their defaults.
   */
  static public final String SET_DIAG_DEFAULT_HELP2 = "SET_DIAG_DEFAULT_HELP2";
  static public final String SET_DIAG_DEFAULT_HELP3 = "SET_DIAG_DEFAULT_HELP3";
  static public final String SET_DIAG_DEFAULT_HELP4 = "SET_DIAG_DEFAULT_HELP4";
  // Message Strings
  static public final String EXIT_STATUS = "EXIT_STATUS";
  /**
   * Exit-status heading and its introduction to the return codes listed below.
   */
  static public final String EXIT_STATUS_D = "EXIT_STATUS_D";
  /**
   * Each code text starts with "* " and the number, for example "* 27: un attributo specificato
   * non è valido.". The key names carry the codes 0, 1, 27 and 125, so the text and the key must
   * agree if a code changes.
   */
  static public final String RETURN_CODE_0 = "RETURN_CODE_0";
  static public final String RETURN_CODE_1 = "RETURN_CODE_1";
  static public final String RETURN_CODE_27 = "RETURN_CODE_27";
  static public final String RETURN_CODE_125 = "RETURN_CODE_125";
  /**
   * Text refers the user to the error log after an exception in the command.
   */
  static public final String CLI_ERROR = "CLI_ERROR";
  /**
   * The first text says the job was not found and that a generic diagnostic job will be used
   * instead. The _2 form only says the job could not be found.
   */
  static public final String CLI_JOB_NOT_FOUND_ERROR = "CLI_JOB_NOT_FOUND_ERROR";
  static public final String CLI_JOB_NOT_FOUND_ERROR_2 = "CLI_JOB_NOT_FOUND_ERROR_2";
  /**
   * Text covers an exception while looking up the job for the -j option; like
   * CLI_JOB_NOT_FOUND_ERROR it says a generic diagnostic job will be used.
   */
  static public final String CLI_JOB_DETERMINATION_ERROR = "CLI_JOB_DETERMINATION_ERROR";
  /**
   * Empty-result messages for the active queue, the history queue, LRTM job messages and Director
   * job messages.
   */
  static public final String CLI_NO_ACTIVE_JOBS = "CLI_NO_ACTIVE_JOBS";
  static public final String CLI_NO_HISTORY_JOBS = "CLI_NO_HISTORY_JOBS";
  static public final String CLI_NO_LRTM_MESSAGES = "CLI_NO_LRTM_MESSAGES";
  static public final String CLI_NO_DIRECTOR_MESSAGES = "CLI_NO_DIRECTOR_MESSAGES";
  /**
   * The first text says the pool was not found; the second introduces a list of pool OIDs that can
   * be used.
   */
  static public final String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR = "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
  static public final String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED = "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";
  /**
   * Begin and end of optimization plan execution; the end text comes in two forms, tagged
   * (RIUSCITO) for success and (NON RIUSCITO) for failure.
   */
  static public final String OPT_BEGIN_PLAN_EXECUTION = "OPT_BEGIN_PLAN_EXECUTION";
  static public final String OPT_END_PLAN_EXECUTION_SUCCESS = "OPT_END_PLAN_EXECUTION_SUCCESS";
  static public final String OPT_END_PLAN_EXECUTION_FAILURE = "OPT_END_PLAN_EXECUTION_FAILURE";
  /**
   * Text ends with a colon, "Pianifica come riportato di seguito:", to introduce the plan listed
   * after it.
   */
  static public final String OPT_PLAN_EXECUTION = "OPT_PLAN_EXECUTION";
  /**
   * The plain text reports that optimization computing finished. The _IPE form adds that an
   * InvalidPlacementException was detected, and the two _JOB forms mark the job as completed, the
   * failure one tagged (NON RIUSCITO).
   */
  static public final String OPT_COMPUTE_COMPLETE = "OPT_COMPUTE_COMPLETE";
  static public final String OPT_COMPUTE_COMPLETE_IPE = "OPT_COMPUTE_COMPLETE_IPE";
  static public final String OPT_COMPUTE_COMPLETE_SUCCESS_JOB = "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
  static public final String OPT_COMPUTE_COMPLETE_FAILURE_JOB = "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
  /**
   * Text says advice was requested for the optimization job and carries the failure tag (NON
   * RIUSCITO).
   */
  static public final String OPT_ADVISE_REQUESTED = "OPT_ADVISE_REQUESTED";
  /**
   * Text: the virtual server was created by Director and its host is not currently in the server
   * system pool.
   */
  static public final String VS_CREATED_HOST_NOT_IN_SSP = "VS_CREATED_HOST_NOT_IN_SSP";
  // Error Messages
  static public final String ENTER_MAINT_MODE_EXCEPTION = "ENTER_MAINT_MODE_EXCEPTION";
  /**
   * The three ENTER_MAINT_MODE texts give three causes for refusing maintenance mode: the host is
   * in a recovery action, another job is using the host, or another job involving the virtual
   * servers is running. Each ends by asking the user to wait and retry.
   */
  static public final String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION = "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION";
  static public final String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION = "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION";
  /**
   * The RELOCATION texts follow the same three causes as the ENTER_MAINT_MODE ones, worded for
   * relocating a host or a virtual server.
   */
  static public final String RELOCATION_EXCEPTION = "RELOCATION_EXCEPTION";
  static public final String RELOCATION_HOST_EXCEPTION = "RELOCATION_HOST_EXCEPTION";
  static public final String RELOCATION_VS_EXCEPTION = "RELOCATION_VS_EXCEPTION";
  /**
   * Text: deployment to this host is not possible now because the host is part of a recovery
   * action that is running or waiting for user confirmation.
   */
  static public final String DEPLOY_EXCEPTION = "DEPLOY_EXCEPTION";
  /**
   * Takes {0}, the largest LMB size. Unlike LMB_SIZE_ERROR_SOLUTION_1, it names no host and takes
   * no second argument.
   */
  static public final String LMB_SIZE_EXCEPTION = "LMB_SIZE_EXCEPTION";
  /**
   * Takes {0}, the host OID, and doubles the apostrophe in l''host. The _2 text has no arguments
   * and asks the user to fix the deployment errors and then exit maintenance mode.
   */
  static public final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1"; //{0}
  static public final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";
  /**
   * THRESOLD_LIMIT_1 is a warning without arguments. _2 takes {0} a percentage of capacity and {1}
   * the ensemble id, for example 85 gives "È stato utilizzato il 85 percento...". _3 to _6 each
   * take {0} a host id, {1} the amount used and {2} the amount remaining, for memory, CPU, virtual
   * adapters and virtual-server slots. The key spelling THRESOLD must be kept for lookups.
   */
  static public final String THRESOLD_LIMIT_1 = "THRESOLD_LIMIT_1";
  static public final String THRESOLD_LIMIT_2 = "THRESOLD_LIMIT_2";
  static public final String THRESOLD_LIMIT_3 = "THRESOLD_LIMIT_3";
  static public final String THRESOLD_LIMIT_4 = "THRESOLD_LIMIT_4";
  static public final String THRESOLD_LIMIT_5 = "THRESOLD_LIMIT_5";
  static public final String THRESOLD_LIMIT_6 = "THRESOLD_LIMIT_6";
  /**
   * Help line and description for how long the reservation is kept after computing, in minutes.
   */
  static public final String RESOURCE_RESERVE_TO = "RESOURCE_RESERVE_TO";
  static public final String RESOURCE_RESERVE_TO_D = "RESOURCE_RESERVE_TO_D";
  /**
   * The value is given in hours, unlike the minute-based settings around it; the _D text says it
   * is how long a job stays in the LRTM queue before deletion.
   */
  static public final String LRTM_JOB_DELETE_TIME = "LRTM_JOB_DELETE_TIME";
  static public final String LRTM_JOB_DELETE_TIME_D = "LRTM_JOB_DELETE_TIME_D";
  /**
   * Interval in minutes for the LRTM job timer.
   */
  static public final String LRTM_JOB_INTERVAL_TIME = "LRTM_JOB_INTERVAL_TIME";
  static public final String LRTM_JOB_INTERVAL_TIME_D = "LRTM_JOB_INTERVAL_TIME_D";
  /**
   * METRIC_INTERVAL and METRIC_IDLE_DURATION are given in milliseconds. The idle-duration help
   * line names the property rtm.metric.idle.duration.
   */
  static public final String METRIC_INTERVAL = "METRIC_INTERVAL";
  static public final String METRIC_INTERVAL_D = "METRIC_INTERVAL_D";
  static public final String METRIC_IDLE_DURATION = "METRIC_IDLE_DURATION";
  static public final String METRIC_IDLE_DURATION_D = "METRIC_IDLE_DURATION_D";
  /**
   * Relocation time-out interval in minutes, described in the _D text as applying to Power
   * systems.
   */
  static public final String RELOCATION_TIME_OUT_INTERVAL = "RELOCATION_TIME_OUT_INTERVAL";
  static public final String RELOCATION_TIME_OUT_INTERVAL_D = "RELOCATION_TIME_OUT_INTERVAL_D";
  /**
   * A true/false setting; the _D text speaks of relocations allowed on deployment.
   */
  static public final String DEPLOYS_RELOCATION_ALLOWED = "DEPLOYS_RELOCATION_ALLOWED";
  static public final String DEPLOYS_RELOCATION_ALLOWED_D = "DEPLOYS_RELOCATION_ALLOWED_D";
  /**
   * A true/false setting to diagnose the server system pool.
   */
  static public final String LRTM_DIAG_ENSEMBLE = "LRTM_DIAG_ENSEMBLE";
  static public final String LRTM_DIAG_ENSEMBLE_D = "LRTM_DIAG_ENSEMBLE_D";
  /**
   * The help line limits the value to a number from 1 to 100; the _D text calls it the threshold
   * at which warnings are shown.
   */
  static public final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";
  static public final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D";

  // VMControl Constants
  static public final String VMC_ENTER_MAINT_MODE_NORELOC = "VMC_ENTER_MAINT_MODE_NORELOC";
  /**
   * The help line asks for a host OID, and the description says the host enters maintenance mode
   * without relocating any virtual server.
   */
  static public final String VMC_ENTER_MAINT_MODE_NORELOC_D = "VMC_ENTER_MAINT_MODE_NORELOC_D";
  /**
   * Takes a number, the maximum LPARs for a shared storage server system pool.
   */
  static public final String BASE_MAX_LPARS_PERS_VIOSNG = "BASE_MAX_LPARS_PERS_VIOSNG";
  static public final String BASE_MAX_LPARS_PERS_VIOSNG_D = "BASE_MAX_LPARS_PERS_VIOSNG_D";
  /**
   * KVM concurrency limits on letters A, B and C: total relocation, deployment over the network
   * (NFS) and deployment by copy (SAN).
   */
  static public final String BASE_LRTM_CONCURRENCY_KVM_R_T
    = "BASE_LRTM_CONCURRENCY_KVM_R_T";
  static public final String BASE_LRTM_CONCURRENCY_KVM_R_T_D
    = "BASE_LRTM_CONCURRENCY_KVM_R_T_D";
  static public final String BASE_LRTM_CONCURRENCY_KVM_D_N
    = "BASE_LRTM_CONCURRENCY_KVM_D_N";
  static public final String BASE_LRTM_CONCURRENCY_KVM_D_N_D
    = "BASE_LRTM_CONCURRENCY_KVM_D_N_D";
  static public final String BASE_LRTM_CONCURRENCY_KVM_D_C
    = "BASE_LRTM_CONCURRENCY_KVM_D_C";
  static public final String BASE_LRTM_CONCURRENCY_KVM_D_C_D
    = "BASE_LRTM_CONCURRENCY_KVM_D_C_D";
  /**
   * IVM concurrency limits on letters G to K. The _D text for IVM_D_C is declared after IVM_R_I_D,
   * away from its help line; order does not matter for lookup because keys are matched by string.
   */
  static public final String BASE_LRTM_CONCURRENCY_IVM_R_T
    = "BASE_LRTM_CONCURRENCY_IVM_R_T";
  static public final String BASE_LRTM_CONCURRENCY_IVM_R_T_D
    = "BASE_LRTM_CONCURRENCY_IVM_R_T_D";
  static public final String BASE_LRTM_CONCURRENCY_IVM_D_N
    = "BASE_LRTM_CONCURRENCY_IVM_D_N";
  static public final String BASE_LRTM_CONCURRENCY_IVM_D_N_D
    = "BASE_LRTM_CONCURRENCY_IVM_D_N_D";
  static public final String BASE_LRTM_CONCURRENCY_IVM_D_C
    = "BASE_LRTM_CONCURRENCY_IVM_D_C";
  static public final String BASE_LRTM_CONCURRENCY_IVM_R_A
    = "BASE_LRTM_CONCURRENCY_IVM_R_A";
  static public final String BASE_LRTM_CONCURRENCY_IVM_R_A_D
    = "BASE_LRTM_CONCURRENCY_IVM_R_A_D";
  static public final String BASE_LRTM_CONCURRENCY_IVM_R_I
    = "BASE_LRTM_CONCURRENCY_IVM_R_I";
  static public final String BASE_LRTM_CONCURRENCY_IVM_R_I_D
    = "BASE_LRTM_CONCURRENCY_IVM_R_I_D";
  static public final String BASE_LRTM_CONCURRENCY_IVM_D_C_D
    = "BASE_LRTM_CONCURRENCY_IVM_D_C_D";
  /**
   * HMC concurrency limits on letters M to Q, in the same order as the IVM ones: total, network
   * (NIM), copy (SAN), active and inactive relocation.
   */
  static public final String BASE_LRTM_CONCURRENCY_HMC_R_T
    = "BASE_LRTM_CONCURRENCY_HMC_R_T";
  static public final String BASE_LRTM_CONCURRENCY_HMC_R_T_D
    = "BASE_LRTM_CONCURRENCY_HMC_R_T_D";
  static public final String BASE_LRTM_CONCURRENCY_HMC_D_N
    = "BASE_LRTM_CONCURRENCY_HMC_D_N";
  static public final String BASE_LRTM_CONCURRENCY_HMC_D_N_D
    = "BASE_LRTM_CONCURRENCY_HMC_D_N_D";
  static public final String BASE_LRTM_CONCURRENCY_HMC_D_C
    = "BASE_LRTM_CONCURRENCY_HMC_D_C";
  static public final String BASE_LRTM_CONCURRENCY_HMC_D_C_D
    = "BASE_LRTM_CONCURRENCY_HMC_D_C_D";
  static public final String BASE_LRTM_CONCURRENCY_HMC_R_A
    = "BASE_LRTM_CONCURRENCY_HMC_R_A";
  static public final String BASE_LRTM_CONCURRENCY_HMC_R_A_D
    = "BASE_LRTM_CONCURRENCY_HMC_R_A_D";
  static public final String BASE_LRTM_CONCURRENCY_HMC_R_I
    = "BASE_LRTM_CONCURRENCY_HMC_R_I";
  static public final String BASE_LRTM_CONCURRENCY_HMC_R_I_D
    = "BASE_LRTM_CONCURRENCY_HMC_R_I_D";
  /**
   * The _D text explains the rule behind HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1: when true and
   * deployment failures pass the threshold, the host is put into maintenance mode.
   */
  static public final String BASE_LRTM_FAILURE_CHECKING = "BASE_LRTM_FAILURE_CHECKING";
  static public final String BASE_LRTM_FAILURE_CHECKING_D = "BASE_LRTM_FAILURE_CHECKING_D";
  /**
   * The number of failures allowed within lrtm.failure.interval. Together with the interval below,
   * it sets the threshold the failure-checking text refers to.
   */
  static public final String BASE_LRTM_FAILURE_NUMBER = "BASE_LRTM_FAILURE_NUMBER";
  static public final String BASE_LRTM_FAILURE_NUMBER_D = "BASE_LRTM_FAILURE_NUMBER_D";
  /**
   * Interval in minutes over which failures are counted for lrtm.failure.number.
   */
  static public final String BASE_LRTM_FAILURE_INTERVAL = "BASE_LRTM_FAILURE_INTERVAL";
  static public final String BASE_LRTM_FAILURE_INTERVAL_D = "BASE_LRTM_FAILURE_INTERVAL_D";
  /**
   * The _D text adds the exit step: after the time in lrtm.failure.auto.exit.interval the host
   * leaves maintenance mode again.
   */
  static public final String BASE_LRTM_FAILURE_AUTO_EXIT = "BASE_LRTM_FAILURE_AUTO_EXIT";
  static public final String BASE_LRTM_FAILURE_AUTO_EXIT_D = "BASE_LRTM_FAILURE_AUTO_EXIT_D";
  /**
   * Minutes the host stays in maintenance mode before leaving it automatically.
   */
  static public final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL";
  static public final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D";
  /**
   * The _D text names the directories used for the CPLEX debug file: C:/cplex/ on Windows and
   * /tmp/cplex/ on Linux or AIX.
   */
  static public final String BASE_VSI_CPLEX_WRITE_TO_FILE
    = "BASE_VSI_CPLEX_WRITE_TO_FILE";
  static public final String BASE_VSI_CPLEX_WRITE_TO_FILE_D
    = "BASE_VSI_CPLEX_WRITE_TO_FILE_D";
  /**
   * Logging level for the CPLEX debug file, chosen from FINE, FINER and FINEST.
   */
  static public final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL
    = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL";
  static public final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D
    = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D";

  // setVmcProperty Constants
  static public final String SET_VMC_PROP_HELP1 = "SET_VMC_PROP_HELP1";
  /**
   * As with SET_PROP_HELP, HELP2 to _4 are syntax lines and _5 and _6 examples, with only _5
   * carrying the "Esempio:" prefix.
   */
  static public final String SET_VMC_PROP_HELP2 = "SET_VMC_PROP_HELP2";
  static public final String SET_VMC_PROP_HELP3 = "SET_VMC_PROP_HELP3";
  static public final String SET_VMC_PROP_HELP4 = "SET_VMC_PROP_HELP4";
  static public final String SET_VMC_PROP_HELP5 = "SET_VMC_PROP_HELP5";
  static public final String SET_VMC_PROP_HELP6 = "SET_VMC_PROP_HELP6";
  // setVmcDefault Constants
  static public final String SET_VMC_DEFAULT_HELP1 = "SET_VMC_DEFAULT_HELP1";
  /**
   * HELP3 shows options given without a value; HELP4 resets -d, -j and -h, where -h is also the
   * help option in HELP2.
   */
  static public final String SET_VMC_DEFAULT_HELP2 = "SET_VMC_DEFAULT_HELP2";
  static public final String SET_VMC_DEFAULT_HELP3 = "SET_VMC_DEFAULT_HELP3";
  static public final String SET_VMC_DEFAULT_HELP4 = "SET_VMC_DEFAULT_HELP4";

  /**
   * Mixed-case keys, unlike the upper-case keys around them; lookups must use this exact case. The
   * two texts say IBM i servers that need resiliency cannot be relocated and no host in the pool
   * can migrate the IBM i LPAR.
   */
  static public final String Relocate_IBMi_HA_VS_1 = "Relocate_IBMi_HA_VS_1";
  static public final String Relocate_IBMi_HA_VS_2 = "Relocate_IBMi_HA_VS_2";

  /**
   * Ten texts printed in sequence. _1 states the problem and _2 the details. _3 and _4 give step
   * 1, waiting one 15-minute interval. _5 to _7 give step 2, with separate HMC/IVM and FSM
   * instructions. _8 to _10 give step 3 in the same way. The step numbers are inside the texts, so
   * inserting a line means renumbering by hand.
   */
  static public final String METRICS_NULL_1 = "METRICS_NULL_1";
  static public final String METRICS_NULL_2 = "METRICS_NULL_2";
  static public final String METRICS_NULL_3 = "METRICS_NULL_3";
  static public final String METRICS_NULL_4 = "METRICS_NULL_4";
  static public final String METRICS_NULL_5 = "METRICS_NULL_5";
  static public final String METRICS_NULL_6 = "METRICS_NULL_6";
  static public final String METRICS_NULL_7 = "METRICS_NULL_7";
  static public final String METRICS_NULL_8 = "METRICS_NULL_8";
  static public final String METRICS_NULL_9 = "METRICS_NULL_9";
  static public final String METRICS_NULL_10 = "METRICS_NULL_10";

  /**
   * The first text says the target host for deployment is no longer available; the second lists
   * the reasons: entering maintenance, being removed from the pool, or handling an HWPFA event.
   */
  static public final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1 = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1";
  static public final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2 = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2";


  /**
   * The _1 text says relocation needs at least two hosts with Active Memory Expansion; the _2 text
   * gives {0}, the name of the only such host.
   */
  static public final String AME_HOST_RELOC_FAIL_1 = "AME_HOST_RELOC_FAIL_1";
  // { 0 = host name }
  static public final String AME_HOST_RELOC_FAIL_2 = "AME_HOST_RELOC_FAIL_2";
  /**
   * The NPIV counterpart of the AME pair: _1 has no arguments and _2 fills {0} with the only NPIV
   * host.
   */
  static public final String NPIV_HOST_RELOC_FAIL_1 = "NPIV_HOST_RELOC_FAIL_1";
  // { 0 = host name }
  static public final String NPIV_HOST_RELOC_FAIL_2 = "NPIV_HOST_RELOC_FAIL_2";
  /**
   * Text: deployment needs an AME-enabled host to deploy an AME virtual server.
   */
  static public final String AME_HOST_DEPLOY_FAIL = "AME_HOST_DEPLOY_FAIL";
  /**
   * The deploy text says the OVF asks for .05 processing units and no host in the pool supports
   * that minimum. The relocate text says the same for servers being relocated.
   */
  static public final String POWER_POINT_05_DEPLOY_FAIL = "POWER_POINT_05_DEPLOY_FAIL";
  static public final String POWER_POINT_05_RELOCATE_FAIL = "POWER_POINT_05_RELOCATE_FAIL";
  /**
   * Text: no host has a VIOS with NPIV support, and the user should add one.
   */
  static public final String NPIV_HOST_DEPLOY_FAIL = "NPIV_HOST_DEPLOY_FAIL";
  /**
   * Short category titles for the detailed deploy and relocate failures that follow.
   * VIOS_RELATED_ERROR and VIOS_NOT_NPVS_ERROR map to the same text, and PU05_RELATED_ERROR and
   * DEPLOY_POWER_POINT_05_ERROR do too.
   */
  static public final String AME_RELATED_ERROR = "AME_RELATED_ERROR";
  static public final String PU05_RELATED_ERROR = "PU05_RELATED_ERROR";
  static public final String VIOS_RELATED_ERROR = "VIOS_RELATED_ERROR";
  static public final String NPIV_RELATED_ERROR = "NPIV_RELATED_ERROR";
  static public final String OVER_COMMIT_ERROR = "OVER_COMMIT_ERROR";
  static public final String NOT_ENOUGH_MEMORY_ERROR = "NOT_ENOUGH_MEMORY_ERROR";
  static public final String NO_ZONED_VIOS_ERROR = "NO_ZONED_VIOS_ERROR";
  static public final String VIRTUAL_ADAPTER_ERROR = "VIRTUAL_ADAPTER_ERROR";
  static public final String DEPLOY_POWER_POINT_05_ERROR = "DEPLOY_POWER_POINT_05_ERROR";
  /**
   * Three texts in order: the deployment cannot finish because memory used on the hosts equals or
   * exceeds the available memory; available memory is memory plus swap; all hosts are
   * overcommitted and swapon -s can add swap files.
   */
  static public final String OVER_COMMIT_DEPLOY_FAIL_1 = "OVER_COMMIT_DEPLOY_FAIL_1";
  static public final String OVER_COMMIT_DEPLOY_FAIL_2 = "OVER_COMMIT_DEPLOY_FAIL_2";
  static public final String OVER_COMMIT_DEPLOY_FAIL_3 = "OVER_COMMIT_DEPLOY_FAIL_3";
  /**
   * _1 to _3 explain that the virtual machine needs more memory than any host has, counting memory
   * plus swap. _4 takes {0}, the memory given in the OVF, and writes L''OVF with a doubled
   * apostrophe because it is a MessageFormat pattern.
   */
  static public final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1";
  static public final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2";
  static public final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3";
  static public final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4"; // { 0 = memory }
  /**
   * The first key is a category title; _1 says a host needs a VIOS capable of N-Port ID
   * virtualization and _2 asks the user to collect inventory on the hosts that follow.
   */
  static public final String VIOS_NOT_NPVS_ERROR = "VIOS_NOT_NPVS_ERROR";
  static public final String VIOS_NOT_NPVS_ERROR_1 = "VIOS_NOT_NPVS_ERROR_1";
  static public final String VIOS_NOT_NPVS_ERROR_2 = "VIOS_NOT_NPVS_ERROR_2";
  /**
   * The first text says the pool already holds the maximum number of virtual servers; the second
   * points to lrtm.max.lpars.per.viosng, the setting behind BASE_MAX_LPARS_PERS_VIOSNG.
   */
  static public final String VIOS_NG_DEPLOY_FAIL_1 = "VIOS_NG_DEPLOY_FAIL_1";
  static public final String VIOS_NG_DEPLOY_FAIL_2 = "VIOS_NG_DEPLOY_FAIL_2";
  /**
   * IBMI_RELATED_ERROR is the category title. The IBMi_DEPLOY_FAIL keys use mixed case, and their
   * texts need an IBM i compatible host, a host able to relocate an IBM i LPAR for resilient
   * deployment, and then advise adding a host with IBM i mobility.
   */
  static public final String IBMI_RELATED_ERROR = "IBMI_RELATED_ERROR";
  static public final String IBMi_DEPLOY_FAIL_1 = "IBMi_DEPLOY_FAIL_1";
  static public final String IBMi_DEPLOY_FAIL_2 = "IBMi_DEPLOY_FAIL_2";
  static public final String IBMi_DEPLOY_FAIL_3 = "IBMi_DEPLOY_FAIL_3";
  /**
   * _1 says an FFDC report was written under the log directory. _2 takes {0}, the report key used
   * to find it, with no apostrophe to double.
   */
  static public final String FFDC_REPORT_1 = "FFDC_REPORT_1";
  static public final String FFDC_REPORT_2 = "FFDC_REPORT_2";  // { 0 = report id }
  /**
   * Four compliance texts: resilient servers have no failover host; NPIV, AME and IBM i relocation
   * each need a second host with the same capability for relocation to work.
   */
  static public final String HA_NOT_IN_COMPLIANCE = "HA_NOT_IN_COMPLIANCE";
  static public final String NPIV_NOT_IN_COMPLIANCE = "NPIV_NOT_IN_COMPLIANCE";
  static public final String AME_NOT_IN_COMPLIANCE = "AME_NOT_IN_COMPLIANCE";
  static public final String I5_RELOCATION_NOT_IN_COMPLIANCE = "I5_RELOCATION_NOT_IN_COMPLIANCE";
  /**
   * Headers for plan details: _1 to _3 are read together and say the issues found while computing
   * the plan did not stop it from running. _4 covers issues after adding a host to the pool, and
   * _5 is a short general form.
   */
  static public final String PLAN_DETAILS_HEADER_1 = "PLAN_DETAILS_HEADER_1";
  static public final String PLAN_DETAILS_HEADER_2 = "PLAN_DETAILS_HEADER_2";
  static public final String PLAN_DETAILS_HEADER_3 = "PLAN_DETAILS_HEADER_3";
  static public final String PLAN_DETAILS_HEADER_4 = "PLAN_DETAILS_HEADER_4";
  static public final String PLAN_DETAILS_HEADER_5 = "PLAN_DETAILS_HEADER_5";
  /**
   * Text: deployment needs at least one zoned VIOS associated with the storage pool for each host.
   */
  static public final String NO_ZONED_VIO_DEPLOY_FAIL = "NO_ZONED_VIO_DEPLOY_FAIL";
  /**
   * The VAS keys concern virtual adapters, for deployment and for relocation.
   * NOT_ENOUGH_ACTIVE_HOSTS_FAIL says relocation needs more active hosts in the pool.
   */
  static public final String NOT_ENOUGH_VAS_FAIL = "NOT_ENOUGH_VAS_FAIL";
  static public final String NOT_ENOUGH_ACTIVE_HOSTS_FAIL = "NOT_ENOUGH_ACTIVE_HOSTS_FAIL";
  static public final String NOT_ENOUGH_VAS_RELOC_FAIL = "NOT_ENOUGH_VAS_RELOC_FAIL";
  /**
   * A heading and its explanation: the listed servers will not fail over for recovery actions such
   * as HWPFA or remote restart.
   */
  static public final String AVAILABILITY = "AVAILABILITY";
  static public final String AVAILABILITY_REASON = "AVAILABILITY_REASON";
  /**
   * Ends with a colon so the source host name can follow.
   */
  static public final String SOURCE_HOST = "SOURCE_HOST";
  /**
   * Labels ending in a colon for counts of servers to recover, recovered and not recovered. The
   * keys keep the spelling NUMNER, and SUSPEND_HALTED_NOT_MOVED, placed between them, says
   * suspended or halted servers cannot be moved.
   */
  static public final String NUMNER_OF_VS_TO_RECOVER = "NUMNER_OF_VS_TO_RECOVER";
  static public final String SUSPEND_HALTED_NOT_MOVED = "SUSPEND_HALTED_NOT_MOVED";
  static public final String NUMNER_OF_SUCCESSFUL_RECOVER = "NUMNER_OF_SUCCESSFUL_RECOVER";
  static public final String NUMNER_OF_FAILED_RECOVER = "NUMNER_OF_FAILED_RECOVER";
  /**
   * Three texts in order: servers lack the required virtualization properties, extended discovery
   * may not have finished, and collecting inventory on the host and all its servers before
   * retrying.
   */
  static public final String VIRTUALIZATION_PROPS_NOT_FOUND_1 = "VIRTUALIZATION_PROPS_NOT_FOUND_1";
  static public final String VIRTUALIZATION_PROPS_NOT_FOUND_2 = "VIRTUALIZATION_PROPS_NOT_FOUND_2";
  static public final String VIRTUALIZATION_PROPS_NOT_FOUND_3 = "VIRTUALIZATION_PROPS_NOT_FOUND_3";

  // Optimization Message
  static public final String METRIC_OPTIMIATION_DETAILS_1 = "METRIC_OPTIMIATION_DETAILS_1";
  /**
   * The three texts give three cases for missing metric data: no metrics at all, metrics for the
   * virtual servers are empty, or usage metrics are incomplete. The key spelling OPTIMIATION must
   * be kept for lookups.
   */
  static public final String METRIC_OPTIMIATION_DETAILS_2 = "METRIC_OPTIMIATION_DETAILS_2";
  static public final String METRIC_OPTIMIATION_DETAILS_3 = "METRIC_OPTIMIATION_DETAILS_3";

  /**
   * The memory text refers to OVF type 4 VirtualQuantity and the CPU text to OVF type 3, each
   * saying the reservation exceeds what any host in the pool offers.
   */
  static public final String OVF_MEMORYRESERVATION_ERROR = "OVF_MEMORYRESERVATION_ERROR";
  static public final String OVF_CPURESERVATION_ERROR = "OVF_CPURESERVATION_ERROR";

  // Relocation error messages
  static public final String NOT_ENOUGH_CPU_RELOC_ERROR = "NOT_ENOUGH_CPU_RELOC_ERROR";
  /**
   * Takes {0}, the virtual server name, and {1}, its processing units. With "vs1" and 2 the text
   * reads "Il server virtuale vs1 richiede 2 unità di elaborazione."
   */
  static public final String NOT_ENOUGH_CPU_RELOC_ERROR_2 = "NOT_ENOUGH_CPU_RELOC_ERROR_2"; //{0} VS name, {1} amount
  /**
   * Memory counterpart of the CPU pair: the first text has no arguments, and _2 takes {0} the
   * server name and {1} the amount of memory, which is placed before "di memoria" and so should
   * include its unit.
   */
  static public final String NOT_ENOUGH_MEM_RELOC_ERROR = "NOT_ENOUGH_MEM_RELOC_ERROR";
  static public final String NOT_ENOUGH_MEM_RELOC_ERROR_2 = "NOT_ENOUGH_MEM_RELOC_ERROR_2"; //{0} VS name, {1} amount

  /**
   * Takes {0}, the virtual server name. The text also writes l''inventario with a doubled
   * apostrophe, which MessageFormat shows as one.
   */
  static public final String NO_VSS = "NO_VSS"; //{0} VS name

  /**
   * Texts for an unavailable image service and a time-out while waiting for a process to finish.
   */
  static public final String IMAGE_SERVICE_NOT_AVAILABLE = "IMAGE_SERVICE_NOT_AVAILABLE";
  static public final String PROCESS_TIME_OUT = "PROCESS_TIME_OUT";
  /**
   * The //$NON-NLS-1$ markers here and below tell Eclipse that the string literal on that line is
   * a key, not text to translate. The MEP_NOT_FOUND text takes {0}, the managed endpoint, and
   * doubles the apostrophe in l''endpoint.
   */
  static public final String MEP_NOT_FOUND = "MEP_NOT_FOUND"; //$NON-NLS-1$
  /**
   * Has no arguments, so its text keeps a single apostrophe in "L'OID".
   */
  static public final String HOSTID_NULL = "HOSTID_NULL"; //$NON-NLS-1$
  /**
   * Short failure texts, none with arguments: cannot create the virtual server, cannot get the
   * remote session service, and cannot get the resource assignments for the virtual server.
   * VS_NOT_FOUND and HOST_NOT_FOUND each take {0}, an OID, and HOST_NOT_FOUND doubles the
   * apostrophe in l''host.
   */
  static public final String CREATE_VS_EXP = "CREATE_VS_EXP"; //$NON-NLS-1$
  static public final String SSH_EXP = "SSH_EXP"; //$NON-NLS-1$
  static public final String RA_EXP = "RA_EXP"; //$NON-NLS-1$
  // { 0 vs oid}
  static public final String VS_NOT_FOUND = "VS_NOT_FOUND"; //$NON-NLS-1$
  // { 0 host oid}
  static public final String HOST_NOT_FOUND = "HOST_NOT_FOUND"; //$NON-NLS-1$

  /**
   * Mixed-case key whose text, unlike the entries around it, begins with a message identifier
   * before the sentence that refers the user to the error log.
   */
  static public final String UnexpectedErrorGotoErrorLog = "UnexpectedErrorGotoErrorLog";


  static private final Object[][] contents = {

    // START OF MATERIAL TO LOCALIZE
    { ADVICE_ELMENT_ID, "IDElementoAvviso:" },
    { ADVICE_ELMENT_PEIDS, "IDPEElementoavviso:" },
    { ADVICE_ELMENT_RIGOR, "Gravit\u00e0ElementoAvviso:" },
    { ADVICE_ELMENT_TYPE, "TipoElementoAvviso:" },
    { ADVICE_ELMENT_VEIDS, "IDVEElementoAvviso:" },
    { AM_ADVICE_BUILT, "Avviso gestione disponibilit\u00e0 creato." },
    { COMPLETED_FAILED, "Completato ma non riuscito." },
    { COMPLETED_OK, "Completato correttamente." },
    { COMPLETED_SOFT_FAILED, "Completato ma aveva un avviso semplice che non \u00e8 stato considerato." },
    { COULD_NOT_FIND_LRTM_JOB_TEXT, "Impossibile trovare il lavoro locale." },
    { DP_PROCESSING_HAS_COMPLETED, "L'elaborazione della distribuzione \u00e8 stata completata." },
    { DP_PROCESSING_HAS_NOT_COMPLETED, "L'elaborazione della distribuzione non \u00e8 stata completata correttamente." },
    { EM_PROCESSING_HAS_COMPLETED, "L'elaborazione di Immetti modalit\u00e0 di manutenzione \u00e8 stata completata." },
    { EM_PROCESSING_HAS_NOT_COMPLETED, "L'elaborazione di Immetti modalit\u00e0 di manutenzione non \u00e8 stata completata correttamente." },
    { EX_PROCESSING_HAS_COMPLETED, "L'elaborazione di Esci dalla modalit\u00e0 di manutenzione \u00e8 stata completata." },
    { EX_PROCESSING_HAS_NOT_COMPLETED, "L'elaborazione di Esci dalla modalit\u00e0 di manutenzione non \u00e8 stata completata correttamente." },
    { OPT_PROCESSING_HAS_COMPLETED, "L'elaborazione dell'ottimizzazione \u00e8 stata completata." },
    { OPT_PROCESSING_HAS_NOT_COMPLETED, "L'elaborazione dell'ottimizzazione non \u00e8 stata completata correttamente." },
    { OPT_PROCESSING_HAS_COMPLETED_NO_PLAN, "Il pool di sistema server \u00e8 gi\u00e0 in esecuzione correttamente." },
    { OPT_PROCESSING_CURRENTLY_ACTIVE, "Un lavoro di ottimizzazione \u00e8 al momento attivo." },
    { OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME, "Il lavoro di ottimizzazione attivo \u00e8 stato avviato intorno alle {0}." },
    { ENCOUNTERED_FAILURE_TEXT, "La gestione della disponibilit\u00e0 ha rilevato un errore durante il tentativo di recupero di un errore. L'utente deve eseguire le azioni di riavvio o di riposizionamento del server virtuale manualmente." },
    { ENQUEUED, "Accodato. Ancora in attesa di esecuzione." },
    { EXCEPTION_ENCOUNTERED, "Eccezione rilevata:" },
    { EXECUTING, "Esecuzione." },
    { INITIALIZED, "Inizializzato. Ancora in elaborazione." },
    { INITIATED_SOME_RECOVERY_TEXT, "Il gestore disponibilit\u00e0 ha avviato il recupero di alcuni server virtuali." },
    { INTERRUPTED, "Interrotto da un'altra attivit\u00e0 critica." },
    { JOB_AT_PLACE_PLAN_RESULT_TEXT, "Lavoro sul passo del risultato del piano di posizionamento." },
    { JOB_AT_PRE_PLACEMENT_TEXT, "Lavoro sul passo del piano di pre-posizionamento." },
    { JOB_STILL_HAS_VS, "Il lavoro ha ancora dei server virtuali." },
    { PROCESSING_HAS_COMPLETED, "L'elaborazione della gestione della disponibilit\u00e0 \u00e8 stata completata." },
    { PROCESSING_HAS_NOT_COMPLETED, "L'elaborazione della gestione disponibilit\u00e0 non \u00e8 stata completata correttamente." },
    { REJECTED, "Rifiutato. Piano gi\u00e0 in fase di avanzamento." },
    { RL_PROCESSING_HAS_COMPLETED, "L'elaborazione del riposizionamento \u00e8 stata completata." },
    { RL_PROCESSING_HAS_NOT_COMPLETED, "L'elaborazione del riposizionamento non \u00e8 stata completata correttamente." },
    { RM_PROCESSING_HAS_COMPLETED, "L'elaborazione di Rimuovi host \u00e8 stata completata." },
    { RM_PROCESSING_HAS_NOT_COMPLETED, "L'elaborazione di Rimuovi host non \u00e8 stata completata correttamente." },
    { STATUS, "Stato:" },
    { STILL_EVACUTING_TEXT, "L'elaborazione della gestione sta ancora evacuando i server virtuali." },
    { STILL_OUTSTANDING_ADVISE_TEXT, "Vi \u00e8 ancora una richiesta di avviso insoluta. In attesa della risposta dell'utente." },
    { ADVISE_PROCESS_BEGIN_TEXT, "Un'azione in sospeso \u00e8 in attesa della conferma dell'utente." },
    { ADVISE_PROCESS_APPROVAL_TEXT, "Un'azione in sospeso \u00e8 stata approvata dall'utente." },
    { ADVISE_PROCESS_REJECTION_TEXT, "Un'azione in sospeso \u00e8 stata rifiutata dall'utente." },
    { ADVISE_PROCESS_TIMED_OUT_TEXT, "Un'azione in sospeso \u00e8 scaduta in attesa della conferma dell'utente." },
    { UDP_PROCESSING_HAS_COMPLETED, "L'elaborazione di rimozione \u00e8 stata completata." },
    { UDP_PROCESSING_HAS_NOT_COMPLETED, "L'elaborazione di rimozione non \u00e8 stata completata correttamente." },
    { UNKNOWN, "Sconosciuto." },
    { UNKNOWN_ERROR, "Si \u00e8 verificato un errore sconosciuto." },
    { PLACEMENT_ERROR, "L'elaborazione del posizionamento ha riportato un errore." },
    { PLACEMENT_OPERATION, "L'operazione di posizionamento non riuscita \u00e8:" },
    { PLACEMENT_STATUS, "Lo stato dell'operazione di posizionamento non riuscita \u00e8:" },
    { PLACEMENT_EXPLANATION1, "La seguente eccezione fornisce pi\u00f9 informazioni sull'ambiente." },
    { PLACEMENT_EXPLANATION2, "L'ambiente specifica i server virtuali (VE ID), gli host (PE ID) e le allocazioni di risorse (CPU/memoria)." },
    { TASK_REJECTED, "L'operazione di posizionamento non pu\u00f2 essere eseguita in quanto \u00e8 in corso un'altra operazione di posizionamento." },
    { TASK_REJECTED2, "L'operazione di rimozione host non pu\u00f2 essere terminata perch\u00e9 \u00e8 in corso un'altra operazione." },
    { TASK_REJECTED_SOLUTION, "Consultare il log del lavoro del lavoro del pool di sistema del server attivo corrente per maggiori dettagli. Verificare che i lavori siano completi. Provare ad eseguire di nuovo l'attivit\u00e0." },
    { JOB_MESSAGE_RELOCATION, "Il posizionamento sta eseguendo un'operazione per un lavoro di trasferimento" },
    { JOB_MESSAGE_REMOVE_HOST, "Il posizionamento sta eseguendo un'operazione per un lavoro di di rimozione host." },
    { JOB_MESSAGE_ENTER_MAINTENANCE_MODE, "Il posizionamento sta eseguendo un'operazione per un lavoro per entrare in modalit\u00e0 di manutenzione." },
    { JOB_MESSAGE_RECOVERY, "Il posizionamento sta eseguendo un'operazione per un lavoro di ripristino." },
    { UNABLE_TO_RELOCATE, "Impossibile riposizionare il server virtuale:" },
    { UNABLE_TO_RECOVER, "Impossibile recuperare il server virtuale:" },
    { SUCCESSFULLY_RECOVER, "Server virtuale recuperato correttamente:" },
    { NOT_ENOUGH_RESOURCES, "Non sono presenti risorse disponibili sufficienti nel pool di sistema del server." },
    { UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES, "Impossibile riposizionare il server virtuale {0}. Non sono presenti risorse disponibili sufficienti nel pool di sistema del server." },
    { RECOVERY_DESC_CHOOSER_TEXT, "Ripristino gestione disponibilit\u00e0" },
    { RELOCATION_DESC_CHOOSER_TEXT, "Riposizionamento" },
    { OPTIMIZATION_DESC_CHOOSER_TEXT, "Ottimizzazione posizionamento pool di server di sistema" },
    { AM_MANAGEMENT, "Gestione disponibilit\u00e0" },
    { OM_MANAGEMENT, "Gestione ottimizzazione" },
    { IPE_INTRO_1, "Il posizionamento ha incontrato un'eccezione di posizionamento non valido." },
    { IPE_INTRO_2, "Le seguenti raccomandazioni sono fornite come ausilio alla correzione dell'eccezione." },
    { EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION, "Eccezione incontrata durante la creazione della raccomandazione. Il report \u00e8 incompleto." },
    { RECOMMENDATION, "Raccomandazione" },
    { MINIMUM_REQUIRED_HOSTS, "Numero minimo di host richiesti:" },
    { MINIMUM_REQUIRED_HOSTS_FOR_HA, "Numero minimo di host richiesti per la flessibilit\u00e0:" },
    { HOSTS_WITH_AVAILABLE_RESOURCES, "Host con risorse disponibili" },
    { HOST_NAME, "Nome host" },
    { AVAILABLE_MEMORY_IN_MB, "Memoria disponibile in MB" },
    { AVAILABLE_CPU_FREQUENCY_IN_MHZ, "Frequenza CPU disponibile in MHz" },
    { AVAILABLE_PHYSICAL_CPU, "CPU fisica disponibile" },
    { VIRTUAL_SERVER_VIOLATION, "Violazione server virtuale" },
    { POSSIBLE_SOLUTION, "Soluzione possibile" },
    { VIRTUAL_SERVER_NAME, "Nome server virtuale" },
    { REQUIRED_MEMORY_IN_MB, "Memoria richiesta in MB" },
    { REQUIRED_CPU_FREQUENCY_IN_MHZ, "Frequenza CPU richiesta in MHz" },
    { REQUIRED_PHYSICAL_CPU, "CPU fisica richiesta" },
    { MODIFIED_HOST_RESOURCES, "Il seguente host richiede modifiche per disporre delle risorse libere specificate" },
    { NO_MODIFIED_HOST_RESOURCES, "Nessun host richiede modifiche." },
    { NEW_HOST_RESOURCES, "Un nuovo host con le risorse libere specificate deve essere aggiunto al pool di sistema" },
    { NO_NEW_HOST_RESOURCES, "Nessun nuovo host richiesto." },
    { MEMORY_IN_MB, "Memoria disponibile in MB" },
    { CPU_FREQUENCY_IN_MHZ, "Frequenza CPU disponibile in MHz" },
    { CPU_FREQUENCY_IN_MHZ_PER_CORE, "Frequenza CPU per core in MHz" },
    { NUMBER_OF_CPU_CORES, "Numero richiesto di core CPU" },
    { NEW_HOST_LIKE_HOST_NAME, "Il nuovo host deve essere dello stesso tipo di questo host" },
    { JOB_PUT_IN_PENDING_STATE, "Il lavoro verr\u00e0 messo in stato IN SOSPESO" },
    { MODIFIED_HOST_RESOURCES_IN_DETAILS, "L'host richiede modifiche per disporre delle risorse" },
    { ADDITIONAL_HOSTS, "Ulteriori risorse richieste per l'host" },
    { OPERATION_NAME, "Nome operazione" },
    { PROPERTY_NAME, "Nome propriet\u00e0" },
    { PROPERTY_VALUE, "Valore propriet\u00e0" },
    { NO_HOST_FOUND, "Nessun host trovato" },
    { NO_VS_FOUND, "Nessun server virtuale trovato" },
    { LOCATION_GROUP, "Gruppo di posizioni" },
    { HOST_OID, "OID host" },
    { HOST_OID_WITH_COLON, "OID host:" },
    { HOST_OID_LIST, "Elenco OID host:" },
    { VS_OID_SHORT, "OID VS" },
    { VS_OID_SHORT_WITH_COLON, "OID VS:" },
    { VS_OID, "OID server virtuale" },
    { HOST_UNAVAILABLE_TO_USE, "Impossibile eseguire il piano in quanto uno o pi\u00f9 host non sono disponibili per l'uso." },
    { COMPLIANCE_ISSUE, "Il piano \u00e8 stato generato ma si sono verificati dei problemi di conformit\u00e0." },
    { LMB_SIZE_ERROR_SOLUTION_1, "La dimensione dei blocchi di memoria logica, (LMB, logical memory block) deve essere la stessa su tutti gli host. La dimensione LMB massima \u00e8 {0}. L''host \u00e8 {1}." },
    { LMB_SIZE_ERROR_SOLUTION_2, "Utilizzare il menu Configurazione prestazioni di ASMI (Advanced System Management Interface) per apportare modifiche." },
    { LMB_SIZE_ERROR_SOLUTION_3, "Riavviare il CEC dopo aver apportato le modifiche." },
    { NPIV_ERROR_SOLUTION_1, "Problema di compatibilit\u00e0 MPIO NPIV. La dimensione di MPIO NPIV \u00e8 {0}. L''host \u00e8 {1}." },
    { NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1, "Problema di compatibilit\u00e0 MPIO NPIV. La dimensione massima di MPIO NPIV \u00e8 {0}. L''host \u00e8 {1}." },
    { NPIV_ERROR_SOLUTION_2, "Completare una delle seguenti soluzioni." },
    { NPIV_ERROR_SOLUTION_3, "1. Controllare l'inventario per gli host per essere certi che i valori MPIO siano corretti. \u00c8 possibile utilizzare il comando smcli dumpstcfg -v per ottenere le informazioni su memoria e switch. Da questo comando \u00e8 possibile identificare i dispositivi di archiviazione e switch per il pool di sistema del server e l'host interessato. Quindi, raccogliere l'inventario sul sottosistema di archiviazione e gli switch." },
    { NPIV_ERROR_SOLUTION_4, "2. Regolare il valore MPIO NPIV per un altro host in modo che sia uguale alla dimensione MPIO NPIV precedente." },
    { NPIV_ERROR_SOLUTION_5, "3. Aggiungere un altro host al pool di sistema server che abbia un valore di MPIO NPIV uguale alla dimensione di MPIO NPIV." },
    { MPIO_ERROR_SOLUTION_1, "Problema di compatibilit\u00e0 MPIO VSCSI. La dimensione di MPIO VSCSI \u00e8 {0}. L''host \u00e8 {1}." },
    { MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1, "Problema di compatibilit\u00e0 MPIO VSCSI. La dimensione massima di MPIO VSCSI \u00e8 {0}. L''host \u00e8 {1}." },
    { MPIO_ERROR_SOLUTION_2, "Completare una delle seguenti soluzioni." },
    { MPIO_ERROR_SOLUTION_3, "1. Regolare il valore MPIO VSCSI per un altro host in modo che sia uguale alla dimensione MPIO VSCSI precedente." },
    { MPIO_ERROR_SOLUTION_4, "2. Aggiungere un altro host al pool di sistema server che abbia un valore di MPIO VSCSI uguale alla dimensione di MPIO VSCSI." },
    { MAINTENANCE_MODE_2_HOST_AM_ON_1, "Il pool di sistema server al momento contiene 2 host. L'host inserito in modalit\u00e0 di manutenzione contiene server virtuali che richiedono disponibilit\u00e0." },
    { MAINTENANCE_MODE_2_HOST_AM_ON_2, "I server virtuali che richiedono disponibilit\u00e0 richiedono un altro host per un possibile failover in seguito a un problema HWPFA o di host malfunzionante." },
    { MAINTENANCE_MODE_2_HOST_AM_ON_3, "Se si continua a entrare in modalit\u00e0 di manutenzione, tali server virtuali che richiedono disponibilit\u00e0 non potranno eseguire i ripristini in seguito a un problema HWPFA o di host malfunzionante." },
    { MAINTENANCE_MODE_2_HOST_AM_ON_4, "--------------------" },
    { MAINTENANCE_MODE_ERROR_SOL_1, "Quando un host viene inserito in modalit\u00e0 di manutenzione, il pool di sistema server riposiziona i server virtuali associati all'host e gestiti dal pool di sistema server." },
    { MAINTENANCE_MODE_ERROR_SOL_2, "Una volta completata l'attivit\u00e0 di entrata in modalit\u00e0 di manutenzione, gli host passeranno a tale modalit\u00e0." },
    { MAINTENANCE_MODE_ERROR_SOL_3, "I seguenti server virtuali non sono gestiti dal pool di sistema server e non saranno riposizionati. Arrestare manualmente tali server virtuali." },
    { MAINTENANCE_MODE_RESILIENCY_SOL_1, "Il pool di sistema server corrente \u00e8 stato creato ma non \u00e8 flessibile." },
    { MAINTENANCE_MODE_RESILIENCY_SOL_2, "Dopo aver inserito l'host in modalit\u00e0 di manutenzione, i server virtuali non saranno riposizionati." },
    { MAINTENANCE_MODE_RESILIENCY_SOL_3, "Quando un pool di sistema server non \u00e8 flessibile, i server virtuali non possono essere riposizionati. Se si desidera utilizzare le funzioni di riposizionamento, \u00e8 necessario rigenerare il sistema server con la flessibilit\u00e0." },
    { PINNED_VS_ERROR_SOL_1, "Uno o pi\u00f9 server virtuali non possono essere riposizionati su un altro host perch\u00e9 sono impostati per impedire il riposizionamento." },
    { PINNED_VS_ERROR_SOL_2, "Se i server virtuali devono essere riposizionati, modificare il carico di lavoro in modo da consentirne il riposizionamento." },
    { PINNED_VS_ERROR_SOL_3, "Sulla scheda Riposizionamento avanzato del pannello Modifica carico di lavoro \u00e8 possibile rimuovere l'impostazione Impedisci riposizionamento dai server virtuali che si desidera riposizionare." },
    { SUSPENDED_VS_ERROR_SOL_1, "Uno o pi\u00f9 server virtuali non possono essere riposizionati su un altro host perch\u00e9 sono sospesi (solo sistemi Power)." },
    { MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1, "I seguenti host non possono partecipare come host di destinazione per il riposizionamento." },
    { MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2, "Gli host non sono abilitati per le attivit\u00e0 di sospensione e ripresa." },
    { MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3, "Oppure gli host hanno raggiunto il numero massimo di server virtuali abilitati con la funzione di sospensione e ripresa consentito su un singolo host." },
    { MAX_RR_CAPABLE_LPARS_ERROR_SOL_1, "I seguenti host non possono partecipare come host di destinazione per il riposizionamento." },
    { MAX_RR_CAPABLE_LPARS_ERROR_SOL_2, "Gli host non sono abilitati per le attivit\u00e0 di riavvio remoto." },
    { MAX_RR_CAPABLE_LPARS_ERROR_SOL_3, "Oppure gli host hanno raggiunto il numero massimo di server virtuali abilitati con la funzione di riavvio remoto consentito su un singolo host." },
    { HOST_NAME1, "Nome host: {0}" },
    { UNAVAILABLE_HOST_NAME1, "Nome host non disponibile: {0}" },
    { VIRTUAL_SERVER, "Server virtuale: {0}" },
    { HOST, "Host: {0}" },
    { EMPTY_PLAN_DETAILS1, "Nessun piano generato in quanto non \u00e8 presente alcun server virtuale gestito dal pool di sistema server." },
    { EMPTY_PLAN_DETAILS2, "Di seguito sono riportati i server virtuali non gestiti interessati da questa richiesta." },
    { CHECK_FFDC_LOG, "Consultare il log ffdc per maggiori dettagli." },
    { COMPAT_ISSUE, "Informazioni sulla compatibilit\u00e0." },
    { MEM_LIMIT_SIZE_1, "Problemi con il limite di memoria per la dimensione di pagina." },
    { MEM_LIMIT_SIZE_2, "Il limite di memoria deve essere un multiplo della dimensione di pagina." },
    { MEM_LIMIT_SIZE_3, "Ad esempio, per il limite di memoria 1024, la dimensione pagina 256 \u00e8 una dimensione valida." },
    { MEM_LIMIT_SIZE_4, "Ad esempio, per il limite di memoria 999, la dimensione pagina 256 non \u00e8 valida." },
    { MEM_RES_SIZE_1, "Problemi con la prenotazione di memoria per la dimensione di pagina." },
    { MEM_RES_SIZE_2, "La prenotazione della memoria deve essere un multiplo della dimensione di pagina." },
    { MEM_RES_SIZE_3, "Ad esempio, per una prenotazione di memoria 512, la dimensione pagina 256 \u00e8 una dimensione valida." },
    { MEM_RES_SIZE_4, "Ad esempio, per la prenotazione di memoria 515, la dimensione pagina 256 non \u00e8 valida." },
    { HYP_VER_1, "Problemi con la versione dell'hypervisor." },
    { HYP_VER_2, "L'hypervisor deve essere lo stesso per il riposizionamento degli host." },
    { HYPERVISOR, "Hypervisor: {0}" },
    { PAGE_SIZE, "Dimensione pagina: {0}" },
    { MEM_RES, "Prenotazione di memoria: {0}" },
    { MEM_LIM, "Limite memoria: {0}" },
    { VS_MPIO, "Domanda MPIO VS: {0}" },
    { RELOCATION_1, "Problemi di riposizionamento" },
    { RELOCATION_2, "Di seguito sono riportati gli host che non supportano la mobilit\u00e0 live o statica per il riposizionamento." },
    { PAGE_SIZE_1, "Problemi con la dimensione di pagina." },
    { PAGE_SIZE_2, "La dimensione di pagina deve essere la stessa per il riposizionamento degli host." },
    { PAGE_SIZE_3, "La dimensione di pagina fa riferimento alla dimensione dei blocchi di memoria logica LMB (Logical Memory Block Size) in HMC." },
    { PAGE_SIZE_4, "L'elenco di OID host identifica gli host che hanno tale dimensione di pagina." },
    { MPIO_ISSUES_1, "Problemi con MPIO" },
    { MPIO_ISSUES_2, "Per riposizionare un server virtuale, un altro host deve fornire un numero di MPIO maggiore della domanda MPIO del server virtuale." },
    { TIME, "Data/ora" },
    { JOB_ID, "ID lavoro" },
    { ACTION, "Azione" },
    { JOBS_RESERVING_RESOURCES, "Informazioni sui lavori che riservano risorse" },
    { RESERVED_RESOURCES, "Risorse prenotate" },
    { RESERVATIONS_1, "Le seguenti attivit\u00e0 hanno delle risorse prenotate." },
    { RESERVATIONS_2, "Le risorse sono prenotate quando viene creato un piano in modo che le risorse siano disponibili quando il piano viene successivamente eseguito." },
    { RESERVATIONS_3, "Le risorse rimangono prenotate per un periodo di tempo, anche se l'utente non esegue il piano o esce dalla vista del piano." },
    { RESERVATIONS_TASK_1, "Attivit\u00e0 di riposizionamento per l''host {0} riservato su {1}" },
    { RESERVATIONS_TASK_2, "Attivit\u00e0 di inserimento in modalit\u00e0 di manutenzione per l''host {0} riservato su {1}" },
    { RESERVATIONS_TASK_3, "Attivit\u00e0 di rimozione host per l''host {0} riservato su {1}" },
    { RESERVATIONS_TASK_4, "Attivit\u00e0 di distribuzione del server virtuale prenotata per {0}" },
    { RESERVATIONS_TASK_5, "Attivit\u00e0 di riposizionamento prenotata per {0}" },
    { RESERVATIONS_TASK_6, "Attivit\u00e0 di passaggio alla modalit\u00e0 di manutenzione prenotata per {0}" },
    { RESERVATIONS_TASK_7, "Attivit\u00e0 di rimozione host prenotata per {0}" },
    { RESERVATIONS_5, "Non \u00e8 richiesta alcuna azione." },
    { RESERVATIONS_6, "Le prenotazioni delle risorse verranno rilasciate {0} minuti dopo {1}." },
    { RESERVATIONS_7, "Dopo che le risorse sono state rilasciate, \u00e8 possibile tentare nuovamente l'attivit\u00e0." },
    { COMP_US, "-------------------------" },
    { DIAG_REPORT_PATH, "p | lrtm.diagnostic.report.path [relativepath]" },
    { DIAG_REPORT_PATH_D, "Percorso report diagnostico. Esempio: /opt/tmp/LRTMReports/." },
    { DIAG_REPORT_NUMBER, "n | lrtm.diagnostic.report.number [size]" },
    { DIAG_REPORT_NUMBER_D, "Numero di file di report diagnostici creati in lrtm.diagnostic.report.path. Specificare un valore numerico." },
    { DIAG_REPORT_LIMIT, "l | lrtm.diagnostic.report.limit [size]" },
    { DIAG_REPORT_LIMIT_D, "Dimensione limite del report diagnostico. Specificare un valore numerico." },
    { DIAG_REPORT_NOFORMAT, "N | lrtm.diagnostic.report.noformat [option]" },
    { DIAG_REPORT_NOFORMAT_D, "Specifica i programmi di formattazione che non devono essere utilizzati per formattare. Fare riferimento alla sezione Informazioni di controllo per le relative opzioni." },
    { MONITOR_PERF, "M | lrtm.monitor.performance {true | false}" },
    { MONITOR_PERF_D, "Monitorare le prestazioni." },
    { PERF_SHOW_DATA, "W | lrtm.monitor.performance.show.raw.data {true | false}" },
    { PERF_SHOW_DATA_D, "Visualizzare i dati non formattati per il monitoraggio delle prestazioni." },
    { PERF_SIZE, "S | lrtm.monitor.performance.size [size]" },
    { PERF_SIZE_D, "Dimensione della tabella di monitoraggio delle prestazioni. Specificare un valore numerico." },
    { PERF_INTERVAL, "I | lrtm.monitor.performance.interval [minutes]" },
    { PERF_INTERVAL_D, "Intervallo di monitoraggio per il periodo di generazione del report. Specificare il tempo in minuti." },
    { TRACE_VIEWS, "T | lrtm.diagnostic.enhanced.trace.views {true | false}" },
    { TRACE_VIEWS_D, "Fornire la traccia avanzata nella vista della traccia integrata diagnostica." },
    { DIAG_TRACE, "L | lrtm.diagnostic.trace {true | false}" },
    { DIAG_TRACE_D, "Abilitare/disabilitare la traccia dei log LRTM delle classi diagnostiche." },
    { DB_MONITOR, "m | lrtm.database.monitoring {true | false}" },
    { DB_MONITOR_D, "Elaborazione dei dati LRTM di monitoraggio." },
    { DB_MONITOR_SIZE, "s | lrtm.database.monitoring.size [size]" },
    { DB_MONITOR_SIZE_D, "Dimensione della tabella di traccia di monitoraggio dati. Specificare un valore numerico." },
    { DB_MONITOR_SHOW_DATA, "w | lrtm.database.monitoring.show.raw.data {true | false}" },
    { DB_MONITOR_SHOW_DATA_D, "Visualizzare i dati non formattati per il monitoraggio dei dati." },
    { DATA_SYNC_HISTORY_SIZE, "d | lrtm.datasync.history.size [size]" },
    { DATA_SYNC_HISTORY_SIZE_D, "Dimensione della cronologia di sincronizzazione dati. Specificare un valore numerico." },
    { DISPATCH_HISTORY_SIZE, "D | lrtm.dispatch.history.size [size]" },
    { DISPATCH_HISTORY_SIZE_D, "Dimensione della cronologia di consegna. Specificare un valore numerico." },
    { LRTM_ERROR_LOG_SIZE, "e | lrtm.error.log.size [size]" },
    { LRTM_ERROR_LOG_SIZE_D, "Dimensione del log degli errori LRTM. Specificare un valore numerico." },
    { GRTM_ERROR_LOG_SIZE, "g | grtm.error.log.size [size]" },
    { GRTM_ERROR_LOG_SIZE_D, "Dimensione del log degli errori GRTM. Specificare un valore numerico." },
    { IM_ERROR_LOG_SIZE, "i | im.error.log.size [size]" },
    { IM_ERROR_LOG_SIZE_D, "Dimensione del log degli errori IM. Specificare un valore numerico." },
    { TASK_LOG_SIZE, "t | task.log.size [size]" },
    { TASK_LOG_SIZE_D, "Dimensione del log delle attivit\u00e0. Specificare un valore numerico." },
    { LRTM_JOB_HISTORY_SIZE, "j | lrtm.job.history.size [size]" },
    { LRTM_JOB_HISTORY_SIZE_D, "Dimensione del log della cronologia dei lavori. Specificare un valore numerico." },
    { DR_MIN_TIME_ALLOWED, "o | lrtm.diagnostic.min.time.allowed [size]" },
    { DR_MIN_TIME_ALLOWED_D, "Identifica il tempo per cui un programma di creazione report pu\u00f2 essere eseguito prima del timeout. Specificare un valore numerico in minuti." },
    { DR_MAX_TIME_ALLOWED, "O | lrtm.diagnostic.max.time.allowed [size]" },
    { DR_MAX_TIME_ALLOWED_D, "Quando lrtm.diagnostic.enhanced.trace.views=true, viene identificato il tempo per cui un programma di creazione report pu\u00f2 essere eseguito prima del timeout. Specificare un valore numerico in minuti." },
    { CREATE_DIAG_REP_ASYNCH, "a | lrtm.diag.report.asynch {true | false}" },
    { CREATE_DIAG_REP_ASYNCH_D, "Indica se il report diagnostico \u00e8 generato in maniera asincrona o meno." },
    { CREATE_DIAG_ENABLE_PIVOT_FFDC, "v | lrtm.enable.pivot.ffdc {true | false}" },
    { CREATE_DIAG_ENABLE_PIVOT_FFDC_D, "Abilitare la traccia FFDC (sostituzione) PIVOT. Specificare true o false. Il valore predefinito \u00e8 false." },
    { PIVOT_FFDC_LOG_LEVEL, "V | lrtm.pivot.ffdc.log.level {FINE | FINER | FINEST}" },
    { PIVOT_FFDC_LOG_LEVEL_D, "Livello logger PIVOT per il flight recorder FFDC. Il valore predefinito \u00e8 FINE." },
    { PERF_OPTIMIZE, "q | lrtm.monitor.performance.optimize {true | false}" },
    { PERF_OPTIMIZE_D, "Quando si creano report diagnostici per le prestazioni, rimuovere i dati non necessari. Specificare true o false." },
    { SAVE_DIAG_JOB, "J | lrtm.job.diag.report {true | false}" },
    { SAVE_DIAG_JOB_D, "Salvare il report diagnostico nella struttura del lavoro. Specificare true o false. Il valore predefinito \u00e8 true." },
    { GET_DIAG_HELP1, "Il comando getDiagReport" },
    { GET_DIAG_HELP2, "genera i report diagnostici su richiesta." },
    { SYNOPSIS, "Sintassi" },
    { GET_DIAG_HELP3, "smcli getDiagReport [-h | -? | --help]" },
    { GET_DIAG_HELP4, "smcli getDiagReport [-s syspoolid] [-j job] [-c clean] [-p path] [-T enhanced]" },
    { GET_DIAG_HELP5, "s | syspoolid [numero]" },
    { GET_DIAG_HELP6, "specifica l'OID del pool di sistema server." },
    { GET_DIAG_HELP7, "j | job [numero]" },
    { GET_DIAG_HELP8, "specifica un lavoro LRTM esistente da utilizzare durante la generazione del report diagnostico." },
    { GET_DIAG_HELP9, "c | clean [true | false]" },
    { GET_DIAG_HELP10, "specifica se l'elaborazione della diagnostica deve ripulire le aree. Utilizzare questa opzione con attenzione." },
    { GET_DIAG_HELP11, "p | path [percorso_relativo]" },
    { GET_DIAG_HELP12, "Il percorso del report diagnostico. Esempio: /opt/ibm/director/lwi/logs/" },
    { GET_DIAG_HELP13, "T | enhanced [true | false]" },
    { GET_DIAG_HELP14, "specifica se l'elaborazione diagnostica deve eseguire tutti i programmi di formattazione. Viene effettuato un tentativo di ottenimento di tutti i dati." },
    { GET_DIAG_HELP15, "K | summary [true | false]" },
    { GET_DIAG_HELP16, "specifica se visualizzare sulla console una sezione di riepilogo del report di diagnostica." },
    { GET_DIAG_HELP17, "q | performance [true | false]" },
    { GET_DIAG_HELP18, "specifica che devono essere scritti solo i dati delle prestazioni." },
    { GET_DIAG_HELP19, "A | all [true | false]" },
    { GET_DIAG_HELP20, "specifica se viene generato un report di diagnostica per tutti i pool di sistemi del server. Quando si utilizza questa opzione, non \u00e8 possibile utilizzare -s, -c, -j e -K." },
    { GET_DIAG_HELP21, "J | job [numero]" },
    { GET_DIAG_HELP22, "specifica un lavoro LRTM esistente da utilizzare per ottenere i messaggi del lavoro. Specificare -1 per un elenco di possibili numeri di lavoro." },
    { GET_DIAG_HELP0, "Esempio: smcli getDiagReport -s 1206" },
    { SET_PROP_HELP1, "setDiagProperty \u00e8 utilizzato per impostare le propriet\u00e0 diagnostiche." },
    { SET_PROP_HELP2, "smcli setDiagProperty [-h | -? | --help]" },
    { SET_PROP_HELP3, "smcli setDiagProperty [-p percorso]" },
    { SET_PROP_HELP4, "[-n numero]" },
    { SET_PROP_HELP5, "Esempio: smcli setDiagProperty -l 10" },
    { SET_PROP_HELP6, "smcli setDiagProperty -m true" },
    { SET_PROP_HELP7, "smcli setDiagProperty -lrtm.diagnostic.report.number=999" },
    { SET_DIAG_DEFAULT_HELP1, "setDiagDefault \u00e8 utilizzato per impostare la propriet\u00e0 diag sul valore predefinito. Le propriet\u00e0 sono specificate senza alcun valore." },
    { SET_DIAG_DEFAULT_HELP2, "smcli setDiagDefault [-h | -? | --help]" },
    { SET_DIAG_DEFAULT_HELP3, "smcli setDiagDefault [-p | -m ]" },
    { SET_DIAG_DEFAULT_HELP4, "Esempio: smcli setDiagDefault -m -N -P" },
    { EXIT_STATUS, "Stato di uscita" },
    { EXIT_STATUS_D, "I seguenti codici sono restituiti per questo comando." },
    { RETURN_CODE_0, "* 0: l'operazione \u00e8 stata completata correttamente." },
    { RETURN_CODE_1, "* 1: si \u00e8 verificato un errore di utilizzo." },
    { RETURN_CODE_27, "* 27: un attributo specificato non \u00e8 valido." },
    { RETURN_CODE_125, "* 125: il comando \u00e8 stato terminato." },
    { CLI_ERROR, "Si \u00e8 verificata un'eccezione, consultare il log degli errori per maggiori dettagli." },
    { CLI_JOB_NOT_FOUND_ERROR, "Lavoro non trovato. Acquisizione della diagnostica tramite un lavoro di diagnostica generico." },
    { CLI_JOB_NOT_FOUND_ERROR_2, "Impossibile trovare il lavoro" },
    { CLI_JOB_DETERMINATION_ERROR, "Eccezione rilevata durante la ricerca del lavoro per l'opzione -j. Acquisizione della diagnostica tramite un lavoro di diagnostica generico." },
    { CLI_NO_ACTIVE_JOBS, "Nessun lavoro sulla coda attiva." },
    { CLI_NO_HISTORY_JOBS, "Nessun lavoro sulla coda della cronologia." },
    { CLI_NO_LRTM_MESSAGES, "Nessun messaggio dei lavori LRTM." },
    { CLI_NO_DIRECTOR_MESSAGES, "Nessun messaggio dei lavori di Director." },
    { CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR, "Impossibile trovare il pool di sistema server." },
    { CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED, "Elenco di OID di pool di sistema server che possono essere utilizzati." },
    { OPT_BEGIN_PLAN_EXECUTION, "Iniziare l'esecuzione del piano di ottimizzazione." },
    { OPT_END_PLAN_EXECUTION_SUCCESS, "Terminare l'esecuzione del piano di ottimizzazione. (RIUSCITO)" },
    { OPT_END_PLAN_EXECUTION_FAILURE, "Terminare l'esecuzione del piano di ottimizzazione. (NON RIUSCITO)" },
    { OPT_PLAN_EXECUTION, "Pianifica come riportato di seguito:" },
    { OPT_COMPUTE_COMPLETE, "Ottimizzazione del calcolo completata." },
    { OPT_COMPUTE_COMPLETE_IPE, "Ottimizzazione del calcolo completata. Rilevato InvalidPlacementException." },
    { OPT_COMPUTE_COMPLETE_SUCCESS_JOB, "Lavoro di completamento dell'ottimizzazione del calcolo." },
    { OPT_COMPUTE_COMPLETE_FAILURE_JOB, "Lavoro di completamento dell'ottimizzazione del calcolo. (NON RIUSCITO)" },
    { OPT_ADVISE_REQUESTED, "Suggerimento richiesto per il lavoro di ottimizzazione. (NON RIUSCITO)" },
    { VS_CREATED_HOST_NOT_IN_SSP, "Il server virtuale \u00e8 stato creato da Director. L'host su cui si trova non \u00e8 correntemente incluso nel pool del sistema server." },
    { ENTER_MAINT_MODE_EXCEPTION, "Non \u00e8 possibile impostare l'host in modalit\u00e0 di manutenzione in questo momento in quanto l'host \u00e8 parte di un'azione di ripristino. Tale azione \u00e8 in corso o in attesa di conferma per procedere. Attendere il completamento dell'azione di recupero e provare a impostare di nuovo l'host in modalit\u00e0 di manutenzione." },
    { ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION, "Non \u00e8 possibile impostare l'host in modalit\u00e0 di manutenzione in questo momento in quanto un altro lavoro sta utilizzando l'host. Attendere il completamento del lavoro corrente, quindi provare a eseguire di nuovo l'operazione." },
    { ENTER_MAINT_MODE_RELOC_VS_EXCEPTION, "Non \u00e8 possibile impostare l'host in modalit\u00e0 di manutenzione in questo momento in quanto un altro lavoro che interessa i server virtuali \u00e8 in esecuzione. Attendere il completamento del lavoro corrente, quindi provare a eseguire di nuovo l'operazione." },
    { RELOCATION_EXCEPTION, "Non \u00e8 possibile riposizionare l'host in questo momento in quanto l'host \u00e8 parte di un'azione di ripristino. Tale azione \u00e8 in corso o in attesa di conferma per procedere. Attendere il completamento dell'azione di recupero e provare a riposizionare di nuovo l'host." },
    { RELOCATION_HOST_EXCEPTION, "Non \u00e8 possibile riposizionare l'host in quanto un altro lavoro lo sta utilizzando. Attendere il completamento del lavoro corrente, quindi provare a riposizionare di nuovo l'host." },
    { RELOCATION_VS_EXCEPTION, "Non \u00e8 possibile riposizionare il server virtuale in quanto \u00e8 in esecuzione un altro lavoro che interessa i server virtuali. Attendere il completamento del lavoro corrente, quindi provare a riposizionare di nuovo il server virtuale." },
    { DEPLOY_EXCEPTION, "Impossibile eseguire l'operazione di distribuzione su questo host in questo momento in quanto l'host \u00e8 parte di un'azione di ripristino. L'azione di ripristino \u00e8 in corso o \u00e8 in attesa della conferma dell'utente per procedere. Attendere il completamento dell'azione di ripristino, quindi provare a eseguire di nuovo l'operazione di distribuzione sull'host." },
    { LMB_SIZE_EXCEPTION, "La dimensione dei blocchi di memoria logica, (LMB, logical memory block) deve essere la stessa su tutti gli host nel pool di sistema. La dimensione LMB massima \u00e8 {0}." },
    { HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1, "Numero eccessivo di errori di distribuzione. Pertanto, l''host con OID: {0}, \u00e8 stato posto in modalit\u00e0 di manutenzione." },
    { HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2, "Identificare e correggere gli errori di distribuzione. Dopo aver corretto gli errori, uscire dalla modalit\u00e0 di manutenzione in modo da rendere di nuovo l'host disponibile." },
    { THRESOLD_LIMIT_1, "Si sta raggiungendo il limite di risorse." },
    { THRESOLD_LIMIT_2, "\u00c8 stato utilizzato il {0} percento della capacit\u00e0 complessiva. L''EnsembleId \u00e8 {1}" },
    { THRESOLD_LIMIT_3, "ID host {0}. Memoria utilizzata {1}. Memoria restante {2}." },
    { THRESOLD_LIMIT_4, "ID host {0}. CPU utilizzata {1}. CPU restante {2}." },
    { THRESOLD_LIMIT_5, "ID host {0}. Adattatori virtuali utilizzati {1}. Adattatori virtuali restanti {2}." },
    { THRESOLD_LIMIT_6, "ID host {0}. Numero corrente di server virtuali {1}. Numero di slot di server virtuali restanti {2}." },
    { RESOURCE_RESERVE_TO, "r | lrtm.reserve.resources.on.compute.timeout [minuti]" },
    { RESOURCE_RESERVE_TO_D, "Indica per quanto tempo LRTM/PIVOT deve mantenere la prenotazione di avanzamento." },
    { LRTM_JOB_DELETE_TIME, "d | lrtm.job.delete.time [ore]" },
    { LRTM_JOB_DELETE_TIME_D, "Tempo durante il quale il lavoro rimarr\u00e0 nella coda lavori LRTM prima di venire eliminato." },
    { LRTM_JOB_INTERVAL_TIME, "j | lrtm.job.interval.time.minutes [minuti]" },
    { LRTM_JOB_INTERVAL_TIME_D, "L'intervallo di tempo durante il quale il timer del lavoro LRTM viene consegnato." },
    { METRIC_INTERVAL, "m | lrtm.metric.interval [millisecondi]" },
    { METRIC_INTERVAL_D, "Frequenza di attivazione del timer della metrica." },
    { METRIC_IDLE_DURATION, "i | rtm.metric.idle.duration [millisecondi]" },
    { METRIC_IDLE_DURATION_D, "Tempo durante il quale il timer di metrica rimarr\u00e0 attivo." },
    { RELOCATION_TIME_OUT_INTERVAL, "R | lrtm.relocation.time.out.interval [minuti]" },
    { RELOCATION_TIME_OUT_INTERVAL_D, "Intervallo di timeout di riposizionamento dei sistemi Power." },
    { DEPLOYS_RELOCATION_ALLOWED, "a | lrtm.deploys.relocation.allowed {true | false}" },
    { DEPLOYS_RELOCATION_ALLOWED_D, "Indica i riposizionamenti consentiti sulla distribuzione." },
    { LRTM_DIAG_ENSEMBLE, "e | lrtm.diag.ensemble {true | false}" },
    { LRTM_DIAG_ENSEMBLE_D, "Diagnosticare il pool del sistema server." },
    { LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK, "w | lrtm.diag.ensemble.hwm [numero compreso tra 1-100]" },
    { LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D, "Limite soglia quando \u00e8 necessario visualizzare delle avvertenze." },
    { VMC_ENTER_MAINT_MODE_NORELOC, "n | vmc.enter.maint.mode.noreloc [Specificare l'OID dell'host]" },
    { VMC_ENTER_MAINT_MODE_NORELOC_D, "Indica l'host da mettere in modalit\u00e0 manutenzione senza senza il trasferimento di alcun server virtuale. Da utilizzare solo all'interno dell'IBM." },
    { BASE_MAX_LPARS_PERS_VIOSNG, "v | lrtm.max.lpars.per.viosng [numero]" },
    { BASE_MAX_LPARS_PERS_VIOSNG_D, "Identifica il numero massimo di LPAR per il pool di sistemi del server di archiviazione condivisi." },
    { BASE_LRTM_CONCURRENCY_KVM_R_T, "A | lrtm.kvm.relocation.total.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_KVM_R_T_D, "Il limite di simultaneit\u00e0 KVM per il riposizionamento totale." },
    { BASE_LRTM_CONCURRENCY_KVM_D_N, "B | lrtm.kvm.deploy.network.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_KVM_D_N_D, "Il limite di simultaneit\u00e0 KVM per la distribuzione mediante la rete (NFS)." },
    { BASE_LRTM_CONCURRENCY_KVM_D_C, "C | lrtm.kvm.deploy.copy.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_KVM_D_C_D, "Il limite di simultaneit\u00e0 KVM per la distribuzione mediante la copia (SAN)." },
    { BASE_LRTM_CONCURRENCY_IVM_R_T, "G | lrtm.ivm.relocation.total.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_IVM_R_T_D, "Il limite di simultaneit\u00e0 IVM per il riposizionamento totale." },
    { BASE_LRTM_CONCURRENCY_IVM_D_N, "H | lrtm.ivm.deploy.network.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_IVM_D_N_D, "Il limite di simultaneit\u00e0 IVM per la distribuzione mediante la rete (NIM)." },
    { BASE_LRTM_CONCURRENCY_IVM_D_C, "I | lrtm.ivm.deploy.copy.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_IVM_R_A, "J | lrtm.ivm.relocation.active.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_IVM_R_A_D, "Il limite di simultaneit\u00e0 IVM per il riposizionamento attivo." },
    { BASE_LRTM_CONCURRENCY_IVM_R_I, "K | lrtm.ivm.relocation.inactive.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_IVM_R_I_D, "Il limite di simultaneit\u00e0 IVM per il riposizionamento inattivo." },
    { BASE_LRTM_CONCURRENCY_IVM_D_C_D, "Il limite di simultaneit\u00e0 IVM per la distribuzione mediante la copia (SAN)." },
    { BASE_LRTM_CONCURRENCY_HMC_R_T, "M | lrtm.hmc.relocation.total.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_HMC_R_T_D, "Il limite di simultaneit\u00e0 HMC per il riposizionamento totale." },
    { BASE_LRTM_CONCURRENCY_HMC_D_N, "N | lrtm.hmc.deploy.network.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_HMC_D_N_D, "Il limite di simultaneit\u00e0 HMC per la distribuzione mediante la rete (NIM)." },
    { BASE_LRTM_CONCURRENCY_HMC_D_C, "O | lrtm.hmc.deploy.copy.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_HMC_D_C_D, "Il limite di simultaneit\u00e0 HMC per la distribuzione mediante la copia (SAN)." },
    { BASE_LRTM_CONCURRENCY_HMC_R_A, "P | lrtm.hmc.relocation.active.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_HMC_R_A_D, "Il limite di simultaneit\u00e0 HMC per il riposizionamento attivo." },
    { BASE_LRTM_CONCURRENCY_HMC_R_I, "Q | lrtm.hmc.relocation.inactive.concurrency [numero]" },
    { BASE_LRTM_CONCURRENCY_HMC_R_I_D, "Il limite di simultaneit\u00e0 HMC per il riposizionamento inattivo." },
    { BASE_LRTM_FAILURE_CHECKING, "V | lrtm.failure.checking {true | false}" },
    { BASE_LRTM_FAILURE_CHECKING_D, "Controllo degli errori. Se la propriet\u00e0 \u00e8 impostata su true e il numero di errori di distribuzione supera la soglia, allora l'host verr\u00e0 posto in modalit\u00e0 di manutenzione." },
    { BASE_LRTM_FAILURE_NUMBER, "W | lrtm.failure.number [numero]" },
    { BASE_LRTM_FAILURE_NUMBER_D, "Specifica il numero di errori che possono essere tollerati entro l'intervallo lrtm.failure.interval." },
    { BASE_LRTM_FAILURE_INTERVAL, "X | lrtm.failure.interval [minuti]" },
    { BASE_LRTM_FAILURE_INTERVAL_D, "Specifica l'intervallo di tempo per il controllo degli errori." },
    { BASE_LRTM_FAILURE_AUTO_EXIT, "Y | lrtm.failure.auto.exit {true | false}" },
    { BASE_LRTM_FAILURE_AUTO_EXIT_D, "Entra o esce automaticamente dal controllo in modalit\u00e0 di manutenzione. Se la propriet\u00e0 \u00e8 impostata su true e il numero di errori di distribuzione supera la soglia, allora l'host verr\u00e0 posto in modalit\u00e0 di manutenzione. Una volta trascorso l'intervallo di tempo specificato nella propriet\u00e0lrtm.failure.auto.exit.interval, l'host sar\u00e0 rimosso dalla modalit\u00e0 di manutenzione." },
    { BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL, "Z | lrtm.failure.auto.exit.interval [minuti]" },
    { BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D, "Specifica l'intervallo di tempo prima che l'host esca dalla modalit\u00e0 di manutenzione." },
    { BASE_VSI_CPLEX_WRITE_TO_FILE, "z | vsi.config.cplex.writeCplexInputToFile {true | false}" },
    { BASE_VSI_CPLEX_WRITE_TO_FILE_D, "Specifica se le informazioni di debug CPLEX devono essere scritte in un file. Per Windows, \u00e8 utilizzata la directory C:/cplex/ mentre su Linux o Aix viene utilizzata la directory /tmp/cplex/." },
    { BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL, "y | vsi.config.cplex.writeCplexInputLogging.level {FINE | FINER | FINEST}" },
    { BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D, "Specifica il livello di registrazione da utilizzare quando le informazioni di debug CPLEX sono scritte in un file." },
    // setVmcProperty Constants
    { SET_VMC_PROP_HELP1, "setVmcProperty viene utilizzato per impostare le propriet\u00e0 VMControl." },
    { SET_VMC_PROP_HELP2, "smcli setVmcProperty [-h | -? | --help]" },
    { SET_VMC_PROP_HELP3, "smcli setVmcProperty [-r 20]" },
    { SET_VMC_PROP_HELP4, "[-m 10]" },
    { SET_VMC_PROP_HELP5, "Esempio: smcli setVmcProperty -l 10" },
    { SET_VMC_PROP_HELP6, "smcli setVmcProperty -e true" },
    // setVmcDefault Constants
    { SET_VMC_DEFAULT_HELP1, "setVmcDefault \u00e8 utilizzato per impostare la propriet\u00e0 Vmc sul valore predefinito. Le propriet\u00e0 sono specificate senza alcun valore." },
    { SET_VMC_DEFAULT_HELP2, "smcli setVmcDefault [-h | -? | --help]" },
    { SET_VMC_DEFAULT_HELP3, "smcli setVmcDefault [-r | -m ]" },
    { SET_VMC_DEFAULT_HELP4, "Esempio: smcli setVmcDefault -d -j -h" },
    { Relocate_IBMi_HA_VS_1, "Impossibile riposizionare questi server virtuali IBM i che richiedono flessibilit\u00e0." },
    { Relocate_IBMi_HA_VS_2, "Nessun host nel pool di sistema server in grado di migrare la LPAR IBM i." },
    { METRICS_NULL_1, "Problema: richiamati dati di utilizzo incompleti. Ricevuto valore null." },
    { METRICS_NULL_2, "Dettagli: necessari dati di utilizzo per le operazioni LRTM." },
    { METRICS_NULL_3, "Ripristino: 1. \u00c8 possibile che l'operazione di raccolta dati di utilizzo non sia ancora stata eseguita per raccogliere e rendere persistenti i dati di utilizzo." },
    { METRICS_NULL_4, "Ci\u00f2 si verifica in un intervallo temporale di 15 minuti. Rieseguire la richiesta in 15 minuti." },
    { METRICS_NULL_5, "2. Se il problema persiste, verificare innanzitutto che la raccolta dati di utilizzo per sia abilitata sul gestore piattaforma per l'host." },
    { METRICS_NULL_6, "(HMC/IVM) Accedere al gestore piattaforma. Eseguire 'lslparutil -r config' per verificare le impostazioni della raccolta dati di utilizzo host." },
    { METRICS_NULL_7, "(FSM) Dalla UI FSM, fare clic con il tasto destro del mouse su un host. Selezionare Operazioni->Dati di utilizzo->Modifica velocit\u00e0 di campionamento." },
    { METRICS_NULL_8, "3. Se richiesto, modificare (abilitare) la raccolta dati di utilizzo host." },
    { METRICS_NULL_9, "(HMC/IVM) Accedere al gestore piattaforma. Eseguire 'chlparutil' per modificare (abilitare) la raccolta dati di utilizzo host." },
    { METRICS_NULL_10, "(FSM) Dalla UI FSM, fare clic con il tasto destro del mouse su un host. Selezionare Operazioni->Dati di utilizzo->Modifica velocit\u00e0 di campionamento." },
    { BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1, "L'host di destinazione per la distribuzione non \u00e8 pi\u00f9 disponibile." },
    { BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2, "L'host di destinazione sta entrando in modalit\u00e0 di manutenzione, sta per essere rimosso dal pool del sistema server o sta elaborando un evento HWPFA." },
    { AME_HOST_RELOC_FAIL_1, "Impossibile eseguire un riposizionamento. Sono necessari almeno due host con AME (Active Memory Expansion) abilitata." },
    { AME_HOST_RELOC_FAIL_2, "Presente un solo host con AME abilitata: {0}." },
    { NPIV_HOST_RELOC_FAIL_1, "Impossibile eseguire un riposizionamento. Sono necessari almeno due host con NPIV abilitata." },
    { NPIV_HOST_RELOC_FAIL_2, "Presente un solo host con NPIV abilitata: {0}." },
    { AME_HOST_DEPLOY_FAIL, "Impossibile eseguire una distribuzione. \u00c8 necessario un host con AME (Active Memory Expansion) abilitata per distribuire un server virtuale che supporta AME." },
    { POWER_POINT_05_DEPLOY_FAIL, "Impossibile eseguire una distribuzione. L'OVF specifica le unit\u00e0 di elaborazione di .05 e nessun host nel pool di sistemi del server supporta questo minimo." },
    { POWER_POINT_05_RELOCATE_FAIL, "Impossibile eseguire un riposizionamento. Uno o pi\u00f9 server virtuali richiedono .05 unit\u00e0 di elaborazione e nessun host supporta questo numero minimo di unit\u00e0 nel pool di sistemi del server." },
    { NPIV_HOST_DEPLOY_FAIL, "Impossibile eseguire una distribuzione. Nessun host dispone di VIOS con supporto NPIV. Aggiungere un host con VIOS con supporto NPIV." },
    { AME_RELATED_ERROR, "Errore correlato ad AME (Active Memory Expansion)." },
    { PU05_RELATED_ERROR, "Errore delle unit\u00e0 di elaborazione." },
    { VIOS_RELATED_ERROR, "Errore correlato a VIOS." },
    { NPIV_RELATED_ERROR, "Errore correlato a NPIV." },
    { OVER_COMMIT_ERROR, "Errore correlato a un over commit KVM." },
    { NOT_ENOUGH_MEMORY_ERROR, "Errore di memoria non sufficiente KVM." },
    { NO_ZONED_VIOS_ERROR, "Errore di VIOS con zona." },
    { VIRTUAL_ADAPTER_ERROR, "Errore degli adattatori virtuali." },
    { DEPLOY_POWER_POINT_05_ERROR, "Errore delle unit\u00e0 di elaborazione." },
    { OVER_COMMIT_DEPLOY_FAIL_1, "L'operazione di distribuzione non pu\u00f2 essere completata. La memoria utilizzata dai server virtuali sugli host \u00e8 uguale o supera la memoria disponibile." },
    { OVER_COMMIT_DEPLOY_FAIL_2, "La quantit\u00e0 di memoria \u00e8 determinata dal totale di memoria e spazio swap." },
    { OVER_COMMIT_DEPLOY_FAIL_3, "Tutti gli host nel pool di sistemi del server sono sottoposti a overcommit. Utilizzare swapon -s sulle risorse gestite per aggiungere ulteriori file swap." },
    { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1, "L'operazione di distribuzione non pu\u00f2 essere completata. La memoria richiesta dalla macchina virtuale supera la memoria disponibile sugli host." },
    { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2, "La quantit\u00e0 di memoria per un host \u00e8 determinata dal totale di memoria e spazio swap." },
    { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3, "Aumentare la memoria su un host oppure utilizzare swapon -s sulle risorse gestite per aggiungere altri file swap." },
    { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4, "L''OVF specifica la seguente memoria: {0}" }, //{0} = memory
    { VIOS_NOT_NPVS_ERROR, "Errore correlato a VIOS." },
    { VIOS_NOT_NPVS_ERROR_1, "L'operazione di distribuzione non pu\u00f2 essere completata. Un host deve avere un VIOS capace di SCSI virtuale di virtualizzazione di ID N-Port." },
    { VIOS_NOT_NPVS_ERROR_2, "Raccogliere l'inventario sui seguenti host e provare di nuovo." },
    { VIOS_NG_DEPLOY_FAIL_1, "Impossibile eseguire una distribuzione. Il pool del sistema server dispone del numero massimo consentito di server virtuali." },
    { VIOS_NG_DEPLOY_FAIL_2, "Se \u00e8 possibile aumentare il limite massimo, utilizzare la propriet\u00e0 lrtm.max.lpars.per.viosng per modificare il numero massimo di server virtuali consentiti." },
    { IBMI_RELATED_ERROR, "Errore correlato a IBM i." },
    { IBMi_DEPLOY_FAIL_1, "Impossibile eseguire una distribuzione. \u00c8 necessario un host che sia compatibile con IBM i nel pool di sistema server." },
    { IBMi_DEPLOY_FAIL_2, "Impossibile eseguire una distribuzione. Per distribuire un server virtuale con flessibilit\u00e0, \u00e8 necessario un host che sia in grado di riposizionare la LPAR IBM i." },
    { IBMi_DEPLOY_FAIL_3, "Aggiungere un host con mobilit\u00e0 IBM i e provare a eseguire di nuovo la distribuzione." },
    { FFDC_REPORT_1, "Un report diagnostico FFDC \u00e8 stato scritto inroot_director/log/ffdc/logs." },
    { FFDC_REPORT_2, "Il report diagnostico FFDC pu\u00f2 essere trovato utilizzando la seguente chiave di report: {0}" }, // {0} = report id
    { HA_NOT_IN_COMPLIANCE, "I server virtuali che richiedono flessibilit\u00e0 (disponibilit\u00e0) non dispongono di alcun host di failover. L'aggiunta di host fornisce una maggiore capacit\u00e0 di failover." },
    { NPIV_NOT_IN_COMPLIANCE, "Perch\u00e9 il trasferimento funzioni, i server virtuali che utilizzano la funzione VIOS NPIV richiedono un altro host con la funzione VIOS NPIV. Aggiungere un host con la funzione VIOS NPIV." },
    { AME_NOT_IN_COMPLIANCE, "Perch\u00e9 il trasferimento funzioni, i server virtuali che utilizzano la funzione AME (Active Memory Expansion) richiedono un altro host con la funzione AME (Active Memory Expansion). Aggiungere un host con la funzione AME (Active Memory Expansion)." },
    { I5_RELOCATION_NOT_IN_COMPLIANCE, "Perch\u00e9 il trasferimento funzioni, i server virtuali che dispongono di un'immagine di IBM in grado di essere trasferita richiedono un altro host con la funzione di trasferimento di IBM i. Aggiungere un host con la funzione di trasferiment di IBM i." },
    { PLAN_DETAILS_HEADER_1, "Sono stati identificati i seguenti dettagli durante il calcolo del piano." },
    { PLAN_DETAILS_HEADER_2, "Vengono qui visualizzati per ricordare i problemi presenti durante il calcolo del piano." },
    { PLAN_DETAILS_HEADER_3, "Tali problemi non hanno impedito l'esecuzione del piano." },
    { PLAN_DETAILS_HEADER_4, "Quanto segue ricorda i problemi di compatibilit\u00e0 presenti dopo l'aggiunta dell'host al pool di sistema server." },
    { PLAN_DETAILS_HEADER_5, "Quanto segue ricorda i problemi di compatibilit\u00e0." },
    { NO_ZONED_VIO_DEPLOY_FAIL, "Impossibile eseguire una distribuzione. \u00c8 necessario almeno un VIOS suddiviso in zone associato al pool di archiviazione per host." },
    { NOT_ENOUGH_VAS_FAIL, "Impossibile eseguire una distribuzione. Numero di adattatori virtuali non sufficiente. Aumentare il numero di adattatori virtuali per i VIOS e provare a eseguire di nuovo l'operazione." },
    { NOT_ENOUGH_ACTIVE_HOSTS_FAIL, "Impossibile eseguire un riposizionamento. Numero di host attivi nel pool di sistemi del server non sufficiente. Aggiungere altri host e provare a eseguire di nuovo l'operazione." },
    { NOT_ENOUGH_VAS_RELOC_FAIL, "Impossibile eseguire un riposizionamento. Numero di adattatori virtuali non sufficiente. Aumentare il numero di adattatori virtuali per i VIOS e provare a eseguire di nuovo l'operazione." },
    { AVAILABILITY, "Disponibilit\u00e0" },
    { AVAILABILITY_REASON, "Se si esegue l'operazione, i seguenti server virtuali non eseguiranno un failover dell'host per le azioni di ripristino come HWPFA o un riavvio remoto." },
    { SOURCE_HOST, "Questa attivit\u00e0 eseguir\u00e0 azioni di recupero per i server virtuali sull'host:" },
    { NUMNER_OF_VS_TO_RECOVER, "Numero di server virtuali da recuperare:" },
    { SUSPEND_HALTED_NOT_MOVED, "Impossibile spostare i server virtuali sospesi o interrotti." },
    { NUMNER_OF_SUCCESSFUL_RECOVER, "Numero di server virtuali correttamente recuperati:" },
    { NUMNER_OF_FAILED_RECOVER, "Numero di server virtuali non recuperati:" },
    { VIRTUALIZATION_PROPS_NOT_FOUND_1, "Uno o pi\u00f9 server virtuali non hanno le propriet\u00e0 di virtualizzazione richieste." },
    { VIRTUALIZATION_PROPS_NOT_FOUND_2, "Ci\u00f2 pu\u00f2 verificarsi in quanto il rilevamento esteso non \u00e8 stato completato." },
    { VIRTUALIZATION_PROPS_NOT_FOUND_3, "Raccogliere l'inventario sull'host e su tutti i server virtuali. Quindi, riprovare l'operazione." },
    // Optimization Messages
    { METRIC_OPTIMIATION_DETAILS_1, "Per ottimizzare un pool di sistemi del server, sono necessari i dati delle metriche. Non sono disponibili dati delle metriche. \u00c8 possibile che la raccolta delle metriche non sia stata abilitata." },
    { METRIC_OPTIMIATION_DETAILS_2, "Per ottimizzare un pool di sistemi del server, sono necessari i dati delle metriche. Le metriche per i server virtuali sono vuote." },
    { METRIC_OPTIMIATION_DETAILS_3, "Per ottimizzare un pool di sistema server, sono necessari i dati delle misurazioni e tali dati devono essere completi. I valori delle misurazioni per l'utilizzo del server virtuale non sono completi." },
    { OVF_MEMORYRESERVATION_ERROR, "La memoria OVF riservata (OVF di tipo 4 VirtualQuantity) \u00e8 maggiore della memoria disponibile su un qualsiasi host del pool di sistemi del server. Aggiungere pi\u00f9 memoria a uno o pi\u00f9 host nel pool di sistemi del server oppure ridurre la memoria OVF riservata." },
    { OVF_CPURESERVATION_ERROR, "La CPU dell'OVF riservata (OVF tipo 3 VirtualQuantity) \u00e8 maggiore delle unit\u00e0 di elaborazione disponibili su un qualsiasi host nel pool di sistemi del server. Aggiungere pi\u00f9 unit\u00e0 di elaborazione a uno o pi\u00f9 host nel pool di sistemi del server oppure ridurre la CPU dell'OVF riservata." },
    { NOT_ENOUGH_CPU_RELOC_ERROR, "Impossibile completare il riposizionamento in quanto uno o pi\u00f9 server virtuali nella serie richiesta hanno requisiti di elaborazione maggiori di quanto pu\u00f2 essere fornito da un host." },
    { NOT_ENOUGH_CPU_RELOC_ERROR_2, "Il server virtuale {0} richiede {1} unit\u00e0 di elaborazione." },
    { NOT_ENOUGH_MEM_RELOC_ERROR, "Impossibile completare il riposizionamento in quanto uno o pi\u00f9 server virtuali nella serie richiesta hanno requisiti di memoria maggiori di quanto pu\u00f2 essere fornito da un host." },
    { NOT_ENOUGH_MEM_RELOC_ERROR_2, "Il server virtuale {0} richiede {1} di memoria." },
    { NO_VSS, "Il server virtuale: {0} non ha le impostazioni del sistema virtuale. Raccogliere l''inventario sui server virtuali." },
    { IMAGE_SERVICE_NOT_AVAILABLE, "Il servizio dell'immagine non \u00e8 disponibile." },
    { PROCESS_TIME_OUT, "Timeout durante l'attesa del completamento del processo." },
    { MEP_NOT_FOUND, "Impossibile trovare l''endpoint gestito {0}." },
    { HOSTID_NULL, "L'OID host \u00e8 null." },
    { CREATE_VS_EXP, "Impossibile creare il server virtuale." },
    { SSH_EXP, "Impossibile richiamare il servizio della sessione remota." },
    { RA_EXP, "Impossibile richiamare le assegnazioni delle risorse per il server virtuale." },
    { VS_NOT_FOUND, "Impossibile trovare il server virtuale con OID: {0}" },
    { HOST_NOT_FOUND, "Impossibile trovare l''host con OID: {0}" },
    { UnexpectedErrorGotoErrorLog, "DNZELM700E Si \u00e8 verificato un errore imprevisto. Consultare il log di errori per ulteriori informazioni." }
    // END OF MATERIAL TO LOCALIZE
  };
}
