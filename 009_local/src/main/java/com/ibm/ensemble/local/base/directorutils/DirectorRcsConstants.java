/*
 * Holds the shared constants that name relationship types, resource types and property keys, plus
 * a few property values and numeric capability codes, so every caller compares against one
 * spelling. Nothing is computed: every member is a static final field with a literal value. These
 * are compile-time constants, so each class that reads one copies the value in at its own build,
 * and a change here reaches a caller only once that caller is recompiled. Several values differ
 * only in letter case, and matching with String.equals treats those as different strings.
 */
package com.ibm.ensemble.local.base.directorutils;

public class DirectorRcsConstants {

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n" + "Program License Number: L-LHIH-7RRKU8\n"
            + "(C) Copyright Example Vendor 2009, 2013. All Rights Reserved.\n"
            + "US Government Users Restricted Rights - Use, duplication or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

    /**
     * relationship types
     */
    public static final String RELATIONSHIP_TYPE_FEDERATES = "federates";

    public static final String RELATIONSHIP_TYPE_PROVIDES = "provides";

    /**
     * Differs from RELATIONSHIP_TYPE_PROVIDES only in its capital letter, so keeping both lets
     * callers match either spelling with exact, case-sensitive comparison.
     */
    public static final String RELATIONSHIP_TYPE_PROVIDES_UC = "Provides";

    public static final String RELATIONSHIP_TYPE_PERFORMS = "performs";

    public static final String RELATIONSHIP_TYPE_CONTROLS = "controls";

    public static final String RELATIONSHIP_TYPE_CONTAINS = "contains";

    public static final String RELATIONSHIP_TYPE_HOSTS = "hosts";

    public static final String RELATIONSHIP_TYPE_RUNS_ON = "runsOn";

    public static final String RELATIONSHIP_TYPE_ACCESSED_VIA = "accessedVia";

    /**
     * Here the capitalised spelling has the plain name and the lowercase one carries the _LC
     * suffix, the reverse of the PROVIDES pair above.
     */
    public static final String RELATIONSHIP_TYPE_ADVERTISES = "Advertises";

    /**
     * Same word as RELATIONSHIP_TYPE_ADVERTISES in lowercase; exact comparison treats "advertises"
     * and "Advertises" as different types.
     */
    public static final String RELATIONSHIP_TYPE_ADVERTISES_LC = "advertises";

    public static final String RELATIONSHIP_TYPE_EMPLOYS = "employs";

    public static final String RELATIONSHIP_TYPE_DEFINEDUSING = "definedUsing";

    public static final String RELATIONSHIP_TYPE_INSTALLEDON = "installedOn";

    public static final String RELATIONSHIP_TYPE_RELIESON = "reliesOn";

    public static final String RELATIONSHIP_TYPE_SUPPORTS = "supports";

    public static final String RELATIONSHIP_TYPE_USES = "uses";

    public static final String RELATIONSHIP_TYPE_CONNECTEDTO = "connectedTo";

    /**
     * resource types
     */
    public static final String RESOURCE_TYPE_SYSTEM = "System";

    public static final String RESOURCE_TYPE_COMPUTER_SYSTEM = "ComputerSystem";

    public static final String RESOURCE_TYPE_OPERATING_SYSTEM = "OperatingSystem";

    public static final String RESOURCE_TYPE_FARM = "Farm";

    public static final String RESOURCE_TYPE_SERVER = "Server";

    /**
     * Has the same value "hosts" as RELATIONSHIP_TYPE_HOSTS, so a bare string comparison cannot
     * tell which of the two constants produced a value.
     */
    public static final String RESOURCE_TYPE_HOSTS = "hosts";

    public static final String RESOURCE_TYPE_GROUP = "Group";

    public static final String RESOURCE_TYPE_SERVICE = "Service";

    public static final String RESOURCE_TYPE_WORKLOAD_INSTANCE = "WorkloadInstance";

    public static final String RESOURCE_TYPE_SYSTEM_POOL = "SystemPool";

    public static final String RESOURCE_TYPE_STORAGEPOOL = "StoragePool";

