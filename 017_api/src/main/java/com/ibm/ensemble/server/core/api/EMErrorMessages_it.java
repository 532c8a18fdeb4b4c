/*
 * Supplies the Italian texts for this server's error, event, status, metric and task messages as a
 * java.util.ListResourceBundle. Each public String constant is a lookup key whose value is the
 * same as its own identifier. The private CONTENTS table pairs every key it lists with an Italian
 * text, and getContents hands that table to ListResourceBundle, which turns it into its
 * key-to-text map on the first lookup. Texts that contain {0} or {1} are patterns in
 * java.text.MessageFormat syntax and only read correctly after being formatted with arguments in
 * that order. Texts without placeholders are plain labels or complete sentences.
 */
package com.ibm.ensemble.server.core.api;

import java.util.ListResourceBundle;

/**
 * The _it suffix is what ResourceBundle.getBundle matches against an Italian locale. For it_IT it
 * tries a bundle ending _it_IT, then this one, then the bundle with no suffix, and the less
 * specific one it loads becomes the parent. A key absent from this table is therefore looked up
 * further along that chain, and MissingResourceException is thrown only when no bundle in the
 * chain has it. getBundle creates this class through its public no-argument constructor, which
 * here is the implicit default one.
 */
public class EMErrorMessages_it extends ListResourceBundle {
    public static final String COPYRIGHT = "Materiale su licenza - Proprietà della IBM "+
    "(C) COPYRIGHT 2009, Tutti i diritti riservati. Limitazioni previste per gli "+ 
    "Utenti del Governo degli Stati Uniti - L'uso, la duplicazione o la divulgazione sono limitati "+
    "dal GSA ADP Schedule Contract con la IBM Corp.";
    /**
     * The literal repeats the fully qualified class name by hand. The compiler does not keep it in
     * step, so renaming the class or moving its package leaves this string pointing at the old
     * name until it is edited. The trailing $NON-NLS-1$ marker tells Eclipse's
     * string-externalization check that the first literal on the line is intentionally not
     * translated.
     */
    public static final String CLASS_NAME =
        "com.ibm.ensemble.server.core.api.EMErrorMessages_it"; //$NON-NLS-1$
    public static final String ENSEMBLE_DOES_NOT_EXIST =
        "ENSEMBLE_DOES_NOT_EXIST"; //$NON-NLS-1$
    /**
     * Key values are identical to their identifiers, so a lookup with the literal string
     * "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE" finds the same row. Renaming only the Java
     * identifier would not change what the bundle stores. This text has no placeholder and reads
     * the same however it is formatted.
     */
    public final static String GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE =
        "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE"; //$NON-NLS-1$
    /**
     * The stored sentence says that the database service is not currently active and takes no
     * arguments. MessageFormat ignores any arguments that no placeholder in the pattern refers to,
     * so passing some here changes nothing.
     */
    public final static String GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE =
        "GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE"; //$NON-NLS-1$
    /**
     * The pattern puts {0} where the server system pool OID goes and states that the pool does not
     * exist. Its apostrophe is doubled, as MessageFormat requires for the pattern to print a
     * single one.
     */
    public final static String GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE =
        "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE"; //$NON-NLS-1$
    /**
     * This is a no-argument sentence saying the credential conversion service is not active. Its
     * row sits with the other service-availability texts near the top of CONTENTS.
     */
    public final static String CTS_SERVICE_NOT_ACTIVE = "CTS_SERVICE_NOT_ACTIVE"; //$NON-NLS-1$
    /**
     * Inside a Java string literal, \' is just an apostrophe and the backslash is optional. The
     * row for this key therefore stores "dell'intera" with one apostrophe, and it has no
     * placeholder.
     */
    public final static String CTS_EXCEPTION = "CTS_EXCEPTION"; //$NON-NLS-1$
    /**
     * The text states that the status service is not currently active and carries no argument.
     */
    public final static String STATUS_SERVICE_NOT_ACTIVE = "STATUS_SERVICE_NOT_ACTIVE"; //$NON-NLS-1$
    /**
     * This sentence reports an invalid host OID without naming which one, so it takes no argument.
     */
    public final static String GETLEMHOSTID_RCS_EXCEPTION = "GETLEMHOSTID_RCS_EXCEPTION"; //$NON-NLS-1$
    /**
     * In this text, {0} is described as the OID of a server system pool whose property could not
     * be found in the database. Whatever the key name suggests, the argument should be that pool
     * OID.
     */
    public final static String GETLEMHOSTID_HOST_LOOKUP_ERROR = "GETLEMHOSTID_HOST_LOOKUP_ERROR"; //$NON-NLS-1$
    /**
     * Each of the four apostrophes in the pattern is doubled and the host OID is {0}. With the
     * argument "h7" the result ends "L'OID (object ID) dell'host è h7."
     */
    public final static String SERVICE_NO_EXTENSION_FOR_HOST =
        "SERVICE_NO_EXTENSION_FOR_HOST"; //$NON-NLS-1$
    /**
     * This is a no-argument sentence about failing to retrieve the OIDs of a pool's member hosts.
     */
    public final static String SERVICE_MEMBERLIST_ERROR =
        "SERVICE_MEMBERLIST_ERROR"; //$NON-NLS-1$
    /**
     * Two arguments are used, and {0} is wrapped in doubled apostrophes so it prints quoted. With
     * arguments "hostA" and "pool1", MessageFormat produces "DNZEMC021E L'host 'hostA' non è in
     * grado di unirsi a pool1 in un pool."
     */
    public final static String SERVICE_CAN_NOT_JOIN = "SERVICE_CAN_NOT_JOIN"; //$NON-NLS-1$
    /**
     * The first argument is the object type, printed inside quotes, and the second is its OID.
     * Swapping them would print the OID as the type.
     */
    public final static String SERVICE_OBJECT_NOT_FOUND =
        "SERVICE_OBJECT_NOT_FOUND"; //$NON-NLS-1$
    /**
     * The text takes the server system pool as {0} and says that its controller host could not be
     * retrieved.
     */
    public final static String SERVICE_CAN_NOT_GET_CONTROLLER =
        "SERVICE_CAN_NOT_GET_CONTROLLER"; //$NON-NLS-1$
    /**
     * {0} is the OID of the pool that could not be found. Unlike DNZEMC001E, this text is about a
     * missing pool rather than an invalid OID.
     */
    public final static String ENSEMBLE_NOT_AVAILABLE =
        "ENSEMBLE_NOT_AVAILABLE"; //$NON-NLS-1$
    /**
     * Argument order is member host OID first ({0}) and pool OID second ({1}). That is the reverse
     * of MSG_1313, where the pool comes first, so each caller must match the order of the key it
     * uses.
     */
    public final static String SERVICE_ERROR_WHILE_ADDING_MEMBER =
        "SERVICE_ERROR_WHILE_ADDING_MEMBER"; //$NON-NLS-1$
    /**
     * This is the removal counterpart of the previous key, with the same order: host OID as {0}
     * and pool OID as {1}.
     */
    public final static String SERVICE_ERROR_WHILE_REMOVING_MEMBER =
        "SERVICE_ERROR_WHILE_REMOVING_MEMBER"; //$NON-NLS-1$
    public final static String STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE =
        "STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE";    //$NON-NLS-1$
    /**
     * The Italian text names ResourceCachingException and starts with a literal È. It takes no
     * argument.
     */
    public final static String GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION = 
        "GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION"; //$NON-NLS-1$    
    /**
     * This sentence has no placeholder, and its apostrophes are single.
     */
    public final static String HOST_ALREADY_MEMBER = "HOST_ALREADY_MEMBER"; //$NON-NLS-1$
    /**
     * A one-argument pattern: with "h3" it reads "DNZEMC032E OID (object ID) dell'host h3 non
     * trovato."
     */
    public final static String HOST_NOT_FOUND = "HOST_NOT_FOUND";            //$NON-NLS-1$
    /**
     * {0} is the virtual server OID. The stored sentence ends without a period, so anything
     * appended to the formatted text follows it directly.
     */
    public final static String NO_VIRTUALSERVER_HOST = "NO_VIRTUALSERVER_HOST"; //$NON-NLS-1$
    /**
     * The name of the required service goes inside parentheses as {0}. For example, "X" yields "Un
     * servizio richiesto (X) non è disponibile."
     */
    public final static String SERVICE_MISSING = "SERVICE_MISSING";          //$NON-NLS-1$
    /**
     * The pattern refers only to {1}, so the pool must be passed as the second argument. If only
     * one argument is given, MessageFormat leaves the literal "{1}" in the output.
     */
    public final static String SET_SYSPOOL_PLATFORM_TYPE_FAILED =
        "SET_SYSPOOL_PLATFORM_TYPE_FAILED";    //$NON-NLS-1$
    /**
     * Like the platform-type key just above, this text reads the pool from {1} only, and a
     * single-argument call leaves "{1}" unreplaced.
     */
    public final static String SET_HYPERVISOR_PROXY_TYPE_FAILED =
        "SET_HYPERVISOR_PROXY_TYPE_FAILED";    //$NON-NLS-1$
    public final static String ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED =
        "ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED"; //$NON-NLS-1$    
    /**
     * {0} is the workload whose list of virtual servers could not be retrieved.
     */
    public final static String GET_LIST_OF_VS_FAILED =
        "GET_LIST_OF_VS_FAILED"; //$NON-NLS-1$    
    /**
     * This key begins the MSG_13xx group of errors about reading or changing a server system pool.
     * Each of these texts starts with its own DNZEMC code, so that code reaches the caller as part
     * of the returned string. This first one takes no argument.
     */
    public static final String MSG_1300 = "MSG_1300";//$NON-NLS-1$
    /**
     * Here {0} is the rejected property name, not an OID. The sentence begins with the argument,
     * so the name passed is what starts the message.
     */
    public static final String MSG_1301 = "MSG_1301";//$NON-NLS-1$
    /**
     * {0} is the OID of the pool whose initialization failed.
     */
    public static final String MSG_1302 = "MSG_1302";//$NON-NLS-1$
    /**
     * The text covers a failure to read the description of the pool whose OID is {0}.
     */
    public static final String MSG_1304 = "MSG_1304";//$NON-NLS-1$
    /**
     * This entry reports a failure to read the pool name, identified by OID {0}.
     */
    public static final String MSG_1305 = "MSG_1305";//$NON-NLS-1$
    /**
     * The failure reported here is in retrieving the hosts of the pool with OID {0}.
     */
    public static final String MSG_1306 = "MSG_1306";//$NON-NLS-1$
    /**
     * This is the read-status failure for the pool with OID {0}.
     */
    public static final String MSG_1307 = "MSG_1307";//$NON-NLS-1$
    /**
     * This one is the read-type failure for the pool with OID {0}.
     */
    public static final String MSG_1308 = "MSG_1308";//$NON-NLS-1$
    /**
     * The text describes a failure to retrieve the virtual system collections deployed on the pool
     * with OID {0}.
     */
    public static final String MSG_1309 = "MSG_1309";//$NON-NLS-1$
    /**
     * This begins the setter counterparts of the read errors above. Its pattern doubles the
     * apostrophe in "l'impostazione" because it contains a placeholder.
     */
    public static final String MSG_1310 = "MSG_1310";//$NON-NLS-1$
    /**
     * This entry reports a failure to set the name of the pool with OID {0}.
     */
    public static final String MSG_1311 = "MSG_1311";//$NON-NLS-1$
    /**
     * This entry reports a failure to set the status of the pool with OID {0}.
     */
    public static final String MSG_1312 = "MSG_1312";//$NON-NLS-1$
    /**
     * The pool is {0} and the host is {1}, even though the host is printed first. With arguments
     * "p9" and "h3" the text reads "...dell'host con OID (object ID) h3 all'OID (Object ID) p9 del
     * pool di sistema del server."
     */
    public static final String MSG_1313 = "MSG_1313";//$NON-NLS-1$
    /**
     * The argument order is the same as for the add-host key above, with pool OID as {0} and host
     * OID as {1}.
     */
    public static final String MSG_1314 = "MSG_1314";//$NON-NLS-1$
    /**
     * This is a read-properties failure for the pool with OID {0}.
     */
    public static final String MSG_1315 = "MSG_1315";//$NON-NLS-1$
    /**
     * This is a set-properties failure for the pool with OID {0}.
     */
    public static final String MSG_1316 = "MSG_1316";//$NON-NLS-1$
    /**
     * The text reports a failure to retrieve the URI of the pool manager for OID {0}.
     */
    public static final String MSG_1318 = "MSG_1318";//$NON-NLS-1$
    /**
     * {0} is the metric name that could not be retrieved from the pool.
     */
    public static final String MSG_1319 = "MSG_1319";//$NON-NLS-1$
    /**
     * The unknown host IP address is wrapped in quotes by ''{0}'', so the argument "h1" prints as
     * 'h1' inside the sentence.
     */
    public static final String MSG_1320 = "MSG_1320";//$NON-NLS-1$
    
    /**
     * This key opens the MSG_14xx host-finder texts. {0} is the pool OID for which no candidate
     * host was found.
     */
    public static final String MSG_1400 = "MSG_1400";//$NON-NLS-1$
    /**
     * Same sentence shape as the previous key, except that {0} is a host OID rather than a pool
     * OID.
     */
    public static final String MSG_1401 = "MSG_1401";//$NON-NLS-1$
    /**
     * This sentence has no placeholder and a single apostrophe in "l'individuazione".
     */
    public static final String MSG_1402 = "MSG_1402";//$NON-NLS-1$
    /**
     * The stored text reports that the host finder failed to initialize and takes no argument.
     */
    public static final String MSG_1403 = "MSG_1403";//$NON-NLS-1$
    
