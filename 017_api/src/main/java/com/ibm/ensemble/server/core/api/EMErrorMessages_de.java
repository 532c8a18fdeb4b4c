package com.ibm.ensemble.server.core.api;

import java.util.ListResourceBundle;

/**
 * This class contains the internationalization messages for the component 
 * which are in German.
 * 
 *
 */
public class EMErrorMessages_de extends ListResourceBundle
{

	/**
	 * This is a copyright statement.
	 */
	public final static String COPYRIGHT = 
        "Lizenziertes Material - Eigentum von IBM (C) COPYRIGHT 2009. Alle Rechte vorbehalten. US Government Users restricted Rights - Use, Duplication or Disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	/** This is the fully qualified class name for this class. */
	public final static String CLASS_NAME = "com.ibm.ensemble.server.core.api.EMErrorMessages_de";

	/** This is the message id constant for the message {0}. */
    public final static String ENSEMBLE_DOES_NOT_EXIST =
        "ENSEMBLE_DOES_NOT_EXIST";
    
    /** This is the message id constant for the message {0}. */
    public final static String GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE =
        "GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE";    

    /** This is the message id constant for the message {0}. */
    public final static String GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE =
        "GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE";
    
    /** This is the message id constant for the message {0}. */
    public final static String GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE =
        "GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE";
    
    /** This is the message id constant for the message {0}. */
    public final static String CTS_SERVICE_NOT_ACTIVE =
        "CTS_SERVICE_NOT_ACTIVE";

    /** This is the message id constant for the message {0}. */
    public final static String CTS_EXCEPTION =
        "CTS_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String STATUS_SERVICE_NOT_ACTIVE = "STATUS_SERVICE_NOT_ACTIVE";
    
    /** This is the message id constant for the message {0}. */
    public final static String GETLEMHOSTID_RCS_EXCEPTION =
        "GETLEMHOSTID_RCS_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String GETLEMHOSTID_HOST_LOOKUP_ERROR =
        "GETLEMHOSTID_HOST_LOOKUP_ERROR";
    
    /** This is the message id constant for the message {0}. */
    public final static String SERVICE_NO_EXTENSION_FOR_HOST =
        "SERVICE_NO_EXTENSION_FOR_HOST";
    
    /** This is the message id constant for the message {0}. */
    public final static String SERVICE_MEMBERLIST_ERROR =
        "SERVICE_MEMBERLIST_ERROR";
    
    /** This is the message id constant for the message {0}. */
    public final static String SERVICE_CAN_NOT_JOIN =
        "SERVICE_CAN_NOT_JOIN";
    
    /** This is the message id constant for the message {0}. */
    public final static String SERVICE_OBJECT_NOT_FOUND =
        "SERVICE_OBJECT_NOT_FOUND";
    
    /** This is the message id constant for the message {0}. */
    public final static String SERVICE_CAN_NOT_GET_CONTROLLER =
        "SERVICE_CAN_NOT_GET_CONTROLLER";
    
    /** This is the message id constant for the message {0}. */
    public final static String ENSEMBLE_NOT_AVAILABLE =
        "ENSEMBLE_NOT_AVAILABLE";
    
    /** This is the message id constant for the message {0}. */
    public final static String SERVICE_ERROR_WHILE_ADDING_MEMBER =
        "SERVICE_ERROR_WHILE_ADDING_MEMBER";
    
    /** This is the message id constant for the message {0}. */
    public final static String SERVICE_ERROR_WHILE_REMOVING_MEMBER =
        "SERVICE_ERROR_WHILE_REMOVING_MEMBER";
    
    /** This is the message id constant for the message {0}. */
    public final static String STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE =
        "STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE";
    
    /** This is the message id constant for the message {0}. */
    public final static String GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION =
        "GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String HOST_ALREADY_MEMBER =
        "HOST_ALREADY_MEMBER";
    
    /** This is the message id constant for the message {0}. */
    public final static String HOST_NOT_FOUND =
        "HOST_NOT_FOUND";
    
    /** This is the message id constant for the message {0}. */
    public final static String NO_VIRTUALSERVER_HOST =
        "NO_VIRTUALSERVER_HOST";
    
    /** This is the message id constant for the message {0}. */
    public final static String SERVICE_MISSING =
        "SERVICE_MISSING";
    
    /** This is the message id constant for the message {0}. */
    public final static String SET_SYSPOOL_PLATFORM_TYPE_FAILED =
        "SET_SYSPOOL_PLATFORM_TYPE_FAILED";
    
    /** This is the message id constant for the message {0}. */
    public final static String SET_HYPERVISOR_PROXY_TYPE_FAILED =
        "SET_HYPERVISOR_PROXY_TYPE_FAILED";
    
    /** This is the message id constant for the message {0}. */
    public final static String ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED = 
        "ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED";

    /** This is the message id constant for the message {0}. */
    public final static String GET_LIST_OF_VS_FAILED = 
        "GET_LIST_OF_VS_FAILED";

    // 1300-1399
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1300 = 
        "MSG_1300";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1301 = 
        "MSG_1301";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1302 = 
        "MSG_1302";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1304 = 
        "MSG_1304";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1305 = 
        "MSG_1305";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1306 = 
        "MSG_1306";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1307 = 
        "MSG_1307";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1308 = 
        "MSG_1308";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1309 = 
        "MSG_1309";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1310 = 
        "MSG_1310";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1311 = 
        "MSG_1311";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1312 = 
        "MSG_1312";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1313 = 
        "MSG_1313";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1314 = 
        "MSG_1314";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1315 = 
        "MSG_1315";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1316 = 
        "MSG_1316";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1318 = 
        "MSG_1318";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1319 = 
        "MSG_1319";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1320 = 
        "MSG_1320";

    // 1400-1499
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1400 = 
        "MSG_1400";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1401 = 
        "MSG_1401";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1402 = 
        "MSG_1402";
    /** This is the message id constant for the message {0}. */
    public final static String MSG_1403 = 
        "MSG_1403";

    // 1500-1599
    /** This is the message id constant for the message {0}. */
    public final static String CONSTRUCTOR_MSGID0 = 
        "CONSTRUCTOR_MSGID0";
    /** This is the message id constant for the message {0}. */
    public final static String CREATEENSEMBLE_MSGID1 = 
        "CREATEENSEMBLE_MSGID1";
    /** This is the message id constant for the message {0}. */
    public final static String DELETEENSEMBLE_MSGID2 = 
        "DELETEENSEMBLE_MSGID2";
    /** This is the message id constant for the message {0}. */
    public final static String GETENSEMBLE_MSGID3 = 
        "GETENSEMBLE_MSGID3";
    /** This is the message id constant for the message {0}. */
    public final static String GETENSEMBLES_MSGID4 = 
        "GETENSEMBLES_MSGID4";
    /** This is the message id constant for the message {0}. */
    public final static String GETHOSTFINDER_MSGID6 = 
        "GETHOSTFINDER_MSGID6";
    /** This is the message id constant for the message {0}. */
    public final static String GETVIRTUALSYSTEMCOLLECTION_MSGID7 = 
        "GETVIRTUALSYSTEMCOLLECTION_MSGID7";
    /** This is the message id constant for the message {0}. */
    public final static String STOREVIRTUALSYSTEMCOLLECTION_MSGID8 = 
        "STOREVIRTUALSYSTEMCOLLECTION_MSGID8";
    /** This is the message id constant for the message {0}. */
    public final static String ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE =
        "ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE";
    /** This is the message id constant for the message {0}. */
    public final static String ERROR_INVALID_STORAGE_POOL =
    	"ERROR_INVALID_STORAGE_POOL";

    // 1600-1699
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED = 
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED";

    // 1700-1799
    /** This is the message id constant for the message {0}. */
    public final static String LEM_H_ADD_HOST_FAILED = "LEM_H_ADD_HOST_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_H_CREATE_ENSEMBELE_FAILED = "LEM_H_CREATE_ENSEMBELE_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_H_REMOVE_HOST_FAILED = "LEM_H_REMOVE_HOST_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_H_LIST_VSG_FAILED = "LEM_H_LIST_VSG_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_H_REMOVE_VSG_FAILED = "LEM_H_REMOVE_VSG_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_METRIC_UNKNOWN = "LEM_METRIC_UNKNOWN";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_ENSEMBLE_EMPTY = "LEM_ENSEMBLE_EMPTY";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_H_DELETE_ENSEMBLE_FAILED = "LEM_H_DELETE_ENSEMBLE_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_GENERATE_EVACUATION_PLAN_FAILED = "LEM_GENERATE_EVACUATION_PLAN_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_EXCECUTE_EVACUATION_FAILED = "LEM_EXCECUTE_EVACUATION_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_CANCEL_EVACUATION_FAILED = "LEM_CANCEL_EVACUATION_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_COMPUTE_DEPLOY_PLAN_FAILED = "LEM_COMPUTE_DEPLOY_PLAN_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_EXECUTE_PLAN_FAILED = "LEM_EXECUTE_PLAN_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_ADD_HOST_GET_EXT_PROPS = "LEM_ADD_HOST_GET_EXT_PROPS";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_EXIT_MAINTENANCE_FAILED = "LEM_EXIT_MAINTENANCE_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_STORAGE_SELECTION_FAILED = "LEM_STORAGE_SELECTION_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String LEM_GENERATE_DEPLOY_PLAN_FAILED = "LEM_GENERATE_DEPLOY_PLAN_FAILED";
    /** This is the message id constant for the message {0}. */
    public final static String OVF_OVERRIDE_FAILED = "OVF_OVERRIDE_FAILED";

    /** This is the message id constant for the message {0}. */
    public final static String BASE_NO_PS_SERVICE_KEY =
        "BASE_NO_PS_SERVICE_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_NO_ME_FOUND_KEY =
        "BASE_NO_ME_FOUND_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_COULD_NOT_CREATE_LRTM_JOB_KEY =
        "BASE_COULD_NOT_CREATE_LRTM_JOB_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_COULD_NOT_FIND_LRTM_JOB_KEY =
        "BASE_COULD_NOT_FIND_LRTM_JOB_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_CAN_NOT_HANDLE_THIS_VS_KEY =
        "BASE_CAN_NOT_HANDLE_THIS_VS_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_COULD_NOT_ASSOCIATE_JOB_KEY =
        "BASE_COULD_NOT_ASSOCIATE_JOB_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY =
        "BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_MEMBER_COULD_NOT_BE_FND_KEY =
        "BASE_MEMBER_COULD_NOT_BE_FND_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_NO_PLAN_RESULT_KEY =
        "BASE_NO_PLAN_RESULT_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_NO_ELEMENT_KEY =
        "BASE_NO_ELEMENT_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_NO_EMC_KEY =
        "BASE_NO_EMC_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY =
        "BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_PSIC_SB_EXCEPTION_KEY =
        "BASE_PSIC_SB_EXCEPTION_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_PSIC_UNSUPPORTED_OPERATION_KEY =
        "BASE_PSIC_UNSUPPORTED_OPERATION_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String BASE_KSIC_COULD_NOT_OBTAIN_KEY =
        "BASE_KSIC_COULD_NOT_OBTAIN_KEY";
    /** This is the message id constant for the message {0}. */
    public final static String ERROR_VS_REMOVE = "ERROR_VS_REMOVE";

