// Stand-in for the hypervisor shim's activity messages (outside code, not served by any registry): what a utilisation sample of a machine holds.
package com.ibm.venture.vmshimactivitypublisher.messaging;

import java.io.Serializable;

/**
 * cpuNum is a running count of busy milliseconds and cpuDen the time of the sample in
 * milliseconds, so two samples give the CPU utilisation over the time between them.
 */
public abstract class UtilizationSample implements Serializable
{
    private static final long serialVersionUID = 1L;
    private final String fId;
    private final long fCpuNum;
    private final long fCpuDen;
    private final long fMemUsage;

    protected UtilizationSample(String id, long cpuNum, long cpuDen, long memUsage)
    {
        fId = id;
        fCpuNum = cpuNum;
        fCpuDen = cpuDen;
        fMemUsage = memUsage;
    }

    public String getId() { return fId; }
    public long getCpuNum() { return fCpuNum; }
    public long getCpuDen() { return fCpuDen; }
    public long getMemUsage() { return fMemUsage; }

    /** Percent busy since the earlier sample; NaN when no time passed between them. */
    protected Double cpuUtilSince(UtilizationSample earlier)
    {
        return 100.0 * (fCpuNum - earlier.fCpuNum) / (double) (fCpuDen - earlier.fCpuDen);
    }

    @Override
    public String toString() { return getClass().getSimpleName() + "(" + fId + ", " + fCpuNum + "/" + fCpuDen + ", mem=" + fMemUsage + ")"; }
}
