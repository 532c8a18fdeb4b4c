/*
 * Models f(x) = slope * x + intercept on the closed domain [xMin, xMax], with evaluate and
 * derivative returning NaN outside it. Constructors and setters reject NaN in any field and an
 * infinite slope or intercept, but the bounds may be infinite; the no-argument form is the
 * identity over the whole line. toString writes the four fields in a brace-delimited form that
 * replayFromWholeToString parses back, through replayFromTypedSplit, into a new instance.
 * contributeTo hands only slope and intercept to an aggregator, so the bounds do not reach it.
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

public class VSPBoundedLinearFunction implements VSPScalarFunction,
		VSPReplayable {
	private static final String fullClassName = VSPBoundedLinearFunction.class.getName();

	/**
	 * Keeps the text after the last dot, e.g. com.ibm.vespa.util.math.VSPBoundedLinearFunction
	 * gives VSPBoundedLinearFunction; it is both the tag in toString and the only replay ID.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	private static final long serialVersionUID = -7544625629838378585L;

	/** Minimum value to which this function can be applied. */
	private double xMin = Double.NEGATIVE_INFINITY;

	/** Maximum value to which this function can be applied. */
	private double xMax = Double.POSITIVE_INFINITY;

	/** f(x) = slope * x + intercept. */
	private double slope = 1.0;

	/** Also known as the y-intercept. */
	private double intercept = 0.0;

	public VSPBoundedLinearFunction() {
		super();
	}

	public VSPBoundedLinearFunction(double xMin, double xMax, double slope,
			double intercept) {
		if (Double.isNaN(xMin)) {
			throw new IllegalArgumentException("xMin cannot be NaN");
		}
		if (Double.isNaN(xMax)) {
			throw new IllegalArgumentException("xMax cannot be NaN");
		}
		// Equal bounds are accepted and give a single-point domain.
		if (xMax < xMin) {
			throw new IllegalArgumentException(
					"xMax cannot be less than xMin");
		}
		if (Double.isNaN(slope)) {
			throw new IllegalArgumentException("slope cannot be NaN");
		}
		if (Double.isInfinite(slope)) {
			throw new IllegalArgumentException("slope cannot be infinite");
		}
		if (Double.isNaN(intercept)) {
			throw new IllegalArgumentException("intercept cannot be NaN");
		}
		if (Double.isInfinite(intercept)) {
			throw new IllegalArgumentException(
					"intercept cannot be infinite");
		}
		this.xMin = xMin;
		this.xMax = xMax;
		this.slope = slope;
		this.intercept = intercept;
	}

	/**
	 * Package-private copy used by deepCopy; all fields are primitives, so the copy shares no
	 * state with f.
	 */
	VSPBoundedLinearFunction(VSPBoundedLinearFunction f) {
		if (f == null) {
			throw new IllegalArgumentException("f cannot be null");
		}
		this.xMin = f.xMin;
		this.xMax = f.xMax;
		this.slope = f.slope;
		this.intercept = f.intercept;
	}

	public double getSlope() {
		return this.slope;
	}

	public double getIntercept() {
		return this.intercept;
	}

	/**
	 * Bounds are left as they are; the same NaN and infinity checks as in the constructor apply.
	 */
	public void setSlopeAndIntercept(double slope, double intercept) {
		if (Double.isNaN(slope)) {
			throw new IllegalArgumentException("slope cannot be NaN");
		}
		if (Double.isInfinite(slope)) {
			throw new IllegalArgumentException("slope cannot be infinite");
		}
		if (Double.isNaN(intercept)) {
			throw new IllegalArgumentException("intercept cannot be NaN");
		}
		if (Double.isInfinite(intercept)) {
			throw new IllegalArgumentException(
					"intercept cannot be infinite");
		}
		this.slope = slope;
		this.intercept = intercept;
	}

	/**
	 * Only NaN and xMax < xMin are rejected, so either bound may be infinite.
	 */
	public void setBounds(double xMin, double xMax) {
		if (Double.isNaN(xMin)) {
			throw new IllegalArgumentException("xMin cannot be NaN");
		}
		if (Double.isNaN(xMax)) {
			throw new IllegalArgumentException("xMax cannot be NaN");
		}
		if (xMax < xMin) {
			throw new IllegalArgumentException(
					"xMax cannot be less than xMin");
		}
		this.xMin = xMin;
		this.xMax = xMax;
	}

	public double derivative(double x) {
		// Both bounds are inclusive: on [0, 10] with slope 2, derivative(10) is 2 but
		// derivative(10.5) is NaN.
		return ((x >= this.xMin) && (x <= this.xMax)) ? this.slope : Double.NaN;
	}

	public double evaluate(double x) {
		// Example: xMin=0, xMax=10, slope=2 and intercept=1 give evaluate(3) = 3*2+1 = 7, while
		// evaluate(11) is NaN.
		return ((x >= this.xMin) && (x <= this.xMax)) ? x * this.slope
				+ this.intercept : Double.NaN;
	}

	public VSPScalarInterval getDomain() {
		return VSPScalarInterval.closedInterval(this.xMin, this.xMax);
	}

	public VSPScalarInterval getRange() {
		// Both ends come from evaluate at the bounds, so with a negative slope the first argument
		// is the larger value.
		return VSPScalarInterval.closedInterval(evaluate(this.xMin),
				evaluate(this.xMax));
	}

	public double inverse(double y) {
		// Solves y = slope * x + intercept without checking the bounds: slope 2, intercept 1 and y
		// 7 give 3 even when 3 lies outside [xMin, xMax]; a zero slope gives NaN.
		return (this.slope == 0.0) ? Double.NaN : (y - this.intercept)
				/ this.slope;
	}

	public boolean isDifferentiable() {
		return true;
	}

	public boolean isInvertible() {
		return ((this.slope == 0.0) ? false : true);
	}

	public void contributeTo(VSPScalarFunctionAggregator aggregator) {
		aggregator.addLinearTerm(getSlope(), getIntercept());
	}

	@Override
	public String toString() {
		return toVerboseString("");
	}

	public String toVerboseString(String linePrefix) {
		// linePrefix is not used; the result looks like {VSPBoundedLinearFunction xMin=0.0,
		// xMax=10.0, slope=2.0, intercept=1.0}, which is the form the replay methods read back.
		StringBuilder sb = new StringBuilder("{");
		sb.append(shortClassName);
		sb.append(" xMin=").append(this.xMin);
		sb.append(", xMax=").append(this.xMax);
		sb.append(", slope=").append(this.slope);
		sb.append(", intercept=").append(this.intercept);
		sb.append("}");
		return sb.toString();
	}

	public VSPBoundedLinearFunction deepCopy() {
		return new VSPBoundedLinearFunction(this);
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == this)
			return true;
		if (!(obj instanceof VSPBoundedLinearFunction))
			return false;
		VSPBoundedLinearFunction f = (VSPBoundedLinearFunction) obj;
		// All four fields are compared with exact double equality, with no tolerance.
		if ((f.intercept == this.intercept) && (f.slope == this.slope)
				&& (f.xMin == this.xMin) && (f.xMax == this.xMax))
			return true;
		return false;
	}

	@Override
	public int hashCode() {
		// Each cast keeps only the low 32 bits of the IEEE bit pattern, and the fields are folded
		// in order with the multiplier 37.
		int c = (int) Double.doubleToLongBits(this.intercept);
		c = 37 * c + (int) Double.doubleToLongBits(this.slope);
		c = 37 * c + (int) Double.doubleToLongBits(this.xMin);
		c = 37 * c + (int) Double.doubleToLongBits(this.xMax);
		return c;
	}


	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}

	/**
	 * Rebuilds a function from the text produced by toString.
	 * 
	 * @param str
	 * @return response holding the VSPBoundedLinearFunction, might be null
	 */
	public static VSPReplayResponse<VSPBoundedLinearFunction> replayFromWholeToString(
			String str, VSPReplayerHolder rHelper) {
		// This is the inverse of toVerboseString in two steps: the helper calls reduce the text to
		// a field map, then replayFromTypedSplit checks the type and builds the function.
		String s = VSPPruningHelpers.pruneSquiggles(str);
		Map<String, String> map = VSPSplitter.splitString(s);
		return replayFromTypedSplit(map, rHelper);
	}

	/**
	 * 
	 * @param map
	 *            split fields; the type name is stored under "__NO_KEY__"
	 * @return realRetVal, problems encountered; null if the type does not match
	 */
	public static VSPReplayResponse<VSPBoundedLinearFunction> replayFromTypedSplit(
			Map<String, String> map, VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		// A missing or different type name gives null, not a response listing problems, which lets
		// a caller try another type on the same map.
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else
			return null;
	}

	private static VSPReplayResponse<VSPBoundedLinearFunction> replayFromTypedSplitInternal(
			Map<String, String> map, VSPReplayerHolder rHelper) {
		VSPReplayResponse<VSPBoundedLinearFunction> realRetVal;
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		VSPBoundedLinearFunction pcf = null;
		String xminStr = map.get("xMin");
		String xmaxStr = map.get("xMax");
		String slopeStr = map.get("slope");
		String interceptStr = map.get("intercept");

		// Double.parseDouble accepts the Infinity and -Infinity text that toString writes for
		// unbounded bounds; a missing key throws NullPointerException and malformed text throws
		// NumberFormatException, and neither is caught here.
		double xmin = Double.parseDouble(xminStr);
		double xmax = Double.parseDouble(xmaxStr);
		double slope = Double.parseDouble(slopeStr);
		double intercept = Double.parseDouble(interceptStr);
		// The constructor applies all of its checks again, so a NaN field throws
		// IllegalArgumentException; problemsEncountered is always returned empty.
		pcf = new VSPBoundedLinearFunction(xmin, xmax, slope,intercept);
		realRetVal = new VSPReplayResponse<VSPBoundedLinearFunction>(pcf,problemsEncountered);
		return realRetVal;
	}

}
