package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * 
 * Spanish language resources for the LRTMMessages bundle.
 * 
 */

public class LRTMMessages_es extends ListResourceBundle {
    
    // Common strings
    public static final String COPYRIGHT = 
        "Materiales bajo licencia - "
        + "Propiedad de IBM (C) COPYRIGHT 2009, 2012 Reservados"
        + " todos los derechos. Derechos restringidos de los usuarios del"
        + " gobierno de EE.UU. - El uso, la duplicación o la divulgación"
        + " están restringidos por el "
        + "GSA ADP Schedule Contract con IBM Corp.";
    /**
     * Holds the fully qualified name of this class as a plain literal, so it does not follow a
     * rename of the class or package the way getClass().getName() would. It is not paired in
     * CONTENTS, so this bundle does not resolve it as a key; code that needs it reads the field
     * directly.
     */
    public static final String CLASS_NAME = 
        "com.ibm.ensemble.local.nl1.LRTMMessages_es";
    
    /**
     * The bundle matches lookups on the quoted value, not on the field name. Renaming a Java field
     * leaves lookups working, but editing a quoted literal moves the key, so a caller still
     * passing the old string gets a parent bundle's text or a MissingResourceException. The five
     * advice element keys map to camel-case labels ending in a colon, such as "adviceElementID:",
     * not to Spanish words.
     */
    public static final String ADVICE_ELMENT_ID = "ADVICE_ELMENT_ID";
    /**
     * Like its advice element siblings, the label "adviceElementPEIds:" has nothing after the
     * colon. A caller that prints a value after it must add its own separator; without one the
     * output reads "adviceElementPEIds:3".
     */
    public static final String ADVICE_ELMENT_PEIDS = "ADVICE_ELMENT_PEIDS";
    public static final String ADVICE_ELMENT_RIGOR = "ADVICE_ELMENT_RIGOR";
    public static final String ADVICE_ELMENT_TYPE = "ADVICE_ELMENT_TYPE";
    public static final String ADVICE_ELMENT_VEIDS = "ADVICE_ELMENT_VEIDS";
    /**
     * Paired with a one-sentence Spanish notice that availability management advice has been
     * created. The text has no placeholders, so it can be shown exactly as stored, with no
     * formatting step.
     */
    public static final String AM_ADVICE_BUILT = "AM_ADVICE_BUILT";
    /**
     * The three COMPLETED_* keys give distinct final outcomes. This one reads as finished with
     * errors, COMPLETED_OK as finished successfully, and COMPLETED_SOFT_FAILED as finished but
     * with a piece of advice that was not followed. A status display can therefore tell a partial
     * result from a hard failure.
     */
    public static final String COMPLETED_FAILED = "COMPLETED_FAILED";
    public static final String COMPLETED_OK = "COMPLETED_OK";
    public static final String COMPLETED_SOFT_FAILED = "COMPLETED_SOFT_FAILED";
    /**
     * Its text says the local job could not be found. It is a complete sentence ending in a
     * period, with no slot for a job identifier, so any identifier has to be printed separately.
     */
    public static final String COULD_NOT_FIND_LRTM_JOB_TEXT = 
        "COULD_NOT_FIND_LRTM_JOB_TEXT";
    /**
     * The *_PROCESSING_HAS_COMPLETED and *_PROCESSING_HAS_NOT_COMPLETED keys come in pairs per
     * prefix: one affirmative text and one saying the process did not finish successfully. For
     * this prefix the texts speak of process deployment. The EM, EX, OPT, RL, RM and UDP pairs,
     * and the unprefixed pair, follow the same two-sentence pattern.
     */
    public static final String DP_PROCESSING_HAS_COMPLETED = 
        "DP_PROCESSING_HAS_COMPLETED";
    public static final String DP_PROCESSING_HAS_NOT_COMPLETED = 
        "DP_PROCESSING_HAS_NOT_COMPLETED";
    /**
     * The EM pair's texts speak of entering maintenance mode and the EX pair's of leaving it. The
     * two pairs differ mainly in that verb phrase, so a wording change in one usually calls for
     * the mirrored change in the other.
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
     * The OPT pair reports the end of the optimization process. The negative text reads "El
     * proceso optimización no ha finalizado satisfactoriamente", which is phrased like the other
     * negative texts of the pairs above.
     */
    public static final String OPT_PROCESSING_HAS_COMPLETED =
        "OPT_PROCESSING_HAS_COMPLETED";
    public static final String OPT_PROCESSING_HAS_NOT_COMPLETED =
        "OPT_PROCESSING_HAS_NOT_COMPLETED";
    /**
     * A third optimization outcome beside the completed and not-completed pair. Its text states
     * only that the server system pool already works correctly, with no placeholder and no mention
     * of a plan.
     */
    public static final String OPT_PROCESSING_HAS_COMPLETED_NO_PLAN =
        "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN";
    /**
     * This key and OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME read as a two-part notice: an
     * optimization job is running, then when it began. The second text starts in lowercase with
     * "el trabajo", so it reads as a continuation rather than a standalone sentence.
     */
    public static final String OPT_PROCESSING_CURRENTLY_ACTIVE =
        "OPT_PROCESSING_CURRENTLY_ACTIVE";
    /**
     * Carries one placeholder, {0}, for the start moment. Formatted with java.text.MessageFormat
     * and the argument "10:30", it becomes "el trabajo de optimización actualmente activo se
     * inició alrededor de 10:30." The text itself does not fix the time format.
     */
    public static final String OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME =
        "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";
    /**
     * Its text is two adjacent literals joined with +. Being a constant expression, the compiler
     * folds them into one string, so the bundle stores a single message saying recovery hit an
     * error and that relocation or restart must be done by hand.
     */
    public static final String ENCOUNTERED_FAILURE_TEXT = 
        "ENCOUNTERED_FAILURE_TEXT";
    /**
     * ENQUEUED, EXECUTING, INITIALIZED, INTERRUPTED, REJECTED and UNKNOWN map to short status
     * phrases ending in periods. ENQUEUED adds that the job waits to run, INITIALIZED that it is
     * still in process, REJECTED that the plan is still under way, and INTERRUPTED that another
     * critical task interrupted it.
     */
    public static final String ENQUEUED = "ENQUEUED";
    /**
     * The text ends with a colon, so it works as a lead-in for exception details printed right
     * after it on the same line or the next.
     */
    public static final String EXCEPTION_ENCOUNTERED =
    	"EXCEPTION_ENCOUNTERED";
        public static final String EXECUTING = "EXECUTING";
    public static final String INITIALIZED = "INITIALIZED";
    /**
     * Its text says recovery was started for only some virtual servers. Together with
     * STILL_EVACUTING_TEXT and ENCOUNTERED_FAILURE_TEXT it covers partial recovery, ongoing
     * evacuation and failed recovery in the availability management messages.
     */
    public static final String INITIATED_SOME_RECOVERY_TEXT = 
        "INITIATED_SOME_RECOVERY_TEXT";
    public static final String INTERRUPTED = "INTERRUPTED";
    /**
     * The two JOB_AT_* texts name the step a job has reached: the placement plan result step here,
     * and the pre-placement plan step in JOB_AT_PRE_PLACEMENT_TEXT. Neither names the job, so a
     * job identifier has to come from elsewhere in the output.
     */
    public static final String JOB_AT_PLACE_PLAN_RESULT_TEXT = 
        "JOB_AT_PLACE_PLAN_RESULT_TEXT"; 
    public static final String JOB_AT_PRE_PLACEMENT_TEXT = 
        "JOB_AT_PRE_PLACEMENT_TEXT";
    /**
     * Its text says the job still has virtual servers, without counting or naming them.
     */
    public static final String JOB_STILL_HAS_VS = "JOB_STILL_HAS_VS";
        /**
         * The unprefixed pair reports on the availability management process, unlike the prefixed
         * pairs, which each name a specific process.
         */
        public static final String PROCESSING_HAS_COMPLETED = 
            "PROCESSING_HAS_COMPLETED";
        public static final String PROCESSING_HAS_NOT_COMPLETED = 
        "PROCESSING_HAS_NOT_COMPLETED";
    public static final String REJECTED = "REJECTED";
    /**
     * The RL pair's texts speak of the relocation process, in the same affirmative and negative
     * form as the other pairs.
     */
    public static final String RL_PROCESSING_HAS_COMPLETED =
        "RL_PROCESSING_HAS_COMPLETED";
    public static final String RL_PROCESSING_HAS_NOT_COMPLETED =
        "RL_PROCESSING_HAS_NOT_COMPLETED";
    /**
     * The RM pair's texts speak of host removal ("eliminación de host"). The UDP pair further down
     * uses "eliminación" without "de host", so the two removal pairs show different texts.
     */
    public static final String RM_PROCESSING_HAS_COMPLETED =
        "RM_PROCESSING_HAS_COMPLETED";
    public static final String RM_PROCESSING_HAS_NOT_COMPLETED =
        "RM_PROCESSING_HAS_NOT_COMPLETED";
        /**
         * Maps to the label "Estado:". The trailing colon expects a value appended after it by the
         * caller.
         */
        public static final String STATUS = "STATUS";
        /**
         * Its text says availability management is still evacuating virtual servers. It has no
         * count, so progress figures have to be shown with other keys.
         */
        public static final String STILL_EVACUTING_TEXT = 
        "STILL_EVACUTING_TEXT";
        /**
         * Its text says a request for advice is pending and that user input is awaited. It
         * describes the waiting state that the ADVISE_PROCESS_* texts below begin and end.
         */
        public static final String STILL_OUTSTANDING_ADVISE_TEXT =
            "STILL_OUTSTANDING_ADVISE_TEXT";
        /**
         * The four ADVISE_PROCESS_* texts trace one pending user confirmation through its states:
         * an action awaits confirmation, it was confirmed, it was rejected, or it timed out
         * waiting. None carries a placeholder, so the action itself is never named inside these
         * texts.
         */
        public static final String ADVISE_PROCESS_BEGIN_TEXT = 
        	"ADVISE_PROCESS_BEGIN_TEXT";
        public static final String ADVISE_PROCESS_APPROVAL_TEXT = 
        	"ADVISE_PROCESS_APPROVAL_TEXT";
        public static final String ADVISE_PROCESS_REJECTION_TEXT = 
        	"ADVISE_PROCESS_REJECTION_TEXT";
        /**
         * The timeout text says the pending action ran out of time waiting for the user. It gives
         * no duration, so the wait length has to be reported elsewhere.
         */
        public static final String ADVISE_PROCESS_TIMED_OUT_TEXT = 
        	"ADVISE_PROCESS_TIMED_OUT_TEXT";
        /**
         * The UDP pair reports the removal process ("proceso de eliminación") with the same
         * affirmative and negative structure as the other *_PROCESSING_* pairs.
         */
        public static final String UDP_PROCESSING_HAS_COMPLETED = 
            "UDP_PROCESSING_HAS_COMPLETED";
        public static final String UDP_PROCESSING_HAS_NOT_COMPLETED = 
        "UDP_PROCESSING_HAS_NOT_COMPLETED";
    /**
     * UNKNOWN maps to the single word "Desconocido." for an unknown state. UNKNOWN_ERROR is a full
     * sentence saying an unknown error occurred; the two keys are separate, so changing one text
     * does not change the other.
     */
    public static final String UNKNOWN = "UNKNOWN";
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
        // Notification messages
        public static final String PLACEMENT_ERROR = "PLACEMENT_ERROR";
        /**
         * PLACEMENT_OPERATION and PLACEMENT_STATUS end in colons and serve as lead-ins for the
         * failed operation's name and status. PLACEMENT_ERROR, declared just above, states that
         * the placement process hit an error.
         */
        public static final String PLACEMENT_OPERATION = "PLACEMENT_OPERATION";
        public static final String PLACEMENT_STATUS = "PLACEMENT_STATUS";
        /**
         * PLACEMENT_EXPLANATION1 introduces an exception that follows it. PLACEMENT_EXPLANATION2
         * says the environment lists virtual servers by VE ID, hosts by PE ID, and CPU/memory
         * allocations. Each value is several concatenated literals folded into one string.
         */
        public static final String PLACEMENT_EXPLANATION1 = 
                "PLACEMENT_EXPLANATION1";
        public static final String PLACEMENT_EXPLANATION2 = 
                "PLACEMENT_EXPLANATION2";
        /**
         * TASK_REJECTED covers a placement operation blocked by another placement operation.
         * TASK_REJECTED2 covers host removal blocked by any other operation. Both pair with
         * TASK_REJECTED_SOLUTION for the remedy.
         */
        public static final String TASK_REJECTED = "TASK_REJECTED";
        public static final String TASK_REJECTED2 = "TASK_REJECTED2";
        /**
         * The solution text holds three steps in one string: consult the job log of the currently
         * active server system pool, make sure those jobs have finished, then retry the task.
         */
        public static final String TASK_REJECTED_SOLUTION = 
        "TASK_REJECTED_SOLUTION";
        /**
         * The four JOB_MESSAGE_* texts share the opening "La colocación está realizando
         * actualmente una tarea para un trabajo de". They differ only in the kind of job named:
         * relocation, host removal, entering maintenance mode, or recovery.
         */
        public static final String JOB_MESSAGE_RELOCATION = 
            "JOB_MESSAGE_RELOCATION";
        public static final String JOB_MESSAGE_REMOVE_HOST = 
            "JOB_MESSAGE_REMOVE_HOST";
        public static final String JOB_MESSAGE_ENTER_MAINTENANCE_MODE = 
            "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
        public static final String JOB_MESSAGE_RECOVERY = 
            "JOB_MESSAGE_RECOVERY";
        /**
         * UNABLE_TO_RELOCATE, UNABLE_TO_RECOVER and SUCCESSFULLY_RECOVER end in colons and have no
         * placeholder, so the virtual server's name is expected to be appended after the text.
         */
        public static final String UNABLE_TO_RELOCATE = 
                "UNABLE_TO_RELOCATE";
        public static final String UNABLE_TO_RECOVER =
                "UNABLE_TO_RECOVER";
        public static final String SUCCESSFULLY_RECOVER =
                "SUCCESSFULLY_RECOVER";
        /**
         * States that the server system pool lacks enough available resources. It names no server,
         * unlike UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES.
         */
        public static final String NOT_ENOUGH_RESOURCES = 
                "NOT_ENOUGH_RESOURCES";
    /**
     * Carries one placeholder, {0}, for the virtual server. Formatted with java.text.MessageFormat
     * and "vs1", it reads "No se puede reubicar el servidor virtual vs1. No hay suficientes
     * recursos disponibles en la agrupación de sistemas de servidor."
     */
    public static final String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = 
        "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
    
    /**
     * The three *_DESC_CHOOSER_TEXT keys map to short names of an activity: availability
     * management recovery, relocation, and placement optimization of the server system pool. They
     * have no trailing punctuation, so they fit in lists or titles.
     */
    public static final String RECOVERY_DESC_CHOOSER_TEXT =
        "RECOVERY_DESC_CHOOSER_TEXT";
    public static final String RELOCATION_DESC_CHOOSER_TEXT =
        "RELOCATION_DESC_CHOOSER_TEXT";
    public static final String OPTIMIZATION_DESC_CHOOSER_TEXT = 
        "OPTIMIZATION_DESC_CHOOSER_TEXT";
    /**
     * AM_MANAGEMENT and OM_MANAGEMENT map to the names of availability management and optimization
     * management as plain noun phrases without punctuation.
     */
    public static final String AM_MANAGEMENT = "AM_MANAGEMENT";
    public static final String OM_MANAGEMENT = "OM_MANAGEMENT";
    
    // Placement messages
    public static final String IPE_INTRO_1 = "IPE_INTRO_1";
    /**
     * IPE_INTRO_1 says placement hit an invalid placement exception, and IPE_INTRO_2 says a
     * recommendation follows to help resolve it. Read in that order, they form the introduction of
     * a recommendation report.
     */
    public static final String IPE_INTRO_2 = "IPE_INTRO_2";
    /**
     * Its text says an exception occurred while the recommendation was being built and that the
     * report is incomplete. Output shown with it may therefore be partial.
     */
    public static final String EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION = 
        "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
    /**
     * Maps to the heading "Recomendación", with no colon or period.
     */
    public static final String RECOMMENDATION = "RECOMMENDATION";
    /**
     * Both minimum-host labels end in colons for a number placed after them. The _FOR_HA variant
     * speaks of resilience ("resistencia"), which separates it from the plain minimum.
     */
    public static final String MINIMUM_REQUIRED_HOSTS =
        "MINIMUM_REQUIRED_HOSTS";
    public static final String MINIMUM_REQUIRED_HOSTS_FOR_HA =
        "MINIMUM_REQUIRED_HOSTS_FOR_HA";
    /**
     * HOSTS_WITH_AVAILABLE_RESOURCES is a section heading. HOST_NAME and the three AVAILABLE_*
     * keys that follow are column labels giving units in the text: memory in MB, CPU frequency in
     * MHz, and physical CPU.
     */
    public static final String HOSTS_WITH_AVAILABLE_RESOURCES = 
        "HOSTS_WITH_AVAILABLE_RESOURCES";
    public static final String HOST_NAME = "HOST_NAME";
    public static final String AVAILABLE_MEMORY_IN_MB = 
        "AVAILABLE_MEMORY_IN_MB";
    public static final String AVAILABLE_CPU_FREQUENCY_IN_MHZ = 
        "AVAILABLE_CPU_FREQUENCY_IN_MHZ";
    public static final String AVAILABLE_PHYSICAL_CPU =
        "AVAILABLE_PHYSICAL_CPU";
    /**
     * VIRTUAL_SERVER_VIOLATION and POSSIBLE_SOLUTION map to headings without punctuation, so they
     * can head sections or columns without trailing colons.
     */
    public static final String VIRTUAL_SERVER_VIOLATION =
        "VIRTUAL_SERVER_VIOLATION";
    public static final String POSSIBLE_SOLUTION = "POSSIBLE_SOLUTION";
    public static final String VIRTUAL_SERVER_NAME = "VIRTUAL_SERVER_NAME";
    /**
     * The REQUIRED_* labels mirror the AVAILABLE_* ones with the same units (MB, MHz, physical
     * CPU). A table that pairs required and available values can line them up by unit.
     */
    public static final String REQUIRED_MEMORY_IN_MB = 
        "REQUIRED_MEMORY_IN_MB";
    public static final String REQUIRED_CPU_FREQUENCY_IN_MHZ = 
        "REQUIRED_CPU_FREQUENCY_IN_MHZ";
    public static final String REQUIRED_PHYSICAL_CPU =
        "REQUIRED_PHYSICAL_CPU";
    /**
     * MODIFIED_HOST_RESOURCES introduces a host that needs changes to have the specified free
     * resources. NO_MODIFIED_HOST_RESOURCES is its negative form, for when no host needs changes.
     */
    public static final String MODIFIED_HOST_RESOURCES =
        "MODIFIED_HOST_RESOURCES";
    public static final String NO_MODIFIED_HOST_RESOURCES =
        "NO_MODIFIED_HOST_RESOURCES";
    /**
     * NEW_HOST_RESOURCES says a new host with the specified free resources must be added.
     * NO_NEW_HOST_RESOURCES says none is needed. The pair works like the modified-host pair above
     * it.
     */
    public static final String NEW_HOST_RESOURCES = 
        "NEW_HOST_RESOURCES";
    public static final String NO_NEW_HOST_RESOURCES =
        "NO_NEW_HOST_RESOURCES";
    /**
     * MEMORY_IN_MB and CPU_FREQUENCY_IN_MHZ map to exactly the same texts as
     * AVAILABLE_MEMORY_IN_MB and AVAILABLE_CPU_FREQUENCY_IN_MHZ. The keys differ, so the lookup
     * map keeps all four entries, and editing one text leaves its twin unchanged.
     */
    public static final String MEMORY_IN_MB = "MEMORY_IN_MB";
    public static final String CPU_FREQUENCY_IN_MHZ = "CPU_FREQUENCY_IN_MHZ";
    /**
     * Per-core frequency in MHz and the required number of CPU cores are separate labels. A
     * per-host total can be derived by multiplying them: for example, 4 cores at 3000 MHz per core
     * gives 12000 MHz.
     */
    public static final String CPU_FREQUENCY_IN_MHZ_PER_CORE = 
        "CPU_FREQUENCY_IN_MHZ_PER_CORE";
    public static final String NUMBER_OF_CPU_CORES = "NUMBER_OF_CPU_CORES";
    /**
     * Its text says the new host must be of the same type as this one. It names no host, so the
     * reference host has to be shown next to it.
     */
    public static final String NEW_HOST_LIKE_HOST_NAME = 
        "NEW_HOST_LIKE_HOST_NAME";
    /**
     * The state name in its text is written in capitals as "PENDIENTE", so it stands out as a
     * state word inside the sentence.
     */
    public static final String JOB_PUT_IN_PENDING_STATE = 
        "JOB_PUT_IN_PENDING_STATE";
    /**
     * A shorter variant of the modified-host message, saying the host needs changes to have
     * resources. It omits the "según lo especificado" phrase found in MODIFIED_HOST_RESOURCES.
     */
    public static final String MODIFIED_HOST_RESOURCES_IN_DETAILS = 
        "MODIFIED_HOST_RESOURCES_IN_DETAILS";
    /**
     * Its text says extra resources are needed for the host, with no trailing punctuation and no
     * placeholder.
     */
    public static final String ADDITIONAL_HOSTS = "ADDITIONAL_HOSTS";
    
