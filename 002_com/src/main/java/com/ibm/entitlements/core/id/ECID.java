package com.ibm.entitlements.core.id;

import java.io.Serializable;

/**
 * The ID of an entitlement client.
 */
public interface ECID extends Serializable {

	String getName();

	/**
	 * The name with the provider's, for dumps.
	 */
	String completeToString();

	ECPID getProviderID();
}
