package com.ibm.ensemble.common.exceptions;

/**
 * An exception that indicates an error with the plan.
 * 
 *
 */
public class PlannerException extends PlacementServiceException {

	private static final long serialVersionUID = 3356537634332319617L;

	/**
	 * Both constructors fix the execution point at PLANNER.
	 */
	public PlannerException(String s) {
		super(PivotException.ExecutionPoint.PLANNER, s);
	}
	
	public PlannerException(PivotException e){
		super(PivotException.ExecutionPoint.PLANNER, e);
	}
}
