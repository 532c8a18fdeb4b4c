/*
 * Stand-in for the platform's job scheduler service.
 */
package com.ibm.usmi.services.scheduler;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import com.ibm.sysmgmt.resource.collection.Property;
import com.ibm.usmi.services.manageableelement.IManageableElement;
import com.ibm.usmi.services.task.ITask;

public interface IJobService {

	/** Adds a job of the given tasks over the given targets; returns its id. */
	long addJob(String name, List<ITask> tasks, List<IManageableElement> targets, int priority, int retries,
			int retryInterval, Date startTime, Object schedule, Object trigger, int repeat, int repeatInterval,
			int repeatUnit, int endAfter, int notifyLevel, int notifyWhen, int[] selectedIndices,
			List<Property> properties, Object owner, int jobType, int flags, long parentId, Object description,
			Locale locale);

	IJob getJob(long jobId);

	void executeJob(IJob job, List<Property> properties);

	void registerJobListener(IJobListener listener);

	void deregisterJobListener(IJobListener listener);
}
