package com.ibm.ensemble.local.base.common;

// Diagnostic report summary, details and recovery message constants.
public class BaseConstantsText {
	// Summary text ... basically which message should be displayed in list of messages
	
	public static final String BASE_DM_SUMMARY_HOST_RR_MAX_VS_COUNT_TEXT = 
		"DRVMC0102 The server system pool has the maximum number of remote restart capable virtual servers. \n"
		+"                  Total number of virtual servers equals/exceeds the combined host MaximumRemoteRestartCapableLPARs counts.  " ; 
	/**
	 * Most summary texts start with a DRVMC message ID followed by a space, and many end in
	 * trailing spaces. Keep both when rewording, because the ID identifies the message no matter
	 * how the wording changes.
	 */
	public static final String BASE_DM_SUMMARY_SSP_NO_RELOCATION_SUPPORT_TEXT =  
		"DRVMC0103 The server system pool does not have any hosts that can support relocation.  " ; 
	public static final String BASE_DM_SUMMARY_VS_ON_HOST_NOT_IN_SSP_TEXT = 
		"DRVMC0104 Virtual server exists on a host that is not in the server system pool. " ; 
	public static final String BASE_DM_SUMMARY_ALL_VS_ON_HOST_PINNED_TEXT = 
		"All virtual servers on a host are pinned. " ; 
	/**
	 * This is paired with the warning text below it: 2 minutes is severe (0201) and 1 minute is a
	 * warning (0202). The durations are written into the wording.
	 */
	public static final String BASE_DM_SUMMARY_TIME_SPENT_SEVERE_TEXT = 
		"DRVMC0201 Time spent in formatter over 2 minutes.   " ; 
	public static final String BASE_DM_SUMMARY_TIME_SPENT_WARNING_TEXT = 
		"DRVMC0202 Time spent in formatter over 1 minute.  " ; 
	public static final String BASE_DM_SUMMARY_JUNIT_SIMULATION_PROBLEM_TEXT = 
		"JUnit simulation code in product code. Internal build error remove. ";
	/**
	 * The text ends with "ID: " so a value can be appended directly after it. Keep the trailing
	 * space when rewording.
	 */
	public static final String BASE_DUMP_SERVICES_CANNOT_FIND_VS_RELATED = 
		"DRVMC0203 Using ID from metrics could not find related LRTM object. ID: " ;
	/**
	 * Relocation, recovery and optimization need at least 2 hosts. DRVMC0353 and DRVMC0354 give
	 * the single-host pool as their example of blocked placement.
	 */
	public static final String BASE_DM_SUMMARY_ONLY_1_HOST_TEXT = 
		"DRVMC0204 Only 1 host is in the server system pool.  Functions such as relocation, recovery, optimization are not available since they require more than 1 host in the server system pool. ";
	public static final String BASE_DM_SUMMARY_DIAG_REPORT_USERS_GUIDE_TEXT = 
		"DRVMC0206 For IBM service team and internal IBMers see https://wiki.example/vmcontrol and select Diagnostic Report for VMControl for usage information." ;
	/**
	 * The memory overcommit texts cover different cases. 0205 describes KVM overcommit as a state,
	 * 0301 and 0302 say it is invalid for Power (0302 also counts the firmware reservation), and
	 * 0303 means usage is beyond memory plus swap.
	 */
	public static final String BASE_DM_SUMMARY_HOST_MEM_OVER_COMMIT_TEXT = 
		"DRVMC0205 The total memory used by the virtual servers is greater than the memory on the host. This represents KVM memory overcommmit" ; 
	public static final String BASE_DM_SUMMARY_CURRENT_JOB_RR_DESIRED_TEXT = 
		"DRVMC0210 Current job wants to use remote restart capability.  " ; 
	public static final String BASE_DM_SUMMARY_CURRENT_JOB_NPIV_DESIRED_TEXT = 
		"DRVMC0211 Current job wants to use NPIV supported VIOS. ";	
	public static final String BASE_DM_SUMMARY_CURRENT_JOB_SR_DESIRED_TEXT =
	"DRVMC0212 Current job wants to use suspend/resume capability. "; 
	public static final String BASE_DM_SUMMARY_CURRENT_JOB_AME_DESIRED_TEXT = 
			"DRVMC0213 Current job wants to use Active Memory Enhancement (AME). "; 
	public static final String BASE_DM_SUMMARY_CURRENT_JOB_RR_DESIRED_NO_HOST_IN_SSP_TEXT = 
			"DRVMC0214 Current job wants to use remote restart capability but no hosts exists in server system pool with remote restart capabilities.  " ; 
	public static final String BASE_DM_SUMMARY_CURRENT_JOB_SR_DESIRED_NO_HOST_IN_SSP_TEXT =
			"DRVMC0215 Current job wants to use suspend/resume capability but no hosts exists in server system pool with suspend/resume capabilities. "; 
	public static final String BASE_DM_SUMMARY_CURRENT_JOB_AME_DESIRED_NO_HOST_IN_SSP_TEXT = 
			"DRVMC0216 Current job wants to use Active Memory Enhancement (AME) but no hosts exists in server system pool with AME capabilities. "; 
	public static final String BASE_DM_SUMMARY_CURRENT_SSP_HAS_PINNED_VS_TEXT = 
			"DRVMC0217 Current server system pool has pinned virtual servers.  If a virtual server is pinned it can not be relocated. "; 
	/**
	 * The wording says the count has already been corrected, so it only fits after a correction
	 * has been made.
	 */
	public static final String BASE_DM_SUMMARY_TOTAL_VSCSI_COUNT_FIXED_TEXT = 
			"DRVMC0230 Host VSCSI total count is not correct and has been fixed.  " ;
	public static final String BASE_DM_SUMMARY_TOTAL_NPIV_COUNT_FIXED_TEXT = 
			"DRVMC0231 Host NPIV total count is not correct and has been fixed.  " ;
	public static final String BASE_DM_SUMMARY_RR_MAXIMUM_SIZE_AVAILABLE_0_TEXT = 
			"DRVMC0232 Remote restart capability is defined for a host in the server system pool.  The largest available reserved storage device within the server system pool is 0. If remote restart is to be used this must be fixed. " ;
	public static final String BASE_DM_SUMMARY_CURRENT_JOB_OS400_DEPLOY_TEXT = 
			"DRVMC0233 Current job is deploying a i5 image. " ;
	public static final String BASE_DM_SUMMARY_HOST_CORE_NEGATIVE_TEXT = 
			"DRVMC0300 The total core (CPU) used by virtual servers is greater than the core specified on the host. " ; 
	public static final String BASE_DM_SUMMARY_HOST_MEM_OVER_COMMIT_POWER_TEXT = 
			"DRVMC0301 The total memory used by the virtual servers is greater than the memory on the host.  For Power systems this is invalid. " ; 
	public static final String BASE_DM_SUMMARY_HOST_MEM_OVER_COMMIT_POWER_2_TEXT = 
			"DRVMC0302 The total memory used by the virtual servers including the firmware reservation is greater than the memory on the host.  For Power systems this is invalid. " ; 
	public static final String BASE_DM_SUMMARY_HOST_MEM_OVER_COMMIT_ISSUE_TEXT = 
			"DRVMC0303 The total memory used by the virtual servers is greater than the memory and swap size on the host. This represents memory allocation past the over commmit limit."; 
	public static final String BASE_DM_SUMMARY_POWER_UNCAP_VS_MSG_TEXT = 
			"DRVMC0304 Power has unencapsulated virtual severs.  See Compatibility Information section. " ; 
	public static final String BASE_DM_SUMMARY_KVM_UNCAP_VS_MSG_TEXT = 
			"DRVMC0305 KVM has unencapsulated virtual severs.  See Compatibility Information section. " ; 
	public static final String BASE_DM_SUMMARY_CPLEX_NOT_LOADED_TEXT = 
			"DRVMC0306 CPLEX libraries are not loaded. " ; 
	public static final String BASE_DM_SUMMARY_VIOS_NOT_RUNNING_TEXT =
            "DRVMC0314 VIOS found not running.  Having VIOS not available reduces virtual sever IO capacity. " ;
	public static final String BASE_DM_SUMMARY_HOST_RR_MAX_ISSUE_TEXT =
        	"DRVMC0315 The total number of virtual servers using remote restart is greater then the host maximum remote restart count. " ;
	/**
	 * The text names the property lrtm.max.lpars.per.viosng. If that property is renamed, this
	 * text goes out of step with it.
	 */
	public static final String BASE_DM_SUMMARY_HOST_SSP_MAX_ISSUE_TEXT =
			"DRVMC0316 The total number of virtual servers on a host is greater then the host maximum allowed for host.  The max allowed for host is defined by property lrtm.max.lpars.per.viosng. " ;
	/**
	 * The text names maxRecommendedSysVirtualProcs. Keep it the same as the name the limit really
	 * uses.
	 */
	public static final String BASE_DM_SUMMARY_HOST_REC_MAX_ISSUE_TEXT =
			"DRVMC0317 The total VCPU greater then the host maximum recommended.  The maximum recommented VCPU is defined by maxRecommendedSysVirtualProcs. " ;
	public static final String BASE_DM_SUMMARY_OVF_POINT_5_NO_HOST_TEXT =
			"DRVMC0318 The virtual appliance OVF specifies .05 processing units for Power.  No host in the server system pools supports this minimum processing unit definition. " ;
	public static final String BASE_DM_SUMMARY_RCS_PROBLEM_TEXT =
			"DRVMC0319 LRTM does not have access to the resource caching service.  LRTM is not operating properly.  Director restart may be required to fix this problem.  " ;
	public static final String BASE_DM_SUMMARY_HOST_VA_ISSUE_TEXT =
			"DRVMC0350 Host is out of virtual adapters. Please add more virtual adapters." ;
	public static final String BASE_DM_SUMMARY_SSP_VA_ISSUE_TEXT =
			"DRVMC0351 There are no hosts in the server system pool with available virtual adapters. This will prevent any new deploys. Please increase the count of virtual adapters on the hosts. " ;
	public static final String BASE_DM_SUMMARY_FCPORT_NOT_FOUND_TEXT =
            "DRVMC0352 FCPorts are not found for the VIOS. Collect inventory on the VIOS." ;
	public static final String BASE_DM_SUMMARY_VS_DEM_VSCSI_COUNT_FIXED_TEXT = 
			"DRVMC0353 VSCSI demand by one or more virtual servers exceeds number of VIOS that allow VSCSI.  Placement processing may not work. For example if only 1 host in server system pool placement processing is blocked.  Add more VIOS that support VSCSI.  " ;
	public static final String BASE_DM_SUMMARY_VS_DEM_NPIV_COUNT_FIXED_TEXT = 
			"DRVMC0354 NPIV demand by one or more virtual servers exceeds number of VIOS that allow NPIV.  Placement processing may not work. For example if only 1 host in server system pool placement processing is blocked.  Add more VIOS that support NPIV." ;
	public static final String BASE_DM_SUMMARY_HOST_NPIV_VSCSI_COUNT_0_TEXT =
			"DRVMC0355 Host does not have any VIOS that can be identified as being VSCSI or NPIV capable.  Most likely inventory issue. Collect inventory.  " ;
	/**
	 * DRVMC0356 is the general core percent message and DRVMC0358 is the one for a single virtual
	 * server. Both give 0 as the value that breaks placement.
	 */
	public static final String BASE_DM_SUMMARY_CORE_PERCENT_0_TEXT =
			"DRVMC0356 Core percent is 0.  Core percent is the CPU reservation (processing units) for Power. Must have a value otherwise placement finds this as a compatibility problem.  Most likely inventory issue. Collect inventory.  " ;
	public static final String BASE_DM_SUMMARY_VS_NON_ZONED_NOW_ZONED_TEXT =
			"DRVMC0357 A VIOS virtual server is found not zoned in LRTM but is now zoned in director.  This is only identified by diagnostics. Run the server system pool Optimization Task (right click on server system pool object) to fix.  " ;
	public static final String BASE_DM_SUMMARY_CORE_PERCENT_0 =
			"DRVMC0358 A virtual server has a core percent of 0.  This can cause placement problems and needs to be fixed.  Most likely a inventory issue for the virtual server. " ;
	/**
	 * This is the pool-wide form of DRVMC0303. It repeats that text's memory-plus-swap
	 * explanation.
	 */
	public static final String BASE_DM_SUMMARY_ALL_HOSTs_MEM_OVER_COMMIT_ISSUE_TEXT = 
			"DRVMC0307 All the hosts in the server system pool are overcommitted. The total memory used by the virtual servers is greater than the memory and swap size on the host. This represents memory allocation past the over commmit limit."; 
	/**
	 * The OVF resource type numbers follow the OVF standard: type 4 is memory and type 3 (next
	 * text) is processor. The pieces have no "\n", so the message prints as one line.
	 */
	public static final String BASE_DM_SUMMARY_OVF_MEMORY_RESERVATION_TEXT = 
			"DRVMC0360 The OVF memory reservation (OVF type 4 VirtualQuantity) is greater "
			+ "than the available memory on any host in the server system pool.  Add more "
			+ "memory to one or more hosts or submit OVF with lower memory reservation."; 
	public static final String BASE_DM_SUMMARY_OVF_CPU_RESERVATION_TEXT = 
			"DRVMC0361 The OVF CPU reservation (OVF type 3 VirtualQuantity) is greater "
			+ "than the available processing units on any host in the server system pool.  "
			+ "Add more processing units to one or more hosts or submit OVF with lower CPU reservation."; 
	/**
	 * The pieces are joined without newlines, so this message also prints as one line.
	 */
	public static final String BASE_DM_SUMMARY_VA_SHORTAGE_TEXT =
			"DRVMC0362 Virtual adapters are in short supply.  The VIOS with the "
			+"lower virtual adapter count is either consumed or has "
			+"very little available adapters. " ;

	
	// Details text ... any other details for user to understand problem
			
		
	public static final String BASE_DM_SUMMARY_FIX_METRICS_NULL_DETAILS = "Utilization data is needed for LRTM operations.  \n" 
		+"              During optimization, without utilization data LRTM cannot determine  \n"
		+"              if a particular host is over utilized.  As a result, the optimization task \n"
		+"              cannot relocate virtual servers and rebalance the server system pool.";

