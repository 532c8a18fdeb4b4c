/*
 * Checks the command-line framework by running two test programs inside this JVM through
 * VSPTestSupport.run, which returns the return code, the captured standard output and the messages
 * logged at INFO or above. Each test builds a fresh program instance, so no parsed state carries
 * from one test to the next. A return code of 0 together with "Hello from execute()" shows that
 * parsing let the program reach its work. A return code of 1 without that text shows that a parse
 * error or help stopped the run first.
 */
package com.ibm.vespa.util.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The VSPMain argument framework as its two test programs use it.
 */
public class VSPMainTest {

	@Test
	public void goodArgumentsRunExecute() throws Exception {
		// -long takes the next three values. r1, o1 and j1 then fill the positions in order, and
		// d1 and d2 go to the repeatable trailing dot parameter. The logged lines below pick one
		// value of each kind to show where it landed.
		VSPTestSupport.Run run = VSPTestSupport.run(new VSPTestMain(), "-long", "1", "2", "3", "r1", "o1", "j1", "d1", "d2");
		assertEquals(0, run.rc);
		assertTrue(run.out, run.out.contains("Hello from execute()"));
		assertTrue(run.logged.toString(), run.loggedLine("Got req param: r1"));
		assertTrue(run.logged.toString(), run.loggedLine("Got long 3"));
		assertTrue(run.logged.toString(), run.loggedLine("Got dot param: d2"));
		assertTrue(run.logged.toString(), run.loggedLine("JJJ is j1"));
	}

	@Test
	public void unknownOptionFailsWithoutRunningExecute() throws Exception {
		// The undeclared option ends the run with code 1 before execute, and the logged message
		// repeats the offending text exactly.
		VSPTestSupport.Run run = VSPTestSupport.run(new VSPTestMain(), "-bogus", "r1");
		assertEquals(1, run.rc);
		assertFalse(run.out, run.out.contains("Hello from execute()"));
		assertTrue(run.logged.toString(), run.loggedLine("Unknown option: -bogus"));
	}

	@Test
	public void helpPrintsTheDeclaredOptionsAndDoesNotRun() throws Exception {
		// Help also gives 1. Its usage line nests each optional position inside the one before it,
		// and each option line shows the option's spelling followed by one placeholder per value:
		// three for -LOng.
		VSPTestSupport.Run run = VSPTestSupport.run(new VSPTestMain(), "-help");
		assertEquals(1, run.rc);
		assertFalse(run.out, run.out.contains("Hello from execute()"));
		assertTrue(run.out, run.out.contains("VSPTestMain [options] req [opt [jjj [dot...]]]"));
		assertTrue(run.out, run.out.contains("-XXx v"));
		assertTrue(run.out, run.out.contains("-LOng l l l"));
		assertTrue(run.out, run.out.contains("Build version is ["));
	}

	@Test
	public void valueProgramTakesOptionsPositionsAndTrailingValues() throws Exception {
		// "-int 5" sets the option and myout fills the out position. d1 and d2 replace the default
		// trailing values, so defaultdir1 must not appear in the log.
		VSPTestSupport.Run run = VSPTestSupport.run(new VSPTestMainValue(), "-int", "5", "myout", "d1", "d2");
		assertEquals(0, run.rc);
		assertTrue(run.logged.toString(), run.loggedLine("int option: specified=true, value=5"));
		assertTrue(run.logged.toString(), run.loggedLine("out parameter/options: specified=true, value=myout"));
		assertTrue(run.logged.toString(), run.loggedLine("  d2"));
		assertFalse(run.logged.toString(), run.loggedLine("  defaultdir1"));
	}

	@Test
	public void valueProgramKeepsDefaultsAndRejectsABadNumber() throws Exception {
		// With no arguments, int stays unspecified at its default of -1 and the trailing list
		// keeps defaultdir1. A non-numeric int value gives code 1.
		VSPTestSupport.Run defaults = VSPTestSupport.run(new VSPTestMainValue());
		assertEquals(0, defaults.rc);
		assertTrue(defaults.logged.toString(), defaults.loggedLine("int option: specified=false, value=-1"));
		assertTrue(defaults.logged.toString(), defaults.loggedLine("  defaultdir1"));
		assertEquals(1, VSPTestSupport.run(new VSPTestMainValue(), "-int", "five").rc);
	}
}
