/*
 * Declares a deep-copyable view of entitlement results: usage per bucket, buckets over their limit
 * and by how much, maxima per container instance, and the instances that contribute.
 */
package com.ibm.apc.brain.entitlements;

import com.ibm.apc.placemap.prim.name.PrimInstName;
import com.ibm.apc.placemap.prim.type.PrimCntr;
import com.ibm.apc.placemap.prim.type.PrimType;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.util.Collection;
import java.util.Map;

public interface EntitlementObserver extends VSPDeepCopyable<EntitlementObserver> {
	
	public Collection<BoEID> whichBoEsAreWeTakingActionsBasedOn();
	public float getSimplisticSummary();

	public Map<BoEID,Float> getPerBucketUsage();
	public float getUsage(final BoEID boeID);
	
	/**
	 * Usage per bucket, broken down by instance name and keyed by bucket ID.
	 */
	public Map<BoEID,Map<PrimInstName<? extends PrimType>,Float>> getBoEUsagesIfAlone();
	
	/**
	 * EntitlementHelper reads only this map's key set to find the exceeding buckets.
	 */
	public Map<BoEID,Float> getBoEsOver();
	public float getAmountOver(final BoEID boeID);
	
	public Map<BoEID,Map<PrimInstName<PrimCntr>,Float>> getMaxForBoEs();
	/**
	 * Maxima for a single bucket, keyed by container instance name; the method below reads a
	 * single entry.
	 */
	public Map<PrimInstName<PrimCntr>,Float> getMaxForBoEPerBLCI(final BoEID boeID);
	public float getMaxForBoEOnBLCI(final BoEID boeID, final PrimInstName<PrimCntr> blciName);
	
	// We keep track of who is exceeding. Do not use for anything else
	public Collection<PrimInstName<? extends PrimType>> getContributingStoppableInsts(final BoEID boeID);
	/**
	 * The unstoppable counterpart of the list above, kept per bucket as the map below shows.
	 */
	public Collection<PrimInstName<? extends PrimType>> getContributingUnstoppableInsts(final BoEID boeID);
	
	// We keep track of who is exceeding. Do not use for anything else
	public Map<BoEID,Collection<PrimInstName<? extends PrimType>>> getStoppableByBoE();
	public Map<BoEID,Collection<PrimInstName<? extends PrimType>>> getUnstoppableByBoE();
	
}
