package com.ibm.vespa.util.logging;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Copies what a program prints on standard out and standard error into the log, line by line,
 * while still printing it on the original streams. The console handlers skip these records, so
 * they reach only the other handlers (such as a log file).
 */
public class VSPRedirectOutput {

	private static final PrintStream fsOldOut = System.out;
	private static final PrintStream fsOldErr = System.err;

	private static TracingStream fsOut = null;
	private static TracingStream fsErr = null;

	private VSPRedirectOutput() {
	}

	/** The standard out from before any redirection. */
	public static PrintStream getOldStdOut() {
		return fsOldOut;
	}

	/** The standard error from before any redirection. */
	public static PrintStream getOldStdErr() {
		return fsOldErr;
	}

	/**
	 * Logs each line printed on standard out at stdout and each line printed on standard error
	 * at stderr; null stands for {@link VSPTraceLevel#STDOUT} and {@link VSPTraceLevel#STDERR}.
	 * Calling again only changes the levels.
	 */
	public static synchronized void traceStandardOutAndErr(Level stdout, Level stderr) {
		Level outLevel = stdout == null ? VSPTraceLevel.STDOUT : stdout;
		Level errLevel = stderr == null ? VSPTraceLevel.STDERR : stderr;
		if (fsOut == null) {
			fsOut = new TracingStream(fsOldOut, Logger.getLogger("STDOUT"), outLevel);
			fsErr = new TracingStream(fsOldErr, Logger.getLogger("STDERR"), errLevel);
			System.setOut(new PrintStream(fsOut, true));
			System.setErr(new PrintStream(fsErr, true));
		} else {
			fsOut.level = outLevel;
			fsErr.level = errLevel;
		}
	}

	/** Writes through to the old stream and logs each complete line. */
	private static class TracingStream extends OutputStream {

		/** Set while a line is being logged, so a handler printing on this stream is not logged again. */
		private static final ThreadLocal<Boolean> fsLogging = new ThreadLocal<Boolean>();

		private final PrintStream old;
		private final Logger logger;
		private volatile Level level;
		private final ByteArrayOutputStream line = new ByteArrayOutputStream();

		TracingStream(PrintStream old, Logger logger, Level level) {
			this.old = old;
			this.logger = logger;
			this.level = level;
		}

		@Override
		public synchronized void write(int b) {
			old.write(b);
			if (b == '\n') {
				logLine();
			} else if (b != '\r') {
				line.write(b);
			}
		}

		@Override
		public synchronized void write(byte[] b, int off, int len) {
			for (int i = off; i < off + len; i++) {
				write(b[i]);
			}
		}

		@Override
		public void flush() {
			old.flush();
		}

		private void logLine() {
			String text = line.toString();
			line.reset();
			if (fsLogging.get() == null) {
				fsLogging.set(Boolean.TRUE);
				try {
					logger.log(level, text);
				} finally {
					fsLogging.remove();
				}
			}
		}
	}
}
