/*
 * Holds the fixed English text that the base layer writes into logs, trace dumps and the
 * diagnostic report, as public static final String constants with no methods or state. Callers
 * join a constant with runtime values, so most literals start and end with a space, and labels are
 * padded so appended values line up. Headings pair a title with a dash line, report findings pair
 * a coded summary with details and recovery text, and each _KEY constant names its _TEXT
 * companion. Being compile-time constants, the values are copied into every class that reads them,
 * so an edit reaches only callers that are recompiled.
 */
package com.ibm.ensemble.local.base.common;

/**
 * Text constants used for log and report messages.
 */
public class BaseConstantsText
{
	/**
	 * Private, so no other class can read it. The compiler joins the literal pieces into one
	 * string that opens and closes with two newlines, so printing it would leave blank lines
	 * around the notice. None of the message constants below refer to it, so rewording it changes
	 * no log or report output.
	 */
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
     * Logged when a virtual server record is attached to its collection record. Like most messages
     * here it begins and ends with a space, so a caller can append an ID with no separator of its
     * own: adding "vs7" gives " Adding VS to VSCInfo object. vs7".
     */
    public static final String BASE_ADDING_VS_TO_VSC_OBJECT_TEXT = " Adding VS to VSCInfo object. ";
    public static final String BASE_ADDING_VSC_TO_ENSEMBLE_INFO_TEXT = " Adding VSC to EnsembleInfo object. ";
    /**
     * This starts the per-service arrival messages. Most of them have a Removing counterpart
     * further down, sometimes under a different tag (IJS here is IJ there, IMENDS is IMENS), so
     * search for the service's spelled-out name rather than its tag when looking for the pair. A
     * new tracked service needs a text in both groups so that arrival and departure both show in
     * the log.
     */
    public static final String BASE_ADDING_SERVICE_EDL_TEXT = " Adding service for EnsembleDataLayer. ";
    public static final String BASE_ADDING_SERVICE_EMC_TEXT = " Adding service for EnsembleMemberController. ";
    public static final String BASE_ADDING_SERVICE_EES_TEXT = " Adding service for EnsembleEventService. ";
    public static final String BASE_ADDING_SERVICE_EC_TEXT = " Adding service for EnsembleController. ";
    public static final String BASE_ADDING_SERVICE_EVSC_TEXT = " Adding service for EnsembleVirtualSystemController. ";
    /**
     * Unlike its neighbours this literal has no closing period and repeats the word Service, so a
     * log search must match this exact wording and not assume the pattern used by the other Adding
     * lines.
     */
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
     * The dash line is kept as its own constant so a caller can print it on the line under the
     * Base Recommendation title. If the title is reworded, this run of dashes needs to be resized
     * by hand, because nothing links the two values.
     */
    public static final String BASE_ARRI_RECOMMENDATION_DATA_TITLE_UNDERLINE_TEXT = " -------------------------------------";
    /**
     * Both this label and the HA label on the next line are 28 characters long, counting the
     * trailing spaces, so the two host counts appended to them start in the same column. For
     * example, adding 3 gives " Minimum required Hosts:    3".
     */
    public static final String BASE_ARRI_MINIMUM_REQUIRED_HOSTS_TEXT = " Minimum required Hosts:    ";
    public static final String BASE_ARRI_MIMIMUM_REQUIRED_HOSTS_HA_TEXT = " Minimum required Hosts HA: ";
    /**
     * This is a section title in the recommendation dump. The >>>>> and <<<<< markers set it apart
     * from the value lines that follow it, and its own dash line follows as a separate constant.
     */
    public static final String BASE_ARRI_HOSTS_AVAIL_RESOURCES_TITLE_TEXT = " >>>>> Hosts with available resources set. <<<<<";    
    public static final String BASE_ARRI_HOSTS_AVAIL_RESOURCES_TITLE_UL_TEXT = " -----------------------------------------------";    
    /**
     * This label ends with two spaces, so an appended ID sits a little apart from the colon. For
     * example, adding "h12" gives " Host ID:  h12". The virtual server label two constants down
     * follows the same two-space convention.
     */
    public static final String BASE_ARRI_HOST_ID = " Host ID:  ";
    public static final String BASE_ARRI_VS_VIOLATION_SET_TITLE_TEXT = " >>>>> Virtual Server violation set. <<<<<";
    public static final String BASE_ARRI_VS_VIOLATION_SET_TITLE_UNDERLINE_TEXT = " -----------------------------------------";
    /**
     * This is the virtual server counterpart of BASE_ARRI_HOST_ID. It is printed under the
     * violation set heading, so each line of that section names one virtual server by its ID.
     */
    public static final String BASE_ARRI_VS_ID = " Virtual Server ID:  ";
    public static final String BASE_ARRI_POSSIBLE_SOLUTION_SET_TITLE_TEXT = " >>>>> Possible solution set. <<<<<";
    public static final String BASE_ARRI_POSSIBLE_SOLUTION_SET_TITLE_UNDERLINE_TEXT = " ----------------------------------";
    /**
     * Unlike the other titles in this group, this banner and its End partner have no leading space
     * and are framed by | characters. This marks where a whole recommendation dump starts and
     * stops, so a reader can cut one dump out of a longer log.
     */
    public static final String BASE_ARRI_START_OF_RECOMMENDATION_DATA_TITLE_TEXT = "| Start of Recommendation data dump. |";
    public static final String BASE_ARRI_START_OF_RECOMMENDATION_DATA_TITLE_UL_TEXT = "------------------------------------";
    public static final String BASE_ARRI_END_OF_RECOMMENDATION_DATA_TITLE_TEXT = "| End of Recommendation data dump. |";
    public static final String BASE_ARRI_END_OF_RECOMMENDATION_DATA_TITLE_UL_TEXT = "------------------------------------";
    /**
     * This closes the LRTM dump that BASE_BEGIN_LRTM_RECOMMENDATION_DUMP_TEXT opens. The VSI line
     * that follows closes the VSI dump in the same way, so the begin and end texts are best kept
     * in step when either one is reworded.
     */
    public static final String BASE_ARRI_END_LRTM_RECOMMENDATION_TEXT = " End LRTM Recommendation data dump processing.";
    public static final String BASE_ARRI_END_VSI_RECOMMENDATION_TEXT = " End VSI Recommendation data dump processing.";
    /**
     * The labels from here through BASE_ARRI_LIKE_HOST_TEXT are padded with trailing spaces to a
     * common width, so the values appended to them start in one column. Any new label added to
     * this group needs the same padding or its value will sit out of line.
     */
    public static final String BASE_ARRI_POSSIBLE_SOLUTION_FOR_OID_TEXT = " Possible Solution for OID:                 ";
    public static final String BASE_ARRI_MEMORY_TEXT = " Memory in MB:                              ";
    /**
     * One label covers two possible units, rPerf or MHz, so the number printed after it does not
     * state its own unit. A reader of the dump has to know which measure the host reports.
     */
    public static final String BASE_ARRI_CPU_FREQUENCY_TEXT = " rPerf or CPU frequency in MHz:             "; 
    public static final String BASE_ARRI_NETWORK_BANDWIDTH_TEXT = " Network bandwidth:                         ";
    public static final String BASE_ARRI_STORAGE_BANDWIDTH_TEXT = " Storage bandwidth:                         ";
    public static final String BASE_ARRI_PROCESSOR_COUNT_TEXT = " Processor count:                           ";
    public static final String BASE_ARRI_LIKE_HOST_TEXT = " Like Host:                                 ";
    /**
     * This is printed in place of the modified host resources section when there is nothing to
     * list. The title it stands in for is BASE_ARRI_MODIFIED_HOST_RESOURCES_TITLE_TEXT, further
     * down.
     */
    public static final String BASE_ARRI_NO_MODIFIED_HOST_TEXT = " No modified host resources exist. ";
    public static final String BASE_ARRI_NO_NEW_HOST_TEXT = " No new host resources exist.";
    /**
     * This title heads the new host resources list. BASE_ARRI_NO_NEW_HOST_TEXT, just above, is the
     * message used when that list would be empty.
     */
    public static final String BASE_ARRI_NEW_HOST_TITLE_TEXT = " >>>>> New host resources. <<<<<";
    public static final String BASE_ARRI_NEW_HOST_TITLE_UNDERLINE_TEXT = " -------------------------------";
    public static final String BASE_ARRI_available_MEMORY_TEXT = " Available Memory in MB:                    "; 
    public static final String BASE_ARRI_available_CPU_FREQUENCY_TEXT = " rPerf or Available CPU frequency in MHz:   "; 
    public static final String BASE_ARRI_TOTAL_MEMORY_TEXT = " Total Memory in MB:                        ";
    /**
     * This label is printed together with BASE_ARRI_TOTAL_MEM_RES_DEFINED_BY_VS_NOTE. Per that
     * note, the value after the label may be -99 when the total could not be calculated, so a
     * negative number here is not a real memory size.
     */
    public static final String BASE_ARRI_TOTAL_MEM_RES_DEFINED_BY_VS_TEXT = " Total memory reservation by VS:            ";
    /**
     * This holds exactly the same text as BASE_ARRI_CPU_FREQUENCY_TEXT. A total CPU line and a
     * per-solution CPU line therefore look alike in a dump and can be told apart only by the
     * section they sit under. Editing one constant does not change the other.
     */
    public static final String BASE_ARRI_TOTAL_CPU_FREQUENCY_TEXT = " rPerf or CPU frequency in MHz:             ";
    public static final String BASE_ARRI_TOTAL_PROCESSOR_COUNT_TEXT = " Total Processor count:                     ";
	/**
	 * The Required labels share the padded width of the other ARRI value labels, so the demand
	 * figures line up with the capacity figures printed above them.
	 */
	public static final String BASE_ARRI_REQUIRED_MEMORY_TEXT = " Required Memory in MB:                     ";
	public static final String BASE_ARRI_REQUIRED_CPU_FREQUENCY_TEXT = " rePerf or Required CPU frequency in MHz:   ";
	public static final String BASE_ARRI_REQUIRED_PROCESSOR_COUNT_TEXT = " Required Processor count:                  ";
	public static final String BASE_ARRI_LOCATION_GROUP_SET_TITLE_TEXT = " >>>>> Location Group set. <<<<<";
	public static final String BASE_ARRI_LOCATION_GROUP_SET_TITLE_UNDERLINE_TEXT = " -------------------------------";
	/**
	 * This and the padded Exception label on the next line form a two-line failure entry. The
	 * first line states that processing failed, and the second carries the exception text appended
	 * after the label's trailing spaces.
	 */
	public static final String BASE_ARRI_PROCESSING_FAILIED_TEXT = " Processing failure ";
	public static final String BASE_ARRI_EXCEPTION_TEXT = " Exception:       ";
	/**
	 * This is printed in the virtual servers section when it has nothing to list.
	 * BASE_ARRI_NO_HOST_FOUND_TEXT does the same for the hosts section below.
	 */
	public static final String BASE_ARRI_NO_VS_FOUND_TEXT = " No virtual server found. ";
	public static final String BASE_ARRI_VS_TITLE_TEXT = " >>>>> Virtual Servers. <<<<<";
	public static final String BASE_ARRI_VS_TITLE_UNDERLINE_TEXT = " ----------------------------";
	public static final String BASE_ARRI_HOSTS_TITLE_TEXT = " >>>>> Hosts <<<<<";
	public static final String BASE_ARRI_HOSTS_TITLE_UNDERLINE_TEXT = " -----------------";
	public static final String BASE_ARRI_NO_HOST_FOUND_TEXT = " No host found. ";
	public static final String BASE_ARRI_LCOATION_GROUP_EXCLUTIONS_TITLE_TEXT =  " >>>>> Location Group Exclusions. <<<<<";
	public static final String BASE_ARRI_LCOATION_GROUP_EXCLUTIONS_TITLE_UL_TEXT =  " --------------------------------------";	
	/**
	 * The Type, Key and Value labels each begin with a space, so they can be chained on one line
	 * without extra separators. For example, joining Type, "A", Key, "k", Value and "v" gives "
	 * Type: A Key: k Value: v".
	 */
	public static final String BASE_ARRI_TYPE_TEXT = " Type: ";
	public static final String BASE_ARRI_KEY_TEXT = " Key: ";
	public static final String BASE_ARRI_VALUE_TEXT = " Value: ";
	public static final String BASE_ARRI_MODIFIED_HOST_RESOURCES_TITLE_TEXT = " >>>>> Modified host resources. <<<<<";
	public static final String BASE_ARRI_MODIFIED_HOST_RESOURCES_TITLE_UL_TEXT = " ------------------------------------";
	

    /**
     * This and the AM lines after it come from availability management. Their shared prefix in the
     * constant names groups them, but the text names the component in full so the log reads
     * without the abbreviation.
     */
    public static final String BASE_AM_PROCESSING_IS_DELAYED_TEXT = " The processing of this recovery action is delayed. ";
    public static final String BASE_AM_WILL_PROCESS_EVENT_TEXT = " Availability Management will process Director IEvent. ";
    public static final String BASE_AM_HANDLER_NULL_TEXT = " AvailabilityHandlerServiceImpl is null. ";
    public static final String BASE_ADVISE_NOT_FOR_AM_TEXT = " Advise request is not for Availability Management. ";
    public static final String BASE_A_SUITABLE_CONSTRUCTOR_NOT_FOUND = " A suitable constructor was not found. ";
    /**
     * This ends in a colon and a space, so the collection name or ID can be appended directly
     * after it.
     */
    public static final String BASE_ASSOCIATED_VS_WITH_VSC_TEXT = " Associated VS with VSC: ";
    public static final String BASE_ARRI_HOST_AVAILABLE_RESOURCE_INFO_TITLE_TEXT = " >>>>> Host available resource information set. <<<<<";
    public static final String BASE_ARRI_HOST_AVAILABLE_RESOURCE_INFO_TITLE_UNDERLINE_TEXT = " ----------------------------------------------------";
    public static final String BASE_ARRI_VS_AVAILABLE_RESOURCE_INFO_TITLE_TEXT = " >>>>> Virtual Server available resource information set. <<<<<";
    public static final String BASE_ARRI_VS_AVAILABLE_RESOURCE_INFO_TITLE_UNDERLINE_TEXT = " --------------------------------------------------------------";
    /**
     * This note qualifies the total memory figure. It states that the number is what remains after
     * virtual server reservations and the hypervisor reservation are taken out, so readers do not
     * mistake it for the host's installed memory.
     */
    public static final String BASE_ARRI_TOTAL_MEMORY_TEXT_NOTE = " (Represents the total memory left. Minus the amount of memory reserved by VSes and by PIVOT for the hypervisor.) ";
    /**
     * This note explains the -99 value that BASE_ARRI_TOTAL_MEM_RES_DEFINED_BY_VS_TEXT may be
     * followed by. The meaning of that value is fixed only by this wording, so the note must
     * change if the value used for "not calculable" ever changes.
     */
    public static final String BASE_ARRI_TOTAL_MEM_RES_DEFINED_BY_VS_NOTE = " (Represents the total memory reservation defined by all virtual servers or -99 if it can not be calculated. ";
    
    //Recovery messages
    public static final String BASE_ADVISE_ERROR_TEXT = " Availability Management encountered an exception during advice processing. ";
    /**
     * This is logged when a queued advise request has waited past its allowed time and is dropped.
     * The two texts that follow do the same for internal jobs and for jobs holding resource
     * reservations, so together the three name the reasons a queued item can be discarded.
     */
    public static final String BASE_ADVISE_REQ_REMOVED_TEXT = " Advise request on queue longer than wait time. Request being removed. ";
    public static final String BASE_LRTM_JOB_REMOVED_TEXT = " Internal LRTM job on queue too long. Job being removed. ";
    public static final String BASE_LRTM_RR_JOB_REMOVED_TEXT = " Job with computed plan that has reserved resources being canceled. ";
    /**
     * This says availability management has finished waiting for its OSGi services.
     * BASE_AM_WAITING_FOR_SERVICES_TEXT is the matching text while the wait is still going on, and
     * BASE_AM_INIT_PROBLEM_TEXT is the text when start-up did not succeed.
     */
    public static final String BASE_AM_COMPLETED_WAIT_TEXT = " Availability Management completed waiting for OSGi services. ";
    public static final String BASE_AM_INIT_PROBLEM_TEXT = " Availability Management has not initialized properly. ";
    public static final String BASE_AM_WAITING_FOR_SERVICES_TEXT = " Availability Management still waiting for services to be available.";
    /**
     * This literal ends with the same words as BASE_HASHMAP_ADD_ERROR_TEXT, so a log search for "
     * HashMap add error. " finds both messages.
     */
    public static final String BASE_ADDING_OBJECT_ERROR_TEXT = " Adding object to hash map resulted in error. HashMap add error. ";
    public static final String BASE_ANOTHER_ACTIVE_RECOVERY_TEXT = " Another job identifies an active recovery action for this member. ";
    /**
     * This ends with a colon and two spaces, so the VE ID is appended straight after it. For
     * example, adding "ve3" gives " No virtual information was found for VE ID:  ve3".
     */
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
    /**
     * This holds the same text as BASE_AFTER_UPDATE_TO_RCS_TEXT, two constants down, so either one
     * produces an identical log line. The two are separate values, though, so rewording one leaves
     * the other unchanged.
     */
    public static final String BASE_AFTER_UPDATE_TO_RCS = " After update to Resource Caching Service. ";
    public static final String BASE_ACTIVE_JOBSS_IN_LRTM_TEXT = " Active jobs in LRTM. ";
    public static final String BASE_AFTER_UPDATE_TO_RCS_TEXT = " After update to Resource Caching Service. ";
    public static final String BASE_A_MODIFYVS_TASK_FAILED_TEXT = " A modifyVS task failed. ";
    /**
     * The pool size is appended after the colon. For example, adding 4096 gives " AMS Memory Pool
     * size is: 4096". No unit is given in the text, so the caller's value carries its own meaning.
     */
    public static final String BASE_AMS_MEMORY_POOL_SIZE_TEXT = " AMS Memory Pool size is: ";
    public static final String BASE_ADDING_MEMBER_TO_ENSEMBLEINFO_TEXT = " Adding Member to EnsembleInfo object. ";
    /**
     * This is logged when a relocation is stopped because a remote restart job for the same host
     * is already pending. The wording states both the cause and the outcome, so the log line needs
     * no added context.
     */
    public static final String BASE_A_REMOTE_RESTART_JOB_IS_PENDING_TEXT = " A remote restart job is pending for the same host. Stop relocation. ";
    public static final String BASE_ACCESS_INFO_TO_HOST_NOT_FOUND_TEXT = " Access information to host not found. ";
    
    /**
     * Unlike most messages here, this and its dash line have no leading space, so they start flush
     * at the left of the line as a small heading above a list of advice objects.
     */
    public static final String BASE_ADVICE_OBJECTS = "Advice objects: ";
    public static final String BASE_ADVICE_OBJECTS_UL = "--------------- ";
    /**
     * The printed text says "Failure timer created" even though the constant name mentions auto
     * exec. Search the log for the text, not for a word taken from the name.
     */
    public static final String BASE_AUTO_EXEC_TIMER_CREATED = " Failure timer created. ";
    public static final String BASE_COMMIT_TRANSACTION_TEXT = " Commit transaction. ";
    public static final String BASE_CALLING_DIRECTOR_JOBSERVICES_TEXT = " Calling Director IJobService.execute to create job. ";
    /**
     * This holds the same words as BASE_COULD_NOT_DELETE_NI_TEXT, and both have no leading space.
     * Either constant prints the same line, but they are separate values and can drift apart if
     * only one is edited.
     */
    public static final String BASE_COULD_NOT_DELETE_NETWORKINTERFACE_TEXT = "Could not delete NetworkInterface. ";
    /**
     * The establish texts for the RCS, RAS and RCS Service listeners here have deactivate
     * counterparts (BASE_COULD_NOT_DEACTIVATE_*), so each listener's set-up and tear-down failures
     * can be told apart in the log.
     */
    public static final String BASE_COULD_NOT_ESTABLISH_RCS_LISTENER = " Could not establish the RCS listener. ";
    public static final String BASE_COULD_NOT_ESTABLISH_RAS_LISTENER = " Could not establish the RAS listener. ";
    public static final String BASE_COULD_NOT_ESTABLISH_RCS_SERVICE_LISTENER = " Could not establish the RCS Service listener. ";
    public static final String BASE_CREATED_NEW_VSC_TEXT = " Created new VSC: ";
    /**
     * This is logged when the customization properties lack the workload OID. The message names
     * the missing item instead of a generic bad-input phrase, so the log shows exactly what was
     * absent.
     */
    public static final String BASE_CUSTOMIZATION_PROP_NOT_CONTAINWORKLOAD_OID_TEXT = " Customization Properties do not contain the workload OID. ";
    
    public static final String BASE_BAD_PARAMETER_TEXT = " Bad parameter. ";
    /**
     * This begin text pairs with BASE_ARRI_END_LRTM_RECOMMENDATION_TEXT, and the VSI begin text on
     * the next line pairs with BASE_ARRI_END_VSI_RECOMMENDATION_TEXT. A log reader can use each
     * pair to bracket one dump.
     */
    public static final String BASE_BEGIN_LRTM_RECOMMENDATION_DUMP_TEXT = " Begin LRTM Recommendation data dump processing. ";
    public static final String BASE_BEGIN_VSI_RECOMMENDATION_DUMP_TEXT = " Begin VSI Recommendation data dump processing. ";
    /**
     * These before and within texts are progress markers for tracing rather than errors.
     * BASE_BEFORE_STARTING_LOOP_TEXT and BASE_WITHIN_WHILE_LOOP_TEXT let a trace show whether
     * control entered a loop and how many times it went round.
     */
    public static final String BASE_BEFORE_HSINFO_UPDATES_MADE_TEXT = " Before HSInfo updates are made. ";
    public static final String BASE_BEFORE_VSINFO_UPDATES_MADE_TEXT = " Before VSInfo updates are made. ";
    public static final String BASE_BEFORE_STARTING_LOOP_TEXT = " Before starting the while loop. ";
    public static final String BASE_WITHIN_WHILE_LOOP_TEXT = " Within while loop. ";
    public static final String BASE_CHECKCOMPLIANCE_NOT_CALLED_TEXT = " checkCompliance not called. ";
    public static final String BASE_COULD_NOT_DELETE_NI_TEXT = "Could not delete NetworkInterface. ";
    /**
     * This and the next constant form a two-part notice about a core count of 0. The first says
     * rPerf is still estimated, and the second flags the zero as worth investigating. They are
     * meant to be read together, so keep them adjacent in any output.
     */
    public static final String BASE_CORE_NUMBER_IS_ZERO_TEXT = " The core number is 0. Attempt is made to calcuate rPerf as best as possible. ";
    public static final String BASE_CORE_NUMBER_IS_ZERO_PROBLEM_TEXT = " Core number is 0 should be investigated as a possible problem. ";
    /**
     * This is the CPU counterpart of BASE_MEMORY_METRIC_IS_NULL_TEXT, which appears further down.
     * The two let a trace say which metric came back null.
     */
    public static final String BASE_CPU_METRIC_VALUE_IS_NULL_TEXT = " CPU metric value is null. ";

