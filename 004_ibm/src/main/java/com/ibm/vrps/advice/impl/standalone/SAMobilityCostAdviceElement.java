/*
 * Attaches a mobility cost to a set of virtual entities; it carries the generic OTHER_AE type, so
 * repository type filters must name that type to find it.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MobilityCostAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.IMobilityCost;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * The cost of moving the virtual entities.
 */
public class SAMobilityCostAdviceElement extends SAAdviceElement implements MobilityCostAdviceElement {
    private final IMobilityCost mobilityCost;

    public SAMobilityCostAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason, IMobilityCost mobilityCost) {
        super(AdviceElementType.OTHER_AE, rigor, advisorId, veIds, null, reason);
        // Object.clone is shallow, so copies made by cloneWithVeSubset share this cost object.
        this.mobilityCost = mobilityCost;
    }

    public IMobilityCost getMobilityCost() {
        return mobilityCost;
    }
}