    // Reports
    public static final String OPERATION_NAME = "OPERATION_NAME";
    /**
     * PROPERTY_NAME and PROPERTY_VALUE map to column labels for a two-column property table.
     * OPERATION_NAME, declared just above, labels the operation.
     */
    public static final String PROPERTY_NAME = "PROPERTY_NAME";
    public static final String PROPERTY_VALUE = "PROPERTY_VALUE";
    /**
     * NO_HOST_FOUND and NO_VS_FOUND are the empty-result texts for host and virtual server
     * lookups. Neither ends in a period, unlike most sentence texts in this bundle.
     */
    public static final String NO_HOST_FOUND = "NO_HOST_FOUND";
    public static final String NO_VS_FOUND = "NO_VS_FOUND";
    public static final String LOCATION_GROUP = "LOCATION_GROUP";
    /**
     * Three host OID labels cover different layouts: HOST_OID reads "OID host" without a colon,
     * HOST_OID_WITH_COLON reads "OID de host:", and HOST_OID_LIST reads "Lista de OID de host:". A
     * caller picks the one that matches the punctuation of its layout.
     */
    public static final String HOST_OID = "HOST_OID";
    public static final String HOST_OID_WITH_COLON = "HOST_OID_WITH_COLON";
    public static final String HOST_OID_LIST = "HOST_OID_LIST";
    /**
     * The VS_OID_SHORT labels read "OID de VS" with and without a trailing colon. VS_OID spells
     * out "servidor virtual" for places where there is room for the long form.
     */
    public static final String VS_OID_SHORT = "VS_OID_SHORT";
    public static final String VS_OID_SHORT_WITH_COLON = 
        "VS_OID_SHORT_WITH_COLON";
    public static final String VS_OID = "VS_OID";
    /**
     * Its text says the plan cannot run because one or more hosts are unavailable for use. No host
     * is named in the text itself.
     */
    public static final String HOST_UNAVAILABLE_TO_USE =
        "HOST_UNAVAILABLE_TO_USE";
    /**
     * Its text says a plan was generated but compliance problems exist, so it reports a plan that
     * exists but has issues, not a failure.
     */
    public static final String COMPLIANCE_ISSUE = "COMPLIANCE_ISSUE";
    /**
     * Carries {0} for the highest logical memory block size and {1} for the host. Formatted with
     * java.text.MessageFormat and ("256", "hostA"), it ends "El tamaño de LMB más alto es 256. El
     * host es hostA." Keys _2 and _3 give the follow-up steps: change the setting through the
     * named menu, then restart.
     */
    public static final String LMB_SIZE_ERROR_SOLUTION_1 = 
        "LMB_SIZE_ERROR_SOLUTION_1";
    public static final String LMB_SIZE_ERROR_SOLUTION_2 = 
        "LMB_SIZE_ERROR_SOLUTION_2";
    public static final String LMB_SIZE_ERROR_SOLUTION_3 = 
        "LMB_SIZE_ERROR_SOLUTION_3";
    /**
     * NPIV_ERROR_SOLUTION_1 reports one host's size with {0} and {1}.
     * NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 uses the same slots but calls {0} the highest size,
     * for the case where several hosts are compared.
     */
    public static final String NPIV_ERROR_SOLUTION_1 =
        "NPIV_ERROR_SOLUTION_1";
    public static final String NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 =
        "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
    /**
     * Introduces a list of alternatives ("Ejecute una de las soluciones siguientes"). The numbered
     * items are NPIV_ERROR_SOLUTION_3 to _5, and MPIO_ERROR_SOLUTION_2 has the identical text for
     * the MPIO list.
     */
    public static final String NPIV_ERROR_SOLUTION_2 = 
        "NPIV_ERROR_SOLUTION_2";
    /**
     * The item numbers "1.", "2." and "3." are part of the texts of _3, _4 and _5. Showing these
     * keys in a different order, or dropping one, leaves the visible numbering out of step unless
     * the texts are edited too.
     */
    public static final String NPIV_ERROR_SOLUTION_3 = 
        "NPIV_ERROR_SOLUTION_3";
    public static final String NPIV_ERROR_SOLUTION_4 = 
        "NPIV_ERROR_SOLUTION_4";
    public static final String NPIV_ERROR_SOLUTION_5 = 
        "NPIV_ERROR_SOLUTION_5";
    /**
     * The MPIO keys parallel the NPIV ones, with the same {0} size and {1} host slots. The MPIO
     * list has two numbered items (_3 and _4), against three for NPIV.
     */
    public static final String MPIO_ERROR_SOLUTION_1 =
        "MPIO_ERROR_SOLUTION_1";
    public static final String MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 =
        "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
    public static final String MPIO_ERROR_SOLUTION_2 = 
        "MPIO_ERROR_SOLUTION_2";
    public static final String MPIO_ERROR_SOLUTION_3 = 
        "MPIO_ERROR_SOLUTION_3";
    public static final String MPIO_ERROR_SOLUTION_4 = 
        "MPIO_ERROR_SOLUTION_4";
    /**
     * The four MAINTENANCE_MODE_2_HOST_AM_ON_* keys form one warning. The first text states the
     * pool holds 2 hosts as a fixed word, not a placeholder, so the count cannot vary through
     * formatting. The warning goes on to say servers needing availability lose their fallback
     * host.
     */
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_1 = 
        "MAINTENANCE_MODE_2_HOST_AM_ON_1";
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_2 = 
        "MAINTENANCE_MODE_2_HOST_AM_ON_2";
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_3 = 
        "MAINTENANCE_MODE_2_HOST_AM_ON_3";
    /**
     * Maps to a row of dashes rather than words, so it acts as a visual separator after the
     * warning lines above.
     */
    public static final String MAINTENANCE_MODE_2_HOST_AM_ON_4 = 
        "MAINTENANCE_MODE_2_HOST_AM_ON_4";
    /**
     * MAINTENANCE_MODE_ERROR_SOL_1 to _3 explain the flow in order: the pool relocates the managed
     * virtual servers of a host entering maintenance, the host then enters maintenance mode, and
     * unmanaged servers listed after _3 must be stopped by hand.
     */
    public static final String MAINTENANCE_MODE_ERROR_SOL_1 =
        "MAINTENANCE_MODE_ERROR_SOL_1";
    public static final String MAINTENANCE_MODE_ERROR_SOL_2 =
        "MAINTENANCE_MODE_ERROR_SOL_2";
    public static final String MAINTENANCE_MODE_ERROR_SOL_3 =
        "MAINTENANCE_MODE_ERROR_SOL_3";
    /**
     * The three RESILIENCY texts explain that a pool built without recovery capability does not
     * relocate virtual servers when a host enters maintenance mode. The last one says the pool
     * must be rebuilt to gain relocation.
     */
    public static final String MAINTENANCE_MODE_RESILIENCY_SOL_1 =
        "MAINTENANCE_MODE_RESILIENCY_SOL_1";
    public static final String MAINTENANCE_MODE_RESILIENCY_SOL_2 =
        "MAINTENANCE_MODE_RESILIENCY_SOL_2";
    public static final String MAINTENANCE_MODE_RESILIENCY_SOL_3 =
        "MAINTENANCE_MODE_RESILIENCY_SOL_3";
    /**
     * PINNED_VS_ERROR_SOL_1 gives the cause (servers set to prevent relocation). _2 and _3 give
     * the remedy: edit the workload, and on its advanced relocation tab remove the
     * prevent-relocation setting.
     */
    public static final String PINNED_VS_ERROR_SOL_1 =
        "PINNED_VS_ERROR_SOL_1";
    public static final String PINNED_VS_ERROR_SOL_2 = 
        "PINNED_VS_ERROR_SOL_2";
    public static final String PINNED_VS_ERROR_SOL_3 = 
        "PINNED_VS_ERROR_SOL_3";
    /**
     * Its text says suspended virtual servers cannot be relocated, and limits this to Power
     * systems in parentheses.
     */
    public static final String SUSPENDED_VS_ERROR_SOL_1 = 
        "SUSPENDED_VS_ERROR_SOL_1";
    /**
     * The MAX_SUSPEND_CAPABLE_LPARS texts say the listed hosts cannot be relocation targets:
     * either suspend/resume is not enabled, or the per-host maximum of suspend-capable servers has
     * been reached.
     */
    public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1 =
        "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1";
    public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2 =
        "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2";
    public static final String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3 =
        "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3";
    /**
     * The MAX_RR_CAPABLE_LPARS keys follow the same three-part pattern for remote restart. Their
     * _SOL_1 text is identical to MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1, so a change meant for
     * both must be made twice.
     */
    public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_1 =
        "MAX_RR_CAPABLE_LPARS_ERROR_SOL_1";
    public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_2 =
        "MAX_RR_CAPABLE_LPARS_ERROR_SOL_2";
    public static final String MAX_RR_CAPABLE_LPARS_ERROR_SOL_3 =
        "MAX_RR_CAPABLE_LPARS_ERROR_SOL_3";
    /**
     * Carries {0} for the host name, with a space before the colon. Formatted with
     * java.text.MessageFormat and "hostA", it reads "Nombre de host : hostA".
     */
    public static final String HOST_NAME1 = "HOST_NAME1";
    /**
     * Same shape as HOST_NAME1, but its text marks the host as unavailable, so lists of usable and
     * unusable hosts can share one layout.
     */
    public static final String UNAVAILABLE_HOST_NAME1 =
        "UNAVAILABLE_HOST_NAME1";
        /**
         * VIRTUAL_SERVER and HOST each take {0} after a spaced colon, in the same layout as
         * HOST_NAME1, for one item per line.
         */
        public static final String VIRTUAL_SERVER = "VIRTUAL_SERVER";
        public static final String HOST = "HOST";
    /**
     * EMPTY_PLAN_DETAILS1 explains that no plan was made because the pool manages no virtual
     * server. EMPTY_PLAN_DETAILS2 introduces a list of unmanaged servers that this request does
     * not affect.
     */
    public static final String EMPTY_PLAN_DETAILS1 = 
        "EMPTY_PLAN_DETAILS1";
    public static final String EMPTY_PLAN_DETAILS2 = 
        "EMPTY_PLAN_DETAILS2";
    /**
     * Points the reader to the ffdc log for more detail, with no report key. FFDC_REPORT_2 further
     * down carries a key placeholder instead.
     */
    public static final String CHECK_FFDC_LOG = "CHECK_FFDC_LOG";
    /**
     * Maps to a heading ("Información de compatibilidad.") that introduces the compatibility
     * detail texts below it.
     */
    public static final String COMPAT_ISSUE = "COMPAT_ISSUE";
    /**
     * The memory limit texts state the rule that the limit must be a multiple of the page size,
     * and give worked cases: 1024 with page size 256 is valid because 1024 = 4 × 256, while 999 is
     * not, since 999 / 256 leaves a remainder of 231.
     */
    public static final String MEM_LIMIT_SIZE_1 = "MEM_LIMIT_SIZE_1";
    public static final String MEM_LIMIT_SIZE_2 = "MEM_LIMIT_SIZE_2";
    public static final String MEM_LIMIT_SIZE_3 = "MEM_LIMIT_SIZE_3";
    public static final String MEM_LIMIT_SIZE_4 = "MEM_LIMIT_SIZE_4";
    /**
     * The reservation texts apply the same multiple-of-page-size rule: 512 with page size 256 is
     * valid because 512 = 2 × 256, while 515 leaves a remainder of 3 and is not.
     */
    public static final String MEM_RES_SIZE_1 = "MEM_RES_SIZE_1";
    public static final String MEM_RES_SIZE_2 = "MEM_RES_SIZE_2";
    public static final String MEM_RES_SIZE_3 = "MEM_RES_SIZE_3";
    public static final String MEM_RES_SIZE_4 = "MEM_RES_SIZE_4";
    /**
     * HYP_VER_1 is the heading and HYP_VER_2 states the rule that hosts involved in relocation
     * must have the same hypervisor.
     */
    public static final String HYP_VER_1 = "HYP_VER_1";
    public static final String HYP_VER_2 = "HYP_VER_2";
    /**
     * HYPERVISOR, PAGE_SIZE, MEM_RES, MEM_LIM and VS_MPIO are label-and-value lines, each with a
     * single {0}. Formatted with "256", PAGE_SIZE reads "Tamaño de página: 256".
     */
    public static final String HYPERVISOR = "HYPERVISOR";
    public static final String PAGE_SIZE = "PAGE_SIZE";
    public static final String MEM_RES = "MEM_RES";
    public static final String MEM_LIM = "MEM_LIM";
    public static final String VS_MPIO = "VS_MPIO";
    /**
     * RELOCATION_1 is the heading. RELOCATION_2 introduces a list of hosts that support neither
     * dynamic nor static mobility for relocation.
     */
    public static final String RELOCATION_1 = "RELOCATION_1";
    public static final String RELOCATION_2 = "RELOCATION_2";
    /**
     * The PAGE_SIZE_1 to _4 texts give the heading, the rule that page size must match across
     * hosts being relocated, what page size refers to, and a note that the host OID list shows
     * which hosts have that size.
     */
    public static final String PAGE_SIZE_1 = "PAGE_SIZE_1";
    public static final String PAGE_SIZE_2 = "PAGE_SIZE_2";
    public static final String PAGE_SIZE_3 = "PAGE_SIZE_3";
    public static final String PAGE_SIZE_4 = "PAGE_SIZE_4";
    /**
     * MPIO_ISSUES_2 states the rule for relocation: the target host must offer an MPIO count
     * greater than the virtual server's MPIO demand. For example, a demand of 4 needs a host
     * offering at least 5.
     */
    public static final String MPIO_ISSUES_1 = "MPIO_ISSUES_1";
    public static final String MPIO_ISSUES_2 = "MPIO_ISSUES_2";
    /**
     * TIME, JOB_ID and ACTION map to the three column headings of a job table. In CONTENTS their
     * pairs share one source line, which has no effect because the pairs are read one by one.
     */
    public static final String TIME = "TIME";
    public static final String JOB_ID = "JOB_ID";
    public static final String ACTION = "ACTION";
    /**
     * JOBS_RESERVING_RESOURCES is a heading. RESERVED_RESOURCES labels the resources that those
     * jobs hold.
     */
    public static final String JOBS_RESERVING_RESOURCES = 
        "JOBS_RESERVING_RESOURCES";
    public static final String RESERVED_RESOURCES = "RESERVED_RESOURCES";
    /**
     * RESERVATIONS_1 to _3 explain that resources are reserved when a plan is created, so that
     * they are free when the plan runs later. They also explain that the reservation lasts for a
     * time even if the plan is never run or its view is cancelled.
     */
    public static final String RESERVATIONS_1 = "RESERVATIONS_1";
    public static final String RESERVATIONS_2 = "RESERVATIONS_2";
    public static final String RESERVATIONS_3 = "RESERVATIONS_3";
    /**
     * RESERVATIONS_TASK_1 to _3 take {0} for the host and {1} for the reservation moment.
     * Formatted with ("hostA", "10:00"), TASK_1 reads "Tarea de reubicación para el host hostA
     * reservada en 10:00".
     */
    public static final String RESERVATIONS_TASK_1 = "RESERVATIONS_TASK_1";
    public static final String RESERVATIONS_TASK_2 = "RESERVATIONS_TASK_2";
    public static final String RESERVATIONS_TASK_3 = "RESERVATIONS_TASK_3";
    /**
     * RESERVATIONS_TASK_4 to _7 carry only {0}, the reservation moment, because they name no host.
     * Passing a host as the first argument here would print it where the time belongs.
     */
    public static final String RESERVATIONS_TASK_4 = "RESERVATIONS_TASK_4";
    public static final String RESERVATIONS_TASK_5 = "RESERVATIONS_TASK_5";
    public static final String RESERVATIONS_TASK_6 = "RESERVATIONS_TASK_6";
    public static final String RESERVATIONS_TASK_7 = "RESERVATIONS_TASK_7";
    /**
     * RESERVATIONS_5 says no action is needed. RESERVATIONS_7 advises retrying once resources are
     * released. These two frame RESERVATIONS_6, which gives the release timing.
     */
    public static final String RESERVATIONS_5 = "RESERVATIONS_5";
    /**
     * Takes {0} for a duration and {1} for a clock time. Formatted with ("30 minutos", "10:00"),
     * it reads "Las reservas de recurso se liberarán 30 minutos después de las 10:00."
     */
    public static final String RESERVATIONS_6 = "RESERVATIONS_6";
    public static final String RESERVATIONS_7 = "RESERVATIONS_7";
    /**
     * Maps to a row of dashes, a separator line rather than a message.
     */
    public static final String COMP_US = "COMP_US";
    
