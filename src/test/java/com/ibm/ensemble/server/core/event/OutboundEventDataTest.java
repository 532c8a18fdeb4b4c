/*
 * Checks that an event posted through the local ensemble manager reaches the host's event router
 * with its numeric ME id and nested details kept. The server is started once, and setup waits
 * until the local manager's EnsembleEvent service is registered. The test posts one event with a
 * listener attached, then rebuilds the details from the event that was delivered.
 */
package com.ibm.ensemble.server.core.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.launch.Framework;
import org.osgi.util.tracker.ServiceTracker;

import com.ibm.ensemble.local.events.EnsembleEvent;
import com.ibm.ensemble.local.events.LocalEventActivator;
import com.ibm.ensemble.local.events.impl.EnsembleEventFactory;
import com.ibm.usmi.services.events.IEvent;
import com.ibm.usmi.services.events.IEventDetail;
import com.ibm.usmi.services.events.IEventListener;
import com.ibm.usmi.services.events.IEventRouterService;
import com.ibm.usmi.services.events.IEventType;

import hoststandin.HostEvents;
import hoststandin.HostLauncher;

/** Events that the local ensemble manager posts, as the server passes them on to the host. */
public class OutboundEventDataTest {

	/**
	 * Set once in startServer and shared by every test in the class.
	 */
	private static Framework server;
	private static HostEvents hostEvents;

	@BeforeClass
	public static void startServer() throws Exception {
		server = HostLauncher.start(Files.createTempDirectory("felix").toFile());
		BundleContext context = server.getBundleContext();
		// The event router service is cast to HostEvents, so the test can attach its own listener.
		hostEvents = (HostEvents) context.getService(context.getServiceReference(IEventRouterService.class));
		// the local manager's events are up once its data layer is open
		ServiceTracker<Object, Object> tracker = new ServiceTracker<Object, Object>(context, EnsembleEvent.class.getName(), null);
		tracker.open();
		// Fails setup if the service is not registered within 60 seconds.
		assertNotNull(tracker.waitForService(60000));
		// The tracker was only needed for the wait.
		tracker.close();
	}

	@AfterClass
	public static void stopServer() throws Exception {
		server.stop();
		server.waitForStop(10000);
	}

	@Test
	public void aNumericMeIdAndNestedDetailsArriveWhole() {
		assertNotNull("LEMEventHandler is the local manager's event service", LocalEventActivator.getEnsembleEventService());
		// A list that is safe to append to from the listener while the test reads it.
		final List<IEvent> raised = new CopyOnWriteArrayList<IEvent>();
		IEventListener listener = new IEventListener() {
			public void receiveEvent(IEvent event) {
				raised.add(event);
			}
			public void receivePublishEventType(IEventType eventType) {}
			public void receivePublishList(Vector list) {}
			public void receiveUnpublishEventType(IEventType eventType) {}
		};
		// Removed in finally, so a failing post does not leave the listener attached.
		hostEvents.addListener(listener);
		try {
			// built as the local manager builds a pending confirmation
			EnsembleEvent event = EnsembleEventFactory.createEnsembleEventImpl();
			event.put("ConditionValue", "confirmationPending");
			// The ME id is given as a Long and must arrive as the numeric MEID 42.
			event.put("meId", Long.valueOf(42));
			// Details are a map from detail id to data, placed under the "details" key.
			HashMap<String, Object> details = new HashMap<String, Object>();
			details.put("planIdEventDetail", "17");
			event.put("details", details);
			// The event posts itself.
			event.postEvent(event);
		} finally {
			hostEvents.removeListener(listener);
		}
		// Checked right after posting, so the test expects the event to have been delivered by the
		// time postEvent and removeListener return.
		assertEquals(1, raised.size());
		assertEquals(42L, raised.get(0).getMEID());
		// Details are keyed by id so one detail can be found in whatever order they come.
		Map<String, Object> detailsRaised = new HashMap<String, Object>();
		for (IEventDetail detail : raised.get(0).getDetails()) {
			detailsRaised.put(detail.getID(), detail.getData());
		}
		assertEquals("17", detailsRaised.get("planIdEventDetail"));
	}
}
