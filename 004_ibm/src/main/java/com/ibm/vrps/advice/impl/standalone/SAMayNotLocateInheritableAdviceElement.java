package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MayNotLocateInheritableAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * May-not-locate advice that later jobs inherit, as the availability advisor gives for hosts entering
 * maintenance or being removed. The virtual entities are being moved off the
 * physical entities, so this is evacuation advice.
 */
public class SAMayNotLocateInheritableAdviceElement extends SAMayNotLocateAdviceElement implements MayNotLocateInheritableAdviceElement {

    public SAMayNotLocateInheritableAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<PhysicalEntityID> peIds,
            Set<VirtualEntityID> veIds, String reason) {
        super(AdviceElementType.MAY_NOT_LOCATE_INHERITABLE_AE, rigor, advisorId, peIds, veIds, reason, true);
    }
}
