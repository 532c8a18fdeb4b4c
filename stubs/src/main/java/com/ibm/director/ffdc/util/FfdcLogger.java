/*
 * Stand-in for the platform's first-failure data capture logger.
 */
package com.ibm.director.ffdc.util;

import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

public class FfdcLogger {

	private static final Logger LOG = Logger.getLogger("ffdc");

	/** Writes a first-failure record: where it happened, the exception and the caller's data. */
	public static void debugp(Throwable e, Object caller, String className, String methodName, int lineNumber, Object[] data) {
		LOG.log(Level.WARNING, "FFDC " + className + "." + methodName + ":" + lineNumber
				+ (data != null ? " " + Arrays.deepToString(data) : ""), e);
	}
}
