package com.ibm.ensemble.common.platform;

import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.vrps.iface.ResourceDemands;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.resources.LimitDemands;
import com.ibm.vrps.resources.ReservationDemands;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Resource model converter between VSM and platform common for all hypervisor types
 * Converts between VSM resources model and VRPS resources model
 */
public class CommonPlatformResourcesModelConverter {

	/**
	 * Calculate VSM CPU reservation given VRPS demand
	 * @param ensembleType
	 * @param corePercentDemand
	 * @param cpuDemand
	 * @param vcpuDemand
	 * @return ResourceValues
	 */
    public static ResourceValues getUpdatedCPUReservationFields(EnsembleInfo.EnsembleType ensembleType, Long corePercentDemand, Long cpuDemand, int vcpuDemand) {
        // vcpuDemand is widened to long so that all three entries share the Long value type of the
        // collection.
        Collection<ResourceValues.ResourceValue<Long>> cpuResources = new ArrayList<ResourceValues.ResourceValue<Long>>();
        cpuResources.add(new ResourceValues.ResourceValue<Long>(ResourceType.CORE_PERCENT, corePercentDemand));
        cpuResources.add(new ResourceValues.ResourceValue<Long>(ResourceType.CPU, cpuDemand));
        cpuResources.add(new ResourceValues.ResourceValue<Long>(ResourceType.VCPU, (long) vcpuDemand));
        // A reservation wraps the same three values as a limit; only the demand type differs from
        // getUpdatedCPULimitFields.
        ResourceDemands demand = new ReservationDemands(new ResourceValues(cpuResources));
        // use default CPU demand ONLY
        HSInfo defaultCPUHost = new HSInfo();
        // The host built here carries only the default CPU strength for the ensemble type, so the
        // result never depends on the strength of a real host.
        defaultCPUHost.setCpuStrength(VsiDefaults.getDefaultCPU(ensembleType));
        // The demands are evaluated against that default host and returned as computed.
        ResourceValues calculatedCPUReservation = demand.getDemands(defaultCPUHost);
        return calculatedCPUReservation;
    }
    
	/**
	 * Calculate VSM CPU limit given VRPS demand
	 * @param ensembleType
	 * @param corePercentDemand
	 * @param cpuDemand
	 * @param vcpuDemand
	 * @return ResourceValues
	 */
    public static ResourceValues getUpdatedCPULimitFields(EnsembleInfo.EnsembleType ensembleType, Long corePercentDemand, Long cpuDemand, int vcpuDemand) {
        Collection<ResourceValues.ResourceValue<Long>> cpuResources = new ArrayList<ResourceValues.ResourceValue<Long>>();
        cpuResources.add(new ResourceValues.ResourceValue<Long>(ResourceType.CORE_PERCENT, corePercentDemand));
        cpuResources.add(new ResourceValues.ResourceValue<Long>(ResourceType.CPU, cpuDemand));
        cpuResources.add(new ResourceValues.ResourceValue<Long>(ResourceType.VCPU, (long) vcpuDemand));
        // This matches getUpdatedCPUReservationFields except that the values are wrapped as a
        // limit instead of a reservation.
        ResourceDemands demand = new LimitDemands(new ResourceValues(cpuResources));
        // use default CPU demand ONLY
        HSInfo defaultCPUHost = new HSInfo();
        // The limit is computed against a host that has only the default CPU strength, the same as
        // the reservation.
        defaultCPUHost.setCpuStrength(VsiDefaults.getDefaultCPU(ensembleType));
        return demand.getDemands(defaultCPUHost);
    }
}
