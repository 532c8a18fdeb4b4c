/*
 * Marker subtype of VirtualEntityID that adds no members of its own.
 */
package com.ibm.vrps.iface;

public interface ShadowVirtualEntityID extends VirtualEntityID {

}
