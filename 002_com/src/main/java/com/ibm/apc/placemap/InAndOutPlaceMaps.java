package com.ibm.apc.placemap;

import com.ibm.apc.placemap.changes.pretexts.Pretexts;
import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.apc.placemap.supermap.PerfPlacement;
import com.ibm.entitlements.core.id.BoEID;

import java.io.Serializable;
import java.util.Collections;
import java.util.Map;

/**
 * A holder of the results of a modification.
 *
 */
public class InAndOutPlaceMaps implements Serializable {


    /**
     * A holder of some information returned as a by-product of entitlement
     * distribution.
     * <p> 
     * It has two aspects:
     * <ul>
     *   <li> The entitlements used in each bucket
     *   <li> The entitlements that each instance would use in a bucket if it
     *        were alone there
     * </ul> 
     *
     */
    public static class EntitleReturn implements Serializable {


        /**
         * (Internal enum)
         * <p>
         * Tells whether the result sacrificed performance
         * for entitlements or not, or whether this was even asked.
         *
         */
        public enum EntitleReturnSacrifice {


            /** It wasn't asked to consider this, so no data */
            WAS_NOT_ASKED, 

            /** It was asked, and performance was not sacrificed */
            NO,

            /** It was asked, and performance was sacrificed */
            YES


        }


        /* Class, Logging */

        /** full class name */
        static private final String _fullClassName=EntitleReturn.class.getName();

        /** short class name */
        static private final String _shortClassName=_fullClassName.substring(
                                    _fullClassName.lastIndexOf('.')+1);


        /**
         * Key is the bucket id.
         * <p>
         * This gives the entitlements used in this bucket.
         */
        private Map<BoEID, Float> boeUsages;


        /**
         * The outer key is the bucket id.  The inner map goes from instance
         * name to the entitlements it would use if it were alone in that bucket.
         */
        private Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>> ifAloneWouldUse;


        /**
         * Whether we sacrificed performance for entitlements, or
         * {@link EntitleReturnSacrifice#WAS_NOT_ASKED} if this was not considered.
         */
        private EntitleReturnSacrifice resultSacrificedPerformanceForEntitlements;


        /* Internally - used */
        private PlaceMap referencedPlaceMap=null;
        
        
        
        

        /**
         * Constructor.
         * 
         * Internal state is filled with default values.  It is intended to be filled
         * afterwards by explicit external calls.
         */
        public EntitleReturn() {
            // Going through the setters turns the null maps into empty ones, so the map getters
            // never return null.
            setBoEUsages(null);
            setBoEUsagesIfAlone(null);
            setDidSacrificePerformance(EntitleReturnSacrifice.WAS_NOT_ASKED);
        }

        

        /** 
         * Sets value (to an unmodifiable map) 
         */
        public void setBoEUsages(Map<BoEID, Float> newUsages) {
            // The map is wrapped, not copied, so later changes the caller makes to newUsages still
            // show through getBoEUsages().
            if (newUsages==null) { 
                boeUsages=Collections.emptyMap();
            }
            else {
                boeUsages=Collections.unmodifiableMap(newUsages);
            }
        }

        /** 
         * Sets value (to an unmodifiable map) 
         */
        public void setBoEUsagesIfAlone(Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>> newAloneUsages){
            if (newAloneUsages==null) { 
                ifAloneWouldUse=Collections.emptyMap();
            }
            else {
                // Only the outer map is wrapped. The per-bucket inner maps are handed out as given
                // and stay modifiable through the getter.
                ifAloneWouldUse=Collections.unmodifiableMap(newAloneUsages);
            }
        }

        /** 
         * Sets value 
         */
        public void setDidSacrificePerformance(EntitleReturnSacrifice newVal) {
            // Unlike the map setters, a null value is stored as it is.
            resultSacrificedPerformanceForEntitlements=newVal;
        }

        /** 
         * Gets value 
         */
        public EntitleReturnSacrifice getDidSacrificePerformance() {
            return resultSacrificedPerformanceForEntitlements;
        }


        /** 
         * Gets value. This should be handled as read-only immutable
         */
        public Map<BoEID, Float> getBoEUsages() {
            return boeUsages;
        }

        /** 
         * Sets value.
         */
        public void setPlaceMap(PlaceMap map) {
            referencedPlaceMap=map;
        }
 
        /**
         * Gets value.
         */
        public PlaceMap getPlaceMap() {
            return referencedPlaceMap;
        }

        
        /** 
         * Gets value.  This should be handled as read-only immutable
         */
        public Map<BoEID, Map<PrimInstName<? extends PrimType>, Float>> getBoEUsagesIfAlone() {
            return ifAloneWouldUse;
        }
        
        


        /**
         * Returns the usage of this bucket.
         * 
         * @param boeID  the bucket id
         * @return usage in this bucket   (negative implies not any such bucket)
         */
        public float getBoEUsage(BoEID boeID) {
            // -1 means either the bucket is absent or it has no value. A stored negative usage
            // cannot be told apart from a missing one.
            float retVal=-1f;
            if (boeUsages != null) {
                Float u=boeUsages.get(boeID);
                if (u != null) {
                    retVal=u.floatValue();
                }
            }
            return retVal;
        }


