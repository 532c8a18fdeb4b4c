/*
 * Supplies the English text for the server system pool manager's error, event, status and display
 * messages as a java.util.ListResourceBundle. Apart from CLASS_NAME, each public String constant
 * is a lookup key whose value is spelled exactly like its own name. The private contents table
 * pairs each key with its English text, and getContents hands that table to ResourceBundle, which
 * builds its key-to-text lookup from the pairs the first time a key is asked for. Texts that begin
 * with EMConstants.PREFIX continue with a three-digit code and a severity letter, E or I, while
 * labels, titles and status names are plain text. Placeholders such as {0} and {1} are positional
 * arguments filled in by a formatter after lookup.
 */
package com.ibm.ensemble.server.core.api;

import java.util.ListResourceBundle;

/**
 * This class contains English Message Text for various logging and internal messages.
 */
public class EMErrorMessages_en extends ListResourceBundle
{
	/**
	 * The name of this class
	 */
	public static final String CLASS_NAME =
		"com.ibm.ensemble.server.core.api.EMErrorMessages_en";

	/**
	 * Keys from here to GET_LIST_OF_VS_FAILED carry codes 001E through 041E, with gaps in the
	 * numbering. Because these are static final String literals, the compiler copies their values
	 * into any class that uses them, so changing a key string here only takes effect in callers
	 * after they are recompiled. The key value and the constant name are the same text, so a
	 * lookup by a literal string must repeat the name character for character. The 001E text fills
	 * {0} with the pool object ID.
	 */
	public final static String ENSEMBLE_DOES_NOT_EXIST = "ENSEMBLE_DOES_NOT_EXIST";
	/**
	 * Code 005E takes no arguments; under java.text.MessageFormat any arguments passed with a text
	 * that has no placeholder are ignored rather than causing an error.
	 */
	public final static String GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE = "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE";
	/**
	 * Code 006E: the text shown to users names the database service, so that wording and the code,
	 * not the key name, are what appear in a formatted message.
	 */
	public final static String GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE = "GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE";
	/**
	 * Code 011E fills {0} with a pool object ID; its wording is close to 001E and 025E, so the
	 * code is what tells these three cases apart in output.
	 */
	public final static String GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE = "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE";
	/**
	 * Codes 012E and 013E on this and the next key take no arguments; the 013E text reports a
	 * failed mapping lookup, not an inactive service.
	 */
	public final static String CTS_SERVICE_NOT_ACTIVE = "CTS_SERVICE_NOT_ACTIVE";
	public final static String CTS_EXCEPTION = "CTS_EXCEPTION";
	/**
	 * Code 014E, no arguments.
	 */
	public final static String STATUS_SERVICE_NOT_ACTIVE = "STATUS_SERVICE_NOT_ACTIVE";

	/**
	 * Code 015E reports an invalid host object ID but has no placeholder, so the offending ID is
	 * not part of the formatted text.
	 */
	public final static String GETLEMHOSTID_RCS_EXCEPTION = "GETLEMHOSTID_RCS_EXCEPTION";
	/**
	 * Code 016E fills {0} with a server system pool object ID even though the key name speaks of a
	 * host lookup; callers must pass the pool OID as the first argument.
	 */
	public final static String GETLEMHOSTID_HOST_LOOKUP_ERROR = "GETLEMHOSTID_HOST_LOOKUP_ERROR";
	/**
	 * Code 017E fills {0} with the host object ID.
	 */
	public final static String SERVICE_NO_EXTENSION_FOR_HOST = "SERVICE_NO_EXTENSION_FOR_HOST";
	/**
	 * Code 018E takes no arguments.
	 */
	public final static String SERVICE_MEMBERLIST_ERROR = "SERVICE_MEMBERLIST_ERROR";
	/**
	 * Code 021E takes the host in {0} and the pool in {1}. The doubled quote around {0} is the
	 * java.text.MessageFormat escape for one literal quote; a lone quote would open a quoted span
	 * and leave {0} unfilled. With arguments hostA and pool1 the result is the prefix, then "021E
	 * Host 'hostA' cannot join pool1 in a server system pool."
	 */
	public final static String SERVICE_CAN_NOT_JOIN = "SERVICE_CAN_NOT_JOIN";
	/**
	 * Code 023E quotes the object type in {0} with the same doubled-quote escape and puts the
	 * object ID in {1}, so the type must be the first argument.
	 */
	public final static String SERVICE_OBJECT_NOT_FOUND = "SERVICE_OBJECT_NOT_FOUND";
	/**
	 * Code 024E fills {0} with the pool whose controller host could not be found.
	 */
	public final static String SERVICE_CAN_NOT_GET_CONTROLLER = "SERVICE_CAN_NOT_GET_CONTROLLER";
	/**
	 * Code 025E fills {0} with a pool object ID.
	 */
	public final static String ENSEMBLE_NOT_AVAILABLE = "ENSEMBLE_NOT_AVAILABLE";
	/**
	 * Codes 027E and 028E on this and the next key take the host OID in {0} and the pool OID in
	 * {1}; MSG_1313 and MSG_1314 use the opposite order.
	 */
	public final static String SERVICE_ERROR_WHILE_ADDING_MEMBER = "SERVICE_ERROR_WHILE_ADDING_MEMBER";
	public final static String SERVICE_ERROR_WHILE_REMOVING_MEMBER = "SERVICE_ERROR_WHILE_REMOVING_MEMBER";
	/**
	 * Codes 029E and 030E on this and the next key take no arguments.
	 */
	public final static String STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE = "STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE";
	public final static String GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION = "GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION";
	/**
	 * Code 031E fills {0} with the host OID; codes 032E and 034E on the next two keys also take a
	 * single OID in {0}, a host for 032E and a virtual server for 034E.
	 */
	public final static String HOST_ALREADY_MEMBER = "HOST_ALREADY_MEMBER";
	public final static String HOST_NOT_FOUND = "HOST_NOT_FOUND";
	public final static String NO_VIRTUALSERVER_HOST = "NO_VIRTUALSERVER_HOST";
	/**
	 * Code 035E places the name of the unavailable service in {0}, inside parentheses.
	 */
	public final static String SERVICE_MISSING = "SERVICE_MISSING";
	/**
	 * Code 038E refers only to {1}, so the pool must be the second argument; whatever is passed
	 * first is not shown.
	 */
	public final static String SET_SYSPOOL_PLATFORM_TYPE_FAILED = "SET_SYSPOOL_PLATFORM_TYPE_FAILED";
	/**
	 * Code 039E takes the proxy type in {0} and the pool in {1}.
	 */
	public final static String SET_HYPERVISOR_PROXY_TYPE_FAILED = "SET_HYPERVISOR_PROXY_TYPE_FAILED";
	/**
	 * Code 040E, like 038E, refers only to {1}, so the pool goes in the second argument position.
	 */
	public final static String ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED = "ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED";
	/**
	 * Code 041E fills {0} with the workload.
	 */
	public final static String GET_LIST_OF_VS_FAILED = "GET_LIST_OF_VS_FAILED";


	// 1300 through 1320 keys Ensemble Deployment Manager

	public final static String MSG_1300 = "MSG_1300";
	/**
	 * Keys MSG_13NN appear in the text with the leading 1 dropped, so MSG_1301 shows as code 301E.
	 * This one fills {0} with the rejected property name, and MSG_1302 on the next line fills {0}
	 * with a pool object ID.
	 */
	public final static String MSG_1301 = "MSG_1301";
	public final static String MSG_1302 = "MSG_1302";
	/**
	 * From MSG_1304 through MSG_1312 each text takes one argument, the pool object ID in {0}, and
	 * names the pool attribute that failed: description, name, hosts, state, type, deployed
	 * collections, then the setters for description, name and state.
	 */
	public final static String MSG_1304 = "MSG_1304";
	public final static String MSG_1305 = "MSG_1305";
	public final static String MSG_1306 = "MSG_1306";
	public final static String MSG_1307 = "MSG_1307";
	public final static String MSG_1308 = "MSG_1308";
	public final static String MSG_1309 = "MSG_1309";
	public final static String MSG_1310 = "MSG_1310";
	public final static String MSG_1311 = "MSG_1311";
	public final static String MSG_1312 = "MSG_1312";
	/**
	 * MSG_1313 and MSG_1314 (codes 313E and 314E) put the pool OID in {0} and the host OID in {1},
	 * the reverse of 027E and 028E. With arguments P and H the 313E text reads "adding host with
	 * object ID (OID) H to server system pool with OID P."
	 */
	public final static String MSG_1313 = "MSG_1313";
	public final static String MSG_1314 = "MSG_1314";
	/**
	 * MSG_1315, MSG_1316 and MSG_1318 (codes 315E, 316E and 318E) each take the pool object ID in
	 * {0}.
	 */
	public final static String MSG_1315 = "MSG_1315";
	public final static String MSG_1316 = "MSG_1316";
	public final static String MSG_1318 = "MSG_1318";
	/**
	 * MSG_1319 (319E) fills {0} with a metric, not a pool; no pool argument is shown.
	 */
	public final static String MSG_1319 = "MSG_1319";
	/**
	 * MSG_1320 (320E) quotes the host in {0} with a doubled quote, the MessageFormat escape for
	 * one literal quote.
	 */
	public final static String MSG_1320 = "MSG_1320";

	/**
	 * Keys MSG_14NN show as codes 4NN, so MSG_1400 is 400E; 400E fills {0} with a pool object ID
	 * and 401E on the next key with a host object ID.
	 */
	public final static String MSG_1400 = "MSG_1400";
	public final static String MSG_1401 = "MSG_1401";
	/**
	 * MSG_1402 and MSG_1403 (402E and 403E) take no arguments.
	 */
	public final static String MSG_1402 = "MSG_1402";
	public final static String MSG_1403 = "MSG_1403";

