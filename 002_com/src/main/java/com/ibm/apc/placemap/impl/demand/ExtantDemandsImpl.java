package com.ibm.apc.placemap.impl.demand;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Registry of demands. It gives each demand a dense type index from 0 in registration order and
 * indexes it by flavour, name and blind object. DemandsImpl sizes its arrays from size().
 */
public class ExtantDemandsImpl implements ExtantDemands, VSPReplayable {
	private static final long serialVersionUID = 40958637254L;

	private static final String fullClassName = ExtantDemandsImpl.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

	@SuppressWarnings("unchecked")
	private static List<Demand>[] makeEmptyDemandsByFlavour() {
		return new List[DemandFlavour.values().length];
	}

	/**
	 * One list per flavour ordinal, created on first use; getDemandsByFlavour substitutes an empty
	 * list for a missing one.
	 */
	private final List<Demand> demandsByFlavour[] = makeEmptyDemandsByFlavour();
	private final Collection<Demand> allDemands = VSPGenericsHelpers.newHashSet();
	private final Demand drivingByFlavour[] = new Demand[DemandFlavour.values().length];
	private final Map<String, Demand> demandsByName = VSPGenericsHelpers.newHashMap();
	private final Map<Object, Demand> demandsByObject = VSPGenericsHelpers.newHashMap();

	/**
	 * Grows by doubling (10, 20, 40, ...) as indices are handed out; indices are never reused.
	 */
	private Demand[] demandsByIndex = new Demand[10];
	private int nextDemandIndex = 0;

	public boolean addDemand(Demand demand) {
		// Rejects a demand already present by equality or whose blind object is already used.
		// Names are not checked, so a second demand with the same name replaces only the name
		// lookup.
		boolean couldAdd = !allDemands.contains(demand) && !demandsByObject.containsKey(demand.getBlindObject());

		if (couldAdd) {
			// The assigned index is the demand's slot in demandsByIndex.
			demand.setTypeIndex(nextDemandIndex);
			if (null == demandsByIndex) {
				demandsByIndex = new Demand[10];
			} else if (demandsByIndex.length <= nextDemandIndex) {
				// For example, adding the 11th demand (index 10) grows the array from 10 slots to
				// 20.
				Demand[] demandsByIndexNew = new Demand[demandsByIndex.length * 2];
				System.arraycopy(demandsByIndex, 0, demandsByIndexNew, 0, demandsByIndex.length);
				demandsByIndex = demandsByIndexNew;
			}
			demandsByIndex[nextDemandIndex] = demand;
			nextDemandIndex++;

			allDemands.add(demand);
			demandsByObject.put(demand.getBlindObject(), demand);
			List<Demand> iHasAFlavour = demandsByFlavour[demand.getFlavour().ordinal()];
			if (null == iHasAFlavour) {
				iHasAFlavour = VSPGenericsHelpers.newArrayList();
				demandsByFlavour[demand.getFlavour().ordinal()] = iHasAFlavour;
			}
			iHasAFlavour.add(demand);
			demandsByName.put(demand.getName(), demand);
		}

		return couldAdd;
	}

	public boolean setDemandAsDriving(Demand demand) {
		boolean retVal = false;

		DemandFlavour flavour = demand.getFlavour();

		// Accepts only the first driving demand per flavour, and only a registered one. A second
		// call returns false and changes nothing.
		if (null == drivingByFlavour[flavour.ordinal()] && allDemands.contains(demand)) {
			// Set as 'this is now our driving demand'...
			drivingByFlavour[flavour.ordinal()] = demand;
			// ...and bump it up to the top of the list of demands for that flavour.
			List<Demand> iHasAFlavour = demandsByFlavour[flavour.ordinal()];
			iHasAFlavour.remove(demand);
			// Moving it to the front makes toString list the driving demand first, marked with
			// "*".
			iHasAFlavour.add(0, demand);
			retVal = true;
		}

		return retVal;
	}

	public Demand getDemandByName(String name) {
		return demandsByName.get(name);
	}

	public Demand getDrivingDemand(DemandFlavour flavour) {
		return drivingByFlavour[flavour.ordinal()];
	}

	public Demand getDrivingLIDdemand() {
		return getDrivingDemand(DemandFlavour.LOAD_INDEPENDENT);
	}

	public Demand getDrivingLDdemand() {
		return getDrivingDemand(DemandFlavour.LOAD_DEPENDENT);
	}

	public List<Demand> getDemandsByFlavour(DemandFlavour flavour) {
		List<Demand> iHasAFlavour = demandsByFlavour[flavour.ordinal()];
		if (null == iHasAFlavour) {
			return Collections.emptyList();
		} else {
			// The stored list itself, so callers see later additions and the reorder done by
			// setDemandAsDriving.
			return iHasAFlavour;
		}
	}

	public Collection<Demand> getAllDemands() {
		// The live set, not a copy.
		return allDemands;
	}

