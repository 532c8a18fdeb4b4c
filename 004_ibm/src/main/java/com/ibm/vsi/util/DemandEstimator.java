/*
 * Decides which resource demands of a virtual server a placement run should count. It uses a
 * static three-dimensional Boolean table indexed by management platform, resource type and
 * operational state. A static initializer fills the table once at class load: it writes defaults
 * first, then each platform setter marks the cells where a resource stays consumed. Public methods
 * take the platform from the first host of the environment and look up the server's state in the
 * table. They combine that with whether the server is being placed, already placed or
 * encapsulated, and return measured memory or CPU metrics, reservation or limit values, or a
 * filtered copy of a demand set.
 */
package com.ibm.vsi.util;

import com.ibm.ensemble.common.metrics.MetricRecord;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService.VsOperationalState;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo.EnsembleType;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSResourcesMapper;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.ResourceDemands;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.ResourceValues.ResourceValue;
import com.ibm.vrps.iface.VirtualEntityID;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.logging.Logger;

public class DemandEstimator {
	// Logger
	static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	// Cache table for _isConsumingInState
	private static Boolean _isConsumingInState[][][] = new Boolean[HSInfo.ManagementPlatformType
			.values().length][ResourceType.values().length][IPlacementService.VsOperationalState
			.values().length];

	// Initialize _isConsumingInState
	static {
		// The defaults are written before the platform setters run so that the setters' true
		// entries are not overwritten. A cell that is never assigned stays null, and the unboxing
		// in isConsumingInState would throw NullPointerException on it.
		for (EnsembleType platform : EnsembleInfo.EnsembleType.values()) {
			for (ResourceType resource : ResourceType.values()) {
				for (VsOperationalState state : IPlacementService.VsOperationalState.values()) {
					// All resources are consumed in unknown state (assume the
					// worst)
					if (state.equals(VsOperationalState.VSC_STATE_UNKNOWN)) {
						_isConsumingInState[platform.ordinal()][resource.ordinal()][state
								.ordinal()] = true;
					} else {
						// By default resources are not consumed in other states
						// and should be initialized explicitly if required
						_isConsumingInState[platform.ordinal()][resource.ordinal()][state
								.ordinal()] = false;
					}
				}
			}
		}
		// Set consumption tables for each platform
		setHMCPlatformConsumingStates();
		setIVMPlatformConsumingStates();
		setKVMPlatformConsumingStates();
		// Only for simulator
		setTestPlatformConsumingStates();
	}

	public static EnsembleType getEnsembleType(Environment env) {
		// Casts the environment to EnsembleInfo, so an Environment of any other class throws
		// ClassCastException here.
		EnsembleInfo ensInfo = (EnsembleInfo)env;
		return ensInfo.getType();
	}

