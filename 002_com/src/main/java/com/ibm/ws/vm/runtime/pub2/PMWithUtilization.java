/*
 * Keeps a physical machine's latest description (a PmDataImpl copy in fPMState) and its two most
 * recent utilization samples, and derives CPU percentage, memory usage and capacities from them
 * for the PM base type. Three synchronized update overloads feed it: one replaces the whole
 * description and reports whether compared fields changed, one patches only CPU and memory
 * capacity from a Node, and one shifts utilization samples. CPU utilization needs two samples, so
 * it reads 0 until update(PMUtilization) has run twice. Most getters dereference fPMState without
 * a null check, so it must be set first, as update(PmData) does.
 */
package com.ibm.ws.vm.runtime.pub2;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.NetworkData;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.ProductData;
import com.ibm.venture.vm.impl.PmDataImpl;
import com.ibm.venture.vmshimactivitypublisher.messaging.ManagementEndPointId;
import com.ibm.venture.vmshimactivitypublisher.messaging.PMState;
import com.ibm.venture.vmshimactivitypublisher.messaging.PMUtilization;
import com.ibm.ws.vm.runtime.ContainerId;
import com.ibm.ws.vm.runtime.Node;
import com.ibm.ws.vm.runtime.PM;

import java.util.Collection;
import java.util.HashSet;
import java.util.logging.Level;

public abstract class PMWithUtilization extends PM {
	/**
	 * Prefix for ids built by createPMId, e.g. a host whose machine name is "h1" gives "P:h1".
	 */
	private final static String fsPhysicalMachinePrefix = "P:"; //$NON-NLS-1$
	
    protected boolean fIsReal = false;
    private PMUtilization fPMUtilization = null;
    private PMUtilization fPreviousPMUtilization = null;
    protected long fUtilTimeStamp = 0; //timestamp for last update to Util
    protected PmDataImpl fPMState = null;
    private ManagementEndPointId fEndPointId = null;
    
    public static final String createPMId(Node host) {
    	return new StringBuilder(fsPhysicalMachinePrefix).append(host.getMachineName()).toString();
    }
    
    public PMWithUtilization(String pmid, String displayname) {
    	super(pmid, displayname);
    }
    
    /**
     * The old sample is shifted into fPreviousPMUtilization before the new one is stored, because
     * getCpuUtil works on the pair.
     */
    public synchronized void update(PMUtilization util) {
        fPreviousPMUtilization = fPMUtilization;
        fPMUtilization = util;
        fUtilTimeStamp = System.currentTimeMillis();
        // The message is built only when FINEST is enabled; the getters it calls are synchronized
        // on this same object, which is reentrant for the thread already holding the lock.
        if(fsLog.isLoggable(Level.FINEST)) fsLog.log(Level.FINEST, new StringBuilder("updatePMUtil(").append(fPMId).append("(").append(getPMDisplayName()).append(")").append(", ").append(getCpuUtil()).append(", ").append(getMemUsage()).append(")").toString()); //$NON-NLS-1$ //$NON-NLS-2$
    }
    
    @Override
    public synchronized double getCpuUtil() {
        // With fewer than two samples there is no interval to measure, so the first update after
        // construction still yields 0.
        if (fPMUtilization == null || fPreviousPMUtilization == null) {
            return (0);
        } else {
            Double u = fPMUtilization.getCpuUtil(fPreviousPMUtilization);
            // NaN is replaced before clamping because every comparison with NaN is false and it
            // would pass the range checks unchanged.
            if (u.isNaN()) {
                u = 0.0;
            }
            // a few sanity checks
            if (u > 100.0) {
                u = 100.0;
            } else if (u < 0.0) {
                u = 0.0;
            }
            return (u);
        }
    }
    
