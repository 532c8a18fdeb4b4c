package com.ibm.ensemble.local.base.common;

/**
 * Public string constants used for diagnostic report text,
 * covering report headings, severity labels, recovery guidance and related captions.
 */
public class BaseConstantsText
{   
    /**
     * RunCommand exceptions when issue running command(s) through platform manager.
     * 
     * -- When runCommands go wrong
     *   
     */
    
    public static final String BASE_DM_SUMMARY_RUNNCOMMAND_PROBLEM_1_DETAILS = 
            "The virtualization runCommand service is used to obtain virtualization data.  For example data such as NPIV counts or Nice level.  \n" +
            "              Without this data placement processing may encounter issues created a plan or create incorrect plans. ";
    
    /**
     * This belongs to the same PROBLEM_1 group as the details and example text. Each continuation
     * line is "\n" plus 14 spaces, so wrapped text stays indented in the report; keep that pattern
     * when adding lines.
     */
    public static final String BASE_DM_SUMMARY_RUNNCOMMAND_PROBLEM_1_RECOVERY = 
            "Since this error is found in the LRTM trace log determine if the error is current.  \n" +
            "              If the error is current investigate the type of runCommmand failure and fix appropriately. ";
    
    /**
     * This starts with a newline, so "Examples:" begins on its own line after the recovery text.
     * It ends with a newline plus indentation, so whatever is printed next starts indented on a
     * fresh line.
     */
    public static final String BASE_DM_SUMMARY_RUNNCOMMAND_PROBLEM_1_EXAMPLE =
            " \n    Examples: DNZVMP050E The operation prompted an error from the HMC, IVM, or FSM platform manager. The error, Error on command execution: CTGRI0001E The application could not establish a connection to x.x.x.x.\n" + 
            "              If this error occurs the the user must fix the communications between director and HMC,IVM or FSM. \n               ";
        
    /**
     * Suspend resume processing.   
     *   
     */
    
    public static final String BASE_DM_SUMMARY_SUSPEND_RESUME_CONFIG_DETAILS = 
            "Relocation/suspend/resume processing is being used but the maximum values that are set up are inconsistent.  \n" +
            "              Since the maximum values are inconsistent default values are used. ";
    
    /**
     * The log text quoted in single quotes must stay word for word, since users search the logs
     * for it. The two rules are that relocateSuspendResume is not zero and is at least
     * inactiveRelocateSuspendResume. For example, 4 and 2 are consistent, while 0 and 2, or 2 and
     * 4, are not.
     */
    public static final String BASE_DM_SUMMARY_SUSPEND_RESUME_CONFIG_RECOVERY = 
            "Check the logs for the Power message text: 'WARNING: host specified inconsistent concurrent max values'.   \n" +
            "              Insure that the maixmum allowed migrations (relocateSuspendResume) is not zero \n" +
            "              Insure that the maixmum allowed migrations is >= maximum inactive allowed migrations (inactiveRelocateSuspendResume).";
     
    
    /**
    *  Page size problems. 
    *   
    */
   
   public static final String BASE_DM_SUMMARY_PAGE_SIZE_DETAILS = 
           "For relocation of virtual servers to work the LMB (Logical Memory Block Size) must be the same. ";
   
   public static final String BASE_DM_SUMMARY_PAGE_SIZE_RECOVERY = 
           "The LMB (Logical Memory Block Size) in HMC can be modified in the Performance Setup menu of \n" +
           "              the Advanced System Management Interface (ASMI). The ASMI can be launched through the Operations section in the task list on the HMC. \n" +
           "              To configure logical-memory block size, perform the following steps:  \n" +
           "              1. On the ASMI Welcome pane, specify your user ID and password, and click Log In.   \n" +
           "              2. Select Logical Memory Block Size.  \n" +
           "              3. In the right pane, select the logical-memory block size and click Save settings. \n" +
           "              Once the LMB is fixed the CEC needs to be rebooted. \n" +
           "              In Director once CEC is rebooted collect inventory for that CEC. ";

