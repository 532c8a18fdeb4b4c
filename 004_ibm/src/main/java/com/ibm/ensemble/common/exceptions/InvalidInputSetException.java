/*
 * Narrower InvalidInputParamException built from a message, so code that catches the parameter
 * exception also catches this one.
 */
package com.ibm.ensemble.common.exceptions;

public class InvalidInputSetException extends InvalidInputParamException {
	private static final long serialVersionUID = 7627509192717081423L;

	public InvalidInputSetException(String message) {
		super(message);
	}
}
