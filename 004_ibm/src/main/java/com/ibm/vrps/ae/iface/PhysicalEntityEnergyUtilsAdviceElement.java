package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.IHostPowerData;

/** The advice element type <tt>PhysicalEntityEnergyUtilsAdviceElement</tt> specifies that an advisor provides power usage data associated with its designated set of physical entities.
*
*/
public interface PhysicalEntityEnergyUtilsAdviceElement extends AdviceElement {
    /**
     * Power usage data for the physical entities returned by getPhysicalEntityIDs.
     */
    public IHostPowerData getPowerData();
}
