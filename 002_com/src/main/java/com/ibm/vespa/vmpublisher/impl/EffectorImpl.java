/*
 * Routes each virtualization request to the shim that owns the given VM, physical machine,
 * datastore or endpoint id, as the activity publisher reports it. Each adapter getter returns a
 * new anonymous facade. Its methods look up the owning ShimData, take the matching adapter from it
 * and pass the call and the caller's callback to that adapter. A failed lookup throws
 * VVEffectorException, which error turns into a task handle that has already failed, so the
 * facades report failure through handles, callbacks and publisher events instead of throwing.
 * Registration calls wrap the caller's callback so that completed registrations add the new VM ids
 * to the publisher's shim map before the caller is told; task ids come from one static counter
 * that all instances share.
 */
package com.ibm.vespa.vmpublisher.impl;

import com.ibm.venture.vm.DatastoreFileSupport2;
import com.ibm.venture.vm.DatastoreFolderData;
import com.ibm.venture.vm.FileData;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.VirtualizationShim2;
import com.ibm.venture.vm.VmImageData;
import com.ibm.venture.vm.VmImageSupport2;
import com.ibm.venture.vm.VmRuntimeControl2;
import com.ibm.venture.vm.VmSnapshotData;
import com.ibm.venture.vm.VmSnapshotSupport2;
import com.ibm.venture.vm.appliance.VirtualApplianceSupport2;
import com.ibm.venture.vm.appliance.VmCacheData;
import com.ibm.venture.vm.appliance.VmRegistrationData;
import com.ibm.venture.vm.appliance.VmRegistrationOutput;
import com.ibm.venture.vm.ilmt.ILMTSupport2;
import com.ibm.vespa.util.task.VSPMutableTaskData;
import com.ibm.vespa.util.task.VSPTaskCallback;
import com.ibm.vespa.util.task.VSPTaskData;
import com.ibm.vespa.util.task.VSPTaskEvent;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskHandleWithResult;
import com.ibm.vespa.util.task.VSPTaskListener;
import com.ibm.vespa.util.task.VSPTaskStatus;
import com.ibm.ws.vm.runtime.effecter.VVEffectorException;
import com.ibm.ws.vm.runtime.effector2.VVEffector2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicLong;
import java.util.logging.Level;
import java.util.logging.Logger;

public class EffectorImpl implements VVEffector2 {
    /**
     * Class-wide logger created with no resource bundle; it is used only at FINE level, to trace
     * the VM ids added to the shim map after a registration completes.
     */
    static final Logger fsLog = Logger.getLogger(EffectorImpl.class.getName(), null);
    /**
     * Publisher that supplies every shim lookup, the shim map, listener registration and status
     * events; it is set once in the constructor and read by every lookup helper and by error.
     */
    ActivityPublisherImpl fPublisher = null;
    /**
     * Configuration taken from the publisher once, at construction time.
     */
    GlobalConfiguration fGlobalConfiguration = null;

    // Runs processStatusChanged before passing the status on to the original callback.
    private static abstract class CallbackForwarder<T> implements VSPTaskCallback<T> {
        /**
         * Callback that receives every progress and status change after processStatusChanged has
         * run; it is never null once the constructor has finished.
         */
        VSPTaskCallback<? super T> fOriginal = null;
        public CallbackForwarder(VSPTaskCallback<? super T> original) {
            fOriginal = original;
            // A null caller callback is replaced with a no-op, so both forwarding methods can call
            // fOriginal without a null check, and callers may pass null freely.
            if (fOriginal == null) {
                fOriginal = new VSPTaskCallback<T>() {
                    @Override
                    public void progressChanged(VSPTaskData data) {
                    }

                    @Override
                    public void statusChanged(VSPTaskData data, T result, Throwable error) {
                    }
                };
            }
        }

        @Override
        public final void progressChanged(VSPTaskData data) {
            // Progress changes pass straight through; only status changes get the extra
            // processing.
            fOriginal.progressChanged(data);
        }

        @Override
        public final void statusChanged(VSPTaskData data, T result, Throwable error) {
            // Order matters: the subclass hook runs first, so by the time the original callback
            // sees a COMPLETED status the shim map already holds the new VMs. Both forwarding
            // methods are final, so a subclass cannot skip forwarding to the original.
            processStatusChanged(data, result, error);
            fOriginal.statusChanged(data, result, error);
        }

        /**
         * Hook for subclasses; it receives the same data, result and error that the original
         * callback gets right after it.
         */
        protected abstract void processStatusChanged(VSPTaskData data, T result, Throwable error);
    }

    /**
     * pub must be non-null, since its configuration is read at once; the same publisher is kept
     * for the whole life of the effector.
     */
    public EffectorImpl(ActivityPublisherImpl pub) {
        fPublisher = pub;
        fGlobalConfiguration = fPublisher.getConfiguration();
    }

