/*
 * Exposes the security advice as a registered advisor in the security domain under ADVISOR_ID.
 * Every placement-strategy method ignores its VE, PE or relocation arguments and recomputes advice
 * for the whole Environment through internalGetVEPlacementAdvice. That covers placement, removal,
 * evacuation, relocation and compliance. The helper calls back into the owning
 * SecurityAdvisorServiceImpl and wraps any exception in AdvisorException. The advisor reports
 * itself applicable to every job.
 */
package com.ibm.ensemble.securityadvisor;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAbstactRegisteredAdvisor;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.util.AdviceUtil;

import java.util.HashMap;
import java.util.Set;
import java.util.logging.Logger;

public class VSISecurityRegisteredAdvisor extends SAAbstactRegisteredAdvisor
{
  /**
   * Owning service supplied at construction, and all advice requests delegate to it. If it is
   * null, every advice call throws an AdvisorException wrapping a NullPointerException.
   */
  private SecurityAdvisorServiceImpl _sh;
  private final static Logger LOGGER = Logger.getLogger("vsilogger.debug");
  private final static String CLASS =
    VSISecurityRegisteredAdvisor.class.getName();

  /**
   * Identity under which this advisor is registered; the AEs it returns carry the separate id
   * built inside SecurityAdvisorServiceImpl.
   */
  public static final AdvisorID ADVISOR_ID =
    new SAAdvisorID("VSI_SECURITY_ADVISOR");

  public static final AdvisorDomainType ADVISOR_DOMAIN_TYPE =
    AdvisorDomainType.SECURITY_DOMAIN;

  /**
   * Constructs a registered advisor
   */
  public VSISecurityRegisteredAdvisor(SecurityAdvisorServiceImpl sh)
  {
    // Identity and domain go to the base class before the service reference is kept.
    super(ADVISOR_ID, ADVISOR_DOMAIN_TYPE);
    _sh = sh;
  }

  // ////////////////////////////////////////////////////////
  // Start AdvisorPlacementStrategy methods
  // ////////////////////////////////////////////////////////

  public Set<AdviceElement> getVEPlacementAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve)
    throws AdvisorException
  {
    final String METHOD = "getVEPlacementAdvice";
    LOGGER.entering(CLASS, METHOD);
    // The ve set is not used; the advice always covers every VE in env.
    Set<AdviceElement> advice = internalGetVEPlacementAdvice(jobContext, env);
    LOGGER.exiting(CLASS, METHOD);
    return advice;
  }

  public Set<AdviceElement> getVERemovalAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve)
    throws AdvisorException
  {
    final String METHOD = "getVERemovalAdvice";
    LOGGER.entering(CLASS, METHOD);
    // Removal returns the same whole-environment advice as placement.
    Set<AdviceElement> advice = internalGetVEPlacementAdvice(jobContext, env);
    LOGGER.exiting(CLASS, METHOD);

    return advice;
  }

  public Set<AdviceElement> getOptimizedPlacementAdvice(IJobContext jobContext, Environment env)
    throws AdvisorException
  {
    final String METHOD = "getOptimizedPlacementAdvice";
    LOGGER.entering(CLASS, METHOD);
    // Optimized placement gets the same advice as ordinary placement; no rules specific to
    // optimization are added.
    Set<AdviceElement> advice = internalGetVEPlacementAdvice(jobContext, env);
    LOGGER.exiting(CLASS, METHOD);

    return advice;
  }

  public Set<AdviceElement> getEvacPEPlacementAdvice(IJobContext jobContext, Environment env, Set<PhysicalEntityID> pe)
    throws AdvisorException
  {
    final String METHOD = "getEvacPEPlacementAdvice";
    LOGGER.entering(CLASS, METHOD);
    // The evacuated PE set is ignored; the constraints are the same as for placement.
    Set<AdviceElement> advice = internalGetVEPlacementAdvice(jobContext, env);
    LOGGER.exiting(CLASS, METHOD);

    return advice;
  }

  public Set<AdviceElement> getUrgentEvacVEPlacementAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve)
    throws AdvisorException
  {
    final String METHOD = "getUrgentEvacVEPlacementAdvice";
    LOGGER.entering(CLASS, METHOD);
    // Urgent evacuation receives the same advice as any other placement request.
    Set<AdviceElement> advice = internalGetVEPlacementAdvice(jobContext, env);
    LOGGER.exiting(CLASS, METHOD);

    return advice;
  }

  public Set<AdviceElement> getEvacVEPlacementAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve)
    throws AdvisorException
  {
    final String METHOD = "getEvacVEPlacementAdvice";
    LOGGER.entering(CLASS, METHOD);
    // The ve set is ignored here too.
    Set<AdviceElement> advice = internalGetVEPlacementAdvice(jobContext, env);
    LOGGER.exiting(CLASS, METHOD);

    return advice;
  }

  public Set<AdviceElement> getCheckCompliancePlacementAdvice(IJobContext jobContext, Environment env)
    throws AdvisorException
  {
    final String METHOD = "getCheckCompliancePlacementAdvice";
    LOGGER.entering(CLASS, METHOD);
    // Compliance checks see the same constraint set that placement uses.
    Set<AdviceElement> advice = internalGetVEPlacementAdvice(jobContext, env);
    LOGGER.exiting(CLASS, METHOD);

    return advice;
  }

  // ////////////////////////////////////////////////////////
  // Private methods
  // ////////////////////////////////////////////////////////

  /**
   * Calls into the appropriate SA code to generate AdviceElements for VE
   * placement
   * 
   * @param env
   * @return
   * @throws AdvisorException
   */

  private Set<AdviceElement> internalGetVEPlacementAdvice(IJobContext jobContext,Environment env)
    throws AdvisorException
  {
    // Catches every Exception, including runtime ones such as the casts in the service, and
    // rethrows it as AdvisorException, the only checked type the strategy methods declare.
    try
    {
      final String METHOD = "internalGetVEPlacementAdvice";
      LOGGER.entering(CLASS, METHOD);
      Set<AdviceElement> aeSet = _sh.getSecConstraints(jobContext, env);
      // AdviceUtil.toString runs on every call, even when INFO is disabled, because the message
      // string is built before the logger checks its level.
      LOGGER.info("Collected " + aeSet.size() + " AEs from SH\n" + AdviceUtil.toString(aeSet));
      LOGGER.exiting(CLASS, METHOD);
      return aeSet;
    }
    catch (Exception e)
    {
      throw new AdvisorException(e);
    }
  }

  /**
   * We are always applicable
   */
  public RegisteredDomainApplicability getAdvisorApplicability(IJobContext context)
  {
    return RegisteredDomainApplicability.IS_APPLICABLE;
  }

  @Override
  public Set<AdviceElement> getRelocVEPlacementAdvice(IJobContext jobContext,
                                                      Environment env,
                                                      HashMap<VirtualEntityID, PhysicalEntityID> relocMap)
    throws AdvisorException
  {
    final String METHOD = "getRelocVEPlacementAdvice";
    LOGGER.entering(CLASS, METHOD);
    // The relocation map is ignored, so the advice still covers the whole environment.
    Set<AdviceElement> advice = internalGetVEPlacementAdvice(jobContext, env);
    LOGGER.exiting(CLASS, METHOD);
    return advice;
  }

}
