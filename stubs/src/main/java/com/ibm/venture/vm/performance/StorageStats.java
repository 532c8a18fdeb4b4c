// Stand-in for the hypervisor shim API (outside code, not served by any registry): storage figures of a VM.
package com.ibm.venture.vm.performance;

import java.io.Serializable;

public interface StorageStats extends Serializable
{
}
