package com.ibm.ensemble.local.base.common;

/**
 * Text constants used for log and report messages.
 */
public class BaseConstantsText
{
	private static final String COPYRIGHT =
		"\n\n" +
		"Licensed Materials - Property of Sample Vendor\n" +
		"Program License Number: L-LHIH-7RRKU8\n" +
		"(C) Copyright Sample Vendor 2009, 2013. All Rights Reserved.\n" +
		"US Government Users Restricted Rights - Use, duplication or\n" +
		"disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
	
    // Messages
    public static final String BASE_ALL_SERVICES_NOW_AVAILABLE_TEXT = " All services are now available. ";
    /**
     * Every public constant here is a compile-time constant String, so Java copies its value into
     * each class that uses it. After changing a message, recompile those classes too or they keep
     * the old text. Most messages start and end with a space so they can be joined to ids, values
     * or other messages without words running together.
     */
    public static final String BASE_ADDING_VS_TO_VSC_OBJECT_TEXT = " Adding VS to VSCInfo object. ";
    public static final String BASE_ADDING_VSC_TO_ENSEMBLE_INFO_TEXT = " Adding VSC to EnsembleInfo object. ";
    public static final String BASE_ADDING_SERVICE_EDL_TEXT = " Adding service for EnsembleDataLayer. ";
    public static final String BASE_ADDING_SERVICE_EMC_TEXT = " Adding service for EnsembleMemberController. ";
    public static final String BASE_ADDING_SERVICE_EES_TEXT = " Adding service for EnsembleEventService. ";
    public static final String BASE_ADDING_SERVICE_EC_TEXT = " Adding service for EnsembleController. ";
    public static final String BASE_ADDING_SERVICE_EVSC_TEXT = " Adding service for EnsembleVirtualSystemController. ";
    public static final String BASE_ADDING_SERVICE_IERS_TEXT = " Adding service for IEventRouterService Service ";
    public static final String BASE_ADDING_SERVICE_IMES_TEXT = " Adding service for IManageableElementService ";
    public static final String BASE_ADDING_SERVICE_RCS_TEXT = " Adding service for ResourceCachingService ";
    public static final String BASE_ADDING_SERVICE_IMENDS_TEXT = " Adding service for IManageableEndpointService. ";
    public static final String BASE_ADDING_SERVICE_IRS_TEXT = " Adding service for IResiliencyService. ";
    public static final String BASE_ADDING_SERVICE_IJS_TEXT = " Adding service for IJobService. ";
    public static final String BASE_ADDING_SERVICE_ITS_TEXT = " Adding service for ITaskService. ";
    public static final String BASE_ADDING_SERVICE_IVS_TEXT = " Adding service for IVirtualizationService. ";
    