    // Diagnostic report constants
    public static final String DIAG_REPORT_PATH = "DIAG_REPORT_PATH";
    /**
     * The diagnostic keys come in pairs. The plain key's text has the form "letter | property.name
     * [argument]", and the _D key holds the describing sentence. For example, the report path
     * option reads "p | lrtm.diagnostic.report.path [relativepath]", and its _D text gives an
     * example directory.
     */
    public static final String DIAG_REPORT_PATH_D = "DIAG_REPORT_PATH_D";
    /**
     * The number-of-reports option uses lowercase n, while DIAG_REPORT_NOFORMAT uses uppercase N.
     * The letters in this group differ only by case in several places (n/N, m/M, s/S, w/W, d/D,
     * o/O, v/V, j/J), so case matters when reading them.
     */
    public static final String DIAG_REPORT_NUMBER = "DIAG_REPORT_NUMBER";
    public static final String DIAG_REPORT_NUMBER_D = "DIAG_REPORT_NUMBER_D";
    /**
     * The report limit option uses letter l and a size argument. Its _D text asks for a number
     * value, the same request that appears in the other size descriptions.
     */
    public static final String DIAG_REPORT_LIMIT = "DIAG_REPORT_LIMIT";
    public static final String DIAG_REPORT_LIMIT_D = "DIAG_REPORT_LIMIT_D";
    /**
     * The no-format option takes an option name rather than true or false. Its _D text refers the
     * reader to the information control section for the allowed choices.
     */
    public static final String DIAG_REPORT_NOFORMAT = "DIAG_REPORT_NOFORMAT";
    public static final String DIAG_REPORT_NOFORMAT_D = 
        "DIAG_REPORT_NOFORMAT_D";
    /**
     * Options shown with {true | false}, such as performance monitoring under M, are switches.
     * Options shown with [tamaño] or [minutos] take a number.
     */
    public static final String MONITOR_PERF = "MONITOR_PERF";
    public static final String MONITOR_PERF_D = "MONITOR_PERF_D";
    public static final String PERF_SHOW_DATA = "PERF_SHOW_DATA";
    public static final String PERF_SHOW_DATA_D = "PERF_SHOW_DATA_D";
    /**
     * The performance table size option (S) takes a number. The interval option (I) is in minutes
     * according to its argument text.
     */
    public static final String PERF_SIZE = "PERF_SIZE";
    public static final String PERF_SIZE_D = "PERF_SIZE_D";
    public static final String PERF_INTERVAL = "PERF_INTERVAL";
    public static final String PERF_INTERVAL_D = "PERF_INTERVAL_D";
    /**
     * The enhanced trace views option (T) is referenced by DR_MAX_TIME_ALLOWED_D, whose text
     * applies only when lrtm.diagnostic.enhanced.trace.views=true.
     */
    public static final String TRACE_VIEWS = "TRACE_VIEWS";
    public static final String TRACE_VIEWS_D = "TRACE_VIEWS_D";
    /**
     * The trace option (L) switches trace logging of the diagnostic classes on or off, according
     * to its _D text.
     */
    public static final String DIAG_TRACE = "DIAG_TRACE";
    public static final String DIAG_TRACE_D = "DIAG_TRACE_D";
    /**
     * The database monitoring options use lowercase m, s and w, mirroring uppercase M, S and W for
     * performance monitoring: switch, table size, and raw data display.
     */
    public static final String DB_MONITOR = "DB_MONITOR";
    public static final String DB_MONITOR_D = "DB_MONITOR_D";
    public static final String DB_MONITOR_SIZE = "DB_MONITOR_SIZE";
    public static final String DB_MONITOR_SIZE_D = "DB_MONITOR_SIZE_D";
    public static final String DB_MONITOR_SHOW_DATA = "DB_MONITOR_SHOW_DATA";
    public static final String DB_MONITOR_SHOW_DATA_D = 
        "DB_MONITOR_SHOW_DATA_D";
    /**
     * The data sync history size (d) and dispatch history size (D) options both take a number.
     * Their _D texts end with the same request for a number value.
     */
    public static final String DATA_SYNC_HISTORY_SIZE = 
        "DATA_SYNC_HISTORY_SIZE";
    public static final String DATA_SYNC_HISTORY_SIZE_D = 
        "DATA_SYNC_HISTORY_SIZE_D";
    public static final String DISPATCH_HISTORY_SIZE = "DISPATCH_HISTORY_SIZE";
    public static final String DISPATCH_HISTORY_SIZE_D = 
        "DISPATCH_HISTORY_SIZE_D";
    /**
     * Three error log size options follow one pattern, with letters e, g and i and property
     * prefixes lrtm., grtm. and im. Each asks for a number value.
     */
    public static final String LRTM_ERROR_LOG_SIZE = "LRTM_ERROR_LOG_SIZE";
    public static final String LRTM_ERROR_LOG_SIZE_D = "LRTM_ERROR_LOG_SIZE_D";
    public static final String GRTM_ERROR_LOG_SIZE = "GRTM_ERROR_LOG_SIZE";
    public static final String GRTM_ERROR_LOG_SIZE_D = "GRTM_ERROR_LOG_SIZE_D";
    public static final String IM_ERROR_LOG_SIZE = "IM_ERROR_LOG_SIZE";
    public static final String IM_ERROR_LOG_SIZE_D = "IM_ERROR_LOG_SIZE_D";
    /**
     * Task log size (t) and job history size (j) complete the size options. Both _D texts describe
     * the log they size.
     */
    public static final String TASK_LOG_SIZE = "TASK_LOG_SIZE";
    public static final String TASK_LOG_SIZE_D = "TASK_LOG_SIZE_D";
    public static final String LRTM_JOB_HISTORY_SIZE = "LRTM_JOB_HISTORY_SIZE";
    public static final String LRTM_JOB_HISTORY_SIZE_D = 
        "LRTM_JOB_HISTORY_SIZE_D";
    /**
     * DR_MIN_TIME_ALLOWED (o) and DR_MAX_TIME_ALLOWED (O) take minutes, according to their _D
     * texts. The maximum applies when enhanced trace views are on.
     */
    public static final String DR_MIN_TIME_ALLOWED = "DR_MIN_TIME_ALLOWED";
    public static final String DR_MIN_TIME_ALLOWED_D = "DR_MIN_TIME_ALLOWED_D";
    public static final String DR_MAX_TIME_ALLOWED = "DR_MAX_TIME_ALLOWED";
    public static final String DR_MAX_TIME_ALLOWED_D = "DR_MAX_TIME_ALLOWED_D";
    /**
     * The asynchronous report option (a) is a switch. Its _D text says whether the diagnostic
     * report is created asynchronously.
     */
    public static final String CREATE_DIAG_REP_ASYNCH = 
        "CREATE_DIAG_REP_ASYNCH";
    public static final String CREATE_DIAG_REP_ASYNCH_D = 
        "CREATE_DIAG_REP_ASYNCH_D";
    /**
     * The ffdc switch (v) has a stated default of false in its _D text. PIVOT_FFDC_LOG_LEVEL (V)
     * offers FINE, FINER and FINEST, with FINE stated as the default.
     */
    public static final String CREATE_DIAG_ENABLE_PIVOT_FFDC = 
        "CREATE_DIAG_ENABLE_PIVOT_FFDC";
    public static final String CREATE_DIAG_ENABLE_PIVOT_FFDC_D = 
        "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";
    public static final String PIVOT_FFDC_LOG_LEVEL = 
        "PIVOT_FFDC_LOG_LEVEL";
    public static final String PIVOT_FFDC_LOG_LEVEL_D = 
        "PIVOT_FFDC_LOG_LEVEL_D";
    /**
     * The performance optimize switch (q) tells the report to drop unneeded data when it is built
     * for performance, according to its _D text.
     */
    public static final String PERF_OPTIMIZE = "PERF_OPTIMIZE";
    public static final String PERF_OPTIMIZE_D = "PERF_OPTIMIZE_D";
    /**
     * The save-to-job switch (J) has a stated default of true in its _D text. Together with
     * CREATE_DIAG_ENABLE_PIVOT_FFDC_D's default of false, these are the two switches whose
     * defaults are written into the text.
     */
    public static final String SAVE_DIAG_JOB = "SAVE_DIAG_JOB";
    public static final String SAVE_DIAG_JOB_D = "SAVE_DIAG_JOB_D";
    /**
     * The GET_DIAG_HELP* keys are the lines of one help screen. HELP1 and HELP2 name the command
     * and its purpose, and HELP3 and HELP4 give the synopsis forms. Later odd/even pairs give an
     * option line followed by its explanation.
     */
    public static final String GET_DIAG_HELP1 = "GET_DIAG_HELP1";
    public static final String GET_DIAG_HELP2 = "GET_DIAG_HELP2";
    /**
     * Maps to the heading "Sinopsis" placed before the usage lines GET_DIAG_HELP3 and
     * GET_DIAG_HELP4.
     */
    public static final String SYNOPSIS = "SYNOPSIS";
    public static final String GET_DIAG_HELP3 = "GET_DIAG_HELP3";
    /**
     * The synopsis shows the option arguments with Spanish placeholder words. The short letters
     * match the option lines that follow: s, j, c, p and T.
     */
    public static final String GET_DIAG_HELP4 = "GET_DIAG_HELP4";
    public static final String GET_DIAG_HELP5 = "GET_DIAG_HELP5";
    public static final String GET_DIAG_HELP6 = "GET_DIAG_HELP6";
    /**
     * The clean option line (c) is followed by a caution in GET_DIAG_HELP10 saying it clears areas
     * and should be used carefully.
     */
    public static final String GET_DIAG_HELP7 = "GET_DIAG_HELP7";
    public static final String GET_DIAG_HELP8 = "GET_DIAG_HELP8";
    public static final String GET_DIAG_HELP9 = "GET_DIAG_HELP9";
    public static final String GET_DIAG_HELP10 = "GET_DIAG_HELP10";
    public static final String GET_DIAG_HELP11 = "GET_DIAG_HELP11";
    public static final String GET_DIAG_HELP12 = "GET_DIAG_HELP12";
    public static final String GET_DIAG_HELP13 = "GET_DIAG_HELP13";
    public static final String GET_DIAG_HELP14 = "GET_DIAG_HELP14";
    public static final String GET_DIAG_HELP15 = "GET_DIAG_HELP15";
    public static final String GET_DIAG_HELP16 = "GET_DIAG_HELP16";
    /**
     * The all-pools option (A) in GET_DIAG_HELP19 has a rule in GET_DIAG_HELP20: when it is used,
     * -s, -c, -j and -K do not apply.
     */
    public static final String GET_DIAG_HELP17 = "GET_DIAG_HELP17";
    public static final String GET_DIAG_HELP18 = "GET_DIAG_HELP18";
    public static final String GET_DIAG_HELP19 = "GET_DIAG_HELP19";
    /**
     * GET_DIAG_HELP22 says that passing -1 to the J option lists the possible job numbers instead
     * of selecting one.
     */
    public static final String GET_DIAG_HELP20 = "GET_DIAG_HELP20";
    public static final String GET_DIAG_HELP21 = "GET_DIAG_HELP21";
    public static final String GET_DIAG_HELP22 = "GET_DIAG_HELP22";
    /**
     * HELP0 holds an example invocation. It is declared after HELP22, but the order in which help
     * lines are shown is decided by whatever reads these keys, not by the numbering.
     */
    public static final String GET_DIAG_HELP0 = "GET_DIAG_HELP0";
    /**
     * The SET_PROP_HELP* lines describe setting diagnostic properties. HELP5 to HELP7 show three
     * input forms: a short letter with a value, a switch set to true, and the long property name
     * with = and a value.
     */
    public static final String SET_PROP_HELP1 = "SET_PROP_HELP1";
    public static final String SET_PROP_HELP2 = "SET_PROP_HELP2";
    public static final String SET_PROP_HELP3 = "SET_PROP_HELP3";
    public static final String SET_PROP_HELP4 = "SET_PROP_HELP4";
    public static final String SET_PROP_HELP5 = "SET_PROP_HELP5";
    public static final String SET_PROP_HELP6 = "SET_PROP_HELP6";
    /**
     * This example sets a property by its long name with = and the value 999, the long-form
     * counterpart of the short letter form shown in SET_PROP_HELP5.
     */
    public static final String SET_PROP_HELP7 = "SET_PROP_HELP7";
    /**
     * The SET_DIAG_DEFAULT_HELP* lines describe resetting diagnostic properties to their defaults.
     * Properties are given without values, as in the example that lists only option letters.
     */
    public static final String SET_DIAG_DEFAULT_HELP1 = "SET_DIAG_DEFAULT_HELP1";
    public static final String SET_DIAG_DEFAULT_HELP2 = "SET_DIAG_DEFAULT_HELP2";
    public static final String SET_DIAG_DEFAULT_HELP3 = "SET_DIAG_DEFAULT_HELP3";
    public static final String SET_DIAG_DEFAULT_HELP4 = "SET_DIAG_DEFAULT_HELP4";
    
    /**
     * EXIT_STATUS is the heading, and EXIT_STATUS_D says the following codes are returned by the
     * command.
     */
    public static final String EXIT_STATUS = "EXIT_STATUS";
    public static final String EXIT_STATUS_D = "EXIT_STATUS_D";
    /**
     * The RETURN_CODE_* texts start with "* " and the code, followed by its meaning. The meaning
     * of each code is written in the text, so the numbers in the key names match the numbers
     * printed.
     */
    public static final String RETURN_CODE_0 = "RETURN_CODE_0";
    public static final String RETURN_CODE_1 = "RETURN_CODE_1";
    public static final String RETURN_CODE_27 = "RETURN_CODE_27";
    public static final String RETURN_CODE_125 = "RETURN_CODE_125";
    
    // CLI Command Strings
    public static final String CLI_ERROR = 
    	"CLI_ERROR";
    /**
     * CLI_JOB_NOT_FOUND_ERROR and CLI_JOB_DETERMINATION_ERROR both say diagnostics continue
     * through the generic diagnostic job. CLI_JOB_NOT_FOUND_ERROR_2 states only that the job
     * cannot be found.
     */
    public static final String CLI_JOB_NOT_FOUND_ERROR = 
    	"CLI_JOB_NOT_FOUND_ERROR";
    public static final String CLI_JOB_NOT_FOUND_ERROR_2 = 
    	"CLI_JOB_NOT_FOUND_ERROR_2";
    public static final String CLI_JOB_DETERMINATION_ERROR = 
        "CLI_JOB_DETERMINATION_ERROR";
    /**
     * The four CLI_NO_* texts are empty-result messages: no active jobs, no history jobs, no local
     * job messages, and no Director job messages.
     */
    public static final String CLI_NO_ACTIVE_JOBS =
    	"CLI_NO_ACTIVE_JOBS";
    public static final String CLI_NO_HISTORY_JOBS =
    	"CLI_NO_HISTORY_JOBS";
    public static final String CLI_NO_LRTM_MESSAGES =
    	"CLI_NO_LRTM_MESSAGES";
    public static final String CLI_NO_DIRECTOR_MESSAGES =
    	"CLI_NO_DIRECTOR_MESSAGES";
    /**
     * When the server system pool cannot be found, CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED
     * introduces a list of pool OIDs that can be used instead.
     */
    public static final String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR =
        "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
    public static final String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED =
        "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";
    
    // Trace
    public static final String OPT_BEGIN_PLAN_EXECUTION = 
        "OPT_BEGIN_PLAN_EXECUTION";
    /**
     * Plan execution trace texts come as a begin line and two end lines. The end lines differ only
     * in the marker at the end, SATISFACTORIO or ERRÓNEO in parentheses.
     */
    public static final String OPT_END_PLAN_EXECUTION_SUCCESS = 
        "OPT_END_PLAN_EXECUTION_SUCCESS";
    public static final String OPT_END_PLAN_EXECUTION_FAILURE = 
        "OPT_END_PLAN_EXECUTION_FAILURE";
    /**
     * Its text ends in a colon and introduces the plan's steps that follow.
     */
    public static final String OPT_PLAN_EXECUTION = "OPT_PLAN_EXECUTION"; 
    /**
     * OPT_COMPUTE_COMPLETE has a variant with the IPE suffix that adds that an
     * InvalidPlacementException was found. The two job variants report success and failure, with
     * the failure one marked ERRÓNEO.
     */
    public static final String OPT_COMPUTE_COMPLETE =
        "OPT_COMPUTE_COMPLETE";
    public static final String OPT_COMPUTE_COMPLETE_IPE =
        "OPT_COMPUTE_COMPLETE_IPE";
    public static final String OPT_COMPUTE_COMPLETE_SUCCESS_JOB =
        "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
    public static final String OPT_COMPUTE_COMPLETE_FAILURE_JOB =
        "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
    /**
     * Its text says help was requested for the optimization job and carries the ERRÓNEO marker
     * used by the failing trace texts.
     */
    public static final String OPT_ADVISE_REQUESTED = 
        "OPT_ADVISE_REQUESTED";
    
