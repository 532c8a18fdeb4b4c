package com.ibm.vrps.placement.adapter.impl.meta;

import com.ibm.avsm.planning.iface.Context;
import com.ibm.avsm.planning.iface.IJobContext;
import com.ibm.ensemble.common.nbb.pubint.IPlacementService;
import com.ibm.vrps.iface.AdviceRepository;
import com.ibm.vrps.iface.Environment;
import com.ibm.vrps.iface.Placement;
import com.ibm.vrps.iface.PlacementAdapter;

import java.util.Set;

/**
 * Adapter that delegates the execution to an inner adapter
 * and returns its results. 
 * The default behavior for the computePlacement() method is to
 * throw a RuntimeException !
 */
 public abstract class BaseMetaAdapter implements PlacementAdapter {
	
	/**
	 * The wrapped adapter that every meta-adapter delegates to; set only by the constructor, which
	 * rejects null.
	 */
	protected PlacementAdapter _innerAdapter;
	
	protected BaseMetaAdapter(PlacementAdapter innerAdapter) {
		// Checked here so subclasses can call the inner adapter without their own null checks.
		if (innerAdapter == null) {
			throw new RuntimeException("The inner adapter cannot be NULL");			
		}
		this._innerAdapter = innerAdapter;
	}

	/**
	* Default behavior: throw a RuntimeException
	*/
	@Override
	public Placement computePlacement(IJobContext jobContext, Context planContext, AdviceRepository ar, Environment env, 
			Set<IPlacementService.OptimizationGoal> optimizationGoals) {
		// Subclasses must override this; a meta-adapter that does not fails on every call.
		throw new RuntimeException("No default behavior for meta-adapters!");
	}
}
