/*
 * Hands out a new PowerPerformanceOpt brain for each createInstance call, through one shared
 * singleton that holds no state. The same singleton is what the replayer gets back when a SuperMap
 * config dump names this factory. replayFromWholeToString passes the text through
 * VSPPruningHelpers.pruneSquiggles and VSPSplitter.splitString, then hands the resulting key map
 * to replayFromTypedSplit. That method accepts the map only when its unkeyed entry equals the
 * single replay ID.
 */
package com.ibm.apc.power.worker;

import com.ibm.apc.placemap.supermap.PowerPerfPlacement;
import com.ibm.apc.placemap.supermap.PowerPerfPlacementFactory;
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
 * Makes the power-performance brains that power BLCIs off while it pays.
 */
public class PowerPerformanceOptFactory implements PowerPerfPlacementFactory, VSPReplayable {

	/**
	 * The one instance; replayFromTypedSplit returns this same object, so a replayed config and
	 * live callers share it.
	 */
	private static final PowerPerformanceOptFactory INSTANCE = new PowerPerformanceOptFactory();

	private PowerPerformanceOptFactory() {
	}

	public static PowerPerformanceOptFactory getInstance() {
		return INSTANCE;
	}

	public PowerPerfPlacement createInstance() {
		// A new brain on each call, so separate placements never share a PowerPerformanceOpt
		// object.
		return new PowerPerformanceOpt();
	}

	@Override
	public String toString() {
		// Holds the replay ID, the only value replayFromTypedSplit checks.
		return "{PowerPerformanceOptFactory}";
	}

	// Replayer: the dump of a SuperMap's config names this factory, which holds no state.

	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton("PowerPerformanceOptFactory");
	}

	public static VSPReplayResponse<PowerPerformanceOptFactory> replayFromWholeToString(final String text, final VSPReplayerHolder rHelper) {
		return replayFromTypedSplit(VSPSplitter.splitString(VSPPruningHelpers.pruneSquiggles(text)), rHelper);
	}

	/** Null when the text is of another type. */
	public static VSPReplayResponse<PowerPerformanceOptFactory> replayFromTypedSplit(final Map<String, String> map, final VSPReplayerHolder rHelper) {
		// When NO_KEY has no entry, map.get gives null, which the singleton set does not contain,
		// so the method returns null instead of throwing.
		if (!replayGetReplayIDs().contains(map.get(VSPSplitter.NO_KEY))) {
			return null;
		}
		return new VSPReplayResponse<PowerPerformanceOptFactory>(INSTANCE, VSPGenericsHelpers.<String>newArrayList());
	}
}
