/*
 * Builds a VM data record from a placement environment and its advice repository. The constructor
 * hands the mapped entity ID to the superclass, then fills in host, power state, memory and CPU
 * settings from the virtual entity, its placement element, and the minimum, maximum, expected and
 * residual demand advice. A placed entity takes its host from its placement and is marked powered
 * on. An unplaced one is marked powered off and takes the first physical entity the environment
 * yields.
 */
package com.ibm.vrps.placement.adapter.impl.apc.shim;

import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.hcup.util.logging.Dumper;
import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.impl.VmDataImpl;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.iface.VirtualMachine;
import com.ibm.vrps.standalone.util.IDMapperUtil;
import com.ibm.vrps.standalone.util.SAAdviceUtil;

import java.util.Set;
import java.util.logging.Logger;

public class VMDataEnsembleImpl extends VmDataImpl {

	private static final long serialVersionUID = -5253207039373783442L;
	static final Class<VMDataEnsembleImpl> sCLASS = VMDataEnsembleImpl.class;
	static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	
	/**
	 * Shares fall back to these values when the virtual entity is not a VSInfo.
	 */
	private static final Integer DEFAULT_MEMORY_SHARES = 1;
	private static final Integer DEFAULT_CPU_SHARES = 1;
	
	public VMDataEnsembleImpl(VirtualEntityID veID, Environment env, AdviceRepository ar, String ensemble_mepid) {
		super(IDMapperUtil.veIDtoStringID(veID));
		try {
			buildVmData(veID, env, ar, ensemble_mepid);
		}
		catch (NoSuchFieldException e) {
			// buildVmData declares a checked NoSuchFieldException, so it is wrapped here to keep
			// the constructor free of checked exceptions.
			throw new RuntimeException(e);
		}
	}

	private void buildVmData(VirtualEntityID veID, Environment env,	AdviceRepository ar, String ensemble_mepid)
			throws NoSuchFieldException {
		String METHOD = "buildVmData";
		VirtualEntity ve = env.getVirtualConfiguration().getVE(veID);
		if (ve == null) {
			throw new RuntimeException("No VE with ID: " + veID + " in Environment: " + env.getEnvironmentName());
		}
		PlacementElement pel = env.getPlacement().getVEPlacementElement(veID);
		ResourceValues minDemand, maxDemand, expDemand, residual;
		minDemand = SAAdviceUtil.getMinimumDemand(veID, ar);
		maxDemand = SAAdviceUtil.getMaximumDemand(veID, ar);
		expDemand = SAAdviceUtil.getExpectedDemand(veID, ar);
		residual  = SAAdviceUtil.getResidualCapacity(veID, ar);
		VSInfo vsInfo = null;
		if (ve instanceof VSInfo) {
			vsInfo = (VSInfo)ve;
		}
		setTemplate(false);
		PhysicalEntityID hostPEID = null;
		if (pel == null) {
			// With no placement element, the host is whichever PE the environment's PE set
			// iterates first, so the choice depends on that set's ordering.
			hostPEID = getDefaultPEFirstPE(env);
		} else {
			hostPEID = pel.getPEID();
		}
		// When no host is found, the host ID is left unset and only a warning is dumped; memory
		// usage below is then forced to zero.
		if (hostPEID == null) {
			Dumper.dump("WARNING - No matching PEs for VE:" + veID
					+ " - cannot assign a default PE");
		} else {
			setHostId(IDMapperUtil.peIDtoStringID(hostPEID));
		}
		setManagementEndpointId(ensemble_mepid);

		// Power state depends only on whether a placement element exists, not on whether a host
		// was found.
		if (pel == null) {
			setPowerState(Constants.PowerState.POWERED_OFF);
		}
		else {
			setPowerState(Constants.PowerState.POWERED_ON);
		}
		
		if (maxDemand.isSet(ResourceType.MEMORY)) {
			setMemoryLimit((float) maxDemand.getValue(ResourceType.MEMORY));
		}
		
		// To get value on memory overhead. Uses residual cap advice.
		Long minMem = minDemand.getValue(ResourceType.MEMORY);
		// The reservation adds residual memory advice to minimum demand, so a minimum of 1024 with
		// a residual of 256 reserves 1280.
		Long overhead = residual.getValue(ResourceType.MEMORY);
		setMemoryReservation((float) minMem + overhead);
		
		if (vsInfo != null) {
			setMemoryShares(vsInfo.getMemoryShares());
		} else {
			setMemoryShares(DEFAULT_MEMORY_SHARES);
		}
						
		if (hostPEID == null) {
			setMemoryUsage(0.0f);
		} else {
			Long expMem;
			// Expected memory is used when set; otherwise usage falls back to the minimum demand.
			expMem = expDemand.isSet(ResourceType.MEMORY) ? expDemand.getValue(ResourceType.MEMORY) : minMem;
			setMemoryUsage(expMem);
		}
		
		// CPU
		if (vsInfo != null) {
			setCoreCount(vsInfo.getVCPUs());
		}
		
		// The value is read before the isSet check but only applied as a limit when set.
		Long maxCPU = maxDemand.getValue(ResourceType.CPU);			
		if (maxDemand.isSet(ResourceType.CPU)){	 
			setCpuLimit((float) maxCPU);      
		}
		
	
		Long minCPU = minDemand.getValue(ResourceType.CPU);
		setCpuReservation(minCPU);  
		
		if (vsInfo != null) {
			setCpuShares(vsInfo.getCpuShares());
		} else {
			setCpuShares(DEFAULT_CPU_SHARES);
		}
		
		
		// CPU usage is set only for entities that are not VirtualMachine instances, and is null
		// when expected CPU is unset.
		if ( !(ve instanceof VirtualMachine ) ) {
			Float expectedCPUUtilization = null;
			if (expDemand.isSet(ResourceType.CPU)) {				
				expectedCPUUtilization = (float)((long)expDemand.getValue(ResourceType.CPU));
			}
			setCpuUsage(expectedCPUUtilization);
		}
	}

