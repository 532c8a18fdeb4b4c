package com.ibm.ensemble.common.exceptions;

/**
 * Similar to {@link PivotException}, but includes information about the execution point
 * (within a task, routine, etc.) in which the exception might have occurred.
 * 
 */
public class PivotExecutionException extends PivotException {
	private static final long serialVersionUID = -3431023932790327878L;

	private ExecutionPoint executionPoint;

	public PivotExecutionException(ExecutionPoint executionPoint) {
		super();
		this.executionPoint = executionPoint;
	}

	/**
	 * Passing null sets the cause explicitly, so Throwable.initCause cannot set it afterwards.
	 */
	public PivotExecutionException(ExecutionPoint executionPoint, String message) {
		super(message, null);
		this.executionPoint = executionPoint;
	}

	public PivotExecutionException(ExecutionPoint executionPoint, String message, Throwable cause) {
		super(message, cause);
		this.executionPoint = executionPoint;
	}

	public PivotExecutionException(ExecutionPoint executionPoint, Throwable cause) {
		super(cause);
		this.executionPoint = executionPoint;
	}

	public ExecutionPoint getExecutionPoint() {
		return executionPoint;
	}

	/**
	 * Prefixes the execution point to the PivotException text, which itself starts with the cause.
	 */
	public String toString() {
		return " executionPoint= " + executionPoint + super.toString();
	}
}
