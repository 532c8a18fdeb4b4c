package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * English message resource bundle for LRTM.
 */
public class LRTMMessages_en extends ListResourceBundle {

	    /**
	     * ListResourceBundle declares getContents abstract, and the class only becomes a usable
	     * bundle by overriding it. The implicit public no-argument constructor is what lets
	     * ResourceBundle.getBundle create an instance of this class by reflection for an English
	     * locale.
	     */
	    @Override
	    public Object[][] getContents() {
	        // Returns the shared static table itself, not a copy, so every call on every instance
	        // sees the same rows. ListResourceBundle reads it when it builds its lookup map on the
	        // first request.
	        return contents;
	    }
	    
	    static final public String COPYRIGHT =
	        "Licensed Materials - Property of IBM " +
	        "(C) COPYRIGHT 2009, 2012 All Rights Reserved. " +
	        "US Government Users restricted Rights - Use, Duplication or " +
	        "Disclosure restricted by GSA ADP Schedule Contract with IBM Corp." ;

			/**
			 * Holds this class's fully qualified name as a plain string, not as a bundle key. It
			 * matches the package and class declarations only while both stay unchanged, so a move
			 * or rename must update this literal by hand.
			 */
			static final public String CLASS_NAME =
	        "com.ibm.ensemble.local.nl1.LRTMMessages_en";

			/**
			 * Labels for the fields of an advice element. Each text ends in a colon so that a
			 * caller can append the field's value after it. The key spelling ELMENT is part of the
			 * key string, and any lookup must use it exactly as written.
			 */
			static final public String ADVICE_ELMENT_ID = "ADVICE_ELMENT_ID";
			static final public String ADVICE_ELMENT_PEIDS = "ADVICE_ELMENT_PEIDS";
			static final public String ADVICE_ELMENT_RIGOR = "ADVICE_ELMENT_RIGOR";
			static final public String ADVICE_ELMENT_TYPE = "ADVICE_ELMENT_TYPE";
			static final public String ADVICE_ELMENT_VEIDS = "ADVICE_ELMENT_VEIDS";
			/**
			 * Maps to a one-line notice that availability advice was built. Its entry in contents
			 * carries a "Not NLS" marker rather than "NLS", as do several other status texts
			 * below.
			 */
			static final public String AM_ADVICE_BUILT = "AM_ADVICE_BUILT";
			/**
			 * Three completion outcomes: plain success, failure, and success with soft advice left
			 * unhonored. Each is a separate key, so a caller must pick the key that matches its
			 * outcome; nothing here derives one from another.
			 */
			static final public String COMPLETED_FAILED = "COMPLETED_FAILED";
			static final public String COMPLETED_OK = "COMPLETED_OK";
			static final public String COMPLETED_SOFT_FAILED = "COMPLETED_SOFT_FAILED";
			/**
			 * Text for a failed job lookup; it takes no arguments, so the job identity has to be
			 * reported separately if needed.
			 */
			static final public String COULD_NOT_FIND_LRTM_JOB_TEXT = "COULD_NOT_FIND_LRTM_JOB_TEXT";
	        /**
	         * Completed and not-completed texts come in pairs per operation prefix (DP, EM, EX,
	         * OPT, RL, RM, UDP and the unprefixed availability pair). A caller chooses one half of
	         * the pair from the result; both halves must stay in contents, or the missing one
	         * fails at lookup with MissingResourceException.
	         */
	        static final public String DP_PROCESSING_HAS_COMPLETED = "DP_PROCESSING_HAS_COMPLETED";
	        static final public String DP_PROCESSING_HAS_NOT_COMPLETED = "DP_PROCESSING_HAS_NOT_COMPLETED";
	        static final public String EM_PROCESSING_HAS_COMPLETED = "EM_PROCESSING_HAS_COMPLETED";
	        static final public String EM_PROCESSING_HAS_NOT_COMPLETED = "EM_PROCESSING_HAS_NOT_COMPLETED";
	        static final public String EX_PROCESSING_HAS_COMPLETED = "EX_PROCESSING_HAS_COMPLETED";
	        static final public String EX_PROCESSING_HAS_NOT_COMPLETED = "EX_PROCESSING_HAS_NOT_COMPLETED";
	        /**
	         * The optimization pair follows the same completed and not-completed pattern as the
	         * other operation prefixes.
	         */
	        static final public String OPT_PROCESSING_HAS_COMPLETED = "OPT_PROCESSING_HAS_COMPLETED";
	        static final public String OPT_PROCESSING_HAS_NOT_COMPLETED = "OPT_PROCESSING_HAS_NOT_COMPLETED";
	        /**
	         * The text for this key says the pool is already performing optimally, which reads as
	         * an outcome distinct from the plain optimization-completed text. Keeping it a
	         * separate key lets the two report different results.
	         */
	        static final public String OPT_PROCESSING_HAS_COMPLETED_NO_PLAN = "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN";
	        /**
	         * Reports that an optimization job is already running. It is meant to be used
	         * alongside the start-time text below, which gives the time of that job.
	         */
	        static final public String OPT_PROCESSING_CURRENTLY_ACTIVE = "OPT_PROCESSING_CURRENTLY_ACTIVE";
	        /**
	         * The paired text has one slot, {0}, which receives the start time of the running
	         * optimization job, so a caller must pass exactly one argument in that position.
	         */
	        static final public String OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME = "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";
	        
	        /**
	         * The paired text asks the user to relocate or restart virtual servers by hand. It is
	         * one of the entries marked "Not NLS" in contents.
	         */
	        static final public String ENCOUNTERED_FAILURE_TEXT = "ENCOUNTERED_FAILURE_TEXT";
	        /**
	         * Job-state texts for enqueued, executing and initialized jobs. ENQUEUED and
	         * INITIALIZED add a second sentence that the job is still waiting or still processing,
	         * so they read as interim states.
	         */
	        static final public String ENQUEUED = "ENQUEUED";
	        /**
	         * The text ends in a colon so that exception details can follow it on the same line.
	         */
	        static final public String EXCEPTION_ENCOUNTERED = "EXCEPTION_ENCOUNTERED";
	        static final public String EXECUTING = "EXECUTING";
	        static final public String INITIALIZED = "INITIALIZED";
	        /**
	         * The paired text reports that recovery started for some virtual servers only; like
	         * the evacuation and advice texts further down, it is marked "Not NLS".
	         */
	        static final public String INITIATED_SOME_RECOVERY_TEXT = "INITIATED_SOME_RECOVERY_TEXT";
	        /**
	         * Texts for an interrupted job and for a rejected one. The rejected text gives the
	         * reason as a plan already in progress.
	         */
	        static final public String INTERRUPTED = "INTERRUPTED";
	        /**
	         * Two step markers naming where a job stands in placement: at the placement plan
	         * result step or at the pre-placement plan step.
	         */
	        static final public String JOB_AT_PLACE_PLAN_RESULT_TEXT = "JOB_AT_PLACE_PLAN_RESULT_TEXT";
	        static final public String JOB_AT_PRE_PLACEMENT_TEXT = "JOB_AT_PRE_PLACEMENT_TEXT";
	        /**
	         * Text stating that the job still holds virtual servers.
	         */
	        static final public String JOB_STILL_HAS_VS = "JOB_STILL_HAS_VS";
	        
	        /**
	         * Generic availability-management completed and not-completed pair. Unlike the
	         * prefixed pairs, these keys carry no operation prefix.
	         */
	        static final public String PROCESSING_HAS_COMPLETED = "PROCESSING_HAS_COMPLETED";
	        static final public String PROCESSING_HAS_NOT_COMPLETED = "PROCESSING_HAS_NOT_COMPLETED";
	        /**
	         * Single-sentence rejection text; it names an in-progress plan as the cause and takes
	         * no arguments.
	         */
	        static final public String REJECTED = "REJECTED";
	        /**
	         * Relocation pair, following the same completed and not-completed pattern.
	         */
	        static final public String RL_PROCESSING_HAS_COMPLETED = "RL_PROCESSING_HAS_COMPLETED";
	        static final public String RL_PROCESSING_HAS_NOT_COMPLETED = "RL_PROCESSING_HAS_NOT_COMPLETED";
	        /**
	         * Remove-host pair, following the same pattern as the other operation prefixes.
	         */
	        static final public String RM_PROCESSING_HAS_COMPLETED = "RM_PROCESSING_HAS_COMPLETED";
	        static final public String RM_PROCESSING_HAS_NOT_COMPLETED = "RM_PROCESSING_HAS_NOT_COMPLETED";
	        /**
	         * Bare label ending in a colon, for a status value placed after it.
	         */
	        static final public String STATUS = "STATUS";
	        /**
	         * Availability status texts, still evacuating and advice outstanding. The key
	         * STILL_EVACUTING_TEXT is spelled this way in its string, and lookups must match that
	         * spelling.
	         */
	        static final public String STILL_EVACUTING_TEXT = "STILL_EVACUTING_TEXT";
	        static final public String STILL_OUTSTANDING_ADVISE_TEXT = "STILL_OUTSTANDING_ADVISE_TEXT";

			/**
			 * Four stages of a pending user decision: waiting, approved, rejected and timed out.
			 * They are separate keys, so whichever code tracks the decision picks the one that
			 * matches the current stage.
			 */
			static final public String ADVISE_PROCESS_BEGIN_TEXT = "ADVISE_PROCESS_BEGIN_TEXT";
			static final public String ADVISE_PROCESS_APPROVAL_TEXT = "ADVISE_PROCESS_APPROVAL_TEXT";
			static final public String ADVISE_PROCESS_REJECTION_TEXT = "ADVISE_PROCESS_REJECTION_TEXT";
			static final public String ADVISE_PROCESS_TIMED_OUT_TEXT = "ADVISE_PROCESS_TIMED_OUT_TEXT";

	        /**
	         * Remove pair under the UDP prefix. Its text says "Remove processing", which differs
	         * from the RM pair's "Remove host processing".
	         */
	        static final public String UDP_PROCESSING_HAS_COMPLETED = "UDP_PROCESSING_HAS_COMPLETED";
	        static final public String UDP_PROCESSING_HAS_NOT_COMPLETED = "UDP_PROCESSING_HAS_NOT_COMPLETED";
	        /**
	         * UNKNOWN maps to a one-word fallback, and UNKNOWN_ERROR to a full sentence for an
	         * unknown error.
	         */
	        static final public String UNKNOWN = "UNKNOWN";
			static final public String UNKNOWN_ERROR = "UNKNOWN_ERROR";
			/**
			 * Placement failure report parts: a headline, two colon-ended labels for the failed
			 * operation and its status, and two explanation lines. The explanation lines describe
			 * the exception text that follows them.
			 */
			static final public String PLACEMENT_ERROR = "PLACEMENT_ERROR";
			static final public String PLACEMENT_OPERATION = "PLACEMENT_OPERATION";
			static final public String PLACEMENT_STATUS = "PLACEMENT_STATUS";
			static final public String PLACEMENT_EXPLANATION1 = "PLACEMENT_EXPLANATION1";
			static final public String PLACEMENT_EXPLANATION2 = "PLACEMENT_EXPLANATION2";
			/**
			 * Two rejection texts for conflicts with another running operation, one for placement
			 * and one for remove host, plus one shared solution text that tells the user to finish
			 * the active jobs and retry.
			 */
			static final public String TASK_REJECTED = "TASK_REJECTED";
			static final public String TASK_REJECTED2 = "TASK_REJECTED2";
			static final public String TASK_REJECTED_SOLUTION = "TASK_REJECTED_SOLUTION";
			/**
			 * Four texts naming the kind of job placement is currently working for: relocation,
			 * remove host, enter maintenance mode or recovery. The caller selects the key that
			 * matches the running job.
			 */
			static final public String JOB_MESSAGE_RELOCATION = "JOB_MESSAGE_RELOCATION";
			static final public String JOB_MESSAGE_REMOVE_HOST = "JOB_MESSAGE_REMOVE_HOST";
			static final public String JOB_MESSAGE_ENTER_MAINTENANCE_MODE = "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
		    static final public String JOB_MESSAGE_RECOVERY = "JOB_MESSAGE_RECOVERY";
		    
			/**
			 * Per-server outcome labels ending in a colon, so the virtual server name follows the
			 * text rather than filling a slot.
			 */
			static final public String UNABLE_TO_RELOCATE = "UNABLE_TO_RELOCATE";
			static final public String UNABLE_TO_RECOVER = "UNABLE_TO_RECOVER";
			static final public String SUCCESSFULLY_RECOVER = "SUCCESSFULLY_RECOVER";
			/**
			 * Pool-wide shortage text with no slot. The next key repeats this sentence with a
			 * server name.
			 */
			static final public String NOT_ENOUGH_RESOURCES = "NOT_ENOUGH_RESOURCES";
			/**
			 * The paired text puts the server name in slot {0} and then repeats the
			 * NOT_ENOUGH_RESOURCES sentence. A change to one wording leaves the other as it is,
			 * because they are separate literals.
			 */
			static final public String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
			/**
			 * Short descriptive titles for recovery, relocation and optimization. All three are
			 * marked "Not NLS" in contents.
			 */
			static final public String RECOVERY_DESC_CHOOSER_TEXT = "RECOVERY_DESC_CHOOSER_TEXT";
			static final public String RELOCATION_DESC_CHOOSER_TEXT = "RELOCATION_DESC_CHOOSER_TEXT";
			static final public String OPTIMIZATION_DESC_CHOOSER_TEXT = "OPTIMIZATION_DESC_CHOOSER_TEXT";
			/**
			 * Display names for the availability and optimization management areas.
			 */
			static final public String AM_MANAGEMENT = "AM_MANAGEMENT";
			static final public String OM_MANAGEMENT = "OM_MANAGEMENT";

			/**
			 * Two intro lines for an invalid placement report. The second announces the
			 * recommendation that follows, so the two are written to be read in this order.
			 */
			static final public String IPE_INTRO_1 = "IPE_INTRO_1"; 
			static final public String IPE_INTRO_2 = "IPE_INTRO_2"; 
			/**
			 * Warning that the recommendation report is incomplete because an exception occurred
			 * while it was being built.
			 */
			static final public String EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION = "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
			/**
			 * Title for the recommendation section and the two minimum-host labels. Both
			 * minimum-host texts end in a colon so that a count can follow.
			 */
			static final public String RECOMMENDATION ="RECOMMENDATION"; 
			static final public String MINIMUM_REQUIRED_HOSTS ="MINIMUM_REQUIRED_HOSTS"; 
			static final public String MINIMUM_REQUIRED_HOSTS_FOR_HA = "MINIMUM_REQUIRED_HOSTS_FOR_HA";
			/**
			 * Heading and column labels for a table of hosts with free resources: host name,
			 * memory in MB, CPU frequency in MHz and physical CPU.
			 */
			static final public String HOSTS_WITH_AVAILABLE_RESOURCES ="HOSTS_WITH_AVAILABLE_RESOURCES"; 
			static final public String HOST_NAME ="HOST_NAME"; 
			static final public String AVAILABLE_MEMORY_IN_MB ="AVAILABLE_MEMORY_IN_MB"; 
			static final public String AVAILABLE_CPU_FREQUENCY_IN_MHZ ="AVAILABLE_CPU_FREQUENCY_IN_MHZ"; 
			static final public String AVAILABLE_PHYSICAL_CPU ="AVAILABLE_PHYSICAL_CPU"; 
			/**
			 * Section labels for a virtual server violation and its possible solution.
			 */
			static final public String VIRTUAL_SERVER_VIOLATION ="VIRTUAL_SERVER_VIOLATION"; 
			static final public String POSSIBLE_SOLUTION ="POSSIBLE_SOLUTION"; 
			/**
			 * Column labels for a virtual server table, giving required memory in MB, CPU
			 * frequency in MHz and physical CPU in the same units as the host table above.
			 */
			static final public String VIRTUAL_SERVER_NAME ="VIRTUAL_SERVER_NAME"; 
			static final public String REQUIRED_MEMORY_IN_MB ="REQUIRED_MEMORY_IN_MB"; 
			static final public String REQUIRED_CPU_FREQUENCY_IN_MHZ ="REQUIRED_CPU_FREQUENCY_IN_MHZ"; 
			static final public String REQUIRED_PHYSICAL_CPU ="REQUIRED_PHYSICAL_CPU"; 
			/**
			 * Paired texts for when some host needs modification and when none does, followed by
			 * the same pair for adding a new host. A caller picks one key of each pair by whether
			 * the list is empty.
			 */
			static final public String MODIFIED_HOST_RESOURCES ="MODIFIED_HOST_RESOURCES"; 
			static final public String NO_MODIFIED_HOST_RESOURCES ="NO_MODIFIED_HOST_RESOURCES"; 
			static final public String NEW_HOST_RESOURCES ="NEW_HOST_RESOURCES"; 
			static final public String NO_NEW_HOST_RESOURCES ="NO_NEW_HOST_RESOURCES"; 
			/**
			 * MEMORY_IN_MB and CPU_FREQUENCY_IN_MHZ map to the same texts as
			 * AVAILABLE_MEMORY_IN_MB and AVAILABLE_CPU_FREQUENCY_IN_MHZ. They are still separate
			 * keys, so either wording can change without touching the other.
			 */
			static final public String MEMORY_IN_MB ="MEMORY_IN_MB"; 
			static final public String CPU_FREQUENCY_IN_MHZ ="CPU_FREQUENCY_IN_MHZ";
			/**
			 * Per-core frequency and core-count labels. Note that the core-count text says
			 * "Required" while the frequency text does not.
			 */
			static final public String CPU_FREQUENCY_IN_MHZ_PER_CORE ="CPU_FREQUENCY_IN_MHZ_PER_CORE";
			static final public String NUMBER_OF_CPU_CORES ="NUMBER_OF_CPU_CORES";
			
