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

/**
 * Closed-loop model: clientPop clients, each with thinkTime, alpha and a response time
 * (1-u)*rtGoal, drive load alpha*clientPop/(thinkTime + (1-u)*rtGoal). serviceTime is the fastest
 * response time, so it bounds both utility and allocation.
 */
public class UtilityFunctionClosedLoop implements UtilityFunction, VSPReplayable {

    private final static String fullClassName = UtilityFunctionClosedLoop.class.getName();
    private final static String shortClassName = fullClassName.substring(fullClassName.lastIndexOf('.') + 1);
    private static final long serialVersionUID = 349857398759274L;
    
    int clientPop;
    float thinkTime;
    final float rtGoal;
    final float alpha;
    final float serviceTime;

    public UtilityFunctionClosedLoop(final float LDdem, final float thinkTime, final float rtGoal, final float alpha, final float maxUtility) {
        super();
        this.thinkTime = thinkTime;
        this.rtGoal = rtGoal;
        this.alpha = alpha;
        // Response time at utility u is (1-u)*rtGoal, so maxUtility fixes the shortest response
        // time; rtGoal 2 and maxUtility 0.8 give serviceTime 0.4.
        this.serviceTime = (1 - maxUtility) * rtGoal;
        // Rounds down, so the model's load never exceeds LDdem; LDdem 10, thinkTime 1.6,
        // serviceTime 0.4 and alpha 2 give clientPop 10.
        this.clientPop = (int) Math.floor((LDdem * (thinkTime + serviceTime)) / alpha);
    }
    
    /**
     * Restores the fields as given without deriving clientPop, so replayed objects keep their
     * written values.
     */
    public UtilityFunctionClosedLoop(final int clientPop, final float thinkTime, final float rtGoal, final float alpha, final float serviceTime) {
        super();
        this.clientPop = clientPop;
        this.thinkTime = thinkTime;
        this.rtGoal = rtGoal;
        this.alpha = alpha;
        this.serviceTime = serviceTime;

    }
    
    public void adjustSettings(final float LDdemand) {

        // Rounds up, then refits thinkTime to the new clientPop so the load at serviceTime equals
        // LDdemand exactly; the order matters. LDdemand 7.5, alpha 2, thinkTime 1.6 and
        // serviceTime 0.4 give clientPop 8 and thinkTime about 1.733.
        clientPop = (int) Math.ceil((LDdemand * (thinkTime + serviceTime)) / alpha);
        if (clientPop > 0) {
            thinkTime = (clientPop * alpha) / LDdemand - serviceTime;
        }

    }
    

    public float getUtility(final float capacity) {

        // Utility when the response time equals serviceTime; with the first constructor this
        // equals maxUtility.
        final float maxVal = (rtGoal - serviceTime) / rtGoal;
        
        // special case: if there is no LD work or client population, then utility is the maximum value
        if (clientPop == 0) {
            return maxVal;
        }
        
        final float retVal;
        
        // If the capacity is 0 or less, then the utility is negative infinity
        if (capacity <= 0) {
            retVal = Float.NEGATIVE_INFINITY;
        }
        // Otherwise...
        else {
        
            // Solved for u in equation: alpha * clientPop / (thinkTime + (1-u)*rtGoal) = capacity 
            // (Note that though this is framed as VM capacity, in a Resource utility function context, 
            // if capacity = allocation_i, then the equation expresses the relationship between an 
            // allocation and a utility.)
            retVal = 1 + (thinkTime / rtGoal) - (clientPop * alpha) / (rtGoal * capacity);
        }
        
        // The response time cannot drop below serviceTime, so extra capacity never lifts utility
        // past maxVal.
        return Math.min(retVal, maxVal);

    }

    public float getAllocation(final float value) {

        // Solved for capacity in equation: alpha * clientPop / (thinkTime + (1-u)*rtGoal) = capacity 
        // )Note that though this is framed as VM capacity, in a Resource utility function context, 
        // if capacity = allocation_i, then the equation expresses the relationship between an 
        // allocation and a utility.)
        final float alloc = (clientPop * alpha) / (thinkTime + (1 - value) * rtGoal);
        // Max is solved by using the minimum response time (the service time)
        final float maxAlloc = (clientPop * alpha) / (thinkTime + serviceTime);

        // Values above maxVal would ask for more than the load at serviceTime, so the result is
        // capped there.
        return Math.min(alloc, maxAlloc);

    }

