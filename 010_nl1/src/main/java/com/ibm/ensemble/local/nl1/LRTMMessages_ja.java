package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * A class implemented by the user as a default repository for the
 * locale-based properties.
 */
public class LRTMMessages_ja extends ListResourceBundle
{
  /**
   * Every constant holds its own name as its value, so callers can pass the constant to getString
   * and a mistyped name fails at compile time instead of throwing MissingResourceException at run
   * time. For a Japanese locale, ResourceBundle picks this class through the _ja suffix. Keys with
   * no row here fall back to the parent bundle for the same base name.
   */
  public static final String
  LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D ="LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D";
  public static final String VMC_ENTER_MAINT_MODE_NORELOC                      = "VMC_ENTER_MAINT_MODE_NORELOC";
  public static final String VMC_ENTER_MAINT_MODE_NORELOC_D                    = "VMC_ENTER_MAINT_MODE_NORELOC_D";

  /**
   * A key ending in _D is declared next to the key without that suffix. The two are separate
   * entries, and each needs its own row in the contents.
   */
  public static final String
  BASE_MAX_LPARS_PERS_VIOSNG ="BASE_MAX_LPARS_PERS_VIOSNG";
  public static final String
  BASE_MAX_LPARS_PERS_VIOSNG_D ="BASE_MAX_LPARS_PERS_VIOSNG_D";

  public static final String 
  BASE_LRTM_CONCURRENCY_KVM_R_T = "BASE_LRTM_CONCURRENCY_KVM_R_T";
  public static final String 
  BASE_LRTM_CONCURRENCY_KVM_R_T_D = "BASE_LRTM_CONCURRENCY_KVM_R_T_D";
  public static final String
  BASE_LRTM_CONCURRENCY_KVM_D_N ="BASE_LRTM_CONCURRENCY_KVM_D_N";
  public static final String
  BASE_LRTM_CONCURRENCY_KVM_D_N_D ="BASE_LRTM_CONCURRENCY_KVM_D_N_D";
  public static final String
  BASE_LRTM_CONCURRENCY_KVM_D_C ="BASE_LRTM_CONCURRENCY_KVM_D_C";  
  public static final String
  BASE_LRTM_CONCURRENCY_KVM_D_C_D ="BASE_LRTM_CONCURRENCY_KVM_D_C_D";

