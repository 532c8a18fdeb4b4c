/*
 * Abstract physical machine entity whose identifier is a ContainerId built from the given ID and
 * display name, with the ID serving as the name when none is given. Subclasses supply speeds,
 * memory, utilisation, status, power state, core count and storage IDs. getDataAsMap gathers
 * several of these into one map, and PM and product data default to null.
 */
package com.ibm.ws.vm.runtime;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.ProductData;
import com.ibm.venture.vmshimactivitypublisher.messaging.PMState;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public abstract class PM extends Entity {

	public static final String fsType = "PM";
	protected static final Logger fsLog = Logger.getLogger( PM.class.getName(), null );
	
	protected ContainerId fPMId = null;

	/**
	 * Passes false as the third ContainerId argument, where VM passes true.
	 */
	public PM( String pmid ) { fPMId = new ContainerId(pmid, pmid, false); }
	public PM( String pmid, String displayName ) { fPMId = new ContainerId(pmid, displayName, false); }
	
	public synchronized String getPMId() { return fPMId.getId(); }
	public abstract String getPMDisplayName();
	
	public abstract float getCPUSpeed();
	public abstract float getCurrentCpuSpeed();
	public abstract float getPotentialCpuSpeed();
	public abstract long  getMemSize();
	public abstract double  getCpuUtil();

	public abstract long getMemUsage();
	
	public abstract PMState.PMStatus getStatus();
	public abstract String getStatusString();
	public abstract Boolean isMaintenanceMode();

	public abstract int   getCoreCount();
	public abstract String getCpuModel();

	public synchronized ContainerId getMyID() { return fPMId; }

	public abstract boolean isReal();
	
	public abstract Constants.PowerState getState();

	/**
	 * Builds a new HashMap on each call; the MaintenanceMode key is left out entirely when
	 * isMaintenanceMode returns null, so its absence marks a null answer.
	 */
	public   Map<String, Object> getDataAsMap() 
	{
		Map<String, Object> r = new HashMap<String, Object>();
		r.put("PMID",    getPMId());
		r.put("PMName",  getPMDisplayName());
		r.put("CPUSpeed",getCPUSpeed());
		r.put("MemSize", getMemSize());
		r.put("Status",  getStatusString());
		Boolean mode = isMaintenanceMode();
		if (mode!=null) {
			r.put("MaintenanceMode", mode);
		}
		// Core count is boxed explicitly to an Integer before storing.
		r.put("CoreCount", new Integer(getCoreCount()));
		r.put("CPUModel",  getCpuModel());
		r.put("State",     getState());
		return r;
	}
	
	public abstract Collection<String> getStorageIds();
	
	public com.ibm.venture.vm.PmData getPmData() { return null; }
	
	public com.ibm.venture.vm.ProductData getHypervisorProductData() { return null; }
	
}
