/*
 * Stand-in for the management server platform's resource caching service: an in-memory store of
 * resources and their relationships, searched by resource lists and filters, with change notices
 * to its listeners.
 */
package hoststandin;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingListener;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.RelationshipInstance;
import com.ibm.sysmgmt.resource.collection.RelationshipListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceCollection;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceReference;

public class HostResources implements ResourceCachingService {

	private final Map<String, ResourceInstance> resources = new ConcurrentHashMap<String, ResourceInstance>();
	private final List<RelationshipInstance> relationships = new CopyOnWriteArrayList<RelationshipInstance>();
	private final Map<ResourceCachingListener, ResourceListCriteria> listeners =
			new ConcurrentHashMap<ResourceCachingListener, ResourceListCriteria>();

	/** A resource appears (or is replaced). */
	public void add(ResourceInstance resource) {
		ResourceInstance old = resources.put(resource.getResourceId(), resource);
		for (Map.Entry<ResourceCachingListener, ResourceListCriteria> entry : listeners.entrySet()) {
			if (matches(entry.getValue(), resource)) {
				if (old == null) {
					entry.getKey().resourcesAdded(new ResourceInstance[] { resource });
				} else {
					entry.getKey().resourcesChanged(new ResourceInstance[] { old }, new ResourceInstance[] { resource });
				}
			}
		}
	}

	/** Two resources become related, e.g. a server "hosts" a virtual server. */
	public void relate(ResourceReference source, String relationshipType, ResourceReference target) {
		relate(new RelationshipInstance(source, relationshipType, target));
	}

	private void relate(RelationshipInstance relationship) {
		relationships.add(relationship);
		for (ResourceCachingListener listener : listeners.keySet()) {
			listener.relationshipsAdded(new RelationshipInstance[] { relationship });
		}
	}

	public ResourceInstance getResource(ResourceReference reference) throws ResourceCachingException {
		ResourceInstance resource = resources.get(reference.getResourceId());
		if (resource == null) {
			throw new ResourceCachingException("no resource " + reference);
		}
		return resource;
	}

	public ResourceReference getResourceReference(ResourceReference reference) throws ResourceCachingException {
		return getResource(reference).getResourceReference();
	}

	public ResourceInstance[] getResources(ResourceListCriteria criteria) {
		List<ResourceInstance> found = new ArrayList<ResourceInstance>();
		for (ResourceInstance resource : resources.values()) {
			if (matches(criteria, resource)) {
				found.add(resource);
			}
		}
		return found.toArray(new ResourceInstance[found.size()]);
	}

	public ResourceReference[] getResourceReferences(ResourceListCriteria criteria) {
		return references(getResources(criteria));
	}

	public ResourceInstance[] getRelatedResources(ResourceReference reference, String relationshipType, String resourceType) {
		List<ResourceInstance> found = new ArrayList<ResourceInstance>();
		for (RelationshipInstance relationship : relationships) {
			ResourceReference other = null;
			if (relationship.getSource().equals(reference)) {
				other = relationship.getTarget();
			} else if (relationship.getTarget().equals(reference)) {
				other = relationship.getSource();
			}
			ResourceInstance resource = other == null ? null : resources.get(other.getResourceId());
			if (resource != null && relationship.getRelationshipType().equals(relationshipType)
					&& (resourceType == null || resourceType.equals(resource.getResourceType()))) {
				found.add(resource);
			}
		}
		return found.toArray(new ResourceInstance[found.size()]);
	}

	public ResourceReference[] getRelatedReferences(ResourceReference reference, String relationshipType, String resourceType) {
		return references(getRelatedResources(reference, relationshipType, resourceType));
	}

	private static ResourceReference[] references(ResourceInstance[] found) {
		ResourceReference[] references = new ResourceReference[found.length];
		for (int i = 0; i < found.length; i++) {
			ResourceReference own = found[i].getResourceReference();
			references[i] = new ResourceReference(own.getResourceName(), own.getResourceId(), own.getResourceType(), oid(found[i]));
		}
		return references;
	}

	public void changeResource(ResourceInstance resource) throws ResourceCachingException {
		getResource(resource.getResourceReference());
		add(resource);
	}

	public void updateResourceCollection(ResourceCollection collection) throws ResourceCachingException {
		for (ResourceInstance resource : collection.getResourceInstances()) {
			changeResource(resource);
		}
		for (RelationshipInstance relationship : collection.getRelationshipInstances()) {
			relate(relationship);
		}
	}

	/** The last object id given out: ids are not given twice. */
	private long lastOid;

	/** Stores a new resource under the next free object id (its OID property). */
	public synchronized void addResource(ResourceInstance resource) {
		long oid = lastOid + 1;
		for (ResourceInstance stored : resources.values()) {
			Long own = oid(stored);
			if (own != null && own >= oid) {
				oid = own + 1;
			}
		}
		lastOid = oid;
		resource.setProperty(new Property("OID", Long.valueOf(oid), 8));
		add(resource);
	}

