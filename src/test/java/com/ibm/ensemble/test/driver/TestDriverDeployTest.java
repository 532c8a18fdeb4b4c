package com.ibm.ensemble.test.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.operation.common.iface.CreateVEOperation;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.control.services.DomainRegistry;
import com.ibm.ensemble.common.control.services.ServiceRegistry;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.test.driver.TestDriver.TestCase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.LogManager;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * J20: the test driver loads an environment file of two hosts and three virtual servers; a deploy
 * plan for one more virtual server is computed by the placement service and executed against the
 * simulated cloud, and the new server is then on the host the plan chose.
 */
public class TestDriverDeployTest {

	@AfterClass
	public static void restoreTheServices() throws Exception {
		for (String p : new String[] { "vsi.properties.domain.path", "vsi.properties.serviceimpl.path",
				"vsi.properties.serviceconfig.path" }) {
			System.clearProperty(p);
		}
		Configuration.init();
		ServiceRegistry.init();
		DomainRegistry.init();
		ServicesFactory.flushServiceCache();
		// the driver configured logging for its run; give the next tests the JVM's own
		LogManager.getLogManager().readConfiguration();
	}

	@Test
	public void deployedServerIsOnTheChosenHost() throws Exception {
		TestDriver driver = new TestDriver("TestDriverDeployTest", false, false);
		driver.initializeFromEnvironment("Env.xml");
		Map<String, Set<String>> before = driver.getPlacement("ens1");
		assertEquals(new HashSet<String>(Arrays.asList("vs1", "vs2")), before.get("host1"));
		assertEquals(new HashSet<String>(Arrays.asList("vs3")), before.get("host2"));

		PlanComputationResult plan = driver.computeDeployPlan("ens1", "newvsc", false, null, true, TestCase.POSITIVE);
		String chosenHostId = null;
		for (Operation op : plan.getPlan().getOperations()) {
			if (op instanceof CreateVEOperation) {
				chosenHostId = ((CreateVEOperation) op).getTargetPEID().toString();
			}
		}
		assertNotNull("the deploy plan creates the new server", chosenHostId);

		driver.executePlan(plan, TestCase.POSITIVE);
		Map<String, Set<String>> after = driver.getPlacement("ens1");
		String chosenHost = driver.getHostId("host1").equals(chosenHostId) ? "host1" : "host2";
		assertEquals(chosenHostId, driver.getHostId(chosenHost));
		assertTrue(after.get(chosenHost).contains("web1"));
		assertEquals(4, after.get("host1").size() + after.get("host2").size());
	}
}
