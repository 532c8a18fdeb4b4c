package com.ibm.vrps.ae.iface;

/**
 * VENeutralAdviceElement
 */
public interface VENeutralAdviceElement extends AdviceElement {
  // Marker interface for advice elements that can be applied to VEs with either the same or without a reservation.
  // The advice can be applied individually to each VE. So, no special processing is needed to re-combined it
  // for reserved VEs. Here are neutral AdviceElements:
  //   MinimumResourceDemandAdviceElement; see ResilientDemandAdviceElement as well
  //   ResourceDemandAdviceElement; see ResilientDemandAdviceElement as well
  //   MaximumResourceDemandAdviceElement
  //   ResilientDemandAdviceElement
  //
  // They have no effect on VEs with a demand or reservation
  //   GetVEStableCapacityAdviceElement; excluded if utilization ~= 0
  //   ContextCapacityAdviceElement
}
