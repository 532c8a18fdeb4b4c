package com.ibm.entitlements.ec;

import com.ibm.entitlements.core.id.BoEID;
import com.ibm.entitlements.core.id.ECID;
import com.ibm.vespa.util.blindobject.VSPHasBlindObjects;
import com.ibm.vespa.util.copyable.VSPDeepCopyable;

import java.io.Serializable;

/**
 * Something that uses entitlements from one bucket (an application or container, or one of their
 * instances).
 */
public interface EntitlementClient extends Serializable, VSPHasBlindObjects, VSPDeepCopyable<EntitlementClient> {

	ECID getID();

	String getEntitlementType();

	BoEID getBoEID();

	/**
	 * How many entitlement units the thing uses.
	 */
	float computeUnitsConsumed(Object thing, ECBackToTheMap backToTheMap);

	EntitlementClient deepCopy();
}
