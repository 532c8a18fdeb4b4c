package com.ibm.ensemble.common.exceptions;

import com.ibm.ensemble.common.handler.StepStatus;

/**
 * this exception is to be used by all/any handlers to RM plan steps when a software problem
 * is found. This exception is typically (at least) a HandlerException
 * encapsulating a RuntimeException.
 * 
 * 
 */
public class HandlerSoftwareException extends HandlerException {

	private static final long serialVersionUID = 1480401287870504783L;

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
	public HandlerSoftwareException(String handlerId, ExecutionPoint origin, StepStatus status, String description, Throwable cause) {
		super(handlerId, origin, status, description, cause);
	}
}
