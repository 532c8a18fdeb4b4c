package com.ibm.ensemble.local.base.common;

/**
 * Every field here is a String initialized from a literal, so each is a compile-time constant that
 * javac copies into every class that reads it. A changed value reaches a caller only when that
 * caller is recompiled; a caller built earlier keeps printing the old text. The parenthesized
 * initializers further down are still constants and behave the same way.
 */
public class BaseConstants
{
    /**
     * The three report depth names are lower case or camel case as written. A case-sensitive
     * comparison such as String.equals or a switch treats "Details" or "SUMMARY" as no match.
     */
    public static final String BASE_DR_TYPE_SUMMMARY = "summary";

    public static final String BASE_DR_TYPE_DETAILS = "details";

    public static final String BASE_DR_TYPE_DETAILS_NO_MEP = "detailsNoMeps";

	public static final String BASE_DOT_DOT_DOT = "...";

    /**
     * The separator starts with a space and has none at the end, matching the leading space of the
     * labels.
     */
    public static final String BASE_DETAILS_SEPERATOR = " ***************************************************************************************************";

    /**
     * Labels of the form " name:" are padded with trailing spaces to 21 characters, so values
     * appended after them start in one column. For example, " diagObject:" is 12 characters and
     * gets 9 spaces, and " data:" is 6 characters and gets 15. Keep new labels at that width or
     * the values printed under them drift out of line.
     */
    public static final String BASE_DIAG_OBJECT = " diagObject:         ";

    /**
     * This label and the next three are longer than the 21-character column and end with a single
     * space, so values after them start further right than those after the padded labels.
     */
    public static final String BASE_DIRECTOR_ACT_CONTEXT = " directorActivationContext: ";

    public static final String BASE_DIRECTOR_JOB_ACT = " directorJobActivation: ";

    public static final String BASE_DIRECTOR_EVENT_FILTER = " IDirectorEventFilter: ";

    public static final String BASE_DOMAIN_DEFINED_STRING = " domainDefinedString: ";
    
    public static final String BASE_DELETED = " deleted:            ";

    public static final String BASE_DEEP = " deep:               ";
    
    public static final String BASE_DATA_MAPPING = " dataMapping:        ";
    
    public static final String BASE_DATA_MAPPING_MAP = " dataMappingMap:     ";
    
    public static final String BASE_DATA_SYNCHRONIZER = " dataSynchronizer:   ";
    
    public static final String BASE_DISPLAY = " display:            ";
    
    /**
     * The spaces on both sides let this word sit between two other pieces of text without extra
     * separators.
     */
    public static final String BASE_DEPLOY = " Deploy ";
    
    public static final String BASE_DEFAULT_VALUE = " defaultValue:       ";
    
    public static final String BASE_DIFFERENCE = " difference:         ";
    
    public static final String BASE_DATA = " data:               ";
    
    public static final String BASE_DATA_BASE_TYPE = " databaseType:       ";
    
    public static final String BASE_DESIRED_SP_ID = " desiredSystemPoolID: ";
    
    /**
     * This label is capitalized and unpadded, so it produces different text from BASE_DATA, whose
     * value starts with " data:" padded to 21 characters.
     */
    public static final String BASE_DATA_UC = " Data: ";

    /**
     * Each BASE_DASH_n is n hyphens followed by one space, n + 1 characters in all. For example,
     * BASE_DASH_10 is 11 characters.
     */
    public static final String BASE_DASH_2 = "-- ";

    public static final String BASE_DASH_3 = "--- ";

    public static final String BASE_DASH_4 = "---- ";

    public static final String BASE_DASH_5 = "----- ";
    
    public static final String BASE_DASH_6 = "------ ";
    
    public static final String BASE_DASH_7 = "------- ";
    
    public static final String BASE_DASH_8 = "-------- ";

    public static final String BASE_DASH_9 = "--------- ";
    
