/*
 * Stand-in for the management server platform's IMException: the image manager's base exception.
 */
package com.ibm.director.im.common.exceptions;

public class IMException extends Exception {

	private static final long serialVersionUID = 1L;

	public IMException(String message) {
		super(message);
	}

	public IMException(String message, Throwable cause) {
		super(message, cause);
	}

	public IMException(Throwable cause) {
		super(cause);
	}
}
