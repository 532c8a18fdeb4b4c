// Stand-in for the hypervisor shim API (outside code, not served by any registry): the record of a virtual machine.
package com.ibm.venture.vm.impl;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.Constants.VmProperty;
import com.ibm.venture.vm.VmData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Holds each property under its VmProperty key; a property without a value is unset, so a setter
 * given null unsets it.
 */
public class VmDataImpl implements VmData
{
    private static final long serialVersionUID = 1L;

    private final String id;
    private Date timestamp;
    private final Map<VmProperty, Object> values = new EnumMap<VmProperty, Object>(VmProperty.class);

    public VmDataImpl(final String id)
    {
        if (id == null) {
            throw new IllegalArgumentException("Argument \"id\" cannot be null");
        }
        this.id = id;
    }

    /** Copies every property that is set on the given record. */
    public VmDataImpl(final VmData vm)
    {
        this(vm.getId());
        setTimestamp(vm.getTimestamp());
        for (VmProperty p : VmProperty.values()) {
            if (vm.isSet(p)) {
                set(p, read(vm, p));
            }
        }
    }

    private static Object read(VmData vm, VmProperty p)
    {
        switch (p) {
            case CORE_COUNT: return vm.getCoreCount();
            case CPU_LIMIT: return vm.getCpuLimit();
            case CPU_MIN_ALLOCATION: return vm.getMinCpuAllocation();
            case CPU_RESERVATION: return vm.getCpuReservation();
            case CPU_SHARES: return vm.getCpuShares();
            case CPU_USAGE: return vm.getCpuUsage();
            case DISPLAY_NAME: return vm.getDisplayName();
            case DNS_NAME: return vm.getDnsName();
            case GUEST_MEMORY_USAGE: return vm.getGuestMemoryUsage();
            case HOST_ID: return vm.getHostId();
            case IP_ADDRESS: return vm.getIpAddress();
            case MAC_ADDRESSES: return vm.getMacAddresses();
            case MANAGEMENT_ENDPOINT_ID: return vm.getManagementEndpointId();
            case MEMORY_CAPACITY: return vm.getMemoryCapacity();
            case MEMORY_LIMIT: return vm.getMemoryLimit();
            case MEMORY_MIN_ALLOCATION: return vm.getMinMemoryAllocation();
            case MEMORY_RESERVATION: return vm.getMemoryReservation();
            case MEMORY_SHARES: return vm.getMemoryShares();
            case MEMORY_USAGE: return vm.getMemoryUsage();
            case POWER_STATE: return vm.getPowerState();
            case SERVICE_VM: return vm.isServiceVm();
            case TEMPLATE: return vm.isTemplate();
            default: return vm.getUUID();
        }
    }

