/*
 * Carries a per-host limit on the number of virtual entities: PE_CAPABILITY_AE and the PE IDs go
 * to SAAdviceElement with null VE IDs, and the limit is kept for getMaxVirtualEntities.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.PhysicalEntityCapabilityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;

import java.util.Set;

/**
 * The physical entities host at most this many virtual entities.
 */
public class SAPhysicalEntityCapabilityAdviceElement extends SAAdviceElement implements PhysicalEntityCapabilityAdviceElement {
    /**
     * Stored without a range check; ValidationEngineImpl has no branch for PE_CAPABILITY_AE, so
     * its checks do not count VEs against this number.
     */
    private final int maxVirtualEntities;

    public SAPhysicalEntityCapabilityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<PhysicalEntityID> peIds, String reason, int maxVirtualEntities) {
        super(AdviceElementType.PE_CAPABILITY_AE, rigor, advisorId, null, peIds, reason);
        this.maxVirtualEntities = maxVirtualEntities;
    }

    public int getMaxVirtualEntities() {
        return maxVirtualEntities;
    }
}
