package com.ibm.apc.power.impl.value;

import com.ibm.apc.power.value.ValueFunction;

/**
 * Worth k for each unit of utility above u0 (and as much less below it); one unit of power is
 * worth cost.
 */
public class SimpleValueFunctionImpl implements ValueFunction {

	private static final long serialVersionUID = 4219463407213497017L;

	private final float u0;
	private final float k;
	private final float cost;

	public SimpleValueFunctionImpl(final float u0, final float k, final float cost) {
		this.u0 = u0;
		this.k = k;
		this.cost = cost;
	}

	public float getValue(final float utility) {
		return k * (utility - u0);
	}

	public float getPowerPrice() {
		return cost;
	}

	public SimpleValueFunctionImpl deepCopy() {
		return this;
	}

	@Override
	public String toString() {
		return "{SimpleValueFunctionImpl u0=" + u0 + ", k=" + k + ", cost=" + cost + "}";
	}
}