    /** This is the message id constant for the message {0}. */
    public final static String ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT =
        "ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT";

    // 2000-2099
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2001 =
       "MSG_2001";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2002 =
       "MSG_2002";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2003 =
       "MSG_2003";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2004 =
       "MSG_2004";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2005 =
       "MSG_2005";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2006 =
       "MSG_2006";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2007 =
       "MSG_2007";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2008 =
       "MSG_2008";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2009 =
       "MSG_2009";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2010 =
       "MSG_2010";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2011 =
       "MSG_2011";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2012 =
       "MSG_2012";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2013 =
       "MSG_2013";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2014 =
       "MSG_2014";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2015 =
       "MSG_2015";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2016 =
       "MSG_2016";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2017 =
       "MSG_2017";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2018 =
       "MSG_2018";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2019 =
       "MSG_2019";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2020 =
       "MSG_2020";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2021 =
       "MSG_2021";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2022 =
       "MSG_2022";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2023 =
       "MSG_2023";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2024 =
       "MSG_2024";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2025 =
       "MSG_2025";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2026 =
       "MSG_2026";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2027 =
       "MSG_2027";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2028 =
       "MSG_2028";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2029 =
       "MSG_2029";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2030 =
       "MSG_2030";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2031 =
       "MSG_2031";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2032 =
       "MSG_2032";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2033 =
       "MSG_2033";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2034 =
       "MSG_2034";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2035 =
       "MSG_2035";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2036 =
       "MSG_2036";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2037 =
       "MSG_2037";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2038 =
       "MSG_2038";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2039 =
       "MSG_2039";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2040 =
       "MSG_2040";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2041 =
       "MSG_2041";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2042 =
       "MSG_2042";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2043 =
       "MSG_2043";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2044 =
       "MSG_2044";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2045 =
       "MSG_2045";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2046 =
       "MSG_2046";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2047 =
       "MSG_2047";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2048 =
       "MSG_2048";
   /** This is the message id constant for the message {0}. */
   public final static String MSG_2049 =
       "MSG_2049";

    /** This is the message id constant for the message {0}. */
    public final static String ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA =
    "ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA";
    
    /** This is the message id constant for the message {0}. */
    public final static String ENSEMBLE_EVENT_MISSING_DATA =
        "ENSEMBLE_EVENT_MISSING_DATA";
    /** This is the message id constant for the message {0}. */
    public final static String UNKNOWN_ERROR =
    "UNKNOWN_ERROR";
    
    /** This is the message id for error when a task has no targets. */
    public final static String ERROR_NO_TASK_TARGETS =
        "ERROR_NO_TASK_TARGETS";

    /** This is the message id for error when the name of ensemble is null or empty. */
    public final static String NAME_OF_ENSEMBLE_IS_NULL = "NAME_OF_ENSEMBLE_IS_NULL";
    
    /** This is the message id constant for the message {0}. */
    public final static String IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION =
        "IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String IMAGEHANDLER_INVALID_ID_EXCEPTION =
        "IMAGEHANDLER_INVALID_ID_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL =
        "CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL";
    
    /** This is the message id constant for the message {0}. */
    public final static String CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION =
        "CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION =
        "CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL =
        "CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL";
    
    /** This is the message id constant for the message {0}. */
    public final static String CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION =
        "CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String CREATEENSEMBLE_URI_SYNTAX_EXCEPTION =
        "CREATEENSEMBLE_URI_SYNTAX_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE =
        "GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE";
    
    /** This is the message id constant for the message {0}. */
    public final static String DELETEENSEMBLE_RESOURCECACHINGEXCEPTION =
        "DELETEENSEMBLE_RESOURCECACHINGEXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String DELETEENSEMBLE_NOLEMHANDLERURL =
        "DELETEENSEMBLE_NOLEMHANDLERURL";
    
    /** This is the message id constant for the message {0}. */
    public final static String GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE =
        "GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE";
    
    /** This is the message id constant for the message {0}. */
    public final static String GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION =
        "GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String ADDHOSTS_RESOURCECACHINGEXCEPTION =
        "ADDHOSTS_RESOURCECACHINGEXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String ADDHOSTS_RESOURCECOLLECTIONEXCEPTION =
        "ADDHOSTS_RESOURCECOLLECTIONEXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String GETHOSTTYPE_HOST_NOT_AVAILABLE =
        "GETHOSTTYPE_HOST_NOT_AVAILABLE";
    
    /** This is the message id constant for the message {0}. */
    public final static String REMOVEHOST_RESOURCECACHINGEXCEPTION =
        "REMOVEHOST_RESOURCECACHINGEXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String REMOVEHOST_RESOURCECOLLECTIONEXCEPTION =
        "REMOVEHOST_RESOURCECOLLECTIONEXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String GETHOSTIP_ERROR_GETTING_HOSTIP =
        "GETHOSTIP_ERROR_GETTING_HOSTIP";
    
    /** This is the message id for GetServerInstance_resourceInstance_not_found_to_add_lemHostId */
    public final static String GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID =
        "GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID";
    
    /** This is the message id constant for the message {0}. */
    public final static String GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION =
        "GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String GET_ENSEMBLES_CLONE_NOT_SUPPORTED =
        "GET_ENSEMBLES_CLONE_NOT_SUPPORTED";
    
    /** This is the message id constant for the message {0}. */
    public final static String ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION =
        "ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS =
        "ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS";
    
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR";
    
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR";
    
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR";
    
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR";
    
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR";
    
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR";
    
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR";
    
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER";
    
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT";
    
    /** This is the message id constant for the message {0}. */
    public final static String EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR =
        "EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA =
        "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER =
        "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA =
        "VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS =
        "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA =
        "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION =
        "VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE =
        "VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA =
        "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION =
        "VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA =
        "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA";
    
    /** This is the message id constant for the message {0}. */
    public final static String VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION =
        "VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION";
    
    /** This is the message id for storage OID parameter is NULL Error */
    public final static String STORAGE_OID_PARAM_IS_NULL = 
        "STORAGE_OID_PARAM_IS_NULL";

    /** This is the message id for invalid vmc offering license error */
    public final static String INVALID_POOL_OFFERING_LICENSE = 
        "INVALID_POOL_OFFERING_LICENSE";

    /** This is the message id for errors that occur during creation of resilience status sets */
    public final static String ERROR_RESILIENCE_CREATE =
        "ERROR_RESILIENCE_CREATE";
    
    /** This is the message id for unknown errors. */
    public final static String ERROR_UNKNOWN =
        "ERROR_UNKNOWN";
    
    /**
     * Key for DNZEMC980E. The text has no {n} placeholders, so it needs no arguments. As with
     * every constant in this class, the string value, not the field name, is the key looked up in
     * CONTENTS. Changing the string changes the key, and a caller still passing the old text gets
     * no German entry.
     */
    public final static String GENERAL_EXCEPTION =
        "GENERAL_EXCEPTION";
    
    /**
     * Key for DNZEMC981E, which reports a null object. Its text has no placeholders, so the object
     * that was null is not named in the message.
     */
    public final static String NULL_POINTER_EXCEPTION =
        "NULL_POINTER_EXCEPTION";
    
    /**
     * Key for DNZEMC982E. The German text speaks of an invalid null property and takes no
     * arguments.
     */
    public final static String INVALID_PROPERTY_EXCEPTION =
        "INVALID_PROPERTY_EXCEPTION";
    
    /**
     * Key for DNZEMC983E, an invalid property name. There is no placeholder, so the offending name
     * never appears in the rendered text.
     */
    public final static String INVALID_PROPERTY_NAMEORVALUE_EXCEPTION =
        "INVALID_PROPERTY_NAMEORVALUE_EXCEPTION";
    
    /**
     * Key for DNZEMC984E, the value counterpart of the name message above. It also has no
     * placeholders.
     */
    public final static String INVALID_PROPERTY_VALUE_EXCEPTION =
        "INVALID_PROPERTY_VALUE_EXCEPTION";

    /**
     * Key for DNZEMC985E. Its text uses {0} for the pool name and states that only one server
     * system pool is allowed, so callers pass exactly one argument.
     */
    public final static String INVALID_ADD_SYSTEMPOOL_OPERATION =
        "INVALID_ADD_SYSTEMPOOL_OPERATION";
    
    /**
     * Key for DNZEMC986E, the delete counterpart of the add message above. {0} is again the pool
     * name, and the text says the one existing pool cannot be deleted.
     */
    public final static String INVALID_DEL_SYSTEMPOOL_OPERATION =
        "INVALID_DEL_SYSTEMPOOL_OPERATION";
    
    /** This is the message id for "Caused by: " message*/
    public final static String MSG_CAUSEDBY = "MSG_CAUSEDBY";

    /** This is the message key for resilience status name */
    public final static String RESILIENCE_STATUS_NAME =
		"RESILIENCE_STATUS_NAME";

    /** This is the message key for resilience status description */
	public final static String RESILIENCE_STATUS_DESCRIPTION =
		"RESILIENCE_STATUS_DESCRIPTION";

