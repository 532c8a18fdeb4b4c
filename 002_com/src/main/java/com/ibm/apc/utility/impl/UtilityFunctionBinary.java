/*
 * Models a step utility: a workload gets utility 1 once capacity reaches its fixed demand, and a
 * very low value raised by its priority below that. getUtility and getAllocation mirror each other
 * around the cutoff MIN_UTILITY + priority, and the max-allocation and derivative methods are
 * built on them. toString writes the fields as brace-wrapped name/value text, which the static
 * replay methods read back: braces are stripped, pairs are split, the type tag is checked, and the
 * object is rebuilt.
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

public class UtilityFunctionBinary implements UtilityFunction, VSPReplayable {

    private final static String fullClassName = UtilityFunctionBinary.class.getName();
    /**
     * The class name without its package; toString writes it first as a type tag, and it is the
     * only ID the replay methods accept.
     */
    private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    private static final long serialVersionUID = 234987249890L;

    /**
     * Floor for unmet demand; getUtility adds the priority to it, so priority 5 gives -99995.0.
     */
    public static final float MIN_UTILITY = -100000.0f;

    private final static float MAX_UTILITY = 1.0f;

    private final float extantDemand;

    private final int priority; 

    public UtilityFunctionBinary(final float extantDemand, final int priority) {
        this.extantDemand = extantDemand;
        this.priority = priority;
    }

    public float getUtility(final float capacity) {

        float retVal;

        // If the capcity is below the extant demand, the return low utility.
        if (capacity < this.extantDemand) {
            // A higher priority lifts the low value slightly, for example -99995 for priority 5
            // against -99998 for priority 2.
            retVal = UtilityFunctionBinary.MIN_UTILITY + this.priority;
        }
        else {
            retVal = UtilityFunctionBinary.MAX_UTILITY;
        }

        return retVal;

    }

    public float getAllocation(float value) {

        float retVal;
        // Any value strictly above the low level maps to the whole demand, and the low level
        // itself or below maps to 0.
        if (value > UtilityFunctionBinary.MIN_UTILITY + priority) {
            retVal = this.extantDemand;
        }
        else {
            retVal = 0.0f;
        }

        return retVal;

    }

    public float getMaxAllocation() {

        // MAX_UTILITY is 1, so this returns extantDemand while MIN_UTILITY + priority stays below
        // 1, and 0 otherwise.
        return this.getAllocation(UtilityFunctionBinary.MAX_UTILITY);

    }

    public float getEffectiveMaxAllocation() {

        return this.getMaxAllocation();

    }

    public float getAllocationDerivative(float ut) {

        float retVal = 0.0f;

        // The step has no finite slope at its two levels, so at or above 1 and at or below the low
        // level the derivative is reported as Float.MAX_VALUE. Strictly between them the
        // allocation does not change, giving 0.
        if (ut >= UtilityFunctionBinary.MAX_UTILITY) {
            retVal = Float.MAX_VALUE;
        }
        else if (ut <= UtilityFunctionBinary.MIN_UTILITY + priority) {
            retVal = Float.MAX_VALUE;
        }
        else {
            retVal = 0.0f;
        }

        return retVal;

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
                .append(", priority=").append(this.priority)
                .append('}')
                .toString();
    }

    public String verboseToString() {
        return this.toString();
    }

    public static Collection<String> replayGetReplayIDs() {
        return Collections.singleton(shortClassName);
    }

    public static VSPReplayResponse<UtilityFunctionBinary> replayFromWholeToString(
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
    public static VSPReplayResponse<UtilityFunctionBinary> replayFromTypedSplit(
            final Map<String, String> typedSplit,
            final VSPReplayerHolder rHelper) {

        // The unnamed leading token must equal shortClassName; any other tag makes this method
        // return null instead of throwing.
        final String typedSplitID = typedSplit.get("__NO_KEY__");

        final VSPReplayResponse<UtilityFunctionBinary> retVal;

        if (replayGetReplayIDs().contains(typedSplitID)) {

            retVal = replayFromTypedSplitInternal(typedSplit, rHelper);

        }
        else {

            retVal = null;

        }

        return retVal;

    }

    private static VSPReplayResponse<UtilityFunctionBinary> replayFromTypedSplitInternal(
            final Map<String, String> typedSplit,
            final VSPReplayerHolder rHelper) {

        // Nothing is ever added to this list, so the response always carries an empty one. A
        // missing or malformed number throws from the parse calls instead.
        final Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

        // Now un-type the typed split...
        
        final String extantDemandStr = typedSplit.get("extantDemand");
        final String priorityStr = typedSplit.get("priority");

        // Construct values...

        final float extantDemand = Float.parseFloat(extantDemandStr);
        final int priority = Integer.parseInt(priorityStr);
        
        // Construct object...

        final UtilityFunctionBinary ut = new UtilityFunctionBinary(
                extantDemand,
                priority);
        
        // Return...

        return new VSPReplayResponse<UtilityFunctionBinary>(ut, problemsEncountered);

    }


}
