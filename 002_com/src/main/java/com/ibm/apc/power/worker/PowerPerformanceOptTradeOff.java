/*
 * Searches for a better power and performance trade-off by switching BLCIs off and then on,
 * re-running the configured performance placer after each trial switch. place first places the
 * input map to get a baseline result. A removal loop then takes candidates from the combined
 * power-cost object and keeps each one only while utility improves and no minima are unmet. An
 * addition loop then tries ignored BLCIs in list order, keeping each one when utility rises or
 * fewer minima are unmet. The accepted pretexts are collected, normalised and put on the returned
 * result, and the static helpers sum usable effective capacity.
 */
package com.ibm.apc.power.worker;

import com.ibm.apc.brain.mapping.CapacityHelpersWrapper;
import com.ibm.apc.brain.mapping.PlaceMapUpconverter;
import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapper;
import com.ibm.apc.brain.mapping.changes.pretexts.NormalisePretexts;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.InAndOutPlaceMaps;
import com.ibm.apc.placemap.PlaceMap;
import com.ibm.apc.placemap.artefacts.Appl;
import com.ibm.apc.placemap.artefacts.CntrInstance;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.demand.Demand;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.supermap.PowerPerfPlacement;
import com.ibm.apc.placemap.supermap.SuperMap;
import com.ibm.apc.placement.impl.supermap.SuperMapImpl;
import com.ibm.apc.power.worker.aggregates.impl.PowerCostCombinedFactory;
import com.ibm.apc.power.worker.aggregates.impl.PowerCostCombinedImpl;
import com.ibm.apc.power.worker.constants.PowerConstants;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Holds no instance fields, so every place call works only from its SuperMap argument and the
 * objects it creates from it.
 */
public class PowerPerformanceOptTradeOff implements PowerPerfPlacement {

	private static final String fullClassName = PowerPerformanceOptTradeOff.class.getName();
	
	private static final Logger logger = Logger.getLogger(fullClassName, PowerConstants.RESOURCE_BUNDLE_NAME);
	
	/**
	 * Protected, so callers outside the package get instances through
	 * PowerPerformanceOptTradeOffFactory.createInstance.
	 */
	protected PowerPerformanceOptTradeOff() {
		super();
	}

