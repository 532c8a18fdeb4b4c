package com.ibm.apc.brain.utility;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplLongRunning;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * The utility of each application (its utility function at the CPU its instances have), and how
 * two systems compare: the one whose worst-off applications do better is the better one.
 */
public class SystemUtility {

	private final Map<PrimName<PrimAppl>, Float> utilities = VSPGenericsHelpers.newTreeMap();
	private int completedJobs;

	public SystemUtility dup() {
		final SystemUtility retVal = new SystemUtility();
		retVal.copyFrom(this);
		return retVal;
	}

	/** Takes what that holds in. */
	protected void copyFrom(final SystemUtility that) {
		utilities.putAll(that.utilities);
		completedJobs = that.completedJobs;
	}

	/** Forgets what it had and takes every application's utility from the map. */
	public void initializeFromMap(final PlaceMap map) {
		utilities.clear();
		partialInitialiseFromMap(map);
	}

	/** Takes the utility of each application of the map that has a utility function. */
	public void partialInitialiseFromMap(final PlaceMap map) {
		completedJobs = 0;
		for (Appl appl : map.getApplList()) {
			initializeApplFromMap(map, appl.getName());
			if ((appl instanceof ApplLongRunning) && !map.getApplInsts(appl.getName()).isEmpty()) {
				completedJobs++;
			}
		}
	}

	/** Takes the utility of the application (when it has a utility function) from the map. */
	public void initializeApplFromMap(final PlaceMap map, final PrimName<PrimAppl> applName) {
		final Appl appl = map.getAppl(applName);
		final UtilityFunction uf = (appl == null) ? null : appl.getUtilityFunction();
		if (uf != null) {
			final Demand ld = map.getExtantDemands().getDrivingLDdemand();
			float allocation = 0f;
			for (PrimInstName<PrimAppl> instName : map.getApplInsts(applName)) {
				allocation += map.getApplInst(instName).getDemand(ld);
			}
			setApplUtility(applName, uf.getUtility(allocation));
		}
	}

	/** The mean utility of the applications (NaN when there are none). */
	public float getAverageUtility() {
		float sum = 0f;
		for (Float u : utilities.values()) {
			sum += u.floatValue();
		}
		return sum / utilities.size();
	}

	/** The long-running applications (jobs) the map last taken in runs. */
	public int getCompletedJobs() {
		return completedJobs;
	}

	public void setApplUtility(final PrimName<PrimAppl> applName, final float utility) {
		utilities.put(applName, Float.valueOf(utility));
	}

	/** NaN when not known. */
	public float getApplUtility(final PrimName<PrimAppl> applName) {
		final Float u = utilities.get(applName);
		return (u == null) ? Float.NaN : u.floatValue();
	}

	/**
	 * Compares the utilities of both, each sorted worst first: the first place where they differ
	 * decides. Positive when this is better, negative when that is, 0 when they are the same.
	 */
	public float getDistance(final SystemUtility that) {
		return getDistance(that, 0f);
	}

	/** As getDistance, where utilities no more than delta apart count as the same. */
	protected float getDistance(final SystemUtility that, final float delta) {
		final List<Float> mine = sorted();
		final List<Float> theirs = that.sorted();
		final int n = Math.min(mine.size(), theirs.size());
		for (int i = 0; i < n; i++) {
			final float diff = mine.get(i).floatValue() - theirs.get(i).floatValue();
			if (Math.abs(diff) > delta) {
				return diff;
			}
		}
		return 0f;
	}

	/** Whether this is better than that (see getDistance). */
	public boolean isBetterThan(final SystemUtility that) {
		return getDistance(that) > 0f;
	}

	private List<Float> sorted() {
		final List<Float> retVal = new ArrayList<Float>(utilities.values());
		Collections.sort(retVal);
		return retVal;
	}

	/** The utilities, worst first. */
	public Map<PrimName<PrimAppl>, Float> getSortedUtilitiesForPrinting() {
		final List<Map.Entry<PrimName<PrimAppl>, Float>> entries = new ArrayList<Map.Entry<PrimName<PrimAppl>, Float>>(utilities.entrySet());
		Collections.sort(entries, new Comparator<Map.Entry<PrimName<PrimAppl>, Float>>() {
			public int compare(final Map.Entry<PrimName<PrimAppl>, Float> a, final Map.Entry<PrimName<PrimAppl>, Float> b) {
				return a.getValue().compareTo(b.getValue());
			}
		});
		final Map<PrimName<PrimAppl>, Float> retVal = VSPGenericsHelpers.newLinkedHashMap();
		for (Map.Entry<PrimName<PrimAppl>, Float> e : entries) {
			retVal.put(e.getKey(), e.getValue());
		}
		return retVal;
	}

	@Override
	public String toString() {
		return "{SystemUtility " + getSortedUtilitiesForPrinting() + "}";
	}
}
