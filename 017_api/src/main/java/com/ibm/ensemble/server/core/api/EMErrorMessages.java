/*
 * Supplies the English texts for the server system pool errors, events, statuses, metrics and
 * tasks as a java.util.ListResourceBundle. Each public key constant holds a String equal to its
 * own name, and the CONTENTS table pairs each key with its text. getContents hands that table to
 * ListResourceBundle, which turns it into a lookup map the first time a key is asked for. Callers
 * pass a constant rather than a typed literal to getString, so the key cannot drift from the
 * table. Texts listed before MSG_CAUSEDBY open with a message code and may take numbered {0}/{1}
 * arguments; from MSG_CAUSEDBY on they are plain captions.
 */
package com.ibm.ensemble.server.core.api;

import java.util.ListResourceBundle;

/**
 * Defines key value pairs for all EMS error messages
 * 
 */

public class EMErrorMessages extends ListResourceBundle {

    /**
     * Not a bundle key: it has no row in CONTENTS, so getString cannot return it. As a
     * compile-time constant it is copied into any class that reads it. The trailing marker tells
     * string-externalization tooling to leave this literal alone.
     */
    public static final String COPYRIGHT =
        "Licensed Materials - Property of Example Corp (C) COPYRIGHT 2009, All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    
    /**
     * Equals this class's fully qualified name, so it can be handed to ResourceBundle.getBundle as
     * the base name. Being a literal, it does not follow a move or rename of the class and must be
     * edited by hand. With no locale suffix, this class is the base bundle that every locale
     * lookup falls back to.
     */
    public static final String CLASS_NAME = "com.ibm.ensemble.server.core.api.EMErrorMessages";

    /**
     * Each key's value is its own name, so getString(ENSEMBLE_DOES_NOT_EXIST) and
     * getString("ENSEMBLE_DOES_NOT_EXIST") hit the same row. These are compile-time constants that
     * javac copies into calling classes, so changing a value means recompiling the callers as well
     * as this class. This text takes one argument, {0}, the pool object ID.
     */
    public static final String ENSEMBLE_DOES_NOT_EXIST = "ENSEMBLE_DOES_NOT_EXIST";
    /**
     * Fixed text with no placeholder; any arguments handed to a formatter along with it are not
     * used.
     */
    public static final String GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE = "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE";
    /**
     * Fixed text; the inactive service is named only in the wording, not passed in as an argument.
     */
    public static final String GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE = "GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE";
    /**
     * Takes {0}, the pool object ID reported as not existing. It is a separate row from
     * ENSEMBLE_DOES_NOT_EXIST, so rewording one leaves the other as it is.
     */
    public static final String GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE = "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE";
    /**
     * Fixed text; CTS_EXCEPTION on the next line covers a failed mapping fetch from the same
     * service rather than the service being inactive.
     */
    public static final String CTS_SERVICE_NOT_ACTIVE = "CTS_SERVICE_NOT_ACTIVE";
    public static final String CTS_EXCEPTION = "CTS_EXCEPTION";
    /**
     * Fixed text with no arguments.
     */
    public static final String STATUS_SERVICE_NOT_ACTIVE = "STATUS_SERVICE_NOT_ACTIVE";
    /**
     * The text mentions a host object ID but has no placeholder, so the offending ID reaches the
     * user only if the caller appends it after formatting.
     */
    public static final String GETLEMHOSTID_RCS_EXCEPTION = "GETLEMHOSTID_RCS_EXCEPTION";
    /**
     * Takes {0}, which the text presents as the pool object ID whose property was not found, not a
     * host ID.
     */
    public static final String GETLEMHOSTID_HOST_LOOKUP_ERROR = "GETLEMHOSTID_HOST_LOOKUP_ERROR";
    /**
     * Takes {0}, the host object ID for which no extension was found.
     */
    public static final String SERVICE_NO_EXTENSION_FOR_HOST = "SERVICE_NO_EXTENSION_FOR_HOST";
    /**
     * Fixed text with no arguments.
     */
    public static final String SERVICE_MEMBERLIST_ERROR = "SERVICE_MEMBERLIST_ERROR";
    /**
     * Takes two arguments: {0} is the host and {1} is what it cannot join. The doubled apostrophes
     * around {0} print as one under MessageFormat, so "h1" and "P2" give: Host 'h1' cannot join P2
     * in a server system pool.
     */
    public static final String SERVICE_CAN_NOT_JOIN = "SERVICE_CAN_NOT_JOIN";
    /**
     * {0} is an object type, printed inside single quotes, and {1} is its object ID; the arguments
     * "Host" and "42" give: Cannot find object of type 'Host' and object ID (OID) 42.
     */
    public static final String SERVICE_OBJECT_NOT_FOUND = "SERVICE_OBJECT_NOT_FOUND";
    /**
     * Takes {0}, the pool whose controller host could not be obtained.
     */
    public static final String SERVICE_CAN_NOT_GET_CONTROLLER = "SERVICE_CAN_NOT_GET_CONTROLLER";
    /**
     * Takes {0}, the pool object ID that could not be found.
     */
    public static final String ENSEMBLE_NOT_AVAILABLE = "ENSEMBLE_NOT_AVAILABLE";
    /**
     * {0} is the host object ID and {1} the pool object ID, in the same order the text names them.
     */
    public static final String SERVICE_ERROR_WHILE_ADDING_MEMBER = "SERVICE_ERROR_WHILE_ADDING_MEMBER";
    /**
     * Same argument order as the adding message above: {0} is the host, {1} the pool.
     */
    public static final String SERVICE_ERROR_WHILE_REMOVING_MEMBER = "SERVICE_ERROR_WHILE_REMOVING_MEMBER";
    /**
     * Fixed text with no arguments.
     */
    public static final String STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE = "STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE";
    /**
     * Fixed text; the exception type it names is part of the wording, not an argument.
     */
    public static final String GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION = "GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION";
    /**
     * Takes {0}, the host object ID that already belongs to a pool.
     */
    public static final String HOST_ALREADY_MEMBER = "HOST_ALREADY_MEMBER";
    /**
     * Takes {0}, the host object ID that was looked up.
     */
    public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND";
    /**
     * Takes {0}, the virtual server object ID with no related host.
     */
    public static final String NO_VIRTUALSERVER_HOST = "NO_VIRTUALSERVER_HOST";
    /**
     * Takes {0}, the name of the required service, which the text wraps in parentheses.
     */
    public static final String SERVICE_MISSING = "SERVICE_MISSING";
    /**
     * The text uses only {1}, so the pool must be the second argument. MessageFormat prints an
     * index with no matching array element as the literal {1}, so a one-element argument array
     * would leave that placeholder unfilled.
     */
    public static final String SET_SYSPOOL_PLATFORM_TYPE_FAILED = "SET_SYSPOOL_PLATFORM_TYPE_FAILED";
    /**
     * {0} is the proxy type and {1} the pool it was being set for.
     */
    public static final String SET_HYPERVISOR_PROXY_TYPE_FAILED = "SET_HYPERVISOR_PROXY_TYPE_FAILED";
    /**
     * As with SET_SYSPOOL_PLATFORM_TYPE_FAILED, the text has only {1}, so the pool goes in the
     * second argument slot and the first slot is not printed.
     */
    public static final String ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED = "ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED";
    
    /**
     * Takes {0}, the workload whose virtual servers were being listed.
     */
    public static final String GET_LIST_OF_VS_FAILED = "GET_LIST_OF_VS_FAILED";
    
