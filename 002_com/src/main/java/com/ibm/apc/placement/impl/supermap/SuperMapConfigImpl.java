/*
 * Holds the two placement factories plus a set of container instance names eligible for power
 * control, and asks the matching factory for a placement object on each request. toString writes
 * both factories and the set as brace-wrapped key=value text, and the static replay methods
 * rebuild an instance from such text by regenerating each factory through the replayer holder. The
 * eligible set is never read back, so a replayed config always starts with it empty.
 */
package com.ibm.apc.placement.impl.supermap;

import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.supermap.PerfPlacement;
import com.ibm.apc.placemap.supermap.PerfPlacementFactory;
import com.ibm.apc.placemap.supermap.PowerPerfPlacement;
import com.ibm.apc.placemap.supermap.PowerPerfPlacementFactory;
import com.ibm.apc.placemap.supermap.SuperMapConfig;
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
 * This is a configuration of the placement factories and of the container instances eligible
 * for power control.
 */
public class SuperMapConfigImpl implements SuperMapConfig, VSPReplayable {

	private static final String fullClassName = SuperMapConfigImpl.class.getName();

	/**
	 * Serves as the only replay ID, so replayFromTypedSplit accepts a split map only when its
	 * "__NO_KEY__" entry equals this name.
	 */
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	private final PerfPlacementFactory perfFactory;

	private final PowerPerfPlacementFactory powerPerfFactory;

	/**
	 * A hash set, so adding the same name twice keeps one entry, and toString prints the names in
	 * hash order.
	 */
	private final Collection<PrimInstName<PrimCntr>> powerControllables = VSPGenericsHelpers.newHashSet();

	public SuperMapConfigImpl(final PerfPlacementFactory newPerfFactory, final PowerPerfPlacementFactory newPowerPerfFactory) {
		perfFactory = newPerfFactory;
		powerPerfFactory = newPowerPerfFactory;
	}

	@Override
	public void addToCntrInstsEligibleForPowerControl(final PrimInstName<PrimCntr> cntrInstName) {
		powerControllables.add(cntrInstName);
	}

	@Override
	public void addToCntrInstsEligibleForPowerControl(final Collection<PrimInstName<PrimCntr>> cntrInstNames) {
		// A null collection makes addAll throw NullPointerException.
		powerControllables.addAll(cntrInstNames);
	}

	@Override
	public PerfPlacement getPerformanceInstance() {
		// Delegates to the factory on every call; nothing is cached in this class.
		return perfFactory.createInstance();
	}

	@Override
	public PowerPerfPlacement getPowerPerformanceInstance() {
		return powerPerfFactory.createInstance();
	}

	@Override
	public void wipeCntrInstsEligibleForPowerControl() {
		powerControllables.clear();
	}

	@Override
	public Collection<PrimInstName<PrimCntr>> getCntrInstsEligibleForPowerControl() {
		// A read-only view over the live set, so later adds or wipes show through it.
		return Collections.unmodifiableCollection(powerControllables);
	}

	@Override
	public String toString() {
		final StringBuilder bldr = new StringBuilder();
		bldr.append("{").append(shortClassName).append(" ");

		// The "perfFactory" and "powerPerfFactory" keys here are the same keys
		// replayFromTypedSplitInternal reads back.
		bldr.append("perfFactory=").append(perfFactory.toString()).append(",");
		bldr.append("powerPerfFactory=").append(powerPerfFactory.toString()).append(",");
		bldr.append("powerControl=").append(powerControllables.toString()).append("}");

		return bldr.toString();
	}

	//////////////////////////////////////////////////////
	// Replayable implementation
	//////////////////////////////////////////////////////

	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}

	public static VSPReplayResponse<SuperMapConfigImpl> replayFromWholeToString(final String whole, final VSPReplayerHolder rHelper) {
		final String pruned = VSPPruningHelpers.pruneSquiggles(whole);
		final Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	public static VSPReplayResponse<SuperMapConfigImpl> replayFromTypedSplit(final Map<String, String> map, final VSPReplayerHolder rHelper) {
		// A map of another type yields null rather than a response listing problems, which lets a
		// caller try other replayable classes.
		final String type = map.get("__NO_KEY__");
		if (replayGetReplayIDs().contains(type)) {
			return replayFromTypedSplitInternal(map, rHelper);
		} else {
			return null;
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	private static VSPReplayResponse<SuperMapConfigImpl> replayFromTypedSplitInternal(final Map<String, String> map, final VSPReplayerHolder rHelper) {
		final Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();
		SuperMapConfigImpl retVal = null;

		PerfPlacementFactory perfFactory = null;
		PowerPerfPlacementFactory powerPerfFactory = null;

		final String perfFactoryString = map.get("perfFactory");
		final VSPReplayResponse<?> perfResponse = rHelper.regenerateFromString(perfFactoryString);
		// Problems reported by regeneration win; the type check runs only when there are none, and
		// a null or foreign object adds one error line.
		if (perfResponse.getProblemsEncountered().size() > 0) {
			problemsEncountered.addAll(perfResponse.getProblemsEncountered());
		} else if ((perfResponse.getReplayedObject() != null) && perfResponse.getReplayedObject() instanceof PerfPlacementFactory) {
			perfFactory = (PerfPlacementFactory) perfResponse.getReplayedObject();
		} else {
			problemsEncountered.add("ERROR: Wrong type, expecting PerfPlacementFactory.");
		}

		final String powerPerfFactoryString = map.get("powerPerfFactory");
		final VSPReplayResponse<?> powerPerfResponse = rHelper.regenerateFromString(powerPerfFactoryString);
		if (powerPerfResponse.getProblemsEncountered().size() > 0) {
			problemsEncountered.addAll(powerPerfResponse.getProblemsEncountered());
		} else if ((powerPerfResponse.getReplayedObject() != null) && powerPerfResponse.getReplayedObject() instanceof PowerPerfPlacementFactory) {
			powerPerfFactory = (PowerPerfPlacementFactory) powerPerfResponse.getReplayedObject();
		} else {
			problemsEncountered.add("ERROR: Wrong type, expecting PowerPerfPlacementFactory.");
		}

		// Both factories must come back; for example, if perfFactory replays but the other string
		// yields the wrong type, the response carries a null object and the single "expecting
		// PowerPerfPlacementFactory" error.
		if ((perfFactory != null) && (powerPerfFactory != null)) {
			retVal = new SuperMapConfigImpl(perfFactory, powerPerfFactory);
		}

		return new VSPReplayResponse<>(retVal, problemsEncountered);
	}
}
