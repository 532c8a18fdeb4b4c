/*
 * Models utility around a fixed demand as two straight pieces that meet at half the demand, set by
 * threshold. Capacity at or above demand scores 1. A shortfall up to half the demand falls gently
 * from near utility down to 0, while a larger shortfall drops steeply, scaled by 1000.
 * getAllocation inverts each piece, choosing the piece by the sign of the value. toString and the
 * static replay methods turn the two fields into brace-wrapped text and back.
 */
package com.ibm.apc.utility.impl;

import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;
import com.ibm.ws.xd.placement.interfaces.UtilityFunction;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

public class UtilityFunctionPseudoLinear implements UtilityFunction, VSPReplayable {

    private final static String fullClassName = UtilityFunctionPseudoLinear.class.getName();
    private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    private static final long serialVersionUID = 398573957395L;

    private final float extantDemand;
    private final float utility;

    /**
     * The fraction of demand at which the gentle piece ends and the steep one begins.
     */
    private static final float threshold = 0.5f;

    public UtilityFunctionPseudoLinear(final float extantDemand, final float utility) {
        this.extantDemand = extantDemand;
        this.utility = utility;
    }

    public float getUtility(final float capacity) {

        final float retVal;
        // If the capacity is below the extant demand, the return low utility.
        if (0 == extantDemand) {
            retVal = 1;
        }
        else if (capacity >= extantDemand) {
            retVal = 1;
        }
        else if (capacity <= 0) {
            // Zero or negative capacity gives negative infinity before any ratio is formed.
            retVal = Float.NEGATIVE_INFINITY;
        }
        else if ((extantDemand - capacity) <= extantDemand * threshold) {
            // With demand 10, utility 0.8 and capacity 7, the shortfall ratio is 3/5 = 0.6, so the
            // result is 0.8 * 0.4 = 0.32. At half the demand it reaches 0.
            retVal = Math.min(utility, utility * (1 - (((extantDemand - capacity) / (extantDemand * threshold)))));
        }
        else {
            // With the same demand and utility, capacity 4 gives a ratio of 6/5 = 1.2, so the
            // result is -0.8 * 1000 * 0.2 = -160.
            retVal = -utility * 1000 * ((((extantDemand - capacity) / (extantDemand * threshold)) - 1));
        }
        return retVal;
    }

    public float getAllocation(final float value) {

        final float res;
        // Zero demand, and the negative infinity that getUtility returns for non-positive
        // capacity, both map back to an allocation of 0.
        if (extantDemand == 0) {
            res = 0;
        }
        else if (value == Float.NEGATIVE_INFINITY) {
            res = 0;
        }
        else if (value >= 0) {
            // Inverts the gentle piece: value 0.32 gives 10 * (1 + (0.4 - 1) * 0.5) = 7.
            res = extantDemand * (1 + (((value / utility) - 1) * threshold));
        }
        else {
            // Inverts the steep piece: value -160 gives -(960 * 10 * 0.5 / 800) + 10 = 4.
            res = -1 * (((1000 * utility - value) * extantDemand * threshold) / (1000 * utility)) + extantDemand;
        }

        return res;

    }

    public float getMaxAllocation() {

        // This uses the gentle-piece formula at value 1; with demand 10 and utility 0.8 that gives
        // 10 * (1 + 0.25 * 0.5) = 11.25.
        return this.getAllocation(1.0f);

    }

    public float getEffectiveMaxAllocation() {

        return this.getMaxAllocation();

    }

    @Override
    public String toString() {
        // Express as a something that could be parsed later as a Java Object literal
        return new StringBuilder()
                .append('{').append(shortClassName)
                .append(" extantDemand=").append(this.extantDemand)
                .append(", utility=").append(this.utility)
                .append('}')
                .toString();
    }

    public String verboseToString() {
        return this.toString();
    }

    public float getAllocationDerivative(final float ut) {

        throw new UnsupportedOperationException("Program check: Not implemented.");

    }

    public float getDemandFactor() {

        throw new UnsupportedOperationException("Program check: Not implemented.");

    }


    public static Collection<String> replayGetReplayIDs() {
        return Collections.singleton(shortClassName);
    }

    public static VSPReplayResponse<UtilityFunctionPseudoLinear> replayFromWholeToString(
            final String wholeToString,
            final VSPReplayerHolder rHelper) {

        // Prune the contents from the braces...
        final String prunedContent = VSPPruningHelpers.pruneSquiggles(wholeToString);

        // Split into name/value pairs...
        final Map<String, String> splitMap = VSPSplitter.splitString(prunedContent);

        // Now replay from the split...
        return replayFromTypedSplit(splitMap, rHelper);

    }

    @SuppressWarnings("unused")
    public static VSPReplayResponse<UtilityFunctionPseudoLinear> replayFromTypedSplit(
            final Map<String, String> typedSplit,
            final VSPReplayerHolder rHelper) {

        final String typedSplitID = typedSplit.get("__NO_KEY__");

        final VSPReplayResponse<UtilityFunctionPseudoLinear> retVal;

        if (replayGetReplayIDs().contains(typedSplitID)) {

            retVal = replayFromTypedSplitInternal(typedSplit, rHelper);

        }
        else {

            retVal = null;

        }

        return retVal;

    }

    private static VSPReplayResponse<UtilityFunctionPseudoLinear> replayFromTypedSplitInternal(
            final Map<String, String> typedSplit,
            final VSPReplayerHolder rHelper) {

        final Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

        // Now un-type the typed split...

        final String extantDemandStr = typedSplit.get("extantDemand");
        // Reads the same "utility" key that toString writes; a missing key makes parseFloat throw.
        final String utilStr = typedSplit.get("utility");

        // Construct values...

        final float extantDemand = Float.parseFloat(extantDemandStr);
        final float util = Float.parseFloat(utilStr);

        // Construct object...

        final UtilityFunctionPseudoLinear ut = new UtilityFunctionPseudoLinear(
                extantDemand,
                util);

        // Return...

        return new VSPReplayResponse<UtilityFunctionPseudoLinear>(ut, problemsEncountered);

    }

}
