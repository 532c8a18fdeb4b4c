/*
 * Resolves default sizing and tuning values for virtual server placement. It reads the shared
 * service configuration properties and falls back to built-in constants when a key is missing or
 * its value cannot be parsed. getDefaultCPU builds on getDefaultResourceUnitType: for a P ensemble
 * it first resolves the CPU unit, then reads the power key for that unit. Every configurable
 * getter rereads the properties on each call, so nothing is cached here. The class-name getters
 * and the retry count return fixed constants without touching configuration.
 */
package com.ibm.ensemble.common;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo.EnsembleType;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceUnitType;

import java.util.Properties;

public class VsiDefaults {
  /**
   * Returned unchanged by getDefaultDMRetryCount.
   */
  private static final int DEFAULT_DM_RETRY_COUNT = 5;
  // Names of properties
  private static final String VSI_DATAMODEL_DEFAULT_HOST_CPU_POWER_MHZ = "vsi.default_host_cpu_mhz.power";
  /**
   * These are keys into the service configuration properties; the getters below fall back to the
   * matching constant in the next block when a key is absent or its value fails to parse.
   */
  private static final String VSI_DATAMODEL_DEFAULT_HOST_CPU_POWER_RPERF = "vsi.default_host_cpu_rperf.power";
  private static final String VSI_DATAMODEL_DEFAULT_HOST_CPU_KVM = "vsi.default_host_cpu.kvm";
  private static final String VSI_DATAMODEL_MAXIMUM_RESERVATION_DOWNGRADE_KVM = "vsi.max_reservation_downgrade.kvm";
  private static final String VSI_DATAMODEL_DEFAULT_PAGE_SIZE = "vsi.default_page_size";
  private static final String VSI_DATAMODEL_DEFAULT_VCPU_KVM = "vsi.default_vcpu.kvm";
  private static final String VSI_DATAMODEL_DEFAULT_VCPU_POWER = "vsi.default_vcpu.power";
  private static final String VSI_DATAMODEL_DEFAULT_VCPU_PERCENT_KVM = "vsi.default_vcpu_percent.kvm";
  private static final String VSI_DATAMODEL_DEFAULT_VCPU_PERCENT_POWER = "vsi.default_vcpu_percent.power";
  private static final String VSI_DATAMODEL_MAX_VCPU_KVM = "vsi.max_vcpu.kvm";
  /**
   * Its value is upper-cased before it is matched against ResourceUnitType constant names, so
   * "mhz" and "MHZ" both select MHZ.
   */
  private static final String VSI_DATAMODEL_HOST_CPU_UNIT_TYPE = "vsi.host_cpu_unit_type";
  // Default values
  private static Long DEFAULT_HOST_CORE_STRENGTH_P_MHZ = 4000L;
  private static Long DEFAULT_HOST_CORE_STRENGTH_P_RPERF = 1000L;
  private static Long DEFAULT_HOST_CORE_STRENGTH_KVM = 2990L;
  private static Long DEFAULT_VCPU_KVM = 10L;
  private static Integer DEFAULT_MAXIMUM_RESERVATION_DOWNGRADE_KVM = 10;
  private static Long DEFAULT_MAX_VCPU_KVM = 16L;
  private static Long DEFAULT_VCPU_POWER = 10L;
  private static Long DEFAULT_VCPU_PERCENT_KVM = 10L;
  private static Long DEFAULT_VCPU_PERCENT_POWER = 10L;
  private static Long DEFAULT_PAGE_SIZE = 268435456L;
  /**
   * These are returned as plain strings by the getters below; nothing here loads or checks these
   * class names.
   */
  private static final String DEFAULT_ADAPTER_CLASS_NAME = "com.ibm.vrps.placement.adapter.impl.stacked.ConfigurableStackedPlacementAdapter";
  private static final String DEFAULT_RESOURCE_RESERVER_NAME = "com.ibm.avsm.resourcereservation.impl.ResourceReservationManager";
  private static final String DEFAULT_PLANNER_CLASS_NAME = "com.ibm.avsm.planning.impl.seq.ParallelPlanner";
  private static final String DEFAULT_PREDICTION_STRATEGY = "com.ibm.ensemble.metrics.predictor.LinearRegressionStrategy";
  private static final String DEFAULT_ADAPTER_STACK_NAME = "default";