    /**
     * This key is a no-argument sentence about the pool manager failing to initialize.
     */
    public static final String CONSTRUCTOR_MSGID0 = "CONSTRUCTOR_MSGID0";//$NON-NLS-1$
    /**
     * {0} is the name of the pool that could not be created, as given in the text.
     */
    public static final String CREATEENSEMBLE_MSGID1 = "CREATEENSEMBLE_MSGID1";//$NON-NLS-1$
    /**
     * {0} is the OID of the pool that could not be deleted.
     */
    public static final String DELETEENSEMBLE_MSGID2 = "DELETEENSEMBLE_MSGID2";//$NON-NLS-1$
    /**
     * The text covers an error while looking up the pool with OID {0}.
     */
    public static final String GETENSEMBLE_MSGID3 = "GETENSEMBLE_MSGID3";//$NON-NLS-1$
    /**
     * This one reports an error listing the available pools and takes no argument.
     */
    public static final String GETENSEMBLES_MSGID4 = "GETENSEMBLES_MSGID4";//$NON-NLS-1$
    /**
     * The sentence is about failing to retrieve a host finder and has no placeholder.
     */
    public static final String GETHOSTFINDER_MSGID6 = "GETHOSTFINDER_MSGID6";//$NON-NLS-1$
    /**
     * Here {0} is the virtual system collection OID. By contrast, the store counterpart below
     * takes a name.
     */
    public static final String GETVIRTUALSYSTEMCOLLECTION_MSGID7 = "GETVIRTUALSYSTEMCOLLECTION_MSGID7";//$NON-NLS-1$
    /**
     * {0} is the name of the virtual system collection whose storing failed, not its OID.
     */
    public static final String STOREVIRTUALSYSTEMCOLLECTION_MSGID8 = "STOREVIRTUALSYSTEMCOLLECTION_MSGID8";//$NON-NLS-1$
    /**
     * This is a no-argument text about failing to list filtered pools.
     */
    public static final String ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE = "ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE";//$NON-NLS-1$
    /**
     * The text asks the user to retry with a storage system pool or a storage pool. It has no
     * placeholder and ends without a period.
     */
    public static final String ERROR_INVALID_STORAGE_POOL = "ERROR_INVALID_STORAGE_POOL";//$NON-NLS-1$
    //
    // EMAOperationResultImpl Messages
    //
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED";//$NON-NLS-1$
    //
    // LEM_HandlerHost Messages
    //
    public static final String LEM_H_ADD_HOST_FAILED = "LEM_H_ADD_HOST_FAILED";//$NON-NLS-1$
    /**
     * {0} is the OID of the pool whose creation failed. The key and the bundle both use the
     * spelling shown here, so lookups must spell it exactly this way.
     */
    public static final String LEM_H_CREATE_ENSEMBELE_FAILED = "LEM_H_CREATE_ENSEMBELE_FAILED";//$NON-NLS-1$
    /**
     * This is the removal counterpart of LEM_H_ADD_HOST_FAILED, with the host OID as {0}.
     */
    public static final String LEM_H_REMOVE_HOST_FAILED = "LEM_H_REMOVE_HOST_FAILED";//$NON-NLS-1$
    /**
     * A no-argument text about failing to list the available VSG. The names VSG and LEM appear in
     * the Italian text unchanged.
     */
    public static final String LEM_H_LIST_VSG_FAILED = "LEM_H_LIST_VSG_FAILED";//$NON-NLS-1$
    /**
     * The stored sentence says an error occurred while removing the workload and takes no
     * argument.
     */
    public static final String LEM_H_REMOVE_VSG_FAILED = "LEM_H_REMOVE_VSG_FAILED";//$NON-NLS-1$
    /**
     * {0} is the metric type the text calls unknown. The message also states that metric data
     * cannot be obtained.
     */
    public static final String LEM_METRIC_UNKNOWN = "LEM_METRIC_UNKNOWN";//$NON-NLS-1$
    /**
     * The text says the pool is empty and so metric data cannot be obtained. It takes no argument.
     */
    public static final String LEM_ENSEMBLE_EMPTY = "LEM_ENSEMBLE_EMPTY";//$NON-NLS-1$
    /**
     * This is a no-argument failure text for deleting a pool.
     */
    public static final String LEM_H_DELETE_ENSEMBLE_FAILED = "LEM_H_DELETE_ENSEMBLE_FAILED";//$NON-NLS-1$
    /**
     * The text reports a failure while generating the relocation plan.
     */
    public static final String LEM_GENERATE_EVACUATION_PLAN_FAILED = "LEM_GENERATE_EVACUATION_PLAN_FAILED";//$NON-NLS-1$
    /**
     * The text reports a failure while carrying out a relocation. The key identifier's spelling
     * must be kept for callers to find it.
     */
    public static final String LEM_EXCECUTE_EVACUATION_FAILED = "LEM_EXCECUTE_EVACUATION_FAILED";//$NON-NLS-1$
    /**
     * This entry covers a failure while cancelling a relocation.
     */
    public static final String LEM_CANCEL_EVACUATION_FAILED = "LEM_CANCEL_EVACUATION_FAILED";//$NON-NLS-1$
    /**
     * This entry covers a failure while computing the deployment plan.
     */
    public static final String LEM_COMPUTE_DEPLOY_PLAN_FAILED = "LEM_COMPUTE_DEPLOY_PLAN_FAILED";//$NON-NLS-1$
    /**
     * This entry covers a failure while executing the plan.
     */
    public static final String LEM_EXECUTE_PLAN_FAILED = "LEM_EXECUTE_PLAN_FAILED";//$NON-NLS-1$    
    /**
     * {0} is the host and {1} the reason, which is printed after "Motivo:" at the end. If the
     * reason argument is omitted, the output ends with a literal "{1}".
     */
    public static final String LEM_ADD_HOST_GET_EXT_PROPS = "LEM_ADD_HOST_GET_EXT_PROPS";//$NON-NLS-1$
    /**
     * The stored sentence repeats the word "durante". Only the text itself would change if that
     * wording were edited, not the key.
     */
    public static final String LEM_EXIT_MAINTENANCE_FAILED = "LEM_EXIT_MAINTENANCE_FAILED";//$NON-NLS-1$
    /**
     * The text says the storage system pool is not available and takes no argument.
     */
    public static final String LEM_STORAGE_SELECTION_FAILED = "LEM_STORAGE_SELECTION_FAILED";//$NON-NLS-1$
    /**
     * The text says no available host was found for deployment and directs the reader to the error
     * log.
     */
    public static final String LEM_GENERATE_DEPLOY_PLAN_FAILED = "LEM_GENERATE_DEPLOY_PLAN_FAILED";//$NON-NLS-1$    
    /**
     * This is the OVF override failure text. It also points the reader to the error log.
     */
    public static final String OVF_OVERRIDE_FAILED = "OVF_OVERRIDE_FAILED";//$NON-NLS-1$
    
    
    
    /**
     * Base location message literals.
     */
    public static final String BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_KEY";//$NON-NLS-1$
    /**
     * This begins the BASE_ keys, each with a plain text in CONTENTS. This one says the managed
     * resource was not found.
     */
    public static final String BASE_NO_ME_FOUND_KEY = "BASE_NO_ME_FOUND_KEY";//$NON-NLS-1$
    /**
     * A no-argument text about failing to create a local job.
     */
    public static final String BASE_COULD_NOT_CREATE_LRTM_JOB_KEY =
        "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY";//$NON-NLS-1$
    /**
     * A no-argument text about failing to find a local job.
     */
    public static final String BASE_COULD_NOT_FIND_LRTM_JOB_KEY =
        "BASE_COULD_NOT_FIND_LRTM_JOB_KEY";//$NON-NLS-1$
    /**
     * Its CONTENTS row joins two literals with +. Because both are constants, Java folds them into
     * one string at compile time, and the space at the end of the first literal separates "poiché"
     * from "non".
     */
    public static final String BASE_CAN_NOT_HANDLE_THIS_VS_KEY =
        "BASE_CAN_NOT_HANDLE_THIS_VS_KEY";//$NON-NLS-1$
    /**
     * The text reports that a local job could not be associated with a job in the management
     * platform named in the sentence.
     */
    public static final String BASE_COULD_NOT_ASSOCIATE_JOB_KEY =
        "BASE_COULD_NOT_ASSOCIATE_JOB_KEY";//$NON-NLS-1$
    /**
     * This is a no-argument text saying the hosts belong to different pools.
     */
    public static final String BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY =
        "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY";//$NON-NLS-1$
    /**
     * The text uses a plain apostrophe with no backslash, which yields the same character as \' in
     * the other rows.
     */
    public static final String BASE_MEMBER_COULD_NOT_BE_FND_KEY =
        "BASE_MEMBER_COULD_NOT_BE_FND_KEY";//$NON-NLS-1$
    /**
     * The text says the placement plan could not be found.
     */
    public static final String BASE_NO_PLAN_RESULT_KEY = "BASE_NO_PLAN_RESULT_KEY"; //$NON-NLS-1$
    /**
     * The text says that neither the host nor the virtual server could be found.
     */
    public static final String BASE_NO_ELEMENT_KEY = "BASE_NO_ELEMENT_KEY"; //$NON-NLS-1$
    /** IBM Systems Director service is not available.         */
    public static final String BASE_NO_EMC_KEY = "BASE_NO_EMC_KEY"; //$NON-NLS-1$
    /**
     * The text says a platform command is not available on the host.
     */
    public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY = "BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY"; //$NON-NLS-1$
    /**
     * This entry reports an error while issuing a platform command on the host.
     */
    public static final String BASE_PSIC_SB_EXCEPTION_KEY = "BASE_PSIC_SB_EXCEPTION_KEY"; //$NON-NLS-1$
    /**
     * This entry reports that an unsupported platform command was issued on the host.
     */
    public static final String BASE_PSIC_UNSUPPORTED_OPERATION_KEY = "BASE_PSIC_UNSUPPORTED_OPERATION_KEY"; //$NON-NLS-1$
    /**
     * This entry reports a failure to obtain output from a platform command issued on the host.
     */
    public static final String BASE_KSIC_COULD_NOT_OBTAIN_KEY = "BASE_KSIC_COULD_NOT_OBTAIN_KEY"; //$NON-NLS-1$
    
    /**
     * {0} is described as the OID of the virtual servers being removed for the workload.
     */
    public static final String ERROR_VS_REMOVE = "ERROR_VS_REMOVE"; //$NON-NLS-1$
    /**
     * Its row is placed right before the MSG_20xx event texts. The sentence says an event could
     * not be created from the supplied event data.
     */
    public static final String ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT =
        "ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT"; //$NON-NLS-1$
    
    // Ensemble Event Messages
    public static final String MSG_2001 = "MSG_2001";//$NON-NLS-1$
    public static final String MSG_2002 = "MSG_2002";//$NON-NLS-1$
    /**
     * {0} is the host and {1} the pool. With "h1" and "p2" the result reads "DNZEMC203I Host h1
     * aggiunto al pool di sistema del server p2."
     */
    public static final String MSG_2003 = "MSG_2003";//$NON-NLS-1$
    /**
     * This is the removal counterpart of MSG_2003, with the same argument order: host first, pool
     * second.
     */
    public static final String MSG_2004 = "MSG_2004";//$NON-NLS-1$
    /**
     * A no-argument generic event text for a server system pool.
     */
    public static final String MSG_2005 = "MSG_2005";//$NON-NLS-1$
    /**
     * {0} is the virtual system collection and {1} the pool it was deployed to.
     */
    public static final String MSG_2006 = "MSG_2006";//$NON-NLS-1$
    /**
     * The argument order matches MSG_2006, with the collection as {0} and the pool as {1}.
     */
    public static final String MSG_2007 = "MSG_2007";//$NON-NLS-1$
    /**
     * {0} is the pool for which a placement plan was created.
     */
    public static final String MSG_2008 = "MSG_2008";//$NON-NLS-1$
    /**
     * {0} is the pool named in this test-event text.
     */
    public static final String MSG_2009 = "MSG_2009";//$NON-NLS-1$
    /**
     * {0} is the pool whose post-placement plan is complete.
     */
    public static final String MSG_2010 = "MSG_2010";//$NON-NLS-1$
    /**
     * Placeholders appear out of order, with the operation as {1} and the pool as {0}. Arguments
     * ("p1", "op7") produce "DNZEMC211I Operazione op7 completata per il piano di posizionamento
     * per il pool di sistema del server p1."
     */
    public static final String MSG_2011 = "MSG_2011";//$NON-NLS-1$
    /**
     * Again {1} is printed before {0}: the handler is the second argument and the pool the first.
     * The apostrophe in "L''handler" is doubled for MessageFormat.
     */
    public static final String MSG_2012 = "MSG_2012";//$NON-NLS-1$
    /**
     * {0} is the pool whose placement plan is being deployed.
     */
    public static final String MSG_2013 = "MSG_2013";//$NON-NLS-1$
    /**
     * This event code ends in E rather than I. {0} is the metric and {1} the resource whose
     * threshold was exceeded.
     */
    public static final String MSG_2014 = "MSG_2014";//$NON-NLS-1$
    /**
     * This is the clearing counterpart of MSG_2014, with the same argument order: metric, then
     * resource.
     */
    public static final String MSG_2015 = "MSG_2015";//$NON-NLS-1$
    /**
     * A no-argument threshold-event text. From here to MSG_2049 most event texts carry no
     * placeholders.
     */
    public static final String MSG_2016 = "MSG_2016";//$NON-NLS-1$
    /**
     * The texts from here onward describe the life of an emergency evacuation plan. This one says
     * a plan was cancelled because its confirmation expired.
     */
    public static final String MSG_2017 = "MSG_2017";//$NON-NLS-1$
    public static final String MSG_2018 = "MSG_2018";//$NON-NLS-1$
    public static final String MSG_2019 = "MSG_2019";//$NON-NLS-1$
    public static final String MSG_2020 = "MSG_2020";//$NON-NLS-1$
    /**
     * The text says the host is no longer in maintenance mode. Here "modalità" is typed as literal
     * characters rather than an escape.
     */
    public static final String MSG_2021 = "MSG_2021";//$NON-NLS-1$
    public static final String MSG_2022 = "MSG_2022";//$NON-NLS-1$
    public static final String MSG_2023 = "MSG_2023";//$NON-NLS-1$
    /**
     * This is one of several event texts whose code ends in E. It reports that an HWPFA-triggered
     * emergency plan finished with errors.
     */
    public static final String MSG_2024 = "MSG_2024";//$NON-NLS-1$
    public static final String MSG_2025 = "MSG_2025";//$NON-NLS-1$
    public static final String MSG_2026 = "MSG_2026";//$NON-NLS-1$
    public static final String MSG_2027 = "MSG_2027";//$NON-NLS-1$
    public static final String MSG_2028 = "MSG_2028";//$NON-NLS-1$
    public static final String MSG_2029 = "MSG_2029";//$NON-NLS-1$
    public static final String MSG_2030 = "MSG_2030";//$NON-NLS-1$
    /**
     * This text and the next form an open/resolved pair about pool compatibility problems.
     */
    public static final String MSG_2031 = "MSG_2031";//$NON-NLS-1$
    public static final String MSG_2032 = "MSG_2032";//$NON-NLS-1$
    public static final String MSG_2033 = "MSG_2033";//$NON-NLS-1$
    public static final String MSG_2034 = "MSG_2034";//$NON-NLS-1$
    public static final String MSG_2035 = "MSG_2035";//$NON-NLS-1$
    public static final String MSG_2036 = "MSG_2036";//$NON-NLS-1$
    public static final String MSG_2037 = "MSG_2037";//$NON-NLS-1$
    public static final String MSG_2038 = "MSG_2038";//$NON-NLS-1$
    public static final String MSG_2039 = "MSG_2039";//$NON-NLS-1$
    /**
     * This entry reports that an evacuation plan was confirmed and takes no arguments.
     */
    public static final String MSG_2040 = "MSG_2040";//$NON-NLS-1$
    /**
     * This and the following key give the pool active and inactive texts.
     */
    public static final String MSG_2041 = "MSG_2041";//$NON-NLS-1$
    public static final String MSG_2042 = "MSG_2042";//$NON-NLS-1$
    /**
     * The text says that all hosts are now in maintenance mode.
     */
    public static final String MSG_2043 = "MSG_2043";//$NON-NLS-1$
    public static final String MSG_2044 = "MSG_2044";//$NON-NLS-1$
    public static final String MSG_2045 = "MSG_2045";//$NON-NLS-1$
    public static final String MSG_2046 = "MSG_2046";//$NON-NLS-1$
    public static final String MSG_2047 = "MSG_2047";//$NON-NLS-1$
    public static final String MSG_2048 = "MSG_2048";//$NON-NLS-1$
    /**
     * The last MSG_20xx event text says a virtual server relocation did not succeed and takes no
     * argument.
     */
    public static final String MSG_2049 = "MSG_2049";//$NON-NLS-1$
    
