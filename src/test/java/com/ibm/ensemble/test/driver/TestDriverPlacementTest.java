package com.ibm.ensemble.test.driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.avsm.planning.iface.AdviceElementViolation;
import com.ibm.avsm.planning.iface.Operation;
import com.ibm.avsm.planning.operation.common.iface.ParamNames;
import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.exceptions.InvalidPlacementException;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.test.driver.TestDriver.TestCase;
import com.ibm.vrps.iface.AdviceElementType;
import com.ibm.vrps.model.impl.standalone.SAPhysicalEntityID;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Test;

/**
 * The placement service through the test driver, with all of the project's advisors on (capacity
 * included), on both adapter stacks: three hosts of which only host3 has the memory for web1, a
 * server bigger than any host, servers of two security labels on one host, and an evacuation that
 * leaves full CPU for one of two servers of different CPU shares.
 */
public class TestDriverPlacementTest {

	private static final String STACK_NAME = "vsi.placementoptimizer.stacked.stackname";
	private static final String[] STACKS = { "default", "mip" };

	@AfterClass
	public static void restoreTheServices() throws Exception {
		TestDriverDeployTest.restoreTheServices();
	}

	@After
	public void useTheDefaultStack() {
		useStack("default");
	}

	private static TestDriver driver(String envFile) {
		TestDriver driver = new TestDriver("TestDriverPlacementTest", false, false);
		driver.initializeFromEnvironment(envFile);
		return driver;
	}

	private static void useStack(String stack) {
		Configuration.getInstance().getServiceConfigProperties().setProperty(STACK_NAME, stack);
	}

	/** Each created or moved server of the plan, by id, with its target host's id. */
	private static Map<String, String> targets(PlanComputationResult plan) {
		Map<String, String> targets = new HashMap<String, String>();
		for (Operation op : plan.getPlan().getOperations())
			targets.put(op.getParam(ParamNames.VEID_PARAM).getValue().toString(),
					op.getParam(ParamNames.TRG_PE_PARAM).getValue().toString());
		return targets;
	}

	@Test(timeout = 30000)
	public void theNewServerGoesToTheOnlyHostWithRoomOnBothStacks() throws Exception {
		TestDriver driver = driver("Env.xml");
		PlanComputationResult plan = null;
		for (String stack : STACKS) {
			useStack(stack);
			plan = driver.computeDeployPlan("ens1", "web", false, null, true, TestCase.POSITIVE);
			assertEquals(stack + ": " + targets(plan), Collections.singleton(driver.getHostId("host3")),
					new HashSet<String>(targets(plan).values()));
		}
		driver.executePlan(plan, TestCase.POSITIVE);
		assertTrue(driver.getPlacement("ens1").get("host3").contains("web1"));
	}

	/** The one hard violation that the deployment of big1 breaks: its must-place advice. */
	@Test(timeout = 30000)
	public void aServerBiggerThanAnyHostIsRefusedOnBothStacks() throws Exception {
		TestDriver driver = driver("Env.xml");
		for (String stack : STACKS) {
			useStack(stack);
			try {
				driver.computeDeployPlan("ens1", "big", false, null, true, TestCase.NEGATIVE);
			} catch (InvalidPlacementException ipe) {
				assertEquals(stack + ": " + ipe, 1, ipe.getAEHardViolations().size());
				AdviceElementViolation v = ipe.getAEHardViolations().iterator().next();
				assertEquals(stack, AdviceElementType.VE_PLACEMENT_AE, v.getViolatedAdviceElement().getAdviceElementType());
			}
		}
	}

	@Test
	public void serversOfTwoLabelsOnOneHostAreReported() throws Exception {
		TestDriver driver = driver("Labels.xml");
		try {
			driver.checkCompliance("ens1", false, TestCase.NEGATIVE);
		} catch (InvalidPlacementException ipe) {
			for (AdviceElementViolation v : ipe.getAEViolations()) {
				assertEquals(AdviceElementType.MAY_COLLOCATE_CTX_AE, v.getViolatedAdviceElement().getAdviceElementType());
				assertEquals(Collections.singleton(new SAPhysicalEntityID(driver.getHostId("host1"))), v.getPhysicalEntityIDs());
			}
			assertTrue(ipe.toString(), !ipe.getAEViolations().isEmpty());
		}
	}

	@Test
	public void theServerOfMoreSharesGetsTheHostWithFullCpuOnTheMipStack() throws Exception {
		TestDriver driver = driver("Shares.xml");
		useStack("mip");
		PlanComputationResult plan = driver.computeEvacuatePlan("ens1", true, Collections.singleton("host1"), true,
				TestCase.POSITIVE);
		assertEquals(targets(plan).toString(), driver.getHostId("host2"), targets(plan).get(driver.getVsId("vs1")));
	}
}
