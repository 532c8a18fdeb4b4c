package com.ibm.vrps.ae.iface;

/**
 * Resources that must stay free; getResourceDemand gives the amount to keep.
 */
public interface ResidualResourceAdviceElement extends ResourceAdviceElement {
}
