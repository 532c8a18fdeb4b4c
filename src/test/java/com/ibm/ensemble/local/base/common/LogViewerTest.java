/*
 * Runs LogViewer.main end to end against control files and checks the HTML files it writes under
 * target. The first test uses the control file from the examples folder and expects processed,
 * diagnostic and flow outputs. The second test writes its own control file and log, then passes
 * junit as a second argument to main. Both tests share LogViewer's static state inside one JVM,
 * which is why the second test resets the input counter by reflection.
 */
package com.ibm.ensemble.local.base.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;

/** J17: LogViewer filters the example HTML error log by the example control file. */
public class LogViewerTest {

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()));
	}

	@Test
	public void filtersTheExampleLogByItsControlFile() throws Exception {
		// main writes into this folder, so the folder must exist before the run; mkdirs returns
		// false when the folder is already there.
		new File("target/logviewer").mkdirs();
		LogViewer.main(new String[] { "009_local/examples/logviewer/LogViewerControl.txt" });

		String processed = read("target/logviewer/error-log-0Processed.html");
		assertTrue(processed.contains("License has expired"));
		// A SEVERE record is expected to be wrapped in bold red font tags.
		assertTrue(processed.contains("<b><font color=#FF0000>2026-12-17 01:02:04.001 SEVERE"));
		assertFalse("not in the LogTrim list", processed.contains("Metric data is late"));
		String diagnostic = read("target/logviewer/error-log-0Diagnostic.html");
		assertTrue(diagnostic.contains("Start of Diagnostic Report."));
		assertFalse(diagnostic.contains("License has expired"));
		assertTrue(read("target/logviewer/error-log-0Flow.html").contains("|FINER RETURN   |BaseStartup.startUp("));
	}

	@Test
	public void junitStyleRecordsOfAnyYearReachTheFlowOutput() throws Exception {
		File dir = new File("target/logviewer-junit");
		dir.mkdirs();
		// The flow output read at the end carries this file's name, with Flow.html in place of
		// .txt.
		String control = dir.getPath() + "/LogViewerControlFileForEclipse.txt";
		Files.write(new File(control).toPath(), ("LogFile#JUNITTEST\nOutputLogFile#JUNITTEST\n"
				+ "DiagFlowOutputLogFile#JUNITTEST\nLogTrim#BaseStartup\n").getBytes());
		// The log uses the console format: a line with date, class and method, then a line with
		// the level and text.
		Files.write(new File(dir, "LogViewerEclipseFile.txt").toPath(),
				("Dec 17, 2026 1:02:03 AM com.ibm.ensemble.local.base.startup.BaseStartup startUp\n"
				+ "FINER: ENTRY\n").getBytes());
		// the input count is static and grows with every run in this JVM
		Field inputs = LogViewer.class.getDeclaredField("logInputSize");
		inputs.setAccessible(true);
		// Zeroing the counter before and after the run makes this test independent of earlier runs
		// and leaves no count behind for later ones.
		inputs.setInt(null, 0);
		try {
			LogViewer.main(new String[] { control, "junit" });
		} finally {
			inputs.setInt(null, 0);
		}

		String flow = read(dir.getPath() + "/LogViewerControlFileForEclipseFlow.html");
		assertTrue(flow, flow.contains("base.startup.BaseStartup startUp"));
	}
}