    public static final String BASE_COULD_NOT_FIND_CONTROLS_REL_TEXT = " Could not find controls relationship to HMC for host. ";
    public static final String BASE_COULD_NOT_FIND_INSTALLEDON_REL_TEXT = " Could not find installedOn relationship from SoftwareInstallation to HMC. ";
    public static final String BASE_COULD_NOT_FIND_HOSTS_REL_TEXT = " Could not find hosts relationship. ";
    public static final String BASE_COULD_NOT_FIND_MEP_TEXT = "Could not find MEP. ";
    /**
     * The LIST, LIST2 and LIST3 suffixes in these names carry no meaning of their own. Only the
     * text tells which listener failed (DirectorIEventListener, JobListener or
     * IManageableElementListener), so match on the listener name when searching logs.
     */
    public static final String BASE_COULD_NOT_EST_LIST_TEXT = " Could not establish DirectorIEventListener. ";
    public static final String BASE_COULD_NOT_EST_LIST2_TEXT = " Could not establish JobListener. ";
    public static final String BASE_COULD_NOT_EST_LIST3_TEXT = " Could not establish IManageableElementListener. ";
    public static final String BASE_COULD_NOT_REMOVE_LIST_TEXT = " Could not remove listeners via BaseInitialization. ";
    public static final String BASE_COULD_NOT_OBTAIN_RCS_TEXT = " Could not obtain the resource caching service. ";
    /**
     * This and the next constant are the removal and set-up sides of the same failure. Both give
     * the event service's unavailability as the cause, so a single log search on "event service
     * was unavailable" finds either one.
     */
    public static final String BASE_COULD_NOT_REM_LISTENER_TEXT = " Could not remove Event Listener because the event service was unavailable. ";
    public static final String BASE_COULD_NOT_EST_LISTENER_TEXT = " Could not establish Event Listener because the event service was unavailable. ";
    public static final String BASE_COULD_NOT_DETERMINE_BASE_TEXT = " Could not determine if Base Initialiation completed. ";
    public static final String BASE_COULD_NOT_CLEANUP_TEXT = " Could not perform clean up processing. ";
    public static final String BASE_COULD_NOT_OBTAIN_EMC_TEXT = " Could not obtain the EnsembleMemberController service. ";
    public static final String BASE_COULD_NOT_FIND_ENSEMBLE_TEXT = " Could not find the server system pool. ";
    public static final String BASE_COULD_NOT_FIND_ENSEMBLE_CONTROLLER_TEXT = " Could not find the EnsembleController service. ";
    public static final String BASE_COULD_NOT_FIND_VS_TEXT = " Could not locate the virtual server. ";
    public static final String BASE_COULD_NOT_FIND_MEMBER_TEXT = " Could not locate the member (host). ";
    /**
     * This ends with "VS: " so the virtual server ID can follow it. For example, adding "vs9"
     * gives " Could not locate the member (host) that hosts VS: vs9".
     */
    public static final String BASE_COULD_NOT_FIND_SOURCE_MEMBER_TEXT = " Could not locate the member (host) that hosts VS: ";
    public static final String BASE_COULD_NOT_FIND_VSC_TEXT = " Could not locate the virtual system collection. ";
    public static final String BASE_COULD_NOT_REMOVE_HOST_TEXT = " Could not remove host. ";
    /**
     * The value is the name of the constant just above it, spelled exactly. A caller can pass this
     * key and look up the human-readable text by that name, so renaming the _TEXT constant
     * requires updating this string by hand.
     */
    public static final String BASE_COULD_NOT_REMOVE_HOST_KEY = "BASE_COULD_NOT_REMOVE_HOST_TEXT";
    public static final String BASE_COULD_NOT_ESTAB_TIMER_TEXT = " Could not establish timer. ";
    public static final String BASE_COULD_NOT_OBTAIN_JOB_TEXT = " Could not obtain job. ";
    /**
     * This follows the same convention as BASE_COULD_NOT_REMOVE_HOST_KEY: the value is the exact
     * name of BASE_COULD_NOT_OBTAIN_JOB_TEXT. A key and its text must be renamed together.
     */
    public static final String BASE_COULD_NOT_OBTAIN_JOB_KEY = "BASE_COULD_NOT_OBTAIN_JOB_TEXT";
    public static final String BASE_COULD_NOT_FIX_MEMBER = " Could not fix up the member. ";
    /**
     * The three "can not" texts here separate the cases where the handler cannot produce
     * resiliency advice, "may not locate" advice and "may only locate" advice for a virtual
     * server. This lets the log show which kind of advice was refused.
     */
    public static final String BASE_CAN_NOT_CREATE_RESILIENCY_TEXT = " Availability Management handler can not create resiliency advice for this virtual server. ";
    public static final String BASE_CAN_NOT_CREATE_MAY_NOT_LOCATE_TEXT = " Availability Management handler can not handle may not locate advice for this virtual server. ";
    public static final String BASE_CAN_NOT_CREATE_MAY_ONLY_LOCATE_TEXT = " Availability Management handler can not handle may only locate advice for this virtual server. ";
    public static final String BASE_COMMUNICATION_STATE_TEXT = " CommunicationState found. ";
    /**
     * This and the next two constants trace one check in order: looking for CommunicationState,
     * skipping it when it is found for Power, and then falling back to the member's State
     * property.
     */
    public static final String BASE_CHECKING_FOR_COMMSTATE_TEXT = " Checking for CommunicationState. ";
    public static final String BASE_COMMSTATE_FOR_POWER_FOUND_TEXT = " CommunicationState property found for Power, skipping. ";
    public static final String BASE_CHECKING_STATE_PROPERTY_TEXT = " Checking the State property of the Member. ";
    /**
     * The three "does not match" texts separate failures on component type, condition type and
     * condition value. A filter trace can then show which of the three comparisons rejected an
     * event.
     */
    public static final String BASE_COMPONENT_TYPE_DOES_NOT_MATCH = " Component type does not match. ";
    public static final String BASE_CONDITION_TYPE_DOES_NOT_MATCH = " Condition type does not match. ";
    public static final String BASE_CONDITION_VALUE_DOES_NOT_MATCH = " Condition value does not match. ";
    
    public static final String BASE_COULD_NOT_DEACTIVATE_RCS_LISTENER = " Could not deactivate the RCS listener. ";
    public static final String BASE_COULD_NOT_DEACTIVATE_RCS_SERVICE_LISTENER = " Could not deactivate the RCS Service listener. ";
    public static final String BASE_COULD_NOT_DEACTIVATE_RAS_SERVICE_LISTENER = " Could not deactivate the RAS Service listener. ";
    public static final String BASE_COULD_NOT_REGISTER_ENERGY_SERVICE = " Could not register the ensemble energy service. ";
    /**
     * This text names the action (removal from the LRTM data base) as well as the object. A log
     * reader can therefore tell a pool clean-up from the other clean-up messages in this class.
     */
    public static final String BASE_CLEANING_UP_SERVER_SYSTEM_POOL_TEXT  = " Cleaning up server system pool by removing it from LRTM data base. ";


	/**
	 * Begins declarations of constants pertaining to the Diagnostic Manager.
	 */
	////////
	//////// Constants listed get emitted when the diagnostic report is requested.
	////////
	public final static String BASE_DM_INTEGRATED_TRACE_TEXT                                         = " Integrated Trace          ";
	/**
	 * This dash line carries the same trailing padding as the Integrated Trace title above it, so
	 * the title and its underline occupy the same width in the report.
	 */
	public final static String BASE_DM_INTEGRATED_TRACE_UL_TEXT                                      = " ----------------          ";
	
	/**
	 * The parts written as <oid> and [-p <poolOid>] are placeholders that the reader fills in. The
	 * text is printed as is and is never filled in by code.
	 */
	public final static String BASE_DM_NPIV_DETAILS_POWER_SMCLI_TEXT                                 = " Use getnpivinformation -o <oid> [-p <poolOid>] power RF smcli command for more servicability data. ";

	/**
	 * Sentences here run across two constants: INFO_1 defines the jobs timer and INFO_2 states
	 * what happens to old jobs. Keep them printed in that order.
	 */
	public final static String BASE_DM_JOBS_TIMER_INFO_1_TEXT                                        = " The jobs timer represents a timer that checks for LRTM jobs being too old. ";
	public final static String BASE_DM_JOBS_TIMER_INFO_2_TEXT                                        = " Once the job is too old (older then Timeout Interval) that job is deleted from LRTM. ";
	
	public final static String BASE_DM_RR_TIMER_INFO_1_TEXT                                          = " The remmote restart timer represents a timer used for remote restart capability. ";
	public final static String BASE_DM_EHK_TIMER_INFO_1_TEXT                                         = " The server system pool housekeeping timer represents a timer used for checking things are OK. ";

	/**
	 * BASE_DM_ADVISE_TIMER_INFO_2_TEXT on the next line has exactly the same text as
	 * BASE_DM_JOBS_TIMER_INFO_2_TEXT, so the two timer explanations share their second sentence.
	 * The two stay separate constants.
	 */
	public final static String BASE_DM_ADVISE_TIMER_INFO_1_TEXT                                      = " The advise timer represents a timer that checks for LRTM jobs request user advise being too old. ";
	public final static String BASE_DM_ADVISE_TIMER_INFO_2_TEXT                                      = " Once the job is too old (older then Timeout Interval) that job is deleted from LRTM. ";

	public final static String BASE_DM_METRICS_TIMER_INFO_1_TEXT                                     = " The metrics timer is used to obtain metric utilizations. ";
	/**
	 * The property named here, lrtm.diagnostic.enhanced.trace.views, also appears in
	 * BASE_DM_DATAYSNC_COMM_STATUS_INFO_2_TEXT. If the property is ever renamed, both texts need
	 * the change.
	 */
	public final static String BASE_DM_METRICS_TIMER_INFO_2_TEXT                                     = " To see the metrics data for a MetricSSPElement set property lrtm.diagnostic.enhanced.trace.views=true or use smcli setDiagProperty -T true ";
	public final static String BASE_DM_ACTIVE_OPTIMIZATION_JOB_TEXT                                  = " Active optimization jobs";
	public final static String BASE_DM_ACTIVE_RESERVE_RESOURCES_JOB_TEXT                             = " Active jobs with resource reservations. ";

	/**
	 * DIAG_1 to DIAG_9 form one introductory paragraph, and the sentences break across constants
	 * (DIAG_1 stops mid-sentence and DIAG_2 carries it on). They must be emitted in numeric order
	 * and kept together to read correctly.
	 */
	public final static String BASE_DM_DIAG_1_TEXT                                                   = " The VMC Diagnostic Report is provided to show a snapshot view of the VMC environment for a problem encountered or normal ";
	public final static String BASE_DM_DIAG_2_TEXT                                                   = " processing when appropriate log level is set.  The Diagnostic Report has many sections and some sections are general in ";
	public final static String BASE_DM_DIAG_3_TEXT                                                   = " nature and are shown all the time.  Other sections of the Diagnostic report are only shown dependent on the current job. ";
	public final static String BASE_DM_DIAG_4_TEXT                                                   = " The diagnostic report properties or smcli support can be used to tailor what sections should or should not appear. ";
	public final static String BASE_DM_DIAG_5_TEXT                                                   = " smcli support: ";
	/**
	 * DIAG_6 to DIAG_9 start with extra spaces so they print as an indented list of commands under
	 * the "support:" line in DIAG_5.
	 */
	public final static String BASE_DM_DIAG_6_TEXT                                                   = "     smcli getDiagReport   - can be used to obtain reports on demand. ";
	public final static String BASE_DM_DIAG_7_TEXT                                                   = "     smcli setDiagProperty - can be used to set diagnostic report properties. ";
	public final static String BASE_DM_DIAG_8_TEXT                                                   = "     smcli setDiagDefault  - can be used to reset diagnostic report properties back to default. ";
	public final static String BASE_DM_DIAG_9_TEXT                                                   = "     smcli vsmffdc         - can be used to mangage VMC flight recorders. ";

	public final static String BASE_DM_EXCEPTION_TITLE_TEXT                                          = " Exception Information                ";
	public final static String BASE_DM_EXCEPTION_TITLE_UL_TEXT                                       = " ---------------------                ";
	/**
	 * This sentence belongs under the Exception Information heading. It tells the reader that the
	 * section appears only when the report was built because of an exception.
	 */
	public final static String BASE_DM_EXCEPTION_TEXT                                                = " This section exists when the Diagnostic Report is built on behalf of an exception.";

	/**
	 * The StalePlanException explanation runs over INFO1 to INFO3, with a worked example in the
	 * middle. It must be printed in order for the example to make sense.
	 */
	public final static String BASE_DM_EXCEPTION_STALE_INFO1_TEXT                                    = " The StalePlanException generally occurs because the environment of the plan has changed and LRTM ";
	public final static String BASE_DM_EXCEPTION_STALE_INFO2_TEXT                                    = " cannot execute the plan.  For example, the host selected had capacity for 1 last virtual server and a plan";
	public final static String BASE_DM_EXCEPTION_STALE_INFO3_TEXT                                    = " was previously executed that took that space.  Therefore the plan could not be executed. ";

	/**
	 * INFO1 to INFO4 explain how one wrapping placement exception carries the individual causes.
	 * INFO4 sends the reader to a separate FFDC section for the original traces.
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
	 * This text tells report readers that a negative job number marks a job not backed by
	 * Director. It is the only place in this class where that meaning of the sign is spelled out.
	 */
	public final static String BASE_DM_JOB_QUEUE_INFO_1_TEXT                                         = " LRTM jobs that are not backed by Director have a negative job number. ";
	/**
	 * This label ends with a colon and a space for the count. For example, adding 7 gives " Number
	 * of jobs on active queue: 7".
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
	 * This two-part note explains why job thread names are listed: one job's processing can move
	 * between threads. INFO_2 finishes the sentence that INFO_1 begins.
	 */
	public final static String BASE_DM_JOB_THREAD_NAME_INFO_1_TEXT                                   = " The job thread name report identifies the threads that this job has run in.  This is of interest since processing  ";
	public final static String BASE_DM_JOB_THREAD_NAME_INFO_2_TEXT                                   = " can go thru multiple threads and knowing the threads allows user to follow job thru a trace log. ";
	
	public final static String BASE_DM_SUMMARY_INFORMATION_TEXT                                      = " Summary Information ";
	public final static String BASE_DM_SUMMARY_INFORMATION_UL_TEXT                                   = " ------------------- ";
	
	/**
	 * The summary introduction spans SUMMARY_INFO_1 and SUMMARY_INFO_2, and the first stops in the
	 * middle of a sentence.
	 */
	public final static String BASE_DM_SUMMARY_INFO_1_TEXT                                           = " The summary section points out areas of concern.  Either the problems exist and may cause issues in future ";
	public final static String BASE_DM_SUMMARY_INFO_2_TEXT                                           = " processing or problems in the past are pointed out. ";
	
	/**
	 * The trace count labels here have no leading space and end with a colon and a space. For
	 * example, adding 12 gives "Number of job traces: 12".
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
	
	/**
	 * A file location is meant to follow this label. The trailing space keeps it apart from the
	 * colon.
	 */
	public final static String BASE_DM_WRITE_WRITTEN_TO_TEXT                                         = " Diagnostic report written here: ";
	
	/**
	 * The list of hosts at their virtual server maximum is appended after the colon. The two
	 * trailing spaces separate the label from the first host name.
	 */
	public final static String BASE_DM_VIOS_NG_MAX_TEXT                                              = " The following hosts have maximum virtual servers defined:  ";
	public final static String BASE_DM_VIOS_NG_SSP_MAX_TEXT                                          = " The server system pool has the maximum allowed virtual servers.  ";
	/**
	 * This names the property that sets the per-host maximum, lrtm.max.lpars.per.viosng.
	 * BASE_DM_SUMMARY_HOST_SSP_MAX_ISSUE_TEXT names it again, so renaming the property means
	 * editing both texts.
	 */
	public final static String BASE_DM_VIOS_NG_SSP_2_MAX_TEXT                                         = " LRTM property lrtm.max.lpars.per.viosng defines maximum number of allowed virtual servers.  ";
	public final static String BASE_DM_AM_FAIL_PLAN_NO_PLAN_TEXT                                     = "No availability management failover plan exists. ";
	public final static String BASE_DM_RR_MAX_TEXT                                                   = " The following hosts have maximum remote restart virtual servers defined:  ";
	public final static String BASE_DM_RR_SSP_MAX_TEXT                                               = " The server system pool has the maximum allowed remote restart virtual servers.  ";
	public final static String BASE_DM_SR_MAX_TEXT                                                   = " The following hosts have maximum suspend resume virtual servers defined:  ";
	public final static String BASE_DM_SR_SSP_MAX_TEXT                                               = " The server system pool has the maximum allowed suspend resume virtual servers.  ";
	
	/**
	 * Each summary finding here starts with a DRVMC code written into the literal, so callers
	 * print it unchanged and readers can search for the code. The code sits in the text itself, so
	 * a renumbering has to be done by hand in every affected constant.
	 */
	public final static String BASE_DM_SUMMARY_COMPLIANCE_TEXT                                       = "DRVMC0001 Compliance problems exist.  See Compliance Information section. ";
	public final static String BASE_DM_SUMMARY_POWER_COMPATIBILTY_TEXT                               = "DRVMC0002 Power compatibility problems exist.  See Compatibility Information section. ";
	/**
	 * This finding explains its own effect (inactive hosts shrink the pool's resources) and points
	 * to the section that gives the details, so the summary line makes sense without that section.
	 */
	public final static String BASE_DM_SUMMARY_INACTIVE_HOST_TEXT                                    = "DRVMC0003 Hosts that are inactive remove available resources from the Server System Pool.  See Inactive Host Information section. ";
	public final static String BASE_DM_SUMMARY_UNENCAP_TEXT                                          = "DRVMC0004 Unencapsulated virtual servers (non-managed) consume Server System Pool resources and can not be relocate, recovered, optimized.  See Unencapsulated Virtual Servers section. ";
	public final static String BASE_DM_SUMMARY_HOST_NOT_DIR_TEXT                                     = "DRVMC0005 Host representation exists in LRTM but Director does not have ME for it.  See MEP Information section. ";
	public final static String BASE_DM_SUMMARY_KVM_COMPATIBILTY_TEXT                                 = "DRVMC0006 KVM compatibility problems exist.  See Compatibility Information section. ";
	public final static String BASE_DM_SUMMARY_JOB_CFAIL_COMPATIBILTY_TEXT                           = "DRVMC0007 Current job failure.  See Job Failure Information section. ";
	public final static String BASE_DM_SUMMARY_JOB_FAIL_COMPATIBILTY_TEXT                            = "DRVMC0008 Job failures exist.  See Job Failure Information section. ";
	public final static String BASE_DM_SUMMARY_VSI_ADJUST_DEPLOY_TEXT                                = "DRVMC0009 During deploy processing PIVOT adjusted properties.  See Job Concurrent Information section, Notes column. ";
	/**
	 * This and BASE_DM_SUMMARY_VS_HOSTS_TOTALS_FAILURE_TEXT both warn that part of the report is
	 * incomplete. This one covers the report as a whole, and the other covers only the
	 * virtual-server-to-host totals.
	 */
	public final static String BASE_DM_SUMMARY_REPORT_FAILURE_TEXT                                   = "DRVMC0010 Diagnostic Report encountered a report failure.  Report data is incomplete. ";
	public final static String BASE_DM_SUMMARY_VCPU_0_TEXT                                           = "DRVMC0011 A VirtualServerImpl has a VCPU value of 0.";
	
	public final static String BASE_DM_SUMMARY_DS_STATUS_NO_MEMBER_TEXT                              = "DRVMC0012 Member could not be found while creating Data Sync Communications Status report. ";
	public final static String BASE_DM_SUMMARY_DS_STATUS_NO_DIR_OBJ_TEXT                             = "DRVMC0013 Director object for member could not be found while creating Data Sync Communications Status report. ";
	    
	public final static String BASE_DM_SUMMARYA_ACTIVE_JOB_QUEUE_LARGE_TEXT                          = "DRVMC0014 LRTM active job queue is large.  May not be problem but something to be aware of. ";
	/**
	 * The WARN and SEVERE variants share a subject and differ in outcome. The first says a wrong
	 * storage pool OID was corrected, and the second says it is still wrong.
	 */
	public final static String BASE_DM_SUMMARY_SP_OID_PROBLEM_WARN_TEXT                              = "DRVMC0015 Storage pool OID was incorrect but was fixed. ";
	public final static String BASE_DM_SUMMARY_SP_OID_PROBLEM_SEVERE_TEXT                            = "DRVMC0016 Storage pool OID is incorrect. ";
	public final static String BASE_DM_SUMMARY_VS_HOSTS_TOTALS_FAILURE_TEXT                          = "DRVMC0017 Diagnostic Report encountered a report failure.   Virtual Server to Host Totals is incomplete. ";
	
	/**
	 * The summary lines for total memory 0 (DRVMC0018) and total core 0 (DRVMC0207) have matching
	 * _DETAILS and _RECOVERY texts further down, named BASE_DM_SUMMARY_TOTAL_MEMORY_0_* and
	 * BASE_DM_SUMMARY_TOTAL_CORE_0_*.
	 */
	public final static String BASE_DM_SUMMARY_TOTAL_MEMORY_0_TEXT                                   = "DRVMC0018 Host has total memory 0. This may be problem. ";
	public final static String BASE_DM_SUMMARY_TOTAL_CORE_0_TEXT                                     = "DRVMC0207 Host has total core 0. ";
	
