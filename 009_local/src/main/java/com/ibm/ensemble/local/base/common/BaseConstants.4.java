package com.ibm.ensemble.local.base.common;

/**
 * Constants for method names, state codes, return codes and property names,
 * along with two helpers that turn state and return codes into readable text.
 */
public class BaseConstants {

	// *****************************************************************************
	// Base serviceability Strings
	// *****************************************************************************
	public static final String BASE_PROCESS_VIRTUAL_SERVERS_ENCAPSULATED = "processVirtualServersEncapsulated()";
	public static final String BASE_PROCESS_VIRTUAL_SERVERS_PINNED = "processVirtualServersPinned()";
	public static final String BASE_PROCESS_AM_COMPLETION = "processAMCompletion()";
	public static final String BASE_PLACEMENT_PLAN_RESULT = "planResult()";
	public static final String BASE_PROCESS_UNDEPLOY_COMPLETION = "processUnDeployCompletion()";
	public static final String BASE_PROCESS_ENTERMAIN_COMPLETION = "processEnterMaintenanceCompletion()";
	public static final String BASE_PROCESS_EXITMAIN_COMPLETION = "processExitMaintenanceCompletion()";
	public static final String BASE_PROCESS_REMOVE_MEMBER_COMPLETION = "processRemoveMemberCompletion()";
	public static final String BASE_PROCESS_OPTIMIZATION_COMPLETION = "processOptimizationCompletion()";
	public static final String BASE_PROCESS_FILTERING = "processFiltering()";
	public static final String BASE_POST_EVENT = "postEvent()";
	public static final String BASE_PUBLISH = "publish()";
	public static final String BASE_PERFORM_RECOVERY = "performRecovery()";
	public static final String BASE_PERFORM_OPTIMIZATION = "performOptimization()";
	public static final String BASE_PERFORM_ADVISE_RECOVERY = "performAdviseRecovery()";
	public static final String BASE_CHECK_PLAN_COVERAGE = "checkPlanCoverage()";
	public static final String BASE_PROPERTY_CHANGED = "propertyChanged()";
	public static final String BASE_PERFORM_UPDATE_RESILIENCY = "perforUpdateResiliency()";
	public static final String BASE_PROCEED_WITH_REMOTE_RESTART = "proceedWithRemoteRestart()";
	public static final String BASE_PROCESS_MEMBER = "processMember()";
	public static final String BASE_PROCESS_ENSEMBLE = "processEnsemble()";
	public static final String BASE_PROCESS_PLAN = "processPlan()";
	public static final String BASE_PARALLEL_WAIT_FOR_FINISH = "parallelWaitForFinish()";
	public static final String BASE_PROCESS_ACTIVE_JOBS = "processActiveJobs()";
	public static final String BASE_PROCESS = "process()";
	public static final String BASE_PERFORM_ACTIONS = "performActions()";
	public static final String BASE_PRINT_VS_TOTAL_RESOURCES = "printVSTotalResources()";
	public static final String BASE_PRINT_VS_TOTAL_CPU_UTILS = "printVSTotalCPUUtils()";
	public static final String BASE_PUT_VSI_ID_MAPPING = "putVSIDMapping()";
	public static final String BASE_PUT_WORKLOAD_ID_MAPPING = "putWorkloadIDMapping()";
	public static final String BASE_PUT_OBJECTS_IN_TABLE = "putObjectsIntoTable()";
	public static final String BASE_PROCESS_THREAD_CONTEXT = "processThreadContext()";
	public static final String BASE_QUERY_RESERVED_STORAGE_DEVICES_ON_HOST = "queryReservedStorageDevices()";
	/**
	 * The leading and trailing spaces let this sit between a method name and a value. For example,
	 * BASE_RUN + BASE_RETURNS + 4 gives "run() returns: 4".
	 */
	public static final String BASE_RETURNS = " returns: ";
	public static final String BASE_REMOVE_RELATED_COMPUTE_JOB = "removeRelatedComputePlanJob()";
	public static final String BASE_RECALIBRATE_CORE_PERCENT = "recalibrateCorePercent()";
	public static final String BASE_RECOVERY_JOB = "recoveryJob()";
	public static final String BASE_REGISTER_EVENT_LISTENER = "registerEventListener()";
	public static final String BASE_RECEIVE_EVENT = "receiveEvent()";
	public static final String BASE_PROCESS_EVENT = "processEvent()";
	public static final String BASE_REGISTER_FILTER = "registerFilter()";
	public static final String BASE_REMOVE_ENSEMBLE_INFO = "removeEnsembleInfo()";
	public static final String BASE_REMOVE_MEMBER = "removeMember()";
	public static final String BASE_REMOVE_MEMBER_SET = "removeMemberSet()";
	public static final String BASE_REMOVE_MEMBER_VSI = "removeMemberVSI()";
	public static final String BASE_REGISTER_LISTENER = "registerListerer()";
	public static final String BASE_REMOVE_VSC_COLLECTION = "removeVirtualSystemCollection()";
	public static final String BASE_RETRIEVE_URGENT_EVAC_PLAN = "retrieveUrgentEvacuationPlan()";
	public static final String BASE_RETRIEVE_PLAN = "retrievePlan()";
	public static final String BASE_RUN = "run()";
	public static final String BASE_REMOVE_SERVICES = "removedService()";
	public static final String BASE_REMOVE_ADVISE_VS = "removeAdviseVirtualServer()";
	public static final String BASE_REMOVE_SUBSCRIBER = "removeSubscriber()";
	public static final String BASE_RELOCATION_TIMER = "initializeRelocationTimerSubscription()";
	public static final String BASE_RECONCILE_EXISTING_HOST = "reconcileExistingHost()";
	public static final String BASE_RECONCILE_KVM_HOST = "reconcileKvmHost()";
	public static final String BASE_RELOCATION_ALLOWED = "relocationAllowed()";
	public static final String BASE_REMOVE_VIRTUAL_SERVER = "removeVirtualServer()";
	public static final String BASE_REGISTER_VSC = "registerVSC()";
	public static final String BASE_RESULT_DEPLOY_PLAN = "resultDeployPlan()";
	public static final String BASE_RUN_MANAGEMENT_COMMAND = "runManagementCommand()";
	public static final String BASE_RESOURCES_CHANGED = "resourcesChanged()";
	/**
	 * Unlike the other method names, this ends in an open parenthesis with nothing to close it.
	 * Whatever is appended follows directly, with no separator.
	 */
	public static final String BASE_RECOMMENDATION_ENTRY = "RecommendationEntry(";
	public static final String BASE_RESTART_VS = "restartVS()";
	public static final String BASE_RELOCATE_VS = "relocateVS()";
	public static final String BASE_RESOURCE_CHANGED = "resourcesChanged()";
	public static final String BASE_REMOVE_ALL = "removeAll()";
	public static final String BASE_REMOVE_LISTENER = "removeListener()";
	public static final String BASE_REMOVE_RESERVED_STORAGE_DEVICES = "removeReservedStorageDevices()";
	public static final String BASE_READ_CONTROL = "readControl()";
	public static final String BASE_REMOVE = "remove()";
	public static final String BASE_REMOVE_FROM_JOB_TABLE = "removeFromJobTable()";
	public static final String BASE_RETRIEVE_VSC_INFO = "retrieveVscInfo()";
	public static final String BASE_RELOCATION_SOURCE_DATA = "RelocationSourceData";
	public static final String BASE_REGISTER_PROPERTY_C_L = "registerPropertyChangeListener()";
	public static final String BASE_REMOVE_TIMER_TASK = "removeTimerTask()";
	public static final String BASE_RETURN_LOGGER_NAME = "returnLoggerName()";
	public static final String BASE_REMOVE_HOST = "removeHost()";
	public static final String BASE_RESOURCE_ALLOC_RESOURCE_CHANGED = "ResourceAllocationResourceChanged()";
	public static final String BASE_SET_NICE_LEVEL = "SeteNiceLevel.";
	public static final String BASE_SYNCHRONIZE_HOST = "synchronizeHost()";
	public static final String BASE_SET_VALUE = "setValue()";
	public static final String BASE_SAVE_PREVIOUS_HOST = "savePreviousHost()";
	public static final String BASE_SET_TOTAL_MEMORY_SIZE = "setTotalMemorySize()";
	public static final String BASE_SET_VCPUS = "setVCpus()";
	public static final String BASE_SET_JUNIT_MODE = "setJUnitMode()";
	public static final String BASE_SET_VS_STATE = "setVSState()";
	public static final String BASE_SET_ENSEMBLE_DATA_LAYER_SERVICE = "setEnsembleDataLayerService()";
	public static final String BASE_SET_STORAGE_SERVICE = "setStorageService()";
	public static final String BASE_SET_ENSEMBLE_DATA_LAYER = "setEnsembleDataLayer()";
	public static final String BASE_SET_JOB_TO_NOT_SUCCESSFUL = "setJobToNotSuccessful()";
	public static final String BASE_SET_FROM_OS_MEP = "setFromOperatingSystemMep()";
	public static final String BASE_SAVE = "save()";
	public static final String BASE_SET_STATE = "setState()";
	public static final String BASE_SET_CAPABILITIES = "setCapabilities()";
	public static final String BASE_SET_STATUS = "setStatus()";
	public static final String BASE_SEND_TO_DIRECTOR = "sendToDirector()";
	public static final String BASE_SET_HOST_MEMBER_STATE = "setHostMemberState()";
	public static final String BASE_SET_OPERATING_STATE = "setOperatingStateStatus()";
	public static final String BASE_SET_STATUS_FOR_EXECUTION = "setStatusForExecution()";
	public static final String BASE_SET_STATUS_FOR_TARGET = "setStatusForTarget()";
	public static final String BASE_SERIALELEVENTHANDLER = "SerialEventHandler()";
	public static final String BASE_SET_SIMULATION = "setSimulationMode";
	public static final String BASE_STRINGIFY = "stringify()";
	public static final String BASE_SWITCH_JOB = "switchJob()";
	public static final String BASE_START = "start()";
	public static final String BASE_STOP = "stop()";
	public static final String BASE_SUBSCRIBE = "subscribe()";
	public static final String BASE_SEND_MESSAGE = "sendMessage()";
	public static final String BASE_SET_START_STATUS = "setStartStatus()";
	public static final String BASE_SET_MESSAGE_LISTENER = "setMessageListener()";
	public static final String BASE_SET_MESSAGE_SELECTOR = "setMessageSelector()";
	public static final String BASE_SET_PROPERTY = "setProperty()";
	public static final String BASE_SET_DIAG_PROPERTY = "setDiagProperty()";
	public static final String BASE_SET_VMC_PROPERTY = "setVmcProperty()";
	public static final String BASE_SET_DIAG_DEFAULT = "setDiagDefault()";
	public static final String BASE_SET_VMC_DEFAULT = "setVmcDefault()";
	public static final String BASE_SET_DIAG_DEFAULT_VALUES = "setDiagDefaultValues()";
	public static final String BASE_SET_REMOTE_RESTART_TIMER = "setRemoteRestartTimer()";
	public static final String BASE_SYNC_ADDED_HOSTS = "synchronizeAddedHost()";
	public static final String BASE_SYNC_NEW_HOSTS = "synchronizeNewHost()";
	public static final String BASE_SYNC_ENSEMBLE = "synchronizeEnsemble()";
	public static final String BASE_SET_VS_METRICS = "setVSMetricsCapabilities()";
	public static final String BASE_SET_HOST_METRICS = "setHostMetrics()";
	public static final String BASE_SET_POWER_STATE = "setPowerState()";
	public static final String BASE_SET_ADDRESS_WIDTH = "setAddressWidth()";
	public static final String BASE_SET_PROPERTY_VALUE = "setPropertyValue()";
	public static final String BASE_START_UP = "startUp()";
	public static final String BASE_SET_TESTING_MODE = "setTestingMode()";
	public static final String BASE_SET_RPERF = "setRPerf()";
	public static final String BASE_SET_DCM_HOST_TO_INSERVICE_STATE = "setDCMHostToInServiceState()";
	public static final String BASE_SSH_COMMAND_ON_POWER = "sshCommandOnPower()";
	public static final String BASE_SET_POLICY = "setPolicy()";
	public static final String BASE_SET_TIMER_SHOULD_END = "setTimerShouldEnd()";
	public static final String BASE_SSH_COMMAND_ON_X86 = "sshCommandOnX86()";
	public static final String BASE_SET_PER_STATUS = "setPerStatus()";
	public static final String BASE_SET_ADJ_FW_MEMORY = "setHostAdjFirmwareMemory()";
	public static final String BASE_SET_HOST_NPIV_VSCSI_VALUE = "setHostNPIVVSCSIValue()";
	public static final String BASE_SET_VIOS = "setVIOS()";
	public static final String BASE_SET_MAX_VIRTUAL_ADAPTERS = "setMaximumVirtualAdapter()";
	public static final String BASE_SET_WORKLOAD_PROPERTIES = "setWorkloadProperties()";
	public static final String BASE_SET_NAME = "setName()";
	public static final String BASE_TEST = "test()";
	public static final String BASE_TIMED_HASH_TABLE_ELEMENT = "TimedHashTableElement()";
	public static final String BASE_TIMED_OUT_POST_PROCESSING = "timedOutPostProcessing()";
	public static final String BASE_TRANSLATE_RECOMMENDATION = "translateRecommendation()";
	public static final String BASE_TRANSLATE = "translate()";
	public static final String BASE_TESTING_GET_ENSEMBLE_INFO = "testingGetEnsembleInfo()";
	public static final String BASE_TOSTRING = "toString()";
	public static final String BASE_TOPOSTFIX = "toPostFix()";
	public static final String BASE_TOTAL_VS_RESOURCES = "totalVSResources()";
	public static final String BASE_TRANSLATE_ADVICE_TYPE = "translateAdviceType()";
	public static final String BASE_TRANSLATE_ADVICE_REASON = "translateAdviceReason()";
	public static final String BASE_UPDATE_VIOS_DATA = "updateVsViosData()";
	public static final String BASE_UPDATE = "update()";
	public static final String BASE_UNDEFINE_VS = "undefineVS()";
	public static final String BASE_UPDATE_ENSEMBLE = "updateEnsemble()";
	public static final String BASE_UNARY_OPERATION = "unaryOperation()";
	public static final String BASE_UPDATE_PROPERTY = "updateProperty()";
	public static final String BASE_UPDATE_PROPERTIES = "updateProperties()";
	public static final String BASE_UNSUBSCRIBE = "unsubscribe()";
	public static final String BASE_UNENCAPSULATE_VS = "unEncapsulateVS()";
	public static final String BASE_UPDATE_DATA = "updateData()";
	public static final String BASE_UPDATE_METRICS = "updateMetrics()";
	public static final String BASE_UPDATE_VS = "updateVS()";
	public static final String BASE_UPDATE_HS = "updateHS()";
	public static final String BASE_UPDATE_HOST_MPIO = "updateHostMPIO()";
	public static final String BASE_UPDATE_VS_MPIO = "updateVsMPIO()";
	public static final String BASE_UPDATE_MEMBER = "updateMember()";
	public static final String BASE_UPDATE_PINNED_PROPERTIES = "updatePinnedProeprties()";
	public static final String BASE_UPDATE_PROGRESS = "updateProgress()";
	public static final String BASE_UPDATE_COMPLETE = "updateComplete()";
	public static final String BASE_UPDATE_OPERATION_COMPLETE = "updateOperationComplete()";
	public static final String BASE_VIRTUAL_SERVER_IMPL = "VirtualServerImpl";
	public static final String BASE_VALIDATE_RELOCATION_PLAN = "validateRelocationPlan()";
	public static final String BASE_VIOLATION_ENTRY = "ViolationEntry()";
	public static final String BASE_VALIDATE_REQUEST = "validateRequest()";
	public static final String BASE_VERIFY_JOB = "verifyJob()";
	public static final String BASE_VERIFY_REMOTE_RESTART = "verifyRemoteRestart()";
	public static final String BASE_VALUES = "values()";
	public static final String BASE_VALIDATE = "validate()";
	public static final String BASE_VALIDATE_TABLE = "validateTable()";
	public static final String BASE_VALIDATE_TABLE_CLI = "validateTableCLI()";
	public static final String BASE_VALIDATE_VMC_CLI= "validateVMCCLIProperty";
	public static final String BASE_VALIDATE_CLI_PROPERTY = "validateCLIProperty()";
	public static final String BASE_VIRTUAL_SERVERS_EXIST = "virtualServersExist()";
	public static final String BASE_WAIT_FOR_COMPLETION_ON_RELOCATE_VS = "waitForCompletionOnRelocateVS()";
	public static final String BASE_WAIT_FOR_FINISH = "waitForFinish()";
	public static final String BASE_WORTH_CHECKING = "worthChecking()";
	public static final String BASE_WORTH_CHECKING_COMPLIANCE = "worthCheckingCompliance()";
	public static final String BASE_WRITE_OUT_TO_FILE = "writeOutToFile()";
	public static final String BASE_WRITE_DIAG_TO_JOBLOG = "writeDiagToJobLog()";

