/*
 * Wraps host power data for a set of physical entities: the PE IDs go to SAAdviceElement under
 * OTHER_AE with null VE IDs, and the IHostPowerData object is kept by reference for getPowerData.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.ae.iface.PhysicalEntityEnergyUtilsAdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.IHostPowerData;
import com.ibm.vrps.iface.PhysicalEntityID;

import java.util.Set;

/**
 * Power usage data of the physical entities.
 */
public class SAPhysicalEntityEnergyUtilsAdviceElement extends SAAdviceElement implements PhysicalEntityEnergyUtilsAdviceElement {
    private final IHostPowerData powerData;

    public SAPhysicalEntityEnergyUtilsAdviceElement(AdviceRigorType rigor, AdvisorID advisorId, Set<PhysicalEntityID> peIds, String reason, IHostPowerData powerData) {
        // Typed OTHER_AE like SAUtilityFunctionAdviceElement, so a reader that selects by
        // AdviceElementType cannot tell the two apart and needs an instanceof test on the
        // interface; ValidationEngineImpl reports no OTHER_AE element.
        super(AdviceElementType.OTHER_AE, rigor, advisorId, null, peIds, reason);
        this.powerData = powerData;
    }

    public IHostPowerData getPowerData() {
        return powerData;
    }
}
