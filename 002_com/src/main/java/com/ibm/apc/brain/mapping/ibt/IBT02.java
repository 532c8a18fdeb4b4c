/*
 * Decides whether placement map thisM should replace the map described by thatPMDFC, with each
 * stage scored by how far the map has moved from the original map. The slewing pretexts are
 * applied to the original first, and each later read of the original sees that state until the
 * outer finally undoes it. The utility stage compares utility distance per appl and per change
 * cost. The demand stage runs only when demand checking is on and the utility verdict is weak, and
 * compares satisfied-demand gains overall and per change cost. A change-cost stage breaks a full
 * tie, and a fixed cascade turns the integer verdicts into the boolean result.
 */
package com.ibm.apc.brain.mapping.ibt;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.mapping.applgroup.ApplGroupWrapper;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.changes.helpers.PretextHelpers;
import com.ibm.apc.placemap.changes.pretext.Pretext;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.impl.basics.PlaceConstants;
import com.ibm.apc.placemap.impl.changes.pretext.PretextOverallPerformanceImpl;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;

import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * IBT02 compares two placement maps in successive stages: a utility stage
 * (utility distance per appl and per change), an optional demand stage
 * (demand distance overall and per change) and finally a change-cost stage.
 * 
 * All of the logic is encapsulated in this one class.
 * 
 */
public class IBT02 implements IsBetterThan {

  /*
   * Logger setup.
   */
  private static final String fullClassName = IBT02.class.getName();
  /**
   * Every logp call in the method passes fullClassName as the source class, so log records name
   * this class explicitly.
   */
  private static final Logger logger = 
    Logger.getLogger(fullClassName, PlaceConstants.RESOURCE_BUNDLE_NAME);

  /** threshold for infinite. */
  private static final float THRESHOLD_INFINITY = 10000 * 1000;