	// 500 series, EnsembleDeploymentManager
	public final static String CONSTRUCTOR_MSGID0 = "CONSTRUCTOR_MSGID0";
	/**
	 * The MSGIDn keys show as code 500 plus n, so CREATEENSEMBLE_MSGID1 is 501E. Code 501E takes
	 * the pool name in {0}, while 502E and 503E on the next two keys take the pool object ID; 504E
	 * takes none.
	 */
	public final static String CREATEENSEMBLE_MSGID1 = "CREATEENSEMBLE_MSGID1";
	public final static String DELETEENSEMBLE_MSGID2 = "DELETEENSEMBLE_MSGID2";
	public final static String GETENSEMBLE_MSGID3 = "GETENSEMBLE_MSGID3";
	public final static String GETENSEMBLES_MSGID4 = "GETENSEMBLES_MSGID4";

	/**
	 * GETHOSTFINDER_MSGID6 is 506E with no arguments; 507E on the next key takes a collection
	 * object ID in {0}, while 508E on the key after takes a collection name.
	 */
	public final static String GETHOSTFINDER_MSGID6 = "GETHOSTFINDER_MSGID6";
	public final static String GETVIRTUALSYSTEMCOLLECTION_MSGID7 = "GETVIRTUALSYSTEMCOLLECTION_MSGID7";
	public final static String STOREVIRTUALSYSTEMCOLLECTION_MSGID8 = "STOREVIRTUALSYSTEMCOLLECTION_MSGID8";

	/**
	 * Code 518E, no arguments.
	 */
	public final static String ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE = "ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE";
	/**
	 * Code 519E is joined from two string literals; the second starts with a space so the
	 * sentences do not run together, and the text ends without a final full stop.
	 */
	public final static String ERROR_INVALID_STORAGE_POOL = "ERROR_INVALID_STORAGE_POOL";



	/**
	 * Code 600E, no arguments.
	 */
	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED";

	// LEM Handler error codes
	public final static String LEM_H_ADD_HOST_FAILED = "LEM_H_ADD_HOST_FAILED";
	/**
	 * Codes 700E through 702E (the add host key above, this key and the next) each take one object
	 * ID in {0}; 701E names a pool, 700E and 702E a host.
	 */
	public final static String LEM_H_CREATE_ENSEMBELE_FAILED = "LEM_H_CREATE_ENSEMBELE_FAILED";
	public final static String LEM_H_REMOVE_HOST_FAILED = "LEM_H_REMOVE_HOST_FAILED";
	/**
	 * Codes 704E and 705E on this and the next key take no arguments.
	 */
	public final static String LEM_H_LIST_VSG_FAILED = "LEM_H_LIST_VSG_FAILED";
	public final static String LEM_H_REMOVE_VSG_FAILED = "LEM_H_REMOVE_VSG_FAILED";
	/**
	 * Code 708E fills {0} with the metric type that was not recognized; 709E on the next key takes
	 * no arguments.
	 */
	public final static String LEM_METRIC_UNKNOWN = "LEM_METRIC_UNKNOWN";
	public final static String LEM_ENSEMBLE_EMPTY = "LEM_ENSEMBLE_EMPTY";
	/**
	 * Code 710E, no arguments.
	 */
	public final static String LEM_H_DELETE_ENSEMBLE_FAILED = "LEM_H_DELETE_ENSEMBLE_FAILED";

	/**
	 * Codes 711E through 715E on this key and the next four take no arguments.
	 */
	public final static String LEM_GENERATE_EVACUATION_PLAN_FAILED = "LEM_GENERATE_EVACUATION_PLAN_FAILED";
	public final static String LEM_EXCECUTE_EVACUATION_FAILED = "LEM_EXCECUTE_EVACUATION_FAILED";
	public final static String LEM_CANCEL_EVACUATION_FAILED = "LEM_CANCEL_EVACUATION_FAILED";
	public final static String LEM_COMPUTE_DEPLOY_PLAN_FAILED = "LEM_COMPUTE_DEPLOY_PLAN_FAILED";
	public final static String LEM_EXECUTE_PLAN_FAILED = "LEM_EXECUTE_PLAN_FAILED";
	/**
	 * Code 716E takes the host in {0} and a free-text reason in {1}, which ends the sentence, so
	 * the reason can be any length.
	 */
	public final static String LEM_ADD_HOST_GET_EXT_PROPS = "LEM_ADD_HOST_GET_EXT_PROPS";
	/**
	 * Codes 717E and 718E on this and the next key take no arguments.
	 */
	public final static String LEM_EXIT_MAINTENANCE_FAILED = "LEM_EXIT_MAINTENANCE_FAILED";
	public final static String LEM_STORAGE_SELECTION_FAILED = "LEM_STORAGE_SELECTION_FAILED";

	/**
	 * Code 719E, no arguments; the text points the reader to the error log.
	 */
	public final static String LEM_GENERATE_DEPLOY_PLAN_FAILED = "LEM_GENERATE_DEPLOY_PLAN_FAILED";

	/**
	 * Code 720E, no arguments.
	 */
	public final static String OVF_OVERRIDE_FAILED = "OVF_OVERRIDE_FAILED";

	// Base Provider error message keys
	public static final String BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_KEY";
	/**
	 * The base provider keys here and below map to codes 751E through 764E in order of
	 * declaration, after 750E on the key above, and none of their texts has a placeholder, so no
	 * object IDs appear in the formatted output.
	 */
	public static final String BASE_NO_ME_FOUND_KEY = "BASE_NO_ME_FOUND_KEY";
	public static final String BASE_COULD_NOT_CREATE_LRTM_JOB_KEY = "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY";
	public static final String BASE_COULD_NOT_FIND_LRTM_JOB_KEY = "BASE_COULD_NOT_FIND_LRTM_JOB_KEY";
	public static final String BASE_CAN_NOT_HANDLE_THIS_VS_KEY = "BASE_CAN_NOT_HANDLE_THIS_VS_KEY";
	public static final String BASE_COULD_NOT_ASSOCIATE_JOB_KEY = "BASE_COULD_NOT_ASSOCIATE_JOB_KEY";
	public static final String BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY = "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY";
	public static final String BASE_MEMBER_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_COULD_NOT_BE_FND_KEY";
	public static final String BASE_NO_PLAN_RESULT_KEY = "BASE_NO_PLAN_RESULT_KEY";
	public static final String BASE_NO_ELEMENT_KEY = "BASE_NO_ELEMENT_KEY";
	public static final String BASE_NO_EMC_KEY = "BASE_NO_EMC_KEY";
	public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY = "BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY";
	public static final String BASE_PSIC_SB_EXCEPTION_KEY = "BASE_PSIC_SB_EXCEPTION_KEY";
	public static final String BASE_PSIC_UNSUPPORTED_OPERATION_KEY = "BASE_PSIC_UNSUPPORTED_OPERATION_KEY";
	public static final String BASE_KSIC_COULD_NOT_OBTAIN_KEY = "BASE_KSIC_COULD_NOT_OBTAIN_KEY";

	/**
	 * Code 800E fills {0} with the virtual servers' object ID.
	 */
	public static final String ERROR_VS_REMOVE = "ERROR_VS_REMOVE";

	// virtual system collection plugin message keys
	public static final String ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT = "ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT";
	// lifeCycle events
	public static final String MSG_2001 = "MSG_2001";
	/**
	 * Keys MSG_20NN show as codes 2NN with severity I, so MSG_2001 above is 201I. This key, 202I,
	 * takes the pool in {0}; 203I and 204I on the next two keys take the host in {0} and the pool
	 * in {1}.
	 */
	public static final String MSG_2002 = "MSG_2002";
	public static final String MSG_2003 = "MSG_2003";
	public static final String MSG_2004 = "MSG_2004";
	/**
	 * Code 205I takes no arguments.
	 */
	public static final String MSG_2005 = "MSG_2005";
	/**
	 * Codes 206I and 207I on this and the next key take the collection in {0} and the pool in {1}.
	 */
	public static final String MSG_2006 = "MSG_2006";
	public static final String MSG_2007 = "MSG_2007";
	/**
	 * Codes 208I and 209I on this and the next key take the pool in {0}.
	 */
	public static final String MSG_2008 = "MSG_2008";
	public static final String MSG_2009 = "MSG_2009";
	// placement events
	public static final String MSG_2010 = "MSG_2010";
	/**
	 * Code 211I puts the pool in {0} and the operation in {1}, although the operation appears
	 * first in the sentence; 212I on the next key does the same with the handler in {1}.
	 */
	public static final String MSG_2011 = "MSG_2011";
	public static final String MSG_2012 = "MSG_2012";
	/**
	 * Code 213I takes the pool in {0}.
	 */
	public static final String MSG_2013 = "MSG_2013";
	// threshold events
	public static final String MSG_2014 = "MSG_2014";
	/**
	 * Code 215I takes the metric in {0} and the resource in {1}, like 214E above. 214E carries
	 * severity E while the cleared and generic threshold messages carry I.
	 */
	public static final String MSG_2015 = "MSG_2015";
	/**
	 * Code 216I takes no arguments.
	 */
	public static final String MSG_2016 = "MSG_2016";
	// resiliency events
	public static final String MSG_2017 = "MSG_2017";
	/**
	 * From here through MSG_2040 none of the texts has a placeholder. Most carry severity I;
	 * MSG_2024, MSG_2027, MSG_2030 and MSG_2037 end in E because they report plans that completed
	 * with errors.
	 */
	public static final String MSG_2018 = "MSG_2018";
	public static final String MSG_2019 = "MSG_2019";
	public static final String MSG_2020 = "MSG_2020";
	public static final String MSG_2021 = "MSG_2021";
	public static final String MSG_2022 = "MSG_2022";
	public static final String MSG_2023 = "MSG_2023";
	/**
	 * MSG_2024 is 224E, the error counterpart of 223I for the same kind of plan.
	 */
	public static final String MSG_2024 = "MSG_2024";
	public static final String MSG_2025 = "MSG_2025";
	public static final String MSG_2026 = "MSG_2026";
	/**
	 * MSG_2027 is 227E, the error counterpart of 226I.
	 */
	public static final String MSG_2027 = "MSG_2027";
	public static final String MSG_2028 = "MSG_2028";
	public static final String MSG_2029 = "MSG_2029";
	/**
	 * MSG_2030 is 230E, the error counterpart of 229I.
	 */
	public static final String MSG_2030 = "MSG_2030";
	public static final String MSG_2031 = "MSG_2031";
	public static final String MSG_2032 = "MSG_2032";
	public static final String MSG_2033 = "MSG_2033";
	public static final String MSG_2034 = "MSG_2034";
	public static final String MSG_2035 = "MSG_2035";
	public static final String MSG_2036 = "MSG_2036";
	/**
	 * MSG_2037 is 237E, the error counterpart of 236I.
	 */
	public static final String MSG_2037 = "MSG_2037";
	public static final String MSG_2038 = "MSG_2038";
	public static final String MSG_2039 = "MSG_2039";
	public static final String MSG_2040 = "MSG_2040";
	// misc events
	public static final String MSG_2041 = "MSG_2041";
	public static final String MSG_2042 = "MSG_2042";
	public static final String MSG_2043 = "MSG_2043";
	public static final String MSG_2044 = "MSG_2044";
	public static final String MSG_2045 = "MSG_2045";
	public static final String MSG_2046 = "MSG_2046";
	public static final String MSG_2047 = "MSG_2047";
	public static final String MSG_2048 = "MSG_2048";
	public static final String MSG_2049 = "MSG_2049";

