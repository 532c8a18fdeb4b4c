package com.ibm.vrps.ae.iface;

/**
 * Resources that must stay free on the physical entities it names; they are taken off those
 * entities' capacity.
 */
public interface ResidualCapacityResourceAdviceElement extends ResidualResourceAdviceElement, PEResourceCapacityAdviceElement {
}
