package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.MayNotLocateLimitedAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Set;

/**
 * May-not-locate advice for the current job only, as the availability advisor gives for evacuations. The virtual entities are being moved off the
 * physical entities, so this is evacuation advice.
 */
public class SAMayNotLocateLimitedAdviceElement extends SAMayNotLocateAdviceElement implements MayNotLocateLimitedAdviceElement {

    public SAMayNotLocateLimitedAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<PhysicalEntityID> peIds,
            Set<VirtualEntityID> veIds, String reason) {
        super(AdviceElementType.MAY_NOT_LOCATE_LIMITED_AE, rigor, advisorId, peIds, veIds, reason, true);
    }
}
