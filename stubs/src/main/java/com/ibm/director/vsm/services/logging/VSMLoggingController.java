/*
 * Stand-in for the virtualization manager's registry of logging controllers.
 */
package com.ibm.director.vsm.services.logging;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class VSMLoggingController {

	private static final VSMLoggingController INSTANCE = new VSMLoggingController();

	private final Map<String, ILoggingController> controllers = new ConcurrentHashMap<String, ILoggingController>();

	public static VSMLoggingController getInstance() {
		return INSTANCE;
	}

	/** The logging controller of a name space, or null when no component of it is on this host. */
	public ILoggingController getController(String nameSpace) {
		return controllers.get(nameSpace);
	}
}