	/**
	 * Add TEST (Simulator) platform consuming states
	 */
	private static void setTestPlatformConsumingStates() {
		// In the simulator row, started and stopped servers consume all eight resources listed
		// below, and DISK_SIZE is not among them. The shutdown state and every other state keep
		// the defaults written by the static initializer.
		int typeIndex = HSInfo.ManagementPlatformType.TEST.ordinal();
		_isConsumingInState[typeIndex][ResourceType.MEMORY.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.MEMORY.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_MEMORY.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_MEMORY.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CPU.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CPU.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.VCPU.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VCPU.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.CORE_PERCENT.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CORE_PERCENT.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.RR_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.RR_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.SSP_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.SSP_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_ADPATERS_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_ADPATERS_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;
	}

	/**
	 * Add KVM platform consuming states
	 */
	private static void setKVMPlatformConsumingStates() {
		// KVM servers consume memory, virtual memory, CPU, VCPU, core percent and RR hosting when
		// started or stopped. SSP hosting, virtual adapter hosting and disk size are not marked,
		// so they keep their defaults in every state.
		int typeIndex = HSInfo.ManagementPlatformType.KVM.ordinal();
		_isConsumingInState[typeIndex][ResourceType.MEMORY.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.MEMORY.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_MEMORY.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_MEMORY.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CPU.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CPU.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.VCPU.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VCPU.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.CORE_PERCENT.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CORE_PERCENT.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.RR_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.RR_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;
	}


	/**
	 * Add IVM platform consuming states
	 */

	private static void setIVMPlatformConsumingStates() {
	        // PowerIVM is the row where a shut-down server still holds memory, CPU, VCPU and core
	        // percent, along with the three hosting resources. Virtual memory counts only when the
	        // server is started or stopped, and disk size only when it is started.
	        int typeIndex = HSInfo.ManagementPlatformType.PowerIVM.ordinal();
		_isConsumingInState[typeIndex][ResourceType.MEMORY.ordinal()][VsOperationalState.VSC_STATE_STARTED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.MEMORY.ordinal()][VsOperationalState.VSC_STATE_STOPPED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.MEMORY.ordinal()][VsOperationalState.VSC_STATE_SHUTDOWN.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_MEMORY.ordinal()][VsOperationalState.VSC_STATE_STARTED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_MEMORY.ordinal()][VsOperationalState.VSC_STATE_STOPPED.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.CPU.ordinal()][VsOperationalState.VSC_STATE_STARTED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CPU.ordinal()][VsOperationalState.VSC_STATE_STOPPED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CPU.ordinal()][VsOperationalState.VSC_STATE_SHUTDOWN.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.VCPU.ordinal()][VsOperationalState.VSC_STATE_STARTED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VCPU.ordinal()][VsOperationalState.VSC_STATE_STOPPED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VCPU.ordinal()][VsOperationalState.VSC_STATE_SHUTDOWN.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.CORE_PERCENT.ordinal()][VsOperationalState.VSC_STATE_STARTED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CORE_PERCENT.ordinal()][VsOperationalState.VSC_STATE_STOPPED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CORE_PERCENT.ordinal()][VsOperationalState.VSC_STATE_SHUTDOWN.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.DISK_SIZE.ordinal()][VsOperationalState.VSC_STATE_STARTED.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.RR_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STARTED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.RR_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STOPPED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.RR_HOSTING.ordinal()][VsOperationalState.VSC_STATE_SHUTDOWN.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.SSP_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STARTED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.SSP_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STOPPED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.SSP_HOSTING.ordinal()][VsOperationalState.VSC_STATE_SHUTDOWN.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_ADPATERS_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STARTED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_ADPATERS_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STOPPED.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_ADPATERS_HOSTING.ordinal()][VsOperationalState.VSC_STATE_SHUTDOWN.ordinal()] = true;
	}

	/**
	 * Add HMC platform consuming states
	 */
	private static void setHMCPlatformConsumingStates() {
		// PowerHMC matches IVM for started and stopped servers. In the shutdown state, only RR,
		// SSP and virtual adapter hosting stay consumed, and disk size is counted only for started
		// servers.
		int typeIndex = HSInfo.ManagementPlatformType.PowerHMC.ordinal();
		_isConsumingInState[typeIndex][ResourceType.MEMORY.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.MEMORY.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_MEMORY.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_MEMORY.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.CPU.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CPU.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.VCPU.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VCPU.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.CORE_PERCENT.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.CORE_PERCENT.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.DISK_SIZE.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.RR_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.RR_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.RR_HOSTING.ordinal()][VsOperationalState.VSC_STATE_SHUTDOWN
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.SSP_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.SSP_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.SSP_HOSTING.ordinal()][VsOperationalState.VSC_STATE_SHUTDOWN
				.ordinal()] = true;

		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_ADPATERS_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STARTED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_ADPATERS_HOSTING.ordinal()][VsOperationalState.VSC_STATE_STOPPED
				.ordinal()] = true;
		_isConsumingInState[typeIndex][ResourceType.VIRTUAL_ADPATERS_HOSTING.ordinal()][VsOperationalState.VSC_STATE_SHUTDOWN
				.ordinal()] = true;
	}

	/**
	 * Returns the measured memory of a server, or null when it should not count. A server outside
	 * placingVEIDs whose state does not consume MEMORY on this platform is skipped at once;
	 * otherwise the MEMORY metric is read from mr. Servers being placed pass the state check but
	 * must have no metric, so for them the result is null or a RuntimeException. Example: a
	 * PowerIVM server in VSC_STATE_SHUTDOWN that is not being placed still reaches the metric
	 * read, because memory is consumed in that state on IVM.
	 */
	public static Long computeExpectedMemoryDemand(Environment env, VSInfo vsInfo,
			MetricRecord mr, Set<VirtualEntityID> placingVEIDs) {
		// Because of short-circuiting, the platform lookup runs only for servers not being placed.
		// If the environment has no hosts, getPlatformType returns null and the ordinal call in
		// isConsumingInState throws NullPointerException.
		if ((!placingVEIDs.contains(vsInfo.getID()))
				&& (!DemandEstimator.isConsumingInState(
						DemandEstimator.getPlatformType(env), ResourceType.MEMORY,
						vsInfo.getVsState()))) {
			sLOGGER.info("Ignoring memory metric for: " + vsInfo.getVsId() + " since its state is: "
					+ vsInfo.getVsState());
			return null;
		}
		Long expectedMemory = null;
		try {
			// A null record leaves the result null instead of failing.
			if (mr != null) {
				expectedMemory = Long.valueOf(mr.getVSMetricValue(vsInfo.getVsId(),
						"MEMORY"));
			}
		} catch (NoSuchFieldException e) {
			// A missing metric is logged and treated as no value, not as an error.
			sLOGGER.info("Skipping missing memory metric for: " + vsInfo.getVsId());
		}
		// This check runs after the read, so a placing server with no metric, or with a null
		// record, passes and returns null.
		if ((expectedMemory != null) && (placingVEIDs.contains(vsInfo.getID()))) {
			throw new RuntimeException(
					"There should be no metrics provided for placing VE ID=" + vsInfo.getID());
		}
		return expectedMemory;
	}

	/**
	 * Uses the type of the first host the set's iterator yields; if hosts ran on different
	 * platforms, which one decides depends on iteration order. Every host must be an HSInfo or the
	 * cast throws ClassCastException. With a null or empty host set the result is null.
	 */
	public static HSInfo.ManagementPlatformType getPlatformType(Environment env) {
		Set<PhysicalEntity> hosts = env.getPhysicalConfiguration().getAllPEs();
		if ((hosts != null) && (!hosts.isEmpty())) {
			Iterator<PhysicalEntity> iter = hosts.iterator();
			HSInfo host = (HSInfo)iter.next();
			return host.getManPlatType();
		}
		return null;
	}

	/**
	 * Check if the demanded resource is required at all
	 */
	public static boolean isRequiredResourceDemand(Environment env, VSInfo vsInfo,
			Set<VirtualEntityID> placingVEIDs, ResourceType resType) {
		// A server being placed needs every resource type, whatever its state or encapsulation.
		if (placingVEIDs.contains(vsInfo.getID())) {
			return true;
		}
		// Otherwise a resource counts only when the server's state consumes it on this platform
		// and the server is encapsulated. If either condition fails, the result is false.
		if (isConsumingResource(getPlatformType(env), vsInfo, resType) && vsInfo.getIsEncapsulated()) {
			return true;
		}
		return false;
	}

	/**
	 * Applies the same rule as isRequiredResourceDemand and returns null wherever that method
	 * would return false. Otherwise it returns the value stored in resources for resType.
	 */
	private static Long computeResourceDemand(Environment env, VSInfo vsInfo,
			Set<VirtualEntityID> placingVEIDs, ResourceType resType, ResourceValues resources) {
		// No demand for a VS that is not being placed unless it is encapsulated and consumes the resource
		if (!placingVEIDs.contains(vsInfo.getID())
				&& (!isConsumingResource(getPlatformType(env), vsInfo, resType)
					|| !vsInfo.getIsEncapsulated())) {
			return null;
		}
		return resources.getValue(resType);
	}

	/**
	 * Builds a filtered copy of resources, reading placement from the host id, where the string
	 * below marks a server without a host. A server neither placed nor being placed gets a
	 * ResourceValues built from 0L. Otherwise each set type is kept when the server is being
	 * placed or its state consumes it; unlike the single-type overload, encapsulation is not
	 * checked. Example: a placed PowerHMC server in VSC_STATE_STOPPED with MEMORY and DISK_SIZE
	 * set keeps MEMORY and drops DISK_SIZE, since disk size is marked only for started servers.
	 */
	private static ResourceValues computeResourceDemand(Environment env, VSInfo vsInfo,
			Set<VirtualEntityID> placingVEIDs, ResourceValues resources) {
		// check if the VM is already placed 
		boolean isPlaced = !vsInfo.getHsId().equals("Not allocated to any host for now");
		// check if the VM is about to be placed 
		boolean isPlacing = placingVEIDs.contains(vsInfo.getID());
		// check if the VM resources should be set to NULL
		boolean isResourceNULL = (!isPlaced && !isPlacing);
		// init the resource map
		Collection<ResourceValue<Long>> resourcesSet = new HashSet<ResourceValues.ResourceValue<Long>>();
		// VMs that are neither placed nor being placed get zero resources
		if (isResourceNULL) {
			return new ResourceValues(0L);
		}
		// Otherwise keep only resources consumed in the current state, or all set resources of placing VMs
		for (ResourceType type : ResourceType.values()) {
			// Types not set in resources are skipped even for placing servers, so the result never
			// holds a type that the input lacked.
			if ((isConsumingResource((getPlatformType(env)), vsInfo, type) || isPlacing) && resources.isSet(type)) {
				resourcesSet.add(new ResourceValue<Long>(type, resources.getValue(type)));				
			}
		}
		return new ResourceValues(resourcesSet);
	}

	public static Long computeResourceReservationDemand(Environment env, VSInfo vsInfo,
			Set<VirtualEntityID> placingVEIDs, ResourceType resType) {
		// Reads the server's reservation values and filters one resource type through the
		// single-type rule; a null result means the demand does not count.
		ResourceValues resources = VSResourcesMapper.getReservationResources(vsInfo);
			
		return computeResourceDemand(env, vsInfo, placingVEIDs, resType, resources);
	}

	public static ResourceValues computeResourceReservationDemand(Environment env, VSInfo vsInfo,
			Set<VirtualEntityID> placingVEIDs) {
		// Reservation values go through the placed/placing check and the state filter of the
		// collection overload.
		ResourceValues resources = VSResourcesMapper.getReservationResources(vsInfo);
		return computeResourceDemand(env, vsInfo, placingVEIDs, resources);
	}

	public static Long computeResourceLimitDemand(Environment env, VSInfo vsInfo,
			Set<VirtualEntityID> placingVEIDs, ResourceType resType) {
		// Same as the reservation variant, but starts from the server's limit values.
		ResourceValues resources = VSResourcesMapper.getLimitResources(vsInfo);
		return computeResourceDemand(env, vsInfo, placingVEIDs, resType, resources);
	}

	public static ResourceValues computeResourceLimitDemand(Environment env, VSInfo vsInfo,
			Set<VirtualEntityID> placingVEIDs) {
		// Limit values go through the same placed/placing check and state filter as the
		// reservation collection path.
		ResourceValues resources = VSResourcesMapper.getLimitResources(vsInfo);
		return computeResourceDemand(env, vsInfo, placingVEIDs, resources);
	}

	public static boolean isConsumingResource(HSInfo.ManagementPlatformType platformType,
			VSInfo vsInfo, ResourceType resType) {
		// Uses the server's current operational state as the third table index; platformType must
		// not be null.
		VsOperationalState vsState = vsInfo.getVsState();
		return isConsumingInState(platformType, resType, vsState);
	}

	public static boolean isConsumingInState(HSInfo.ManagementPlatformType platformType,
			ResourceType resType, VsOperationalState vsState) {
		// Unboxes the cached Boolean. A null platformType, resType or vsState throws
		// NullPointerException at its ordinal call.
		return _isConsumingInState[platformType.ordinal()][resType.ordinal()][vsState.ordinal()];
	}
	
	/**
	 * CPU counterpart of computeExpectedMemoryDemand, with the same state check and placing rule,
	 * but it reads the CPUEstimatedDemand metric and returns it as a Float. Example: a KVM server
	 * in VSC_STATE_SHUTDOWN that is not being placed returns null with a log line, because CPU is
	 * marked only for started and stopped KVM servers.
	 */
	public static Float computeExpectedCPUDemand(Environment env, VSInfo vsInfo,
			MetricRecord mr, Set<VirtualEntityID> placingVEIDs) {
		if ((!placingVEIDs.contains(vsInfo.getID()))
				&& (!DemandEstimator.isConsumingInState(
						DemandEstimator.getPlatformType(env), ResourceType.CPU, vsInfo
								.getVsState()))) {
			sLOGGER.info("Ignoring CPU metric for: " + vsInfo.getVsId() + " since its state is: "
					+ vsInfo.getVsState());
			return null;
		}
		Float metricValue = null;
		try {
			if (mr != null) {
				metricValue = Float.valueOf(mr.getVSMetricValue(vsInfo.getVsId(),
						"CPUEstimatedDemand"));
			}
		} catch (NoSuchFieldException e) {
			sLOGGER.info("Skipping missing CPU metric for: " + vsInfo.getVsId());
		}
		// A placing server must carry no CPU metric; finding one aborts with RuntimeException.
		if ((metricValue != null) && (placingVEIDs.contains(vsInfo.getID()))) {
			throw new RuntimeException(
					"There should be no metrics provided for placing VE ID=" + vsInfo.getID());
		}
		return metricValue;
	}

	/**
	 * Rebuilds the demand set from its input demands, keeping only the resource types that
	 * isRequiredResourceDemand accepts for this server. It then lets demands create the result
	 * from that reduced set. Example: for an encapsulated PowerHMC server in VSC_STATE_STOPPED
	 * that is not being placed, DISK_SIZE is dropped while MEMORY and CPU are kept.
	 */
	public static ResourceDemands ValidateDemands(Environment env, VSInfo vsInfo,
			Set<VirtualEntityID> placingVEIDs, ResourceDemands demands) {
		ResourceValues inputDemands = demands.getInputDemands();
		Collection<ResourceValue<Long>> resourcesSet = new HashSet<ResourceValues.ResourceValue<Long>>();
		for (ResourceType type : ResourceType.values()) {
			if (isRequiredResourceDemand(env, vsInfo, placingVEIDs, type)) {
				// Copies the input value for each kept type without an isSet check, unlike the
				// filtered-copy path in computeResourceDemand.
				resourcesSet.add(new ResourceValue<Long>(type, inputDemands.getValue(type)));
			}
		}
		return demands.createFromInputs(new ResourceValues(resourcesSet));	
	}	
}