	/**
	 * Among PEs whose total capacity is no lower than minDemand, picks the one with fewest cores,
	 * breaking ties by larger CPU capacity; falls back to the first PE when none fits.
	 */
	protected PhysicalEntityID getDefaultPEMinimalAccommodatingPE(Environment env, ResourceValues minDemand) {
		
		Set<PhysicalEntity> allPEs = env.getPhysicalConfiguration().getAllPEs();
		PhysicalEntityID peID = null;
		ResourceValues hostCapacity = null;
		Integer hostCores = null;

		for (PhysicalEntity pe : allPEs) {
			ResourceValues currHostCapacity = pe.getTotalCapacity();
			int currHostCores = 1;
			// A PE that is not an HSInfo counts as one core.
			if (pe instanceof HSInfo) {
				currHostCores = ((HSInfo) pe).getCoreNumber();
			} 

			if (currHostCapacity.noLowerThan(minDemand)) {
				if (peID == null) {
					peID = (PhysicalEntityID) pe.getID();
					hostCapacity = pe.getTotalCapacity();
					hostCores = currHostCores;
				}
				else {
					// Comparisons are strict, so on a full tie the PE seen first is kept; hosts
					// with 4 cores and CPU 2000 versus 4 cores and CPU 3000 resolve to the second.
					if ((currHostCores < hostCores)
							|| (currHostCores == hostCores && currHostCapacity.getValue(ResourceType.CPU) > hostCapacity.getValue(ResourceType.CPU))) {
						peID = (PhysicalEntityID) pe.getID();
						hostCapacity = pe.getTotalCapacity();
						hostCores = currHostCores;
					}
				}
			}

		}

		if (peID != null) {
			return peID;
		} else {
			return getDefaultPEFirstPE(env);
		}
	}

	protected PhysicalEntityID getDefaultPEFirstPE(Environment env) {
		Set<PhysicalEntity> allPEs = env.getPhysicalConfiguration().getAllPEs();
		// Returns null for an environment with no PEs.
		if (allPEs.size() > 0) {
			PhysicalEntity defaultPE = allPEs.iterator().next();
			return (PhysicalEntityID) defaultPE.getID();
		}
		else {
			return null;
		}
	}
	
}
