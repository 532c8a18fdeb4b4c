package com.ibm.apc.placemap.artefacts;

import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;

import java.util.Comparator;

/**
 * A group of long-running jobs, ordered by a job comparator.
 */
public interface ApplGroupLongRunning extends ApplGroup {

	/**
	 * In milliseconds.
	 */
	long getControlCycleLength();

	Comparator<JobForPlacement> getJFPComparator();
}
