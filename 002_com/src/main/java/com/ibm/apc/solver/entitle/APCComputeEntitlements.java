package com.ibm.apc.solver.entitle;

import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.InAndOutPlaceMaps;

/**
 * One computation of the buckets of entitlement used, on a map built from the environment.
 */
public interface APCComputeEntitlements {

	public InAndOutPlaceMaps.EntitleReturn fire() throws APCException;
}
