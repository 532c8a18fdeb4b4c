// Stand-in for the hypervisor shim's activity messages (outside code, not served by any registry): a utilisation sample of a virtual machine.
package com.ibm.venture.vmshimactivitypublisher.messaging;

public class VMUtilization extends UtilizationSample
{
    private static final long serialVersionUID = 1L;

    public VMUtilization(String id, long cpuNum, long cpuDen, long memUsage)
    {
        super(id, cpuNum, cpuDen, memUsage);
    }

    public Double getCpuUtil(VMUtilization earlier) { return cpuUtilSince(earlier); }
}
