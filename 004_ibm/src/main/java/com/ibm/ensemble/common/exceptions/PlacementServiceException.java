/*
 * Execution exception for placement service failures; each constructor passes an execution point
 * to PivotExecutionException.
 */
package com.ibm.ensemble.common.exceptions;

public class PlacementServiceException extends PivotExecutionException {
	private static final long serialVersionUID = 5216298439567859840L;

	/**
	 * A bare cause defaults to TASK_EXECUTION with an empty message.
	 */
	public PlacementServiceException(Throwable cause) {
		this(PivotException.ExecutionPoint.TASK_EXECUTION, "", cause);
	}
	
	public PlacementServiceException(ExecutionPoint origin, String message, Throwable cause) {
		super(origin, message, cause);
	}

	public PlacementServiceException(ExecutionPoint origin, Throwable cause) {
		super(origin, "", cause);
	}

	public PlacementServiceException(ExecutionPoint origin, String msg) {
		super(origin, msg);
	}
}