    /**
     * Its text says the virtual server was created by the director and that its current host is
     * not in the server system pool.
     */
    public static final String VS_CREATED_HOST_NOT_IN_SSP = "VS_CREATED_HOST_NOT_IN_SSP";
    /**
     * The three ENTER_MAINT_MODE_* texts give distinct reasons a host cannot enter maintenance
     * mode now: it is part of a recovery action, another job uses the host, or another job affects
     * its virtual servers. Each ends by advising the user to wait and retry.
     */
    public static final String ENTER_MAINT_MODE_EXCEPTION = "ENTER_MAINT_MODE_EXCEPTION";
    public static final String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION = 
        "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION";
    public static final String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION = 
        "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION";
    /**
     * The three RELOCATION_* texts mirror the maintenance mode ones for relocation: recovery in
     * progress, the host in use by another job, or the virtual servers affected by another job.
     */
    public static final String RELOCATION_EXCEPTION = "RELOCATION_EXCEPTION";
    public static final String RELOCATION_HOST_EXCEPTION = 
        "RELOCATION_HOST_EXCEPTION";
    public static final String RELOCATION_VS_EXCEPTION = 
        "RELOCATION_VS_EXCEPTION";
    /**
     * Its text blocks deployment on a host that is part of a recovery action, in the same
     * three-sentence form as ENTER_MAINT_MODE_EXCEPTION.
     */
    public static final String DEPLOY_EXCEPTION = "DEPLOY_EXCEPTION";
    /**
     * Carries {0} for the highest logical memory block size. Unlike LMB_SIZE_ERROR_SOLUTION_1, it
     * has no host slot.
     */
    public static final String LMB_SIZE_EXCEPTION = "LMB_SIZE_EXCEPTION";
    /**
     * The first text carries {0} for the host OID and says too many deploy errors moved that host
     * into maintenance mode. The second says to fix the errors and then leave maintenance mode to
     * make the host available again.
     */
    public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1";
    public static final String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";
    /**
     * THRESOLD_LIMIT_1 warns that the resource limit is near. _2 to _6 give the detail lines:
     * overall capacity percentage, then per-host memory, CPU, virtual adapters and virtual server
     * slots.
     */
    public static final String THRESOLD_LIMIT_1 = "THRESOLD_LIMIT_1";
    /**
     * Takes {0} for the percentage used and {1} for the ensemble id. Formatted with ("85", "7"),
     * it reads "85 por ciento de la capacidad de conjunto ha sido utilizada. EnsembleId es 7".
     */
    public static final String THRESOLD_LIMIT_2 = "THRESOLD_LIMIT_2";
    /**
     * THRESOLD_LIMIT_3 to _6 take {0} host id, {1} used and {2} remaining. Formatted with ("42",
     * "8192", "2048"), _3 reads "Id de Host 42. Memoria utilizada 8192. Memoria restante 2048."
     */
    public static final String THRESOLD_LIMIT_3 = "THRESOLD_LIMIT_3";
    public static final String THRESOLD_LIMIT_4 = "THRESOLD_LIMIT_4";
    public static final String THRESOLD_LIMIT_5 = "THRESOLD_LIMIT_5";
    public static final String THRESOLD_LIMIT_6 = "THRESOLD_LIMIT_6";
    // Properties configuration
    public static final String RESOURCE_RESERVE_TO = 
        "RESOURCE_RESERVE_TO";
    /**
     * The property configuration keys use the same option-line and _D description pairing as the
     * diagnostic ones. Here the reservation timeout option (r) takes minutes.
     */
    public static final String RESOURCE_RESERVE_TO_D = 
        "RESOURCE_RESERVE_TO_D";
    /**
     * The job delete time is given in hours ([horas]), while the job interval time under
     * LRTM_JOB_INTERVAL_TIME is in minutes. The units differ between these neighbouring options.
     */
    public static final String LRTM_JOB_DELETE_TIME = 
        "LRTM_JOB_DELETE_TIME";
    public static final String LRTM_JOB_DELETE_TIME_D = 
        "LRTM_JOB_DELETE_TIME_D";
    public static final String LRTM_JOB_INTERVAL_TIME = 
        "LRTM_JOB_INTERVAL_TIME";
    public static final String LRTM_JOB_INTERVAL_TIME_D = 
        "LRTM_JOB_INTERVAL_TIME_D";
    /**
     * The metric interval and idle duration take milliseconds ([milisegundos]), a smaller unit
     * than the minute and hour options around them. A one-minute interval is entered as 60000.
     */
    public static final String METRIC_INTERVAL = 
        "METRIC_INTERVAL";
    public static final String METRIC_INTERVAL_D = 
        "METRIC_INTERVAL_D";
    public static final String METRIC_IDLE_DURATION = 
        "METRIC_IDLE_DURATION";
    public static final String METRIC_IDLE_DURATION_D = 
        "METRIC_IDLE_DURATION_D";
    /**
     * The relocation timeout (R) takes minutes. Its _D text limits it to Power systems relocation.
     */
    public static final String RELOCATION_TIME_OUT_INTERVAL = 
        "RELOCATION_TIME_OUT_INTERVAL";
    public static final String RELOCATION_TIME_OUT_INTERVAL_D = 
        "RELOCATION_TIME_OUT_INTERVAL_D";
    /**
     * The deploys relocation switch (a) is boolean. Its _D text says it indicates the relocations
     * allowed during deployment.
     */
    public static final String DEPLOYS_RELOCATION_ALLOWED = 
        "DEPLOYS_RELOCATION_ALLOWED";
    public static final String DEPLOYS_RELOCATION_ALLOWED_D = 
        "DEPLOYS_RELOCATION_ALLOWED_D";
    /**
     * The ensemble diagnosis switch (e) is paired with a high water mark option (w). The option
     * text bounds that mark to a number between 1 and 100, which reads as a percentage threshold
     * for warnings.
     */
    public static final String LRTM_DIAG_ENSEMBLE = 
        "LRTM_DIAG_ENSEMBLE";
    public static final String LRTM_DIAG_ENSEMBLE_D = 
        "LRTM_DIAG_ENSEMBLE_D";
    public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK =
        "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";
    public static final String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D =
        "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D";
    /**
     * This option (n) takes a host OID rather than true or false. Its _D text says the host enters
     * maintenance mode without its virtual servers being relocated, and marks the option as
     * internal only.
     */
    public static final String VMC_ENTER_MAINT_MODE_NORELOC =
        "VMC_ENTER_MAINT_MODE_NORELOC";
    public static final String VMC_ENTER_MAINT_MODE_NORELOC_D =
        "VMC_ENTER_MAINT_MODE_NORELOC_D";
    
    /**
     * This option (v) takes a number. Its _D text says it sets the maximum number of LPARs for a
     * shared storage server system pool.
     */
    public static final String BASE_MAX_LPARS_PERS_VIOSNG = "BASE_MAX_LPARS_PERS_VIOSNG";
    public static final String BASE_MAX_LPARS_PERS_VIOSNG_D = "BASE_MAX_LPARS_PERS_VIOSNG_D";
    /**
     * Concurrency limits are grouped by platform. The KVM keys cover total relocation (A), network
     * deploy (B) and copy deploy (C), and their _D texts name NFS and SAN as the deploy modes.
     */
    public static final String BASE_LRTM_CONCURRENCY_KVM_R_T = "BASE_LRTM_CONCURRENCY_KVM_R_T";
    public static final String BASE_LRTM_CONCURRENCY_KVM_R_T_D = "BASE_LRTM_CONCURRENCY_KVM_R_T_D";
    public static final String BASE_LRTM_CONCURRENCY_KVM_D_N = "BASE_LRTM_CONCURRENCY_KVM_D_N";
    public static final String BASE_LRTM_CONCURRENCY_KVM_D_N_D = "BASE_LRTM_CONCURRENCY_KVM_D_N_D";
    public static final String BASE_LRTM_CONCURRENCY_KVM_D_C = "BASE_LRTM_CONCURRENCY_KVM_D_C";
    public static final String BASE_LRTM_CONCURRENCY_KVM_D_C_D = "BASE_LRTM_CONCURRENCY_KVM_D_C_D";
    /**
     * The IVM keys cover the same three limits as KVM (G, H, I), plus active (J) and inactive (K)
     * relocation. The network deploy text names NIM instead of NFS.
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
     * Declared after the inactive relocation pair, while its CONTENTS entry sits right after
     * BASE_LRTM_CONCURRENCY_IVM_D_C. The order does not matter, because lookup goes by key.
     */
    public static final String BASE_LRTM_CONCURRENCY_IVM_D_C_D = "BASE_LRTM_CONCURRENCY_IVM_D_C_D";    
    /**
     * The HMC keys repeat the five IVM limits with letters M to Q. Their _D texts match the IVM
     * ones word for word except for the platform name.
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
     * The failure checking switch (V) goes with the number (W) and interval (X) options. Its _D
     * text says that when it is true and deploy errors pass the threshold, the host is put into
     * maintenance mode.
     */
    public static final String BASE_LRTM_FAILURE_CHECKING = "BASE_LRTM_FAILURE_CHECKING";
    public static final String BASE_LRTM_FAILURE_CHECKING_D = "BASE_LRTM_FAILURE_CHECKING_D";
    /**
     * According to its text, the failure number is how many errors are tolerated within
     * lrtm.failure.interval, which is in minutes. For example, a number of 3 with an interval of
     * 10 tolerates three errors in ten minutes.
     */
    public static final String BASE_LRTM_FAILURE_NUMBER = "BASE_LRTM_FAILURE_NUMBER";
    public static final String BASE_LRTM_FAILURE_NUMBER_D = "BASE_LRTM_FAILURE_NUMBER_D";
    public static final String BASE_LRTM_FAILURE_INTERVAL = "BASE_LRTM_FAILURE_INTERVAL";
    public static final String BASE_LRTM_FAILURE_INTERVAL_D = "BASE_LRTM_FAILURE_INTERVAL_D";
    /**
     * The auto exit switch (Y) adds to the failure checking behaviour. Its _D text says the host
     * leaves maintenance mode once the time set by lrtm.failure.auto.exit.interval (Z, in minutes)
     * has passed.
     */
    public static final String BASE_LRTM_FAILURE_AUTO_EXIT = "BASE_LRTM_FAILURE_AUTO_EXIT";
    public static final String BASE_LRTM_FAILURE_AUTO_EXIT_D = "BASE_LRTM_FAILURE_AUTO_EXIT_D";
    public static final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL";
    public static final String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D";
    
    /**
     * The write-to-file switch (z) and its level option (y) use lowercase letters. The level
     * accepts FINE, FINER or FINEST, and the _D text names a different output directory per
     * operating system.
     */
    public static final String BASE_VSI_CPLEX_WRITE_TO_FILE = "BASE_VSI_CPLEX_WRITE_TO_FILE";
    public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_D";
    public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL";
    public static final String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D";
    
    /**
     * The SET_VMC_PROP_HELP* lines follow the layout of the SET_PROP_HELP* diagnostic help. Their
     * examples use option letters from the property configuration keys, such as r, m, l and e.
     */
    public static final String SET_VMC_PROP_HELP1 = "SET_VMC_PROP_HELP1";
    public static final String SET_VMC_PROP_HELP2 = "SET_VMC_PROP_HELP2";
    public static final String SET_VMC_PROP_HELP3 = "SET_VMC_PROP_HELP3";
    public static final String SET_VMC_PROP_HELP4 = "SET_VMC_PROP_HELP4";
    public static final String SET_VMC_PROP_HELP5 = "SET_VMC_PROP_HELP5";
    public static final String SET_VMC_PROP_HELP6 = "SET_VMC_PROP_HELP6";
    /**
     * The SET_VMC_DEFAULT_HELP* lines follow the SET_DIAG_DEFAULT_HELP* layout. Their example
     * resets properties by letter (d, j, h) without values.
     */
    public static final String SET_VMC_DEFAULT_HELP1 = "SET_VMC_DEFAULT_HELP1";
    public static final String SET_VMC_DEFAULT_HELP2 = "SET_VMC_DEFAULT_HELP2";
    public static final String SET_VMC_DEFAULT_HELP3 = "SET_VMC_DEFAULT_HELP3";
    public static final String SET_VMC_DEFAULT_HELP4 = "SET_VMC_DEFAULT_HELP4";
    
    /**
     * The two texts explain a relocation refusal: the virtual servers require resilience, and no
     * host in the pool can migrate that kind of LPAR.
     */
    public static final String Relocate_IBMi_HA_VS_1 = "Relocate_IBMi_HA_VS_1";
    public static final String Relocate_IBMi_HA_VS_2 = "Relocate_IBMi_HA_VS_2";
    
    /**
     * The ten METRICS_NULL_* texts form one structured notice: _1 names the problem (a null in
     * usage data), _2 the detail, and _3 to _10 recovery steps numbered 1 to 3 within the texts.
     */
    public static final String METRICS_NULL_1 = "METRICS_NULL_1";
    public static final String METRICS_NULL_2 = "METRICS_NULL_2";
    public static final String METRICS_NULL_3 = "METRICS_NULL_3";
    /**
     * States that collection runs at a 15-minute interval and advises retrying after 15 minutes.
     * Both figures are fixed words in the text, not placeholders.
     */
    public static final String METRICS_NULL_4 = "METRICS_NULL_4";
    public static final String METRICS_NULL_5 = "METRICS_NULL_5";
    /**
     * The recovery steps give two alternatives per step, each marked by a platform in parentheses:
     * one runs a command in the platform manager, the other uses a menu path in the interface. _9
     * and _10 repeat this for the enable step.
     */
    public static final String METRICS_NULL_6 = "METRICS_NULL_6";
    public static final String METRICS_NULL_7 = "METRICS_NULL_7";
    public static final String METRICS_NULL_8 = "METRICS_NULL_8";
    public static final String METRICS_NULL_9 = "METRICS_NULL_9";
    public static final String METRICS_NULL_10 = "METRICS_NULL_10";
    
    /**
     * The first text says the deploy target host is no longer available. The second lists three
     * causes: entering maintenance mode, removal from the pool, or handling an HWPFA event.
     */
    public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1 = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1";
    public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2 = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2";
    
    /**
     * The _1 texts say relocation needs at least two hosts with the feature enabled. The _2 texts
     * carry {0} for the current hosts; formatted with "hostA", AME_HOST_RELOC_FAIL_2 reads "Hosts
     * actuales con AME habilitada: hostA."
     */
    public static final String AME_HOST_RELOC_FAIL_1 = "AME_HOST_RELOC_FAIL_1";
    public static final String AME_HOST_RELOC_FAIL_2 = "AME_HOST_RELOC_FAIL_2";
    public static final String NPIV_HOST_RELOC_FAIL_1 = "NPIV_HOST_RELOC_FAIL_1";
    public static final String NPIV_HOST_RELOC_FAIL_2 = "NPIV_HOST_RELOC_FAIL_2";
    
    /**
     * These deploy failure texts name the missing capability. The .05 processing unit texts say
     * that no host in the pool supports that minimum, for deployment and for relocation.
     */
    public static final String AME_HOST_DEPLOY_FAIL = "AME_HOST_DEPLOY_FAIL";
    public static final String POWER_POINT_05_DEPLOY_FAIL = "POWER_POINT_05_DEPLOY_FAIL";
    public static final String POWER_POINT_05_RELOCATE_FAIL = "POWER_POINT_05_RELOCATE_FAIL";
    public static final String NPIV_HOST_DEPLOY_FAIL = "NPIV_HOST_DEPLOY_FAIL";
    
    // Error categories
    public static final String AME_RELATED_ERROR = "AME_RELATED_ERROR";
    /**
     * The *_RELATED_ERROR and *_ERROR keys are short category labels. PU05_RELATED_ERROR and
     * DEPLOY_POWER_POINT_05_ERROR map to the same text, "Error de unidades de proceso.", so output
     * using either one reads the same.
     */
    public static final String PU05_RELATED_ERROR = "PU05_RELATED_ERROR";
    public static final String VIOS_RELATED_ERROR = "VIOS_RELATED_ERROR";
    public static final String NPIV_RELATED_ERROR = "NPIV_RELATED_ERROR";
    public static final String OVER_COMMIT_ERROR = "OVER_COMMIT_ERROR";
    public static final String NOT_ENOUGH_MEMORY_ERROR = "NOT_ENOUGH_MEMORY_ERROR";
    public static final String NO_ZONED_VIOS_ERROR = "NO_ZONED_VIOS_ERROR";
    public static final String VIRTUAL_ADAPTER_ERROR = "VIRTUAL_ADAPTER_ERROR";
    public static final String DEPLOY_POWER_POINT_05_ERROR = "DEPLOY_POWER_POINT_05_ERROR";
    
    // Detailed deploy error messages
    public static final String OVER_COMMIT_DEPLOY_FAIL_1 = "OVER_COMMIT_DEPLOY_FAIL_1";
    /**
     * The three OVER_COMMIT_DEPLOY_FAIL texts explain the failure, that memory counts total memory
     * plus swap space, and the remedy of adding swap files.
     */
    public static final String OVER_COMMIT_DEPLOY_FAIL_2 = "OVER_COMMIT_DEPLOY_FAIL_2";
    public static final String OVER_COMMIT_DEPLOY_FAIL_3 = "OVER_COMMIT_DEPLOY_FAIL_3"; 
    /**
     * The NOT_ENOUGH_MEMORY texts follow the over-commit layout. _4 carries {0} for the memory the
     * OVF requests; formatted with "4096", it reads "OVF especifica la siguiente memoria: 4096".
     */
    public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1";
    public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2";
    public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3";
    public static final String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4";
    /**
     * VIOS_NOT_NPVS_ERROR is the category label. _1 says a host needs a VIOS capable of virtual
     * SCSI or N-Port ID Virtualization, and _2 advises collecting inventory on the listed hosts
     * and retrying.
     */
    public static final String VIOS_NOT_NPVS_ERROR = "VIOS_NOT_NPVS_ERROR";
    public static final String VIOS_NOT_NPVS_ERROR_1 = "VIOS_NOT_NPVS_ERROR_1";
    public static final String VIOS_NOT_NPVS_ERROR_2 = "VIOS_NOT_NPVS_ERROR_2";
    /**
     * _1 says the pool reached its maximum of virtual servers. _2 points to the
     * lrtm.max.lpars.per.viosng property, the same property shown in the
     * BASE_MAX_LPARS_PERS_VIOSNG option text.
     */
    public static final String VIOS_NG_DEPLOY_FAIL_1 = "VIOS_NG_DEPLOY_FAIL_1";
    public static final String VIOS_NG_DEPLOY_FAIL_2 = "VIOS_NG_DEPLOY_FAIL_2";
    
    /**
     * The category label is followed by three deploy texts: no capable host in the pool, no host
     * with relocation capability for a resilient deployment, and the remedy of adding such a host.
     */
    public static final String IBMI_RELATED_ERROR = "IBMI_RELATED_ERROR";
    public static final String IBMi_DEPLOY_FAIL_1 = "IBMi_DEPLOY_FAIL_1";
    public static final String IBMi_DEPLOY_FAIL_2 = "IBMi_DEPLOY_FAIL_2";
    public static final String IBMi_DEPLOY_FAIL_3 = "IBMi_DEPLOY_FAIL_3";
    /**
     * FFDC_REPORT_1 gives the log location as a path relative to the install root. FFDC_REPORT_2
     * carries {0} for the report key used to find the report.
     */
    public static final String FFDC_REPORT_1 = "FFDC_REPORT_1";
    public static final String FFDC_REPORT_2 = "FFDC_REPORT_2";
    
