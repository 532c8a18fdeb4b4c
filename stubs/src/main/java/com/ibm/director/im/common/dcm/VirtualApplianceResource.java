/*
 * Stand-in for the image manager's virtual appliance helper: an appliance's resource and the
 * software image it was assimilated from.
 */
package com.ibm.director.im.common.dcm;

import com.ibm.director.im.common.exceptions.ResourceNotFoundException;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;

public class VirtualApplianceResource {

	public static ResourceInstance getVirtualAppliance(Long oid) throws ResourceNotFoundException {
		return ResourceManager.getResource("VirtualAppliance", oid);
	}

	public static ResourceInstance getAssimilatedImage(ResourceInstance appliance) throws ResourceNotFoundException {
		return ResCachingWrapper.getOneRelated(appliance, "assimilates", "SoftwareImage");
	}
}
