/*
 * Stand-in for the management server platform's ResourceCollectionException: an invalid resource, property or collection change.
 * Unchecked here: the resource model of this stand-in never raises it, and the server core catches it around calls that the host declares it for.
 */
package com.ibm.sysmgmt.resource.collection;

public class ResourceCollectionException extends RuntimeException {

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
