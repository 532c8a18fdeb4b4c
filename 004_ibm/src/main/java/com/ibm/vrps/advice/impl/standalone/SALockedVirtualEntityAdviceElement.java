/*
 * Lock advice naming virtual entities only; a null veIds becomes an empty set, and no physical
 * entities are named.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.LockedVirtualEntityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The virtual entities must stay where they are.
 */
public class SALockedVirtualEntityAdviceElement extends SAAdviceElement implements LockedVirtualEntityAdviceElement {

    public SALockedVirtualEntityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason) {
        // Since the physical set is empty, a repository query restricted by PE subset never
        // returns this element.
        super(AdviceElementType.LOCKED_VE_AE, rigor, advisorId, veIds, null, reason);
    }
}
