// Stand-in for the hypervisor shim API (outside code, not served by any registry): the base of the first version's adapters.
package com.ibm.venture.vm;

public interface VirtualizationShimAdapter
{
}
