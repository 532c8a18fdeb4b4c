/*
 * Stand-in for the image manager's resource-cache wrapper: a query that reports a cache failure
 * as a missing resource.
 */
package com.ibm.director.im.common.dcm;

import com.ibm.director.im.common.exceptions.ResourceNotFoundException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

import hoststandin.CoreHostServices;

public class ResCachingWrapper {

	public static ResourceInstance[] getResources(ResourceListCriteria criteria) throws ResourceNotFoundException {
		try {
			return CoreHostServices.service(ResourceCachingService.class).getResources(criteria);
		} catch (ResourceCachingException e) {
			throw new ResourceNotFoundException(e);
		}
	}

	/** The resources related to this one through the relationship, of the given type. */
	static ResourceInstance[] getRelated(ResourceInstance resource, String relationshipType, String resourceType)
			throws ResourceNotFoundException {
		try {
			return CoreHostServices.service(ResourceCachingService.class)
					.getRelatedResources(resource.getResourceReference(), relationshipType, resourceType);
		} catch (ResourceCachingException e) {
			throw new ResourceNotFoundException(e);
		}
	}

	/** The one resource related to this one, or ResourceNotFoundException. */
	static ResourceInstance getOneRelated(ResourceInstance resource, String relationshipType, String resourceType)
			throws ResourceNotFoundException {
		ResourceInstance[] related = getRelated(resource, relationshipType, resourceType);
		if (related == null || related.length == 0) {
			throw new ResourceNotFoundException("no " + resourceType + " related to " + resource.getResourceId()
					+ " by " + relationshipType);
		}
		return related[0];
	}
}
