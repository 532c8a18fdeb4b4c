package com.ibm.vrps.ae.iface;

import com.ibm.vrps.iface.ResourceValues;

/**
 * An advice element that carries an amount of resources: a demand, a capacity or a residual.
 */
public interface ResourceAdviceElement extends AdviceElement {

    /**
     * @return the resources this element speaks of
     */
    public ResourceValues getResourceDemand();
}