    /**
     * A zero speed or size from the node is taken as not reported, and the stored capacity is
     * kept. Returns true only when a nonzero reported value differs from a non-null stored one;
     * e.g. stored CPU 2000, node reports CPU 2400 and memory 0: CPU becomes 2400, memory is kept,
     * result true. Once CPU differs, the memory comparison is skipped but memory is still written.
     */
    public synchronized boolean update(Node node) {
    	float cpuSpeed = node.getCPUSpeed();
    	float memSize = node.getMemSize();
    	// Both values unreported: nothing is written and the timestamp is left alone.
    	if(cpuSpeed==0 && memSize==0) return false;
    	Float oldCPU = fPMState.getCpuCapacity();
    	Float oldMem = fPMState.getMemoryCapacity();
    	boolean rc = false;
    	if(cpuSpeed==0) {
    		if(oldCPU!=null) cpuSpeed = oldCPU;
    	}
    	else if(!rc) {
    		if(oldCPU!=null)
    			rc = cpuSpeed != oldCPU;
    	}
    	if(memSize==0) {
    		if(oldMem!=null) memSize = oldMem;
    	}
    	else if(!rc) {
    		if(oldMem!=null)
    			rc = memSize != oldMem;
    	}
    	
    	// A null stored capacity with a zero report is written back as 0.
    	fPMState.setCpuCapacity(cpuSpeed);
    	fPMState.setMemoryCapacity(memSize);
    	this.setTimeStamp(); // set timestamp as the pm was updated
    	return rc;
    }
    
    public synchronized boolean update(PmData pm) {
    	// The change flag must be computed before fPMState is replaced, since isSame compares
    	// against the old state; with no prior state it is true.
    	boolean rc = !isSame(pm);
    	
    	// so a copy is made
    	fPMState = new PmDataImpl(pm);
    	fPMId = new ContainerId(pm.getId(),pm.getDisplayName(),false);
    	// A new endpoint id is built from this string when none is held or the held one does not
    	// equal it.
    	String meid = pm.getManagementEndpointId();
    	if(fEndPointId==null) {
    		fEndPointId = new ManagementEndPointId(meid);
    	}
    	else if(!fEndPointId.equals(meid)) {
    		fEndPointId = new ManagementEndPointId(meid);
    	}
    	
    	this.setTimeStamp(); // set timestamp as the pm was updated
    	return rc;
    }
    
    /**
     * Returns false when no state is held, so a first update counts as a change. Null numbers
     * compare as 0, so null and 0 count as the same; id, display name and hypervisor product data
     * are not compared.
     */
    public synchronized boolean isSame(PmData pm) {
    	if (fPMState==null) return false;
    	
    	if(getFloat(fPMState.getCpuCapacity())!=getFloat(pm.getCpuCapacity())) 
    		return false;
    	if(getFloat(fPMState.getMemoryCapacity())!=getFloat(pm.getMemoryCapacity()))
    		return false;
    	if(fPMState.getPowerState()!=pm.getPowerState())
    		return false;
    	if(!areStringsEqual(fPMState.getCpuModel(),pm.getCpuModel()))
    		return false;
    	if(!areStringsEqual(fPMState.getCpuVendor(),pm.getCpuVendor()))
    		return false;
    	// Maintenance flags match only when both are null or both are non-null and equal.
    	Boolean me = fPMState.isMaintenanceMode();
    	Boolean notme = pm.isMaintenanceMode();
    	if(me==null) {
    		if(notme!=null)
    			return false;
    	}
    	else if(notme==null) {
			return false;
		}
    	else if(!me.equals(notme))
    		return false;
    	
    	if(getInt(fPMState.getCpuPackageCount())!=getInt(pm.getCpuPackageCount())) 
    		return false;
    	if(getInt(fPMState.getCoreCount())!=getInt(pm.getCoreCount())) 
    		return false;
    	
    	if(!areStringsEqual(fPMState.getUUID(),pm.getUUID()))
    		return false;
    	
    	if(!areStringsEqual(fPMState.getModel(),pm.getModel()))
    		return false;
    	
    	if(!areStringsEqual(fPMState.getVendor(),pm.getVendor()))
    		return false;
    	// Storage ids are compared regardless of order.
    	if(!areCollectionSame(fPMState.getStorageIds(),pm.getStorageIds()))
    		return false;
    	if(!areNetworkCollectionSame(fPMState.getNetworkData(),pm.getNetworkData()))
    		return false;
    	return true;    	
    }
 
