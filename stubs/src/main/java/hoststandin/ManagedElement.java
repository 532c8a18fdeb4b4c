/*
 * Stand-in for the management server platform's managed systems: one element (a host, a virtual
 * server, a pool ...) with its properties and its relationships to other elements.
 */
package hoststandin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageablecomponent.IManageableComponent;
import com.ibm.usmi.services.manageableendpoint.IManageableEndpoint;
import com.syrerio.twg.engine.TWGManagedObject;

public class ManagedElement extends TWGManagedObject implements IManageableEndpoint, IManageableComponent {

	private final String guid;
	private final String resourceType;
	private final Map<String, Property> properties = new ConcurrentHashMap<String, Property>();
	/** Relationships from this element: each is {relationship type, the related element}. */
	private final List<Object[]> related = new CopyOnWriteArrayList<Object[]>();

	public ManagedElement(long oid, String guid, String resourceType) {
		super(oid);
		this.guid = guid;
		this.resourceType = resourceType;
	}

	public long getObjectID() {
		return ObjectID();
	}

	public String getGUID() {
		return guid;
	}

	public String getResourceType() {
		return resourceType;
	}

	public List<String> getPropertyIDList() {
		return new ArrayList<String>(properties.keySet());
	}

	public Property getProperty(String name, Locale locale) {
		return properties.get(name);
	}

	public void setProperty(Property property) {
		properties.put(property.getName(), property);
	}

	/** Relates this element to another, e.g. a host "hosts" a virtual server. */
	public void relate(String relationshipType, ManagedElement other) {
		related.add(new Object[] { relationshipType, other });
	}

	public List<IManageableComponent> getRelatedComponents(List<String> relationshipTypes, List<String> resourceTypes) {
		List<IManageableComponent> found = new ArrayList<IManageableComponent>();
		for (Object[] relation : related) {
			ManagedElement other = (ManagedElement) relation[1];
			if ((relationshipTypes == null || relationshipTypes.contains(relation[0]))
					&& (resourceTypes == null || resourceTypes.contains(other.getResourceType()))) {
				found.add(other);
			}
		}
		return found;
	}

	public String toString() {
		return resourceType + " " + getObjectID() + " " + properties.values();
	}
}
