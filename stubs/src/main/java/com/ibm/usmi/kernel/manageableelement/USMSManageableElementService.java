/*
 * Stand-in for the management server platform's kernel registry of manageable elements: each
 * registered element is held under its object id, and a second element under the same id is
 * refused.
 */
package com.ibm.usmi.kernel.manageableelement;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ibm.usmi.services.manageableelement.DuplicateObjectIdException;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IRegistrationService;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpointFactory;

public class USMSManageableElementService implements IRegistrationService {

	private static final USMSManageableElementService INSTANCE = new USMSManageableElementService();

	private final Map<Long, IManageableElement> elements = new ConcurrentHashMap<Long, IManageableElement>();

	public static USMSManageableElementService getInstance() {
		return INSTANCE;
	}

	public void registerElement(IManageableElement element, IManageableEndpointFactory factory) throws DuplicateObjectIdException {
		if (element == null) {
			return;
		}
		if (elements.putIfAbsent(element.getObjectID(), element) != null) {
			throw new DuplicateObjectIdException("object id " + element.getObjectID() + " is already registered");
		}
	}

	public void unregisterElement(IManageableElement element) {
		elements.remove(element.getObjectID());
	}

}
