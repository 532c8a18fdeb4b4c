/*
 * Holds the shared enums and key strings for managed virtualization entities: connection states
 * that answer isConnected/isDisconnected, entity kinds mapped to labels and data interfaces, and
 * property enums per entity whose getName returns a camel-case key. The data interfaces take
 * PmProperty and VmProperty in their isSet queries. PowerState.parse is the only method that turns
 * text back into a constant. Everything here is constant, with no mutable state.
 */
package com.ibm.venture.vm;

public class Constants
{
    /**
     * Each constant overrides both predicates, and they are not complements. CONNECTING and
     * UNKNOWN return false for both, so !isConnected() is not the same test as isDisconnected().
     * LOGGING_IN and LOGGING_OUT count as connected, while FAILED counts as disconnected.
     */
    public static enum ConnectionStatus
    {
        DISCONNECTED
        {
            public boolean isConnected() { return false; }
            public boolean isDisconnected() { return true; }
        },
        CONNECTING
        {
            public boolean isConnected() { return false; }
            public boolean isDisconnected() { return false; }
        },
        CONNECTED
        {
            public boolean isConnected() { return true; }
            public boolean isDisconnected() { return false; }
        },
        LOGGING_IN
        {
            public boolean isConnected() { return true; }
            public boolean isDisconnected() { return false; }
        },
        LOGGED_IN
        {
            public boolean isConnected() { return true; }
            public boolean isDisconnected() { return false; }
        },
        LOGGING_OUT
        {
            public boolean isConnected() { return true; }
            public boolean isDisconnected() { return false; }
        },
        FAILED
        {
            public boolean isConnected() { return false; }
            public boolean isDisconnected() { return true; }
        },
        UNKNOWN
        {
            public boolean isConnected() { return false; }
            public boolean isDisconnected() { return false; }
        };
        
        /**
         * Because these methods are abstract, any new constant must give its own body implementing
         * both, or the enum will not compile.
         */
        public abstract boolean isConnected();
        public abstract boolean isDisconnected();
    }
    
    /**
     * Plain states with no behaviour attached. FAILED here is a different constant from
     * ConnectionStatus.FAILED despite the shared name.
     */
    public enum DeploymentState { UNDEPLOYED, STARTED, SUCCEEDED, FAILED, PARTIALLY_FAILED };
    /**
     * Maps each kind to a singular label, a plural label and its data interface. For example, VM
     * gives "Virtual machine", "Virtual machines" and VmData.class. A new constant must implement
     * all three abstract methods.
     */
    public enum EntityType
    {
        VM { public String getName() { return "Virtual machine"; } public String getPlural() { return "Virtual machines"; } public Class<?> getDataClass() { return VmData.class; } },
        PM { public String getName() { return "Physical machine"; } public String getPlural() { return "Physical machines"; } public Class<?> getDataClass() { return PmData.class; } },
        DATA_STORE { public String getName() { return "Data store"; } public String getPlural() { return "Data stores"; } public Class<?> getDataClass() { return StorageData.class; } },
        MANAGEMENT_ENDPOINT { public String getName() { return "Management endpoint"; } public String getPlural() { return "Management endpoints"; } public Class<?> getDataClass() { return ManagementEndpointData.class; } };
    
        public abstract String getName();
        public abstract String getPlural();
        public abstract Class<?> getDataClass();
    }
    
    // The common/meta properties for all entities
    public static final String PROP_ID = "id";
    /**
     * Unlike the per-entity properties, these common keys are plain strings rather than enum
     * constants, so they have no isSet counterpart on the data interfaces.
     */
    public static final String PROP_TIMESTAMP = "timestamp";
    public static final String PROP_ENTITY_TYPE = "entityType";
    
    /**
     * getName gives the camel-case key, which differs from the enum's own name(). For example,
     * DISPLAY_NAME.getName() is "displayName" while DISPLAY_NAME.name() is "DISPLAY_NAME".
     */
    public enum ManagementEndpointProperty
    {
        CONNECTION_STATUS { public String getName() { return "connectionStatus"; } },
        DISPLAY_NAME { public String getName() { return "displayName"; } },
        ENDPOINT_PRODUCT_DATA { public String getName() { return "endpointProductData"; } },
        MULTIPLE_PMS_SUPPORTED { public String getName() { return "multiplePMsSupported"; } };
        
        public abstract String getName();
    }
    
    /**
     * Several keys here ("displayName", "managementEndpointId", "uuid") are the same strings used
     * in PmProperty and VmProperty. A bare key therefore does not identify which enum produced it.
     */
    public enum StorageProperty
    {
        CAPACITY { public String getName() { return "capacity"; } },
        DISPLAY_NAME { public String getName() { return "displayName"; } },
        FREE_SPACE { public String getName() { return "freeSpace"; } },
        HOST_DATA { public String getName() { return "hostData"; } },
        MANAGEMENT_ENDPOINT_ID { public String getName() { return "managementEndpointId"; } },
        STORAGE_TYPE { public String getName() { return "storageType"; } },
        UUID { public String getName() { return "uuid"; } };
            
        public abstract String getName();
    }
    
