/*
 * A checked exception, so callers must catch or declare it; its constructors pass a message, a
 * cause or both to Exception.
 */
package com.ibm.apc.helpers.exceptions;

/**
 * A failure in the placement controller.
 */
public class APCException extends Exception {

	private static final long serialVersionUID = 1L;

	public APCException(String message) {
		super(message);
	}

	public APCException(Throwable cause) {
		super(cause);
	}

	public APCException(String message, Throwable cause) {
		super(message, cause);
	}
}