	public Demand getDemandByBlindObject(Object object) {
		return demandsByObject.get(object);
	}

	@Override
	public int size() {
		return allDemands.size();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public Demand getDemandByIndex(int demIndex) {
		// An index past the array gives null, as does an unassigned slot within it; a negative
		// index throws.
		return demIndex < demandsByIndex.length ? demandsByIndex[demIndex] : null;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// Output is "{ExtantDemandsImpl " followed by <short name>=[a, b*] for each flavour,
		// comma-separated, with "*" marking the driving demand. Replay parses this format back.
		sb.append("{" + shortClassName + " ");
		int i = 0;
		int max = DemandFlavour.values().length;
		for (DemandFlavour flavour : DemandFlavour.values()) {
			sb.append(flavour.getShortName() + "=" + "[");
			List<Demand> demands = getDemandsByFlavour(flavour);
			for (Iterator<Demand> demandIt = demands.iterator(); demandIt.hasNext();) {
				Demand demand = demandIt.next();
				sb.append(demand.toString());
				if (demand.equals(getDrivingDemand(flavour)))
					sb.append("*");
				if (demandIt.hasNext())
					sb.append(", ");
			}
			sb.append("]");
			if (i < max - 1)
				sb.append(", ");
			i++;
		}
		sb.append("}");
		return sb.toString();
	}

	/**
	 * This method is part of the Replayable interface.
	 * 
	 * @return All of the replay IDs for ExtantDemandsImpl.
	 */
	public static Collection<String> replayGetReplayIDs() {
		return Collections.singleton(shortClassName);
	}

	/**
	 * This method is part of the Replayable interface.
	 * 
	 * @param text
	 *            a String representation of a ExtantDemandsImpl
	 * @param rHelper
	 *            an implementation-specific holder of useful replaying info for
	 *            ExtantDemandImpl objects
	 * @return a fully reconstructed, type-specific instance of a ExtantDemandsImpl
	 *         object
	 */
	public static VSPReplayResponse<ExtantDemandsImpl> replayFromWholeToString(String text, VSPReplayerHolder rHelper) {
		String pruned = VSPPruningHelpers.pruneSquiggles(text);
		Map<String, String> map = VSPSplitter.splitString(pruned);
		return replayFromTypedSplit(map, rHelper);
	}

	/**
	 * This method is part of the Replayable interface.
	 * 
	 * @param map
	 *            an implementation-specific consistent map of String keys and
	 *            values adhering to the strict specifications of a standard map (no
	 *            iterator-modifications, etc)
	 * @param rHelper
	 *            an implementation-specific holder of useful replaying info for
	 *            ExtantDemandImpl objects
	 * @return a fully reconstructed, type-specific instance of a ExtantDemandImpl
	 *         object
	 */
	@SuppressWarnings("unchecked")
	public static VSPReplayResponse<ExtantDemandsImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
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
	 *            values adhering to the strict specifications of a standard map (no
	 *            iterator-modifications, etc)
	 * @param rHelper
	 *            an implementation-specific holder of useful replaying info for
	 *            ExtantDemandImpl objects
	 * @return a fully reconstructed, type-specific instance of a ExtantDemandImpl
	 *         object
	 */
	@SuppressWarnings("unchecked")
	private static VSPReplayResponse<ExtantDemandsImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
		ExtantDemandsImpl retVal = new ExtantDemandsImpl();

		for (Map.Entry<String, String> fields : map.entrySet()) {
			String key = fields.getKey();
			String val = fields.getValue();

			if (key.equals("__NO_KEY__"))
				continue;
			// Else, we have something we can use.

			String[] demandsHere = val.split(", *");

			for (DemandFlavour flavour : DemandFlavour.values()) {
				// Keys that match no flavour's short name are ignored; break stops after the one
				// matching flavour.
				if (flavour.getShortName().equals(key)) {
					for (String demandName : demandsHere) {
						boolean isDriving;
						String _realName;

						// A trailing "*" is the driving marker from toString, so it is stripped
						// from the name.
						if (demandName.endsWith("*")) {
							isDriving = true;
							_realName = demandName.substring(0, demandName.length() - 1);
						} else {
							isDriving = false;
							_realName = demandName;
						}

						String realName = new String(_realName);
						// The name is also the blind object, so a repeated name is rejected by the
						// blind-object check in addDemand.
						Demand demand = new DemandImpl(realName, flavour, realName);
						retVal.addDemand(demand);
						// Must follow addDemand, because setDemandAsDriving accepts only
						// registered demands.
						if (isDriving)
							retVal.setDemandAsDriving(demand);
					}
					break;
				}
			}
		}

		// Stashed here so a later DemandsImpl replay can find this registry under the same key
		// pair.
		rHelper.setKeyedPreBuiltObject("EXTANTDEMANDS", "EXTANTDEMANDS", retVal);

		return new VSPReplayResponse<ExtantDemandsImpl>(retVal, null);
	}

}