    /**
     * Fixed text. The key string itself is never shown to users, who see the code at the start of
     * the text instead.
     */
    public static final String MSG_1300 = "MSG_1300";
    /**
     * Takes {0}, the rejected property name, which opens the sentence.
     */
    public static final String MSG_1301 = "MSG_1301";
    /**
     * Takes {0}, the pool object ID. Under MessageFormat a numeric argument gets locale grouping,
     * so Integer 12345 prints as 12,345 in an English locale; passing the ID as a String keeps its
     * digits unchanged. The same holds for every numeric {n} in this table.
     */
    public static final String MSG_1302 = "MSG_1302";
    /**
     * Takes {0}, the pool object ID whose description could not be read.
     */
    public static final String MSG_1304 = "MSG_1304";
    public static final String MSG_1305 = "MSG_1305";
    /**
     * Takes {0}, the pool object ID whose host list could not be read.
     */
    public static final String MSG_1306 = "MSG_1306";
    public static final String MSG_1307 = "MSG_1307";
    public static final String MSG_1308 = "MSG_1308";
    /**
     * Takes {0}, the pool object ID; the text speaks of Virtual System Collections deployed on
     * that pool.
     */
    public static final String MSG_1309 = "MSG_1309";
    /**
     * Takes {0}; this and the next two rows cover setting description, name and state, each keyed
     * by the pool object ID.
     */
    public static final String MSG_1310 = "MSG_1310";
    public static final String MSG_1311 = "MSG_1311";
    public static final String MSG_1312 = "MSG_1312";
    /**
     * Here {0} is the pool and {1} the host, the reverse of the order the text names them. The
     * arguments ("7", "12") give: An error occurred when adding host with object ID (OID) 12 to
     * server system pool with OID 7.
     */
    public static final String MSG_1313 = "MSG_1313";
    /**
     * Same reversed order as MSG_1313: {0} is the pool and {1} the host being removed.
     */
    public static final String MSG_1314 = "MSG_1314";
    /**
     * Takes {0}, the pool object ID whose properties could not be read.
     */
    public static final String MSG_1315 = "MSG_1315";
    /**
     * Takes {0}, the pool object ID whose properties could not be written.
     */
    public static final String MSG_1316 = "MSG_1316";
    /**
     * Takes {0}, the pool object ID whose storage manager URI was requested.
     */
    public static final String MSG_1318 = "MSG_1318";
    /**
     * Takes {0}, the metric that could not be read, not a pool ID.
     */
    public static final String MSG_1319 = "MSG_1319";
    /**
     * Takes {0}, the host, printed inside single quotes by the doubled apostrophes; the text
     * blames an unknown IP address.
     */
    public static final String MSG_1320 = "MSG_1320";
    /**
     * Takes {0}, the pool object ID for which no candidate host was found.
     */
    public static final String MSG_1400 = "MSG_1400";
    /**
     * Takes {0}, a host object ID rather than a pool ID.
     */
    public static final String MSG_1401 = "MSG_1401";
    /**
     * Fixed text with no arguments.
     */
    public static final String MSG_1402 = "MSG_1402";
    /**
     * Fixed text with no arguments.
     */
    public static final String MSG_1403 = "MSG_1403";
    /**
     * Fixed text with no arguments.
     */
    public static final String CONSTRUCTOR_MSGID0 = "CONSTRUCTOR_MSGID0";
    /**
     * Takes {0}, placed straight after the words server system pool with no object ID wording
     * around it.
     */
    public static final String CREATEENSEMBLE_MSGID1 = "CREATEENSEMBLE_MSGID1";
    /**
     * Takes {0}, the object ID of the pool that could not be deleted.
     */
    public static final String DELETEENSEMBLE_MSGID2 = "DELETEENSEMBLE_MSGID2";
    /**
     * Takes {0}, the pool object ID being looked up.
     */
    public static final String GETENSEMBLE_MSGID3 = "GETENSEMBLE_MSGID3";
    /**
     * Fixed text with no arguments.
     */
    public static final String GETENSEMBLES_MSGID4 = "GETENSEMBLES_MSGID4";
    /**
     * Fixed text with no arguments.
     */
    public static final String GETHOSTFINDER_MSGID6 = "GETHOSTFINDER_MSGID6";
    /**
     * Takes {0}, the virtual system collection object ID.
     */
    public static final String GETVIRTUALSYSTEMCOLLECTION_MSGID7 = "GETVIRTUALSYSTEMCOLLECTION_MSGID7";
    /**
     * Takes {0}, which the text presents as the collection name rather than an ID.
     */
    public static final String STOREVIRTUALSYSTEMCOLLECTION_MSGID8 = "STOREVIRTUALSYSTEMCOLLECTION_MSGID8";
    /**
     * Fixed text with no arguments.
     */
    public static final String ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE = "ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE";
    /**
     * Fixed text; it tells the user which pool kinds to retry with.
     */
    public static final String ERROR_INVALID_STORAGE_POOL = "ERROR_INVALID_STORAGE_POOL";
    
    /**
     * Fixed text with no arguments.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED";
    /**
     * Takes {0}, the host object ID being added.
     */
    public static final String LEM_H_ADD_HOST_FAILED = "LEM_H_ADD_HOST_FAILED";
    /**
     * Takes {0}, the pool object ID being created.
     */
    public static final String LEM_H_CREATE_ENSEMBELE_FAILED = "LEM_H_CREATE_ENSEMBELE_FAILED";
    /**
     * Takes {0}, the host object ID being removed.
     */
    public static final String LEM_H_REMOVE_HOST_FAILED = "LEM_H_REMOVE_HOST_FAILED";
    /**
     * Fixed text with no arguments.
     */
    public static final String LEM_H_LIST_VSG_FAILED = "LEM_H_LIST_VSG_FAILED";
    /**
     * Fixed text; the workload is not named.
     */
    public static final String LEM_H_REMOVE_VSG_FAILED = "LEM_H_REMOVE_VSG_FAILED";
    /**
     * Takes {0}, the metric type that was not recognised.
     */
    public static final String LEM_METRIC_UNKNOWN = "LEM_METRIC_UNKNOWN";
    /**
     * Fixed text; it reports an empty pool as the reason no metric data is returned.
     */
    public static final String LEM_ENSEMBLE_EMPTY = "LEM_ENSEMBLE_EMPTY";
    /**
     * Fixed text; the pool is not named.
     */
    public static final String LEM_H_DELETE_ENSEMBLE_FAILED = "LEM_H_DELETE_ENSEMBLE_FAILED";
    /**
     * Fixed text; this and the next two rows cover generating, executing and canceling a
     * relocation.
     */
    public static final String LEM_GENERATE_EVACUATION_PLAN_FAILED = "LEM_GENERATE_EVACUATION_PLAN_FAILED";
    public static final String LEM_EXCECUTE_EVACUATION_FAILED = "LEM_EXCECUTE_EVACUATION_FAILED";
    public static final String LEM_CANCEL_EVACUATION_FAILED = "LEM_CANCEL_EVACUATION_FAILED";
    /**
     * Fixed text; this row and the next cover computing and executing a plan.
     */
    public static final String LEM_COMPUTE_DEPLOY_PLAN_FAILED = "LEM_COMPUTE_DEPLOY_PLAN_FAILED";
    public static final String LEM_EXECUTE_PLAN_FAILED = "LEM_EXECUTE_PLAN_FAILED";
    /**
     * {0} is the host and {1} the reason, which the text places last after Reason:, so a long
     * cause string ends the message.
     */
    public static final String LEM_ADD_HOST_GET_EXT_PROPS = "LEM_ADD_HOST_GET_EXT_PROPS";
    /**
     * Fixed text with no arguments.
     */
    public static final String LEM_EXIT_MAINTENANCE_FAILED = "LEM_EXIT_MAINTENANCE_FAILED";
    /**
     * Fixed text; it reports the storage system pool as unavailable.
     */
    public static final String LEM_STORAGE_SELECTION_FAILED = "LEM_STORAGE_SELECTION_FAILED";
    /**
     * Fixed text; it points the user to the error log for detail.
     */
    public static final String LEM_GENERATE_DEPLOY_PLAN_FAILED = "LEM_GENERATE_DEPLOY_PLAN_FAILED";
    /**
     * Fixed text; it also points to the error log.
     */
    public static final String OVF_OVERRIDE_FAILED = "OVF_OVERRIDE_FAILED";
    
    /**
     * Every key from here through BASE_KSIC_COULD_NOT_OBTAIN_KEY has fixed text with no
     * placeholder, so callers pass the key alone.
     */
    public static final String BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_KEY";
    public static final String BASE_NO_ME_FOUND_KEY = "BASE_NO_ME_FOUND_KEY";
    public static final String BASE_COULD_NOT_CREATE_LRTM_JOB_KEY = "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY";
    public static final String BASE_COULD_NOT_FIND_LRTM_JOB_KEY = "BASE_COULD_NOT_FIND_LRTM_JOB_KEY";
    /**
     * The text tells the user the virtual server is not a managed member of the pool.
     */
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
     * Takes {0}, the virtual server object ID or IDs being removed; the workload is mentioned in
     * the text without a slot for it.
     */
    public static final String ERROR_VS_REMOVE = "ERROR_VS_REMOVE";
    
    /**
     * Fixed text with no arguments.
     */
    public static final String ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT = "ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT";
    
