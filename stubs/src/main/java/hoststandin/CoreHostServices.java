/*
 * Stand-in for the management server platform's services that the server core (015_core) tracks
 * and that 009_local does not use: status, groups, credentials, the local system, persistence,
 * element registration and the system-pool service. HostActivator registers them at start.
 */
package hoststandin;

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Logger;

import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

import com.ibm.director.im.common.interfaces.service.SystemPoolService;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.RelationshipFilter;
import com.ibm.sysmgmt.resource.collection.RelationshipFilterClause;
import com.ibm.sysmgmt.resource.collection.ResourceCollectionCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceFilter;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.kernel.manageableelement.USMSManageableElementService;
import com.ibm.usmi.kernel.manageableendpoint.DefaultManageableEndpointFactory;
import com.ibm.usmi.server.security.cts.services.ICTS;
import com.ibm.usmi.server.security.cts.services.IMapping;
import com.ibm.usmi.services.group.IGroup;
import com.ibm.usmi.services.group.IGroupMemberIterator;
import com.ibm.usmi.services.group.IGroupService;
import com.ibm.usmi.services.localsystem.ILocalSystemService;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.manageableelement.IManageableElementService;
import com.ibm.usmi.services.manageableelement.IRegistrationService;
import com.ibm.usmi.services.persistence.IPersistenceService;
import com.ibm.usmi.services.status.IStatusService;

public class CoreHostServices {

	/** The files, in any part's resources, that name the manageable-endpoint factories of resource types. */
	static final String ENDPOINT_FILES = "META-INF/host-endpoint-factories.properties";

	private static final Logger LOG = Logger.getLogger(CoreHostServices.class.getName());

	private static BundleContext context;

	/** The host's groups, by id: each holds the elements of a resource type that a query selects. */
	private static final Map<String, String[]> GROUPS = new ConcurrentHashMap<String, String[]>();

	static {
		GROUPS.put("SERVER_SYSTEM_POOLS", new String[] { "SystemPool", "SystemType == 0" });
	}

	public static void register(BundleContext bundleContext) {
		context = bundleContext;
		context.registerService(IStatusService.class.getName(), new StatusService(), null);
		context.registerService(IGroupService.class.getName(), new GroupService(), null);
		context.registerService(ICTS.class.getName(), new CredentialService(), null);
		context.registerService(ILocalSystemService.class.getName(), new ILocalSystemService() {
		}, null);
		context.registerService(IPersistenceService.class.getName(), new IPersistenceService() {
		}, null);
		context.registerService(IRegistrationService.class.getName(), USMSManageableElementService.getInstance(), null);
		context.registerService(SystemPoolService.class.getName(), new PoolService(), null);
		loadEndpointFactories();
	}

	/**
	 * Takes into service each manageable-endpoint factory named in the endpoint files
	 * ("resource type=factory class"): it is handed the resource cache's changes to that type.
	 */
	static void loadEndpointFactories() {
		try {
			Enumeration<URL> files = CoreHostServices.class.getClassLoader().getResources(ENDPOINT_FILES);
			while (files.hasMoreElements()) {
				Properties factories = new Properties();
				InputStream in = files.nextElement().openStream();
				try {
					factories.load(in);
				} finally {
					in.close();
				}
				for (String type : factories.stringPropertyNames()) {
					Class<?> factoryClass;
					try {
						factoryClass = Class.forName(factories.getProperty(type).trim());
					} catch (ClassNotFoundException e) {
						LOG.warning("endpoint factory for " + type + " is not in this build: " + e.getMessage());
						continue;
					}
					DefaultManageableEndpointFactory factory = (DefaultManageableEndpointFactory) factoryClass
							.getDeclaredConstructor().newInstance();
					factory.initialize(type, null);
					service(ResourceCachingService.class).registerListener(factory, new ResourceListCriteria(type), 0);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot take the endpoint factories into service", e);
		}
	}

	/** The host service registered under this interface, or null when there is none. */
	public static <T> T service(Class<T> type) {
		ServiceReference<T> reference = context == null ? null : context.getServiceReference(type);
		return reference == null ? null : context.getService(reference);
	}

	/** Groups hold the manageable elements that their query selects when asked. */
	static class GroupService implements IGroupService {

		public IGroup getByGroupID(String groupId) {
			final String[] definition = GROUPS.get(groupId);
			if (definition == null) {
				return null;
			}
			return new IGroup() {
				public ResourceCollectionCriteria getCriteria() {
					ResourceListCriteria query = new ResourceListCriteria(definition[0]);
					query.addResourceFilter(new ResourceFilter(definition[0], null, definition[1]));
					ResourceCollectionCriteria criteria = new ResourceCollectionCriteria();
					criteria.addResourceListCriteria(query);
					return criteria;
				}

				public IGroupMemberIterator getGroupMemberIterator() {
					final Iterator<IManageableElement> members = service(IManageableElementService.class)
							.getByCriteria(getCriteria()).iterator();
					return new IGroupMemberIterator() {
						public boolean hasNext() {
							return members.hasNext();
						}

						public IManageableElement next() {
							return members.next();
						}
					};
				}
			};
		}
	}

	/** No sign-in credentials are configured on the stand-in host: no target has a mapping. */
	static class CredentialService implements ICTS {

		public List<IMapping> getAllMappingsByTargetService(String targetService) {
			return Collections.emptyList();
		}
	}

	/** A pool's hosts are the Server resources it federates. */
	static class PoolService implements SystemPoolService {

		public ResourceListCriteria getAllHosts(long systemPoolOid, String filterString) {
			RelationshipFilter federatedBy = new RelationshipFilter("federates");
			federatedBy.setSourceResourceFilter(new ResourceFilter("SystemPool", null, "OID == " + systemPoolOid));
			RelationshipFilterClause clause = new RelationshipFilterClause(RelationshipFilterClause.INTERSECTION);
			clause.addRelationshipFilter(federatedBy);
			ResourceFilter hosts = new ResourceFilter("Server", null, filterString);
			hosts.addRelationshipFilterClause(clause);
			ResourceListCriteria criteria = new ResourceListCriteria();
			criteria.addResourceFilter(hosts);
			return criteria;
		}
	}
}
