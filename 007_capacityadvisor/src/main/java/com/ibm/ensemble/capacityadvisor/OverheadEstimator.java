/*
 * Estimates the memory and CPU a host uses for itself. Each estimate looks up the environment's
 * ensemble type, scales the host total by a ratio for that type and keeps the larger of that share
 * and a minimum for that type. The memory estimate also adds any firmware-reserved amount. The
 * constants are loaded into four static maps once, at class load, and TEST reuses the P values.
 */
package com.ibm.ensemble.capacityadvisor;

import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo.EnsembleType;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.vrps.iface.Environment;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

public class OverheadEstimator {

    static Logger sLOGGER = Logger.getLogger("vsilogger");
    
    // VSIC estimated hardcoded overhead values
    private static final long P_MIN_HOST_MEM_OVERHEAD = 256;
    /**
     * A zero ratio makes the product 0 for any finite total, so P and TEST memory overhead is just
     * the minimum 256 plus any reserved memory.
     */
    private static final float P_MEM_OVERHEAD_RATIO = 0.00f; // 0% of total mem
    private static final long P_MIN_HOST_CPU_OVERHEAD = 0;
    private static final float P_CPU_OVERHEAD_RATIO = 0.00f; // 0% of total cpu
    private static final long KVM_MIN_HOST_MEM_OVERHEAD = 100;
    private static final float KVM_MEM_OVERHEAD_RATIO = 0.02f; // 2% of total mem
    private static final long KVM_MIN_HOST_CPU_OVERHEAD = 50;
    private static final float KVM_CPU_OVERHEAD_RATIO = 0.02f; // 2% of total cpu

    // Map ensemble types to overhead config values
    private static final Map<EnsembleType, Long> __minMemOverheadMap
                                                = new HashMap<EnsembleType, Long>();
    private static final Map<EnsembleType, Float> __memOverheadRatioMap
                                                = new HashMap<EnsembleType, Float>();
    private static final Map<EnsembleType, Long> __minCPUOverheadMap
                                                = new HashMap<EnsembleType, Long>();
    private static final Map<EnsembleType, Float> __cpuOverheadRatioMap
                                                = new HashMap<EnsembleType, Float>();
    
    // Initialize the above maps with final values
    static {
	// Only P, KVM and TEST get entries; any other type makes get return null, and the unboxing in
	// the compute methods then throws NullPointerException.
	__minMemOverheadMap.put(EnsembleType.P, P_MIN_HOST_MEM_OVERHEAD);
	__minMemOverheadMap.put(EnsembleType.KVM, KVM_MIN_HOST_MEM_OVERHEAD);
	__minMemOverheadMap.put(EnsembleType.TEST, P_MIN_HOST_MEM_OVERHEAD);

	__memOverheadRatioMap.put(EnsembleType.P, P_MEM_OVERHEAD_RATIO);
	__memOverheadRatioMap.put(EnsembleType.KVM, KVM_MEM_OVERHEAD_RATIO);
	__memOverheadRatioMap.put(EnsembleType.TEST, P_MEM_OVERHEAD_RATIO);
	
	__minCPUOverheadMap.put(EnsembleType.P, P_MIN_HOST_CPU_OVERHEAD);
	__minCPUOverheadMap.put(EnsembleType.KVM, KVM_MIN_HOST_CPU_OVERHEAD);
	__minCPUOverheadMap.put(EnsembleType.TEST, P_MIN_HOST_CPU_OVERHEAD);

	__cpuOverheadRatioMap.put(EnsembleType.P, P_CPU_OVERHEAD_RATIO);
	__cpuOverheadRatioMap.put(EnsembleType.KVM, KVM_CPU_OVERHEAD_RATIO);
	__cpuOverheadRatioMap.put(EnsembleType.TEST, P_CPU_OVERHEAD_RATIO);
    }
    
    private static EnsembleType getEnsembleType( Environment env )
    {
	// The Environment must also be an EnsembleInfo; any other implementation fails here with
	// ClassCastException.
	EnsembleInfo einfo = (EnsembleInfo) env;
	return einfo.getType();
    }
    
    // CPU overhead per virtual server is not computed; always 0
    public static long computeCPUOverhead(Environment env, VSInfo vsInfo) {
	
	return 0;
    }

    // Compute host memory overhead
    public static long computeMemoryOverhead(Environment env, HSInfo hsInfo) {
	
	EnsembleType type = getEnsembleType(env);

	// Multiplying the long total by a float gives a float, and the cast truncates toward zero. For
	// KVM, a total of 10000 gives 200, which beats the minimum of 100; a total of 3000 gives 60,
	// so the minimum of 100 wins.
	long baseOverhead = Math.max((long)(hsInfo.getTotalMemorySize().longValue() *
						       __memOverheadRatioMap.get(type)),
	                             __minMemOverheadMap.get(type).longValue());

	// Add in any reserved memory and return
	Long fwMem = hsInfo.getFwMemReserved();
	// A host with no reserved value adds nothing: KVM with a total of 10000 and 64 reserved
	// returns 264, and without a reserved value it returns 200.
	if (fwMem == null) fwMem = Long.valueOf(0);
	return fwMem.longValue()+baseOverhead;
    }

    // Compute host CPU overhead
    public static long computeCPUOverhead(Environment env, HSInfo hsInfo) {

	EnsembleType type = getEnsembleType(env);

	// Same rule as memory, the larger of the ratio share and the minimum, but with no reserved
	// part. A KVM total of 1000 gives 20, so the minimum of 50 is returned; P and TEST always
	// return 0.
	return Math.max((long)(hsInfo.getTotalCpu().longValue() *
						   __cpuOverheadRatioMap.get(type)),
	                             __minCPUOverheadMap.get(type).longValue());
    }
}
