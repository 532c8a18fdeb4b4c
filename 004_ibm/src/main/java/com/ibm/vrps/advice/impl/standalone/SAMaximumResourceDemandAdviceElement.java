/*
 * Upper-bound demand advice for virtual entities; the demand and the sets go to
 * SAResourceAdviceElement.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MaximumResourceDemandAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The virtual entities use at most these resources.
 */
public class SAMaximumResourceDemandAdviceElement extends SAResourceAdviceElement implements MaximumResourceDemandAdviceElement {

    public SAMaximumResourceDemandAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason, ResourceValues demand) {
        // The physical set is null and the type is MAX_DEMAND_AE; the minimum-demand element
        // differs only in its type and interface.
        super(AdviceElementType.MAX_DEMAND_AE, rigor, advisorId, veIds, null, reason, demand);
    }
}
