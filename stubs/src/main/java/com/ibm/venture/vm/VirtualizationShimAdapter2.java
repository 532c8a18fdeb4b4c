// Stand-in for the hypervisor shim API (outside code, not served by any registry): the base of the adapters a shim offers.
package com.ibm.venture.vm;

public interface VirtualizationShimAdapter2
{
    /** The shim this adapter belongs to; null for an adapter that spreads over several shims. */
    VirtualizationShim2 getShim2();
}
