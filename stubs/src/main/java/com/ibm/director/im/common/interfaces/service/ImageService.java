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

	/** The query for the virtual appliances that can be deployed. */
	com.ibm.sysmgmt.resource.collection.ResourceListCriteria getVirtualAppliancesCriteria();

	CustomizationCollection getDeployNewCustomization(Long virtualApplianceOid, Long hostOid,
			CustomizationCollection customization, IMEnvironment environment)
			throws com.ibm.director.im.common.exceptions.DeployException;

	void validateDeployNew(Long virtualApplianceOid, Long hostOid, int numberToDeploy,
			CustomizationCollection customization, IMEnvironment environment)
			throws com.ibm.director.im.common.exceptions.IMException;

	/** The OVF document of a virtual appliance. */
	String exportOVFXML(Long virtualApplianceOid) throws Exception;
}
