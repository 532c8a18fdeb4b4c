/*
 * Brazilian Portuguese texts for the server system pool component's error messages, event and
 * problem labels, status sets, metric names and task titles, published as a
 * java.util.ListResourceBundle. Each public String constant holds exactly its own name, so a
 * caller passes the constant to a ResourceBundle lookup and the same string is the key of one row
 * in the contents table. ListResourceBundle reads that table through getContents and answers
 * lookups from it. Most error and event texts start with an identifier such as DNZEMC001E and may
 * hold MessageFormat-style placeholders {0} and {1} that the caller fills. The plain labels
 * further down carry no identifier.
 */
package com.ibm.ensemble.server.core.api;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the locale suffix of its name, pt_BR appended to
 * the base name. Moving or renaming it therefore changes which locale requests reach it. It has no
 * instance state; every lookup answer comes from the static table returned by getContents.
 */
public class EMErrorMessages_pt_BR extends ListResourceBundle {
    public static final String COPYRIGHT = "Materiais Licenciados - Propriedade da IBM (C) COPYRIGHT 2009, Todos os Direitos Reservados. Direitos Restritos para Usu\u00e1rios do Governo dos Estados Unidos - Uso, duplica\u00e7\u00e3o ou divulga\u00e7\u00e3o restritos pelo documento GSA ADP Schedule Contract com a IBM Corp.";
    /**
     * Holds the fully qualified name of this class as a literal string. Nothing ties it to the
     * real class name, so a rename or package move leaves this value stale unless it is edited by
     * hand.
     */
    public static final String CLASS_NAME = "com.ibm.ensemble.server.core.api.EMErrorMessages_pt_BR";
    /**
     * Key constants from here on keep the key equal to the field name. A caller writes
     * EMErrorMessages_pt_BR.ENSEMBLE_DOES_NOT_EXIST and gets the row whose first cell is the same
     * constant. This key's text (DNZEMC001E) has one placeholder, {0}, placed after the words for
     * the server system pool.
     */
    public static final String ENSEMBLE_DOES_NOT_EXIST = "ENSEMBLE_DOES_NOT_EXIST";
    /**
     * Selects DNZEMC005E, a sentence with no placeholder saying that GroupService is not active.
     * Arguments passed with it are not shown in the text.
     */
    public static final String GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE = "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE";
    /**
     * Selects DNZEMC006E. Although the key names a resource caching service, the text speaks of
     * the database service being inactive, and it takes no arguments.
     */
    public static final String GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE = "GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE";
    /**
     * Selects DNZEMC011E, which reports that the pool object ID in {0} does not exist. It differs
     * from the DNZEMC001E text, which calls the same kind of ID invalid.
     */
    public static final String GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE = "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE";
    /**
     * The next three keys, from the credential transformation service to the status service,
     * select DNZEMC012E to DNZEMC014E. None of those texts has a placeholder.
     */
    public static final String CTS_SERVICE_NOT_ACTIVE = "CTS_SERVICE_NOT_ACTIVE";
    public static final String CTS_EXCEPTION = "CTS_EXCEPTION";
    public static final String STATUS_SERVICE_NOT_ACTIVE = "STATUS_SERVICE_NOT_ACTIVE";
    /**
     * Selects DNZEMC015E. Despite the exception named in the key, the text only says the host
     * object ID is invalid and carries no placeholder.
     */
    public static final String GETLEMHOSTID_RCS_EXCEPTION = "GETLEMHOSTID_RCS_EXCEPTION";
    /**
     * Selects DNZEMC016E, whose {0} is the pool object ID for which a property could not be found
     * in the database.
     */
    public static final String GETLEMHOSTID_HOST_LOOKUP_ERROR = "GETLEMHOSTID_HOST_LOOKUP_ERROR";
    /**
     * Selects DNZEMC017E. Its single placeholder {0} sits at the end of the sentence and stands
     * for the host object ID whose extension could not be found.
     */
    public static final String SERVICE_NO_EXTENSION_FOR_HOST = "SERVICE_NO_EXTENSION_FOR_HOST";
    /**
     * Selects DNZEMC018E, a general sentence without placeholders about failing to read the member
     * hosts of a pool.
     */
    public static final String SERVICE_MEMBERLIST_ERROR = "SERVICE_MEMBERLIST_ERROR";
    /**
     * Selects DNZEMC021E with two arguments: {0} is written as ''{0}'', which MessageFormat prints
     * wrapped in single apostrophes, and {1} follows unquoted. For example, arguments "h1" and
     * "p1" yield the host name 'h1' in quotes.
     */
    public static final String SERVICE_CAN_NOT_JOIN = "SERVICE_CAN_NOT_JOIN";
    /**
     * Selects DNZEMC023E. {0} is the object type and is printed inside apostrophes through the
     * doubled quote marks. {1} is the object ID, so callers must pass the type first.
     */
    public static final String SERVICE_OBJECT_NOT_FOUND = "SERVICE_OBJECT_NOT_FOUND";
    /**
     * Selects DNZEMC024E and DNZEMC025E on the next key. Both take one argument {0}, the server
     * system pool that could not be reached.
     */
    public static final String SERVICE_CAN_NOT_GET_CONTROLLER = "SERVICE_CAN_NOT_GET_CONTROLLER";
    public static final String ENSEMBLE_NOT_AVAILABLE = "ENSEMBLE_NOT_AVAILABLE";
    /**
     * This key and the next select DNZEMC027E and DNZEMC028E. In both, {0} is the member host
     * object ID and {1} is the pool object ID. Swapping the arguments would print the pool where
     * the host is expected.
     */
    public static final String SERVICE_ERROR_WHILE_ADDING_MEMBER = "SERVICE_ERROR_WHILE_ADDING_MEMBER";
    public static final String SERVICE_ERROR_WHILE_REMOVING_MEMBER = "SERVICE_ERROR_WHILE_REMOVING_MEMBER";
    /**
     * The next two keys select DNZEMC029E and DNZEMC030E. Neither has a placeholder; the second
     * names ResourceCachingException literally in the sentence.
     */
    public static final String STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE = "STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE";
    public static final String GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION = "GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION";
    /**
     * Selects DNZEMC031E, which has no placeholder, so it cannot say which host is already a
     * member. DNZEMC032E on the next key does name the host through {0}.
     */
    public static final String HOST_ALREADY_MEMBER = "HOST_ALREADY_MEMBER";
    public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND";
    /**
     * Selects DNZEMC034E, whose {0} is the virtual server object ID. The text has no closing
     * period, unlike most rows.
     */
    public static final String NO_VIRTUALSERVER_HOST = "NO_VIRTUALSERVER_HOST";
    /**
     * Selects DNZEMC035E. {0} is printed inside parentheses and names the required service that is
     * missing.
     */
    public static final String SERVICE_MISSING = "SERVICE_MISSING";
    public static final String SET_SYSPOOL_PLATFORM_TYPE_FAILED = "SET_SYSPOOL_PLATFORM_TYPE_FAILED";
    /**
     * Selects DNZEMC039E. {0} is the proxy type and {1} is the server system pool.
     */
    public static final String SET_HYPERVISOR_PROXY_TYPE_FAILED = "SET_HYPERVISOR_PROXY_TYPE_FAILED";
    public static final String ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED = "ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED";
    /**
     * Selects DNZEMC041E, whose {0} names the workload whose virtual server list could not be
     * read.
     */
    public static final String GET_LIST_OF_VS_FAILED = "GET_LIST_OF_VS_FAILED";
    /**
     * The MSG_13xx keys select texts numbered DNZEMC3xx, keeping the last two digits. For example,
     * MSG_1300 maps to DNZEMC300E and MSG_1320 to DNZEMC320E. MSG_1300 takes the pool in {0}.
     */
    public static final String MSG_1300 = "MSG_1300";
    /**
     * Selects DNZEMC301E, where {0} is the rejected property name and stands at the very start of
     * the sentence.
     */
    public static final String MSG_1301 = "MSG_1301";
    /**
     * The keys from here through MSG_1312 each take one argument {0}, the pool object ID. Their
     * texts differ only in the attribute being initialized, read or set, such as description,
     * name, hosts, state or type.
     */
    public static final String MSG_1302 = "MSG_1302";
    public static final String MSG_1304 = "MSG_1304";
    public static final String MSG_1305 = "MSG_1305";
    public static final String MSG_1306 = "MSG_1306";
    public static final String MSG_1307 = "MSG_1307";
    public static final String MSG_1308 = "MSG_1308";
    /**
     * Selects DNZEMC309E, which concerns the virtual system collections deployed on the pool whose
     * object ID is {0}.
     */
    public static final String MSG_1309 = "MSG_1309";
    public static final String MSG_1310 = "MSG_1310";
    public static final String MSG_1311 = "MSG_1311";
    /**
     * This key and MSG_1314 reverse the usual order: {1} is the host object ID and {0} is the pool
     * object ID. For example, MessageFormat with arguments {"P7", "H3"} reports host H3 and pool
     * P7.
     */
    public static final String MSG_1312 = "MSG_1312";
    public static final String MSG_1313 = "MSG_1313";
    /**
     * MSG_1315 and MSG_1316 take {0} as the pool object ID, for reading and for setting pool
     * properties respectively.
     */
    public static final String MSG_1314 = "MSG_1314";
    public static final String MSG_1315 = "MSG_1315";
    public static final String MSG_1316 = "MSG_1316";
    /**
     * Selects DNZEMC318E, whose {0} is the pool object ID for which the storage pool manager URI
     * could not be obtained.
     */
    public static final String MSG_1318 = "MSG_1318";
    /**
     * Selects DNZEMC319E. Here {0} is a metric name, not a pool ID.
     */
    public static final String MSG_1319 = "MSG_1319";
    /**
     * Selects DNZEMC320E. {0} is the host address shown in apostrophes through the doubled quote
     * marks.
     */
    public static final String MSG_1320 = "MSG_1320";
    /**
     * The MSG_14xx keys map to DNZEMC4xx the same way: MSG_1400 gives DNZEMC400E with {0} as a
     * pool object ID, and MSG_1401 takes {0} as a host object ID.
     */
    public static final String MSG_1400 = "MSG_1400";
    public static final String MSG_1401 = "MSG_1401";
    /**
     * MSG_1402 and MSG_1403 select DNZEMC402E and DNZEMC403E, sentences about the candidate host
     * search that take no arguments.
     */
    public static final String MSG_1402 = "MSG_1402";
    public static final String MSG_1403 = "MSG_1403";
    /**
     * The keys ending in MSGIDn map to DNZEMC50n, so MSGID0 gives DNZEMC500E and MSGID8 gives
     * DNZEMC508E. This first one has no placeholder.
     */
    public static final String CONSTRUCTOR_MSGID0 = "CONSTRUCTOR_MSGID0";
    /**
     * Selects DNZEMC501E. {0} is the pool that could not be created; the text does not say whether
     * it expects a name or an ID.
     */
    public static final String CREATEENSEMBLE_MSGID1 = "CREATEENSEMBLE_MSGID1";
    /**
     * DELETEENSEMBLE_MSGID2 and GETENSEMBLE_MSGID3 both take {0} as a pool object ID.
     * GETENSEMBLES_MSGID4 on the following key has no placeholder.
     */
    public static final String DELETEENSEMBLE_MSGID2 = "DELETEENSEMBLE_MSGID2";
    public static final String GETENSEMBLE_MSGID3 = "GETENSEMBLE_MSGID3";
    public static final String GETENSEMBLES_MSGID4 = "GETENSEMBLES_MSGID4";
    /**
     * Selects DNZEMC506E, with no argument, about obtaining a host finder.
     */
    public static final String GETHOSTFINDER_MSGID6 = "GETHOSTFINDER_MSGID6";
    /**
     * GETVIRTUALSYSTEMCOLLECTION_MSGID7 takes {0} as a collection object ID. The storing key after
     * it takes {0} as the collection name instead.
     */
    public static final String GETVIRTUALSYSTEMCOLLECTION_MSGID7 = "GETVIRTUALSYSTEMCOLLECTION_MSGID7";
    public static final String STOREVIRTUALSYSTEMCOLLECTION_MSGID8 = "STOREVIRTUALSYSTEMCOLLECTION_MSGID8";
    /**
     * Selects DNZEMC518E, with no placeholder, about the list of filtered server system pools.
     */
    public static final String ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE = "ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE";
    /**
     * Selects DNZEMC519E. Its two sentences tell the user to retry with a storage system pool or a
     * storage pool, and it has no placeholder.
     */
    public static final String ERROR_INVALID_STORAGE_POOL = "ERROR_INVALID_STORAGE_POOL";
    /**
     * Selects DNZEMC600E, a text with no placeholder and no closing period about failing to
     * retrieve the pool manager agent result.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED";
    /**
     * The LEM_H keys for adding a host, creating a pool and removing a host select DNZEMC700E to
     * DNZEMC702E. Each takes {0} as the relevant object ID.
     */
    public static final String LEM_H_ADD_HOST_FAILED = "LEM_H_ADD_HOST_FAILED";
    public static final String LEM_H_CREATE_ENSEMBELE_FAILED = "LEM_H_CREATE_ENSEMBELE_FAILED";
    public static final String LEM_H_REMOVE_HOST_FAILED = "LEM_H_REMOVE_HOST_FAILED";
    /**
     * LEM_H_LIST_VSG_FAILED and LEM_H_REMOVE_VSG_FAILED select DNZEMC704E and DNZEMC705E, neither
     * of which has a placeholder.
     */
    public static final String LEM_H_LIST_VSG_FAILED = "LEM_H_LIST_VSG_FAILED";
    public static final String LEM_H_REMOVE_VSG_FAILED = "LEM_H_REMOVE_VSG_FAILED";
    /**
     * Selects DNZEMC708E, which prints the unknown metric type in {0} and adds that metric data
     * cannot be read.
     */
    public static final String LEM_METRIC_UNKNOWN = "LEM_METRIC_UNKNOWN";
    /**
     * Selects DNZEMC709E. It has no placeholder and reports that the pool is empty so no metric
     * data can be read.
     */
    public static final String LEM_ENSEMBLE_EMPTY = "LEM_ENSEMBLE_EMPTY";
    /**
     * The keys from here to the compute and execute plan failures select DNZEMC710E through
     * DNZEMC715E. All are fixed sentences with no arguments.
     */
    public static final String LEM_H_DELETE_ENSEMBLE_FAILED = "LEM_H_DELETE_ENSEMBLE_FAILED";
    public static final String LEM_GENERATE_EVACUATION_PLAN_FAILED = "LEM_GENERATE_EVACUATION_PLAN_FAILED";
    public static final String LEM_EXCECUTE_EVACUATION_FAILED = "LEM_EXCECUTE_EVACUATION_FAILED";
    public static final String LEM_CANCEL_EVACUATION_FAILED = "LEM_CANCEL_EVACUATION_FAILED";
    public static final String LEM_COMPUTE_DEPLOY_PLAN_FAILED = "LEM_COMPUTE_DEPLOY_PLAN_FAILED";
    public static final String LEM_EXECUTE_PLAN_FAILED = "LEM_EXECUTE_PLAN_FAILED";
    /**
     * Selects DNZEMC716E with two arguments: {0} is the host and {1} is the reason text that
     * follows the word Motivo at the end of the message.
     */
    public static final String LEM_ADD_HOST_GET_EXT_PROPS = "LEM_ADD_HOST_GET_EXT_PROPS";
    /**
     * Exit maintenance and storage selection failures map to DNZEMC717E and DNZEMC718E, both
     * without placeholders.
     */
    public static final String LEM_EXIT_MAINTENANCE_FAILED = "LEM_EXIT_MAINTENANCE_FAILED";
    public static final String LEM_STORAGE_SELECTION_FAILED = "LEM_STORAGE_SELECTION_FAILED";
    /**
     * Selects DNZEMC719E, and OVF_OVERRIDE_FAILED maps to DNZEMC720E. Both refer the reader to the
     * error log and take no arguments.
     */
    public static final String LEM_GENERATE_DEPLOY_PLAN_FAILED = "LEM_GENERATE_DEPLOY_PLAN_FAILED";
    public static final String OVF_OVERRIDE_FAILED = "OVF_OVERRIDE_FAILED";
    /**
     * The BASE keys select DNZEMC750E to DNZEMC764E in declaration order. None of their texts
     * contains a placeholder, so any argument passed with them does not appear in the message.
     */
    public static final String BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_KEY";
    public static final String BASE_NO_ME_FOUND_KEY = "BASE_NO_ME_FOUND_KEY";
    public static final String BASE_COULD_NOT_CREATE_LRTM_JOB_KEY = "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY";
    public static final String BASE_COULD_NOT_FIND_LRTM_JOB_KEY = "BASE_COULD_NOT_FIND_LRTM_JOB_KEY";
    public static final String BASE_CAN_NOT_HANDLE_THIS_VS_KEY = "BASE_CAN_NOT_HANDLE_THIS_VS_KEY";
    public static final String BASE_COULD_NOT_ASSOCIATE_JOB_KEY = "BASE_COULD_NOT_ASSOCIATE_JOB_KEY";
    /**
     * Selects DNZEMC756E, which reports hosts in different pools without naming either host or
     * pool.
     */
    public static final String BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY = "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY";
    public static final String BASE_MEMBER_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_COULD_NOT_BE_FND_KEY";
    public static final String BASE_NO_PLAN_RESULT_KEY = "BASE_NO_PLAN_RESULT_KEY";
    public static final String BASE_NO_ELEMENT_KEY = "BASE_NO_ELEMENT_KEY";
    public static final String BASE_NO_EMC_KEY = "BASE_NO_EMC_KEY";
    /**
     * The three BASE_PSIC keys and the BASE_KSIC key cover a platform command on the host:
     * unavailable, failed, unsupported, and output not obtainable (DNZEMC761E to DNZEMC764E).
     */
    public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY = "BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY";
    public static final String BASE_PSIC_SB_EXCEPTION_KEY = "BASE_PSIC_SB_EXCEPTION_KEY";
    public static final String BASE_PSIC_UNSUPPORTED_OPERATION_KEY = "BASE_PSIC_UNSUPPORTED_OPERATION_KEY";
    public static final String BASE_KSIC_COULD_NOT_OBTAIN_KEY = "BASE_KSIC_COULD_NOT_OBTAIN_KEY";
    /**
     * Selects DNZEMC800E, with {0} as the virtual server object ID being removed from a workload.
     */
    public static final String ERROR_VS_REMOVE = "ERROR_VS_REMOVE";
    /**
     * Selects DNZEMC200E with no placeholder. Its number falls below the 800 series declared
     * before it; lookup is by key, so table order does not affect which text is returned.
     */
    public static final String ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT = "ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT";
    /**
     * The MSG_20xx keys map to DNZEMC2xx, so MSG_2001 gives DNZEMC201I. MSG_2001 and MSG_2002 take
     * the pool in {0} for creation and deletion.
     */
    public static final String MSG_2001 = "MSG_2001";
    public static final String MSG_2002 = "MSG_2002";
    /**
     * MSG_2003 and MSG_2004 take {0} as the host and {1} as the pool, for a host added to or
     * removed from a pool.
     */
    public static final String MSG_2003 = "MSG_2003";
    public static final String MSG_2004 = "MSG_2004";
    public static final String MSG_2005 = "MSG_2005";
    /**
     * MSG_2006 and MSG_2007 take {0} as the virtual system collection and {1} as the pool on which
     * it is or is no longer deployed.
     */
    public static final String MSG_2006 = "MSG_2006";
    public static final String MSG_2007 = "MSG_2007";
    /**
     * MSG_2008 to MSG_2013 take the pool in {0}. MSG_2011 also takes the completed operation in
     * {1}, and MSG_2012 takes the handler in {1}.
     */
    public static final String MSG_2008 = "MSG_2008";
    public static final String MSG_2009 = "MSG_2009";
    public static final String MSG_2010 = "MSG_2010";
    public static final String MSG_2011 = "MSG_2011";
    public static final String MSG_2012 = "MSG_2012";
    public static final String MSG_2013 = "MSG_2013";
    /**
     * MSG_2014 and MSG_2015 take {0} as the metric and {1} as the resource. The first reports a
     * threshold exceeded and the second a threshold condition cleared.
     */
    public static final String MSG_2014 = "MSG_2014";
    public static final String MSG_2015 = "MSG_2015";
    /**
     * Selects DNZEMC216I, a label-like sentence for a pool threshold event that takes no
     * arguments.
     */
    public static final String MSG_2016 = "MSG_2016";
    /**
     * The keys from here through MSG_2049 are fixed sentences with no placeholders. They report
     * emergency and ordinary evacuation plan progress, maintenance mode, compliance, pool
     * activation and virtual server relocation.
     */
    public static final String MSG_2017 = "MSG_2017";
    /**
     * MSG_2022 to MSG_2024 cover the emergency evacuation plan for a hardware predictive failure
     * analysis event: started, completed, and completed with errors.
     */
    public static final String MSG_2018 = "MSG_2018";
    public static final String MSG_2019 = "MSG_2019";
    public static final String MSG_2020 = "MSG_2020";
    /**
     * MSG_2025 to MSG_2027 report the same three stages for an emergency evacuation plan triggered
     * by a host failure.
     */
    public static final String MSG_2021 = "MSG_2021";
    public static final String MSG_2022 = "MSG_2022";
    public static final String MSG_2023 = "MSG_2023";
    public static final String MSG_2024 = "MSG_2024";
    public static final String MSG_2025 = "MSG_2025";
    public static final String MSG_2026 = "MSG_2026";
    /**
     * MSG_2031 to MSG_2033 report a pool compliance problem existing, a pool problem resolved and
     * a pool problem occurring.
     */
    public static final String MSG_2027 = "MSG_2027";
    public static final String MSG_2028 = "MSG_2028";
    public static final String MSG_2029 = "MSG_2029";
    /**
     * MSG_2034 to MSG_2037 report an emergency evacuation plan cancelled, started and completed
     * with errors. MSG_2036 speaks of an evacuation plan completing.
     */
    public static final String MSG_2030 = "MSG_2030";
    public static final String MSG_2031 = "MSG_2031";
    public static final String MSG_2032 = "MSG_2032";
    public static final String MSG_2033 = "MSG_2033";
    /**
     * MSG_2038 to MSG_2040 mirror MSG_2017 to MSG_2019 for the non-emergency evacuation plan:
     * cancelled on expired confirmation, confirmation needed, confirmed.
     */
    public static final String MSG_2034 = "MSG_2034";
    public static final String MSG_2035 = "MSG_2035";
    public static final String MSG_2036 = "MSG_2036";
    /**
     * MSG_2041 to MSG_2049 report the pool becoming active or inactive, all hosts in maintenance
     * mode, evacuation plan computation, and virtual server relocation outcomes.
     */
    public static final String MSG_2037 = "MSG_2037";
    public static final String MSG_2038 = "MSG_2038";
    public static final String MSG_2039 = "MSG_2039";
    public static final String MSG_2040 = "MSG_2040";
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
     * Selects DNZEMC260E with no argument, for event data that failed to parse for an unknown
     * reason.
     */
    public static final String ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA = "ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA";
    /**
     * Selects DNZEMC261E. {0} is the attribute without a value and is printed between apostrophes
     * through the doubled quote marks.
     */
    public static final String ENSEMBLE_EVENT_MISSING_DATA = "ENSEMBLE_EVENT_MISSING_DATA";
    /**
     * Selects DNZEMC262E. ERROR_UNKNOWN and GENERAL_EXCEPTION, declared further down, carry
     * similar generic texts under different identifiers (DNZEMC979E and DNZEMC980E).
     */
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
    /**
     * Selects DNZEMC991E. {0} names the task that received no targets, and the sentence states
     * that at least one target is needed.
     */
    public static final String ERROR_NO_TASK_TARGETS = "ERROR_NO_TASK_TARGETS";
    /**
     * Selects DNZEMC993E, used when the pool name is null or empty, with no placeholder.
     */
    public static final String NAME_OF_ENSEMBLE_IS_NULL = "NAME_OF_ENSEMBLE_IS_NULL";
    /**
     * The two image handler keys select DNZEMC902E and DNZEMC903E. Both texts lack a closing
     * period and take no arguments.
     */
    public static final String IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION = "IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION";
    public static final String IMAGEHANDLER_INVALID_ID_EXCEPTION = "IMAGEHANDLER_INVALID_ID_EXCEPTION";
    /**
     * The CREATEENSEMBLE keys through the URI syntax key select DNZEMC904E to DNZEMC911E. Each
     * fixed sentence names the failure that occurred while creating a pool, several by exception
     * class.
     */
    public static final String CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL = "CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL";
    public static final String CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION = "CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION";
    public static final String CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION = "CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION";
    public static final String CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL = "CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL";
    public static final String CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION = "CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION";
    public static final String CREATEENSEMBLE_URI_SYNTAX_EXCEPTION = "CREATEENSEMBLE_URI_SYNTAX_EXCEPTION";
    /**
     * Selects DNZEMC914E, with no placeholder, for the group of pools not being available.
     */
    public static final String GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE = "GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE";
    /**
     * Selects DNZEMC915E, whose {0} is the pool being deleted when ResourceCachingException was
     * caught. DNZEMC917E on the next key takes no argument.
     */
    public static final String DELETEENSEMBLE_RESOURCECACHINGEXCEPTION = "DELETEENSEMBLE_RESOURCECACHINGEXCEPTION";
    public static final String DELETEENSEMBLE_NOLEMHANDLERURL = "DELETEENSEMBLE_NOLEMHANDLERURL";
    /**
     * GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE has no placeholder. The caching exception key
     * after it takes {0} as the pool whose properties were being read.
     */
    public static final String GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE = "GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE";
    public static final String GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION = "GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION";
    /**
     * The ADDHOSTS and REMOVEHOST exception keys all take {0} as the host and {1} as the pool.
     * They differ in operation and in the exception class named in the text.
     */
    public static final String ADDHOSTS_RESOURCECACHINGEXCEPTION = "ADDHOSTS_RESOURCECACHINGEXCEPTION";
    public static final String ADDHOSTS_RESOURCECOLLECTIONEXCEPTION = "ADDHOSTS_RESOURCECOLLECTIONEXCEPTION";
    /**
     * Selects DNZEMC933E. The text names the getHostType function and ends with the host ID in
     * {0}.
     */
    public static final String GETHOSTTYPE_HOST_NOT_AVAILABLE = "GETHOSTTYPE_HOST_NOT_AVAILABLE";
    public static final String REMOVEHOST_RESOURCECACHINGEXCEPTION = "REMOVEHOST_RESOURCECACHINGEXCEPTION";
    public static final String REMOVEHOST_RESOURCECOLLECTIONEXCEPTION = "REMOVEHOST_RESOURCECOLLECTIONEXCEPTION";
    /**
     * Selects DNZEMC940E with no argument. DNZEMC942E on the next key names the LEM_HOST_ID ad hoc
     * property literally in the text.
     */
    public static final String GETHOSTIP_ERROR_GETTING_HOSTIP = "GETHOSTIP_ERROR_GETTING_HOSTIP";
    public static final String GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID = "GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID";
    /**
     * Both GET_ENSEMBLES keys are fixed sentences naming a caught exception. The second spells the
     * class as CloneNostSupportedException inside the text.
     */
    public static final String GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION = "GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION";
    public static final String GET_ENSEMBLES_CLONE_NOT_SUPPORTED = "GET_ENSEMBLES_CLONE_NOT_SUPPORTED";
    /**
     * Both non-interactive task keys (DNZEMC946E and DNZEMC947E) have no placeholders, covering
     * failure to activate and completion with errors.
     */
    public static final String ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION = "ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION";
    public static final String ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS = "ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS";
    /**
     * The EMAOPERATIONRESULTIMPL XMLRESULT keys select DNZEMC949E to DNZEMC955E. Each text ends
     * with a colon instead of a period and has no placeholder.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR";
    /**
     * The three EMAOPERATIONRESULTIMPL constructor keys from here select DNZEMC956E to DNZEMC958E.
     * They are short fixed sentences about XML parser setup, reading the result and processing.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR";
    /**
     * The VIRTUALSYSTEMCOLLECTIONIMPL keys select DNZEMC963E to DNZEMC975E with no placeholders.
     * Several keys share a text, such as the two could-not-load-XML keys (DNZEMC967E and
     * DNZEMC972E).
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION";
    /**
     * Selects DNZEMC976E for a null or empty storage object ID parameter, with no placeholder.
     */
    public static final String STORAGE_OID_PARAM_IS_NULL = "STORAGE_OID_PARAM_IS_NULL";
    /**
     * Selects DNZEMC977E, a fixed sentence stating that the product license has expired or is not
     * valid.
     */
    public static final String INVALID_POOL_OFFERING_LICENSE = "INVALID_POOL_OFFERING_LICENSE";
    /**
     * Selects DNZEMC978E, about failing to create the resilience status set category.
     */
    public static final String ERROR_RESILIENCE_CREATE = "ERROR_RESILIENCE_CREATE";
    /**
     * ERROR_UNKNOWN and GENERAL_EXCEPTION select DNZEMC979E and DNZEMC980E, generic fixed
     * sentences with no arguments.
     */
    public static final String ERROR_UNKNOWN = "ERROR_UNKNOWN";
    public static final String GENERAL_EXCEPTION = "GENERAL_EXCEPTION";
    /**
     * The null pointer and invalid property keys select DNZEMC981E to DNZEMC984E and take no
     * arguments.
     */
    public static final String NULL_POINTER_EXCEPTION = "NULL_POINTER_EXCEPTION";
    public static final String INVALID_PROPERTY_EXCEPTION = "INVALID_PROPERTY_EXCEPTION";
    public static final String INVALID_PROPERTY_NAMEORVALUE_EXCEPTION = "INVALID_PROPERTY_NAMEORVALUE_EXCEPTION";
    public static final String INVALID_PROPERTY_VALUE_EXCEPTION = "INVALID_PROPERTY_VALUE_EXCEPTION";
    /**
     * INVALID_ADD_SYSTEMPOOL_OPERATION and INVALID_DEL_SYSTEMPOOL_OPERATION take the pool in {0}.
     * Their texts state that only one server system pool is allowed and that the only existing one
     * cannot be deleted.
     */
    public static final String INVALID_ADD_SYSTEMPOOL_OPERATION = "INVALID_ADD_SYSTEMPOOL_OPERATION";
    public static final String INVALID_DEL_SYSTEMPOOL_OPERATION = "INVALID_DEL_SYSTEMPOOL_OPERATION";
    /**
     * Selects the bare prefix "Provocado por:" with no identifier and no placeholder, so callers
     * join it with their own cause text.
     */
    public static final String MSG_CAUSEDBY = "MSG_CAUSEDBY";
    /**
     * The resilience name and description keys hold the display name and description of a service
     * status. Neither text carries an identifier.
     */
    public static final String RESILIENCE_STATUS_NAME = "RESILIENCE_STATUS_NAME";
    public static final String RESILIENCE_STATUS_DESCRIPTION = "RESILIENCE_STATUS_DESCRIPTION";
    /**
     * Keys from here to the end use mixed-case names but still keep key equal to field name. They
     * select short labels with no DNZEMC identifier and no placeholders, for event titles and
     * detail fields.
     */
    public static final String lifecycleMsgKey = "lifecycleMsgKey";
    /**
     * The lifecycle keys from here to testEventMsgKey label pool, host, collection and placement
     * events. Some end with a period and some do not.
     */
    public static final String ensembleCreatedMsgKey = "ensembleCreatedMsgKey";
    public static final String ensembleDeletedMsgKey = "ensembleDeletedMsgKey";
    public static final String hostAddedToEnsembleMsgKey = "hostAddedToEnsembleMsgKey";
    public static final String hostRemovedFromEnsembleMsgKey = "hostRemovedFromEnsembleMsgKey";
    public static final String vscDeployedMsgKey = "vscDeployedMsgKey";
    public static final String vscUnDeployedMsgKey = "vscUnDeployedMsgKey";
    public static final String placementMsgKey = "placementMsgKey";
    public static final String placementPlanMsgKey = "placementPlanMsgKey";
    public static final String postPlacementPlanMsgKey = "postPlacementPlanMsgKey";
    public static final String placementPlanOperationMsgKey = "placementPlanOperationMsgKey";
    public static final String placementPlanValidationMsgKey = "placementPlanValidationMsgKey";
    public static final String testEventMsgKey = "testEventMsgKey";
    /**
     * Selects the single threshold event label. The confirmation keys that follow label the four
     * outcomes of an evacuation plan confirmation: timed out, pending, accepted and cancelled.
     */
    public static final String thresholdEventMsgKey = "thresholdEventMsgKey";
    public static final String confirmationTimedoutMsgKey = "confirmationTimedoutMsgKey";
    public static final String confirmationPendingMsgKey = "confirmationPendingMsgKey";
    public static final String confirmationAcceptedMsgKey = "confirmationAcceptedMsgKey";
    public static final String confirmationCanceledMsgKey = "confirmationCanceledMsgKey";
    /**
     * The two maintenance keys, spelled with Meg, select labels for a host entering and leaving
     * maintenance mode. The exact spelling must be used to find them.
     */
    public static final String enterMaintenanceModeMegKey = "enterMaintenanceModeMegKey";
    public static final String exitMaintenanceModeMegKey = "exitMaintenanceModeMegKey";
    /**
     * Recovery, relocation and compliance labels follow, three for recovery, three for relocation
     * and three for pool compliance or problems.
     */
    public static final String recoveryStartedMsgKey = "recoveryStartedMsgKey";
    public static final String recoveryCompletedMsgKey = "recoveryCompletedMsgKey";
    public static final String recoveryFailedMsgKey = "recoveryFailedMsgKey";
    public static final String relocationStartedMsgKey = "relocationStartedMsgKey";
    public static final String relocationCompletedMsgKey = "relocationCompletedMsgKey";
    public static final String relocationFailedMsgKey = "relocationFailedMsgKey";
    public static final String notInComplianceMsgKey = "notInComplianceMsgKey";
    public static final String inComplianceMsgKey = "inComplianceMsgKey";
    public static final String systemPoolProblemMsgKey = "systemPoolProblemMsgKey";
    /**
     * The event detail keys label fields shown with an event, such as pool, host and collection
     * identifiers and names, timestamp and placement handler.
     */
    public static final String ensembleIdEventDetailMsgKey = "ensembleIdEventDetailMsgKey";
    public static final String ensembleNameEventDetailMsgKey = "ensembleNameEventDetailMsgKey";
    public static final String hostIdEventDetailMsgKey = "hostIdEventDetailMsgKey";
    public static final String hostNameEventDetailMsgKey = "hostNameEventDetailMsgKey";
    public static final String vscIdEventDetailMsgKey = "vscIdEventDetailMsgKey";
    public static final String vscNameEventDetailMsgKey = "vscNameEventDetailMsgKey";
    public static final String eventDetailsMsgKey = "eventDetailsMsgKey";
    public static final String timestampEventDetailMsgKey = "timestampEventDetailMsgKey";
    public static final String eventParentMsgKey = "eventParentMsgKey";
    public static final String handlerIdEventDetailMsgKey = "handlerIdEventDetailMsgKey";
    public static final String operationIdEventDetailMsgKey = "operationIdEventDetailMsgKey";
    /**
     * ensembleNameMsgKey selects the same Portuguese text as ensembleNameEventDetailMsgKey above,
     * yet they are separate rows, so editing one does not change the other.
     */
    public static final String ensembleNameMsgKey = "ensembleNameMsgKey";
    public static final String planIdMsgKey = "planIdMsgKey";
    /**
     * jobIDMsgKey and taskIdMsgKey both select "ID da Tarefa". Callers get identical text from
     * either key.
     */
    public static final String jobIDMsgKey = "jobIDMsgKey";
    public static final String hostIdMsgKey = "hostIdMsgKey";
    public static final String taskIdMsgKey = "taskIdMsgKey";
    public static final String vsIdMsgKey = "vsIdMsgKey";
    public static final String problemTextMsgKey = "problemTextMsgKey";
    /**
     * The status, service request, problem, service status, last updated and name keys label
     * columns of problem details. pproblemEventDetailMsgKey is spelled with two p's and must be
     * used that way.
     */
    public static final String statusEventDetailMsgKey = "statusEventDetailMsgKey";
    public static final String serviceRequestEventDetailMsgKey = "serviceRequestEventDetailMsgKey";
    public static final String pproblemEventDetailMsgKey = "pproblemEventDetailMsgKey";
    public static final String serviceStatusEventDetailMsgKey = "serviceStatusEventDetailMsgKey";
    public static final String lastUpdatedEventDetailMsgKey = "lastUpdatedEventDetailMsgKey";
    public static final String problemNameEventDetailMsgKey = "problemNameEventDetailMsgKey";
    /**
     * The four problem status keys give the words shown for pending, cancelled, confirmed and
     * timed out.
     */
    public static final String problemStatusPendingMsgKey = "problemStatusPendingMsgKey";
    public static final String problemStatusCanceledMsgKey = "problemStatusCanceledMsgKey";
    public static final String problemStatusConfirmedMsgKey = "problemStatusConfirmedMsgKey";
    public static final String problemStatusTimedoutMsgKey = "problemStatusTimedoutMsgKey";
    /**
     * The two service status keys hold the open and close values of a problem's service status.
     */
    public static final String problemServiceStatusOpenMsgKey = "problemServiceStatusOpenMsgKey";
    public static final String problemServiceStatusCloseMsgKey = "problemServiceStatusCloseMsgKey";
    /**
     * Selects the name shown for the emergency evacuation plan status problem.
     */
    public static final String problemNameMsgKey = "problemNameMsgKey";
    /**
     * The METRIC keys hold display names and descriptions for the metric group, the metric
     * provider and the CPU, memory and disk metrics of a pool.
     */
    public static final String METRIC_GROUP_DISPLAY_NAME = "METRIC_GROUP_DISPLAY_NAME";
    public static final String METRIC_GROUP_DESCRIPTION = "METRIC_GROUP_DESCRIPTION";
    public static final String METRIC_CPU_UTIL_NAME = "METRIC_CPU_UTIL_NAME";
    public static final String METRIC_CPU_UTIL_DESCRIPTION = "METRIC_CPU_UTIL_DESCRIPTION";
    public static final String METRIC_PROVIDER_DISPLAY_NAME = "METRIC_PROVIDER_DISPLAY_NAME";
    public static final String METRIC_MEMORY_TOTAL_NAME = "METRIC_MEMORY_TOTAL_NAME";
    public static final String METRIC_MEMORY_TOTAL_DESCRIPTION = "METRIC_MEMORY_TOTAL_DESCRIPTION";
    public static final String METRIC_DISK_TOTAL_NAME = "METRIC_DISK_TOTAL_NAME";
    public static final String METRIC_DISK_TOTAL_DESCRIPTION = "METRIC_DISK_TOTAL_DESCRIPTION";
    /**
     * These task keys are package-qualified task class names with dots replaced by underscores,
     * plus _title or _description. The create, delete, add host, remove host, relocate and enter
     * maintenance mode tasks each have one title and one description.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description";
    public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description";
    public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_title = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_description = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_description";
    public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description";
    public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_title = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_description = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description";
    public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description";
    /**
     * The STATUS_SET keys come in DESC and NAME pairs covering compliance, recovery started,
     * failed and completed, plan confirmation pending and timed out, and relocation started,
     * completed and failed.
     */
    public static final String STATUS_SET_NOT_IN_COMPLIANCE_DESC = "STATUS_SET_NOT_IN_COMPLIANCE_DESC";
    public static final String STATUS_SET_NOT_IN_COMPLIANCE_NAME = "STATUS_SET_NOT_IN_COMPLIANCE_NAME";
    public static final String STATUS_SET_RECOVERY_STARTED_DESC = "STATUS_SET_RECOVERY_STARTED_DESC";
    public static final String STATUS_SET_RECOVERY_STARTED_NAME = "STATUS_SET_RECOVERY_STARTED_NAME";
    public static final String STATUS_SET_RECOVERY_FAILED_DESC = "STATUS_SET_RECOVERY_FAILED_DESC";
    public static final String STATUS_SET_RECOVERY_FAILED_NAME = "STATUS_SET_RECOVERY_FAILED_NAME";
    public static final String STATUS_SET_RECOVERY_COMPLETED_DESC = "STATUS_SET_RECOVERY_COMPLETED_DESC";
    public static final String STATUS_SET_RECOVERY_COMPLETED_NAME = "STATUS_SET_RECOVERY_COMPLETED_NAME";
    public static final String STATUS_SET_PLAN_CONFIRM_PENDING_DESC = "STATUS_SET_PLAN_CONFIRM_PENDING_DESC";
    public static final String STATUS_SET_PLAN_CONFIRM_PENDING_NAME = "STATUS_SET_PLAN_CONFIRM_PENDING_NAME";
    public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC";
    public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME";
    public static final String STATUS_SET_RELOCATION_STARTED_DESC = "STATUS_SET_RELOCATION_STARTED_DESC";
    public static final String STATUS_SET_RELOCATION_STARTED_NAME = "STATUS_SET_RELOCATION_STARTED_NAME";
    public static final String STATUS_SET_RELOCATION_COMPLETED_DESC = "STATUS_SET_RELOCATION_COMPLETED_DESC";
    public static final String STATUS_SET_RELOCATION_COMPLETED_NAME = "STATUS_SET_RELOCATION_COMPLETED_NAME";
    public static final String STATUS_SET_RELOCATION_FAILED_DESC = "STATUS_SET_RELOCATION_FAILED_DESC";
    public static final String STATUS_SET_RELOCATION_FAILED_NAME = "STATUS_SET_RELOCATION_FAILED_NAME";