    /**
     * Only two kinds exist, so code switching on this enum covers every case with FILE and FOLDER.
     */
    public enum FileType
    {
        FILE,
        FOLDER;
    }
    
    public enum PowerState
    {
        POWERED_ON,
        POWERED_OFF,
        SUSPENDED,
        UNKNOWN;
            
            /**
             * Matches against toString(), which for this enum is the constant name, by scanning
             * values() in order. "POWERED_ON" parses, but "poweredOn" or "powered_on" gives null.
             * A null input also returns null rather than UNKNOWN, so callers must treat null apart
             * from UNKNOWN.
             */
            public static PowerState parse(final String v)
            {
                if (v == null)
                {
                    return null;
                }
                for (PowerState ps : PowerState.values())
                {
                    if (v.equals(ps.toString()))
                    {
                        return ps;
                    }
                }
                return null;
            }
    }
    
    /**
     * Constants are listed alphabetically, and ordinal() follows that position, so inserting a
     * constant shifts the ordinal of every later one. The MACHINETYPE constant maps to the key
     * "machineType".
     */
    public enum PmProperty
    {
        CORE_COUNT { public String getName() { return "coreCount"; } },
        CPU_CAPACITY { public String getName() { return "cpuCapacity"; } },
        CPU_MODEL { public String getName() { return "cpuModel"; } },
        CPU_PACKAGE_COUNT { public String getName() { return "cpuPackageCount"; } },
        CPU_USAGE { public String getName() { return "cpuUsage"; } },
        CPU_VENDOR { public String getName() { return "cpuVendor"; } },
        DISPLAY_NAME { public String getName() { return "displayName"; } },
        DNS_NAME { public String getName() { return "dnsName"; } },
        HYPERTHREADING_ACTIVE { public String getName() { return "hyperthreadingActive"; } },
        HYPERVISOR_PRODUCT_DATA { public String getName() { return "hypervisorProductData"; } },
        MACHINETYPE { public String getName() { return "machineType"; } },
        MAINTENANCE_MODE { public String getName() { return "maintenanceMode"; } },
        MANAGEMENT_ENDPOINT_ID { public String getName() { return "managementEndpointId"; } },
        MEMORY_CAPACITY { public String getName() { return "memoryCapacity"; } },
        MEMORY_USAGE { public String getName() { return "memoryUsage"; } },
        MODEL { public String getName() { return "model"; } },
        NETWORK_DATA { public String getName() { return "networkData"; } },
        NON_VM_CPU_RESERVATION { public String getName() { return "nonVmCpuReservation"; } },
        NON_VM_MEMORY_RESERVATION { public String getName() { return "nonVmMemoryReservation"; } },
        POWER_STATE { public String getName() { return "powerState"; }},
        STORAGE_IDS { public String getName() { return "storageIds"; } },
        UUID { public String getName() { return "uuid"; } },
        VENDOR { public String getName() { return "vendor"; } },
        VM_IDS { public String getName() { return "vmIds"; } },
        VM_MIGRATION_SUPPORTED { public String getName() { return "vmMigrationSupported"; } };
        
        public abstract String getName();
    }

    /**
     * Key word order does not always follow the VmData getters. CPU_MIN_ALLOCATION maps to
     * "cpuMinAllocation", while the getter is getMinCpuAllocation, and likewise for memory.
     * POWER_STATE uses the same "powerState" key as PmProperty.
     */
    public enum VmProperty
    {
        CORE_COUNT { public String getName() { return "coreCount"; } },
        CPU_LIMIT { public String getName() { return "cpuLimit"; } },
        CPU_MIN_ALLOCATION { public String getName() { return "cpuMinAllocation"; } },
        CPU_RESERVATION { public String getName() { return "cpuReservation"; } },
        CPU_SHARES { public String getName() { return "cpuShares"; } },
        CPU_USAGE { public String getName() { return "cpuUsage"; } },
        DISPLAY_NAME { public String getName() { return "displayName"; } },
        DNS_NAME { public String getName() { return "dnsName"; } },
        GUEST_MEMORY_USAGE { public String getName() { return "guestMemoryUsage"; } },
        HOST_ID { public String getName() { return "hostId"; } },
        IP_ADDRESS { public String getName() { return "ipAddress"; } },
        MAC_ADDRESSES { public String getName() { return "macAddresses"; } },
        MANAGEMENT_ENDPOINT_ID { public String getName() { return "managementEndpointId"; } },
        MEMORY_CAPACITY { public String getName() { return "memoryCapacity"; } },
        MEMORY_LIMIT { public String getName() { return "memoryLimit"; } },
        MEMORY_MIN_ALLOCATION { public String getName() { return "memoryMinAllocation"; } },
        MEMORY_RESERVATION { public String getName() { return "memoryReservation"; } },
        MEMORY_SHARES { public String getName() { return "memoryShares"; } },
        MEMORY_USAGE { public String getName() { return "memoryUsage"; } },
        POWER_STATE { public String getName() { return "powerState"; } },
        SERVICE_VM { public String getName() { return "serviceVm"; } },
        TEMPLATE { public String getName() { return "template"; } },
        UUID { public String getName() { return "uuid"; } };
        
        public abstract String getName();
    }
}
