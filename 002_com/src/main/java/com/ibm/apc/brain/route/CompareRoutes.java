package com.ibm.apc.brain.route;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.ExtantDemands;

import java.util.Comparator;

/**
 * Orders routes cheapest first: fewer containers to start, then less of the driving load
 * independent demand (memory), then less of the driving load dependent demand (CPU); routes
 * that are still level are told apart by what they start (routes that start the same are one).
 */
public class CompareRoutes implements Comparator<Route> {

	private final Demand lid;
	private final Demand ld;

	public CompareRoutes(final ExtantDemands extantDemands) {
		this.lid = extantDemands.getDrivingLIDdemand();
		this.ld = extantDemands.getDrivingLDdemand();
	}

	public int compare(final Route a, final Route b) {
		int retVal = a.getRouteLength() - b.getRouteLength();
		if ((retVal == 0) && (lid != null)) {
			retVal = Float.compare(a.getDemand(lid), b.getDemand(lid));
		}
		if ((retVal == 0) && (ld != null)) {
			retVal = Float.compare(a.getDemand(ld), b.getDemand(ld));
		}
		if (retVal == 0) {
			retVal = a.toString().compareTo(b.toString());
		}
		return retVal;
	}
}