  /*
   * (non-Javadoc)
   * 
   * @see com.ibm.apc.brain.mapping.ibt.IsBetterThan#isBetterThan(com.ibm.apc.brain.mapping.PlaceMapWrapper,
   *      com.ibm.apc.brain.mapping.ibt.IBTDataAboutThat,
   *      com.ibm.apc.brain.mapping.PlaceMapWrapper,
   *      com.ibm.apc.placemap.changes.pretexts.Pretexts, boolean,
   *      com.ibm.apc.placemap.changes.pretexts.Pretexts)
   */
  public boolean isBetterThan(final PlaceMapWrapper thisM, final IBTDataAboutThat thatPMDFC,
      final PlaceMapWrapper original, final Pretexts thisFromOriginal, final boolean isEndOfRound,
      final Pretexts slewingPretextsOriginal) {
    // Passed as the source method to every logp call and helper log message in this method.
    final String mtdName = "isBetterThan";

    // All thresholds are read once from thisM's configuration. A threshold at or above
    // THRESHOLD_INFINITY (10000 * 1000 = 10,000,000, computed as an int and widened to float)
    // switches its sub-stage off, and that sub-stage's score then stays 0.
    boolean checkDemandToo = thisM.getConfig().DEMANDALSO().getValue();
    float utilityDistancePerChangeThreshold =
      thisM.getConfig().UTILITY_DISTANCE_PER_CHANGE().getValue();
    float utilityDistancePerApplThreshold =
      thisM.getConfig().UTILITY_DISTANCE_PER_APPL().getValue();
    float demandDistancePerChangeThreshold =
      thisM.getConfig().DEMAND_DISTANCE_PER_CHANGE().getValue();
    float demandDistanceOverallThreshold =
      thisM.getConfig().DEMAND_DISTANCE_OVERALL().getValue();
    float minimalNonZeroCost = 1.0f; //A certain minimum supply and demand distance is desired
    //(rather than zero) for comparing
    //thisM and thatM. Using 1.0 gives the granularity of utility per
    //unit of VM.

    float utilityDistanceThisThat;
    float utilityDistanceThisOrig;
    float utilityDistanceThatOrig;
    float changeDistanceThisOrig;
    float changeDistanceThatOrig;
    float demandThis; //Note: This is Total Demand, used for Demand Distance
    float demandThat;
    float demandOrig;

    // Divisor for the per-appl utility distances; the same count is used for this, that and the
    // original.
    int nAppls = thisM.getNumAppls();

    // Stage scores read by the final cascade: a positive value favours this and a negative value
    // favours that. A magnitude above 1 is a strong verdict that settles the result ahead of
    // weaker stages, and 0 gives no verdict.
    int utilityImproved = 0;
    int demandImproved = 0;
    int changeDistanceImproved = 0;
    // Starts false and becomes true only when an enabled sub-stage finds this and that on the same
    // side of its validity test. If every sub-stage is switched off, the change-cost stage never
    // runs.
    boolean changeDistanceAllowed = false;

    try {
      // Applied before any measurement of the original, so original utility, demand and change
      // costs are all taken in the slewed state. The matching undo sits in the outer finally, so
      // it also runs when a later step throws.
      PretextHelpers.doAllChangesInPretexts(original.getInside(), slewingPretextsOriginal, true);

      /* Some values require a good bit of work to calculate, and some are
       * needed more than once. Rather than loading them all up top (which
       * would lead to unneeded work and degrade performance), or loading
       * them in multiple different places (which would degrade code
       * maintainability), we pre-calculate them as needed, being careful to
       * avoid recalculation.
       * 
       * Note: These NEGATIVE_INFINITY values don't mean anything!!! They're only
       * initializations marking a value as not yet calculated.
       */
      utilityDistanceThisThat = Float.NEGATIVE_INFINITY;
      utilityDistanceThisOrig = Float.NEGATIVE_INFINITY;
      utilityDistanceThatOrig = Float.NEGATIVE_INFINITY;

      changeDistanceThisOrig = Float.NEGATIVE_INFINITY;
      changeDistanceThatOrig = Float.NEGATIVE_INFINITY;

      demandThis = Float.NEGATIVE_INFINITY;
      demandThat = Float.NEGATIVE_INFINITY;
      demandOrig = Float.NEGATIVE_INFINITY;

      SystemUtility origUtility = null;
      SystemUtility thisUtility = null;
      SystemUtility thatUtility = null;

      //this and that don't change from here on.

      int utilityDistancePerApplImproved = 0;
      int utilityDistancePerChangeImproved = 0;
      // Per-appl sub-stage. Each value below is loaded only if a ready check says it is still
      // missing, so later sub-stages can reuse what this one computed.
      if (utilityDistancePerApplThreshold < THRESHOLD_INFINITY) {
        // thisUtility comes from thisM's subscriber and is only partially initialised from thisM's
        // map. thatUtility comes ready-made from thatPMDFC.
        if (!IBTHelpers.ibtSysUtReady(thisUtility)) {
          thisUtility = thisM.getApplGroupSubscriber().getSystemUtilityReference();
          thisUtility.partialInitialiseFromMap(thisM.getInside());
        }
        if (!IBTHelpers.ibtSysUtReady(thatUtility)) {
          thatUtility = thatPMDFC.getSystemUtility();
        }
        if (!IBTHelpers.ibtFloatReady(utilityDistanceThisThat)) {
          utilityDistanceThisThat = thisUtility.getDistance(thatUtility);
        }
        // We need origin data
        if (!IBTHelpers.ibtSysUtReady(origUtility)) {
          // An original without a subscriber first has every appl group finalised against it and
          // is then subscribed. Later origin blocks see the subscriber and skip this step.
          if (original.getApplGroupSubscriber() == null) {
            // finalize and make subscription
            for (final ApplGroupWrapper applGroup : original.getApplGroupWrapperList()) {
              applGroup.finalizer(original);
            }
            original.setApplGroupSubscriber();
          }
          // The load-matrix replacement is recorded in this fresh pretext so the finally block can
          // reverse it. BLACK_BOX_VMS selects the VM-share variant, and both variants take the
          // LOAD_SHIFT setting.
          Pretext yourPretext =
            new PretextOverallPerformanceImpl(original.getConfig().getNameFactories()
              .getChangeIDCreator());
          try {
            if (original.getConfig().BLACK_BOX_VMS().getValue()) {
              original.replaceLoadMatrixVMShares(true, original.getConfig().LOAD_SHIFT()
                .getValue(), yourPretext);
            } else {
              original.replaceLoadMatrix(true, original.getConfig().LOAD_SHIFT()
                .getValue(), yourPretext);
            }
            // The original's utility is taken and fully initialised while the replaced load matrix
            // is in effect, before the finally block undoes the replacement.
            origUtility = original.getApplGroupSubscriber().getSystemUtilityReference().dup();
            origUtility.initializeFromMap(original.getInside());
          }
          finally {
            PretextHelpers.undoAllChangesInPretext(original.getInside(), yourPretext, true);
          }
        }
        if (!IBTHelpers.ibtFloatReady(utilityDistanceThisOrig)) {
          utilityDistanceThisOrig = thisUtility.getDistance(origUtility);
        }
        if (!IBTHelpers.ibtFloatReady(utilityDistanceThatOrig)) {
          utilityDistanceThatOrig = thatUtility.getDistance(origUtility);
        }

        // Averages each map's distance from the original over the appls; for example, 12.0 over 4
        // appls gives 3.0. This is float division, so an nAppls of 0 yields infinity or NaN rather
        // than an exception.
        final float utilityDistancePerApplThis = (utilityDistanceThisOrig) / nAppls;
        final float utilityDistancePerApplThat = (utilityDistanceThatOrig) / nAppls;

        // The two per-appl distances are compared against the configured threshold, giving a
        // signed verdict for this sub-stage.
        utilityDistancePerApplImproved =
          IBTHelpers.ibtCompareThreshold(utilityDistancePerApplThis, utilityDistancePerApplThat,
            utilityDistancePerApplThreshold, logger, fullClassName, mtdName,
            "[UTILITY STAGE]   UtilityDistance per appl");

        // A change cost of 1 and a floor of 1 are passed so the validity test looks at the
        // per-appl value alone. The change stage is allowed when this and that are both valid or
        // both invalid.
        if (IBTHelpers.ibtAlternateIsValid(utilityDistancePerApplThis, 1, 1,
          utilityDistancePerApplThreshold) == IBTHelpers.ibtAlternateIsValid(
          utilityDistancePerApplThat, 1, 1, utilityDistancePerApplThreshold)) {
          if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName,
              "(Allowing change distance check based on utility-distance-per-appl.)");
          }
          changeDistanceAllowed = true;
        }
      }

