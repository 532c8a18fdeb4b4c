/*
 * Stand-in for the platform's manageable element.
 */
package com.ibm.usmi.services.manageableelement;

import java.util.List;
import java.util.Locale;

import com.ibm.sysmgmt.resource.collection.Property;

public interface IManageableElement {

	long getObjectID();

	String getGUID();

	String getResourceType();

	List<String> getPropertyIDList();

	Property getProperty(String name, Locale locale);

	void setProperty(Property property);
}