    public static final String BASE_DASH_10 = "---------- ";
    
    public static final String BASE_DASH_11 = "----------- ";
    
    public static final String BASE_DASH_12 = "------------ ";

    public static final String BASE_DASH_13 = "------------- ";
    
    public static final String BASE_DASH_14 = "-------------- ";
    
    public static final String BASE_DASH_15 = "--------------- ";
    
    public static final String BASE_DASH_16 = "---------------- ";

    public static final String BASE_DASH_17 = "----------------- ";
    
    public static final String BASE_DASH_18 = "------------------ ";
    
    public static final String BASE_DASH_19 = "------------------- ";
    
    public static final String BASE_DASH_20 = "-------------------- ";

    public static final String BASE_DASH_21 = "--------------------- ";
    
    public static final String BASE_DASH_22 = "---------------------- ";
    
    public static final String BASE_DASH_24 = "------------------------ ";
    
    public static final String BASE_DASH_30 = "------------------------------ ";
    
    /**
     * The BASE_DR_ names below are exact strings, and several contain spaces ("LRTM Dispatcher",
     * "Virtual Server", "Diagnostic Report"). Any text matched against them must keep the same
     * spacing and case.
     */
    public static final String BASE_DR_COMPATIBILITY = "Compatibility";

    public static final String BASE_DR_COMPLIANCE = "Compliance";

    public static final String BASE_DR_HOST_AVAILABLE = "HostAvailable";
    
    public static final String BASE_DR_JOB = "Job";

    public static final String BASE_DR_LRTM_DISPATCHER = "LRTM Dispatcher";

    public static final String BASE_DR_DATASYNC_DISPATCHER = "DataSync Dispatching";

    public static final String BASE_DR_DATASYNC_STATUS = "DataSync Communication Status";

    public static final String BASE_DR_BUILD = "Build";

    public static final String BASE_DR_PIVOT_FFDC_TRACE = "PIVOT_FFDC_TRACE";

    public static final String BASE_DR_CONFIGURATION = "Configuration";
    
    public static final String BASE_DR_GRTM_ERROR_LOG = "GRTMErrorLog";
    
    public static final String BASE_DR_ERROR_LOG = "ErrorLog";
    
    public static final String BASE_DR_METRICS_FR = "MetricsFlightRecorder";

    public static final String BASE_DR_POWER_FR = "PowerFlightRecorder";

    public static final String BASE_DR_KVM_FR = "KVMFlightRecorder";
	
	public static final String BASE_DR_TASk_LOG = "TaskLog";
    
	public static final String BASE_DR_DETAILS_JOBQ = "DetailsJobQ";

 	public static final String BASE_DR_DETAILS_LSSP = "DetailsLSSP";

	public static final String BASE_DR_DETAILS_PIVOT = "DetailsPIVOT";
	
	public static final String BASE_DR_DETAILS_MEPS = "DetailsMEPS";

    public static final String BASE_DR_DETAILS_NPIV = "DetailsNPIV";

    public static final String BASE_DR_DETAILS_RR = "DetailsRemoteRestart";

    public static final String BASE_DR_DETAILS_WLOAD = "DetailsWLoad";

    public static final String BASE_DR_DETAILS_VPROPS = "DetailsVProps";

    public static final String BASE_DR_DETAILS_RESPOOLS = "DetailsResPools";

    public static final String BASE_DR_RESERVE_RESERVATIONS = "ReserveReservations";

    public static final String BASE_DR_PERFORMANCE = "Performance";

    public static final String BASE_DR_HOST = "Host";

    public static final String BASE_DR_FAILURE_MANAGER = "FailureManager";

    public static final String BASE_DR_VS = "Virtual Server";

    public static final String BASE_DR_WORKLOAD = "Workload";

    public static final String BASE_DR_OPTIMIZATION = "Optimization";

    public static final String BASE_DR_TIMED_HASH_TABLE = "TimedHashTable";
    
