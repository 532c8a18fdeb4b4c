package com.ibm.apc.placemap.impl.demand;

import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.demand.DemandFlavour;
import com.ibm.apc.placemap.demand.Demands;
import com.ibm.apc.placemap.demand.ExtantDemands;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Sparse map from registered demands to float values, keyed by each demand's type index in the
 * parent ExtantDemands. Present entries form a doubly linked list in ascending index order.
 */
public class DemandsImpl implements Demands, Serializable, VSPReplayable {
	private static class DemandSorter implements Comparator<Demand>, Serializable {
		private static final long serialVersionUID = -4977890518619485435L;

		public int compare(Demand o1, Demand o2) {
			// Orders by string form, so toString output does not depend on flavour order or on the
			// order demands were registered.
			return o1.toString().compareTo(o2.toString());
		}
	}

	private static final String fullClassName = DemandsImpl.class.getName();
	private static final String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
	private static final long serialVersionUID = 2565864199747345854L;

	// This object is the 'parent'.
	private final ExtantDemands extantDemands;
	// These data are sparse and only exist *if* there actually *are* demands in
	// here.
	// If demandFwdLink is null, no additional data exist.
	private float[] demandsArray = null;
	// These arrays are parallel structures, each of which are used to organise a
	// linked list. The demands are always in order of TypeIndex. The values in
	// these arrays is used as follows:
	// An index that has neither forward nor backward links is not in the list.
	// An index that has a forward link but not a backward link is the lowest in the
	// list, and the forward link points to
	// next.
	// An index that has both a forward and a backward link is neither lowest nor
	// highest, and the forward link points to
	// next and the backward link points to prev.
	// An index that has a backward link but not a forward link is the highest in
	// the list, and the backward link points
	// to prev.
	// To denote the end of the line at the bottom, Integer.MAX_VALUE is stored in
	// the backward link.
	// To denote the end of the line at the top, Integer.MAX_VALUE is stored in the
	// forward link.
	private int[] demandFwdLink = null;
	/**
	 * A linked index always has a forward link above 0, because the next index is always larger
	 * and the top end holds Integer.MAX_VALUE. haveDemand relies on this.
	 */
	private int[] demandBckLink = null;
	// If unused, will be -1.
	private int first = -1;
	/**
	 * Both return to -1 when the last entry is removed. The arrays stay allocated, so a non-null
	 * demandFwdLink does not mean any demand is present.
	 */
	private int last = -1;

	DemandsImpl(ExtantDemands extantDemands) {
		this.extantDemands = extantDemands;
	}

	/**
	 * Entries go through setDemand in order, so a later entry for the same demand overwrites an
	 * earlier one, and zero or NaN removes it.
	 */
	DemandsImpl(ExtantDemands extantDemands, Map.Entry<Demand, Float>... demandEntries) {
		this(extantDemands);

		for (Map.Entry<Demand, Float> e : demandEntries) {
			setDemand(e.getKey(), e.getValue());
		}
	}

	public float getDemand(Demand demand) {
		int demIndex = demand.getTypeIndex();
		// Removed slots keep -1f in demandsArray, so the link check is needed. Absent demands read
		// as 0, matching the rule that storing 0 removes.
		float f = haveDemand(demand) ? demandsArray[demIndex] : 0f;
		return f;
	}

	public boolean haveDemand(Demand demand) {
		return demandFwdLink != null ? demandFwdLink[demand.getTypeIndex()] > 0 : false;
	}

