/*
 * Holds the same data as SAPhysicalEntityPreferenceAdviceElement but under PREFER_TO_LOCATE_AE:
 * the VE IDs go to SAAdviceElement with null PE IDs, and the cost-valued host list is kept for
 * getCostValuedPEList.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.PreferToLocateAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.CostValuedID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.List;
import java.util.Set;

/**
 * The virtual entities prefer the listed hosts, by cost.
 */
public class SAPreferToLocateAdviceElement extends SAAdviceElement implements PreferToLocateAdviceElement {
    /**
     * Stored and returned by reference, not copied; the validation engine's breaks method falls to
     * its default case for this type and so never reports it.
     */
    private final List<CostValuedID> hostsAndWeights;

    public SAPreferToLocateAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason, List<CostValuedID> hostsAndWeights) {
        super(AdviceElementType.PREFER_TO_LOCATE_AE, rigor, advisorId, veIds, null, reason);
        this.hostsAndWeights = hostsAndWeights;
    }

    public List<CostValuedID> getCostValuedPEList() {
        return hostsAndWeights;
    }
}
