package com.ibm.vrps.placement.adapter.impl.meta;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJob;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.context.HostEvacuationContext;
import com.ibm.ensemble.common.context.VsEvacuationContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.PhysicalEntityID;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementAdapter;
import com.ibm.vrps.iface.PlacementElement;
import com.ibm.vrps.iface.ValidationEngine;
import com.ibm.vrps.iface.VirtualEntityID;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.model.impl.standalone.SAPlacementElement;
import com.ibm.vrps.model.impl.standalone.SAResilientPlacement;

import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

/**
 * This class serves as a wrapper for the SA-specific Placement Adapter and provides the logic of 
 * stickiness: when remaining on the host is allowed, evacuated VEs that the inner adapter
 * did not place are kept at their current location.
 */
public class EvacuationMetaAdapter extends BaseMetaAdapter 
	implements PlacementAdapter
{
	static final Class<EvacuationMetaAdapter> sCLASS = EvacuationMetaAdapter.class; 
	static final String CLASSNAME = sCLASS.getName();	
	final static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	
	protected ValidationEngine _valEng;

	protected IAdviceElementFactoryService _aefs;
	protected final AdvisorID _advisorId;
	
	protected final String _reason = "[Soft] evacuation";

	public EvacuationMetaAdapter(ValidationEngine valEng, PlacementAdapter innerAdapter) {
		super(innerAdapter);
		if (valEng == null) {
			throw new RuntimeException("The Validation Engine cannot be NULL");
		}
		_advisorId = new SAAdvisorID("EVAC_META_ADAPTER");
		_valEng = valEng;
		_aefs  = ServicesFactory.getAdviceElementFactory();	
	}
	
	/**
	 * Constructor version using Ensemble Service Factory 
	 * ...to get the singleton instances  :-(
	 */
	public EvacuationMetaAdapter(PlacementAdapter innerAdapter) {
		super(innerAdapter);
		_advisorId = new SAAdvisorID("EVAC_META_ADAPTER");
		_valEng = ServicesFactory.getValidationEngine();
		_aefs  = ServicesFactory.getAdviceElementFactory();			
	}

	@Override
	public Placement computePlacement(IJobContext jobContext, Context planContext, AdviceRepository ar, Environment env, 
			Set<IPlacementService.OptimizationGoal> optimizationGoals) {

		final String METHOD = "computePlacement";
		
		Logger essentialLogger = jobContext.getLogger();
		essentialLogger.finer("Evacuation " + METHOD + " entry");

		// The inner adapter runs first with unchanged inputs. The stickiness logic below only adds
		// elements for VEs it left unplaced, and never moves what it placed.
		Placement p = _innerAdapter.computePlacement(jobContext, planContext, ar, env, optimizationGoals);
		
		// The job property must hold a HashSet of qualifiers, or the cast fails. Without a
		// qualifier set or without ALLOW_REMAIN_ON_HOST, the inner result is returned untouched.
		@SuppressWarnings("unchecked")
		HashSet<IJob.InvocationQualifier> qualifiers = (HashSet<IJob.InvocationQualifier>) jobContext.getJob().getProperty(IJob.Property.INVOCATION_QUALIFIERS);		
		if (qualifiers != null && qualifiers.contains(IJob.InvocationQualifier.ALLOW_REMAIN_ON_HOST)) {
			// return the old evacSet placements that is no longer relevant in the new computePlacement  
			if (planContext instanceof VsEvacuationContext) {
				// VE evacuation: each evacuated VE the inner adapter did not place is copied from
				// the current environment placement, so it keeps its present host. Context types
				// other than the two handled here get no stickiness.
				for (VirtualEntityID veId: ((VsEvacuationContext)planContext).getEvacSet()) {
					PlacementElement pel = p.getVEPlacementElement(veId);
					if (pel == null) {
						// The copy comes from env's current placement, not the new one. The cast
						// below requires the inner adapter to return an SAResilientPlacement.
						PlacementElement newPel = new SAPlacementElement(env.getPlacement().getVEPlacementElement(veId),true);						
						((SAResilientPlacement)p).addPlacementElement(true, newPel); // no need for re-sync log as it is just an update of the evacuated host			
					}
				}	
			} else if(planContext instanceof HostEvacuationContext) {
				// Host evacuation: every VE currently on an evacuated host is checked, and those
				// the inner adapter did not place remain on that host.
				for (PhysicalEntityID peId: ((HostEvacuationContext)planContext).getEvacSet()) {
					for (PlacementElement pel: env.getPlacement().getPlacementElementsByPE(peId)) {
						PlacementElement retPel = p.getVEPlacementElement(pel.getVEID());
						if (retPel == null) {
							PlacementElement newPel = new SAPlacementElement(pel,true);						
							((SAResilientPlacement)p).addPlacementElement(true, newPel); // no need for re-sync log as it is just an update of the evacuated host			
						}
					}	
				}							
			}
		}
		
		essentialLogger.finer("Evacuation " + METHOD + " exit");
		return p;
	}
}
