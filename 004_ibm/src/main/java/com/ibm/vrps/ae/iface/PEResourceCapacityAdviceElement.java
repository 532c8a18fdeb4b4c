package com.ibm.vrps.ae.iface;

/**
 * The resource capacity of the physical entities it names; getResourceDemand gives the capacity.
 */
public interface PEResourceCapacityAdviceElement extends ResourceAdviceElement {
}
