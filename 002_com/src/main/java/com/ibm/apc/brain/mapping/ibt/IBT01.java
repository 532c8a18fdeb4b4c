/*
 * Decides whether a candidate placement map ("this") should be preferred over a competing
 * candidate known only through an IBTDataAboutThat ("that"), with both measured against a shared
 * original map. The original's inside is temporarily moved by the slewing pretexts for the whole
 * comparison and restored in a finally block. While it is moved, up to three stages run in order:
 * utility, then satisfied demand when configured, then change cost. Each stage gives a verdict of
 * +1 (this wins), -1 (that wins) or 0, and the first nonzero verdict decides the boolean result.
 */
package com.ibm.apc.brain.mapping.ibt;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapper;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.changes.helpers.PretextHelpers;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.impl.basics.PlaceConstants;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Has no instance fields, so one instance can be shared, and every call works only on its
 * arguments and local variables.
 */
public class IBT01 implements IsBetterThan {
	/**
	 * Also passed as the source class name on every logp call, so log records name this class.
	 */
	public static final String fullClassName = IBT01.class.getName();
	/**
	 * Bound to the package resource bundle, so messages can be localised; all detailed tracing
	 * below is guarded by FINER or FINEST checks, which keeps string building off the normal path.
	 */
	private final static Logger logger = Logger.getLogger(fullClassName, PlaceConstants.RESOURCE_BUNDLE_NAME);
	
