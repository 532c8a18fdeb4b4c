/*
 * Unchecked IllegalStateException that ServicesFactory throws when a service cannot be loaded.
 */
package com.ibm.ensemble.common.services.exception;

public class ServiceNotAvailableException extends IllegalStateException {

	private static final long serialVersionUID = 1L;
	
	public ServiceNotAvailableException(String pMessage) {
		super(pMessage);
	}

}