	/**
	 * Steps start after 14 spaces and their wrapped lines after 17, so wrapped text lines up under
	 * the words after "1. " (14 + 3 characters = 17). Keep both widths when adding steps.
	 */
	public static final String BASE_DM_SUMMARY_FIX_METRICS_NULL_RECOVERY = "1. It is possible utilization data collection operation has not yet run to collect and persist \n"
		+"                 utilization data.  This happens on a designated time interval.  The default is 5 minutes. \n"
		+"                 Rerun request again in 15 minutes. \n"
		+"              2. If problems persist, first verify that the platform manager has utilization data collection enabled for the host.  \n"
		+"                 (HMC/IVM) Log into the platform manager.  Run 'lslparutil -r config' to verify host utilization data collection settings. \n"
		+"                 (FSM) From the FSM UI, right-click on a host.  Select Operations->Utilization Data->Change Sampling Rate \n"
		+"              3. If required, change(enable) host utilization data collection.  \n"
		+"                 (HMC/IVM) Log into the platform manager.  Run 'chlparutil' to change(enable) host utilization data collection.  \n"
		+"                 If you do eanble collection settings on HMC you need to resetart director to enable them in director. \n"
		+"                 (FSM) From the FSM UI, right-click on a host.  Select Operations->Utilization Data->Change Sampling Rate";