    public float getMaxAllocation() {

        // Utility 1 means zero response time, which is beyond the cap, so this returns the load at
        // serviceTime; clientPop 10, alpha 2, thinkTime 1.6 and serviceTime 0.4 give 10.
        return this.getAllocation(1);

    }

    public float getEffectiveMaxAllocation() {

        return this.getMaxAllocation();

    }
    
    public float getAllocationDerivative(final float ut) {
        
        final float retVal;
        // Utilities above the highest reachable one need unbounded allocation; below it, this is
        // the derivative of alpha*clientPop/(thinkTime + (1-u)*rtGoal).
        if (getUtility(this.getAllocation(1)) >= ut) {
            
            retVal = (float) (clientPop * alpha * rtGoal / Math.pow((thinkTime + (rtGoal * (1 - ut))), 2));
        }
        else {
            retVal = Float.POSITIVE_INFINITY;
        }
        
        return retVal;
        
    }

    public float getDemandFactor() {

        // The demand factor is the client population.
        return clientPop;

    }

    @Override
    public String toString() {
        // Express it so it can be parsed back as a Java Object literal
        return new StringBuilder()
                .append('{')
                .append(shortClassName)
                .append(" clientPop=").append(this.clientPop)
                .append(", ")
                .append("rtGoal=").append(this.rtGoal)
                .append(", ")
                .append("alpha=").append(this.alpha)
                .append(", ")
                .append("thinkTime=").append(this.thinkTime)
                .append(", ")
                .append("serviceTime=").append(this.serviceTime)
                .append('}').toString();
    }

    public String verboseToString() {
        return this.toString();
    }
    
    public static Collection<String> replayGetReplayIDs() {
        return Collections.singleton(shortClassName);
    }

    public static VSPReplayResponse<UtilityFunctionClosedLoop> replayFromWholeToString(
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
    public static VSPReplayResponse<UtilityFunctionClosedLoop> replayFromTypedSplit(
            final Map<String, String> typedSplit,
            final VSPReplayerHolder rHelper) {

        final String typedSplitID = typedSplit.get("__NO_KEY__");

        final VSPReplayResponse<UtilityFunctionClosedLoop> retVal;

        if (replayGetReplayIDs().contains(typedSplitID)) {

            retVal = replayFromTypedSplitInternal(typedSplit, rHelper);

        }
        else {

            retVal = null;

        }

        return retVal;

    }

    private static VSPReplayResponse<UtilityFunctionClosedLoop> replayFromTypedSplitInternal(
            final Map<String, String> typedSplit,
            final VSPReplayerHolder rHelper) {

        final Collection<String> problemsEncountered = VSPGenericsHelpers.newArrayList();

        // Now un-type the typed split...

        final String clientPopStr = typedSplit.get("clientPop");
        final String rtGoalStr = typedSplit.get("rtGoal");
        final String alphaStr = typedSplit.get("alpha");
        final String thinkTimeStr = typedSplit.get("thinkTime");
        // Keys must match the labels toString writes.
        final String serviceTimeStr = typedSplit.get("serviceTime");

        // Construct values...
      
        final int clientPop = Integer.parseInt(clientPopStr);
        final float rtGoal = Float.parseFloat(rtGoalStr);
        final float alpha = Float.parseFloat(alphaStr);
        final float thinkTime = Float.parseFloat(thinkTimeStr);
        final float serviceTime = Float.parseFloat(serviceTimeStr);
        
        // Construct object...

        final UtilityFunctionClosedLoop ut = new UtilityFunctionClosedLoop(
            clientPop,
            thinkTime,
            rtGoal,
            alpha,
            serviceTime
            );

        // Return...

        return new VSPReplayResponse<UtilityFunctionClosedLoop>(ut, problemsEncountered);

    }
    
}