	@Override
	public InAndOutPlaceMaps place(SuperMap superMap) {

		final String mtdName = "place";
		
		if (logger.isLoggable(Level.FINER)) {
			logger.entering(fullClassName, mtdName);
		}

		// The driving LD demand is read once from the input map, and every later
		// effective-capacity addition or subtraction in both loops uses it.
		Demand ldDemandType = superMap.getPlaceMap().getExtantDemands().getDrivingLDdemand();

		superMap.dropDump(logger, Level.FINE, fullClassName, mtdName, "**BEGIN POWER-PLACEMENT INPUT DUMP**", "**END POWER-PLACEMENT INPUT DUMP**");

		/*
		 * Make one pass removing some BLCIs from the current placement to try to find a good point on the tradeoff curve.
		 * Make another pass at the end to turn on BLCIs only where it helps
		 */

		Collection<PrimInstName<PrimCntr>> turningOn = VSPGenericsHelpers.newArrayList();
		Collection<PrimInstName<PrimCntr>> turningOff = VSPGenericsHelpers.newArrayList();

		PlaceMapWrapper mapWrapper = PlaceMapUpconverter.getMapWrapper(superMap.getPlaceMap());
		for (ApplGroupWrapper applGroup : mapWrapper.getApplGroupWrapperList()) {
			applGroup.setMap(mapWrapper);
		}

		PlmtUtility plmtUtility = new PlmtUtility(superMap);

		PlaceMapWrapper realMapWrapper = PlaceMapUpconverter.getMapWrapper(superMap.getPlaceMap());

		// bestAllocation is the target: removal continues only while the current capacity is above
		// it, and addition may stop once capacity is above it with all minima met.
		float bestAllocation = plmtUtility.getBestAllocation(realMapWrapper);

		// The baseline placement of the input map. If no switch is ever accepted, this is the
		// result returned.
		InAndOutPlaceMaps current = superMap.getSuperMapConfig().getPerformanceInstance().place(superMap.getPlaceMap());
		PlaceMapWrapper currentMapWrapper = PlaceMapUpconverter.getMapWrapper(superMap.getPlaceMap());
		for (ApplGroupWrapper applGroup : currentMapWrapper.getApplGroupWrapperList()) {
			applGroup.setMap(currentMapWrapper);
		}
		// The baseline capacity counts only non-ignored BLCIs on which at least one
		// non-administrative Appl may be allocated.
		float currentAllocation = getCurrentCapacity(superMap.getPlaceMap());
		float currentUtility = plmtUtility.getUtility(superMap.getPlaceMap());

		InAndOutPlaceMaps bestSoFar = current;
		Pretexts pretextsInBestSoFarForReal = current.getPretexts().dup();
		// The baseline's in and after-modification maps are copied now and set back on whichever
		// result is returned. An accepted trial's result would otherwise carry a trial working map
		// as its input.
		PlaceMap trueInputMap = current.getInMap().deepCopy();
		PlaceMap trueAfterModMap = current.getAfterModificationMap().deepCopy();

		// workingMap always holds the out map of the last accepted placement. Each trial works on
		// its own deep copy, so a rejected trial leaves workingMap unchanged.
		PlaceMap workingMap = current.getOutMap().deepCopy();

		/*
		 * Turn off BLCIs using some heuristics to see if it improves placement, continuing until it doesn't
		 */

		while (bestAllocation < currentAllocation) {
			PlaceMapWrapper workingMapWrapper = PlaceMapUpconverter.getMapWrapper(workingMap);

			// A null candidate ends the removal phase.
			PrimInstName<PrimCntr> blciName = findBestBLCIToRemove(superMap, workingMapWrapper);
			if (blciName != null) {

				boolean didUse = false;

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "[OFF] Considering turning off BLCI: " + blciName);
				}

				PlaceMap newWorkingMap = workingMap.deepCopy();
				PlaceMapWrapper newWorkingMapWrapper = PlaceMapUpconverter.getMapWrapper(newWorkingMap);

				// The stop is applied only to the trial copy. Its pretext is recorded only if the
				// trial is accepted.
				Pretext stopPretext = PowerPerformanceOpt.stopUsingBLCI(blciName, newWorkingMapWrapper);

				// The trial capacity is the current capacity minus this BLCI's effective capacity,
				// e.g. 100 - 20 = 80. If the trial is accepted this becomes currentAllocation, and
				// the loop ends once that value is no longer above bestAllocation.
				float newWorkingMapAllocation = currentAllocation
						- CapacityHelpersWrapper.getEffectiveCapacity(newWorkingMap, newWorkingMap.getCntrInst(blciName), ldDemandType);

				// Wrap basic ApplGroups with extended ApplGroups
				for (ApplGroupWrapper applGroup : newWorkingMapWrapper.getApplGroupWrapperList()) {
					applGroup.setMap(newWorkingMapWrapper);
				}

				// Clear current RIB for these new ApplGroupWrappers
				newWorkingMapWrapper.getRIB().wipeContents();

				// The ideal utility comes from the wrapper whose RIB was just wiped, so nothing
				// left over from an earlier map feeds into it.
				SystemUtility utility = newWorkingMapWrapper.getIdealUtility(); // This map is where the RIB is

				// Update everything based on new input placemap
				plmtUtility.replaceMap(superMap, newWorkingMap);

				// First check: the utility of the trial map before any placement runs on it. Only
				// trials that pass this check are placed.
				float newIdealUtility = plmtUtility.getUtility(newWorkingMap, utility);

				// Check whether we have made the system too unfair to be worth
				// it
				SystemUtility currentU = new SystemUtility();
				currentU.initializeFromMap(newWorkingMap);
				boolean isBetter = false;
				// When both utilities are infinite, a float > test is false for equal infinities,
				// so the SystemUtility objects decide instead. The removal counts as better unless
				// currentU, built from the trial map, compares better than the ideal utility.
				if (Float.isInfinite(currentUtility) && Float.isInfinite(newIdealUtility)) {
					isBetter = !currentU.isBetterThan(utility);
				} else {
					isBetter = (newIdealUtility > currentUtility);
				}
				if (isBetter) {

					// Second check: the trial map is placed, and utility is compared again on the
					// placed out map.
					InAndOutPlaceMaps blciRemovedBest = superMap.getSuperMapConfig().getPerformanceInstance().place(newWorkingMap);
					float newUtility = plmtUtility.getUtility(blciRemovedBest.getOutMap());

					// utility is reinitialised from the placed out map so that the infinite-case
					// comparison judges the placed result.
					utility.initializeFromMap(blciRemovedBest.getOutMap());
					isBetter = false;
					if (Float.isInfinite(currentUtility) && Float.isInfinite(newUtility)) {
						isBetter = !currentU.isBetterThan(utility);
					} else {
						isBetter = (newUtility > currentUtility);
					}

					if (isBetter) {
						// A removal is accepted only when meetsMinima returns 0. Any other count
						// leaves didUse false, which ends the removal phase.
						if (PowerPerformanceOpt.meetsMinima(blciRemovedBest.getOutMap()) == 0) {
							bestSoFar = blciRemovedBest;
							currentUtility = newUtility;

							didUse = true;

							if (logger.isLoggable(Level.FINER)) {
								logger.logp(Level.FINER, fullClassName, mtdName, "[OFF]  Turning this BLCI off helps: " + blciName);
							}
							turningOff.add(blciName);

							// On acceptance, the placed out map becomes the new baseline for the
							// next candidate. The stop pretext is recorded before the placer's own
							// pretexts, keeping the order in which the changes were made.
							workingMap = blciRemovedBest.getOutMap().deepCopy();
							currentAllocation = newWorkingMapAllocation;

							pretextsInBestSoFarForReal.add(stopPretext);
							pretextsInBestSoFarForReal.addAll(blciRemovedBest.getPretexts());
						}
					}

				}
				// The removal phase is greedy: the first rejected candidate stops it, and no other
				// candidate is tried.
				if (!didUse) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "[OFF]  Turning this BLCI off does not help: " + blciName);
					}
					break;
				}

			} else { // blciName == null
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "[OFF] No more BLCIs to turn off.");
				}

				break;
			}
		}

		/*
		 * Now turn on some BLCIs using brute force, continuing until it doesn't help
		 */

		workingMap = bestSoFar.getOutMap().deepCopy();
		// The addition phase restarts from the best out map found so far and recomputes its
		// capacity from that map.
		currentAllocation = getCurrentCapacity(workingMap);

		boolean goOn = true;
		while (goOn) {
			// The candidate is the first ignored BLCI in the bottom list. Null means none is left,
			// which ends the phase.
			PrimInstName<PrimCntr> blciName = findBestBLCIToAdd(workingMap);
			if (blciName != null) {

				boolean didUse = false;

				// Clearing goOn does not skip this candidate. It is still evaluated, and the loop
				// then ends after this pass.
				if (currentAllocation > bestAllocation) { // Make sure we have
															// all our minimum
															// BLCIs first
					if (PowerPerformanceOpt.meetsMinima(workingMap) == 0) {
						goOn = false;
					}
				}

				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "[ON ] Considering turning on BLCI: " + blciName);
				}

				PlaceMap newWorkingMap = workingMap.deepCopy();
				PlaceMapWrapper newWorkingMapWrapper = PlaceMapUpconverter.getMapWrapper(newWorkingMap);

				Pretext startPretext = PowerPerformanceOpt.startUsingBLCI(blciName, newWorkingMapWrapper);

				// The trial capacity is the current capacity plus this BLCI's effective capacity,
				// e.g. 80 + 20 = 100.
				float newWorkingMapAllocation = currentAllocation
						+ CapacityHelpersWrapper.getEffectiveCapacity(newWorkingMap, newWorkingMap.getCntrInst(blciName), ldDemandType);

				// Wrap basic ApplGroups with extended ApplGroups
				for (ApplGroupWrapper applGroup : newWorkingMapWrapper.getApplGroupWrapperList()) {
					applGroup.setMap(newWorkingMapWrapper);
				}

				// Clear current RIB for these new ApplGroupWrappers
				newWorkingMapWrapper.getRIB().wipeContents();

				SystemUtility utility = newWorkingMapWrapper.getIdealUtility(); // This map is where the RIB is

				// Update everything based on new input placemap
				plmtUtility.replaceMap(superMap, newWorkingMap);

				float newIdealUtility = plmtUtility.getUtility(newWorkingMap, utility);

				// Check whether we have made the system too unfair to be worth
				// it
				SystemUtility currentU = new SystemUtility();
				currentU.initializeFromMap(newWorkingMap);
				boolean isBetter = false;
				// In the infinite case the test runs the opposite way from removal: the addition
				// is better only when the ideal utility compares better than currentU.
				if (Float.isInfinite(currentUtility) && Float.isInfinite(newIdealUtility)) {
					isBetter = utility.isBetterThan(currentU);
				} else {
					isBetter = (newIdealUtility > currentUtility);
				}
				if (isBetter) {

					InAndOutPlaceMaps blciAddedBest = superMap.getSuperMapConfig().getPerformanceInstance().place(newWorkingMap);
					float newUtility = plmtUtility.getUtility(blciAddedBest.getOutMap());

					utility.initializeFromMap(blciAddedBest.getOutMap());
					isBetter = false;
					if (Float.isInfinite(currentUtility) && Float.isInfinite(newUtility)) {
						isBetter = utility.isBetterThan(currentU);
					} else {
						isBetter = (newUtility > currentUtility);
					}

					// A BLCI is also kept when it lowers the count of unmet minima, e.g. from 2 to
					// 1, even if utility falls.
					if (isBetter || PowerPerformanceOpt.meetsMinima(blciAddedBest.getOutMap()) < PowerPerformanceOpt.meetsMinima(workingMap)) {
						bestSoFar = blciAddedBest;
						currentUtility = newUtility;

						didUse = true;

						if (logger.isLoggable(Level.FINER)) {
							logger.logp(Level.FINER, fullClassName, mtdName, "[ON ]  Turning this BLCI on helps: " + blciName);
						}
						turningOn.add(blciName);

						workingMap = blciAddedBest.getOutMap().deepCopy();
						currentAllocation = newWorkingMapAllocation;

						pretextsInBestSoFarForReal.add(startPretext);
						pretextsInBestSoFarForReal.addAll(blciAddedBest.getPretexts());
					}

				} else { // !isBetter
					
					// While the minima are not met yet, see whether having this BLCI available helps meet them.

					if (PowerPerformanceOpt.meetsMinima(workingMap) > 0) {
						
						// The ideal check failed, but minima are still unmet, so the trial is
						// placed anyway to see whether this BLCI reduces them.
						InAndOutPlaceMaps blciAddedBest = superMap.getSuperMapConfig().getPerformanceInstance().place(newWorkingMap);
						PlaceMapWrapper blciAddedWrapper = PlaceMapUpconverter.getMapWrapper(blciAddedBest.getOutMap());
						for (ApplGroupWrapper applGroup : blciAddedWrapper.getApplGroupWrapperList()) {
							applGroup.setMap(blciAddedWrapper);
						}
						float newUtility = plmtUtility.getUtility(blciAddedBest.getOutMap());

						// Here acceptance depends only on a drop in unmet minima. The new utility
						// is still stored as the value later candidates must beat.
						if (PowerPerformanceOpt.meetsMinima(blciAddedBest.getOutMap()) < PowerPerformanceOpt.meetsMinima(workingMap)) {
							
							bestSoFar = blciAddedBest;
							currentUtility = newUtility;
							
							didUse = true;

							if (logger.isLoggable(Level.FINER)) {
								logger.logp(Level.FINER, fullClassName, mtdName, "[ON ]  Turning this BLCI on helps: " + blciName);
							}
							turningOn.add(blciName);

							workingMap = blciAddedBest.getOutMap().deepCopy();
							currentAllocation = newWorkingMapAllocation;
							
							pretextsInBestSoFarForReal.add(startPretext);
							pretextsInBestSoFarForReal.addAll(blciAddedBest.getPretexts());
							
						}						
						
					}
					
				}
				
				// The first candidate that is not kept ends the addition phase.
				if (!didUse) {
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, fullClassName, mtdName, "[ON ]  Turning this BLCI on does not help: " + blciName);
					}
					break;
				}

			} else { // blciName == null
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, fullClassName, mtdName, "[ON ] No more BLCIs to turn on.");
				}

				break;
			}
		}

		/*
		 * Report on what we're doing then return
		 */

		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, fullClassName, mtdName, "[OFF] Recommending that the following BLCIs are turned off:");
			if (turningOff.size() != 0) {
				for (PrimInstName<PrimCntr> blciName : turningOff) {
					logger.logp(Level.FINER, fullClassName, mtdName, "[OFF]  " + blciName);
				}
			} else {
				logger.logp(Level.FINER, fullClassName, mtdName, "[OFF]  (none)");
			}
			logger.logp(Level.FINER, fullClassName, mtdName, "[ON ] Recommending that the following BLCIs are turned on:");
			if (turningOn.size() != 0) {
				for (PrimInstName<PrimCntr> blciName : turningOn) {
					logger.logp(Level.FINER, fullClassName, mtdName, "[ON ]  " + blciName);
				}
			} else {
				logger.logp(Level.FINER, fullClassName, mtdName, "[ON ]  (none)");
			}
		}

		// The result gets back the original input maps. The pretexts from every accepted step are
		// normalised using the change ID creator from the input map's config.
		bestSoFar.setInMap(trueInputMap);
		bestSoFar.setAfterModificationMap(trueAfterModMap);
		bestSoFar.setPretexts(NormalisePretexts.normalisePretexts(pretextsInBestSoFarForReal,
				trueInputMap.getConfig().getNameFactories().getChangeIDCreator()));

		if (logger.isLoggable(Level.FINE)) {
			// The SuperMap is rebuilt around the chosen out map, with the caller's value functions
			// and PMAMP data, only so the output dump can be logged.
			SuperMap fakeSuperMap = new SuperMapImpl(superMap.getSuperMapConfig(), bestSoFar.getOutMap());
			fakeSuperMap.setPerApplGroupValueFunction(superMap.getPerApplGroupValueFunctions());
			fakeSuperMap.setPerPMAMPData(superMap.getPerPMAMPData());
			fakeSuperMap.dropDump(logger, Level.FINE, fullClassName, mtdName, "**BEGIN POWER-PLACEMENT OUTPUT DUMP**", "**END POWER-PLACEMENT OUTPUT DUMP**");
		}

		if (logger.isLoggable(Level.FINE)) {
			logger.logp(Level.FINE, fullClassName, mtdName, "Pretexts: " + bestSoFar.getPretexts().toString());
		}

		if (logger.isLoggable(Level.FINER)) {
			logger.exiting(fullClassName, mtdName);
		}
		return bestSoFar;
	}

	/**
	 * Delegates the choice to the PowerCostCombinedImpl obtained for this SuperMap, and returns
	 * null when it offers no BLCI.
	 */
	private static PrimInstName<PrimCntr> findBestBLCIToRemove(SuperMap sMap, PlaceMapWrapper mapWrapper) {
		PowerCostCombinedImpl pcc = PowerCostCombinedFactory.getPowerCostCombined(sMap);
		CntrInstance blci = pcc.getBestBLCIToRemove(mapWrapper);
		if (blci != null) {
			return blci.getInstName();
		} else {
			return null;
		}
	}

	/**
	 * Returns the first ignored BLCI in the bottom list, or null when none is ignored or the list
	 * is empty.
	 */
	private static PrimInstName<PrimCntr> findBestBLCIToAdd(PlaceMap map) {
		PrimInstName<PrimCntr> retVal = null;
		for (CntrInstance blci : map.getCntrInstBottomList()) {
			if (blci.isIgnored()) {
				retVal = blci.getInstName();
				break;
			}
		}
		return retVal;
	}

	/**
	 * Sums driving-demand effective capacity over non-ignored BLCIs that pass canPlaceAppl. For
	 * example, eligible BLCIs of 30 and 50 give 80, and an empty list gives 0.
	 */
	private static float getCurrentCapacity(PlaceMap map) {
		float capacity = 0;
		for (CntrInstance blci : map.getCntrInstBottomList()) {
			if (!blci.isIgnored()) {
				if (canPlaceAppl(map, blci)) {
					capacity += CapacityHelpersWrapper.getEffectiveCapacity(map, blci, map.getExtantDemands().getDrivingLDdemand());
				}
			}
		}
		return capacity;
	}

	/**
	 * Returns true as soon as any non-administrative Appl has an allocation restriction returning
	 * true for this instance's name. Returns false when there are no Appls or only administrative
	 * ones.
	 */
	private static boolean canPlaceAppl(PlaceMap map, CntrInstance inst) {
		for (Appl appl : map.getApplList()) {
			if (!appl.getIsAdministrative()) {
				if (appl.getAllocationRestriction(inst.getInstName())) {
					return true;
				}
			}
		}
		return false;
	}

}
