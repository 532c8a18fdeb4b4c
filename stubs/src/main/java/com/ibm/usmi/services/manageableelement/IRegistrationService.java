/*
 * Stand-in for the management server platform's registration service: the manageable elements
 * that components register with the platform, by object id.
 */
package com.ibm.usmi.services.manageableelement;

import com.ibm.usmi.services.manageableendpoint.IManageableEndpointFactory;

public interface IRegistrationService {

	void registerElement(IManageableElement element, IManageableEndpointFactory factory) throws DuplicateObjectIdException;

	void unregisterElement(IManageableElement element);
}
