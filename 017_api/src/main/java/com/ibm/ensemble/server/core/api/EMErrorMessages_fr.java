package com.ibm.ensemble.server.core.api;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means getContents is the only method this class must supply;
 * key-to-value lookup, caching and the parent chain come from ResourceBundle. The trailing "_fr"
 * in the class name is what ResourceBundle's default candidate search matches for French locales,
 * so renaming the class stops it being found for that locale. A key missing from this table is
 * looked up in the parent bundle that getBundle linked in, if there is one; otherwise getString
 * throws MissingResourceException.
 */
public class EMErrorMessages_fr extends ListResourceBundle {

	/**
	 * This notice string is not paired in CONTENTS, so getString and getObject can never return it
	 * through this bundle. Being a static final String initialised with a literal, it is a
	 * compile-time constant: any class reading it gets the text copied in when that class is
	 * compiled, so an edit here only reaches such readers after they are recompiled too.
	 */
	public static final String COPYRIGHT = "El\u00e9ments sous licence - Propri\u00e9t\u00e9 d'Exemplum (C) COPYRIGHT 2009, All Rights Reserved. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with Exemplum Ltd."; //$NON-NLS-1$
	
	/**
	 * Holds this class's fully qualified name as a plain literal, so moving or renaming the class
	 * leaves the literal unchanged until it is edited by hand. It has no entry in CONTENTS and is
	 * a compile-time constant, so classes that read it keep the text they were compiled with.
	 */
	public static final String CLASS_NAME = "com.ibm.ensemble.server.core.api.EMErrorMessages_fr"; //$NON-NLS-1$ 
	
	/**
	 * Like the constants that follow it, this key holds a string spelled exactly as its own
	 * identifier, and CONTENTS refers to the constant rather than repeating the literal, so the
	 * table row and the key callers pass cannot drift apart. Keys are matched case-sensitively.
	 * The text takes one argument, an object ID, and writes its apostrophes doubled because
	 * MessageFormat reads a single quote as the start of a quoted run. For example, formatting
	 * with "1234" yields "... ayant l'ID objet 1234 n'est pas valide."
	 */
	public static final String ENSEMBLE_DOES_NOT_EXIST = "ENSEMBLE_DOES_NOT_EXIST"; //$NON-NLS-1$
	/**
	 * Unlike the key above, this text has no placeholder and uses single apostrophes, so it reads
	 * correctly when returned by getString as is. If it were passed through MessageFormat, each
	 * lone apostrophe would start a quoted section and be dropped, giving "nest" instead of
	 * "n'est". A text's quoting style therefore decides whether it can be formatted.
	 */
	public static final String GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE = "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE"; //$NON-NLS-1$
	/**
	 * This text, which reports the database service as not active, has no placeholder and single
	 * apostrophes, so it too is meant to be used as returned.
	 */
	public static final String GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE = "GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE"; //$NON-NLS-1$
	/**
	 * Takes one argument, the object ID of the server system pool reported as missing, and uses
	 * doubled apostrophes for MessageFormat. Formatting with "77" gives "... dont l'ID objet est
	 * 77 n'existe pas."
	 */
	public static final String GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE = "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE"; //$NON-NLS-1$
	/**
	 * The two CTS keys pair up: this one's text says the service is not active, and the next one's
	 * text says retrieving the full mapping from that same service failed. Neither text has a
	 * placeholder.
	 */
	public static final String CTS_SERVICE_NOT_ACTIVE = "CTS_SERVICE_NOT_ACTIVE"; //$NON-NLS-1$
	/**
	 * The text has no argument slot, so a caught exception's detail cannot be embedded through
	 * formatting; any cause would have to be attached or appended by the code that raises the
	 * message.
	 */
	public static final String CTS_EXCEPTION = "CTS_EXCEPTION"; //$NON-NLS-1$
	/**
	 * The status-service text has no placeholder and keeps single apostrophes.
	 */
	public static final String STATUS_SERVICE_NOT_ACTIVE = "STATUS_SERVICE_NOT_ACTIVE"; //$NON-NLS-1$
	/**
	 * The two GETLEMHOSTID keys differ in shape. This text has no argument and says the host
	 * object ID is invalid. The next one takes the pool object ID as {0} and says one of that
	 * pool's properties was not found in the database.
	 */
	public static final String GETLEMHOSTID_RCS_EXCEPTION = "GETLEMHOSTID_RCS_EXCEPTION"; //$NON-NLS-1$
	public static final String GETLEMHOSTID_HOST_LOOKUP_ERROR = "GETLEMHOSTID_HOST_LOOKUP_ERROR"; //$NON-NLS-1$
	/**
	 * Takes the host object ID as {0}, placed at the end of the second sentence, for example "...
	 * L'ID objet hôte est 55." after formatting with "55".
	 */
	public static final String SERVICE_NO_EXTENSION_FOR_HOST = "SERVICE_NO_EXTENSION_FOR_HOST"; //$NON-NLS-1$
	/**
	 * The member-list text has no placeholder; it reports that the object IDs of hosts belonging
	 * to a pool could not be retrieved.
	 */
	public static final String SERVICE_MEMBERLIST_ERROR = "SERVICE_MEMBERLIST_ERROR"; //$NON-NLS-1$
	/**
	 * Takes two arguments: {0} is the host, shown between quotes because the doubled apostrophes
	 * around it become single quotes after formatting, and {1} is what the host cannot join.
	 * Formatting with "h1" and "x" gives "L'hôte 'h1' ne peut pas joindre x dans un pool système
	 * de serveurs."
	 */
	public static final String SERVICE_CAN_NOT_JOIN = "SERVICE_CAN_NOT_JOIN"; //$NON-NLS-1$
	/**
	 * {0} is the object type, rendered in single quotes, and {1} is its object ID. With "Host" and
	 * "9" the result reads "L'objet de type 'Host' et ayant l'ID objet 9 est introuvable."
	 */
	public static final String SERVICE_OBJECT_NOT_FOUND = "SERVICE_OBJECT_NOT_FOUND"; //$NON-NLS-1$
	/**
	 * Takes the pool as {0}; the text says the controller host for that pool could not be
	 * obtained.
	 */
	public static final String SERVICE_CAN_NOT_GET_CONTROLLER = "SERVICE_CAN_NOT_GET_CONTROLLER"; //$NON-NLS-1$
	/**
	 * Same shape as the key at the top of the table, one object-ID argument, but this text says
	 * the pool was not found, where that one says the ID is invalid.
	 */
	public static final String ENSEMBLE_NOT_AVAILABLE = "ENSEMBLE_NOT_AVAILABLE"; //$NON-NLS-1$
	/**
	 * {0} is the member host's object ID and {1} is the pool's object ID. Formatting with "3" and
	 * "8" reads "... l'hôte membre ID objet 3 au pool ... ID objet 8." The neighbouring MSG_1313
	 * and MSG_1314 texts put the pool first, so argument order must follow each key's own text.
	 */
	public static final String SERVICE_ERROR_WHILE_ADDING_MEMBER = "SERVICE_ERROR_WHILE_ADDING_MEMBER"; //$NON-NLS-1$
	/**
	 * Argument order matches the adding-member key just above: {0} host, {1} pool.
	 */
	public static final String SERVICE_ERROR_WHILE_REMOVING_MEMBER = "SERVICE_ERROR_WHILE_REMOVING_MEMBER"; //$NON-NLS-1$ 
	/**
	 * No placeholder; this one and the following key both concern a virtual server's status, the
	 * second adding that a ResourceCachingException was caught.
	 */
	public static final String STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE = "STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE"; //$NON-NLS-1$
	public static final String GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION = "GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION"; //$NON-NLS-1$
	/**
	 * Takes the host object ID as {0}, with doubled apostrophes throughout.
	 */
	public static final String HOST_ALREADY_MEMBER = "HOST_ALREADY_MEMBER"; //$NON-NLS-1$
	/**
	 * Takes the host object ID as {0}; the text ends without a period, so anything appended runs
	 * straight on.
	 */
	public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND"; //$NON-NLS-1$
	/**
	 * {0} is the virtual server's object ID; the text says no host is associated with it and, like
	 * the key above, ends without a period.
	 */
	public static final String NO_VIRTUALSERVER_HOST = "NO_VIRTUALSERVER_HOST"; //$NON-NLS-1$
	/**
	 * {0} names the required service and appears inside parentheses, so formatting with "X" gives
	 * "Un service obligatoire (X) n'est pas disponible."
	 */
	public static final String SERVICE_MISSING = "SERVICE_MISSING"; //$NON-NLS-1$
	public static final String SET_SYSPOOL_PLATFORM_TYPE_FAILED = "SET_SYSPOOL_PLATFORM_TYPE_FAILED"; //$NON-NLS-1$
	/**
	 * {0} is the proxy type and {1} the server system pool, so a call needs two arguments in that
	 * order.
	 */
	public static final String SET_HYPERVISOR_PROXY_TYPE_FAILED = "SET_HYPERVISOR_PROXY_TYPE_FAILED"; //$NON-NLS-1$
	public static final String ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED = "ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED"; //$NON-NLS-1$
	/**
	 * {0} identifies the workload whose list of virtual servers could not be obtained.
	 */
	public static final String GET_LIST_OF_VS_FAILED = "GET_LIST_OF_VS_FAILED"; //$NON-NLS-1$

	/**
	 * The MSG_13xx keys are named by number, and the identifier token at the start of each text
	 * repeats the key's last three digits (MSG_1300 starts with DNZEMC300E). The numbering has
	 * gaps: there is no MSG_1303 or MSG_1317 here, so a lookup of such a key finds nothing in this
	 * table. This text has no placeholder and single apostrophes.
	 */
	public static final String MSG_1300 = "MSG_1300"; //$NON-NLS-1$
	/**
	 * {0} is the rejected property name, placed first in the sentence; the text has no closing
	 * period.
	 */
	public static final String MSG_1301 = "MSG_1301"; //$NON-NLS-1$
	/**
	 * From here to MSG_1312 the texts take a single argument, the pool's object ID, as {0}, and
	 * use doubled apostrophes for MessageFormat.
	 */
	public static final String MSG_1302 = "MSG_1302"; //$NON-NLS-1$
	public static final String MSG_1304 = "MSG_1304"; //$NON-NLS-1$
	public static final String MSG_1305 = "MSG_1305"; //$NON-NLS-1$
	public static final String MSG_1306 = "MSG_1306"; //$NON-NLS-1$
	public static final String MSG_1307 = "MSG_1307"; //$NON-NLS-1$
	public static final String MSG_1308 = "MSG_1308"; //$NON-NLS-1$
	/**
	 * The text concerns the virtual system collections deployed on the pool whose object ID is
	 * {0}.
	 */
	public static final String MSG_1309 = "MSG_1309"; //$NON-NLS-1$
	public static final String MSG_1310 = "MSG_1310"; //$NON-NLS-1$
	public static final String MSG_1311 = "MSG_1311"; //$NON-NLS-1$
	public static final String MSG_1312 = "MSG_1312"; //$NON-NLS-1$
	/**
	 * Here {0} is the pool and {1} the host, the reverse of SERVICE_ERROR_WHILE_ADDING_MEMBER.
	 * Formatting with "P9" and "H4" gives "... l'ajout de l'hôte ayant l'ID objet H4 au pool
	 * système de serveurs ayant l'ID objet P9."
	 */
	public static final String MSG_1313 = "MSG_1313"; //$NON-NLS-1$
	/**
	 * Same argument order as MSG_1313: {0} pool, {1} host being removed.
	 */
	public static final String MSG_1314 = "MSG_1314"; //$NON-NLS-1$
	/**
	 * MSG_1315 and MSG_1316 form a get/set pair on a pool's properties; both take the pool object
	 * ID as {0}.
	 */
	public static final String MSG_1315 = "MSG_1315"; //$NON-NLS-1$
	public static final String MSG_1316 = "MSG_1316"; //$NON-NLS-1$
	/**
	 * {0} is the pool's object ID; the text concerns obtaining the URI of the pool's manager.
	 */
	public static final String MSG_1318 = "MSG_1318"; //$NON-NLS-1$
	/**
	 * {0} is the metric name; no pool ID is included in this text.
	 */
	public static final String MSG_1319 = "MSG_1319"; //$NON-NLS-1$
	/**
	 * {0} is the host IP address, rendered between single quotes because of the doubled
	 * apostrophes; formatting with "abc" yields "... car l'adresse IP 'abc' de l'hôte n'est pas
	 * connue."
	 */
	public static final String MSG_1320 = "MSG_1320"; //$NON-NLS-1$

