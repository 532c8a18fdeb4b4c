// Stand-in for a hypervisor shim (outside code, not served by any registry) and the hypervisor it manages: each
// endpoint holds in memory the host and the virtual machines that its settings name, and the VM operations are carried
// out on those machines. It opens no connection to the endpoint's url.
package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.BadParameterException;
import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.EndpointEvent;
import com.ibm.venture.vm.EndpointListener;
import com.ibm.venture.vm.EndpointSupport2;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.PropertyRequest;
import com.ibm.venture.vm.VirtualizationShim2;
import com.ibm.venture.vm.VirtualizationShimException;
import com.ibm.venture.vm.VirtualizationShimFactories;
import com.ibm.venture.vm.VmRuntimeControl2;
import com.ibm.vespa.util.factory.VSPBasicInstanceFactory;
import com.ibm.vespa.util.factory.VSPStandardAdapterFactory;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskEvent;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskHandleWithResult;
import com.ibm.vespa.util.task.VSPTaskListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;
import java.util.logging.Logger;

/**
 * An endpoint is configured with a url, a host and machines (numbers apart by commas or blanks); they get the ids
 * "V:" + url + "#HostSystem#" + host and "V:" + url + "#VirtualMachine#" + number, the machines powered off on the
 * host. Connecting a configured endpoint logs it in. Every task is done when its call returns; an operation on a
 * machine that no endpoint holds fails.
 */
public class MemoryHypervisorShim implements VirtualizationShim2
{
    private static final Logger fsLog = Logger.getLogger(MemoryHypervisorShim.class.getName());

    private String fServiceId = null;
    private final Map<String, Properties> fConfigs = new HashMap<String, Properties>();
    private final Map<String, Constants.ConnectionStatus> fStatus = new HashMap<String, Constants.ConnectionStatus>();
    private final Map<String, PmDataImpl> fHosts = new HashMap<String, PmDataImpl>();
    private final Map<String, VmDataImpl> fMachines = new HashMap<String, VmDataImpl>();
    private final Collection<EndpointListener> fEndpointListeners = new CopyOnWriteArrayList<EndpointListener>();
    private final Collection<VSPTaskListener> fTaskListeners = new CopyOnWriteArrayList<VSPTaskListener>();

    /** Registers this shim, with its endpoint and runtime-control adapters, with the process's shim factory. */
    public static void registerAllContributions()
    {
        VSPBasicInstanceFactory<MemoryHypervisorShim> f = new VSPBasicInstanceFactory<MemoryHypervisorShim>(MemoryHypervisorShim.class);
        f.addAdapterFactory(EndpointSupport2.class, new VSPStandardAdapterFactory<Endpoints, MemoryHypervisorShim>(Endpoints.class, MemoryHypervisorShim.class));
        f.addAdapterFactory(VmRuntimeControl2.class, new VSPStandardAdapterFactory<RuntimeControl, MemoryHypervisorShim>(RuntimeControl.class, MemoryHypervisorShim.class));
        VirtualizationShimFactories.getInstance2().addInstanceFactory(f);
    }

    public void setServiceID(String id) { fServiceId = id; }

    public VSPTaskHandle<Void> start(VSPTaskCallback<? super Void> callback) { return done("start", (Void) null, callback); }

    public VSPTaskHandle<Void> stop(VSPTaskCallback<? super Void> callback)
    {
        synchronized (this) {
            fStatus.replaceAll((id, s) -> Constants.ConnectionStatus.DISCONNECTED);
        }
        return done("stop", (Void) null, callback);
    }

    public void addTaskListener(VSPTaskListener listener) { fTaskListeners.add(listener); }

    public void removeTaskListener(VSPTaskListener listener) { fTaskListeners.remove(listener); }

