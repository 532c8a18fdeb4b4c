/*
 * Stand-in for the platform's manageable-element service.
 */
package com.ibm.usmi.services.manageableelement;

import java.util.List;

import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;

public interface IManageableElementService {

	List<IManageableElement> getByID(List<Long> ids);

	List<IManageableElement> getByGUID(String guid);

	List<IManageableElement> getByProperty(Property property);

	List<IManageableElement> getByCriteria(ResourceCollectionCriteria criteria);

	void notifyPropertiesChanged(IManageableElement element, String[] propertyNames);

	void registerNotificationListener(IManageableElementListener listener, ResourceCollectionCriteria criteria);

	void unregisterNotificationListener(IManageableElementListener listener);
}