    /**
     * Takes {0}, the pool that was created.
     */
    public static final String MSG_2001 = "MSG_2001";
    /**
     * Takes {0}, the pool that was deleted.
     */
    public static final String MSG_2002 = "MSG_2002";
    /**
     * {0} is the host and {1} the pool it joined.
     */
    public static final String MSG_2003 = "MSG_2003";
    /**
     * {0} is the host and {1} the pool it left.
     */
    public static final String MSG_2004 = "MSG_2004";
    /**
     * Fixed text with no arguments.
     */
    public static final String MSG_2005 = "MSG_2005";
    /**
     * {0} is the virtual system collection and {1} the pool it was deployed to.
     */
    public static final String MSG_2006 = "MSG_2006";
    /**
     * Same order as MSG_2006: {0} collection, {1} pool.
     */
    public static final String MSG_2007 = "MSG_2007";
    /**
     * Takes {0}, the pool the placement plan was created for.
     */
    public static final String MSG_2008 = "MSG_2008";
    /**
     * Takes {0}, the pool the test event concerns.
     */
    public static final String MSG_2009 = "MSG_2009";
    /**
     * Takes {0}, the pool whose post-placement step finished.
     */
    public static final String MSG_2010 = "MSG_2010";
    /**
     * Here {1} is the operation and {0} the pool, the reverse of the order the text names them.
     * The arguments ("P1", "OP2") give: Operation OP2 completed for placement plan for server
     * system pool P1.
     */
    public static final String MSG_2011 = "MSG_2011";
    /**
     * Also reversed: {1} is the handler and {0} the pool whose plan was found still valid.
     */
    public static final String MSG_2012 = "MSG_2012";
    /**
     * Takes {0}, the pool the placement plan is being deployed to.
     */
    public static final String MSG_2013 = "MSG_2013";
    /**
     * {0} is the metric and {1} the resource whose threshold was exceeded.
     */
    public static final String MSG_2014 = "MSG_2014";
    /**
     * Same order as MSG_2014, so the raise and clear messages can share one argument array.
     */
    public static final String MSG_2015 = "MSG_2015";
    /**
     * From here through MSG_2049 every text is fixed, with no placeholders.
     */
    public static final String MSG_2016 = "MSG_2016";
    /**
     * Emergency-plan counterpart of MSG_2038, which words the same timeout cancellation for an
     * ordinary evacuation plan.
     */
    public static final String MSG_2017 = "MSG_2017";
    /**
     * Emergency-plan counterpart of MSG_2039.
     */
    public static final String MSG_2018 = "MSG_2018";
    /**
     * Emergency-plan counterpart of MSG_2040.
     */
    public static final String MSG_2019 = "MSG_2019";
    /**
     * Pairs with MSG_2021, which reports the host leaving maintenance mode.
     */
    public static final String MSG_2020 = "MSG_2020";
    public static final String MSG_2021 = "MSG_2021";
    /**
     * Start of a started, completed and completed-with-errors trio for the hardware predictive
     * failure case.
     */
    public static final String MSG_2022 = "MSG_2022";
    public static final String MSG_2023 = "MSG_2023";
    public static final String MSG_2024 = "MSG_2024";
    /**
     * Start of the same trio for a host failure.
     */
    public static final String MSG_2025 = "MSG_2025";
    public static final String MSG_2026 = "MSG_2026";
    public static final String MSG_2027 = "MSG_2027";
    /**
     * Start of the same trio for an ordinary evacuation plan.
     */
    public static final String MSG_2028 = "MSG_2028";
    public static final String MSG_2029 = "MSG_2029";
    public static final String MSG_2030 = "MSG_2030";
    /**
     * Pairs with MSG_2032, which reports the compliance issue resolved.
     */
    public static final String MSG_2031 = "MSG_2031";
    public static final String MSG_2032 = "MSG_2032";
    public static final String MSG_2033 = "MSG_2033";
    /**
     * Start of the emergency plan canceled, started, completed and completed-with-errors set that
     * does not name a cause.
     */
    public static final String MSG_2034 = "MSG_2034";
    public static final String MSG_2035 = "MSG_2035";
    public static final String MSG_2036 = "MSG_2036";
    public static final String MSG_2037 = "MSG_2037";
    public static final String MSG_2038 = "MSG_2038";
    public static final String MSG_2039 = "MSG_2039";
    public static final String MSG_2040 = "MSG_2040";
    /**
     * Pairs with MSG_2042, which reports the pool becoming inactive.
     */
    public static final String MSG_2041 = "MSG_2041";
    public static final String MSG_2042 = "MSG_2042";
    /**
     * Reports that all hosts are in maintenance mode, unlike MSG_2020, which reports a single
     * host.
     */
    public static final String MSG_2043 = "MSG_2043";
    /**
     * Pairs with MSG_2045, which reports that a plan was computed.
     */
    public static final String MSG_2044 = "MSG_2044";
    public static final String MSG_2045 = "MSG_2045";
    /**
     * Start of the per-virtual-server relocation messages.
     */
    public static final String MSG_2046 = "MSG_2046";
    public static final String MSG_2047 = "MSG_2047";
    /**
     * Separate row from MSG_2049, whose text reports a failed relocation without saying the move
     * took place.
     */
    public static final String MSG_2048 = "MSG_2048";
    public static final String MSG_2049 = "MSG_2049";    
    
    /**
     * Fixed text with no arguments.
     */
    public static final String ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA = "ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA";
    /**
     * Takes {0}, the attribute that had no value, shown in single quotes by the doubled
     * apostrophes.
     */
    public static final String ENSEMBLE_EVENT_MISSING_DATA = "ENSEMBLE_EVENT_MISSING_DATA";
    
    /**
     * Same wording as ERROR_UNKNOWN but a different message code; they are separate rows, so edits
     * to one do not reach the other.
     */
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
    
    /**
     * Takes {0}, the task that received no targets.
     */
    public static final String ERROR_NO_TASK_TARGETS = "ERROR_NO_TASK_TARGETS";
    /**
     * Fixed text; it covers both a null and an empty name.
     */
    public static final String NAME_OF_ENSEMBLE_IS_NULL = "NAME_OF_ENSEMBLE_IS_NULL";
    
    /**
     * Fixed text with no arguments.
     */
    public static final String IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION = "IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION";
    /**
     * Fixed text with no arguments.
     */
    public static final String IMAGEHANDLER_INVALID_ID_EXCEPTION = "IMAGEHANDLER_INVALID_ID_EXCEPTION";
    
    /**
     * Fixed text; this and the next five rows report failures while creating a pool, and none
     * takes an argument.
     */
    public static final String CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL = "CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL";
    public static final String CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION = "CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION";
    public static final String CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION = "CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION";
    /**
     * The text repeats the word created, and the pool ID is not shown.
     */
    public static final String CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL = "CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL";
    public static final String CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION = "CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION";
    public static final String CREATEENSEMBLE_URI_SYNTAX_EXCEPTION = "CREATEENSEMBLE_URI_SYNTAX_EXCEPTION";
    
    /**
     * Fixed text with no arguments.
     */
    public static final String GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE = "GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE";
    
    /**
     * Takes {0}, the pool being deleted.
     */
    public static final String DELETEENSEMBLE_RESOURCECACHINGEXCEPTION = "DELETEENSEMBLE_RESOURCECACHINGEXCEPTION";
    /**
     * Fixed text with no arguments.
     */
    public static final String DELETEENSEMBLE_NOLEMHANDLERURL = "DELETEENSEMBLE_NOLEMHANDLERURL";
    
    /**
     * Fixed text with no arguments.
     */
    public static final String GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE = "GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE";
    /**
     * Takes {0}, the pool whose properties were being read.
     */
    public static final String GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION = "GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION";
    
    /**
     * {0} is the host and {1} the pool it was being added to.
     */
    public static final String ADDHOSTS_RESOURCECACHINGEXCEPTION = "ADDHOSTS_RESOURCECACHINGEXCEPTION";
    /**
     * Same order as ADDHOSTS_RESOURCECACHINGEXCEPTION: {0} host, {1} pool.
     */
    public static final String ADDHOSTS_RESOURCECOLLECTIONEXCEPTION = "ADDHOSTS_RESOURCECOLLECTIONEXCEPTION";
    
    /**
     * Takes {0}, the host ID; the text also names the function it was raised in.
     */
    public static final String GETHOSTTYPE_HOST_NOT_AVAILABLE = "GETHOSTTYPE_HOST_NOT_AVAILABLE";
    
    /**
     * {0} is the host and {1} the pool it was being removed from.
     */
    public static final String REMOVEHOST_RESOURCECACHINGEXCEPTION = "REMOVEHOST_RESOURCECACHINGEXCEPTION";
    /**
     * Same order: {0} host, {1} pool.
     */
    public static final String REMOVEHOST_RESOURCECOLLECTIONEXCEPTION = "REMOVEHOST_RESOURCECOLLECTIONEXCEPTION";
    
    /**
     * Fixed text; the host is not named.
     */
    public static final String GETHOSTIP_ERROR_GETTING_HOSTIP = "GETHOSTIP_ERROR_GETTING_HOSTIP";
    
    /**
     * Fixed text; the property name is written into the text itself.
     */
    public static final String GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID = "GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID";
    
    /**
     * Fixed text with no arguments.
     */
    public static final String GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION = "GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION";
    /**
     * Fixed text with no arguments.
     */
    public static final String GET_ENSEMBLES_CLONE_NOT_SUPPORTED = "GET_ENSEMBLES_CLONE_NOT_SUPPORTED";
    
    /**
     * Fixed text with no arguments.
     */
    public static final String ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION = "ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION";
    /**
     * Fixed text with no arguments.
     */
    public static final String ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS = "ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS";
    
