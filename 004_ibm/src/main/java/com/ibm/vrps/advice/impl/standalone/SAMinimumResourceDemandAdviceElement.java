/*
 * Lower-bound demand advice for virtual entities; the demand and the sets go to
 * SAResourceAdviceElement.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MinimumResourceDemandAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The virtual entities need at least these resources.
 */
public class SAMinimumResourceDemandAdviceElement extends SAResourceAdviceElement implements MinimumResourceDemandAdviceElement {

    public SAMinimumResourceDemandAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason, ResourceValues demand) {
        // The physical set is null and the type is MIN_DEMAND_AE; otherwise it is built exactly as
        // the maximum-demand element, so a type filter is the only repository criterion that
        // separates them.
        super(AdviceElementType.MIN_DEMAND_AE, rigor, advisorId, veIds, null, reason, demand);
    }
}
