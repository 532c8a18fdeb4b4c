package com.ibm.vrps.placement.adapter.impl.meta;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.context.CancelPlanReservationContext;
import com.ibm.ensemble.common.context.CheckComplianceContext;
import com.ibm.ensemble.common.context.DeployContext;
import com.ibm.ensemble.common.context.HostEvacuationContext;
import com.ibm.ensemble.common.context.OptimizationContext;
import com.ibm.ensemble.common.context.RemoveContext;
import com.ibm.ensemble.common.context.StateChangeContext;
import com.ibm.ensemble.common.context.TargetedRelocationContext;
import com.ibm.ensemble.common.context.UrgentEvacuationContext;
import com.ibm.ensemble.common.context.VsEvacuationContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementAdapter;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.util.EnvUtil;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This implementation of PlacementAdapter slightly improves the performance
 * of the placement optimizer for some relatively typical scenarios where
 * the placement problem is quite simple or trivial: the system is already in
 * a compliant state. Of course this is not a sufficient criterion because the 
 * current configuration could be compliant but inefficient. We handle that
 * by looking at the advice for anything significant. Right now we
 * are only looking at resilience advice.
 */
public class PerformanceMetaAdapter extends BaseMetaAdapter implements PlacementAdapter {

	static final Class<PerformanceMetaAdapter> sCLASS = PerformanceMetaAdapter.class;
	static final String CLASSNAME = sCLASS.getSimpleName();
	static final Logger sLOGGER   = Logger.getLogger("vsilogger.debug");

	protected final   AdvisorID _advisorId;
	protected         IAdviceElementFactoryService _aefs;
	
	/**
	 * Wraps innerAdapter, which receives every request this adapter does not answer itself.
	 */
	public PerformanceMetaAdapter (PlacementAdapter innerAdapter)
	{
		super(innerAdapter);
		_advisorId = new SAAdvisorID("PERFORMANCE_META_ADAPTER");
		_aefs = ServicesFactory.getAdviceElementFactory();
	}
	
