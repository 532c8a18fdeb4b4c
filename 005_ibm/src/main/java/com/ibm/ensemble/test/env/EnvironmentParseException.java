package com.ibm.ensemble.test.env;

/**
 * Thrown when an environment file cannot be read into an EnvironmentSetting.
 */
public class EnvironmentParseException extends Exception {

	private static final long serialVersionUID = 1L;

	public EnvironmentParseException(String message) {
		super(message);
	}

	public EnvironmentParseException(String message, Throwable cause) {
		super(message, cause);
	}
}
