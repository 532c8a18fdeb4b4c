package com.ibm.ensemble.mobility.schedulers;

import com.ibm.ensemble.mobility.framework.MOperation;
import com.ibm.ensemble.mobility.pubint.IScheduler;

import java.util.Set;

public class SimpleScheduler implements IScheduler
{

	@Override
	public Set<MOperation> filterReadyOps(Set<MOperation> readyOps, Set<MOperation> runningOperations)
	{
		// Returns null for every input and never selects any operations.
		return null;
	}

}
