/*
 * Unchecked PivotException subtype made from either a message or a wrapped cause.
 */
package com.ibm.ensemble.common.exceptions;

public class OVFParseException extends PivotException {
	
	private static final long serialVersionUID = 784979612991779527L;

	public OVFParseException(String message) {
		super(message);
	}
	
	public OVFParseException(Throwable cause) {
		super(cause);
	}
}