    /**
     * This is a no-argument text about an unknown error while parsing event data.
     */
    public static final String ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA =
        "ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA"; //$NON-NLS-1$
    /**
     * The attribute name is quoted through ''{0}''. With "hostId" the text ends "L'attributo
     * richiesto 'hostId' non ha un valore."
     */
    public static final String ENSEMBLE_EVENT_MISSING_DATA =
        "ENSEMBLE_EVENT_MISSING_DATA"; //$NON-NLS-1$
    /**
     * This key and ERROR_UNKNOWN map to the same Italian sentence under different codes (262E and
     * 979E). The key chosen decides which code the reader sees.
     */
    public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";//$NON-NLS-1$
    
    /**
     * {0} is the task name. The sentence says at least one target is required.
     */
    public static final String ERROR_NO_TASK_TARGETS =
        "ERROR_NO_TASK_TARGETS";//$NON-NLS-1$
    
    /**
     * The text says the pool name is null or empty and ends without a period.
     */
    public static final String NAME_OF_ENSEMBLE_IS_NULL =
        "NAME_OF_ENSEMBLE_IS_NULL";//$NON-NLS-1$
    
    /**
     * The image metadata text takes no argument and ends without a period.
     */
    public static final String IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION =
        "IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION";//$NON-NLS-1$
    
    /**
     * This text takes no argument and has no terminal period.
     */
    public static final String IMAGEHANDLER_INVALID_ID_EXCEPTION =
        "IMAGEHANDLER_INVALID_ID_EXCEPTION";//$NON-NLS-1$
    
    /**
     * The text says the pool properties are null during pool creation.
     */
    public static final String CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL =
        "CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL";//$NON-NLS-1$
    
    /**
     * This text names ResourceCachingException during pool creation.
     */
    public static final String CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION =
        "CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION";//$NON-NLS-1$

    /**
     * This text names ResourceCollectionException during pool creation.
     */
    public static final String CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION =
        "CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION";//$NON-NLS-1$

    /**
     * The identifier and key are spelled exactly as shown, and lookups must use that spelling. The
     * text says the created pool ID is null.
     */
    public static final String CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL =
        "CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL";//$NON-NLS-1$

    /**
     * This text names CloneNotSupportedException during pool creation.
     */
    public static final String CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION =
        "CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION";//$NON-NLS-1$
    
    /**
     * This text reports a URI syntax exception during pool creation.
     */
    public static final String CREATEENSEMBLE_URI_SYNTAX_EXCEPTION =
        "CREATEENSEMBLE_URI_SYNTAX_EXCEPTION";//$NON-NLS-1$

    /**
     * The text says the group for server system pools is unavailable.
     */
    public static final String GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE =
        "GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE";//$NON-NLS-1$

    /**
     * {0} is the pool being deleted when ResourceCachingException occurred.
     */
    public static final String DELETEENSEMBLE_RESOURCECACHINGEXCEPTION = 
        "DELETEENSEMBLE_RESOURCECACHINGEXCEPTION";//$NON-NLS-1$

    /**
     * A no-argument text saying that no LEMHandler URL was found.
     */
    public static final String DELETEENSEMBLE_NOLEMHANDLERURL =
        "DELETEENSEMBLE_NOLEMHANDLERURL";//$NON-NLS-1$

    /**
     * The text says the pool's resources are not available.
     */
    public static final String GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE =
        "GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE";//$NON-NLS-1$
    
    /**
     * {0} is the pool whose properties were being read.
     */
    public static final String GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION =
        "GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION";//$NON-NLS-1$

    /**
     * {0} is the host and {1} the pool. This order matches SERVICE_ERROR_WHILE_ADDING_MEMBER but
     * not MSG_1313.
     */
    public static final String ADDHOSTS_RESOURCECACHINGEXCEPTION =
        "ADDHOSTS_RESOURCECACHINGEXCEPTION";//$NON-NLS-1$
    
    /**
     * This is the ResourceCollectionException variant of the previous key, with the same
     * host-then-pool arguments.
     */
    public static final String ADDHOSTS_RESOURCECOLLECTIONEXCEPTION =
        "ADDHOSTS_RESOURCECOLLECTIONEXCEPTION";//$NON-NLS-1$

    /**
     * {0} is the host ID, printed after "ID host:". The text names the getHostType function
     * literally.
     */
    public static final String GETHOSTTYPE_HOST_NOT_AVAILABLE =
        "GETHOSTTYPE_HOST_NOT_AVAILABLE";//$NON-NLS-1$

    /**
     * The removal text takes {0} as the host and {1} as the pool.
     */
    public static final String REMOVEHOST_RESOURCECACHINGEXCEPTION = 
        "REMOVEHOST_RESOURCECACHINGEXCEPTION";//$NON-NLS-1$
    
    /**
     * This one also takes {0} as the host and {1} as the pool.
     */
    public static final String REMOVEHOST_RESOURCECOLLECTIONEXCEPTION =
        "REMOVEHOST_RESOURCECOLLECTIONEXCEPTION";//$NON-NLS-1$

    /**
     * A no-argument text about failing to retrieve the host IP address.
     */
    public static final String GETHOSTIP_ERROR_GETTING_HOSTIP = 
        "GETHOSTIP_ERROR_GETTING_HOSTIP";//$NON-NLS-1$
    
    /**
     * The text names the ad-hoc property LEM_HOST_ID literally.
     */
    public static final String GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID =
        "GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID";//$NON-NLS-1$
    
    /**
     * The text reports ResourceCachingException while retrieving pools.
     */
    public static final String GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION =
        "GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION";//$NON-NLS-1$

    /**
     * The exception name is spelled in the Italian text exactly as stored.
     */
    public static final String GET_ENSEMBLES_CLONE_NOT_SUPPORTED =
        "GET_ENSEMBLES_CLONE_NOT_SUPPORTED";//$NON-NLS-1$
    
    /**
     * The key and its neighbour below are spelled differently (ITERACTIVE and ITERATIVE), and each
     * must be used as written.
     */
    public static final String ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION =
        "ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION";//$NON-NLS-1$

    /**
     * The text says a non-interactive activity completed with errors.
     */
    public static final String ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS =
        "ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS";//$NON-NLS-1$

    /**
     * The EMAOPERATIONRESULTIMPL texts end in a colon with nothing after it, so any value shown
     * after it has to come from outside this pattern.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR";//$NON-NLS-1$

    /**
     * This entry covers a missing virtual server group ID tag in the XML result.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR";//$NON-NLS-1$

    /**
     * This entry covers a missing error message tag.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR= 
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR";//$NON-NLS-1$

    /**
     * This entry covers a missing flow detail tag.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR";//$NON-NLS-1$

    /**
     * This entry covers a missing external IP tag.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR";//$NON-NLS-1$

    /**
     * The text says the response contains no IP address and also ends in a colon.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR";//$NON-NLS-1$

    /**
     * This entry covers a missing deployed ID tag.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR";//$NON-NLS-1$

    /**
     * A no-argument text about an XML parser configuration error.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER=
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER"; //$NON-NLS-1$

    /**
     * The text says the XML result could not be read.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT=
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT";//$NON-NLS-1$

    /**
     * The text reports an error in XML processing.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR=
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR";//$NON-NLS-1$
    
    /**
     * This starts the VIRTUALSYSTEMCOLLECTIONIMPL texts, all without placeholders. This one says
     * metadata could not be read.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA =
        "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA"; //$NON-NLS-1$

    /**
     * The text says a DOM parser instance could not be created.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER=
        "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER";  //$NON-NLS-1$

    /**
     * The text says the workload could not parse its XML metadata.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA=
        "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA";  //$NON-NLS-1$
    
    /**
     * The text reports a general exception while creating the workload.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS=
        "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS"; //$NON-NLS-1$
    
    /**
     * This key and the SAVEMETADATA one below share the same Italian sentence under codes 967E and
     * 972E.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA=
        "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA"; //$NON-NLS-1$

    /**
     * The text reports a general exception while setting the property list.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION=
        "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION"; //$NON-NLS-1$

    /**
     * The text says that the virtual servers are not available.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE=
        "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE"; //$NON-NLS-1$

    /**
     * This entry reuses the sentence from the SETPROPERTYLIST key, under its own code.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA=
        "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA"; //$NON-NLS-1$

    /**
     * The text reports a general exception while saving metadata.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION=
        "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION";  //$NON-NLS-1$
    
    /**
     * The text says the XML metadata could not be saved.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA=
        "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA"; //$NON-NLS-1$
    
    /**
     * It shares "Rilevata un'eccezione sconosciuta." with GENERAL_EXCEPTION, distinguished only by
     * codes 975E and 980E.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION=
        "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION"; //$NON-NLS-1$
    
    /**
     * The text says the storage OID parameter is null or empty and has no period.
     */
    public static final String STORAGE_OID_PARAM_IS_NULL =
        "STORAGE_OID_PARAM_IS_NULL"; //$NON-NLS-1$
    
    /**
     * The text reports that the product license named in the sentence has expired or is invalid.
     */
    public static final String INVALID_POOL_OFFERING_LICENSE =
        "INVALID_POOL_OFFERING_LICENSE"; //$NON-NLS-1$
    
    /**
     * The text reports an error while creating the resilience status setting category.
     */
    public static final String ERROR_RESILIENCE_CREATE =
        "ERROR_RESILIENCE_CREATE"; //$NON-NLS-1$
    
    /**
     * This maps to the same sentence as UNKNOWN_ERROR but prints code 979E.
     */
    public static final String ERROR_UNKNOWN =
        "ERROR_UNKNOWN"; //$NON-NLS-1$
    
    /**
     * This maps to the same sentence as the CONVERTSTRINGTOOUTPUTSTREAM general exception key,
     * with code 980E.
     */
    public static final String GENERAL_EXCEPTION =
        "GENERAL_EXCEPTION";//$NON-NLS-1$
    
    public static final String NULL_POINTER_EXCEPTION =
        "NULL_POINTER_EXCEPTION";//$NON-NLS-1$
    
    /**
     * The text reports an invalid (null) property.
     */
    public static final String INVALID_PROPERTY_EXCEPTION =
        "INVALID_PROPERTY_EXCEPTION";//$NON-NLS-1$

    /**
     * The text reports an invalid property name.
     */
    public static final String INVALID_PROPERTY_NAMEORVALUE_EXCEPTION =
        "INVALID_PROPERTY_NAMEORVALUE_EXCEPTION";//$NON-NLS-1$
    
    /**
     * The text reports an invalid property value.
     */
    public static final String INVALID_PROPERTY_VALUE_EXCEPTION =
        "INVALID_PROPERTY_VALUE_EXCEPTION";//$NON-NLS-1$
    
