package com.ibm.vrps.iface;

/**
 * com.ibm.vrps.iface.IMobilityCost
 * interface for mobility costs
 */
public interface IMobilityCost {
    /**
     * getValue
     * @return the value of the mobility cost
     */
    public float getValue();
}
