/*
 * Finds the first line that starts with ExtantDemands: and regenerates the rest of that line,
 * untrimmed, into an ExtantDemands object; null is returned when no such line exists.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

public class GetDemands {
	/**
	 * This is the line start for the ExtantDemands.
	 */
	private static final String DEM_LINE_START = "ExtantDemands:";

	public static ExtantDemands extractExtantDemands(final VSPRandomAccessFile
			rig, final VSPReplayerHolder rh) throws VRIReplayException {
	
		ExtantDemands retDems = null;
		for (final String line : rig.iterable()) {
			if (!line.startsWith(DEM_LINE_START)) {
				continue;
			}
			final String newLine = line.substring(DEM_LINE_START.length());
			@SuppressWarnings("rawtypes")
			final VSPReplayResponse r = rh.regenerateFromString(newLine);
			// A replay that yields nothing, or an object of another type, aborts with the problems
			// the holder reported.
			if ((r.getReplayedObject() != null)
					&& (r.getReplayedObject() instanceof ExtantDemands)) {
				retDems = (ExtantDemands) r.getReplayedObject();
			} else {
				throw new VRIReplayException(
						"Program check: couldn't get ExtantDemands: "
								+ r.getProblemsEncountered());
			}
			// Any later ExtantDemands lines are ignored.
			break;
		}
	
		return retDems;
	}
}
