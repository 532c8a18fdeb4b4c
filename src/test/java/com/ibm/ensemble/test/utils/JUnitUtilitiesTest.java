/*
 * Loads a fresh TestDriver from Env.xml before each test. The tests then read the data model,
 * compute an evacuation plan and check it, or run small annotated classes through
 * TestDriver.runTests while watching standard output or the error that is thrown.
 */
package com.ibm.ensemble.test.utils;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ibm.ensemble.test.driver.TestDriverDeployTest;
import com.ibm.ensemble.northboundbroker.result.PlanComputationResult;
import com.ibm.ensemble.test.driver.TestDriver;
import com.ibm.ensemble.test.driver.TestDriver.TestCase;
import com.ibm.ensemble.test.driver.annotation.VsiTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;

/**
 * The simulation harness's helpers as its test driver uses them: the environment file it reads
 * (test/env/junitutilitiestest/Env.xml, whose second host "hosté" has its é across byte 4096), the
 * check that an evacuation moves only encapsulated servers, and the test banners.
 */
public class JUnitUtilitiesTest {

	private TestDriver driver;

	/**
	 * Runs before every test, so the static snapshotDataModel below reads the model this load
	 * built, and computeEvacuatePlan works on the same model.
	 */
	@Before
	public void loadTheEnvironment() {
		driver = new TestDriver("JUnitUtilitiesTest", false, false);
		driver.initializeFromEnvironment("Env.xml");
	}

	@AfterClass
	public static void restoreTheServices() throws Exception {
		TestDriverDeployTest.restoreTheServices();
	}

	@Test
	public void aNameAcrossByte4096ReachesTheDataModelWhole() throws Exception {
		assertNotNull(TestEnvironmentUtils.snapshotDataModel().getEnsembleSetting("ens1").getHostSetting("hosté"));
	}

	@Test
	public void evacuatingAHostOfEncapsulatedServersPassesTheCheck() throws Exception {
		PlanComputationResult plan = driver.computeEvacuatePlan("ens1", true, Collections.singleton("host1"), true, TestCase.POSITIVE);
		// A plan with no operations would pass checkOnlyEncapsulated without checking anything, so
		// the evacuation must move at least one server.
		assertTrue(plan.getPlan().getOperations().size() > 0);
		JUnitUtilities.checkOnlyEncapsulated(plan.getJobContext(), plan.getEnsembleId(), plan);
	}

	/**
	 * Static, so it can be created with new Banner() and handed to runTests, which calls its
	 * method marked VsiTest; the banners it prints must contain that method's name.
	 */
	public static class Banner {
		@VsiTest(index = 1)
		public void bannerTest() {
			JUnitUtilities.printTestStart();
			JUnitUtilities.printTestEnd();
		}
	}

	@Test
	public void theBannersNameTheTestMethod() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// The stream flushes automatically, so every printed line reaches the buffer; the finally
		// block puts the console back even when runTests throws.
		System.setOut(new PrintStream(printed, true));
		try {
			TestDriver.runTests(new Banner());
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString(), printed.toString().contains(":bannerTest start"));
		assertTrue(printed.toString(), printed.toString().contains(":bannerTest ended"));
	}

	public static class Throwing {
		@VsiTest(index = 1)
		public void throwingTest() {
			throw new IllegalStateException("the test method failed");
		}
	}

	/**
	 * runTests must report the IllegalStateException from throwingTest as an AssertionError, which
	 * fails the run.
	 */
	@Test(expected = AssertionError.class)
	public void aTestMethodThatThrowsFailsTheRun() {
		TestDriver.runTests(new Throwing());
	}
}
