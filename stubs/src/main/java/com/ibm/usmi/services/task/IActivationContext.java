/*
 * Stand-in for the platform's task activation context.
 */
package com.ibm.usmi.services.task;

import java.util.List;

import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.scheduler.IJobActivation;

public interface IActivationContext {

	ITask getTask();

	IJobActivation getJobActivation();

	ITaskActivationCollection getActivationCollection();

	List<Property> getData();

	void logMessage(String message, int level);

	void setStatusForExecution(int status);

	void setStatusForTarget(IManageableElement target, int status);

	void updateProgress(String message, long percent);
}
