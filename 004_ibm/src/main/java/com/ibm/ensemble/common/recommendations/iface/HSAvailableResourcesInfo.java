package com.ibm.ensemble.common.recommendations.iface;

import java.util.Set;

/**
 * Free capacity of one host, returned as plain longs.
 */
public interface HSAvailableResourcesInfo {

    public long getAvailableMemory();

    public long getAvailableCPU();
    public long getAvailableVCPU();

    /*
   privileged or not? security label or security policy, location advice.
    */
    Set<GeneralContext> getContext();
}