	/**
	 * State codes run consecutively from 0 to 26. convertState maps them to text by number, not by
	 * name.
	 */
	public static final int UNKNOWN 				= 0;
	public static final int NOT_AVAILABLE 			= 1;
	public static final int IN_SERVICE 				= 2;
	public static final int STARTING				= 3;
	public static final int STOPPING				= 4;
	public static final int STOPPED 				= 5;
	public static final int ABORTED 				= 6;
	public static final int DORMANT 				= 7;
	public static final int STARTED 				= 8;
	public static final int RELOCATING 				= 9;
	public static final int EMIGRATING 				= 10;
	public static final int IMMIGRATING 			= 11;
	public static final int SNAPSHOTTING 			= 12;
	public static final int SHUTTING_DOWN 			= 13;
	public static final int IN_TEST 				= 14;
	public static final int RESETTING 				= 15;
	public static final int SUSPENDING 				= 16;
	public static final int SUSPENDED 				= 17;
	public static final int WAITING_FOR_INPUT 		= 18;
	public static final int STANDBY 				= 19;
	public static final int ACTIVE 					= 20;
	public static final int INACTIVE 				= 21;
	public static final int INERROR 				= 22;
	public static final int DEPLOYING 				= 23;
	public static final int PARTIALLY_STARTED		= 24;
	public static final int PENDING 				= 25;
	public static final int RESUMING				= 26;