	/**
	 * Codes 260E through 262E on this key and the next two; only 261E has a placeholder, the
	 * attribute name in {0}, quoted with the doubled-quote MessageFormat escape.
	 */
	public static final String ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA = "ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA";
	public static final String ENSEMBLE_EVENT_MISSING_DATA = "ENSEMBLE_EVENT_MISSING_DATA";
	/**
	 * UNKNOWN_ERROR (262E) and ERROR_UNKNOWN (979E) have the same wording, so only the code shows
	 * which key was used.
	 */
	public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";

	// reserved for error messages of EnsembleDeploymentTask plugins
	public static final String ERROR_NO_TASK_TARGETS = "ERROR_NO_TASK_TARGETS";
	// The message is for creating server system pool when the system pool name is null or empty
	public static final String NAME_OF_ENSEMBLE_IS_NULL = "NAME_OF_ENSEMBLE_IS_NULL";

	/**
	 * Codes 902E and 903E on this and the next key take no arguments.
	 */
	public static final String IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION = "IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION";
	public static final String IMAGEHANDLER_INVALID_ID_EXCEPTION = "IMAGEHANDLER_INVALID_ID_EXCEPTION";

	/**
	 * Codes 904E, 906E and 907E on this key and the next two take no arguments.
	 */
	public final static String CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL = "CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL";
	public final static String CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION = "CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION";
	public final static String CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION = "CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION";

	/**
	 * Codes 908E and 909E on this and the next key take no arguments.
	 */
	public final static String CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL = "CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL";
	public final static String CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION = "CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION";

	/**
	 * Code 911E, no arguments.
	 */
	public static final String CREATEENSEMBLE_URI_SYNTAX_EXCEPTION = "CREATEENSEMBLE_URI_SYNTAX_EXCEPTION";

	/**
	 * Code 914E, no arguments.
	 */
	public final static String GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE = "GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE";

	/**
	 * Code 915E fills {0} with the pool; 917E on the next key takes none.
	 */
	public final static String DELETEENSEMBLE_RESOURCECACHINGEXCEPTION = "DELETEENSEMBLE_RESOURCECACHINGEXCEPTION";
	public static final String DELETEENSEMBLE_NOLEMHANDLERURL = "DELETEENSEMBLE_NOLEMHANDLERURL";

	/**
	 * Code 925E takes no arguments; 926E on the next key fills {0} with the pool.
	 */
	public final static String GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE = "GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE";
	public final static String GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION = "GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION";

	/**
	 * Codes 929E and 931E on this and the next key take the host in {0} and the pool in {1}.
	 */
	public final static String ADDHOSTS_RESOURCECACHINGEXCEPTION = "ADDHOSTS_RESOURCECACHINGEXCEPTION";
	public final static String ADDHOSTS_RESOURCECOLLECTIONEXCEPTION = "ADDHOSTS_RESOURCECOLLECTIONEXCEPTION";

	/**
	 * Code 933E fills {0} with the host ID.
	 */
	public final static String GETHOSTTYPE_HOST_NOT_AVAILABLE = "GETHOSTTYPE_HOST_NOT_AVAILABLE";

	/**
	 * Codes 934E and 936E on this and the next key take the host in {0} and the pool in {1}, the
	 * same order as 929E and 931E.
	 */
	public final static String REMOVEHOST_RESOURCECACHINGEXCEPTION = "REMOVEHOST_RESOURCECACHINGEXCEPTION";
	public final static String REMOVEHOST_RESOURCECOLLECTIONEXCEPTION = "REMOVEHOST_RESOURCECOLLECTIONEXCEPTION";

	/**
	 * Code 940E, no arguments.
	 */
	public final static String GETHOSTIP_ERROR_GETTING_HOSTIP = "GETHOSTIP_ERROR_GETTING_HOSTIP";

	/**
	 * Code 942E, no arguments.
	 */
	public final static String GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID = "GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID";

	/**
	 * Codes 944E and 945E on this and the next key take no arguments.
	 */
	public final static String GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION = "GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION";
	public final static String GET_ENSEMBLES_CLONE_NOT_SUPPORTED = "GET_ENSEMBLES_CLONE_NOT_SUPPORTED";

	/**
	 * Codes 946E and 947E on this and the next key take no arguments.
	 */
	public final static String ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION = "ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION";
	public final static String ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS = "ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS";


	/**
	 * Codes 949E through 955E on this key and those below end in a colon and have no placeholder,
	 * so this bundle gives no slot for whatever follows the colon.
	 */
	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR";

	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR";

	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR";
	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR";

	/**
	 * Code 953E; 954E on the next key reports an empty IP address rather than a missing tag, and
	 * 955E on the key after reports a missing deployed ID tag.
	 */
	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR";
	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR";
	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR";
	/**
	 * Codes 956E, 957E and 958E on this key and the next two take no arguments.
	 */
	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER";

	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT";
	public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR";

	/**
	 * Codes 963E through 975E on this key and those below take no arguments. The keys for 967E and
	 * 972E have the same text, as do 975E and 980E, so the code is what separates them in output.
	 */
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA";
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER";
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA";
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS";
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA";
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION";
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE";
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA";
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION";
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA";
	public final static String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION";

	/**
	 * Code 976E, no arguments.
	 */
	public final static String STORAGE_OID_PARAM_IS_NULL = "STORAGE_OID_PARAM_IS_NULL";

	/**
	 * Code 977E, no arguments.
	 */
	public final static String INVALID_POOL_OFFERING_LICENSE = "INVALID_POOL_OFFERING_LICENSE";

	/**
	 * Codes 978E through 984E on this key and those below take no arguments.
	 */
	public final static String ERROR_RESILIENCE_CREATE = "ERROR_RESILIENCE_CREATE";
	public final static String ERROR_UNKNOWN = "ERROR_UNKNOWN";
	public final static String GENERAL_EXCEPTION = "GENERAL_EXCEPTION";
	public final static String NULL_POINTER_EXCEPTION = "NULL_POINTER_EXCEPTION";
	public final static String INVALID_PROPERTY_EXCEPTION = "INVALID_PROPERTY_EXCEPTION";
	public final static String INVALID_PROPERTY_NAMEORVALUE_EXCEPTION = "INVALID_PROPERTY_NAMEORVALUE_EXCEPTION";
	public final static String INVALID_PROPERTY_VALUE_EXCEPTION = "INVALID_PROPERTY_VALUE_EXCEPTION";
	/**
	 * Codes 985E and 986E on this and the next key fill {0} with the pool name.
	 */
	public static final String INVALID_ADD_SYSTEMPOOL_OPERATION = "INVALID_ADD_SYSTEMPOOL_OPERATION";
	public static final String INVALID_DEL_SYSTEMPOOL_OPERATION = "INVALID_DEL_SYSTEMPOOL_OPERATION";
	/**
	 * Has no prefix or code, so it can be joined with other text, such as a cause, without adding
	 * a second message number.
	 */
	public static final String MSG_CAUSEDBY = "MSG_CAUSEDBY";

	/**
	 * This key and the next give a status name and description in plain text, without the prefix
	 * or a code.
	 */
	public final static String RESILIENCE_STATUS_NAME = "RESILIENCE_STATUS_NAME";
	public final static String RESILIENCE_STATUS_DESCRIPTION = "RESILIENCE_STATUS_DESCRIPTION";

