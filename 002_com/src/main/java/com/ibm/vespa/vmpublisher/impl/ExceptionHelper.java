package com.ibm.vespa.vmpublisher.impl;

import java.io.CharArrayWriter;
import java.io.PrintWriter;
import java.lang.reflect.Method;
import java.util.concurrent.ExecutionException;
import java.util.logging.Level;
import java.util.logging.Logger;

public class ExceptionHelper {
	private static final Logger fsLog = Logger.getLogger(ExceptionHelper.class.getName(), null);

	private static volatile boolean fsLooked = false;
	private static Class<?> fsClassAxisFault = null;
	private static Method fsMethodDumpToString = null;
	/**
	 * AxisFault is looked up reflectively, so this class needs no Axis on the classpath. If Axis
	 * is absent, the extra dump is skipped.
	 */
	private static synchronized void init() {
		if ( fsLooked ) return;
		// Set after the lookup, which is tried only once even when it fails.
		ClassLoader cl = null;
		try {
			cl = Thread.currentThread().getContextClassLoader();
		} catch (Exception e) {/*no-op*/}
		// Falls back to this class's own loader when the thread has no context loader.
		if ( cl==null ) cl = ExceptionHelper.class.getClassLoader();
		
		try {
			fsClassAxisFault = cl.loadClass("org.apache.axis.AxisFault");
			fsMethodDumpToString = fsClassAxisFault.getMethod("dumpToString");
		} catch (Exception e) {
			fsClassAxisFault = null;
			if ( fsLog.isLoggable(Level.FINE) )
				fsLog.log(Level.FINE, "Exception", e);
		}
		fsLooked = true;
	}
	
	private static final Object[] fsEmpty = new Object[0];
	
	public static void traceException(Logger logger, Level level, Throwable e) {
		if ( !fsLooked ) init();
		
		CharArrayWriter charWriter = new CharArrayWriter();
		PrintWriter pw = new PrintWriter(charWriter);
		pw.println();
		// Walks the whole cause chain, one line per level. An AxisFault also adds its dumpToString
		// output.
		for ( Throwable cause=e; cause!=null; cause=cause.getCause() ) {
			pw.println("*** " + cause.getClass().getName() + ": " + cause);
			if ( fsClassAxisFault!=null && fsClassAxisFault.isInstance(cause) ) {
				try {
					Object dump = fsMethodDumpToString.invoke(cause, fsEmpty);
					pw.println(dump);
				} catch (Exception e1) {
					if ( fsLog.isLoggable(Level.FINEST) )
						fsLog.log(Level.FINEST, "Exception", e1);
				}
			}
		}
		pw.flush();
		
		// The buffer starts with a newline, so the details begin on their own line.
		logger.log(level, "Tracing detailed exception: " + charWriter.toString() + "Exception is ", e);		
	}
	
    // To insure that we aren't missing the cause of the exception, we extract
    // the cause, and if it is an execution exception we extract its cause as
    // well, until the cause is no longer an execution exception.
    public static Throwable getCause(Throwable e) {
		// e itself is never returned. For example, if e wraps an ExecutionException that wraps an
		// IOException, the result is the IOException. The result is null when e has no cause or
		// the chain ends in an ExecutionException with no cause.
		Throwable cause = e.getCause();
		do {
			if ( cause instanceof ExecutionException ) {
				cause = cause.getCause();
				if ( cause==null )
					return null;
			} else {
				return cause;
			}
		} while (true);
    }
}
