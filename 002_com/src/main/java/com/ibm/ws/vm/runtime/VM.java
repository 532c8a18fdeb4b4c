/*
 * Abstract virtual machine entity built from a VM ID and optional display name, with fHostId
 * naming its host container. Subclasses supply utilisation, CPU limits, reservations, shares,
 * memory, status, power state, core count and MACs, and getDataAsMap collects most of these into a
 * fresh map. Estimated CPU demand, per-storage usage, VM data and the service-VM flag have
 * defaults that a subclass may override.
 */
package com.ibm.ws.vm.runtime;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.VmData;
import com.ibm.venture.vmshimactivitypublisher.messaging.VMState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public abstract class VM extends Entity {
	
	public static final String fsType = "VM";
	protected static final Logger fsLog = Logger.getLogger( VM.class.getName(), null );
	
	protected ContainerId fVMId = null;
	/**
	 * No constructor here assigns it, so getContainerId, and through it getDataAsMap, throw
	 * NullPointerException until a subclass sets it.
	 */
	protected ContainerId fHostId = null;
	
	/**
	 * The ID doubles as the display name.
	 */
	public VM(String vmid) {
		fVMId = new ContainerId(vmid, vmid, true);
	}
	
	public VM(String vmid, String displayName) { 
		fVMId = new ContainerId(vmid, displayName, true);
	}
	
	@Deprecated
	public synchronized String getContainerId() { return fHostId.getId(); }
	public synchronized ContainerId getHostId() { return fHostId; }
	public synchronized String getVMId() { return fVMId.getId(); }
	public synchronized ContainerId getMyID() { return fVMId; }
	
	public abstract String getVMDisplayName();
	
	public abstract long   getUtilTimeStamp();
	public abstract double getCpuUtil();
	/**
	 * -1.0 by default when a subclass gives no estimate.
	 */
	public double getEstimatedCpuDemand(){return -1.0;};
	public abstract long getMemUsage();
	public abstract float getLimitCPUPct();
	public abstract long getMemSize();
	public abstract long getMemReserved();
	public abstract float getReservedCPUPct();
	public abstract VMState.VMStatus getStatus();
	public abstract String getStatusString();
	public abstract float getMinAllocatedCPU();
	public abstract int getSharesCPU();
	public abstract com.ibm.venture.vm.Constants.PowerState getState();
	public abstract Collection<String> getMACs();
	
	public Map<String, Object> getDataAsMap() 
	{
		Map<String, Object> r = new HashMap<String, Object>();
		r.put("VMID",          getVMId());
		r.put("VMName",        getVMDisplayName());
		r.put("ContainerID",   getContainerId());
		r.put("CPULimit",      getLimitCPUPct());
		r.put("CPUMinAllocated", getMinAllocatedCPU());
		r.put("CPUReserved",   getReservedCPUPct());
		r.put("CPUShares",     getSharesCPU());
		r.put("MemSize",       getMemSize());
		r.put("Status",        getStatusString());
		r.put("State",         getState());
		r.put("CoreCount",     getCoreCount());
		// MACs are copied into a new ArrayList so the map holds its own list; a null collection
		// becomes an empty list.
		Collection<String> macs = getMACs();
		ArrayList<String> amacs = new ArrayList<String>(); 
		if (macs != null) {
			amacs.addAll(macs);
		}
		r.put("MACs", amacs);
						
		return r;
	}
	
	public abstract int getCoreCount();
	/**
	 * Empty immutable map unless a subclass overrides it.
	 */
	public Map<String,Float> getPerStorageUsage() { return Collections.emptyMap(); }
	public com.ibm.venture.vm.VmData getVmData() { return null; }

	public boolean isServiceVM() { return false; }
	
}