    public static final String RESOURCE_TYPE_RESOURCE_POOL = "ResourcePool";

    public static final String RESOURCE_TYPE_CAPABILITY = "Capability";

    public static final String RESOURCE_TYPE_VIRTUALSYSTEMSETTINGS = "VirtualSystemSettings";

    public static final String RESOURCE_TYPE_RESOURCEALLOCATIONSETTINGS = "ResourceAllocationSettings";

    /**
     * Starts in lowercase, unlike the other resource type values, so "Processor" would not match
     * it under exact comparison.
     */
    public static final String RESOURCE_TYPE_PROCESSOR = "processor";

    public static final String RESOURCE_TYPE_HARDWARE_MMT_CONCOLE = "HardwareManagementConsole";

    public static final String RESOURCE_TYPE_SOFTWARE_INSTALLATION = "SoftwareInstallation";

    public static final String RESOURCE_TYPE_STORAGE_SUBSYSTEM = "StorageSubsystem";

    public static final String RESOURCE_TYPE_FCPORT = "FCPort";

    public static final String RESOURCE_TYPE_SCSIPROTOCOLENDPOINT = "SCSIProtocolEndpoint";

    /**
     * property attributes
     */
    public static final String PROPID_SYSTEMID = "SystemId"; //$NON-NLS-1$

    /**
     * The trailing NON-NLS markers tell Eclipse's string-externalisation check that these literals
     * are keys and must not be moved into translated resources; translating one would break
     * lookups that compare against it.
     */
    public static final String PROPID_VENDOR = "Vendor"; //$NON-NLS-1$

    public static final String PROPID_SIZE = "Size"; //$NON-NLS-1$

    public static final String PROPID_NAME = "Name"; //$NON-NLS-1$

    public static final String PROPID_MODEL = "Model"; //$NON-NLS-1$

    public static final String PROPID_MACHINE_TYPE = "MachineType"; //$NON-NLS-1$

    public static final String PROPID_DISPLAYNAME = "DisplayName"; //$NON-NLS-1$

    public static final String PROPID_OID = "OID"; //$NON-NLS-1$

    public static final String PROPID_GUID = "Guid"; //$NON-NLS-1$

    public static final String PROPID_DESCRIPTION = "Description"; //$NON-NLS-1$

    public static final String PROPID_OBJECTTYPE = "ObjectType"; //$NON-NLS-1$

    public static final String PROPID_SERVICENAME = "ServiceName"; //$NON-NLS-1$

    public static final String PROPID_OS_TYPE_STRING = "OSTypeString"; //$NON-NLS-1$

    public static final String PROPID_OS_TYPE = "OSType"; //$NON-NLS-1$

    public static final String PROPID_OS_VERSION = "OSVersion"; //$NON-NLS-1$

    public static final String PROPID_KERNEL_VERSION = "KernelVersion"; //$NON-NLS-1$

    public static final String PROPID_ARCH_TYPE = "Architecture"; //$NON-NLS-1$

    public static final String PROPID_OPERATING_STATE = "OperatingState"; //$NON-NLS-1$

    public static final String PROPID_ACCESS_INFO = "AccessInfo"; //$NON-NLS-1$

    public static final String PROPID_ACCESS_TYPE = "AccessType"; //$NON-NLS-1$

    /**
     * The constant name is short, but the key text it compares against is "SystemBoardUUID", not
     * "UUID".
     */
    public static final String PROPID_UUID = "SystemBoardUUID"; //$NON-NLS-1$

    public static final String PROPID_COMMUNICATION_STATE = "CommunicationState"; //$NON-NLS-1$

    public static final String PROPID_IS_ENCAPSULATED = "IS_ENCAPSULATED"; //$NON-NLS-1$

    /**
     * A separate key from "IS_ENCAPSULATED" above. The two spellings are distinct strings, so a
     * property stored under one is not found under the other.
     */
    public static final String PROPID_ENCAPSULATED = "Encapsulated"; //$NON-NLS-1$

    public static final String PROPID_VMID = "VMID"; //$NON-NLS-1$

    public static final String PROPID_AUTOPTIMIZATION = "AutoOptimization"; //$NON-NLS-1$