	/**
	 * The camel-case keys from here on map to short plain labels with no prefix, code or
	 * placeholder.
	 */
	public static final String lifecycleMsgKey = "lifecycleMsgKey";
	public static final String ensembleCreatedMsgKey = "ensembleCreatedMsgKey";
	public static final String ensembleDeletedMsgKey = "ensembleDeletedMsgKey";
	public static final String hostAddedToEnsembleMsgKey = "hostAddedToEnsembleMsgKey";
	public static final String hostRemovedFromEnsembleMsgKey = "hostRemovedFromEnsembleMsgKey";
	public static final String vscDeployedMsgKey = "vscDeployedMsgKey";
	/**
	 * The label texts here do not include the 2NN codes of the matching MSG_20NN messages, so each
	 * label and its message have to be looked up separately.
	 */
	public static final String vscUnDeployedMsgKey = "vscUnDeployedMsgKey";

	// placement message keys
	public static final String placementMsgKey = "placementMsgKey";
	/**
	 * Labels for placement events, each a short noun phrase.
	 */
	public static final String placementPlanMsgKey = "placementPlanMsgKey";
	public static final String postPlacementPlanMsgKey = "postPlacementPlanMsgKey";
	public static final String placementPlanOperationMsgKey = "placementPlanOperationMsgKey";
	public static final String placementPlanValidationMsgKey = "placementPlanValidationMsgKey";

	/**
	 * These two keys label test and threshold events.
	 */
	public static final String testEventMsgKey = "testEventMsgKey";
	public static final String thresholdEventMsgKey = "thresholdEventMsgKey";

	// resilience message keys
	public static final String confirmationTimedoutMsgKey = "confirmationTimedoutMsgKey";
	/**
	 * The four confirmation keys share the same "Evacuation plan confirmation" wording and differ
	 * only in the final word.
	 */
	public static final String confirmationPendingMsgKey = "confirmationPendingMsgKey";
	public static final String confirmationAcceptedMsgKey = "confirmationAcceptedMsgKey";
	public static final String confirmationCanceledMsgKey = "confirmationCanceledMsgKey";
	/**
	 * This key and the next use the MegKey spelling in both name and value, so a lookup by literal
	 * must use that spelling.
	 */
	public static final String enterMaintenanceModeMegKey = "enterMaintenanceModeMegKey";
	public static final String exitMaintenanceModeMegKey = "exitMaintenanceModeMegKey";
	/**
	 * Recovery started, completed and failed labels on this key and the next two.
	 */
	public static final String recoveryStartedMsgKey = "recoveryStartedMsgKey";
	public static final String recoveryCompletedMsgKey = "recoveryCompletedMsgKey";
	public static final String recoveryFailedMsgKey = "recoveryFailedMsgKey";

	/**
	 * Relocation started, completed and failed labels on this key and the next two.
	 */
	public static final String relocationStartedMsgKey = "relocationStartedMsgKey";
	public static final String relocationCompletedMsgKey = "relocationCompletedMsgKey";
	public static final String relocationFailedMsgKey = "relocationFailedMsgKey";

	// status message keys
	public static final String notInComplianceMsgKey = "notInComplianceMsgKey";
	/**
	 * Compliance and problem labels for the pool; 319 and 320 follow notInComplianceMsgKey above.
	 */
	public static final String inComplianceMsgKey = "inComplianceMsgKey";
	public static final String systemPoolProblemMsgKey = "systemPoolProblemMsgKey";

	// event details message keys
	public static final String ensembleIdEventDetailMsgKey = "ensembleIdEventDetailMsgKey";
	/**
	 * Event detail labels; ensembleNameEventDetailMsgKey and ensembleNameMsgKey below are separate
	 * keys with the same text, so changing one does not change the other.
	 */
	public static final String ensembleNameEventDetailMsgKey = "ensembleNameEventDetailMsgKey";
	public static final String hostIdEventDetailMsgKey = "hostIdEventDetailMsgKey";
	public static final String hostNameEventDetailMsgKey = "hostNameEventDetailMsgKey";
	public static final String vscIdEventDetailMsgKey = "vscIdEventDetailMsgKey";
	public static final String vscNameEventDetailMsgKey = "vscNameEventDetailMsgKey";
	public static final String eventDetailsMsgKey = "eventDetailsMsgKey";
	public static final String timestampEventDetailMsgKey = "timestampEventDetailMsgKey";
	/**
	 * Text is "Child of event".
	 */
	public static final String eventParentMsgKey = "eventParentMsgKey";
	public static final String handlerIdEventDetailMsgKey = "handlerIdEventDetailMsgKey";
	public static final String operationIdEventDetailMsgKey = "operationIdEventDetailMsgKey";

	// Problem details message keys
	public static final String ensembleNameMsgKey = "ensembleNameMsgKey";
	/**
	 * Problem detail labels use short forms such as "Plan ID" and "VS ID".
	 */
	public static final String planIdMsgKey = "planIdMsgKey";
	public static final String jobIDMsgKey = "jobIDMsgKey";
	public static final String hostIdMsgKey = "hostIdMsgKey";
	public static final String taskIdMsgKey = "taskIdMsgKey";
	public static final String vsIdMsgKey = "vsIdMsgKey";
	public static final String problemTextMsgKey = "problemTextMsgKey";

	// LRTMObjectDetails message keys
	public static final String statusEventDetailMsgKey = "statusEventDetailMsgKey";
	/**
	 * Detail labels for status, service request, problem, service status and last update on this
	 * key and the ones around it; pproblemEventDetailMsgKey's value repeats its name exactly.
	 */
	public static final String serviceRequestEventDetailMsgKey = "serviceRequestEventDetailMsgKey";
	public static final String pproblemEventDetailMsgKey = "pproblemEventDetailMsgKey";
	public static final String serviceStatusEventDetailMsgKey = "serviceStatusEventDetailMsgKey";
	public static final String lastUpdatedEventDetailMsgKey = "lastUpdatedEventDetailMsgKey";

	// LRTMProblemDetails message keys
	public static final String problemNameEventDetailMsgKey = "problemNameEventDetailMsgKey";

	// LRTMProblemStatus message keys
	public static final String problemStatusPendingMsgKey = "problemStatusPendingMsgKey";
	/**
	 * Problem status labels: Pending above, then Canceled, Confirmed and Timed Out on this key and
	 * the next two.
	 */
	public static final String problemStatusCanceledMsgKey = "problemStatusCanceledMsgKey";
	public static final String problemStatusConfirmedMsgKey = "problemStatusConfirmedMsgKey";
	public static final String problemStatusTimedoutMsgKey = "problemStatusTimedoutMsgKey";

	//  problemServiceStatusOpenMsgKey message keys
	public static final String problemServiceStatusOpenMsgKey = "problemServiceStatusOpenMsgKey";
	/**
	 * Pairs with problemServiceStatusOpenMsgKey above; its text is "Close", not "Closed".
	 */
	public static final String problemServiceStatusCloseMsgKey = "problemServiceStatusCloseMsgKey";

	//  LRTMProblem EO message keys
	public static final String problemNameMsgKey = "problemNameMsgKey";

	// external Metric provider : MetricCollectiorService message keys
	public static final String METRIC_GROUP_DISPLAY_NAME = "METRIC_GROUP_DISPLAY_NAME";
	/**
	 * Display name and description for the metric group.
	 */
	public static final String METRIC_GROUP_DESCRIPTION = "METRIC_GROUP_DESCRIPTION";

	/**
	 * Metric names and descriptions come in NAME and DESCRIPTION pairs for CPU, memory and disk,
	 * with the provider display name between the CPU and memory pairs.
	 */
	public static final String METRIC_CPU_UTIL_NAME = "METRIC_CPU_UTIL_NAME";
	public static final String METRIC_CPU_UTIL_DESCRIPTION = "METRIC_CPU_UTIL_DESCRIPTION";
	public static final String METRIC_PROVIDER_DISPLAY_NAME = "METRIC_PROVIDER_DISPLAY_NAME";
	public static final String METRIC_MEMORY_TOTAL_NAME = "METRIC_MEMORY_TOTAL_NAME";
	public static final String METRIC_MEMORY_TOTAL_DESCRIPTION = "METRIC_MEMORY_TOTAL_DESCRIPTION";
	public static final String METRIC_DISK_TOTAL_NAME = "METRIC_DISK_TOTAL_NAME";
	public static final String METRIC_DISK_TOTAL_DESCRIPTION = "METRIC_DISK_TOTAL_DESCRIPTION";

	// EnsembleDeploymentTask Task-TAG
	public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title";
	/**
	 * Task keys come in title and description pairs; each key string is written with underscores
	 * in place of dots, so the whole name is one valid Java identifier.
	 */
	public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description";
	public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title";
	public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description";
	public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_title = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_title";
	public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_description = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_description";
	public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title";
	public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description";
	public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_title = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title";
	public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_description = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description";
	/**
	 * The maintenance mode description states that all active work on the selected hosts is
	 * relocated.
	 */
	public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title";
	public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description";

