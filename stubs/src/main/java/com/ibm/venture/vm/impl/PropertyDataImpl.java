// Stand-in for the hypervisor shim API (outside code, not served by any registry): the inventory record.
package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.EntityData;
import com.ibm.venture.vm.ManagementEndpointData;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.StorageData;
import com.ibm.venture.vm.VmData;

import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyDataImpl implements PropertyData
{
    private static final long serialVersionUID = 1L;

    private final Map<String, ManagementEndpointData> fEndpoints = new LinkedHashMap<String, ManagementEndpointData>();
    private final Map<String, PmData> fPms = new LinkedHashMap<String, PmData>();
    private final Map<String, VmData> fVms = new LinkedHashMap<String, VmData>();
    private final Map<String, StorageData> fStores = new LinkedHashMap<String, StorageData>();

    public void add(ManagementEndpointData data) { fEndpoints.put(data.getId(), data); }
    public void add(PmData data) { fPms.put(data.getId(), data); }
    public void add(VmData data) { fVms.put(data.getId(), data); }
    public void add(StorageData data) { fStores.put(data.getId(), data); }

    public Map<String, ManagementEndpointData> getManagementEndpointDataMap() { return fEndpoints; }
    public Map<String, PmData> getPmDataMap() { return fPms; }
    public Map<String, VmData> getVmDataMap() { return fVms; }
    public Map<String, StorageData> getStorageDataMap() { return fStores; }
    public ManagementEndpointData getManagementEndpointData(String id) { return fEndpoints.get(id); }
    public PmData getPmData(String id) { return fPms.get(id); }
    public VmData getVmData(String id) { return fVms.get(id); }
    public StorageData getStorageData(String id) { return fStores.get(id); }

    public String toVerboseString(String prefix)
    {
        StringBuilder b = new StringBuilder(getClass().getSimpleName()).append(":\n");
        for (Map<String, ? extends EntityData> m : new Map[] { fEndpoints, fPms, fVms, fStores }) {
            for (EntityData d : m.values()) {
                b.append(prefix).append(d.toVerboseString(prefix + "  "));
            }
        }
        return b.toString();
    }

    @Override
    public String toString()
    {
        return "{" + getClass().getSimpleName() + " endpoints=" + fEndpoints.keySet() + ", pms=" + fPms.keySet()
                + ", vms=" + fVms.keySet() + ", stores=" + fStores.keySet() + "}";
    }
}
