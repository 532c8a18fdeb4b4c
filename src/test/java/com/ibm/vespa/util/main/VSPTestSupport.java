package com.ibm.vespa.util.main;

import com.ibm.vespa.util.logging.VSPLoggerConfig;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/**
 * Runs a VSPMain program in this JVM, keeping what it printed and what it logged.
 */
public class VSPTestSupport {

	/** What one run gave. */
	public static class Run {
		public int rc;
		public String out;
		public final List<String> logged = new ArrayList<String>();

		public boolean loggedLine(String text) {
			return logged.contains(text);
		}
	}

	/** VSPMain.mainRun traces through the logger configuration, which main() would have made. */
	public static void ensureLoggerConfig() {
		if (VSPLoggerConfig.getInstance() == null) {
			VSPLoggerConfig.createInstance("vespa-test", null, true);
		}
	}

	/** Runs pgm with args, keeping standard out and the records logged at INFO or above. */
	public static Run run(final VSPMain pgm, final String... args) throws Exception {
		ensureLoggerConfig();
		return capture(new Callable<Integer>() {
			public Integer call() {
				return pgm.mainRun(args);
			}
		});
	}

	public static Run capture(Callable<Integer> work) throws Exception {
		final Run run = new Run();
		Logger root = Logger.getLogger("");
		Handler h = new Handler() {
			@Override
			public void publish(LogRecord r) {
				if (r.getLevel().intValue() >= Level.INFO.intValue()) {
					synchronized (run.logged) {
						run.logged.add(r.getMessage());
					}
				}
			}

			@Override
			public void flush() {
			}

			@Override
			public void close() {
			}
		};
		root.addHandler(h);
		PrintStream oldOut = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			run.rc = work.call();
		} finally {
			System.setOut(oldOut);
			root.removeHandler(h);
		}
		run.out = bytes.toString();
		return run;
	}
}
