// Stand-in for a hypervisor shim (outside code, not served by any registry): it reaches each endpoint's url over TCP
// and reports the endpoint's connection. It speaks no hypervisor protocol, so it knows no machines and refuses
// operations on VMs.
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

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * An endpoint is configured with at least a url; connecting opens (and closes) a TCP connection to
 * the url's host and port, and a reachable endpoint counts as logged in. Every task is done when
 * its call returns.
 */
public class SocketProbeShim implements VirtualizationShim2
{
    private String fServiceId = null;
    private final Map<String, Properties> fConfigs = new HashMap<String, Properties>();
    private final Map<String, Constants.ConnectionStatus> fStatus = new HashMap<String, Constants.ConnectionStatus>();
    private final Map<String, Throwable> fLastErrors = new HashMap<String, Throwable>();
    private final Collection<EndpointListener> fEndpointListeners = new CopyOnWriteArrayList<EndpointListener>();
    private final Collection<VSPTaskListener> fTaskListeners = new CopyOnWriteArrayList<VSPTaskListener>();

    /** Registers this shim, with its endpoint and runtime-control adapters, with the process's shim factory. */
    public static void registerAllContributions()
    {
        VSPBasicInstanceFactory<SocketProbeShim> f = new VSPBasicInstanceFactory<SocketProbeShim>(SocketProbeShim.class);
        f.addAdapterFactory(EndpointSupport2.class, new VSPStandardAdapterFactory<Endpoints, SocketProbeShim>(Endpoints.class, SocketProbeShim.class));
        f.addAdapterFactory(VmRuntimeControl2.class, new VSPStandardAdapterFactory<RuntimeControl, SocketProbeShim>(RuntimeControl.class, SocketProbeShim.class));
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

    /** The logged-in endpoints that the request asks for. */
    public synchronized VSPTaskHandle<PropertyData> getPropertyData(PropertyRequest request, VSPTaskCallback<? super PropertyData> callback)
    {
        PropertyDataImpl data = new PropertyDataImpl();
        for (String id : fConfigs.keySet()) {
            if (fStatus.get(id) == Constants.ConnectionStatus.LOGGED_IN) addEndpoint(data, id, request);
        }
        return done("getPropertyData", (PropertyData) data, callback);
    }

    /** Fails, with the last connection error as cause, while the endpoint is not logged in. */
    public synchronized VSPTaskHandle<PropertyData> getPropertyData(String endpointId, PropertyRequest request, VSPTaskCallback<? super PropertyData> callback)
    {
        if (fStatus.get(endpointId) != Constants.ConnectionStatus.LOGGED_IN) {
            return failed("getPropertyData", new VirtualizationShimException("Endpoint " + endpointId + " is not connected",
                    fLastErrors.get(endpointId), endpointId), callback);
        }
        PropertyDataImpl data = new PropertyDataImpl();
        addEndpoint(data, endpointId, request);
        return done("getPropertyData", (PropertyData) data, callback);
    }

    private void addEndpoint(PropertyDataImpl data, String id, PropertyRequest request)
    {
        Constants.EntityType me = Constants.EntityType.MANAGEMENT_ENDPOINT;
        if (request.allEntitiesIncluded(me) || request.getEntityIds(me).contains(id)) {
            ManagementEndpointDataImpl d = new ManagementEndpointDataImpl(id);
            d.setDisplayName(fConfigs.get(id).getProperty("url"));
            d.setConnectionStatus(fStatus.get(id));
            data.add(d);
        }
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

    private void setStatus(String id, Constants.ConnectionStatus status, Throwable error)
    {
        synchronized (this) {
            fStatus.put(id, status);
            if (error != null) fLastErrors.put(id, error);
        }
        EndpointEvent event = new EndpointEvent(id, status);
        for (EndpointListener l : fEndpointListeners) l.statusChanged(event);
    }

    VSPTaskHandle<Void> connect(String id, VSPTaskCallback<? super Void> callback)
    {
        Properties p;
        synchronized (this) {
            p = fConfigs.get(id);
        }
        if (p == null) {
            return failed("connectEndpoint", new BadParameterException("Endpoint " + id + " is not configured", null, id), callback);
        }
        String url = p.getProperty("url");
        setStatus(id, Constants.ConnectionStatus.CONNECTING, null);
        try (Socket socket = new Socket()) {
            URI uri = URI.create(url);
            int port = uri.getPort() != -1 ? uri.getPort() : ("https".equals(uri.getScheme()) ? 443 : 80);
            socket.connect(new InetSocketAddress(uri.getHost(), port), Integer.parseInt(p.getProperty("timeout", "60000")));
            setStatus(id, Constants.ConnectionStatus.LOGGED_IN, null);
            return done("connectEndpoint", (Void) null, callback);
        } catch (IOException | IllegalArgumentException | NullPointerException e) {
            VirtualizationShimException error = new VirtualizationShimException("Unable to connect to endpoint " + id + " at " + url, e, id);
            setStatus(id, Constants.ConnectionStatus.FAILED, error);
            return failed("connectEndpoint", error, callback);
        }
    }

    @Override
    public String toString() { return "SocketProbeShim(" + fServiceId + ", " + fStatus + ")"; }

    /** The endpoint adapter. */
    public static class Endpoints implements EndpointSupport2
    {
        private final SocketProbeShim fShim;

        public Endpoints(SocketProbeShim shim) { fShim = shim; }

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

        /** Result: whether the endpoint is new or its properties changed. */
        public VSPTaskHandle<Boolean> configureEndpoint(String endpointId, Properties props, VSPTaskCallback<? super Boolean> callback)
        {
            Properties copy = new Properties();
            copy.putAll(props);
            Boolean changed;
            synchronized (fShim) {
                changed = !copy.equals(fShim.fConfigs.put(endpointId, copy));
                fShim.fStatus.putIfAbsent(endpointId, Constants.ConnectionStatus.DISCONNECTED);
            }
            EndpointEvent event = new EndpointEvent(endpointId, getConnectionStatus(endpointId));
            for (EndpointListener l : fShim.fEndpointListeners) l.endpointConfigured(event);
            return fShim.done("configureEndpoint", changed, callback);
        }

        public VSPTaskHandle<Void> connectEndpoint(String endpointId, VSPTaskCallback<? super Void> callback)
        {
            return fShim.connect(endpointId, callback);
        }

        public VSPTaskHandle<Void> removeEndpoint(String endpointId, VSPTaskCallback<? super Void> callback)
        {
            synchronized (fShim) {
                fShim.fConfigs.remove(endpointId);
                fShim.fStatus.remove(endpointId);
                fShim.fLastErrors.remove(endpointId);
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

    /** The runtime-control adapter: the shim knows no VMs, so each operation fails. */
    public static class RuntimeControl implements VmRuntimeControl2
    {
        private final SocketProbeShim fShim;

        public RuntimeControl(SocketProbeShim shim) { fShim = shim; }

        public VirtualizationShim2 getShim2() { return fShim; }

        private <T> VSPTaskHandle<T> unknown(String operation, String vmId, VSPTaskCallback<? super T> callback)
        {
            return fShim.failed(operation, new BadParameterException("VM " + vmId + " is not known to " + fShim, null, null), callback);
        }

        public VSPTaskHandle<Void> forceShutdownVm(String vmId, VSPTaskCallback<? super Void> c) { return unknown("forceShutdownVm", vmId, c); }
        public VSPTaskHandle<Collection<String>> getPossibleHosts(String vmId, VSPTaskCallback<? super Collection<String>> c) { return unknown("getPossibleHosts", vmId, c); }
        public VSPTaskHandle<Void> migrateVm(String vmId, String targetPmId, VSPTaskCallback<? super Void> c) { return unknown("migrateVm", vmId, c); }
        public VSPTaskHandle<Void> pauseVm(String vmId, VSPTaskCallback<? super Void> c) { return unknown("pauseVm", vmId, c); }
        public VSPTaskHandle<Void> setCpuLimit(String vmId, int mHz, VSPTaskCallback<? super Void> c) { return unknown("setCpuLimit", vmId, c); }
        public VSPTaskHandle<Void> setCpuReservation(String vmId, int mHz, VSPTaskCallback<? super Void> c) { return unknown("setCpuReservation", vmId, c); }
        public VSPTaskHandle<Void> setMemoryLimit(String vmId, int mB, VSPTaskCallback<? super Void> c) { return unknown("setMemoryLimit", vmId, c); }
        public VSPTaskHandle<Void> setMemoryReservation(String vmId, int mB, VSPTaskCallback<? super Void> c) { return unknown("setMemoryReservation", vmId, c); }
        public VSPTaskHandle<Void> shutdownVm(String vmId, VSPTaskCallback<? super Void> c) { return unknown("shutdownVm", vmId, c); }
        public VSPTaskHandle<Void> startVm(String vmId, VSPTaskCallback<? super Void> c) { return unknown("startVm", vmId, c); }
        public VSPTaskHandle<Void> suspendVm(String vmId, VSPTaskCallback<? super Void> c) { return unknown("suspendVm", vmId, c); }
    }
}
