package com.ibm.vespa.util.main;

/**
 * A program's arguments are declared or given wrongly.
 */
public class VSPArgumentException extends Exception {

	private static final long serialVersionUID = 1L;

	public VSPArgumentException(String message) {
		super(message);
	}

	public VSPArgumentException(String message, Throwable cause) {
		super(message, cause);
	}
}
