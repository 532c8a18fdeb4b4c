/*
 * Keeps virtual entities off physical entities and adds an evacuation flag. The public constructor
 * fixes the MAY_NOT_LOCATE_AE type, while the protected one lets subclasses supply their own, as
 * the inheritable and limited variants do, both passing true.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MayNotLocateAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The virtual entities may not run on the physical entities; isEvac tells evacuation advice from
 * deployment advice.
 */
public class SAMayNotLocateAdviceElement extends SAAdviceElement implements MayNotLocateAdviceElement {

    private final boolean evac;

    public SAMayNotLocateAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<PhysicalEntityID> peIds,
            Set<VirtualEntityID> veIds, String reason, boolean evac) {
        this(AdviceElementType.MAY_NOT_LOCATE_AE, rigor, advisorId, peIds, veIds, reason, evac);
    }

    protected SAMayNotLocateAdviceElement(AdviceElementType type, AdviceRigorType rigor, AdvisorID advisorId,
            Set<PhysicalEntityID> peIds, Set<VirtualEntityID> veIds, String reason, boolean evac) {
        // Parameters arrive as physical then virtual, but the superclass takes virtual then
        // physical, so the order is swapped here.
        super(type, rigor, advisorId, veIds, peIds, reason);
        this.evac = evac;
    }

    public boolean isEvac() {
        return evac;
    }
}
