/*
 * Produces mobility-cost advice elements for the virtual servers being relocated in an
 * environment. The constructor looks up the advice element factory and, when metrics are enabled,
 * a predictor; it reads the cost function once from MobilityConfig. getAdvice first makes sure a
 * standard VM mobility cost exists, either by averaging every VE's resources or from configuration
 * properties. It then gets a metric prediction, prices each relocating VE through the P or KVM
 * path according to the ensemble type, and wraps each cost in a REQUIRE advice element. The
 * standard cost is cached in a field that every later cost calculation receives, and the
 * environment is cast to EnsembleInfo throughout.
 */
package com.ibm.ensemble.mobility.advisor;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.magma.MobilityConfig;
import com.ibm.ensemble.common.metrics.MetricRecord;
import com.ibm.ensemble.common.metrics.PredictionException;
import com.ibm.ensemble.common.metrics.Predictor;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.exception.ServiceNotAvailableException;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.HSInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.advice.impl.standalone.InactiveMobilityCost;
import com.ibm.vrps.advice.impl.standalone.LiveMobilityCost;
import com.ibm.vrps.advice.impl.standalone.SimpleMobilityCost;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.IMobilityCost;
import com.ibm.vrps.iface.VirtualConfiguration;
import com.ibm.vrps.iface.VirtualEntity;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAVirtualEntityID;

