package com.ibm.vrps.ae.iface;

/**
 * Resources that must stay free inside the virtual entities it names.
 */
public interface ResidualVirtualCapacityAdviceElement extends ResidualResourceAdviceElement {
}
