/*
 * Queries a recommendation by looking up requirements for each VS ID and available resources for
 * each host ID, and lists candidate hosts and violated VSs.
 */
package com.ibm.ensemble.common.recommendations.iface;

import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

public interface Recommendation {

    VSRequiremnentInfo getVSResources(VirtualEntityID vsID);

    HSAvailableResourcesInfo getHSResources(PhysicalEntityID hsID);

    //candidate for destination for migration
    Set<PhysicalEntityID> getHostsWithAvailableResources();

    Set<VirtualEntityID> getViolatedVS();



}
