package com.ibm.vrps.placement.adapter.impl.apc.resources;

import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.demand.DemandFlavour;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.apc.placemap.impl.demand.DemandImpl;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.iface.ResourceType;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Set;

/** APC adapters for VRPS resources. 
 */
public class APCResourceAdapter {
    /* -------------------------- Constants --------------------------------- */
    /** Demand blind object for cpu percent. */
    public static final String CPCNT_DEMAND_BLIND = "CPCNT";
    
    /** DEmand blind for network bandwidth. */
    public static final String NETBW_DEMAND_BLIND = "NETBW";
    
    /** Demand blind for storage bandwidth. */
    public static final String STORBW_DEMAND_BLIND = "STORBW";
    
    /** demand blind object for virtual memory. */
    public static final String VMEM_DEMAND_BLIND = "VMEM";
    
    /** Demand blind for VCPU. */
    public static final String VCPU_DEMAND_BLIND = "VCPU";
    
    /** Demand blind for Disk. */
    public static final String DISK_DEMAND_BLIND = "DISK";
    
    /** Demand blind for NIC numbers with respect to resource reservation. */
    public static final String RR_DEMAND_BLIND = "RRHOSTING";
    
    /** Demand blind for storage space perviders per SSP. */
    public static final String SSP_DEMAND_BLIND = "SSPHOSTING";
    
    /** Demand blind for number of adapters,per virtual adapter. */
    public static final String VA_DEMAND_BLIND = "VAHOSTING";
    
    /* ---------------------- Member variables ------------------------------ */
    /** Map that caches created instances. i.e. registers itself on static
     *  instantiation. */
    protected static EnumMap<ResourceType, APCResourceAdapter> __adapterMap;

    /** All demands we use. */
    protected Set<String> _allDemands;

    /** Container demands we use. */
    protected Set<String> _cntrDemands;

    /** Application demand we use. */
    protected Set<String> _applDemands;

    /** External demands. */
    protected Set<String> _externalDemands;

    /** Internal demands. */
    protected Set<String> _internalDemands;
    
    /* -------------------------- VRPS APC API -------------------------------*/

    static {
        // The map is filled at class load, before any getAdapter call can run.
        buildAdapterMap();
    }

    /** Build our internal adapter map. */
    protected static void buildAdapterMap() {
        __adapterMap = new EnumMap<ResourceType, APCResourceAdapter>(ResourceType.class);
        // CPU has no container or external demands, so "CPU" becomes an application-only demand
        // and hasExternalDemands is false.
        __adapterMap.put(ResourceType.CPU, new APCResourceAdapter(SetUtil.setOf(String.class, "CPU"),
                                                                  SetUtil.setOf(String.class),
                                                                  SetUtil.setOf(String.class)));

        // Both memory demands are container demands, so the application demand set is empty and
        // nothing is external.
        __adapterMap.put(ResourceType.MEMORY, new APCResourceAdapter(SetUtil.setOf(String.class, "RAM", "RAM_RESERVATION"),
                                                                     SetUtil.setOf(String.class, "RAM", "RAM_RESERVATION"),
                                                                     SetUtil.setOf(String.class)));
        addAdapterSingleCntrExternal(ResourceType.CORE_PERCENT, CPCNT_DEMAND_BLIND);
        addAdapterSingleCntrExternal(ResourceType.NETWORK_BANDWIDTH, NETBW_DEMAND_BLIND);
        addAdapterSingleCntrExternal(ResourceType.STORAGE_BANDWIDTH, STORBW_DEMAND_BLIND);
        addAdapterSingleCntrExternal(ResourceType.VCPU, VCPU_DEMAND_BLIND);
        addAdapterSingleCntrExternal(ResourceType.VIRTUAL_MEMORY, VMEM_DEMAND_BLIND);
        addAdapterSingleCntrExternal(ResourceType.DISK_SIZE, DISK_DEMAND_BLIND);
        addAdapterSingleCntrExternal(ResourceType.RR_HOSTING, RR_DEMAND_BLIND);
        addAdapterSingleCntrExternal(ResourceType.SSP_HOSTING, SSP_DEMAND_BLIND);
        addAdapterSingleCntrExternal(ResourceType.VIRTUAL_ADPATERS_HOSTING, VA_DEMAND_BLIND);
    }

    /** Add an adapter for the case where a single container demand is used.
     * @param rt - the resource
     * @param demandBlind - the demand blind.
     */
    protected static void addAdapterSingleCntrExternal(ResourceType rt,
                                                       String demandBlind) {
        // The single demand is all, container and external at once, so the application and
        // internal sets end up empty.
        __adapterMap.put(rt, new APCResourceAdapter(SetUtil.setOf(String.class, demandBlind),
                                                    SetUtil.setOf(String.class, demandBlind),
                                                    SetUtil.setOf(String.class, demandBlind)));

    }

