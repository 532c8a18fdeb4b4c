// Stand-in for the hypervisor shim API (outside code, not served by any registry): the kinds of performance figures and VM power states.
package com.ibm.venture.vm.performance;

public class PerformanceConstants
{
    public enum StatType { CPU, MEMORY, NETWORK, STORAGE }

    public enum VMPowerState { POWEREDON, POWEREDOFF, SUSPENDED }
}
