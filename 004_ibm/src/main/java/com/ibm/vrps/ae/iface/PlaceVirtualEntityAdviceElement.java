package com.ibm.vrps.ae.iface;

/**
 * The virtual entities it names must be placed.
 */
public interface PlaceVirtualEntityAdviceElement extends MustPlaceVirtualEntityAdviceElement {
}
