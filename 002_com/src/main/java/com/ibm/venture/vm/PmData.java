/*
 * Describes a physical host's data as typed getters and setters, with each value tied to a
 * PmProperty so that isSet can report whether it is present. Getters return boxed types, which
 * leaves room for null when a property is unset. The interface extends EntityData for the common
 * entity data and is deep-copyable as a PmData.
 */
package com.ibm.venture.vm;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.util.Collection;
import java.util.List;

public interface PmData extends EntityData, VSPDeepCopyable<PmData>
{
    /**
     * Getters alone cannot tell an unset property from one set to null-equivalent data, so this
     * query by PmProperty is the way to check presence before reading.
     */
    boolean isSet(Constants.PmProperty prop);
    
    // General data
    String getDisplayName();
    String getDnsName();
    String getManagementEndpointId();
    String getUUID();

    // Some type and model info
    String getMachineType();
    String getModel();
    String getVendor();
    
    // The power (or connection) state of the host
    Constants.PowerState getPowerState();
    /**
     * Returns Boolean, not boolean. Using the result directly in a condition auto-unboxes it and
     * throws NullPointerException when the value is null.
     */
    Boolean isMaintenanceMode();
    
    // CPU resources
    Integer getCpuPackageCount();
    /**
     * Integer and Float wrappers apply here too, so arithmetic on an unset count or capacity fails
     * on unboxing rather than seeing zero.
     */
    Integer getCoreCount();
    Float getCpuCapacity();
    Float getCpuUsage();
    String getCpuModel();
    String getCpuVendor();
    Boolean isHyperthreadingActive();

    // Memory resource-related properties
    Float getMemoryCapacity();
    Float getMemoryUsage();
    Float getNonVmCpuReservation();
    Float getNonVmMemoryReservation();
    
    // Storage resources
    List<String> getStorageIds();
    
    // Network resources
    List<NetworkData> getNetworkData();
    
    // These properties are for the hypervisor software running on the host
    ProductData getHypervisorProductData();
    
    // VM-related properties
    Boolean isVmMigrationSupported();
    List<String> getVmIds();

    // Setters; a null value unsets the property
    void setDnsName(String dnsName);
    void setMachineType(String machineType);
    void setModel(String model);
    void setVendor(String vendor);
    void setManagementEndpointId(String mgmtEndpointId);
    void setUUID(String uuid);
    /**
     * PowerState.parse returns null for unrecognised text. Passing its result straight here
     * therefore unsets the power state instead of recording UNKNOWN.
     */
    void setPowerState(Constants.PowerState state);
    void setMaintenanceMode(Boolean enabled);
    void setCpuPackageCount(Integer cpuPackageCount);
    void setCoreCount(Integer coreCount);
    void setCpuCapacity(Float capacity);
    void setCpuUsage(Float usage);
    void setCpuModel(String model);
    void setCpuVendor(String vendor);
    void setHyperthreadingActive(Boolean active);
    void setMemoryCapacity(Float capacity);
    void setMemoryUsage(Float usage);
    void setNonVmCpuReservation(Float reservation);
    void setNonVmMemoryReservation(Float reservation);
    /**
     * Collection setters take any Collection, while the matching getters are declared to return
     * List.
     */
    void setStorageIds(Collection<String> storageIds);
    void setNetworkData(Collection<NetworkData> datas);
    void setHypervisorProductData(ProductData data);
    void setVmIds(Collection<String> vmIds);
    void setVmMigrationSupported(Boolean supported);
}