   /**
    * Remote Restart problems 
    *   
    */
   
   public static final String BASE_DM_SUJMMRAY_RR_NO_MAX_SIZE_FIX_DETAILS = 
           "The current server system pool has virtual servers that are using remote restart capability.  \n" +
           "              The largest available reserved storage device in the sever system pool is 0.  \n" +
           "              If the user wants to deploy additional virtual servers using remote restart more reserved storage devices need to be allocated. ";
   
   /**
    * The placeholders in angle brackets are for the reader to fill in before running the command.
    * Under the 120% rule, an appliance with 8 GB maximum memory needs reserved storage devices of
    * at least 9.6 GB.
    */
   public static final String  BASE_DM_SUMMARY_RR_NO_MAX_SIZE_FIX_RECOVERY = 
           " Run the smcli getrsdevices -o <hostoid> to see if VMControl is aware of any reserved storage devices. \n" +
           "               If the command returns nothing then there are no reseved storage devices and they have been configured incorrectly.  \n" +
           "               You can determine if reserved storage devices have been added to host in HMC.   \n" +
           "               Under HMC, can you determine if there are any RSDs added to the hosts by issuing: lshwres -r rspool -m <machine-name> --rsubtype rsdev \n" +
           "               If some reserved storage devices exist verify they are at least 120% of the size of the maximum memory of the virtual appliance that  \n" +
           "               is being deployed.  You can find out OVF information for virtual appliance using smcli kvmrun getVAOVF <VAoid>.";
   
   
   //--------------------------------------------------------------------------------------------------
   //------------------------------------------------------------------------------------------------
   // Strings for text display 
   //------------------------------------------------------------------------------------------------
   
   
   /**
    * Text for data objects 
    */
   public static final String  BASE_DM_DATA_OBJECT_TEXT = " Data Object Information ";
   
   /**
    * Underline text that matches BASE_DM_DATA_OBJECT_TEXT
    */
   public static final String  BASE_DM_DATA_OBJECT_UL_TEXT = " ----------------------- ";
   
   /**
    * Name 
    */
   public static final String  BASE_DM_DATA_OBJECT_NAME_TEXT = " name: ";
   
       
   /**
    * Severity information text for summary text 
    */
   public static final String  BASE_DM_SUMMARY_SEVERITY_TEXT  = " Severity ";
   
   /**
    * Underline text that matches BASE_DM_SUMMARY_SEVERITY_TEXT
    */
   public static final String  BASE_DM_SUMMARY_SEVERITY_UL_TEXT  = " -------- ";
   
   /**
    * The heading has 5 letters between single blanks, matching the 5 dashes of
    * BASE_DM_SUMMARY_ISSUE_UL_TEXT. Change both together.
    */
   public static final String  BASE_DM_SUMMARY_ISSUE_TEXT = " Issue ";
   
   /**
    * Underline text that matches BASE_DM_SUMMARY_ISSUE_TEXT
    */
   public static final String  BASE_DM_SUMMARY_ISSUE_UL_TEXT = " ----- ";
   
   /**
    * Severity problem text  
    */
   public static final String  BASE_DM_SUMMARY_SEVERITY_1_TEXT = " Severity: SEVERE  - Represents a problem that has to be fixed.  Problems such as: Compatibility, current job failure. ";
   
   /**
    * Severity warning text 
    */
   public static final String  BASE_DM_SUMMARY_SEVERITY_2_TEXT = " Severity: WARNING - Represents something that is seen wrong and needs investigation to confirm if problem or not. ";
   
   /**
    * This line continues the WARNING text in SEVERITY_2, not a third severity level. Its leading
    * blanks match the 21-character " Severity: XXX - " prefix used by the SEVERE, WARNING and INFO
    * lines, so the text lines up under "Represents".
    */
   public static final String  BASE_DM_SUMMARY_SEVERITY_3_TEXT = "                     Problems such as: compliance issue for resilency.  If resiliency desired more hosts may be need to be added. ";
   