	/**
	 * The MSG_14xx texts concern finding an eligible host. MSG_1400 takes a pool object ID and
	 * MSG_1401 a host object ID, both as {0}.
	 */
	public static final String MSG_1400 = "MSG_1400"; //$NON-NLS-1$
	public static final String MSG_1401 = "MSG_1401"; //$NON-NLS-1$
	/**
	 * MSG_1402 and MSG_1403 have no placeholders and switch back to single apostrophes, so they
	 * read correctly only when returned unformatted.
	 */
	public static final String MSG_1402 = "MSG_1402"; //$NON-NLS-1$
	public static final String MSG_1403 = "MSG_1403"; //$NON-NLS-1$

	/**
	 * These keys end in MSGID plus a digit running 0 to 8 with no MSGID5, and their texts carry
	 * identifier tokens 500 to 508 to match. This first one has no placeholder.
	 */
	public static final String CONSTRUCTOR_MSGID0 = "CONSTRUCTOR_MSGID0"; //$NON-NLS-1$
	/**
	 * {0} is the name of the pool that could not be created, unlike its neighbours, which take
	 * object IDs.
	 */
	public static final String CREATEENSEMBLE_MSGID1 = "CREATEENSEMBLE_MSGID1"; //$NON-NLS-1$
	/**
	 * MSG IDs 2 and 3 both take the pool object ID as {0} with doubled apostrophes; MSGID4 and
	 * MSGID6 take no argument and use single apostrophes.
	 */
	public static final String DELETEENSEMBLE_MSGID2 = "DELETEENSEMBLE_MSGID2"; //$NON-NLS-1$
	public static final String GETENSEMBLE_MSGID3 = "GETENSEMBLE_MSGID3"; //$NON-NLS-1$
	public static final String GETENSEMBLES_MSGID4 = "GETENSEMBLES_MSGID4"; //$NON-NLS-1$
	public static final String GETHOSTFINDER_MSGID6 = "GETHOSTFINDER_MSGID6"; //$NON-NLS-1$
	/**
	 * {0} is the object ID of the virtual system collection whose retrieval failed.
	 */
	public static final String GETVIRTUALSYSTEMCOLLECTION_MSGID7 = "GETVIRTUALSYSTEMCOLLECTION_MSGID7"; //$NON-NLS-1$
	/**
	 * {0} is the collection's name rather than an ID, and the text ends without a period.
	 */
	public static final String STOREVIRTUALSYSTEMCOLLECTION_MSGID8 = "STOREVIRTUALSYSTEMCOLLECTION_MSGID8"; //$NON-NLS-1$
	/**
	 * No placeholder; the text reports an error while searching the filtered list of pools.
	 */
	public static final String ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE = "ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE"; //$NON-NLS-1$
	/**
	 * The text is complete as stored, with no argument, and advises retrying with a system storage
	 * pool or a storage pool.
	 */
	public static final String ERROR_INVALID_STORAGE_POOL = "ERROR_INVALID_STORAGE_POOL"; //$NON-NLS-1$
	/**
	 * No placeholder; it reports that the result could not be retrieved from the pool manager's
	 * agent.
	 */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED"; //$NON-NLS-1$

	/**
	 * The LEM_H texts for adding a host, creating a pool and removing a host each take an object
	 * ID as {0}. Their identifier tokens run 700, 701, 702, 704, 705, so 703 has no text here.
	 */
	public static final String LEM_H_ADD_HOST_FAILED = "LEM_H_ADD_HOST_FAILED"; //$NON-NLS-1$
	public static final String LEM_H_CREATE_ENSEMBELE_FAILED = "LEM_H_CREATE_ENSEMBELE_FAILED"; //$NON-NLS-1$
	public static final String LEM_H_REMOVE_HOST_FAILED = "LEM_H_REMOVE_HOST_FAILED"; //$NON-NLS-1$
	/**
	 * LEM_H_LIST_VSG_FAILED and LEM_H_REMOVE_VSG_FAILED take no arguments and use single
	 * apostrophes.
	 */
	public static final String LEM_H_LIST_VSG_FAILED = "LEM_H_LIST_VSG_FAILED"; //$NON-NLS-1$
	public static final String LEM_H_REMOVE_VSG_FAILED = "LEM_H_REMOVE_VSG_FAILED"; //$NON-NLS-1$
	/**
	 * {0} is the unknown metric type. With "cpu" the text reads "Le type de métrique cpu n'est pas
	 * connu, impossible d'obtenir les données de mesure."
	 */
	public static final String LEM_METRIC_UNKNOWN = "LEM_METRIC_UNKNOWN"; //$NON-NLS-1$
	/**
	 * No placeholder; paired with the previous key as the two reasons measurement data cannot be
	 * produced.
	 */
	public static final String LEM_ENSEMBLE_EMPTY = "LEM_ENSEMBLE_EMPTY"; //$NON-NLS-1$
	public static final String LEM_H_DELETE_ENSEMBLE_FAILED = "LEM_H_DELETE_ENSEMBLE_FAILED"; //$NON-NLS-1$
	/**
	 * The evacuation-plan keys for generate, execute and cancel take no arguments, so the failing
	 * plan is not named in their text.
	 */
	public static final String LEM_GENERATE_EVACUATION_PLAN_FAILED = "LEM_GENERATE_EVACUATION_PLAN_FAILED"; //$NON-NLS-1$
	public static final String LEM_EXCECUTE_EVACUATION_FAILED = "LEM_EXCECUTE_EVACUATION_FAILED"; //$NON-NLS-1$
	public static final String LEM_CANCEL_EVACUATION_FAILED = "LEM_CANCEL_EVACUATION_FAILED"; //$NON-NLS-1$
	/**
	 * Compute, execute and generate deploy-plan texts take no arguments.
	 * LEM_GENERATE_DEPLOY_PLAN_FAILED and OVF_OVERRIDE_FAILED point the reader to the log files
	 * for details.
	 */
	public static final String LEM_COMPUTE_DEPLOY_PLAN_FAILED = "LEM_COMPUTE_DEPLOY_PLAN_FAILED"; //$NON-NLS-1$
	public static final String LEM_EXECUTE_PLAN_FAILED = "LEM_EXECUTE_PLAN_FAILED"; //$NON-NLS-1$
	/**
	 * Two arguments: {0} is the host and {1} the cause, which lands after "Cause : " at the very
	 * end. Formatting with "h2" and "timeout" gives "... dans l'hôte h2. L'hôte ne peut pas être
	 * ajouté au pool système de serveurs. Cause : timeout".
	 */
	public static final String LEM_ADD_HOST_GET_EXT_PROPS = "LEM_ADD_HOST_GET_EXT_PROPS"; //$NON-NLS-1$
	/**
	 * No placeholder; the text reports a failure while leaving maintenance mode.
	 */
	public static final String LEM_EXIT_MAINTENANCE_FAILED = "LEM_EXIT_MAINTENANCE_FAILED"; //$NON-NLS-1$
	/**
	 * No placeholder; it reports that the system storage pool is not available.
	 */
	public static final String LEM_STORAGE_SELECTION_FAILED = "LEM_STORAGE_SELECTION_FAILED"; //$NON-NLS-1$
	public static final String LEM_GENERATE_DEPLOY_PLAN_FAILED = "LEM_GENERATE_DEPLOY_PLAN_FAILED"; //$NON-NLS-1$
	public static final String OVF_OVERRIDE_FAILED = "OVF_OVERRIDE_FAILED"; //$NON-NLS-1$

	/**
	 * The BASE_ keys carry identifier tokens 750 to 764 in order. None of their texts contains a
	 * placeholder, and all use single apostrophes, so they are complete as returned.
	 */
	public static final String BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_KEY"; //$NON-NLS-1$
	public static final String BASE_NO_ME_FOUND_KEY = "BASE_NO_ME_FOUND_KEY"; //$NON-NLS-1$
	public static final String BASE_COULD_NOT_CREATE_LRTM_JOB_KEY = "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY"; //$NON-NLS-1$
	public static final String BASE_COULD_NOT_FIND_LRTM_JOB_KEY = "BASE_COULD_NOT_FIND_LRTM_JOB_KEY"; //$NON-NLS-1$
	/**
	 * The text says the virtual server cannot be relocated because it is not a managed member of
	 * the pool.
	 */
	public static final String BASE_CAN_NOT_HANDLE_THIS_VS_KEY = "BASE_CAN_NOT_HANDLE_THIS_VS_KEY"; //$NON-NLS-1$
	public static final String BASE_COULD_NOT_ASSOCIATE_JOB_KEY = "BASE_COULD_NOT_ASSOCIATE_JOB_KEY"; //$NON-NLS-1$
	/**
	 * The text says the host exists in different server system pools.
	 */
	public static final String BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY = "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY"; //$NON-NLS-1$
	public static final String BASE_MEMBER_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_COULD_NOT_BE_FND_KEY"; //$NON-NLS-1$
	public static final String BASE_NO_PLAN_RESULT_KEY = "BASE_NO_PLAN_RESULT_KEY"; //$NON-NLS-1$
	public static final String BASE_NO_ELEMENT_KEY = "BASE_NO_ELEMENT_KEY"; //$NON-NLS-1$
	public static final String BASE_NO_EMC_KEY = "BASE_NO_EMC_KEY"; //$NON-NLS-1$
	/**
	 * The three BASE_PSIC keys cover a platform command that is not available, one that failed
	 * when launched, and one the host does not support. BASE_KSIC_COULD_NOT_OBTAIN_KEY follows
	 * with failure to get that command's output.
	 */
	public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY = "BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY"; //$NON-NLS-1$
	public static final String BASE_PSIC_SB_EXCEPTION_KEY = "BASE_PSIC_SB_EXCEPTION_KEY"; //$NON-NLS-1$
	public static final String BASE_PSIC_UNSUPPORTED_OPERATION_KEY = "BASE_PSIC_UNSUPPORTED_OPERATION_KEY"; //$NON-NLS-1$
	public static final String BASE_KSIC_COULD_NOT_OBTAIN_KEY = "BASE_KSIC_COULD_NOT_OBTAIN_KEY"; //$NON-NLS-1$

	/**
	 * {0} is the object ID of the virtual servers being removed from the workload.
	 */
	public static final String ERROR_VS_REMOVE = "ERROR_VS_REMOVE"; //$NON-NLS-1$

	/**
	 * Its token 200 starts a separate range from the 7xx and 8xx codes above it in the table; the
	 * text has no placeholder.
	 */
	public static final String ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT = "ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT"; //$NON-NLS-1$

