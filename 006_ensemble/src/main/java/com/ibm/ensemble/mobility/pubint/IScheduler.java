/*
 * Names the configuration keys for the per-urgency concurrency factors and the contract for
 * choosing which ready operations may start while others are running.
 */
package com.ibm.ensemble.mobility.pubint;

import com.ibm.ensemble.mobility.framework.MOperation;

import java.util.Set;

public interface IScheduler
{

	public static final String URGENT_FACTOR_CONCURRENCY = "mobility.urgent.factor";
	public static final String NORMAL_FACTOR_CONCURRENCY = "mobility.normal.factor";
	public static final String OPTIMIZE_FACTOR_CONCURRENCY = "mobility.optimize.factor";

	public Set<MOperation> filterReadyOps(Set<MOperation> readyOps, Set<MOperation> runningOperations);
	
}
