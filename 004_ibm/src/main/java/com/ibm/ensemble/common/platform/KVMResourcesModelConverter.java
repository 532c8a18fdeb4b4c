/*
 * Converts between a VS CPU reservation given as core percent and a KVM nice level, using two
 * fixed lookup tables filled once when the class loads. calculateNiceLevel divides the total core
 * percent by the vCPU count and passes the per-vCPU value to selectNiceLevel, which finds the
 * nearest table keys. adjustCPUModel stores that result on a VSInfo.
 * calculateCorePercentReservation goes the other way: it reads the per-vCPU reservation for a nice
 * level and multiplies it by the vCPU count.
 */
package com.ibm.ensemble.common.platform;

import com.ibm.ensemble.common.VsiDefaults;
import com.ibm.ensemble.common.exceptions.DataModelException;
import com.ibm.ensemble.datamodel.util.pubint.EnsembleInfo;
import com.ibm.ensemble.datamodel.util.pubint.VSInfo;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Logger;

public class KVMResourcesModelConverter {
	
	/**
	 * Keys are per-vCPU core percent from 0 to 100, with gaps, and values are nice levels.
	 * selectNiceLevel relies on the sorted key order to place a value between two neighbouring
	 * keys.
	 */
	private static SortedMap<Integer,Integer>  reservation2Nice = new TreeMap<Integer,Integer>();
    /**
     * Holds an entry for every nice level from -20 to 19, so any level in that range resolves. It
     * is not an exact inverse of reservation2Nice: nice -3 gives 3 percent, and 3 percent maps
     * back to -4.
     */
    private static SortedMap<Integer,Integer>  nice2Reservation = new TreeMap<Integer,Integer>();
    private static Logger sLOGGER = Logger.getLogger("vsilogger.debug");
    
    static {
    	// creates two different goodness sets
    	reservation2Nice.put(100, -20);
        reservation2Nice.put(95, -19);
        reservation2Nice.put(76, -18);
        reservation2Nice.put(61, -17);
        reservation2Nice.put(49, -16);
        reservation2Nice.put(39, -15);
        reservation2Nice.put(31, -14);
        reservation2Nice.put(25, -13);
        reservation2Nice.put(20, -12);
        reservation2Nice.put(16, -11);
        reservation2Nice.put(13,-10);
        reservation2Nice.put(10,-9);
        reservation2Nice.put(8,-8);
        reservation2Nice.put(7,-7);
        reservation2Nice.put(5,-6);
        reservation2Nice.put(4,-5);
        reservation2Nice.put(3,-4);
        reservation2Nice.put(2,-2);
        reservation2Nice.put(1,1);
        reservation2Nice.put(0,19);
        
        nice2Reservation.put(-20,100);
        nice2Reservation.put(-19,95);
        nice2Reservation.put(-18,76);
        nice2Reservation.put(-17,61);
        nice2Reservation.put(-16,49);
        nice2Reservation.put(-15,39);
        nice2Reservation.put(-14,31);
        nice2Reservation.put(-13,25);
        nice2Reservation.put(-12,20);
        nice2Reservation.put(-11,16);
        nice2Reservation.put(-10,13);
        nice2Reservation.put(-9,10);
        nice2Reservation.put(-8,8);
        nice2Reservation.put(-7,7);
        nice2Reservation.put(-6,5);
        nice2Reservation.put(-5,4);
        nice2Reservation.put(-4,3);
        nice2Reservation.put(-3,3);
        nice2Reservation.put(-2,2);
        nice2Reservation.put(-1,2);
        nice2Reservation.put(0,1);
        nice2Reservation.put(1,1);
        nice2Reservation.put(2,1);
        nice2Reservation.put(3,1);
        nice2Reservation.put(4,1);
        nice2Reservation.put(5,1);
        nice2Reservation.put(6,1);
        nice2Reservation.put(7,1);
        nice2Reservation.put(8,1);
        nice2Reservation.put(9,1);
        nice2Reservation.put(10,0);
        nice2Reservation.put(11,0);
        nice2Reservation.put(12,0);
        nice2Reservation.put(13,0);
        nice2Reservation.put(14,0);
        nice2Reservation.put(15,0);
        nice2Reservation.put(16,0);
        nice2Reservation.put(17,0);
        nice2Reservation.put(18,0);
        nice2Reservation.put(19,0);
    }
    
