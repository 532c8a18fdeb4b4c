/*
 * Adapts the VVEffector family of interfaces onto a VVEffector2Base. Each operation fetches the
 * matching facet of fBase, forwards its arguments unchanged with a trailing null, and returns the
 * task handle it gets back. The file, image and snapshot support getters return this object, while
 * the appliance and ILMT getters build fresh anonymous adapters over fBase. Because no call passes
 * a listener, task events reach callers only through addTaskListener on fBase or through the
 * returned handles.
 */
package com.ibm.ws.vm.runtime.effecter.p2pimpl;

import com.ibm.venture.vm.FileData;
import com.ibm.venture.vm.PropertyData;
import com.ibm.venture.vm.VmImageData;
import com.ibm.venture.vm.VmSnapshotData;
import com.ibm.venture.vm.appliance.VmCacheData;
import com.ibm.venture.vm.appliance.VmRegistrationData;
import com.ibm.venture.vm.appliance.VmRegistrationOutput;
import com.ibm.vespa.util.task.VSPTaskHandle;
import com.ibm.vespa.util.task.VSPTaskListener;
import com.ibm.ws.vm.runtime.effecter.DatastoreFileSupport;
import com.ibm.ws.vm.runtime.effecter.ILMTSupport;
import com.ibm.ws.vm.runtime.effecter.VVEffector;
import com.ibm.ws.vm.runtime.effecter.VVEffectorException;
import com.ibm.ws.vm.runtime.effecter.VirtualApplianceSupport;
import com.ibm.ws.vm.runtime.effecter.VmImageSupport;
import com.ibm.ws.vm.runtime.effecter.VmSnapshotSupport;
import com.ibm.ws.vm.runtime.effector2.impl.VVEffector2Base;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * Common base for VVEffector implementations; every call is delegated
 * to a VVEffector2Base with no task listener.
 */
@Deprecated
public abstract class VVEffectorBase implements VVEffector, DatastoreFileSupport, VmImageSupport, VmSnapshotSupport
{

  /**
   * Set by the constructor and read on every call; if it is null, each delegating method fails
   * with NullPointerException.
   */
  VVEffector2Base fBase = null;

  /**
   * No null check is made here; VVEffectorInProcess supplies a default base before calling.
   */
  public VVEffectorBase(VVEffector2Base base) {
     fBase = base;
  }

  public VSPTaskHandle<Void> forceShutdownVm(String vmid) throws VVEffectorException
  {
    // The runtime-control facet is fetched from fBase on every call rather than cached, so fBase
    // decides which object serves each request.
    return fBase.getVmRuntimeControl().forceShutdownVm(vmid, null);
  }

  public VSPTaskHandle<Void> migrateVm(String vmid, String pmTarget) throws VVEffectorException
  {
    return fBase.getVmRuntimeControl().migrateVm(vmid, pmTarget, null);
  }

  public VSPTaskHandle<Void> pauseVm(String vmid) throws VVEffectorException
  {
    return fBase.getVmRuntimeControl().pauseVm(vmid, null);
  }

  public VSPTaskHandle<Void> restoreVm(String refVMId) throws VVEffectorException
  {
    return fBase.getVmRuntimeControl().startVm(refVMId, null);
  }

  public VSPTaskHandle<Void> setCpuLimit(String vmid, int limit) throws VVEffectorException
  {
    // limit is passed through as given, with no range check here, so its bounds and units are
    // those of the base runtime-control call.
    return fBase.getVmRuntimeControl().setCpuLimit(vmid, limit, null);
  }

  public VSPTaskHandle<Void> setCpuReservation(String vmid, int limit)
      throws VVEffectorException
  {
    return fBase.getVmRuntimeControl().setCpuReservation(vmid, limit, null);
  }

  public VSPTaskHandle<Void> setMemoryLimit(String vmid, int limit) throws VVEffectorException
  {
    return fBase.getVmRuntimeControl().setMemoryLimit(vmid, limit, null);
  }

  public VSPTaskHandle<Void> setMemoryReservation(String vmid, int limit)
      throws VVEffectorException
  {
    return fBase.getVmRuntimeControl().setMemoryReservation(vmid, limit, null);
  }

  public VSPTaskHandle<Void> shutdownVm(String vmid) throws VVEffectorException
  {
    return fBase.getVmRuntimeControl().shutdownVm(vmid, null);
  }

  public VSPTaskHandle<Void> startVM(String refVmId) throws VVEffectorException
  {
    return fBase.getVmRuntimeControl().startVm(refVmId, null);
  }

  public VSPTaskHandle<Void> suspendVm(String vmid) throws VVEffectorException
  {
    return fBase.getVmRuntimeControl().suspendVm(vmid, null);
  }

