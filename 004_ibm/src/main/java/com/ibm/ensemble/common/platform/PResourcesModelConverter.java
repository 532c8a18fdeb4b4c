package com.ibm.ensemble.common.platform;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.IDataModelService;

/**
 * Resource model converter between VSM and P platform
 * Converts between VSM resources model and VRPS resources model
 */
public class PResourcesModelConverter {
	/**
     * Gets the minimum cpu strength (vcpu) percent
     * @return Minimum cpu strength percent, default percent for p series
     */
    public static float getMinimumCPUStrengthPercent() {
        // longValue() drops any fraction in the default before the value is widened to float.
        return VsiDefaults.getDefaultVcpu(EnsembleInfo.EnsembleType.P).longValue();
    }

    /**
     * Calculate the upper bound (limit) for CPU strength percent
     * @param hsInfo
     * @return Upper bound cpu strength percent
     */
    public static long getLimitCPUStrengthPercent(HSInfo hsInfo) {
        // 100 percent per host core
        return hsInfo.getCoreNumber().intValue() * 100;
    }

    /**
     * Get adjusted cpu strength percent based on requested cpu strength capped by default cpu strength
     * @param iJobCtx Job context handler
     * @param ensId  ensemble ID
     * @param cpuStrengthPercent requested CPU demand
     * @param targetHsId target host ID
     */
    public static long getAdjustedCPUStrength(IJobContext iJobCtx, String ensId, long cpuStrengthPercent,
            String targetHsId) throws DataModelException {
        // Both the host and the ensemble type come from the data model service, and either lookup
        // may throw DataModelException.
        IDataModelService dataModelService = ServicesFactory.getDataModelService();
        HSInfo targetHSInfo = dataModelService.getHSInfo(iJobCtx, ensId, targetHsId);
        EnsembleInfo ensembleInfo = dataModelService.getEnsembleInfo(iJobCtx, ensId, false);
        Long default_CPU = VsiDefaults.getDefaultCPU(ensembleInfo.getType());
        Long targetHsCPUStrength = targetHSInfo.getCpuStrength();
        // The host strength is capped at the ensemble default, so hosts stronger than the default
        // are treated as the default.
        if (targetHsCPUStrength > default_CPU) {
            targetHsCPUStrength = default_CPU;
        }
        // This is the percent of the capped host strength, truncated by the int cast: 150 on
        // strength 400 gives 37. A zero strength gives Infinity, which the cast turns into
        // Integer.MAX_VALUE.
        long result = (int) (((double) cpuStrengthPercent / targetHsCPUStrength) * 100);
        return result;
    }
    
    /**
     * Compare target vs. source CPU strength
     * @return negative value if the source CPU strength value is lower than the target one
     */
    public static int compareCPUStrength(IJobContext iJobCtx, String ensId, String sourceHsId, String targetHsId) throws DataModelException {
        IDataModelService dataModelService = ServicesFactory.getDataModelService();
        Long sourceCPUStrength = dataModelService.getHSInfo(iJobCtx, ensId, sourceHsId).getCpuStrength();
        Long targetCPUStrength = dataModelService.getHSInfo(iJobCtx, ensId, targetHsId).getCpuStrength();
        EnsembleInfo ensembleInfo = dataModelService.getEnsembleInfo(iJobCtx, ensId, false);
        Long default_CPU = VsiDefaults.getDefaultCPU(ensembleInfo.getType());
        // Both strengths are capped at the default before comparing, so two hosts at or above the
        // default compare equal (0).
        if (sourceCPUStrength >= default_CPU)
        	sourceCPUStrength = default_CPU;
        if (targetCPUStrength >= default_CPU)
        	targetCPUStrength = default_CPU;
        // The sign follows Long.compareTo: negative when the source is below the target and
        // positive when it is above.
        return sourceCPUStrength.compareTo(targetCPUStrength);
    }
}
