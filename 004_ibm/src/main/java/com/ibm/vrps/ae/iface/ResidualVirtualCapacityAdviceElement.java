package com.ibm.vrps.ae.iface;

/**
 * Resources that must stay free inside the virtual entities it names; getResidualCapacity and
 * getResourceDemand give the same amount.
 */
public interface ResidualVirtualCapacityAdviceElement extends ResidualResourceAdviceElement, ResidualCapacityAdviceElement {
}