  public VSPTaskHandle<Void> unpauseVm(String refVMId) throws VVEffectorException
  {
    return fBase.getVmRuntimeControl().startVm(refVMId, null);
  }

  public VSPTaskHandle<Void> deleteVmImage(String dataStoreid, String path)
      throws VVEffectorException
  {
    // Image calls go to the image-support facet of fBase, fetched anew each time in the same way.
    return fBase.getVmImageSupport().deleteVmImage(dataStoreid, path, null);
  }

  public VSPTaskHandle<Void> putVmImage(String src, String targetDataStoreid, String target)
      throws VVEffectorException
  {
    return fBase.getVmImageSupport().putVmImage(src, targetDataStoreid, target, null);
  }

  public VSPTaskHandle<String> registerVm(String dataStoreId, String vmdir, String vmx,
      String targetPMid) throws VVEffectorException
  {
    return fBase.getVmImageSupport().registerVm(dataStoreId, vmdir, vmx, targetPMid, null);
  }

  public VSPTaskHandle<Void> unregisterVm(String vm) throws VVEffectorException
  {
    return fBase.getVmImageSupport().unregisterVm(vm, null);
  }

  public VSPTaskHandle<Collection<VmImageData>> getVmImageData()
      throws VVEffectorException
  {
    return fBase.getVmImageSupport().getVmImageData(null);
  }

  public VSPTaskHandle<Void> getVmImage(String src, String sourceDataStoreid,
      String target) throws VVEffectorException
  {
    return fBase.getVmImageSupport().getVmImage(src, sourceDataStoreid, target, null);
  }

  public VSPTaskHandle<Void> copyFile(String dataStoreId, String pathName,
      String sourceFile) throws VVEffectorException
  {
    // The three-argument form maps to the base's three-argument copyFile; the four-argument form
    // below maps to the four-argument one, so the target is chosen only by argument count.
    return fBase.getDatastoreFileSupport().copyFile(dataStoreId, pathName, sourceFile, null);
  }

  public VSPTaskHandle<Void> copyFile(String src, String pathName,
      String targetDatastoreid, String fileName) throws VVEffectorException
  {
    return fBase.getDatastoreFileSupport().copyFile(src, pathName, targetDatastoreid, fileName, null);
  }

  public VSPTaskHandle<Void> deleteFile(String dataStoreId, String fileName)
      throws VVEffectorException
  {
   return fBase.getDatastoreFileSupport().deleteFile(dataStoreId, fileName, null);
  }

  public VSPTaskHandle<Void> getFile(String path, String dataStoreId, String fileName)
      throws VVEffectorException
  {
    return fBase.getDatastoreFileSupport().getFile(path, dataStoreId, fileName, null);
  }

  public VSPTaskHandle<List<FileData>> listFiles(String dataStoreId, String path)
      throws VVEffectorException
  {
    return fBase.getDatastoreFileSupport().listFiles(dataStoreId, path, null);
  }

  public VSPTaskHandle<Boolean> makeFolder(String dataStoreId, String path)
      throws VVEffectorException
  {
    return fBase.getDatastoreFileSupport().makeFolder(dataStoreId, path, null);
  }

  public VSPTaskHandle<Void> putFile(String src, String sourceDataStoreId, String fileName)
      throws VVEffectorException
  {
    return fBase.getDatastoreFileSupport().putFile(src, sourceDataStoreId, fileName, null);
  }

  public DatastoreFileSupport getDatastoreFileSupport()
  {
    // Returns this, so file calls made through the returned object still go through the wrappers
    // here and reach fBase with a null listener.
    return this;
  }

  public VmImageSupport getVmImageSupport()
  {
    return this;
  }

  public VSPTaskHandle<VmSnapshotData> createSnapshot(String vMId,
      String snapshotName, String snapshotDescription)
      throws VVEffectorException
  {
    return fBase.getVmSnapshotSupport().createSnapshot(vMId, snapshotName, snapshotDescription, null);
  }

  public VSPTaskHandle<Void> deleteAllSnapshots(String vmId)
      throws VVEffectorException
  {
    return fBase.getVmSnapshotSupport().deleteAllSnapshots(vmId, null);
  }

  public VSPTaskHandle<Void> deleteSnapshot(String virtualMachineId,
      String snapshotId, boolean fix) throws VVEffectorException
  {
    // fix is forwarded unchanged; its effect is decided by the snapshot facet of fBase.
    return fBase.getVmSnapshotSupport().deleteSnapshot(virtualMachineId, snapshotId, fix, null);
  }

  public VSPTaskHandle<Collection<VmSnapshotData>> getAllSnapshots(String vmId,
      boolean refresh) throws VVEffectorException
  {
    return fBase.getVmSnapshotSupport().getAllSnapshots(vmId, refresh, null);
  }

