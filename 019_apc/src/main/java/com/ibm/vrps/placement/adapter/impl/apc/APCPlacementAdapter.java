/*
 * Computes a placement of virtual entities onto physical entities by running a one-shot APC
 * solver. computePlacement extends the environment and advice with unplaced hosts and passes them
 * to the shim factory. It then builds the solver through initAPCSolver, which wraps them in an
 * APCAdapterEnvironment that shares an IDMapper reference. After the solver fires,
 * placementFromPlaceMap walks the output place map, uses that mapper to turn names back into VE
 * and PE IDs, and records one placement element per placed VE.
 */
package com.ibm.vrps.placement.adapter.impl.apc;

import com.ibm.apc.configuration.APCConfiguration;
import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.solver.APCSolvePlacementProblem;
import com.ibm.apc.solver.oneshot.APCOneShotSolverImpl;
import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.hcup.util.Reference;
import com.ibm.hcup.util.SimpleReference;
import com.ibm.hcup.util.TimeMesurement;
import com.ibm.vespa.util.time.VSPTimeBridge;
import com.ibm.vespa.util.token.impl.VSPTokenSimpleImpl;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementAdapter;
import com.ibm.vrps.iface.ResourceDemands;
import com.ibm.vrps.iface.ResourceType;
import com.ibm.vrps.iface.ResourceValues;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAPlacementElement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;
import com.ibm.vrps.placement.adapter.impl.apc.resources.APCResourceAdapter;
import com.ibm.vrps.placement.adapter.impl.apc.shim.EnsembleShimFactory;
import com.ibm.vrps.resources.ReservationDemands;
import com.ibm.vrps.standalone.util.SAAdviceUtil;
import com.ibm.vrps.standalone.util.UnplacedHostAdder;
import com.ibm.vrps.util.AdviceUtil;

import java.util.Collection;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

public class APCPlacementAdapter implements PlacementAdapter {
	/**
	 * Origin ID handed to the APCAdapterEnvironment for this adapter's solver runs.
	 */
	protected static final int APC_ORIGIN_ID = 0;

	private static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	private static String CLASS = APCPlacementAdapter.class.getName();

	/**
	 * Synchronized on the adapter instance, so one instance runs only one solve at a time.
	 */
	@Override
	public synchronized Placement computePlacement(IJobContext jobContext, Context planContext, AdviceRepository ar,
			Environment env, Set<IPlacementService.OptimizationGoal> optimizationGoals) {
		String METHOD = "computePlacement";
		Logger essentialLogger = jobContext.getLogger(); 
		
		essentialLogger.finer(CLASS+" " + METHOD + " entry");

		// Handle unplaced hosts: extend the environment and the advice with them
		Environment extEnv = UnplacedHostAdder.addUnplacedHosts(env, null);
		// The extended environment, not the caller's, is used from here on, so the solver and the
		// conversion back both see the added unplaced hosts.
		AdviceRepository extAR = UnplacedHostAdder.addUnplacedHostAdvice(extEnv, ar, true, false);

		// Init base data
		EnsembleShimFactory.setBaseData(extEnv, extAR);

		// Create the APC solver
		Reference<IDMapper> idMapRef = new SimpleReference<IDMapper>();
		
		if ( essentialLogger.isLoggable(Level.FINEST) ) {
		    essentialLogger.finest("AEs used for APC:\n" + AdviceUtil.toString(extAR));
		}
		
		boolean useEnergy = isEnergyUsed(optimizationGoals);
		
		// The same idMapRef is read after solving, so both steps must use this one reference.
		APCSolvePlacementProblem apcSolver = initAPCSolver(jobContext, idMapRef, extEnv, extAR, useEnergy);
		
		// Execute the solver
		InAndOutPlaceMaps iopm = null;
		// An APCException from the solver is logged and rethrown unchecked, so the code below runs
		// only once a result exists.
		try {
			TimeMesurement timeMesurement = new TimeMesurement();
			timeMesurement.startMeasurement();
			essentialLogger.finer(APCSolvePlacementProblem.class.getName() + " fire entry");
		    iopm = apcSolver.fire();
			essentialLogger.finer(APCSolvePlacementProblem.class.getName() + " fire exit");
			sLOGGER.info(METHOD + " APC FIRE PHASE duration  = " + timeMesurement.measureTime());
		} catch (APCException e) {
			sLOGGER.info("APC Raised exception: " + e);
			throw new RuntimeException(e);
		} 
			
		// Get the output map
		PlaceMap outputPM = iopm.getOutMap();
		
		if ( essentialLogger.isLoggable(Level.FINEST) ) {
		    essentialLogger.finest("APC output map:");
		    essentialLogger.finest(APCAdapterUtil.outputPlaceMapToString(outputPM));
		}

		// Convert to placement
		Placement pl = placementFromPlaceMap(extEnv, outputPM, idMapRef.getTarget(), extAR, false);
		
		essentialLogger.finer(CLASS+ " " + METHOD + " exit");

		return pl;
	}		
	
