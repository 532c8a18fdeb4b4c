package com.ibm.vrps.placement.adapter.impl.apc;

import com.ibm.amp.AmpMachineData;
import com.ibm.amp.statesensor.AMPCSensor;
import com.ibm.amp.statesensor.AMPCSensorControlState;
import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.apc.amp.data.impl.APCAMPDataImpl;
import com.ibm.apc.environment.APCEnvironmentHolder;
import com.ibm.apc.vv.mapper.APCVVMap;
import com.ibm.apc.vv.mapper.APCVVMapManager;
import com.ibm.apc.vv.mapper.APCVVNode;
import com.ibm.apc.vv.mapper.APCVVPhysicalMachine;
import com.ibm.apc.vv.mapper.APCVVStorageLocation;
import com.ibm.apc.vv.mapper.APCVVVirtualMachine;
import com.ibm.apc.vv.mapper.impl.APCVVMapImpl;
import com.ibm.apc.vv.mapper.impl.APCVVNodeImpl;
import com.ibm.apc.vv.mapper.impl.APCVVPhysicalMachineImpl;
import com.ibm.apc.vv.mapper.impl.APCVVStorageLocationImpl;
import com.ibm.apc.vv.mapper.impl.APCVVVirtualMachineImpl;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.hcup.util.ObjectUtil;
import com.ibm.hcup.util.logging.Dumper;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.VmData;
import com.ibm.venture.vmshimactivitypublisher.messaging.PMUtilization;
import com.ibm.venture.vmshimactivitypublisher.messaging.VMUtilization;
import com.ibm.vespa.util.access.VSPLocker;
import com.ibm.vespa.util.subscriber.VSPListener;
import com.ibm.vespa.util.subscriber.VSPMonitor;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.placement.adapter.impl.apc.shim.PMDataEnsembleImpl;
import com.ibm.vrps.placement.adapter.impl.apc.shim.VMDataEnsembleImpl;
import com.ibm.vrps.util.EnvUtil;
import com.ibm.ws.vm.runtime.ContainerId;
import com.ibm.ws.vm.runtime.PM;
import com.ibm.ws.vm.runtime.VM;
import com.ibm.ws.vm.runtime.pub2.PMPub;
import com.ibm.ws.vm.runtime.pub2.VMPub;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Builds an APC VVMap from the Environment and the AdviceRepository.
 * 
 * Subscription and locking operations are no-ops; the map is built once by buildVVMap().
 */