	public final static String BASE_DM_SUMMARY_JOB_LONGER_THAN_1_HOUR_TEXT                           = "DRVMC0019 Performance Manager identify a job that took longer than 1 hour. ";
	
	/**
	 * The one-million-byte cap is stated only in this wording and is not enforced here. If the
	 * real limit changes, this sentence has to be edited to match.
	 */
	public final static String BASE_DM_SUMMARY_TOO_MANY_ADVICE_TEXT                                  = "DRVMC0020 Advice table is capped at 1 million bytes.  Some advice information is lost. ";

	/**
	 * This null-utilization finding has its explanation and recovery steps in
	 * BASE_DM_SUMMARY_FIX_METRICS_NULL_DETAILS and BASE_DM_SUMMARY_FIX_METRICS_NULL_RECOVERY.
	 */
	public final static String BASE_DM_SUMMARY_HOST_NULL_CPU_METRIC_TEXT                             = "DRVMC0021 Incomplete utilization data retrieved.  Null value received. ";
	
	public final static String BASE_DM_SUMMARY_COMPLIANCE_EVENT_TEXT                                 = "DRVMC0022 IBM Director event for system pool compilance problem exists. ";
	
	public final static String BASE_DM_SUMMARY_HWPFA_ADVISE_TIMED_OUT_TEXT                           = "DRVMC0023 Advise request for HWPFA or remote restart has timed out. ";

	/**
	 * The discovery and runCommand findings each point to the error log, and each has its own
	 * _DETAILS and _RECOVERY texts further down that describe the cause and the next steps.
	 */
	public final static String BASE_DM_SUMMARY_DISCOVERY_PROBLEM_TEXT                                = "DRVMC0024 Some operations cannot be performed at this time because the discovery of virtual resources have not been done.  See Error Log for more details.";
	public final static String BASE_DM_SUMMARY_RUNNCOMMAND_PROBLEM_1_TEXT                            = "DRVMC0320 Could not obtain data from director using the runCommand interface. See Error Log for more details.";

	/**
	 * The -c (clean) and -T (enhanced) option notices record in the report how it was requested.
	 * The clean notice is followed by the three DRVMC0026 to DRVMC0028 lines that list what clean
	 * did.
	 */
	public final static String BASE_DM_SUMMARY_CLEAN_TEXT                                            = "DRVMC0025 Diagnostic Manager clean processing: smcli getDiagReport issued with the -c option (clean). ";
	public final static String BASE_DM_SUMMARY_ENHANCE_TEXT                                          = "DRVMC0029 Diagnostic Manager enhance processing: smcli getDiagReport issued with the -T option (enhanced). ";

	public final static String BASE_DM_SUMMARY_CLEAN_RR_TEXT                                         = "DRVMC0026 Diagnostic Manager clean processing: Deletes all reserved reservations. ";
	public final static String BASE_DM_SUMMARY_CLEAN_VS_TEXT                                         = "DRVMC0027 Diagnostic Manager clean processing: Deletes virtual servers not backed by director objects. ";
	public final static String BASE_DM_SUMMARY_CLEAN_JOB_TEXT                                        = "DRVMC0028 Diagnostic Manager clean processing: Active jobs that are complete are deleted. ";
	
	public final static String BASE_DM_SUMMARY_NO_VS_NAME_TEXT                                       = "DRVMC0030 Fixed virtual server with no virtual server name. ";
	
	public final static String BASE_DM_SUMMARY_MPIO_VS_HOST_ERROR_TEXT                               = "DRVMC0031 Virtual server VSCSI MPIO is greater than the host VSCSI MPIO that it resides on. ";
	public final static String BASE_DM_SUMMARY_WORKLOAD_PARTIALLY_STARTED_TEXT                       = "DRVMC0050 Workloads exist that are partially started. ";
	public final static String BASE_DM_SUMMARY_WORKLOAD_RELOCATING_SUSPECT_TEXT                      = "DRVMC0051 Workload shows that it is relocating state but LRTM does not identify any jobs that are relocating. ";
	
	/**
	 * The threshold of 50 outstanding entries is fixed in this wording, not computed. The sentence
	 * also offers a likely cause: customizations requested with no deploy following them.
	 */
	public final static String BASE_DM_SUMMARY_TIMED_HASH_TABLE_TEXT                                 = "DRVMC0052 Timed hash table view shows more than 50 outstanding entries.  Possibly many getCustomization done with no corresponding deploy execution. ";
	public final static String BASE_DM_SUMMARY_VS_WORKLOAD_ID_WRONG_TEXT                             = "DRVMC0053 Virtual server OID for workload is incorrect. ";
	/**
	 * Unlike its DRVMC0053 neighbour, this text carries no code, so it reads as a plain note
	 * rather than as a coded finding.
	 */
	public final static String BASE_DM_SUMMARY_VS_WORKLOAD_ID_NOT_FOUND_TEXT                         = "Virtual server workload OID was not found. ";

	public final static String BASE_DM_SUMMARY_RF_EXCEPTION_TEXT                                     = "DRVMC0054 Exception was thrown by resource feature. Problem determination should start in the resource feature. ";
	/**
	 * This and the async variant below end with "ID: ", so the pool ID is appended. The two differ
	 * only in naming the async path, which shows which lookup failed.
	 */
	public final static String BASE_DM_SUMMARY_SSP_NOT_FOUND_TEXT                                    = "DRVMC0055 Diagnostic Manager could not find server system pool for ID: ";
	public final static String BASE_DM_SUMMARY_ASYNC_SSP_NOT_FOUND_TEXT                              = "DRVMC0060 Diagnostic Manager could not find server system pool on async path for ID: ";
	public final static String BASE_DM_SUMMARY_1_SSP_IN_DIR_TEXT                                     = "DRVMC0056 Diagnostic Manager was called with no server system pool identification.  Since only 1 server system pool exists in director that one is used for the diagnostic report. ";
	
	public final static String BASE_DM_SUMMARY_NPIV_VS_HOST_ERROR_TEXT                               = "DRVMC0057 Virtual server NPIV MPIO is greater than the host NPIV MPIO that it resides on. ";
	public final static String BASE_DM_SUMMARY_NO_HOST_METRIC_TEXT                                   = "DRVMC0058 No hosts with metric data retrieved.";
	public final static String BASE_DM_SUMMARY_NO_VS_METRIC_TEXT                                     = "DRVMC0059 No virtual servers with metric data retrieved.  Check that virtual servers are powered on to obtain metric data.";
	/**
	 * This ends with "oid : " followed by a space, so the OID is appended after it. For example,
	 * adding "o1" gives "...virtual server with oid : o1".
	 */
	public final static String BASE_DM_SUMMARY_NO_VSS                                                = "DRVMC0060 Virtual System Settings not found for virtual server with oid : ";

	/**
	 * The NPIV findings DRVMC0080 to DRVMC0089 trace a sequence of checks on a host: virtual
	 * servers present, VIOS present, ports and resource instances found, and SAN volumes found.
	 * The code tells how far the check got.
	 */
	public final static String BASE_DM_SUMMARY_HOST_NPIV_NO_VS_TEXT                                  = "DRVMC0080 Host indicates NPIV count but no virtual servers found.";
	public final static String BASE_DM_SUMMARY_HOST_NPIV_NO_VIOS_TEXT                                = "DRVMC0081 Host indicates NPIV count with virtual servers found but no VIOS virtual server found.";
	public final static String BASE_DM_SUMMARY_HOST_NPIV_NO_FICON_PORTS_TEXT                         = "DRVMC0083 Could not obtain any fiber channel ports for VIOS virtual server.";
    public final static String BASE_DM_SUMMARY_HOST_NPIV_EXCEPTION_VSIO_TEXT                         = "DRVMC0084 Exception encountered processing a VIOS virtual server.";
    public final static String BASE_DM_SUMMARY_NO_LICENSE_TEXT                                         = "DRVMC0085 Caller requested server system pool in formation but license is not in effect.  Only non-licensed data is provided. ";
    public final static String BASE_DM_SUMMARY_HOUSEKEEPING_TEXT                                     = "DRVMC0086 Performing host housekeeping to fix problems.  This process is done async to the report process. ";
    public final static String BASE_DM_SUMMARY_HOST_NPIV_EXCEPTION_VS_TEXT                           = "DRVMC0087 Exception encountered processing a virtual server using NPIV.";
    public final static String BASE_DM_SUMMARY_HOST_NPIV_NO_VS_RI_TEXT                               = "DRVMC0082 Could not obtain resource instance for VIOS virtual server.";
    public final static String BASE_DM_SUMMARY_HOST_NPIV_HOUSEKEEP_TEXT                              = "DRVMC0088 Housekeeping performed for VIOS virtual servers. ";
    public final static String BASE_DM_SUMMARY_HOST_NPIV_NO_VS_SAN_TEXT                              = "DRVMC0089 Could not obtain SAN resource instance(s) for virtual server.";

    public final static String BASE_DM_SUMMARY_HOST_RR_EXCEPTION_VS_TEXT                              = "DRVMC0090 Exception encountered processing a virtual server using remote restart.";
    
    public final static String BASE_DM_SUMMARY_REPORT_DATA_OBJECTS_TEXT                               = "DRVMC0100 Data passed by caller to be formatted.  See the Data Object Information section. ";
    /**
     * DRVMC0061 to DRVMC0063 compare a virtual server's VCPU, CPU reservation and memory
     * reservation before the failure with the values in the current object, one finding for each
     * setting that differs.
     */
    public final static String BASE_DM_SUMMARY_VCPU_CHANGED_VS_TEXT                                   = "DRVMC0061 Virtual server VCPU prior to failure is different than in the virtual server object now.  ";
    public final static String BASE_DM_SUMMARY_CPUR_CHANGED_VS_TEXT                                   = "DRVMC0062 Virtual server core percent (CPU reservation) prior to failure is different than in the virtual server object now.  ";
    public final static String BASE_DM_SUMMARY_MEMR_CHANGED_VS_TEXT                                   = "DRVMC0063 Virtual server memory reservation prior to failure is different than in the virtual server object now.  ";

    /**
     * This finding explains why a report may be short: a recent report caused truncation. A reader
     * should not read missing sections here as a collection failure.
     */
    public final static String BASE_DM_SUMMARY_REPORT_SUPPRESS_TEXT                                   = "DRVMC0064 Diagnostic report is being truncated since it has happened recently. Full report is not shown and not written to FFDC logs.";
    
    /**
     * The four "Taking too long" texts have no DRVMC code and begin with a space. Each names the
     * area (workloads, data sync, virtualization properties, MEPs) whose data was cut short.
     */
    public final static String BASE_DM_SUMMARY_REPORT_WKLOAD_PARTIAL_TEXT                             = " Taking too long to collect data for Workloads. Partial data shown. ";
    public final static String BASE_DM_SUMMARY_REPORT_DSC_PARTIAL_TEXT                                = " Taking too long to collect data for data sync communications. Partial data shown. ";
    public final static String BASE_DM_SUMMARY_REPORT_DVP_PARTIAL_TEXT                                = " Taking too long to collect data details for virtualization properties. Partial data shown. ";
    public final static String BASE_DM_SUMMARY_REPORT_MEP_PARTIAL_TEXT                                = " Taking too long to collect data details for MEPs. Partial data shown. ";

    /**
     * The embedded \n breaks the finding onto a second line. The run of spaces after it indents
     * the continuation so that it sits under the message text and not under the code.
     */
    public final static String BASE_DM_SUMMARY_HOST_RR_NO_MAX_COUNT_TEXT                              = "DRVMC0101 MaximumRemoteRestartCapableLPARs count for all the hosts is 0. \n" +
                                                                                                    "                  To deploy a virtual server with remote restart capabilities one or more hosts must define a value for this field.  ";


	// Summary text ... basically which message should be displayed in list of messages
	
	public static final String BASE_DM_SUMMARY_HOST_RR_MAX_VS_COUNT_TEXT = 
		"DRVMC0102 The server system pool has the maximum number of remote restart capable virtual servers. \n"
		+"                  Total number of virtual servers equals/exceeds the combined host MaximumRemoteRestartCapableLPARs counts.  " ; 
	/**
	 * This finding refers to the whole pool rather than to one host. It means no host at all can
	 * take part in relocation.
	 */
	public static final String BASE_DM_SUMMARY_SSP_NO_RELOCATION_SUPPORT_TEXT =  
		"DRVMC0103 The server system pool does not have any hosts that can support relocation.  " ; 
	public static final String BASE_DM_SUMMARY_VS_ON_HOST_NOT_IN_SSP_TEXT = 
		"DRVMC0104 Virtual server exists on a host that is not in the server system pool. " ; 
	public static final String BASE_DM_SUMMARY_ALL_VS_ON_HOST_PINNED_TEXT = 
		"All virtual servers on a host are pinned. " ; 
	/**
	 * The SEVERE and WARNING time findings use fixed thresholds of two minutes and one minute,
	 * written into the text. They have matching explanations in
	 * BASE_DM_SUMMARY_TIME_SPENT_FIX_DETAILS and _FIX_RECOVERY.
	 */
	public static final String BASE_DM_SUMMARY_TIME_SPENT_SEVERE_TEXT = 
		"DRVMC0201 Time spent in formatter over 2 minutes.   " ; 
	public static final String BASE_DM_SUMMARY_TIME_SPENT_WARNING_TEXT = 
		"DRVMC0202 Time spent in formatter over 1 minute.  " ; 
	/**
	 * This notice has no DRVMC code and goes with BASE_JUNIT_SIMULATION_TEXT. It flags that test
	 * simulation mode is active in a running build.
	 */
	public static final String BASE_DM_SUMMARY_JUNIT_SIMULATION_PROBLEM_TEXT = 
		"JUnit simulation code in product code. Internal build error remove. ";
	/**
	 * The related ID is appended after "ID: ", so the line shows which metrics ID could not be
	 * matched to an LRTM object.
	 */
	public static final String BASE_DUMP_SERVICES_CANNOT_FIND_VS_RELATED = 
		"DRVMC0203 Using ID from metrics could not find related LRTM object. ID: " ;
	/**
	 * This finding gives its reason: relocation, recovery and optimization all need more than one
	 * host. A one-host pool is therefore reported even when nothing is broken.
	 */
	public static final String BASE_DM_SUMMARY_ONLY_1_HOST_TEXT = 
		"DRVMC0204 Only 1 host is in the server system pool.  Functions such as relocation, recovery, optimization are not available since they require more than 1 host in the server system pool. ";
	/**
	 * Unlike its neighbours this is a pointer to usage documentation rather than a finding, and
	 * its code comes out of numeric order between 0204 and 0205.
	 */
	public static final String BASE_DM_SUMMARY_DIAG_REPORT_USERS_GUIDE_TEXT = 
		"DRVMC0206 For IBM service team and internal IBMers see https://wiki.example/vmcontrol and select Diagnostic Report for VMControl for usage information." ;
	/**
	 * The memory overcommit findings form a set: this one (0205) allows overcommit, 0301 and 0302
	 * reject it for Power with and without the firmware reservation, 0303 means swap is exceeded
	 * as well, and 0307 covers every host at once.
	 */
	public static final String BASE_DM_SUMMARY_HOST_MEM_OVER_COMMIT_TEXT = 
		"DRVMC0205 The total memory used by the virtual servers is greater than the memory on the host. This represents KVM memory overcommmit" ; 
	/**
	 * The current-job findings come in pairs. Codes 0210 to 0213 say the job wants a capability,
	 * and 0214 to 0216 say no host in the pool offers it, so a pair together explains a placement
	 * refusal.
	 */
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
	 * The VSCSI and NPIV total-count findings both report a count that was wrong and has since
	 * been corrected. They are informational rather than requests for action.
	 */
	public static final String BASE_DM_SUMMARY_TOTAL_VSCSI_COUNT_FIXED_TEXT = 
			"DRVMC0230 Host VSCSI total count is not correct and has been fixed.  " ;
	public static final String BASE_DM_SUMMARY_TOTAL_NPIV_COUNT_FIXED_TEXT = 
			"DRVMC0231 Host NPIV total count is not correct and has been fixed.  " ;
	/**
	 * This remote-restart finding about a largest reserved device of 0 has its explanation and
	 * steps in BASE_DM_SUJMMRAY_RR_NO_MAX_SIZE_FIX_DETAILS and
	 * BASE_DM_SUMMARY_RR_NO_MAX_SIZE_FIX_RECOVERY.
	 */
	public static final String BASE_DM_SUMMARY_RR_MAXIMUM_SIZE_AVAILABLE_0_TEXT = 
			"DRVMC0232 Remote restart capability is defined for a host in the server system pool.  The largest available reserved storage device within the server system pool is 0. If remote restart is to be used this must be fixed. " ;
	public static final String BASE_DM_SUMMARY_CURRENT_JOB_OS400_DEPLOY_TEXT = 
			"DRVMC0233 Current job is deploying a i5 image. " ;
	/**
	 * The over-committed core finding has its explanation and steps in
	 * BASE_DM_SUMMARY_HOST_CORE_NEGATIVE_DETAILS and BASE_DM_SUMMARY_HOST_CORE_NEGATIVE_RECOVERY.
	 */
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
	 * Like BASE_DM_VIOS_NG_SSP_2_MAX_TEXT, this names lrtm.max.lpars.per.viosng as the source of
	 * the per-host limit, so the two texts must agree on the property name.
	 */
	public static final String BASE_DM_SUMMARY_HOST_SSP_MAX_ISSUE_TEXT =
			"DRVMC0316 The total number of virtual servers on a host is greater then the host maximum allowed for host.  The max allowed for host is defined by property lrtm.max.lpars.per.viosng. " ;
	public static final String BASE_DM_SUMMARY_HOST_REC_MAX_ISSUE_TEXT =
			"DRVMC0317 The total VCPU greater then the host maximum recommended.  The maximum recommented VCPU is defined by maxRecommendedSysVirtualProcs. " ;
	/**
	 * The .05 processing unit value comes from the text and is not read from an OVF here. The
	 * finding says no host supports that minimum, which appears again as item 5 in the host
	 * capacity checklist.
	 */
	public static final String BASE_DM_SUMMARY_OVF_POINT_5_NO_HOST_TEXT =
			"DRVMC0318 The virtual appliance OVF specifies .05 processing units for Power.  No host in the server system pools supports this minimum processing unit definition. " ;
	public static final String BASE_DM_SUMMARY_RCS_PROBLEM_TEXT =
			"DRVMC0319 LRTM does not have access to the resource caching service.  LRTM is not operating properly.  Director restart may be required to fix this problem.  " ;
	/**
	 * The virtual adapter findings range from one host running out (0350) to no host in the pool
	 * having any left (0351), and 0362 warns of a shortage before it happens.
	 */
	public static final String BASE_DM_SUMMARY_HOST_VA_ISSUE_TEXT =
			"DRVMC0350 Host is out of virtual adapters. Please add more virtual adapters." ;
	public static final String BASE_DM_SUMMARY_SSP_VA_ISSUE_TEXT =
			"DRVMC0351 There are no hosts in the server system pool with available virtual adapters. This will prevent any new deploys. Please increase the count of virtual adapters on the hosts. " ;
	public static final String BASE_DM_SUMMARY_FCPORT_NOT_FOUND_TEXT =
            "DRVMC0352 FCPorts are not found for the VIOS. Collect inventory on the VIOS." ;
	/**
	 * The VSCSI and NPIV demand findings give the one-host pool as a worked case in which
	 * placement is blocked, and both end by telling the reader to add VIOS of the matching type.
	 */
	public static final String BASE_DM_SUMMARY_VS_DEM_VSCSI_COUNT_FIXED_TEXT = 
			"DRVMC0353 VSCSI demand by one or more virtual servers exceeds number of VIOS that allow VSCSI.  Placement processing may not work. For example if only 1 host in server system pool placement processing is blocked.  Add more VIOS that support VSCSI.  " ;
	public static final String BASE_DM_SUMMARY_VS_DEM_NPIV_COUNT_FIXED_TEXT = 
			"DRVMC0354 NPIV demand by one or more virtual servers exceeds number of VIOS that allow NPIV.  Placement processing may not work. For example if only 1 host in server system pool placement processing is blocked.  Add more VIOS that support NPIV." ;
	public static final String BASE_DM_SUMMARY_HOST_NPIV_VSCSI_COUNT_0_TEXT =
			"DRVMC0355 Host does not have any VIOS that can be identified as being VSCSI or NPIV capable.  Most likely inventory issue. Collect inventory.  " ;
	/**
	 * The core percent findings (0356 and 0358) both treat a zero CPU reservation as a likely
	 * inventory gap, because placement counts a zero as a compatibility problem.
	 */
	public static final String BASE_DM_SUMMARY_CORE_PERCENT_0_TEXT =
			"DRVMC0356 Core percent is 0.  Core percent is the CPU reservation (processing units) for Power. Must have a value otherwise placement finds this as a compatibility problem.  Most likely inventory issue. Collect inventory.  " ;
	public static final String BASE_DM_SUMMARY_VS_NON_ZONED_NOW_ZONED_TEXT =
			"DRVMC0357 A VIOS virtual server is found not zoned in LRTM but is now zoned in director.  This is only identified by diagnostics. Run the server system pool Optimization Task (right click on server system pool object) to fix.  " ;
	public static final String BASE_DM_SUMMARY_CORE_PERCENT_0 =
			"DRVMC0358 A virtual server has a core percent of 0.  This can cause placement problems and needs to be fixed.  Most likely a inventory issue for the virtual server. " ;
	public static final String BASE_DM_SUMMARY_ALL_HOSTs_MEM_OVER_COMMIT_ISSUE_TEXT = 
			"DRVMC0307 All the hosts in the server system pool are overcommitted. The total memory used by the virtual servers is greater than the memory and swap size on the host. This represents memory allocation past the over commmit limit."; 
	/**
	 * Type 4 here is the OVF resource type for memory, and
	 * BASE_DM_SUMMARY_OVF_CPU_RESERVATION_TEXT uses type 3 for processors. The compiler joins the
	 * three literal pieces, so the sentence breaks across them carry no meaning.
	 */
	public static final String BASE_DM_SUMMARY_OVF_MEMORY_RESERVATION_TEXT = 
			"DRVMC0360 The OVF memory reservation (OVF type 4 VirtualQuantity) is greater "
			+ "than the available memory on any host in the server system pool.  Add more "
			+ "memory to one or more hosts or submit OVF with lower memory reservation."; 
	public static final String BASE_DM_SUMMARY_OVF_CPU_RESERVATION_TEXT = 
			"DRVMC0361 The OVF CPU reservation (OVF type 3 VirtualQuantity) is greater "
			+ "than the available processing units on any host in the server system pool.  "
			+ "Add more processing units to one or more hosts or submit OVF with lower CPU reservation."; 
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
	 * The recovery steps are numbered in the text itself. The spaces after each \n indent the
	 * continuation lines beneath their step number, so new steps should copy that indentation to
	 * stay aligned.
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
	 * This explanation and its recovery text on the next line cover the case where a host's
	 * virtualization properties cannot be read. They warn that stale CPU and memory metrics lead
	 * to wrong placement.
	 */
	public static final String BASE_DM_SUMMARY_MEM_VIRT_ACCESSABLE_DETAILS = "Diagnostic reporting has determined that it can not obtain the virtualization properties for one or more hosts.  \n" 
		+"              Without virtualization properties, LRTM has to use stale CPU and memory metrics for processing which causes  \n"
		+"              incorrect placement computations. " ;

