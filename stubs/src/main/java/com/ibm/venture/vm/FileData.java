// Stand-in for the hypervisor shim API (outside code, not served by any registry): one file or folder on a datastore.
package com.ibm.venture.vm;

import java.io.Serializable;

public interface FileData extends Serializable
{
    String getName();
    Constants.FileType getType();
    /** Size in bytes, or null when unknown. */
    Long getSize();
}
