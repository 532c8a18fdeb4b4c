/*
 * Stand-in for the batch scheduler's job ordering: jobs that would get less utility at full speed
 * come first; of those as urgent, the one with the earlier completion goal.
 */
package com.ibm.ws.xd.placement.bizgrid.impl;

import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;

import java.io.Serializable;
import java.util.Comparator;

public class JobComparatorUtsOnly implements Comparator<JobForPlacement>, Serializable {

	private static final long serialVersionUID = 1L;

	public int compare(final JobForPlacement a, final JobForPlacement b) {
		final int byUtility = Float.compare(bestUtility(a), bestUtility(b));
		final int byGoal = a.getCompletionTimeGoal().compareTo(b.getCompletionTimeGoal());
		return (byUtility != 0) ? byUtility : ((byGoal != 0) ? byGoal : a.getJobID().compareTo(b.getJobID()));
	}

	static float bestUtility(final JobForPlacement j) {
		return j.getUtilityFunction().getUtility(j.getUtilityFunction().getMaxAllocation());
	}

	@Override
	public String toString() {
		return "JobComparatorUtsOnly";
	}
}
