/*
 * A placement element that also exposes the reserved virtual entity tied to it.
 */
package com.ibm.vrps.iface;

public interface ReservedPlacementElement extends PlacementElement {
	ReservedVirtualEntity getAssociatedReservedVE();
}
