// Stand-in for the hypervisor shim API (outside code, not served by any registry): the first version's adapter for VM images.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Collection;

public interface VmImageSupport extends VirtualizationShimAdapter
{
    VSPTaskHandle<Void> deleteVmImage(String datastoreId, String path);
    VSPTaskHandle<Void> getVmImage(String localPath, String datastoreId, String remotePath);
    VSPTaskHandle<Collection<VmImageData>> getVmImageData();
    VSPTaskHandle<Void> putVmImage(String localPath, String datastoreId, String remotePath);
    VSPTaskHandle<String> registerVm(String datastoreId, String vmPath, String configFileName, String pmId);
    VSPTaskHandle<Void> unregisterVm(String vmId);
}