    // Compliance issues
        public static final String HA_NOT_IN_COMPLIANCE = "HA_NOT_IN_COMPLIANCE";
    /**
     * The four compliance texts share one form: the capability that workload servers use, the need
     * for another host with that capability, and the advice to add one.
     */
    public static final String NPIV_NOT_IN_COMPLIANCE = "NPIV_NOT_IN_COMPLIANCE";
    public static final String AME_NOT_IN_COMPLIANCE = "AME_NOT_IN_COMPLIANCE";
    public static final String I5_RELOCATION_NOT_IN_COMPLIANCE = "I5_RELOCATION_NOT_IN_COMPLIANCE";
    
    // Plan Details headers
    public static final String PLAN_DETAILS_HEADER_1 = "PLAN_DETAILS_HEADER_1";
    /**
     * PLAN_DETAILS_HEADER_1 to _3 read as one intro: details found when the plan was computed,
     * shown as a reminder, which did not block the plan. _4 and _5 are alternative compatibility
     * intros, with _4 for after a host is added.
     */
    public static final String PLAN_DETAILS_HEADER_2 = "PLAN_DETAILS_HEADER_2";
    public static final String PLAN_DETAILS_HEADER_3 = "PLAN_DETAILS_HEADER_3";
    public static final String PLAN_DETAILS_HEADER_4 = "PLAN_DETAILS_HEADER_4";
    public static final String PLAN_DETAILS_HEADER_5 = "PLAN_DETAILS_HEADER_5";
    
    /**
     * The four deploy and relocation texts share a three-part form: the operation that cannot be
     * done, the missing resource (zoned VIOS, virtual adapters or active hosts), and the remedy.
     */
    public static final String NO_ZONED_VIO_DEPLOY_FAIL = "NO_ZONED_VIO_DEPLOY_FAIL";
    public static final String NOT_ENOUGH_VAS_FAIL = "NOT_ENOUGH_VAS_FAIL";
    public static final String NOT_ENOUGH_ACTIVE_HOSTS_FAIL = "NOT_ENOUGH_ACTIVE_HOSTS_FAIL";
    public static final String NOT_ENOUGH_VAS_RELOC_FAIL = "NOT_ENOUGH_VAS_RELOC_FAIL";
    
    // Maintenance Mode
    public static final String AVAILABILITY = "AVAILABILITY";
    /**
     * AVAILABILITY is a heading. AVAILABILITY_REASON warns that the listed virtual servers would
     * lose their failover host for recovery actions.
     */
    public static final String AVAILABILITY_REASON = "AVAILABILITY_REASON";
    public static final String SOURCE_HOST = "SOURCE_HOST";
    /**
     * SOURCE_HOST and the NUMNER_* labels end in colons and expect a host or a count appended.
     * SUSPEND_HALTED_NOT_MOVED explains why suspended or stopped servers are not moved.
     */
    public static final String NUMNER_OF_VS_TO_RECOVER = "NUMNER_OF_VS_TO_RECOVER";
    public static final String SUSPEND_HALTED_NOT_MOVED = "SUSPEND_HALTED_NOT_MOVED";
    public static final String NUMNER_OF_SUCCESSFUL_RECOVER = "NUMNER_OF_SUCCESSFUL_RECOVER";
    public static final String NUMNER_OF_FAILED_RECOVER = "NUMNER_OF_FAILED_RECOVER";
    
    // Plan Details
    public static final String VIRTUALIZATION_PROPS_NOT_FOUND_1 = "VIRTUALIZATION_PROPS_NOT_FOUND_1";
    /**
     * The three texts give cause, likely reason (extended discovery not complete) and remedy
     * (collect inventory on the host and all virtual servers, then retry).
     */
    public static final String VIRTUALIZATION_PROPS_NOT_FOUND_2 = "VIRTUALIZATION_PROPS_NOT_FOUND_2";
    public static final String VIRTUALIZATION_PROPS_NOT_FOUND_3 = "VIRTUALIZATION_PROPS_NOT_FOUND_3";
    /**
     * The three METRIC_OPTIMIATION_DETAILS texts tell apart no metric data at all, empty metrics
     * for the virtual servers, and incomplete utilization values.
     */
    public static final String METRIC_OPTIMIATION_DETAILS_1 = "METRIC_OPTIMIATION_DETAILS_1";
    public static final String METRIC_OPTIMIATION_DETAILS_2 = "METRIC_OPTIMIATION_DETAILS_2";
    public static final String METRIC_OPTIMIATION_DETAILS_3 = "METRIC_OPTIMIATION_DETAILS_3";
    /**
     * Both OVF texts compare a reserved OVF quantity with what any single host can offer, and
     * suggest adding capacity or lowering the reservation. The memory one names OVF type 4 and the
     * CPU one type 3.
     */
    public static final String OVF_MEMORYRESERVATION_ERROR = "OVF_MEMORYRESERVATION_ERROR";
    public static final String OVF_CPURESERVATION_ERROR = "OVF_CPURESERVATION_ERROR";
    
    // Create Plan issues
    public static final String NOT_ENOUGH_CPU_RELOC_ERROR = "NOT_ENOUGH_CPU_RELOC_ERROR";
    /**
     * NOT_ENOUGH_CPU_RELOC_ERROR_2 takes {0} for the virtual server and {1} for processing units.
     * Formatted with ("vs1", "2.5"), it reads "El servidor virtual vs1 requiere 2.5 unidades de
     * proceso."
     */
    public static final String NOT_ENOUGH_CPU_RELOC_ERROR_2 = "NOT_ENOUGH_CPU_RELOC_ERROR_2";
    public static final String NOT_ENOUGH_MEM_RELOC_ERROR = "NOT_ENOUGH_MEM_RELOC_ERROR";
    /**
     * The memory counterpart uses the same slots, {0} for the server and {1} for the amount. It
     * adds no unit word, so the argument has to carry its own unit, for example "8 GB".
     */
    public static final String NOT_ENOUGH_MEM_RELOC_ERROR_2 = "NOT_ENOUGH_MEM_RELOC_ERROR_2";
    /**
     * Takes {0} for the virtual server. Formatted with "vs1", it reads "El servidor virtual: vs1
     * no tiene los valores del sistema virtual." followed by the inventory advice.
     */
    public static final String NO_VSS = "NO_VSS";
    /**
     * IMAGE_SERVICE_NOT_AVAILABLE and PROCESS_TIME_OUT are fixed sentences without placeholders,
     * so the service or process involved is not named in the text.
     */
    public static final String IMAGE_SERVICE_NOT_AVAILABLE = "IMAGE_SERVICE_NOT_AVAILABLE";
    public static final String PROCESS_TIME_OUT = "PROCESS_TIME_OUT";
    /**
     * Takes {0} for the managed endpoint and ends with a period right after it, so an argument
     * that ends in a period of its own would print two.
     */
    public static final String MEP_NOT_FOUND = "MEP_NOT_FOUND";
    /**
     * HOSTID_NULL, CREATE_VS_EXP, SSH_EXP and RA_EXP are fixed one-sentence errors. HOSTID_NULL's
     * text states that the host OID is null.
     */
    public static final String HOSTID_NULL = "HOSTID_NULL";
    public static final String CREATE_VS_EXP = "CREATE_VS_EXP";
    public static final String SSH_EXP = "SSH_EXP";
    public static final String RA_EXP = "RA_EXP";
    /**
     * VS_NOT_FOUND and HOST_NOT_FOUND end with {0} for the OID. Formatted with "1234",
     * HOST_NOT_FOUND reads "No se puede encontrar el host con OID: 1234".
     */
    public static final String VS_NOT_FOUND = "VS_NOT_FOUND";
    public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND";
    /**
     * The text begins with a fixed token before the sentence and has no placeholders. It tells the
     * user to look at the error log.
     */
    public static final String UnexpectedErrorGotoErrorLog= "UnexpectedErrorGotoErrorLog";
    
