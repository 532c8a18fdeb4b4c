/*
 * Unchecked PivotException subtype that carries only a caller-supplied message.
 */
package com.ibm.ensemble.common.exceptions;

public class InvalidInputParamException extends PivotException {
	private static final long serialVersionUID = 7627509192717081423L;

	public InvalidInputParamException(String message) {
		super(message);
	}
}
