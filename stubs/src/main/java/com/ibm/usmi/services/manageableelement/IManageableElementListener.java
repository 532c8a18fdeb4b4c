/*
 * Stand-in for the platform's manageable-element listener.
 */
package com.ibm.usmi.services.manageableelement;

public interface IManageableElementListener {

	void manageableElementCreated(ManageableElementEvent event);

	void manageableElementDeleted(ManageableElementEvent event);

	void manageableElementPropertiesChanged(ManageableElementEvent event);
}
