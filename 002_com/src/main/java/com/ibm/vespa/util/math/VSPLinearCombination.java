/*
 * Sums any number of scalar functions: addTerm stores a deep copy of each term, evaluate adds
 * their values at x, and contributeTo forwards every term to an aggregator in insertion order.
 * Domain and range are reported as unbounded, and the sum is treated as neither differentiable nor
 * invertible, whatever its terms are.
 */
package com.ibm.vespa.util.math;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A sum of scalar functions; each term is deep-copied when it is added.
 */
public class VSPLinearCombination implements VSPScalarFunction {
	
	private static final long serialVersionUID = 1999813672853132652L;
	
	private final List<VSPScalarFunction> terms = new ArrayList<VSPScalarFunction>();
	
	public VSPLinearCombination() {
		super();
	}
	
	/**
	 * Deep-copy constructor
	 * @param f
	 */
	public VSPLinearCombination(VSPLinearCombination f) {
		for (VSPScalarFunction t : f.terms) {
			this.terms.add(t.deepCopy());
		}
	}
	
	public void addTerm(VSPScalarFunction f) {
		// Because the term is copied, later changes to f, such as setValue on a constant, do not
		// alter this sum.
		this.terms.add(f.deepCopy());
	}
	
	public void addTerms(Collection<VSPScalarFunction> newTerms) {
		for (VSPScalarFunction f : newTerms) {
			addTerm(f);
		}
	}

	public boolean isInvertible() {
		return false;
	}

	public double inverse(double y) {
		return Double.NaN;
	}

	public boolean isDifferentiable() {
		return false;
	}

	public double derivative(double x) {
		return Double.NaN;
	}

	public double evaluate(double x) {
		// An empty sum is 0.0 and a single NaN term makes the result NaN: a constant 3 plus 2x+1
		// on [0, 10] gives 10 at x=3 but NaN at x=11.
		double y = 0.0;
		for (VSPScalarFunction t : this.terms) {
			y += t.evaluate(x);
		}
		return y;
	}

	public VSPScalarInterval getDomain() {
		return VSPScalarInterval.unboundedInterval();
	}

	public VSPScalarInterval getRange() {
		return VSPScalarInterval.unboundedInterval();
	}

	public String toVerboseString(String linePrefix) {
		return "";
	}

	public VSPLinearCombination deepCopy() {
		return new VSPLinearCombination(this);
	}

	public void contributeTo(VSPScalarFunctionAggregator aggregator) {
		for (VSPScalarFunction f : this.terms) {
			f.contributeTo(aggregator);
		}
	}
}
