/*
 * Stand-in for the image manager's server resource helper: the virtual servers that a host hosts.
 */
package com.ibm.director.im.common.dcm;

import com.ibm.director.im.common.exceptions.ResourceNotFoundException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.ResourceReference;

import hoststandin.CoreHostServices;

public class ServerResource {

	public static ResourceReference[] getVirtualServers(long hostOid) throws ResourceNotFoundException {
		ResourceReference host = ResourceManager.getResource("Server", hostOid).getResourceReference();
		try {
			return CoreHostServices.service(ResourceCachingService.class).getRelatedReferences(host, "hosts", "Server");
		} catch (ResourceCachingException e) {
			throw new ResourceNotFoundException(e);
		}
	}
}
