/*
 * Stand-in for the management server platform's IllegalParameter: a parameter the image manager does not accept.
 */
package com.ibm.director.im.common.exceptions;

public class IllegalParameter extends IMException {

	private static final long serialVersionUID = 1L;

	public IllegalParameter(String message) {
		super(message);
	}

	public IllegalParameter(String message, Throwable cause) {
		super(message, cause);
	}

	public IllegalParameter(Throwable cause) {
		super(cause);
	}
}
