package com.ibm.ensemble.common.cmd;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Running a command and reporting its exit value. */
public class CommandRunnerTest {

    @Test
    public void aCommandThatCannotStartIsNotReportedAsSuccess() {
        int exitValue = new CommandRunner().runCommand(new StringBuffer(), new StringBuffer(), "no-such-command-here");
        assertEquals(-1, exitValue);
    }
}
