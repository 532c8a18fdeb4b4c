package com.ibm.ensemble.local.base.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/** J17: LogViewer filters the example HTML error log by the example control file. */
public class LogViewerTest {

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()));
	}

	@Test
	public void filtersTheExampleLogByItsControlFile() throws Exception {
		new File("target/logviewer").mkdirs();
		LogViewer.main(new String[] { "009_local/examples/logviewer/LogViewerControl.txt" });

		String processed = read("target/logviewer/error-log-0Processed.html");
		assertTrue(processed.contains("License has expired"));
		assertTrue(processed.contains("<b><font color=#FF0000>2026-12-17 01:02:04.001 SEVERE"));
		assertFalse("not in the LogTrim list", processed.contains("Metric data is late"));
		String diagnostic = read("target/logviewer/error-log-0Diagnostic.html");
		assertTrue(diagnostic.contains("Start of Diagnostic Report."));
		assertFalse(diagnostic.contains("License has expired"));
		assertTrue(read("target/logviewer/error-log-0Flow.html").contains("|FINER RETURN   |BaseStartup.startUp("));
	}
}
