package com.ibm.ensemble.common.exceptions;

import com.ibm.ensemble.common.handler.StepStatus;

/**
 * this base exception is to be used by all/any handlers to RM plan steps (pre-runtime)
 * 
 * 
 */
public class HandlerException extends PivotExecutionException {
	private static final long serialVersionUID = -6055125390912543279L;
	private String _handlerId;
	private String _description;
	private PivotException.ExecutionPoint _origin;
	private StepStatus _status;
	private Throwable _cause;

	/**
	 * @param handlerId
	 *            the current handler's Id
	 * @param origin
	 *            indicates at which point within the handler's execution the problem occurred
	 * @param status
	 *            the current step status
	 */
	public HandlerException(String handlerId, PivotException.ExecutionPoint origin, StepStatus status) {
		this(handlerId, origin, status, null, null);
	}

	/**
	 * @param handlerId
	 *            the current handler's Id
	 * @param origin
	 *            indicates at which point within the handler's execution the problem occurred
	 * @param status
	 *            the current step status
	 * @param description
	 *            the handler's description of what occurred
	 */
	public HandlerException(String handlerId, PivotException.ExecutionPoint origin, StepStatus status, String description) {
		this(handlerId, origin, status, description, null);
	}

	/**
	 * @param handlerId
	 *            the current handler's Id
	 * @param origin
	 *            indicates at which point within the handler's execution the problem occurred
	 * @param status
	 *            the current step status
	 * @param description
	 *            the handler's description of what occurred
	 * @param cause
	 *            the exception that triggered the step's failure
	 */
	public HandlerException(String handlerId, PivotException.ExecutionPoint origin, StepStatus status, String description, Throwable cause) {
		super(origin, cause);
		_handlerId = handlerId;
		_origin = origin;
		_status = status;
		_description = description;
		_cause = cause;
	}

	public String getHandlerId() {
		return _handlerId;
	}

	public ExecutionPoint getOrigin() {
		return _origin;
	}

	public StepStatus getStatus() {
		return _status;
	}

	public String getDescription() {
		return _description;
	}

	public Throwable getCause() {
		return _cause;
	}

	/**
	 * override to include the encapsulated exception
	 * 
	 */
	public String toString() {
		return "Handler: " + _handlerId + " notifies a problem: " + _description + " caused by exception: " + _cause;
	}
}