      // Besides the dump, this block loads thisUtility and thatUtility when the per-appl stage was
      // off. Because the ready checks then see them, the per-change stage reuses them.
      if (logger.isLoggable(Level.FINEST)) {
        // at FINEST, produce debug dump of utility
        if (!IBTHelpers.ibtSysUtReady(thisUtility)) {
          thisUtility = thisM.getApplGroupSubscriber().getSystemUtilityReference();
          thisUtility.partialInitialiseFromMap(thisM.getInside());
        }
        if (!IBTHelpers.ibtSysUtReady(thatUtility)) {
          thatUtility = thatPMDFC.getSystemUtility();
        }

        logger.logp(Level.FINEST, fullClassName, mtdName,
          "Comparing thisUtility with thatUtility, sorted utility dumps follow.");

        Map<PrimName<PrimAppl>, Float> thisUtilityForDumping = thisUtility
          .getSortedUtilitiesForPrinting();
        logger.logp(Level.FINEST, fullClassName, mtdName, "  thisUtility:");
        IBTHelpers.dumpUtility(thisUtilityForDumping, logger, fullClassName, mtdName);
        logger.logp(Level.FINEST, fullClassName, mtdName, "    Average: "
          + thisUtility.getAverageUtility());
        logger.logp(Level.FINEST, fullClassName, mtdName, "    # complete jobs: "
          + thisUtility.getCompletedJobs());

        Map<PrimName<PrimAppl>, Float> thatUtilityForDumping = thatUtility
          .getSortedUtilitiesForPrinting();
        logger.logp(Level.FINEST, fullClassName, mtdName, "  thatUtility:");
        IBTHelpers.dumpUtility(thatUtilityForDumping, logger, fullClassName, mtdName);
        logger.logp(Level.FINEST, fullClassName, mtdName, "    Average: "
          + thatUtility.getAverageUtility());
        logger.logp(Level.FINEST, fullClassName, mtdName, "    # complete jobs: "
          + thatUtility.getCompletedJobs());
      }

