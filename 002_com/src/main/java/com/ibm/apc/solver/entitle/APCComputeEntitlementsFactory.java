/*
 * Creates, for a given token, one entitlement computation to be fired.
 */
package com.ibm.apc.solver.entitle;

import com.ibm.vespa.util.token.VSPToken;

/**
 * Makes an entitlement computation.
 */
public interface APCComputeEntitlementsFactory {

	public APCComputeEntitlements create(VSPToken token);
}
