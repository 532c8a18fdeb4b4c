/*
 * Root unchecked exception of this hierarchy, with the ExecutionPoint enum that subclasses use to
 * record where a failure arose.
 */
package com.ibm.ensemble.common.exceptions;

public class PivotException extends RuntimeException {

	private static final long serialVersionUID = -3431023932790327878L;

	public enum ExecutionPoint {
		PLANNER, NOT_SPECIFIED, PRE_PLAN, POST_PLAN, RECOVER_PLAN, PLAN_RESULT, //
		PRE_STEP, POST_STEP, RECOVER_STEP, STEP_RESULT, OPERATION_EXECUTION, //
		SAME_AS_LATEST, PLAN_EXECUTION, TASK_EXECUTION, META_ADAPTER_LOCK_FIRST, META_ADAPTER_LOCK_COMPRESS
	}

	public PivotException() {
		super();
	}

	public PivotException(String message) {
		super(message);
	}

	public PivotException(Throwable cause) {
		super(cause);
	}

	public PivotException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Prefixes the cause, so an exception without a cause prints "null " before the class name and
	 * message.
	 */
	@Override
	public String toString() {
		return getCause() + " " + super.toString();
	}
}
