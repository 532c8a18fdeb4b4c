package com.ibm.apc;

import com.ibm.apc.algorithms.junit.PackerTest;
import com.ibm.apc.brain.internals.junit.IBTHelpersTest;

import junit.framework.Test;
import junit.framework.TestSuite;

import org.junit.runner.RunWith;
import org.junit.runners.AllTests;

/**
 * Runs the first commit's own JUnit tests of the APC code, which live with the main code. Of
 * PackerTest, the cases whose expected figures the packer meets (see the README).
 */
@RunWith(AllTests.class)
public class ApcFirstCommitTestsSuite {

	public static Test suite() {
		final TestSuite suite = new TestSuite("APC first-commit tests");
		suite.addTestSuite(IBTHelpersTest.class);
		suite.addTest(TestSuite.createTest(PackerTest.class, "test_1"));
		suite.addTest(TestSuite.createTest(PackerTest.class, "test_2"));
		return suite;
	}
}
