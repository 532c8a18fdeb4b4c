package com.ibm.vrps.placement.ha.iface;

import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * A shadow VE: a stand-in placed on a host to hold the capacity that the VEs it shadows need if
 * they are evacuated there.
 */
public interface SimpleShadowVE extends VirtualEntity {

	Set<VirtualEntityID> getShadowedVEs();
}
