// Stand-in for the hypervisor shim API (outside code, not served by any registry): the first version of a shim.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskListener;

public interface VirtualizationShim
{
    String getId();
    void setId(String id);
    boolean canStart();
    boolean isStarted();
    void start();
    void stop();
    VSPTaskHandle<InventoryData> getInventory(boolean refresh);
    VSPTaskHandle<InventoryData> getInventory(String endpointId, boolean refresh);
    VSPTaskHandle<PropertyData> getPropertyData(PropertyRequest request);
    VSPTaskHandle<PropertyData> getPropertyData(String endpointId, PropertyRequest request);
    void addTaskListener(VSPTaskListener listener);
    void removeTaskListener(VSPTaskListener listener);
}
