// Stand-in for the hypervisor shim API (outside code, not served by any registry): the inventory query.
package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.PropertyRequest;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/**
 * Starts empty. Per entity type it holds the ids asked for (null: all of them) and the property
 * names asked for (null: all of them).
 */
public class PropertyRequestImpl implements PropertyRequest
{
    private static final long serialVersionUID = 1L;

    private final Map<Constants.EntityType, Collection<String>> fIds = new EnumMap<Constants.EntityType, Collection<String>>(Constants.EntityType.class);
    private final Map<Constants.EntityType, Collection<String>> fProperties = new EnumMap<Constants.EntityType, Collection<String>>(Constants.EntityType.class);

    public void includeEverything()
    {
        for (Constants.EntityType t : Constants.EntityType.values()) {
            includeAllEntities(t);
            includeAllProperties(t);
        }
    }

    public void includeAllEntities(Constants.EntityType type) { fIds.put(type, null); }
    public void includeAllProperties(Constants.EntityType type) { fProperties.put(type, null); }
    public void setEntityIds(Constants.EntityType type, Collection<String> ids) { fIds.put(type, new ArrayList<String>(ids)); }
    public boolean allEntitiesIncluded(Constants.EntityType type) { return fIds.containsKey(type) && fIds.get(type) == null; }

    public Collection<String> getEntityIds(Constants.EntityType type)
    {
        Collection<String> ids = fIds.get(type);
        return ids == null ? Collections.<String>emptyList() : Collections.unmodifiableCollection(ids);
    }

    public void setPmProperties(Collection<Constants.PmProperty> properties) { setNames(Constants.EntityType.PM, properties); }
    public void setVmProperties(Collection<Constants.VmProperty> properties) { setNames(Constants.EntityType.VM, properties); }
    public void setStorageProperties(Collection<Constants.StorageProperty> properties) { setNames(Constants.EntityType.DATA_STORE, properties); }

    private void setNames(Constants.EntityType type, Collection<? extends Enum<?>> properties)
    {
        Collection<String> names = new ArrayList<String>();
        for (Enum<?> p : properties) names.add(p.name());
        fProperties.put(type, names);
    }

    @Override
    public String toString() { return "{PropertyRequestImpl ids=" + fIds + ", properties=" + fProperties + "}"; }
}
