/*
 * Stand-in for the platform's task.
 */
package com.ibm.usmi.services.task;

import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;

public interface ITask {

	void execute(IActivationContext context);

	void terminateExecution(IActivationContext context);

	ITaskDisplayInfo getDisplayInfo();

	ResourceListCriteria getTargetSpec();

	String getTaskID();

	boolean isCustomTask();

	boolean isMultiTargeted();

	int isTargeted();

	boolean isHidden();

	boolean isTaskMapEntry();
}
