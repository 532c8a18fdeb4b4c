package com.ibm.ensemble.local.base.common;

/**
 * Text constants for the Diagnostic Manager report: section titles, their underlines, explanatory
 * paragraphs and DRVMC summary messages. Every field is a public static final String initialised
 * from literals, so Java inlines the value into each class that reads it. After changing the text
 * here, recompile those classes too, or they keep printing the old wording.
 */
public class BaseConstantsText
{
	/**
	 * Begins declarations of constants pertaining to the Diagnostic Manager.
	 */
	////////
	//////// Constants listed get emitted when the diagnostic report is requested.
	////////
	public final static String BASE_DM_INTEGRATED_TRACE_TEXT                                         = " Integrated Trace          ";
	/**
	 * Underline constants pair with the title constant above them. The dash run matches the title
	 * word length, and the trailing padding is the same, so the underline lines up when both are
	 * printed. For example, "Integrated Trace" is 16 characters and gets 16 dashes. Edit a title
	 * and its underline together.
	 */
	public final static String BASE_DM_INTEGRATED_TRACE_UL_TEXT                                      = " ----------------          ";
	
	/**
	 * The angle and square bracket parts are literal usage text for the reader. Nothing in this
	 * class substitutes an OID into them.
	 */
	public final static String BASE_DM_NPIV_DETAILS_POWER_SMCLI_TEXT                                 = " Use getnpivinformation -o <oid> [-p <poolOid>] power RF smcli command for more servicability data. ";

	/**
	 * The _1 and _2 lines form one explanation, printed in number order.
	 */
	public final static String BASE_DM_JOBS_TIMER_INFO_1_TEXT                                        = " The jobs timer represents a timer that checks for LRTM jobs being too old. ";
	public final static String BASE_DM_JOBS_TIMER_INFO_2_TEXT                                        = " Once the job is too old (older then Timeout Interval) that job is deleted from LRTM. ";
	
	public final static String BASE_DM_RR_TIMER_INFO_1_TEXT                                          = " The remmote restart timer represents a timer used for remote restart capability. ";
	public final static String BASE_DM_EHK_TIMER_INFO_1_TEXT                                         = " The server system pool housekeeping timer represents a timer used for checking things are OK. ";

	public final static String BASE_DM_ADVISE_TIMER_INFO_1_TEXT                                      = " The advise timer represents a timer that checks for LRTM jobs request user advise being too old. ";
	/**
	 * The wording is identical to the jobs timer's second line, but it is a separate constant, so
	 * editing one leaves the other unchanged.
	 */
	public final static String BASE_DM_ADVISE_TIMER_INFO_2_TEXT                                      = " Once the job is too old (older then Timeout Interval) that job is deleted from LRTM. ";

	public final static String BASE_DM_METRICS_TIMER_INFO_1_TEXT                                     = " The metrics timer is used to obtain metric utilizations. ";
	/**
	 * The property key and the smcli option are quoted as literal text. If either is renamed, this
	 * message must be edited by hand to match.
	 */
	public final static String BASE_DM_METRICS_TIMER_INFO_2_TEXT                                     = " To see the metrics data for a MetricSSPElement set property lrtm.diagnostic.enhanced.trace.views=true or use smcli setDiagProperty -T true ";
	public final static String BASE_DM_ACTIVE_OPTIMIZATION_JOB_TEXT                                  = " Active optimization jobs";
	public final static String BASE_DM_ACTIVE_RESERVE_RESOURCES_JOB_TEXT                             = " Active jobs with resource reservations. ";

