/*
 * A residual amount for physical entities: the constructor passes RESIDUAL_CAPACITY_AE, null VE
 * IDs and the PE IDs to SAResourceAdviceElement, which holds the amount. getResidualCapacity
 * returns that same held value, so it and getResourceDemand always agree.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.ResidualCapacityAdviceElement;
import com.ibm.vrps.ae.iface.ResidualCapacityResourceAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;

import java.util.Set;

/**
 * Resources that must stay free on the physical entities.
 */
public class SAResidualCapacityAdviceElement extends SAResourceAdviceElement implements ResidualCapacityResourceAdviceElement, ResidualCapacityAdviceElement {

    public SAResidualCapacityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<PhysicalEntityID> peIds, String reason, ResourceValues residual) {
        // In ValidationEngineImpl.checkCapacity, this element adds its residual once to the used
        // resources of each host named in its PE IDs.
        super(AdviceElementType.RESIDUAL_CAPACITY_AE, rigor, advisorId, null, peIds, reason, residual);
    }

    public ResourceValues getResidualCapacity() {
        return getResourceDemand();
    }
}