   /**
    * Informational severity. 
    */
   public static final String  BASE_DM_SUMMARY_SEVERITY_4_TEXT = " Severity: INFO    - Something to be aware of, may or may not be issue depending on customer set up. ";
   
   
   
   /**
    * Fix data object text
    */
   public static final String  BASE_DM_HOW_TO_FIX_INFORMATION_TEXT = " How To Fix ";
   
   /**
    * Underline text that matches BASE_DM_HOW_TO_FIX_INFORMATION_TEXT
    */
   public static final String  BASE_DM_HOW_TO_FIX_INFORMATION_UL_TEXT = " ---------- ";
   
   /**
    * Delimiter text.  
    */
   public static final String  BASE_DM_HOW_TO_FIX_INFORMATION_DELIM_TEXT = " -------------------------------------------------- "; 

   /**
    * The Problem, Details and Recovery captions are all 11 characters wide, so the text after each
    * starts in the same column. Keep the padding equal if a caption changes.
    */
   public static final String  BASE_DM_HOW_TO_FIX_PROBLEM_TEXT = " Problem:  ";
   
   public static final String  BASE_DM_HOW_TO_FIX_DETAILS_TEXT = " Details:  ";
   
   public static final String  BASE_DM_HOW_TO_RECOVERY_TEXT = " Recovery: ";

   public static final String  BASE_DM_DETAILS_TEXT = " |Details| ";
   
   /**
    * Underline text for detail 
    */
   public static final String  BASE_DM_DETAILS_UL_TEXT = " --------- ";

   /**
    * Job Details text 
    */
   public static final String  BASE_DM_JOBS_FULL_DATA_TEXT = " LRTM Active/Completed Jobs Details ";
   
   /**
    * Underline text mapping to BASE_DM_JOBS_FULL_DATA_TEXT
    */
   public static final String  BASE_DM_JOBS_FULL_DATA_UL_TEXT = " ---------------------------------- ";
  
   public static final String  BASE_DM_JOBS_FULL_DATA_INFO_1_TEXT = " This section dumps all the data for each LRTM jobs on the active and/or deleted queues. ";
   
  
   /**
    * Server System Pool Full data text. 
    */
   public static final String  BASE_DM_SP_FULL_DATA_TEXT = " LRTM Server System Pool Details ";
   
   /**
    * Underline text mapping to BASE_DM_SP_FULL_DATA_TEXT
    */
   public static final String  BASE_DM_SP_FULL_DATA_UL_TEXT = " ------------------------------- ";
   
   public static final String  BASE_DM_SP_FULL_DATA_INFO_1_TEXT = " This section dumps all the data for a Server System Pool. ";
   
   /**
    * Pivot data text 
    */
   public static final String  BASE_DM_PIVOT_DATA_TEXT = " PIVOT IPE Computing Environment ";
    
   /**
    * Underline text mapping to BASE_DM_PIVOT_DATA_TEXT
    */
   public static final String  BASE_DM_PIVOT_DATA_UL_TEXT = " ------------------------------- ";
   
   public static final String  BASE_DM_PIVOT_FULL_DATA_INFO_1_TEXT = " This section dumps the computing environment for an PIOVT during this current job. ";
   
   /**
    * Dispatch view text 
    */
   public static final String  BASE_DM_DISPATCH_VIEW_TEXT = " LRTM Dispatch Elements    ";
   
   /**
    * Underline text mapping to BASE_DM_DISPATCH_VIEW_TEXT
    */
   public static final String  BASE_DM_DISPATCH_VIEW_UL_TEXT = " ----------------------    ";
   
   public static final String  BASE_DM_NO_DISPATCH_ELEMENTS_TEXT = " No dispatched elements. " ;
   
