package com.ibm.ensemble.mobility.pubint;

import com.ibm.ensemble.common.mobility.framework.MOperation;

import java.util.List;
import java.util.Set;

/**
 * Scheduler Interface
 *
 */
public interface IScheduler {
	/**
	 * Property keys naming the concurrency factor for each urgency type. Only the key strings are
	 * defined here.
	 */
	public static final String  URGENT_FACTOR_CONCURRENCY = "mobility.urgent.factor";
	public static final String NORMAL_FACTOR_CONCURRENCY = "mobility.normal.factor";
	public static final String OPTIMIZE_FACTOR_CONCURRENCY = "mobility.optimize.factor";
	
	/**
	 * return list of all ready Operations, which can be scheduled among a list of Ops
	 * @param readyList - a list of operation who's dependencies are satisfied
	 * @param activeList - a list of active operations
	 * @return complete list of ready operations (next and active)
	 */
	public List<MOperation> filterReadyOps( List<MOperation> readyList, Set<MOperation> activeList);

	/**
	 * return list of all ready Operations, which can be scheduled among a list of Ops, which were enqueued
	 * @param readyList - a list of operation who's dependencies are satisfied
	 * @param activeList - a list of active operations
	 * @param enqueuedOps - a list of enqueued operations
	 * @return complete list of ready operations (next and active)
	 */
	public List<MOperation> filterReadyOps( List<MOperation> readyList, Set<MOperation> activeList, Set<MOperation> enqueuedOps);

	
}