			/**
			 * Text advising that a new host should match the type of the named host; the host
			 * itself is shown by the caller.
			 */
			static final public String NEW_HOST_LIKE_HOST_NAME ="NEW_HOST_LIKE_HOST_NAME"; 
			/**
			 * Tells the user that the job is being put in a PENDING state; the state name is
			 * written in capitals inside the text.
			 */
			static final public String JOB_PUT_IN_PENDING_STATE ="JOB_PUT_IN_PENDING_STATE";
			/**
			 * Detail-view variants of the host modification and additional resources texts.
			 */
			static final public String MODIFIED_HOST_RESOURCES_IN_DETAILS ="MODIFIED_HOST_RESOURCES_IN_DETAILS";
			static final public String ADDITIONAL_HOSTS ="ADDITIONAL_HOSTS";
			/**
			 * Column labels for a table of operation name, property name and property value.
			 */
			static final public String OPERATION_NAME ="OPERATION_NAME";
			static final public String PROPERTY_NAME ="PROPERTY_NAME";
			static final public String PROPERTY_VALUE ="PROPERTY_VALUE";
			/**
			 * Empty-result texts for host and virtual server searches, plus the location group
			 * label.
			 */
			static final public String NO_HOST_FOUND ="NO_HOST_FOUND";
			static final public String NO_VS_FOUND ="NO_VS_FOUND";
			static final public String LOCATION_GROUP ="LOCATION_GROUP";
			
			/**
			 * Three host OID labels: bare, with a colon, and a list form with a colon. The caller
			 * picks the one that matches its layout.
			 */
			static final public String HOST_OID ="HOST_OID";	 
			static final public String HOST_OID_WITH_COLON ="HOST_OID_WITH_COLON";
			static final public String HOST_OID_LIST = "HOST_OID_LIST";
			/**
			 * Virtual server OID labels in short, short with a colon, and long form.
			 */
			static final public String VS_OID_SHORT = "VS_OID_SHORT";	 
			static final public String VS_OID_SHORT_WITH_COLON ="VS_OID_SHORT_WITH_COLON";
			static final public String VS_OID = "VS_OID";
			/**
			 * Reasons a plan stops or carries warnings. The first says the plan cannot be executed
			 * because of unavailable hosts; the second says it was generated but has compliance
			 * issues.
			 */
			static final public String HOST_UNAVAILABLE_TO_USE ="HOST_UNAVAILABLE_TO_USE";
			/**
			 * The plan was generated, but compliance issues were found; this text takes no
			 * arguments.
			 */
			static final public String COMPLIANCE_ISSUE ="COMPLIANCE_ISSUE";
			
			static final public String LMB_SIZE_ERROR_SOLUTION_1 = "LMB_SIZE_ERROR_SOLUTION_1";
			static final public String LMB_SIZE_ERROR_SOLUTION_2 = "LMB_SIZE_ERROR_SOLUTION_2";
			static final public String LMB_SIZE_ERROR_SOLUTION_3 = "LMB_SIZE_ERROR_SOLUTION_3";
			
			/**
			 * NPIV_ERROR_SOLUTION_1 reports a single host's size in {0} and the host in {1}. The
			 * ON_SET_OF_HOSTS variant uses the same slots but says "Highest", for when several
			 * hosts are compared.
			 */
			static final public String NPIV_ERROR_SOLUTION_1 = "NPIV_ERROR_SOLUTION_1";
			static final public String NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 = "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
			/**
			 * Numbered remedy list: SOLUTION_2 introduces it, and SOLUTION_3 to SOLUTION_5 carry
			 * items 1 to 3. The numbers are typed into the texts, so inserting an item means
			 * renumbering the literals.
			 */
			static final public String NPIV_ERROR_SOLUTION_2 = "NPIV_ERROR_SOLUTION_2";
			/**
			 * This text is built from two literals joined at compile time. The second starts with
			 * a space, which keeps the two sentences apart.
			 */
			static final public String NPIV_ERROR_SOLUTION_3 = "NPIV_ERROR_SOLUTION_3";
			static final public String NPIV_ERROR_SOLUTION_4 = "NPIV_ERROR_SOLUTION_4";
			static final public String NPIV_ERROR_SOLUTION_5 = "NPIV_ERROR_SOLUTION_5";
			
			/**
			 * Same layout as the NPIV group: SOLUTION_1 and the ON_SET variant take the size in
			 * {0} and the host in {1}. SOLUTION_2 introduces the list, and SOLUTION_3 and
			 * SOLUTION_4 hold items 1 and 2.
			 */
			static final public String MPIO_ERROR_SOLUTION_1 = "MPIO_ERROR_SOLUTION_1";
			static final public String MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1 = "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1";
			static final public String MPIO_ERROR_SOLUTION_2 = "MPIO_ERROR_SOLUTION_2";
			static final public String MPIO_ERROR_SOLUTION_3 = "MPIO_ERROR_SOLUTION_3";
			static final public String MPIO_ERROR_SOLUTION_4 = "MPIO_ERROR_SOLUTION_4";
			
			/**
			 * Four-line warning for the case where a two-host pool sends a host into maintenance
			 * mode. The fourth key maps only to a row of dashes, used as a separator.
			 */
			static final public String MAINTENANCE_MODE_2_HOST_AM_ON_1 = "MAINTENANCE_MODE_2_HOST_AM_ON_1";
			static final public String MAINTENANCE_MODE_2_HOST_AM_ON_2 = "MAINTENANCE_MODE_2_HOST_AM_ON_2";
			static final public String MAINTENANCE_MODE_2_HOST_AM_ON_3 = "MAINTENANCE_MODE_2_HOST_AM_ON_3";
			static final public String MAINTENANCE_MODE_2_HOST_AM_ON_4 = "MAINTENANCE_MODE_2_HOST_AM_ON_4";
			/**
			 * Explains what entering maintenance mode does. The third line introduces the list of
			 * unmanaged servers that the caller prints after it.
			 */
			static final public String MAINTENANCE_MODE_ERROR_SOL_1 = "MAINTENANCE_MODE_ERROR_SOL_1";
			static final public String MAINTENANCE_MODE_ERROR_SOL_2 = "MAINTENANCE_MODE_ERROR_SOL_2";
			static final public String MAINTENANCE_MODE_ERROR_SOL_3 = "MAINTENANCE_MODE_ERROR_SOL_3";
			/**
			 * Three lines explaining that a non-resilient pool does not relocate servers when a
			 * host enters maintenance mode.
			 */
			static final public String MAINTENANCE_MODE_RESILIENCY_SOL_1 = "MAINTENANCE_MODE_RESILIENCY_SOL_1";
			static final public String MAINTENANCE_MODE_RESILIENCY_SOL_2 = "MAINTENANCE_MODE_RESILIENCY_SOL_2";
			static final public String MAINTENANCE_MODE_RESILIENCY_SOL_3 = "MAINTENANCE_MODE_RESILIENCY_SOL_3";
			
			/**
			 * Three lines for servers set to prevent relocation, ending with where in the workload
			 * editor that setting can be removed.
			 */
			static final public String PINNED_VS_ERROR_SOL_1 = "PINNED_VS_ERROR_SOL_1";
			static final public String PINNED_VS_ERROR_SOL_2 = "PINNED_VS_ERROR_SOL_2";
			static final public String PINNED_VS_ERROR_SOL_3 = "PINNED_VS_ERROR_SOL_3";
			
			/**
			 * A single line for suspended servers that cannot be relocated.
			 */
			static final public String SUSPENDED_VS_ERROR_SOL_1 = "SUSPENDED_VS_ERROR_SOL_1";
			
			/**
			 * Three lines for hosts that cannot take relocated servers because of suspend and
			 * resume limits. SOL_1 has the same text as MAX_RR_CAPABLE_LPARS_ERROR_SOL_1.
			 */
			static final public String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1";
			static final public String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2";
			static final public String MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3 = "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3";
			
			static final public String MAX_RR_CAPABLE_LPARS_ERROR_SOL_1 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_1";
			static final public String MAX_RR_CAPABLE_LPARS_ERROR_SOL_2 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_2";
			static final public String MAX_RR_CAPABLE_LPARS_ERROR_SOL_3 = "MAX_RR_CAPABLE_LPARS_ERROR_SOL_3";
			
			/**
			 * Single-value labels that each put one name or identifier into slot {0}.
			 */
			static final public String HOST_NAME1 = "HOST_NAME1";
			static final public String UNAVAILABLE_HOST_NAME1 = "UNAVAILABLE_HOST_NAME1";
			static final public String VIRTUAL_SERVER = "VIRTUAL_SERVER";
			static final public String HOST = "HOST";
		 	/**
		 	 * Texts for an empty plan. The second introduces the list of unmanaged servers that
		 	 * the caller appends.
		 	 */
		 	static final public String EMPTY_PLAN_DETAILS1 = "EMPTY_PLAN_DETAILS1";
		 	static final public String EMPTY_PLAN_DETAILS2 = "EMPTY_PLAN_DETAILS2";
		 	
		 	/**
		 	 * Points the user to the ffdc log for more detail.
		 	 */
		 	static final public String CHECK_FFDC_LOG = "CHECK_FFDC_LOG";
		 	
		 	/**
		 	 * Heading for the compatibility information section.
		 	 */
		 	static final public String COMPAT_ISSUE = "COMPAT_ISSUE";
		 	/**
		 	 * Memory limit rule with worked examples: 1024 is 4 × 256, so it is a multiple of page
		 	 * size 256 and valid. 999 divided by 256 leaves 231, so it is invalid.
		 	 */
		 	static final public String MEM_LIMIT_SIZE_1 = "MEM_LIMIT_SIZE_1";
		 	static final public String MEM_LIMIT_SIZE_2 = "MEM_LIMIT_SIZE_2";
		 	static final public String MEM_LIMIT_SIZE_3 = "MEM_LIMIT_SIZE_3";
		 	static final public String MEM_LIMIT_SIZE_4 = "MEM_LIMIT_SIZE_4";
		 	
		 	/**
		 	 * Same rule for memory reservation: 512 is 2 × 256 and valid, while 515 is 2 × 256
		 	 * plus 3 and invalid.
		 	 */
		 	static final public String MEM_RES_SIZE_1 = "MEM_RES_SIZE_1";
		 	static final public String MEM_RES_SIZE_2 = "MEM_RES_SIZE_2";
		 	static final public String MEM_RES_SIZE_3 = "MEM_RES_SIZE_3";
		 	static final public String MEM_RES_SIZE_4 = "MEM_RES_SIZE_4";
		 	
		 	/**
		 	 * Heading and rule text for hypervisor version mismatches between hosts.
		 	 */
		 	static final public String HYP_VER_1 = "HYP_VER_1";
		 	static final public String HYP_VER_2 = "HYP_VER_2";
		 	/**
		 	 * Value labels that each put the reported value into slot {0}.
		 	 */
		 	static final public String HYPERVISOR	= "HYPERVISOR";
		 	static final public String PAGE_SIZE	= "PAGE_SIZE";
		 	static final public String MEM_RES	= "MEM_RES";
		 	static final public String MEM_LIM	= "MEM_LIM";
		 	static final public String VS_MPIO	= "VS_MPIO";
		 	
		 	/**
		 	 * Heading and explanation for hosts that support neither live nor static mobility.
		 	 */
		 	static final public String RELOCATION_1	= "RELOCATION_1";
		 	static final public String RELOCATION_2	= "RELOCATION_2";
		 	
		 	/**
		 	 * Page size section: heading, rule, and two lines tying page size to LMB and to the
		 	 * Host OID list.
		 	 */
		 	static final public String PAGE_SIZE_1	= "PAGE_SIZE_1";
		 	static final public String PAGE_SIZE_2	= "PAGE_SIZE_2";
		 	static final public String PAGE_SIZE_3	= "PAGE_SIZE_3";
		 	static final public String PAGE_SIZE_4	= "PAGE_SIZE_4";
		 	
		 	/**
		 	 * MPIO section. The rule requires another host's MPIO count to be strictly greater
		 	 * than the server's demand, so a count of 8 against a demand of 8 does not qualify.
		 	 */
		 	static final public String MPIO_ISSUES_1	= "MPIO_ISSUES_1";
		 	static final public String MPIO_ISSUES_2	= "MPIO_ISSUES_2";
		 	
		 	/**
		 	 * Column labels for a time, job identifier and action table.
		 	 */
		 	static final public String TIME	= "TIME";
		 	static final public String JOB_ID	= "JOB_ID";
		 	static final public String ACTION	= "ACTION";
		 
		 	/**
		 	 * Heading and label for resource reservation information.
		 	 */
		 	static final public String JOBS_RESERVING_RESOURCES	= "JOBS_RESERVING_RESOURCES";		 	
		 	static final public String RESERVED_RESOURCES	= "RESERVED_RESOURCES";
		 	
		 	/**
		 	 * Three lines explaining that a plan reserves resources and that they stay held for a
		 	 * while even when the plan is not executed.
		 	 */
		 	static final public String RESERVATIONS_1	= "RESERVATIONS_1";
		 	static final public String RESERVATIONS_2	= "RESERVATIONS_2";
		 	static final public String RESERVATIONS_3	= "RESERVATIONS_3";
		 	
		 	/**
		 	 * Host-specific reservation lines: {0} receives the host and {1} the time it was
		 	 * reserved.
		 	 */
		 	static final public String RESERVATIONS_TASK_1	= "RESERVATIONS_TASK_1";
		 	static final public String RESERVATIONS_TASK_2	= "RESERVATIONS_TASK_2";
		 	static final public String RESERVATIONS_TASK_3	= "RESERVATIONS_TASK_3";
		 	static final public String RESERVATIONS_TASK_4	= "RESERVATIONS_TASK_4";
		 	/**
		 	 * Reservation lines without a host: the time goes in {0} here, not in {1} as in tasks
		 	 * 1 to 3, so the argument lists differ between the two sets.
		 	 */
		 	static final public String RESERVATIONS_TASK_5	= "RESERVATIONS_TASK_5";
		 	static final public String RESERVATIONS_TASK_6	= "RESERVATIONS_TASK_6";
		 	static final public String RESERVATIONS_TASK_7	= "RESERVATIONS_TASK_7";
		 	
		 	/**
		 	 * Closing lines of the reservation report. No RESERVATIONS_4 key is declared between
		 	 * RESERVATIONS_3 and RESERVATIONS_5.
		 	 */
		 	static final public String RESERVATIONS_5	= "RESERVATIONS_5";
		 	/**
		 	 * The paired text puts the minute count in {0} and the start point in {1}. For
		 	 * example, with arguments 30 and a reservation time, it reads "released 30 minutes
		 	 * after" that time.
		 	 */
		 	static final public String RESERVATIONS_6	= "RESERVATIONS_6";
		 	static final public String RESERVATIONS_7	= "RESERVATIONS_7";
		 	
		 	/**
		 	 * Maps to a plain dashed line, used as a separator. It is the only entry in contents
		 	 * with no "NLS" marker comment.
		 	 */
		 	static final public String COMP_US = "COMP_US";
		 	
