/*
 * Shared constants for placement: default bounds for instance and node counts, demand thresholds,
 * and the marker strings that open and close each kind of input or output dump. The *_FMT markers
 * are format patterns whose %03d or %s slot takes a round number or a name.
 */
package com.ibm.apc.placemap.impl.basics;

public class PlaceConstants {
	
	// general
	public static final String RESOURCE_BUNDLE_NAME = null;
	/**
	 * Maximum defaults are Integer.MAX_VALUE and minimum defaults are 0, so each default range
	 * spans every non-negative int count.
	 */
	public static final int DEFAULT_MAX_INSTANCES = Integer.MAX_VALUE;
	public static final int DEFAULT_MIN_INSTANCES = 0;
	public static final int DEFAULT_MAX_OVERALL_INSTANCES = Integer.MAX_VALUE;
	public static final int DEFAULT_MIN_OVERALL_INSTANCES = 0;
	public static final int DEFAULT_MAX_NODES = Integer.MAX_VALUE;
	public static final int DEFAULT_MIN_NODES = 0;
	/**
	 * Float.MAX_VALUE is the largest finite float, the float counterpart of the int maxima above.
	 */
	public static final float DEFAULT_THICKNESS = Float.MAX_VALUE;
	public static final boolean DEFAULT_ALLOC_RESTRICTION = true;
	
	// Demand:  these values decide whether we consider demand big enough that we should care about it
	/** If the amount demanded is this much or less, then it is considered tiny enough to be negligible */
	public static final float DEMAND_VALUE_CLOSE_ENOUGH = 0.1f;
	/** If the amount demanded is this much or less, then it is small enough to ignore */
	public static final float DEMAND_VALUE_TO_CARE_ABOUT = 0.1f;
	
	// dump bundles
	public static final String CE_INPUT_DUMP_BEGIN = "**BEGIN COMPUTEENTITLEMENTS INPUT DUMP**";
	/**
	 * Each BEGIN marker pairs with the END marker below it, and the two bracket one dump.
	 */
	public static final String CE_INPUT_DUMP_END = "**END COMPUTEENTITLEMENTS INPUT DUMP**";
	public static final String CE_OUTPUT_DUMP_BEGIN = "**BEGIN COMPUTEENTITLEMENTS OUTPUT DUMP**";
	public static final String CE_OUTPUT_DUMP_END = "**END COMPUTEENTITLEMENTS OUTPUT DUMP**";

	public static final String INPUT_DUMP_BEGIN = "**BEGIN PLACEMENT INPUT DUMP**";
	public static final String INPUT_DUMP_END = "**END PLACEMENT INPUT DUMP**";
	public static final String OUTPUT_DUMP_BEGIN = "**BEGIN PLACEMENT OUTPUT DUMP**";
	public static final String OUTPUT_DUMP_END = "**END PLACEMENT OUTPUT DUMP**";

	/**
	 * %03d zero-pads the round number to at least three digits: round 7 formats as "**START BRAIN
	 * ROUND 007 INPUT DUMP**", while round 1234 keeps all four digits.
	 */
	public static final String ROUND_INPUT_DUMP_BEGIN_FMT = "**START BRAIN ROUND %03d INPUT DUMP**";
	public static final String ROUND_INPUT_DUMP_END_FMT = "**END BRAIN ROUND %03d INPUT DUMP**";

	public static final String ROUND_OUTPUT_DUMP_BEGIN_FMT = "**START BRAIN ROUND %03d OUTPUT DUMP**";
	public static final String ROUND_OUTPUT_DUMP_END_FMT = "**END BRAIN ROUND %03d OUTPUT DUMP**";

	public static final String SLEW_R_INPUT_DUMP_BEGIN_FMT = "**START SLEWING ROUND %03d INPUT DUMP**";
	public static final String SLEW_R_INPUT_DUMP_END_FMT = "**END SLEWING ROUND %03d INPUT DUMP**";
	
	public static final String SLEW_R_OUTPUT_DUMP_BEGIN_FMT = "**START SLEWING ROUND %03d OUTPUT DUMP**";
	public static final String SLEW_R_OUTPUT_DUMP_END_FMT = "**END SLEWING ROUND %03d OUTPUT DUMP**";

	/**
	 * %s takes a string as given, so the pinning markers carry a name rather than a padded number.
	 */
	public static final String PIN_OUTPUT_DUMP_BEGIN_FMT = "**START PINNING %s OUTPUT DUMP**";
	public static final String PIN_OUTPUT_DUMP_END_FMT = "**END PINNING %s OUTPUT DUMP**";
	public static final String SLEW_PIN_OUTPUT_DUMP_BEGIN_FMT = "**START SLEWING PINNING %s OUTPUT DUMP**";
	public static final String SLEW_PIN_OUTPUT_DUMP_END_FMT = "**END SLEWING PINNING %s OUTPUT DUMP**";

	public static final String REPLACE_INPUT_DUMP_BEGIN_FMT = "**START AFTER-REPLACELOADMATRIX DUMP**";
	public static final String REPLACE_INPUT_DUMP_END_FMT = "**END AFTER-REPLACELOADMATRIX DUMP**";

	/**
	 * These markers pair a performance round number, padded the same way, with the slewing label.
	 */
	public static final String BEFORE_ROUND_SLEWING_START_FMT = "**START BEFORE BB-SLEW (PERF ROUND %03d) OUTPUT DUMP**";
	public static final String BEFORE_ROUND_SLEWING_END_FMT = "**END BEFORE BB-SLEW (PERF ROUND %03d) OUTPUT DUMP**";
}
