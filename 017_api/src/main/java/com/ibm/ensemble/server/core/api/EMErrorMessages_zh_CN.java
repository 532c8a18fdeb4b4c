package com.ibm.ensemble.server.core.api;

import java.util.ListResourceBundle;

/**
 *This class is used for NLS support.  It is the resource bundle of messages
 *used by the EnsembleManager 
 */
public class EMErrorMessages_zh_CN extends ListResourceBundle { 

    /**
     * This static final String contains the copyright notice for this class
     */
   public static final String COPYRIGHT =
      "Licensed Materials - Property of IBM " +
      "\u00A9 COPYRIGHT 2009, All Rights Reserved. US Government Users " +
      "restricted Rights - Use, Duplication or " + 
      "Disclosure restricted by GSA ADP Schedule Contract " +
      "with IBM Corp."; 

    /**
    * This static final String contains the class name and class package for this EMErrorMessages_zh_CN class
    */
   public static final String CLASS_NAME = "com.ibm.ensemble.server.core.api.EMErrorMessages_zh_CN";
   /**
   * Message id for message DNZEMC001E. Error message if system pool object ID {0} is not valid.
   */
  public static final String ENSEMBLE_DOES_NOT_EXIST = "ENSEMBLE_DOES_NOT_EXIST";
  /**
   * Message id for message DNZEMC005E. Error message from getEnsembles when group service is not active. 
   */
  public static final String GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE = "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE";   
  /**
   * Message id for message DNZEMC006E. Error message from the getEnsembleProperties method when the resource service is not active. 
   */
  public static final String GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE = "GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE";
  /**
   * Message id for message DNZEMC011E. Error message if system pool object ID {0} does not exist.
   */
  public static final String GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE = "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE";
  /**
   * Message id for message DNZEMC012E. Error message from call to credentials translation service 
   * when credentials service (CTS) service is not active. 
   */
  public static final String CTS_SERVICE_NOT_ACTIVE = "CTS_SERVICE_NOT_ACTIVE";
  /**
   * Message id for message DNZEMC013E. Error message from call to credentials translation service
   * when exception arises in searching for all mappings. 
   */
  public static final String CTS_EXCEPTION = "CTS_EXCEPTION";
  /**
   * Message id for message DNZEMC014E. Error message when status service is not active. 
   */
  public static final String STATUS_SERVICE_NOT_ACTIVE = "STATUS_SERVICE_NOT_ACTIVE";
  /**
   * Message id for message DNZEMC015E. Error message from getLEMHostId when the host OID is not valid. 
   */
  public static final String GETLEMHOSTID_RCS_EXCEPTION = "GETLEMHOSTID_RCS_EXCEPTION";
  /**
   * Message id for message DNZEMC016E. Error message from getLEMHostId when a search for this host extension can not 
   * find it in the database. 
   */
  public static final String GETLEMHOSTID_HOST_LOOKUP_ERROR = "GETLEMHOSTID_HOST_LOOKUP_ERROR";
  /**
   * Message id for message DNZEMC017E. Error message when no extension was found for the supplied host id. 
   */
  public static final String SERVICE_NO_EXTENSION_FOR_HOST = "SERVICE_NO_EXTENSION_FOR_HOST";
  /**
   * Message id for message DNZEMC018E. Error message for failed getOIDs call to members group.
   */
  public static final String SERVICE_MEMBERLIST_ERROR = "SERVICE_MEMBERLIST_ERROR";
  /**
   * Message id for message DNZEMC021E. Error message for a failed attempt by the supplied host to join the supplied ensemble.
   */
  public static final String SERVICE_CAN_NOT_JOIN = "SERVICE_CAN_NOT_JOIN";
  /**
   * Message id for message DNZEMC023E. Error message when an object of the given type and OID is not found. 
   */
  public static final String SERVICE_OBJECT_NOT_FOUND = "SERVICE_OBJECT_NOT_FOUND";
  /** 
   * Message id for message DNZEMC024E. Error message for when no controller found for a supplied ensemble OID. 
   */
  public static final String SERVICE_CAN_NOT_GET_CONTROLLER = "SERVICE_CAN_NOT_GET_CONTROLLER"; 
  /** 
   * Message id for message DNZEMC025E. Error message for when the system pool with the supplied OID cannot be found. 
   */
  public static final String ENSEMBLE_NOT_AVAILABLE = "ENSEMBLE_NOT_AVAILABLE";
  /**
   * Message id for message DNZEMC027E. Error message for failed addMember to MembersGroup. 
   */
  public static final String SERVICE_ERROR_WHILE_ADDING_MEMBER = "SERVICE_ERROR_WHILE_ADDING_MEMBER";
  /**
   * Message id for message DNZEMC028E. Error message for failed removeMember from MembersGroup. 
   */
  public static final String SERVICE_ERROR_WHILE_REMOVING_MEMBER = "SERVICE_ERROR_WHILE_REMOVING_MEMBER";
  /** 
   * Message id for message DNZEMC029E. Error message for when a virtual server does not have a status. 
   */
  public static final String  STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE = "STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE"; 
  /**
   * Message id for message DNZEMC030E. Error message when ResourceCachingException is thrown
   */
  public static final String GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION = "GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION";
  /**
   * Message id for message DNZEMC031E. Error message when the host is already a member of the system pool
   */
  public static final String HOST_ALREADY_MEMBER = "HOST_ALREADY_MEMBER";
  /**
   * Message id for message DNZEMC032E. Error message when no host with the provided OID exists
   */
  public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND";
  /**
   * Message id for message DNZEMC034E. Error message when no host is related to the virtual server
   */
  public static final String NO_VIRTUALSERVER_HOST = "NO_VIRTUALSERVER_HOST";
  /** 
   * Message id for message DNZEMC035E. missing service.
   */
  public static final String SERVICE_MISSING = "SERVICE_MISSING";
  /**
   * Message id for message DNZEMC038E. Error message for failed attempt to set SysPool platform type property.
   */
  public static final String SET_SYSPOOL_PLATFORM_TYPE_FAILED = "SET_SYSPOOL_PLATFORM_TYPE_FAILED";
  /**
   * Message id for message DNZEMC039E. Error message for failed attempt to set SysPool proxy type property.
   */
  public static final String SET_HYPERVISOR_PROXY_TYPE_FAILED = "SET_HYPERVISOR_PROXY_TYPE_FAILED";
  /**
   * Message id for message DNZEMC040E. Error message for failed attempt to check to see if all hosts are in maintenance mode.
   */
  public static final String ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED = "ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED";   
  /**
   * Message id for message DNZEMC041E. Error message for failed call to get list of virtual servers from a host. 
   */
  public static final String GET_LIST_OF_VS_FAILED = "GET_LIST_OF_VS_FAILED";
  /**
   * Message id for message DNZEMC300E. Error message for failed attempt to access the supported system pool attributes.  
   */
  public static final String MSG_1300 = "MSG_1300";
  /**
   * Message id for message DNZEMC301E. Error message for failed attempt to check an invalid SysPool attr name against a list. 
   */
  public static final String MSG_1301 = "MSG_1301";
  /**
   * Message id for message DNZEMC302E. Error message for failed attempt to initialize Ssp. 
   */
  public static final String MSG_1302 = "MSG_1302";
  /**
   * Message id for message DNZEMC304E. Error message for failed attempt to get Ssp description.
   */
  public static final String MSG_1304 = "MSG_1304";
  /**
   * Message id for message DNZEMC305E. Error message for failed attempt to get Ssp name.
   */
  public static final String MSG_1305 = "MSG_1305";
  /**
   * Message id for message DNZEMC306E. Error message for failed attempt to get Ssp hosts. 
   */
  public static final String MSG_1306 = "MSG_1306";
  /**
   * Message id for message DNZEMC307E. Error message for failed attempt to get Ssp representative status.
   */
  public static final String MSG_1307 = "MSG_1307";
  /**
   * Message id for message DNZEMC308E. Error message for failed attempt to get Ssp representative type. 
   */
  public static final String MSG_1308 = "MSG_1308";
  /**
   * Message id for message DNZEMC309E. Error message for failed attempt to get Ssp VSC list. 
   */
  public static final String MSG_1309 = "MSG_1309";
  /**
   * Message id for message DNZEMC310E. Error message for failed attempt to set Ssp description property.
   */
  public static final String MSG_1310 = "MSG_1310";
  /**
   * Message id for message DNZEMC311E. Error message for failed attempt to set Ssp name property.
   */
  public static final String MSG_1311 = "MSG_1311";
  /**
   * Message id for message DNZEMC312E. Error message for failed attempt to set Ssp status property. 
   */
  public static final String MSG_1312 = "MSG_1312";
  /**
   * Message id for message DNZEMC313E. Error message for failed attempt to add a host to an ensemble. 
   */
  public static final String MSG_1313 = "MSG_1313";
  /**
   * Message id for message DNZEMC314E. Error message for failed attempt to remove an ensemble host.
   */
  public static final String MSG_1314 = "MSG_1314";
  /**
   * Message id for message DNZEMC315E. Error message for failed attempt to get Ssp attributes. 
   */
  public static final String MSG_1315 = "MSG_1315";
  /**
   * Message id for message DNZEMC316E. Error message for failed attempt to set an SSP attribute.
   */
  public static final String MSG_1316 = "MSG_1316";
  /**
   * Message id for message DNZEMC318E. Error message for failed attempt to get the storage
   * system pool manager URI of an Ssp. 
   */
  public static final String MSG_1318 = "MSG_1318";
  /**
   * Message id for message DNZEMC319E. Error message for failed attempt to retrieve a metric from an ensemble. 
   */
  public static final String MSG_1319 = "MSG_1319";
  /**
   * Message id for message DNZEMC320E. Error message for failed attempt to add a host ip address where the
   * IP address could not be determined.  
   */
  public static final String MSG_1320 = "MSG_1320";
  /**
   * Message id for message DNZEMC400E. Error message for failed attempt to find candidate hosts for a system pool.
   */
  public static final String MSG_1400 = "MSG_1400";
  /**
   * Message id for message DNZEMC401E. Error message for failed attempt to find a candidate host for another candidate host.
   */
  public static final String MSG_1401 = "MSG_1401";
  /**
   * Message id for message DNZEMC402E. Error message for failed attempt to find initial host from a list of ensembles.
   */
  public static final String MSG_1402 = "MSG_1402";
  /**
   * Message id for message DNZEMC403E. Error message for failed initialization of the host finder service.
   */
  public static final String MSG_1403 = "MSG_1403";
  /**
   * Message id for message DNZEMC500E. Error message for failed initialization of the System Pool Manager.
   */
  public static final String CONSTRUCTOR_MSGID0 = "CONSTRUCTOR_MSGID0";
  /**
   * Message id for message DNZEMC501E. Error message for failed attempt to create a system pool.
   */
  public static final String CREATEENSEMBLE_MSGID1 = "CREATEENSEMBLE_MSGID1";
  /**
   * Message id for message DNZEMC502E. Error message for failed attempt to delete a system pool.
   */
  public static final String DELETEENSEMBLE_MSGID2 = "DELETEENSEMBLE_MSGID2";
  /**
   * Message id for message DNZEMC503E. Error message for failed attempt to get a system pool.
   */
  public static final String GETENSEMBLE_MSGID3 = "GETENSEMBLE_MSGID3";
  /**
   * Message id for message DNZEMC504E. Error message for failed attempt to get a list/collection of system pools.
   */
  public static final String GETENSEMBLES_MSGID4 = "GETENSEMBLES_MSGID4";
  /**
   * Message id for message DNZEMC506E. Error message for failed attempt to get the host finder service.
   */
  public static final String GETHOSTFINDER_MSGID6 = "GETHOSTFINDER_MSGID6";
  /**
   * Message id for message DNZEMC507E. Error message for failed attempt to retrieve a virtual system collection.
   */
  public static final String GETVIRTUALSYSTEMCOLLECTION_MSGID7 = "GETVIRTUALSYSTEMCOLLECTION_MSGID7";
  /**
   * Message id for message DNZEMC508E. Error message for failed attempt to store a virtual system collection.
   */
  public static final String STOREVIRTUALSYSTEMCOLLECTION_MSGID8 = "STOREVIRTUALSYSTEMCOLLECTION_MSGID8";
  /**
   * Message id for message DNZEMC518E. Error message for failed attempt to get a list/collection of (filtered) system pools.
   */
  public static final String ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE = "ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE";
  /**
   * Message id for message DNZEMC519E. No-ensemble invalid storage pool type error.
   */
  public static final String ERROR_INVALID_STORAGE_POOL = "ERROR_INVALID_STORAGE_POOL";
  /**
   * Message id for message DNZEMC600E. Error message for failed attempt to retrieve a result from the core engine ema proxy.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED";
  /**
   * Message id for message DNZEMC700E. Error message for failed attempt to add a host to an ensemble.
   */
  public static final String LEM_H_ADD_HOST_FAILED = "LEM_H_ADD_HOST_FAILED";
  /**
   * Message id for message DNZEMC701E. Error message for failed attempt to create an ensemble.
   */
  public static final String LEM_H_CREATE_ENSEMBELE_FAILED = "LEM_H_CREATE_ENSEMBELE_FAILED";
  /**
   * Message id for message DNZEMC702E. Error message for failed attempt to remove a host from an ensemble.
   */
  public static final String LEM_H_REMOVE_HOST_FAILED = "LEM_H_REMOVE_HOST_FAILED";
  /**
   * Message id for message DNZEMC704E. Error message for failed attempt to retrieve the list of available VSGs from the LEM.
   */
  public static final String LEM_H_LIST_VSG_FAILED = "LEM_H_LIST_VSG_FAILED";
  /**
   * Message id for message DNZEMC705E. Error message for failed attempt to remove a workload from a host.
   */
  public static final String LEM_H_REMOVE_VSG_FAILED = "LEM_H_REMOVE_VSG_FAILED";
  /**
   * Message id for message DNZEMC708E. Error message for failed attempt to retrieve a metric from the LEM.
   */
  public static final String LEM_METRIC_UNKNOWN = "LEM_METRIC_UNKNOWN";
  /**
   * Message id for message DNZEMC709E. Error message for failed attempt to retrieve a metric from the LEM.
   */
  public static final String LEM_ENSEMBLE_EMPTY = "LEM_ENSEMBLE_EMPTY";
  /**
   * Message id for message DNZEMC710E. Error message for failed attempt to delete an ensemble.
   */
  public static final String LEM_H_DELETE_ENSEMBLE_FAILED = "LEM_H_DELETE_ENSEMBLE_FAILED";
  /**
   * Message id for message DNZEMC711E. Error message for failed attempt to generate an evacuation plan.
   */
  public static final String LEM_GENERATE_EVACUATION_PLAN_FAILED = "LEM_GENERATE_EVACUATION_PLAN_FAILED";
  /**
   * Message id for message DNZEMC712E. Error message for failed attempt to execute an evacuation plan.
   */
  public static final String LEM_EXCECUTE_EVACUATION_FAILED = "LEM_EXCECUTE_EVACUATION_FAILED";
  /**
   * Message id for message DNZEMC713E. Error message for failed attempt to cancel an evacuation plan.
   */
  public static final String LEM_CANCEL_EVACUATION_FAILED = "LEM_CANCEL_EVACUATION_FAILED";
  /**
   * Message id for message DNZEMC714E. Error message for failed attempt to compute a deploy plan.
   */
  public static final String LEM_COMPUTE_DEPLOY_PLAN_FAILED = "LEM_COMPUTE_DEPLOY_PLAN_FAILED";
  /**
   * Message id for message DNZEMC715E. Error message for failed attempt to execute a plan.
   */
  public static final String LEM_EXECUTE_PLAN_FAILED = "LEM_EXECUTE_PLAN_FAILED";
  /**
   * Message id for message DNZEMC716E. Error message for failed attempt to add a host to an ensemble.
   */
  public static final String LEM_ADD_HOST_GET_EXT_PROPS = "LEM_ADD_HOST_GET_EXT_PROPS";
  /**
   * Message id for message DNZEMC717E. Error message for failed attempt to remove a host or VSs from maintenance mode..
   */
  public static final String LEM_EXIT_MAINTENANCE_FAILED = "LEM_EXIT_MAINTENANCE_FAILED";
  /**
   * Message id for message DNZEMC718E. Error message when the storage system pool is not available.
   */
  public static final String LEM_STORAGE_SELECTION_FAILED = "LEM_STORAGE_SELECTION_FAILED";
  /**
   * Message id for message DNZEMC719E. Error message for failed attempt to compute a deploy plan.
   */
  public static final String LEM_GENERATE_DEPLOY_PLAN_FAILED = "LEM_GENERATE_DEPLOY_PLAN_FAILED";
  /**
   * Message id for message DNZEMC720E. Error message for failed attempt to override an OVF value.
   */
  public static final String OVF_OVERRIDE_FAILED = "OVF_OVERRIDE_FAILED";
  /**
   * Message id for message DNZEMC750E. Error the placement service is unavailable.
   */
  public static final String BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_KEY";
  /**
   * Message id for message DNZEMC751E. Managed resource could not be found.
   */
  public static final String BASE_NO_ME_FOUND_KEY = "BASE_NO_ME_FOUND_KEY";
  /**
   * Message id for message DNZEMC752E. Could not create the local job
   */
  public static final String BASE_COULD_NOT_CREATE_LRTM_JOB_KEY = "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY";
  /**
   * Message id for message DNZEMC753E. Could not locate the local job
   */
  public static final String BASE_COULD_NOT_FIND_LRTM_JOB_KEY = "BASE_COULD_NOT_FIND_LRTM_JOB_KEY";
  /**
   * Message id for message DNZEMC754E. Can not relocate this VS because
   *      it is not a managed member of the system pool.
   */
  public static final String BASE_CAN_NOT_HANDLE_THIS_VS_KEY = "BASE_CAN_NOT_HANDLE_THIS_VS_KEY";
  /**
   * Message id for message DNZEMC755E. Could not associate the local job with the
   * Systems Director job.
   */
  public static final String BASE_COULD_NOT_ASSOCIATE_JOB_KEY = "BASE_COULD_NOT_ASSOCIATE_JOB_KEY";
  /**
   * Message id for message DNZEMC756E. The hosts are on different ensembles.
   */
  public static final String BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY = "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY";
  /**
   * Message id for message DNZEMC757E. Data base object representing host could not be found.
   */
  public static final String BASE_MEMBER_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_COULD_NOT_BE_FND_KEY";
  /**
   * Message id for message DNZEMC758E. Deployment Plan could not be found.
   */
  public static final String BASE_NO_PLAN_RESULT_KEY = "BASE_NO_PLAN_RESULT_KEY";
  /**
   * Message id for message DNZEMC759E. The host or virtual server could not be found.
   */
  public static final String BASE_NO_ELEMENT_KEY = "BASE_NO_ELEMENT_KEY";
  /**
   * Message id for message DNZEMC760E. The IBM Systems Director service is not available.
   */
  public static final String BASE_NO_EMC_KEY = "BASE_NO_EMC_KEY";
  /**
   * Message id for message DNZEMC761E. The platform command is not available on the host.
   */
  public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY = "BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY";
  /**
   * Message id for message DNZEMC762E. An error occurred while issuing the platform command on the host.
   */
  public static final String BASE_PSIC_SB_EXCEPTION_KEY = "BASE_PSIC_SB_EXCEPTION_KEY";
  /**
   * Message id for message DNZEMC763E. The platform command was issued on the host,
   *  but the host does not support the command.
   */
  public static final String BASE_PSIC_UNSUPPORTED_OPERATION_KEY = "BASE_PSIC_UNSUPPORTED_OPERATION_KEY";
  /**
   * Message id for message DNZEMC764E. Could not obtain the output of the platform command
   * that was issued on the host.
   */
  public static final String BASE_KSIC_COULD_NOT_OBTAIN_KEY = "BASE_KSIC_COULD_NOT_OBTAIN_KEY";
  /**
   * Message id for message DNZEMC800E. An error occurred when removing a vs id.
   */
  public static final String ERROR_VS_REMOVE = "ERROR_VS_REMOVE";
  /**
   * Message id for message DNZEMC200E. Could not create an event from the provided event data.
   */
  public static final String ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT = "ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT";
  /**
   * Message id for message DNZEMC201I. System pool {0} was created.
   */
  public static final String MSG_2001 = "MSG_2001";
  /**
   * Message id for message DNZEMC202I. System pool {0} was deleted.
   */
  public static final String MSG_2002 = "MSG_2002";
  /**
   * Message id for message DNZEMC203I. Host {0} was added to system pool {1}.
   */
  public static final String MSG_2003 = "MSG_2003";
  /**
   * Message id for message DNZEMC204I. Host {0} was removed from system pool {1}.
   */
  public static final String MSG_2004 = "MSG_2004";
  /**
   * Message id for message DNZEMC205I. System pool event.
   */
  public static final String MSG_2005 = "MSG_2005";
  /**
   * Message id for message DNZEMC206I. Virtual system collection {0} is deployed to system pool {1}.
   */
  public static final String MSG_2006 = "MSG_2006";
  /**
   * Message id for message DNZEMC207I. Virtual system collection {0} is no longer deployed to system pool {1}.
   */
  public static final String MSG_2007 = "MSG_2007";
  /**
   * Message id for message DNZEMC208I. Placement plan created for system pool {0}.
   */
  public static final String MSG_2008 = "MSG_2008";
  /**
   * Message id for message DNZEMC209I. Test event for system pool {0}.
   */
  public static final String MSG_2009 = "MSG_2009";
  /**
   * Message id for message DNZEMC210I. Placement plan committed for system pool {0}.
   */
  public static final String MSG_2010 = "MSG_2010";
  /**
   * Message id for message DNZEMC211I. Placement plan completed operation {1} on system pool {0}.
   */
  public static final String MSG_2011 = "MSG_2011";
  /**
   * Message id for message DNZEMC212I. Handler {1} has validated the placement plan is still valid on system pool {0}.
   */
  public static final String MSG_2012 = "MSG_2012";
  /**
   * Message id for message DNZEMC213I. Placement plan deployed for system pool {0}.
   */
  public static final String MSG_2013 = "MSG_2013";
  /**
   * Message id for message DNZEMC214E. The thresold for the metric {0} on resource {1} has been exceeded.
   */
  public static final String MSG_2014 = "MSG_2014";
  /**
   * Message id for message DNZEMC215I. The threshold condition for the metric {0} on resource {1} has been cleared.
   */
  public static final String MSG_2015 = "MSG_2015";
  /**
   * Message id for message DNZEMC216I. System pool threshold event.
   */
  public static final String MSG_2016 = "MSG_2016";
  /**
   * Message id for message DNZEMC217I. The evacuation plan was cancelled because we timed out
   * waiting for a response.
   */
  public static final String MSG_2017 = "MSG_2017";
  /**
   * Message id for message DNZEMC218I. Evacuation plan requires confirmation.
   */
  public static final String MSG_2018 = "MSG_2018";
  /**
   * Message id for message DNZEMC219I. Evacuation plan is confirmed.
   */
  public static final String MSG_2019 = "MSG_2019";
  /**
   * Message id for message DNZEMC220I. Host is in maintenance mode.
   */
  public static final String MSG_2020 = "MSG_2020";
  /**
   * Message id for message DNZEMC221I. Host is no longer in maintenance mode.
   */
  public static final String MSG_2021 = "MSG_2021";
  /**
   * Message id for message DNZEMC222I. HWPFA evacuation plan was started.
   */
  public static final String MSG_2022 = "MSG_2022";
  /**
   * Message id for message DNZEMC223I. HWPFA evacuation plan was completed successfully.
   */
  public static final String MSG_2023 = "MSG_2023";
  /**
   * Message id for message DNZEMC224E. HWPFA evacuation plan was completed , but it failed.
   */
  public static final String MSG_2024 = "MSG_2024";
  /**
   * Message id for message DNZEMC225I. Evacuation plan was started for a host failed event.
   */
  public static final String MSG_2025 = "MSG_2025";
  /**
   * Message id for message DNZEMC226I. Evacuation plan was completed successfully for a host failed event.
   */
  public static final String MSG_2026 = "MSG_2026";
  /**
   * Message id for message DNZEMC227E. Evacuation plan was completed, but it failed for a host failed event.
   */
  public static final String MSG_2027 = "MSG_2027";
  /**
   * Message id for message DNZEMC228I. Evacuation plan was started.
   */
  public static final String MSG_2028 = "MSG_2028";
  /**
   * Message id for message DNZEMC229I. Evacuation plan was completed successfully.
   */
  public static final String MSG_2029 = "MSG_2029";
  /**
   * Message id for message DNZEMC230E. Evacuation plan was completed, but it failed.
   */
  public static final String MSG_2030 = "MSG_2030";
  /**
   * Message id for message DNZEMC231I. System pool consistency problem exists.
   */
  public static final String MSG_2031 = "MSG_2031";
  /**
   * Message id for message DNZEMC232I. System pool consistency problem is solved.
   */
  public static final String MSG_2032 = "MSG_2032";
  /**
   * Message id for message DNZEMC233I. System pool problem has been encountered.
   */
  public static final String MSG_2033 = "MSG_2033";
  /**
   * Message id for message DNZEMC234I. Evacuation plan is cancelled.
   */
  public static final String MSG_2034 = "MSG_2034";
  /**
   * Message id for message DNZEMC235I. Evacuation plan was started.
   */
  public static final String MSG_2035 = "MSG_2035";
  /**
   * Message id for message DNZEMC236I. Evacuation plan was completed successfully.
   */
  public static final String MSG_2036 = "MSG_2036";
  /**
   * Message id for message DNZEMC237E. Evacuation plan was completed, but it failed.
   */
  public static final String MSG_2037 = "MSG_2037";
  /**
   * Message id for message DNZEMC238I. Evacuation plan was cancelled, due to a time out in waiting for a response.
   */
  public static final String MSG_2038 = "MSG_2038";
  /**
   * Message id for message DNZEMC239I. Evacuation plan requires confirmation.
   */
  public static final String MSG_2039 = "MSG_2039";
  /**
   * Message id for message DNZEMC240I. Evacuation plan is confirmed.
   */
  public static final String MSG_2040 = "MSG_2040";
  /**
   * Message id for message DNZEMC241I. The system pool is active.
   */
  public static final String MSG_2041 = "MSG_2041";
  /**
   * Message id for message DNZEMC242I. The system pool is no longer active.
   */
  public static final String MSG_2042 = "MSG_2042";
  /**
   * Message id for message DNZEMC243I. All hosts are now in maintenance mode.
   */
  public static final String MSG_2043 = "MSG_2043";
  /**
   * Message id for message DNZEMC244I. Evacuation plan cannot be computed.
   */
  public static final String MSG_2044 = "MSG_2044";
  /**
   * Message id for message DNZEMC245I. Evacuation plan was computed.
   */
  public static final String MSG_2045 = "MSG_2045";
  /**
   * Message id for message DNZEMC246I. Relocating a virtual server.
   */
  public static final String MSG_2046 = "MSG_2046";
  /**
   * Message id for message DNZEMC247I. Virtual server is relocated.
   */
  public static final String MSG_2047 = "MSG_2047";
  /**
   * Message id for message DNZEMC248I. Virtual server was relocated , but it failed.
   */
  public static final String MSG_2048 = "MSG_2048";
  /**
   * Message id for message DNZEMC249I. Relocating a virtual server was failed.
   */
  public static final String MSG_2049 = "MSG_2049";
  /**
   * Message id for message DNZEMC260E. An unknown error occurred while parsing the event data.
   */
  public static final String ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA = "ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA";
  /**
   * Message id for message DNZEMC261E. Could not parse the event data.  The required attribute {0} does not have a value.
   */
  public static final String ENSEMBLE_EVENT_MISSING_DATA = "ENSEMBLE_EVENT_MISSING_DATA";
  /**
   * Message id for message DNZEMC262E. An unknown error occured.
   */
  public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
  /**
   * Message id for message DNZEMC991E. There are no targets specified for task {0}, but at least one target is required.
   */
  public static final String ERROR_NO_TASK_TARGETS = "ERROR_NO_TASK_TARGETS";
  /**
   * Message id for message DNZEMC993E. The name of the system pool is null.
   */
  public static final String NAME_OF_ENSEMBLE_IS_NULL = "NAME_OF_ENSEMBLE_IS_NULL";
  /**
   * Message id for message DNZEMC902E. Failed to retrieve the image metadata.
   */
  public static final String IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION = "IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION";
  /**
   * Message id for message DNZEMC903E. The image Identification is invalid.
   */
  public static final String IMAGEHANDLER_INVALID_ID_EXCEPTION = "IMAGEHANDLER_INVALID_ID_EXCEPTION";
  /**
   * Message id for message DNZEMC904E. The system pool properties are null while the system pool is being created.
   */
  public static final String CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL = "CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL";
  /**
   * Message id for message DNZEMC906E. ResourceCachingException is caught during the creating of the system pool.
   */
  public static final String CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION = "CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION";
  /**
   * Message id for message DNZEMC907E. ResourceCollectionException is caught during the creating of the system pool.
   */
  public static final String CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION = "CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION";
  /**
   * Message id for message DNZEMC908E. The id of the system pool that is created is null.
   */
  public static final String CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL = "CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL";
  /**
   * Message id for message DNZEMC909E. CloneNotSupportedException is caught during the creating of the system pool.
   */
  public static final String CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION = "CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION";
  /**
   * Message id for message DNZEMC911E. URISyntaxException is caught during the creating of the system pool.
   */
  public static final String CREATEENSEMBLE_URI_SYNTAX_EXCEPTION = "CREATEENSEMBLE_URI_SYNTAX_EXCEPTION";
  /**
   * Message id for message DNZEMC914E. The Systems Director Group for the system pool is not available.
   */
  public static final String GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE = "GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE";
  /**
   * Message id for message DNZEMC915E. ResourceCachingException is caught during the deleting of the system pool {0}.
   */
  public static final String DELETEENSEMBLE_RESOURCECACHINGEXCEPTION = "DELETEENSEMBLE_RESOURCECACHINGEXCEPTION";
  /**
   * Message id for message DNZEMC917E. The LEMHandler URL was not found.
   */
  public static final String DELETEENSEMBLE_NOLEMHANDLERURL = "DELETEENSEMBLE_NOLEMHANDLERURL";
  /**
   * Message id for message DNZEMC925E. The system pool resource is not available.
   */
  public static final String GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE = "GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE";
  /**
   * Message id for message DNZEMC926E. ResourceCachingException is caught during the get properties of the system pool {0}.
   */
  public static final String GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION = "GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION";
  /**
   * Message id for message DNZEMC929E. ResourceCachingException is caught during the adding of the host {0} to the system pool {1}.
   */
  public static final String ADDHOSTS_RESOURCECACHINGEXCEPTION = "ADDHOSTS_RESOURCECACHINGEXCEPTION";
  /**
   * Message id for message DNZEMC931E. ResourceCollectionException is caught during the adding of the host {0} to the system pool {1}.
   */
  public static final String ADDHOSTS_RESOURCECOLLECTIONEXCEPTION = "ADDHOSTS_RESOURCECOLLECTIONEXCEPTION";
  /**
   * Message id for message DNZEMC933E The host is not available in the getHostType fuction. The host id: {0}.
   */
  public static final String GETHOSTTYPE_HOST_NOT_AVAILABLE = "GETHOSTTYPE_HOST_NOT_AVAILABLE";
  /**
   * Message id for message DNZEMC934E ResourceCachingException is caught during the removing of the host {0} from the system pool {1}.
   */
  public static final String REMOVEHOST_RESOURCECACHINGEXCEPTION = "REMOVEHOST_RESOURCECACHINGEXCEPTION";
  /**
   * Message id for message DNZEMC936E ResourceCollectionException is caught during the removing of the host {0} from the system pool {1}.
   */
  public static final String REMOVEHOST_RESOURCECOLLECTIONEXCEPTION = "REMOVEHOST_RESOURCECOLLECTIONEXCEPTION";
  /**
   * Message id for message DNZEMC940E error getting host IP address.
   */
  public static final String GETHOSTIP_ERROR_GETTING_HOSTIP = "GETHOSTIP_ERROR_GETTING_HOSTIP";
  /**
   * Message id for message DNZEMC942E Resource instance not found to add
   *        LEM_HOST_ID temp attr.
   */
  public static final String GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID = "GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID";
  /**
   * Message id for message DNZEMC944E.
   */
  public static final String GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION = "GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION";
  /**
   * Message id for message DNZEMC945E.
   */
  public static final String GET_ENSEMBLES_CLONE_NOT_SUPPORTED = "GET_ENSEMBLES_CLONE_NOT_SUPPORTED";
  /**
   * Message id for message DNZEMC946E. 
   */
  public static final String ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION = "ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION";
  /**
   * Message id for message DNZEMC947E. 
   */
  public static final String ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS = "ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS";
  /**
   * Message id for message DNZEMC949E. 
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR";
  /**
   * Message id for message DNZEMC950E.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR";
  /**
   * Message id for message DNZEMC951E.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR";
  /**
   * Message id for message DNZEMC952E.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR";
  /**
   * Message id for message DNZEMC953E.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR";
  /**
   * Message id for message DNZEMC954E.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR";
  /**
   * Message id for message DNZEMC955E.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR";
  /**
   * Message id for message DNZEMC956E.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER";
  /**
   * Message id for message DNZEMC957E.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT";
  /**
   * Message id for message DNZEMC958E.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR";
  /**
   * Message id for message DNZEMC963E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA";
  /**
   * Message id for message DNZEMC964E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER";
  /**
   * Message id for message DNZEMC965E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA";
  /**
   * Message id for message DNZEMC966E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS";
  /**
   * Message id for message DNZEMC967E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA";
  /**
   * Message id for message DNZEMC968E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION";
  /**
   * Message id for message DNZEMC969E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE";
  /**
   * Message id for message DNZEMC972E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA";
  /**
   * Message id for message DNZEMC973E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION";
  /**
   * Message id for message DNZEMC974E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA";
  /**
   * Message id for message DNZEMC975E.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION";
  /**
   * Message id for message DNZEMC976E.  This message indicates that the storage
   * oid parameter is Null or empty.
   */
  public static final String STORAGE_OID_PARAM_IS_NULL = "STORAGE_OID_PARAM_IS_NULL";
  /**
   * Message id for message DNZEMC977E.  This message indicates that the IBM Systems
   * Director VMControl Standard edition license is expired or invalid.
   */
  public static final String INVALID_POOL_OFFERING_LICENSE = "INVALID_POOL_OFFERING_LICENSE";
  /**
   * Message id for message DNZEMC978E. 
   */
  public static final String ERROR_RESILIENCE_CREATE = "ERROR_RESILIENCE_CREATE";
  /**
   * Message id for message DNZEMC979E.
   */
  public static final String ERROR_UNKNOWN = "ERROR_UNKNOWN";
  /**
   * Message id for message DNZEMC980E.  This represents a general exception catch.
   */
  public static final String GENERAL_EXCEPTION = "GENERAL_EXCEPTION";
  /**
   * Message id for message DNZEMC981E.  A bad (null) object reference.
   */
  public static final String NULL_POINTER_EXCEPTION = "NULL_POINTER_EXCEPTION";
  /**
   * Message id for message DNZEMC982E.  A bad (null) property.
   */
  public static final String INVALID_PROPERTY_EXCEPTION = "INVALID_PROPERTY_EXCEPTION";
  /**
   * Message id for message DNZEMC983E.  A bad property name.
   */
  public static final String INVALID_PROPERTY_NAMEORVALUE_EXCEPTION = "INVALID_PROPERTY_NAMEORVALUE_EXCEPTION";
  /**
   * Message id for message DNZEMC984E.  A bad property value.
   */
  public static final String INVALID_PROPERTY_VALUE_EXCEPTION = "INVALID_PROPERTY_VALUE_EXCEPTION";
  /**
   * Message id for message DNZEMC985E.  Cannot add system pool.  Only one
   * system pool is allowed.
   */
  public static final String INVALID_ADD_SYSTEMPOOL_OPERATION = "INVALID_ADD_SYSTEMPOOL_OPERATION";
  /**
   * Message id for message DNZEMC986E.  Cannot delete the only system pool.
   */
  public static final String INVALID_DEL_SYSTEMPOOL_OPERATION = "INVALID_DEL_SYSTEMPOOL_OPERATION";   
  /**
   * Message id for message DNZEMC  UNLOCATED.  This is a common key for the cause by label..
   */
  public static final String MSG_CAUSEDBY = "MSG_CAUSEDBY";
  /**
   * Message id for message DNZEMC  UNLOCATED.  This is a common key for the name of the resilience status.
   */
  public static final String RESILIENCE_STATUS_NAME = "RESILIENCE_STATUS_NAME";
  /**
   * Message id for message DNZEMC  UNLOCATED.  This is a common key for the description of the resilience status.
   */
  public static final String RESILIENCE_STATUS_DESCRIPTION = "RESILIENCE_STATUS_DESCRIPTION";
  /**
   * Message id for message DNZEMC  UNLOCATED.  This is a common key for the description of the lifecycle topic.
   */
  public static final String lifecycleMsgKey = "lifecycleMsgKey";  
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the system pool created lifecycle topic.
   */
  public static final String ensembleCreatedMsgKey = "ensembleCreatedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the system pool deleted lifecycle topic.
   */
  public static final String ensembleDeletedMsgKey = "ensembleDeletedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the host added to system pool lifecycle topic.
   */
  public static final String hostAddedToEnsembleMsgKey = "hostAddedToEnsembleMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the host removed from system pool lifecycle topic.
   */
  public static final String hostRemovedFromEnsembleMsgKey = "hostRemovedFromEnsembleMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the vsc deployed lifecycle topic.
   */
  public static final String vscDeployedMsgKey = "vscDeployedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the vsc undeployed lifecycle topic.
   */
  public static final String vscUnDeployedMsgKey = "vscUnDeployedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the placement lifecycle topic.
   */
  public static final String placementMsgKey = "placementMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the placement plan lifecycle topic.
   */
  public static final String placementPlanMsgKey = "placementPlanMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the post placement plan lifecycle topic.
   */
  public static final String postPlacementPlanMsgKey = "postPlacementPlanMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the placement plan operation lifecycle topic.
   */
  public static final String placementPlanOperationMsgKey = "placementPlanOperationMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the placement plan validation lifecycle topic.
   */
  public static final String placementPlanValidationMsgKey = "placementPlanValidationMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the test event lifecycle topic.
   */
  public static final String testEventMsgKey = "testEventMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the threshold event lifecycle topic.
   */
  public static final String thresholdEventMsgKey = "thresholdEventMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the confirmation timedout lifecycle topic.
   */
  public static final String confirmationTimedoutMsgKey = "confirmationTimedoutMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the confirmation pending lifecycle topic.
   */
  public static final String confirmationPendingMsgKey = "confirmationPendingMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the confirmation accepted lifecycle topic.
   */
  public static final String confirmationAcceptedMsgKey = "confirmationAcceptedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the confirmation canceled lifecycle topic.
   */
  public static final String confirmationCanceledMsgKey = "confirmationCanceledMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the enterMaintenanceModeMeg lifecycle topic.
   */
  public static final String enterMaintenanceModeMegKey = "enterMaintenanceModeMegKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the exitMaintenanceModeMeg lifecycle topic.
   */
  public static final String exitMaintenanceModeMegKey = "exitMaintenanceModeMegKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the recovery started lifecycle topic.
   */
  public static final String recoveryStartedMsgKey = "recoveryStartedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the recovery completed lifecycle topic.
   */
  public static final String recoveryCompletedMsgKey = "recoveryCompletedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the recovery failed lifecycle topic.
   */
  public static final String recoveryFailedMsgKey = "recoveryFailedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the relocation started lifecycle topic.
   */
  public static final String relocationStartedMsgKey = "relocationStartedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the relocation completed lifecycle topic.
   */
  public static final String relocationCompletedMsgKey = "relocationCompletedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the relocation failed lifecycle topic.
   */
  public static final String relocationFailedMsgKey = "relocationFailedMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the not in compliance lifecycle topic.
   */
  public static final String notInComplianceMsgKey = "notInComplianceMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the in compliance lifecycle topic.
   */
  public static final String inComplianceMsgKey = "inComplianceMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the System Pool Problem lifecycle topic.
   */
  public static final String systemPoolProblemMsgKey = "systemPoolProblemMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the ensemble id event details.
   */
  public static final String ensembleIdEventDetailMsgKey = "ensembleIdEventDetailMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the ensemble name event details.
   */
  public static final String ensembleNameEventDetailMsgKey = "ensembleNameEventDetailMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the host id event details.
   */
  public static final String hostIdEventDetailMsgKey = "hostIdEventDetailMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the host name event details.
   */
  public static final String hostNameEventDetailMsgKey = "hostNameEventDetailMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the vsc id event details.
   */
  public static final String vscIdEventDetailMsgKey = "vscIdEventDetailMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the vsc name event details.
   */
  public static final String vscNameEventDetailMsgKey = "vscNameEventDetailMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the event details.
   */
  public static final String eventDetailsMsgKey = "eventDetailsMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the timestamp event details.
   */
  public static final String timestampEventDetailMsgKey = "timestampEventDetailMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the event parent.
   */
  public static final String eventParentMsgKey = "eventParentMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the handler id event details.
   */
  public static final String handlerIdEventDetailMsgKey = "handlerIdEventDetailMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the operation id event details.
   */
  public static final String operationIdEventDetailMsgKey = "operationIdEventDetailMsgKey";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the system pool name
   */
  public static final String ensembleNameMsgKey = "ensembleNameMsgKey";
  /**
  * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the plan id
  */
 public static final String planIdMsgKey = "planIdMsgKey";
 /**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the job id
 */
public static final String jobIDMsgKey = "jobIDMsgKey";
/**
* Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the host id
*/
public static final String hostIdMsgKey = "hostIdMsgKey";
/**
* Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the task id
*/
public static final String taskIdMsgKey = "taskIdMsgKey";
/**
* Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the vs id
*/
public static final String vsIdMsgKey = "vsIdMsgKey";
/**
* Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the problem text
*/
public static final String problemTextMsgKey = "problemTextMsgKey";
/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the status
 */
public static final String statusEventDetailMsgKey = "statusEventDetailMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the service request
 */
public static final String serviceRequestEventDetailMsgKey = "serviceRequestEventDetailMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the problem
 */
public static final String pproblemEventDetailMsgKey = "pproblemEventDetailMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the service status
 */
public static final String serviceStatusEventDetailMsgKey = "serviceStatusEventDetailMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the last updated
 */
public static final String lastUpdatedEventDetailMsgKey = "lastUpdatedEventDetailMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the problem name
 */
public static final String problemNameEventDetailMsgKey = "problemNameEventDetailMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the problem status pending
 */
public static final String problemStatusPendingMsgKey = "problemStatusPendingMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the problem status canceled
 */
public static final String problemStatusCanceledMsgKey = "problemStatusCanceledMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the problem status confirmed
 */
public static final String problemStatusConfirmedMsgKey = "problemStatusConfirmedMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the problem status timedout
 */
public static final String problemStatusTimedoutMsgKey = "problemStatusTimedoutMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the problem service status open
 */
public static final String problemServiceStatusOpenMsgKey = "problemServiceStatusOpenMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the problem service status close
 */
public static final String problemServiceStatusCloseMsgKey = "problemServiceStatusCloseMsgKey";

/**
 * Message id for message DNZEMC _UNLOCATED.  This is a common key for the description of the problem name
 */
public static final String problemNameMsgKey = "problemNameMsgKey";
/**
   * Message id for message DNZEMC _UNLOCATED.  This is the 
   * metric group display name for the ensemble resources in the metric pool.
   */
  public static final String METRIC_GROUP_DISPLAY_NAME = "METRIC_GROUP_DISPLAY_NAME";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the description of
   * the metric group display name for the ensemble resources in the metric pool.
   */
  public static final String METRIC_GROUP_DESCRIPTION = "METRIC_GROUP_DESCRIPTION";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the 
   * display name for average percent CPU utilization for any given ensemble.
   */
  public static final String METRIC_CPU_UTIL_NAME = "METRIC_CPU_UTIL_NAME";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the description 
   * for average percent CPU utilization for any given ensemble.
   */
  public static final String METRIC_CPU_UTIL_DESCRIPTION = "METRIC_CPU_UTIL_DESCRIPTION";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the 
   * metric provider display name for the ensemble resources in the metric pool.
   */
  public static final String METRIC_PROVIDER_DISPLAY_NAME = "METRIC_PROVIDER_DISPLAY_NAME";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the
   * display name for  Total memory.
   */
  public static final String METRIC_MEMORY_TOTAL_NAME = "METRIC_MEMORY_TOTAL_NAME";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the description 
   * for  Total memory.
   */
  public static final String METRIC_MEMORY_TOTAL_DESCRIPTION = "METRIC_MEMORY_TOTAL_DESCRIPTION";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the
   * display name for Total Disk space.
   */
  public static final String METRIC_DISK_TOTAL_NAME = "METRIC_DISK_TOTAL_NAME";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the description
   * for Total Disk space.
   */
  public static final String METRIC_DISK_TOTAL_DESCRIPTION = "METRIC_DISK_TOTAL_DESCRIPTION";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the
   * display name for the "Create system pool" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the description
   * for the "Create system pool" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the
   * display name for the "Delete system pool" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the description 
   * for the "Delete system pool" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description";
  /*
   * Message id for message DNZEMC _UNLOCATED.  This is the 
   * display name for the "Add host" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_title = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_title";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the description 
   * for the "Add host" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_description = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_description";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the 
   * display name for the "Remove host" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the description 
   * for the "Remove host" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the 
   * display name for the "Relocate" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_title = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the description 
   * for the "Relocate" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_description = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the 
   * display name for the "Enter Maintenance Mode" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title";
  /**
   * Message id for message DNZEMC _UNLOCATED.  This is the description 
   * for the "Enter Maintenance Mode" task.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description";
  /**
   * These keys close the constant list and, unlike the constants above, carry no message number.
   * Each status comes as a _DESC and _NAME pair, and both halves have their own row at the end of
   * CONTENTS. The string value is what ListResourceBundle looks up, not the field name, so a field
   * can be renamed freely but the string must stay the same. Every bundle in this family has to
   * use that same string for the lookup to find its text. If a key has no row here, lookup falls
   * through to the parent bundle in the ResourceBundle chain. It ends in a
   * MissingResourceException if no bundle in that chain has the key.
   */
  public static final String STATUS_SET_NOT_IN_COMPLIANCE_DESC = "STATUS_SET_NOT_IN_COMPLIANCE_DESC";
  /**
   * The name half of the not-in-compliance pair. Its row in CONTENTS sits right after the _DESC
   * row, but row order has no effect on lookup.
   */
  public static final String STATUS_SET_NOT_IN_COMPLIANCE_NAME = "STATUS_SET_NOT_IN_COMPLIANCE_NAME";
  /**
   * The recovery statuses are a set of three (started, failed, completed), each with a _DESC and a
   * _NAME key. A new recovery state needs both keys here and two matching rows in CONTENTS, or one
   * half of the status will go unresolved.
   */
  public static final String STATUS_SET_RECOVERY_STARTED_DESC = "STATUS_SET_RECOVERY_STARTED_DESC";
  public static final String STATUS_SET_RECOVERY_STARTED_NAME = "STATUS_SET_RECOVERY_STARTED_NAME";
  public static final String STATUS_SET_RECOVERY_FAILED_DESC = "STATUS_SET_RECOVERY_FAILED_DESC";
  public static final String STATUS_SET_RECOVERY_FAILED_NAME = "STATUS_SET_RECOVERY_FAILED_NAME";
  public static final String STATUS_SET_RECOVERY_COMPLETED_DESC = "STATUS_SET_RECOVERY_COMPLETED_DESC";
  public static final String STATUS_SET_RECOVERY_COMPLETED_NAME = "STATUS_SET_RECOVERY_COMPLETED_NAME";
  /**
   * The plan confirmation statuses cover only pending and timeout. The lifecycle keys and
   * MSG_2019/MSG_2034 above cover the accepted and cancelled outcomes, so no status keys exist for
   * those two.
   */
  public static final String STATUS_SET_PLAN_CONFIRM_PENDING_DESC = "STATUS_SET_PLAN_CONFIRM_PENDING_DESC";
  public static final String STATUS_SET_PLAN_CONFIRM_PENDING_NAME = "STATUS_SET_PLAN_CONFIRM_PENDING_NAME";
  public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC";
  public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME";  
  /**
   * The relocation statuses mirror the recovery trio: started, completed, failed, each as a _DESC
   * and _NAME pair with its own row in CONTENTS.
   */
  public static final String STATUS_SET_RELOCATION_STARTED_DESC = "STATUS_SET_RELOCATION_STARTED_DESC";
  public static final String STATUS_SET_RELOCATION_STARTED_NAME = "STATUS_SET_RELOCATION_STARTED_NAME";
  public static final String STATUS_SET_RELOCATION_COMPLETED_DESC = "STATUS_SET_RELOCATION_COMPLETED_DESC";
  public static final String STATUS_SET_RELOCATION_COMPLETED_NAME = "STATUS_SET_RELOCATION_COMPLETED_NAME";
  public static final String STATUS_SET_RELOCATION_FAILED_DESC = "STATUS_SET_RELOCATION_FAILED_DESC";
  public static final String STATUS_SET_RELOCATION_FAILED_NAME = "STATUS_SET_RELOCATION_FAILED_NAME";
  
