// Stand-in for the hypervisor shim API (outside code, not served by any registry): the power state of a VM in a performance sample.
package com.ibm.venture.vm.performance;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

public interface VMState extends VSPDeepCopyable<VMState>, Serializable
{
    PerformanceConstants.VMPowerState getVMState();
}