	/** A resource leaves the cache, with its relationships. */
	public void remove(ResourceReference reference) {
		ResourceInstance removed = resources.remove(reference.getResourceId());
		for (RelationshipInstance relationship : relationships) {
			if (relationship.getSource().equals(reference) || relationship.getTarget().equals(reference)) {
				relationships.remove(relationship);
			}
		}
		for (Map.Entry<ResourceCachingListener, ResourceListCriteria> entry : listeners.entrySet()) {
			if (removed != null && matches(entry.getValue(), removed)) {
				entry.getKey().resourcesRemoved(new ResourceInstance[] { removed });
			}
		}
	}

	public RelationshipInstance[] getRelationships(RelationshipListCriteria criteria) {
		List<RelationshipInstance> found = new ArrayList<RelationshipInstance>();
		for (RelationshipInstance relationship : relationships) {
			for (RelationshipFilter filter : criteria.getRelationshipFilters()) {
				if (relationship.getRelationshipType().equals(filter.getRelationshipType())
						&& matches(filter.getSourceResourceFilter(), resources.get(relationship.getSource().getResourceId()))
						&& matches(filter.getTargetResourceFilter(), resources.get(relationship.getTarget().getResourceId()))) {
					found.add(relationship);
					break;
				}
			}
		}
		return found.toArray(new RelationshipInstance[found.size()]);
	}

	public void removeRelationship(String relationshipId) {
		for (RelationshipInstance relationship : relationships) {
			if (relationship.getRelationshipId().equals(relationshipId)) {
				relationships.remove(relationship);
				for (ResourceCachingListener listener : listeners.keySet()) {
					listener.relationshipsRemoved(new RelationshipInstance[] { relationship });
				}
			}
		}
	}

	public void registerListener(ResourceCachingListener listener, ResourceListCriteria criteria, int events) {
		listeners.put(listener, criteria != null ? criteria : new ResourceListCriteria());
	}

	public void deregisterListener(ResourceCachingListener listener) {
		listeners.remove(listener);
	}

	private boolean matches(ResourceListCriteria criteria, ResourceInstance resource) {
		if (criteria.getResourceType() != null && !criteria.getResourceType().equals(resource.getResourceType())) {
			return false;
		}
		if (!matchesQuery(criteria.getQueryString(), resource)) {
			return false;
		}
		if (criteria.getResourceFilters().length == 0) {
			return true;
		}
		for (ResourceFilter filter : criteria.getResourceFilters()) {
			if (matches(filter, resource)) {
				return true;
			}
		}
		return false;
	}

	private boolean matches(ResourceFilter filter, ResourceInstance resource) {
		if (resource == null) {
			return false;
		}
		if (filter == null) {
			return true;
		}
		if ((filter.getResourceType() != null && !filter.getResourceType().equals(resource.getResourceType()))
				|| (filter.getResourceId() != null && !filter.getResourceId().equals(resource.getResourceId()))
				|| !matchesQuery(filter.getFilterString(), resource)) {
			return false;
		}
		if (!filter.getInternalIds().isEmpty() && !filter.getInternalIds().contains(oid(resource))) {
			return false;
		}
		for (RelationshipFilterClause clause : filter.getRelationshipFilterClauses()) {
			boolean any = false;
			boolean all = true;
			for (RelationshipFilter relationshipFilter : clause.getRelationshipFilters()) {
				boolean holds = holds(relationshipFilter, resource);
				any |= holds;
				all &= holds;
			}
			if (clause.isUnion() ? !any : !all) {
				return false;
			}
		}
		return true;
	}

	/** Whether a relationship of the filter's type joins the resource to one that the filter's other end accepts. */
	private boolean holds(RelationshipFilter filter, ResourceInstance resource) {
		for (RelationshipInstance relationship : relationships) {
			if (!relationship.getRelationshipType().equals(filter.getRelationshipType())) {
				continue;
			}
			if (relationship.getTarget().equals(resource.getResourceReference())
					&& matches(filter.getSourceResourceFilter(), resources.get(relationship.getSource().getResourceId()))) {
				return true;
			}
			if (relationship.getSource().equals(resource.getResourceReference())
					&& matches(filter.getTargetResourceFilter(), resources.get(relationship.getTarget().getResourceId()))) {
				return true;
			}
		}
		return false;
	}

	/** A query in the host's query language (see HostQuery). */
	private static boolean matchesQuery(String query, ResourceInstance resource) {
		return HostQuery.matches(query, resource);
	}

	private static Long oid(ResourceInstance resource) {
		Property oid = resource.getProperty("OID");
		return oid == null ? null : Long.valueOf(oid.getValue());
	}
}