import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class MobilityAdviceGenerator {
    protected AdvisorID _advisorId; 
    protected IAdviceElementFactoryService _aeFactory = null;
    /**
     * Read once in the constructor; when it is CONST, getPCost and getKVMCost return a
     * SimpleMobilityCost of the standard cost without looking at the VS state.
     */
    private MobilityConfig.CostFunction costFunction;
    private boolean usingMetrics;
    /**
     * Stays null when metrics are disabled or the predictor service could not be obtained;
     * getAdvice checks for null before predicting.
     */
    private Predictor predictor;
    /**
     * Null until initStandardMobilityCost runs; afterwards it is passed as the standard cost to
     * every per-VE cost.
     */
    private Float standardVMMobilityCost;
    private static final String REASON = "Based on cost function: const/basic";
    static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    static final String CLASSNAME = MobilityAdviceGenerator.class.getName();
    
    // Property names that are used if no active VEs in the environment
    private static final String MOBILITY_STANDARD_VM_PROPERTY_PREFIX = "vsi.config.mobility.standard.vm.";
    private static final String MEMORY_RESERVATION = "memory.reservation";
    private static final String CPU_RESERVATION = "cpu.reservation";
    private static final String CPU_DEMAND = "predicted.cpu.demand";
    private static final String DISK_NUMBER = "disk.number";
    private static final String VCPUS = "cpu.vcpus";
    private static final Integer DEFAULT_DISK_NUMBER = Integer.valueOf(1);
    private static final Long DEFAULT_MEMORY_RESERVATION = Long.valueOf(4);
    private static final Long DEFAULT_CPU_RESERVATION = Long.valueOf(2);
    private static final Integer DEFAULT_VCPUS = Integer.valueOf(1);
    
    /**
     * Service lookup failures are only logged, so construction always completes, leaving the
     * corresponding field null.
     */
    public MobilityAdviceGenerator(AdvisorID advisor_id, boolean usingMetrics) {
    	final String METHOD = "Constructor";
		    	
        _advisorId = advisor_id;
        this.usingMetrics = usingMetrics;
        
    	try {
    		_aeFactory = ServicesFactory.getAdviceElementFactory();
		} catch (ServiceNotAvailableException e) {
			sLOGGER.throwing(CLASSNAME, METHOD, e);
		}
		
		costFunction = MobilityConfig.getCostFunction();
		
		if(usingMetrics) {
			try {
				predictor = ServicesFactory.getPredictor();
			} catch (ServiceNotAvailableException e) {
				sLOGGER.throwing(CLASSNAME, METHOD, e);
			}
		}
    }
    
    /**
     * Prices a synthetic standard VS with NORMAL urgency and a null standard cost, so the result
     * does not depend on any previously cached standard cost.
     */
    private IMobilityCost computeStandardMobilityCost(Environment env, MobilityConfig.CostFunction costFunction, boolean usingMetrics) {
    	VSInfo standardVsInfo = computeStandardVsInfo(env);
    	
		// Takes the first physical entity as the target host, so the physical configuration must
		// hold at least one entity.
		HSInfo someHost = (HSInfo) env.getPhysicalConfiguration().getAllPEs().iterator().next();
		
		// Prediction backed by configuration properties instead of measured metrics; host metrics
		// are always null and the timestamp is always 0.
		MetricRecord standardVmPrediction = 
			new MetricRecord() { 
				public String getHSMetricValue(String hsID, String metricID)
						throws NoSuchFieldException {
					return null;
				}
		
				@Override
				public String getVSMetricValue(String vsID, String metricID)
						throws NoSuchFieldException {
					Properties props = Configuration.getInstance().getServiceConfigProperties();
							
					if ("CPU".equals(metricID)) {
						String cpuDemand = props.getProperty(MOBILITY_STANDARD_VM_PROPERTY_PREFIX + CPU_DEMAND);
						// Throwing here lets getPCost and getKVMCost catch NoSuchFieldException
						// and keep their default CPU usage of 0.1.
						if (cpuDemand == null) {
							throw new NoSuchFieldException(metricID);
						}
						return cpuDemand.trim();
					} else if ("MEMORY".equals(metricID)) {
						return props.getProperty(MOBILITY_STANDARD_VM_PROPERTY_PREFIX + MEMORY_RESERVATION).trim();
					} 
					
					return null;
				}
				
				public long getTimeStamp() {
					return 0;
				}
		};
		
		// KVM ensembles go to getKVMCost, and every other type, P included, goes to getPCost.
		EnsembleInfo.EnsembleType type = ((EnsembleInfo) env).getType();
		if (type.equals(EnsembleInfo.EnsembleType.KVM)) {
			return getKVMCost(env, standardVsInfo, someHost, standardVmPrediction, MOperation.UrgencyType.NORMAL, null);
		} else {
			return getPCost(env, standardVsInfo, someHost, standardVmPrediction, MOperation.UrgencyType.NORMAL, null);
		}
    }

	/**
	 * With no VEs the standard VS comes from properties; otherwise each resource is the integer
	 * mean over all VEs, for example disks 2, unset and 3 count as 2+1+3=6, then 6/3=2.
	 */
	private VSInfo computeStandardVsInfo(Environment env) {
		VSInfo standardVsInfo;
		VirtualConfiguration vc = env.getVirtualConfiguration();
    	Set<VirtualEntity> veSet = vc.getAllVEs();
    	
    	final int veNumber = veSet.size();
    	if (veNumber == 0) {
    		standardVsInfo = computeStandardVSFromProperties(env);
    	} else {
    		standardVsInfo = createStandardVs((EnsembleInfo) env);
    		
    		int standardDiskNumber = 0;
    		long standardMemoryReservation = 0;
    		long standardVirtualMemoryReservation = 0;
    		long standardCpuReservation = 0;
    		int standardVCPUs = 0;
    		for (VirtualEntity nextVe : veSet) {
    			// A VE with no disk count is counted as having one disk, so it still adds to the
    			// average.
    			if (((VSInfo) nextVe).getNumOfDisks() != null) {
    				standardDiskNumber += ((VSInfo) nextVe).getNumOfDisks().intValue();
    			} else {
    				// VE has to have at least one disk
    				standardDiskNumber++;
    			}
    			
    			standardMemoryReservation += ((VSInfo) nextVe).getMemoryReservation();
    			standardVirtualMemoryReservation += ((VSInfo) nextVe).getVirtualMemoryReservation();
    			standardCpuReservation += ((VSInfo) nextVe).getCpuReservation();
    			standardVCPUs += ((VSInfo) nextVe).getVCPUs().intValue();
    		}
    		
    		// Integer division truncates, so memory reservations of 5, 6 and 6 give 17/3=5.
    		standardDiskNumber /= veNumber;
    		standardMemoryReservation /= veNumber;
    		standardVirtualMemoryReservation /= veNumber;
    		standardCpuReservation /= veNumber;
    		standardVCPUs /= veNumber;
    		
    		setResources(standardVsInfo, standardMemoryReservation, standardCpuReservation,
    					standardVCPUs, standardDiskNumber, standardVirtualMemoryReservation);
    	}
		return standardVsInfo;
	}

	/**
	 * The standard VS is created in the started state so that it takes the live-cost path. It is
	 * placed on the first physical entity so that its host id passes the "Not allocated" check in
	 * the cost methods.
	 */
	private VSInfo createStandardVs(EnsembleInfo env) {
		VSInfo vsInfo = new VSInfo("STAM", env.getType(), "STANDARD_VM_NAME", "STANDARD_VM_VSC_ID");
		vsInfo.setVsState(IPlacementService.VsOperationalState.VSC_STATE_STARTED);
		vsInfo.setVsId("STANDARD_VM_ID");
		HSInfo someHost = (HSInfo) env.getPhysicalConfiguration().getAllPEs().iterator().next();
		vsInfo.setHsId(someHost.getID().toString());
		return vsInfo;
	}

    /**
     * Each property is parsed independently. Any exception, including a missing property whose
     * trim fails, replaces only that value with its default.
     */
    private VSInfo computeStandardVSFromProperties(Environment env) {
    	Properties props = Configuration.getInstance().getServiceConfigProperties();

    	Long standardMemoryReservation;
    	try {
    		standardMemoryReservation = 
    			intOrFloat(props.getProperty(MOBILITY_STANDARD_VM_PROPERTY_PREFIX + MEMORY_RESERVATION).trim());
    	} catch (Exception e) {
    		standardMemoryReservation = DEFAULT_MEMORY_RESERVATION;
    	}
    	
    	Long standardCpuReservation;
    	try {
    		standardCpuReservation = 
    			intOrFloat(props.getProperty(MOBILITY_STANDARD_VM_PROPERTY_PREFIX + CPU_RESERVATION).trim());
    	} catch (Exception e) {
    		standardCpuReservation = DEFAULT_CPU_RESERVATION;
    	}
    	
    	Integer standardVCPUs;
    	try {
    		standardVCPUs = new Integer(props.getProperty(MOBILITY_STANDARD_VM_PROPERTY_PREFIX + VCPUS).trim());
    	} catch (Exception e) {
    		standardVCPUs = DEFAULT_VCPUS;
    	}
    	
    	Integer standardDiskNumber;
    	try {
    		standardDiskNumber = new Integer(props.getProperty(MOBILITY_STANDARD_VM_PROPERTY_PREFIX + DISK_NUMBER).trim());
    	} catch (Exception e) {
    		standardDiskNumber = DEFAULT_DISK_NUMBER;
    	}
    	
		VSInfo vsInfo = createStandardVs((EnsembleInfo) env);
		// The memory reservation is also used as the virtual memory reservation, because no
		// separate property is read for it.
		setResources(vsInfo, standardMemoryReservation, standardCpuReservation,
				standardVCPUs, standardDiskNumber, standardMemoryReservation);
		return vsInfo;
	}

	private void setResources(VSInfo vsInfo, Long standardMemoryReservation,
			Long standardCpuReservation, Integer standardVCPUs, Integer standardDiskNumber, Long standardVirtualMemoryReservation) {
		vsInfo.setMemoryReservation(standardMemoryReservation);
		vsInfo.setVirtualMemoryReservation(standardVirtualMemoryReservation);
		vsInfo.setCpuReservation(standardCpuReservation);
		vsInfo.setVCPUs(standardVCPUs);
		vsInfo.setNumOfDisks(standardDiskNumber);
	}
	
	/**
	 * Parses "4" as 4. "2.7" fails the Long parse and is read as a Float, then truncated to 2. A
	 * string that is not a float either throws NumberFormatException to the caller.
	 */
	private Long intOrFloat(String propVal) {
		Long retValue;
		try {
			retValue = new Long(propVal);
		} catch (NumberFormatException nfe) {
			retValue = new Long((long) new Float(propVal).floatValue());
		}
		
		return retValue;
	}

	/**
	 * Recomputes the standard cost on every call and overwrites the cached value, unlike
	 * getAdvice, which computes it only when the cache is empty.
	 */
	public Float getAbsoluteMobilityStandardCost(Environment env) {
	   	initStandardMobilityCost(env);
    	return standardVMMobilityCost;
	}
	
	private void initStandardMobilityCost(Environment env) {
		standardVMMobilityCost = computeStandardMobilityCost(env, costFunction, usingMetrics).getValue();
		sLOGGER.info("Standard VM mobility cost is: " + standardVMMobilityCost);
	}

    /**
     * Once computed, the standard cost is reused on later calls even if a different environment is
     * passed. inDeploymentVeIds is used only for the prediction, and advice is generated only for
     * inRelocationVeIds.
     */
    Set<AdviceElement> getAdvice(IJobContext jobContext, Environment env, MOperation.UrgencyType operationType,
    							Set<VirtualEntityID> inDeploymentVeIds, Set<VirtualEntityID> inRelocationVeIds) {
    	if (standardVMMobilityCost == null) {
    		initStandardMobilityCost(env);
    	}
    	sLOGGER.info("Get mobility advice elements for all VEs in the given environment :\n"  + env.getEnvironmentName());
    	Set<AdviceElement> aeSet = new HashSet<AdviceElement>();
    	MetricRecord mr = null;
    	if (usingMetrics) {
			if (predictor != null) {
				try {
					// A PredictionException leaves mr null, so started VSs fall back to the
					// default CPU usage of 0.1.
					mr = predictor.predict(jobContext, false, env, inDeploymentVeIds);
				} catch (PredictionException e) {
					e.printStackTrace();
				}
			} else {
				sLOGGER.warning("the predictor is null");
			}
			sLOGGER.info("Collected Metric Record:\n" + mr);
		}
        final Set<VirtualEntityID> potentialSet = new HashSet<VirtualEntityID>(inRelocationVeIds);
    	VirtualConfiguration vc = env.getVirtualConfiguration();
    	// Each id is looked up in the environment's virtual configuration, and the VE it maps to
    	// is cast to VSInfo.
    	for (VirtualEntityID nextVeId : potentialSet) {
    		VirtualEntity nextVe = vc.getVE(nextVeId);
    		sLOGGER.info("Generating mobility advice element for: " + ((VSInfo) nextVe).getVsName() + "\n");
    		generateAdvice(env, aeSet, (VSInfo) nextVe, mr, operationType);
    		sLOGGER.info("Generated mobility advice element for: " + ((VSInfo) nextVe).getVsName() + "\n");
    	}
    	return aeSet;
    }
    
    /**
     * Adds one advice element per VS, keyed by a single-element set holding that VS's id and
     * carrying the fixed REASON text.
     */
    private void generateAdvice(Environment env, Set<AdviceElement> aeSet, VSInfo vsInfo, MetricRecord mr, MOperation.UrgencyType operationType) {
    	sLOGGER.entering(CLASSNAME, "generateAdvice");
    	
    	SAVirtualEntityID veID = new SAVirtualEntityID(vsInfo.getVsId());
    	Set<VirtualEntityID> veIdSet = SetUtil.setOf(VirtualEntityID.class, new VirtualEntityID[]{veID});
    	
    	IMobilityCost cost = null;
    	EnsembleInfo ensembleInfo = (EnsembleInfo) env;
    	EnsembleInfo.EnsembleType type = ensembleInfo.getType();
    	
    	// The target host is always null here, so the cost calculator is given no target host for
    	// per-VE advice.
    	HSInfo targetHost = getTargetHost();
    	
    	switch (type) {
		case P:
			cost = getPCost(env, vsInfo, targetHost, mr, operationType, standardVMMobilityCost);
			break;
		case KVM:
			cost = getKVMCost(env, vsInfo, targetHost, mr, operationType, standardVMMobilityCost);
			break;
		// Ensemble types other than P and KVM get a flat cost equal to the standard cost.
		default:
			sLOGGER.warning("Can't calculate mobility cost for system not P or KVM, generating " +
            		"SimpleMobilityCost for it: "
        			+ type + "\n");
        	cost = new SimpleMobilityCost(standardVMMobilityCost);
			break;
		}
    	
    	sLOGGER.info(vsInfo.getVsName() + " mobility cost: " + cost + "\n");
    	aeSet.add(_aeFactory.getMobilityCostAE(AdviceRigorType.REQUIRE, _advisorId, veIdSet, REASON, cost));
    	
    	sLOGGER.exiting(CLASSNAME, "generateAdvice");
    }
    
    private HSInfo getTargetHost() {
    	// no target host is resolved; cost calculation receives null
    	return null;
    }

	/**
	 * A started VS is priced by MobilityCostCalculator.calculate using its predicted CPU usage. A
	 * stopped VS gets an InactiveMobilityCost of the standard cost, and any other state gets a
	 * SimpleMobilityCost of the same value.
	 */
	private IMobilityCost getPCost(Environment env, VSInfo vsInfo, HSInfo targetHost,
			MetricRecord prediction, MOperation.UrgencyType operationType, Float standardCost) {
		IMobilityCost cost = null;
    	
    	if (costFunction == MobilityConfig.CostFunction.CONST) {
    		sLOGGER.info("the mobility cost function is default (1)\n");
    		return new SimpleMobilityCost(standardCost);
    	}
    	
		switch (vsInfo.getVsState()) {
			case VSC_STATE_STARTED:
				// Default used when there is no prediction, when the VS is not allocated to a
				// host, or when the CPU metric is missing.
				float cpuUsage = 0.1f;
				try {
					if(prediction == null) {
						sLOGGER.warning("prediction is null, using default cpuUsage");
					}
					// A VS whose host id is the "Not allocated" marker keeps the default, because
					// it has no running CPU measurement to predict from.
					if (prediction != null && !vsInfo.getHsId().equals("Not allocated to any host for now")) {
						cpuUsage = Float.parseFloat(prediction.getVSMetricValue(vsInfo.getID().toString(), "CPU"));
					}
				} catch (NoSuchFieldException e) {
					sLOGGER.info("Utility: missing metric for: " + vsInfo.getVsId());
				}
				cost = new LiveMobilityCost(MobilityCostCalculator.calculate(env, vsInfo, null, targetHost, cpuUsage,
		    			costFunction, operationType, standardCost));
				break;
			case VSC_STATE_STOPPED:
				sLOGGER.info(vsInfo.getVsName() + " state stopped" + "\n");
				cost = new InactiveMobilityCost(standardCost);
				break;
			default:
				sLOGGER.info(vsInfo.getVsName() + " state unsuppoted: " + vsInfo.getVsState() + "\n");
	        	cost = new SimpleMobilityCost(standardCost);
				break;
		}
		
		return cost;
	}

	/**
	 * Follows the same rules as getPCost, except that started VSs are priced with calculateKVM and
	 * stopped VSs get a SimpleMobilityCost instead of an InactiveMobilityCost.
	 */
	private IMobilityCost getKVMCost(Environment env, VSInfo vsInfo,
			HSInfo targetHost, MetricRecord prediction, MOperation.UrgencyType operationType, Float standardCost) {
		IMobilityCost cost = null;
    	
    	if (costFunction == MobilityConfig.CostFunction.CONST) {
    		sLOGGER.info("the mobility cost function is default (1)\n");
    		return new SimpleMobilityCost(standardCost);
    	}
    	
		switch (vsInfo.getVsState()) {
			case VSC_STATE_STARTED:
				float cpuUsage = 0.1f;
				try {
					if(prediction == null) {
						sLOGGER.warning("prediction is null, using default cpuUsage");
					}
					// The same rule as in getPCost applies: only an allocated VS with a prediction
					// has its CPU usage replaced.
					if (prediction != null && !vsInfo.getHsId().equals("Not allocated to any host for now")) {
						cpuUsage = Float.parseFloat(prediction.getVSMetricValue(vsInfo.getID().toString(), "CPU"));
					}
				} catch (NoSuchFieldException e) {
					sLOGGER.info("Utility: missing metric for: " + vsInfo.getVsId());
				}
				cost = new LiveMobilityCost(MobilityCostCalculator.calculateKVM(env, vsInfo, null, targetHost, cpuUsage,
						costFunction, operationType, standardCost));
				break;
			case VSC_STATE_STOPPED:
				sLOGGER.info(vsInfo.getVsName() + " state stopped" + "\n");
				cost = new SimpleMobilityCost(standardCost);
				break;
			default:
				sLOGGER.info(vsInfo.getVsName() + " state unsuppoted: " + vsInfo.getVsState() + "\n");
	        	cost = new SimpleMobilityCost(standardCost);
				break;
		}
		
		return cost;
	}
}
