package com.ibm.apc.power.impl.value;

import com.ibm.apc.power.value.ValueFunction;

/**
 * As SimpleValueFunctionImpl (worth k for each unit of utility above u0, one unit of power worth
 * cost), but a drop of up to deltaU below u0 is only counted at pPercent per cent of k; a drop
 * beyond that counts in full again.
 */
public class BetterValueFunctionImpl implements ValueFunction {

	private static final long serialVersionUID = 6670734529851930553L;

	private final float u0;
	private final float deltaU;
	private final float pPercent;
	private final float k;
	private final float cost;

	public BetterValueFunctionImpl(final float u0, final float deltaU, final float pPercent, final float k, final float cost) {
		this.u0 = u0;
		this.deltaU = deltaU;
		this.pPercent = pPercent;
		this.k = k;
		this.cost = cost;
	}

	public float getValue(final float utility) {
		if (utility >= u0) {
			return k * (utility - u0);
		}
		final float tolerated = Math.min(u0 - utility, deltaU);
		return -k * (tolerated * pPercent / 100f + (u0 - utility - tolerated));
	}

	public float getPowerPrice() {
		return cost;
	}

	public BetterValueFunctionImpl deepCopy() {
		return this;
	}

	@Override
	public String toString() {
		return "{BetterValueFunctionImpl u0=" + u0 + ", deltaU=" + deltaU + ", pPercent=" + pPercent + ", k=" + k + ", cost=" + cost + "}";
	}
}
