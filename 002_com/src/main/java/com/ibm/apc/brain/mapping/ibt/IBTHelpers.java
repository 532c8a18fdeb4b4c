/*
 * Static helpers that rank two candidate maps, "this" and "that", on a scale from -2 to +2, where
 * the sign names the winner and 2 means the winner also meets a threshold while 1 means it is only
 * less bad. ibtCompareThreshold ranks single values, and ibtAlternateCompareThreshold ranks ratios
 * top/bottom, using ibtAlternateIsValid to decide which side meets the threshold. The chooseWinner
 * methods merge several such rankings into one verdict. The remaining helpers check inputs, pin
 * infinities to finite values, fetch a change cost or log a utility map; no state is kept between
 * calls.
 */
package com.ibm.apc.brain.mapping.ibt;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.prim.name.PrimName;
import com.ibm.apc.placemap.prim.type.PrimAppl;

import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A collection of static methods that are (useful) functions that
 * may be useful for implementing methods to implement the IsBetterThan
 * interface.
 */
public class IBTHelpers {

    /**
     * Helper method; compares two values (thisN and thatN) to see if they are
     * better/less worse than each other according to a threshold (threshold) testing.
     * @param thisN - the better value the more positive the result
     * @param thatN - the better value the more positive the result (opposite the values' order here is)
     * @param threshold - the threshold value
     * @param logger - Logger
     * @param fullClassName - full name of caller class
     * @param mtdName - caller method name
     * @param msgForLog - message for logging
     * @return - one of:
     *      -2  that is the superior (more acceptable of the two maps)
     *      -1  that is the less bad (more acceptable than) of the two maps
     *       0  equal or too close to call
     *      +1  this is the less bad (more acceptable than) of the two maps
     *      +2  this is the superior (more acceptable of the two maps)
     */
    public static int ibtCompareThreshold(final float thisN, final float thatN,
            final float threshold, final Logger logger,
            final String fullClassName, final String mtdName, final String msgForLog) {
        // Starts neutral; every branch below overwrites it, so the order of the tests decides the
        // result.
        int retVal = 0;
        
        // A +2 needs both a strict lead and reaching the threshold; for example thisN=5, thatN=3,
        // threshold=4 gives 2, but with threshold 6 this test fails and the later branch gives 1.
        if (((thisN > thatN)) && (thisN >= threshold)) {
            retVal = 2;
            if ((null != logger) && logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    msgForLog+
                        " of this is better than that of that"+
                        " (this: "+thisN+
                        ", that: "+thatN+
                        ", threshold: "+threshold+").");
            }

        } else if (((thatN > thisN)) && (thatN >= threshold)) {
            // Mirror of the +2 case: that leads strictly and reaches the threshold.
            retVal = -2;
            if ((null != logger) && logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    msgForLog+
                        " of that is better than that of this"+
                        " (this: "+thisN+
                        ", that: "+thatN+
                        ", threshold: "+threshold+").");
            }

        } else if (thisN == thatN) {
            // Only exactly equal floats are neutral here; any difference, however small, falls to
            // one of the ±1 branches below.
            retVal = 0;
            if ((null != logger) && logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    msgForLog+
                        " of this and that are too close to call"+
                        " (this: "+thisN+
                        ", that: "+thatN+
                        ", threshold: "+threshold+").");
            }

        } else if (thisN > thatN) {
            // Reached when this leads but is below the threshold, so it is only the less bad of
            // the two.
            retVal = 1;
            if ((null != logger) && logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    msgForLog+
                        " of this is less worse than that of that"+
                        " (this: "+thisN+
                        ", that: "+thatN+
                        ", threshold: "+threshold+").");
            }
            
        } else { //thatN > thisN
            // Reached when that leads below the threshold, and also when either value is NaN,
            // because every comparison above is then false.
            retVal = -1;
            if ((null != logger) && logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    msgForLog+
                        " of that is less worse than that of this"+
                        " (this: "+thisN+
                        ", that: "+thatN+
                        ", threshold: "+threshold+").");
            }
            
        }

        return retVal;
    }

    /**
     * A utility counts as ready exactly when the reference is non-null; its contents are not
     * inspected.
     */
    public static boolean ibtSysUtReady(final SystemUtility ut) {
        boolean retVal;
        /**
         * Ready only when a utility is present.
         */
        if (null != ut) {
            retVal = true;
        } else {
            retVal = false;
        }
        return retVal;
    }
    
    /**
     * Only negative infinity is rejected; NaN passes, because Float.isInfinite is false for it.
     */
    public static boolean ibtFloatReady(final float f) {
        boolean retVal;
        /**
         * Negative infinity is not ready; finite values and positive
         * infinity are.
         */
        if ((Float.isInfinite(f))
        &&
        (! (f > 0))) {
            retVal = false;
        } else {
            retVal = true;
        }
        return retVal;
    }
    
    /**
     * Asks the map's own cost-of-changes model to price the given pretexts against the map's
     * inside; the result depends entirely on that model.
     */
    public static float ibtGetChangeCost(final PlaceMapWrapper currMap, final Pretexts pretexts) {
        return currMap.getCostsOfChanges().getCostOfChanges(currMap.getInside(), pretexts);
    }
    
    /**
     * Replaces an infinite input with the pin value's magnitude, keeping the input's sign; for
     * example input negative infinity with pinVal -10 gives -10, and positive infinity gives 10.
     * Finite inputs and NaN are returned unchanged.
     */
    public static float ibtPinToNotInfinite(final float input, final float pinVal) {
        final float actualPinVal = java.lang.Math.abs(pinVal);
        float retVal;
        if (Float.isInfinite(input)) {
            if (input < 0) {
                retVal = 0 - actualPinVal;
            } else {
                retVal = actualPinVal;
            }
        } else {
            retVal = input;
        }
        return retVal;
    }
    
    /**
     * Ranks two ratios top/bottom. Validity against the threshold decides the magnitude: if only
     * one side is valid it wins with ±2 whatever the ratios are. If both sides share the same
     * validity, the winner gets ±2 when both are valid and ±1 when neither is; the ratios decide,
     * and a zero bottom counts as beating any non-zero one.
     */
    public static int ibtAlternateCompareThreshold(final float thisTop, final float thatTop,
            final float thisBottom, final float thatBottom,
            final float threshold, final float bottomReplacement,
            final Logger logger,
            final String fullClassName, final String mtdName, final String msgForLog) {
        int retVal;

        // Built once, because it is shared by every log message below and by the exception text.
        final String valueDump = "(this: "+ thisTop + "/" + thisBottom +
            ", that: "+thatTop+ "/" + thatBottom +
            ", threshold: "+threshold+")";

        // bottomReplacement stands in for a zero bottom only in the validity test; the comparisons
        // below still use the raw bottoms.
        final boolean thisIsValid = ibtAlternateIsValid(thisTop, thisBottom, bottomReplacement, threshold);
        final boolean thatIsValid = ibtAlternateIsValid(thatTop, thatBottom, bottomReplacement, threshold);

        if (thisIsValid == thatIsValid) {
            final String relationString; if (thisIsValid) { relationString = "better"; } else { relationString = "less worse";} 

            // With both bottoms non-zero the fractions decide; for example this 6/2=3 against that
            // 8/4=2 ranks this higher.
            if (0 != thisBottom && 0 != thatBottom) {
                final float thisF = thisTop/thisBottom;
                final float thatF = thatTop/thatBottom;
                if (thisF > thatF) {

                    if ((null != logger) && logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, fullClassName, mtdName,
                            msgForLog+
                                " of this is "+ relationString +" than that of that [fraction] "+valueDump+"."
                            );
                    }
                    if (thisIsValid) {
                        retVal = 2;
                    } else {
                        retVal = 1;
                    }

                } else if (thatF > thisF) {

                    if ((null != logger) && logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, fullClassName, mtdName,
                            msgForLog+
                                " of that is "+ relationString +" than that of this [fraction] "+valueDump+"."
                            );
                    }
                    if (thisIsValid) {
                        retVal = -2;
                    } else {
                        retVal = -1;
                    }

                } else {

                    if ((null != logger) && logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, fullClassName, mtdName,
                            msgForLog+
                                " of this and that are too close to call [fraction] "+valueDump+"."
                            );
                    }
                    retVal = 0;

                }
            } else if (0 != thatBottom) {

                // Here thisBottom is zero and thatBottom is not, so this wins whatever the tops
                // are; for example this 1/0 beats that 100/1.
                if ((null != logger) && logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, fullClassName, mtdName,
                        msgForLog+
                            " of this is "+ relationString +" than that of that [zero-cost] "+valueDump+"."
                        );
                }
                if (thisIsValid) {
                    retVal = 2;
                } else {
                    retVal = 1;
                }

            } else if (0 != thisBottom) {
                
                // Mirror case: thatBottom is zero and thisBottom is not, so that wins.
                if ((null != logger) && logger.isLoggable(Level.FINER)) {
                    logger.logp(Level.FINER, fullClassName, mtdName,
                        msgForLog+
                            " of that is "+ relationString +" than that of this [zero-cost] "+valueDump+"."
                        );
                }
                if (thisIsValid) {
                    retVal = -2;
                } else {
                    retVal = -1;
                }

            } else {

                // With both bottoms zero no fraction exists, so the tops are compared directly.
                if (thisTop > thatTop) {
                    
                    if ((null != logger) && logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, fullClassName, mtdName,
                            msgForLog+
                                " of this is "+ relationString +" than that of that [top] "+valueDump+"."
                            );
                    }
                    if (thisIsValid) {
                        retVal = 2;
                    } else {
                        retVal = 1;
                    }
                } else if (thatTop > thisTop) {

                    if ((null != logger) && logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, fullClassName, mtdName,
                            msgForLog+
                                " of that is "+ relationString +" than that of this [top] "+valueDump+"."
                            );
                    }
                    if (thisIsValid) {
                        retVal = -2;
                    } else {
                        retVal = -1;
                    }

                } else {

                    if ((null != logger) && logger.isLoggable(Level.FINER)) {
                        logger.logp(Level.FINER, fullClassName, mtdName,
                            msgForLog+
                                " of this and that are too close to call [top] "+valueDump+"."
                                );
                    }
                    retVal = 0;

                }
            }
        } else if (thisIsValid) {
            // Only this meets the threshold, so it wins with +2 even if its ratio is lower.
            if ((null != logger) && logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    msgForLog+
                        " of this is better than that of that [validation] "+valueDump+"."
                    );
            }
            retVal = 2;
        } else if (thatIsValid) {
            if ((null != logger) && logger.isLoggable(Level.FINER)) {
                logger.logp(Level.FINER, fullClassName, mtdName,
                    msgForLog+
                        " of that is better than that of this [validation] "+valueDump+"."
                    );
            }
            retVal = -2;
        } else {
            final RuntimeException e = new RuntimeException("Unhandled case of comparing candidates!\n" +
                "[thisIsValid = " + thisIsValid +
                "   thatIsValid = " + thatIsValid + 
                "] " + valueDump + ".");
            if ((null != logger) && logger.isLoggable(Level.SEVERE)) {
                logger.throwing(fullClassName, mtdName, e);
            }
            throw(e);
        }

        return retVal;
    }
    
    /**
     * Valid when top is at least threshold times bottom, with minCost used when bottom is zero;
     * for example top=10, bottom=4, threshold=2 gives 10 ≥ 8, which is valid, and bottom=0 with
     * minCost=3 gives 10 ≥ 6.
     */
    public static boolean ibtAlternateIsValid(final float top, final float bottom,
            final float minCost, final float threshold) {
        if (top >= (((0 == bottom) ? minCost : bottom)*threshold)) {
            return true;
        } else {
            return false;
        }
    }
    
    
    
    /**
     * Logs one FINEST line per entry; unlike the other helpers, there is no null check on the
     * logger, so a null logger fails as soon as the map has an entry.
     */
    public static void dumpUtility(final Map<PrimName<PrimAppl>, Float> thisUtilityForDumping,
            final Logger logger,
            final String fullClassName, final String mtdName) {
        Map.Entry<PrimName<PrimAppl>, Float> e;
        for (final Iterator<Map.Entry<PrimName<PrimAppl>, Float>> actIt = thisUtilityForDumping.entrySet().iterator(); actIt.hasNext();) {
            e = actIt.next();
            
            logger.logp(Level.FINEST, fullClassName, mtdName,
                "    "+e.getKey()+" : "+e.getValue());
        }
    }

    /**
     * Among otherwise neutral inputs, sometimes all inputs must agree to win.
     */
    public static int chooseWinnerAllMustAgree(final int...inputs) {
        // Empty input returns 0.
        int retVal = 0;
        boolean firstTime = true;
        // Every value must equal the first one exactly, strength included; for example (2,2,2)
        // gives 2, but (2,1) and (2,0) give 0.
        for (final int input : inputs) {
            if (firstTime) {
                retVal = input;
                firstTime = false;
            } else {
                if (input != retVal) {
                    retVal = 0;
                    break;
                }
            }
        }
        return retVal;
    }

    /**
     * Sometimes, neutrals (i.e. 0's) should just be ignored, and only non-neutral
     * results must agree to win.
     */
    public static int chooseWinnerAllNonZeroMustAgree(final int...inputs) {
        // Zeros are skipped and the first non-zero value becomes the candidate; for example
        // (0,1,0,1) gives 1, while (1,-1) and (2,1) give 0, because the values must match exactly.
        int retVal = 0;
        for (final int input : inputs) {
            if (0 != input) {
                if (0 == retVal) {
                    retVal = input;
                } else {
                    if (input != retVal) {
                        retVal = 0;
                        break;
                    }
                }
            }
        }
        return retVal;
    }

    /**
     * Sometimes, the stronger magnitude of positive or negative can dominate.
     * 
     * Neutral always loses to positive/negative, but ties are a zero/neutral result.
     */
    public static int chooseWinnerAllStrongestNonZeroMustAgree(final int...inputs) {
        // Records the largest positive and the most negative input; both start at 0, so zeros
        // never change them and empty input gives 0.
        int strongestPositive = 0;
        int strongestNegative = 0;
        for (final int input : inputs) {
            if (input > strongestPositive) {
                strongestPositive = input;
            }
            if (input < strongestNegative) {
                strongestNegative = input;
            }
        }
        // The side with the larger magnitude wins; for example (2,-1,1) gives 2, (1,-2) gives -2,
        // and (2,-2) ties to 0.
        if (strongestPositive > -strongestNegative) {
            return strongestPositive;
        } else if (strongestPositive < -strongestNegative) {
            return strongestNegative;
        } else {
            return 0;
        }
    }

    /**
     * Disallowed constructor.
     */
    private IBTHelpers() {  }
    
}
