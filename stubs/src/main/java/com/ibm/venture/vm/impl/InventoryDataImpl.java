// Stand-in for the hypervisor shim API (outside code, not served by any registry): the first version's inventory record.
package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.InventoryData;

import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class InventoryDataImpl implements InventoryData
{
    private static final long serialVersionUID = 1L;

    private final Map<Constants.EntityType, Map<String, String>> entities =
        new EnumMap<Constants.EntityType, Map<String, String>>(Constants.EntityType.class);

    public void add(Constants.EntityType type, String id, String displayName)
    {
        entities.computeIfAbsent(type, t -> new LinkedHashMap<String, String>()).put(id, displayName);
    }

    public String toVerboseString(String prefix)
    {
        StringBuilder b = new StringBuilder(getClass().getSimpleName()).append(":\n");
        for (Map.Entry<Constants.EntityType, Map<String, String>> e : entities.entrySet()) {
            for (Map.Entry<String, String> i : e.getValue().entrySet()) {
                b.append(prefix).append(e.getKey()).append(' ').append(i.getKey()).append(" (").append(i.getValue()).append(")\n");
            }
        }
        return b.toString();
    }
}