    public static final String BASE_DR_RESERVE_RESOURCES = "ReserveResources";
    
    public static final String BASE_DR_JOBS_TIMER = "JobsTimer";

    public static final String BASE_DR_ADVISE_TIMER = "AdviseTimer";
    
    public static final String BASE_DR_METRICS_TIMER = "MetricsTimer";

    public static final String BASE_DR_RR_TIMER = "RemoteRestartTimer";

	/**
	 * The printed value is EnsemblerHousekeepingTimer, not a form of the constant's name, so
	 * search output by that text.
	 */
	public static final String BASE_DR_SSP_TIMER = "EnsemblerHousekeepingTimer";

    public static final String BASE_DR_AVAILABILITY = "Availability";
    
    public static final String BASE_DR_METRIC = "Metric";

    public static final String BASE_DR_PLAN_RESULT = "PlanResult";

    public static final String BASE_DR_PLAN_ENTRY = "PlanEntry";
    
    public static final String BASE_DR_RECOMMENDATION = "Recommendation";

    public static final String BASE_DR_ADVICE = "Advice";

    public static final String BASE_DR_CUSTOMIZATION = "Customization";
    
    public static final String BASE_DR_OVF = "OVF";
    
    public static final String BASE_DR_DIAGNOSTIC_REPORT = "Diagnostic Report";

    public static final String BASE_DR_VIRT_PROP = "VIRTPROP";

    public static final String BASE_DR_MEP = "MEP";

    public static final String BASE_DR_STORAGE = "Storage";

    public static final String BASE_DR_DATA_OBJECT = "DataObject";
	
    public static final String BASE_DR_JOB_DETAILS = "JobDetails";

    public static final String BASE_DR_SP_DETAILS = "SystemPoolDetails";

    public static final String BASE_DR_PIVOT_DETAILS = "PIVOTDetails";

    public static final String BASE_DR_WORKLOAD_DETAILS = "WorkloadDetails";

    public static final String BASE_DR_GENERAL = "General";

    public static final String BASE_DR_POLICY = "Policy";

    public static final String BASE_DR_INTERVAL = "Interval";

    public static final String BASE_DR_PIVOT_FFDC = "PIVOT_FFDC";

    public static final String BASE_DR_DB_MONITOR = "Database Monitoring";

    public static final String BASE_DR_DIAG_HISTORY = "DiagnosticHistory";

    public static final String BASE_DIVIDER = "=========================";
    
    public static final String BASE_EXHAUST_TEMP = "exhaustTemp";
    
    public static final String BASE_ENCAPSULATED_NEW_RI = " encapsulatedNewRI:  ";
    
    public static final String BASE_ENCAPSULATED_OLD_RI = " encapsulatedOldRI:  ";

    public static final String BASE_ENCAPSULATED_VS = " encapsulatedVS:     ";
    
    public static final String BASE_EXPRESSION = "Expression";
    
    public static final String BASE_EVENTS_ASM_FW_CODE = "event.asm.fw_code";

    public static final String BASE_EXTENDED_VALUE = " extendedValue:      ";

    public static final String BASE_EXCEPTION = " exception:          ";

    public static final String BASE_EXCEPTION_ENCOUNTERED = "EXCEPTION_ENCOUNTERED: ";

    public static final String BASE_EXCEPTION_EXTERNAL = " Exception: ";

    public static final String BASE_EVENT = " event:              ";

    public static final String BASE_ELEMENT_OBJECT = " elementObject:      ";

    public static final String BASE_EXPECTED_TYPE = " expectedType:       ";

    public static final String BASE_EXPECTED = " expected:           ";

    /**
     * The BASE_ENSEMBLE_ labels print "systemPool" wording rather than the word in the constant
     * name, so search printed output for the systemPool text.
     */
    public static final String BASE_ENSEMBLE_EVENT = " systemPoolEvent:    ";

    public static final String BASE_ENVIRONMENT = " environment:        ";
    
