package com.ibm.ws.vm.runtime.pub2;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.VmData;
import com.ibm.venture.vm.impl.VmDataImpl;
import com.ibm.venture.vmshimactivitypublisher.messaging.ManagementEndPointId;
import com.ibm.venture.vmshimactivitypublisher.messaging.VMState;
import com.ibm.venture.vmshimactivitypublisher.messaging.VMUtilization;
import com.ibm.ws.vm.runtime.ContainerId;
import com.ibm.ws.vm.runtime.VM;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Map;
import java.util.logging.Level;

/**
 * Virtual Machine VM-related data including CPU Utilization,
 * Memory Usage, CPU capacity and other information collected in update VM Utilization.
 *
 */
public abstract class VMWithUtilization extends VM {

    // Info from utilization messages

    // Current
    protected VMUtilization fVMUtilization = null;
    // Previous, used to measure cpu time between these and current.
    protected VMUtilization fPreviousVMUtilization = null;
    // Time the latest utilization was received
    protected long          fUtilTimeStamp     = 0;

    // Includes cpu limits, memory size and limits.
    protected VmDataImpl fVMState        = null;
    // CPU capacity of the VM's host
    private float fHostCPUCapacity = 0;
    // cpu limit calculated from number of cores
    private float fCpuLimitFromCores = 100;

    // endpoint id associated with host VM runs on
    private ManagementEndPointId fEndPointId;

    // Approximate CPU demand of VM or -1 if unknown.
    private double fDemand = -1;

    /**
     * Constructor
     */
    public VMWithUtilization(String vmid, String displayname) {
        super(vmid, displayname);
        fEndPointId = null;
    }

    /**
     * Returns the most recent VMUtilization received from the agent.
     */
    public synchronized VMUtilization getUtilization() {
        return fVMUtilization;
    }

    /**
     * Get the time stamp for the latest VMUtilization received.
     */
    public synchronized long getUtilTimeStamp() {
        return fUtilTimeStamp;
    }

    /**
     *
     * @return the percentage of cpu implied by the current and previous VMUtilizations,
     *         clamped to the range 0.0 to 100.0 (NaN yields 0.0).
     */
    public synchronized double getCpuUtil() {
        if (fVMUtilization != null && fPreviousVMUtilization != null) {
            double u = fVMUtilization.getCpuUtil(fPreviousVMUtilization);
            if (Double.isNaN(u)) {
                u = 0.0;
            } else if (u > 100.0) {
                u = 100.0;
            } else if (u < 0.0) {
                u = 0.0;
            }
            return u;
        } else
            return 0.0;
    }

    /**
     *
     * @return the memory use of the VM in bytes
     */
    public synchronized long getMemUsage() {
        if (fVMUtilization == null)
            return 0;
        return fVMUtilization.getMemUsage();
    }

    /**
     * Update to VM Utilization to current.
     *
     * @param util
     */
    public synchronized void update(VMUtilization util) {
        // The old current sample becomes the previous one before the new sample is stored.
        // getCpuUtil needs both, so it returns 0.0 until a second message arrives.
        fPreviousVMUtilization = fVMUtilization;
        fVMUtilization = util;
        fUtilTimeStamp = System.currentTimeMillis();
        if (fsLog.isLoggable(Level.FINEST)) {
            // Logged after the shift, so the CPU figure comes from the new pair of samples.
            fsLog.log(Level.FINEST,  "updateVMUtil("+fVMId+"("+getVMDisplayName()+")"+", "+getCpuUtil()+", "+getMemUsage()+")");
        }
    }

