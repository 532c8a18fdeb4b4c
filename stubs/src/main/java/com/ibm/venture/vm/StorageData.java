// Stand-in for the hypervisor shim API (outside code, not served by any registry): the record of a datastore.
package com.ibm.venture.vm;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.util.Collection;
import java.util.List;

public interface StorageData extends EntityData, VSPDeepCopyable<StorageData>
{
    boolean isSet(Constants.StorageProperty property);
    Float getCapacity();
    void setCapacity(Float capacity);
    Float getFreeSpace();
    void setFreeSpace(Float freeSpace);
    String getManagementEndpointId();
    void setManagementEndpointId(String id);
    String getStorageType();
    void setStorageType(String type);
    String getUUID();
    void setUUID(String uuid);
    List<StorageHostData> getHostData();
    void setHostData(Collection<StorageHostData> hostData);
}
