/*
 * Stand-in for the platform's job listener.
 */
package com.ibm.usmi.services.scheduler;

public interface IJobListener {

	void jobActivationClientUpdated(IJobActivation jobActivation, long clientId, int action);

	void jobActivationCreated(IJobActivation jobActivation);

	void jobActivationDeleted(long activationId, long jobId);

	void jobActivationUpdated(IJobActivation jobActivation);

	void jobCreated(IJob job);

	void jobDeleted(long jobId);

	void jobEnabled(IJob job);

	void jobRenamed(IJob job, String oldName);

	void jobTaskDeleted(IJob job, boolean jobActive);

	void jobTriggerUpdated(IJobTrigger jobTrigger);
}
