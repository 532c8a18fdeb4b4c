package com.ibm.vrps.iface;

import com.ibm.avsm.planning.iface.AdviceElementViolation;

import java.util.Set;

/**
 * PEEvacuationPlan:
 * used for PE evacuation,.. class meant to be in-process
 */
public interface PEEvacuationPlan
{

  /**
   * @return The set of VE IDs to be evacuated
   */
  public Set<VirtualEntityID> getProtectedVEs();

  /**
   * @param veid The VE to find a relocation target for
   * @return The relocation PE for the specified VE
   */
  public PhysicalEntityID getRelocationTarget(VirtualEntityID veid);

  /**
   * @return The possible relocation PEID targets
   */
  public Set<PhysicalEntityID> getRelocationTargets();

  /**
   * @return The AdviceViolations associated with this evacuation plan
   */
  public Set<AdviceElementViolation> getAeViolationSet();

}