   /**
    * The limit of 500 and the property name exist here only as text. Keep them in step with the
    * cap actually applied to lrtm.diagnostic.report.number.
    */
   public static final String  BASE_DM_NUMBER_CAPPED_TEXT = " Property lrtm.diagnostic.report.number capped to 500. " ;
   
   
   /**
    * Unlike the headings, these two status strings have no leading or trailing blanks, so the
    * caller supplies any spacing around them.
    */
   public static final String  BASE_DM_NOT_CURRENTLY_RUNNING = "Not Currently Running";
   
   public static final String  BASE_DM_CURRENTLY_RUNNING = "Currently Running";
   
   /**
    * Data Sync dispatch view text.
    */
   public static final String  BASE_DM_DISPATCH_DATA_SYNC_VIEW_TEXT = " DataSync Dispatched Elements    ";
   
   /**
    * Underline text mapping to BASE_DM_DISPATCH_DATA_SYNC_VIEW_TEXT
    */
   public static final String  BASE_DM_DISPATCH_DATA_SYNC_VIEW_UL_TEXT = " ----------------------------    ";
   
   public static final String  BASE_DM_DISPATCH_DATA_SYNC_VIEW_1_TEXT = "This section shows MEP listener information for:  MEP created, deleted, property changed.    ";
   
   
   
   //------------------------------------------------------------------------------------------------------------------------
   // Dump report information 
   //------------------------------------------------------------------------------------------------------------------------
   public static final String  BASE_DR_MAX_SIZE_OF_TABLE_TEXT = "Maximum size of table: ";
   
   /**
    * Text for server system pool id 
    */
   public static final String  BASE_DR_SP_ID_TEXT = " ServerSystemPoolID:  ";
   
   /**
    * The dump labels are padded to the same width as " ServerSystemPoolID:  ", so the values
    * printed after them line up in one column. Keep that width when adding labels.
    */
   public static final String  BASE_DR_MEMBER_ID_TEXT = " MemberID:            ";
 
   
   public static final String  BASE_DR_RECOVERY_ACTION_ID_TEXT = " RecoveryAction:      ";

   
   public static final String  BASE_DR_IS_PENDING_ID_TEXT = " IsPending:           ";
   
   
   
   //------------------------------------------------------------------------------------------------------------------------
   
   
   public static final String  BASE_DM_CALLER_TITLE_TEXT = " Caller Information                ";
   
   /**
    * Underline text mapping to BASE_DM_CALLER_TITLE_TEXT
    */
   
   public static final String  BASE_DM_CALLER_TITLE_UL_TEXT = " ------------------                ";
   
   
   public static final String  BASE_DM_CALLER_TEXT = " Identifies code where the Diagnostic Report was initiated.";

   
 //------------------------------------------------------------------------------------------------------------------------
   
   
   /** VS Creation text */
   public static final String BASE_DMH_VS_CREATION_TEXT = "VS Creation: ";
   
   /**
    * This label has no leading blank, unlike HostOid and WorkloadOid below. It is written first,
    * and those two rely on their own leading blank to separate them from the value before them.
    */
   public static final String  BASE_DMH_VS_OID_TEXT  = "VSOid: ";
   
   /**
    * The leading blank separates this label from the VS OID value it follows, the same as for
    * BASE_DMH_WORKLOAD_OID_TEXT.
    */
   public static final String  BASE_DMH_HOST_OID_TEXT = " HostOid: ";

   /** 
    * Must start with blank to separate it from VS OID and have spaces around 
    */
   public static final String BASE_DMH_WORKLOAD_OID_TEXT = " WorkloadOid: ";


   
  
   
   
   /** Stale plan exception */
   public static final String BASE_SPE_TITLE_TEXT = " Stale Plan Exception Information ";

   /** underline */
   public static final String BASE_SPE_TITLE_UNDERLINE_TEXT = " -------------------------------- ";

   
 
   
   /** Stale plan exception context*/
   public static final String BASE_SPE_PIVOT_TITLE_TEXT = " PIVOT StalePlanException";