public class APCAdapterVVMapManager
implements APCVVMapManager {
	
	private static final String fullClassName = APCAdapterVVMapManager.class.getName();
	/**
	 * For "a.b.C" this gives "C". A name without a dot also works, since -1 + 1 is 0. The result
	 * serves as the mediator name.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);

	private static final float USE_ALL_CPU = 100.0F;

	private IJobContext jobContext;
	protected APCVVMap _vvMap;
	protected int _originID;
	protected Environment _env;
	protected AdviceRepository _ar;

	// Constructor

	public APCAdapterVVMapManager(IJobContext jobContext, int originID, Environment env, AdviceRepository ar) {
		_originID = originID;
		_env = env;
		_ar = ar;
		this.jobContext = jobContext;
	}

	/**
	 * Call this before any apply method, or _vvMap is still null and they throw. The PM map is
	 * built first because the VM map reads each host's total CPU from it. AMP data is written into
	 * the PM entries before the monitors wrap the maps.
	 */
	public void buildVVMap() {
		Map<String,APCVVPhysicalMachineImpl> pmMap = buildPmMap();
		
		updateAMPData(pmMap);
		
		//
		// Build VM map from physical layer (note, this map depends on physical Entities)
		Map<String,APCVVVirtualMachineImpl> vmMap = buildVmMap(pmMap);

		// Only the VM and PM monitors carry entries; the node and storage monitors report a null
		// map.
		VSPMonitor<APCVVNodeImpl> nodeMonitor = createNullMonitor(APCVVNodeImpl.class);
		VSPMonitor<APCVVVirtualMachineImpl> vmMonitor = createMonitor(vmMap);
		VSPMonitor<APCVVPhysicalMachineImpl> pmMonitor = createMonitor(pmMap);
		VSPMonitor<APCVVStorageLocationImpl> storageMonitor = createNullMonitor(APCVVStorageLocationImpl.class);

		_vvMap = new APCVVMapImpl(_originID, nodeMonitor, vmMonitor, pmMonitor, storageMonitor);
	}

	/**
	 * A NOT_AMP machine keeps only its control state. Any other machine reuses its existing AMP
	 * data object or gets a new one, and its AMP nyms are replaced by the single machine ID from
	 * the sensor.
	 */
	protected void updateAMPData(Map<String, APCVVPhysicalMachineImpl> pmMap) {
		AMPCSensor ampStateSensor = APCEnvironmentHolder.getEnvironment().accessAMPCFactory().getAMPCSensor();
		for ( String machineID : pmMap.keySet() ) {
			APCVVPhysicalMachineImpl pm = pmMap.get(machineID);
			
			// The control state is stored on every PM, including NOT_AMP ones, before they are
			// skipped.
			AMPCSensorControlState cs = ampStateSensor.doIOrCouldIControl(machineID);
			pm.setDoesAMPThinkThisIsMine(cs);
			
			if ( cs == AMPCSensorControlState.NOT_AMP ) {
				continue;
			}
			
			AmpMachineData machineInfo = ampStateSensor.getMachineData(machineID);
			
			APCAMPData ampData = pm.getAmpData();
			if ( ampData == null ) {
				ampData = new APCAMPDataImpl();
				pm.setAmpData(ampData);
			}

			ampData.setCostFunction(machineInfo.getCostFunction());
			ampData.setEstimatedPrepTime(machineInfo.getEstimatedPrepTime());
			
			pm.setAMPNyms(Collections.singleton(machineInfo.getMachineId()));
		}
	}


	/**
	 * Process the PE data and build a map of PM
	 */
	protected Map<String, APCVVPhysicalMachineImpl> buildPmMap() {
		Map<String, APCVVPhysicalMachineImpl> pmMap = new HashMap<String, APCVVPhysicalMachineImpl>();
		
		// Build physical environment map - this is used to look up the physical environment instance that
		// is associated with a virtual entity.
		Set<PhysicalEntityID> peIDSet = EnvUtil.allPEIDs(_env.getPhysicalConfiguration());

		for ( PhysicalEntityID peID : peIDSet ) {
			// Build PhysicalMachine
			PmData pmData = new PMDataEnsembleImpl(peID, _env, _ar, "EnsembleManagedEndpoint");
			
			Dumper.dump("Added PMData:\n" + pmData.toVerboseString(""));
			
			String pmID = pmData.getId();
			PM vvPM = new PMPub(pmData);
			
			// First update sets only the memory utilization
			long pmMemUsage = ObjectUtil.null2Zero(pmData.getMemoryUsage()).longValue();
			PMUtilization first = new PMUtilization(pmID, 0, 0, pmMemUsage);
			((PMPub) vvPM).update(first);

			// Second update sets CPU utilization and capacity along with the memory utilization
			PMUtilization second = new PMUtilization(pmID, ObjectUtil.null2Zero(pmData.getCpuUsage()).longValue(), ObjectUtil.null2Zero(pmData.getCpuCapacity()).longValue(), pmMemUsage);
			((PMPub) vvPM).update(second);

			// The PM is wrapped only after both updates have been applied to it.
			APCVVPhysicalMachineImpl pmImpl = APCVVPhysicalMachineImpl.createFromPM(getOriginID(), vvPM);
			// A later PE whose data has the same ID replaces the earlier entry.
			pmMap.put(pmID, pmImpl);
		}
		
		return pmMap;
	}

	/**
	 * Build the virtual machine map.
	 * 
	 * @param pmMap The physical machine map
	 * @return The virtual machine map
	 */
	protected Map<String, APCVVVirtualMachineImpl> buildVmMap(Map<String, APCVVPhysicalMachineImpl> pmMap) {
		Map<String, APCVVVirtualMachineImpl> vmMap = new HashMap<String, APCVVVirtualMachineImpl>();
		Set<VirtualEntityID> veIDSet = EnvUtil.allVEIDs(_env.getVirtualConfiguration());

		for ( VirtualEntityID veID : veIDSet ) {
			// Build VirtualMachine
			VmData vmData = new VMDataEnsembleImpl(veID, _env, _ar, "EnsembleManagedEndpoint");
			
			Dumper.dump("Added VMData:\n" + vmData.toVerboseString(""));
			
			// A VE without a host gets an empty container and no CPU capacity
			ContainerId id;
			String hostID = vmData.getHostId();
			float cpuCapacity;
			if  ( hostID != null ) {
				id = new ContainerId(hostID, hostID, false);                
				// Every host ID a VE reports must be a key in pmMap, since the result of get is
				// dereferenced directly.
				cpuCapacity = pmMap.get(hostID).getTotalCPU();
			} else {
				Dumper.dump("WARNING - no host ID for VE: " + veID.toString());
				// A VE without a host gets a container with null IDs and zero CPU capacity.
				id = new ContainerId(null, null, false);
				cpuCapacity = 0.0F;
			}
			
			String vmID = vmData.getId();
			
			// First update sets only the memory utilization
			long vmMemUsage = ObjectUtil.null2Zero(vmData.getMemoryUsage()).longValue();
			// USE_ALL_CPU is passed to every VM as its last argument.
			VM vvVM = new VMPub(vmData, id, cpuCapacity, USE_ALL_CPU);
			VMUtilization first = new VMUtilization(vmID, 0, 0, vmMemUsage);
			((VMPub) vvVM).update(first);

			// now obtain CPU Utilization
			VMUtilization second = new VMUtilization(vmID, ObjectUtil.null2Zero(vmData.getCpuUsage()).longValue(), (long) cpuCapacity, vmMemUsage);
			((VMPub) vvVM).update(second);

			APCVVVirtualMachineImpl vmImpl = APCVVVirtualMachineImpl.createFromVM(getOriginID(), vvVM);
			// The key is the same ID as vmID, so a duplicate VE ID keeps only the last VM.
			vmMap.put(vmData.getId(), vmImpl);
		}
		return vmMap;
	}

	//
	// Mapper actions
	//

	protected <T> VSPMonitor<T> createMonitor(final Map<String, T> map) {
		// The monitor hands out the map itself with no copy, so later changes to the map show
		// through it.
		return new VSPMonitor<T>() {
			@Override
			public Map<String, T> getAllNoCopy() {
				return map;
			}
			
			@Override
			public void unhook() {
				// Nothing to do.
			}

			/* (non-Javadoc)
			 * @see com.ibm.vespa.util.subscriber.VSPMonitor#reallyUnhook()
			 */
			public void reallyUnhook() {
				// Nothing to do.
			}			
		};
	}
	
	/**
	 * tClass serves only to fix T. getAllNoCopy always returns null here, so callers of these
	 * monitors must accept a null map.
	 */
	protected <T> VSPMonitor<T> createNullMonitor(final Class<T> tClass) {
		return new VSPMonitor<T>() {
			@Override
			public Map<String, T> getAllNoCopy() {
				return null;
			}
			
			@Override
			public void unhook() {
				// Nothing to do.
			}

			/* (non-Javadoc)
			 * @see com.ibm.vespa.util.subscriber.VSPMonitor#reallyUnhook()
			 */
			public void reallyUnhook() {
				// Nothing to do.
			}			
		};
	}

	/**
	 * Every subscribe and unsubscribe call is ignored: listeners are never called and
	 * doInitialCallup has no effect.
	 */
	@Override
	public void subscribeNode(VSPListener<APCVVNode> listener, boolean doInitialCallup) {
		// nothing to do, nothing to see here
	}

	@Override
	public void subscribePM(VSPListener<APCVVPhysicalMachine> listener, boolean doInitialCallup) {
		// nothing to do, nothing to see here
	}

	@Override
	public void subscribeStorage(VSPListener<APCVVStorageLocation> listener, boolean doInitialCallup) {
		// nothing to do, nothing to see here
	}

	@Override
	public void subscribeVM(VSPListener<APCVVVirtualMachine> listener, boolean doInitialCallup) {
		// nothing to do, nothing to see here
	}

	@Override
	public void unsubscribeNode(VSPListener<APCVVNode> listener) {
		// nothing to do, nothing to see here
	}

	@Override
	public void unsubscribePM(VSPListener<APCVVPhysicalMachine> listener) {
		// nothing to do, nothing to see here
	}

	@Override
	public void unsubscribeStorage(VSPListener<APCVVStorageLocation> listener) {
		// nothing to do, nothing to see here
	}

	@Override
	public void unsubscribeVM(VSPListener<APCVVVirtualMachine> listener) {
		// nothing to do, nothing to see here
	}

	@Override
	public APCVVMap applyMapStructureOnlyVisitors() {
		Dumper.dump("Returned VVMap:\n" + _vvMap.toString());
		return _vvMap;
	}

    /* (non-Javadoc)
     * @see com.ibm.apc.vv.mapper.APCVVMapManagerAccessor#applyMapVisitors()
     */
    @Override
    public APCVVMap applyMapVisitors() {
        // This method logs only at FINEST, unlike the other apply methods, which always dump the
        // map.
        Logger essentialLogger = jobContext.getLogger();
        if ( essentialLogger.isLoggable(Level.FINEST) ) {
            essentialLogger.finest("Returned VVMap:\n" + _vvMap.toString());
        }
        return _vvMap;
    }

    @Override
    public APCVVMap applyNoVisitors() {
        Dumper.dump("Returned VVMap:\n" + _vvMap.toString());
        return _vvMap;
    }

	public Class<APCVVMap> getMapType() {
		return APCVVMap.class;
	}

	@Override
	public void unhook() {
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.access.VSPLocker#degradeWriteToReadLock()
	 */
	public boolean degradeWriteToReadLock() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.access.VSPLocker#degradeWriteToReadLock(long, java.util.concurrent.TimeUnit)
	 */
	@Override
	public boolean degradeWriteToReadLock(long timeout, TimeUnit unit) {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.access.VSPLocker#doesCurrentThreadHaveWriteAccess()
	 */
	@Override
	public boolean doesCurrentThreadHaveWriteAccess() {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.access.VSPLocker#executeUnderLock(com.ibm.vespa.util.access.VSPLocker.VSPLockSubtype, java.util.concurrent.Callable)
	 */
	@Override
	public <R> VSPLocker.ExecuteReturn<R> executeUnderLock(VSPLocker.VSPLockSubtype lockSubType, Callable<R> callable) {
		// No lock is taken: the callable runs on the calling thread and didRun is always true. An
		// Exception from it is stored in thrown rather than propagated, leaving returnVal unset;
		// other Throwables still propagate.
		VSPLocker.ExecuteReturn<R> retVal = new VSPLocker.ExecuteReturn<R>();
		retVal.didRun = true;
		try {
			retVal.returnVal = callable.call();
		} catch ( Exception e ) {
			retVal.thrown = e;
		}
		return retVal;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.access.VSPLocker#gainAccess(com.ibm.vespa.util.access.VSPLocker.VSPLockSubtype)
	 */
	@Override
	public boolean gainAccess(VSPLocker.VSPLockSubtype lockSubType) {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.access.VSPLocker#gainAccess(com.ibm.vespa.util.access.VSPLocker.VSPLockSubtype, long, java.util.concurrent.TimeUnit)
	 */
	@Override
	public boolean gainAccess(VSPLocker.VSPLockSubtype lockSubType, long timeout, TimeUnit unit) {
		return true;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.access.VSPLocker#getMediatorName()
	 */
	@Override
	public String getMediatorName() {
		return shortClassName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.access.VSPLocker#relinquishAccess(com.ibm.vespa.util.access.VSPLocker.VSPLockSubtype)
	 */
	@Override
	public boolean relinquishAccess(VSPLocker.VSPLockSubtype lockSubType) {
		return true;
	}

	public int getOriginID() {
		return _originID;
	}

	/* (non-Javadoc)
	 * @see com.ibm.vespa.util.subscriber.VSPMonitor#reallyUnhook()
	 */
	public void reallyUnhook() {
		// Nothing to do.
	}
}
