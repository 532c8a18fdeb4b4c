/*
 * Stand-in for the image manager's flight recorder callback.
 */
package com.ibm.director.im.common.logging;

import java.util.logging.Level;

public interface FlightRecorder {

	void record(String className, String methodName, int lineNumber, Level level, String message, Throwable throwable);
}