	/**
	 * DIAG_1 through DIAG_9 are fragments of one paragraph, and sentences run across fragment
	 * boundaries. For example, DIAG_1 ends with "or normal" and DIAG_2 begins with "processing".
	 * Reordering, dropping or renumbering a fragment breaks the sentence.
	 */
	public final static String BASE_DM_DIAG_1_TEXT                                                   = " The VMC Diagnostic Report is provided to show a snapshot view of the VMC environment for a problem encountered or normal ";
	public final static String BASE_DM_DIAG_2_TEXT                                                   = " processing when appropriate log level is set.  The Diagnostic Report has many sections and some sections are general in ";
	public final static String BASE_DM_DIAG_3_TEXT                                                   = " nature and are shown all the time.  Other sections of the Diagnostic report are only shown dependent on the current job. ";
	public final static String BASE_DM_DIAG_4_TEXT                                                   = " The diagnostic report properties or smcli support can be used to tailor what sections should or should not appear. ";
	/**
	 * DIAG_6 to DIAG_9 are indented under this heading by leading spaces in the text itself. Keep
	 * that indent when adding another smcli line.
	 */
	public final static String BASE_DM_DIAG_5_TEXT                                                   = " smcli support: ";
	public final static String BASE_DM_DIAG_6_TEXT                                                   = "     smcli getDiagReport   - can be used to obtain reports on demand. ";
	public final static String BASE_DM_DIAG_7_TEXT                                                   = "     smcli setDiagProperty - can be used to set diagnostic report properties. ";
	public final static String BASE_DM_DIAG_8_TEXT                                                   = "     smcli setDiagDefault  - can be used to reset diagnostic report properties back to default. ";
	public final static String BASE_DM_DIAG_9_TEXT                                                   = "     smcli vsmffdc         - can be used to mangage VMC flight recorders. ";

	public final static String BASE_DM_EXCEPTION_TITLE_TEXT                                          = " Exception Information                ";
	public final static String BASE_DM_EXCEPTION_TITLE_UL_TEXT                                       = " ---------------------                ";
	/**
	 * This explains when the Exception Information section appears. The condition itself is not
	 * checked in this class.
	 */
	public final static String BASE_DM_EXCEPTION_TEXT                                                = " This section exists when the Diagnostic Report is built on behalf of an exception.";

	/**
	 * STALE_INFO1 to STALE_INFO3 are one continuous paragraph, with a sentence split between INFO1
	 * and INFO2. They must be emitted together and in order.
	 */
	public final static String BASE_DM_EXCEPTION_STALE_INFO1_TEXT                                    = " The StalePlanException generally occurs because the environment of the plan has changed and LRTM ";
	public final static String BASE_DM_EXCEPTION_STALE_INFO2_TEXT                                    = " cannot execute the plan.  For example, the host selected had capacity for 1 last virtual server and a plan";
	public final static String BASE_DM_EXCEPTION_STALE_INFO3_TEXT                                    = " was previously executed that took that space.  Therefore the plan could not be executed. ";

	/**
	 * INFO1 to INFO4 describe the PIVOT exception section. INFO4 refers the reader to a "PIVOT
	 * FFDC Information" section by that exact title.
	 */
	public final static String BASE_DM_PIVOT_EXCEPTION_INFO1_TEXT                                    = " When executing a placement plan if errors occur PIVOT returns a PIVOT placement exception that wraps all the problems. ";
	public final static String BASE_DM_PIVOT_EXCEPTION_INFO2_TEXT                                    = " The PIVOT placement exception contains the Throwable causes for each problem encountered for the plan.  ";
	public final static String BASE_DM_PIVOT_EXCEPTION_INFO3_TEXT                                    = " The PIVOT exception shown in this section shows the stack trace where that PIVOT exception is is built. ";
	public final static String BASE_DM_PIVOT_EXCEPTION_INFO4_TEXT                                    = " See the PIVOT FFDC Information section for the orignal stack traces for each exception encountered.  ";

	public final static String BASE_DM_AM_RECOVERY_INFO_TEXT                                         = " Availability Management Recovery Information   ";
	public final static String BASE_DM_AM_RECOVERY_INFO_UL_TEXT                                      = " --------------------------------------------   ";
	
	public final static String BASE_DM_AM_FAIL_PLAN_INFO_TEXT                                        = " Availability Management Failover Plan Information   ";
	public final static String BASE_DM_AM_FAIL_PLAN_INFO_UL_TEXT                                     = " -------------------------------------------------   ";

	public final static String BASE_DM_AM_RECOVERY_EVENT_DATA_INFO_TEXT                              = " Data from event that initiated the recovery ";

	/**
	 * This is explanatory text for the job queue section. It states that jobs not backed by
	 * Director show negative numbers. No numbering is done here.
	 */
	public final static String BASE_DM_JOB_QUEUE_INFO_1_TEXT                                         = " LRTM jobs that are not backed by Director have a negative job number. ";
	/**
	 * Ends with a colon and space, so a count written straight after it stays separated.
	 */
	public final static String BASE_DM_JOB_QUEUE_INFO_2_TEXT                                         = " Number of jobs on active queue: ";
	