	/**
	 * The MSG_20xx keys map in order to identifier tokens 201 to 249. MSG_2001 and MSG_2002 take
	 * the pool as {0}.
	 */
	public static final String MSG_2001 = "MSG_2001"; //$NON-NLS-1$
	public static final String MSG_2002 = "MSG_2002"; //$NON-NLS-1$
	/**
	 * MSG_2003 and MSG_2004 take the host as {0} and the pool as {1}: with "h1" and "p1", MSG_2003
	 * gives "Hôte h1 ajouté au pool système de serveurs p1."
	 */
	public static final String MSG_2003 = "MSG_2003"; //$NON-NLS-1$
	public static final String MSG_2004 = "MSG_2004"; //$NON-NLS-1$
	/**
	 * No placeholder; a generic pool event text.
	 */
	public static final String MSG_2005 = "MSG_2005"; //$NON-NLS-1$
	/**
	 * MSG_2006 and MSG_2007 take the virtual system collection as {0} and the pool as {1},
	 * reporting it as deployed or no longer deployed.
	 */
	public static final String MSG_2006 = "MSG_2006"; //$NON-NLS-1$
	public static final String MSG_2007 = "MSG_2007"; //$NON-NLS-1$
	/**
	 * MSG_2008, MSG_2009, MSG_2010 and MSG_2013 take the pool as {0} only.
	 */
	public static final String MSG_2008 = "MSG_2008"; //$NON-NLS-1$
	public static final String MSG_2009 = "MSG_2009"; //$NON-NLS-1$
	public static final String MSG_2010 = "MSG_2010"; //$NON-NLS-1$
	/**
	 * The text places {1}, the operation, before {0}, the pool, so arguments are still passed pool
	 * first. With "p1" and "move" it reads "Opération move terminée pour le plan de placement du
	 * pool système de serveurs p1."
	 */
	public static final String MSG_2011 = "MSG_2011"; //$NON-NLS-1$
	/**
	 * Also uses {1} before {0}: {1} is the handler that validated the plan and {0} is the pool.
	 */
	public static final String MSG_2012 = "MSG_2012"; //$NON-NLS-1$
	public static final String MSG_2013 = "MSG_2013"; //$NON-NLS-1$
	/**
	 * MSG_2014 and MSG_2015 both take the metric as {0} and the resource as {1}, for a threshold
	 * being exceeded and then cleared.
	 */
	public static final String MSG_2014 = "MSG_2014"; //$NON-NLS-1$
	public static final String MSG_2015 = "MSG_2015"; //$NON-NLS-1$
	/**
	 * From MSG_2016 through MSG_2049 the texts take no arguments and use single apostrophes, so
	 * they read correctly only as returned by getString.
	 */
	public static final String MSG_2016 = "MSG_2016"; //$NON-NLS-1$
	public static final String MSG_2017 = "MSG_2017"; //$NON-NLS-1$
	public static final String MSG_2018 = "MSG_2018"; //$NON-NLS-1$
	public static final String MSG_2019 = "MSG_2019"; //$NON-NLS-1$
	public static final String MSG_2020 = "MSG_2020"; //$NON-NLS-1$
	public static final String MSG_2021 = "MSG_2021"; //$NON-NLS-1$
	/**
	 * MSG_2022 to MSG_2027 form two start, complete, and complete-with-errors triples for
	 * emergency evacuation plans, first for a disk failure prediction event and then for a host
	 * failure.
	 */
	public static final String MSG_2022 = "MSG_2022"; //$NON-NLS-1$
	public static final String MSG_2023 = "MSG_2023"; //$NON-NLS-1$
	public static final String MSG_2024 = "MSG_2024"; //$NON-NLS-1$
	public static final String MSG_2025 = "MSG_2025"; //$NON-NLS-1$
	public static final String MSG_2026 = "MSG_2026"; //$NON-NLS-1$
	public static final String MSG_2027 = "MSG_2027"; //$NON-NLS-1$
	/**
	 * MSG_2028 to MSG_2030 repeat the start, end and end-with-errors pattern for an evacuation
	 * plan without the emergency wording.
	 */
	public static final String MSG_2028 = "MSG_2028"; //$NON-NLS-1$
	public static final String MSG_2029 = "MSG_2029"; //$NON-NLS-1$
	public static final String MSG_2030 = "MSG_2030"; //$NON-NLS-1$
	public static final String MSG_2031 = "MSG_2031"; //$NON-NLS-1$
	public static final String MSG_2032 = "MSG_2032"; //$NON-NLS-1$
	public static final String MSG_2033 = "MSG_2033"; //$NON-NLS-1$
	public static final String MSG_2034 = "MSG_2034"; //$NON-NLS-1$
	public static final String MSG_2035 = "MSG_2035"; //$NON-NLS-1$
	public static final String MSG_2036 = "MSG_2036"; //$NON-NLS-1$
	public static final String MSG_2037 = "MSG_2037"; //$NON-NLS-1$
	public static final String MSG_2038 = "MSG_2038"; //$NON-NLS-1$
	public static final String MSG_2039 = "MSG_2039"; //$NON-NLS-1$
	/**
	 * MSG_2041 and MSG_2042 report the pool becoming active or inactive; MSG_2043 reports that all
	 * hosts are in maintenance mode.
	 */
	public static final String MSG_2040 = "MSG_2040"; //$NON-NLS-1$
	public static final String MSG_2041 = "MSG_2041"; //$NON-NLS-1$
	public static final String MSG_2042 = "MSG_2042"; //$NON-NLS-1$
	public static final String MSG_2043 = "MSG_2043"; //$NON-NLS-1$
	public static final String MSG_2044 = "MSG_2044"; //$NON-NLS-1$
	public static final String MSG_2045 = "MSG_2045"; //$NON-NLS-1$
	/**
	 * MSG_2046 to MSG_2049 describe a virtual server relocation as in progress, done, done but
	 * failing, and failed.
	 */
	public static final String MSG_2046 = "MSG_2046"; //$NON-NLS-1$
	public static final String MSG_2047 = "MSG_2047"; //$NON-NLS-1$
	public static final String MSG_2048 = "MSG_2048"; //$NON-NLS-1$
	public static final String MSG_2049 = "MSG_2049"; //$NON-NLS-1$
	/**
	 * No placeholder; this and the next key cover event-data parsing, with token 260 continuing
	 * after the 2xx event texts.
	 */
	public static final String ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA = "ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA"; //$NON-NLS-1$
	/**
	 * {0} is the required attribute that has no value, shown between single quotes; with "host"
	 * the text ends "l'attribut obligatoire 'host' n'a pas de valeur."
	 */
	public static final String ENSEMBLE_EVENT_MISSING_DATA = "ENSEMBLE_EVENT_MISSING_DATA"; //$NON-NLS-1$
	/**
	 * UNKNOWN_ERROR and ERROR_UNKNOWN are distinct keys with the same French sentence but
	 * different identifier tokens, 262 and 979, so choosing one or the other changes the code
	 * shown to the reader.
	 */
	public static final String UNKNOWN_ERROR = "UNKNOWN_ERROR"; //$NON-NLS-1$
	/**
	 * {0} is the task name; the text says it needs at least one target.
	 */
	public static final String ERROR_NO_TASK_TARGETS = "ERROR_NO_TASK_TARGETS"; //$NON-NLS-1$
	/**
	 * No placeholder; it says the system pool name is null or empty.
	 */
	public static final String NAME_OF_ENSEMBLE_IS_NULL = "NAME_OF_ENSEMBLE_IS_NULL"; //$NON-NLS-1$
	/**
	 * The two IMAGEHANDLER texts have no placeholders and no closing period.
	 */
	public static final String IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION = "IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION"; //$NON-NLS-1$
	public static final String IMAGEHANDLER_INVALID_ID_EXCEPTION = "IMAGEHANDLER_INVALID_ID_EXCEPTION"; //$NON-NLS-1$
	/**
	 * The CREATEENSEMBLE texts from here to the URI syntax key have no placeholders; several name
	 * the caught exception class directly in the French sentence.
	 */
	public static final String CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL = "CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL"; //$NON-NLS-1$
	public static final String CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION = "CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION"; //$NON-NLS-1$
	public static final String CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION = "CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION"; //$NON-NLS-1$
	public static final String CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL = "CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL"; //$NON-NLS-1$
	public static final String CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION = "CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION"; //$NON-NLS-1$
	public static final String CREATEENSEMBLE_URI_SYNTAX_EXCEPTION = "CREATEENSEMBLE_URI_SYNTAX_EXCEPTION"; //$NON-NLS-1$
	/**
	 * No placeholder; the text ends without a period.
	 */
	public static final String GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE = "GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE"; //$NON-NLS-1$
	/**
	 * {0} is the pool being deleted; the text ends without a period.
	 */
	public static final String DELETEENSEMBLE_RESOURCECACHINGEXCEPTION = "DELETEENSEMBLE_RESOURCECACHINGEXCEPTION"; //$NON-NLS-1$
	/**
	 * No placeholder; it says no URL for the handler was found.
	 */
	public static final String DELETEENSEMBLE_NOLEMHANDLERURL = "DELETEENSEMBLE_NOLEMHANDLERURL"; //$NON-NLS-1$
	public static final String GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE = "GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE"; //$NON-NLS-1$
	/**
	 * {0} is the pool whose properties were being read when the ResourceCachingException occurred.
	 */
	public static final String GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION = "GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION"; //$NON-NLS-1$
	/**
	 * ADDHOSTS and REMOVEHOST texts take the host as {0} and the pool as {1}; with "h1" and "p1"
	 * ADDHOSTS_RESOURCECACHINGEXCEPTION reads "... lors de l'ajout de l'hôte h1 au pool système de
	 * serveurs p1".
	 */
	public static final String ADDHOSTS_RESOURCECACHINGEXCEPTION = "ADDHOSTS_RESOURCECACHINGEXCEPTION"; //$NON-NLS-1$
	public static final String ADDHOSTS_RESOURCECOLLECTIONEXCEPTION = "ADDHOSTS_RESOURCECOLLECTIONEXCEPTION"; //$NON-NLS-1$
	/**
	 * {0} is the host ID, placed after a colon at the end of the text, which names the getHostType
	 * function.
	 */
	public static final String GETHOSTTYPE_HOST_NOT_AVAILABLE = "GETHOSTTYPE_HOST_NOT_AVAILABLE"; //$NON-NLS-1$
	public static final String REMOVEHOST_RESOURCECACHINGEXCEPTION = "REMOVEHOST_RESOURCECACHINGEXCEPTION"; //$NON-NLS-1$
	public static final String REMOVEHOST_RESOURCECOLLECTIONEXCEPTION = "REMOVEHOST_RESOURCECOLLECTIONEXCEPTION"; //$NON-NLS-1$
	/**
	 * No placeholder; it reports an error while getting the host's IP address.
	 */
	public static final String GETHOSTIP_ERROR_GETTING_HOSTIP = "GETHOSTIP_ERROR_GETTING_HOSTIP"; //$NON-NLS-1$
	/**
	 * No placeholder; the text names the LEM_HOST_ID property by its literal spelling.
	 */
	public static final String GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID = "GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID"; //$NON-NLS-1$
	public static final String GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION = "GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION"; //$NON-NLS-1$
	public static final String GET_ENSEMBLES_CLONE_NOT_SUPPORTED = "GET_ENSEMBLES_CLONE_NOT_SUPPORTED"; //$NON-NLS-1$
	/**
	 * ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION and
	 * ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS are spelled differently in their middle
	 * word, so each lookup must use its own constant.
	 */
	public static final String ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION = "ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION"; //$NON-NLS-1$
	public static final String ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS = "ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS"; //$NON-NLS-1$
	/**
	 * The XML-result texts from here to the deployed-ID key end in a colon with nothing after it
	 * and no placeholder, so any tag name or response detail has to be appended to the returned
	 * string rather than formatted in.
	 */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR"; //$NON-NLS-1$
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR"; //$NON-NLS-1$
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR"; //$NON-NLS-1$
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR"; //$NON-NLS-1$
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR"; //$NON-NLS-1$
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR"; //$NON-NLS-1$
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR"; //$NON-NLS-1$
	/**
	 * The three XML processing texts here are complete sentences without placeholders, covering
	 * parser setup, reading the result and processing failure.
	 */
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER"; //$NON-NLS-1$
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT"; //$NON-NLS-1$
	public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR"; //$NON-NLS-1$
	/**
	 * The VIRTUALSYSTEMCOLLECTIONIMPL texts carry tokens 963 to 975 with gaps, and none takes an
	 * argument.
	 */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA"; //$NON-NLS-1$
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER"; //$NON-NLS-1$
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA"; //$NON-NLS-1$
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS"; //$NON-NLS-1$
	/**
	 * This key and VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA share the
	 * same French sentence but carry tokens 967 and 972, so only the token tells the two apart in
	 * output.
	 */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA"; //$NON-NLS-1$
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION"; //$NON-NLS-1$
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE = "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE"; //$NON-NLS-1$
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA"; //$NON-NLS-1$
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION"; //$NON-NLS-1$
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA"; //$NON-NLS-1$
	/**
	 * Shares its French sentence with GENERAL_EXCEPTION; the tokens 975 and 980 are what
	 * distinguish them.
	 */
	public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION = "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION"; //$NON-NLS-1$
	/**
	 * No placeholder; it says the storage object ID parameter is null or empty, and ends without a
	 * period.
	 */
	public static final String STORAGE_OID_PARAM_IS_NULL = "STORAGE_OID_PARAM_IS_NULL"; //$NON-NLS-1$
	/**
	 * No placeholder; it reports an expired or invalid license.
	 */
	public static final String INVALID_POOL_OFFERING_LICENSE = "INVALID_POOL_OFFERING_LICENSE"; //$NON-NLS-1$
	/**
	 * No placeholder; it reports an error creating the category of resilience status definitions.
	 */
	public static final String ERROR_RESILIENCE_CREATE = "ERROR_RESILIENCE_CREATE"; //$NON-NLS-1$
	public static final String ERROR_UNKNOWN = "ERROR_UNKNOWN"; //$NON-NLS-1$
	public static final String GENERAL_EXCEPTION = "GENERAL_EXCEPTION"; //$NON-NLS-1$
	/**
	 * NULL_POINTER_EXCEPTION through INVALID_PROPERTY_VALUE_EXCEPTION are fixed sentences with no
	 * arguments, covering a null object, a null property, a bad property name and a bad property
	 * value.
	 */
	public static final String NULL_POINTER_EXCEPTION = "NULL_POINTER_EXCEPTION"; //$NON-NLS-1$
	public static final String INVALID_PROPERTY_EXCEPTION = "INVALID_PROPERTY_EXCEPTION"; //$NON-NLS-1$
	public static final String INVALID_PROPERTY_NAMEORVALUE_EXCEPTION = "INVALID_PROPERTY_NAMEORVALUE_EXCEPTION"; //$NON-NLS-1$
	public static final String INVALID_PROPERTY_VALUE_EXCEPTION = "INVALID_PROPERTY_VALUE_EXCEPTION"; //$NON-NLS-1$
	/**
	 * {0} is the pool name; the text says creation failed because only one server system pool is
	 * allowed.
	 */
	public static final String INVALID_ADD_SYSTEMPOOL_OPERATION = "INVALID_ADD_SYSTEMPOOL_OPERATION"; //$NON-NLS-1$
	/**
	 * {0} is the pool name; the text says the single existing server system pool cannot be
	 * deleted.
	 */
	public static final String INVALID_DEL_SYSTEMPOOL_OPERATION = "INVALID_DEL_SYSTEMPOOL_OPERATION"; //$NON-NLS-1$
	/**
	 * Unlike the error texts, this value has no identifier token and no placeholder. It is a short
	 * label ending in a colon, so any cause text has to be joined to it by the caller.
	 */
	public static final String MSG_CAUSEDBY = "MSG_CAUSEDBY"; //$NON-NLS-1$

