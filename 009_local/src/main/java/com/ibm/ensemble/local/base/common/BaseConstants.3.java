package com.ibm.ensemble.local.base.common;

/**
 * String constants for message texts, their keys and the names of
 * operations used in the base module.
 */
public class BaseConstants {

    /* Messages */
    public final static String BASE_NO_EDL_TEXT = " Ensemble data layer service is unavailable. ";
    /**
     * Each key string is exactly the name of its TEXT constant. Renaming BASE_NO_EDL_TEXT
     * therefore means changing this string in step, or a lookup by key no longer names the field
     * it came from. Every field here is a compile-time constant, which Java copies into each class
     * that reads it, so after a value changes those classes must be recompiled to pick it up.
     */
    public final static String BASE_NO_EDL_KEY = "BASE_NO_EDL_TEXT";

    /**
     * Like the texts around it, this one starts and ends with a space. Trimming it changes how the
     * message reads wherever it is joined to other text.
     */
    public final static String BASE_NO_ME_SERVICE_TEXT = " IManageableElementService service is unavailable. ";
    public final static String BASE_NO_ME_SERVICE_KEY = "BASE_NO_ME_SERVICE_TEXT";

    /**
     * This wording is identical to BASE_NO_JOB_SERVICES_TEXT, but each has its own key naming its
     * own field. The two keys stay distinct even though both lead to the same message.
     */
    public final static String BASE_NO_JOBSERVICES_TEXT = " IJobService service is not available. ";
    public final static String BASE_NO_JOBSERVICES_KEY = "BASE_NO_JOBSERVICES_TEXT";

    public final static String BASE_NO_TASK_SERVICES_TEXT = " ITaskService service is not available. ";
    public final static String BASE_NO_TASK_SERVICES_KEY = "BASE_NO_TASK_SERVICES_TEXT";

    /**
     * Same wording as BASE_NO_JOBSERVICES_TEXT. Keep this key matched to this field's name, not to
     * the other field.
     */
    public final static String BASE_NO_JOB_SERVICES_TEXT = " IJobService service is not available. ";
    public final static String BASE_NO_JOB_SERVICES_KEY = "BASE_NO_JOB_SERVICES_TEXT";

    public final static String BASE_NO_TASK_TEXT = " Task not found. ";
    public final static String BASE_NO_TASK_KEY = "BASE_NO_TASK_TEXT";

    public final static String BASE_NO_EMC_TEXT = " Ensemble member controller service is unavailable. ";
    public final static String BASE_NO_EMC_KEY = "BASE_NO_EMC_TEXT";

    public final static String BASE_NO_JOB_CONTEXT_TEXT = " No job context provided. ";
    public final static String BASE_NO_JOB_CONTEXT_KEY = "BASE_NO_JOB_CONTEXT_TEXT";

    public final static String BASE_NO_PS_SERVICE_TEXT = " Placement services is unavailable. ";
    public final static String BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_TEXT";

    public final static String BASE_NO_INVALID_PLACEMENT_EXCEPTION_TEXT = " No InvalidPlacementException object exists.";
    public final static String BASE_NO_INVALID_PLACEMENT_EXCEPTION_KEY = "BASE_NO_INVALID_PLACEMENT_EXCEPTION_TEXT";

    public final static String BASE_NO_EDL_OR_EVSC_TEXT = " Ensemble data layer or Ensemble virtual system controller service is unavailable. ";
    public final static String BASE_NO_EDL_OR_EVSC_KEY = "BASE_NO_EDL_OR_EVSC_TEXT";

    public final static String BASE_NO_METRICS_TEXT = " Metrics are not available to perform optimization. ";
    public final static String BASE_NO_METRICS_KEY = "BASE_NO_METRICS_TEXT";

