/*
 * Stand-in for the image manager's resource-collection wrapper: gathers resources and
 * relationships, and hands them to the host's resource cache in one update on submit.
 */
package com.ibm.director.im.common.dcm;

import com.ibm.director.im.common.exceptions.AddResourceException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.RelationshipInstance;
import com.ibm.sysmgmt.resource.collection.ResourceCollection;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;

import hoststandin.CoreHostServices;

public class ResCollectionWrapper {

	private ResourceCollection collection = new ResourceCollection();

	public void addResource(ResourceInstance resource) {
		collection.addResourceInstance(resource.getResourceType(), resource);
	}

	public void addRelationship(ResourceInstance source, ResourceInstance target, String relationshipType) {
		collection.addRelationshipInstance(relationshipType, new RelationshipInstance(source.getResourceReference(), relationshipType,
				target.getResourceReference()));
	}

	public void submit() throws AddResourceException {
		try {
			CoreHostServices.service(ResourceCachingService.class).updateResourceCollection(collection);
		} catch (ResourceCachingException e) {
			throw new AddResourceException(e);
		}
		collection = new ResourceCollection();
	}
}