		 	/**
		 	 * Diagnostic property help pairs. Each plain key maps to "letter | property name
		 	 * [argument]", and its _D partner maps to the description. The single letters differ
		 	 * by case (n and N, l and L), so case matters when matching them.
		 	 */
		 	static final public String DIAG_REPORT_PATH = "DIAG_REPORT_PATH";
		 	static final public String DIAG_REPORT_PATH_D = "DIAG_REPORT_PATH_D";
		 	static final public String DIAG_REPORT_NUMBER = "DIAG_REPORT_NUMBER";
		 	static final public String DIAG_REPORT_NUMBER_D = "DIAG_REPORT_NUMBER_D";
		 	static final public String DIAG_REPORT_LIMIT = "DIAG_REPORT_LIMIT";
		 	static final public String DIAG_REPORT_LIMIT_D = "DIAG_REPORT_LIMIT_D";
		 	/**
		 	 * The _D text refers readers to a Control Information section for the accepted
		 	 * options.
		 	 */
		 	static final public String DIAG_REPORT_NOFORMAT = "DIAG_REPORT_NOFORMAT";
		 	static final public String DIAG_REPORT_NOFORMAT_D = "DIAG_REPORT_NOFORMAT_D";
		 	/**
		 	 * Performance monitoring properties. Braces around "true | false" list the accepted
		 	 * values; they are not numbered slots like {0}.
		 	 */
		 	static final public String MONITOR_PERF = "MONITOR_PERF";
		 	static final public String MONITOR_PERF_D = "MONITOR_PERF_D";
		 	static final public String PERF_SHOW_DATA = "PERF_SHOW_DATA";
		 	static final public String PERF_SHOW_DATA_D = "PERF_SHOW_DATA_D";
		 	static final public String PERF_SIZE = "PERF_SIZE";
		 	static final public String PERF_SIZE_D = "PERF_SIZE_D";
		 	static final public String PERF_INTERVAL = "PERF_INTERVAL";
		 	static final public String PERF_INTERVAL_D = "PERF_INTERVAL_D";
		 	/**
		 	 * Trace properties. The enhanced trace views flag also changes how DR_MAX_TIME_ALLOWED
		 	 * is described below.
		 	 */
		 	static final public String TRACE_VIEWS = "TRACE_VIEWS";
		 	static final public String TRACE_VIEWS_D = "TRACE_VIEWS_D";
		 	static final public String DIAG_TRACE = "DIAG_TRACE";
		 	static final public String DIAG_TRACE_D = "DIAG_TRACE_D";
		 	/**
		 	 * Database monitoring properties; the letters m, s and w are lowercase counterparts of
		 	 * the M, S and W used for performance monitoring.
		 	 */
		 	static final public String DB_MONITOR = "DB_MONITOR";
		 	static final public String DB_MONITOR_D = "DB_MONITOR_D";
		 	static final public String DB_MONITOR_SIZE = "DB_MONITOR_SIZE";
		 	static final public String DB_MONITOR_SIZE_D = "DB_MONITOR_SIZE_D";
		 	static final public String DB_MONITOR_SHOW_DATA = "DB_MONITOR_SHOW_DATA";
		 	static final public String DB_MONITOR_SHOW_DATA_D = "DB_MONITOR_SHOW_DATA_D";
		 	/**
		 	 * Size settings for the data sync and dispatch histories; each expects a number.
		 	 */
		 	static final public String DATA_SYNC_HISTORY_SIZE = "DATA_SYNC_HISTORY_SIZE";
		 	static final public String DATA_SYNC_HISTORY_SIZE_D = "DATA_SYNC_HISTORY_SIZE_D";
		 	static final public String DISPATCH_HISTORY_SIZE = "DISPATCH_HISTORY_SIZE";
		 	static final public String DISPATCH_HISTORY_SIZE_D = "DISPATCH_HISTORY_SIZE_D";
		 	/**
		 	 * Size settings for several error logs, each keyed by its own letter.
		 	 */
		 	static final public String LRTM_ERROR_LOG_SIZE = "LRTM_ERROR_LOG_SIZE";
		 	static final public String LRTM_ERROR_LOG_SIZE_D = "LRTM_ERROR_LOG_SIZE_D";
		 	static final public String GRTM_ERROR_LOG_SIZE = "GRTM_ERROR_LOG_SIZE";
		 	static final public String GRTM_ERROR_LOG_SIZE_D = "GRTM_ERROR_LOG_SIZE_D";
		 	static final public String IM_ERROR_LOG_SIZE = "IM_ERROR_LOG_SIZE";
		 	static final public String IM_ERROR_LOG_SIZE_D = "IM_ERROR_LOG_SIZE_D";
		 	/**
		 	 * Size settings for the task log and the job history.
		 	 */
		 	static final public String TASK_LOG_SIZE = "TASK_LOG_SIZE";
		 	static final public String TASK_LOG_SIZE_D = "TASK_LOG_SIZE_D";
		 	static final public String LRTM_JOB_HISTORY_SIZE = "LRTM_JOB_HISTORY_SIZE";
		 	static final public String LRTM_JOB_HISTORY_SIZE_D = "LRTM_JOB_HISTORY_SIZE_D";
		 	
		 	/**
		 	 * Timeout bounds for a reporter, in minutes. The max text applies only when
		 	 * lrtm.diagnostic.enhanced.trace.views is true.
		 	 */
		 	static final public String DR_MIN_TIME_ALLOWED = "DR_MIN_TIME_ALLOWED";
		 	static final public String DR_MIN_TIME_ALLOWED_D = "DR_MIN_TIME_ALLOWED_D";
		 	static final public String DR_MAX_TIME_ALLOWED = "DR_MAX_TIME_ALLOWED";
		 	static final public String DR_MAX_TIME_ALLOWED_D = "DR_MAX_TIME_ALLOWED_D";
		 	
		 	/**
		 	 * Asynchronous build flag and flight-recorder tracing flag for diagnostic reports; the
		 	 * tracing text gives its default as false.
		 	 */
		 	static final public String CREATE_DIAG_REP_ASYNCH = "CREATE_DIAG_REP_ASYNCH";
		 	static final public String CREATE_DIAG_REP_ASYNCH_D = "CREATE_DIAG_REP_ASYNCH_D";
		 	static final public String CREATE_DIAG_ENABLE_PIVOT_FFDC = "CREATE_DIAG_ENABLE_PIVOT_FFDC";
		 	static final public String CREATE_DIAG_ENABLE_PIVOT_FFDC_D = "CREATE_DIAG_ENABLE_PIVOT_FFDC_D";
		 	/**
		 	 * Accepts one of the three logging levels listed in braces; the default named in the
		 	 * _D text is FINE.
		 	 */
		 	static final public String PIVOT_FFDC_LOG_LEVEL = "PIVOT_FFDC_LOG_LEVEL";
		 	static final public String PIVOT_FFDC_LOG_LEVEL_D = "PIVOT_FFDC_LOG_LEVEL_D";
		 	/**
		 	 * The performance-report trimming flag and the flag for saving the report in the job,
		 	 * whose text gives a default of true.
		 	 */
		 	static final public String PERF_OPTIMIZE = "PERF_OPTIMIZE";
		 	static final public String PERF_OPTIMIZE_D = "PERF_OPTIMIZE_D";
		 	static final public String SAVE_DIAG_JOB = "SAVE_DIAG_JOB";
		 	static final public String SAVE_DIAG_JOB_D = "SAVE_DIAG_JOB_D";
		 	
		 	/**
		 	 * Help page for the getDiagReport command: HELP1 and HELP2 form the title line,
		 	 * SYNOPSIS is the section heading, and HELP3 and HELP4 are the usage lines.
		 	 */
		 	static final public String GET_DIAG_HELP1 = "GET_DIAG_HELP1";
		 	static final public String GET_DIAG_HELP2 = "GET_DIAG_HELP2";
		 	static final public String SYNOPSIS = "SYNOPSIS";
		 	/**
		 	 * HELP4 lists only the s, j, c, p and T options, while the later help pairs also
		 	 * document K, q, A and J.
		 	 */
		 	static final public String GET_DIAG_HELP3 = "GET_DIAG_HELP3";
		 	static final public String GET_DIAG_HELP4 = "GET_DIAG_HELP4";
		 	/**
		 	 * From HELP5 on, each odd key holds an option and each following even key its
		 	 * description, up to HELP22.
		 	 */
		 	static final public String GET_DIAG_HELP5 = "GET_DIAG_HELP5";
		 	static final public String GET_DIAG_HELP6 = "GET_DIAG_HELP6";
		 	static final public String GET_DIAG_HELP7 = "GET_DIAG_HELP7";
		 	static final public String GET_DIAG_HELP8 = "GET_DIAG_HELP8";
		 	static final public String GET_DIAG_HELP9 = "GET_DIAG_HELP9";
		 	static final public String GET_DIAG_HELP10 = "GET_DIAG_HELP10";
		 	static final public String GET_DIAG_HELP11 = "GET_DIAG_HELP11";
		 	static final public String GET_DIAG_HELP12 = "GET_DIAG_HELP12";
		 	static final public String GET_DIAG_HELP13 = "GET_DIAG_HELP13";
		 	static final public String GET_DIAG_HELP14 = "GET_DIAG_HELP14";
		 	static final public String GET_DIAG_HELP15 = "GET_DIAG_HELP15";
		 	static final public String GET_DIAG_HELP16 = "GET_DIAG_HELP16";
		 	static final public String GET_DIAG_HELP17 = "GET_DIAG_HELP17";
		 	static final public String GET_DIAG_HELP18 = "GET_DIAG_HELP18";
		 	/**
		 	 * The all-pools option. Its description says -s, -c, -j and -K do not apply when it is
		 	 * used.
		 	 */
		 	static final public String GET_DIAG_HELP19 = "GET_DIAG_HELP19";
		 	static final public String GET_DIAG_HELP20 = "GET_DIAG_HELP20";
		 	/**
		 	 * Uppercase J is a different option from lowercase j in HELP7, even though both are
		 	 * written "job [number]". The text says -1 lists possible job numbers.
		 	 */
		 	static final public String GET_DIAG_HELP21 = "GET_DIAG_HELP21";
		 	static final public String GET_DIAG_HELP22 = "GET_DIAG_HELP22";
		 	/**
		 	 * HELP0 holds the example line and is declared last, even though its number is lowest.
		 	 */
		 	static final public String GET_DIAG_HELP0 = "GET_DIAG_HELP0";
		 	
		 	/**
		 	 * Help for setDiagProperty: a description, two usage lines, and three example lines in
		 	 * different forms (short option, boolean, and a full property assignment).
		 	 */
		 	static final public String SET_PROP_HELP1 = "SET_PROP_HELP1";
		 	static final public String SET_PROP_HELP2 = "SET_PROP_HELP2";
		 	static final public String SET_PROP_HELP3 = "SET_PROP_HELP3";
		 	static final public String SET_PROP_HELP4 = "SET_PROP_HELP4";
		 	static final public String SET_PROP_HELP5 = "SET_PROP_HELP5";
		 	static final public String SET_PROP_HELP6 = "SET_PROP_HELP6";
		 	static final public String SET_PROP_HELP7 = "SET_PROP_HELP7";
		 	
		 	/**
		 	 * Help for setDiagDefault. The text says options are given without values, as the
		 	 * example line shows with three bare letters.
		 	 */
		 	static final public String SET_DIAG_DEFAULT_HELP1 = "SET_DIAG_DEFAULT_HELP1";
		 	static final public String SET_DIAG_DEFAULT_HELP2 = "SET_DIAG_DEFAULT_HELP2";
		 	static final public String SET_DIAG_DEFAULT_HELP3 = "SET_DIAG_DEFAULT_HELP3";
		 	static final public String SET_DIAG_DEFAULT_HELP4 = "SET_DIAG_DEFAULT_HELP4";
		 	
		 	/**
		 	 * Exit status section. Each RETURN_CODE key carries its code in the name and again at
		 	 * the start of its text, so a change must keep the two in agreement.
		 	 */
		 	static final public String EXIT_STATUS = "EXIT_STATUS";
 			static final public String EXIT_STATUS_D = "EXIT_STATUS_D";
		 	static final public String RETURN_CODE_0 = "RETURN_CODE_0";
		 	static final public String RETURN_CODE_1 = "RETURN_CODE_1";
		 	static final public String RETURN_CODE_27 = "RETURN_CODE_27";
		 	static final public String RETURN_CODE_125 = "RETURN_CODE_125";
		 	
		 	/**
		 	 * Command-line error texts. Both job-not-found texts that mention a fallback say
		 	 * diagnostics continue through a generic job, while _2 simply reports failure.
		 	 */
		 	static final public String CLI_ERROR = "CLI_ERROR";
		 	static final public String CLI_JOB_NOT_FOUND_ERROR = "CLI_JOB_NOT_FOUND_ERROR";
		 	static final public String CLI_JOB_NOT_FOUND_ERROR_2 = "CLI_JOB_NOT_FOUND_ERROR_2";
		 	static final public String CLI_JOB_DETERMINATION_ERROR = "CLI_JOB_DETERMINATION_ERROR";
		 	/**
		 	 * Empty-result texts for the active queue, history queue and the two kinds of job
		 	 * messages.
		 	 */
		 	static final public String CLI_NO_ACTIVE_JOBS = "CLI_NO_ACTIVE_JOBS";
		 	static final public String CLI_NO_HISTORY_JOBS = "CLI_NO_HISTORY_JOBS";
		 	static final public String CLI_NO_LRTM_MESSAGES = "CLI_NO_LRTM_MESSAGES";
		 	static final public String CLI_NO_DIRECTOR_MESSAGES = "CLI_NO_DIRECTOR_MESSAGES";
		 	/**
		 	 * Pool lookup failure text, followed by the heading for the list of pool OIDs that can
		 	 * be used instead.
		 	 */
		 	static final public String CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR = "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR";
		 	static final public String CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED = "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED";
		 	
		 	/**
		 	 * Optimization plan execution markers: begin, end with SUCCESS or FAILURE in the text,
		 	 * and a "Plan as follows:" lead-in for the plan listing.
		 	 */
		 	static final public String OPT_BEGIN_PLAN_EXECUTION = "OPT_BEGIN_PLAN_EXECUTION";
		 	static final public String OPT_END_PLAN_EXECUTION_SUCCESS = "OPT_END_PLAN_EXECUTION_SUCCESS";
		 	static final public String OPT_END_PLAN_EXECUTION_FAILURE = "OPT_END_PLAN_EXECUTION_FAILURE";
		 	static final public String OPT_PLAN_EXECUTION = "OPT_PLAN_EXECUTION";
		 	/**
		 	 * Compute completion texts: plain, with an invalid placement exception, and job-level
		 	 * success and failure. The ADVISE_REQUESTED text also ends in (FAILURE).
		 	 */
		 	static final public String OPT_COMPUTE_COMPLETE = "OPT_COMPUTE_COMPLETE";
		 	static final public String OPT_COMPUTE_COMPLETE_IPE = "OPT_COMPUTE_COMPLETE_IPE";
		 	static final public String OPT_COMPUTE_COMPLETE_SUCCESS_JOB = "OPT_COMPUTE_COMPLETE_SUCCESS_JOB";
		 	static final public String OPT_COMPUTE_COMPLETE_FAILURE_JOB = "OPT_COMPUTE_COMPLETE_FAILURE_JOB";
		 	static final public String OPT_ADVISE_REQUESTED = "OPT_ADVISE_REQUESTED";
		 	
		 	/**
		 	 * States that the server was created but its host is outside the pool.
		 	 */
		 	static final public String VS_CREATED_HOST_NOT_IN_SSP = "VS_CREATED_HOST_NOT_IN_SSP";
		 	/**
		 	 * Built from three literals joined at compile time; each of the first two ends in a
		 	 * space so the sentences stay apart in the joined text.
		 	 */
		 	static final public String ENTER_MAINT_MODE_EXCEPTION = "ENTER_MAINT_MODE_EXCEPTION"; 
		 	/**
		 	 * Conflict texts for maintenance mode blocked by another job that uses the host or
		 	 * affects its servers.
		 	 */
		 	static final public String ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION = "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION"; 
		 	static final public String ENTER_MAINT_MODE_RELOC_VS_EXCEPTION = "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION"; 
		 	/**
		 	 * Relocation counterpart of ENTER_MAINT_MODE_EXCEPTION, joined at compile time from
		 	 * three literals in the same way.
		 	 */
		 	static final public String RELOCATION_EXCEPTION = "RELOCATION_EXCEPTION"; 
		 	/**
		 	 * Relocation conflict texts for a busy host and for busy virtual servers.
		 	 */
		 	static final public String RELOCATION_HOST_EXCEPTION = "RELOCATION_HOST_EXCEPTION"; 
		 	static final public String RELOCATION_VS_EXCEPTION = "RELOCATION_VS_EXCEPTION";  
		 	/**
		 	 * Deploy counterpart of the recovery conflict texts, written as a single literal.
		 	 */
		 	static final public String DEPLOY_EXCEPTION = "DEPLOY_EXCEPTION";
		 	/**
		 	 * Unlike LMB_SIZE_ERROR_SOLUTION_1, this text takes only {0}, the highest LMB size,
		 	 * and no host.
		 	 */
		 	static final public String LMB_SIZE_EXCEPTION = "LMB_SIZE_EXCEPTION";
		 	
		 	static final public String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1";
		 	static final public String HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2 = "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2";
		 