    public static final String BASE_ENSEMBLE_NAME = " systemPoolName:     ";

    public static final String BASE_ENSEMBLE_LIST = " systemPoolList:     ";

    public static final String BASE_ENSEMBLE_INFO = " enesemleInfo:       ";

    public static final String BASE_ENSEMBLE_ID = " systemPoolId:       ";
    
    public static final String BASE_ENSEMBLE_OID = " systemPoolOid:      ";
    
    public static final String BASE_ENSEMBLE_TYPE = " systemPoolType:     ";
    
    public static final String BASE_ERROR_INITIALIZING = " errorInitializing:  ";
   
    public static final String BASE_EVENT_DETAILS_EXIST = " eventDetailsExist:  ";
     
    /**
     * This message is padded to the same 21 characters as the labels, so it lines up with them
     * when printed in their place.
     */
    public static final String BASE_EMPTY_LIST = " Empty list.         ";

    public static final String BASE_EDL = " edl:                ";
    
    public static final String BASE_EVSC = " evsc:               ";

    public static final String BASE_EMPTY = " empty:              ";
    
    public static final String BASE_EMPTY_AUTOMATE = " emptyAutomate:      ";
    
    public static final String BASE_EMPTY_ADVISE = " emptyAdvise:        ";
    
    public static final String BASE_EMPTY_SUSPEND_HALTED = " emptySusHalt:       ";

    public static final String BASE_ELEMENT = " element:            ";

    public static final String BASE_ENSEMBLE_SIZE = " systemPoolSize:     ";

    public static final String BASE_ENTITY_TYPE = " entityType:         ";

    public static final String BASE_ENSEMBLE = " systemPool:         ";

    public static final String BASE_ENTITY = " entity:             ";

    public static final String BASE_ENCAPSULATED = " encapsulated:       ";

    public static final String BASE_PINNED = " pinned:             ";

    public static final String BASE_PINNED_LOCKED = " pinnedLocked:       ";

    /**
     * These three values are upper case with underscores and have no padding, unlike the " name:"
     * labels around them. The parentheses do not change the value.
     */
    public static final String BASE_ENSEMBLE_OPTIMIZATION_POLICY= ("OPTIMIZATION_POLICY");
 
    public static final String BASE_ENSEMBLE_OPTIMIZATION_INTERVAL  = ("OPTIMIZATION_INTERVAL");
 
    public static final String BASE_ENSEMBLE_ENERGY_POLICY = ("ENERGY_POLICY");

    /**
     * The trailing space lets a name be appended directly; appending "Job" gives "<<< end Job".
     */
    public static final String BASE_END_OF = "<<< end ";

    public static final String BASE_EVACUATE = "evacuate"; 

    public static final String BASE_ENTRY_DATA = " entryData:          ";

    /**
     * The three entity-type tags are each 4 characters, two letters or "??" between spaces, so a
     * column of them stays aligned whichever one is printed.
     */
    public static final String BASE_ENTITY_TYPE_HS = " HS ";
    
    public static final String BASE_ENTITY_TYPE_VS = " VS ";
    
    public static final String BASE_ENTITY_TYPE_UNKNOWN = " ?? ";

    public static final String BASE_ENERGY_POLICY = " energyPolicy:       ";

    public static final String BASE_EVENT_DATA_ID = "EVENTDATAID"; 
    
    public static final String BASE_EVENT_DATA = " eventData:          ";

    public static final String BASE_EVENT_DETAIL = "EventDetail";

    public static final String BASE_ERROR = " error:              ";
    
    public static final String BASE_MSG_TIMESTAMP_KEY = "MSG_TIMESTAMP_KEY";

    public static final String BASE_MSG_MESSAGE_KEY = "MSG_MESSAGE_KEY";

    public static final String BASE_MSG_CLASSNAME_KEY = "MSG_CLASSNAME_KEY"; 

