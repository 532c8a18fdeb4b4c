package com.ibm.entitlements.impl.perserver;

import com.ibm.entitlements.BoEMode;
import com.ibm.entitlements.EntitlementAggregationLevel;
import com.ibm.entitlements.boe.BucketOfEntitlementsFactory;
import com.ibm.entitlements.boe.BucketOfEntitlementsPM;
import com.ibm.entitlements.boe.impl.BucketOfEntitlementsAbstractImpl;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.ECBackToTheMap;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayable;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;
import com.ibm.vespa.util.splitter.VSPPruningHelpers;
import com.ibm.vespa.util.splitter.VSPSplitter;

import java.util.Collection;
import java.util.Collections;
import java.util.Map;

/**
 * Implementation of the concept of Per-Server Entitlements.
 * <p>
 * This is the PM aggregated impl of the BoE.  Entitlement clients are
 * aggregated to the PM level, and the consumption on a PM is capped at
 * its maximum, which is one.
 */
public class BoEPerServerImpl extends BucketOfEntitlementsAbstractImpl 
                                              implements BucketOfEntitlementsPM, VSPReplayable
{

    /**
     * Factory creating instances of this class.
     */
    public static class BoEPerServerImplFactory implements BucketOfEntitlementsFactory {

        /**
         * Each call builds a new instance with a count of 0.
         */
        public BoEPerServerImpl create(BoEID id, BoEMode enforcementMode, String entType) {
            return new BoEPerServerImpl(id, enforcementMode, entType);
        }

    }

    /** The full name of this class, for log messages and errors. */
    private static final String fullClassName =
            BoEPerServerImpl.class.getName();

    /** The short name of this class, for log messages and errors. */
    private static final String shortClassName =
            fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    /**
     * Serialized instances carry this value. Changing it stops instances written with the old
     * value from being deserialized.
     */
    private static final long serialVersionUID = 5353691978854780967L;

    /** The count held by this BoE. */
    private int number = 0;


    /**
     * Class constructor.
     *
     * @param id              the ID of this BoE.
     * @param enforcementMode the mode of enforcing.
     * @param type            the entitlement type this BoE handles.
     */
    public BoEPerServerImpl(BoEID id, BoEMode enforcementMode, String type) {
        super(id, enforcementMode, type);
    }


    /**
     * Returns the count.
     *
     * @return the count.
     */
    public int getCount() {
        return number;
    }


    /**
     * Sets the count.
     *
     * @param newCount the new count.
     */
    public void setCount(int newCount) {
        // Any int is accepted, with no range check.
        this.number = newCount;
    }


    /**
     * Copies this instance.  Entitlement clients are not copied, and the
     * blind object is shared.
     *
     * @return a new one whose behavior should match ours.
     */
    public BoEPerServerImpl deepCopy() {
        BoEPerServerImpl retVal = new BoEPerServerImpl(this.getID(),this.getEnforcementMode(), this.getEntitlementType());
        retVal.setCount(this.getCount());
        // The copy shares the same wrapper instance rather than a copy of it.
        retVal.setBlindObject(this.getBlindObject());
        return retVal;
    }


    /** @see com.ibm.entitlements.boe.BucketOfEntitlementsPM#getConsumedOnPM(Object, java.util.Map, com.ibm.entitlements.ec.ECBackToTheMap) */
    public float getConsumedOnPM(Object pm, Map<Object, Float> perInstanceValues, ECBackToTheMap bttm) {
        // Adds values up until the running total reaches the cap, then stops. For example, 0.4,
        // 0.5 and 0.3 give running totals 0.4, 0.9 and 1.2, so the result is capped at 1.0. An
        // empty map gives 0.
        float maxHere = getPMMaximum(pm, bttm);
        float consumedHere = 0;
        for(Float valF : perInstanceValues.values()) {
            consumedHere += valF;
            if(consumedHere >= maxHere) {
                consumedHere = maxHere;
                break;
            }
        }
        return consumedHere;
    }


    /**
     *
     * @param pm Actual PM
     * @param bttm the data structure describing the PM.
     * @return the most that can be consumed on a PM, which is always one.
     */
    public float getPMMaximum(Object pm, ECBackToTheMap bttm) {
        // Both arguments are ignored, so every PM has the same cap of 1.0.
        return 1.0f;
    }

    /**
     * Get the Aggregation level that we want entitlement clients aggregated up
     * to.
     *
     * @return the Aggregation level that we want entitlement clients aggregated up
     * to.
     */
    public EntitlementAggregationLevel getEntitlementAggregationLevel() {
        return EntitlementAggregationLevel.PM;
    }

    /**
     * Creates an entitlement client belonging to this BoE.
     *
     * @param ecID the ID of the new entitlement client.
     * @return the new entitlement client.
     */
    public ECPerServerImpl createEntitlementClient(ECID ecID) {
        return new ECPerServerImpl(ecID, this.getEntitlementType(),getID());
    }


    /** String representation of this one, in pseudodata form.
     * @return a representation of this thing, which can be replayed.
     * @see java.lang.Object
     */
    @Override
    public String toString() {
        // The trailing "num" key is what replayFromTypedSplitInternal parses back into the count.
        return "{" + shortClassName + " " + toStringHelper() + ", num=" + this.number + "}";
    }


    /**
     * Gets the Replay IDs for this, which is the short class name.
     *
     * @return ReplayIDs for the VSPreplayer to use to show that this thing replayed.
     * @see com.ibm.vespa.util.replayer.VSPReplayable
     */
    public static Collection<String> replayGetReplayIDs() {
        // This is the leading token of toString. Renaming the class changes it, and strings
        // produced under the old name will no longer match.
        return Collections.singleton(shortClassName);
    }


    /**
     * Replays a String as one of these.
     *
     * @param toStringOfObject someone's toString for themselves.
     * @param rHelper          an existing helper.
     * @return a response, or null if the string is not one of these.
     */
    public static VSPReplayResponse<BoEPerServerImpl> replayFromWholeToString(String toStringOfObject, VSPReplayerHolder rHelper) {
        String prunedToString = VSPPruningHelpers.pruneSquiggles(toStringOfObject);
        Map<String, String> theBigMap = VSPSplitter.splitString(prunedToString);
        return replayFromTypedSplit(theBigMap, rHelper);
    }


    /**
     * Replays into an instance of this class.
     *
     * @param theBigMap         the split fields of the object.
     * @param vspReplayerHolder the replayer we can use.
     * @return a "response" object that either has the regenerated object
     *         or the problems that were encountered, or null if the map
     *         is not one of these.
     */
    public static VSPReplayResponse<BoEPerServerImpl> replayFromTypedSplit(Map<String, String> theBigMap, VSPReplayerHolder vspReplayerHolder) {
        // The short class name is expected under the "__NO_KEY__" entry. If that entry is absent,
        // contains(null) is false and the method returns null.
        String shortClassNameOfObject = theBigMap.get("__NO_KEY__");

        if(!replayGetReplayIDs().contains(shortClassNameOfObject)) {
            // Null, rather than a failure response, means the map describes some other class.
            return null;
        }

        return replayFromTypedSplitInternal(theBigMap, vspReplayerHolder);
    }

    /**
     * Replays into an instance of this class.
     *
     * @param theBigMap         the split fields of the object.
     * @param vspReplayerHolder the replayer we can use.
     * @return a "response" object that either has the regenerated object
     *         or the problems that were encountered.
     */
    private static VSPReplayResponse<BoEPerServerImpl> replayFromTypedSplitInternal(Map<String, String> theBigMap, VSPReplayerHolder vspReplayerHolder) {
        BucketOfEntitlementsAbstractImpl.ReplayHelperForAbstract rh = BucketOfEntitlementsAbstractImpl.replayFromTypedSplitInternalAbstractHelper(theBigMap, vspReplayerHolder);

        String countString = theBigMap.get("num");
        // Parsed before the failure check. A missing or non-numeric "num" entry therefore throws
        // NumberFormatException even when the base fields have already failed.
        int count = Integer.parseInt(countString);


        BoEPerServerImpl retVal;
         if (rh.failureReasons != null && !rh.failureReasons.isEmpty()) {
            retVal = null;
        }
         else {
           retVal = new BoEPerServerImpl(rh.id, rh.mode, rh.type);
            // The constructor starts the count at 0, so the replayed value must be set explicitly.
            retVal.setCount(count);
         }
        
        return new VSPReplayResponse<BoEPerServerImpl>(retVal, rh.failureReasons);
    }

}
