/*
 * Checks that creating an ensemble through the test driver and then removing it leaves the
 * driver's data model agreeing with the simulated environment, as judged by
 * JUnitUtilities.compareEnvs.
 */
package com.ibm.ensemble.test.dm;

import static org.junit.Assert.assertTrue;

import com.ibm.ensemble.test.driver.TestDriverDeployTest;
import com.ibm.ensemble.test.driver.TestDriver;
import com.ibm.ensemble.test.env.Environment.PlatformType;
import com.ibm.ensemble.test.utils.JUnitUtilities;


import org.junit.AfterClass;
import org.junit.Test;

/** The data model that the test driver keeps beside the simulated cloud. */
public class DummyDMManagerTest {

	/**
	 * The driver changes service properties and registries for its run, so the deploy test's
	 * restore clears and reinitializes them before later test classes run.
	 */
	@AfterClass
	public static void restoreTheServices() throws Exception {
		TestDriverDeployTest.restoreTheServices();
	}

	@Test
	public void aRemovedEnsembleLeavesTheDataModelToo() throws Exception {
		// the deploy test's environment (test/env/testdriverdeploytest)
		TestDriver driver = new TestDriver("TestDriverDeployTest", false, false);
		driver.initializeFromEnvironment("Env.xml");
		driver.createEnsemble(PlatformType.KVM, "ens2", false);
		driver.removeEnsemble("ens2");
		assertTrue(JUnitUtilities.compareEnvs());
	}
}
