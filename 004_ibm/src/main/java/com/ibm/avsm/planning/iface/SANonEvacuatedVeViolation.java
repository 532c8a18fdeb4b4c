package com.ibm.avsm.planning.iface;

import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.HashSet;
import java.util.Set;

/**
 * Value object to represent a violation where a VE was not re-placed.
 */
public class SANonEvacuatedVeViolation implements NonEvacuatedVeViolation {
    /** The ID of the VE which was not re-placed. */
    private VirtualEntityID veID;

    /**
     * Constructor.
     */
    public SANonEvacuatedVeViolation(final VirtualEntityID veID) {
        this.veID = veID;
    }

    public Object[] getRelevantObjects() {
        return new Object[] { this.veID };
    }

    @Override
    public String toString() {
        return "Following VE is " + this.veID;
    }

    @Override
    public Set<PhysicalEntityID> getPhysicalEntityIDs() {
        // Returns null rather than an empty set, so callers must check for null before iterating
        // physical entities.
        return null;
    }

    @Override
    public Set<VirtualEntityID> getVirtualEntityIDs() {
        // A new single-element set is built on each call, so changing it does not alter this
        // violation.
        Set<VirtualEntityID> set = new HashSet<VirtualEntityID>();
        set.add(veID);
        return set;
    }
}