  public VSPTaskHandle<VmSnapshotData> getCurrentSnapshot(String vmId)
      throws VVEffectorException
  {
    return fBase.getVmSnapshotSupport().getCurrentSnapshot(vmId, null);
  }

  public VSPTaskHandle<VmSnapshotData> getSnapshot(String vmId, String snapshotId,
      boolean getChildren) throws VVEffectorException
  {
    return fBase.getVmSnapshotSupport().getSnapshot(vmId, snapshotId, getChildren, null);
  }

  public VSPTaskHandle<Void> revertToSnapshot(String vmid, String snapshotId)
      throws VVEffectorException
  {
    return fBase.getVmSnapshotSupport().revertToSnapshot(vmid, snapshotId, null);
  }

  public VmSnapshotSupport getVmSnapshotSupport()
  {
    return this;
  }

  /**
   * Declares no VVEffectorException, which compiles only because the base isSupported call throws
   * no checked exception.
   */
  public VSPTaskHandle<Boolean> isSupported(String operation) {
    return fBase.isSupported(operation, null);
  }

  public VirtualApplianceSupport getVirtualApplianceSupport()
  {
     // A new adapter is created on every call, so two results are never the same object. Each
     // adapter method reads fBase and its appliance facet when it is invoked, not when the adapter
     // is made.
     return new VirtualApplianceSupport() {

       public VSPTaskHandle<Map<String, Boolean>> addToCache(
           Map<String, String> vmForDatastore, String applianceOVF,
           boolean isForRecapture) throws VVEffectorException
       {
         return fBase.getVirtualApplianceSupport().addToCache(vmForDatastore, applianceOVF, isForRecapture, null);
       }

       public VSPTaskHandle<Map<String, VmRegistrationOutput>> register(
           Map<String, VmRegistrationData> vmToRegDataMap, String applianceOVF,
           boolean isForRecapture) throws VVEffectorException
       {
         return fBase.getVirtualApplianceSupport().register(vmToRegDataMap, applianceOVF, isForRecapture, null);
       }

       public VSPTaskHandle<VmCacheData> isCached(
           Collection<String> datastoresToConsider, String applianceOVF)
           throws VVEffectorException {
         return fBase.getVirtualApplianceSupport().isCached(datastoresToConsider, applianceOVF, null);
       }

       public VSPTaskHandle<Map<String, String>> stage(
           Map<String, String> vmForDatastore, String applianceOVF,
           boolean isForRecapture) throws VVEffectorException
       {
         return fBase.getVirtualApplianceSupport().stage(vmForDatastore, applianceOVF, isForRecapture, null);
       }

       public VSPTaskHandle<Void> cleanCache(String datastoreId,
           Collection<String> imagesToKeep)
           throws VVEffectorException
       {
         return fBase.getVirtualApplianceSupport().cleanCache(datastoreId, imagesToKeep, null);
       }

       public VSPTaskHandle<Void> cleanAllCaches(String datastoreId,
           Collection<String> imagesToKeep)
           throws VVEffectorException
       {
         return fBase.getVirtualApplianceSupport().cleanAllCaches(datastoreId, imagesToKeep, null);
       }

       @Override
       public VSPTaskHandle<String> capture(String refVmID,
           String datastoreName, String referenceVmPath, String destPath)
           throws VVEffectorException {
         // capture goes through the same appliance facet with a null listener, like the other
         // adapter methods.
         return fBase.getVirtualApplianceSupport().capture(refVmID, datastoreName, referenceVmPath, destPath, null);
       }

     };
  }

  public ILMTSupport getILMTSupport()
  {
    // Same pattern as the appliance adapter: a new object on each call that looks up the ILMT
    // facet of fBase when each method runs.
    return new ILMTSupport() {

      @Override
      public VSPTaskHandle<String> getVMIdForILMT(String vmid) throws VVEffectorException {
        return fBase.getILMTSupport().getVMIdForILMT(vmid, null);
      }

      @Override
      public VSPTaskHandle<String> getPMIdForILMT(String pmid) throws VVEffectorException {
        return fBase.getILMTSupport().getPMIdForILMT(pmid, null);
      }
    };
  }

  public VSPTaskHandle<PropertyData> getPropertyDataForEndPoint(Properties props) throws VVEffectorException
  {
    // props is handed to fBase as is, with no copy or check made here.
    return fBase.getPropertyDataForEndPoint(props, null);
  }

  public void addTaskListener(VSPTaskListener listener) {
    // The registration is held by fBase, so every wrapper built over the same base shares the same
    // listeners.
    fBase.addTaskListener(listener);
  }

  public void removeTaskListener(VSPTaskListener listener) {
    fBase.removeTaskListener(listener);
  }

}
