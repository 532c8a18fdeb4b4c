// Stand-in for the hypervisor shim API (outside code, not served by any registry): one network interface of a physical machine.
package com.ibm.venture.vm;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

public interface NetworkData extends VSPDeepCopyable<NetworkData>, Serializable
{
    String getName();
    String getSubnetMask();
    String getIpAddress();
    Integer getVlanId();
}
