// Stand-in for the hypervisor shim API (outside code, not served by any registry): the adapter for VM snapshots.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Collection;

public interface VmSnapshotSupport2 extends VirtualizationShimAdapter2
{
    VSPTaskHandle<VmSnapshotData> createSnapshot(String vmId, String displayName, String description, VSPTaskCallback<? super VmSnapshotData> callback);
    VSPTaskHandle<Void> deleteAllSnapshots(String vmId, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> deleteSnapshot(String vmId, String uuid, boolean removeChildren, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Collection<VmSnapshotData>> getAllSnapshots(String vmId, boolean omitData, VSPTaskCallback<? super Collection<VmSnapshotData>> callback);
    VSPTaskHandle<VmSnapshotData> getCurrentSnapshot(String vmId, VSPTaskCallback<? super VmSnapshotData> callback);
    VSPTaskHandle<VmSnapshotData> getSnapshot(String vmId, String uuid, boolean omitData, VSPTaskCallback<? super VmSnapshotData> callback);
    VSPTaskHandle<Void> revertToSnapshot(String vmId, String uuid, VSPTaskCallback<? super Void> callback);
}