	/**
	 * A name and description pair for a resilience status; both are plain labels with no
	 * identifier token or placeholder.
	 */
	public static final String RESILIENCE_STATUS_NAME = "RESILIENCE_STATUS_NAME"; //$NON-NLS-1$
	public static final String RESILIENCE_STATUS_DESCRIPTION = "RESILIENCE_STATUS_DESCRIPTION"; //$NON-NLS-1$

	/**
	 * The camel-case keys from here on hold short labels with no identifier token and no
	 * placeholder, and they use single apostrophes, so they read correctly only unformatted.
	 */
	public static final String lifecycleMsgKey = "lifecycleMsgKey"; //$NON-NLS-1$
	public static final String ensembleCreatedMsgKey = "ensembleCreatedMsgKey"; //$NON-NLS-1$
	public static final String ensembleDeletedMsgKey = "ensembleDeletedMsgKey"; //$NON-NLS-1$
	public static final String hostAddedToEnsembleMsgKey = "hostAddedToEnsembleMsgKey"; //$NON-NLS-1$
	public static final String hostRemovedFromEnsembleMsgKey = "hostRemovedFromEnsembleMsgKey"; //$NON-NLS-1$
	public static final String vscDeployedMsgKey = "vscDeployedMsgKey"; //$NON-NLS-1$
	public static final String vscUnDeployedMsgKey = "vscUnDeployedMsgKey"; //$NON-NLS-1$
	public static final String placementMsgKey = "placementMsgKey"; //$NON-NLS-1$

	/**
	 * Four labels for placement plan stages: plan, post-placement, operation and validation.
	 */
	public static final String placementPlanMsgKey = "placementPlanMsgKey"; //$NON-NLS-1$
	public static final String postPlacementPlanMsgKey = "postPlacementPlanMsgKey"; //$NON-NLS-1$
	public static final String placementPlanOperationMsgKey = "placementPlanOperationMsgKey"; //$NON-NLS-1$
	public static final String placementPlanValidationMsgKey = "placementPlanValidationMsgKey"; //$NON-NLS-1$

	/**
	 * Event-type labels; the confirmation keys cover timed-out, pending, accepted and cancelled
	 * states of an evacuation plan confirmation.
	 */
	public static final String testEventMsgKey = "testEventMsgKey"; //$NON-NLS-1$
	public static final String thresholdEventMsgKey = "thresholdEventMsgKey"; //$NON-NLS-1$
	public static final String confirmationTimedoutMsgKey = "confirmationTimedoutMsgKey"; //$NON-NLS-1$
	public static final String confirmationPendingMsgKey = "confirmationPendingMsgKey"; //$NON-NLS-1$
	public static final String confirmationAcceptedMsgKey = "confirmationAcceptedMsgKey"; //$NON-NLS-1$
	public static final String confirmationCanceledMsgKey = "confirmationCanceledMsgKey"; //$NON-NLS-1$
	/**
	 * This key and the next are spelled with "MegKey" rather than "MsgKey" both in the identifier
	 * and in the stored string, so a lookup typed as "...MsgKey" finds nothing in this table;
	 * using the constants avoids that.
	 */
	public static final String enterMaintenanceModeMegKey = "enterMaintenanceModeMegKey"; //$NON-NLS-1$
	public static final String exitMaintenanceModeMegKey = "exitMaintenanceModeMegKey"; //$NON-NLS-1$
	/**
	 * Recovery and relocation each have started, completed and failed labels in matching order.
	 */
	public static final String recoveryStartedMsgKey = "recoveryStartedMsgKey"; //$NON-NLS-1$
	public static final String recoveryCompletedMsgKey = "recoveryCompletedMsgKey"; //$NON-NLS-1$
	public static final String recoveryFailedMsgKey = "recoveryFailedMsgKey"; //$NON-NLS-1$
	public static final String relocationStartedMsgKey = "relocationStartedMsgKey"; //$NON-NLS-1$
	public static final String relocationCompletedMsgKey = "relocationCompletedMsgKey"; //$NON-NLS-1$
	public static final String relocationFailedMsgKey = "relocationFailedMsgKey"; //$NON-NLS-1$
	/**
	 * Compliance labels come in a negative and positive pair, followed by a general pool-problem
	 * label.
	 */
	public static final String notInComplianceMsgKey = "notInComplianceMsgKey"; //$NON-NLS-1$
	public static final String inComplianceMsgKey = "inComplianceMsgKey"; //$NON-NLS-1$
	public static final String systemPoolProblemMsgKey = "systemPoolProblemMsgKey"; //$NON-NLS-1$

	/**
	 * Field labels for event details, such as pool ID and name, host ID and name, collection ID
	 * and name, details, time and parent.
	 */
	public static final String ensembleIdEventDetailMsgKey = "ensembleIdEventDetailMsgKey"; //$NON-NLS-1$
	public static final String ensembleNameEventDetailMsgKey = "ensembleNameEventDetailMsgKey"; //$NON-NLS-1$
	public static final String hostIdEventDetailMsgKey = "hostIdEventDetailMsgKey"; //$NON-NLS-1$
	public static final String hostNameEventDetailMsgKey = "hostNameEventDetailMsgKey"; //$NON-NLS-1$
	public static final String vscIdEventDetailMsgKey = "vscIdEventDetailMsgKey"; //$NON-NLS-1$
	public static final String vscNameEventDetailMsgKey = "vscNameEventDetailMsgKey"; //$NON-NLS-1$
	public static final String eventDetailsMsgKey = "eventDetailsMsgKey"; //$NON-NLS-1$
	public static final String timestampEventDetailMsgKey = "timestampEventDetailMsgKey"; //$NON-NLS-1$
	public static final String eventParentMsgKey = "eventParentMsgKey"; //$NON-NLS-1$

	/**
	 * Labels for the placement handler identifier and placement operation identifier fields.
	 */
	public static final String handlerIdEventDetailMsgKey = "handlerIdEventDetailMsgKey"; //$NON-NLS-1$
	public static final String operationIdEventDetailMsgKey = "operationIdEventDetailMsgKey"; //$NON-NLS-1$

	/**
	 * Short field labels such as "ID plan" and "ID travail"; ensembleNameMsgKey has the same
	 * French text as ensembleNameEventDetailMsgKey under a different key.
	 */
	public static final String ensembleNameMsgKey = "ensembleNameMsgKey"; //$NON-NLS-1$
	public static final String planIdMsgKey = "planIdMsgKey"; //$NON-NLS-1$
	public static final String jobIDMsgKey = "jobIDMsgKey"; //$NON-NLS-1$
	public static final String hostIdMsgKey = "hostIdMsgKey"; //$NON-NLS-1$
	public static final String taskIdMsgKey = "taskIdMsgKey"; //$NON-NLS-1$
	public static final String vsIdMsgKey = "vsIdMsgKey"; //$NON-NLS-1$
	public static final String problemTextMsgKey = "problemTextMsgKey"; //$NON-NLS-1$
	public static final String statusEventDetailMsgKey = "statusEventDetailMsgKey"; //$NON-NLS-1$
	public static final String serviceRequestEventDetailMsgKey = "serviceRequestEventDetailMsgKey"; //$NON-NLS-1$

	/**
	 * The stored key starts with a doubled "pp", so the lookup string must match that spelling
	 * exactly.
	 */
	public static final String pproblemEventDetailMsgKey = "pproblemEventDetailMsgKey"; //$NON-NLS-1$
	public static final String serviceStatusEventDetailMsgKey = "serviceStatusEventDetailMsgKey"; //$NON-NLS-1$
	public static final String lastUpdatedEventDetailMsgKey = "lastUpdatedEventDetailMsgKey"; //$NON-NLS-1$
	public static final String problemNameEventDetailMsgKey = "problemNameEventDetailMsgKey"; //$NON-NLS-1$

	/**
	 * Four problem-status labels: pending, cancelled, confirmed and timed out.
	 */
	public static final String problemStatusPendingMsgKey = "problemStatusPendingMsgKey"; //$NON-NLS-1$
	public static final String problemStatusCanceledMsgKey = "problemStatusCanceledMsgKey"; //$NON-NLS-1$
	public static final String problemStatusConfirmedMsgKey = "problemStatusConfirmedMsgKey"; //$NON-NLS-1$
	public static final String problemStatusTimedoutMsgKey = "problemStatusTimedoutMsgKey"; //$NON-NLS-1$

	/**
	 * Open and close service-status labels, then the label naming the emergency evacuation plan
	 * status.
	 */
	public static final String problemServiceStatusOpenMsgKey = "problemServiceStatusOpenMsgKey"; //$NON-NLS-1$
	public static final String problemServiceStatusCloseMsgKey = "problemServiceStatusCloseMsgKey"; //$NON-NLS-1$
	public static final String problemNameMsgKey = "problemNameMsgKey"; //$NON-NLS-1$

	/**
	 * Metric group and metric labels come as name and description pairs for CPU, memory and disk,
	 * plus a display name for the metric provider.
	 */
	public static final String METRIC_GROUP_DISPLAY_NAME = "METRIC_GROUP_DISPLAY_NAME"; //$NON-NLS-1$
	public static final String METRIC_GROUP_DESCRIPTION = "METRIC_GROUP_DESCRIPTION"; //$NON-NLS-1$
	public static final String METRIC_CPU_UTIL_NAME = "METRIC_CPU_UTIL_NAME"; //$NON-NLS-1$
	public static final String METRIC_CPU_UTIL_DESCRIPTION = "METRIC_CPU_UTIL_DESCRIPTION"; //$NON-NLS-1$
	public static final String METRIC_PROVIDER_DISPLAY_NAME = "METRIC_PROVIDER_DISPLAY_NAME"; //$NON-NLS-1$
	public static final String METRIC_MEMORY_TOTAL_NAME = "METRIC_MEMORY_TOTAL_NAME"; //$NON-NLS-1$
	public static final String METRIC_MEMORY_TOTAL_DESCRIPTION = "METRIC_MEMORY_TOTAL_DESCRIPTION"; //$NON-NLS-1$
	public static final String METRIC_DISK_TOTAL_NAME = "METRIC_DISK_TOTAL_NAME"; //$NON-NLS-1$
	public static final String METRIC_DISK_TOTAL_DESCRIPTION = "METRIC_DISK_TOTAL_DESCRIPTION"; //$NON-NLS-1$

	/**
	 * These task keys spell a package-qualified class name with underscores in place of dots, and
	 * they are ordinary strings to the bundle. Each task has a _title and _description entry; for
	 * the create and delete tasks the two French texts are identical.
	 */
	public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title"; //$NON-NLS-1$
	public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description"; //$NON-NLS-1$
	public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title"; //$NON-NLS-1$
	public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description"; //$NON-NLS-1$
	public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_title = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_title"; //$NON-NLS-1$
	public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_description = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_description"; //$NON-NLS-1$
	public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title"; //$NON-NLS-1$
	public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description"; //$NON-NLS-1$
	/**
	 * The relocate task's description covers both evacuating a host and relocating a virtual
	 * system within the pool.
	 */
	public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_title = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title"; //$NON-NLS-1$
	public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_description = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description"; //$NON-NLS-1$
	/**
	 * The description says the selected hosts are put into maintenance mode and their active work
	 * is relocated.
	 */
	public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title"; //$NON-NLS-1$
	public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description"; //$NON-NLS-1$

