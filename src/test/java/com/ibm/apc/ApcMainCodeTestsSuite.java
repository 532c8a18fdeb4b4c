package com.ibm.apc;

import com.ibm.apc.algorithms.junit.PackerTest;
import com.ibm.apc.brain.internals.junit.IBTHelpersTest;
import com.ibm.apc.brain.junit.BrainTest;

import junit.framework.Test;
import junit.framework.TestSuite;

import org.junit.runner.RunWith;
import org.junit.runners.AllTests;

/**
 * Runs the APC code's own JUnit tests, which live with the main code:
 * IBTHelpersTest, BrainTest and PackerTest.
 */
@RunWith(AllTests.class)
public class ApcMainCodeTestsSuite {

	public static Test suite() {
		final TestSuite suite = new TestSuite("APC main-code tests");
		suite.addTestSuite(IBTHelpersTest.class);
		suite.addTestSuite(BrainTest.class);
		suite.addTestSuite(PackerTest.class);
		return suite;
	}
}
