package com.ibm.apc.configuration.constants;

/**
 * Each setting is a pair: a custom property name ending in _CP or _PROP_NAME, and a default ending
 * in _DEF or starting with DEFAULT_. The default's type shows how the property value is read:
 * float for percentages and fractions, long for durations, and boolean or Boolean for switches.
 * APC_AMP_PMS_TO_POWER_CTRL_CP has no default in this class.
 */
public class APCConfigurationConstants {
    /** The placement configuration property prefix (for absolute path custom properties above) */
    public static final String PLACECFG_PROPERTY_PREFIX            = "PlaceConfig.";
    /** The prefix for the custom property for the value function name */
    public static final String VALUE_FUNC_PROPERTY_PREFIX            = "ValueFunction.";
    
    /**
     * One can use this property to instruct the solver to respect background CPU load on nodes. This is a boolean property.
     */
    public static final String APC_USE_BACKGROUND_CPU_CP = "accountForBackgroundCPU";
    /**
     * The corresponding default value for the {@link #APC_USE_BACKGROUND_CPU_CP} custom property.
     */
    public static final boolean APC_USE_BACKGROUND_CPU_DEF = true;

    /**
     * This is the high water mark for CPU utilization, in percent.
     */
    public static final String APC_LOAD_FACTOR_PERCENT_CP = "cpuUtilizationThreshold";
    /**
     * The corresponding default value for the {@link #APC_LOAD_FACTOR_PERCENT_CP} custom property.
     */
    public static final float APC_LOAD_FACTOR_PERCENT_DEF = 100;
    
    /**
     * The amount of memory to deduct from every node for use by the OS and other system processes. This value will not
     * be available for placing application instances.
     */
    public static final String APC_RESERVED_MEM_FIXED_CP = "reservedMemoryFixed";
    /**
     * The corresponding default value for the {@link #APC_RESERVED_MEM_FIXED_CP} custom property.
     */
    public static final float APC_RESERVED_MEM_FIXED_DEF = 65.536F;

    /**
     * If a percentage greater than zero is given, that percentage of the node memory is also deducted, in addition to a
     * fixed amount.
     */
    public static final String APC_RESERVED_MEM_PERCENT_CP = "reservedMemoryPercent";
    /**
     * The corresponding default value for the {@link #APC_RESERVED_MEM_PERCENT_CP} custom property.
     */
    public static final float APC_RESERVED_MEM_PERCENT_DEF = 5.0F;
    
    /**
     * This is a boolean that instructs the solver whether to consider the specified or measured amount of free memory
     * on a node when determining whether or not there is enough memory on the node for the requested allocations.
     */
    public static final String APC_XD_USE_NODE_FREE_MEM_CP = "useNodeFreeMemory";
    /**
     * The corresponding default for the {@link #APC_XD_USE_NODE_FREE_MEM_CP} property.
     */
    public static final boolean APC_XD_USE_NODE_FREE_MEM_DEF = false;

    /**
     * This is the same as {@link #APC_RESERVED_MEM_FIXED_CP}, but applies to PM's only.
     */
    public static final String APC_PM_RESERVED_MEM_FIXED_CP = "reservedMemoryFixedPM";
    /**
     * The corresponding default for {@link #APC_PM_RESERVED_MEM_FIXED_CP}.
     */
    public static final float APC_PM_RESERVED_MEM_FIXED_DEF = 0;

    /**
     * This is the same as {@link #APC_RESERVED_MEM_PERCENT_CP}, but applies to PM's only.
     */
    public static final String APC_PM_RESERVED_MEM_PERCENT_CP = "reservedMemoryPercentPM";
    /**
     * The corresponding default for {@link #APC_PM_RESERVED_MEM_PERCENT_CP}.
     */
    public static final float APC_PM_RESERVED_MEM_PERCENT_DEF = 10F;


    /**
     * Whether to include PMs in power-management.
     */
    public static final String APC_AMP_PMS_TO_POWER_CTRL_CP = "PowerPMs";
    /**
     * Whether the placement controller wakes up for configuration changes.
     */
    public static final String APC_AWAKE_FOR_CHANGES_CP = "AwakeForChanges";
    /** The default value for the {@link #APC_AWAKE_FOR_CHANGES_CP} property is <code>true</code> */
    public static final boolean DEFAULT_APC_AWAKE_FOR_CHANGES  = true;
    
    /**
     * This is the high water mark for CPU utilization of PM's, in percent.
     */
    public static final String APC_PM_LOAD_FACTOR_PERCENT_CP = "PMcpuUtilizationThreshold";
    /**
     * The corresponding default value for the {@link #APC_PM_LOAD_FACTOR_PERCENT_CP} property.
     */
    public static final float APC_PM_LOAD_FACTOR_PERCENT_DEF = 80;
    
    /**
     * How many seconds after a configuration change is detected will the placement controller wait to continue, in an
     * attempt to catch an avalanche of changes.
     */
    public static final String CONFIG_WINDOW_PROP_NAME                = "configChangeWindowSeconds";
    /** The default value for the {@link #CONFIG_WINDOW_PROP_NAME} property is 5 seconds */
    public static final long   DEFAULT_CONFIG_CHANGE_WINDOW_LENGTH_MS = 5000;

    /** The minimum length of a control cycle. */
    public static final String INTER_CYCLE_SLEEP_PROP_NAME            = "minControlCycleLength";
    /**
     * The default value of {@link #INTER_CYCLE_SLEEP_PROP_NAME} is 60 seconds.
     */
    public static final long   DEFAULT_INTER_CYCLE_SLEEP_MS     = 60000;