	public void setDemand(Demand demand, float value) {
		int demIndex = demand.getTypeIndex();

		// Zero and NaN are never stored; negative values are kept as real demands.
		if (Float.isNaN(value) || 0 == value) {
			// This amounts to a removal. Before bothering with it
			// though, only bother if there's a demand in the first
			// place.
			if (null != demandFwdLink) {
				// Set this gone.
				demandsArray[demIndex] = -1f;
				// Read the neighbours before clearing this slot, since they are needed to relink
				// around it. An index that was never linked has -1 in both, so only its value
				// changes.
				int oldFwdPtr = demandFwdLink[demIndex];
				int oldBckPtr = demandBckLink[demIndex];
				demandFwdLink[demIndex] = -1;
				demandBckLink[demIndex] = -1;
				// Fix the ends of the line.
				if (demIndex == first)
					first = (Integer.MAX_VALUE == oldFwdPtr) ? -1 : oldFwdPtr;
				// A lone entry has Integer.MAX_VALUE at both ends, so removing it sets both first
				// and last to -1.
				if (demIndex == last)
					last = (Integer.MAX_VALUE == oldBckPtr) ? -1 : oldBckPtr;

				// Ensure that any related items in the chain now point past
				// the removed one.
				if (oldBckPtr >= 0 && oldBckPtr != Integer.MAX_VALUE) {
					// Integer.MAX_VALUE end markers are copied across, so a neighbour can become
					// the new end of the line.
					demandFwdLink[oldBckPtr] = oldFwdPtr;
				}
				if (oldFwdPtr >= 0 && oldFwdPtr != Integer.MAX_VALUE)
					demandBckLink[oldFwdPtr] = oldBckPtr;
			}
		} else {
			if (null == demandFwdLink) {
				// Arrays are sized to the demands registered at this moment. All demands must be
				// in extantDemands before the first non-zero value is set.
				demandFwdLink = new int[extantDemands.size()];
				Arrays.fill(demandFwdLink, -1);
				demandBckLink = new int[extantDemands.size()];
				Arrays.fill(demandBckLink, -1);
				demandsArray = new float[extantDemands.size()];
			}

			// Store the value; it is new if the index is not yet linked.
			demandsArray[demIndex] = value;

			// Only unlinked indices are inserted; setting an existing demand just overwrites its
			// value. The branch order (empty list, before first, after last) leaves the walk below
			// only for indices strictly between first and last.
			if (demandFwdLink[demIndex] < 0) {
				// We need to 'insert' into the list.
				if (first < 0) {
					// We're the first in the list. Insert us.
					demandFwdLink[demIndex] = Integer.MAX_VALUE;
					demandBckLink[demIndex] = Integer.MAX_VALUE;
					// this becomes first (first=this)
					first = demIndex;
					last = demIndex;
				} else if (first > demIndex) {
					// We are new, and fit naturally at the front of the list.
					demandFwdLink[demIndex] = first;
					demandBckLink[first] = demIndex;
					demandBckLink[demIndex] = Integer.MAX_VALUE;
					// this becomes first (first=this)
					first = demIndex;
				} else if (last < demIndex) {
					// We are new, and fit naturally at the end of the list.
					demandFwdLink[last] = demIndex;
					demandBckLink[demIndex] = last;
					demandFwdLink[demIndex] = Integer.MAX_VALUE;
					// this becomes last (last=this)
					last = demIndex;
				} else {
					// We are new, and fit somewhere in the middle of the
					// list. Need to hunt and find the right place.
					int before = -1;
					// Stops at the first linked index above demIndex, so before ends as the
					// largest linked index below it. For example, with list 1,5,9 and demIndex 7,
					// before is 5 and after is 9.
					for (int q = first; q < last && q <= demIndex; q = demandFwdLink[q]) {
						before = q;
					}
					// after is always a real index here, never Integer.MAX_VALUE, because demIndex
					// is below last.
					int after = demandFwdLink[before];

					demandFwdLink[demIndex] = after;
					demandBckLink[demIndex] = before;
					demandFwdLink[before] = demIndex;
					demandBckLink[after] = demIndex;
				}
			}
		}
	}

	/**
	 * Fresh arrays, so changes to the copy never reach this object. The extantDemands reference is
	 * shared.
	 */
	public DemandsImpl deepCopy() {
		DemandsImpl retVal = new DemandsImpl(extantDemands);

		if (null != demandFwdLink) {
			retVal.demandsArray = new float[demandsArray.length];
			retVal.demandFwdLink = new int[demandsArray.length];
			retVal.demandBckLink = new int[demandsArray.length];
			retVal.first = first;
			retVal.last = last;
			System.arraycopy(demandsArray, 0, retVal.demandsArray, 0, demandsArray.length);
			System.arraycopy(demandFwdLink, 0, retVal.demandFwdLink, 0, demandFwdLink.length);
			System.arraycopy(demandBckLink, 0, retVal.demandBckLink, 0, demandBckLink.length);
		}

		return retVal;
	}

	/**
	 * Cursor over the linked list; indexInHere is the slot the pair currently reflects.
	 */
	private static class DemandValPairImpl implements DemandValPair {
		private Demand demand;
		private float val;
		private int indexInHere;

		public Demand getDemand() {
			return demand;
		}

		public float getVal() {
			return val;
		}
	}

	public DemandValPair getFirst() {
		if (first < 0) {
			return null;
		}
		// Builds a new pair on each call; the result is null when no demand is present.
		DemandValPairImpl pair = new DemandValPairImpl();
		pair.indexInHere = first;
		pair.demand = extantDemands.getDemandByIndex(pair.indexInHere);
		pair.val = demandsArray[pair.indexInHere];
		return pair;
	}

