/*
 * Stand-in for a platform component's logger, which copies its records to a flight recorder.
 */
package com.ibm.director.im.common.logging;

public class Logger {

	private static volatile FlightRecorder recorder;

	/** The recorder that this component's error records are copied to. */
	public static void setFlightRecorder(FlightRecorder flightRecorder) {
		recorder = flightRecorder;
	}
}