    // Recovery
    public static final String BASE_ARRI_RECOMMENDATION_DATA_TITLE_TEXT = " >>>>> Base Recommendation data. <<<<<";
    /**
     * Each banner title has its own underline string of dashes. Editing a title does not change
     * its underline, so edit both together to keep the printed banner even.
     */
    public static final String BASE_ARRI_RECOMMENDATION_DATA_TITLE_UNDERLINE_TEXT = " -------------------------------------";
    /**
     * These two labels are padded to the same width of 28 characters: 24 characters of text plus 4
     * spaces, and 27 plus 1. The numbers appended after them therefore start in one column.
     */
    public static final String BASE_ARRI_MINIMUM_REQUIRED_HOSTS_TEXT = " Minimum required Hosts:    ";
    public static final String BASE_ARRI_MIMIMUM_REQUIRED_HOSTS_HA_TEXT = " Minimum required Hosts HA: ";
    public static final String BASE_ARRI_HOSTS_AVAIL_RESOURCES_TITLE_TEXT = " >>>>> Hosts with available resources set. <<<<<";    
    public static final String BASE_ARRI_HOSTS_AVAIL_RESOURCES_TITLE_UL_TEXT = " -----------------------------------------------";    
    public static final String BASE_ARRI_HOST_ID = " Host ID:  ";
    public static final String BASE_ARRI_VS_VIOLATION_SET_TITLE_TEXT = " >>>>> Virtual Server violation set. <<<<<";
    public static final String BASE_ARRI_VS_VIOLATION_SET_TITLE_UNDERLINE_TEXT = " -----------------------------------------";
    public static final String BASE_ARRI_VS_ID = " Virtual Server ID:  ";
    public static final String BASE_ARRI_POSSIBLE_SOLUTION_SET_TITLE_TEXT = " >>>>> Possible solution set. <<<<<";
    public static final String BASE_ARRI_POSSIBLE_SOLUTION_SET_TITLE_UNDERLINE_TEXT = " ----------------------------------";
    /**
     * The start and end markers are framed with pipes and have no leading space, so they stand
     * apart from the indented lines of the dump between them.
     */
    public static final String BASE_ARRI_START_OF_RECOMMENDATION_DATA_TITLE_TEXT = "| Start of Recommendation data dump. |";
    public static final String BASE_ARRI_START_OF_RECOMMENDATION_DATA_TITLE_UL_TEXT = "------------------------------------";
    public static final String BASE_ARRI_END_OF_RECOMMENDATION_DATA_TITLE_TEXT = "| End of Recommendation data dump. |";
    public static final String BASE_ARRI_END_OF_RECOMMENDATION_DATA_TITLE_UL_TEXT = "------------------------------------";
    public static final String BASE_ARRI_END_LRTM_RECOMMENDATION_TEXT = " End LRTM Recommendation data dump processing.";
    public static final String BASE_ARRI_END_VSI_RECOMMENDATION_TEXT = " End VSI Recommendation data dump processing.";
    /**
     * The labels from here through the processor and host lines are padded with trailing spaces to
     * a common width. Values appended to them then line up in the dump, so a new or reworded label
     * in this block needs the same length.
     */
    public static final String BASE_ARRI_POSSIBLE_SOLUTION_FOR_OID_TEXT = " Possible Solution for OID:                 ";
    public static final String BASE_ARRI_MEMORY_TEXT = " Memory in MB:                              ";
    /**
     * The figure logged after this label may be rPerf or CPU frequency in MHz, so the label names
     * both units instead of one.
     */
    public static final String BASE_ARRI_CPU_FREQUENCY_TEXT = " rPerf or CPU frequency in MHz:             "; 
    public static final String BASE_ARRI_NETWORK_BANDWIDTH_TEXT = " Network bandwidth:                         ";
    public static final String BASE_ARRI_STORAGE_BANDWIDTH_TEXT = " Storage bandwidth:                         ";
    public static final String BASE_ARRI_PROCESSOR_COUNT_TEXT = " Processor count:                           ";
    public static final String BASE_ARRI_LIKE_HOST_TEXT = " Like Host:                                 ";
    public static final String BASE_ARRI_NO_MODIFIED_HOST_TEXT = " No modified host resources exist. ";
    public static final String BASE_ARRI_NO_NEW_HOST_TEXT = " No new host resources exist.";
    public static final String BASE_ARRI_NEW_HOST_TITLE_TEXT = " >>>>> New host resources. <<<<<";
    public static final String BASE_ARRI_NEW_HOST_TITLE_UNDERLINE_TEXT = " -------------------------------";
    /**
     * This label keeps the same padded width as the resource labels above so its value lines up
     * with theirs.
     */
    public static final String BASE_ARRI_available_MEMORY_TEXT = " Available Memory in MB:                    "; 
    public static final String BASE_ARRI_available_CPU_FREQUENCY_TEXT = " rPerf or Available CPU frequency in MHz:   "; 
    public static final String BASE_ARRI_TOTAL_MEMORY_TEXT = " Total Memory in MB:                        ";
    public static final String BASE_ARRI_TOTAL_MEM_RES_DEFINED_BY_VS_TEXT = " Total memory reservation by VS:            ";
    public static final String BASE_ARRI_TOTAL_CPU_FREQUENCY_TEXT = " rPerf or CPU frequency in MHz:             ";
    public static final String BASE_ARRI_TOTAL_PROCESSOR_COUNT_TEXT = " Total Processor count:                     ";
	/**
	 * The required-resource labels use the same padded width, so required and available figures
	 * can be compared column by column.
	 */
	public static final String BASE_ARRI_REQUIRED_MEMORY_TEXT = " Required Memory in MB:                     ";
	public static final String BASE_ARRI_REQUIRED_CPU_FREQUENCY_TEXT = " rePerf or Required CPU frequency in MHz:   ";
	public static final String BASE_ARRI_REQUIRED_PROCESSOR_COUNT_TEXT = " Required Processor count:                  ";
	public static final String BASE_ARRI_LOCATION_GROUP_SET_TITLE_TEXT = " >>>>> Location Group set. <<<<<";
	public static final String BASE_ARRI_LOCATION_GROUP_SET_TITLE_UNDERLINE_TEXT = " -------------------------------";
	public static final String BASE_ARRI_PROCESSING_FAILIED_TEXT = " Processing failure ";
	/**
	 * This label is padded so that the exception text appended to it starts after a fixed gap.
	 */
	public static final String BASE_ARRI_EXCEPTION_TEXT = " Exception:       ";
	public static final String BASE_ARRI_NO_VS_FOUND_TEXT = " No virtual server found. ";
	public static final String BASE_ARRI_VS_TITLE_TEXT = " >>>>> Virtual Servers. <<<<<";
	public static final String BASE_ARRI_VS_TITLE_UNDERLINE_TEXT = " ----------------------------";
	public static final String BASE_ARRI_HOSTS_TITLE_TEXT = " >>>>> Hosts <<<<<";
	public static final String BASE_ARRI_HOSTS_TITLE_UNDERLINE_TEXT = " -----------------";
	public static final String BASE_ARRI_NO_HOST_FOUND_TEXT = " No host found. ";
	public static final String BASE_ARRI_LCOATION_GROUP_EXCLUTIONS_TITLE_TEXT =  " >>>>> Location Group Exclusions. <<<<<";
	public static final String BASE_ARRI_LCOATION_GROUP_EXCLUTIONS_TITLE_UL_TEXT =  " --------------------------------------";	
	public static final String BASE_ARRI_TYPE_TEXT = " Type: ";
	public static final String BASE_ARRI_KEY_TEXT = " Key: ";
	public static final String BASE_ARRI_VALUE_TEXT = " Value: ";
	public static final String BASE_ARRI_MODIFIED_HOST_RESOURCES_TITLE_TEXT = " >>>>> Modified host resources. <<<<<";
	public static final String BASE_ARRI_MODIFIED_HOST_RESOURCES_TITLE_UL_TEXT = " ------------------------------------";
	