    /** The timeout for virtual volume operations. */
    public static final String VV_OPERATION_TIMEOUT_PROP_NAME         = "vvOperationTimeoutSeconds";
    /** The default timeout for virtual volume operations is 10 minutes. */
    public static final long   DEFAULT_VV_OPERATION_TIMEOUT_MS = 600000;

    /** This is a boolean that instructs the solver and/or nodeactivator to consider a constraint on power. */
    public static final String CONSIDER_POWER_PROP_NAME = "considerPower";
    /** By default, we do not consider a constraint on power. */
    public static final boolean DEFAULT_CONSIDER_POWER = false;

    /**
     * The name of the placement controller MBean.
     */
    public static final String MBEAN_NAME = "PlacementControllerMBean";

    /**
     * Whether to turn on maintenance mode on the relevant nodes when an operation fails, so that the operator can
     * manually verify and reconcile the system.
     */
    public static final String XD_MAINT_MODE_ON_OP_FAIL_PROP_NAME               = "maintenanceModeOnOperationFail";
    /** Default for the {@link #XD_MAINT_MODE_ON_OP_FAIL_PROP_NAME} property {@link Boolean#TRUE} */
    public static final Boolean  DEFAULT_XD_MAINT_MODE_ON_OP_FAIL              = Boolean.TRUE;

    /**
     * Whether to turn off maintenance mode after a start has been detected.
     */
    public static final String XD_MAINT_MODE_OFF_AFTER_START_DETECTED           = "unsetMaintenanceModeAfterStart";
    /** Whether to unset maintenance mode after the detection of a start. See {@link #XD_MAINT_MODE_OFF_AFTER_START_DETECTED} for more details. */
    public static final Boolean  DEFAULT_XD_MAINT_MODE_OFF_AFTER_START_DETECTED = Boolean.FALSE;


    /** Inhibit all changes related to starting and stopping, and work placement */
    public static final String NEVER_CHANGE_ANYTHING_PROP_NAME           = "neverChangeAnything";
    /** By default this is false. */
    public static final Boolean DEFAULT_NEVER_CHANGE_ANYTHING = false;


    /** Whether to assume that VMs can migrate. */
    public static final String ASSUME_BB_VMS_CAN_MIGRATE_PROP_NAME                = "vmsCanMigrate";
    /** By default VMs are assumed to be able to migrate. */
    public static final Boolean DEFAULT_ASSUME_BB_VMS_CAN_MIGRATE                = true;

    /**
     * Whether use the VM CPU predictor at control time, using models trained on past VM CPU usage levels.
     */
    public static final String USE_VM_CPU_PREDICTOR_PROP_NAME = "useCPUpredictorVMs";
    /** Don't use the VM CPU predictor unless told. */
    public static final Boolean DEFAULT_USE_VM_CPU_PREDICTOR = false;

    /**
     * Whether use the VM RAM predictor at control time, using models trained on past VM RAM usage levels.
     */
    public static final String USE_VM_RAM_PREDICTOR_PROP_NAME = "useRAMpredictorVMs";
    /** Don't use the VM RAM predictor unless told. */
    public static final Boolean DEFAULT_USE_VM_RAM_PREDICTOR = false;

    /** How far into the future to predict the CPU usage of VMs */
    public static final String VM_CPU_PREDICTOR_TIME_PROP_NAME       = "lookaheadCPUpredictorVMsSeconds";
    /** How far into the future to predict the CPU usage of VMs by default */
    public static final long   DEFAULT_VM_CPU_PREDICTOR_TIME_MS       = 20 * 60 * 1000;

    /** How far into the future to predict the RAM usage of VMs */
    public static final String VM_RAM_PREDICTOR_TIME_PROP_NAME       = "lookaheadRAMpredictorVMsSeconds";
    /** How far into the future to predict the RAM usage of VMs by default */
    public static final long   DEFAULT_VM_RAM_PREDICTOR_TIME_MS       = 20 * 60 * 1000;

    /**
     * What degree of CPU prediction confidence to use.
     */
    public static final String VM_CPU_PREDICTOR_CONFIDENCE_PROP_NAME = "predictorCPUconfidence";
    /**
     * The default CPU prediction level is for a 90% confidence.
     */
    public static final float  DEFAULT_VM_CPU_PREDICTOR_CONFIDENCE = 0.90F;
    /**
     * What degree of RAM prediction confidence to use.
     */
    public static final String VM_RAM_PREDICTOR_CONFIDENCE_PROP_NAME = "predictorRAMconfidence";
    /**
     * The default RAM prediction level is for a 90% confidence.
     */
    public static final float  DEFAULT_VM_RAM_PREDICTOR_CONFIDENCE = 0.90F;
    
    /**
     * Whether to use a VM's configured memory as its memory requirement or not.
     */
    public static final String VM_USE_CONFIGURED_MEMORY_PROP_NAME = "useVMConfiguredMemory";
    /**
     * By default a VM's configured memory is not used as its memory requirement.
     */
    public static final Boolean  DEFAULT_VM_USE_CONFIGURED_MEMORY      = false;
    
    /**
     * The name of a file used to prime the predictor.
     */
    public static final String VM_PREDICTOR_PRIME_FILE_PROP_NAME     = "predictorPrimingDataFile";
    /**
     * Default value for {@link #VM_PREDICTOR_PRIME_FILE_PROP_NAME}. Default is an empty string, meaning do not use a priming file.
     */
    public static final String DEFAULT_VM_PREDICTOR_PRIME_FILE     = "";
}