	public final static String BASE_DM_CONCURRENT_JOB_VIEW_TEXT                                      = " Concurrent Job View       ";
	public final static String BASE_DM_CONCURRENT_JOB_VIEW_UL_TEXT                                   = " -------------------       ";
	
	public final static String BASE_DM_JOB_FAILURE_VIEW_TEXT                                         = " Job Failure View          ";
	public final static String BASE_DM_JOB_FAILURE_VIEW_UL_TEXT                                      = " ----------------          ";
	
	public final static String BASE_DM_JOB_THREAD_NAME_TEXT                                          = " Job Thread Name Information ";
	public final static String BASE_DM_JOB_THREAD_NAME_UL_TEXT                                       = " --------------------------- ";
	
	public final static String BASE_DM_JOB_RESOURCES_TEXT                                            = " Jobs Reserving Resources Information ";
	public final static String BASE_DM_JOB_RESOURCES_UL_TEXT                                         = " ------------------------------------ ";
	
	/**
	 * INFO_1 ends mid-sentence and INFO_2 completes it, so the two are printed back to back.
	 */
	public final static String BASE_DM_JOB_THREAD_NAME_INFO_1_TEXT                                   = " The job thread name report identifies the threads that this job has run in.  This is of interest since processing  ";
	public final static String BASE_DM_JOB_THREAD_NAME_INFO_2_TEXT                                   = " can go thru multiple threads and knowing the threads allows user to follow job thru a trace log. ";
	
	public final static String BASE_DM_SUMMARY_INFORMATION_TEXT                                      = " Summary Information ";
	public final static String BASE_DM_SUMMARY_INFORMATION_UL_TEXT                                   = " ------------------- ";
	
	/**
	 * SUMMARY_INFO_1 and _2 read as one sentence split across two constants.
	 */
	public final static String BASE_DM_SUMMARY_INFO_1_TEXT                                           = " The summary section points out areas of concern.  Either the problems exist and may cause issues in future ";
	public final static String BASE_DM_SUMMARY_INFO_2_TEXT                                           = " processing or problems in the past are pointed out. ";
	
	/**
	 * These labels end with ": " so the count that follows is separated from the colon.
	 */
	public final static String BASE_DM_INTEGRATED_TRACE_JOB_NUMBER_TEXT                              = "Number of job traces: ";
	public final static String BASE_DM_INTEGRATED_PERFORMANCE_NUMBER_TEXT                            = "Number of performance traces: ";
	public final static String BASE_DM_INTEGRATED_DATA_NUMBER_TEXT                                   = "Number of data traces: ";
	public final static String BASE_DM_INTEGRATED_DATA_SYNC_NUMBER_TEXT                              = "Number of datasync traces: ";
	public final static String BASE_DM_INTEGRATED_DISPATCH_NUMBER_TEXT                               = "Number of dispatch traces: ";
	public final static String BASE_DM_INTEGRATED_ERROR_LOG_NUMBER_TEXT                              = "Number of error log traces: ";
	public final static String BASE_DM_INTEGRATED_RR_NUMBER_TEXT                                     = "Number of canceled resource reserve log traces: ";
	
	public final static String BASE_DM_NO_VSCSI_VIOS_FOUND_TEXT                                      = "No VSCSI VIOS found. ";
	public final static String BASE_DM_NO_NPIV_VIOS_FOUND_TEXT                                       = "No NPIV enabled VIOS found. ";
	
	public final static String BASE_DM_WRITE_WRITTEN_TO_TEXT                                         = " Diagnostic report written here: ";
	
