/*
 * Stand-in for the management server platform's base manageable endpoint: a managed element
 * backed by one resource of the resource cache. Its properties are the resource's, changes are
 * written back to the cache, its related components are the elements of the cache's related
 * resources, and deleting it removes its resource.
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
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointFactory;

import hoststandin.CoreHostServices;
import hoststandin.HostResources;
import hoststandin.ManagedElement;

public class DefaultManageableEndpoint extends ManagedElement {

	private final ResourceInstance resource;

	public DefaultManageableEndpoint(ResourceInstance resource, String[] imageURLs, String resourceBundleLocation,
			IManageableEndpointFactory factory) {
		super(Long.parseLong(resource.getProperty("OID").getValue()), resource.getResourceId(), resource.getResourceType());
		this.resource = resource;
		// every element of the platform tells whether it may be deleted and how far it may be accessed
		if (resource.getProperty("IsDeleteable") == null) {
			resource.setProperty(new Property("IsDeleteable", "true", 1));
		}
		if (resource.getProperty("AccessState") == null) {
			resource.setProperty(new Property("AccessState", "Unknown", 1));
		}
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
		try {
			for (String relationshipType : relationshipTypes) {
				for (String resourceType : resourceTypes) {
					for (ResourceReference related : cache.getRelatedReferences(resource.getResourceReference(), relationshipType, resourceType)) {
						for (IManageableElement element : elements.getByGUID(related.getResourceId())) {
							result.add((IManageableComponent) element);
						}
					}
				}
			}
		} catch (ResourceCachingException e) {
			throw new IllegalStateException(e);
		}
		return result;
	}

	public void delete() {
		super.delete();
		((HostResources) CoreHostServices.service(ResourceCachingService.class)).remove(resource.getResourceReference());
	}
}