	/**
	 * This pairs with the recovery text below it.
	 */
	public static final String BASE_DM_SUMMARY_MEM_VIRT_ACCESSABLE_DETAILS = "Diagnostic reporting has determined that it can not obtain the virtualization properties for one or more hosts.  \n" 
		+"              Without virtualization properties, LRTM has to use stale CPU and memory metrics for processing which causes  \n"
		+"              incorrect placement computations. " ;

	public static final String BASE_DM_SUMMARY_MEM_VIRT_ACCESSABLE_RECOVERY = "1. Insure that director and related host can communicate.  No firewall is preventing communications. \n"
		+"              2. Perform inventory on the host that does not have the virtualization properties. " ;
			
	/**
	 * This pairs with DRVMC0201/0202 above and with the recovery text below it.
	 */
	public static final String BASE_DM_SUMMARY_TIME_SPENT_FIX_DETAILS = "Diagnostic reporting is divided into a series of data formatters.  These formatters are listed at the end of the Diagnostic Report.  \n" 
			+"              See the Control Information section for the list of formatters. If the data formatters are taking too long they adversely effect  \n"
			+"              the time it takes to create a report.  Either a problem exists in collecting the data or a formatter just takes awhile. " ;

	/**
	 * Turning off formatters adds up over repeated calls, and '#' separates several formatter
	 * names in one argument, as Example 2 shows with two names.
	 */
	public static final String BASE_DM_SUMMARY_TIME_SPENT_FIX_RECOVERY = "If any formatter is taking too long, more that you like, then use smcli setDiagProperty -N to turn off those data formatters. \n" 
			+"              The turning of off formatters is culimtive via smcli setDiagProperty -N.  Also the string # can delim formatters. \n"
			+"              Example 1: smcli setDiagProperty -N DetailsMEPS turns off the MEPS details formatter.  \n"
			+"              Example 2: smcli setDiagProperty -N DetailsMEPS#DetailsLSSP turns off the MEPS details and SSP details formatter. " ;

	
	/**
	 * The rule stated is that a virtual server can relocate only from a host whose VSCSI MPIO
	 * count is equal to or higher than the other host's count.
	 */
	public static final String BASE_DM_SUMMARY_MPIO_FIX_DETAILS = "When relocating virtual servers between hosts a virtual server can only be relocated from a  \n" 
		+"              host with a equal to or higher VSCSI MPIO count.  The other host that has a lower VSCSI MPIO count  \n"
		+"              needs to be fixed to be equal or greater than the specified virtual server.";

