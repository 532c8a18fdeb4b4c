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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.ibm.sysmgmt.resource.caching.ResourceCachingException;
import com.ibm.sysmgmt.resource.caching.ResourceCachingListener;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.RelationshipInstance;
import com.ibm.sysmgmt.resource.collection.ResourceCollection;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceReference;

public class HostResources implements ResourceCachingService {

	/** One comparison of a query: Name='value', Name=='value' or Name=value. */
	private static final Pattern QUERY = Pattern.compile("\\s*(\\w+)\\s*==?\\s*'?([^']*)'?\\s*");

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
		RelationshipInstance relationship = new RelationshipInstance(source, relationshipType, target);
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
			references[i] = found[i].getResourceReference();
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
		if (criteria.getResourceFilters().isEmpty()) {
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

	/** A query of comparisons joined by "and" (or "&&"); each property compared as text. */
	private static boolean matchesQuery(String query, ResourceInstance resource) {
		if (query == null || query.trim().length() == 0) {
			return true;
		}
		for (String part : query.split("(?i)\\s+and\\s+|&&")) {
			Matcher comparison = QUERY.matcher(part);
			if (!comparison.matches()) {
				return false;
			}
			String name = comparison.group(1);
			String value;
			if (name.equalsIgnoreCase("ObjectType")) {
				value = resource.getResourceType();
			} else if (name.equalsIgnoreCase("Guid")) {
				value = resource.getResourceId();
			} else {
				Property property = resource.getProperty(name);
				value = property == null ? null : property.getValue();
			}
			if (!comparison.group(2).equals(value)) {
				return false;
			}
		}
		return true;
	}

	private static Long oid(ResourceInstance resource) {
		Property oid = resource.getProperty("OID");
		return oid == null ? null : Long.valueOf(oid.getValue());
	}
}
