/*
 * Execution exception fixed at the OPERATION_EXECUTION point that keeps a step status, a
 * description and a causing Exception in its own fields.
 */
package com.ibm.ensemble.common.exceptions;

import com.ibm.ensemble.common.handler.StepStatus;

public class OperationExecutionException extends PivotExecutionException {
	private static final long serialVersionUID = 4490234541998989341L;
	private String _description;
	private StepStatus _status;
	private Exception _cause;

	/**
	 * The cause is stored only in _cause and is not passed to the superclass, so getCause and
	 * toString read this field.
	 */
	public OperationExecutionException(StepStatus status, String description, Exception cause) {
		super(PivotException.ExecutionPoint.OPERATION_EXECUTION);
		_status = status;
		_description = description;
		_cause = cause;
	}

	public StepStatus getStatus() {
		return _status;
	}

	public String getDescription() {
		return _description;
	}

	public Exception getCause() {
		return _cause;
	}

	/**
	 * override to include the encapsulated exception
	 * 
	 */
	public String toString() {
		return " Description " + _description + " step status= " + _status + " caused by exception: " + _cause;
	}
}
