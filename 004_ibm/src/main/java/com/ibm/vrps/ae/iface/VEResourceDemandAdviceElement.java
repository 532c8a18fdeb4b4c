package com.ibm.vrps.ae.iface;

/**
 * VEResourceDemandAdviceElement:
 * an advice element describing the resource demand
 */
public interface VEResourceDemandAdviceElement extends ResourceAdviceElement, AggregatableAdviceElement {
  
}
