/*
 * Turns the virtual entities of a placement Environment into security advice elements (AEs).
 * getSecConstraints copies the environment's physical and virtual entities into HSInfo and VSInfo
 * vectors. It then merges the results of getPlacementConstraints, which is always empty, and
 * getCollocationConstraints. The collocation step sorts VE ids into named contexts by vscId,
 * security label and isolation policy. It emits one VE context AE per context marked in use, plus
 * one may-collocate AE per policy context. Each service builds its own
 * VSISecurityRegisteredAdvisor, and that advisor calls back into getSecConstraints.
 */
package com.ibm.ensemble.securityadvisor;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.exceptions.InvalidEnsembleIdException;
import com.ibm.ensemble.common.exceptions.PlacementServiceException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.securityadvisor.pubint.ISecurityAdvisorService;
import com.ibm.ensemble.common.securityadvisor.pubint.InvalidSecurityLabelException;
import com.ibm.ensemble.common.securityadvisor.pubint.SecurityAdvisorException;
import com.ibm.ensemble.common.securityadvisor.pubint.SecurityPolicyAndLabel;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.ScopeType;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

public class SecurityAdvisorServiceImpl implements ISecurityAdvisorService
{
  //
  // The (local) Security Advisor server handle.
  // (this server handle is the "registered advisor")
  //
  private VSISecurityRegisteredAdvisor vsisra;

  /**
   * Fetched from ServicesFactory when each instance is created, before the constructor body runs;
   * every AE built in getCollocationConstraints comes from this factory.
   */
  private IAdviceElementFactoryService aefs = ServicesFactory.getAdviceElementFactory();

  private static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

  private static final Class<SecurityAdvisorServiceImpl> sCLASS = SecurityAdvisorServiceImpl.class;
  private static final String CLASSNAME = sCLASS.getName();

  // Weight to assign to all security contexts. All security contexts will be of equal weight.
  private static final float SECURITY_CTX_DEFAULT_WEIGHT = 1.0f;

  /**
   * Creates exactly one registered advisor per service and hands it this instance, so the advisor
   * returned by asAdvisor routes its advice requests back to this object.
   */
  public SecurityAdvisorServiceImpl()
  {
    vsisra = new VSISecurityRegisteredAdvisor(this);
  }

  /**
   * Gets the security constraints for the physical and virtual entities of the
   * given environment.
   *
   * @return Set The Set returned is of Ensemble AEs for the virtual machines
   *
   * @throws SecurityAdvisorException on errors when retrieving SecurityConstraints.
   * @throws PlacementServiceException
   * @throws InvalidEnsembleIdException
   */
  public Set<AdviceElement> getSecConstraints(IJobContext jobContext,
                                              Environment env) throws SecurityAdvisorException,
    PlacementServiceException,
    InvalidEnsembleIdException
  {
    final String METHOD = "getSecConstraints";

    sLOGGER.info(CLASSNAME + "." + METHOD + " : getSecConstraints");

    Set<AdviceElement> result = new HashSet<AdviceElement>(); // the AEs that will be returned

    // The inner set is copied into a fresh HashSet, so the caller gets a set separate from the one
    // _getSecConstraints built.
    result.addAll(_getSecConstraints(jobContext, env));

    return result;
  }

  /**
   * Gathers the environment's PEs and VEs and merges placement and collocation advice. Each PE
   * must be an HSInfo and each VE a VSInfo, because the loops cast them; any other type ends the
   * call with a ClassCastException.
   */
  private Set<AdviceElement> _getSecConstraints(IJobContext jobContext,
                                                Environment env) throws PlacementServiceException,
    InvalidEnsembleIdException
  {
    final String METHOD = "getSecConstraints(Ljava/lang/String;)";

    Set<AdviceElement> result = new HashSet<AdviceElement>(); // the AEs that will be returned

    Set<PhysicalEntity> hsIDs = env.getPhysicalConfiguration().getAllPEs();
    Set<VirtualEntity> vsIDs = env.getVirtualConfiguration().getAllVEs();
    Vector<HSInfo> hsInfos = new Vector<HSInfo>();
    Vector<VSInfo> vsInfos = new Vector<VSInfo>();
    Iterator iter;
    HSInfo pe;
    VSInfo ve;

    // The methods below work on collections of HSInfo and VSInfo objects

    iter = hsIDs.iterator();
    while (iter.hasNext())
    {
      pe = (HSInfo) iter.next();
      hsInfos.add(pe);
    }

    iter = vsIDs.iterator();
    while (iter.hasNext())
    {
      ve = (VSInfo) iter.next();
      vsInfos.add(ve);
    }

    if (hsIDs == null)
    {
      sLOGGER.info(CLASSNAME + "." + METHOD + " : No physical machines in the repository?");
      return result;
    }

    if (vsIDs == null)
    {
      sLOGGER.info(CLASSNAME + "." + METHOD + " : No virtual machines in the repository?");
      return result;
    }

    // Every AE produced below carries this id, which is separate from the ADVISOR_ID the
    // registered advisor is constructed with.
    AdvisorID advisorid = new SAAdvisorID("SecurityAdvisor");

    // Adds nothing, because getPlacementConstraints returns an empty set; all real advice comes
    // from the collocation step.
    result.addAll(getPlacementConstraints(jobContext, env,
                                          hsInfos, vsInfos,
                                          advisorid));

    result.addAll(getCollocationConstraints(jobContext, env,
                                            vsInfos,
                                            advisorid));

    return result;
  }