		 	static final public String THRESOLD_LIMIT_1 = "THRESOLD_LIMIT_1";
		 	static final public String THRESOLD_LIMIT_2 = "THRESOLD_LIMIT_2";
		 	static final public String THRESOLD_LIMIT_3 = "THRESOLD_LIMIT_3";
		 	static final public String THRESOLD_LIMIT_4 = "THRESOLD_LIMIT_4";
		 	static final public String THRESOLD_LIMIT_5 = "THRESOLD_LIMIT_5";
		 	static final public String THRESOLD_LIMIT_6 = "THRESOLD_LIMIT_6";
		 	
		 	/**
		 	 * Another set of property help pairs. Here d, j, m, i, a, e, w and n are reused
		 	 * letters that also appear in the diagnostic pairs above, so a letter alone does not
		 	 * identify a property.
		 	 */
		 	static final public String RESOURCE_RESERVE_TO = "RESOURCE_RESERVE_TO";
			static final public String RESOURCE_RESERVE_TO_D = "RESOURCE_RESERVE_TO_D";
			
			/**
			 * The bracket says hours here, while the interval property below is in minutes.
			 */
			static final public String LRTM_JOB_DELETE_TIME = "LRTM_JOB_DELETE_TIME";
			static final public String LRTM_JOB_DELETE_TIME_D = "LRTM_JOB_DELETE_TIME_D";
			
			static final public String LRTM_JOB_INTERVAL_TIME = "LRTM_JOB_INTERVAL_TIME";
			static final public String LRTM_JOB_INTERVAL_TIME_D = "LRTM_JOB_INTERVAL_TIME_D";
			
			/**
			 * Both metric timing properties are in milliseconds. The idle-duration text names
			 * rtm.metric.idle.duration, without the leading l that other property names have.
			 */
			static final public String METRIC_INTERVAL = "METRIC_INTERVAL";
			static final public String METRIC_INTERVAL_D = "METRIC_INTERVAL_D";
			
			static final public String METRIC_IDLE_DURATION = "METRIC_IDLE_DURATION";
			static final public String METRIC_IDLE_DURATION_D = "METRIC_IDLE_DURATION_D";
			
			/**
			 * Relocation timeout in minutes; the _D text limits it to Power systems.
			 */
			static final public String RELOCATION_TIME_OUT_INTERVAL = "RELOCATION_TIME_OUT_INTERVAL";
			
			static final public String RELOCATION_TIME_OUT_INTERVAL_D = "RELOCATION_TIME_OUT_INTERVAL_D";
			
			/**
			 * Boolean flags for relocation during deploy and for pool diagnosis.
			 */
			static final public String DEPLOYS_RELOCATION_ALLOWED = "DEPLOYS_RELOCATION_ALLOWED";
			static final public String DEPLOYS_RELOCATION_ALLOWED_D = "DEPLOYS_RELOCATION_ALLOWED_D";
			
			static final public String LRTM_DIAG_ENSEMBLE = "LRTM_DIAG_ENSEMBLE";
			static final public String LRTM_DIAG_ENSEMBLE_D = "LRTM_DIAG_ENSEMBLE_D";
			
			/**
			 * High-water mark threshold for warnings; the help text bounds it to a number from 1
			 * to 100.
			 */
			static final public String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK";
			static final public String LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D = "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D";
			
			/**
			 * The host OID property for maintenance mode without relocation. Its _D text restricts
			 * it to internal use.
			 */
			static final public String VMC_ENTER_MAINT_MODE_NORELOC = "VMC_ENTER_MAINT_MODE_NORELOC";
			static final public String VMC_ENTER_MAINT_MODE_NORELOC_D = "VMC_ENTER_MAINT_MODE_NORELOC_D";
			
			/**
			 * Maximum number of LPARs for a shared storage pool.
			 */
			static final public String BASE_MAX_LPARS_PERS_VIOSNG = "BASE_MAX_LPARS_PERS_VIOSNG";
			static final public String BASE_MAX_LPARS_PERS_VIOSNG_D = "BASE_MAX_LPARS_PERS_VIOSNG_D";
			
			/**
			 * Concurrency limits for the KVM group. The _R_T key's text names total relocation,
			 * _D_N names deploy over network, and _D_C names deploy by copy.
			 */
			static final public String BASE_LRTM_CONCURRENCY_KVM_R_T =  "BASE_LRTM_CONCURRENCY_KVM_R_T";
			static final public String BASE_LRTM_CONCURRENCY_KVM_R_T_D =  "BASE_LRTM_CONCURRENCY_KVM_R_T_D";
			
			static final public String BASE_LRTM_CONCURRENCY_KVM_D_N =  "BASE_LRTM_CONCURRENCY_KVM_D_N";
			static final public String BASE_LRTM_CONCURRENCY_KVM_D_N_D =  "BASE_LRTM_CONCURRENCY_KVM_D_N_D";
			
			static final public String BASE_LRTM_CONCURRENCY_KVM_D_C =  "BASE_LRTM_CONCURRENCY_KVM_D_C";
			static final public String BASE_LRTM_CONCURRENCY_KVM_D_C_D =  "BASE_LRTM_CONCURRENCY_KVM_D_C_D";
			
			/**
			 * Concurrency limits for the IVM group, using the same suffixes plus _R_A and _R_I for
			 * active and inactive relocation.
			 */
			static final public String BASE_LRTM_CONCURRENCY_IVM_R_T =  "BASE_LRTM_CONCURRENCY_IVM_R_T";
			static final public String BASE_LRTM_CONCURRENCY_IVM_R_T_D =  "BASE_LRTM_CONCURRENCY_IVM_R_T_D";
			
			static final public String BASE_LRTM_CONCURRENCY_IVM_D_N =  "BASE_LRTM_CONCURRENCY_IVM_D_N";
			static final public String BASE_LRTM_CONCURRENCY_IVM_D_N_D =  "BASE_LRTM_CONCURRENCY_IVM_D_N_D";
			
			/**
			 * The _D_C_D description for this group is declared and listed after _R_I_D.
			 * ListResourceBundle looks up by key, so position in contents does not affect the
			 * result.
			 */
			static final public String BASE_LRTM_CONCURRENCY_IVM_D_C =  "BASE_LRTM_CONCURRENCY_IVM_D_C";
			static final public String BASE_LRTM_CONCURRENCY_IVM_R_A =  "BASE_LRTM_CONCURRENCY_IVM_R_A";
			static final public String BASE_LRTM_CONCURRENCY_IVM_R_A_D =  "BASE_LRTM_CONCURRENCY_IVM_R_A_D";
			static final public String BASE_LRTM_CONCURRENCY_IVM_R_I =  "BASE_LRTM_CONCURRENCY_IVM_R_I";
			static final public String BASE_LRTM_CONCURRENCY_IVM_R_I_D =  "BASE_LRTM_CONCURRENCY_IVM_R_I_D";
			static final public String BASE_LRTM_CONCURRENCY_IVM_D_C_D =  "BASE_LRTM_CONCURRENCY_IVM_D_C_D";
			
			/**
			 * Concurrency limits for the HMC group, covering the same five suffixes as the IVM
			 * group.
			 */
			static final public String BASE_LRTM_CONCURRENCY_HMC_R_T =  "BASE_LRTM_CONCURRENCY_HMC_R_T";
			static final public String BASE_LRTM_CONCURRENCY_HMC_R_T_D =  "BASE_LRTM_CONCURRENCY_HMC_R_T_D";
			
			static final public String BASE_LRTM_CONCURRENCY_HMC_D_N =  "BASE_LRTM_CONCURRENCY_HMC_D_N";
			static final public String BASE_LRTM_CONCURRENCY_HMC_D_N_D =  "BASE_LRTM_CONCURRENCY_HMC_D_N_D";
			
			static final public String BASE_LRTM_CONCURRENCY_HMC_D_C =  "BASE_LRTM_CONCURRENCY_HMC_D_C";
			static final public String BASE_LRTM_CONCURRENCY_HMC_D_C_D =  "BASE_LRTM_CONCURRENCY_HMC_D_C_D";
			
			static final public String BASE_LRTM_CONCURRENCY_HMC_R_A =  "BASE_LRTM_CONCURRENCY_HMC_R_A";
			static final public String BASE_LRTM_CONCURRENCY_HMC_R_A_D =  "BASE_LRTM_CONCURRENCY_HMC_R_A_D";
			static final public String BASE_LRTM_CONCURRENCY_HMC_R_I =  "BASE_LRTM_CONCURRENCY_HMC_R_I";
			static final public String BASE_LRTM_CONCURRENCY_HMC_R_I_D =  "BASE_LRTM_CONCURRENCY_HMC_R_I_D";
			
			/**
			 * Deploy failure checking. The failure number counts failures tolerated within the
			 * failure interval in minutes.
			 */
			static final public String BASE_LRTM_FAILURE_CHECKING =  "BASE_LRTM_FAILURE_CHECKING";
			static final public String BASE_LRTM_FAILURE_CHECKING_D =  "BASE_LRTM_FAILURE_CHECKING_D";
			
			static final public String BASE_LRTM_FAILURE_NUMBER = "BASE_LRTM_FAILURE_NUMBER";
			static final public String BASE_LRTM_FAILURE_NUMBER_D =  "BASE_LRTM_FAILURE_NUMBER_D";
			
			static final public String BASE_LRTM_FAILURE_INTERVAL =  "BASE_LRTM_FAILURE_INTERVAL";
			static final public String BASE_LRTM_FAILURE_INTERVAL_D =  "BASE_LRTM_FAILURE_INTERVAL_D";
			
			/**
			 * Automatic exit from maintenance mode, which the _D text ties to the auto exit
			 * interval. For example, an interval of 60 returns the host after sixty minutes.
			 */
			static final public String BASE_LRTM_FAILURE_AUTO_EXIT = "BASE_LRTM_FAILURE_AUTO_EXIT";
			static final public String BASE_LRTM_FAILURE_AUTO_EXIT_D =  "BASE_LRTM_FAILURE_AUTO_EXIT_D";
			
			static final public String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL = "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL";
			static final public String BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D =  "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D";
			
			/**
			 * File output for solver debug data. The _D text names a separate directory per
			 * operating system.
			 */
			static final public String BASE_VSI_CPLEX_WRITE_TO_FILE = "BASE_VSI_CPLEX_WRITE_TO_FILE";
			static final public String BASE_VSI_CPLEX_WRITE_TO_FILE_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_D";
			
			/**
			 * Logging level used for that file output, one of the three levels listed in braces.
			 */
			static final public String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL";
			static final public String BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D";
			
			/**
			 * Help for setVmcProperty: description, two usage lines, and three example lines.
			 */
			static final public String SET_VMC_PROP_HELP1 = "SET_VMC_PROP_HELP1";
		 	static final public String SET_VMC_PROP_HELP2 = "SET_VMC_PROP_HELP2";
		 	static final public String SET_VMC_PROP_HELP3 = "SET_VMC_PROP_HELP3";
		 	static final public String SET_VMC_PROP_HELP4 = "SET_VMC_PROP_HELP4";
		 	static final public String SET_VMC_PROP_HELP5 = "SET_VMC_PROP_HELP5";
		 	static final public String SET_VMC_PROP_HELP6 = "SET_VMC_PROP_HELP6";
		 	
		 	/**
		 	 * Help for setVmcDefault, again with properties given without values.
		 	 */
		 	static final public String SET_VMC_DEFAULT_HELP1 = "SET_VMC_DEFAULT_HELP1";
		 	static final public String SET_VMC_DEFAULT_HELP2 = "SET_VMC_DEFAULT_HELP2";
		 	static final public String SET_VMC_DEFAULT_HELP3 = "SET_VMC_DEFAULT_HELP3";
		 	static final public String SET_VMC_DEFAULT_HELP4 = "SET_VMC_DEFAULT_HELP4";
		 	
		 	/**
		 	 * Two lines for servers that require resiliency but have no host capable of migrating
		 	 * them.
		 	 */
		 	static final public String Relocate_IBMi_HA_VS_1 = "Relocate_IBMi_HA_VS_1";
		 	static final public String Relocate_IBMi_HA_VS_2 = "Relocate_IBMi_HA_VS_2";
		 	
		 	static final public String METRICS_NULL_1 = "METRICS_NULL_1";
		 	static final public String METRICS_NULL_2 = "METRICS_NULL_2";
		 	static final public String METRICS_NULL_3 = "METRICS_NULL_3";
		 	/**
		 	 * The text states a 15 minute collection interval and asks for a retry after that
		 	 * wait.
		 	 */
		 	static final public String METRICS_NULL_4 = "METRICS_NULL_4";
		 	static final public String METRICS_NULL_5 = "METRICS_NULL_5";
		 	static final public String METRICS_NULL_6 = "METRICS_NULL_6";
		 	/**
		 	 * METRICS_NULL_7 and METRICS_NULL_10 map to the same instruction, each following a
		 	 * different numbered step.
		 	 */
		 	static final public String METRICS_NULL_7 = "METRICS_NULL_7";
		 	static final public String METRICS_NULL_8 = "METRICS_NULL_8";
		 	static final public String METRICS_NULL_9 = "METRICS_NULL_9";
		 	static final public String METRICS_NULL_10 = "METRICS_NULL_10";
		 	
		 	/**
		 	 * Two lines explaining that the deploy target host is no longer available and listing
		 	 * three reasons.
		 	 */
		 	static final public String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1 = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1";
		 	static final public String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2 = "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2";
		 	
		 	static final public String AME_HOST_RELOC_FAIL_1 = "AME_HOST_RELOC_FAIL_1";
		 	static final public String AME_HOST_RELOC_FAIL_2 = "AME_HOST_RELOC_FAIL_2";
			/**
			 * Same two-host rule for NPIV, with the single NPIV host in {0}.
			 */
			static final public String NPIV_HOST_RELOC_FAIL_1 = "NPIV_HOST_RELOC_FAIL_1";
			static final public String NPIV_HOST_RELOC_FAIL_2 = "NPIV_HOST_RELOC_FAIL_2";
			/**
			 * Deploy and relocate failures for AME, the .05 processing unit minimum, and NPIV.
			 */
			static final public String AME_HOST_DEPLOY_FAIL = "AME_HOST_DEPLOY_FAIL";
			static final public String POWER_POINT_05_DEPLOY_FAIL = "POWER_POINT_05_DEPLOY_FAIL";
			static final public String POWER_POINT_05_RELOCATE_FAIL = "POWER_POINT_05_RELOCATE_FAIL";
			static final public String NPIV_HOST_DEPLOY_FAIL = "NPIV_HOST_DEPLOY_FAIL";
			
		 	/**
		 	 * Short category titles for error reports. PU05_RELATED_ERROR and
		 	 * DEPLOY_POWER_POINT_05_ERROR map to the same text.
		 	 */
		 	static final public String AME_RELATED_ERROR = "AME_RELATED_ERROR";
		 	static final public String PU05_RELATED_ERROR = "PU05_RELATED_ERROR";
		 	static final public String VIOS_RELATED_ERROR = "VIOS_RELATED_ERROR";
		 	static final public String NPIV_RELATED_ERROR = "NPIV_RELATED_ERROR";
		 	static final public String OVER_COMMIT_ERROR = "OVER_COMMIT_ERROR";
		 	static final public String NOT_ENOUGH_MEMORY_ERROR = "NOT_ENOUGH_MEMORY_ERROR";
		 	static final public String NO_ZONED_VIOS_ERROR = "NO_ZONED_VIOS_ERROR";
		 	static final public String VIRTUAL_ADAPTER_ERROR = "VIRTUAL_ADAPTER_ERROR";
		 	static final public String DEPLOY_POWER_POINT_05_ERROR = "DEPLOY_POWER_POINT_05_ERROR";
		 	
		 	/**
		 	 * Three lines for memory over-commit on KVM hosts. Memory is counted as physical
		 	 * memory plus swap space.
		 	 */
		 	static final public String OVER_COMMIT_DEPLOY_FAIL_1 = "OVER_COMMIT_DEPLOY_FAIL_1";
		 	static final public String OVER_COMMIT_DEPLOY_FAIL_2 = "OVER_COMMIT_DEPLOY_FAIL_2";
		 	static final public String OVER_COMMIT_DEPLOY_FAIL_3 = "OVER_COMMIT_DEPLOY_FAIL_3";
		 	
		 	static final public String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1";
		 	static final public String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2";
		 	static final public String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3";
		 	static final public String NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4 = "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4";
		 	
		 	/**
		 	 * VIOS capability error: a title, an explanation, and a lead-in for the list of hosts
		 	 * that need inventory collection.
		 	 */
		 	static final public String VIOS_NOT_NPVS_ERROR = "VIOS_NOT_NPVS_ERROR";
		 	static final public String VIOS_NOT_NPVS_ERROR_1 = "VIOS_NOT_NPVS_ERROR_1";
		 	static final public String VIOS_NOT_NPVS_ERROR_2 = "VIOS_NOT_NPVS_ERROR_2";
		 	
