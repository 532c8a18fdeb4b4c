package com.ibm.CloudSimulator;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.Date;

/**
 * Stand-in for the simulated cloud's usage reporter. Reports are appended, one line each, to a local
 * file: the path in system property "usage.report.file", else usage-report.log in the temporary
 * directory.
 */
public class UsageReporter {

	public static class UsageReportSender {

		public enum Operation { OPERATION_ONFAILURE }

		public static synchronized void sendReport(Operation operation, String message) {
			String path = System.getProperty("usage.report.file",
					System.getProperty("java.io.tmpdir") + "/usage-report.log");
			try (PrintWriter out = new PrintWriter(new FileWriter(path, true))) {
				out.println(new Date() + " " + operation + " " + String.valueOf(message).replace('\n', ' '));
			} catch (IOException e) {
				System.err.println("Usage report not written to " + path + ": " + e);
			}
		}
	}
}
