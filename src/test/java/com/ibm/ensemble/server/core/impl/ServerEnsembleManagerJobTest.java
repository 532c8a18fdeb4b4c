/*
 * Checks system pools through the ServerEnsembleManager service of a running server. Setup starts
 * the server once and waits for the local manager's EnsembleController and
 * EnsembleMemberController. Pool operations that stop at the licence are checked through the
 * manager. Pool records, and hosts joining them, are made directly through
 * ServerEnsembleDataLayer. The helpers discover and discoverKvmHost put systems into the host's
 * resource cache and element service, and those systems are then used as pool members.
 */
package com.ibm.ensemble.server.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Locale;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.members.EnsembleMemberController;

import com.ibm.ensemble.server.core.api.EMConstants;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.ServerEnsembleManager;
import com.ibm.ensemble.server.core.api.query.ensembles.EnsemblePropertyFilter;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;
import com.ibm.ensemble.server.core.dependency.rf.OVFOverrideUtils;
import com.ibm.director.vsm.common.capabilities.Capability;
import com.ibm.director.vsm.common.capabilities.ParameterFloat;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.sysmgmt.resource.collection.ResourceReference;
import com.ibm.usmi.kernel.manageableendpoint.DefaultManageableEndpoint;
import com.ibm.usmi.services.manageableelement.IManageableElementService;

import hoststandin.HostElements;
import hoststandin.HostLauncher;
import hoststandin.HostResources;

/** J2: system pools through the ServerEnsembleManager service that the running server registers. */
public class ServerEnsembleManagerJobTest {

	/**
	 * Set once in startServer and shared by every test, so pools left by one test can be seen by
	 * another.
	 */
	private static Framework server;
	private static BundleContext context;
	private static ServerEnsembleManager manager;

	@BeforeClass
	public static void startServer() throws Exception {
		server = HostLauncher.start(Files.createTempDirectory("felix").toFile());
		context = server.getBundleContext();
		// Setup fails here if the manager service is not registered.
		manager = context.getService(context.getServiceReference(ServerEnsembleManager.class));
		// the local ensemble manager's controllers come up once its data layer is open
		for (Class<?> controller : new Class<?>[] { EnsembleController.class, EnsembleMemberController.class }) {
			ServiceTracker<Object, Object> tracker = new ServiceTracker<Object, Object>(context, controller.getName(), null);
			tracker.open();
			// Names the controller that was not registered within 60 seconds.
			assertNotNull(controller.getName(), tracker.waitForService(60000));
			tracker.close();
		}
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
		server.waitForStop(10000);
	}

	/** A system that the host has discovered: a resource, and the element that manages it. */
	private static long discover(String type, String name, Property... properties) throws Exception {
		// Name and DisplayName are set first, so a property passed in with either name overrides
		// them.
		ResourceInstance resource = new ResourceInstance(name, null, type);
		resource.setProperty(new Property("Name", name, 1));
		resource.setProperty(new Property("DisplayName", name, 1));
		for (Property property : properties) {
			resource.setProperty(property);
		}
		HostResources resources = (HostResources) context.getService(context.getServiceReference(ResourceCachingService.class));
		// The cache gives the resource its OID, which is read back as the system's id.
		resources.addResource(resource);
		HostElements elements = (HostElements) context.getService(context.getServiceReference(IManageableElementService.class));
		// The resource is also wrapped as a managed element, so lookups by element id find it.
		elements.add(new DefaultManageableEndpoint(resource, null, null, null));
		return Long.parseLong(resource.getProperty("OID").getValue());
	}

	/** A KVM host that the host has discovered, with the IP endpoint it hosts. */
	private static long discoverKvmHost(String name, String ip) throws Exception {
		// The host gets hypervisor platform type 7 and operating state 16, both given as integers.
		long host = discover("Server", name, new Property("HypervisorPlatformType", Integer.valueOf(7), 10),
				new Property("OperatingState", Integer.valueOf(16), 10));
		// The endpoint's address is stored under IPv4Address even when it is an IPv6 text such as
		// "::1".
		long endpoint = discover("IPProtocolEndpoint", name + "-ip", new Property("IPv4Address", ip, 1));
		HostResources resources = (HostResources) context.getService(context.getServiceReference(ResourceCachingService.class));
		// The "hosts" relationship from host to endpoint is how a pool host's IP is found later.
		resources.relate(reference(host), "hosts", reference(endpoint));
		return host;
	}

