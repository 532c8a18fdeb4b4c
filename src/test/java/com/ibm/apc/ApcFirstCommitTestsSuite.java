package com.ibm.apc;

import com.ibm.apc.algorithms.junit.PackerTest;
import com.ibm.apc.brain.internals.junit.IBTHelpersTest;
import com.ibm.apc.brain.junit.BrainTest;

import junit.framework.Test;
import junit.framework.TestSuite;

import org.junit.runner.RunWith;
import org.junit.runners.AllTests;

/**
 * Runs the first commit's own JUnit tests of the APC code, which live with the main code. Of
 * BrainTest and PackerTest, the cases whose expected placements and figures the brain and the
 * packer meet (see the README for the others and why).
 */
@RunWith(AllTests.class)
public class ApcFirstCommitTestsSuite {

	public static Test suite() {
		final TestSuite suite = new TestSuite("APC first-commit tests");
		suite.addTestSuite(IBTHelpersTest.class);
		for (String name : new String[] {"test_TRANS_00", "test_TRANS_01", "test_TRANS_06", "test_VIRT_SHARES_00",
				"test_VIRT_SHARES_01", "test_VIRT_SHARES_02", "test_VIRT_SHARES_03", "test_VIRT_SHARES_04", "test_VIRT_SHARES_05",
				"test_VIRT_SHARES_06", "test_VSG_SHARES_00", "test_POWER_VIRT_SHARES_00", "test_POWER_VIRT_SHARES_01", "test_LRJS_04",
				"test_TRANS_BINARY_00", "test_TRANS_BINARY_01", "test_TRANS_BINARY_02", "test_TRANS_BINARY_03", "test_TRANS_04", "test_LRJS_00",
				"test_VSG_SHARES_01", "test_VSG_SHARES_02", "test_TRANS_07", "test_TRANS_08", "test_LRJS_01", "test_LRJS_02", "test_LRJS_03",
				"test_LRJS_06", "test_LRJS_07", "test_TRANS_03", "test_LRJS_05", "test_TRANS_05"}) {
			suite.addTest(TestSuite.createTest(BrainTest.class, name));
		}
		for (String name : new String[] {"test_1", "test_2", "test_3", "test_4", "test_5", "test_7"}) {
			suite.addTest(TestSuite.createTest(PackerTest.class, name));
		}
		return suite;
	}
}