	/**
	 * The same small values 0, 4 and 8 recur in several groups below (job association, memory
	 * check, completion codes). A bare 4 can mean JOB_ASSOCIATED, HOST_MEMORY_OVERCOMMITTED,
	 * JOB_NO_LONGER_EXISTS or COMPLETION_SUCCESS, depending only on where it came from. Compare a
	 * code only with constants of its own group.
	 */
	public static final int NO_JOB_ASSOCIATED = 0x00000000;
	public static final int JOB_ASSOCIATED = 0x00000004;
	public static final int JOB_ASSOCIATED_DEPLOY = 0x00000008;


	// two types of memory violations are distinguished:
	// 1. Violation of memory constraints on the host - host violation
	// 2. Violation of memory constraints for the request - request violation
	public static final int MEMORY_AVAILABLE = 0x00000000;
	/**
	 * Zero means neither violation was found. Each kind of violation has its own nonzero code: 4
	 * for the host and 8 for the request.
	 */
	public static final int HOST_MEMORY_OVERCOMMITTED = 0x00000004;
	public static final int NOT_ENOUGH_MEMORY_FOR_REQUEST = 0x00000008;


	public static final int MAX_TRIES = 12;


	// *****************************************************************************
	// Completion return codes
	// *****************************************************************************
	public static final int SUCCESSFUL 			= 0x00000000;
	/**
	 * Codes in this group step by 4 from SUCCESSFUL at 0. convertRC does not translate any of them
	 * except the value 4 and the value 8, which it reads as the completion codes that share those
	 * numbers.
	 */
	public static final int JOB_NO_LONGER_EXISTS= 0x00000004;
	public static final int JOB_NOT_FOUND 		= 0x00000008;