    /* Event message keys */
    public final static String lifecycleMsgKey = "lifecycleMsgKey";
    /**
     * The event keys from here on map to short German phrases with no {n} placeholders, so they
     * can be shown as plain labels without formatting. Unlike MSG_2001, whose text takes the pool
     * name as {0}, this one takes none.
     */
    public final static String ensembleCreatedMsgKey = "ensembleCreatedMsgKey";
    /**
     * Plain label for pool deletion. MSG_2002 is the separate key whose text carries the pool name
     * as {0}.
     */
    public final static String ensembleDeletedMsgKey = "ensembleDeletedMsgKey";
    /**
     * Plain label for a host joining a pool. MSG_2003 is the separate key that takes host {0} and
     * pool {1}.
     */
    public final static String hostAddedToEnsembleMsgKey = "hostAddedToEnsembleMsgKey";
    /**
     * Plain label for a host leaving a pool. MSG_2004 holds the formatted form with host {0} and
     * pool {1}.
     */
    public final static String hostRemovedFromEnsembleMsgKey = "hostRemovedFromEnsembleMsgKey";
    /**
     * Label for a deployed virtual system collection. It has no placeholder, while MSG_2006 takes
     * the collection as {0} and the pool as {1}.
     */
    public final static String vscDeployedMsgKey = "vscDeployedMsgKey";
    /**
     * Undeploy counterpart of the label above. MSG_2007 is the formatted variant.
     */
    public final static String vscUnDeployedMsgKey = "vscUnDeployedMsgKey";
    /**
     * Maps to "Platzierung implementiert". The text is a fixed phrase with no arguments.
     */
    public final static String placementMsgKey = "placementMsgKey";
    /**
     * Single-word label for a placement plan, without placeholders.
     */
    public final static String placementPlanMsgKey = "placementPlanMsgKey";
    /**
     * Label for the post-placement step, a single German noun.
     */
    public final static String postPlacementPlanMsgKey = "postPlacementPlanMsgKey";
    /**
     * Label for a placement operation. MSG_2011 is the key whose text takes the pool as {0} and
     * the operation as {1}.
     */
    public final static String placementPlanOperationMsgKey = "placementPlanOperationMsgKey";
    /**
     * Label for placement validation. MSG_2012 is the formatted counterpart with pool {0} and
     * handler {1}.
     */
    public final static String placementPlanValidationMsgKey = "placementPlanValidationMsgKey";
    /**
     * Label for a test event. MSG_2009 carries the pool name as {0} for the same wording.
     */
    public final static String testEventMsgKey = "testEventMsgKey";
    /**
     * Label for a threshold event. MSG_2014 and MSG_2015 are the keys that take metric {0} and
     * resource {1}.
     */
    public final static String thresholdEventMsgKey = "thresholdEventMsgKey";
    /**
     * The four confirmation labels that follow share the plan-confirmation wording. This one is
     * the timed-out case.
     */
    public final static String confirmationTimedoutMsgKey = "confirmationTimedoutMsgKey";
    /**
     * Confirmation still pending. The text is a fixed phrase.
     */
    public final static String confirmationPendingMsgKey = "confirmationPendingMsgKey";
    /**
     * Confirmation accepted. The text is a fixed phrase.
     */
    public final static String confirmationAcceptedMsgKey = "confirmationAcceptedMsgKey";
    /**
     * Confirmation canceled. The text is a fixed phrase.
     */
    public final static String confirmationCanceledMsgKey = "confirmationCanceledMsgKey";
    /**
     * Label for a host entering maintenance mode. The key name is spelled with "Meg", and the
     * string value must keep that exact spelling to match its CONTENTS entry.
     */
    public final static String enterMaintenanceModeMegKey = "enterMaintenanceModeMegKey";
    /**
     * Exit counterpart of the maintenance label above, with the same "Meg" spelling in both the
     * field and the key string.
     */
    public final static String exitMaintenanceModeMegKey = "exitMaintenanceModeMegKey";
    /**
     * Recovery labels come as a started, completed and failed triple. This is the started case.
     */
    public final static String recoveryStartedMsgKey = "recoveryStartedMsgKey";
    /**
     * Recovery completed.
     */
    public final static String recoveryCompletedMsgKey = "recoveryCompletedMsgKey";
    /**
     * Recovery failed.
     */
    public final static String recoveryFailedMsgKey = "recoveryFailedMsgKey";
    /**
     * Relocation labels come in the same started, completed and failed order as the recovery
     * labels above.
     */
    public final static String relocationStartedMsgKey = "relocationStartedMsgKey";
    /**
     * Relocation completed.
     */
    public final static String relocationCompletedMsgKey = "relocationCompletedMsgKey";
    /**
     * Relocation failed.
     */
    public final static String relocationFailedMsgKey = "relocationFailedMsgKey";
    /**
     * Label for a pool that is out of compliance. Its opposite follows on the next line.
     */
    public final static String notInComplianceMsgKey = "notInComplianceMsgKey";
    /**
     * Label for a pool back in compliance.
     */
    public final static String inComplianceMsgKey = "inComplianceMsgKey";
    /**
     * Label for a problem found in the pool. The German text is a full sentence ending in a
     * period.
     */
    public final static String systemPoolProblemMsgKey = "systemPoolProblemMsgKey";
    /**
     * The event-detail keys from here on are column or field captions. This one captions the pool
     * identifier.
     */
    public final static String ensembleIdEventDetailMsgKey = "ensembleIdEventDetailMsgKey";
    /**
     * Caption for the pool name. It renders the same German word as ensembleNameMsgKey below, but
     * the two stay separate keys.
     */
    public final static String ensembleNameEventDetailMsgKey = "ensembleNameEventDetailMsgKey";
    /**
     * Caption for the host identifier.
     */
    public final static String hostIdEventDetailMsgKey = "hostIdEventDetailMsgKey";
    /**
     * Caption for the host name.
     */
    public final static String hostNameEventDetailMsgKey = "hostNameEventDetailMsgKey";
    /**
     * Caption for the virtual system collection identifier.
     */
    public final static String vscIdEventDetailMsgKey = "vscIdEventDetailMsgKey";
    /**
     * Caption for the virtual system collection name.
     */
    public final static String vscNameEventDetailMsgKey = "vscNameEventDetailMsgKey";
    /**
     * Heading caption for the event details block.
     */
    public final static String eventDetailsMsgKey = "eventDetailsMsgKey";
    /**
     * Caption for the time the event happened.
     */
    public final static String timestampEventDetailMsgKey = "timestampEventDetailMsgKey";
    /**
     * Caption for the parent entry of an event. The value is the German phrase as given in
     * CONTENTS.
     */
    public final static String eventParentMsgKey = "eventParentMsgKey";
    /**
     * Caption for the placement handler identifier.
     */
    public final static String handlerIdEventDetailMsgKey = "handlerIdEventDetailMsgKey";
    /**
     * Caption for the placement operation identifier.
     */
    public final static String operationIdEventDetailMsgKey = "operationIdEventDetailMsgKey";
    /**
     * Pool name caption. It shares its German text with ensembleNameEventDetailMsgKey above, so
     * changing one translation does not change the other.
     */
    public final static String ensembleNameMsgKey = "ensembleNameMsgKey";
    /**
     * Short identifier captions follow. This one is the plan ID.
     */
    public final static String planIdMsgKey = "planIdMsgKey";
    /**
     * Job ID caption. The key keeps "ID" in upper case, and lookups are case-sensitive.
     */
    public final static String jobIDMsgKey = "jobIDMsgKey";
    /**
     * Host ID caption.
     */
    public final static String hostIdMsgKey = "hostIdMsgKey";
    /**
     * Task ID caption.
     */
    public final static String taskIdMsgKey = "taskIdMsgKey";
    /**
     * Virtual server ID caption.
     */
    public final static String vsIdMsgKey = "vsIdMsgKey";
    /**
     * Caption for free problem text.
     */
    public final static String problemTextMsgKey = "problemTextMsgKey";
    /**
     * Caption for a status field. The German value is the same word as the English one.
     */
    public final static String statusEventDetailMsgKey = "statusEventDetailMsgKey";
    /**
     * Caption for a service request.
     */
    public final static String serviceRequestEventDetailMsgKey = "serviceRequestEventDetailMsgKey";
    /**
     * Caption mapped to the single word "Problem". The key string begins with a doubled "p", and
     * that exact spelling is what CONTENTS uses.
     */
    public final static String pproblemEventDetailMsgKey = "pproblemEventDetailMsgKey";
    /**
     * Caption for the service status.
     */
    public final static String serviceStatusEventDetailMsgKey = "serviceStatusEventDetailMsgKey";
    /**
     * Caption for the last-updated time.
     */
    public final static String lastUpdatedEventDetailMsgKey = "lastUpdatedEventDetailMsgKey";
    /**
     * Caption that renders only as "Name". It is distinct from problemNameMsgKey below, which
     * renders a longer title.
     */
    public final static String problemNameEventDetailMsgKey = "problemNameEventDetailMsgKey";
    /**
     * The next four keys are problem status values and mirror the pending, canceled, confirmed and
     * timed-out confirmation labels above. This one is pending.
     */
    public final static String problemStatusPendingMsgKey = "problemStatusPendingMsgKey";
    /**
     * Problem status canceled.
     */
    public final static String problemStatusCanceledMsgKey = "problemStatusCanceledMsgKey";
    /**
     * Problem status confirmed.
     */
    public final static String problemStatusConfirmedMsgKey = "problemStatusConfirmedMsgKey";
    /**
     * Problem status timed out.
     */
    public final static String problemStatusTimedoutMsgKey = "problemStatusTimedoutMsgKey";
    /**
     * Service status values come as an open and close pair. This one is open.
     */
    public final static String problemServiceStatusOpenMsgKey = "problemServiceStatusOpenMsgKey";
    /**
     * Close member of the service status pair.
     */
    public final static String problemServiceStatusCloseMsgKey = "problemServiceStatusCloseMsgKey";
    /**
     * Title for the emergency evacuation plan status. It is a fixed phrase with no placeholder.
     */
    public final static String problemNameMsgKey = "problemNameMsgKey";

    /* Monitor Provider */
    public final static String METRIC_GROUP_DISPLAY_NAME = "METRIC_GROUP_DISPLAY_NAME";
    /**
     * Monitor-provider keys are display strings for metrics and carry no placeholders. This one
     * describes the metric group.
     */
    public final static String METRIC_GROUP_DESCRIPTION = "METRIC_GROUP_DESCRIPTION";
    /**
     * Display name of the pool CPU utilisation metric.
     */
    public final static String METRIC_CPU_UTIL_NAME = "METRIC_CPU_UTIL_NAME";
    /**
     * Description of the CPU metric. The German text states the value is given in percent.
     */
    public final static String METRIC_CPU_UTIL_DESCRIPTION = "METRIC_CPU_UTIL_DESCRIPTION";
    /**
     * Display name of the metric provider itself.
     */
    public final static String METRIC_PROVIDER_DISPLAY_NAME = "METRIC_PROVIDER_DISPLAY_NAME";
    /**
     * Display name of the total memory metric.
     */
    public final static String METRIC_MEMORY_TOTAL_NAME = "METRIC_MEMORY_TOTAL_NAME";
    /**
     * Description of the total memory metric.
     */
    public final static String METRIC_MEMORY_TOTAL_DESCRIPTION = "METRIC_MEMORY_TOTAL_DESCRIPTION";
    /**
     * Display name of the total disk metric.
     */
    public final static String METRIC_DISK_TOTAL_NAME = "METRIC_DISK_TOTAL_NAME";
    /**
     * Description of the total disk metric.
     */
    public final static String METRIC_DISK_TOTAL_DESCRIPTION = "METRIC_DISK_TOTAL_DESCRIPTION";

