package com.ibm.apc.brain.mapping.ibt;

import com.ibm.apc.brain.mapping.PlaceMapWrapper;
import com.ibm.apc.brain.utility.SystemUtility;
import com.ibm.apc.placemap.changes.pretexts.Pretexts;

/**
 * Supporting data holder for checking whether this PlaceMapWrapper is better than that IBTDataAboutThat (and vice versa). (AKA IBTDAT)
 */
public class IBTDataAboutThat {

    /**
     * Local data: a copy of the SystemUtility of that, partially initialised from its map.
     */
    private final SystemUtility systemUtility;
    /**
     * Local data: the total satisfied LD demand of that.
     */
    private final float totalSatLD;
    /**
     * Local data: the changes made from the original input toPlace made from the generation
     * of that PlaceMapWrapper (that).
     */
    private final Pretexts thatFromOriginal;

    /**
     * Create local data for comparison to this.
     * 
     * @param that - the placemap wrapper to compare this to.
     */
    public IBTDataAboutThat(final PlaceMapWrapper that, final Pretexts thatFromOriginal, final PlaceMapWrapper toPlace) {
        // The dup'd instance is the one given to partialInitialiseFromMap below, not the reference
        // held by that's subscriber.
        this.systemUtility = that.getApplGroupSubscriber().getSystemUtilityReference().dup();
        this.systemUtility.partialInitialiseFromMap(that.getInside());
        this.totalSatLD = that.getTotalSatisifiedLDDemand();
        // toPlace is not stored or used. The satisfied LD total is a float read once here, so
        // later changes to that do not alter it.
        this.thatFromOriginal = thatFromOriginal;
    }

    /**
     * @return Returns the systemUtility.
     */
    public SystemUtility getSystemUtility() {
        return this.systemUtility;
    }

    /**
     * @return Returns the totalSatLD.
     */
    public float getTotalSatLD() {
        return this.totalSatLD;
    }

    /**
     * @return Returns the thatFromOriginalPretexts.
     */
    public Pretexts getThatFromOriginalPretexts(){
        return this.thatFromOriginal;
    }

}
