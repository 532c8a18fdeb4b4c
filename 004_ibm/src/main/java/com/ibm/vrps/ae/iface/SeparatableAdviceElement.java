package com.ibm.vrps.ae.iface;

/**
 * SeparatableAdviceElement
 */
public interface SeparatableAdviceElement extends AdviceElement
{
  // marker interface for Advice Elements that may be processed individually when generating advice elements for
  // virtual entities holding reservations
  // Not present:
  //   get...CapacityAdviceElement; impact virtual configuration, PE availability
  //   get...CostAdviceElement; included in VEStabilityAdviceElement
  //   VEPlacementAdviceElement, VEUnplacementAdviceElement; subject to evacuation
}