      // Per-change sub-stage: it needs each map's utility distance from the original and each
      // map's change cost from the original.
      if (utilityDistancePerChangeThreshold < THRESHOLD_INFINITY) {
        if (!IBTHelpers.ibtSysUtReady(thisUtility)) {
          thisUtility = thisM.getApplGroupSubscriber().getSystemUtilityReference();
          thisUtility.partialInitialiseFromMap(thisM.getInside());
        }
        if (!IBTHelpers.ibtSysUtReady(thatUtility)) {
          thatUtility = thatPMDFC.getSystemUtility();
        }
        if (!IBTHelpers.ibtFloatReady(utilityDistanceThisThat)) {
          utilityDistanceThisThat = thisUtility.getDistance(thatUtility);
        }

        // We need change cost
        if (!IBTHelpers.ibtFloatReady(changeDistanceThisOrig)) {
          // This map's change cost is computed from thisM together with the pretexts that lead
          // from the original to it.
          changeDistanceThisOrig = IBTHelpers.ibtGetChangeCost(thisM, thisFromOriginal);
        }
        if (!IBTHelpers.ibtFloatReady(changeDistanceThatOrig)) {
          try {
            // That map's change cost is measured on the original with that's from-original
            // pretexts applied along with the slewing pretexts. The finally block reverses them,
            // so the original does not keep that's changes even if costing fails.
            PretextHelpers.doAllChangesInPretexts(original.getInside(), thatPMDFC
              .getThatFromOriginalPretexts(), slewingPretextsOriginal, true);
            changeDistanceThatOrig =
              IBTHelpers.ibtGetChangeCost(original, thatPMDFC.getThatFromOriginalPretexts());
          }
          finally {
            PretextHelpers.undoAllChangesInPretexts(original.getInside(), thatPMDFC
              .getThatFromOriginalPretexts(), slewingPretextsOriginal, true);
          }
        }

        // We also need origin data
        if (!IBTHelpers.ibtSysUtReady(origUtility)) {
          // Same origin setup as in the per-appl stage. It only runs if that stage was off,
          // because otherwise origUtility is already loaded.
          if (original.getApplGroupSubscriber() == null) {
            // finalize and make subscription
            for (final ApplGroupWrapper applGroup : original.getApplGroupWrapperList()) {
              applGroup.finalizer(original);
            }
            original.setApplGroupSubscriber();
          }
          Pretext yourPretext =
            new PretextOverallPerformanceImpl(original.getConfig().getNameFactories()
              .getChangeIDCreator());
          try {
            if (original.getConfig().BLACK_BOX_VMS().getValue()) {
              original.replaceLoadMatrixVMShares(true, original.getConfig().LOAD_SHIFT()
                .getValue(), yourPretext);
            } else {
              original.replaceLoadMatrix(true, original.getConfig().LOAD_SHIFT()
                .getValue(), yourPretext);
            }
            origUtility = original.getApplGroupSubscriber().getSystemUtilityReference().dup();
            origUtility.initializeFromMap(original.getInside());
          }
          finally {
            PretextHelpers.undoAllChangesInPretext(original.getInside(), yourPretext, true);
          }
        }
        if (!IBTHelpers.ibtFloatReady(utilityDistanceThisOrig)) {
          utilityDistanceThisOrig = thisUtility.getDistance(origUtility);
        }
        if (!IBTHelpers.ibtFloatReady(utilityDistanceThatOrig)) {
          utilityDistanceThatOrig = thatUtility.getDistance(origUtility);
        }

        // Each map's utility distance is weighed against its change cost, with minimalNonZeroCost
        // as the floor, and compared under the per-change threshold.
        utilityDistancePerChangeImproved =
          IBTHelpers.ibtAlternateCompareThreshold(utilityDistanceThisOrig, utilityDistanceThatOrig,
            changeDistanceThisOrig, changeDistanceThatOrig, utilityDistancePerChangeThreshold,
            minimalNonZeroCost, logger, fullClassName, mtdName,
            "[UTILITY STAGE]   UtilityDistance per change");

        // Same agreement rule as the per-appl check: matching validity for this and that enables
        // the change-cost stage.
        if (IBTHelpers.ibtAlternateIsValid(utilityDistanceThisOrig, changeDistanceThisOrig,
          minimalNonZeroCost, utilityDistancePerChangeThreshold) == IBTHelpers
          .ibtAlternateIsValid(utilityDistanceThatOrig, changeDistanceThatOrig, minimalNonZeroCost,
            utilityDistancePerChangeThreshold)) {
          if (logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName,
              "(Allowing change distance check based on utility-distance-per-change.)");
          }
          changeDistanceAllowed = true;
        }
      }
      // Resolve Utility Stage: This wins only if both winners of sub-stages (i.e. per-appl
      // and per-change) agree with one another.
      utilityImproved =
        IBTHelpers.chooseWinnerAllStrongestNonZeroMustAgree(utilityDistancePerApplImproved,
          utilityDistancePerChangeImproved);

      // Logged verdict: a positive value means this wins, a negative value means that wins, and 0
      // means too close to call.
      if (logger.isLoggable(Level.FINER)) {
        final String inset = (utilityImproved > 0) ? "this wins" : ((utilityImproved < 0) ? "that wins"
          : "too close to call");
        logger.logp(Level.FINER, fullClassName, mtdName, "[UTILITY STAGE] Overall: " + inset + "("
          + utilityImproved + ").");
      }

      // If the utility stage is a tie or a weak win for either, move to demand stage.
      if ((2 > Math.abs(utilityImproved)) && checkDemandToo) {
        // This block runs only when DEMANDALSO is set and the utility verdict has magnitude 0 or
        // 1. For example, a utility score of 1 still enters here, and a strong demand score can
        // then override it in the final cascade.
        int demandDistanceOverallImproved = 0;
        int demandDistancePerChangeImproved = 0;

        if (demandDistanceOverallThreshold < THRESHOLD_INFINITY) {
          if (!IBTHelpers.ibtFloatReady(demandThis)) {
            // Total satisfied demand of each map, cached so the per-change sub-stage does not
            // fetch it again.
            demandThis = thisM.getTotalSatisifiedLDDemand();
          }
          if (!IBTHelpers.ibtFloatReady(demandThat)) {
            demandThat = thatPMDFC.getTotalSatLD();
          }
          // We need origin data
          if (!IBTHelpers.ibtFloatReady(demandOrig)) {
            // The original's satisfied demand is read under the replaced load matrix, the same way
            // as the origin utility, and the replacement is undone afterwards.
            if (original.getApplGroupSubscriber() == null) {
              // finalize and make subscription
              for (final ApplGroupWrapper applGroup : original.getApplGroupWrapperList()) {
                applGroup.finalizer(original);
              }
              original.setApplGroupSubscriber();
            }
            Pretext yourPretext =
              new PretextOverallPerformanceImpl(original.getConfig().getNameFactories()
                .getChangeIDCreator());
            try {
              if (original.getConfig().BLACK_BOX_VMS().getValue()) {
                original.replaceLoadMatrixVMShares(true, original.getConfig()
                  .LOAD_SHIFT().getValue(), yourPretext);
              } else {
                original.replaceLoadMatrix(true, original.getConfig().LOAD_SHIFT()
                  .getValue(), yourPretext);
              }
              demandOrig = original.getTotalSatisifiedLDDemand();
            }
            finally {
              PretextHelpers.undoAllChangesInPretext(original.getInside(), yourPretext, true);
            }
          }

          // Gains are measured relative to the original, and the overall threshold is a fraction
          // of the original's demand. For example, with demandOrig 200 and a threshold of 0.05,
          // the absolute threshold is 10; demandThis 215 and demandThat 205 give gains of 15 and
          // 5.
          final float demandThisOrig = demandThis - demandOrig;
          final float demandThatOrig = demandThat - demandOrig;
          final float demandDistanceOverallThresholdOrig = demandDistanceOverallThreshold
            * demandOrig;

          demandDistanceOverallImproved =
            IBTHelpers.ibtCompareThreshold(demandThisOrig, demandThatOrig,
              demandDistanceOverallThresholdOrig, logger, fullClassName, mtdName,
              "[DEMAND  STAGE]   DemandDistance overall");

          // Same agreement rule, applied to the demand gains against the scaled threshold.
          if (IBTHelpers.ibtAlternateIsValid(demandThisOrig, 1, 1,
            demandDistanceOverallThresholdOrig) == IBTHelpers.ibtAlternateIsValid(demandThatOrig, 1,
            1, demandDistanceOverallThresholdOrig)) {
            if (logger.isLoggable(Level.FINER)) {
              logger.logp(Level.FINER, fullClassName, mtdName,
                "(Allowing change distance check based on demand-overall.)");
            }
            changeDistanceAllowed = true;
          }
        }
        // Reuses any demand values the overall sub-stage already loaded. Unlike the overall
        // sub-stage, its threshold is not scaled by demandOrig.
        if (demandDistancePerChangeThreshold < THRESHOLD_INFINITY) {
          if (!IBTHelpers.ibtFloatReady(demandThis)) {
            demandThis = thisM.getTotalSatisifiedLDDemand();
          }
          if (!IBTHelpers.ibtFloatReady(demandThat)) {
            demandThat = thatPMDFC.getTotalSatLD();
          }

          // We need origin data
          if (!IBTHelpers.ibtFloatReady(demandOrig)) {
            if (original.getApplGroupSubscriber() == null) {
              // finalize and make subscription
              for (final ApplGroupWrapper applGroup : original.getApplGroupWrapperList()) {
                applGroup.finalizer(original);
              }
              original.setApplGroupSubscriber();
            }
            Pretext yourPretext =
              new PretextOverallPerformanceImpl(original.getConfig().getNameFactories()
                .getChangeIDCreator());
            try {
              if (original.getConfig().BLACK_BOX_VMS().getValue()) {
                original.replaceLoadMatrixVMShares(true, original.getConfig()
                  .LOAD_SHIFT().getValue(), yourPretext);
              } else {
                original.replaceLoadMatrix(true, original.getConfig().LOAD_SHIFT()
                  .getValue(), yourPretext);
              }
              demandOrig = original.getTotalSatisifiedLDDemand();
            }
            finally {
              PretextHelpers.undoAllChangesInPretext(original.getInside(), yourPretext, true);
            }
          }

          // The gains are recomputed here because the overall sub-stage's values are local to its
          // own block.
          final float demandThisOrig = demandThis - demandOrig;
          final float demandThatOrig = demandThat - demandOrig;

          // Change costs are shared with the utility per-change sub-stage, so at most one costing
          // pass per map happens in the whole method.
          if (!IBTHelpers.ibtFloatReady(changeDistanceThisOrig)) {
            changeDistanceThisOrig = IBTHelpers.ibtGetChangeCost(thisM, thisFromOriginal);
          }
          if (!IBTHelpers.ibtFloatReady(changeDistanceThatOrig)) {
            try {
              PretextHelpers.doAllChangesInPretexts(original.getInside(), thatPMDFC
                .getThatFromOriginalPretexts(), slewingPretextsOriginal, true);
              changeDistanceThatOrig =
                IBTHelpers.ibtGetChangeCost(original, thatPMDFC.getThatFromOriginalPretexts());
            }
            finally {
              PretextHelpers.undoAllChangesInPretexts(original.getInside(), thatPMDFC
                .getThatFromOriginalPretexts(), slewingPretextsOriginal, true);
            }

          }
          // Each map's demand gain is weighed against its change cost, with minimalNonZeroCost as
          // the floor, under the per-change demand threshold.
          demandDistancePerChangeImproved =
            IBTHelpers.ibtAlternateCompareThreshold(demandThisOrig, demandThatOrig,
              changeDistanceThisOrig, changeDistanceThatOrig, demandDistancePerChangeThreshold,
              minimalNonZeroCost, logger, fullClassName, mtdName,
              "[DEMAND STAGE]   DemandDistance per change");

          // Matching validity for this and that again enables the change-cost stage.
          if (IBTHelpers.ibtAlternateIsValid(demandThisOrig, changeDistanceThisOrig,
            minimalNonZeroCost, demandDistancePerChangeThreshold) == IBTHelpers
            .ibtAlternateIsValid(demandThatOrig, changeDistanceThatOrig, minimalNonZeroCost,
              demandDistancePerChangeThreshold)) {
            if (logger.isLoggable(Level.FINER)) {
              logger.logp(Level.FINER, fullClassName, mtdName,
                "(Allowing change distance check based on demand-distance-per-change.)");
            }
            changeDistanceAllowed = true;
          }
        }
        // This wins only if both winners of sub-stages (i.e. overall and per-change) agree with one
        // another.
        demandImproved =
          IBTHelpers.chooseWinnerAllStrongestNonZeroMustAgree(demandDistanceOverallImproved,
            demandDistancePerChangeImproved);

        if (logger.isLoggable(Level.FINER)) {
          final String inset = (demandImproved > 0) ? "this wins" : ((demandImproved < 0) ? "that wins"
            : "too close to call");
          logger.logp(Level.FINER, fullClassName, mtdName, "[DEMAND  STAGE] Overall: " + inset + "("
            + demandImproved + ").");
        }
      }

      // Runs only on a full tie of utility and demand and only after some sub-stage allowed it. A
      // weak utility score of 1, for example, skips this stage entirely.
      if (utilityImproved == 0 && demandImproved == 0 && changeDistanceAllowed) {
        // If utility and demand say this and that are the same, 
        // then compare change cost
        if (!IBTHelpers.ibtFloatReady(changeDistanceThisOrig)) {
          changeDistanceThisOrig = IBTHelpers.ibtGetChangeCost(thisM, thisFromOriginal);
        }
        if (!IBTHelpers.ibtFloatReady(changeDistanceThatOrig)) {
          try {
            PretextHelpers.doAllChangesInPretexts(original.getInside(), thatPMDFC
              .getThatFromOriginalPretexts(), slewingPretextsOriginal, true);
            changeDistanceThatOrig =
              IBTHelpers.ibtGetChangeCost(original, thatPMDFC.getThatFromOriginalPretexts());
          }
          finally {
            PretextHelpers.undoAllChangesInPretexts(original.getInside(), thatPMDFC
              .getThatFromOriginalPretexts(), slewingPretextsOriginal, true);
          }

        }
        // Compare the change costs directly, without a threshold: as long as one is lower
        // it is better.
        if (changeDistanceThisOrig < changeDistanceThatOrig) {
          // Strict comparisons, so equal change costs fall through to a score of 0.
          changeDistanceImproved = 1;
          if (logger != null && logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName,
              "[CHANGE  STAGE]   Change distance of this is better than that of that " + "(this: "
                + changeDistanceThisOrig + ", that: " + changeDistanceThatOrig + ", threshold: "
                + 0 + ").");
          }
        } else if (changeDistanceThatOrig < changeDistanceThisOrig) {
          changeDistanceImproved = -1;
          if (logger != null && logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName,
              "[CHANGE  STAGE]   Change distance of that is better than that of this " + "(this: "
                + changeDistanceThisOrig + ", that: " + changeDistanceThatOrig + ", threshold: "
                + 0 + ").");
          }
        } else {
          changeDistanceImproved = 0;
          if (logger != null && logger.isLoggable(Level.FINER)) {
            logger.logp(Level.FINER, fullClassName, mtdName,
              "[CHANGE  STAGE]   Change distance of this and that are too close to call "
                + "(this: " + changeDistanceThisOrig + ", that: " + changeDistanceThatOrig
                + ", threshold: " + 0 + ").");
          }
        }
        if (logger.isLoggable(Level.FINER)) {
          final String inset = (changeDistanceImproved > 0) ? "this wins" : ((changeDistanceImproved < 0) ? "that wins"
            : "too close to call");
          logger.logp(Level.FINER, fullClassName, mtdName, "[CHANGE  STAGE] Overall: " + inset + "("
            + changeDistanceImproved + ").");
        }
      }
    }
    finally {
      // Undoes the slewing pretexts applied at the start, on both normal and exceptional exit.
      PretextHelpers.undoAllChangesInPretexts(original.getInside(), slewingPretextsOriginal, true);
    }

    //Either utility, demand, or cost has spoken.
    //Note: If none of these has spoken, then we stick with that we started with.  This also happens if this and that are seen to be the same
    //Note: Integer variables refer to booleans; e.g. utilityDistancePerApplImproved values of:
    // 1: true
    //-1: false
    // 0: maybe
    
    /** Return value:*/
    boolean retVal;
    
    /* Return value needs to come down on one side or the other (true or false) here,
     * regardless of whether utility wants to say "maybe" (value of 0).  Accordingly, we
     * can't state return true/false when the utility contribution is 0.*/
    if (Math.abs(utilityImproved) > 1) {
      // A strong utility verdict decides the result, even against a strong demand verdict.
      retVal = (utilityImproved > 0) ? true : false;
    } else {
      // Reached only when the utility score is 0 or ±1. A strong demand score then decides; for
      // example, utility 1 with demand -2 returns false.
      if (Math.abs(demandImproved) > 1) {
        retVal = (demandImproved > 0) ? true : false;
      } else {
        // With no strong verdict, a weak utility score outranks a weak demand score; for example,
        // utility 1 with demand -1 returns true.
        if (Math.abs(utilityImproved) > 0) {
          retVal = (utilityImproved > 0) ? true : false;
        } else if (Math.abs(demandImproved) > 0) {
          retVal = (demandImproved > 0) ? true : false;
        } else if ((Math.abs(changeDistanceImproved) > 0)) {
          // Reached only when both utility and demand scores are 0, so the change-cost stage has
          // the last word.
          retVal = (changeDistanceImproved > 0) ? true : false;
        } else {
          // No stage gave a verdict, so false keeps that, the map already held.
          retVal = false;
        }
      }
    }
    return retVal;
  }
}
