// Stand-in for the hypervisor shim's activity messages (outside code, not served by any registry): the configuration summary of a virtual machine.
package com.ibm.venture.vmshimactivitypublisher.messaging;

import java.io.Serializable;
import java.util.Collection;

public class VMState implements Serializable
{
    private static final long serialVersionUID = 1L;

    public enum VMStatus
    {
        STATUS_POWERED_ON("Powered on"), STATUS_POWERED_OFF("Powered off"), STATUS_PAUSED("Paused"), STATUS_UNKNOWN("Unknown");

        private final String fString;
        VMStatus(String s) { fString = s; }
        public String getString() { return fString; }
    }

    private final String fId;
    private final String fName;
    private final Collection<String> fMacs;
    private final String fHostId;
    private final float fReservedCpu, fLimitCpu, fMinAllocCpu;
    private final int fSharesCpu;
    private final long fMemSize, fMemReserved;
    private final VMStatus fStatus;

    public VMState(String id, String name, Collection<String> macs, String hostId, float reservedCpu, float limitCpu,
            int sharesCpu, float minAllocCpu, long memSize, long memReserved, VMStatus status)
    {
        fId = id;
        fName = name;
        fMacs = macs;
        fHostId = hostId;
        fReservedCpu = reservedCpu;
        fLimitCpu = limitCpu;
        fSharesCpu = sharesCpu;
        fMinAllocCpu = minAllocCpu;
        fMemSize = memSize;
        fMemReserved = memReserved;
        fStatus = status;
    }

    @Override
    public String toString()
    {
        return "VMState(" + fId + ", " + fName + ", host=" + fHostId + ", macs=" + fMacs + ", cpu=" + fReservedCpu + "/" + fLimitCpu
                + "/" + fMinAllocCpu + "/" + fSharesCpu + ", mem=" + fMemSize + "/" + fMemReserved + ", " + fStatus + ")";
    }
}
