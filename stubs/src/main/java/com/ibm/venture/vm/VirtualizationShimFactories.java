// Stand-in for the hypervisor shim API (outside code, not served by any registry): the registry of shim factories.
package com.ibm.venture.vm;

import com.ibm.vespa.util.factory.VSPBasicMultiFactory;

public class VirtualizationShimFactories
{
    private static final VSPBasicMultiFactory<VirtualizationShim2> fsInstance2 = new VSPBasicMultiFactory<VirtualizationShim2>();

    /** The process's factory of shims, keyed by the shim class's name, with each shim's adapters. */
    public static VSPBasicMultiFactory<VirtualizationShim2> getInstance2()
    {
        return fsInstance2;
    }
}
