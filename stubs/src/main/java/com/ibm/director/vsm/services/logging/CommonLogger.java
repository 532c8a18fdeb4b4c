/*
 * Stand-in for the virtualization manager's common logger.
 */
package com.ibm.director.vsm.services.logging;

public class CommonLogger {

	private static volatile IFFDCLoggingController controller;

	/** The controller that first-failure data of the platform's components is handed to. */
	public static void setFFDCLoggingController(IFFDCLoggingController ffdcController) {
		controller = ffdcController;
	}
}
