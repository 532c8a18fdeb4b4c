/*
 * Converts host CPU strengths from the data model into values for platform settings. Each host's
 * strength is first capped at the default CPU for the ensemble's type.
 */
package com.ibm.ensemble.southbound.platformadapters;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;

public class PlatformAdapterUtilities {

	/**
	 * Expresses cpuDemand as a percentage of the host's capped strength. With demand 500, host
	 * strength 2000 and default 1000, the strength becomes 1000 and the result is 500*1.0/1000*100
	 * = 50. The int cast truncates, so 33.3 becomes 33.
	 */
	public static long getAdjastedCPUStrength(IJobContext iJobCtx ,String ensembleId ,long cpuDemand ,String hsId ) throws DataModelException {
		IDataModelService dataModel = ServicesFactory.getDataModelService();
		HSInfo hostInfo = dataModel.getHSInfo(iJobCtx, ensembleId, hsId);
		EnsembleInfo ensembleInfo = dataModel.getEnsembleInfo(iJobCtx, ensembleId, false);
		Long defaultCpu = VsiDefaults.getDefaultCPU(ensembleInfo.getType());
		Long cpuStrength = hostInfo.getCpuStrength();
		if(cpuStrength > defaultCpu)
			cpuStrength = defaultCpu;
	
		// With a strength of 0 and positive demand the double division is infinite, and the int
		// cast then yields Integer.MAX_VALUE.
		return (int)(cpuDemand*1.0/cpuStrength *100);
	}

	/**
	 * Returns a negative, zero or positive value as the source's capped strength is below, equal
	 * to or above the target's; two hosts that are both above the default compare equal.
	 */
	public static int compareCPUStrength (IJobContext iJobCtx ,String ensembleId ,String sourceHsId ,String targetHSId ) throws DataModelException {
		IDataModelService dataModel = ServicesFactory.getDataModelService();

		Long sourceHostCPUStrength = dataModel.getHSInfo(iJobCtx, ensembleId, sourceHsId).getCpuStrength();
		Long targetHostCPUStrength = dataModel.getHSInfo(iJobCtx, ensembleId, targetHSId).getCpuStrength();

		EnsembleInfo ensembleInfo = dataModel.getEnsembleInfo(iJobCtx, ensembleId, false);
		Long defaultCpu = VsiDefaults.getDefaultCPU(ensembleInfo.getType());

		if(sourceHostCPUStrength>defaultCpu)
			sourceHostCPUStrength = defaultCpu;

		if(targetHostCPUStrength>defaultCpu)
			targetHostCPUStrength = defaultCpu;
		
		return sourceHostCPUStrength.compareTo(targetHostCPUStrength);
	}	
}