    private boolean compare(NetworkData nd1, NetworkData nd2) {
    	if(!areStringsEqual(nd1.getName(),nd2.getName()))
    		return false;
    	if(!areStringsEqual(nd1.getSubnetMask(),nd2.getSubnetMask()))
    		return false;
    	if(!areStringsEqual(nd1.getIpAddress(),nd2.getIpAddress()))
    		return false;
    	if(getInt(nd1.getVlanId())!=getInt(nd2.getVlanId()))
    		return false;
    	return true;
    }
    
    /**
     * Each entry of c1 must match some entry of c2 under compare, with sizes equal; matches are
     * not consumed, so c1 {A, A} and c2 {A, B} are reported the same.
     */
    private boolean areNetworkCollectionSame(Collection<NetworkData> c1, Collection<NetworkData> c2) {
    	if(c1 == null || c2 == null) return c1 == c2;
    	if(c1.size()!=c2.size()) return false;
    	
    	for(NetworkData nd1 : c1) {
    		boolean found = false;
    		for(NetworkData nd2 : c2) {
    			if(compare(nd1,nd2)) {
    				found = true;
    				break;
    			}
    		}
    		if(!found)
    			return false;
    	}
    	return true;
    }
    
    /**
     * Sizes must match and every element of c2 must be in a set of c1, using the elements' equals
     * and hashCode; duplicates are not counted, so [a, a, b] and [a, b, b] are reported the same.
     */
    private <T> boolean areCollectionSame(Collection<T> c1, Collection<T> c2) {
    	if(c1 == null || c2 == null) return c1 == c2;
    	if(c1.size()!=c2.size()) return false;
    	
    	Collection<T> set = new HashSet<>(c1);
    	for(T t : c2) {
    		if(!set.contains(t))
    			return false;
    	}
    	return true;
    }
    
    /**
     * Two nulls are equal; one null is unequal to any string.
     */
    private boolean areStringsEqual(String s1, String s2) {
    	if(s1 == null || s2 == null) return s1 == s2;
    	return s1.equals(s2);
    }
    
    /**
     * Null maps to 0 so missing values compare like zero.
     */
    private float getFloat(Float f) {
    	float r = 0;
    	if(f!=null)
			r = f;
    	return r;
    }
    
    private int getInt(Integer f) {
    	int r = 0;
    	if(f!=null)
			r = f;
    	return r;
    }

	/**
	 * A null or any unlisted power state maps to STATUS_UNKNOWN; the initial POWERED_ON value is
	 * always overwritten.
	 */
	public static PMState.PMStatus mapPMPowerState(Constants.PowerState shimPowerState) {
		PMState.PMStatus powerState = PMState.PMStatus.STATUS_POWERED_ON;
		if (shimPowerState == Constants.PowerState.POWERED_OFF) {
			powerState = PMState.PMStatus.STATUS_POWERED_OFF;
		} else if (shimPowerState == Constants.PowerState.POWERED_ON) {
			powerState = PMState.PMStatus.STATUS_POWERED_ON;
		} else if (shimPowerState == Constants.PowerState.SUSPENDED) {
			powerState = PMState.PMStatus.STATUS_PAUSED;
		} else if (shimPowerState == Constants.PowerState.UNKNOWN) {
			powerState = PMState.PMStatus.STATUS_UNKNOWN;
		}
		else {
			powerState = PMState.PMStatus.STATUS_UNKNOWN;
		}
		return powerState;
	}
	
	/**
	 * Memory capacity is truncated to a long, e.g. 2048.7 becomes 2048; missing capacities become
	 * 0.
	 */
	@Deprecated
    public synchronized PMState getPMState() { 
    	String id = fPMState.getId();
    	String dn = fPMState.getDisplayName();
    	Float cpuf = fPMState.getCpuCapacity();
    	float cpu = cpuf!=null ? cpuf.floatValue() : 0;
    	
    	Float memf = fPMState.getMemoryCapacity();
    	long mem = memf!=null ? memf.longValue() : 0;
    	
    	PMState.PMStatus state = mapPMPowerState(fPMState.getPowerState());

    	return new PMState(id,dn,cpu,mem,state);
    }
    
    @Override
    public synchronized PmData getPmData() { 
    	return fPMState;
    }
    
    @Override
    public synchronized long getMemUsage() {
        // Memory usage comes from the latest sample alone, unlike CPU, so one sample is enough.
        if (fPMUtilization == null) {
        	return 0;
        } else {
        	return fPMUtilization.getMemUsage();
        }
    }
    
