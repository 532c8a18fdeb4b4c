// Stand-in for the hypervisor shim API (outside code, not served by any registry): the performance figures of a physical machine.
package com.ibm.venture.vm.performance;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;
import java.util.List;

public interface PMStats extends VSPDeepCopyable<PMStats>, Serializable
{
    List<CpuStats> getCpuStats();
    void setCpuStats(List<CpuStats> stats);
    MemoryStats getMemoryStats();
    void setMemoryStats(MemoryStats stats);
    NetworkStats getNetworkStats();
    void setNetworkStats(NetworkStats stats);
}
