package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.ResourceValues;

/**
 * Reports that a physical entity under a 
 * certain {@link Placement} have a certain residual capacity.
 *
 */
public interface ResidualCapacityAdviceElement extends AdviceElement
{
    /**
     * 
     * @return The residual capacity on a physical entity 
     *   under a certain {@link Placement} and 
     *   {@link com.ibm.vrps.iface.Client} context represented by
     *   {@link AdviceElement#getWSP()}.
     */
    public ResourceValues getResidualCapacity();
}