   /** underline */
   public static final String BASE_SPE_PIVOT_TITLE_UNDERLINE_TEXT = " ------------------------ ";

   
   
   /**
    * Constants for Stale plan exception 
    */
   
   public static final  String  BASE_DR_AFTER_COMPUTE = "After Compute";
   
   
   /**
    * This is paired with BASE_DR_AFTER_COMPUTE. The two labels name the phase in which a stale
    * plan was detected.
    */
   public static final String BASE_DR_DURING_EXECUTE = "During Execute";


   

   

   /**
    * Database List 
    */
   public static final String BASE_DB_INFORMATION_TEXT = " Database monitoring tracing ";
   
   public static final String BASE_DB_INFORMATION_UL_TEXT = " --------------------------- ";
   
   public static final String BASE_DB_ENTITYBASE_STATUS_TEXT = " Entity Managers Not Closed ";
   
   public static final String BASE_DB_ENTITYBASE_STATUS_UL_TEXT = " -------------------------- ";
   
   
   public static final String BASE_DID_NOT_EXIST_AT_COMPUTE_TIME_TEXT = "Did not exist at compute time. ";

   
   /**
    * Each capability issue (VIOS NG, remote restart, suspend resume) uses three strings: a
    * heading, a solution line, and a value label ending in ":  " so the number follows on the same
    * line.
    */
   public static final String BASE_DM_VIOS_NG_TEXT = " VIOS NG Issues                ";
   
   public static final String BASE_DM_VIOS_NG_SOLUTION1_TEXT = " Server system pool that is using VIOS NG requires host to have VIOS NG defined. ";
   
   public static final String BASE_DM_VIOS_NG_VALUE_TEXT = " VIOS NG number:  ";
   
   public static final String BASE_DM_RR_TEXT = " Remote restart Issues         ";
   
   public static final String BASE_DM_RR_SOLUTION1_TEXT = " Server system pool that is using remote restart requires hosts to have remote restart capabilities. ";
   
   public static final String BASE_DM_RR_VALUE_TEXT = " Remote restart maximum count:  ";
   
   public static final String BASE_DM_SR_TEXT = " Suspend resume Issues          ";
  
   public static final String BASE_DM_SR_SOLUTION1_TEXT = " Server system pool that is using suspend resume requires hosts to have suspend resume capabilities. ";
   
   public static final String BASE_DM_SR_VALUE_TEXT = " Suspend resume maximum count:  ";
   
   /**
    * dataysnc communications status. 
    */
   public static final String BASE_DM_DATAYSNC_COMM_STATUS_TEXT = " DataSync Communications Status ";
   
   public static final String BASE_DM_DATAYSNC_COMM_STATUS_UL_TEXT = " ------------------------------ ";
   
   public static final String BASE_DM_NO_STORAGE_POOL_PROP_TEXT ="Not able to obtain the storage pool properties. " ;
   
   public static final String BASE_DM_VS_TOTALS_PER_HOST_TEXT = " Virtual Server Totals Per Host ";
   
   public static final String BASE_DM_VS_TOTALS_PER_HOST_UL_TEXT = " ------------------------------ ";
   
   public static final String BASE_DM_VS_TOTALS_PER_HOST_NOTE_1_TEXT = "Virtual server totals do not include hidden virtual servers. ";

   
   public static final String BASE_DM_HOST_COMPATIBILITY_VIEW_TEXT = " Host Compatibility View ";
   
   public static final String BASE_DM_HOST_COMPATIBILITY_VIEW_UL_TEXT = " ----------------------- ";
   
   public static final String BASE_DM_METRIC_NOT_SET_UP_TEXT = " Metric service is not set up.  ";
   
   
   /**
    * Lines of information for properties 
    */
   
   public static final String BASE_DM_CONFIGURATION_PROPERTIES_1_TEXT = " CanModify:    If specified true then the property can be modified by adding a property file ";
   