    /* Operation Names */
    public final static String BASE_AM_OSGISERVICES = "AMOSGiServices";
    /**
     * Most operation names are a method name followed by "()", but some, like this one, carry no
     * parentheses. Code that compares operation names must therefore match the exact string, not
     * assume a pattern.
     */
    public final static String BASE_AM_INITIALIZATION = "AMInitialization";
    public final static String BASE_ACTIVE_OPTIMIZATION = "activeOptimization()";
    public final static String BASE_ACTIVATE_LISTENERS = "activateListeners()";
    public final static String BASE_ADD_ENVIRONMENT = "checkEnvironment()";
    public final static String BASE_ADD_MEMBER = "addMember()";
    public final static String BASE_ADD_ENSEMBLE = "addEnsemble()";
    public final static String BASE_ACTIVATOR = "BaseActivator()";
    public final static String BASE_AM_ACTIVATOR = "AMActivator()";
    public final static String BASE_ADDING_SERVICES = "addingService()";
    public final static String BASE_ACTIVATION_CONTECT_IMPL = "ActivationContextImpl()";
    public final static String BASE_ADD_OIDS = "addOIDs()";
    public final static String BASE_ADD_AUTOMATE_VS = "addAutomateVirtualServer()";
    public final static String BASE_ADD_ADVISE_VS = "addAdviseVirtualServer()";
    public final static String BASE_ADD_SUSPEND_HALTED_VS = "addSuspendHaltedVirtualServer()";
    public final static String BASE_AM_HANDLER = "AvailabilityHandlerServiceImpl()";
    public final static String BASE_ADD_SUBSCRIBER = "addSubscriber()";
    public final static String BASE_APPLY_OPERATOR = "applyOperator()";
    public final static String BASE_ADVISE_SUBSCRIPTION = "initializeAdviseSubscription()";
    public final static String BASE_ANY_ACTIVE_JOBS = "anyActiveJobs()";
    public final static String BASE_ANY_ACTIVE_JOBS_FOR_REMOVE = "anyActiveJobsForRemoveHost()";
    public final static String BASE_ANY_JOBS_WITH_RESERVATIONS = "anyJobsWithReservations()";
    public final static String BASE_ASSOCIATE_VS = "associateVS()";
    public final static String BASE_ADVICE_REQUIRED = "adviceRequired()";
    /**
     * Holds the same value as BASE_ADDING_SERVICES, so any output built from either constant shows
     * the same operation name and cannot tell the two apart.
     */
    public final static String BASE_ADDING_SERVICE = "addingService()";
    public final static String BASE_ADJUST_ALLOCS = "adjustProcAllocs()";
    public final static String BASE_ALL_SERVICES_AVAILABLE = "allServicesAvailable()";
    /**
     * One of the operation names without "()", so it is matched as written.
     */
    public final static String BASE_AM_ADVISE_ON_MESSAGE = "AMAdviseOnMessage";
    public final static String BASE_ADD_CONTROL_INFORMATION = "addControlInformation()";
    public final static String BASE_ADD_DIAG_HISTORY_INFORMATION = "addDiagHistoryInformation()";
    public final static String BASE_ADD_SOURCE_FILTER_TO_TARGET = "addSourceFilterToTarget()";
    public final static String BASE_AM_RECOVERY_ACTION = "AMRecoveryAction";
    public final static String BASE_ADD_ENTRY = "addEntry()";
    public final static String BASE_AMP_REGISTER_AMP = "registerAMP()";
    public final static String BASE_AMP_DEREGISTER_AMP = "deRegisterAMP()";
    public final static String BASE_AMP_IS_AMP_SERVICE_REGISTERED = "isAMPServiceRegistered()";
    public final static String BASE_ANY_AVAILABLE_METRICS_UPDATES = "anyAvailableMetricUpdate()";
    public final static String BASE_BUILD_EVENT = "buildEvent()";
    public final static String BASE_BINARY_OPERATION = "binaryOperation()";
    public final static String BASE_BUILD_PLAN_RESULT = "buildPlanResult()";
    public final static String BASE_BUILD_PLAN_EXEC_RESULT = "buildPlanExecutionResult()";
    public final static String BASE_BUILD_PLAN_EXEC_RESULT_FROM_OPERATIONS = "buildPlanExecResultFromOperations()";
    public final static String BASE_BUILD_PROPERTIES_STRING = "buildPropertyString()";
    public final static String BASE_BUILD_RECOMMENDATION = "buildRecommendation()";
    public final static String BASE_BASEOSGISERVICES = "BaseOSGiServices.";
    public final static String BASE_BUILD_DETAILS_MAINT_MODE = "buildDetailsMaintenanceMode()";
    public final static String BASE_BUILD_DETAILS_SSP_RESILM_MAINT_ODE = "buildSSPResiliencyDetails()";
    public final static String BASE_BUILD_DETAILS_EMPTY_PLAN = "buildDetailsEmptyPlan()";
    public final static String BASE_BUILD_DETAILS_RELOC_OS400_HA = "buildDetailsRelocateOS400HA()";
    public final static String BASE_BUILD_DETAILS_POWER_POINT_05 = "buildRecommendationRelocatePowerPoint05()";
    public final static String BASE_BUILD_DETAILS_PINNED_VS = "buildDetailsPinnedVs()";
    public final static String BASE_BUILD_DETAILS_SUSPENDED_VS = "buildDetailsSuspendedVs()";
    public final static String BASE_BUILD_DETAILS_MAX_SUSPEND_CAPABLE_LPARS = "buildDetailsMaxSuspendCapableLPARs()";
    public final static String BASE_BUILD_DETAILS_MAX_RR_CAPABLE_LPARS = "buildDetailsMaxRRCapableLPARs()";
    public final static String BASE_BUILD_RECOMM_MAX_RR_CAPABLE_LPARS = "buildRecommendationDeployMaxRRCapableLPARs()";
    public final static String BASE_BUILD_RECOMM_DEPLOY_POWER_POINT05 = "buildRecommendationDeployPowerPoint05()";
    public final static String BASE_BUILD_RECOMM_MAX_SUSPEND_CAPABLE_LPARS = "buildRecommendationDeployMaxSRCapableLPARs";
    public final static String BASE_BUILD_INTEGRATED_TRACE = "buildIntegratedTrace()";
    public final static String BASE_BUILD_RESERVE_RESOURCE_DETAILS = "buildReservedResourcesDetails()";
    public final static String BASE_BUILD_STATUS_TEXT = "buildStatusText()";
    public final static String BASE_BUILD_IPE = "buildIPE()";
    public final static String BASE_GENERATE_COMPUTE_PLAN_DETAILS = "generateComputePlanAdviceDetails()";
    /**
     * Another operation name without "()"; compare it as written.
     */
    public final static String BASE_COMPLETION = "BaseCompletion";
    public final static String BASE_CONFIGURATION_PROPERTIES = "ConfigurationProperties()";
    public final static String BASE_CHECK_ENSEMBLES = "checkEnsembles()";
    public final static String BASE_CLEAN_UP_ENSEMBLES = "cleanUpEnsembles()";
    public final static String BASE_CREATE_DATA_SYNC = "createDataSynchronizer()";
    public final static String BASE_CREATE_EVENT = "createEvent()";
    public final static String BASE_CHECK_ALL_SERVICES = "checkAllServices()";
    public final static String BASE_CLOSE_SERVICES = "closeServices()";
    public final static String BASE_CHECK_EVENT_BUILT_CORRECT = "checkEventBuiltCorrectly()";
    public final static String BASE_CHECK_CLEANUP = "checkCleanUp()";
    public final static String BASE_CREATE_CHILD_JOB = "createChildJob()";
    public final static String BASE_CREATE_DIRECTOR_JOB = "createDirectorJob()";
    public final static String BASE_CREATE_JOB_CONTEXT = "createJobContext()";
    public final static String BASE_CANCEL_EVACUATION = "cancelEvacuation()";
    public final static String BASE_CREATE_RELOCATION_EVENT = "createRelocationEvent()";
    public final static String BASE_CREATE_RECOVERY_EVENT = "createRecoveryEvent()";
    public final static String BASE_CREATE_COMPLIANCE_EVENT = "createComplianceEvent()";
    public final static String BASE_CREATE_MAINTENANCE_EVENT = "createMaintenanceModeEvent()";
    public final static String BASE_CREATE_TIME_OUT_EVENT = "createTimeOutEvent()";
    public final static String BASE_CREATE_PROBLEM_EVENT = "createProblemEvent()";
    public final static String BASE_CREATE_TRANSACTION = "createTransaction()";
    public final static String BASE_CREATE_THRESHOLD_EVENT = "createResourcesThresoldReachedEvent()";
    public final static String BASE_COMPUTE_EVACUATION_PLAN = "computeEvacuationPlan()";
    public final static String BASE_COMPUTE_EVACUATION_PLAN_NO_RELOC = "computeEvacuationPlanNoReloc()";
    public final static String BASE_COMPUTE_DEPLOY_VSC_PLAN = "computeDeployVSCPlan()";
    public final static String BASE_COMPUTE_OPTIMIZATION_PLAN = "computeOptimizationPlan()";
    public final static String BASE_COMPUTE_REMOVE_VSC_PLAN = "computeRemoveVSCPlan()";
    public final static String BASE_COMPUTE_DEPLOY_PLAN = "computeDeployPlan()";
    public final static String BASE_COMPUTE_REMOVE_PLAN = "computeRemovePlan()";
    public final static String BASE_CREATE_DEPLOY_PLAN = "createDeployPlan()";
    public final static String BASE_CREATE_REMOVE_PLAN = "createRemovePlan()";
    public final static String BASE_CANCEL_PLAN = "cancelPlan()";
    public final static String BASE_CANCEL_PLAN_RESERVATIONS = "cancelPlanReservations()";
    public final static String BASE_CHECK_ENSEMBLE_VS = "checkEnsembleVirtualServers()";
    public final static String BASE_COMPLETION_SUBSCRIPTION = "initializeCompletionSubscription()";
    public final static String BASE_CREATE_TOPIC_CONN_FACTORY = "createTopicConnectionFactory()";
    public final static String BASE_CREATE_JOB = "createJob()";
    public final static String BASE_CREATE_ENSEMBLE = "createEnsemble()";
    public final static String BASE_CLOSE = "close()";
    public final static String BASE_CREATE_TOPIC = "createTopic()";
    public final static String BASE_CREATE_SUBSCRIBER = "createSubscriber()";
    public final static String BASE_COMPLETION_PUBLISHER = "initializeCompletionPublisher()";
    public final static String BASE_CLEAN_UP_ADVISE = "cleanUpAdvise()";
    public final static String BASE_CHECK_BASE_INIT_DONE = "checkBaseInitializationDone()";
    public final static String BASE_CREATE_FROZEN_PE_ADVICE = "createFrozenPEAdvice()";
    public final static String BASE_CREATE_RESILIENCY_ADVICE = "createResiliencyAdvice()";
    public final static String BASE_CREATE_LTRM_JOB = "createLRTMJob()";
    public final static String BASE_CREATE_TOPIC_CONNECTION = "createTopicConnection()";
    public final static String BASE_CREATE_TOPIC_SESSION = "createTopicSession()";
    public final static String BASE_CREATE_PUBLISHER = "createPublisher())";
    public final static String BASE_CREATE_OBJECT_MESSAGE = "createObjectMessage()";
    public final static String BASE_CHECK_COMPLIANCE = "checkCompliance()";
    public final static String BASE_CHECK_STORASGE_POOL = "checkStoragePool()";
    public final static String BASE_CREATE_MEMBER = "createMember()";
    public final static String BASE_CONVERT_STATUS = "convertStatus()";
    public final static String BASE_COMPLIANCE_AREADY_EXIST = "complianceAlreadyExist()";
    public final static String BASE_CONVERT_ACTION = "convertAction()";
    public final static String BASE_CONVERT_OIDS_TO_RESOURCES = "convertOidsToResources()";
    public final static String BASE_CLEANUP = "cleanUp()";
    public final static String BASE_CANCEL = "cancel()";
    public final static String BASE_CLEANUP_MANAGERS = "cleanUpManagers()";
    public final static String BASE_CONVERT_ENSEMBLE = "convertEnsemble()";
    public final static String BASE_CONVERT_MEMBER = "convertMember()";
    public final static String BASE_CREATE_JOB_TO_EXECUTE_OPTIMIZATION = "createJobToExecuteOptimization()";
    public final static String BASE_CONVERT_VS = "convertVS()";
    public final static String BASE_CONVERT_VS_COLLECT_VIOS_INFO = "convertVSCollectVIOSInfo()";
    public final static String BASE_CONVERT_VSC = "convertVSC()";
    public final static String BASE_CREATE_CONCURRENCY_LIMITATIONS = "createConcurrencyLimitations()";
    public final static String BASE_CREATE_VS = "createVS()";
    public final static String BASE_CREATE_EVENT_VS = "createEventVS()";
    public final static String BASE_CHECK_ENVIRONMENT = "checkEnvironment()";
    public final static String BASE_CHECK_EVENT_CACHE = "checkEventCache()";
    public final static String BASE_CHECK_MEMBER = "checkMember()";
    public final static String BASE_CHECK_MEMBER_POWER = "checkMemberPower()";
    public final static String BASE_CHECK_MEMBER_KVM = "checkMemberKVM()";
    public final static String BASE_COMPUTE_OPTIMIZATION = "computeOptimization()";
    public final static String BASE_CHECK_PENDING_JOB = "checkPendingJob()";
    public final static String BASE_CANCEL_TIMER = "cancelTimer()";
    public final static String BASE_CHECK_OPERATING_STATE = "checkOperatingState()";
    public final static String BASE_CHECK_SET_NICE_LEVEL = "checkSetNiceLevel()";
    public final static String BASE_CHECK_MEP_EXISTS = "checkMEPExists()";
    public final static String BASE_CHECK_MEP_EXISTS_VS_DELETE = "checkMEPExistsVSDelete()";
    public final static String BASE_CHECK_MEP_VIRTUAL_SERVERS = "checkMEPVirtualServers()";
    public final static String BASE_CONVERT_TARGET_TYPE = "convertToTargetType()";
    public final static String BASE_CHECK_OIDS = "checkOIDS()";
    public final static String BASE_COMPLETE_JOB = "completeJob()";
    public final static String BASE_CLOSE_FILES = "closeFiles()";
    public final static String BASE_CHECK_SP_EXISTS = "checkSPExists()";
    public final static String BASE_CHECK_HOSTS_SYCHRONIZED = "checkHostsSynchronized()";
    public final static String BASE_CHECK_HOUSEKEEPING = "checkHousekeeping()";
    public final static String BASE_CLEAN_PIVOT_ORIG_IDS = "cleanPIVOTOrignatingIDs()";
    public final static String BASE_CREATE_RUN_CONMMAND_JOB = "createRunCommandJob()";
    public final static String BASE_CREATE_DIAGNOSTIC_JOB = "createDiagnosticJob()";
    public final static String BASE_CHECK_FOR_DEPLOY_EXECUTE = "checkForDeployExecute()";
    public final static String BASE_COLLECT_VS_DATA = "collectVSData()";
    public final static String BASE_CHECK_HOSTS_SP_CHECKS = "checkHostsSynchronizedPowerChecks()";
    public final static String BASE_CONFIGURATION_A_H = "configurationAdvisorsHandlers()";
    public final static String BASE_CREATE_INTEGRATED_TRACE_OBJECT = "createIntegratedTraceObject()";
    public final static String BASE_CHECK_FOR_RESERVED_RESOURCES = "checkForReservedResources()";
    public final static String BASE_CHECK_FOR_RESERVED_RESOURCES_PROCESS_HOST = "checkForReservedResourcesProcesHost()";
    public final static String BASE_CLEAN_UP_MAINTENANCE_MODE = "cleanUpMaintenanceMode()";
    public final static String BASE_CHECK_WORKLAOD_STATES = "checkWorkloadStates()";
    public final static String BASE_CHECK_RESERVATIONS = "checkReservations()";
    public final static String BASE_CHECK_MEMBER_EXISTS = "checkMemberExists()";
    public final static String BASE_CHECK_NEW_HOST_LMB_SIZE = "checkNewHostLMBSize()";
    public final static String BASE_CONVERT_VS_MPIO = "convertVSMPIO()";
    public final static String BASE_CHECK_ENSEMBLE_CAPACITY = "checkEnsembleCapacity()";
    public final static String BASE_CHECK_ENSEMBLE_METRICS = "checkEnsembleMetrics()";
    public final static String BASE_CHECK_COMPLIANCE_TIMER = "checkComplianceTimer()";
    public final static String BASE_CAN_EXECUTE_DEPLOY = "canExecuteDeploy()";
    public final static String BASE_CHECK_VIOS_ZONED = "checkViosZoned()";
    public final static String BASE_CHECK_FAILURE = "checkFailure()";
    public final static String BASE_CHECK_NUMBER_FAIL_IN_INT = "checkNumberFailureInInterval()";
    public final static String BASE_CLOSE_LOGGER = "closeLogger()";
    public final static String BASE_CLEAR = "clear()";
    public final static String BASE_DETERMINE_PLAN_OPERTIONS = "derterminPlanOperations()";
    /**
     * Operation name without "()", like BASE_AM_INITIALIZATION and BASE_COMPLETION.
     */
    public final static String BASE_DIAGNOSTIC_OBJECT = "DiagnosticObject";
    public final static String BASE_DEACTIVATE_LISTENERS = "deactivateListeners()";
    public final static String BASE_DELETE_ENSEMBLE = "deleteEnsemble()";
    public final static String BASE_DELETE = "delete()";
    public final static String BASE_DELETE_MEMBER = "deleteMember()";
    public final static String BASE_CANCEL_REMOTE_RESTART_TIMER = "cancelRemoteRestartTimer()";
    public final static String BASE_DEREGISTER_EVENT_LISTENER = "deregisterEventListener()";
    public final static String BASE_DEREGISTER_FILTER = "deregisterFilter()";
    public final static String BASE_DELETE_JOB = "deleteJob()";
    public final static String BASE_DELETE_JOB_CLEANUP = "deleteJobCleanupProcessing()";
    public final static String BASE_DELETE_TRANSACTION = "deleteTransaction()";
    public final static String BASE_DEREGISTER_LISTENER = "deregisterListerer()";
    public final static String BASE_DEREGISTER_JOB_SERVICE = "deregisterJobService()";
    public final static String BASE_DEPLOY_VSC_COLLECTION = "deployVirtualSystemCollection()";
    public final static String BASE_DEBUG_PLAN_RESULT = "debugPlanResult()";
    public final static String BASE_DEBUG_MULTI_PLAN_RESULT = "debugMultiPlanResult()";
    public final static String BASE_DISPATCHER = "dispatcher()";
    public final static String BASE_DELETE_VS = "deleteVS()";
    public final static String BASE_DELETE_VSC = "deleteVSC()";
    public final static String BASE_DELETE_EVENT_VSC = "deleteEventVSC()";
    public final static String BASE_DELETE_EVENT_VSP = "deleteEventVSP()";
    public final static String BASE_DELETE_EVENT_VS = "deletedEventVS()";
    public final static String BASE_DELETE_EVENT_HOST = "deleteEventHost()";
    public final static String BASE_DEVICE_AVAILABLE = "deviceAvailable()";
    public final static String BASE_DUMP = "dump()";
    public final static String BASE_DUMP_TO_DIAGNOSTIC_REPORT = "dumpToDiagnosticReport()";
    public final static String BASE_DUMP_LRTM = "dumpLRTM()";

}
