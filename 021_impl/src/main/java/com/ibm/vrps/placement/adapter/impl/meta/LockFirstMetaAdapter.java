package com.ibm.vrps.placement.adapter.impl.meta;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.northboundbroker.result.JobUtilities;
import com.ibm.hcup.util.TimeMesurement;
import com.ibm.hcup.util.collections.SetUtil;
import com.ibm.vrps.advice.impl.standalone.SAAdviceRepository;
import com.ibm.vrps.ae.iface.AdviceElement;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdviceRigorType;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.ResilientPlacement;
import com.ibm.vrps.iface.PlacementAdapter;
import com.ibm.vrps.iface.ValidationEngine;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This class serves as a wrapper for the SA-specific Placement Adapter and provides the logic of 
 * first attempting to solve with soft-locked VEs kept at their current location [PHASE I] and 
 * if that does not produce a valid solution, repeating the computePlacement request with the
 * original advice [PHASE II].  
 */
 public class LockFirstMetaAdapter extends BaseMetaAdapter 
	implements PlacementAdapter
{
	static final Class<LockFirstMetaAdapter> sCLASS = LockFirstMetaAdapter.class; 
	static final String CLASSNAME = sCLASS.getName();	
	final static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	
	protected ValidationEngine _valEng;
	protected IAdviceElementFactoryService _aefs;
	
	public static final AdvisorID _advisorId = new SAAdvisorID("LOCK_FIRST_META_ADAPTER");
	
	protected final String _reason = "[Soft] locked first attempt";

	public LockFirstMetaAdapter(ValidationEngine valEng, PlacementAdapter innerAdapter) {
		super(innerAdapter);
		if (valEng == null) {
			throw new RuntimeException("The Validation Engine cannot be NULL");
		}
		_valEng = valEng;
		_aefs  = ServicesFactory.getAdviceElementFactory();			
	}
	
	/**
	 * Constructor version using Ensemble Service Factory 
	 * ...to get the singleton instances  :-(
	 */
	public LockFirstMetaAdapter(PlacementAdapter innerAdapter) {
		super(innerAdapter);
		_valEng = ServicesFactory.getValidationEngine();
		_aefs  = ServicesFactory.getAdviceElementFactory();			
	}
	
	/**
	 * Add hard LockedVE constraints for all soft-locked VEs,
	 * and try to compute a placement. If unsuccessful,
	 * re-solve with the original advice.
	 */
	@Override
	public Placement computePlacement(IJobContext jobContext, Context planContext, AdviceRepository ar, 
			Environment env, Set<IPlacementService.OptimizationGoal> optimizationGoals) {
	
		final String METHOD = "computePlacement";
		Logger essentialLogger = jobContext.getLogger();
		
		TimeMesurement timeMeasurement = new TimeMesurement(METHOD);
		
		// first try to solve with all soft pinning constraints in place
		Set<VirtualEntityID> softLockedVEIDs = getSoftLockedVEIDs(ar);
		if (softLockedVEIDs.size() > 0) {
			Placement phaseOnePlacement = getPhaseOnePlacement(ar, softLockedVEIDs, jobContext, planContext, env, optimizationGoals);
			if (phaseOnePlacement != null) {
				sLOGGER.info(CLASSNAME + " " + METHOD + " " + timeMeasurement.getMesureString());
				return phaseOnePlacement;
			}
		}
		
		// no usable phase I placement: solve with the original advice
        essentialLogger.finer("LockFirst PHASE II - Solve as-is");
		timeMeasurement.getMeasureStringAndRestart("Phase II");
		
		Placement p = this._innerAdapter.computePlacement(jobContext, planContext, ar, env, optimizationGoals);
		
		sLOGGER.info(METHOD + " PHASE II duration for " + this._innerAdapter.getClass().getSimpleName() + " = " + timeMeasurement.measureTime());
		essentialLogger.finer("LockFirst PHASE II - Done");
		
		return p;
	}		

	/**
	 * Phase I: try to solve with all soft-locked VEs kept at their current location
	 * The solution returned will be checked against validation and return if valid, 
	 * or if relocations are not allowed.
	 * If invalid and relocations are allowed, return null.
	 * 
	 * @return placement or null if more relocations are needed in Phase II 
	 */
	private Placement getPhaseOnePlacement(AdviceRepository ar, 
			Set<VirtualEntityID> softLockedVEIDs, 
			IJobContext jobContext, 
			Context planContext, 
			Environment env, 
			Set<IPlacementService.OptimizationGoal> optimizationGoals) 
	{	
		final String METHOD = "getPhaseOnePlacement";		
		Logger essentialLogger = jobContext.getLogger();
		
		essentialLogger.finer("LockFirst PHASE I - Hard locking all soft-locked VEs");
		
		SAAdviceRepository saar = new SAAdviceRepository(ar);
		// One REQUIRE lock covers all soft-locked VEs. The uninstall below selects only WANT-rigor
		// locks from ar, so this new element is not among them.
		saar.install(_aefs.getLockedVirtualEntityAE(AdviceRigorType.REQUIRE, _advisorId, softLockedVEIDs, _reason));
		saar.uninstallAll(ar.getAdviceElements(
				SetUtil.setOf(AdviceElementType.class, AdviceElementType.LOCKED_VE_AE),
				null, 
				null,
				null,
				SetUtil.setOf(AdviceRigorType.class, AdviceRigorType.WANT)
				));

		Placement p = this._innerAdapter.computePlacement(jobContext, planContext, saar, env, optimizationGoals);
		
		sLOGGER.info(METHOD + " PHASE I duration for " + this._innerAdapter.getClass().getSimpleName());
		
		// if relocations are not allowed, the Phase I solution is returned as-is
		
		if (JobUtilities.areRelocationsAllowed(jobContext) == false) {
			essentialLogger.finer("LockFirst OVERRIDE - relocations are not authorized, return the PHASE I placement");
			return p;
		}		

		try {
			// Validation runs against the caller's ar, not the hard-locked repository, so success
			// means the placement passes the original advice.
			_valEng.validatePlacement(null, planContext, (ResilientPlacement) p, env.getPlacement(), null, env, ar, true, true, false);
			essentialLogger.finer("LockFirst PHASE I - Validated");
			return p;
		} catch (InvalidPlacementException ipe) {
			sLOGGER.info(METHOD + " LockFirst PHASE I return null because of " + ipe);
			return null;
		}
	}

	/**
	 * Collects the VEs of every LOCKED_VE_AE with WANT rigor. A VE named by several elements
	 * appears once, and an empty set means no soft locks.
	 */
	protected Set<VirtualEntityID> getSoftLockedVEIDs(AdviceRepository ar) {
		Set<VirtualEntityID> retVEIDs = new HashSet<VirtualEntityID>();
		Set<AdviceElement> softLockedAEs = ar.getAdviceElements(
				SetUtil.setOf(AdviceElementType.class, AdviceElementType.LOCKED_VE_AE),
				null, 
				null,
				null,
				SetUtil.setOf(AdviceRigorType.class, AdviceRigorType.WANT)
				);
		for (AdviceElement ae: softLockedAEs) {
			retVEIDs.addAll(ae.getVirtualEntityIDs());
		}
		return retVEIDs;
	}	
}
