/*
 * Implements the scheduler contract with both filter methods returning null for any input, so this
 * scheduler selects no operations itself.
 */
package com.ibm.ensemble.mobility.schedulers;

import com.ibm.ensemble.common.mobility.framework.MOperation;
import com.ibm.ensemble.mobility.pubint.IScheduler;

import java.util.List;
import java.util.Set;

public class SimpleScheduler implements IScheduler
{

	@Override
	public List<MOperation> filterReadyOps(List<MOperation> readyOps, Set<MOperation> runningOperations)
	{
		return null;
	}

	@Override
	public List<MOperation> filterReadyOps(List<MOperation> readyOps, Set<MOperation> runningOperations, Set<MOperation> enqueuedOps)
	{
		return null;
	}

}