	/**
	 * This is followed by the sample output in BASE_DM_SUMMARY_MPIO_FIX_EXAMPLE.
	 */
	public static final String BASE_DM_SUMMARY_MPIO_FIX_RECOVERY = "Typically the error is due to inventory not being correct.   For example if one host has VSCSI MPIO \n" 
		+"              of 1 and the other host has VSCSI MPIO of 0 then the inventory of the host with 0 may be incorrect.  \n"
		+"              Inventory may need to be done on some storage and switch objects.   You can use the smcli dumpstcfg -v command  \n"
		+"              to get the storage/switch information. From this command you can identify the storage and switch devices  \n"
		+"              for the server system pool and affected host.  Then issue inventory on the storage subsystem and switches. ";

	/**
	 * Starts with " \n" so the example begins on its own line after the text before it. "
	 * Example:  " is 4 + 8 + 2 = 14 characters, so the following lines use 14 spaces to line up
	 * under it. The host names and port identifiers are literal sample output and are never
	 * parsed.
	 */
	public static final String BASE_DM_SUMMARY_MPIO_FIX_EXAMPLE = " \n"
		+"    Example:  Below is information from the smcli dumpstcfg -v command, it specifies what needs to be inventoried (find: Please collect switch inventory.).  \n"
		+"              Errors  \n"
	    +"              ------  \n"
	    +"              The host named 1*7895-22X*1013C8B has no fiber channel port information. It could be a result of not collecting inventory on the host. Please collect inventory on the host.  \n"
	    +"              None of the Fiber Channel(FC) ports of host named 1*7895-22X*101699B has associated SCSI  \n"
	    +"              Protocol endpoints. Please collect switch inventory.  \n"
	    +"              The host named 1*7895-22X*101699B has no zoning to a storage controller containing pools.  \n"
	    +"              None of the Fiber Channel(FC) ports of host named 1*7895-22X*1013C5B has associated SCSI  \n"
	    +"              Protocol endpoints. Please collect switch inventory.  \n"
	    +"              The host named 1*7895-22X*1013C5B has no zoning to a storage controller containing pools.  \n"
	    +"              The host named 1*7895-22X*1013C8B has no zoning to a storage controller containing pools.  \n"
	    +"              Host Fiber Channel ports which are not part of any zone: (21000024FF356D13,21000024FF35EB33,21000024FF35EAD3)  \n"
	    +"              Storage Fiber Channel ports which are not part of any zone: (500507680240992E,500507680230992E,500507680240992F,500507680230992F) ";

	
	/**
	 * The core and memory texts follow the same pattern: a value of 0 taken from virtualization
	 * properties leads to a host capacity issue, and the recovery is to collect inventory.
	 */
	public static final String BASE_DM_SUMMARY_TOTAL_CORE_0_DETAILS = "Diagnostic reporting has determined that a host has a total core (CPU) of 0.  \n" 
		+"              If the total core (CPU) of a host is 0 then placement processsing can not determine proper CPU utilization.  \n"
		+"              A total core of 0 results in Host Capacity issue for placement.  \n"
		+"              The total core value for a host is obtained from virtualization properties. " ;
		