    public static final String BASE_MSG_METHODNAME_KEY = "MSG_METHODNAME_KEY";

    public static final String BASE_MSG_LEVEL_KEY = "MSG_LEVEL_KEY";

    public static final String BASE_MSG_LINE_NUMBER_KEY = "MSG_LINE_NUMBER_KEY";

    public static final String BASE_MSG_THREAD_KEY = "MSG_THREAD_KEY";

    public static final String BASE_TIMESTAMP_KEY = "TIMESTAMP_KEY";

    public static final String BASE_LEVEL_KEY = "LEVEL_KEY";

    public static final String BASE_JOB_ID_KEY = "JOB_ID_KEY";

    public static final String BASE_FIRST = "First";
    
    public static final String BASE_FUTURE = " future:             ";

    public static final String BASE_FOUND_ONE = " foundOne:           ";

    public static final String BASE_FUNCTION_ID = " functionId:         ";

    public static final String BASE_FACTORY_NAME = " factoryName:        ";
    
    public static final String BASE_FOOTPRINT = " footprint:          ";
    
    /**
     * The two spellings differ only in case. Boolean.toString(false) and String.valueOf(false)
     * yield the lower-case form, so under equals() only BASE_FALSE_LC matches them; BASE_FALSE
     * matches only with equalsIgnoreCase.
     */
    public static final String BASE_FALSE = "FALSE";

    public static final String BASE_FALSE_LC = "false";
    
    public static final String BASE_FIRMWARE_MEM_RESERVED = " fwMemoryReserved:   ";
    
    public static final String BASE_FOUND = " found:              ";
    
	public static final String BASE_FC_PORTS = " fcPorts:            ";
    
    public static final String BASE_FILE_WRITTEN_TO = " fileWrittenTo:      ";
         
    public static final String BASE_GET_ALL_DATA = " getAllData:         ";

    public static final String BASE_GUID = " guid:               "; 
    
    public static final String BASE_GOAL_TYPE = " goalType:           ";
    
    public static final String BASE_HA_RELOCATE = " haRelocate:         ";

    public static final String BASE_HA_RESTART = " haRestart:          ";

    public static final String BASE_HOST_SET = " hostSet:            ";

    public static final String BASE_HIDDEN = " hidden:             ";

    public static final String BASE_HANDLER_ID = " handlerId:          ";
   
    public static final String BASE_HMC_VERSION = " hmcVersion:         ";
    
    public static final String BASE_HSID = " hsID:               ";
    
    public static final String BASE_HSINFO = " hsInfo:             ";

    public static final String BASE_HOST_OID = " hostOID:            ";
    
    public static final String BASE_HS_ID_SET = " hsIdSet:            ";

    public static final String BASE_HS_METRIC_ID_SET = " hsMetricIdSet:      ";

    public static final String BASE_HYPERVISOR_VERSION = " hypervisorVersion:  ";
    
    public static final String BASE_HOST_TEXT = "Host: ";

    public static final String BASE_HOST = "host";
    
    public static final String BASE_HOST_ID = " hostId:             ";

    public static final String BASE_IDLE_DURATION = "Idle Duration";

    public static final String BASE_INITIALIZED = " initialized.";

    public static final String BASE_INSTANCE_NUMBER = " instanceNumber:     ";

    public static final String BASE_IMAGES = " images:             ";

    public static final String BASE_INTERESTED = " interested:         ";

    /**
     * The printed label is " job:", without the leading letter of the constant name.
     */
    public static final String BASE_IJOB = " job:                ";
    
    public static final String BASE_ID = " id:                 ";

    public static final String BASE_IEVENT = " ievent:             ";
    
    public static final String BASE_INTERNAL_ERROR = "INTERNAL_ERROR";
    
    public static final String BASE_IN_SERVICE = "in_service";
    
    public static final String BASE_INTERNAL = "INTERNAL";
    
    public static final String BASE_INIT_STATE = " initState:          ";
    
