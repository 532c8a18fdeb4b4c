/*
 * Filters the buckets an observer reports as over their limit, keeping only those the enforcement
 * mode acts on.
 */
package com.ibm.apc.brain.entitlements;

import com.ibm.apc.placemap.PlaceMap;
import com.ibm.entitlements.boe.BucketOfEntitlements;
import com.ibm.entitlements.core.id.BoEID;
import com.ibm.vespa.util.VSPFilter;
import com.ibm.vespa.util.VSPGenericsHelpers;

import java.util.Collection;

public class EntitlementHelper {
	
	private EntitlementHelper() {
	}
	
	/**
	 * Bucket IDs the map cannot resolve are dropped, as are buckets whose mode does not take
	 * actions.
	 */
	public static Collection<BoEID> getActionableBoEsOver(final EntitlementObserver eo, final PlaceMap map) {
		final Collection<BoEID> retVal = VSPGenericsHelpers.newCollectionFilter(eo.getBoEsOver().keySet(),new VSPFilter<BoEID>() {
			@Override
			public boolean test(final BoEID boeID) {
				final BucketOfEntitlements boe = map.getBoE(boeID);
				if ( boe!=null && boe.getEnforcementMode().takeActionsBasedOnBoE() ) {
					return true;
				}
				return false;
			}
		});
		return retVal;
	}

	
}
