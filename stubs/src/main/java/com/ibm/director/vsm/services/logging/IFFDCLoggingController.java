/*
 * Stand-in for the virtualization manager's first-failure data capture controller.
 */
package com.ibm.director.vsm.services.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

import com.ibm.usmi.services.task.IActivationContext;

public interface IFFDCLoggingController {

	void diagnose(Exception e, Level logLevel, String oid, String type, DataObject dataObject, String className,
			String methodName, Logger loggerToUse);

	Integer createBeginPerformanceObject(IActivationContext context, String taskKey, String taskPhaseKey, String data);

	void createEndPerformanceObject(Integer startKey, IActivationContext context, String taskKey, String taskPhaseKey,
			String data);

	boolean isPerfLoggable();
}
