/*
 * Supplies Japanese text for message keys through Java's ListResourceBundle. getContents hands the
 * framework the static CONTENTS table of key/text pairs, which the framework loads into its own
 * lookup map the first time any key is requested and serves from then on. The public String
 * constants name a subset of those keys; each holds exactly its own identifier and matches one
 * CONTENTS row, so callers can look up by constant instead of by literal. All state is fixed at
 * class initialisation, and callers need only obtain the bundle through ResourceBundle.getBundle
 * with a Japanese locale and then ask for keys.
 */
package com.ibm.ensemble.local.nl1;

import java.util.ListResourceBundle;

/**
 * A class implemented by the user as a default repository for the
 * locale-based properties.
 */
public class LRTMMessages_ja extends ListResourceBundle
{
  /**
   * Names the description text for the ensemble high-water-mark setting. Its syntax row, key
   * LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK with the range 1-100 in its argument hint, has no constant
   * and is reached only by its literal key. Each constant below holds a string equal to its own
   * identifier. ResourceBundle compares that string, not the identifier, with the first element of
   * a CONTENTS row, so changing one side alone makes the lookup miss and fall to any parent bundle
   * or to MissingResourceException.
   */
  public static final String
  LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D ="LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D";
  /**
   * Key of a syntax row. Its text follows the pattern the property-help rows share: a one-letter
   * option, a space, a vertical bar, the dotted property name, then an argument hint in brackets
   * or braces. The hint here stays untranslated English inside the Japanese table, and getString
   * returns it exactly as written.
   */
  public static final String VMC_ENTER_MAINT_MODE_NORELOC                      = "VMC_ENTER_MAINT_MODE_NORELOC";
  /**
   * The _D suffix marks the Japanese explanation that pairs with the syntax row of the same base
   * name. Most syntax constants in this class sit directly above their _D partner, so adding a
   * property means adding both keys and both CONTENTS rows.
   */
  public static final String VMC_ENTER_MAINT_MODE_NORELOC_D                    = "VMC_ENTER_MAINT_MODE_NORELOC_D";

  /**
   * Key of the syntax row for the property lrtm.max.lpars.per.viosng, which the text of
   * VIOS_NG_DEPLOY_FAIL_2 also names. Renaming the property in one row without the other leaves
   * the failure advice pointing at a name the help no longer shows.
   */
  public static final String
  BASE_MAX_LPARS_PERS_VIOSNG ="BASE_MAX_LPARS_PERS_VIOSNG";
  /**
   * Its description states the property caps the LPAR count for a shared-storage server system
   * pool. The cap itself is neither stored nor enforced here, since this class only returns text.
   */
  public static final String
  BASE_MAX_LPARS_PERS_VIOSNG_D ="BASE_MAX_LPARS_PERS_VIOSNG_D";

