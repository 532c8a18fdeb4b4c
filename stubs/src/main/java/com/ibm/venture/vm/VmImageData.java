// Stand-in for the hypervisor shim API (outside code, not served by any registry): a VM image held on a datastore.
package com.ibm.venture.vm;

import java.io.Serializable;

public interface VmImageData extends Serializable
{
}
