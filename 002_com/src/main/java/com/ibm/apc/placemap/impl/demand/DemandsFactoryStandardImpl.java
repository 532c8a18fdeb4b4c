package com.ibm.apc.placemap.impl.demand;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.DemandsFactory;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Stateless factory: each call builds a fresh DemandsImpl over the given ExtantDemands, so one
 * instance can serve any number of registries.
 */
public class DemandsFactoryStandardImpl implements DemandsFactory {
	private static final String fullClassName = DemandsFactoryStandardImpl.class.getName();
	/**
	 * Class name without the package. toString and the replay ID both come from this, so they
	 * always agree.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private static final long serialVersionUID = 509868241754861621L;

	/**
	 * {@inheritDoc}
	 */
	@SuppressWarnings("unchecked")
	public Demands create(ExtantDemands extantDemands, Map.Entry<Demand, Float>... demandEntries) {
		// Entries are applied in order, so a later entry for the same demand wins, and a zero or
		// NaN value leaves it absent.
		return new DemandsImpl(extantDemands, demandEntries);
	}

	/**
	 * {@inheritDoc}
	 */
	public Demands create(ExtantDemands extantDemands) {
		return new DemandsImpl(extantDemands);
	}

	/**
	 * @return A very short string representation of this object.
	 */
	@Override
	public String toString() {
		return "{" + shortClassName + "}";
	}

	/**
	 * This method is part of the Replayable interface.
	 * 
	 * @return All of the replay IDs for DemandsFactoryStandardImpl.
	 */
	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}

	/**
	 * This method is part of the Replayable interface.
	 * 
	 * @param text
	 *            a String representation of a DemandsFactoryStandardImpl
	 * @param rHelper
	 *            an implementation-specific holder of useful replaying info
	 *            for DemandsFactoryStandardImpl objects
	 * @return a fully reconstructed, type-specific instance of a
	 *         DemandsFactoryStandardImpl object
	 */
	public static VSPReplayResponse<DemandsFactoryStandardImpl> replayFromWholeToString(String text, VSPReplayerHolder rHelper) {
		String pruned = VSPPruningHelpers.pruneSquiggles(text);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	/**
	 * This method is part of the Replayable interface.
	 * 
	 * @param map
	 *            an implementation-specific consistent map of String keys and
	 *            values adhering to the strict specifications of a standard map
	 *            (no iterator-modifications, etc)
	 * @param rHelper
	 *            an implementation-specific holder of useful replaying info for
	 *            DemandsFactoryStandardImpl objects
	 * @return a fully reconstructed, type-specific instance of a
	 *         DemandsFactoryStandardImpl object
	 */
	@SuppressWarnings("unchecked")
	public static VSPReplayResponse<DemandsFactoryStandardImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
		// The type name is read from the "__NO_KEY__" entry. Any other type gives null, so the
		// caller can try another class.
		String type = map.get("__NO_KEY__");
		if (replayGetReplayIDs().contains(type))
			return replayFromTypedSplitInternal(map, rHelper);
		else
			return null;
	}

	/**
	 * Internal helper method, part of the Replayable interface.
	 * 
	 * @param map
	 *            an implementation-specific consistent map of String keys and
	 *            values adhering to the strict specifications of a standard map
	 *            (no iterator-modifications, etc)
	 * @param rHelper
	 *            an implementation-specific holder of useful replaying info for
	 *            DemandsFactoryStandardImpl objects
	 * @return a fully reconstructed, type-specific instance of a
	 *         DemandsFactoryStandardImpl object
	 */
	@SuppressWarnings("unchecked")
	private static VSPReplayResponse<DemandsFactoryStandardImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
		// The factory holds no state, so the other map entries are ignored and the problem list is
		// always empty.
		Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		DemandsFactoryStandardImpl dfs = new DemandsFactoryStandardImpl();

		return new VSPReplayResponse<DemandsFactoryStandardImpl>(dfs, problemsEncountered);
	}

}