	/**
	 * This line ends with a colon, introducing a list of hosts printed after it.
	 */
	public final static String BASE_DM_VIOS_NG_MAX_TEXT                                              = " The following hosts have maximum virtual servers defined:  ";
	public final static String BASE_DM_VIOS_NG_SSP_MAX_TEXT                                          = " The server system pool has the maximum allowed virtual servers.  ";
	/**
	 * The property name is literal text. The limit it names is not read or enforced here.
	 */
	public final static String BASE_DM_VIOS_NG_SSP_2_MAX_TEXT                                         = " LRTM property lrtm.max.lpars.per.viosng defines maximum number of allowed virtual servers.  ";
	public final static String BASE_DM_AM_FAIL_PLAN_NO_PLAN_TEXT                                     = "No availability management failover plan exists. ";
	public final static String BASE_DM_RR_MAX_TEXT                                                   = " The following hosts have maximum remote restart virtual servers defined:  ";
	public final static String BASE_DM_RR_SSP_MAX_TEXT                                               = " The server system pool has the maximum allowed remote restart virtual servers.  ";
	public final static String BASE_DM_SR_MAX_TEXT                                                   = " The following hosts have maximum suspend resume virtual servers defined:  ";
	public final static String BASE_DM_SR_SSP_MAX_TEXT                                               = " The server system pool has the maximum allowed suspend resume virtual servers.  ";
	
	/**
	 * Summary messages start with a DRVMC code. The codes in this file are not in numeric order,
	 * so search the whole file before picking a code for a new message.
	 */
	public final static String BASE_DM_SUMMARY_COMPLIANCE_TEXT                                       = "DRVMC0001 Compliance problems exist.  See Compliance Information section. ";
	public final static String BASE_DM_SUMMARY_POWER_COMPATIBILTY_TEXT                               = "DRVMC0002 Power compatibility problems exist.  See Compatibility Information section. ";
	public final static String BASE_DM_SUMMARY_INACTIVE_HOST_TEXT                                    = "DRVMC0003 Hosts that are inactive remove available resources from the Server System Pool.  See Inactive Host Information section. ";
	public final static String BASE_DM_SUMMARY_UNENCAP_TEXT                                          = "DRVMC0004 Unencapsulated virtual servers (non-managed) consume Server System Pool resources and can not be relocate, recovered, optimized.  See Unencapsulated Virtual Servers section. ";
	public final static String BASE_DM_SUMMARY_HOST_NOT_DIR_TEXT                                     = "DRVMC0005 Host representation exists in LRTM but Director does not have ME for it.  See MEP Information section. ";
	public final static String BASE_DM_SUMMARY_KVM_COMPATIBILTY_TEXT                                 = "DRVMC0006 KVM compatibility problems exist.  See Compatibility Information section. ";
	/**
	 * Despite COMPATIBILTY in the name, the text reports the current job failure. Go by the text,
	 * not the name.
	 */
	public final static String BASE_DM_SUMMARY_JOB_CFAIL_COMPATIBILTY_TEXT                           = "DRVMC0007 Current job failure.  See Job Failure Information section. ";
	/**
	 * Also a job failure message, covering past failures rather than the current job, whatever the
	 * name suggests.
	 */
	public final static String BASE_DM_SUMMARY_JOB_FAIL_COMPATIBILTY_TEXT                            = "DRVMC0008 Job failures exist.  See Job Failure Information section. ";
	public final static String BASE_DM_SUMMARY_VSI_ADJUST_DEPLOY_TEXT                                = "DRVMC0009 During deploy processing PIVOT adjusted properties.  See Job Concurrent Information section, Notes column. ";
	/**
	 * DRVMC0010 covers a general report failure. DRVMC0017 is the narrower case where only the
	 * virtual server to host totals are incomplete.
	 */
	public final static String BASE_DM_SUMMARY_REPORT_FAILURE_TEXT                                   = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
	public final static String BASE_DM_SUMMARY_VCPU_0_TEXT                                           = "DRVMC0011 A VirtualServerImpl has a VCPU value of 0.";
	
	public final static String BASE_DM_SUMMARY_DS_STATUS_NO_MEMBER_TEXT                              = "DRVMC0012 Member could not be found while creating Data Sync Communications Status report. ";
	public final static String BASE_DM_SUMMARY_DS_STATUS_NO_DIR_OBJ_TEXT                             = "DRVMC0013 Director object for member could not be found while creating Data Sync Communications Status report. ";
	    