    /**
     * {0} is the pool whose creation was refused. The text states that only one pool is allowed.
     */
    public static final String INVALID_ADD_SYSTEMPOOL_OPERATION =
        "INVALID_ADD_SYSTEMPOOL_OPERATION";//$NON-NLS-1$
    
    /**
     * {0} is the pool whose deletion was refused. The apostrophes in "L''eliminazione" and
     * "l''unico" are doubled.
     */
    public static final String INVALID_DEL_SYSTEMPOOL_OPERATION =
        "INVALID_DEL_SYSTEMPOOL_OPERATION";//$NON-NLS-1$

    /**
     * Its text is only "Causato da:", with no DNZEMC code, which suits use as a prefix before a
     * cause.
     */
    public static final String MSG_CAUSEDBY = "MSG_CAUSEDBY"; //$NON-NLS-1$
    
    /**
     * Static Data Constants.
     */
    public static final String RESILIENCE_STATUS_NAME =
        "RESILIENCE_STATUS_NAME"; //$NON-NLS-1$
    /**
     * The text is a long description of the resilience status, paired with the one-word name under
     * RESILIENCE_STATUS_NAME.
     */
    public static final String RESILIENCE_STATUS_DESCRIPTION =
        "RESILIENCE_STATUS_DESCRIPTION"; //$NON-NLS-1$ 
    /**
     * From here the keys use camelCase identifiers, still equal to their string values. Their
     * texts are short labels with no message code.
     */
    public static final String lifecycleMsgKey = "lifecycleMsgKey";  //$NON-NLS-1$
    
    // Ensemble Event Properties
    public static final String ensembleCreatedMsgKey = "ensembleCreatedMsgKey";  //$NON-NLS-1$
    /**
     * This and the following keys give short titles for pool lifecycle and placement events.
     */
    public static final String ensembleDeletedMsgKey = "ensembleDeletedMsgKey";  //$NON-NLS-1$
    /**
     * The text labels a host-added-to-pool event.
     */
    public static final String hostAddedToEnsembleMsgKey = "hostAddedToEnsembleMsgKey";  //$NON-NLS-1$
    /**
     * The text labels a host-removed-from-pool event.
     */
    public static final String hostRemovedFromEnsembleMsgKey = "hostRemovedFromEnsembleMsgKey"; //$NON-NLS-1$
    /**
     * The text labels a virtual system collection deployment.
     */
    public static final String vscDeployedMsgKey = "vscDeployedMsgKey";  //$NON-NLS-1$
    /**
     * The text labels the matching undeployment.
     */
    public static final String vscUnDeployedMsgKey = "vscUnDeployedMsgKey";  //$NON-NLS-1$
    /**
     * The text labels a distributed placement.
     */
    public static final String placementMsgKey = "placementMsgKey";  //$NON-NLS-1$
    /**
     * The text labels the placement plan.
     */
    public static final String placementPlanMsgKey = "placementPlanMsgKey";  //$NON-NLS-1$
    /**
     * The text labels post-placement.
     */
    public static final String postPlacementPlanMsgKey = "postPlacementPlanMsgKey";  //$NON-NLS-1$
    /**
     * The text labels a placement operation.
     */
    public static final String placementPlanOperationMsgKey = "placementPlanOperationMsgKey"; //$NON-NLS-1$
    /**
     * The text labels placement validation.
     */
    public static final String placementPlanValidationMsgKey = "placementPlanValidationMsgKey"; //$NON-NLS-1$
    /**
     * The text labels a test event.
     */
    public static final String testEventMsgKey = "testEventMsgKey"; //$NON-NLS-1$
    /**
     * The text labels a threshold event.
     */
    public static final String thresholdEventMsgKey = "thresholdEventMsgKey"; //$NON-NLS-1$
    /**
     * This begins four confirmation-state labels for an evacuation plan. This one is for an
     * expired confirmation.
     */
    public static final String confirmationTimedoutMsgKey = "confirmationTimedoutMsgKey"; //$NON-NLS-1$
    /**
     * This label is for a pending confirmation.
     */
    public static final String confirmationPendingMsgKey = "confirmationPendingMsgKey"; //$NON-NLS-1$
    /**
     * This label is for an accepted confirmation.
     */
    public static final String confirmationAcceptedMsgKey = "confirmationAcceptedMsgKey"; //$NON-NLS-1$
    /**
     * This label is for a cancelled confirmation.
     */
    public static final String confirmationCanceledMsgKey = "confirmationCanceledMsgKey"; //$NON-NLS-1$
    /**
     * The identifier ends in MegKey rather than MsgKey, and lookups must use that exact spelling.
     */
    public static final String enterMaintenanceModeMegKey = "enterMaintenanceModeMegKey"; //$NON-NLS-1$
    /**
     * This uses the same MegKey spelling as the enter-maintenance key above.
     */
    public static final String exitMaintenanceModeMegKey = "exitMaintenanceModeMegKey"; //$NON-NLS-1$
    /**
     * This begins a started, completed and failed label triple for recovery.
     */
    public static final String recoveryStartedMsgKey = "recoveryStartedMsgKey"; //$NON-NLS-1$
    public static final String recoveryCompletedMsgKey = "recoveryCompletedMsgKey"; //$NON-NLS-1$
    public static final String recoveryFailedMsgKey = "recoveryFailedMsgKey"; //$NON-NLS-1$
    /**
     * This begins the same triple for relocation.
     */
    public static final String relocationStartedMsgKey = "relocationStartedMsgKey"; //$NON-NLS-1$
    public static final String relocationCompletedMsgKey = "relocationCompletedMsgKey"; //$NON-NLS-1$
    public static final String relocationFailedMsgKey = "relocationFailedMsgKey"; //$NON-NLS-1$
    /**
     * This and the next key form a non-compliant and compliant label pair for the pool.
     */
    public static final String notInComplianceMsgKey = "notInComplianceMsgKey"; //$NON-NLS-1$
    public static final String inComplianceMsgKey = "inComplianceMsgKey"; //$NON-NLS-1$
    /**
     * The text labels a problem encountered by the pool.
     */
    public static final String systemPoolProblemMsgKey = "systemPoolProblemMsgKey"; //$NON-NLS-1$
    /**
     * These EventDetail keys label individual fields of an event's details.
     */
    public static final String ensembleIdEventDetailMsgKey = "ensembleIdEventDetailMsgKey"; //$NON-NLS-1$
    public static final String ensembleNameEventDetailMsgKey = "ensembleNameEventDetailMsgKey"; //$NON-NLS-1$
    public static final String hostIdEventDetailMsgKey = "hostIdEventDetailMsgKey";  //$NON-NLS-1$
    public static final String hostNameEventDetailMsgKey = "hostNameEventDetailMsgKey";  //$NON-NLS-1$ 
    public static final String vscIdEventDetailMsgKey = "vscIdEventDetailMsgKey"; //$NON-NLS-1$
    public static final String vscNameEventDetailMsgKey = "vscNameEventDetailMsgKey"; //$NON-NLS-1$
    /**
     * The text labels the event details block as a whole.
     */
    public static final String eventDetailsMsgKey = "eventDetailsMsgKey";//$NON-NLS-1$
    /**
     * The text labels the event time.
     */
    public static final String timestampEventDetailMsgKey = "timestampEventDetailMsgKey"; //$NON-NLS-1$
    /**
     * The stored label is "Elemento child dell'evento".
     */
    public static final String eventParentMsgKey = "eventParentMsgKey";  //$NON-NLS-1$
    /**
     * The text labels the placement handler identifier.
     */
    public static final String handlerIdEventDetailMsgKey = "handlerIdEventDetailMsgKey"; //$NON-NLS-1$
    
    /**
     * The text labels the placement operation identifier.
     */
    public static final String operationIdEventDetailMsgKey = "operationIdEventDetailMsgKey"; //$NON-NLS-1$
    
    /**
     * The text is the same as the one for ensembleNameEventDetailMsgKey, under a separate key.
     */
    public static final String ensembleNameMsgKey = "ensembleNameMsgKey";//$NON-NLS-1$
    /**
     * Plan, job, host, task and VS ID labels follow, each a short string.
     */
    public static final String planIdMsgKey = "planIdMsgKey";//$NON-NLS-1$
    public static final String jobIDMsgKey = "jobIDMsgKey";//$NON-NLS-1$
    public static final String hostIdMsgKey = "hostIdMsgKey";//$NON-NLS-1$
    public static final String taskIdMsgKey = "taskIdMsgKey";//$NON-NLS-1$
    public static final String vsIdMsgKey = "vsIdMsgKey";//$NON-NLS-1$
    /**
     * The text labels the problem description.
     */
    public static final String problemTextMsgKey = "problemTextMsgKey";//$NON-NLS-1$
    /**
     * The text labels the status field.
     */
    public static final String statusEventDetailMsgKey = "statusEventDetailMsgKey";//$NON-NLS-1$
    /**
     * The text labels the service request field.
     */
    public static final String serviceRequestEventDetailMsgKey = "serviceRequestEventDetailMsgKey";//$NON-NLS-1$
    /**
     * The identifier begins with a double p, and lookups must match it exactly.
     */
    public static final String pproblemEventDetailMsgKey = "pproblemEventDetailMsgKey";//$NON-NLS-1$
    /**
     * The text labels the service status field.
     */
    public static final String serviceStatusEventDetailMsgKey =  "serviceStatusEventDetailMsgKey";//$NON-NLS-1$
    /**
     * The text labels the last update time.
     */
    public static final String lastUpdatedEventDetailMsgKey=  "lastUpdatedEventDetailMsgKey";//$NON-NLS-1$
    /**
     * The text labels the problem name.
     */
    public static final String problemNameEventDetailMsgKey=  "problemNameEventDetailMsgKey";//$NON-NLS-1$
    /**
     * This begins four problem status labels: pending, cancelled, confirmed and timed out.
     */
    public static final String problemStatusPendingMsgKey =  "problemStatusPendingMsgKey"; //$NON-NLS-1$
    public static final String problemStatusCanceledMsgKey =  "problemStatusCanceledMsgKey"; //$NON-NLS-1$
    public static final String problemStatusConfirmedMsgKey =  "problemStatusConfirmedMsgKey"; //$NON-NLS-1$
    public static final String problemStatusTimedoutMsgKey =  "problemStatusTimedoutMsgKey"; //$NON-NLS-1$
    /**
     * This and the next key give open and closed service status labels.
     */
    public static final String problemServiceStatusOpenMsgKey =  "problemServiceStatusOpenMsgKey"; //$NON-NLS-1$
    public static final String problemServiceStatusCloseMsgKey =  "problemServiceStatusCloseMsgKey"; //$NON-NLS-1$
    /**
     * The text labels the emergency evacuation plan status.
     */
    public static final String problemNameMsgKey =  "problemNameMsgKey"; //$NON-NLS-1$
    