  /**
   * Get the default resource unit type based on the specified ensemble type
   * and resource type
   * @param ensType
   *          type of ensemble (P, KVM)
   * @param resType
   *          the resource type we want the unit type for
   * @return
   *          the default resource unit type
   */
  public static ResourceUnitType getDefaultResourceUnitType(EnsembleType ensType, ResourceType resType) {
    Properties props = Configuration.getInstance().getServiceConfigProperties();
    ResourceUnitType rut = null;
    // Only CPU on a P ensemble is configurable; any other ensemble or resource type takes the unit
    // bound to the resource type itself.
    if (resType != null && resType.equals(ResourceType.CPU) && ensType.equals(EnsembleType.P)) {
      // the unit type for P CPU is configurable, RPERF otherwise
      try {
        // An absent key gives RPERF directly; a value naming no constant makes valueOf throw
        // IllegalArgumentException, which the catch also turns into RPERF.
        if (props.containsKey(VsiDefaults.VSI_DATAMODEL_HOST_CPU_UNIT_TYPE)) {
          String rutStr = (props.getProperty(VsiDefaults.VSI_DATAMODEL_HOST_CPU_UNIT_TYPE)).toUpperCase();
          rut = ResourceUnitType.valueOf(rutStr);
        } else
          rut = ResourceUnitType.RPERF; // default
      } catch (Exception e) {
        // default to RPERF
        rut = ResourceUnitType.RPERF;
      }
    } else
      // otherwise use the unit type associated with the resource type
      rut = resType.getAssociatedType();
    return rut;
  }

  public static Long getDefaultCPU(EnsembleType type) {
    Properties props = Configuration.getInstance().getServiceConfigProperties();
    Long defaultCPU = null;

    // The P fallback depends on the resolved unit: with the unit key set to "mhz" and no MHz power
    // key the result is 4000, and with no unit key it is 1000.
    if (type.equals(EnsembleType.P)) {
      try {
        ResourceUnitType rut = getDefaultResourceUnitType(EnsembleType.P, ResourceType.CPU);
        // A power value that is not a valid long makes Long.valueOf throw NumberFormatException,
        // and the catch then returns the RPERF default 1000 even when the unit is MHz.
        if (rut.equals(ResourceUnitType.MHZ)) {
          if (props.containsKey(VsiDefaults.VSI_DATAMODEL_DEFAULT_HOST_CPU_POWER_MHZ))
            defaultCPU = Long.valueOf(props.getProperty(VsiDefaults.VSI_DATAMODEL_DEFAULT_HOST_CPU_POWER_MHZ));
          else
            // use hardcoded value
            defaultCPU = DEFAULT_HOST_CORE_STRENGTH_P_MHZ;
        } else if (rut.equals(ResourceUnitType.RPERF)) {
          if (props.containsKey(VsiDefaults.VSI_DATAMODEL_DEFAULT_HOST_CPU_POWER_RPERF))
            defaultCPU = Long.valueOf(props.getProperty(VsiDefaults.VSI_DATAMODEL_DEFAULT_HOST_CPU_POWER_RPERF));
          else
            // use hardcoded value
            defaultCPU = DEFAULT_HOST_CORE_STRENGTH_P_RPERF;
        }
      } catch (Exception e) {
        // default to RPERF
        defaultCPU = DEFAULT_HOST_CORE_STRENGTH_P_RPERF;
      }
    } else if (type.equals(EnsembleType.KVM)) {
      try {
        // A present but unparsable value such as "fast" still throws and lands on 2990 in the
        // catch.
        if (props.containsKey(VsiDefaults.VSI_DATAMODEL_DEFAULT_HOST_CPU_KVM))
          defaultCPU = Long.valueOf(props.getProperty(VsiDefaults.VSI_DATAMODEL_DEFAULT_HOST_CPU_KVM));
        else
          // use hardcoded value
          defaultCPU = DEFAULT_HOST_CORE_STRENGTH_KVM;
      } catch (Exception e) {
        defaultCPU = DEFAULT_HOST_CORE_STRENGTH_KVM;
      }
    } else
      defaultCPU = DEFAULT_HOST_CORE_STRENGTH_P_RPERF;

    return defaultCPU;
  }

