/*
 * Stand-in for the management server platform's ResourceCollectionException: an invalid resource, property or collection change.
 */
package com.ibm.sysmgmt.resource.collection;

public class ResourceCollectionException extends Exception {

	private static final long serialVersionUID = 1L;

	public ResourceCollectionException(String message) {
		super(message);
	}

	public ResourceCollectionException(String message, Throwable cause) {
		super(message, cause);
	}

	public ResourceCollectionException(Throwable cause) {
		super(cause);
	}
}