    /* Task names */
    public final static String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title =
        "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title";
    /**
     * CONTENTS lists the task keys as string literals rather than through these constants. Each
     * literal there must match the constant's value character for character; otherwise a lookup
     * through the constant finds no German entry.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description =
        "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description";
    /**
     * Title key for the delete task. Its literal in CONTENTS repeats this exact text.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title =
        "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title";
    /**
     * Description key for the delete task. It must match its CONTENTS literal, as above.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description =
        "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description";
    /**
     * Title key for the add-host task.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_AddHostTask_title =
        "com_ibm_ensemble_server_core_dependency_task_AddHostTask_title";
    /**
     * Description key for the add-host task.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_AddHostTask_description =
        "com_ibm_ensemble_server_core_dependency_task_AddHostTask_description";
    /**
     * Title key for the remove-host task.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title =
        "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title";
    /**
     * Description key for the remove-host task.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description =
        "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description";
    /**
     * Title key for the relocate task.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_RelocateTask_title =
        "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title";
    /**
     * Description key for the relocate task. The German text covers both evacuating a host and
     * relocating a virtual system.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_RelocateTask_description =
        "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description";
    /**
     * Title key for the enter-maintenance-mode task. Its CONTENTS entry also spells the key as a
     * literal.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title =
        "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title";
    /**
     * Description key for the enter-maintenance-mode task. The German text says all active work on
     * the host is relocated.
     */
    public final static String com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description =
        "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description";

    /* Status set message keys */
    public final static String STATUS_SET_NOT_IN_COMPLIANCE_DESC = "STATUS_SET_NOT_IN_COMPLIANCE_DESC";
    /**
     * Status set keys come in _DESC and _NAME pairs, one pair per status. This is the name of the
     * out-of-compliance status.
     */
    public final static String STATUS_SET_NOT_IN_COMPLIANCE_NAME = "STATUS_SET_NOT_IN_COMPLIANCE_NAME";
    /**
     * Description of the recovery-started status.
     */
    public final static String STATUS_SET_RECOVERY_STARTED_DESC = "STATUS_SET_RECOVERY_STARTED_DESC";
    /**
     * Name of the recovery-started status.
     */
    public final static String STATUS_SET_RECOVERY_STARTED_NAME = "STATUS_SET_RECOVERY_STARTED_NAME";
    /**
     * Description of the recovery-failed status.
     */
    public final static String STATUS_SET_RECOVERY_FAILED_DESC = "STATUS_SET_RECOVERY_FAILED_DESC";
    /**
     * Name of the recovery-failed status.
     */
    public final static String STATUS_SET_RECOVERY_FAILED_NAME = "STATUS_SET_RECOVERY_FAILED_NAME";
    /**
     * Description of the recovery-completed status.
     */
    public final static String STATUS_SET_RECOVERY_COMPLETED_DESC = "STATUS_SET_RECOVERY_COMPLETED_DESC";
    /**
     * Name of the recovery-completed status.
     */
    public final static String STATUS_SET_RECOVERY_COMPLETED_NAME = "STATUS_SET_RECOVERY_COMPLETED_NAME";
    /**
     * Description of a placement plan awaiting confirmation.
     */
    public final static String STATUS_SET_PLAN_CONFIRM_PENDING_DESC = "STATUS_SET_PLAN_CONFIRM_PENDING_DESC";
    /**
     * Name of the plan-confirmation-pending status.
     */
    public final static String STATUS_SET_PLAN_CONFIRM_PENDING_NAME = "STATUS_SET_PLAN_CONFIRM_PENDING_NAME";
    /**
     * Description of a placement plan whose confirmation time ran out.
     */
    public final static String STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC";
    /**
     * Name of the plan-confirmation-timeout status.
     */
    public final static String STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME = "STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME";
    /**
     * Description of the relocation-started status. Its German text is the string given in
     * CONTENTS.
     */
    public final static String STATUS_SET_RELOCATION_STARTED_DESC = "STATUS_SET_RELOCATION_STARTED_DESC";
    /**
     * Name of the relocation-started status.
     */
    public final static String STATUS_SET_RELOCATION_STARTED_NAME = "STATUS_SET_RELOCATION_STARTED_NAME";
    /**
     * Description of the relocation-completed status.
     */
    public final static String STATUS_SET_RELOCATION_COMPLETED_DESC = "STATUS_SET_RELOCATION_COMPLETED_DESC";
    /**
     * Name of the relocation-completed status.
     */
    public final static String STATUS_SET_RELOCATION_COMPLETED_NAME = "STATUS_SET_RELOCATION_COMPLETED_NAME";
    /**
     * Description of the relocation-failed status.
     */
    public final static String STATUS_SET_RELOCATION_FAILED_DESC = "STATUS_SET_RELOCATION_FAILED_DESC";
    /**
     * Name of the relocation-failed status. This is the last key paired with an entry at the end
     * of CONTENTS.
     */
    public final static String STATUS_SET_RELOCATION_FAILED_NAME = "STATUS_SET_RELOCATION_FAILED_NAME";
	
