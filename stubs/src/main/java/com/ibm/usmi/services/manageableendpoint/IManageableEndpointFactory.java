/*
 * Stand-in for the management server platform's factory of manageable endpoints of one resource
 * type.
 */
package com.ibm.usmi.services.manageableendpoint;

public interface IManageableEndpointFactory {

	/** The resource type whose endpoints this factory makes. */
	String getResourceType();
}
