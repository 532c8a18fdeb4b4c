package com.ibm.entitlements.ec;

import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collections;
import java.util.Map;

/**
 * Callbacks for looking up buckets of entitlements and computing
 * core and shared pool figures.
 */
public interface ECBackToTheMap {

	/**
	 * Gets the BoE associated with a given BoEID.
	 * 
	 * @param boeID the ID of the bucket
	 * @return the bucket of entitlements
	 */
	public BucketOfEntitlements getBoE(BoEID boeID);
	
	/**
	 * Returns the per-core PVU cost of the given object.
	 * 
	 * @param object the object to evaluate
	 * @return the per-core PVU cost
	 */
	public int getPerCorePVUcost(Object object);

	/**
	 * Returns the number of vCPUs used by the given object.
	 * 
	 * @param object the object to evaluate
	 * @return the number of vCPUs
	 */
	public float computevCPUs(Object object);
	
	/**
	 * Computes the shared pool figures for the given object.
	 * 
	 * @param object the object to evaluate
	 * @param maxpCoresAvailableForEachSharedPool the maximum physical cores available for each shared pool
	 * @return the computed shared pool figures
	 */
	public ECComputeAnnoyingThingsReturn computeComplexSharedPoolThings(Object object, Map<Object, Float> maxpCoresAvailableForEachSharedPool);
	
	/**
	 * Filled in by computeComplexSharedPoolThings. The fields are public and mutable, while the
	 * map getters hand out read-only views.
	 */
	public static class ECComputeAnnoyingThingsReturn {
		
		/**
		 * Stays 0 until an implementation sets it.
		 */
		public float totalpCoresInPhysicalSharedPool;
		public Map<Object, Float> maxpCoresAvailableForEachSharedPool = VSPGenericsHelpers.newHashMap();
		public Map<Object, Map<Object, Float>> usagesAboveSharedPools = VSPGenericsHelpers.newHashMap();
		public Map<Object, Float> dedicatedUsages = VSPGenericsHelpers.newHashMap();
		
		public float getTotalpCoresInPhysicalSharedPool() {
			return totalpCoresInPhysicalSharedPool;
		}
		
		/**
		 * Returns null for a pool with no entry.
		 */
		public Float getpCoresForSharedPool(Object sharedPoolName) {
			return maxpCoresAvailableForEachSharedPool.get(sharedPoolName);
		}
		
		/**
		 * Only the outer map is read-only; the nested maps can still be changed through it. The
		 * view also reflects later changes to the field's map.
		 */
		public Map<Object, Map<Object, Float>> getUsageAboveSharedPools() {
			return Collections.unmodifiableMap(usagesAboveSharedPools);
		}
		
		public Map<Object, Float> getDedicatedUsages() {
			return Collections.unmodifiableMap(dedicatedUsages);
		}
	}
}
