/*
 * Attaches a UtilityFunction to a set of virtual entities: the VE IDs go to SAAdviceElement under
 * OTHER_AE with null PE IDs, and the function object is kept by reference and returned from
 * getUtilityFunction.
 */
package com.ibm.vrps.advice.other.impl.standalone;

import com.ibm.vrps.advice.impl.standalone.SAAdviceElement;
import com.ibm.vrps.advice.other.iface.UtilityFunctionAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Set;

/**
 * The utility function of the virtual entities.
 */
public class SAUtilityFunctionAdviceElement extends SAAdviceElement implements UtilityFunctionAdviceElement {

    private final UtilityFunction utilityFunction;

    public SAUtilityFunctionAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<VirtualEntityID> veIds, String reason,
            UtilityFunction utilityFunction) {
        // Typed OTHER_AE, the same as SAPhysicalEntityEnergyUtilsAdviceElement, so readers pick it
        // out through the UtilityFunctionAdviceElement interface rather than by type; the
        // validation engine reports no OTHER_AE element.
        super(AdviceElementType.OTHER_AE, rigor, advisorId, veIds, null, reason);
        this.utilityFunction = utilityFunction;
    }

    public UtilityFunction getUtilityFunction() {
        return utilityFunction;
    }
}
