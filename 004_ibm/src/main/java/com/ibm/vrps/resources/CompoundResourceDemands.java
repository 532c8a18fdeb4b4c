package com.ibm.vrps.resources;

import com.ibm.vrps.iface.PhysicalEntity;
import com.ibm.vrps.iface.ResourceDemand;
import com.ibm.vrps.iface.ResourceDemands;

/**
 * Describes how to construct a compound resource demands object from other
 * ResourceDemands object. The user builds a compound demand for each resource
 * type similar to the construction of ResourceDemands object for a
 * PhysicalEntity.
 * 
 */
abstract public class CompoundResourceDemands implements ResourceDemand {

	ResourceDemand demand;

	/**
	 * Create a compound demand based on a ResourceDemand. The user can change
	 * the properties of the demand, e.g. multiply/divide by some factor, add a
	 * const etc
	 * 
	 * @param baseDemand
	 *            The base demand (uncompounded). Can be an absolute demand or a
	 *            compound demand
	 */
	public CompoundResourceDemands(ResourceDemand baseDemand) {
		// The base is stored without a check. A null base fails with NullPointerException on the
		// first call.
		demand = baseDemand;
	}

	/**
	 * Without an override, the base demand's value passes through unchanged, so compounds can
	 * nest.
	 */
	@Override
	public Long getDemand(ResourceDemands rd, PhysicalEntity pe) {
		return demand.getDemand(rd, pe);
	}

	/**
	 * The input always comes from the base, even when a subclass changes getDemand.
	 */
	@Override
	public Long getInput() {
		return demand.getInput();
	}

}
