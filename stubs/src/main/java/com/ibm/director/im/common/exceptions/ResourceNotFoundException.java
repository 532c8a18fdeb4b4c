/*
 * Stand-in for the management server platform's ResourceNotFoundException: a resource that is not in the resource cache.
 */
package com.ibm.director.im.common.exceptions;

public class ResourceNotFoundException extends IMException {

	private static final long serialVersionUID = 1L;

	public ResourceNotFoundException(String message) {
		super(message);
	}

	public ResourceNotFoundException(String message, Throwable cause) {
		super(message, cause);
	}

	public ResourceNotFoundException(Throwable cause) {
		super(cause);
	}
}
