/*
 * Routes each kind of placement-advice request for the mobility domain to one shared
 * MobilityAdviceGenerator, choosing for each call an urgency level, a set of requested entities
 * and the set of virtual entities allowed to move. The computation phase read from the job context
 * decides the moving set: in phase one evacuation and relocation requests move only the entities
 * they name, while later phases let every VE in the virtual configuration move. Some requests
 * return an empty set in phase one, and compliance checks always do. A metrics flag read from
 * service configuration is fixed into the generator at construction.
 */
package com.ibm.ensemble.mobility.advisor;

import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.AdvisorException;
import com.ibm.ensemble.common.handler.RegisteredHandler;
import com.ibm.ensemble.common.mobilityadvisor.pubint.IMobilityAdvisorService;
import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdvisorDomainType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.RegisteredAdvisor;
import com.ibm.vrps.iface.RegisteredDomainApplicability;
import com.ibm.vrps.iface.RegisteredOperationFilter;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAbstactRegisteredAdvisor;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.util.EnvUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;
import java.util.logging.Logger;

public class MobilityAdvisorServiceImpl extends SAAbstactRegisteredAdvisor implements IMobilityAdvisorService {

	static final String CLASSNAME = MobilityAdvisorServiceImpl.class.getName();

	static Logger LOGGER = Logger.getLogger("vsilogger.debug");
	/**
	 * Service configuration key read by getConfUsingMetrics; Boolean.valueOf matches "true"
	 * ignoring case, so "TRUE" enables metrics while "yes" or an absent key leaves them off.
	 */
	private static final String ENABLE_METRIC_PROP_NAME = "vsi.config.capacityadvisor.enable_metrics";
	
	public static final AdvisorID ADVISOR_ID = new SAAdvisorID("MOBILITY_ADVISOR");
	public static final AdvisorDomainType ADVISOR_DOMAIN_TYPE = AdvisorDomainType.MOBILITY_DOMAIN;

	protected MobilityAdviceGenerator generator = null;
	/**
	 * Instance initialisers run after the superclass constructor returns but before the rest of
	 * the constructor body, so this flag is already set when the generator below is created from
	 * it.
	 */
	private boolean _usingMetrics = getConfUsingMetrics();

	protected boolean getConfUsingMetrics(){
		Configuration config = Configuration.getInstance();
		Properties props = config.getServiceConfigProperties();
		String isMetricsEnabledProp = props.getProperty(ENABLE_METRIC_PROP_NAME);
		if (isMetricsEnabledProp!=null&&Boolean.valueOf(isMetricsEnabledProp)){
			return true;
		}
		return false;
	}
	
	public MobilityAdvisorServiceImpl() {
		super(MobilityAdvisorServiceImpl.ADVISOR_ID, MobilityAdvisorServiceImpl.ADVISOR_DOMAIN_TYPE);
		// This one generator serves every advice method, so the metrics setting stays fixed for
		// the life of this object.
		generator = new MobilityAdviceGenerator(ADVISOR_ID, _usingMetrics);
	}
 
	@Override
	public Set<AdviceElement> getEvacPEPlacementAdvice(IJobContext jobContext, Environment env, Set<PhysicalEntityID> pe) throws AdvisorException {
		Set<VirtualEntityID> movingSet;
		
		// In phase one only VEs resident on the given physical entities move; any other phase lets
		// every VE in the virtual configuration move.
		if(JobUtilities.getComputationPhase(jobContext) == JobUtilities.TASK_PHASE.COMPUTATION_PHASE_ONE){
			movingSet = EnvUtil.getVeIdResidentSet(env.getPlacement(), pe);
		}
		else{
			movingSet = EnvUtil.allVEIDs(env.getVirtualConfiguration());
		}
		
		// An empty requested set is passed here; getVEPlacementAdvice and getVERemovalAdvice are
		// the methods that fill this argument, while evacuation requests name their entities only
		// through the moving set.
		return generator.getAdvice(jobContext, env, MOperation.UrgencyType.OPTIMIZATION, new HashSet<VirtualEntityID>(), movingSet);
	}