	/**
	 * Returns true as soon as any goal has the ENERGY type; an empty set gives false.
	 */
	protected boolean isEnergyUsed(Set<IPlacementService.OptimizationGoal> optimizationGoals) {
		for ( IPlacementService.OptimizationGoal og : optimizationGoals ) {
			if ( og.getGoalType() == IPlacementService.OptimizationGoalType.ENERGY ) {
				return true;
			}
		}
		return false;
	}

	protected APCSolvePlacementProblem initAPCSolver(
			IJobContext jobContext, Reference<IDMapper> idMapRef, Environment env, AdviceRepository ar, boolean useEnergy) {
		final APCAdapterEnvironment apcEnv = new APCAdapterEnvironment(jobContext, APC_ORIGIN_ID, idMapRef, env, ar, useEnergy);
		final APCConfiguration config = apcEnv.getAPCConfiguration();
		
		final VSPTimeBridge timeBridge = apcEnv.accessTimeBridge();
		
		// The solver is given the time bridge's current date; the two null arguments are passed
		// through as they stand.
		final APCOneShotSolverImpl.APCOneShotSolverImplFactory apcSolverFactory = new APCOneShotSolverImpl.APCOneShotSolverImplFactory(apcEnv, config, null, null, timeBridge.getDate());
		
        final APCOneShotSolverImpl apcSolver = apcSolverFactory.create(new VSPTokenSimpleImpl(null));
        
        return apcSolver;
	}
	
	/**
	 * A VE is skipped if its application instance has no VE ID or if its container sits on an
	 * unplaced host. So VEs that APC leaves on an unplaced host do not appear in the returned
	 * placement.
	 */
	protected Placement placementFromPlaceMap(Environment env, PlaceMap outMap, IDMapper mapper, AdviceRepository extAR, boolean allowReallocation) {
		String METHOD = "placementFromPlaceMap";
		SAResilientPlacement pl = new SAResilientPlacement(env.getEnvironmentName());

		// Loop through app instances
		Collection<ApplInstance> applInstColl = outMap.getApplInstList();
		for (ApplInstance ai: applInstColl) {
			// Get VEID
			VirtualEntityID veID = mapper.applNameToVEID(ai.getPrimName());
			if (veID == null) {
				sLOGGER.logp(Level.FINE, CLASS, METHOD, "Appl Instance: " + ai.getPrimName() +
						"Is not mapped to a VE ID - skipping");
				continue;
			}			
			// Two hops lead to the PE: the application instance names its container instance, and
			// that container names the instance the mapper resolves to a PE ID.
			CntrInstance ci = outMap.getCntrInst(ai.getContainingInstName());
			PhysicalEntityID peID = mapper.cntrInstNameToPEID(ci.getContainingInstName());
			if (UnplacedHostAdder.isUnplacedPEID(peID)) {
				// Skip unplaced host
				continue;
			}
			
			// Every resource starts at zero, and only positive solver allocations overwrite it.
			// For example, a solver allocation of 0 for one resource type leaves that type at 0.
			ResourceValues allocation = new ResourceValues(0L);
			
			if (allowReallocation) {
				for (ResourceType rt: ResourceType.values()) {
					APCResourceAdapter ra = APCResourceAdapter.getAdapter(rt);
					long resAlloc = ra.getAllocation(ai, ci, outMap.getExtantDemands());
					if (resAlloc > 0) {
						allocation = allocation.setValue(rt, resAlloc);
					}							
					
				}
			}
			else {
				allocation = SAAdviceUtil.getMinimumDemand(veID, extAR);
			}
			
			// If host is not supported we have to adjust the allocation here
			allocation = adjustAllocationByDemands(allocation, env, peID);
			
			
			// Add PEids to PlacementElement
			pl.addPlacementElement(true, new SAPlacementElement(veID, peID, allocation));
		}
		
		return pl;
	}

	/**
	 * The allocation is wrapped as reservation demands and evaluated against the target PE looked
	 * up in the given environment.
	 */
	protected ResourceValues adjustAllocationByDemands(ResourceValues allocation, Environment env, PhysicalEntityID peID) {
		PhysicalEntity pe = env.getPhysicalConfiguration().getPE(peID);
		ResourceDemands rd = new ReservationDemands(allocation);
		return rd.getDemands(pe);
	}

}