    public static final String BASE_INACTIVE_MOBILITY = " inActiveMobility:   ";
    
    public static final String BASE_INACTIVE_LPAR_MOBILITY = " inActiveLparMobility: ";
    
    public static final String BASE_IS_AMSPARTITION = " isAMSPartition:     ";
    
    public static final String BASE_IS_NOTIFY = " isNotify:           ";
    
    public static final String BASE_IS_KVM = " isKVM:              ";
    
    public static final String BASE_IS_POWER = " isPower:            ";
    
    public static final String BASE_IMAGE_ID = " imageId:            ";
    
    public static final String BASE_IP_ADDRESSES = " IPAddresses:        ";
    
    public static final String BASE_IP_ADDRESS = " IPAddress:          ";
    
    public static final String BASE_ISOLATION_POLICY = " isolationPolicy:    ";
    
    public static final String BASE_IVirtualizationService = "IVirtualizationService";
    
    public static final String BASE_IS_MEMBER_IN_SERVICE = " isMemberInService:  ";
    
	/**
	 * This label is exactly 21 characters with no trailing space, so an appended value starts
	 * right after the colon.
	 */
	public static final String BASE_IS_VIOS_NG_STORAGE_POOL = " isVIOSNGStoragePool:";

    public static final String BASE_IS_PLAN_VALID = " isPlanValid:        ";
    
    public static final String BASE_IS_DETAILS_EXIST = " isDetailsExist:     ";
    
    public static final String BASE_IS_SOFT_VIOLATION_ONLY = " isSoftViolationOnly:";
    
    /**
     * At 22 characters with no trailing space, this label runs one character past the column used
     * by the padded labels.
     */
    public static final String BASE_INTERPRT_SOFT_VIOLATION = " interpretSoftAsValid:";

    public static final String BASE_INSTANCE_ID = " instanceid:         ";

    /**
     * This label ends with one space and has no padding, so an appended value follows "returns: "
     * directly.
     */
    public static final String BASE_IS_REMOTE_RESTART_CAP = " isRemoteRestartCapable() returns: ";

    public static final String BASE_IS_AME_CAPABLE = " isAMECapable:       ";
    
    public static final String BASE_INCLUDE_NOTE_AVAILABLE = " includeNotAvailable:";
    
    public static final String BASE_IS_ZONED = " isZoned:            ";  

    public static final String BASE_INDEX = " index:              ";  
    
    public static final String BASE_JOB_TYPE_FILTER = " jobTypeFilter:      ";
    
    public static final String BASE_JOB_LIST = " jobList:            ";
    
    public static final String BASE_JOB_CONTEXT = " jobContext:         ";
    
    public static final String BASE_JOB_NAME = " jobName:            ";  

    public static final String BASE_JOB_STATUS = " jobStatus:          ";  
    
    public static final String BASE_JOB_TYPE = " jobType:            ";
    
    public static final String BASE_JOB_DELETE_INFO = " jobDeleteInfo:      ";
    
    public static final String BASE_JOB_ID = " jobId:              ";
    
    public static final String BASE_JSON_OBJECT = " jsonObject:         ";
    
    public static final String BASE_JOBIMPL_STATE_ID = "JOBIMPL_STATE_ID";
    
    public static final String BASE_JOBIMPL_COMPLETE_ID = "JOBIMPL_COMPLETE_ID"; 
            
    public static final String BASE_JUNIT_STRING = " junitString:        ";
    
    public static final String BASE_JOB_BEING_PERFORMED = " jobBeingPerformed:  ";
    
    public static final String BASE_JOB_ID_TEXT = "JOB_ID";    
    
    public static final String BASE_JU_PERFORMANCE = "junit.performance";

    public static final String BASE_JOB_THRESHOLD = " jobThreshold:       ";

    public static final String BASE_JOBMSG_TIMESTAMP_KEY = "JOBMSG_TIMESTAMP_KEY";

