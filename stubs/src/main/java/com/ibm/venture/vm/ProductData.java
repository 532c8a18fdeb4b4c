// Stand-in for the hypervisor shim API (outside code, not served by any registry): the name and version of a hypervisor or endpoint product.
package com.ibm.venture.vm;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

public interface ProductData extends VSPDeepCopyable<ProductData>, Serializable
{
    String getName();
    String getVersion();
}