    public static final String BASE_AM_PROCESSING_IS_DELAYED_TEXT = " The processing of this recovery action is delayed. ";
    public static final String BASE_AM_WILL_PROCESS_EVENT_TEXT = " Availability Management will process Director IEvent. ";
    public static final String BASE_AM_HANDLER_NULL_TEXT = " AvailabilityHandlerServiceImpl is null. ";
    public static final String BASE_ADVISE_NOT_FOR_AM_TEXT = " Advise request is not for Availability Management. ";
    public static final String BASE_A_SUITABLE_CONSTRUCTOR_NOT_FOUND = " A suitable constructor was not found. ";
    public static final String BASE_ASSOCIATED_VS_WITH_VSC_TEXT = " Associated VS with VSC: ";
    public static final String BASE_ARRI_HOST_AVAILABLE_RESOURCE_INFO_TITLE_TEXT = " >>>>> Host available resource information set. <<<<<";
    public static final String BASE_ARRI_HOST_AVAILABLE_RESOURCE_INFO_TITLE_UNDERLINE_TEXT = " ----------------------------------------------------";
    public static final String BASE_ARRI_VS_AVAILABLE_RESOURCE_INFO_TITLE_TEXT = " >>>>> Virtual Server available resource information set. <<<<<";
    public static final String BASE_ARRI_VS_AVAILABLE_RESOURCE_INFO_TITLE_UNDERLINE_TEXT = " --------------------------------------------------------------";
    /**
     * This note goes with the total memory label. It says the figure is memory left after the
     * reservations made by virtual servers and for the hypervisor, not raw host memory.
     */
    public static final String BASE_ARRI_TOTAL_MEMORY_TEXT_NOTE = " (Represents the total memory left. Minus the amount of memory reserved by VSes and by PIVOT for the hypervisor.) ";
    /**
     * This note gives -99 as the value shown when the total reservation can't be calculated. The
     * note and the figure it describes must stay in step, or a reader of the dump will misread the
     * sentinel.
     */
    public static final String BASE_ARRI_TOTAL_MEM_RES_DEFINED_BY_VS_NOTE = " (Represents the total memory reservation defined by all virtual servers or -99 if it can not be calculated. ";
    
