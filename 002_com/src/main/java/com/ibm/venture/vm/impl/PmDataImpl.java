/*
 * Holds one physical machine's properties as nullable fields, where null means "not set", next to
 * a required id that never changes and an optional timestamp. Values come in through the setters,
 * and the copy constructor sends every property through those same setters, so each copy follows
 * the same rules. Lists are stored as unmodifiable copies, network entries and hypervisor product
 * data are deep-copied, and Date values are copied both when set and when read. `deepCopy` builds
 * on the copy constructor. `isSet`, `clear`, `toString` and `toVerboseString` each handle the
 * properties one by one, so a new property has to be added to each of them and to both
 * constructors.
 */
package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.NetworkData;
import com.ibm.venture.vm.PmData;
import com.ibm.venture.vm.ProductData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * An implementation of the {@link PmData} interface.
 *
 */
public class PmDataImpl implements PmData {

    /**
     * Required for java.io.Serializable.
     */
    private static final long serialVersionUID = 585466297152953533L;

    /**
     * Assigned once in a constructor and left alone by `clear`; only the three-argument
     * constructor checks it for null.
     */
    private final String id;
    /**
     * Holds a private copy made by `setTimestamp`, so changing a `Date` the caller passed in does
     * not change this value.
     */
    private Date timestamp;

    /**
     * From here on every property is a boxed or reference type, so null can mean "not set", as
     * `isSet` reports, while 0, 0.0 or false remain real values.
     */
    private String displayName;
    private String dnsName;
    private Integer coreCount;
    private String cpuModel;
    private Integer cpuPackageCount;
    private Float cpuCapacity;
    private Float cpuUsage;
    private String cpuVendor;
    private Boolean hyperthreadingActive;
    private ProductData hypervisorProductData;
    private Boolean maintenanceMode;
    private String managementEndpointId;
    private Float memoryCapacity;
    private Float memoryUsage;
    private String machineType;
    private String model;
    /**
     * Holds null, the shared empty list, or an unmodifiable list of deep copies made by
     * `setNetworkData`.
     */
    private List<NetworkData> networkData;
    private Float nonVmCpuReservation;
    private Float nonVmMemoryReservation;
    private Constants.PowerState powerState;
    /**
     * Holds null, the shared empty list, or an unmodifiable copy of the IDs given to
     * `setStorageIds`; the same holds for `vmIds` through `setVmIds`.
     */
    private List<String> storageIds;
    private String uuid;
    private String vendor;
    private List<String> vmIds;
    private Boolean vmMigrationSupported;

    /**
     * Passes null for both the display name and the timestamp, so only the id is set.
     */
    public PmDataImpl(final String id) {
        this(id, null, null);
    }

    public PmDataImpl(final String id, final String displayName) {
        this(id, displayName, null);
    }

    /**
     * Fails with `IllegalArgumentException` on a null id before any field is written. The explicit
     * null assignments below match the defaults Java already gives fields, so every property
     * starts out unset.
     */
    public PmDataImpl(final String id, final String displayName, final Date timestamp) {
        if (id == null) {
            throw new IllegalArgumentException("Argument \"id\" cannot be null");
        }

        this.id = id;
        // Goes through the setter so the caller's `Date` is copied rather than shared.
        this.setTimestamp(timestamp);

        this.coreCount = null;
        this.cpuCapacity = null;
        this.cpuModel = null;
        this.cpuPackageCount = null;
        this.cpuUsage = null;
        this.cpuVendor = null;
        this.setDisplayName(displayName);
        this.dnsName = null;
        this.hyperthreadingActive = null;
        this.hypervisorProductData = null;
        this.machineType = null;
        this.maintenanceMode = null;
        this.managementEndpointId = null;
        this.memoryCapacity = null;
        this.memoryUsage = null;
        this.model = null;
        this.networkData = null;
        this.nonVmCpuReservation = null;
        this.nonVmMemoryReservation = null;
        this.powerState = null;
        this.storageIds = null;
        this.uuid = null;
        this.vendor = null;
        this.vmIds = null;
        this.vmMigrationSupported = null;
    }