	/* Status set message keys */
	public static final String STATUS_SET_NOT_IN_COMPLIANCE_DESC = "STATUS_SET_NOT_IN_COMPLIANCE_DESC";
	/**
	 * Status set keys come in DESC and NAME pairs for each state; the contents table lists each
	 * DESC before its NAME, which has no effect on lookup.
	 */
	public static final String STATUS_SET_NOT_IN_COMPLIANCE_NAME = "STATUS_SET_NOT_IN_COMPLIANCE_NAME";
	public static final String STATUS_SET_RECOVERY_STARTED_DESC = "STATUS_SET_RECOVERY_STARTED_DESC";
	public static final String STATUS_SET_RECOVERY_STARTED_NAME = "STATUS_SET_RECOVERY_STARTED_NAME";
	public static final String STATUS_SET_RECOVERY_FAILED_DESC = "STATUS_SET_RECOVERY_FAILED_DESC";
	public static final String STATUS_SET_RECOVERY_FAILED_NAME = "STATUS_SET_RECOVERY_FAILED_NAME";
	public static final String STATUS_SET_RECOVERY_COMPLETED_DESC = "STATUS_SET_RECOVERY_COMPLETED_DESC";
	public static final String STATUS_SET_RECOVERY_COMPLETED_NAME = "STATUS_SET_RECOVERY_COMPLETED_NAME";
	/**
	 * The plan confirmation pair covers pending and timed-out placement plans.
	 */
	public static final String STATUS_SET_PLAN_CONFIRM_PENDING_DESC = "STATUS_SET_PLAN_CONFIRM_PENDING_DESC";
	public static final String STATUS_SET_PLAN_CONFIRM_PENDING_NAME = "STATUS_SET_PLAN_CONFIRM_PENDING_NAME";
	public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC";
	public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME";
	/**
	 * The relocation pairs cover started, completed and failed relocation plans.
	 */
	public static final String STATUS_SET_RELOCATION_STARTED_DESC = "STATUS_SET_RELOCATION_STARTED_DESC";
	public static final String STATUS_SET_RELOCATION_STARTED_NAME = "STATUS_SET_RELOCATION_STARTED_NAME";
	public static final String STATUS_SET_RELOCATION_COMPLETED_DESC = "STATUS_SET_RELOCATION_COMPLETED_DESC";
	public static final String STATUS_SET_RELOCATION_COMPLETED_NAME = "STATUS_SET_RELOCATION_COMPLETED_NAME";
	public static final String STATUS_SET_RELOCATION_FAILED_DESC = "STATUS_SET_RELOCATION_FAILED_DESC";
	public static final String STATUS_SET_RELOCATION_FAILED_NAME = "STATUS_SET_RELOCATION_FAILED_NAME";

	/**
	 * Returns the message keys paired with their English text.
	 */
	public Object[][] getContents()
	{
		// Returns the static table itself, not a copy. ListResourceBundle reads these pairs into
		// its own lookup when a key is first requested, so lookups are by key and the row order
		// has no effect. It rejects a null key or a null text. If a key appeared twice in the
		// table, only one of its texts could be reached. The table's field is declared after this
		// method, but static fields are set when the class is initialized, before any instance
		// exists to call getContents.
		return contents;
	}

	// English text here.
	private static final Object[][] contents =
		{

			{ENSEMBLE_DOES_NOT_EXIST,
			  EMConstants.PREFIX
				  + "001E The server system pool object ID (OID) {0} is invalid."},
			{GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE,
			  EMConstants.PREFIX + "005E The GroupService is not currently active."},
			{GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE,
			  EMConstants.PREFIX + "006E The database service is not currently active."},
			{GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE,
			  EMConstants.PREFIX
				  + "011E The server system pool object ID (OID) {0} does not exist."},
			{CTS_SERVICE_NOT_ACTIVE,
			  EMConstants.PREFIX
				  + "012E The Credential Transformation Service is not currently active."},
			{CTS_EXCEPTION,
			  EMConstants.PREFIX
				  + "013E Get all mapping from Credential Transformation Service failed."},
			{STATUS_SERVICE_NOT_ACTIVE,
			  EMConstants.PREFIX + "014E The Status Service is not currently active."},
			{GETLEMHOSTID_RCS_EXCEPTION,
			  EMConstants.PREFIX + "015E The host object ID (OID) is invalid."},
			{GETLEMHOSTID_HOST_LOOKUP_ERROR,
			  EMConstants.PREFIX
				  + "016E A property for server system pool object ID (OID) {0} was not found in the database."},
			{SERVICE_NO_EXTENSION_FOR_HOST,
			  EMConstants.PREFIX
				  + "017E Cannot find extension for the host. The host object ID (OID) is {0}."},
			{SERVICE_MEMBERLIST_ERROR,
			  EMConstants.PREFIX
				  + "018E Unable to get object ID (OID) of the hosts that are members of a server system pool."},
			{SERVICE_CAN_NOT_JOIN,
			  EMConstants.PREFIX + "021E Host ''{0}'' cannot join {1} in a server system pool."},
			{SERVICE_OBJECT_NOT_FOUND,
			  EMConstants.PREFIX + "023E Cannot find object of type ''{0}'' and object ID (OID) {1}."},
			{SERVICE_CAN_NOT_GET_CONTROLLER,
			  EMConstants.PREFIX + "024E Cannot get controller host for server system pool {0}."},
			{ENSEMBLE_NOT_AVAILABLE,
			  EMConstants.PREFIX
				  + "025E Cannot find server system pool with object ID (OID) {0}."},
			{SERVICE_ERROR_WHILE_ADDING_MEMBER,
			  EMConstants.PREFIX
				  + "027E Unable to add member host object ID (OID) {0} to server system pool object ID (OID) {1}."},
			{SERVICE_ERROR_WHILE_REMOVING_MEMBER,
			  EMConstants.PREFIX
				  + "028E Unable to remove member host object ID (OID) {0} from server system pool object ID (OID) {1}."},
			{STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE,
			  EMConstants.PREFIX
				  + "029E Status of virtual server is not available"},
			{GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION,
			  EMConstants.PREFIX
				  + "030E ResourceCachingException was caught when attempting to get the status of the virtual server."},
			{HOST_ALREADY_MEMBER,
			  EMConstants.PREFIX
				  + "031E The host object ID (OID) {0} is already a member of a server system pool."},
			{HOST_NOT_FOUND,
			  EMConstants.PREFIX
				  + "032E Host object ID (OID) {0} was not found"},
			{NO_VIRTUALSERVER_HOST,
			  EMConstants.PREFIX + "034E There is no host related to the virtual server object ID (OID) {0}"},
			{SERVICE_MISSING,
			  EMConstants.PREFIX + "035E A required service ({0}) is not available."},
			{SET_SYSPOOL_PLATFORM_TYPE_FAILED,
			  EMConstants.PREFIX + "038E Error encountered when setting platform type for server system pool {1}."},
			{SET_HYPERVISOR_PROXY_TYPE_FAILED,
			  EMConstants.PREFIX + "039E Error encountered when setting proxy type {0} for server system pool {1}."},
			{ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED,
			  EMConstants.PREFIX + "040E Error encountered when performing maintenance mode check for all hosts in server system pool {1}."},
			{GET_LIST_OF_VS_FAILED,
			  EMConstants.PREFIX + "041E Error encountered when getting the list of virtual servers for workload {0}."},

			{MSG_1300,
			  EMConstants.PREFIX + "300E Cannot fetch supported properties for server system pool."},
			{MSG_1301,
			  EMConstants.PREFIX + "301E {0} is an invalid server system pool property name."},
			{MSG_1302,
			  EMConstants.PREFIX
				  + "302E An error occurred when initializing server system pool with object ID (OID) {0}."},
			{MSG_1304,
			  EMConstants.PREFIX
				  + "304E An error occurred when getting description of server system pool with object ID (OID) {0}."},
			{MSG_1305,
			  EMConstants.PREFIX
				  + "305E An error occurred when getting name of server system pool with object ID (OID) {0}."},
			{MSG_1306,
			  EMConstants.PREFIX
				  + "306E An error occurred when getting hosts of server system pool with object ID (OID) {0}."},
			{MSG_1307,
			  EMConstants.PREFIX
				  + "307E An error occurred when getting state of server system pool with object ID (OID) {0}."},
			{MSG_1308,
			  EMConstants.PREFIX
				  + "308E An error occurred when getting type of server system pool with object ID (OID) {0}."},
			{MSG_1309,
			  EMConstants.PREFIX
				  + "309E An error occurred when getting Virtual System Collections deployed on server system pool with object ID (OID) {0}."},
			{MSG_1310,
			  EMConstants.PREFIX
				  + "310E An error occurred when setting description of server system pool with object ID (OID) {0}."},
			{MSG_1311,
			  EMConstants.PREFIX
				  + "311E An error occurred when setting name of server system pool with object ID (OID) {0}."},
			{MSG_1312,
			  EMConstants.PREFIX
				  + "312E An error occurred when setting state of server system pool with object ID (OID) {0}."},
			{MSG_1313,
			  EMConstants.PREFIX
				  + "313E An error occurred when adding host with object ID (OID) {1} to server system pool with OID {0}."},
			{MSG_1314,
			  EMConstants.PREFIX
				  + "314E An error occurred when removing host with object ID (OID) {1} from server system pool with OID {0}."},
			{MSG_1315,
			  EMConstants.PREFIX
				  + "315E An error occurred when getting properties of server system pool with object ID (OID) {0}."},
			{MSG_1316,
			  EMConstants.PREFIX
				  + "316E An error occurred when setting properties of server system pool with object ID (OID) {0}."},
			{MSG_1318,
			  EMConstants.PREFIX
				  + "318E An error occurred when getting Storage server system pool manager URI of server system pool with object ID (OID) {0}."},
			{MSG_1319,
			  EMConstants.PREFIX
				  + "319E An error occurred when getting metric {0} from the server system pool."},
			{MSG_1320,
			  EMConstants.PREFIX
				  + "320E An error occurred when adding the host because the host ''{0}'' IP address is not known."},

			{MSG_1400,
			  EMConstants.PREFIX
				  + "400E An error occurred when finding candidate host for server system pool with object ID (OID) {0}."},
			{MSG_1401,
			  EMConstants.PREFIX
				  + "401E An error occurred when finding candidate host for a host with object ID (OID) {0}."},
			{MSG_1402,
			  EMConstants.PREFIX
				  + "402E An error occurred when finding the first candidate host for a server system pool."},
			{MSG_1403,
			  EMConstants.PREFIX
				  + "403E An error occurred when initializing the host finder."},

			{CONSTRUCTOR_MSGID0,
			  EMConstants.PREFIX
				  + "500E An error occurred when initializing the server system pool manager."},
			{CREATEENSEMBLE_MSGID1,
			  EMConstants.PREFIX + "501E Server system pool {0} could not be created."},
			{DELETEENSEMBLE_MSGID2,
			  EMConstants.PREFIX
				  + "502E Server system pool with object ID (OID) {0} could not be deleted."},
			{GETENSEMBLE_MSGID3,
			  EMConstants.PREFIX + "503E An error occurred when finding server system pool with object ID (OID) {0}."},
			{GETENSEMBLES_MSGID4,
			  EMConstants.PREFIX + "504E An error occurred when finding list of available server system pools."},

			{GETHOSTFINDER_MSGID6,
			  EMConstants.PREFIX + "506E An error occurred when getting a host finder."},
			{GETVIRTUALSYSTEMCOLLECTION_MSGID7,
			  EMConstants.PREFIX
				  + "507E An error occurred when retrieving virtual system collection with object ID (OID) {0}."},
			{STOREVIRTUALSYSTEMCOLLECTION_MSGID8,
			  EMConstants.PREFIX
				  + "508E An error occurred when storing virtual system collection with name {0}."},

			{ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE,
			  EMConstants.PREFIX
				  + "518E An error occurred finding list of filtered server system pools."},

			{ERROR_INVALID_STORAGE_POOL,
			  EMConstants.PREFIX
				  + "519E User selected invalid pool type for Storage."
				  + " Try again with a Storage System Pool or a Storage Pool"},

			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED,
			  EMConstants.PREFIX
				  + "600E Could not retrieve result from the server system pool Manager Agent"},

