/*
 * Turns a replay string of type "CostsSimpleImpl" into a cost object. replayFromWholeToString
 * prunes the squiggles and splits the text into a key map. replayFromTypedSplit then checks the
 * type entry. The internal method parses six optional float fields and returns one shared instance
 * per distinct toString value.
 */
package com.ibm.apc.replayer.brain.internals.inhale.placemap;

import com.ibm.apc.placemap.artefacts.CostsSimpleImpl;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.replayer.VSPReplayerStringHelpers;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class GenCostsSimpleImpl implements VSPReplayable {
	
	/**
	 * Adds only the VSPReplayable marker to CostsSimpleImpl; the costs are passed straight to the
	 * parent.
	 */
	public static class CostsSimpleImplReplayable extends CostsSimpleImpl implements VSPReplayable {

		public CostsSimpleImplReplayable(float startApplCost, float stopApplCost, float demChangeApplCost, float startCntrCost, float stopCntrCost, float demChangeCntrCost) {
			super(startApplCost, stopApplCost, demChangeApplCost, startCntrCost, stopCntrCost, demChangeCntrCost);
		}
	}

	/**
	 * Static and never cleared here, so equal cost sets replayed anywhere in the process share one
	 * instance.
	 */
	private static Map<String, CostsSimpleImplReplayable> preBuilt = VSPGenericsHelpers.newHashMap();
	
	

	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton("CostsSimpleImpl");
	}

	public static VSPReplayResponse<CostsSimpleImplReplayable> replayFromWholeToString(String wholeStr, VSPReplayerHolder rHelper) {
		// get rid of the squiggles
		String s = VSPPruningHelpers.pruneSquiggles(wholeStr);
		Map<String, String> map = VSPSplitter.splitString(s);
		return replayFromTypedSplit(map, rHelper);
	}

	public static VSPReplayResponse<CostsSimpleImplReplayable> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
        // Any other type yields a null return, not a response carrying problems.
        String type = map.get("__NO_KEY__");
        if (replayGetReplayIDs().contains(type)) {
        	return replayFromTypedSplitInternal(map, rHelper);
        } else {
            return null;
        }
	}

	private static VSPReplayResponse<CostsSimpleImplReplayable> 
					replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
        Collection<String> problems = VSPGenericsHelpers.newArrayList();
        
        // Each cost stays 0 when its key is missing or isNullOrNotThere accepts it; text
        // Float.valueOf cannot parse throws NumberFormatException.
        float startApplCost = 0.0f;
        float stopApplCost = 0.0f;
        float demApplCost = 0.0f;
        float startCntrCost = 0.0f;
        float stopCntrCost = 0.0f;
        float demCntrCost = 0.0f;
		
        CostsSimpleImplReplayable retVal = null;
        String startAStr = map.get("startA");
        if (!VSPReplayerStringHelpers.isNullOrNotThere(startAStr)) {
        	startApplCost = Float.valueOf(startAStr);
        }
        String stopAStr = map.get("stopA");
        if (!VSPReplayerStringHelpers.isNullOrNotThere(stopAStr)) {
        	stopApplCost = Float.valueOf(stopAStr);
        }
        String demandAStr = map.get("demandA");
        if (!VSPReplayerStringHelpers.isNullOrNotThere(demandAStr)) {
        	demApplCost = Float.valueOf(demandAStr);
        }
        
        String startCStr = map.get("startC");
        if (!VSPReplayerStringHelpers.isNullOrNotThere(startCStr)) {
        	startCntrCost = Float.valueOf(startCStr);
        }
        String stopCStr = map.get("stopC");
        if (!VSPReplayerStringHelpers.isNullOrNotThere(stopCStr)) {
        	stopCntrCost = Float.valueOf(stopCStr);
        }
        String demandCStr = map.get("demandC");
        if (!VSPReplayerStringHelpers.isNullOrNotThere(demandCStr)) {
        	demCntrCost = Float.valueOf(demandCStr);
        }
        
        // For a map holding only startA=2.5 and stopC=1, the costs are (2.5, 0, 0, 0, 1, 0).
        CostsSimpleImplReplayable tretVal = new CostsSimpleImplReplayable(
        										startApplCost,
        										stopApplCost,
        										demApplCost,
        										startCntrCost,
        										stopCntrCost,
        										demCntrCost);
        // A cached instance with the same toString wins, and the freshly built one is discarded.
        retVal = preBuilt.get(tretVal.toString());
        if (retVal == null) {
        	preBuilt.put(tretVal.toString(), tretVal);
        	retVal = tretVal;
        }
        
        // No problems are ever added, so the list is always empty.
        return new VSPReplayResponse<CostsSimpleImplReplayable>(retVal, problems);
	}
}
