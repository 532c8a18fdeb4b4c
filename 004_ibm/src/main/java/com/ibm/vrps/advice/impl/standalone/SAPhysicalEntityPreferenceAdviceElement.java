/*
 * Attaches a cost-valued list of hosts to a set of virtual entities: the VE IDs go to
 * SAAdviceElement under PE_PREFERENCE_AE with null PE IDs, and the list is kept and handed back by
 * getCostValuedPEList.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.PhysicalEntityPreferenceAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.CostValuedID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.List;
import java.util.Set;

/**
 * The listed hosts are preferred, by cost.
 */
public class SAPhysicalEntityPreferenceAdviceElement extends SAAdviceElement implements PhysicalEntityPreferenceAdviceElement {
    private final List<CostValuedID> hostsAndWeights;

    public SAPhysicalEntityPreferenceAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason, List<CostValuedID> hostsAndWeights) {
        // The hosts in the list are not passed on as physical entity IDs; the list is stored and
        // returned by reference, so its order and any later edits by the caller are what readers
        // see.
        super(AdviceElementType.PE_PREFERENCE_AE, rigor, advisorId, veIds, null, reason);
        this.hostsAndWeights = hostsAndWeights;
    }

    public List<CostValuedID> getCostValuedPEList() {
        return hostsAndWeights;
    }
}
