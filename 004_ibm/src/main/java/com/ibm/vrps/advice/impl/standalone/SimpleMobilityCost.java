/*
 * Stores a fixed mobility cost, the reciprocal of an optional standard cost, for getValue and
 * toString.
 */
package com.ibm.vrps.advice.impl.standalone;

import com.ibm.vrps.iface.IMobilityCost;

public class SimpleMobilityCost implements IMobilityCost {

	protected float cost; // This is the mobility cost

	public SimpleMobilityCost(Float standardCost) {
		// Null keeps 1; standard cost 4 gives 0.25.
		this.cost = 1;
		if (standardCost != null)
			this.cost /= standardCost;
	}
	
	public SimpleMobilityCost() {
		this(null);
	}
	
	@Override
	public float getValue() {
		return this.cost;
	}

	@Override
	public String toString() {
		return "Mobility cost: " + this.cost;
	}

}