	public static final String BASE_DM_SUMMARY_MEM_VIRT_ACCESSABLE_RECOVERY = "1. Insure that director and related host can communicate.  No firewall is preventing communications. \n"
		+"              2. Perform inventory on the host that does not have the virtualization properties. " ;
			
	/**
	 * The formatter-time explanation goes with the DRVMC0201 and DRVMC0202 findings. Its recovery
	 * text gives two command examples for turning formatters off.
	 */
	public static final String BASE_DM_SUMMARY_TIME_SPENT_FIX_DETAILS = "Diagnostic reporting is divided into a series of data formatters.  These formatters are listed at the end of the Diagnostic Report.  \n" 
			+"              See the Control Information section for the list of formatters. If the data formatters are taking too long they adversely effect  \n"
			+"              the time it takes to create a report.  Either a problem exists in collecting the data or a formatter just takes awhile. " ;

	/**
	 * The examples show that formatter names are separated by #. For example,
	 * "DetailsMEPS#DetailsLSSP" turns off both named formatters in one call, and repeated calls
	 * add to the set already turned off.
	 */
	public static final String BASE_DM_SUMMARY_TIME_SPENT_FIX_RECOVERY = "If any formatter is taking too long, more that you like, then use smcli setDiagProperty -N to turn off those data formatters. \n" 
			+"              The turning of off formatters is culimtive via smcli setDiagProperty -N.  Also the string # can delim formatters. \n"
			+"              Example 1: smcli setDiagProperty -N DetailsMEPS turns off the MEPS details formatter.  \n"
			+"              Example 2: smcli setDiagProperty -N DetailsMEPS#DetailsLSSP turns off the MEPS details and SSP details formatter. " ;

	
	/**
	 * The MPIO explanation goes with the DRVMC0031 finding. Its recovery text gives the case of
	 * one host at MPIO 1 and another at 0, and the example text that follows shows sample command
	 * output.
	 */
	public static final String BASE_DM_SUMMARY_MPIO_FIX_DETAILS = "When relocating virtual servers between hosts a virtual server can only be relocated from a  \n" 
		+"              host with a equal to or higher VSCSI MPIO count.  The other host that has a lower VSCSI MPIO count  \n"
		+"              needs to be fixed to be equal or greater than the specified virtual server.";

	public static final String BASE_DM_SUMMARY_MPIO_FIX_RECOVERY = "Typically the error is due to inventory not being correct.   For example if one host has VSCSI MPIO \n" 
		+"              of 1 and the other host has VSCSI MPIO of 0 then the inventory of the host with 0 may be incorrect.  \n"
		+"              Inventory may need to be done on some storage and switch objects.   You can use the smcli dumpstcfg -v command  \n"
		+"              to get the storage/switch information. From this command you can identify the storage and switch devices  \n"
		+"              for the server system pool and affected host.  Then issue inventory on the storage subsystem and switches. ";

	/**
	 * This is fixed sample output, printed as is. The host names and port lists in it are part of
	 * the example and are not filled in at run time.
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
	 * Each _DETAILS and _RECOVERY pair in this group names the condition and the action. Here, a
	 * core total of 0 comes from virtualization properties, and the action is to collect
	 * inventory.
	 */
	public static final String BASE_DM_SUMMARY_TOTAL_CORE_0_DETAILS = "Diagnostic reporting has determined that a host has a total core (CPU) of 0.  \n" 
		+"              If the total core (CPU) of a host is 0 then placement processsing can not determine proper CPU utilization.  \n"
		+"              A total core of 0 results in Host Capacity issue for placement.  \n"
		+"              The total core value for a host is obtained from virtualization properties. " ;
		
	public static final String BASE_DM_SUMMARY_TOTAL_CORE_0_RECOVERY = "Collect inventory for the specified host(s)." ;

	public static final String BASE_DM_SUMMARY_TOTAL_MEMORY_0_DETAILS = "Diagnostic reporting has determined that a host has a total memory of 0.  \n" 
			+"              If the total memory of a host is 0 then placement processsing can not determine proper memory utilization.  \n"
			+"              A total memory of 0 results in Host Capacity issue for placement.  \n"
			+"              The total memory value for a host is obtained from virtualization properties. " ;
			
	public static final String BASE_DM_SUMMARY_TOTAL_MEMORY_0_RECOVERY = "Collect inventory for the specified host(s)." ;


	/**
	 * This host capacity finding has no DRVMC code. Its recovery text is a ten-item checklist that
	 * covers the causes named in several coded findings above.
	 */
	public static final String BASE_DM_SUMMARY_HOST_CAPACITY_TEXT = "Possible placement host capacity issue. " ;


	public static final String BASE_DM_SUMMARY_HOST_CAPACITY_DETAILS = "It is possible tha some resource has been exceeded so that a placement plan can not be created. " ;


	/**
	 * Items 5, 7 and 3 in this checklist repeat the .05 unit, remote restart and VIOS NG findings.
	 * If any of those conditions changes, the matching item here needs the same change.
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
	 * This Power overcommit explanation, and the _2 variant that includes the firmware
	 * reservation, share one recovery text: delete virtual servers or add memory.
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
	 * This explanation and its recovery text go with DRVMC0300. The recovery steps run in order,
	 * from inventory through optimization to support.
	 */
	public static final String BASE_DM_SUMMARY_HOST_CORE_NEGATIVE_DETAILS = "Diagnostic reporting has determined that the total of the virtual servers core (CPU) reservation is greater than the core on the host. \n" 
			+"              This is an invalid state.  This problem causes a host capacity issue.";


	public static final String BASE_DM_SUMMARY_HOST_CORE_NEGATIVE_RECOVERY = "Since the total virtual servers core (CPU) reservation is invalid perform the following:.  \n" 
			+"              1. Collect inventory for the effected host and virtual servers.  Also if HMC environment stale inventory may required inventory at HMC level.  \n"
			+"              2. Run server system pool Optimization so that placement can resync the CPU reservations.  \n"
			+"              3. If the problem persists notify IBM Support. " ;
					

	/**
	 * This explains the NPIV case where a virtual server has an MPIO value but the storage service
	 * returned an empty volume list.
	 */
	public static final String BASE_DM_SUMMARY_HOST_NPIV_NO_VS_SAN_DETAILS = "While processing the NPIV report a virtual server was found to have a NPIV MPIO value but no storage volumes.  \n" 
			+"              The storage virtualization services was used to obtain the list of storage volumes but that list was empty." ;


	/**
	 * This explains a storage pool MEP that could not be found while the report was being built,
	 * and warns that placement work depending on it will fail.
	 */
	public static final String BASE_DM_SUMMARY_STORAGE_POOL_OID_NOT_FIXED_NOT_OK_DETAILS = "While creating a diagnostic report the MEP for the storage pool could not be found.  \n" 
			+"              Since no storage pool MEP exists processing that depends upon it will not work in placement processing. ";


	/**
	 * This quotes the trace log phrase that sets off the discovery finding. The quoted words must
	 * stay the same as the log text for a reader searching for it.
	 */
	public static final String BASE_DM_SUMMARY_DISCOVERY_PROBLEM_TEXT_DETAILS = "Diagnostic reporting found 'The operation cannot be performed at this time because the discovery of virtual resources for system' in the LRTM trace log.  \n" 
			+"              This implies that some processing that was called by LRTM/placement could not be performed because inventory for an object was not done. ";


	public static final String BASE_DM_SUMMARY_DISCOVERY_PROBLEM_TEXT_RECOVERY = "Since this error is found in the LRTM trace log determine if the error is current.  \n" 
		+"              If the error is current deterrmine the resource and collect inventory on that resource. ";


	/**
	 * The clean option explanation goes with DRVMC0025, and the recovery text below lists the
	 * eight actions clean takes. That list is the place to look for what a clean run changes.
	 */
	public static final String BASE_DM_SUMMARY_CLEAN_TEXT_DETAILS = "The smcli getDiagReport command was issued with the -c option.  \n" 
			+"              This option goes thru LRTM structures and cleans things up.  This command should be used very carefully.  \n"
			+"              Use of this option should be directed by IBM service. ";


	public static final String BASE_DM_SUMMARY_CLEAN_TEXT_RECOVERY = "The following clean processing is performed:  \n" 
			+"              1. If resources are reserved by computation those resources are freed.  \n"
			+"              2. If a job is completed and it exists on the active job queue that job is deleted.  \n"
			+"              3. If a LRTM virtual server is not associated to a MEP it is deleted.  \n"
			+"              4. If a virtual server is found on a host and not known in LRTM then the VirtualServerImpl object is built.  \n"
			+"              5. If a LRTM virtual server object exists and is not associated to the correct server system pool it is deleted.  \n"
			+"              6. For Power VIOS NPIV and VSCSI are checked such that if fc ports or VSCSI endpoints disappear the VIOS is no longer NPIV or VSCSI type.  \n"
			+"              7. If a virtual server is found encapsulated but NO workload then unencapsulate the virtual server.  \n"
			+"              8. Server system pool housekeeping is initiated. ";

   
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
     * This runCommand recovery text shares its first sentence with
     * BASE_DM_SUMMARY_DISCOVERY_PROBLEM_TEXT_RECOVERY, and its example text follows it.
     */
    public static final String BASE_DM_SUMMARY_RUNNCOMMAND_PROBLEM_1_RECOVERY = 
            "Since this error is found in the LRTM trace log determine if the error is current.  \n" +
            "              If the error is current investigate the type of runCommmand failure and fix appropriately. ";
    
    /**
     * The example starts with a newline and ends with a newline and spaces, so it prints as its
     * own indented block after the recovery text. The x.x.x.x part is a placeholder in the sample.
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
     * The rules stated here are that the maximum migrations value is not zero and that it is at
     * least the inactive maximum. These give the reader concrete checks for the
     * inconsistent-maximums warning.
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
   
   /**
    * The block size steps are numbered in the text. The closing lines say a reboot and an
    * inventory are needed before the change takes effect.
    */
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
    * Unlike most recovery texts here, this one begins with a space and its continuation lines
    * carry one extra space of indent. Copy its own layout when editing it.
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
    * The Issue heading, like the Severity heading above, has a matching dash-line constant that
    * follows it.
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
    * This line has no Severity label of its own. It begins with spaces so that, printed after
    * BASE_DM_SUMMARY_SEVERITY_2_TEXT, it reads as the second line of the WARNING entry.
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
    * The Problem, Details and Recovery labels are each 11 characters long, so text appended after
    * them starts in one column. The _DETAILS and _RECOVERY constants above are named to fill these
    * slots.
    */
   public static final String  BASE_DM_HOW_TO_FIX_PROBLEM_TEXT = " Problem:  ";
   
   public static final String  BASE_DM_HOW_TO_FIX_DETAILS_TEXT = " Details:  ";
   
   public static final String  BASE_DM_HOW_TO_RECOVERY_TEXT = " Recovery: ";

   /**
    * The |Details| marker is framed by bars, which sets it apart from the plain Details label
    * above. Its dash line is the next constant.
    */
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
  
   /**
    * This and the matching INFO_1 texts for pool details and the computing environment explain in
    * one sentence what a full-data section holds.
    */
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
   
   /**
    * This is printed in place of a dispatch list when there are no dispatched elements.
    */
   public static final String  BASE_DM_NO_DISPATCH_ELEMENTS_TEXT = " No dispatched elements. " ;
   
   /**
    * The value 500 appears only in this text and is not checked here. If the cap on
    * lrtm.diagnostic.report.number changes, this notice has to be edited too.
    */
   public static final String  BASE_DM_NUMBER_CAPPED_TEXT = " Property lrtm.diagnostic.report.number capped to 500. " ;
   
   
   /**
    * This and "Currently Running" have no leading or trailing space, unlike most texts here, so
    * they can be used as bare status values. The caller supplies any spacing around them.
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
   
   /**
    * This one-line description of the DataSync section lists the three MEP events it covers:
    * created, deleted and property changed.
    */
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
    * The DR labels are padded with trailing spaces to a shared width, so appended IDs line up. For
    * example, adding "m4" to this label gives " MemberID:            m4".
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
   
   
   /**
    * This explains the Caller Information heading above it. That section shows where the report
    * was started, not where the problem arose.
    */
   public static final String  BASE_DM_CALLER_TEXT = " Identifies code where the Diagnostic Report was initiated.";

   
 //------------------------------------------------------------------------------------------------------------------------
   
   
   /** VS Creation text */
   public static final String BASE_DMH_VS_CREATION_TEXT = "VS Creation: ";
   
   /**
    * This has no leading space because it follows BASE_DMH_VS_CREATION_TEXT directly. For example,
    * joining that text, this one, "a", the HostOid label and "b" gives "VS Creation: VSOid: a
    * HostOid: b".
    */
   public static final String  BASE_DMH_VS_OID_TEXT  = "VSOid: ";
   
   /**
    * The leading space here keeps the host label apart from the VS OID value before it, which is
    * the same rule the WorkloadOid label spells out.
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
    * This and BASE_DR_AFTER_COMPUTE name the two phases in which a stale plan can be detected.
    * Both are bare values with no padding.
    */
   public static final String BASE_DR_DURING_EXECUTE = "During Execute";


   

   

   /**
    * Database List 
    */
   public static final String BASE_DB_INFORMATION_TEXT = " Database monitoring tracing ";
   
   public static final String BASE_DB_INFORMATION_UL_TEXT = " --------------------------- ";
   
   /**
    * This title and its dash line head the list of entity managers that were left open.
    */
   public static final String BASE_DB_ENTITYBASE_STATUS_TEXT = " Entity Managers Not Closed ";
   
   public static final String BASE_DB_ENTITYBASE_STATUS_UL_TEXT = " -------------------------- ";
   
   
   /**
    * This note marks an item that was not present when the plan was computed, which helps explain
    * a stale plan.
    */
   public static final String BASE_DID_NOT_EXIST_AT_COMPUTE_TIME_TEXT = "Did not exist at compute time. ";

   
   /**
    * The VIOS NG, remote restart and suspend resume issue groups each consist of a padded title, a
    * one-sentence requirement and a value label ending in a colon, so the three sections share one
    * layout.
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
    * This line has no label of its own. It starts with spaces so that it continues
    * BASE_DM_CONFIGURATION_PROPERTIES_1_TEXT under its description column. The dir_root part is a
    * placeholder for the install directory.
    */
   public static final String BASE_DM_CONFIGURATION_PROPERTIES_2_TEXT = "               under dir_root/lwi/conf/overrides/ and specifying that property name.";
 

   public static final String BASE_DM_CONFIGURATION_PROPERTIES_3_TEXT = " Modified:     Indicates if user has modified the property in dir_root/lwi/conf/overrides/. ";
   
   public static final String BASE_DM_CONFIGURATION_PROPERTIES_4_TEXT = " cliModified:  Indicates if user has modified the property by a smcli setDiagProperties command. ";
   
   /**
    * The cliNameD and cliNameV labels tell apart diagnostic properties from VMC properties. The
    * two are set by different commands.
    */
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

   /**
    * This note and the next explain why the DataSync status list is short: only virtual servers
    * with issues are listed unless the enhanced trace views property is set.
    */
   public static final String BASE_DM_DATAYSNC_COMM_STATUS_INFO_1_TEXT = " A server system pool can contain many virtuals servers so only VS that have issues are listed. ";
  
   
   public static final String BASE_DM_DATAYSNC_COMM_STATUS_INFO_2_TEXT = " You can use the lrtm.diagnostic.enhanced.trace.views property to show the complete list. ";
  

   
   /**
    * This title and its dash line head the list of reserved virtual servers in the report.
    */
   public static final String BASE_DM_RESERVED_VS_TEXT = " Reserved Virtual Servers";
 
   public static final String BASE_DM_RESERVED_VS_UL_TEXT = " ------------------------";
   
   
   /**
    * This is printed when the Director-side object for an item cannot be found. It is the
    * plain-text counterpart of the DRVMC0013 finding.
    */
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
   

   /**
    * The three "already been unRegistered" texts tell which controller was already gone.
    * BASE_IMES_HAS_ALREADY_BEEN_UNREGISTERED_TEXT does the same for the endpoint service.
    */
   public static final String BASE_EVSC_ALREADY_UNREGISTERED_TEXT = " EnsembleVirtualSystemControler has already been unRegistered. ";
   
   public static final String BASE_EC_ALREADY_UNREGISTERED_TEXT = " EnsembleControler has already been unRegistered. ";
   
   public static final String BASE_EMC_ALREADY_UNREGISTERED_TEXT = " EnsembleMemberControler has already been unRegistered. ";

   /**
    * The delete-event texts name the object type being handled (virtual server, workload, pool,
    * host). The generic managed-element text comes after them.
    */
   public static final String BASE_EVENT_PROCESSOR_DELETE_EVENT_VS_TEXT = " Virtual server deleted event being handled. ";
   
   
   
   public static final String BASE_EVENT_PROCESSOR_DELETE_EVENT_WORKLOAD_TEXT = " Workload deleted event being handled. ";

   public static final String BASE_EVENT_PROCESSOR_DELETE_EVENT_VSP_TEXT = " Server system pool deleted event being handled. ";

   public static final String BASE_EVENT_PROCESSOR_DELETE_EVENT_HOST_TEXT = " Host deleted event being handled. ";


   public static final String BASE_EVENT_PROCESSOR_DELETE_EVENT_TEXT = " Processing managed element deleted event. ";
   
   /**
    * This names the LRTM DB as the target of the failed write, which separates it from errors
    * while reading or converting.
    */
   public static final String BASE_ERROR_IN_PROCESS_WRITING_VS_TEXT = " Error in process that is trying to write virtual server to LRTM DB. ";

   public static final String BASE_ENCOUNTERED_PROB_TRYING_TO_CREATE_P_EVENT = "Encountered problem trying to create a problem event. ";
   
   public static final String BASE_ENCOUNTERED_PROB_CLEANING_UP_OM_TIMER = " Encountered problem cleaning up optimiziation timer. ";
   
   
   public static final String BASE_ERROR_SETTING_UP_JOB_TEXT = " Error setting up job. ";
   
   /**
    * The value is the exact name of BASE_ERROR_SETTING_UP_JOB_TEXT, and the publishing key on the
    * next line follows the same rule.
    */
   public static final String BASE_ERROR_SETTING_UP_JOB_KEY = "BASE_ERROR_SETTING_UP_JOB_TEXT";
   
   public static final String BASE_ERROR_PUBLISHING_JOB_TEXT = " Error publishing job. ";
   
   public static final String BASE_ERROR_PUBLISHING_JOB_KEY = "BASE_ERROR_PUBLISHING_JOB_TEXT";

   /**
    * This ends with a colon and a space, so the exception text is appended. For example, adding
    * "boom" gives " Exception encountered: boom".
    */
   public static final String BASE_EXCEPTION_ENCOUNTERED= " Exception encountered: ";
   
   /**
    * This has the same words as BASE_ADVISE_INT_ERROR_TEXT, even though its name ends in TEST
    * rather than TEXT, so either constant prints the same line.
    */
   public static final String BASE_ERROR_INIT_ADVISE_MGR_TEST= " Error initializing the advise manager. ";
   
   public static final String BASE_ENSEMBLE_CREATED_SUCC_TEXT = " System Pool created successfully. ";
  
   public static final String BASE_ENSEMBLE_IMPL_NOT_FOUND = " System Pool implementation could not be found. ";
 
   public static final String BASE_EXCEPTION_CLOSING_TEXT = " Exception occurred while closing the IEvent listener. ";

   /**
    * This holds the same text as BASE_EXCEPTION_DURING_CLOSE_TEXT. The two print alike, but they
    * are separate values.
    */
   public static final String BASE_EXCEPTION_PLUGINS_TEXT = " Exception occurred while closing use of other plugin services. ";
   

   public static final String BASE_EXCEPTION_JOB_TEXT = " Exception occurred while cleaning up job structure. ";
   
   public static final String BASE_EXCEPTION_ADVISE_TEXT = " Exception occurred while cleaning up advise manager. ";
  
   public static final String BASE_EXCEPTION_ENERGY_TEXT = " Exception occurred while cleaning up energy management. ";
   
   public static final String BASE_EXCEPTION_CAPABILITIES_TEXT = " Exception occurred while trying to determine PowerMgmtCapabilities of a Server ";
  
   public static final String BASE_EXCEPTION_PROP_CHANGE_TEXT = " Exception occured while handling a property change request. ";
   
   public static final String BASE_EXCEPTION_DURING_CHECK_TEXT = " Exception during check compliance processing. ";

   /**
    * This describes recovery that itself failed, as distinct from BASE_ADVISE_ERROR_TEXT, which
    * covers failure during advice processing.
    */
   public static final String BASE_ENCOUNTERED_FAILURE_TEXT =" Availability management encountered failure trying to recover an error. ";
   
   
   public static final String BASE_ERROR_DURING_JMS_CLEANUP_TEXT = " Exception occurred while cleaning up JMS subscriptions. ";

   public static final String BASE_EXCEPTION_DURING_CLOSE_TEXT = " Exception occurred while closing use of other plugin services. ";
  
   public static final String BASE_EXCEPTION_REMOVE_VSC_TEXT = " Exception occurred while removing virtual system collection. ";
   
   public static final String BASE_EXCEPTION_GETTING_PROPERTIES_TEXT = " Exception encountered getting properties. ";

