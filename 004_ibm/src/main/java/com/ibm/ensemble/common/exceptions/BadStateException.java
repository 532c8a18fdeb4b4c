package com.ibm.ensemble.common.exceptions;

/**
 * Thrown when a virtual server cannot be moved to the asked state from the state it is in.
 */
public class BadStateException extends PivotException {
	private static final long serialVersionUID = 3034566381924580347L;

	public BadStateException(String message) {
		super(message);
	}
}