    //Recovery messages
    public static final String BASE_ADVISE_ERROR_TEXT = " Availability Management encountered an exception during advice processing. ";
    /**
     * This message and the two after it cover queued work being dropped after too long a wait.
     * They report the removal itself, so they are logged when an entry leaves the queue.
     */
    public static final String BASE_ADVISE_REQ_REMOVED_TEXT = " Advise request on queue longer than wait time. Request being removed. ";
    public static final String BASE_LRTM_JOB_REMOVED_TEXT = " Internal LRTM job on queue too long. Job being removed. ";
    public static final String BASE_LRTM_RR_JOB_REMOVED_TEXT = " Job with computed plan that has reserved resources being canceled. ";
    public static final String BASE_AM_COMPLETED_WAIT_TEXT = " Availability Management completed waiting for OSGi services. ";
    public static final String BASE_AM_INIT_PROBLEM_TEXT = " Availability Management has not initialized properly. ";
    public static final String BASE_AM_WAITING_FOR_SERVICES_TEXT = " Availability Management still waiting for services to be available.";
    public static final String BASE_ADDING_OBJECT_ERROR_TEXT = " Adding object to hash map resulted in error. HashMap add error. ";
    public static final String BASE_ANOTHER_ACTIVE_RECOVERY_TEXT = " Another job identifies an active recovery action for this member. ";
    public static final String BASE_ADVISE_ERROR_TEXT_NO_VSINFO = " No virtual information was found for VE ID:  ";
    public static final String BASE_ADVISE_CLEANUP_PROBLEM_TEXT = " Advise clean up problem. ";
    public static final String BASE_ADVISE_NOT_BUILT_PROPERLY_TEXT = " Advise Event not built properly. ";
    public static final String BASE_ADVISE_INT_ERROR_TEXT = " Error initializing the advise manager. ";
    public static final String BASE_ARRAY_NOT_PROPERLY_SET_TEXT = " Array not built properly. ";
    public static final String BASE_ACTIVE_JOB_ON_QUEUE_TEXT = " Active job found on job queue. ";
    public static final String BASE_ACTIVE_JOB_ON_QUEUE_NR_TEXT = " Active job found on job queue but not relevant. ";
    public static final String BASE_ATTEMPTED_DATA_SYNC_UP_TEXT = " Attempting Data Sync up. ";
    public static final String BASE_AM_IEVENT_DEFINITIONS_NULL_TEXT = " Availability Management IEvent definitions are null. ";
    public static final String BASE_AM_RECOVERY_HANDLE_EVENT_TEXT = " AM Recovery handleEvent() ";
    public static final String BASE_AM_NO_RECOVERY_OBJ_OR_COMPLETED_TEXT = " No AM recovery object or recovery has completed. ";
    public static final String BASE_AFTER_UPDATE_TO_RCS = " After update to Resource Caching Service. ";
    public static final String BASE_ACTIVE_JOBSS_IN_LRTM_TEXT = " Active jobs in LRTM. ";
    public static final String BASE_AFTER_UPDATE_TO_RCS_TEXT = " After update to Resource Caching Service. ";
    public static final String BASE_A_MODIFYVS_TASK_FAILED_TEXT = " A modifyVS task failed. ";
    public static final String BASE_AMS_MEMORY_POOL_SIZE_TEXT = " AMS Memory Pool size is: ";
    public static final String BASE_ADDING_MEMBER_TO_ENSEMBLEINFO_TEXT = " Adding Member to EnsembleInfo object. ";
    /**
     * This text says relocation stops because a remote restart job is pending for the same host.
     */
    public static final String BASE_A_REMOTE_RESTART_JOB_IS_PENDING_TEXT = " A remote restart job is pending for the same host. Stop relocation. ";
    public static final String BASE_ACCESS_INFO_TO_HOST_NOT_FOUND_TEXT = " Access information to host not found. ";
    
