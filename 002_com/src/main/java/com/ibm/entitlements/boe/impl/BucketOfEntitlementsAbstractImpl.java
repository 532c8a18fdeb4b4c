package com.ibm.entitlements.boe.impl;

import com.ibm.entitlements.BoEMode;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.vespa.util.VSPGenericsHelpers;
import com.ibm.vespa.util.blindobject.VSPBlindObjectWrapper;
import com.ibm.vespa.util.replayer.VSPReplayResponse;
import com.ibm.vespa.util.replayer.VSPReplayerHolder;

import java.util.Collection;
import java.util.Map;

/**
 * For bucket of entitlements that are not stateless.
 */
public abstract class BucketOfEntitlementsAbstractImpl implements BucketOfEntitlements
{
    /**
     * The serial version ID.
     */
    private static final long serialVersionUID = -4514235720874924189L;

    /**
     * The ID.
     */
    private final BoEID id;

    /**
     * The type.
     */
    private final String type;

    /**
     * The mode.
     */
    private BoEMode mode;

    /**
     * Blind object.
     */
    private transient VSPBlindObjectWrapper blindObject = null;

    /**
     * Constructor.
     * 
     * @param id
     * @param mode
     * @param type
     */
    public BucketOfEntitlementsAbstractImpl(BoEID id, BoEMode mode, String type)
    {
        // Nothing is checked for null. A null id fails later in toStringHelper with
        // NullPointerException.
        this.id = id;
        this.type = type;
        this.mode = mode;
    }

    public BoEID getID()
    {
        return this.id;
    }

    public String getEntitlementType()
    {
        return this.type;
    }

    /**
     * The blind object is transient, so it is null after deserialization until set again.
     */
    public VSPBlindObjectWrapper getBlindObject()
    {
        return this.blindObject;
    }

    public void setBlindObject(VSPBlindObjectWrapper blindObjectWrapper)
    {
        this.blindObject = blindObjectWrapper;
    }

    public BoEMode getEnforcementMode()
    {
        return this.mode;
    }

    public void setEnforcementMode(BoEMode newMode)
    {
        this.mode = newMode;
    }

    /**
     * Helps for toString methods of descendants.
     * 
     * @return the partial string
     */
    protected String toStringHelper()
    {
        // id=id, type=type, mode=mode
        StringBuilder sb = new StringBuilder();
        // The keys "id", "type" and "mode" must match the ones read in
        // replayFromTypedSplitInternalAbstractHelper. The id is written with completeToString so
        // rHelper can regenerate it.
        sb.append("id=").append(this.id.completeToString()).append(", ");
        sb.append("type=").append(this.getEntitlementType()).append(", ");
        sb.append("mode=").append(this.getEnforcementMode());
        return sb.toString();
    }

    /**
     * Helps with regeneration from dump.
     */
    protected static class ReplayHelperForAbstract
    {
        /**
         * The id.
         */
        public BoEID id;

        /**
         * The type.
         */
        public String type;
        
        /**
         * The mode.
         */
        public BoEMode mode;
        
        /**
         * The reasons for failure.
         */
        public Collection<String> failureReasons;
    }
    
    /**
     * Does the replay from typed split that can be used by both descendants.
     * 
     * @param map
     * @param rHelper
     * @return the viable helper or a failed helper
     */
    protected static ReplayHelperForAbstract replayFromTypedSplitInternalAbstractHelper(Map<String, String> map, VSPReplayerHolder rHelper)
    {
        ReplayHelperForAbstract rh = new ReplayHelperForAbstract();
        
        Collection<String> failureReasons = VSPGenericsHelpers.newArrayList();

        // String id=id toString, 
        // String type=type, 
        // String mode=mode
        
        // id=id
        {
            final String idString = map.get("id");

            final VSPReplayResponse<?> response = rHelper.regenerateFromString(idString);

            if (response.getProblemsEncountered().size() > 0)
                failureReasons.addAll(response.getProblemsEncountered());

            // Success needs both no reported problems and a non-null object. A null object with no
            // problems still records the program-check reason.
            if (response.getProblemsEncountered().size() <= 0 && response.getReplayedObject() != null)
                rh.id = (BoEID) response.getReplayedObject();
            else
                failureReasons.add("Program check: Failed replay.");
        }

        // type=type
        {
            String typeString = map.get("type");
            // A missing "type" throws NullPointerException here instead of adding a failure
            // reason.
            rh.type = new String(typeString);
        }
        
        // mode=mode
        {
            final String modeString = map.get("mode");
            // A missing mode throws NullPointerException, and an unknown name throws
            // IllegalArgumentException. Neither lands in failureReasons.
            rh.mode = BoEMode.valueOf(modeString);
        }

        // conclude
        {
            if (!failureReasons.isEmpty())
            {
                // On any failure, a fresh helper holding only failureReasons is returned, so
                // partial id, type or mode never leak out. On success, failureReasons stays null,
                // and callers can test that.
                rh = new ReplayHelperForAbstract();
                rh.failureReasons = failureReasons;
            }
        }
        
        return rh;
    }
        
}
