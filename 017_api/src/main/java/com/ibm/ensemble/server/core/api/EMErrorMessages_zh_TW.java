/*
 * Supplies the zh_TW locale's texts for a message bundle family: the public String constants act
 * as lookup keys, and the private CONTENTS table pairs each key with its localized text.
 * ResourceBundle.getBundle picks this class by its _zh_TW suffix, then ListResourceBundle calls
 * getContents once to build its key map, and callers fetch text with getString using these
 * constants. Most error and event texts open with a DNZEMC code followed by digits and a letter,
 * and some hold {n} argument slots. Labels, metric names, task titles and status names carry
 * neither.
 */
package com.ibm.ensemble.server.core.api;

import java.util.ListResourceBundle;

/**
 * Server System Pool Error and Messages
 */
public class EMErrorMessages_zh_TW extends ListResourceBundle {
    
    /**
     * Copyright Statement constant.
     */
    public static final String COPYRIGHT = "Licensed Materials - Property of IBM " +
            "\u00a9 COPYRIGHT 2009, All Rights Reserved. US Government " +
            "Users restricted Rights - Use, Duplication or Disclosure " +
            "restricted by GSA ADP Schedule Contract with IBM Corp.";

    /**
     * Name of this class.
     */
    public static final String CLASS_NAME = "com.ibm.ensemble.server.core.api.EMErrorMessages_zh_TW";
    
    //------------------------------------------------------------------------------------
    // Message Keys

    public static final String ENSEMBLE_DOES_NOT_EXIST = "ENSEMBLE_DOES_NOT_EXIST";

    /**
     * Each key constant holds a string equal to its own field name. So
     * getString(GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE) and
     * getString("GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE") reach the same row, and lookups are
     * case-sensitive. The paired text is DNZEMC005E. It names GroupService literally and has no
     * argument slot.
     */
    public static final String GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE = "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE";

    /**
     * These static final fields are set from literals, so they are compile-time constants that
     * javac copies into every class that reads them. Changing a value without recompiling those
     * classes leaves them asking for the old key. That lookup then throws MissingResourceException
     * unless a parent bundle still has the old key. Paired text: DNZEMC006E, no slots.
     */
    public static final String GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE = "GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE";

    /**
     * Paired text: DNZEMC011E with one slot, {0}. The code shown to users lives only inside the
     * text and is not derived from the key. Renaming the constant never changes the printed code,
     * and editing the code never changes the key.
     */
    public static final String GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE = "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE";

    /**
     * Paired text: DNZEMC012E, with no slots. If a caller formats it with java.text.MessageFormat
     * and passes arguments anyway, they are silently ignored, because the pattern references none.
     */
    public static final String CTS_SERVICE_NOT_ACTIVE = "CTS_SERVICE_NOT_ACTIVE";

    /**
     * Paired text: DNZEMC013E, no slots. Its code directly follows the 012E row above, but the
     * table's ordering has no effect on lookup, which goes by key only.
     */
    public static final String CTS_EXCEPTION = "CTS_EXCEPTION";

    /**
     * Paired text: DNZEMC014E, with no argument slots.
     */
    public static final String STATUS_SERVICE_NOT_ACTIVE = "STATUS_SERVICE_NOT_ACTIVE";

    /**
     * Paired text: DNZEMC015E, no slots. The text carries no identifier of its own, so a caller
     * that wants one in the output must append it.
     */
    public static final String GETLEMHOSTID_RCS_EXCEPTION = "GETLEMHOSTID_RCS_EXCEPTION";

    /**
     * Paired text: DNZEMC016E with one slot, {0}, placed mid-sentence.
     */
    public static final String GETLEMHOSTID_HOST_LOOKUP_ERROR = "GETLEMHOSTID_HOST_LOOKUP_ERROR";

    /**
     * Paired text: DNZEMC017E. Its only slot, {0}, sits near the end of the text, so the value
     * passed at index 0 closes the message.
     */
    public static final String SERVICE_NO_EXTENSION_FOR_HOST = "SERVICE_NO_EXTENSION_FOR_HOST";

    /**
     * Paired text: DNZEMC018E, with no argument slots.
     */
    public static final String SERVICE_MEMBERLIST_ERROR = "SERVICE_MEMBERLIST_ERROR";

    /**
     * Paired text: DNZEMC021E with ''{0}'' and {1}. Under MessageFormat each doubled quote prints
     * as one quote mark. With arguments {"h1", "p1"}, the output shows 'h1' in quotes and p1 bare.
     * Shown unformatted, the raw doubled quotes and braces appear as written.
     */
    public static final String SERVICE_CAN_NOT_JOIN = "SERVICE_CAN_NOT_JOIN";

    /**
     * Paired text: DNZEMC023E. It uses the same quoting as the 021E row: {0} is wrapped in doubled
     * quotes that MessageFormat reduces to single ones, and {1} is bare.
     */
    public static final String SERVICE_OBJECT_NOT_FOUND = "SERVICE_OBJECT_NOT_FOUND";

    /**
     * Paired text: DNZEMC024E with one slot, {0}.
     */
    public static final String SERVICE_CAN_NOT_GET_CONTROLLER = "SERVICE_CAN_NOT_GET_CONTROLLER";

    /**
     * Paired text: DNZEMC025E with slot {0}. If the value is passed to MessageFormat as a Number
     * rather than a String, it is printed with grouping separators. For example, 1234567 comes out
     * as 1,234,567, which differs from a raw identifier.
     */
    public static final String ENSEMBLE_NOT_AVAILABLE = "ENSEMBLE_NOT_AVAILABLE";

    /**
     * Paired text: DNZEMC027E. Both slots appear in index order, {0} first and then {1}.
     */
    public static final String SERVICE_ERROR_WHILE_ADDING_MEMBER = "SERVICE_ERROR_WHILE_ADDING_MEMBER";

    /**
     * Paired text: DNZEMC028E, where {1} appears before {0} in the text. Slots bind by index, not
     * position: with arguments {"A", "B"}, B is printed first and A second. Callers should keep
     * the same argument order as for the 027E row.
     */
    public static final String SERVICE_ERROR_WHILE_REMOVING_MEMBER = "SERVICE_ERROR_WHILE_REMOVING_MEMBER";

    /**
     * Paired text: DNZEMC029E, with no argument slots.
     */
    public static final String STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE = "STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE";

    /**
     * Paired text: DNZEMC030E. It names ResourceCachingException literally but has no slot, so the
     * caught exception's own message is not part of this text.
     */
    public static final String GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION = "GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION";

    /**
     * Paired text: DNZEMC031E with one slot, {0}.
     */
    public static final String HOST_ALREADY_MEMBER = "HOST_ALREADY_MEMBER";

    /**
     * Paired text: DNZEMC032E with one slot, {0}.
     */
    public static final String HOST_NOT_FOUND = "HOST_NOT_FOUND";

    /**
     * Paired text: DNZEMC034E with one slot, {0}. The code 033 is not used by any row in this
     * table.
     */
    public static final String NO_VIRTUALSERVER_HOST = "NO_VIRTUALSERVER_HOST";
    
    /**
     * Paired text: DNZEMC035E, which wraps its only slot in parentheses as ({0}). The parentheses
     * are literal, so an empty argument still prints as ().
     */
    public static final String SERVICE_MISSING = "SERVICE_MISSING";

    /**
     * Paired text: DNZEMC038E, which references {1} only. MessageFormat accepts a value at index 0
     * but never prints it, so the value meant to be shown must be passed second. With {"x", "y"}
     * only y appears.
     */
    public static final String SET_SYSPOOL_PLATFORM_TYPE_FAILED = "SET_SYSPOOL_PLATFORM_TYPE_FAILED";

    /**
     * Paired text: DNZEMC039E, which includes the literal word Proxy. Here {1} appears before {0},
     * so arguments {"t", "p"} print p first and t later.
     */
    public static final String SET_HYPERVISOR_PROXY_TYPE_FAILED = "SET_HYPERVISOR_PROXY_TYPE_FAILED";

    /**
     * Paired text: DNZEMC040E. Like the 038E row it references only {1}, so index 0 is accepted
     * but never printed.
     */
    public static final String ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED = "ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED";

    /**
     * Paired text: DNZEMC041E with one slot, {0}.
     */
    public static final String GET_LIST_OF_VS_FAILED = "GET_LIST_OF_VS_FAILED";

    /**
     * Paired text: DNZEMC300E, with no slots. The key number and the printed code differ: 1300
     * becomes 300 here, while MSG_2001 becomes 201. No single offset links keys to codes, so
     * search logs by the code in the text.
     */
    public static final String MSG_1300 = "MSG_1300";

    /**
     * Paired text: DNZEMC301E. {0} is the first thing after the code, so the argument leads the
     * message body.
     */
    public static final String MSG_1301 = "MSG_1301";

    /**
     * Paired text: DNZEMC302E with one slot, {0}. No MSG_1303 key is declared alongside it.
     */
    public static final String MSG_1302 = "MSG_1302";

    /**
     * Paired text: DNZEMC304E with one slot, {0}.
     */
    public static final String MSG_1304 = "MSG_1304";
    
    /**
     * Paired text: DNZEMC305E with one slot, {0}. The rows from 305E through 312E each take
     * exactly one {0} and no {1}.
     */
    public static final String MSG_1305 = "MSG_1305";

    /**
     * Paired text: DNZEMC306E with one slot, {0}.
     */
    public static final String MSG_1306 = "MSG_1306";
    
    /**
     * Paired text: DNZEMC307E with one slot, {0}.
     */
    public static final String MSG_1307 = "MSG_1307";
    
    /**
     * Paired text: DNZEMC308E with one slot, {0}.
     */
    public static final String MSG_1308 = "MSG_1308";
    
    /**
     * Paired text: DNZEMC309E with one slot, {0}.
     */
    public static final String MSG_1309 = "MSG_1309";
    
    /**
     * Paired text: DNZEMC310E with one slot, {0}.
     */
    public static final String MSG_1310 = "MSG_1310";
    
    /**
     * Paired text: DNZEMC311E with one slot, {0}.
     */
    public static final String MSG_1311 = "MSG_1311";

    /**
     * Paired text: DNZEMC312E with one slot, {0}.
     */
    public static final String MSG_1312 = "MSG_1312";

    /**
     * Paired text: DNZEMC313E, where {1} comes before {0} and the literal OID appears more than
     * once. With {"P", "H"}, H prints first and P later.
     */
    public static final String MSG_1313 = "MSG_1313";

    /**
     * Paired text: DNZEMC314E, with {0} before {1}. This is the reverse of the 313E row's text
     * order, yet both rows bind arguments by index.
     */
    public static final String MSG_1314 = "MSG_1314";

    /**
     * Paired text: DNZEMC315E with one slot, {0}.
     */
    public static final String MSG_1315 = "MSG_1315";

    /**
     * Paired text: DNZEMC316E with one slot, {0}. No MSG_1317 key is declared between this one and
     * the next.
     */
    public static final String MSG_1316 = "MSG_1316";
    
    /**
     * Paired text: DNZEMC318E, with one slot {0} and the literal word URI.
     */
    public static final String MSG_1318 = "MSG_1318";
    
    /**
     * Paired text: DNZEMC319E with one slot, {0}.
     */
    public static final String MSG_1319 = "MSG_1319";
    
    /**
     * Paired text: DNZEMC320E, with the literal IP and ''{0}''. MessageFormat turns the doubled
     * quotes into single quote marks around the argument.
     */
    public static final String MSG_1320 = "MSG_1320";
    
    /**
     * Paired text: DNZEMC400E with one slot, {0}.
     */
    public static final String MSG_1400 = "MSG_1400";
    
    /**
     * Paired text: DNZEMC401E with one slot, {0}.
     */
    public static final String MSG_1401 = "MSG_1401";
    
    /**
     * Paired text: DNZEMC402E, with no argument slots.
     */
    public static final String MSG_1402 = "MSG_1402";
    
    /**
     * Paired text: DNZEMC403E, with no argument slots.
     */
    public static final String MSG_1403 = "MSG_1403";
    
    /**
     * Paired text: DNZEMC500E, with no slots. Among the MSGID keys, the suffix number plus 500
     * gives the printed code: MSGID3 gives 503E and MSGID8 gives 508E. The table keeps this
     * pairing by hand only.
     */
    public static final String CONSTRUCTOR_MSGID0 = "CONSTRUCTOR_MSGID0";
    
    /**
     * Paired text: DNZEMC501E with one slot, {0}.
     */
    public static final String CREATEENSEMBLE_MSGID1 = "CREATEENSEMBLE_MSGID1";
    
    /**
     * Paired text: DNZEMC502E with one slot, {0}.
     */
    public static final String DELETEENSEMBLE_MSGID2 = "DELETEENSEMBLE_MSGID2"; 
    
    /**
     * Paired text: DNZEMC503E with one slot, {0}.
     */
    public static final String GETENSEMBLE_MSGID3 = "GETENSEMBLE_MSGID3"; 
    
    /**
     * Paired text: DNZEMC504E, with no argument slots.
     */
    public static final String GETENSEMBLES_MSGID4 = "GETENSEMBLES_MSGID4"; 
    
    /**
     * Paired text: DNZEMC506E, with no argument slots. No MSGID5 key is declared.
     */
    public static final String GETHOSTFINDER_MSGID6 = "GETHOSTFINDER_MSGID6"; 
    
