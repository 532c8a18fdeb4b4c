/*
 * Supplies the display texts for the ru locale as a java.util.ListResourceBundle. Each public key
 * constant holds a string equal to its own field name, and the private CONTENTS table pairs each
 * key with its text. ResourceBundle.getBundle loads this class when asked for base name
 * com.ibm.ensemble.local.nl1.LRTMMessages with a Russian locale. getString or getObject on the
 * returned bundle then reaches getContents, whose rows the superclass indexes by key. A key not
 * found here is looked up in the parent bundle that getBundle chains in, and if no bundle in the
 * chain has it, a MissingResourceException is thrown.
 */
package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * National Language Resources for package com.ibm.ensemble.local
 *
 */
public class LRTMMessages_ru extends ListResourceBundle
{
	/**
	 * Kept outside CONTENTS, so no key lookup, getKeys or keySet call ever returns it, and code
	 * can reach it only through the constant itself. As a compile-time constant String, its value
	 * is copied into each class that references it when that class is compiled, so a change here
	 * shows up there only after those classes are recompiled.
	 */
	public static final String COPYRIGHT = "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Lic\u00e9ns\u00e9d M\u00e1t\u00e9ri\u00e1ls - Pr\u00f3p\u00e9rty \u00f3f Vendorco (C) COPYRIGHT 2009, All Rights R\u00e9s\u00e9rv\u00e9d. US G\u00f3v\u00e9rnm\u00e9nt Us\u00e9rs r\u00e9strict\u00e9d Rights - Us\u00e9, D\u00fbplic\u00e1ti\u00f3n \u00f3r Discl\u00f3s\u00fbr\u00e9 r\u00e9strict\u00e9d by GSA ADP Sch\u00e9d\u00fbl\u00e9 C\u00f3ntr\u00e1ct with Vendorco C\u00f3rp.]";

	/**
	 * Spells out this class's fully qualified name as a literal, so moving or renaming the class
	 * does not update it. It is not a bundle key. For ResourceBundle.getBundle to find this class,
	 * the name before _ru must equal the requested base name, and _ru must match the language of
	 * the requested locale.
	 */
	public static final String CLASS_NAME = "com.ibm.ensemble.local.nl1.LRTMMessages_ru";
	
