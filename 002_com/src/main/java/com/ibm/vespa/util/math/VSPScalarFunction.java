package com.ibm.vespa.util.math;

import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * A function from one real number to another.
 */
public interface VSPScalarFunction extends VSPDeepCopyable<VSPScalarFunction>, Serializable {

	/** The value at x. */
	public double evaluate(double x);

	/** The slope at x. */
	public double derivative(double x);

	/** The x for which the function gives y, or NaN. */
	public double inverse(double y);

	public boolean isDifferentiable();

	public boolean isInvertible();

	/** The x values the function is defined on. */
	public VSPScalarInterval getDomain();

	/** The values the function takes on its domain. */
	public VSPScalarInterval getRange();

	/** Adds this function to an aggregator building their sum. */
	public void contributeTo(VSPScalarFunctionAggregator aggregator);

	/** A description of the function, each new line starting with linePrefix. */
	public String toVerboseString(String linePrefix);
}
