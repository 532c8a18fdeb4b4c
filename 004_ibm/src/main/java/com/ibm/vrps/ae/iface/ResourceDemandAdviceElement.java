package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.ResourceValues;

/**
 * Reports that a virtual entity has need of a certain 
 * amount of resources under a certain {@link Placement}
 * and {@link com.ibm.vrps.iface.Client} context.
 *
 */
public interface ResourceDemandAdviceElement extends VEResourceDemandAdviceElement
{
    /**
     *
     * @return The demanded resources
     */
    public ResourceValues getResourceDemand();
}
