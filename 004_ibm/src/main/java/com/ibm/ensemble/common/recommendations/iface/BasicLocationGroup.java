package com.ibm.ensemble.common.recommendations.iface;

import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * Shared shape for LocationGroup and LocationGroupExclusion, so both are analysed the same way.
 */
public interface BasicLocationGroup {

    /*
     * all vss under this group
     */
    Set<VirtualEntityID> getVSID();

    /*
     * possible hss depending on constraints
     */
    Set<PhysicalEntityID> getPossibleTargetHostsID();

    /*
     * hss which could be used if needed.
     */
    Set<PhysicalEntityID> getlikeHostsID();
    /*
     * all the constraints needed for this group (security label, security policy, location, migration rules)
     */
    Set<GeneralContext> getContext();

}