    /**
     * ListResourceBundle calls this to build its key-to-value lookup and serves getString,
     * getObject and getKeys from that lookup afterwards.
     */
    @Override
    public Object[][] getContents() {
        // Returns the static table itself rather than building rows per call. Each row's first
        // cell is the String key and its second the localized text. A key present in no row
        // surfaces from ResourceBundle.getString as MissingResourceException.
        return contents;
    }

    /**
     * Two-column table of key and Portuguese text. Row order has no effect on lookup, only key
     * equality. Every key cell is one of the constants above; because they are compile-time String
     * constants, their values are fixed before this array is initialized.
     */
    private static final Object[][] contents = {
        // messages with key obtained by class constant
        {ENSEMBLE_DOES_NOT_EXIST, "DNZEMC001E O ID do objeto (OID) do conjunto de sistemas do servidor {0} é inválido."}, 
        {GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE, "DNZEMC005E O GroupService não está ativo no momento."},
        {GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE, "DNZEMC006E O serviço de banco de dados não está ativo no momento."},
        {GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE, "DNZEMC011E O ID do objeto (OID) do conjunto de sistemas do servidor {0} não existe."},
        {CTS_SERVICE_NOT_ACTIVE, "DNZEMC012E O Serviço de Transformação de Credencial não está ativo no momento."},
        {CTS_EXCEPTION, "DNZEMC013E Falha ao obter todo o mapeamento do Serviço de Transformação de Credencial."},
        {STATUS_SERVICE_NOT_ACTIVE, "DNZEMC014E O Serviço de Status não está ativo no momento."},
        {GETLEMHOSTID_RCS_EXCEPTION, "DNZEMC015E O ID do objeto (OID) do host é inválido."},
        {GETLEMHOSTID_HOST_LOOKUP_ERROR, "DNZEMC016E Uma propriedade para o ID do objeto (OID) do conjunto de sistemas do servidor {0} não foi localizada no banco de dados."},
{SERVICE_NO_EXTENSION_FOR_HOST, "DNZEMC017E Não é possível localizar a extensão para o host. O ID do objeto (OID) do host é {0}."},
    {SERVICE_MEMBERLIST_ERROR, "DNZEMC018E Não é possível obter o ID do objeto (OID) dos hosts que são membros de um conjunto de sistemas do servidor."},    
{SERVICE_CAN_NOT_JOIN, "DNZEMC021E O host ''{0}'' não pode unir {1} em um conjunto de sistemas do servidor."},
{SERVICE_OBJECT_NOT_FOUND,"DNZEMC023E Não é possível localizar o objeto de tipo ''{0}'' e o ID do objeto (OID) {1}."},
{SERVICE_CAN_NOT_GET_CONTROLLER, "DNZEMC024E Não é possível obter controlador para conjunto de sistema do servidor {0}."},
{ENSEMBLE_NOT_AVAILABLE, "DNZEMC025E Não é possível localizar o conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
{SERVICE_ERROR_WHILE_ADDING_MEMBER, "DNZEMC027E Não é possível incluir o ID do objeto (OID) do host do membro {0} no ID do objeto (OID) do conjunto de sistemas do servidor {1}."},
        {SERVICE_ERROR_WHILE_REMOVING_MEMBER, "DNZEMC028E Não é possível remover o ID do objeto (OID) do host do membro {0} do ID do objeto (OID) do conjunto de sistemas do servidor {1}."},
    {STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE, "DNZEMC029E O status do servidor virtual não está disponível."},
    {GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION, "DNZEMC030E ResourceCachingException foi capturada ao tentar obter o status do servidor virtual."},
    {HOST_ALREADY_MEMBER, "DNZEMC031E O ID do objeto (OID) do host já é um membro de um conjunto de sistemas do servidor."},
    {HOST_NOT_FOUND, "DNZEMC032E O ID do objeto (OID) do host {0} não foi localizado."},
    {NO_VIRTUALSERVER_HOST, "DNZEMC034E Não há nenhum host relacionado ao ID do objeto (OID) do servidor virtual {0}"},
    {SERVICE_MISSING,"DNZEMC035E Um serviço necessário ({0}) não está disponível."},
    {SET_SYSPOOL_PLATFORM_TYPE_FAILED, "DNZEMC038E Erro encontrado ao configurar o tipo de plataforma para o conjunto de sistema do servidor {1}."},
    {SET_HYPERVISOR_PROXY_TYPE_FAILED, "DNZEMC039E Erro encontrado ao configurar o tipo de proxy {0} para o conjunto de sistema do servidor {1}."},
    
    {ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED,"DNZEMC040E Erro encontrado ao executar verificação do modo de manutenção de todos os hosts no conjunto de sistema do servidor {1}."},	

    {GET_LIST_OF_VS_FAILED,"DNZEMC041E Erro encontrado ao obter a lista de servidores virtuais da carga de trabalho {0}."},
    {MSG_1300, "DNZEMC300E Não é possível buscar as propriedades suportadas para o conjunto de sistemas do servidor {0}."},
    {MSG_1301, "DNZEMC301E {0} é um nome inválido de propriedade do conjunto de sistemas do servidor."},
    {MSG_1302, "DNZEMC302E Ocorreu o erro ao inicializar o conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1304, "DNZEMC304E Ocorreu o erro ao obter a descrição do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1305, "DNZEMC305E Ocorreu o erro ao obter o nome do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1306, "DNZEMC306E Ocorreu um erro ao obter os hosts do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1307, "DNZEMC307E Ocorreu um erro ao obter o estado do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1308, "DNZEMC308E Ocorreu um erro ao obter o tipo do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1309, "DNZEMC309E Ocorreu um erro ao obter as Coletas de Sistema Virtual implementadas no conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1310, "DNZEMC310E Ocorreu um erro ao configurar a descrição do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1311, "DNZEMC311E Ocorreu um erro ao configurar o nome do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1312, "DNZEMC312E Ocorreu um erro ao configurar o estado do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1313, "DNZEMC313E Ocorreu um erro ao incluir o host com o ID do objeto (OID) {1} no conjunto de sistemas do servidor com o OID {0}."},
    {MSG_1314, "DNZEMC314E Ocorreu um erro ao remover o host com o ID do objeto (OID) {1} no conjunto de sistemas do servidor com o OID {0}."},
    {MSG_1315, "DNZEMC315E Ocorreu um erro ao obter as propriedades do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1316, "DNZEMC316E Ocorreu um erro ao configurar as propriedades do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1318, "DNZEMC318E Ocorreu um erro ao obter o URI do gerenciador do conjunto de sistemas do servidor de Armazenamento do conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1319, "DNZEMC319E Ocorreu um erro ao obter a métrica {0} a partir do conjunto de sistemas do servidor."},
    {MSG_1320, "DNZEMC320E Ocorreu um erro ao incluir o host porque o endereço IP do host ''{0}'' não é conhecido."},
    
    {MSG_1400, "DNZEMC400E Ocorreu um erro ao localizar o host candidato para o conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {MSG_1401, "DNZEMC401E Ocorreu um erro ao localizar o host candidato para um host com o ID do objeto (OID) {0}."},
    {MSG_1402, "DNZEMC402E Ocorreu um erro ao localizar o primeiro host candidato para um conjunto de sistemas do servidor."},
    {MSG_1403, "DNZEMC403E Ocorreu um erro ao inicializar o localizador do host."},
    
    {CONSTRUCTOR_MSGID0, "DNZEMC500E Ocorreu um erro ao inicializar o gerenciador do conjunto de sistemas do servidor."},
    {CREATEENSEMBLE_MSGID1, "DNZEMC501E O conjunto de sistema do servidor {0} não pôde ser criado."},
    {DELETEENSEMBLE_MSGID2, "DNZEMC502E O conjunto de sistemas do servidor com o ID do objeto (OID) {0} não pôde ser excluído."},
    {GETENSEMBLE_MSGID3, "DNZEMC503E Ocorreu um erro ao localizar o conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {GETENSEMBLES_MSGID4, "DNZEMC504E Ocorreu um erro ao localizar a lista de conjuntos de sistemas de servidor disponível."},
    {GETHOSTFINDER_MSGID6, "DNZEMC506E Ocorreu um erro ao obter um localizador de host."},
    {GETVIRTUALSYSTEMCOLLECTION_MSGID7, "DNZEMC507E Ocorreu um erro ao recuperar a coleta de sistemas virtuais com o ID do objeto (OID) {0}."},
    {STOREVIRTUALSYSTEMCOLLECTION_MSGID8, "DNZEMC508E Ocorreu um erro ao armazenar a coleta de sistemas virtuais com o nome {0}."},
      {ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE, "DNZEMC518E Ocorreu um erro ao localizar a lista de conjuntos de sistemas de servidor filtrados."},
      {ERROR_INVALID_STORAGE_POOL, "DNZEMC519E O usuário selecionou um tipo de conjunto inválido para o Armazenamento. Tente novamente com um Conjunto de Sistemas de Armazenamento ou com um Conjunto de Armazenamentos."},
    
    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED, "DNZEMC600E Não foi possível recuperar o resultado do Agente do Gerenciador do conjunto de sistema do servidor"},
    
    {LEM_H_ADD_HOST_FAILED, "DNZEMC700E Ocorreu um erro ao incluir o host com o ID do objeto (OID) {0}."},
    {LEM_H_CREATE_ENSEMBELE_FAILED, "DNZEMC701E Ocorreu um erro ao criar o conjunto de sistemas do servidor com o ID do objeto (OID) {0}."},
    {LEM_H_REMOVE_HOST_FAILED, "DNZEMC702E Ocorreu um erro ao remover o host com o ID do objeto (OID) {0}."},
    {LEM_H_LIST_VSG_FAILED, "DNZEMC704E Ocorreu um erro ao obter a lista de VSG disponível a partir do LEM."},
    {LEM_H_REMOVE_VSG_FAILED, "DNZEMC705E Ocorreu um erro ao remover a carga de trabalho."},
    {LEM_METRIC_UNKNOWN, "DNZEMC708E O tipo de métrica {0} não é conhecido. Não é possível obter os dados de métrica."},
    {LEM_ENSEMBLE_EMPTY, "DNZEMC709E O conjunto de sistemas do servidor está vazio. Não é possível obter os dados de métrica."},
    {LEM_H_DELETE_ENSEMBLE_FAILED, "DNZEMC710E Ocorreu um erro ao excluir o conjunto de sistemas do servidor."},
    {LEM_GENERATE_EVACUATION_PLAN_FAILED, "DNZEMC711E Ocorreu um erro ao gerar plano para relocação."},
    {LEM_EXCECUTE_EVACUATION_FAILED, "DNZEMC712E Ocorreu um erro ao executar a relocação."},
    {LEM_CANCEL_EVACUATION_FAILED, "DNZEMC713E Ocorreu um erro ao cancelar a relocação."},
    {LEM_COMPUTE_DEPLOY_PLAN_FAILED, "DNZEMC714E Ocorreu um erro ao calcular o plano de implementação."},
    {LEM_EXECUTE_PLAN_FAILED, "DNZEMC715E Ocorreu um erro ao executar o plano."},
    {LEM_ADD_HOST_GET_EXT_PROPS, "DNZEMC716E Ocorreu um erro ao recuperar as propriedades estendidas a partir do host {0}. O host não pode ser incluído no conjunto de sistema do servidor. Motivo: {1}"},
    {LEM_EXIT_MAINTENANCE_FAILED, "DNZEMC717E Ocorreu um erro ao sair do modo de manutenção."},
    {LEM_STORAGE_SELECTION_FAILED, "DNZEMC718E O conjunto de sistemas de armazenamento não está disponível."},
    {LEM_GENERATE_DEPLOY_PLAN_FAILED, "DNZEMC719E O conjunto de sistemas do servidor não pôde localizar um host disponível para a implementação. Consulte o log de erros para obter mais informações."},
    {OVF_OVERRIDE_FAILED, "DNZEMC720E Não é possível substituir os valores de OVF. Consulte o log de erros para obter mais informações."},
    
    {BASE_NO_PS_SERVICE_KEY, "DNZEMC750E Os serviços de posicionamento não estão disponíveis."},
    {BASE_NO_ME_FOUND_KEY, "DNZEMC751E O recurso gerenciado não pode ser localizado."},
    {BASE_COULD_NOT_CREATE_LRTM_JOB_KEY, "DNZEMC752E Uma tarefa local não pode ser criada."},
    {BASE_COULD_NOT_FIND_LRTM_JOB_KEY, "DNZEMC753E Uma tarefa local não pode ser localizada."},
    {BASE_CAN_NOT_HANDLE_THIS_VS_KEY, "DNZEMC754E Este servidor virtual não pode ser relocado, pois ele não é um membro gerenciado do conjunto de sistemas do servidor."},
    {BASE_COULD_NOT_ASSOCIATE_JOB_KEY, "DNZEMC755E Não é possível associar uma tarefa local a uma tarefa do IBM Systems Director."},
    {BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY, "DNZEMC756E Os hosts existem em conjuntos de sistema do servidor diferentes."},
    {BASE_MEMBER_COULD_NOT_BE_FND_KEY, "DNZEMC757E Não é possível localizar o objeto de banco de dados que representa o host."},
    {BASE_NO_PLAN_RESULT_KEY, "DNZEMC758E Não é possível localizar o plano de posicionamento."},
    {BASE_NO_ELEMENT_KEY, "DNZEMC759E Não é possível localizar o host ou o servidor virtual."},
    {BASE_NO_EMC_KEY, "DNZEMC760E O serviço do IBM Systems Director não está disponível."},
    {BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY, "DNZEMC761E Um comando de plataforma não está disponível no host."},
    {BASE_PSIC_SB_EXCEPTION_KEY, "DNZEMC762E Ocorreu um erro quando o comando de plataforma foi emitido no host."},
    {BASE_PSIC_UNSUPPORTED_OPERATION_KEY, "DNZEMC763E Um comando de plataforma foi emitido no host, mas o comando não é suportado pelo host."},
    {BASE_KSIC_COULD_NOT_OBTAIN_KEY, "DNZEMC764E Não é possível obter saída para um comando de plataforma que foi emitido no host."},
    
    {ERROR_VS_REMOVE, "DNZEMC800E Ocorreu um erro ao remover o ID do objeto (OID) {0} de servidores virtuais para a carga de trabalho."},    
	{ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT, "DNZEMC200E Não foi possível criar um evento baseado em dados de evento fornecido."},
        {MSG_2001, "DNZEMC201I Conjunto de sistema do servidor {0} criado."},
	{MSG_2002, "DNZEMC202I Conjunto de sistema do servidor {0} excluído."},
	{MSG_2003, "DNZEMC203I Host {0} incluído no conjunto de sistema do servidor {1}."},
	{MSG_2004, "DNZEMC204I Host {0} removido do conjunto de sistema do servidor {1}."},
	{MSG_2005, "DNZEMC205I Evento do conjunto de sistema do servidor."},
	{MSG_2006, "DNZEMC206I Coleta de sistema virtual {0} implementada no conjunto de sistemas do servidor {1}."},
	{MSG_2007, "DNZEMC207I A coleta de sistema virtual {0} não está mais implementada no conjunto de sistemas do servidor {1}."},
	{MSG_2008, "DNZEMC208I Plano de posicionamento criado para conjunto de sistema do servidor {0}."},
	{MSG_2009, "DNZEMC209I Evento de teste para conjunto de sistema do servidor {0}."},
	{MSG_2010, "DNZEMC210I Plano de pós-posicionamento concluído para conjunto de sistema do servidor {0}."},
	{MSG_2011, "DNZEMC211I Operação {1} concluída para plano de posicionamento para conjunto de sistema do servidor {0}."},
	{MSG_2012, "DNZEMC212I O manipulador {1} validou que o plano de posicionamento ainda é válido para o conjunto de sistemas do servidor {0}."},
        {MSG_2013, "DNZEMC213I Implementação de plano de posicionamento para conjunto de sistema do servidor {0}."},
        
        {MSG_2014, "DNZEMC214E Limite excedido da métrica {0} no recurso {1}."},
        {MSG_2015, "DNZEMC215I Condição do limite limpa para métrica {0} no recurso {1}."},
        {MSG_2016, "DNZEMC216I Evento de limite do conjunto de sistema do servidor."},
	{MSG_2017, "DNZEMC217I Um plano de evacuação emergencial foi cancelado devido a uma confirmação expirada."},	
	{MSG_2018, "DNZEMC218I Um plano de evacuação emergencial precisa ser confirmado."},	
	{MSG_2019, "DNZEMC219I Um plano de evacuação emergencial foi confirmado."},
	{MSG_2020, "DNZEMC220I Host agora em modo de manutenção."},
	{MSG_2021, "DNZEMC221I Host não mais em modo de manutenção."},
	{MSG_2022, "DNZEMC222I Um plano de evacuação emergencial para evento de Análise Preventiva de Falhas de Hardware (HWPFA) foi iniciado."},
	{MSG_2023, "DNZEMC223I Um plano de evacuação emergencial para evento de Análise Preventiva de Falhas de Hardware (HWPFA) foi concluído."},
	{MSG_2024, "DNZEMC224E Um plano de evacuação emergencial para evento de Análise Preventiva de Falhas de Hardware (HWPFA) foi concluído com erros."},
	{MSG_2025, "DNZEMC225I Um plano de evacuação emergencial para evento de falha de host foi iniciado."},
	{MSG_2026, "DNZEMC226I Um plano de evacuação emergencial para evento de falha de host foi concluído."},
	{MSG_2027, "DNZEMC227E Um plano de evacuação emergencial para evento de falha de host foi concluído com erros."},
	{MSG_2028, "DNZEMC228I Um plano de evacuação foi iniciado."},
	{MSG_2029, "DNZEMC229I Um plano de evacuação foi concluído."},
	{MSG_2030, "DNZEMC230E Um plano de evacuação foi concluído com erros."},
	{MSG_2031, "DNZEMC231I Existe um problema de conformidade do conjunto de sistema do servidor."},
	{MSG_2032, "DNZEMC232I Resolvido problema do conjunto de sistema do servidor."},
	{MSG_2033, "DNZEMC233I Ocorreu um problema com o conjunto de sistemas do servidor."},
	
	{MSG_2034, "DNZEMC234I Um plano de evacuação emergencial foi cancelado."},	
	{MSG_2035, "DNZEMC235I Um plano de evacuação emergencial foi iniciado."},	
	{MSG_2036, "DNZEMC236I Um plano de evacuação foi concluído."},
	{MSG_2037, "DNZEMC237E Um plano de evacuação emergencial foi concluído com erros."},
	
        
        {MSG_2038, "DNZEMC238I Um plano de evacuação foi cancelado quando uma confirmação expirou."},	
	{MSG_2039, "DNZEMC239I Um plano de evacuação precisa ser confirmado."},	
	{MSG_2040, "DNZEMC240I Um plano de evacuação foi confirmado."},

        {MSG_2041, "DNZEMC241I O conjunto de sistemas do servidor está agora ativo."},
	{MSG_2042, "DNZEMC242I O conjunto de sistemas do servidor está agora inativo."},
	{MSG_2043, "DNZEMC243I Todos os hosts estão agora em modo de manutenção."},
	{MSG_2044, "DNZEMC244I Um plano de evacuação não pode ser calculado."},
	{MSG_2045, "DNZEMC245I Um plano de evacuação foi calculado."},
	{MSG_2046, "DNZEMC246I Um servidor virtual está sendo relocado."},
	{MSG_2047, "DNZEMC247I Um servidor virtual foi relocado."},
	{MSG_2048, "DNZEMC248I Um servidor virtual foi relocado e falhou."},
	{MSG_2049, "DNZEMC249I Uma relocação do servidor virtual falhou."},

        {ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA, "DNZEMC260E Erro desconhecido ao analisar dados do evento."},
        {ENSEMBLE_EVENT_MISSING_DATA, "DNZEMC261E Não é possível analisar os dados de evento. O atributo necessário ''{0}'' não possui um valor."},

{UNKNOWN_ERROR, "DNZEMC262E Ocorreu um erro desconhecido."},
{ERROR_NO_TASK_TARGETS, "DNZEMC991E Nenhum destino fornecido para a tarefa {0}, mas é necessário ao menos um destino."},
	{NAME_OF_ENSEMBLE_IS_NULL, "DNZEMC993E O nome do conjunto de sistema do servidor é nulo ou está vazio."},
	{IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION, "DNZEMC902E Não foi possível recuperar metadados da imagem"},
	{IMAGEHANDLER_INVALID_ID_EXCEPTION, "DNZEMC903E ID de imagem inválido"},
    {CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL, "DNZEMC904E As propriedades do conjunto de sistema do servidor são nulas ao criar conjunto de sistemas do servidor"},
    {CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION, "DNZEMC906E ResourceCachingException foi capturado durante a criação do conjunto de sistema do servidor"},
    {CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION, "DNZEMC907E ResourceCollectionException foi capturado durante a criação do conjunto de sistema do servidor"},
    {CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL, "DNZEMC908E O ID do conjunto de sistemas do servidor criado é nulo."},
    {CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION, "DNZEMC909E Uma CloneNotSupportedException foi capturada durante a criação do conjunto de sistemas do servidor."},
    {CREATEENSEMBLE_URI_SYNTAX_EXCEPTION, "DNZEMC911E Uma exceção de sintaxe de URI foi capturada durante a criação do conjunto de sistemas do servidor."},
    {GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE, "DNZEMC914E O IBM Systems Director Group para os conjuntos de sistemas do servidor não está disponível."},
    {DELETEENSEMBLE_RESOURCECACHINGEXCEPTION, "DNZEMC915E Uma ResourceCachingException foi capturada durante a exclusão do conjunto de sistemas do servidor {0}."},
    {DELETEENSEMBLE_NOLEMHANDLERURL, "DNZEMC917E Nenhuma URL LEMHandler foi localizada."},

    {GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE, "DNZEMC925E Os recursos do conjunto de sistemas do servidor não estão disponíveis."},
    {GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION, "DNZEMC926E Uma ResourceCachingException foi capturada ao obter as propriedades do conjunto de sistemas do servidor {0}."},

    {ADDHOSTS_RESOURCECACHINGEXCEPTION, "DNZEMC929E Uma ResourceCachingException foi capturada ao incluir o host {0} no conjunto de sistemas do servidor {1}."},
    {ADDHOSTS_RESOURCECOLLECTIONEXCEPTION, "DNZEMC931E Uma ResourceCollectionException foi capturada ao incluir o host {0} no conjunto de sistemas do servidor {1}."},
    {GETHOSTTYPE_HOST_NOT_AVAILABLE, "DNZEMC933E O host não está disponível na função getHostType. ID do Host: {0}."},
    {REMOVEHOST_RESOURCECACHINGEXCEPTION, "DNZEMC934E Uma ResourceCachingException foi capturada ao remover o host {0} do conjunto de sistemas do servidor {1}."},
    {REMOVEHOST_RESOURCECOLLECTIONEXCEPTION, "DNZEMC936E Uma ResourceCollectionException foi capturada ao remover o host {0} do conjunto de sistemas do servidor {1}."},
    {GETHOSTIP_ERROR_GETTING_HOSTIP, "DNZEMC940E Erro ao obter o endereço IP do host."},
    {GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID,"DNZEMC942E Instância de recurso não localizada para incluir a propriedade ad hoc LEM_HOST_ID."},
    {GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION, "DNZEMC944E Uma ResourceCachingException foi capturada ao obter os conjuntos de sistemas do servidor."},
    {GET_ENSEMBLES_CLONE_NOT_SUPPORTED, "DNZEMC945E Uma CloneNostSupportedException foi capturada ao obter os conjuntos de sistemas do servidor."},
    {ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION, "DNZEMC946E Não é possível ativar uma tarefa não interativa."},
    {ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS, "DNZEMC947E Uma tarefa não interativa foi concluída com erros."},

    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR, "DNZEMC949E O resultado (XML) não contém a tag Código de Retorno:"},
    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR, "DNZEMC950E O resultado (XML) não contém a tag ID do Grupo de Servidores Virtuais:"},
    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR, "DNZEMC951E O resultado (XML) não contém a tag Mensagem de Erro:"},
    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR, "DNZEMC952E O resultado (XML) não contém a tag Detalhes do Fluxo:"},
    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR, "DNZEMC953E O resultado (XML) não contém a tag IP Externo:"},
    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR, "DNZEMC954E Nenhum endereço IP em resposta:"},
    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR, "DNZEMC955E O resultado (XML) não contém a tag ID Implementado:"},
    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER, "DNZEMC956E Erro de configuração do Analisador de XML."},
    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT, "DNZEMC957E Não foi possível ler o resultado (XML)."},
    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR, "DNZEMC958E Falha no processamento de XML."},
    {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA, "DNZEMC963E Não foi possível ler os metadados."},
    {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER, "DNZEMC964E Não foi possível instanciar um analisador DOM."},
    {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA, "DNZEMC965E A carga de trabalho não pôde analisar os metadados XML."},
    {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS, "DNZEMC966E Exceção geral durante a construção da carga de trabalho."},
    {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC967E Não foi possível carregar os metadados XML."}, 
    {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION, "DNZEMC968E Exceção geral ao configurar a lista de propriedades."},
    {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE, "DNZEMC969E Os servidores virtuais não estão disponíveis."},
    {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC972E Não foi possível carregar os metadados XML."},
    {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION, "DNZEMC973E Exceção geral ao salvar metadados."},
    {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA, "DNZEMC974E Não foi possível salvar os metadados XML."},
    {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION, "DNZEMC975E Ocorreu uma exceção desconhecida."},
    {STORAGE_OID_PARAM_IS_NULL, "DNZEMC976E O parâmetro do ID do objeto (OID) de armazenamento é nulo ou está vazio."},
    {INVALID_POOL_OFFERING_LICENSE, "DNZEMC977E A licença do IBM Systems Director VMControl Standard Edition expirou ou não é válida."},
    {ERROR_RESILIENCE_CREATE, "DNZEMC978E Ocorreu um erro ao criar a categoria de conjunto de status de resiliência."},
    {ERROR_UNKNOWN, "DNZEMC979E Ocorreu um erro desconhecido."},
    {GENERAL_EXCEPTION, "DNZEMC980E Ocorreu uma exceção desconhecida."},
    {NULL_POINTER_EXCEPTION, "DNZEMC981E Um objeto inválido (nulo) foi localizado."},
    {INVALID_PROPERTY_EXCEPTION, "DNZEMC982E Uma propriedade inválida (nula) foi localizada."},
    {INVALID_PROPERTY_NAMEORVALUE_EXCEPTION, "DNZEMC983E Um nome de propriedade inválido foi localizado."},
    {INVALID_PROPERTY_VALUE_EXCEPTION, "DNZEMC984E Um valor de propriedade inválido foi localizado."},
    {INVALID_ADD_SYSTEMPOOL_OPERATION, "DNZEMC985E A criação do conjunto de sistemas do servidor {0} falhou. Apenas um conjunto de sistemas do servidor é permitido."},
    {INVALID_DEL_SYSTEMPOOL_OPERATION, "DNZEMC986E A exclusão do conjunto de sistemas do servidor {0} falhou. O único conjunto de sistemas do servidor existente não pode ser excluído."},
	{MSG_CAUSEDBY, "Provocado por:"},
    // SERVICE STATUS NAMES AND DESCRIPTIONS
    {RESILIENCE_STATUS_NAME, "Resiliência"},
    {RESILIENCE_STATUS_DESCRIPTION, "Esse é o status para comunicação de problemas com resiliência-k, bem como para a necessidade de aprovação para relocar cargas de trabalho HA."},
    
    // event details
    {lifecycleMsgKey, "Ciclo de Vida"},
    {ensembleCreatedMsgKey, "Criado conjunto de sistemas do servidor."},
    {ensembleDeletedMsgKey, "Excluído conjunto de sistemas do servidor."},
    {hostAddedToEnsembleMsgKey, "Host incluído no conjunto de sistemas do servidor"},
    {hostRemovedFromEnsembleMsgKey, "Host removido do conjunto de sistemas do servidor"},
    {vscDeployedMsgKey, "Coleta de sistemas virtuais implementada"},
    {vscUnDeployedMsgKey, "Coleta de sistemas virtuais não mais implementada"},
    {placementMsgKey, "Posicionamento implementado"},
    {placementPlanMsgKey, "Plano de posicionamento"},
    {postPlacementPlanMsgKey, "Pós-posicionamento"},
    {placementPlanOperationMsgKey, "Operação de posicionamento"},
    {placementPlanValidationMsgKey, "Validação de posicionamento"},
    {testEventMsgKey, "Evento de teste"},
    
    // threshold event details
    {thresholdEventMsgKey, "Evento de limite"},
    
    // confirmation event details
    {confirmationTimedoutMsgKey, "Expirada confirmação de plano de evacuação"},
    {confirmationPendingMsgKey, "Confirmação pendente do plano de evacuação"},
    {confirmationAcceptedMsgKey, "Aceita confirmação do plano de evacuação"},
    {confirmationCanceledMsgKey, "Cancelada confirmação do plano de evacuação"},
    
    // maintenance event details
    {enterMaintenanceModeMegKey, "Host entra no modo de manutenção"},
    {exitMaintenanceModeMegKey, "Host sai do modo de manutenção"},
    
    //problem event details
    {recoveryStartedMsgKey, "Recuperação iniciada"},
    {recoveryCompletedMsgKey, "Recuperação concluída"},
    {recoveryFailedMsgKey, "Recuperação falhou"},
    {relocationStartedMsgKey, "Relocação iniciada"},
    {relocationCompletedMsgKey, "Relocação concluída"},
    {relocationFailedMsgKey, "Relocação falhou"},	
    {notInComplianceMsgKey, "Conjunto de sistema do servidor não em conformidade"},
    {inComplianceMsgKey, "Conjunto de sistema do servidor em conformidade"},
    {systemPoolProblemMsgKey, "Conjunto de sistema do servidor encontrou problema"},

    // various event details
    {ensembleIdEventDetailMsgKey, "Identificador do conjunto de sistema do servidor"},
    {ensembleNameEventDetailMsgKey, "Nome do conjunto de sistema do servidor"},
    {hostIdEventDetailMsgKey, "Identificador do host"},
    {hostNameEventDetailMsgKey, "Nome do Host"},
    {vscIdEventDetailMsgKey, "Identificador da coleta de sistemas virtuais"},
    {vscNameEventDetailMsgKey, "Nome da coleta de sistemas virtuais"},
    {eventDetailsMsgKey, "Detalhes do evento"},
    {timestampEventDetailMsgKey, "Horário do evento"},	
    {eventParentMsgKey, "Filho do evento"},
    {handlerIdEventDetailMsgKey, "Identificador do manipulador de posicionamento"},
    {operationIdEventDetailMsgKey, "Identificador da operação de posicionamento"},
    {ensembleNameMsgKey, "Nome do conjunto de sistema do servidor"},
    {planIdMsgKey, "ID do Plano"},
    {jobIDMsgKey, "ID da Tarefa"},
    {hostIdMsgKey, "ID do Host"},
    {taskIdMsgKey, "ID da Tarefa"},
    {vsIdMsgKey, "ID de VS"},
    {problemTextMsgKey, "Texto do Problema"},
    {statusEventDetailMsgKey, "Status"},
    {serviceRequestEventDetailMsgKey, "Pedido de Serviço"},
    {pproblemEventDetailMsgKey, "Problema"},
    {serviceStatusEventDetailMsgKey, "Status do Serviço"},
    {lastUpdatedEventDetailMsgKey, "Última Atualização"},
    {problemNameEventDetailMsgKey, "Nome"},

    // problem status
    {problemStatusPendingMsgKey, "Pendente"},
    {problemStatusCanceledMsgKey, "Cancelada"},
    {problemStatusConfirmedMsgKey, "Confirmado"},
    {problemStatusTimedoutMsgKey, "Expirado"},

    // problem service status
    {problemServiceStatusOpenMsgKey, "Abrir"},
    {problemServiceStatusCloseMsgKey, "Fechar"},

    {problemNameMsgKey, "Status do plano de evacuação emergencial"},

    // metric messages
    {METRIC_GROUP_DISPLAY_NAME, "Monitores do conjunto de sistemas do servidor"},
    {METRIC_GROUP_DESCRIPTION, "Monitores do gerenciador do conjunto de sistemas do servidor entre todos os conjuntos de sistemas."},
    {METRIC_CPU_UTIL_NAME, "Utilização de CPU do conjunto de sistema do servidor"},
    {METRIC_CPU_UTIL_DESCRIPTION, "Percentual de CPU usado"},
    {METRIC_PROVIDER_DISPLAY_NAME, "Provedor de Métrica do Gerenciador do conjunto de sistema do servidor"},
    {METRIC_MEMORY_TOTAL_NAME, "Memória do conjunto de sistema do servidor"},
    {METRIC_MEMORY_TOTAL_DESCRIPTION, "Quantidade total de memória"},
    {METRIC_DISK_TOTAL_NAME, "Disco do conjunto de sistema do servidor"},
    {METRIC_DISK_TOTAL_DESCRIPTION, "Quantidade total de espaço em disco"},
    
    {com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title, "Criar conjunto de sistema do servidor"},
    {com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description, "Criar um conjunto de sistema do servidor"},

    {com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title, "Excluir conjunto de sistema do servidor"},
    {com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description, "Excluir um conjunto de sistema do servidor"},

    {com_ibm_ensemble_server_core_dependency_task_AddHostTask_title, "Incluir Host"},
    {com_ibm_ensemble_server_core_dependency_task_AddHostTask_description, "Incluir Host em um conjunto de sistema do servidor"},

    {com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title, "Remover Host"},
    {com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description, "Remover Host de um conjunto de sistema do servidor"},

    {com_ibm_ensemble_server_core_dependency_task_RelocateTask_title, "Relocar"},
    {com_ibm_ensemble_server_core_dependency_task_RelocateTask_description, "Evacuar um Host ou Relocar um Sistema Virtual no conjunto de sistema do servidor"},

    {com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title, "Entrar no Modo de Manutenção"},
    {com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description, "Coloca os hosts selecionados em modo de manutenção. Todo o trabalho ativo no host é relocado."},

    // Status set names and descriptions
    {STATUS_SET_NOT_IN_COMPLIANCE_DESC, "O conjunto de sistema do servidor não está atualmente em conformidade."},
    {STATUS_SET_NOT_IN_COMPLIANCE_NAME, "Conjunto de sistema do servidor não em conformidade"},
    {STATUS_SET_RECOVERY_STARTED_DESC, "O conjunto de sistema do servidor está iniciando um plano de recuperação."},
    {STATUS_SET_RECOVERY_STARTED_NAME, "Iniciado plano de recuperação do conjunto de sistema do servidor"},
    {STATUS_SET_RECOVERY_FAILED_DESC, "O conjunto de sistema do servidor iniciou um plano de recuperação, mas esse plano falhou."},
    {STATUS_SET_RECOVERY_FAILED_NAME, "Falha no plano de recuperação do conjunto de sistema do servidor"},
    {STATUS_SET_RECOVERY_COMPLETED_DESC, "O conjunto de sistema do servidor concluiu um plano de recuperação com êxito."},
    {STATUS_SET_RECOVERY_COMPLETED_NAME, "Concluído plano de recuperação do conjunto de sistema do servidor"},
    {STATUS_SET_PLAN_CONFIRM_PENDING_DESC, "O conjunto de sistema do servidor tem uma confirmação pendente do plano de posicionamento."},
    {STATUS_SET_PLAN_CONFIRM_PENDING_NAME, "Confirmação pendente do plano de posicionamento do conjunto de sistema do servidor"},
    {STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC, "O conjunto de sistema do servidor tinha um plano de posicionamento cujo tempo de confirmação expirou."},
    {STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME, "Plano de posicionamento do conjunto de sistema do servidor expirou"},
    {STATUS_SET_RELOCATION_STARTED_DESC, "O conjunto de sistema do servidor iniciou um plano de relocação."},
    {STATUS_SET_RELOCATION_STARTED_NAME, "O conjunto de sistema do servidor iniciou um plano de relocação"},
    {STATUS_SET_RELOCATION_COMPLETED_DESC, "O conjunto de sistemas do servidor concluiu um plano de relocação com êxito."},
    {STATUS_SET_RELOCATION_COMPLETED_NAME, "O conjunto de sistema do servidor concluiu o plano de relocação"},
    {STATUS_SET_RELOCATION_FAILED_DESC, "O conjunto de sistema do servidor falhou com uma tentativa de relocação."},
    {STATUS_SET_RELOCATION_FAILED_NAME, "O conjunto de sistema do servidor falhou ao executar um plano de relocação"},
	};
}