    public static final String PROPID_ENERGY = "Energy"; //$NON-NLS-1$

    public static final String PROPID_NAME_EXPRESSION = "Expression"; //$NON-NLS-1$

    public static final String PROPID_OPTIMIZATION_INTERVAL = "OptimizationInterval"; //$NON-NLS-1$

    /**
     * The PROPID_VAL_CAPABILITY_ constants hold capability names in lower camel case rather than
     * property keys in the capitalised style used above.
     */
    public static final String PROPID_VAL_CAPABILITY_NAME_ANCHORCARDCCIN = "anchorCardCCIN";

    public static final String PROPID_VAL_CAPABILITY_NAME_MAX_RECOMMENDED_SYS_VIRTUAL_PROCS = "maxRecommendedSysVirtualProcs";

    /**
     * "sysFirmwareActiveMigrations", "numActiveMigration" and "numInactiveMigration" are three
     * separate keys; nothing in this class relates their values to each other.
     */
    public static final String PROPID_VAL_CAPABILITY_PHYP_MAX_ACTIVE_MIGRATIONS = "sysFirmwareActiveMigrations";

    public static final String PROPID_VAL_CAPABILITY_MAX_ACTIVE_MIGRATIONS = "numActiveMigration";

    public static final String PROPID_VAL_CAPABILITY_MAX_INACTIVE_MIGRATIONS = "numInactiveMigration";

    public static final String PROPID_NAME_RESOURCETYPE = "ResourceType"; //$NON-NLS-1$

    public static final String PROPID_STORAGE_POOL_OID = "StoragePoolOID"; //$NON-NLS-1$

    public static final String PROPID_PRIMORDIAL = "Primordial"; //$NON-NLS-1$

    public static final String PROPID_CHANGED_DATE = "ChangedDate"; //$NON-NLS-1$

    public static final String PROPID_CREATED_DATE = "CreatedDate"; //$NON-NLS-1$

    public static final String PROPID_ADDRESS = "Address"; //$NON-NLS-1$

    public static final String PROPID_CURRENT_SIZE = "CurrentSize"; //$NON-NLS-1$

    public static final String PROPID_NAME_CONSUMERVISIBILITY = "ConsumerVisibility"; //$NON-NLS-1$

    public static final String PROPID_EMULATED_TYPE = "EmulatedType"; //$NON-NLS-1$

    public static final String PROPID_VIRTUAL_LIMIT = "VirtualLimit"; //$NON-NLS-1$

    public static final String PROPID_VIRTUAL_MINIMUM = "VirtualMinimum"; //$NON-NLS-1$

    public static final String PROPID_VIRTUAL_QUANTITY = "VirtualQuantity"; //$NON-NLS-1$

    public static final String PROPID_HIGHLY_AVAILABLE = "HighlyAvailable"; //$NON-NLS-1$

    public static final String PROPID_AUTOMATION = "Automation"; //$NON-NLS-1$

    public static final String PROPID_NAME_DEDICATED = "Dedicated"; //$NON-NLS-1$

    public static final String PROPID_VERSION = "Version"; //$NON-NLS-1$

    public static final String PROPID_POWER_MGMT_CAPABILITIES = "PowerMgmtCapabilities"; //$NON-NLS-1$

    /**
     * The key text is the abbreviation "MCType", so searching stored data for the longer constant
     * name finds nothing.
     */
    public static final String PROPID_MANANGEABLE_COMPONENT_TYPE = "MCType"; //$NON-NLS-1$

    public static final String PROPID_HARELOCATION = "HARelocation"; //$NON-NLS-1$

    public static final String PROPID_HAREMOTERESTART = "HARemoteRestart"; //$NON-NLS-1$

    public static final String PROPID_RESERVED = "Reserved"; //$NON-NLS-1$

    public static final String PROPID_PLATFORM = "Platform"; //$NON-NLS-1$

    public static final String PROPID_WL_ID = "WorkloadID"; //$NON-NLS-1$

    public static final String PROPID_VIRTUALSYSTEMTYPE = "VirtualSystemType"; //$NON-NLS-1$

