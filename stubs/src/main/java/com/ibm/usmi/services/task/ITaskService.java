/*
 * Stand-in for the platform's task service.
 */
package com.ibm.usmi.services.task;

public interface ITaskService {

	ITask getByTaskID(String taskID);

	/** Runs the task on the targets at once, as a job of its own; its activation tells how it goes. */
	com.ibm.usmi.services.scheduler.IJobActivation activateNoninteractiveTask(ITask task,
			java.util.List<com.ibm.sysmgmt.resource.collection.Property> properties,
			java.util.List<com.ibm.usmi.services.manageableelement.IManageableElement> targets)
			throws com.ibm.sysmgmt.utils.MessageException;
}