    /**
     *
     * @param vm
     * @param host
     * @param hostCPUCapacity
     * @param cpuLimitFromCores
     * @return true if the VM data changed
     */
    public synchronized boolean update(VmData vm, ContainerId host,float hostCPUCapacity,float cpuLimitFromCores) {
        // This must run before fVMState is replaced because it compares against the stored data.
        // On the first call fVMState is null, so the result is always true.
        boolean rc = !isSame(vm);
        fVMState = new VmDataImpl(vm);
        fHostId=host;
        if(fHostCPUCapacity != hostCPUCapacity){
            fHostCPUCapacity = hostCPUCapacity;
            rc=true;
        }

        // should be validated earlier, but just in case!
        if(cpuLimitFromCores < 0 || cpuLimitFromCores > 100){
            // An out-of-range core limit means no core limit, so 150 or -5 both become 100. This
            // keeps fCpuLimitFromCores within 0 to 100.
            cpuLimitFromCores = 100;
        }

        if(fCpuLimitFromCores != cpuLimitFromCores){
            fCpuLimitFromCores = cpuLimitFromCores;
            rc=true;
        }

        String meid = vm.getManagementEndpointId();
        if (fEndPointId == null) {
            fEndPointId = new ManagementEndPointId(meid);
        }else{
            if(!fEndPointId.equals(meid)){
                fEndPointId = new ManagementEndPointId(meid);
            }
        }

        // Any state other than POWERED_ON clears the demand, including SUSPENDED and UNKNOWN. This
        // reset does not affect the returned flag.
        if(fVMState.getPowerState() != Constants.PowerState.POWERED_ON){
            // reset estimated CPU demand
            fDemand=-1;
        }

        // Establish a timestamp
        this.setTimeStamp();

        if (fsLog.isLoggable(Level.FINE))
            fsLog.log(Level.FINE, "VM.update "+this);
        return rc;
    }


    private synchronized boolean isSame(VmData vm) {

        if(fVMState==null)
            return false;

        // Only power state, memory and CPU settings are compared. A change to the display name,
        // MACs or host id alone does not make update return true.
        if(fVMState.getPowerState() != vm.getPowerState())
            return false;

        // getFloat maps null to 0, so a change from null to 0 is not counted as a difference.
        // Floats are compared exactly.
        if(getFloat(fVMState.getMemoryCapacity())!=getFloat(vm.getMemoryCapacity()))
            return false;

        if(getFloat(fVMState.getMinMemoryAllocation())!=getFloat(vm.getMinMemoryAllocation()))
            return false;

        if(getFloat(fVMState.getMemoryLimit())!=getFloat(vm.getMemoryLimit()))
            return false;

        if(getFloat(fVMState.getMemoryReservation())!=getFloat(vm.getMemoryReservation()))
            return false;

        if(getInt(fVMState.getMemoryShares())!=getInt(vm.getMemoryShares()))
            return false;


        if(getInt(fVMState.getCoreCount())!=getInt(vm.getCoreCount()))
            return false;


        if(getFloat(fVMState.getMinCpuAllocation())!=getFloat(vm.getMinCpuAllocation()))
            return false;

        if(getFloat(fVMState.getCpuLimit())!=getFloat(vm.getCpuLimit()))
            return false;

        if(getFloat(fVMState.getCpuReservation())!=getFloat(vm.getCpuReservation()))
            return false;

        if(getInt(fVMState.getCpuShares())!=getInt(vm.getCpuShares()))
            return false;

        return true;

    }



    /**
     * Treats a missing value as 0 so comparisons and sums need no null checks.
     */
    private float getFloat(Float f){
        float r=0;
        if(f!=null)r=f;
        return r;
    }

    private int getInt(Integer i){
        int r = 0;
        if(i!=null)r=i;
        return r;
    }

    /**
     * @return Human readable VM ID(application name).
     */
    public synchronized String getVMDisplayName() { return fVMState.getDisplayName(); }

    /**
     *
     * @return the current VMState data structure
     */
    public synchronized VMState getVMState() {
        // The MAC list is copied so the returned VMState does not share fVMState's collection.
        String id = fVMState.getId();
        String dn = fVMState.getDisplayName();
        Collection<String> macs = new ArrayList<String>(fVMState.getMacAddresses());
        String hostid = fVMState.getHostId();
        float resCPU = getReservedCPUPct();
        float limCPU = getLimitCPUPct();
        int sharesCPU = getSharesCPU();
        float minAllocCPU = getMinAllocatedCPU();
        long memSize = getMemSize();
        long memReserved = getMemReserved();
        VMState.VMStatus status = getStatus();
        return new VMState(id,dn,macs,hostid,resCPU,limCPU,sharesCPU,minAllocCPU,memSize,memReserved,status);
    }

    /**
     * @return Raw VM data.
     */
    public VmData getVmData() { return fVMState; }

    /**
     *
     * @return MAC addresses associated with this VM
     */
    public synchronized Collection<String> getMacAddresses() { return fVMState.getMacAddresses(); }

