// Stand-in for the hypervisor shim API (outside code, not served by any registry): memory figures of a machine.
package com.ibm.venture.vm.performance;

import java.io.Serializable;

public interface MemoryStats extends Serializable
{
}
