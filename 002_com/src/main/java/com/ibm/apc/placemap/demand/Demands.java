package com.ibm.apc.placemap.demand;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * Amounts of each demand (a demand not set reads as 0). Containers hold their capacities as
 * negative amounts.
 */
public interface Demands extends VSPDeepCopyable<Demands>, Serializable {

	/**
	 * One demand and its amount, while walking the demands that are set.
	 */
	interface DemandValPair {
		Demand getDemand();

		float getVal();
	}

	float getDemand(Demand demand);

	boolean haveDemand(Demand demand);

	/**
	 * Setting 0 or NaN removes the demand.
	 */
	void setDemand(Demand demand, float value);

	Demands deepCopy();

	/**
	 * @return the first demand that is set, or null.
	 */
	DemandValPair getFirst();

	/**
	 * @return the demand set after the given one, or null.
	 */
	DemandValPair getNext(DemandValPair pair);
}
