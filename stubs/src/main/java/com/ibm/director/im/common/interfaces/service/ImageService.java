/*
 * Stand-in for the image manager's service.
 */
package com.ibm.director.im.common.interfaces.service;

import java.util.List;

import com.ibm.director.im.common.IMEnvironment;
import com.ibm.director.im.common.customization.CustomizationCollection;

public interface ImageService {

	/** Deploys a virtual appliance onto a host, once per customization; returns the new servers' object ids. */
	List<Long> deployNew(Long virtualApplianceOid, long hostOid, List<CustomizationCollection> customizations,
			IMEnvironment environment) throws Exception;
}
