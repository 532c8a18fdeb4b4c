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
 * Represent y = mx + a
 * 
 * 
 */
public class VSPLinearFunction implements VSPScalarFunction, VSPReplayable
{
	private static final long serialVersionUID = -8188534252426576082L;
	private static final String fullClassName = VSPLinearFunction.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.')+1);
	
	private double slope;
	private double intercept;

	/**
	 * Default constructor: slope is 1, intercept is 0.  (Identity function)
	 */
	public VSPLinearFunction() {this.slope = 1.0; this.intercept = 0.0;}
	
	/**
	 *  Assign slope, and intercept parameters of the function
	 * @param slope m in y = mx + a
	 * @param intercept a in y = mx + a
	 * @throws IllegalArgumentException if slope or intercept are
	 * NaN or infinity
	 */
	public VSPLinearFunction(double slope, double intercept)
	{
		// Every constructor path and the setter check their inputs, so both fields always hold
		// finite values.
		if (Double.isNaN(slope)) {throw new IllegalArgumentException("slope cannot be NaN");}
		if (Double.isInfinite(slope)) {throw new IllegalArgumentException("slope cannot be infinite");}
		if (Double.isNaN(intercept)) {throw new IllegalArgumentException("intercept cannot be NaN");}
		if (Double.isInfinite(intercept)) {throw new IllegalArgumentException("intercept cannot be infinite");}

		this.slope = slope;
		this.intercept = intercept;
	}

	/**
	 * Copy constructor.
	 * @param f  Object whose parameters will be used for the new
	 * instance.
	 * @throws IllegalArgumentException if f is null
	 */
	VSPLinearFunction(VSPLinearFunction f)
	{
		if (f == null) {throw new IllegalArgumentException("f cannot be null");}
		this.slope = f.slope;
		this.intercept = f.intercept;
	}

	/**
	 * Generate a linear function which forces the inputs to align with
	 * outputs, using a straight line.  If you think of the inputs
	 * as independent of each other, and the outputs as dependent
	 * upon the inputs, this method dictates that each subsequent 
	 * pair should lie on the same line they formed.
	 * @param p1  Pair of points
	 * @param p2  A second set of points to build the function on
	 * @return New function built upon the two supplied points.
	 * @throws IllegalArgumentException if p1 == p2
	 */
	static public VSPLinearFunction create(VSPXYPair p1, VSPXYPair p2)
	{
		// With p1=(1,3) and p2=(3,7), the slope is (7-3)/(3-1) = 2 and the intercept is 3 - 2*1 =
		// 1. Equal x values make the slope infinite or NaN, and the constructor below then throws
		// IllegalArgumentException.
		double slope = ((p2.getY() - p1.getY()) / (p2.getX() - p1.getX()));
		double intercept = p1.getY() - (slope * p1.getX());
		return (new VSPLinearFunction(slope, intercept));
	}

	/**
	 * Access the slope.
	 * @return slope
	 */
	public double getSlope() {return this.slope;}
	
	/**
	 * Access the intercept
	 * @return intercept
	 */
	public double getIntercept() {return this.intercept;}

	/**
	 * Assign slope and intercept.
	 * @param slope
	 * @param intercept
	 */
	public void setSlopeAndIntercept(double slope, double intercept)
	{
		if (Double.isNaN(slope)) {throw new IllegalArgumentException("slope cannot be NaN");}
		if (Double.isInfinite(slope)) {throw new IllegalArgumentException("slope cannot be infinite");}
		if (Double.isNaN(intercept)) {throw new IllegalArgumentException("intercept cannot be NaN");}
		if (Double.isInfinite(intercept)) {throw new IllegalArgumentException("intercept cannot be infinite");}

		this.slope = slope;
		this.intercept = intercept;
	}

	@Override
	public double derivative(double x) {return this.slope;}

	@Override
	public double evaluate(double x) {return ((x * this.slope) + this.intercept);}

	@Override
	public VSPScalarInterval getDomain() {return VSPScalarInterval.unboundedInterval();}

