/*
 * Collocation advice over a set of virtual entities, which SAAdviceElement copies; no physical
 * entity is named.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MustCollocateAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The virtual entities must run on one host.
 */
public class SAMustCollocateAdviceElement extends SAAdviceElement implements MustCollocateAdviceElement {

    public SAMustCollocateAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason) {
        // With an empty physical set, a PE-subset query never returns it; with a null or empty
        // veIds too, it counts as global.
        super(AdviceElementType.MUST_COLLOCATE_AE, rigor, advisorId, veIds, null, reason);
    }
}