    @Override
    public void addTaskListener(VSPTaskListener listener) {
        // Listener handling is delegated, so listeners hear the task events the publisher raises,
        // including the failed-task events that error sends.
        fPublisher.addTaskListener(listener);
    }

    @Override
    public void removeTaskListener(VSPTaskListener listener) {
        fPublisher.removeTaskListener(listener);
    }

    private VirtualizationShim2 getShimFromEndPoint(String epId) throws VVEffectorException {
        // Resolves the whole shim for an endpoint id; a missing ShimData and a ShimData without a
        // shim both end in the same exception naming the endpoint.
        ShimData sd = fPublisher.getShimFromEndPoint(epId);
        if (sd != null) {
            VirtualizationShim2 vs = sd.getShim();
            if (vs != null) return vs;
        }
        throw new VVEffectorException("No VirtualizationShim was found for EndPoint " + epId);
    }

    private VirtualizationShim2 getShimFromDataStore(final String dsId) throws VVEffectorException {
        // Datastore variant of the same pattern: the null ShimData is checked here because the
        // publisher is called directly.
        ShimData sd = fPublisher.getShimFromDataStore(dsId);
        if (sd != null) {
            VirtualizationShim2 vs = sd.getShim();
            if (vs != null) return vs;
        }
        throw new VVEffectorException("No VirtualizationShim was found for DataStore " + dsId);
    }

    private VirtualizationShim2 getShimFromVM(String vmId) throws VVEffectorException {
        // The null ShimData check happens inside getShimDataFromVM, which throws, so only the shim
        // itself needs testing here.
        ShimData sd = getShimDataFromVM(vmId);
        VirtualizationShim2 vs = sd.getShim();
        if (vs != null) return vs;
        throw new VVEffectorException("No VirtualizationShim was found for VM " + vmId);
    }

    ShimData getShimDataFromVM(String vmId) throws VVEffectorException {
        // Base of every lookup by VM id: it returns the ShimData the publisher has for vmId or
        // throws, so callers never receive null.
        ShimData sd = fPublisher.getShimFromVM(vmId);
        if (sd != null) return sd;
        throw new VVEffectorException("No VirtualizationShim was found for VM " + vmId);
    }

    VmRuntimeControl2 getVmRuntimeControlFromVM(String vmId) throws VVEffectorException {
        // Two-step lookup used by most runtime-control calls; it gives the same result as calling
        // getShimDataFromVM and then getVmRuntimeControl, which startVm does by hand.
        ShimData sd = getShimDataFromVM(vmId);
        return getVmRuntimeControl(sd, vmId);
    }

    VmRuntimeControl2 getVmRuntimeControl(ShimData sd, String vmId) throws VVEffectorException {
        // sd must be non-null; vmId is used only to build the message when the shim offers no
        // runtime control.
        VmRuntimeControl2 vs = sd.getVmRuntimeControl();
        if (vs != null) return vs;
        throw new VVEffectorException("No VirtualizationShim was found for VM " + vmId);

    }

    private VirtualizationShim2 getShimFromPM(String pmId) throws VVEffectorException {
        ShimData sd = getShimDataFromPM(pmId);
        VirtualizationShim2 vs = sd.getShim();
        if (vs != null) return vs;
        throw new VVEffectorException("No VirtualizationShim was found for PM " + pmId);
    }

    ShimData getShimDataFromPM(String pmId) throws VVEffectorException {
        // PM counterpart of getShimDataFromVM: it never returns null and throws when the publisher
        // knows no shim for pmId.
        ShimData sd = fPublisher.getShimFromPM(pmId);
        if (sd != null) return sd;
        throw new VVEffectorException("No VirtualizationShim was found for PM " + pmId);
    }

    VmImageSupport2 getVmImageSupportFromDataStore(final String dsId) throws VVEffectorException {
        // The null ShimData is checked here because getShimFromDataStore is called directly, not
        // through a helper that throws.
        ShimData sd = fPublisher.getShimFromDataStore(dsId);
        if (sd != null) {
            VmImageSupport2 vs = sd.getVmImageSupport();
            if (vs != null) return vs;
        }
        throw new VVEffectorException("No VmImageSupport was found for DataStore " + dsId);
    }

    VmImageSupport2 getVmImageSupportFromVM(String vmId) throws VVEffectorException {
        ShimData sd = getShimDataFromVM(vmId);
        VmImageSupport2 vs = sd.getVmImageSupport();
        if (vs != null) return vs;
        throw new VVEffectorException("No VmImageSupport was found for VMid " + vmId);
    }

    VmSnapshotSupport2 getVmSnapshotSupportFromVM(String vmId) throws VVEffectorException {
        // Shares getShimDataFromVM with the runtime-control path, so an unknown VM and a shim
        // without snapshot support fail with different messages.
        ShimData sd = getShimDataFromVM(vmId);
        return getVmSnapshotSupport(sd, vmId);
    }

