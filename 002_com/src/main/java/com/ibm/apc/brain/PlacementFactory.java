/*
 * Acts as the PerfPlacementFactory, handing out a new Placement on each call through one lazily
 * created shared instance. It also supports replay. Its toString form "{PlacementFactory}" carries
 * no fields, so replaying that text only checks the type tag and returns the same shared instance.
 */
package com.ibm.apc.brain;

import com.ibm.apc.placemap.supermap.PerfPlacement;
import com.ibm.apc.placemap.supermap.PerfPlacementFactory;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/*
 * 
 * 
 * APC brain
 * ---------
 * 
 * <p>Class used to create perf placement instances.
 * 
 */
public class PlacementFactory implements PerfPlacementFactory, VSPReplayable {

	private static final String fullClassName = PlacementFactory.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	
	private static PlacementFactory instance = null;
	private PlacementFactory() { }
	
	/**
	 * Synchronized so that concurrent first calls still create only one instance.
	 */
	public static synchronized PlacementFactory getInstance() {
		if (instance == null) {
			instance = new PlacementFactory();
		}
		return instance;
	}
	
	public PerfPlacement createInstance() {
		// Each call builds a fresh Placement, and no instance is shared between callers.
		return new Placement();
	}
	
	@Override
	public String toString() {
		// There are no fields, so the text is just the type tag, and that tag is all that replay
		// reads back.
		return ("{" + shortClassName + "}");
	}
	
	//
	// see VSPReplayable interface
	//

	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}

	public static VSPReplayResponse<PlacementFactory> replayFromWholeToString(final String text, final VSPReplayerHolder rHelper) {

		String pruned = VSPPruningHelpers.pruneSquiggles(text); // get rid of <blah blah> type stuff that mucks us up
		Map<String, String> map = VSPSplitter.splitString(pruned);

		return replayFromTypedSplit(map, rHelper);
	}

	public static VSPReplayResponse<PlacementFactory> replayFromTypedSplit(final Map<String, String> map, final VSPReplayerHolder rHelper) {
		String type = map.get("__NO_KEY__");
		// The split map keeps the leading tag under "__NO_KEY__". Any tag other than
		// "PlacementFactory" yields null.
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		}

		return null;
	}

	private static VSPReplayResponse<PlacementFactory> replayFromTypedSplitInternal(final Map<String, String> map, final VSPReplayerHolder rHelper) {

		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

		// obj type & id will be checked by callers...

		PlacementFactory retVal = PlacementFactory.getInstance();
		VSPReplayResponse<PlacementFactory> realRetVal = new VSPReplayResponse<PlacementFactory>(retVal, problemsEncountered);

		return realRetVal;
	}
}
