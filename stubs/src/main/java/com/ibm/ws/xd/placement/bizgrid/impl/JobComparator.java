/*
 * Stand-in for the batch scheduler's job ordering: more important jobs (lower level) first, then those that
 * would get less utility at full speed.
 */
package com.ibm.ws.xd.placement.bizgrid.impl;

import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;

import java.io.Serializable;
import java.util.Comparator;

public class JobComparator implements Comparator<JobForPlacement>, Serializable {

	private static final long serialVersionUID = 1L;

	private final JobComparatorUtsOnly byUtility = new JobComparatorUtsOnly();

	public int compare(final JobForPlacement a, final JobForPlacement b) {
		final int byImportance = a.getImportanceLevel() - b.getImportanceLevel();
		return (byImportance != 0) ? byImportance : byUtility.compare(a, b);
	}

	@Override
	public String toString() {
		return "JobComparator";
	}
}