	/**
	 * Status-set keys come in _DESC and _NAME pairs for non-compliance, recovery started, failed
	 * and completed, plan confirmation pending and timed out, and relocation started, completed
	 * and failed. None of the texts has a placeholder.
	 */
	public static final String STATUS_SET_NOT_IN_COMPLIANCE_DESC = "STATUS_SET_NOT_IN_COMPLIANCE_DESC"; //$NON-NLS-1$
	public static final String STATUS_SET_NOT_IN_COMPLIANCE_NAME = "STATUS_SET_NOT_IN_COMPLIANCE_NAME"; //$NON-NLS-1$
	public static final String STATUS_SET_RECOVERY_STARTED_DESC = "STATUS_SET_RECOVERY_STARTED_DESC"; //$NON-NLS-1$
	public static final String STATUS_SET_RECOVERY_STARTED_NAME = "STATUS_SET_RECOVERY_STARTED_NAME"; //$NON-NLS-1$
	public static final String STATUS_SET_RECOVERY_FAILED_DESC = "STATUS_SET_RECOVERY_FAILED_DESC"; //$NON-NLS-1$
	public static final String STATUS_SET_RECOVERY_FAILED_NAME = "STATUS_SET_RECOVERY_FAILED_NAME"; //$NON-NLS-1$
	public static final String STATUS_SET_RECOVERY_COMPLETED_DESC = "STATUS_SET_RECOVERY_COMPLETED_DESC"; //$NON-NLS-1$
	public static final String STATUS_SET_RECOVERY_COMPLETED_NAME = "STATUS_SET_RECOVERY_COMPLETED_NAME"; //$NON-NLS-1$
	public static final String STATUS_SET_PLAN_CONFIRM_PENDING_DESC = "STATUS_SET_PLAN_CONFIRM_PENDING_DESC"; //$NON-NLS-1$
	public static final String STATUS_SET_PLAN_CONFIRM_PENDING_NAME = "STATUS_SET_PLAN_CONFIRM_PENDING_NAME"; //$NON-NLS-1$
	public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC"; //$NON-NLS-1$
	public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME"; //$NON-NLS-1$
	public static final String STATUS_SET_RELOCATION_STARTED_DESC = "STATUS_SET_RELOCATION_STARTED_DESC"; //$NON-NLS-1$
	public static final String STATUS_SET_RELOCATION_STARTED_NAME = "STATUS_SET_RELOCATION_STARTED_NAME"; //$NON-NLS-1$
	public static final String STATUS_SET_RELOCATION_COMPLETED_DESC = "STATUS_SET_RELOCATION_COMPLETED_DESC"; //$NON-NLS-1$
	public static final String STATUS_SET_RELOCATION_COMPLETED_NAME = "STATUS_SET_RELOCATION_COMPLETED_NAME"; //$NON-NLS-1$
	public static final String STATUS_SET_RELOCATION_FAILED_DESC = "STATUS_SET_RELOCATION_FAILED_DESC"; //$NON-NLS-1$
	public static final String STATUS_SET_RELOCATION_FAILED_NAME = "STATUS_SET_RELOCATION_FAILED_NAME"; //$NON-NLS-1$

	/**
	 * Each row is a two-element array of a String key and its value. ListResourceBundle builds its
	 * lookup table from these rows the first time a lookup needs it, and throws
	 * NullPointerException if a key or value is null. If a key appears in two rows, the later row
	 * replaces the earlier one. Otherwise row order does not affect lookups, so the grouping by
	 * blank lines is for readers only.
	 */
	private static final Object[][] CONTENTS =
	{
			{ ENSEMBLE_DOES_NOT_EXIST,"DNZEMC001E Le pool syst\u00e8me de serveurs ayant l''ID objet {0} n''est pas valide." },
			{ GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE, "DNZEMC005E Le service de groupe n'est pas actif." },
			{ GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE, "DNZEMC006E Le service de base de donn\u00e9es n'est pas actif." },
			{ GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE, "DNZEMC011E Le pool syst\u00e8me de serveurs dont l''ID objet est {0} n''existe pas." },
			{ CTS_SERVICE_NOT_ACTIVE, "DNZEMC012E Le service de transformation des donn\u00e9es d'identification n'est pas actif." },
			{ CTS_EXCEPTION, "DNZEMC013E L'extraction du mappage int\u00e9gral depuis le service de transformation des donn\u00e9es d'identification a \u00e9chou\u00e9." },
			{ STATUS_SERVICE_NOT_ACTIVE, "DNZEMC014E Le service de statut n'est pas actif." },
			{ GETLEMHOSTID_RCS_EXCEPTION, "DNZEMC015E L'ID objet h\u00f4te n'est pas valide." },
			{ GETLEMHOSTID_HOST_LOOKUP_ERROR, "DNZEMC016E Une propri\u00e9t\u00e9 du pool syst\u00e8me de serveurs ayant l''ID objet {0} est introuvable dans la base de donn\u00e9es." },
			{ SERVICE_NO_EXTENSION_FOR_HOST, "DNZEMC017E Extension de l''h\u00f4te introuvable. L''ID objet h\u00f4te est {0}." },
			{ SERVICE_MEMBERLIST_ERROR, "DNZEMC018E Impossible d'extraire l'ID objet des h\u00f4tes qui sont membres d'un pool syst\u00e8me de serveurs." },
			{ SERVICE_CAN_NOT_JOIN, "DNZEMC021E L''h\u00f4te ''{0}'' ne peut pas joindre {1} dans un pool syst\u00e8me de serveurs." },
			{ SERVICE_OBJECT_NOT_FOUND, "DNZEMC023E L''objet de type ''{0}'' et ayant l''ID objet {1} est introuvable." },
			{ SERVICE_CAN_NOT_GET_CONTROLLER, "DNZEMC024E Impossible d''obtenir l''h\u00f4te du contr\u00f4leur pour le pool syst\u00e8me de serveurs {0}." },
			{ ENSEMBLE_NOT_AVAILABLE, "DNZEMC025E Le pool syst\u00e8me de serveurs ayant l''ID objet {0} est introuvable." },
			{ SERVICE_ERROR_WHILE_ADDING_MEMBER, "DNZEMC027E Impossible d''ajouter l''h\u00f4te membre ID objet {0} au pool syst\u00e8me de serveurs ID objet {1}." },
			{ SERVICE_ERROR_WHILE_REMOVING_MEMBER, "DNZEMC028E Impossible de supprimer l''h\u00f4te membre ayant l''ID objet {0} dans le pool syst\u00e8me de serveurs ayant l''ID objet {1}." },
			{ STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE, "DNZEMC029E Le statut du serveur virtuel n'est pas disponible." },
			{ GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION, "DNZEMC030E ResourceCachingException intercept\u00e9 lors d'une tentative d'obtenir le statut du serveur virtuel." },
			{ HOST_ALREADY_MEMBER, "DNZEMC031E L''h\u00f4te ID objet {0} est d\u00e9j\u00e0 membre d''un pool syst\u00e8me de serveurs." },
			{ HOST_NOT_FOUND, "DNZEMC032E L''h\u00f4te dont l''ID objet est {0} est introuvable" },
			{ NO_VIRTUALSERVER_HOST, "DNZEMC034E Il n''y a pas d''h\u00f4te associ\u00e9 au serveur virtuel dont l''ID objet est {0}" },
			{ SERVICE_MISSING, "DNZEMC035E Un service obligatoire ({0}) n''est pas disponible." },
			{ SET_SYSPOOL_PLATFORM_TYPE_FAILED, "DNZEMC038E Une erreur s''est produite lors de la d\u00e9finition du type de plateforme pour le pool syst\u00e8me de serveurs {1}." },
			{ SET_HYPERVISOR_PROXY_TYPE_FAILED, "DNZEMC039E Une erreur s''est produite lors de la d\u00e9finition du type proxy {0} pour le pool syst\u00e8me de serveurs {1}." },
			{ ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED, "DNZEMC040E Une erreur s''est produite lors de la v\u00e9rification du mode de maintenance pour tous les h\u00f4tes dans le pool syst\u00e8me de serveurs {1}." },
			{ GET_LIST_OF_VS_FAILED, "DNZEMC041E Une erreur s''est produite lors de l''obtention de la liste des serveurs virtuels de la charge de travail {0}." },

			{ MSG_1300, "DNZEMC300E Impossible d'extraire les propri\u00e9t\u00e9s prises en charge pour le pool syst\u00e8me de serveurs." },
			{ MSG_1301, "DNZEMC301E {0} n''est pas un nom de propri\u00e9t\u00e9 valide du pool syst\u00e8me de serveurs" },
			{ MSG_1302, "DNZEMC302E Une erreur s''est produite lors de l''initialisation du pool syst\u00e8me de serveurs dont l''ID objet est {0}." },
			{ MSG_1304, "DNZEMC304E Une erreur s''est produite lors de l''obtention du pool syst\u00e8me de serveurs dont l''ID objet est {0}." },
			{ MSG_1305, "DNZEMC305E Une erreur s''est produite lors de l''obtention du nom du pool syst\u00e8me de serveurs dont l''ID objet est {0}." },
			{ MSG_1306, "DNZEMC306E Une erreur s''est produite lors de l''obtention des h\u00f4tes du pool syst\u00e8me de serveurs dont l''ID objet est {0}." },
			{ MSG_1307, "DNZEMC307E Une erreur s''est produite lors de l''obtention de l''\u00e9tat du pool syst\u00e8me de serveurs dont l''ID objet est {0}." },
			{ MSG_1308, "DNZEMC308E Une erreur s''est produite lors de l''obtention du type du pool syst\u00e8me de serveurs dont l''ID objet est {0}." },
			{ MSG_1309, "DNZEMC309E Une erreur s''est produite lors de l''obtention des collectes de syst\u00e8mes virtuels d\u00e9ploy\u00e9s sur le pool syst\u00e8me de serveurs ayant l''ID objet {0}." },
			{ MSG_1310, "DNZEMC310E Une erreur s''est produite lors de la d\u00e9finition de la description du pool syst\u00e8me de serveurs ayant l''ID objet {0}." },
			{ MSG_1311, "DNZEMC311E Une erreur s''est produite lors de la d\u00e9finition du nom du pool syst\u00e8me de serveurs ayant l''ID objet {0}." },
			{ MSG_1312, "DNZEMC312E Une erreur s''est produite lors de la d\u00e9finition de l''\u00e9tat du pool syst\u00e8me de serveurs ayant l''ID objet {0}." },
			{ MSG_1313, "DNZEMC313E Une erreur s''est produite lors de l''ajout de l''h\u00f4te ayant l''ID objet {1} au pool syst\u00e8me de serveurs ayant l''ID objet {0}." },
			{ MSG_1314, "DNZEMC314E Une erreur s''est produite lors de la suppression de l''h\u00f4te ID objet {1} dans le pool syst\u00e8me de serveurs ID objet {0}." },
			{ MSG_1315, "DNZEMC315E Une erreur s''est produite lors de l''obtention des propri\u00e9t\u00e9s du pool syst\u00e8me de serveurs ID objet {0}." },
			{ MSG_1316, "DNZEMC316E Une erreur s''est produite lors de la d\u00e9finition des propri\u00e9t\u00e9s du pool syst\u00e8me de serveurs ID objet {0}." },
			{ MSG_1318, "DNZEMC318E Une erreur s''est produite lors de l''obtention de l''identificateur URI du gestionnaire de pool syst\u00e8me de serveurs pour le pool syst\u00e8me de serveurs ID objet {0}." },
			{ MSG_1319, "DNZEMC319E Une erreur s''est produite lors de l''obtention de la m\u00e9trique {0} issue du pool syst\u00e8me de serveurs." },
			{ MSG_1320, "DNZEMC320E Une erreur s''est produite lors de l''ajout de l''h\u00f4te, car l''adresse IP ''{0}'' de l''h\u00f4te n''est pas connue." },

			{ MSG_1400, "DNZEMC400E Une erreur s''est produite lors de la recherche d''un h\u00f4te \u00e9ligible pour le pool syst\u00e8me de serveurs dont l''ID objet est {0}." },
			{ MSG_1401, "DNZEMC401E Une erreur s''est produite lors de la recherche d''un h\u00f4te \u00e9ligible pour l''h\u00f4te ayant l''ID objet {0}." },
			{ MSG_1402, "DNZEMC402E Une erreur s'est produite lors de la recherche du premier h\u00f4te \u00e9ligible pour un pool syst\u00e8me de serveurs." },
			{ MSG_1403, "DNZEMC403E Une erreur s'est produite lors de l'initialisation de l'outil de recherche de l'h\u00f4te." },

			{ CONSTRUCTOR_MSGID0, "DNZEMC500E Une erreur s'est produite lors de l'initialisation du gestionnaire du pool syst\u00e8me de serveurs." },
			{ CREATEENSEMBLE_MSGID1, "DNZEMC501E Impossible de cr\u00e9er le pool syst\u00e8me de serveurs {0}." },
			{ DELETEENSEMBLE_MSGID2, "DNZEMC502E Impossible de supprimer le pool syst\u00e8me de serveurs dont l''ID objet est {0}." },
			{ GETENSEMBLE_MSGID3, "DNZEMC503E Une erreur s''est produite lors de la recherche du pool syst\u00e8me de serveurs dont l''ID objet est {0}." },
			{ GETENSEMBLES_MSGID4, "DNZEMC504E Une erreur s'est produite lors de la recherche de la liste des pools syst\u00e8me de serveurs disponibles." },
			{ GETHOSTFINDER_MSGID6, "DNZEMC506E Une erreur s'est produite lors de l'obtention d'un outil de recherche d'h\u00f4tes." },
			{ GETVIRTUALSYSTEMCOLLECTION_MSGID7, "DNZEMC507E Une erreur s''est produite lors de l''extraction de la collecte de syst\u00e8mes virtuels dont l''ID objet est {0}." },
			{ STOREVIRTUALSYSTEMCOLLECTION_MSGID8, "DNZEMC508E Une erreur s''est produite lors du stockage d''une collecte de syst\u00e8mes virtuels dont le nom est {0}" },

			{ ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE, "DNZEMC518E Une erreur s'est produite lors de la recherche de la liste des pools syst\u00e8me de serveurs filtr\u00e9s." },
			{ ERROR_INVALID_STORAGE_POOL, "DNZEMC519E Le type de pool s\u00e9lectionn\u00e9 par l'utilisateur n'est pas valide pour le stockage. R\u00e9essayez avec un pool syst\u00e8me de stockage ou un pool de stockage" },

			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED, "DNZEMC600E Impossible d'extraire le r\u00e9sultat depuis l'agent du gestionnaire du pool syst\u00e8me de serveurs." },