    /**
     * This text and the six below it end in a colon with no placeholder, so any detail meant to
     * follow must be appended by the caller after formatting.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR";
    /**
     * Fixed text; this and the next two rows report parser setup, read and stream failures.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT";
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR";
    
    /**
     * Fixed text; this and the next three rows report failures while building the workload.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS";
    
    /**
     * Same wording as VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA but a
     * different code, so users can tell the two apart only by the code.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION";

    /**
     * Fixed text with no arguments.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE";
    
    /**
     * See VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA: same wording,
     * different code.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA";
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION";
    
    /**
     * Fixed text; the text says save where the neighbouring rows say load.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA";
    /**
     * Same wording as GENERAL_EXCEPTION under a different code; the two are separate rows.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION";
    
    /**
     * Fixed text; it covers both a null and an empty parameter.
     */
    public static final String STORAGE_OID_PARAM_IS_NULL = "STORAGE_OID_PARAM_IS_NULL";
    
    /**
     * Fixed text; it reports an expired or invalid license.
     */
    public static final String INVALID_POOL_OFFERING_LICENSE = "INVALID_POOL_OFFERING_LICENSE";
    //RESILIENCE
    public static final String ERROR_RESILIENCE_CREATE = "ERROR_RESILIENCE_CREATE";
    
    /**
     * See UNKNOWN_ERROR: same wording, different code, separate row.
     */
    public static final String ERROR_UNKNOWN = "ERROR_UNKNOWN";
    /**
     * Same text as VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION under
     * its own code.
     */
    public static final String GENERAL_EXCEPTION = "GENERAL_EXCEPTION";
    /**
     * Fixed text; this and the next three rows report a null object and invalid property, name or
     * value.
     */
    public static final String NULL_POINTER_EXCEPTION = "NULL_POINTER_EXCEPTION";
    public static final String INVALID_PROPERTY_EXCEPTION = "INVALID_PROPERTY_EXCEPTION";
    public static final String INVALID_PROPERTY_NAMEORVALUE_EXCEPTION = "INVALID_PROPERTY_NAMEORVALUE_EXCEPTION";
    public static final String INVALID_PROPERTY_VALUE_EXCEPTION = "INVALID_PROPERTY_VALUE_EXCEPTION";
    /**
     * Takes {0}, the pool that could not be created; the text states that only one pool is
     * allowed.
     */
    public static final String INVALID_ADD_SYSTEMPOOL_OPERATION = "INVALID_ADD_SYSTEMPOOL_OPERATION";
    /**
     * Takes {0}, the pool that could not be deleted because it is the only one.
     */
    public static final String INVALID_DEL_SYSTEMPOOL_OPERATION = "INVALID_DEL_SYSTEMPOOL_OPERATION";
    
    /**
     * First row without a message code: the text is just Caused by: ending in a colon, so whatever
     * follows must be appended by the caller.
     */
    public static final String MSG_CAUSEDBY = "MSG_CAUSEDBY";
    
    
    /**
     * Caption of the resilience status; RESILIENCE_STATUS_DESCRIPTION below holds its longer
     * explanation.
     */
    public static final String RESILIENCE_STATUS_NAME = "RESILIENCE_STATUS_NAME";
    public static final String RESILIENCE_STATUS_DESCRIPTION = "RESILIENCE_STATUS_DESCRIPTION";
    
    /**
     * Caption with no placeholder, like every key from here to the end of the class.
     */
    public static final String lifecycleMsgKey="lifecycleMsgKey";
    
    
    /**
     * Event type captions start here. ListResourceBundle matches keys case-sensitively, so each
     * lookup must use the key string exactly as written, and a miss throws
     * MissingResourceException.
     */
    public static final String ensembleCreatedMsgKey="ensembleCreatedMsgKey";
    public static final String ensembleDeletedMsgKey="ensembleDeletedMsgKey";
    public static final String hostAddedToEnsembleMsgKey="hostAddedToEnsembleMsgKey";
    public static final String hostRemovedFromEnsembleMsgKey="hostRemovedFromEnsembleMsgKey";
    /**
     * Pairs with vscUnDeployedMsgKey below.
     */
    public static final String vscDeployedMsgKey="vscDeployedMsgKey";
    public static final String vscUnDeployedMsgKey="vscUnDeployedMsgKey";       
    public static final String placementMsgKey="placementMsgKey";
    public static final String placementPlanMsgKey="placementPlanMsgKey";
    public static final String postPlacementPlanMsgKey="postPlacementPlanMsgKey";
    public static final String placementPlanOperationMsgKey="placementPlanOperationMsgKey";
    /**
     * Caption for placement validation; its sibling captions cover the plan, post-placement and
     * operation steps.
     */
    public static final String placementPlanValidationMsgKey="placementPlanValidationMsgKey";
    public static final String testEventMsgKey="testEventMsgKey";
    public static final String thresholdEventMsgKey="thresholdEventMsgKey";
    /**
     * The four evacuation plan confirmation captions start here: timed out, pending, accepted and
     * canceled.
     */
    public static final String confirmationTimedoutMsgKey="confirmationTimedoutMsgKey";
    public static final String confirmationPendingMsgKey="confirmationPendingMsgKey";
    public static final String confirmationAcceptedMsgKey="confirmationAcceptedMsgKey";
    public static final String confirmationCanceledMsgKey="confirmationCanceledMsgKey";    
    /**
     * Key strings are matched exactly as spelled, so a lookup built with any other spelling finds
     * no row.
     */
    public static final String enterMaintenanceModeMegKey="enterMaintenanceModeMegKey";
    public static final String exitMaintenanceModeMegKey="exitMaintenanceModeMegKey";
    /**
     * Recovery captions: started, completed and failed.
     */
    public static final String recoveryStartedMsgKey="recoveryStartedMsgKey";
    public static final String recoveryCompletedMsgKey="recoveryCompletedMsgKey";
    public static final String recoveryFailedMsgKey="recoveryFailedMsgKey";        
    /**
     * Relocation captions: started, completed and failed.
     */
    public static final String relocationStartedMsgKey="relocationStartedMsgKey";
    public static final String relocationCompletedMsgKey="relocationCompletedMsgKey";
    public static final String relocationFailedMsgKey="relocationFailedMsgKey";        
    /**
     * Pairs with inComplianceMsgKey below.
     */
    public static final String notInComplianceMsgKey="notInComplianceMsgKey";
    public static final String inComplianceMsgKey="inComplianceMsgKey";
    public static final String systemPoolProblemMsgKey="systemPoolProblemMsgKey";
    /**
     * Event detail field captions start here.
     */
    public static final String ensembleIdEventDetailMsgKey="ensembleIdEventDetailMsgKey";
    public static final String ensembleNameEventDetailMsgKey="ensembleNameEventDetailMsgKey";
    public static final String hostIdEventDetailMsgKey="hostIdEventDetailMsgKey";
    public static final String hostNameEventDetailMsgKey="hostNameEventDetailMsgKey";
    public static final String vscIdEventDetailMsgKey="vscIdEventDetailMsgKey";
    public static final String vscNameEventDetailMsgKey="vscNameEventDetailMsgKey";
    public static final String eventDetailsMsgKey="eventDetailsMsgKey";
    public static final String timestampEventDetailMsgKey="timestampEventDetailMsgKey";
    /**
     * The caption reads Child of event.
     */
    public static final String eventParentMsgKey="eventParentMsgKey";
    public static final String handlerIdEventDetailMsgKey="handlerIdEventDetailMsgKey";
    public static final String operationIdEventDetailMsgKey="operationIdEventDetailMsgKey";
    /**
     * Same caption as ensembleNameEventDetailMsgKey, kept as its own row, so changing one caption
     * does not change the other.
     */
    public static final String ensembleNameMsgKey="ensembleNameMsgKey";    
    /**
     * Short captions for plan, job, host, task and virtual server IDs follow.
     */
    public static final String planIdMsgKey="planIdMsgKey";
    public static final String jobIDMsgKey="jobIDMsgKey";
    public static final String hostIdMsgKey="hostIdMsgKey";
    public static final String taskIdMsgKey="taskIdMsgKey";
    public static final String vsIdMsgKey="vsIdMsgKey";
    public static final String problemTextMsgKey="problemTextMsgKey";
    public static final String statusEventDetailMsgKey="statusEventDetailMsgKey";
    public static final String serviceRequestEventDetailMsgKey="serviceRequestEventDetailMsgKey";
    /**
     * Caption is the single word Problem; the key string is matched exactly as spelled.
     */
    public static final String pproblemEventDetailMsgKey="pproblemEventDetailMsgKey";
    public static final String serviceStatusEventDetailMsgKey="serviceStatusEventDetailMsgKey";
    public static final String lastUpdatedEventDetailMsgKey="lastUpdatedEventDetailMsgKey";
    public static final String problemNameEventDetailMsgKey="problemNameEventDetailMsgKey";
    /**
     * Pending, Canceled, Confirmed and Timed Out below form one set of status captions; Open and
     * Close after them form another.
     */
    public static final String problemStatusPendingMsgKey="problemStatusPendingMsgKey";
    public static final String problemStatusCanceledMsgKey="problemStatusCanceledMsgKey";
    public static final String problemStatusConfirmedMsgKey="problemStatusConfirmedMsgKey";
    public static final String problemStatusTimedoutMsgKey="problemStatusTimedoutMsgKey";
    /**
     * Service status captions Open and Close.
     */
    public static final String problemServiceStatusOpenMsgKey="problemServiceStatusOpenMsgKey";
    public static final String problemServiceStatusCloseMsgKey="problemServiceStatusCloseMsgKey";
    /**
     * Caption naming the status of the emergency evacuation plan.
     */
    public static final String problemNameMsgKey="problemNameMsgKey";
    
