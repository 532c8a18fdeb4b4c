package com.ibm.vrps.iface;

/**
 * com.ibm.vrps.iface.IHostPowerData
 * This interface marks a class as having host power data
 */
public interface IHostPowerData {
    /**
     * getHostPowerData
     * @return the host power data
     */
    Object getHostPowerData();
}
