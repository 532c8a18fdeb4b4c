/*
 * Stand-in for the management server platform's CTSException: a failure of the credential service.
 */
package com.ibm.usmi.server.security.cts.services;

public class CTSException extends Exception {

	private static final long serialVersionUID = 1L;

	public CTSException(String message) {
		super(message);
	}

	public CTSException(String message, Throwable cause) {
		super(message, cause);
	}

	public CTSException(Throwable cause) {
		super(cause);
	}
}
