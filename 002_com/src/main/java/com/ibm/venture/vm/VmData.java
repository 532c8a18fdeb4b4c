/*
 * Describes a virtual machine's data through getters only, unlike PmData, which also declares
 * setters. isSet, keyed by VmProperty, reports whether a property has a value. Getters return
 * boxed types, so unset values can come back as null.
 */
package com.ibm.venture.vm;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.util.List;

public interface VmData extends EntityData, VSPDeepCopyable<VmData>
{
    boolean isSet(Constants.VmProperty prop);

    // General data
    String getDisplayName();
    String getDnsName();
    String getHostId();
    String getIpAddress();
    String getManagementEndpointId();
    Constants.PowerState getPowerState();
    Boolean isTemplate();
    Boolean isServiceVm();
    
    // Memory resource-related properties
    Float getMemoryCapacity();
    /**
     * Corresponds to VmProperty.MEMORY_MIN_ALLOCATION, whose key is "memoryMinAllocation", with
     * the words in a different order from this getter's name.
     */
    Float getMinMemoryAllocation();
    Float getMemoryLimit();
    Float getMemoryReservation();
    Integer getMemoryShares();
    Float getMemoryUsage();
    Float getGuestMemoryUsage();
    
    // Network resources
    List<String> getMacAddresses();
    
    // CPU resources
    Integer getCoreCount();
    Float getMinCpuAllocation();
    Float getCpuLimit();
    Float getCpuReservation();
    Integer getCpuShares();
    Float getCpuUsage();
    
    // Other misc. properties
    String getUUID();
}
