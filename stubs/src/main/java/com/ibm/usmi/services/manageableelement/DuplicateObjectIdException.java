/*
 * Stand-in for the management server platform's DuplicateObjectIdException: a manageable element registered twice under one object id.
 */
package com.ibm.usmi.services.manageableelement;

public class DuplicateObjectIdException extends Exception {

	private static final long serialVersionUID = 1L;

	public DuplicateObjectIdException(String message) {
		super(message);
	}

	public DuplicateObjectIdException(String message, Throwable cause) {
		super(message, cause);
	}

	public DuplicateObjectIdException(Throwable cause) {
		super(cause);
	}
}
