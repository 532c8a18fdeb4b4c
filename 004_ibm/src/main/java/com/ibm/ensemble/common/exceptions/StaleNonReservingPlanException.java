package com.ibm.ensemble.common.exceptions;

import com.ibm.avsm.planning.iface.Plan;

/**
 * This exception can be raised when, between the plan creation and the plan execution, the plan becomes
 * obsolete.
 * The staleness of a plan is defined by many events that might have occurred:
 * 1- A target Physical host has been concurrently removed
 * 2- A virtual system is concurrently removed
 * 3- A virtual system concurrently ends up at a different location.
 * 
 * ---------------
 * This class is used for placement plans without reservation.
 * 
 *
 */
public class StaleNonReservingPlanException extends StalePlanException {
	private static final long serialVersionUID = 1347664173127521080L;
	/**
	 * Callers can add this text to a reason message; nothing here uses it.
	 */
	public static final String PLAN_NO_RESERVING_ERROR_MSG = " plan is not (no longer) reserving resources ";
	
	public StaleNonReservingPlanException(Plan thePlan, String reason) {
		super(thePlan, reason);
	}

}
