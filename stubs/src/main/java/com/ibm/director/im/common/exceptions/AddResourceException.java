/*
 * Stand-in for the management server platform's AddResourceException: a resource or relationship that could not be stored.
 */
package com.ibm.director.im.common.exceptions;

public class AddResourceException extends IMException {

	private static final long serialVersionUID = 1L;

	public AddResourceException(String message) {
		super(message);
	}

	public AddResourceException(String message, Throwable cause) {
		super(message, cause);
	}

	public AddResourceException(Throwable cause) {
		super(cause);
	}
}