	public final static String BASE_DM_SUMMARYA_ACTIVE_JOB_QUEUE_LARGE_TEXT                          = "DRVMC0014 LRTM active job queue is large.  May not be problem but something to be aware of. ";
	public final static String BASE_DM_SUMMARY_SP_OID_PROBLEM_WARN_TEXT                              = "DRVMC0015 Storage pool OID was incorrect but was fixed. ";
	public final static String BASE_DM_SUMMARY_SP_OID_PROBLEM_SEVERE_TEXT                            = "DRVMC0016 Storage pool OID is incorrect. ";
	public final static String BASE_DM_SUMMARY_VS_HOSTS_TOTALS_FAILURE_TEXT                          = "DRVMC0017 Diagnostic Report encountered a report failure.   Virtual Server to Host Totals is incomplete. ";
	
	public final static String BASE_DM_SUMMARY_TOTAL_MEMORY_0_TEXT                                   = "DRVMC0018 Host has total memory 0. This may be problem. ";
	/**
	 * DRVMC0207 sits beside DRVMC0018 because both report a zero host total, even though the codes
	 * are far apart.
	 */
	public final static String BASE_DM_SUMMARY_TOTAL_CORE_0_TEXT                                     = "DRVMC0207 Host has total core 0. ";
	
	/**
	 * "1 hour" is only message text. Nothing in this class measures job duration.
	 */
	public final static String BASE_DM_SUMMARY_JOB_LONGER_THAN_1_HOUR_TEXT                           = "DRVMC0019 Performance Manager identify a job that took longer than 1 hour. ";
	
	/**
	 * The 1 million byte cap is stated in the text only. If the cap changes elsewhere, this
	 * wording has to be changed by hand.
	 */
	public final static String BASE_DM_SUMMARY_TOO_MANY_ADVICE_TEXT                                  = "DRVMC0020 Advice table is capped at 1 million bytes.  Some advice information is lost. ";

	public final static String BASE_DM_SUMMARY_HOST_NULL_CPU_METRIC_TEXT                             = "DRVMC0021 Incomplete utilization data retrieved.  Null value received. ";
	
	public final static String BASE_DM_SUMMARY_COMPLIANCE_EVENT_TEXT                                 = "DRVMC0022 IBM Director event for system pool compilance problem exists. ";
	
	public final static String BASE_DM_SUMMARY_HWPFA_ADVISE_TIMED_OUT_TEXT                           = "DRVMC0023 Advise request for HWPFA or remote restart has timed out. ";

	public final static String BASE_DM_SUMMARY_DISCOVERY_PROBLEM_TEXT                                = "DRVMC0024 Some operations cannot be performed at this time because the discovery of virtual resources have not been done.  See Error Log for more details.";
	/**
	 * DRVMC0320 is grouped here by topic, not by number.
	 */
	public final static String BASE_DM_SUMMARY_RUNNCOMMAND_PROBLEM_1_TEXT                            = "DRVMC0320 Could not obtain data from director using the runCommand interface. See Error Log for more details.";

	/**
	 * The -c and -T options are named as literal text. The clean messages that follow describe
	 * actions, but this class performs none of them.
	 */
	public final static String BASE_DM_SUMMARY_CLEAN_TEXT                                            = "DRVMC0025 Diagnostic Manager clean processing: smcli getDiagReport issued with the -c option (clean). ";
	public final static String BASE_DM_SUMMARY_ENHANCE_TEXT                                          = "DRVMC0029 Diagnostic Manager enhance processing: smcli getDiagReport issued with the -T option (enhanced). ";

	/**
	 * These three lines list what clean processing deletes: reservations, virtual servers without
	 * Director objects, and completed active jobs.
	 */
	public final static String BASE_DM_SUMMARY_CLEAN_RR_TEXT                                         = "DRVMC0026 Diagnostic Manager clean processing: Deletes all reserved reservations. ";
	public final static String BASE_DM_SUMMARY_CLEAN_VS_TEXT                                         = "DRVMC0027 Diagnostic Manager clean processing: Deletes virtual servers not backed by director objects. ";
	public final static String BASE_DM_SUMMARY_CLEAN_JOB_TEXT                                        = "DRVMC0028 Diagnostic Manager clean processing: Active jobs that are complete are deleted. ";
	
	public final static String BASE_DM_SUMMARY_NO_VS_NAME_TEXT                                       = "DRVMC0030 Fixed virtual server with no virtual server name. ";
	
