package com.ibm.vrps.ae.iface;

/**
 * Marker for advice elements that may be replaced by a newer element of the same kind for the
 * same virtual entities.
 */
public interface ReplacableAdviceElement extends AdviceElement {
}
