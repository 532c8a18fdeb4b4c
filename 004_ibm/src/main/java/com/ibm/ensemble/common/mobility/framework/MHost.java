package com.ibm.ensemble.common.mobility.framework;

import java.util.HashMap;
import java.util.Map;

/**
 * Represents a host in terms of information that is used/manipulated by the Mobility Filter.
 * 
 */

public class MHost{
    
    /**
     * Number of concurrent operations of each type, that are currently executed / planned (but not running yet).
     */
    private Map<MOperation.OpType, Integer> consumedConcurrency;
    
    /**
     * Maximum limit for concurrent operations of given type. 
     */
    private Map<MOperation.OpType, Integer> maxConcurrency;

    /**
     * Simulation data - host label.
     */
    static int hostCnt = 0;
    private String label;


    public MHost(Map<MOperation.OpType, Integer> limits){
        this(null, limits);
    }

    public MHost(String label, Map<MOperation.OpType, Integer> limits){

        // An empty label is replaced as well as a null one.
        if (label == null || label.equals("")){ label = genLabel(); }

        hostCnt++;
        this.label = label;
        
        // The limits map is kept as given, not copied, so later changes to it by the caller show
        // here.
        this.maxConcurrency = limits;
        
        zeroInitConsumedConcurrency();
    }

    /**
     * Every OpType gets an entry, so reads of consumedConcurrency never see null. A reset reuses
     * the existing map.
     */
    private void zeroInitConsumedConcurrency() {
        if (consumedConcurrency == null) {
            consumedConcurrency = new HashMap<MOperation.OpType, Integer>();
        }

        for (MOperation.OpType nextType : MOperation.OpType.values()) {
            consumedConcurrency.put(nextType, 0);
        }
    }

    /**
     * hostCnt is static and counts every MHost built, labelled or not. It is read before the
     * constructor increments it, so with three hosts made before, a new unlabelled host is H3.
     */
    private String genLabel(){ return "H" + hostCnt;}
    
    /**
     * Retrieve limit of a given Operation Type currently allocated for the host.
     * @param opType - operation type for which the concurrency is requested.
     * @return concurrency as integer.
     */
    public int getLimit(MOperation.OpType opType, MOperation.UrgencyType urgencyType) {
    	// A missing factor for the urgency or a missing limit for opType fails here. For example,
    	// limit 5 with factor 0.5 gives round(2.5) = 3.
    	double factor = MOperation.getUrgencyConcurrencyFactors().get(urgencyType);
    	int maxLimit = maxConcurrency.get(opType).intValue();          
        return (int)(Math.round(maxLimit * factor));
    }
    
    /**
     * Retrieve currently consumed concurrency by the host, for given operation type. 
     * @param opType - operation type for which the concurrency is requested.
     * @return concurrency as integer.
     */
    public int getConsumedConcurrency(MOperation.OpType opType) {
        return consumedConcurrency.get(opType).intValue();
    }

    /**
     * Set consumed concurrency for a given operation type.
     * @param opType - operation type for which the concurrency is requested.
     * @param value - the value. 
     */
    public void setConsumedConcurrency(MOperation.OpType opType, Integer value) {
        consumedConcurrency.put(opType, value);
    }
    
    /**
     * @effects Zero-initialize the consumed concurrency.
     */
    public void resetConsumedConcurrency() {
        zeroInitConsumedConcurrency();
    }
    
    /**
     * Retrieve currently allowed free concurrency by the host, for given operation type. 
     * @param opType - operation type for which the concurrency is requested.
     * @return amount of allowed concurrency resources that are not currently consumed.
     */
    public int getFreeConcurrency(MOperation.OpType opType, MOperation.UrgencyType urgencyType) {
    	double factor = MOperation.getUrgencyConcurrencyFactors().get(urgencyType);
        int consumed = consumedConcurrency.get(opType).intValue();
        long limit = Math.round(maxConcurrency.get(opType).intValue() * factor);   
        //
        // take special care of situation of limitation of total number of relocations:
        // active and inactive relocations together must not exceed the total limit
        if (null != maxConcurrency.get(MOperation.OpType.ANY_RELOCATION)) {
            // Active and inactive relocations are also bounded by the scaled ANY_RELOCATION limit
            // minus what the other type uses. For example, with active limit 3, total 4, factor 1
            // and two inactive relocations, active may use min(3, 4 - 2) = 2.
            if (opType == MOperation.OpType.ACTIVE_RELOCATION) {
                MOperation.OpType relatedOpType = MOperation.OpType.INACTIVE_RELOCATION;
                int consumedOther = consumedConcurrency.get(relatedOpType);
                long limitSum = Math.round(maxConcurrency.get(MOperation.OpType.ANY_RELOCATION).intValue() * factor);
                long sumConstraint = limitSum - consumedOther;
                limit = Math.min(limit, sumConstraint);
            }
            else if (opType == MOperation.OpType.INACTIVE_RELOCATION) {
                MOperation.OpType relatedOpType = MOperation.OpType.ACTIVE_RELOCATION;
                int consumedOther = consumedConcurrency.get(relatedOpType);
                long limitSum = Math.round(maxConcurrency.get(MOperation.OpType.ANY_RELOCATION).intValue() * factor);
                long sumConstraint = limitSum - consumedOther;
                limit = Math.min(limit, sumConstraint);
            }
        }

        // The result is never negative, even when the combined constraint falls below zero.
        return (int)(consumed < limit ? limit - consumed : 0);
    }
    
    /**
     * Increment a consumed concurrency for a given operation type. 
     * @param opType - operation type for which the concurrency is requested.
     */
    public void increaseConsumedConcurrency(MOperation.OpType opType) {
        changeConsumedConcurrency(opType, 1);
    }

    /**
     * Change a consumed concurrency for a given operation type by delta, never going below zero. 
     * @param opType - operation type for which the concurrency is requested.
     * @param delta - amount to add.
     */
    private void changeConsumedConcurrency(MOperation.OpType opType, int delta) {
        Integer concurrencyValue = consumedConcurrency.get(opType);

        concurrencyValue = concurrencyValue.intValue() + delta;
        
        // Clamped at zero, so an extra decrease cannot make a count negative.
        if (concurrencyValue.intValue() < 0) {
            concurrencyValue = 0;
        }

        consumedConcurrency.put(opType, concurrencyValue);
    }

	@Override
	public String toString() { return "{" + label + "}";}

    /**
     * Decrease a consumed concurrency for a given operation type. 
     * @param opType - operation type for which the concurrency is requested.
     */
	public void decreaseConsumedConcurrency(MOperation.OpType opType) {
        changeConsumedConcurrency(opType, -1);
	}
}