    VmSnapshotSupport2 getVmSnapshotSupport(ShimData sd, String vmId) throws VVEffectorException {
        // sd must be non-null; a shim may offer other adapters but not snapshots, and that case
        // throws.
        VmSnapshotSupport2 vs = sd.getVmSnapshotSupport();
        if (vs != null) return vs;
        throw new VVEffectorException("No VmSnapshotSupport was found for VMid " + vmId);
    }

    private VmImageSupport2 getVmImageSupportFromPM(String pmId) throws VVEffectorException {
        ShimData sd = getShimDataFromPM(pmId);
        VmImageSupport2 vs = sd.getVmImageSupport();
        if (vs != null) return vs;
        throw new VVEffectorException("No VmImageSupport was found for PMid " + pmId);
    }

    DatastoreFileSupport2 getDataStoreFileSupportFromDataStore(final String dsId) throws VVEffectorException {
        // Used by every datastore file call: the datastore id alone chooses the shim.
        ShimData sd = fPublisher.getShimFromDataStore(dsId);
        if (sd != null) {
            DatastoreFileSupport2 vs = sd.getDatastoreFileSupport();
            if (vs != null) return vs;
        }
        throw new VVEffectorException("No VirtualizationShim was found for DataStore " + dsId);
    }

    /**
     * A null sd, meaning no shim owns the id, throws too. The message names the shim id so the
     * failing shim can be identified.
     */
    VirtualApplianceSupport2 getVirtualApplianceSupport(ShimData sd) throws VVEffectorException {
        if (sd == null) throw new VVEffectorException("No VirtualizationShim was found for the given id");
        VirtualApplianceSupport2 vas = sd.getVirtualApplianceSupport();
        if (vas == null) throw new VVEffectorException("Shim " + sd.getShimId() + " does not support VirtualApplianceSupport adapter");
        return vas;
    }

    ILMTSupport2 getILMTSupport(ShimData sd) throws VVEffectorException {
        // Unlike getVirtualApplianceSupport, sd is not checked for null; its callers get it from
        // getShimDataFromVM or getShimDataFromPM, which throw rather than return null.
        ILMTSupport2 vas = sd.getILMTSupport();
        if (vas == null) throw new VVEffectorException("Shim " + sd.getShimId() + " does not support ILMTSupport adapter");
        return vas;
    }


    <T> VSPTaskHandle<T> error(String name, Throwable t, VSPTaskCallback<? super T> callback) {
        // Builds the handle for a request that failed before any shim saw it. Each call takes a
        // fresh id from the shared counter, such as "EffectorImpl.7".
        String id = getTaskId();
        VSPMutableTaskData td = new VSPMutableTaskData(id, name, 1);
        // The task data is marked FAILED with the current time before anything else can see it.
        td.setStatus(VSPTaskStatus.FAILED, System.currentTimeMillis());
        // Final copies let the anonymous handle capture the task data and the cause.
        final VSPTaskData td1 = td;
        final Throwable t1 = t;
        VSPTaskHandle<T> th = new VSPTaskHandle<T>() {

            @Override
            public VSPTaskData getTaskData() {
                return td1;
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                // A failed task is already finished, so cancel reports that nothing was cancelled,
                // and isCancelled agrees.
                return false;
            }

            @Override
            public T get() throws InterruptedException, ExecutionException {
                // Both get overloads throw at once, wrapping the original lookup error; the
                // timeout is not read, since the task is already done.
                throw new ExecutionException(t1);
            }

            @Override
            public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
                throw new ExecutionException(t1);
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }
        };

