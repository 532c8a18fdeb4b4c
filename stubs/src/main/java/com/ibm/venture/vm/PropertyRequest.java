// Stand-in for the hypervisor shim API (outside code, not served by any registry): which entities and properties an inventory query asks for.
package com.ibm.venture.vm;

import java.io.Serializable;
import java.util.Collection;

public interface PropertyRequest extends Serializable
{
    /** Every entity of every type, with all properties. */
    void includeEverything();
    void includeAllEntities(Constants.EntityType type);
    void includeAllProperties(Constants.EntityType type);
    void setEntityIds(Constants.EntityType type, Collection<String> ids);
    boolean allEntitiesIncluded(Constants.EntityType type);
    /** The ids asked for; empty when none and when all are asked for. */
    Collection<String> getEntityIds(Constants.EntityType type);
    void setPmProperties(Collection<Constants.PmProperty> properties);
    void setVmProperties(Collection<Constants.VmProperty> properties);
    void setStorageProperties(Collection<Constants.StorageProperty> properties);
}