	@Override
	public Set<AdviceElement> getEvacVEPlacementAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve) throws AdvisorException {
		Set<VirtualEntityID> movingSet;

		if(JobUtilities.getComputationPhase(jobContext) == JobUtilities.TASK_PHASE.COMPUTATION_PHASE_ONE){
			movingSet = ve;
		}
		else{
			movingSet = EnvUtil.allVEIDs(env.getVirtualConfiguration());
		}

		return generator.getAdvice(jobContext, env, MOperation.UrgencyType.OPTIMIZATION, new HashSet<VirtualEntityID>(), movingSet);
	}

	@Override
	public Set<AdviceElement> getOptimizedPlacementAdvice(IJobContext jobContext, Environment env) throws AdvisorException {
		Set<VirtualEntityID> movingSet = EnvUtil.allVEIDs(env.getVirtualConfiguration());
		return generator.getAdvice(jobContext, env, MOperation.UrgencyType.OPTIMIZATION, new HashSet<VirtualEntityID>(), movingSet);
	}

	@Override
	public Set<AdviceElement> getVEPlacementAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve) throws AdvisorException {
		// Phase one produces no advice for this request; later phases pass the requested entities
		// separately under NORMAL urgency, while every VE may move.
		if(JobUtilities.getComputationPhase(jobContext) == JobUtilities.TASK_PHASE.COMPUTATION_PHASE_ONE){
			return new HashSet<AdviceElement>();
		}
		
		Set<VirtualEntityID> movingSet = EnvUtil.allVEIDs(env.getVirtualConfiguration());
		return generator.getAdvice(jobContext, env, MOperation.UrgencyType.NORMAL, ve, movingSet);
	}

	@Override
	public Set<AdviceElement> getCheckCompliancePlacementAdvice(IJobContext jobContext, Environment env) throws AdvisorException {
		// Gives no advice for compliance checks, whatever the phase or environment.
		return new HashSet<AdviceElement>();
	}

	@Override
	public Set<AdviceElement> getUrgentEvacVEPlacementAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve) throws AdvisorException {
		Set<VirtualEntityID> movingSet;

		if(JobUtilities.getComputationPhase(jobContext) == JobUtilities.TASK_PHASE.COMPUTATION_PHASE_ONE){
			movingSet = ve;
		}
		else{
			movingSet = EnvUtil.allVEIDs(env.getVirtualConfiguration());
		}
		// Same moving-set rules as getEvacVEPlacementAdvice; only the URGENT urgency differs.
		return generator.getAdvice(jobContext, env, MOperation.UrgencyType.URGENT, new HashSet<VirtualEntityID>(), movingSet);
	}

	@Override
	public Set<AdviceElement> getVERemovalAdvice(IJobContext jobContext, Environment env, Set<VirtualEntityID> ve) throws AdvisorException {
		if(JobUtilities.getComputationPhase(jobContext) == JobUtilities.TASK_PHASE.COMPUTATION_PHASE_ONE){
			return new HashSet<AdviceElement>();
		}

		Set<VirtualEntityID> movingSet = EnvUtil.allVEIDs(env.getVirtualConfiguration());
		// Removal keeps OPTIMIZATION urgency and passes the entities being removed in the
		// requested-set argument.
		return generator.getAdvice(jobContext, env, MOperation.UrgencyType.OPTIMIZATION, ve, movingSet);
	}

	@Override
	public RegisteredAdvisor asAdvisor() {
		return this;
	}

	@Override
	public RegisteredHandler asHandler() {
		return null; // this object is not a registered handler
	}

	@Override
	public RegisteredOperationFilter asOperationFilter() {
		return null; // this object is not a registered operation filter
	}

	@Override
	public RegisteredDomainApplicability getAdvisorApplicability(IJobContext context) {
		// Applicability does not depend on the context passed in.
		return RegisteredDomainApplicability.IS_APPLICABLE;
	}

	public Set<AdviceElement> getRelocVEPlacementAdvice(IJobContext jobContext, Environment env, HashMap<VirtualEntityID, PhysicalEntityID> relocMap) {
		Set<VirtualEntityID> movingSet;
		if(JobUtilities.getComputationPhase(jobContext) == JobUtilities.TASK_PHASE.COMPUTATION_PHASE_ONE){

			// keySet is a live view of relocMap, so the moving set reflects the map as it stands
			// when the generator reads it; the target hosts in the map values are not passed on.
			movingSet = relocMap.keySet();
		}
		else{
			movingSet = EnvUtil.allVEIDs(env.getVirtualConfiguration());
		}
		return generator.getAdvice(jobContext, env, MOperation.UrgencyType.NORMAL, new HashSet<VirtualEntityID>(), movingSet);
	}

}
