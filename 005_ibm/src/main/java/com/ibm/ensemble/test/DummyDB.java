package com.ibm.ensemble.test;

import com.ibm.CloudSimulator.Cloud;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.imagehandler.pubint.ImageInfo;
import com.ibm.ensemble.local.base.ovf.OVFBean;
import com.ibm.ensemble.local.data.vsi.ConcurrencyLimitations;
import com.ibm.ensemble.local.base.ovf.VSBean;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.DMStoreOperation;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IVSCRepositoryService;
import com.ibm.ensemble.datamodel.util.pubint.VSCInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSResourcesMapper;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.PEEvacuationPlan;
import com.ibm.vrps.iface.ProjectableEnvironment;
import com.ibm.vrps.iface.ProjectablePlacement;
import com.ibm.vrps.iface.ProjectableVirtualConfiguration;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;
import java.util.logging.Logger;

// TODO loop over the system collections and make defensive copy at least
// for java collections before you return any objects
public class DummyDB {
  private final static boolean ACTIVATE_READ_WRITE_LOCKING = true;

  final static Class<DummyDB> sCLASS = DummyDB.class;
  final static String CLASSNAME = sCLASS.getSimpleName() + "###@#@";
  static Logger sLOGGER = Logger.getLogger("vsilogger");
  
  private static ConcurrentHashMap<String, EnsembleInfo> ensembles = new ConcurrentHashMap<String, EnsembleInfo>();
  private static ConcurrentHashMap<String, ReentrantReadWriteLock> rwLocksTable =
      new ConcurrentHashMap<String, ReentrantReadWriteLock>();
  
  /**
   * This is serialized on the class monitor and waits for the ensemble's write lock, as
   * removeEnsemble does. It returns true only if an ensemble was registered under the id.
   */
  public static synchronized boolean cleanDM(String ensembleId) {
    String METHOD = "cleanDM";
    sLOGGER.entering(sCLASS.getName(), METHOD);
    ReentrantReadWriteLock rwLock = rwLocksTable.get(ensembleId);
    if (rwLock != null) {
      rwLock.writeLock().lock();
    }
    try {
      rwLocksTable.remove(ensembleId);
      return (ensembles.remove(ensembleId) != null);
    } finally {
      if (rwLock != null) {
        rwLock.writeLock().unlock();
      }
    }
  }

  public static synchronized boolean cleanDMAll() {
    // This also clears the id state in Cloud that createEnsemble, updateHS and the getNext methods
    // draw from.
    Cloud.getInstance().clearId();
    ensembles.clear();
    rwLocksTable.clear();
    return true;
  }