    //metrics
    public static final String METRIC_GROUP_DISPLAY_NAME = "METRIC_GROUP_DISPLAY_NAME";
    /**
     * Longer description for the metric group whose short caption is METRIC_GROUP_DISPLAY_NAME
     * above.
     */
    public static final String METRIC_GROUP_DESCRIPTION = "METRIC_GROUP_DESCRIPTION";
    /**
     * Pairs with METRIC_CPU_UTIL_DESCRIPTION, whose text says the value is a percent of CPU used.
     */
    public static final String METRIC_CPU_UTIL_NAME = "METRIC_CPU_UTIL_NAME";
    public static final String METRIC_CPU_UTIL_DESCRIPTION = "METRIC_CPU_UTIL_DESCRIPTION";
    /**
     * Caption for the metric provider rather than for any one metric.
     */
    public static final String METRIC_PROVIDER_DISPLAY_NAME = "METRIC_PROVIDER_DISPLAY_NAME";
    /**
     * Memory name and description pair; the description speaks of a total amount.
     */
    public static final String METRIC_MEMORY_TOTAL_NAME = "METRIC_MEMORY_TOTAL_NAME";
    public static final String METRIC_MEMORY_TOTAL_DESCRIPTION = "METRIC_MEMORY_TOTAL_DESCRIPTION"; 
    /**
     * Disk name and description pair; the description speaks of total disk space.
     */
    public static final String METRIC_DISK_TOTAL_NAME = "METRIC_DISK_TOTAL_NAME";
    public static final String METRIC_DISK_TOTAL_DESCRIPTION = "METRIC_DISK_TOTAL_DESCRIPTION"; 
    
    
    /**
     * Title and description keys for six tasks follow, each title paired with a _description key.
     * The key strings contain underscores only, so a lookup must use them exactly.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description";
    public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description";
    public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_title = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_description = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_description";
    public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description";
    /**
     * The relocate description covers both evacuating a host and relocating a virtual system.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_title = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title";
    public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_description = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description";   
    public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title";
    /**
     * The description states that all active work on the selected host is relocated.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description";
    
    //status
    public static final String STATUS_SET_NOT_IN_COMPLIANCE_DESC = "STATUS_SET_NOT_IN_COMPLIANCE_DESC";
    /**
     * NAME caption for the DESC row above; the nine status sets below each have one NAME and one
     * DESC key.
     */
    public static final String STATUS_SET_NOT_IN_COMPLIANCE_NAME = "STATUS_SET_NOT_IN_COMPLIANCE_NAME";
    public static final String STATUS_SET_RECOVERY_STARTED_DESC = "STATUS_SET_RECOVERY_STARTED_DESC";
    /**
     * Recovery plan started, failed and completed pairs follow.
     */
    public static final String STATUS_SET_RECOVERY_STARTED_NAME = "STATUS_SET_RECOVERY_STARTED_NAME";    
    public static final String STATUS_SET_RECOVERY_FAILED_DESC = "STATUS_SET_RECOVERY_FAILED_DESC";
    public static final String STATUS_SET_RECOVERY_FAILED_NAME = "STATUS_SET_RECOVERY_FAILED_NAME";
    public static final String STATUS_SET_RECOVERY_COMPLETED_DESC = "STATUS_SET_RECOVERY_COMPLETED_DESC";
    public static final String STATUS_SET_RECOVERY_COMPLETED_NAME = "STATUS_SET_RECOVERY_COMPLETED_NAME";
    public static final String STATUS_SET_PLAN_CONFIRM_PENDING_DESC = "STATUS_SET_PLAN_CONFIRM_PENDING_DESC";
    /**
     * Placement plan confirmation pending and timeout pairs.
     */
    public static final String STATUS_SET_PLAN_CONFIRM_PENDING_NAME = "STATUS_SET_PLAN_CONFIRM_PENDING_NAME";
    public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC";
    public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME";
    public static final String STATUS_SET_RELOCATION_STARTED_DESC = "STATUS_SET_RELOCATION_STARTED_DESC";
    /**
     * Relocation plan started, completed and failed pairs follow.
     */
    public static final String STATUS_SET_RELOCATION_STARTED_NAME = "STATUS_SET_RELOCATION_STARTED_NAME";   
    public static final String STATUS_SET_RELOCATION_COMPLETED_DESC = "STATUS_SET_RELOCATION_COMPLETED_DESC";
    public static final String STATUS_SET_RELOCATION_COMPLETED_NAME = "STATUS_SET_RELOCATION_COMPLETED_NAME";   
    public static final String STATUS_SET_RELOCATION_FAILED_DESC = "STATUS_SET_RELOCATION_FAILED_DESC";
    public static final String STATUS_SET_RELOCATION_FAILED_NAME = "STATUS_SET_RELOCATION_FAILED_NAME"; 

	/**
	 * ListResourceBundle calls this when it first needs to resolve a key on this bundle and copies
	 * the rows into its own map, so later lookups do not consult it again. It returns the single
	 * static table itself rather than a copy.
	 */
	@Override
	public Object[][] getContents() {
		return CONTENTS;
	}
	
