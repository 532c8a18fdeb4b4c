/*
 * The resource demand of one VS (memory, CPU, virtual CPU and virtual memory) together with its
 * ID.
 */
package com.ibm.ensemble.common.recommendations.iface;

import com.ibm.vrps.iface.GeneralID;

public interface VSRequiremnentInfo {


    public long getRequiredMemory();

    public long getRequiredCPU();
    public long getRequiredVCPU();

    public long getRequiredVirtualMemory();

    GeneralID getVSId();


}
