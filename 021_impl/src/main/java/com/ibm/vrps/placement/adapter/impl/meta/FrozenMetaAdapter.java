/*
 * Wraps an inner placement adapter and changes only the advice it sees:
 * SAAdviceUtil.frozenToMayNotLocate derives a new advice repository from the caller's repository
 * and the environment, and the inner adapter computes the placement against that derived
 * repository. The inner adapter's placement is returned as it comes back, with no checks or edits.
 */
package com.ibm.vrps.placement.adapter.impl.meta;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.aefs.pubint.IAdviceElementFactoryService;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.AdvisorID;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementAdapter;
import com.ibm.vrps.model.impl.standalone.SAAdvisorID;
import com.ibm.vrps.standalone.util.SAAdviceUtil;

import java.util.Set;
import java.util.logging.Logger;

/**
 * This class serves as a wrapper for the SA-specific Placement Adapter and provides the logic of 
 * not removing frozen associations.  
 */
 public class FrozenMetaAdapter extends BaseMetaAdapter 
	implements PlacementAdapter
{
	static final Class<FrozenMetaAdapter> sCLASS = FrozenMetaAdapter.class; 
	static final String CLASSNAME = sCLASS.getName();	
	final static Logger sLOGGER = Logger.getLogger("vsilogger.debug");

	protected IAdviceElementFactoryService _aefs;
	protected final AdvisorID _advisorId;
	
	protected final String _reason = "[Soft] locked first attempt";

	/**
	 * The base constructor throws a RuntimeException for a null inner adapter, so that check comes
	 * before the advisor ID and the factory-service lookup here.
	 */
	public FrozenMetaAdapter(PlacementAdapter innerAdapter) {
		super(innerAdapter);
		_advisorId = new SAAdvisorID("FROZEN_META_ADAPTER");
		_aefs  = ServicesFactory.getAdviceElementFactory();		
	}
	
	/**
	 * Transform frozen advice elements into may-not-locate ones,
	 * then compute the placement with the inner adapter.
	 */
	@Override
	public Placement computePlacement(IJobContext jobContext, Context planContext, AdviceRepository ar, 
			Environment env, Set<IPlacementService.OptimizationGoal> optimizationGoals) {
	
		final String METHOD = "computePlacement";
		Logger essentialLogger = jobContext.getLogger();

		essentialLogger.finer("Frozen " + METHOD + " entry");

		// These info lines go to the shared static debug logger, while the entry and exit lines go
		// to the job's own logger at FINER level.
		sLOGGER.info(METHOD + " before frozen AE transformation " + this._innerAdapter.getClass().getSimpleName());
		AdviceRepository preProcessedAr = SAAdviceUtil.frozenToMayNotLocate(ar, env);
		// The inner adapter is handed preProcessedAr, never the caller's ar, so it only sees the
		// transformed advice.
		Placement p = this._innerAdapter.computePlacement(jobContext, planContext, preProcessedAr, env, optimizationGoals);
		sLOGGER.info(METHOD + " after frozen AE transformation " + this._innerAdapter.getClass().getSimpleName());

		essentialLogger.finer("Frozen " + METHOD + " exit");

		return p;
	}		
}
