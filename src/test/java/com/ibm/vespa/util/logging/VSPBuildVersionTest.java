/*
 * Runs VSPBuildVersion.main with standard output captured and compares the printed line, then
 * builds a VSPBuildVersion from a path that does not exist.
 */
package com.ibm.vespa.util.logging;

import static org.junit.Assert.assertEquals;

import com.ibm.vespa.util.main.VSPTestSupport;

import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * VSPBuildVersion reads its version line from Version.properties.
 */
public class VSPBuildVersionTest {

	@Test
	public void mainPrintsTheVersionLine() throws Exception {
		VSPTestSupport.Run run = VSPTestSupport.capture(new Callable<Integer>() {
			public Integer call() {
				VSPBuildVersion.main(new String[0]);
				return 0;
			}
		});
		// trim removes the line ending, so the comparison covers only the text of the line.
		assertEquals("Build version is [1.0.0-SNAPSHOT] source build built on not recorded", run.out.trim());
	}

	@Test
	public void aMissingVersionFileGivesUnknown() {
		// A missing file gives the text unknown instead of an exception.
		assertEquals("Build version is unknown", new VSPBuildVersion("no/such/Version.properties").toString());
	}
}
