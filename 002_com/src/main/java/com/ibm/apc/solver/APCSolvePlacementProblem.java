package com.ibm.apc.solver;

import com.ibm.apc.helpers.exceptions.APCException;
import com.ibm.apc.placemap.InAndOutPlaceMaps;

/**
 * One run of the brain on a map built from the environment.
 */
public interface APCSolvePlacementProblem {

	public InAndOutPlaceMaps fire() throws APCException;
}
