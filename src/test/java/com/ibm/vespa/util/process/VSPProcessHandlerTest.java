/*
 * Runs real shell commands through the process handler in two ways and assumes an sh on the path.
 * The static main is wrapped in VSPTestSupport.capture so that its printed lines can be read back.
 * VSPTestProcessHandler runs as a VSPMain program through VSPTestSupport.run, so its return code
 * and logged lines can be checked.
 */
package com.ibm.vespa.util.process;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ibm.vespa.util.main.VSPTestSupport;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * The process handler jobs: run a command and echo its output lines and return code.
 */
public class VSPProcessHandlerTest {

	@Test
	public void mainEchoesBothStreamsAndReturnCode() throws Exception {
		// main returns nothing, so the Callable returns 0 and only the captured output is checked.
		// The script writes to both streams and exits with 3, and "RC=3" must be the last thing
		// printed.
		VSPTestSupport.Run run = VSPTestSupport.capture(new Callable<Integer>() {
			public Integer call() {
				VSPProcessHandler.main(new String[] { "sh", "-c", "echo out1; echo err1 1>&2; echo out2; exit 3" });
				return 0;
			}
		});
		assertTrue(run.out, run.out.contains("StdOut: out1"));
		assertTrue(run.out, run.out.contains("StdOut: out2"));
		assertTrue(run.out, run.out.contains("StdErr: err1"));
		assertTrue(run.out, run.out.trim().endsWith("RC=3"));
	}

	@Test
	public void mainReportsACommandThatDoesNotExist() throws Exception {
		VSPTestSupport.Run run = VSPTestSupport.capture(new Callable<Integer>() {
			public Integer call() {
				// A program that cannot be launched prints the launch failure and no RC line at
				// all.
				VSPProcessHandler.main(new String[] { "no-such-command-for-vsp-test" });
				return 0;
			}
		});
		assertTrue(run.out, run.out.contains("Cannot run program \"no-such-command-for-vsp-test\""));
		assertTrue(run.out, !run.out.contains("RC="));
	}

	@Test
	public void testProcessHandlerLogsLinesAndReturnsTheCommandsCode() throws Exception {
		VSPTestSupport.Run run = VSPTestSupport.run(new VSPTestProcessHandler(), "sh", "-c", "echo hello; exit 2");
		assertEquals(2, run.rc);
		assertTrue(run.logged.toString(), run.loggedLine("StdOut: hello"));
		assertTrue(run.logged.toString(), run.loggedLine("rc=2"));
	}

	@Test
	public void testProcessHandlerFailsOnAMissingCommandOrNoCommand() throws Exception {
		// A missing command and an empty argument list both give 1. With no arguments the usage
		// text beginning "Syntax:" is printed.
		assertEquals(1, VSPTestSupport.run(new VSPTestProcessHandler(), "no-such-command-for-vsp-test").rc);
		VSPTestSupport.Run none = VSPTestSupport.run(new VSPTestProcessHandler());
		assertEquals(1, none.rc);
		assertTrue(none.out, none.out.contains("Syntax:"));
	}
}