			{ LEM_H_ADD_HOST_FAILED, "DNZEMC700E Une erreur s''est produite pendant l''ajout de l''h\u00f4te dont l''ID objet est {0}." },
			{ LEM_H_CREATE_ENSEMBELE_FAILED, "DNZEMC701E Une erreur s''est produite lors de la cr\u00e9ation du pool syst\u00e8me de serveurs dont l''ID objet est {0}." },
			{ LEM_H_REMOVE_HOST_FAILED, "DNZEMC702E Une erreur s''est produite lors de la suppression de l''h\u00f4te dont l''ID objet est {0}." },
			{ LEM_H_LIST_VSG_FAILED, "DNZEMC704E Une erreur s'est lors de l'obtention des VSG disponibles issus de LEM." },
			{ LEM_H_REMOVE_VSG_FAILED, "DNZEMC705E Une erreur s'est produite lors de la suppression de la charge de travail." },
			{ LEM_METRIC_UNKNOWN, "DNZEMC708E Le type de m\u00e9trique {0} n''est pas connu, impossible d''obtenir les donn\u00e9es de mesure." },
			{ LEM_ENSEMBLE_EMPTY, "DNZEMC709E Le pool syst\u00e8me de serveurs est vide, impossible d'obtenir les donn\u00e9es de mesure." },
			{ LEM_H_DELETE_ENSEMBLE_FAILED, "DNZEMC710E Une erreur s'est produite lors de la suppression du pool syst\u00e8me de serveurs." },
			{ LEM_GENERATE_EVACUATION_PLAN_FAILED, "DNZEMC711E Une erreur s'est produite lors de la g\u00e9n\u00e9ration du plan de r\u00e9allocation." },
			{ LEM_EXCECUTE_EVACUATION_FAILED, "DNZEMC712E Une erreur s'est produite lors de l'ex\u00e9cution du plan de r\u00e9allocation." },
			{ LEM_CANCEL_EVACUATION_FAILED, "DNZEMC713E Une erreur s'est produite lors de l'annulation du plan de r\u00e9allocation." },
			{ LEM_COMPUTE_DEPLOY_PLAN_FAILED, "DNZEMC714E Une erreur s'est produite lors du calcul du plan de d\u00e9ploiement." },
			{ LEM_EXECUTE_PLAN_FAILED, "DNZEMC715E Une erreur s'est produite lors de l'ex\u00e9cution du plan." },
			{ LEM_ADD_HOST_GET_EXT_PROPS, "DNZEMC716E Une erreur s''est produite lors de l''extraction des propri\u00e9t\u00e9s \u00e9tendues dans l''h\u00f4te {0}. L''h\u00f4te ne peut pas \u00eatre ajout\u00e9 au pool syst\u00e8me de serveurs. Cause : {1}" },
			{ LEM_EXIT_MAINTENANCE_FAILED, "DNZEMC717E Une erreur s'est produite lors de la d\u00e9sactivation du mode de maintenance." },
			{ LEM_STORAGE_SELECTION_FAILED, "DNZEMC718E Le pool syst\u00e8me de stockage n'est pas disponible." },
			{ LEM_GENERATE_DEPLOY_PLAN_FAILED, "DNZEMC719E Le pool syst\u00e8me de serveurs n'a pas r\u00e9ussi \u00e0 trouver un h\u00f4te disponible pour le d\u00e9ploiement. Pour plus d'informations, consultez les fichiers journaux." },
			{ OVF_OVERRIDE_FAILED, "DNZEMC720E Impossible de remplacer les valeurs OVF. Pour plus d'informations, consultez les fichiers journaux." },

			{ BASE_NO_PS_SERVICE_KEY, "DNZEMC750E Les services de placement ne sont pas disponibles." },
			{ BASE_NO_ME_FOUND_KEY, "DNZEMC751E La ressource g\u00e9r\u00e9e est introuvable." },
			{ BASE_COULD_NOT_CREATE_LRTM_JOB_KEY, "DNZEMC752E Impossible de cr\u00e9er un travail local." },
			{ BASE_COULD_NOT_FIND_LRTM_JOB_KEY, "DNZEMC753E Un travail local est introuvable." },
			{ BASE_CAN_NOT_HANDLE_THIS_VS_KEY, "DNZEMC754E Ce serveur virtuel ne peut pas \u00eatre r\u00e9allou\u00e9 car il n'est pas un membre g\u00e9r\u00e9 du pool syst\u00e8me de serveurs." },
			{ BASE_COULD_NOT_ASSOCIATE_JOB_KEY, "DNZEMC755E Impossible d'associer un travail local \u00e0 un travail IBM Systems Director." },
			{ BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY, "DNZEMC756E L'h\u00f4te existe dans des pools syst\u00e8me de serveurs diff\u00e9rents." },
			{ BASE_MEMBER_COULD_NOT_BE_FND_KEY, "DNZEMC757E Impossible de trouver l'objet de base de donn\u00e9es repr\u00e9sentant l'h\u00f4te." },
			{ BASE_NO_PLAN_RESULT_KEY, "DNZEMC758E Impossible de localiser le plan de placement." },
			{ BASE_NO_ELEMENT_KEY, "DNZEMC759E Impossible de localiser l'h\u00f4te ou le serveur virtuel." },
			{ BASE_NO_EMC_KEY, "DNZEMC760E Le service IBM Systems Director n'est pas disponible." },
			{ BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY, "DNZEMC761E Une commande de plateforme n'est pas disponible sur l'h\u00f4te." },
			{ BASE_PSIC_SB_EXCEPTION_KEY, "DNZEMC762E Une erreur s'est produite lors du lancement de la commande de plateforme sur l'h\u00f4te." },
			{ BASE_PSIC_UNSUPPORTED_OPERATION_KEY, "DNZEMC763E Une commande de plateforme a \u00e9t\u00e9 lanc\u00e9e sur l'h\u00f4te, mais elle n'est pas prise en charge par l'h\u00f4te." },
			{ BASE_KSIC_COULD_NOT_OBTAIN_KEY, "DNZEMC764E Impossible d'obtenir une sortie pour une commande de plateforme lanc\u00e9e sur l'h\u00f4te." },
			{ ERROR_VS_REMOVE, "DNZEMC800E Une erreur s''est produite lors de la suppression des serveurs virtuels dont l''ID objet est {0} pour la charge de travail." },
			{ ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT, "DNZEMC200E Impossible de cr\u00e9er un \u00e9v\u00e9nement \u00e0 partir des donn\u00e9es d'\u00e9v\u00e9nement fournies." },
			{ MSG_2001, "DNZEMC201I Pool syst\u00e8me de serveurs {0} cr\u00e9\u00e9." },
			{ MSG_2002, "DNZEMC202I Pool syst\u00e8me de serveurs {0} supprim\u00e9." },
			{ MSG_2003, "DNZEMC203I H\u00f4te {0} ajout\u00e9 au pool syst\u00e8me de serveurs {1}." },
			{ MSG_2004, "DNZEMC204I H\u00f4te {0} supprim\u00e9 dans le pool syst\u00e8me de serveurs {1}." },
			{ MSG_2005, "DNZEMC205I Ev\u00e9nement du pool syst\u00e8me de serveurs." },
			{ MSG_2006, "DNZEMC206I La collecte de syst\u00e8mes virtuels {0} est d\u00e9ploy\u00e9e sur le pool syst\u00e8me de serveurs {1}." },
			{ MSG_2007, "DNZEMC207I La collecte de syst\u00e8mes virtuels {0} n''est plus d\u00e9ploy\u00e9e sur le pool syst\u00e8me de serveurs {1}." },
			{ MSG_2008, "DNZEMC208I Plan de placement cr\u00e9\u00e9 pour le pool syst\u00e8me de serveurs {0}." },
			{ MSG_2009, "DNZEMC209I Test d''\u00e9v\u00e9nement pour le pool syst\u00e8me de serveurs {0}." },
			{ MSG_2010, "DNZEMC210I Traitement apr\u00e8s plan de placement termin\u00e9 pour le pool syst\u00e8me de serveurs {0}." },
			{ MSG_2011, "DNZEMC211I Op\u00e9ration {1} termin\u00e9e pour le plan de placement du pool syst\u00e8me de serveurs {0}." },
			{ MSG_2012, "DNZEMC212I Le gestionnaire {1} a valid\u00e9 le fait que le plan de placement est encore valide pour le pool syst\u00e8me de serveurs {0}." },
			{ MSG_2013, "DNZEMC213I D\u00e9ploiement du plan de placement pour le pool syst\u00e8me de serveurs {0}." },
			{ MSG_2014, "DNZEMC214E Seuil d\u00e9pass\u00e9 pour la m\u00e9trique {0} de la ressource {1}." },
			{ MSG_2015, "DNZEMC215I Condition de seuil effac\u00e9e pour la m\u00e9trique {0} de la ressource {1}." },
			{ MSG_2016, "DNZEMC216I Ev\u00e9nement li\u00e9 au seuil du pool syst\u00e8me de serveurs." },
			{ MSG_2017, "DNZEMC217I Un plan d'\u00e9vacuation en urgence a \u00e9t\u00e9 annul\u00e9 en raison du d\u00e9passement de d\u00e9lai d'une confirmation." },
			{ MSG_2018, "DNZEMC218I Un plan d'\u00e9vacuation en urgence doit \u00eatre confirm\u00e9." },
			{ MSG_2019, "DNZEMC219I Un plan d'\u00e9vacuation en urgence a \u00e9t\u00e9 confirm\u00e9." },
			{ MSG_2020, "DNZEMC220I L'h\u00f4te est maintenant en mode de maintenance." },
			{ MSG_2021, "DNZEMC221I L'h\u00f4te n'est plus en mode de maintenance." },
			{ MSG_2022, "DNZEMC222I Un plan d'\u00e9vacuation en urgence pour l'\u00e9v\u00e9nement d'analyse de l'anticipation des pannes disque (HWPFA) a d\u00e9marr\u00e9." },
			{ MSG_2023, "DNZEMC223I Un plan d'\u00e9vacuation en urgence pour l'\u00e9v\u00e9nement d'analyse de l'anticipation des pannes disque (HWPFA) s'est termin\u00e9." },
			{ MSG_2024, "DNZEMC224E Un plan d'\u00e9vacuation en urgence pour l'\u00e9v\u00e9nement d'analyse de l'anticipation des pannes disque (HWPFA) s'est termin\u00e9 avec des erreurs." },
			{ MSG_2025, "DNZEMC225I Un plan d'\u00e9vacuation en urgence pour l'\u00e9v\u00e9nement de d\u00e9faillance de l'h\u00f4te a d\u00e9marr\u00e9." },
			{ MSG_2026, "DNZEMC226I Un plan d'\u00e9vacuation en urgence pour l'\u00e9v\u00e9nement de d\u00e9faillance de l'h\u00f4te s'est termin\u00e9." },
			{ MSG_2027, "DNZEMC227E Un plan d'\u00e9vacuation en urgence pour l'\u00e9v\u00e9nement de d\u00e9faillance de l'h\u00f4te s'est termin\u00e9 avec des erreurs." },
			{ MSG_2028, "DNZEMC228I Un plan d'\u00e9vacuation a d\u00e9marr\u00e9." },
			{ MSG_2029, "DNZEMC229I Un plan d'\u00e9vacuation s'est termin\u00e9." },
			{ MSG_2030, "DNZEMC230E Un plan d'\u00e9vacuation s'est termin\u00e9 avec des erreurs." },
			{ MSG_2031, "DNZEMC231I Il existe un probl\u00e8me de conformit\u00e9 avec le pool syst\u00e8me de serveurs." },
			{ MSG_2032, "DNZEMC232I Probl\u00e8me de conformit\u00e9 avec le pool syst\u00e8me de serveurs r\u00e9solu." },
			{ MSG_2033, "DNZEMC233I Un probl\u00e8me li\u00e9 au pool syst\u00e8me de serveurs est apparu." },
			{ MSG_2034, "DNZEMC234I Un plan d'\u00e9vacuation en urgence a \u00e9t\u00e9 annul\u00e9." },
			{ MSG_2035, "DNZEMC235I Un plan d'\u00e9vacuation en urgence a d\u00e9marr\u00e9." },
			{ MSG_2036, "DNZEMC236I Un plan d'\u00e9vacuation en urgence s'est termin\u00e9." },
			{ MSG_2037, "DNZEMC237E Un plan d'\u00e9vacuation en urgence s'est termin\u00e9 avec des erreurs." },
			{ MSG_2038, "DNZEMC238I Un plan d'\u00e9vacuation a \u00e9t\u00e9 annul\u00e9 suite \u00e0 un d\u00e9passement du d\u00e9lai d'attente d'une confirmation." },
			{ MSG_2039, "DNZEMC239I Un plan d'\u00e9vacuation doit \u00eatre confirm\u00e9." },
			{ MSG_2040, "DNZEMC240I Un plan d'\u00e9vacuation a \u00e9t\u00e9 confirm\u00e9." },
			{ MSG_2041, "DNZEMC241I Le pool syst\u00e8me de serveurs est maintenant actif." },
			{ MSG_2042, "DNZEMC242I Le pool syst\u00e8me de serveurs est maintenant inactif." },
			{ MSG_2043, "DNZEMC243I Tous les h\u00f4tes sont maintenant en mode de maintenance." },
			{ MSG_2044, "DNZEMC244I Un plan d'\u00e9vacuation ne peut pas \u00eatre calcul\u00e9." },
			{ MSG_2045, "DNZEMC245I Un plan d'\u00e9vacuation a \u00e9t\u00e9 calcul\u00e9." },
			{ MSG_2046, "DNZEMC246I Un serveur virtuel est en cours de r\u00e9allocation." },
			{ MSG_2047, "DNZEMC247I Un serveur virtuel a \u00e9t\u00e9 r\u00e9allou\u00e9." },
			{ MSG_2048, "DNZEMC248I Un serveur virtuel a \u00e9t\u00e9 r\u00e9allou\u00e9, mais est en \u00e9chec." },
			{ MSG_2049, "DNZEMC249I La r\u00e9allocation d'un serveur virtuel a \u00e9chou\u00e9." },

