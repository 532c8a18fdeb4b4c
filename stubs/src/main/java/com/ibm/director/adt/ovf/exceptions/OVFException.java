/*
 * Stand-in for the management server platform's OVFException: the failure of an OVF document operation.
 */
package com.ibm.director.adt.ovf.exceptions;

public class OVFException extends Exception {

	private static final long serialVersionUID = 1L;

	public OVFException(String message) {
		super(message);
	}

	public OVFException(String message, Throwable cause) {
		super(message, cause);
	}

	public OVFException(Throwable cause) {
		super(cause);
	}
}
