/*
 * Stand-in for the management server platform's base factory of manageable endpoints: the host
 * sets the resource type it serves and the bundle that translates its labels, and hands it the
 * resource cache's changes to that type.
 */
package com.ibm.usmi.kernel.manageableendpoint;

import com.ibm.sysmgmt.resource.caching.ResourceCachingListener;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointFactory;

public abstract class DefaultManageableEndpointFactory implements IManageableEndpointFactory, ResourceCachingListener {

	protected String resourceBundleLocation;

	private String resourceType;

	/** Called by the host when it takes the factory into service. */
	public void initialize(String resourceType, String resourceBundleLocation) {
		this.resourceType = resourceType;
		this.resourceBundleLocation = resourceBundleLocation;
	}

	public String getResourceType() {
		return resourceType;
	}
}