    public static final String BASE_ADVICE_OBJECTS = "Advice objects: ";
    public static final String BASE_ADVICE_OBJECTS_UL = "--------------- ";
    public static final String BASE_AUTO_EXEC_TIMER_CREATED = " Failure timer created. ";
    public static final String BASE_COMMIT_TRANSACTION_TEXT = " Commit transaction. ";
    public static final String BASE_CALLING_DIRECTOR_JOBSERVICES_TEXT = " Calling Director IJobService.execute to create job. ";
    public static final String BASE_COULD_NOT_DELETE_NETWORKINTERFACE_TEXT = "Could not delete NetworkInterface. ";
    public static final String BASE_COULD_NOT_ESTABLISH_RCS_LISTENER = " Could not establish the RCS listener. ";
    public static final String BASE_COULD_NOT_ESTABLISH_RAS_LISTENER = " Could not establish the RAS listener. ";
    public static final String BASE_COULD_NOT_ESTABLISH_RCS_SERVICE_LISTENER = " Could not establish the RCS Service listener. ";
    public static final String BASE_CREATED_NEW_VSC_TEXT = " Created new VSC: ";
    public static final String BASE_CUSTOMIZATION_PROP_NOT_CONTAINWORKLOAD_OID_TEXT = " Customization Properties do not contain the workload OID. ";
    
    public static final String BASE_BAD_PARAMETER_TEXT = " Bad parameter. ";
    public static final String BASE_BEGIN_LRTM_RECOMMENDATION_DUMP_TEXT = " Begin LRTM Recommendation data dump processing. ";
    public static final String BASE_BEGIN_VSI_RECOMMENDATION_DUMP_TEXT = " Begin VSI Recommendation data dump processing. ";
    public static final String BASE_BEFORE_HSINFO_UPDATES_MADE_TEXT = " Before HSInfo updates are made. ";
    public static final String BASE_BEFORE_VSINFO_UPDATES_MADE_TEXT = " Before VSInfo updates are made. ";
    public static final String BASE_BEFORE_STARTING_LOOP_TEXT = " Before starting the while loop. ";
    public static final String BASE_WITHIN_WHILE_LOOP_TEXT = " Within while loop. ";
    public static final String BASE_CHECKCOMPLIANCE_NOT_CALLED_TEXT = " checkCompliance not called. ";
    public static final String BASE_COULD_NOT_DELETE_NI_TEXT = "Could not delete NetworkInterface. ";
    /**
     * This message and the next cover a core count of 0. The first says rPerf is still estimated;
     * the second marks the zero as worth investigating.
     */
    public static final String BASE_CORE_NUMBER_IS_ZERO_TEXT = " The core number is 0. Attempt is made to calcuate rPerf as best as possible. ";
    public static final String BASE_CORE_NUMBER_IS_ZERO_PROBLEM_TEXT = " Core number is 0 should be investigated as a possible problem. ";
    public static final String BASE_CPU_METRIC_VALUE_IS_NULL_TEXT = " CPU metric value is null. ";