  /**
   * The array of resources for localized messages
   */
  private static final Object[][] CONTENTS = {
      {ENSEMBLE_DOES_NOT_EXIST, "DNZEMC001E \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5bf9\u8c61\u6807\u8bc6 (OID) {0} \u65e0\u6548\u3002"},
      {GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE, "DNZEMC005E GroupService \u5f53\u524d\u5904\u4e8e\u4e0d\u6d3b\u52a8\u72b6\u6001\u3002"},
      {GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE, "DNZEMC006E \u6570\u636e\u5e93\u670d\u52a1\u5f53\u524d\u5904\u4e8e\u4e0d\u6d3b\u52a8\u72b6\u6001\u3002"},
      {GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE, "DNZEMC011E \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5bf9\u8c61\u6807\u8bc6 (OID) {0} \u4e0d\u5b58\u5728\u3002"},
      {CTS_SERVICE_NOT_ACTIVE, "DNZEMC012E \u51ed\u8bc1\u53d8\u6362\u670d\u52a1\u5f53\u524d\u5904\u4e8e\u4e0d\u6d3b\u52a8\u72b6\u6001\u3002"},
      {CTS_EXCEPTION, "DNZEMC013E \u4ece\u51ed\u8bc1\u53d8\u6362\u670d\u52a1\u4e2d\u83b7\u53d6\u6240\u6709\u6620\u5c04\u5931\u8d25\u3002"},
      {STATUS_SERVICE_NOT_ACTIVE, "DNZEMC014E \u72b6\u6001\u670d\u52a1\u5f53\u524d\u5904\u4e8e\u4e0d\u6d3b\u52a8\u72b6\u6001\u3002"},
      {GETLEMHOSTID_RCS_EXCEPTION, "DNZEMC015E \u4e3b\u673a\u5bf9\u8c61\u6807\u8bc6 (OID) \u65e0\u6548\u3002"},
      {GETLEMHOSTID_HOST_LOOKUP_ERROR, "DNZEMC016E \u5728\u6570\u636e\u5e93\u4e2d\u627e\u4e0d\u5230\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5bf9\u8c61\u6807\u8bc6 (OID) {0} \u7684\u5c5e\u6027\u3002"},
      {SERVICE_NO_EXTENSION_FOR_HOST, "DNZEMC017E \u627e\u4e0d\u5230\u4e3b\u673a\u7684\u6269\u5c55\u3002\u4e3b\u673a\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0}\u3002"},
      {SERVICE_MEMBERLIST_ERROR, "DNZEMC018E \u65e0\u6cd5\u83b7\u53d6\u4f5c\u4e3a\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u6210\u5458\u7684\u4e3b\u673a\u7684\u5bf9\u8c61\u6807\u8bc6 (OID)\u3002"},
      {SERVICE_CAN_NOT_JOIN, "DNZEMC021E \u4e3b\u673a\u201c{0}\u201d\u65e0\u6cd5\u8fde\u63a5\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e2d\u7684 {1}\u3002"},
      {SERVICE_OBJECT_NOT_FOUND, "DNZEMC023E \u627e\u4e0d\u5230\u7c7b\u578b\u4e3a\u201c{0}\u201d\u5e76\u4e14\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {1} \u7684\u5bf9\u8c61\u3002"},
      {SERVICE_CAN_NOT_GET_CONTROLLER, "DNZEMC024E \u65e0\u6cd5\u83b7\u53d6\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u7684\u63a7\u5236\u5668\u4e3b\u673a\u3002"},
      {ENSEMBLE_NOT_AVAILABLE, "DNZEMC025E \u627e\u4e0d\u5230\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u3002"},
      {SERVICE_ERROR_WHILE_ADDING_MEMBER, "DNZEMC027E \u65e0\u6cd5\u5c06\u6210\u5458\u4e3b\u673a\u5bf9\u8c61\u6807\u8bc6 (OID) {0} \u6dfb\u52a0\u81f3\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5bf9\u8c61\u6807\u8bc6 (OID) {1}\u3002"},
      {SERVICE_ERROR_WHILE_REMOVING_MEMBER, "DNZEMC028E \u65e0\u6cd5\u4ece\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5bf9\u8c61\u6807\u8bc6 (OID) {1} \u4e2d\u9664\u53bb\u6210\u5458\u4e3b\u673a\u5bf9\u8c61\u6807\u8bc6 (OID) {0}\u3002"},
      {STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE, "DNZEMC029E \u672a\u63d0\u4f9b\u865a\u62df\u670d\u52a1\u5668\u7684\u72b6\u6001\u3002"},
      { GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION, "DNZEMC030E \u5c1d\u8bd5\u83b7\u53d6\u865a\u62df\u670d\u52a1\u5668\u7684\u72b6\u6001\u65f6\u6355\u83b7\u5230 ResourceCachingException\u3002"},
      { HOST_ALREADY_MEMBER, "DNZEMC031E \u4e3b\u673a\u5bf9\u8c61\u6807\u8bc6 (OID) {0} \u5df2\u7ecf\u662f\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u6210\u5458\u3002"},
      { HOST_NOT_FOUND, "DNZEMC032E \u627e\u4e0d\u5230\u4e3b\u673a\u5bf9\u8c61\u6807\u8bc6 (OID) {0}\u3002"},
      {NO_VIRTUALSERVER_HOST, "DNZEMC034E \u6ca1\u6709\u4e0e\u865a\u62df\u670d\u52a1\u5668\u5bf9\u8c61\u6807\u8bc6 (OID) {0} \u76f8\u5173\u7684\u4e3b\u673a\u3002"},
      {SERVICE_MISSING, "DNZEMC035E \u672a\u63d0\u4f9b\u5fc5\u9700\u7684\u670d\u52a1 ({0})\u3002"},
      {SET_SYSPOOL_PLATFORM_TYPE_FAILED, "DNZEMC038E \u4e3a\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1} \u8bbe\u7f6e\u5e73\u53f0\u7c7b\u578b\u65f6\u9047\u5230\u9519\u8bef\u3002"},
      {SET_HYPERVISOR_PROXY_TYPE_FAILED, "DNZEMC039E \u4e3a\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1} \u8bbe\u7f6e\u4ee3\u7406\u7c7b\u578b {0} \u65f6\u9047\u5230\u9519\u8bef\u3002"},
      {ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED, "DNZEMC040E \u5bf9\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1} \u4e2d\u7684\u6240\u6709\u4e3b\u673a\u6267\u884c\u7ef4\u62a4\u65b9\u5f0f\u68c0\u67e5\u65f6\u9047\u5230\u9519\u8bef\u3002"},
      {GET_LIST_OF_VS_FAILED, "DNZEMC041E \u83b7\u53d6\u5de5\u4f5c\u8d1f\u8f7d {0} \u7684\u865a\u62df\u670d\u52a1\u5668\u5217\u8868\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1300, "DNZEMC300E \u65e0\u6cd5\u8bbf\u5b58\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u53d7\u652f\u6301\u5c5e\u6027\u3002"},
      {MSG_1301, "DNZEMC301E {0} \u662f\u4e00\u4e2a\u65e0\u6548\u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5c5e\u6027\u540d\u3002"},
      {MSG_1302, "DNZEMC302E \u521d\u59cb\u5316\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1304, "DNZEMC304E \u83b7\u53d6\u5bf9\u4e8e\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u63cf\u8ff0\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1305, "DNZEMC305E \u83b7\u53d6\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u540d\u79f0\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1306, "DNZEMC306E \u83b7\u53d6\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u4e3b\u673a\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1307, "DNZEMC307E \u83b7\u53d6\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u72b6\u6001\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1308, "DNZEMC308E \u83b7\u53d6\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u7c7b\u578b\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1309, "DNZEMC309E \u83b7\u53d6\u5df2\u90e8\u7f72\u5728\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e2d\u7684\u865a\u62df\u7cfb\u7edf\u96c6\u5408\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1310, "DNZEMC310E \u8bbe\u7f6e\u5bf9\u4e8e\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u63cf\u8ff0\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1311, "DNZEMC311E \u8bbe\u7f6e\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u540d\u79f0\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1312, "DNZEMC312E \u8bbe\u7f6e\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u72b6\u6001\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1313, "DNZEMC313E \u5c06\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {1} \u7684\u4e3b\u673a\u6dfb\u52a0\u81f3 OID \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1314, "DNZEMC314E \u4ece OID \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e2d\u9664\u53bb\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {1} \u7684\u4e3b\u673a\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1315, "DNZEMC315E \u83b7\u53d6\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u5c5e\u6027\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1316, "DNZEMC316E \u8bbe\u7f6e\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u5c5e\u6027\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1318, "DNZEMC318E \u83b7\u53d6\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u5b58\u50a8\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7ba1\u7406\u5668 URI \u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1319, "DNZEMC319E \u4ece\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e2d\u83b7\u53d6\u5ea6\u91cf\u503c {0} \u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1320, "DNZEMC320E \u6dfb\u52a0\u4e3b\u673a\u65f6\u53d1\u751f\u4e86\u9519\u8bef\uff0c\u56e0\u4e3a\u4e0d\u77e5\u9053\u4e3b\u673a\u201c{0}\u201d\u7684 IP \u5730\u5740\u3002"},
      {MSG_1400, "DNZEMC400E \u67e5\u627e\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u5019\u9009\u4e3b\u673a\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1401, "DNZEMC401E \u67e5\u627e\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u4e3b\u673a\u7684\u5019\u9009\u4e3b\u673a\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1402, "DNZEMC402E \u67e5\u627e\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u7b2c\u4e00\u4e2a\u5019\u9009\u4e3b\u673a\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_1403, "DNZEMC403E \u521d\u59cb\u5316\u4e3b\u673a\u67e5\u627e\u7a0b\u5e8f\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {CONSTRUCTOR_MSGID0, "DNZEMC500E \u521d\u59cb\u5316\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7ba1\u7406\u5668\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {CREATEENSEMBLE_MSGID1, "DNZEMC501E \u672a\u80fd\u521b\u5efa\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0}\u3002"},
      {DELETEENSEMBLE_MSGID2, "DNZEMC502E \u672a\u80fd\u5220\u9664\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u3002"},
      {GETENSEMBLE_MSGID3, "DNZEMC503E \u67e5\u627e\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {GETENSEMBLES_MSGID4, "DNZEMC504E \u67e5\u627e\u53ef\u7528\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u5217\u8868\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {GETHOSTFINDER_MSGID6, "DNZEMC506E \u83b7\u53d6\u4e3b\u673a\u67e5\u627e\u7a0b\u5e8f\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {GETVIRTUALSYSTEMCOLLECTION_MSGID7, "DNZEMC507E \u68c0\u7d22\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u865a\u62df\u7cfb\u7edf\u96c6\u5408\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {STOREVIRTUALSYSTEMCOLLECTION_MSGID8, "DNZEMC508E \u5b58\u50a8\u5176\u540d\u79f0\u4e3a {0} \u7684\u865a\u62df\u7cfb\u7edf\u96c6\u5408\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE, "DNZEMC518E \u67e5\u627e\u5df2\u8fc7\u6ee4\u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u5217\u8868\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {ERROR_INVALID_STORAGE_POOL, "DNZEMC519E \u7528\u6237\u4e3a\u5b58\u50a8\u5668\u9009\u62e9\u4e86\u65e0\u6548\u7684\u6c60\u7c7b\u578b\u3002\u8bf7\u4f7f\u7528\u5b58\u50a8\u7cfb\u7edf\u6c60\u6216\u5b58\u50a8\u6c60\u91cd\u8bd5\u3002"},
      {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED, "DNZEMC600E \u672a\u80fd\u4ece\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7ba1\u7406\u5668\u4ee3\u7406\u7a0b\u5e8f\u4e2d\u68c0\u7d22\u7ed3\u679c\u3002"},
      {LEM_H_ADD_HOST_FAILED, "DNZEMC700E \u6dfb\u52a0\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u4e3b\u673a\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_H_CREATE_ENSEMBELE_FAILED, "DNZEMC701E \u521b\u5efa\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_H_REMOVE_HOST_FAILED, "DNZEMC702E \u9664\u53bb\u5bf9\u8c61\u6807\u8bc6 (OID) \u4e3a {0} \u7684\u4e3b\u673a\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_H_LIST_VSG_FAILED, "DNZEMC704E \u4ece LEM \u4e2d\u83b7\u53d6\u53ef\u7528 VSG \u7684\u5217\u8868\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_H_REMOVE_VSG_FAILED, "DNZEMC705E \u9664\u53bb\u5de5\u4f5c\u8d1f\u8f7d\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_METRIC_UNKNOWN, "DNZEMC708E \u4e0d\u77e5\u9053\u5ea6\u91cf\u7c7b\u578b {0}\u3002\u65e0\u6cd5\u83b7\u53d6\u5ea6\u91cf\u503c\u6570\u636e\u3002"},
      {LEM_ENSEMBLE_EMPTY, "DNZEMC709E \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e3a\u7a7a\u3002\u65e0\u6cd5\u83b7\u53d6\u5ea6\u91cf\u503c\u6570\u636e\u3002"},
      {LEM_H_DELETE_ENSEMBLE_FAILED, "DNZEMC710E \u5220\u9664\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_GENERATE_EVACUATION_PLAN_FAILED, "DNZEMC711E \u751f\u6210\u91cd\u5b9a\u4f4d\u8ba1\u5212\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_EXCECUTE_EVACUATION_FAILED, "DNZEMC712E \u6267\u884c\u91cd\u5b9a\u4f4d\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_CANCEL_EVACUATION_FAILED, "DNZEMC713E \u53d6\u6d88\u91cd\u5b9a\u4f4d\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_COMPUTE_DEPLOY_PLAN_FAILED, "DNZEMC714E \u8ba1\u7b97\u90e8\u7f72\u8ba1\u5212\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_EXECUTE_PLAN_FAILED, "DNZEMC715E \u6267\u884c\u8ba1\u5212\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_ADD_HOST_GET_EXT_PROPS, "DNZEMC716E \u4ece\u4e3b\u673a {0} \u4e2d\u68c0\u7d22\u6269\u5c55\u5c5e\u6027\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002\u65e0\u6cd5\u5c06\u4e3b\u673a\u6dfb\u52a0\u81f3\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u3002\u539f\u56e0\uff1a{1}"},
      {LEM_EXIT_MAINTENANCE_FAILED, "DNZEMC717E \u9000\u51fa\u7ef4\u62a4\u65b9\u5f0f\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {LEM_STORAGE_SELECTION_FAILED, "DNZEMC718E \u5b58\u50a8\u7cfb\u7edf\u6c60\u4e0d\u53ef\u7528\u3002"},
      {LEM_GENERATE_DEPLOY_PLAN_FAILED, "DNZEMC719E \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u627e\u4e0d\u5230\u53ef\u4f9b\u90e8\u7f72\u7684\u4e3b\u673a\u3002\u8bf7\u53c2\u9605\u9519\u8bef\u65e5\u5fd7\u4ee5\u4e86\u89e3\u66f4\u591a\u4fe1\u606f\u3002"},
      {OVF_OVERRIDE_FAILED, "DNZEMC720E \u65e0\u6cd5\u8986\u76d6 OVF \u503c\u3002\u8bf7\u53c2\u9605\u9519\u8bef\u65e5\u5fd7\u4ee5\u4e86\u89e3\u66f4\u591a\u4fe1\u606f\u3002"},
      { BASE_NO_PS_SERVICE_KEY, "DNZEMC750E \u5e03\u7f6e\u670d\u52a1\u4e0d\u53ef\u7528\u3002" },
      { BASE_NO_ME_FOUND_KEY, "DNZEMC751E \u627e\u4e0d\u5230\u53d7\u7ba1\u8d44\u6e90\u3002" },
      { BASE_COULD_NOT_CREATE_LRTM_JOB_KEY , "DNZEMC752E \u65e0\u6cd5\u521b\u5efa\u672c\u5730\u4f5c\u4e1a\u3002"},
      { BASE_COULD_NOT_FIND_LRTM_JOB_KEY , "DNZEMC753E \u627e\u4e0d\u5230\u672c\u5730\u4f5c\u4e1a\u3002"},
      { BASE_CAN_NOT_HANDLE_THIS_VS_KEY, "DNZEMC754E \u65e0\u6cd5\u91cd\u5b9a\u4f4d\u6b64\u865a\u62df\u670d\u52a1\u5668\uff0c\u56e0\u4e3a\u5b83\u4e0d\u662f\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u4e00\u4e2a\u53d7\u7ba1\u6210\u5458\u3002" },
      { BASE_COULD_NOT_ASSOCIATE_JOB_KEY , "DNZEMC755E \u65e0\u6cd5\u4f7f\u672c\u5730\u4f5c\u4e1a\u4e0e IBM Systems Director \u4f5c\u4e1a\u76f8\u5173\u8054\u3002"},
      {BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY , "DNZEMC756E \u4e3b\u673a\u5b58\u5728\u4e8e\u4e0d\u540c\u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e2d\u3002"},
      {BASE_MEMBER_COULD_NOT_BE_FND_KEY , "DNZEMC757E \u627e\u4e0d\u5230\u8868\u793a\u4e3b\u673a\u7684\u6570\u636e\u5e93\u5bf9\u8c61\u3002"},
      { BASE_NO_PLAN_RESULT_KEY , "DNZEMC758E \u627e\u4e0d\u5230\u5e03\u7f6e\u8ba1\u5212\u3002"},
      { BASE_NO_ELEMENT_KEY , "DNZEMC759E \u627e\u4e0d\u5230\u4e3b\u673a\u6216\u865a\u62df\u670d\u52a1\u5668\u3002"},
      { BASE_NO_EMC_KEY , "DNZEMC760E IBM Systems Director \u670d\u52a1\u4e0d\u53ef\u7528\u3002"},
      { BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY , "DNZEMC761E \u5e73\u53f0\u547d\u4ee4\u5728\u4e3b\u673a\u4e0a\u4e0d\u53ef\u7528\u3002"},
      { BASE_PSIC_SB_EXCEPTION_KEY , "DNZEMC762E \u5728\u4e3b\u673a\u4e0a\u53d1\u51fa\u5e73\u53f0\u547d\u4ee4\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      { BASE_PSIC_UNSUPPORTED_OPERATION_KEY , "DNZEMC763E \u5728\u4e3b\u673a\u4e0a\u53d1\u51fa\u4e86\u5e73\u53f0\u547d\u4ee4\uff0c\u4f46\u662f\u4e3b\u673a\u4e0d\u652f\u6301\u6b64\u547d\u4ee4\u3002"},
      { BASE_KSIC_COULD_NOT_OBTAIN_KEY , "DNZEMC764E \u65e0\u6cd5\u83b7\u5f97\u5728\u4e3b\u673a\u4e0a\u53d1\u51fa\u7684\u5e73\u53f0\u547d\u4ee4\u7684\u8f93\u51fa\u3002" },
      { ERROR_VS_REMOVE, "DNZEMC800E \u9664\u53bb\u5de5\u4f5c\u8d1f\u8f7d\u7684\u865a\u62df\u670d\u52a1\u5668\u5bf9\u8c61\u6807\u8bc6 (OID) {0} \u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT, "DNZEMC200E \u672a\u80fd\u6839\u636e\u6240\u63d0\u4f9b\u7684\u4e8b\u4ef6\u6570\u636e\u6765\u521b\u5efa\u4e8b\u4ef6\u3002"},
      {MSG_2001, "DNZEMC201I \u521b\u5efa\u4e86\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0}\u3002"},
      {MSG_2002, "DNZEMC202I \u5220\u9664\u4e86\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0}\u3002"},
      {MSG_2003, "DNZEMC203I \u5df2\u5c06\u4e3b\u673a {0} \u6dfb\u52a0\u81f3\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1}\u3002"},
      {MSG_2004, "DNZEMC204I \u5df2\u4ece\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1} \u4e2d\u9664\u53bb\u4e3b\u673a {0}\u3002"},
      {MSG_2005, "DNZEMC205I \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e8b\u4ef6\u3002"},
      { MSG_2006, "DNZEMC206I \u5df2\u5c06\u865a\u62df\u7cfb\u7edf\u96c6\u5408 {0} \u90e8\u7f72\u81f3\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1}\u3002"},
      { MSG_2007, "DNZEMC207I \u865a\u62df\u7cfb\u7edf\u96c6\u5408 {0} \u4e0d\u518d\u90e8\u7f72\u81f3\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1}\u3002"},
      {MSG_2008, "DNZEMC208I \u4e3a\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u521b\u5efa\u4e86\u5e03\u7f6e\u8ba1\u5212\u3002"},
      {MSG_2009, "DNZEMC209I \u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u7684\u6d4b\u8bd5\u4e8b\u4ef6\u3002"},
      {MSG_2010, "DNZEMC210I \u5df2\u5b8c\u6210\u4e3a\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u516c\u5e03\u5e03\u7f6e\u8ba1\u5212\u3002"},
      {MSG_2011, "DNZEMC211I \u5df2\u5bf9\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u7684\u5e03\u7f6e\u8ba1\u5212\u5b8c\u6210\u4e86\u64cd\u4f5c {1}\u3002"},
      { MSG_2012, "DNZEMC212I \u5904\u7406\u7a0b\u5e8f {1} \u5df2\u9a8c\u8bc1\u8be5\u5e03\u7f6e\u8ba1\u5212\u5bf9\u4e8e\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u4ecd\u7136\u6709\u6548\u3002"},
      {MSG_2013, "DNZEMC213I \u4e3a\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u90e8\u7f72\u5e03\u7f6e\u8ba1\u5212\u3002"},
      {MSG_2014, "DNZEMC214E \u8d85\u8fc7\u4e86\u8d44\u6e90 {1} \u4e0a\u7684\u5ea6\u91cf {0} \u7684\u9608\u503c\u3002"},
      {MSG_2015, "DNZEMC215I \u5df2\u6e05\u9664\u8d44\u6e90 {1} \u4e0a\u7684\u5ea6\u91cf {0} \u7684\u9608\u503c\u6761\u4ef6\u3002"},
      { MSG_2016, "DNZEMC216I \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u9608\u503c\u4e8b\u4ef6\u3002"},
      {MSG_2017, "DNZEMC217I \u7531\u4e8e\u8fdb\u884c\u786e\u8ba4\u65f6\u53d1\u751f\u8d85\u65f6\uff0c\u56e0\u6b64\u53d6\u6d88\u4e86\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2018, "DNZEMC218I \u9700\u8981\u786e\u8ba4\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2019, "DNZEMC219I \u5df2\u786e\u8ba4\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2020, "DNZEMC220I \u4e3b\u673a\u73b0\u5728\u5904\u4e8e\u7ef4\u62a4\u65b9\u5f0f\u3002"},
      {MSG_2021, "DNZEMC221I \u4e3b\u673a\u4e0d\u518d\u5904\u4e8e\u7ef4\u62a4\u65b9\u5f0f\u3002"},
      {MSG_2022, "DNZEMC222I \u5df2\u7ecf\u542f\u52a8\u4e86\u786c\u4ef6\u9884\u6d4b\u6027\u6545\u969c\u5206\u6790\u4e8b\u4ef6 (HWPFA) \u7684\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u3002"},
      { MSG_2023, "DNZEMC223I \u5df2\u5b8c\u6210\u786c\u4ef6\u9884\u6d4b\u6027\u6545\u969c\u5206\u6790\u4e8b\u4ef6 (HWPFA) \u7684\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2024, "DNZEMC224E \u5df2\u5b8c\u6210\u786c\u4ef6\u9884\u6d4b\u6027\u6545\u969c\u5206\u6790\u4e8b\u4ef6 (HWPFA) \u7684\u7d27\u6025\u6e05\u9664\u8ba1\u5212\uff0c\u4f46\u662f\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_2025, "DNZEMC225I \u5df2\u7ecf\u542f\u52a8\u4e86\u4e3b\u673a\u6545\u969c\u4e8b\u4ef6\u7684\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2026, "DNZEMC226I \u5df2\u5b8c\u6210\u4e3b\u673a\u6545\u969c\u4e8b\u4ef6\u7684\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2027, "DNZEMC227E \u5df2\u5b8c\u6210\u4e3b\u673a\u6545\u969c\u4e8b\u4ef6\u7684\u7d27\u6025\u6e05\u9664\u8ba1\u5212\uff0c\u4f46\u662f\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      { MSG_2028, "DNZEMC228I \u5df2\u7ecf\u542f\u52a8\u4e86\u6e05\u9664\u8ba1\u5212\u3002"},
      { MSG_2029, "DNZEMC229I \u5df2\u5b8c\u6210\u6e05\u9664\u8ba1\u5212\u3002"},
      { MSG_2030, "DNZEMC230E \u5df2\u5b8c\u6210\u6e05\u9664\u8ba1\u5212\uff0c\u4f46\u662f\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_2031, "DNZEMC231I \u5b58\u5728\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e00\u81f4\u6027\u95ee\u9898\u3002"},
      {MSG_2032, "DNZEMC232I \u5df2\u89e3\u51b3\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e00\u81f4\u6027\u95ee\u9898\u3002"},
      {MSG_2033, "DNZEMC233I \u5df2\u7ecf\u9047\u5230\u4e86\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u95ee\u9898\u3002"},
      {MSG_2034, "DNZEMC234I \u5df2\u53d6\u6d88\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2035, "DNZEMC235I \u5df2\u7ecf\u542f\u52a8\u4e86\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u3002"},
      { MSG_2036, "DNZEMC236I \u5df2\u5b8c\u6210\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2037, "DNZEMC237E \u5df2\u5b8c\u6210\u7d27\u6025\u6e05\u9664\u8ba1\u5212\uff0c\u4f46\u662f\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {MSG_2038, "DNZEMC238I \u8fdb\u884c\u786e\u8ba4\u65f6\u53d1\u751f\u4e86\u8d85\u65f6\uff0c\u5df2\u53d6\u6d88\u6e05\u9664\u8ba1\u5212\u3002"},
      { MSG_2039, "DNZEMC239I \u9700\u8981\u786e\u8ba4\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2040, "DNZEMC240I \u5df2\u786e\u8ba4\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2041, "DNZEMC241I \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u73b0\u5728\u5904\u4e8e\u6d3b\u52a8\u72b6\u6001\u3002"},
      {MSG_2042, "DNZEMC242I \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u73b0\u5728\u5904\u4e8e\u4e0d\u6d3b\u52a8\u72b6\u6001\u3002"},
      {MSG_2043, "DNZEMC243I \u6240\u6709\u4e3b\u673a\u73b0\u5728\u90fd\u5904\u4e8e\u7ef4\u62a4\u65b9\u5f0f\u3002"},
      {MSG_2044, "DNZEMC244I \u65e0\u6cd5\u8ba1\u7b97\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2045, "DNZEMC245I \u5df2\u8ba1\u7b97\u6e05\u9664\u8ba1\u5212\u3002"},
      {MSG_2046, "DNZEMC246I \u6b63\u5728\u5bf9\u865a\u62df\u670d\u52a1\u5668\u8fdb\u884c\u91cd\u5b9a\u4f4d\u3002"},
      { MSG_2047, "DNZEMC247I \u5df2\u5bf9\u865a\u62df\u670d\u52a1\u5668\u8fdb\u884c\u91cd\u5b9a\u4f4d\u3002"},
      {MSG_2048, "DNZEMC248I \u5bf9\u865a\u62df\u670d\u52a1\u5668\u8fdb\u884c\u4e86\u91cd\u5b9a\u4f4d\uff0c\u4f46\u662f\u5df2\u5931\u8d25\u3002"},
      { MSG_2049, "DNZEMC249I \u5bf9\u865a\u62df\u670d\u52a1\u5668\u8fdb\u884c\u91cd\u5b9a\u4f4d\u5931\u8d25\u3002"},
      {ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA, "DNZEMC260E \u89e3\u6790\u4e8b\u4ef6\u6570\u636e\u65f6\u53d1\u751f\u4e86\u672a\u77e5\u9519\u8bef\u3002"},
      {ENSEMBLE_EVENT_MISSING_DATA, "DNZEMC261E \u65e0\u6cd5\u89e3\u6790\u4e8b\u4ef6\u6570\u636e\u3002\u5fc5\u9700\u7684\u5c5e\u6027\u201c{0}\u201d\u6ca1\u6709\u503c\u3002"},
      {UNKNOWN_ERROR, "DNZEMC262E \u53d1\u751f\u4e86\u672a\u77e5\u9519\u8bef\u3002"},
      {ERROR_NO_TASK_TARGETS, "DNZEMC991E \u6ca1\u6709\u4e3a\u4efb\u52a1 {0} \u6307\u5b9a\u76ee\u6807\uff0c\u4f46\u662f\u81f3\u5c11\u9700\u8981\u4e00\u4e2a\u76ee\u6807\u3002"},
      {NAME_OF_ENSEMBLE_IS_NULL, "DNZEMC993E \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u540d\u79f0\u4e3a\u7a7a\u3002"},
      {IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION, "DNZEMC902E \u672a\u80fd\u68c0\u7d22\u6620\u50cf\u5143\u6570\u636e\u3002"},
      {IMAGEHANDLER_INVALID_ID_EXCEPTION, "DNZEMC903E \u6620\u50cf\u6807\u8bc6\u65e0\u6548\u3002"},
      {CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL, "DNZEMC904E \u5728\u521b\u5efa\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u65f6\uff0c\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5c5e\u6027\u4e3a\u7a7a\u3002"},
      {CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION, "DNZEMC906E \u5728\u521b\u5efa\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u671f\u95f4\u6355\u83b7\u5230 ResourceCachingException\u3002"},
      {CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION, "DNZEMC907E \u5728\u521b\u5efa\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u671f\u95f4\u6355\u83b7\u5230 ResourceCollectionException\u3002"},
      {CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL, "DNZEMC908E \u6240\u521b\u5efa\u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u6807\u8bc6\u4e3a\u7a7a\u3002"},
      {CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION, "DNZEMC909E \u5728\u521b\u5efa\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u671f\u95f4\u6355\u83b7\u5230 CloneNotSupportedException\u3002"},
      {CREATEENSEMBLE_URI_SYNTAX_EXCEPTION, "DNZEMC911E \u5728\u521b\u5efa\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u671f\u95f4\u6355\u83b7\u5230 URI \u8bed\u6cd5\u5f02\u5e38\u3002"},
      {GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE, "DNZEMC914E \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684 IBM Systems Director \u7ec4\u4e0d\u53ef\u7528\u3002"},
      {DELETEENSEMBLE_RESOURCECACHINGEXCEPTION, "DNZEMC915E \u5220\u9664\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u65f6\u6355\u83b7\u5230 ResourceCachingException\u3002"},
      {DELETEENSEMBLE_NOLEMHANDLERURL, "DNZEMC917E \u627e\u4e0d\u5230 LEMHandler URL\u3002"},
      {GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE, "DNZEMC925E \u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7684\u8d44\u6e90\u4e0d\u53ef\u7528\u3002"},
      {GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION, "DNZEMC926E \u83b7\u53d6\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u7684\u5c5e\u6027\u65f6\u6355\u83b7\u5230 ResourceCachingException\u3002"},
      {ADDHOSTS_RESOURCECACHINGEXCEPTION, "DNZEMC929E \u5c06\u4e3b\u673a {0} \u6dfb\u52a0\u81f3\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1} \u65f6\u6355\u83b7\u5230 ResourceCachingException\u3002"},
      {ADDHOSTS_RESOURCECOLLECTIONEXCEPTION, "DNZEMC931E \u5c06\u4e3b\u673a {0} \u6dfb\u52a0\u81f3\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1} \u65f6\u6355\u83b7\u5230 ResourceCollectionException\u3002"},
      {GETHOSTTYPE_HOST_NOT_AVAILABLE, "DNZEMC933E \u4e3b\u673a\u5728 getHostType \u51fd\u6570\u4e2d\u4e0d\u53ef\u7528\u3002\u4e3b\u673a\u6807\u8bc6\uff1a{0}\u3002"},
      {REMOVEHOST_RESOURCECACHINGEXCEPTION, "DNZEMC934E \u4ece\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1} \u4e2d\u9664\u53bb\u4e3b\u673a {0} \u65f6\u6355\u83b7\u5230 ResourceCachingException\u3002"},
      {REMOVEHOST_RESOURCECOLLECTIONEXCEPTION, "DNZEMC936E \u4ece\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {1} \u4e2d\u9664\u53bb\u4e3b\u673a {0} \u65f6\u6355\u83b7\u5230 ResourceCollectionException\u3002"},
      {GETHOSTIP_ERROR_GETTING_HOSTIP, "DNZEMC940E \u83b7\u53d6\u4e3b\u673a IP \u5730\u5740\u65f6\u51fa\u9519\u3002"},
      {GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID, "DNZEMC942E \u627e\u4e0d\u5230\u8d44\u6e90\u5b9e\u4f8b\u4ee5\u6dfb\u52a0 LEM_HOST_ID \u4e34\u65f6\u5c5e\u6027\u3002"},
      {GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION, "DNZEMC944E \u83b7\u53d6\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u65f6\u6355\u83b7\u5230 ResourceCachingException\u3002"},
      {GET_ENSEMBLES_CLONE_NOT_SUPPORTED, "DNZEMC945E \u83b7\u53d6\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u65f6\u6355\u83b7\u5230 CloneNostSupportedException\u3002"},
      {ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION, "DNZEMC946E \u65e0\u6cd5\u6fc0\u6d3b\u975e\u4ea4\u4e92\u5f0f\u4efb\u52a1\u3002"},
      {ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS, "DNZEMC947E \u5df2\u5b8c\u6210\u975e\u4ea4\u4e92\u5f0f\u4efb\u52a1\uff0c\u4f46\u662f\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR, "DNZEMC949E \u7ed3\u679c (XML) \u4e0d\u5305\u542b\u201c\u8fd4\u56de\u7801\u201d\u6807\u8bb0\uff1a"},
      {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR, "DNZEMC950E \u7ed3\u679c (XML) \u4e0d\u5305\u542b\u201c\u865a\u62df\u670d\u52a1\u5668\u7ec4\u6807\u8bc6\u201d\u6807\u8bb0\uff1a"},
      {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR, "DNZEMC951E \u7ed3\u679c (XML) \u4e0d\u5305\u542b\u201c\u9519\u8bef\u6d88\u606f\u201d\u6807\u8bb0\uff1a"},
      {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR, "DNZEMC952E \u7ed3\u679c (XML) \u4e0d\u5305\u542b\u201c\u6d41\u8be6\u7ec6\u4fe1\u606f\u201d\u6807\u8bb0\uff1a"},
      {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR, "DNZEMC953E \u7ed3\u679c (XML) \u4e0d\u5305\u542b\u201c\u5916\u90e8 IP\u201d\u6807\u8bb0\uff1a"},
      {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR, "DNZEMC954E \u54cd\u5e94\u4e2d\u6ca1\u6709 IP \u5730\u5740\uff1a"},
      {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR, "DNZEMC955E \u7ed3\u679c (XML) \u4e0d\u5305\u542b\u201c\u5df2\u90e8\u7f72\u7684\u6807\u8bc6\u201d\u6807\u8bb0\uff1a"},
      {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER, "DNZEMC956E XML \u89e3\u6790\u5668\u914d\u7f6e\u9519\u8bef\u3002"},
      { EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT, "DNZEMC957E \u672a\u80fd\u8bfb\u53d6\u7ed3\u679c (XML)\u3002"},
      { EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR, "DNZEMC958E \u8fdb\u884c XML \u5904\u7406\u65f6\u53d1\u751f\u6545\u969c\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA, "DNZEMC963E \u672a\u80fd\u8bfb\u53d6\u5143\u6570\u636e\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER, "DNZEMC964E \u672a\u80fd\u5b9e\u4f8b\u5316 DOM \u89e3\u6790\u5668\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA, "DNZEMC965E \u5de5\u4f5c\u8d1f\u8f7d\u672a\u80fd\u89e3\u6790 XML \u5143\u6570\u636e\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS, "DNZEMC966E \u6784\u9020\u5de5\u4f5c\u8d1f\u8f7d\u671f\u95f4\u53d1\u751f\u5e38\u89c4\u5f02\u5e38\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC967E \u672a\u80fd\u88c5\u5165 XML \u5143\u6570\u636e\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION, "DNZEMC968E \u8bbe\u7f6e\u5c5e\u6027\u5217\u8868\u65f6\u53d1\u751f\u5e38\u89c4\u5f02\u5e38\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE, "DNZEMC969E \u865a\u62df\u670d\u52a1\u5668\u4e0d\u53ef\u7528\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC972E \u672a\u80fd\u88c5\u5165 XML \u5143\u6570\u636e\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION, "DNZEMC973E \u4fdd\u5b58\u5143\u6570\u636e\u671f\u95f4\u53d1\u751f\u5e38\u89c4\u5f02\u5e38\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA, "DNZEMC974E \u672a\u80fd\u4fdd\u5b58 XML \u5143\u6570\u636e\u3002"},
      {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION, "DNZEMC975E \u9047\u5230\u4e86\u672a\u77e5\u5f02\u5e38\u3002"},
      {STORAGE_OID_PARAM_IS_NULL, "DNZEMC976E \u5b58\u50a8\u5668\u5bf9\u8c61\u6807\u8bc6 (OID) \u53c2\u6570\u4e3a Null \u6216\u4e3a\u7a7a\u3002"},
      {INVALID_POOL_OFFERING_LICENSE, "DNZEMC977E IBM Systems Director VMControl \u6807\u51c6\u7248\u8bb8\u53ef\u8bc1\u5df2\u5230\u671f\u6216\u8005\u65e0\u6548\u3002"},
      { ERROR_RESILIENCE_CREATE, "DNZEMC978E \u521b\u5efa\u5f39\u6027\u72b6\u6001\u96c6\u7c7b\u522b\u65f6\u53d1\u751f\u4e86\u9519\u8bef\u3002"},
      { ERROR_UNKNOWN, "DNZEMC979E \u53d1\u751f\u4e86\u672a\u77e5\u9519\u8bef\u3002"},
      { GENERAL_EXCEPTION, "DNZEMC980E \u9047\u5230\u4e86\u672a\u77e5\u5f02\u5e38\u3002"},
      { NULL_POINTER_EXCEPTION, "DNZEMC981E \u627e\u5230\u4e86\u65e0\u6548\u5bf9\u8c61 (null)\u3002"},
      { INVALID_PROPERTY_EXCEPTION, "DNZEMC982E \u627e\u5230\u4e86\u65e0\u6548\u5c5e\u6027 (null)\u3002"},
      { INVALID_PROPERTY_NAMEORVALUE_EXCEPTION, "DNZEMC983E \u627e\u5230\u4e86\u65e0\u6548\u5c5e\u6027\u540d\u3002"},
      { INVALID_PROPERTY_VALUE_EXCEPTION, "DNZEMC984E \u627e\u5230\u4e86\u65e0\u6548\u5c5e\u6027\u503c\u3002"},
      { INVALID_ADD_SYSTEMPOOL_OPERATION, "DNZEMC985E \u521b\u5efa\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u5931\u8d25\u3002\u53ea\u5141\u8bb8\u5b58\u5728\u4e00\u4e2a\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u3002"},
      { INVALID_DEL_SYSTEMPOOL_OPERATION, "DNZEMC986E \u5220\u9664\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 {0} \u5931\u8d25\u3002\u65e0\u6cd5\u5220\u9664\u73b0\u6709\u7684\u552f\u4e00\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u3002"},
      { MSG_CAUSEDBY, "\u5bfc\u81f4\u6b64\u9519\u8bef\u7684\u539f\u56e0\uff1a"},
      { RESILIENCE_STATUS_NAME, "\u5f39\u6027" },
      { RESILIENCE_STATUS_DESCRIPTION, "\u8fd9\u662f\u4e0e K \u5f39\u6027\u7684\u53d1\u751f\u901a\u4fe1\u95ee\u9898\u7684\u72b6\u6001\uff0c\u5e76\u4e14\u9700\u8981\u6838\u51c6\u4ee5\u91cd\u5b9a\u4f4d HA \u5de5\u4f5c\u8d1f\u8f7d\u3002" },
      {lifecycleMsgKey, "\u751f\u547d\u5468\u671f"},
      {ensembleCreatedMsgKey, "\u5df2\u521b\u5efa\u670d\u52a1\u5668\u7cfb\u7edf\u6c60"},
      {ensembleDeletedMsgKey, "\u5df2\u5220\u9664\u670d\u52a1\u5668\u7cfb\u7edf\u6c60"},
      { hostAddedToEnsembleMsgKey, "\u5df2\u5c06\u4e3b\u673a\u6dfb\u52a0\u81f3\u670d\u52a1\u5668\u7cfb\u7edf\u6c60"},
      { hostRemovedFromEnsembleMsgKey, "\u5df2\u4ece\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e2d\u9664\u53bb\u4e3b\u673a"},
      {vscDeployedMsgKey, "\u5df2\u90e8\u7f72\u865a\u62df\u7cfb\u7edf\u96c6\u5408"},
      {vscUnDeployedMsgKey, "\u4e0d\u518d\u90e8\u7f72\u865a\u62df\u7cfb\u7edf\u96c6\u5408"},
      {placementMsgKey, "\u5df2\u90e8\u7f72\u5e03\u7f6e"},
      {placementPlanMsgKey, "\u5e03\u7f6e\u8ba1\u5212"},
      {postPlacementPlanMsgKey, "\u516c\u5e03\u5e03\u7f6e"},
      {placementPlanOperationMsgKey, "\u5e03\u7f6e\u64cd\u4f5c"},
      {placementPlanValidationMsgKey, "\u9a8c\u8bc1\u5e03\u7f6e"},
      {testEventMsgKey, "\u6d4b\u8bd5\u4e8b\u4ef6"},
      {thresholdEventMsgKey, "\u9608\u503c\u4e8b\u4ef6"},
      {confirmationTimedoutMsgKey, "\u786e\u8ba4\u6e05\u9664\u8ba1\u5212\u65f6\u53d1\u751f\u8d85\u65f6"},
      {confirmationPendingMsgKey, "\u786e\u8ba4\u6e05\u9664\u8ba1\u5212\u65f6\u5904\u4e8e\u6682\u6302\u72b6\u6001"},
      {confirmationAcceptedMsgKey, "\u5df2\u63a5\u53d7\u786e\u8ba4\u6e05\u9664\u8ba1\u5212"},
      {confirmationCanceledMsgKey, "\u5df2\u53d6\u6d88\u786e\u8ba4\u6e05\u9664\u8ba1\u5212"},
      {enterMaintenanceModeMegKey, "\u4e3b\u673a\u8fdb\u5165\u7ef4\u62a4\u65b9\u5f0f"},
      {exitMaintenanceModeMegKey, "\u4e3b\u673a\u9000\u51fa\u7ef4\u62a4\u65b9\u5f0f"},
      {recoveryStartedMsgKey, "\u5df2\u5f00\u59cb\u6062\u590d"},
      {recoveryCompletedMsgKey, "\u5df2\u5b8c\u6210\u6062\u590d"},
      {recoveryFailedMsgKey, "\u6062\u590d\u5931\u8d25"},
      {relocationStartedMsgKey, "\u5df2\u5f00\u59cb\u91cd\u5b9a\u4f4d"},
      {relocationCompletedMsgKey, "\u5df2\u5b8c\u6210\u91cd\u5b9a\u4f4d"},
      {relocationFailedMsgKey, "\u91cd\u5b9a\u4f4d\u5931\u8d25"},
      {notInComplianceMsgKey, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e0d\u4e00\u81f4"},
      {inComplianceMsgKey, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e00\u81f4"},
      {systemPoolProblemMsgKey, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u9047\u5230\u4e86\u95ee\u9898"},
      {ensembleIdEventDetailMsgKey, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u6807\u8bc6"},
      {ensembleNameEventDetailMsgKey, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u540d\u79f0"},
      {hostIdEventDetailMsgKey, "\u4e3b\u673a\u6807\u8bc6"},
      {hostNameEventDetailMsgKey, "\u4e3b\u673a\u540d"},
      {vscIdEventDetailMsgKey, "\u865a\u62df\u7cfb\u7edf\u96c6\u5408\u6807\u8bc6"},
      {vscNameEventDetailMsgKey, "\u865a\u62df\u7cfb\u7edf\u96c6\u5408\u540d\u79f0"},
      {eventDetailsMsgKey, "\u4e8b\u4ef6\u8be6\u7ec6\u4fe1\u606f"},
      {timestampEventDetailMsgKey, "\u4e8b\u4ef6\u7684\u65f6\u95f4"},
      {eventParentMsgKey, "\u4e8b\u4ef6\u7684\u5b50\u4ee3"},
      {handlerIdEventDetailMsgKey, "\u5e03\u7f6e\u5904\u7406\u7a0b\u5e8f\u6807\u8bc6"},
      {operationIdEventDetailMsgKey, "\u5e03\u7f6e\u64cd\u4f5c\u6807\u8bc6"},
      { ensembleNameMsgKey, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u540d\u79f0"},
      { planIdMsgKey, "\u8ba1\u5212\u6807\u8bc6"},
      { jobIDMsgKey, "\u4f5c\u4e1a\u6807\u8bc6"},
      { hostIdMsgKey, "\u4e3b\u673a\u6807\u8bc6"},
      { taskIdMsgKey, "\u4efb\u52a1\u6807\u8bc6"},
      { vsIdMsgKey, "VS \u6807\u8bc6"},
      { problemTextMsgKey, "\u95ee\u9898\u6587\u672c"},      
      { statusEventDetailMsgKey, "\u72b6\u6001"},
      { serviceRequestEventDetailMsgKey, "\u670d\u52a1\u8bf7\u6c42"},
      { pproblemEventDetailMsgKey, "\u95ee\u9898"},
      { serviceStatusEventDetailMsgKey, "\u670d\u52a1\u72b6\u6001"},
      { lastUpdatedEventDetailMsgKey, "\u6700\u8fd1\u4e00\u6b21\u66f4\u65b0\u65f6\u95f4"},      
      { problemNameEventDetailMsgKey, "\u540d\u79f0"},
      { problemStatusPendingMsgKey, "\u6b63\u5728\u6682\u6302"},
      { problemStatusCanceledMsgKey, "\u5df2\u53d6\u6d88"},
      { problemStatusConfirmedMsgKey, "\u5df2\u786e\u8ba4"},
      { problemStatusTimedoutMsgKey, "\u5df2\u8d85\u65f6"},
      { problemServiceStatusOpenMsgKey, "\u6253\u5f00"},
      { problemServiceStatusCloseMsgKey, "\u5173\u95ed"},
      { problemNameMsgKey, "\u7d27\u6025\u6e05\u9664\u8ba1\u5212\u7684\u72b6\u6001"},
      { METRIC_GROUP_DISPLAY_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u76d1\u89c6\u5668" }, 
      { METRIC_GROUP_DESCRIPTION, "\u6240\u6709\u7cfb\u7edf\u6c60\u7684\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7ba1\u7406\u5668\u76d1\u89c6\u5668" }, 
      { METRIC_CPU_UTIL_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60 CPU \u5229\u7528\u7387" },  
      { METRIC_CPU_UTIL_DESCRIPTION, "\u5df2\u4f7f\u7528\u7684 CPU \u6240\u5360\u7684\u767e\u5206\u6bd4" },  
      { METRIC_PROVIDER_DISPLAY_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u7ba1\u7406\u5668\u5ea6\u91cf\u503c\u63d0\u4f9b\u7a0b\u5e8f" },
      { METRIC_MEMORY_TOTAL_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5185\u5b58" },
      { METRIC_MEMORY_TOTAL_DESCRIPTION, "\u5185\u5b58\u603b\u91cf" },
      { METRIC_DISK_TOTAL_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u78c1\u76d8" },
      { METRIC_DISK_TOTAL_DESCRIPTION, "\u78c1\u76d8\u7a7a\u95f4\u603b\u91cf" },
      // create system pool task strings
      { com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title, 
      "\u521b\u5efa\u670d\u52a1\u5668\u7cfb\u7edf\u6c60" },  
      { com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description,
      "\u521b\u5efa\u670d\u52a1\u5668\u7cfb\u7edf\u6c60" },      
      // delete system pool task strings
      { com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title,
      "\u5220\u9664\u670d\u52a1\u5668\u7cfb\u7edf\u6c60" },     
      { com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description, 
      "\u5220\u9664\u670d\u52a1\u5668\u7cfb\u7edf\u6c60" } , 
     // add host task strings
      { com_ibm_ensemble_server_core_dependency_task_AddHostTask_title, 
      "\u6dfb\u52a0\u4e3b\u673a" },  
      { com_ibm_ensemble_server_core_dependency_task_AddHostTask_description, 
      "\u5c06\u4e3b\u673a\u6dfb\u52a0\u81f3\u670d\u52a1\u5668\u7cfb\u7edf\u6c60" }, 
     // remove host task strings
      { com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title, 
      "\u9664\u53bb\u4e3b\u673a" },  
      { com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description, 
      "\u4ece\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e2d\u9664\u53bb\u4e3b\u673a" }, 
     // relocate task strings
      { com_ibm_ensemble_server_core_dependency_task_RelocateTask_title,     
      "\u91cd\u5b9a\u4f4d" },  
      { com_ibm_ensemble_server_core_dependency_task_RelocateTask_description,  
      "\u6e05\u9664\u4e3b\u673a\u6216\u8005\u5728\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e2d\u91cd\u5b9a\u4f4d\u865a\u62df\u7cfb\u7edf" }, 
     // enter maintenance mode task strings
      { com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title,  
      "\u8fdb\u5165\u7ef4\u62a4\u65b9\u5f0f" }, 
      { com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description,  
      "\u4f7f\u9009\u62e9\u7684\u4e3b\u673a\u8fdb\u5165\u7ef4\u62a4\u65b9\u5f0f\u3002\u5c06\u5bf9\u6b64\u4e3b\u673a\u4e0a\u7684\u6240\u6709\u6d3b\u52a8\u5de5\u4f5c\u8fdb\u884c\u91cd\u5b9a\u4f4d\u3002" }, 
      // Status for System Pools
      {STATUS_SET_NOT_IN_COMPLIANCE_DESC,"\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5f53\u524d\u4e0d\u4e00\u81f4\u3002"},
      {STATUS_SET_NOT_IN_COMPLIANCE_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u4e0d\u4e00\u81f4"},
      {STATUS_SET_RECOVERY_STARTED_DESC, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u6b63\u5728\u542f\u52a8\u6062\u590d\u8ba1\u5212\u3002"},
      {STATUS_SET_RECOVERY_STARTED_NAME, "\u5df2\u542f\u52a8\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u6062\u590d\u8ba1\u5212\u3002"},
      {STATUS_SET_RECOVERY_FAILED_DESC, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5df2\u542f\u52a8\u6062\u590d\u8ba1\u5212\uff0c\u4f46\u662f\u8be5\u8ba1\u5212\u5df2\u5931\u8d25\u3002"},
      {STATUS_SET_RECOVERY_FAILED_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u6062\u590d\u8ba1\u5212\u5931\u8d25\u3002"},
      {STATUS_SET_RECOVERY_COMPLETED_DESC, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5df2\u6210\u529f\u5b8c\u6210\u6062\u590d\u8ba1\u5212\u3002"},
      {STATUS_SET_RECOVERY_COMPLETED_NAME, "\u5df2\u5b8c\u6210\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u6062\u590d\u8ba1\u5212\u3002"},
      {STATUS_SET_PLAN_CONFIRM_PENDING_DESC, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u6b63\u5728\u6682\u6302\u786e\u8ba4\u5e03\u7f6e\u8ba1\u5212\u3002"},
      {STATUS_SET_PLAN_CONFIRM_PENDING_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u6b63\u5728\u6682\u6302\u786e\u8ba4\u5e03\u7f6e\u8ba1\u5212\u3002"},
      {STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5177\u6709\u5176\u786e\u8ba4\u65f6\u95f4\u5df2\u5230\u671f\u7684\u5e03\u7f6e\u8ba1\u5212\u3002"},
      {STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5e03\u7f6e\u8ba1\u5212\u5df2\u5230\u671f\u3002"},
      {STATUS_SET_RELOCATION_STARTED_DESC, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5df2\u542f\u52a8\u91cd\u5b9a\u4f4d\u8ba1\u5212\u3002"},
      {STATUS_SET_RELOCATION_STARTED_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5df2\u542f\u52a8\u91cd\u5b9a\u4f4d\u8ba1\u5212\u3002"},
      {STATUS_SET_RELOCATION_COMPLETED_DESC, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5df2\u6210\u529f\u5b8c\u6210\u91cd\u5b9a\u4f4d\u8ba1\u5212\u3002"},
      {STATUS_SET_RELOCATION_COMPLETED_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5df2\u5b8c\u6210\u91cd\u5b9a\u4f4d\u8ba1\u5212\u3002"},
      {STATUS_SET_RELOCATION_FAILED_DESC, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u5c1d\u8bd5\u91cd\u5b9a\u4f4d\u5df2\u5931\u8d25\u3002"},
      {STATUS_SET_RELOCATION_FAILED_NAME, "\u670d\u52a1\u5668\u7cfb\u7edf\u6c60\u672a\u80fd\u6267\u884c\u91cd\u5b9a\u4f4d\u8ba1\u5212\u3002"}
  };

  /**
   * Return the Object List array
   *
   * @return The Object List array
   */
  @Override
  public Object[][] getContents() {
      // This returns the same static CONTENTS array on every call, not a copy. ListResourceBundle
      // reads the array once, on the first lookup, into its own key table and answers later
      // lookups from that table. Changes made to the array after that first load are not seen by
      // this bundle instance. While loading, each row must hold a non-null String key and a
      // non-null value, or loading fails with a NullPointerException. Values that hold {0} or {1}
      // are returned raw, with the placeholders still in them; the bundle does no formatting, so
      // the caller must fill them in.
      return CONTENTS;
  }

}
