/*
 * Checks that taking a host out of a pool changes that host in the resource cache to
 * Encapsulated=false. A server started once for the class provides the resource cache and element
 * services, and the test adds a host to both. It joins the host through
 * ServerEnsembleMembershipAggregator, and only then registers a listener to record the changes
 * made by remove().
 */
package com.ibm.ensemble.server.core.dependency;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;

import com.ibm.sysmgmt.resource.caching.ResourceCachingListener;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.RelationshipInstance;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.kernel.manageableendpoint.DefaultManageableEndpoint;
import com.ibm.usmi.services.manageableelement.IManageableElementService;

import hoststandin.HostElements;
import hoststandin.HostLauncher;
import hoststandin.HostResources;

/**
 * A pool's members in the host's resource cache. Pools are made behind the licence check, so this
 * follows the membership by direct calls, on the running server.
 */
public class ServerEnsembleMembershipAggregatorTest {

	/**
	 * Set once in startServer and shared by every test, then stopped in stopServer.
	 */
	private static Framework server;
	private static HostResources resources;
	private static HostElements elements;

	@BeforeClass
	public static void startServer() throws Exception {
		// A new temporary directory for each run, so no state is carried over from an earlier run.
		server = HostLauncher.start(Files.createTempDirectory("felix").toFile());
		BundleContext context = server.getBundleContext();
		// The registered services are cast to the host's own types, so the test can add resources
		// and elements directly.
		resources = (HostResources) context.getService(context.getServiceReference(ResourceCachingService.class));
		elements = (HostElements) context.getService(context.getServiceReference(IManageableElementService.class));
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
		// Waits at most 10 seconds for the framework to stop.
		server.waitForStop(10000);
	}

	@Test
	public void aRemovedHostIsChangedToNotEncapsulated() throws Exception {
		// A pool with no properties; its id is used for add and remove.
		long pool = ServerEnsembleMembershipAggregator.create("pool", Collections.<Property>emptyList());
		ResourceInstance host = new ResourceInstance("kvm1", null, "Server");
		host.setProperty(new Property("HypervisorPlatformType", Integer.valueOf(7), 10));
		// The host is registered both as a cached resource and as a managed element. addResource
		// gives it the OID that is read back below.
		resources.addResource(host);
		elements.add(new DefaultManageableEndpoint(host, null, null, null));
		long hostId = Long.parseLong(host.getProperty("OID").getValue());
		// The host joins the pool before the listener exists, so the changes made by joining are
		// not recorded.
		ServerEnsembleMembershipAggregator.add(pool, hostId, false);

		final List<String> changed = new ArrayList<String>();
		// Records the resource id and the Encapsulated value of each changed resource; the other
		// callbacks are ignored.
		ResourceCachingListener listener = new ResourceCachingListener() {
			public void resourcesChanged(ResourceInstance[] old, ResourceInstance[] now) {
				for (ResourceInstance r : now) {
					changed.add(r.getResourceId() + " Encapsulated=" + r.getProperty("Encapsulated").getValue());
				}
			}
			public void resourcesAdded(ResourceInstance[] r) {}
			public void resourcesRemoved(ResourceInstance[] r) {}
			public void relationshipsAdded(RelationshipInstance[] r) {}
			public void relationshipsRemoved(RelationshipInstance[] r) {}
			public void relationshipsChanged(RelationshipInstance[] o, RelationshipInstance[] n) {}
		};
		// Registered just before remove(), so only the changes made by remove() are captured.
		resources.registerListener(listener, null, 0);
		try {
			ServerEnsembleMembershipAggregator.remove(pool, hostId);
		} finally {
			// Deregistered in finally, so the listener is removed even if remove() throws.
			resources.deregisterListener(listener);
		}
		// Exactly one change is expected: the host, now Encapsulated=false.
		assertEquals(Collections.singletonList(host.getResourceId() + " Encapsulated=false"), changed);
	}
}