	/**
	 * These hold the same numbers as COMPLETION_SUCCESS and COMPLETION_FAILURE, but as long.
	 * Passing one to convertRC needs an explicit (int) cast, since Java never narrows long to int
	 * implicitly.
	 */
	public static final long SUCESSFUL			= 0x04;
	public static final long NOT_SUCESSFUL		= 0x08;

	/**
	 * These three are the values convertRC translates. 0x0C is 12.
	 */
	public static final int COMPLETION_SUCCESS 			    = 0x00000004;
	public static final int COMPLETION_FAILURE 				= 0x00000008;
	public static final int COMPLETION_FAILURE_TIMED_OUT 	= 0x0000000C;


	// **************************************************************************
	// Datamapping encoded additional info detail
	// **************************************************************************
	public static final String ADDITIONAL_INFO_DETAIL = "ADDITIONAL_INFO_DETAIL";

	// Data mapping file path
	public static final String XML_DATAMAPPING_FILE_PATH = "META-INF/DataMapping.xml";

	// **************************************************************************
	// Property names
	// **************************************************************************
	public static final String POWER_STATE_PROPERY_NAME = "POWER_STATE";
	public static final String STATE_PROPERY_NAME = "STATE";
	public static final String PROCESSOR_VIRT_CATEGORY_NAME = "PROCESSOR";
	public static final String MEMORY_VIRT_CATEGORY_NAME = "MEMORY";
	/**
	 * The object type names are mixed case, unlike the upper-case category names above. Keep their
	 * exact spelling when matching on them.
	 */
	public static final String OBJECT_TYPE_PROCESSOR = "Processor";
	public static final String OBJECT_TYPE_MEMORY = "PhysicalMemory";
	public static final String CORE_NUMBER = "CORE_NUMBER";

