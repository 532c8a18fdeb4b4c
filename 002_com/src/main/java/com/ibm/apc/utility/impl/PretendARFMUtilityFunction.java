/*
 * Maps an allocation to a utility using two power-law curves that meet at a break point, and
 * inverts that mapping to give the allocation for a utility. The constructor derives a factor from
 * maxUtility and the exponent K so that the upper curve reaches maxUtility at the extant demand.
 * The break point is the extant demand times that factor, and both curves give 0 there. getUtility
 * and getAllocation choose the same curve for a given point: the upper one for positive utility,
 * the lower one below that. verboseToString writes the fields that the replay methods parse back
 * into a new instance.
 */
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
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * utility function shaped by an exponent K, reaching maxUtility at the
 * extant demand
 */
public class PretendARFMUtilityFunction implements UtilityFunction, VSPReplayable {

	private final static String fullClassName = PretendARFMUtilityFunction.class
			.getName();
	private final static String shortClassName = fullClassName
			.substring(fullClassName.lastIndexOf('.') + 1);
	private final static Logger logger = Logger.getLogger(fullClassName);

	/*
	 * The utility range is between MIN_UTILITY and maxUtility. The max
	 * allocation is the extant demand.
	 */
	public PretendARFMUtilityFunction(final float extantDemand,
			final float maxUtility, final float K) {
		// maxAllocation equals the extant demand, so any allocation at or above it scores
		// maxUtility.
		this.maxUtility = maxUtility;
		this.extantDemand = extantDemand;
		this.maxAllocation = extantDemand;
		// This runs before K and factor are set, which works because getAllocation returns 0 for
		// MIN_UTILITY before reading either; minAllocation is therefore 0.
		this.minAllocation = getAllocation(MIN_UTILITY);
		this.K = K;

		// With a = (1 - maxUtility) * 2^-K, factor is a^(1/K) / (1 - a^(1/K)). Then
		// factor/(1+factor) = a^(1/K), so at allocation = extantDemand the upper curve gives 1 -
		// 2^K * a = maxUtility. Example: maxUtility 0.5 and K 1.8 give a^(1/K) of about 0.340 and
		// a factor of about 0.516.
		this.factor = (float) -(Math.pow(
				-(maxUtility - 1.0f) * Math.pow(2, -K), 1f / K)
				/ (Math.pow(-(maxUtility - 1f) * Math.pow(2, -K), 1f / K) - 1f));

		// At allocation = breakPoint the ratio inside both curves is 1/2, so each curve gives 0
		// and the pieces join there; with extantDemand 100 and the factor above, breakPoint is
		// about 51.6.
		this.breakPoint = extantDemand * factor;

		// Only logs the problem; construction continues with the negative maxUtility.
		if (maxUtility < 0 && logger.isLoggable(Level.SEVERE)) {
			logger
					.logp(
							Level.SEVERE,
							fullClassName,
							"Constructor",
							"Creating a PretendARFMUtilityFunction with maxUtility < 0, what is going to cause problems and unpredictable results");
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, "Constructor",
					"maxUtility: " + maxUtility + ", extantDemand: "
							+ extantDemand + ", K: " + K + ", factor: "
							+ factor + ", breakpoint: " + breakPoint);
		}
	}

	public PretendARFMUtilityFunction(final float extantDemand,
			final float maxUtility) {
		this(extantDemand, maxUtility, 1.8f);
	}

	public PretendARFMUtilityFunction(final float extantDemand) {
		this(extantDemand, 1.0f);
	}

	private final float K, extantDemand, maxUtility, maxAllocation,
			minAllocation, factor, breakPoint;

	private static final long serialVersionUID = 123139275297467890L;
	/**
	 * Utility given to a non-positive allocation; getAllocation maps this value back to 0.
	 */
	private static float MIN_UTILITY = -10000f;

	public float getUtility(final float allocation) {
		float retVal;

		// A zero allocation for zero demand counts as fully met and gives 1.0, not maxUtility; a
		// positive allocation for zero demand falls into the maxAllocation branch instead.
		if (allocation == 0f && extantDemand == 0f) {
			retVal = 1.0f;
		} else if (allocation <= 0f) {
			retVal = MIN_UTILITY;
		} else if (allocation >= maxAllocation) {
			retVal = maxUtility;
		} else if (allocation < minAllocation) {
			retVal = Float.NEGATIVE_INFINITY;
		} else if (allocation > breakPoint) {
			// Upper curve, reached only above the break point; it rises from 0 there to maxUtility
			// at the extant demand.
			retVal = 1f
					- (float) Math.pow(2.0, K)
					* (float) Math.pow((extantDemand * factor)
							/ (allocation + extantDemand * factor), K);
		} else {
			// Lower curve with exponent 9K/5 (3.24 for K 1.8), giving negative utility below the
			// break point; as allocation nears 0 it approaches 0.5 - 0.5 * 2^3.24, about -4.2.
			retVal = 0.5f
					- 0.5f
					* (float) Math.pow(2, 9f * K / 5f)
					* (float) Math.pow((extantDemand * factor)
							/ (allocation + (extantDemand * factor)), 9f * K
							/ 5f);
		}
		return retVal;
	}

	public float getAllocation(float utility) {
		float retVal;

		// Utilities outside MIN_UTILITY..maxUtility return an infinite allocation instead of
		// throwing.
		if (utility < MIN_UTILITY) {
			retVal = Float.NEGATIVE_INFINITY;
		} else if (utility == MIN_UTILITY) {
			retVal = 0f;
		} else if (utility > maxUtility) {
			retVal = Float.POSITIVE_INFINITY;
		} else if (utility == maxUtility) {
			retVal = extantDemand;
		} else {
			// Splitting at utility 0 mirrors getUtility's split at the break point, where utility
			// is 0.
			if (utility > 0) {
				// Inverts the upper curve by solving u = 1 - 2^K (D f/(x + D f))^K for x. Example:
				// extantDemand 100, maxUtility 0.5, K 1.8 and utility 0.25 give about 51.6 *
				// 1.347, which is about 69.4.
				retVal = extantDemand
						* factor
						* (-1f + (float) Math.pow(-(utility - 1f)
								* Math.pow(2, -K), -1f / K));
			} else {
				// Inverts the lower curve the same way using exponent 9K/5, which gives the power
				// -5/(9K).
				retVal = extantDemand
						* factor
						* (-1f + (float) Math.pow(-(2f * utility - 1f)
								* Math.pow(2, -9f * K / 5f), (-5f / (9f * K))));
			}
		}
		return retVal;
	}

	public float getAllocationDerivative(float ut) {
		throw new UnsupportedOperationException(
				"Program check: Not implemented.");
	}

	public float getDemandFactor() {
		throw new UnsupportedOperationException(
				"Program check: Not implemented.");
	}

	/**
	 * Same value as maxAllocation, since both come from the extant demand.
	 */
	public float getMaxAllocation() {
		return extantDemand;
	}
	
	public float getEffectiveMaxAllocation() {
		return getMaxAllocation();
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.vespa.util.replayer.VSPReplayable#verboseToString()
	 */
	public String verboseToString() {
		// Also writes factor and breakPoint, but replay reads only extantDemand, utility and K and
		// recomputes the rest in the constructor.
		return new StringBuilder().append("{").append(shortClassName).append(
				" extantDemand=").append(extantDemand).append(", utility=")
				.append(maxUtility).append(", K=").append(K).append(
						", factor=").append(factor).append(", breakPoint=")
				.append(breakPoint).append("}").toString();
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
	public static VSPReplayResponse<PretendARFMUtilityFunction> replayFromWholeToString(
			String wholeString, VSPReplayerHolder rHelper) {
		final String pruned = VSPPruningHelpers.pruneSquiggles(wholeString);
		final Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	/**
	 * replays only if the map's type is one of our replay IDs, otherwise null
	 */
	public static VSPReplayResponse<PretendARFMUtilityFunction> replayFromTypedSplit(
			Map<String, String> map, VSPReplayerHolder rHelper) {
		// The splitter's entry under this key must equal the short class name; any other type
		// returns null rather than an error.
		final String type = map.get("__NO_KEY__");
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		}
		return null;
	}

	private static VSPReplayResponse<PretendARFMUtilityFunction> replayFromTypedSplitInternal(
			Map<String, String> map, VSPReplayerHolder rHelper) {
		final Collection<String> problemsEncountered = VSPGenericsHelpers
				.newArrayList();

		final String extantDemandStr = map.get("extantDemand");
		final String utilStr = map.get("utility");
		final String kStr = map.get("K");

		// A missing or malformed field makes Float.parseFloat throw, so replay fails with an
		// exception; problemsEncountered is returned empty.
		final float extantDemand = Float.parseFloat(extantDemandStr);
		final float util = Float.parseFloat(utilStr);
		final float k = Float.parseFloat(kStr);

		final PretendARFMUtilityFunction ut = new PretendARFMUtilityFunction(
				extantDemand, util, k);
		return new VSPReplayResponse<PretendARFMUtilityFunction>(
				ut, problemsEncountered);
	}

}
