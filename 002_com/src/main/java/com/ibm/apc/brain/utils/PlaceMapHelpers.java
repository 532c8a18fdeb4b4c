package com.ibm.apc.brain.utils;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.PrimInstance;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.type.PrimType;

import java.util.Collection;

/**
 * Helpers on whole maps.
 */
public class PlaceMapHelpers {

	/** Demands may differ by this much (rounding). */
	private static final float TOLERANCE = 1.0e-3f;

	private PlaceMapHelpers() {
	}

	/**
	 * Adds to differences a line for each container or application instance that is in one map
	 * and not in the other, or sits in another container instance there, and (when asked) for
	 * each demand of an instance that differs.
	 *
	 * @return true when no difference was found
	 */
	public static boolean comparePlaceMaps(final PlaceMap a, final String aName, final PlaceMap b, final String bName,
			final boolean compareDemands, final Collection<String> differences) {
		final int before = differences.size();
		compareInstances(a.getCntrInstList(), aName, b, bName, compareDemands, differences);
		compareInstances(b.getCntrInstList(), bName, a, aName, false, differences);
		compareInstances(a.getApplInstList(), aName, b, bName, compareDemands, differences);
		compareInstances(b.getApplInstList(), bName, a, aName, false, differences);
		return differences.size() == before;
	}

	private static void compareInstances(final Collection<? extends PrimInstance<?>> insts, final String aName, final PlaceMap b,
			final String bName, final boolean compareDemands, final Collection<String> differences) {
		for (PrimInstance<?> inst : insts) {
			final PrimInstance<PrimType> other = b.getPrimInst(com.ibm.apc.placemap.prim.helpers.PrimConverters.downConvertPrimInstName(inst.getInstName()));
			if (other == null) {
				differences.add(inst.getInstName() + " is in " + aName + " but not in " + bName + ".");
			} else if (!String.valueOf(inst.getContainingInstName()).equals(String.valueOf(other.getContainingInstName()))) {
				differences.add(inst.getInstName() + " is in " + inst.getContainingInstName() + " in " + aName + " but in "
						+ other.getContainingInstName() + " in " + bName + ".");
			} else if (compareDemands) {
				for (Demand d : b.getExtantDemands().getAllDemands()) {
					final float mine = inst.getDemand(d);
					final float theirs = other.getDemand(d);
					if (Math.abs(mine - theirs) > TOLERANCE * Math.max(1f, Math.abs(mine))) {
						differences.add(inst.getInstName() + " has " + d + " " + mine + " in " + aName + " but " + theirs + " in " + bName + ".");
					}
				}
			}
		}
	}
}