	@Override
	public VSPScalarInterval getRange()
	{
		// A flat line only ever takes the intercept value, while any other slope reaches every
		// real number.
		if (this.slope == 0.0) {return VSPScalarInterval.singlePoint(this.intercept);}
		return VSPScalarInterval.unboundedInterval();
	}

	@Override
	public double inverse(double y)
	{
		// A zero slope maps every x to the intercept, so no single x answers; NaN is returned
		// instead of an exception. With slope 2 and intercept 1, y=7 gives (7-1)/2 = 3.
		return (this.slope == 0.0) ? Double.NaN : ((y - this.intercept) / this.slope);
	}

	@Override
	public boolean isDifferentiable() {return true;}

	@Override
	public boolean isInvertible()
	{
		if (this.slope != 0.0) {return true;}
		return false;
	}

	@Override
	public void contributeTo(VSPScalarFunctionAggregator aggregator)
	{
		// Linear terms are folded into the aggregator's running slope and intercept rather than
		// kept as separate terms.
		aggregator.addLinearTerm(this);
	}

	@Override
	public String toString() {return this.toVerboseString("");}

	@Override
	public String toVerboseString(String linePrefix) 
	{
		// The keys written here, "slope" and "intercept", are the ones the replay methods read
		// back, so renaming one breaks replay. linePrefix is not used.
		return new StringBuilder().append("{").append(shortClassName).append(" slope=").append(this.slope).append(", intercept=").append(this.intercept).append("}").toString();
	}
	
	@Override
	public VSPLinearFunction deepCopy()
	{
		// Only the two doubles are copied, so the copy shares no state with this instance.
		VSPLinearFunction copy = new VSPLinearFunction(this);
		return copy;
	}

	@Override
	public boolean equals(Object obj)
	{
		if (obj == this) {return true;}
		if (!(obj instanceof VSPLinearFunction)) {return false;}
		VSPLinearFunction f = (VSPLinearFunction) obj;
		if ((f.intercept == this.intercept) && (f.slope == this.slope)) {return true;}
		return false;
	}

	@Override
	public int hashCode()
	{
		// The int cast keeps only the low 32 bits of each double's bit pattern.
		int c = (int) Double.doubleToLongBits(this.intercept);
		c = 37*c + (int) Double.doubleToLongBits(this.slope);
		return c;
	}

	
	/* Replayer section */

	static public Collection<String> replayGetReplayIDs()
	{
		return Collections.singleton(shortClassName);
	}
	
	static public VSPReplayResponse<VSPLinearFunction> replayFromWholeToString(final String str, final VSPReplayerHolder rHelper)
	{
		String s = VSPPruningHelpers.pruneSquiggles(str);
		Map<String, String> map = VSPSplitter.splitString(s);
		return replayFromTypedSplit(map, rHelper);
	}
	
	static public VSPReplayResponse<VSPLinearFunction> replayFromTypedSplit(Map<String, String> map, final VSPReplayerHolder rHelper)
	{
		String type = map.get("__NO_KEY__");
		// The "__NO_KEY__" entry holds the type name, and null is returned when the map describes
		// another type.
		if (replayGetReplayIDs().contains(type))
		{
			return replayFromTypedSplitInternal(map, rHelper);
		}
		else
		{
			return null;
		}
	}
	
	static private VSPReplayResponse<VSPLinearFunction> replayFromTypedSplitInternal(Map<String, String> map, final VSPReplayerHolder rHelper)
	{
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		VSPLinearFunction pcf = null;

		String slopeStr = map.get("slope");
		String interceptStr = map.get("intercept");

		// parseDouble throws NullPointerException for a missing key and NumberFormatException for
		// malformed text. Text such as "NaN" or "Infinity" parses, but the constructor then
		// rejects it.
		double slope = Double.parseDouble(slopeStr);
		double intercept = Double.parseDouble(interceptStr);
		pcf = new VSPLinearFunction(slope, intercept);
		
		// The problem list is always empty here, because failures surface as exceptions instead.
		VSPReplayResponse<VSPLinearFunction> realRetVal = new VSPReplayResponse<VSPLinearFunction>(pcf, problemsEncountered);
		return realRetVal;
	}
}
