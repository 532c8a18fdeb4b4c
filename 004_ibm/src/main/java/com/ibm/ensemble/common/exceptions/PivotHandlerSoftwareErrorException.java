package com.ibm.ensemble.common.exceptions;

/**
 * wrapper for exceptions that occur during recover/step/...
 * 
 *
 */
public class PivotHandlerSoftwareErrorException extends PivotSoftwareErrorException {
	/**
	 * Adds no state; the type marks a handler-side software error.
	 */
	private static final long serialVersionUID = 9113060229667842984L;
	
	public PivotHandlerSoftwareErrorException(Throwable cause) {
		super(cause);
	}

}
