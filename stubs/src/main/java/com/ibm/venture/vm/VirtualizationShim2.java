// Stand-in for the hypervisor shim API (outside code, not served by any registry): a shim: one connection point to a kind of hypervisor manager.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskListener;

public interface VirtualizationShim2
{
    void setServiceID(String id);
    VSPTaskHandle<Void> start(VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> stop(VSPTaskCallback<? super Void> callback);
    /** The inventory of all the shim's endpoints. */
    VSPTaskHandle<PropertyData> getPropertyData(PropertyRequest request, VSPTaskCallback<? super PropertyData> callback);
    /** The inventory of one endpoint. */
    VSPTaskHandle<PropertyData> getPropertyData(String endpointId, PropertyRequest request, VSPTaskCallback<? super PropertyData> callback);
    void addTaskListener(VSPTaskListener listener);
    void removeTaskListener(VSPTaskListener listener);
}
