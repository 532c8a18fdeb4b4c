package com.ibm.apc.brain.subscriber.impls;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.pinning.Pinning;
import com.ibm.apc.brain.subscriber.SubscriberAdapter;
import com.ibm.apc.brain.utility.GroupUtility;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.TreeSet;

/**
 * The BLCIs of a working map in the order of the best utility their application groups would be
 * left with were one instance on them stopped (the highest last): the BLCI whose load hurts the
 * least to take away is removed last.
 */
public class BLCIsSortedByMaxStoppingUtility extends SubscriberAdapter {

	/** A BLCI with the best group utility stopping one of its instances leaves. */
	public static class MaxStoppingUtilityHelper implements Comparable<MaxStoppingUtilityHelper> {
		public final PrimInstName<PrimCntr> blciName;
		public final GroupUtility maxStoppingUtility;

		MaxStoppingUtilityHelper(final PrimInstName<PrimCntr> blciName, final GroupUtility maxStoppingUtility) {
			this.blciName = blciName;
			this.maxStoppingUtility = maxStoppingUtility;
		}

		/** No utility (nothing to stop) first, then by utility, then by name. */
		public int compareTo(final MaxStoppingUtilityHelper that) {
			int retVal;
			if ((maxStoppingUtility == null) || (that.maxStoppingUtility == null)) {
				retVal = ((maxStoppingUtility == null) ? 0 : 1) - ((that.maxStoppingUtility == null) ? 0 : 1);
			} else {
				retVal = maxStoppingUtility.compareTo(that.maxStoppingUtility);
			}
			return (retVal != 0) ? retVal : blciName.compareTo(that.blciName);
		}
	}

	private final boolean includeEmpty;
	private final Pinning pinning;
	private final TreeSet<MaxStoppingUtilityHelper> sorted = VSPGenericsHelpers.newTreeSet();
	private PlaceMapWrapper map;

	/**
	 * @param includeEmpty whether BLCIs with no instance that may be stopped are in too (first)
	 * @param pinning which instances may be stopped; null when all may
	 */
	public BLCIsSortedByMaxStoppingUtility(final PlaceMapWrapper map, final boolean includeEmpty, final Pinning pinning) {
		this.includeEmpty = includeEmpty;
		this.pinning = pinning;
		setMapForcibly(map);
	}

	public int size() {
		return sorted.size();
	}

	/** Takes out the BLCI whose instance is the least harm to stop. */
	public MaxStoppingUtilityHelper removeLast() {
		return sorted.pollLast();
	}

	public String getSubsName() {
		return BLCIsSortedByMaxStoppingUtility.class.getSimpleName();
	}

	public void setMap(final PlaceMapWrapper newMap) {
		if (!newMap.areVersionsEquivalent(map)) {
			setMapForcibly(newMap);
		}
	}

	/** Sorts again the BLCIs still in, as the map now stands. */
	public void setMapForcibly(final PlaceMapWrapper newMap) {
		final boolean first = (map == null);
		map = newMap;
		final Collection<PrimInstName<PrimCntr>> names = VSPGenericsHelpers.newArrayList();
		if (first) {
			for (CntrInstance blci : map.getCntrInstBottomList()) {
				names.add(blci.getInstName());
			}
		} else {
			for (MaxStoppingUtilityHelper h : sorted) {
				names.add(h.blciName);
			}
		}
		sorted.clear();
		for (PrimInstName<PrimCntr> blciName : names) {
			final MaxStoppingUtilityHelper h = new MaxStoppingUtilityHelper(blciName, maxStoppingUtility(map.getCntrInst(blciName)));
			if (includeEmpty || (h.maxStoppingUtility != null)) {
				sorted.add(h);
			}
		}
	}

	private GroupUtility maxStoppingUtility(final CntrInstance blci) {
		if (pinning != null) {
			pinning.thisIsYourNode(blci);
		}
		GroupUtility retVal = null;
		for (ApplInstance inst : (pinning == null) ? map.getApplInstsAboveCntrInst(blci) : pinning.getUnpinnedInstancesList()) {
			final GroupUtility u = map.getApplGroupWrapper(map.getAppl(inst.getPrimName()).getApplGroupName()).getUtilityOfStopping(inst);
			if ((retVal == null) || u.isBetterThan(retVal)) {
				retVal = u;
			}
		}
		return retVal;
	}
}
