package com.ibm.ensemble.server.core.api;

import java.util.ListResourceBundle;

/**
 * Korean texts for the message keys declared below. ResourceBundle.getBundle picks this class for
 * a Korean locale because of the _ko suffix on the base name EMErrorMessages. A key with no row in
 * CONTENTS is looked up in the parent bundle instead. If no bundle in the chain has the key,
 * getString throws MissingResourceException, so a key added here should also be added to the base
 * bundle. Each key constant holds its own name as its value, which lets callers use the constant
 * instead of a string literal. Changing a constant's value changes the key for every bundle that
 * shares these names.
 */
public class EMErrorMessages_ko
	extends ListResourceBundle
{
    /**
     * This constant is not a key in CONTENTS, so it can never be looked up through the bundle. As
     * a compile-time constant String, its value is copied into any class that refers to it, and
     * those classes keep the old text until they are recompiled.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM (C) COPYRIGHT 2009, All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
	/**
	 * This is a plain string literal, so renaming or moving the class does not update it. It must
	 * be kept equal to the fully qualified name in the package line and class declaration by hand.
	 */
	public static final String CLASS_NAME = "com.ibm.ensemble.server.core.api.EMErrorMessages_ko";
	
	/** 
	 * The server system pool object ID {0} is not valid.	 
	 * DNZEMC001E */
	public static final String ENSEMBLE_DOES_NOT_EXIST = "ENSEMBLE_DOES_NOT_EXIST";
	/** 
	 * The GroupService is not currently active.	 
	 * DNZEMC005E */
	public static final String GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE = "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE";
	/** 
	 * The database service is not currently active.
	 * DNZEMC006E */
	public static final String GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE = "GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE";
	/** 
	 * The server system pool object ID {0} does not exist.	 
	 * DNZEMC011E */
	public static final String GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE = "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE";
	/** 
	 * The CTS Service is not currently active.	 
	 * DNZEMC012E */
	public static final String CTS_SERVICE_NOT_ACTIVE = "CTS_SERVICE_NOT_ACTIVE";
	/** 
	 * Failed to get all the mappings from the CTS Service.
	 * DNZEMC013E */
	public static final String CTS_EXCEPTION = "CTS_EXCEPTION";
	/** 
	 * The Status Service is not currently active.	  
	 * DNZEMC014E */
	public static final String STATUS_SERVICE_NOT_ACTIVE = "STATUS_SERVICE_NOT_ACTIVE";
	/** 
	 * The host object ID (OID) is not valid.
	 * DNZEMC015E */
	public static final String GETLEMHOSTID_RCS_EXCEPTION = "GETLEMHOSTID_RCS_EXCEPTION";
	/** 
	 * The registration information for the server system pool object ID {0}
	 * is not available in the database. 
	 * DNZEMC016E */
	public static final String GETLEMHOSTID_HOST_LOOKUP_ERROR = "GETLEMHOSTID_HOST_LOOKUP_ERROR";
	/** 
	 * Cannot find an extension for the host whose host  
	 * object ID is {0}. 
	 * DNZEMC017E */
	public static final String SERVICE_NO_EXTENSION_FOR_HOST = "SERVICE_NO_EXTENSION_FOR_HOST";
	/** 
	 * Cannot get the object IDs of the hosts that are members of the server system pool.
	 * DNZEMC018E */
	public static final String SERVICE_MEMBERLIST_ERROR = "SERVICE_MEMBERLIST_ERROR";
	/** 
	 * {0} host cannot join the server system pool, {1}.	  
	 * DNZEMC021E */
	public static final String SERVICE_CAN_NOT_JOIN = "SERVICE_CAN_NOT_JOIN";
	/** 
	 * Cannot find the object whose type is {0} and whose object ID is {1}  
	 * DNZEMC023E */
	public static final String SERVICE_OBJECT_NOT_FOUND = "SERVICE_OBJECT_NOT_FOUND";
	/** 
	 * Cannot get controller host for the server system pool {0}
	 * DNZEMC024E */
	public static final String SERVICE_CAN_NOT_GET_CONTROLLER = "SERVICE_CAN_NOT_GET_CONTROLLER";
	/** 
	 * Cannot find the server system pool whose object ID is {0}
	 * DNZEMC025E */
	public static final String ENSEMBLE_NOT_AVAILABLE = "ENSEMBLE_NOT_AVAILABLE";
	/** 
	 * The member host with object ID {0} could not be added to the server system pool with object ID {1}
	 * DNZEMC027E  */
	public static final String SERVICE_ERROR_WHILE_ADDING_MEMBER = "SERVICE_ERROR_WHILE_ADDING_MEMBER";
	/** 
	 * The member host with object ID {0} could not be removed from the server system pool with object ID {1}.
	 * DNZEMC028E  */
	public static final String SERVICE_ERROR_WHILE_REMOVING_MEMBER = "SERVICE_ERROR_WHILE_REMOVING_MEMBER";
	/** 
	 * The status of the virtual servers is not available.
	 * DNZEMC029E */
	public static final String STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE = "STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE";
	/** 
	 * A ResourceCachingException is thrown 
	 * while retrieving the status of the virtual servers.
	 * DNZEMC030E */
	public static final String GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION = "GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION";
	/** 
	 * The host with object ID {0} is already a member of the server system pool.
	 * DNZEMC031E */
	public static final String HOST_ALREADY_MEMBER = "HOST_ALREADY_MEMBER";
	/** 
	 * The host with object ID {0} was not found. 
	 * DNZEMC032E */
	public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND";
	/** 
	 * There is no host associated with
	 * the virtual server whose object ID is {0}.
	 * DNZEMC034E */
	public static final String NO_VIRTUALSERVER_HOST = "NO_VIRTUALSERVER_HOST";
	/** 
	 * The required service {0} is not available. 
	 * DNZEMC035E */
	public static final String SERVICE_MISSING = "SERVICE_MISSING";
	/** 
	 * Error while setting the platform type of the server system pool {1}.
	 * DNZEMC038E  */
	public static final String SET_SYSPOOL_PLATFORM_TYPE_FAILED = "SET_SYSPOOL_PLATFORM_TYPE_FAILED";
	/** 
	 * Error while setting the {0} proxy type of the server system pool {1}.
	 * DNZEMC039E  */
	public static final String SET_HYPERVISOR_PROXY_TYPE_FAILED = "SET_HYPERVISOR_PROXY_TYPE_FAILED";
	/** 
	 * Error while executing maintenance mode check on all hosts in the {1} 
	 * server system pool. 
	 * DNZEMC040E */
	public static final String ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED = "ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED";
	/** 
	 * Error while executing maintenance mode check on all hosts in the {1} 
	 * server system pool. 
	 * DNZEMC041E */
	public static final String GET_LIST_OF_VS_FAILED = "GET_LIST_OF_VS_FAILED";
	
	/** 
	 * The supported registration information of the server system pool cannot be fetched.
	 * DNZEMC300E */
	public static final String MSG_1300 = "MSG_1300";
	/** 
	 * The server system pool registration information name {0} is not valid.
	 * DNZEMC301E */
	public static final String MSG_1301 = "MSG_1301";
	/** 
	 * Error while initializing the server system pool whose object ID is {0}.
	 * DNZEMC302E */
	public static final String MSG_1302 = "MSG_1302";
	/** 
	 * Error while getting description of the server system pool whose object ID is {0}.
	 * DNZEMC304E */
	public static final String MSG_1304 = "MSG_1304";
	/** 
	 * Error while getting name of the server system pool whose object ID is {0}.
	 * DNZEMC305E */
	public static final String MSG_1305 = "MSG_1305";
	/** 
	 * Error while getting hosts of the server system pool whose object ID is {0}.
	 * DNZEMC306E */
	public static final String MSG_1306 = "MSG_1306";
	/** 
	 * Error while getting status of the server system pool whose object ID is {0}.
	 * DNZEMC307E */
	public static final String MSG_1307 = "MSG_1307";
	/** 
	 * Error while getting type of the server system pool whose object ID is {0}.
	 * DNZEMC308E */
	public static final String MSG_1308 = "MSG_1308";
	/** 
	 * Error while getting virtual system collections deployed to the server system pool whose object ID is {0}.
	 * DNZEMC309E */
	public static final String MSG_1309 = "MSG_1309";
	/** 
	 * Error while setting description of the server system pool whose object ID is {0}.
	 * DNZEMC310E */
	public static final String MSG_1310 = "MSG_1310";
	/** 
	 * Error while setting name of the server system pool whose object ID is {0}.
	 * DNZEMC311E */
	public static final String MSG_1311 = "MSG_1311";
	/** 
	 * Error while setting status of the server system pool whose object ID is {0}.
	 * DNZEMC312E */
	public static final String MSG_1312 = "MSG_1312";
	/** 
	 * Error while adding host of the object ID {1} as a member to the server system pool of the object ID {0}.
	 * DNZEMC313E */
	public static final String MSG_1313 = "MSG_1313";
	/** 
	 * Error while removing host of the object ID {1} from the server system pool of the object ID {0}.
	 * DNZEMC314E */
	public static final String MSG_1314 = "MSG_1314";
	/** 
	 * Error while getting attributes of the server system pool whose object ID is {0}.
	 * DNZEMC315E */
	public static final String MSG_1315 = "MSG_1315";
	/** 
	 * Error while setting attributes of the server system pool whose object ID is {0}.
	 * DNZEMC316E */
	public static final String MSG_1316 = "MSG_1316";
	/** 
	 * Error while getting manager URI for Storage Server System Pool for a systemPool of the object ID {0}.
	 * DNZEMC318E */
	public static final String MSG_1318 = "MSG_1318";
	/** 
	 * Error while getting metrics from server system pool {0}.
	 * DNZEMC319E */
	public static final String MSG_1319 = "MSG_1319";
	/** 
	 * Error when adding a host '{0}' with unknown IP address.
	 * DNZEMC320E */
	public static final String MSG_1320 = "MSG_1320";
	
	/** 
	 * Error while finding the candidate hosts of the server system pool whose object ID is {0}.
	 * DNZEMC400E */
	public static final String MSG_1400 = "MSG_1400";
	/** 
	 * Error while finding the candidate hosts of the host whose object ID is {0}.
	 * DNZEMC401E */
	public static final String MSG_1401 = "MSG_1401";
	/** 
	 * Error while finding the first candidate host in the server system pool.
	 * DNZEMC402E */
	public static final String MSG_1402 = "MSG_1402";
	/** 
	 * Error while initializing the host finder.
	 * DNZEMC403E */
	public static final String MSG_1403 = "MSG_1403";
	
	
	
	/** 
	 * Error while initializing the server system pool manager.
	 * DNZEMC500E */
	public static final String CONSTRUCTOR_MSGID0 = "CONSTRUCTOR_MSGID0";
	/** 
	 * Error while creating a server system pool named {0}.
	 * DNZEMC501E */
	public static final String CREATEENSEMBLE_MSGID1 = "CREATEENSEMBLE_MSGID1";
	/** 
	 * Error while deleting a server system pool whose object ID is {0}.
	 * DNZEMC502E */
	public static final String DELETEENSEMBLE_MSGID2 = "DELETEENSEMBLE_MSGID2";
	/** 
	 * Error while getting a server system pool whose object ID is {0}.
	 * DNZEMC503E */
	public static final String GETENSEMBLE_MSGID3 = "GETENSEMBLE_MSGID3";
	/** 
	 * Error while getting array of available server system pools.
	 * DNZEMC504E */
	public static final String GETENSEMBLES_MSGID4 = "GETENSEMBLES_MSGID4";
	/** 
	 * Error while getting the host finder
	 * DNZEMC506E */
	public static final String GETHOSTFINDER_MSGID6 = "GETHOSTFINDER_MSGID6";
	/** 
	 * Error while looking for virtual system collections whose object ID is {0}.
	 * DNZEMC507E */
	public static final String GETVIRTUALSYSTEMCOLLECTION_MSGID7 = "GETVIRTUALSYSTEMCOLLECTION_MSGID7";
	/** 
	 * Error while storing a virtual system collection named {0}.
	 * DNZEMC508E */
	public static final String STOREVIRTUALSYSTEMCOLLECTION_MSGID8 = "STOREVIRTUALSYSTEMCOLLECTION_MSGID8";
	
	/** 
	 * There was an error while finding the list of filtered server system pool. 
	 * DNZEMC518E */
	public static final String ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE = "ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE";
	/** 
	 * An invalid pool type has been selected for the storage. 
	 * Retry with a storage system pool or storage pool.
	 * DNZEMC519E */
	public static final String ERROR_INVALID_STORAGE_POOL = "ERROR_INVALID_STORAGE_POOL";
	
	/** 
	 * The server system pool manager agent result could not be retrieved.	 
	 * DNZEMC600E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED";
	
	/** 
	 * There was an error while adding host with the object ID {0}.
	 * DNZEMC700E */
	public static final String LEM_H_ADD_HOST_FAILED = "LEM_H_ADD_HOST_FAILED";
	/** 
	 * There was an error while creating a server system pool whose object ID is {0}.
	 * DNZEMC701E */
	public static final String LEM_H_CREATE_ENSEMBELE_FAILED = "LEM_H_CREATE_ENSEMBELE_FAILED";
	/** 
	 * There was an error while removing host with the object ID {0}.
	 * DNZEMC702E */
	public static final String LEM_H_REMOVE_HOST_FAILED = "LEM_H_REMOVE_HOST_FAILED";
	/** 
	 * There was an error while getting the list of VSGs available from the LEM.
	 * DNZEMC704E */
	public static final String LEM_H_LIST_VSG_FAILED = "LEM_H_LIST_VSG_FAILED";
	/** 
	 * There was an error while removing a workload.
	 * DNZEMC705E */
	public static final String LEM_H_REMOVE_VSG_FAILED = "LEM_H_REMOVE_VSG_FAILED";
	
	/** 
	 * The metric type {0} is unknown so failed to get the metrics.
	 * DNZEMC708E */
	public static final String LEM_METRIC_UNKNOWN = "LEM_METRIC_UNKNOWN";
	/** 
	 * The server system pool is empty so failed to get the metrics.
	 * DNZEMC709E */
	public static final String LEM_ENSEMBLE_EMPTY = "LEM_ENSEMBLE_EMPTY";
	
	/** 
	 * There was an error while deleting a server system pool.
	 * DNZEMC710E */
	public static final String LEM_H_DELETE_ENSEMBLE_FAILED = "LEM_H_DELETE_ENSEMBLE_FAILED";
	/** 
	 * There was an error while generating evacuation plan.
	 * DNZEMC711E */
	public static final String LEM_GENERATE_EVACUATION_PLAN_FAILED = "LEM_GENERATE_EVACUATION_PLAN_FAILED";
	/** 
	 * There was an error while executing evacuation.
	 * DNZEMC712E */
	public static final String LEM_EXCECUTE_EVACUATION_FAILED = "LEM_EXCECUTE_EVACUATION_FAILED";
	/** 
	 * There was an error while executing evacuation.
	 * DNZEMC713E */
	public static final String LEM_CANCEL_EVACUATION_FAILED = "LEM_CANCEL_EVACUATION_FAILED";
	/** 
	 * There was an error while computing deployment plan.
	 * DNZEMC714E */
	public static final String LEM_COMPUTE_DEPLOY_PLAN_FAILED = "LEM_COMPUTE_DEPLOY_PLAN_FAILED";
	/** 
	 * There was an error while executing plan.
	 * DNZEMC715E */
	public static final String LEM_EXECUTE_PLAN_FAILED = "LEM_EXECUTE_PLAN_FAILED";
	/**
	 * There was an error while looking for the extended registration information for host {0}. The host cannot be added to the server system pool because {1}.
	 * DNZEMC716E
	 */
	public static final String LEM_ADD_HOST_GET_EXT_PROPS = "LEM_ADD_HOST_GET_EXT_PROPS";
	/** 
	 * There was an error while exiting maintenance mode. 
	 * DNZEMC717E */
	public static final String LEM_EXIT_MAINTENANCE_FAILED = "LEM_EXIT_MAINTENANCE_FAILED";

	/** 
	 * Unable to use storage system pool. 
	 * DNZEMC718E */
	public static final String LEM_STORAGE_SELECTION_FAILED = "LEM_STORAGE_SELECTION_FAILED";

	/**
	 * Unable to locate suitable host for deployment in server system pool.  Check the error log for more information.
	 * DNZEMC719E
	 */
	public static final String LEM_GENERATE_DEPLOY_PLAN_FAILED = "LEM_GENERATE_DEPLOY_PLAN_FAILED";

	/**
	 * Unable to override OVF values. Check the error log for more information.
	 * DNZEMC720E
	 */
	public static final String OVF_OVERRIDE_FAILED = "OVF_OVERRIDE_FAILED";

	/** 
	 * The placement service is not available.
	 * DNZEMC750E */
	public static final String  BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_KEY";
	/** 
	 * The managed resource cannot be found. 
	 * DNZEMC751E */
	public static final String  BASE_NO_ME_FOUND_KEY = "BASE_NO_ME_FOUND_KEY";
	/** 
	 * The local job cannot be created. 
	 * DNZEMC752E */
	public static final String  BASE_COULD_NOT_CREATE_LRTM_JOB_KEY = "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY";
	/** 
	 * The local job cannot be found.
	 * DNZEMC753E */
	public static final String  BASE_COULD_NOT_FIND_LRTM_JOB_KEY = "BASE_COULD_NOT_FIND_LRTM_JOB_KEY";
	/** 
	 * The virtual server cannot be relocated 
	 * because it is not a managed member of the server system pool.
	 * DNZEMC754E */
	public static final String  BASE_CAN_NOT_HANDLE_THIS_VS_KEY = "BASE_CAN_NOT_HANDLE_THIS_VS_KEY";
	/** 
	 * The local job cannot be associated 
	 * with the IBM Systems Director job. 
	 * DNZEMC755E */
	public static final String  BASE_COULD_NOT_ASSOCIATE_JOB_KEY = "BASE_COULD_NOT_ASSOCIATE_JOB_KEY";
	/** 
	 * Hosts exist on different server system pools.
	 * DNZEMC756E */
	public static final String  BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY = "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY";
	/** 
	 * Cannot find the database object that represents the host.
	 * DNZEMC757E */
	public static final String  BASE_MEMBER_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_COULD_NOT_BE_FND_KEY";
	/** 
	 * Cannot find a placement plan 
	 * DNZEMC758E */
	public static final String  BASE_NO_PLAN_RESULT_KEY = "BASE_NO_PLAN_RESULT_KEY";
	/** 
	 * Cannot find the host 
	 * or the virtual server. 
	 * DNZEMC759E */
	public static final String  BASE_NO_ELEMENT_KEY = "BASE_NO_ELEMENT_KEY";
	/** 
	 * Cannot use the IBM Systems Director service. 
	 * DNZEMC760E */
	public static final String  BASE_NO_EMC_KEY = "BASE_NO_EMC_KEY";
	/** 
	 * Platform commands cannot be used on the host. 
	 * DNZEMC761E */
	public static final String  BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY = "BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY";
	/** 
	 * Error executing platform command on the host. 
	 * DNZEMC762E */
	public static final String  BASE_PSIC_SB_EXCEPTION_KEY = "BASE_PSIC_SB_EXCEPTION_KEY";
	/** 
	 * Platform command was run on the host, but the command is not supported on the host. 
	 * DNZEMC763E */
	public static final String  BASE_PSIC_UNSUPPORTED_OPERATION_KEY = "BASE_PSIC_UNSUPPORTED_OPERATION_KEY";
	/** 
	 * Cannot get the output for the platform command executed on the host. 
	 * DNZEMC764E */
	public static final String  BASE_KSIC_COULD_NOT_OBTAIN_KEY = "BASE_KSIC_COULD_NOT_OBTAIN_KEY";	
	
	/** 
	 * There was a problem removing the virtual server object ID {0} for the workload
	 * DNZEMC800E */
	public static final String ERROR_VS_REMOVE = "ERROR_VS_REMOVE";
	
	/** 
	 * Could not create an event based on the provided event data.
	 * DNZEMC200E */
	public static final String ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT = "ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT";
	
	/** 
	 * The server system pool {0} was created. 
	 * DNZEMC201I */
	public static final String MSG_2001 = "MSG_2001";	
	/** 
	 * The server system pool {0} was deleted.
	 * DNZEMC202I */
	public static final String MSG_2002 = "MSG_2002";
	/** 
	 * The host {0} was added to the server system pool {1}. 
	 * DNZEMC203I */
	public static final String MSG_2003 = "MSG_2003";
	/** 
	 * The host {0} was removed from system pool {1}. 
	 * DNZEMC204I */
	public static final String MSG_2004 = "MSG_2004";
	/** 
	 * Server system pool event. 
	 * DNZEMC205I */
	public static final String MSG_2005 = "MSG_2005";
	/** 
	 * The virtual system collection {0} was deployed to the server system pool {1}. 
	 * DNZEMC206I */
	public static final String MSG_2006 = "MSG_2006";
	/** 
	 * The virtual system collection {0} was deployed to the server system pool {1}. 
	 * DNZEMC207I */
	public static final String MSG_2007 = "MSG_2007";
	/** 
	 * The placement plan for the server system pool {0} was created. 
	 * DNZEMC208I */
	public static final String MSG_2008 = "MSG_2008";
	/** 
	 * Server system pool {0} test event. 
	 * DNZEMC209I */
	public static final String MSG_2009 = "MSG_2009";
	/** 
	 * The post-placement plan for the server system pool {0} was completed. 
	 * DNZEMC210I */
	public static final String MSG_2010 = "MSG_2010";
	/** 
	 * The {1} operation for the placement plan of the server system pool {0} is complete. 
	 * DNZEMC211I */
	public static final String MSG_2011 = "MSG_2011";
	/** 
	 * The placement plan for the server system pool {0} was validated as still valid by the handler {1}. 
	 * DNZEMC212I */
	public static final String MSG_2012 = "MSG_2012";
	
	/**
	 * This key has no comment of its own. Its row in CONTENTS carries code DNZEMC213I, which sits
	 * between MSG_2012 (DNZEMC212I) and MSG_2014 (DNZEMC214E) in the same MSG_20nn to DNZEMC2nn
	 * pattern.
	 */
	public static final String MSG_2013 = "MSG_2013";
	/** 
	 * The threshold for the metric {0} on the resource {1} was exceeded.
	 * DNZEMC214E */
	public static final String MSG_2014 = "MSG_2014";
	/** 
	 * The threshold condition for the metric {0} on the resource {1} was cleared.
	 * DNZEMC215I */
	public static final String MSG_2015 = "MSG_2015";
	/** 
	 * A server system pool threshold event.
	 * DNZEMC216I */
	public static final String MSG_2016 = "MSG_2016";
	/** 
	 * The confirmation period has ended, so the recovery plan is canceled.
	 * DNZEMC217I */
	public static final String MSG_2017 = "MSG_2017";
	/** 
	 * A recovery plan must be confirmed.
	 * DNZEMC218I */
	public static final String MSG_2018 = "MSG_2018";
	/** 
	 * The recovery plan was confirmed.
	 * DNZEMC219I */
	public static final String MSG_2019 = "MSG_2019";
	/** 
	 * The host is in maintenance mode.
	 * DNZEMC220I */
	public static final String MSG_2020 = "MSG_2020";
	
	/** 
	 * The host is no longer in maintenance mode.
	 * DNZEMC221I */
	public static final String MSG_2021 = "MSG_2021";
	/** 
	 * The recovery plan for the predicted hardware failed analysis (HWPFA) event has started.
	 * DNZEMC222I */
	public static final String MSG_2022 = "MSG_2022";
	/** 
	 * The recovery plan for the predicted hardware failed analysis (HWPFA) event has ended.
	 * DNZEMC223I */
	public static final String MSG_2023 = "MSG_2023";
	/** 
	 * The recovery plan for the predicted hardware failed analysis (HWPFA) event has ended, but failed.
	 * DNZEMC224E */
	public static final String MSG_2024 = "MSG_2024";
	/** 
	 * The recovery plan for the host error event has started.
	 * DNZEMC225I */
	public static final String MSG_2025 = "MSG_2025";
	/** 
	 * The recovery plan for the host error event has ended.
	 * DNZEMC226I */
	public static final String MSG_2026 = "MSG_2026";
	/** 
	 * The recovery plan for the host error event has ended, but failed.
	 * DNZEMC227E */
	public static final String MSG_2027 = "MSG_2027";
	/** 
	 * The relocation plan has started.
	 * DNZEMC228I */
	public static final String MSG_2028 = "MSG_2028";
	/** 
	 * The relocation plan was completed.
	 * DNZEMC229I */
	public static final String MSG_2029 = "MSG_2029";
	/** 
	 * The relocation plan ended, but failed.
	 * DNZEMC230E */
	public static final String MSG_2030 = "MSG_2030";
	/** 
	 * A server system pool compliance problem exists.
	 * DNZEMC231I */
	public static final String MSG_2031 = "MSG_2031";
	/** 
	 * A server system pool compliance problem was resolved.
	 * DNZEMC232I */
	public static final String MSG_2032 = "MSG_2032";
	/** 
	 * A server system pool problem occurred.
	 * DNZEMC233I */
	public static final String MSG_2033 = "MSG_2033";
	/** 
	 * The recovery plan was canceled.
	 * DNZEMC234I */
	public static final String MSG_2034 = "MSG_2034";
	/** 
	 * The recovery plan has started.
	 * DNZEMC235I */
	public static final String MSG_2035 = "MSG_2035";
	/** 
	 * The recovery plan was completed.
	 * DNZEMC236I */
	public static final String MSG_2036 = "MSG_2036";
	/** 
	 * The recovery plan ended, but failed.
	 * DNZEMC237E */
	public static final String MSG_2037 = "MSG_2037";
	/** 
	 * The confirmation period has ended, so the relocation plan is canceled.
	 * DNZEMC238I */
	public static final String MSG_2038 = "MSG_2038";
	/** 
	 * The relocation plan must be confirmed.
	 * DNZEMC239I */
	public static final String MSG_2039 = "MSG_2039";
	/** 
	 * The relocation plan was confirmed.
	 * DNZEMC240I */
	public static final String MSG_2040 = "MSG_2040";
	/** 
	 * The server system pool is now active.
	 * DNZEMC241I */
	public static final String MSG_2041 = "MSG_2041";
	/** 
	 * The server system pool is now inactive.
	 * DNZEMC242I */
	public static final String MSG_2042 = "MSG_2042";
	/** 
	 * All hosts are now in maintenance mode.
	 * DNZEMC243I */
	public static final String MSG_2043 = "MSG_2043";
	/** 
	 * The relocation plan cannot be computed.
	 * DNZEMC244I */
	public static final String MSG_2044 = "MSG_2044";
	/** 
	 * A relocation plan was computed.
	 * DNZEMC245I */
	public static final String MSG_2045 = "MSG_2045";
	/** 
	 * A virtual server is being relocated.
	 * DNZEMC246I */
	public static final String MSG_2046 = "MSG_2046";
	/** 
	 * A virtual server was relocated.
	 * DNZEMC247I */
	public static final String MSG_2047 = "MSG_2047";
	/** 
	 * A virtual server was relocated, but unsuccessfully.
	 * DNZEMC248I */
	public static final String MSG_2048 = "MSG_2048";
	/** 
	 * The virtual server relocation failed.
	 * DNZEMC249I */
	public static final String MSG_2049 = "MSG_2049";
	
	/** 
	 * An unknown error occurred when parsing event data.
	 * DNZEMC260E */
	public static final String ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA = "ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA";
	/** 
	 * The event data cannot be parsed because the mandatory field {0} has no value.
	 * DNZEMC261E */
	public static final String ENSEMBLE_EVENT_MISSING_DATA = "ENSEMBLE_EVENT_MISSING_DATA";
	
	/**
	 * This key's row in CONTENTS carries code DNZEMC262E, right after the event parsing codes
	 * DNZEMC260E and DNZEMC261E. ERROR_UNKNOWN (DNZEMC979E) and GENERAL_EXCEPTION (DNZEMC980E) are
	 * separate keys with separate codes. Merging any of them into one key string would make one
	 * row in CONTENTS replace another.
	 */
	public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
	/** 
	 * No targets were provided for the task {0}; at least one target is required.
	 * DNZEMC991E */
	public static final String ERROR_NO_TASK_TARGETS = "ERROR_NO_TASK_TARGETS";
	/** 
	 * The name of the server system pool is either empty or null.
	 * DNZEMC993E */
	public static final String NAME_OF_ENSEMBLE_IS_NULL = "NAME_OF_ENSEMBLE_IS_NULL";
	
	/** 
	 * The image metadata cannot be retrieved.
	 * DNZEMC902E */
	public static final String IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION = "IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION";
	/** 
	 * An image ID is not valid
	 * DNZEMC903E */
	public static final String IMAGEHANDLER_INVALID_ID_EXCEPTION = "IMAGEHANDLER_INVALID_ID_EXCEPTION";

	/** 
	 * The server system pool properties are null. 
	 * DNZEMC904E */
	public static final String CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL = "CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL";
	
	/** 
	 * A ResourceCachingException occurred while creating a server system pool.  
	 * DNZEMC906E */
	public static final String CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION = "CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION";
	/** 
	 * A ResourceCollectionException occurred while creating a server system pool. 
	 * DNZEMC907E */
	public static final String CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION = "CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION";
	
	/** 
	 * The created server system pool ID  is null. 
	 * DNZEMC908E */
	public static final String CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL = "CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL";
	
	/** 
	 * A CloneNotSupportedException occurred while creating a server system pool.  
	 * DNZEMC909E */
	public static final String CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION = "CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION";
	
	/** 
	 * A URISyntaxException occurred while creating a server system pool. 
	 * DNZEMC911E */
	public static final String CREATEENSEMBLE_URI_SYNTAX_EXCEPTION = "CREATEENSEMBLE_URI_SYNTAX_EXCEPTION";
	
	

	/** 
	 * The IBM Systems Director group for server system pool is not available.
	 * DNZEMC914E */
	public static final String GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE = "GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE";
	/** 
	 * A ResourceCachingException occurred while deleting the server system pool {0}.
	 * DNZEMC915E */
	public static final String DELETEENSEMBLE_RESOURCECACHINGEXCEPTION = "DELETEENSEMBLE_RESOURCECACHINGEXCEPTION";
	/** 
	 * The LEMHandler URL cannot be found.
	 * DNZEMC917E */
	public static final String DELETEENSEMBLE_NOLEMHANDLERURL = "DELETEENSEMBLE_NOLEMHANDLERURL";
	
	/** 
	 * The resources of the server system pool are not available.
	 * DNZEMC925E */
	public static final String GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE = "GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE";
	
	/** 
	 * A ResourceCachingException occurred while getting registration information from 
	 * the server system pool {0}.  
	 * DNZEMC926E */
	public static final String GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION = "GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION";
	
	/** 
	 * A ResourceCachingException occurred while adding the host 
	 * {0} to the server system pool {1}. 
	 * DNZEMC929E */
	public static final String ADDHOSTS_RESOURCECACHINGEXCEPTION = "ADDHOSTS_RESOURCECACHINGEXCEPTION";
	
	/** 
	 * A ResourceCollectionException occurred while adding the host {0} to the server system pool {1}
	 * DNZEMC931E  */
	public static final String ADDHOSTS_RESOURCECOLLECTIONEXCEPTION ="ADDHOSTS_RESOURCECOLLECTIONEXCEPTION";
	
	/** 
	 * Host is not available for getHostType api Host ID:{0}
	 * DNZEMC933E */
	public static final String GETHOSTTYPE_HOST_NOT_AVAILABLE = "GETHOSTTYPE_HOST_NOT_AVAILABLE";

	
	/** 
	 * A ResourceCachingException occurred removing the host {0} from the 
	 * server system pool {1}. 
	 * DNZEMC934E */
	public static final String REMOVEHOST_RESOURCECACHINGEXCEPTION = "REMOVEHOST_RESOURCECACHINGEXCEPTION";
	
	/** 
	 * A ResourceCollectionException occurred while removing host {0} from server system pool {1}
	 * DNZEMC936E  */
	public static final String REMOVEHOST_RESOURCECOLLECTIONEXCEPTION ="REMOVEHOST_RESOURCECOLLECTIONEXCEPTION";
	
	/**
	 * There was an error while getting host IP address.
	 * DNZEMC940E  */
	public static final String GETHOSTIP_ERROR_GETTING_HOSTIP = "GETHOSTIP_ERROR_GETTING_HOSTIP";
	/** 
	 * Resource Instance not found to add temp. registration info LEM_HOST_ID.
	 * DNZEMC942E */
	public static final String GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID =  "GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID";
	/** 
	 * A ResourceCachingException occurred while getting server system pools.
	 * DNZEMC944E */
	public static final String GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION = "GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION";
	/** 
	 * A CloneNotSupportedException occurred while getting server system pools.
	 * DNZEMC945E */
	public static final String GET_ENSEMBLES_CLONE_NOT_SUPPORTED = "GET_ENSEMBLES_CLONE_NOT_SUPPORTED";
	/** 
	 * The non-interactive task cannot be activated.
	 * DNZEMC946E */
	public static final String ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION = "ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION";
	/** 
	 * The non-interactive task completed with errors.
	 * DNZEMC947E */ 
	public static final String ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS = "ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS";
	/** 
	 * The results (XML) do not contain a return code tag.
	 * DNZEMC949E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR";
	/** 
	 * The results (XML) do not contain a virtual server group ID tag.
	 * DNZEMC950E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR";
	/** 
	 * The results (XML) do not contain an error message tag.
	 * DNZEMC951E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR";
	/** 
	 * The results (XML) do not contain a flow detail tag.
	 * DNZEMC952E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR";
	/** 
	 * The results (XML) do not contain an external IP tag.
	 * DNZEMC953E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR";
	/** 
	 * The response is missing the IP address.
	 * DNZEMC954E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR";
	/** 
	 * The results (XML) do not contain a deployed ID tag.
	 * DNZEMC955E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR";
	/** 
	 * XML parser configuration error.
	 * DNZEMC956E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER";
	/** 
	 * Cannot read the results (XML).
	 * DNZEMC957E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT";
	/** 
	 * An error occurred while processing the XML.
	 * DNZEMC958E */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR";
	

	
	/** 
	 * Cannot read the metadata.
	 * DNZEMC963E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA";	
	/** 
	 * Cannot create DOM parser.
	 * DNZEMC964E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER";
	/** 
	 * The workload cannot parse the XML metadata.
	 * DNZEMC965E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA";
	/** 
	 * A general exception occurred while constructing a workload.
	 * DNZEMC966E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS";
	/** 
	 * Cannot load the XML metadata.
	 * DNZEMC967E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA";
	/** 
	 * A general exception occurred when setting the property list.
	 * DNZEMC968E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION";	
	/** 
	 * The virtual servers are not available.
	 * DNZEMC969E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE";
	/** 
	 * Cannot load the XML metadata.
	 * DNZEMC972E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA";
	/** 
	 * A general exception occurred while saving the metadata.
	 * DNZEMC973E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION";
	/** 
	 * Cannot save the XML metadata.
	 * DNZEMC974E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA";
	/** 
	 * Unknown exception.
	 * DNZEMC975E */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION";
	/** 
	 * The storage object ID (OID) parameter is null or empty.
	 * DNZEMC976E */
	public static final String STORAGE_OID_PARAM_IS_NULL = "STORAGE_OID_PARAM_IS_NULL";
	/** 
	 * The IBM Systems Director VMControl Standard Edition license has expired or is not valid.
	 * DNZEMC977E */
	public static final String INVALID_POOL_OFFERING_LICENSE = "INVALID_POOL_OFFERING_LICENSE";
	/** 
	 * An error occurred while creating the resilience status category.
	 * DNZEMC978E */
	public static final String ERROR_RESILIENCE_CREATE = "ERROR_RESILIENCE_CREATE";
	/** 
	 * An unknown error occurred.
	 * DNZEMC979E */
	public static final String ERROR_UNKNOWN = "ERROR_UNKNOWN";
	/** 
	 * An unknown exception occurred.
	 * DNZEMC980E */
	public static final String GENERAL_EXCEPTION = "GENERAL_EXCEPTION";
	/** 
	 * An invalid object (null) was found.
	 * DNZEMC981E */
	public static final String NULL_POINTER_EXCEPTION = "NULL_POINTER_EXCEPTION";
	/** 
	 * An invalid property (null) was found.
	 * DNZEMC982E */
	public static final String INVALID_PROPERTY_EXCEPTION = "INVALID_PROPERTY_EXCEPTION";
	/** 
	 * An invalid property name was found.
	 * DNZEMC983E */
	public static final String INVALID_PROPERTY_NAMEORVALUE_EXCEPTION = "INVALID_PROPERTY_NAMEORVALUE_EXCEPTION";
	/** 
	 * An invalid property value was found.
	 * DNZEMC984E */
	public static final String INVALID_PROPERTY_VALUE_EXCEPTION = "INVALID_PROPERTY_VALUE_EXCEPTION";
	/** 
	 * Cannot create server system pool {0}; only one server system pool is allowed.
	 * DNZEMC985E */
	public static final String INVALID_ADD_SYSTEMPOOL_OPERATION = "INVALID_ADD_SYSTEMPOOL_OPERATION";
	/** 
	 * Cannot delete server system pool {0}; the only existing server system pool cannot be deleted.
	 * DNZEMC986E */
	public static final String INVALID_DEL_SYSTEMPOOL_OPERATION = "INVALID_DEL_SYSTEMPOOL_OPERATION";
	
	/** 
	 * Cause:
	 */
	public static final String MSG_CAUSEDBY = "MSG_CAUSEDBY";
	/**
	 * Resilience
	 */
	public static final String RESILIENCE_STATUS_NAME = "RESILIENCE_STATUS_NAME";
	/**
	 * This requires approval to replan the HA workload and notifies that there is a k-resilience problem.
	 */
	public static final String RESILIENCE_STATUS_DESCRIPTION = "RESILIENCE_STATUS_DESCRIPTION";
	/**
	 * Lifecycle
	 */
	public static final String lifecycleMsgKey = "lifecycleMsgKey";
	/**
	 * A server system pool has been created.
	 */
	public static final String ensembleCreatedMsgKey = "ensembleCreatedMsgKey";
	/**
	 * A server system pool has been deleted.
	 */
	public static final String ensembleDeletedMsgKey = "ensembleDeletedMsgKey";
	/**
	 * A host has been added to the server system pool.
	 */
	public static final String hostAddedToEnsembleMsgKey = "hostAddedToEnsembleMsgKey";
	/**
	 * A host has been removed from the server system pool.
	 */
	public static final String hostRemovedFromEnsembleMsgKey = "hostRemovedFromEnsembleMsgKey";
	/**
	 * A virtual system collection has been deployed.
	 */
	public static final String vscDeployedMsgKey = "vscDeployedMsgKey";
	/**
	 * A virtual system collection is no longer deployed.
	 */
	public static final String vscUnDeployedMsgKey = "vscUnDeployedMsgKey";
	/**
	 * Placement
	 */
	public static final String placementMsgKey = "placementMsgKey";
	/**
	 * Placement plan
	 */
	public static final String placementPlanMsgKey = "placementPlanMsgKey";
	/**
	 * Post-placement
	 */
	public static final String postPlacementPlanMsgKey = "postPlacementPlanMsgKey";
	/**
	 * Placement operation
	 */
	public static final String placementPlanOperationMsgKey = "placementPlanOperationMsgKey";
	/**
	 * Placement validation
	 */
	public static final String placementPlanValidationMsgKey = "placementPlanValidationMsgKey";
	/**
	 * Test event
	 */
	public static final String testEventMsgKey = "testEventMsgKey";
	/**
	 * Threshold
	 */
	public static final String thresholdEventMsgKey = "thresholdEventMsgKey";
	/**
	 * The confirmation period ended.
	 */
	public static final String confirmationTimedoutMsgKey = "confirmationTimedoutMsgKey";
	/**
	 * Confirmation is pending.
	 */
	public static final String confirmationPendingMsgKey = "confirmationPendingMsgKey";
	/**
	 * The plan confirmation was accepted.
	 */
	public static final String confirmationAcceptedMsgKey = "confirmationAcceptedMsgKey";
	/**
	 * Confirmation was canceled.
	 */
	public static final String confirmationCanceledMsgKey = "confirmationCanceledMsgKey";
	/**
	 * The host has entered maintenance mode.
	 */
	public static final String enterMaintenanceModeMegKey = "enterMaintenanceModeMegKey";
	/**
	 * The host has exited maintenance mode.
	 */
	public static final String exitMaintenanceModeMegKey = "exitMaintenanceModeMegKey";
	/**
	 * Recovery started.
	 */
	public static final String recoveryStartedMsgKey = "recoveryStartedMsgKey";
	/**
	 * Recovery operations are complete.
	 */
	public static final String recoveryCompletedMsgKey = "recoveryCompletedMsgKey";
	/**
	 * Recovery operations failed.
	 */
	public static final String recoveryFailedMsgKey = "recoveryFailedMsgKey";
	/**
	 * Relocation started.
	 */
	public static final String relocationStartedMsgKey = "relocationStartedMsgKey";
	/**
	 * Relocation operations are complete.
	 */
	public static final String relocationCompletedMsgKey = "relocationCompletedMsgKey";
	/**
	 * Relocation operations failed.
	 */
	public static final String relocationFailedMsgKey = "relocationFailedMsgKey";
	/**
	 * The server system pool is not in compliance.
	 */
	public static final String notInComplianceMsgKey = "notInComplianceMsgKey";
	/**
	 * The server system pool is in compliance.
	 */
	public static final String inComplianceMsgKey = "inComplianceMsgKey";
	/**
	 * A server system pool problem occurred.
	 */
	public static final String systemPoolProblemMsgKey = "systemPoolProblemMsgKey";
	/**
	 * Server system pool identifier
	 */
	public static final String ensembleIdEventDetailMsgKey = "ensembleIdEventDetailMsgKey";
	/**
	 * Server system pool name
	 */
	public static final String ensembleNameEventDetailMsgKey = "ensembleNameEventDetailMsgKey";
	/**
	 * Host identifier
	 */
	public static final String hostIdEventDetailMsgKey = "hostIdEventDetailMsgKey";
	/**
	 * Host name
	 */
	public static final String hostNameEventDetailMsgKey = "hostNameEventDetailMsgKey";
	/**
	 * Virtual System Collection identifier
	 */
	public static final String vscIdEventDetailMsgKey = "vscIdEventDetailMsgKey";
	/**
	 * Virtual System Collection name
	 */
	public static final String vscNameEventDetailMsgKey = "vscNameEventDetailMsgKey";
	/**
	 * Event details
	 */
	public static final String eventDetailsMsgKey = "eventDetailsMsgKey";
	/**
	 * Event time
	 */
	public static final String timestampEventDetailMsgKey = "timestampEventDetailMsgKey";
	/**
	 * Event parent
	 */
	public static final String eventParentMsgKey = "eventParentMsgKey";
	/**
	 * Placement handler identifier
	 */
	public static final String handlerIdEventDetailMsgKey = "handlerIdEventDetailMsgKey";
	/**
	 * Placement operation identifier
	 */
	public static final String operationIdEventDetailMsgKey = "operationIdEventDetailMsgKey";
	/**
	 * Server system pool name
	 */
	public static final String ensembleNameMsgKey = "ensembleNameMsgKey";
	/**
	 * Plan ID
	 */
	public static final String planIdMsgKey = "planIdMsgKey";
	/**
	 * Job ID
	 */
	public static final String jobIDMsgKey = "jobIDMsgKey";
	/**
	 * Host ID
	 */
	public static final String hostIdMsgKey = "hostIdMsgKey";
	/**
	 * Task ID
	 */
	public static final String taskIdMsgKey = "taskIdMsgKey";
	/**
	 * VS ID
	 */
	public static final String vsIdMsgKey = "vsIdMsgKey";
	/**
	 * Problem text
	 */
	public static final String problemTextMsgKey = "problemTextMsgKey";
	/**
	 * Status
	 */
	public static final String statusEventDetailMsgKey = "statusEventDetailMsgKey";
	/**
	 * Service request
	 */
	public static final String serviceRequestEventDetailMsgKey = "serviceRequestEventDetailMsgKey";
	/**
	 * Problem
	 */
	public static final String pproblemEventDetailMsgKey = "pproblemEventDetailMsgKey";
	/**
	 * Service status
	 */
	public static final String serviceStatusEventDetailMsgKey = "serviceStatusEventDetailMsgKey";
	/**
	 * Date of last update
	 */
	public static final String lastUpdatedEventDetailMsgKey = "lastUpdatedEventDetailMsgKey";
	/**
	 * Name
	 */
	public static final String problemNameEventDetailMsgKey = "problemNameEventDetailMsgKey";
	/**
	 * Pending
	 */
	public static final String problemStatusPendingMsgKey = "problemStatusPendingMsgKey";
	/**
	 * Canceled
	 */
	public static final String problemStatusCanceledMsgKey = "problemStatusCanceledMsgKey";
	/**
	 * Confirmed
	 */
	public static final String problemStatusConfirmedMsgKey = "problemStatusConfirmedMsgKey";
	/**
	 * Timed out
	 */
	public static final String problemStatusTimedoutMsgKey = "problemStatusTimedoutMsgKey";
	/**
	 * Open
	 */
	public static final String problemServiceStatusOpenMsgKey = "problemServiceStatusOpenMsgKey";
	/**
	 * Close
	 */
	public static final String problemServiceStatusCloseMsgKey = "problemServiceStatusCloseMsgKey";
	/**
	 * Recovery plan status
	 */
	public static final String problemNameMsgKey = "problemNameMsgKey";	
    /**
     * Server System Pool Monitors
     */
    public static final String METRIC_GROUP_DISPLAY_NAME    = "METRIC_GROUP_DISPLAY_NAME";
    /**
     * The server system pool manager monitors all system pools
     */
    public static final String METRIC_GROUP_DESCRIPTION     = "METRIC_GROUP_DESCRIPTION";
    /**
     * Server system pool CPU utilization
     */
    public static final String METRIC_CPU_UTIL_NAME         = "METRIC_CPU_UTIL_NAME";
    /**
     * Percentage of used CPU
     */
    public static final String METRIC_CPU_UTIL_DESCRIPTION  = "METRIC_CPU_UTIL_DESCRIPTION";
    /**
     * Server system pool manager metric provider
     */
    public static final String METRIC_PROVIDER_DISPLAY_NAME = "METRIC_PROVIDER_DISPLAY_NAME";
    /**
     * Server system pool memory
     */
    public static final String METRIC_MEMORY_TOTAL_NAME     = "METRIC_MEMORY_TOTAL_NAME";
    /**
     * Total memory size
     */
    public static final String METRIC_MEMORY_TOTAL_DESCRIPTION  = "METRIC_MEMORY_TOTAL_DESCRIPTION";
    /**
     * Server system pool disks
     */
    public static final String METRIC_DISK_TOTAL_NAME           = "METRIC_DISK_TOTAL_NAME";
    /**
     * Total disk space
     */
    public static final String METRIC_DISK_TOTAL_DESCRIPTION    = "METRIC_DISK_TOTAL_DESCRIPTION";
    /**
     * Create server system pool
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title";
    /**
     * Create server system pool
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description";
    /**
     * Delete server system pool
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title";
    /**
     * Delete server system pool
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description";
    /**
     * Add host
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_title = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_title";
    /**
     * Add host to server system pool
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_description = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_description";
    /**
     * Remove host
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title";
    /**
     * Remove host from server system pool
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description";
    /**
     * Relocate
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_title = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title";
    /**
     * Relocate hosts or virtual systems within a server system pool
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_description = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description";
    /**
     * Enter maintenance mode
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title";
    /**
     * Place selected hosts in maintenance mode, which relocates all active host workloads
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description";
	/**
	 * The server system pool is currently not in compliance.
	 */
	public static final String STATUS_SET_NOT_IN_COMPLIANCE_DESC = "STATUS_SET_NOT_IN_COMPLIANCE_DESC";
	/**
	 * The server system pool is not in compliance.
	 */
	public static final String STATUS_SET_NOT_IN_COMPLIANCE_NAME = "STATUS_SET_NOT_IN_COMPLIANCE_NAME";
	/**
	 * The server system pool is starting the recovery plan.
	 */
	public static final String STATUS_SET_RECOVERY_STARTED_DESC = "STATUS_SET_RECOVERY_STARTED_DESC";
	/**
	 * The server system pool recovery plan has started.
	 */
	public static final String STATUS_SET_RECOVERY_STARTED_NAME = "STATUS_SET_RECOVERY_STARTED_NAME";
	/**
	 * The server system pool recovery was attempted but failed.
	 */
	public static final String STATUS_SET_RECOVERY_FAILED_DESC = "STATUS_SET_RECOVERY_FAILED_DESC";
	/**
	 * The server system pool recovery plan failed.
	 */
	public static final String STATUS_SET_RECOVERY_FAILED_NAME = "STATUS_SET_RECOVERY_FAILED_NAME";
	/**
	 * The server system pool recovery completed.
	 */
	public static final String STATUS_SET_RECOVERY_COMPLETED_DESC = "STATUS_SET_RECOVERY_COMPLETED_DESC";
	/**
	 * The server system pool recovery plan completed.
	 */
	public static final String STATUS_SET_RECOVERY_COMPLETED_NAME = "STATUS_SET_RECOVERY_COMPLETED_NAME";
	/**
	 * There is a placement plan that is pending for confirmation on a server system pool.
	 */
	public static final String STATUS_SET_PLAN_CONFIRM_PENDING_DESC = "STATUS_SET_PLAN_CONFIRM_PENDING_DESC";
	/**
	 * The server system pool placement plan is pending for confirmation.
	 */
	public static final String STATUS_SET_PLAN_CONFIRM_PENDING_NAME = "STATUS_SET_PLAN_CONFIRM_PENDING_NAME";
	/**
	 * There is a placement confirmation plan that has timed out on a server system pool.
	 */
	public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC";
	/**
	 * The server system pool placement plan has timed out.
	 */
	public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME";
	/**
	 * The server system pool relocation has started.
	 */
	public static final String STATUS_SET_RELOCATION_STARTED_DESC = "STATUS_SET_RELOCATION_STARTED_DESC";
	/**
	 * The server system pool relocation plan has started.
	 */
	public static final String STATUS_SET_RELOCATION_STARTED_NAME = "STATUS_SET_RELOCATION_STARTED_NAME";
	/**
	 * The server system pool relocation plan completed.
	 */
	public static final String STATUS_SET_RELOCATION_COMPLETED_DESC = "STATUS_SET_RELOCATION_COMPLETED_DESC";
	/**
	 * The server system pool relocation plan is completed.
	 */
	public static final String STATUS_SET_RELOCATION_COMPLETED_NAME = "STATUS_SET_RELOCATION_COMPLETED_NAME";
	/**
	 * The server system pool relocation was attempted but failed.
	 */
	public static final String STATUS_SET_RELOCATION_FAILED_DESC = "STATUS_SET_RELOCATION_FAILED_DESC";
	/**
	 * The server system pool relocation plan failed.
	 */
	public static final String STATUS_SET_RELOCATION_FAILED_NAME = "STATUS_SET_RELOCATION_FAILED_NAME";
	
	

	/**
	 * ListResourceBundle calls this method the first time any key is looked up on an instance. It
	 * then copies the pairs into its own table, and later lookups read that table rather than this
	 * array. The same static array is returned on every call and to every instance of this class.
	 */
	public Object[][] getContents()
	{
		// CONTENTS is declared below this method, but it is a static final field filled in when
		// the class is initialized. The class is initialized before any instance exists, so this
		// method never sees a null array.
		return CONTENTS;
	}
	
	/**
	 * Each row is a {key, text} pair, and row order does not matter, because ListResourceBundle
	 * loads every pair into its own lookup table. A key must be one of the constants above,
	 * spelled exactly as its value. Keys are case sensitive, so "lifecycleMsgKey" and
	 * "LIFECYCLEMSGKEY" would be different entries. If the same key appears in two rows, the later
	 * row silently replaces the earlier one. A null key or null text makes ListResourceBundle
	 * throw NullPointerException on the first lookup, so that one row breaks every key in this
	 * bundle.
	 */
	private static final Object[][] CONTENTS={ 
		{ENSEMBLE_DOES_NOT_EXIST, "DNZEMC001E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc624\ube0c\uc81d\ud2b8 ID(OID) {0}\uc774(\uac00) \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."}, 
		{GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE, "DNZEMC005E GroupService\uac00 \ud604\uc7ac \ud65c\uc131 \uc0c1\ud0dc\uac00 \uc544\ub2d9\ub2c8\ub2e4."},
		{GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE, "DNZEMC006E \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc11c\ube44\uc2a4\uac00 \ud604\uc7ac \ud65c\uc131 \uc0c1\ud0dc\uac00 \uc544\ub2d9\ub2c8\ub2e4."},
		{GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE, "DNZEMC011E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc624\ube0c\uc81d\ud2b8 ID(OID) {0}\uc774(\uac00) \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{CTS_SERVICE_NOT_ACTIVE, "DNZEMC012E \uc2e0\uc784 \ubcc0\ud658 \uc11c\ube44\uc2a4\uac00 \ud604\uc7ac \ud65c\uc131 \uc0c1\ud0dc\uac00 \uc544\ub2d9\ub2c8\ub2e4."},
		{CTS_EXCEPTION, "DNZEMC013E \uc2e0\uc784 \ubcc0\ud658 \uc11c\ube44\uc2a4\uc5d0\uc11c \ubaa8\ub4e0 \ub9f5\ud551 \uac00\uc838\uc624\uae30\uac00 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{STATUS_SERVICE_NOT_ACTIVE, "DNZEMC014E \uc0c1\ud0dc \uc11c\ube44\uc2a4\uac00 \ud604\uc7ac \ud65c\uc131 \uc0c1\ud0dc\uac00 \uc544\ub2d9\ub2c8\ub2e4."},
		{GETLEMHOSTID_RCS_EXCEPTION, "DNZEMC015E \ud638\uc2a4\ud2b8 \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{GETLEMHOSTID_HOST_LOOKUP_ERROR, "DNZEMC016E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc624\ube0c\uc81d\ud2b8 ID(OID) {0}\uc758 \ub4f1\ub85d\uc815\ubcf4\uac00 \uc774 \ub370\uc774\ud130\ubca0\uc774\uc2a4\uc5d0 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{SERVICE_NO_EXTENSION_FOR_HOST, "DNZEMC017E \ud638\uc2a4\ud2b8\uc5d0 \ub300\ud55c \ud655\uc7a5\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ud638\uc2a4\ud2b8 \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc785\ub2c8\ub2e4."},
		{SERVICE_MEMBERLIST_ERROR, "DNZEMC018E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uad6c\uc131\uc6d0\uc778 \ud638\uc2a4\ud2b8\uc758 \uc624\ube0c\uc81d\ud2b8 ID(OID)\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4."},
		{SERVICE_CAN_NOT_JOIN, "DNZEMC021E ''{0}'' \ud638\uc2a4\ud2b8\uac00 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 {1}\uc5d0 \uacb0\ud569\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{SERVICE_OBJECT_NOT_FOUND,"DNZEMC023E \uc720\ud615\uc774 ''{0}''\uc774\uace0 \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {1}\uc778 \uc624\ube0c\uc81d\ud2b8\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{SERVICE_CAN_NOT_GET_CONTROLLER, "DNZEMC024E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 {0}\uc758 \ucee8\ud2b8\ub864\ub7ec \ud638\uc2a4\ud2b8\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{ENSEMBLE_NOT_AVAILABLE, "DNZEMC025E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{SERVICE_ERROR_WHILE_ADDING_MEMBER, "DNZEMC027E \uad6c\uc131\uc6d0 \ud638\uc2a4\ud2b8 \uc624\ube0c\uc81d\ud2b8 ID(OID) {0}\uc744(\ub97c) \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc624\ube0c\uc81d\ud2b8 ID(OID) {1}\uc5d0 \ucd94\uac00\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{SERVICE_ERROR_WHILE_REMOVING_MEMBER, "DNZEMC028E \uad6c\uc131\uc6d0 \ud638\uc2a4\ud2b8 \uc624\ube0c\uc81d\ud2b8 ID(OID) {0}\uc744(\ub97c) \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc624\ube0c\uc81d\ud2b8 ID(OID) {1}\uc5d0\uc11c \uc81c\uac70\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE, "DNZEMC029E \uac00\uc0c1 \uc11c\ubc84 \uc0c1\ud0dc\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION, "DNZEMC030E \uac00\uc0c1 \uc11c\ubc84 \uc0c1\ud0dc\ub97c \uac00\uc838\uc624\ub824\uace0 \ud560 \ub54c ResourceCachingException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{HOST_ALREADY_MEMBER, "DNZEMC031E \ud638\uc2a4\ud2b8 \uc624\ube0c\uc81d\ud2b8 ID(OID) {0}\uc774(\uac00) \uc774\ubbf8 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uad6c\uc131\uc6d0\uc785\ub2c8\ub2e4."},
		{HOST_NOT_FOUND, "DNZEMC032E \ud638\uc2a4\ud2b8 \uc624\ube0c\uc81d\ud2b8 ID(OID) {0}\uc744(\ub97c) \ucc3e\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4."},
		{NO_VIRTUALSERVER_HOST, "DNZEMC034E \uac00\uc0c1 \uc11c\ubc84 \uc624\ube0c\uc81d\ud2b8 ID(OID) {0}\uc5d0 \uad00\ub828\ub41c \ud638\uc2a4\ud2b8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{SERVICE_MISSING, "DNZEMC035E \ud544\uc694\ud55c \uc11c\ube44\uc2a4({0})\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{SET_SYSPOOL_PLATFORM_TYPE_FAILED, "DNZEMC038E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 {1}\uc758 \ud50c\ub7ab\ud3fc \uc720\ud615\uc744 \uc124\uc815\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{SET_HYPERVISOR_PROXY_TYPE_FAILED, "DNZEMC039E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 {1}\uc758 {0} \ud504\ub85d\uc2dc \uc720\ud615\uc744 \uc124\uc815\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED, "DNZEMC040E {1} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \uc788\ub294 \ubaa8\ub4e0 \ud638\uc2a4\ud2b8\uc5d0 \ub300\ud55c \uc720\uc9c0\ubcf4\uc218 \ubaa8\ub4dc \ud655\uc778\uc744 \uc218\ud589\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{GET_LIST_OF_VS_FAILED, "DNZEMC041E {0} \uc6cc\ud06c\ub85c\ub4dc\uc758 \uac00\uc0c1 \uc11c\ubc84 \ubaa9\ub85d\uc744 \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		
		{MSG_1300, "DNZEMC300E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ub300\ud55c \uc9c0\uc6d0\ub418\ub294 \ub4f1\ub85d\uc815\ubcf4\ub97c \ud398\uce58\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1301, "DNZEMC301E {0}\uc740(\ub294) \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ub4f1\ub85d\uc815\ubcf4 \uc774\ub984\uc785\ub2c8\ub2e4."}, 
		{MSG_1302, "DNZEMC302E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \ucd08\uae30\ud654\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_1304, "DNZEMC304E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uc124\uba85\uc744 \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1305, "DNZEMC305E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uc774\ub984\uc744 \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1306, "DNZEMC306E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \ud638\uc2a4\ud2b8\ub97c \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1307, "DNZEMC307E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uc0c1\ud0dc\ub97c \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1308, "DNZEMC308E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uc720\ud615\uc744 \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1309, "DNZEMC309E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \uc804\uac1c\ub41c \uac00\uc0c1 \uc2dc\uc2a4\ud15c \ucf5c\ub809\uc158\uc744 \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1310, "DNZEMC310E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uc124\uba85\uc744 \uc124\uc815\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1311, "DNZEMC311E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uc774\ub984\uc744 \uc124\uc815\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1312, "DNZEMC312E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uc0c1\ud0dc\ub97c \uc124\uc815\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1313, "DNZEMC313E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {1}\uc778 \ud638\uc2a4\ud2b8\ub97c OID\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ucd94\uac00\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_1314, "DNZEMC314E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {1}\uc778 \ud638\uc2a4\ud2b8\ub97c OID\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0\uc11c \uc81c\uac70\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_1315, "DNZEMC315E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \ub4f1\ub85d\uc815\ubcf4\ub97c \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_1316, "DNZEMC316E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \ub4f1\ub85d\uc815\ubcf4\ub97c \uc124\uc815\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_1318, "DNZEMC318E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uc2a4\ud1a0\ub9ac\uc9c0 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uad00\ub9ac\uc790 URI\ub97c \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1319, "DNZEMC319E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0\uc11c {0} \uba54\ud2b8\ub9ad\uc744 \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_1320, "DNZEMC320E \ud638\uc2a4\ud2b8 ''{0}'' IP \uc8fc\uc18c\ub97c \uc54c \uc218 \uc5c6\uc5b4 \ud638\uc2a4\ud2b8\ub97c \ucd94\uac00\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		
		{MSG_1400, "DNZEMC400E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \ud6c4\ubcf4 \ud638\uc2a4\ud2b8\ub97c \ucc3e\uc744 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1401, "DNZEMC401E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \ud638\uc2a4\ud2b8\uc758 \ud6c4\ubcf4 \ud638\uc2a4\ud2b8\ub97c \ucc3e\uc744 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1402, "DNZEMC402E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uccab \ubc88\uc9f8 \ud6c4\ubcf4 \ud638\uc2a4\ud2b8\ub97c \ucc3e\uc744 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_1403, "DNZEMC403E \ud638\uc2a4\ud2b8 \ucc3e\uae30\ub97c \ucd08\uae30\ud654\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		
		{CONSTRUCTOR_MSGID0, "DNZEMC500E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uad00\ub9ac\uc790\ub97c \ucd08\uae30\ud654\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{CREATEENSEMBLE_MSGID1, "DNZEMC501E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 {0}\uc744(\ub97c) \uc791\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."}, 
		{DELETEENSEMBLE_MSGID2, "DNZEMC502E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \uc0ad\uc81c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},  
		{GETENSEMBLE_MSGID3, "DNZEMC503E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \ucc3e\uc744 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{GETENSEMBLES_MSGID4, "DNZEMC504E \uc0ac\uc6a9 \uac00\ub2a5\ud55c \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ubaa9\ub85d\uc744 \ucc3e\uc744 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{GETHOSTFINDER_MSGID6, "DNZEMC506E \ud638\uc2a4\ud2b8 \ucc3e\uae30\ub97c \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{GETVIRTUALSYSTEMCOLLECTION_MSGID7, "DNZEMC507E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uac00\uc0c1 \uc2dc\uc2a4\ud15c \ucf5c\ub809\uc158\uc744 \uac80\uc0c9\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{STOREVIRTUALSYSTEMCOLLECTION_MSGID8, "DNZEMC508E \uc774\ub984\uc774 {0}\uc778 \uac00\uc0c1 \uc2dc\uc2a4\ud15c \ucf5c\ub809\uc158\uc744 \uc800\uc7a5\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		
		{ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE, "DNZEMC518E \ud544\ud130\ub9c1\ub41c \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \ubaa9\ub85d\uc744 \ucc3e\uc744 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{ERROR_INVALID_STORAGE_POOL, "DNZEMC519E \uc0ac\uc6a9\uc790\uac00 \uc2a4\ud1a0\ub9ac\uc9c0\uc5d0 \ub300\ud574 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ud480 \uc720\ud615\uc744 \uc120\ud0dd\ud588\uc2b5\ub2c8\ub2e4. \uc2a4\ud1a0\ub9ac\uc9c0 \uc2dc\uc2a4\ud15c \ud480 \ub610\ub294 \uc2a4\ud1a0\ub9ac\uc9c0 \ud480\ub85c \ub2e4\uc2dc \uc2dc\ub3c4\ud558\uc2ed\uc2dc\uc624."},
		
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED, "DNZEMC600E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uad00\ub9ac\uc790 \uc5d0\uc774\uc804\ud2b8\uc5d0\uc11c \uacb0\uacfc\ub97c \uac80\uc0c9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		
		{LEM_H_ADD_HOST_FAILED, "DNZEMC700E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \ud638\uc2a4\ud2b8\ub97c \ucd94\uac00\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{LEM_H_CREATE_ENSEMBELE_FAILED, "DNZEMC701E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \ub9cc\ub4e4 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{LEM_H_REMOVE_HOST_FAILED, "DNZEMC702E \uc624\ube0c\uc81d\ud2b8 ID(OID)\uac00 {0}\uc778 \ud638\uc2a4\ud2b8\ub97c \uc81c\uac70\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{LEM_H_LIST_VSG_FAILED, "DNZEMC704E LEM\uc5d0\uc11c \uc0ac\uc6a9 \uac00\ub2a5\ud55c VSG \ubaa9\ub85d\uc744 \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{LEM_H_REMOVE_VSG_FAILED, "DNZEMC705E \uc6cc\ud06c\ub85c\ub4dc\ub97c \uc81c\uac70\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{LEM_METRIC_UNKNOWN, "DNZEMC708E {0} \uba54\ud2b8\ub9ad \uc720\ud615\uc744 \uc54c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uba54\ud2b8\ub9ad \ub370\uc774\ud130\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{LEM_ENSEMBLE_EMPTY, "DNZEMC709E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4. \uba54\ud2b8\ub9ad \ub370\uc774\ud130\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."}, 
		{LEM_H_DELETE_ENSEMBLE_FAILED, "DNZEMC710E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \uc0ad\uc81c\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{LEM_GENERATE_EVACUATION_PLAN_FAILED, "DNZEMC711E \uc7ac\ubc30\uce58 \uacc4\ud68d\uc744 \uc0dd\uc131\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{LEM_EXCECUTE_EVACUATION_FAILED, "DNZEMC712E \uc7ac\ubc30\uce58\ub97c \uc2e4\ud589\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{LEM_CANCEL_EVACUATION_FAILED, "DNZEMC713E \uc7ac\ubc30\uce58\ub97c \uc2e4\ud589\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{LEM_COMPUTE_DEPLOY_PLAN_FAILED, "DNZEMC714E \uc804\uac1c \uacc4\ud68d\uc744 \uacc4\uc0b0\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{LEM_EXECUTE_PLAN_FAILED, "DNZEMC715E \uacc4\ud68d\uc744 \uc2e4\ud589\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{LEM_ADD_HOST_GET_EXT_PROPS, "DNZEMC716E {0} \ud638\uc2a4\ud2b8\uc5d0\uc11c \ud655\uc7a5 \ub4f1\ub85d\uc815\ubcf4\ub97c \uac80\uc0c9\ud558\ub294 \ub3d9\uc548 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \ud638\uc2a4\ud2b8\ub97c \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ucd94\uac00\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc774\uc720: {1}"},	
		{LEM_EXIT_MAINTENANCE_FAILED, "DNZEMC717E \uc720\uc9c0\ubcf4\uc218 \ubaa8\ub4dc\ub97c \uc885\ub8cc\ud560 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{LEM_STORAGE_SELECTION_FAILED, "DNZEMC718E \uc2a4\ud1a0\ub9ac\uc9c0 \uc2dc\uc2a4\ud15c \ud480\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		
		{LEM_GENERATE_DEPLOY_PLAN_FAILED, "DNZEMC719E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc804\uac1c\uc5d0 \uc0ac\uc6a9 \uac00\ub2a5\ud55c \ud638\uc2a4\ud2b8\ub97c \ucc3e\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \uc815\ubcf4\ub294 \uc624\ub958 \ub85c\uadf8\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."},
		{OVF_OVERRIDE_FAILED, "DNZEMC720E OVF \uac12\uc744 \uc624\ubc84\ub77c\uc774\ub4dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \uc815\ubcf4\ub294 \uc624\ub958 \ub85c\uadf8\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."},
				
		{BASE_NO_PS_SERVICE_KEY, "DNZEMC750E \ubc30\uce58 \uc11c\ube44\uc2a4\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_NO_ME_FOUND_KEY, "DNZEMC751E \uad00\ub9ac \uc790\uc6d0\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_COULD_NOT_CREATE_LRTM_JOB_KEY, "DNZEMC752E \ub85c\uceec \uc791\uc5c5\uc744 \uc791\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_COULD_NOT_FIND_LRTM_JOB_KEY, "DNZEMC753E \ub85c\uceec \uc791\uc5c5\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_CAN_NOT_HANDLE_THIS_VS_KEY, "DNZEMC754E \uc774 \uac00\uc0c1 \uc11c\ubc84\ub294 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uad00\ub9ac \uad6c\uc131\uc6d0\uc774 \uc544\ub2c8\uae30 \ub54c\ubb38\uc5d0 \uc7ac\ubc30\uce58\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_COULD_NOT_ASSOCIATE_JOB_KEY, "DNZEMC755E \ub85c\uceec \uc791\uc5c5\uc744 IBM Systems Director \uc791\uc5c5\uc5d0 \uc5f0\uacb0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY, "DNZEMC756E \ud638\uc2a4\ud2b8\uac00 \uc11c\ub85c \ub2e4\ub978 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \uc874\uc7ac\ud569\ub2c8\ub2e4."},
		{BASE_MEMBER_COULD_NOT_BE_FND_KEY, "DNZEMC757E \ud638\uc2a4\ud2b8\ub97c \ub098\ud0c0\ub0b4\ub294 \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc624\ube0c\uc81d\ud2b8\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_NO_PLAN_RESULT_KEY, "DNZEMC758E \ubc30\uce58 \uacc4\ud68d\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_NO_ELEMENT_KEY, "DNZEMC759E \ud638\uc2a4\ud2b8 \ub610\ub294 \uac00\uc0c1 \uc11c\ubc84\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_NO_EMC_KEY, "DNZEMC760E IBM Systems Director \uc11c\ube44\uc2a4\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY, "DNZEMC761E \ud638\uc2a4\ud2b8\uc5d0\uc11c \ud50c\ub7ab\ud3fc \uba85\ub839\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{BASE_PSIC_SB_EXCEPTION_KEY, "DNZEMC762E \ud50c\ub7ab\ud3fc \uba85\ub839\uc774 \ud638\uc2a4\ud2b8\uc5d0\uc11c \uc2e4\ud589\ub420 \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{BASE_PSIC_UNSUPPORTED_OPERATION_KEY, "DNZEMC763E \ud50c\ub7ab\ud3fc \uba85\ub839\uc774 \ud638\uc2a4\ud2b8\uc5d0\uc11c \uc2e4\ud589\ub418\uc5c8\uc9c0\ub9cc \uba85\ub839\uc774 \ud638\uc2a4\ud2b8\uc5d0\uc11c \uc9c0\uc6d0\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{BASE_KSIC_COULD_NOT_OBTAIN_KEY, "DNZEMC764E \ud638\uc2a4\ud2b8\uc5d0\uc11c \uc2e4\ud589\ub41c \ud50c\ub7ab\ud3fc \uba85\ub839\uc5d0 \ub300\ud55c \ucd9c\ub825\uc744 \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		
		{ERROR_VS_REMOVE, "DNZEMC800E \uc6cc\ud06c\ub85c\ub4dc\uc5d0 \ub300\ud55c \uac00\uc0c1 \uc11c\ubc84 \uc624\ube0c\uc81d\ud2b8 ID(OID) {0}\uc744(\ub97c) \uc81c\uac70\ud558\ub294 \ub3d9\uc548 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		
		{ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT, "DNZEMC200E \uc81c\uacf5\ub41c \uc774\ubca4\ud2b8 \ub370\uc774\ud130\uc5d0 \ub530\ub77c \uc774\ubca4\ud2b8\ub97c \uc791\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
	
		{MSG_2001, "DNZEMC201I {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc791\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."}, 
		{MSG_2002, "DNZEMC202I {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."}, 
		{MSG_2003, "DNZEMC203I {0} \ud638\uc2a4\ud2b8\uac00 {1} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ucd94\uac00\ub418\uc5c8\uc2b5\ub2c8\ub2e4."}, 
		{MSG_2004, "DNZEMC204I {0} \ud638\uc2a4\ud2b8\uac00 {1} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0\uc11c \uc81c\uac70\ub418\uc5c8\uc2b5\ub2c8\ub2e4."}, 
		{MSG_2005, "DNZEMC205I \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc774\ubca4\ud2b8\uc785\ub2c8\ub2e4."}, 
		{MSG_2006, "DNZEMC206I {0} \uac00\uc0c1 \uc2dc\uc2a4\ud15c \ucf5c\ub809\uc158\uc774 {1} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \uc804\uac1c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2007, "DNZEMC207I {0} \uac00\uc0c1 \uc2dc\uc2a4\ud15c \ucf5c\ub809\uc158\uc774 {1} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \uc804\uac1c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2008, "DNZEMC208I {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ub300\ud55c \ubc30\uce58 \uacc4\ud68d\uc774 \uc791\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."}, 
		{MSG_2009, "DNZEMC209I {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ub300\ud55c \ud14c\uc2a4\ud2b8 \uc774\ubca4\ud2b8\uc785\ub2c8\ub2e4."}, 
		{MSG_2010, "DNZEMC210I {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ub300\ud55c \uc0ac\ud6c4 \ubc30\uce58 \uacc4\ud68d\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."}, 
		{MSG_2011, "DNZEMC211I {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \ubc30\uce58 \uacc4\ud68d\uc5d0 \ub300\ud55c {1} \uc870\uc791\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."}, 
		{MSG_2012, "DNZEMC212I {1} \ud578\ub4e4\ub7ec\uc5d0\uc11c \ubc30\uce58 \uacc4\ud68d\uc774 {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ub300\ud574 \uc5ec\uc804\ud788 \uc720\ud6a8\ud55c \uac83\uc73c\ub85c \uac80\uc99d\ud588\uc2b5\ub2c8\ub2e4."}, 
		{MSG_2013, "DNZEMC213I {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ub300\ud55c \ubc30\uce58 \uacc4\ud68d \uc804\uac1c\uc785\ub2c8\ub2e4."}, 
		
		{MSG_2014, "DNZEMC214E {1} \uc790\uc6d0\uc5d0\uc11c {0} \uba54\ud2b8\ub9ad\uc5d0 \ub300\ud55c \uc784\uacc4\uac12\uc774 \ucd08\uacfc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2015, "DNZEMC215I {1} \uc790\uc6d0\uc5d0\uc11c {0} \uba54\ud2b8\ub9ad\uc5d0 \ub300\ud55c \uc784\uacc4\uac12 \uc870\uac74\uc774 \uc9c0\uc6cc\uc84c\uc2b5\ub2c8\ub2e4."},
		{MSG_2016, "DNZEMC216I \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc784\uacc4\uac12 \uc774\ubca4\ud2b8\uc785\ub2c8\ub2e4."},
		{MSG_2017, "DNZEMC217I \ud655\uc778 \uc2dc\uac04\uc774 \uc885\ub8cc\ub418\uc5b4 \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2018, "DNZEMC218I \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc744 \ud655\uc778\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{MSG_2019, "DNZEMC219I \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \ud655\uc778\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2020, "DNZEMC220I \ud638\uc2a4\ud2b8\uac00 \uc720\uc9c0\ubcf4\uc218 \ubaa8\ub4dc\uc5d0 \uc788\uc2b5\ub2c8\ub2e4."},
		{MSG_2021, "DNZEMC221I \ud638\uc2a4\ud2b8\uac00 \ub354 \uc774\uc0c1 \uc720\uc9c0\ubcf4\uc218 \ubaa8\ub4dc\uc5d0 \uc788\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{MSG_2022, "DNZEMC222I \ud558\ub4dc\uc6e8\uc5b4 \uc608\uc0c1\ub41c \uc624\ub958 \ubd84\uc11d \uc774\ubca4\ud2b8(HWPFA)\uc5d0 \ub300\ud55c \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \uc2dc\uc791\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2023, "DNZEMC223I \ud558\ub4dc\uc6e8\uc5b4 \uc608\uc0c1\ub41c \uc624\ub958 \ubd84\uc11d \uc774\ubca4\ud2b8(HWPFA)\uc5d0 \ub300\ud55c \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2024, "DNZEMC224E \ud558\ub4dc\uc6e8\uc5b4 \uc608\uc0c1\ub41c \uc624\ub958 \ubd84\uc11d \uc774\ubca4\ud2b8(HWPFA)\uc5d0 \ub300\ud55c \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \uc644\ub8cc\ub418\uc5c8\uc73c\ub098 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_2025, "DNZEMC225I \ud638\uc2a4\ud2b8 \uc624\ub958 \uc774\ubca4\ud2b8\uc5d0 \ub300\ud55c \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \uc2dc\uc791\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2026, "DNZEMC226I \ud638\uc2a4\ud2b8 \uc624\ub958 \uc774\ubca4\ud2b8\uc5d0 \ub300\ud55c \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2027, "DNZEMC227E \ud638\uc2a4\ud2b8 \uc624\ub958 \uc774\ubca4\ud2b8\uc5d0 \ub300\ud55c \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \uc644\ub8cc\ub418\uc5c8\uc73c\ub098 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_2028, "DNZEMC228I \uc804\ud658 \uacc4\ud68d\uc774 \uc2dc\uc791\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2029, "DNZEMC229I \uc804\ud658 \uacc4\ud68d\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2030, "DNZEMC230E \uc804\ud658 \uacc4\ud68d\uc774 \uc644\ub8cc\ub418\uc5c8\uc73c\ub098 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_2031, "DNZEMC231I \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc900\uc218 \ubb38\uc81c\uac00 \uc874\uc7ac\ud569\ub2c8\ub2e4."},
		{MSG_2032, "DNZEMC232I \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc900\uc218 \ubb38\uc81c\uac00 \ud574\uacb0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2033, "DNZEMC233I \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ubb38\uc81c\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_2034, "DNZEMC234I \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2035, "DNZEMC235I \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \uc2dc\uc791\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2036, "DNZEMC236I \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2037, "DNZEMC237E \uc751\uae09 \uc804\ud658 \uacc4\ud68d\uc774 \uc644\ub8cc\ub418\uc5c8\uc73c\ub098 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_2038, "DNZEMC238I \ud655\uc778 \uc2dc\uac04\uc774 \uc885\ub8cc\ub418\uc5b4 \uc804\ud658 \uacc4\ud68d\uc774 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2039, "DNZEMC239I \uc804\ud658 \uacc4\ud68d\uc744 \ud655\uc778\ud574\uc57c \ud569\ub2c8\ub2e4."},
		{MSG_2040, "DNZEMC240I \uc804\ud658 \uacc4\ud68d\uc774 \ud655\uc778\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2041, "DNZEMC241I \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc774\uc81c \ud65c\uc131 \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
		{MSG_2042, "DNZEMC242I \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc774\uc81c \ube44\ud65c\uc131 \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
		{MSG_2043, "DNZEMC243I \ubaa8\ub4e0 \ud638\uc2a4\ud2b8\uac00 \uc774\uc81c \uc720\uc9c0\ubcf4\uc218 \ubaa8\ub4dc\uc5d0 \uc788\uc2b5\ub2c8\ub2e4."},
		{MSG_2044, "DNZEMC244I \uc804\ud658 \uacc4\ud68d\uc744 \uacc4\uc0b0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{MSG_2045, "DNZEMC245I \uc804\ud658 \uacc4\ud68d\uc774 \uacc4\uc0b0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2046, "DNZEMC246I \uac00\uc0c1 \uc11c\ubc84\uac00 \uc7ac\ubc30\uce58\ub418\ub294 \uc911\uc785\ub2c8\ub2e4."},
		{MSG_2047, "DNZEMC247I \uac00\uc0c1 \uc11c\ubc84\uac00 \uc7ac\ubc30\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{MSG_2048, "DNZEMC248I \uac00\uc0c1 \uc11c\ubc84\uac00 \uc7ac\ubc30\uce58\ub418\uc5c8\uc9c0\ub9cc \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{MSG_2049, "DNZEMC249I \uac00\uc0c1 \uc11c\ubc84 \uc7ac\ubc30\uce58\uac00 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		
		{ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA, "DNZEMC260E \uc774\ubca4\ud2b8 \ub370\uc774\ud130\ub97c \uad6c\ubb38 \ubd84\uc11d\ud558\ub294 \ub3d9\uc548 \uc54c \uc218 \uc5c6\ub294 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{ENSEMBLE_EVENT_MISSING_DATA, "DNZEMC261E \uc774\ubca4\ud2b8 \ub370\uc774\ud130\ub97c \uad6c\ubb38 \ubd84\uc11d\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. ''{0}'' \ud544\uc218 \uc18d\uc131\uc5d0 \uac12\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."},
		
		{UNKNOWN_ERROR, "DNZEMC262E \uc54c \uc218 \uc5c6\ub294 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		
		{ERROR_NO_TASK_TARGETS, "DNZEMC991E {0} \ud0dc\uc2a4\ud06c\uc5d0 \ub300\ud574 \uc81c\uacf5\ub41c \ub300\uc0c1\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. \ud558\ub098 \uc774\uc0c1\uc758 \ub300\uc0c1\uc774 \ud544\uc694\ud569\ub2c8\ub2e4."},
		{NAME_OF_ENSEMBLE_IS_NULL, "DNZEMC993E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uc774\ub984\uc774 \ub110(null)\uc774\uac70\ub098 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},
		
		
		{IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION, "DNZEMC902E \uc774\ubbf8\uc9c0 \uba54\ud0c0\ub370\uc774\ud130\ub97c \uac80\uc0c9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."}, 
		{IMAGEHANDLER_INVALID_ID_EXCEPTION, "DNZEMC903E \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uc774\ubbf8\uc9c0 ID"}, 
		{CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL, "DNZEMC904E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc791\uc131\uc5d0\uc11c \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ub4f1\ub85d\uc815\ubcf4\uac00 \ub110(null)\uc785\ub2c8\ub2e4."}, 
		{CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION, "DNZEMC906E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc791\uc131 \uc911\uc5d0 ResourceCachingException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION, "DNZEMC907E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc791\uc131 \uc911\uc5d0 ResourceCollectionException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		
		{CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL, "DNZEMC908E \uc791\uc131\ub41c \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 ID\uac00 \ub110(null)\uc785\ub2c8\ub2e4."}, 
		
		{CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION, "DNZEMC909E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc791\uc131 \uc911\uc5d0 CloneNotSupportedException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		
		{CREATEENSEMBLE_URI_SYNTAX_EXCEPTION, "DNZEMC911E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc791\uc131 \uc911\uc5d0 URI \uad6c\ubb38 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		
		
		{GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE, "DNZEMC914E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 IBM Systems Director \uadf8\ub8f9\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."}, 
		{DELETEENSEMBLE_RESOURCECACHINGEXCEPTION, "DNZEMC915E {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \uc0ad\uc81c\ud560 \ub54c ResourceCachingException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{DELETEENSEMBLE_NOLEMHANDLERURL,"DNZEMC917E LEMHandler URL\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."}, 
		
		{GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE, "DNZEMC925E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \uc790\uc6d0\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		
		{GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION, "DNZEMC926E {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc758 \ub4f1\ub85d\uc815\ubcf4\ub97c \uac00\uc838\uc62c \ub54c ResourceCachingException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		
		{ADDHOSTS_RESOURCECACHINGEXCEPTION, "DNZEMC929E {0} \ud638\uc2a4\ud2b8\ub97c {1} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ucd94\uac00\ud560 \ub54c ResourceCachingException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		
		{ADDHOSTS_RESOURCECOLLECTIONEXCEPTION, "DNZEMC931E {0} \ud638\uc2a4\ud2b8\ub97c {1} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ucd94\uac00\ud560 \ub54c ResourceCollectionException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4." }, 
		
		{GETHOSTTYPE_HOST_NOT_AVAILABLE, "DNZEMC933E getHostType \ud568\uc218\uc5d0\uc11c \ud638\uc2a4\ud2b8\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ud638\uc2a4\ud2b8 ID: {0}"}, 
		
		
		{REMOVEHOST_RESOURCECACHINGEXCEPTION, "DNZEMC934E {0} \ud638\uc2a4\ud2b8\ub97c {1} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0\uc11c \uc81c\uac70\ud560 \ub54c ResourceCachingException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{REMOVEHOST_RESOURCECOLLECTIONEXCEPTION, "DNZEMC936E {0} \ud638\uc2a4\ud2b8\ub97c {1} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0\uc11c \uc81c\uac70\ud560 \ub54c ResourceCollectionException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4." }, 
		{GETHOSTIP_ERROR_GETTING_HOSTIP, "DNZEMC940E \ud638\uc2a4\ud2b8 IP \uc8fc\uc18c\ub97c \uac00\uc838\uc62c \ub54c \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID, "DNZEMC942E LEM_HOST_ID \uc784\uc2dc \ub4f1\ub85d\uc815\ubcf4\ub97c \ucd94\uac00\ud558\uae30 \uc704\ud55c \uc790\uc6d0 \uc778\uc2a4\ud134\uc2a4\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."}, 
		
		{GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION, "DNZEMC944E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \uac00\uc838\uc62c \ub54c ResourceCachingException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."}, 
		{GET_ENSEMBLES_CLONE_NOT_SUPPORTED, "DNZEMC945E \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \uac00\uc838\uc62c \ub54c CloneNostSupportedException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		
		{ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION, "DNZEMC946E \ube44\ub300\ud654\uc2dd \ud0dc\uc2a4\ud06c\ub97c \ud65c\uc131\ud654\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS, "DNZEMC947E \ube44\ub300\ud654\uc2dd \ud0dc\uc2a4\ud06c\uac00 \uc624\ub958\uc640 \ud568\uaed8 \uc885\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR, "DNZEMC949E \uacb0\uacfc(XML)\uc5d0 \ub9ac\ud134 \ucf54\ub4dc \ud0dc\uadf8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR, "DNZEMC950E \uacb0\uacfc(XML)\uc5d0 \uac00\uc0c1 \uc11c\ubc84 \uadf8\ub8f9 ID \ud0dc\uadf8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR, "DNZEMC951E \uacb0\uacfc(XML)\uc5d0 \uc624\ub958 \uba54\uc2dc\uc9c0 \ud0dc\uadf8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR, "DNZEMC952E \uacb0\uacfc(XML)\uc5d0 \ud50c\ub85c\uc6b0 \uc138\ubd80\uc0ac\ud56d \ud0dc\uadf8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR, "DNZEMC953E \uacb0\uacfc(XML)\uc5d0 \uc678\ubd80 IP \ud0dc\uadf8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR, "DNZEMC954E \uc751\ub2f5\uc5d0 IP \uc8fc\uc18c\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR, "DNZEMC955E \uacb0\uacfc(XML)\uc5d0 \uc804\uac1c\ub41c ID \ud0dc\uadf8\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER, "DNZEMC956E XML \uad6c\ubb38 \ubd84\uc11d\uae30 \uad6c\uc131 \uc624\ub958\uc785\ub2c8\ub2e4."},
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT, "DNZEMC957E \uacb0\uacfc(XML)\ub97c \uc77d\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR, "DNZEMC958E XML \ucc98\ub9ac \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		
		{VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA, "DNZEMC963E \uba54\ud0c0\ub370\uc774\ud130\ub97c \uc77d\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},		
		{VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER, "DNZEMC964E DOM \uad6c\ubb38 \ubd84\uc11d\uae30\ub97c \uc778\uc2a4\ud134\uc2a4\ud654\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA, "DNZEMC965E \uc6cc\ud06c\ub85c\ub4dc\uac00 XML \uba54\ud0c0\ub370\uc774\ud130\ub97c \uad6c\ubb38 \ubd84\uc11d\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS, "DNZEMC966E \uc6cc\ud06c\ub85c\ub4dc\ub97c \uad6c\uc131\ud558\ub294 \ub3d9\uc548 \uc77c\ubc18 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC967E XML \uba54\ud0c0\ub370\uc774\ud130\ub97c \ub85c\ub4dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION, "DNZEMC968E \ub4f1\ub85d\uc815\ubcf4 \ubaa9\ub85d\uc744 \uc124\uc815\ud558\ub294 \ub3d9\uc548 \uc77c\ubc18 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},	
		{VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE, "DNZEMC969E \uac00\uc0c1 \uc11c\ubc84\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC972E XML \uba54\ud0c0\ub370\uc774\ud130\ub97c \ub85c\ub4dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION, "DNZEMC973E \uba54\ud0c0\ub370\uc774\ud130\ub97c \uc800\uc7a5\ud560 \ub54c \uc77c\ubc18 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA, "DNZEMC974E XML \uba54\ud0c0\ub370\uc774\ud130\ub97c \uc800\uc7a5\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		{VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION, "DNZEMC975E \uc54c \uc218 \uc5c6\ub294 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},	
		{STORAGE_OID_PARAM_IS_NULL, "DNZEMC976E \uc2a4\ud1a0\ub9ac\uc9c0 \uc624\ube0c\uc81d\ud2b8 ID(OID) \ub9e4\uac1c\ubcc0\uc218\uac00 \ub110(null)\uc774\uac70\ub098 \ube44\uc5b4 \uc788\uc2b5\ub2c8\ub2e4."},	
		{INVALID_POOL_OFFERING_LICENSE, "DNZEMC977E IBM Systems Director VMControl Standard Edition \ub77c\uc774\uc13c\uc2a4\uac00 \ub9cc\uae30\ub418\uc5c8\uac70\ub098 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{ERROR_RESILIENCE_CREATE, "DNZEMC978E \ubcf5\uc6d0 \uc0c1\ud0dc \uc124\uc815 \uce74\ud14c\uace0\ub9ac\ub97c \uc791\uc131\ud558\ub294 \ub3d9\uc548 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{ERROR_UNKNOWN, "DNZEMC979E \uc54c \uc218 \uc5c6\ub294 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{GENERAL_EXCEPTION, "DNZEMC980E \uc54c \uc218 \uc5c6\ub294 \uc608\uc678\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{NULL_POINTER_EXCEPTION, "DNZEMC981E \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \uc624\ube0c\uc81d\ud2b8(\ub110(null))\uac00 \ubc1c\uacac\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{INVALID_PROPERTY_EXCEPTION, "DNZEMC982E \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ub4f1\ub85d\uc815\ubcf4(\ub110(null))\uac00 \ubc1c\uacac\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{INVALID_PROPERTY_NAMEORVALUE_EXCEPTION, "DNZEMC983E \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ub4f1\ub85d\uc815\ubcf4 \uc774\ub984\uc774 \ubc1c\uacac\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{INVALID_PROPERTY_VALUE_EXCEPTION, "DNZEMC984E \uc62c\ubc14\ub974\uc9c0 \uc54a\uc740 \ub4f1\ub85d\uc815\ubcf4 \uac12\uc774 \ubc1c\uacac\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{INVALID_ADD_SYSTEMPOOL_OPERATION, "DNZEMC985E {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \uc791\uc131\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \ud558\ub098\uc758 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\ub9cc \ud5c8\uc6a9\ub429\ub2c8\ub2e4."},
		{INVALID_DEL_SYSTEMPOOL_OPERATION, "DNZEMC986E {0} \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \uc0ad\uc81c\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4. \uc720\uc77c\ud55c \uae30\uc874 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc744 \uc0ad\uc81c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
		
		{MSG_CAUSEDBY, 				"\uc6d0\uc778:"},
		{RESILIENCE_STATUS_NAME, 				"\ubcf5\uc6d0"},
		{RESILIENCE_STATUS_DESCRIPTION, 		"\uc774\ub294 HA \uc6cc\ud06c\ub85c\ub4dc\ub97c \uc7ac\ubc30\uce58\ud558\uae30 \uc704\ud574 \uc2b9\uc778\uc774 \ud544\uc694\ud558\uba70 k-\ubcf5\uc6d0\uc5d0 \ubb38\uc81c\uac00 \uc788\uc74c\uc744 \uc804\ub2ec\ud558\uae30 \uc704\ud55c \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
		{lifecycleMsgKey, 						"\ub77c\uc774\ud504 \uc0ac\uc774\ud074"},
		{ensembleCreatedMsgKey, 	"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc791\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{ensembleDeletedMsgKey, 			"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc0ad\uc81c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{hostAddedToEnsembleMsgKey, 		"\ud638\uc2a4\ud2b8\uac00 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ucd94\uac00\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{hostRemovedFromEnsembleMsgKey, 			"\ud638\uc2a4\ud2b8\uac00 \uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0\uc11c \uc81c\uac70\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{vscDeployedMsgKey, 		"\uac00\uc0c1 \uc2dc\uc2a4\ud15c \ucf5c\ub809\uc158\uc774 \uc804\uac1c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{vscUnDeployedMsgKey, 		"\uac00\uc0c1 \uc2dc\uc2a4\ud15c \ucf5c\ub809\uc158\uc774 \ub354 \uc774\uc0c1 \uc804\uac1c\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
		{placementMsgKey, 		"\ubc30\uce58\uac00 \uc804\uac1c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{placementPlanMsgKey, 				"\ubc30\uce58 \uacc4\ud68d"},		
		{postPlacementPlanMsgKey, 		"\uc0ac\ud6c4 \ubc30\uce58"},
		{placementPlanOperationMsgKey, 				"\ubc30\uce58 \uc870\uc791"},		
		{placementPlanValidationMsgKey, 		"\ubc30\uce58 \uac80\uc99d"},
		{testEventMsgKey, 				"\ud14c\uc2a4\ud2b8 \uc774\ubca4\ud2b8"},		
		{thresholdEventMsgKey, 	"\uc784\uacc4\uac12 \uc774\ubca4\ud2b8"},
		{confirmationTimedoutMsgKey, 		"\uc804\ud658 \uacc4\ud68d \ud655\uc778 \uc2dc\uac04\uc774 \uc885\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{confirmationPendingMsgKey, 			"\uc804\ud658 \uacc4\ud68d \ud655\uc778\uc774 \ubcf4\ub958 \uc911\uc785\ub2c8\ub2e4."},
		{confirmationAcceptedMsgKey, 				"\uc804\ud658 \uacc4\ud68d \ud655\uc778\uc774 \uc218\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},		
		{confirmationCanceledMsgKey, 		"\uc804\ud658 \uacc4\ud68d \ud655\uc778\uc774 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{enterMaintenanceModeMegKey, 				"\ud638\uc2a4\ud2b8\uac00 \uc720\uc9c0\ubcf4\uc218 \ubaa8\ub4dc\uc5d0 \uc9c4\uc785\ud569\ub2c8\ub2e4."},		
		{exitMaintenanceModeMegKey, 		"\ud638\uc2a4\ud2b8\uac00 \uc720\uc9c0\ubcf4\uc218 \ubaa8\ub4dc\ub97c \uc885\ub8cc\ud569\ub2c8\ub2e4."},
		{recoveryStartedMsgKey, 				"\ubcf5\uad6c\uac00 \uc2dc\uc791\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{recoveryCompletedMsgKey, 		"\ubcf5\uad6c\uac00 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{recoveryFailedMsgKey, 		"\ubcf5\uad6c\uac00 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{relocationStartedMsgKey, 		"\uc7ac\ubc30\uce58\uac00 \uc2dc\uc791\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{relocationCompletedMsgKey, 				"\uc7ac\ubc30\uce58\uac00 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},		
		{relocationFailedMsgKey, 		"\uc7ac\ubc30\uce58\uac00 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{notInComplianceMsgKey, 				"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc900\uc218 \uc0c1\ud0dc\uac00 \uc544\ub2d9\ub2c8\ub2e4."},
		{inComplianceMsgKey, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc900\uc218 \uc0c1\ud0dc\uc785\ub2c8\ub2e4."},
		{systemPoolProblemMsgKey, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ubb38\uc81c\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
		{ensembleIdEventDetailMsgKey, 				"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc2dd\ubcc4\uc790"},		
		{ensembleNameEventDetailMsgKey, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc774\ub984"},
		{hostIdEventDetailMsgKey, 				"\ud638\uc2a4\ud2b8 \uc2dd\ubcc4\uc790"},
		{hostNameEventDetailMsgKey, 		"\ud638\uc2a4\ud2b8 \uc774\ub984"},
		{vscIdEventDetailMsgKey, 		"\uac00\uc0c1 \uc2dc\uc2a4\ud15c \ucf5c\ub809\uc158 \uc2dd\ubcc4\uc790"},
		{vscNameEventDetailMsgKey, 				"\uac00\uc0c1 \uc2dc\uc2a4\ud15c \ucf5c\ub809\uc158 \uc774\ub984"},		
		{eventDetailsMsgKey, 		"\uc774\ubca4\ud2b8 \uc138\ubd80\uc0ac\ud56d"},
		{timestampEventDetailMsgKey, 				"\uc774\ubca4\ud2b8 \uc2dc\uac04"},
		{eventParentMsgKey, 		"\uc774\ubca4\ud2b8 \ud558\uc704"},
		{handlerIdEventDetailMsgKey, 		"\ubc30\uce58 \ud578\ub4e4\ub7ec \uc2dd\ubcc4\uc790"},
		{operationIdEventDetailMsgKey, 				"\ubc30\uce58 \uc870\uc791 \uc2dd\ubcc4\uc790"},
		{ensembleNameMsgKey, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc774\ub984"},
		{planIdMsgKey, 		"\uacc4\ud68d ID"},
		{jobIDMsgKey, 				"\uc791\uc5c5 ID"},		
		{hostIdMsgKey, 		"\ud638\uc2a4\ud2b8 ID"},
		{taskIdMsgKey, 				"\ud0dc\uc2a4\ud06c ID"},
		{vsIdMsgKey, 		"VS ID"},
		{problemTextMsgKey, 		"\ubb38\uc81c \ud14d\uc2a4\ud2b8"},
		{statusEventDetailMsgKey, 				"\uc0c1\ud0dc"},		
		{serviceRequestEventDetailMsgKey, 		"\uc11c\ube44\uc2a4 \uc694\uccad"},
		{pproblemEventDetailMsgKey, 				"\ubb38\uc81c"},
		{serviceStatusEventDetailMsgKey, 				"\uc11c\ube44\uc2a4 \uc0c1\ud0dc"},	
		{lastUpdatedEventDetailMsgKey, 		"\ub9c8\uc9c0\ub9c9 \uac31\uc2e0 \ub0a0\uc9dc"},
		{problemNameEventDetailMsgKey, 				"\uc774\ub984"},		
		{problemStatusPendingMsgKey, 		"\ubcf4\ub958 \uc911"},
		{problemStatusCanceledMsgKey, 				"\ucde8\uc18c\ub428"},
		{problemStatusConfirmedMsgKey, 		"\ud655\uc778\ub428"},
		{problemStatusTimedoutMsgKey, 		"\uc2dc\uac04 \uc885\ub8cc\ub428"},
		{problemServiceStatusOpenMsgKey, 				"\uc5f4\uae30"},		
		{problemServiceStatusCloseMsgKey, 		"\ub2eb\uae30"},
		{problemNameMsgKey, 	      "\uc751\uae09 \uc804\ud658 \uacc4\ud68d \uc0c1\ud0dc"},
	    {METRIC_GROUP_DISPLAY_NAME,       "\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ubaa8\ub2c8\ud130"},
	    {METRIC_GROUP_DESCRIPTION,        "\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uad00\ub9ac\uc790\ub294 \ubaa8\ub4e0 \uc2dc\uc2a4\ud15c \ud480\uc744 \ubaa8\ub2c8\ud130\ub9c1\ud569\ub2c8\ub2e4."},
        {METRIC_CPU_UTIL_NAME,            "\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 CPU \ud65c\uc6a9\ub3c4"},
        {METRIC_CPU_UTIL_DESCRIPTION,     "\uc0ac\uc6a9\ub41c CPU \ud37c\uc13c\ud2b8"},
        {METRIC_PROVIDER_DISPLAY_NAME,    "\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uad00\ub9ac\uc790 \uba54\ud2b8\ub9ad \uc81c\uacf5\uc790"},
        {METRIC_MEMORY_TOTAL_NAME,        "\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uba54\ubaa8\ub9ac"},
	    {METRIC_MEMORY_TOTAL_DESCRIPTION, "\ucd1d \uba54\ubaa8\ub9ac \uc591"},
	    {METRIC_DISK_TOTAL_NAME,          "\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ub514\uc2a4\ud06c"},
	    {METRIC_DISK_TOTAL_DESCRIPTION,   "\ucd1d \ub514\uc2a4\ud06c \uacf5\uac04"},
	    {com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc791\uc131"},
        {com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description, 	"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc791\uc131"},
        {com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc0ad\uc81c"},
        {com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description, 	"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \uc0ad\uc81c"},
        {com_ibm_ensemble_server_core_dependency_task_AddHostTask_title, 				"\ud638\uc2a4\ud2b8 \ucd94\uac00"},
        {com_ibm_ensemble_server_core_dependency_task_AddHostTask_description, 			"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ud638\uc2a4\ud2b8 \ucd94\uac00"},
        {com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title, 			"\ud638\uc2a4\ud2b8 \uc81c\uac70"},
        {com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0\uc11c \ud638\uc2a4\ud2b8 \uc81c\uac70"},
        {com_ibm_ensemble_server_core_dependency_task_RelocateTask_title, 				"\uc7ac\ubc30\uce58"},
        {com_ibm_ensemble_server_core_dependency_task_RelocateTask_description, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ub0b4\uc5d0\uc11c \ud638\uc2a4\ud2b8 \uc804\ud658 \ub610\ub294 \uac00\uc0c1 \uc2dc\uc2a4\ud15c \uc7ac\ubc30\uce58"},
        {com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title, 	"\uc720\uc9c0\ubcf4\uc218 \ubaa8\ub4dc \uc9c4\uc785"},  
        {com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description, 	"\uc120\ud0dd\ud55c \ud638\uc2a4\ud2b8\ub97c \uc720\uc9c0\ubcf4\uc218 \ubaa8\ub4dc\ub85c \uc9c4\uc785\uc2dc\ud0b5\ub2c8\ub2e4. \ud638\uc2a4\ud2b8\uc758 \ubaa8\ub4e0 \ud65c\uc131 \uc791\uc5c5\uc774 \uc7ac\ubc30\uce58\ub429\ub2c8\ub2e4."},
        
		{STATUS_SET_NOT_IN_COMPLIANCE_DESC, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \ud604\uc7ac \uc900\uc218 \uc0c1\ud0dc\uac00 \uc544\ub2d9\ub2c8\ub2e4."},
		{STATUS_SET_NOT_IN_COMPLIANCE_NAME, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc900\uc218 \uc0c1\ud0dc\uac00 \uc544\ub2d9\ub2c8\ub2e4."},
		{STATUS_SET_RECOVERY_STARTED_DESC, 			"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \ubcf5\uad6c \uacc4\ud68d\uc744 \uc2dc\uc791\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RECOVERY_STARTED_NAME, 			"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ubcf5\uad6c \uacc4\ud68d\uc774 \uc2dc\uc791\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RECOVERY_FAILED_DESC, 			"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \ubcf5\uad6c \uacc4\ud68d\uc744 \uc2dc\uc791\ud588\uc9c0\ub9cc \ud574\ub2f9 \uacc4\ud68d\uc774 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RECOVERY_FAILED_NAME, 			"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ubcf5\uad6c \uacc4\ud68d\uc774 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RECOVERY_COMPLETED_DESC, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \ubcf5\uad6c \uacc4\ud68d\uc744 \uc131\uacf5\uc801\uc73c\ub85c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RECOVERY_COMPLETED_NAME, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ubcf5\uad6c \uacc4\ud68d\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_PLAN_CONFIRM_PENDING_DESC, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ud655\uc778\uc744 \ubcf4\ub958 \uc911\uc778 \ubc30\uce58 \uacc4\ud68d\uc774 \uc788\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_PLAN_CONFIRM_PENDING_NAME, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ubc30\uce58 \uacc4\ud68d\uc774 \ud655\uc778 \ubcf4\ub958 \uc911\uc785\ub2c8\ub2e4."},
		{STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0 \ud655\uc778 \uc2dc\uac04\uc774 \ub9cc\uae30\ub41c \ubc30\uce58 \uacc4\ud68d\uc774 \uc788\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480 \ubc30\uce58 \uacc4\ud68d\uc774 \ub9cc\uae30\ub418\uc5c8\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RELOCATION_STARTED_DESC, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc7ac\ubc30\uce58 \uacc4\ud68d\uc744 \uc2dc\uc791\ud588\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RELOCATION_STARTED_NAME, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc7ac\ubc30\uce58 \uacc4\ud68d\uc744 \uc2dc\uc791\ud588\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RELOCATION_COMPLETED_DESC, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc7ac\ubc30\uce58 \uacc4\ud68d\uc744 \uc131\uacf5\uc801\uc73c\ub85c \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RELOCATION_COMPLETED_NAME, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc7ac\ubc30\uce58 \uacc4\ud68d\uc744 \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RELOCATION_FAILED_DESC, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc5d0\uc11c \uc2dc\ub3c4\ub41c \uc7ac\ubc30\uce58\uac00 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
		{STATUS_SET_RELOCATION_FAILED_NAME, 		"\uc11c\ubc84 \uc2dc\uc2a4\ud15c \ud480\uc774 \uc7ac\ubc30\uce58 \uacc4\ud68d\uc744 \uc2e4\ud589\ud558\ub294 \ub370 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
    };
}
