/*
 * Stand-in for the management server platform's DeployException: a refused or failed deployment.
 */
package com.ibm.director.im.common.exceptions;

public class DeployException extends IMException {

	private static final long serialVersionUID = 1L;

	public DeployException(String message) {
		super(message);
	}

	public DeployException(String message, Throwable cause) {
		super(message, cause);
	}

	public DeployException(Throwable cause) {
		super(cause);
	}
}