			{ ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA, "DNZEMC260E Erreur inconnue lors de l'analyse syntaxique des donn\u00e9es d'\u00e9v\u00e9nement." },
			{ ENSEMBLE_EVENT_MISSING_DATA, "DNZEMC261E Impossible d''analyser les donn\u00e9es d''\u00e9v\u00e9nement, l''attribut obligatoire ''{0}'' n''a pas de valeur." },

			{ UNKNOWN_ERROR, "DNZEMC262E Une erreur inconnue s'est produite." },
			{ ERROR_NO_TASK_TARGETS, "DNZEMC991E Aucune cible n''a \u00e9t\u00e9 attribu\u00e9e \u00e0 la t\u00e2che {0}, mais il faut au moins une cible." },
			{ NAME_OF_ENSEMBLE_IS_NULL, "DNZEMC993E Le nom du pool syst\u00e8me est null ou vide." },
			{ IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION, "DNZEMC902E Impossible d'extraire les m\u00e9tadonn\u00e9es de l'image" },
			{ IMAGEHANDLER_INVALID_ID_EXCEPTION, "DNZEMC903E ID image non valide" },
			{ CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL, "DNZEMC904E Les propri\u00e9t\u00e9s du pool syst\u00e8me de serveurs sont null dans la cr\u00e9ation du pool syst\u00e8me de serveurs" },
			{ CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION, "DNZEMC906E ResourceCachingException intercept\u00e9 lors de la cr\u00e9ation du pool syst\u00e8me de serveurs." },
			{ CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION, "DNZEMC907E ResourceCollectionException intercept\u00e9 lors de la cr\u00e9ation du pool syst\u00e8me de serveurs." },
			{ CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL, "DNZEMC908E L'ID du pool syst\u00e8me de serveurs cr\u00e9\u00e9 est null" },
			{ CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION, "DNZEMC909E CloneNotSupportedException intercept\u00e9 lors de la cr\u00e9ation du pool syst\u00e8me de serveurs." },
			{ CREATEENSEMBLE_URI_SYNTAX_EXCEPTION, "DNZEMC911E Exception de syntaxe d'URI intercept\u00e9e lors de la cr\u00e9ation du pool syst\u00e8me de serveurs." },
			{ GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE, "DNZEMC914E Le groupe IBM Systems Director pour les pools syst\u00e8me de serveurs n'est pas disponible" },
			{ DELETEENSEMBLE_RESOURCECACHINGEXCEPTION, "DNZEMC915E ResourceCachingException intercept\u00e9 lors de la suppression du pool syst\u00e8me de serveurs {0}" },
			{ DELETEENSEMBLE_NOLEMHANDLERURL, "DNZEMC917E Aucune URL de LEMHandler n'a \u00e9t\u00e9 trouv\u00e9e." },
			{ GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE, "DNZEMC925E Les ressources du pool syst\u00e8me de serveurs ne sont pas disponibles." },
			{ GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION, "DNZEMC926E ResourceCachingException intercept\u00e9 lors de l''obtention des propri\u00e9t\u00e9s du pool syst\u00e8me de serveurs {0}." },

