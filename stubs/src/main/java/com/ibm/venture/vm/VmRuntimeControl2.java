// Stand-in for the hypervisor shim API (outside code, not served by any registry): the adapter that starts, stops and sizes VMs.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Collection;

public interface VmRuntimeControl2 extends VirtualizationShimAdapter2
{
    VSPTaskHandle<Void> forceShutdownVm(String vmId, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Collection<String>> getPossibleHosts(String vmId, VSPTaskCallback<? super Collection<String>> callback);
    VSPTaskHandle<Void> migrateVm(String vmId, String targetPmId, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> pauseVm(String vmId, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> setCpuLimit(String vmId, int mHz, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> setCpuReservation(String vmId, int mHz, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> setMemoryLimit(String vmId, int mB, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> setMemoryReservation(String vmId, int mB, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> shutdownVm(String vmId, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> startVm(String vmId, VSPTaskCallback<? super Void> callback);
    VSPTaskHandle<Void> suspendVm(String vmId, VSPTaskCallback<? super Void> callback);
}
