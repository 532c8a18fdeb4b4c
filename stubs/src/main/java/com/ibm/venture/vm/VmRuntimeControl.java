// Stand-in for the hypervisor shim API (outside code, not served by any registry): the first version's adapter that starts, stops and sizes VMs.
package com.ibm.venture.vm;

import com.ibm.vespa.util.task.VSPTaskHandle;

import java.util.Collection;

public interface VmRuntimeControl extends VirtualizationShimAdapter
{
    VSPTaskHandle<Void> forceShutdownVm(String vmId);
    VSPTaskHandle<Collection<String>> getPossibleHosts(String vmId);
    VSPTaskHandle<Void> migrateVm(String vmId, String targetPmId);
    VSPTaskHandle<Void> pauseVm(String vmId);
    VSPTaskHandle<Void> setCpuLimit(String vmId, int mHz);
    VSPTaskHandle<Void> setCpuReservation(String vmId, int mHz);
    VSPTaskHandle<Void> setMemoryLimit(String vmId, int mB);
    VSPTaskHandle<Void> setMemoryReservation(String vmId, int mB);
    VSPTaskHandle<Void> shutdownVm(String vmId);
    VSPTaskHandle<Void> startVm(String vmId);
    VSPTaskHandle<Void> suspendVm(String vmId);
}
