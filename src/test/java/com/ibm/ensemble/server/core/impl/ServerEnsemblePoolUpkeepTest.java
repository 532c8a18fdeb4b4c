/*
 * Checks pool upkeep through a running server: the error messages that name a pool, and how a
 * description change reaches the server pool but not the local pool record. The server runs on its
 * own database under a new temporary directory. Setup waits for EnsembleController and
 * EnsembleDataLayer, which the description test uses directly. Pools are made directly in
 * ServerEnsembleDataLayer and read back through the manager.
 */
package com.ibm.ensemble.server.core.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Properties;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.ensemble.local.EnsembleController;
import com.ibm.ensemble.local.base.jobs.JobServiceImpl;
import com.ibm.ensemble.local.data.Ensemble;
import com.ibm.ensemble.local.data.EnsembleDataLayer;
import com.ibm.ensemble.server.core.api.EMException;
import com.ibm.ensemble.server.core.api.ServerEnsemble;
import com.ibm.ensemble.server.core.api.ServerEnsembleManager;
import com.ibm.ensemble.server.core.dependency.ServerEnsembleDataLayer;
import com.ibm.sysmgmt.resource.caching.ResourceCachingService;
import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.sysmgmt.resource.collection.ResourceInstance;
import com.ibm.usmi.kernel.manageableendpoint.DefaultManageableEndpoint;
import com.ibm.usmi.services.manageableelement.IManageableElementService;

import hoststandin.HostElements;
import hoststandin.HostLauncher;
import hoststandin.HostResources;

/** System pools through the ServerEnsembleManager service of the running server: failures that name the pool, the description. */
public class ServerEnsemblePoolUpkeepTest {

	private static Framework server;
	private static BundleContext context;
	private static ServerEnsembleManager manager;

	@BeforeClass
	public static void startServer() throws Exception {
		// One temporary directory holds both the database and the framework files of this run.
		File dir = Files.createTempDirectory("poolupkeep").toFile();
		// Set before HostLauncher.start, so it is already in place when the server starts.
		System.setProperty("host.database", new File(dir, "database").getPath());
		server = HostLauncher.start(new File(dir, "felix"));
		context = server.getBundleContext();
		manager = context.getService(context.getServiceReference(ServerEnsembleManager.class));
		// Both services must be registered within 60 seconds, or setup fails naming the missing
		// one.
		for (Class<?> service : new Class<?>[] { EnsembleController.class, EnsembleDataLayer.class }) {
			ServiceTracker<Object, Object> tracker = new ServiceTracker<Object, Object>(context, service.getName(), null);
			tracker.open();
			assertNotNull(service.getName(), tracker.waitForService(60000));
			tracker.close();
		}
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
		server.waitForStop(10000);
	}

	/**
	 * Looks the service up again on each call; nothing is cached between calls.
	 */
	private static <T> T service(Class<T> type) {
		return context.getService(context.getServiceReference(type));
	}

	/** A system that the host has discovered: a resource, and the element that manages it. */
	private static long discover(String type, String name, Property... properties) throws Exception {
		// Name and DisplayName are set before the extra properties, so a property passed in with
		// either name overrides them.
		ResourceInstance resource = new ResourceInstance(name, null, type);
		resource.setProperty(new Property("Name", name, 1));
		resource.setProperty(new Property("DisplayName", name, 1));
		for (Property property : properties) {
			resource.setProperty(property);
		}
		((HostResources) service(ResourceCachingService.class)).addResource(resource);
		((HostElements) service(IManageableElementService.class)).add(new DefaultManageableEndpoint(resource, null, null, null));
		// The OID given by the resource cache is the system's id.
		return Long.parseLong(resource.getProperty("OID").getValue());
	}

	private static ServerEnsemble pool(String name, String lemEnsembleId) {
		Properties properties = new Properties();
		properties.setProperty("Name", name);
		// LEMEnsembleId ties the server pool to a local pool record, and is set only when one is
		// given.
		if (lemEnsembleId != null) {
			properties.setProperty("LEMEnsembleId", lemEnsembleId);
		}
		// Returned through the manager, so the tests use the manager's view of the pool.
		return manager.getEnsemble(ServerEnsembleDataLayer.createEnsemble(properties).getId());
	}

	/** Failures of a pool's maintenance check and platform type name the pool. */
	@Test
	public void poolFailuresNameThePool() throws Exception {
		ServerEnsemble pool = pool("named-pool", null);
		// a host whose operating state is not known
		long kvm = discover("Server", "kvm-b", new Property("HypervisorPlatformType", Integer.valueOf(7), 10));
		// The host joins directly through the data layer.
		ServerEnsembleDataLayer.addHost(pool.getId(), kvm, 21L, false);
		try {
			// The check fails, and its message gives the pool's id.
			manager.processMaintenanceModeEvent(0, kvm);
			fail();
		} catch (EMException e) {
			assertEquals("DNZEMC040E Error encountered when performing maintenance mode check for all hosts in server system pool "
					+ pool.getId() + ".", e.getLocalizedMsgString(Locale.ENGLISH));
		}
		// the pool's element leaves management
		((HostElements) service(IManageableElementService.class)).remove(pool.getId());
		try {
			// With the pool's element gone from management, setting the platform type fails, and
			// its message gives the pool's id.
			ServerEnsembleDataLayer.setPlatformType(pool.getId(), 2);
			fail();
		} catch (EMException e) {
			assertEquals("DNZEMC038E Error encountered when setting platform type for server system pool " + pool.getId() + ".",
					e.getLocalizedMsgString(Locale.ENGLISH));
		}
	}

	/** The local pool record keeps the storage pool that deploy reads when the pool's description changes. */
	@Test
	public void theDescriptionLeavesTheStorageSelection() throws Exception {
		long storage = discover("StoragePool", "storage-c");
		// behind the licence: the local pool record as the manager makes it
		Ensemble lem = service(EnsembleDataLayer.class).createEnsemble("web-pool", "KVM", null,
				JobServiceImpl.getInstance().createJob(null, "ServerEnsemblePoolUpkeepTest", "createJob()"));
		// The local record's description holds the storage pool's OID as text.
		lem.setDescription(Long.toString(storage));
		ServerEnsemble pool = pool("web-pool", lem.getId());
		// The OID is set only after the server pool exists, and save() stores both links.
		lem.setOid(pool.getId());
		lem.save();

		// The description is changed on the server pool.
		pool.setDescription("pool for the web");
		assertEquals("pool for the web", manager.getEnsemble(pool.getId()).getDescription());
		// The local record still holds the storage OID, not the new description.
		assertEquals(Long.toString(storage), service(EnsembleController.class).getEnsemble(lem.getId()).getDescription());
	}
}
