/*
 * Stand-in for the management server platform's MessageException: a failure raised with a message by a platform utility.
 */
package com.ibm.sysmgmt.utils;

public class MessageException extends Exception {

	private static final long serialVersionUID = 1L;

	public MessageException(String message) {
		super(message);
	}

	public MessageException(String message, Throwable cause) {
		super(message, cause);
	}

	public MessageException(Throwable cause) {
		super(cause);
	}
}
