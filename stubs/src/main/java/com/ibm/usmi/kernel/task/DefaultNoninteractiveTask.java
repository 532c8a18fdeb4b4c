/*
 * Stand-in for the platform's base class of tasks that run without a user.
 */
package com.ibm.usmi.kernel.task;

import java.util.Locale;

import com.ibm.sysmgmt.resource.collection.ResourceListCriteria;
import com.ibm.usmi.services.task.IActivationContext;
import com.ibm.usmi.services.task.ITask;
import com.ibm.usmi.services.task.ITaskDisplayInfo;

public abstract class DefaultNoninteractiveTask implements ITask, ITaskDisplayInfo {

	public void terminateExecution(IActivationContext context) {
	}

	public ITaskDisplayInfo getDisplayInfo() {
		return this;
	}

	public ResourceListCriteria getTargetSpec() {
		return null;
	}

	public boolean isCustomTask() {
		return true;
	}

	public boolean isMultiTargeted() {
		return false;
	}

	public int isTargeted() {
		return 0;
	}

	public boolean isHidden() {
		return true;
	}

	public boolean isTaskMapEntry() {
		return false;
	}

	public String getTitle(Locale locale) {
		return getTaskID();
	}

	public String getDescription(Locale locale) {
		return getTaskID();
	}

	public String getContextChooserDescription(Locale locale) {
		return getTaskID();
	}
}