    /** What the request asks for of the logged-in endpoints. */
    public synchronized VSPTaskHandle<PropertyData> getPropertyData(PropertyRequest request, VSPTaskCallback<? super PropertyData> callback)
    {
        PropertyDataImpl data = new PropertyDataImpl();
        for (String id : fConfigs.keySet()) {
            if (fStatus.get(id) == Constants.ConnectionStatus.LOGGED_IN) addEndpoint(data, id, request);
        }
        return done("getPropertyData", (PropertyData) data, callback);
    }

    /** Fails while the endpoint is not logged in. */
    public synchronized VSPTaskHandle<PropertyData> getPropertyData(String endpointId, PropertyRequest request, VSPTaskCallback<? super PropertyData> callback)
    {
        if (fStatus.get(endpointId) != Constants.ConnectionStatus.LOGGED_IN) {
            return failed("getPropertyData", new VirtualizationShimException("Endpoint " + endpointId + " is not connected", null, endpointId), callback);
        }
        PropertyDataImpl data = new PropertyDataImpl();
        addEndpoint(data, endpointId, request);
        return done("getPropertyData", (PropertyData) data, callback);
    }

    private void addEndpoint(PropertyDataImpl data, String id, PropertyRequest request)
    {
        if (asked(request, Constants.EntityType.MANAGEMENT_ENDPOINT, id)) {
            ManagementEndpointDataImpl d = new ManagementEndpointDataImpl(id);
            d.setDisplayName(fConfigs.get(id).getProperty("url"));
            d.setConnectionStatus(fStatus.get(id));
            data.add(d);
        }
        PmDataImpl host = fHosts.get(id);
        if (asked(request, Constants.EntityType.PM, host.getId())) data.add(host.deepCopy());
        for (VmDataImpl vm : fMachines.values()) {
            if (id.equals(vm.getManagementEndpointId()) && asked(request, Constants.EntityType.VM, vm.getId())) data.add(vm.deepCopy());
        }
    }

    private static boolean asked(PropertyRequest request, Constants.EntityType type, String id)
    {
        return request.allEntitiesIncluded(type) || request.getEntityIds(type).contains(id);
    }

    private <T> VSPTaskHandle<T> done(String name, T result, VSPTaskCallback<? super T> callback)
    {
        VSPTaskHandle<T> h = new VSPTaskHandleWithResult<T>(name, callback, result);
        for (VSPTaskListener l : fTaskListeners) l.statusChanged(new VSPTaskEvent(this, h.getTaskData()));
        return h;
    }

    private <T> VSPTaskHandle<T> failed(String name, Throwable error, VSPTaskCallback<? super T> callback)
    {
        VSPTaskHandle<T> h = new VSPTaskHandleWithResult<T>(name, callback, error);
        for (VSPTaskListener l : fTaskListeners) l.statusChanged(new VSPTaskEvent(this, h.getTaskData(), error));
        return h;
    }

    /** Carries out the operation on the machine, or fails if no endpoint holds it. */
    private VSPTaskHandle<Void> onMachine(String operation, String vmId, Consumer<VmDataImpl> change, VSPTaskCallback<? super Void> callback)
    {
        synchronized (this) {
            VmDataImpl vm = fMachines.get(vmId);
            if (vm == null) {
                return failed(operation, new BadParameterException("VM " + vmId + " is not known to " + this, null, null), callback);
            }
            change.accept(vm);
            fsLog.info(operation + " carried out on " + vm);
        }
        return done(operation, (Void) null, callback);
    }

    @Override
    public String toString() { return "MemoryHypervisorShim(" + fServiceId + ", " + fStatus + ")"; }

    /** The endpoint adapter. */
    public static class Endpoints implements EndpointSupport2
    {
        private final MemoryHypervisorShim fShim;

        public Endpoints(MemoryHypervisorShim shim) { fShim = shim; }

        public VirtualizationShim2 getShim2() { return fShim; }

