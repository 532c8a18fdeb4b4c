/*
 * Marks a set of virtual entities with PREFER_TO_COLLOCATE_AE and nothing more; the VE IDs, rigor,
 * advisor and reason go to SAAdviceElement with null physical entity IDs.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.PreferToCollocateAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The virtual entities prefer to run on one host.
 */
public class SAPreferToCollocateAdviceElement extends SAAdviceElement implements PreferToCollocateAdviceElement {

    public SAPreferToCollocateAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason) {
        // ValidationEngineImpl groups VEs by host only for MUST_COLLOCATE_AE and
        // MAY_NOT_COLLOCATE_AE, so this type yields no violation there.
        super(AdviceElementType.PREFER_TO_COLLOCATE_AE, rigor, advisorId, veIds, null, reason);
    }
}