    public static final String PROPID_OS400_CAPABLE = "OS400Capable"; //$NON-NLS-1$

    public static final String PROP_NAME_PLATFORMMANAGERTYPE = "PlatformManagerType"; //$NON-NLS-1$

    /**
     * A value rather than a key: it is meant to be compared with the content of the
     * PlatformManagerType property named on the line above.
     */
    public static final String PROP_VAL_PLATFORMMANAGERTYPE_DPSM = "DPSM"; //$NON-NLS-1$

    public static final String PROP_NAME_HYPERVISORPLATFORMROLE = "HypervisorPlatformRole"; //$NON-NLS-1$

    /**
     * The value contains spaces, so an exact match needs "Power CEC Capability" spelled with the
     * same spacing and case.
     */
    public static final String PROPID_VAL_CAPABILITY_ID_POWER_CEC = "Power CEC Capability"; //$NON-NLS-1$

    public static final String PROPID_MAX_SUSPEND_CAPABLE_LPARS = "MaximumSuspendCapableLPARs"; //$NON-NLS-1$

    public static final String PROPID_MAX_REMOTE_RESTART_CAPABLE_LPARS = "MaximumRemoteRestartCapableLPARs"; //$NON-NLS-1$

    public static final String PROPID_PINNED = "Pinned"; //$NON-NLS-1$

    public static final String PROPID_VIRTUAL_SERVER_CAPABILITIES = "VirtualServerCapabilities"; //$NON-NLS-1$

    public static final String PROPID_MINIMUM_ALLOCATION = "MinimumAllocation";

    ////////////////////////////////////////////////////////////////////////////////////
    //////////////////// property values ////////////////////////////////
    ////////////////////////////////////////////////////////////////////////////////////
    public static final String PROP_VAL_MACHINETYPE_VIOSNG = "VIOS Cluster";

    /**
     * A property value, to be compared whole, slash included.
     */
    public static final String PROP_VAL_VIRTUALSYSTEMTYPE_VIOS = "Virtual I/O Server";

    /**
     * Numeric codes for the ConsumerVisibility property: 1 means passed through and 2 means
     * virtualised. Declared short, they widen to int without loss when compared with an int value.
     */
    public static final short PROP_VAL_CONSUMERVISIBILITY_PASSEDTHROUGH = 1;

    public static final short PROP_VAL_CONSUMERVISIBILITY_VIRTUALIZED = 2;

    /**
     * Bounds for OptimizationInterval values, from 30 up to 28800. 28800 still fits in a short,
     * whose largest value is 32767, so raising the maximum past that needs a wider type.
     */
    public static final short PROP_OPTIMIZATION_INTERVAL_MIN_VAL = 30;

    public static final short PROP_OPTIMIZATION_INTERVAL_MAX_VAL = 28800;

    /**
     * Has the same value "ServiceName" as PROPID_SERVICENAME, so either constant matches the same
     * key.
     */
    public static final String SERVICE_NAME = "ServiceName"; //$NON-NLS-1$

    public static final String IBM = "IBM";

    /**
     * Codes 0 to 6, one per power-management action; each is distinct, so a new action needs a new
     * number such as 7.
     */
    public static final int POWER_MGMT_CAPABILITY_POWER_ON = 0;

    public static final int POWER_MGMT_CAPABILITY_POWER_OFF = 1;

    public static final int POWER_MGMT_CAPABILITY_RESTART = 2;

    public static final int POWER_MGMT_CAPABILITY_REMOTE_RESTART = 3;

    public static final int POWER_MGMT_CAPABILITY_SUSPEND = 4;

    public static final int POWER_MGMT_CAPABILITY_RESUME = 5;

    public static final int POWER_MGMT_CAPABILITY_ACTIVE_POWER_SHARING = 6;

    /**
     * These virtual server codes reuse 0 and 1, which also stand for the power-on and power-off
     * codes above. A bare number therefore only has meaning together with the property it belongs
     * to.
     */
    public static final int VIRTUAL_SERVER_CAPABILITY_PINNED = 0;

    public static final int VIRTUAL_SERVER_CAPABILITY_PINNED_LOCKED = 1;

}