  public static Long getDefaultPageSize() {
    Properties props = Configuration.getInstance().getServiceConfigProperties();
    Long defaultPageSize = null;
    try {
      // getProperty returns null for a missing key and Long.valueOf(null) throws
      // NumberFormatException, so one catch covers both missing and malformed values: "4096" gives
      // 4096, while an absent key or "4k" gives DEFAULT_PAGE_SIZE.
      defaultPageSize = Long.valueOf(props.getProperty(VSI_DATAMODEL_DEFAULT_PAGE_SIZE));
    } catch (Exception e) {
      defaultPageSize = DEFAULT_PAGE_SIZE;
    }
    return defaultPageSize;
  }

  public static String getDefaultPlacementAdapterName() {
    return DEFAULT_ADAPTER_CLASS_NAME;
  }
  
  public static String getDefaultPlacementAdapterStackName() {
    return DEFAULT_ADAPTER_STACK_NAME;
  }

  public static String getDefaultResourceReserverName() {
    return DEFAULT_RESOURCE_RESERVER_NAME;
  }

  public static String getDefaultPlannerName() {
    return DEFAULT_PLANNER_CLASS_NAME;
  }

  public static String getDefaultPredictionStrategy() {
    return DEFAULT_PREDICTION_STRATEGY;
  }

  public static int getDefaultDMRetryCount() {
    return DEFAULT_DM_RETRY_COUNT;
  }
  public static Long getDefaultVcpu(EnsembleType type) {
    Properties props = Configuration.getInstance().getServiceConfigProperties();
    Long defaultCPU = null;

    // P and KVM each read their own key; any other type gets the KVM constant without reading
    // configuration.
    if (type == EnsembleType.P) {
      try {
        defaultCPU = Long.valueOf(props.getProperty(VSI_DATAMODEL_DEFAULT_VCPU_POWER));
      } catch (Exception e) {
        defaultCPU = DEFAULT_VCPU_POWER;
      }
    } else if (type == EnsembleType.KVM) {
      try {
        defaultCPU = Long.valueOf(props.getProperty(VSI_DATAMODEL_DEFAULT_VCPU_KVM));
      } catch (Exception e) {
        defaultCPU = DEFAULT_VCPU_KVM;
      }
    } else
      defaultCPU = DEFAULT_VCPU_KVM;

    return defaultCPU;
  }

  public static Long getDefaultVcpuPercent(EnsembleType type) {
    Properties props = Configuration.getInstance().getServiceConfigProperties();
    Long defaultCPU = null;

    // This has the same shape as getDefaultVcpu but uses the percent keys; a value such as "10%"
    // fails to parse and yields the constant 10.
    if (type == EnsembleType.P) {
      try {
        defaultCPU = Long.valueOf(props.getProperty(VSI_DATAMODEL_DEFAULT_VCPU_PERCENT_POWER));
      } catch (Exception e) {
        defaultCPU = DEFAULT_VCPU_PERCENT_POWER;
      }
    } else if (type == EnsembleType.KVM) {
      try {
        defaultCPU = Long.valueOf(props.getProperty(VSI_DATAMODEL_DEFAULT_VCPU_PERCENT_KVM));
      } catch (Exception e) {
        defaultCPU = DEFAULT_VCPU_PERCENT_KVM;
      }
    } else
      defaultCPU = DEFAULT_VCPU_PERCENT_KVM;

    return defaultCPU;
  }

  public static Integer getDefaultMaximumReservationDowngrade(EnsembleType type) {
    Properties props = Configuration.getInstance().getServiceConfigProperties();
    Integer defaultValue = null;

    // Only KVM reads configuration; every other type returns the built-in 10 directly.
    if (type == EnsembleType.KVM) { 
      try {
        defaultValue = Integer.valueOf(props.getProperty(VSI_DATAMODEL_MAXIMUM_RESERVATION_DOWNGRADE_KVM));
      } catch (Exception e) {
        defaultValue = DEFAULT_MAXIMUM_RESERVATION_DOWNGRADE_KVM;
      }
    } else
      defaultValue = DEFAULT_MAXIMUM_RESERVATION_DOWNGRADE_KVM;

    return defaultValue;
  }
  /**
   * Returns the constant directly; unlike the other vCPU getters, it reads no configuration.
   */
  public static Long getMaxVCPU() {
    return DEFAULT_MAX_VCPU_KVM;
  }
}