    @Override
    public synchronized float getCPUSpeed() {
    	Float f = fPMState.getCpuCapacity();
        return f==null ? 0 : f.floatValue();
	}

	@Override
	public synchronized long getMemSize() {
    	Float f = fPMState.getMemoryCapacity();
        return f==null ? 0 : f.longValue();
	}
	
	@Override
	public String getPMDisplayName() {
		return fPMState.getDisplayName();
    }
	
	@Override
	public PMState.PMStatus getStatus() {
		return mapPMPowerState(fPMState.getPowerState());
	}

	@Override
	public String getStatusString() {
  		return getStatus().getString();
	}

	@Override
	public Constants.PowerState getState() {
        return fPMState.getPowerState();
	}
	
    /**
     * Not synchronized; returns true when the new power state differs from the stored one, and the
     * state is written either way.
     */
    public boolean setState(Constants.PowerState newState) {
    	boolean rc=false;
       	Constants.PowerState current = fPMState.getPowerState();
        fPMState.setPowerState(newState);
        if(current!=newState)
        	rc=true;
        return rc;
    }
    
	/**
	 * Null-safe, unlike most getters here: returns null when no state is held.
	 */
	@Override
	public Boolean isMaintenanceMode() {
		if(fPMState!=null) {
			return fPMState.isMaintenanceMode();
		}
		else {
			return null;
		}
	}
	
	@Override
	public int getCoreCount() {
		if(fPMState!=null) {
			return getInt(fPMState.getCoreCount());
		}
		else {
			return 0;
		}
	}
	
	@Override
	public String getCpuModel() {
		if(fPMState!=null) {
			return fPMState.getCpuModel();
		}
		else {
			return null;
		}
	}
	
	@Override
	public boolean isReal() {
    	return fIsReal;
    }

	/**
	 * Each getter call takes the lock separately, so fields may come from different updates if
	 * another thread updates meanwhile.
	 */
	@Override
    public String toString() {
        StringBuilder b = new StringBuilder();
        b.append(fPMId);
        b.append("(");
        b.append(fPMState.getDisplayName());
        b.append(", cpuSpeed=").append(fPMState.getCpuCapacity()); //$NON-NLS-1$
        b.append(", memSize=").append(fPMState.getMemoryCapacity()); //$NON-NLS-1$
		b.append(", status=").append(getState()); //$NON-NLS-1$
 		b.append(", cpuUtil=").append(getCpuUtil()); //$NON-NLS-1$
 		b.append(", memUsage=").append(getMemUsage()); //$NON-NLS-1$
		b.append(", coreCount=").append(getCoreCount()); //$NON-NLS-1$
		b.append(", cpuModel=").append(getCpuModel()); //$NON-NLS-1$
		b.append(", maintenanceMode=").append(isMaintenanceMode()); //$NON-NLS-1$
		b.append(", isReal=").append(fIsReal); //$NON-NLS-1$
		b.append(", sd=").append(fPMState.getStorageIds()); //$NON-NLS-1$
		
		ProductData pd = fPMState.getHypervisorProductData();
		if(pd!=null) {
			b.append(", productName=").append(pd.getName()); //$NON-NLS-1$
			b.append(", productVersion=").append(pd.getVersion()); //$NON-NLS-1$
		}
		
		toStringExtra(b);
		b.append(")"); //$NON-NLS-1$
        return b.toString();
    }
    
    /**
     * Hook for subclasses to append fields; its output goes just before the closing parenthesis.
     */
    protected void toStringExtra(StringBuilder b) {
		
	}
    
	public ManagementEndPointId getEndPointId() {
		return fEndPointId;
	}
	
	public void setEndPointId(ManagementEndPointId epId) {
		fEndPointId = epId;
	}
	
	/**
	 * Two null ids count as equal; one null id never matches.
	 */
	public boolean isEndPointId(ManagementEndPointId epId) {
		if(fEndPointId==null && epId==null)
			return true;
		if(fEndPointId==null || epId==null)
			return false;
		return fEndPointId.equals(epId);
	}
	
	@Override
	public Collection<String> getStorageIds() {
		return fPMState.getStorageIds();
	}
}
