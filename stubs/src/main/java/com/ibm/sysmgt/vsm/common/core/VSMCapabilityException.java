/*
 * Stand-in for the management server platform's VSMCapabilityException: a virtualization capability that cannot be read or set.
 */
package com.ibm.sysmgt.vsm.common.core;

public class VSMCapabilityException extends Exception {

	private static final long serialVersionUID = 1L;

	public VSMCapabilityException(String message) {
		super(message);
	}

	public VSMCapabilityException(String message, Throwable cause) {
		super(message, cause);
	}

	public VSMCapabilityException(Throwable cause) {
		super(cause);
	}
}