  /**
   * Returns empty set.  Placement constraints are generated via "Security Context"
   * attributes of VEs and PEs.
   *
   * @param hsInfos
   * @param vsInfos
   * @return
   */
  private Set<AdviceElement> getPlacementConstraints(IJobContext jobContext,
                                                     Environment env,
                                                     Collection<HSInfo> hsInfos,
                                                     Collection<VSInfo> vsInfos,
                                                     AdvisorID aid) throws SecurityAdvisorException
  {
    final String METHOD = "getPlacementConstraints";

    sLOGGER.info(CLASSNAME + "." + METHOD);

    return new HashSet<AdviceElement>();
  }

  /**
   * Builds collocation advice from each VE's vscId, security label and isolation policy. All
   * context names share one map, so a vscId, a label or a prefixed policy name with the same text
   * end up in the same context. A context becomes an AE only if it is marked in use.
   */
  @SuppressWarnings("deprecation")
  private Set<AdviceElement> getCollocationConstraints(IJobContext jobContext,
                                                       Environment env,
                                                       Vector<VSInfo> vsInfos,
                                                       AdvisorID advisorid) throws SecurityAdvisorException
  {
    sLOGGER.info(("Calculating security collocation constraints on " + vsInfos.size() + " VEs"));

    StringBuffer vsDetailsSB = new StringBuffer();

    // Collect VE details for finest logging
    if (sLOGGER.isLoggable(Level.FINEST))
    {
      vsDetailsSB.append("Calculating security collocation constraints for VEs:");
    }

    // Map<CustomContext,VEs> collect all of the AEs
    Set<AdviceElement> adviceElements = new HashSet<AdviceElement>();
    Map<String, Set<VirtualEntityID>> contexts = new HashMap<String, Set<VirtualEntityID>>();
    Set<String> contextsInUse = new HashSet<String>();

    // Loop over all VMs and collect the AEs
    for (VSInfo vsInfo : vsInfos)
    {
      SecurityPolicyAndLabel sl;
      try
      {
        // If the SecurityPolicyAndLabel constructor rejects a label, the whole computation stops
        // and no partial advice is returned.
        sl = new SecurityPolicyAndLabel(vsInfo.getSecurityLabel(), vsInfo.getIsolationPolicy());
      }
      catch (InvalidSecurityLabelException e)
      {
        throw new SecurityAdvisorException(e);
      }

      String vscId = vsInfo.getVscId();

      if (sLOGGER.isLoggable(Level.FINEST))
        vsDetailsSB.append(" {").append(vsInfo.getVsId()).append("@").append(vscId).append(",").append(sl).append("}");

      // Every VE joins the context named by its vscId. That context is emitted only if the
      // ISOLATE_PHYSICAL case below marks it in use.
      Set<VirtualEntityID> vscContext = contexts.get(vscId);
      if (vscContext == null)
      {
        vscContext = new HashSet<VirtualEntityID>();
        contexts.put(vscId, vscContext);

      }
      vscContext.add(new SAVirtualEntityID(vsInfo.getVsId()));

      String securityLabel = sl.getSecurityLabel();
      // A VE with no label joins no label context; a label context is created and marked in use
      // the first time that label is seen.
      if (securityLabel != null)
      {
        Set<VirtualEntityID> colorContext = contexts.get(securityLabel);
        if (colorContext == null)
        {
          colorContext = new HashSet<VirtualEntityID>();
          contexts.put(securityLabel, colorContext);
          contextsInUse.add(securityLabel);
        }
        colorContext.add(new SAVirtualEntityID(vsInfo.getVsId()));
      }

      switch (sl.getPolicy())
      {
        // The first ISOLATE_PHYSICAL VE of a vscId creates ISOLATE_PHYSICAL_<vscId> and one
        // REQUIRE, host-scoped may-collocate AE, with that context as the advice context and the
        // vscId context as the allowed one. Example: v1 and v2, both in vscId A, labelled red and
        // ISOLATE_PHYSICAL, yield contexts A, red and ISOLATE_PHYSICAL_A, each holding both VEs.
        // They also yield one may-collocate AE and later three VE context AEs, four in all.
        case ISOLATE_PHYSICAL:
          String vscIsolatePhysical = String.format("ISOLATE_PHYSICAL_%s", vscId);
          Set<VirtualEntityID> vscIsolationContext = contexts.get(vscIsolatePhysical);
          if (vscIsolationContext == null)
          {
            vscIsolationContext = new HashSet<VirtualEntityID>();
            contexts.put(vscIsolatePhysical, vscIsolationContext);
            contextsInUse.add(vscIsolatePhysical);

            // May collocate vscId and vscIsolatePhysical isolation contexts in a machine
            Set<String> adviceContexts = new HashSet<String>();
            adviceContexts.add(vscIsolatePhysical);
            Set<String> allowedContexts = new HashSet<String>();
            allowedContexts.add(vscId);
            contextsInUse.add(vscId);
            adviceElements.add(aefs.getMayCollocateContextAE(AdviceRigorType.REQUIRE,
                                                             advisorid,
                                                             "Isolate Physical Security Policy",
                                                             ScopeType.HOST,
                                                             adviceContexts,
                                                             allowedContexts));
          }
          vscIsolationContext.add(new SAVirtualEntityID(vsInfo.getVsId()));
          break;

        // Same pattern keyed by label: the first VE with a given label creates
        // COLLOCATE_SAME_LABEL_<label> and a REQUIRE, host-scoped may-collocate AE whose allowed
        // context is the label context. Later VEs with that label only join the context.
        case COLLOCATE_SAME_LABEL:
          String collocateColor = String.format("COLLOCATE_SAME_LABEL_%s", securityLabel);
          Set<VirtualEntityID> collocateColorContext = contexts.get(collocateColor);
          if (collocateColorContext == null)
          {
            collocateColorContext = new HashSet<VirtualEntityID>();
            contexts.put(collocateColor, collocateColorContext);
            contextsInUse.add(collocateColor);

            // May collocate collocateColor and securityLabel isolation contexts in a machine
            Set<String> adviceContexts = new HashSet<String>();
            adviceContexts.add(collocateColor);
            Set<String> allowedContexts = new HashSet<String>();
            allowedContexts.add(securityLabel);
            adviceElements.add(aefs.getMayCollocateContextAE(AdviceRigorType.REQUIRE,
                                                             advisorid,
                                                             "Collocate Same Label Security Policy",
                                                             ScopeType.HOST,
                                                             adviceContexts,
                                                             allowedContexts));
          }
          collocateColorContext.add(new SAVirtualEntityID(vsInfo.getVsId()));
          break;

        // Other policies add no policy context; the VE still sits in its vscId context and any
        // label context.
        default:
          break;
      }
    }

    if (sLOGGER.isLoggable(Level.FINEST))
    {
      sLOGGER.finest(vsDetailsSB.toString());
    }

    // Transform the contexts into AEs
    for (Map.Entry<String, Set<VirtualEntityID>> context : contexts.entrySet())
    {
      // Only in-use contexts become VE context AEs, all REQUIRE and all with the same weight;
      // vscId contexts never marked in use are dropped here.
      if (contextsInUse.contains(context.getKey()))
        adviceElements.add(aefs.getVEContextAE(AdviceRigorType.REQUIRE, advisorid, context.getValue(), "VE Context", context.getKey(), SECURITY_CTX_DEFAULT_WEIGHT));
    }

    // contexts.size() counts every context built, including unused vscId contexts that produced no
    // AE.
    sLOGGER.info(("Generated security collocation constraints using " + contexts.size() + " contexts and " + adviceElements.size() + " AEs"));
    return adviceElements;
  }

  public RegisteredAdvisor asAdvisor()
  {
    // Returns the advisor created in the constructor, so it is never null.
    return vsisra;
  }

  public RegisteredHandler asHandler()
  {
    // This service offers no handler, so callers get null.
    return null;
  }

  public RegisteredOperationFilter asOperationFilter()
  {
    // This service offers no operation filter, so callers get null.
    return null;
  }
}