	/**
	 * Each key constant from here down holds a string equal to its field name. CONTENTS stores
	 * that string, and getString compares it whole and case-sensitively, so spellings such as
	 * ELMENT and EVACUTING must be requested exactly as written. The identifier can be renamed in
	 * Java code without effect, but changing the string changes the key, and any caller or other
	 * bundle still using the old string will no longer match.
	 */
	public static final String	ADVICE_ELMENT_ID				= "ADVICE_ELMENT_ID";
	public static final String	ADVICE_ELMENT_PEIDS				= "ADVICE_ELMENT_PEIDS";
	public static final String	ADVICE_ELMENT_RIGOR				= "ADVICE_ELMENT_RIGOR";
	public static final String	ADVICE_ELMENT_TYPE				= "ADVICE_ELMENT_TYPE";
	public static final String	ADVICE_ELMENT_VEIDS				= "ADVICE_ELMENT_VEIDS";
	/**
	 * AM_ADVICE_BUILT and the three COMPLETED_ keys after it are independent entries. Nothing in
	 * this class ties one outcome text to another, so each can be edited or removed alone.
	 */
	public static final String	AM_ADVICE_BUILT					= "AM_ADVICE_BUILT";
	public static final String	COMPLETED_FAILED				= "COMPLETED_FAILED";
	public static final String	COMPLETED_OK					= "COMPLETED_OK";
	public static final String	COMPLETED_SOFT_FAILED			= "COMPLETED_SOFT_FAILED";
	public static final String	COULD_NOT_FIND_LRTM_JOB_TEXT	= "COULD_NOT_FIND_LRTM_JOB_TEXT";
	/**
	 * DP, EM, EX, OPT, RL, RM and UDP each have a _HAS_COMPLETED and a _HAS_NOT_COMPLETED key, and
	 * PROCESSING_HAS_COMPLETED with PROCESSING_HAS_NOT_COMPLETED forms an unprefixed pair. Each
	 * half of a pair is a separate row, so adding a new prefix needs both a constant and a
	 * CONTENTS row for each half, or lookups for the missing half fall through to the parent
	 * bundle.
	 */
	public static final String	DP_PROCESSING_HAS_COMPLETED		= "DP_PROCESSING_HAS_COMPLETED";
	public static final String	DP_PROCESSING_HAS_NOT_COMPLETED	= "DP_PROCESSING_HAS_NOT_COMPLETED";
	public static final String	EM_PROCESSING_HAS_COMPLETED		= "EM_PROCESSING_HAS_COMPLETED";
	public static final String	EM_PROCESSING_HAS_NOT_COMPLETED	= "EM_PROCESSING_HAS_NOT_COMPLETED";
	public static final String	EX_PROCESSING_HAS_COMPLETED		= "EX_PROCESSING_HAS_COMPLETED";
	public static final String	EX_PROCESSING_HAS_NOT_COMPLETED	= "EX_PROCESSING_HAS_NOT_COMPLETED";
	public static final String	OPT_PROCESSING_HAS_COMPLETED	= "OPT_PROCESSING_HAS_COMPLETED";
	public static final String	OPT_PROCESSING_HAS_NOT_COMPLETED = "OPT_PROCESSING_HAS_NOT_COMPLETED";
	/**
	 * OPT_PROCESSING_CURRENTLY_ACTIVE is plain text with no argument slot and can be shown as
	 * returned by getString, unlike the key declared after it.
	 */
	public static final String	OPT_PROCESSING_CURRENTLY_ACTIVE	= "OPT_PROCESSING_CURRENTLY_ACTIVE";
	/**
	 * Its text contains the slot {0} and opens with a doubled quote. Under java.text.MessageFormat
	 * a lone quote starts a quoted span in which {0} would be copied as text, while two quotes
	 * print as one apostrophe and leave {0} active. So MessageFormat.format(text, "12:00") ends
	 * the sentence with 12:00. Fetched through plain getString, both the braces and the doubled
	 * quote stay in the string unchanged.
	 */
	public static final String	OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME = "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME";
	/**
	 * ENCOUNTERED_FAILURE_TEXT and INITIATED_SOME_RECOVERY_TEXT keep the _TEXT suffix inside the
	 * key string itself, so that suffix is part of what a caller must pass.
	 */
	public static final String	ENCOUNTERED_FAILURE_TEXT		= "ENCOUNTERED_FAILURE_TEXT";
	/**
	 * ENQUEUED, EXECUTING, INITIALIZED, INTERRUPTED and REJECTED map to short self-contained
	 * status texts. EXCEPTION_ENCOUNTERED and STATUS instead map to texts ending in a colon, ready
	 * to be followed by more text.
	 */
	public static final String	ENQUEUED						= "ENQUEUED";
	public static final String	EXCEPTION_ENCOUNTERED			= "EXCEPTION_ENCOUNTERED";
	public static final String	EXECUTING						= "EXECUTING";
	public static final String	INITIALIZED						= "INITIALIZED";
	public static final String	INITIATED_SOME_RECOVERY_TEXT	= "INITIATED_SOME_RECOVERY_TEXT";
	public static final String	INTERRUPTED						= "INTERRUPTED";
	/**
	 * JOB_AT_PLACE_PLAN_RESULT_TEXT, JOB_AT_PRE_PLACEMENT_TEXT and JOB_STILL_HAS_VS are separate
	 * keys. Their order here or in CONTENTS has no effect on lookup, because the superclass finds
	 * each row by its key string.
	 */
	public static final String	JOB_AT_PLACE_PLAN_RESULT_TEXT	= "JOB_AT_PLACE_PLAN_RESULT_TEXT";
	public static final String	JOB_AT_PRE_PLACEMENT_TEXT		= "JOB_AT_PRE_PLACEMENT_TEXT";
	public static final String	JOB_STILL_HAS_VS				= "JOB_STILL_HAS_VS";
	public static final String	PROCESSING_HAS_COMPLETED		= "PROCESSING_HAS_COMPLETED";
	public static final String	PROCESSING_HAS_NOT_COMPLETED	= "PROCESSING_HAS_NOT_COMPLETED";
	public static final String	REJECTED						= "REJECTED";
	public static final String	RL_PROCESSING_HAS_COMPLETED		= "RL_PROCESSING_HAS_COMPLETED";
	public static final String	RL_PROCESSING_HAS_NOT_COMPLETED	= "RL_PROCESSING_HAS_NOT_COMPLETED";
	public static final String	RM_PROCESSING_HAS_COMPLETED		= "RM_PROCESSING_HAS_COMPLETED";
	public static final String	RM_PROCESSING_HAS_NOT_COMPLETED	= "RM_PROCESSING_HAS_NOT_COMPLETED";
	/**
	 * Because STATUS is a bare word and is also a very short key, a caller that mistypes it gets a
	 * MissingResourceException unless the parent bundle defines that mistyped key.
	 */
	public static final String	STATUS							= "STATUS";
	public static final String	STILL_EVACUTING_TEXT			= "STILL_EVACUTING_TEXT";
	public static final String	STILL_OUTSTANDING_ADVISE_TEXT	= "STILL_OUTSTANDING_ADVISE_TEXT";
	public static final String	UDP_PROCESSING_HAS_COMPLETED	= "UDP_PROCESSING_HAS_COMPLETED";
	public static final String	UDP_PROCESSING_HAS_NOT_COMPLETED = "UDP_PROCESSING_HAS_NOT_COMPLETED";
	/**
	 * UNKNOWN and UNKNOWN_ERROR differ only by the suffix, and each has its own row, so a lookup
	 * for one never returns the other's text.
	 */
	public static final String	UNKNOWN							= "UNKNOWN";
	public static final String	UNKNOWN_ERROR					= "UNKNOWN_ERROR";
	/**
	 * PLACEMENT_OPERATION and PLACEMENT_STATUS map to texts ending in a colon. The two numbered
	 * PLACEMENT_EXPLANATION keys are separate rows with no link between them beyond their names,
	 * so showing both takes two lookups.
	 */
	public static final String	PLACEMENT_ERROR					= "PLACEMENT_ERROR";
	public static final String	PLACEMENT_OPERATION				= "PLACEMENT_OPERATION";
	public static final String	PLACEMENT_STATUS				= "PLACEMENT_STATUS";
	public static final String	PLACEMENT_EXPLANATION1			= "PLACEMENT_EXPLANATION1";
	public static final String	PLACEMENT_EXPLANATION2			= "PLACEMENT_EXPLANATION2";
	/**
	 * TASK_REJECTED, TASK_REJECTED2 and TASK_REJECTED_SOLUTION are three independent rows. Any
	 * pairing of a rejection text with the solution text is left to the caller.
	 */
	public static final String	TASK_REJECTED					= "TASK_REJECTED";
	public static final String	TASK_REJECTED2					= "TASK_REJECTED2";
	public static final String	TASK_REJECTED_SOLUTION			= "TASK_REJECTED_SOLUTION";
	/**
	 * The four JOB_MESSAGE_ keys each map to one full sentence with no argument slot, so they can
	 * be shown as returned without formatting.
	 */
	public static final String	JOB_MESSAGE_RELOCATION			= "JOB_MESSAGE_RELOCATION";
	public static final String	JOB_MESSAGE_REMOVE_HOST			= "JOB_MESSAGE_REMOVE_HOST";
	public static final String	JOB_MESSAGE_ENTER_MAINTENANCE_MODE				= "JOB_MESSAGE_ENTER_MAINTENANCE_MODE";
	public static final String	JOB_MESSAGE_RECOVERY			= "JOB_MESSAGE_RECOVERY";
	/**
	 * UNABLE_TO_RELOCATE ends in a colon and takes no argument, so any detail has to be appended
	 * after it. NOT_ENOUGH_RESOURCES is a standalone sentence. The key declared next merges both
	 * into one formatted text.
	 */
	public static final String	UNABLE_TO_RELOCATE				= "UNABLE_TO_RELOCATE";
	public static final String	NOT_ENOUGH_RESOURCES			= "NOT_ENOUGH_RESOURCES";
	/**
	 * This text places the slot {0} inside the sentence rather than at its end, and like
	 * OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME it doubles its opening quote.
	 * MessageFormat.format(text, "vs1") therefore prints one apostrophe and puts vs1 where {0}
	 * stands. These are the only two texts in CONTENTS with an argument slot.
	 */
	public static final String UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES = "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES";
	/**
	 * The two _DESC_CHOOSER_TEXT keys and the two _MANAGEMENT keys that follow map to short titles
	 * with no closing punctuation.
	 */
	public static final String	RECOVERY_DESC_CHOOSER_TEXT		= "RECOVERY_DESC_CHOOSER_TEXT";
	public static final String	OPTIMIZATION_DESC_CHOOSER_TEXT	= "OPTIMIZATION_DESC_CHOOSER_TEXT";
	public static final String	AM_MANAGEMENT					= "AM_MANAGEMENT";
	public static final String	OM_MANAGEMENT					= "OM_MANAGEMENT";
	/**
	 * IPE_INTRO_1 and IPE_INTRO_2 are separate rows, so showing both lines needs two lookups in
	 * whatever order the caller chooses.
	 */
	public static final String	IPE_INTRO_1						= "IPE_INTRO_1";
	public static final String	IPE_INTRO_2						= "IPE_INTRO_2";
	public static final String	EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION = "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION";
	public static final String	RECOMMENDATION	  	 	        = "RECOMMENDATION";
	/**
	 * MINIMUM_REQUIRED_HOSTS and MINIMUM_REQUIRED_HOSTS_FOR_HA map to texts ending in a colon. The
	 * keys from HOSTS_WITH_AVAILABLE_RESOURCES through REQUIRED_PHYSICAL_CPU map to short labels
	 * without end punctuation.
	 */
	public static final String	MINIMUM_REQUIRED_HOSTS			= "MINIMUM_REQUIRED_HOSTS";
	public static final String	MINIMUM_REQUIRED_HOSTS_FOR_HA	= "MINIMUM_REQUIRED_HOSTS_FOR_HA";
	public static final String	HOSTS_WITH_AVAILABLE_RESOURCES = "HOSTS_WITH_AVAILABLE_RESOURCES";
	public static final String	HOST_NAME						= "HOST_NAME";
	public static final String	AVAILABLE_MEMORY_IN_MB			= "AVAILABLE_MEMORY_IN_MB";
	public static final String	AVAILABLE_CPU_FREQUENCY_IN_MHZ = "AVAILABLE_CPU_FREQUENCY_IN_MHZ";
	public static final String	AVAILABLE_PHYSICAL_CPU			= "AVAILABLE_PHYSICAL_CPU";
	public static final String	VIRTUAL_SERVER_VIOLATION		= "VIRTUAL_SERVER_VIOLATION";
	public static final String	POSSIBLE_SOLUTION				= "POSSIBLE_SOLUTION";
	public static final String	VIRTUAL_SERVER_NAME				= "VIRTUAL_SERVER_NAME";
	public static final String	REQUIRED_MEMORY_IN_MB			= "REQUIRED_MEMORY_IN_MB";
	public static final String	REQUIRED_CPU_FREQUENCY_IN_MHZ  = "REQUIRED_CPU_FREQUENCY_IN_MHZ";
	public static final String	REQUIRED_PHYSICAL_CPU			= "REQUIRED_PHYSICAL_CPU";
	/**
	 * MODIFIED_HOST_RESOURCES with NO_MODIFIED_HOST_RESOURCES, and NEW_HOST_RESOURCES with
	 * NO_NEW_HOST_RESOURCES, give a present form and an absent form of each message. Choosing
	 * which key to request is left to the caller.
	 */
	public static final String	MODIFIED_HOST_RESOURCES			= "MODIFIED_HOST_RESOURCES";
	public static final String  NO_MODIFIED_HOST_RESOURCES		= "NO_MODIFIED_HOST_RESOURCES";
	public static final String  NEW_HOST_RESOURCES				= "NEW_HOST_RESOURCES";
	public static final String  NO_NEW_HOST_RESOURCES			= "NO_NEW_HOST_RESOURCES";
	/**
	 * MEMORY_IN_MB maps to the same text as AVAILABLE_MEMORY_IN_MB, and CPU_FREQUENCY_IN_MHZ to
	 * the same text as AVAILABLE_CPU_FREQUENCY_IN_MHZ. The keys differ, so both resolve, and
	 * editing the text of one leaves the other unchanged.
	 */
	public static final String	MEMORY_IN_MB					= "MEMORY_IN_MB";
	public static final String	CPU_FREQUENCY_IN_MHZ			= "CPU_FREQUENCY_IN_MHZ";
	public static final String	CPU_FREQUENCY_IN_MHZ_PER_CORE  = "CPU_FREQUENCY_IN_MHZ_PER_CORE";  
	public static final String	NUMBER_OF_CPU_CORES             = "NUMBER_OF_CPU_CORES"; 
	public static final String	NEW_HOST_LIKE_HOST_NAME         = "NEW_HOST_LIKE_HOST_NAME";  
	/**
	 * JOB_PUT_IN_PENDING_STATE, MODIFIED_HOST_RESOURCES_IN_DETAILS and ADDITIONAL_HOSTS each map
	 * to a single sentence or label with no argument slot.
	 */
	public static final String	JOB_PUT_IN_PENDING_STATE        = "JOB_PUT_IN_PENDING_STATE";
	public static final String	MODIFIED_HOST_RESOURCES_IN_DETAILS = "MODIFIED_HOST_RESOURCES_IN_DETAILS";
	public static final String	ADDITIONAL_HOSTS			  	= "ADDITIONAL_HOSTS";  
	/**
	 * OPERATION_NAME, PROPERTY_NAME and PROPERTY_VALUE map to short two-word labels with no colon.
	 */
	public static final String	OPERATION_NAME			  		= "OPERATION_NAME";
	public static final String	PROPERTY_NAME			  		= "PROPERTY_NAME";
	public static final String	PROPERTY_VALUE			  		= "PROPERTY_VALUE";
	/**
	 * This is the only key in mixed case, and because lookup is case-sensitive, only this exact
	 * string finds it. Its text is the only one in CONTENTS that begins with a token before the
	 * opening bracket, and that token is part of the string returned to callers.
	 */
	public static final String	UnexpectedErrorGotoErrorLog		= "UnexpectedErrorGotoErrorLog";
	/**
	 * ListResourceBundle calls this on the first lookup and builds its own key-to-text map from
	 * the rows, throwing NullPointerException if any key or text is null. Later lookups use that
	 * map. Each call returns the same static array, with no copy made.
	 */
	public Object[][] getContents() {
		// CONTENTS is set during class initialization, which finishes before any instance exists,
		// so it is already filled here even though it is declared below.
		return CONTENTS;
	}
	private static final Object[][] CONTENTS = { 
		{ ADVICE_ELMENT_ID,        				"[(')~~~~~~~~~~~~~~~ \u00e1dvic\u00e9El\u00e9m\u00e9ntID:]" },
		{ ADVICE_ELMENT_PEIDS,        			"[(')~~~~~~~~~~~~~~~~~~ \u00e1dvic\u00e9El\u00e9m\u00e9ntPEIds:]" },
		{ ADVICE_ELMENT_RIGOR,        			"[(')~~~~~~~~~~~~~~~~~~ \u00e1dvic\u00e9El\u00e9m\u00e9ntRig\u00f3r:]" },
		{ ADVICE_ELMENT_TYPE,        			"[(')~~~~~~~~~~~~~~~~~ \u00e1dvic\u00e9El\u00e9m\u00e9ntTyp\u00e9:]" },
		{ ADVICE_ELMENT_VEIDS,        			"[(')~~~~~~~~~~~~~~~~~~ \u00e1dvic\u00e9El\u00e9m\u00e9ntVEIds:]" },
		{ AM_ADVICE_BUILT,        				"[(')~~~~~~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bility M\u00e1n\u00e1g\u00e9m\u00e9nt Advic\u00e9 b\u00fbilt.]" },
		{ COMPLETED_FAILED,        				"[(')~~~~~~~~~~~~~~~~ C\u00f3mpl\u00e9t\u00e9d b\u00fbt f\u00e1il\u00e9d.]" },
		{ COMPLETED_OK,        					"[(')~~~~~~~~~~~~ C\u00f3mpl\u00e9t\u00e9d OK.]" },
		{ COMPLETED_SOFT_FAILED,        		"[(')~~~~~~~~~~~~~~~~~~~~ C\u00f3mpl\u00e9t\u00e9d b\u00fbt h\u00e1d s\u00f3ft \u00e1dvic\u00e9 which w\u00e1s n\u00f3t h\u00f3n\u00f3r\u00e9d.]" },
		{ COULD_NOT_FIND_LRTM_JOB_TEXT,        	"[(')~~~~~~~~~~~~~~~~~~~ C\u00f3\u00fbld n\u00f3t find l\u00f3c\u00e1l j\u00f3b.]" },
		{ DP_PROCESSING_HAS_COMPLETED,        	"[(')~~~~~~~~~~~~~~~~~~~ D\u00e9pl\u00f3y pr\u00f3c\u00e9ssing h\u00e1s c\u00f3mpl\u00e9t\u00e9d.]" },
		{ DP_PROCESSING_HAS_NOT_COMPLETED,      "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ D\u00e9pl\u00f3y pr\u00f3c\u00e9ssing h\u00e1s n\u00f3t c\u00f3mpl\u00e9t\u00e9d s\u00fbcc\u00e9ssf\u00fblly.]" },
		{ EM_PROCESSING_HAS_COMPLETED,      	"[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Ent\u00e9r m\u00e1int\u00e9n\u00e1nc\u00e9 m\u00f3d\u00e9 pr\u00f3c\u00e9ssing h\u00e1s c\u00f3mpl\u00e9t\u00e9d.]" },
		{ EM_PROCESSING_HAS_NOT_COMPLETED,      "[(')~~~~~~~~~~~~~~~~~~~~~~~~~ Ent\u00e9r m\u00e1int\u00e9n\u00e1nc\u00e9 m\u00f3d\u00e9 pr\u00f3c\u00e9ssing h\u00e1s n\u00f3t c\u00f3mpl\u00e9t\u00e9d s\u00fbcc\u00e9ssf\u00fblly.]" },
		{ EX_PROCESSING_HAS_COMPLETED,      	"[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Exit m\u00e1int\u00e9n\u00e1nc\u00e9 m\u00f3d\u00e9 pr\u00f3c\u00e9ssing h\u00e1s c\u00f3mpl\u00e9t\u00e9d.]" },
		{ EX_PROCESSING_HAS_NOT_COMPLETED,      "[(')~~~~~~~~~~~~~~~~~~~~~~~~~ Exit m\u00e1int\u00e9n\u00e1nc\u00e9 m\u00f3d\u00e9 pr\u00f3c\u00e9ssing h\u00e1s n\u00f3t c\u00f3mpl\u00e9t\u00e9d s\u00fbcc\u00e9ssf\u00fblly.]" },
		{ OPT_PROCESSING_HAS_COMPLETED,      	"[(')~~~~~~~~~~~~~~~~~~~~~~ Optimiz\u00e1ti\u00f3n pr\u00f3c\u00e9ssing h\u00e1s c\u00f3mpl\u00e9t\u00e9d.]" },
		{ OPT_PROCESSING_HAS_NOT_COMPLETED, 	"[(')~~~~~~~~~~~~~~~~~~~~~~~ Optimiz\u00e1ti\u00f3n m\u00f3d\u00e9 pr\u00f3c\u00e9ssing h\u00e1s n\u00f3t c\u00f3mpl\u00e9t\u00e9d s\u00fbcc\u00e9ssf\u00fblly.]" },
		{ OPT_PROCESSING_CURRENTLY_ACTIVE,      "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~ A c\u00fbrr\u00e9ntly \u00e1ctiv\u00e9 \u00f3ptimiz\u00e1ti\u00f3n j\u00f3b is r\u00fbnning.]" },
		{ OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME,"[('')~~~~~~~~~~~~~~~~~~~~~~~ Th\u00e9 c\u00fbrr\u00e9ntly \u00e1ctiv\u00e9 \u00f3ptimiz\u00e1ti\u00f3n j\u00f3b w\u00e1s st\u00e1r\u00e9d \u00e1r\u00f3\u00fbnd {0}.]" },
		{ ENCOUNTERED_FAILURE_TEXT,             "[(')~~~~~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bility m\u00e1n\u00e1g\u00e9m\u00e9nt \u00e9nc\u00f3\u00fbnt\u00e9r\u00e9d f\u00e1il\u00fbr\u00e9 trying t\u00f3 r\u00e9c\u00f3v\u00e9r \u00e1n \u00e9rr\u00f3r.]" },
		{ ENQUEUED,                             "[(')~~~~~~~~~~~~~~~~~~~~~~ Enq\u00fb\u00e9\u00fb\u00e9d. Still w\u00e1iting f\u00f3r \u00e9x\u00e9c\u00fbti\u00f3n.]" },
		{ EXCEPTION_ENCOUNTERED,                "[(')~~~~~~~~~~~~~~~~~ Exc\u00e9pti\u00f3n \u00e9nc\u00f3\u00fbnt\u00e9r\u00e9d:]" },
		{ EXECUTING,                            "[(')~~~~~~~~~~~~~~~~~~~ Ex\u00e9c\u00fbting.]" },
		{ INITIALIZED,                          "[(')~~~~~~~~~~~~~~~~~~~~~~~ Initi\u00e1liz\u00e9d. Still pr\u00f3c\u00e9ssing.]" },
		{ INITIATED_SOME_RECOVERY_TEXT,         "[(')~~~~~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bility m\u00e1n\u00e1g\u00e9m\u00e9nt h\u00e1s initi\u00e1t\u00e9d r\u00e9c\u00f3v\u00e9ry f\u00f3r s\u00f3m\u00e9 virt\u00fb\u00e1l s\u00e9v\u00e9rs.]" },
		{ INTERRUPTED,                          "[(')~~~~~~~~~~~~~~~~~~~~~~ Int\u00e9rr\u00fbpt\u00e9d by \u00e1n\u00f3th\u00e9r critic\u00e1l t\u00e1sk.]" },
		{ JOB_AT_PLACE_PLAN_RESULT_TEXT,        "[(')~~~~~~~~~~~~~~~~~~~~ J\u00f3b \u00e1t pl\u00e1c\u00e9m\u00e9nt pl\u00e1n r\u00e9s\u00fblt st\u00e9p.]" },
		{ JOB_AT_PRE_PLACEMENT_TEXT,            "[(')~~~~~~~~~~~~~~~~~~ J\u00f3b \u00e1t pr\u00e9 pl\u00e1c\u00e9m\u00e9nt pl\u00e1n st\u00e9p.]" },
		{ JOB_STILL_HAS_VS,                     "[(')~~~~~~~~~~~~~~~~~~~~~~~ J\u00f3b still h\u00e1s virt\u00fb\u00e1l s\u00e9rv\u00e9rs.]" },
		{ PROCESSING_HAS_COMPLETED,             "[(')~~~~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bility m\u00e1n\u00e1g\u00e9m\u00e9nt pr\u00f3c\u00e9ssing h\u00e1s c\u00f3mpl\u00e9t\u00e9d.]" },
		{ PROCESSING_HAS_NOT_COMPLETED,         "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bility m\u00e1n\u00e1g\u00e9m\u00e9nt pr\u00f3c\u00e9ssing h\u00e1s n\u00f3t c\u00f3mpl\u00e9t\u00e9d s\u00fbcc\u00e9ssf\u00fblly.]" },
		{ REJECTED,                             "[(')~~~~~~~~~~~~~~~~~~~~ R\u00e9j\u00e9ct\u00e9d. Pl\u00e1n \u00e1lr\u00e9\u00e1dy in pr\u00f3gr\u00e9ss.]" },
		{ RL_PROCESSING_HAS_COMPLETED,          "[(')~~~~~~~~~~~~~~~~~~~~~ R\u00e9l\u00f3c\u00e1ti\u00f3n pr\u00f3c\u00e9ssing h\u00e1s c\u00f3mpl\u00e9t\u00e9d.]" },
		{ RL_PROCESSING_HAS_NOT_COMPLETED,      "[(')~~~~~~~~~~~~~~~~~~~~~ R\u00e9l\u00f3c\u00e1ti\u00f3n pr\u00f3c\u00e9ssing h\u00e1s n\u00f3t c\u00f3mpl\u00e9t\u00e9d s\u00fbcc\u00e9ssf\u00fblly.]" },
		{ RM_PROCESSING_HAS_COMPLETED,          "[(')~~~~~~~~~~~~~~~~~~~~~~ R\u00e9m\u00f3v\u00e9 h\u00f3st pr\u00f3c\u00e9ssing h\u00e1s c\u00f3mpl\u00e9t\u00e9d.]" },
		{ RM_PROCESSING_HAS_NOT_COMPLETED,      "[(')~~~~~~~~~~~~~~~~~~~~~ R\u00e9m\u00f3v\u00e9 h\u00f3st pr\u00f3c\u00e9ssing h\u00e1s n\u00f3t c\u00f3mpl\u00e9t\u00e9d s\u00fbcc\u00e9ssf\u00fblly.]" },
		{ STATUS,                               "[(')~~~~~~~~~~~~~ St\u00e1t\u00fbs:]" },
		{ STILL_EVACUTING_TEXT,                 "[(')~~~~~~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bility m\u00e1n\u00e1g\u00e9m\u00e9nt still \u00e9v\u00e1c\u00fb\u00e1ting virt\u00fb\u00e1l s\u00e9rv\u00e9rs.]" },
		{ STILL_OUTSTANDING_ADVISE_TEXT,        "[(')~~~~~~~~~~~~~~~~~~~~~~~~ O\u00fbtst\u00e1nding \u00e1dvic\u00e9 r\u00e9q\u00fb\u00e9st \u00e9xists. W\u00e1iting f\u00f3r \u00fbs\u00e9r r\u00e9sp\u00f3ns\u00e9.]" },
		{ UDP_PROCESSING_HAS_COMPLETED,         "[(')~~~~~~~~~~~~~~~~~~~ R\u00e9m\u00f3v\u00e9 pr\u00f3c\u00e9ssing h\u00e1s c\u00f3mpl\u00e9t\u00e9d.]" },
		{ UDP_PROCESSING_HAS_NOT_COMPLETED,     "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ R\u00e9m\u00f3v\u00e9 pr\u00f3c\u00e9ssing h\u00e1s n\u00f3t c\u00f3mpl\u00e9t\u00e9d s\u00fbcc\u00e9ssf\u00fblly.]" },
		{ UNKNOWN,                              "[(')~~~~~~~~~~~~~~~ Unkn\u00f3wn.]" },
		{ UNKNOWN_ERROR,                        "[(')~~~~~~~~~~~~~~~~~~~~~~~ An \u00fbnkn\u00f3wn \u00e9rr\u00f3r h\u00e1s \u00f3cc\u00fbrr\u00e9d.]" },
		{ PLACEMENT_ERROR,                      "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~ Pl\u00e1c\u00e9m\u00e9nt pr\u00f3c\u00e9ssing h\u00e1s \u00e9nc\u00f3\u00fbnt\u00e9r\u00e9d \u00e1n \u00e9rr\u00f3r.]" },
		{ PLACEMENT_OPERATION,                  "[(')~~~~~~~~~~~~~~~~~~~~ Th\u00e9 f\u00e1il\u00e9d pl\u00e1c\u00e9m\u00e9nt \u00f3p\u00e9r\u00e1ti\u00f3n is:]" },
		{ PLACEMENT_STATUS,                     "[(')~~~~~~~~~~~~~~~~~~~~~~~~ Th\u00e9 f\u00e1il\u00e9d pl\u00e1c\u00e9m\u00e9nt \u00f3p\u00e9r\u00e1ti\u00f3n st\u00e1t\u00fbs is:]" },
		{ PLACEMENT_EXPLANATION1,               "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~ Th\u00e9 f\u00f3ll\u00f3wing \u00e9xc\u00e9pti\u00f3n pr\u00f3vid\u00e9s m\u00f3r\u00e9 inf\u00f3rm\u00e1ti\u00f3n \u00f3n th\u00e9 \u00e9nvir\u00f3nm\u00e9nt.]" },
		{ PLACEMENT_EXPLANATION2,               "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Th\u00e9 \u00e9nvir\u00f3nm\u00e9nt sp\u00e9cifi\u00e9s th\u00e9 virt\u00fb\u00e1l s\u00e9rv\u00e9rs (VE ID), h\u00f3sts (PE ID) \u00e1nd r\u00e9s\u00f3\u00fbrc\u00e9 \u00e1ll\u00f3c\u00e1ti\u00f3ns (CPU/M\u00e9m\u00f3ry).]" },
		{ TASK_REJECTED,                        "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Th\u00e9 pl\u00e1c\u00e9m\u00e9nt \u00f3p\u00e9r\u00e1ti\u00f3n c\u00e1nn\u00f3t b\u00e9 p\u00e9rf\u00f3rm\u00e9d b\u00e9c\u00e1\u00fbs\u00e9 \u00e1n\u00f3th\u00e9r pl\u00e1c\u00e9m\u00e9nt \u00f3p\u00e9r\u00e1ti\u00f3n is in pr\u00f3gr\u00e9ss.]" },
		{ TASK_REJECTED2,                       "[(')~~~~~~~~~~~~~~~~~~~~~~~~~ Th\u00e9 r\u00e9m\u00f3v\u00e9 h\u00f3st \u00f3p\u00e9r\u00e1ti\u00f3n c\u00e1nn\u00f3t b\u00e9 finish\u00e9d b\u00e9c\u00e1\u00fbs\u00e9 \u00e1n\u00f3th\u00e9r \u00f3p\u00e9r\u00e1ti\u00f3n is in pr\u00f3gr\u00e9ss.]" },
		{ TASK_REJECTED_SOLUTION,               "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Ch\u00e9ck th\u00e9 j\u00f3b l\u00f3g f\u00f3r c\u00fbrr\u00e9ntly \u00e1ctiv\u00e9 s\u00e9rv\u00e9r syst\u00e9m p\u00f3\u00f3l j\u00f3b f\u00f3r m\u00f3r\u00e9 d\u00e9t\u00e1ils. Ins\u00fbr\u00e9 th\u00f3s\u00e9 j\u00f3bs \u00e1r\u00e9 c\u00f3mpl\u00e9t\u00e9. R\u00e9try th\u00e9 t\u00e1sk \u00e1g\u00e1in.]" },
		{ JOB_MESSAGE_RELOCATION,               "[(')~~~~~~~~~~~~~~~~~~~~~~~ Pl\u00e1c\u00e9m\u00e9nt is c\u00fbrr\u00e9ntly p\u00e9rf\u00f3rming w\u00f3rk f\u00f3r \u00e1 r\u00e9l\u00f3c\u00e1ti\u00f3n j\u00f3b.]" },
		{ JOB_MESSAGE_REMOVE_HOST,              "[(')~~~~~~~~~~~~~~~~~~~~~~~~ Pl\u00e1c\u00e9m\u00e9nt is c\u00fbrr\u00e9ntly p\u00e9rf\u00f3rming w\u00f3rk f\u00f3r \u00e1 r\u00e9m\u00f3v\u00e9 h\u00f3st j\u00f3b.]" },
		{ JOB_MESSAGE_ENTER_MAINTENANCE_MODE,   "[(')~~~~~~~~~~~~~~~~~~~~~ Pl\u00e1c\u00e9m\u00e9nt is c\u00fbrr\u00e9ntly p\u00e9rf\u00f3rming w\u00f3rk f\u00f3r \u00e1n \u00e9nt\u00e9r m\u00e1int\u00e9n\u00e1nc\u00e9 m\u00f3d\u00e9 j\u00f3b.]" },
		{ JOB_MESSAGE_RECOVERY,                 "[(')~~~~~~~~~~~~~~~~~~~~~~~~ Pl\u00e1c\u00e9m\u00e9nt is c\u00fbrr\u00e9ntly p\u00e9rf\u00f3rming w\u00f3rk f\u00f3r \u00e1 r\u00e9c\u00f3v\u00e9ry j\u00f3b.]" },
		{ UNABLE_TO_RELOCATE,                   "[(')~~~~~~~~~~~~~~~~~~~~ Un\u00e1bl\u00e9 t\u00f3 r\u00e9l\u00f3c\u00e1t\u00e9 virt\u00fb\u00e1l s\u00e9rv\u00e9r:]" },
		{ NOT_ENOUGH_RESOURCES,                 "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~ Th\u00e9r\u00e9 \u00e1r\u00e9 n\u00f3t \u00e9n\u00f3\u00fbgh r\u00e9s\u00f3\u00fbrc\u00e9s \u00e1v\u00e1il\u00e1bl\u00e9 in th\u00e9 s\u00e9rv\u00e9r syst\u00e9m p\u00f3\u00f3l.]" },
		{ UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES,"[('')~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Un\u00e1bl\u00e9 t\u00f3 r\u00e9l\u00f3c\u00e1t\u00e9 virt\u00fb\u00e1l s\u00e9rv\u00e9r {0}. Th\u00e9r\u00e9 \u00e1r\u00e9 n\u00f3t \u00e9n\u00f3\u00fbgh r\u00e9s\u00f3\u00fbrc\u00e9s \u00e1v\u00e1il\u00e1bl\u00e9 in th\u00e9 s\u00e9rv\u00e9r syst\u00e9m p\u00f3\u00f3l.]" },
		{ RECOVERY_DESC_CHOOSER_TEXT,           "[(')~~~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bility M\u00e1n\u00e1g\u00e9m\u00e9nt R\u00e9c\u00f3v\u00e9ry]" },
		{ OPTIMIZATION_DESC_CHOOSER_TEXT,       "[(')~~~~~~~~~~~~~~~~~~~~~~~~ Syst\u00e9m S\u00e9rv\u00e9r P\u00f3\u00f3l Pl\u00e1c\u00e9m\u00e9nt Optimiz\u00e1ti\u00f3n]" },
		{ AM_MANAGEMENT,                        "[(')~~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bility M\u00e1n\u00e1g\u00e9m\u00e9nt]" },
		{ OM_MANAGEMENT,                        "[(')~~~~~~~~~~~~~~~~~~ Optimiz\u00e1ti\u00f3n M\u00e1n\u00e1g\u00e9m\u00e9nt]" },
		{ IPE_INTRO_1,                          "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Pl\u00e1c\u00e9m\u00e9nt \u00e9nc\u00f3\u00fbnt\u00e9r\u00e9d inv\u00e1lid pl\u00e1c\u00e9m\u00e9nt \u00e9xc\u00e9pti\u00f3n.]" },
		{ IPE_INTRO_2,                          "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~ Th\u00e9 f\u00f3ll\u00f3wing r\u00e9c\u00f3mm\u00e9nd\u00e1ti\u00f3n inf\u00f3rm\u00e1ti\u00f3n is pr\u00f3vid\u00e9d t\u00f3 h\u00e9lp fix th\u00e9 pl\u00e1c\u00e9m\u00e9nt \u00e9xc\u00e9pti\u00f3n.]" },
		{ EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION, "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~ Exc\u00e9pti\u00f3n \u00e9nc\u00f3\u00fbnt\u00e9r\u00e9d cr\u00e9\u00e1ting r\u00e9c\u00f3mm\u00e9nd\u00e1ti\u00f3n. R\u00e9p\u00f3rt is inc\u00f3mpl\u00e9t\u00e9.]" },
		{ RECOMMENDATION,                       "[(')~~~~~~~~~~~~~ R\u00e9c\u00f3mm\u00e9nd\u00e1ti\u00f3n]" },
		{ MINIMUM_REQUIRED_HOSTS,               "[(')~~~~~~~~~~~~~~~~~~~ Minim\u00fbm n\u00fbmb\u00e9r \u00f3f r\u00e9q\u00fbir\u00e9d H\u00f3sts:]" },
		{ MINIMUM_REQUIRED_HOSTS_FOR_HA,        "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~ Minim\u00fbm n\u00fbmb\u00e9r \u00f3f r\u00e9q\u00fbir\u00e9d H\u00f3sts f\u00f3r r\u00e9sili\u00e9ncy:]" },
		{ HOSTS_WITH_AVAILABLE_RESOURCES,       "[(')~~~~~~~~~~~~~~~~~~~~~~~ H\u00f3sts with \u00e1v\u00e1il\u00e1bl\u00e9 r\u00e9s\u00f3\u00fbrc\u00e9s]" },
		{ HOST_NAME,                            "[(')~~~~~~~~~~~~~~~~~ H\u00f3st n\u00e1m\u00e9]" },
		{ AVAILABLE_MEMORY_IN_MB,               "[(')~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bl\u00e9 m\u00e9m\u00f3ry in MB]" },
		{ AVAILABLE_CPU_FREQUENCY_IN_MHZ,       "[(')~~~~~~~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bl\u00e9 CPU fr\u00e9q\u00fb\u00e9ncy in MHz]" },
		{ AVAILABLE_PHYSICAL_CPU,               "[(')~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bl\u00e9 physic\u00e1l CPU]" },
		{ VIRTUAL_SERVER_VIOLATION,             "[(')~~~~~~~~~~~~~~~~~~~ Virt\u00fb\u00e1l s\u00e9rv\u00e9r vi\u00f3l\u00e1ti\u00f3n]" },
		{ POSSIBLE_SOLUTION,                    "[(')~~~~~~~~~~~~~~~~ P\u00f3ssibl\u00e9 s\u00f3l\u00fbti\u00f3n]" },
		{ VIRTUAL_SERVER_NAME,                  "[(')~~~~~~~~~~~~~~~~~~ Virt\u00fb\u00e1l s\u00e9rv\u00e9r n\u00e1m\u00e9]" },
		{ REQUIRED_MEMORY_IN_MB,                "[(')~~~~~~~~~~~~~~~~ R\u00e9q\u00fbir\u00e9d m\u00e9m\u00f3ry in MB]" },
		{ REQUIRED_CPU_FREQUENCY_IN_MHZ,        "[(')~~~~~~~~~~~~~~~~~~~~~~~ R\u00e9q\u00fbir\u00e9d CPU fr\u00e9q\u00fb\u00e9ncy in MHz]" },
		{ REQUIRED_PHYSICAL_CPU,                "[(')~~~~~~~~~~~~~~~~ R\u00e9q\u00fbir\u00e9d physic\u00e1l CPU]" },
		{ MODIFIED_HOST_RESOURCES,              "[(')~~~~~~~~~~~~~~~~~~~~~~~ Th\u00e9 f\u00f3ll\u00f3wing h\u00f3st n\u00e9\u00e9ds m\u00f3dific\u00e1ti\u00f3ns t\u00f3 p\u00f3ss\u00e9ss fr\u00e9\u00e9 r\u00e9s\u00f3\u00fbrc\u00e9s \u00e1s sp\u00e9cifi\u00e9d]" },
		{ NO_MODIFIED_HOST_RESOURCES,           "[(')~~~~~~~~~~~~~~~~~~~~~~ N\u00f3 h\u00f3sts n\u00e9\u00e9d m\u00f3dific\u00e1ti\u00f3ns.]" },
		{ NEW_HOST_RESOURCES,                   "[(')~~~~~~~~~~~~~~~~~~~~~~ A n\u00e9w h\u00f3st with fr\u00e9\u00e9 r\u00e9s\u00f3\u00fbrc\u00e9s \u00e1s sp\u00e9cifi\u00e9d sh\u00f3\u00fbld b\u00e9 \u00e1dd\u00e9d t\u00f3 syst\u00e9m p\u00f3\u00f3l]" },
		{ NO_NEW_HOST_RESOURCES,                "[(')~~~~~~~~~~~~~~~~~~~ N\u00f3 n\u00e9w h\u00f3sts n\u00e9\u00e9d\u00e9d.]" },
		{ MEMORY_IN_MB,                         "[(')~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bl\u00e9 m\u00e9m\u00f3ry in MB]" },
		{ CPU_FREQUENCY_IN_MHZ,                 "[(')~~~~~~~~~~~~~~~~~~~~~~~ Av\u00e1il\u00e1bl\u00e9 CPU fr\u00e9q\u00fb\u00e9ncy in MHz]" },
		{ CPU_FREQUENCY_IN_MHZ_PER_CORE,        "[(')~~~~~~~~~~~~~~~~~~~~~~~ CPU fr\u00e9q\u00fb\u00e9ncy p\u00e9r c\u00f3r\u00e9 in MHz]" },
		{ NUMBER_OF_CPU_CORES,                  "[(')~~~~~~~~~~~~~~~~~~~~~~ R\u00e9q\u00fbir\u00e9d n\u00fbmb\u00e9r \u00f3f CPU c\u00f3r\u00e9s]" },
		{ NEW_HOST_LIKE_HOST_NAME,              "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~~~ N\u00e9w h\u00f3st sh\u00f3\u00fbld b\u00e9 \u00f3f th\u00e9 s\u00e1m\u00e9 typ\u00e9 \u00e1s this h\u00f3st]" },
		{ JOB_PUT_IN_PENDING_STATE,             "[(')~~~~~~~~~~~~~~~~~~~~~~ This j\u00f3b is b\u00e9ing p\u00fbt in PENDING st\u00e1t\u00e9]" },
		{ MODIFIED_HOST_RESOURCES_IN_DETAILS,   "[(')~~~~~~~~~~~~~~~~~~~~~~~~~~ H\u00f3st n\u00e9\u00e9ds m\u00f3dific\u00e1ti\u00f3ns t\u00f3 p\u00f3ss\u00e9ss r\u00e9s\u00f3\u00fbrc\u00e9s]" },
		{ ADDITIONAL_HOSTS,                     "[(')~~~~~~~~~~~~~~~~~~~~~ Additi\u00f3n\u00e1l r\u00e9s\u00f3\u00fbrc\u00e9s n\u00e9\u00e9d\u00e9d f\u00f3r h\u00f3st]" },
		{ OPERATION_NAME,                       "[(')~~~~~~~~~~~~~ Op\u00e9r\u00e1ti\u00f3n N\u00e1m\u00e9]" },
		{ PROPERTY_NAME,                        "[(')~~~~~~~~~~~~ Pr\u00f3p\u00e9rty N\u00e1m\u00e9]" },
		{ PROPERTY_VALUE,                       "[(')~~~~~~~~~~~~~ Pr\u00f3p\u00e9rty V\u00e1l\u00fb\u00e9]" },
		{ UnexpectedErrorGotoErrorLog,          "DNZELM700E [(')~~~~~~~~~~~~~~~~~~~~~~ An \u00fbn\u00e9xp\u00e9ct\u00e9d \u00e9rr\u00f3r h\u00e1s \u00f3cc\u00fbrr\u00e9d. S\u00e9\u00e9 th\u00e9 \u00e9rr\u00f3r l\u00f3g f\u00f3r m\u00f3r\u00e9 inf\u00f3rm\u00e1ti\u00f3n.]" }
	};
}