    public static final String BASE_JOBMSG_MESSAGE_KEY = "JOBMSG_MESSAGE_KEY";
    
    public static final String BASE_KERNEL_VERSION = " kernelVersion:      ";
    
    /**
     * Opening and closing tags for a key element. Text built with one of them should also use the
     * other so the element is closed.
     */
    public static final String BASE_KEY = "<key>";

    public static final String BASE_END_KEY = "</key>";
    
    public static final String BASE_KEY_VALUE = " keyValue:           ";

    public static final String BASE_KEY_NAME = " keyName:            ";  

    public static final String BASE_KEYS = " keys:               ";  
    
    public static final String BASE_KVM = "kvm";
    
    public static final String BASE_LIBRARY_LOCATION = " libraryLocation:    ";
    
    public static final String BASE_LOOKING_FOR = " lookingFor:         ";

    public static final String BASE_LAST_SUCCESSFUL_STEP = " lastSuccessfulStep: ";
	
	public static final String BASE_LEVEL = " level:              ";
    
    public static final String BASE_LOCATION = " location:           ";
    
    public static final String BASE_LISTENER_REGISTERED = " listenerRegistered: ";
    
    public static final String BASE_LIVE_MIGRATE = " liveMigrate:        ";
    
    public static final String BASE_LIMIT = " limit:              ";
    
    public static final String BASE_LIST_SIZE = " listSize:           ";
    
    public static final String BASE_LOOKUP_NAME = " lookupName:         ";
    
    /**
     * BASE_LINE_n adds a leading space to the BASE_DASH_n form, giving n hyphens between two
     * spaces. BASE_LINE_7 is therefore 9 characters, against 8 for BASE_DASH_7.
     */
    public static final String BASE_LINE_7 = " ------- ";
    
    public static final String BASE_LINE_8 = " -------- ";

    public static final String BASE_LINE_19 = " ------------------- ";

    public static final String BASE_LINE_25 = " ------------------------- ";

    /**
     * This label uses "=" instead of a colon and has no column padding, so a value follows "
     * Thread= " directly.
     */
    public static final String BASE_LV_THREAD = " Thread= ";

    public static final String BASE_LINE_NUMBER = " lineNumber:         ";    

    public static final String BASE_THREAD_NAME = " threadName:         ";

    public static final String BASE_LEFT_PAREN = "(";
    
    public static final String BASE_LOCALE_NAME = " locale:             ";
    
    public static final String BASE_LOCKED = "Locked";

	/**
	 * This is a fully qualified class name held as plain text. The compiler does not check it, so
	 * moving or renaming that class leaves this string unchanged and no build error appears.
	 */
	public static final String BASE_LRTM_RELOCATION_TASK = "com.ibm.ensemble.local.virt.impl.LRTMRelocationTask";

    /**
     * The printed label is " managedElement:", not the abbreviation in the constant name.
     */
    public static final String BASE_MEP = " managedElement:     ";
    
    public static final String BASE_MAX_AVAILABLE_RSD_SIZE = " maxAvaiableRSDSize: ";
 
    public static final String BASE_MEMBERS = " Members: ";    

    public static final String BASE_MEMORY_RESERVATION = " memoryReservation:  ";   
    
    public static final String BASE_MEMORY_SHARES = " memoryShares:       ";    
    
    public static final String BASE_MEMORY_LIMIT = " memoryLimit:        ";
    
    public static final String BASE_MATCH = " match:              ";  

    /**
     * The MSG_*_KEY values earlier in this class begin with this prefix, while the JOBMSG_* keys
     * and TIMESTAMP_KEY, LEVEL_KEY and JOB_ID_KEY do not. A prefix test on it therefore separates
     * those groups.
     */
    public static final String BASE_MSG_ID_UNDERSCORE = "MSG_";
    
    public static final String BASE_ME = " ME:                 ";
  
    
}