    /**
     *
     * @return the maximum allocated percentage of the host CPU for this vm.
     */
    public synchronized float getLimitCPUPct() {
        float cpuLimitPct = 0;
        Float cpuLimit = fVMState.getCpuLimit();
        if(fHostCPUCapacity != 0 && cpuLimit != null ) {
            // A negative limit means unlimited and gives 100. For example, a limit of 2000 on a
            // host capacity of 8000 gives 25. With zero capacity or no limit the value stays 0,
            // and the cores check below cannot raise it.
            cpuLimitPct = cpuLimit.floatValue() < 0 ? 100 : (100 * cpuLimit.floatValue()) / fHostCPUCapacity; // -1 implies no limit
        }
        // If num cores ask is lower then use that
        if(fCpuLimitFromCores < cpuLimitPct){
            cpuLimitPct = fCpuLimitFromCores;
        }

        return cpuLimitPct;
    }

    /**
     *
     * @return the memory size the VM should have in bytes.
     */
    public synchronized long getMemSize() {
        Float memCapf = fVMState.getMemoryCapacity();
        float memCap = 0;
        if (memCapf != null) {
            memCap = memCapf;
        }
        // A memory limit counts only while the VM is powered on. Otherwise the capacity is used.
        float memLim = -1; // default if not powered on and no limit.
        if(fVMState.getPowerState() == Constants.PowerState.POWERED_ON) {
            Float memLimf = fVMState.getMemoryLimit();
            if(memLimf != null) {
                memLim = memLimf;
            }
        }
        // A negative limit falls back to capacity, so a limit of -1 with capacity 4096 gives 4096.
        // The cast drops any fraction.
        return (long)(memLim < 0? memCap : memLim);
    }

    /**
     *  @return the reserved percentage of the (composite) host container.
     */
    public synchronized float getReservedCPUPct() { return getPctOfHostCPU(fVMState.getCpuReservation()); }

    /**
     * @return reserved memory size
     */
    public synchronized long getMemReserved(){
        Float memReservedf = fVMState.getMemoryReservation();
        long retVal = 0;
        // A negative reservation is reported as 0.
        if(memReservedf != null)
            retVal= (long) (float)memReservedf;
        if(retVal < 0)
            retVal = 0;
        return  retVal;

    }

    /**
     *
     * @param f
     * @return the percentage implied by the fraction f of the composite CPU capacity in frequency units
     */
    private synchronized float getPctOfHostCPU(Float f) {
        float res = 0;
        // For example, a value of 1000 on a host capacity of 4000 gives 25. With zero capacity the
        // result is 0 instead of a division by zero.
        if (f != null && fHostCPUCapacity != 0)
            res = (f / fHostCPUCapacity) * 100;
        return res;
    }

    /**
     * Map the Venture Shim Plugin VMPowerState to the VMStatus used in the
     * Activity Solution. VMPowerState values are similar but not identical.
     *
     * @param shimPowerState
     * @return the mapped VMStatus
     */
    public static VMState.VMStatus mapVMPowerState(Constants.PowerState shimPowerState) {
        // POWERED_ON is returned for any unlisted value, including null, when assertions are
        // disabled.
        VMState.VMStatus powerState = VMState.VMStatus.STATUS_POWERED_ON; // default
        if  ( shimPowerState == Constants.PowerState.POWERED_OFF)
            powerState = VMState.VMStatus.STATUS_POWERED_OFF;
        else if ( shimPowerState == Constants.PowerState.POWERED_ON)
            powerState = VMState.VMStatus.STATUS_POWERED_ON;
        else if ( shimPowerState == Constants.PowerState.SUSPENDED)
            powerState = VMState.VMStatus.STATUS_PAUSED;
        else if (shimPowerState == Constants.PowerState.UNKNOWN)
            powerState = VMState.VMStatus.STATUS_UNKNOWN;
        else
            assert(false):"Utils.mapVMPowerState: Invalid value";
        return powerState;
    }
    /**
     *
     * @return the VMState mapped from Venture Shim Plugin to Activity VM Monitor Solution type.
     */
    public synchronized VMState.VMStatus getStatus() { return mapVMPowerState(fVMState.getPowerState()); }

    /**
     *
     * @return the Venture Shim Plugin VMPowerState of the VM.
     */
    public synchronized Constants.PowerState getState() { return fVMState.getPowerState(); }

