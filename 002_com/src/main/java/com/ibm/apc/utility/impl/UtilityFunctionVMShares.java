/*
 * Models a VM's utility as a function of capacity, with a reservation floor, a demand ceiling and
 * an exponential climb toward 1 whose scale is shares times stretch. getUtility computes 1 -
 * exp(-(min(capacity, demand) - reservation) / (shares * stretch)). getAllocation inverts this
 * with a logarithm and clamps the result into [reservation, demand], and getAllocationDerivative
 * differentiates that inverse between the clamps. toString writes the fields under the keys res,
 * demand, shares and stretch, which the replay methods read back, so the two must change together.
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

public class UtilityFunctionVMShares implements UtilityFunction, VSPReplayable {

    private final static String fullClassName = UtilityFunctionVMShares.class.getName();
    private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    
    private static final long serialVersionUID = 2349807294872947L;
    
    private final float reservation;
    private final float demand;
    private final float shares;
    /**
     * Multiplied by shares to set the scale of the exponential; a larger product makes utility
     * climb more slowly with capacity.
     */
    private final float stretch;
    
    public UtilityFunctionVMShares(final float reservation, 
            final float demand,
            final float shares,
            final float stretchFactor) 
    {
        this.reservation = reservation;
        this.demand = demand;
        this.shares = shares;
        this.stretch = stretchFactor;
    }

    public float getUtility(final float capacity) {

        final float retVal;
        // If the capcity does not cover the res, then return a utility of 0
        if (capacity < reservation) {
            // This check runs before the zero-divisor test, so capacity below the reservation
            // gives 0 even when shares or stretch is 0.
            retVal = 0;
        }
        // If the shares or the stretch is not set (we cannot divide by it), then return negative infinity
        else if (0f == shares || 0f == stretch) {
            retVal = Float.NEGATIVE_INFINITY;
        }
        // Otherwise, return the derived utility
        else {
            // Capacity beyond demand counts only as demand. With reservation 2, demand 10, shares
            // 4 and stretch 1, capacity 6 gives excess 4 and a utility of 1 - e^-1 ≈ 0.632, while
            // capacity 20 stops at 1 - e^-2 ≈ 0.865.
            final float excessChdemand = Math.min(capacity, this.demand) - reservation;
            retVal = (float) (1 - Math.exp(-excessChdemand/(shares * stretch)));
        }
        
        return retVal;

    }

    public float getAllocation(float value) {

        // Inverts getUtility: value 0.632 with the numbers above gives 2 - 4 * ln(0.368) ≈ 6.
        // Value 0 gives the reservation, value 1 makes the log negative infinity so tmp is
        // positive infinity, and a value above 1 makes tmp NaN.
        final float tmp = (float) (reservation - shares * stretch * Math.log(1 - value));
        
        final float retVal;
        
        // Results above demand, including infinity and NaN, fail this test and return demand. A
        // negative value makes the log positive, so tmp falls below the reservation and is raised
        // to it.
        if (tmp <= demand) {
            if (tmp < reservation) {
                retVal = reservation;
            }
            else {
                retVal = tmp;
            }
        }
        else {
            retVal = demand;
        }
        
        return retVal;

    }

    public float getMaxAllocation() {

        // Returns the same ceiling that getAllocation clamps to.
        return demand;
        
    }
    
    public float getEffectiveMaxAllocation() {

        return this.getMaxAllocation();

    }

    public float getAllocationDerivative(final float ut) {

        // Where the allocation is clamped it does not move with ut, so the slope is 0. Between the
        // clamps, the derivative of reservation - k * ln(1 - ut) is k / (1 - ut); for example, k =
        // 4 and ut = 0.5 give 8.
        final float alloc = this.getAllocation(ut);

        final float retVal;
        if (alloc >= this.demand) {
            retVal = 0.0f;
        }
        else if (alloc <= reservation) {
            retVal = 0.0f;
        }
        else {
            retVal = (shares * stretch) / (1 - ut);
        }

        return retVal;

    }

    public float getDemandFactor() {

        throw new UnsupportedOperationException("Program check: Not implemented.");

    }

    public float getShares() {
        return shares;
    }

    /**
     * The reservation is written under the key "res", which replayFromTypedSplitInternal reads
     * back, so renaming one requires renaming the other.
     */
    @Override
    public String toString() {
        // Express it so it can be parsed back as a Java Object literal
        return new StringBuilder()
                .append('{').append(shortClassName)
                .append(" res=").append(reservation)
                .append(", demand=").append(demand)
                .append(", shares=").append(shares)
                .append(", stretch=").append(stretch)
                .append('}').toString();
    }

    public String verboseToString() {
        return this.toString();
    }
    
    public static Collection<String> replayGetReplayIDs() {
        return Collections.singleton(shortClassName);
    }

    public static VSPReplayResponse<UtilityFunctionVMShares> replayFromWholeToString(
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
    public static VSPReplayResponse<UtilityFunctionVMShares> replayFromTypedSplit(
            final Map<String, String> typedSplit,
            final VSPReplayerHolder rHelper) {

        // The unnamed leading token must equal shortClassName, or this method returns null instead
        // of a response.
        final String typedSplitID = typedSplit.get("__NO_KEY__");

        final VSPReplayResponse<UtilityFunctionVMShares> retVal;

        if (replayGetReplayIDs().contains(typedSplitID)) {

            retVal = replayFromTypedSplitInternal(typedSplit, rHelper);

        }
        else {

            retVal = null;

        }

        return retVal;

    }

    private static VSPReplayResponse<UtilityFunctionVMShares> replayFromTypedSplitInternal(
            final Map<String, String> typedSplit,
            final VSPReplayerHolder rHelper) {

        // This list always stays empty. A missing key passes null to parseFloat, and a malformed
        // number also throws, so failures surface as exceptions rather than as listed problems.
        final Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

        // Now un-type the typed split...

        final String reservationStr = typedSplit.get("res");
        final String demandStr = typedSplit.get("demand");
        final String sharesStr = typedSplit.get("shares");
        final String stretchStr = typedSplit.get("stretch");

        // Construct values...

        final float reservation = Float.parseFloat(reservationStr);
        final float demand = Float.parseFloat(demandStr);
        final float shares = Float.parseFloat(sharesStr);
        final float stretch = Float.parseFloat(stretchStr);        
        
        // Construct object...

        final UtilityFunctionVMShares ut = new UtilityFunctionVMShares(
                reservation,
                demand,
                shares,
                stretch);

        // Return...

        return new VSPReplayResponse<UtilityFunctionVMShares>(ut, problemsEncountered);

    }

}
