package com.ibm.vrps.placement.adapter.impl.apc;

import static org.junit.Assert.assertEquals;

import com.ibm.ensemble.test.driver.TestDriverDeployTest;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.test.driver.TestDriver;
import com.ibm.ensemble.test.driver.TestDriver.TestCase;

import java.util.Map;
import java.util.Set;

import org.junit.AfterClass;
import org.junit.Test;

/** The default (APC) stack, through the simulated environment of 005_ibm's test driver. */
public class APCPlacementAdapterTest {

	@AfterClass
	public static void restoreTheServices() throws Exception {
		TestDriverDeployTest.restoreTheServices();
	}

	/** Optimising moves a server off a host whose servers ask more memory than it has. */
	@Test
	public void optimiseRelievesAHostOverItsMemory() throws Exception {
		TestDriver driver = new TestDriver("APCPlacementAdapterTest", false, false);
		driver.initializeFromEnvironment("Env.xml");
		PlanComputationResult plan = driver.computeOptimizePlan("ens1", TestCase.POSITIVE);
		driver.executePlan(plan, TestCase.POSITIVE);
		Map<String, Set<String>> after = driver.getPlacement("ens1");
		assertEquals(after.toString(), 2, after.get("host1").size());
	}
}