   /**
    * This and the member services text on the next line are the LRTM counterparts of
    * BASE_AM_COMPLETED_WAIT_TEXT. They end waits for OSGi services in their own components.
    */
   public static final String BASE_EVENT_COMPLETED_WAIT_TEXT = " LRTM Event Services completed waiting for OSGi services. ";

   public static final String BASE_ENSEMBLE_MEMBER_COMPLETED_WAIT_TEXT = " LRTM Ensemble Member Services completed waiting for OSGi services. ";



	public static final String   BASE_GOT_NULL_ENSEMBLE = " Got a null system server pool from the query. ";
	public static final String   BASE_HOST_NOT_AVAILABLE_TO_USE_TEXT = " Host is unavailable to use. ";
	public static final String   BASE_HOST_ID_IS_NULL_TEXT = " Host ID is null. ";
	public static final String   BASE_HASHMAP_ADD_ERROR_TEXT = " HashMap add error. ";
	/**
	 * This has no trailing space, so a caller appending a host list has to add its own separator.
	 */
	public static final String   BASE_HOSTS_THAT_REQUIRE_EVAC = " Hosts that require evacuation.";
	public static final String   BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_TEXT = " Hosts on different System Pools. ";
	/**
	 * The value is the exact name of BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_TEXT on the line above.
	 */
	public static final String   BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY = "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_TEXT";
	public static final String   BASE_HOST_CREATE_EVENT_HANDLED_AS_NOOP_TEXT = " Host created event being handled, with NOOP. ";
	public static final String   BASE_HOST_ID_CANNOT_BE_NULL_TEXT = " Host ID cannot be null for virtual system update. ";
	public static final String   BASE_HOST_NOT_FOUND_TEXT = " Host not found. ";
	public static final String   BASE_HANDLING_HOST_PROPERTY_CHANGE_EVENT_TEXT = " Handling Host property change event. ";
	public static final String   BASE_HANDLING_SP_PROPERTY_CHANGE_EVENT_TEXT = " Handling server system Pool property change event. ";
	public static final String   BASE_HANDLING_VS_PROPERTY_CHANGE_EVENT_TEXT = " Handling virtual server property change event. ";
	public static final String   BASE_HANDLING_VSC_PROPERTY_CHANGE_EVENT_TEXT = " Handling workload (VSC) property change event. ";
	/**
	 * HIDDEN_2 and HIDDEN_3 begin with " - ", so they can follow HIDDEN_1 on the same line as the
	 * reason the member is hidden.
	 */
	public static final String   BASE_HIDDEN_1_TEXT = " Member is hidden and thereby virtual server is hidden. ";
	public static final String   BASE_HIDDEN_2_TEXT = " - Hidden because member is on way out due to remove host. ";
	public static final String   BASE_HIDDEN_3_TEXT = " - Hidden because member not fully built in createMember processing or possible host on way out. ";
			
	public static final String   BASE_IMAGE_SERVICE_NOT_AVAILABLE_TEXT = " Image service is not available. ";
	public static final String   BASE_IGNORING_CREATE_VS_TEXT = " Ignoring the create virtual server event. ";
	public static final String   BASE_IVMCRELOCATIONSERVICE_NOT_AVAILABLE_TEXT = " IVmcRelocationService is not available. ";
	public static final String   BASE_INVALID_TOPIC_TEXT = " Invalid topic used in subscriber creation. ";
	public static final String   BASE_INVALID_TOPIC_IN_SUB_TEXT = " Invalid topic in subscriber. ";
	public static final String   BASE_INVALID_TOPIC_IN_MSG_TEXT = " Invalid topic in messsage. ";
	/**
	 * This holds the same text as BASE_INVALID_PLACEMENT_EXCEPTION_TEXT, so both print an
	 * identical line.
	 */
	public static final String   BASE_INVALID_PLACEMENT_EXP_TEXT = " Invalid placement exception. ";
	public static final String   BASE_INVALID_ENSEMBLE_ID_TEXT = " Invalid System Pool ID. ";
	public static final String   BASE_INIT_SUCCESS_TEXT = " Base initialization completed. ";
	public static final String   BASE_INIT_FAILURE_TEXT = " Base initialization failure. ";
	public static final String   BASE_IEVENT_NOT_INTERESTING_TEXT = " This IEvent is of no interest to AM. ";
	public static final String   BASE_IEVENT_DOES_NO_MATCH_FILTER_TEXT = " IEvent does not match any filter. ";
	public static final String   BASE_IEVENT_MATCHES_FILTER_TEXT = " IEvent matches a filter. ";
	public static final String   BASE_INITIATED_SOME_RECOVERY_TEXT = " Availability management has initiated recovery for some virtual severs. ";
	public static final String   BASE_IGNORING_OPERATING_STATE_TEXT = " Ignoring the Operating State property Change when the member is IN_SERVICE. ";
	public static final String   BASE_IGNORING_THIS_RECOVERY_ACTION = " Ignoring this recovery action. ";
	public static final String   BASE_INVALID_PLACEMENT_EXCEPTION_TEXT = " Invalid placement exception. ";
	public static final String   BASE_IVIRTUALIZATIONSERVICE_NOT_FOUND_TEXT = " IVirtualizationServivce not found. ";
	public static final String   BASE_IGNORING_UNKNOWN_EVENT_TYPE_TEXT = " Ignoring Unknown event type. ";
	/**
	 * This value and the next are the spelled-out names of IPlacementService goal constants, kept
	 * as text. The trailing //$NON-NLS-1$ marker tells externalization tooling to leave the first
	 * string literal on the line untranslated.
	 */
	public static final String   BASE_PURE_ENERGY_GOAL_TEXT                        = "IPlacementService.PURE_ENERGY_GOAL"; //$NON-NLS-1$
	public static final String   BASE_PURE_PERFORMANCE_GOAL_TEXT                   = "IPlacementService.PURE_PERFORMANCE_GOAL"; //$NON-NLS-1$
	public static final String   BASE_ISSUING_IVS_COMMAND_TEXT = " Issuing IVirtualizationService.runCommand(). ";
	public static final String   BASE_IMES_HAS_ALREADY_BEEN_UNREGISTERED_TEXT = " IManageableEndpointService has already been unRegistered. " ;
	public static final String   BASE_INCORRECT_CONFIRMATION_TEXT = " Incorrect confirmation value. ";
	public static final String   BASE_INCORRECT_CONFIRMATION_KEY = "BASE_INCORRECT_CONFIRMATION_TEXT";
	public static final String   BASE_INVALID_SYMBOL_IN_STRING_TEXT = "Invalid symbol in selector string. ";
    /**
     * The compiler joins the three pieces into one string. The sentence lists the job types
     * (deploy, relocate, maintenance mode, remove host) whose presence causes the delete event to
     * be ignored.
     */
    public static final String   BASE_IGNORING_DELETE_VS_EVENT_TEXT  = " Ignoring the delete virtual server event. Job " +
                                                                      " that is DEPLOY, RELOCATE, ENTER MAINTENENCE MODE " + 
    		                                                          "or REMOVE HOST is found. ";

	public static final String   BASE_INVALID_POLICY_TEXT = " Invalid policy. ";
	public static final String   BASE_IPE_HARD_VIOLATIONS_TEXT = " Error occured while going through hard violations Invalid Placement Exception. ";
	public static final String   BASE_INVALID_AVAILABLE_STORAGE = " Available storage is invalid. ";
	
	public static final String   BASE_JOB_IS_NOT_DIRECTOR_BACKED_TEXT = " Job is not director backed. ";
	public static final String   BASE_JOB_TIME_OUT_TEXT = " Job time out. ";
	public static final String   BASE_JOB_REJECTED = " Job rejected. ";
	/**
	 * The value is the exact name of BASE_JOB_REJECTED on the line above. That constant has no
	 * _TEXT suffix, so the key follows that name as it stands.
	 */
	public static final String   BASE_JOB_REJECTED_KEY = "BASE_JOB_REJECTED";
	public static final String   BASE_JMS_PUBLISHING_NOT_EXIST_TEXT = " The LRTM base JMS publishing does not exist. ";
	public static final String   BASE_JOB_AT_PRE_PLACMENT_TEXT = " Job at preplacement plan step. ";
	public static final String   BASE_JOB_AT_PLACE_PLAN_RESULT_TEXT = " Job at placement plan result step. ";
	public static final String   BASE_JOB_FOUND_TEXT = " Job found. ";
	public static final String   BASE_JMS_EXCEPTION_OCCURED_TEXT = " JMS publishing exception occured. "; 
	public static final String   BASE_JOBS_TIMER_PROBLEM_TEXT = " Jobs timer problem. ";
	public static final String   BASE_JOBS_TIMER_SETUP_TEXT = " Jobs timer being set up again. ";
	public static final String   BASE_JOB_NO_LONGER_VALID_TEXT = " Job no longer valid to process. ";
	/**
	 * This and BASE_JOB_NO_LONGER_EXISTS_RC are short return-code names with a leading space and
	 * no period, so they fit at the end of a longer line.
	 */
	public static final String   BASE_JOB_NOT_FOUND_RC = " JobNotFoundRC";
	public static final String   BASE_JOB_NO_LONGER_EXISTS_RC = " JobNoLongerExistsRC";
	
	/**
	 * This is the plain notice of test simulation mode, the partner of
	 * BASE_DM_SUMMARY_JUNIT_SIMULATION_PROBLEM_TEXT.
	 */
	public static final String   BASE_JUNIT_SIMULATION_TEXT = "JUnit simulation mode.";

	public static final String   BASE_LICENSE_EXPIRED_GEN_PLAN_TEXT = " License has expired while generating plan. ";
	public static final String   BASE_LEAVING_METRICS_AS_IS_TEXT = " Leaving metrics as is. ";
	/**
	 * This and the Automate list text further down head the two lists of virtual servers split by
	 * AutomationPolicy. BASE_LIST_VS_FOR_SUS_HALTED_ADVISE heads the list of servers left in
	 * place.
	 */
	public static final String   BASE_LIST_VS_FOR_AUTOMATION_ADVISE = " List of virtual servers for AutomationPolicy=Advise ";
    public static final String   BASE_LIST_VS_FOR_SUS_HALTED_ADVISE = " List of virtual servers suspended/halted that are NOT being moved ";
	public static final String   BASE_LICENSE_EXPIRED_TEXT = " License has expired";
	/**
	 * This pairs with BASE_RIGHT_PAREN to wrap a value. For example, joining BASE_LEFT_PAREN, "5"
	 * and BASE_RIGHT_PAREN gives " (5) ".
	 */
	public static final String   BASE_LEFT_PAREN = " (";
	public static final String   BASE_LRTM_PROPERTY_VALUE_IS_TEXT = " LRTM Prop Value is: ";
	public static final String   BASE_LAST_RESORT_PROPERTY_SET_TEXT = " Last resort value set. ";
	public static final String   BASE_LIST_OF_VS_FOR_AUTOMATEPOLICY_TEXT = " List of virtual servers for AutomationPolicy=Automate";
	public static final String   BASE_LEV_INITIALIZED_PROPERLY_TEXT = " Local ensemble virtual service has not initialized properly. ";
	public static final String   BASE_LEV_COMPLETED_WAIT_TEXT = " LRTM Local ensemble virtual service completed waiting for OSGi services. ";
	public static final String   BASE_LIST_ENSEMBLE_OID_IS_NULL = " List of ensemble OIDs is null.";
	public static final String   BASE_LIST_MEMBER_OID_IS_NULL = " List of member OIDs is null.";
	
	
	/**
	 * The MSG_LISTENER texts describe a listener class in prose, named in each text. They are
	 * descriptions, so they need editing by hand if a class's role changes.
	 */
	public static final String   BASE_MSG_LISTENER_FOR_IN_EROR_STATE_TEXT = " InErrorOnMessage handles server transition to IN_ERROR state";
	public static final String   BASE_MSG_LISTENER_FOR_DIRECTOR_IEVENT_TEXT = " DirectorIEventOnMessage handles IBM Director "+
			                                                               "Event asynchronously from the IBM Director IEvent receiveEvent method. ";
	public static final String   BASE_MSG_LISTENER_FOR_ADVISE_MANAGER_TEXT = " AdviseManagerListener is used as part of " +
			                                                                  "JUnit testing to define an implementation for advise listener. ";
	public static final String   BASE_MSG_LISTENER_FOR_AM_INIT_TEXT = " AMInitialization represents the Availability Manager initialization class on plug-in start up. ";
	public static final String   BASE_MSG_LISTENER_FOR_BASE_INIT_TEXT = " BaseInitialization represents the basic LRTM functionality class on plug-in start up.  " +
			                                                             "Initializes listeners, subscribers and energy management. ";
	public static final String   BASE_MSG_LISTENER_FOR_AM_ON_MSG_TEXT = " AMObjectOnMessage is used to implement the MessageListener " +
			                                                              "interface to handle an changes in LRTM objects. The changes can be object create, " + 
			                                                              "object delete or object property change. Determination is made to see if any of changes " +
			                                                              "effect availability management processing. ";
	public static final String   BASE_MSG_LISTENER_FOR_BASE_COMPLETION_TEXT = " BaseCompletionOnMessage is used implement the MessageListener interface to handle job completion processing. ";
	public static final String   BASE_MSG_LISTENER_FOR_OM_ADVISE_TEXT = " OMAdviseOnMessage is used to implement the MessageListener interface to handle advise processing for optimization.";
	public static final String   BASE_MSG_LISTENER_FOR_REL_ADVISE_TEXT = " RelocationAdviseOnMessage is used to implement the MessageListener interface to handle relocation, " +
			                                                              "remove host, enter maintenance mode time out request because user did not response to the task soon enough. ";
	/**
	 * This text describes MemberHousekeeping as keeping Director and LRTM in step.
	 * BASE_MEMBER_HOUSEKEEPING_TEXT and BASE_MEMBER_HOUSEKEEPING_CLEANUP_TEXT are the progress
	 * lines for it.
	 */
	public static final String   BASE_MSG_LISTENER_FOR_MEM_HOUSEKEEP_TEXT = " MemberHousekeeping is used to implement the MessageListener interface to is used to double check a host and insure Director and LRTM are in sync. ";
	public static final String   BASE_MSG_LISTENER_FOR_OM_ON_MSG_TEXT = " OMObjectOnMessage is used to implement the MessageListener " +
			                                                              "interface to handle an changes in LRTM objects. The changes can be object create, " + 
			                                                              "object delete or object property change. Determination is made to see if any of changes " +
			                                                              "effect optimization processing. ";
	public static final String   BASE_MSG_LISTENER_FOR_OM_INIT_TEXT = " OMInitialization represents the Optimization Manager initialization class on plug-in start up. ";
	public static final String   BASE_MSG_LISTENER_FOR_AM_ADVISE_TEXT = " AMAdviseOnMessage is used to implement the MessageListener interface to handle advise processing for availability.";
	public static final String   BASE_MSG_LISTENER_FOR_METRIC_P2_TEXT = " AddHostPhase2Metrics represents phase 2 metric processing that can not be done under the initial createMember method. ";
	
	
	public static final String   BASE_MEMORY_METRIC_IS_NULL_TEXT = " Memory metric value is null. ";
	public static final String   BASE_MEMBER_IMPL_NOT_FOUND = " Member implementation could not be found. ";
	public static final String   BASE_MEMBER_COULD_NOT_BE_FND_TEXT = " Member could not be found. ";
	/**
	 * The value is the exact name of BASE_MEMBER_COULD_NOT_BE_FND_TEXT, and the member-or-VS key
	 * on the next pair line follows the same rule.
	 */
	public static final String   BASE_MEMBER_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_COULD_NOT_BE_FND_TEXT";
	public static final String   BASE_MEMBER_OR_VS_COULD_NOT_BE_FND_TEXT = " Member or VS ID could not be found. ";
	public static final String   BASE_MEMBER_OR_VS_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_OR_VS_COULD_NOT_BE_FND_TEXT";
	public static final String   BASE_MEMBER_INITIALIZED_PROPERLY_TEXT  = " Member service has not initialized properly. ";
	public static final String   BASE_MEMBER_STATE_IN_SERVICE_TEXT  = " Member State property IN_SERVICE: ";
	public static final String   BASE_MOST_LIKELY_USER_INITIATED_TEXT = " Most likely user initiated delete virtual server. ";
	public static final String   BASE_MEMBER_HOUSEKEEPING_NOT_PERFORMED_TEXT = " Member housekeeping will not be performed. ";
	public static final String   BASE_MEMORY_RESERVATION_IS_NULL_TEXT = " Memory reservation is null. ";
	public static final String   BASE_MEMORY_LIMIT_IS_NULL_TEXT = " Memory limit is null. ";
	public static final String   BASE_MESSAGING_LOGGING_TEXT = " Messaging logging. ";
	public static final String   BASE_METRICS_DATA_WAS_NOT_RETRIEVED_TEXT = " Metrics data was not obtained. ";
	public static final String   BASE_METRICS_DATE_RETRIEVED_TEXT = " Metrics data retrieved from director. ";
	public static final String   BASE_METRIC_DATA_SET_IS_NULL_TEXT = " Metric Set data is null. ";
	public static final String   BASE_METRICS_RETURNED_WHAT_WE_CAN_TEXT = " Metrics data was retrieved and returned what we can.";
	public static final String   BASE_METRICS_DATA_DUMP_REPORT_TEXT = " Metrics Data Dump Report. ";
	public static final String   BASE_MAKING_SURE_SWITCHED_JOB_HAS_RIGHT_ID_TEXT = " Making sure the switched job as the right job ID.";
	public static final String   BASE_MAINTENANCE_EXCEPTION_DIR_TEXT = "Encountered an exception during create IBM Director event for maintenance mode. ";
	/**
	 * The value is the exact name of BASE_MAINTENANCE_EXCEPTION_DIR_TEXT on the line above.
	 */
	public static final String   BASE_MAINTENANCE_EXCEPTION_DIR_KEY = "BASE_MAINTENANCE_EXCEPTION_DIR_TEXT";
	public static final String   BASE_MEMBER_VIRT_ACCESSABLE_TEXT = "OK, Virtualization properties accessable. ";
	public static final String   BASE_MEMBER_HOUSEKEEPING_TEXT = "Member housekeeping performed. ";
	/**
	 * This ends with a colon and a space, so the clean-up status is appended after it.
	 */
	public static final String   BASE_MEMBER_HOUSEKEEPING_CLEANUP_TEXT = "Member housekeeping clean up status: ";
	public static final String   BASE_METRICS_CACHE_BEING_USED_TEXT = " Metric cache being used. ";
	public static final String   BASE_MPIO_PROBLEM_NO_MEM_VS_ID_TEXT = " When diagnosing MPIO problems, jobImpl didn't have Member or Virtual Server or memberId set.";
	public static final String   BASE_MEMBER_SET_EMPTY_TEXT = " Member set is empty. ";
	
	
	
	
	public static final String   BASE_NO_COMMAND_TEXT = " No command found. ";
	public static final String   BASE_NO_MEP_TEXT = " No managed endpoint found. ";
	public static final String   BASE_VIOS_NG_COUNT_EXISTS_TEXT = " VIOS NG count exists. ";
	public static final String   BASE_NO_DATA = "No data";
	public static final String   BASE_NO_VIOS_NG_COUNT_TEXT = " No VIOS NG count. ";
	public static final String   BASE_NO_RESULTS_FOUND_TEXT = " No results were found. ";
	public static final String   BASE_NO_POOLS_OR_MEM_POOLS_TEXT = " No pools or memory pools to process. ";
	public static final String   BASE_NO_MEMBER_TEXT = " No member found. ";
	/**
	 * The value is the exact name of BASE_NO_MEMBER_TEXT. The action ID and ensemble keys a few
	 * lines down follow the same text-name rule.
	 */
	public static final String   BASE_NO_MEMBER_KEY = "BASE_NO_MEMBER_TEXT";
	public static final String   BASE_NO_MEMBERS_TEXT = " No members found. ";
	public static final String   BASE_NO_HOST_TEXT = " No host found. ";
	public static final String   BASE_NO_RI_TEXT = " No resource instance. ";
	public static final String   BASE_NO_RR_TEXT = " No resource reference. ";
	public static final String   BASE_NO_ENSEMBLE_ID_TEXT = " No system pool ID. ";
	public static final String   BASE_NO_VSES_TEXT = " No virtual servers found. ";
	public static final String   BASE_NO_VS_TEXT = " No virtual server found. ";
	public static final String   BASE_NO_VSCES_TEXT = " No virtual system collection found. ";
	public static final String   BASE_NO_ACTIONID_TEXT = " No action ID found. ";
	public static final String   BASE_NO_ACTIONID_KEY = "BASE_NO_ACTIONID_TEXT";
	public static final String   BASE_NO_ENSEMBLE_TEXT = " No System Pool found. ";
	public static final String   BASE_NO_ENSEMBLE_KEY = "BASE_NO_ENSEMBLE_TEXT";
	public static final String   BASE_NO_STATE_TEXT = " No operating state found. ";
	public static final String   BASE_NO_ACTIVE_MOBILITY_TEXT = " No active mobility found. ";
	public static final String   BASE_NO_RECOMMENDATION_TEXT = " No recommendation found. ";
	public static final String   BASE_NO_EXTRA_DATA_FOR_TEXT = "No extra data for class: ";
	public static final String   BASE_NO_CPU_LIMIT_DEFINED_TEXT = " No CPU limit defined. ";
	public static final String   BASE_NO_CPU_RESERVATION_DEFINED_TEXT = " No CPU reservation defined. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_PROPERTIES_TEXT = " No platform configuration properties. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_CPU_LIMIT_TEXT = " No platform configuration CPU limit. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_CPU_RES_TEXT = " No platform configuration CPU reservation. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_CPU_DESIRED_TEXT = " No platform configuration CPU desired. ";
	/**
	 * These three texts name the capability parameter that was missing, where the three texts
	 * before them name only the CPU setting. The two sets give different levels of detail about
	 * one failure.
	 */
	public static final String   BASE_NO_PLATFORM_CONFIG_NO_CAP_FOR_CPU_LIMIT_TEXT = " No CapabilityConstants.PARAM_PROCESSOR_SHARED_MAX_PROCESSORS. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_NO_CAP_FOR_CPU_RES_TEXT = " No CapabilityConstants.PARAM_PROCESSOR_SHARED_MIN_PROCESSING_UNITS. ";
	public static final String   BASE_NO_PLATFORM_CONFIG_NO_CAP_FOR_CPU_DESIRED_TEXT = " No CapabilityConstants.PARAM_PROCESSOR_SHARED_PROCESSING_UNITS. ";
	public static final String   BASE_NO_NEED_TO_CHECK_TEXT = " No need to check, no virtual server or not target STATE property. ";
	