    /** Gets the adapter object for the given resource type.
     * @param rt - the resource type.
     * @return the adapter object.
     */
    public static APCResourceAdapter getAdapter(ResourceType rt) {
        // Returns null for a resource type with no registered adapter.
        return __adapterMap.get(rt);
    }
    /* ----------------- Internal operation of adapters --------------------- */

    /** Constructor.
     *
     * @param allDemands - all the demands used
     * @param cntrDemands - the subset of demands used by containers.
     * @param externalDemands - the external demands used.
     */
    protected APCResourceAdapter(Set<String> allDemands,
                                 Set<String> cntrDemands,
                                 Set<String> externalDemands) {
        // Deal with null arrguments.
        _allDemands = notNullDemandSet(allDemands);
        _cntrDemands = notNullDemandSet(cntrDemands);
        _externalDemands = notNullDemandSet(externalDemands);

        // Both subsets must lie within _allDemands, because setCapacity writes only _allDemands. A
        // container or external demand outside it would never get a capacity.
        if (!_allDemands.containsAll(_cntrDemands)) {
            throw new RuntimeException("Container demands are not subset of all demands!");
        }

        if (!_allDemands.containsAll(_externalDemands)) {
            throw new RuntimeException("External demands are not subset of all demands!");
        }
        // app demands is all-cntr
        _applDemands = SetUtil.setSubtraction(_allDemands,
                                              _cntrDemands);

        // internal demands is all-external
        _internalDemands = SetUtil.setSubtraction(_allDemands,
                                                  _externalDemands);
    }

    /** Return a set of strings, replacing null with an empty set. */
    protected Set<String> notNullDemandSet(Set<String> demands) {
        // A non-null set is kept as given, not copied.
        return (demands != null) ? demands : new HashSet<String>();
    }

    /** Whether this adapter uses any external demands. */
    public boolean hasExternalDemands() {
        return !_externalDemands.isEmpty();
    }

    /** Sets up as much of the extant demand table as required BEFORE we are pushing
     * Environment in.
     * @param extantDemands the demand table
     */
    public void addExternalDemands(ExtantDemands extantDemands) {
        // Must run before setCapacity or setDemand, which look demands up by blind object in this
        // table. Each demand uses its name as both name and blind object.
        for (String d : _externalDemands) {
            extantDemands.addDemand(new DemandImpl(d,
                                                   DemandFlavour.LOAD_INDEPENDENT,
                                                   d));
        }
    }

    /** Updates an existing placement structure with an APC capacity.
     *
     * @param demands the demands to update
     * @param capVal the APC capacity value
     * @param extantDemands the extant demand table
     */
    public void setCapacity(Demands demands,
                            long capVal,
                            ExtantDemands extantDemands) {

        // Apply to all demands
        for (String d : _allDemands) {
            // Capacity is stored negated, e.g. capVal 8 is written as -8, on every demand
            // including container ones.
            demands.setDemand(extantDemands.getDemandByBlindObject(d),
                              -capVal);
        }
    }

    /** Update an existing placement structure with a VRPS value of demand
     * @param demands
     * @param isCntrDemands
     * @param capVal
     * @param extantDemands
     */
    public void setDemand(Demands demands,
                          boolean isCntrDemands,
                          long capVal,
                          ExtantDemands extantDemands) {
        // Which demand type are we setting, container or app
        Set<String> usedDemands = (isCntrDemands ? _cntrDemands : _applDemands);

        // apply to all demands
        for (String d : usedDemands) {
            // Container mode writes only _cntrDemands, application mode only the rest. So CPU in
            // container mode and single-demand adapters in application mode write nothing.
            demands.setDemand(extantDemands.getDemandByBlindObject(d),
                              capVal);
        }
    }

    /** Return a VRPS value for an allocated resource.
     * @param ai the appl instance
     * @param ci the cntr instance
     * @param extantDemands the extant demand table
     * @return the allocation
     */
    public long getAllocation(ApplInstance ai, CntrInstance ci, ExtantDemands extantDemands) {
        // Take the maximum over the application demands, and also over the container demands.
        long retVal = -1;

        // The result is the maximum over application and container demands. Each double is
        // truncated by the cast, e.g. 3.9 becomes 3.
        for (String d : _applDemands) {
            // Get the value from the application instance
            long tmpVal = (long)ai.getDemand(extantDemands.getDemandByBlindObject(d));

            if (tmpVal > retVal) {
                retVal = tmpVal;
            }
        }

        for (String d : _cntrDemands) {
            // Get the value from the container instance
            long tmpVal = (long)ci.getDemand(extantDemands.getDemandByBlindObject(d));

            if (tmpVal > retVal) {
                retVal = tmpVal;
            }
        }

        // Starting at -1 means an adapter with no demands, or with all values at or below -1,
        // throws here. Values between -1 and 0 truncate to 0 and pass.
        if (retVal < 0) {
            throw new RuntimeException("Got negative allocation: " + retVal);
        }

        return retVal;
    }
}