	/**
	 * Returns true only when some stage finds a clear win for this. A clear win for that, or a tie
	 * in every stage, gives false. The original map is changed during the call, because the
	 * slewing pretexts and that's pretexts are applied to its inside, and the finally blocks put
	 * it back before return or on exceptions. Callers must therefore not rely on original staying
	 * untouched while this runs, for example from another thread.
	 */
	@Override
	public boolean isBetterThan(
			PlaceMapWrapper thisM,
			IBTDataAboutThat thatPMDFC , 
			PlaceMapWrapper original                            ,
			Pretexts thisFromOriginal /* pretext list to modify original to get this */,
			boolean isEndOfRound             ,
			Pretexts slewingPretextsOriginal /* slewing pretext list for original used in this function, and on return from it */) {
		final String mtdName = "isBetterThan";
	
		{
			// ***** DECLARE AND INITIALISE LOCAL VARIABLES FROM CONFIG VALUES
			boolean checkDemandToo                         = (boolean)thisM.getConfig().DEMANDALSO().getValue();
			// A per-change threshold used by the utility stage in the trade-off case, when the
			// candidate with higher utility also needs more changes.
			float utilityDistancePerChangeThreshold        = (float)thisM.getConfig().UTILITY_DISTANCE_PER_CHANGE().getValue();
			// Compared against the this-that utility distance divided by the number of
			// applications, so the bar does not grow with the size of the map.
			float utilityDistancePerApplThreshold          = (float)thisM.getConfig().UTILITY_DISTANCE_PER_APPL().getValue();
			// Used only when this has better demand but more changes, or the reverse; it bounds
			// the demand gained per extra change.
			float demandDistancePerChangeThreshold         = (float)thisM.getConfig().DEMAND_DISTANCE_PER_CHANGE().getValue();
			// A relative bar, because the demand difference is divided by that's demand before it
			// is compared with this value.
			float demandDistanceOverallThreshold           = (float)thisM.getConfig().DEMAND_DISTANCE_OVERALL().getValue();
			
			// Used as the divisor for the per-application utility distance.
			int nAppls = thisM.getNumAppls();
			
			// The three stage verdicts stay 0 unless their stage runs and reaches a decision, and
			// they are read after the finally block to choose the result.
			int utilityImproved = 0;
			int demandImproved = 0;
			int changeDistanceImproved = 0;

			// The try begins straight after the slewing changes are applied, so the finally block
			// at the end undoes them even when a later stage throws.
			try {
				// Every distance below is measured with the original in its slewed state, so this
				// call must come before any cost or utility is read from the original.
				PretextHelpers.doAllChangesInPretexts(original.getInside(),slewingPretextsOriginal,true);

				// *****  ALL DELTA CAN BE DECLARED HERE BUT MUST BE INITIALISED TO A VALUE THAT ibtFloatReady() TREATS AS NOT READY
				float utilityDistanceThisThat  = Float.NEGATIVE_INFINITY;
				// Each stage fills these lazily behind the same ready check, so a value computed
				// in the utility stage is reused by the demand and change stages rather than
				// computed again.
				float utilityDistanceThisOrig  = Float.NEGATIVE_INFINITY;
				float utilityDistanceThatOrig  = Float.NEGATIVE_INFINITY;
				float changeDistanceThisOrig   = Float.NEGATIVE_INFINITY;
				float changeDistanceThatOrig   = Float.NEGATIVE_INFINITY;
				float demandThis               = Float.NEGATIVE_INFINITY;
				float demandThat               = Float.NEGATIVE_INFINITY;
				
				// The original's utility is built only in the utility trade-off case, since
				// setting it up may mean finalising application groups.
				SystemUtility origUtility        = null;
				SystemUtility thisUtility        = null;
				SystemUtility thatUtility        = null;
				
				// ***** THESE ONLY NEED TO BE DECLARED HERE
				int utilityDistancePerApplImproved = 0;
				// Stays 0 unless the per-application verdict is nonzero, because it is only worked
				// out inside that branch.
				int utilityDistancePerChangeImproved = 0;
							
				// ***** UTILITY STAGE
				if(!IBTHelpers.ibtSysUtReady(thisUtility)) {
					// This utility comes from this map's subscriber and is partially initialised
					// from its inside, while that's utility is already held in the
					// IBTDataAboutThat.
					thisUtility = thisM.getApplGroupSubscriber().getSystemUtilityReference();
					thisUtility.partialInitialiseFromMap(thisM.getInside());
				}
				if(!IBTHelpers.ibtSysUtReady(thatUtility)) {
					thatUtility = thatPMDFC.getSystemUtility();
				}

				// ***** Utility distance between this and that.
				if(!IBTHelpers.ibtFloatReady(utilityDistanceThisThat)) {
					// The sign carries the direction: a positive distance favours this and a
					// negative one favours that, as the comparisons further down rely on.
					utilityDistanceThisThat = thisUtility.getDistance(thatUtility);
				}
				// A distance of exactly zero leaves the per-application verdict at 0 without
				// dividing.
				if(0.0f != utilityDistanceThisThat) {
					// Example: a distance of 3.0 over 6 applications gives 0.5, which beats a
					// threshold of 0.4 and gives +1. A distance of -3.0 gives -0.5, whose
					// magnitude also reaches 0.4, so the verdict is -1.
					final float utilityDistancePerAppl = utilityDistanceThisThat / nAppls;
					if(utilityDistancePerAppl > utilityDistancePerApplThreshold) {
						utilityDistancePerApplImproved = 1;
						if(logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE]   UtilityDistance per appl of this passes improvement threshold ("+utilityDistancePerAppl+" >= "+utilityDistancePerApplThreshold+").");
					} else if(utilityDistancePerAppl < 0.0f && (0.0f - utilityDistancePerAppl) >= utilityDistancePerApplThreshold) {
						utilityDistancePerApplImproved = -1;
						if(logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE]   UtilityDistance per appl, that is better than this (abs("+utilityDistancePerAppl+") >= "+utilityDistancePerApplThreshold+").");
					} else {
						utilityDistancePerApplImproved = 0;
						if(logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE]   UtilityDistance per appl of this and that are too close to call (abs("+utilityDistancePerAppl+") < "+utilityDistancePerApplThreshold+").");
					}
				} else {
					if(logger.isLoggable(Level.FINER))
						logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE]   UtilityDistance per appl of this and that are too close to call (abs(0) < "+utilityDistancePerApplThreshold+").");
				}
				
				// Dumps both utility tables only at FINEST. It repeats the ready checks so that
				// the dump is independent of which branches ran before it.
				if (logger.isLoggable(Level.FINEST)) {
					if(!IBTHelpers.ibtSysUtReady(thisUtility)) {
						thisUtility = thisM.getApplGroupSubscriber().getSystemUtilityReference();
						thisUtility.partialInitialiseFromMap(thisM.getInside());
					}
					if(!IBTHelpers.ibtSysUtReady(thatUtility)) {
						thatUtility = thatPMDFC.getSystemUtility();
					}
					logger.logp(Level.FINEST, fullClassName, "isBetterThan", "Comparing thisUtility with thatUtility, sorted utility dumps follow.");
					Map<PrimName<PrimAppl>, Float> thisUtilityForDumping = thisUtility.getSortedUtilitiesForPrinting();
					logger.logp(Level.FINEST, fullClassName, "isBetterThan", "  thisUtility:");
					IBTHelpers.dumpUtility(thisUtilityForDumping, logger, fullClassName, mtdName);
					logger.logp(Level.FINEST, fullClassName, "isBetterThan", "    Average: "+thisUtility.getAverageUtility());
					logger.logp(Level.FINEST, fullClassName, "isBetterThan", "    # complete jobs: "+thisUtility.getCompletedJobs());
					Map<PrimName<PrimAppl>, Float> thatUtilityForDumping = thatUtility.getSortedUtilitiesForPrinting();
					logger.logp(Level.FINEST, fullClassName, "isBetterThan", "  thatUtility:");
					IBTHelpers.dumpUtility(thatUtilityForDumping, logger, fullClassName, mtdName);
					logger.logp(Level.FINEST, fullClassName, "isBetterThan", "    Average: "+thatUtility.getAverageUtility());
					logger.logp(Level.FINEST, fullClassName, "isBetterThan", "    # complete jobs: "+thatUtility.getCompletedJobs());
				}
				
				// The per-change check is done only when utility per application has already
				// picked a side.
				if(0 != utilityDistancePerApplImproved) {
					// ***** POPULATE THINGS NEEDED
					if(!IBTHelpers.ibtSysUtReady(thisUtility)) {
						thisUtility = thisM.getApplGroupSubscriber().getSystemUtilityReference();
						thisUtility.partialInitialiseFromMap(thisM.getInside());
					}
					if(!IBTHelpers.ibtSysUtReady(thatUtility)) {
						thatUtility = thatPMDFC.getSystemUtility();
					}
	
					// ***** Distance this - that  *** if it is not already calculated.
					if(!IBTHelpers.ibtFloatReady(utilityDistanceThisThat)) {
						utilityDistanceThisThat = thisUtility.getDistance(thatUtility);
					}
					
					// ***** THIS and THAT ARE GLUED TO ORIG.
					// ***** IF ONE AND / OR OTHER IS GOING TO HAVE PROCESSING DONE,
					// ***** NEED IT TO AGREE WITH THE OTHER AND THE ORIG.
					if(!IBTHelpers.ibtFloatReady(changeDistanceThisOrig)) {
						// This's change cost is taken from its own pretexts against the original,
						// with no need to change the original.
						changeDistanceThisOrig = IBTHelpers.ibtGetChangeCost(thisM, thisFromOriginal);
					}
					if(!IBTHelpers.ibtFloatReady(changeDistanceThatOrig)) {
						try {
							// That's cost is found by applying that's pretexts on top of the
							// slewed original (the slewing list is passed along as well) and
							// measuring the original in that state.
							PretextHelpers.doAllChangesInPretexts(original.getInside(),thatPMDFC.getThatFromOriginalPretexts(),slewingPretextsOriginal,true);
							changeDistanceThatOrig = IBTHelpers.ibtGetChangeCost(original, thatPMDFC.getThatFromOriginalPretexts());
						} finally {
							// Undoing in finally returns the original to its slewed state even if
							// the cost calculation throws, which the later stages and the outer
							// finally depend on.
							PretextHelpers.undoAllChangesInPretexts(original.getInside(),thatPMDFC.getThatFromOriginalPretexts(),slewingPretextsOriginal,true);
						}
					}
					
					// ***** Check the change distances, if there is an improvement in utility, but
					// ***** that also has fewer changes, it wins.
					{
						// A negative or zero difference means this needs no more changes than
						// that.
						final float differenceChangeDistanceThisOrigThatOrig = (changeDistanceThisOrig - changeDistanceThatOrig);
						// Dominance: the candidate with better utility that also needs the same or
						// fewer changes wins outright, with no threshold.
						if(utilityDistanceThisThat > 0.0f && differenceChangeDistanceThisOrigThatOrig <= 0.0f) {
							utilityDistancePerChangeImproved = 1;
							if(logger.isLoggable(Level.FINER))
								logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE]   UtilityDistance of this is better than that, and this has same or fewer changes.");
						} else if(utilityDistanceThisThat < 0.0f && differenceChangeDistanceThisOrigThatOrig >= 0.0f) {
							utilityDistancePerChangeImproved = (-1);
							if(logger.isLoggable(Level.FINER))
								logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE]   UtilityDistance of that is better than this, and that has same or fewer changes.");
						} else {
							// The remaining case is a trade-off, where the side with better
							// utility needs more changes, so each side's gain over the original is
							// weighed against its own change cost.
							if(0.0f != utilityDistanceThisThat) {
								if(!IBTHelpers.ibtSysUtReady(origUtility)) {
									// ***** IMPORTANT, ENSURE THAT original HAS ApplGroupSubscriber and is updated
									if(original.getApplGroupSubscriber()==null) {
										for (ApplGroupWrapper applGroup: original.getApplGroupWrapperList()) {
											applGroup.finalizer(original);
										}
										original.setApplGroupSubscriber();
										origUtility = original.getApplGroupSubscriber().getSystemUtilityReference();
										origUtility.initializeFromMap(original.getInside());
									} else {
										origUtility = original.getApplGroupSubscriber().getSystemUtilityReference();
										origUtility.partialInitialiseFromMap(original.getInside());
									}
								}
								
								// ***** Utility distance between this and orig
								if(!IBTHelpers.ibtFloatReady(utilityDistanceThisOrig)) {
									utilityDistanceThisOrig = thisUtility.getDistance(origUtility);
								}
								// ***** Utility distance between that and orig
								if(!IBTHelpers.ibtFloatReady(utilityDistanceThatOrig)) {
									utilityDistanceThatOrig = thatUtility.getDistance(origUtility);
								}

								// Example: this gains 6.0 utility over the original with 3
								// changes, which is 2.0 per change; with a threshold of 1.5 this
								// wins. This is checked first, so if both sides pass, this wins.
								final float utilityDistanceThisPerChange = (utilityDistanceThisOrig / changeDistanceThisOrig);
								final float utilityDistanceThatPerChange = (utilityDistanceThatOrig / changeDistanceThatOrig);
								if(utilityDistanceThisPerChange > utilityDistancePerChangeThreshold) {
									utilityDistancePerChangeImproved = 1;
									if(logger.isLoggable(Level.FINER))
										logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE]   UtilityDistance per change of this passes improvement threshold ("+utilityDistanceThisPerChange+" >= "+utilityDistancePerChangeThreshold+").");
								} else if(utilityDistanceThatPerChange > utilityDistancePerChangeThreshold){
									utilityDistancePerChangeImproved = (-1);
									if(logger.isLoggable(Level.FINER))
										logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE]   UtilityDistance per change of that passes improvement threshold ("+utilityDistanceThatPerChange+" >= "+utilityDistancePerChangeThreshold+").");
								} else {
									utilityDistancePerChangeImproved = 0;
									if(logger.isLoggable(Level.FINER))
										logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE]   UtilityDistance per change of this and that are too close to call (this ("+utilityDistanceThisPerChange+"), that ("+utilityDistanceThatPerChange+")).");
								}
							} else {
								if(logger.isLoggable(Level.FINER))
									logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE]   UtilityDistance per change of this and that are too close to call (abs(0) < "+utilityDistancePerChangeThreshold+").");
							}
						}
					}
				}
				
				// Combines the per-application and per-change verdicts into the single
				// utility-stage verdict.
				utilityImproved = IBTHelpers.chooseWinnerAllMustAgree(utilityDistancePerApplImproved, utilityDistancePerChangeImproved);
				if(logger.isLoggable(Level.FINER)) {
					final String inset = utilityImproved > 0 ? "this wins" : ( utilityImproved < 0 ? "that wins" : "too close to call");
					logger.logp(Level.FINER, fullClassName, "isBetterThan", "[UTILITY STAGE] Overall: "+inset+".");
				}
				
				// ***** DEMAND STAGE
				if(0 == utilityImproved && checkDemandToo) {
					// The demand stage runs only when utility gave no verdict and the DEMANDALSO
					// config option is set; otherwise demandImproved stays 0.
					int    demandDistanceOverallImproved  = 0;
					int    demandDistancePerChangeImproved = 0;

					if(!IBTHelpers.ibtFloatReady(demandThis)) {
						// This's satisfied demand is read from this map, while that's comes from
						// the stored IBTDataAboutThat.
						demandThis = thisM.getTotalSatisifiedLDDemand();
					}
					if(!IBTHelpers.ibtFloatReady(demandThat)) {
						demandThat = thatPMDFC.getTotalSatLD();
					}

					final float demandThisThat = (demandThis - demandThat);
					if(0.0f != demandThisThat) {
						// Example: this 110 and that 100 give (110-100)/100 = 0.1, which beats a
						// threshold of 0.05, so this wins. If that's demand is zero and the
						// difference is nonzero, float division gives an infinity, which passes
						// the threshold in the matching direction.
						final float demandDistance = (demandThisThat / demandThat); // *** Divide by that.
						if(demandDistance > demandDistanceOverallThreshold) {
							demandDistanceOverallImproved = 1;
							if(logger.isLoggable(Level.FINER))
								logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE]   DemandDistance overall of this passes improvement threshold ("+demandDistance+" >= "+demandDistanceOverallThreshold+").");
						} else if(demandDistance < 0.0f && (0.0f - demandDistance) >= demandDistanceOverallThreshold) {
							demandDistanceOverallImproved = (-1);
							if(logger.isLoggable(Level.FINER))
								logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE]   DemandDistance overall, that is better than this (abs("+demandDistance+") >= "+demandDistanceOverallThreshold+").");
						} else {
							demandDistanceOverallImproved = 0;
							if(logger.isLoggable(Level.FINER))
								logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE]   DemandDistance overall of this and that are too close to call (abs("+demandDistance+") < "+demandDistanceOverallThreshold+").");
						}
					} else {
						if(logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE]   DemandDistance overall of this and that are too close to call (abs(0) < "+demandDistanceOverallThreshold+").");
					}
					
					// Demand per change is considered only after the overall demand check has
					// picked a side; this mirrors the utility stage.
					if(0 != demandDistanceOverallImproved) {
						// ***** POPULATE THINGS NEEDED, SOME ALREADY POPULATED CONDITIONALLY IN PRECEDING CHECK
						if(!IBTHelpers.ibtFloatReady(demandThis)) {
							demandThis = thisM.getTotalSatisifiedLDDemand();
						}
						if(!IBTHelpers.ibtFloatReady(demandThat)) {
							demandThat = thatPMDFC.getTotalSatLD();
						}
						final float demandThisThatDF = (demandThis - demandThat); // demand float

						// ***** THIS and THAT ARE GLUED TO ORIG.
						// ***** IF ONE AND / OR OTHER IS GOING TO HAVE PROCESSING DONE,
						// ***** NEED IT TO AGREE WITH THE OTHER AND THE ORIG.
						if(!IBTHelpers.ibtFloatReady(changeDistanceThisOrig)) {
							changeDistanceThisOrig = IBTHelpers.ibtGetChangeCost(thisM, thisFromOriginal);
						}
						if(!IBTHelpers.ibtFloatReady(changeDistanceThatOrig)) {
							try {
								PretextHelpers.doAllChangesInPretexts(original.getInside(),thatPMDFC.getThatFromOriginalPretexts(),slewingPretextsOriginal,true);
								changeDistanceThatOrig = IBTHelpers.ibtGetChangeCost(original, thatPMDFC.getThatFromOriginalPretexts());
							} finally {
								PretextHelpers.undoAllChangesInPretexts(original.getInside(),thatPMDFC.getThatFromOriginalPretexts(),slewingPretextsOriginal,true);
							}
						}

						// Same sign rule as the utility stage: a value at or below zero means this
						// needs no more changes than that.
						final float differenceChangeDistanceThisOrigThatOrig = (changeDistanceThisOrig - changeDistanceThatOrig);
						// The side with more satisfied demand and the same or fewer changes wins
						// outright.
						if(demandThisThatDF > 0.0f && differenceChangeDistanceThisOrigThatOrig <= 0.0f) {
							demandDistancePerChangeImproved = 1;
							if(logger.isLoggable(Level.FINER))
								logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND STAGE]   DemandDistance of this is better than that, and this has same or fewer changes.");
						} else if(demandThisThatDF < 0.0f && differenceChangeDistanceThisOrigThatOrig >= 0.0f) {
							demandDistancePerChangeImproved = (-1);
							if(logger.isLoggable(Level.FINER))
								logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND STAGE]   DemandDistance of that is better than this, and that has same or fewer changes.");
						} else if(0.0f != demandThisThatDF) {
							if(0.0f != differenceChangeDistanceThisOrigThatOrig) {
								// Here the demand and change differences share a sign. Example:
								// this has 10 more demand for 4 more changes, giving 2.5, and with
								// a threshold of 2 this wins. With -10 and -4, the 2.5 is negated
								// to -2.5, whose magnitude passes 2, so that wins.
								float demandDistancePerChange = (demandThisThatDF / differenceChangeDistanceThisOrigThatOrig);
								if(demandThisThatDF < 0.0f) {
									demandDistancePerChange = (0.0f - demandDistancePerChange);
								}
								if(demandDistancePerChange > demandDistancePerChangeThreshold) {
									demandDistancePerChangeImproved = 1;
									if(logger.isLoggable(Level.FINER))
										logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE]   DemandDistance per change of this passes improvement threshold ("+demandDistancePerChange+" >= "+demandDistancePerChangeThreshold+").");
								} else if(demandDistancePerChange < 0.0f && (0.0f - demandDistancePerChange) >= demandDistancePerChangeThreshold) {
									demandDistancePerChangeImproved = (-1);
									if(logger.isLoggable(Level.FINER))
										logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE]   DemandDistance per change, that is better than this (abs("+demandDistancePerChange+") >= "+demandDistancePerChangeThreshold+").");
								} else {
									demandDistancePerChangeImproved = 0;
									if(logger.isLoggable(Level.FINER))
										logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE]   DemandDistance per change of this and that are too close to call (abs("+demandDistancePerChange+") < "+demandDistancePerChangeThreshold+").");
								}
							} else {
								if(demandThisThatDF > 0.0f) {
									demandDistancePerChangeImproved = 1;
									if(logger.isLoggable(Level.FINER))
										logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE]   DemandDistance per change, tie, this has better demand than that ("+demandThisThatDF+" > 0).");
								} else {
									demandDistancePerChangeImproved = (-1);
									if(logger.isLoggable(Level.FINER))
										logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE]   DemandDistance per change, tie, that has better demand than this ("+demandThisThatDF+" < 0).");
								}
							}
						} else {
							if(logger.isLoggable(Level.FINER))
								logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE]   DemandDistance per change of this and that are too close to call (abs(0) < "+demandDistancePerChangeThreshold+").");
						}
					}
					
					// Combines the overall and per-change demand verdicts into one verdict for the
					// demand stage.
					demandImproved = IBTHelpers.chooseWinnerAllMustAgree(demandDistanceOverallImproved, demandDistancePerChangeImproved);
					if(logger.isLoggable(Level.FINER)) {
						final String inset = demandImproved > 0 ? "this wins" : ( demandImproved < 0 ? "that wins" : "too close to call");
						logger.logp(Level.FINER, fullClassName, "isBetterThan", "[DEMAND  STAGE] Overall: "+inset+".");
					}

				}

				// ***** CHANGE STAGE
				if(0 == utilityImproved && 0 == demandImproved) {

					// ***** THIS and THAT ARE GLUED TO ORIG.
					// ***** IF ONE AND / OR OTHER IS GOING TO HAVE PROCESSING DONE,
					// ***** NEED IT TO AGREE WITH THE OTHER AND THE ORIG.
					if(!IBTHelpers.ibtFloatReady(changeDistanceThisOrig)) {
						// The change stage runs only when neither utility nor demand decided.
						// Costs already worked out in earlier stages are reused, and any missing
						// cost is computed the same way as before.
						changeDistanceThisOrig = IBTHelpers.ibtGetChangeCost(thisM, thisFromOriginal);
					}
					if(!IBTHelpers.ibtFloatReady(changeDistanceThatOrig)) {
						try {
							PretextHelpers.doAllChangesInPretexts(original.getInside(),thatPMDFC.getThatFromOriginalPretexts(),slewingPretextsOriginal,true);
							changeDistanceThatOrig = IBTHelpers.ibtGetChangeCost(original, thatPMDFC.getThatFromOriginalPretexts());
						} finally {
							PretextHelpers.undoAllChangesInPretexts(original.getInside(),thatPMDFC.getThatFromOriginalPretexts(),slewingPretextsOriginal,true);
						}
					}
					
					// Lower change cost against the original wins; equal costs leave the verdict
					// at 0.
					if(changeDistanceThisOrig < changeDistanceThatOrig) {
						changeDistanceImproved = 1;
						if(logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, fullClassName, "isBetterThan", "[CHANGE  STAGE]   Change distance of this is better than that of that (this="+changeDistanceThisOrig+",that="+changeDistanceThatOrig+").");
					} else if(changeDistanceThatOrig < changeDistanceThisOrig) {
						changeDistanceImproved = (-1);
						if(logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, fullClassName, "isBetterThan", "[CHANGE  STAGE]   Change distance of that is better than that of this (this="+changeDistanceThisOrig+",that="+changeDistanceThatOrig+").");
					} else {
						changeDistanceImproved = 0;
						if(logger.isLoggable(Level.FINER))
							logger.logp(Level.FINER, fullClassName, "isBetterThan", "[CHANGE  STAGE]   Change distance of this and that are too close to call (this="+changeDistanceThisOrig+",that="+changeDistanceThatOrig+").");
					}
					
					if(logger.isLoggable(Level.FINER)) {
						final String inset = changeDistanceImproved > 0 ? "this wins" : ( changeDistanceImproved < 0 ? "that wins" : "too close to call");
						logger.logp(Level.FINER, fullClassName, "isBetterThan", "[CHANGE  STAGE] Overall: "+inset+".");
					}
					
				}
			} finally {
				// Reverses the slewing changes applied at the start, whether the stages returned
				// normally or threw, so the original's inside is left as it was on entry.
				PretextHelpers.undoAllChangesInPretexts(original.getInside(),slewingPretextsOriginal,true);
			}

			// ***** MAKE A FINAL DECISION AND RETURN THAT
			boolean retVal = false; // ****** default policy such that if THIS has no benefit, never choose it.
			if(utilityImproved > 0) {
				retVal = true;
			} else if(utilityImproved < 0) {
				retVal = false;
			} else if(demandImproved > 0) {
				retVal = true;
			} else if(demandImproved < 0) {
				retVal = false;
			} else if(changeDistanceImproved > 0) {
				retVal = true;
			} else if(changeDistanceImproved < 0) {
				retVal = false;
			} else {
				// ***** default policy such that if THIS has no benefit, never choose it.
				retVal = false;
			}

			// When every stage ties or is skipped, the result is false, so the caller keeps that
			// unless this shows a measurable benefit.
			return retVal;
		}
	}
}