    /**
     *
     * @param newState the new state of the VM
     * @return true if the new state differs from the old
     */
    public synchronized boolean setState(Constants.PowerState newState) {
        Constants.PowerState current = fVMState.getPowerState();
        // The state is always written. The return value only reports whether it differed.
        fVMState.setPowerState(newState);
        if (current != newState)
            return true;
        return false;
    }

    /**
     *
     * @return the string associated with the current VMStatus.
     */
    public synchronized String getStatusString() { return getStatus().getString(); }

     /**
     * @return CPU percentage used for min allocated.
     */
    public float getMinAllocatedCPU(){ return getPctOfHostCPU(fVMState.getMinCpuAllocation()); }

    /**
     * @return CPU share when resources are contended.
     */
    public int getSharesCPU(){
        Integer i= fVMState.getCpuShares();
        int r =0;
        if(i!=null)r=i;
        return r;
    }


    /**
     * @return something usefull for diagnostics.
     */
    public String toString(){
        StringBuilder b = new StringBuilder();
        b.append(fVMId);
        b.append("(");
        b.append(fVMState.getDisplayName());
        b.append(", containerid=").append(getHostId());
        b.append(", time=").append(getTimeStamp());
        b.append(", status=").append(getState());
        b.append(", minAllocCPU=").append(getMinAllocatedCPU());
        b.append(", reservedCPU=").append(getReservedCPUPct());
        b.append(", limitCPU=").append(getLimitCPUPct());
        b.append(", sharesCPU=").append(getSharesCPU());
        b.append(", memSize=").append(getMemSize());
        b.append(", memReserved=").append(getMemReserved());
        b.append(", cores=").append(getCoreCount());
        b.append(", cpuUtil="). append(getCpuUtil());
        b.append(", memUsage=").append(getMemUsage());
        b.append(", macs=").append(fVMState.getMacAddresses());
        b.append(", storageUsage=").append(fStorageUsage);
        b.append(", demand=").append(fDemand);
        b.append(")");
        return b.toString();
    }

    /**
     * @return the endpoint id associated with the host of this VM, or null if none is set.
     */
    public ManagementEndPointId getEndPointId(){
        return fEndPointId;
    }

    public void setEndPointId(ManagementEndPointId epId) { fEndPointId = epId;}

    public boolean isEndPointId(ManagementEndPointId epId){
        // Two missing endpoint ids count as the same.
        if(fEndPointId == null && epId == null)
            return true;
        if(fEndPointId == null || epId == null)
            return false;
        return fEndPointId.equals(epId);
    }

    /**
     *
     * @return the number of (virtual) cores allocated to the VM
     */
    public int getCoreCount() { return getInt(fVMState.getCoreCount()); }

    /**
     *
     * @return MAC addresses associated with the VM.
     */
    public Collection<String> getMACs() { return fVMState.getMacAddresses(); }


    /**
     *
     * @return a map of used storage per storage id
     */
    public Map<String,Float> getPerStorageUsage() { return fStorageUsage; }

    private Map<String,Float> fStorageUsage = Collections.emptyMap();

    public boolean setPerStorageUsage(Map<String,Float> usage) {
        boolean changed = false;
        // Collections.unmodifiableMap wraps the caller's map without copying it. Later changes the
        // caller makes to that map show through here. An equal map keeps the previous reference.
        changed = !fStorageUsage.equals(usage);
        if(changed)
            fStorageUsage = Collections.unmodifiableMap(usage);
        if (fsLog.isLoggable(Level.FINER)) {
            fsLog.log(Level.FINER, "Storage Usage for VM " + this.getMyID() + ": changed=" + changed + ", usage=" + usage);
        }
        return changed;
    }

    public double getEstimatedCpuDemand(){ return fDemand; }

    /**
     *
     * @param d demand
     * @return true if demand changed for this vm.
     */
    public boolean setEstimatedCpuDemand(double d){
        // The comparison is an exact double comparison, and -1 is the value for unknown demand.
        boolean rc = d != fDemand;
        fDemand = d;
        return rc;
    }

    public boolean isServiceVM() {
        Boolean r = null;
        if(fVMState !=null){
            r=fVMState.isServiceVm();
        }
        // A missing VM state or a missing flag both count as not a service VM.
        if (r != null) {
            return r;
        }
        return false;
    }
}