        public Properties getEndpointProperties(String endpointId)
        {
            synchronized (fShim) {
                Properties p = fShim.fConfigs.get(endpointId);
                if (p == null) return null;
                Properties copy = new Properties();
                copy.putAll(p);
                return copy;
            }
        }

        /** Result: whether the endpoint is new or its properties changed; a change sets up its host and machines anew. */
        public VSPTaskHandle<Boolean> configureEndpoint(String endpointId, Properties props, VSPTaskCallback<? super Boolean> callback)
        {
            Properties copy = new Properties();
            copy.putAll(props);
            Boolean changed;
            synchronized (fShim) {
                changed = !copy.equals(fShim.fConfigs.put(endpointId, copy));
                fShim.fStatus.putIfAbsent(endpointId, Constants.ConnectionStatus.DISCONNECTED);
                if (changed) {
                    String url = copy.getProperty("url");
                    PmDataImpl host = new PmDataImpl("V:" + url + "#HostSystem#" + copy.getProperty("host"));
                    host.setManagementEndpointId(endpointId);
                    host.setPowerState(Constants.PowerState.POWERED_ON);
                    fShim.fHosts.put(endpointId, host);
                    fShim.fMachines.values().removeIf(vm -> endpointId.equals(vm.getManagementEndpointId()));
                    for (String n : copy.getProperty("machines", "").split("[,\\s]+")) {
                        if (n.isEmpty()) continue;
                        VmDataImpl vm = new VmDataImpl("V:" + url + "#VirtualMachine#" + n);
                        vm.setManagementEndpointId(endpointId);
                        vm.setHostId(host.getId());
                        vm.setPowerState(Constants.PowerState.POWERED_OFF);
                        fShim.fMachines.put(vm.getId(), vm);
                    }
                }
            }
            EndpointEvent event = new EndpointEvent(endpointId, getConnectionStatus(endpointId));
            for (EndpointListener l : fShim.fEndpointListeners) l.endpointConfigured(event);
            return fShim.done("configureEndpoint", changed, callback);
        }

        /** A configured endpoint is logged in; nothing is sent to its url. */
        public VSPTaskHandle<Void> connectEndpoint(String endpointId, VSPTaskCallback<? super Void> callback)
        {
            synchronized (fShim) {
                if (!fShim.fConfigs.containsKey(endpointId)) {
                    return fShim.failed("connectEndpoint", new BadParameterException("Endpoint " + endpointId + " is not configured", null, endpointId), callback);
                }
                fShim.fStatus.put(endpointId, Constants.ConnectionStatus.LOGGED_IN);
            }
            EndpointEvent event = new EndpointEvent(endpointId, Constants.ConnectionStatus.LOGGED_IN);
            for (EndpointListener l : fShim.fEndpointListeners) l.statusChanged(event);
            return fShim.done("connectEndpoint", (Void) null, callback);
        }

        public VSPTaskHandle<Void> removeEndpoint(String endpointId, VSPTaskCallback<? super Void> callback)
        {
            synchronized (fShim) {
                fShim.fConfigs.remove(endpointId);
                fShim.fStatus.remove(endpointId);
                fShim.fHosts.remove(endpointId);
                fShim.fMachines.values().removeIf(vm -> endpointId.equals(vm.getManagementEndpointId()));
            }
            EndpointEvent event = new EndpointEvent(endpointId, Constants.ConnectionStatus.DISCONNECTED);
            for (EndpointListener l : fShim.fEndpointListeners) l.endpointRemoved(event);
            return fShim.done("removeEndpoint", (Void) null, callback);
        }

        public Constants.ConnectionStatus getConnectionStatus(String endpointId)
        {
            synchronized (fShim) {
                Constants.ConnectionStatus s = fShim.fStatus.get(endpointId);
                return s == null ? Constants.ConnectionStatus.UNKNOWN : s;
            }
        }

        public void addEndpointListener(EndpointListener listener) { fShim.fEndpointListeners.add(listener); }