	public static final String BASE_DM_SUMMARY_TOTAL_CORE_0_RECOVERY = "Collect inventory for the specified host(s)." ;

	public static final String BASE_DM_SUMMARY_TOTAL_MEMORY_0_DETAILS = "Diagnostic reporting has determined that a host has a total memory of 0.  \n" 
			+"              If the total memory of a host is 0 then placement processsing can not determine proper memory utilization.  \n"
			+"              A total core of 0 results in Host Capacity issue for placement.  \n"
			+"              The total memory value for a host is obtained from virtualization properties. " ;
			
	public static final String BASE_DM_SUMMARY_TOTAL_MEMORY_0_RECOVERY = "Collect inventory for the specified host(s)." ;


	/**
	 * These three texts form the summary, details and recovery set for a general host capacity
	 * issue.
	 */
	public static final String BASE_DM_SUMMARY_HOST_CAPACITY_TEXT = "Possible placement host capacity issue. " ;


	public static final String BASE_DM_SUMMARY_HOST_CAPACITY_DETAILS = "It is possible tha some resource has been exceeded so that a placement plan can not be created. " ;


	/**
	 * Several checklist items repeat conditions that have their own summary texts: item 3 matches
	 * DRVMC0316, item 4 DRVMC0350/0351, item 5 DRVMC0318, item 6 DRVMC0317, item 7 DRVMC0102/0214
	 * and item 9 DRVMC0314. Update both places together.
	 */
	public static final String BASE_DM_SUMMARY_HOST_CAPACITY_RECOVERY = "This problem can happens for many reasons. The following is a checklist of possible capacity reasons:  \n" 
			+"              1. Check CPU is available and not exceeded. \n"
			+"              2. Check Memory is available and not exceeded. \n"
			+"              3. Check if server system pool is using VIOS NG (SSP) the maximum virtual server limit not exceeded.   \n"
			+"              4. Check if virtual adapater limit has been exceeded.   \n"
			+"              5. Check if OVF specified .05 processing units and no host available that supports that minimum.  \n"
			+"              6. Check if maximum recommended system VCPU is exceeded on CECs.   \n"
			+"              7. Check if virtual server desires remote restart and there is no host available to handle remote restart.   \n"
			+"                 because server system pool is at maxmimum remote restarts LPARS.  \n"
			+"              8. Check if server system pool close to full capacity and outstanding deploy reservations are consuming resources.   \n"
			+"              9. If power check that VIOS are available on the hosts in the server system pool.  \n"
			+"              10. Check that hosts are available and not in maintenance mode.   \n"
			+"                  In very small server system pools is possible that request failed because user forgot that a host(s) is in maintenance mode. " ;

	
	/**
	 * The Power memory details use "equal to or greater than". This pairs with DRVMC0301, and the
	 * next entry pairs with DRVMC0302.
	 */
	public static final String BASE_DM_SUMMARY_HOST_POWER_MEMORY_OVERCOMMIT_DETAILS = "Diagnostic reporting has determined that the total of the virtual servers memory on a host is equal to or greater than the memory on the Power host.  \n" 
			+"              Placement processing does not support Power memory overcommit.  This problem causes a host capacity issue.";