		 	static final public String VIOS_NG_DEPLOY_FAIL_1 = "VIOS_NG_DEPLOY_FAIL_1";
		 	static final public String VIOS_NG_DEPLOY_FAIL_2 = "VIOS_NG_DEPLOY_FAIL_2";
		 	
		 	/**
		 	 * The title and the three deploy failure lines for that image type.
		 	 */
		 	static final public String IBMI_RELATED_ERROR = "IBMI_RELATED_ERROR";
		 	static final public String IBMi_DEPLOY_FAIL_1 = "IBMi_DEPLOY_FAIL_1";
		 	static final public String IBMi_DEPLOY_FAIL_2 = "IBMi_DEPLOY_FAIL_2";
		 	static final public String IBMi_DEPLOY_FAIL_3 = "IBMi_DEPLOY_FAIL_3";
		 	
		 	/**
		 	 * Two lines for the FFDC diagnostic report: where it is written, and its lookup key in
		 	 * {0}.
		 	 */
		 	static final public String FFDC_REPORT_1 = "FFDC_REPORT_1";
		 	static final public String FFDC_REPORT_2 = "FFDC_REPORT_2";
		 	
		 	/**
		 	 * Compliance texts, one per missing failover capability.
		 	 */
		 	static final public String HA_NOT_IN_COMPLIANCE = "HA_NOT_IN_COMPLIANCE";
		 	static final public String NPIV_NOT_IN_COMPLIANCE = "NPIV_NOT_IN_COMPLIANCE";
		 	static final public String AME_NOT_IN_COMPLIANCE = "AME_NOT_IN_COMPLIANCE";
		 	static final public String I5_RELOCATION_NOT_IN_COMPLIANCE = "I5_RELOCATION_NOT_IN_COMPLIANCE";
		 	
		 	static final public String PLAN_DETAILS_HEADER_1 = "PLAN_DETAILS_HEADER_1";
		 	static final public String PLAN_DETAILS_HEADER_2 = "PLAN_DETAILS_HEADER_2";
		 	static final public String PLAN_DETAILS_HEADER_3 = "PLAN_DETAILS_HEADER_3";
		 	static final public String PLAN_DETAILS_HEADER_4 = "PLAN_DETAILS_HEADER_4";
		 	static final public String PLAN_DETAILS_HEADER_5 = "PLAN_DETAILS_HEADER_5";
		 	
		 	/**
		 	 * Deploy failure when no zoned VIOS is tied to the storage pool.
		 	 */
		 	static final public String NO_ZONED_VIO_DEPLOY_FAIL = "NO_ZONED_VIO_DEPLOY_FAIL";
		 	
		 	/**
		 	 * Shortage texts for virtual adapters (deploy and relocate) and for active hosts.
		 	 */
		 	static final public String NOT_ENOUGH_VAS_FAIL = "NOT_ENOUGH_VAS_FAIL";
		 	static final public String NOT_ENOUGH_ACTIVE_HOSTS_FAIL = "NOT_ENOUGH_ACTIVE_HOSTS_FAIL";
		 	static final public String NOT_ENOUGH_VAS_RELOC_FAIL = "NOT_ENOUGH_VAS_RELOC_FAIL";
		 	
		 	/**
		 	 * Availability warning: a heading, and a reason line for servers left with no failover
		 	 * host.
		 	 */
		 	static final public String AVAILABILITY = "AVAILABILITY";
		 	static final public String AVAILABILITY_REASON = "AVAILABILITY_REASON";
		 	static final public String SOURCE_HOST = "SOURCE_HOST";
		 	/**
		 	 * Recovery summary labels, each ending in a colon so a count can follow. The NUMNER
		 	 * spelling is part of the key strings.
		 	 */
		 	static final public String NUMNER_OF_VS_TO_RECOVER = "NUMNER_OF_VS_TO_RECOVER";
		 	static final public String SUSPEND_HALTED_NOT_MOVED = "SUSPEND_HALTED_NOT_MOVED";
		 	static final public String NUMNER_OF_SUCCESSFUL_RECOVER = "NUMNER_OF_SUCCESSFUL_RECOVER";
		 	static final public String NUMNER_OF_FAILED_RECOVER = "NUMNER_OF_FAILED_RECOVER";
		 	
		 	static final public String VIRTUALIZATION_PROPS_NOT_FOUND_1 = "VIRTUALIZATION_PROPS_NOT_FOUND_1";
		 	static final public String VIRTUALIZATION_PROPS_NOT_FOUND_2 = "VIRTUALIZATION_PROPS_NOT_FOUND_2";
		 	static final public String VIRTUALIZATION_PROPS_NOT_FOUND_3 = "VIRTUALIZATION_PROPS_NOT_FOUND_3";
		 	
		 	/**
		 	 * Three metric optimization failures: no metrics, empty metrics, or incomplete
		 	 * utilization values.
		 	 */
		 	static final public String METRIC_OPTIMIATION_DETAILS_1 = "METRIC_OPTIMIATION_DETAILS_1";
		 	static final public String METRIC_OPTIMIATION_DETAILS_2 = "METRIC_OPTIMIATION_DETAILS_2";
		 	static final public String METRIC_OPTIMIATION_DETAILS_3 = "METRIC_OPTIMIATION_DETAILS_3";
		 	
		 	/**
		 	 * OVF reservation errors for memory and CPU, where the reserved amount exceeds what
		 	 * any single host has free.
		 	 */
		 	static final public String OVF_MEMORYRESERVATION_ERROR	= "OVF_MEMORYRESERVATION_ERROR";
		 	static final public String OVF_CPURESERVATION_ERROR	= "OVF_CPURESERVATION_ERROR";
		 	
		 	/**
		 	 * Relocation requirement errors. The _2 lines take the server in {0} and the amount
		 	 * required in {1}, for processing units or memory.
		 	 */
		 	static final public String NOT_ENOUGH_CPU_RELOC_ERROR = "NOT_ENOUGH_CPU_RELOC_ERROR";
		 	static final public String NOT_ENOUGH_CPU_RELOC_ERROR_2 = "NOT_ENOUGH_CPU_RELOC_ERROR_2";
		 	static final public String NOT_ENOUGH_MEM_RELOC_ERROR = "NOT_ENOUGH_MEM_RELOC_ERROR";
		 	static final public String NOT_ENOUGH_MEM_RELOC_ERROR_2 = "NOT_ENOUGH_MEM_RELOC_ERROR_2";
		 	
		 	/**
		 	 * Missing settings text, with the server name in {0}.
		 	 */
		 	static final public String NO_VSS = "NO_VSS";
		 	
		 	/**
		 	 * Runtime failure texts for the image service, process time out, and missing remote
		 	 * session or allocation services.
		 	 */
		 	static final public String IMAGE_SERVICE_NOT_AVAILABLE="IMAGE_SERVICE_NOT_AVAILABLE";
		 	static final public String PROCESS_TIME_OUT = "PROCESS_TIME_OUT";
		 	/**
		 	 * Lookup failure text for a managed end point given in {0}.
		 	 */
		 	static final public String MEP_NOT_FOUND = "MEP_NOT_FOUND";
		 	static final public String HOSTID_NULL = "HOSTID_NULL";
			static final public String CREATE_VS_EXP = "CREATE_VS_EXP";
		 	static final public String SSH_EXP = "SSH_EXP";
		 	static final public String RA_EXP = "RA_EXP";
		 	/**
		 	 * Lookup failures by OID, with the OID in {0}.
		 	 */
		 	static final public String VS_NOT_FOUND = "VS_NOT_FOUND";
			static final public String HOST_NOT_FOUND="HOST_NOT_FOUND";
			
			/**
			 * The key is mixed case, unlike the others. Its text starts with a message identifier
			 * code before the sentence.
			 */
			static final public String UnexpectedErrorGotoErrorLog="UnexpectedErrorGotoErrorLog";

