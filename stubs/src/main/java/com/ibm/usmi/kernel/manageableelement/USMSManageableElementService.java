/*
 * Stand-in for the management server platform's kernel registry of manageable elements: a
 * registered element comes under management (the host's element service finds it), and a second
 * element under the same object id is refused.
 */
package com.ibm.usmi.kernel.manageableelement;

import java.util.Collections;

import com.ibm.usmi.services.manageableelement.DuplicateObjectIdException;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableelement.IRegistrationService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointFactory;

import hoststandin.CoreHostServices;
import hoststandin.HostElements;
import hoststandin.ManagedElement;

public class USMSManageableElementService implements IRegistrationService {

	private static final USMSManageableElementService INSTANCE = new USMSManageableElementService();

	public static USMSManageableElementService getInstance() {
		return INSTANCE;
	}

	private static HostElements elements() {
		return (HostElements) CoreHostServices.service(IManageableElementService.class);
	}

	public synchronized void registerElement(IManageableElement element, IManageableEndpointFactory factory)
			throws DuplicateObjectIdException {
		if (element == null) {
			return;
		}
		if (!elements().getByID(Collections.singletonList(element.getObjectID())).isEmpty()) {
			throw new DuplicateObjectIdException("object id " + element.getObjectID() + " is already registered");
		}
		elements().add((ManagedElement) element);
	}

	public void unregisterElement(IManageableElement element) {
		elements().remove(element.getObjectID());
	}
}
