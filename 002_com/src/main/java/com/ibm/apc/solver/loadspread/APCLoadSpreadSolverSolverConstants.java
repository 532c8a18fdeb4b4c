package com.ibm.apc.solver.loadspread;

/**
 * log markers written by the load spread solver
 */
public class APCLoadSpreadSolverSolverConstants {
	/**
	 * These markers match the literals APCOneShotSolverImpl writes, so both solvers log the same
	 * text.
	 */
	public static final String APCLOADSPREADSOLVER_BEGIN = "++BEGIN APCONESHOTSOLVER++";
	public static final String APCLOADSPREADSOLVER_PREPARATION_DONE = "++INTERMEDIATE APCONESHOTSOLVER++";
	public static final String APCLOADSPREADSOLVER_END = "++END APCONESHOTSOLVER++";

	private APCLoadSpreadSolverSolverConstants() {
		/*
		 * constants file not to be instantiated
		 */
	}

}