    /**
     * LRTMMessages_es contents
     */
    private static final Object[][] CONTENTS = { 
        { ADVICE_ELMENT_ID, "adviceElementID:" }, 
        { ADVICE_ELMENT_PEIDS, "adviceElementPEIds:" },
        { ADVICE_ELMENT_RIGOR, "adviceElementRigor:" },
        { ADVICE_ELMENT_TYPE, "adviceElementType:" },
        { ADVICE_ELMENT_VEIDS, "adviceElementVEIds:" }, 
        { AM_ADVICE_BUILT, 
        	"Sugerencia de gestión de la disponibilidad creada." },
        { COMPLETED_FAILED, "Completado pero con errores." }, 
        { COMPLETED_OK, "Finalizado satisfactoriamente." },
        { COMPLETED_SOFT_FAILED, 
        	"Finalizado pero contenía una sugerencia que no se siguió." },
        { COULD_NOT_FIND_LRTM_JOB_TEXT, 
        	"No se ha podido encontrar el trabajo local." },
        { DP_PROCESSING_HAS_COMPLETED, 
        	"Se ha completado el despliegue del proceso." },
        { DP_PROCESSING_HAS_NOT_COMPLETED, 
        	"El despliegue de proceso no ha finalizado satisfactoriamente." },
        { EM_PROCESSING_HAS_COMPLETED, 
            "Ha finalizado el proceso de entrada en modalidad de mantenimiento." },
        { EM_PROCESSING_HAS_NOT_COMPLETED, 
            "El proceso de entrada en modalidad de mantenimiento no ha finalizado satisfactoriamente." },
        { EX_PROCESSING_HAS_COMPLETED, 
            "Ha finalizado el proceso de salida de la modalidad de mantenimiento." },
        { EX_PROCESSING_HAS_NOT_COMPLETED, 
            "El proceso de salida de la modalidad de mantenimiento no ha finalizado satisfactoriamente." },
        { OPT_PROCESSING_HAS_COMPLETED, 
            "Ha finalizado el proceso de optimización." },
        { OPT_PROCESSING_HAS_NOT_COMPLETED, 
            "El proceso optimización no ha finalizado satisfactoriamente." }, 
        {OPT_PROCESSING_HAS_COMPLETED_NO_PLAN,
    		"La agrupación de sistemas de servidor ya funciona correctamente."},
        { OPT_PROCESSING_CURRENTLY_ACTIVE, 
    		"Se está ejecutando un trabajo de optimización actualmente activo."},
        { OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME, 
    		"el trabajo de optimización actualmente activo se inició alrededor de {0}."},
        { ENCOUNTERED_FAILURE_TEXT, 
        	"La gestión de la disponibilidad ha encontrado un error al intentar una recuperación de un error." +
        	"El usuario debe llevar a cabo la reubicación del servidor virtual o reiniciar las acciones de forma manual."},
        { ENQUEUED, "En cola. A la espera de ejecución." },        
    	{ EXCEPTION_ENCOUNTERED, "Se ha encontrado una excepción:"},
        { EXECUTING, "En ejecución." },        
        { INITIALIZED, "Inicializado. En proceso todavía." },
        { INITIATED_SOME_RECOVERY_TEXT, 
        	"La gestión de la disponibilidad ha iniciado la recuperación para algunos servidores virtuales." },
        { INTERRUPTED, "Interrupción por otra tarea crítica." },                  
        { JOB_AT_PLACE_PLAN_RESULT_TEXT, 
        	"Trabajo en paso de resultados de plan de colocación." },        
        { JOB_AT_PRE_PLACEMENT_TEXT, 
        	"Trabajo en paso de plan de colocación previa." }, 
        { JOB_STILL_HAS_VS, 
        	"El trabajo sigue teniendo servidores virtuales." },
        { PROCESSING_HAS_COMPLETED, 
        	"El proceso de gestión de la disponibilidad ha finalizado." },
        { PROCESSING_HAS_NOT_COMPLETED, 
        	"El proceso de gestión de la disponibilidad no ha finalizado satisfactoriamente." },
        { REJECTED, "Rechazado. El plan está todavía en curso." },
        { RL_PROCESSING_HAS_COMPLETED, "El proceso de reubicación ha finalizado." },
        { RL_PROCESSING_HAS_NOT_COMPLETED, 
            "El proceso de reubicación no ha finalizado satisfactoriamente." },
        { RM_PROCESSING_HAS_COMPLETED, "El proceso de eliminación de host ha finalizado." },
        { RM_PROCESSING_HAS_NOT_COMPLETED, 
            "El proceso de eliminación de host no ha finalizado satisfactoriamente." },
        { STATUS, "Estado:" }, 
        { STILL_EVACUTING_TEXT, 
        	"La gestión de la disponibilidad sigue evacuando servidores virtuales." },
        { STILL_OUTSTANDING_ADVISE_TEXT, 
        	"Existe una solicitud de sugerencia pendiente. A la espera de respuesta por parte del usuario." },
        { ADVISE_PROCESS_BEGIN_TEXT, 
        	"Hay una acción pendiente de confirmación por parte del usuario." },
        { ADVISE_PROCESS_APPROVAL_TEXT, 
        	"Una acción pendiente ha sido confirmada por el usuario." },
        { ADVISE_PROCESS_REJECTION_TEXT, 
        	"Una acción pendiente ha sido rechazada por el usuario." },
        { ADVISE_PROCESS_TIMED_OUT_TEXT, 
        	"Una acción pendiente ha agotado el tiempo de espera para la confirmación del usuario." },
        { UDP_PROCESSING_HAS_COMPLETED, "El proceso de eliminación ha finalizado." },
        { UDP_PROCESSING_HAS_NOT_COMPLETED, 
            "El proceso de eliminación no ha finalizado satisfactoriamente." },
        { UNKNOWN, "Desconocido." },
        { UNKNOWN_ERROR, "Se ha producido un error desconocido." },
        // Notification messages
        { PLACEMENT_ERROR, "El proceso de colocación ha encontrado un error." },
        { PLACEMENT_OPERATION, "La operación de colocación con errores es:" },
        { PLACEMENT_STATUS, "El estado de la operación de colocación con errores es:" },
        { PLACEMENT_EXPLANATION1, 
        	"La siguiente excepción ofrece más información en el entorno." },
        { PLACEMENT_EXPLANATION2, 
        	"El entorno especifica los servidores virtuales " +
        	"(ID VE), los hosts (ID PE) y las asignaciones de recursos (CPU/Memoria)." },
        { TASK_REJECTED, 
        	"La operación de colocación no se ha podido realizar porque " +
                "hay en curso otra operación de colocación." },
        { TASK_REJECTED2, 
        	"La operación de eliminación de host no se ha podido finalizar " +
        	"porque hay en curso otra operación." },
        { TASK_REJECTED_SOLUTION, 
        	"Consulte el registro del trabajo de la agrupación de sistemas de servidor " +
        	"activa actualmente para obtener más detalles. " +
        	"Asegúrese de que estos trabajos han finalizado. Vuelva a intentar la tarea." }, 
        { JOB_MESSAGE_RELOCATION, 
        	"La colocación está realizando actualmente una tarea " +
        	"para un trabajo de reubicación" },
        { JOB_MESSAGE_REMOVE_HOST, 
        	"La colocación está realizando actualmente una tarea " +
        	"para un trabajo de eliminación de un host." },
        { JOB_MESSAGE_ENTER_MAINTENANCE_MODE, 
        	"La colocación está realizando actualmente una tarea " +
        	"para un trabajo de entrada en la modalidad de mantenimiento."},
        { JOB_MESSAGE_RECOVERY, 
        	"La colocación está realizando actualmente una tarea " +
        	"para un trabajo de recuperación." },
        { UNABLE_TO_RELOCATE, "No se puede reubicar el servidor virtual:" },
        { UNABLE_TO_RECOVER, "No se puede recuperar el servidor virtual:" },
        { SUCCESSFULLY_RECOVER, "Recuperación correcta del servidor virtual:" },
        { NOT_ENOUGH_RESOURCES, 
        	"No hay suficientes recursos disponibles en la agrupación de sistemas de servidor." },
        { UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES,
        	"No se puede reubicar el servidor virtual {0}. No hay suficientes " +
        	"recursos disponibles en la agrupación de sistemas de servidor." }, 
        { RECOVERY_DESC_CHOOSER_TEXT,
            "Recuperación de gestión de la disponibilidad" },
        { RELOCATION_DESC_CHOOSER_TEXT, "Reubicación" },
        { OPTIMIZATION_DESC_CHOOSER_TEXT,
            "Optimización de la colocación de la agrupación de servidores del sistema" },
        { AM_MANAGEMENT, "Gestión de la disponibilidad" },
        { OM_MANAGEMENT, "Gestión de la optimización" },
        // Placement messages
        { IPE_INTRO_1, 
        	"La colocación ha encontrado una excepción de colocación no válida." }, 
        { IPE_INTRO_2, 
        	"Se ofrece la siguiente recomendación para ayudarle a " +
        	"solucionar la excepción de colocación." }, 
        { EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION, 
        	"Se ha encontrado una excepción al crear la recomendación. " +
        	"El informe está incompleto."},         
        { RECOMMENDATION, "Recomendación" }, 
        { MINIMUM_REQUIRED_HOSTS, "Número mínimo de hosts necesarios:" }, 
        { MINIMUM_REQUIRED_HOSTS_FOR_HA, 
        	"Número mínimo de hosts necesarios para la resistencia:" },
        { HOSTS_WITH_AVAILABLE_RESOURCES, "Hosts con recursos disponibles" }, 
        { HOST_NAME, "Nombre de host" }, 
        { AVAILABLE_MEMORY_IN_MB, "Memoria disponible en MB" },
        { AVAILABLE_CPU_FREQUENCY_IN_MHZ, "Frecuencia de CPU disponible en MHz" },
        { AVAILABLE_PHYSICAL_CPU, "CPU física disponible" }, 
        { VIRTUAL_SERVER_VIOLATION, "Violación de servidor virtual" }, 
        { POSSIBLE_SOLUTION, "Posible solución" }, 
        { VIRTUAL_SERVER_NAME, "Nombre de servidor virtual" }, 
        { REQUIRED_MEMORY_IN_MB, "memoria necesaria en MB" },
        { REQUIRED_CPU_FREQUENCY_IN_MHZ, "Frecuencia de CPU necesaria en MHz" },
        { REQUIRED_PHYSICAL_CPU, "CPU física necesaria" }, 
        { MODIFIED_HOST_RESOURCES, 
        	"El siguiente host necesita modificaciones " +
        	"para tener recursos libres según lo especificado" },
        { NO_MODIFIED_HOST_RESOURCES, "Ningún host necesita modificaciones." }, 
        { NEW_HOST_RESOURCES, 
        	"Debe añadirse a la agrupación de sistemas un nuevo host con recursos libres" +
        	" según lo especificado" },
        { NO_NEW_HOST_RESOURCES, "No se necesita ningún host nuevo." }, 
        { MEMORY_IN_MB, "Memoria disponible en MB" },
        { CPU_FREQUENCY_IN_MHZ, "Frecuencia de CPU disponible en MHz" },
        { CPU_FREQUENCY_IN_MHZ_PER_CORE, "Frecuencia de CPU por core en MHz" },
        { NUMBER_OF_CPU_CORES, "Número necesario de cores de CPU" },
        { NEW_HOST_LIKE_HOST_NAME, "El nuevo host debe tener el mismo tipo que este." },
        { JOB_PUT_IN_PENDING_STATE, "Este trabajo se está colocando en estado PENDIENTE." },
        { MODIFIED_HOST_RESOURCES_IN_DETAILS, 
        	"El host necesita modificaciones para poseer recursos." },
        { ADDITIONAL_HOSTS, "Se necesitan recursos adicionales para el host" },
        // Reports
        { OPERATION_NAME, "Nombre de operación" },
        { PROPERTY_NAME, "Nombre de propiedad" },
        { PROPERTY_VALUE, "Valor de propiedad" }, 
        { NO_HOST_FOUND, "No se ha encontrado ningún host" }, 
        { NO_VS_FOUND, "No se ha encontrado ningún servidor virtual" }, 
        { LOCATION_GROUP, "Grupo de ubicación" }, 
        { HOST_OID, "OID host" },
        { HOST_OID_WITH_COLON, "OID de host:" }, 
        { HOST_OID_LIST, "Lista de OID de host:" }, 
        { VS_OID_SHORT, "OID de VS" }, 
        { VS_OID_SHORT_WITH_COLON, "OID de VS:" }, 
        { VS_OID, "OID de servidor virtual" }, 
        { HOST_UNAVAILABLE_TO_USE, 
        	"No se puede ejecutar el plan porque uno o varios hosts no " +
        	"están disponibles para utilizarse." },
        { COMPLIANCE_ISSUE, 
        	"Se ha generado plan pero existen problemas de conformidad." },
        { LMB_SIZE_ERROR_SOLUTION_1, 
        	"El tamaño de bloque de memoria lógica (LMB) necesita ser " +
        	"el mismo en todos los hosts. El tamaño de LMB más alto es {0}. El host es {1}." },
        { LMB_SIZE_ERROR_SOLUTION_2, 
        	"Utilice el menú de Configuración de rendimiento de la Interfaz de administración " +
        	"de sistema avanzado (ASMI) para hacer cambios." },
        { LMB_SIZE_ERROR_SOLUTION_3, 
            "Reinicie el CEC después de realizar cambios." },
        { NPIV_ERROR_SOLUTION_1, 
            "Problema de compatibilidad NPIV MPIO. El tamaño de NPIV MPIO es {0}. El host es {1}." },
        { NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1, 
            "Problema de compatibilidad NPIV MPIO. El tamaño más alto de NPIV MPIO es " +
            "{0}. El host es {1}." },
        { NPIV_ERROR_SOLUTION_2, "Ejecute una de las soluciones siguientes." },
        { NPIV_ERROR_SOLUTION_3, 
            "1. Revise el inventario para los hosts para asegurarse de que los " +
            "valores de MPIO son correctos. Puede utilizar el mandato smcli dumpstcfg -v " +
            "para obtener información de almacenamiento/conmutación. " +
            "Con este comando puede identificar los dispositivos de " +
            "almacenamiento y conmutación para la agrupación de sistemas del servidor " +
            "y el host afectado. A continuación, recopile un inventario del subsistema " +
            "de almacenamiento y los conmutadores." },      
        { NPIV_ERROR_SOLUTION_4, 
            "2. Ajuste el valor de NPIV MPIO para otro host para que sea igual al " +
            "tamaño de NPIV MPIO anterior." },        
        { NPIV_ERROR_SOLUTION_5, 
            "3. Añada otro host a la agrupación de sistemas de servidor " +
            "que tenga un valor de NPIV MPIO igual al tamaño de NPIV MPIO." }, 
        { MPIO_ERROR_SOLUTION_1, 
            "Problema de compatibilidad VSCSI MPIO. El tamaño de VSCSI MPIO es {0}. El host es {1}." },
        { MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1, 
            "Problema de compatibilidad VSCSI MPIO. El tamaño más alto de VSCSI MPIO es " +
            "{0}. El host es {1}." },
        { MPIO_ERROR_SOLUTION_2, "Ejecute una de las soluciones siguientes." },
        { MPIO_ERROR_SOLUTION_3, 
            "1. Ajuste el valor de VSCSI MPIO para otro host para que sea igual al " +
            "tamaño de VSCSI MPIO anterior." },        
        { MPIO_ERROR_SOLUTION_4, 
            "2. Añada otro host a la agrupación de sistemas de servidor " +
            "que tenga un valor de VSCSI MPIO igual al tamaño de VSCSI MPIO." },
        { MAINTENANCE_MODE_2_HOST_AM_ON_1, 
        	"La agrupación de sistemas de servidor actualmente contiene 2 hosts. " +
        	"El host que se puso en modo mantenimiento contiene servidores virtuales " +
        	"que requieren disponibilidad." },
        { MAINTENANCE_MODE_2_HOST_AM_ON_2, 
        	"Los servidores virtuales que requieren disponibilidad necesitan " +
        	"otro host para posible recuperación de fallos de HWPFA o problemas de fallos del host." },
        { MAINTENANCE_MODE_2_HOST_AM_ON_3, 
        	"Si continúa con el modo de mantenimiento " + 
        	"esos servidores virtuales que requieren disponibilidad no " + 
        	"tienen la capacidad de recuperarse de un HWPFA o un problema de fallo del host." },        
        { MAINTENANCE_MODE_2_HOST_AM_ON_4, "--------------------" },
        { MAINTENANCE_MODE_ERROR_SOL_1, 
            "Cuando un host se pone en modalidad de mantenimiento, " +
            "la agrupación de sistemas de servidor reubica los servidores virtuales que " +
            "están asociados con el host y gestionados por la agrupación de sistemas de servidor." },        
        { MAINTENANCE_MODE_ERROR_SOL_2, 
            "Una vez que se ha completado la tarea de entrada en modalidad de mantenimiento, " +
            "los hosts se ponen en modalidad de mantenimiento." },        
        { MAINTENANCE_MODE_ERROR_SOL_3, 
            "Los siguientes servidores virtuales no están gestionados por la " +
            "agrupación de sistemas de servidor y no se reubicarán. Debe detener manualmente " +
            "estos servidores virtuales." },        
        { MAINTENANCE_MODE_RESILIENCY_SOL_1,
            "La agrupación de sistemas de servidor se construyó sin capacidad de recuperación." }, 
        { MAINTENANCE_MODE_RESILIENCY_SOL_2,
            "Después de colocar el host en modo de mantenimiento, los servidores virtuales " +
            "no serán reubicados." }, 
        { MAINTENANCE_MODE_RESILIENCY_SOL_3,
            "Cuando una agrupación de sistemas de servidor no es resistente a fallos, " +
            "los servidores virtuales no pueden ser reubicados. Si desea tener capacidades de " +
            "reubicación, debe reconstruir el sistema de servidor con capacidad de recuperación." },              
        { PINNED_VS_ERROR_SOL_1, 
            "Uno o varios servidores virtuales no pueden reubicarse en otro host porque " +
            "se han establecido para impedir la reubicación." }, 
        { PINNED_VS_ERROR_SOL_2, 
            "Si el servidor o los servidores virtuales deben reubicarse, " +
            "modifique la carga de trabajo para permitir la reubicación de los servidores virtuales." }, 
        { PINNED_VS_ERROR_SOL_3, 
            "En la pestaña Reubicación avanzada del panel Editar carga de trabajo, " +
            "puede eliminar el valor Impedir reubicación de los servidores virtuales que desee reubicar." }, 
        { SUSPENDED_VS_ERROR_SOL_1, 
            "Uno o varios servidores virtuales no pueden reubicarse en " +
            "otro host porque se han suspendido (sólo para los sistemas Power)." },
        { MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1, 
            "Los siguientes hosts no pueden participar como hosts de destino para la reubicación." },        
        { MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2, 
            "Los hosts no están habilitados para las tareas de suspensión y reanudación." },        
        { MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3, 
            "O bien, los hosts han alcanzado el número máximo permitido de " +
            "servidores virtuales habilitados con la función de suspensión y reanudación en un host." },
        { MAX_RR_CAPABLE_LPARS_ERROR_SOL_1, 
            "Los siguientes hosts no pueden participar como hosts de destino para la reubicación." },        
        { MAX_RR_CAPABLE_LPARS_ERROR_SOL_2, 
            "Los hosts no están habilitados para la tarea de reinicio remoto." },        
        { MAX_RR_CAPABLE_LPARS_ERROR_SOL_3, 
            "O bien, los hosts han alcanzado el número máximo permitido de servidores " + 
            "virtuales habilitados con la función de reinicio remoto en un host." },
        { HOST_NAME1, "Nombre de host : {0}" }, 
        { UNAVAILABLE_HOST_NAME1, "Nombre de host no disponible: {0}" },
        { VIRTUAL_SERVER, "Servidor virtual : {0}" }, 
        { HOST, "Host : {0}" },
        { EMPTY_PLAN_DETAILS1, 
        	"No se ha generado ningún plan porque no hay ningún servidor " +
        	"virtual gestionado por la agrupación de sistemas de servidor." },
        { EMPTY_PLAN_DETAILS2, 
        	"A continuación se indican servidores virtuales no gestionados que " +
        	"no quedan afectados por esta solicitud."},
        { CHECK_FFDC_LOG, "Consulte el registro ffdc para obtener más detalles." },
        { COMPAT_ISSUE, "Información de compatibilidad." },
        { MEM_LIMIT_SIZE_1, "Problemas de límite de memoria con tamaño de página." }, 
        { MEM_LIMIT_SIZE_2, "El límite de memoria debe ser un múltiplo del tamaño de página." }, 
        { MEM_LIMIT_SIZE_3, "Por ejemplo, para un límite de memoria de 1024, un tamaño de página de 256 es válido." }, 
        { MEM_LIMIT_SIZE_4, "Por ejemplo, para un límite de memoria de 999, un tamaño de página de 256 no es válido." }, 
        { MEM_RES_SIZE_1, "Problemas de reserva de memoria con tamaño de página." }, 
        { MEM_RES_SIZE_2, "La reserva de memoria debe ser un múltiplo del tamaño de página." }, 
        { MEM_RES_SIZE_3, "Por ejemplo, para una reserva de memoria de 512, un tamaño de página de 256 es válido." }, 
        { MEM_RES_SIZE_4, "Por ejemplo, para una reserva de memoria de 515, un tamaño de página de 256 no es válido." },
        { HYP_VER_1, "Problemas de versión de hipervisor." }, 
        { HYP_VER_2, "El hipervisor debe ser el mismo para los hosts que se deben reubicar." },
        { HYPERVISOR, "Hipervisor: {0}" }, 
        { PAGE_SIZE, "Tamaño de página: {0}" }, 
        { MEM_RES, "Reserva de memoria: {0}" }, 
        { MEM_LIM, "Límite de memoria: {0}" },
        { VS_MPIO, "Demanda de MPIO de VS: {0}" },
        { RELOCATION_1, "Problemas de reubicación"}, 
        { RELOCATION_2, "Lo siguiente identifica hosts que no soportan la movilidad dinámica o estática para la reubicación." },
        { PAGE_SIZE_1, "Problemas de tamaño de página" },
        { PAGE_SIZE_2, "El tamaño de página debe ser el mismo para los host que se deben reubicar." },        
        { PAGE_SIZE_3, "El tamaño de página hace referencia al LMB (tamaño de Bloque de memoria lógica) en HMC." },        
        { PAGE_SIZE_4, "La lista de OID de host identifica qué hosts tienen ese tamaño de página." },
        { MPIO_ISSUES_1, "Problemas de MPIO" },
        { MPIO_ISSUES_2, 
        	"Para reubicar un servidor virtual, " +
        	"otro host debe proporcionar un recuento de MPIO mayor que la demanda de MPIO de servidor virtual." },
        { TIME, "Hora" }, { JOB_ID, "Identificador de trabajo" }, { ACTION, "Acción" },
        { JOBS_RESERVING_RESOURCES, "Trabajos de reserva de recursos de información" },
        { RESERVED_RESOURCES, "Recursos reservados" },
        { RESERVATIONS_1, "Las siguientes tareas tienen recursos reservados." }, 
        { RESERVATIONS_2, "Los recursos se reservan cuando se crea un plan para que estén disponibles " +
        	"cuando el plan se ejecute más tarde." },
        { RESERVATIONS_3, "Los recursos continúan en reserva durante un cierto periodo de tiempo, " +
        		"aunque el usuario no ejecute el plan o cancele la vista del plan." },
        { RESERVATIONS_TASK_1, "Tarea de reubicación para el host {0} reservada en {1}" },
        { RESERVATIONS_TASK_2, "Especificar tarea de modalidad de mantenimiento para el {0} reservada en {1}" },
        { RESERVATIONS_TASK_3, "Eliminar tarea de host {0} reservada en {1}" },
        { RESERVATIONS_TASK_4, "Desplegar tarea del servidor virtual reservada en {0}" },
        { RESERVATIONS_TASK_5, "Tarea de reubicación reservada en {0}" },
        { RESERVATIONS_TASK_6, "Especificar tarea de modalidad de mantenimiento reservada en {0}" },
        { RESERVATIONS_TASK_7, "Eliminar tarea de host reservada en {0}" },
        { RESERVATIONS_5, "No es necesaria ninguna acción." },
        { RESERVATIONS_6, "Las reservas de recurso se liberarán {0} después de las {1}." },
        { RESERVATIONS_7, "Una vez liberados los recursos, intente ejecutar otra vez la tarea." },
        { COMP_US, "-------------------------" },
        
        // Diagnostic report constants
        { DIAG_REPORT_PATH, 
        	"p | lrtm.diagnostic.report.path [relativepath]" },
        { DIAG_REPORT_PATH_D, 
        	"Ruta del informe de diagnóstico. Ejemplo: /opt/tmp/LRTMReports/." },
        { DIAG_REPORT_NUMBER, "n | lrtm.diagnostic.report.number [tamaño]" },
        { DIAG_REPORT_NUMBER_D, 
        	"Número de archivos de informe de diagnóstico creados en lrtm.diagnostic.report.path. " +
        	"Especifique el valor de número." },
        { DIAG_REPORT_LIMIT, "l | lrtm.diagnostic.report.limit [tamaño]" },
        { DIAG_REPORT_LIMIT_D, 
        	"Tamaño límite del informe de diagnóstico. " +
        	"Especifique el valor de número." },
        { DIAG_REPORT_NOFORMAT, "N | lrtm.diagnostic.report.noformat [opción]" },
        { DIAG_REPORT_NOFORMAT_D, 
        	"Especifica qué formateadores no son para formatear. " +
        	"Vea la sección de Control de información para conocer las opciones." },
        { MONITOR_PERF, "M | lrtm.monitor.performance {true | false}" },
        { MONITOR_PERF_D, "Supervisar el rendimiento." },
        { PERF_SHOW_DATA, "W | lrtm.monitor.performance.show.raw.data {true | false}" },
        { PERF_SHOW_DATA_D, "Mostrar los datos de fila de la supervisión del rendimiento." },
        { PERF_SIZE, "S | lrtm.monitor.performance.size [tamaño]" },
        { PERF_SIZE_D, 
        	"Tamaño de la tabla de la supervisión del rendimiento." +
        	" Especifique el valor de número." },
        { PERF_INTERVAL, "I | lrtm.monitor.performance.interval [minutos]" },
        { PERF_INTERVAL_D, 
        	"Intervalo de supervisión para cuando el informe está listo. " +
        	"Especifique tiempo en minutos." },
        { TRACE_VIEWS, 
        	"T | lrtm.diagnostic.enhanced.trace.views {true | false}" },
        { TRACE_VIEWS_D, 
        	"Proporcionar un seguimiento mejorado para la visualización del seguimiento de diagnóstico integrado." },
        { DIAG_TRACE, "L | lrtm.diagnostic.trace {true | false}" },
        { DIAG_TRACE_D, 
        	"Activar/desactivar el registro de seguimiento LRTM de clases de diagnósticos." },
        { DB_MONITOR, "m | lrtm.database.monitoring {true | false}" },
        { DB_MONITOR_D, "Supervisar el procesamiento de datos de LRTM." },
        { DB_MONITOR_SIZE, "s | lrtm.database.monitoring.size [tamaño]" },
        { DB_MONITOR_SIZE_D, 
        	"Tamaño de la tabla de seguimiento de la supervisión de datos." +
        	" Especifique el valor de número." },
        { DB_MONITOR_SHOW_DATA, "w | lrtm.database.monitoring.show.raw.data {true | false}" },
        { DB_MONITOR_SHOW_DATA_D, "Mostrar los datos de fila de la supervisión de datos." },
        { DATA_SYNC_HISTORY_SIZE, "d | lrtm.datasync.history.size [tamaño]" },
        { DATA_SYNC_HISTORY_SIZE_D, 
        	"Tamaño del historial de sincronización de datos." +
        	" Especifique el valor de número." },
        { DISPATCH_HISTORY_SIZE, "D | lrtm.dispatch.history.size [tamaño]" },
        { DISPATCH_HISTORY_SIZE_D, 
        	"Tamaño del historial de distribución." +
        	" Especifique el valor de número." },
        { LRTM_ERROR_LOG_SIZE, "e | lrtm.error.log.size [tamaño]" },
        { LRTM_ERROR_LOG_SIZE_D, 
        	"Tamaño del registro de errores de LRTM." +
        	" Especifique el valor de número." },
        { GRTM_ERROR_LOG_SIZE, "g | grtm.error.log.size [tamaño]" },
        { GRTM_ERROR_LOG_SIZE_D, 
        	"Tamaño del registro de errores de GRTM." +
        	" Especifique el valor de número." },
        { IM_ERROR_LOG_SIZE, "i | im.error.log.size [tamaño]" },
        { IM_ERROR_LOG_SIZE_D, 
        	"Tamaño del registro de errores de IM." +
        	" Especifique el valor de número." },
        { TASK_LOG_SIZE, "t | task.log.size [tamaño]" },
        { TASK_LOG_SIZE_D, 
        	"Tamaño del registro de tareas." +
        	" Especifique el valor de número." },
        { LRTM_JOB_HISTORY_SIZE, "j | lrtm.job.history.size [tamaño]" },
        { LRTM_JOB_HISTORY_SIZE_D, 
        	"Tamaño del registro del historial de trabajos." +
        	" Especifique el valor de número." },
        { DR_MIN_TIME_ALLOWED, "o | lrtm.diagnostic.min.time.allowed [tamaño]" },
        { DR_MIN_TIME_ALLOWED_D, 
        	"Identifica el tiempo que un informador puede ejecutarse antes de que el tiempo se agote." +
        	" Especifique el valor de número, identificando los minutos." },
        { DR_MAX_TIME_ALLOWED, "O | lrtm.diagnostic.max.time.allowed [tamaño]" },
        { DR_MAX_TIME_ALLOWED_D, 
        	"Cuando el conjunto lrtm.diagnostic.enhanced.trace.views=true" +
        	" identifica el tiempo que un informador puede estar en ejecución" +
        	" antes de que el tiempo se agote." +
        	" Especifique el valor de número, identificando los minutos." },
        { CREATE_DIAG_REP_ASYNCH, "a | lrtm.diag.report.asynch {true | false}" },
        { CREATE_DIAG_REP_ASYNCH_D, 
        	"Indica si el informe de diagnóstico se ha creado de forma asincrónica" +
        	" o no." },
        { CREATE_DIAG_ENABLE_PIVOT_FFDC, "v | lrtm.enable.pivot.ffdc {true | false}" },
        { CREATE_DIAG_ENABLE_PIVOT_FFDC_D, "Habilitar PIVOT (ubicación) seguimiento FFDC." +
        	" Especifique true o false. El valor predeterminado es false." }, 
        { PIVOT_FFDC_LOG_LEVEL, "V | lrtm.pivot.ffdc.log.level {FINE | FINER | FINEST}" },
        { PIVOT_FFDC_LOG_LEVEL_D, "Nivel de registrador PIVOT para el registro de incidencias FFDC." +
        	"El valor predeterminado es FINE." }, 
        { PERF_OPTIMIZE, "q | lrtm.monitor.performance.optimize {true | false}" },
        { PERF_OPTIMIZE_D, 
        	"Cuando se crea un informe de diagnóstico para el rendimiento," +
        	" debe eliminar los datos no necesarios." +
        	" Especifique true o false." },
        { SAVE_DIAG_JOB, "J | lrtm.job.diag.report {true | false}" },
        { SAVE_DIAG_JOB_D, 
        	"Guarde el informe de diagnóstico en la estructura de trabajos." +
        	" Especifique true o false." +
        	" El valor predeterminado es true." },
        { GET_DIAG_HELP1, "mandato getDiagReport" },
        { GET_DIAG_HELP2, "genera informes de diagnóstico a petición." },
        { SYNOPSIS, "Sinopsis" },
        { GET_DIAG_HELP3, "smcli getDiagReport [-h | -? | --help]" },
        { GET_DIAG_HELP4, "smcli getDiagReport [-s id_agrup_alm] [-j trabajo] [-c limpio] [-p ruta] [-T mejorado]" },
        { GET_DIAG_HELP5, "s | syspoolid [número]" },
        { GET_DIAG_HELP6, "especifica la agrupación de sistemas de servidor de OID." },
        { GET_DIAG_HELP7, "j | job [número]" },
        { GET_DIAG_HELP8, 
        	"especifica un trabajo de LRTM existente que utilizará en la construcción del" +
        	" informe de diagnóstico." },
        { GET_DIAG_HELP9, "c | limpio [true | false]" },
        { GET_DIAG_HELP10, 
        	"especifica si el proceso de diagnóstico debería limpiar las áreas." +
        	" Utilice esta opción con precaución." },
        { GET_DIAG_HELP11, "p | ruta [relativepath]" },
        { GET_DIAG_HELP12, "Ruta del informe de diagnóstico." +
        		" Ejemplo: /opt/ibm/director/lwi/logs/" },
        { GET_DIAG_HELP13, "T | mejorado [true | false]" },
        { GET_DIAG_HELP14, 
        	"especifica si el proceso de diagnóstico debe ejecutar TODOS los formateadores." +
        	" Intente obtener todos los datos." },
        { GET_DIAG_HELP15, "K | resumen [true | false]" },
        { GET_DIAG_HELP16, 
        	"especifica si la sección de resumen del informe de diagnóstico debe mostrarse en la consola." },
        { GET_DIAG_HELP17, "q | rendimiento [true | false]" },
        { GET_DIAG_HELP18, "especifica los datos de rendimiento que se deben grabar." },
        { GET_DIAG_HELP19, "A | todo [true | false]" },
        { GET_DIAG_HELP20, 
        	"especifica si se creará un informe de diagnóstico para todas las agrupaciones de sistemas de servidor." +
        	" Cuando se utiliza esta opción, -s, -c, -j y -K no son aplicables." },
        { GET_DIAG_HELP21, "J | trabajo [número]" },
        { GET_DIAG_HELP22, "especifica un trabajo de LRTM existente que se utilizará para obtener " +
        	"los mensajes de trabajo. Especifique -1 para la lista de posibles números de trabajos." },
        { GET_DIAG_HELP0, "Ejemplo: smcli getDiagReport -s 1206" },
        { SET_PROP_HELP1, "setDiagProperty se utiliza para establecer las propiedades de diagnóstico." }, 
        { SET_PROP_HELP2, "smcli setDiagProperty [-h | -? | --help]" },
        { SET_PROP_HELP3, "smcli setDiagProperty [-p pathname]" },
        { SET_PROP_HELP4, "[-n número]" }, { SET_PROP_HELP5, "Ejemplo: smcli setDiagProperty -l 10" },
        { SET_PROP_HELP6, "smcli setDiagProperty -m true" }, 
        { SET_PROP_HELP7, "smcli setDiagProperty -lrtm.diagnostic.report.number=999" },
        { SET_DIAG_DEFAULT_HELP1, "setDiagDefault se utiliza para establecer las propiedades " +
        		"de diagnóstico a su valor predeterminado. Las propiedades se especifican sin " +
        		"ningún valor." },
        { SET_DIAG_DEFAULT_HELP2, "smcli setDiagDefault [-h | -? | --help]" },
        { SET_DIAG_DEFAULT_HELP3, "smcli setDiagDefault [-p | -m ]" },
        { SET_DIAG_DEFAULT_HELP4, "Ejemplo: smcli setDiagDefault -m -N -P" },
        // CLI command status
        { EXIT_STATUS, "Estado de salida" },
        { EXIT_STATUS_D, "Los códigos siguientes fueron devueltos por este mandato." },
        
        { RETURN_CODE_0, "* 0: La operación se ha completado satisfactoriamente." },
        { RETURN_CODE_1, "* 1: Se ha producido un error de uso." },
        { RETURN_CODE_27, "* 27: Un atributo especificado no es válido." },
        { RETURN_CODE_125, "* 125: El mandato ha terminado." },
        // CLI error strings
        { CLI_ERROR, 
        	"Ocurrió una excepción, revise el registro de errores para obtener detalles" },
        { CLI_JOB_NOT_FOUND_ERROR, 
        	"No se ha encontrado el trabajo." +
        	" Sigue obteniendo diagnósticos a través del trabajo de diagnósticos genérico."},
        { CLI_JOB_NOT_FOUND_ERROR_2, "No se puede encontrar el trabajo" },
        { CLI_JOB_DETERMINATION_ERROR, 
        	"Se encontró una excepción cuando se encontró el trabajo para la opción -j." +
        	" Sigue obteniendo diagnósticos a través del trabajo de diagnósticos genérico."},
        { CLI_NO_ACTIVE_JOBS, "No hay trabajos en la cola activa."},
        { CLI_NO_HISTORY_JOBS, "No hay trabajos en la cola de historial."},
        { CLI_NO_LRTM_MESSAGES, "No hay mensajes de trabajos de LRTM."},
        { CLI_NO_DIRECTOR_MESSAGES, "No hay mensajes de trabajos de Director."},
        { CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR,
            "No se ha podido encontrar la agrupación de sistemas de servidor." },
        { CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED,
            "Lista de agrupación de sistemas de servidor de OID que puede utilizarse." },
        // Optimize trace messages
        { OPT_BEGIN_PLAN_EXECUTION, "Empieza el plan de ejecución de optimización." },
        { OPT_END_PLAN_EXECUTION_SUCCESS, 
        	"Termina el plan de ejecución de optimización. (SATISFACTORIO)" },
        { OPT_END_PLAN_EXECUTION_FAILURE, 
        	"Termina el plan de ejecución de optimización. (ERRÓNEO)" },
        { OPT_PLAN_EXECUTION, "Planifique como sigue:" }, 
        { OPT_COMPUTE_COMPLETE, "Se ha completado la optimización del cálculo." },
        { OPT_COMPUTE_COMPLETE_IPE, 
        	"Se ha completado la optimización del cálculo." +
        	" Se ha encontrado InvalidPlacementException." },
        { OPT_COMPUTE_COMPLETE_SUCCESS_JOB, 
        	"Se ha completado el trabajo de optimización del cálculo." },
        { OPT_COMPUTE_COMPLETE_FAILURE_JOB, 
        	"Se ha completado el trabajo de optimización del cálculo. (ERRÓNEO)" },
        { OPT_ADVISE_REQUESTED, 
        	"Ayuda solicitada para el trabajo de optimización. (ERRÓNEO)" },        
        { VS_CREATED_HOST_NOT_IN_SSP, 
        		"El servidor virtual ha sido creado por el director." +
                " El host en el que reside actualmente, no está incluido en la agrupación de sistemas del servidor." },
        { ENTER_MAINT_MODE_EXCEPTION, 
        		"No puede establecer el host en la modalidad de mantenimiento ahora porque es parte de una acción de recuperación." +
        		" La acción de recuperación está en curso o está esperando la confirmación para continuar." +
        		" Espere a que se complete la acción de recuperación y, a continuación, intente establecer el host en la modalidad de mantenimiento de nuevo."},
        { ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION, 
        		"No puede establecer el host en la modalidad de mantenimiento ahora porque otro trabajo está utilizando el host." +
        		" Espere a que se complete el trabajo actual y vuelva a intentar la operación."},
        { ENTER_MAINT_MODE_RELOC_VS_EXCEPTION, 
        		"No puede establecer el host en la modalidad de mantenimiento ahora porque se está ejecutando otro trabajo que tiene repercusión en los servidores virtuales." +
        		" Espere a que se complete el trabajo actual y vuelva a intentar la operación."},
        { RELOCATION_EXCEPTION, 
        		"No puede reubicar el host ahora porque es parte de una acción de recuperación." +
        		" La acción de recuperación está en curso o está esperando la confirmación para continuar." +
        		" Espere a que se complete la acción de recuperación y, a continuación, vuelva a intentar la reubicación del host."},
        { RELOCATION_HOST_EXCEPTION, 
        		"No puede reubicar el host ahora porque otro trabajo está utilizando el host." +
        		" Espere a que se complete el trabajo actual y vuelva a intentar la reubicación del host."},
        { RELOCATION_VS_EXCEPTION, 
        		"No puede reubicar el servidor virtual ahora porque se está ejecutando otro trabajo que tiene repercusión en los servidores virtuales." +
        		" Espere a que se complete el trabajo actual y vuelva a intentar la reubicación del servidor virtual."},
        { DEPLOY_EXCEPTION, 
        		"No puede realizar la operación de despliegue en este host ahora porque el host forma parte de una acción de recuperación." +
        		" La acción de recuperación está en curso o está esperando la confirmación para continuar." +
        		" Espere a que se complete la acción de recuperación y, a continuación, vuelva a intentar la operación de despliegue."},        
        { LMB_SIZE_EXCEPTION, 
        		"El tamaño del bloque de memoria lógica (LMB) debe ser el mismo en todos los hosts de la agrupación de sistemas." +
        		" El tamaño de LMB más alto es {0}."},      
        { HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1, 
        		"Se han producido demasiados errores de despliegue." +
        		" Por lo tanto, el host con el OID : {0}, se ha movido a la modalidad de mantenimiento." },
        { HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2, 
        		"Identifique y solucione el error de despliegue." +
        		" Una vez solucionados los errores, salga de la modalidad de mantenimiento para hacer que el host esté otra vez disponible." },
        { THRESOLD_LIMIT_1, 
        		"Está llegando al límite de recursos."},
        { THRESOLD_LIMIT_2, 
        		"{0} por ciento de la capacidad de conjunto ha sido utilizada." +
        		" EnsembleId es {1}"},
        { THRESOLD_LIMIT_3, 
        		"Id de Host {0}." +
        		" Memoria utilizada {1}." +
        		" Memoria restante {2}."},
        { THRESOLD_LIMIT_4, 
        		"Id de Host {0}." +
        		" CPU utilizado {1}." +
        		" CPU restante {2}."},   
        { THRESOLD_LIMIT_5, 
        		"Id de Host {0}." +
        		" Adaptadores virtuales utilizados {1}." +
        		" Adaptadores utilizados restantes {2}."},
        { THRESOLD_LIMIT_6, 
        		"Id de Host {0}." +
        		" Número actual de servidores virtuales {1}." +
        		" Número de ranuras de servidores virtuales restantes {2}."},
        		
        // Properties configuration
        { RESOURCE_RESERVE_TO, "r | lrtm.reserve.resources.on.compute.timeout [minutos]" },
        { RESOURCE_RESERVE_TO_D, "Indica el tiempo que LRTM/PIVOT debe mantener la reserva adelante." },
        { LRTM_JOB_DELETE_TIME, "d | lrtm.job.delete.time [horas]" },
        { LRTM_JOB_DELETE_TIME_D, 
        	"El tiempo que puede permanecer el trabajo en la cola de trabajos de LRTM antes de ser eliminado." },
        { LRTM_JOB_INTERVAL_TIME, "j | lrtm.job.interval.time.minutes [minutos]" },
        { LRTM_JOB_INTERVAL_TIME_D, 
        	"El intervalo de tiempo en el que el temporizador de trabajos de LRTM se distribuye." },
        { METRIC_INTERVAL, "m | lrtm.metric.interval [milisegundos]" },
        { METRIC_INTERVAL_D, 
        	"Con qué frecuencia se activa el temporizador de métricas." }, 
        { METRIC_IDLE_DURATION, "i | rtm.metric.idle.duration [milisegundos]" },
        { METRIC_IDLE_DURATION_D, "Tiempo durante el cual el temporizador métrico permanece activo." },
        { RELOCATION_TIME_OUT_INTERVAL, "R | lrtm.relocation.time.out.interval [minutos]" },
        { RELOCATION_TIME_OUT_INTERVAL_D, "Intervalo de tiempo de espera de reubicación de sistemas Power." },
        { DEPLOYS_RELOCATION_ALLOWED, "a | lrtm.deploys.relocation.allowed {true | false}" },
        { DEPLOYS_RELOCATION_ALLOWED_D, "Indica las reubicaciones permitidas en implementación." },
        { LRTM_DIAG_ENSEMBLE, "e | lrtm.diag.ensemble {true | false}" }, 
        { LRTM_DIAG_ENSEMBLE_D, "Diagnostica la agrupación de sistemas del servidor." },
        { LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK, "w | lrtm.diag.ensemble.hwm [número entre 1-100]" }, 
        { LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D, 
        	"Límite de umbral en el que las advertencias deben mostrarse." },
        { VMC_ENTER_MAINT_MODE_NORELOC, "n | vmc.enter.maint.mode.noreloc [Especifique el OID de host]" }, 
        { VMC_ENTER_MAINT_MODE_NORELOC_D, 
        	"Indica qué host se debe poner en modo de mantenimiento sin reubicar los servidores virtuales." +
        	" Esto es sólo para uso interno de IBM." },
        { BASE_MAX_LPARS_PERS_VIOSNG, "v | lrtm.max.lpars.per.viosng [número]" }, 
        { BASE_MAX_LPARS_PERS_VIOSNG_D, "Identifica el número máximo de LPARs para la agrupación de sistemas de servidores de almacenamiento compartido." },
        
        { BASE_LRTM_CONCURRENCY_KVM_R_T, "A | lrtm.kvm.relocation.total.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_KVM_R_T_D, "Límite de simultaneidad KVM para la reubicación total." },
        { BASE_LRTM_CONCURRENCY_KVM_D_N, "B | lrtm.kvm.deploy.network.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_KVM_D_N_D, "Límite de simultaneidad KVM para el despliegue mediante red (NFS)." },
        { BASE_LRTM_CONCURRENCY_KVM_D_C, "C | lrtm.kvm.deploy.copy.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_KVM_D_C_D, "Límite de simultaneidad KVM para el despliegue mediante copia (SAN)." },
        
        { BASE_LRTM_CONCURRENCY_IVM_R_T, "G | lrtm.ivm.relocation.total.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_IVM_R_T_D, "Límite de simultaneidad IVM para la reubicación total." },
        { BASE_LRTM_CONCURRENCY_IVM_D_N, "H | lrtm.ivm.deploy.network.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_IVM_D_N_D, "Límite de simultaneidad IVM para el despliegue mediante red (NIM)." },
        { BASE_LRTM_CONCURRENCY_IVM_D_C, "I | lrtm.ivm.deploy.copy.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_IVM_D_C_D, "Límite de simultaneidad IVM para el despliegue mediante copia (SAN)." },
        { BASE_LRTM_CONCURRENCY_IVM_R_A, "J | lrtm.ivm.relocation.active.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_IVM_R_A_D, "Límite de simultaneidad IVM para la reubicación activa." },
        { BASE_LRTM_CONCURRENCY_IVM_R_I, "K | lrtm.ivm.relocation.inactive.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_IVM_R_I_D, "Límite de simultaneidad IVM para la reubicación inactiva." },
        
        { BASE_LRTM_CONCURRENCY_HMC_R_T, "M | lrtm.hmc.relocation.total.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_HMC_R_T_D, "Límite de simultaneidad HMC para la reubicación total." },
        { BASE_LRTM_CONCURRENCY_HMC_D_N, "N | lrtm.hmc.deploy.network.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_HMC_D_N_D, "Límite de simultaneidad HMC para el despliegue mediante red (NIM)." },
        { BASE_LRTM_CONCURRENCY_HMC_D_C, "O | lrtm.hmc.deploy.copy.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_HMC_D_C_D, "Límite de simultaneidad HMC para el despliegue mediante copia (SAN)." },
        { BASE_LRTM_CONCURRENCY_HMC_R_A, "P | lrtm.hmc.relocation.active.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_HMC_R_A_D, "Límite de simultaneidad HMC para la reubicación activa." },
        { BASE_LRTM_CONCURRENCY_HMC_R_I, "Q | lrtm.hmc.relocation.inactive.concurrency [número]" }, 
        { BASE_LRTM_CONCURRENCY_HMC_R_I_D, "Límite de simultaneidad HMC para la reubicación inactiva." },
        
        { BASE_LRTM_FAILURE_CHECKING, "V | lrtm.failure.checking {true | false}" },
        { BASE_LRTM_FAILURE_CHECKING_D, "Comprobación de error. Si la propiedad se establece como verdadera y el número de errores de despliegue sobrepasa el umbral, el host se colocará en la modalidad de mantenimiento." },
        { BASE_LRTM_FAILURE_NUMBER, "W | lrtm.failure.number [número]" }, 
        { BASE_LRTM_FAILURE_NUMBER_D, "Especifica el número de errores tolerables dentro de lrtm.failure.interval." },
        { BASE_LRTM_FAILURE_INTERVAL, "X | lrtm.failure.interval [minutos]" }, 
        { BASE_LRTM_FAILURE_INTERVAL_D, "Especifica el intervalo de tiempo para comprobar si hay errores." },
        { BASE_LRTM_FAILURE_AUTO_EXIT, "Y | lrtm.failure.auto.exit {true | false}" },
        { BASE_LRTM_FAILURE_AUTO_EXIT_D, "Comprobación automática de la entrada/salida de la modalidad de mantenimiento. Si la propiedad se establece como verdadera y el número de errores de despliegue sobrepasa el umbral, el host se colocará en la modalidad de mantenimiento. Una vez transcurrido el intervalo de tiempo especificado en la propiedad lrtm.failure.auto.exit.interval, el host se eliminará de la modalidad de mantenimiento."  },
        { BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL, "Z | lrtm.failure.auto.exit.interval [minutos]" }, 
        { BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D, "Especifica el intervalo de tiempo que debe transcurrir para que el host salga de la modalidad de mantenimiento."  },
        
        { BASE_VSI_CPLEX_WRITE_TO_FILE, "z | vsi.config.cplex.writeCplexInputToFile {true | false}" },
        { BASE_VSI_CPLEX_WRITE_TO_FILE_D, "Especifica si la información de depuración CPLEX se va a grabar en un archivo. Para windows, se utiliza C:/cplex/ y para linux o aix, se usan directorios /tmp/cplex/." },
        { BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL, "y | vsi.config.cplex.writeCplexInputLogging.level {FINE | FINER | FINEST}" },
        { BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D, "Especifica qué nivel de registro se utilizará cuando la información de depuración de CPLEX se" +
                "graba en un archivo." },
        
        { SET_VMC_PROP_HELP1, "setVmcProperty se utiliza para definir las propiedades de VMControl." }, 
        { SET_VMC_PROP_HELP2, "smcli setVmcProperty [-h | -? | --help]" },
        { SET_VMC_PROP_HELP3, "smcli setVmcProperty [-r 20]" },
        { SET_VMC_PROP_HELP4, "[-m 10]" }, { SET_VMC_PROP_HELP5, "Ejemplo : smcli setVmcProperty -l 10" },
        { SET_VMC_PROP_HELP6, "smcli setVmcProperty -e true" }, 
        { SET_VMC_DEFAULT_HELP1, "setVmcDefault se utiliza para establecer la propiedad de Vmc " +
                "a su valor predeterminado. Las propiedades se especifican sin " + "ningún valor." },
        { SET_VMC_DEFAULT_HELP2, "smcli setVmcDefault [-h | -? | --help]" },
        { SET_VMC_DEFAULT_HELP3, "smcli setVmcDefault [-r | -m ]" },
        { SET_VMC_DEFAULT_HELP4, "Ejemplo: smcli setVmcDefault -d -j -h" },
        { Relocate_IBMi_HA_VS_1, 
        		"No se pueden reubicar estos servidores virtuales de IBM i ya que se requiere resistencia." },
        { Relocate_IBMi_HA_VS_2, 
        		"No hay ningún host en la agrupación de sistemas de servidor que pueda migrar LPAR de IBM i." },
        { METRICS_NULL_1, "Problema: recuperación de datos de utilización incompleta. " +
        		"Se ha recibido un valor nulo." },
        { METRICS_NULL_2, "Detalles: se necesitan datos de utilización para operaciones de LRTM." },
        { METRICS_NULL_3, "Recuperación: 1. Es posible que la operación de recopilación de datos" +
        		" de utilización no se haya ejecutado para recoger y conservar" +
        		" los datos de utilización" },
        { METRICS_NULL_4, "Esto ocurre en un intervalo de tiempo de 15 minutos. " +
        		"Vuelva a ejecutar la solicitud en 15 minutos." },
        { METRICS_NULL_5, "2. Si el problema persiste, primero compruebe que el " +
        		"administrador de la plataforma tiene la recopilación de datos de " +
        		"utilización habilitada para el host." },
        { METRICS_NULL_6, "(HMC/IVM) Inicie sesión con el administrador de la " +
        		"plataforma. Ejecute 'lslparutil -r config' para comprobar la " +
        		"configuración de recopilación de datos de utilización del host." },
        { METRICS_NULL_7, "(FSM) Desde la interfaz de usuario de FSM, haga " +
        		"clic con el botón secundario en un host. " +
        		"Seleccione Operaciones->Datos de utilización->Cambiar frecuencia de muestreo." },
        { METRICS_NULL_8, "3. Si es necesario, cambie (habilite) la recopilación de datos" +
        		" de utilización del host." },
        { METRICS_NULL_9, "(HMC/IVM) Inicie sesión con el administrador de la plataforma." +
        		" Ejecute 'chlparutil' para cambiar (habilitar) la recopilación de datos de" +
        		" utilización del host." },
        { METRICS_NULL_10, "(FSM) Desde la interfaz de usuario de FSM, haga clic con el" +
        		" botón secundario en un host. Seleccione Operaciones->Datos de utilización-" +
        		">Cambiar frecuencia de muestreo." },        
        { BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1,
        		"El host de destino para el despliegue ya no está disponible." },
        { BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2,
        		"El host de destino está bien entrando en modalidad mantenimiento, " + 
        		"bien siendo eliminado de la agrupación de sistemas de servidor, " +
        		"o bien procesando un evento de HWPFA." },
        
        { AME_HOST_RELOC_FAIL_1, "No se puede realizar la reubicación. Se necesitan "+
        	"como mínimo dos hosts con AME (Active Memory Expansion) habilitada." },
        { AME_HOST_RELOC_FAIL_2, "Hosts actuales con AME habilitada: {0}." },
        { NPIV_HOST_RELOC_FAIL_1, "No se puede realizar la reubicación. Se necesitan "+
            "como mínimo dos hosts con NPIV habilitado." },
        { NPIV_HOST_RELOC_FAIL_2, "Hosts actuales con NPIV habilitada: {0}." },
        
        { AME_HOST_DEPLOY_FAIL, "No se puede realizar el despliegue. Se necesita un "+
        	"host con AME (Active Memory Expansion) habilitada para desplegar un servidor virtual "+
        	"compatible con AME." },
        { POWER_POINT_05_DEPLOY_FAIL,
        	"No se puede realizar el despliegue. El OVF especifica unidades de proceso de .05 " +
        	"y ningún host de la agrupación de sistemas de servidor admite este mínimo." },
        { POWER_POINT_05_RELOCATE_FAIL,
        	"No se puede realizar la reubicación. Uno o varios servidores virtuales requieren "+
        	"unidades de proceso .05 y ningún otro host admite este mínimo de unidades de proceso " +
        	"en la agrupación de sistemas de almacenamiento." },
        { NPIV_HOST_DEPLOY_FAIL, "No se puede realizar el despliegue. No hay hosts que tengan "+
        	"VIOS con soporte NPIV. Añada un host con VIOS que tenga soporte NPIV."},
        
        { AME_RELATED_ERROR, "Error relacionado con la Expansión de memoria activa."},
        { PU05_RELATED_ERROR, "Error de unidades de proceso."},
        { VIOS_RELATED_ERROR, "Error relacionado con VIOS."},
        { NPIV_RELATED_ERROR, "Error relacionado con NPIV."},
        { OVER_COMMIT_ERROR, "Error relacionado con sobreconfirmación de KVM."},
        { NOT_ENOUGH_MEMORY_ERROR, "Error de memoria insuficiente de KVM."},
        { NO_ZONED_VIOS_ERROR, "Error de VIOS dividido en zonas."},
        { VIRTUAL_ADAPTER_ERROR, "Error de adaptadores virtuales."},
        
        { DEPLOY_POWER_POINT_05_ERROR, "Error de unidades de proceso."},
        
        { OVER_COMMIT_DEPLOY_FAIL_1, 
        	"La operación de despliegue no se puede finalizar. La memoria utilizada por los " +
        	"servidores virtuales en los hosts equivale o supera la memoria disponible."},
        { OVER_COMMIT_DEPLOY_FAIL_2, 
        	"La cantidad de memoria está determinada por el total de memoria y el espacio de intercambio."},
        { OVER_COMMIT_DEPLOY_FAIL_3,
        	"Todos los hosts en la agrupación de sistemas de servidor están sobreconfirmados. " +
        	"Utilice swapon -s en los registros gestionados para añadir archivos de intercambio adicionales."},
        { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1,
            "La operación de despliegue no se puede finalizar. La memoria solicitada por el dispositivo " +
        	"virtual supera la memoria disponible en cualquiera de los hosts."}, 
        { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2,
            "La cantidad de memoria de un host está determinada por el total de memoria y el espacio de intercambio."},
        { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3,
            "Aumente la memoria en un host o utilice swapon -s en los registros gestionados para añadir archivos de intercambio adicionales."},
        { NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4,
            "OVF especifica la siguiente memoria: {0}"},
        { VIOS_NOT_NPVS_ERROR, "Error relacionado con Vios." },
        { VIOS_NOT_NPVS_ERROR_1,
        	"La operación de despliegue no se puede finalizar. Un host debe tener un VIOS capaz de SCSI virtual o N-Port ID Virtualization."},
        { VIOS_NOT_NPVS_ERROR_2,
        	"Recopile inventario en los siguientes hosts e inténtelo de nuevo."},
        { VIOS_NG_DEPLOY_FAIL_1,
        	"No se puede realizar el despliegue. La agrupación de sistemas de servidor ha llegado al máximo de servidores virtuales permitidos." },
        { VIOS_NG_DEPLOY_FAIL_2,
        	"Si el límite máximo se puede aumentar, utilice la propiedad lrtm.max.lpars.per.viosng para cambiar el número máximo de " + 
        	"servidores virtuales permitidos." },
        
        { IBMI_RELATED_ERROR, "Error relacionado de IBM i."},
        { IBMi_DEPLOY_FAIL_1, "No se puede realizar el despliegue. Necesita un host que tenga "+
        	"capacidad de IBM i en la agrupación de sistemas de host."},
        { IBMi_DEPLOY_FAIL_2, 
        	"No se puede realizar el despliegue. Para desplegar un servidor virtual con resistencia, " +
        	"necesita un host con capacidad de reubicación de LPAR de IBM i."},
        { IBMi_DEPLOY_FAIL_3, 
        	"Añada un host con movilidad de IBM i e intente el despliegue de nuevo."},
        
        // FFDC
        { FFDC_REPORT_1, "Se ha grabado un informe de diagnóstico de FFDC en director_root/log/ffdc/logs."},
        { FFDC_REPORT_2, "El informe de diagnóstico de FFDC puede encontrarse utilizando la clave de informe siguiente: {0}"},
        
        // Compliance issues
        { HA_NOT_IN_COMPLIANCE, 
        	"Los servidores virtuales que requieren capacidad de recuperación (disponibilidad) no tienen ningún host de recuperación tras desastre disponible. La adición de hosts ofrece una capacidad de recuperación tras desastre adicional." },
        { NPIV_NOT_IN_COMPLIANCE, 
        	"Para reubicar los servidores virtuales de trabajo que utilizan la capacidad VIOS NPIV es necesario otro host con la capacidad VIOS NPIV. Añada un host con capacidad VIOS NPIV." },
        { AME_NOT_IN_COMPLIANCE, 
        	"Para reubicar servidores virtuales de trabajo que utilicen la capacidad AME (Active Memory Expansion) se necesita otro host con capacidad AME. Añada un host con capacidad AME." },
        { I5_RELOCATION_NOT_IN_COMPLIANCE, 
        	"Para la reubicación de servidores virtuales de trabajo que tengan una imagen de IBM i que pueda realizar la reubicación, " +
        	"se necesita otro host con capacidad de reubicación de IBM i. Añada un host con capacidad de reubicación de IBM i." },
        	
        // Plan details headers
        { PLAN_DETAILS_HEADER_1, "Los siguientes detalles se identificaron cuando se calculó el plan." },
        { PLAN_DETAILS_HEADER_2, "Se muestran aquí para recordarle los problemas que se encontraron cuando se calculó el plan." },
        { PLAN_DETAILS_HEADER_3, "Estos problemas no impidieron que se ejecutara el plan." },
        { PLAN_DETAILS_HEADER_4, "A continuación se recuerdan los problemas de compatibilidad que existen después de que el host se añadiera a la agrupación del sistema de servidores." },
        { PLAN_DETAILS_HEADER_5, "A continuación se recuerdan los problemas de compatibilidad." },
        
        // Deploy issues
        { NO_ZONED_VIO_DEPLOY_FAIL, 
        	"No se puede realizar el despliegue. Se necesita como mínimo un VIOS distribuido en zonas asociado con la agrupación de almacenamiento por host."},
        { NOT_ENOUGH_VAS_FAIL, 
        	"No se puede realizar el despliegue. No hay suficientes adaptadores virtuales. Aumente el número de adaptadores virtuales para el VIOS e intente la operación." },
        { NOT_ENOUGH_ACTIVE_HOSTS_FAIL,
        	"No se puede realizar la reubicación. No hay suficientes hosts activos en la agrupación de sistemas de servidor. Añada hosts adicionales e intente la operación." },
        { NOT_ENOUGH_VAS_RELOC_FAIL, 
        	"No se puede realizar la reubicación. No hay suficientes adaptadores virtuales. Aumente el número de adaptadores virtuales para el VIOS e intente la operación." },
        	
        // Maintenance mode
        { AVAILABILITY, "Disponibilidad"},
        { AVAILABILITY_REASON, "Si desea realizar la operación, los siguientes servidores virtuales no tendrán un host de sustitución " +
        			"por anomalía para las acciones de recuperación como HWPFA o reinicio remoto." },
        { SOURCE_HOST, "Esta tarea ejecutará acciones de recuperación para servidores virtuales en " +
        			"el host:"},
        { NUMNER_OF_VS_TO_RECOVER, "Número de servidores virtuales para recuperar:"},
        { SUSPEND_HALTED_NOT_MOVED, "No se pueden mover los servidores virtuales que están suspendidos o parados"},
        { NUMNER_OF_SUCCESSFUL_RECOVER, "Número de servidores virtuales recuperados correctamente:"},
        { NUMNER_OF_FAILED_RECOVER, "Número de servidores virtuales que no se han podido recuperar:"},
        	
        // Plan details
        { VIRTUALIZATION_PROPS_NOT_FOUND_1, "Uno o más servidores virtuales no tienen las propiedades de virtualización necesarias."},
        { VIRTUALIZATION_PROPS_NOT_FOUND_2, "Esto puede deberse a que el descubrimiento ampliado no está completo."},
        { VIRTUALIZATION_PROPS_NOT_FOUND_3, "Recopile inventario en el host y todos los servidores virtuales. A continuación, intente de nuevo la operación."},
        { METRIC_OPTIMIATION_DETAILS_1, "Se requiere optimizar los datos de medida de la agrupación de sistemas del servidor. No hay datos de medida disponibles. Es posible que no se haya habilitado la recopilación de medidas."},
        { METRIC_OPTIMIATION_DETAILS_2, "Se requiere optimizar los datos de medida de la agrupación de sistemas del servidor. Las medidas para los servidores virtuales están vacías."},
        { METRIC_OPTIMIATION_DETAILS_3, "Se requiere optimizar los datos de medida de la agrupación de sistemas del servidor y debe completarse. Los valores de medidas para la utilización del servidor virtual están incompletos."},
        { OVF_MEMORYRESERVATION_ERROR, "La memoria OVF reservada (OVF tipo 4 VirtualQuantity) es mayor que la memoria disponible en cualquiera de los host de la agrupación de sistemas del servidor. Añada más memoria a uno o más hosts de la agrupación de sistemas del servidor o reduzca la memoria OVF reservada."},
        { OVF_CPURESERVATION_ERROR, "La CPU de OVF reservada (OVF tipo 3 VirtualQuantity) es mayor que las unidades de proceso disponibles en cualquiera de los host de la agrupación de sistemas del servidor. Añada más unidades de proceso a uno o más hosts de la agrupación de sistemas del servidor o reduzca la CPU de OVF reservada."},
        
        // Create plan issues
        { NOT_ENOUGH_CPU_RELOC_ERROR, "No se puede reubicar ya que uno o más servidores virtuales del conjunto requerido tienen más requisitos de proceso que los que puede proporcionar " +
        	"cualquiera de los host."},
        { NOT_ENOUGH_CPU_RELOC_ERROR_2, "El servidor virtual {0} requiere {1} unidades de proceso."},
        { NOT_ENOUGH_MEM_RELOC_ERROR, "No se puede reubicar ya que uno o más servidores virtuales del conjunto requerido tienen más " +
        	"requisitos de memoria que los que puede proporcionar cualquiera de los host."},
        { NOT_ENOUGH_MEM_RELOC_ERROR_2, "El servidor virtual {0} requiere {1} memoria."},
        { NO_VSS, "El servidor virtual: {0} no tiene los valores del sistema virtual." +
        	" Recopile inventario en los servidores virtuales."},
        { IMAGE_SERVICE_NOT_AVAILABLE, "Image Service no está disponible."},
        { PROCESS_TIME_OUT, "Se ha superado el tiempo de espera para que salga el proceso."},
        { MEP_NOT_FOUND, "No se puede encontrar el punto final gestionado: {0}."},
        { HOSTID_NULL, "El OID del host es nulo."},
        { CREATE_VS_EXP, "No se puede crear el servidor virtual."},
        { SSH_EXP, "No se puede obtener el servicio de sesión remota."},
        { RA_EXP, "No se pueden obtener las asignaciones de recursos para el servidor virtual."}, 
        { VS_NOT_FOUND, "No se puede encontrar el servidor virtual con OID: {0}"}, 
        { HOST_NOT_FOUND, "No se puede encontrar el host con OID: {0}"},
        { UnexpectedErrorGotoErrorLog, "DNZELM700E Se ha producido un error inesperado. Consulte el registro de errores para obtener más información."}
    };
    
    /**
     * Returns the Spanish contents as a two-dimensional array.
     *
     * @return The contents of the LRTMMessages_es bundle.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the static CONTENTS array itself rather than a copy, so every call yields the
        // same object. ListResourceBundle reads it when building its lookup map. A null key or
        // value in any pair there throws NullPointerException, and each key is cast to String. If
        // a key appeared twice, the later pair would replace the earlier one in the map.
        return CONTENTS;
    }
}
