/*
 * Unchecked exception for security-advisor failures; its four constructors pass message and cause
 * straight to RuntimeException, so callers need not declare it.
 */
package com.ibm.ensemble.common.securityadvisor.pubint;

public class SecurityAdvisorException extends RuntimeException {

	private static final long serialVersionUID = -4374446830582999513L;

	public SecurityAdvisorException() {
		super();
	}

	public SecurityAdvisorException(String message) {
		super(message);
	}

	public SecurityAdvisorException(Throwable cause) {
		super(cause);
	}

	public SecurityAdvisorException(String message, Throwable cause) {
		super(message, cause);
	}
}
