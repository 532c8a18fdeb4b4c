/*
 * Stand-in for the host engine's unknown-object error.
 */
package com.syrerio.twg.engine;

public class InvalidObjectIDException extends Exception {

	private static final long serialVersionUID = 1L;

	public InvalidObjectIDException(String message) {
		super(message);
	}
}
