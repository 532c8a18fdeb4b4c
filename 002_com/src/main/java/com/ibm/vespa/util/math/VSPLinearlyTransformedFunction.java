/*
 * Wraps a scalar function F and computes G(x) = A*F(x) + B from it, where a missing F counts as
 * zero, which makes G the constant B. Evaluation, derivative, range and inverse each ask F first
 * and then apply the outer slope and intercept. The string written by toString uses the same keys
 * that the replay methods read back, and the inner function is rebuilt through the replayer
 * holder.
 */
package com.ibm.vespa.util.math;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Linear function G(x) = A.F(x) + B where A,B are real numbers, and F(x) is a scalar function.
 * 
 * 
 */
public class VSPLinearlyTransformedFunction implements VSPScalarFunction, VSPReplayable
{
	private static final String fullClassName = VSPLinearlyTransformedFunction.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);
	private static final long serialVersionUID = 529325145581544895L;
	
	/**
	 * Null is allowed and stands for F(x) = 0; every method below checks for it before delegating.
	 */
	private VSPScalarFunction innerFunction;
	private double transformSlope;
	private double transformIntercept;
	
	/**
	 * With no inner function set, evaluate returns 1*0 + 0 = 0 until setInnerFunction is called.
	 */
	public VSPLinearlyTransformedFunction()
	{
		this.innerFunction = null;
		this.transformSlope = 1.0;
		this.transformIntercept = 0.0;
	}
	
	/**
	 * Unlike the setters, this stores both coefficients without NaN or infinity checks, and keeps
	 * the inner function by reference.
	 */
	public VSPLinearlyTransformedFunction(VSPScalarFunction innerFunction, double transformSlope, double transformIntercept)
	{
		this.innerFunction = innerFunction;
		this.transformSlope = transformSlope;
		this.transformIntercept = transformIntercept;
	}
		
	public VSPScalarFunction getInnerFunction() {return this.innerFunction;}
	public void setInnerFunction(VSPScalarFunction innerFunction) {this.innerFunction = innerFunction;}
	
	public double getTransformSlope() {return this.transformSlope;}
	public void setTransformSlope(double transformSlope)
	{
		if (Double.isNaN(transformSlope)) {throw new IllegalArgumentException("Argument \"transformSlope\" cannot be NaN");}
		if (Double.isInfinite(transformSlope)) {throw new IllegalArgumentException("Argument \"transformSlope\" cannot be infinite");}
		this.transformSlope = transformSlope;
	}
	
	public double getTransformIntercept() {return this.transformIntercept;}
	public void setTransformIntercept(double transformIntercept)
	{
		if (Double.isNaN(transformIntercept)) {throw new IllegalArgumentException("Argument \"transformIntercept\" cannot be NaN");}
		if (Double.isInfinite(transformIntercept)) {throw new IllegalArgumentException("Argument \"transformIntercept\" cannot be infinite");}
		this.transformIntercept = transformIntercept;
	}
		
	@Override
	public double evaluate(double x)
	{
		// Example: slope 2, intercept 1 and an inner value of 3 give 2*3 + 1 = 7; with no inner
		// function the result is just the intercept.
		double fx = (this.innerFunction == null) ? 0.0 : this.innerFunction.evaluate(x);
		return (this.transformSlope * fx) + this.transformIntercept;
	}

	/**
	 * Without an inner function the domain collapses to the single point 0.
	 */
	@Override
	public VSPScalarInterval getDomain() {return (this.innerFunction == null) ? VSPScalarInterval.closedInterval(0.0, 0.0) : this.innerFunction.getDomain();}
	
	@Override
	public VSPScalarInterval getRange()
	{
		// A zero slope or a missing inner function makes G constant, so its range is the single
		// point B.
		if ((this.innerFunction == null) || (this.transformSlope == 0.0)) {return VSPScalarInterval.closedInterval(this.transformIntercept, this.transformIntercept);}
		VSPScalarInterval fRange = this.innerFunction.getRange();
		// Maps each end of F's range through the outer line; for example, slope 2, intercept 1 and
		// an inner range of [0, 5] give [1, 11].
		double fx0 = (this.transformSlope * fRange.getLowerBound()) + this.transformIntercept;
		double fx1 = (this.transformSlope * fRange.getUpperBound()) + this.transformIntercept;
		return VSPScalarInterval.closedInterval(fx0, fx1);
	}

	@Override
	public boolean isDifferentiable()
	{
		// Depends only on F, since the outer line is differentiable everywhere.
		return (this.innerFunction == null) ? false : this.innerFunction.isDifferentiable();
	}

	@Override
	public double derivative(double x)
	{
		// Passing this check also means innerFunction is non-null; by the chain rule G'(x) = A *
		// F'(x).
		if (!this.isDifferentiable()) {throw new IllegalStateException("Function is not differentiable");}
		return this.transformSlope * this.innerFunction.derivative(x);
	}

	@Override
	public boolean isInvertible()
	{
		// Needs both a non-zero outer slope and an invertible F.
		return ((this.innerFunction != null) && (this.transformSlope != 0.0)) ? this.innerFunction.isInvertible() : false;
	}

	@Override
	public double inverse(double y)
	{
		if (!this.isInvertible()) {throw new IllegalStateException("Function is not invertible");}
		// Undoes the outer line first and then applies F's inverse; for example, slope 2,
		// intercept 1 and y = 7 give 3, which is then passed to F. The check above ensures the
		// slope is non-zero here.
		double gy = (y - this.transformIntercept) / this.transformSlope;
		return this.innerFunction.inverse(gy);
	}

	@Override
	public VSPLinearlyTransformedFunction deepCopy()
	{
		// The inner function is copied through its own deepCopy, so the copy does not share this
		// instance's inner reference.
		VSPScalarFunction innerCopy = (this.innerFunction == null) ? null : this.innerFunction.deepCopy();
		return new VSPLinearlyTransformedFunction(innerCopy, this.transformSlope, this.transformIntercept);
	}

	@Override
	public void contributeTo(VSPScalarFunctionAggregator aggregator)
	{
		// Registered as a general term, so the aggregator keeps a copy of it instead of folding it
		// into its running slope and intercept.
		aggregator.addGeneralTerm(this);
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) {return true;}
		if (!(obj instanceof VSPLinearlyTransformedFunction)) {return false;}
		VSPLinearlyTransformedFunction f = (VSPLinearlyTransformedFunction) obj;
		// Two instances match only when both inner functions are null or equal, and both
		// coefficients compare equal with ==.
		if (this.innerFunction != null)
		{
			if (!this.innerFunction.equals(f.innerFunction)) {return false;}
		}
		else
		{
			if (f.innerFunction != null) {return false;}
		}
		if ((f.transformIntercept == this.transformIntercept) && (f.transformSlope == this.transformSlope)) {return true;}
		return false;
	}

	@Override
	public int hashCode()
	{
		// Combines the low 32 bits of each coefficient's bit pattern and then, when present, the
		// inner function's hash.
		int c = (int) Double.doubleToLongBits(this.transformSlope);
		c = 37*c + (int) Double.doubleToLongBits(this.transformIntercept);
		if (this.innerFunction != null) {c = 37*c + this.innerFunction.hashCode();}
		return c;
	}

	@Override
	public String toString()
	{
		StringBuilder sbuf = new StringBuilder();
		// The keys written here, slope, intercept and inner, are the ones
		// replayFromTypedSplitInternal reads back.
		sbuf.append("{").append(shortClassName).append(" ");
		sbuf.append("slope=").append(this.getTransformSlope()).append(", ");
		sbuf.append("intercept=").append(this.getTransformIntercept()).append(", ");
		sbuf.append("inner=").append(this.getInnerFunction());
		sbuf.append("}");
		return sbuf.toString();
	}

	@Override
	public String toVerboseString(String linePrefix)
	{
		StringBuilder sbuf = new StringBuilder();
		sbuf.append("{\n");
		sbuf.append(linePrefix).append("transformSlope=").append(this.getTransformSlope()).append("\n");
		sbuf.append(linePrefix).append("transformIntercept=").append(this.getTransformIntercept()).append("\n");
		sbuf.append(linePrefix).append("innerFunction=");
		if (this.innerFunction == null)
		{
			sbuf.append(this.innerFunction);
		}
		else
		{
			// Each nested level is indented by four more spaces.
			sbuf.append(this.innerFunction.toVerboseString(linePrefix+"    "));
		}
		sbuf.append("\n");
		sbuf.append(linePrefix).append("}");
		return sbuf.toString();
	}
	
	/* Replayer section */

	static public Collection<String> replayGetReplayIDs()
	{
		// The replay methods accept only the short class name as a type.
		return Collections.singleton(shortClassName);
	}
	
	static public VSPReplayResponse<VSPLinearlyTransformedFunction> replayFromWholeToString(final String str, final VSPReplayerHolder rHelper)
	{
		// Turns the text into a key map with the pruning and splitting helpers, then takes the
		// same path as a caller that already has the map.
		String s = VSPPruningHelpers.pruneSquiggles(str);
		Map<String, String> map = VSPSplitter.splitString(s);
		return replayFromTypedSplit(map, rHelper);
	}
	
	static public VSPReplayResponse<VSPLinearlyTransformedFunction> replayFromTypedSplit(Map<String, String> map, final VSPReplayerHolder rHelper)
	{
		// Returns null instead of throwing when the map names another type, so a caller can try
		// other classes.
		String type = map.get("__NO_KEY__");
		if (replayGetReplayIDs().contains(type))
		{
			return replayFromTypedSplitInternal(map, rHelper);
		}
		else
		{
			return null;
		}
	}
	
	static private VSPReplayResponse<VSPLinearlyTransformedFunction> replayFromTypedSplitInternal(Map<String, String> map, final VSPReplayerHolder rHelper)
	{
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		VSPLinearlyTransformedFunction pcf = null;

		String slopeStr = map.get("slope");
		String interceptStr = map.get("intercept");
		String innerStr = map.get("inner");
		
		// The inner function is rebuilt through the holder, and its problems are merged into this
		// response's list.
		VSPReplayResponse<?> innerFunc = rHelper.regenerateFromString(innerStr);
		problemsEncountered.addAll(innerFunc.getProblemsEncountered());
		
		double slope = Double.parseDouble(slopeStr);
		double intercept = Double.parseDouble(interceptStr);
		// The replayed object is cast here, so a non-null result that is not a VSPScalarFunction
		// fails with ClassCastException.
		pcf = new VSPLinearlyTransformedFunction((VSPScalarFunction) innerFunc.getReplayedObject(), slope, intercept);
		
		return new VSPReplayResponse<VSPLinearlyTransformedFunction>(pcf, problemsEncountered);
	}
}