    public static final String BASE_COULD_NOT_FIND_CONTROLS_REL_TEXT = " Could not find controls relationship to HMC for host. ";
    public static final String BASE_COULD_NOT_FIND_INSTALLEDON_REL_TEXT = " Could not find installedOn relationship from SoftwareInstallation to HMC. ";
    public static final String BASE_COULD_NOT_FIND_HOSTS_REL_TEXT = " Could not find hosts relationship. ";
    public static final String BASE_COULD_NOT_FIND_MEP_TEXT = "Could not find MEP. ";
    public static final String BASE_COULD_NOT_EST_LIST_TEXT = " Could not establish DirectorIEventListener. ";
    public static final String BASE_COULD_NOT_EST_LIST2_TEXT = " Could not establish JobListener. ";
    public static final String BASE_COULD_NOT_EST_LIST3_TEXT = " Could not establish IManageableElementListener. ";
    public static final String BASE_COULD_NOT_REMOVE_LIST_TEXT = " Could not remove listeners via BaseInitialization. ";
    public static final String BASE_COULD_NOT_OBTAIN_RCS_TEXT = " Could not obtain the resource caching service. ";
    public static final String BASE_COULD_NOT_REM_LISTENER_TEXT = " Could not remove Event Listener because the event service was unavailable. ";
    public static final String BASE_COULD_NOT_EST_LISTENER_TEXT = " Could not establish Event Listener because the event service was unavailable. ";
    public static final String BASE_COULD_NOT_DETERMINE_BASE_TEXT = " Could not determine if Base Initialiation completed. ";
    public static final String BASE_COULD_NOT_CLEANUP_TEXT = " Could not perform clean up processing. ";
    public static final String BASE_COULD_NOT_OBTAIN_EMC_TEXT = " Could not obtain the EnsembleMemberController service. ";
    public static final String BASE_COULD_NOT_FIND_ENSEMBLE_TEXT = " Could not find the server system pool. ";
    public static final String BASE_COULD_NOT_FIND_ENSEMBLE_CONTROLLER_TEXT = " Could not find the EnsembleController service. ";
    public static final String BASE_COULD_NOT_FIND_VS_TEXT = " Could not locate the virtual server. ";
    public static final String BASE_COULD_NOT_FIND_MEMBER_TEXT = " Could not locate the member (host). ";
    public static final String BASE_COULD_NOT_FIND_SOURCE_MEMBER_TEXT = " Could not locate the member (host) that hosts VS: ";
    public static final String BASE_COULD_NOT_FIND_VSC_TEXT = " Could not locate the virtual system collection. ";
    public static final String BASE_COULD_NOT_REMOVE_HOST_TEXT = " Could not remove host. ";
    /**
     * This value is the name of the constant BASE_COULD_NOT_REMOVE_HOST_TEXT, not the message
     * itself. The compiler does not tie the two, so renaming that constant leaves this key
     * pointing at an old name.
     */
    public static final String BASE_COULD_NOT_REMOVE_HOST_KEY = "BASE_COULD_NOT_REMOVE_HOST_TEXT";
    public static final String BASE_COULD_NOT_ESTAB_TIMER_TEXT = " Could not establish timer. ";
    public static final String BASE_COULD_NOT_OBTAIN_JOB_TEXT = " Could not obtain job. ";
    /**
     * This holds the name of BASE_COULD_NOT_OBTAIN_JOB_TEXT as a string, not its message. Keep the
     * two names identical when renaming either one.
     */
    public static final String BASE_COULD_NOT_OBTAIN_JOB_KEY = "BASE_COULD_NOT_OBTAIN_JOB_TEXT";
    public static final String BASE_COULD_NOT_FIX_MEMBER = " Could not fix up the member. ";
    public static final String BASE_CAN_NOT_CREATE_RESILIENCY_TEXT = " Availability Management handler can not create resiliency advice for this virtual server. ";
    public static final String BASE_CAN_NOT_CREATE_MAY_NOT_LOCATE_TEXT = " Availability Management handler can not handle may not locate advice for this virtual server. ";
    public static final String BASE_CAN_NOT_CREATE_MAY_ONLY_LOCATE_TEXT = " Availability Management handler can not handle may only locate advice for this virtual server. ";
    public static final String BASE_COMMUNICATION_STATE_TEXT = " CommunicationState found. ";
    public static final String BASE_CHECKING_FOR_COMMSTATE_TEXT = " Checking for CommunicationState. ";
    /**
     * This text says a CommunicationState property on Power is skipped, not checked, so it reads
     * as expected behaviour rather than an error.
     */
    public static final String BASE_COMMSTATE_FOR_POWER_FOUND_TEXT = " CommunicationState property found for Power, skipping. ";
    public static final String BASE_CHECKING_STATE_PROPERTY_TEXT = " Checking the State property of the Member. ";
    public static final String BASE_COMPONENT_TYPE_DOES_NOT_MATCH = " Component type does not match. ";
    public static final String BASE_CONDITION_TYPE_DOES_NOT_MATCH = " Condition type does not match. ";
    public static final String BASE_CONDITION_VALUE_DOES_NOT_MATCH = " Condition value does not match. ";
    
    public static final String BASE_COULD_NOT_DEACTIVATE_RCS_LISTENER = " Could not deactivate the RCS listener. ";
    public static final String BASE_COULD_NOT_DEACTIVATE_RCS_SERVICE_LISTENER = " Could not deactivate the RCS Service listener. ";
    public static final String BASE_COULD_NOT_DEACTIVATE_RAS_SERVICE_LISTENER = " Could not deactivate the RAS Service listener. ";
    public static final String BASE_COULD_NOT_REGISTER_ENERGY_SERVICE = " Could not register the ensemble energy service. ";
    public static final String BASE_CLEANING_UP_SERVER_SYSTEM_POOL_TEXT  = " Cleaning up server system pool by removing it from LRTM data base. ";
    
}