        // The caller's callback is notified synchronously, before the handle is returned, with a
        // null result and the error; a null callback is skipped.
        if (callback != null) {
            callback.statusChanged(td1, null, t);
        }
        // The publisher also receives a status event for the failed task, so registered task
        // listeners see lookup failures like any other failed task.
        fPublisher.statusChanged(new VSPTaskEvent(this, td, t));
        return th;
    }

    @Override
    public VmRuntimeControl2 getVmRuntimeControl() {
        // Each call returns a new stateless facade that looks up the VM's shim again on every
        // method call rather than keeping one.
        return new VmRuntimeControl2() {

            @Override
            public VirtualizationShim2 getShim2() {
                // The facade spans all shims, so it has no single shim to return and gives null.
                return null;
            }

            @Override
            public VSPTaskHandle<Void> suspendVm(String vmId, VSPTaskCallback<? super Void> callback) {
                try {
                    // Typical route: find the VM's ShimData, take its runtime control, and pass
                    // vmId and the callback on unchanged; any lookup failure becomes a failed
                    // handle named after the operation.
                    return getVmRuntimeControlFromVM(vmId).suspendVm(vmId, callback);
                } catch (VVEffectorException e) {
                    return error("suspendVm", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> startVm(String vmId, VSPTaskCallback<? super Void> callback) {
                try {
                    // Same route as the other calls, written as two explicit steps.
                    ShimData sd = getShimDataFromVM(vmId);
                    VmRuntimeControl2 control = getVmRuntimeControl(sd, vmId);
                    return control.startVm(vmId, callback);
                } catch (VVEffectorException e) {
                    return error("startVm", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> shutdownVm(String vmId, VSPTaskCallback<? super Void> callback) {
                try {
                    return getVmRuntimeControlFromVM(vmId).shutdownVm(vmId, callback);
                } catch (VVEffectorException e) {
                    return error("shutdownVm", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> setMemoryReservation(String vmId, int mB,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    // The value in megabytes goes to the shim as given; no range is checked here.
                    return getVmRuntimeControlFromVM(vmId).setMemoryReservation(vmId, mB, callback);
                } catch (VVEffectorException e) {
                    return error("setMemoryReservation", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> setMemoryLimit(String vmId, int mB, VSPTaskCallback<? super Void> callback) {
                try {
                    return getVmRuntimeControlFromVM(vmId).setMemoryLimit(vmId, mB, callback);
                } catch (VVEffectorException e) {
                    return error("setMemoryLimit", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> setCpuReservation(String vmId, int mHz, VSPTaskCallback<? super Void> callback) {
                try {
                    // The value in megahertz goes to the shim as given, as in the other limit and
                    // reservation calls.
                    return getVmRuntimeControlFromVM(vmId).setCpuReservation(vmId, mHz, callback);
                } catch (VVEffectorException e) {
                    return error("setCpuReservation", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> setCpuLimit(String vmId, int mHz, VSPTaskCallback<? super Void> callback) {
                try {
                    return getVmRuntimeControlFromVM(vmId).setCpuLimit(vmId, mHz, callback);
                } catch (VVEffectorException e) {
                    return error("setCpuLimit", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> pauseVm(String vmId, VSPTaskCallback<? super Void> callback) {
                try {
                    return getVmRuntimeControlFromVM(vmId).pauseVm(vmId, callback);
                } catch (VVEffectorException e) {
                    return error("pauseVm", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> migrateVm(String vmId, String targetPmId, VSPTaskCallback<? super Void> callback) {
                try {
                    // Only the VM's shim is looked up; targetPmId is passed on as given and is not
                    // resolved here.
                    return getVmRuntimeControlFromVM(vmId).migrateVm(vmId, targetPmId, callback);
                } catch (VVEffectorException e) {
                    return error("migrateVm", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Collection<String>> getPossibleHosts(String vmId,
                    VSPTaskCallback<? super Collection<String>> callback) {
                try {
                    // The result is the collection of host ids that the shim's task produces.
                    return getVmRuntimeControlFromVM(vmId).getPossibleHosts(vmId, callback);
                } catch (VVEffectorException e) {
                    return error("getPossibleHosts", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> forceShutdownVm(String vmId, VSPTaskCallback<? super Void> callback) {
                try {
                    return getVmRuntimeControlFromVM(vmId).forceShutdownVm(vmId, callback);
                } catch (VVEffectorException e) {
                    return error("forceShutdownVm", e, callback);
                }
            }
        };

    }
    @Override
    public VSPTaskHandle<PropertyData> getPropertyDataForEndPoint(Properties props,
            VSPTaskCallback<? super PropertyData> callback) {
        // No shim lookup happens here; the publisher builds the handle from the properties itself.
        return fPublisher.getPropertyDataForEndpoint(props, callback);
    }

    @Override
    public DatastoreFileSupport2 getDatastoreFileSupport() {
        // New file facade for each call; every method is routed by a datastore id.
        return new DatastoreFileSupport2() {


            @Override
            public VirtualizationShim2 getShim2() {
                return null;
            }

            @Override
            public VSPTaskHandle<Void> putFile(String localPath, String dataStoreId, String remotePath,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    // The same dataStoreId chooses the shim and is then passed on to it.
                    return getDataStoreFileSupportFromDataStore(dataStoreId).putFile(localPath, dataStoreId, remotePath,
                            callback);
                } catch (VVEffectorException e) {
                    return error("putFile", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Boolean> makeFolder(String dataStoreId, String path,
                    VSPTaskCallback<? super Boolean> callback) {
                try {
                    return getDataStoreFileSupportFromDataStore(dataStoreId).makeFolder(dataStoreId, path, callback);
                } catch (VVEffectorException e) {
                    return error("makeFolder", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<List<FileData>> listFiles(String dataStoreId, String remotePath,
                    VSPTaskCallback<? super List<FileData>> callback) {
                try {
                    return getDataStoreFileSupportFromDataStore(dataStoreId).listFiles(dataStoreId, remotePath, callback);
                } catch (VVEffectorException e) {
                    return error("listFiles", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> getFile(String localPath, String dataStoreId, String remotePath,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    return getDataStoreFileSupportFromDataStore(dataStoreId).getFile(localPath, dataStoreId, remotePath,
                            callback);
                } catch (VVEffectorException e) {
                    return error("getFile", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> deleteFile(String dataStoreId, String remotePath,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    return getDataStoreFileSupportFromDataStore(dataStoreId).deleteFile(dataStoreId, remotePath, callback);
                } catch (VVEffectorException e) {
                    return error("deleteFile", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> copyFile(String sourceDatastoreId, String sourcePath, String targetDatastoreId,
                    String targetPath, VSPTaskCallback<? super Void> callback) {
                try {
                    // A cross-datastore copy is routed by the source datastore only;
                    // targetDatastoreId reaches that shim unchanged.
                    return getDataStoreFileSupportFromDataStore(sourceDatastoreId).copyFile(sourceDatastoreId, sourcePath,
                            targetDatastoreId, targetPath, callback);
                } catch (VVEffectorException e) {
                    return error("copyFile", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> copyFile(String datastoreId, String sourcePath, String targetPath,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    // Copy within one datastore: both paths lie in datastoreId, which also chooses
                    // the shim.
                    return getDataStoreFileSupportFromDataStore(datastoreId).copyFile(datastoreId, sourcePath, targetPath,
                            callback);
                } catch (VVEffectorException e) {
                    return error("copyFile", e, callback);
                }
            }

        };
    }


    @Override
    public VmImageSupport2 getVmImageSupport() {
        // New image facade for each call; calls are routed by VM, PM or datastore id, depending on
        // which id the operation takes.
        return new VmImageSupport2() {

            @Override
            public VirtualizationShim2 getShim2() {
                return null;
            }

            @Override
            public VSPTaskHandle<Void> unregisterVm(String vmId, VSPTaskCallback<? super Void> callback) {
                try {
                    // Unregistering is routed by the VM id; the shim map is left unchanged here.
                    return getVmImageSupportFromVM(vmId).unregisterVm(vmId, callback);
                } catch (VVEffectorException e) {
                    return error("unregisterVm", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<String> registerVm(final String dataStoreId, String vmPath, String configFileName,
                    final String pmId, VSPTaskCallback<? super String> callback) {
                try {
                    // Registration is routed by the physical machine: the VM has no id to look up
                    // until the task returns one.
                    ShimData sd = getShimDataFromPM(pmId);
                    final VmImageSupport2 vs = sd.getVmImageSupport();
                    // Same check as getVmImageSupportFromPM, done inline because the ShimData
                    // itself is needed later for the map update.
                    if (vs == null) {
                        throw new VVEffectorException("No VirtualizationShim was found for PM " + pmId);
                    }
                    // Final copy for the callback below; the new VM id is recorded against this
                    // shim.
                    final ShimData sd1 = sd;
                    VSPTaskCallback<String> cb = new CallbackForwarder<String>(callback) {

                        @Override
                        protected void processStatusChanged(VSPTaskData pdata, String result, Throwable error) {
                            // Only a COMPLETED status changes the map, and other statuses pass
                            // straight to the caller. For example, a result "vm-42" becomes a
                            // one-element list that is added against sd1.
                            if (pdata.getStatus() == VSPTaskStatus.COMPLETED) {
                                ShimMap map = fPublisher.getShimMap();
                                Collection<String> vms = new ArrayList<String>();
                                vms.add(result);
                                if (fsLog.isLoggable(Level.FINE)) {
                                    fsLog.log(Level.FINE, "Adding VMs to map for " + sd1 + ": " + vms);
                                }
                                map.addVM(vms, sd1);
                            }
                        }
                    };
                    // The shim receives the wrapping callback, not the caller's, so the map update
                    // happens before the caller is notified.
                    return vs.registerVm(dataStoreId, vmPath, configFileName, pmId, cb);
                } catch (VVEffectorException e) {
                    return error("registerVm", e, callback);
                }
            }


            @Override
            public VSPTaskHandle<Void> putVmImage(String localPath, String dataStoreId, String remotePath,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    // Upload, download and delete of images are all routed by the datastore id.
                    return getVmImageSupportFromDataStore(dataStoreId).putVmImage(localPath, dataStoreId, remotePath, callback);
                } catch (VVEffectorException e) {
                    return error("putVmImage", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Collection<VmImageData>> getVmImageData(
                    VSPTaskCallback<? super Collection<VmImageData>> callback) {
                try {
                    // The image catalog comes from the publisher, not from one shim; a
                    // VVEffectorException it throws becomes a failed handle.
                    return fPublisher.getVmImageData(callback);
                } catch (VVEffectorException e) {
                    return error("getVmImageData", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> getVmImage(String localPath, String dataStoreId, String remotePath,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    return getVmImageSupportFromDataStore(dataStoreId).getVmImage(localPath, dataStoreId, remotePath, callback);
                } catch (VVEffectorException e) {
                    return error("getVmImage", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> deleteVmImage(String dataStoreId, String path,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    return getVmImageSupportFromDataStore(dataStoreId).deleteVmImage(dataStoreId, path, callback);
                } catch (VVEffectorException e) {
                    return error("deleteVmImage", e, callback);
                }
            }

        };
    }

    @Override
    public VmSnapshotSupport2 getVmSnapshotSupport() {
        // New snapshot facade for each call; every method is routed by the VM id.
        return new VmSnapshotSupport2() {

            @Override
            public VirtualizationShim2 getShim2() {
                return null;
            }

            @Override
            public VSPTaskHandle<Void> revertToSnapshot(String vmId, String snapshotId,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    // snapshotId is passed on as given; only vmId chooses the shim.
                    return getVmSnapshotSupportFromVM(vmId).revertToSnapshot(vmId, snapshotId, callback);
                } catch (VVEffectorException e) {
                    return error("revertToSnapshot", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<VmSnapshotData> getSnapshot(String vmId, String snapshotId, boolean refresh,
                    VSPTaskCallback<? super VmSnapshotData> callback) {
                try {
                    // refresh is passed to the shim unchanged, as in getAllSnapshots.
                    return getVmSnapshotSupportFromVM(vmId).getSnapshot(vmId, snapshotId, refresh, callback);
                } catch (VVEffectorException e) {
                    return error("getSnapshot", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<VmSnapshotData> getCurrentSnapshot(String vmId,
                    VSPTaskCallback<? super VmSnapshotData> callback) {
                try {
                    return getVmSnapshotSupportFromVM(vmId).getCurrentSnapshot(vmId, callback);
                } catch (VVEffectorException e) {
                    return error("getCurrentSnapshot", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Collection<VmSnapshotData>> getAllSnapshots(String vmId, boolean refresh,
                    VSPTaskCallback<? super Collection<VmSnapshotData>> callback) {
                try {
                    return getVmSnapshotSupportFromVM(vmId).getAllSnapshots(vmId, refresh, callback);
                } catch (VVEffectorException e) {
                    return error("getAllSnapshots", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> deleteSnapshot(String vmId, String snapshotId, boolean removeChildren,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    // removeChildren is passed to the shim unchanged.
                    return getVmSnapshotSupportFromVM(vmId).deleteSnapshot(vmId, snapshotId, removeChildren, callback);
                } catch (VVEffectorException e) {
                    return error("deleteSnapshot", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> deleteAllSnapshots(String vmId, VSPTaskCallback<? super Void> callback) {
                try {
                    return getVmSnapshotSupportFromVM(vmId).deleteAllSnapshots(vmId,  callback);
                } catch (VVEffectorException e) {
                    return error("deleteAllSnapshots", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<VmSnapshotData> createSnapshot(String vmId, String name, String description,
                    VSPTaskCallback<? super VmSnapshotData> callback) {
                try {
                    // Same route as getVmSnapshotSupportFromVM, written as two steps.
                    ShimData sd = getShimDataFromVM(vmId);
                    VmSnapshotSupport2 control = getVmSnapshotSupport(sd, vmId);
                    return control.createSnapshot(vmId, name, description, callback);
                } catch (VVEffectorException e) {
                    return error("createSnapshot", e, callback);
                }
            }


        };
    }

    // Always reports a completed task whose result is false.
    @Override
    public VSPTaskHandle<Boolean> isSupported(String endpointId, VSPTaskCallback<? super Boolean> callback) {
        // Neither endpointId nor callback is read; the answer is fixed, and the callback is not
        // called.
        final boolean isSupported = false;
        return new VSPTaskHandle<Boolean>() {

            @Override
            public VSPTaskData getTaskData() {
                // The task data is built once per handle, by the field initializer below, so each
                // isSupported call takes a new task id.
                return fTaskData;
            }

            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public Boolean get() throws InterruptedException, ExecutionException {
                // Both get overloads return false at once, boxed; the timeout is not read.
                return isSupported;
            }

            @Override
            public Boolean get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException,
            TimeoutException {
                return isSupported;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }
            // Field initializers and initializer blocks run in source order, so fTaskData exists
            // before the block below marks it done.
            VSPMutableTaskData fTaskData = new VSPMutableTaskData(getTaskId(),
                    "EffectorImpl.isSupported", 1);
            {
                // Progress is set to 1 and the status to COMPLETED with the current time, so the
                // handle looks finished from the start.
                fTaskData.setProgress(1);
                fTaskData.setStatus(VSPTaskStatus.COMPLETED, System.currentTimeMillis());
            }
        };

    }

    /**
     * Shared by all instances and all facades; incrementAndGet gives each caller a distinct
     * number, even across threads.
     */
    static AtomicLong fsCounter = new AtomicLong();
    static String getTaskId() {
        // The first id is "EffectorImpl.1", then "EffectorImpl.2", and so on.
        return "EffectorImpl." + fsCounter.incrementAndGet();
    }

    public VirtualApplianceSupport2 getVirtualApplianceSupport() {
        // The four uncached disk queries reach no shim and answer with an
        // UnsupportedOperationException; the other calls choose a shim by datastore, endpoint or
        // VM id.
        return new VirtualApplianceSupport2() {

            @Override
            public VSPTaskHandle<Map<String, Map<String, Float>>> getUncachedVirtualDiskSize(Collection<String> vmIds,
                    VSPTaskCallback<? super Map<String, Map<String, Float>>> callback) {
                String name = "getUncachedVirtualDiskSize";
                // The name labels the task, and the exception is passed to VSPTaskHandleWithResult
                // in place of a result.
                Exception error = new UnsupportedOperationException();
                return new VSPTaskHandleWithResult<Map<String, Map<String, Float>>>(name, callback, error);
            }

            @Override
            public VSPTaskHandle<Map<String, Float>> getUncachedVirtualDiskSize(String vmId,
                    VSPTaskCallback<? super Map<String, Float>> callback) {
                String name = "getUncachedVirtualDiskSize";
                Exception error = new UnsupportedOperationException();
                return new VSPTaskHandleWithResult<Map<String, Float>>(name, callback, error);
            }

            @Override
            public VSPTaskHandle<Collection<DatastoreFolderData>> getUncachedVirtualDiskInfo(final String vmId,
                    VSPTaskCallback<? super Collection<DatastoreFolderData>> callback) {
                String name = "getUncachedVirtualDiskInfo";
                Exception error = new UnsupportedOperationException();
                return new VSPTaskHandleWithResult<Collection<DatastoreFolderData>>(name, callback, error);
            }

            @Override
            public VSPTaskHandle<Map<String, Collection<DatastoreFolderData>>> getUncachedVirtualDiskInfo(
                    Collection<String> vmIds, VSPTaskCallback<? super Map<String, Collection<DatastoreFolderData>>> callback) {
                String name = "getUncachedVirtualDiskInfo";
                Exception error = new UnsupportedOperationException();
                return new VSPTaskHandleWithResult<Map<String, Collection<DatastoreFolderData>>>(name, callback, error);
            }

            @Override
            public VirtualizationShim2 getShim2() {
                return null;
            }

            @Override
            public VSPTaskHandle<Map<String, VmRegistrationOutput>> register(Map<String, VmRegistrationData> vmToRegDataMap,
                    String applianceOVF, boolean isForRecapture, VSPTaskCallback<? super Map<String, VmRegistrationOutput>> callback) {
                try {
                    // An empty map is rejected before any lookup, because there is no datastore to
                    // choose a shim from.
                    Collection<VmRegistrationData> values = vmToRegDataMap.values();
                    if (values.size() == 0) {
                        throw new VVEffectorException("No VMs to register");

                    }
                    // The shim is chosen from the datastore of the first entry the map iterates;
                    // every entry, whatever its datastore, is then sent to that shim.
                    VmRegistrationData data = values.iterator().next();
                    String dsid = data.getDatastoreId();
                    ShimData sd = fPublisher.getShimFromDataStore(dsid);
                    // A null ShimData from the datastore lookup is handled inside
                    // getVirtualApplianceSupport, which throws.
                    final VirtualApplianceSupport2 vas = getVirtualApplianceSupport(sd);
                    final ShimData sd1 = sd;
                    VSPTaskCallback<Map<String, VmRegistrationOutput>> cb = new CallbackForwarder<Map<String, VmRegistrationOutput>>(
                            callback) {

                        @Override
                        protected void processStatusChanged(VSPTaskData pdata, Map<String, VmRegistrationOutput> result,
                                Throwable error) {
                            // On completion, the registration id of each non-null output is
                            // collected and recorded against the shim that did the work. For
                            // example, outputs {a: id r1, b: null} add only [r1].
                            if (pdata.getStatus() == VSPTaskStatus.COMPLETED) {
                                ShimMap map = fPublisher.getShimMap();
                                Collection<String> vms = new ArrayList<String>();
                                for (VmRegistrationOutput vm : result.values()) {
                                    if (vm != null) {
                                        vms.add(vm.getRegistrationId());
                                    }
                                }
                                if (fsLog.isLoggable(Level.FINE)) {
                                    fsLog.log(Level.FINE, "Adding VMs to map for " + sd1 + ": " + vms);
                                }
                                map.addVM(vms, sd1);
                            }
                        }
                    };
                    // The shim receives the wrapping callback, so the caller is told of completion
                    // only after the map update.
                    return vas.register(vmToRegDataMap, applianceOVF, isForRecapture, cb);
                } catch (VVEffectorException e) {
                    return error("register", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<VmCacheData> isCached(Collection<String> datastoresToConsider, String applianceOVF,
                    VSPTaskCallback<? super VmCacheData> callback) {
                try {
                    // An empty collection is rejected, since the first datastore id is what
                    // chooses the shim.
                    if (datastoresToConsider.size() == 0) {
                        throw new VVEffectorException("No VMs to register");

                    }
                    // All datastores in the collection go to the shim of the first one.
                    String dsid = datastoresToConsider.iterator().next();
                    ShimData sd = fPublisher.getShimFromDataStore(dsid);
                    VirtualApplianceSupport2 vas = getVirtualApplianceSupport(sd);
                    return vas.isCached(datastoresToConsider, applianceOVF, callback);
                } catch (VVEffectorException e) {
                    return error("isCached", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Map<String, String>> stage(Map<String, String> vmForDatastore, String applianceOVF,
                    boolean isForRecapture, VSPTaskCallback<? super Map<String, String>> callback) {
                try {
                    // The map's values are datastore ids; the first value chooses the shim for all
                    // the entries.
                    Collection<String> values = vmForDatastore.values();
                    if (values.size() == 0) {
                        throw new VVEffectorException("No VMs to register");

                    }
                    String dsid = values.iterator().next();
                    ShimData sd = fPublisher.getShimFromDataStore(dsid);
                    VirtualApplianceSupport2 vas = getVirtualApplianceSupport(sd);
                    return vas.stage(vmForDatastore, applianceOVF, isForRecapture, callback);
                } catch (VVEffectorException e) {
                    return error("stage", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> cleanCache(String datastoreId, Collection<String> imagesToKeep,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    // One datastore chooses the shim; an unknown id ends in the generic no-shim
                    // error from getVirtualApplianceSupport.
                    ShimData sd = fPublisher.getShimFromDataStore(datastoreId);
                    VirtualApplianceSupport2 vas = getVirtualApplianceSupport(sd);
                    return vas.cleanCache(datastoreId, imagesToKeep, callback);
                } catch (VVEffectorException e) {
                    return error("cleanCache", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Void> cleanAllCaches(String endpointId, Collection<String> imagesToKeep,
                    VSPTaskCallback<? super Void> callback) {
                try {
                    // Routed by the endpoint id rather than by a datastore; a null ShimData again
                    // throws inside getVirtualApplianceSupport.
                    ShimData sd = fPublisher.getShimFromEndPoint(endpointId);
                    VirtualApplianceSupport2 vas = getVirtualApplianceSupport(sd);
                    return vas.cleanAllCaches(endpointId, imagesToKeep, callback);
                } catch (VVEffectorException e) {
                    return error("cleanAllCaches", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<String> capture(String vmId, String datastore, String vmLocation, String toLocation,
                    VSPTaskCallback<? super String> callback) {
                try {
                    // Capture is routed by the VM id; the datastore and both locations pass
                    // through unchanged.
                    ShimData sd = getShimDataFromVM(vmId);
                    VirtualApplianceSupport2 vas = getVirtualApplianceSupport(sd);
                    return vas.capture(vmId, datastore, vmLocation, toLocation, callback);
                } catch (VVEffectorException e) {
                    return error("capture", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<Map<String, Boolean>> addToCache(Map<String, String> vmForDatastore,
                    String applianceOVF, boolean isForRecapture, VSPTaskCallback<? super Map<String, Boolean>> callback) {
                try {
                    // Same routing rule as stage: the first datastore value chooses the shim for
                    // the whole map.
                    Collection<String> values = vmForDatastore.values();
                    if (values.size() == 0) {
                        throw new VVEffectorException("No VMs to register");
                    }
                    String dsid = values.iterator().next();
                    ShimData sd = fPublisher.getShimFromDataStore(dsid);
                    VirtualApplianceSupport2 vas = getVirtualApplianceSupport(sd);
                    return vas.addToCache(vmForDatastore, applianceOVF, isForRecapture, callback);
                } catch (VVEffectorException e) {
                    return error("addToCache", e, callback);
                }
            }
        };
    }

    @Override
    public ILMTSupport2 getILMTSupport() {
        // New facade for each call; a VM id and a PM id each resolve to their own shim.
        return new ILMTSupport2() {

            @Override
            public VirtualizationShim2 getShim2() {
                return null;
            }

            @Override
            public VSPTaskHandle<String> getVMIdForILMT(String vmId, VSPTaskCallback<? super String> callback) {
                try {
                    // getShimDataFromVM throws for an unknown VM, so getILMTSupport only has to
                    // check the adapter.
                    ShimData sd = getShimDataFromVM(vmId);
                    ILMTSupport2 is = getILMTSupport(sd);
                    return is.getVMIdForILMT(vmId, callback);
                } catch (VVEffectorException e) {
                    return error("getVMIdForILMT", e, callback);
                }
            }

            @Override
            public VSPTaskHandle<String> getPMIdForILMT(String pmId, VSPTaskCallback<? super String> callback) {
                try {
                    // getShimDataFromPM throws for an unknown PM, so the non-null rule of
                    // getILMTSupport holds here too.
                    ShimData sd = getShimDataFromPM(pmId);
                    ILMTSupport2 is = getILMTSupport(sd);
                    return is.getPMIdForILMT(pmId, callback);
                } catch (VVEffectorException e) {
                    return error("getPMIdForILMT", e, callback);
                }
            }
        };

    }

    /**
     * Nothing is released here; the effector and its facades hold no resources of their own.
     */
    @Override
    public void destroy() {
    }

}
