package com.ibm.entitlements.ec.impl;

import com.ibm.entitlements.core.id.BoEID;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

import java.util.Collection;
import java.util.Map;

/**
 * Base class with helper methods for the concrete entitlement client impls.
 * The concrete impls derived from this class get most of the helper methods
 * they want here, but they differ enough that they need their own impls.
 * <p>
 * Some of the methods seen here are to meet the requirements of
 * {@link com.ibm.entitlements.ec.EntitlementClient}.
 *
 * @see com.ibm.entitlements.ec.EntitlementClient
 */
public abstract class EntitlementClientAbstractImpl implements
        EntitlementClient {

    /**
     * Serialized instances carry this value. Changing it stops instances written with the old
     * value from being deserialized.
     */
    private static final long serialVersionUID = -273889793035272189L;

    /**
     * The ID of this EC instance.
     */
    private final ECID id;

    /**
     * The Entitlement (Type) of this EC instance.
     */
    private final String type;

    /**
     * The BoE ID for the BoE controlling this EC instance.
     */
    private final BoEID boeID;

    /**
     * The in-memory-only VSPBlindObjectWrapper we have for these objects.
     * It is transient and so is not serialized.
     *
     * @see com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper
     */
    private transient VSPBlindObjectWrapper blindObject = null;


    /**
     * Class constructor.
     *
     * @param id    the ID of the Entitlement Client for this EC.
     * @param type  the Type of entitlement
     * @param boeID the Bucket of Entitlements ID for the relevant BoE
     *              from where this EC was derived.
     */
    public EntitlementClientAbstractImpl(ECID id, String type, BoEID boeID) {
        // Stored as given, with no null check. toStringHelper calls completeToString on id and
        // boeID, so both must be non-null before an instance is printed.
        this.id = id;
        this.type = type;
        this.boeID = boeID;

    }


    /**
     * Gets the ECID for this EC.
     *
     * @return the ECID of the EntitlementClient of this instance.
     */
    public ECID getID() {
        return id;
    }


    /**
     * Returns the entitlement String of the EntitlementClient of this
     * instance.
     *
     * @return the entitlement String of the EntitlementClient of this
     *         instance.
     */
    public String getEntitlementType() {
        return type;
    }

    /**
     * Gets the BoEID for this EC.
     *
     * @return the BoEID of the EntitlementClient of this instance.
     */
    public BoEID getBoEID() {
        return boeID;
    }

    /**
     * Returns the VSPBlindObjectWrapper we consider ourselves to have,
     * if any.
     *
     * @return the blind object, or <code>null</code>.
     * @see com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper
     */
    public VSPBlindObjectWrapper getBlindObject() {
        // Because the field is transient, this is null after deserialization until setBlindObject
        // is called again.
        return blindObject;
    }

    /**
     * Sets the VSPBlindObjectWrapper we consider ourselves to have;
     * setting it to <code>null</code> removes it.
     *
     * @param newBlindObject the new wrapper to use, or <code>null</code> to
     *                       remove one.
     * @see com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper
     */
    public void setBlindObject(VSPBlindObjectWrapper newBlindObject) {
        blindObject = newBlindObject;
    }


    /**
     * Helper for the toString representation of the subclasses.
     *
     * @return all of our data in string form.
     */
    protected String toStringHelper() {
        // The keys "id", "type" and "boeID" are the ones
        // replayFromTypedSplitInternalAbstractHelper reads back. Renaming any of them here stops
        // replay of that field.
        return "id=" + id.completeToString() + ", type=" + getEntitlementType() +", boeID=" + getBoEID().completeToString();
    }

    /**
     * Helper return store for the replayers.
     */
    protected static class ReplayHelperForAbstract {
        /** The id of the Entitlement Client for this EC. */
        public ECID id;

        /**
         * Copied as the raw string; unlike id and boeID it is not replayed.
         */
        public String type;

        /** The ID of the BoE controlling this EC. */
        public BoEID boeID;

        /**
         * Left null when every field replayed. When anything failed it is non-empty, and the other
         * fields are null.
         */
        public Collection<String> failureReasons;
    }

    /**
     * Method for replaying, used by the replayers.
     * @param theBigMap  the split fields of the object
     * @param rHelper a helper for the whole process
     * @return the replayed fields, or only the failure reasons if anything failed.
     */
    protected static ReplayHelperForAbstract replayFromTypedSplitInternalAbstractHelper(Map<String, String> theBigMap, VSPReplayerHolder rHelper) {
        // Each field is replayed on its own, so one bad field does not hide problems in the
        // others. All reasons are collected before the result is decided.
        ReplayHelperForAbstract rh = new ReplayHelperForAbstract();
        Collection<String> failureReasons = VSPGenericsHelpers.newArrayList();

        {
            {
                String idString = theBigMap.get("id");
                VSPReplayResponse<?> response = rHelper.regenerateFromString(idString);
                if (response.getProblemsEncountered().size() > 0) {
                    failureReasons.addAll(response.getProblemsEncountered());
                }
                // A null object with no reported problems still counts as a failure. In that case
                // only the generic "Program check" reason is added.
                if (response.getProblemsEncountered().size() > 0 || response.getReplayedObject() == null) {
                    failureReasons.add("Program check: Failed replay.");
                } else {
                    rh.id = (ECID) response.getReplayedObject();
                }
            }

            {
                String typeString = theBigMap.get("type");
                // If the map has no "type" entry, this throws NullPointerException instead of
                // adding a failure reason.
                rh.type = new String(typeString);
            }
            {
                String boeIDString = theBigMap.get("boeID");
                VSPReplayResponse<?> boeResponse = rHelper.regenerateFromString(boeIDString);
                if (boeResponse.getProblemsEncountered().size() > 0) {
                    failureReasons.addAll(boeResponse.getProblemsEncountered());
                }
                if (boeResponse.getProblemsEncountered().size() > 0 || boeResponse.getReplayedObject() == null) {
                    failureReasons.add("Program check: Failed replay.");
                } else {
                    rh.boeID = (BoEID) boeResponse.getReplayedObject();
                }
            }
        }
        // Partial results are dropped on failure, so callers only see the reasons and never a
        // half-filled helper.
        if (!failureReasons.isEmpty()) {
            rh = new ReplayHelperForAbstract();
            rh.failureReasons = failureReasons;
        }
        return rh;
    }

}