	public static final String   BASE_NO_HOST_OID_FOUND_IN_PCR_TEXT = " No host OID was found in the deploy PlanComputationResult. ";
	public static final String   BASE_NOT_SETTING_NICE_LEVEL_HOST_NOT_KVM_TEXT = " Not setting Nice level since host is not KVM ";
	public static final String   BASE_NOT_SETTING_NICE_LEVEL_STATE_NOT_ON_TEXT = " Not setting Nice level since host powerState is not On. ";
	public static final String   BASE_NO_MEMBER_WAS_PASSED_TEXT = " No member was passed.";
	public static final String   BASE_NOT_ENSEMBLEEVENT_IMPL_TEXT = " Not an EnsembleEventImpl. ";
	public static final String   BASE_NO_TOTAL_MEMORY_TEXT = " No total memory. ";
	/**
	 * The "Next ... ID being provided" texts end with a colon and a space, so the new ID is
	 * appended. For example, adding "12" to the virtual server text gives " Next virtual server ID
	 * being provided is: 12".
	 */
	public static final String   BASE_NEXT_DEFAULT_VSC_ID_IS_TEXT = " Next Default VSC ID being provided is: ";
	public static final String   BASE_NEXT_VSC_ID_PROVIDED_TEXT = " Next VSC ID being provided is: ";
	public static final String   BASE_NEXT_VS_ID_PROVIDED_TEXT = " Next virtual server ID being provided is: ";
	public static final String   BASE_NO_IPE_EXISTS_TEXT = " No InvalidPlacementException exists. ";
	public static final String   BASE_NO_PROPERTIES_ARRAY_TEXT = " No properties array. ";
	public static final String   BASE_NUMBER_FORMAT_EXCEPTION_TEXT = " Number format exception. ";
	public static final String   BASE_NO_PROCESSOR_SPEED_TEXT = " No proessor speed. ";
	public static final String   BASE_NO_SWAP_SIZE_TEXT = " No swap size. ";
	public static final String   BASE_NO_RESULT_YET_TEXT = " No result yet. ";
	public static final String   BASE_NOT_MATCHED_TEXT = " Not matched. ";
	public static final String   BASE_NO_VS_TO_CHECK_TEXT = " No virtual properties to check. ";
	public static final String   BASE_NOT_SETTING_MEMORY_RES_NOT_POWER_TEXT = " Not setting memory reservation, not power. ";
	public static final String   BASE_NO_DATA_MAPPING_FOUND_TEXT = " No data mapping has been found. ";
	public static final String   BASE_NO_MAPPING_EXISTS_FOR_SOURCE_PROPERTY_TEXT = " No mapping exists for source property. ";
	public static final String   BASE_NO_ACTIVE_JOB_FOUND_TEXT = " No active job found in job queue. ";
	public static final String   BASE_NOT_SUCCESSFUL_COMPLETION = " Not Successful completion. ";
	public static final String   BASE_NO_DATA_TYPE_CONVERSION_TEXT = " No Data Type conversion is available form. ";
	public static final String   BASE_NO_VS_ON_AUTOMATE_LIST_TEXT = " No virtual servers found on Automate list. ";
	public static final String   BASE_NOT_WORTH_PROCESSING_TEXT = " Not not worth processing. ";
	/**
	 * This ends with "not worth processing." and no trailing space, so a caller must add a
	 * separator before appending anything.
	 */
	public static final String   BASE_NO_MEMBERS_RETURNED_TEXT = " No members returned from service., not worth processing.";
	public static final String   BASE_NO_ACTION_FOR_EVACUATE_TEXT = " No action identified in the executeEvaucation request.";



	/** Text for VirtualServer MEP Not Found. */
	public final static String BASE_NO_VS_MEP_FOUND_ASSOCIATED_TO_OID_TEXT = " No virtual server MEP found associated to OID."; //$NON-NLS-1$
	
	/** Text for no VS OID. */
	public final static String BASE_NO_VIRTUAL_SERVER_OID_TEXT = " No virtual server OID. "; //$NON-NLS-1$
	
	/** Text for no host children. */
	public final static String BASE_NO_HOST_CHILDREN_TEXT = " No host children. "; //$NON-NLS-1$

	/** Text for no operating system resource instance found. */
	public final static String BASE_NO_OS_RI_FOUND_TEXT = " No operating system resource instance found. "; //$NON-NLS-1$
	
	/** Text for no returned property list. */
	public final static String BASE_NO_PROPERTY_LIST_RETURNED_TEXT = " No property list returned. "; //$NON-NLS-1$

	/** Text for no transaction deleted as none exist. */
	public final static String BASE_NO_TRANSACTION_DELETED_NONE_EXISTS_TEXT = " No transaction deleted since none existed. "; //$NON-NLS-1$
	
	/** Text for no virtual server found for OID. */
	public final static String BASE_NO_VS_FOUND_ASSOCIATED_TO_OID_TEXT = " No virtual server found associated to OID. "; //$NON-NLS-1$

	/** Text for no capabilities object found. */
	public final static String BASE_NO_CAPABILITIES_OBJECT_TEXT = " No capabilities object. "; //$NON-NLS-1$

	/** Text for no resiliency service. */
	public final static String BASE_NO_RESILIENCY_SERVICE_TEXT = " No resiliency service. "; //$NON-NLS-1$

	/** Text for no encapsulated processing performed. */
	public final static String BASE_NO_ENCAPSULATED_PROCESSING_TEXT = " No encapsulated processing performed. "; //$NON-NLS-1$

	/** Text for no like host found. */
	public final static String BASE_NO_LIKE_HOST_FOUND_TEXT = " No like host found. "; //$NON-NLS-1$

	/** Text to indicate that no optimization timer has been found. */
	public final static String BASE_NO_OPTIMIZATION_TIMER_FOUND_TEXT = " No optimization timer found, setting new one. ";	 //$NON-NLS-1$
	
	/** Text to indicate that no pending jobs were found.  */
	public final static String BASE_NO_PENDING_JOB_FOUND_TEXT = " No pending job found. "; //$NON-NLS-1$
	
	/** Text for not having a property name. */
	public final static String BASE_NO_PROPERTY_NAME_TEXT = " No property name. "; //$NON-NLS-1$
	
	/** Text for no property found. */
	public final static String BASE_NO_PROPERTY_FOUND_TEXT = " No property found. "; //$NON-NLS-1$
	
	/** Text for no resource instance provided. */
	public final static String BASE_NO_RI_PROVIDED_TEXT = " No resource instance provided. "; //$NON-NLS-1$
	
	/** Text for not a power system pool for a virtual server. */
	public final static String BASE_NOT_POWER_SP_FOR_VS_TEXT = " Not a power system pool for virtual server. "; //$NON-NLS-1$
		
	/** Text for when a nice level value is not found. */
	public final static String BASE_NICE_LEVEL_NOT_FOUND_TEXT = " Nice level was not found. "; //$NON-NLS-1$

	/** Text that indicates a nice level could not be set. */
	public final static String BASE_NICE_LEVEL_COULD_NOT_BE_SET_TEXT = " Nice level could not be set. "; //$NON-NLS-1$

	/** Text for no command result. */
	public static final String BASE_NO_COMMAND_RESULT_TEXT = " No command result. "; //$NON-NLS-1$
	
	/** Number of operations in plan. */
	public static final String BASE_NUMBER_OF_OP_IN_PLAN_TEXT = " Number of operations in plan: "; //$NON-NLS-1$
	
	/** Text for no target list. */
	public final static String BASE_NO_TARGET_LIST_FOUND_TEXT = " No target list found. "; //$NON-NLS-1$
	
	/** Text for no advice built for request. */
	public final static String BASE_NO_ADVICE_BUILT_TEXT = " No advice built. "; //$NON-NLS-1$

	/** Text for no processor feature was found. */
	public final static String BASE_NO_PROCESSOR_FEATURE_FOUND_TEXT = " No processor feature found. "; //$NON-NLS-1$

	/** Text to indicate that the EDL is unavailable. */
	public static final String BASE_NO_EDL_TEXT = " Ensemble data layer service is unavailable. "; // $NON-NLS-1$

	/** Text to indicate not implemented.  */
	public static final String BASE_NOT_IMPLEMENTED_TEXT = " Not implemented. "; //$NON-NLS-1$
	
	/** Text to indicate that a not perform a host add.  */
	public static final String BASE_NOT_PERFORM_ADD_HOST_TEXT = " Could not complete add host for member: "; //$NON-NLS-1$

	/** Text to indicate that a not perform a host remove.  */
	public static final String BASE_NOT_PERFORM_REM_HOST_TEXT = " Could not complete host remove for member: "; //$NON-NLS-1$

	/** Text to indicate no function ID exists.  */
	public static final String BASE_NO_FUNCTION_ID_TEXT = " No function ID. "; //$NON-NLS-1$
	/**
	 * The value is the exact name of BASE_NO_FUNCTION_ID_TEXT on the line above.
	 */
	public final static String BASE_NO_FUNCTION_ID_KEY = "BASE_NO_FUNCTION_ID_TEXT"; //$NON-NLS-1$

	/** Text to indicate no objbect name ID exists.  */
	public static final String BASE_NO_OBJECT_NAME_ID_TEXT = " No object name ID. "; //$NON-NLS-1$

	/** Text to indicate no AMRecoveryAction found.  */
	public static final String BASE_NO_AM_RECOVERY_ACTION_TEXT = " No AMRecoveryAction found. "; //$NON-NLS-1$
	/**
	 * The value is the exact name of BASE_NO_AM_RECOVERY_ACTION_TEXT on the line above.
	 */
	public final static String BASE_NO_AM_RECOVERY_ACTION_KEY = "BASE_NO_AM_RECOVERY_ACTION_TEXT"; //$NON-NLS-1$

	/** Text that indicates Availability Management has not initialized properly. */
	public static final String BASE_NOT_INITIALIZED_PROPERLY_TEXT = " Availability Management has not initialized properly."; //$NON-NLS-1$

	/** Text that indicates Optimization Management has not initialized properly. */
	public static final String BASE_OM_NOT_INITIALIZED_PROPERLY_TEXT = " Optimization Management has not initialized properly."; //$NON-NLS-1$
	
	/** Text that indicates no properties found. */
	public static final String BASE_NO_PROPERTIES_FOUND_TEXT = " No properties found. "; //$NON-NLS-1$
	
	/** Text that indicates no connections exist. */
	public static final String BASE_NO_CONNECTIONS_EXIST_TEXT = " No connections exist. "; //$NON-NLS-1$
	
	/** Text that indicates no virtual servers for this member. */
	public static final String BASE_NO_VS_FOR_MEMBER_TEXT = " No virtual servers for this member. "; //$NON-NLS-1$
	
	/** Text that indicates the OID monitor has not initialized properly. */
	public static final String BASE_NOT_INIT_MONITOR_TEXT = " OID monitor has not initialized properly. "; //$NON-NLS-1$
	
	/** Text that indicates no message object exists. */
	public static final String BASE_NO_OBJECT_MESSAGE_TEXT = " No object message exists. "; //$NON-NLS-1$
	
	/** Text that indicates no architecture value to define the address width. */
	public static final String BASE_NO_ARCH_VALUE = " No architecture value to define the address width. "; //$NON-NLS-1$
	
	/** Text that indicates no operating system resource instance found. */
	public static final String BASE_NO_OS_RI_FOUND = " No operating system resource instance found. "; //$NON-NLS-1$

	/** Text that indicates no server resource instance found. */
	public static final String BASE_NO_SERVER_RI_FOUND = " No server resource instance found. "; //$NON-NLS-1$

	/**  Text when no source OID can be found. */
	public final static String BASE_NO_SOURCE_OID = " No source OID. "; //$NON-NLS-1$
	
	/** Text to indicate that no recovery action was performed. */
	public final static String BASE_NO_RECOVERY_PERFORMED_TEXT = " No recovery performed. "; //$NON-NLS-1$
	
	/** Text to indicate that no virtual system collections exist. */
	public static final String BASE_NO_VSCS_EXIST_TEXT = " No virtual system collections exist. "; //$NON-NLS-1$
	
	/** Text to indicate that no virtual system collection exist. */
	public static final String BASE_NO_VSC_EXIST_TEXT = " No virtual system collection exists. "; //$NON-NLS-1$
	
	/** Text to indicate that there is no confirmation. */
	public static final String BASE_NO_COMFIRMATION_TEXT = " No confirmation value."; //$NON-NLS-1$
	
	/** Text to indicate that there are no properties sepecified. */
	public static final String BASE_NO_PROPERTIES_TEXT = " No properties sepecified."; //$NON-NLS-1$
	/**
	 * The value is the exact name of BASE_NO_PROPERTIES_TEXT on the line above.
	 */
	public static final String BASE_NO_PROPERTIES_KEY = "BASE_NO_PROPERTIES_TEXT"; //$NON-NLS-1$
	
	/** Text to indicate that there are no virtual servers found on the advise list. */
	public static final String BASE_NO_VS_FOUND_ON_ADVISE_LIST_TEXT = " No virtual servers found on Advise list. "; //$NON-NLS-1$

	/** Text to indicate that there are no virtual servers found on the suspend/halted list. */
	public static final String BASE_NO_VS_FOUND_ON_SUS_HALT_LIST_TEXT = " No virtual servers found on suspend/halted list. "; //$NON-NLS-1$

	/** Text to indicate that there is no input IEvent details. */
	public static final String BASE_NO_INPUT_IEVENT_TEXT = " No input IEvent details exists.  IEvent details null."; //$NON-NLS-1$

	/** Text to indicate that there is no message listener dispatched as there is none. */
	public static final String BASE_NO_DISPATCH_NO_MSGLIST_TEXT = " Message listener is not dispathed because there is none."; //$NON-NLS-1$

	/** Text to indicate that there is no jobs state value. */
	public final static String BASE_NO_JOB_STATE_TEXT = " No job state. "; //$NON-NLS-1$
	/**
	 * The value is the exact name of BASE_NO_JOB_STATE_TEXT on the line above.
	 */
	public final static String BASE_NO_JOB_STATE_KEY = "BASE_NO_JOB_STATE_TEXT"; //$NON-NLS-1$
	
	/** Text to indicate that there is no recovery ID. */
	public final static String BASE_NO_RECOVERY_ID_TEXT = " No recovery ID. "; //$NON-NLS-1$
	/**
	 * The value is the exact name of BASE_NO_RECOVERY_ID_TEXT on the line above.
	 */
	public final static String BASE_NO_RECOVERY_ID_KEY = "BASE_NO_RECOVERY_ID_TEXT"; //$NON-NLS-1$
	
	/** Text to indicate that there is no provided context. */
	public final static String BASE_NO_CONTEXT_TEXT = " No context provided. "; //$NON-NLS-1$

	/** Text to indicate that there is no plan has been provided. */
	public final static String BASE_NO_PLACEMENT_PLAN_TEXT = " No placement plan provided."; //$NON-NLS-1$
	
	/** Text to indicate that there no PlanExecutionResult found. */
	public final static String BASE_NO_PLAN_EXECUTION_RESULT_TEXT = " No PlanExecutionResult found. "; //$NON-NLS-1$
	
	/** Text to indicate that there no job exists. */
	public final static String BASE_NO_JOB_EXISTS_TEXT = " No job exists. "; //$NON-NLS-1$
	/**
	 * The value is the exact name of BASE_NO_JOB_EXISTS_TEXT on the line above.
	 */
	public final static String BASE_NO_JOB_EXISTS_KEY = "BASE_NO_JOB_EXISTS_TEXT"; //$NON-NLS-1$
	
	/** Text to indicate that we are not interested in this placement plan. */
	public final static String BASE_NOT_PMT_INTERESTED_IN_TEXT = " Not a placement plan we are interested in. "; //$NON-NLS-1$

	/** Text to indicate that base is not initialized properly. */
	public static final String BASE_NOT_INIT_PROPERLY_TEXT = " Base has not initialized properly. ";

	/** Text to indicate no resource criteria list. */
	public static final String BASE_NO_RESOURCE_CRITERIA_LIST_TEXT = " No resource criteria list. ";

	/** Text to indicate that it is not worth checking as no virtual servers exist. */
	public static final String BASE_NOT_WORTH_CHECKING_TEXT = " Not worth checking, no virtual servers exist. ";

	/** Text to indicate no plan.  */
	public final static String BASE_NO_PLAN_TEXT = " No plan. "; //$NON-NLS-1$
	/**
	 * The value is the exact name of BASE_NO_PLAN_TEXT on the line above.
	 */
	public static final String BASE_NO_PLAN_KEY = "BASE_NO_PLAN_TEXT"; //$NON-NLS-1$

	/** Text to indicate no plan computation.  */
	public final static String BASE_NO_PLAN_COMPUTATION_TEXT = " No plan computation. "; //$NON-NLS-1$

	/** Text to indicate no virtual server UUID found.  */
	public static final String BASE_NO_VS_UUID_TEXT = " No virtual server UUID found. "; //$NON-NLS-1$

	/** Text to indicate no virtual server OID found.  */
	public static final String BASE_NO_VS_OID_TEXT = " No virtual server OID found. "; //$NON-NLS-1$

	/** Text to indicate no member evacuation definition in the job.  */
	public static final String BASE_NO_MEMBER_EVAC_TEXT = " No member evac definition in job. "; //$NON-NLS-1$

	/** Text to indicate no need to get a reserved storage device.  */
	public static final String BASE_NO_NEED_TO_GET_RSD = " No need to get reserved storage device. "; //$NON-NLS-1$

	/** Text to indicate no source OID definition in the job.  */
	public static final String BASE_NO_SOURCE_OID_TEXT = " No source OID definition in job. "; //$NON-NLS-1$
	/**
	 * The value is the exact name of BASE_NO_SOURCE_OID_TEXT on the line above.
	 */
	public static final String BASE_NO_SOURCE_OID_KEY = "BASE_NO_SOURCE_OID_TEXT"; //$NON-NLS-1$

	/** Text to indicate no target placement.  */
	public static final String BASE_NO_PLACEMENT_TEXT = " No placement. "; //$NON-NLS-1$

	/** Text to indicate no target placement elementse.  */
	public static final String BASE_NO_PLACEMENT_ELEMENT_TEXT = " No placement elements. "; //$NON-NLS-1$
	
	/** Text to indicate no virtual server found with matching previous host.  */
	public static final String BASE_NO_VS_WITH_MATCHING_PREVIOUSHOST_TEXT = " No virtual server with matching PreviousHost. ";
	
	/** Text to indicate no job context has been found  */
	public static final String BASE_NO_JOB_CONTEXT_TEXT = " No job context found. ";
	
	/** Text to indicate new unencapsulated virtual server is created in the system at DCM level  */
	public static final String BASE_NEW_UNENCAP_VS_CREATED_TEXT = " New unencapsulated virtual server is created in DCM. ";
	
	/** Text to indicate no jobs have been recently delete.  */
	public static final String BASE_NO_RECENTLY_DELETE_JOBS = " No recently deleted jobs. ";
	
	/** Text to indicate that there is no OVF that has been provided  */
	public static final String BASE_NO_OVF_PROVIDED_TEXT = " No OVF provided. ";
	
	/** Text to indicate that there is no performance monitoring data.  */
	public static final String BASE_NO_PERF_MONITORING_DATA_TEXT = " No performance monitoring data. ";
	
	/** Text to indicate that there is no database monitoring data.  */
	public static final String BASE_NO_DB_MONITORING_DATA_TEXT = " No database monitoring data. ";
	
	/** Text to indicate that there are no operations in the Stale Plan Exception  */
	public static final String BASE_NO_OPERATIONS_IN_SPE_TEXT = " No operations in the Stale Plan Exception. ";
	
	/** Text to indicate that there is no data mapping found.  */
	public static final String BASE_NO_MAPPING_TEXT = " No data mapping found. ";
	
	/** Text to indicate that it is not power.  */
	public static final String BASE_NOT_POWER = " Not Power. ";
	
	/** Text to indicate that there is no ACTION  */
	public static final String BASE_NO_ACTION = "No Action";
	
	/** Text to indicate that the number of virtual servers to deploy was not found in the Capabilties.  */
	public static final String BASE_NUMBER_VS_NOT_FOUND_CAPA_TEXT = " Number of VS to deploy not found in Capability. Setting it to 1";
	
	/** Text to indicate that no entry in LRTM was found for this virtual server.  */
	public static final String BASE_NO_ENTRY_IN_LRTM_TEXT = " No corresponding entry in LRTM Data model found, So no sync is done. ";
	
	/** Text to indicate that power control is not set to false for a single Power host with power control.  */
	public static final String BASE_NOT_SETTING_FALSE_POWER_CONTROL_TEXT = " Not setting to false because Power, single host and that host is powerControl. ";
	
	/** Text to indicate that the EMC is unavailable. */
	public static final String BASE_NO_EMC_TEXT = " Ensemble member controller service is unavailable. ";
	
	/** Text to indicate that the EDL or EMC is unavailable. */
	public static final String BASE_NO_EDL_OR_EMC_TEXT = " Ensemble data layer or Ensemble member controller service is unavailable. ";
	
	/** Text to indicate that the EVSC is unavailable. */
	public static final String BASE_NO_EVSC_TEXT = " Ensemble virtual system controller service is unavilable. ";
	
	/** Text to indicate that it is not worth checking for a workload to be in compliance as there are no objects.  */
	public static final String BASE_NOT_WORTH_BECAUSE_NO_OBJECTS_TEXT = " Not worth calling checkCompliance because no objects. ";
	
	/** Text to indicate that it is not worth checking for a workload to be in compliance as there are no VSCs.  */
	public static final String BASE_NOT_WORTH_BECAUSE_NO_VSC_TEXT = " Not worth calling checkCompliance because no workloads. ";
	
	/** Text to indicate that it is not worth checking for a workload to be in compliance as the VSC is not found.  */
	public static final String BASE_NOT_WORTH_BECAUSE_VSC_NOT_FOUND_TEXT = " Not worth calling checkCompliance because VSC for in not found. ";

