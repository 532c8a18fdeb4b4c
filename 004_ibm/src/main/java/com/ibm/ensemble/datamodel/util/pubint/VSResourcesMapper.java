package com.ibm.ensemble.datamodel.util.pubint;

import com.ibm.ensemble.common.powermemory.PowerOverheadEstimator;
import com.ibm.ensemble.common.recommendations.iface.VSRequiremnentInfo;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo.EnsembleType;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo.StorageType;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo.ManagementPlatformType;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.ResourceValues.ResourceValue;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.Collection;
import java.util.HashSet;

/**
 * Turns a VS into the resource values that placement matches against hosts. P ensembles add
 * platform-specific hosting resources on top of the common ones.
 */
public class VSResourcesMapper {
	public static ResourceValues getReservationResources(VSInfo vsInfo) {
		Collection<ResourceValue<Long>> resourcesSet = new HashSet<ResourceValue<Long>>();
		// For non-VIOS P VSes, VIRTUAL_ADPATERS_HOSTING is chosen in this order: getMaxVIOSVR if
		// it is set; otherwise for an NPIV client HMC gives 2 and IVM gives 3; otherwise HMC gives
		// 1 and IVM gives 2. Other platforms add no entry. For example, an NPIV client on IVM
		// reserves 3.
		if (vsInfo.getEnsembleType() == EnsembleType.P) {
			//add P specific reservation resources requirements
			resourcesSet.add(new ResourceValue<Long>(ResourceType.RR_HOSTING,vsInfo.getRRCapable()!=null && vsInfo.getRRCapable()?1L:0L));
			if (!vsInfo.isVIOS()){
				if(vsInfo.getMaxVIOSVR()!=null /*VS that serves as client for some VIOS, supports both IVM and HMC platform */) {
					resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_ADPATERS_HOSTING, vsInfo.getMaxVIOSVR()));
				} else { 
					if(vsInfo.getNpivMPIODemand() != null) {//VS is NPIV client, which supports HMC and IVM
						if(vsInfo.getPlatformType() == ManagementPlatformType.PowerHMC) {
							resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_ADPATERS_HOSTING, 2L));
						} else if (vsInfo.getPlatformType() == ManagementPlatformType.PowerIVM) {
							resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_ADPATERS_HOSTING, 3L));
						}
					} else { // VS only needs to run on VIOS type of host type. It is either HMC or stand alone IVM, depending on its platform. 
						if(vsInfo.getPlatformType() == ManagementPlatformType.PowerHMC) {
							resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_ADPATERS_HOSTING, 1L));
						} else if (vsInfo.getPlatformType() == ManagementPlatformType.PowerIVM) {
							resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_ADPATERS_HOSTING, 2L));
						}
					}
				}
				if (vsInfo.getStorageType() == StorageType.SSP) {
					// VS only needs client host type with the features of SSP. It supports both IVM and HMC platform, depending on VIOS's platform. 
					resourcesSet.add(new ResourceValue<Long>(ResourceType.SSP_HOSTING, 1L));
				}
			}

		}
		//All type VS add the common resources required.
		resourcesSet.add(new ResourceValue<Long>(ResourceType.MEMORY, vsInfo.getMemoryReservation()));
		resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_MEMORY, vsInfo.getVirtualMemoryReservation()));
		// getVCPUs and getCorePercent must be non-null, because unboxing them would throw
		// otherwise.
		resourcesSet.add(new ResourceValue<Long>(ResourceType.VCPU, (long)vsInfo.getVCPUs().intValue()));
		resourcesSet.add(new ResourceValue<Long>(ResourceType.CORE_PERCENT, vsInfo.getCorePercent().longValue()));
		return new ResourceValues(resourcesSet);

	}

	public static ResourceValues getLimitResources(VSInfo vsInfo) {
		Collection<ResourceValue<Long>> resourcesSet = new HashSet<ResourceValue<Long>>();
		// Limits set adapter hosting by platform alone (HMC 1, IVM 2), with no VIOS or NPIV
		// distinction. SSP_HOSTING applies to every ensemble type here, and there is no
		// VIRTUAL_MEMORY entry.
		if(vsInfo.getEnsembleType() == EnsembleType.P){
			//add P specific limit resources requirements
			resourcesSet.add(new ResourceValue<Long>(ResourceType.RR_HOSTING,vsInfo.getRRCapable()!=null && vsInfo.getRRCapable()?1L:0L));
			if(vsInfo.getPlatformType() == ManagementPlatformType.PowerHMC){
				resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_ADPATERS_HOSTING, 1L));
			}else if(vsInfo.getPlatformType() == ManagementPlatformType.PowerIVM){
				resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_ADPATERS_HOSTING,2L));
			}
		}                   
		//All type VS add the common limit resources.
		if (vsInfo.getStorageType() == StorageType.SSP) {
			resourcesSet.add(new ResourceValue<Long>(ResourceType.SSP_HOSTING, 1L));
		}
		resourcesSet.add(new ResourceValue<Long>(ResourceType.MEMORY, vsInfo.getMemoryLimit()));
		resourcesSet.add(new ResourceValue<Long>(ResourceType.VCPU, (long) vsInfo.getVCPUs().intValue()));
		resourcesSet.add(new ResourceValue<Long>(ResourceType.CORE_PERCENT, vsInfo.getCorePercent().longValue()));	
		resourcesSet.add(new ResourceValue<Long>(ResourceType.RR_HOSTING,vsInfo.getRRCapable()!=null && vsInfo.getRRCapable()?1L:0L));
		return new ResourceValues(resourcesSet);
	}		

	/**
	 * MEMORY is the required memory plus the P memory overhead, while VIRTUAL_MEMORY keeps the raw
	 * requirement. For example, with 4096 required and 256 of overhead, MEMORY is 4352 and
	 * VIRTUAL_MEMORY is 4096.
	 */
	public static ResourceValues getResources(VSRequiremnentInfo vsInfo, Environment env) {
		Collection<ResourceValue<Long>> resourcesSet = new HashSet<ResourceValue<Long>>();
		resourcesSet.add(new ResourceValue<Long>(ResourceType.CPU,vsInfo.getRequiredCPU()));
		long totalMem = vsInfo.getRequiredMemory();
		// The environment must hold a VSInfo under this VS id, even for non-P ensembles, because
		// CORE_PERCENT reads it.
		VSInfo vs = (VSInfo) env.getVirtualConfiguration().getVE(new SAVirtualEntityID(vsInfo.getVSId().toString()));
		if(((EnsembleInfo)env).getType().equals(EnsembleType.P)){
			// This host id string marks an unplaced VS. Its overhead is then estimated against the
			// whole environment rather than one host.
			if(!vs.getHsId().equals("Not allocated to any host for now")) 
				totalMem += PowerOverheadEstimator.calcVSMemoryOverheadSpace(vs, (HSInfo) env.getPhysicalConfiguration().getPE(new SAPhysicalEntityID(vs.getHsId())));
			else 
				totalMem += PowerOverheadEstimator.calcVSMemoryOverheadSpace(vs, env);
			// add P specific resources requirements; RR capable VS needs RR hosting resources
			resourcesSet.add(new ResourceValue<Long>(ResourceType.RR_HOSTING,vs.getRRCapable()!=null && vs.getRRCapable()?1L:0L));
			if(!vs.isVIOS()){ 
				// Adapter hosting is needed when the VS is encapsulated or has a positive SCSI
				// MPIO demand. getIsEncapsulated must be non-null.
				if(vs.getIsEncapsulated() || (!vs.getIsEncapsulated()&& vs.getScsiMpioDemand() != null && vs.getScsiMpioDemand() > 0)){
					//as VS has Virtual I/O mappings, so it needs VIOS platform type of host type
					if(vs.getPlatformType() == ManagementPlatformType.PowerHMC){// if VS has AVDs, add virtual adpaters hosting requirement with value 1 for HMC
						resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_ADPATERS_HOSTING, 1L));
					} else if(vs.getPlatformType() == ManagementPlatformType.PowerIVM){
						resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_ADPATERS_HOSTING,2L));
					} 
				}
				if (vs.getStorageType() == StorageType.SSP) resourcesSet.add(new ResourceValue<Long>(ResourceType.SSP_HOSTING, 1L));
			}

		} 
		// All type VS add the common resources
		resourcesSet.add(new ResourceValue<Long>(ResourceType.MEMORY, totalMem));
		resourcesSet.add(new ResourceValue<Long>(ResourceType.VIRTUAL_MEMORY, vsInfo.getRequiredMemory()));
		resourcesSet.add(new ResourceValue<Long>(ResourceType.VCPU, vsInfo.getRequiredVCPU()));
		resourcesSet.add(new ResourceValue<Long>(ResourceType.CORE_PERCENT, vs.getCorePercent()));
		return new ResourceValues(resourcesSet);
	}	
}
