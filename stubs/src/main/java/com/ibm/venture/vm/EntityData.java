// Stand-in for the hypervisor shim API (outside code, not served by any registry): what every inventory record (VM, PM, datastore, endpoint) holds.
package com.ibm.venture.vm;

import java.io.Serializable;
import java.util.Date;

public interface EntityData extends Serializable
{
    String getId();
    Date getTimestamp();
    void setTimestamp(Date timestamp);
    Constants.EntityType getEntityType();
    String getDisplayName();
    void setDisplayName(String name);
    /** Unsets every property but the id. */
    void clear();
    /** One property a line, each line starting with the prefix. */
    String toVerboseString(String prefix);
}