			//LEMH Error Codes
			{LEM_H_ADD_HOST_FAILED,
			  EMConstants.PREFIX + "700E An error occurred when adding host with object ID (OID) {0}."},
			{LEM_H_CREATE_ENSEMBELE_FAILED,
			  EMConstants.PREFIX + "701E An error occurred when creating server system pool with object ID (OID) {0}."},
			{LEM_H_REMOVE_HOST_FAILED,
			  EMConstants.PREFIX + "702E An error occurred when removing host with object ID (OID) {0}."},
			{LEM_H_LIST_VSG_FAILED,
			  EMConstants.PREFIX + "704E An error occurred when getting list of available VSG from LEM ."},
			{LEM_H_REMOVE_VSG_FAILED,
			  EMConstants.PREFIX + "705E An error occurred when removing the workload."},
			{LEM_METRIC_UNKNOWN,
			  EMConstants.PREFIX + "708E Metric type {0} is not known. Unable to get metric data."},
			{LEM_ENSEMBLE_EMPTY,
			  EMConstants.PREFIX + "709E Server system pool is empty. Unable to get metric data."},
			{LEM_H_DELETE_ENSEMBLE_FAILED,
			  EMConstants.PREFIX + "710E An error occurred when deleting the server system pool."},

			//LEMH Resiliency Error Codes
			{LEM_GENERATE_EVACUATION_PLAN_FAILED,
			  EMConstants.PREFIX + "711E An error occurred when generating plan for relocation."},
			{LEM_EXCECUTE_EVACUATION_FAILED,
			  EMConstants.PREFIX + "712E An error occurred when executing relocation."},
			{LEM_CANCEL_EVACUATION_FAILED,
			  EMConstants.PREFIX + "713E An error occurred when canceling relocation."},
			{LEM_COMPUTE_DEPLOY_PLAN_FAILED,
			  EMConstants.PREFIX + "714E An error occurred when computing deploy plan."},
			{LEM_EXECUTE_PLAN_FAILED,
			  EMConstants.PREFIX + "715E An error occurred when executing plan."},
			{LEM_ADD_HOST_GET_EXT_PROPS,
			  EMConstants.PREFIX + "716E An error occurred when retrieving extended properties from host {0}. The host cannot be added to the server system pool. Reason: {1}"},
			{LEM_EXIT_MAINTENANCE_FAILED,
			  EMConstants.PREFIX + "717E An error occurred when exiting maintenance mode."},
			{LEM_STORAGE_SELECTION_FAILED,
			  EMConstants.PREFIX + "718E The storage system pool is not available."},


			//LEMH Compose Error Codes
			{LEM_GENERATE_DEPLOY_PLAN_FAILED,
			  EMConstants.PREFIX + "719E The server system pool was unable to find a host available for deployment. See the error log for more information."},

			// OVF override failure
			{OVF_OVERRIDE_FAILED,
			  EMConstants.PREFIX + "720E Unable to override OVF values. See the error log for more information."},

			// Base Provider error codes
			{BASE_NO_PS_SERVICE_KEY,
			  EMConstants.PREFIX + "750E Placement services are not available."},
			{BASE_NO_ME_FOUND_KEY,
			  EMConstants.PREFIX + "751E The managed resource cannot be found."},
			{BASE_COULD_NOT_CREATE_LRTM_JOB_KEY,
			  EMConstants.PREFIX + "752E A local job cannot be created."},
			{BASE_COULD_NOT_FIND_LRTM_JOB_KEY,
			  EMConstants.PREFIX + "753E A local job cannot be found."},
			{BASE_CAN_NOT_HANDLE_THIS_VS_KEY,
			  EMConstants.PREFIX + "754E This virtual server cannot be relocated because it is not a managed member of the server system pool."},
			{BASE_COULD_NOT_ASSOCIATE_JOB_KEY,
			  EMConstants.PREFIX + "755E Unable to associate local job to an IBM Systems Director job."},
			{BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY,
			  EMConstants.PREFIX + "756E The hosts exist in different server system pools."},
			{BASE_MEMBER_COULD_NOT_BE_FND_KEY,
			  EMConstants.PREFIX + "757E Unable to find the database object that represents the host."},
			{BASE_NO_PLAN_RESULT_KEY,
			  EMConstants.PREFIX + "758E Unable to locate the placement plan."},
			{BASE_NO_ELEMENT_KEY,
			  EMConstants.PREFIX + "759E Unable to locate the host or virtual server."},
			{BASE_NO_EMC_KEY,
			  EMConstants.PREFIX + "760E IBM Systems Director service is not available."},
			{BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY,
			  EMConstants.PREFIX + "761E A platform command is not available on the host."},
			{BASE_PSIC_SB_EXCEPTION_KEY,
			  EMConstants.PREFIX + "762E An error occurred when a platform command was issued on the host."},
			{BASE_PSIC_UNSUPPORTED_OPERATION_KEY,
			  EMConstants.PREFIX + "763E A platform command was issued on the host, but the command is not supported by the host."},
			{BASE_KSIC_COULD_NOT_OBTAIN_KEY,
			  EMConstants.PREFIX + "764E Unable to obtain output for a platform command that was issued on the host."},

			{ERROR_VS_REMOVE,
			  EMConstants.PREFIX + "800E An error occurred while removing virtual servers object ID (OID) {0} for workload."},

