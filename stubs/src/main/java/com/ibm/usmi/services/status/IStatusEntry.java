/*
 * Stand-in for the management server platform's status entry: one status set raised for one
 * manageable element.
 */
package com.ibm.usmi.services.status;

import java.util.Locale;

import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;

public interface IStatusEntry {

	String getEntryId();

	/** The object id of the element the entry is raised for. */
	long getID();

	IManageableElement getManageableElement();

	IManageableEndpoint getManageableEndPoint();

	IStatusSet getStatusSet();

	IStatusCategory getStatusCategory();

	String getDetailsKey();

	String getDetails(Locale locale);
}
