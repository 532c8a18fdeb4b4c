package com.ibm.entitlements.impl.pvu;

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
 * Implementation of the concept of PVU Entitlements.
 * <p/>
 * This is the PM aggregated impl of the BoE.  Entitlement clients are
 * aggregated to the PM level, and the consumption on a PM is rounded up
 * to whole cores and capped at the PM's maximum.
 */
public class BoEPVUImpl extends BucketOfEntitlementsAbstractImpl 
                                              implements BucketOfEntitlementsPM, VSPReplayable

{

    /**
     * Each call builds a new instance with a count of 0.
     */
    public static class BoEPVUImplFactory implements BucketOfEntitlementsFactory {

        public BoEPVUImpl create(BoEID id, BoEMode enforcementMode, String entType) {
            return new BoEPVUImpl(id, enforcementMode, entType);
        }

    }

    /**
     * The full name of this class, for log messages and errors.
     */
    private static final String fullClassName =
            BoEPVUImpl.class.getName();

    /**
     * The short name of this class, for log messages and errors.
     */
    private static final String shortClassName =
            fullClassName.substring(fullClassName.lastIndexOf('.') + 1);

    /**
     * Serialized instances carry this value. Changing it stops instances written with the old
     * value from being deserialized.
     */
    private static final long serialVersionUID = -3747942295848005807L;

    /**
     * The count held by this BoE.
     */
    private int number = 0;


    /**
     * Class constructor.
     *
     * @param id              the ID of this BoE.
     * @param enforcementMode the mode of enforcing.
     * @param type            the entitlement type this BoE handles.
     */
    public BoEPVUImpl(BoEID id, BoEMode enforcementMode, String type) {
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
        this.number = newCount;
    }


    /**
     * Copies this instance; the blind object is shared.
     *
     * @return a new one whose behavior should match ours.
     */
    public BoEPVUImpl deepCopy() {
        BoEPVUImpl retVal = new BoEPVUImpl(this.getID(), this.getEnforcementMode(), this.getEntitlementType());
        retVal.setCount(this.getCount());
        retVal.setBlindObject(this.getBlindObject());
        return retVal;
    }


    /**
     * Creates an entitlement client belonging to this BoE.
     *
     * @param ecID the ID of the new entitlement client.
     * @return the new entitlement client.
     */
    public ECPVUImpl createEntitlementClient(ECID ecID) {
        return new ECPVUImpl(ecID, this.getEntitlementType(), getID());
    }


    /** @see com.ibm.entitlements.boe.BucketOfEntitlementsPM#getConsumedOnPM(Object, java.util.Map, com.ibm.entitlements.ec.ECBackToTheMap) */
    public float getConsumedOnPM(Object pm, Map<Object, Float> perInstanceValues, ECBackToTheMap bttm) {
        float perCorePVUcost = bttm.getPerCorePVUcost(pm);
        float availTotal = getPMMaximum(pm, bttm);
        // A null result means no shared-pool breakdown is available. The per-instance values are
        // then summed without any pool caps.
        ECBackToTheMap.ECComputeAnnoyingThingsReturn computed = bttm.computeComplexSharedPoolThings(pm, perInstanceValues);

        float retVal = 0;
        if (computed == null) {
            // no shared pool information: plain sum of the per-instance values
            float floatVal = 0;
            for (Float value : perInstanceValues.values()) {
                floatVal += value;
            }
            retVal = floatVal;
        }
        else {
            float dedicatedUsage = 0;

            // Dedicated usage is added in full; only shared-pool usage is capped.
            for (Map.Entry<Object, Float> entry : computed.getDedicatedUsages().entrySet()) {
                dedicatedUsage += entry.getValue().floatValue();
            }

            float nonDedicatedUsage = 0;
            for (Map.Entry<Object, Map<Object, Float>> entry : computed.getUsageAboveSharedPools().entrySet()) {
                Object poolName = entry.getKey();

                float poolTotal = 0;
                for (Map.Entry<Object, Float> eentry : entry.getValue().entrySet()) {
                    poolTotal += eentry.getValue().floatValue();
                }

                // usage in a shared pool is capped by the pool's cores, or the whole physical shared pool if unknown
                Float totalPoolCap = computed.getpCoresForSharedPool(poolName);
                float totalPoolCapf;
                if (totalPoolCap != null) {
                    totalPoolCapf = totalPoolCap;
                }
                else {
                    totalPoolCapf = computed.getTotalpCoresInPhysicalSharedPool();
                }

                // The pool cap is given in cores and converted to PVUs. With a 2-core cap and a
                // cost of 70, a pool total of 200 counts as only 140.
                nonDedicatedUsage += Math.min(totalPoolCapf * perCorePVUcost, poolTotal);

            }

            retVal = dedicatedUsage + nonDedicatedUsage;
        }
        
        /* round up to a whole number of cores */
        if ((perCorePVUcost > 0) && 0 != retVal % perCorePVUcost) {
            retVal = ((float) Math.ceil((retVal / perCorePVUcost))) * perCorePVUcost;
        }
        // The cap is applied after rounding, so the result can be a partial core. With 1.5 vCPUs
        // at a cost of 70, the cap is 105, and a rounded 140 comes back as 105.
        retVal = Math.min(retVal, availTotal);
        return retVal;

    }

    /**
     *
     * @param pm Actual PM
     * @param bttm the data structure describing the PM.
     * @return the most that can be consumed on the PM: its vCPUs times the per-core PVU cost.
     */
    public float getPMMaximum(Object pm, ECBackToTheMap bttm) {
        float pmCPUs = bttm.computevCPUs(pm);
        int perCorePVUcost = bttm.getPerCorePVUcost(pm);
        // For example, 4 vCPUs at a cost of 70 give a cap of 280 PVUs.
        float availTotal = pmCPUs * perCorePVUcost;
        return availTotal;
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
     * String representation of this one, in pseudodata form.
     *
     * @return a representation of this thing, which can be replayed.
     * @see java.lang.Object
     */
    public String toString() {
        // The trailing "num" key is what replayFromTypedSplitInternal parses back into the count.
        return "{" + shortClassName + " " + this.toStringHelper() + ", num=" + this.number + "}";
    }


    /**
     * Gets the Replay IDs for this, which is the short class name.
     *
     * @return ReplayIDs for the VSPreplayer to use to show that this thing replayed.
     * @see com.ibm.vespa.util.replayer.VSPReplayable
     */
    public static Collection<String> replayGetReplayIDs() {
        return Collections.singleton(shortClassName);
    }

    /**
     * Replays a String as one of these.
     *
     * @param toStringOfObject someone's toString for themselves.
     * @param rHelper          an existing helper.
     * @return a response, or null if the string is not one of these.
     */
    public static VSPReplayResponse<BoEPVUImpl> replayFromWholeToString(String toStringOfObject, VSPReplayerHolder rHelper) {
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
    public static VSPReplayResponse<BoEPVUImpl> replayFromTypedSplit(Map<String, String> theBigMap, VSPReplayerHolder vspReplayerHolder) {
        // The short class name is expected under the "__NO_KEY__" entry. If that entry is absent,
        // contains(null) is false and the method returns null.
        String shortClassNameOfObject = theBigMap.get("__NO_KEY__");

        if(!replayGetReplayIDs().contains(shortClassNameOfObject)) {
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
    private static VSPReplayResponse<BoEPVUImpl> replayFromTypedSplitInternal(Map<String, String> theBigMap, VSPReplayerHolder vspReplayerHolder) {
        BucketOfEntitlementsAbstractImpl.ReplayHelperForAbstract rh = BucketOfEntitlementsAbstractImpl.replayFromTypedSplitInternalAbstractHelper(theBigMap, vspReplayerHolder);

        String countString = theBigMap.get("num");
        // Parsed before the failure check. A missing or non-numeric "num" entry therefore throws
        // NumberFormatException even when the base fields have already failed.
        int count = Integer.parseInt(countString);


        BoEPVUImpl retVal;
         if (rh.failureReasons != null && !rh.failureReasons.isEmpty()) {
            retVal = null;
        }
         else {
           retVal = new BoEPVUImpl(rh.id, rh.mode, rh.type);
            // The constructor starts the count at 0, so the replayed value must be set explicitly.
            retVal.setCount(count);
         }
        
        return new VSPReplayResponse<BoEPVUImpl>(retVal, rh.failureReasons);
    }

}
