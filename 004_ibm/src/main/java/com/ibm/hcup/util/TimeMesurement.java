package com.ibm.hcup.util;

import java.util.logging.Logger;

/**
 * Provides a very simple and comfortable mechanism for time-measurement. If the
 * measurement of a certain scope of functionality whose duration is deemed
 * important to log should be measured, the following steps should be taken: -
 * Create an instance of TimeMesurement, perhaps in convenient location such as
 * class's main method, or inside a specific method. The TimeMesurement will be
 * created and automatically initiate the measurement process - Remember to
 * invoke <code>measureTime()</code> after the scope of the functionality
 * required to be measured has concluded. The method may be invoked inside a
 * logging method invocation.
 */
public class TimeMesurement {

	static final Class<TimeMesurement> sCLASS = TimeMesurement.class;
	static final String CLASSNAME = sCLASS.getName();
	static final Logger sLOGGER = Logger.getLogger("vsilogger.debug");
	private static final String SPECIAL_STRING_PREFIX = "TimeMeasurement Profiling ";

	private long startTime = 0;
	private String whatIsMeasured;

	/**
	 * 
	 * @param whatIsMeasured
	 */
	public TimeMesurement(String whatIsMeasured) {

		startTime = System.currentTimeMillis();
		this.whatIsMeasured = SPECIAL_STRING_PREFIX + " " + whatIsMeasured;
	}

	/**
	 * Defaul c'tor
	 */
	@Deprecated
	public TimeMesurement() {

		this("");
	}

	/**
	 * Should NOT be used.
	 * Default c'tor automatically starts the measurement,
	 * and startMeasurement can be invoked only once, which should be invoked
	 * by a default c'tor
	 */
	@Deprecated //<-- Should use only default c'tor to start measurement
	public void startMeasurement() {
		startTime = System.currentTimeMillis();
	}
	
	/**
	 * Method returns the time measurement of a scope of functionality. Could be
	 * invoked only once for a given instance.
	 * Consecutive measurement require a brand new instance of the measurer.
	 * 
	 * @return the duration, in milliseconds of the measured scope of
	 *         functionality.
	 */
	public long measureTime() {

		final String METHOD = "measureTime";
		if (startTime <= 0) {
			sLOGGER.info(METHOD + " wrong invocation! measureTime may only be invoked once for a given instance ");
			return -1;
		} 

		long duration = System.currentTimeMillis() - startTime;
		startTime = -1; //<-- So next time we call, we can discover it.
		return duration;
	}
	
	/**
	 * Returns the specified string provided in the c'tor with the actual current
	 * measured time duration
	 * @return the description followed by the measured duration
	 */
	public String getMesureString() {
		
		return whatIsMeasured + " " + measureTime();
	}
	
	/**
	 * Returns the current measurement string and restarts the measurement
	 * with a new description.
	 * @return the description followed by the measured duration
	 */
	public String getMeasureStringAndRestart(String nextMeasureString) {
		
		String measureResultString = getMesureString();
		startTime = System.currentTimeMillis();
		this.whatIsMeasured = SPECIAL_STRING_PREFIX + " " + nextMeasureString;
		return measureResultString;
		
	}
}