    /**
     * Creates a new PmDataImpl instance with the same property values as the
     * given data object.
     * @param pmData the data object to copy
     */
    public PmDataImpl(final PmData pmData) {
        // The exception message names the argument "data", not "pmData".
        if (pmData == null) {
            throw new IllegalArgumentException("Argument \"data\" cannot be null");
        }

        // The id is taken as-is, with no null check like the one in the three-argument
        // constructor.
        this.id = pmData.getId();
        // The source's getter is used directly. When the source is a `PmDataImpl`, that getter
        // already returns a fresh `Date`, so this instance does not share it with the source.
        this.timestamp = pmData.getTimestamp();

        // Each property goes through its setter so the copy rules apply. For example, a source
        // with two network entries gives this object a new unmodifiable list holding two deep
        // copies, and an empty source list becomes the shared empty list.
        this.setDisplayName(pmData.getDisplayName());
        this.setDnsName(pmData.getDnsName());
        this.setCoreCount(pmData.getCoreCount());
        this.setCpuCapacity(pmData.getCpuCapacity());
        this.setCpuModel(pmData.getCpuModel());
        this.setCpuPackageCount(pmData.getCpuPackageCount());
        this.setCpuUsage(pmData.getCpuUsage());
        this.setCpuVendor(pmData.getCpuVendor());
        this.setHyperthreadingActive(pmData.isHyperthreadingActive());
        this.setHypervisorProductData(pmData.getHypervisorProductData());
        this.setMaintenanceMode(pmData.isMaintenanceMode());
        this.setManagementEndpointId(pmData.getManagementEndpointId());
        this.setMemoryCapacity(pmData.getMemoryCapacity());
        this.setMemoryUsage(pmData.getMemoryUsage());
        this.setMachineType(pmData.getMachineType());
        this.setModel(pmData.getModel());
        this.setNetworkData(pmData.getNetworkData());
        this.setNonVmCpuReservation(pmData.getNonVmCpuReservation());
        this.setNonVmMemoryReservation(pmData.getNonVmMemoryReservation());
        this.setPowerState(pmData.getPowerState());
        this.setStorageIds(pmData.getStorageIds());
        this.setUUID(pmData.getUUID());
        this.setVendor(pmData.getVendor());
        this.setVmIds(pmData.getVmIds());
        this.setVmMigrationSupported(pmData.isVmMigrationSupported());
    }

    /* (non-Javadoc)
     * @see com.ibm.venture.vm.PmData#deepCopy()
     */
    @Override
    public PmDataImpl deepCopy() {
        // Works through the copy constructor, so the result shares no lists, `Date` or product
        // data with this object. The return type is narrowed to `PmDataImpl`.
        return new PmDataImpl(this);
    }

    @Override
    public Constants.EntityType getEntityType() {
        // Always reports `PM`, whatever the field values are.
        return Constants.EntityType.PM;
    }

