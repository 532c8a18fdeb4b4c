/*
 * Turns an ID, an enforcement mode and an entitlement type into a new bucket.
 */
package com.ibm.entitlements.boe;

import com.ibm.entitlements.BoEMode;
import com.ibm.entitlements.core.id.BoEID;

/**
 * Makes buckets of one kind.
 */
public interface BucketOfEntitlementsFactory {

	BucketOfEntitlements create(BoEID id, BoEMode enforcementMode, String entType);
}