	/**
	 * Each row is {key, text}, and the key must be a String. ListResourceBundle throws
	 * NullPointerException while building its map if a key or text is null. Row order does not
	 * affect lookups, and if a key appears in two rows only one text survives, so each key belongs
	 * in one row. Though declared below getContents, it is filled in during class initialization,
	 * before any instance can call that method. A key declared above but left out here makes
	 * getString throw MissingResourceException unless a parent bundle supplies it.
	 */
	private static final Object[][] CONTENTS = {

        {ENSEMBLE_DOES_NOT_EXIST, "DNZEMC001E The server system pool object ID (OID) {0} is invalid."},
        {GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE, "DNZEMC005E The GroupService is not currently active."},
        {GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE, "DNZEMC006E The database service is not currently active."},
        {GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE, "DNZEMC011E The server system pool object ID (OID) {0} does not exist."},
        {CTS_SERVICE_NOT_ACTIVE, "DNZEMC012E The Credential Transformation Service is not currently active."},
        {CTS_EXCEPTION, "DNZEMC013E Get all mapping from Credential Transformation Service failed."},
        {STATUS_SERVICE_NOT_ACTIVE, "DNZEMC014E The Status Service is not currently active."},
        {GETLEMHOSTID_RCS_EXCEPTION, "DNZEMC015E The host object ID (OID) is invalid."},
        {GETLEMHOSTID_HOST_LOOKUP_ERROR, "DNZEMC016E A property for server system pool object ID (OID) {0} was not found in the database."},
        {SERVICE_NO_EXTENSION_FOR_HOST, "DNZEMC017E Cannot find extension for the host. The host object ID (OID) is {0}."},
        {SERVICE_MEMBERLIST_ERROR, "DNZEMC018E Unable to get object ID (OID) of the hosts that are members of a server system pool."},
        {SERVICE_CAN_NOT_JOIN, "DNZEMC021E Host ''{0}'' cannot join {1} in a server system pool."},
        {SERVICE_OBJECT_NOT_FOUND, "DNZEMC023E Cannot find object of type ''{0}'' and object ID (OID) {1}."},
        {SERVICE_CAN_NOT_GET_CONTROLLER, "DNZEMC024E Cannot get controller host for server system pool {0}."},
        {ENSEMBLE_NOT_AVAILABLE, "DNZEMC025E Cannot find server system pool with object ID (OID) {0}."},
        {SERVICE_ERROR_WHILE_ADDING_MEMBER, "DNZEMC027E Unable to add member host object ID (OID) {0} to server system pool object ID (OID) {1}."},
        {SERVICE_ERROR_WHILE_REMOVING_MEMBER, "DNZEMC028E Unable to remove member host object ID (OID) {0} from server system pool object ID (OID) {1}."},
        {STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE, "DNZEMC029E Status of virtual server is not available"},
        {GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION, "DNZEMC030E ResourceCachingException was caught when attempting to get the status of the virtual server."},
        {HOST_ALREADY_MEMBER, "DNZEMC031E The host object ID (OID) {0} is already a member of a server system pool."},
        {HOST_NOT_FOUND, "DNZEMC032E Host object ID (OID) {0} was not found"},
        {NO_VIRTUALSERVER_HOST, "DNZEMC034E There is no host related to the virtual server object ID (OID) {0}"},
        {SERVICE_MISSING, "DNZEMC035E A required service ({0}) is not available."},
        {SET_SYSPOOL_PLATFORM_TYPE_FAILED, "DNZEMC038E Error encountered when setting platform type for server system pool {1}."},
        {SET_HYPERVISOR_PROXY_TYPE_FAILED, "DNZEMC039E Error encountered when setting proxy type {0} for server system pool {1}."},
        {ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED, "DNZEMC040E Error encountered when performing maintenance mode check for all hosts in server system pool {1}."},
        {GET_LIST_OF_VS_FAILED, "DNZEMC041E Error encountered when getting the list of virtual servers for workload {0}."},
        {MSG_1300, "DNZEMC300E Cannot fetch supported properties for server system pool."},
        {MSG_1301, "DNZEMC301E {0} is an invalid server system pool property name."},
        {MSG_1302, "DNZEMC302E An error occurred when initializing server system pool with object ID (OID) {0}."},
        {MSG_1304, "DNZEMC304E An error occurred when getting description of server system pool with object ID (OID) {0}."},
        {MSG_1305, "DNZEMC305E An error occurred when getting name of server system pool with object ID (OID) {0}."},
        {MSG_1306, "DNZEMC306E An error occurred when getting hosts of server system pool with object ID (OID) {0}."},
        {MSG_1307, "DNZEMC307E An error occurred when getting state of server system pool with object ID (OID) {0}."},
        {MSG_1308, "DNZEMC308E An error occurred when getting type of server system pool with object ID (OID) {0}."},
        {MSG_1309, "DNZEMC309E An error occurred when getting Virtual System Collections deployed on server system pool with object ID (OID) {0}."},
        {MSG_1310, "DNZEMC310E An error occurred when setting description of server system pool with object ID (OID) {0}."},
        {MSG_1311, "DNZEMC311E An error occurred when setting name of server system pool with object ID (OID) {0}."},
        {MSG_1312, "DNZEMC312E An error occurred when setting state of server system pool with object ID (OID) {0}."},
        {MSG_1313, "DNZEMC313E An error occurred when adding host with object ID (OID) {1} to server system pool with OID {0}."},
        {MSG_1314, "DNZEMC314E An error occurred when removing host with object ID (OID) {1} from server system pool with OID {0}."},
        {MSG_1315, "DNZEMC315E An error occurred when getting properties of server system pool with object ID (OID) {0}."},
        {MSG_1316, "DNZEMC316E An error occurred when setting properties of server system pool with object ID (OID) {0}."},
        {MSG_1318, "DNZEMC318E An error occurred when getting Storage server system pool manager URI of server system pool with object ID (OID) {0}."},
        {MSG_1319, "DNZEMC319E An error occurred when getting metric {0} from the server system pool."},
        {MSG_1320, "DNZEMC320E An error occurred when adding the host because the host ''{0}'' IP address is not known."},
        {MSG_1400, "DNZEMC400E An error occurred when finding candidate host for server system pool with object ID (OID) {0}."},
        {MSG_1401, "DNZEMC401E An error occurred when finding candidate host for a host with object ID (OID) {0}."},
        {MSG_1402, "DNZEMC402E An error occurred when finding the first candidate host for a server system pool."},
        {MSG_1403, "DNZEMC403E An error occurred when initializing the host finder."},
        {CONSTRUCTOR_MSGID0, "DNZEMC500E An error occurred when initializing the server system pool manager."},
        {CREATEENSEMBLE_MSGID1, "DNZEMC501E Server system pool {0} could not be created."},
        {DELETEENSEMBLE_MSGID2, "DNZEMC502E Server system pool with object ID (OID) {0} could not be deleted."},
        {GETENSEMBLE_MSGID3, "DNZEMC503E An error occurred when finding server system pool with object ID (OID) {0}."},
        {GETENSEMBLES_MSGID4, "DNZEMC504E An error occurred when finding list of available server system pools."},
        {GETHOSTFINDER_MSGID6, "DNZEMC506E An error occurred when getting a host finder."},
        {GETVIRTUALSYSTEMCOLLECTION_MSGID7, "DNZEMC507E An error occurred when retrieving virtual system collection with object ID (OID) {0}."},
        {STOREVIRTUALSYSTEMCOLLECTION_MSGID8, "DNZEMC508E An error occurred when storing virtual system collection with name {0}."},
        {ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE, "DNZEMC518E An error occurred finding list of filtered server system pools."},
        {ERROR_INVALID_STORAGE_POOL, "DNZEMC519E User selected invalid pool type for Storage. Try again with a Storage System Pool or a Storage Pool"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED, "DNZEMC600E Could not retrieve result from the server system pool Manager Agent"},
        {LEM_H_ADD_HOST_FAILED, "DNZEMC700E An error occurred when adding host with object ID (OID) {0}."},
        {LEM_H_CREATE_ENSEMBELE_FAILED, "DNZEMC701E An error occurred when creating server system pool with object ID (OID) {0}."},
        {LEM_H_REMOVE_HOST_FAILED, "DNZEMC702E An error occurred when removing host with object ID (OID) {0}."},
        {LEM_H_LIST_VSG_FAILED, "DNZEMC704E An error occurred when getting list of available VSG from LEM ."},
        {LEM_H_REMOVE_VSG_FAILED, "DNZEMC705E An error occurred when removing the workload."},
        {LEM_METRIC_UNKNOWN, "DNZEMC708E Metric type {0} is not known. Unable to get metric data."},
        {LEM_ENSEMBLE_EMPTY, "DNZEMC709E Server system pool is empty. Unable to get metric data."},
        {LEM_H_DELETE_ENSEMBLE_FAILED, "DNZEMC710E An error occurred when deleting the server system pool."},
        {LEM_GENERATE_EVACUATION_PLAN_FAILED, "DNZEMC711E An error occurred when generating plan for relocation."},
        {LEM_EXCECUTE_EVACUATION_FAILED, "DNZEMC712E An error occurred when executing relocation."},
        {LEM_CANCEL_EVACUATION_FAILED, "DNZEMC713E An error occurred when canceling relocation."},
        {LEM_COMPUTE_DEPLOY_PLAN_FAILED, "DNZEMC714E An error occurred when computing deploy plan."},
        {LEM_EXECUTE_PLAN_FAILED, "DNZEMC715E An error occurred when executing plan."},
        {LEM_ADD_HOST_GET_EXT_PROPS, "DNZEMC716E An error occurred when retrieving extended properties from host {0}. The host cannot be added to the server system pool. Reason: {1}"},
        {LEM_EXIT_MAINTENANCE_FAILED, "DNZEMC717E An error occurred when exiting maintenance mode."},
        {LEM_STORAGE_SELECTION_FAILED, "DNZEMC718E The storage system pool is not available."},
        {LEM_GENERATE_DEPLOY_PLAN_FAILED, "DNZEMC719E The server system pool was unable to find a host available for deployment. See the error log for more information."},
        {OVF_OVERRIDE_FAILED, "DNZEMC720E Unable to override OVF values. See the error log for more information."},
        {BASE_NO_PS_SERVICE_KEY, "DNZEMC750E Placement services are not available."},
        {BASE_NO_ME_FOUND_KEY, "DNZEMC751E The managed resource cannot be found."},
        {BASE_COULD_NOT_CREATE_LRTM_JOB_KEY, "DNZEMC752E A local job cannot be created."},
        {BASE_COULD_NOT_FIND_LRTM_JOB_KEY, "DNZEMC753E A local job cannot be found."},
        {BASE_CAN_NOT_HANDLE_THIS_VS_KEY, "DNZEMC754E This virtual server cannot be relocated because it is not a managed member of the server system pool."},
        {BASE_COULD_NOT_ASSOCIATE_JOB_KEY, "DNZEMC755E Unable to associate local job to an IBM Systems Director job."},
        {BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY, "DNZEMC756E The hosts exist in different server system pools."},
        {BASE_MEMBER_COULD_NOT_BE_FND_KEY, "DNZEMC757E Unable to find the database object that represents the host."},
        {BASE_NO_PLAN_RESULT_KEY, "DNZEMC758E Unable to locate the placement plan."},
        {BASE_NO_ELEMENT_KEY, "DNZEMC759E Unable to locate the host or virtual server."},
        {BASE_NO_EMC_KEY, "DNZEMC760E IBM Systems Director service is not available."},
        {BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY, "DNZEMC761E A platform command is not available on the host."},
        {BASE_PSIC_SB_EXCEPTION_KEY, "DNZEMC762E An error occurred when a platform command was issued on the host."},
        {BASE_PSIC_UNSUPPORTED_OPERATION_KEY, "DNZEMC763E A platform command was issued on the host, but the command is not supported by the host."},
        {BASE_KSIC_COULD_NOT_OBTAIN_KEY, "DNZEMC764E Unable to obtain output for a platform command that was issued on the host."},
        {ERROR_VS_REMOVE, "DNZEMC800E An error occurred while removing virtual servers object ID (OID) {0} for workload."},
        {ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT, "DNZEMC200E Could not create event based on supplied event data."},
        {MSG_2001, "DNZEMC201I Server system pool {0} created."},
        {MSG_2002, "DNZEMC202I Server system pool {0} deleted."},
        {MSG_2003, "DNZEMC203I Host {0} added to server system pool {1}."},
        {MSG_2004, "DNZEMC204I Host {0} removed from server system pool {1}."},
        {MSG_2005, "DNZEMC205I Server system pool event."},
        {MSG_2006, "DNZEMC206I Virtual system collection {0} deployed to server system pool {1}."},
        {MSG_2007, "DNZEMC207I Virtual system collection {0} no longer deployed to server system pool {1}."},
        {MSG_2008, "DNZEMC208I Placement plan created for server system pool {0}."},
        {MSG_2009, "DNZEMC209I Test event for server system pool {0}."},
        {MSG_2010, "DNZEMC210I Post placement plan complete for server system pool {0}."},
        {MSG_2011, "DNZEMC211I Operation {1} completed for placement plan for server system pool {0}."},
        {MSG_2012, "DNZEMC212I Handler {1} validated that the placement plan is still valid for server system pool {0}."},
        {MSG_2013, "DNZEMC213I Placement plan deployment for server system pool {0}."},
        {MSG_2014, "DNZEMC214E Threshold exceeded for metric {0} on resource {1}."},
        {MSG_2015, "DNZEMC215I Threshold condition cleared for metric {0} on resource {1}."},
        {MSG_2016, "DNZEMC216I Server system pool threshold event."},
        {MSG_2017, "DNZEMC217I An emergency evacuation plan was canceled due to a confirmation timed out."},
        {MSG_2018, "DNZEMC218I An emergency evacuation plan needs to be confirmed."},
        {MSG_2019, "DNZEMC219I An emergency evacuation plan was confirmed."},
        {MSG_2020, "DNZEMC220I Host now in maintenance mode."},
        {MSG_2021, "DNZEMC221I Host no longer in maintenance mode."},
        {MSG_2022, "DNZEMC222I An emergency evacuation plan for hardware predictive failure analysis event (HWPFA) has been started."},
        {MSG_2023, "DNZEMC223I An emergency evacuation plan for hardware predictive failure analysis event (HWPFA) has completed."},
        {MSG_2024, "DNZEMC224E An emergency evacuation plan for hardware predictive failure analysis event (HWPFA) has completed with errors."},
        {MSG_2025, "DNZEMC225I An emergency evacuation plan for host failure event has been started."},
        {MSG_2026, "DNZEMC226I An emergency evacuation plan for host failure event has completed."},
        {MSG_2027, "DNZEMC227E An emergency evacuation plan for host failure event has completed with errors."},
        {MSG_2028, "DNZEMC228I An evacuation plan has been started."},
        {MSG_2029, "DNZEMC229I An evacuation plan has completed."},
        {MSG_2030, "DNZEMC230E An evacuation plan has completed with errors."},
        {MSG_2031, "DNZEMC231I Server system pool compliance issue exists."},
        {MSG_2032, "DNZEMC232I Server system pool compliance issue resolved."},
        {MSG_2033, "DNZEMC233I Server system pool problem has been encountered."},
        {MSG_2034, "DNZEMC234I An emergency evacuation plan was canceled."},
        {MSG_2035, "DNZEMC235I An emergency evacuation plan has been started."},
        {MSG_2036, "DNZEMC236I An emergency evacuation plan has completed."},
        {MSG_2037, "DNZEMC237E An emergency evacuation plan has completed with errors."},
        {MSG_2038, "DNZEMC238I An evacuation plan was canceled when a confirmation timed out."},
        {MSG_2039, "DNZEMC239I An evacuation plan needs to be confirmed."},
        {MSG_2040, "DNZEMC240I An evacuation plan was confirmed."},
        {MSG_2041, "DNZEMC241I Server system pool is now active."},
        {MSG_2042, "DNZEMC242I Server system pool is now inactive."},
        {MSG_2043, "DNZEMC243I All hosts are now in maintenance mode."},
        {MSG_2044, "DNZEMC244I An evacuation plan cannot be computed."},
        {MSG_2045, "DNZEMC245I An evacuation plan has been computed."},
        {MSG_2046, "DNZEMC246I A virtual server is being relocated."},
        {MSG_2047, "DNZEMC247I A virtual server was relocated."},
        {MSG_2048, "DNZEMC248I A virtual server was relocated and it failed."},
        {MSG_2049, "DNZEMC249I A virtual server relocation failed."},
        {ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA, "DNZEMC260E Unknown error parsing event data."},
        {ENSEMBLE_EVENT_MISSING_DATA, "DNZEMC261E Unable to parse event data. The required attribute ''{0}'' does not have a value."},
        {UNKNOWN_ERROR, "DNZEMC262E An unknown error has occurred."},
        {ERROR_NO_TASK_TARGETS, "DNZEMC991E No targets given to task {0}, but at least one target is required."},
        {NAME_OF_ENSEMBLE_IS_NULL, "DNZEMC993E The name of server system pool is null or empty"},
        {IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION, "DNZEMC902E Could not retrieve image metadata"},
        {IMAGEHANDLER_INVALID_ID_EXCEPTION, "DNZEMC903E Invalid image ID"},
        {CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL, "DNZEMC904E The server system pool properties are null in create server system pool"},
        {CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION, "DNZEMC906E ResourceCachingException was caught during the server system pool creation"},
        {CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION, "DNZEMC907E ResourceCollectionException was caught during the server system pool creation"},
        {CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL, "DNZEMC908E The created server system pool ID that was created is null."},
        {CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION, "DNZEMC909E CloneNotSupportedException was caught during the server system pool creation."},
        {CREATEENSEMBLE_URI_SYNTAX_EXCEPTION, "DNZEMC911E URI syntax exception was caught during the server system pool creation."},
        {GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE, "DNZEMC914E IBM Systems Director Group for server system pools is not available"},
        {DELETEENSEMBLE_RESOURCECACHINGEXCEPTION, "DNZEMC915E ResourceCachingException was caught when deleting server system pool {0}"},
        {DELETEENSEMBLE_NOLEMHANDLERURL, "DNZEMC917E No LEMHandler URL was found."},
        {GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE, "DNZEMC925E Resources of server system pool are not available."},
        {GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION, "DNZEMC926E ResourceCachingException was caught when getting the properties of server system pool {0}."},
        {ADDHOSTS_RESOURCECACHINGEXCEPTION, "DNZEMC929E ResourceCachingException was caught when adding host {0} to server system pool {1}."},
        {ADDHOSTS_RESOURCECOLLECTIONEXCEPTION, "DNZEMC931E ResourceCollectionException was caught when adding host {0} to server system pool {1}."},
        {GETHOSTTYPE_HOST_NOT_AVAILABLE, "DNZEMC933E Host is not available in the getHostType function. Host ID: {0}."},
        {REMOVEHOST_RESOURCECACHINGEXCEPTION, "DNZEMC934E ResourceCachingException was caught when removing host {0} from server system pool {1}."},
        {REMOVEHOST_RESOURCECOLLECTIONEXCEPTION, "DNZEMC936E ResourceCollectionException was caught when removing host {0} from server system pool {1}."},
        {GETHOSTIP_ERROR_GETTING_HOSTIP, "DNZEMC940E Error getting host IP address."},
        {GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID, "DNZEMC942E Resource instance not found to add LEM_HOST_ID ad-hoc property."},
        {GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION, "DNZEMC944E ResourceCachingException was caught when getting the server system pools."},
        {GET_ENSEMBLES_CLONE_NOT_SUPPORTED, "DNZEMC945E CloneNostSupportedException was caught when getting the server system pools"},
        {ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION, "DNZEMC946E Unable to activate a non-interactive task."},
        {ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS, "DNZEMC947E Non-interactive task finished with errors."},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR, "DNZEMC949E Result (XML) does not contain the Return Code tag:"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR, "DNZEMC950E Result (XML) does not contain the Virtual Server Group ID tag:"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR, "DNZEMC951E Result (XML) does not contain the Error Message tag:"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR, "DNZEMC952E Result (XML) does not contain the Flow Details tag:"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR, "DNZEMC953E Result (XML) does not contain the External IP tag:"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR, "DNZEMC954E No IP address in response:"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR, "DNZEMC955E Result (XML) does not contain the Deployed ID tag:"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER, "DNZEMC956E XML Parser configuration error."},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT, "DNZEMC957E Could not read the result (XML)."},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR, "DNZEMC958E Failure in XML processing."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA, "DNZEMC963E Could not read the metadata."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER, "DNZEMC964E Could not instantiate a DOM parser."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA, "DNZEMC965E Workload could not parse the XML metadata."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS, "DNZEMC966E General exception during constructing the workload."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC967E Could not load the XML metadata."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION, "DNZEMC968E General exception setting the list of properties."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE, "DNZEMC969E The virtual servers are not available."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC972E Could not load the XML metadata."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION, "DNZEMC973E General exception when saving metadata."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA, "DNZEMC974E Could not save the XML metadata."},
        {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION, "DNZEMC975E An unknown exception was encountered."},
        {STORAGE_OID_PARAM_IS_NULL, "DNZEMC976E The storage object ID (OID) parameter is null or empty"},
        {INVALID_POOL_OFFERING_LICENSE, "DNZEMC977E The IBM Systems Director VMControl Standard Edition license has expired or is not valid."},
        {ERROR_RESILIENCE_CREATE, "DNZEMC978E An error occurred while creating resilience status set category."}, {ERROR_UNKNOWN, "DNZEMC979E An unknown error has occurred."},{GENERAL_EXCEPTION, "DNZEMC980E An unknown exception was encountered."}, {NULL_POINTER_EXCEPTION, "DNZEMC981E An invalid object (null) was found."}, {INVALID_PROPERTY_EXCEPTION, "DNZEMC982E An invalid property (null) was found."}, {INVALID_PROPERTY_NAMEORVALUE_EXCEPTION, "DNZEMC983E An invalid property name was found."}, {INVALID_PROPERTY_VALUE_EXCEPTION, "DNZEMC984E An invalid property value was found."}, {INVALID_ADD_SYSTEMPOOL_OPERATION, "DNZEMC985E Create server system pool {0} failed. Only one server system pool is allowed."}, {INVALID_DEL_SYSTEMPOOL_OPERATION, "DNZEMC986E Delete server system pool {0} failed. The only existing server system pool cannot be deleted."}, {MSG_CAUSEDBY, "Caused by:"}, {RESILIENCE_STATUS_NAME, "Resilience"}, {RESILIENCE_STATUS_DESCRIPTION, "This is the status for communicating problems with k-resiliency as well as needing approval to relocate HA workloads."}, {lifecycleMsgKey, "Life Cycle"}, {ensembleCreatedMsgKey, "Server system pool created"}, {ensembleDeletedMsgKey, "Server system pool deleted"}, {hostAddedToEnsembleMsgKey, "Host added to server system pool"}, {hostRemovedFromEnsembleMsgKey, "Host removed from server system pool"}, {vscDeployedMsgKey, "Virtual system collection deployed"}, {vscUnDeployedMsgKey, "Virtual system collection no longer deployed"}, {placementMsgKey, "Placement deployed"}, {placementPlanMsgKey, "Placement plan"}, {postPlacementPlanMsgKey, "Post placement"}, {placementPlanOperationMsgKey, "Placement operation"}, {placementPlanValidationMsgKey, "Placement validation"}, {testEventMsgKey, "Test event"}, {thresholdEventMsgKey, "Threshold event"}, {confirmationTimedoutMsgKey, "Evacuation plan confirmation timed out"}, {confirmationPendingMsgKey, "Evacuation plan confirmation pending"}, {confirmationAcceptedMsgKey, "Evacuation plan confirmation accepted"}, {confirmationCanceledMsgKey, "Evacuation plan confirmation canceled"}, {enterMaintenanceModeMegKey, "Host enters maintenance mode"}, {exitMaintenanceModeMegKey, "Host exits maintenance mode"}, {recoveryStartedMsgKey, "Recovery started"}, {recoveryCompletedMsgKey, "Recovery completed"}, {recoveryFailedMsgKey, "Recovery failed"}, {relocationStartedMsgKey, "Relocation started"}, {relocationCompletedMsgKey, "Relocation completed"}, {relocationFailedMsgKey, "Relocation failed"}, {notInComplianceMsgKey, "Server system pool not in compliance"}, {inComplianceMsgKey, "Server system pool in compliance"}, {systemPoolProblemMsgKey, "Server system pool encountered problem"}, {ensembleIdEventDetailMsgKey, "Server system pool identifier"}, {ensembleNameEventDetailMsgKey, "Server system pool name"}, {hostIdEventDetailMsgKey, "Host identifier"}, {hostNameEventDetailMsgKey, "Host name"}, {vscIdEventDetailMsgKey, "Virtual system collection identifier"}, {vscNameEventDetailMsgKey, "Virtual system collection name"}, {eventDetailsMsgKey, "Event details"}, {timestampEventDetailMsgKey, "Time of event"}, {eventParentMsgKey, "Child of event"}, {handlerIdEventDetailMsgKey, "Placement handler identifier"}, {operationIdEventDetailMsgKey, "Placement operation identifier"}, {ensembleNameMsgKey, "Server system pool name"}, {planIdMsgKey, "Plan ID"}, {jobIDMsgKey, "Job ID"}, {hostIdMsgKey, "Host ID"}, {taskIdMsgKey, "Task ID"}, {vsIdMsgKey, "VS ID"}, {problemTextMsgKey, "Problem Text"}, {statusEventDetailMsgKey, "Status"}, {serviceRequestEventDetailMsgKey, "Service Request"}, {pproblemEventDetailMsgKey, "Problem"}, {serviceStatusEventDetailMsgKey, "Service Status"}, {lastUpdatedEventDetailMsgKey, "Last Updated" }, {problemNameEventDetailMsgKey, "Name"}, {problemStatusPendingMsgKey, "Pending"}, {problemStatusCanceledMsgKey, "Canceled"}, {problemStatusConfirmedMsgKey, "Confirmed"}, {problemStatusTimedoutMsgKey, "Timed Out"}, {problemServiceStatusOpenMsgKey, "Open"}, {problemServiceStatusCloseMsgKey, "Close"}, {problemNameMsgKey, "Status of emergency evacuation plan"}, {METRIC_GROUP_DISPLAY_NAME, "Server system pool monitors"}, {METRIC_GROUP_DESCRIPTION, "Server system pool manager monitors across all system pools"}, {METRIC_CPU_UTIL_NAME, "Server system pool CPU Utilization"}, {METRIC_CPU_UTIL_DESCRIPTION, "Percent of CPU used"}, {METRIC_PROVIDER_DISPLAY_NAME, "Server system pool Manager Metric Provider"}, {METRIC_MEMORY_TOTAL_NAME, "Server system pool Memory"}, {METRIC_MEMORY_TOTAL_DESCRIPTION, "Total amount of memory"}, {METRIC_DISK_TOTAL_NAME, "Server system pool Disk"}, {METRIC_DISK_TOTAL_DESCRIPTION, "Total amount of disk space"}, {com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title, "Create server system pool"}, {com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description, "Create a server system pool"}, {com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title, "Delete server system pool"}, {com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description, "Delete a server system pool"}, {com_ibm_ensemble_server_core_dependency_task_AddHostTask_title, "Add Host"}, {com_ibm_ensemble_server_core_dependency_task_AddHostTask_description, "Add Host to a server system pool"}, {com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title, "Remove Host"}, {com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description, "Remove Host from a server system pool"}, {com_ibm_ensemble_server_core_dependency_task_RelocateTask_title, "Relocate"}, {com_ibm_ensemble_server_core_dependency_task_RelocateTask_description, "Evacuate a Host or relocate a Virtual System within the server system pool"}, {com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title, "Enter Maintenance Mode"}, {com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description, "Enters the selected hosts into maintenance mode. All active work on the host is relocated."}, {STATUS_SET_NOT_IN_COMPLIANCE_DESC, "The server system pool is not currently in compliance."}, {STATUS_SET_NOT_IN_COMPLIANCE_NAME, "Server system pool not in compliance"}, {STATUS_SET_RECOVERY_STARTED_DESC, "The server system pool is starting a recovery plan."}, {STATUS_SET_RECOVERY_STARTED_NAME, "Server system pool recovery plan started"}, {STATUS_SET_RECOVERY_FAILED_DESC, "The server system pool started a recovery plan, but that plan failed."}, {STATUS_SET_RECOVERY_FAILED_NAME, "Server system pool recovery plan failed"}, {STATUS_SET_RECOVERY_COMPLETED_DESC, "The server system pool completed a recovery plan successfully."}, {STATUS_SET_RECOVERY_COMPLETED_NAME, "Server system pool recovery plan completed"}, {STATUS_SET_PLAN_CONFIRM_PENDING_DESC, "The server system pool has a placement plan pending confirmation."}, {STATUS_SET_PLAN_CONFIRM_PENDING_NAME, "Server system pool placement plan pending confirmation"}, {STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC, "The server system pool had a placement plan whose confirmation time has expired."}, {STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME, "Server system pool placement plan has expired"}, {STATUS_SET_RELOCATION_STARTED_DESC, "The server system pool has started a relocation plan."}, {STATUS_SET_RELOCATION_STARTED_NAME, "Server system pool has started a relocation plan"}, {STATUS_SET_RELOCATION_COMPLETED_DESC, "The server system pool has completed a relocation plan successfully."}, {STATUS_SET_RELOCATION_COMPLETED_NAME, "Server system pool completed relocation plan"}, {STATUS_SET_RELOCATION_FAILED_DESC, "The server system pool has failed an attempted relocation."}, {STATUS_SET_RELOCATION_FAILED_NAME, "Server system pool failed to execute relocation plan"}};
}
