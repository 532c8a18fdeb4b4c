/*
 * Stand-in for the management server platform's base manageable endpoint: a manageable element
 * backed by one resource of the resource cache. Property changes are written back to the cache,
 * and related components are the cache's related resources.
 */
package com.ibm.usmi.kernel.manageableendpoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceReference;
import com.ibm.usmi.services.manageablecomponent.IManageableComponent;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointFactory;

import hoststandin.CoreHostServices;

public class DefaultManageableEndpoint implements IManageableEndpoint {

	private final ResourceInstance resource;
	private final IManageableEndpointFactory factory;

	public DefaultManageableEndpoint(ResourceInstance resource, String[] imageURLs, String resourceBundleLocation,
			IManageableEndpointFactory factory) {
		this.resource = resource;
		this.factory = factory;
	}

	public long getObjectID() {
		return Long.parseLong(resource.getProperty("OID").getValue());
	}

	public String getGUID() {
		return resource.getResourceId();
	}

	public String getResourceType() {
		return resource.getResourceType();
	}

	public List<String> getPropertyIDList() {
		return resource.getPropertyNames();
	}

	public Property getProperty(String name, Locale locale) {
		return resource.getProperty(name);
	}

	public void setProperty(Property property) {
		resource.setProperty(property);
		try {
			CoreHostServices.service(ResourceCachingService.class).changeResource(resource);
		} catch (ResourceCachingException e) {
			throw new IllegalStateException(e);
		}
	}

	public void setOperatingState(int operatingState) {
		setOperatingStateProperty(operatingState);
	}

	protected void setOperatingStateProperty(int operatingState) {
		setProperty(new Property("OperatingState", Integer.valueOf(operatingState), 10));
	}

	public List<IManageableComponent> getRelatedComponents(List<String> relationshipTypes, List<String> resourceTypes) {
		List<IManageableComponent> result = new ArrayList<IManageableComponent>();
		ResourceCachingService cache = CoreHostServices.service(ResourceCachingService.class);
		IManageableElementService elements = CoreHostServices.service(IManageableElementService.class);
		ResourceReference self = new ResourceReference(null, getGUID(), getResourceType());
		try {
			for (String relationshipType : relationshipTypes) {
				for (String resourceType : resourceTypes) {
					for (ResourceReference related : cache.getRelatedReferences(self, relationshipType, resourceType)) {
						result.addAll(elements.getByGUID(related.getResourceId()));
					}
				}
			}
		} catch (ResourceCachingException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	public String toString() {
		return factory.getResourceType() + " endpoint " + resource;
	}
}
