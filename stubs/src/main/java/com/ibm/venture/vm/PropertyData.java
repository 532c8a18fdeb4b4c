// Stand-in for the hypervisor shim API (outside code, not served by any registry): the inventory a shim reports: endpoints, PMs, VMs and datastores by id.
package com.ibm.venture.vm;

import java.io.Serializable;
import java.util.Map;

public interface PropertyData extends Serializable
{
    Map<String, ManagementEndpointData> getManagementEndpointDataMap();
    Map<String, PmData> getPmDataMap();
    Map<String, VmData> getVmDataMap();
    Map<String, StorageData> getStorageDataMap();
    ManagementEndpointData getManagementEndpointData(String id);
    PmData getPmData(String id);
    VmData getVmData(String id);
    StorageData getStorageData(String id);
    String toVerboseString(String prefix);
}
