/*
 * Restricts virtual entities to a single physical entity, wrapped as a one-element set so it fits
 * the set-based superclass and repository queries.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MayOnlyLocateAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Collections;
import java.util.Set;

/**
 * The virtual entities may run on the one physical entity only.
 */
public class SAMayOnlyLocateAdviceElement extends SAAdviceElement implements MayOnlyLocateAdviceElement {

    public SAMayOnlyLocateAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, PhysicalEntityID peId, Set<VirtualEntityID> veIds, String reason) {
        // SAAdviceElement copies the singleton into a HashSet, so the stored physical set can
        // still be extended.
        super(AdviceElementType.MAY_ONLY_LOCATE_AE, rigor, advisorId, veIds, Collections.singleton(peId), reason);
    }
}
