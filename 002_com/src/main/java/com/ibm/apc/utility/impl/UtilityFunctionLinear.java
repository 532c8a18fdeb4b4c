/*
 * Models a utility that rises in proportion to capacity against a fixed demand and is capped at 1,
 * with the utility field setting the slope. getAllocation inverts the uncapped line,
 * getMaxAllocation evaluates that inverse at 1, and the derivative is the constant ratio of demand
 * to utility. toString writes the two fields as brace-wrapped name/value text, which the static
 * replay methods strip, split, check against the class tag and parse back into a new instance.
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

public class UtilityFunctionLinear implements UtilityFunction, VSPReplayable {

    private final static String fullClassName = UtilityFunctionLinear.class.getName();
    private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    private static final long serialVersionUID = 34598735987L;

    private final float extantDemand;
    /**
     * The utility reached when capacity equals extantDemand; with demand 10 and utility 0.5,
     * capacity 10 gives 0.5 and capacity 20 reaches the cap of 1.
     */
    private final float utility;

    public UtilityFunctionLinear(final float extantDemand, final float utility) {
        this.extantDemand = extantDemand;
        this.utility = utility;
    }

    public float getUtility(final float capacity) {

        // Utility scales linearly with capacity, capped at 1; no demand means full utility.
        final float retVal;
        // Zero demand is tested first so that the division below never divides by zero; any
        // capacity then counts as fully served.
        if (0.0f == extantDemand) {
            retVal = 1.0f;
        }
        else {
            // With demand 10, utility 0.5 and capacity 4 this gives 4*0.5/10 = 0.2. Only the top
            // is capped, so a negative capacity yields a negative utility.
            retVal = Math.min(((capacity * utility) / extantDemand), 1.0f);
        }
        
        return retVal;

    }

    public float getAllocation(final float value) {

        // Inverse of the uncapped line: value 0.2 with demand 10 and utility 0.5 gives 4. Negative
        // results are raised to 0. A zero utility field gives an infinite or NaN float, not an
        // exception.
        return Math.max(0.0f, (value * extantDemand) / utility);

    }

    public float getMaxAllocation() {

        // At value 1 this is extantDemand / utility, for example 20 for demand 10 and utility 0.5,
        // the capacity where getUtility first reaches its cap.
        return this.getAllocation(1.0f);

    }

    public float getEffectiveMaxAllocation() {

        return this.getMaxAllocation();

    }

    public float getAllocationDerivative(final float ut) {

        // The slope of getAllocation, which is the same for every ut; the clamp at 0 is not
        // reflected.
        return extantDemand / utility;

    }

    public float getExtantDemant() {

        return extantDemand;

    }

    public float getUtility() {

        return utility;

    }

    public float getDemandFactor() {

        throw new UnsupportedOperationException("Program check: Not implemented.");

    }

    @Override
    public String toString() {
        // Express as a something that could be parsed later as a Java Object literal
        return new StringBuilder()
                .append('{')
                .append(shortClassName)
                .append(" extantDemand=").append(this.extantDemand)
                .append(", utility=").append(this.utility)
                .append('}')
                .toString();
    }

    public String verboseToString() {
        return this.toString();
    }
    
    public static Collection<String> replayGetReplayIDs() {
        return Collections.singleton(shortClassName);
    }

    public static VSPReplayResponse<UtilityFunctionLinear> replayFromWholeToString(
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
    public static VSPReplayResponse<UtilityFunctionLinear> replayFromTypedSplit(
            final Map<String, String> typedSplit,
            final VSPReplayerHolder rHelper) {

        final String typedSplitID = typedSplit.get("__NO_KEY__");

        final VSPReplayResponse<UtilityFunctionLinear> retVal;

        if (replayGetReplayIDs().contains(typedSplitID)) {

            retVal = replayFromTypedSplitInternal(typedSplit, rHelper);

        }
        else {

            retVal = null;

        }

        return retVal;

    }

    private static VSPReplayResponse<UtilityFunctionLinear> replayFromTypedSplitInternal(
            final Map<String, String> typedSplit,
            final VSPReplayerHolder rHelper) {

        final Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

        // Now un-type the typed split...

        final String extantDemandStr = typedSplit.get("extantDemand");
        // The "utility" key matches what toString writes; a missing key gives null here, and
        // parseFloat then throws.
        final String utilStr = typedSplit.get("utility");

        // Construct values...

        final float extantDemand = Float.parseFloat(extantDemandStr);
        final float util = Float.parseFloat(utilStr);

        // Construct object...

        final UtilityFunctionLinear ut = new UtilityFunctionLinear(
                extantDemand,
                util);

        // Return...

        return new VSPReplayResponse<UtilityFunctionLinear>(ut, problemsEncountered);

    }

}