    /**
     * Paired text: DNZEMC507E with one slot, {0}.
     */
    public static final String GETVIRTUALSYSTEMCOLLECTION_MSGID7 = "GETVIRTUALSYSTEMCOLLECTION_MSGID7";
    
    /**
     * Paired text: DNZEMC508E with one slot, {0}.
     */
    public static final String STOREVIRTUALSYSTEMCOLLECTION_MSGID8 = "STOREVIRTUALSYSTEMCOLLECTION_MSGID8";
    
    /**
     * Paired text: DNZEMC518E, with no argument slots.
     */
    public static final String ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE = "ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE";
    
    /**
     * Paired text: DNZEMC519E, with no argument slots. It is among the longer texts, holding more
     * than one sentence.
     */
    public static final String ERROR_INVALID_STORAGE_POOL = "ERROR_INVALID_STORAGE_POOL";

    /**
     * Paired text: DNZEMC600E, with no argument slots. It is the only code in the 600 range in
     * this table.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED";

    /**
     * Paired text: DNZEMC700E with one slot, {0}. It opens the 700 range, which runs up to 720E.
     */
    public static final String LEM_H_ADD_HOST_FAILED = "LEM_H_ADD_HOST_FAILED";

    /**
     * Paired text: DNZEMC701E with one slot, {0}.
     */
    public static final String LEM_H_CREATE_ENSEMBELE_FAILED = "LEM_H_CREATE_ENSEMBELE_FAILED";

    /**
     * Paired text: DNZEMC702E with one slot, {0}.
     */
    public static final String LEM_H_REMOVE_HOST_FAILED = "LEM_H_REMOVE_HOST_FAILED";

    /**
     * Paired text: DNZEMC704E, with no slots. It contains LEM and VSG as literal Latin words.
     */
    public static final String LEM_H_LIST_VSG_FAILED = "LEM_H_LIST_VSG_FAILED";

    /**
     * Paired text: DNZEMC705E, with no argument slots.
     */
    public static final String LEM_H_REMOVE_VSG_FAILED = "LEM_H_REMOVE_VSG_FAILED";

    /**
     * Paired text: DNZEMC708E with one slot, {0}, placed early in the text.
     */
    public static final String LEM_METRIC_UNKNOWN = "LEM_METRIC_UNKNOWN";

    /**
     * Paired text: DNZEMC709E, with no argument slots.
     */
    public static final String LEM_ENSEMBLE_EMPTY = "LEM_ENSEMBLE_EMPTY";

    /**
     * Paired text: DNZEMC710E, with no argument slots.
     */
    public static final String LEM_H_DELETE_ENSEMBLE_FAILED = "LEM_H_DELETE_ENSEMBLE_FAILED";

    /**
     * Paired text: DNZEMC711E, with no argument slots.
     */
    public static final String LEM_GENERATE_EVACUATION_PLAN_FAILED = "LEM_GENERATE_EVACUATION_PLAN_FAILED";

    /**
     * Paired text: DNZEMC712E, with no argument slots.
     */
    public static final String LEM_EXCECUTE_EVACUATION_FAILED = "LEM_EXCECUTE_EVACUATION_FAILED";

    /**
     * Paired text: DNZEMC713E, with no argument slots.
     */
    public static final String LEM_CANCEL_EVACUATION_FAILED = "LEM_CANCEL_EVACUATION_FAILED";

    /**
     * Paired text: DNZEMC714E, with no argument slots.
     */
    public static final String LEM_COMPUTE_DEPLOY_PLAN_FAILED = "LEM_COMPUTE_DEPLOY_PLAN_FAILED";

    /**
     * Paired text: DNZEMC715E, with no argument slots.
     */
    public static final String LEM_EXECUTE_PLAN_FAILED = "LEM_EXECUTE_PLAN_FAILED";

    /**
     * Paired text: DNZEMC716E, with {0} near the start and {1} as the last token. Whatever is
     * passed at index 1 ends the message, so a long value there is not cut off by any following
     * text.
     */
    public static final String LEM_ADD_HOST_GET_EXT_PROPS = "LEM_ADD_HOST_GET_EXT_PROPS";

    /**
     * Paired text: DNZEMC717E, with no argument slots.
     */
    public static final String LEM_EXIT_MAINTENANCE_FAILED = "LEM_EXIT_MAINTENANCE_FAILED";

    /**
     * Paired text: DNZEMC718E, with no argument slots.
     */
    public static final String LEM_STORAGE_SELECTION_FAILED = "LEM_STORAGE_SELECTION_FAILED";

    /**
     * Paired text: DNZEMC719E, with no argument slots.
     */
    public static final String LEM_GENERATE_DEPLOY_PLAN_FAILED = "LEM_GENERATE_DEPLOY_PLAN_FAILED";

    /**
     * Paired text: DNZEMC720E, with no slots. It contains the literal word OVF.
     */
    public static final String OVF_OVERRIDE_FAILED = "OVF_OVERRIDE_FAILED";

    /**
     * Paired text: DNZEMC750E. The BASE_ keys map in declaration order onto the consecutive codes
     * 750E through 764E, fifteen keys for fifteen codes, and none of their texts has a slot.
     */
    public static final String BASE_NO_PS_SERVICE_KEY = "BASE_NO_PS_SERVICE_KEY";

    /**
     * Paired text: DNZEMC751E, with no argument slots.
     */
    public static final String BASE_NO_ME_FOUND_KEY = "BASE_NO_ME_FOUND_KEY";

    /**
     * Paired text: DNZEMC752E, with no argument slots.
     */
    public static final String BASE_COULD_NOT_CREATE_LRTM_JOB_KEY = "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY";

    /**
     * Paired text: DNZEMC753E, with no argument slots.
     */
    public static final String BASE_COULD_NOT_FIND_LRTM_JOB_KEY = "BASE_COULD_NOT_FIND_LRTM_JOB_KEY";

    /**
     * Paired text: DNZEMC754E, with no argument slots.
     */
    public static final String BASE_CAN_NOT_HANDLE_THIS_VS_KEY = "BASE_CAN_NOT_HANDLE_THIS_VS_KEY";

    /**
     * Paired text: DNZEMC755E, with no argument slots.
     */
    public static final String BASE_COULD_NOT_ASSOCIATE_JOB_KEY = "BASE_COULD_NOT_ASSOCIATE_JOB_KEY";

    /**
     * Paired text: DNZEMC756E, with no argument slots.
     */
    public static final String BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY = "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY";

    /**
     * Paired text: DNZEMC757E, with no argument slots.
     */
    public static final String BASE_MEMBER_COULD_NOT_BE_FND_KEY = "BASE_MEMBER_COULD_NOT_BE_FND_KEY";

    /**
     * Paired text: DNZEMC758E, with no argument slots.
     */
    public static final String BASE_NO_PLAN_RESULT_KEY = "BASE_NO_PLAN_RESULT_KEY";

    /**
     * Paired text: DNZEMC759E, with no argument slots.
     */
    public static final String BASE_NO_ELEMENT_KEY = "BASE_NO_ELEMENT_KEY";

    /**
     * Paired text: DNZEMC760E, with no argument slots.
     */
    public static final String BASE_NO_EMC_KEY = "BASE_NO_EMC_KEY";

    /**
     * Paired text: DNZEMC761E, with no argument slots.
     */
    public static final String BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY = "BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY";

    /**
     * Paired text: DNZEMC762E, with no argument slots.
     */
    public static final String BASE_PSIC_SB_EXCEPTION_KEY = "BASE_PSIC_SB_EXCEPTION_KEY";

    /**
     * Paired text: DNZEMC763E, with no argument slots.
     */
    public static final String BASE_PSIC_UNSUPPORTED_OPERATION_KEY = "BASE_PSIC_UNSUPPORTED_OPERATION_KEY";

    /**
     * Paired text: DNZEMC764E, with no slots. It closes the run of BASE_ codes.
     */
    public static final String BASE_KSIC_COULD_NOT_OBTAIN_KEY = "BASE_KSIC_COULD_NOT_OBTAIN_KEY";
    
    /**
     * Paired text: DNZEMC800E with one slot, {0}.
     */
    public static final String ERROR_VS_REMOVE = "ERROR_VS_REMOVE";

    /**
     * Paired text: DNZEMC200E, with no slots. It sits in the errors block, yet its code lies just
     * below the 201 to 249 range used by the MSG_20xx rows.
     */
    public static final String ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT ="ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT";

    /**
     * Paired text: DNZEMC201I with slot {0}. For the event keys, the printed code is the key
     * number minus 1800: 2001 gives 201, and 2049 gives 249. This offset differs from the minus
     * 1000 used by MSG_13xx and MSG_14xx.
     */
    public static final String MSG_2001 = "MSG_2001";
    
    /**
     * Paired text: DNZEMC202I with one slot, {0}.
     */
    public static final String MSG_2002 = "MSG_2002";
    
    /**
     * Paired text: DNZEMC203I, with {0} and {1} in index order.
     */
    public static final String MSG_2003 = "MSG_2003";
    
    /**
     * Paired text: DNZEMC204I, with {0} and {1} in index order.
     */
    public static final String MSG_2004 = "MSG_2004";
    
    /**
     * Paired text: DNZEMC205I, with no argument slots.
     */
    public static final String MSG_2005 = "MSG_2005";

    /**
     * Paired text: DNZEMC206I, with {0} and {1} in index order.
     */
    public static final String MSG_2006 = "MSG_2006";

    /**
     * Paired text: DNZEMC207I, with {0} and {1} in index order.
     */
    public static final String MSG_2007 = "MSG_2007";

    /**
     * Paired text: DNZEMC208I with one slot, {0}.
     */
    public static final String MSG_2008 = "MSG_2008";
    
    /**
     * Paired text: DNZEMC209I with one slot, {0}.
     */
    public static final String MSG_2009 = "MSG_2009"; 
    
    /**
     * Paired text: DNZEMC210I with one slot, {0}.
     */
    public static final String MSG_2010 = "MSG_2010"; 

    /**
     * Paired text: DNZEMC211I, with {0} first and {1} later.
     */
    public static final String MSG_2011 = "MSG_2011"; 

    /**
     * Paired text: DNZEMC212I, where {1} is printed before {0}. With {"A", "B"}, B appears first.
     */
    public static final String MSG_2012 = "MSG_2012"; 

    /**
     * Paired text: DNZEMC213I with one slot, {0}.
     */
    public static final String MSG_2013 = "MSG_2013"; 

    /**
     * Paired text: DNZEMC214E, with {1} printed before {0}. In the event range, five rows end in E
     * instead of I: 214, 224, 227, 230 and 237.
     */
    public static final String MSG_2014 = "MSG_2014";

    /**
     * Paired text: DNZEMC215I, with {1} printed before {0}, matching the slot order of the 214E
     * row.
     */
    public static final String MSG_2015 = "MSG_2015";

    /**
     * Paired text: DNZEMC216I, with no slots. From this row through MSG_2049, no event text holds
     * an argument slot.
     */
    public static final String MSG_2016 = "MSG_2016";
    
    /**
     * Paired text: DNZEMC217I, with no argument slots.
     */
    public static final String MSG_2017 = "MSG_2017";
    
    /**
     * Paired text: DNZEMC218I, with no argument slots.
     */
    public static final String MSG_2018 = "MSG_2018";
    
    /**
     * Paired text: DNZEMC219I, with no argument slots.
     */
    public static final String MSG_2019 = "MSG_2019";
    
    /**
     * Paired text: DNZEMC220I, with no argument slots.
     */
    public static final String MSG_2020 = "MSG_2020";
    
    /**
     * Paired text: DNZEMC221I, with no argument slots.
     */
    public static final String MSG_2021 = "MSG_2021";
    
    /**
     * Paired text: DNZEMC222I, with no slots. It contains the literal HWPFA in parentheses.
     */
    public static final String MSG_2022 = "MSG_2022";
    
    /**
     * Paired text: DNZEMC223I, with no slots and the same literal HWPFA.
     */
    public static final String MSG_2023 = "MSG_2023";
    
    /**
     * Paired text: DNZEMC224E, with no slots. It is one of the event-range codes that end in E.
     */
    public static final String MSG_2024 = "MSG_2024";
    
    /**
     * Paired text: DNZEMC225I, with no argument slots.
     */
    public static final String MSG_2025 = "MSG_2025";
    
    /**
     * Paired text: DNZEMC226I, with no argument slots.
     */
    public static final String MSG_2026 = "MSG_2026";
    
    /**
     * Paired text: DNZEMC227E, with no slots and a final letter E.
     */
    public static final String MSG_2027 = "MSG_2027";
    
    /**
     * Paired text: DNZEMC228I, with no argument slots.
     */
    public static final String MSG_2028 = "MSG_2028";
    
    /**
     * Paired text: DNZEMC229I, with no argument slots.
     */
    public static final String MSG_2029 = "MSG_2029";
    
    /**
     * Paired text: DNZEMC230E, with no slots and a final letter E.
     */
    public static final String MSG_2030 = "MSG_2030";
    
    /**
     * Paired text: DNZEMC231I, with no argument slots.
     */
    public static final String MSG_2031 = "MSG_2031";
    
    /**
     * Paired text: DNZEMC232I, with no argument slots.
     */
    public static final String MSG_2032 = "MSG_2032";
    
    /**
     * Paired text: DNZEMC233I, with no argument slots.
     */
    public static final String MSG_2033 = "MSG_2033";   

    /**
     * Paired text: DNZEMC234I, with no argument slots.
     */
    public static final String MSG_2034 = "MSG_2034";   

