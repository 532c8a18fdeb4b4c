package com.ibm.ensemble.common.exceptions;

/**
 * this takes care of any kind of unexpected problem. The rule is generally to supply descriptive string
 * message when possible as well as the current exception and cause.
 *
 *
 */
public class PivotSoftwareErrorException extends PivotException {

	private static final long serialVersionUID = 8576247019993505091L;
	public static final String MISSING_EXCEPTION = " Unexpected missing exception ";
	public static final String MISSING_COMPOSITE_EXCEPTION = " Unexpected missing composite exception ";
	public static final String UNEXPECTED = " Unexpected problem occurred ";

	
	public PivotSoftwareErrorException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public PivotSoftwareErrorException(Throwable cause) {
		// Passing "" keeps the message empty, whereas RuntimeException(Throwable) would copy
		// cause.toString() into it.
		super("", cause);
	}
	
	public PivotSoftwareErrorException(String message) {
		super(message);
	}
	
}
