/*
 * Supplies Spanish texts for the server system pool manager's error, event, status, metric and
 * task messages through the java.util.ListResourceBundle mechanism. Callers pass one of the public
 * String constants as a key. ResourceBundle loads this class for a Spanish locale and asks
 * getContents for the static CONTENTS table once. It then builds its lookup map from the key/text
 * pairs and answers getString from that map. Most error texts carry placeholders such as {0} and
 * {1}, in MessageFormat style, which callers fill in after the lookup. All state is static final
 * and is fixed when the class is initialized.
 */
package com.ibm.ensemble.server.core.api;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by adding the language suffix to the base name for a
 * locale whose language is es, and creates it through the implicit public no-argument constructor.
 * Only getContents is overridden, so lookup, key enumeration and parent fallback all come from
 * ListResourceBundle. A key that is not in CONTENTS is searched for in the parent chain that
 * getBundle builds. If no bundle in that chain has the key, MissingResourceException is thrown.
 */
public class  EMErrorMessages_es extends ListResourceBundle {

  /**
   * A plain compile-time constant that is not placed in CONTENTS, so asking this bundle for this
   * key finds nothing here. As a static final String literal, its value is copied into every class
   * that reads it when that class is compiled.
   */
  public static final String COPYRIGHT = "Materiales bajo licencia - Propiedad de Northwind (C) COPYRIGHT 2009, Reservados todos los derechos. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.";
  /**
   * Holds this class's fully qualified name and is not a bundle key either. When calling
   * ResourceBundle.getBundle, the name to pass is the base without the language suffix, because
   * getBundle appends the suffix itself from the locale.
   */
  public static final String CLASS_NAME = "com.ibm.ensemble.server.core.api.EMErrorMessages_es";
  /**
   * Every key constant from here on holds a string equal to its own identifier, and CONTENTS pairs
   * that string with its text. ListResourceBundle matches keys by String equality, so a caller may
   * pass either the constant or the same literal. The values are inlined into callers at compile
   * time, so changing one means recompiling them. This text takes the pool OID as {0} and is split
   * mid-word across two literals. The compiler joins them into one word, so a space added at such
   * a seam would appear in the message.
   */
  public static final String ENSEMBLE_DOES_NOT_EXIST = "ENSEMBLE_DOES_NOT_EXIST";
  /**
   * No placeholder. MessageFormat ignores arguments that no placeholder refers to, so passing
   * extra values with a no-argument text like this one does no harm.
   */
  public static final String GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE = "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE";
  /**
   * The text reports the database service as inactive. Its second literal starts mid-word, so the
   * two pieces must stay joined without a space when the compiler folds them into one constant.
   */
  public static final String GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE = "GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE";
  /**
   * Takes the pool OID as {0} like ENSEMBLE_DOES_NOT_EXIST, but reports the pool as not existing
   * rather than invalid and has its own message code, so the two keys cannot replace each other.
   */
  public static final String GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE = "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE";
  /**
   * No placeholder. This is one of several service-unavailable keys whose texts differ only in
   * which service they name.
   */
  public static final String CTS_SERVICE_NOT_ACTIVE = "CTS_SERVICE_NOT_ACTIVE";
  /**
   * No placeholder. The text only says that fetching all mappings failed, so any underlying cause
   * has to be carried outside this message.
   */
  public static final String CTS_EXCEPTION = "CTS_EXCEPTION";
  public static final String STATUS_SERVICE_NOT_ACTIVE = "STATUS_SERVICE_NOT_ACTIVE";
  /**
   * The text takes a host OID as {0} and calls it invalid.
   */
  public static final String GETLEMHOSTID_RCS_EXCEPTION = "GETLEMHOSTID_RCS_EXCEPTION";
  /**
   * Although the key speaks of a host lookup, the text's {0} is a pool OID whose property was not
   * found in the database, so the pool OID is what belongs at index 0.
   */
  public static final String GETLEMHOSTID_HOST_LOOKUP_ERROR = "GETLEMHOSTID_HOST_LOOKUP_ERROR";
  /**
   * {0} is the host OID whose extension could not be found. The OID ends the sentence, just before
   * the closing period.
   */
  public static final String SERVICE_NO_EXTENSION_FOR_HOST = "SERVICE_NO_EXTENSION_FOR_HOST";
  public static final String SERVICE_MEMBERLIST_ERROR = "SERVICE_MEMBERLIST_ERROR";
  /**
   * Shows MessageFormat quoting. The Java escapes \'\' produce two apostrophes, which
   * MessageFormat prints as one literal apostrophe. With {0} = h1 and {1} = x, the text reads El
   * host 'h1' no puede unir x and continues. A single apostrophe would instead open a quoted
   * section and stop {0} from being replaced.
   */
  public static final String SERVICE_CAN_NOT_JOIN = "SERVICE_CAN_NOT_JOIN";
  /**
   * Uses the same quoting as SERVICE_CAN_NOT_JOIN, with {0} the object type and {1} its OID. There
   * is no space before the first quote, so the type host renders as tipo'host'.
   */
  public static final String SERVICE_OBJECT_NOT_FOUND = "SERVICE_OBJECT_NOT_FOUND";
  /**
   * {0} is the pool whose controller host could not be obtained.
   */
  public static final String SERVICE_CAN_NOT_GET_CONTROLLER = "SERVICE_CAN_NOT_GET_CONTROLLER";
  /**
   * {0} is the OID of the pool that was not found.
   */
  public static final String ENSEMBLE_NOT_AVAILABLE = "ENSEMBLE_NOT_AVAILABLE";
  /**
   * The argument order is host OID at {0} and pool OID at {1}. MSG_1313 words the same failure
   * with the order reversed, so the two keys cannot share an argument array.
   */
  public static final String SERVICE_ERROR_WHILE_ADDING_MEMBER = "SERVICE_ERROR_WHILE_ADDING_MEMBER";
  /**
   * Same order as the adding key: host OID in {0}, pool OID in {1}. This text is one long literal
   * rather than a split one.
   */
  public static final String SERVICE_ERROR_WHILE_REMOVING_MEMBER = "SERVICE_ERROR_WHILE_REMOVING_MEMBER";
  public static final String STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE = "STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE";
  /**
   * The text names ResourceCachingException literally, so it describes the failure correctly only
   * when that is the exception caught. No placeholder carries the exception's detail.
   */
  public static final String GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION = "GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION";
  /**
   * {0} is the host OID that is already in the pool. The pool itself is not named in the text.
   */
  public static final String HOST_ALREADY_MEMBER = "HOST_ALREADY_MEMBER";
  /**
   * {0} is the host OID that was not found.
   */
  public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND";
  /**
   * {0} is the virtual server OID for which no related host exists.
   */
  public static final String NO_VIRTUALSERVER_HOST = "NO_VIRTUALSERVER_HOST";
  /**
   * {0} names the missing service and appears inside parentheses in the text.
   */
  public static final String SERVICE_MISSING = "SERVICE_MISSING";
  /**
   * Only {1} appears in this text and names the pool, so the pool value must be the second element
   * of the argument array, and whatever is at index 0 is not shown. For arguments {a, p}, the text
   * ends with the pool phrase followed by p.
   */
  public static final String SET_SYSPOOL_PLATFORM_TYPE_FAILED = "SET_SYSPOOL_PLATFORM_TYPE_FAILED";
  /**
   * As with the platform-type key, only index 1 is referenced. It names the pool whose proxy type
   * could not be set.
   */
  public static final String SET_HYPERVISOR_PROXY_TYPE_FAILED = "SET_HYPERVISOR_PROXY_TYPE_FAILED";
  /**
   * Also references only {1}, the pool whose hosts' maintenance-mode check failed.
   */
  public static final String ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED = "ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED";
  /**
   * {0} is the workload whose virtual server list could not be obtained.
   */
  public static final String GET_LIST_OF_VS_FAILED = "GET_LIST_OF_VS_FAILED";
  /**
   * Key numbers do not equal the code printed at the start of the text. MSG_1300 maps to a text
   * beginning DNZEMC300E, and MSG_2001 further down maps to DNZEMC201I, so finding the key for a
   * printed code means reading the table rather than the key names. This text has no placeholder.
   */
  public static final String MSG_1300 = "MSG_1300";
  /**
   * {0} is the rejected property name and opens the sentence.
   */
  public static final String MSG_1301 = "MSG_1301";
  /**
   * {0} is the OID of the pool whose initialization failed. The pool-OID-at-{0} pattern continues
   * through MSG_1316, with each key naming a different get or set step.
   */
  public static final String MSG_1302 = "MSG_1302";
  /**
   * MSG_1304 to MSG_1308 differ only in which attribute failed to be read: description, name,
   * hosts, state or type. Each takes the pool OID as {0}.
   */
  public static final String MSG_1304 = "MSG_1304";
  public static final String MSG_1305 = "MSG_1305";
  public static final String MSG_1306 = "MSG_1306";
  public static final String MSG_1307 = "MSG_1307";
  public static final String MSG_1308 = "MSG_1308";
  /**
   * {0} is the pool OID. The failure is in getting the virtual system collections deployed on that
   * pool.
   */
  public static final String MSG_1309 = "MSG_1309";
  /**
   * MSG_1310 to MSG_1312 are the set counterparts for description, name and state, again with the
   * pool OID as {0}.
   */
  public static final String MSG_1310 = "MSG_1310";
  public static final String MSG_1311 = "MSG_1311";
  public static final String MSG_1312 = "MSG_1312";
  /**
   * The placeholders are reversed from their meaning's order: the host OID is {1} and the pool OID
   * is {0}. A caller holding host and pool must therefore pass them as {pool, host}.
   */
  public static final String MSG_1313 = "MSG_1313";
  /**
   * Same order as MSG_1313: {0} is the pool OID and {1} is the host OID being removed.
   */
  public static final String MSG_1314 = "MSG_1314";
  /**
   * {0} is the pool OID. MSG_1316 is the matching failure for setting the properties.
   */
  public static final String MSG_1315 = "MSG_1315";
  public static final String MSG_1316 = "MSG_1316";
  /**
   * {0} is the pool OID. The storage manager URI that could not be read is not itself a
   * placeholder.
   */
  public static final String MSG_1318 = "MSG_1318";
  /**
   * {0} is the metric name. The pool is not identified in this text.
   */
  public static final String MSG_1319 = "MSG_1319";
  /**
   * {0} is the host whose IP address is unknown. It is wrapped in doubled apostrophes, so
   * MessageFormat prints it between single quotes.
   */
  public static final String MSG_1320 = "MSG_1320";
  /**
   * {0} is a pool OID here, while MSG_1401 uses {0} for a host OID, so the two candidate-host keys
   * differ in what their argument identifies.
   */
  public static final String MSG_1400 = "MSG_1400";
  public static final String MSG_1401 = "MSG_1401";
  public static final String MSG_1402 = "MSG_1402";
  public static final String MSG_1403 = "MSG_1403";
  /**
   * No placeholder. It is reported when the pool manager itself fails to initialize, so no pool or
   * host can be named.
   */
  public static final String CONSTRUCTOR_MSGID0 = "CONSTRUCTOR_MSGID0";
  /**
   * {0} identifies the pool that could not be created. Unlike DELETEENSEMBLE_MSGID2, the text does
   * not call it an OID.
   */
  public static final String CREATEENSEMBLE_MSGID1 = "CREATEENSEMBLE_MSGID1";
  /**
   * {0} is the OID of the pool whose deletion failed.
   */
  public static final String DELETEENSEMBLE_MSGID2 = "DELETEENSEMBLE_MSGID2";
  /**
   * {0} is the OID of the pool whose lookup failed. GETENSEMBLES_MSGID4 is the variant for the
   * whole list and takes no argument.
   */
  public static final String GETENSEMBLE_MSGID3 = "GETENSEMBLE_MSGID3";
  public static final String GETENSEMBLES_MSGID4 = "GETENSEMBLES_MSGID4";
  public static final String GETHOSTFINDER_MSGID6 = "GETHOSTFINDER_MSGID6";
  /**
   * {0} is an OID, while the storing counterpart below takes a collection name instead.
   */
  public static final String GETVIRTUALSYSTEMCOLLECTION_MSGID7 = "GETVIRTUALSYSTEMCOLLECTION_MSGID7";
  /**
   * {0} is the collection name, not an OID.
   */
  public static final String STOREVIRTUALSYSTEMCOLLECTION_MSGID8 = "STOREVIRTUALSYSTEMCOLLECTION_MSGID8";
  /**
   * No argument. This is the failure for the whole list when a filter was applied.
   */
  public static final String ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE = "ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE";
  /**
   * Built from three literals joined at compile time, two of them split mid-word. Unlike most
   * error texts, it ends without a period and takes no argument.
   */
  public static final String ERROR_INVALID_STORAGE_POOL = "ERROR_INVALID_STORAGE_POOL";
  /**
   * No argument. The text reports that no result came back from the pool manager agent.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED";
  /**
   * {0} is the host OID. The pool is not named.
   */
  public static final String LEM_H_ADD_HOST_FAILED = "LEM_H_ADD_HOST_FAILED";
  /**
   * {0} is the OID of the pool being created.
   */
  public static final String LEM_H_CREATE_ENSEMBELE_FAILED = "LEM_H_CREATE_ENSEMBELE_FAILED";
  /**
   * {0} is the OID of the host being removed.
   */
  public static final String LEM_H_REMOVE_HOST_FAILED = "LEM_H_REMOVE_HOST_FAILED";
  public static final String LEM_H_LIST_VSG_FAILED = "LEM_H_LIST_VSG_FAILED";
  public static final String LEM_H_REMOVE_VSG_FAILED = "LEM_H_REMOVE_VSG_FAILED";
  /**
   * {0} is the unknown metric type. The text gives that as the reason metric data cannot be
   * obtained.
   */
  public static final String LEM_METRIC_UNKNOWN = "LEM_METRIC_UNKNOWN";
  /**
   * No argument. Together with LEM_METRIC_UNKNOWN, this is the other stated reason metric data
   * cannot be obtained: the pool has no members.
   */
  public static final String LEM_ENSEMBLE_EMPTY = "LEM_ENSEMBLE_EMPTY";
  /**
   * The two literals are joined with a + written without spaces. The join happens at compile time,
   * so the source layout does not affect the text.
   */
  public static final String LEM_H_DELETE_ENSEMBLE_FAILED = "LEM_H_DELETE_ENSEMBLE_FAILED";
  /**
   * The five plan and relocation keys from here take no arguments, so any host or pool involved
   * has to be reported separately.
   */
  public static final String LEM_GENERATE_EVACUATION_PLAN_FAILED = "LEM_GENERATE_EVACUATION_PLAN_FAILED";
  public static final String LEM_EXCECUTE_EVACUATION_FAILED = "LEM_EXCECUTE_EVACUATION_FAILED";
  public static final String LEM_CANCEL_EVACUATION_FAILED = "LEM_CANCEL_EVACUATION_FAILED";
  public static final String LEM_COMPUTE_DEPLOY_PLAN_FAILED = "LEM_COMPUTE_DEPLOY_PLAN_FAILED";
  public static final String LEM_EXECUTE_PLAN_FAILED = "LEM_EXECUTE_PLAN_FAILED";
  /**
   * {0} is the host and {1} is the reason its extended properties could not be read. The reason
   * comes last, after a colon, so a long cause string stays at the end of the message.
   */
  public static final String LEM_ADD_HOST_GET_EXT_PROPS = "LEM_ADD_HOST_GET_EXT_PROPS";
  /**
   * No argument. The host that failed to leave maintenance mode is not named.
   */
  public static final String LEM_EXIT_MAINTENANCE_FAILED = "LEM_EXIT_MAINTENANCE_FAILED";
  /**
   * No argument. The text reports the storage system pool as unavailable.
   */
  public static final String LEM_STORAGE_SELECTION_FAILED = "LEM_STORAGE_SELECTION_FAILED";
  /**
   * No argument. The text refers the reader to the error log for details.
   */
  public static final String LEM_GENERATE_DEPLOY_PLAN_FAILED = "LEM_GENERATE_DEPLOY_PLAN_FAILED";
  /**
   * Like the deploy-plan text, it refers the reader to the error log and takes no argument.
   */
  public static final String OVF_OVERRIDE_FAILED = "OVF_OVERRIDE_FAILED";
  /**
   * The BASE_*_KEY constants keep the _KEY suffix inside their string values too, so a literal key
   * passed to getString must include it. The texts in this group take no arguments.
   */
  public static final String BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_KEY";
  public static final String BASE_NO_ME_FOUND_KEY = "BASE_NO_ME_FOUND_KEY";
  public static final String BASE_COULD_NOT_CREATE_LRTM_JOB_KEY = "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY";
  public static final String BASE_COULD_NOT_FIND_LRTM_JOB_KEY = "BASE_COULD_NOT_FIND_LRTM_JOB_KEY";
  /**
   * The text gives the reason a virtual server cannot be relocated: it is not a managed member of
   * the pool.
   */
  public static final String BASE_CAN_NOT_HANDLE_THIS_VS_KEY = "BASE_CAN_NOT_HANDLE_THIS_VS_KEY";
  public static final String BASE_COULD_NOT_ASSOCIATE_JOB_KEY = "BASE_COULD_NOT_ASSOCIATE_JOB_KEY";
  /**
   * No argument, so the hosts on different pools are not named in the text.
   */
  public static final String BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY = "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY";
  /**
   * The text reports that the database object representing the host could not be found.
   */
  public static final String BASE_MEMBER_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_COULD_NOT_BE_FND_KEY";
  public static final String BASE_NO_PLAN_RESULT_KEY = "BASE_NO_PLAN_RESULT_KEY";
  public static final String BASE_NO_ELEMENT_KEY = "BASE_NO_ELEMENT_KEY";
  /**
   * The text reports a management service as unavailable. The two keys before it cover a missing
   * plan result and a missing host or virtual server.
   */
  public static final String BASE_NO_EMC_KEY = "BASE_NO_EMC_KEY";
  /**
   * This key and the three after it cover platform commands on a host: the command is not
   * available, the command failed, the command is not supported, and its output could not be
   * obtained.
   */
  public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY = "BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY";
  public static final String BASE_PSIC_SB_EXCEPTION_KEY = "BASE_PSIC_SB_EXCEPTION_KEY";
  public static final String BASE_PSIC_UNSUPPORTED_OPERATION_KEY = "BASE_PSIC_UNSUPPORTED_OPERATION_KEY";
  public static final String BASE_KSIC_COULD_NOT_OBTAIN_KEY = "BASE_KSIC_COULD_NOT_OBTAIN_KEY";
  /**
   * {0} carries all the virtual server OIDs as one argument, so a caller with several OIDs must
   * combine them into a single value before formatting.
   */
  public static final String ERROR_VS_REMOVE = "ERROR_VS_REMOVE";
  /**
   * Its text is printed with code DNZEMC200E and sits just before the MSG_20xx event texts. Row
   * order in CONTENTS has no effect on lookup, because ListResourceBundle copies the rows into a
   * hash map.
   */
  public static final String ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT = "ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT";
  /**
   * The MSG_2001 to MSG_2049 texts mostly describe events rather than failures. This one takes the
   * created pool as {0}.
   */
  public static final String MSG_2001 = "MSG_2001";
  /**
   * {0} is the deleted pool, mirroring the created-pool text above.
   */
  public static final String MSG_2002 = "MSG_2002";
  /**
   * {0} is the host and {1} is the pool it joined.
   */
  public static final String MSG_2003 = "MSG_2003";
  /**
   * Same argument order as MSG_2003: host at {0}, pool at {1}.
   */
  public static final String MSG_2004 = "MSG_2004";
  /**
   * No argument. This is a generic pool event line.
   */
  public static final String MSG_2005 = "MSG_2005";
  /**
   * {0} is the virtual system collection and {1} is the pool it was deployed on. MSG_2007 uses the
   * same order for the undeployed case.
   */
  public static final String MSG_2006 = "MSG_2006";
  public static final String MSG_2007 = "MSG_2007";
  /**
   * {0} is the pool the placement plan was created for.
   */
  public static final String MSG_2008 = "MSG_2008";
  public static final String MSG_2009 = "MSG_2009";
  public static final String MSG_2010 = "MSG_2010";
  /**
   * {1}, the operation, appears before {0}, the pool, in the text. MessageFormat substitutes by
   * index rather than position, so callers still pass {pool, operation}. With arguments {P, move},
   * move comes first in the sentence and P last.
   */
  public static final String MSG_2011 = "MSG_2011";
  /**
   * Also out of order: {1} is the handler that validated the plan and {0} is the pool.
   */
  public static final String MSG_2012 = "MSG_2012";
  /**
   * {0} is the pool whose placement plan is being deployed.
   */
  public static final String MSG_2013 = "MSG_2013";
  /**
   * {0} is the metric and {1} is the resource whose threshold was exceeded. MSG_2015 reports the
   * same pair when the condition clears.
   */
  public static final String MSG_2014 = "MSG_2014";
  public static final String MSG_2015 = "MSG_2015";
  /**
   * No argument. None of the texts from MSG_2016 through MSG_2049 has a placeholder, so none of
   * them names a host, pool or virtual server.
   */
  public static final String MSG_2016 = "MSG_2016";
  /**
   * Emergency evacuation plan cancelled after its confirmation timed out. MSG_2018 and MSG_2019
   * cover the pending and confirmed outcomes.
   */
  public static final String MSG_2017 = "MSG_2017";
  public static final String MSG_2018 = "MSG_2018";
  public static final String MSG_2019 = "MSG_2019";
  /**
   * The host has entered maintenance mode. MSG_2021 reports the exit, and MSG_2043 reports that
   * all hosts are in that mode.
   */
  public static final String MSG_2020 = "MSG_2020";
  public static final String MSG_2021 = "MSG_2021";
  /**
   * MSG_2022 to MSG_2024 are the started, finished and finished-with-errors texts for an emergency
   * evacuation triggered by a hardware predictive failure analysis event. MSG_2025 to MSG_2027
   * repeat that set for host failure events.
   */
  public static final String MSG_2022 = "MSG_2022";
  public static final String MSG_2023 = "MSG_2023";
  public static final String MSG_2024 = "MSG_2024";
  public static final String MSG_2025 = "MSG_2025";
  public static final String MSG_2026 = "MSG_2026";
  public static final String MSG_2027 = "MSG_2027";
  /**
   * MSG_2028 to MSG_2030 are the same started, finished and finished-with-errors set for a plain
   * evacuation plan. MSG_2035 to MSG_2037 are the set for an emergency plan with no stated
   * trigger.
   */
  public static final String MSG_2028 = "MSG_2028";
  public static final String MSG_2029 = "MSG_2029";
  public static final String MSG_2030 = "MSG_2030";
  /**
   * A compliance problem was raised. MSG_2032 is its resolution, and MSG_2033 is a general pool
   * problem.
   */
  public static final String MSG_2031 = "MSG_2031";
  public static final String MSG_2032 = "MSG_2032";
  public static final String MSG_2033 = "MSG_2033";
  /**
   * An emergency plan was cancelled with no stated cause, unlike MSG_2017, which names the
   * timeout.
   */
  public static final String MSG_2034 = "MSG_2034";
  public static final String MSG_2035 = "MSG_2035";
  public static final String MSG_2036 = "MSG_2036";
  public static final String MSG_2037 = "MSG_2037";
  /**
   * MSG_2038 to MSG_2040 repeat the timeout, pending and confirmed texts of MSG_2017 to MSG_2019
   * for evacuation plans that are not emergency plans.
   */
  public static final String MSG_2038 = "MSG_2038";
  public static final String MSG_2039 = "MSG_2039";
  public static final String MSG_2040 = "MSG_2040";
  /**
   * The pool is now active. MSG_2042 is the inactive counterpart.
   */
  public static final String MSG_2041 = "MSG_2041";
  public static final String MSG_2042 = "MSG_2042";
  public static final String MSG_2043 = "MSG_2043";
  /**
   * An evacuation plan could not be computed. MSG_2045 reports that one was computed.
   */
  public static final String MSG_2044 = "MSG_2044";
  public static final String MSG_2045 = "MSG_2045";
  /**
   * MSG_2046 to MSG_2049 follow the relocation of one virtual server: in progress, relocated,
   * relocated and then failed, and relocation failed.
   */
  public static final String MSG_2046 = "MSG_2046";
  public static final String MSG_2047 = "MSG_2047";
  public static final String MSG_2048 = "MSG_2048";
  public static final String MSG_2049 = "MSG_2049";
  /**
   * A parsing failure with no argument. ENSEMBLE_EVENT_MISSING_DATA below covers the specific case
   * of an attribute with no value.
   */
  public static final String ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA = "ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA";
  /**
   * {0} is the attribute that has no value. It is printed between single quotes through the
   * doubled-apostrophe escape.
   */
  public static final String ENSEMBLE_EVENT_MISSING_DATA = "ENSEMBLE_EVENT_MISSING_DATA";
  /**
   * Same meaning as ERROR_UNKNOWN further down, but a separate key with its own message code, so
   * the two cannot replace each other in lookups or log searches.
   */
  public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR";
  /**
   * {0} is the task that received no targets. The text states that at least one target is
   * required.
   */
  public static final String ERROR_NO_TASK_TARGETS = "ERROR_NO_TASK_TARGETS";
  /**
   * The text covers both null and empty pool names, so one key serves both checks.
   */
  public static final String NAME_OF_ENSEMBLE_IS_NULL = "NAME_OF_ENSEMBLE_IS_NULL";
  public static final String IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION = "IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION";
  /**
   * No argument and no closing period. The rejected image ID is not included in the text.
   */
  public static final String IMAGEHANDLER_INVALID_ID_EXCEPTION = "IMAGEHANDLER_INVALID_ID_EXCEPTION";
  /**
   * The CREATEENSEMBLE_* texts from here take no argument. Most of them name the exception type
   * caught while creating a pool, so the pool being created is not identified.
   */
  public static final String CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL = "CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL";
  public static final String CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION = "CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION";
  public static final String CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION = "CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION";
  public static final String CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL = "CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL";
  public static final String CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION = "CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION";
  public static final String CREATEENSEMBLE_URI_SYNTAX_EXCEPTION = "CREATEENSEMBLE_URI_SYNTAX_EXCEPTION";
  /**
   * No argument. The text reports the group that holds pools as unavailable.
   */
  public static final String GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE = "GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE";
  /**
   * {0} is the pool that was being deleted when ResourceCachingException was caught.
   */
  public static final String DELETEENSEMBLE_RESOURCECACHINGEXCEPTION = "DELETEENSEMBLE_RESOURCECACHINGEXCEPTION";
  /**
   * No argument. The handler URL that was not found is not part of the text.
   */
  public static final String DELETEENSEMBLE_NOLEMHANDLERURL = "DELETEENSEMBLE_NOLEMHANDLERURL";
  public static final String GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE = "GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE";
  /**
   * {0} is the pool whose properties were being read.
   */
  public static final String GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION = "GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION";
  /**
   * {0} is the host and {1} is the pool. This is the same order as the REMOVEHOST_* keys below and
   * as SERVICE_ERROR_WHILE_ADDING_MEMBER.
   */
  public static final String ADDHOSTS_RESOURCECACHINGEXCEPTION = "ADDHOSTS_RESOURCECACHINGEXCEPTION";
  /**
   * Same host-then-pool order as ADDHOSTS_RESOURCECACHINGEXCEPTION. Only the exception named
   * differs.
   */
  public static final String ADDHOSTS_RESOURCECOLLECTIONEXCEPTION = "ADDHOSTS_RESOURCECOLLECTIONEXCEPTION";
  /**
   * {0} is the host ID, placed at the end after a label. The text names getHostType as the
   * function that failed.
   */
  public static final String GETHOSTTYPE_HOST_NOT_AVAILABLE = "GETHOSTTYPE_HOST_NOT_AVAILABLE";
  public static final String REMOVEHOST_RESOURCECACHINGEXCEPTION = "REMOVEHOST_RESOURCECACHINGEXCEPTION";
  public static final String REMOVEHOST_RESOURCECOLLECTIONEXCEPTION = "REMOVEHOST_RESOURCECOLLECTIONEXCEPTION";
  /**
   * No argument and no closing period. The host whose IP could not be read is not named.
   */
  public static final String GETHOSTIP_ERROR_GETTING_HOSTIP = "GETHOSTIP_ERROR_GETTING_HOSTIP";
  /**
   * No argument. The text names the ad-hoc property LEM_HOST_ID that could not be added.
   */
  public static final String GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID = "GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID";
  public static final String GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION = "GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION";
  public static final String GET_ENSEMBLES_CLONE_NOT_SUPPORTED = "GET_ENSEMBLES_CLONE_NOT_SUPPORTED";
  /**
   * This key and the next differ in spelling: ITERACTIVE here, ITERATIVE there. Lookups compare
   * exact strings, so each must be passed as spelled.
   */
  public static final String ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION = "ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION";
  public static final String ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS = "ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS";
  /**
   * The seven EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_* texts end with a colon and have
   * no placeholder. Anything shown after the colon must be appended to the formatted text by the
   * caller.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR";
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR";
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR";
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR";
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR";
  /**
   * Unlike its neighbours, this text reports an empty IP address in the response rather than a
   * missing tag.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR";
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR";
  /**
   * The three texts from here cover XML parser configuration, reading the result and processing
   * it. None of them takes an argument.
   */
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER";
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT";
  public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR";
  /**
   * None of the VIRTUALSYSTEMCOLLECTIONIMPL_* texts takes an argument. They report failures in
   * reading, parsing, loading, saving and writing metadata.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA";
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER";
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA";
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS";
  /**
   * Same wording as the SAVEMETADATA load-failure text below but a different message code, so only
   * the printed code tells the two apart.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA";
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION";
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE";
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA";
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION";
  /**
   * Despite the key's wording, the text reports that the XML metadata could not be saved.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA";
  /**
   * Same wording as the GENERAL_EXCEPTION text but a separate code.
   */
  public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION";
  /**
   * Several texts from this row on write accented letters directly instead of as unicode escapes;
   * here, the letter i in the word for empty. The file must be compiled with the encoding it was
   * saved in, or those letters will come out wrong.
   */
  public static final String STORAGE_OID_PARAM_IS_NULL = "STORAGE_OID_PARAM_IS_NULL";
  /**
   * No argument. The text reports an expired or invalid license.
   */
  public static final String INVALID_POOL_OFFERING_LICENSE = "INVALID_POOL_OFFERING_LICENSE";
  public static final String ERROR_RESILIENCE_CREATE = "ERROR_RESILIENCE_CREATE";
  public static final String ERROR_UNKNOWN = "ERROR_UNKNOWN";
  public static final String GENERAL_EXCEPTION = "GENERAL_EXCEPTION";
  /**
   * This text and the next both end with null in parentheses, but one describes an object and the
   * other a property.
   */
  public static final String NULL_POINTER_EXCEPTION = "NULL_POINTER_EXCEPTION";
  public static final String INVALID_PROPERTY_EXCEPTION = "INVALID_PROPERTY_EXCEPTION";
  /**
   * Name and value failures have separate keys, this one and INVALID_PROPERTY_VALUE_EXCEPTION.
   * MSG_1301 is the variant that prints the offending name.
   */
  public static final String INVALID_PROPERTY_NAMEORVALUE_EXCEPTION = "INVALID_PROPERTY_NAMEORVALUE_EXCEPTION";
  public static final String INVALID_PROPERTY_VALUE_EXCEPTION = "INVALID_PROPERTY_VALUE_EXCEPTION";
  /**
   * {0} is the pool whose creation was refused. The text states that only one server system pool
   * is allowed.
   */
  public static final String INVALID_ADD_SYSTEMPOOL_OPERATION = "INVALID_ADD_SYSTEMPOOL_OPERATION";
  /**
   * {0} is the pool whose deletion was refused because it is the only one left. The add and delete
   * keys are the two sides of that single-pool rule.
   */
  public static final String INVALID_DEL_SYSTEMPOOL_OPERATION = "INVALID_DEL_SYSTEMPOOL_OPERATION";
  /**
   * Maps to a bare label with no message code and a trailing colon, so it reads as a prefix placed
   * before a cause text rather than a standalone message.
   */
  public static final String MSG_CAUSEDBY = "MSG_CAUSEDBY";
  /**
   * Name and description of a resilience status. These two rows start a block of texts that carry
   * no message code.
   */
  public static final String RESILIENCE_STATUS_NAME = "RESILIENCE_STATUS_NAME";
  public static final String RESILIENCE_STATUS_DESCRIPTION = "RESILIENCE_STATUS_DESCRIPTION";
  /**
   * The lower camel case keys from here to problemNameMsgKey map to short labels and event titles
   * with no message code and no placeholder. They write accented letters directly rather than as
   * escapes.
   */
  public static final String lifecycleMsgKey = "lifecycleMsgKey";
  /**
   * Pool lifecycle event titles. The same events have full coded texts in MSG_2001 and MSG_2002.
   */
  public static final String ensembleCreatedMsgKey = "ensembleCreatedMsgKey";
  public static final String ensembleDeletedMsgKey = "ensembleDeletedMsgKey";
  public static final String hostAddedToEnsembleMsgKey = "hostAddedToEnsembleMsgKey";
  public static final String hostRemovedFromEnsembleMsgKey = "hostRemovedFromEnsembleMsgKey";
  /**
   * vscDeployedMsgKey and vscUnDeployedMsgKey differ only in a capital D. Lookups are
   * case-sensitive, so the spelling must match.
   */
  public static final String vscDeployedMsgKey = "vscDeployedMsgKey";
  public static final String vscUnDeployedMsgKey = "vscUnDeployedMsgKey";
  /**
   * placementMsgKey through placementPlanValidationMsgKey title the placement-plan events whose
   * coded texts are MSG_2008 to MSG_2013.
   */
  public static final String placementMsgKey = "placementMsgKey";
  public static final String placementPlanMsgKey = "placementPlanMsgKey";
  public static final String postPlacementPlanMsgKey = "postPlacementPlanMsgKey";
  public static final String placementPlanOperationMsgKey = "placementPlanOperationMsgKey";
  public static final String placementPlanValidationMsgKey = "placementPlanValidationMsgKey";
  /**
   * testEventMsgKey and thresholdEventMsgKey title the events coded MSG_2009 and MSG_2014 to
   * MSG_2016.
   */
  public static final String testEventMsgKey = "testEventMsgKey";
  public static final String thresholdEventMsgKey = "thresholdEventMsgKey";
  /**
   * The four confirmation keys title the evacuation-plan confirmation states: timed out, pending,
   * accepted and cancelled.
   */
  public static final String confirmationTimedoutMsgKey = "confirmationTimedoutMsgKey";
  public static final String confirmationPendingMsgKey = "confirmationPendingMsgKey";
  public static final String confirmationAcceptedMsgKey = "confirmationAcceptedMsgKey";
  public static final String confirmationCanceledMsgKey = "confirmationCanceledMsgKey";
  /**
   * Spelled with Meg, as is exitMaintenanceModeMegKey, and these key strings must be used exactly
   * as declared.
   */
  public static final String enterMaintenanceModeMegKey = "enterMaintenanceModeMegKey";
  public static final String exitMaintenanceModeMegKey = "exitMaintenanceModeMegKey";
  /**
   * Recovery and relocation each have started, completed and failed titles. The STATUS_SET_* rows
   * at the end pair a name with a description for the same states.
   */
  public static final String recoveryStartedMsgKey = "recoveryStartedMsgKey";
  public static final String recoveryCompletedMsgKey = "recoveryCompletedMsgKey";
  public static final String recoveryFailedMsgKey = "recoveryFailedMsgKey";
  public static final String relocationStartedMsgKey = "relocationStartedMsgKey";
  public static final String relocationCompletedMsgKey = "relocationCompletedMsgKey";
  public static final String relocationFailedMsgKey = "relocationFailedMsgKey";
  /**
   * Compliance titles. The coded versions are MSG_2031 and MSG_2032.
   */
  public static final String notInComplianceMsgKey = "notInComplianceMsgKey";
  public static final String inComplianceMsgKey = "inComplianceMsgKey";
  public static final String systemPoolProblemMsgKey = "systemPoolProblemMsgKey";
  /**
   * Keys ending in EventDetailMsgKey label individual fields of an event's details, such as pool,
   * host and collection identifiers and names.
   */
  public static final String ensembleIdEventDetailMsgKey = "ensembleIdEventDetailMsgKey";
  public static final String ensembleNameEventDetailMsgKey = "ensembleNameEventDetailMsgKey";
  public static final String hostIdEventDetailMsgKey = "hostIdEventDetailMsgKey";
  public static final String hostNameEventDetailMsgKey = "hostNameEventDetailMsgKey";
  public static final String vscIdEventDetailMsgKey = "vscIdEventDetailMsgKey";
  public static final String vscNameEventDetailMsgKey = "vscNameEventDetailMsgKey";
  public static final String eventDetailsMsgKey = "eventDetailsMsgKey";
  public static final String timestampEventDetailMsgKey = "timestampEventDetailMsgKey";
  /**
   * Its text labels a child of the event, whatever the key name says.
   */
  public static final String eventParentMsgKey = "eventParentMsgKey";
  public static final String handlerIdEventDetailMsgKey = "handlerIdEventDetailMsgKey";
  public static final String operationIdEventDetailMsgKey = "operationIdEventDetailMsgKey";
  /**
   * Maps to the same label as ensembleNameEventDetailMsgKey. Both keys exist, so either lookup
   * returns that text.
   */
  public static final String ensembleNameMsgKey = "ensembleNameMsgKey";
  /**
   * planIdMsgKey through taskIdMsgKey label identifiers. Each text is ID followed by the kind of
   * object.
   */
  public static final String planIdMsgKey = "planIdMsgKey";
  public static final String jobIDMsgKey = "jobIDMsgKey";
  public static final String hostIdMsgKey = "hostIdMsgKey";
  public static final String taskIdMsgKey = "taskIdMsgKey";
  /**
   * Its text labels a virtual storage ID.
   */
  public static final String vsIdMsgKey = "vsIdMsgKey";
  public static final String problemTextMsgKey = "problemTextMsgKey";
  public static final String statusEventDetailMsgKey = "statusEventDetailMsgKey";
  public static final String serviceRequestEventDetailMsgKey = "serviceRequestEventDetailMsgKey";
  /**
   * Spelled with a doubled p. It maps to the label for a problem and must be looked up as spelled.
   */
  public static final String pproblemEventDetailMsgKey = "pproblemEventDetailMsgKey";
  public static final String serviceStatusEventDetailMsgKey = "serviceStatusEventDetailMsgKey";
  public static final String lastUpdatedEventDetailMsgKey = "lastUpdatedEventDetailMsgKey";
  public static final String problemNameEventDetailMsgKey = "problemNameEventDetailMsgKey";
  /**
   * The problemStatus keys give four problem states: pending, cancelled, confirmed and timed out,
   * matching the confirmation titles above.
   */
  public static final String problemStatusPendingMsgKey = "problemStatusPendingMsgKey";
  public static final String problemStatusCanceledMsgKey = "problemStatusCanceledMsgKey";
  public static final String problemStatusConfirmedMsgKey = "problemStatusConfirmedMsgKey";
  public static final String problemStatusTimedoutMsgKey = "problemStatusTimedoutMsgKey";
  /**
   * Service status values for an open and a closed request.
   */
  public static final String problemServiceStatusOpenMsgKey = "problemServiceStatusOpenMsgKey";
  public static final String problemServiceStatusCloseMsgKey = "problemServiceStatusCloseMsgKey";
  /**
   * Label for the status of the emergency evacuation plan.
   */
  public static final String problemNameMsgKey = "problemNameMsgKey";
  /**
   * The METRIC_* keys name and describe a metric group, its provider and three metrics: CPU use,
   * total memory and total disk. Only CPU use is described as a percentage.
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
   * Each task has a _title key and a _description key, for six tasks in all: create pool, delete
   * pool, add host, remove host, relocate and enter maintenance mode.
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
   * The relocate description covers both evacuating a host and relocating a single virtual system.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_title = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title";
  public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_description = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description";
  /**
   * Per its description, entering maintenance mode relocates all active work off the selected
   * hosts.
   */
  public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title";
  public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description";
  /**
   * The STATUS_SET_* keys come in _DESC and _NAME pairs for nine states: not in compliance;
   * recovery started, failed and completed; plan confirmation pending and timed out; and
   * relocation started, completed and failed. The _DESC key of each pair is declared first.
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
  /**
   * The last pair in the table. Its description speaks of an attempt that did not finish, while
   * its name says the plan could not be run.
   */
  public static final String STATUS_SET_RELOCATION_FAILED_DESC = "STATUS_SET_RELOCATION_FAILED_DESC";
  public static final String STATUS_SET_RELOCATION_FAILED_NAME = "STATUS_SET_RELOCATION_FAILED_NAME";