			// EM Plugin Messages
			{ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT,
			  EMConstants.PREFIX + "200E Could not create event based on supplied event data."},
			{MSG_2001,
			  EMConstants.PREFIX + "201I Server system pool {0} created."},
			{MSG_2002,
			  EMConstants.PREFIX + "202I Server system pool {0} deleted."},
			{MSG_2003,
			  EMConstants.PREFIX + "203I Host {0} added to server system pool {1}."},
			{MSG_2004,
			  EMConstants.PREFIX + "204I Host {0} removed from server system pool {1}."},
			{MSG_2005,
			  EMConstants.PREFIX + "205I Server system pool event."},
			{MSG_2006,
			  EMConstants.PREFIX + "206I Virtual system collection {0} deployed to server system pool {1}."},
			{MSG_2007,
			  EMConstants.PREFIX + "207I Virtual system collection {0} no longer deployed to server system pool {1}."},
			{MSG_2008,
			  EMConstants.PREFIX + "208I Placement plan created for server system pool {0}."},
			{MSG_2009,
			  EMConstants.PREFIX + "209I Test event for server system pool {0}."},
			{MSG_2010,
			  EMConstants.PREFIX + "210I Post placement plan complete for server system pool {0}."},
			{MSG_2011,
			  EMConstants.PREFIX + "211I Operation {1} completed for placement plan for server system pool {0}."},
			{MSG_2012,
			  EMConstants.PREFIX + "212I Handler {1} validated that the placement plan is still valid for server system pool {0}."},
			{MSG_2013,
			  EMConstants.PREFIX + "213I Placement plan deployment for server system pool {0}."},
			{MSG_2014,
			  EMConstants.PREFIX + "214E Threshold exceeded for metric {0} on resource {1}."},
			{MSG_2015,
			  EMConstants.PREFIX + "215I Threshold condition cleared for metric {0} on resource {1}."},
			{MSG_2016,
			  EMConstants.PREFIX + "216I Server system pool threshold event."},
			{MSG_2017,
			  EMConstants.PREFIX + "217I An emergency evacuation plan was canceled due to a confirmation timed out."},
			{MSG_2018,
			  EMConstants.PREFIX + "218I An emergency evacuation plan needs to be confirmed."},
			{MSG_2019,
			  EMConstants.PREFIX + "219I An emergency evacuation plan was confirmed."},
			{MSG_2020,
			  EMConstants.PREFIX + "220I Host now in maintenance mode."},
			{MSG_2021,
			  EMConstants.PREFIX + "221I Host no longer in maintenance mode."},
			{MSG_2022,
			  EMConstants.PREFIX + "222I An emergency evacuation plan for hardware predictive failure analysis event (HWPFA) has been started."},
			{MSG_2023,
			  EMConstants.PREFIX + "223I An emergency evacuation plan for hardware predictive failure analysis event (HWPFA) has completed."},
			{MSG_2024,
			  EMConstants.PREFIX + "224E An emergency evacuation plan for hardware predictive failure analysis event (HWPFA) has completed with errors."},
			{MSG_2025,
			  EMConstants.PREFIX + "225I An emergency evacuation plan for host failure event has been started."},
			{MSG_2026,
			  EMConstants.PREFIX + "226I An emergency evacuation plan for host failure event has completed."},
			{MSG_2027,
			  EMConstants.PREFIX + "227E An emergency evacuation plan for host failure event has completed with errors."},
			{MSG_2028,
			  EMConstants.PREFIX + "228I An evacuation plan has been started."},
			{MSG_2029,
			  EMConstants.PREFIX + "229I An evacuation plan has completed."},
			{MSG_2030,
			  EMConstants.PREFIX + "230E An evacuation plan has completed with errors."},
			{MSG_2031,
			  EMConstants.PREFIX + "231I Server system pool compliance issue exists."},
			{MSG_2032,
			  EMConstants.PREFIX + "232I Server system pool compliance issue resolved."},
			{MSG_2033,
			  EMConstants.PREFIX + "233I Server system pool problem has been encountered."},
			{MSG_2034,
			  EMConstants.PREFIX + "234I An emergency evacuation plan was canceled."},
			{MSG_2035,
			  EMConstants.PREFIX + "235I An emergency evacuation plan has been started."},
			{MSG_2036,
			  EMConstants.PREFIX + "236I An emergency evacuation plan has completed."},
			{MSG_2037,
			  EMConstants.PREFIX + "237E An emergency evacuation plan has completed with errors."},
			{MSG_2038,
			  EMConstants.PREFIX + "238I An evacuation plan was canceled when a confirmation timed out."},
			{MSG_2039,
			  EMConstants.PREFIX + "239I An evacuation plan needs to be confirmed."},
			{MSG_2040,
			  EMConstants.PREFIX + "240I An evacuation plan was confirmed."},
			{MSG_2041,
			  EMConstants.PREFIX + "241I Server system pool is now active."},
			{MSG_2042,
			  EMConstants.PREFIX + "242I Server system pool is now inactive."},
			{MSG_2043,
			  EMConstants.PREFIX + "243I All hosts are now in maintenance mode."},
			{MSG_2044,
			  EMConstants.PREFIX + "244I An evacuation plan cannot be computed."},
			{MSG_2045,
			  EMConstants.PREFIX + "245I An evacuation plan has been computed."},
			{MSG_2046,
			  EMConstants.PREFIX + "246I A virtual server is being relocated."},
			{MSG_2047,
			  EMConstants.PREFIX + "247I A virtual server was relocated."},
			{MSG_2048,
			  EMConstants.PREFIX + "248I A virtual server was relocated and it failed."},
			{MSG_2049,
			  EMConstants.PREFIX + "249I A virtual server relocation failed."},
			{ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA,
			  EMConstants.PREFIX + "260E Unknown error parsing event data."},
			{ENSEMBLE_EVENT_MISSING_DATA,
			  EMConstants.PREFIX + "261E Unable to parse event data. The required attribute ''{0}'' does not have a value."},
			{UNKNOWN_ERROR,
			  EMConstants.PREFIX + "262E An unknown error has occurred."},

			// EnsembleDeploymentTask plugin error messages
			{ERROR_NO_TASK_TARGETS,
			  EMConstants.PREFIX + "991E No targets given to task {0}, but at least one target is required."},
			{NAME_OF_ENSEMBLE_IS_NULL,
			  EMConstants.PREFIX + "993E The name of server system pool is null or empty"},

			{IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION,
			  EMConstants.PREFIX + "902E Could not retrieve image metadata"},
			{IMAGEHANDLER_INVALID_ID_EXCEPTION,
			  EMConstants.PREFIX + "903E Invalid image ID"},
			{CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL, EMConstants.PREFIX
			  + "904E The server system pool properties are null in create server system pool"},
			{CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION, EMConstants.PREFIX
			  + "906E ResourceCachingException was caught during the server system pool creation"},
			{CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION, EMConstants.PREFIX
			  + "907E ResourceCollectionException was caught during the server system pool creation"},
			{CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL, EMConstants.PREFIX
			  + "908E The created server system pool ID that was created is null."},
			{CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION, EMConstants.PREFIX
			  + "909E CloneNotSupportedException was caught during the server system pool creation."},
			{CREATEENSEMBLE_URI_SYNTAX_EXCEPTION, EMConstants.PREFIX
			  + "911E URI syntax exception was caught during the server system pool creation."},
			{GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE, EMConstants.PREFIX
			  + "914E IBM Systems Director Group for server system pools is not available"},
			{DELETEENSEMBLE_RESOURCECACHINGEXCEPTION, EMConstants.PREFIX
			  + "915E ResourceCachingException was caught when deleting server system pool {0}"},
			{DELETEENSEMBLE_NOLEMHANDLERURL, EMConstants.PREFIX
			  + "917E No LEMHandler URL was found."},

			{GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE, EMConstants.PREFIX
			  + "925E Resources of server system pool are not available."},
			{GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION, EMConstants.PREFIX
			  + "926E ResourceCachingException was caught when getting the properties of server system pool {0}."},

			{ADDHOSTS_RESOURCECACHINGEXCEPTION, EMConstants.PREFIX
			  + "929E ResourceCachingException was caught when adding host {0} to server system pool {1}."},
			{ADDHOSTS_RESOURCECOLLECTIONEXCEPTION, EMConstants.PREFIX
			  + "931E ResourceCollectionException was caught when adding host {0} to server system pool {1}."},

			{GETHOSTTYPE_HOST_NOT_AVAILABLE,
			  EMConstants.PREFIX + "933E Host is not available in the getHostType function. Host ID: {0}."},

			{REMOVEHOST_RESOURCECACHINGEXCEPTION, EMConstants.PREFIX
			  + "934E ResourceCachingException was caught when removing host {0} from server system pool {1}."},
			{REMOVEHOST_RESOURCECOLLECTIONEXCEPTION, EMConstants.PREFIX
			  + "936E ResourceCollectionException was caught when removing host {0} from server system pool {1}."},

			{GETHOSTIP_ERROR_GETTING_HOSTIP,
			  EMConstants.PREFIX + "940E Error getting host IP address."},

			{GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID,
			  EMConstants.PREFIX + "942E Resource instance not found to add LEM_HOST_ID ad-hoc property."},

