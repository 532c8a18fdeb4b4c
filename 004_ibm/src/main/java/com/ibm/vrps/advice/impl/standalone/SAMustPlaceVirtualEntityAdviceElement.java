/*
 * Placement advice for a set of virtual entities; it implements PlaceVirtualEntityAdviceElement
 * and is tagged VE_PLACEMENT_AE.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.PlaceVirtualEntityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The virtual entities must be placed.
 */
public class SAMustPlaceVirtualEntityAdviceElement extends SAAdviceElement implements PlaceVirtualEntityAdviceElement {

    public SAMustPlaceVirtualEntityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason) {
        // The virtual set is copied, so later changes to the caller's set do not reach this
        // element; no physical entity is named.
        super(AdviceElementType.VE_PLACEMENT_AE, rigor, advisorId, veIds, null, reason);
    }
}
