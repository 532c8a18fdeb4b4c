// Stand-in for the hypervisor shim's activity messages (outside code, not served by any registry): a utilisation sample of a physical machine.
package com.ibm.venture.vmshimactivitypublisher.messaging;

public class PMUtilization extends UtilizationSample
{
    private static final long serialVersionUID = 1L;

    public PMUtilization(String id, long cpuNum, long cpuDen, long memUsage)
    {
        super(id, cpuNum, cpuDen, memUsage);
    }

    public Double getCpuUtil(PMUtilization earlier) { return cpuUtilSince(earlier); }
}
