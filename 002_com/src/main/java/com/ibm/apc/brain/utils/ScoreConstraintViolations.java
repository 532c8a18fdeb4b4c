package com.ibm.apc.brain.utils;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.ApplInstance;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.List;

/**
 * Counts the rules a map breaks: one for each BLCI demand used beyond its capacity, each
 * application with fewer or more instances (or BLCIs) than its limits, each instance above a BLCI
 * the application may not use or that is in maintenance, and each pair of applications sharing a
 * BLCI that may not.
 */
public class ScoreConstraintViolations {

	/** Used amounts may pass capacities by this much (rounding). */
	private static final float TOLERANCE = 1.0e-3f;

	/**
	 * The score and, when asked for, a reason for each point of it.
	 */
	public static class ScoreViolationsOutput {
		public int violationScore = 0;
		public final List<String> whyNotSane = VSPGenericsHelpers.newArrayList();

		void add(final boolean doReasons, final String reason) {
			violationScore++;
			if (doReasons) {
				whyNotSane.add(reason);
			}
		}
	}

	private ScoreConstraintViolations() {
	}

	/**
	 * @param blcisToCheck the BLCIs to look at, or null for all of them
	 */
	public static ScoreViolationsOutput scoreConstraintViolations(final PlaceMap map, final boolean doReasons,
			final Collection<PrimInstName<PrimCntr>> blcisToCheck) {
		final ScoreViolationsOutput retVal = new ScoreViolationsOutput();
		final PlaceMapWrapper mmap = new PlaceMapWrapper(map);
		for (CntrInstance blci : map.getCntrInstBottomList()) {
			if ((blcisToCheck != null) && !blcisToCheck.contains(blci.getInstName())) {
				continue;
			}
			for (Demand d : map.getExtantDemands().getAllDemands()) {
				final float used = mmap.getUsed(blci.getInstName(), d);
				final float capacity = mmap.getCapacity(blci, d);
				if ((used > TOLERANCE) && (used > capacity * (1 + TOLERANCE) + TOLERANCE)) {
					retVal.add(doReasons, "BLCI " + blci.getInstName() + " uses " + used + " of " + d + ", capacity " + capacity + ".");
				}
			}
			final List<PrimInstName<PrimAppl>> here = VSPGenericsHelpers.newArrayList(mmap.getApplInstsAbove(blci.getInstName()));
			for (int i = 0; i < here.size(); i++) {
				final ApplInstance inst = map.getApplInst(here.get(i));
				final Appl appl = map.getAppl(inst.getPrimName());
				if (!appl.getAllocationRestriction(blci.getInstName()) || blci.isInMaintenanceMode()) {
					retVal.add(doReasons, "Instance " + inst.getInstName() + " may not run above BLCI " + blci.getInstName() + ".");
				}
				for (int j = i + 1; j < here.size(); j++) {
					final ApplInstance other = map.getApplInst(here.get(j));
					if (!map.getCollocationRestrictions().canBeCollocated(inst.getPrimName(), other.getPrimName())) {
						retVal.add(doReasons, "Instances " + inst.getInstName() + " and " + other.getInstName() + " may not share BLCI "
								+ blci.getInstName() + ".");
					}
				}
			}
		}
		if (blcisToCheck == null) {
			for (Appl appl : map.getApplList()) {
				final Collection<PrimInstName<PrimAppl>> insts = map.getApplInsts(appl.getName());
				final Collection<PrimInstName<PrimCntr>> blcis = VSPGenericsHelpers.newHashSet();
				for (PrimInstName<PrimAppl> instName : insts) {
					blcis.add(map.getBottomCntrInstance(instName));
				}
				if ((insts.size() < appl.getMinOverall()) || (insts.size() > appl.getMaxOverall())) {
					retVal.add(doReasons, "Application " + appl.getName() + " has " + insts.size() + " instance(s), limits "
							+ appl.getMinOverall() + " to " + appl.getMaxOverall() + ".");
				}
				if ((blcis.size() < appl.getMinBLCIs()) || (blcis.size() > appl.getMaxBLCIs())) {
					retVal.add(doReasons, "Application " + appl.getName() + " is above " + blcis.size() + " BLCI(s), limits "
							+ appl.getMinBLCIs() + " to " + appl.getMaxBLCIs() + ".");
				}
			}
		}
		return retVal;
	}
}