    /**
     * Paired text: DNZEMC235I, with no argument slots.
     */
    public static final String MSG_2035 = "MSG_2035";   

    /**
     * Paired text: DNZEMC236I, with no argument slots.
     */
    public static final String MSG_2036 = "MSG_2036";   
    
    /**
     * Paired text: DNZEMC237E, with no slots. It is the last event-range code ending in E.
     */
    public static final String MSG_2037 = "MSG_2037";   
    
    /**
     * Paired text: DNZEMC238I, with no argument slots.
     */
    public static final String MSG_2038 = "MSG_2038";   
    
    /**
     * Paired text: DNZEMC239I, with no argument slots.
     */
    public static final String MSG_2039 = "MSG_2039";   

    /**
     * Paired text: DNZEMC240I, with no argument slots.
     */
    public static final String MSG_2040 = "MSG_2040";   

    /**
     * Paired text: DNZEMC241I, with no argument slots.
     */
    public static final String MSG_2041 = "MSG_2041";   

    /**
     * Paired text: DNZEMC242I, with no argument slots.
     */
    public static final String MSG_2042 = "MSG_2042";   
        
    /**
     * Paired text: DNZEMC243I, with no argument slots.
     */
    public static final String MSG_2043 = "MSG_2043";   

    /**
     * Paired text: DNZEMC244I, with no argument slots.
     */
    public static final String MSG_2044 = "MSG_2044";   

    /**
     * Paired text: DNZEMC245I, with no argument slots.
     */
    public static final String MSG_2045 = "MSG_2045";   

    /**
     * Paired text: DNZEMC246I, with no argument slots.
     */
    public static final String MSG_2046 = "MSG_2046";   

    /**
     * Paired text: DNZEMC247I, with no argument slots.
     */
    public static final String MSG_2047 = "MSG_2047";   

    /**
     * Paired text: DNZEMC248I, with no argument slots.
     */
    public static final String MSG_2048 = "MSG_2048";   

    /**
     * Paired text: DNZEMC249I, with no slots. It closes the event range, where 2049 minus 1800
     * gives 249.
     */
    public static final String MSG_2049 = "MSG_2049";   
    
    /**
     * Paired text: DNZEMC260E, with no argument slots.
     */
    public static final String ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA ="ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA";

    /**
     * Paired text: DNZEMC261E, with ''{0}''. Under MessageFormat this prints the argument between
     * single quote marks.
     */
    public static final String ENSEMBLE_EVENT_MISSING_DATA ="ENSEMBLE_EVENT_MISSING_DATA";

    /**
     * Paired text: DNZEMC262E. Its body is identical to the 979E text under ERROR_UNKNOWN, so only
     * the printed code tells the two rows apart.
     */
    public static final String UNKNOWN_ERROR ="UNKNOWN_ERROR";

    /**
     * Paired text: DNZEMC991E with one slot, {0}.
     */
    public static final String ERROR_NO_TASK_TARGETS = "ERROR_NO_TASK_TARGETS";

    /**
     * Paired text: DNZEMC993E, with no argument slots.
     */
    public static final String NAME_OF_ENSEMBLE_IS_NULL = "NAME_OF_ENSEMBLE_IS_NULL";

    /**
     * Paired text: DNZEMC902E, with no slots. The 900 range here is not kept in table order: 991E
     * and 993E come before 902E.
     */
    public static final String IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION = "IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION";

    /**
     * Paired text: DNZEMC903E, with no slots. It contains the literal ID.
     */
    public static final String IMAGEHANDLER_INVALID_ID_EXCEPTION = "IMAGEHANDLER_INVALID_ID_EXCEPTION";

    /**
     * Paired text: DNZEMC904E, with no argument slots.
     */
    public static final String CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL = "CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL";

    /**
     * Paired text: DNZEMC906E, with no slots. It names ResourceCachingException literally.
     */
    public static final String CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION = "CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION";

    /**
     * Paired text: DNZEMC907E, with no slots. It names ResourceCollectionException literally.
     */
    public static final String CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION = "CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION";

    /**
     * Paired text: DNZEMC908E, with no slots. It contains the literal ID.
     */
    public static final String CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL = "CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL";
    
    /**
     * Paired text: DNZEMC909E, with no slots. It names CloneNotSupportedException literally.
     */
    public static final String CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION = "CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION";

    /**
     * Paired text: DNZEMC911E, with no slots. It contains the literal URI.
     */
    public static final String CREATEENSEMBLE_URI_SYNTAX_EXCEPTION = "CREATEENSEMBLE_URI_SYNTAX_EXCEPTION";

    /**
     * Paired text: DNZEMC914E, with no argument slots.
     */
    public static final String GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE = "GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE";

    /**
     * Paired text: DNZEMC915E with slot {0}. It names ResourceCachingException literally.
     */
    public static final String DELETEENSEMBLE_RESOURCECACHINGEXCEPTION = "DELETEENSEMBLE_RESOURCECACHINGEXCEPTION";
   
    /**
     * Paired text: DNZEMC917E, with no slots. It contains the literal words LEMHandler URL.
     */
    public static final String DELETEENSEMBLE_NOLEMHANDLERURL = "DELETEENSEMBLE_NOLEMHANDLERURL";

    /**
     * Paired text: DNZEMC925E, with no argument slots.
     */
    public static final String GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE = "GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE";

    /**
     * Paired text: DNZEMC926E with slot {0}. It names ResourceCachingException literally.
     */
    public static final String GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION = "GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION";

    /**
     * Paired text: DNZEMC929E, with {0} and then {1}.
     */
    public static final String ADDHOSTS_RESOURCECACHINGEXCEPTION = "ADDHOSTS_RESOURCECACHINGEXCEPTION";

    /**
     * Paired text: DNZEMC931E, with {0} and then {1}. It has the same slot layout as 929E.
     */
    public static final String ADDHOSTS_RESOURCECOLLECTIONEXCEPTION = "ADDHOSTS_RESOURCECOLLECTIONEXCEPTION";

    /**
     * Paired text: DNZEMC933E. It contains the literal getHostType, and {0} is the last slot,
     * shown after an ID label.
     */
    public static final String GETHOSTTYPE_HOST_NOT_AVAILABLE = "GETHOSTTYPE_HOST_NOT_AVAILABLE";

    /**
     * Paired text: DNZEMC934E, where {1} is printed before {0}. This is the reverse of the 929E
     * row's text order.
     */
    public static final String REMOVEHOST_RESOURCECACHINGEXCEPTION = "REMOVEHOST_RESOURCECACHINGEXCEPTION";

    /**
     * Paired text: DNZEMC936E, with {1} printed before {0}, matching the 934E row.
     */
    public static final String REMOVEHOST_RESOURCECOLLECTIONEXCEPTION = "REMOVEHOST_RESOURCECOLLECTIONEXCEPTION";

    /**
     * Paired text: DNZEMC940E, with no slots. It contains the literal IP.
     */
    public static final String GETHOSTIP_ERROR_GETTING_HOSTIP = "GETHOSTIP_ERROR_GETTING_HOSTIP";

    /**
     * Paired text: DNZEMC942E, with no slots. The literal LEM_HOST_ID inside it is plain text, not
     * a bundle key, so it is never substituted.
     */
    public static final String GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID = "GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID";

    /**
     * Paired text: DNZEMC944E, with no slots. It names ResourceCachingException literally.
     */
    public static final String GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION = "GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION";

    /**
     * Paired text: DNZEMC945E, with no slots. The exception name inside it is printed exactly as
     * stored in the table.
     */
    public static final String GET_ENSEMBLES_CLONE_NOT_SUPPORTED = "GET_ENSEMBLES_CLONE_NOT_SUPPORTED";

    /**
     * Paired text: DNZEMC946E, with no argument slots.
     */
    public static final String ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION = "ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION";

    /**
     * Paired text: DNZEMC947E, with no argument slots.
     */
    public static final String ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS = "ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS";

    /**
     * Paired text: DNZEMC949E, with no slots. The rows from 949E through 955E end right after
     * their last character with no {n}, so any detail meant to follow must be concatenated by the
     * caller.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR";

    /**
     * Paired text: DNZEMC950E, with no slots. It contains the literal ID.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR";

    /**
     * Paired text: DNZEMC951E, with no argument slots.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR";

    /**
     * Paired text: DNZEMC952E, with no argument slots.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR";

    /**
     * Paired text: DNZEMC953E, with no slots. It contains the literal IP.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR";

    /**
     * Paired text: DNZEMC954E, with no slots. It contains the literal IP.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR";

    /**
     * Paired text: DNZEMC955E, with no slots. It contains the literal ID.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR";

    /**
     * Paired text: DNZEMC956E, with no slots. It contains the literal XML.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER";

    /**
     * Paired text: DNZEMC957E, with no slots. It contains the literal XML.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT";

    /**
     * Paired text: DNZEMC958E, with no slots. It opens with the literal XML.
     */
    public static final String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR = "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR";

    /**
     * Paired text: DNZEMC963E, with no slots. It contains the literal word meta.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA";

    /**
     * Paired text: DNZEMC964E, with no slots. It contains the literal DOM.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER ="VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER";
    
    /**
     * Paired text: DNZEMC965E, with no slots. It contains the literals XML and meta.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA = "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA";
    
    /**
     * Paired text: DNZEMC966E, with no argument slots.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS ="VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS";
    
    /**
     * Paired text: DNZEMC967E. Its body is identical to the 972E row's, so only the code
     * distinguishes the two in output.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA ="VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA";
    
    /**
     * Paired text: DNZEMC968E, with no argument slots.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION ="VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION";
    
    /**
     * Paired text: DNZEMC969E, with no argument slots.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE ="VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE";
    
    /**
     * Paired text: DNZEMC972E. It has the same body as 967E, and the codes 970 and 971 are not
     * used in this table.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA ="VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA";
    
    /**
     * Paired text: DNZEMC973E, with no slots. It contains the literal word meta.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION ="VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION";
    
    /**
     * Paired text: DNZEMC974E, with no slots. It contains the literals XML and meta.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA ="VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA";
    
    /**
     * Paired text: DNZEMC975E. Its body is identical to the 980E row under GENERAL_EXCEPTION, so
     * only the code distinguishes them.
     */
    public static final String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION ="VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION";

    /**
     * Paired text: DNZEMC976E, with no slots. It contains the literal OID.
     */
    public static final String STORAGE_OID_PARAM_IS_NULL ="STORAGE_OID_PARAM_IS_NULL";

    /**
     * Paired text: DNZEMC977E, with no argument slots.
     */
    public static final String INVALID_POOL_OFFERING_LICENSE ="INVALID_POOL_OFFERING_LICENSE";

    /**
     * Paired text: DNZEMC978E, with no argument slots.
     */
    public static final String ERROR_RESILIENCE_CREATE ="ERROR_RESILIENCE_CREATE";

    /**
     * Paired text: DNZEMC979E. It has the same body as the 262E row under UNKNOWN_ERROR.
     */
    public static final String ERROR_UNKNOWN ="ERROR_UNKNOWN";

    /**
     * Paired text: DNZEMC980E. It has the same body as the 975E row.
     */
    public static final String GENERAL_EXCEPTION ="GENERAL_EXCEPTION";

    /**
     * Paired text: DNZEMC981E, with no argument slots.
     */
    public static final String NULL_POINTER_EXCEPTION ="NULL_POINTER_EXCEPTION";

    /**
     * Paired text: DNZEMC982E, with no argument slots.
     */
    public static final String INVALID_PROPERTY_EXCEPTION ="INVALID_PROPERTY_EXCEPTION";

    /**
     * Paired text: DNZEMC983E, with no argument slots.
     */
    public static final String INVALID_PROPERTY_NAMEORVALUE_EXCEPTION ="INVALID_PROPERTY_NAMEORVALUE_EXCEPTION";

    /**
     * Paired text: DNZEMC984E, with no argument slots.
     */
    public static final String INVALID_PROPERTY_VALUE_EXCEPTION ="INVALID_PROPERTY_VALUE_EXCEPTION";

    /**
     * Paired text: DNZEMC985E with one slot, {0}.
     */
    public static final String INVALID_ADD_SYSTEMPOOL_OPERATION ="INVALID_ADD_SYSTEMPOOL_OPERATION";

    /**
     * Paired text: DNZEMC986E with one slot, {0}. This is the highest code in the 980 run.
     */
    public static final String INVALID_DEL_SYSTEMPOOL_OPERATION ="INVALID_DEL_SYSTEMPOOL_OPERATION";

    /**
     * The paired row is a short snippet listed under Text snippets. It has no DNZEMC code and no
     * slot, so it is returned unchanged however it is formatted.
     */
    public static final String MSG_CAUSEDBY ="MSG_CAUSEDBY";

    /**
     * The paired text is a short label with no code and no slot.
     */
    public static final String RESILIENCE_STATUS_NAME = "RESILIENCE_STATUS_NAME";

    /**
     * The paired text has no code or slot. It contains the Latin words k-resiliency and HA
     * literally.
     */
    public static final String RESILIENCE_STATUS_DESCRIPTION = "RESILIENCE_STATUS_DESCRIPTION";