	/**
	 * Short-circuiting returns the current placement unchanged and never calls the inner adapter.
	 * Only compliance checks, host and VS evacuations, and plan-reservation cancels can
	 * short-circuit. Every other context always goes to the inner adapter.
	 */
	@Override
	public Placement computePlacement(IJobContext jobContext,
			Context planContext, AdviceRepository ar, Environment env,
			Set<IPlacementService.OptimizationGoal> optimizationGoals) {
		String METHOD = "computePlacement";
		Logger essentialLogger = jobContext.getLogger();
		essentialLogger.finer("Performance "+METHOD+" entry");
		sLOGGER.info(METHOD+" before "+CLASSNAME+" transformation "+_innerAdapter.getClass().getSimpleName());
		// A compliance check is answered from the current placement when no resilience advice is
		// pending.
		if (planContext instanceof CheckComplianceContext) {
			// verify compliance
			env.getPlacement().getEvacuationPlan();
			// only resilience advice is considered
			if (isEvacuationPlanGoodEnough(env, ar, new HashSet<PhysicalEntityID>())) {
					Placement curPl = env.getPlacement();
					essentialLogger.finer(METHOD+" evacuation plan good enough shorcircuiting the placement computation");
					return curPl;
			}
		} else if (planContext instanceof DeployContext) { // deployment
			// deployments are never short-circuited
		} else if (planContext instanceof HostEvacuationContext) {
			// Hosts must already hold no placement elements before the current placement can be
			// returned as the evacuation result.
			Set<PhysicalEntityID> evacSet = ((HostEvacuationContext)planContext).getEvacSet();
			boolean allHostsEmpty = true;
			Placement curPl = env.getPlacement();
			// Stops at the first host that still holds an element. With an empty evacSet the loop
			// does nothing and allHostsEmpty stays true.
			for (PhysicalEntityID nextHost : evacSet) {
				if (curPl.getPlacementElementsByPE(nextHost).size() > 0) {
					allHostsEmpty = false;
					break;
				}
			}
			// Even when every host is empty, pending resilience advice forces a full computation.
			if (allHostsEmpty && isEvacuationPlanGoodEnough(env, ar, evacSet)) {
					essentialLogger.finer(METHOD+" allHostsEmpty shorcircuiting the placement computation");
					return curPl;
			}
		} else if (planContext instanceof UrgentEvacuationContext) {
			// Only an empty evacuation set short-circuits. Any VE to move needs the inner adapter.
			if (shouldShortCircuit(planContext)) {
					essentialLogger.finer(METHOD+" empty evacuation set! shorcircuiting the placement computation");
					return env.getPlacement();
			} 

		} else if (planContext instanceof VsEvacuationContext) {
			if (shouldShortCircuit(planContext)) {
					essentialLogger.finer(METHOD+" empty evacuation set! shorcircuiting the placement computation");
					return env.getPlacement();
			}	
		
		} else if ((planContext instanceof OptimizationContext) ||
				   (planContext instanceof RemoveContext) ||
				   (planContext instanceof StateChangeContext) || 
				   (planContext instanceof TargetedRelocationContext)) { 
			// too hard to short-circuit this information inside of these situations at this place
		} else if (planContext instanceof CancelPlanReservationContext) {
			// Cancelling a reservation follows the same rule as a compliance check.
			if (isEvacuationPlanGoodEnough(env, ar, new HashSet<PhysicalEntityID>())) {
					Placement curPl = env.getPlacement();
					essentialLogger.finer(METHOD+" evacuation plan good enough shorcircuiting the placement computation");
					return curPl;
			}
		} else {
			// Unknown context types are logged, not rejected, and fall through to the inner
			// adapter.
			sLOGGER.info("Unexpected type of planContext "+planContext.getClass().getName());
		}

		// not short-circuitable, call the inner adapters and respond
		Placement p = _innerAdapter.computePlacement(jobContext, planContext, ar, env, optimizationGoals);
		sLOGGER.info(METHOD+" after frozen AE transformation "+_innerAdapter.getClass().getSimpleName());
		essentialLogger.finer("Performance "+METHOD+" exit");
		return p;
	}
	/**
	 * True only when the repository returns no RESILIENT_VE_AE elements. One such element anywhere
	 * blocks the short-circuit.
	 */
	private boolean isEvacuationPlanGoodEnough(Environment env, 
			AdviceRepository ar, Set<PhysicalEntityID> forbiddenTargetSet) {
		// any resilient VE advice is considered significant at this point
		return ar.getAdviceElements(SetUtil.setOf(AdviceElementType.class,AdviceElementType.RESILIENT_VE_AE),
				null, null, null).size() == 0;
	}

	@SuppressWarnings("unused")
	private boolean isValidPel(PhysicalEntityID peID, VirtualEntityID veID,
			ResilientPlacement currentPlacement, AdviceRepository ar) {
		Set<AdviceElement> antiLocations = ar.getAdviceElements(
				SetUtil.setOf(AdviceElementType.class,AdviceElementType.MAY_NOT_LOCATE_AE),
				SetUtil.setOf(VirtualEntityID.class,veID),
				SetUtil.setOf(PhysicalEntityID.class,peID),
				null);
		if (antiLocations.size() > 0) { // we're not allowed there
			return false;
		}
		Set<AdviceElement> antiCollocations = ar.getAdviceElements(
				SetUtil.setOf(AdviceElementType.class,AdviceElementType.MAY_NOT_COLLOCATE_AE),
				SetUtil.setOf(VirtualEntityID.class,veID),
				null, null);
		Set<VirtualEntityID> inTargetHost = EnvUtil.getVeIdResidentSet(currentPlacement, 
				SetUtil.setOf(PhysicalEntityID.class,peID));
		for (AdviceElement nextACAE : antiCollocations) {
			if (inTargetHost.removeAll(nextACAE.getVirtualEntityIDs())) { 
				// there is at least one antiCollocation set with at least one member on the target host!
				return false;
			}
		}
		return true; // not barred from being there
	}

	/**
	 * Precondition: planContext must be a VsEvacuationContext, or the cast throws
	 * ClassCastException.
	 */
	private boolean shouldShortCircuit(Context planContext) {
		Set<VirtualEntityID> evacSet = ((VsEvacuationContext)planContext).getEvacSet();
		return (evacSet.isEmpty()); // empty set, short circuit
	}
}