  /**
   * Overrides the one abstract method of ListResourceBundle. The base class calls it lazily on the
   * first lookup or key enumeration and keeps the map it builds from the result. Changes made to
   * the array after that would therefore not be seen by that bundle instance.
   */
  @Override
public Object [][]     getContents() {
                     // Returns the shared static array itself rather than a copy, so every
                     // instance and every call see the same table. ListResourceBundle only reads
                     // it while copying the pairs into its own map.
                     return CONTENTS;
  }

  /**
   * Each row is a two-element array holding the key and then the text. While building its map,
   * ListResourceBundle casts each key to String, so a non-String key fails with
   * ClassCastException. It rejects a null key or text with NullPointerException, and for a key
   * that repeats, the last row's text wins. Long texts are split with + into several literals, but
   * these are compile-time constants, so each text is one String at run time. Being static, this
   * array is initialized when the class is initialized, before any instance can call getContents.
   */
  private static final java.lang.Object[][] CONTENTS = new Object[][] {
            {ENSEMBLE_DOES_NOT_EXIST, "DNZEMC001E El ID de objeto (OID) de la agrupaci\u00F3n de sistemas de servidor {0} no es v\u00E1" +
            "lido."},
            {GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE, "DNZEMC005E El GroupService no est\u00E1 activo en este momento."},
            {GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE, "DNZEMC006E El servicio de bases de datos no est\u00E1 activo en este mo" +
            "mento."},
            {GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE, "DNZEMC011E El ID de objeto (OID) de la agrupaci\u00F3n de sistemas de" +
            " servidor {0} no existe."},
            {CTS_SERVICE_NOT_ACTIVE, "DNZEMC012E El Servicio de transformaci\u00F3n de credenciales no est\u00E1 acti" +
            "vo en este momento."},
            {CTS_EXCEPTION, "DNZEMC013E La obtenci\u00F3n de todas las correlaciones del Servicio de trans" +
            "formaci\u00F3n de credenciales ha fallado."},
            {STATUS_SERVICE_NOT_ACTIVE, "DNZEMC014E El Servicio de estado no est\u00E1 activo en este momento."},
            {GETLEMHOSTID_RCS_EXCEPTION, "DNZEMC015E El ID de objeto (OID) del host {0} no es v\u00E1lido."},
            {GETLEMHOSTID_HOST_LOOKUP_ERROR, "DNZEMC016E No se ha encontrado una propiedad del ID de objeto (OID) de la agr" +
            "upaci\u00F3n de sistemas de servidor {0} en la base de datos."},
            {SERVICE_NO_EXTENSION_FOR_HOST, "DNZEMC017E No se puede encontrar la extensi\u00F3n del host. El ID de objeto " +
            "(OID) del host es {0}."},
            {SERVICE_MEMBERLIST_ERROR, "DNZEMC018E No se puede obtener el ID de objeto (OID) de los hosts que pertene" +
            "cen a una agrupaci\u00F3n de sistemas de servidor."},
            {SERVICE_CAN_NOT_JOIN, "DNZEMC021E El host \'\'{0}\'\' no puede unir {1} en una agrupaci\u00F3n de sistemas d" +
            "e servidor."},
            {SERVICE_OBJECT_NOT_FOUND, "DNZEMC023E No se puede encontrar ning\u00FAn objeto con el tipo\'\'{0}\'\' y el ID de " +
            "objeto (OID) {1}."},
            {SERVICE_CAN_NOT_GET_CONTROLLER, "DNZEMC024E No se puede obtener el host de controlador para la agrupaci\u00F3n d" +
            "e sistemas de servidor {0}."},
            {ENSEMBLE_NOT_AVAILABLE, "DNZEMC025E No se encuentra la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {SERVICE_ERROR_WHILE_ADDING_MEMBER, "DNZEMC027E No se puede a\u00F1adir el ID de objeto (OID) del host miembro {0} al ID d" +
            "e objeto (OID) de la agrupaci\u00F3n de sistemas de servidor {1}."},
            {SERVICE_ERROR_WHILE_REMOVING_MEMBER, "DNZEMC028E No se puede eliminar el ID de objeto (OID) del host miembro {0} del ID de objeto (OID) de la agrupaci\u00F3n de sistemas de servidor {1}."},
            {STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE, "DNZEMC029E El estado del servidor virtual no est\u00E1 disponible."},
            {GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION, "DNZEMC030E Se ha detectado una excepci\u00F3n ResourceCachingException durante el intento de obtenci\u00F3n del estado del servidor virtual."},
            {HOST_ALREADY_MEMBER, "DNZEMC031E El ID de objeto (OID) del host {0} ya es un miembro de la agrupaci\u00F3n d" +
            "e sistemas de servidor."},
            {HOST_NOT_FOUND, "DNZEMC032E No se ha encontrado el ID de objeto (OID) del host {0}."},
            {NO_VIRTUALSERVER_HOST, "DNZEMC034E No hay ning\u00FAn host relacionado con el ID de objeto (OID) del ser" +
            "vidor virtual {0}."},
            {SERVICE_MISSING, "DNZEMC035E No est\u00E1 disponible un servicio necesario ({0})."},
            {SET_SYSPOOL_PLATFORM_TYPE_FAILED, "DNZEMC038E Se ha detectado un error al establecer el tipo de plataforma de" +
            " la agrupaci\u00F3n de sistemas de servidor {1}."},
            {SET_HYPERVISOR_PROXY_TYPE_FAILED, "DNZEMC039E Se ha detectado un error al establecer el tipo de proxy de la ag" +
            "rupaci\u00F3n de sistemas de servidor {1}."},
            {ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED, "DNZEMC040E Se ha detectado un error al realizar la comprobaci\u00F3n de la modalidad de mantenimiento de todos los hosts de la agrupaci\u00F3n de sistemas de servidor {1}."},
            {GET_LIST_OF_VS_FAILED, "DNZEMC041E Se ha detectado un error al obtener la lista de servidores virtuales" +
            " de la carga de trabajo {0}."},
            {MSG_1300, "DNZEMC300E No se pueden captar las propiedades admitidas para la agrupaci\u00F3n de" +
            " sistemas de servidor."},
            {MSG_1301, "DNZEMC301E {0} es un nombre de propiedad de agrupaci\u00F3n de sistemas de servidor no v\u00E1lido."},
            {MSG_1302, "DNZEMC302E Se ha producido un error al inicializar la agrupaci\u00F3n de sistemas de se" +
            "rvidor con el ID de objeto (OID) {0}."},
            {MSG_1304, "DNZEMC304E Se ha producido un error al obtener la descripci\u00F3n de la agrupaci\u00F3n de si" +
            "stemas de servidor con el ID de objeto (OID) {0}."},
            {MSG_1305, "DNZEMC305E Se ha producido un error al obtener el nombre de la agrupaci\u00F3n de sistemas de " +
            "servidor con el ID de objeto (OID) {0}."},
            {MSG_1306, "DNZEMC306E Se ha producido un error al obtener los hosts de la agrupaci\u00F3n de sistemas de s" +
            "ervidor con el ID de objeto (OID) {0}."},
            {MSG_1307, "DNZEMC307E Se ha producido un error al obtener el estado de la agrupaci\u00F3n de sistemas de" +
            " servidor con el ID de objeto (OID) {0}."},
            {MSG_1308, "DNZEMC308E Se ha producido un error al obtener el tipo de la agrupaci\u00F3n de sistemas de servidor" +
            " con el ID de objeto (OID) {0}."},
            {MSG_1309, "DNZEMC309E Se ha producido un error al obtener las colecciones de sistemas virtuales desplegadas en la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {MSG_1310, "DNZEMC310E Se ha producido un error al establecer la descripci\u00F3n de la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {MSG_1311, "DNZEMC311E Se ha producido un error al establecer el nombre de la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {MSG_1312, "DNZEMC312E Se ha producido un error al establecer el estado de la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {MSG_1313, "DNZEMC313E Se ha producido un error al a\u00F1adir el host con el ID de objeto (OID) {1} a la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {MSG_1314, "DNZEMC314E Se ha producido un error al eliminar el host con el ID de objeto (OID) {1} de la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {MSG_1315, "DNZEMC315E Se ha producido un error al obtener las propiedades de la agrupaci\u00F3n de sistemas de se" +
            "rvidor con el ID de objeto (OID) {0}."},
            {MSG_1316, "DNZEMC316E Se ha producido un error al establecer las propiedades de la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {MSG_1318, "DNZEMC318E Se ha producido un error al obtener el URI de gestor de agrupaciones de sistemas de s" +
            "ervidor de almacenamiento de la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {MSG_1319, "DNZEMC319E Se ha producido un error al obtener la m\u00E9trica {0} de la agrupaci\u00F3n de sistemas de servidor."},
            {MSG_1320, "DNZEMC320E Se ha producido un error al a\u00F1adir el host porque la direcci\u00F3n IP del host \'\'{0}\'\' es desconocida."},
            {MSG_1400, "DNZEMC400E Se ha producido un error al encontrar el host candidato de la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {MSG_1401, "DNZEMC401E Se ha producido un error al encontrar el host candidato del host con el ID de objeto (OID) {0}."},
            {MSG_1402, "DNZEMC402E Se ha producido un error al encontrar el primer host candidato de la agrupaci\u00F3n de sistemas de servidor."},
            {MSG_1403, "DNZEMC403E Se ha producido un error al inicializar el Buscador de hosts."},
            {CONSTRUCTOR_MSGID0, "DNZEMC500E Se ha producido un error al inicializar el gestor de agrupaciones de sistemas de servidor."},
            {CREATEENSEMBLE_MSGID1, "DNZEMC501E No se ha podido crear la agrupaci\u00F3n de sistemas de servidor {0}."},
            {DELETEENSEMBLE_MSGID2, "DNZEMC502E No se ha podido suprimir la agrupaci\u00F3n de sistemas de servidor co" +
            "n el ID de objeto (OID) {0}."},
            {GETENSEMBLE_MSGID3, "DNZEMC503E Se ha producido un error al encontrar la agrupaci\u00F3n de sistemas de" +
            " servidor con el ID de objeto (OID) {0}."},
            {GETENSEMBLES_MSGID4, "DNZEMC504E Se ha producido un error al encontrar la lista de agrupaciones de sist" +
            "emas de servidor disponibles."},
            {GETHOSTFINDER_MSGID6, "DNZEMC506E Se ha producido un error al error un buscador de hosts."},
            {GETVIRTUALSYSTEMCOLLECTION_MSGID7, "DNZEMC507E Se ha producido un error al recuperar la colecci\u00F3n de sistemas " +
            "de servidor con el ID de objeto (OID) {0}."},
            {STOREVIRTUALSYSTEMCOLLECTION_MSGID8, "DNZEMC508E Se ha producido un error al almacenar la colecci\u00F3n de sistemas " +
            "virtuales con el nombre {0}."},
            {ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE, "DNZEMC518E Se ha producido un error al encontrar la lista de agrupaciones de s" +
            "istemas de servidor filtradas."},
            {ERROR_INVALID_STORAGE_POOL,  "DNZEMC519E El usuario ha seleccionado un tipo de agrupaci\u00F3n no v\u00E1lid" +
            "o para el almacenamiento. Vuelva a intentarlo con una agrupaci\u00F3n de sistemas de almacenamiento o una agrupaci\u00F3n de alma" +
            "cenamiento"},
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED, "DNZEMC600E No se ha podido obtener ning\u00FAn resultado del Agente gestor de agrupaciones de sistemas de servidor."},
            {LEM_H_ADD_HOST_FAILED, "DNZEMC700E Se ha producido un error al a\u00F1adir el host con el ID de objeto (OID) {0}."},
            {LEM_H_CREATE_ENSEMBELE_FAILED, "DNZEMC701E Se ha producido un error al crear la agrupaci\u00F3n de sistemas de servidor con el ID de objeto (OID) {0}."},
            {LEM_H_REMOVE_HOST_FAILED, "DNZEMC702E Se ha producido un error al eliminar el host con el ID de objeto (OID) {0}."},
            {LEM_H_LIST_VSG_FAILED, "DNZEMC704E Se ha producido un error al obtener una lista de los VSG disponibles de LEM ."},
            {LEM_H_REMOVE_VSG_FAILED, "DNZEMC705E Se ha producido un error al eliminar la carga de trabajo."},
            {LEM_METRIC_UNKNOWN, "DNZEMC708E El tipo de m\u00E9trica {0} es desconocido. No se pueden obtener los datos de m\u00E9trica."},
            {LEM_ENSEMBLE_EMPTY, "DNZEMC709E La agrupaci\u00F3n de sistemas de servidor est\u00E1 vac\u00EDa. No se pueden obtener los datos de m\u00E9trica."},
            {LEM_H_DELETE_ENSEMBLE_FAILED, "DNZEMC710E Se ha producido un error al suprimir la agrupaci\u00F3n de sist"+
            "emas de servidor."},
            {LEM_GENERATE_EVACUATION_PLAN_FAILED,  "DNZEMC711E Se ha producido un error al generar un plan de reubicaci\u00F3n."},
            {LEM_EXCECUTE_EVACUATION_FAILED,    "DNZEMC712E Se ha producido un error al ejecutar la reubicaci\u00F3n."},
            {LEM_CANCEL_EVACUATION_FAILED,     "DNZEMC713E Se ha producido un error al cancelar la reubicaci\u00F3n."},
            {LEM_COMPUTE_DEPLOY_PLAN_FAILED,   "DNZEMC714E Se ha producido un error al calcular el plan de despliegue."},
            {LEM_EXECUTE_PLAN_FAILED,           "DNZEMC715E Se ha producido un error al ejecutar el plan."},
            {LEM_ADD_HOST_GET_EXT_PROPS, "DNZEMC716E Se ha producido un error al recuperar las propiedades ampliadas del host {0}. No se puede a\u00F1adir del host a la agrupaci\u00F3n de sistemas de servidor. Raz\u00F3n: {1}"},
            {LEM_EXIT_MAINTENANCE_FAILED, "DNZEMC717E Se ha producido un error al salir de la modalidad de mantenimiento."},
            {LEM_STORAGE_SELECTION_FAILED, "DNZEMC718E La agrupaci\u00F3n de sistemas de almacenamiento no est\u00E1 disponible."},
            {LEM_GENERATE_DEPLOY_PLAN_FAILED, "DNZEMC719E La agrupaci\u00F3n de sistemas de servidor no ha podido encontrar ning\u00FAn host disponible para el despliegue. Consulte el registro de errores para obtener m\u00E1s informaci\u00F3n."},
            {OVF_OVERRIDE_FAILED, "DNZEMC720E No se pueden sustituir los valores OVF. Consulte el registro de errores para obtener m\u00E1s informaci\u00F3n."},
            {BASE_NO_PS_SERVICE_KEY,                   "DNZEMC750E Los servicios de colocaci\u00F3n no est\u00E1n disponibles."},
            {BASE_NO_ME_FOUND_KEY,                     "DNZEMC751E No se puede encontrar el recurso gestionado."},
            {BASE_COULD_NOT_CREATE_LRTM_JOB_KEY,       "DNZEMC752E No se puede crear un trabajo local."},
            {BASE_COULD_NOT_FIND_LRTM_JOB_KEY,         "DNZEMC753E No se puede encontrar un trabajo local."},
            {BASE_CAN_NOT_HANDLE_THIS_VS_KEY,          "DNZEMC754E Este servidor virtual no se puede reubicar porque" +
                                                       " no es un miembro gestionado de la agrupaci\u00F3n de sistemas de servidor."},
            {BASE_COULD_NOT_ASSOCIATE_JOB_KEY,         "DNZEMC755E No se puede asociar un trabajo local con un trabaj" +
                                                       "o de IBM Systems Director."},
            {BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY,    "DNZEMC756E Los hosts existen en una agrupaci\u00F3n de sistema" +
                                                       "s de servidor diferente."},
            {BASE_MEMBER_COULD_NOT_BE_FND_KEY,         "DNZEMC757E No se puede encontrar el objeto de base de datos q" +
                                                       "ue representa el host."},
            {BASE_NO_PLAN_RESULT_KEY,                  "DNZEMC758E No se puede localizar el plan de colocaci\u00F3n."},
            {BASE_NO_ELEMENT_KEY,                      "DNZEMC759E No se puede localizar el host o el servidor virtual."},
            {BASE_NO_EMC_KEY,                          "DNZEMC760E El servicio de IBM Systems Director no est\u00E1 disponible."},
            {BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY,      "DNZEMC761E Un mandato de plataforma no se encuentra disponible en el host."},
            {BASE_PSIC_SB_EXCEPTION_KEY,               "DNZEMC762E Se ha producido un error al emitir un mandato de pl" +
                                                       "ataforma en el host."},
            {BASE_PSIC_UNSUPPORTED_OPERATION_KEY,      "DNZEMC763E Se emiti\u00F3 un mandato de plataforma en el host," +
                                                       " pero este no admite el mandato."},
            {BASE_KSIC_COULD_NOT_OBTAIN_KEY,           "DNZEMC764E No se puede obtener la salida de un mandato de plat" +
                                                       "aforma que se ha emitido en el host."},
            {ERROR_VS_REMOVE,                          "DNZEMC800E Se ha producido un error al eliminar los ID de objeto (OID) de los servidores virtuales" +
                    " {0} para la carga de trabajo."},
            {ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT,      "DNZEMC200E No se ha podido crear un suceso basado en los datos de suceso proporcionados."},
            {MSG_2001,                                   "DNZEMC201I Se ha creado la agrupaci\u00F3n de sistemas de servidor {0}."},
            {MSG_2002,                                   "DNZEMC202I Se ha suprimido la agrupaci\u00F3n de sistemas de servidor {0}."},
            {MSG_2003,                                   "DNZEMC203I Se ha a\u00F1adido el host {0} a la agrupaci\u00F3n de sistemas de servidor {1}."},
            {MSG_2004,                                   "DNZEMC204I Se ha eliminado el host {0} de la agrupaci\u00F3n de sistemas de servidor {1}."},
            {MSG_2005,                                   "DNZEMC205I Suceso de agrupaci\u00F3n de sistemas de servidor."},
            {MSG_2006,                                   "DNZEMC206I Se ha desplegado la colecci\u00F3n de sistemas virtuales {0} en la agrupaci\u00F3n de sistemas de servidor {1}."},
            {MSG_2007,                                   "DNZEMC207I La colecci\u00F3n de sistemas virtuales {0} ya no est\u00E1 desplegada en la agrupaci\u00F3n de sistemas de servidor {1}."},
            {MSG_2008,                                   "DNZEMC208I Se ha creado el plan de colocaci\u00F3n para la agrupaci\u00F3n de sistemas de servidor {0}."},
            {MSG_2009,                                   "DNZEMC209I Suceso de prueba para la agrupaci\u00F3n de sistemas de servidor {0}."},
            {MSG_2010,                                   "DNZEMC210I Publicaci\u00F3n del plan de colocaci\u00F3n completa para la agrupaci\u00F3n de sistemas de servidor {0}."},
            {MSG_2011,                                   "DNZEMC211I Operaci\u00F3n {1} completada para el plan de colocaci\u00F3n de la agrupaci\u00F3n de sistemas de servidor {0}."},
            {MSG_2012,                                   "DNZEMC212I El manejador {1} valid\u00F3 que el plan de colocaci\u00F3n sigue siendo v\u00E1lido para la agrupaci\u00F3n de sistemas de servidor {0}."},
            {MSG_2013,                                   "DNZEMC213I Despliegue del plan de colocaci\u00F3n de la agrupaci\u00F3n de sistemas de servidor {0}."},
            {MSG_2014,                                   "DNZEMC214E Se ha sobrepasado el umbral de la m\u00E9trica {0} en el recurso {1}."},
            {MSG_2015,                                   "DNZEMC215I Se ha borrado la condici\u00F3n de umbral de la m\u00E9trica {0} en el recurso {1}."},
            {MSG_2016,                                   "DNZEMC216I Suceso de umbral de agrupaci\u00F3n de sistemas de servidor."},
            {MSG_2017,                                   "DNZEMC217I Se ha cancelado un plan de evacuaci\u00F3n de emergencia debido a que una confirmaci\u00F3n ha superado el tiempo de espera."},
            {MSG_2018,                                   "DNZEMC218I Un plan de evacuaci\u00F3n de emergencia necesita confirmaci\u00F3n."},
            {MSG_2019,                                   "DNZEMC219I Se ha confirmado un plan de evacuaci\u00F3n de emergencia."},
            {MSG_2020,                                   "DNZEMC220I El host est\u00E1 ahora en la modalidad de mantenimiento."},
            {MSG_2021,                                   "DNZEMC221I El host ya no est\u00E1 en la modalidad de mantenimiento."},
            {MSG_2022,                                   "DNZEMC222I Se ha iniciado un plan de evacuaci\u00F3n de emergencia para el suceso de an\u00E1lisis predictivo de errores de hardware (HWPFA)."},
            {MSG_2023,                                   "DNZEMC223I Ha finalizado un plan de evacuaci\u00F3n de emergencia para el suceso de an\u00E1lisis predictivo de errores de hardware (HWPFA)."},
            {MSG_2024,                                   "DNZEMC224E Un plan de evacuaci\u00F3n de emergencia para el suceso de an\u00E1lisis predictivo de errores de hardware (HWPFA) ha finalizado con errores."},
            {MSG_2025,                                   "DNZEMC225I Se ha iniciado un plan de evacuaci\u00F3n de emergencia para un suceso de anomal\u00EDa del host."},
            {MSG_2026,                                   "DNZEMC226I Ha finalizado un plan de evacuaci\u00F3n de emergencia para un suceso de anomal\u00EDa del host."},
            {MSG_2027,                                   "DNZEMC227E Un plan de evacuaci\u00F3n de emergencia para un suceso de anomal\u00EDa del host ha finalizado con errores."},
            {MSG_2028,                                   "DNZEMC228I Se ha iniciado un plan de evacuaci\u00F3n."},
            {MSG_2029,                                   "DNZEMC229I Ha finalizado un plan de evacuaci\u00F3n."},
            {MSG_2030,                                   "DNZEMC230E Un plan de evacuaci\u00F3n ha finalizado con errores."},
            {MSG_2031,                                   "DNZEMC231I Hay un problema de conformidad de la agrupaci\u00F3n de sistemas de servidor."},
            {MSG_2032,                                   "DNZEMC232I Se ha resuelto el problema de conformidad de la agrupaci\u00F3n de sistemas de servidor."},
            {MSG_2033,                                   "DNZEMC233I Se ha encontrado un problema con la agrupaci\u00F3n de sistemas de servidor."},
            {MSG_2034,                                   "DNZEMC234I Se ha cancelado un plan de evacuaci\u00F3n de emergencia."},
            {MSG_2035,                                   "DNZEMC235I Se ha iniciado un plan de evacuaci\u00F3n de emergencia."},
            {MSG_2036,                                   "DNZEMC236I Ha finalizado un plan de evacuaci\u00F3n de emergencia."},
            {MSG_2037,                                   "DNZEMC237E Un plan de evacuaci\u00F3n de emergencia ha finalizado con errores."},
            {MSG_2038,                                   "DNZEMC238I Se ha cancelado un plan de evacuaci\u00F3n al superar una confirmaci\u00F3n el tiempo de espera."},
            {MSG_2039,                                   "DNZEMC239I Un plan de evacuaci\u00F3n necesita confirmaci\u00F3n."},
            {MSG_2040,                                   "DNZEMC240I Se ha confirmado un plan de evacuaci\u00F3n."},
            {MSG_2041,                                   "DNZEMC241I La agrupaci\u00F3n de sistemas de servidor est\u00E1 ahora activa."},
            {MSG_2042,                                   "DNZEMC242I La agrupaci\u00F3n de sistemas de servidor est\u00E1 ahora inactiva."},
            {MSG_2043,                                   "DNZEMC243I Todos los hosts est\u00E1n ahora en la modalidad de mantenimiento."},
            {MSG_2044,                                   "DNZEMC244I No se puede calcular un plan de evacuaci\u00F3n."},
            {MSG_2045,                                   "DNZEMC245I Se ha calculado un plan de evacuaci\u00F3n."},
            {MSG_2046,                                   "DNZEMC246I Se est\u00E1 reubicando un servidor virtual."},
            {MSG_2047,                                   "DNZEMC247I Se ha reubicado un servidor virtual."},
            {MSG_2048,                                   "DNZEMC248I Se ha reubicado un servidor virtual y ha fallado."},
            {MSG_2049,                                   "DNZEMC249I Ha fallado la reubicaci\u00F3n de un servidor virtual."},
            {ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA,  "DNZEMC260E Se ha producido un error desconocido durante el an\u00E1lisis de los datos de suceso."},
            {ENSEMBLE_EVENT_MISSING_DATA,                "DNZEMC261E No se pueden analizar los datos de suceso. El atributo necesario \'\'{0}\'\' no tiene ning\u00FAn valor."},
            {UNKNOWN_ERROR,                              "DNZEMC262E Se ha producido un error desconocido."},
            {ERROR_NO_TASK_TARGETS,                      "DNZEMC991E No se han proporcionado destinos a la tarea {0}; pero es necesario contar con un destino como m\u00EDnimo."},
            {NAME_OF_ENSEMBLE_IS_NULL,                   "DNZEMC993E El nombre de la agrupaci\u00F3n de sistemas de servidor es nulo o est\u00E1 vac\u00EDo."},
            {IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION,  "DNZEMC902E No se han podido recuperar los metadatos de imagen."},
            {IMAGEHANDLER_INVALID_ID_EXCEPTION,          "DNZEMC903E ID de imagen no v\u00E1lido"},
            {CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL,        "DNZEMC904E Las propiedades de la agrupaci\u00F3n de sistemas de servidor son nulas" +
             " para crear una agrupaci\u00F3n de sistemas de servidor."},
            {CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION,             "DNZEMC906E Se ha detectado una excepci\u00F3n ResourceCachingException durante la creaci\u00F3n de una agrupaci" +
             "\u00F3n de sistemas de servidor."},
            {CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION,          "DNZEMC907E Se ha detectado una excepci\u00F3n ResourceCollectionException durante la creaci\u00F3n de una agrup" +
             "aci\u00F3n de sistemas de servidor."},
            {CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL,             "DNZEMC908E El ID de la agrupaci\u00F3n de sistemas de servidor creada es nulo."},
            {CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION,          "DNZEMC909E Se ha detectado una excepci\u00F3n CloneNotSupportedException durante la creaci\u00F3n de una agrup" +
             "aci\u00F3n de sistemas de servidor."},
            {CREATEENSEMBLE_URI_SYNTAX_EXCEPTION,                   "DNZEMC911E Se ha detectado una excepci\u00F3n de sintaxis" +
             " URI durante la creaci\u00F3n de una agrupaci\u00F3n de sistemas de servidor."},
            {GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE,         "DNZEMC914E IBM Systems Director Group no est\u00E1" +
             " disponible para agrupaciones de sistemas de servidor."},
            {DELETEENSEMBLE_RESOURCECACHINGEXCEPTION,               "DNZEMC915E Se ha detectado una excepci\u00F3n ResourceCachingException al suprimir" +
             " la agrupaci\u00F3n de sistemas de servidor {0}."},
            {DELETEENSEMBLE_NOLEMHANDLERURL,                        "DNZEMC917E No se ha encontrado ning\u00FAn URL LEMHandler."},
            {GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE,         "DNZEMC925E Los recursos de la agrupaci\u00F3n de sistemas de servidor no est\u00E1" +
             "n disponibles."},
            {GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION,        "DNZEMC926E Se ha detectado una excepci\u00F3n ResourceCachingException al obtener las" +
             " propiedades de la agrupaci\u00F3n de sistemas de servidor {0}."},
            {ADDHOSTS_RESOURCECACHINGEXCEPTION,                     "DNZEMC929E Se ha detectado una excepci\u00F3n ResourceCachingException al a\u00F1adir el" +
             " host {0} a la agrupaci\u00F3n de sistemas de servidor {1}."},
            {ADDHOSTS_RESOURCECOLLECTIONEXCEPTION,                  "DNZEMC931E Se ha detectado una excepci\u00F3n ResourceCollectionException al a\u00F1adir el host" +
             " {0} a la agrupaci\u00F3n de sistemas de servidor {1}."},
            {GETHOSTTYPE_HOST_NOT_AVAILABLE,                        "DNZEMC933E El host no est\u00E1 disponible en la funci\u00F3n getHostType. ID de host:" +
             " {0}."},
            {REMOVEHOST_RESOURCECACHINGEXCEPTION,                   "DNZEMC934E Se ha detectado una excepci\u00F3n ResourceCachingException al eliminar el host" +
             " {0} de la agrupaci\u00F3n de sistemas de servidor {1}."},
            {REMOVEHOST_RESOURCECOLLECTIONEXCEPTION,                "DNZEMC936E Se ha detectado una excepci\u00F3n ResourceCollectionException al eliminar el host" +
             " {0} de la agrupaci\u00F3n de sistemas de servidor {1}."},
            {GETHOSTIP_ERROR_GETTING_HOSTIP,                        "DNZEMC940E Error al obtener la direcci\u00F3n IP del host"},
            {GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID, "DNZEMC942E No se ha encontrado la instancia de recurso para a\u00F1adir la propiedad ad-hoc LEM_HOST_ID."},
            {GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION,              "DNZEMC944E Se ha detectado una excepci\u00F3n ResourceCachingException al obtener la" +
             "s agrupaciones de sistemas de servidor."},
            {GET_ENSEMBLES_CLONE_NOT_SUPPORTED,                     "DNZEMC945E Se ha detectado una excepci\u00F3n CloneNostSupportedException al obtener" +
             " las agrupaciones de sistemas de servidor."},
            {ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION, "DNZEMC946E No se puede activar una tarea no interactiva."},
            {ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS,      "DNZEMC947E La tarea no interactiva ha finalizado con errores."},
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR, "DNZEMC949E El resultado (XML) no contiene la etiqueta C\u00F3d" +
            "igo de retorno:"} ,
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR, "DNZEMC950E El resultado (XML) no contiene la etiqueta ID de" +
            " grupo de servidores virtuales:"} ,
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR, "DNZEMC951E El resultado (XML) no contiene la etiqueta Mensaje de e" +
            "rror:"} ,
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR, "DNZEMC952E El resultado (XML) no contiene la etiqueta Detalles" +
            " de flujo:"} ,
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR, "DNZEMC953E El resultado (XML) no contiene la etiqueta IP ex" +
            "terno:"} ,
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR, "DNZEMC954E No hay ninguna direcci\u00F3n IP en la respues" +
            "ta:"} ,
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR, "DNZEMC955E El resultado (XML) no contiene la etiqueta ID de" +
            " despliegue:"} ,
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER, "DNZEMC956E Error de configuraci\u00F3n del analizador XML."},
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT, "DNZEMC957E No se ha podido leer el resultado (XML)."},
            {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR, "DNZEMC958E Error en el proceso XML."},

            // Virtual System Collection
            {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA, "DNZEMC963E No se han podido leer los metadatos."},
            {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER, "DNZEMC964E No se ha podido crear una instancia d" +
            "e un analizador de modelo de objetos de documento."},
            {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA, "DNZEMC965E La carga de trabajo no ha podido analizar los me" +
            "tadatos XML."},
            {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS, "DNZEMC966E Se ha producido una excepci\u00F3n general al construir la carga de trabajo."},
            {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC967E No se han podido cargar los metadatos XML."},
            {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION, "DNZEMC968E Se ha producido una excepci\u00F3n ge" +
            "neral al establecer la lista de propiedades."},
            {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE, "DNZEMC969E Los servidores virtuales no est\u00E1n disponibles."},
            {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC972E No se han podido cargar los metadatos XML."},
            {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION, "DNZEMC973E Se ha producido una excepci\u00F3n general al guardar los metadatos."},
            {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA, "DNZEMC974E No se han podido guardar los metadatos XML."},
            {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION, "DNZEMC975E Se ha encontrado una excepci\u00F3n desconocida."},

            {STORAGE_OID_PARAM_IS_NULL,             "DNZEMC976E El par\u00E1metro del ID de objeto (OID) de almacenamiento es nulo o est\u00E1 vacío."},
            {INVALID_POOL_OFFERING_LICENSE,         "DNZEMC977E La licencia de IBM Systems Director VMControl Standard Edition ha caducado o no es v\u00E1lida."},
            {ERROR_RESILIENCE_CREATE,               "DNZEMC978E Se ha producido un error al crear la categor\u00EDa de establecimiento de estado de resistencia."},
            {ERROR_UNKNOWN,                         "DNZEMC979E Se ha producido un error desconocido."},

            {GENERAL_EXCEPTION,                     "DNZEMC980E Se ha encontrado una excepción desconocida."},
            {NULL_POINTER_EXCEPTION,                "DNZEMC981E Se ha encontrado un objeto no v\u00E1lido (null)."},
            {INVALID_PROPERTY_EXCEPTION,            "DNZEMC982E Se ha encontrado una propiedad no v\u00E1lida (null)."},
            {INVALID_PROPERTY_NAMEORVALUE_EXCEPTION, "DNZEMC983E Se ha encontrado un nombre de propiedad no v\u00E1lido."},
            {INVALID_PROPERTY_VALUE_EXCEPTION,       "DNZEMC984E Se ha encontrado un valor de propiedad no v\u00E1lido."},
            {INVALID_ADD_SYSTEMPOOL_OPERATION,       "DNZEMC985E Ha fallado la creaci\u00F3n de la agrupaci\u00F3n de sistemas de servidor {0}. Solo se permite una agrupaci\u00F3n de sistemas de servidor."},
            {INVALID_DEL_SYSTEMPOOL_OPERATION,       "DNZEMC986E Ha fallado la eliminaci\u00F3n de la agrupaci\u00F3n de sistemas de servidor {0}. No se puede suprimir la \u00FAnica agrupaci\u00F3n de sistemas de servidor existente."},

            {MSG_CAUSEDBY, "Causado por:"},

            // Resilience Status
              {RESILIENCE_STATUS_NAME,              "Resistencia"},
              {RESILIENCE_STATUS_DESCRIPTION,       "Este es el estado de los problemas de comunicaci\u00F3n con resistencia-k, as\u00ED como de la aprobaci\u00F3n necesaria para reubicar cargas de trabajo HA."},
        {lifecycleMsgKey,                          "Duración"},
        {ensembleCreatedMsgKey,                    "Se ha creado la agrupación de sistemas de servidor."},
        {ensembleDeletedMsgKey,                    "Se ha eliminado la agrupación de sistemas de servidor."},
        {hostAddedToEnsembleMsgKey,                "Se ha añadido un host a la agrupación de sistemas de servidor."},
        {hostRemovedFromEnsembleMsgKey,            "Se ha eliminado un host de la agrupación de sistemas de servidor."},
        {vscDeployedMsgKey,                        "Colección de sistemas virtuales desplegada"},
        {vscUnDeployedMsgKey,                      "Colección de sistemas virtuales que ya no está desplegada"},
        {placementMsgKey,                          "Colocación desplegada"},
        {placementPlanMsgKey,                      "Plan de colocación"},
        {postPlacementPlanMsgKey,                  "Publicación de colocación"},
        {placementPlanOperationMsgKey,             "Operación de colocación"},
        {placementPlanValidationMsgKey,            "Validación de colocación"},
        {testEventMsgKey,                          "Suceso de prueba"},
        {thresholdEventMsgKey,                     "Suceso de umbral"},
        {confirmationTimedoutMsgKey,               "La confirmación del plan de evacuación ha superado el tiempo de espera."},
        {confirmationPendingMsgKey,                "Confirmación del plan de evacuación pendiente"},
        {confirmationAcceptedMsgKey,               "Confirmación del plan de evacuación aceptada"},
        {confirmationCanceledMsgKey,               "Confirmación del plan de evacuación cancelada"},
        {enterMaintenanceModeMegKey,               "El host entra en la modalidad de mantenimiento."},
        {exitMaintenanceModeMegKey,                "El host sale de la modalidad de mantenimiento."},
        {recoveryStartedMsgKey,                    "Recuperación iniciada"},
        {recoveryCompletedMsgKey,                  "Recuperación finalizada"},
        {recoveryFailedMsgKey,                     "Ha fallado la recuperación."},
        {relocationStartedMsgKey,                  "Reubicación iniciada"},
        {relocationCompletedMsgKey,                "Reubicación finalizada"},
        {relocationFailedMsgKey,                   "Ha fallado la reubicación."},
        {notInComplianceMsgKey,                    "La agrupación de sistemas de servidor no es conforme."},
        {inComplianceMsgKey,                       "La agrupación de sistemas de servidor es conforme."},
        {systemPoolProblemMsgKey,                  "La agrupación de sistemas de servidor ha encontrado un problema."},
        {ensembleIdEventDetailMsgKey,              "Identificador de agrupación de sistemas de servidor"},
        {ensembleNameEventDetailMsgKey,            "Nombre de agrupación de sistemas de servidor"},
        {hostIdEventDetailMsgKey,                  "Identificador de host"},
        {hostNameEventDetailMsgKey,                "Nombre de host"},
        {vscIdEventDetailMsgKey,                   "Identificador de colección de sistemas virtuales"},
        {vscNameEventDetailMsgKey,                 "Nombre de colección de sistemas virtuales"},
        {eventDetailsMsgKey,                       "Detalles de suceso"},
        {timestampEventDetailMsgKey,               "Hora del suceso"},
        {eventParentMsgKey,                        "Hijo del suceso"},
        {handlerIdEventDetailMsgKey,               "Identificador de manejador de colocaciones"},
        {operationIdEventDetailMsgKey,             "Identificador de operación de colocación"},
        {ensembleNameMsgKey,                       "Nombre de agrupación de sistemas de servidor"},
        {planIdMsgKey,                             "ID de plan"},
        {jobIDMsgKey,                              "ID de trabajo"},
        {hostIdMsgKey,                             "ID de host"},
        {taskIdMsgKey,                             "ID de tarea"},
        {vsIdMsgKey,                               "ID de almacenamiento virtual"},
        {problemTextMsgKey,                        "Texto de problema"},
        {statusEventDetailMsgKey,                  "Estado"},
        {serviceRequestEventDetailMsgKey,          "Solicitud de servicio"},
        {pproblemEventDetailMsgKey,                "Problema"},
        {serviceStatusEventDetailMsgKey,           "Estado de servicio"},
        {lastUpdatedEventDetailMsgKey,             "Última actualización"},
        {problemNameEventDetailMsgKey,             "Nombre"},
        {problemStatusPendingMsgKey,               "Pendiente"},
        {problemStatusCanceledMsgKey,              "Cancelado"},
        {problemStatusConfirmedMsgKey,             "Confirmado"},
        {problemStatusTimedoutMsgKey,              "Tiempo de espera excedido"},
        {problemServiceStatusOpenMsgKey,           "Abierto"},
        {problemServiceStatusCloseMsgKey,          "Cerrar"},
        {problemNameMsgKey,                        "Estado de plan de evacuación de emergencia"},
        {METRIC_GROUP_DISPLAY_NAME,                "Supervisores de agrupaciones de sistemas de servidor"},
        {METRIC_GROUP_DESCRIPTION,                 "Supervisores de agrupaciones de sistemas de servidor en todas las agrupaciones de sistemas"},
        {METRIC_CPU_UTIL_NAME,                     "Utilización de CPU por la agrupación de sistemas de servidor"},
        {METRIC_CPU_UTIL_DESCRIPTION,              "Porcentaje de CPU utilizado"},
        {METRIC_PROVIDER_DISPLAY_NAME,             "Proveedor de métricas de gestor de agrupación de sistemas de servidor"},
        {METRIC_MEMORY_TOTAL_NAME,                 "Memoria de agrupación de sistemas de servidor"},
        {METRIC_MEMORY_TOTAL_DESCRIPTION,          "Total de memoria"},
        {METRIC_DISK_TOTAL_NAME,                   "Disco de agrupaciones de sistemas de servidor"},
        {METRIC_DISK_TOTAL_DESCRIPTION,            "Total de espacio en disco"},
        {com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title,                 "Crear agrupación de sistemas de servidor"},
        {com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description,           "Crear una agrupación de sistemas de servidor"},
        {com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title,                 "Suprimir agrupación de sistemas de servidor"},
        {com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description,           "Suprimir una agrupación de sistemas de servidor"},
        {com_ibm_ensemble_server_core_dependency_task_AddHostTask_title,                        "Añadir host"},
        {com_ibm_ensemble_server_core_dependency_task_AddHostTask_description,                  "Añadir host a una agrupación de sistemas de servidor"},
        {com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title,                     "Eliminar host"},
        {com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description,               "Eliminar host de una agrupación de sistemas de servidor"},
        {com_ibm_ensemble_server_core_dependency_task_RelocateTask_title,                       "Reubicar"},
        {com_ibm_ensemble_server_core_dependency_task_RelocateTask_description,                 "Evacuar un host o reubicar un sistema virtual dentro de la agrupación de sistemas de servidor"},
        {com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title,           "Entrar en modalidad de mantenimiento"},
        {com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description,     "Hace que los hosts seleccionados entren en la modalidad de mantenimiento. Todo el trabajo activo del host se reubica."},
        {STATUS_SET_NOT_IN_COMPLIANCE_DESC,        "La agrupación de sistemas de servidor no es conforme actualmente."},
        {STATUS_SET_NOT_IN_COMPLIANCE_NAME,        "La agrupación de sistemas de servidor no es conforme."},
        {STATUS_SET_RECOVERY_STARTED_DESC,         "La agrupación de sistemas de servidor está iniciando un plan de recuperación."},
        {STATUS_SET_RECOVERY_STARTED_NAME,         "Plan de recuperación de agrupación de sistemas de servidor iniciado"},
        {STATUS_SET_RECOVERY_FAILED_DESC,          "La agrupación de sistemas de servidor ha iniciado un plan de recuperación, pero el plan ha fallado."},
        {STATUS_SET_RECOVERY_FAILED_NAME,          "El plan de recuperación de la agrupación de sistemas de servidor ha fallado."},
        {STATUS_SET_RECOVERY_COMPLETED_DESC,       "La agrupación de sistemas de servidor ha completado un plan de recuperación de forma satisfactoria."},
        {STATUS_SET_RECOVERY_COMPLETED_NAME,       "Plan de recuperación de agrupación de sistemas de servidor completado"},
        {STATUS_SET_PLAN_CONFIRM_PENDING_DESC,     "La agrupación de sistemas de servidor tiene un plan de colocación pendiente de confirmación."},
        {STATUS_SET_PLAN_CONFIRM_PENDING_NAME,     "Plan de colocación de agrupación de sistemas de servidor pendiente de confirmación"},
        {STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC,     "La agrupación de sistemas de servidor tenía un plan de colocación cuyo tiempo de confirmación ha caducado."},
        {STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME,     "El plan de colocación de la agrupación de sistemas de servidor ha caducado"},
        {STATUS_SET_RELOCATION_STARTED_DESC,       "La agrupación de sistemas de servidor ha iniciado un plan de reubicación."},
        {STATUS_SET_RELOCATION_STARTED_NAME,       "La agrupación de sistemas de servidor ha iniciado un plan de reubicación"},
        {STATUS_SET_RELOCATION_COMPLETED_DESC,     "La agrupación de sistemas de servidor ha completado un plan de reubicación de forma satisfactoria."},
        {STATUS_SET_RELOCATION_COMPLETED_NAME,     "La agrupación de sistemas de servidor ha completado el plan de reubicación"},
        {STATUS_SET_RELOCATION_FAILED_DESC,        "La agrupación de sistemas de servidor no ha finalizado un intento de reubicación."},
        {STATUS_SET_RELOCATION_FAILED_NAME,        "La agrupación de sistemas de servidor no ha podido ejecutar el plan de reubicación"},
   };
}
