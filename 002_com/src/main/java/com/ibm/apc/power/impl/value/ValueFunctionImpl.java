package com.ibm.apc.power.impl.value;

import com.ibm.apc.power.value.ValueFunction;

/**
 * Worth noUsers times what one user's performance is worth: v0 at utility 0, rising in a straight
 * line to v1 at utility 1; one unit of power is worth k.
 */
public class ValueFunctionImpl implements ValueFunction {

	private static final long serialVersionUID = -2086319464207356212L;

	private final float noUsers;
	private final float k;
	private final float v0;
	private final float v1;

	public ValueFunctionImpl(final float noUsers, final float k, final float v0, final float v1) {
		this.noUsers = noUsers;
		this.k = k;
		this.v0 = v0;
		this.v1 = v1;
	}

	public float getValue(final float utility) {
		return noUsers * (v0 + (v1 - v0) * utility);
	}

	public float getPowerPrice() {
		return k;
	}

	public ValueFunctionImpl deepCopy() {
		return this;
	}

	@Override
	public String toString() {
		return "{ValueFunctionImpl noUsers=" + noUsers + ", k=" + k + ", v0=" + v0 + ", v1=" + v1 + "}";
	}
}
