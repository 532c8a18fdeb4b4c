/*
 * Base for advice elements that carry a ResourceValues amount: each subclass chooses the type and
 * whether VE or PE IDs are set, passes the rest to SAAdviceElement, and reads the amount back
 * through getResourceDemand.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * An advice element that carries an amount of resources.
 */
public abstract class SAResourceAdviceElement extends SAAdviceElement {

    /**
     * One field serves as demand, capacity or residual depending on the subclass type; it is kept
     * by reference, so later changes the caller makes to it show here.
     */
    private final ResourceValues resources;

    protected SAResourceAdviceElement(AdviceElementType type, AdviceRigorType rigor, AdvisorID advisorId,
            Set<VirtualEntityID> veIds, Set<PhysicalEntityID> peIds, String reason, ResourceValues resources) {
        super(type, rigor, advisorId, veIds, peIds, reason);
        this.resources = resources;
    }

    /**
     * The residual subclasses also return this from getResidualCapacity.
     */
    public ResourceValues getResourceDemand() {
        return resources;
    }
}