	/** Tetx to indicate that no plan can be found in the IPE.  */
	public static final String BASE_NO_PLAN_FOUND_IN_IPE_TEXT = " No plan found in the InvalidPlacementException. ";
	
	/** Tetx to indicate that no changes were made.  */
	public static final String BASE_NOT_WRITING_OUT_VS_UPDATES_TEXT = " Not writing out virtual server updates because no changes made. ";
	
	/** Tetx to indicate that no changes were made.  */
	public static final String BASE_NOT_WRITING_OUT_HOST_UPDATES_TEXT = " Not writing out Host updates because no changes made. ";
	
	/** Tetx to indicate that the negative number of virtual servers do not exist - something went wrong.  */
	public static final String BASE_NEGATIVE_NUMBER_VS_DO_NOT_EXIST_TEXT = " Negative number virtual servers do not exist.";
	
	/** Text to indicate that no check member was performed.  */
	public static final String BASE_NO_CHECK_MEMBER_PERFORMED_TEXT = " No check member performed, system pool is not type to check. ";
	
	/** Text to indicate that there are no jobs to create a reserve resources details for virtual server.  */
	public static final String BASE_NO_JOBS_ROUND_RR_DETAILS = " No jobs found to create a reserve resources detail. ";
	
	/** Text to indicate that new virtual server related host is not a part of the LRTM, ignore it.  */
	public static final String BASE_NEW_VS_RELATED_HOST_NOT_IN_LRTM_YET_TEXT = " New VS related Host Not a part of LRTM Yet, So Ignore it. ";
	
	/** Text to indicate that required values are NULL.  */
	public static final String BASE_NULL_VALUES = " One or more of the required parameters have null values. ";
	
	/** Text to indicate that you have no RSD Size.  */
	public static final String BASE_NO_RSD_SIZE = " Empirical reserved storage device size not found in capability object. ";
	
	/** Text to indicate that there are no total operations for the job.  */
	public static final String BASE_NO_TOTAL_OPERATIONS = " No total operations in the job. ";
	
	/** Text to indicate that there are no processed for the job.  */
	public static final String BASE_NO_NUMBER_PROCESSED_OPERATIONS = " No number processed operations in the job. ";
	
	/** Text to indicate that there is no activation context.  */
	public static final String BASE_NO_ACTIVATION_CONTEXT = " No activation context. ";
	
	/** Text to indicate that there is no virtual server in LRTM and that so no LRTM jobs are active.  */
	public static final String BASE_NO_VS_BEING_BUILT_IN_LRTM = "Virtual server no found in LRTM.  No active LRTM jobs exist. Adding virtual server. ";
	
	/** Text to indicate that optimization management is being turned off. */
	public static final String BASE_OPTIMIZATION_MGMT_BEING_TURNED_OFF_TEXT = " Optimization management is being turned off. ";
	
	/** Text to indicate that optimization management is changing the optimization interval. */
	public static final String BASE_OPTIMIZATION_MGMT_CHANGING_OPT_INTERVAL_TEXT = " Optimization management is changing the optimization interval. ";
	
	/** Text to indicate that the optimization timer is going away because it is marked to end. */
	public static final String BASE_OPTIMIZATION_TIMER_GOING_AWAY_DUE_TO_TERM_TEXT = " Optimization timer is going away because it is marked to end. ";

	/** Text to indicate that the optimization timer is active but needs to terminate when possible. */
	public static final String BASE_OPTIMIZATION_TIMER_SHOULD_TERMINATE_TEXT = " Optimization timer is currently active but needs to terminate when possible. ";

	/** Text to indicate that the optimization interval was recalibrated to milliseconds. */
	public static final String BASE_OPTIMIZATION_INTERVAL_RECALIBRATED = " Optimization interval recalibrated to milliseconds. ";

	/** Text to indicate that the optimization interval is in milliseconds. */
	public static final String BASE_OPTIMIZATION_INTERVAL_IN_MILLISECONDS_TEXT = " (Optimization interval is in milliseconds.) ";

	/** Text to indicate that the optimization timer was found and will be replaced by a new one. */
	public static final String BASE_OPTIMIZATION_TIMER_FOUND_TEXT = " Optimization timer found, cancel it and establish a new one. ";
	
	/** Text to indicate that the operating system resource insance has been found. */
	public static final String BASE_OS_RI_FOUND_TEXT = " Operating system resource instance found. ";

	/** Text to indicate that only one member wass foundin an ensemble and so not worth processing. */
	public static final String BASE_ONLY_ONE_MEMBER_TEXT = " Only 1 member, not worth processing. ";

	/** Text to indicate that the OID has been set. */
	public static final String BASE_OID_SET_TEXT = " OID is set. ";

	/** Text to indicate that an outstanding advise request was lost. */
	public static final String BASE_OUT_ADVISE_REQUEST_LOST_TEXT = " Outstanding advise request lost. ";
	
	/** Text to indicate that the operating state was not found. */
	public static final String BASE_OPERATING_STATE_NOT_FOUND_TEXT = " Operating State not found. ";

	/** Text to indicate that the operating state has been set. */
	public static final String BASE_OPERATING_STATE_SET_TEXT = " Operating state set. ";
	
	/** Text to indicate that the advise request was not for OM. */
	public static final String BASE_OM_ADVISE_NOT_FOR_OM_TEXT = " Advise request is not for Optimization Management. ";
	
	/** Text to indicate that Optimization management did not find any operations to perform. */
	public static final String BASE_OM_DID_NOT_FIND_OP_TEXT = " Opitimization management did not find any operations to execute. ";

	/** Text to indicate that task was rejected since a placement plan is in progress. */
	public static final String BASE_OM_TASK_REJECTED_TEXT = " Task was rejected because another placement request was in progress. ";
	
	/** Text to indicate that optimization management will process the IEvent from the Director. */
	public static final String BASE_OM_WILL_PROCESS_EVENT_TEXT = " Optimization management will process Director IEvent. ";

	/** Text to indicate that there is no optimization timer. */
	public static final String BASE_OM_NO_OPTIMIZATION_TIMER_TEXT = " No optimiziation timer was found. ";

	/** Text to indicate that there is no ensemble ID to remove from optimization timer hash table. */
	public static final String BASE_ON_NO_ENSEMBLE_ID_FOR_REMOVE_TEXT = " No ensemble ID found to remove from optimization timer hash table. ";

	/** Text to indicate that there is no ensemble ID found. */
	public static final String BASE_ON_NO_ENSEMBLE_ID_TEXT = " No ensemble ID found ";

	/** Text to indicate that there is no optimization job to run. */
	public static final String BASE_OM_NO_OPTIMIATION_TO_RUN_TEXT = " No optimization job needs to be run. ";

	/** Text to indicate that the server system pool was not found. */
	public static final String BASE_ON_NO_SERVER_SYSTEM_POOL_FOUND_TEXT = " Server System Pool not found. ";

	/** Text to indicate that the optimization timer should be cancelled. */
	public static final String BASE_OM_CANCEL_OPTIMIZATION_TIMER_TEXT = " Cancel optimization timer. ";

	/** Text to indicate that we could not check all server system pools to reestablish possible optimization timers. */
	public static final String BASE_OM_CHECK_ENSEMBLES_EXCEPTION_TEXT = " Could not check all server system pools to reestablish possible optimization timers.";

	/** Text to indicate that an optimization timer already exists. */
	public static final String BASE_OM_TIMER_EXISTS_TEXT = " Optimization timer already exists. ";

	/** Text to indicate that an optimization timer is not required. */
	public static final String BASE_OM_TIMER_NOT_REQUIRED_TEXT = " Optimization timer is not required. ";

	/** Text to indicate that an optimization timer is established. */
	public static final String BASE_OM_TIMER_ESTABLISHED_TEXT = " Optimization timer established. ";

	/** Text to indicate that an optimization timer is being stopped due to shutdown. */
	public static final String BASE_OM_TIMER_STOPPED_ON_CLEANUP_TEXT = " Optimization timer being stopped on LRTM shutdown. ";

	/** Text to indicate that an optimization timer is not found. */
	public static final String BASE_OM_TIMER_DOES_NOT_EXIST_TEXT = " Optimization timer does not exist. ";

	/** Text to indicate an operation has completed */
	public static final String BASE_OPERATION_COMPLETE_OK = " Operation completed successfully for veId: ";
	
	/** Text to indicate that an operation has failed */
	public static final String BASE_OPERATION_FAILED = " Operation failed for veId: ";
	
	/** Text that indicates a property list was returned. */
	public static final String BASE_PROPERTY_LIST_RETURNED_TEXT = " Property list returned. ";
	
	/** Performance information text. */
	public static final String BASE_PERF_INFORMATION_TEXT = " Performance Trace Information "; //$NON-NLS-1$
	
	/** Performance information text underline. */
	public static final String BASE_PERF_INFORMATION_UL_TEXT  = " ----------------------------- "; //$NON-NLS-1$

	/** Evacuation Plan information text. */
	public static final String BASE_EP_INFORMATION_TEXT = " Evacuation Plan History Information "; //$NON-NLS-1$
	
	/** Evacuation Plan  information text underline. */
	public static final String BASE_EP_INFORMATION_UL_TEXT  = " ----------------------------------- "; //$NON-NLS-1$
	
	/** Trace Log information text. */
	public static final String BASE_TRACELOG_INFORMATION_TEXT = " Trace Log "; //$NON-NLS-1$
	
	/** Trace Log information text underline. */
	public static final String BASE_TRACELOG_INFORMATION_UL_TEXT  = " --------- "; //$NON-NLS-1$

	/** Timed hash tables information text. */
	public static final String BASE_TIMED_HASH_TABLES_TEXT = " Timed hash tables "; //$NON-NLS-1$
	
	/** Timed hash tables information text underline. */
	public static final String BASE_TIMED_HASH_TABLES_UL_TEXT  = " ----------------- "; //$NON-NLS-1$

	/** Timed hash table information text. */
	public static final String BASE_TIMED_HASH_TABLE_NUMBER_TEXT = " Timed hash table "; //$NON-NLS-1$
	
	/** log information text 1. */
	public static final String BASE_NAMESPACE_OF_INFORMATION_1_TEXT =  "This log represents traces for name space: "; //$NON-NLS-1$

	/** Error Log information text 1. */
	public static final String BASE_ERRORLOG_INFORMATION_1_TEXT =  "This log represents traces where LRTM issued at log message at Level.SEVERE and Level.WARNING. "; //$NON-NLS-1$
	
	/** Error Log information text 2. */
	public static final String BASE_ERRORLOG_INFORMATION_2_TEXT =  "If WARNING* or SEVERE* show up under level this indicates that the message was issued as a WARNING or SEVERE under a Level.INFO/FINEST/DEBUG."; //$NON-NLS-1$
	
	/** Text to indicate that we are going to verify compliance. */
	public static final String BASE_PERFORM_CHECK_COMPLIANCE_TEXT = " Perform a check compliance for ";
	
	/** Text that indicates the object ID for a provides/services relationship. */
	public static final String BASE_PROVIDES_SERVICES_MC_OID_TEXT = " Provides/Service mc OID: ";
	
	/** Text to display the CPU_RESERVATION value. */
	public static final String BASE_PP_CPU_RESERVATION_TEXT = "PPlatformConfigParameters.CPU_RESERVATION:           "; //$NON-NLS-1$

	/** Text to display the CPU_LIMIT value. */
	public static final String BASE_PP_CPU_LIMIT_TEXT = "PPlatformConfigParameters.CPU_LIMIT:                 "; //$NON-NLS-1$

	/** Text to display the CPU_DESIRED value. */
	public static final String BASE_PP_CPU_DESIRED_TEXT = "PPlatformConfigParameters.CPU_DESIRED:               "; //$NON-NLS-1$
	
	/** Text that indicates service not available. */
	public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_TEXT = " Service was not available. ";
	
	/** Key for Service Not Available */
	public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY = "BASE_PSIC_SERVICE_NOT_AVAILABLE_TEXT";
	
	/** Text that indicates an error executing a command. */
	public static final String BASE_PSIC_SB_EXCEPTION_TEXT = " Error encountered executing a command. ";
	
	/** Key for an error executing a command */
	public static final String BASE_PSIC_SB_EXCEPTION_KEY = "BASE_PSIC_SB_EXCEPTION_TEXT";
	
	/** Text that indicates data model error. */
	public static final String BASE_PSIC_DATA_MODEL_ERROR_TEXT = " Data model error occurred. ";
	
	/** Key for a data model error. */
	public static final String BASE_PSIC_DATA_MODEL_ERROR_KEY = "BASE_PSIC_DATA_MODEL_ERROR_TEXT";

	/** Text that indicates the specified command is not supported.  */
	public static final String BASE_PSIC_UNSUPPORTED_OPERATION_TEXT = " The command executed is not supported. ";
	
	/** Key for Indicates the specified command is not supported. */
	public static final String BASE_PSIC_UNSUPPORTED_OPERATION_KEY = "BASE_PSIC_UNSUPPORTED_OPERATION_TEXT";
	
	/** Text that indicates the command executed could not obtain it's information. */
	public static final String BASE_KSIC_COULD_NOT_OBTAIN_TEXT = " Could not obtain information for the executed command.";
	
	/** Key that indicates the command executed could not obtain it's information. */
	public static final String BASE_KSIC_COULD_NOT_OBTAIN_KEY = "BASE_KSIC_UNSUPPORTED_OPERATION_TEXT";
	
	/** Text that indicates a plcement exception for compute plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CEP_TEXT = " Placement encountered an exception while computing plan.";
	
	/** Key that indicates a placement exception for compute plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CEP_KEY = "BASE_PLACEMENT_EXCEPTION_CEP_TEXT";

	/** Text that indicates a plcement exception for execute plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_EP_TEXT = " Placement encountered an exception when executing plan.";
	
	/** Key that indicates a placement exception for execute plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_EP_KEY = "BASE_PLACEMENT_EXCEPTION_EP_TEXT";
	
	/** Text that indicates a plcement exception for stale operations. */
	public static final String BASE_PLACEMENT_EXCEPTION_SP_TEXT = " Placement encountered an exception because some operations cannot be executed. ";
	
	/** Key that indicates a placement exception for stale operations. */
	public static final String BASE_PLACEMENT_EXCEPTION_SP_KEY = "BASE_PLACEMENT_EXCEPTION_SP_TEXT";
	
	/** Text that indicates a plcement exception for cancel plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CP_TEXT = " Placement encountered an exception when canceling plan. ";
	
	/** Key that indicates a plcement exception for cancel plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CP_KEY = "BASE_PLACEMENT_EXCEPTION_CP_TEXT";
	
	/** Text that indicates a plcement exception for check compliance. */
	public static final String BASE_PLACEMENT_EXCEPTION_CC_TEXT = " Placement encountered an exception while checking for compliance. ";
	
	/** Key that indicates a plcement exception for check compliance. */
	public static final String BASE_PLACEMENT_EXCEPTION_CC_KEY = "BASE_PLACEMENT_EXCEPTION_CC_TEXT";
	
	/** Text that indicates a plcement exception for deleting a system pool. */
	public static final String BASE_PLACEMENT_EXCEPTION_DD_TEXT = " Placement encountered an exception while deleting a System Pool. ";
	
	/** Key that indicates a plcement exception for deleting a system pool. */
	public static final String BASE_PLACEMENT_EXCEPTION_DD_KEY = "BASE_PLACEMENT_EXCEPTION_DD_TEXT";
	
	/** Text that indicates a plcement exception for create VSC deploy plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CDVP_TEXT = " Placement encountered an exception while computing VSC deployment plan. ";
	
	/** Key that indicates a plcement exception for create VSC deploy plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CDVP_KEY = "BASE_PLACEMENT_EXCEPTION_CDVP_TEXT";
	
	/** Text that indicates a plcement exception for create an optimization plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_OPTP_TEXT = " Placement encountered an exception while computing optimization plan. ";
	
	/** Key that indicates a plcement exception for create an optimization plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_OPTP_KEY = "BASE_PLACEMENT_EXCEPTION_OPTP_TEXT";
	
	/** Text that indicates a plcement exception for create a VSC removal plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CRVP_TEXT = " Placement encountered an exception while computing VSC remove plan. ";
	
	/** Key that indicates a plcement exception for create a VSC removal plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_CRVP_KEY = "BASE_PLACEMENT_EXCEPTION_CRVP_TEXT";
	
	/** Text that indicates a plcement exception for creating an evacuation plan. */
	public static final String BASE_PLACEMENT_EXCEPTION_EV_TEXT = " Placement encountered an exception while computing an evacuation plan. ";


	
	/**
	 * Like the other placement keys, this value is the exact name of the text constant just above
	 * it (BASE_PLACEMENT_EXCEPTION_EV_TEXT), so the two must be renamed together.
	 */
	public static final String BASE_PLACEMENT_EXCEPTION_EV_KEY =
			"BASE_PLACEMENT_EXCEPTION_EV_TEXT";
	
	/**
	 * The urgent evacuation retrieve and execute texts have no leading space, unlike most
	 * placement texts. They begin a line rather than following a label.
	 */
	public static final String BASE_PLACEMENT_EXCEPTION_RET_URG_EVAC_TEXT =
			"Placement encountered an exception while retrieving urgent evacuation plan. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_RET_URG_EVAC_KEY =
			"BASE_PLACEMENT_EXCEPTION_RET_URG_EVAC_TEXT";
	
	public static final String BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_TEXT =
			"Placement encountered an exception while executing urgent evacuation plan. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_KEY =
			"BASE_PLACEMENT_EXCEPTION_EXE_URG_EVAC_TEXT";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CRE_COMP_TEXT =
			"Placement encountered an exception while creating a compliance event. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CRE_COMP_KEY =
			"BASE_PLACEMENT_EXCEPTION_CRE_COMP_TEXT";
	
	/**
	 * This names the case where VSI is told a member is being removed. It is separate from the
	 * general remove-plan exception, BASE_PLACEMENT_EXCEPTION_CRP_TEXT.
	 */
	public static final String BASE_PLACEMENT_EXCEPTION_REM_MEM_TEXT =
			"Placement encountered an exception when telling VSI about member being removed. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_REM_MEM_KEY =
			"BASE_PLACEMENT_EXCEPTION_REM_MEM_TEXT";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CDP_TEXT =
			" Placement encountered an exception while computing a deploy plan. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CDP_KEY =
			"BASE_PLACEMENT_EXCEPTION_CDP_TEXT";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CRP_TEXT =
			" Placement encountered an exception while computing remove plan. ";
	
	public static final String BASE_PLACEMENT_EXCEPTION_CRP_KEY =
			"BASE_PLACEMENT_EXCEPTION_CRP_TEXT";
	
	/**
	 * The compiler joins the three pieces into one message. It lists the four states in which a
	 * deploy's target host stops being usable.
	 */
	public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT =
			" The target host for the deploy is no longer available.  "
			+ "The target host is either down, entering maintenance mode, being removed "
			+ "from the server system pool, or processing a HWPFA event.";
	
	/**
	 * The value is the exact name of BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT on the line above.
	 */
	public static final String BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_KEY =
			"BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT";

	/**
	 * This is the job-failure text for a pool with a single host, matching the DRVMC0204 report
	 * finding. Its key comes next.
	 */
	public static final String BASE_RELOC_FAIL_NOT_ENOUGH_HOSTS_TEXT =
			" Relocation cannot performed because there is only one host in the serve system pool. ";
	
	public static final String BASE_RELOC_FAIL_NOT_ENOUGH_HOSTS_KEY =
			"BASE_RELOC_FAIL_NOT_ENOUGH_HOSTS_TEXT";
	
	/**
	 * This marks the start of a partial stack trace printed to show who called the code.
	 */
	public static final String BASE_PARTIAL_STACK_TRACE_FOR_CALLER_TEXT =
			" Partial stack trace to determine caller. ";
	
	/**
	 * This and BASE_PROCESSING_HAS_NOT_COMPLETED are the success and failure endings for one
	 * availability management run.
	 */
	public static final String BASE_PROCESSING_HAS_COMPLETED =
			" Availability management processing has completed. ";
	
	public static final String BASE_PROCESSING_ELEMENT_PROPERTY_CHANGE_TEXT =
			" Processing Managed Element Property change. ";
	
	public static final String BASE_POLLING_VS_METRICS_TEXT =
			" Polling virtual server metrics. ";
	
	public static final String BASE_POLLING_HOST_METRICS_TEXT =
			" Polling host metrics. ";
	
	public static final String BASE_PLATFORM_MANAGER_IS_HMC_TEXT =
			" Platform manager of this endpoint is HMC. ";
	
	public static final String BASE_PRIOR_TO_OBTAINING_AMS_MEMORY_TEXT =
			" Prior to obtaining AMS memory. ";
	
	public static final String BASE_PRIOR_TO_CONVERTING_SP_TEXT =
			" Prior to converting a System Pool. ";
	
	public static final String BASE_PRIOR_TO_CONVERTING_MEMBER_TEXT =
			" Prior to converting a member. ";
	
	public static final String BASE_PRIOR_TO_CONVERTING_VSC_TEXT =
			" Prior to converting a Virtual System Collection. ";
	
	public static final String BASE_PRIOR_TO_CONVERTING_VS_TEXT =
			" Prior to converting a virtual server. ";
	
	public static final String BASE_PRIOR_TO_CALLING_VSMSERVICE_TEXT =
			" Prior to calling VSM service. ";
	
	public static final String BASE_PROCESSING_SOURCE_PROPERTY_ID_TEXT =
			" Processing Source Property Id: ";
	
	/**
	 * This holds the same text as BASE_POWER_MPIO_PROCESSING_SKIPPED_TEXT, so the two print
	 * identical lines.
	 */
	public static final String BASE_POWER_MPIO_SKIPPED_TEXT =
			" Power MPIO processing skipped. ";

	public static final String BASE_PROBLEM_RUNNING_PHASE_2_METRICS_TEXT =
			" Problem running phase 2 metrics. ";

	public static final String BASE_PROBLEM_RUN_COMMAND_GET_RSD =
			" Problem getting reserved storage device using run command";

	public static final String BASE_PROBLEM_RUN_COMMAND_MOVE_RSD =
			" Problem moving reserved storage device using run command";

	public static final String BASE_PROBLEM_REMOTE_RESTART_INFO =
			" Problem getting remote restart related information";