   /**
    * This continues CONFIGURATION_PROPERTIES_1. The label column for these property lines is 15
    * characters wide (" CanModify:    ", " Modified:     " and so on). This line is indented 15
    * spaces so its text sits under the description of CanModify.
    */
   public static final String BASE_DM_CONFIGURATION_PROPERTIES_2_TEXT = "               under dir_root/lwi/conf/overrides/ and specifying that property name.";
 

   public static final String BASE_DM_CONFIGURATION_PROPERTIES_3_TEXT = " Modified:     Indicates if user has modified the property in dir_root/lwi/conf/overrides/. ";
   
   public static final String BASE_DM_CONFIGURATION_PROPERTIES_4_TEXT = " cliModified:  Indicates if user has modified the property by a smcli setDiagProperties command. ";
   
   public static final String BASE_DM_CONFIGURATION_PROPERTIES_5_TEXT = " cliNameD:     Represents diagnostic properties set by the smcli setDiagProperty commmand. ";
   
   public static final String BASE_DM_CONFIGURATION_PROPERTIES_6_TEXT = " cliNameV:     Represents VMC properties can be set by the smcli setVmcProperty property name. ";

   
   public static final String BASE_DM_STORAGE_INFO_TEXT = " Storage Information ";
   
   public static final String BASE_DM_STORAGE_INFO_UL_TEXT = " ------------------- ";
   
   public static final String BASE_DEFAULT_VSC_TEXT = " Default virtual system collection. " ;
      
   public static final String BASE_DM_VIRT_PROPERTIES_TEXT = " Virtualization Properties ";   
   
   public static final String BASE_DM_VIRT_PROPERTIES_UL_TEXT = " ------------------------- ";
   
   public static final String BASE_DM_NPIV_DETAILS_TEXT = " NPIV Detail Information ";
   
   public static final String BASE_DM_NPIV_DETAILS_UL_TEXT = " ------------------------ ";
   
   public static final String BASE_DM_HOST_HDR_TEXT = " Host ";
   
   public static final String BASE_DM_HOST_HDR_UL_TEXT = " ----- ";
   
   public static final String BASE_DM_VIOS_NPIV_HOST_TEXT = " VIOS With NPIV Enabled ";
 
   public static final String BASE_DM_VIOS_NPIV_HOST_UL_TEXT = " ---------------------- ";
   
   public static final String BASE_DM_VIOS_VSCSI_ONLY_HOST_TEXT = " VIOS With Vscsi only Enabled ";
   
   public static final String BASE_DM_VIOS_VSCSI_ONLY_HOST_UL_TEXT = " ---------------------------- ";
   
   public static final String BASE_DM_VS_HDR_TEXT = " Virtual Server ";
   
   public static final String BASE_DM_VS_HDR_UL_TEXT = " -------------- ";
   
   
   public static final String BASE_DM_NPIV_FICON_PORTS_TEXT = " Fibre Channel Ports ";
   
   public static final String BASE_DM_NPIV_FICON_PORTS_UL_TEXT = " ------------------- ";
   
   public static final String BASE_DM_NPIV_VS_USING_NPIV_TEXT = " Virtual servers using NPIV";
   
   public static final String BASE_DM_NPIV_VS_USING_NPIV_UL_TEXT = " -------------------------- ";
  
   public static final String BASE_DM_NPIV_VS_SAN_VOLUMES_TEXT = " Virtual servers assigned SAN Volumes";
   
   public static final String BASE_DM_NPIV_VS_SAN_VOLUMES_UL_TEXT = " ------------------------------------ ";
   
   public static final String BASE_DM_RR_VS_USING_RR_TEXT = " Virtual servers using remote restart ";
   
   public static final String BASE_DM_RR_VS_USING_RR_UL_TEXT = " ------------------------------------ ";
  
   public static final String BASE_DM_RR_SSP_DATA_TEXT = " Server System Pool Remote Restart Data ";
   