	public static final String BASE_DM_SUMMARY_HOST_POWER_MEMORY_OVERCOMMIT_RECOVERY = "Since placmement processing does not support memory overcommit either.  \n"
		+"              1. Delete virtual servers on that specified host.  \n"
		+"              2. Increase memory on the specified host. " ;
					

	public static final String BASE_DM_SUMMARY_HOST_POWER_MEMORY_OVERCOMMIT_2_DETAILS = "Diagnostic reporting has determined that the total of the virtual servers memory and the resevation for firmware  \n" 
			+"              is equal to or greater than the memory on the Power host.  \n"
			+"              Placement processing does not support Power memory overcommit.  This problem causes a host capacity issue.";


	/**
	 * This pairs with DRVMC0300 and with the recovery text below it.
	 */
	public static final String BASE_DM_SUMMARY_HOST_CORE_NEGATIVE_DETAILS = "Diagnostic reporting has determined that the total of the virtual servers core (CPU) reservation is greater than the core on the host. \n" 
			+"              This is an invalid state.  This problem causes a host capacity issue.";


	public static final String BASE_DM_SUMMARY_HOST_CORE_NEGATIVE_RECOVERY = "Since the total virtual servers core (CPU) reservation is invalid perform the following:.  \n" 
			+"              1. Collect inventory for the effected host and virtual servers.  Also if HMC environment stale inventory may required inventory at HMC level.  \n"
			+"              2. Run server system pool Optimization so that placement can resync the CPU reservations.  \n"
			+"              3. If the problem persists notify IBM Support. " ;
					