    /**
     * Indicates whether the value of the specified property has been set.
     */
    public boolean isSet(final Constants.PmProperty prop) {
        // Reports true only when the matching field is non-null. A null `prop` makes the enum
        // switch throw `NullPointerException`. The timestamp and id are not properties here.
        boolean rval = false;
        switch (prop) {
            case CORE_COUNT:
                rval = this.coreCount != null;
                break;
            case CPU_CAPACITY:
                rval = this.cpuCapacity != null;
                break;
            case CPU_MODEL:
                rval = this.cpuModel != null;
                break;
            case CPU_PACKAGE_COUNT:
                rval = this.cpuPackageCount != null;
                break;
            case CPU_USAGE:
                rval = this.cpuUsage != null;
                break;
            case CPU_VENDOR:
                rval = this.cpuVendor != null;
                break;
            case DISPLAY_NAME:
                rval = this.displayName != null;
                break;
            case DNS_NAME:
                rval = this.dnsName != null;
                break;
            case HYPERTHREADING_ACTIVE:
                rval = this.hyperthreadingActive != null;
                break;
            case HYPERVISOR_PRODUCT_DATA:
                rval = this.hypervisorProductData != null;
                break;
            case MACHINETYPE:
                rval = this.machineType != null;
                break;
            case MAINTENANCE_MODE:
                rval = this.maintenanceMode != null;
                break;
            case MANAGEMENT_ENDPOINT_ID:
                rval = this.managementEndpointId != null;
                break;
            case MEMORY_CAPACITY:
                rval = this.memoryCapacity != null;
                break;
            case MEMORY_USAGE:
                rval = this.memoryUsage != null;
                break;
            case MODEL:
                rval = this.model != null;
                break;
            case NETWORK_DATA:
                rval = this.networkData != null;
                break;
            case NON_VM_CPU_RESERVATION:
                rval = this.nonVmCpuReservation != null;
                break;
            case NON_VM_MEMORY_RESERVATION:
                rval = this.nonVmMemoryReservation != null;
                break;
            case POWER_STATE:
                rval = this.powerState != null;
                break;
            case STORAGE_IDS:
                rval = this.storageIds != null;
                break;
            case UUID:
                rval = this.uuid != null;
                break;
            case VENDOR:
                rval = this.vendor != null;
                break;
            case VM_IDS:
                rval = this.vmIds != null;
                break;
            case VM_MIGRATION_SUPPORTED:
                rval = this.vmMigrationSupported != null;
                break;
            // Any property constant without a case falls through to here and is reported as unset.
            default:
                break;
        }

        return rval;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#getId()
     */
    @Override
    public String getId() {
        return this.id;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#getDisplayName()
     */
    @Override
    public String getDisplayName() {
        return this.displayName;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#setDisplayName(java.lang.String)
     */
    @Override
    public void setDisplayName(final String name) {
        this.displayName = name;
    }

    @Override
    public Date getTimestamp() {
        // Returns a new `Date` on each call, so changing the result does not alter the stored
        // timestamp; returns null when no timestamp is set.
        return this.timestamp == null ? null : new Date(this.timestamp.getTime());
    }

    @Override
    public void setTimestamp(final Date timestamp) {
        // Stores a copy of the caller's `Date`, or null to clear it.
        this.timestamp = timestamp == null ? null : new Date(timestamp.getTime());
    }

    @Override
    public Boolean isMaintenanceMode() {
        return this.maintenanceMode;
    }

    @Override
    public void setMaintenanceMode(final Boolean enabled) {
        this.maintenanceMode = enabled;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#getMachineType()
     */
    @Override
    public String getMachineType() {
        return this.machineType;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#setMachineType(java.lang.String)
     */
    @Override
    public void setMachineType(final String machineType) {
        this.machineType = machineType;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#getModel()
     */
    @Override
    public String getModel() {
        return this.model;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#setModel(java.lang.String)
     */
    @Override
    public void setModel(final String model) {
        this.model = model;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#getNetworkData()
     */
    @Override
    public List<NetworkData> getNetworkData() {
        // Returns the stored list itself, not a copy. That list is unmodifiable or the shared
        // empty list, so callers cannot add or remove entries, but they get the stored element
        // objects.
        return this.networkData;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#setNetworkData(java.util.Collection)
     */
    @Override
    public void setNetworkData(final Collection<NetworkData> datas) {
        // There are three cases. Null clears the property. An empty collection becomes
        // `Collections.emptyList()`, which counts as set and is not the same as null. Anything
        // else is deep-copied element by element, in iteration order. A null element makes
        // `nd.deepCopy()` throw `NullPointerException`.
        if (datas == null) {
            this.networkData = null;
        } else if (datas.size() == 0) {
            this.networkData = Collections.emptyList();
        } else {
            final List<NetworkData> tmp = new ArrayList<>();
            for (NetworkData nd : datas) {
                // Later changes to the caller's `NetworkData` objects do not reach the copies held
                // here.
                tmp.add(nd.deepCopy());
            }

            // Wrapped so the list handed out by `getNetworkData` cannot be changed.
            this.networkData = Collections.unmodifiableList(tmp);
        }
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#getPowerState()
     */
    @Override
    public Constants.PowerState getPowerState() {
        return this.powerState;
    }

    /**
     * {@inheritDoc}
     * @see com.ibm.venture.vm.PmData#setPowerState(com.ibm.venture.vm.Constants.PowerState)
     */
    @Override
    public void setPowerState(final Constants.PowerState state) {
        this.powerState = state;
    }

    @Override
    public String getDnsName() {
        return this.dnsName;
    }

    @Override
    public void setDnsName(final String dnsName) {
        this.dnsName = dnsName;
    }

    @Override
    public Integer getCoreCount() {
        return this.coreCount;
    }

    @Override
    public void setCoreCount(final Integer coreCount) {
        this.coreCount = coreCount;
    }

    @Override
    public String getCpuModel() {
        return this.cpuModel;
    }

    @Override
    public void setCpuModel(final String model) {
        this.cpuModel = model;
    }

    @Override
    public Integer getCpuPackageCount() {
        return this.cpuPackageCount;
    }

    @Override
    public void setCpuPackageCount(final Integer cpuPackageCount) {
        this.cpuPackageCount = cpuPackageCount;
    }

    @Override
    public Float getCpuCapacity() {
        return this.cpuCapacity;
    }

    @Override
    public void setCpuCapacity(final Float capacity) {
        this.cpuCapacity = capacity;
    }

    @Override
    public Float getCpuUsage() {
        return this.cpuUsage;
    }

    @Override
    public void setCpuUsage(final Float usage) {
        this.cpuUsage = usage;
    }

    @Override
    public String getCpuVendor() {
        return this.cpuVendor;
    }

    @Override
    public void setCpuVendor(final String vendor) {
        this.cpuVendor = vendor;
    }

    @Override
    public Boolean isHyperthreadingActive() {
        return this.hyperthreadingActive;
    }

    @Override
    public void setHyperthreadingActive(final Boolean active) {
        this.hyperthreadingActive = active;
    }

    @Override
    public ProductData getHypervisorProductData() {
        // Unlike the network list, this getter hands back a new deep copy on every call. Two calls
        // return different objects, and changing either one leaves the stored data unchanged.
        if (this.hypervisorProductData == null) {
            return null;
        }

        return this.hypervisorProductData.deepCopy();
    }

    @Override
    public void setHypervisorProductData(final ProductData data) {
        // Stores a deep copy, so the caller can keep changing its own object without affecting
        // this one.
        if (data == null) {
            this.hypervisorProductData = null;
        } else {
            this.hypervisorProductData = data.deepCopy();
        }
    }

    @Override
    public String getManagementEndpointId() {
        return this.managementEndpointId;
    }

    @Override
    public void setManagementEndpointId(final String mgmtEndpointId) {
        this.managementEndpointId = mgmtEndpointId;
    }

    @Override
    public Float getMemoryCapacity() {
        return this.memoryCapacity;
    }

    @Override
    public void setMemoryCapacity(final Float capacity) {
        this.memoryCapacity = capacity;
    }

    @Override
    public Float getMemoryUsage() {
        return this.memoryUsage;
    }

    @Override
    public void setMemoryUsage(final Float usage) {
        this.memoryUsage = usage;
    }

    @Override
    public Float getNonVmCpuReservation() {
        return this.nonVmCpuReservation;
    }

    @Override
    public void setNonVmCpuReservation(final Float reservation) {
        this.nonVmCpuReservation = reservation;
    }

    @Override
    public Float getNonVmMemoryReservation() {
        return this.nonVmMemoryReservation;
    }

    @Override
    public void setNonVmMemoryReservation(final Float reservation) {
        this.nonVmMemoryReservation = reservation;
    }

    @Override
    public List<String> getStorageIds() {
        // Returns the stored unmodifiable or empty list directly, not a copy.
        return this.storageIds;
    }

    @Override
    public void setStorageIds(final Collection<String> storageIds) {
        // Follows the same three cases as `setNetworkData`, except that the strings are copied by
        // reference. For example, if the source holds "a" and "b" and "c" is added to it later,
        // the stored list still has two entries.
        if (storageIds == null) {
            this.storageIds = null;
        } else if (storageIds.size() == 0) {
            this.storageIds = Collections.emptyList();
        } else {
            // Sized to the source count, so filling it never has to grow the list.
            final List<String> tmp = new ArrayList<>(storageIds.size());
            tmp.addAll(storageIds);

            this.storageIds = Collections.unmodifiableList(tmp);
        }
    }

    @Override
    public String getUUID() {
        return this.uuid;
    }

    @Override
    public void setUUID(final String uuid) {
        this.uuid = uuid;
    }

    @Override
    public String getVendor() {
        return this.vendor;
    }

    @Override
    public void setVendor(final String vendor) {
        this.vendor = vendor;
    }

    @Override
    public List<String> getVmIds() {
        return this.vmIds;
    }

    @Override
    public void setVmIds(final Collection<String> vmIds) {
        // Same three cases as `setStorageIds`: null clears, empty becomes the shared empty list,
        // and anything else is copied into an unmodifiable list.
        if (vmIds == null) {
            this.vmIds = null;
        } else if (vmIds.size() == 0) {
            this.vmIds = Collections.emptyList();
        } else {
            final List<String> tmp = new ArrayList<>(vmIds.size());
            tmp.addAll(vmIds);

            this.vmIds = Collections.unmodifiableList(tmp);
        }
    }

    @Override
    public Boolean isVmMigrationSupported() {
        return this.vmMigrationSupported;
    }

    @Override
    public void setVmMigrationSupported(final Boolean supported) {
        this.vmMigrationSupported = supported;
    }

    /* (non-Javadoc)
     * @see com.ibm.venture.vm.PmData#clear()
     */
    @Override
    public void clear() {
        // Sets the timestamp and every property to null but keeps the id, which is final.
        // Afterwards `isSet` returns false for every property.
        this.timestamp = null;
        this.displayName = null;
        this.coreCount = null;
        this.cpuCapacity = null;
        this.cpuModel = null;
        this.cpuPackageCount = null;
        this.cpuUsage = null;
        this.cpuVendor = null;
        this.dnsName = null;
        this.hyperthreadingActive = null;
        this.hypervisorProductData = null;
        this.machineType = null;
        this.maintenanceMode = null;
        this.managementEndpointId = null;
        this.memoryCapacity = null;
        this.memoryUsage = null;
        this.model = null;
        this.networkData = null;
        this.nonVmCpuReservation = null;
        this.nonVmMemoryReservation = null;
        this.powerState = null;
        this.storageIds = null;
        this.uuid = null;
        this.vendor = null;
        this.vmIds = null;
        this.vmMigrationSupported = null;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Builds a single-line form that opens with "{", the class name and a space, then lists
        // id, timestamp and each property in a fixed order, separated by ", ". The values are read
        // through the getters.
        final StringBuilder sbuf = new StringBuilder();
        // `getSimpleName` on the runtime class means a subclass prints its own name.
        sbuf.append("{").append(this.getClass().getSimpleName()).append(' ');

        DebugUtils.addAVP(sbuf, "id", this.getId());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, "timestamp", this.getTimestamp());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.DISPLAY_NAME.getName(), this.getDisplayName());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.DNS_NAME.getName(), this.getDnsName());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.CORE_COUNT.getName(), this.getCoreCount());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.CPU_CAPACITY.getName(), this.getCpuCapacity());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.CPU_MODEL.getName(), this.getCpuModel());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.CPU_PACKAGE_COUNT.getName(), this.getCpuPackageCount());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.CPU_USAGE.getName(), this.getCpuUsage());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.CPU_VENDOR.getName(), this.getCpuVendor());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.HYPERTHREADING_ACTIVE.getName(), this.isHyperthreadingActive());
        sbuf.append(", ");
        // The getter deep-copies on each call, so formatting this entry creates a temporary copy
        // of the product data.
        DebugUtils.addAVP(sbuf, Constants.PmProperty.HYPERVISOR_PRODUCT_DATA.getName(), this.getHypervisorProductData());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.MACHINETYPE.getName(), this.getMachineType());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.MAINTENANCE_MODE.getName(), this.isMaintenanceMode());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.MANAGEMENT_ENDPOINT_ID.getName(), this.getManagementEndpointId());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.MEMORY_CAPACITY.getName(), this.getMemoryCapacity());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.MEMORY_USAGE.getName(), this.getMemoryUsage());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.MODEL.getName(), this.getModel());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.NETWORK_DATA.getName(), this.getNetworkData());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.NON_VM_CPU_RESERVATION.getName(), this.getNonVmCpuReservation());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.NON_VM_MEMORY_RESERVATION.getName(), this.getNonVmMemoryReservation());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.POWER_STATE.getName(), this.getPowerState());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.STORAGE_IDS.getName(), this.getStorageIds());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.UUID.getName(), this.getUUID());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.VENDOR.getName(), this.getVendor());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.VM_IDS.getName(), this.getVmIds());
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, Constants.PmProperty.VM_MIGRATION_SUPPORTED.getName(), this.isVmMigrationSupported());
        sbuf.append("}");

        return sbuf.toString();
    }

    @Override
    public String toVerboseString(final String prefix) {
        final StringBuilder sbuf = new StringBuilder();
        // Starts with the class name and a colon on its own line, then adds one entry per property
        // through the prefix-taking `DebugUtils.addAVP` overload. The order differs from
        // `toString`: the CPU model comes after the CPU vendor.
        sbuf.append(this.getClass().getSimpleName()).append(":\n");

        DebugUtils.addAVP(sbuf, prefix, "id", this.getId(), true);
        DebugUtils.addAVP(sbuf, prefix, "timestamp", this.getTimestamp(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.DISPLAY_NAME.getName(), this.getDisplayName(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.DNS_NAME.getName(), this.getDnsName(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.CORE_COUNT.getName(), this.getCoreCount(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.CPU_CAPACITY.getName(), this.getCpuCapacity(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.CPU_PACKAGE_COUNT.getName(), this.getCpuPackageCount(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.CPU_USAGE.getName(), this.getCpuUsage(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.CPU_VENDOR.getName(), this.getCpuVendor(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.CPU_MODEL.getName(), this.getCpuModel(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.HYPERTHREADING_ACTIVE.getName(), this.isHyperthreadingActive(), true);
        // As in `toString`, reading this property makes a temporary deep copy.
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.HYPERVISOR_PRODUCT_DATA.getName(), this.getHypervisorProductData(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.MACHINETYPE.getName(), this.getMachineType(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.MAINTENANCE_MODE.getName(), this.isMaintenanceMode(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.MANAGEMENT_ENDPOINT_ID.getName(), this.getManagementEndpointId(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.MEMORY_CAPACITY.getName(), this.getMemoryCapacity(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.MEMORY_USAGE.getName(), this.getMemoryUsage(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.MODEL.getName(), this.getModel(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.NETWORK_DATA.getName(), this.getNetworkData(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.NON_VM_CPU_RESERVATION.getName(), this.getNonVmCpuReservation(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.NON_VM_MEMORY_RESERVATION.getName(), this.getNonVmMemoryReservation(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.POWER_STATE.getName(), this.getPowerState(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.STORAGE_IDS.getName(), this.getStorageIds(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.UUID.getName(), this.getUUID(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.VENDOR.getName(), this.getVendor(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.VM_IDS.getName(), this.getVmIds(), true);
        DebugUtils.addAVP(sbuf, prefix, Constants.PmProperty.VM_MIGRATION_SUPPORTED.getName(), this.isVmMigrationSupported(), true);

        return sbuf.toString();
    }
}