	private static ResourceReference reference(long oid) throws Exception {
		ResourceCachingService resources = context.getService(context.getServiceReference(ResourceCachingService.class));
		// Takes the first reference whose OID equals the id. An OID with no resource gives an
		// empty array, and indexing it throws.
		return resources.getResourceReferences(new ResourceListCriteria(null, null, "OID == " + oid))[0];
	}

	@Test
	public void evacuationPlansStopAtTheLicence() {
		try {
			// Any plan request, here for id 1, fails with a DNZEMC977E message.
			manager.generateEvacuationPlan(1L);
			fail();
		} catch (EMException e) {
			// The full English message is the assertion text, so a failure shows what came back.
			assertTrue(e.getLocalizedMsgString(Locale.ENGLISH), e.getLocalizedMsgString(Locale.ENGLISH).startsWith("DNZEMC977E"));
		}
	}

	@Test
	public void creatingAPoolStopsAtTheLicenceAndLeavesNothingBehind() throws Exception {
		// A storage pool and a KVM host for the pool to be created with.
		long storage = discover("StoragePool", "storage1");
		long kvm = discover("Server", "kvm0", new Property("HypervisorPlatformType", Integer.valueOf(7), 10));
		try {
			manager.createEnsemble("licensed-pool", "needs the system pools offering", kvm, false, storage, false);
			fail();
		} catch (EMException e) {
			assertEquals("DNZEMC501E Server system pool licensed-pool could not be created.", e.getLocalizedMsgString(Locale.ENGLISH));
			// the creation failure, with what was made (no server record: -1), not a failure to delete it
			assertTrue(String.valueOf(e.getCause()), e.getCause() instanceof SystemPoolCreationException);
			// The cause must be a SystemPoolCreationException whose partial id is -1.
			assertEquals(-1L, ((SystemPoolCreationException) e.getCause()).getPartialEnsembleId());
		}
		// No pool named licensed* is left after the failure.
		assertEquals(0, manager.getEnsembles(new EnsemblePropertyFilter("Name", "licensed*")).size());
	}

	/**
	 * Behind the licence: the server side of a pool, in the host's resource cache, as the data layer keeps it,
	 * and the maintenance-mode events that the manager turns into the pool's state.
	 */
	@Test
	public void aPoolIsStoredFoundByItsPropertiesJoinedByHostsAndDeleted() throws Exception {
		Properties properties = new Properties();
		properties.setProperty("Name", "web-pool");
		properties.setProperty("Description", "pool for the web");
		// Made directly in the data layer, so the manager's licence check is not involved.
		ServerEnsemble pool = ServerEnsembleDataLayer.createEnsemble(properties);
		assertEquals("pool for the web", manager.getEnsemble(pool.getId()).getDescription());
		// The filter finds the pool with a lower-case property name and an upper-case pattern.
		assertEquals(1, manager.getEnsembles(new EnsemblePropertyFilter("name", "WEB*")).size());
		assertEquals(0, manager.getEnsembles(new EnsemblePropertyFilter("Name", "db*")).size());
		long kvm1 = discoverKvmHost("kvm1", "127.0.0.1");
		long kvm2 = discoverKvmHost("kvm2", "::1");
		// Hosts join directly in the data layer, one after the other, so the pool has two members.
		ServerEnsembleDataLayer.addHost(pool.getId(), kvm1, 11L, false);
		ServerEnsembleDataLayer.addHost(pool.getId(), kvm2, 12L, false);
		assertEquals(2, pool.getHosts().size());
		// deploying a virtual server into the pool stops at the licence: no deploy plan is made
		String ovf = new String(Files.readAllBytes(new File(getClass().getResource(
				"/org/sellara/schemas/ovf/envelope/single-vs.ovf").toURI()).toPath()), "UTF-8");
		// No deploy plan comes back.
		assertNull(pool.computeDeployPlan(ovf, "vsc1", "web-vs", false, true, "false", "false", null));
		try {
			// Adding kvm2 again is rejected with the key HOST_ALREADY_MEMBER.
			ServerEnsembleDataLayer.addHost(pool.getId(), kvm2, 12L, false);
			fail();
		} catch (EMException e) {
			assertEquals("HOST_ALREADY_MEMBER", e.getMessage());
		}
		// a host in maintenance (operating state "in service") makes its pool InService once all its hosts are
		HostElements elements = (HostElements) context.getService(context.getServiceReference(IManageableElementService.class));
		// The operating state is set on the managed element before the event, so the check reads
		// the new value.
		elements.getByID(Arrays.asList(kvm1)).get(0).setProperty(new Property("OperatingState", Integer.valueOf(2), 10));
		manager.processMaintenanceModeEvent(0, kvm1);
		// Only kvm1 is in maintenance, so the pool is still Inactive.
		assertEquals(EMConstants.EnsembleState.Inactive, pool.getState());
		elements.getByID(Arrays.asList(kvm2)).get(0).setProperty(new Property("OperatingState", Integer.valueOf(2), 10));
		manager.processMaintenanceModeEvent(0, kvm2);
		// With kvm2 in maintenance too, the pool becomes InService.
		assertEquals(EMConstants.EnsembleState.InService, pool.getState());
		// Event type 1 for kvm1 makes the pool Active.
		manager.processMaintenanceModeEvent(1, kvm1);
		assertEquals(EMConstants.EnsembleState.Active, pool.getState());
		ServerEnsembleDataLayer.removeHost(pool.getId(), kvm1);
		// kvm2 is left, and its IP comes from the related endpoint.
		assertEquals(kvm2, pool.getHosts().get(0).getId());
		assertEquals("::1", pool.getHosts().get(0).getIp());
		ServerEnsembleDataLayer.deleteEnsemble(pool.getId());
		// No pool remains, so this needs every other test in the class to delete the pools it
		// makes.
		assertEquals(0, manager.getEnsembles().size());
	}

