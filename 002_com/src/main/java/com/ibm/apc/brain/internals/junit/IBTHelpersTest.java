/*
 * JUnit 3 tests for the two vote-combining helpers in IBTHelpers, each given a variable list of
 * int votes of -1, 0 or 1; main runs the suite with the text runner.
 */
package com.ibm.apc.brain.internals.junit;

import com.ibm.apc.brain.mapping.ibt.IBTHelpers;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class IBTHelpersTest extends TestCase {
	/**
	 * A single dissenting or zero vote gives 0, and no votes at all also give 0.
	 */
	public void test_AllMustAgree_chooser() {
		assertEquals( 1, IBTHelpers.chooseWinnerAllMustAgree(1,1,1,1));
		assertEquals(-1, IBTHelpers.chooseWinnerAllMustAgree(-1,-1,-1,-1));
		assertEquals(0, IBTHelpers.chooseWinnerAllMustAgree(0,-1,-1,-1));
		assertEquals(0, IBTHelpers.chooseWinnerAllMustAgree(-1,0,-1,-1));
		assertEquals(0, IBTHelpers.chooseWinnerAllMustAgree(-1,1,-1,-1));
		assertEquals(0, IBTHelpers.chooseWinnerAllMustAgree());
	}
	/**
	 * Zeros are skipped: (0,-1,-1,-1) gives -1, but a -1 and a 1 together give 0.
	 */
	public void test_AllNonZeroMustAgree_chooser() {
		assertEquals( 1, IBTHelpers.chooseWinnerAllNonZeroMustAgree(1,1,1,1));
		assertEquals(-1, IBTHelpers.chooseWinnerAllNonZeroMustAgree(-1,-1,-1,-1));
		assertEquals(-1, IBTHelpers.chooseWinnerAllNonZeroMustAgree(0,-1,-1,-1));
		assertEquals(-1, IBTHelpers.chooseWinnerAllNonZeroMustAgree(-1,0,-1,-1));
		assertEquals(0, IBTHelpers.chooseWinnerAllNonZeroMustAgree(-1,1,-1,-1));
		assertEquals(0, IBTHelpers.chooseWinnerAllNonZeroMustAgree());
	}

	public static void main(String[] args) {
		TestRunner.run(new TestSuite(IBTHelpersTest.class));
	}
}