	public final static String BASE_DM_SUMMARY_MPIO_VS_HOST_ERROR_TEXT                               = "DRVMC0031 Virtual server VSCSI MPIO is greater than the host VSCSI MPIO that it resides on. ";
	public final static String BASE_DM_SUMMARY_WORKLOAD_PARTIALLY_STARTED_TEXT                       = "DRVMC0050 Workloads exist that are partially started. ";
	public final static String BASE_DM_SUMMARY_WORKLOAD_RELOCATING_SUSPECT_TEXT                      = "DRVMC0051 Workload shows that it is relocating state but LRTM does not identify any jobs that are relocating. ";
	
	/**
	 * The figure 50 is only text here. Changing the threshold that triggers this message does not
	 * update it.
	 */
	public final static String BASE_DM_SUMMARY_TIMED_HASH_TABLE_TEXT                                 = "DRVMC0052 Timed hash table view shows more than 50 outstanding entries.  Possibly many getCustomization done with no corresponding deploy execution. ";
	public final static String BASE_DM_SUMMARY_VS_WORKLOAD_ID_WRONG_TEXT                             = "DRVMC0053 Virtual server OID for workload is incorrect. ";
	/**
	 * This message carries no DRVMC code, unlike the entries around it.
	 */
	public final static String BASE_DM_SUMMARY_VS_WORKLOAD_ID_NOT_FOUND_TEXT                         = "Virtual server workload OID was not found. ";

	public final static String BASE_DM_SUMMARY_RF_EXCEPTION_TEXT                                     = "DRVMC0054 Exception was thrown by resource feature. Problem determination should start in the resource feature. ";
	/**
	 * Ends with "ID: " so the pool identifier can be written straight after it. The same applies
	 * to the async variant below.
	 */
	public final static String BASE_DM_SUMMARY_SSP_NOT_FOUND_TEXT                                    = "DRVMC0055 Diagnostic Manager could not find server system pool for ID: ";
	public final static String BASE_DM_SUMMARY_ASYNC_SSP_NOT_FOUND_TEXT                              = "DRVMC0060 Diagnostic Manager could not find server system pool on async path for ID: ";
	/**
	 * Explains a fallback: with no pool identified and exactly one pool in Director, that pool is
	 * used. The selection itself is not made here.
	 */
	public final static String BASE_DM_SUMMARY_1_SSP_IN_DIR_TEXT                                     = "DRVMC0056 Diagnostic Manager was called with no server system pool identification.  Since only 1 server system pool exists in director that one is used for the diagnostic report. ";
	
	public final static String BASE_DM_SUMMARY_NPIV_VS_HOST_ERROR_TEXT                               = "DRVMC0057 Virtual server NPIV MPIO is greater than the host NPIV MPIO that it resides on. ";
	public final static String BASE_DM_SUMMARY_NO_HOST_METRIC_TEXT                                   = "DRVMC0058 No hosts with metric data retrieved.";
	public final static String BASE_DM_SUMMARY_NO_VS_METRIC_TEXT                                     = "DRVMC0059 No virtual servers with metric data retrieved.  Check that virtual servers are powered on to obtain metric data.";
	/**
	 * Ends with "oid : " so the virtual server OID follows directly on the same line.
	 */
	public final static String BASE_DM_SUMMARY_NO_VSS                                                = "DRVMC0060 Virtual System Settings not found for virtual server with oid : ";

