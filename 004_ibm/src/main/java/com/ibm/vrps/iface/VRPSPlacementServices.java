/*
 * Interface with no members, usable only as a type marker.
 */
package com.ibm.vrps.iface;

public interface VRPSPlacementServices {

}
