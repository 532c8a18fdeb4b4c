/*
 * Stand-in for the image manager's resource helper: looks resources and their manageable elements
 * up in the host's resource cache by object id.
 */
package com.ibm.director.im.common.dcm;

import java.util.Collections;
import java.util.List;

import com.ibm.director.im.common.exceptions.ResourceNotFoundException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementService;

import hoststandin.CoreHostServices;

public class ResourceManager {

	/** The resource of any type with this object id. */
	public static ResourceInstance getResource(Long oid) throws ResourceNotFoundException {
		return getResource(null, oid);
	}

	static ResourceInstance getResource(String type, Long oid) throws ResourceNotFoundException {
		try {
			ResourceInstance[] found = CoreHostServices.service(ResourceCachingService.class)
					.getResources(new ResourceListCriteria(type, null, "OID == " + oid));
			if (found == null || found.length == 0) {
				throw new ResourceNotFoundException("no resource" + (type == null ? "" : " of type " + type) + " with OID " + oid);
			}
			return found[0];
		} catch (ResourceCachingException e) {
			throw new ResourceNotFoundException(e);
		}
	}

	/** The value of the named property as text; the empty string when the resource lacks it. */
	public static String getProperty(ResourceInstance resource, String name) {
		Property property = resource.getProperty(name);
		if (property == null) {
			property = resource.getProperty(Character.toUpperCase(name.charAt(0)) + name.substring(1));
		}
		return property == null || property.getValue() == null ? "" : property.getValue();
	}

	public static IManageableElement getManageableElement(String type, long oid) throws ResourceNotFoundException {
		return getManageableElement(getResource(type, oid));
	}

	public static IManageableElement getManageableElement(ResourceInstance resource) throws ResourceNotFoundException {
		long oid = Long.parseLong(resource.getProperty("OID").getValue());
		List<IManageableElement> elements = CoreHostServices.service(IManageableElementService.class)
				.getByID(Collections.singletonList(oid));
		if (elements == null || elements.isEmpty()) {
			throw new ResourceNotFoundException("no manageable element with OID " + oid);
		}
		return elements.get(0);
	}
}