	/**
	 * The DRVMC0080 to DRVMC0089 NPIV and housekeeping messages are not listed in numeric order.
	 * DRVMC0082 appears after DRVMC0087.
	 */
	public final static String BASE_DM_SUMMARY_HOST_NPIV_NO_VS_TEXT                                  = "DRVMC0080 Host indicates NPIV count but no virtual servers found.";
	public final static String BASE_DM_SUMMARY_HOST_NPIV_NO_VIOS_TEXT                                = "DRVMC0081 Host indicates NPIV count with virtual servers found but no VIOS virtual server found.";
	public final static String BASE_DM_SUMMARY_HOST_NPIV_NO_FICON_PORTS_TEXT                         = "DRVMC0083 Could not obtain any fiber channel ports for VIOS virtual server.";
    public final static String BASE_DM_SUMMARY_HOST_NPIV_EXCEPTION_VSIO_TEXT                         = "DRVMC0084 Exception encountered processing a VIOS virtual server.";
    /**
     * DRVMC0085 says only non-licensed data is given without a license. This class only supplies
     * the wording.
     */
    public final static String BASE_DM_SUMMARY_NO_LICENSE_TEXT                                         = "DRVMC0085 Caller requested server system pool in formation but license is not in effect.  Only non-licensed data is provided. ";
    public final static String BASE_DM_SUMMARY_HOUSEKEEPING_TEXT                                     = "DRVMC0086 Performing host housekeeping to fix problems.  This process is done async to the report process. ";
    public final static String BASE_DM_SUMMARY_HOST_NPIV_EXCEPTION_VS_TEXT                           = "DRVMC0087 Exception encountered processing a virtual server using NPIV.";
    public final static String BASE_DM_SUMMARY_HOST_NPIV_NO_VS_RI_TEXT                               = "DRVMC0082 Could not obtain resource instance for VIOS virtual server.";
    public final static String BASE_DM_SUMMARY_HOST_NPIV_HOUSEKEEP_TEXT                              = "DRVMC0088 Housekeeping performed for VIOS virtual servers. ";
    public final static String BASE_DM_SUMMARY_HOST_NPIV_NO_VS_SAN_TEXT                              = "DRVMC0089 Could not obtain SAN resource instance(s) for virtual server.";

    public final static String BASE_DM_SUMMARY_HOST_RR_EXCEPTION_VS_TEXT                              = "DRVMC0090 Exception encountered processing a virtual server using remote restart.";
    
    public final static String BASE_DM_SUMMARY_REPORT_DATA_OBJECTS_TEXT                               = "DRVMC0100 Data passed by caller to be formatted.  See the Data Object Information section. ";
    /**
     * DRVMC0061 to DRVMC0063 compare values recorded before a failure with the current virtual
     * server object. They cover VCPU, core percent and memory reservation respectively.
     */
    public final static String BASE_DM_SUMMARY_VCPU_CHANGED_VS_TEXT                                   = "DRVMC0061 Virtual server VCPU prior to failure is different than in the virtual server object now.  ";
    public final static String BASE_DM_SUMMARY_CPUR_CHANGED_VS_TEXT                                   = "DRVMC0062 Virtual server core percent (CPU reservation) prior to failure is different than in the virtual server object now.  ";
    public final static String BASE_DM_SUMMARY_MEMR_CHANGED_VS_TEXT                                   = "DRVMC0063 Virtual server memory reservation prior to failure is different than in the virtual server object now.  ";

    /**
     * DRVMC0064 states that the full report is not shown or written to FFDC logs. The suppression
     * itself happens outside this class.
     */
    public final static String BASE_DM_SUMMARY_REPORT_SUPPRESS_TEXT                                   = "DRVMC0064 Diagnostic report is being truncated since it has happened recently. Full report is not shown and not written to FFDC logs.";
    
    /**
     * These partial-data notes have no DRVMC code and begin with a space. They are shown when
     * collection for one section runs too long.
     */
    public final static String BASE_DM_SUMMARY_REPORT_WKLOAD_PARTIAL_TEXT                             = " Taking too long to collect data for Workloads. Partial data shown. ";
    public final static String BASE_DM_SUMMARY_REPORT_DSC_PARTIAL_TEXT                                = " Taking too long to collect data for data sync communications. Partial data shown. ";
    public final static String BASE_DM_SUMMARY_REPORT_DVP_PARTIAL_TEXT                                = " Taking too long to collect data details for virtualization properties. Partial data shown. ";
    public final static String BASE_DM_SUMMARY_REPORT_MEP_PARTIAL_TEXT                                = " Taking too long to collect data details for MEPs. Partial data shown. ";

    /**
     * This is the only constant with an embedded "\n". Its second line begins with its own spaces,
     * so output that ignores newlines shows them inline. Joining two literals with + still gives a
     * compile-time constant, so it is inlined like the others.
     */
    public final static String BASE_DM_SUMMARY_HOST_RR_NO_MAX_COUNT_TEXT                              = "DRVMC0101 MaximumRemoteRestartCapableLPARs count for all the hosts is 0. \n" +
                                                                                                    "                  To deploy a virtual server with remote restart capabilities one or more hosts must define a value for this field.  ";
}