	/**
	 * Advances the given pair in place, so other references to it change too. At the end the pair
	 * is cleared and null is returned. The argument must come from getFirst or getNext of this
	 * same object.
	 */
	public DemandValPair getNext(DemandValPair pairI) {
		DemandValPairImpl pair = (DemandValPairImpl) pairI;
		int next = demandFwdLink[pair.indexInHere];
		if (Integer.MAX_VALUE == next) {
			pair.indexInHere = -1;
			pair.demand = null;
			pair.val = -1f;
			pairI = null;
		} else {
			pair.indexInHere = next;
			pair.demand = extantDemands.getDemandByIndex(pair.indexInHere);
			pair.val = demandsArray[pair.indexInHere];
		}
		return pairI;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("{");
		sb.append(shortClassName).append(" ").append("{");
		if (null != demandFwdLink) {
			// Collects every registered demand across all flavours and keeps only those present,
			// sorted by string form.
			Vector<Demand> sortedNames = VSPGenericsHelpers.newVector(extantDemands.size());
			for (DemandFlavour flav : DemandFlavour.values()) {
				sortedNames.addAll(extantDemands.getDemandsByFlavour(flav));
			}
			Collections.sort(sortedNames, DEM_SORT);
			boolean needComma = false;
			for (Iterator<Demand> it = sortedNames.iterator(); it.hasNext();) {
				Demand demand = it.next();
				if (haveDemand(demand)) {
					if (needComma)
						sb.append(",");
					sb.append(demand).append("=").append(getDemand(demand));
					needComma = true;
				}
			}
		}
		sb.append("}").append("}");
		return sb.toString();
	}

	@SuppressWarnings("unchecked")
	private static final DemandSorter DEM_SORT = new DemandSorter();

	/**
	 * This method is part of the Replayable interface.
	 * 
	 * @return All of the replay IDs for DemandsImpl.
	 */
	public static Collection<String> replayGetReplayIDs() {
		// Accepts both the class name and the plain "Demands" as type names.
		return VSPGenericsHelpers.newArrayList(new String[] { shortClassName, "Demands" });
	}

	/**
	 * This method is part of the Replayable interface.
	 * 
	 * @param text
	 *            a String representation of a DemandsImpl
	 * @param rHelper
	 *            an implementation-specific holder of useful replaying info for
	 *            DemandsImpl objects
	 * @return a fully reconstructed, type-specific instance of a DemandsImpl object
	 */
	public static VSPReplayResponse<DemandsImpl> replayFromWholeToString(String text, VSPReplayerHolder rHelper) {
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
	 *            DemandImpl objects
	 * @return a fully reconstructed, type-specific instance of a DemandsImpl object
	 */
	@SuppressWarnings("unchecked")
	public static VSPReplayResponse<DemandsImpl> replayFromTypedSplit(Map<String, String> map, VSPReplayerHolder rHelper) {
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
	 *            DemandImpl objects
	 * @return a fully reconstructed, type-specific instance of a DemandsImpl object
	 */
	@SuppressWarnings("unchecked")
	private static VSPReplayResponse<DemandsImpl> replayFromTypedSplitInternal(Map<String, String> map, VSPReplayerHolder rHelper) {
		Collection<String> problems = VSPGenericsHelpers.newArrayList();
		DemandsImpl retVal = null;

		// The ExtantDemands must be replayed first, since its replay stashes it under this key.
		// Without it the result is null and only the problem is reported.
		Object o = rHelper.getKeyedPreBuiltObject("EXTANTDEMANDS", "EXTANTDEMANDS");
		if (null == o || !(o instanceof ExtantDemands)) {
			problems.add("Failed to find pre-stashed instance of ExtantDemands");
		} else {
			ExtantDemands extantDemands = (ExtantDemands) o;
			retVal = new DemandsImpl(extantDemands);
			for (Map.Entry<String, String> e : map.entrySet()) {
				if (!e.getKey().equals("__NO_KEY__")) {
					Demand demandNam = extantDemands.getDemandByName(e.getKey());
					// The value is parsed before the name lookup, so a non-numeric value throws
					// NumberFormatException even for an unknown name.
					float demandVal = Float.parseFloat(e.getValue());
					if (null == demandNam) {
						// An unknown name is recorded and skipped; the remaining entries are still
						// applied.
						problems.add("Could not find demand with name '" + e.getKey() + "'.");
					} else {
						// Goes through setDemand, so a zero or NaN value leaves the demand absent.
						retVal.setDemand(demandNam, demandVal);
					}
				}
			}
		}

		return new VSPReplayResponse<DemandsImpl>(retVal, problems);
	}
}
