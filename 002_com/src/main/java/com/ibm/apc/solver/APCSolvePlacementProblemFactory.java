package com.ibm.apc.solver;

import com.ibm.vespa.util.token.VSPToken;

/**
 * Makes the solver of each cycle.
 */
public interface APCSolvePlacementProblemFactory {

	public APCSolvePlacementProblem create(VSPToken token);
}
