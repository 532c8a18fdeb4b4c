package com.ibm.apc.brain.mapping.application.instances;

import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.demand.Demand;

import java.util.Comparator;

/**
 * Orders application instances by descending demand: the one with the most of the demand first;
 * instances with as much are ordered by name, so none is lost from a sorted set.
 */
public class CompareApplInstDemand implements Comparator<ApplInstance> {

	private final Demand demand;

	public CompareApplInstDemand(final Demand demand) {
		this.demand = demand;
	}

	public int compare(final ApplInstance a, final ApplInstance b) {
		int retVal = Float.compare(b.getDemand(demand), a.getDemand(demand));
		if (retVal == 0) {
			retVal = a.getInstName().toString().compareTo(b.getInstName().toString());
		}
		return retVal;
	}
}