  /**
   * Starts the KVM concurrency group: three syntax/description pairs with option letters A, B and
   * C, for the total-relocation, network-deploy and copy-deploy limits. The [number] hint tells
   * the reader a numeric value is expected, but nothing in this bundle checks it.
   */
  public static final String 
  BASE_LRTM_CONCURRENCY_KVM_R_T = "BASE_LRTM_CONCURRENCY_KVM_R_T";
  /**
   * Description for the total-relocation limit. Like the other _D rows in this group, it is a
   * short phrase with no placeholders, so getString output can be shown as is.
   */
  public static final String 
  BASE_LRTM_CONCURRENCY_KVM_R_T_D = "BASE_LRTM_CONCURRENCY_KVM_R_T_D";
  /**
   * Network-deploy limit, option B. Its description ends with a parenthesised transport tag that
   * differs from the tag used in the IVM and HMC network-deploy descriptions, so the three groups'
   * texts are not interchangeable.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_KVM_D_N ="BASE_LRTM_CONCURRENCY_KVM_D_N";
  public static final String
  BASE_LRTM_CONCURRENCY_KVM_D_N_D ="BASE_LRTM_CONCURRENCY_KVM_D_N_D";
  /**
   * Copy-deploy limit, option C. Its description carries the same parenthesised transport tag as
   * the IVM and HMC copy-deploy descriptions.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_KVM_D_C ="BASE_LRTM_CONCURRENCY_KVM_D_C";  
  public static final String
  BASE_LRTM_CONCURRENCY_KVM_D_C_D ="BASE_LRTM_CONCURRENCY_KVM_D_C_D";

  /**
   * Starts the IVM group. Besides the three keys of the KVM group, it also has active and inactive
   * relocation limits (R_A and R_I), making five pairs with option letters G through K.
   */
  public static final String 
  BASE_LRTM_CONCURRENCY_IVM_R_T = "BASE_LRTM_CONCURRENCY_IVM_R_T";
  /**
   * Total-relocation description. It differs from the KVM one only in the hypervisor label.
   */
  public static final String 
  BASE_LRTM_CONCURRENCY_IVM_R_T_D = "BASE_LRTM_CONCURRENCY_IVM_R_T_D";
  /**
   * Network-deploy limit, option H. Its description sits directly below, unlike the copy-deploy
   * pair that follows.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_D_N ="BASE_LRTM_CONCURRENCY_IVM_D_N";
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_D_N_D ="BASE_LRTM_CONCURRENCY_IVM_D_N_D";
  /**
   * Copy-deploy syntax row, option I. Its description constant is declared further down, after the
   * relocation keys, and CONTENTS keeps the same order. This does not matter because lookup goes
   * by key, not by position.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_D_C ="BASE_LRTM_CONCURRENCY_IVM_D_C";  
  /**
   * Active-relocation limit, option J. The KVM group has no counterpart, so no
   * BASE_LRTM_CONCURRENCY_KVM_R_A key exists in this bundle.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_R_A ="BASE_LRTM_CONCURRENCY_IVM_R_A";  
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_R_A_D ="BASE_LRTM_CONCURRENCY_IVM_R_A_D";  
  /**
   * Inactive-relocation limit, option K, with its description right below. Like R_A, it has no KVM
   * counterpart.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_R_I ="BASE_LRTM_CONCURRENCY_IVM_R_I";  
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_R_I_D ="BASE_LRTM_CONCURRENCY_IVM_R_I_D";  
  /**
   * Declared here rather than beside its syntax key. Its text mirrors the KVM and HMC copy-deploy
   * descriptions, with only the hypervisor label changed.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_IVM_D_C_D ="BASE_LRTM_CONCURRENCY_IVM_D_C_D";

  /**
   * Starts the HMC group: the same five pairs as the IVM group, with option letters M through Q.
   * The HMC descriptions differ from the IVM ones only in the label.
   */
  public static final String 
  BASE_LRTM_CONCURRENCY_HMC_R_T = "BASE_LRTM_CONCURRENCY_HMC_R_T";
  public static final String 
  BASE_LRTM_CONCURRENCY_HMC_R_T_D = "BASE_LRTM_CONCURRENCY_HMC_R_T_D";
  /**
   * Network-deploy limit, option N. Its description uses the same transport tag as the IVM
   * network-deploy description.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_D_N ="BASE_LRTM_CONCURRENCY_HMC_D_N";
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_D_N_D ="BASE_LRTM_CONCURRENCY_HMC_D_N_D";
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_D_C ="BASE_LRTM_CONCURRENCY_HMC_D_C";  
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_D_C_D ="BASE_LRTM_CONCURRENCY_HMC_D_C_D";
  /**
   * Active-relocation limit, option P. Unlike the IVM group, every HMC syntax constant is declared
   * directly above its _D partner.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_R_A ="BASE_LRTM_CONCURRENCY_HMC_R_A";  
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_R_A_D ="BASE_LRTM_CONCURRENCY_HMC_R_A_D";  
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_R_I ="BASE_LRTM_CONCURRENCY_HMC_R_I";  
  /**
   * Closes the concurrency keys: 26 constants, six for KVM and ten each for IVM and HMC, each
   * matching one CONTENTS row.
   */
  public static final String
  BASE_LRTM_CONCURRENCY_HMC_R_I_D ="BASE_LRTM_CONCURRENCY_HMC_R_I_D" ;
  
  
  /**
   * Opens the failure-checking group, options V through Z. Its description says that when the
   * property is true, a host whose deploy failures exceed a threshold is put into maintenance
   * mode. The two keys that follow set that threshold's count and window.
   */
  public static final String
  BASE_LRTM_FAILURE_CHECKING="BASE_LRTM_FAILURE_CHECKING";
  public static final String
  BASE_LRTM_FAILURE_CHECKING_D="BASE_LRTM_FAILURE_CHECKING_D";
  /**
   * Failure count, option W. Its description refers to lrtm.failure.interval by name, so that
   * property name appears both here and in the BASE_LRTM_FAILURE_INTERVAL syntax row.
   */
  public static final String
  BASE_LRTM_FAILURE_NUMBER="BASE_LRTM_FAILURE_NUMBER";
  public static final String
  BASE_LRTM_FAILURE_NUMBER_D="BASE_LRTM_FAILURE_NUMBER_D";
  /**
   * Window, option X, in minutes per the [minutes] hint. As the descriptions word it, a count of 3
   * with an interval of 10 allows three failures within 10 minutes and treats a fourth as
   * exceeding the threshold.
   */
  public static final String
  BASE_LRTM_FAILURE_INTERVAL="BASE_LRTM_FAILURE_INTERVAL";
  public static final String
  BASE_LRTM_FAILURE_INTERVAL_D="BASE_LRTM_FAILURE_INTERVAL_D";
  /**
   * Auto-exit switch, option Y. Its description adds that the host leaves maintenance mode again
   * once the lrtm.failure.auto.exit.interval period has passed, so its timing comes from the next
   * pair.
   */
  public static final String 
  BASE_LRTM_FAILURE_AUTO_EXIT="BASE_LRTM_FAILURE_AUTO_EXIT";
  public static final String 
  BASE_LRTM_FAILURE_AUTO_EXIT_D="BASE_LRTM_FAILURE_AUTO_EXIT_D";
  /**
   * Auto-exit period, option Z, in minutes. This is the property named inside the text of
   * BASE_LRTM_FAILURE_AUTO_EXIT_D.
   */
  public static final String 
  BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL="BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL";
  public static final String 
  BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D="BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D";
  /**
   * Lower-case z and y start the CPLEX debug pair, whose property names begin with vsi.config
   * rather than lrtm. The description names a fixed output directory per operating system; these
   * are text only, since this class creates no files.
   */
  public static final String 
  BASE_VSI_CPLEX_WRITE_TO_FILE = "BASE_VSI_CPLEX_WRITE_TO_FILE";
  public static final String 
  BASE_VSI_CPLEX_WRITE_TO_FILE_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_D";
  /**
   * The level syntax row lists FINE, FINER and FINEST, the java.util.logging level names, as its
   * accepted values. The same three appear in the PIVOT_FFDC_LOG_LEVEL row.
   */
  public static final String 
  BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL";
  public static final String 
  BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D = "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D";
  /**
   * Start of six help lines for the property-setting command. HELP1 is a sentence describing the
   * command, HELP2 and HELP3 are syntax lines, HELP4 holds only the fragment [-m 10] and so reads
   * as a continuation of HELP3, and HELP5 and HELP6 are examples, with HELP5 carrying a Japanese
   * example label.
   */
  public static final String
  SET_VMC_PROP_HELP1="SET_VMC_PROP_HELP1";
  public static final String
  SET_VMC_PROP_HELP2="SET_VMC_PROP_HELP2";
  /**
   * Syntax line with -r 20 as a sample value. The sample numbers in these help lines are display
   * text, not defaults applied anywhere in this class.
   */
  public static final String
  SET_VMC_PROP_HELP3="SET_VMC_PROP_HELP3";
  public static final String
  SET_VMC_PROP_HELP4="SET_VMC_PROP_HELP4";
  public static final String
  SET_VMC_PROP_HELP5="SET_VMC_PROP_HELP5";
  public static final String
  SET_VMC_PROP_HELP6="SET_VMC_PROP_HELP6";
  /**
   * Four help lines for the reset-to-default command. The first states that properties are given
   * without values; the rest show usage, the option form, and an example listing bare flags.
   */
  public static final String
  SET_VMC_DEFAULT_HELP1="SET_VMC_DEFAULT_HELP1";
  public static final String
  SET_VMC_DEFAULT_HELP2="SET_VMC_DEFAULT_HELP2";
  public static final String
  SET_VMC_DEFAULT_HELP3="SET_VMC_DEFAULT_HELP3";
  public static final String
  SET_VMC_DEFAULT_HELP4="SET_VMC_DEFAULT_HELP4";
  /**
   * Mixed-case key. ResourceBundle keys are case-sensitive, so the string must be passed exactly
   * as declared; an all-upper-case variant would not match this row.
   */
  public static final String
  Relocate_IBMi_HA_VS_1="Relocate_IBMi_HA_VS_1";
  /**
   * Second sentence of the same message, saying no host in the pool can migrate that LPAR. The two
   * rows are separate keys, and each is retrieved on its own.
   */
  public static final String
  Relocate_IBMi_HA_VS_2="Relocate_IBMi_HA_VS_2";
  /**
   * First of ten lines forming one problem, detail and recovery text for null utilisation data.
   * The recovery step numbers 1 to 3 are written into the text of _3, _5 and _8, so they do not
   * change if the keys are reordered.
   */
  public static final String
  METRICS_NULL_1="METRICS_NULL_1";
  public static final String
  METRICS_NULL_2="METRICS_NULL_2";
  public static final String
  METRICS_NULL_3="METRICS_NULL_3";
  /**
   * States a 15-minute collection interval and asks for a retry after 15 minutes. That figure
   * exists only in this text and is tied to no timer in this class.
   */
  public static final String
  METRICS_NULL_4="METRICS_NULL_4";
  public static final String
  METRICS_NULL_5="METRICS_NULL_5";
  public static final String
  METRICS_NULL_6="METRICS_NULL_6";
  /**
   * METRICS_NULL_7 and METRICS_NULL_10 carry identical text, giving the same UI path under step 2
   * and step 3. Editing one without the other makes the two steps read differently.
   */
  public static final String
  METRICS_NULL_7="METRICS_NULL_7";
  /**
   * Heading of step 3. _9 and _10 give the per-platform instructions under it, mirroring how _6
   * and _7 sit under step 2.
   */
  public static final String
  METRICS_NULL_8="METRICS_NULL_8";
  public static final String
  METRICS_NULL_9="METRICS_NULL_9";
  public static final String
  METRICS_NULL_10="METRICS_NULL_10";
  /**
   * Two-line explanation that a deploy target host became unusable. The second line lists three
   * causes the text gives: entering maintenance mode, removal from the pool, or handling an HWPFA
   * event.
   */
  public static final String
  BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1="BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1";
  public static final String
  BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2="BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2";
  /**
   * AME relocation failure. _1 states that at least two AME-enabled hosts are required, and _2 has
   * a {0} slot for the hosts that currently qualify. getString returns the text with {0} still in
   * place; for example, MessageFormat.format(text, "hostA") turns it into a line naming hostA.
   */
  public static final String
  AME_HOST_RELOC_FAIL_1="AME_HOST_RELOC_FAIL_1";
  public static final String
  AME_HOST_RELOC_FAIL_2="AME_HOST_RELOC_FAIL_2";
  /**
   * NPIV counterpart of the AME pair above, with the same two-host requirement and the same {0}
   * slot in _2.
   */
  public static final String
  NPIV_HOST_RELOC_FAIL_1="NPIV_HOST_RELOC_FAIL_1";
  public static final String
  NPIV_HOST_RELOC_FAIL_2="NPIV_HOST_RELOC_FAIL_2";
  /**
   * Deploy failure for an AME-capable virtual server when no AME-enabled host exists. It has no
   * placeholders, unlike the relocation pair above.
   */
  public static final String
  AME_HOST_DEPLOY_FAIL="AME_HOST_DEPLOY_FAIL";
  /**
   * Deploy case for an OVF that asks for .05 processing units when no host in the pool supports
   * that minimum. POWER_POINT_05_RELOCATE_FAIL is the relocation case of the same limit.
   */
  public static final String
  POWER_POINT_05_DEPLOY_FAIL="POWER_POINT_05_DEPLOY_FAIL";
  public static final String
  POWER_POINT_05_RELOCATE_FAIL="POWER_POINT_05_RELOCATE_FAIL";
  /**
   * NPIV deploy failure. Its text ends by asking the user to add a host whose VIOS supports NPIV.
   */
  public static final String
  NPIV_HOST_DEPLOY_FAIL="NPIV_HOST_DEPLOY_FAIL";
  /**
   * First of nine short category titles, one sentence each, that name the kind of error rather
   * than explain it.
   */
  public static final String
  AME_RELATED_ERROR="AME_RELATED_ERROR";
  /**
   * PU05_RELATED_ERROR and DEPLOY_POWER_POINT_05_ERROR map to identical text, so the displayed
   * title alone does not show which key produced it.
   */
  public static final String
  PU05_RELATED_ERROR="PU05_RELATED_ERROR";
  public static final String
  VIOS_RELATED_ERROR="VIOS_RELATED_ERROR";
  public static final String
  NPIV_RELATED_ERROR="NPIV_RELATED_ERROR";
  /**
   * OVER_COMMIT_ERROR and NOT_ENOUGH_MEMORY_ERROR are the KVM-labelled titles. Their detailed
   * explanations are the OVER_COMMIT_DEPLOY_FAIL and NOT_ENOUGH_MEMORY_DEPLOY_FAIL series below.
   */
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
  /**
   * Three lines explaining an over-commit deploy failure: memory used on the host is at or above
   * the memory available, that amount counts memory plus swap space, and the user is advised to
   * add swap files, using swapon -s, on the managed resource.
   */
  public static final String
  OVER_COMMIT_DEPLOY_FAIL_1="OVER_COMMIT_DEPLOY_FAIL_1";
  public static final String
  OVER_COMMIT_DEPLOY_FAIL_2="OVER_COMMIT_DEPLOY_FAIL_2";
  public static final String
  OVER_COMMIT_DEPLOY_FAIL_3="OVER_COMMIT_DEPLOY_FAIL_3";
  /**
   * Four lines for a deploy whose requested memory exceeds every host's available memory. Only _4
   * has a placeholder, {0}, for the memory amount the OVF specifies.
   */
  public static final String
  NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1="NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1";
  public static final String
  NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2="NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2";
  public static final String
  NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3="NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3";
  public static final String
  NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4="NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4";
  /**
   * Its text differs from VIOS_RELATED_ERROR only by a polite sentence ending. _1 and _2 below
   * hold the explanation and the instruction to collect inventory on the listed hosts.
   */
  public static final String
  VIOS_NOT_NPVS_ERROR="VIOS_NOT_NPVS_ERROR";
  public static final String
  VIOS_NOT_NPVS_ERROR_1="VIOS_NOT_NPVS_ERROR_1";
  public static final String
  VIOS_NOT_NPVS_ERROR_2="VIOS_NOT_NPVS_ERROR_2";
  /**
   * Deploy failure once the pool holds its allowed maximum of virtual servers. _2 points the user
   * to lrtm.max.lpars.per.viosng, the same property described under BASE_MAX_LPARS_PERS_VIOSNG.
   */
  public static final String
  VIOS_NG_DEPLOY_FAIL_1="VIOS_NG_DEPLOY_FAIL_1";
  public static final String
  VIOS_NG_DEPLOY_FAIL_2="VIOS_NG_DEPLOY_FAIL_2";
  /**
   * Upper-case IBMI here and mixed-case IBMi in the three deploy keys below. Because lookups are
   * case-sensitive these are distinct keys, and each must be spelled exactly as declared.
   */
  public static final String
  IBMI_RELATED_ERROR="IBMI_RELATED_ERROR";
  public static final String
  IBMi_DEPLOY_FAIL_1="IBMi_DEPLOY_FAIL_1";
  public static final String
  IBMi_DEPLOY_FAIL_2="IBMi_DEPLOY_FAIL_2";
  public static final String
  IBMi_DEPLOY_FAIL_3="IBMi_DEPLOY_FAIL_3";
  /**
   * FFDC_REPORT_1 names a fixed log directory in its text. FFDC_REPORT_2 has a {0} slot for a
   * report key, which stays literal until the text is formatted.
   */
  public static final String
  FFDC_REPORT_1="FFDC_REPORT_1";
  public static final String
  FFDC_REPORT_2="FFDC_REPORT_2";
  /**
   * First of four compliance messages. Each is a full explanation followed by a remedy, adding a
   * host with the named capability, and none has placeholders.
   */
  public static final String
  HA_NOT_IN_COMPLIANCE="HA_NOT_IN_COMPLIANCE";
  public static final String
  NPIV_NOT_IN_COMPLIANCE="NPIV_NOT_IN_COMPLIANCE";
  public static final String
  AME_NOT_IN_COMPLIANCE="AME_NOT_IN_COMPLIANCE";
  public static final String
  I5_RELOCATION_NOT_IN_COMPLIANCE="I5_RELOCATION_NOT_IN_COMPLIANCE";
  /**
   * Five header lines for plan details. 1 to 3 say the listed issues did not stop the plan from
   * running; 4 and 5 introduce compatibility issues, with 4 covering the state after hosts are
   * added to the pool.
   */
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
  /**
   * Deploy failure requiring each host to have at least one zoned VIOS associated with a storage
   * pool.
   */
  public static final String
  NO_ZONED_VIO_DEPLOY_FAIL="NO_ZONED_VIO_DEPLOY_FAIL";
  /**
   * NOT_ENOUGH_VAS_FAIL and NOT_ENOUGH_VAS_RELOC_FAIL share the same remedy sentence. They differ
   * only in naming deploy or relocation as the operation that could not run.
   */
  public static final String
  NOT_ENOUGH_VAS_FAIL="NOT_ENOUGH_VAS_FAIL";
  /**
   * Relocation failure when the pool lacks enough active hosts. Its remedy is to add a host and
   * retry.
   */
  public static final String
  NOT_ENOUGH_ACTIVE_HOSTS_FAIL="NOT_ENOUGH_ACTIVE_HOSTS_FAIL";
  public static final String
  NOT_ENOUGH_VAS_RELOC_FAIL="NOT_ENOUGH_VAS_RELOC_FAIL";
  /**
   * AVAILABILITY is a one-word heading. AVAILABILITY_REASON is the sentence saying the listed
   * virtual servers would lose their failover host for recovery actions such as HWPFA or remote
   * restart.
   */
  public static final String
  AVAILABILITY="AVAILABILITY";
  public static final String
  AVAILABILITY_REASON="AVAILABILITY_REASON";
  /**
   * SOURCE_HOST and the three NUMNER_ keys end in a colon and hold no placeholder, so the host or
   * count shown after them has to be appended outside this bundle. Their key strings must be
   * passed exactly as declared.
   */
  public static final String
  SOURCE_HOST="SOURCE_HOST";
  public static final String
  NUMNER_OF_VS_TO_RECOVER="NUMNER_OF_VS_TO_RECOVER";
  /**
   * The only sentence in this run without a trailing colon. It states that suspended or halted
   * virtual servers cannot be moved.
   */
  public static final String
  SUSPEND_HALTED_NOT_MOVED="SUSPEND_HALTED_NOT_MOVED";
  public static final String
  NUMNER_OF_SUCCESSFUL_RECOVER="NUMNER_OF_SUCCESSFUL_RECOVER";
  public static final String
  NUMNER_OF_FAILED_RECOVER="NUMNER_OF_FAILED_RECOVER";
  /**
   * Three-line message: missing virtualization properties, a possible reason (extended discovery
   * not finished), then advice to collect inventory and retry.
   */
  public static final String
  VIRTUALIZATION_PROPS_NOT_FOUND_1="VIRTUALIZATION_PROPS_NOT_FOUND_1";
  public static final String
  VIRTUALIZATION_PROPS_NOT_FOUND_2="VIRTUALIZATION_PROPS_NOT_FOUND_2";
  public static final String
  VIRTUALIZATION_PROPS_NOT_FOUND_3="VIRTUALIZATION_PROPS_NOT_FOUND_3";
  /**
   * Three alternative explanations of missing metric data for optimisation: none available, empty
   * metrics for the virtual servers, or incomplete utilisation values. They are separate keys, not
   * steps of one message.
   */
  public static final String
  METRIC_OPTIMIATION_DETAILS_1="METRIC_OPTIMIATION_DETAILS_1";
  public static final String
  METRIC_OPTIMIATION_DETAILS_2="METRIC_OPTIMIATION_DETAILS_2";
  public static final String
  METRIC_OPTIMIATION_DETAILS_3="METRIC_OPTIMIATION_DETAILS_3";
  /**
   * OVF_MEMORYRESERVATION_ERROR and OVF_CPURESERVATION_ERROR share one structure: a reserved OVF
   * amount larger than any host can supply, then two remedies. The OVF element each cites is
   * quoted text and is not interpreted here.
   */
  public static final String
  OVF_MEMORYRESERVATION_ERROR="OVF_MEMORYRESERVATION_ERROR";
  public static final String
  OVF_CPURESERVATION_ERROR="OVF_CPURESERVATION_ERROR";
  /**
   * Relocation failure when one server's processing need exceeds what a single host can give. _2
   * takes {0} for the server and {1} for the amount; formatting with "vs1" and "2" yields a line
   * saying vs1 needs 2 processing units.
   */
  public static final String
  NOT_ENOUGH_CPU_RELOC_ERROR="NOT_ENOUGH_CPU_RELOC_ERROR";
  public static final String
  NOT_ENOUGH_CPU_RELOC_ERROR_2="NOT_ENOUGH_CPU_RELOC_ERROR_2";
  /**
   * Memory counterpart of the CPU pair above, with the same {0} server and {1} amount slots in _2.
   */
  public static final String
  NOT_ENOUGH_MEM_RELOC_ERROR="NOT_ENOUGH_MEM_RELOC_ERROR";
  public static final String
  NOT_ENOUGH_MEM_RELOC_ERROR_2="NOT_ENOUGH_MEM_RELOC_ERROR_2";
  /**
   * Takes {0} for the virtual server name and adds advice to collect inventory on that server.
   */
  public static final String
  NO_VSS="NO_VSS";
  /**
   * Standalone error sentence without placeholders, like PROCESS_TIME_OUT, HOSTID_NULL and the
   * three _EXP keys.
   */
  public static final String
  IMAGE_SERVICE_NOT_AVAILABLE="IMAGE_SERVICE_NOT_AVAILABLE";
  public static final String
  PROCESS_TIME_OUT="PROCESS_TIME_OUT";
  /**
   * Takes {0} after a colon, so formatting appends the endpoint name at the end of the sentence.
   */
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
  /**
   * VS_NOT_FOUND and HOST_NOT_FOUND each put {0} where the OID goes; formatting with 42 yields a
   * sentence saying the server or host with OID 42 was not found.
   */
  public static final String
  VS_NOT_FOUND="VS_NOT_FOUND";
  public static final String
  HOST_NOT_FOUND="HOST_NOT_FOUND";
  /**
   * Final row of CONTENTS and the only camel-case key. Its text begins with a fixed token ahead of
   * the Japanese sentence, and getString returns the whole string unchanged.
   */
  public static final String
  UnexpectedErrorGotoErrorLog="UnexpectedErrorGotoErrorLog";