        public void removeEndpointListener(EndpointListener listener) { fShim.fEndpointListeners.remove(listener); }
    }

    /** The runtime-control adapter: each operation changes the record of the machine it names. */
    public static class RuntimeControl implements VmRuntimeControl2
    {
        private final MemoryHypervisorShim fShim;

        public RuntimeControl(MemoryHypervisorShim shim) { fShim = shim; }

        public VirtualizationShim2 getShim2() { return fShim; }

        private VSPTaskHandle<Void> power(String operation, String vmId, Constants.PowerState state, VSPTaskCallback<? super Void> c)
        {
            return fShim.onMachine(operation, vmId, vm -> vm.setPowerState(state), c);
        }

        public VSPTaskHandle<Void> startVm(String vmId, VSPTaskCallback<? super Void> c) { return power("startVm", vmId, Constants.PowerState.POWERED_ON, c); }
        public VSPTaskHandle<Void> shutdownVm(String vmId, VSPTaskCallback<? super Void> c) { return power("shutdownVm", vmId, Constants.PowerState.POWERED_OFF, c); }
        public VSPTaskHandle<Void> forceShutdownVm(String vmId, VSPTaskCallback<? super Void> c) { return power("forceShutdownVm", vmId, Constants.PowerState.POWERED_OFF, c); }
        public VSPTaskHandle<Void> suspendVm(String vmId, VSPTaskCallback<? super Void> c) { return power("suspendVm", vmId, Constants.PowerState.SUSPENDED, c); }
        public VSPTaskHandle<Void> pauseVm(String vmId, VSPTaskCallback<? super Void> c) { return power("pauseVm", vmId, Constants.PowerState.SUSPENDED, c); }
        public VSPTaskHandle<Void> setCpuLimit(String vmId, int mHz, VSPTaskCallback<? super Void> c) { return fShim.onMachine("setCpuLimit", vmId, vm -> vm.setCpuLimit((float) mHz), c); }
        public VSPTaskHandle<Void> setCpuReservation(String vmId, int mHz, VSPTaskCallback<? super Void> c) { return fShim.onMachine("setCpuReservation", vmId, vm -> vm.setCpuReservation((float) mHz), c); }
        public VSPTaskHandle<Void> setMemoryLimit(String vmId, int mB, VSPTaskCallback<? super Void> c) { return fShim.onMachine("setMemoryLimit", vmId, vm -> vm.setMemoryLimit((float) mB), c); }
        public VSPTaskHandle<Void> setMemoryReservation(String vmId, int mB, VSPTaskCallback<? super Void> c) { return fShim.onMachine("setMemoryReservation", vmId, vm -> vm.setMemoryReservation((float) mB), c); }

        /** Moves the machine to a host that the shim holds. */
        public VSPTaskHandle<Void> migrateVm(String vmId, String targetPmId, VSPTaskCallback<? super Void> c)
        {
            synchronized (fShim) {
                boolean held = false;
                for (PmDataImpl host : fShim.fHosts.values()) held |= host.getId().equals(targetPmId);
                if (!held) return fShim.failed("migrateVm", new BadParameterException("Host " + targetPmId + " is not known to " + fShim, null, null), c);
                return fShim.onMachine("migrateVm", vmId, vm -> vm.setHostId(targetPmId), c);
            }
        }

        /** The hosts that the shim holds. */
        public VSPTaskHandle<Collection<String>> getPossibleHosts(String vmId, VSPTaskCallback<? super Collection<String>> c)
        {
            synchronized (fShim) {
                if (!fShim.fMachines.containsKey(vmId)) {
                    return fShim.failed("getPossibleHosts", new BadParameterException("VM " + vmId + " is not known to " + fShim, null, null), c);
                }
                Collection<String> ids = new ArrayList<String>();
                for (PmDataImpl host : fShim.fHosts.values()) ids.add(host.getId());
                return fShim.done("getPossibleHosts", ids, c);
            }
        }
    }
}