	public static final String CPU_STRENGTH = "CPU_STRENGTH";
	/**
	 * Each internal property key here is paired with a ..._DCM_PROP_NAME string for the same
	 * property. The two differ in spelling and case, so one cannot be used where the other is
	 * expected.
	 */
	public static final String CPU_STRENGTH_DCM_PROP_NAME = "MaxClockSpeed";

	public static final String ADDRESS_WIDTH = "ADDRESS_WIDTH";
	/**
	 * Same pairing as CPU_STRENGTH above: the upper-case key and the mixed-case name refer to one
	 * property but are not interchangeable strings.
	 */
	public static final String ADDRESS_WIDTH_DCM_PROP_NAME = "AddressWidth";

	public static final String TOTAL_MEMORY_SIZE = "TOTAL_MEMORY_SIZE";
	public static final String MEMORY_PAGE_SIZE = "PAGE_SIZE";

	public static final String MAX_SUSPEND_CAPABLE_LPARS = "MAX_SUSPEND_CAPABLE_LPARS";
	
	
	// metric ids
	public static final String AVAILABLE_PROCESSOR_METRIC_ID = "vsm.metric.available.processors";
	public static final String FREE_PROCESSOR_METRIC_ID = "vsm.metric.available.processors";



	// convert integer based value to string
	public static String convertState(int inputState) {
		// Turns a state code into text for logs. Every branch, including default, reassigns this
		// variable, so the initial value never reaches the return and the result is never null.
		String state = "unknown";

		// Cases use bare literals rather than the state constants, so the text here follows the
		// numbers, not the names; renumbering a constant above does not move its label.
		// PARTIALLY_STARTED (24), PENDING (25), RESUMING (26), negative codes and anything above
		// 26 all reach the default and read "unknown".
		switch (inputState) {

	    	// UNKNOWN has its own case, but its text matches the default's. A real UNKNOWN state
	    	// and an unrecognised code therefore print the same.
	    	case 0 :
	    		state = "unknown";
	    		break;

	    	case 1 :
	    		state = "Not available";
	    		break;

	    	case 2:
	    		state = "In service";
	    		break;

	    	case 3:
	    		state = "Starting";
	    		break;

	    	case 4:
	    		state = "Stopping";
	    		break;

	    	case 5:
	    		// STOPPED (5) is printed as "Halted", not "Stopped", so a log search by constant
	    		// name will not find it.
	    		state = "Halted";
	    		break;

	    	case 6:
	    		state = "Aborted";
	    		break;

	    	case 7:
	    		state = "Dormant";
	    		break;

	    	case 8:
	    		// STARTED (8) is printed as "Running", not "Started".
	    		state = "Running";
	    		break;

	    	case 9:
	    		state = "Relocating";
	    		break;

	    	case 10:
	    		state = "Emigrating";
	    		break;

	    	case 11:
	    		state = "Immigrating";
	    		break;

	    	case 12:
	    		state = "Snapshotting";
	    		break;

	    	case 13:
	    		state = "Shutting down";
	    		break;

	    	case 14:
	    		state = "In test";
	    		break;

	    	case 15:
	    		state = "Resetting";
	    		break;

	    	case 16:
	    		state = "Suspending";
	    		break;

	    	case 17:
	    		state = "Suspended";
	    		break;

	    	case 18:
	    		state = "Waiting for input";
	    		break;

	    	case 19:
	    		state = "Standby";
	    		break;

	    	case 20:
	    		state = "Active";
	    		break;

	    	case 21:
	    		state = "Inactive";
	    		break;

	    	case 22:
	    		state = "In error";
	    		break;

	    	case 23:
	    		state = "Deploying";
	    		break;

	    	default:
	    		state = "unknown";
		}
		return state;
	}

	/**
	 * Turns a completion return code into text for logs. Every path assigns a literal, so the
	 * result is never null.
	 */
	public static String convertRC(int rc) {
		String state = "unknown";

		// Only the COMPLETION_* codes are recognised here: 4, 8 and 12 (0x0C). SUCCESSFUL, which
		// is 0, is not among them and reads "unknown", as does every other value.
		switch (rc) {

	    	case 4 :
	    		state = "Success";
	    		break;

	    	case 8 :
	    		state = "Failure";
	    		break;

	    	case 12:
	    		state = "Failure: timed out";
	    		break;

	    	default:
	    		state = "unknown";
		}
		return state;
	}
}