			{GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION, EMConstants.PREFIX
			  + "944E ResourceCachingException was caught when getting the server system pools."},
			{GET_ENSEMBLES_CLONE_NOT_SUPPORTED, EMConstants.PREFIX
			  + "945E CloneNostSupportedException was caught when getting the server system pools"},
			{ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION, EMConstants.PREFIX
			  + "946E Unable to activate a non-interactive task."},
			{ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS, EMConstants.PREFIX
			  + "947E Non-interactive task finished with errors."},

			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR, EMConstants.PREFIX
			  + "949E Result (XML) does not contain the Return Code tag:"},

			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR, EMConstants.PREFIX
			  + "950E Result (XML) does not contain the Virtual Server Group ID tag:"},

			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR, EMConstants.PREFIX
			  + "951E Result (XML) does not contain the Error Message tag:"},
			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR, EMConstants.PREFIX
			  + "952E Result (XML) does not contain the Flow Details tag:"},

			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR, EMConstants.PREFIX
			  + "953E Result (XML) does not contain the External IP tag:"},
			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR, EMConstants.PREFIX
			  + "954E No IP address in response:"},
			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR, EMConstants.PREFIX
			  + "955E Result (XML) does not contain the Deployed ID tag:"},

			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER, EMConstants.PREFIX
			  + "956E XML Parser configuration error."},

			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT, EMConstants.PREFIX
			  + "957E Could not read the result (XML)."},

			{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR, EMConstants.PREFIX
			  + "958E Failure in XML processing."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA, EMConstants.PREFIX
			  + "963E Could not read the metadata."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER, EMConstants.PREFIX
			  + "964E Could not instantiate a DOM parser."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA, EMConstants.PREFIX
			  + "965E Workload could not parse the XML metadata."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS, EMConstants.PREFIX
			  + "966E General exception during constructing the workload."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA, EMConstants.PREFIX
			  + "967E Could not load the XML metadata."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION, EMConstants.PREFIX
			  + "968E General exception setting the list of properties."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE, EMConstants.PREFIX
			  + "969E The virtual servers are not available."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA, EMConstants.PREFIX
			  + "972E Could not load the XML metadata."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION, EMConstants.PREFIX
			  + "973E General exception when saving metadata."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA, EMConstants.PREFIX
			  + "974E Could not save the XML metadata."},
			{VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION, EMConstants.PREFIX
			  + "975E An unknown exception was encountered."},
			{STORAGE_OID_PARAM_IS_NULL, EMConstants.PREFIX
			  + "976E The storage object ID (OID) parameter is null or empty"},

			{INVALID_POOL_OFFERING_LICENSE,
			  EMConstants.PREFIX + "977E The IBM Systems Director VMControl Standard Edition license has expired or is not valid."},

			{ERROR_RESILIENCE_CREATE,
			  EMConstants.PREFIX + "978E An error occurred while creating resilience status set category."},
			{ERROR_UNKNOWN, EMConstants.PREFIX
			  + "979E An unknown error has occurred."},
			{GENERAL_EXCEPTION, EMConstants.PREFIX
			  + "980E An unknown exception was encountered."},
			{NULL_POINTER_EXCEPTION, EMConstants.PREFIX
			  + "981E An invalid object (null) was found."},
			{INVALID_PROPERTY_EXCEPTION, EMConstants.PREFIX
			  + "982E An invalid property (null) was found."},
			{INVALID_PROPERTY_NAMEORVALUE_EXCEPTION, EMConstants.PREFIX
			  + "983E An invalid property name was found."},
			{INVALID_PROPERTY_VALUE_EXCEPTION, EMConstants.PREFIX
			  + "984E An invalid property value was found."},
			{INVALID_ADD_SYSTEMPOOL_OPERATION, EMConstants.PREFIX
			  + "985E Create server system pool {0} failed. Only one server system pool is allowed."},
			{INVALID_DEL_SYSTEMPOOL_OPERATION, EMConstants.PREFIX
			  + "986E Delete server system pool {0} failed. The only existing server system pool cannot be deleted."},

			{MSG_CAUSEDBY,
			  "Caused by:"},
			{RESILIENCE_STATUS_NAME,
			  "Resilience"},
			{RESILIENCE_STATUS_DESCRIPTION,
			  "This is the status for communicating problems with k-resiliency as well as needing approval to relocate HA workloads."},
			{lifecycleMsgKey,
			  "Life Cycle"},
			{ensembleCreatedMsgKey,
			  "Server system pool created"},
			{ensembleDeletedMsgKey,
			  "Server system pool deleted"},
			{hostAddedToEnsembleMsgKey,
			  "Host added to server system pool"},
			{hostRemovedFromEnsembleMsgKey,
			  "Host removed from server system pool"},
			{vscDeployedMsgKey,
			  "Virtual system collection deployed"},
			{vscUnDeployedMsgKey,
			  "Virtual system collection no longer deployed"},
			{placementMsgKey,
			  "Placement deployed"},
			{placementPlanMsgKey,
			  "Placement plan"},
			{postPlacementPlanMsgKey,
			  "Post placement"},
			{placementPlanOperationMsgKey,
			  "Placement operation"},
			{placementPlanValidationMsgKey,
			  "Placement validation"},
			{testEventMsgKey,
			  "Test event"},
			{thresholdEventMsgKey,
			  "Threshold event"},
			{confirmationTimedoutMsgKey,
			  "Evacuation plan confirmation timed out"},
			{confirmationPendingMsgKey,
			  "Evacuation plan confirmation pending"},
			{confirmationAcceptedMsgKey,
			  "Evacuation plan confirmation accepted"},
			{confirmationCanceledMsgKey,
			  "Evacuation plan confirmation canceled"},
			{enterMaintenanceModeMegKey,
			  "Host enters maintenance mode"},
			{exitMaintenanceModeMegKey,
			  "Host exits maintenance mode"},
			{recoveryStartedMsgKey,
			  "Recovery started"},
			{recoveryCompletedMsgKey,
			  "Recovery completed"},
			{recoveryFailedMsgKey,
			  "Recovery failed"},
			{relocationStartedMsgKey,
			  "Relocation started"},
			{relocationCompletedMsgKey,
			  "Relocation completed"},
			{relocationFailedMsgKey,
			  "Relocation failed"},
			{notInComplianceMsgKey,
			  "Server system pool not in compliance"},
			{inComplianceMsgKey,
			  "Server system pool in compliance"},
			{systemPoolProblemMsgKey,
			  "Server system pool encountered problem"},
			{ensembleIdEventDetailMsgKey,
			  "Server system pool identifier"},
			{ensembleNameEventDetailMsgKey,
			  "Server system pool name"},
			{hostIdEventDetailMsgKey,
			  "Host identifier"},
			{hostNameEventDetailMsgKey,
			  "Host name"},
			{vscIdEventDetailMsgKey,
			  "Virtual system collection identifier"},
			{vscNameEventDetailMsgKey,
			  "Virtual system collection name"},
			{eventDetailsMsgKey,
			  "Event details"},
			{timestampEventDetailMsgKey,
			  "Time of event"},
			{eventParentMsgKey,
			  "Child of event"},
			{handlerIdEventDetailMsgKey,
			  "Placement handler identifier"},
			{operationIdEventDetailMsgKey,
			  "Placement operation identifier"},
			{ensembleNameMsgKey,
			  "Server system pool name"},
			{planIdMsgKey,
			  "Plan ID"},
			{jobIDMsgKey,
			  "Job ID"},
			{hostIdMsgKey,
			  "Host ID"},
			{taskIdMsgKey,
			  "Task ID"},
			{vsIdMsgKey,
			  "VS ID"},
			{problemTextMsgKey,
			  "Problem Text"},
			{statusEventDetailMsgKey,
			  "Status"},
			{serviceRequestEventDetailMsgKey,
			  "Service Request"},
			{pproblemEventDetailMsgKey,
			  "Problem"},
			{serviceStatusEventDetailMsgKey,
			  "Service Status"},
			{lastUpdatedEventDetailMsgKey,
			  "Last Updated"},
			{problemNameEventDetailMsgKey,
			  "Name"},
			{problemStatusPendingMsgKey,
			  "Pending"},
			{problemStatusCanceledMsgKey,
			  "Canceled"},
			{problemStatusConfirmedMsgKey,
			  "Confirmed"},
			{problemStatusTimedoutMsgKey,
			  "Timed Out"},
			{problemServiceStatusOpenMsgKey,
			  "Open"},
			{problemServiceStatusCloseMsgKey,
			  "Close"},
			{problemNameMsgKey,
			  "Status of emergency evacuation plan"},
			{METRIC_GROUP_DISPLAY_NAME,
			  "Server system pool monitors"},
			{METRIC_GROUP_DESCRIPTION,
			  "Server system pool manager monitors across all system pools"},
			{METRIC_CPU_UTIL_NAME,
			  "Server system pool CPU Utilization"},
			{METRIC_CPU_UTIL_DESCRIPTION,
			  "Percent of CPU used"},
			{METRIC_PROVIDER_DISPLAY_NAME,
			  "Server system pool Manager Metric Provider"},
			{METRIC_MEMORY_TOTAL_NAME,
			  "Server system pool Memory"},
			{METRIC_MEMORY_TOTAL_DESCRIPTION,
			  "Total amount of memory"},
			{METRIC_DISK_TOTAL_NAME,
			  "Server system pool Disk"},
			{METRIC_DISK_TOTAL_DESCRIPTION,
			  "Total amount of disk space"},
			{com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title,
			  "Create server system pool"},
			{com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description,
			  "Create a server system pool"},
			{com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title,
			  "Delete server system pool"},
			{com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description,
			  "Delete a server system pool"},
			{com_ibm_ensemble_server_core_dependency_task_AddHostTask_title,
			  "Add Host"},
			{com_ibm_ensemble_server_core_dependency_task_AddHostTask_description,
			  "Add Host to a server system pool"},
			{com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title,
			  "Remove Host"},
			{com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description,
			  "Remove Host from a server system pool"},
			{com_ibm_ensemble_server_core_dependency_task_RelocateTask_title,
			  "Relocate"},
			{com_ibm_ensemble_server_core_dependency_task_RelocateTask_description,
			  "Evacuate a Host or relocate a Virtual System within the server system pool"},
			{com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title,
			  "Enter Maintenance Mode"},
			{com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description,
			  "Enters the selected hosts into maintenance mode. All active work on the host is relocated."},
			{STATUS_SET_NOT_IN_COMPLIANCE_DESC,
			  "The server system pool is not currently in compliance."},
			{STATUS_SET_NOT_IN_COMPLIANCE_NAME,
			  "Server system pool not in compliance"},
			{STATUS_SET_RECOVERY_STARTED_DESC,
			  "The server system pool is starting a recovery plan."},
			{STATUS_SET_RECOVERY_STARTED_NAME,
			  "Server system pool recovery plan started"},
			{STATUS_SET_RECOVERY_FAILED_DESC,
			  "The server system pool started a recovery plan, but that plan failed."},
			{STATUS_SET_RECOVERY_FAILED_NAME,
			  "Server system pool recovery plan failed"},
			{STATUS_SET_RECOVERY_COMPLETED_DESC,
			  "The server system pool completed a recovery plan successfully."},
			{STATUS_SET_RECOVERY_COMPLETED_NAME,
			  "Server system pool recovery plan completed"},
			{STATUS_SET_PLAN_CONFIRM_PENDING_DESC,
			  "The server system pool has a placement plan pending confirmation."},
			{STATUS_SET_PLAN_CONFIRM_PENDING_NAME,
			  "Server system pool placement plan pending confirmation"},
			{STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC,
			  "The server system pool had a placement plan whose confirmation time has expired."},
			{STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME,
			  "Server system pool placement plan has expired"},
			{STATUS_SET_RELOCATION_STARTED_DESC,
			  "The server system pool has started a relocation plan."},
			{STATUS_SET_RELOCATION_STARTED_NAME,
			  "Server system pool has started a relocation plan"},
			{STATUS_SET_RELOCATION_COMPLETED_DESC,
			  "The server system pool has completed a relocation plan successfully."},
			{STATUS_SET_RELOCATION_COMPLETED_NAME,
			  "Server system pool completed relocation plan"},
			{STATUS_SET_RELOCATION_FAILED_DESC,
			  "The server system pool has failed an attempted relocation."},
			{STATUS_SET_RELOCATION_FAILED_NAME,
			  "Server system pool failed to execute relocation plan"}

		};

}
