/*
 * Stand-in for the storage virtualization service's error.
 */
package com.ibm.director.services.storage.virtualization;

public class SVSException extends Exception {

	private static final long serialVersionUID = 1L;

	public SVSException(String message) {
		super(message);
	}
}
