/*
 * Checked exception that VSPLoggerConfig throws when a logging configuration resource or file
 * cannot be opened, or LogManager cannot read it.
 */
package com.ibm.vespa.util.logging;

public class VSPLoggingConfigurationException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Leaves both message and cause null.
	 */
	public VSPLoggingConfigurationException() {
	}

	public VSPLoggingConfigurationException(String message) {
		super(message);
	}

	public VSPLoggingConfigurationException(String message, Throwable cause) {
		super(message, cause);
	}

	public VSPLoggingConfigurationException(Throwable cause) {
		super(cause);
	}

}
