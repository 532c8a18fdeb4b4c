package com.ibm.ensemble.placementorchestrator.tasks;

/**
 * Thrown when a plan's validation fails in a way that should not happen, such as an ensemble ID
 * that was valid when the plan was computed.
 */
public class ValidationRuntimeException extends RuntimeException {
	private static final long serialVersionUID = 2315792816302544180L;

	public ValidationRuntimeException(Throwable cause) {
		super(cause);
	}
}
