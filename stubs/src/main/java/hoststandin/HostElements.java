/*
 * Stand-in for the management server platform's inventory: the manageable-element service over the systems known to this host, with change notices to the
 * listeners that asked for a system's resource type.
 */
package hoststandin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementListener;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableelement.ManageableElementEvent;
import com.ibm.usmi.services.manageableelement.ManageableElementEvent.EventType;

public class HostElements implements IManageableElementService {

	private final Map<Long, ManagedElement> elements = new ConcurrentHashMap<Long, ManagedElement>();
	private final Map<IManageableElementListener, ResourceCollectionCriteria> listeners =
			new ConcurrentHashMap<IManageableElementListener, ResourceCollectionCriteria>();

	/** A system comes under management. */
	public void add(ManagedElement element) {
		elements.put(element.getObjectID(), element);
		notify(element, EventType.CREATED_EVENT, null);
	}

	/** A system leaves management. */
	public void remove(long oid) {
		ManagedElement element = elements.remove(oid);
		if (element != null) {
			notify(element, EventType.DELETED_EVENT, null);
		}
	}

	public List<IManageableElement> getByID(List<Long> ids) {
		List<IManageableElement> found = new ArrayList<IManageableElement>();
		for (Long id : ids) {
			ManagedElement element = elements.get(id);
			if (element != null) {
				found.add(element);
			}
		}
		return found;
	}

	public List<IManageableElement> getByGUID(String guid) {
		List<IManageableElement> found = new ArrayList<IManageableElement>();
		for (ManagedElement element : elements.values()) {
			if (element.getGUID().equals(guid)) {
				found.add(element);
			}
		}
		return found;
	}

	public List<IManageableElement> getByProperty(Property property) {
		List<IManageableElement> found = new ArrayList<IManageableElement>();
		for (ManagedElement element : elements.values()) {
			Property own = element.getProperty(property.getName(), null);
			if (own != null && String.valueOf(own.getValue()).equals(String.valueOf(property.getValue()))) {
				found.add(element);
			}
		}
		return found;
	}

	public List<IManageableElement> getByCriteria(ResourceCollectionCriteria criteria) {
		List<IManageableElement> found = new ArrayList<IManageableElement>();
		for (ManagedElement element : elements.values()) {
			if (matches(criteria, element)) {
				found.add(element);
			}
		}
		return found;
	}

	private static boolean matches(ResourceCollectionCriteria criteria, IManageableElement element) {
		if (criteria == null || criteria.getResourceListCriteria().isEmpty()) {
			return true;
		}
		for (ResourceListCriteria list : criteria.getResourceListCriteria()) {
			if (element.getResourceType().equals(list.getResourceType())) {
				return true;
			}
		}
		return false;
	}

	public void notifyPropertiesChanged(IManageableElement element, String[] propertyNames) {
		notify(element, EventType.PROP_CHANGE_EVENT, propertyNames);
	}

	private void notify(IManageableElement element, EventType type, String[] propertyNames) {
		ManageableElementEvent event = new ManageableElementEvent(element, type, propertyNames);
		for (Map.Entry<IManageableElementListener, ResourceCollectionCriteria> entry : listeners.entrySet()) {
			if (!matches(entry.getValue(), element)) {
				continue;
			}
			if (type == EventType.CREATED_EVENT) {
				entry.getKey().manageableElementCreated(event);
			} else if (type == EventType.DELETED_EVENT) {
				entry.getKey().manageableElementDeleted(event);
			} else {
				entry.getKey().manageableElementPropertiesChanged(event);
			}
		}
	}

	public void registerNotificationListener(IManageableElementListener listener, ResourceCollectionCriteria criteria) {
		listeners.put(listener, criteria != null ? criteria : new ResourceCollectionCriteria());
	}

	public void unregisterNotificationListener(IManageableElementListener listener) {
		listeners.remove(listener);
	}
}