  public static void deleteVS(IJobContext jobContext, String ensembleId, String vsId) throws DataModelException {
    String METHOD = "deleteVS";
    sLOGGER.entering(sCLASS.getName(), METHOD, new Object[] { ensembleId, vsId });

    final Lock theLock = takeWriteEnsembleLock(ensembleId);
    try {

      EnsembleInfo e = ensembles.get(ensembleId);
      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }
      // The write lock is held, so the read lock taken inside getHostIdOfVS is granted at once.
      // The host is looked up before removeVS because it is read from the VS entry, which removeVS
      // drops.
      String hostId = getHostIdOfVS(jobContext, ensembleId, vsId);
      HSInfo hsInfo = e.getHS(hostId);
      if (hsInfo != null) {
        hsInfo.getVsIds().remove(vsId);
      }

      e.removeVS(vsId);

    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);
      sLOGGER.exiting(sCLASS.getName(), METHOD);

    }

  }

  public static void deleteVSC(IJobContext jobContext, String ensembleId, String vscId) throws DataModelException {
    final String METHOD = CLASSNAME + ".deleteVSG";
    sLOGGER.entering(sCLASS.getName(), METHOD, new Object[] { ensembleId, vscId });

    sLOGGER.info(METHOD + " vscId=" + vscId);
    final Lock theLock = takeWriteEnsembleLock(ensembleId);

    try {

      EnsembleInfo e = ensembles.get(ensembleId);
      VSCInfo vscInfo = e.getVSC(vscId);
      if (vscInfo == null) {
        throw new DataModelException("VSC " + vscId + " was not found");
      }
      // This iterates a copy of the member ids, so the VS removals made by deleteVS do not change
      // the set being looped over.
      for (final String vsId : new HashSet<String>(vscInfo.getVSIds())) {
        // deleteVS takes this ensemble's write lock again while it is already held here. This
        // works only because the lock is reentrant.
        deleteVS(jobContext, ensembleId, vsId);
      }
      e.removeVSC(vscId);
    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);

      sLOGGER.exiting(sCLASS.getName(), METHOD);
    }

  }

  public synchronized static List<String> getEnsembleIds(IJobContext jobContext) {
    String METHOD = "getEnsembleIds";
    sLOGGER.entering(sCLASS.getName(), METHOD);

    ArrayList<String> ensembleIds = new ArrayList<String>();
    // This is a snapshot of the ids taken under the class monitor. Ensembles created or removed
    // later do not change the returned list.
    ensembleIds.addAll(ensembles.keySet());
    sLOGGER.exiting(sCLASS.getName(), METHOD, ensembleIds);
    return ensembleIds;
  }

  public static HSInfo getHSInfo(IJobContext jobContext, String ensembleId, String hsId) throws DataModelException {
    String METHOD = "getHSInfo " + Thread.currentThread().getName();

    sLOGGER.entering(sCLASS.getName(), METHOD, new Object[] { ensembleId, hsId });

    Lock theLock = takeReadEnsembleLock(ensembleId);
    try {

      EnsembleInfo e = ensembles.get(ensembleId);
      // This branch is reached when a lock entry exists but the ensemble does not. That happens
      // between the two puts in createEnsemble, or when this thread waited on the lock while
      // removeEnsemble ran. An id with no lock entry at all never gets here, because the lock
      // helper throws a RuntimeException first.
      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }

      // The caller gets a new HSInfo built from the stored one, not the stored instance.
      HSInfo hsInfo = new HSInfo(e.getHS(hsId));
      sLOGGER.exiting(sCLASS.getName(), METHOD, hsInfo);
      return hsInfo;

    } catch (DataModelException ex) {

      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);

    }
  }

  public static String getHostIdOfVS(IJobContext jobContext, String ensembleId, String vsId) throws DataModelException {

    String METHOD = "getHostIdOfVS";
    sLOGGER.entering(sCLASS.getName(), METHOD, new Object[] { ensembleId, vsId });
    Lock theLock = takeReadEnsembleLock(ensembleId);
    try {

      EnsembleInfo e = ensembles.get(ensembleId);
      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }
      VSInfo vsInfo = e.getVS(vsId);
      if (vsInfo == null) {
        throw new DataModelException("VS " + vsId + " was not found");
      }

      sLOGGER.exiting(sCLASS.getName(), METHOD, vsInfo.getHsId());
      return vsInfo.getHsId();
    } catch (DataModelException ex) {
      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);
    }

  }

  public static List<String> getHostSystemsIds(IJobContext jobContext, String ensembleId) throws DataModelException {
    final String METHOD = "getHostSystemsIds";
    sLOGGER.entering(sCLASS.getName(), METHOD, ensembleId);

    final Lock theLock = takeReadEnsembleLock(ensembleId);
    try {

      EnsembleInfo e = ensembles.get(ensembleId);
      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }
      // a java List copy is good enough, we wont change the underlying collection
      // when we trim as a result of removeHS
      List<String> hsIds = new ArrayList<String>(e.getHSIds());

      // the client may use hsIds to remove a host, removeHS(..)
      // if the map were used, the client could not concurrently iterate over the IDs
      // and remove the byproducts of the iteration
      sLOGGER.exiting(sCLASS.getName(), METHOD, hsIds);
      return hsIds;

    } catch (DataModelException ex) {
      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);

    }

  }

  public static List<String> getHostedVSIds(IJobContext jobContext, String ensembleId, String hsId)
      throws DataModelException {
    final String METHOD = "getHostedVSIds";

    sLOGGER.entering(sCLASS.getName(), METHOD, new Object[] { ensembleId, hsId });

    Lock theLock = takeReadEnsembleLock(ensembleId);
    try {
      EnsembleInfo e = ensembles.get(ensembleId);
      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }
      HSInfo hsInfo = e.getHS(hsId);
      if (hsInfo == null) {
        throw new DataModelException("HS " + hsId + " was not found");
      }
      List<String> vsIds = new ArrayList<String>(hsInfo.getVsIds());

      sLOGGER.exiting(sCLASS.getName(), METHOD, vsIds);
      return vsIds;
    } catch (DataModelException ex) {
      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);
    }

  }

  public static String getOVF(IJobContext jobContext, String ensembleId, long vscId) throws DataModelException {
    final String METHOD = "getOVF";
    sLOGGER.entering(sCLASS.getName(), METHOD, new Object[] { ensembleId, vscId });

    // only reading a reference, does not modify ensemble
    Lock theLock = takeReadEnsembleLock(ensembleId);
    try {

      EnsembleInfo e = ensembles.get(ensembleId);
      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }
      String ovf = null;
      sLOGGER.exiting(sCLASS.getName(), METHOD, ovf);
      return ovf;

    } catch (DataModelException ex) {
      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);
    }

  }

  public static List<String> getVSCMembers(IJobContext jobContext, String ensembleId, String vscId)
      throws DataModelException {
    final String METHOD = "getVSGMembers";
    sLOGGER.entering(sCLASS.getName(), METHOD, new Object[] { ensembleId, vscId });

    // nothing changed in the instance
    final Lock theLock = takeReadEnsembleLock(ensembleId);

    EnsembleInfo ensInfo = ensembles.get(ensembleId);
    try {

      if (ensInfo == null) {

        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }
      VSCInfo vscInfo = ensInfo.getVSC(vscId);
      if (vscInfo == null) {
        throw new DataModelException("VSC: " + vscId + " doesn't exist in Ensemble: " + ensembleId);
      }
      List<String> vscMembers = new ArrayList<String>(vscInfo.getVSIds());
      // the caller may iterate over vscMembers and remove virtual entities from
      // the vsc and global systems, if a map is returned race condition would arise
      // since the caller can't remove items from the map while iterating over the keys.
      sLOGGER.exiting(sCLASS.getName(), METHOD, vscMembers);
      return vscMembers;
    } catch (DataModelException ex) {
      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);

    }

  }

  public static VSInfo getVSInfo(IJobContext jobContext, String ensembleId, String vsId) throws DataModelException {
    final String METHOD = "getVSInfo";
    sLOGGER.entering(sCLASS.getName(), METHOD, new Object[] { ensembleId, vsId });
    final Lock theLock = takeReadEnsembleLock(ensembleId);
    try {
      EnsembleInfo e = ensembles.get(ensembleId);

      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }
      if (e.getVS(vsId) == null) {
        throw new DataModelException("VS " + vsId + " was not found");
      }
      // As in getHSInfo, a new VSInfo is returned rather than the stored entry.
      VSInfo vsInfo = new VSInfo(e.getVS(vsId));
      sLOGGER.exiting(sCLASS.getName(), METHOD, vsInfo);
      return vsInfo;

    } catch (DataModelException ex) {
      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);
    }
  }

  public static List<String> getVirtualSystemIds(IJobContext jobContext, String ensembleId) throws DataModelException {
    final String METHOD = "getVirtualSystemIds";
    sLOGGER.entering(sCLASS.getName(), METHOD, ensembleId);

    // nothing changed in the instance
    final Lock theLock = takeReadEnsembleLock(ensembleId);
    final EnsembleInfo e = ensembles.get(ensembleId);
    try {
      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }

      // the caller may iterate over vsIds and removeVS(vsID), which will remove
      // items from the underlying map. A live wiew will generate an exception. So we copy
      List<String> vsIds = new ArrayList<String>(e.getVSIds());

      sLOGGER.exiting(sCLASS.getName(), METHOD, vsIds);
      return vsIds;
    } catch (DataModelException ex) {
      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);
    }

  }

  public static String getVscIdOfVS(IJobContext jobContext, String ensembleId, String vsId) throws DataModelException {

    final String METHOD = "getVsgIdOfVS";
    sLOGGER.entering(sCLASS.getName(), METHOD, new Object[] { ensembleId, vsId });
    final Lock theLock = takeReadEnsembleLock(ensembleId);
    try {
      EnsembleInfo e = ensembles.get(ensembleId);

      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }

      VSInfo vsInfo = e.getVS(vsId);
      if (vsInfo == null) {
        throw new DataModelException("VS " + vsId + " was not found");
      }
      String vscId = vsInfo.getVscId();

      sLOGGER.exiting(sCLASS.getName(), METHOD, vscId);
      return vscId;

    } catch (DataModelException ex) {
      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);
    }

  }

  public static List<String> listVSCs(IJobContext jobContext, String ensembleId) throws DataModelException {
    final String METHOD = "listVSGs";
    final Lock theLock = takeReadEnsembleLock(ensembleId);
    // nothing changed in the instance
    try {

      EnsembleInfo e = ensembles.get(ensembleId);
      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }

      // defensive copy of list. Set should exclude dupes. list vsgIds can be safely modiefied
      // even while the ensemble object is read/written
      // if the returned object where a map, the caller could not check size and remove map items
      // it would result in a concurrent modification exception
      List<String> vsgIds = new ArrayList<String>(e.getVSCIds()); // defensive list from map copy.
      sLOGGER.exiting(sCLASS.getName(), METHOD, vsgIds);
      return vsgIds;

    } catch (DataModelException ex) {
      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);

    }

  }

  public static Long registerVSC(IJobContext jobContext, String ensembleId, OVFBean ovfBean, ImageInfo[] imageHandles,
      String ovf, String requestToken, String gemVscId) throws DataModelException {
    final String METHOD = "registerVSC"; // for enter exit logging
    sLOGGER.entering(sCLASS.getName(), METHOD);
    final Lock theLock = takeWriteEnsembleLock(ensembleId);

    try {
      EnsembleInfo e = ensembles.get(ensembleId);
      if (e == null) {
        throw new DataModelException("Ensemble: " + ensembleId + " doesn't exist");
      }
      VSCInfo vscInfo = new VSCInfo();

      // The VSC id is assigned before the loop because each VSInfo is constructed with it. An
      // empty VS list still registers a VSC with no members.
      vscInfo.setId(getNextVSCId(jobContext, ensembleId));// if challeng happens the write locks guarantees uniques
      VSInfo vsInfo;

      List<VSBean> vsBeans = ovfBean.getVSs();

      for (VSBean vsBean : vsBeans) {
        vsInfo = new VSInfo(ensembleId, e.getType(), vsBean.getHostname(), vscInfo.getId());
        vsInfo.setVsName(vsBean.getHostname());
        vsInfo.setMemoryLimit(vsBean.getMemoryLimit());
        vsInfo.setMemoryReservation(vsBean.getMemoryReservation());
        vsInfo.setMemoryShares(vsBean.getSharesMem());
        vsInfo.setMemoryDesired(vsBean.getMemoryDesired());

        vsInfo.setCorePercentLimit(vsBean.getCorePercentLimit());
        vsInfo.setCpuReservation(vsBean.getCpuReservation());
        vsInfo.setCpuDesired(vsBean.getCpuDesired());
        vsInfo.setCpuShares(vsBean.getSharesCpu());

        vsInfo.setVCPUs(vsBean.getVCPUs());
        vsInfo.setCorePercent(vsBean.getCorePercent());

        String securityLabel = vsBean.getSecurityLabel();
        vsInfo.setSecurityLabel(securityLabel);

        String securityPolicy = vsBean.getIsolationPolicy();
        vsInfo.setIsolationPolicy(securityPolicy);
        // todo add cube rule and relocationBlocked if needed.

        vsInfo.setNumOfDisks(vsBean.getNumOfDisks());
        vsInfo.setNumOfEthernetAdapters(vsBean.getNumOfVirtNetAdapters());
        // VS ids and VSC ids come from the same Cloud sequence, so they never repeat each other
        // within that sequence.
        vsInfo.setVsId(getNextVSId(jobContext, ensembleId));
        vsInfo.setIsEncapsulated(true);
        vsInfo.setIsMover(false);
        vscInfo.addVS(vsInfo);
        sLOGGER.fine("Registering VS: \n" + vsInfo);
      }

      e.addVSC(vscInfo, false);
      sLOGGER.exiting(sCLASS.getName(), METHOD, vscInfo.getId());

      // The VSC id is a String parsed as a decimal number: "42" gives 42L, and an id in any other
      // form throws NumberFormatException after the VSC was already added.
      return Long.valueOf(vscInfo.getId());

    } catch (DataModelException ex) {
      sLOGGER.throwing(CLASSNAME, METHOD, ex);
      throw ex;
    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);

    }

  }

  public static void updateHS(IJobContext jobContext, HSInfo hsInfo, DMStoreOperation op) throws DataModelException {

    final String METHOD = "updateHS";
    sLOGGER.entering(sCLASS.getName(), METHOD, hsInfo);
    // upserting a value.
    String ensembleId = hsInfo.getEnsembleId();
    final Lock theLock = takeWriteEnsembleLock(ensembleId);

    try {
      EnsembleInfo e = ensembles.get(ensembleId);
      if (e == null) {
        throw new DataModelException("Ensemble: " + hsInfo.getEnsembleId() + " doesn't exist");
      }
      // There are three cases. A null id gets a new Cloud id and is inserted. An unknown id is
      // inserted as given. A known id is merged into the stored host.
      if (hsInfo.getHsId() == null) {
        // nulls can't be used as key values like in javascript
        hsInfo.setHsId(Cloud.getInstance().getNextId());
        e.addHS(hsInfo);
      } else {
        HSInfo hsStore = e.getHS(hsInfo.getHsId());
        // overwrite fields that have a non-null value in the provided hsInfo.
        // i.e. hsInfo might have been read from an older object, hence only excplicitly
        // changed fields will be overwritten. Idenity and collection fields will not.
        if (hsStore != null) {
          hsStore.update(hsInfo);
        } else {
          e.addHS(hsInfo);
        }

      }
    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);
      sLOGGER.exiting(sCLASS.getName(), METHOD);

    }

  }



  public static void updateVS(IJobContext jobContext, VSInfo vsInfo, DMStoreOperation op) throws DataModelException {


    final String METHOD = "updateVS";
    sLOGGER.entering(sCLASS.getName(), METHOD, vsInfo);
    String ensembleId = vsInfo.getEnsembleId();
    final Lock theLock = takeWriteEnsembleLock(ensembleId);
    try {
      EnsembleInfo e = ensembles.get(ensembleId);
      if (e == null) {
        throw new DataModelException("Ensemble: " + vsInfo.getEnsembleId() + " doesn't exist");
      }
      if (vsInfo.getVsId() == null) {
        throw new DataModelException("vsId must not be null");
      }

      VSInfo vsStore = e.getVS(vsInfo.getVsId());
      if (vsStore == null) {
        throw new DataModelException("VS " + vsInfo.getVsId() + " was not found");
      }
      String hostId = vsInfo.getHsId();
      // Relocation needs a target host, so a VS update without hsId is rejected.
      if (hostId == null) {
        throw new DataModelException("Host ID cannot be null for virtual system update. "
            + "Virtual system information is:" + vsInfo.toString());
      }
      vsStore.update(vsInfo);

      Object currentProp = vsInfo.getVsName();
      // RESET copies the name even when it is null. Other operations copy it only when it is set.
      if (op == DMStoreOperation.RESET || (currentProp != null)) {
        vsStore.setVsName(vsInfo.getVsName());
      }

      currentProp = vsInfo.getVsState();
      if (op == DMStoreOperation.RESET || (currentProp != null)) {
        vsStore.setVsState((vsInfo.getVsState()));
      }

      // The stored VS is moved to the host named in the update, using the caller's vsInfo.
      e.relocate(vsInfo, hostId, false);

    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);
      sLOGGER.exiting(sCLASS.getName(), METHOD);
    }
  }


  public synchronized static String createEnsemble(String name, EnsembleInfo.EnsembleType type, String ensembleId,
      Boolean energyPolicy) {
    // global lock
    EnsembleInfo e =
        new EnsembleInfo(name, "UNKNOwN", (ensembleId != null) ? ensembleId : Cloud.getInstance().getNextId(), type);
    // The lock entry is put before the ensemble, so any thread that finds the ensemble also finds
    // its lock. Between the two puts, lookups find the lock but no ensemble, and they report the
    // ensemble as missing. A null ensembleId gets a fresh id from Cloud. An existing id has both
    // its entries replaced, and threads still holding the old lock then fail at the release check.
    e.setEnergyPolicy(energyPolicy);
    // the simulated pool has the server's default concurrency limits
    e.setConcurrencyLimitations(ConcurrencyLimitations.getDefaultConcurrencyLimits());
    // lock table lookup before entrance to ensemble
    rwLocksTable.put(e.getEnsembleId(), new ReentrantReadWriteLock());
    // no need to lock since were not mutating the EnsembleInfo class
    // global lock, shared resource
    ensembles.put(e.getEnsembleId(), e);

    return e.getEnsembleId();
  }

  public static void removeHost(String ensembleId, String hostId) {
    final Lock theLock = takeWriteEnsembleLock(ensembleId);
    try {
      EnsembleInfo ensemble = ensembles.get(ensembleId);
      if (ensemble != null) {
        ensemble.removeHS(hostId);
      }
    } catch (DataModelException ex) {
      // A missing ensemble is ignored, but a failure inside removeHS is rethrown unchecked because
      // this method declares no exceptions.
      throw new RuntimeException(ex);
    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);
    }
  }

  /**
   * The class monitor serializes this with createEnsemble and the other synchronized methods. The
   * write lock then waits until current readers and writers of this ensemble are done.
   */
  public static synchronized void removeEnsemble(String ensembleId) throws DataModelException {

    /*
     * Race condition: all of the following operations should be inside ensembleLevel lock: ensembles.remove(ensembleId);
     * rwLocksTable.remove(ensembleId); Otherwise we are in a situation where one thread is writing to an already
     * removed ensemble Thread 1: removeEnsemble() => ensembles.remove: Thread 2 after1: updateVS()-> add removed
     * ensemble to cloud Thread 1 : rwLocksTable.remove(ensembleId);
     */
    Lock theLock = takeWriteEnsembleLock(ensembleId);
    // Both entries are removed while the write lock is held, so no reader or writer of this
    // ensemble is inside its critical section. Because the class monitor is also held,
    // createEnsemble cannot re-add the id meanwhile.
    ensembles.remove(ensembleId);
    rwLocksTable.remove(ensembleId);
    // the lock entry is gone from the table, so release the held lock directly
    theLock.unlock();

  }


  public static synchronized List<EnsembleInfo> listEnsembles() {

    // read and write operations are synchronized on the object
    // no need a mutex lock in both cases, with the exception
    // when the the ensembles pool is parallelized and uses its own object e.g.
    // an inner java class.
    return new ArrayList<EnsembleInfo>(ensembles.values());
  }


  public static String addVSC(String ensembleId, VSCInfo vscInfo, boolean mayAlreadyExist) throws DataModelException {
    final String METHOD = CLASSNAME + ".addVSC " + Thread.currentThread().getName();
    sLOGGER.info(METHOD + " vscInfo=" + vscInfo);
    final Lock theLock = takeWriteEnsembleLock(ensembleId);
    try {

      EnsembleInfo e = ensembles.get(ensembleId);
      e.addVSC(vscInfo, mayAlreadyExist);

      return vscInfo.getId();
    } catch (DataModelException e) {

      throw e;
    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);
    }

  }

  public static void createOrModifyVSC(String ensembleId, IJobContext jobContext, DeployContext deployCtx,
      VSInfo newVSInfo) throws DataModelException {
    final String METHOD = "addVStoVSC";

    final Lock theLock = takeWriteEnsembleLock(ensembleId);
    try {

      EnsembleInfo ensInfo = ensembles.get(ensembleId);

      String vscId = newVSInfo.getVscId();
      if (vscId == null) {
        DataModelException thrown = new DataModelException(METHOD + " vscId is missing from " + newVSInfo);
        sLOGGER.throwing(CLASSNAME, METHOD, thrown);
        throw thrown;
      }
      VSCInfo theVscInfo = ensInfo.getVSC(vscId);

      // no VSC object in data model for vsgID of this operation
      // so copy one from the repstiory and add to the datamodel
      if (theVscInfo == null) {

        IVSCRepositoryService vscRepositoryService = ServicesFactory.getVSCRepositoryService();
        // The repository is queried by deployCtx's VSC id, not by the vscId of newVSInfo.
        theVscInfo = vscRepositoryService.getVSCInfo(jobContext, deployCtx.getVsgId());
        if (theVscInfo == null) {
          // TODO design PaX error message
          throw new RuntimeException(CLASSNAME + "." + METHOD + " missing VSC in VSC repository "
              + deployCtx.getVsgId());
        }
        VSCInfo newVscInfo = new VSCInfo(theVscInfo);
        // VSCs in VSC repository contain a vs in the hosts: not allocated to any host for now.
        // This must be eliminated from the copy.
        Set<VirtualEntity> ves = newVscInfo.getVirtualEntities();
        for (VirtualEntity ve : ves) {

          if (newVscInfo.getVS(ve.getID().toString()).getHsId().equals("Not allocated to any host for now")) {
            newVscInfo.removeVS(ve.getID().toString());

          }

        }

        // The VSC is added under deployCtx's ensemble id. When that differs from ensembleId,
        // addVSC takes the other ensemble's write lock while this one is held. When they are
        // equal, the reentrant lock is taken again.
        addVSC(deployCtx.getEnsembleId(), newVscInfo, false);


      } else {
        // affects theVscInfo:VSCInfo it must be written back

        theVscInfo.addVS(newVSInfo);
        // mayAlreadyExist is true because this VSC is already present in the ensemble.
        addVSC(deployCtx.getEnsembleId(), theVscInfo, true); // write back
      }
    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);
    }
  }

  // adds vs info to cloud + vsc's related to it
  public static void addVS(VSInfo vsInfo) {
    String ensembleId = vsInfo.getEnsembleId();
    final Lock theLock = takeWriteEnsembleLock(ensembleId);
    try {
      EnsembleInfo e = ensembles.get(ensembleId);
      ProjectableVirtualConfiguration vc = (ProjectableVirtualConfiguration) e.getVirtualConfiguration();
      ProjectablePlacement pp = (ProjectablePlacement) e.getPlacement();
      VSCInfo vscInfo = e.getVSC(vsInfo.getVscId());
      vscInfo.addVS(vsInfo);
      vc.addVirtualEntity(new VSInfo(vsInfo), false);
      pp.addPlacementElement(new PlacementElement() {
        @Override
        public VirtualEntityID getVEID() {
          // These getters read vsInfo on every call, so later changes to the caller's vsInfo show
          // through the placement element. The configuration, in contrast, got its own VSInfo
          // above.
          return new SAVirtualEntityID(vsInfo.getVsId());
        }

        @Override
        public PhysicalEntityID getPEID() {
          return new SAPhysicalEntityID(vsInfo.getHsId());
        }

        @Override
        public ResourceValues getAllocation() {
          return VSResourcesMapper.getReservationResources(vsInfo);
        }
      }, false);
    } catch (ProjectableEnvironment.ElementAlreadyExistsException e1) {
      // A VS or placement that is already present ends here and becomes an unchecked exception.
      e1.printStackTrace();
      throw new RuntimeException(e1);
    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);
    }

  }

  /**
   * @return a copy of the ensemble information
   */
  public static EnsembleInfo getEnsembleInfo(IJobContext jobCtx, String ensembleId, boolean deep) {

    // The copy is built while the read lock is held, so it does not mix states from a concurrent
    // writer.
    Lock theLock = takeReadEnsembleLock(ensembleId);
    try {
      EnsembleInfo ensemble = ensembles.get(ensembleId);
      return new EnsembleInfo(ensemble);
    } finally {
      releaseReadEnsembleLock(ensembleId, theLock);
    }
  }

  public static void updateEvacuationPlan(String ensembleId, PEEvacuationPlan plan) {
    final Lock theLock = takeWriteEnsembleLock(ensembleId);
    try {
      ensembles.get(ensembleId).setPEEvacuationPlan(plan);
    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);
    }
  }

  public static void unEncapsulateVS(IJobContext jobCtx, String ensembleId, String vsId) throws DataModelException {
    Lock theLock = takeWriteEnsembleLock(ensembleId);
    try {
      VSInfo vsInfo = getVSInfo(jobCtx, ensembleId, vsId);
      vsInfo.setIsEncapsulated(false);
      updateVS(jobCtx, vsInfo, DMStoreOperation.UPDATE);
    } finally {
      releaseWriteEnsembleLock(ensembleId, theLock);
    }
  }

  /**
   * @return an id, not necessarily in its canionical form.
   *         It is not necessarily a UUID but if is not accordingly to standards it must
   *         convey uniqueness
   */
  public static String getNextVSCId(IJobContext jobCtx, String ensembleId) throws DataModelException {

    // VSC and VS ids share this single Cloud sequence; the arguments do not influence the id.
    return Cloud.getInstance().getNextId();
  }

  /**
   * @return an id, not necessarily in its canionical form.
   *         It is not necessarily a UUID but if is not accordingly to standards it must
   *         convey uniqueness
   */
  public static String getNextVSId(IJobContext jobCtx, String ensembleId) throws DataModelException {
    return Cloud.getInstance().getNextId();
  }



  /* private and package private methods */
  /**
   * obtains ensemble level write lock
   * if the ensemble has no lock entry, an exception is thrown.
   * The caller must release the lock in a finally block.
   */
  private static Lock takeWriteEnsembleLock(String ensembleId) {
    final String METHOD = CLASSNAME + ".takeWriteEnsembleLock" + " threadId=" + Thread.currentThread().getName();

    sLOGGER.info(METHOD + " ensembleId=" + ensembleId);
    // global lock, shared data collection
    ReadWriteLock ensembleRWLock = rwLocksTable.get(ensembleId);
    if (ensembleRWLock == null) {
      boolean ensembleExists = ensembles.containsKey(ensembleId);

      throw new RuntimeException("Ensemble readWrite lock for : " + ensembleId + " doesn't exist The ensemble itself"
          + " existence=" + ensembleExists);

    }
    // make sure no one changed the table
    if (rwLocksTable.get(ensembleId) != ensembleRWLock) {
      // This catches an entry that was removed or replaced between the two lookups. A change after
      // this point is detected only when the lock is released.
      throw new RuntimeException(METHOD + " Race: someone removed ensemble " + ensembleId
          + " while I tried to take its write lock!");
    }

    Lock theWriteLock = ensembleRWLock.writeLock();

    theWriteLock.lock();
    // will block until it obtains lock, then return from poin of call
    // user must release lock in a finaly block.
    sLOGGER.info(METHOD + " ensembleId=" + ensembleId + " LOCKED!");
    return theWriteLock;
  }

  private static void releaseWriteEnsembleLock(String ensembleId, Lock writeLock) {

    final String METHOD = CLASSNAME + ".releaseWriteEnsembleLock" + " threadId=" + Thread.currentThread().getName();
    sLOGGER.info(METHOD + " ensembleId=" + ensembleId);
    // we have obtained the ensemble level lock. A null pointer is programming error
    ReadWriteLock ensembleRWLock = rwLocksTable.get(ensembleId);
    Lock otherLock = ensembleRWLock.writeLock();
    // ReentrantReadWriteLock returns the same write-lock object on every call, so this matches
    // only while the table still holds the lock taken earlier. If the ensemble was removed and
    // recreated under the same id, the new lock differs and the release ends in the exception
    // below. The releasing thread must be the one that locked, or unlock throws
    // IllegalMonitorStateException.
    if (writeLock.equals(otherLock)) {
      writeLock.unlock();
    } else {
      throw new RuntimeException(METHOD + " Probable race! the write lock ids do not match for ensemble " + ensembleId);

    }

  }

  /**
   * A thread that holds only this read lock must not call any method here that takes the write
   * lock. ReentrantReadWriteLock does not upgrade a read lock, so that thread would wait on itself
   * forever. The reverse order, taking the read lock while holding the write lock, is allowed.
   */
  private static Lock takeReadEnsembleLock(String ensembleId) {
    final String METHOD = CLASSNAME + ".takeReadEnsembleLock" + " threadId=" + Thread.currentThread().getName();
    sLOGGER.info(METHOD + " ensembleId=" + ensembleId);
    // global lock, shared data collection
    ReadWriteLock ensembleRWLock = rwLocksTable.get(ensembleId);
    if (ensembleRWLock == null) {
      boolean ensembleExists = ensembles.containsKey(ensembleId);

      throw new RuntimeException("Ensemble readWrite lock for : " + ensembleId + " doesn't exist The ensemble itself"
          + " existence=" + ensembleExists);

    }
    // make sure no one changed the table
    if (rwLocksTable.get(ensembleId) != ensembleRWLock) {
      throw new RuntimeException(METHOD + " Race: someone removed ensemble " + ensembleId
          + " while I tried to take its read lock!");
    }

    Lock theReadLock = ensembleRWLock.readLock();

    theReadLock.lock();
    // will block until it obtains lock, then return from poin of call
    // user must release lock in a finaly block.
    sLOGGER.info(METHOD + " ensembleId=" + ensembleId + " LOCKED!");
    return theReadLock;

  }

  private static void releaseReadEnsembleLock(String ensembleId, Lock readLock) {

    final String METHOD = CLASSNAME + ".releaseReadEnsembleLock" + " threadId=" + Thread.currentThread().getName();
    sLOGGER.info(METHOD + " ensembleId=" + ensembleId);
    // we have obtained the ensemble level lock. A null pointer is programming error
    ReadWriteLock ensembleRWLock = rwLocksTable.get(ensembleId);
    Lock otherLock = ensembleRWLock.readLock();
    // The same rule as for the write lock: readLock() returns one instance per
    // ReentrantReadWriteLock, so only the lock taken from the current table entry matches.
    if (readLock.equals(otherLock)) {
      readLock.unlock();
    } else {
      throw new RuntimeException(METHOD + " Probable race! the read lock ids do not match for ensemble " + ensembleId);
    }
  }

}
