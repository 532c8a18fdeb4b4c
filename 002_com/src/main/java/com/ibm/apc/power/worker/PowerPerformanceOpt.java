package com.ibm.apc.power.worker;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.changes.change.impl.PowerBLCIChangeImpl;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.impl.changes.pretext.PretextScratchImpl;
import com.ibm.apc.placemap.impl.changes.pretexts.PretextsImpl;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimAppl;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.supermap.PowerPerfPlacement;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.power.worker.aggregates.impl.PowerCostCombinedFactory;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;

/**
 * Places a super map for performance, then powers BLCIs off one at a time (the least loaded
 * first) for as long as the placement that follows is worth more (see PlmtUtility) and keeps
 * every application at its minimum instances. Then each BLCI that the input has powered off (and
 * that may be power controlled) is powered on again, in list order, where the placement that
 * follows is worth more without leaving more minima unmet, or leaves fewer minima unmet.
 */
public class PowerPerformanceOpt implements PowerPerfPlacement {

	PowerPerformanceOpt() {
	}

	public InAndOutPlaceMaps place(final SuperMap superMap) {
		final PlmtUtility worth = new PlmtUtility(superMap);
		InAndOutPlaceMaps best = superMap.getSuperMapConfig().getPerformanceInstance().place(superMap.getPlaceMap());
		float bestWorth = worth.getUtility(best.getOutMap());
		final PlaceMap start = best.getAfterModificationMap();
		final Pretexts powerPretexts = new PretextsImpl();
		PlaceMap powered = start.deepCopy();
		boolean improved = true;
		while (improved) {
			improved = false;
			final CntrInstance blci = PowerCostCombinedFactory.getPowerCostCombined(superMap).getBestBLCIToRemove(new PlaceMapWrapper(best.getOutMap()));
			if (blci != null) {
				final PlaceMap trial = powered.deepCopy();
				final Pretext off = stopUsingBLCI(blci.getInstName(), new PlaceMapWrapper(trial));
				final InAndOutPlaceMaps placed = superMap.getSuperMapConfig().getPerformanceInstance().place(trial);
				final float trialWorth = worth.getUtility(placed.getOutMap());
				if ((trialWorth > bestWorth) && (meetsMinima(placed.getOutMap()) <= meetsMinima(best.getOutMap()))) {
					powerPretexts.add(off);
					powered = trial;
					best = placed;
					bestWorth = trialWorth;
					improved = true;
				}
			}
		}
		for (CntrInstance blci : start.getCntrInstBottomList()) {
			if (blci.isIgnored() && mayPowerControl(superMap, blci.getInstName())) {
				final PlaceMap trial = powered.deepCopy();
				final Pretext on = startUsingBLCI(blci.getInstName(), new PlaceMapWrapper(trial));
				final InAndOutPlaceMaps placed = superMap.getSuperMapConfig().getPerformanceInstance().place(trial);
				final float trialWorth = worth.getUtility(placed.getOutMap());
				final int unmet = meetsMinima(placed.getOutMap());
				if (((trialWorth > bestWorth) && (unmet <= meetsMinima(best.getOutMap()))) || (unmet < meetsMinima(best.getOutMap()))) {
					powerPretexts.add(on);
					powered = trial;
					best = placed;
					bestWorth = trialWorth;
				}
			}
		}
		final InAndOutPlaceMaps retVal = new InAndOutPlaceMaps(best.getPerformanceBrain());
		retVal.setInMap(superMap.getPlaceMap());
		retVal.setAfterModificationMap(start);
		retVal.setOutMap(best.getOutMap());
		final Pretexts pretexts = new PretextsImpl(powerPretexts, best.getPretexts());
		retVal.setPretexts(pretexts);
		retVal.setNumRounds(best.getNumRounds());
		retVal.setViolationScore(best.getViolationScore());
		return retVal;
	}

	/**
	 * @return whether the super map lets that BLCI be powered on and off (all may, when it names
	 *         none)
	 */
	private static boolean mayPowerControl(final SuperMap superMap, final PrimInstName<PrimCntr> blciName) {
		final Collection<PrimInstName<PrimCntr>> eligible = superMap.getSuperMapConfig().getCntrInstsEligibleForPowerControl();
		return eligible.isEmpty() || eligible.contains(blciName);
	}

	/**
	 * Powers the BLCI off: it is ignored from now on and its application instances are stopped.
	 *
	 * @return the pretext of those changes, already made on the map
	 */
	public static Pretext stopUsingBLCI(final PrimInstName<PrimCntr> blciName, final PlaceMapWrapper map) {
		final Pretext retVal = new PretextScratchImpl(map.getConfig().getNameFactories().getChangeIDCreator());
		final Collection<PrimInstName<PrimAppl>> above = VSPGenericsHelpers.newArrayList(map.getApplInstsAbove(blciName));
		for (PrimInstName<PrimAppl> instName : above) {
			map.stopApplInst(map.getInside().getApplInst(instName), retVal);
		}
		map.perform(new PowerBLCIChangeImpl(map.getConfig().getNameFactories().getChangeIDCreator(), map.getInside().getCntrInst(blciName), false),
				retVal);
		return retVal;
	}

	/**
	 * Powers the BLCI on: it takes work again.
	 *
	 * @return the pretext of that change, already made on the map
	 */
	public static Pretext startUsingBLCI(final PrimInstName<PrimCntr> blciName, final PlaceMapWrapper map) {
		final Pretext retVal = new PretextScratchImpl(map.getConfig().getNameFactories().getChangeIDCreator());
		map.perform(new PowerBLCIChangeImpl(map.getConfig().getNameFactories().getChangeIDCreator(), map.getInside().getCntrInst(blciName), true),
				retVal);
		return retVal;
	}

	/**
	 * @return how many applications have fewer instances, or are on fewer BLCIs, than their
	 *         minimum
	 */
	public static int meetsMinima(final PlaceMap map) {
		int retVal = 0;
		for (Appl appl : map.getApplList()) {
			final Collection<PrimInstName<PrimAppl>> insts = map.getApplInsts(appl.getName());
			final Collection<PrimInstName<PrimCntr>> blcis = VSPGenericsHelpers.newHashSet();
			for (PrimInstName<PrimAppl> instName : insts) {
				blcis.add(map.getBottomCntrInstance(instName));
			}
			if ((insts.size() < appl.getMinOverall()) || (blcis.size() < appl.getMinBLCIs())) {
				retVal++;
			}
		}
		return retVal;
	}
}
