/*
 * Residual amount kept free inside virtual entities: like SAResidualCapacityAdviceElement but with
 * VE IDs set and null PE IDs, under the same RESIDUAL_CAPACITY_AE type.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.ResidualVirtualCapacityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * Resources that must stay free inside the virtual entities.
 */
public class SAVirtualEntityResidualCapacityAdviceElement extends SAResourceAdviceElement implements ResidualVirtualCapacityAdviceElement {

    public SAVirtualEntityResidualCapacityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason, ResourceValues residual) {
        // Because it shares RESIDUAL_CAPACITY_AE, checkCapacity adds this residual once for each
        // named VE resident on a host; for example, three resident VEs add three times the
        // residual.
        super(AdviceElementType.RESIDUAL_CAPACITY_AE, rigor, advisorId, veIds, null, reason, residual);
    }

    public ResourceValues getResidualCapacity() {
        return getResourceDemand();
    }
}