        /**
         * Returns what the entitlements would be for something if it were alone in that
         * bucket.
         * 
         * @param boeID          bucket id
         * @param primInstName   instance name
         * @return usage if alone in this bucket   (negative implies no such entry)
         */
        public float getBoeUsageIfAlone(BoEID boeID, PrimInstName<? extends PrimType> primInstName) {
            // -1 means the bucket is absent or the instance has no entry in that bucket.
            float retVal=-1f;
            if (ifAloneWouldUse != null) {
                Map<PrimInstName<? extends PrimType>, Float> forThisBucket=ifAloneWouldUse.get(boeID);
                if (forThisBucket != null) {
                    Float u=forThisBucket.get(primInstName);
                    if (u != null) {
                        retVal=u.floatValue();
                    }
                }
            }
            return retVal;
        }

        

        

        /**
         * Override object for a short value.
         *   
         * Note: This assumes that its nested objects' string values are safe to 
         *       print.
         */
        @Override
        public String toString() {
            StringBuilder sgb=new StringBuilder();

            // A fresh object prints as "{EntitleReturn boeUsages={} ifAlone={}}". The sacrifice
            // flag and the place map are not included.
            sgb.append("{")
               .append(_shortClassName)
               .append(" boeUsages=").append(getBoEUsages())
               .append(",").append(" ifAlone=").append(getBoEUsagesIfAlone())
               .append("}");

            return sgb.toString();
        }


    }


    
    /* Class, Logging */

    /** full class name */
    static private final String fullClassName=InAndOutPlaceMaps.class.getName();

    /** short class name */
    static private final String shortClassName=fullClassName.substring(
                                                    fullClassName.lastIndexOf('.')+1);


    
    
    
    
    
    /**
     * The original incoming placement map.
     */
    private PlaceMap inMap=null;

    
    /**
     * The original in map after the modifications specified in 
     * {@link #pretexts} were made.
     */
    private PlaceMap inMapModified=null;

    
    

    /**
     * What modifications happened.
     * <p>
     * Note: Internal modification routines don't need to set this, since they do their
     *       work directly in the place map.  It is up to external routines that
     *       use the internal ones to keep track of modifications.
     */
    private Pretexts pretexts=null;

    
    
    
    
    
    /**
     * What the outgoing placement map is.  Sometimes this is the same as the input
     * place map (which is modified directly); sometimes not.
     */
    private PlaceMap outMap=null;
    
    
    
    
    
    /**
     * An object with information retrieved as a side effect of entitlement
     * distribution.  Starts out as an empty one.
     */
    private EntitleReturn entitleReturn=new EntitleReturn();

    
    
    
    
    
    /**
     * The number of rounds the algorithm went.  Only meaningful if the
     * algorithm actually ran.
     */
    private int numRounds=-1;
    

    /**
     * A score denoting how much trouble the algorithm had to go through to get
     * the result it got.  Only meaningful if the on/off switch for gathering
     * violation scores was on.  
     */
    private int violationScore=-1;

    
    /**
     * Was the brain interrupted?
     */
    private boolean brainWasInterrupted=false;

    /** The Performance Brain  */
    private final transient PerfPlacement performanceBrain;
    

    /**
     * The Constructor.
     * 
     * @param performanceBrain  The performance brain
     */
    public InAndOutPlaceMaps(PerfPlacement performanceBrain) {
        // The brain can be set only here. It is not checked for null.
        this.performanceBrain=performanceBrain;
    }


    /**
     * Atts setters.
     */
    public void setViolationScore(int newViolationScore) {
        // Stays at -1 until set. It is meaningful only when violation scores are being gathered.
        this.violationScore=newViolationScore;
    }
    public void setInMap(PlaceMap in) {
        this.inMap=in;
    }
    public void setPretexts(Pretexts thePretexts) {
        this.pretexts=thePretexts;
    }
    /**
     * Holds the in map after the changes in the pretexts were applied.
     */
    public void setAfterModificationMap(PlaceMap map) {
        this.inMapModified = map;
    }
    /**
     * May be the same object as the in map when that map was changed directly.
     */
    public void setOutMap(PlaceMap out) {
        this.outMap=out;
    }
    public void setWasBrainInterrupted(boolean wasInterrupted) {
        this.brainWasInterrupted=wasInterrupted;
    }
    /**
     * Stays at -1 until set, for example when the algorithm never ran.
     */
    public void setNumRounds(int newNumRounds) {
        this.numRounds=newNumRounds;
    }
    
    /**
     * Atts getters.
     */
    
    public PerfPlacement getPerformanceBrain() {
        return performanceBrain;
    }
    public int getNumRounds() {
        return numRounds;
    }
    public int getViolationScore() {
        return violationScore;
    }
    public PlaceMap getInMap() {
        return inMap;
    }
    public Pretexts getPretexts() {
        return pretexts;
    }
    public PlaceMap getAfterModificationMap() {
        return inMapModified;
    }
    public PlaceMap getOutMap() {
        return outMap;
    }
    /**
     * This is the live object, not a copy, and there is no setter for it here. Callers fill it in
     * through its own setters.
     */
    public EntitleReturn getEntitleReturn() { 
        return entitleReturn; 
    }
    public boolean wasBrainInterrupted() {
        return brainWasInterrupted;
    }
}
