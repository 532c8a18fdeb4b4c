/*
 * Anti-collocation advice over a set of virtual entities; the set is copied, and no physical
 * entities are named.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MayNotCollocateAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * No two of the virtual entities may run on one host.
 */
public class SAMayNotCollocateAdviceElement extends SAAdviceElement implements MayNotCollocateAdviceElement {

    public SAMayNotCollocateAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason) {
        // A null veIds gives an empty set, which matches no VE-subset query in the repository.
        super(AdviceElementType.MAY_NOT_COLLOCATE_AE, rigor, advisorId, veIds, null, reason);
    }
}