    // Life Cycle Events keys.
    public static final String lifecycleMsgKey="lifecycleMsgKey";
    /**
     * The life-cycle keys, starting one line above with lifecycleMsgKey, use camelCase names whose
     * values match exactly. A lookup with "LIFECYCLEMSGKEY" therefore finds nothing here. None of
     * these texts has a DNZEMC code or a slot.
     */
    public static final String ensembleCreatedMsgKey="ensembleCreatedMsgKey";
    /**
     * The paired text is a plain label with no code and no slot.
     */
    public static final String ensembleDeletedMsgKey="ensembleDeletedMsgKey";
    /**
     * The paired text is a plain label with no code and no slot.
     */
    public static final String hostAddedToEnsembleMsgKey="hostAddedToEnsembleMsgKey";
    /**
     * The paired text is a plain label with no code and no slot.
     */
    public static final String hostRemovedFromEnsembleMsgKey="hostRemovedFromEnsembleMsgKey";
    /**
     * The paired text is a plain label with no code and no slot.
     */
    public static final String vscDeployedMsgKey="vscDeployedMsgKey";
    /**
     * The paired text is a plain label with no code and no slot.
     */
    public static final String vscUnDeployedMsgKey="vscUnDeployedMsgKey";
    /**
     * The paired text is a plain label with no code and no slot.
     */
    public static final String placementMsgKey="placementMsgKey";
    public static final String placementPlanMsgKey="placementPlanMsgKey";
    public static final String postPlacementPlanMsgKey="postPlacementPlanMsgKey";
    public static final String placementPlanOperationMsgKey="placementPlanOperationMsgKey";
    public static final String placementPlanValidationMsgKey="placementPlanValidationMsgKey";
    public static final String testEventMsgKey="testEventMsgKey";
    /**
     * The paired text is a plain label with no code and no slot.
     */
    public static final String thresholdEventMsgKey="thresholdEventMsgKey";
    public static final String confirmationTimedoutMsgKey="confirmationTimedoutMsgKey";
    public static final String confirmationPendingMsgKey="confirmationPendingMsgKey";
    public static final String confirmationAcceptedMsgKey="confirmationAcceptedMsgKey";
    public static final String confirmationCanceledMsgKey="confirmationCanceledMsgKey";
    /**
     * The key's spelling, Meg rather than Msg, is also its value, so callers must use this exact
     * string or the constant.
     */
    public static final String enterMaintenanceModeMegKey="enterMaintenanceModeMegKey";
    /**
     * This key shares the Meg spelling of the line above, and the lookup matches that spelling
     * exactly.
     */
    public static final String exitMaintenanceModeMegKey="exitMaintenanceModeMegKey";
    public static final String recoveryStartedMsgKey="recoveryStartedMsgKey";
    public static final String recoveryCompletedMsgKey="recoveryCompletedMsgKey";
    public static final String recoveryFailedMsgKey="recoveryFailedMsgKey";
    public static final String relocationStartedMsgKey="relocationStartedMsgKey";
    public static final String relocationCompletedMsgKey="relocationCompletedMsgKey";
    public static final String relocationFailedMsgKey="relocationFailedMsgKey";
    /**
     * The paired text is identical to the STATUS_SET_NOT_IN_COMPLIANCE_NAME row, so the two keys
     * print the same words.
     */
    public static final String notInComplianceMsgKey="notInComplianceMsgKey";
    public static final String inComplianceMsgKey="inComplianceMsgKey";
    public static final String systemPoolProblemMsgKey="systemPoolProblemMsgKey";
    /**
     * The paired text is a plain field label with no code and no slot.
     */
    public static final String ensembleIdEventDetailMsgKey="ensembleIdEventDetailMsgKey";
    /**
     * The paired text is identical to the row under ensembleNameMsgKey, so either key yields the
     * same label.
     */
    public static final String ensembleNameEventDetailMsgKey="ensembleNameEventDetailMsgKey";
    /**
     * The paired text is identical to the row under hostIdMsgKey. It contains the literal ID.
     */
    public static final String hostIdEventDetailMsgKey="hostIdEventDetailMsgKey";
    public static final String hostNameEventDetailMsgKey="hostNameEventDetailMsgKey";
    public static final String vscIdEventDetailMsgKey="vscIdEventDetailMsgKey";
    public static final String vscNameEventDetailMsgKey="vscNameEventDetailMsgKey";
    /**
     * The paired text is a plain field label with no code and no slot.
     */
    public static final String eventDetailsMsgKey="eventDetailsMsgKey";
    public static final String timestampEventDetailMsgKey="timestampEventDetailMsgKey";
    public static final String eventParentMsgKey="eventParentMsgKey";
    public static final String handlerIdEventDetailMsgKey="handlerIdEventDetailMsgKey";
    public static final String operationIdEventDetailMsgKey="operationIdEventDetailMsgKey";
    /**
     * The paired text is the same label as the ensembleNameEventDetailMsgKey row.
     */
    public static final String ensembleNameMsgKey="ensembleNameMsgKey";
    public static final String planIdMsgKey="planIdMsgKey";
    public static final String jobIDMsgKey="jobIDMsgKey";
    /**
     * The paired text is the same label as the hostIdEventDetailMsgKey row.
     */
    public static final String hostIdMsgKey="hostIdMsgKey";
    public static final String taskIdMsgKey="taskIdMsgKey";
    /**
     * The paired text is VS ID entirely in Latin letters, so it reads the same in any locale.
     */
    public static final String vsIdMsgKey="vsIdMsgKey";
    public static final String problemTextMsgKey="problemTextMsgKey";
    public static final String statusEventDetailMsgKey="statusEventDetailMsgKey";
    public static final String serviceRequestEventDetailMsgKey="serviceRequestEventDetailMsgKey";
    /**
     * The key's doubled p is part of its value, so the lookup must use this exact spelling.
     */
    public static final String pproblemEventDetailMsgKey="pproblemEventDetailMsgKey";
    public static final String serviceStatusEventDetailMsgKey="serviceStatusEventDetailMsgKey";
    public static final String lastUpdatedEventDetailMsgKey="lastUpdatedEventDetailMsgKey";
    public static final String problemNameEventDetailMsgKey="problemNameEventDetailMsgKey";
    public static final String problemStatusPendingMsgKey="problemStatusPendingMsgKey";
    public static final String problemStatusCanceledMsgKey="problemStatusCanceledMsgKey";
    public static final String problemStatusConfirmedMsgKey="problemStatusConfirmedMsgKey";
    public static final String problemStatusTimedoutMsgKey="problemStatusTimedoutMsgKey";
    public static final String problemServiceStatusOpenMsgKey="problemServiceStatusOpenMsgKey";
    public static final String problemServiceStatusCloseMsgKey="problemServiceStatusCloseMsgKey";
    /**
     * The paired text is a plain label with no code and no slot. It closes the life-cycle block.
     */
    public static final String problemNameMsgKey="problemNameMsgKey";
    
    // Metric provider constants
    public static final String METRIC_GROUP_DISPLAY_NAME = "METRIC_GROUP_DISPLAY_NAME";
    /**
     * The metric keys, starting one line above with METRIC_GROUP_DISPLAY_NAME, pair with plain
     * names and descriptions that have no DNZEMC code and no slot.
     */
    public static final String METRIC_GROUP_DESCRIPTION = "METRIC_GROUP_DESCRIPTION";
    public static final String METRIC_CPU_UTIL_NAME = "METRIC_CPU_UTIL_NAME";
    /**
     * The paired text contains the literal CPU and has no argument slot.
     */
    public static final String METRIC_CPU_UTIL_DESCRIPTION = "METRIC_CPU_UTIL_DESCRIPTION";
    public static final String METRIC_PROVIDER_DISPLAY_NAME = "METRIC_PROVIDER_DISPLAY_NAME";
    /**
     * The paired text is a display name with no code and no slot.
     */
    public static final String METRIC_MEMORY_TOTAL_NAME = "METRIC_MEMORY_TOTAL_NAME";
    public static final String METRIC_MEMORY_TOTAL_DESCRIPTION = "METRIC_MEMORY_TOTAL_DESCRIPTION";
    public static final String METRIC_DISK_TOTAL_NAME = "METRIC_DISK_TOTAL_NAME";
    /**
     * The paired text is a description with no code and no slot. It closes the metric block.
     */
    public static final String METRIC_DISK_TOTAL_DESCRIPTION = "METRIC_DISK_TOTAL_DESCRIPTION";

    /**
     * The task keys are long, but each still holds a value equal to its own field name. The paired
     * title here has the same text as the description on the next key.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title";
    
    /**
     * The paired text is identical to the title row above it.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description";
    
    /**
     * The paired title has the same text as the description on the next key.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title";
    
    /**
     * The paired text is identical to the Delete title row above it.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description = "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description";
    
    /**
     * Unlike the Create and Delete pairs, this title and its description differ.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_title = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_title";
    
    /**
     * The paired text is a description with no code and no slot.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_AddHostTask_description = "com_ibm_ensemble_server_core_dependency_task_AddHostTask_description";
    
    /**
     * The paired text is a title with no code and no slot.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title";
    
    /**
     * The paired text is a description with no code and no slot.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description = "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description";

    /**
     * The paired text is a title with no code and no slot.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_title = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title";
    
    /**
     * The paired text is a description with no code and no slot.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_RelocateTask_description = "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description";
    
    /**
     * The paired text is a title with no code and no slot.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title";
    
    /**
     * The paired text is a description with no code and no slot. It is the last task row.
     */
    public static final String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description = "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description";

    // Service Status Names and Descriptions
    public static final String STATUS_SET_NOT_IN_COMPLIANCE_DESC = "STATUS_SET_NOT_IN_COMPLIANCE_DESC";
    /**
     * The status keys, starting one line above, come in DESC and NAME pairs. The NAME text here
     * matches the notInComplianceMsgKey row. No status text has a DNZEMC code or a slot.
     */
    public static final String STATUS_SET_NOT_IN_COMPLIANCE_NAME = "STATUS_SET_NOT_IN_COMPLIANCE_NAME";
    /**
     * The paired text is the description of a DESC and NAME pair, with no code and no slot.
     */
    public static final String STATUS_SET_RECOVERY_STARTED_DESC = "STATUS_SET_RECOVERY_STARTED_DESC";
    /**
     * The paired text is the short name of the pair begun on the line above.
     */
    public static final String STATUS_SET_RECOVERY_STARTED_NAME = "STATUS_SET_RECOVERY_STARTED_NAME";
    /**
     * The paired text is a description with no code and no slot.
     */
    public static final String STATUS_SET_RECOVERY_FAILED_DESC = "STATUS_SET_RECOVERY_FAILED_DESC";
    /**
     * The paired text is the short name that goes with the description above.
     */
    public static final String STATUS_SET_RECOVERY_FAILED_NAME = "STATUS_SET_RECOVERY_FAILED_NAME";
    /**
     * The paired text is a description with no code and no slot.
     */
    public static final String STATUS_SET_RECOVERY_COMPLETED_DESC = "STATUS_SET_RECOVERY_COMPLETED_DESC";
    /**
     * The paired text is the short name that goes with the description above.
     */
    public static final String STATUS_SET_RECOVERY_COMPLETED_NAME = "STATUS_SET_RECOVERY_COMPLETED_NAME";
    /**
     * The paired text is a description with no code and no slot.
     */
    public static final String STATUS_SET_PLAN_CONFIRM_PENDING_DESC = "STATUS_SET_PLAN_CONFIRM_PENDING_DESC";
    /**
     * The paired text is the short name that goes with the description above.
     */
    public static final String STATUS_SET_PLAN_CONFIRM_PENDING_NAME = "STATUS_SET_PLAN_CONFIRM_PENDING_NAME";
    /**
     * The paired text is a description with no code and no slot.
     */
    public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC";
    /**
     * The paired text is the short name that goes with the description above.
     */
    public static final String STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME";
    /**
     * The paired text is a description with no code and no slot.
     */
    public static final String STATUS_SET_RELOCATION_STARTED_DESC = "STATUS_SET_RELOCATION_STARTED_DESC";
    /**
     * The paired text is the short name that goes with the description above.
     */
    public static final String STATUS_SET_RELOCATION_STARTED_NAME = "STATUS_SET_RELOCATION_STARTED_NAME";
    /**
     * The paired text is a description with no code and no slot.
     */
    public static final String STATUS_SET_RELOCATION_COMPLETED_DESC = "STATUS_SET_RELOCATION_COMPLETED_DESC";
    /**
     * The paired text is the short name that goes with the description above.
     */
    public static final String STATUS_SET_RELOCATION_COMPLETED_NAME = "STATUS_SET_RELOCATION_COMPLETED_NAME";
    /**
     * The paired text is a description with no code and no slot.
     */
    public static final String STATUS_SET_RELOCATION_FAILED_DESC = "STATUS_SET_RELOCATION_FAILED_DESC";
    /**
     * This is the last row of CONTENTS. Its paired text is the short name for the description
     * above.
     */
    public static final String STATUS_SET_RELOCATION_FAILED_NAME = "STATUS_SET_RELOCATION_FAILED_NAME";