  /**
   * The method returns Contents.
   */
  public Object[][] getContents()
  {
    // Returns the same static array on every call rather than a copy. ListResourceBundle reads it
    // when it first builds its lookup map. There, each row must be a String key with a non-null
    // value, since a null in either throws NullPointerException during that load, and a later row
    // with a repeated key replaces an earlier one.
    return CONTENTS;
  }



    // Message keys and their Japanese text
    private static final Object[][] CONTENTS = {
    	{ "ADVICE_ELMENT_ID", "adviceElementID:"},
    	{ "ADVICE_ELMENT_PEIDS", "adviceElementPEIds:"},
    	{ "ADVICE_ELMENT_RIGOR", "adviceElementRigor:"},
    	{ "ADVICE_ELMENT_TYPE", "adviceElementType:"},
    	{ "ADVICE_ELMENT_VEIDS", "adviceElementVEIds:"},
        { "AM_ADVICE_BUILT", "アベイラビリティー管理アドバイスを作成しました。"},
        { "COMPLETED_FAILED", "終了しましたが、障害がありました。"},
        { "COMPLETED_OK", "問題なく完了しました。"},
        { "COMPLETED_SOFT_FAILED", "完了しましたが、重要ではないソフト・アドバイスがありました。"},
        { "COULD_NOT_FIND_LRTM_JOB_TEXT", "ローカル・ジョブが見つかりませんでした。"},
        { "DP_PROCESSING_HAS_COMPLETED", "デプロイ処理が完了しました。"},
        { "DP_PROCESSING_HAS_NOT_COMPLETED", "デプロイ処理は正常に完了しませんでした。"},
        { "EM_PROCESSING_HAS_COMPLETED", "保守モード開始処理が完了しました。"},
        { "EM_PROCESSING_HAS_NOT_COMPLETED", "保守モード開始処理は正常に完了しませんでした。"},
        { "EX_PROCESSING_HAS_COMPLETED", "保守モード終了処理が完了しました。"},
        { "EX_PROCESSING_HAS_NOT_COMPLETED", "保守モード終了処理は正常に完了しませんでした。"},
        { "OPT_PROCESSING_HAS_COMPLETED", "最適化処理が完了しました"},
        { "OPT_PROCESSING_HAS_NOT_COMPLETED", "最適化処理が正常に完了しませんでした。"},
        { "OPT_PROCESSING_HAS_COMPLETED_NO_PLAN", "サーバー・システム・プールは既に最適に実行されています。"},
        { "OPT_PROCESSING_CURRENTLY_ACTIVE", "現在アクティブな最適化ジョブが実行中です。"},
        { "OPT_ACTIVE_JOB_OPTIMIZATION_START_TIME", "現在アクティブな最適化ジョブが {0} 頃に開始されました。"},
        { "ENCOUNTERED_FAILURE_TEXT", "アベイラビリティー管理が、エラーのリカバリーを試みているときに障害を検出しました。ユーザーは、仮想サーバー再配置/再起動アクションを手動で実行する必要があります。"},
        { "ENQUEUED", "エンキューしました。まだ実行を待っています。"},
        { "EXCEPTION_ENCOUNTERED", "例外が検出されました:"},
        { "EXECUTING", "実行しています。"},
        { "INITIALIZED", "初期化しました。まだ処理しています。"},
        { "INITIATED_SOME_RECOVERY_TEXT", "アベイラビリティー管理が、一部の仮想サーバーのリカバリーを開始しました。"},
        { "INTERRUPTED", "別のクリティカル・タスクによって割り込まれました。"},
        { "JOB_AT_PLACE_PLAN_RESULT_TEXT", "配置プラン結果ステップでのジョブ"},
        { "JOB_AT_PRE_PLACEMENT_TEXT", "配置前プラン・ステップでのジョブ"},
        { "JOB_STILL_HAS_VS", "まだジョブにはまだ仮想サーバーがあります。"},
        { "PROCESSING_HAS_COMPLETED", "アベイラビリティー管理処理が完了しました。"},
        { "PROCESSING_HAS_NOT_COMPLETED", "アベイラビリティー管理処理は正常に完了しませんでした。"},
        { "REJECTED", "リジェクトされました。プランは既に進行中です。"},
        { "RL_PROCESSING_HAS_COMPLETED", "再配置処理が完了しました。"},
        { "RL_PROCESSING_HAS_NOT_COMPLETED", "再配置処理は正常に完了しませんでした。"},
        { "RM_PROCESSING_HAS_COMPLETED", "ホスト削除処理が完了しました。"},
        { "RM_PROCESSING_HAS_NOT_COMPLETED", "ホスト除去処理は正常に完了しませんでした。"},
        { "STATUS", "状況:"},
        { "STILL_EVACUTING_TEXT", "まだアベイラビリティー管理は仮想サーバーを排除しています。"},
        { "STILL_OUTSTANDING_ADVISE_TEXT", "未解決のアドバイス要求が存在します。ユーザー応答を待っています。"},
        { "ADVISE_PROCESS_BEGIN_TEXT", "保留中のアクションがユーザーの確認を待っています。"},
        { "ADVISE_PROCESS_APPROVAL_TEXT", "保留中のアクションがユーザーによって承認されました。"},
        { "ADVISE_PROCESS_REJECTION_TEXT", "保留中のアクションがユーザーによってリジェクトされました。"},
        { "ADVISE_PROCESS_TIMED_OUT_TEXT", "保留中のアクションが、ユーザーの確認を待っている間にタイムアウトになりました。"},
        { "UDP_PROCESSING_HAS_COMPLETED", "削除処理が完了しました。"},
        { "UDP_PROCESSING_HAS_NOT_COMPLETED", "削除処理は正常に完了しませんでした。"},
        { "UNKNOWN", "不明。"},
        { "UNKNOWN_ERROR", "不明のエラーが発生しました。"},

        { "PLACEMENT_ERROR", "配置処理でエラーが検出されました。"},
        { "PLACEMENT_OPERATION", "失敗した配置操作:"},
        { "PLACEMENT_STATUS", "失敗した配置操作の状況:"},
        { "PLACEMENT_EXPLANATION1", "次の例外により、環境に関する詳細が提供されます。"},
        { "PLACEMENT_EXPLANATION2", "この環境には、仮想サーバー (VE ID)、ホスト (PE ID)、およびリソース割り振り (CPU/メモリー) が指定されています。"},
        { "TASK_REJECTED", "別の配置操作が進行中であるため、この配置操作は実行できません。"},
        { "TASK_REJECTED2", "別の操作が進行中であるため、ホストの削除操作を完了できません。"},
        { "TASK_REJECTED_SOLUTION", "現在アクティブになっているサーバー・システム・プール・ジョブの詳細をジョブ・ログで調べます。そのジョブが完了していることを確認します。再度、タスクを試行します。"},
        { "JOB_MESSAGE_RELOCATION", "現在、配置によって「再配置」ジョブの作業が実行されています。"},
        { "JOB_MESSAGE_REMOVE_HOST", "現在、配置によって「ホストの除去」ジョブの作業が実行されています。"},
        { "JOB_MESSAGE_ENTER_MAINTENANCE_MODE", "現在、配置によって「保守モードの開始」ジョブの作業が実行されています。"},
        { "JOB_MESSAGE_RECOVERY", "現在、配置によって「リカバリー」ジョブの作業が実行されています。"},
        { "UNABLE_TO_RELOCATE", "仮想サーバーを再配置できません:"},
        { "UNABLE_TO_RECOVER", "仮想サーバーを復旧できません:"},
        { "SUCCESSFULLY_RECOVER", "仮想サーバーが正常に復旧しました:"},
        { "NOT_ENOUGH_RESOURCES","サーバー・システム・プールで使用できる十分なリソースがありません。"},
        { "UNABLE_TO_RELOCATE_NOT_ENOUGH_RESOURCES", "仮想サーバー {0} を再配置できません。サーバー・システム・プールで使用できる十分なリソースがありません。"},
        { "RECOVERY_DESC_CHOOSER_TEXT", "アベイラビリティー管理リカバリー"},
        { "RELOCATION_DESC_CHOOSER_TEXT", "再配置"},
        { "OPTIMIZATION_DESC_CHOOSER_TEXT", "システム・サーバー・プール配置の最適化"},
        { "AM_MANAGEMENT", "アベイラビリティー管理"},
        { "OM_MANAGEMENT", "最適化管理"},
        { "IPE_INTRO_1", "配置で無効な配置例外が検出されました。"},
        { "IPE_INTRO_2", "配置例外の修正を支援するために、次の推奨情報が提供されています。"},
        { "EXCEPTION_ENCOUNTERED_DURING_RECOMMENDATION", "推奨の作成中に例外が検出されました。レポートは不完全です。"},
        { "RECOMMENDATION", "推奨"},
        { "MINIMUM_REQUIRED_HOSTS", "必要な最小ホスト数:"},
        { "MINIMUM_REQUIRED_HOSTS_FOR_HA", "回復力に必要な最小ホスト数:"},
        { "HOSTS_WITH_AVAILABLE_RESOURCES", "使用可能なリソースのあるホスト"},
        { "HOST_NAME", "ホスト名"},
        { "AVAILABLE_MEMORY_IN_MB", "使用可能なメモリー (MB)"},
        { "AVAILABLE_CPU_FREQUENCY_IN_MHZ", "使用可能な CPU 周波数 (MHz)"},
        { "AVAILABLE_PHYSICAL_CPU", "使用可能な物理 CPU"},
        { "VIRTUAL_SERVER_VIOLATION", "仮想サーバー違反"},
        { "POSSIBLE_SOLUTION", "可能なソリューション"},
        { "VIRTUAL_SERVER_NAME", "仮想サーバー名"},
        { "REQUIRED_MEMORY_IN_MB", "必要なメモリー (MB)"},
        { "REQUIRED_CPU_FREQUENCY_IN_MHZ", "必要な CPU 周波数 (MHz)"},
        { "REQUIRED_PHYSICAL_CPU", "必要な物理 CPU"},
        { "MODIFIED_HOST_RESOURCES", "指定どおりに空きリソースを処理するには、次のホストの修正が必要です"},
        { "NO_MODIFIED_HOST_RESOURCES", "修正を必要とするホストはありません。"},
        { "NEW_HOST_RESOURCES", "指定の空きリソースのある新規ホストをシステム・プールに追加する必要があります"},
        { "NO_NEW_HOST_RESOURCES", "新規ホストは不要です。"},
        { "MEMORY_IN_MB", "使用可能なメモリー (MB)"},
        { "CPU_FREQUENCY_IN_MHZ", "使用可能な CPU 周波数 (MHz)"},
        { "CPU_FREQUENCY_IN_MHZ_PER_CORE", "コアあたりの CPU 周波数 (MHz)"},
        { "NUMBER_OF_CPU_CORES", "必要な CPU コア数"},
        { "NEW_HOST_LIKE_HOST_NAME", "新規ホストはこのホストと同じタイプである必要があります"},
        { "JOB_PUT_IN_PENDING_STATE", "このジョブは保留状態になります"},
        { "MODIFIED_HOST_RESOURCES_IN_DETAILS", "リソースを保有するにはホストの修正が必要です"},
        { "ADDITIONAL_HOSTS", "追加リソースがホストに必要です"},
        { "OPERATION_NAME", "オペレーション名"},
        { "PROPERTY_NAME", "プロパティー名"},
        { "PROPERTY_VALUE", "プロパティー値"},
        { "NO_HOST_FOUND", "ホストが見つかりません"},
        { "NO_VS_FOUND", "仮想サーバーが見つかりません"},
        { "LOCATION_GROUP", "ロケーション・グループ"},
        { "HOST_OID", "ホスト OID"},
        { "HOST_OID_WITH_COLON", "ホスト OID:"},
        { "HOST_OID_LIST", "ホスト OID リスト:"},
        { "VS_OID_SHORT", "VS OID"},
        { "VS_OID_SHORT_WITH_COLON", "VS OID:"},
        { "VS_OID", "仮想サーバー OID"},
        { "HOST_UNAVAILABLE_TO_USE", "1 つ以上のホストが使用不可であるため、プランを実行できません。"},
        { "COMPLIANCE_ISSUE", "プランが生成されましたが、コンプライアンスの問題があります。"},
        { "LMB_SIZE_ERROR_SOLUTION_1", "論理メモリー・ブロック (LMB) サイズは、すべてのホストで同じでなければなりません。最大 LMB サイズは {0} です。ホストは {1} です。"},
        { "LMB_SIZE_ERROR_SOLUTION_2", "Advanced System Management Interface (ASMI) の「パフォーマンス・セットアップ」メニューを使用して変更を行います。"},
        { "LMB_SIZE_ERROR_SOLUTION_3", "変更を行った後に CEC を再起動します。"},
        { "NPIV_ERROR_SOLUTION_1", "NPIV MPIO の互換性の問題が発生しました。NPIV MPIO サイズは {0} です。ホストは {1} です。"},
        { "NPIV_ERROR_ON_SET_OF_HOSTS_SOLUTION_1", "NPIV MPIO の互換性の問題が発生しました。最大 NPIV MPIO サイズは {0} です。ホストは {1} です。"},
        { "NPIV_ERROR_SOLUTION_2", "次のいずれかのソリューションを実行します。"},
        { "NPIV_ERROR_SOLUTION_3", "1. ホストのインベントリーを調べて、MPIO 値が正しいことを確認します。smcli dumpstcfg -v コマンドを使用すれば、ストレージ/スイッチ情報を取得できます。 このコマンドから、サーバー・システム・プールや影響を受けるホストのストレージ・デバイスおよびスイッチ・デバイスを特定できます。 その後で、ストレージ・サブシステムおよびスイッチでインベントリーを収集します。"},
        { "NPIV_ERROR_SOLUTION_4", "2. 別のホストの NPIV MPIO 値を調整して、上記の NPIV MPIO サイズと同じになるようにします。"},
        { "NPIV_ERROR_SOLUTION_5", "3. NPIV MPIO サイズと等しい NPIV MPIO 値を持つサーバー・システム・プールに別のホストを追加します。"},
        { "MPIO_ERROR_SOLUTION_1", "VSCSI MPIO の互換性の問題が発生しました。VSCSI MPIO サイズは {0} です。ホストは {1} です。"},
        { "MPIO_ERROR_ON_SET_OF_HOSTS_SOLUTION_1", "VSCSI MPIO の互換性の問題が発生しました。最大 VSCSI MPIO サイズは {0} です。ホストは {1} です。"},
        { "MPIO_ERROR_SOLUTION_2", "次のいずれかのソリューションを実行します。"},
        { "MPIO_ERROR_SOLUTION_3", "1. 別のホストの VSCSI MPIO 値を調整して、上記の VSCSI MPIO サイズと同じになるようにします。"},
        { "MPIO_ERROR_SOLUTION_4", "2. VSCSI MPIO サイズと等しい VSCSI MPIO 値を持つサーバー・システム・プールに別のホストを追加します。"},
        { "MAINTENANCE_MODE_2_HOST_AM_ON_1", "現在、サーバー・システム・プールには 2 つのホストが含まれています。保守モードにしようとしているホストには、アベイラビリティーを必要とする仮想サーバーが含まれています。"},
        { "MAINTENANCE_MODE_2_HOST_AM_ON_2", "アベイラビリティーを必要とする仮想サーバーには、HWPFA やホスト障害問題からフェイルオーバーできるようにするための別のホストが必要となります。"},
        { "MAINTENANCE_MODE_2_HOST_AM_ON_3", "保守開始モードを続行する場合、アベイラビリティーを必要とする仮想サーバーは、HWPFA やホスト障害問題からリカバリーできません。"},
        { "MAINTENANCE_MODE_2_HOST_AM_ON_4", "--------------------"},
        { "MAINTENANCE_MODE_ERROR_SOL_1", "ホストを保守モードにすると、サーバー・システム・プールにおいて、ホストに関連付けられていてサーバー・システム・プールによって管理されている仮想サーバーがすべて再配置されます。"},
        { "MAINTENANCE_MODE_ERROR_SOL_2", "保守モード開始タスクの完了後に、ホストは保守モードになります。"},
        { "MAINTENANCE_MODE_ERROR_SOL_3", "次の仮想サーバーはサーバー・システム・プールによって管理されておらず、再配置されません。これらの仮想サーバーは手動で停止する必要があります。"},
        { "MAINTENANCE_MODE_RESILIENCY_SOL_1", "現行のサーバー・システム・プールは、回復力がないプールとして作成されました。"},
        { "MAINTENANCE_MODE_RESILIENCY_SOL_2", "ホストを保守モードに設定すると、仮想サーバーは再配置されません。"},
        { "MAINTENANCE_MODE_RESILIENCY_SOL_3", "サーバー・システム・プールに回復力がない場合、仮想サーバーは再配置できません。再配置機能が必要な場合は、回復力を持つサーバー・システムを再構築する必要があります。"},
        { "PINNED_VS_ERROR_SOL_1", "1 つ以上の仮想サーバーが再配置されないように設定されているため、それらの仮想サーバーを別のホストに再配置できません。"},
        { "PINNED_VS_ERROR_SOL_2", "仮想サーバーの再配置が必要な場合は、仮想サーバーの再配置を許可するようにワークロードを編集してください。"},
        { "PINNED_VS_ERROR_SOL_3", "「ワークロードの編集」パネルの「拡張再配置」タブで、再配置する仮想サーバーから「再配置の防止」設定を除去することができます。"},
        { "SUSPENDED_VS_ERROR_SOL_1", "1 つ以上の仮想サーバーが中断されているため、それらの仮想サーバーを別のホストに再配置できません (Power システムのみ)。"},
        { "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_1", "以下のホストは、再配置のターゲット・ホストとすることができません。"},
        { "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_2", "ホストが中断および再開タスク用に使用可能になっていません。"},
        { "MAX_SUSPEND_CAPABLE_LPARS_ERROR_SOL_3", "または、ホストが、1 つのホストで許可されている、中断および再開機能に対応する仮想サーバーの最大数に達しています。"},
        { "MAX_RR_CAPABLE_LPARS_ERROR_SOL_1", "以下のホストは、再配置のターゲット・ホストとすることができません。"},
        { "MAX_RR_CAPABLE_LPARS_ERROR_SOL_2", "ホストがリモート再起動タスク用に使用可能になっていません。"},
        { "MAX_RR_CAPABLE_LPARS_ERROR_SOL_3", "または、ホストが、1 つのホストで許可されている、リモート再起動機能に対応する仮想サーバーの最大数に達しています。"},
        { "HOST_NAME1", "ホスト名: {0}"},
        { "UNAVAILABLE_HOST_NAME1", "使用不能ホスト名: {0}"},
        { "VIRTUAL_SERVER", "仮想サーバー: {0}"},
        { "HOST", "ホスト: {0}"},
        { "EMPTY_PLAN_DETAILS1", "サーバー・システム・プールによって管理されている仮想サーバーが存在しないため、プランは生成されませんでした。"},
        { "EMPTY_PLAN_DETAILS2", "この要求の影響を受けない非管理対象仮想サーバーを以下に示します。"},
        { "CHECK_FFDC_LOG", "詳しくは、ffdc ログを確認してください。"},
        { "COMPAT_ISSUE", "互換性情報。"},
        { "MEM_LIMIT_SIZE_1", "メモリー限度とページ・サイズの問題。"},
        { "MEM_LIMIT_SIZE_2", "メモリー限度はページ・サイズの倍数である必要があります。"},
        { "MEM_LIMIT_SIZE_3", "例えば、メモリー限度が 1024、ページ・サイズが 256 という設定は有効です。"},
        { "MEM_LIMIT_SIZE_4", "例えば、メモリー限度が 999、ページ・サイズが 256 という設定は無効です。"},
        { "MEM_RES_SIZE_1", "メモリー予約とページ・サイズの問題。"},
        { "MEM_RES_SIZE_2", "メモリー予約はページ・サイズの倍数である必要があります。"},
        { "MEM_RES_SIZE_3", "例えば、メモリー予約が 512、ページ・サイズが 256 という設定は有効です。"},
        { "MEM_RES_SIZE_4", "例えば、メモリー予約が 515、ページ・サイズが 256 という設定は無効です。"},
        { "HYP_VER_1", "ハイパーバイザー・バージョンの問題。"},
        { "HYP_VER_2", "ホストを再配置するには、ハイパーバイザーが同じでなければなりません。"},
        { "HYPERVISOR", "ハイパーバイザー: {0}"},
        { "PAGE_SIZE", "ページ・サイズ: {0}"},
        { "MEM_RES", "メモリー予約: {0}"},
        { "MEM_LIM", "メモリー限度: {0}"},
        { "VS_MPIO", "VS MPIO 要求: {0}"},
        { "RELOCATION_1", "再配置の問題"},
        { "RELOCATION_2", "次に、ライブ再配置または静的再配置の移動性がサポートされていないホストを示します。"},
        { "PAGE_SIZE_1", "ページ・サイズの問題"},
        { "PAGE_SIZE_2", "ホストを再配置するには、ページ・サイズが同じでなければなりません。"},
        { "PAGE_SIZE_3", "ページ・サイズは、HMC 内の LMB (論理メモリー・ブロック・サイズ) を表します。"},
        { "PAGE_SIZE_4", "ホスト OID リストは、どのホストにそのページ・サイズが設定されているかを示します。"},
        { "MPIO_ISSUES_1", "MPIO の問題"},
        { "MPIO_ISSUES_2", "仮想サーバーを再配置する場合、別ホストが、仮想サーバーの MPIO 要求よりも大きい MPIO カウントを提供する必要があります。"},
        { "TIME", "時刻"},
        { "JOB_ID", "ジョブ ID"},
        { "ACTION", "アクション"},
        { "JOBS_RESERVING_RESOURCES", "リソース情報を予約するジョブ"},
        { "RESERVED_RESOURCES", "予約済みリソース"},
        { "RESERVATIONS_1", "次のタスクには予約済みリソースがあります。"},
        { "RESERVATIONS_2", "後のプラン実行時にリソースを使用できるように、プランの作成時にリソースが予約されます。"},
        { "RESERVATIONS_3", "ユーザーがプランを実行しない場合や、プラン表示をキャンセルする場合でも、リソースは一定期間予約されたままです。"},
        { "RESERVATIONS_TASK_1", "ホスト {0} の再配置タスクが {1} で予約されました"},
        { "RESERVATIONS_TASK_2", "ホスト {0} の保守モード開始タスクが {1} で予約されました"},
        { "RESERVATIONS_TASK_3", "ホスト {0} のホスト削除タスクが {1} で予約されました"},
        { "RESERVATIONS_TASK_4", "仮想サーバー・デプロイ・タスクが {0} で予約されました"},
        { "RESERVATIONS_TASK_5", "再配置タスクが {0} で予約されました"},
        { "RESERVATIONS_TASK_6", "保守モード開始タスクが {0} で予約されました"},
        { "RESERVATIONS_TASK_7", "ホスト削除タスクが {0} で予約されました"},
        { "RESERVATIONS_5", "処置は不要です。"},
        { "RESERVATIONS_6", "リソース予約は {1} の {0} 分後に解放されます。"},
        { "RESERVATIONS_7", "リソースが解放された後に、タスクを再試行できます。"},
        { "COMP_US", "-------------------------"},
        { "DIAG_REPORT_PATH", "p | lrtm.diagnostic.report.path [relativepath]"},
        { "DIAG_REPORT_PATH_D", "診断レポート・パス。例: /opt/tmp/LRTMReports/。"},
        { "DIAG_REPORT_NUMBER", "n | lrtm.diagnostic.report.number [size]"},
        { "DIAG_REPORT_NUMBER_D", "lrtm.diagnostic.report.path で作成された診断レポート・ファイルの数。数値を指定します。"},
        { "DIAG_REPORT_LIMIT", "l | lrtm.diagnostic.report.limit [size]"},
        { "DIAG_REPORT_LIMIT_D", "診断レポートの制限サイズ。数値を指定します。"},
        { "DIAG_REPORT_NOFORMAT", "N | lrtm.diagnostic.report.noformat [option]"},
        { "DIAG_REPORT_NOFORMAT_D", "形式設定を行わないフォーマッターを指定します。オプションについては、制御情報セクションを参照してください。"},
        { "MONITOR_PERF", "M | lrtm.monitor.performance {true | false}"},
        { "MONITOR_PERF_D", "パフォーマンスをモニターします。"},
        { "PERF_SHOW_DATA", "W | lrtm.monitor.performance.show.raw.data {true | false}"},
        { "PERF_SHOW_DATA_D", "パフォーマンス・モニターの生データを表示します。"},
        { "PERF_SIZE", "S | lrtm.monitor.performance.size [size]"},
        { "PERF_SIZE_D", "パフォーマンス・モニター・テーブルのサイズ。数値を指定します。"},
        { "PERF_INTERVAL", "I | lrtm.monitor.performance.interval [minutes]"},
        { "PERF_INTERVAL_D", "レポート作成時のモニター間隔。時間 (分) を指定します。"},
        { "TRACE_VIEWS", "T | lrtm.diagnostic.enhanced.trace.views {true | false}"},
        { "TRACE_VIEWS_D", "診断統合トレース・ビューに拡張トレースを指定します。"},
        { "DIAG_TRACE", "L | lrtm.diagnostic.trace {true | false}"},
        { "DIAG_TRACE_D", "診断クラスの LRTM ログ・トレースを有効/無効にします。"},
        { "DB_MONITOR", "m | lrtm.database.monitoring {true | false}"},
        { "DB_MONITOR_D", "LRTM データ処理をモニターします。"},
        { "DB_MONITOR_SIZE", "s | lrtm.database.monitoring.size [size]"},
        { "DB_MONITOR_SIZE_D", "データ・モニターのトレース・テーブルのサイズ。数値を指定します。"},
        { "DB_MONITOR_SHOW_DATA", "w | lrtm.database.monitoring.show.raw.data {true | false}"},
        { "DB_MONITOR_SHOW_DATA_D", "データ・モニターの生データを表示します。"},
        { "DATA_SYNC_HISTORY_SIZE", "d | lrtm.datasync.history.size [size]"},
        { "DATA_SYNC_HISTORY_SIZE_D", "データ同期ヒストリーのサイズ。数値を指定します。"},
        { "DISPATCH_HISTORY_SIZE", "D | lrtm.dispatch.history.size [size]"},
        { "DISPATCH_HISTORY_SIZE_D", "ディスパッチ・ヒストリーのサイズ。数値を指定します。"},
        { "LRTM_ERROR_LOG_SIZE", "e | lrtm.error.log.size [size]"},
        { "LRTM_ERROR_LOG_SIZE_D", "LRTM エラー・ログのサイズ。数値を指定します。"},
        { "GRTM_ERROR_LOG_SIZE", "g | grtm.error.log.size [size]"},
        { "GRTM_ERROR_LOG_SIZE_D", "GRTM エラー・ログのサイズ。数値を指定します。"},
        { "IM_ERROR_LOG_SIZE", "i | im.error.log.size [size]"},
        { "IM_ERROR_LOG_SIZE_D", "IM エラー・ログのサイズ。数値を指定します。"},
        { "TASK_LOG_SIZE", "t | task.log.size [size]"},
        { "TASK_LOG_SIZE_D", "タスク・ログのサイズ。数値を指定します。"},
        { "LRTM_JOB_HISTORY_SIZE", "j | lrtm.job.history.size [size]"},
        { "LRTM_JOB_HISTORY_SIZE_D", "ジョブ・ヒストリー・ログのサイズ。数値を指定します。"},
        { "DR_MIN_TIME_ALLOWED", "o | lrtm.diagnostic.min.time.allowed [size]"},
        { "DR_MIN_TIME_ALLOWED_D", "タイムアウトまでにレポート作成プログラムを実行できる期間を識別します。時間 (分) を識別する数値を指定します。"},
        { "DR_MAX_TIME_ALLOWED", "O | lrtm.diagnostic.max.time.allowed [size]"},
        { "DR_MAX_TIME_ALLOWED_D", "lrtm.diagnostic.enhanced.trace.views=true が設定されている場合に、タイムアウトまでにレポート作成プログラムを実行できる期間を識別します。時間 (分) を識別する数値を指定します。"},
        { "CREATE_DIAG_REP_ASYNCH", "a | lrtm.diag.report.asynch {true | false}"},
        { "CREATE_DIAG_REP_ASYNCH_D", "診断レポートが非同期で作成されたかどうかを示します。"},
        { "CREATE_DIAG_ENABLE_PIVOT_FFDC", "v | lrtm.enable.pivot.ffdc {true | false}"},
        { "CREATE_DIAG_ENABLE_PIVOT_FFDC_D", "PIVOT (配置) FFDC トレースを有効にします。true または false を指定してください。デフォルトは false です。"},
        { "PIVOT_FFDC_LOG_LEVEL", "V | lrtm.pivot.ffdc.log.level {FINE | FINER | FINEST}"},
        { "PIVOT_FFDC_LOG_LEVEL_D", "FFDC フライト・レコーダーの PIVOT ロガー・レベル。 デフォルトは FINE です。"},
        { "PERF_OPTIMIZE", "q | lrtm.monitor.performance.optimize {true | false}"},
        { "PERF_OPTIMIZE_D", "パフォーマンスの診断レポートの作成時に、不要なデータを削除します。true または false を指定してください。"},
        { "SAVE_DIAG_JOB", "J | lrtm.job.diag.report {true | false}"},
        { "SAVE_DIAG_JOB_D", "診断レポートをジョブ構造内に保存します。 true または false を指定してください。デフォルトは true です。"},
        { "GET_DIAG_HELP1", "getDiagReport コマンド"},
        { "GET_DIAG_HELP2", "オンデマンドで診断レポートを生成します。"},
        { "SYNOPSIS", "構文"},
        { "GET_DIAG_HELP3", "smcli getDiagReport [-h | -? | --help]"},
        { "GET_DIAG_HELP4", "smcli getDiagReport [-s syspoolid] [-j job] [-c clean] [-p path] [-T enhanced]"},
        { "GET_DIAG_HELP5", "s | syspoolid [number]"},
        { "GET_DIAG_HELP6", "サーバー・システム・プール OID を指定します。"},
        { "GET_DIAG_HELP7", "j | job [number]"},
        { "GET_DIAG_HELP8", "診断レポートの作成時に使用される既存の LRTM ジョブを指定します。"},
        { "GET_DIAG_HELP9", "c | clean [true | false]"},
        { "GET_DIAG_HELP10", "診断処理でエリア内を一掃するかどうかを指定します。このオプションは注意して使用してください。"},
        { "GET_DIAG_HELP11", "p | path [relativepath]"},
        { "GET_DIAG_HELP12", "診断レポート・パス。例: /opt/ibm/director/lwi/logs/"},
        { "GET_DIAG_HELP13", "T | enhanced [true | false]"},
        { "GET_DIAG_HELP14", "診断処理ですべてのフォーマッターを実行するかどうかを指定します。 すべてのデータの取得を試みます。"},
        { "GET_DIAG_HELP15", "K | summary [true | false]"},
        { "GET_DIAG_HELP16", "診断レポート要約セクションをコンソールに表示するかどうかを指定します。"},
        { "GET_DIAG_HELP17", "q | performance [true | false]"},
        { "GET_DIAG_HELP18", "パフォーマンス・データのみを書き込むことを指定します。"},
        { "GET_DIAG_HELP19", "A | all [true | false]"},
        { "GET_DIAG_HELP20", "診断レポートをすべてのサーバー・システム・プールに対して作成するかどうかを指定します。 このオプションの使用時には、-s、-c、-j、および -K は適用外です。"},
        { "GET_DIAG_HELP21", "J | job [number]"},
        { "GET_DIAG_HELP22", "ジョブ・メッセージの取得に使用される、既存の LRTM ジョブを指定します。 考えられるジョブ番号のリストを調べるには、-1 を指定してください。"},
        { "GET_DIAG_HELP0", "例: smcli getDiagReport -s 1206"},
        { "SET_PROP_HELP1", "setDiagProperty は、診断プロパティーを設定するために使用されます。"},
        { "SET_PROP_HELP2", "smcli setDiagProperty [-h | -? | --help]"},
        { "SET_PROP_HELP3", "smcli setDiagProperty [-p pathname]"},
        { "SET_PROP_HELP4", "[-n number]"},
        { "SET_PROP_HELP5", "例: smcli setDiagProperty -l 10"},
        { "SET_PROP_HELP6", "smcli setDiagProperty -m true"},
        { "SET_PROP_HELP7", "smcli setDiagProperty -lrtm.diagnostic.report.number=999"},
        { "SET_DIAG_DEFAULT_HELP1", "setDiagDefault は、診断プロパティーをデフォルト値に設定するために使用されます。プロパティーは、値なしで指定されます。"},
        { "SET_DIAG_DEFAULT_HELP2", "smcli setDiagDefault [-h | -? | --help]"},
        { "SET_DIAG_DEFAULT_HELP3", "smcli setDiagDefault [-p | -m ]"},
        { "SET_DIAG_DEFAULT_HELP4", "例: smcli setDiagDefault -m -N -P"},
        { "EXIT_STATUS", "終了時の状況"},
        { "EXIT_STATUS_D", "以下のコードがこのコマンドに対して返されます。"},
        { "RETURN_CODE_0", "* 0: 操作が正常に完了しました。"},
        { "RETURN_CODE_1", "* 1: 使用法エラーが発生しました。"},
        { "RETURN_CODE_27", "* 27: 指定された属性が無効です。"},
        { "RETURN_CODE_125", "* 125: コマンドが終了しました。"},


        { "CLI_ERROR","例外が発生しました。詳しくは、エラー・ログを確認してください。"},
        { "CLI_JOB_NOT_FOUND_ERROR","ジョブが見つかりません。汎用診断ジョブにより依然として診断を取得しています。"},
        { "CLI_JOB_NOT_FOUND_ERROR_2","ジョブが見つかりません"},
        { "CLI_JOB_DETERMINATION_ERROR","-j オプションのジョブを検索しているときに例外が発生しました。汎用診断ジョブにより依然として診断を取得しています。"},
        { "CLI_NO_ACTIVE_JOBS","アクティブ・キューにジョブはありません。"},
        { "CLI_NO_HISTORY_JOBS","ヒストリー・キューにジョブはありません。"},
        { "CLI_NO_LRTM_MESSAGES","LRTM ジョブ・メッセージはありません。"},
        { "CLI_NO_DIRECTOR_MESSAGES","Director ジョブ・メッセージはありません。"},
        { "CLI_COULD_NOT_FIND_SERVER_SYSTEM_POOL_ERROR","サーバー・システム・プールが見つかりませんでした。"},
        { "CLI_SERVER_SYSTEM_POOL_OID_THAT_CAN_BE_USED","使用可能なサーバー・システム・プール OID のリスト。"},

        { "OPT_BEGIN_PLAN_EXECUTION","最適化プランの実行を開始してください。"},
        { "OPT_END_PLAN_EXECUTION_SUCCESS", "最適化プランの実行を終了してください。(成功)"},
        { "OPT_END_PLAN_EXECUTION_FAILURE", "最適化プランの実行を終了してください。(失敗)"},
        { "OPT_PLAN_EXECUTION","次のように計画します:"},
        { "OPT_COMPUTE_COMPLETE", "計算の最適化が完了しました。"},
        { "OPT_COMPUTE_COMPLETE_IPE", "計算の最適化が完了しました。InvalidPlacementException が発生しました。"},
        { "OPT_COMPUTE_COMPLETE_SUCCESS_JOB", "計算の最適化によりジョブが完了しました。"},
        { "OPT_COMPUTE_COMPLETE_FAILURE_JOB", "計算の最適化によりジョブが完了しました。(失敗)"},
        { "OPT_ADVISE_REQUESTED", "最適化ジョブに対してアドバイスが要求されました。(失敗)"},
        { "VS_CREATED_HOST_NOT_IN_SSP", "この仮想サーバーは Director で作成されました。現在、この仮想サーバーが含まれているホストはサーバー・システム・プールに組み込まれていません。"},
        { "ENTER_MAINT_MODE_EXCEPTION", "ホストがリカバリー・アクションの一部であるため、ホストを保守モードに設定できません。 リカバリー・アクションが進行中であるか、または継続するかどうかの確認を待っています。 リカバリー・アクションの完了を待ってから、もう一度ホストを保守モードに設定してください。"},
        { "ENTER_MAINT_MODE_RELOC_HOST_EXCEPTION", "別のジョブがホストを使用しているため、ホストを保守モードに設定できません。 現行ジョブが完了するまで待ってから、操作を再試行してください。"},
        { "ENTER_MAINT_MODE_RELOC_VS_EXCEPTION", "仮想サーバーに影響を与える別のジョブが実行中であるため、現在ホストを保守モードに設定できません。 現行ジョブが完了するまで待ってから、操作を再試行してください。"},
        { "RELOCATION_EXCEPTION", "ホストがリカバリー・アクションの一部であるため、ホストを再配置できません。 リカバリー・アクションが進行中であるか、または継続するかどうかの確認を待っています。 リカバリー・アクションの完了を待ってから、もう一度ホストを再配置してください。"},
        { "RELOCATION_HOST_EXCEPTION", "別のジョブがホストを使用しているため、ホストを再配置できません。 現在のジョブが完了するまで待ってから、もう一度ホストを再配置してください。"},
        { "RELOCATION_VS_EXCEPTION", "仮想サーバーに影響を与える別のジョブが実行中であるため、仮想サーバーを再配置できません。 現行ジョブが完了するまで待ってから、仮想サーバーの再配置を再試行してください。"},
        { "DEPLOY_EXCEPTION", "ホストがリカバリー・アクションの一部であるため、現在このホストでデプロイ操作を実行できません。 リカバリー・アクションは進行中であるか、続行の確認待ちの状態です。 リカバリー・アクションが完了するまで待ってから、ホストでのデプロイ操作を再試行してください。"},
        { "LMB_SIZE_EXCEPTION", "論理メモリー・ブロック (LMB) サイズは、システム・プール内のすべてのホストで同じでなければなりません。最大 LMB サイズは {0} です。"},
        { "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_1", "発生したデプロイ障害が多すぎます。 そのため、OID {0} のホストが保守モードに移行しました。"},
        { "HOST_PUT_INTO_ENTER_MAINTENACE_MODE_2", "デプロイ障害を特定し、修正してください。 障害の修正後、保守モードを終了し、ホストを再度使用可能にしてください。"},
        { "THRESOLD_LIMIT_1", "リソース制限にまもなく到達します。"},
        { "THRESOLD_LIMIT_2", "アンサンブル容量が {0} パーセント使用されています。アンサンブル ID は {1} です。"},
        { "THRESOLD_LIMIT_3", "ホスト ID {0}。使用されているメモリー {1}。残りのメモリー {2}。"},
        { "THRESOLD_LIMIT_4", "ホスト ID {0}。使用されている CPU {1}。残りの CPU {2}。"},
        { "THRESOLD_LIMIT_5", "ホスト ID {0}。使用されている仮想アダプター {1}。残りの仮想アダプター {2}。"},
        { "THRESOLD_LIMIT_6", "ホスト ID {0}。現在の仮想サーバー数 {1}。残りの仮想サーバー・スロット数 {2}。"},

        { "RESOURCE_RESERVE_TO", "r | lrtm.reserve.resources.on.compute.timeout [minutes]"},
        { "RESOURCE_RESERVE_TO_D", "LRTM/PIVOT で転送予約を保持する時間を示します。"},
        { "LRTM_JOB_DELETE_TIME", "d | lrtm.job.delete.time [hours]"},
        { "LRTM_JOB_DELETE_TIME_D", "ジョブを LRTM ジョブ・キューに保持できる期間 (この期間が過ぎるとジョブは削除されます)。"},
        { "LRTM_JOB_INTERVAL_TIME", "j | lrtm.job.interval.time.minutes [minutes]"},
        { "LRTM_JOB_INTERVAL_TIME_D", "LRTM ジョブ・タイマーがディスパッチされる時間間隔。"},
        { "METRIC_INTERVAL", "m | lrtm.metric.interval [millisecs]"},
        { "METRIC_INTERVAL_D", "メトリック・タイマーが活動化される頻度。"},
        { "METRIC_IDLE_DURATION", "i | rtm.metric.idle.duration [millisecs]"},
        { "METRIC_IDLE_DURATION_D", "メトリック・タイマーがアクティブになっている期間。"},
        { "RELOCATION_TIME_OUT_INTERVAL", "R | lrtm.relocation.time.out.interval [minutes]"},
        { "RELOCATION_TIME_OUT_INTERVAL_D", "Power システム再配置タイムアウト間隔。"},
        { "DEPLOYS_RELOCATION_ALLOWED", "a | lrtm.deploys.relocation.allowed {true | false}"},
        { "DEPLOYS_RELOCATION_ALLOWED_D", "デプロイ時に再配置が許可されるかどうかを示します。"},
        { "LRTM_DIAG_ENSEMBLE", "e | lrtm.diag.ensemble {true | false}"},
        { "LRTM_DIAG_ENSEMBLE_D", "サーバー・システム・プールを診断します。"},
        { "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK", "w | lrtm.diag.ensemble.hwm [number between 1-100]"},
        { "LRTM_DIAG_ENSEMBLE_HIGH_WATER_MARK_D", "警告を表示する必要がある場合のしきい値制限。"},
        { "VMC_ENTER_MAINT_MODE_NORELOC", "n | vmc.enter.maint.mode.noreloc [Specify the host oid]"},
        { "VMC_ENTER_MAINT_MODE_NORELOC_D", "どの仮想サーバーの再配置も行わずに保守モードにするホストを示します。これは IBM 内部使用専用です。"},
        { "BASE_MAX_LPARS_PERS_VIOSNG", "v | lrtm.max.lpars.per.viosng [number]"},
        { "BASE_MAX_LPARS_PERS_VIOSNG_D", "共有ストレージ・サーバー・システム・プール用の LPAR の最大数を示します。"},
        { "BASE_LRTM_CONCURRENCY_KVM_R_T", "A | lrtm.kvm.relocation.total.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_KVM_R_T_D", "合計再配置の KVM 並行性制限。"},
        { "BASE_LRTM_CONCURRENCY_KVM_D_N", "B | lrtm.kvm.deploy.network.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_KVM_D_N_D", "ネットワークを使用したデプロイの KVM 並行性制限 (NFS)。"},
        { "BASE_LRTM_CONCURRENCY_KVM_D_C", "C | lrtm.kvm.deploy.copy.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_KVM_D_C_D", "コピーを使用したデプロイの KVM 並行性制限 (SAN)。"},
        { "BASE_LRTM_CONCURRENCY_IVM_R_T", "G | lrtm.ivm.relocation.total.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_IVM_R_T_D", "合計再配置の IVM 並行性制限。"},
        { "BASE_LRTM_CONCURRENCY_IVM_D_N", "H | lrtm.ivm.deploy.network.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_IVM_D_N_D", "ネットワークを使用したデプロイの IVM 並行性制限 (NIM)。"},
        { "BASE_LRTM_CONCURRENCY_IVM_D_C", "I | lrtm.ivm.deploy.copy.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_IVM_R_A", "J | lrtm.ivm.relocation.active.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_IVM_R_A_D", "アクティブ再配置の IVM 並行性制限。"},
        { "BASE_LRTM_CONCURRENCY_IVM_R_I", "K | lrtm.ivm.relocation.inactive.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_IVM_R_I_D", "非アクティブ再配置の IVM 並行性制限。"},
        { "BASE_LRTM_CONCURRENCY_IVM_D_C_D", "コピーを使用したデプロイの IVM 並行性制限 (SAN)。"},
        { "BASE_LRTM_CONCURRENCY_HMC_R_T", "M | lrtm.hmc.relocation.total.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_HMC_R_T_D", "合計再配置の HMC 並行性制限。"},
        { "BASE_LRTM_CONCURRENCY_HMC_D_N", "N | lrtm.hmc.deploy.network.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_HMC_D_N_D", "ネットワークを使用したデプロイの HMC 並行性制限 (NIM)。"},
        { "BASE_LRTM_CONCURRENCY_HMC_D_C", "O | lrtm.hmc.deploy.copy.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_HMC_D_C_D", "コピーを使用したデプロイの HMC 並行性制限 (SAN)。"},
        { "BASE_LRTM_CONCURRENCY_HMC_R_A", "P | lrtm.hmc.relocation.active.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_HMC_R_A_D", "アクティブ再配置の HMC 並行性制限。"},
        { "BASE_LRTM_CONCURRENCY_HMC_R_I", "Q | lrtm.hmc.relocation.inactive.concurrency [number]"},
        { "BASE_LRTM_CONCURRENCY_HMC_R_I_D", "非アクティブ再配置の HMC 並行性制限。"},
        { "BASE_LRTM_FAILURE_CHECKING", "V | lrtm.failure.checking {true | false}"},
        { "BASE_LRTM_FAILURE_CHECKING_D", "障害検査。 プロパティーが true に設定されている場合、デプロイ障害数がしきい値を超えると、ホストは保守モードになります。"},
        { "BASE_LRTM_FAILURE_NUMBER", "W | lrtm.failure.number [number]"},
        { "BASE_LRTM_FAILURE_NUMBER_D", "lrtm.failure.interval 内で許容可能な障害数を指定します。"},
        { "BASE_LRTM_FAILURE_INTERVAL", "X | lrtm.failure.interval [minutes]"},
        { "BASE_LRTM_FAILURE_INTERVAL_D", "障害を検査する時間間隔を指定します。"},
        { "BASE_LRTM_FAILURE_AUTO_EXIT", "Y | lrtm.failure.auto.exit {true | false}"},
        { "BASE_LRTM_FAILURE_AUTO_EXIT_D", "保守モード検査の自動開始/終了。 プロパティーが true に設定されている場合、デプロイ障害数がしきい値を超えると、ホストは保守モードになります。 lrtm.failure.auto.exit.interval プロパティーで指定された時間間隔の経過後、ホストの保守モードは終了します。"},
        { "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL", "Z | lrtm.failure.auto.exit.interval [minutes]"},
        { "BASE_LRTM_FAILURE_AUTO_EXIT_INTERVAL_D", "満了するとホストの保守モードが終了する時間間隔を指定します。"},
        { "BASE_VSI_CPLEX_WRITE_TO_FILE", "z | vsi.config.cplex.writeCplexInputToFile {true | false}"},
        { "BASE_VSI_CPLEX_WRITE_TO_FILE_D", "CPLEX デバッグ情報をファイルに書き込むかどうかを指定します。 Windows の場合は C:/cplex/ ディレクトリーが、Linux または AIX の場合は /tmp/cplex/ ディレクトリーが使用されます。"},
        { "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL", "y | vsi.config.cplex.writeCplexInputLogging.level {FINE | FINER | FINEST}"},
        { "BASE_VSI_CPLEX_WRITE_TO_FILE_LEVEL_D", "CPLEX デバッグ情報をファイルに書き込む際に使用するロギング・レベルを指定します。"},
        { "SET_VMC_PROP_HELP1", "setVmcProperty は、VMControl プロパティーを設定するために使用されます。"},
        { "SET_VMC_PROP_HELP2", "smcli setVmcProperty [-h | -? | --help]"},
        { "SET_VMC_PROP_HELP3", "smcli setVmcProperty [-r 20]"},
        { "SET_VMC_PROP_HELP4", "[-m 10]"},
        { "SET_VMC_PROP_HELP5", "例: smcli setVmcProperty -l 10"},
        { "SET_VMC_PROP_HELP6", "smcli setVmcProperty -e true"},
        { "SET_VMC_DEFAULT_HELP1", "setVmcDefault は、VMC プロパティーをデフォルト値に設定するために使用されます。プロパティーは、値なしで指定されます。"},
        { "SET_VMC_DEFAULT_HELP2", "smcli setVmcDefault [-h | -? | --help]"},
        { "SET_VMC_DEFAULT_HELP3", "smcli setVmcDefault [-r | -m ]"},
        { "SET_VMC_DEFAULT_HELP4", "例: smcli setVmcDefault -d -j -h"},

        { "Relocate_IBMi_HA_VS_1", "回復力を必要とするこの IBM i 仮想サーバーは再配置できません。"},
        { "Relocate_IBMi_HA_VS_2", "IBM i LPAR を移行可能なホストがサーバー・システム・プールにありません。"},
        { "METRICS_NULL_1", "問題: 不完全な使用率データが取得されました。ヌル値が受信されました。"},
        { "METRICS_NULL_2", "詳細: LRTM 操作には使用率データが必要です。"},
        { "METRICS_NULL_3", "リカバリー: 1. 使用率データを収集および保持するための使用率データ収集操作がまだ実行されていない可能性があります。"},
        { "METRICS_NULL_4", "これは 15 分間隔で行われます。 15 分後に要求を再実行してください。"},
        { "METRICS_NULL_5", "2. 問題が解決しない場合は、最初に、プラットフォーム・マネージャーで使用率データ収集がホストに対して有効になっていることを確認します。"},
        { "METRICS_NULL_6", "(HMC/IVM) プラットフォーム・マネージャーにログインします。「lslparutil -r config」を実行して、ホスト使用率データ収集設定を確認します。"},
        { "METRICS_NULL_7", "(FSM) FSM UI からホストを右クリックします。「操作」->「使用率データ」->「サンプリング・レートの変更」を選択します。"},
        { "METRICS_NULL_8", "3. 必要に応じて、ホスト使用率データ収集を変更します (有効にします)。"},
        { "METRICS_NULL_9", "(HMC/IVM) プラットフォーム・マネージャーにログインします。「chlparutil」を実行して、ホスト使用率データ収集を変更します (有効にします)。"},
        { "METRICS_NULL_10", "(FSM) FSM UI からホストを右クリックします。「操作」->「使用率データ」->「サンプリング・レートの変更」を選択します。"},

        { "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_1", "デプロイ用のターゲット・ホストが使用不可になりました。"},
        { "BASE_DEPLOY_TARGET_HOST_NOT_AVAILABLE_TEXT_2", "このターゲット・ホストは保守モードに移行中であるか、サーバー・システム・プールから削除中であるか、または HWPFA イベントを処理しています。"},

        { "AME_HOST_RELOC_FAIL_1", "再配置を実行できません。AME (アクティブ・メモリー拡張) が有効になっているホストが少なくとも 2 つは必要です。"},
        { "AME_HOST_RELOC_FAIL_2", "少なくとも現時点で AME が有効になっているホスト: {0}。"},

        { "NPIV_HOST_RELOC_FAIL_1", "再配置を実行できません。NPIV が有効になっているホストが少なくとも 2 つは必要です。"},
        { "NPIV_HOST_RELOC_FAIL_2", "少なくとも現時点で NPIV が有効になっているホスト: {0}。"},

        { "AME_HOST_DEPLOY_FAIL", "デプロイを実行できません。AME 対応の仮想サーバーをデプロイするには、AME (アクティブ・メモリー拡張) が有効になっているホストが必要です。"},
        { "POWER_POINT_05_DEPLOY_FAIL", "デプロイを実行できません。OVF は処理単位 .05 を指定しており、この最小をサポートするホストがサーバー・システム・プールにありません。"},
        { "POWER_POINT_05_RELOCATE_FAIL", "再配置を実行できません。1 つ以上の仮想サーバーが .05 処理単位を必要としており、サーバー・システム・プール内にこの最小処理単位をサポートするホストがありません。"},
        { "NPIV_HOST_DEPLOY_FAIL", "デプロイを実行できません。NPIV サポート付きの VIOS を持つホストがありません。NPIV サポート付きの VIOS を持つホストを追加してください。"},

        { "AME_RELATED_ERROR", "アクティブ・メモリー拡張関連エラー。"},
        { "PU05_RELATED_ERROR", "処理装置エラー。"},
        { "VIOS_RELATED_ERROR", "VIOS 関連エラー。"},
        { "NPIV_RELATED_ERROR", "NPIV 関連エラー。"},
        { "OVER_COMMIT_ERROR", "KVM 過剰使用関連エラー。"},
        { "NOT_ENOUGH_MEMORY_ERROR", "KVM メモリー不足エラー。"},
        { "NO_ZONED_VIOS_ERROR", "ゾーニング済み VIOS エラー。"},
        { "VIRTUAL_ADAPTER_ERROR", "仮想アダプター・エラー。"},
        { "DEPLOY_POWER_POINT_05_ERROR", "処理装置エラー。"},

        { "OVER_COMMIT_DEPLOY_FAIL_1", "デプロイ操作を完了できません。 ホスト上の仮想サーバーで使用されるメモリーが、使用可能なメモリー以上の大きさになっています。"},
        { "OVER_COMMIT_DEPLOY_FAIL_2", "メモリー量は、メモリーとスワップ・スペースの合計によって決まります。"},
        { "OVER_COMMIT_DEPLOY_FAIL_3", "サーバー・システム・プール内のすべてのホストが過剰使用されています。 管理対象リソースで swapon -s を使用して、スワップ・ファイルをさらに追加してください。"},
        { "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_1", "デプロイ操作を完了できません。 仮想アプライアンスによって要求されたメモリーは、どのホストの使用可能メモリーをも超えています。"},
        { "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_2", "ホストのメモリー量は、メモリーとスワップ・スペースの合計によって決まります。"},
        { "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_3", "ホストのメモリーを増やすか、または管理対象リソースで swapon -s を使用して、スワップ・ファイルをさらに追加してください。"},
        { "NOT_ENOUGH_MEMORY_DEPLOY_FAIL_4", "OVF が指定しているメモリー: {0}"},
        { "VIOS_NOT_NPVS_ERROR", "VIOS 関連エラーです。"},
        { "VIOS_NOT_NPVS_ERROR_1", "デプロイ操作を完了できません。 仮想 SCSI または N ポート ID 仮想化の機能を持つ VIOS がホストに必要です。"},
        { "VIOS_NOT_NPVS_ERROR_2", "以下のホストでインベントリーを収集し、再試行してください。"},

        { "VIOS_NG_DEPLOY_FAIL_1", "デプロイを実行できません。このサーバー・システム・プールには、許可されている最大数の仮想サーバーがあります。"},
        { "VIOS_NG_DEPLOY_FAIL_2", "最大制限を増やすことができる場合は、プロパティー lrtm.max.lpars.per.viosng を使用して、許可される仮想サーバーの最大数を変更します。"},

        { "IBMI_RELATED_ERROR", "IBM i 関連エラー。"},
        { "IBMi_DEPLOY_FAIL_1", "デプロイを実行できません。IBM i 対応のホストがサーバー・システム・プールに必要です。"},
        { "IBMi_DEPLOY_FAIL_2", "デプロイを実行できません。回復力のある仮想サーバーをデプロイするには、IBM i LPAR の再配置に対応するホストが必要です。"},
        { "IBMi_DEPLOY_FAIL_3", "IBM i 移動性を持つホストを追加し、再度デプロイを行ってみてください。"},

        { "FFDC_REPORT_1", "FFDC 診断レポートが director_root/log/ffdc/logs に書き込まれました。"},
        { "FFDC_REPORT_2", "FFDC 診断レポートは、次のレポート・キーを使用すると見つかります: {0}"},

        { "HA_NOT_IN_COMPLIANCE", "回復力 (可用性) を必要とする仮想サーバーに、使用可能なフェイルオーバー・ホストがありません。ホストを追加すると、追加のフェイルオーバー容量を確保できます。"},
        { "NPIV_NOT_IN_COMPLIANCE", "再配置が機能するには、VIOS NPIV 機能を使用する仮想サーバーに、VIOS NPIV 機能を持つ別のホストが必要です。VIOS NPIV 機能を持つホストを追加してください。"},
        { "AME_NOT_IN_COMPLIANCE", "再配置が機能するには、AME (アクティブ・メモリー拡張) 機能を使用する仮想サーバーに、AME 機能を持つ別のホストが必要です。AME 機能を持つホストを追加してください。"},
        { "I5_RELOCATION_NOT_IN_COMPLIANCE", "再配置が機能するには、再配置できる IBM i イメージを持つ仮想サーバーに、IBM i 再配置機能を持つ別のホストが必要です。IBM i 再配置機能を持つホストを追加してください。"},

        { "PLAN_DETAILS_HEADER_1", "プランの計算時に、次の詳細が識別されました。"},
        { "PLAN_DETAILS_HEADER_2", "プランの計算時に存在した問題について知らせるため、ここに表示されます。"},
        { "PLAN_DETAILS_HEADER_3", "これらの問題がプランの実行を妨げることはありませんでした。"},
        { "PLAN_DETAILS_HEADER_4", "以下は、ホストのサーバー・システム・プールへの追加後に存在する、互換性の問題について知らせます。"},
        { "PLAN_DETAILS_HEADER_5", "以下は、互換性の問題について知らせます。"},

        { "NO_ZONED_VIO_DEPLOY_FAIL", "デプロイを実行できません。ストレージ・プールに関連付けられた、少なくとも 1 つのゾーニングされた VIOS がホストごとに必要です。"},
        { "NOT_ENOUGH_VAS_FAIL", "デプロイを実行できません。十分な仮想アダプターがありません。 VIOS の仮想アダプターの数を増やして、操作を再試行してください。"},

        { "NOT_ENOUGH_ACTIVE_HOSTS_FAIL", "再配置を実行できません。十分なアクティブ・ホストがサーバー・システム・プールにありません。 ホストを追加し、操作を再試行してください。"},
        { "NOT_ENOUGH_VAS_RELOC_FAIL", "再配置を実行できません。十分な仮想アダプターがありません。 VIOS の仮想アダプターの数を増やして、操作を再試行してください。"},
        { "AVAILABILITY", "可用性"},
        { "AVAILABILITY_REASON", "操作を実行すると、以下の仮想サーバーは、HWPFA またはリモート再起動などのリカバリー・アクション用のフェイルオーバー・ホストを持たなくなります。"},

        { "SOURCE_HOST", "このタスクは、次のホストで仮想サーバーのリカバリー・アクションを実行します:"},
        { "NUMNER_OF_VS_TO_RECOVER", "リカバリーする仮想サーバー数:"},
        { "SUSPEND_HALTED_NOT_MOVED", "中断または停止状態の仮想サーバーを移動することはできません"},
        { "NUMNER_OF_SUCCESSFUL_RECOVER", "正常にリカバリーされた仮想サーバー数:"},
        { "NUMNER_OF_FAILED_RECOVER", "リカバリーに失敗した仮想サーバー数:"},

        { "VIRTUALIZATION_PROPS_NOT_FOUND_1", "1 つ以上の仮想サーバーに、必要な仮想化プロパティーがありません。"},
        { "VIRTUALIZATION_PROPS_NOT_FOUND_2", "これは、拡張検出が完了していないために発生する場合があります。"},
        { "VIRTUALIZATION_PROPS_NOT_FOUND_3", "ホストおよびすべての仮想サーバーでインベントリーを収集してください。 その後で、操作を再試行してください。"},
        { "METRIC_OPTIMIATION_DETAILS_1", "サーバー・システム・プールを最適化するには、メトリック・データが必要です。 使用可能なメトリック・データがありません。 メトリック収集が有効になっていない可能性があります。"},
        { "METRIC_OPTIMIATION_DETAILS_2", "サーバー・システム・プールを最適化するには、メトリック・データが必要です。 仮想サーバーのメトリックは空です。"},
        { "METRIC_OPTIMIATION_DETAILS_3", "サーバー・システム・プールを最適化するには、メトリック・データが必要であり、完全であることが必要です。 仮想サーバー使用率のメトリック値は不完全です。"},
        { "OVF_MEMORYRESERVATION_ERROR", "予約済み OVF メモリー (OVF タイプ 4 VirtualQuantity) が、サーバー・システム・プール内のどのホストの使用可能メモリーよりも大きくなっています。 サーバー・システム・プール内の 1 つ以上のホストにメモリーを追加するか、または予約済み OVF メモリーを小さくしてください。"},
        { "OVF_CPURESERVATION_ERROR", "予約済み OVF CPU (OVF タイプ 3 VirtualQuantity) が、サーバー・システム・プール内のどのホストの使用可能処理装置よりも大きくなっています。 サーバー・システム・プール内の 1 つ以上のホストに処理装置を追加するか、または予約済み OVF CPU を小さくしてください。"},
        { "NOT_ENOUGH_CPU_RELOC_ERROR", "要求セット内の 1 つ以上の仮想サーバーの処理要件が、1 つのホストで提供可能な内容を超えているため、再配置できません。"},
        { "NOT_ENOUGH_CPU_RELOC_ERROR_2", "仮想サーバー {0} には {1} 処理装置が必要です。"},
        { "NOT_ENOUGH_MEM_RELOC_ERROR", "要求セット内の 1 つ以上の仮想サーバーのメモリー要件が、1 つのホストで提供可能な内容を超えているため、再配置できません。"},
        { "NOT_ENOUGH_MEM_RELOC_ERROR_2", "仮想サーバー {0} には {1} メモリーが必要です。"},
        { "NO_VSS", "仮想サーバー {0} には、仮想システム設定がありません。 仮想サーバーでインベントリーを収集してください。"},
        { "IMAGE_SERVICE_NOT_AVAILABLE", "イメージ・サービスを使用できません。"},
        { "PROCESS_TIME_OUT", "プロセスの終了を待っているときに、タイムアウトが発生しました。"},
        { "MEP_NOT_FOUND", "管理対象エンドポイントが見つかりません: {0}"},
        { "HOSTID_NULL", "ホスト ID がヌルです。"},
        { "CREATE_VS_EXP", "仮想サーバーを作成できません。"},
        { "SSH_EXP", "リモート・セッション・サービスを取得できません。"},
        { "RA_EXP", "仮想サーバーのリソース割り振りを取得できません。"},
        { "VS_NOT_FOUND", "OID {0} の仮想サーバーが見つかりません。"},
        { "HOST_NOT_FOUND", "OID {0} のホストが見つかりません。"},
        { "UnexpectedErrorGotoErrorLog", "DNZELM700E 予期しないエラーが発生しました。 詳しくは、エラー・ログを参照してください。"}

    };
}