   public static final String BASE_DM_RR_SSP_DATA_UL_TEXT = " -------------------------------------- ";
   
   public static final String BASE_DM_RR_HOST_DATA_TEXT =" Host Remote Restart Data ";
   
   public static final String BASE_DM_RR_HOST_DATA_UL_TEXT =" ------------------------ ";

   public static final String BASE_DM_DATAYSNC_COMM_STATUS_INFO_1_TEXT = " A server system pool can contain many virtuals servers so only VS that have issues are listed. ";
  
   
   /**
    * This names the property that lifts the filtering described in INFO_1 and lists every virtual
    * server. The name has to match the real property key, or the advice points nowhere.
    */
   public static final String BASE_DM_DATAYSNC_COMM_STATUS_INFO_2_TEXT = " You can use the lrtm.diagnostic.enhanced.trace.views property to show the complete list. ";
  

   
   public static final String BASE_DM_RESERVED_VS_TEXT = " Reserved Virtual Servers";
 
   public static final String BASE_DM_RESERVED_VS_UL_TEXT = " ------------------------";
   
   
   public static final String BASE_DIRECTOR_OBJECT_NOT_FOUND_TEXT = " Director object not found. ";
   
  
   
   /** Missing host entity Pivot warn String  */
   public static final String BASE_SPE_PIVOT_MPE_TITLE_TEXT = " Missing hosts";

   /** underline */
   public static final String BASE_SPE_PIVOT_MPE_TITLE_UNDERLINE_TEXT = " ------------- ";

   /** Missing virtual server entity Pivot warn String  */
   public static final String BASE_SPE_PIVOT_MVE_TITLE_TEXT = " Mising virtual servers";

   /** underline */
   public static final String BASE_SPE_PIVOT_MVE_TITLE_UNDERLINE_TEXT = " ---------------------- ";

   /**Changed virtual server entity Pivot warn String */
   public static final String BASE_SPE_PIVOT_CVE_TITLE_TEXT = " Changed virtual servers";

   /** underline */
   public static final String BASE_SPE_PIVOT_CVE_TITLE_UNDERLINE_TEXT = " ----------------------- ";

   
   
   // Error text 
   
   /**
    * Pool is not found 
    */
   public static final String BASE_ENSEMBLE_COULD_NOT_FIND_TEXT = " Server system pool information could not be found. ";
   
   /**
    * Event namespace text   
    */
   public static final String	BASE_EVENT_NAMESPACE_TEXT = " Event namespace: com/ibm/ensemble/local/events ";

   /**
    * Message if the event service is not available 
    */
   public static final String BASE_EVS_IS_NOT_AVAILABLE_TEXT = " Ensemble Event Service is not available. ";
   

   public static final String BASE_EVSC_ALREADY_UNREGISTERED_TEXT = " EnsembleVirtualSystemControler has already been unRegistered. ";
   
   public static final String BASE_EC_ALREADY_UNREGISTERED_TEXT = " EnsembleControler has already been unRegistered. ";
   
   public static final String BASE_EMC_ALREADY_UNREGISTERED_TEXT = " EnsembleMemberControler has already been unRegistered. ";

   public static final String BASE_EVENT_PROCESSOR_DELETE_EVENT_VS_TEXT = " Virtual server deleted event being handled. ";
   
   
   
   public static final String BASE_EVENT_PROCESSOR_DELETE_EVENT_WORKLOAD_TEXT = " Workload deleted event being handled. ";

   public static final String BASE_EVENT_PROCESSOR_DELETE_EVENT_VSP_TEXT = " Server system pool deleted event being handled. ";

   public static final String BASE_EVENT_PROCESSOR_DELETE_EVENT_HOST_TEXT = " Host deleted event being handled. ";


   public static final String BASE_EVENT_PROCESSOR_DELETE_EVENT_TEXT = " Processing managed element deleted event. ";
   
