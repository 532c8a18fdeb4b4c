/*
 * Holds one machine's cost function and preparation time, both null until set; deepCopy gives an
 * independent holder, and toString writes "(none)" for any value not set.
 */
package com.ibm.apc.amp.data.impl;

import com.ibm.apc.amp.data.APCAMPData;
import com.ibm.vespa.util.math.VSPScalarFunction;

/**
 * Power data of one physical machine. Its text is read back by the replayer
 * ("costF=" and "prepTime=", "(none)" when not set).
 */
public class APCAMPDataImpl implements APCAMPData {

	private static final long serialVersionUID = -6420166125513633566L;

	private VSPScalarFunction costFunction = null;
	private Float prepTime = null;

	public VSPScalarFunction getCostFunction() {
		return costFunction;
	}

	public void setCostFunction(final VSPScalarFunction costFunction) {
		this.costFunction = costFunction;
	}

	public Float getEstimatedPrepTime() {
		return prepTime;
	}

	public void setEstimatedPrepTime(final Float prepTime) {
		this.prepTime = prepTime;
	}

	/**
	 * Boxes the value and delegates, so both setters store into the same field.
	 */
	public void setEstimatedPrepTime(final float prepTime) {
		setEstimatedPrepTime(Float.valueOf(prepTime));
	}

	public APCAMPDataImpl deepCopy() {
		final APCAMPDataImpl retVal = new APCAMPDataImpl();
		// A null cost function stays null; otherwise it is copied through its own deepCopy. The
		// boxed Float can be shared because Float is immutable.
		retVal.costFunction = (costFunction == null) ? null : costFunction.deepCopy();
		retVal.prepTime = prepTime;
		return retVal;
	}

	@Override
	public String toString() {
		return "{APCAMPDataImpl costF=" + (costFunction == null ? "(none)" : costFunction.toString()) + ", prepTime="
				+ (prepTime == null ? "(none)" : prepTime.toString()) + "}";
	}
}
