// Stand-in for the hypervisor shim's activity messages (outside code, not served by any registry): the configuration summary of a physical machine.
package com.ibm.venture.vmshimactivitypublisher.messaging;

import java.io.Serializable;

public class PMState implements Serializable
{
    private static final long serialVersionUID = 1L;

    public enum PMStatus
    {
        STATUS_POWERED_ON("Powered on"), STATUS_POWERED_OFF("Powered off"), STATUS_PAUSED("Paused"), STATUS_UNKNOWN("Unknown");

        private final String fString;
        PMStatus(String s) { fString = s; }
        public String getString() { return fString; }
    }

    private final String fId;
    private final String fName;
    private final float fCpu;
    private final long fMem;
    private final PMStatus fStatus;

    public PMState(String id, String name, float cpu, long mem, PMStatus status)
    {
        fId = id;
        fName = name;
        fCpu = cpu;
        fMem = mem;
        fStatus = status;
    }

    @Override
    public String toString() { return "PMState(" + fId + ", " + fName + ", cpu=" + fCpu + ", mem=" + fMem + ", " + fStatus + ")"; }
}
