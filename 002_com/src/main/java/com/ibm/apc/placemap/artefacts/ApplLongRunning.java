package com.ibm.apc.placemap.artefacts;

import com.ibm.ws.xd.placement.bizgrid.JobForPlacement;
import com.ibm.ws.xd.placement.bizgrid.JobProfile;
import com.ibm.ws.xd.placement.bizgrid.impl.UtilityFunctionLongRunning;

import java.util.Date;

/**
 * An application that is one long-running job.
 */
public interface ApplLongRunning extends Appl, JobForPlacement {

	JobForPlacement getJFP();

	JobProfile getJobProfile();

	UtilityFunctionLongRunning getUtilityFunctionLR();

	/**
	 * The fastest the job can use CPU, over all its stages.
	 */
	float getMaximumSpeed();

	/**
	 * CPU work done in one control cycle at that speed.
	 */
	float getCpuCyclesConsumedAtSpeed(float assignedLDdemand, long controlCycleLength);

	/**
	 * The CPU speed needed in one control cycle to reach that utility.
	 */
	float getMinLDDemand(long controlCycleLength, float utilityValue);

	boolean isRunning();

	Date getFirstAllowedStartTime();

	Date getCompletionTimeGoal();

	int getImportanceLevel();

	float getMemoryCapacity();

	ApplLongRunning deepCopy();
}