	public static final String BASE_PLAN_EXECUTION_RESULT_NULL_TEXT =
			" Plan execution returned a null result ";

	/**
	 * The value is the exact name of BASE_PLAN_EXECUTION_RESULT_NULL_TEXT on the line above.
	 */
	public static final String BASE_PLAN_EXECUTION_RESULT_NULL_KEY =
			"BASE_PLAN_EXECUTION_RESULT_NULL_TEXT";
	
	/**
	 * This and the "does not cover" text end with "VS: ", so the virtual server ID is appended to
	 * report whether a plan includes it.
	 */
	public static final String BASE_PLAN_COVERS_VS_TEXT =
			" Plan covers VS: ";
	
	public static final String BASE_PLAN_DOES_NOT_COVER_VS_TEXT =
			" Plan does not cover VS: ";

	public static final String BASE_PID_LEVEL_NOT_FOUND_TEXT =
			" PID level not found. ";
	
	public static final String BASE_PLATFORM_NOT_VALID_TEXT =
			" Platform value not valid. ";
	
	public static final String BASE_PUBLISHING_MESSAGE_TEXT =
			" Publishing message. ";
	
	public static final String BASE_PRE_REGISTER_IEVENT_FILTER_TEXT =
			" Pre-register IEvent filter. ";
	
	public static final String BASE_PROCESSING_ME_CREATE_EVENT_TEXT =
			" Processing managed element created event. ";
	
	public static final String BASE_PLATFORM_TYPE_SET_TEXT =
			" Platform type set. ";
	
	public static final String BASE_POWER_MPIO_PROCESSING_SKIPPED_TEXT =
			" Power MPIO processing skipped. ";
	
	/**
	 * The partial update texts for members and virtual servers all say the transaction is closed
	 * by saving. The two virtual server texts differ only in spelling and in the word "closing" in
	 * one name.
	 */
	public static final String BASE_PARTIAL_MEMBER_UPDATE_TEXT =
			" Partial update to member made. Transaction being closed via save. ";	
	
	public static final String BASE_PROCESSING_HAS_NOT_COMPLETED =
			" Availability management processing has not successfully completed. ";
	
	public static final String BASE_PROB_ENCOUNTERED_UPDATING_VS_TO_UNENCAP_TEXT =
			" Problem encountered updating virtual server to unencapsulated. ";
	
	public static final String BASE_PROBLEM_CHECKING_VS_OPERATING_STATE_FOR_KVM_TEXT =
			" Problem checking virtual server operating state for KVM. ";
	
	public static final String BASE_PREV_METRIC_INFO_DEOS_NOT_EXIST_TEXT =
			" Previously specified metric information does not exist. ";
	
	public static final String BASE_PARTIAL_VS_UPDATE_CLOSING_TEXT =
			" Partial update to virtal server  made. Transaction being closed via save. ";
	
	public static final String BASE_PARTIAL_VS_UPDATE_TEXT =
			" Partial update to virtual server made. Transaction being closed via save. ";
	
	public static final String BASE_PROP_FETCHED_FROM_EXTENDED_PROP_TEXT =
			" Prop Value will be fetched via the extended property because it is not AMS partition. ";
	
	/**
	 * The compiler joins these pieces. This text and the next cover the two cases that resume
	 * normal property handling: a property other than STATE, or STATE on a member that is not
	 * IN_SERVICE.
	 */
	public static final String BASE_PROPERTY_NOT_STATE = " Property in question is not the STATE"
			+ " property, resuming the normal property changes. ";
	public static final String BASE_PROPERTY_STATE_NOT_IN_SERVICE = " Property in question is the "
			+ "STATE property, But the Member is NOT IN_SERVICE state, resuming the normal property"
			+ " changes. ";
	
	public static final String BASE_PM_NOT_ACTIVE_TEXT =
			"Performance Monitoring not active. ";
	
	/**
	 * "no time" is a bare value with no spacing, shown where a timing figure is missing.
	 */
	public static final String BASE_PM_NO_TIME_TEXT = "no time";

	/**
	 * This and the not-closed text are the build and close failures for the FFDC journal class.
	 */
	public static final String BASE_PIVOT_JOURNAL_NOT_BUILT_TEXT =
			" PIVOT journal class for FFDC is not built. ";
	
	public static final String BASE_PIVOT_JOURNAL_NOT_CLOSED_TEXT =
			" PIVOT journal class not closed. ";
	/**
	 * Recovery constants.
	 */
	public static final String BASE_RECOVERY = "RECOVERY";
	
	public static final String BASE_RESOURCE_NOT_FOUND_TEXT =
			"Resource not found.";
	
	public static final String BASE_RESOURCE_FOUND_TO_SUPPORT_OID_TEXT =
			"No resource found to support OID.";
	
	/**
	 * The Removing service texts mirror the Adding service group at the top of the class,
	 * sometimes under different tags (IMENS, IMELS, IJ, IT, IV). Search by the spelled-out service
	 * name to find a pair.
	 */
	public static final String BASE_REMOVING_IMENS_TEXT =
			" Removing service for IManageableEndpointService. ";
	
	public static final String BASE_REMOVING_IMELS_TEXT =
			" Removing service for IManageableElementService. ";
	
	public static final String BASE_REMOVING_IERS_TEXT =
			" Removing service for IEventRouterService. ";
	
	public static final String BASE_REMOVING_EC_TEXT =
			" Removing service for EnsembleController. ";
	
	public static final String BASE_REMOVING_EMC_TEXT =
			" Removing service for EnsembleMemberController. ";
	
	public static final String BASE_REMOVING_EDL_TEXT =
			" Removing service for EnsembleDataLayer. ";
	
	public static final String BASE_REMOVING_IJ_TEXT =
			" Removing service for IJobService. ";
	
	public static final String BASE_REMOVING_RCS_TEXT =
			" Removing service for ResourceCachingService. ";
	
	public static final String BASE_REMOVING_IT_TEXT =
			" Removing service for ITaskService. ";
	
	public static final String BASE_REMOVING_IV_TEXT =
			" Removing service for IVirtualizationService. ";
	
	public static final String BASE_REMOVING_OBJECT_ERROR_TEXT =
			" Removing object to hash map resulted in error. ";
	
	public static final String BASE_REMOVING_IRS_TEXT =
			" Removing service for IResiliencyService. ";
	/**
	 * This ends with "Ensemble ID = ", so the ID is appended. For example, adding "5" gives "...
	 * Ensemble ID = 5".
	 */
	public static final String BASE_REMOVING_REMOTE_RESTART_ENSEMBLE_INFO =
			" Removing Remote Restart Ensemble Info. Ensemble ID = ";	
	public static final String BASE_RELOCATION_FAILED_TEXT =
			" Relocation failed. ";
	
	public static final String BASE_RELOCATION_SUCCESS_TEXT =
			" Relocation completed successfully. ";

	/**
	 * This closes what BASE_LEFT_PAREN opens. Its trailing space keeps any following text apart
	 * from the bracket.
	 */
	public static final String BASE_RIGHT_PAREN =
			") ";
	
	public static final String BASE_RLOCATION_SERVICE_CALLED_TEXT =
			" Relocate service called. ";

	public static final String BASE_RETURN_CODE_SUCCESSFUL_TEXT =
			" Return code successful. ";
	
	public static final String BASE_RETURN_CODE_NOT_SUCCESSFUL_TEXT =
			" Return code not successful. ";
	
	public static final String BASE_RESOURCE_COLLECTION_EXCEPTION_TEXT =
			" Resource collection exception. ";
	
	public static final String BASE_REG_FILTER_FAILED_TEXT =
			" Attempted to register filter class and failed. ";
	
	public static final String BASE_RESOURCE_COLLECTION_EXP_TEXT =
			" Resource collection exception. ";
	
	public static final String BASE_RESOURCE_CACHING_EXP_TEXT =
			" Resource caching exception. ";
	
	/**
	 * The value is the exact name of BASE_RET_PLACEMENT_NOT_OK_TEXT, which is defined further
	 * down. A key does not need its text to be declared first.
	 */
	public static final String BASE_RET_PLACEMENT_NOT_OK_KEY =
			"BASE_RET_PLACEMENT_NOT_OK_TEXT";
	
	/**
	 * The value is the exact name of BASE_RET_PLACEMENT_EMPTY_PLAN, whose name has no _TEXT
	 * suffix. The key follows that name as it stands.
	 */
	public static final String BASE_RET_PLACEMENT_EMPTY_PLAN_KEY =
			"BASE_RET_PLACEMENT_EMPTY_PLAN";
	
	public static final String BASE_EXECUTE_PLACEMENT_NOT_OK_TEXT =
			" executeUrgentEvacuationPlan return status is not ok. ";
	
	public static final String BASE_REC_ACTION_NOT_VALID_TEXT =
			" Recovery action value not valid. ";
	
	/**
	 * This and BASE_RECOVERY_TITLE_TEXT hold the same words. One serves as a description and the
	 * other as a title, and either can be changed without affecting the other.
	 */
	public static final String BASE_RECOVERY_DESC_CHOOSER_TEXT =
			"Availability Management Recovery";
	
	public static final String BASE_RECOVERY_TITLE_TEXT =
			"Availability Management Recovery";

	
	public static final String BASE_REG_MEMBER_LISTENER =
			" Registering DirectorMEPMemberListener. ";
	
	public static final String BASE_RESERVED_STORAGE_DEVICE_UPDATE_TEXT =
			" ReservedStorageDeviceUpdate is used to retrieve reserved storage device information from end point";

	/**
	 * The three return reasons are wrapped in parentheses and spaces so they can be appended to a
	 * return-code line. For example, a status line followed by this text ends in " (Empty plan.)
	 * ".
	 */
	public static final String BASE_RETURN_REASON_EMPTY_PLAN =
			" (Empty plan.) ";
	
	public static final String BASE_RETURN_REASON_OP_EXIST_IN_PLAN =
			" (Operations exist in plan.) ";
	
	public static final String BASE_RETURN_REASON_UNKNOWN_RC =
			" (Unknown return code.) ";

	public static final String BASE_RETRIEVING_METRICS_DATA_TEXT =
			" Retrieving metrics data from director. ";

	public static final String BASE_RESTART_ON_VS_INVOKED_TEXT =
			" restartVSOnHost method invoked. ";

	public static final String BASE_REMOVING_CD_ROM_TEXT =
			" Removing cd rom. ";

	/**
	 * This explains a rejected sync task: another task is already doing the sync. It has no
	 * closing period or trailing space.
	 */
	public static final String BASE_REJECT_SYNC_COMPLETE =
			" Task is rejected because some other task is already doing the sync";
	
	public static final String BASE_REMOTE_SESSION_NOT_AVAIL_TEXT =
			" Remote session is not available. Can not communicate to end point. ";
	
	public static final String BASE_REJECTED_IS_HIDDEN_TEXT =
			" Member is rejected because member is marked isHidden. ";
	
	public static final String BASE_REQ_EXISTS_NO_TOPIC_PUB_TEXT =
			" Request exists but no topic publisher exists for the request.";
	
	/**
	 * The empty-plan and not-ok texts below name retrieveUrgentEvacuationPlan.
	 * BASE_EXECUTE_PLACEMENT_NOT_OK_TEXT names the execute step, so the log shows which of the two
	 * calls returned the status.
	 */
	public static final String BASE_RET_PLACEMENT_EMPTY_PLAN =
			" retrieveUrgentEvacuationPlan return an empty plan with no operations. ";
	
	public static final String BASE_RET_PLACEMENT_NOT_OK_TEXT =
			" retrieveUrgentEvacuationPlan return status is not ok. ";
	
	public static final String BASE_RECOVERY_NOT_INITIATED_TEXT =
			" Recovery not initiated since recovery already in progress. ";
	
	/**
	 * This ends with "host OID: ", so the OID of the duplicate error IEvent's host is appended.
	 */
	public static final String BASE_RECOVERY_NOT_INITIATED_DUP_EVENT_TEXT =
			" Recovery not initiated since this is a duplicated error IEvent for host OID: ";
	
	public static final String BASE_REMOVE_FILTER_NOT_REG_TEXT =
			" Attempted to remove a registered filter but not registered.  ";
	
	public static final String BASE_REMOVING_EVSC_TEXT =
			" Removing service for EnsembleVirtualSystemController. ";
	
	public static final String BASE_RESERVED_RESOURCES_ADVICE_TEXT =
			" Reserved resources advice: ";
	
	/**
	 * The compiler joins the two pieces. The message points the reader to the Director event log
	 * for the failed event.
	 */
	public static final String BASE_RELOCATION_FAIL = " Relocation failed. " +
			"See IBM Director event log that contains failed event information.";

	/**
	 * The reserved storage device texts from here to the selection error cover a list being
	 * printed, found empty, absent from the pool and matching more than one candidate.
	 */
	public static final String BASE_RESEVED_STORAGE_DEVICE_LIST = " Reserved storage device list";

	public static final String BASE_RESEVED_STORAGE_DEVICE_LIST_EMPTY =
			" Reserved storage device list is empty";


	public static final String BASE_NO_RESEVED_STORAGE_DEVICE =
			" There are no reserved storage devices in server system pool. Retrieving information." ;


	public static final String BASE_RESEVED_STORAGE_DEVICE_SELECTION_ERROR =
			" In reserved storage device candidate table, more than one devices are selected.";

	/**
	 * Each of the remote restart and housekeeping timers has a created text and an already-created
	 * text, so the log shows whether a new timer was set up or an existing one was kept.
	 */
	public static final String BASE_REMOTE_RESTART_TIMER_CREATED = " Remote restart timer created. ";
	public static final String BASE_REMOTE_RESTART_TIMER_EXIST = " Remote restart timer already created. Not creating new one";

	public static final String BASE_RR_VS_ON_MANUAL_RELOCATE_IN_RR_JOB_TEXT =
			" Virtual server is being used in another job that reserves it. ";

	public static final String BASE_RR_VS_ON_MANUAL_RELOCATE_IN_RR_JOB_KEY =
			"BASE_RR_VS_ON_MANUAL_RELOCATE_IN_RR_JOB_TEXT";


	public static final String BASE_STARTUP_TEXT =
			" Performing startup processing. ";

	public static final String BASE_SSP_TIMER_CREATED = " Ensemble housekeeping timer created. ";
	public static final String BASE_SSP_TIMER_EXIST = " Ensemble housekeeping timer already created. Not creating new one";

	public static final String BASE_SKIPPING_CONVERTING_VS_TEXT =
			" Skpping converting a virtual server since member ID does not exist. ";
	
	/**
	 * The create, relocate and restart operations each have a Begin text and two End texts marked
	 * (SUCCESS) or (FAILED), so every Begin in the log can be matched to its outcome.
	 */
	public static final String BASE_SB_VS_CREATE_BEGIN_TEXT =
			"Begin create virtual server. ";
		
	public static final String BASE_SB_VS_CREATE_END_TEXT =
			"End create virtual server. (SUCCESS) ";

	public static final String BASE_SB_VS_CREATE_END_FAILED_TEXT =
			"End create virtual server. (FAILED) ";

	public static final String BASE_SB_VS_RELOCATE_BEGIN_TEXT =
			"Begin relocate virtual server. ";
	
	public static final String BASE_SB_VS_RELOCATE_END_TEXT =
			"End relocate virtual server. (SUCCESS) ";

	public static final String BASE_SB_VS_RELOCATE_END_FAILED_TEXT =
			"End relocate virtual server. (FAILED) ";

	public static final String BASE_SB_VS_RESTART_BEGIN_TEXT =
			"Begin restart virtual server. ";

	public static final String BASE_SB_VS_RESTART_END_TEXT =
			"End restart virtual server. (SUCCESS) ";

	public static final String BASE_SB_VS_RESTART_END_FAILED_TEXT =
			"End restart virtual server. (FAILED) ";

	/**
	 * This ends with "OID: ", so the workload instance OID is appended to the IN_ERROR notice.
	 */
	public static final String BASE_SB_SET_WL_STATE =
			"Set workload instance operating state to IN_ERROR. Workload instance OID: ";

	public static final String BASE_SERVICE_LISTENER_REGISTERED_TEXT =
			" Server Listener registered. ";

	public static final String BASE_STANDARD_ERROR_TEXT =
			" Standard Error: ";

	/**
	 * The ServiceTracker texts name which OSGi service tracker was opened. Most tracked services
	 * also have an Adding and a Removing text.
	 */
	public static final String BASE_ST_OPENED_FOR_RCS_TEXT =
			" ServiceTracker opened for ResourceCachingService. ";

	public static final String BASE_ST_OPENED_FOR_EDL_TEXT =
			" ServiceTracker opened for EnsembleDataLayer. ";

	public static final String BASE_ST_OPENED_FOR_EES_TEXT =
			" ServiceTracker opened for EnsembleEventService. ";

	public static final String BASE_ST_OPENED_FOR_EMC_TEXT =
			" ServiceTracker opened for  EnsembleMemberController. ";

	public static final String BASE_ST_OPENED_FOR_EC_TEXT =
			" ServiceTracker opened for  EnsembleController. ";

	/**
	 * This name ends in TEST rather than TEXT, but the value is an ordinary log message like its
	 * neighbours.
	 */
	public static final String BASE_ST_OPENED_FOR_RESILIENCY_TEST =
			" ServiceTracker opened for Resiliency Service. ";
	
	public static final String BASE_ST_OPENED_FOR_ITASK_TEXT =
			" ServiceTracker opened for ITaskService. ";
	
	public static final String BASE_ST_OPENED_FOR_IMAGE_SERVICE_TEXT =
			" ServiceTracker opened for ImageService. ";

	public static final String BASE_ST_OPENED_FOR_IVIRT_SERVICE_TEXT =
			" ServiceTracker opened for IVirtualizationService. ";
	
	public static final String BASE_START_STATUS_ALREADY_EXISTS_TEXT =
			" Start status already exists in specified state. ";

	public static final String BASE_SYNCING_COMMUNICATIONS_STATE_TEXT =
			" Syncing CommunicationState. ";
	
	public static final String BASE_SYNCING_UP_LRTM_DB_TEXT =
			" Synching up the LRTM data base. ";
	
	public static final String BASE_STATUS_LOGGING_TEXT =
			" Status logging.  ";

	public static final String BASE_SAVING_PREVIOUS_HOST_TEXT =
			" Saving previous host information. ";

	public static final String BASE_STILL_WAITING_TEXT =
			" Base still waiting for services to be available. ";

	public static final String BASE_SCHEDULING_TIMER_TEXT =
			" Scheduling job timer. ";

	public static final String BASE_SCHEDULING_RR_TIMER_TEXT =
			" Scheduling resource reservation timer. ";

	public static final String BASE_SUCCESSFUL_COMPLETION =
			" Successful completion. ";

	public static final String BASE_STATE_INVALID_TEXT =
			" State invalid, state is null. ";

	public static final String BASE_SYSTEM_IS_UNAVAIL_TEXT =
			" System is unavailable. ";
	
	public static final String BASE_SYSTEM_REQUIRES_HA_TEXT =
			" Virtual server requires availability. ";

	/**
	 * This is a bare mode value in capitals, with no spacing, like BASE_RECOVERY.
	 */
	public static final String BASE_SIMULATION = "SIMULATION";
	
	public static final String BASE_SEND_REQUEST_TO_DIRECTOR_FAILED =
			" Send request to Director failed. ";
	
	/**
	 * The value is the exact name of BASE_SEND_REQUEST_TO_DIRECTOR_FAILED, which has no _TEXT
	 * suffix. BASE_SEND_TO_DIRECTOR_FAILED_TEXT holds the same words under another name.
	 */
	public static final String BASE_SEND_REQUEST_TO_DIRECTOR_FAILED_KEY =
			"BASE_SEND_REQUEST_TO_DIRECTOR_FAILED";
	
	public static final String BASE_SETTING_RECOVERY_ACTION_PENDING =
			" Setting this recovery action as pending. ";
	
	public static final String BASE_SAVE_VS =
			" Save virtual server being done. ";
	
	public static final String BASE_SAVE_VSC_TEXT =
			" Save virtual system collection being done. ";
	
	public static final String BASE_SEND_TO_DIRECTOR_FAILED_TEXT =
			" Send request to Director failed. ";
	
	public static final String BASE_SUBSCRIBER_NOT_FOUND_TEXT =
			" Subscriber not found. ";
	
	public static final String BASE_SQL_EXCEPTION_DURING_CLOSE_TEXT =
			" SQL Exception while close() connection. ";
	
	public static final String BASE_SQL_GETTING_CONNECTION_TEXT =
			" Getting connection. ";
	
	/**
	 * The table-check texts from here through LRTM_IMG name the table being inspected. The texts
	 * that follow report whether it exists and whether a column was added.
	 */
	public static final String BASE_SQL_CHECKING_LRTM_VS_TABLE_TEXT =
			" Checking LRTM_VS table.";
	
	public static final String BASE_SQL_CHECKING_LRTM_HOST_TABLE_TEXT =
			" Checking LRTM_HOST table. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_POOL_TABLE_TEXT =
			" Checking LRTM_POOL table. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_VSC_TABLE_TEXT =
			" Checking LRTM_VSC table. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_ALLOC_TABLE_TEXT =
			" Checking LRTM_ALLOC table. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_NIC_TABLE_TEXT =
			" Checking LRTM_NIC table. ";
	
	public static final String BASE_SQL_CHECKING_LRTM_IMG_TABLE_TEXT =
			" Checking LRTM_IMG table. ";
	
	public static final String BASE_SQL_TABLE_DOES_NOT_EXIST =
			" Table does not exist. ";
	
	public static final String BASE_SQL_ADDING_COLUMN_TEXT =
			" Adding column to table. ";

	/**
	 * The result-set texts and the no-need-to-add-column text record each branch of a schema
	 * check, so a trace shows which way the check went.
	 */
	public static final String BASE_SQL_RESULT_SET_EXISTS_TEXT =
			" Result set exists. ";
	public static final String BASE_SQL_RESULT_SET_DOES_NOT_EXIST_TEXT =
			" Result set does not exist. ";	
	public static final String BASE_SQL_NO_NEED_TO_ADD_COLUMN_TEXT =
			" No need to add column to table. ";
	
	/**
	 * This is the progress line logged when a virtual server is marked encapsulated.
	 */
	public static final String BASE_SETTING_ENCAPSULATED_TO_TRUE_TEXT =
			" Setting Encapsulated = true. ";
}
