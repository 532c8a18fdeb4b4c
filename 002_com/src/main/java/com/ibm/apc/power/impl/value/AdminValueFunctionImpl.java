package com.ibm.apc.power.impl.value;

import com.ibm.apc.power.value.ValueFunction;

/**
 * The one an administrator gets without setting any: performance is worth its utility and power
 * costs nothing, so no power is saved at the cost of performance.
 */
public class AdminValueFunctionImpl implements ValueFunction {

	private static final long serialVersionUID = -5473911873404625311L;

	public float getValue(final float utility) {
		return utility;
	}

	public float getPowerPrice() {
		return 0f;
	}

	public AdminValueFunctionImpl deepCopy() {
		return this;
	}

	@Override
	public String toString() {
		return "{AdminValueFunctionImpl}";
	}
}
