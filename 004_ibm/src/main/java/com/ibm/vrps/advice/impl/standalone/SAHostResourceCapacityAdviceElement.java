/*
 * Capacity advice naming physical entities only; the values and the sets go to
 * SAResourceAdviceElement with a null virtual set.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.PEResourceCapacityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.ResourceValues;

import java.util.Set;

/**
 * The resource capacity of the physical entities.
 */
public class SAHostResourceCapacityAdviceElement extends SAResourceAdviceElement implements PEResourceCapacityAdviceElement {

    public SAHostResourceCapacityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<PhysicalEntityID> peIds, String reason, ResourceValues capacity) {
        // Arguments are reordered for the superclass: the null virtual set first, then peIds, then
        // the reason and the capacity values.
        super(AdviceElementType.HOST_RESOURCE_CAPACITY_AE, rigor, advisorId, null, peIds, reason, capacity);
    }
}