   public static final String BASE_ERROR_IN_PROCESS_WRITING_VS_TEXT = " Error in process that is trying to write virtual server to LRTM DB. ";

   public static final String BASE_ENCOUNTERED_PROB_TRYING_TO_CREATE_P_EVENT = "Encountered problem trying to create a problem event. ";
   
   public static final String BASE_ENCOUNTERED_PROB_CLEANING_UP_OM_TIMER = " Encountered problem cleaning up optimiziation timer. ";
   
   
   public static final String BASE_ERROR_SETTING_UP_JOB_TEXT = " Error setting up job. ";
   
   /**
    * This holds the field name BASE_ERROR_SETTING_UP_JOB_TEXT as a plain string. Renaming that
    * field will not update this value, so the two must be kept in step by hand.
    */
   public static final String BASE_ERROR_SETTING_UP_JOB_KEY = "BASE_ERROR_SETTING_UP_JOB_TEXT";
   
   public static final String BASE_ERROR_PUBLISHING_JOB_TEXT = " Error publishing job. ";
   
   /**
    * Same pattern as the setup-job key: the value must equal the name of
    * BASE_ERROR_PUBLISHING_JOB_TEXT.
    */
   public static final String BASE_ERROR_PUBLISHING_JOB_KEY = "BASE_ERROR_PUBLISHING_JOB_TEXT";

   /**
    * This ends with ": " so the exception text can be appended on the same line.
    */
   public static final String BASE_EXCEPTION_ENCOUNTERED= " Exception encountered: ";
   
   public static final String BASE_ERROR_INIT_ADVISE_MGR_TEST= " Error initializing the advise manager. ";
   
   public static final String BASE_ENSEMBLE_CREATED_SUCC_TEXT = " System Pool created successfully. ";
  
   public static final String BASE_ENSEMBLE_IMPL_NOT_FOUND = " System Pool implementation could not be found. ";
 
   public static final String BASE_EXCEPTION_CLOSING_TEXT = " Exception occurred while closing the IEvent listener. ";

   public static final String BASE_EXCEPTION_PLUGINS_TEXT = " Exception occurred while closing use of other plugin services. ";
   

   public static final String BASE_EXCEPTION_JOB_TEXT = " Exception occurred while cleaning up job structure. ";
   
   public static final String BASE_EXCEPTION_ADVISE_TEXT = " Exception occurred while cleaning up advise manager. ";
  
   public static final String BASE_EXCEPTION_ENERGY_TEXT = " Exception occurred while cleaning up energy management. ";
   
   public static final String BASE_EXCEPTION_CAPABILITIES_TEXT = " Exception occurred while trying to determine PowerMgmtCapabilities of a Server ";
  
   public static final String BASE_EXCEPTION_PROP_CHANGE_TEXT = " Exception occured while handling a property change request. ";
   
   public static final String BASE_EXCEPTION_DURING_CHECK_TEXT = " Exception during check compliance processing. ";

   public static final String BASE_ENCOUNTERED_FAILURE_TEXT =" Availability management encountered failure trying to recover an error. ";
   
   
   public static final String BASE_ERROR_DURING_JMS_CLEANUP_TEXT = " Exception occurred while cleaning up JMS subscriptions. ";

   public static final String BASE_EXCEPTION_DURING_CLOSE_TEXT = " Exception occurred while closing use of other plugin services. ";
  
   public static final String BASE_EXCEPTION_REMOVE_VSC_TEXT = " Exception occurred while removing virtual system collection. ";
   
   public static final String BASE_EXCEPTION_GETTING_PROPERTIES_TEXT = " Exception encountered getting properties. ";

   public static final String BASE_EVENT_COMPLETED_WAIT_TEXT = " LRTM Event Services completed waiting for OSGi services. ";

   public static final String BASE_ENSEMBLE_MEMBER_COMPLETED_WAIT_TEXT = " LRTM Ensemble Member Services completed waiting for OSGi services. ";
  
   
}
