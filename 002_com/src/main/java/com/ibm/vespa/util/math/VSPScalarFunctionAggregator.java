/*
 * Collects the terms of a sum of scalar functions. Constant and linear terms are folded into one
 * running slope and intercept, and deep copies of all other functions are kept as they are.
 * Functions register themselves through contributeTo, each choosing which add method to call.
 * getResultant then builds the smallest result: the constant zero, a single term, or a linear
 * combination.
 */
package com.ibm.vespa.util.math;

import java.util.ArrayList;
import java.util.List;

/**
 * Accumulates scalar functions so that a new function can be generated from them.
 * 
 * 
 */
public class VSPScalarFunctionAggregator 
{
	/**
	 * Running totals shared by all constant and linear terms; both start at zero.
	 */
	private double intercept;
	private double slope;
	private final List<VSPScalarFunction> functions;
	
	public VSPScalarFunctionAggregator()
	{
		this.intercept = 0.0;
		this.slope = 0.0;
		this.functions = new ArrayList<VSPScalarFunction>(); 
	}
	
	public void addConstantTerm(double value)
	{
		// Rejects NaN and infinities before the value is added.
		if (this.invalidNumber(value)) {throw new IllegalArgumentException("Bad value "+value+": must be a finite number");}
		this.intercept += value;
	}
	
	public void addLinearTerm(double slope, double intercept)
	{
		if (this.invalidNumber(slope)) {throw new IllegalArgumentException("Bad slope "+slope+": must be a finite number");}
		if (this.invalidNumber(intercept)) {throw new IllegalArgumentException("Bad intercept "+intercept+": must be a finite number");}
		this.slope += slope;
		this.intercept += intercept;
	}
	
	public void addConstantTerm(VSPConstantFunction f)
	{
		this.addConstantTerm(f.getValue());
	}
	
	public void addLinearTerm(VSPLinearFunction f)
	{
		this.addLinearTerm(f.getSlope(), f.getIntercept());
	}
	
	public void addGeneralTerm(VSPScalarFunction f)
	{
		if (f == null) {throw new IllegalArgumentException("Bad function: cannot be null");}
		// Stores a copy, so later changes to f do not alter the aggregate.
		this.functions.add(f.deepCopy());
	}
	
	public VSPScalarFunction getResultant()
	{
		List<VSPScalarFunction> terms = new ArrayList<VSPScalarFunction>();
		// The folded part is dropped whenever both totals are zero, even when terms cancelled, for
		// example (1, 0) followed by (-1, 0).
		if ((this.slope != 0.0) || (this.intercept != 0.0) )
		{
			VSPLinearFunction f = new VSPLinearFunction(this.slope, this.intercept);
			terms.add(f);
		}
		terms.addAll(this.functions);
		if (terms.size() == 0) {return new VSPConstantFunction(0.0);}
		// Example: constant 2 plus linear (3, 1) gives slope 3 and intercept 3, returned as a
		// single VSPLinearFunction; adding one general term as well yields a two-term
		// VSPLinearCombination.
		if (terms.size() == 1) {return terms.get(0);}
		
		VSPLinearCombination sum = new VSPLinearCombination();
		sum.addTerms(terms);
		return sum;
	}
	
	private boolean invalidNumber(double x)
	{
		if ((Double.isInfinite(x)) || (Double.isNaN(x))) {return true;}
		return false;
	}
}
