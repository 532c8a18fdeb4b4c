/*
 * Singleton factory whose createInstance returns a new PowerPerformanceOptTradeOff on each call.
 * It also rebuilds itself from replay strings: the string is pruned of squiggles and split into a
 * map, and only when the entry under "__NO_KEY__" equals the short class name is the shared
 * instance returned with an empty problem list.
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

public class PowerPerformanceOptTradeOffFactory implements PowerPerfPlacementFactory, VSPReplayable {

	private static final String fullClassName = PowerPerformanceOptTradeOffFactory.class.getName();

	/**
	 * The text after the last dot of the class name. It serves as the only replay ID and as the
	 * body of toString, giving "{PowerPerformanceOptTradeOffFactory}".
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	private static PowerPerformanceOptTradeOffFactory instance = null;

	private PowerPerformanceOptTradeOffFactory() {
		super();
	}

	/**
	 * Lazy creation is synchronized, so concurrent first calls cannot create two instances.
	 */
	public static synchronized PowerPerformanceOptTradeOffFactory getInstance() {
		if (instance == null) {
			instance = new PowerPerformanceOptTradeOffFactory();
		}
		return instance;
	}

	@Override
	public PowerPerfPlacement createInstance() {
		return new PowerPerformanceOptTradeOff();
	}

	@Override
	public String toString() {
		return "{" + shortClassName + "}";
	}

	// Replayer stuff

	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}

	public static VSPReplayResponse<PowerPerformanceOptTradeOffFactory> replayFromWholeToString(String s, VSPReplayerHolder rHelper) {
		String pruned = VSPPruningHelpers.pruneSquiggles(s);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	public static VSPReplayResponse<PowerPerformanceOptTradeOffFactory> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
		// Returns null when the type entry is missing or names another type.
		String type = map.get("__NO_KEY__");
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else {
			return null;
		}
	}

	/**
	 * No other map entries are read. The response always carries the singleton and an empty
	 * problem list.
	 */
	private static VSPReplayResponse<PowerPerformanceOptTradeOffFactory> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

		PowerPerformanceOptTradeOffFactory retVal = getInstance();

		return new VSPReplayResponse<PowerPerformanceOptTradeOffFactory>(retVal, problemsEncountered);
	}

}
