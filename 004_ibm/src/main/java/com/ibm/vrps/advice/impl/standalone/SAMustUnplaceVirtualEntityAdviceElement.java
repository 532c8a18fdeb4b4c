/*
 * Advice element that carries no data of its own: it passes VE_UNPLACEMENT_AE, the rigor, advisor,
 * VE IDs and reason to SAAdviceElement, with null physical entity IDs.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MustUnplaceVirtualEntityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The virtual entities must be unplaced.
 */
public class SAMustUnplaceVirtualEntityAdviceElement extends SAAdviceElement implements MustUnplaceVirtualEntityAdviceElement {

    public SAMustUnplaceVirtualEntityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason) {
        // In ValidationEngineImpl.breaks, this type is broken by each named VE that has a host in
        // the checked placement.
        super(AdviceElementType.VE_UNPLACEMENT_AE, rigor, advisorId, veIds, null, reason);
    }
}
