/*
 * Feeds VVStateSensorManagerNoNode through InProcessPublisher's static publishMessage and then
 * reads back the state it built. Each test constructs a publisher, then the sensor, and calls
 * addClient before publishing and removeClient in finally. A configuration batch starts with the
 * endpoint id, followed by the hosts and VMs that endpoint now reports. Each utilisation message
 * carries one sample, and the CPU figure comes from two successive samples.
 */
package com.ibm.ws.vm.runtime.pub2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.ibm.venture.vm.Constants;
import com.ibm.venture.vm.impl.PmDataImpl;
import com.ibm.venture.vm.impl.VmDataImpl;
import com.ibm.venture.vmshimactivitypublisher.messaging.ActivityMessage;
import com.ibm.venture.vmshimactivitypublisher.messaging.ManagementEndPointId;
import com.ibm.venture.vmshimactivitypublisher.messaging.PMUtilization;
import com.ibm.venture.vmshimactivitypublisher.messaging.VMUtilization;
import com.ibm.venture.vmshimactivitypublisher.messaging.publish.InProcessPublisher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The state sensor fed by the in-process publisher: configuration batches replace what an
 * endpoint reported before, utilisation samples give the CPU use between them.
 */
public class VVStateSensorManagerNoNodeTest {

	/**
	 * A host with 4 cores and 4000 CPU capacity, reported by endpoint E.
	 */
	private static PmDataImpl pm(String id) {
		PmDataImpl pm = new PmDataImpl(id, id);
		pm.setManagementEndpointId("E");
		pm.setCpuCapacity(4000f);
		pm.setCoreCount(4);
		return pm;
	}

	private static VmDataImpl vm(String id, String host) {
		VmDataImpl vm = new VmDataImpl(id);
		vm.setDisplayName(id);
		vm.setHostId(host);
		vm.setManagementEndpointId("E");
		vm.setCoreCount(2);
		// With the limit at -1, the 50% limit asserted below matches the core share, 2 of 4.
		vm.setCpuLimit(-1f);
		vm.setPowerState(Constants.PowerState.POWERED_ON);
		vm.setMacAddresses(Arrays.asList("00:11"));
		return vm;
	}

	private static void publish(Serializable... objects) {
		// All objects are wrapped in one message so that they arrive as a single batch.
		InProcessPublisher.publishMessage(new ActivityMessage(new ArrayList<Object>(Arrays.asList(objects))));
	}

	@Test
	public void configurationBatchReplacesAndUtilisationIsMeasured() {
		new InProcessPublisher();
		VVStateSensorManagerNoNode sensor = new VVStateSensorManagerNoNode();
		sensor.addClient();
		try {
			ManagementEndPointId e = new ManagementEndPointId("E");
			publish(e, pm("P1"), vm("V1", "P1"), vm("V2", "P1"));
			assertNotNull(sensor.getVM("V2"));
			// A 2-core VM on a 4-core host may use at most half of it.
			assertEquals(50f, sensor.getVM("V1").getLimitCPUPct(), 0.001);

			// The second batch from E omits V2, so V2 is gone afterwards while V1 keeps host P1.
			publish(e, pm("P1"), vm("V1", "P1"));
			assertNull(sensor.getVM("V2"));
			assertEquals("P1", sensor.getVM("V1").getHostId().getId());

			// Between the two samples, (250 − 0) / (2000 − 1000) = 0.25, giving 25% CPU. Memory
			// reads 768, the value of the latest sample.
			List<PMUtilization> samples = Arrays.asList(new PMUtilization("P1", 0, 1000, 512), new PMUtilization("P1", 250, 2000, 768));
			for (PMUtilization u : samples) {
				InProcessPublisher.publishMessage(new ActivityMessage(u));
			}
			assertEquals(25.0, sensor.getPM("P1").getCpuUtil(), 0.001);
			assertEquals(768, sensor.getPM("P1").getMemUsage());
		} finally {
			sensor.removeClient();
		}
	}

	@Test
	public void adjustedCpuIsTheVmsShareOfItsHost() {
		new InProcessPublisher();
		VVStateSensorManagerNoNode sensor = new VVStateSensorManagerNoNode();
		sensor.addClient();
		try {
			publish(new ManagementEndPointId("E"), pm("P1"), vm("V1", "P1"));
			// (500 − 0) / (2000 − 1000) = 0.5, which is the 50% of its own cores asserted below.
			InProcessPublisher.publishMessage(new ActivityMessage(new VMUtilization("V1", 0, 1000, 512)));
			InProcessPublisher.publishMessage(new ActivityMessage(new VMUtilization("V1", 500, 2000, 512)));
			// A 2-core VM at 50% of its cores uses a quarter of its 4-core host.
			assertEquals(50.0, sensor.getVM("V1").getCpuUtil(), 0.001);
			// 50% × 2 VM cores / 4 host cores = 25%.
			assertEquals(25.0, sensor.getAdjustedCPUForVM("V1"), 0.001);
		} finally {
			sensor.removeClient();
		}
	}
}
