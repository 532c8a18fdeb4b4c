package com.ibm.entitlements.boe;

import com.ibm.entitlements.BoEMode;
import com.ibm.entitlements.EntitlementAggregationLevel;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.entitlements.ec.EntitlementClient;
import com.ibm.vespa.util.blindobject.VSPHasBlindObjects;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * A bucket of entitlements.
 */
public interface BucketOfEntitlements extends Serializable, VSPHasBlindObjects, VSPDeepCopyable<BucketOfEntitlements>
{

    /**
     * Get a (unique for the id's generation parent) identifier.
     * 
     * @return the BoEID
     */
    public BoEID getID();

    /**
     * Get the BoE type. Arbitrary type string. But we do use it for estype for entitlements.
     * 
     * @return the BoE's type.
     */
    public String getEntitlementType();

    /**
     * Gets this object's enforcement mode.
     * 
     * @return the enforcement mode.
     */
    public BoEMode getEnforcementMode();

    /**
     * Sets this object's enforcement mode.
     * 
     * @param newMode
     */
    public void setEnforcementMode(BoEMode newMode);

    /**
     * Get the aggregation level.
     * 
     * @return the EAL.
     */
    public EntitlementAggregationLevel getEntitlementAggregationLevel();

    /**
     * Ask for the number of entitlements in the bucket.
     * 
     * @return the number of entitlements
     */
    public int getCount();

    /**
     * Set the number of entitlements in this bucket of entitlements.
     * 
     * @param count
     */
    public void setCount(int count);

    /**
     * Create an EntitlementClient
     * 
     * @param id
     * @return the client.
     */
    public EntitlementClient createEntitlementClient(ECID id);

}
