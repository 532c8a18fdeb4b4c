// Stand-in for the hypervisor shim API (outside code, not served by any registry): where an appliance image is cached.
package com.ibm.venture.vm.appliance;

import java.io.Serializable;

public interface VmCacheData extends Serializable
{
}