    /** 
     * The contents of this resource bundle.
     */
    private static final Object[][] CONTENTS = {
        // errors
        {ENSEMBLE_DOES_NOT_EXIST, "DNZEMC001E \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7269\u4ef6 ID (OID) {0} \u7121\u6548\u3002"},
        {GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE, "DNZEMC005E GroupService \u76ee\u524d\u4e0d\u5728\u4f5c\u7528\u4e2d\u3002"},
        {GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE, "DNZEMC006E \u8cc7\u6599\u5eab\u670d\u52d9\u76ee\u524d\u4e0d\u5728\u4f5c\u7528\u4e2d\u3002"},
        {GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE, "DNZEMC011E \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7269\u4ef6 ID (OID) {0} \u4e0d\u5b58\u5728\u3002"},
        {CTS_SERVICE_NOT_ACTIVE, "DNZEMC012E \u300c\u8a8d\u8b49\u8f49\u63db\u670d\u52d9\u300d\u76ee\u524d\u4e0d\u5728\u4f5c\u7528\u4e2d\u3002"},
        {CTS_EXCEPTION, "DNZEMC013E \u5f9e\u300c\u8a8d\u8b49\u8f49\u63db\u670d\u52d9\u300d\u53d6\u5f97\u6240\u6709\u5c0d\u6620\u5931\u6557\u3002"},
        {STATUS_SERVICE_NOT_ACTIVE, "DNZEMC014E \u300c\u72c0\u614b\u670d\u52d9\u300d\u76ee\u524d\u4e0d\u5728\u4f5c\u7528\u4e2d\u3002"},
        {GETLEMHOSTID_RCS_EXCEPTION, "DNZEMC015E \u4e3b\u6a5f\u7269\u4ef6 ID (OID) \u7121\u6548\u3002"},
        {GETLEMHOSTID_HOST_LOOKUP_ERROR, "DNZEMC016E \u5728\u8cc7\u6599\u5eab\u4e2d\u627e\u4e0d\u5230\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7269\u4ef6 ID (OID) {0} \u7684\u5167\u5bb9\u3002"},
        {SERVICE_NO_EXTENSION_FOR_HOST, "DNZEMC017E \u627e\u4e0d\u5230\u4e3b\u6a5f\u7684\u5ef6\u4f38\u3002\u4e3b\u6a5f\u7269\u4ef6 ID (OID) \u662f {0}\u3002"},
        {SERVICE_MEMBERLIST_ERROR, "DNZEMC018E \u7121\u6cd5\u53d6\u5f97\u4e3b\u6a5f\u7684\u7269\u4ef6 ID (OID)\uff0c\u9019\u4e9b\u4e3b\u6a5f\u662f\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u6210\u54e1\u3002"},
        {SERVICE_CAN_NOT_JOIN, "DNZEMC021E \u4e3b\u6a5f ''{0}'' \u7121\u6cd5\u7d50\u5408\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u4e2d\u7684 {1}\u3002"},
        {SERVICE_OBJECT_NOT_FOUND, "DNZEMC023E \u627e\u4e0d\u5230\u985e\u578b\u70ba ''{0}'' \u4e14\u7269\u4ef6 ID (OID) \u70ba {1} \u7684\u7269\u4ef6\u3002"},
        {SERVICE_CAN_NOT_GET_CONTROLLER, "DNZEMC024E \u7121\u6cd5\u53d6\u5f97\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u7684\u63a7\u5236\u5668\u4e3b\u6a5f\u3002"},
        {ENSEMBLE_NOT_AVAILABLE, "DNZEMC025E \u627e\u4e0d\u5230\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u3002"},
        {SERVICE_ERROR_WHILE_ADDING_MEMBER, "DNZEMC027E \u7121\u6cd5\u5c07\u6210\u54e1\u4e3b\u6a5f\u7269\u4ef6 ID (OID) {0} \u65b0\u589e\u81f3\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7269\u4ef6 ID (OID) {1}\u3002"},
        {SERVICE_ERROR_WHILE_REMOVING_MEMBER, "DNZEMC028E \u7121\u6cd5\u5f9e\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7269\u4ef6 ID (OID) {1} \u79fb\u9664\u6210\u54e1\u4e3b\u6a5f\u7269\u4ef6 ID (OID) {0}\u3002"},
        {STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE, "DNZEMC029E \u7121\u6cd5\u53d6\u5f97\u865b\u64ec\u4f3a\u670d\u5668\u7684\u72c0\u614b"},
        {GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION, "DNZEMC030E \u8a66\u5716\u53d6\u5f97\u865b\u64ec\u4f3a\u670d\u5668\u7684\u72c0\u614b\u6642\uff0c\u6355\u6349\u5230 ResourceCachingException\u3002"},
        {HOST_ALREADY_MEMBER, "DNZEMC031E \u4e3b\u6a5f\u7269\u4ef6 ID (OID) {0} \u5df2\u7d93\u662f\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u6210\u54e1\u3002"},
        {HOST_NOT_FOUND, "DNZEMC032E \u627e\u4e0d\u5230\u4e3b\u6a5f\u7269\u4ef6 ID (OID) {0}"},
        {NO_VIRTUALSERVER_HOST, "DNZEMC034E \u6c92\u6709\u8207\u865b\u64ec\u4f3a\u670d\u5668\u7269\u4ef6 ID (OID) {0} \u76f8\u95dc\u7684\u4e3b\u6a5f"},
        {SERVICE_MISSING, "DNZEMC035E \u7121\u6cd5\u4f7f\u7528\u5fc5\u8981\u7684\u670d\u52d9 ({0})\u3002"},
        {SET_SYSPOOL_PLATFORM_TYPE_FAILED, "DNZEMC038E \u8a2d\u5b9a\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1} \u7684\u5e73\u53f0\u985e\u578b\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {SET_HYPERVISOR_PROXY_TYPE_FAILED, "DNZEMC039E \u8a2d\u5b9a\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1} \u7684 Proxy \u985e\u578b {0} \u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED, "DNZEMC040E \u91dd\u5c0d\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1} \u4e2d\u7684\u6240\u6709\u4e3b\u6a5f\u57f7\u884c\u7dad\u8b77\u6a21\u5f0f\u6aa2\u67e5\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {GET_LIST_OF_VS_FAILED, "DNZEMC041E \u53d6\u5f97\u5de5\u4f5c\u91cf {0} \u7684\u865b\u64ec\u4f3a\u670d\u5668\u6e05\u55ae\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1300, "DNZEMC300E \u7121\u6cd5\u63d0\u53d6\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u652f\u63f4\u7684\u5167\u5bb9\u3002"},
        {MSG_1301, "DNZEMC301E {0} \u662f\u7121\u6548\u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5167\u5bb9\u540d\u7a31\u3002"},
        {MSG_1302, "DNZEMC302E \u8d77\u59cb\u8a2d\u5b9a\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1304, "DNZEMC304E \u53d6\u5f97\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u8aaa\u660e\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1305, "DNZEMC305E \u53d6\u5f97\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u540d\u7a31\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1306, "DNZEMC306E \u53d6\u5f97\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u4e3b\u6a5f\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1307, "DNZEMC307E \u53d6\u5f97\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u72c0\u614b\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1308, "DNZEMC308E \u53d6\u5f97\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u985e\u578b\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1309, "DNZEMC309E \u53d6\u5f97\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u4e0a\u5df2\u90e8\u7f72\u7684\u300c\u865b\u64ec\u7cfb\u7d71\u96c6\u5408\u300d\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1310, "DNZEMC310E \u8a2d\u5b9a\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u8aaa\u660e\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1311, "DNZEMC311E \u8a2d\u5b9a\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u540d\u7a31\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1312, "DNZEMC312E \u8a2d\u5b9a\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u72c0\u614b\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1313, "DNZEMC313E \u5c07\u7269\u4ef6 ID (OID) \u70ba {1} \u7684\u4e3b\u6a5f\u65b0\u589e\u81f3 OID \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1314, "DNZEMC314E \u5f9e OID \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u79fb\u9664\u7269\u4ef6 ID (OID) \u70ba {1} \u7684\u4e3b\u6a5f\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1315, "DNZEMC315E \u53d6\u5f97\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u5167\u5bb9\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1316, "DNZEMC316E \u8a2d\u5b9a\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u5167\u5bb9\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1318, "DNZEMC318E \u53d6\u5f97\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u4e4b\u300c\u5132\u5b58\u9ad4\u300d\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7ba1\u7406\u7a0b\u5f0f URI \u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1319, "DNZEMC319E \u5f9e\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u53d6\u5f97\u5ea6\u91cf {0} \u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1320, "DNZEMC320E \u65b0\u589e\u4e3b\u6a5f\u6642\u767c\u751f\u932f\u8aa4\uff0c\u56e0\u70ba\u4e3b\u6a5f ''{0}'' IP \u4f4d\u5740\u4e0d\u660e\u3002"},
        {MSG_1400, "DNZEMC400E \u91dd\u5c0d\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\uff0c\u5c0b\u627e\u5099\u7528\u4e3b\u6a5f\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1401, "DNZEMC401E \u91dd\u5c0d\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4e3b\u6a5f\uff0c\u5c0b\u627e\u5099\u7528\u4e3b\u6a5f\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1402, "DNZEMC402E \u91dd\u5c0d\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\uff0c\u5c0b\u627e\u7b2c\u4e00\u500b\u5099\u7528\u4e3b\u6a5f\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_1403, "DNZEMC403E \u8d77\u59cb\u8a2d\u5b9a\u4e3b\u6a5f\u641c\u5c0b\u5668\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {CONSTRUCTOR_MSGID0, "DNZEMC500E \u8d77\u59cb\u8a2d\u5b9a\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7ba1\u7406\u7a0b\u5f0f\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {CREATEENSEMBLE_MSGID1, "DNZEMC501E \u7121\u6cd5\u5efa\u7acb\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0}\u3002"},
        {DELETEENSEMBLE_MSGID2, "DNZEMC502E \u7121\u6cd5\u522a\u9664\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u3002"},
        {GETENSEMBLE_MSGID3, "DNZEMC503E \u5c0b\u627e\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {GETENSEMBLES_MSGID4, "DNZEMC504E \u5c0b\u627e\u53ef\u7528\u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u6e05\u55ae\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {GETHOSTFINDER_MSGID6, "DNZEMC506E \u53d6\u5f97\u4e3b\u6a5f\u641c\u5c0b\u5668\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {GETVIRTUALSYSTEMCOLLECTION_MSGID7, "DNZEMC507E \u64f7\u53d6\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u865b\u64ec\u7cfb\u7d71\u96c6\u5408\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {STOREVIRTUALSYSTEMCOLLECTION_MSGID8, "DNZEMC508E \u4ee5\u540d\u7a31 {0} \u5132\u5b58\u865b\u64ec\u7cfb\u7d71\u96c6\u5408\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE, "DNZEMC518E \u5c0b\u627e\u5df2\u904e\u6ffe\u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u6e05\u55ae\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {ERROR_INVALID_STORAGE_POOL, "DNZEMC519E \u4f7f\u7528\u8005\u5df2\u5c0d\u300c\u5132\u5b58\u9ad4\u300d\u9078\u53d6\u7121\u6548\u7684\u5132\u5b58\u5340\u985e\u578b\u3002\u8acb\u4ee5\u300c\u5132\u5b58\u9ad4\u7cfb\u7d71\u5132\u5b58\u5340\u300d\u6216\u300c\u5132\u5b58\u5340\u300d\u518d\u8a66\u4e00\u6b21\u3002"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED, "DNZEMC600E \u7121\u6cd5\u5f9e\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u300c\u7ba1\u7406\u7a0b\u5f0f\u4ee3\u7406\u7a0b\u5f0f\u300d\u64f7\u53d6\u7d50\u679c"},
        {LEM_H_ADD_HOST_FAILED, "DNZEMC700E \u65b0\u589e\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4e3b\u6a5f\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_H_CREATE_ENSEMBELE_FAILED, "DNZEMC701E \u5efa\u7acb\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_H_REMOVE_HOST_FAILED, "DNZEMC702E \u79fb\u9664\u7269\u4ef6 ID (OID) \u70ba {0} \u7684\u4e3b\u6a5f\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_H_LIST_VSG_FAILED, "DNZEMC704E \u5f9e LEM \u53d6\u5f97\u53ef\u7528\u7684 VSG \u6e05\u55ae\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_H_REMOVE_VSG_FAILED, "DNZEMC705E \u79fb\u9664\u5de5\u4f5c\u91cf\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_METRIC_UNKNOWN, "DNZEMC708E \u5ea6\u91cf\u985e\u578b {0} \u4e0d\u660e\u3002\u7121\u6cd5\u53d6\u5f97\u5ea6\u91cf\u8cc7\u6599\u3002"},
        {LEM_ENSEMBLE_EMPTY, "DNZEMC709E \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u662f\u7a7a\u7684\u3002\u7121\u6cd5\u53d6\u5f97\u5ea6\u91cf\u8cc7\u6599\u3002"},
        {LEM_H_DELETE_ENSEMBLE_FAILED, "DNZEMC710E \u522a\u9664\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_GENERATE_EVACUATION_PLAN_FAILED, "DNZEMC711E \u7522\u751f\u91cd\u65b0\u5b9a\u4f4d\u7684\u8a08\u5283\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_EXCECUTE_EVACUATION_FAILED, "DNZEMC712E \u57f7\u884c\u91cd\u65b0\u5b9a\u4f4d\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_CANCEL_EVACUATION_FAILED, "DNZEMC713E \u53d6\u6d88\u91cd\u65b0\u5b9a\u4f4d\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_COMPUTE_DEPLOY_PLAN_FAILED, "DNZEMC714E \u8a08\u7b97\u90e8\u7f72\u8a08\u5283\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_EXECUTE_PLAN_FAILED, "DNZEMC715E \u57f7\u884c\u8a08\u5283\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_ADD_HOST_GET_EXT_PROPS, "DNZEMC716E \u5f9e\u4e3b\u6a5f {0} \u64f7\u53d6\u5ef6\u4f38\u5167\u5bb9\u6642\u767c\u751f\u932f\u8aa4\u3002\u4e3b\u6a5f\u7121\u6cd5\u65b0\u589e\u81f3\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u3002\u539f\u56e0\uff1a{1}"},
        {LEM_EXIT_MAINTENANCE_FAILED, "DNZEMC717E \u7d50\u675f\u7dad\u8b77\u6a21\u5f0f\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {LEM_STORAGE_SELECTION_FAILED, "DNZEMC718E \u7121\u6cd5\u4f7f\u7528\u5132\u5b58\u9ad4\u7cfb\u7d71\u5132\u5b58\u5340\u3002"},
        {LEM_GENERATE_DEPLOY_PLAN_FAILED, "DNZEMC719E \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u627e\u4e0d\u5230\u53ef\u7528\u65bc\u90e8\u7f72\u7684\u4e3b\u6a5f\u3002\u5982\u9700\u76f8\u95dc\u8cc7\u8a0a\uff0c\u8acb\u53c3\u95b1\u932f\u8aa4\u65e5\u8a8c\u3002"},
        {OVF_OVERRIDE_FAILED, "DNZEMC720E \u7121\u6cd5\u7f6e\u63db OVF \u503c\u3002\u5982\u9700\u76f8\u95dc\u8cc7\u8a0a\uff0c\u8acb\u53c3\u95b1\u932f\u8aa4\u65e5\u8a8c\u3002"},
        {BASE_NO_PS_SERVICE_KEY, "DNZEMC750E \u7121\u6cd5\u4f7f\u7528\u653e\u7f6e\u670d\u52d9\u3002"},
        {BASE_NO_ME_FOUND_KEY, "DNZEMC751E \u627e\u4e0d\u5230\u53d7\u7ba1\u7406\u8cc7\u6e90\u3002"},
        {BASE_COULD_NOT_CREATE_LRTM_JOB_KEY, "DNZEMC752E \u7121\u6cd5\u5efa\u7acb\u672c\u7aef\u5de5\u4f5c\u3002"},
        {BASE_COULD_NOT_FIND_LRTM_JOB_KEY, "DNZEMC753E \u627e\u4e0d\u5230\u672c\u7aef\u5de5\u4f5c\u3002"},
        {BASE_CAN_NOT_HANDLE_THIS_VS_KEY, "DNZEMC754E \u7121\u6cd5\u91cd\u65b0\u5b9a\u4f4d\u6b64\u865b\u64ec\u4f3a\u670d\u5668\uff0c\u56e0\u70ba\u5b83\u4e0d\u662f\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u53d7\u7ba1\u7406\u6210\u54e1\u3002"},
        {BASE_COULD_NOT_ASSOCIATE_JOB_KEY, "DNZEMC755E \u7121\u6cd5\u5c07\u672c\u7aef\u5de5\u4f5c\u95dc\u806f\u81f3 IBM Systems Director \u5de5\u4f5c\u3002"},
        {BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY, "DNZEMC756E \u4e3b\u6a5f\u5b58\u5728\u65bc\u4e0d\u540c\u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u4e2d\u3002"},
        {BASE_MEMBER_COULD_NOT_BE_FND_KEY, "DNZEMC757E \u627e\u4e0d\u5230\u4ee3\u8868\u4e3b\u6a5f\u7684\u8cc7\u6599\u5eab\u7269\u4ef6\u3002"},
        {BASE_NO_PLAN_RESULT_KEY, "DNZEMC758E \u627e\u4e0d\u5230\u653e\u7f6e\u8a08\u5283\u3002"},
        {BASE_NO_ELEMENT_KEY, "DNZEMC759E \u627e\u4e0d\u5230\u4e3b\u6a5f\u6216\u865b\u64ec\u4f3a\u670d\u5668\u3002"},
        {BASE_NO_EMC_KEY, "DNZEMC760E \u7121\u6cd5\u4f7f\u7528 IBM Systems Director \u670d\u52d9\u3002"},
        {BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY, "DNZEMC761E \u7121\u6cd5\u5728\u4e3b\u6a5f\u4e0a\u4f7f\u7528\u5e73\u53f0\u6307\u4ee4\u3002"},
        {BASE_PSIC_SB_EXCEPTION_KEY, "DNZEMC762E \u5728\u4e3b\u6a5f\u4e0a\u767c\u51fa\u5e73\u53f0\u6307\u4ee4\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {BASE_PSIC_UNSUPPORTED_OPERATION_KEY, "DNZEMC763E \u5728\u4e3b\u6a5f\u4e0a\u767c\u51fa\u5e73\u53f0\u6307\u4ee4\uff0c\u4f46\u4e3b\u6a5f\u4e0d\u652f\u63f4\u8a72\u6307\u4ee4\u3002"},
        {BASE_KSIC_COULD_NOT_OBTAIN_KEY, "DNZEMC764E \u7121\u6cd5\u53d6\u5f97\u5728\u4e3b\u6a5f\u4e0a\u767c\u51fa\u7684\u5e73\u53f0\u6307\u4ee4\u8f38\u51fa\u3002"},
        {ERROR_VS_REMOVE, "DNZEMC800E \u79fb\u9664\u5de5\u4f5c\u91cf\u7684\u865b\u64ec\u4f3a\u670d\u5668\u7269\u4ef6 ID (OID) {0} \u6642\u767c\u751f\u932f\u8aa4\u3002"},           
        {ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT ,"DNZEMC200E \u7121\u6cd5\u6839\u64da\u63d0\u4f9b\u7684\u4e8b\u4ef6\u8cc7\u6599\u4f86\u5efa\u7acb\u4e8b\u4ef6\u3002"},           
        
        //events
        {MSG_2001, "DNZEMC201I \u5df2\u5efa\u7acb\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0}\u3002"},           
        {MSG_2002, "DNZEMC202I \u5df2\u522a\u9664\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0}\u3002"},           
        {MSG_2003, "DNZEMC203I \u4e3b\u6a5f {0} \u5df2\u65b0\u589e\u81f3\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1}\u3002"},           
        {MSG_2004, "DNZEMC204I \u4e3b\u6a5f {0} \u5df2\u5f9e\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1} \u79fb\u9664\u3002"},           
        {MSG_2005, "DNZEMC205I \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u4e8b\u4ef6\u3002"},           
        {MSG_2006, "DNZEMC206I \u865b\u64ec\u7cfb\u7d71\u96c6\u5408 {0} \u5df2\u90e8\u7f72\u81f3\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1}\u3002"},           
        {MSG_2007, "DNZEMC207I \u865b\u64ec\u7cfb\u7d71\u96c6\u5408 {0} \u4e0d\u518d\u90e8\u7f72\u81f3\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1}\u3002"},           
        {MSG_2008, "DNZEMC208I \u5df2\u91dd\u5c0d\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u5efa\u7acb\u653e\u7f6e\u8a08\u5283\u3002"},
        {MSG_2009, "DNZEMC209I \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u7684\u6e2c\u8a66\u4e8b\u4ef6\u3002"},
        {MSG_2010, "DNZEMC210I \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u7684\u5f8c\u7f6e\u653e\u7f6e\u8a08\u5283\u5b8c\u6210\u3002"},
        {MSG_2011, "DNZEMC211I \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u7684\u653e\u7f6e\u8a08\u5283\u7684\u4f5c\u696d {1} \u5df2\u5b8c\u6210\u3002"},
        {MSG_2012, "DNZEMC212I \u8655\u7406\u7a0b\u5f0f {1} \u5df2\u9a57\u8b49\u653e\u7f6e\u8a08\u5283\u4ecd\u7136\u5c0d\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u6709\u6548\u3002"},
        {MSG_2013, "DNZEMC213I \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u7684\u653e\u7f6e\u8a08\u5283\u90e8\u7f72\u3002"},
        {MSG_2014, "DNZEMC214E \u5df2\u8d85\u51fa\u8cc7\u6e90 {1} \u4e0a\u5ea6\u91cf {0} \u7684\u81e8\u754c\u503c\u3002"},
        {MSG_2015, "DNZEMC215I \u5df2\u6e05\u9664\u8cc7\u6e90 {1} \u4e0a\u5ea6\u91cf {0} \u7684\u81e8\u754c\u689d\u4ef6\u3002"},
        {MSG_2016, "DNZEMC216I \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u81e8\u754c\u4e8b\u4ef6\u3002"},
        {MSG_2017, "DNZEMC217I \u7531\u65bc\u78ba\u8a8d\u903e\u6642\uff0c\u5df2\u53d6\u6d88\u7dca\u6025\u64a4\u96e2\u8a08\u5283\u3002"},
        {MSG_2018, "DNZEMC218I \u9700\u8981\u78ba\u8a8d\u7dca\u6025\u64a4\u96e2\u8a08\u5283\u3002"},
        {MSG_2019, "DNZEMC219I \u5df2\u78ba\u8a8d\u7dca\u6025\u64a4\u96e2\u8a08\u5283\u3002"},
        {MSG_2020, "DNZEMC220I \u4e3b\u6a5f\u73fe\u5728\u8655\u65bc\u7dad\u8b77\u6a21\u5f0f\u3002"},
        {MSG_2021, "DNZEMC221I \u4e3b\u6a5f\u4e0d\u518d\u8655\u65bc\u7dad\u8b77\u6a21\u5f0f\u3002"},
        {MSG_2022, "DNZEMC222I \u786c\u9ad4\u9810\u6e2c\u6545\u969c\u5206\u6790\u4e8b\u4ef6 (HWPFA) \u7684\u7dca\u6025\u64a4\u96e2\u8a08\u5283\u5df2\u555f\u52d5\u3002"},
        {MSG_2023, "DNZEMC223I \u786c\u9ad4\u9810\u6e2c\u6545\u969c\u5206\u6790\u4e8b\u4ef6 (HWPFA) \u7684\u7dca\u6025\u64a4\u96e2\u8a08\u5283\u5df2\u5b8c\u6210\u3002"},
        {MSG_2024, "DNZEMC224E \u786c\u9ad4\u9810\u6e2c\u6545\u969c\u5206\u6790\u4e8b\u4ef6 (HWPFA) \u7684\u7dca\u6025\u64a4\u96e2\u8a08\u5283\u5df2\u5b8c\u6210\uff0c\u4f46\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_2025, "DNZEMC225I \u4e3b\u6a5f\u6545\u969c\u4e8b\u4ef6\u7684\u7dca\u6025\u64a4\u96e2\u8a08\u5283\u5df2\u555f\u52d5\u3002"},
        {MSG_2026, "DNZEMC226I \u4e3b\u6a5f\u6545\u969c\u4e8b\u4ef6\u7684\u7dca\u6025\u64a4\u96e2\u8a08\u5283\u5df2\u5b8c\u6210\u3002"},
        {MSG_2027, "DNZEMC227E \u4e3b\u6a5f\u6545\u969c\u4e8b\u4ef6\u7684\u7dca\u6025\u64a4\u96e2\u8a08\u5283\u5df2\u5b8c\u6210\uff0c\u4f46\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_2028, "DNZEMC228I \u64a4\u96e2\u8a08\u5283\u5df2\u555f\u52d5\u3002"},
        {MSG_2029, "DNZEMC229I \u64a4\u96e2\u8a08\u5283\u5df2\u5b8c\u6210\u3002"},
        {MSG_2030, "DNZEMC230E \u64a4\u96e2\u8a08\u5283\u5df2\u5b8c\u6210\uff0c\u4f46\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_2031, "DNZEMC231I \u5b58\u5728\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u76f8\u7b26\u6027\u554f\u984c\u3002"},
        {MSG_2032, "DNZEMC232I \u5df2\u89e3\u6c7a\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u76f8\u7b26\u6027\u554f\u984c\u3002"},
        {MSG_2033, "DNZEMC233I \u5df2\u767c\u73fe\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u554f\u984c\u3002"},
        {MSG_2034, "DNZEMC234I \u7dca\u6025\u64a4\u96e2\u8a08\u5283\u5df2\u53d6\u6d88\u3002"},
        {MSG_2035, "DNZEMC235I \u7dca\u6025\u64a4\u96e2\u8a08\u5283\u5df2\u555f\u52d5\u3002"},
        {MSG_2036, "DNZEMC236I \u7dca\u6025\u64a4\u96e2\u8a08\u5283\u5df2\u5b8c\u6210\u3002"},
        {MSG_2037, "DNZEMC237E \u7dca\u6025\u64a4\u96e2\u8a08\u5283\u5df2\u5b8c\u6210\uff0c\u4f46\u767c\u751f\u932f\u8aa4\u3002"},
        {MSG_2038, "DNZEMC238I \u7576\u9032\u884c\u78ba\u8a8d\u5f8c\u767c\u751f\u903e\u6642\uff0c\u5df2\u53d6\u6d88\u64a4\u96e2\u8a08\u5283\u3002"},
        {MSG_2039, "DNZEMC239I \u9700\u8981\u78ba\u8a8d\u64a4\u96e2\u8a08\u5283\u3002"},
        {MSG_2040, "DNZEMC240I \u5df2\u78ba\u8a8d\u64a4\u96e2\u8a08\u5283\u3002"},
        {MSG_2041, "DNZEMC241I \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u73fe\u5728\u5728\u4f5c\u7528\u4e2d\u3002"},
        {MSG_2042, "DNZEMC242I \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u73fe\u5728\u4e0d\u5728\u4f5c\u7528\u4e2d\u3002"},
        {MSG_2043, "DNZEMC243I \u6240\u6709\u4e3b\u6a5f\u73fe\u5728\u90fd\u8655\u65bc\u7dad\u8b77\u6a21\u5f0f\u3002"},
        {MSG_2044, "DNZEMC244I \u7121\u6cd5\u8a08\u7b97\u64a4\u96e2\u8a08\u5283\u3002"},
        {MSG_2045, "DNZEMC245I \u5df2\u8a08\u7b97\u64a4\u96e2\u8a08\u5283\u3002"},
        {MSG_2046, "DNZEMC246I \u6b63\u91cd\u65b0\u5b9a\u4f4d\u865b\u64ec\u4f3a\u670d\u5668\u3002"},
        {MSG_2047, "DNZEMC247I \u5df2\u91cd\u65b0\u5b9a\u4f4d\u865b\u64ec\u4f3a\u670d\u5668\u3002"},
        {MSG_2048, "DNZEMC248I \u5df2\u91cd\u65b0\u5b9a\u4f4d\u865b\u64ec\u4f3a\u670d\u5668\uff0c\u4f46\u5931\u6557\u3002"},
        {MSG_2049, "DNZEMC249I \u865b\u64ec\u4f3a\u670d\u5668\u91cd\u65b0\u5b9a\u4f4d\u5931\u6557\u3002"},
        
        {ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA, "DNZEMC260E \u5256\u6790\u4e8b\u4ef6\u8cc7\u6599\u6642\u767c\u751f\u4e0d\u660e\u932f\u8aa4\u3002"},
        {ENSEMBLE_EVENT_MISSING_DATA, "DNZEMC261E \u7121\u6cd5\u5256\u6790\u4e8b\u4ef6\u8cc7\u6599\u3002\u5fc5\u8981\u5c6c\u6027 ''{0}'' \u6c92\u6709\u503c\u3002"},
        {UNKNOWN_ERROR, "DNZEMC262E \u767c\u751f\u4e0d\u660e\u932f\u8aa4\u3002"},
        {ERROR_NO_TASK_TARGETS, "DNZEMC991E \u672a\u63d0\u4f9b\u4efb\u4f55\u76ee\u6a19\u7d66\u4f5c\u696d {0}\uff0c\u4f46\u81f3\u5c11\u9700\u8981\u4e00\u500b\u76ee\u6a19\u3002"},
        {NAME_OF_ENSEMBLE_IS_NULL, "DNZEMC993E \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u540d\u7a31\u662f\u7a7a\u503c\u6216\u662f\u7a7a\u7684"},
        {IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION, "DNZEMC902E \u7121\u6cd5\u64f7\u53d6\u6620\u50cf\u6a94 meta \u8cc7\u6599"},
        {IMAGEHANDLER_INVALID_ID_EXCEPTION, "DNZEMC903E \u6620\u50cf\u6a94 ID \u7121\u6548"},
        {CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL, "DNZEMC904E \u5efa\u7acb\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u4e2d\u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5167\u5bb9\u662f\u7a7a\u503c"},
        {CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION, "DNZEMC906E \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5efa\u7acb\u671f\u9593\u6355\u6349\u5230 ResourceCachingException"},
        {CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION, "DNZEMC907E \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5efa\u7acb\u671f\u9593\u6355\u6349\u5230 ResourceCollectionException"},
        {CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL, "DNZEMC908E \u5df2\u5efa\u7acb\u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 ID \u662f\u7a7a\u503c\u3002"},
        {CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION, "DNZEMC909E \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5efa\u7acb\u671f\u9593\u6355\u6349\u5230 CloneNotSupportedException\u3002"},
        {CREATEENSEMBLE_URI_SYNTAX_EXCEPTION, "DNZEMC911E \u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5efa\u7acb\u671f\u9593\u6355\u6349\u5230 URI \u8a9e\u6cd5\u7570\u5e38\u72c0\u6cc1\u3002"},
        {GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE, "DNZEMC914E \u7121\u6cd5\u4f7f\u7528\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u300cIBM Systems Director \u7fa4\u7d44\u300d"},
        {DELETEENSEMBLE_RESOURCECACHINGEXCEPTION, "DNZEMC915E \u522a\u9664\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u6642\u6355\u6349\u5230 ResourceCachingException"},
        {DELETEENSEMBLE_NOLEMHANDLERURL, "DNZEMC917E \u627e\u4e0d\u5230\u4efb\u4f55 LEMHandler URL\u3002"},
        {GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE, "DNZEMC925E \u7121\u6cd5\u4f7f\u7528\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u8cc7\u6e90\u3002"},
        {GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION, "DNZEMC926E \u53d6\u5f97\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u7684\u5167\u5bb9\u6642\u6355\u6349\u5230 ResourceCachingException\u3002"},
        {ADDHOSTS_RESOURCECACHINGEXCEPTION, "DNZEMC929E \u65b0\u589e\u4e3b\u6a5f {0} \u81f3\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1} \u6642\u6355\u6349\u5230 ResourceCachingException\u3002"},
        {ADDHOSTS_RESOURCECOLLECTIONEXCEPTION, "DNZEMC931E \u65b0\u589e\u4e3b\u6a5f {0} \u81f3\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1} \u6642\u6355\u6349\u5230 ResourceCollectionException\u3002"},
        {GETHOSTTYPE_HOST_NOT_AVAILABLE, "DNZEMC933E \u4e3b\u6a5f\u7121\u6cd5\u5728 getHostType \u529f\u80fd\u4e2d\u4f7f\u7528\u3002\u4e3b\u6a5f ID\uff1a{0}\u3002"},
        {REMOVEHOST_RESOURCECACHINGEXCEPTION, "DNZEMC934E \u5f9e\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1} \u79fb\u9664\u4e3b\u6a5f {0} \u6642\u6355\u6349\u5230 ResourceCachingException\u3002"},
        {REMOVEHOST_RESOURCECOLLECTIONEXCEPTION, "DNZEMC936E \u5f9e\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {1} \u79fb\u9664\u4e3b\u6a5f {0} \u6642\u6355\u6349\u5230 ResourceCollectionException\u3002"},
        {GETHOSTIP_ERROR_GETTING_HOSTIP, "DNZEMC940E \u53d6\u5f97\u4e3b\u6a5f IP \u4f4d\u5740\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID, "DNZEMC942E \u627e\u4e0d\u5230\u8cc7\u6e90\u5be6\u4f8b\uff0c\u7121\u6cd5\u65b0\u589e LEM_HOST_ID \u7279\u5b9a\u5167\u5bb9\u3002"},
        {GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION, "DNZEMC944E \u53d6\u5f97\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u6642\u6355\u6349\u5230 ResourceCachingException\u3002"},
        {GET_ENSEMBLES_CLONE_NOT_SUPPORTED, "DNZEMC945E \u53d6\u5f97\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u6642\u6355\u6349\u5230 CloneNostSupportedException"},
        {ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION, "DNZEMC946E \u7121\u6cd5\u555f\u52d5\u975e\u4e92\u52d5\u5f0f\u4f5c\u696d\u3002"},
        {ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS, "DNZEMC947E \u975e\u4e92\u52d5\u5f0f\u4f5c\u696d\u5df2\u5b8c\u6210\uff0c\u4f46\u767c\u751f\u932f\u8aa4\u3002"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR, "DNZEMC949E \u7d50\u679c (XML) \u672a\u5305\u542b\u300c\u56de\u8986\u78bc\u300d\u6a19\u7c64\uff1a"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR, "DNZEMC950E \u7d50\u679c (XML) \u672a\u5305\u542b\u300c\u865b\u64ec\u4f3a\u670d\u5668\u7fa4\u7d44 ID\u300d\u6a19\u7c64\uff1a"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR, "DNZEMC951E \u7d50\u679c (XML) \u672a\u5305\u542b\u300c\u932f\u8aa4\u8a0a\u606f\u300d\u6a19\u7c64\uff1a"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR, "DNZEMC952E \u7d50\u679c (XML) \u672a\u5305\u542b\u300c\u6d41\u7a0b\u8a73\u7d30\u8cc7\u6599\u300d\u6a19\u7c64\uff1a"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR, "DNZEMC953E \u7d50\u679c (XML) \u672a\u5305\u542b\u300c\u5916\u90e8 IP\u300d\u6a19\u7c64\uff1a"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR, "DNZEMC954E \u56de\u61c9\u4e2d\u6c92\u6709 IP \u4f4d\u5740\uff1a"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR, "DNZEMC955E \u7d50\u679c (XML) \u672a\u5305\u542b\u300c\u5df2\u90e8\u7f72\u7684 ID\u300d\u6a19\u7c64\uff1a"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER, "DNZEMC956E \u300cXML \u5256\u6790\u5668\u300d\u914d\u7f6e\u932f\u8aa4\u3002"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT, "DNZEMC957E \u7121\u6cd5\u8b80\u53d6\u7d50\u679c (XML)\u3002"},
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR, "DNZEMC958E XML \u8655\u7406\u5931\u6557\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA, "DNZEMC963E \u7121\u6cd5\u8b80\u53d6 meta \u8cc7\u6599\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER, "DNZEMC964E \u7121\u6cd5\u5be6\u4f8b\u5316 DOM \u5256\u6790\u5668\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA, "DNZEMC965E \u5de5\u4f5c\u91cf\u7121\u6cd5\u5256\u6790 XML meta \u8cc7\u6599\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS, "DNZEMC966E \u5efa\u69cb\u5de5\u4f5c\u91cf\u671f\u9593\u767c\u751f\u4e00\u822c\u7570\u5e38\u72c0\u6cc1\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC967E \u7121\u6cd5\u8f09\u5165 XML meta \u8cc7\u6599\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION, "DNZEMC968E \u8a2d\u5b9a\u5167\u5bb9\u6e05\u55ae\u6642\u767c\u751f\u4e00\u822c\u7570\u5e38\u72c0\u6cc1\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE, "DNZEMC969E \u7121\u6cd5\u4f7f\u7528\u865b\u64ec\u4f3a\u670d\u5668\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA, "DNZEMC972E \u7121\u6cd5\u8f09\u5165 XML meta \u8cc7\u6599\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION, "DNZEMC973E \u5132\u5b58 meta \u8cc7\u6599\u6642\u767c\u751f\u4e00\u822c\u7570\u5e38\u72c0\u6cc1\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA, "DNZEMC974E \u7121\u6cd5\u5132\u5b58 XML meta \u8cc7\u6599\u3002"},
        {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION, "DNZEMC975E \u767c\u73fe\u4e0d\u660e\u7570\u5e38\u72c0\u6cc1\u3002"},
        {STORAGE_OID_PARAM_IS_NULL, "DNZEMC976E \u5132\u5b58\u9ad4\u7269\u4ef6 ID (OID) \u53c3\u6578\u662f\u7a7a\u503c\u6216\u662f\u7a7a\u7684"},
        {INVALID_POOL_OFFERING_LICENSE, "DNZEMC977E IBM Systems Director VMControl Standard Edition \u6388\u6b0a\u5df2\u904e\u671f\u6216\u7121\u6548\u3002"},
        {ERROR_RESILIENCE_CREATE, "DNZEMC978E \u5efa\u7acb\u6062\u5fa9\u72c0\u614b\u96c6\u7a2e\u985e\u6642\u767c\u751f\u932f\u8aa4\u3002"},
        {ERROR_UNKNOWN, "DNZEMC979E \u767c\u751f\u4e0d\u660e\u932f\u8aa4\u3002"},
        {GENERAL_EXCEPTION, "DNZEMC980E \u767c\u73fe\u4e0d\u660e\u7570\u5e38\u72c0\u6cc1\u3002"},
        {NULL_POINTER_EXCEPTION, "DNZEMC981E \u627e\u5230\u7121\u6548\u7684\u7269\u4ef6\uff08\u7a7a\u503c\uff09\u3002"},
        {INVALID_PROPERTY_EXCEPTION, "DNZEMC982E \u627e\u5230\u7121\u6548\u7684\u5167\u5bb9\uff08\u7a7a\u503c\uff09\u3002"},
        {INVALID_PROPERTY_NAMEORVALUE_EXCEPTION, "DNZEMC983E \u627e\u5230\u7121\u6548\u7684\u5167\u5bb9\u540d\u7a31\u3002"},
        {INVALID_PROPERTY_VALUE_EXCEPTION, "DNZEMC984E \u627e\u5230\u7121\u6548\u7684\u5167\u5bb9\u503c\u3002"},
        {INVALID_ADD_SYSTEMPOOL_OPERATION, "DNZEMC985E \u5efa\u7acb\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u5931\u6557\u3002\u53ea\u5bb9\u8a31\u4e00\u500b\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u3002"},
        {INVALID_DEL_SYSTEMPOOL_OPERATION, "DNZEMC986E \u522a\u9664\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 {0} \u5931\u6557\u3002\u7121\u6cd5\u522a\u9664\u552f\u4e00\u7684\u73fe\u6709\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u3002"},

        // Text snippets
        {MSG_CAUSEDBY, "\u539f\u56e0\uff1a"},
        {RESILIENCE_STATUS_NAME, "\u6062\u5fa9"},
        {RESILIENCE_STATUS_DESCRIPTION, "\u9019\u662f\u7528\u65bc\u8207 k-resiliency \u6e9d\u901a\u554f\u984c\u7684\u72c0\u614b\uff0c\u4e5f\u662f\u91cd\u65b0\u5b9a\u4f4d HA \u5de5\u4f5c\u91cf\u6642\u9700\u8981\u6838\u51c6\u7684\u72c0\u614b\u3002"},

        // Life Cycle event messages.
        {lifecycleMsgKey,"\u751f\u547d\u9031\u671f"},
        {ensembleCreatedMsgKey,"\u5df2\u5efa\u7acb\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340"},
        {ensembleDeletedMsgKey,"\u5df2\u522a\u9664\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340"},
        {hostAddedToEnsembleMsgKey,"\u4e3b\u6a5f\u5df2\u65b0\u589e\u81f3\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340"},
        {hostRemovedFromEnsembleMsgKey,"\u4e3b\u6a5f\u5df2\u5f9e\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u79fb\u9664"},
        {vscDeployedMsgKey,"\u5df2\u90e8\u7f72\u865b\u64ec\u7cfb\u7d71\u96c6\u5408"},
        {vscUnDeployedMsgKey,"\u4e0d\u518d\u90e8\u7f72\u865b\u64ec\u7cfb\u7d71\u96c6\u5408"},
        {placementMsgKey,"\u5df2\u90e8\u7f72\u653e\u7f6e"},
        {placementPlanMsgKey, "\u653e\u7f6e\u8a08\u5283" },
        {postPlacementPlanMsgKey, "\u5f8c\u7f6e\u653e\u7f6e"},
        {placementPlanOperationMsgKey, "\u653e\u7f6e\u4f5c\u696d" },
        {placementPlanValidationMsgKey, "\u653e\u7f6e\u9a57\u8b49"},
        {testEventMsgKey, "\u6e2c\u8a66\u4e8b\u4ef6"},
        {thresholdEventMsgKey,"\u81e8\u754c\u4e8b\u4ef6"},
        {confirmationTimedoutMsgKey,"\u64a4\u96e2\u8a08\u5283\u78ba\u8a8d\u5df2\u903e\u6642"},
        {confirmationPendingMsgKey,"\u64a4\u96e2\u8a08\u5283\u78ba\u8a8d\u64f1\u7f6e\u4e2d"},
        {confirmationAcceptedMsgKey,"\u5df2\u63a5\u53d7\u64a4\u96e2\u8a08\u5283\u78ba\u8a8d"},
        {confirmationCanceledMsgKey,"\u5df2\u53d6\u6d88\u64a4\u96e2\u8a08\u5283\u78ba\u8a8d"},
        {enterMaintenanceModeMegKey,"\u4e3b\u6a5f\u9032\u5165\u7dad\u8b77\u6a21\u5f0f"},
        {exitMaintenanceModeMegKey,"\u4e3b\u6a5f\u7d50\u675f\u7dad\u8b77\u6a21\u5f0f"},
        {recoveryStartedMsgKey,"\u56de\u5fa9\u5df2\u555f\u52d5"},
        {recoveryCompletedMsgKey,"\u56de\u5fa9\u5df2\u5b8c\u6210"},
        {recoveryFailedMsgKey,"\u56de\u5fa9\u5df2\u5931\u6557"},
        {relocationStartedMsgKey,"\u91cd\u65b0\u5b9a\u4f4d\u5df2\u555f\u52d5"},
        {relocationCompletedMsgKey,"\u91cd\u65b0\u5b9a\u4f4d\u5df2\u5b8c\u6210"},
        {relocationFailedMsgKey,"\u91cd\u65b0\u5b9a\u4f4d\u5931\u6557"},
        {notInComplianceMsgKey, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u4e0d\u76f8\u7b26"},
        {inComplianceMsgKey, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u76f8\u7b26"},
        {systemPoolProblemMsgKey, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u767c\u751f\u554f\u984c"},
        {ensembleIdEventDetailMsgKey,"\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340 ID"},
        {ensembleNameEventDetailMsgKey, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u540d\u7a31"},
        {hostIdEventDetailMsgKey,"\u4e3b\u6a5f ID"},
        {hostNameEventDetailMsgKey, "\u4e3b\u6a5f\u540d\u7a31"},
        {vscIdEventDetailMsgKey, "\u865b\u64ec\u7cfb\u7d71\u96c6\u5408 ID"},
        {vscNameEventDetailMsgKey, "\u865b\u64ec\u7cfb\u7d71\u96c6\u5408\u540d\u7a31"},
        {eventDetailsMsgKey, "\u4e8b\u4ef6\u8a73\u7d30\u8cc7\u6599"},
        {timestampEventDetailMsgKey, "\u4e8b\u4ef6\u6642\u9593"},
        {eventParentMsgKey, "\u4e8b\u4ef6\u5b50\u9805"},
        {handlerIdEventDetailMsgKey, "\u653e\u7f6e\u8655\u7406\u7a0b\u5f0f ID"},
        {operationIdEventDetailMsgKey, "\u653e\u7f6e\u4f5c\u696d ID"},
        {ensembleNameMsgKey,"\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u540d\u7a31"},
        {planIdMsgKey,"\u8a08\u5283 ID"},
        {jobIDMsgKey,"\u5de5\u4f5c ID"},
        {hostIdMsgKey,"\u4e3b\u6a5f ID"},
        {taskIdMsgKey,"\u4f5c\u696d ID"},
        {vsIdMsgKey,"VS ID"},
        {problemTextMsgKey,"\u554f\u984c\u6587\u5b57"},
        {statusEventDetailMsgKey, "\u72c0\u614b"},
        {serviceRequestEventDetailMsgKey, "\u670d\u52d9\u8981\u6c42"},
        {pproblemEventDetailMsgKey, "\u554f\u984c"},
        {serviceStatusEventDetailMsgKey, "\u670d\u52d9\u72c0\u614b"},
        {lastUpdatedEventDetailMsgKey, "\u524d\u6b21\u66f4\u65b0"},
        {problemNameEventDetailMsgKey, "\u540d\u7a31"},
        {problemStatusPendingMsgKey, "\u64f1\u7f6e\u4e2d"},
        {problemStatusCanceledMsgKey, "\u5df2\u53d6\u6d88"},
        {problemStatusConfirmedMsgKey, "\u5df2\u78ba\u8a8d"},
        {problemStatusTimedoutMsgKey, "\u5df2\u903e\u6642"},
        {problemServiceStatusOpenMsgKey, "\u958b\u555f"},
        {problemServiceStatusCloseMsgKey, "\u95dc\u9589"},
        {problemNameMsgKey, "\u7dca\u6025\u64a4\u96e2\u8a08\u5283\u7684\u72c0\u614b"},
        
        // Strings for metric provider
        {METRIC_GROUP_DISPLAY_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u76e3\u8996\u5668"},
        {METRIC_GROUP_DESCRIPTION, "\u8de8\u8d8a\u6240\u6709\u7cfb\u7d71\u5132\u5b58\u5340\u7684\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7ba1\u7406\u7a0b\u5f0f\u76e3\u8996\u5668"},
        {METRIC_CPU_UTIL_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u300cCPU \u4f7f\u7528\u7387\u300d"},
        {METRIC_CPU_UTIL_DESCRIPTION, "\u5df2\u4f7f\u7528\u7684 CPU \u767e\u5206\u6bd4"},
        {METRIC_PROVIDER_DISPLAY_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u300c\u7ba1\u7406\u7a0b\u5f0f\u5ea6\u91cf\u63d0\u4f9b\u8005\u300d"},
        {METRIC_MEMORY_TOTAL_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u300c\u8a18\u61b6\u9ad4\u300d"},
        {METRIC_MEMORY_TOTAL_DESCRIPTION, "\u8a18\u61b6\u9ad4\u7e3d\u91cf"},
        {METRIC_DISK_TOTAL_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u300c\u78c1\u789f\u300d"},
        {METRIC_DISK_TOTAL_DESCRIPTION, "\u78c1\u789f\u7a7a\u9593\u7e3d\u91cf"},

        // strings for task kickoff
        {com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title, "\u5efa\u7acb\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340"},
        {com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description, "\u5efa\u7acb\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340"},
        {com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title, "\u522a\u9664\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340"},
        {com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description, "\u522a\u9664\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340"},
        {com_ibm_ensemble_server_core_dependency_task_AddHostTask_title, "\u65b0\u589e\u4e3b\u6a5f"},
        {com_ibm_ensemble_server_core_dependency_task_AddHostTask_description, "\u5c07\u4e3b\u6a5f\u65b0\u589e\u81f3\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340"},
        {com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title, "\u79fb\u9664\u4e3b\u6a5f"},
        {com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description, "\u5f9e\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u79fb\u9664\u4e3b\u6a5f"},
        {com_ibm_ensemble_server_core_dependency_task_RelocateTask_title, "\u91cd\u65b0\u5b9a\u4f4d"},
        {com_ibm_ensemble_server_core_dependency_task_RelocateTask_description, "\u64a4\u96e2\u300c\u4e3b\u6a5f\u300d\uff0c\u6216\u5728\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5167\u91cd\u65b0\u5b9a\u4f4d\u300c\u865b\u64ec\u7cfb\u7d71\u300d"},
        {com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title, "\u9032\u5165\u7dad\u8b77\u6a21\u5f0f"},
        {com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description, "\u8b93\u9078\u53d6\u7684\u4e3b\u6a5f\u9032\u5165\u7dad\u8b77\u6a21\u5f0f\u3002\u5df2\u91cd\u65b0\u5b9a\u4f4d\u8a72\u4e3b\u6a5f\u7684\u6240\u6709\u4f5c\u7528\u4e2d\u5de5\u4f5c\u3002"},

        // Service Status Names and Descriptions
        {STATUS_SET_NOT_IN_COMPLIANCE_DESC, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u76ee\u524d\u4e0d\u76f8\u7b26\u3002"},
        {STATUS_SET_NOT_IN_COMPLIANCE_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u4e0d\u76f8\u7b26"},
        {STATUS_SET_RECOVERY_STARTED_DESC, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u6b63\u5728\u555f\u52d5\u56de\u5fa9\u8a08\u5283\u3002"},
        {STATUS_SET_RECOVERY_STARTED_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u56de\u5fa9\u8a08\u5283\u5df2\u555f\u52d5"},
        {STATUS_SET_RECOVERY_FAILED_DESC, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5df2\u555f\u52d5\u56de\u5fa9\u8a08\u5283\uff0c\u4f46\u8a72\u8a08\u5283\u5931\u6557\u3002"},
        {STATUS_SET_RECOVERY_FAILED_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u56de\u5fa9\u8a08\u5283\u5931\u6557"},
        {STATUS_SET_RECOVERY_COMPLETED_DESC, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5df2\u9806\u5229\u5b8c\u6210\u56de\u5fa9\u8a08\u5283\u3002"},
        {STATUS_SET_RECOVERY_COMPLETED_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u56de\u5fa9\u8a08\u5283\u5df2\u5b8c\u6210"},
        {STATUS_SET_PLAN_CONFIRM_PENDING_DESC, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5177\u6709\u64f1\u7f6e\u78ba\u8a8d\u7684\u653e\u7f6e\u8a08\u5283\u3002"},
        {STATUS_SET_PLAN_CONFIRM_PENDING_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u653e\u7f6e\u8a08\u5283\u64f1\u7f6e\u78ba\u8a8d"},
        {STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5177\u6709\u78ba\u8a8d\u6642\u9593\u5df2\u904e\u671f\u7684\u653e\u7f6e\u8a08\u5283\u3002"},
        {STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u653e\u7f6e\u8a08\u5283\u5df2\u904e\u671f"},
        {STATUS_SET_RELOCATION_STARTED_DESC, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5df2\u555f\u52d5\u91cd\u65b0\u5b9a\u4f4d\u8a08\u5283\u3002"},
        {STATUS_SET_RELOCATION_STARTED_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5df2\u555f\u52d5\u91cd\u65b0\u5b9a\u4f4d\u8a08\u5283"},
        {STATUS_SET_RELOCATION_COMPLETED_DESC, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5df2\u9806\u5229\u5b8c\u6210\u91cd\u65b0\u5b9a\u4f4d\u8a08\u5283\u3002"},
        {STATUS_SET_RELOCATION_COMPLETED_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5df2\u5b8c\u6210\u91cd\u65b0\u5b9a\u4f4d\u8a08\u5283"},
        {STATUS_SET_RELOCATION_FAILED_DESC, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u5617\u8a66\u7684\u91cd\u65b0\u5b9a\u4f4d\u5931\u6557\u3002"},
        {STATUS_SET_RELOCATION_FAILED_NAME, "\u4f3a\u670d\u5668\u7cfb\u7d71\u5132\u5b58\u5340\u7121\u6cd5\u57f7\u884c\u91cd\u65b0\u5b9a\u4f4d\u8a08\u5283"},

    };

    /**
     * Returns the resource bundle contents.
     *
     *  @return Keys and values for the resource bundle.
     *
     * @see java.util.ListResourceBundle#getContents()
     */
    @Override
    public Object[][] getContents() {
        // Returns the static CONTENTS array itself, not a copy. ListResourceBundle reads it to
        // fill a hash map, where a repeated key would keep only its later value and a null key or
        // value throws NullPointerException. A key absent here makes handleGetObject return null,
        // so ResourceBundle then asks any parent bundle that getBundle attached before throwing
        // MissingResourceException.
        return CONTENTS;
    }
}
