/*
 * Finds the first line that starts with Costs: and regenerates the trimmed remainder of that line
 * through the replayer holder as a CostsOfChanges.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.artefacts.CostsOfChanges;
import com.ibm.vespa.replay.exception.VRIReplayException;
import com.ibm.vespa.util.io.raf.VSPRandomAccessFile;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

public class GetCosts {
	/**
	 * This is the line start for the costs.
	 */
	private static final String COSTS_LINE_START = "Costs:";
	
	public static CostsOfChanges extractCosts(final VSPRandomAccessFile rig,
			final VSPReplayerHolder rh) throws VRIReplayException {
		// Stays null when no Costs line exists, and null is then returned; unlike a failed replay,
		// this case is not an error.
		CostsOfChanges retCosts = null;
		for (final String line : rig.iterable()) {
			if (!line.startsWith(COSTS_LINE_START)) {
				continue;
			}
			final String cocLine = line.substring(COSTS_LINE_START.length());
			@SuppressWarnings("rawtypes")
			final VSPReplayResponse r = rh.regenerateFromString(cocLine.trim());
			if ((r.getReplayedObject() != null)
					&& (r.getReplayedObject() instanceof CostsOfChanges)) {
				retCosts = (CostsOfChanges) r.getReplayedObject();
			} else {
				throw new VRIReplayException(
						"Program check: couldn't get CostsOfChanges: "
								+ r.getProblemsEncountered());
			}
			// Only the first Costs line is used.
			break;
		}
	
		return retCosts;
	}
}