  public static final String 
  BASE_LRTM_CONCURRENCY_IVM_R_T = "BASE_LRTM_CONCURRENCY_IVM_R_T";
  public static final String 
  BASE_LRTM_CONCURRENCY_IVM_R_T_D = "BASE_LRTM_CONCURRENCY_IVM_R_T_D";
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_D_N ="BASE_LRTM_CONCURRENCY_IVM_D_N";
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_D_N_D ="BASE_LRTM_CONCURRENCY_IVM_D_N_D";
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_D_C ="BASE_LRTM_CONCURRENCY_IVM_D_C";  
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_R_A ="BASE_LRTM_CONCURRENCY_IVM_R_A";  
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_R_A_D ="BASE_LRTM_CONCURRENCY_IVM_R_A_D";  
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_R_I ="BASE_LRTM_CONCURRENCY_IVM_R_I";  
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_R_I_D ="BASE_LRTM_CONCURRENCY_IVM_R_I_D";  
  /**
   * This key pairs with the IVM_D_C key above. Declaration order has no effect on lookup; only the
   * string value is matched.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_D_C_D ="BASE_LRTM_CONCURRENCY_IVM_D_C_D";

  public static final String 
  BASE_LRTM_CONCURRENCY_HMC_R_T = "BASE_LRTM_CONCURRENCY_HMC_R_T";
  public static final String 
  BASE_LRTM_CONCURRENCY_HMC_R_T_D = "BASE_LRTM_CONCURRENCY_HMC_R_T_D";
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_D_N ="BASE_LRTM_CONCURRENCY_HMC_D_N";
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_D_N_D ="BASE_LRTM_CONCURRENCY_HMC_D_N_D";
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_D_C ="BASE_LRTM_CONCURRENCY_HMC_D_C";  
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_D_C_D ="BASE_LRTM_CONCURRENCY_HMC_D_C_D";
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_R_A ="BASE_LRTM_CONCURRENCY_HMC_R_A";  
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_R_A_D ="BASE_LRTM_CONCURRENCY_HMC_R_A_D";  
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_R_I ="BASE_LRTM_CONCURRENCY_HMC_R_I";  
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_R_I_D ="BASE_LRTM_CONCURRENCY_HMC_R_I_D" ;
  
  
  public static final String
  BASE_LRTM_FAILURE_CHECKING="BASE_LRTM_FAILURE_CHECKING";
  public static final String
  BASE_LRTM_FAILURE_CHECKING_D="BASE_LRTM_FAILURE_CHECKING_D";
  public static final String
  BASE_LRTM_FAILURE_NUMBER="BASE_LRTM_FAILURE_NUMBER";
  public static final String
  BASE_LRTM_FAILURE_NUMBER_D="BASE_LRTM_FAILURE_NUMBER_D";
  public static final String
  BASE_LRTM_FAILURE_INTERVAL="BASE_LRTM_FAILURE_INTERVAL";
  public static final String
  BASE_LRTM_FAILURE_INTERVAL_D="BASE_LRTM_FAILURE_INTERVAL_D";
  public static final String 
  BASE_LRTM_FAILURE_AUTO_EXIT="BASE_LRTM_FAILURE_AUTO_EXIT";
  public static final String 
  BASE_LRTM_FAILURE_AUTO_EXIT_D="BASE_LRTM_FAILURE_AUTO_EXIT_D";
  public static final String 
  BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL="BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL";
  public static final String 
  BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D="BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D";
  public static final String 
  BASE_VSI_CPLEX_WRITE_TO_FILE = "BASE_VSI_CPLEX_WRITE_TO_FILE";
  public static final String 
  BASE_VSI_CPLEX_WRITE_TO_FILE_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_D";
  public static final String 
  BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL";
  public static final String 
  BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D";
  /**
   * Each numbered key is looked up on its own. Dropping one row from the contents makes getString
   * throw MissingResourceException for that key, unless a parent bundle supplies it.
   */
  public static final String
  SET_VMC_PROP_HELP1="SET_VMC_PROP_HELP1";
  public static final String
  SET_VMC_PROP_HELP2="SET_VMC_PROP_HELP2";
  public static final String
  SET_VMC_PROP_HELP3="SET_VMC_PROP_HELP3";
  public static final String
  SET_VMC_PROP_HELP4="SET_VMC_PROP_HELP4";
  public static final String
  SET_VMC_PROP_HELP5="SET_VMC_PROP_HELP5";
  public static final String
  SET_VMC_PROP_HELP6="SET_VMC_PROP_HELP6";
  public static final String
  SET_VMC_DEFAULT_HELP1="SET_VMC_DEFAULT_HELP1";
  public static final String
  SET_VMC_DEFAULT_HELP2="SET_VMC_DEFAULT_HELP2";
  public static final String
  SET_VMC_DEFAULT_HELP3="SET_VMC_DEFAULT_HELP3";
  public static final String
  SET_VMC_DEFAULT_HELP4="SET_VMC_DEFAULT_HELP4";
  public static final String
  Relocate_IBMi_HA_VS_1="Relocate_IBMi_HA_VS_1";
  public static final String
  Relocate_IBMi_HA_VS_2="Relocate_IBMi_HA_VS_2";
  /**
   * These numbered keys are independent entries with the same rule. Each needs its own row, and a
   * gap in the numbering is not filled in.
   */
  public static final String
  METRICS_NULL_1="METRICS_NULL_1";
  public static final String
  METRICS_NULL_2="METRICS_NULL_2";
  public static final String
  METRICS_NULL_3="METRICS_NULL_3";
  public static final String
  METRICS_NULL_4="METRICS_NULL_4";
  public static final String
  METRICS_NULL_5="METRICS_NULL_5";
  public static final String
  METRICS_NULL_6="METRICS_NULL_6";
  public static final String
  METRICS_NULL_7="METRICS_NULL_7";
  public static final String
  METRICS_NULL_8="METRICS_NULL_8";
  public static final String
  METRICS_NULL_9="METRICS_NULL_9";
  public static final String
  METRICS_NULL_10="METRICS_NULL_10";
  public static final String
  BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1="BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1";
  public static final String
  BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2="BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2";
  public static final String
  AME_HOST_RELOC_FAIL_1="AME_HOST_RELOC_FAIL_1";
  public static final String
  AME_HOST_RELOC_FAIL_2="AME_HOST_RELOC_FAIL_2";
  public static final String
  NPIV_HOST_RELOC_FAIL_1="NPIV_HOST_RELOC_FAIL_1";
  public static final String
  NPIV_HOST_RELOC_FAIL_2="NPIV_HOST_RELOC_FAIL_2";
  public static final String
  AME_HOST_DEPLOY_FAIL="AME_HOST_DEPLOY_FAIL";
  public static final String
  POWER_POINT_05_DEPLOY_FAIL="POWER_POINT_05_DEPLOY_FAIL";
  public static final String
  POWER_POINT_05_RELOCATE_FAIL="POWER_POINT_05_RELOCATE_FAIL";
  public static final String
  NPIV_HOST_DEPLOY_FAIL="NPIV_HOST_DEPLOY_FAIL";
  public static final String
  AME_RELATED_ERROR="AME_RELATED_ERROR";
  public static final String
  PU05_RELATED_ERROR="PU05_RELATED_ERROR";
  public static final String
  VIOS_RELATED_ERROR="VIOS_RELATED_ERROR";
  public static final String
  NPIV_RELATED_ERROR="NPIV_RELATED_ERROR";
  public static final String
  OVER_COMMIT_ERROR="OVER_COMMIT_ERROR";
  public static final String
  NOT_ENOUGH_MEMORY_ERROR="NOT_ENOUGH_MEMORY_ERROR";
  public static final String
  NO_ZONED_VIOS_ERROR="NO_ZONED_VIOS_ERROR";
  public static final String
  VIRTUAL_ADAPTER_ERROR="VIRTUAL_ADAPTER_ERROR";
  public static final String
  DEPLOY_POWER_POINT_05_ERROR="DEPLOY_POWER_POINT_05_ERROR";
  public static final String
  OVER_COMMIT_DEPLOY_FAIL_1="OVER_COMMIT_DEPLOY_FAIL_1";
  public static final String
  OVER_COMMIT_DEPLOY_FAIL_2="OVER_COMMIT_DEPLOY_FAIL_2";
  public static final String
  OVER_COMMIT_DEPLOY_FAIL_3="OVER_COMMIT_DEPLOY_FAIL_3";
  public static final String
  NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1="NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1";
  public static final String
  NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2="NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2";
  public static final String
  NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3="NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3";
  public static final String
  NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4="NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4";
  public static final String
  VIOS_NOT_NPVS_ERROR="VIOS_NOT_NPVS_ERROR";
  public static final String
  VIOS_NOT_NPVS_ERROR_1="VIOS_NOT_NPVS_ERROR_1";
  public static final String
  VIOS_NOT_NPVS_ERROR_2="VIOS_NOT_NPVS_ERROR_2";
  public static final String
  VIOS_NG_DEPLOY_FAIL_1="VIOS_NG_DEPLOY_FAIL_1";
  public static final String
  VIOS_NG_DEPLOY_FAIL_2="VIOS_NG_DEPLOY_FAIL_2";
  public static final String
  IBMI_RELATED_ERROR="IBMI_RELATED_ERROR";
  public static final String
  IBMi_DEPLOY_FAIL_1="IBMi_DEPLOY_FAIL_1";
  public static final String
  IBMi_DEPLOY_FAIL_2="IBMi_DEPLOY_FAIL_2";
  public static final String
  IBMi_DEPLOY_FAIL_3="IBMi_DEPLOY_FAIL_3";
  public static final String
  FFDC_REPORT_1="FFDC_REPORT_1";
  public static final String
  FFDC_REPORT_2="FFDC_REPORT_2";
  public static final String
  HA_NOT_IN_COMPLIANCE="HA_NOT_IN_COMPLIANCE";
  public static final String
  NPIV_NOT_IN_COMPLIANCE="NPIV_NOT_IN_COMPLIANCE";
  public static final String
  AME_NOT_IN_COMPLIANCE="AME_NOT_IN_COMPLIANCE";
  public static final String
  I5_RELOCATION_NOT_IN_COMPLIANCE="I5_RELOCATION_NOT_IN_COMPLIANCE";
  public static final String
  PLAN_DETAILS_HEADER_1="PLAN_DETAILS_HEADER_1";
  public static final String
  PLAN_DETAILS_HEADER_2="PLAN_DETAILS_HEADER_2";
  public static final String
  PLAN_DETAILS_HEADER_3="PLAN_DETAILS_HEADER_3";
  public static final String
  PLAN_DETAILS_HEADER_4="PLAN_DETAILS_HEADER_4";
  public static final String
  PLAN_DETAILS_HEADER_5="PLAN_DETAILS_HEADER_5";
  public static final String
  NO_ZONED_VIO_DEPLOY_FAIL="NO_ZONED_VIO_DEPLOY_FAIL";
  public static final String
  NOT_ENOUGH_VAS_FAIL="NOT_ENOUGH_VAS_FAIL";
  public static final String
  NOT_ENOUGH_ACTIVE_HOSTS_FAIL="NOT_ENOUGH_ACTIVE_HOSTS_FAIL";
  public static final String
  NOT_ENOUGH_VAS_RELOC_FAIL="NOT_ENOUGH_VAS_RELOC_FAIL";
  public static final String
  AVAILABILITY="AVAILABILITY";
  public static final String
  AVAILABILITY_REASON="AVAILABILITY_REASON";
  public static final String
  SOURCE_HOST="SOURCE_HOST";
  /**
   * The key is matched character for character. Its spelling must stay identical here, in the
   * other locale bundles and in the base bundle, or the lookup falls back to a parent or fails.
   */
  public static final String
  NUMNER_OF_VS_TO_RECOVER="NUMNER_OF_VS_TO_RECOVER";
  public static final String
  SUSPEND_HALTED_NOT_MOVED="SUSPEND_HALTED_NOT_MOVED";
  public static final String
  NUMNER_OF_SUCCESSFUL_RECOVER="NUMNER_OF_SUCCESSFUL_RECOVER";
  public static final String
  NUMNER_OF_FAILED_RECOVER="NUMNER_OF_FAILED_RECOVER";
  public static final String
  VIRTUALIZATION_PROPS_NOT_FOUND_1="VIRTUALIZATION_PROPS_NOT_FOUND_1";
  public static final String
  VIRTUALIZATION_PROPS_NOT_FOUND_2="VIRTUALIZATION_PROPS_NOT_FOUND_2";
  public static final String
  VIRTUALIZATION_PROPS_NOT_FOUND_3="VIRTUALIZATION_PROPS_NOT_FOUND_3";
  /**
   * Same rule as above: any change to this spelling must be made in every bundle at once.
   */
  public static final String
  METRIC_OPTIMIATION_DETAILS_1="METRIC_OPTIMIATION_DETAILS_1";
  public static final String
  METRIC_OPTIMIATION_DETAILS_2="METRIC_OPTIMIATION_DETAILS_2";
  public static final String
  METRIC_OPTIMIATION_DETAILS_3="METRIC_OPTIMIATION_DETAILS_3";
  public static final String
  OVF_MEMORYRESERVATION_ERROR="OVF_MEMORYRESERVATION_ERROR";
  public static final String
  OVF_CPURESERVATION_ERROR="OVF_CPURESERVATION_ERROR";
  public static final String
  NOT_ENOUGH_CPU_RELOC_ERROR="NOT_ENOUGH_CPU_RELOC_ERROR";
  public static final String
  NOT_ENOUGH_CPU_RELOC_ERROR_2="NOT_ENOUGH_CPU_RELOC_ERROR_2";
  public static final String
  NOT_ENOUGH_MEM_RELOC_ERROR="NOT_ENOUGH_MEM_RELOC_ERROR";
  public static final String
  NOT_ENOUGH_MEM_RELOC_ERROR_2="NOT_ENOUGH_MEM_RELOC_ERROR_2";
  public static final String
  NO_VSS="NO_VSS";
  public static final String
  IMAGE_SERVICE_NOT_AVAILABLE="IMAGE_SERVICE_NOT_AVAILABLE";
  public static final String
  PROCESS_TIME_OUT="PROCESS_TIME_OUT";
  public static final String
  MEP_NOT_FOUND="MEP_NOT_FOUND";
  public static final String
  HOSTID_NULL="HOSTID_NULL";
  public static final String
  CREATE_VS_EXP="CREATE_VS_EXP";
  public static final String
  SSH_EXP="SSH_EXP";
  public static final String
  RA_EXP="RA_EXP";
  public static final String
  VS_NOT_FOUND="VS_NOT_FOUND";
  public static final String
  HOST_NOT_FOUND="HOST_NOT_FOUND";
  /**
   * This key is mixed case, and lookup is case-sensitive, so every bundle must use exactly this
   * casing.
   */
  public static final String
  UnexpectedErrorGotoErrorLog="UnexpectedErrorGotoErrorLog";

  /**
   * The method returns Contents.
   */
  public Object[][] getContents()
  {
    // ListResourceBundle calls this once, on the first lookup, and copies each row into its own
    // table, so changes to the returned array after that are not seen. Each row must be a String
    // key followed by a non-null value. A null key or value throws NullPointerException when the
    // table is built, and a non-String key throws ClassCastException. When a key appears in two
    // rows, the later row wins.
    return CONTENTS;
  }
}
