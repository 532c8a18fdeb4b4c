package com.ibm.ensemble.placementoptimizer;

import static org.junit.Assert.assertEquals;

import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.test.driver.TestDriver;
import com.ibm.ensemble.test.driver.TestDriver.TestCase;
import com.ibm.ensemble.test.driver.TestDriverDeployTest;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * A server evacuation (not a host evacuation) through the test driver, on the deploy test's two
 * hosts (vs1 and vs2 on host1, vs3 on host2), on both adapter stacks: the plan moves the named
 * server off its host and no other.
 */
public class PlacementOptimizerServerEvacuationTest {

	private static final String STACK_NAME = "vsi.placementoptimizer.stacked.stackname";

	@AfterClass
	public static void restoreTheServices() throws Exception {
		TestDriverDeployTest.restoreTheServices();
	}

	@Test(timeout = 30000)
	public void theNamedServerAloneLeavesItsHostOnBothStacks() throws Exception {
		for (String stack : new String[] { "default", "mip" }) {
			TestDriver driver = new TestDriver("TestDriverDeployTest", false, false);
			driver.initializeFromEnvironment("Env.xml");
			Configuration.getInstance().getServiceConfigProperties().setProperty(STACK_NAME, stack);
			PlanComputationResult plan = driver.computeEvacuatePlan("ens1", false, Collections.singleton("vs1"), true,
					TestCase.POSITIVE);
			Map<String, String> moves = new HashMap<String, String>();
			for (Operation op : plan.getPlan().getOperations())
				moves.put(op.getParam(ParamNames.VEID_PARAM).getValue().toString(),
						op.getParam(ParamNames.TRG_PE_PARAM).getValue().toString());
			assertEquals(stack, Collections.singletonMap(driver.getVsId("vs1"), driver.getHostId("host2")), moves);
			driver.executePlan(plan, TestCase.POSITIVE);
			assertEquals(stack, new HashSet<String>(Arrays.asList("vs2")), driver.getPlacement("ens1").get("host1"));
		}
	}
}
