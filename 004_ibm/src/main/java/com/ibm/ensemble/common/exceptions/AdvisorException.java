/*
 * Unchecked PivotException subtype built either from a message or by wrapping an underlying cause.
 */
package com.ibm.ensemble.common.exceptions;

public class AdvisorException extends PivotException {
	private static final long serialVersionUID = -8051395304720408927L;

	public AdvisorException(String message) {
		super(message);
	}
	
	public AdvisorException(Throwable cause) {
		super(cause);
	}
}
