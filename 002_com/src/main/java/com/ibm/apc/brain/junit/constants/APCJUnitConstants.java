/*
 * Holds the logging configuration file name for test code; the private constructor stops
 * instantiation.
 */
package com.ibm.apc.brain.junit.constants;

public class APCJUnitConstants {
	
	public static final String LOGGING_PROPERTIES = "logging.properties";
	
	private APCJUnitConstants() {}

}