			{ ADDHOSTS_RESOURCECACHINGEXCEPTION, "DNZEMC929E ResourceCachingException intercept\u00e9 lors de l''ajout de l''h\u00f4te {0} au pool syst\u00e8me de serveurs {1}" },
			{ ADDHOSTS_RESOURCECOLLECTIONEXCEPTION, "DNZEMC931E ResourceCollectionException intercept\u00e9 lors de l''ajout de l''h\u00f4te {0} au pool syst\u00e8me de serveurs {1}." },
			{ GETHOSTTYPE_HOST_NOT_AVAILABLE, "DNZEMC933E L''h\u00f4te n''est pas disponible dans la fonction getHostType. ID h\u00f4te : {0}" },
			{ REMOVEHOST_RESOURCECACHINGEXCEPTION, "DNZEMC934E ResourceCachingException intercept\u00e9 lors de la suppression de l''h\u00f4te {0} dans le pool syst\u00e8me de serveurs {1}" },
			{ REMOVEHOST_RESOURCECOLLECTIONEXCEPTION, "DNZEMC936E ResourceCollectionException intercept\u00e9 lors de la suppression de l''h\u00f4te {0} dans le pool syst\u00e8me de serveurs {1}" },
			{ GETHOSTIP_ERROR_GETTING_HOSTIP, "DNZEMC940E Erreur lors de l'obtention de l'adresse IP de l'h\u00f4te." },
			{ GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID, "DNZEMC942E Instance de ressource introuvable pour ajouter la propri\u00e9t\u00e9 ad hoc LEM_HOST_ID." },
			{ GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION, "DNZEMC944E ResourceCachingException intercept\u00e9 lors de l'obtention des pools syst\u00e8me de serveurs" },
			{ GET_ENSEMBLES_CLONE_NOT_SUPPORTED, "DNZEMC945E CloneNostSupportedException intercept\u00e9 lors de l'obtention des pools syst\u00e8me de serveurs" },
			{ ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION, "DNZEMC946E Impossible d'activer une t\u00e2che non interactive." },
			{ ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS, "DNZEMC947E La t\u00e2che non interactive s'est termin\u00e9e avec des erreurs." },
			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR, "DNZEMC949E Le r\u00e9sultat (XML) ne contient pas la balise du code retour :" },
			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR, "DNZEMC950E Le r\u00e9sultat (XML) ne contient pas la balise de l'ID du groupe de serveurs virtuels :" },
			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR, "DNZEMC951E Le r\u00e9sultat (XML) ne contient pas la balise du message d'erreur :" },
			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR, "DNZEMC952E Le r\u00e9sultat (XML) ne contient pas la balise des d\u00e9tails du flux :" },
			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR, "DNZEMC953E Le r\u00e9sultat (XML) ne contient pas la balise de l'IP externe :" },
			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR, "DNZEMC954E Pas d'adresse IP en r\u00e9ponse :" },
			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR, "DNZEMC955E Le r\u00e9sultat (XML) ne contient pas la balise de l'ID d\u00e9ploy\u00e9 :" },
			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER, "DNZEMC956E Erreur de configuration de l'analyseur syntaxique XML." },
			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT, "DNZEMC957E Impossible de lire le r\u00e9sultat (XML)." },
			{ EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR, "DNZEMC958E Echec du traitement XML." },

			{ VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA, "DNZEMC963E Impossible de lire les m\u00e9tadonn\u00e9es." },
			{ VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER, "DNZEMC964E Impossible d'instancier un analyseur syntaxique DOM." },
			{ VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA, "DNZEMC965E La charge de travail n'a pas r\u00e9ussi \u00e0 faire une analyse syntaxique des m\u00e9tadonn\u00e9es XML." },
			{ VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS, "DNZEMC966E Exception g\u00e9n\u00e9rale lors de la construction de la charge de travail." },
			{ VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC967E Impossible de charger les m\u00e9tadonn\u00e9es XML." },
			{ VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION, "DNZEMC968E Exception g\u00e9n\u00e9rale lors de la d\u00e9finition de la liste des propri\u00e9t\u00e9s." },
			{ VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE, "DNZEMC969E Les syst\u00e8mes virtuels ne sont pas disponibles." },
			{ VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC972E Impossible de charger les m\u00e9tadonn\u00e9es XML." },
			{ VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION, "DNZEMC973E Exception g\u00e9n\u00e9rale lors de la sauvegarde des m\u00e9tadonn\u00e9es." },
			{ VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA, "DNZEMC974E Impossible de sauvegarder les m\u00e9tadonn\u00e9es XML." },
			{ VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION, "DNZEMC975E Une exception inconnue a \u00e9t\u00e9 constat\u00e9e." },
			{ STORAGE_OID_PARAM_IS_NULL, "DNZEMC976E Le param\u00e8tre de l'ID objet de stockage est null ou vide" },
			{ INVALID_POOL_OFFERING_LICENSE, "DNZEMC977E La licence d'IBM Systems Director VMControl Standard Edition est arriv\u00e9e \u00e0 expiration ou n'est pas valide." },
			{ ERROR_RESILIENCE_CREATE, "DNZEMC978E Une erreur s'est produite lors de la cr\u00e9ation de la cat\u00e9gorie des d\u00e9finitions des statuts de r\u00e9silience." },
			{ ERROR_UNKNOWN, "DNZEMC979E Une erreur inconnue s'est produite." },
			{ GENERAL_EXCEPTION, "DNZEMC980E Une exception inconnue a \u00e9t\u00e9 constat\u00e9e." },
			{ NULL_POINTER_EXCEPTION, "DNZEMC981E Un objet non valide (null) a \u00e9t\u00e9 trouv\u00e9." },
			{ INVALID_PROPERTY_EXCEPTION, "DNZEMC982E Une propri\u00e9t\u00e9 non valide (null) a \u00e9t\u00e9 trouv\u00e9e." },
			{ INVALID_PROPERTY_NAMEORVALUE_EXCEPTION, "DNZEMC983E Un nom de propri\u00e9t\u00e9 non valide a \u00e9t\u00e9 trouv\u00e9." },
			{ INVALID_PROPERTY_VALUE_EXCEPTION, "DNZEMC984E Une valeur de propri\u00e9t\u00e9 non valide a \u00e9t\u00e9 trouv\u00e9e." },
			{ INVALID_ADD_SYSTEMPOOL_OPERATION, "DNZEMC985E La cr\u00e9ation du pool syst\u00e8me {0} a \u00e9chou\u00e9. Un seul pool syst\u00e8me de serveurs est autoris\u00e9." },
			{ INVALID_DEL_SYSTEMPOOL_OPERATION, "DNZEMC986E La suppression du pool syst\u00e8me de serveurs {0} a \u00e9chou\u00e9. L''unique pool syst\u00e8me de serveurs existant ne peut pas \u00eatre supprim\u00e9." },

			{ MSG_CAUSEDBY, "Origine :" },

			{ RESILIENCE_STATUS_NAME, "R\u00e9silience" },
			{ RESILIENCE_STATUS_DESCRIPTION, "Statut des probl\u00e8mes de communication li\u00e9s \u00e0 la r\u00e9silience et \u00e0 l'obligation d'une approbation pour la r\u00e9allocation des charges de travail HA." },

			{ lifecycleMsgKey, "Cycle de vie" },
			{ ensembleCreatedMsgKey, "Pool syst\u00e8me de serveurs cr\u00e9\u00e9" },
			{ ensembleDeletedMsgKey, "Pool syst\u00e8me de serveurs supprim\u00e9" },
			{ hostAddedToEnsembleMsgKey, "H\u00f4te ajout\u00e9 au pool syst\u00e8me de serveurs" },
			{ hostRemovedFromEnsembleMsgKey, "H\u00f4te supprim\u00e9 dans le pool syst\u00e8me de serveurs" },
			{ vscDeployedMsgKey, "Collecte de syst\u00e8mes virtuels d\u00e9ploy\u00e9e" },
			{ vscUnDeployedMsgKey, "La collecte de syst\u00e8mes virtuels n'est plus d\u00e9ploy\u00e9e" },
			{ placementMsgKey, "Placement d\u00e9ploy\u00e9" },

			{ placementPlanMsgKey, "Plan de placement" },
			{ postPlacementPlanMsgKey, "Apr\u00e8s placement" },
			{ placementPlanOperationMsgKey, "Placement" },
			{ placementPlanValidationMsgKey, "Validation du placement" },

			{ testEventMsgKey, "Ev\u00e9nement de test" },
			{ thresholdEventMsgKey, "Ev\u00e9nement de seuil" },
			{ confirmationTimedoutMsgKey, "D\u00e9lai d'attente de la confirmation du plan d'\u00e9vacuation d\u00e9pass\u00e9" },
			{ confirmationPendingMsgKey, "Confirmation du plan d'\u00e9vacuation en attente" },
			{ confirmationAcceptedMsgKey, "Confirmation du plan d'\u00e9vacuation accept\u00e9e" },
			{ confirmationCanceledMsgKey, "Confirmation du plan d'\u00e9vacuation annul\u00e9e" },
			{ enterMaintenanceModeMegKey, "Passage de l'h\u00f4te en mode de maintenance" },
			{ exitMaintenanceModeMegKey, "Sortie de l'h\u00f4te du mode de maintenance" },
			{ recoveryStartedMsgKey, "D\u00e9marrage de la r\u00e9cup\u00e9ration" },
			{ recoveryCompletedMsgKey, "R\u00e9cup\u00e9ration termin\u00e9e" },
			{ recoveryFailedMsgKey, "Echec de la r\u00e9cup\u00e9ration" },
			{ relocationStartedMsgKey, "D\u00e9marrage de la r\u00e9allocation" },
			{ relocationCompletedMsgKey, "R\u00e9allocation termin\u00e9e" },
			{ relocationFailedMsgKey, "Echec de la r\u00e9allocation" },
			{ notInComplianceMsgKey, "Pool syst\u00e8me de serveurs non conforme" },
			{ inComplianceMsgKey, "Pool syst\u00e8me de serveurs conforme" },
			{ systemPoolProblemMsgKey, "Probl\u00e8me rencontr\u00e9 avec le pool syst\u00e8me de serveurs" },

			{ ensembleIdEventDetailMsgKey, "Identificateur du pool syst\u00e8me de serveurs" },
			{ ensembleNameEventDetailMsgKey, "Nom du pool syst\u00e8me de serveurs" },
			{ hostIdEventDetailMsgKey, "Identificateur de l'h\u00f4te" },
			{ hostNameEventDetailMsgKey, "Nom d'h\u00f4te" },
			{ vscIdEventDetailMsgKey, "Identificateur de la collecte de syst\u00e8mes virtuels" },
			{ vscNameEventDetailMsgKey, "Nom de la collecte de syst\u00e8mes virtuels" },
			{ eventDetailsMsgKey, "D\u00e9tails de l'\u00e9v\u00e9nement" },
			{ timestampEventDetailMsgKey, "Heure de l'\u00e9v\u00e9nement" },
			{ eventParentMsgKey, "Enfant de l'\u00e9v\u00e9nement" },

			{ handlerIdEventDetailMsgKey, "Identificateur du gestionnaire du placement" },
			{ operationIdEventDetailMsgKey, "Identificateur de l'op\u00e9ration de placement" },

			{ ensembleNameMsgKey, "Nom du pool syst\u00e8me de serveurs" },
			{ planIdMsgKey, "ID plan" },
			{ jobIDMsgKey, "ID travail" },
			{ hostIdMsgKey, "ID h\u00f4te" },
			{ taskIdMsgKey, "ID t\u00e2che" },
			{ vsIdMsgKey, "ID SV" },
			{ problemTextMsgKey, "Texte du probl\u00e8me" },
			{ statusEventDetailMsgKey, "Statut" },
			{ serviceRequestEventDetailMsgKey, "Demande de service" },

			{ pproblemEventDetailMsgKey, "Incident" },
			{ serviceStatusEventDetailMsgKey, "Etat du service" },
			{ lastUpdatedEventDetailMsgKey, "Derni\u00e8re mise \u00e0 jour" },
			{ problemNameEventDetailMsgKey, "Nom" },

			{ problemStatusPendingMsgKey, "En attente" },
			{ problemStatusCanceledMsgKey, "Annul\u00e9" },
			{ problemStatusConfirmedMsgKey, "Confirm\u00e9" },
			{ problemStatusTimedoutMsgKey, "Hors d\u00e9lai" },

			{ problemServiceStatusOpenMsgKey, "Ouvert" },
			{ problemServiceStatusCloseMsgKey, "Fermer" },
			{ problemNameMsgKey, "Statut du plan d'\u00e9vacuation en urgence" },

			{ METRIC_GROUP_DISPLAY_NAME, "Moniteurs du pool syst\u00e8me de serveurs" },
			{ METRIC_GROUP_DESCRIPTION, "Le gestionnaire de pools syst\u00e8me de serveurs surveille tous les pools syst\u00e8me de serveurs." },
			{ METRIC_CPU_UTIL_NAME, "Utilisation de l'unit\u00e9 centrale du pool syst\u00e8me de serveurs" },
			{ METRIC_CPU_UTIL_DESCRIPTION, "Pourcentage d'unit\u00e9 centrale utilis\u00e9e" },
			{ METRIC_PROVIDER_DISPLAY_NAME, "Fournisseur de m\u00e9triques relatives au gestionnaire de pools syst\u00e8me de serveurs" },
			{ METRIC_MEMORY_TOTAL_NAME, "M\u00e9moire du pool syst\u00e8me de serveurs" },
			{ METRIC_MEMORY_TOTAL_DESCRIPTION, "Quantit\u00e9 totale de m\u00e9moire" },
			{ METRIC_DISK_TOTAL_NAME, "Disque du pool syst\u00e8me de serveurs" },
			{ METRIC_DISK_TOTAL_DESCRIPTION, "Quantit\u00e9 totale d'espace disque" },

			{ com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title, "Cr\u00e9ation d'un pool syst\u00e8me de serveurs" },
			{ com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description, "Cr\u00e9ation d'un pool syst\u00e8me de serveurs" },

			{ com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title, "Suppression d'un pool syst\u00e8me de serveurs" },
			{ com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description, "Suppression d'un pool syst\u00e8me de serveurs" },

			{ com_ibm_ensemble_server_core_dependency_task_AddHostTask_title, "Ajout d'un h\u00f4te" },
			{ com_ibm_ensemble_server_core_dependency_task_AddHostTask_description, "Ajout d'un h\u00f4te au pool syst\u00e8me de serveurs" },

			{ com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title, "Suppression d'un h\u00f4te" },
			{ com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description, "Suppression d'un h\u00f4te dans le pool syst\u00e8me de serveurs" },

			{ com_ibm_ensemble_server_core_dependency_task_RelocateTask_title, "R\u00e9allocation" },
			{ com_ibm_ensemble_server_core_dependency_task_RelocateTask_description, "Evacuation d'un h\u00f4te ou r\u00e9allocation d'un syst\u00e8me virtuel dans le pool syst\u00e8me de serveurs" },

			{ com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title, "Passage au mode de maintenance" },
			{ com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description, "Fait passer les h\u00f4tes s\u00e9lectionn\u00e9s en mode de maintenance. Tous les travaux actifs sur cet h\u00f4te sont r\u00e9allou\u00e9s." },

			{ STATUS_SET_NOT_IN_COMPLIANCE_DESC, "Le pool syst\u00e8me de serveurs n'est pas conforme." },
			{ STATUS_SET_NOT_IN_COMPLIANCE_NAME, "Pool syst\u00e8me de serveurs non conforme" },
			{ STATUS_SET_RECOVERY_STARTED_DESC, "Le pool syst\u00e8me de serveurs d\u00e9marre un plan de reprise apr\u00e8s incident." },
			{ STATUS_SET_RECOVERY_STARTED_NAME, "Plan de reprise apr\u00e8s incident du pool syst\u00e8me de serveurs d\u00e9marr\u00e9" },
			{ STATUS_SET_RECOVERY_FAILED_DESC, "Le pool syst\u00e8me de serveurs a d\u00e9marr\u00e9 un plan de reprise apr\u00e8s incident, mais celui-ci a \u00e9chou\u00e9." },
			{ STATUS_SET_RECOVERY_FAILED_NAME, "Echec du plan de reprise apr\u00e8s incident du pool syst\u00e8me de serveurs" },
			{ STATUS_SET_RECOVERY_COMPLETED_DESC, "Le pool syst\u00e8me de serveurs a ex\u00e9cut\u00e9 correctement un plan de reprise apr\u00e8s incident." },
			{ STATUS_SET_RECOVERY_COMPLETED_NAME, "Plan de reprise apr\u00e8s incident du pool syst\u00e8me de serveurs termin\u00e9" },
			{ STATUS_SET_PLAN_CONFIRM_PENDING_DESC, "Le pool syst\u00e8me de serveurs a un plan de placement en attente d'une confirmation." },
			{ STATUS_SET_PLAN_CONFIRM_PENDING_NAME, "Plan de placement du pool syst\u00e8me de serveurs en attente d'une confirmation" },
			{ STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC, "Le pool syst\u00e8me de serveurs avait un plan de placement dont le d\u00e9lai d'attente de confirmation a expir\u00e9." },
			{ STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME, "Plan de placement du pool syst\u00e8me de serveurs arriv\u00e9 \u00e0 expiration" },
			{ STATUS_SET_RELOCATION_STARTED_DESC, "Le pool syst\u00e8me de serveurs a d\u00e9marr\u00e9 un plan de r\u00e9allocation." },
			{ STATUS_SET_RELOCATION_STARTED_NAME, "Plan de r\u00e9allocation d\u00e9marr\u00e9 par le pool syst\u00e8me de serveurs" },
			{ STATUS_SET_RELOCATION_COMPLETED_DESC, "Le pool syst\u00e8me de serveurs a ex\u00e9cut\u00e9 correctement un plan de r\u00e9allocation" },
			{ STATUS_SET_RELOCATION_COMPLETED_NAME, "Plan de r\u00e9allocation du pool syst\u00e8me de serveurs termin\u00e9" },
			{ STATUS_SET_RELOCATION_FAILED_DESC, "La tentative de r\u00e9allocation effectu\u00e9e par le pool syst\u00e8me de serveurs a \u00e9chou\u00e9." },
			{ STATUS_SET_RELOCATION_FAILED_NAME, "Echec du plan de r\u00e9allocation effectu\u00e9 par le pool syst\u00e8me de serveurs" } };

	/**
	 * ResourceBundle calls this method when it first needs the key table rather than on every
	 * getString, so the array it returns is read once to fill the lookup map.
	 */
	@Override
	public Object[][] getContents() {
		// Returns the shared static array itself on every call, not a copy, so all instances of
		// this bundle draw their entries from the same CONTENTS table.
		return CONTENTS;
	}

}
