/*
 * Freeze advice naming physical entities only; the null virtual set becomes an empty set in
 * SAAdviceElement.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.FrozenPhysicalEntityAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;

import java.util.Set;

/**
 * Nothing may move to or from the physical entities.
 */
public class SAFrozenPhysicalEntityAdviceElement extends SAAdviceElement implements FrozenPhysicalEntityAdviceElement {

    public SAFrozenPhysicalEntityAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<PhysicalEntityID> peIds, String reason) {
        // With no virtual entities, a repository query by VE subset never matches this; if peIds
        // is null or empty too, the repository counts it as global.
        super(AdviceElementType.FROZEN_PE_AE, rigor, advisorId, null, peIds, reason);
    }
}