	public static final String BASE_DM_SUMMARY_HOST_NPIV_NO_VS_SAN_DETAILS = "While processing the NPIV report a virtual server was found to have a NPIV MPIO value but no storage volumes.  \n" 
			+"              The storage virtualization services was used to obtain the list of storage volumes but that list was empty." ;


	public static final String BASE_DM_SUMMARY_STORAGE_POOL_OID_NOT_FIXED_NOT_OK_DETAILS = "While creating a diagnostic report the MEP for the storage pool could not be found.  \n" 
			+"              Since no storage pool MEP exists processing that depends upon it will not work in placement processing. ";


	/**
	 * The quoted phrase is shown the way it appears in the trace log. Keep it word for word so
	 * users can search the log for it.
	 */
	public static final String BASE_DM_SUMMARY_DISCOVERY_PROBLEM_TEXT_DETAILS = "Diagnostic reporting found 'The operation cannot be performed at this time because the discovery of virtual resources for system' in the LRTM trace log.  \n" 
			+"              This implies that some processing that was called by LRTM/placement could not be performed because inventory for an object was not done. ";


	public static final String BASE_DM_SUMMARY_DISCOVERY_PROBLEM_TEXT_RECOVERY = "Since this error is found in the LRTM trace log determine if the error is current.  \n" 
		+"              If the error is current deterrmine the resource and collect inventory on that resource. ";


	/**
	 * This covers the -c option of getDiagReport. The recovery text that follows lists what the
	 * clean pass does, as report text only: these strings perform nothing themselves.
	 */
	public static final String BASE_DM_SUMMARY_CLEAN_TEXT_DETAILS = "The smcli getDiagReport command was issued with the -c option.  \n" 
			+"              This option goes thru LRTM structures and cleans things up.  This command should be used very carefully.  \n"
			+"              Use of this option should be directed by IBM service. ";


	/**
	 * The 8 steps are numbered for display. If what the clean pass does changes, update this list
	 * to match.
	 */
	public static final String BASE_DM_SUMMARY_CLEAN_TEXT_RECOVERY = "The following clean processing is performed:  \n" 
			+"              1. If resources are reserved by computation those resources are freed.  \n"
			+"              2. If a job is completed and it exists on the active job queue that job is deleted.  \n"
			+"              3. If a LRTM virtual server is not associated to a MEP it is deleted.  \n"
			+"              4. If a virtual server is found on a host and not known in LRTM then the VirtualServerImpl object is built.  \n"
			+"              5. If a LRTM virtual server object exists and is not associated to the correct server system pool it is deleted.  \n"
			+"              6. For Power VIOS NPIV and VSCSI are checked such that if fc ports or VSCSI endpoints disappear the VIOS is no longer NPIV or VSCSI type.  \n"
			+"              7. If a virtual server is found encapsulated but NO workload then unencapsulate the virtual server.  \n"
			+"              8. Server system pool housekeeping is initiated. ";

}
