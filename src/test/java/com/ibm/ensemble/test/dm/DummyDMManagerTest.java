package com.ibm.ensemble.test.dm;

import static org.junit.Assert.assertTrue;

import com.ibm.ensemble.common.control.services.Configuration;
import com.ibm.ensemble.common.control.services.DomainRegistry;
import com.ibm.ensemble.common.control.services.ServiceRegistry;
import com.ibm.ensemble.common.services.factory.ServicesFactory;
import com.ibm.ensemble.test.driver.TestDriver;
import com.ibm.ensemble.test.env.Environment.PlatformType;
import com.ibm.ensemble.test.utils.JUnitUtilities;

import java.util.logging.LogManager;

import org.junit.AfterClass;
import org.junit.Test;

/** The data model that the test driver keeps beside the simulated cloud. */
public class DummyDMManagerTest {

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
		LogManager.getLogManager().readConfiguration();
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
