package com.ibm.entitlements.boe;

import com.ibm.entitlements.ec.ECBackToTheMap;

import java.util.Map;

/**
 * A bucket whose use is added up per physical machine.
 */
public interface BucketOfEntitlementsPM extends BucketOfEntitlements {

	/**
	 * What the instances on that machine use together, from what each uses alone.
	 */
	float getConsumedOnPM(Object pm, Map<Object, Float> perInstanceValues, ECBackToTheMap bttm);

	/**
	 * The most that machine can use.
	 */
	float getPMMaximum(Object pm, ECBackToTheMap bttm);
}
