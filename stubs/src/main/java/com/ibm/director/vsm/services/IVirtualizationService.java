/*
 * Stand-in for the virtualization manager's service.
 */
package com.ibm.director.vsm.services;

import java.util.List;
import java.util.Locale;

import com.ibm.director.vsm.common.capabilities.ParameterList;
import com.ibm.sysmgmt.resource.collection.Property;

public interface IVirtualizationService {

	/** Runs a numbered platform command against a system; returns the properties it answers with. */
	List<Property> runCommand(int command, long oid, List<Property> properties, Object extension, Locale locale, int timeout)
			throws Exception;

	/** The extended properties (property groups) of a system. */
	ParameterList getExtendedProperties(long oid, ParameterList groups, Locale locale, int timeout) throws Exception;
}
