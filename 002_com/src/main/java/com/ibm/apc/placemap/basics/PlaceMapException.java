package com.ibm.apc.placemap.basics;

/**
 * A placemap was asked to do something its contents do not allow.
 */
public class PlaceMapException extends Exception {

	private static final long serialVersionUID = -3160128893431066471L;

	public PlaceMapException(final String message) {
		super(message);
	}

	public PlaceMapException(final String message, final Throwable cause) {
		super(message, cause);
	}
}