    /**
     * Constants for the ad-hoc metrics we collect
     */
    public static final String METRIC_GROUP_DISPLAY_NAME = "METRIC_GROUP_DISPLAY_NAME"; //$NON-NLS-1$
    /**
     * This and the following keys give display names and descriptions for the pool metrics group
     * and its CPU, memory and disk metrics.
     */
    public static final String METRIC_GROUP_DESCRIPTION = "METRIC_GROUP_DESCRIPTION"; //$NON-NLS-1$
    /**
     * The text names pool CPU utilization.
     */
    public static final String METRIC_CPU_UTIL_NAME = "METRIC_CPU_UTIL_NAME"; //$NON-NLS-1$
    /**
     * The text describes CPU usage as a percentage.
     */
    public static final String METRIC_CPU_UTIL_DESCRIPTION = "METRIC_CPU_UTIL_DESCRIPTION"; //$NON-NLS-1$
    /**
     * The text names the metric provider of the pool manager.
     */
    public static final String METRIC_PROVIDER_DISPLAY_NAME = "METRIC_PROVIDER_DISPLAY_NAME"; //$NON-NLS-1$
    /**
     * The text names pool memory.
     */
    public static final String METRIC_MEMORY_TOTAL_NAME = "METRIC_MEMORY_TOTAL_NAME"; //$NON-NLS-1$
    /**
     * The text describes total memory.
     */
    public static final String METRIC_MEMORY_TOTAL_DESCRIPTION = "METRIC_MEMORY_TOTAL_DESCRIPTION"; //$NON-NLS-1$
    /**
     * The text names pool disk.
     */
    public static final String METRIC_DISK_TOTAL_NAME = "METRIC_DISK_TOTAL_NAME"; //$NON-NLS-1$
    /**
     * The text describes total disk space.
     */
    public static final String METRIC_DISK_TOTAL_DESCRIPTION = "METRIC_DISK_TOTAL_DESCRIPTION"; //$NON-NLS-1$
    /**
     * These keys spell a full package path with underscores, and each value matches its identifier
     * exactly. Each task has a _title and a _description pair.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title"; //$NON-NLS-1$
    public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description"; //$NON-NLS-1$
    /**
     * This is the title for deleting a pool.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title"; //$NON-NLS-1$
    public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description"; //$NON-NLS-1$
    /**
     * This is the title for adding a host.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_title = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_title"; //$NON-NLS-1$
    public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_description = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_description"; //$NON-NLS-1$
    /**
     * This is the title for removing a host.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title"; //$NON-NLS-1$
    public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description"; //$NON-NLS-1$
    /**
     * This is the title for relocation.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_title = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title"; //$NON-NLS-1$
    /**
     * The description covers evacuating a host or relocating a virtual system within the pool.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_description = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description"; //$NON-NLS-1$
    /**
     * This is the title for entering maintenance mode.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title"; //$NON-NLS-1$
    /**
     * The description says active operations on the host will be reassigned.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description"; //$NON-NLS-1$
    /**
     * STATUS_SET keys come in _DESC and _NAME pairs. CONTENTS lists DESC before NAME, but row
     * order does not affect lookup.
     */
    public static final String STATUS_SET_NOT_IN_COMPLIANCE_DESC = "STATUS_SET_NOT_IN_COMPLIANCE_DESC"; //$NON-NLS-1$
    public static final String STATUS_SET_NOT_IN_COMPLIANCE_NAME = "STATUS_SET_NOT_IN_COMPLIANCE_NAME"; //$NON-NLS-1$
    /**
     * This is the pair for a started recovery.
     */
    public static final String STATUS_SET_RECOVERY_STARTED_DESC = "STATUS_SET_RECOVERY_STARTED_DESC"; //$NON-NLS-1$
    public static final String STATUS_SET_RECOVERY_STARTED_NAME = "STATUS_SET_RECOVERY_STARTED_NAME"; //$NON-NLS-1$
    /**
     * This is the pair for a failed recovery.
     */
    public static final String STATUS_SET_RECOVERY_FAILED_DESC = "STATUS_SET_RECOVERY_FAILED_DESC"; //$NON-NLS-1$
    public static final String STATUS_SET_RECOVERY_FAILED_NAME = "STATUS_SET_RECOVERY_FAILED_NAME"; //$NON-NLS-1$
    /**
     * This is the pair for a completed recovery.
     */
    public static final String STATUS_SET_RECOVERY_COMPLETED_DESC = "STATUS_SET_RECOVERY_COMPLETED_DESC"; //$NON-NLS-1$
    public static final String STATUS_SET_RECOVERY_COMPLETED_NAME = "STATUS_SET_RECOVERY_COMPLETED_NAME"; //$NON-NLS-1$
    /**
     * This is the pair for a plan awaiting confirmation.
     */
    public static final String STATUS_SET_PLAN_CONFIRM_PENDING_DESC = "STATUS_SET_PLAN_CONFIRM_PENDING_DESC"; //$NON-NLS-1$
    public static final String STATUS_SET_PLAN_CONFIRM_PENDING_NAME = "STATUS_SET_PLAN_CONFIRM_PENDING_NAME"; //$NON-NLS-1$
    /**
     * This is the pair for a plan whose confirmation timed out.
     */
    public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC"; //$NON-NLS-1$
    public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME"; //$NON-NLS-1$
    /**
     * This is the pair for a started relocation.
     */
    public static final String STATUS_SET_RELOCATION_STARTED_DESC = "STATUS_SET_RELOCATION_STARTED_DESC"; //$NON-NLS-1$
    public static final String STATUS_SET_RELOCATION_STARTED_NAME = "STATUS_SET_RELOCATION_STARTED_NAME"; //$NON-NLS-1$
    /**
     * This is the pair for a completed relocation.
     */
    public static final String STATUS_SET_RELOCATION_COMPLETED_DESC = "STATUS_SET_RELOCATION_COMPLETED_DESC"; //$NON-NLS-1$
    public static final String STATUS_SET_RELOCATION_COMPLETED_NAME = "STATUS_SET_RELOCATION_COMPLETED_NAME"; //$NON-NLS-1$
    /**
     * This is the pair for a failed relocation.
     */
    public static final String STATUS_SET_RELOCATION_FAILED_DESC = "STATUS_SET_RELOCATION_FAILED_DESC"; //$NON-NLS-1$
    public static final String STATUS_SET_RELOCATION_FAILED_NAME = "STATUS_SET_RELOCATION_FAILED_NAME"; //$NON-NLS-1$
    /**
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // The same static array is returned on every call. ListResourceBundle reads it when a
        // lookup first needs it and copies each row into a HashMap. It throws NullPointerException
        // for a null key or text and ClassCastException for a key that is not a String.
        return CONTENTS;
    }
    
    /**
     * Each row is {key, text}, and lookups go through ListResourceBundle's HashMap, so row order
     * does not matter. If a key appeared twice, the later row's text would overwrite the earlier
     * one. The keys are compile-time constants inlined here and into other classes, so changing a
     * key's value needs those classes recompiled.
     */
    private static final Object[][] CONTENTS = {
        
        {
            ENSEMBLE_DOES_NOT_EXIST,
            "DNZEMC001E L\'\'OID (object ID) {0} del pool di sistema del server non \u00E8 valido."  //$NON-NLS-1$
        },
        {
            GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE,
            "DNZEMC005E Il GroupService non \u00E8 attualmente attivo."  //$NON-NLS-1$
        },
        {
            GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE,
            "DNZEMC006E Il servizio database non \u00E8 attualmente attivo."  //$NON-NLS-1$
        },
        {
            GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE,
            "DNZEMC011E L\'\'OID (object ID) {0} del pool di sistema del server non esiste." //$NON-NLS-1$
        },        
        {
            CTS_SERVICE_NOT_ACTIVE,
            "DNZEMC012E Il servizio di conversione credenziali non \u00E8 attualmente attivo."  //$NON-NLS-1$
        },
        {
            CTS_EXCEPTION,
            "DNZEMC013E Il richiamo dell\'intera mappatura dal servizio di conversione credenziali non \u00E8 riuscito."  //$NON-NLS-1$
        },
        {
            STATUS_SERVICE_NOT_ACTIVE,
            "DNZEMC014E Il servizio di stato non \u00E8 attualmente attivo."  //$NON-NLS-1$
        },
        {
            GETLEMHOSTID_RCS_EXCEPTION,
            "DNZEMC015E L\'OID (object ID) dell\'host non \u00E8 valido."  //$NON-NLS-1$
        },
        {
            GETLEMHOSTID_HOST_LOOKUP_ERROR,
            "DNZEMC016E Non \u00E8 stato possibile trovare una propriet\u00E0 per l\'\'OID (object ID) {0} del pool di sistema del server nel database."  //$NON-NLS-1$
        },
        {
            SERVICE_NO_EXTENSION_FOR_HOST,
            "DNZEMC017E Impossibile trovare un\'\'estensione per l\'\'host. L\'\'OID (object ID) dell\'\'host \u00E8 {0}."  //$NON-NLS-1$
        },
        {
            SERVICE_MEMBERLIST_ERROR,
            "DNZEMC018E Impossibile richiamare l\'OID (to ID) degli host membri di un pool di sistema server."  //$NON-NLS-1$
        },
        {
            SERVICE_CAN_NOT_JOIN,
            "DNZEMC021E L\'\'host \'\'{0}\'\' non \u00E8 in grado di unirsi a {1} in un pool."  //$NON-NLS-1$
        },
        {
            SERVICE_OBJECT_NOT_FOUND,
            "DNZEMC023E Impossibile trovare l\'\'oggetto di tipo \'\'{0}\'\' e l\'\'OID (object ID) {1}."  //$NON-NLS-1$
        },
        {
            SERVICE_CAN_NOT_GET_CONTROLLER,
            "DNZEMC024E Impossibile richiamare l\'\'host del controller per il pool di sistema del server {0}."  //$NON-NLS-1$
        },
        {
            ENSEMBLE_NOT_AVAILABLE,
            "DNZEMC025E Impossibile trovare il pool di sistema del server con OID (object ID) {0}."  //$NON-NLS-1$
        },
        {
            SERVICE_ERROR_WHILE_ADDING_MEMBER,
            "DNZEMC027E Impossibile aggiungere L\'\'OID (object ID) dell\'\'host membro {0} all\'\'OID (object ID) del pool di sistema server {1}." //$NON-NLS-1$
        },
        {
            SERVICE_ERROR_WHILE_REMOVING_MEMBER,
            "DNZEMC028E Impossibile rimuovere L\'\'OID (object ID) dell\'\'host membro {0} dall\'\'OID (object ID) del pool di sistema server {1}." //$NON-NLS-1$
        },
        {
            STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE,
            "DNZEMC029E Lo stato del server virtuale non è disponibile" //$NON-NLS-1$
        },
        {
            GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION,
            "DNZEMC030E È stata rilevata l\'eccezione ResourceCachingException durante il tentativo di richiamo dello stato del server virtuale."  //$NON-NLS-1$
        },
        {
            HOST_ALREADY_MEMBER,
            "DNZEMC031E L\'OID (object ID) dell\'host è già un membro del pool di sistema del server." //$NON-NLS-1$
        },

        {
            HOST_NOT_FOUND,
            "DNZEMC032E OID (object ID) dell\'\'host {0} non trovato." //$NON-NLS-1$
        },
        {
            NO_VIRTUALSERVER_HOST,
            "DNZEMC034E Nessun host correlato all\'\'OID (object ID) del server virtuale {0}" //$NON-NLS-1$
        },
        {
                SERVICE_MISSING,
                "DNZEMC035E Un servizio richiesto ({0}) non è disponibile."  //$NON-NLS-1$
        },
        {
            SET_SYSPOOL_PLATFORM_TYPE_FAILED,
            "DNZEMC038E Incontrato un errore durante l\'\'impostazione del tipo di piattaforma per il pool di sistema del server {1}."
        },
        {
            SET_HYPERVISOR_PROXY_TYPE_FAILED,
            "DNZEMC039E Incontrato un errore durante l\'\'impostazione del tipo di proxy per il pool di sistema del server {1}."
        },
        {
                ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED,
                "DNZEMC040E Incontrato un errore durante l\'\'esecuzione del controllo della modalit\u00E0 manutenzione per tutti gli host nel pool di sistema del server {1}."
        },
        {
                GET_LIST_OF_VS_FAILED,
                "DNZEMC041E Incontrato un errore durante il richiamo dell\'\'elenco dei server virtuali per il carico di lavoro {0}."
        },
        {
            MSG_1300,
            "DNZEMC300E Impossibile richiamare le propriet\u00E0 supportate per il pool di sistema server." //$NON-NLS-1$
        },
        {
            MSG_1301,
            "DNZEMC301E {0} \u00E8 un nome propriet\u00E0 non valido del pool di sistema del server." //$NON-NLS-1$
        },

        {
            MSG_1302,
            "DNZEMC302E Si \u00E8 verificato un errore durante l\'\'inizializzazione del pool di sistema server con l\'\'OID (object ID) {0}." //$NON-NLS-1$
        },
        {
            MSG_1304,
            "DNZEMC304E Si \u00E8 verificato un errore durante il richiamo della descrizione del pool di sistema del server con OID (object ID) {0}." //$NON-NLS-1$
        },

        {
            MSG_1305,
            "DNZEMC305E Si \u00E8 verificato un errore durante il richiamo del nome del pool di sistema server con OID (object ID) {0}." //$NON-NLS-1$
        },
        {
            MSG_1306,
            "DNZEMC306E Si \u00E8 verificato un errore durante il richiamo degli host del pool di sistema del server con OID (object ID) {0}." //$NON-NLS-1$
        },

        {
            MSG_1307,
            "DNZEMC307E Si \u00E8 verificato un errore durante il richiamo dello stato del pool di sistema server con OID (object ID) {0}." //$NON-NLS-1$
        },
        {
            MSG_1308,
            "DNZEMC308E Si \u00E8 verificato un errore durante il richiamo del tipo di pool di sistema del server con OID (object ID) {0}." //$NON-NLS-1$
        },

        {
            MSG_1309,
            "DNZEMC309E Si \u00E8 verificato un errore durante il richiamo delle raccolte del sistema virtuale distribuite sul pool di sistema del server con OID (object ID) {0}." //$NON-NLS-1$
        },
        {
            MSG_1310,
            "DNZEMC310E Si \u00E8 verificato un errore durante l\'\'impostazione della descrizione del pool di sistema del server con OID (object ID) {0}." //$NON-NLS-1$
        },

        {
            MSG_1311,
            "DNZEMC311E Si \u00E8 verificato un errore durante l\'\'impostazione del nome del pool di sistema server con OID (object ID) {0}." //$NON-NLS-1$
        },
        {
            MSG_1312,
            "DNZEMC312E Si \u00E8 verificato un errore durante l\'\'impostazione dello stato del pool di sistema del server con OID (object ID) {0}." //$NON-NLS-1$
        },

        {
            MSG_1313,
            "DNZEMC313E Si \u00E8 verificato un errore durante l\'\'aggiunta dell\'\'host con OID (object ID) {1} all\'\'OID (Object ID) {0} del pool di sistema del server." //$NON-NLS-1$
        },
        {
            MSG_1314,
            "DNZEMC314E Si \u00E8 verificato un errore durante la rimozione dell\'\'host con OID (object ID) {1} dall\'\'OID (Object ID) {0} del pool di sistema del server." //$NON-NLS-1$
        },

        {
            MSG_1315,
            "DNZEMC315E Si \u00E8 verificato un errore durante il richiamo delle propriet\u00E0 del pool di sistema server con OID (object ID) {0}." //$NON-NLS-1$
        },
        {
            MSG_1316,
            "DNZEMC316E Si \u00E8 verificato un errore durante l\'\'impostazione delle propriet\u00E0 del pool di sistema del server con OID (object ID) {0}." //$NON-NLS-1$
        },

        {
            MSG_1318,
            "DNZEMC318E Si \u00E8 verificato un errore durante il richiamo dell\'\'URI del gestore pool di sistema del server con OID (object ID) {0}." //$NON-NLS-1$
        },
        {
            MSG_1319,
            "DNZEMC319E Si \u00E8 verificato un errore durante il richiamo della metrica {0} dal pool di sistema del server." //$NON-NLS-1$
        },

        {
            MSG_1320,
            "DNZEMC320E Si \u00E8 verificato un errore durante l\'\'aggiunta dell\'\'host poich\u00E9 l\'\'indirizzo IP \'\'{0}\'\' dell\'\'host \u00E8 sconosciuto." //$NON-NLS-1$
        },
        {
            MSG_1400,
            "DNZEMC400E Si \u00E8 verificato un errore durante l\'\'individuazione dell\'\'host candidato per il pool di sistema del server con OID (object ID) {0}." //$NON-NLS-1$
        },
        {
            MSG_1401,
            "DNZEMC401E Si \u00E8 verificato un errore durante l\'\'individuazione dell\'\'host candidato per un host con OID (object ID) {0}." //$NON-NLS-1$
        },
        {
            MSG_1402,
            "DNZEMC402E Si \u00E8 verificato un errore durante l\'individuazione del primo host candidato per un pool di sistema del server." //$NON-NLS-1$
        },
        {
            MSG_1403,
            "DNZEMC403E Si \u00E8 verificato un errore durante l\'inizializzazione di host finder." //$NON-NLS-1$
        },
       
        {
            CONSTRUCTOR_MSGID0,
            "DNZEMC500E Si \u00E8 verificato un errore durante l\'inizializzazione del gestore pool di sistema del server."  //$NON-NLS-1$
        },
        {
            CREATEENSEMBLE_MSGID1,
            "DNZEMC501E Impossibile creare il pool di sistema del server {0}."  //$NON-NLS-1$
        },
        {
            DELETEENSEMBLE_MSGID2,
            "DNZEMC502E Impossibile eliminare il pool di sistema del server con OID (object ID) {0}."  //$NON-NLS-1$
        },
        {
            GETENSEMBLE_MSGID3,
            "DNZEMC503E Si \u00E8 verificato un errore durante la ricerca del pool di sistema del server con OID (object ID) {0}."  //$NON-NLS-1$
        },
        {
            GETENSEMBLES_MSGID4,
            "DNZEMC504E Si \u00E8 verificato un errore durante l\'individuazione dell\'elenco di pool di sistema del server disponibili."  //$NON-NLS-1$
        },
        {
            GETHOSTFINDER_MSGID6,
            "DNZEMC506E Si \u00E8 verificato un errore durante il richiamo di un host finder."  //$NON-NLS-1$
        },
        {
            GETVIRTUALSYSTEMCOLLECTION_MSGID7,
            "DNZEMC507E Si \u00E8 verificato un errore durante il richiamo della raccolta del sistema virtuale con l\'\'OID (object ID) {0}."  //$NON-NLS-1$
        },
        {
            STOREVIRTUALSYSTEMCOLLECTION_MSGID8,
            "DNZEMC508E Si \u00E8 verificato un errore durante la memorizzazione della raccolta di sistema virtuale con nome {0}."  //$NON-NLS-1$
        },
        {
            ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE,
            "DNZEMC518E Si \u00E8 verificato un errore durante l\'individuazione dell\'elenco di pool di sistema del server filtrati."  //$NON-NLS-1$
        },
        {
            ERROR_INVALID_STORAGE_POOL,
            "DNZEMC519E L\'utente ha selezionato un tipo di pool non valido per l\'archivio. Provare nuovamente con un pool di sistema di archivio o un pool di archivio" //$NON-NLS-1$
        },

        {
            EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED,
            "DNZEMC600E Impossibile richiamare il risultato dal Manager Agent del pool di sistema del server"  //$NON-NLS-1$
        },

        // LEMHANDLERHOST messages
        {
            LEM_H_ADD_HOST_FAILED,
            "DNZEMC700E Si \u00E8 verificato un errore durante l\'\'aggiunta dell\'\'host con OID (object ID) {0}." //$NON-NLS-1$
        },

        {
            LEM_H_CREATE_ENSEMBELE_FAILED,
            "DNZEMC701E Si \u00E8 verificato un errore durante la creazione del pool di sistema server con l\'\'OID (object ID) {0}." //$NON-NLS-1$
        },

        {
            LEM_H_REMOVE_HOST_FAILED,
            "DNZEMC702E Si \u00E8 verificato un errore durante la rimozione dell\'\'host con OID (object ID) {0}." //$NON-NLS-1$
        },

        {
            LEM_H_LIST_VSG_FAILED,
            "DNZEMC704E Si \u00E8 verificato un errore durante il richiamo dell\'elenco di VSG disponibili da LEM." //$NON-NLS-1$
        },

        {
            LEM_H_REMOVE_VSG_FAILED,
            "DNZEMC705E Si \u00E8 verificato un errore durante la rimozione del carico di lavoro." //$NON-NLS-1$
        },

        {
            LEM_METRIC_UNKNOWN,
            "DNZEMC708E Il tipo di metrica {0} \u00E8 sconosciuto. Impossibile ottenere i dati della metrica." //$NON-NLS-1$
        },
        {
            LEM_ENSEMBLE_EMPTY,
            "DNZEMC709E Il pool di sistema del server \u00E8 vuoto. Impossibile ottenere i dati della metrica." //$NON-NLS-1$
        },
        {
            LEM_H_DELETE_ENSEMBLE_FAILED,
            "DNZEMC710E Si \u00E8 verificato un errore durante l\'eliminazione del pool di sistema server."  //$NON-NLS-1$
        },

        {
            LEM_GENERATE_EVACUATION_PLAN_FAILED,
            "DNZEMC711E Si \u00E8 verificato un errore durante la generazione del piano per il riposizionamento."  //$NON-NLS-1$
        },
        {
            LEM_EXCECUTE_EVACUATION_FAILED,
            "DNZEMC712E Si \u00E8 verificato un errore durante l\'esecuzione del riposizionamento." //$NON-NLS-1$
        },
        {
            LEM_CANCEL_EVACUATION_FAILED,
            "DNZEMC713E Si \u00E8 verificato un errore durante l\'annullamento del riposizionamento." //$NON-NLS-1$
        },
        {
            LEM_COMPUTE_DEPLOY_PLAN_FAILED,
            "DNZEMC714E Si \u00E8 verificato un errore durante il calcolo del piano di distribuzione." //$NON-NLS-1$
        },
        {
            LEM_EXECUTE_PLAN_FAILED,
            "DNZEMC715E Si \u00E8 verificato un errore durante l\'esecuzione del piano." //$NON-NLS-1$
        },
        {
            LEM_ADD_HOST_GET_EXT_PROPS,
            "DNZEMC716E Si \u00E8 verificato un errore di richiamo delle propriet\u00E0 estese dall\'\'host {0}. Impossibile aggiungere l\'\'host al pool di sistema del server. Motivo: {1}" //$NON-NLS-1$
        },
        {
            LEM_EXIT_MAINTENANCE_FAILED,
            "DNZEMC717E Si \u00E8 verificato un errore durante durante l\'uscita dalla modalit\u00E0 di manutenzione." //$NON-NLS-1$ 
        },
        {
            LEM_STORAGE_SELECTION_FAILED,
            "DNZEMC718E Il pool di sistema di archivio non \u00E8 disponibile." //$NON-NLS-1$ 
        },
        {
            LEM_GENERATE_DEPLOY_PLAN_FAILED,
            "DNZEMC719E Il pool di sistema server non \u00E8 riuscito a trovare un host disponibile per la distribuzione. Consultare il log di errori per ulteriori informazioni." //$NON-NLS-1$ 
        },
        {
            OVF_OVERRIDE_FAILED,
            "DNZEMC720E Impossibile sovrascrivere i valori OVF. Consultare il log di errori per ulteriori informazioni." //$NON-NLS-1$ 
        },
        
        /**
         *   Base Locations messages.
         */
        {
            BASE_NO_PS_SERVICE_KEY,
            "DNZEMC750E I servizi di posizionamento non sono disponibili."
        },
        {
            BASE_NO_ME_FOUND_KEY,
            "DNZEMC751E Impossibile trovare la risorsa gestita."
        },
        {
            BASE_COULD_NOT_CREATE_LRTM_JOB_KEY,
            "DNZEMC752E Impossibile creare un lavoro locale."
        },
        {
            BASE_COULD_NOT_FIND_LRTM_JOB_KEY,
            "DNZEMC753E Impossibile trovare un lavoro locale."
        },
        {
            BASE_CAN_NOT_HANDLE_THIS_VS_KEY,
            "DNZEMC754E Impossibile riposizionare questo server virtuale poiché " //$NON-NLS-1$
            + "non è un membro gestito del pool di sistema del server." //$NON-NLS-1$
        },
        {
            BASE_COULD_NOT_ASSOCIATE_JOB_KEY,
            "DNZEMC755E Impossibile associare un lavoro locale ad un lavoro IBM Systems Director."
        },
        { 
            BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY, 
            "DNZEMC756E Gli host sono presenti in differenti pool di sistema del server."
        },
        {
            BASE_MEMBER_COULD_NOT_BE_FND_KEY,
            "DNZEMC757E Impossibile trovare l'oggetto database che rappresenta l'host."
        },
        {
            BASE_NO_PLAN_RESULT_KEY,
            "DNZEMC758E Impossibile individuare il piano di posizionamento."
        },
        {
            BASE_NO_ELEMENT_KEY,
            "DNZEMC759E Impossibile individuare l\'host o il server virtuale."
        },
        {
            BASE_NO_EMC_KEY,
            "DNZEMC760E Il servizio IBM Systems Director non è disponibile."
        },
        {
            BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY,
            "DNZEMC761E Non è disponibile un comando della piattaforma sull'host."
        },
        {
            BASE_PSIC_SB_EXCEPTION_KEY,
            "DNZEMC762E Si è verificato un errore quando è stato immesso un comando della piattaforma sull'host."
        },
        {
            BASE_PSIC_UNSUPPORTED_OPERATION_KEY,
            "DNZEMC763E È stato immesso un comando della piattaforma non supportato sull'host."
        },
        {
            BASE_KSIC_COULD_NOT_OBTAIN_KEY,
            "DNZEMC764E Impossibile ottenere l'output per un comando della piattaforma immesso sull'host."
        },
        
        {
            ERROR_VS_REMOVE,
            "DNZEMC800E Si \u00E8 verificato un errore durante la rimozione dell\'\'OID (object ID) {0} dei server virtuali per il carico di lavoro." //$NON-NLS-1$
        },
        
        // EM Event Messages
        {
            ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT,
            "DNZEMC200E Impossibile creare un evento basato sui dati di evento forniti." //$NON-NLS-1$
        },
        
        {
            MSG_2001,
            "DNZEMC201I Creato il pool di sistema del server {0}." //$NON-NLS-1$
        },
        {
            MSG_2002,
            "DNZEMC202I Eliminato il pool di sistema del server {0}." //$NON-NLS-1$
        },
        {
            MSG_2003,
            "DNZEMC203I Host {0} aggiunto al pool di sistema del server {1}." //$NON-NLS-1$
        },
        {
            MSG_2004,
            "DNZEMC204I Host {0} rimosso dal pool di sistema del server {1}." //$NON-NLS-1$
        },
        {
            MSG_2005,
            "DNZEMC205I Evento del pool di sistema del server." //$NON-NLS-1$
        },
        {
            MSG_2006,
            "DNZEMC206I Raccolta di sistema virtuale {0} distribuita al pool di sistema del server {1}." //$NON-NLS-1$
        },
        {
            MSG_2007,
            "DNZEMC207I Raccolta di sistema virtuale {0} non più distribuita sul pool di sistema server {1}." //$NON-NLS-1$
        },
        {
            MSG_2008,
            "DNZEMC208I Piano di posizionamento creato per il pool di sistema del server {0}." //$NON-NLS-1$
        },
        {
            MSG_2009,
            "DNZEMC209I Evento di test per il pool di sistema del server {0}."//$NON-NLS-1$
        },
        {
            MSG_2010,
            "DNZEMC210I Piano di post-posizionamento completo per il pool di sistema del server {0}." //$NON-NLS-1$
        },
        {
            MSG_2011,
            "DNZEMC211I Operazione {1} completata per il piano di posizionamento per il pool di sistema del server {0}." //$NON-NLS-1$
        },
        {
            MSG_2012,
            "DNZEMC212I L\'\'handler {1} che ha convalidato il piano di posizionamento è ancora valido per il pool di sistema del server {0}." //$NON-NLS-1$
        },
        {
            MSG_2013,
            "DNZEMC213I Distribuzione del piano di posizionamento per il pool di sistema del server {0}." //$NON-NLS-1$
        },
        {
            MSG_2014,
            "DNZEMC214E Superata soglia per la metrica {0} sulla risorsa {1}." //$NON-NLS-1$
        },
        {
            MSG_2015,
            "DNZEMC215I Cancellata la condizione della soglia per la metrica {0} sulla risorsa {1}." //$NON-NLS-1$
        },
        {
            MSG_2016,
            "DNZEMC216I Evento di soglia del pool di sistema del server."  //$NON-NLS-1$
        },
        {
            MSG_2017,
            "DNZEMC217I Un piano di evacuazione di emergenza è stato annullato a causa di una conferma scaduta."  //$NON-NLS-1$
        },
        {
            MSG_2018,
            "DNZEMC218I È necessario confermare un piano di evacuazione di emergenza."  //$NON-NLS-1$
        },
        {
            MSG_2019,
            "DNZEMC219I È stato confermato un piano di evacuazione di emergenza."  //$NON-NLS-1$
        },
        {
            MSG_2020,
            "DNZEMC220I L\'host si trova ora in modalit\u00E0 manutenzione."  //$NON-NLS-1$
        },
        {
            MSG_2021,
            "DNZEMC221I L\'host non è più in modalità manutenzione."  //$NON-NLS-1$
        },
        {
            MSG_2022,
            "DNZEMC222I È stato avviato un piano di evacuazione di emergenza per un evento HWPFA (hardware predictive failure analysis)."  //$NON-NLS-1$
        },
        {
            MSG_2023,
            "DNZEMC223I È stato completato un piano di evacuazione di emergenza per un evento HWPFA (hardware predictive failure analysis)."  //$NON-NLS-1$
        },
        {
            MSG_2024,
            "DNZEMC224E Un piano di evacuazione di emergenza per un evento HWPFA (hardware predictive failure analysis) è stato completato con errori."  //$NON-NLS-1$
        },
        {
            MSG_2025,
            "DNZEMC225I È stato avviato un piano di evacuazione di emergenza per un evento di errore host."  //$NON-NLS-1$
        },
        {
            MSG_2026,
            "DNZEMC226I È stato completato un piano di evacuazione di emergenza per un evento di errore host."  //$NON-NLS-1$
        },
        {
            MSG_2027,
            "DNZEMC227E Un piano di evacuazione di emergenza per un evento di errore host è stato completato con errori."  //$NON-NLS-1$
        },
        {
            MSG_2028,
            "DNZEMC228I È stato avviato un piano di evacuazione."  //$NON-NLS-1$
        },
        {
            MSG_2029,
            "DNZEMC229I È stato completato un piano di evacuazione."  //$NON-NLS-1$
        },
        {
            MSG_2030,
            "DNZEMC230E Un piano di evacuazione è stato completato con errori."  //$NON-NLS-1$
        },
        {
            MSG_2031,
            "DNZEMC231I Presente un problema di compatibilità del pool di sistema del server."  //$NON-NLS-1$
        },
        {
            MSG_2032,
            "DNZEMC232I Risolto un problema di compatibilità del pool di sistema del server."  //$NON-NLS-1$
        },
        {
            MSG_2033,
            "DNZEMC233I È stato rilevato un problema del pool di sistema del server."  //$NON-NLS-1$
        },
        {
            MSG_2034,
            "DNZEMC234I È stato annullato un piano di evacuazione di emergenza."  //$NON-NLS-1$
        },
        {
            MSG_2035,
            "DNZEMC235I È stato avviato un piano di evacuazione di emergenza."  //$NON-NLS-1$
        },
        {
            MSG_2036,
            "DNZEMC236I È stato completato un piano di evacuazione di emergenza."  //$NON-NLS-1$
        },
        {
            MSG_2037,
            "DNZEMC237E Un piano di evacuazione di emergenza è stato completato con errori."  //$NON-NLS-1$
        },
        {
            MSG_2038,
            "DNZEMC238I Un piano di evacuazione è stato annullato al momento della scadenza di una conferma."  //$NON-NLS-1$
        },
        {
            MSG_2039,
            "DNZEMC239I È necessario confermare un piano di evacuazione."  //$NON-NLS-1$
        },
        {
            MSG_2040,
            "DNZEMC240I È stato confermato un piano di evacuazione."  //$NON-NLS-1$
        },
        {
            MSG_2041,
            "DNZEMC241I Il pool di sistema del server è ora attivo."  //$NON-NLS-1$
        },
        {
            MSG_2042,
            "DNZEMC242I Il pool di sistema del server è ora inattivo."  //$NON-NLS-1$
        },
        {
            MSG_2043,
            "DNZEMC243I Tutti gli host si trovano ora in modalit\u00E0 manutenzione." //$NON-NLS-1$
        },
        {
            MSG_2044,
            "DNZEMC244I Non \u00E8 possibile elaborare un piano di evacuazione." //$NON-NLS-1$
        },
        {
            MSG_2045,
            "DNZEMC245I \u00C8 stato elaborato un piano di evacuazione." //$NON-NLS-1$
        },
        {
            MSG_2046,
            "DNZEMC246I \u00C8 in corso il riposizionamento di un server virtuale." //$NON-NLS-1$
        },
        {
            MSG_2047,
            "DNZEMC247I Un server virtuale \u00E8 stato riposizionato." //$NON-NLS-1$
        },
        {
            MSG_2048,
            "DNZEMC248I Un server virtuale \u00E8 stato riposizionato e ha riportato un errore." //$NON-NLS-1$
        },
        {
            MSG_2049,
            "DNZEMC249I Il riposizionamento di un server virtuale non è riuscito." //$NON-NLS-1$
        },
        {
            ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA,
            "DNZEMC260E Errore sconosciuto durante l\'analisi dei dati di evento." //$NON-NLS-1$
        },
        {
            ENSEMBLE_EVENT_MISSING_DATA,
            "DNZEMC261E Impossibile analizzare i dati dell\'\'evento. L\'\'attributo richiesto \'\'{0}\'\' non ha un valore." //$NON-NLS-1$
        },
        {
            UNKNOWN_ERROR,
            "DNZEMC262E Si \u00E8 verificato un errore sconosciuto." //$NON-NLS-1$
        },
        {
            ERROR_NO_TASK_TARGETS,
            "DNZEMC991E Nessuna destinazione fornita all\'\'attivit\u00E0 {0}, ma \u00E8 richiesta almeno una destinazione." //$NON-NLS-1$
        },
        {
            NAME_OF_ENSEMBLE_IS_NULL,
            "DNZEMC993E Il nome del pool di sistema del server \u00E8 null o vuoto" //$NON-NLS-1$ 
        },
        {
            IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION,
            "DNZEMC902E Impossibile richiamare i metadati di immagine" //$NON-NLS-1$ 
        },
        {
            IMAGEHANDLER_INVALID_ID_EXCEPTION,
            "DNZEMC903E ID immagine non valido" //$NON-NLS-1$ 
        },
        {
            CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL,
            "DNZEMC904E Le propriet\u00E0 del pool di sistema del server sono null in Crea pool di sistema del server" //$NON-NLS-1$ 
        },
        {
            CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION,
            "DNZEMC906E Rilevata una ResourceCachingException durante la creazione del pool di sistema del server" //$NON-NLS-1$ 
        },
        {
            CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION,
            "DNZEMC907E Rilevata una ResourceCollectionException durante la creazione del pool di sistema del server" //$NON-NLS-1$ 
        },
        {
            CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL,
            "DNZEMC908E L\'ID del pool di sistema del server creato \u00E8 null." //$NON-NLS-1$ 
        },
        {
            CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION,
            "DNZEMC909E Rilevata una CloneNotSupportedException durante la creazione del pool di sistema del server." //$NON-NLS-1$ 
        },
        {
            CREATEENSEMBLE_URI_SYNTAX_EXCEPTION,
            "DNZEMC911E Rilevata un\'eccezione di sintassi URI durante la creazione del pool di sistema del server." //$NON-NLS-1$ 
        },
        {
            GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE,
            "DNZEMC914E IBM System Director Group per pool di sistema del server non \u00E8 disponibile" //$NON-NLS-1$
        },
        {
            DELETEENSEMBLE_RESOURCECACHINGEXCEPTION, 
            "DNZEMC915E Rilevata una ResourceCachingException durante l\'\'eliminazione del pool di sistema server {0}"  //$NON-NLS-1$
        },
        {
            DELETEENSEMBLE_NOLEMHANDLERURL,
            "DNZEMC917E Nessun URL LEMHandler trovato."  //$NON-NLS-1$
        },
        {
            GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE,
            "DNZEMC925E Le risorse del pool di sistema del server non sono disponibili."  //$NON-NLS-1$
        },
        {
            GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION,
            "DNZEMC926E Rilevata una ResourceCachingException durante il richiamo delle propriet\u00E0 del pool di sistema server {0}"  //$NON-NLS-1$
        },
        { 
            ADDHOSTS_RESOURCECACHINGEXCEPTION,
            "DNZEMC929E Rilevata una ResourceCachingException durante l\'\'aggiunta dell\'\'host {0} al pool di sistema del server {1}"  //$NON-NLS-1$
        },
        {
            ADDHOSTS_RESOURCECOLLECTIONEXCEPTION,
            "DNZEMC931E Rilevata una ResourceCollectionException durante l\'\'aggiunta dell\'\'host {0} al pool di sistema del server {1}"  //$NON-NLS-1$
        },
        {
            GETHOSTTYPE_HOST_NOT_AVAILABLE,
            "DNZEMC933E L\'\'host non \u00E8 disponibile nella funzione getHostType. ID host: {0}."  //$NON-NLS-1$
        },
        {
            REMOVEHOST_RESOURCECACHINGEXCEPTION,
            "DNZEMC934E Rilevata una ResourceCachingException durante la rimozione dell\'\'host {0} dal pool di sistema del server {1}"  //$NON-NLS-1$
        },
        {
            REMOVEHOST_RESOURCECOLLECTIONEXCEPTION,
            "DNZEMC936E Rilevata una ResourceCollectionException durante la rimozione dell\'\'host {0} dal pool di sistema del server {1}" //$NON-NLS-1$
        },
        {
            GETHOSTIP_ERROR_GETTING_HOSTIP,
            "DNZEMC940E Errore di richiamo l\'indirizzo IP dell\'host"  //$NON-NLS-1$
        },
        {
            GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID,
            "DNZEMC942E Istanza risorsa non trovata per aggiungere la propriet\u00E0 ad-hoc LEM_HOST_ID."  //$NON-NLS-1$
        },
        {
            GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION,
            "DNZEMC944E Rilevata una ResourceCachingException durante il richiamo dei pool di sistema server." //$NON-NLS-1$
        },
        {
            GET_ENSEMBLES_CLONE_NOT_SUPPORTED,
            "DNZEMC945E Rilevata una CloneNostSupportedException durante il richiamo dei pool di sistema server."  //$NON-NLS-1$
        },
        {
            ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION,
            "DNZEMC946E Impossibile attivare un\'attivit\u00E0 non interattiva."  //$NON-NLS-1$
        },
        {
            ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS,
            "DNZEMC947E Attivit\u00E0 non interattiva completata con errori."  //$NON-NLS-1$
        },
        
       {
           EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR,
           "DNZEMC949E Il risultato (XML) non contiene la tag Codice di ritorno:"  //$NON-NLS-1$
       },
        {
            EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR,
            "DNZEMC950E Il risultato (XML) non contiene la tag ID gruppo server virtuale:" //$NON-NLS-1$
        },
        {
            EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR,
            "DNZEMC951E Il risultato (XML) non contiene la tag Messaggio di errore:" //$NON-NLS-1$
        },
       {
           EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR,
           "DNZEMC952E Il risultato (XML) non contiene la tag Dettagli flusso:" //$NON-NLS-1$
       },
       {
           EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR,
           "DNZEMC953E Il risultato (XML) non contiene la tag IP esterno:" //$NON-NLS-1$
       },
       {
           EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR,
           "DNZEMC954E Nessun indirizzo IP nella risposta:" //$NON-NLS-1$
       },
       {
           EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR,
           "DNZEMC955E Il risultato (XML) non contiene la tag ID distribuito:" //$NON-NLS-1$
       },
       {
           EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER,
           "DNZEMC956E Errore di configurazione parser XML." //$NON-NLS-1$
       },
       {
           EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT,
           "DNZEMC957E Impossibile leggere il risultato (XML)." //$NON-NLS-1$
       },
       {
           EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR,
           "DNZEMC958E Errore nell\'elaborazione XML." //$NON-NLS-1$
       },
       
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA,
           "DNZEMC963E Impossibile leggere i metadati." //$NON-NLS-1$
       },
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER,
           "DNZEMC964E Impossibile creare un\'istanza di un parser DOM." //$NON-NLS-1$
       },
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA,
           "DNZEMC965E Il carico di lavoro non ha potuto analizzare i metadati XML." //$NON-NLS-1$
       },
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS,
           "DNZEMC966E Eccezione generale durante la creazione del carico di lavoro." //$NON-NLS-1$
       },
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA,
           "DNZEMC967E Impossibile caricare i metadati XML." //$NON-NLS-1$
       },
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION,
           "DNZEMC968E Eccezione generale di impostazione dell\'elenco di propriet\u00E0." //$NON-NLS-1$
       },
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE,
           "DNZEMC969E I server virtuali non sono disponibili." //$NON-NLS-1$
       },
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA,
           "DNZEMC972E Impossibile caricare i metadati XML." //$NON-NLS-1$
       },
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION,
           "DNZEMC973E Eccezione generale durante il salvataggio dei metadati." //$NON-NLS-1$
       },
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA,
           "DNZEMC974E Impossibile salvare i metadati XML." //$NON-NLS-1$
       },
       {
           VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION,
           "DNZEMC975E Rilevata un\'eccezione sconosciuta." //$NON-NLS-1$
       },
       {
           STORAGE_OID_PARAM_IS_NULL,
           "DNZEMC976E Il parametro OID (object ID) dello spazio di archiviazione \u00E8 null o vuoto" //$NON-NLS-1$ 
       },    
       {
           INVALID_POOL_OFFERING_LICENSE,
           "DNZEMC977E La licenza di IBM Systems Director VMControl Standard Edition \u00E8 scaduta o non \u00E8 valida." //$NON-NLS-1$ 
       },    
       {
           ERROR_RESILIENCE_CREATE,
           "DNZEMC978E Si \u00E8 verificato un errore durante la creazione della categoria di impostazione stato di resilienza." //$NON-NLS-1$ 
       },    
       {
           ERROR_UNKNOWN,
           "DNZEMC979E Si \u00E8 verificato un errore sconosciuto." //$NON-NLS-1$ 
       },    
       {
           GENERAL_EXCEPTION,
           "DNZEMC980E Rilevata un\'eccezione sconosciuta." //$NON-NLS-1$ 
       },    
       {
           NULL_POINTER_EXCEPTION,
           "DNZEMC981E \u00C8 stato rilevato un oggetto non valido (null)." //$NON-NLS-1$ 
       },    
       {
           INVALID_PROPERTY_EXCEPTION,
           "DNZEMC982E \u00C8 stata rilevata una propriet\u00E0 non valida (null)." //$NON-NLS-1$ 
       },    
       {
           INVALID_PROPERTY_NAMEORVALUE_EXCEPTION,
           "DNZEMC983E \u00C8 stato rilevato un nome propriet\u00E0 non valido." //$NON-NLS-1$ 
       },    
       {
           INVALID_PROPERTY_VALUE_EXCEPTION,
           "DNZEMC984E \u00C8 stato rilevato un valore propriet\u00E0 non valido." //$NON-NLS-1$ 
       },    
       {
           INVALID_ADD_SYSTEMPOOL_OPERATION,
           "DNZEMC985E La creazione del pool di sistema server {0} non \u00E8 riuscita. \u00C8 consentito solo un pool di sistema server." //$NON-NLS-1$ 
       },
       {
           INVALID_DEL_SYSTEMPOOL_OPERATION,
           "DNZEMC986E L\'\'eliminazione del pool di sistema server {0} non \u00E8 riuscita. Non \u00E8 possibile eliminare l\'\'unico pool di sistema server esistente." //$NON-NLS-1$ 
       },
       {
           MSG_CAUSEDBY,
           "Causato da:" //$NON-NLS-1$ 
       },
       {
           RESILIENCE_STATUS_NAME,
           "Flessibilit\u00E0" //$NON-NLS-1$ 
       },
       {
           RESILIENCE_STATUS_DESCRIPTION,
           "Questo \u00E8 lo stato per problemi di comunicazione con resilienza k nonch\u00E9 con necessit\u00E0 di approvazione per riposizionare i carichi di lavoro HA." //$NON-NLS-1$ 
       },
       {
           lifecycleMsgKey,
           "Ciclo di vita" //$NON-NLS-1$ 
       },
       {
           ensembleCreatedMsgKey,
           "Creato pool di sistema del server" //$NON-NLS-1$ 
       }, 
       {
           ensembleDeletedMsgKey,
           "Eliminato pool di sistema del server" //$NON-NLS-1$ 
       },
       {
           hostAddedToEnsembleMsgKey,
           "Host aggiunto al pool di sistema del server" //$NON-NLS-1$ 
       },
       {
           hostRemovedFromEnsembleMsgKey,
           "Host rimosso dal pool di sistema del server" //$NON-NLS-1$ 
       },
       {
           vscDeployedMsgKey,
           "Raccolta del sistema virtuale distribuita" //$NON-NLS-1$ 
       },
       {
           vscUnDeployedMsgKey,
           "Raccolta del sistema virtuale non più distribuita" //$NON-NLS-1$ 
       },
       {
           placementMsgKey,
           "Posizionamento distribuito" //$NON-NLS-1$ 
       },
       {
           placementPlanMsgKey,
           "Piano di posizionamento" //$NON-NLS-1$ 
       },
       {
           postPlacementPlanMsgKey,
           "Post-posizionamento" //$NON-NLS-1$ 
       },
       {
           placementPlanOperationMsgKey,
           "Operazione di posizionamento" //$NON-NLS-1$ 
       },
       {
           placementPlanValidationMsgKey,
           "Convalida posizionamento" //$NON-NLS-1$ 
       },
       {
           testEventMsgKey,
           "Evento di test" //$NON-NLS-1$ 
       },
       {
           thresholdEventMsgKey,
           "Evento di soglia" //$NON-NLS-1$ 
       },
       {
           confirmationTimedoutMsgKey,
           "Conferma del piano di evacuazione scaduta" //$NON-NLS-1$ 
       },
       {
           confirmationPendingMsgKey,
           "Conferma del piano di evacuazione in sospeso" //$NON-NLS-1$ 
       },
       {
           confirmationAcceptedMsgKey,
           "Conferma del piano di evacuazione accettata" //$NON-NLS-1$ 
       },
       {
           confirmationCanceledMsgKey,
           "Conferma del piano di evacuazione annullata" //$NON-NLS-1$ 
       },
       {
           enterMaintenanceModeMegKey,
           "L\'host entra in modalit\u00E0 manutenzione" //$NON-NLS-1$ 
       },
       {
           exitMaintenanceModeMegKey,
           "L\'host esce dalla modalit\u00E0 manutenzione" //$NON-NLS-1$ 
       },
       {
           recoveryStartedMsgKey,
           "Ripristino avviato" //$NON-NLS-1$ 
       },
       {
           recoveryCompletedMsgKey,
           "Ripristino completato" //$NON-NLS-1$ 
       },
       {
           recoveryFailedMsgKey,
           "Ripristino non riuscito" //$NON-NLS-1$ 
       },
       {
           relocationStartedMsgKey,
           "Riposizionamento avviato" //$NON-NLS-1$ 
       },
       {
           relocationCompletedMsgKey,
           "Riposizionamento completato" //$NON-NLS-1$ 
       },
       {
           relocationFailedMsgKey,
           "Riposizionamento non riuscito" //$NON-NLS-1$ 
       },
       {
           notInComplianceMsgKey,
           "Pool di sistema del server non compatibile" //$NON-NLS-1$ 
       },
       {
           inComplianceMsgKey,
           "Pool di sistema del server compatibile" //$NON-NLS-1$ 
       },
       {
           systemPoolProblemMsgKey,
           "Il pool di sistema del server ha incontrato un problema" //$NON-NLS-1$ 
       },
       {
           ensembleIdEventDetailMsgKey,
           "Identificativo del pool di sistema del server" //$NON-NLS-1$ 
       },
       {
           ensembleNameEventDetailMsgKey,
           "Nome del pool di sistema del server" //$NON-NLS-1$ 
       },
       {
           hostIdEventDetailMsgKey,
           "Identificativo host" //$NON-NLS-1$ 
       },
       {
           hostNameEventDetailMsgKey,
           "Nome host" //$NON-NLS-1$ 
       },
       {
           vscIdEventDetailMsgKey,
           "Identificativo della raccolta del sistema virtuale" //$NON-NLS-1$ 
       },
       {
           vscNameEventDetailMsgKey,
           "Nome della raccolta del sistema virtuale" //$NON-NLS-1$ 
       },
       {
           eventDetailsMsgKey,
           "Dettagli evento" //$NON-NLS-1$ 
       },
       {
           timestampEventDetailMsgKey,
           "Ora evento" //$NON-NLS-1$ 
       },
       {
           eventParentMsgKey,
           "Elemento child dell\'evento" //$NON-NLS-1$ 
       },
       {
           handlerIdEventDetailMsgKey,
           "Identificativo dell\'handler posizionamento" //$NON-NLS-1$ 
       },
       {
           operationIdEventDetailMsgKey,
           "Identificativo dell\'operazione di posizionamento" //$NON-NLS-1$ 
       },
       {
           ensembleNameMsgKey,
           "Nome del pool di sistema del server" //$NON-NLS-1$ 
       },
       {
           planIdMsgKey,
           "ID piano" //$NON-NLS-1$ 
       },
       {
           jobIDMsgKey,
           "ID lavoro" //$NON-NLS-1$ 
       },
       {
           hostIdMsgKey,
           "ID host" //$NON-NLS-1$ 
       },
       {
           taskIdMsgKey,
           "ID attivit\u00E0" //$NON-NLS-1$ 
       },
       {
           vsIdMsgKey,
           "ID VS" //$NON-NLS-1$ 
       },
       {
           problemTextMsgKey,
           "Testo del problema" //$NON-NLS-1$ 
       },
       {
           statusEventDetailMsgKey,
           "Stato" //$NON-NLS-1$ 
       },
       {
           serviceRequestEventDetailMsgKey,
           "Richiesta di servizio" //$NON-NLS-1$ 
       },
       {
           pproblemEventDetailMsgKey,
           "Problema" //$NON-NLS-1$ 
       },
       {
           serviceStatusEventDetailMsgKey,
           "Stato del servizio" //$NON-NLS-1$ 
       },
       {
           lastUpdatedEventDetailMsgKey,
           "Ultimo aggiornamento" //$NON-NLS-1$ 
       },
       {
           problemNameEventDetailMsgKey,
           "Nome" //$NON-NLS-1$ 
       },
       {
           problemStatusPendingMsgKey,
           "In sospeso" //$NON-NLS-1$ 
       },
       {
           problemStatusCanceledMsgKey,
           "Annullato" //$NON-NLS-1$ 
       },
       {
           problemStatusConfirmedMsgKey,
           "Confermato" //$NON-NLS-1$ 
       },
       {
           problemStatusTimedoutMsgKey,
           "Scaduto" //$NON-NLS-1$ 
       },
       {
           problemServiceStatusOpenMsgKey,
           "Aperto" //$NON-NLS-1$ 
       },
       {
           problemServiceStatusCloseMsgKey,
           "Chiuso" //$NON-NLS-1$ 
       },
       {
           problemNameMsgKey,
           "Stato del piano di evacuazione di emergenza" //$NON-NLS-1$
       },
       {
           METRIC_GROUP_DISPLAY_NAME,
           "Monitoraggi del pool di sistema server" //$NON-NLS-1$
       },
       {
           METRIC_GROUP_DESCRIPTION,
           "Il gestore del pool di sistema del server monitora tutti i pool di sistema" //$NON-NLS-1$
       },
        {
           METRIC_CPU_UTIL_NAME,
            "Utilizzo CPU del pool di sistema del server" //$NON-NLS-1$
        },
        {
           METRIC_CPU_UTIL_DESCRIPTION,
           "Percentuale di CPU utilizzata" //$NON-NLS-1$
        },
        {
           METRIC_PROVIDER_DISPLAY_NAME,
            "Provider di metrica del gestore pool di sistema del server" //$NON-NLS-1$
        },
        {
           METRIC_MEMORY_TOTAL_NAME,
           "Memoria del pool di sistema del server" //$NON-NLS-1$
        },
        {
           METRIC_MEMORY_TOTAL_DESCRIPTION,
           "Quantità totale di memoria" //$NON-NLS-1$
        },
        {
           METRIC_DISK_TOTAL_NAME,
            "Disco del pool di sistema del server" //$NON-NLS-1$
        },
        {
           METRIC_DISK_TOTAL_DESCRIPTION,
            "Quantità totale di spazio disco" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title,
            "Crea pool di sistema del server" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description,
            "Crea un pool di sistema del server" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title,
            "Elimina pool di sistema del server" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description,
            "Elimina un pool di sistema del server" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_AddHostTask_title,
            "Aggiungi host" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_AddHostTask_description,
            "Aggiunge un host ad un pool di sistema del server" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title,
            "Rimuovi host" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description,
            "Rimuove l\'host da un pool di sistema del server" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_RelocateTask_title,
            "Riposiziona" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_RelocateTask_description,
            "Evacua un host o riposiziona un sistema virtuale all\'interno del pool di sistema del server" //$NON-NLS-1$
        },
        {
            com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title,
            "Entra in modalit\u00E0 di manutenzione" //$NON-NLS-1$
        },
        { com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description,
            "Consente agli host selezionati di entrare in modalit\u00E0 di manutenzione. Tutte le operazioni attive sull\'host verranno riassegnate." //$NON-NLS-1$
        },
        {
            STATUS_SET_NOT_IN_COMPLIANCE_DESC,
            "Il pool di sistema del server non è attualmente compatibile."  //$NON-NLS-1$
        },
        {
            STATUS_SET_NOT_IN_COMPLIANCE_NAME,
            "Pool di sistema del server non compatibile"  //$NON-NLS-1$
        },
        {
            STATUS_SET_RECOVERY_STARTED_DESC,
            "Il pool di sistema del server sta avviando un piano di ripristino."  //$NON-NLS-1$
        },
        {
            STATUS_SET_RECOVERY_STARTED_NAME,
            "Avviato piano di ripristino del pool di sistema del server"  //$NON-NLS-1$
        },
        {
            STATUS_SET_RECOVERY_FAILED_DESC,
            "Il piano avviato dal pool di sistema del server non è riuscito."  //$NON-NLS-1$
        },
        {
            STATUS_SET_RECOVERY_FAILED_NAME,
            "Il piano di ripristino del pool di sistema del server non è riuscito"  //$NON-NLS-1$
        },
        {
            STATUS_SET_RECOVERY_COMPLETED_DESC,
            "Il pool di sistema del server ha completato correttamente un piano di ripristino."  //$NON-NLS-1$
        },
        {
            STATUS_SET_RECOVERY_COMPLETED_NAME,
            "Completato piano di ripristino del pool di sistema del server"  //$NON-NLS-1$
        },
        {
            STATUS_SET_PLAN_CONFIRM_PENDING_DESC,
            "Il pool di sistema del server ha un piano di posizionamento in attesa di conferma."  //$NON-NLS-1$
        },
        {
            STATUS_SET_PLAN_CONFIRM_PENDING_NAME,
            "Il piano di posizionamento del pool di sistema del server è in attesa di conferma"  //$NON-NLS-1$
        },
        {
            STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC,
            "Il pool di sistema del server disponeva di un piano di posizionamento il cui tempo di conferma è scaduto."  //$NON-NLS-1$
        },
        {
            STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME,
            "Il piano di posizionamento del pool di sistema del server è scaduto"  //$NON-NLS-1$
        },
        {
            STATUS_SET_RELOCATION_STARTED_DESC,
            "Il pool di sistema del server ha avviato un piano di riposizionamento."  //$NON-NLS-1$
        },
        {
            STATUS_SET_RELOCATION_STARTED_NAME,
            "Il pool di sistema del server ha avviato un piano di riposizionamento"  //$NON-NLS-1$
        },
        {
            STATUS_SET_RELOCATION_COMPLETED_DESC,
            "Il pool di sistema server ha completato correttamente un piano di riposizionamento."  //$NON-NLS-1$
        },
        {
            STATUS_SET_RELOCATION_COMPLETED_NAME,
            "Il pool di sistema del server ha completato un piano di riposizionamento"  //$NON-NLS-1$
        },
        {
            STATUS_SET_RELOCATION_FAILED_DESC,
            "Il pool di sistema del server non ha completato correttamente un tentato riposizionamento."  //$NON-NLS-1$
        },
        {
            STATUS_SET_RELOCATION_FAILED_NAME,
            "Il pool di sistema del server non ha eseguito correttamente un piano di riposizionamento"  //$NON-NLS-1$
        }
    };
}
