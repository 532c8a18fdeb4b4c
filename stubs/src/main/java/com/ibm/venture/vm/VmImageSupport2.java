// Stand-in for the hypervisor shim API (outside code, not served by any registry): the adapter for VM images.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Collection;

public interface VmImageSupport2 extends VirtualizationShimAdapter2
{
    VSPTaskHandle<Void> deleteVmImage(String datastoreId, String path, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> getVmImage(String localPath, String datastoreId, String remotePath, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Collection<VmImageData>> getVmImageData(VSPTaskCallback<? super Collection<VmImageData>> callback);
    VSPTaskHandle<Void> putVmImage(String localPath, String datastoreId, String remotePath, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<String> registerVm(String datastoreId, String vmPath, String configFileName, String pmId, VSPTaskCallback<? super String> callback);
    VSPTaskHandle<Void> unregisterVm(String vmId, VSPTaskCallback<? super Void> callback);
}