    private void set(VmProperty p, Object value)
    {
        if (value == null) {
            values.remove(p);
        } else if (value instanceof Collection) {
            values.put(p, Collections.unmodifiableList(new ArrayList<Object>((Collection<?>) value)));
        } else {
            values.put(p, value);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T get(VmProperty p) { return (T) values.get(p); }

    public VmDataImpl deepCopy() { return new VmDataImpl(this); }

    public boolean isSet(Constants.VmProperty prop) { return values.containsKey(prop); }

    public String getId() { return id; }
    public Constants.EntityType getEntityType() { return Constants.EntityType.VM; }
    public Date getTimestamp() { return timestamp == null ? null : new Date(timestamp.getTime()); }
    public void setTimestamp(Date t) { timestamp = t == null ? null : new Date(t.getTime()); }

    public void clear()
    {
        timestamp = null;
        values.clear();
    }

    public String getDisplayName() { return get(VmProperty.DISPLAY_NAME); }
    public void setDisplayName(String v) { set(VmProperty.DISPLAY_NAME, v); }
    public String getDnsName() { return get(VmProperty.DNS_NAME); }
    public void setDnsName(String v) { set(VmProperty.DNS_NAME, v); }
    public String getHostId() { return get(VmProperty.HOST_ID); }
    public void setHostId(String v) { set(VmProperty.HOST_ID, v); }
    public String getIpAddress() { return get(VmProperty.IP_ADDRESS); }
    public void setIpAddress(String v) { set(VmProperty.IP_ADDRESS, v); }
    public String getManagementEndpointId() { return get(VmProperty.MANAGEMENT_ENDPOINT_ID); }
    public void setManagementEndpointId(String v) { set(VmProperty.MANAGEMENT_ENDPOINT_ID, v); }
    public Constants.PowerState getPowerState() { return get(VmProperty.POWER_STATE); }
    public void setPowerState(Constants.PowerState v) { set(VmProperty.POWER_STATE, v); }
    public Boolean isTemplate() { return get(VmProperty.TEMPLATE); }
    public void setTemplate(Boolean v) { set(VmProperty.TEMPLATE, v); }
    public Boolean isServiceVm() { return get(VmProperty.SERVICE_VM); }
    public void setServiceVm(Boolean v) { set(VmProperty.SERVICE_VM, v); }
    public Float getMemoryCapacity() { return get(VmProperty.MEMORY_CAPACITY); }
    public void setMemoryCapacity(Float v) { set(VmProperty.MEMORY_CAPACITY, v); }
    public Float getMinMemoryAllocation() { return get(VmProperty.MEMORY_MIN_ALLOCATION); }
    public void setMinMemoryAllocation(Float v) { set(VmProperty.MEMORY_MIN_ALLOCATION, v); }
    public Float getMemoryLimit() { return get(VmProperty.MEMORY_LIMIT); }
    public void setMemoryLimit(Float v) { set(VmProperty.MEMORY_LIMIT, v); }
    public Float getMemoryReservation() { return get(VmProperty.MEMORY_RESERVATION); }
    public void setMemoryReservation(Float v) { set(VmProperty.MEMORY_RESERVATION, v); }
    public Integer getMemoryShares() { return get(VmProperty.MEMORY_SHARES); }
    public void setMemoryShares(Integer v) { set(VmProperty.MEMORY_SHARES, v); }
    public Float getMemoryUsage() { return get(VmProperty.MEMORY_USAGE); }
    public void setMemoryUsage(Float v) { set(VmProperty.MEMORY_USAGE, v); }
    public void setMemoryUsage(Long v) { setMemoryUsage(v == null ? null : Float.valueOf(v)); }
    public Float getGuestMemoryUsage() { return get(VmProperty.GUEST_MEMORY_USAGE); }
    public void setGuestMemoryUsage(Float v) { set(VmProperty.GUEST_MEMORY_USAGE, v); }
    public List<String> getMacAddresses() { return get(VmProperty.MAC_ADDRESSES); }
    public void setMacAddresses(Collection<String> v) { set(VmProperty.MAC_ADDRESSES, v); }
    public Integer getCoreCount() { return get(VmProperty.CORE_COUNT); }
    public void setCoreCount(Integer v) { set(VmProperty.CORE_COUNT, v); }
    public Float getMinCpuAllocation() { return get(VmProperty.CPU_MIN_ALLOCATION); }
    public void setMinCpuAllocation(Float v) { set(VmProperty.CPU_MIN_ALLOCATION, v); }
    public Float getCpuLimit() { return get(VmProperty.CPU_LIMIT); }
    public void setCpuLimit(Float v) { set(VmProperty.CPU_LIMIT, v); }
    public Float getCpuReservation() { return get(VmProperty.CPU_RESERVATION); }
    public void setCpuReservation(Float v) { set(VmProperty.CPU_RESERVATION, v); }
    public void setCpuReservation(Long v) { setCpuReservation(v == null ? null : Float.valueOf(v)); }
    public Integer getCpuShares() { return get(VmProperty.CPU_SHARES); }
    public void setCpuShares(Integer v) { set(VmProperty.CPU_SHARES, v); }
    public Float getCpuUsage() { return get(VmProperty.CPU_USAGE); }
    public void setCpuUsage(Float v) { set(VmProperty.CPU_USAGE, v); }
    public String getUUID() { return get(VmProperty.UUID); }
    public void setUUID(String v) { set(VmProperty.UUID, v); }

    @Override
    public String toString()
    {
        StringBuilder sbuf = new StringBuilder("{").append(getClass().getSimpleName()).append(' ');
        DebugUtils.addAVP(sbuf, "id", id);
        sbuf.append(", ");
        DebugUtils.addAVP(sbuf, "timestamp", getTimestamp());
        for (Map.Entry<VmProperty, Object> e : values.entrySet()) {
            sbuf.append(", ");
            DebugUtils.addAVP(sbuf, e.getKey().getName(), e.getValue());
        }
        return sbuf.append("}").toString();
    }

    public String toVerboseString(String prefix)
    {
        StringBuilder sbuf = new StringBuilder(getClass().getSimpleName()).append(":\n");
        DebugUtils.addAVP(sbuf, prefix, "id", id, true);
        DebugUtils.addAVP(sbuf, prefix, "timestamp", getTimestamp(), true);
        for (Map.Entry<VmProperty, Object> e : values.entrySet()) {
            DebugUtils.addAVP(sbuf, prefix, e.getKey().getName(), e.getValue(), true);
        }
        return sbuf.toString();
    }
}
