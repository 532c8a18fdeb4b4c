/*
 * Stand-in for the resource caching service (the platform's store of resources and relationships).
 */
package com.ibm.sysmgmt.resource.caching;

import com.ibm.sysmgmt.resource.collection.ResourceCollection;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceReference;

public interface ResourceCachingService {

	ResourceInstance getResource(ResourceReference reference) throws ResourceCachingException;

	ResourceReference getResourceReference(ResourceReference reference) throws ResourceCachingException;

	ResourceInstance[] getResources(ResourceListCriteria criteria) throws ResourceCachingException;

	ResourceReference[] getResourceReferences(ResourceListCriteria criteria) throws ResourceCachingException;

	ResourceInstance[] getRelatedResources(ResourceReference reference, String relationshipType, String resourceType)
			throws ResourceCachingException;

	ResourceReference[] getRelatedReferences(ResourceReference reference, String relationshipType, String resourceType)
			throws ResourceCachingException;

	void changeResource(ResourceInstance resource) throws ResourceCachingException;

	void updateResourceCollection(ResourceCollection collection) throws ResourceCachingException;

	void registerListener(ResourceCachingListener listener, ResourceListCriteria criteria, int events)
			throws ResourceCachingException;

	void deregisterListener(ResourceCachingListener listener) throws ResourceCachingException;
}