    /**
     * This is the list of contents for this ListResourceBundle.
     * 
     */
	private final static Object[][] CONTENTS =
	{
	     {ENSEMBLE_DOES_NOT_EXIST, 
	     "DNZEMC001E Die Objekt-ID (OID) {0} des Serversystempools ist ungültig."},
	     
	     {GETENSEMBLES_GROUP_SERVICE_NOT_ACTIVE,
        "DNZEMC005E Der Gruppenservice ist derzeit nicht aktiv."},
	     
	     {GETENSEMBLEPROPERTIES_RESOURCE_CACHING_SERVICE_NOT_ACTIVE,
        "DNZEMC006E Der Datenbankservice ist derzeit nicht aktiv."},
	     
	     {GETCANDIDATEHOSTSBYENSEMBLEID_GET_INITIAL_HOST_FROM_ENSEMBLE,
        "DNZEMC011E Die Objekt-ID (OID) {0} des Serversystempools ist nicht vorhanden."},
	     
	     {CTS_SERVICE_NOT_ACTIVE,
	        "DNZEMC012E Der Berechtigungsnachweiskonvertierungsservice ist derzeit nicht aktiv."},
	     
	     {CTS_EXCEPTION,
	        "DNZEMC013E Das Abrufen aller Zuordnungen vom Berechtigungsnachweiskonvertierungsservice ist fehlgeschlagen."},
        
        {STATUS_SERVICE_NOT_ACTIVE, 
        "DNZEMC014E Der Statusservice ist derzeit nicht aktiv."},
        
        {GETLEMHOSTID_RCS_EXCEPTION,
	        "DNZEMC015E Die Hostobjekt-ID (OID) ist ungültig."},
	     
	     {GETLEMHOSTID_HOST_LOOKUP_ERROR,
	        "DNZEMC016E Eine Eigenschaft für die Objekt-ID (OID) {0} des Serversystempools wurde in der Datenbank nicht gefunden."},
	     
	     {SERVICE_NO_EXTENSION_FOR_HOST,
	        "DNZEMC017E Die Erweiterung für den Host wurde nicht gefunden. Die Hostobjekt-ID (OID) ist {0}."},
        
        {SERVICE_MEMBERLIST_ERROR,
        "DNZEMC018E Die Objekt-ID (OID) der Hosts, die Member eines Serversystempools sind, kann nicht abgerufen werden."},
        
        {SERVICE_CAN_NOT_JOIN,
            "DNZEMC021E Der Host {0} kann sich nicht mit {1} in einem Serversystempool verbinden."},
        
        {SERVICE_OBJECT_NOT_FOUND,
            "DNZEMC023E Das Objekt des Typs ''{0}'' und mit der Objekt-ID (OID) {1} wurde nicht gefunden."},
        
        {SERVICE_CAN_NOT_GET_CONTROLLER,
            "DNZEMC024E Der Controller-Host für den Serversystempool {0} kann nicht abgerufen werden."},
        
        {ENSEMBLE_NOT_AVAILABLE,
            "DNZEMC025E Der Serversystempool mit der Objekt-ID (OID) {0} wurde nicht gefunden."},
        
        {SERVICE_ERROR_WHILE_ADDING_MEMBER,
        "DNZEMC027E Der Host mit der Objekt-ID (OID) {0} kann nicht als Member zum Serversystempool mit der Objekt-ID (OID) {1} hinzugefügt werden."},
        
        {SERVICE_ERROR_WHILE_REMOVING_MEMBER,
        "DNZEMC028E Der Host mit der Objekt-ID (OID) {0} kann nicht als Member aus dem Serversystempool mit der Objekt-ID (OID) {1} entfernt werden."},
        
	     {STATUS_OF_VIRTUAL_SERVER_NOT_AVAILABLE,
        "DNZEMC029E Der Status des virtuellen Servers ist nicht verfügbar."},
	     
	     {GET_STATUS_OF_VIRTUAL_SERVER_CACHING_RESOURCE_CACHING_EXCEPTION,
        "DNZEMC030E Beim Versuch, den Status des virtuellen Servers abzurufen, wurde eine Ausnahmebedingung des Typs ResourceCachingException empfangen."},
	     
	     {HOST_ALREADY_MEMBER,
	        "DNZEMC031E Der Host mit der Objekt-ID (OID) {0} ist bereits ein Member eines Serversystempools."},
     
        {HOST_NOT_FOUND,
	        "DNZEMC032E Der Host mit der Objekt-ID (OID) {0} wurde nicht gefunden."},
        
	     {NO_VIRTUALSERVER_HOST,
	        "DNZEMC034E Zum virtuellen Server mit der Objekt-ID (OID) {0} ist kein zugehöriger Host vorhanden."},
        
	     {SERVICE_MISSING,
        "DNZEMC035E Ein erforderlicher Service ({0}) ist nicht verfügbar."},
        
	     {SET_SYSPOOL_PLATFORM_TYPE_FAILED,
	        "DNZEMC038E Beim Festlegen des Plattformtyps für Serversystempool {1} ist ein Fehler aufgetreten."},
	     
	     {SET_HYPERVISOR_PROXY_TYPE_FAILED,
	        "DNZEMC039E Beim Festlegen des Proxytyps {0} für Serversystempool {1} ist ein Fehler aufgetreten."},
	     
	     {ALL_HOSTS_IN_MAINTENANCE_MODE_CHECK_FAILED,
	        "DNZEMC040E Bei der Ausführung einer Wartungsmodusprüfung für alle Hosts im Serversystempool {1} ist ein Fehler aufgetreten."},

	     {GET_LIST_OF_VS_FAILED,
		        "DNZEMC041E Beim Abrufen der Liste der virtuellen Server für die Workload {0} ist ein Fehler aufgetreten."},
        
        {MSG_1300, 
        "DNZEMC300E Die unterstützten Eigenschaften für den Serversystempool können nicht abgerufen werden."},
        
        {MSG_1301,
        "DNZEMC301E {0} ist kein zulässiger Name für eine Serversystempooleigenschaft."},
        
	     {MSG_1302,
	        "DNZEMC302E Bei der Initialisierung des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
         
         {MSG_1304,
 	       "DNZEMC304E Beim Abrufen der Beschreibung des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
	     
	     {MSG_1305,
	        "DNZEMC305E Beim Abrufen des Namens des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
	     
	     {MSG_1306,
	        "DNZEMC306E Beim Abrufen der Hosts des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {MSG_1307,
            "DNZEMC307E Beim Abrufen des Status des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {MSG_1308,
            "DNZEMC308E Beim Abrufen des Typs des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {MSG_1309,
            "DNZEMC309E Beim Abrufen der Objektgruppen virtueller Systeme des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {MSG_1310,
            "DNZEMC310E Beim Festlegen der Beschreibung des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {MSG_1311,
            "DNZEMC311E Beim Festlegen des Namens des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {MSG_1312,
            "DNZEMC312E Beim Festlegen des Status des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {MSG_1313,
            "DNZEMC313E Beim Hinzufügen des Hosts mit der Objekt-ID (OID) {1} zum Serversystempool mit der OID {0} ist ein Fehler aufgetreten."},
        
        {MSG_1314,
            "DNZEMC314E Beim Entfernen des Hosts mit der Objekt-ID (OID) {1} aus dem Serversystempool mit der OID {0} ist ein Fehler aufgetreten."},
		 
		 {MSG_1315,
		    "DNZEMC315E Beim Abrufen der Eigenschaften des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
		 
		 {MSG_1316,
		    "DNZEMC316E Beim Festlegen der Eigenschaften des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
		 
		 {MSG_1318,
		    "DNZEMC318E Beim Abrufen des URI des Managers für Speicherserversystempools des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {MSG_1319,
            "DNZEMC319E Beim Abrufen der Messdaten {0} aus dem Serversystempool ist ein Fehler aufgetreten."},
        
        {MSG_1320,
            "DNZEMC320E Beim Hinzufügen des Hosts ist ein Fehler aufgetreten, weil die IP-Adresse des Hosts ''{0}'' unbekannt ist."},
		 	
	     {MSG_1400,
	        "DNZEMC400E Beim Suchen des Kandidatenhosts für den Serversystempool mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
	     
	     {MSG_1401,
	        "DNZEMC401E Beim Suchen des Kandidatenhosts für einen Host mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {MSG_1402,
            "DNZEMC402E Beim Suchen des ersten Kandidatenhosts für einen Serversystempool ist ein Fehler aufgetreten."},
        
        {MSG_1403,
            "DNZEMC403E Bei der Initialisierung des Host-Finders ist ein Fehler aufgetreten."},
        
        {CONSTRUCTOR_MSGID0,
        "DNZEMC500E Bei der Initialisierung des Managers für den Serversystempool ist ein Fehler aufgetreten."},
        
        {CREATEENSEMBLE_MSGID1,
            "DNZEMC501E Der Serversystempool {0} konnte nicht erstellt werden."},
	     
	     {DELETEENSEMBLE_MSGID2,
	        "DNZEMC502E Der Serversystempool mit der Objekt-ID (OID) {0} konnte nicht gelöscht werden."},
        
        {GETENSEMBLE_MSGID3,
            "DNZEMC503E Beim Suchen des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {GETENSEMBLES_MSGID4,
            "DNZEMC504E Beim Suchen der Liste der verfügbaren Serversystempools ist ein Fehler aufgetreten."},
        
              {GETHOSTFINDER_MSGID6,
	        "DNZEMC506E Beim Abrufen eines Host-Finders ist ein Fehler aufgetreten."},
	     
	     {GETVIRTUALSYSTEMCOLLECTION_MSGID7,
	        "DNZEMC507E Beim Abrufen der Objektgruppe virtueller Systeme mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
	     
	     {STOREVIRTUALSYSTEMCOLLECTION_MSGID8,
	        "DNZEMC508E Beim Speichern der Objektgruppe virtueller Systeme mit dem Namen {0} ist ein Fehler aufgetreten."},
	     
	     {ERROR_OCCURED_FINDING_LIST_OF_FILTERED_ENSEMBLE,
	    	 "DNZEMC518E Beim Suchen der Liste der gefilterten Serversystempools ist ein Fehler aufgetreten."},
	     
	     {ERROR_INVALID_STORAGE_POOL,
			 "DNZEMC519E Der Benutzer hat einen ungültigen Pooltyp für den Speicher ausgewählt. Versuchen Sie es noch einmal mit einem Speichersystempool oder einem Speicherpool."},
        
        {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_RESULT_RETRIEVAL_FAILED,
            "DNZEMC600E Das Ergebnis konnte nicht vom Manager-Agenten des Serversystempools abgerufen werden."},

        {LEM_H_ADD_HOST_FAILED,
            "DNZEMC700E Beim Hinzufügen des Hosts mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {LEM_H_CREATE_ENSEMBELE_FAILED,
            "DNZEMC701E Beim Erstellen des Serversystempools mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
        {LEM_H_REMOVE_HOST_FAILED,
            "DNZEMC702E Beim Entfernen des Hosts mit der Objekt-ID (OID) {0} ist ein Fehler aufgetreten."},
        
              {LEM_H_LIST_VSG_FAILED,
            "DNZEMC704E Beim Abrufen der Liste verfügbarer VSG vom LEM ist ein Fehler aufgetreten."},
        
        {LEM_H_REMOVE_VSG_FAILED,
            "DNZEMC705E Beim Entfernen der Workload ist ein Fehler aufgetreten."},
        
              {LEM_METRIC_UNKNOWN,
            "DNZEMC708E Der Messdatentyp {0} ist unbekannt. Die Messdaten können nicht abgerufen werden."},
        
        {LEM_ENSEMBLE_EMPTY,
            "DNZEMC709E Der Serversystempool ist leer. Die Messdaten können nicht abgerufen werden."},
        
        {LEM_H_DELETE_ENSEMBLE_FAILED,
            "DNZEMC710E Beim Löschen des Serversystempools ist ein Fehler aufgetreten."},
        
        {LEM_GENERATE_EVACUATION_PLAN_FAILED,
            "DNZEMC711E Beim Generieren des Plans für die Verlagerung ist ein Fehler aufgetreten."},
        
        {LEM_EXCECUTE_EVACUATION_FAILED,
            "DNZEMC712E Bei der Ausführung der Verlagerung ist ein Fehler aufgetreten."},
        
        {LEM_CANCEL_EVACUATION_FAILED,
            "DNZEMC713E Beim Abbruch der Verlagerung ist ein Fehler aufgetreten."},
        
        {LEM_COMPUTE_DEPLOY_PLAN_FAILED,
            "DNZEMC714E Bei der Berechnung des Implementierungsplans ist ein Fehler aufgetreten."},
        
        {LEM_EXECUTE_PLAN_FAILED,
            "DNZEMC715E Bei der Ausführung des Plans ist ein Fehler aufgetreten."},
        
        {LEM_ADD_HOST_GET_EXT_PROPS,
            "DNZEMC716E Beim Abrufen der erweiterten Eigenschaften vom Host {0} ist ein Fehler aufgetreten. Der Host kann dem Serversystempool nicht hinzugefügt werden. Grund: {1}"},
          
        {LEM_EXIT_MAINTENANCE_FAILED,
            "DNZEMC717E Beim Verlassen des Wartungsmodus ist ein Fehler aufgetreten."},
          
        {LEM_STORAGE_SELECTION_FAILED,
            "DNZEMC718E Der Speichersystempool ist nicht verfügbar." },
        
        {LEM_GENERATE_DEPLOY_PLAN_FAILED, 
            "DNZEMC719E Der Serversystempool konnte keinen für die Implementierung verfügbaren Host finden. Weitere Informationen finden Sie im Fehlerprotokoll." },
            
        {OVF_OVERRIDE_FAILED, 
                "DNZEMC720E Die OVF-Werte können nicht überschrieben werden. Weitere Informationen finden Sie im Fehlerprotokoll." },
           
        {BASE_NO_PS_SERVICE_KEY,
            "DNZEMC750E Die Platzierungsservices sind nicht verfügbar."},

        {BASE_NO_ME_FOUND_KEY,
            "DNZEMC751E Die verwaltete Ressource konnte nicht gefunden werden."},

        {BASE_COULD_NOT_CREATE_LRTM_JOB_KEY,
            "DNZEMC752E Ein lokaler Job konnte nicht erstellt werden."},

        {BASE_COULD_NOT_FIND_LRTM_JOB_KEY,
            "DNZEMC753E Ein lokaler Job konnte nicht gefunden werden."},

        {BASE_CAN_NOT_HANDLE_THIS_VS_KEY,
            "DNZEMC754E Dieser virtuelle Server kann nicht verlagert werden, da er kein verwaltetes Member des Serversystempools ist."},

        {BASE_COULD_NOT_ASSOCIATE_JOB_KEY,
            "DNZEMC755E Der lokale Job konnte keinem IBM Systems Director-Job zugeordnet werden."},

        {BASE_HOSTS_ON_DIFFERENT_ENSEMBLES_KEY,
            "DNZEMC756E Die Hosts befinden sich in unterschiedlichen Serversystempools."},

        {BASE_MEMBER_COULD_NOT_BE_FND_KEY,
            "DNZEMC757E Das Datenbankobjekt, das den Host darstellt, wurde nicht gefunden."},

        {BASE_NO_PLAN_RESULT_KEY,
            "DNZEMC758E Der Platzierungsplan konnte nicht lokalisiert werden."},

        {BASE_NO_ELEMENT_KEY,
            "DNZEMC759E Der Host bzw. der virtuelle Server konnte nicht gefunden werden."},
            
        {BASE_NO_EMC_KEY,
               "DNZEMC760E Der IBM Systems Director-Service ist nicht verfügbar."},
            
        {BASE_PSIC_SERVICE_NOT_AVAILABLE_KEY,
            "DNZEMC761E Auf dem Host ist kein Plattformbefehl verfügbar."},
         
        {BASE_PSIC_SB_EXCEPTION_KEY,
            "DNZEMC762E Beim Ausgeben eines Plattformbefehls auf dem Host ist ein Fehler aufgetreten."},

        {BASE_PSIC_UNSUPPORTED_OPERATION_KEY,
            "DNZEMC763E Auf dem Host wurde ein Plattformbefehl ausgegeben, aber der Befehl wird nicht vom Host unterstützt."},
            
        {BASE_KSIC_COULD_NOT_OBTAIN_KEY,
            "DNZEMC764E Es kann keine Ausgabe für einen Plattformbefehl abgerufen werden, der auf dem Host ausgegeben wurde."},

        {ERROR_VS_REMOVE, "DNZEMC800E Beim Entfernen des virtuellen Servers mit der Objekt-ID (OID) {0} für die Workload ist ein Fehler aufgetreten."},

        {ENSEMBLE_EVENT_COULD_NOT_CREATE_EVENT,
        "DNZEMC200E Das Ereignis konnte basierend auf den bereitgestellten Ereignisdaten nicht erstellt werden."},
        
      {MSG_2001,
         "DNZEMC201I Der Serversystempool {0} wurde erstellt."},
  
      {MSG_2002,
         "DNZEMC202I Der Serversystempool {0} wurde gelöscht."},

      {MSG_2003,
         "DNZEMC203I Host {0} wurde dem Serversystempool {1} hinzugefügt."},

      {MSG_2004,
         "DNZEMC204I Host {0} wurde vom Serversystempool {1} entfernt."},

      {MSG_2005,
      "DNZEMC205I Serversystempoolereignis."},
      
      {MSG_2006,
            "DNZEMC206I Die Objektgruppe virtueller Systeme {0} wurde im Serversystempool {1} implementiert."},
         
         {MSG_2007,
            "DNZEMC207I Die Objektgruppe virtueller Systeme {0} ist nicht mehr im Serversystempool {1} implementiert."},
        
    {MSG_2008,
        "DNZEMC208I Für Serversystempool {0} wurde ein Platzierungsplan erstellt."},
   
   {MSG_2009,
        "DNZEMC209I Testereignis für Serversystempool {0}."},
      
   {MSG_2010,
       "DNZEMC210I Nachplatzierungsplan für Serversystempool {0} abgeschlossen."},
     
   {MSG_2011,
       "DNZEMC211I Operation {1} für Platzierungsplan für Serversystempool {0} abgeschlossen."},
      
   {MSG_2012,
       "DNZEMC212I Der Handler {1} hat validiert, dass der Platzierungsplan für den Serversystempool {0} weiterhin gültig ist."},
     
   {MSG_2013,
   "DNZEMC213I Implementierung des Platzierungsplans für Serversystempool {0}."},

      {MSG_2014,
         "DNZEMC214E Schwellenwert für Messdaten {0} auf Ressource {1} überschritten."},
         
      {MSG_2015,
         "DNZEMC215I Schwellenwertbedingung für Messdaten {0} auf Ressource {1} gelöscht."},
     
      {MSG_2016,
      "DNZEMC216I Schwellenwertereignis des Serversystempools."},
      
      {MSG_2017,
            "DNZEMC217I Ein Notfallauslagerungsplan wurde aufgrund der Überschreitung des zulässigen Zeitlimits für Bestätigungen abgebrochen."},
         
         {MSG_2018,
            "DNZEMC218I Ein Notfallauslagerungsplan muss bestätigt werden."},
        
    {MSG_2019,
        "DNZEMC219I Ein Notfallauslagerungsplan wurde bestätigt."},
   
   {MSG_2020,
        "DNZEMC220I Der Host befindet sich nun im Wartungsmodus."},
      
   {MSG_2021,
       "DNZEMC221I Der Host befindet sich nicht mehr im Wartungsmodus."},
     
   {MSG_2022,
       "DNZEMC222I Ein Notfallauslagerungsplan für das Ereignis der Analyse vorhersehbarer Hardwarefehler wurde gestartet."},
      
   {MSG_2023,
       "DNZEMC223I Ein Notfallauslagerungsplan für das Ereignis der Analyse vorhersehbarer Hardwarefehler wurde ausgeführt."},
     
   {MSG_2024,
   "DNZEMC224E Ein Notfallauslagerungsplan für das Ereignis der Analyse vorhersehbarer Hardwarefehler wurde mit Fehlern ausgeführt."},

      {MSG_2025,
         "DNZEMC225I Ein Notfallauslagerungsplan für das Hostausfallereignis wurde gestartet."},
         
      {MSG_2026,
         "DNZEMC226I Ein Notfallauslagerungsplan für das Hostausfallereignis wurde ausgeführt."},
     
      {MSG_2027,
      "DNZEMC227E Ein Notfallauslagerungsplan für das Hostausfallereignis wurde mit Fehlern ausgeführt."},

      {MSG_2028,
            "DNZEMC228I Ein Auslagerungsplan wurde gestartet."},
         
         {MSG_2029,
            "DNZEMC229I Ein Auslagerungsplan wurde ausgeführt."},
        
    {MSG_2030,
        "DNZEMC230E Ein Auslagerungsplan wurde mit Fehlern ausgeführt."},
   
   {MSG_2031,
        "DNZEMC231I Es liegt ein Konformitätsproblem für den Serversystempool vor."},
      
   {MSG_2032,
       "DNZEMC232I Das Konformitätsproblem für den Serversystempool wurde gelöst."},
     
   {MSG_2033,
       "DNZEMC233I Es wurde ein Problem mit dem Serversystempool festgestellt."},
      
   {MSG_2034,
       "DNZEMC234I Ein Notfallauslagerungsplan wurde abgebrochen."},
     
   {MSG_2035,
   "DNZEMC235I Ein Notfallauslagerungsplan wurde gestartet."},

      {MSG_2036,
         "DNZEMC236I Ein Notfallauslagerungsplan wurde ausgeführt."},
         
      {MSG_2037,
         "DNZEMC237E Ein Notfallauslagerungsplan wurde mit Fehlern ausgeführt."},
     
      {MSG_2038,
      "DNZEMC238I Ein Auslagerungsplan wurde nach der Überschreitung des zulässigen Zeitlimits für Bestätigungen abgebrochen."},
      
      {MSG_2039,
            "DNZEMC239I Ein Auslagerungsplan muss bestätigt werden."},
         
         {MSG_2040,
            "DNZEMC240I Ein Auslagerungsplan wurde bestätigt."},
        
    {MSG_2041,
        "DNZEMC241I Der Serversystempool ist nun aktiv."},
   
   {MSG_2042,
        "DNZEMC242I Der Serversystempool ist nun inaktiv."},
      
   {MSG_2043,
       "DNZEMC243I Alle Hosts befinden sich nun im Wartungsmodus."},
      
   {MSG_2044,
       "DNZEMC244I Es kann kein Auslagerungsplan berechnet werden."},
     
   {MSG_2045,
   "DNZEMC245I Es wurde ein Auslagerungsplan berechnet."},

      {MSG_2046,
         "DNZEMC246I Es wird ein virtueller Server verlagert."},
         
      {MSG_2047,
         "DNZEMC247I Ein virtueller Server wurde verlagert."},
     
      {MSG_2048,
      "DNZEMC248I Ein virtueller Server wurde verlagert und ist ausgefallen."},
      
      {MSG_2049,
            "DNZEMC249I Die Verlagerung eines virtuellen Servers ist fehlgeschlagen."},

        {ENSEMBLE_EVENT_UNKNOWN_ERROR_PARSING_DATA,
            "DNZEMC260E Unbekannter Fehler beim Parsing von Ereignisdaten."},
        
        {ENSEMBLE_EVENT_MISSING_DATA,
            "DNZEMC261E Die Ereignisdaten können nicht analysiert werden. Das erforderliche Attribut ''{0}'' hat keinen Wert."},
        
        {UNKNOWN_ERROR,
        "DNZEMC262E Ein unbekannter Fehler ist aufgetreten."},
        
        /* Errors for a task had no targets */
        {ERROR_NO_TASK_TARGETS,
            "DNZEMC991E Für Task {0} wurden keine Ziele festgelegt, es ist jedoch mindestens ein Ziel erforderlich."},
        
        /* Errors for name of ensemble is null or empty */
        {NAME_OF_ENSEMBLE_IS_NULL,
            "DNZEMC993E Der Name des Serversystempools ist null oder leer."},
        
        {IMAGEHANDLER_METADATA_NOT_FOUND_EXCEPTION,
    	    "DNZEMC902E Imagemetadaten konnten nicht abgerufen werden."},
    
    	{IMAGEHANDLER_INVALID_ID_EXCEPTION,
    	    "DNZEMC903E Ungültige Image-ID"},
    
    	{CREATEENSEMBLE_THE_ENSEMBLE_PROPERTIES_IS_NULL,
    	    "DNZEMC904E Die Eigenschaften des Serversystempools sind beim Erstellen des Serversystempools leer."},
    
    	{CREATEENSEMBLE_RESOURCE_CACHING_EXCEPTION,
    	    "DNZEMC906E ResourceCachingException wurde bei der Erstellung des Serversystempools ausgegeben."},
    
    	{CREATEENSEMBLE_RESOURCE_COLLECTION_EXCEPTION,
    	    "DNZEMC907E ResourceCollectionException wurde bei der Erstellung des Serversystempools ausgegeben."},
    
    	{CREATEENSEMBLE_CREATED_ENSEBLE_ID_IS_NULL,
    	    "DNZEMC908E Die erstellte Serversystempool-ID ist null."},
    
    	{CREATEENSEMBLE_CLONE_NOT_SUPPORTED_EXCEPTION,
    	    "DNZEMC909E Bei der Erstellung des Serversystempools wurde eine CloneNotSupportedException empfangen."},
    
    	{CREATEENSEMBLE_URI_SYNTAX_EXCEPTION,
    	    "DNZEMC911E Bei der Erstellung des Serversystempools wurde eine URI-Syntaxausnahme empfangen."},
        
        {GETENSEMBLES_ENSEMBLES_GROUP_IS_NOT_AVAILABLE,
            "DNZEMC914E IBM Systems Director Group für Serversystempools ist nicht verfügbar."},
        
        {DELETEENSEMBLE_RESOURCECACHINGEXCEPTION,
    	    "DNZEMC915E Beim Löschen des Serversystempools {0} wurde eine ResourceCachingException empfangen."},
	
	    {DELETEENSEMBLE_NOLEMHANDLERURL,
		    "DNZEMC917E Es wurde kein LEMHandler-URL gefunden."},
	
	    {GETENSEMBLEPROPERTIES_RESOURCES_NOT_AVAILABLE,
		    "DNZEMC925E Die Ressourcen des Serversystempools sind nicht verfügbar."},

	    {GETENSEMBLEPROPERTIES_RESOURCECACHINGEXCEPTION,
		    "DNZEMC926E Beim Abrufen der Eigenschaften des Serversystempools {0} wurde eine ResourceCachingException empfangen."},
	
	    {ADDHOSTS_RESOURCECACHINGEXCEPTION,
		    "DNZEMC929E Beim Hinzufügen von Host {0} zum Serversystempool {1} wurde eine ResourceCachingException empfangen."},
	    
	    {ADDHOSTS_RESOURCECOLLECTIONEXCEPTION,
		    "DNZEMC931E Beim Hinzufügen von Host {0} zum Serversystempool {1} wurde eine ResourceCollectionException empfangen."},
	
	    {GETHOSTTYPE_HOST_NOT_AVAILABLE, 
		    "DNZEMC933E Der Host ist in der Funktion getHostType nicht verfügbar. Host-ID: {0}."},
	
	    {REMOVEHOST_RESOURCECACHINGEXCEPTION,
		    "DNZEMC934E Beim Entfernen von Host {0} aus dem Serversystempool {1} wurde eine ResourceCachingException empfangen."},
	
	    {REMOVEHOST_RESOURCECOLLECTIONEXCEPTION,
		    "DNZEMC936E Beim Entfernen von Host {0} aus dem Serversystempool {1} wurde eine ResourceCollectionException empfangen."},
	
	    {GETHOSTIP_ERROR_GETTING_HOSTIP,
		    "DNZEMC940E Fehler beim Abrufen der Host-IP-Adresse."},
	
	    {GETSERVERINSTANCE_RESOURCEINSTANCE_NOT_FOUND_TO_ADD_LEMHOST_ID,
		    "DNZEMC942E Die Ressourceninstanz wurde nicht gefunden, um die Ad-hoc-Eigenschaft LEM_HOST_ID hinzuzufügen."},
	
	    {GET_ENSEMBLES_RESOURCE_CACHING_EXCEPTION,
		    "DNZEMC944E Beim Abrufen der Serversystempools wurde eine ResourceCachingException empfangen."},
	    
	    {GET_ENSEMBLES_CLONE_NOT_SUPPORTED,
		    "DNZEMC945E Beim Abrufen der Serversystempools wurde eine CloneNostSupportedException empfangen."},
	    	
	    {ACTIVATE_NON_ITERACTIVE_TASK_CACHING_MESSAGE_EXCEPTION,
		    "DNZEMC946E Eine nicht interaktive Task kann nicht aktiviert werden."},

	    {ACTIVATE_NON_ITERATIVE_TASK_COMPLETE_WITH_ERRORS,
		    "DNZEMC947E Die nicht interaktive Task wurde mit Fehlern beendet."},

	    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_RCTAG_ERROR,
		    "DNZEMC949E Ergebnis (XML) enthält das Rückkehrcode-Tag nicht:"},

	    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_VSGIDTAG_ERROR,
		    "DNZEMC950E Ergebnis (XML) enthält das Tag für die Gruppen-ID für virtuelle Server nicht:"},

	    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_ERRMSG_ERROR,
		    "DNZEMC951E Ergebnis (XML) enthält das Fehlernachrichten-Tag nicht:"},

	    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_FLOW_DETAIL_ERROR,
		    "DNZEMC952E Ergebnis (XML) enthält das Tag für die Ablaufdetails nicht:"},

	    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_EXTERANL_IP_ERROR,
		    "DNZEMC953E Ergebnis (XML) enthält das Tag für die externe IP nicht:"},

	    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_BLANK_IP_ADDRESS_ERROR,
		    "DNZEMC954E Keine IP-Adresse als Antwort:"},

	    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_EMA_XMLRESULT_DEPLOYED_ID_ERROR,
		    "DNZEMC955E Ergebnis (XML) enthält das Tag für die Implementierungs-ID nicht:"},
		
		{EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_PARSER_DOCUMENT_BUILDER,
		    "DNZEMC956E XML Parser-Konfigurationsfehler."},
		
	    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_READ_EMA_XML_RESULT,
		    "DNZEMC957E Ergebnis (XML) konnte nicht gelesen werden."},
		
	    {EMAOPERATIONRESULTIMPL_CONSTRUCTOR_COULD_NOT_CREATE_INPUTSTREAM_SOURCE_ERROR,
		    "DNZEMC958E Fehler bei XML-Verarbeitung."},
	    
		{VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_READ_METADATA,
		    "DNZEMC963E Metadaten konnten nicht gelesen werden."},
	    
	    {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_INSTANTIATE_A_DOM_PARSER,
		    "DNZEMC964E Es konnte kein DOM-Parser instanziiert werden."},
	    
	    {VIRTUALSYSTEMCOLLECTIONIMPL_CONSTRUCTOR_COULD_NOT_PARSE_THE_XML_DATA,
		    "DNZEMC965E Die Workload konnte die XML-Metadaten nicht analysieren."},
	    
	    {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUALSYSTEMCOLLECTIONIMPL_GENERAL_EXCEPTION_CONSTRUCTING_THE_VSCIMPL_CLASS,
		    "DNZEMC966E Allgemeine Ausnahme bei Erstellung der Workload."},

	    {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_COULD_NOT_LOAD_THE_XML_DATA,
		    "DNZEMC967E Die XML-Metadaten konnten nicht geladen werden."},
	    
	    {VIRTUALSYSTEMCOLLECTIONIMPL_SETPROPERTYLIST_GENERAL_EXCEPTION,
		    "DNZEMC968E Allgemeine Ausnahme beim Festlegen der Liste der Eigenschaften."},
	    
	    {VIRTUALSYSTEMCOLLECTIONIMPL_VIRTUAL_SYSTEMS_NOT_AVAILABLE,
		    "DNZEMC969E Die virtuellen Server sind nicht verfügbar."},
	    
	    {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_COULD_NOT_LOAD_THE_XML_DATA,
		    "DNZEMC972E Die XML-Metadaten konnten nicht geladen werden."},
	    
	    {VIRTUALSYSTEMCOLLECTIONIMPL_SAVEMETADATA_GENERAL_EXCEPTION,
		    "DNZEMC973E Allgemeine Ausnahme beim Speichern der Metadaten."},
	    
	    {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_COULD_NOT_WRITE_THE_XML_DATA,
		    "DNZEMC974E Die XML-Metadaten konnten nicht gespeichert werden."},
	    
	    {VIRTUALSYSTEMCOLLECTIONIMPL_CONVERTSTRINGTOOUTPUTSTREAM_GENERAL_EXCEPTION,
		    "DNZEMC975E Es ist eine unbekannte Ausnahme aufgetreten."},
		    
	    {STORAGE_OID_PARAM_IS_NULL,
	        "DNZEMC976E Der Parameter der Speicherobjekt-ID (OID) ist null oder leer."},
	    
	    {INVALID_POOL_OFFERING_LICENSE,
        "DNZEMC977E Die Lizenz für IBM Systems Director VMControl Standard Edition ist abgelaufen oder ungültig."},
	    
	    {ERROR_RESILIENCE_CREATE,
		    "DNZEMC978E Beim Erstellen der Ausfallsicherheitsstatussetkategorie ist ein Fehler aufgetreten."},
		
        {ERROR_UNKNOWN,
            "DNZEMC979E Ein unbekannter Fehler ist aufgetreten."},

        {GENERAL_EXCEPTION,
           "DNZEMC980E Es ist eine unbekannte Ausnahme aufgetreten."},
        
        {NULL_POINTER_EXCEPTION,
            "DNZEMC981E Es wurde ein ungültiges Objekt (null) gefunden."},
        
        {INVALID_PROPERTY_EXCEPTION,
            "DNZEMC982E Es wurde eine ungültige Eigenschaft (null) gefunden."},
        
        {INVALID_PROPERTY_NAMEORVALUE_EXCEPTION,
            "DNZEMC983E Es wurde ein ungültiger Eigenschaftsname gefunden."},
            
        {INVALID_PROPERTY_VALUE_EXCEPTION,
                "DNZEMC984E Es wurde ein ungültiger Eigenschaftswert gefunden."},
        
        {INVALID_ADD_SYSTEMPOOL_OPERATION,
                "DNZEMC985E Das Erstellen des Serversystempools {0} ist fehlgeschlagen. Es ist nur ein Serversystempool zulässig."},

        {INVALID_DEL_SYSTEMPOOL_OPERATION,
                "DNZEMC986E Das Löschen des Serversystempools {0} ist fehlgeschlagen. Der eine vorhandene Serversystempool kann nicht gelöscht werden."},

        {MSG_CAUSEDBY, "Verursacht von:"},
        
        {RESILIENCE_STATUS_NAME, "Ausfallsicherheit"},
        {RESILIENCE_STATUS_DESCRIPTION, "Dies ist der Status zur Übertragung von Problemen mit k-Ausfallsicherheit, die ebenfalls eine Genehmigung zur Verlagerung von Workloads mit hoher Verfügbarkeit erfordern."},

        {lifecycleMsgKey, "Lebenszyklus"},
        {ensembleCreatedMsgKey, "Serversystempool wurde erstellt."},
        {ensembleDeletedMsgKey, "Der Serversystempool wurde gelöscht."},
        {hostAddedToEnsembleMsgKey, "Der Host wurde dem Serversystempool hinzugefügt."},
        {hostRemovedFromEnsembleMsgKey, "Der Host wurde aus dem Serversystempool entfernt."},
        {vscDeployedMsgKey, "Die Objektgruppe für virtuelle Systeme wurde implementiert."},
        {vscUnDeployedMsgKey, "Die Objektgruppe für virtuelle Systeme ist nicht mehr implementiert."},
        {placementMsgKey, "Platzierung implementiert"},
        {placementPlanMsgKey, "Platzierungsplan"},
        {postPlacementPlanMsgKey, "Nachplatzierung"},
        {placementPlanOperationMsgKey, "Platzierungsoperation"},
        {placementPlanValidationMsgKey, "Platzierungsprüfung"},
        {testEventMsgKey, "Testereignis"},
        {thresholdEventMsgKey, "Schwellenwertereignis"},
        {confirmationTimedoutMsgKey, "Zulässiges Zeitlimit für Auslagerungsplanbestätigung überschritten"},
        {confirmationPendingMsgKey, "Bestätigung des Auslagerungsplans steht an"},
        {confirmationAcceptedMsgKey, "Bestätigung des Auslagerungsplans akzeptiert"},
        {confirmationCanceledMsgKey, "Bestätigung des Auslagerungsplans abgebrochen"},
        {enterMaintenanceModeMegKey, "Host tritt in den Wartungsmodus ein"},
        {exitMaintenanceModeMegKey, "Host beendet den Wartungsmodus"},
        {recoveryStartedMsgKey, "Fehlerbehebung gestartet"},
        {recoveryCompletedMsgKey, "Fehlerbehebung abgeschlossen"},
        {recoveryFailedMsgKey, "Fehlerbehebung fehlgeschlagen"},
        {relocationStartedMsgKey, "Verlagerung gestartet"},
        {relocationCompletedMsgKey, "Verlagerung abgeschlossen"},
        {relocationFailedMsgKey, "Verlagerung fehlgeschlagen"},
        {notInComplianceMsgKey, "Serversystempool nicht konform"},
        {inComplianceMsgKey, "Serversystempool konform" },
        {systemPoolProblemMsgKey, "Serversystempool hat einen Fehler festgestellt." },
        {ensembleIdEventDetailMsgKey, "Serversystempoolkennung"},
        {ensembleNameEventDetailMsgKey, "Serversystempoolname"},
        {hostIdEventDetailMsgKey, "Hostkennung"},
        {hostNameEventDetailMsgKey, "Hostname"},
        {vscIdEventDetailMsgKey, "Kennung für Objektgruppe für virtuelle Systeme"},
        {vscNameEventDetailMsgKey, "Name der Objektgruppe für virtuelle Systeme"},
        {eventDetailsMsgKey, "Ereignisdetails"},
        {timestampEventDetailMsgKey, "Zeit des Ereignisses"},
        {eventParentMsgKey, "Untergeordnetes Element des Ereignisses"},
        {handlerIdEventDetailMsgKey, "Kennung des Platzierungshandlers"},
        {operationIdEventDetailMsgKey, "Kennung der Platzierungsoperation"},
        {ensembleNameMsgKey, "Serversystempoolname"},
        {planIdMsgKey, "Plan-ID"},
        {jobIDMsgKey, "Job-ID"},
        {hostIdMsgKey, "Host-ID"},
        {taskIdMsgKey, "Task-ID"},
        {vsIdMsgKey, "VS-ID"},
        {problemTextMsgKey, "Problemtext"},
        {statusEventDetailMsgKey, "Status"},
        {serviceRequestEventDetailMsgKey, "Serviceanforderung"},
        {pproblemEventDetailMsgKey, "Problem"},
        {serviceStatusEventDetailMsgKey, "Servicestatus"},
        {lastUpdatedEventDetailMsgKey, "Zuletzt aktualisiert"},
        {problemNameEventDetailMsgKey, "Name"},
        {problemStatusPendingMsgKey, "Anstehend"},
        {problemStatusCanceledMsgKey, "Abgebrochen"},
        {problemStatusConfirmedMsgKey, "Bestätigt"},
        {problemStatusTimedoutMsgKey, "Zeitlimit überschritten"},
        {problemServiceStatusOpenMsgKey, "Offen"},
        {problemServiceStatusCloseMsgKey, "Schließen"},
        {problemNameMsgKey, "Status des Notfallauslagerungsplans"},
        
        /* Monitor Provider */
        { METRIC_GROUP_DISPLAY_NAME, "Serversystempool-Überwachungsprogramme" },
        { METRIC_GROUP_DESCRIPTION, "Serversystempoolmanager-Überwachungsprogramme über alle Systempools" },
        { METRIC_CPU_UTIL_NAME, "CPU-Auslastung des Serversystempools" },
        { METRIC_CPU_UTIL_DESCRIPTION, "CPU-Auslastung in Prozent" },
        { METRIC_PROVIDER_DISPLAY_NAME, "Messdatenbereitsteller für den Manager von Serversystempools" },
        { METRIC_MEMORY_TOTAL_NAME, "Serversystempoolarbeitsspeicher" },
        { METRIC_MEMORY_TOTAL_DESCRIPTION, "Gesamter Arbeitsspeicher" },
        { METRIC_DISK_TOTAL_NAME, "Serversystempoolplatte" },
        { METRIC_DISK_TOTAL_DESCRIPTION, "Gesamter Plattenspeicherplatz" },

		/* Task names */
		{ "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_title","Serversystempool erstellen"}, 
		{ "com_ibm_ensemble_server_core_dependency_task_CreateEnsembleTask_description","Erstellen eines Serversystempools" },
		{ "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_title","Serversystempool löschen" },
		{ "com_ibm_ensemble_server_core_dependency_task_DeleteEnsembleTask_description","Löschen eines Serversystempools" },
		{ "com_ibm_ensemble_server_core_dependency_task_AddHostTask_title","Host hinzufügen" },
		{ "com_ibm_ensemble_server_core_dependency_task_AddHostTask_description","Hinzufügen eines Hosts zu einem Serversystempool" },
		{ "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_title","Host entfernen" },
		{ "com_ibm_ensemble_server_core_dependency_task_RemoveHostTask_description","Host aus einem Serversystempool entfernen" },
		{ "com_ibm_ensemble_server_core_dependency_task_RelocateTask_title","Verlagern" },
		{ "com_ibm_ensemble_server_core_dependency_task_RelocateTask_description","Auslagern eines Hosts oder Verlagern eines virtuellen Systems innerhalb des Serversystempools" },
		{ "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_title", "Wartungsmodus aktivieren"},
		{ "com_ibm_ensemble_server_core_dependency_task_EnterMaintenanceModeTask_description", "Aktiviert den Wartungsmodus auf den ausgewählten Hosts. Alle aktiven Vorgänge auf dem Host werden verlagert." }, 

		{STATUS_SET_NOT_IN_COMPLIANCE_DESC, "Der Serversystempool ist derzeit nicht konform."},
		{STATUS_SET_NOT_IN_COMPLIANCE_NAME, "Serversystempool nicht konform"},
		{STATUS_SET_RECOVERY_STARTED_DESC, "Der Serversystempool startet einen Wiederherstellungsplan."},
		{STATUS_SET_RECOVERY_STARTED_NAME, "Der Wiederherstellungsplan des Serversystempools wurde gestartet."},
		{STATUS_SET_RECOVERY_FAILED_DESC, "Der Serversystempool hat einen Wiederherstellungsplan gestartet, der Plan ist jedoch fehlgeschlagen."},
		{STATUS_SET_RECOVERY_FAILED_NAME, "Wiederherstellungsplan des Serversystempools fehlgeschlagen"},
		{STATUS_SET_RECOVERY_COMPLETED_DESC, "Der Serversystempool hat einen Wiederherstellungsplan erfolgreich ausgeführt."},
		{STATUS_SET_RECOVERY_COMPLETED_NAME, "Wiederherstellungsplan des Serversystempools ausgeführt"},
		{STATUS_SET_PLAN_CONFIRM_PENDING_DESC, "Für den Serversystempool steht die Bestätigung eines Platzierungsplans an."},
		{STATUS_SET_PLAN_CONFIRM_PENDING_NAME, "Für den Platzierungsplan des Serversystempools steht die Bestätigung an."},
		{STATUS_SET_PLAN_CONFIRM_TIMEOUT_DESC, "Der Serversystempool hatte einen Platzierungsplan, dessen Bestätigungszeitlimit überschritten wurde."},
		{STATUS_SET_PLAN_CONFIRM_TIMEOUT_NAME, "Platzierungsplan des Serversystempools ist abgelaufen."}, 
		{STATUS_SET_RELOCATION_STARTED_DESC, "Der Serversystempool hat einen Verlagerungsplan gestartet."}, 
		{STATUS_SET_RELOCATION_STARTED_NAME, "Der Serversystempool hat einen Verlagerungsplan gestartet."}, 
		{STATUS_SET_RELOCATION_COMPLETED_DESC, "Der Serversystempool hat einen Verlagerungsplan erfolgreich ausgeführt."}, 
		{STATUS_SET_RELOCATION_COMPLETED_NAME, "Der Serversystempool hat den Verlagerungsplan ausgeführt."}, 
		{STATUS_SET_RELOCATION_FAILED_DESC, "Im Serversystempool ist eine Verlagerung fehlgeschlagen."}, 
		{STATUS_SET_RELOCATION_FAILED_NAME, "Im Serversystempool ist der Verlagerungsplan fehlgeschlagen."}
	};
	

    /**
     * This method returns the contents of this ListResourceBundle.
     * 
     * @return The contents of this ListResourceBundle, which is never null.
     */
	@Override
    public Object[][] getContents()
    {
        // Each call returns the same static array. Every row is a {key, text} pair, and under the
        // ListResourceBundle contract the key must be a String. ListResourceBundle builds its
        // lookup table from this array the first time a key is requested. A key missing here is
        // looked up in the parent bundle if getBundle set one; if no bundle in the chain has it, a
        // MissingResourceException is thrown.
        return CONTENTS;
    }
	
    /**
     * The constructor is called when the object is first instantiated by the
     * Java ResourceBundle.getBundle() method.
     * 
     */
	public EMErrorMessages_de()
    {
    	// ResourceBundle.getBundle creates this German bundle by reflection, which needs a public
    	// class with a public no-argument constructor. Removing or narrowing this constructor
    	// leaves getBundle unable to instantiate the class.
    	super();
    }

}
