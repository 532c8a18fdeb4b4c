// Stand-in for the hypervisor shim API (outside code, not served by any registry): a snapshot of a VM.
package com.ibm.venture.vm;

import java.io.Serializable;

public interface VmSnapshotData extends Serializable
{
}
