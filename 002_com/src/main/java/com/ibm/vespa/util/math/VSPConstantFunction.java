/*
 * Represents a constant function over the whole real line: evaluate returns the stored value for
 * any x, the derivative is 0, the range is that single point and inverse is always NaN. The
 * constructor and the setter reject NaN and infinite values, and the no-argument form gives 0.
 */
package com.ibm.vespa.util.math;

/**
 * A function that returns the same value for all x.
 */
public class VSPConstantFunction implements VSPScalarFunction {

	private static final long serialVersionUID = -2089403413717394992L;
	
	private double value = 0.0;
	
	public VSPConstantFunction() {
		super();
	}
	
	public VSPConstantFunction(double value) {
		if (Double.isNaN(value)) {
			throw new IllegalArgumentException("value cannot be NaN");
		}
		if (Double.isInfinite(value)) {
			throw new IllegalArgumentException("value cannot be infinite");
		}
		this.value = value;
	}
	
	/**
	 * There is no null check, so a null f throws NullPointerException when its field is read.
	 */
	public VSPConstantFunction(VSPConstantFunction f) {
		this.value = f.value;
	}

	public double getValue() {
		return this.value;
	}
	
	public void setValue(double value) {
		if (Double.isNaN(value)) {
			throw new IllegalArgumentException("value cannot be NaN");
		}
		if (Double.isInfinite(value)) {
			throw new IllegalArgumentException("value cannot be infinite");
		}
		this.value = value;
	}
	
	public double derivative(double x) {
		return 0.0;
	}

	public double evaluate(double x) {
		return this.value;
	}

	public VSPScalarInterval getDomain() {
		return VSPScalarInterval.unboundedInterval();
	}

	public VSPScalarInterval getRange() {
		return VSPScalarInterval.singlePoint(this.value);
	}

	public double inverse(double y) {
		return Double.NaN;
	}

	public boolean isDifferentiable() {
		return true;
	}

	public boolean isInvertible() {
		return false;
	}

	public String toVerboseString(String linePrefix) {
		StringBuilder sb = new StringBuilder("{");
		// getSimpleName reports the runtime class, so a subclass shows its own name; linePrefix is
		// not used.
		sb.append(getClass().getSimpleName());
		sb.append(" value=").append(getValue());
		sb.append("}");
		return sb.toString();
	}

	public VSPConstantFunction deepCopy() {
		return new VSPConstantFunction(this);
	}

	public void contributeTo(VSPScalarFunctionAggregator aggregator) {
		// Passes this instance itself rather than a deep copy.
		aggregator.addConstantTerm(this);
	}

}