	/** A host that an Unknown pool cannot take (it has no local pool record) leaves the pool's type Unknown. */
	@Test
	public void aFailedAddLeavesTheUnknownTypeOfThePool() throws Exception {
		Properties properties = new Properties();
		properties.setProperty("Name", "empty-pool");
		// The pool has only a Name and no local pool record; it is read back through the manager.
		ServerEnsemble pool = manager.getEnsemble(ServerEnsembleDataLayer.createEnsemble(properties).getId());
		assertEquals(EMConstants.EnsembleType.Unknown, pool.getType());
		try {
			pool.addNewHost(discoverKvmHost("kvm3", "127.0.0.3"), false);
			fail();
		} catch (EMException e) {
			// The add fails with the key MSG_1313.
			assertEquals("MSG_1313", e.getMessage());
		}
		// The failed add does not change the pool's type.
		assertEquals(EMConstants.EnsembleType.Unknown, pool.getType());
		// Deleted, so later counts of pools are not affected.
		ServerEnsembleDataLayer.deleteEnsemble(pool.getId());
	}

	/** A product property set on a workload's collection reaches its metadata. */
	@Test
	public void aSetPropertyReachesTheMetadata() throws Exception {
		String ovf = new String(Files.readAllBytes(new File(getClass().getResource(
				"/org/sellara/schemas/ovf/envelope/single-vs.ovf").toURI()).toPath()), "UTF-8");
		// Built from the OVF with no parent.
		VirtualSystemCollectionImpl vsc = new VirtualSystemCollectionImpl(null, ovf);
		vsc.setProperty("system.hostname", "host2");
		// The new hostname is in the metadata as a quoted value, and the old one is gone.
		assertTrue(vsc.getMetadata(), vsc.getMetadata().contains("\"host2\""));
		assertFalse(vsc.getMetadata(), vsc.getMetadata().contains("\"host1\""));
	}

	/** Processing units set for a deploy (0.29 of a processor) reserve 29 hundredths in the OVF. */
	@Test
	public void theDeployOverrideReservesTheProcessingUnitsGiven() throws Exception {
		// A zero Reservation is put before each ResourceType 3 element, so the override has a
		// value to replace.
		String ovf = new String(Files.readAllBytes(new File(getClass().getResource(
				"/org/sellara/schemas/ovf/envelope/single-vs.ovf").toURI()).toPath()), "UTF-8").replace(
				"<rasd:ResourceType>3<", "<rasd:Reservation>0</rasd:Reservation><rasd:ResourceType>3<");
		// Answers parameter id 12 with the processing units and any other id with null.
		Capability capability = id -> id == 12 ? new ParameterFloat(12, "processing units", Float.valueOf(0.29f)) : null;
		String result = OVFOverrideUtils.overrideOVFSettings(ovf, capability);
		assertTrue(result, result.contains("<rasd:Reservation>29</rasd:Reservation>"));
	}
}
