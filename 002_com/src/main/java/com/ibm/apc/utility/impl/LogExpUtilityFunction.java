package com.ibm.apc.utility.impl;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * utility function that is logarithmic below half the demand and quadratic
 * above it, reaching utility 1 at the full demand
 */
public class LogExpUtilityFunction implements UtilityFunction, VSPReplayable {

	private final static String fullClassName = LogExpUtilityFunction.class
			.getName();
	private final static String shortClassName = fullClassName
			.substring(fullClassName.lastIndexOf('.') + 1);

	public LogExpUtilityFunction(final float LDDemand,
			final float utilityAtLDMax) {
		// only half the demand is stored; the utility argument is ignored
		this.LDDemand = LDDemand/2.0f;
	}

	public LogExpUtilityFunction(final float LDDemand) {
		this(LDDemand, 1.0f);
	}

	/**
	 * This holds half the demand given to the constructor. It is where utility is 0 and the two
	 * branches meet.
	 */
	private float LDDemand = 0f;

	private static final long serialVersionUID = 123138193487567890L;

	/**
	 * Demand 10 gives LDDemand 5. Allocation 1 maps to -1, 5 to 0, 7.5 to 0.25 and 10 to 1. Zero
	 * or negative allocation gives negative infinity.
	 */
	public float getUtility(final float allocation) {
		final float retVal;
		if (allocation <= 0f) {
			retVal = Float.NEGATIVE_INFINITY;
		} else if (allocation < LDDemand) {
			retVal = (float) (Math.log(allocation) / Math.log(LDDemand) - 1.0);
		} else {
			// The cap holds utility at 1 past the full demand, although the square keeps growing.
			retVal = Math.min(1.0f,(float) Math.pow((allocation - LDDemand) / LDDemand, 2.0));
		}
		return retVal;
	}

	public float getAllocation(float utility) {
		final float retVal;
		// inverse of getUtility for each of its ranges
		if (utility == Float.NEGATIVE_INFINITY) {
			retVal = 0f;
		} else if (utility < 0f) {
			// This solves u = log(a)/log(LDDemand) - 1, so a = LDDemand^(u+1).
			retVal = (float)Math.exp(utility * Math.log(LDDemand)) * LDDemand;
		} else {
			// This inverts the square. Demand 10 with utility 0.25 gives (1 + 0.5) * 5 = 7.5.
			retVal = (float) (1.0 +  Math.sqrt(utility)) * LDDemand;
		}
		return retVal;
	}

	public float getMaxAllocation() {
		// Utility 1 maps to twice LDDemand, which is the full demand given to the constructor.
		return getAllocation(1f);
	}

	public float getEffectiveMaxAllocation() {
		return getMaxAllocation();
	}

	public float getAllocationDerivative(float ut) {
		throw new UnsupportedOperationException(
				"Program check: Not implemented.");
	}

	public float getDemandFactor() {
		throw new UnsupportedOperationException(
				"Program check: Not implemented.");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.vespa.util.replayer.VSPReplayable#verboseToString()
	 */
	public String verboseToString() {
		// The halved demand is written, and utility is always written as 1, matching the ignored
		// constructor argument.
		return new StringBuilder().append("{").append(shortClassName).append(
				" extantDemand=").append(LDDemand).append(", utility=1}")
				.toString();
	}

	/**
	 * NOTE that this _must_match_ the type checked in the <code>static
	 * replayFromTypedSplit()</code> method in order for anything to work at
	 * all!
	 */
	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}

	/**
	 * prunes the braces, splits the string into a map and replays from it
	 */
	public static VSPReplayResponse<LogExpUtilityFunction> replayFromWholeToString(
			String wholeString, VSPReplayerHolder rHelper) {
		final String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		final Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	/**
	 * replays only if the map's type is one of our replay IDs, otherwise null
	 */
	public static VSPReplayResponse<LogExpUtilityFunction> replayFromTypedSplit(
			Map<String, String> map, VSPReplayerHolder rHelper) {
		// The type name is stored under __NO_KEY__. A missing or different type yields null rather
		// than an exception.
		final String type = map.get("__NO_KEY__");
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		}
		return null;
	}

	private static VSPReplayResponse<LogExpUtilityFunction> replayFromTypedSplitInternal(
			Map<String, String> map, VSPReplayerHolder rHelper) {
		final Collection<String> problemsEncountered = VSPGenericsHelpers
				.newArrayList();
		
		// A missing or malformed entry makes parseFloat throw. problemsEncountered is always
		// returned empty.
		final String extantDemandStr = map
				.get("extantDemand");
		final String utilStr = map
				.get("utility");
		
		// the printed demand is the halved one, so double it back
		final float extantDemand = Float.parseFloat(extantDemandStr)*2.0f;
		final float util = Float.parseFloat(utilStr);

		final LogExpUtilityFunction ut = new LogExpUtilityFunction(
				extantDemand, util);  
		return new VSPReplayResponse<LogExpUtilityFunction>(
				ut, problemsEncountered);
	}
	
}