	    /**
	     * Rows of {key, text}, two elements each. ListResourceBundle builds a map from these rows
	     * on first use and throws NullPointerException if a key or value is null. With a duplicate
	     * key, the row read later would replace the earlier one. A lookup for a key that has no
	     * row throws MissingResourceException.
	     */
	    private static final Object[][] contents = {
				
				{ADVICE_ELMENT_ID, 	"adviceElementID:"},	 //NLS
				{ADVICE_ELMENT_PEIDS,		"adviceElementPEIds:"},//NLS
				{ADVICE_ELMENT_RIGOR, "adviceElementRigor:"},	 //NLS
				{ADVICE_ELMENT_TYPE, 		"adviceElementType:"},	 //NLS
				{ADVICE_ELMENT_VEIDS,		"adviceElementVEIds:"},	 //NLS
				{AM_ADVICE_BUILT,				"Availability Management Advice built."}, //Not NLS
				{COMPLETED_FAILED, 	"Completed but failed."}, //NLS
				{COMPLETED_OK,			"Completed OK."}, //NLS
				{COMPLETED_SOFT_FAILED, 	"Completed but had soft advice which was not honored."}, //NLS
				{COULD_NOT_FIND_LRTM_JOB_TEXT,			"Could not find local job."}, //NLS
				
				{DP_PROCESSING_HAS_COMPLETED, 	"Deploy processing has completed."}, //NLS
				
				{DP_PROCESSING_HAS_NOT_COMPLETED,			"Deploy processing has not completed successfully."}, //NLS
				
				{EM_PROCESSING_HAS_COMPLETED, 	"Enter maintenance mode processing has completed."}, //NLS
				
				{EM_PROCESSING_HAS_NOT_COMPLETED,			"Enter maintenance mode processing has not completed successfully."}, //NLS
				
				{EX_PROCESSING_HAS_COMPLETED, 	"Exit maintenance mode processing has completed."}, //NLS
				
				{EX_PROCESSING_HAS_NOT_COMPLETED,			"Exit maintenance mode processing has not completed successfully."}, //NLS
				
				{OPT_PROCESSING_HAS_COMPLETED, 	"Optimization processing has completed."}, //NLS
				
				{OPT_PROCESSING_HAS_NOT_COMPLETED,			"Optimization processing has not completed successfully."}, //NLS
		        
				{OPT_PROCESSING_HAS_COMPLETED_NO_PLAN, "The server system pool is already performing optimally."}, //NLS 		        
				{OPT_PROCESSING_CURRENTLY_ACTIVE, "A currently active optimization job is running."}, //NLS
				{OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME, "The currently active optimization job was stared around {0}."}, //NLS
				
				{ENCOUNTERED_FAILURE_TEXT,		"Availability management encountered failure trying to recover an error. User needs to perform virtual server relocation or restart actions manually."}, //Not NLS
				{ENQUEUED, "Enqueued. Still waiting for execution."}, //NLS
				{EXCEPTION_ENCOUNTERED, "Exception encountered:"}, //NLS
				{EXECUTING, "Executing."}, //NLS		
				{INITIALIZED, "Initialized. Still processing."}, //NLS
				{INITIATED_SOME_RECOVERY_TEXT,		"Availability management has initiated recovery for some virtual severs."}, //Not NLS
				
				{INTERRUPTED,			"Interrupted by another critical task."}, //NLS
				
				{JOB_AT_PLACE_PLAN_RESULT_TEXT,			"Job at placement plan result step."}, //Not NLS
				{JOB_AT_PRE_PLACEMENT_TEXT,			"Job at pre placement plan step."}, //Not NLS
				{JOB_STILL_HAS_VS,			"Job still has virtual servers."}, //NLS
				
				{PROCESSING_HAS_COMPLETED, 	"Availability management processing has completed."}, //NLS
				
				{PROCESSING_HAS_NOT_COMPLETED,			"Availability management processing has not completed successfully."}, //NLS
				
				{REJECTED,				"Rejected. Plan already in progress."}, //NLS
				
				{RL_PROCESSING_HAS_COMPLETED, 	"Relocation processing has completed."}, //NLS
				
				{RL_PROCESSING_HAS_NOT_COMPLETED,			"Relocation processing has not completed successfully."}, //NLS
				
				{RM_PROCESSING_HAS_COMPLETED, 	"Remove host processing has completed."}, //NLS
				
				{RM_PROCESSING_HAS_NOT_COMPLETED,			"Remove host processing has not completed successfully."}, //NLS
				
				{STATUS,				"Status:"}, //NLS
				
				{STILL_EVACUTING_TEXT,		"Availability management still evacuating virtual servers."}, //Not NLS
				{STILL_OUTSTANDING_ADVISE_TEXT,		"Outstanding advice request exists. Waiting for user response."}, //Not NLS
				
				{ADVISE_PROCESS_BEGIN_TEXT, 	"A pending action is waiting for user's confirmation."}, //NLS
				{ADVISE_PROCESS_APPROVAL_TEXT, "A pending action has been approved by user."}, //NLS
				{ADVISE_PROCESS_REJECTION_TEXT, "A pending action has been rejected by user."}, //NLS
				{ADVISE_PROCESS_TIMED_OUT_TEXT, "A pending action timed out waiting for user's confirmation."}, //NLS
				
				{UDP_PROCESSING_HAS_COMPLETED, 	"Remove processing has completed."}, //NLS
				
				{UDP_PROCESSING_HAS_NOT_COMPLETED,			"Remove processing has not completed successfully."}, //NLS
		        
				{UNKNOWN,				"Unknown."},//NLS
				{UNKNOWN_ERROR,				"An unknown error has occurred."}, //NLS
				
				{PLACEMENT_ERROR,				"Placement processing has encountered an error."},	//NLS
				{PLACEMENT_OPERATION,				"The failed placement operation is:"}, //NLS
				{PLACEMENT_STATUS, 			"The failed placement operation status is:"},//NLS
				{PLACEMENT_EXPLANATION1,				"The following exception provides more information on the environment."}, //NLS
				{PLACEMENT_EXPLANATION2,				"The environment specifies the virtual servers (VE ID), hosts (PE ID) and resource allocations (CPU/Memory)."}, //NLS
				
				{TASK_REJECTED,			"The placement operation cannot be performed because another placement operation is in progress."}, //NLS
		        
				{TASK_REJECTED2,			"The remove host operation cannot be finished because another operation is in progress."}, //NLS
				
				{TASK_REJECTED_SOLUTION,			"Check the job log for currently active server system pool job for more details. Insure those jobs are complete. Retry the task again."}, //NLS
				
				{JOB_MESSAGE_RELOCATION,			"Placement is currently performing work for a relocation job."}, //NLS
				
				{JOB_MESSAGE_REMOVE_HOST,			"Placement is currently performing work for a remove host job."}, //NLS
				
				{JOB_MESSAGE_ENTER_MAINTENANCE_MODE,			"Placement is currently performing work for an enter maintenance mode job."}, //NLS
		        
		        {JOB_MESSAGE_RECOVERY,			"Placement is currently performing work for a recovery job."}, //NLS
				
				{UNABLE_TO_RELOCATE, "Unable to relocate virtual server:"}, 	//NLS
				{UNABLE_TO_RECOVER, "Unable to recover virtual server:"}, 	//NLS
				{SUCCESSFULLY_RECOVER, "Successfully recover virtual server:"}, //NLS
				{NOT_ENOUGH_RESOURCES,			"There are not enough resources available in the server system pool."}, //NLS
				
				{UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES,			 "Unable to relocate virtual server {0}. There are not enough resources available in the server system pool."}, //NLS
				
				{RECOVERY_DESC_CHOOSER_TEXT,			"Availability Management Recovery"}, //Not NLS
				{RELOCATION_DESC_CHOOSER_TEXT,			"Relocation"}, //Not NLS
				{OPTIMIZATION_DESC_CHOOSER_TEXT,			"System Server Pool Placement Optimization"}, //Not NLS
				{AM_MANAGEMENT,			"Availability Management"}, //NLS
				{OM_MANAGEMENT,			"Optimization Management"}, //NLS
				
				{IPE_INTRO_1, "Placement encountered invalid placement exception."}, //NLS
				{IPE_INTRO_2, "The following recommendation information is provided to help fix the placement exception."}, //NLS
				{EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION, "Exception encountered creating recommendation. Report is incomplete."}, //NLS
				{RECOMMENDATION, "Recommendation"}, //NLS
				{MINIMUM_REQUIRED_HOSTS, "Minimum number of required Hosts:"}, //NLS
				{MINIMUM_REQUIRED_HOSTS_FOR_HA, "Minimum number of required Hosts for resiliency:"}, //NLS
				{HOSTS_WITH_AVAILABLE_RESOURCES, "Hosts with available resources"}, //NLS
				{HOST_NAME, "Host name"}, //NLS
				{AVAILABLE_MEMORY_IN_MB, "Available memory in MB"}, //NLS
				{AVAILABLE_CPU_FREQUENCY_IN_MHZ, "Available CPU frequency in MHz"}, //NLS
				{AVAILABLE_PHYSICAL_CPU, "Available physical CPU"}, //NLS
				{VIRTUAL_SERVER_VIOLATION, "Virtual server violation"}, //NLS
				{POSSIBLE_SOLUTION, "Possible solution"}, //NLS
				{VIRTUAL_SERVER_NAME, "Virtual server name"}, //NLS
				{REQUIRED_MEMORY_IN_MB, "Required memory in MB"}, //NLS
				{REQUIRED_CPU_FREQUENCY_IN_MHZ, "Required CPU frequency in MHz"}, //NLS
				{REQUIRED_PHYSICAL_CPU, "Required physical CPU"}, //NLS
				{MODIFIED_HOST_RESOURCES, "The following host needs modifications to possess free resources as specified"}, //NLS
				{NO_MODIFIED_HOST_RESOURCES, "No hosts need modifications."}, //NLS
				{NEW_HOST_RESOURCES, "A new host with free resources as specified should be added to system pool"}, //NLS
				{NO_NEW_HOST_RESOURCES, "No new hosts needed."}, //NLS
				{MEMORY_IN_MB, "Available memory in MB"}, //NLS
				{CPU_FREQUENCY_IN_MHZ, "Available CPU frequency in MHz"}, //NLS
				{CPU_FREQUENCY_IN_MHZ_PER_CORE, "CPU frequency per core in MHz"}, //NLS
				{NUMBER_OF_CPU_CORES, "Required number of CPU cores"}, //NLS
				{NEW_HOST_LIKE_HOST_NAME, "New host should be of the same type as this host"}, //NLS
				{JOB_PUT_IN_PENDING_STATE, "This job is being put in PENDING state"}, //NLS
				{MODIFIED_HOST_RESOURCES_IN_DETAILS, "Host needs modifications to possess resources"}, //NLS
				{ADDITIONAL_HOSTS, "Additional resources needed for host"}, //NLS
				{OPERATION_NAME, "Operation Name"}, //NLS
				{PROPERTY_NAME, "Property Name"},//NLS
				{PROPERTY_VALUE, "Property Value"}, //NLS
				{NO_HOST_FOUND, "No host found"},//NLS
				{NO_VS_FOUND, "No virtual server found"},//NLS
				{LOCATION_GROUP, "Location Group"},//NLS
				
				{HOST_OID, 	"Host OID"}, //NLS
				 
				{HOST_OID_WITH_COLON,				"Host OID:"}, //NLS
				{HOST_OID_LIST,				"Host OID list:"}, //NLS
				
				{VS_OID_SHORT, 	"VS OID"}, //NLS
				 
				{VS_OID_SHORT_WITH_COLON,				"VS OID:"}, //NLS
				{VS_OID, 	"Virtual server OID"}, //NLS
				
				{HOST_UNAVAILABLE_TO_USE,			"Plan cannot be executed because one or more hosts are unavailable to use."}, //NLS
				{COMPLIANCE_ISSUE, "Plan has been generated but compliance issues exists."}, //NLS
				
				{LMB_SIZE_ERROR_SOLUTION_1,		"Logical memory block (LMB) size needs to be the same on all hosts. Highest LMB size is {0}. Host is {1}."}, //NLS
				{LMB_SIZE_ERROR_SOLUTION_2,				"Use the Performance Setup menu of the Advanced System Management Interface (ASMI) to make changes."}, //NLS			 
				{LMB_SIZE_ERROR_SOLUTION_3,				"Restart the CEC after making changes."}, //NLS
				{NPIV_ERROR_SOLUTION_1,		"NPIV MPIO compatibility problem. NPIV MPIO size is {0}. Host is {1}."}, //NLS
				{NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1,				"NPIV MPIO compatibility problem. Highest NPIV MPIO size is {0}. Host is {1}."}, //NLS
				
				{NPIV_ERROR_SOLUTION_2,				"Perform one of the following solutions."}, //NLS
				{NPIV_ERROR_SOLUTION_3,				"1. Check the inventory for the hosts to insure the MPIO values are correct. You can use the smcli dumpstcfg -v command to get the storage/switch information."  //NLS 
				  + " From this command you can identify the storage and switch devices for the server system pool and affected host. Then collect inventory on the storage subsystem and switches."}, //NLS
				
				{NPIV_ERROR_SOLUTION_4,				"2. Adjust the NPIV MPIO value for another host to be equal to the above NPIV MPIO size."}, //NLS
				{NPIV_ERROR_SOLUTION_5,				"3. Add another host to the server system pool that has a NPIV MPIO value equal to the NPIV MPIO size."}, //NLS
				{MPIO_ERROR_SOLUTION_1,		"VSCSI MPIO compatibility problem. VSCSI MPIO size is {0}. Host is {1}."}, //NLS
				{MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1,				"VSCSI MPIO compatibility problem. Highest VSCSI MPIO size is {0}. Host is {1}."}, //NLS
				{MPIO_ERROR_SOLUTION_2,				"Perform one of the following solutions."}, //NLS
				{MPIO_ERROR_SOLUTION_3,				"1. Adjust the VSCSI MPIO value for another host to be equal to the above VSCSI MPIO size."}, //NLS
				{MPIO_ERROR_SOLUTION_4,				"2. Add another host to the server system pool that has a VSCSI MPIO value equal to the VSCSI MPIO size."}, //NLS	
				
				{MAINTENANCE_MODE_2_HOST_AM_ON_1,		"The server system pool currently contains 2 hosts. The host being put into maintenance mode contains virtual servers that require availability."}, //NLS
				{MAINTENANCE_MODE_2_HOST_AM_ON_2,				"Virtual servers that require availability need another host for possible fail over from a HWPFA or failed host problem."}, //NLS
				{MAINTENANCE_MODE_2_HOST_AM_ON_3,				"If you continue with the enter maintenance mode those virtual servers that require availability do not have the capability to recover from a HWPFA or failed host problem."}, //NLS	
				{MAINTENANCE_MODE_2_HOST_AM_ON_4,				"--------------------"}, //NLS 
				{MAINTENANCE_MODE_ERROR_SOL_1,		"When a host is placed into maintenance mode, the server system pool relocates any virtual servers that are associated with the host and managed by the server system pool."}, //NLS
				{MAINTENANCE_MODE_ERROR_SOL_2,				"After the enter maintenance mode task completes, the hosts are put into maintenance mode."}, //NLS
				{MAINTENANCE_MODE_ERROR_SOL_3,				"The following virtual servers are not managed by the server system pool and will not be relocated. You must manually stop these virtual servers."}, //NLS	
				
				{MAINTENANCE_MODE_RESILIENCY_SOL_1,		"The current server system pool was built non resilient."}, //NLS
				{MAINTENANCE_MODE_RESILIENCY_SOL_2,				"After we place the host in maintenance mode, virtual servers will not relocated."}, //NLS
				{MAINTENANCE_MODE_RESILIENCY_SOL_3,				"When a server system pool is non-resilient, virtual servers cannot be relocated. If you desire relocation capabilities, you must rebuild the server system with resiliency."}, //NLS	
				
				{PINNED_VS_ERROR_SOL_1,		"One or more virtual servers cannot be relocated to another host because they are set to prevent relocation."}, //NLS
				{PINNED_VS_ERROR_SOL_2,				"If the virtual server or servers should be relocated, edit the workload to allow relocation of the virtual servers."}, //NLS
				{PINNED_VS_ERROR_SOL_3,				"On the Advanced Relocation tab of the Edit Workload panel you can remove the Prevent Relocation setting from the virtual servers that you want to relocate."}, //NLS			
				{SUSPENDED_VS_ERROR_SOL_1,		"One or more virtual servers cannot be relocated to another host because they are suspended (Power systems only)."}, //NLS
				
				{MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1,		"The following hosts cannot participate as target hosts for relocation."}, //NLS
				{MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2,				"The hosts are not enabled for the suspend and resume tasks."}, //NLS
				{MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3,				"Or the hosts have reached the maximum number of virtual servers enabled with the suspend and resume capability that are allowed on a host."}, //NLS			
				
				{MAX_RR_CAPABLE_LPARS_ERROR_SOL_1,		"The following hosts cannot participate as target hosts for relocation."}, //NLS
				{MAX_RR_CAPABLE_LPARS_ERROR_SOL_2,				"The hosts are not enabled for the remote restart tasks."}, //NLS
				{MAX_RR_CAPABLE_LPARS_ERROR_SOL_3,				"Or the hosts have reached the maximum number of virtual servers enabled with the remote restart capability that are allowed on a host."}, //NLS			
				
				{HOST_NAME1,		"Host Name : {0}"}, //NLS
				{UNAVAILABLE_HOST_NAME1,		"Unavailable Host Name : {0}"}, //NLS
				{VIRTUAL_SERVER,		"Virtual Server : {0}"}, //NLS
				{HOST,		"Host : {0}"}, //NLS
				{EMPTY_PLAN_DETAILS1,		"No plan has been generated because there are no virtual servers managed by the server system pool."}, //NLS
				{EMPTY_PLAN_DETAILS2,		"The following are unmanaged virtual servers that are not affected by this request."}, //NLS
				
				{CHECK_FFDC_LOG,		"Check the ffdc log to get more details."}, //NLS
				
				{COMPAT_ISSUE,		"Compatibility Information."}, //NLS				
				{MEM_LIMIT_SIZE_1,		"Memory Limit To Page Size Issues."}, //NLS
				{MEM_LIMIT_SIZE_2,		"Memory limit must be a multiple of page size."}, //NLS
				{MEM_LIMIT_SIZE_3,		"For example, memory limit of 1024, page size of 256 is valid."}, //NLS
				{MEM_LIMIT_SIZE_4,		"For example, memory limit of 999, page size of 256 is invalid."}, //NLS
				
				{MEM_RES_SIZE_1,		"Memory Reservation To Page Size Issues."}, //NLS
				{MEM_RES_SIZE_2,		"Memory reservation must be a multiple of page size."}, //NLS
				{MEM_RES_SIZE_3,		"For example, memory reservation of 512, page size of 256 is valid."}, //NLS
				{MEM_RES_SIZE_4,		"For example, memory reservation of 515, page size of 256 is invalid."}, //NLS
				
				{HYP_VER_1,		"Hypervisor Version Issues."}, //NLS
				{HYP_VER_2,		"Hypervisor must be the same for hosts to be relocated."}, //NLS
				
				{HYPERVISOR,		"Hypervisor: {0}"}, //NLS
				{PAGE_SIZE,		"Page size: {0}"}, //NLS
				{MEM_RES,		"Memory Reservation: {0}"}, //NLS
				{MEM_LIM,		"Memory Limit: {0}"}, //NLS
				{VS_MPIO,		"VS MPIO demand: {0}"}, //NLS
				
				{RELOCATION_1,		"Relocation Issues"}, //NLS
				{RELOCATION_2,		"The following identifies hosts that do not support live or static mobility for relocation."}, //NLS
				
				{PAGE_SIZE_1,		"Page Size Issues"}, //NLS

				{PAGE_SIZE_2,		"Page size must be the same for hosts to be relocated."}, //NLS
				{PAGE_SIZE_3,		"Page size refers to the LMB (Logical Memory Block Size) in HMC."}, //NLS
				{PAGE_SIZE_4,		"The Host OID list identifies which hosts have that page size."}, //NLS
				
				{MPIO_ISSUES_1,		"MPIO Issues"}, //NLS

				{MPIO_ISSUES_2,		"To relocate a virtual server another host must provide an MPIO count greater than the virtual server MPIO demand."}, //NLS
				
				{TIME,		"Time"}, //NLS
				{JOB_ID,		"Job Identifier"}, //NLS
				{ACTION,		"Action"}, //NLS
				
				{JOBS_RESERVING_RESOURCES, "Jobs reserving resources information"}, //NLS				
				{RESERVED_RESOURCES,		"Reserved resources"}, //NLS	

				{RESERVATIONS_1,		"The following tasks have reserved resources."}, //NLS
				{RESERVATIONS_2,		"Resources are reserved when a plan is created so that resources are available when the plan is executed later."}, //NLS
				{RESERVATIONS_3,		"Resources remain reserved for a period of time, even if the user does not execute the plan or cancels out of the plan view."}, //NLS

				{RESERVATIONS_TASK_1,		"Relocation task for host {0} reserved at {1}"}, //NLS
				{RESERVATIONS_TASK_2,		"Enter maintenance mode task for host {0} reserved at {1}"}, //NLS
				{RESERVATIONS_TASK_3,		"Remove host task for host {0} reserved at {1}"}, //NLS
				{RESERVATIONS_TASK_4,	"Deploy virtual server task reserved at {0}"},	 //NLS
				{RESERVATIONS_TASK_5,		"Relocation task reserved at {0}"}, //NLS
				{RESERVATIONS_TASK_6,		"Enter maintenance mode task reserved at {0}"}, //NLS
				{RESERVATIONS_TASK_7,		"Remove host task reserved at {0}"}, //NLS

				{RESERVATIONS_5,		"No action is required."}, //NLS
				{RESERVATIONS_6,		"Resource reservations will be released {0} minutes after {1}."}, //NLS
				{RESERVATIONS_7,		"After the resources are released, you can try the task again."}, //NLS
				
				{COMP_US,"-------------------------"},
				
				{DIAG_REPORT_PATH,"p | lrtm.diagnostic.report.path [relativepath]"}, //NLS				
				{DIAG_REPORT_PATH_D,		"Diagnostic report path. Example: /opt/tmp/LRTMReports/."}, //NLS	
				{DIAG_REPORT_NUMBER,"n | lrtm.diagnostic.report.number [size]"}, //NLS				
				{DIAG_REPORT_NUMBER_D,		"Number of diagnostic report files created in lrtm.diagnostic.report.path. Specify number value."}, //NLS	
				{DIAG_REPORT_LIMIT,"l | lrtm.diagnostic.report.limit [size]"}, //NLS				
				{DIAG_REPORT_LIMIT_D,		"Limit size of the diagnostic report. Specify number value."}, //NLS	
				{DIAG_REPORT_NOFORMAT,"N | lrtm.diagnostic.report.noformat [option]"}, //NLS				
				{DIAG_REPORT_NOFORMAT_D,		"Specifies which formatters are not to format. See Control Information section for options."}, //NLS
				{MONITOR_PERF,"M | lrtm.monitor.performance {true | false}"}, //NLS				
				{MONITOR_PERF_D,		"Monitor performance."}, //NLS
				{PERF_SHOW_DATA,"W | lrtm.monitor.performance.show.raw.data {true | false}"}, //NLS				
				{PERF_SHOW_DATA_D,		"Show performance monitoring raw data."}, //NLS
				{PERF_SIZE,"S | lrtm.monitor.performance.size [size]"}, //NLS				
				{PERF_SIZE_D,		"Size of performance monitoring table. Specify number value."}, //NLS
				{PERF_INTERVAL,"I | lrtm.monitor.performance.interval [minutes]"}, //NLS				
				{PERF_INTERVAL_D,		"Monitoring interval for when report is built. Specify time in minutes."}, //NLS
				{TRACE_VIEWS,"T | lrtm.diagnostic.enhanced.trace.views {true | false}"}, //NLS				
				{TRACE_VIEWS_D,		"Provide enhanced tracing into the diagnostic integrated trace view."}, //NLS				
				{DIAG_TRACE,"L | lrtm.diagnostic.trace {true | false}"}, //NLS				
				{DIAG_TRACE_D,		"Enable/disable LRTM log tracing of diagnostic classes."}, //NLS
				{DB_MONITOR,"m | lrtm.database.monitoring {true | false}"}, //NLS				
				{DB_MONITOR_D,		"Monitor LRTM data processing."}, //NLS
				{DB_MONITOR_SIZE,"s | lrtm.database.monitoring.size [size]"}, //NLS				
				{DB_MONITOR_SIZE_D,		"Size of data monitoring trace table. Specify number value."}, //NLS
				{DB_MONITOR_SHOW_DATA,"w | lrtm.database.monitoring.show.raw.data {true | false}"}, //NLS				
				{DB_MONITOR_SHOW_DATA_D,		"Show data monitoring raw data."}, //NLS
				{DATA_SYNC_HISTORY_SIZE,"d | lrtm.datasync.history.size [size]"}, //NLS				
				{DATA_SYNC_HISTORY_SIZE_D,		"Size of data sync history. Specify number value."}, //NLS
				{DISPATCH_HISTORY_SIZE,"D | lrtm.dispatch.history.size [size]"}, //NLS				
				{DISPATCH_HISTORY_SIZE_D,		"Size of dispatch history. Specify number value."}, //NLS
				{LRTM_ERROR_LOG_SIZE,"e | lrtm.error.log.size [size]"}, //NLS				
				{LRTM_ERROR_LOG_SIZE_D,		"Size of LRTM error log. Specify number value."}, //NLS
				{GRTM_ERROR_LOG_SIZE,"g | grtm.error.log.size [size]"}, //NLS				
				{GRTM_ERROR_LOG_SIZE_D,		"Size of GRTM error log. Specify number value."}, //NLS
				{IM_ERROR_LOG_SIZE,"i | im.error.log.size [size]"}, //NLS				
				{IM_ERROR_LOG_SIZE_D,		"Size of IM error log. Specify number value."}, //NLS
				{TASK_LOG_SIZE,"t | task.log.size [size]"}, //NLS				
				{TASK_LOG_SIZE_D,		"Size of task log. Specify number value."}, //NLS
				{LRTM_JOB_HISTORY_SIZE,"j | lrtm.job.history.size [size]"}, //NLS				
				{LRTM_JOB_HISTORY_SIZE_D,		"Size of job history log. Specify number value."}, //NLS
				{DR_MIN_TIME_ALLOWED,"o | lrtm.diagnostic.min.time.allowed [size]"}, //NLS				
				{DR_MIN_TIME_ALLOWED_D,		"Identifies how long a reporter can run before it times out. Specify number value identifying minutes."}, //NLS
				{DR_MAX_TIME_ALLOWED,"O | lrtm.diagnostic.max.time.allowed [size]"}, //NLS				
				{DR_MAX_TIME_ALLOWED_D,		"When lrtm.diagnostic.enhanced.trace.views=true set identifies how long a reporter can run before it times out. Specify number value identifying minutes."}, //NLS
				
				{CREATE_DIAG_REP_ASYNCH,"a | lrtm.diag.report.asynch {true | false}"}, //NLS				
				{CREATE_DIAG_REP_ASYNCH_D,		"Tells whether the diagnostic report is built asynchronously or not."}, //NLS
				{CREATE_DIAG_ENABLE_PIVOT_FFDC,"v | lrtm.enable.pivot.ffdc {true | false}"}, //NLS				
				{CREATE_DIAG_ENABLE_PIVOT_FFDC_D,		"Enable PIVOT (placement) FFDC tracing. Specify true or false. Default is false."}, //NLS
				{PIVOT_FFDC_LOG_LEVEL,"V | lrtm.pivot.ffdc.log.level {FINE | FINER | FINEST}"}, //NLS				
				{PIVOT_FFDC_LOG_LEVEL_D,		"PIVOT logger level for FFDC flight recorder. Default is FINE."}, //NLS
				
				{PERF_OPTIMIZE,"q | lrtm.monitor.performance.optimize {true | false}"}, //NLS				
				{PERF_OPTIMIZE_D,		"When creating diagnostic reports for performance remove unnecessary data. Specify true or false."}, //NLS
				{SAVE_DIAG_JOB,"J | lrtm.job.diag.report {true | false}"}, //NLS				
				{SAVE_DIAG_JOB_D,		"Save the diagnostic report in the job structure. Specify true or false. Default is true."}, //NLS
				
				{GET_DIAG_HELP1,"getDiagReport command"}, //NLS				
				{GET_DIAG_HELP2,"generates diagnostic reports on demand."}, //NLS
				{SYNOPSIS,"Synopsis"}, //NLS				
				{GET_DIAG_HELP3,"smcli getDiagReport [-h | -? | --help]"}, //NLS
				{GET_DIAG_HELP4,"smcli getDiagReport [-s syspoolid] [-j job] [-c clean] [-p path] [-T enhanced]"}, //NLS
				{GET_DIAG_HELP5,"s | syspoolid [number]"}, //NLS				
				{GET_DIAG_HELP6,"specifies the server system pool OID."}, //NLS
				{GET_DIAG_HELP7,"j | job [number]"}, //NLS				
				{GET_DIAG_HELP8,"specifies an existing LRTM job to be used when building the diagnostic report."}, //NLS
				
				{GET_DIAG_HELP9,"c | clean [true | false]"}, //NLS				
				{GET_DIAG_HELP10,"specifies if the diagnostic processing should clean areas. Use this option with caution."}, //NLS
				{GET_DIAG_HELP11,"p | path [relativepath]"}, //NLS				
				{GET_DIAG_HELP12,"Diagnostic report path. Example: /opt/ibm/director/lwi/logs/"}, //NLS
				{GET_DIAG_HELP13,"T | enhanced [true | false]"}, //NLS				
				{GET_DIAG_HELP14,"specifies if the diagnostic processing should run ALL formatters. Try to get all data."}, //NLS
				{GET_DIAG_HELP15,"K | summary [true | false]"}, //NLS				
				{GET_DIAG_HELP16,"specifies if a diagnostic report summary section should be shown to console."}, //NLS
				{GET_DIAG_HELP17,"q | performance [true | false]"}, //NLS				
				{GET_DIAG_HELP18,"specifies only performance data should be written."}, //NLS
				
				{GET_DIAG_HELP19,"A | all [true | false]"}, //NLS				
				{GET_DIAG_HELP20,"specifies if a diagnostic report is built for all server system pools. When using this option -s, -c, -j and -K are not applicable."}, //NLS
				{GET_DIAG_HELP21,"J | job [number]"}, //NLS				
				{GET_DIAG_HELP22,"specifies an existing LRTM job to be used to obtain job messages. Specify -1 for list of possible job numbers."}, //NLS
				{GET_DIAG_HELP0, "Example : smcli getDiagReport -s 1206"}, //NLS
				
				{SET_PROP_HELP1,"setDiagProperty is used to set the diagnostic properties."}, //NLS				
				{SET_PROP_HELP2,"smcli setDiagProperty [-h | -? | --help]"}, //NLS
				{SET_PROP_HELP3,"smcli setDiagProperty [-p pathname]"}, //NLS			
				{SET_PROP_HELP4,"[-n number]"}, //NLS
				{SET_PROP_HELP5,"Example : smcli setDiagProperty -l 10"}, //NLS
				{SET_PROP_HELP6,"smcli setDiagProperty -m true"}, //NLS
				{SET_PROP_HELP7,"smcli setDiagProperty -lrtm.diagnostic.report.number=999"}, //NLS
				
				{SET_DIAG_DEFAULT_HELP1,"setDiagDefault is used to set the diag property to its default value. Properties are specified without any value."}, //NLS				
				{SET_DIAG_DEFAULT_HELP2,"smcli setDiagDefault [-h | -? | --help]"}, //NLS
				{SET_DIAG_DEFAULT_HELP3,"smcli setDiagDefault [-p | -m ]"}, //NLS			
				{SET_DIAG_DEFAULT_HELP4,"Example : smcli setDiagDefault -m -N -P"}, //NLS
				
				{EXIT_STATUS,"Exit Status"}, //NLS			
				{EXIT_STATUS_D,"The following codes returned for this command."}, //NLS
				{RETURN_CODE_0,"* 0: The operation completed successfully."}, //NLS			
				{RETURN_CODE_1,"* 1: A usage error occurred."}, //NLS
				{RETURN_CODE_27,"* 27: A specified attribute is not valid."}, //NLS
				{RETURN_CODE_125,"* 125: The command terminated."}, //NLS
				
				{CLI_ERROR,"Exception occurred, check error log for details"}, //NLS 
				{CLI_JOB_NOT_FOUND_ERROR,"Job not found. Still getting diagnostics via a generic diagnostic job."}, //NLS 
				{CLI_JOB_NOT_FOUND_ERROR_2,"Unable to find the job"}, //NLS 
				{CLI_JOB_DETERMINATION_ERROR,"Exception encountered when finding job for -j option. Still getting diagnostics via a generic diagnostic job."}, //NLS 
				{CLI_NO_ACTIVE_JOBS,"There are no jobs in the active queue."}, //NLS 
				{CLI_NO_HISTORY_JOBS,"There are no jobs in history queue."}, //NLS 
				{CLI_NO_LRTM_MESSAGES,"There are no LRTM job messages."}, //NLS 
				
				{CLI_NO_DIRECTOR_MESSAGES,"There are no Director job messages."}, //NLS 
				{CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR,"Could not find the server system pool."}, //NLS 
				{CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED,"List of server system pool OIDs that can be used."}, //NLS 
				
				{OPT_BEGIN_PLAN_EXECUTION,"Begin optimization plan execution."}, //NLS 
				{OPT_END_PLAN_EXECUTION_SUCCESS,"End optimization plan execution. (SUCCESS)"}, //NLS 
				{OPT_END_PLAN_EXECUTION_FAILURE,"End optimization plan execution. (FAILURE)"}, //NLS 
				{OPT_PLAN_EXECUTION,"Plan as follows:"}, //NLS 
				{OPT_COMPUTE_COMPLETE,"Compute optimization is complete."}, //NLS 
				{OPT_COMPUTE_COMPLETE_IPE,"Compute optimization is complete. InvalidPlacementException encountered."}, //NLS 
				{OPT_COMPUTE_COMPLETE_SUCCESS_JOB,"Compute optimization complete job."}, //NLS 
				{OPT_COMPUTE_COMPLETE_FAILURE_JOB,"Compute optimization complete job. (FAILURE)"}, //NLS 
				{OPT_ADVISE_REQUESTED,"Advise requested for optimization job. (FAILURE)"}, //NLS 
				
				{VS_CREATED_HOST_NOT_IN_SSP,"The virtual server has been created by director. The host it resides on is not currently included in the server system pool."}, //NLS 
				{ENTER_MAINT_MODE_EXCEPTION,"You cannot set the host to maintenance mode now because the host is a part of a recovery action. "+ //NLS
						"The recovery action is either in progress or is waiting for your confirmation to proceed. "+ //NLS
						"Wait for the recovery action to complete, and then try to set the host into maintenance mode again."}, //NLS 
						
				{ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION, "You cannot set the host to maintenance mode now because another job is utilizing the host. Wait for the current job to complete, and then try the operation again."}, //NLS
				{ENTER_MAINT_MODE_RELOC_VS_EXCEPTION, "You cannot set the host to maintenance mode now because another job that impacts the virtual servers is running. Wait for the current job to complete,and then try the operation again."}, //NLS
				{RELOCATION_EXCEPTION, "You cannot relocate the host now because the host is a part of a recovery action. "+ //NLS
						"The recovery action is either in progress or is waiting for your confirmation to proceed. "+ //NLS
						"Wait for the recovery action to complete, and then try to relocate the host again."}, //NLS 
				{RELOCATION_HOST_EXCEPTION, "You cannot relocate the host because another job is utilizing the host. Wait for the current job to complete, and then try to relocate the host again."}, //NLS
				{RELOCATION_VS_EXCEPTION, "You cannot relocate the virtual server because another job that impacts the virtual servers is running. Wait for the current job to complete, and then try to relocate the virtual server again."}, //NLS
				{DEPLOY_EXCEPTION, "You cannot perform the deploy operation on this host now because the host is a part of a recovery action. The recovery action is either in progress or is waiting for your confirmation to proceed. Wait for the recovery action to complete, and then try the deploy operation on the host again."}, //NLS
				{LMB_SIZE_EXCEPTION, "Logical memory block (LMB) size needs to be the same on all hosts in the system pool. Highest LMB size is {0}."}, //NLS
								
				{HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1,			"Too many deploy failures have occurred. Therefore, the host with OID : {0}, has been moved to maintenance mode."}, //NLS
				{HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2,			"Identify and fix the deploy failures. After fixing the failures, exit maintenance mode to make the host available again."}, //NLS
				
				{THRESOLD_LIMIT_1,			"You are reaching your resource limit."}, //NLS
				{THRESOLD_LIMIT_2,			"{0} percent of the ensemble capacity has been utilized. EnsembleId is {1}"}, //NLS
				{THRESOLD_LIMIT_3,			"Host Id {0}. Memory Utilized {1}. Memory remaining {2}."}, //NLS
				{THRESOLD_LIMIT_4,			"Host Id {0}. CPU Utilized {1}. CPU remaining {2}."}, //NLS
				{THRESOLD_LIMIT_5,			"Host Id {0}. Virtual Adapters Utilized {1}. Virtual Adapters remaining {2}."}, //NLS
				{THRESOLD_LIMIT_6,			"Host Id {0}. Current number of virtual servers {1}. Number of virtual servers slots remaining {2}."}, //NLS
				
				{RESOURCE_RESERVE_TO, "r | lrtm.reserve.resources.on.compute.timeout [minutes]"}, //NLS				
				{RESOURCE_RESERVE_TO_D,		"Indicates how long LRTM/PIVOT should maintain the forward reservation."}, //NLS
				
				{LRTM_JOB_DELETE_TIME, "d | lrtm.job.delete.time [hours]"}, //NLS				
				{LRTM_JOB_DELETE_TIME_D,		"How long job can stay on the LRTM job queue before it is deleted.."}, //NLS
				
				{LRTM_JOB_INTERVAL_TIME, "j | lrtm.job.interval.time.minutes [minutes]"}, //NLS				
				{LRTM_JOB_INTERVAL_TIME_D,		"The time interval that the LRTM job timer is dispatched on."}, //NLS
				
				{METRIC_INTERVAL, "m | lrtm.metric.interval [millisecs]"}, //NLS				
				{METRIC_INTERVAL_D,		"How frequent the metric timer activated."}, //NLS
				
				{METRIC_IDLE_DURATION, "i | rtm.metric.idle.duration [millisecs]"}, //NLS				
				{METRIC_IDLE_DURATION_D,		"How long metrics timer stays active."}, //NLS
				
				{RELOCATION_TIME_OUT_INTERVAL, "R | lrtm.relocation.time.out.interval [minutes]"}, //NLS				
				{RELOCATION_TIME_OUT_INTERVAL_D,		"Power systems relocation time out interval."}, //NLS
				
				{DEPLOYS_RELOCATION_ALLOWED, "a | lrtm.deploys.relocation.allowed {true | false}"}, //NLS				
				{DEPLOYS_RELOCATION_ALLOWED_D,		"Indicates relocations allowed on deploy."}, //NLS
				
				{LRTM_DIAG_ENSEMBLE, "e | lrtm.diag.ensemble {true | false}"}, //NLS				
				{LRTM_DIAG_ENSEMBLE_D,		"Diagnose the server system pool."}, //NLS
				
				{LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK, "w | lrtm.diag.ensemble.hwm [number between 1-100]"}, //NLS				
				{LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D,		"Threshold limit when warnings need to be displayed."}, //NLS
				
				{VMC_ENTER_MAINT_MODE_NORELOC, "n | vmc.enter.maint.mode.noreloc [Specify the host oid]"}, //NLS				
				{VMC_ENTER_MAINT_MODE_NORELOC_D,		"Indicates which host to put in maintenance mode without relocation any virtual servers. This is for IBM internal use only."}, //NLS
				
				{BASE_MAX_LPARS_PERS_VIOSNG, "v | lrtm.max.lpars.per.viosng [number]"}, //NLS				
				{BASE_MAX_LPARS_PERS_VIOSNG_D,		"Identifies the maximum number of LPARs for shared storage server system pool."}, //NLS
				
				{BASE_LRTM_CONCURRENCY_KVM_R_T, "A | lrtm.kvm.relocation.total.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_KVM_R_T_D,		"KVM concurrency limit for total relocation."}, //NLS
				
				{BASE_LRTM_CONCURRENCY_KVM_D_N, "B | lrtm.kvm.deploy.network.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_KVM_D_N_D,		"KVM concurrency limit for deploy using network (NFS)."}, //NLS
				
				{BASE_LRTM_CONCURRENCY_KVM_D_C, "C | lrtm.kvm.deploy.copy.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_KVM_D_C_D,		"KVM concurrency limit for deploy using copy (SAN)."}, //NLS
				
				{BASE_LRTM_CONCURRENCY_IVM_R_T, "G | lrtm.ivm.relocation.total.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_IVM_R_T_D,		"IVM concurrency limit for total relocation."}, //NLS
				
				{BASE_LRTM_CONCURRENCY_IVM_D_N, "H | lrtm.ivm.deploy.network.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_IVM_D_N_D,		"IVM concurrency limit for deploy using network (NIM)."}, //NLS
				
				{BASE_LRTM_CONCURRENCY_IVM_D_C, "I | lrtm.ivm.deploy.copy.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_IVM_R_A, "J | lrtm.ivm.relocation.active.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_IVM_R_A_D,		"IVM concurrency limit for active relocation."}, //NLS
				{BASE_LRTM_CONCURRENCY_IVM_R_I, "K | lrtm.ivm.relocation.inactive.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_IVM_R_I_D,		"IVM concurrency limit for inactive relocation."}, //NLS
				{BASE_LRTM_CONCURRENCY_IVM_D_C_D,		"IVM concurrency limit for deploy using copy (SAN)."}, //NLS
				
				{BASE_LRTM_CONCURRENCY_HMC_R_T, "M | lrtm.hmc.relocation.total.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_HMC_R_T_D,		"HMC concurrency limit for total relocation."}, //NLS
				
				{BASE_LRTM_CONCURRENCY_HMC_D_N, "N | lrtm.hmc.deploy.network.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_HMC_D_N_D,		"HMC concurrency limit for deploy using network (NIM)."}, //NLS
				
				{BASE_LRTM_CONCURRENCY_HMC_D_C, "O | lrtm.hmc.deploy.copy.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_HMC_D_C_D,		"HMC concurrency limit for deploy using copy (SAN)."}, //NLS
				
				{BASE_LRTM_CONCURRENCY_HMC_R_A, "P | lrtm.hmc.relocation.active.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_HMC_R_A_D,		"HMC concurrency limit for active relocation."}, //NLS
				{BASE_LRTM_CONCURRENCY_HMC_R_I, "Q | lrtm.hmc.relocation.inactive.concurrency [number]"}, //NLS				
				{BASE_LRTM_CONCURRENCY_HMC_R_I_D,		"HMC concurrency limit for inactive relocation."}, //NLS
				
				{BASE_LRTM_FAILURE_CHECKING, "V | lrtm.failure.checking {true | false}"}, //NLS				
				{BASE_LRTM_FAILURE_CHECKING_D,		"Failure checking. If the property is set to true and the number of deploy failures exceeds the threshold, then the host will be put into maintenance mode."}, //NLS
				
				{BASE_LRTM_FAILURE_NUMBER, "W | lrtm.failure.number [number]"}, //NLS				
				{BASE_LRTM_FAILURE_NUMBER_D,		"Specifies the number of failures that can be tolerated within the lrtm.failure.interval."}, //NLS
				
				{BASE_LRTM_FAILURE_INTERVAL, "X | lrtm.failure.interval [minutes]"}, //NLS				
				{BASE_LRTM_FAILURE_INTERVAL_D,		"Specifies the time interval to check for failures."}, //NLS
				
				{BASE_LRTM_FAILURE_AUTO_EXIT, "Y | lrtm.failure.auto.exit {true | false}"}, //NLS				
				{BASE_LRTM_FAILURE_AUTO_EXIT_D,		"Automatic enter/exit maintenance mode checking. If the property is set to true and the number of deploy failures exceeds the threshold, then the host will be put into maintenance mode. After the interval of time specified in the lrtm.failure.auto.exit.interval property has passed, the host will be removed from maintenance mode."}, //NLS
				
				{BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL, "Z | lrtm.failure.auto.exit.interval [minutes]"}, //NLS				
				{BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D,		"Specifies the time interval to expire before host exits maintenance mode."}, //NLS
				
				{BASE_VSI_CPLEX_WRITE_TO_FILE, "z | vsi.config.cplex.writeCplexInputToFile {true | false}"}, //NLS				
				{BASE_VSI_CPLEX_WRITE_TO_FILE_D,		"Specifies if CPLEX debug information is to be written to a file. For windows C:/cplex/ is used and linux or aix /tmp/cplex/ directories are used."}, //NLS
				
				{BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL, "y | vsi.config.cplex.writeCplexInputLogging.level {FINE | FINER | FINEST}"}, //NLS				
				{BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D,		"Specifies what logging level to use when CPLEX debug information is written to a file."}, //NLS
			 
				{SET_VMC_PROP_HELP1,"setVmcProperty is used to set the VMControl properties."}, //NLS				
				{SET_VMC_PROP_HELP2,"smcli setVmcProperty [-h | -? | --help]"}, //NLS
				{SET_VMC_PROP_HELP3,"smcli setVmcProperty [-r 20]"}, //NLS			
				{SET_VMC_PROP_HELP4,"[-m 10]"}, //NLS
				{SET_VMC_PROP_HELP5,"Example : smcli setVmcProperty -l 10"}, //NLS
				{SET_VMC_PROP_HELP6,"smcli setVmcProperty -e true"}, //NLS
				
				{SET_VMC_DEFAULT_HELP1,"setVmcDefault is used to set the Vmc property to its default value. Properties are specified without any value."}, //NLS				
				{SET_VMC_DEFAULT_HELP2,"smcli setVmcDefault [-h | -? | --help]"}, //NLS
				{SET_VMC_DEFAULT_HELP3,"smcli setVmcDefault [-r | -m ]"}, //NLS			
				{SET_VMC_DEFAULT_HELP4,"Example : smcli setVmcDefault -d -j -h"}, //NLS
			 
				{Relocate_IBMi_HA_VS_1,"Cannot relocate this IBM i virtual server(s) which requires resiliency."}, //NLS
				{Relocate_IBMi_HA_VS_2,"There is no host in the server system pool that is capable of migrating IBM i lpar."}, //NLS

				{METRICS_NULL_1,"Problem: Incomplete utilization data retrieved. Null value received."}, //NLS
				{METRICS_NULL_2,"Details: Utilization data is need for LRTM operations."}, //NLS
				{METRICS_NULL_3,"Recovery: 1. It is possible utilization data collection operation has not yet run to collect and persist utilization data."}, //NLS
				{METRICS_NULL_4,"This happens on a 15 minute time interval. Rerun request again in 15 minutes."}, //NLS
				{METRICS_NULL_5,"2. If problems persists, first verify that the platform manager has utilization data collection enabled for the host."}, //NLS
				{METRICS_NULL_6,"(HMC/IVM) Log into the platform manager. Run 'lslparutil -r config' to verify host utilization data collection settings."}, //NLS
				{METRICS_NULL_7,"(FSM) From the FSM UI, right-click on a host. Select Operations->Utilization Data->Change Sampling Rate."}, //NLS
				{METRICS_NULL_8,"3. If required, change(enable) host utilization data collection."}, //NLS
				{METRICS_NULL_9,"(HMC/IVM) Log into the platform manager. Run 'chlparutil' to change(enable) host utilization data collection."}, //NLS
				{METRICS_NULL_10,"(FSM) From the FSM UI, right-click on a host. Select Operations->Utilization Data->Change Sampling Rate."}, //NLS

				{BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1,	"The target host for the deploy is no longer available."}, //NLS
				{BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2,	"The target host is either entering maintenance mode, being removed from the server system pool or processing a HWPFA event."}, //NLS
				
				{AME_HOST_RELOC_FAIL_1,	"Relocation cannot be performed. Need a minimum of two hosts with AME (Active Memory Expansion) enabled."}, //NLS
				{AME_HOST_RELOC_FAIL_2,	"Currently only host with AME enabled : {0}."}, //NLS
				{NPIV_HOST_RELOC_FAIL_1, "Relocation cannot be performed. Need a minimum of two hosts with NPIV enabled."}, //NLS
				{NPIV_HOST_RELOC_FAIL_2, "Currently only host with NPIV enabled : {0}."}, //NLS
				
				{AME_HOST_DEPLOY_FAIL,	"Deploy cannot be performed. Need a host with AME (Active Memory Expansion) enabled to deploy a virtual server capable of AME."}, //NLS
				{POWER_POINT_05_DEPLOY_FAIL,	"Deploy cannot be performed. The OVF specifies processing units of .05 and no host in the server system pool supports this minimum."}, //NLS
				{POWER_POINT_05_RELOCATE_FAIL,	"Relocation cannot be performed. One or more virtual servers require .05 processing units and no other hosts supports this processing unit minimum in the server system pool."}, //NLS
				{NPIV_HOST_DEPLOY_FAIL,	"Deploy cannot be performed. No hosts have VIOS with NPIV support. Add a host with VIOS that have NPIV support."}, //NLS

				{AME_RELATED_ERROR,	"Active Memory Expansion related error."}, //NLS
				{PU05_RELATED_ERROR,	"Processing units error."}, //NLS
				{VIOS_RELATED_ERROR,	"VIOS related error."}, //NLS
				{NPIV_RELATED_ERROR,	"NPIV related error."}, //NLS
				{OVER_COMMIT_ERROR,	"KVM over commit related error."}, //NLS
				{NOT_ENOUGH_MEMORY_ERROR,	"KVM not enough memory error."}, //NLS
				{NO_ZONED_VIOS_ERROR,	"Zoned VIOS error."}, //NLS
				{VIRTUAL_ADAPTER_ERROR,	"Virtual adapters error."}, //NLS
				{DEPLOY_POWER_POINT_05_ERROR,	"Processing units error."}, //NLS

				{OVER_COMMIT_DEPLOY_FAIL_1,	"The deploy operation cannot be completed. The memory used by the virtual servers on the hosts equals or exceeds the memory available."}, //NLS
				{OVER_COMMIT_DEPLOY_FAIL_2,	"The amount of memory is determined by the total of the memory and swap space."}, //NLS
				{OVER_COMMIT_DEPLOY_FAIL_3,	"All hosts in the server system pool are over committed. Use swapon -s on the managed resources to add additional swap files."}, //NLS
				{NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1,	"The deploy operation cannot be completed. The memory requested by the virtual appliance exceeds available memory on any of the hosts."}, //NLS
				{NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2,	"The amount of memory for a host is determined by the total of the memory and swap space."}, //NLS
				{NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3,	"Increase the memory on a host or use swapon -s on the managed resources to add additional swap files."}, //NLS
				{NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4,	"The OVF specifies the following memory: {0}"}, //NLS

				{VIOS_NOT_NPVS_ERROR,	"Vios related error."}, //NLS
				{VIOS_NOT_NPVS_ERROR_1,	"The deploy operation cannot be completed. A host must have a VIOS that is capable of virtual SCSI or N-Port ID Virtualization."}, //NLS
				{VIOS_NOT_NPVS_ERROR_2,	"Collect inventory on the following hosts and try again."}, //NLS

				{VIOS_NG_DEPLOY_FAIL_1,	"Deploy cannot be performed. The server system pool has the maximum allowed virtual servers."}, //NLS
				{VIOS_NG_DEPLOY_FAIL_2,	"If the maximum limit can be increased use property lrtm.max.lpars.per.viosng to change the maximum number of allowed virtual servers."}, //NLS

				{IBMI_RELATED_ERROR,	"IBM i related error."}, //NLS
				{IBMi_DEPLOY_FAIL_1,	"Deploy cannot be performed. Need a host which is IBM i capable in the server system pool."}, //NLS
				{IBMi_DEPLOY_FAIL_2,	"Deploy cannot be performed. To deploy a virtual server with resiliency, you need a host which is capable of relocating IBM i lpar."}, //NLS
				{IBMi_DEPLOY_FAIL_3,	"Add a host with IBM i mobility and try deploy again."}, //NLS
				
				{FFDC_REPORT_1,	"A FFDC diagnostic report has been written to director_root/log/ffdc/logs."}, //NLS
				{FFDC_REPORT_2,	"The FFDC diagnostic report can be found using the following report key: {0}"}, //NLS
				
				{HA_NOT_IN_COMPLIANCE,	"Virtual servers that require resiliency (availability) have no available failover host. Adding hosts provides additional failover capacity."}, //NLS
				{NPIV_NOT_IN_COMPLIANCE,	"For relocation to work virtual servers that utilize the VIOS NPIV capability require another host with VIOS NPIV capability. Add a host with VIOS NPIV capability."}, //NLS
				{AME_NOT_IN_COMPLIANCE,	"For relocation to work virtual servers that utilize the AME (Active Memory Expansion) capability require another host with AME capability. Add a host with AME capability."}, //NLS
				{I5_RELOCATION_NOT_IN_COMPLIANCE,	"For relocation to work virtual servers that have an IBM i image that can relocate requires another host with IBM i relocation capability. Add a host with IBM i relocation capability."}, //NLS
				
				{PLAN_DETAILS_HEADER_1,	"The following details were identified when plan was computed."}, //NLS
				{PLAN_DETAILS_HEADER_2,	"They are shown here to remind you of the issues that existed when the plan was computed."}, //NLS
				{PLAN_DETAILS_HEADER_3,	"These issues did not prevent the plan from executing."}, //NLS
				{PLAN_DETAILS_HEADER_4,	"The following reminds you of compatibility issues that exist after the host was added to the server system pool."}, //NLS
				{PLAN_DETAILS_HEADER_5,	"The following reminds you of compatibility issues."}, //NLS
				
				{NO_ZONED_VIO_DEPLOY_FAIL,	"Deploy cannot be performed. Need at least one zoned VIOS associated with the storage pool per host."}, //NLS
				
				{NOT_ENOUGH_VAS_FAIL,	"Deploy cannot be performed. There are not enough virtual adapters. Please increase the amount of virtual adapter for the VIOSs and try the operation."}, //NLS
				{NOT_ENOUGH_ACTIVE_HOSTS_FAIL,	"Relocation cannot be performed. There are not enough active hosts in the server system pool. Please add additional hosts and try the operation."}, //NLS
				{NOT_ENOUGH_VAS_RELOC_FAIL,	"Relocation cannot be performed. There are not enough virtual adapters. Please increase the amount of virtual adapter for the VIOSs and try the operation."}, //NLS
				
				{AVAILABILITY,	"Availability"}, //NLS
				{AVAILABILITY_REASON,	"If you perform the operation, the following virtual servers will not have a fail over host for recovery actions such as HWPFA or Remote restart."}, //NLS
				{SOURCE_HOST,	"This task will take recovery actions for virtual servers on host:"}, //NLS
				{NUMNER_OF_VS_TO_RECOVER,	"Number of virtual servers to be recovered:"}, //NLS
				{SUSPEND_HALTED_NOT_MOVED,	"Unable to move the virtual servers that are suspended or halted"}, //NLS
				{NUMNER_OF_SUCCESSFUL_RECOVER,	"Number of virtual servers successfully recovered:"}, //NLS
				{NUMNER_OF_FAILED_RECOVER,	"Number of virtual servers failed to be recovered:"}, //NLS
				
				{VIRTUALIZATION_PROPS_NOT_FOUND_1,	"One or more virtual servers does not have the required virtualization properties."}, //NLS
				{VIRTUALIZATION_PROPS_NOT_FOUND_2,	"This can occur because extended discovery is not complete."}, //NLS
				{VIRTUALIZATION_PROPS_NOT_FOUND_3,	"Collect inventory on the host and all of the virtual servers. Then, try the operation again."}, //NLS
				
				{METRIC_OPTIMIATION_DETAILS_1,	"To optimize a server system pool metrics data is required. No metrics data is available. Possibly metrics collection has not be enabled."}, //NLS
				{METRIC_OPTIMIATION_DETAILS_2,	"To optimize a server system pool metrics data is required. Metrics for the virtual servers are empty."}, //NLS
				{METRIC_OPTIMIATION_DETAILS_3,	"To optimize a server system pool metrics data is required and needs to be complete.. Metric values for the virtual server utilization are incomplete."}, //NLS
				
				{OVF_MEMORYRESERVATION_ERROR, "The reserved OVF memory (OVF type 4 VirtualQuantity) is greater than the available memory on any host in the server system pool. Add more memory to one or more hosts in the server system pool or reduce the reserved OVF memory."}, //NLS
				{OVF_CPURESERVATION_ERROR, "The reserved OVF CPU (OVF type 3 VirtualQuantity) is greater than the available processing units on any host in the server system pool. Add more processing units to one or more hosts in the server system pool or reduce the reserved OVF CPU."}, //NLS
				
				{NOT_ENOUGH_CPU_RELOC_ERROR, "Unable to relocate since one or more virtual servers in the requested set have greater processing requirements than what any one host can provide."}, //NLS
				{NOT_ENOUGH_CPU_RELOC_ERROR_2, "Virtual server {0} requires {1} processing units."}, //NLS
				{NOT_ENOUGH_MEM_RELOC_ERROR, "Unable to relocate since one or more virtual servers in the requested set have greater memory requirements than what any one host can provide."}, //NLS
				{NOT_ENOUGH_MEM_RELOC_ERROR_2, "Virtual server {0} requires {1} memory."}, //NLS

				{NO_VSS, "The virtual server: {0} does not have the virtual system settings. Collect inventory on the virtual servers."}, //NLS
				
				{IMAGE_SERVICE_NOT_AVAILABLE,"The image service is unavailable."},//NLS
				{PROCESS_TIME_OUT,"Time out occurred while waiting for the process to exit."},//NLS
				{MEP_NOT_FOUND, "Unable to find the managed end point: {0}." }, //NLS
				{HOSTID_NULL, "The host OID is null." }, //NLS
				{CREATE_VS_EXP, "Unable to create the virtual server." }, //NLS
				{SSH_EXP, "Unable to get the remote session service." }, //NLS
				{RA_EXP, "Unable to get resource allocations for the virtual server." }, //NLS
				{VS_NOT_FOUND, "Unable to find the virtual server with OID: {0}" }, //NLS
				{HOST_NOT_FOUND, "Unable to find the host with OID: {0}" }, //NLS
				{UnexpectedErrorGotoErrorLog,"DNZELM700E An unexpected error has occurred. See the error log for more information."}, //NLS
				
			};

		}
