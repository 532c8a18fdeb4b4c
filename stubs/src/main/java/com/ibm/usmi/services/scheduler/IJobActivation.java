/*
 * Stand-in for the platform's job activation (one run of a job).
 */
package com.ibm.usmi.services.scheduler;

import java.util.Date;
import java.util.List;

public interface IJobActivation {

	long getActivationID();

	IJob getJob();

	Date getDate();

	int getStatus();

	/** The progress (percent) of a task of this activation in a progress category. */
	long getProgress(String taskID, String category);

	List<IJobActivationLog> getJobActivationLogs();
}
