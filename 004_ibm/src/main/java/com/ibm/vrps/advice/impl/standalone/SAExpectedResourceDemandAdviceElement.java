package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.ExpectedResourceDemandAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The resources the entities are expected to use; the physical entities, the virtual ones or both may be named.
 */
public class SAExpectedResourceDemandAdviceElement extends SAResourceAdviceElement implements ExpectedResourceDemandAdviceElement {

    public SAExpectedResourceDemandAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<PhysicalEntityID> peIds, Set<VirtualEntityID> veIds, String reason, ResourceValues demand) {
        super(AdviceElementType.EXPECTED_DEMAND_AE, rigor, advisorId, veIds, peIds, reason, demand);
    }
}