    /**
     * Sets VS's niceLevel attribute, based on the predefined mapping between 
     * KVM nice level goodness set and VSI core-percent reservation resource (KVM CPU shares).  
     * Using the rule of maximum allowed core-percent downgrade (system default) the first goodness value, 
     * equal to the VSI core-percent reservation value is lower than it by maximum or equal to default 
     * will be set as the VS's nice level
     * @param vsinfo the VSInfo to adjust
     */
    public static void adjustCPUModel(VSInfo vsinfo) throws DataModelException {
        vsinfo.setNiceLevel(calculateNiceLevel(vsinfo.getCorePercent().intValue(), vsinfo.getVCPUs()));
    	sLOGGER.finest(String.format("KVM VS %s nice level set to %d", vsinfo.getVsId(), vsinfo.getNiceLevel()));
    }
    
    /**
     * Calculate nice level from core-percent
     * @param vmCorePercent VS core % of PU capacity
     * @param vmVCPUs VS vCPUs
     * @return Integer VS niceLevel
     */
    public static Integer calculateNiceLevel(Integer vmCorePercent, Integer vmVCPUs) throws RuntimeException {
    	if (null == vmCorePercent) {
    		throw new RuntimeException("cannot calculate nice level for null corePercent");
    	}
    	if (null == vmVCPUs) {
    		throw new RuntimeException("cannot calculate nice level for null vCPUS");
    	}
    	// Integer division drops the remainder, so 150 percent over 4 vCPUs gives 37. Zero vCPUs
    	// raises ArithmeticException.
    	Integer niceLevel = selectNiceLevel((vmCorePercent / vmVCPUs));
    	sLOGGER.finest(String.format("Calculated nice level %d for %d%% core-percent, %d VCPUs", niceLevel, vmCorePercent, vmVCPUs));
		return niceLevel;
    	
    }
    
    /**
     * Calculate core-percent reservation given nice level
     * @param vmNiceLevel VS nice level, range allowed is [-20,19]
     * @param vmVCPUs VS vCPUs
     * @return Integer VS corePercent reservation
     */
    public static Integer calculateCorePercentReservation(Integer vmNiceLevel, Integer vmVCPUs) throws RuntimeException {
    	if (null == vmNiceLevel) {
    		throw new RuntimeException("cannot calculate core percent reservation for null niceLevel");
    	}
    	if (null == vmVCPUs) {
    		throw new RuntimeException("cannot calculate core percent reservation for null vCPUS");
    	}
    	// A level outside [-20,19] yields null here and is rejected below.
    	Integer vmCorePercent = nice2Reservation.get(vmNiceLevel);
    	if (null == vmCorePercent) {
    		throw new RuntimeException("cannot calculate core percent reservation for invalid niceLevel " + vmNiceLevel);
    	}
     	// Scales the per-vCPU value to the whole VS: nice -15 with 2 vCPUs gives 39 * 2 = 78.
     	vmCorePercent = vmCorePercent*vmVCPUs;
     	sLOGGER.finest(String.format("Calculated %d%% core-percent for %d nice level, %d VCPUs", vmCorePercent, vmNiceLevel, vmVCPUs));
		return vmCorePercent;
    }
    
    private static int selectNiceLevel(Integer reservationLevel) {
    	// Starting from the smallest and largest keys covers values outside the table. A value
    	// above 100 keeps 100 as both neighbours, and a negative value keeps 0 as its lower
    	// neighbour.
    	Integer minReservationLevel = reservation2Nice.firstKey(), maxReservationLevel = reservation2Nice.lastKey();
    	for (Map.Entry<Integer,Integer> levelNEntry : reservation2Nice.entrySet()) {
    		Integer level = levelNEntry.getKey();
    		if (level.equals(reservationLevel)) {
    			return levelNEntry.getValue();
    		}
    		else {
    			// Because keys are walked in ascending order, min ends at the largest key at or
    			// below the value and max at the smallest key above it. For 37 these are 31 and
    			// 39.
    			if (level <= reservationLevel) minReservationLevel = level;
    			if (level >= reservationLevel && level < maxReservationLevel) maxReservationLevel = level;
    		}
    	}
    	Integer niceLevel = null;
    	Integer maxDowngrade = VsiDefaults.getDefaultMaximumReservationDowngrade(EnsembleInfo.EnsembleType.KVM);
    	// If rounding down to the lower key loses no more than the configured maximum downgrade,
    	// the lower key's nice level is used; otherwise the higher key's is used. For 37 this
    	// gives -14 when the downgrade limit is at least 6, and -15 otherwise.
    	if (reservationLevel - minReservationLevel  <= maxDowngrade) {
    		niceLevel = reservation2Nice.get(minReservationLevel); 
    	}
    	else {
    		niceLevel = reservation2Nice.get(maxReservationLevel);
    	}
    	sLOGGER.finest(String.format("Nice level %d selected for %d%% reservation level " +
				 "(maximum-downgrade was %d%%)", niceLevel, reservationLevel, maxDowngrade));
        return niceLevel;
	}
}
