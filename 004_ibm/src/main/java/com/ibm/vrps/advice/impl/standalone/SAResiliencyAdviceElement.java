/*
 * Records the resiliency level that a set of virtual entities requires under RESILIENT_VE_AE; the
 * VE IDs go to SAAdviceElement with null PE IDs and the level is kept for
 * getRequiredResiliencyLevel.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.ResilientVirtualEntityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.ResiliencyLevel;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The resiliency level the virtual entities require.
 */
public class SAResiliencyAdviceElement extends SAAdviceElement implements ResilientVirtualEntityAdviceElement {
    /**
     * Nothing here rejects a null level; it is stored and returned as given.
     */
    private final ResiliencyLevel level;

    public SAResiliencyAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason, ResiliencyLevel level) {
        super(AdviceElementType.RESILIENT_VE_AE, rigor, advisorId, veIds, null, reason);
        this.level = level;
    }

    public ResiliencyLevel getRequiredResiliencyLevel() {
        return level;
    }
}
