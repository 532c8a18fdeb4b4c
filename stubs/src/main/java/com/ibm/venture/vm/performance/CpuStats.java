// Stand-in for the hypervisor shim API (outside code, not served by any registry): one virtual CPU's rates over a sample interval, each a fraction of the interval.
package com.ibm.venture.vm.performance;

import java.io.Serializable;

public interface CpuStats extends Serializable
{
    float getUsedRate();
    float getWaitRate();
    float getReadyRate();
    float getSystemRate();
    float getExtraRate();
}
