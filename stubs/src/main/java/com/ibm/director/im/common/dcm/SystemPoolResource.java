/*
 * Stand-in for the image manager's system-pool resource helper: a pool's resource and the hosts
 * it federates.
 */
package com.ibm.director.im.common.dcm;

import com.ibm.director.im.common.exceptions.ResourceNotFoundException;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;

public class SystemPoolResource {

	public static ResourceInstance getResource(long poolOid) throws ResourceNotFoundException {
		return ResourceManager.getResource("SystemPool", poolOid);
	}

	public static ResourceInstance getSystemPoolResource(long poolOid) throws ResourceNotFoundException {
		return getResource(poolOid);
	}

	public static ResourceInstance[] getRelatedHosts(ResourceInstance pool) throws ResourceNotFoundException {
		return ResCachingWrapper.getRelated(pool, "federates", "Server");
	}
}
